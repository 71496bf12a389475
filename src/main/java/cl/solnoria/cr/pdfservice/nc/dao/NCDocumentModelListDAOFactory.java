package cl.solnoria.cr.pdfservice.nc.dao;

import cl.solnoria.core.integration.DAO.DAOException;
import cl.solnoria.core.util.PropertiesLoader;
import cl.solnoria.core.util.PropertiesLoaderException;
import cl.solnoria.core.util.XClass;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Factory for NCDocumentModelListDAO implementations.
 */
public class NCDocumentModelListDAOFactory {

	/** Default implementations resource file. */
	public static final String IMPLEMENTATIONS_RESOURCE_NAME =
		"/etc/cr/nc/implementations.properties";

	/** Base class of all DAO object. */
	private static final XClass daoXClass = new XClass(NCDocumentModelListDAO.class);
	/** Map of implementations. */
	private static Map implementations;
	/** Map of created DAO factories. */
	private static Map factories = new HashMap();

	/** implementation for the factory. */
	private String implementation;
	/** DAO implementation for the factory. */
	private Class daoClass;

	/**
	 * Return a DAO factory for the specified implementation.
	 *
	 * @param implementation the specified implementation
	 * @return a DAO factory
	 * @throws DAOException a DAO exception
	 */
	public static synchronized NCDocumentModelListDAOFactory getFactory(String implementation)
		throws DAOException {
		if (implementations == null) {
			loadImplementations();
		}
		// first check if this DAO factory was previously created
		NCDocumentModelListDAOFactory factory = (NCDocumentModelListDAOFactory)factories.get(implementation);
		if (factory != null) {
			return factory;
		}
		// not previously created createDAO factory
		Class daoClass = (Class)implementations.get(implementation);
		if (daoClass == null) {
			throw new DAOException(
				new StringBuffer("Unknown implementation '").append(implementation).append("'.").toString());
		}
		return new NCDocumentModelListDAOFactory(implementation, daoClass);
	}

	/**
	 * Load all DAO implementations.
	 */
	private static void loadImplementations() throws DAOException {
		PropertiesLoader loader = new PropertiesLoader();
		Properties implementationSet = null;
		// load the implementation definition file using a properties loader
		try {
			implementationSet = loader.load(IMPLEMENTATIONS_RESOURCE_NAME, NCDocumentModelListDAOFactory.class);
		} catch (PropertiesLoaderException e) {
			throw new DAOException(
				new StringBuffer("Cannot load resource '")
				.append(IMPLEMENTATIONS_RESOURCE_NAME)
				.append("'.")
				.toString());
		}
		// create the Map with the new implementations for all the registered DAOs
		Map loaded = new HashMap();
		String[] aImplementations = (String[])implementationSet.keySet().toArray(new String[0]);
		for (int i=0; i<aImplementations.length; i++) {
			String className = implementationSet.getProperty(aImplementations[i]);
			Class clazz = getDAOSubClass(className);
			loaded.put(aImplementations[i], clazz);
		}
		implementations = loaded;
	}

	/**
	 * Return a subclass of the specified DAO base class.
	 *
	 * @param className the name of the specified DAO class
	 * @return a class
	 * @throws DAOException if cannot load a class
	 */
	private static Class getDAOSubClass(String className)
		throws DAOException {
		try {
			return daoXClass.getSubClass(className);
		} catch (ClassNotFoundException e) {
			throw new DAOException(e.getMessage());
		}
	}

	/**
	 * Create a DAO factory.
	 */
	private NCDocumentModelListDAOFactory(String implementation, Class daoClass) {
		this.implementation = implementation;
		this.daoClass = daoClass;
		factories.put(implementation, this);
	}

	/**
	 * Return the implementation for this factory.
	 *
	 * @return an implementation
	 */
	public String getImplementation() {
		return implementation;
	}

	/**
	 * Return the DAO implementation for this factory.
	 *
	 * @return a DAO implementation
	 */
	public Class getDAOClass() {
		return daoClass;
	}

	/**
	 * Instanciate a DAO.
	 *
	 * @return a dao
	 * @throws DAOException if cannot create a dao
	 */
	public NCDocumentModelListDAO newInstance() throws DAOException {
		try {
			return (NCDocumentModelListDAO)daoClass.newInstance();
		} catch (Exception e) {
			throw new DAOException("Cannot create new DAO instance", e);
		}
	}
}
