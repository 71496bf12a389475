// Stand-in of the host library's date: a calendar day parsed strictly from yyyymmdd.
package cl.solnoria.core.util;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;

public class AbsoluteDate {
  private final String yyyymmdd;

  public AbsoluteDate(String yyyymmdd, int precision) {
    SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
    format.setLenient(false);
    if (yyyymmdd == null || !yyyymmdd.matches("\\d{8}") || format.parse(yyyymmdd, new ParsePosition(0)) == null) {
      throw new IllegalArgumentException("Invalid date '" + yyyymmdd + "'.");
    }
    this.yyyymmdd = yyyymmdd;
  }

  public AbsoluteDate(AbsoluteDate date) {
    this.yyyymmdd = date.yyyymmdd;
  }

  /** The period of this date, yyyymm. */
  public int getPeriod() {
    return Integer.parseInt(yyyymmdd.substring(0, 6));
  }

  public String toString() {
    return yyyymmdd;
  }
}
