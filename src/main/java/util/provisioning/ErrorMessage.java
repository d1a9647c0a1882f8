/*
 * Service request that carries a text message, stored and returned as the same String reference.
 */
package util.provisioning;

import util.collect.MethodMarker;

public class ErrorMessage extends ServiceRequest {

  private String message;

  public ErrorMessage(int dataType) {
    super(dataType);
  }

  @MethodMarker
  public void setMessage(String message) {
    this.message = message;
  }

  @MethodMarker
  public String getMessage() {
    return this.message;
  }
}
