// Stand-in of the host library's padder: numbers with thousands separators.
package cl.solnoria.core.util;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public class Padder {
  /** 1234567 gives "1.234.567". */
  public static String padSeparators(long value) {
    DecimalFormatSymbols symbols = new DecimalFormatSymbols();
    symbols.setGroupingSeparator('.');
    return new DecimalFormat("#,##0", symbols).format(value);
  }
}
