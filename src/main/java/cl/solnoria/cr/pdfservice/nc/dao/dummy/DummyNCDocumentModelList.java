package cl.solnoria.cr.pdfservice.nc.dao.dummy;

import cl.solnoria.core.util.Padder;
import cl.solnoria.cr.pdfservice.nc.Constants;
import cl.solnoria.cr.pdfservice.nc.NCDetalleCuota;
import cl.solnoria.cr.pdfservice.nc.NCDocumentModel;
import cl.solnoria.fpg.DocumentModel;
import cl.solnoria.fpg.DocumentModelList;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Iterator for all the notas de credito.
 */
public class DummyNCDocumentModelList
	implements DocumentModelList {

	/** Size of this document model list. */
	private int size;

	/** The jdbc connection object. */
	private Connection connection;
	/** Statement use to bring document header. */
	private PreparedStatement documentHeaderStmt;
	/** Statement use to bring document detail. */
	private PreparedStatement documentDetailStmt;

	/** Document header result set. */
	protected ResultSet rsDocumentHeader;
	/** Document detail result set. */
	protected ResultSet rsDocumentDetail;
	/** Opened flag ? */
	private boolean opened = true;
	/** Is the document detail on a row ? */
	private boolean hasDetail;
	/** Class of the document models. */
	private Class docModelClass;

	/**
	 * Create an iterator using the given statements.
	 *
	 * @param documentCountStmt statement to count records
	 * @param documentHeaderStmt statements for document header
	 * @param documentDetailStmt statements for document details
	 * @param docModelClass class of the document models
	 * @throws SQLException jdbc errors
	 */
	public DummyNCDocumentModelList(PreparedStatement documentCountStmt,
		PreparedStatement documentHeaderStmt,
		PreparedStatement documentDetailStmt,
		Class docModelClass)
		throws SQLException {
		this.docModelClass = docModelClass;
		this.documentHeaderStmt = documentHeaderStmt;
		this.documentDetailStmt = documentDetailStmt;
		// fetch the total size of this list
		ResultSet rs = null;
		try {
			connection = documentCountStmt.getConnection();
			rs = documentCountStmt.executeQuery();
			rs.next();
			size = rs.getInt(1);
			// fetch the document headers
			rsDocumentHeader = documentHeaderStmt.executeQuery();
			// execute the document details execution
			rsDocumentDetail = documentDetailStmt.executeQuery();
			// advance document detail
			hasDetail = rsDocumentDetail.next();
		} finally {
			if (rs != null) {
				try {
					rs.close();
				} catch (SQLException e) {
					// ignore error on close
				}
			}
			if (documentCountStmt != null) {
				try {
					documentCountStmt.close();
				} catch (SQLException e) {
					// ignore error on close
				}
			}
		}
	}

	/**
	 * Return the total size of all the records in this document model list.
	 *
	 * @return the total size
	 */
	public final int size() {
		return size;
	}

	/**
	 * Move the cursor forward to next document model. Return true if a new
	 * document model exists otherwise return false.
	 *
	 * @return true if new document model otherwise false
	 * @throws IOException throw an IO exception on DAO error
	 */
	public final boolean next() throws IOException {
		if (!opened) {
			return false;
		}
		try {
			return opened = rsDocumentHeader.next();
		} catch (SQLException e) {
			close();
			throw new IOException(e.getMessage());
		}
	}

	/**
	 * Return the current document model from the list of documents.
	 *
	 * @return a document model
	 * @throw IOException if cannot iterate the document model list
	 */
	public final DocumentModel getDocumentModel()
		throws IOException {
		try {
			NCDocumentModel docModel = (NCDocumentModel) docModelClass.newInstance();
			// set document header
			setDocumentModelHeader(docModel);
			// set document detail
			setDocumentModelDetail(docModel);
			return docModel;
		} catch (Exception e) {
			close();
			throw new IOException(e.getMessage());
		}
	}

	/**
	 * Fill the document header for the specified document model.
	 *
	 * @param docModel document model
	 * @throws SQLException jdbc error
	 */
	private void setDocumentModelHeader(NCDocumentModel docModel)
		throws SQLException {
		docModel.setFolio(rsDocumentHeader.getString("FOLIO"));
		docModel.setPeriodo(rsDocumentHeader.getString("PERIODO"));
		docModel.setRutEmpresa(Padder.padSeparators(rsDocumentHeader.getInt("RUT_EMPRESA"))
			+ "-" + rsDocumentHeader.getString("DV_EMPRESA"));
		docModel.setRazonSocial(rsDocumentHeader.getString("RAZON_SOCIAL"));
		docModel.setOficina(rsDocumentHeader.getString("OFICINA"));
		docModel.setNumeroNomina(rsDocumentHeader.getString("NUMERO_NOMINA"));
		docModel.setNombreNomina(rsDocumentHeader.getString("NOMBRE_NOMINA"));
		docModel.setNombrePeriodo(rsDocumentHeader.getString("NOMBRE_PERIODO"));
		docModel.setCodigoBarraTesoreria(rsDocumentHeader.getString("CODIGO_BARRA_TESORERIA"));
		docModel.setFechaTopePago(rsDocumentHeader.getString("FECHA_TOPE_PAGO"));
		docModel.setTotalAPagar(rsDocumentHeader.getString("TOTAL_A_PAGAR"));
		docModel.setMontoTotal(rsDocumentHeader.getLong("MONTO_TOTAL"));
	}

	/**
	 * Fill the detail for the specified document model.
	 *
	 * @param docModel document model
	 * @throws SQLException jdbc error
	 */
	private void setDocumentModelDetail(NCDocumentModel docModel)
		throws SQLException {
		int folio = rsDocumentHeader.getInt("FOLIO");
		List detalleCuotas = new ArrayList();
		while (hasDetail && rsDocumentDetail.getInt("FOLIO") == folio) {
			NCDetalleCuota detalleCuota = new NCDetalleCuota();
			detalleCuota.setRutDeudor(rsDocumentDetail.getString("RUT_DEUDOR"));
			detalleCuota.setNombreDeudor(rsDocumentDetail.getString("NOMBRE_DEUDOR"));
			detalleCuota.setCredito(rsDocumentDetail.getString("CREDITO"));
			detalleCuota.setCuotas(rsDocumentDetail.getString("CUOTAS"));
			detalleCuota.setValorCuotaMes(rsDocumentDetail.getString("VALOR_CUOTA_MES"));
			detalleCuotas.add(detalleCuota);
			hasDetail = rsDocumentDetail.next();
		}
		Collections.sort(detalleCuotas);
		docModel.setDetalleCuotas(detalleCuotas);
		docModel.setNCuotas(detalleCuotas.size());
		docModel.setNPaginas(Math.max(1,
			(detalleCuotas.size() + Constants.MAX_CUOTAS_PER_PAGE - 1) / Constants.MAX_CUOTAS_PER_PAGE));
	}

	/**
	 * Close document model list.
	 */
	public void close() {
		// close document header result set
		if (rsDocumentHeader != null) {
			try {
				rsDocumentHeader.close();
			} catch (SQLException e) {
				// ignore error on close
			}
			rsDocumentHeader = null;
		}
		// close document detail result set
		if (rsDocumentDetail != null) {
			try {
				rsDocumentDetail.close();
			} catch (SQLException e) {
				// ignore error on close
			}
			rsDocumentDetail = null;
		}
		// close document header statement
		if (documentHeaderStmt != null) {
			try {
				documentHeaderStmt.close();
			} catch (SQLException e) {
				// ignore error on close
			}
			documentHeaderStmt = null;
		}
		// close document detail statement
		if (documentDetailStmt != null) {
			try {
				documentDetailStmt.close();
			} catch (SQLException e) {
				// ignore error on close
			}
			documentDetailStmt = null;
		}
		// close connection
		if (connection != null) {
			try {
				connection.close();
			} catch (SQLException e) {
				// ignore error on close
			}
			connection = null;
		}
	}

}
