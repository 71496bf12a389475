// Stand-in of the host library's class helper: subclasses of a base class by name.
package cl.solnoria.core.util;

public class XClass {
  private final Class base;

  public XClass(Class base) {
    this.base = base;
  }

  public Class getSubClass(String name) throws ClassNotFoundException {
    Class clazz = Class.forName(name);
    if (!base.isAssignableFrom(clazz)) {
      throw new ClassNotFoundException(name + " is not a subclass of " + base.getName());
    }
    return clazz;
  }
}
