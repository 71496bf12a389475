/*
 * Reads the NC documents for one period and hands each to the PDF process as a produce request.
 * init parses the provider options and checks how they combine. It then fills the parameter map
 * that NCPDFConsumer reads and configures a DAO from the factory for the document type's
 * implementation. run must follow init, since it uses that DAO and the chosen selection to fetch
 * the list and queue one request per document. The selection fields and the DAO are the state the
 * two steps share.
 */
package cl.solnoria.cr.pdfservice.nc;

import cl.solnoria.core.util.AbsoluteDate;
import cl.solnoria.core.util.JDBCUtils;
import cl.solnoria.core.util.Padder;
import cl.solnoria.core.util.logging.LogManager;
import cl.solnoria.cr.pdfservice.nc.dao.NCDocumentModelListDAO;
import cl.solnoria.cr.pdfservice.nc.dao.NCDocumentModelListDAOFactory;
import cl.solnoria.fpg.DocumentModelList;
import cl.solnoria.pdfservice.DocumentModelProvider;
import cl.solnoria.pdfservice.DocumentType;
import cl.solnoria.pdfservice.PDFProcess;
import cl.solnoria.pdfservice.PDFRequest;
import cl.solnoria.pdfservice.PDFServiceException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.sql.DataSource;

public class NCDocumentModelProvider implements DocumentModelProvider, Constants {  
  /**
   * When the document type names this implementation, -dataSource is accepted and the resolved
   * DataSource is handed to the DAO.
   */
  public final static String IMPLEMENTATION_AS400 = "as400";
  public final static String DEFAULT_DATA_SOURCE_NAME = "!/etc/cr/nc/as400.properties";
  
  private static Logger logger = LogManager.getLogger();
  
  // process
  private PDFProcess process;
  
  // options
  private Map parameterMap;
  
  // dataSource
  private String dataSourceName = DEFAULT_DATA_SOURCE_NAME;
  
  // filter
  private int filter = FILTER_DEFAULT;
  
  // sample
  private int sample = Integer.MAX_VALUE;
  
  // selection
  private int selection = SELECTION_ALL;
  /**
   * Only the field matching the chosen selection is set from the options; the others keep 0.
   */
  private int oficina;
  private int empresa;
  private int folio;
  
  // NCDocumentModelListDAO
  private NCDocumentModelListDAO ncDAO;
  
  private String logID;
  
  /**
   * Never returns normally: it always throws a PDFServiceException carrying the usage text, so
   * each call below ends option parsing.
   */
  private String usage() throws PDFServiceException {
    String usage = "\nInvalid syntax for provider. Usage:\n" + 
                   "    -provider   -period  <yyyymm>\n" +
                   "            [   -filter  <filter> ]\n" +
                   "            [   -sample  <sample> ]\n" +
                   "            [   -oficina <oficina> *** (filter=0 only)\n" +
                   "              | -empresa <rutEmpresa>\n" +
                   "              | -folio   <folio> ]\n" +
                   "            [   -dataSource { @<properties_file> | !<properties_resource> | <jndiName> } ] *** as400 implementation only\n" +
                   "\n" +
                   "Defaults:\n" +
                   "    dataSource:   " + DEFAULT_DATA_SOURCE_NAME + "\n" +
                   "    sample:       unlimited\n" +
                   "    filter:       0 (0=Afiliados;1=Pensionados)\n" +
                   "    selection:    all\n";
    throw new PDFServiceException(usage);
  }
    
