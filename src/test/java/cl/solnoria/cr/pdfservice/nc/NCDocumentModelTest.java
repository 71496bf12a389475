/*
 * Renders and indexes hand-filled NC models, independent of any DAO.
 */
package cl.solnoria.cr.pdfservice.nc;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class NCDocumentModelTest {
  private static NCDocumentModel fill(NCDocumentModel model) {
    model.setPeriodo("202612");
    model.setFolio("1234567");
    model.setRutEmpresa("76.543.210-K");
    model.setRazonSocial("Comercial Los Andes Ltda.");
    model.setOficina("003");
    model.setNumeroNomina("0012");
    return model;
  }

  /**
   * The limit -1 keeps trailing empty strings, so a match at the very end still counts: "a X b X"
   * split on "X" gives three parts, which is two matches. The part is a regex.
   */
  private static int count(String text, String part) {
    return text.split(part, -1).length - 1;
  }

  @Test
  public void twentyDebtorsRenderOnTwoPages() throws Exception {
    NCDocumentModel model = fill(new NCDocumentModel());
    List detalleCuotas = new ArrayList();
    for (int i = 0; i < 20; i++) {
      NCDetalleCuota detalleCuota = new NCDetalleCuota();
      detalleCuota.setNombreDeudor("Persona " + i);
      detalleCuotas.add(detalleCuota);
    }
    model.setDetalleCuotas(detalleCuotas);
    model.setNCuotas(20);
    model.setNPaginas(2);
    NCPDFProducer producer = new NCPDFProducer();
    // The producer is initialized with a null process here.
    producer.init(null);

    // The text before the first page marker becomes pages[0], so two pages give three parts.
    String[] pages = new String(producer.produce(model).getBytes(), "UTF-8").split("-- page type 0 --\n");
    assertEquals(3, pages.length);
    // Folio "1234567" is expected to be printed with dot separators as 1.234.567.
    assertTrue(pages[1].indexOf("Folio N° 1.234.567") >= 0 && pages[1].indexOf("Página 1/2") >= 0);
    // The pages are set explicitly to 2, and the producer is expected to put 19 debtors on the
    // first page and the last one on the second.
    assertEquals(19, count(pages[1], "Persona "));
    assertTrue(pages[2].indexOf("Página 2/2") >= 0);
    assertEquals(1, count(pages[2], "Persona "));
  }

  @Test
  public void indexLinesOfEachModelClass() {
    // NC_A appends oficina "003" and nómina "0012" as 3 and 12, and NC_P stops after razón social.
    // Both drop the dots and check digit from the RUT.
    assertEquals("202612/1234567/76543210/Comercial Los Andes Ltda./3/12", fill(new NC_ADocumentModel()).docIndex());
    assertEquals("202612/1234567/76543210/Comercial Los Andes Ltda.", fill(new NC_PDocumentModel()).docIndex());
  }
}
