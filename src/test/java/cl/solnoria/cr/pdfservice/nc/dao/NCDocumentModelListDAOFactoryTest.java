/*
 * Checks that NCDocumentModelListDAOFactory maps implementation names to DAOs and that the as400
 * DAO refuses to start without a data source.
 */
package cl.solnoria.cr.pdfservice.nc.dao;

import static org.junit.Assert.*;

import cl.solnoria.core.integration.DAO.DAOException;
import cl.solnoria.core.util.AbsoluteDate;
import cl.solnoria.cr.pdfservice.nc.dao.dummy.DummyNCDocumentModelListDAO;

import org.junit.Test;

public class NCDocumentModelListDAOFactoryTest {
  @Test
  public void knownImplementationGivesItsDAO() throws Exception {
    assertTrue(NCDocumentModelListDAOFactory.getFactory("dummy").newInstance() instanceof DummyNCDocumentModelListDAO);
  }

  @Test(expected = DAOException.class)
  public void unknownImplementationFails() throws Exception {
    // An unknown implementation is expected to fail in getFactory itself, before any DAO is built.
    NCDocumentModelListDAOFactory.getFactory("oracle");
  }

  @Test(expected = DAOException.class)
  public void as400WithoutDataSourceFails() throws Exception {
    // Period and filter are set so that only the missing "dataSource" property is left for
    // AS400NCDocumentModelListDAO.init to reject.
    NCDocumentModelListDAO dao = NCDocumentModelListDAOFactory.getFactory("as400").newInstance();
    dao.setProperty("period", new AbsoluteDate("20261201", 3));
    dao.setProperty("filter", new Integer(0));
    dao.init();
  }
}
