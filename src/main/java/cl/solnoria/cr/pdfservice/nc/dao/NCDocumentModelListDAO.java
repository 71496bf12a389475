package cl.solnoria.cr.pdfservice.nc.dao;

import cl.solnoria.core.integration.DAO.DAOException;
import cl.solnoria.core.util.AbsoluteDate;
import cl.solnoria.fpg.DocumentModelList;

import java.util.HashMap;
import java.util.Map;

/**
 * CLASE BASE PARA IMPLEMENTAR DAO de servicio de notas de crédito
 */
public abstract class NCDocumentModelListDAO {

	private Map properties = new HashMap();

	public static final String PERIOD = "period";
	public static final String FILTER = "filter";

	/** Properties */
	protected AbsoluteDate period;
	protected int filter;

	/**
	 * Constructor.
	 */
	public NCDocumentModelListDAO() {
	}

	/**
	 * Set the specified property value.
	 *
	 * @param name name of property
	 * @param value value of property
	 */
	public void setProperty(String name, Object value) {
		properties.put(name, value);
	}

	/**
	 * Get the specified property value.
	 *
	 * @param name name of property
	 * @return value of property
	 */
	public Object getProperty(String name) {
		return properties.get(name);
	}

	/**
	 * Initialize DAO services. Set by properties "period" that identify the data period
     * and the filter properties (tipo de ingreso de NC).
	 *
	 * @throws DAOException throws an exception
	 */
	public void init() throws DAOException {
		// period
		try {
			period = (AbsoluteDate) getProperty(PERIOD);
			if (period == null) {
				throw new DAOException("Missed 'period' property.");
			}
		} catch (ClassCastException e) {
			throw new DAOException("Property 'period' must be an absolute date value.");
		}
		// filter
		try {
			Integer iFilter = (Integer) getProperty(FILTER);
			if (iFilter == null) {
				throw new DAOException("Missed 'filter' property.");
			}
			this.filter = iFilter.intValue();
		} catch (ClassCastException e) {
			throw new DAOException("Property 'filter' must be an int value.");
		}
	}

	/**
	 * Return a document model list used to print all documents.
	 *
	 * @return a document model list
	 * @throws DAOException throws an exception
	 */
	public abstract DocumentModelList getAllDocumentModelList() throws DAOException;

	/**
	 * Return a document model list used to print documents of specific office.
	 *
	 * @param oficina office
	 * @return a document model list
	 * @throws DAOException throws an exception
	 */
	public abstract DocumentModelList getDocumentModelListByOficina(int oficina) throws DAOException;

	/**
	 * Return a document model list used to print documents of specific company.
	 *
	 * @param empresa company
	 * @return a document model list
	 * @throws DAOException throws an exception
	 */
	public abstract DocumentModelList getDocumentModelListByEmpresa(int empresa) throws DAOException;

	/**
	 * Return a document model list used to print documents of specific folio.
	 *
	 * @param folio folio
	 * @return a document model list
	 * @throws DAOException throws an exception
	 */
	public abstract DocumentModelList getDocumentModelListByFolio(int folio) throws DAOException;

}
