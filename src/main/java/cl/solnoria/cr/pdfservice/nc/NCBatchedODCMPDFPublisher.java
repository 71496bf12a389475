/*
 * Groups documents for batched publishing by folio, building text clauses of the form " AND Folio
 * IN ('a', 'b')". prepareBatches must be called first, since it sets the length limit, allocates
 * the buffer and opens the first clause. Each addBatch then appends one folio and returns a
 * finished clause only when the next folio would not fit. closeBatches returns the last partial
 * clause. The buffer and the document count are shared state that newBatch resets after every
 * flush.
 */
package cl.solnoria.cr.pdfservice.nc;

import cl.solnoria.pdf.publishers.PDFPublisherException;
import cl.solnoria.pdf.publishers.PublishOptions;
import cl.solnoria.pdf.publishers.implementations.odcm.BatchedODCMPDFPublisher;

public class NCBatchedODCMPDFPublisher extends BatchedODCMPDFPublisher {
  private final static int FOLIO_INDEX = 0;
  
  private int     groupingIndex;
  private String  groupingFieldName;
  private int     maxBatchLength;
  private StringBuffer buffer;
  private int     nDocuments;
  
  public NCBatchedODCMPDFPublisher(String docType, int docVersion, PublishOptions options) throws PDFPublisherException {
    super(docType, docVersion, options);
  }

  /* (non-Javadoc)
   * @see cl.solnoria.pdf.publishers.implementations.odcm.BatchedODCMPDFPublisher#prepareBatches(java.lang.String, int)
   */
  public void prepareBatches(String replaceModeScope, int maxBatchLength) {
    groupingIndex = FOLIO_INDEX;
    groupingFieldName = "Folio";
    this.maxBatchLength = maxBatchLength;
    buffer = new StringBuffer(maxBatchLength);
    newBatch();
  }

  /* (non-Javadoc)
   * @see cl.solnoria.pdf.publishers.implementations.odcm.BatchedODCMPDFPublisher#addBatch(java.lang.String[])
   */
  public String addBatch(String[] docIDComponents) {
    // Folio is component 0 of the document ID, fixed by prepareBatches.
    String groupingValue = docIDComponents[groupingIndex];
    String flushed = null;
    
    // The check reserves room for the quotes and separator. Example with maxBatchLength 30: the
    // prefix " AND Folio IN (" is 15 characters, and "'123', " makes it 22. "'456', " brings it to
    // 29, since 22+3+4 is not over 30. For "789", 29+7 gives 36, so the clause " AND Folio IN
    // ('123', '456')" is flushed and 789 starts the next batch.
    if (buffer.length()+groupingValue.length()+"'', ".length() > maxBatchLength) { 
      // flushBatch takes toString before newBatch clears the buffer, so the returned clause
      // survives the reset.
      flushed = flushBatch();
      newBatch();
    }
    
    buffer.append("'").append(groupingValue).append("', ");
    nDocuments++;
    // Null unless this call completed a batch.
    return flushed;
  }

  /* (non-Javadoc)
   * @see cl.solnoria.pdf.publishers.implementations.odcm.BatchedODCMPDFPublisher#closeBatches()
   */
  public String closeBatches() {
    if (nDocuments > 0) {
      return flushBatch();
    }
    
    return null;
  }

  private String flushBatch() {
    if (nDocuments > 0) {
      // Removes the trailing ", " left by the last append so the list can be closed with ")".
      buffer.setLength(buffer.length()-", ".length());
    }
    buffer.append(")");
    
    return buffer.toString();
  }
  
  private void newBatch() {
    buffer.setLength(0);
    nDocuments = 0;
    buffer.append(" AND ").append(groupingFieldName).append(" IN (");
  }
}
