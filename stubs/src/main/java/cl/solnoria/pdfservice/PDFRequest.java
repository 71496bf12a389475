// Stand-in of the host service's request: its parameters.
package cl.solnoria.pdfservice;

public class PDFRequest {
  private final Object[] parameters;

  public PDFRequest(int nParameters) {
    parameters = new Object[nParameters];
  }

  public void setParameter(int index, Object value) {
    parameters[index] = value;
  }

  public Object getParameter(int index) {
    return parameters[index];
  }
}
