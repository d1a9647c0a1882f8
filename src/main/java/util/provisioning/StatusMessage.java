/*
 * Service request holding one byte record, copied on set so the caller's array stays separate.
 */
package util.provisioning;

import util.collect.MethodMarker;

public class StatusMessage extends ServiceRequest {

  private byte[] record;

  public StatusMessage(int dataType) {
    super(dataType);
  }

  @MethodMarker
  public void setRecord(byte[] record) {
    this.record = record.clone();
  }
}
