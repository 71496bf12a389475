/*
 * Replaces the default index with periodo, folio, company RUT, company name, office and payroll
 * number joined by "/". The index is built on first use and cached.
 */
package cl.solnoria.cr.pdfservice.nc;

public class NC_ADocumentModel extends NCDocumentModel {
  // Serializable
  private static final long serialVersionUID = -3377753872682259925L;
  
  private String index;
  
  public String docIndex() {
    if (index == null) {
      // The RUT loses its last two characters and its dots, so "12.345.678-9" becomes "12345678".
      // Office and payroll number are parsed to ints, which drops leading zeros such as "007" to
      // 7.
      index = (new StringBuffer())
          .append(periodo).append("/").append(folio).append("/")
          .append(rutEmpresa.substring(0, rutEmpresa.length()-2).replaceAll("\\.", "")).append("/")
          .append(razonSocial).append("/").append(Integer.parseInt(oficina)).append("/").append(Integer.parseInt(numeroNomina))
          .toString();
    }
    return index;
  }
}
