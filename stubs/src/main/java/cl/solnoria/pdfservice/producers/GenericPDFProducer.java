// Stand-in of the host service's producer: renders a document model page by page from the form's foregrounds.
// A foreground is text: ${Name} takes getName() of the model; a line "#method rest" repeats rest while method() is true.
package cl.solnoria.pdfservice.producers;

import cl.solnoria.fpg.DocumentModel;
import cl.solnoria.fpg.PDFDocument;
import cl.solnoria.pdfservice.PDFProcess;
import cl.solnoria.pdfservice.PDFServiceException;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class GenericPDFProducer {
  private static final Pattern FIELD = Pattern.compile("\\$\\{(\\w+)\\}");

  private PageType[] pageTypes;

  public abstract void initPageTypes(PageType[] pageTypes) throws PDFServiceException;

  /** Builds one page type for each foreground object of the form, then initializes them. */
  public void init(PDFProcess process) throws PDFServiceException {
    List list = new ArrayList();
    for (int i = 0; getClass().getResource("form/" + i + ".fg") != null; i++) {
      list.add(new PageType(getClass(), i, i, ("-- page type " + i + " --\n").getBytes()));
    }
    pageTypes = (PageType[]) list.toArray(new PageType[list.size()]);
    initPageTypes(pageTypes);
  }

  public PDFDocument produce(DocumentModel model) throws PDFServiceException {
    StringBuffer out = new StringBuffer();
    try {
      while (model.hasMorePages()) {
        PageType pageType = pageTypes[model.pageType()];
        out.append(new String(pageType.getPage().getHeader(), "UTF-8"));
        String[] lines = pageType.getFG().split("\n");
        for (int i = 0; i < lines.length; i++) {
          String line = lines[i];
          if (line.startsWith("#")) {
            int space = line.indexOf(' ');
            while (((Boolean) model.getClass().getMethod(line.substring(1, space)).invoke(model)).booleanValue()) {
              fill(out, line.substring(space + 1), model);
            }
          } else {
            fill(out, line, model);
          }
        }
      }
      return new PDFDocument(out.toString().getBytes("UTF-8"));
    } catch (Exception e) {
      throw new PDFServiceException("Cannot render document '" + model.docID() + "'.", e);
    }
  }

  private void fill(StringBuffer out, String text, DocumentModel model) throws Exception {
    Matcher matcher = FIELD.matcher(text);
    while (matcher.find()) {
      Object value = model.getClass().getMethod("get" + matcher.group(1)).invoke(model);
      matcher.appendReplacement(out, Matcher.quoteReplacement(String.valueOf(value)));
    }
    matcher.appendTail(out);
    out.append('\n');
  }
}
