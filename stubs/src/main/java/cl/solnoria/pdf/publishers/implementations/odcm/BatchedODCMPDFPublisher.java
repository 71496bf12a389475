// Stand-in of the host library's ODCM archive publisher: the archive is not here, so each batch that
// it would replace is printed, scope and batch together, then the number of documents loaded.
// A document's ID is split on "/" into the components that addBatch groups.
package cl.solnoria.pdf.publishers.implementations.odcm;

import cl.solnoria.pdf.publishers.PDFPublisherException;
import cl.solnoria.pdf.publishers.PublishOptions;

public abstract class BatchedODCMPDFPublisher {
  private final String docType;
  private final int docVersion;
  private final PublishOptions options;
  private String replaceModeScope;
  private int nDocuments;

  public BatchedODCMPDFPublisher(String docType, int docVersion, PublishOptions options) throws PDFPublisherException {
    this.docType = docType;
    this.docVersion = docVersion;
    this.options = options;
  }

  public abstract void prepareBatches(String replaceModeScope, int maxBatchLength);

  public abstract String addBatch(String[] docIDComponents);

  public abstract String closeBatches();

  public void open(String replaceModeScope) {
    this.replaceModeScope = replaceModeScope;
    nDocuments = 0;
    prepareBatches(replaceModeScope, options.getMaxBatchLength());
  }

  public void load(String docID) {
    replace(addBatch(docID.split("/")));
    nDocuments++;
  }

  public void close() {
    replace(closeBatches());
    System.out.println(nDocuments + " documents loaded into " + docType + " v" + docVersion + ".");
  }

  private void replace(String batch) {
    if (batch != null) {
      System.out.println("Replace " + docType + " v" + docVersion + " where " + replaceModeScope + batch);
    }
  }
}
