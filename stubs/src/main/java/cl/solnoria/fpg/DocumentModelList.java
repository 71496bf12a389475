// Stand-in of the host library's document model list.
package cl.solnoria.fpg;

import java.io.IOException;

public interface DocumentModelList {
  int size();

  boolean next() throws IOException;

  DocumentModel getDocumentModel() throws IOException;

  void close() throws IOException;
}
