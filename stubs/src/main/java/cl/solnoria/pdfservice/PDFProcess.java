// Stand-in of the host service's process: one run of a document type, with its queue of produce requests.
package cl.solnoria.pdfservice;

import java.io.File;
import java.util.LinkedList;

public class PDFProcess {
  private final int pid;
  private final DocumentType documentType;
  private final String[] providerOptions;
  private final File outputDir;
  private final LinkedList requests = new LinkedList();
  private DocumentModelProvider documentModelProvider;
  private int workUnits;
  private String abortReason;

  public PDFProcess(int pid, DocumentType documentType, String[] providerOptions, File outputDir) {
    this.pid = pid;
    this.documentType = documentType;
    this.providerOptions = providerOptions;
    this.outputDir = outputDir;
  }

  public int getPID() {
    return pid;
  }

  public DocumentType getDocumentType() {
    return documentType;
  }

  public String[] getProviderOptions() {
    return providerOptions;
  }

  public File getOutputDir() {
    return outputDir;
  }

  public DocumentModelProvider getDocumentModelProvider() {
    return documentModelProvider;
  }

  public void setDocumentModelProvider(DocumentModelProvider documentModelProvider) {
    this.documentModelProvider = documentModelProvider;
  }

  public void setWorkUnits(int workUnits) {
    this.workUnits = workUnits;
  }

  /** Queues a produce request; null ends the queue. */
  public synchronized void putProduceRequest(PDFRequest request) throws InterruptedException {
    requests.addLast(request);
  }

  /** The next produce request; null at the end of the queue. */
  public synchronized PDFRequest takeProduceRequest() {
    return requests.isEmpty() ? null : (PDFRequest) requests.removeFirst();
  }

  public void abort(String reason) {
    abortReason = reason;
  }

  public boolean isAborted() {
    return abortReason != null;
  }

  public String getAbortReason() {
    return abortReason;
  }
}
