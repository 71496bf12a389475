/*
 * Data model for one NC document, rendered page by page. hasMorePages moves the page counter up to
 * nPaginas and resets the per-page row count; within a page, quedanMasDeudores steps through
 * detalleCuotasList at most MAX_CUOTAS_PER_PAGE times. The row getters (getRutDeudor, getCredito
 * and the like) read whichever row quedanMasDeudores last selected, so they need at least one
 * successful call first. Header values are plain fields filled by setters, and docID and docIndex
 * both yield the raw folio unless a subclass overrides docIndex.
 */
package cl.solnoria.cr.pdfservice.nc;

import cl.solnoria.core.util.Padder;
import cl.solnoria.fpg.DocumentModel;

import java.util.List;

public class NCDocumentModel implements DocumentModel, Constants {
  // Serializable
  private static final long serialVersionUID = 8726066343162890228L;
  
  private int nPaginas;
  private int paginaActual = 0;
  private int nCuotas;
  
  private int nDetallesPagina;
  /**
   * Starts at -1 so the first pre-increment in quedanMasDeudores reads index 0.
   */
  private int currentCuota = -1;
  private NCDetalleCuota currentDetalleCuota;
  private List detalleCuotasList;
  
  private long montoTotal;
  private String nombrePeriodo;
  private String codigoBarraTesoreria;
  private String fechaTopePago;
  private String nombreNomina;
  private String totalAPagar;
  
  protected String periodo;
  protected String rutEmpresa;
  protected String razonSocial;
  protected String oficina;
  protected String numeroNomina;
  protected String folio;
  
  /**
   * nCuotas counts the rows still unread and is decremented here, so after rendering getNCuotas no
   * longer returns the original count. Example with 45 rows on 3 pages: rows 1-19 go on page one,
   * 20-38 on page two and 39-45 on page three. On page one the 20th call sees nDetallesPagina
   * equal to 19 and returns false.
   */
  public boolean quedanMasDeudores() {
    if (nDetallesPagina++ < MAX_CUOTAS_PER_PAGE && nCuotas > 0) {
      currentDetalleCuota = (NCDetalleCuota) detalleCuotasList.get(++currentCuota);
      nCuotas--;
      return true;
    }
    
    return false;
  }
  
  public void setNPaginas(int paginas) {
    this.nPaginas = paginas;
  }
  
  public int getNPaginas() {
    return nPaginas;
  }
  
  public void setNCuotas(int count) {
    this.nCuotas = count;
  }
  
  public int getNCuotas() {
    return nCuotas;
  }
  
  public void setDetalleCuotas(List detalleCuotasList) {
    this.detalleCuotasList = detalleCuotasList;
  }
  
  public List getDetalleCuotas() {
    return detalleCuotasList;
  }
  
  public int getPaginaActual() {
    return this.paginaActual;
  }

  public void setMontoTotal(long total) {
    this.montoTotal = total;
  }

  public long getMontoTotal() {
    return this.montoTotal;
  }

  public void setNombrePeriodo(String value) {
    this.nombrePeriodo = value;
  }

  public String getNombrePeriodo() {
    return this.nombrePeriodo;
  }

  public void setCodigoBarraTesoreria(String value) {
    this.codigoBarraTesoreria = value;
  }

  public String getCodigoBarraTesoreria() {
    return this.codigoBarraTesoreria;
  }

  public String getCredito() {
    return currentDetalleCuota.getCredito();
  }

  public String getCuotas() {
    return currentDetalleCuota.getCuotas();
  }

  public void setFechaTopePago(String value) {
    this.fechaTopePago = value;
  }

  public String getFechaTopePago() {
    return this.fechaTopePago;
  }

  public void setFolio(String value) {
    this.folio = value;
  }

  public String getFolio() {
    // Parses the folio as an int before formatting, so a non-numeric folio throws
    // NumberFormatException; docID returns the unformatted value.
    return Padder.padSeparators(Integer.parseInt(this.folio));
  }

  public String getNombreDeudor() {
    return currentDetalleCuota.getNombreDeudor();
  }

  public void setNombreNomina(String value) {
    this.nombreNomina = value;
  }

  public String getNombreNomina() {
    return this.nombreNomina;
  }

  public String getNumeracionPagina() {
    // Yields, for example, "2/3" on the second of three pages; it reads "0/n" until hasMorePages
    // first runs.
    return (new StringBuffer(String.valueOf(paginaActual))).append("/").append(nPaginas).toString();
  }

  public void setNumeroNomina(String value) {
    this.numeroNomina = value;
  }

  public String getNumeroNomina() {
    return this.numeroNomina;
  }

  public void setOficina(String value) {
    this.oficina = value;
  }

  public String getOficina() {
    return this.oficina;
  }

  public void setPeriodo(String value) {
    this.periodo = value;
  }

  public String getPeriodo() {
    return this.periodo;
  }
        
  public void setRazonSocial(String value) {
    this.razonSocial = value;
  }
  
  public String getRazonSocial() {
    return this.razonSocial;
  }
  
  public String getRutDeudor() {
    return currentDetalleCuota.getRutDeudor();
  }

  public void setRutEmpresa(String value) {
    this.rutEmpresa = value;
  }
  
  public String getRutEmpresa() {
    return this.rutEmpresa;
  }

  public void setTotalAPagar(String value) {
    this.totalAPagar = value;
  }
  
  public String getTotalAPagar() {
    return this.totalAPagar;
  }
  
  public String getValorCuotaMes() {
    return currentDetalleCuota.getValorCuotaMes();
  }
  
  public String docID() {
    return folio;
  }
  
  public String docIndex() {
    return docID();
  }
  
  /**
   * Pages are numbered from 1: the first call moves paginaActual from 0 to 1. Once it equals
   * nPaginas the call returns false and changes nothing, so with nPaginas 0 no page is rendered.
   */
  public boolean hasMorePages() {
    if (paginaActual < nPaginas) {
      paginaActual++;
      nDetallesPagina = 0;
      return true;
    } else {
      return false;
    }
  }

  public int pageType() {
    return 0;
  }
}
