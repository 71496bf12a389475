/*
 * Runs the whole PDFService main end to end into a temporary folder, checking what it prints and
 * which files it writes.
 */
package cl.solnoria.cr.pdfservice.nc;

import static org.junit.Assert.*;

import cl.solnoria.pdfservice.PDFService;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.io.PrintStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PDFServiceTest {
  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  /**
   * System.out is swapped for a UTF-8 buffer so the publisher's printed lines can be checked. The
   * finally restores it even when main throws, so later tests print normally.
   */
  private String run(String args) throws Exception {
    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    System.setOut(new PrintStream(printed, true, "UTF-8"));
    try {
      PDFService.main(args.split(" "));
    } finally {
      System.setOut(out);
    }
    return printed.toString("UTF-8");
  }

  @Test
  public void dummyRunEndsWithNoDocuments() throws Exception {
    File dir = folder.getRoot();
    // The dummy implementation yields no documents, so the run is expected to report zero loaded
    // and write nothing into the folder.
    String printed = run("NC_A dummy cl.solnoria.cr.pdfservice.nc.NC_ADocumentModel " + dir + " -provider -period 202612 -oficina 3");
    assertTrue(printed, printed.startsWith("0 documents loaded into NC_A"));
    assertEquals(0, dir.list().length);
  }

  @Test
  public void as400RunStoresAndPublishesTheSampleDocuments() throws Exception {
    File dir = folder.getRoot();
    String printed = run("NC_A as400 cl.solnoria.cr.pdfservice.nc.NC_ADocumentModel " + dir
        + " -provider -period 202612 -dataSource @stubs/as400.properties");
    // All three sample folios are expected in a single replace batch under the period scope.
    assertTrue(printed, printed.startsWith("Replace NC_A v1 where periodo = 202612 AND Folio IN ('1001', '1002', '1003')"));
    String document = new String(Files.readAllBytes(new File(dir, "1001.txt").toPath()), "UTF-8");
    assertTrue(document.startsWith("Signed: Firma Digital Avanzada / Normativa La Solnoria"));
    assertTrue(document.indexOf("Página 2/2") >= 0);
    assertEquals("202612/1002/77111222/Constructora Sur S.A./3/7\n",
        new String(Files.readAllBytes(new File(dir, "1002.idx").toPath()), "UTF-8"));
    // Six entries are expected for the three folios, and 1001.txt and 1002.idx above show that
    // both kinds of file are written.
    assertEquals(6, dir.list().length);
  }
}
