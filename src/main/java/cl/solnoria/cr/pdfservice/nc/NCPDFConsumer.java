/*
 * Configures the PDF consumer for an NC run from the parameters the document model provider
 * published, so the provider's init must have run first. It keeps the period and the selection and
 * uses them to describe the replace-mode scope as parallel arrays of column names and values. It
 * then sets the advanced-signature title and reason after the base init. Each output document is
 * named by its model's docID.
 */
package cl.solnoria.cr.pdfservice.nc;

import cl.solnoria.core.util.AbsoluteDate;
import cl.solnoria.fpg.DocumentModel;
import cl.solnoria.fpg.PDFDocument;
import cl.solnoria.pdfservice.PDFProcess;
import cl.solnoria.pdfservice.PDFServiceException;
import cl.solnoria.pdfservice.consumers.AdvancedPDFConsumer;

import java.util.Map;

public class NCPDFConsumer extends AdvancedPDFConsumer implements Constants {
  // competence
  protected AbsoluteDate period;
  
  // selection
  protected int selection;
  protected int[] selection_args;

  /* (non-Javadoc)
   * @see cl.solnoria.pdfservice.consumers.AdvancedPDFConsumer#init(cl.solnoria.pdfservice.PDFProcess)
   */
  public void init(PDFProcess process) 
  throws PDFServiceException {
    // A missing period or selection throws before super.init is reached.
    Map parameterMap = process.getDocumentModelProvider().getParameterMap();
    
    // competence
    period = (AbsoluteDate) parameterMap.get("period");
    if (period == null) {
      throw new PDFServiceException("Unknown period to consume.");
    }
    
    // selection
    Integer iSelection = (Integer) parameterMap.get("selection");
    if (iSelection == null) {
      throw new PDFServiceException("Unknown selection to consume.");
    }
    selection = iSelection.intValue();
    // Null for SELECTION_ALL, the one case that never indexes it.
    selection_args = (int[]) parameterMap.get("selection_args");
    
    super.init(process);
    setSignTitle("Firma Digital Avanzada");
    setSignReason("Normativa La Solnoria");
  }
  
  /* (non-Javadoc)
   * @see cl.solnoria.pdfservice.consumers.AdvancedPDFConsumer#getNamesForReplaceModeScope(cl.solnoria.pdfservice.PDFProcess)
   */
  protected String[] getNamesForReplaceModeScope(PDFProcess process) throws PDFServiceException {
    // Must stay in step with getValuesForReplaceModeScope. For example, SELECTION_BY_EMPRESA with
    // empresa 12345 scopes to periodo = period.getPeriod() and empresa = 12345. The folio
    // selection is served by the default branch.
    switch (selection) {
    case SELECTION_ALL :
      return new String[] { "periodo" };
    case SELECTION_BY_OFICINA :
      return new String[] { "periodo", "oficina" };
    case SELECTION_BY_EMPRESA :
      return new String[] { "periodo", "empresa" };
    default:
      return new String[] { "periodo", "folio" };
    }
  }
  
  /* (non-Javadoc)
   * @see cl.solnoria.pdfservice.consumers.AdvancedPDFConsumer#getValuesForReplaceModeScope(cl.solnoria.pdfservice.PDFProcess)
   */
  protected Object[] getValuesForReplaceModeScope(PDFProcess process) throws PDFServiceException {
    switch (selection) {
    case SELECTION_ALL :
      return new Object[] { new Integer(period.getPeriod()) };
    case SELECTION_BY_OFICINA :
      return new Object[] { 
          new Integer(period.getPeriod()), 
          new Integer(selection_args[0]) };
    // Empresa and folio selections share the default pair, taking the selected number from
    // selection_args[0].
    case SELECTION_BY_EMPRESA :
    default:
        return new Object[] { 
            new Integer(period.getPeriod()), 
            new Integer(selection_args[0]) };
    }
  }

  /* (non-Javadoc)
   * @see cl.solnoria.pdfservice.consumers.AdvancedPDFConsumer#getDocBaseName(cl.solnoria.fpg.PDFDocument, cl.solnoria.fpg.DocumentModel)
   */
  protected String getDocBaseName(PDFDocument document, DocumentModel docModel) {
    return docModel.docID();
  }
}