  /* (non-Javadoc)
   * @see cl.solnoria.pdfservice.DocumentModelProvider#init(cl.solnoria.pdfservice.PDFProcess)
   */
  public void init(PDFProcess process) 
  throws PDFServiceException {
    logID = (new StringBuffer("[")).append(process.getPID()).append("] ").toString();
    logger.info(logID + "Initializing ...");
    
    this.process = process;
    
    AbsoluteDate period = null;
    
    // Process document type options
    DocumentType docType = process.getDocumentType();
    
    // - implementation
    String implementation = docType.getImplementation();
    
    String[] options = process.getProviderOptions();
    
    // Each option that takes a value checks i+1 first, so a flag at the end of the array is
    // reported instead of indexing past it. options[++i] then consumes the value so the loop skips
    // over it.
    for (int i=0; i<options.length; i++) {
      if (options[i].equals("-sample")) {
        if (i+1 == options.length) {
          usage();
        }
        try {
          sample = Integer.parseInt(options[++i]);
        } catch (NumberFormatException e) {
          usage();
        }
        
      } else if (options[i].equals("-period")) {
        if (i+1 == options.length) {
          usage();
        }
        try {
          // Appends "01" to the given year-month text before building the date; an
          // IllegalArgumentException from the constructor is reported as a usage error.
          period = new AbsoluteDate(options[++i] + "01", 3);
        } catch (IllegalArgumentException e) {
          usage();
        }
      
      } else if (options[i].equals("-filter")) {
        if (i+1 == options.length) {
          usage();
        }
        try {
          filter = Integer.parseInt(options[++i]);
          // Negative codes, FILTER_NONE included, are turned into NumberFormatException so they
          // reach the same usage error as non-numeric text.
          if (filter <= FILTER_NONE) {
            throw new NumberFormatException();
          }
        } catch (NumberFormatException e) {
          usage();
        }
      
      } else if (options[i].equals("-oficina")) {
        // Requiring selection to still be SELECTION_ALL lets only one of -oficina, -empresa and
        // -folio appear; a second one, or a repeat of the same one, fails.
        if (selection != SELECTION_ALL || i+1 == options.length) {
          usage();
        }
        try {
          oficina = Integer.parseInt(options[++i]);
          selection = SELECTION_BY_OFICINA;
        } catch (NumberFormatException e) {
          usage();
        }
        
      } else if (options[i].equals("-empresa")) {
        if (selection != SELECTION_ALL || i+1 == options.length) {
          usage();
        }
        try {
          empresa = Integer.parseInt(options[++i]);
          selection = SELECTION_BY_EMPRESA;
        } catch (NumberFormatException e) {
          usage();
        }
      } else if(options[i].equals("-folio")){
    	  if (selection != SELECTION_ALL || i+1 == options.length) {
              usage();
            }
            try {
            	folio = Integer.parseInt(options[++i]);
                selection = SELECTION_BY_FOLIO;
              } catch (NumberFormatException e) {
                usage();
            }
      } else if (implementation.equals(IMPLEMENTATION_AS400)) {
        if (options[i].equals("-dataSource")) {
          if (i+1 == options.length) {
            usage();
          }
          dataSourceName = options[++i];
          
        } else {
          usage();
        }
        
      } else {
        usage();
      }
    }
    
    // A period is mandatory; every other option has a default.
    if (period == null) {
      usage();
    }
    
    // Office selection combined with the pensionados filter is rejected unless the office is 0.
    if (selection == SELECTION_BY_OFICINA && filter == FILTER_PENSIONADOS && oficina != 0) {
      usage();
    }
    
    Class docModelClass = docType.getDocumentModelClass();
    
    logger.info(logID + "Options:");
    logger.info(logID + "    docModelClass  = " + docModelClass.getName());
    logger.info(logID + "    period         = " + period);
    logger.info(logID + "    filter         = " + filter);
    if (sample == Integer.MAX_VALUE) {
      logger.info(logID + "    sample         = unlimited");
    } else {
      logger.info(logID + "    sample         = " + sample);
    }
    String selectionSpec = selectionName[selection];
    
    // Shared with NCPDFConsumer through getParameterMap. The consumer requires period and
    // selection, and reads selection_args[0] for every selection except all, which is why
    // selection_args is put only in those three cases.
    parameterMap = new HashMap();
    parameterMap.put("batchMode", new Boolean(true));
    parameterMap.put("period", new AbsoluteDate(period));
  
    parameterMap.put("selection", new Integer(selection));
    
    if (selection == SELECTION_BY_OFICINA) {
      parameterMap.put("selection_args", new int[] { oficina });
      selectionSpec += " [" + oficina + "]";
    } else if (selection == SELECTION_BY_EMPRESA) {
      parameterMap.put("selection_args", new int[] { empresa });
      selectionSpec += " [" + empresa + "]";
    } else if (selection == SELECTION_BY_FOLIO) {
        parameterMap.put("selection_args", new int[] { folio });
        selectionSpec += " [" + folio + "]";
    }
    logger.info(logID + "    selection      = " + selectionSpec);
    
    try {
      // Any failure while building or configuring the DAO, including resolving the data source, is
      // logged and rethrown as one initialization error.
      NCDocumentModelListDAOFactory factory = NCDocumentModelListDAOFactory.getFactory(implementation);
      ncDAO = factory.newInstance();
      
      // PROPERTIES:
      ncDAO.setProperty("period", period);
      ncDAO.setProperty("filter", new Integer(filter));
      ncDAO.setProperty("docModelClass", docModelClass);
      
      if (implementation.equals(IMPLEMENTATION_AS400)) {
        logger.info(logID + "    dataSourceName = " + dataSourceName);
        DataSource dataSource = JDBCUtils.getDataSource(dataSourceName);
        ncDAO.setProperty("dataSource", dataSource);
      }
      
      // Called only after every property is set, so the DAO sees period, filter, model class and,
      // for as400, the data source.
      ncDAO.init();
    } catch (Exception e) {
      logger.log(Level.SEVERE, logID + ">< Unexpected exception:", e);
      throw new PDFServiceException("DMP Initialization failed.", e);
    }
    
    logger.info(logID + "Initialized.");
  }

