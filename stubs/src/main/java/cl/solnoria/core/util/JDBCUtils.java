// Stand-in of the host library's JDBC helper: a data source by name.
package cl.solnoria.core.util;

import java.io.FileInputStream;
import java.util.Properties;

import javax.naming.InitialContext;
import javax.sql.DataSource;

import org.apache.commons.dbcp2.BasicDataSourceFactory;

public class JDBCUtils {
  /** '@file' a properties file, '!resource' a properties resource, else a JNDI name. */
  public static DataSource getDataSource(String name) throws Exception {
    Properties properties;
    if (name.startsWith("@")) {
      properties = new Properties();
      FileInputStream in = new FileInputStream(name.substring(1));
      try {
        properties.load(in);
      } finally {
        in.close();
      }
    } else if (name.startsWith("!")) {
      properties = new PropertiesLoader().load(name.substring(1), JDBCUtils.class);
    } else {
      return (DataSource) new InitialContext().lookup(name);
    }
    return BasicDataSourceFactory.createDataSource(properties);
  }
}
