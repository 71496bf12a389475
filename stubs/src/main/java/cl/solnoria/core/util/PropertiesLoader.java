// Stand-in of the host library's properties loader: a properties resource of a class.
package cl.solnoria.core.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class PropertiesLoader {
  public Properties load(String resource, Class clazz) throws PropertiesLoaderException {
    InputStream in = clazz.getResourceAsStream(resource);
    if (in == null) {
      throw new PropertiesLoaderException("Missing resource '" + resource + "'.");
    }
    Properties properties = new Properties();
    try {
      properties.load(in);
      in.close();
    } catch (IOException e) {
      throw new PropertiesLoaderException("Cannot read resource '" + resource + "': " + e.getMessage());
    }
    return properties;
  }
}
