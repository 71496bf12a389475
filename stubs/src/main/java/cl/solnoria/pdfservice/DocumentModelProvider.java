// Stand-in of the host service's provider: reads the documents and queues their produce requests.
package cl.solnoria.pdfservice;

import java.util.Map;

public interface DocumentModelProvider {
  void init(PDFProcess process) throws PDFServiceException;

  Map getParameterMap();

  void run();

  void destroy();
}
