// Stand-in of the host library's rendered document: its bytes.
package cl.solnoria.fpg;

public class PDFDocument {
  private final byte[] bytes;

  public PDFDocument(byte[] bytes) {
    this.bytes = bytes;
  }

  public byte[] getBytes() {
    return bytes;
  }
}
