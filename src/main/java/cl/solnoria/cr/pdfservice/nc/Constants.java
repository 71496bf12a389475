/*
 * Shared numeric codes for the NC PDF job. They cover selection modes, beneficiary filters and the
 * row limit per page, and they extend the service-wide constants so implementers see both sets.
 */
package cl.solnoria.cr.pdfservice.nc;

public interface Constants extends cl.solnoria.pdfservice.Constants {
  // selection
  public final static int SELECTION_ALL      = 0;
  public final static int SELECTION_BY_OFICINA = 1; 
  public final static int SELECTION_BY_EMPRESA = 2;
  public final static int SELECTION_BY_FOLIO   = 3;
  /**
   * Indexed by the SELECTION_ codes, so its order must match their values 0 to 3; the provider
   * uses it to log the chosen selection.
   */
  public final static String[] selectionName = new String[] { "all", "oficina", "empresa", "folio" };
  
  // filter
  public final static int FILTER_AFILIADOS   = 0;
  public final static int FILTER_PENSIONADOS = 1;
  public final static int FILTER_NONE = -1;
  public final static int FILTER_DEFAULT = FILTER_AFILIADOS;
  
  // pages
  public final static int MAX_CUOTAS_PER_PAGE = 19;  
}
