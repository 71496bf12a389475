// Stand-in of the host service's constants: the document types add their own.
package cl.solnoria.pdfservice;

public interface Constants {
}
