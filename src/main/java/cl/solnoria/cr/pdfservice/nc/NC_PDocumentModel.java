/*
 * Indexes a document by periodo, folio, company RUT without its last two characters or dots, and
 * company name, joined by "/". The value is built on the first call and cached, so later setter
 * changes are not reflected.
 */
package cl.solnoria.cr.pdfservice.nc;

public class NC_PDocumentModel extends NCDocumentModel {
  // Serializable
  private static final long serialVersionUID = -3363967332572761579L;
  
  private String index;
  
  public String docIndex() {
    if (index == null) {
      index = (new StringBuffer())
          .append(periodo).append("/").append(folio).append("/")
          .append(rutEmpresa.substring(0, rutEmpresa.length()-2).replaceAll("\\.", "")).append("/")
          .append(razonSocial).toString();
    }
    return index;
  }
}
