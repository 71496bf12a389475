/*
 * Drives NCDocumentModelProvider through a PDFProcess. It checks option parsing on the dummy
 * implementation and reads real selections from the as400 implementation, whose data source comes
 * from a properties file. NCPDFConsumerTest reuses its process and init helpers.
 */
package cl.solnoria.cr.pdfservice.nc;

import static org.junit.Assert.*;

import cl.solnoria.core.util.AbsoluteDate;
import cl.solnoria.pdfservice.DocumentType;
import cl.solnoria.pdfservice.PDFProcess;
import cl.solnoria.pdfservice.PDFRequest;
import cl.solnoria.pdfservice.PDFServiceException;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class NCDocumentModelProviderTest {
  /**
   * Options are split on single spaces, so every option and its value must be separated by exactly
   * one space.
   */
  static PDFProcess process(String implementation, Class docModelClass, String options) {
    DocumentType docType = new DocumentType("NC_A", implementation, docModelClass);
    return new PDFProcess(1, docType, options.split(" "), new File("target/out"));
  }

  /**
   * The provider is registered on the process before init, so the process that later yields
   * produce requests is the one the provider was set on.
   */
  static NCDocumentModelProvider init(PDFProcess process) throws PDFServiceException {
    NCDocumentModelProvider provider = new NCDocumentModelProvider();
    process.setDocumentModelProvider(provider);
    provider.init(process);
    return provider;
  }

  @Test
  public void optionsGiveTheParameterMap() throws Exception {
    // An empresa selection is expected to become the empresa selection constant, with its RUT
    // passed as a one-element int array under "selection_args".
    Map map = init(process("dummy", NC_ADocumentModel.class, "-period 202612 -filter 0 -sample 5 -empresa 76543210"))
        .getParameterMap();
    assertEquals(202612, ((AbsoluteDate) map.get("period")).getPeriod());
    assertEquals(new Integer(Constants.SELECTION_BY_EMPRESA), map.get("selection"));
    assertArrayEquals(new int[] { 76543210 }, (int[]) map.get("selection_args"));
  }

  @Test
  public void badOptionsFailWithTheUsage() {
    // Each string is expected to be rejected with the usage text. The cases are a missing period,
    // month 13, a non-numeric sample, two selections at once, an oficina selection under filter 1,
    // and a data source given to the dummy implementation.
    String[] bad = { "-oficina 3", "-period 202613", "-period 202612 -sample x", "-period 202612 -oficina 3 -folio 7",
        "-period 202612 -filter 1 -oficina 5", "-period 202612 -dataSource @stubs/as400.properties" };
    for (int i = 0; i < bad.length; i++) {
      try {
        init(process("dummy", NC_ADocumentModel.class, bad[i]));
        fail(bad[i]);
      } catch (PDFServiceException e) {
        assertTrue(bad[i], e.getMessage().indexOf("Usage:") >= 0);
      }
    }
  }

  /**
   * The leading "@" makes the data source load the properties file from that path, relative to the
   * working directory, so extra options must start with a space. run() queues one produce request
   * per document, and the loop drains them until null, taking parameter 0 as the model.
   */
  private static List documents(Class docModelClass, String options) throws Exception {
    PDFProcess process = process("as400", docModelClass, "-period 202612 -dataSource @stubs/as400.properties" + options);
    init(process).run();
    List documents = new ArrayList();
    for (PDFRequest request; (request = process.takeProduceRequest()) != null; ) {
      documents.add(request.getParameter(0));
    }
    return documents;
  }

  /**
   * Joins the docIDs in queue order with single spaces, e.g. "1001 1002 1003".
   */
  private static String folios(String options) throws Exception {
    StringBuffer folios = new StringBuffer();
    List documents = documents(NC_ADocumentModel.class, options);
    for (int i = 0; i < documents.size(); i++) {
      folios.append(i == 0 ? "" : " ").append(((NCDocumentModel) documents.get(i)).docID());
    }
    return folios.toString();
  }

  @Test
  public void as400SelectionsGiveTheirDocuments() throws Exception {
    // The AS400 DAO orders headers by FOLIO, so the expected folios are ascending. With "-sample
    // 1" only the first of them is expected.
    assertEquals("1001 1002 1003", folios(""));
    assertEquals("1001 1002", folios(" -oficina 3"));
    assertEquals("1001 1003", folios(" -empresa 76543210"));
    assertEquals("1002", folios(" -folio 1002"));
    assertEquals("2001 2002", folios(" -filter 1"));
    assertEquals("1001", folios(" -sample 1"));
  }

  @Test
  public void as400DocumentsHaveTheirHeaderSortedDebtorsAndPages() throws Exception {
    NCDocumentModel model = (NCDocumentModel) documents(NC_ADocumentModel.class, " -folio 1002").get(0);
    // The second value of the index line is the RUT without dots or check digit, followed by razón
    // social, oficina and nómina.
    assertEquals("202612/1002/77111222/Constructora Sur S.A./3/7", model.docIndex());
    assertEquals("Nómina Afiliados|Diciembre 2026|0001002202612|2027-01-10|140000|140000", model.getNombreNomina() + "|"
        + model.getNombrePeriodo() + "|" + model.getCodigoBarraTesoreria() + "|" + model.getFechaTopePago() + "|"
        + model.getTotalAPagar() + "|" + model.getMontoTotal());
    // The expected order puts Á with A and Ñ after N, as a Spanish collation does. Plain char
    // order would put both after O.
    String[] names = { "Ávila Soto, Marta", "Nuñez Díaz, Pedro", "Ñandú Rojas, Luis", "Olivares Pérez, Ana" };
    for (int i = 0; i < names.length; i++) {
      assertEquals(names[i], ((NCDetalleCuota) model.getDetalleCuotas().get(i)).getNombreDeudor());
    }
    assertEquals(4, model.getNCuotas());
    // DummyNCDocumentModelList sets pages to max(1, ceiling of debtors over MAX_CUOTAS_PER_PAGE),
    // so four debtors fit one page while folio 1001 needs two.
    assertEquals(1, model.getNPaginas());
    assertEquals(2, ((NCDocumentModel) documents(NC_ADocumentModel.class, " -folio 1001").get(0)).getNPaginas());
    // The class given to DocumentType reaches the DAO, which instantiates it for each row.
    assertEquals(NC_PDocumentModel.class, documents(NC_PDocumentModel.class, " -filter 1").get(0).getClass());
  }
}
