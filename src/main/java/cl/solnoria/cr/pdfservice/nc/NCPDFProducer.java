/*
 * Adjusts the template's page types before production. Every page type takes the prolog object and
 * header of the first one, then loads its FG object, and the resulting list can be printed to
 * standard output for inspection.
 */
package cl.solnoria.cr.pdfservice.nc;

import cl.solnoria.pdfservice.PDFServiceException;
import cl.solnoria.pdfservice.producers.GenericPDFProducer;
import cl.solnoria.pdfservice.producers.PageType;

import java.io.IOException;

public class NCPDFProducer extends GenericPDFProducer {
  /**
   * True only when the system property cr.nc.showPageTypes equals "true", ignoring case; it is
   * read once when the class loads.
   */
  public final static boolean showPageTypes = Boolean.getBoolean("cr.nc.showPageTypes"); 

  /* (non-Javadoc)
   * @see cl.solnoria.pdfservice.producers.GenericPDFProducer#initPageTypes(cl.solnoria.pdfservice.producers.PageType[])
   */
  public void initPageTypes(PageType[] pageTypes) throws PDFServiceException {
    // Read from index 0 before the loop, so the array must hold at least one page type; entry 0 is
    // also rewritten with its own values.
    int commonPagePrologObjID = pageTypes[0].getPrologObjID();
    byte[] commonPageHeader = pageTypes[0].getPage().getHeader();
    
    for (int i=0; i<pageTypes.length; i++) {
      PageType pageType = pageTypes[i];
      // Initialize all pagetypes with same prolog
      pageType.setPrologObjID(commonPagePrologObjID);
      // - header
      pageType.setHeader(commonPageHeader);
      // - FG
      try {
        pageType.setFG();
      } catch (IOException e) {
        // The IOException is not attached as a cause; the message names the FG object ID that
        // could not be read.
        throw new PDFServiceException(
            "Cannot read compiled PDF object '" + pageType.getFGObjID() + "'.");
      }
    }
    
    if (showPageTypes) {
      // List PDF PageTypes
      System.out.println("PageTypes:");
      for (int i=0; i<pageTypes.length; i++) {
        System.out.println("    " + pageTypes[i]);
      }
    }
  }
}
