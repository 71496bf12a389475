// Stand-in of the host library's publisher error.
package cl.solnoria.pdf.publishers;

public class PDFPublisherException extends Exception {
}
