/*
 * Holds one instalment row for a debtor as display strings. Rows are ordered alphabetically by
 * debtor name through a single static Spanish collator, so sorting follows that collator's rules
 * rather than raw character order.
 */
package cl.solnoria.cr.pdfservice.nc;

import cl.solnoria.core.util.SpanishCollator;

import java.text.Collator;

public class NCDetalleCuota implements Comparable {
  private static Collator spanishCollator = SpanishCollator.getInstance();

  private String rutDeudor;
  private String nombreDeudor;
  private String credito;
  private String cuotas;
  private String valorCuotaMes;

  public String getCredito() {
    return credito;
  }
  public void setCredito(String credito) {
    this.credito = credito;
  }
  public String getCuotas() {
    return cuotas;
  }
  public void setCuotas(String cuotas) {
    this.cuotas = cuotas;
  }
  public String getNombreDeudor() {
    return nombreDeudor;
  }
  public void setNombreDeudor(String nombreDeudor) {
    this.nombreDeudor = nombreDeudor;
  }
  public String getRutDeudor() {
    return rutDeudor;
  }
  public void setRutDeudor(String rutDeudor) {
    this.rutDeudor = rutDeudor;
  }
  public String getValorCuotaMes() {
    return valorCuotaMes;
  }
  public void setValorCuotaMes(String valorCuotaMes) {
    this.valorCuotaMes = valorCuotaMes;
  }
  
  /**
   * Compares only nombreDeudor, so two rows with the same name compare equal even if their RUT or
   * credit differ. Passing any other type throws ClassCastException at the cast.
   */
  public int compareTo(Object o) {
    NCDetalleCuota detalleCuota = (NCDetalleCuota) o;
    
    return spanishCollator.compare(nombreDeudor, detalleCuota.nombreDeudor);
  }
}
