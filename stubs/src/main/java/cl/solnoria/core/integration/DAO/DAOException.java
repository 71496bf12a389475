// Stand-in of the host library's DAO error.
package cl.solnoria.core.integration.DAO;

public class DAOException extends Exception {
  public DAOException(String message) {
    super(message);
  }

  public DAOException(String message, Throwable cause) {
    super(message, cause);
  }
}
