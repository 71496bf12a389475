package cl.solnoria.cr.pdfservice.nc.dao.dummy;

import cl.solnoria.cr.pdfservice.nc.NCDocumentModel;
import cl.solnoria.fpg.DocumentModel;
import cl.solnoria.fpg.DocumentModelList;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Iterator for all the notas de credito (fake).
 */
public class DummyCDocumentModelList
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

	/**
	 * Create an iterator using the given statements.
	 *
	 * @param documentCountStmt statement to count records
	 * @param documentHeaderStmt statements for document header
	 * @param documentDetailStmt statements for document details
	 * @throws SQLException jdbc errors
	 */
	public DummyCDocumentModelList(PreparedStatement documentCountStmt,
		PreparedStatement documentHeaderStmt,
		PreparedStatement documentDetailStmt)
		throws SQLException {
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
			rsDocumentDetail.next();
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
			NCDocumentModel docModel = new NCDocumentModel();
			// set document header
			setDocumentModelHeader(docModel);
			// set document detail
			setDocumentModelDetail(docModel);
			return docModel;
		} catch (SQLException e) {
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
	}

	/**
	 * Fill the detail for the specified document model.
	 *
	 * @param docModel document model
	 * @throws SQLException jdbc error
	 */
	private void setDocumentModelDetail(NCDocumentModel docModel)
		throws SQLException {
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
