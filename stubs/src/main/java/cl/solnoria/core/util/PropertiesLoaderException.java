// Stand-in of the host library's properties loader error.
package cl.solnoria.core.util;

public class PropertiesLoaderException extends Exception {
  public PropertiesLoaderException(String message) {
    super(message);
  }
}
