/*
 * Checks the archive replace scope that NCPDFConsumer derives from each selection option.
 */
package cl.solnoria.cr.pdfservice.nc;

import static org.junit.Assert.*;

import cl.solnoria.pdfservice.PDFProcess;

import org.junit.Test;

public class NCPDFConsumerTest {
  @Test
  public void replaceModeScopeFollowsTheSelection() throws Exception {
    String[][] cases = { { "-period 202612", "periodo = 202612" },
        { "-period 202612 -oficina 3", "periodo = 202612 AND oficina = 3" },
        { "-period 202612 -empresa 76543210", "periodo = 202612 AND empresa = 76543210" },
        { "-period 202612 -folio 1001", "periodo = 202612 AND folio = 1001" } };
    for (int i = 0; i < cases.length; i++) {
      // Each case uses a fresh process, initializing the provider on it before the consumer and
      // then asking the consumer for that process's scope.
      PDFProcess process = NCDocumentModelProviderTest.process("dummy", NC_ADocumentModel.class, cases[i][0]);
      NCDocumentModelProviderTest.init(process);
      NCPDFConsumer consumer = new NCPDFConsumer();
      consumer.init(process);
      assertEquals(cases[i][1], consumer.getReplaceModeScope(process));
    }
  }
}
