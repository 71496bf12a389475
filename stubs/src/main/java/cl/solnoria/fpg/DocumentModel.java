// Stand-in of the host library's document model.
package cl.solnoria.fpg;

import java.io.Serializable;

public interface DocumentModel extends Serializable {
  /** The document's identifier. */
  String docID();

  /** The document's line in the archive index. */
  String docIndex();

  /** Moves to the next page; false when there is none. */
  boolean hasMorePages();

  /** The page type of the current page. */
  int pageType();
}
