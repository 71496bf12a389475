// Stand-in of the host library's log manager.
package cl.solnoria.core.util.logging;

import java.util.logging.Logger;

public class LogManager {
  public static Logger getLogger() {
    return Logger.getLogger("cl.solnoria");
  }
}
