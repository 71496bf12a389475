/*
 * Checks how the NC publisher groups folios into batch conditions with a maximum batch length of
 * 35. JUnit builds a new test instance for each method, so every test starts from a freshly
 * prepared publisher.
 */
package cl.solnoria.cr.pdfservice.nc;

import static org.junit.Assert.*;

import cl.solnoria.pdf.publishers.PublishOptions;

import org.junit.Test;

public class NCBatchedODCMPDFPublisherTest {
  private final NCBatchedODCMPDFPublisher publisher;

  public NCBatchedODCMPDFPublisherTest() throws Exception {
    publisher = new NCBatchedODCMPDFPublisher("NC_A", 1, new PublishOptions(35));
    publisher.prepareBatches("periodo = 202612", 35);
  }

  @Test
  public void foliosAreGroupedUpToTheMaximumLength() {
    assertNull(publisher.addBatch(new String[] { "1001" }));
    assertNull(publisher.addBatch(new String[] { "1002" }));
    // Two folios give " AND Folio IN ('1001', '1002')", which is 30 characters, and adding ",
    // '1003'" would make 38, over 35. So the third call is expected to hand back the first two
    // folios and leave 1003 for closeBatches.
    assertEquals(" AND Folio IN ('1001', '1002')", publisher.addBatch(new String[] { "1003" }));
    assertEquals(" AND Folio IN ('1003')", publisher.closeBatches());
  }

  @Test
  public void noDocumentsGiveNoBatch() {
    assertNull(publisher.closeBatches());
  }
}
