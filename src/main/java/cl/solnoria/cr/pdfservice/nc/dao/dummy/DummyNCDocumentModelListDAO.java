package cl.solnoria.cr.pdfservice.nc.dao.dummy;

import cl.solnoria.core.integration.DAO.DAOException;
import cl.solnoria.cr.pdfservice.nc.dao.NCDocumentModelListDAO;
import cl.solnoria.fpg.DocumentModelList;
import cl.solnoria.fpg.EmptyDocumentModelList;

/**
 * DAO de prueba para notas de credito; todas las consultas retornan listas vacías.
 */
public class DummyNCDocumentModelListDAO
	extends NCDocumentModelListDAO {

	private boolean initialized;

	public DummyNCDocumentModelListDAO() {
		super();
	}

	/**
	 * Initialize the DAO reading the base properties and mark it as initialized.
	 *
	 * @throws DAOException throws an exception
	 */
	public void init() throws DAOException {
		super.init();
		initialized = true;
	}

	public boolean isInitialized() {
		return initialized;
	}

	/**
	 * @see cl.solnoria.cr.pdfservice.nc.dao.NCDocumentModelListDAO#getAllDocumentModelList()
	 */
	public DocumentModelList getAllDocumentModelList()
		throws DAOException {
		// for notas de credito there is no document model list
		return new EmptyDocumentModelList();
	}

	/**
	 * @see cl.solnoria.cr.pdfservice.nc.dao.NCDocumentModelListDAO#getDocumentModelListByOficina(int)
	 */
	public DocumentModelList getDocumentModelListByOficina(int oficina)
		throws DAOException {
		// for notas de credito there is no document model list
		return new EmptyDocumentModelList();
	}

	/**
	 * @see cl.solnoria.cr.pdfservice.nc.dao.NCDocumentModelListDAO#getDocumentModelListByEmpresa(int)
	 */
	public DocumentModelList getDocumentModelListByEmpresa(int empresa)
		throws DAOException {
		// for notas de credito there is no document model list
		return new EmptyDocumentModelList();
	}

	/**
	 * @see cl.solnoria.cr.pdfservice.nc.dao.NCDocumentModelListDAO#getDocumentModelListByFolio(int)
	 */
	public DocumentModelList getDocumentModelListByFolio(int folio)
		throws DAOException {
		// for notas de credito there is no document model list
		return new EmptyDocumentModelList();
	}

}
