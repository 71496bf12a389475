// Stand-in of the host service's signing consumer: stores each document, signed, with its index line,
// in the process's output folder, and gives the replace-mode scope of the run.
// The signature is a text line naming its title and reason; the document is <base>.txt, its index line <base>.idx.
package cl.solnoria.pdfservice.consumers;

import cl.solnoria.fpg.DocumentModel;
import cl.solnoria.fpg.PDFDocument;
import cl.solnoria.pdfservice.PDFProcess;
import cl.solnoria.pdfservice.PDFServiceException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public abstract class AdvancedPDFConsumer {
  private File outputDir;
  private String signTitle;
  private String signReason;

  protected abstract String[] getNamesForReplaceModeScope(PDFProcess process) throws PDFServiceException;

  protected abstract Object[] getValuesForReplaceModeScope(PDFProcess process) throws PDFServiceException;

  protected abstract String getDocBaseName(PDFDocument document, DocumentModel docModel);

  public void init(PDFProcess process) throws PDFServiceException {
    outputDir = process.getOutputDir();
    if (!outputDir.isDirectory() && !outputDir.mkdirs()) {
      throw new PDFServiceException("Cannot create output folder '" + outputDir + "'.");
    }
  }

  public void setSignTitle(String signTitle) {
    this.signTitle = signTitle;
  }

  public void setSignReason(String signReason) {
    this.signReason = signReason;
  }

  /** The replace-mode scope: "name = value AND ...". */
  public String getReplaceModeScope(PDFProcess process) throws PDFServiceException {
    String[] names = getNamesForReplaceModeScope(process);
    Object[] values = getValuesForReplaceModeScope(process);
    StringBuffer scope = new StringBuffer();
    for (int i = 0; i < names.length; i++) {
      scope.append(i == 0 ? "" : " AND ").append(names[i]).append(" = ").append(values[i]);
    }
    return scope.toString();
  }

  public void consume(PDFDocument document, DocumentModel docModel) throws PDFServiceException {
    String baseName = getDocBaseName(document, docModel);
    String signature = "Signed: " + signTitle + " / " + signReason + "\n";
    write(new File(outputDir, baseName + ".txt"), signature.getBytes(), document.getBytes());
    write(new File(outputDir, baseName + ".idx"), (docModel.docIndex() + "\n").getBytes(), new byte[0]);
  }

  private void write(File file, byte[] head, byte[] body) throws PDFServiceException {
    try {
      FileOutputStream out = new FileOutputStream(file);
      out.write(head);
      out.write(body);
      out.close();
    } catch (IOException e) {
      throw new PDFServiceException("Cannot store '" + file + "'.", e);
    }
  }
}
