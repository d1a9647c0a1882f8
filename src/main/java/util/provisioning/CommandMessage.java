/*
 * Carries a request and a response as byte arrays, copying each on set and on get so callers and
 * this object never share an array; send hands both stored arrays to the wiper.
 */
package util.provisioning;

import util.collect.MethodMarker;
import util.secure.bytes.ArrayWiper;

public class CommandMessage extends ServiceRequest {

  private byte[] request;
  private byte[] response;

  public CommandMessage(int dataType) {
    super(dataType);
  }

  @MethodMarker
  public byte[] getRequest() {
    // Throws NullPointerException until setRequest has run, because the field starts null.
    return this.request.clone();
  }

  @MethodMarker
  public void setRequest(byte[] request) {
    this.request = request.clone();
  }

  @MethodMarker
  public byte[] getResponse() {
    return this.response.clone();
  }

  @MethodMarker
  public void setResponse(byte[] response) {
    this.response = response.clone();
  }

  // Wipes the request and the response.
  @MethodMarker
  public void send() {
    ArrayWiper.wipeAll(new byte[][]{this.request, this.response});
  }
}
