package cl.solnoria.cr.pdfservice.nc;

import static org.junit.Assert.*;

import cl.solnoria.core.util.AbsoluteDate;
import cl.solnoria.pdfservice.DocumentType;
import cl.solnoria.pdfservice.PDFProcess;
import cl.solnoria.pdfservice.PDFServiceException;

import java.io.File;
import java.util.Map;

import org.junit.Test;

public class NCDocumentModelProviderTest {
  static PDFProcess process(String implementation, Class docModelClass, String options) {
    DocumentType docType = new DocumentType("NC_A", implementation, docModelClass);
    return new PDFProcess(1, docType, options.split(" "), new File("target/out"));
  }

  static NCDocumentModelProvider init(PDFProcess process) throws PDFServiceException {
    NCDocumentModelProvider provider = new NCDocumentModelProvider();
    process.setDocumentModelProvider(provider);
    provider.init(process);
    return provider;
  }

  @Test
  public void optionsGiveTheParameterMap() throws Exception {
    Map map = init(process("dummy", NC_ADocumentModel.class, "-period 202612 -filter 0 -sample 5 -empresa 76543210"))
        .getParameterMap();
    assertEquals(202612, ((AbsoluteDate) map.get("period")).getPeriod());
    assertEquals(new Integer(Constants.SELECTION_BY_EMPRESA), map.get("selection"));
    assertArrayEquals(new int[] { 76543210 }, (int[]) map.get("selection_args"));
  }

  @Test
  public void badOptionsFailWithTheUsage() {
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
}
