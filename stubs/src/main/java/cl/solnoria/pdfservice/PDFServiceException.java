// Stand-in of the host service's error.
package cl.solnoria.pdfservice;

public class PDFServiceException extends Exception {
  public PDFServiceException(String message) {
    super(message);
  }

  public PDFServiceException(String message, Throwable cause) {
    super(message, cause);
  }
}
