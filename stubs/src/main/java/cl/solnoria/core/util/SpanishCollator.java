// Stand-in of the host library's Spanish collator.
package cl.solnoria.core.util;

import java.text.Collator;
import java.util.Locale;

public class SpanishCollator {
  public static Collator getInstance() {
    return Collator.getInstance(new Locale("es", "CL"));
  }
}
