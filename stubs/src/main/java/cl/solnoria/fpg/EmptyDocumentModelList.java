// Stand-in of the host library's empty document model list.
package cl.solnoria.fpg;

import java.io.IOException;

public class EmptyDocumentModelList implements DocumentModelList {
  public int size() {
    return 0;
  }

  public boolean next() {
    return false;
  }

  public DocumentModel getDocumentModel() throws IOException {
    throw new IOException("Empty document model list.");
  }

  public void close() {
  }
}
