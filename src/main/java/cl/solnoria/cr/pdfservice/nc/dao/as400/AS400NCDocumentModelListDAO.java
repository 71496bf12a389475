package cl.solnoria.cr.pdfservice.nc.dao.as400;

import cl.solnoria.core.integration.DAO.DAOException;
import cl.solnoria.cr.pdfservice.nc.dao.NCDocumentModelListDAO;
import cl.solnoria.cr.pdfservice.nc.dao.dummy.DummyNCDocumentModelList;
import cl.solnoria.fpg.DocumentModelList;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import javax.sql.DataSource;

/**
 * DAO de notas de credito sobre la base de datos NC del AS400.
 */
public class AS400NCDocumentModelListDAO
	extends NCDocumentModelListDAO {

	public static final String DATA_SOURCE = "dataSource";
	public static final String DOC_MODEL_CLASS = "docModelClass";

	/** Condition of the period and filter of all the statements. */
	private static final String WHERE = " WHERE C.PERIODO = ? AND C.FILTRO = ?";

	private DataSource dataSource;
	private Class docModelClass;

	/**
	 * Initialize the DAO reading the base properties, the data source and the document model class.
	 *
	 * @throws DAOException throws an exception
	 */
	public void init() throws DAOException {
		super.init();
		dataSource = (DataSource) getProperty(DATA_SOURCE);
		if (dataSource == null) {
			throw new DAOException("Missed 'dataSource' property.");
		}
		docModelClass = (Class) getProperty(DOC_MODEL_CLASS);
	}

	/**
	 * @see cl.solnoria.cr.pdfservice.nc.dao.NCDocumentModelListDAO#getAllDocumentModelList()
	 */
	public DocumentModelList getAllDocumentModelList()
		throws DAOException {
		return getDocumentModelList("", 0);
	}

	/**
	 * @see cl.solnoria.cr.pdfservice.nc.dao.NCDocumentModelListDAO#getDocumentModelListByOficina(int)
	 */
	public DocumentModelList getDocumentModelListByOficina(int oficina)
		throws DAOException {
		return getDocumentModelList(" AND C.OFICINA = ?", oficina);
	}

	/**
	 * @see cl.solnoria.cr.pdfservice.nc.dao.NCDocumentModelListDAO#getDocumentModelListByEmpresa(int)
	 */
	public DocumentModelList getDocumentModelListByEmpresa(int empresa)
		throws DAOException {
		return getDocumentModelList(" AND C.RUT_EMPRESA = ?", empresa);
	}

	/**
	 * @see cl.solnoria.cr.pdfservice.nc.dao.NCDocumentModelListDAO#getDocumentModelListByFolio(int)
	 */
	public DocumentModelList getDocumentModelListByFolio(int folio)
		throws DAOException {
		return getDocumentModelList(" AND C.FOLIO = ?", folio);
	}

	/**
	 * Return the document model list of the period and filter, with the given selection condition.
	 *
	 * @param selection condition of the selection, with its value as a parameter, or ""
	 * @param value value of the selection
	 * @return a document model list
	 * @throws DAOException on jdbc errors
	 */
	private DocumentModelList getDocumentModelList(String selection, int value)
		throws DAOException {
		Connection connection = null;
		try {
			connection = dataSource.getConnection();
			String where = WHERE + selection;
			return new DummyNCDocumentModelList(
				prepare(connection, "SELECT COUNT(*) FROM NC_CABECERA C" + where, selection, value),
				prepare(connection, "SELECT C.* FROM NC_CABECERA C" + where + " ORDER BY C.FOLIO", selection, value),
				prepare(connection, "SELECT D.* FROM NC_DETALLE D JOIN NC_CABECERA C ON D.FOLIO = C.FOLIO"
					+ where + " ORDER BY D.FOLIO", selection, value),
				docModelClass);
		} catch (SQLException e) {
			if (connection != null) {
				try {
					connection.close();
				} catch (SQLException e2) {
					// ignore error on close
				}
			}
			throw new DAOException(e.getMessage(), e);
		}
	}

	private PreparedStatement prepare(Connection connection, String sql, String selection, int value)
		throws SQLException {
		PreparedStatement stmt = connection.prepareStatement(sql);
		stmt.setInt(1, period.getPeriod());
		stmt.setInt(2, filter);
		if (selection.length() > 0) {
			stmt.setInt(3, value);
		}
		return stmt;
	}
}
