// Stand-in of the host service's document type: its name, implementation and model class.
package cl.solnoria.pdfservice;

public class DocumentType {
  private final String name;
  private final String implementation;
  private final Class documentModelClass;

  public DocumentType(String name, String implementation, Class documentModelClass) {
    this.name = name;
    this.implementation = implementation;
    this.documentModelClass = documentModelClass;
  }

  public String getName() {
    return name;
  }

  public String getImplementation() {
    return implementation;
  }

  public Class getDocumentModelClass() {
    return documentModelClass;
  }
}