  /* (non-Javadoc)
   * @see cl.solnoria.pdfservice.DocumentModelProvider#getParameterMap()
   */
  public Map getParameterMap() {
    return parameterMap;
  }

  /* (non-Javadoc)
   * @see cl.solnoria.pdfservice.DocumentModelProvider#run()
   */
  public void run() {
    logger.info(logID + "Running ...");
    
    DocumentModelList docModelList = null;
    
    try {
      // init sets selection only to these four values, so docModelList is assigned unless the DAO
      // call throws.
      switch (selection) {
      case SELECTION_ALL:
        docModelList = ncDAO.getAllDocumentModelList();
        break;
      case SELECTION_BY_OFICINA:
        docModelList = ncDAO.getDocumentModelListByOficina(oficina);
        break;
      case SELECTION_BY_EMPRESA:
        docModelList = ncDAO.getDocumentModelListByEmpresa(empresa);
        break;
      case SELECTION_BY_FOLIO:
          docModelList = ncDAO.getDocumentModelListByFolio(folio);
          break;
      }
      
      // sample caps the document count. With 500 documents and -sample 100, nWorkUnits is 100 and
      // only the first 100 become requests. The default Integer.MAX_VALUE leaves the list size as
      // the limit.
      int nWorkUnits = Math.min(docModelList.size(), sample);
      process.setWorkUnits(nWorkUnits);
      
      NCDocumentModel ncDocModel;
      int documentCount = 0;
      int nCuotas = 0;
      long montoTotal = 0l;
      
      // The countdown is checked before next(), so once the cap is reached the list is not
      // advanced further.
      while (nWorkUnits-- > 0 && docModelList.next()) {
        ncDocModel = (NCDocumentModel) docModelList.getDocumentModel();
        
        PDFRequest request = new PDFRequest(2);
        
        documentCount++;
        // Totals are read before the model is queued, while getNCuotas still holds the full row
        // count that page rendering later decrements.
        nCuotas += ncDocModel.getNCuotas();
        montoTotal += ncDocModel.getMontoTotal();
        
        request.setParameter(0, ncDocModel);
        // Request Produce
        process.putProduceRequest(request);
      }
      // Request Publish
      process.putProduceRequest(null);
      
      logger.info(logID + "Stats: " + 
          "#NC=" + Padder.padSeparators(documentCount) + ", " +
          "#Cuotas=" + Padder.padSeparators(nCuotas) + ", " +
          "Total ($)=" + Padder.padSeparators(montoTotal) + ".");

      logger.info(logID + "Ended.");
    } catch (InterruptedException e) {
      logger.warning(logID + "Aborted.");
    } catch (Exception e) {
      logger.log(Level.SEVERE, logID + ">< Unexpected exception:", e);
      logger.severe(logID + "Aborted.");
      process.abort("Caught exception");
    } finally {
      // Once the list was obtained it is closed on every exit path; an IOException from close is
      // ignored.
      if (docModelList != null) {
        try {
          docModelList.close();
        } catch (IOException e) {}
      }
    }
  }

  /* (non-Javadoc)
   * @see cl.solnoria.pdfservice.DocumentModelProvider#destroy()
   */
  public void destroy() {
    // Only drops the process reference; the DAO and the parameter map are left in place.
    process = null;
  }
}
