package cl.solnoria.cr.pdfservice.nc;

import static org.junit.Assert.*;

import cl.solnoria.pdfservice.PDFService;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PDFServiceTest {
  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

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
    String printed = run("NC_A dummy cl.solnoria.cr.pdfservice.nc.NC_ADocumentModel " + dir + " -provider -period 202612 -oficina 3");
    assertTrue(printed, printed.startsWith("0 documents loaded into NC_A"));
    assertEquals(0, dir.list().length);
  }
}
