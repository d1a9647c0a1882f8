/*
 * Runnable that sends one gateway request for a digitization and routes the outcome. It builds the
 * request from the owner's context, the payload and three byte arrays, then sends it. A success
 * status continues digitization through the owner; any other status is reported as an
 * EnrollmentResult through owner.notifyError. One status, compared case-insensitively with a
 * decoded constant, also clears the cached digitization and resets the owner first. Each caught
 * exception likewise ends in notifyError, and the byte arrays are wiped in finally.
 */
package util.card.enrollment;

import com.welrotec.mfs.mwsdk.mobilegateway.enrollment.MGErrorCode;
import com.welrotec.mfs.mwsdk.mobilegateway.listener.MGDigitizationListener;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;

import util.cardlist.ConnectionSettings;
import util.wallet.gateway.model.DigitizationCache;
import util.cardlist.EnrollmentResult;
import util.cardlist.RequestBuilder2;
import util.cardlist.ResponseParser;
import util.cardlist.ServiceFactory;
import util.wallet.gateway.network.ErrorResponse;
import util.wallet.gateway.network.GatewayRequest;
import util.wallet.gateway.network.GatewayResponse;
import util.wallet.gateway.network.RequestSender;
import util.codec.ConfigHolder;
import util.codec.ErrorConverter;
import util.wallet.text.cipher.CharDecoder;

final class RequestTask implements Runnable {
  private static long cipherKey = 6509476050970665792L;
  private static char[] encryptedChars = {};
  final ActivationState owner;
  final byte[] payload;
  final MGDigitizationListener listener;

  RequestTask(ActivationState owner, byte[] payload,
      MGDigitizationListener listener) {
    this.owner = owner;
    this.payload = payload;
    this.listener = listener;
  }

  @Override
  public void run() {
    // These are declared null outside the try so finally can wipe whichever arrays were created
    // before a failure.
    byte[] settingsBytes = null;
    byte[] keyBytes = null;
    byte[] generatedBytes = null;

    try {
      RequestBuilder2 builder = RequestBuilder2
          .create(ConfigHolder.getInstance().getConfig());
      settingsBytes = ((ConnectionSettings) ServiceFactory.getInstance()
          .get(decode(0, (char) 0, 20).intern())).getPayload();
      keyBytes = ErrorConverter.encode(ConfigHolder.getInstance().getConfig()).getBytes();
      generatedBytes = ErrorConverter.generateBytes();
      GatewayRequest request = owner.createRequest(owner.getRequestContext(), payload,
          new String(settingsBytes, StandardCharsets.UTF_8),
          new String(generatedBytes, StandardCharsets.UTF_8),
          new String(keyBytes, StandardCharsets.UTF_8),
          owner.getClientInfo());
      GatewayResponse response = RequestSender.getInstance().send(request);
      String tag = ActivationState.TAG;
      new String(response.getBody(), StandardCharsets.UTF_8);
      String status = ResponseParser.getInstance().getStatus(response);
      if (GatewayResponse.isSuccess(status)) {
        owner.continueDigitization(owner.getDigitizationId(), listener);
      } else {
        // Only this status triggers the cleanup. The cached digitization data is cleared and the
        // owner is reset with the fresh builder before the error is reported, so the listener
        // still receives onError.
        if (decode(20, (char) 49938, 4)
            .intern().equalsIgnoreCase(status)) {
          DigitizationCache.clear(owner.getDigitizationId());
          owner.reset(builder, owner.getDigitizationId());
          tag = ActivationState.TAG;
        }
        String message = ResponseParser.getInstance().getMessage(response);
        EnrollmentResult result = new EnrollmentResult(status, message);
        owner.notifyError(listener, result);
      }
    } catch (ErrorResponse e) {
      EnrollmentResult result = ErrorConverter.toResult(e);
      owner.notifyError(listener, result);
    } catch (JSONException e) {
      // JSON parse failures map to SERVER_RESPONSE_JSON_ERROR. This catch has to precede the
      // general Exception catch, which maps everything else to INTERNAL_ERROR.
      EnrollmentResult result = new EnrollmentResult(
          MGErrorCode.SERVER_RESPONSE_JSON_ERROR, e.getMessage());
      owner.notifyError(listener, result);
    } catch (Exception e) {
      EnrollmentResult result = new EnrollmentResult(
          MGErrorCode.INTERNAL_ERROR, e.getMessage());
      owner.notifyError(listener, result);
    } finally {
      ErrorConverter.wipe(settingsBytes, keyBytes, generatedBytes);
    }

  }

  // XORs a slice of the encrypted chars with a position-dependent key and a mask.
  private static String decode(int offset, char mask, int length) {
    synchronized (CharDecoder.lock) {
      char[] result = new char[length];

      for (CharDecoder.index = 0; CharDecoder.index < length;
          ++CharDecoder.index) {
        // Each char is XORed with index times cipherKey, truncated to 16 bits, and with mask. At
        // index 0 only the mask applies, and offset picks where in encryptedChars the slice
        // starts.
        result[CharDecoder.index] =
            (char) (encryptedChars[offset + CharDecoder.index]
                ^ CharDecoder.index * cipherKey
                ^ mask);
      }

      return new String(result);
    }
  }
}
