// Stand-in of the host library's publish options: the maximum length of a batch.
package cl.solnoria.pdf.publishers;

public class PublishOptions {
  private final int maxBatchLength;

  public PublishOptions(int maxBatchLength) {
    this.maxBatchLength = maxBatchLength;
  }

  public int getMaxBatchLength() {
    return maxBatchLength;
  }
}
