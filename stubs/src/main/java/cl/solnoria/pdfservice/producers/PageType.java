// Stand-in of the host service's page type: a page of the form with its prolog, header and foreground object.
// The foreground object N is the text resource form/N.fg beside the producer's class.
package cl.solnoria.pdfservice.producers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class PageType {
  private final Class producerClass;
  private final int fgObjID;
  private int prologObjID;
  private Page page;
  private String fg;

  public PageType(Class producerClass, int prologObjID, int fgObjID, byte[] header) {
    this.producerClass = producerClass;
    this.prologObjID = prologObjID;
    this.fgObjID = fgObjID;
    this.page = new Page(header);
  }

  public int getPrologObjID() {
    return prologObjID;
  }

  public void setPrologObjID(int prologObjID) {
    this.prologObjID = prologObjID;
  }

  public Page getPage() {
    return page;
  }

  public void setHeader(byte[] header) {
    page = new Page(header);
  }

  public int getFGObjID() {
    return fgObjID;
  }

  /** Reads the foreground object. */
  public void setFG() throws IOException {
    InputStream in = producerClass.getResourceAsStream("form/" + fgObjID + ".fg");
    if (in == null) {
      throw new IOException("Missing object " + fgObjID + ".");
    }
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    byte[] buffer = new byte[4096];
    for (int n; (n = in.read(buffer)) > 0; ) {
      out.write(buffer, 0, n);
    }
    in.close();
    fg = out.toString("UTF-8");
  }

  public String getFG() {
    return fg;
  }

  public String toString() {
    return "PageType[prolog=" + prologObjID + ", header=" + page.getHeader().length + " bytes, fg=" + fgObjID
        + (fg == null ? "" : " (" + fg.length() + " chars)") + "]";
  }

  public static class Page {
    private final byte[] header;

    public Page(byte[] header) {
      this.header = header;
    }

    public byte[] getHeader() {
      return header;
    }
  }
}
