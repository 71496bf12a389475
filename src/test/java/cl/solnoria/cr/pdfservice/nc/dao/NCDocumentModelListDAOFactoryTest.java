package cl.solnoria.cr.pdfservice.nc.dao;

import static org.junit.Assert.*;

import cl.solnoria.core.integration.DAO.DAOException;
import cl.solnoria.cr.pdfservice.nc.dao.dummy.DummyNCDocumentModelListDAO;

import org.junit.Test;

public class NCDocumentModelListDAOFactoryTest {
  @Test
  public void knownImplementationGivesItsDAO() throws Exception {
    assertTrue(NCDocumentModelListDAOFactory.getFactory("dummy").newInstance() instanceof DummyNCDocumentModelListDAO);
  }

  @Test(expected = DAOException.class)
  public void unknownImplementationFails() throws Exception {
    NCDocumentModelListDAOFactory.getFactory("oracle");
  }
}
