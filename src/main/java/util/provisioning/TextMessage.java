/*
 * Service request carrying a text string and a byte blob; the blob is copied on set and on get,
 * while the string is kept as given.
 */
package util.provisioning;

public final class TextMessage extends ServiceRequest {

  private String text;
  private byte[] blob;

  public TextMessage(int dataType) {
    super(dataType);
  }

  public final void setText(String text) {
    this.text = text;
  }

  public final void setBlob(byte[] blob) {
    this.blob = blob.clone();
  }

  public final String getText() {
    return this.text;
  }

  public final byte[] getBlob() {
    return this.blob.clone();
  }
}
