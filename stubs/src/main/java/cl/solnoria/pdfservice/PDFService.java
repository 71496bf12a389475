// Stand-in of the host PDF service: runs one document type as one process, with the NC provider,
// producer, consumer and publisher, and does the host's part of the run and no more.
package cl.solnoria.pdfservice;

import cl.solnoria.cr.pdfservice.nc.NCBatchedODCMPDFPublisher;
import cl.solnoria.cr.pdfservice.nc.NCDocumentModelProvider;
import cl.solnoria.cr.pdfservice.nc.NCPDFConsumer;
import cl.solnoria.cr.pdfservice.nc.NCPDFProducer;
import cl.solnoria.fpg.DocumentModel;
import cl.solnoria.pdf.publishers.PublishOptions;

import java.io.File;
import java.util.Arrays;

public class PDFService {
  public static final int DOC_VERSION = 1;
  public static final int MAX_BATCH_LENGTH = 1024;

  public static void main(String[] args) throws Exception {
    if (args.length < 5 || !args[4].equals("-provider")) {
      System.err.println("Usage: PDFService <docType> <implementation> <documentModelClass> <outputDir> -provider <provider options...>");
      System.exit(2);
    }
    DocumentType docType = new DocumentType(args[0], args[1], Class.forName(args[2]));
    PDFProcess process = new PDFProcess(1, docType, (String[]) Arrays.asList(args).subList(5, args.length).toArray(new String[0]),
        new File(args[3]));
    NCDocumentModelProvider provider = new NCDocumentModelProvider();
    process.setDocumentModelProvider(provider);
    NCPDFProducer producer = new NCPDFProducer();
    NCPDFConsumer consumer = new NCPDFConsumer();
    NCBatchedODCMPDFPublisher publisher = new NCBatchedODCMPDFPublisher(args[0], DOC_VERSION, new PublishOptions(MAX_BATCH_LENGTH));
    try {
      provider.init(process);
      producer.init(process);
      consumer.init(process);
    } catch (PDFServiceException e) {
      System.err.println(e.getMessage());
      System.exit(1);
    }

    provider.run();
    if (!process.isAborted()) {
      publisher.open(consumer.getReplaceModeScope(process));
      for (PDFRequest request; (request = process.takeProduceRequest()) != null; ) {
        DocumentModel docModel = (DocumentModel) request.getParameter(0);
        consumer.consume(producer.produce(docModel), docModel);
        publisher.load(docModel.docID());
      }
      publisher.close();
    }
    provider.destroy();
    if (process.isAborted()) {
      System.err.println("Aborted: " + process.getAbortReason());
      System.exit(1);
    }
  }
}
