/*
 * Models a service request made of a byte payload and a list of steps, each step pairing its own
 * data array with an ApduPayload of command, response and other byte fields. execute wipes the
 * sequence payload, then walks the list and has every step wipe its data and its ApduPayload.
 * CommandStep and ApduPayload are inner classes, so each instance is created through, and tied to,
 * an enclosing CommandSequence.
 */
package util.provisioning;

import java.util.List;
import util.collect.MethodMarker;
import util.secure.bytes.ArrayWiper;

public class CommandSequence extends ServiceRequest {

  private byte[] payload;
  /**
   * The list is stored as given, not copied, so later changes by the caller show up here and in
   * execute.
   */
  private List<CommandStep> steps;

  public CommandSequence(int dataType) {
    super(dataType);
  }

  @MethodMarker
  public byte[] getPayload() {
    return this.payload.clone();
  }

  @MethodMarker
  public void setPayload(byte[] payload) {
    this.payload = payload.clone();
  }

  @MethodMarker
  public List<CommandStep> getSteps() {
    return this.steps;
  }

  @MethodMarker
  public void setSteps(List<CommandStep> steps) {
    this.steps = steps;
  }

  // Wipes the payload and every step.
  @MethodMarker
  public void execute() {
    ArrayWiper.wipe(this.payload);
    // Skips the loop when setSteps was never called or was given null.
    if(this.steps != null) {
      for(CommandStep step : this.steps) {
        step.wipe();
      }
    }
  }

  public final class CommandStep {
    private byte[] data;
    private ApduPayload payload;

    /**
     * data must be non-null because it is cloned; payload is kept by reference, so wiping the step
     * also wipes the caller's ApduPayload.
     */
    public CommandStep(byte[] data, ApduPayload payload) {
      this.data = data.clone();
      this.payload = payload;
    }

    @MethodMarker
    public final byte[] getData() {
      return this.data.clone();
    }

    @MethodMarker
    public final ApduPayload getPayload() {
      return this.payload;
    }

    // Wipes the data and the payload.
    @MethodMarker
    public final void wipe() {
      ArrayWiper.wipe(this.data);
      // Throws NullPointerException if the step was built with a null payload.
      this.payload.wipe();
    }
  }

  public final class ApduPayload {
    private byte[] command;
    private byte[] response;
    private byte[] aid;
    private byte[] keyId;
    private byte[] nonce;
    private byte[] mac;
    private byte[] iv;
    private byte[] sessionKey;

    /**
     * Package-private: each non-null argument is copied, and a null argument leaves its field
     * null, so any getter may return null.
     */
    ApduPayload(byte[] command, byte[] response, byte[] aid, byte[] keyId, byte[] nonce, byte[] mac, byte[] iv, byte[] sessionKey) {
      if(command != null) {
        this.command = command.clone();
      }
      if(aid != null) {
        this.aid = aid.clone();
	  }
      if(keyId != null) {
        this.keyId = keyId.clone();
      }
      if(nonce != null) {
        this.nonce = nonce.clone();
      }
      if(mac != null) {
        this.mac = mac.clone();
      }
      if(iv != null) {
        this.iv = iv.clone();
      }
      if(response != null) {
        this.response = response.clone();
      }
      if(sessionKey != null) {
        this.sessionKey = sessionKey.clone();
      }

    }

    @MethodMarker
    public final byte[] getCommand() {
      return this.command;
    }

    @MethodMarker
    public final byte[] getResponse() {
      return this.response;
    }


    @MethodMarker
    public final byte[] getSessionKey() {
      return this.sessionKey;
    }

    @MethodMarker
    public final byte[] getAid() {
      return this.aid;
    }

    @MethodMarker
    public final byte[] getKeyId() {
      return this.keyId;
    }

    @MethodMarker
    public final byte[] getNonce() {
      return this.nonce;
    }

    @MethodMarker
    public final byte[] getMac() {
      return this.mac;
    }

    @MethodMarker
    public final byte[] getIv() {
      return this.iv;
    }

    // Wipes every field except the aid.
    @MethodMarker
    public final void wipe() {
      ArrayWiper.wipeAll(this.command, this.response, this.keyId, this.nonce, this.mac, this.iv, this.sessionKey);
    }
  }
}
