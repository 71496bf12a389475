/*
 * Checks NCPDFProducer's page-type setup, where later page types share page type 0's prolog and
 * header.
 */
package cl.solnoria.cr.pdfservice.nc;

import static org.junit.Assert.*;

import cl.solnoria.pdfservice.PDFServiceException;
import cl.solnoria.pdfservice.producers.PageType;

import org.junit.Test;

public class NCPDFProducerTest {
  @Test
  public void everyPageTypeTakesPageTypeZerosPrologAndHeader() throws Exception {
    // Page type 1 has its own prolog 9 and header "h1", yet it is expected to end with prolog 5
    // and header "h0" from page type 0, and a foreground that mentions #quedanMasDeudores.
    PageType[] pageTypes = { new PageType(NCPDFProducer.class, 5, 0, "h0".getBytes()),
        new PageType(NCPDFProducer.class, 9, 0, "h1".getBytes()) };
    new NCPDFProducer().initPageTypes(pageTypes);
    assertEquals(5, pageTypes[1].getPrologObjID());
    assertEquals("h0", new String(pageTypes[1].getPage().getHeader()));
    assertTrue(pageTypes[1].getFG().indexOf("#quedanMasDeudores") >= 0);
  }

  @Test(expected = PDFServiceException.class)
  public void missingForegroundFails() throws Exception {
    // A single page type built with 7 as its third argument is expected to make initPageTypes
    // throw PDFServiceException.
    new NCPDFProducer().initPageTypes(new PageType[] { new PageType(NCPDFProducer.class, 5, 7, "h0".getBytes()) });
  }
}
