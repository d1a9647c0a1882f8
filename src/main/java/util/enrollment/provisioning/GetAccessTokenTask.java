/*
 * Fetches an access token for one digital card and reports the outcome through the manager. After
 * access$52000 it compares the manager's status code with an expected value, and a mismatch is
 * handed to access$27700. Otherwise CardRegistry.fetchToken runs and known error codes become
 * typed errors. A successful result yields a token directly when the mode is not REFRESH;
 * otherwise it is parsed as a ServerResponse whose message is checked with CardTokenStore before
 * access$60900 receives it. Failures on the parsed path go to access$16600 or access$58500, and
 * the labeled block lets every non-returning path reach one shared branchCounter update.
 */
package util.enrollment.provisioning;

import android.text.TextUtils;

import com.welrotec.mfs.mwsdk.exception.InternalComponentException;
import com.welrotec.mfs.mwsdk.provisioning.listener.AccessTokenListener;
import com.welrotec.mfs.mwsdk.provisioning.model.GetAccessTokenMode;
import com.welrotec.mfs.mwsdk.provisioning.model.ProvisioningServiceError;
import com.welrotec.mfs.mwsdk.provisioning.model.ProvisioningServiceErrorCodes;
import com.welrotec.mfs.mwsdk.utils.async.AsyncResult;

import util.mobile.strings.state.ByteFlagDecryptor;
import util.token.card.flow.CardRegistry;
import util.mobile.wallet.card.CardTokenStore;
import util.provisioning.ErrorMessage;
import util.mobile.wallet.response.ResponseParser;
import util.mobile.wallet.response.ServerResponse;

final class GetAccessTokenTask implements Runnable {
  private static int branchState = 1;
  private static int branchCounter = 0;
  /**
   * Source of every decoded constant; decodeString copies a slice of it, so each offset and length
   * it is given must fit inside this array.
   */
  private static char[] cipherTable = {};

  final ProvisioningManager manager;

  final AccessTokenListener listener;

  /**
   * The card the token is requested for; it is passed with every error and success call on the
   * manager.
   */
  final String digitalCardId;
  final GetAccessTokenMode mode;

  GetAccessTokenTask(ProvisioningManager manager, AccessTokenListener listener,
      String digitalCardId, GetAccessTokenMode mode) {
    this.manager = manager;
    this.listener = listener;
    this.digitalCardId = digitalCardId;
    this.mode = mode;
  }

  @Override
  public final void run() {
    // seed sets both the expected status and errorMode. On a first run branchCounter is 0 and seed
    // is 71, which is odd, so readyStatus is -91 and errorMode is 1. An even seed expects 30 and
    // leaves internal errors unreported.
    int seed = branchCounter + 71;
    branchState = seed % 128;

    int readyStatus;
    // 1: internal errors are reported to the manager; 0 and 2: they are only logged
    int errorMode;
    // Runs on every call, before the status is read and whatever that status turns out to be.
    ProvisioningManager.access$52000(manager, listener);
    if (seed % 2 == 0) {
      errorMode = 0;
      readyStatus = 30;
    } else {
      errorMode = 1;
      readyStatus = -91;
    }
    try {
      int statusCode = ProvisioningManager.access$21000(manager);
      // Any status other than readyStatus ends the task here, and no token fetch is made.
      if (statusCode != readyStatus) {
        ProvisioningManager.access$27700(manager, digitalCardId, statusCode);
        return;
      }
      // Every path that does not return leaves this block by break, so the branchCounter update
      // after it still runs.
      issue:
      {
        AsyncResult asyncStr = CardRegistry.fetchToken(this.digitalCardId);
        if (!asyncStr.isSuccessful()) {
          // Error codes 2001 and 1011 are checked first and map to INVALID_DIGITALCARDID and
          // CARD_NOT_ENROLLED, each carrying the fetch's own message.
          if (asyncStr.getErrorCode() == 2001) {
            ProvisioningManager.access$54400();
            ProvisioningManager.access$16600(manager, digitalCardId,
                new ProvisioningServiceError(
                    ProvisioningServiceErrorCodes.INVALID_DIGITALCARDID,
                    0, 0, null, asyncStr.getErrorMessage(), null, null
                ), decodeString(new int[]{}, null, true).intern());
            return;
          }
          if (asyncStr.getErrorCode() == 1011) {
            ProvisioningManager.access$54400();
            ProvisioningManager.access$16600(manager, digitalCardId,
                new ProvisioningServiceError(
                    ProvisioningServiceErrorCodes.CARD_NOT_ENROLLED,
                    0, 0, null, asyncStr.getErrorMessage(), null, null
                ), decodeString(new int[]{}, null, true).intern());
            return;
          }
          // Only an InternalComponentException cause gets its own error, and that cause is
          // attached to the error object.
          if (asyncStr.getCausingException() != null &&
              (asyncStr.getCausingException() instanceof InternalComponentException)) {
            ProvisioningManager.access$54400();
            ProvisioningManager.access$16600(manager, digitalCardId,
                new ProvisioningServiceError(
                    ProvisioningServiceErrorCodes.SDK_INTERNAL_COMPONENT_ERROR,
                    0, 0, null, asyncStr.getErrorMessage(),
                    asyncStr.getCausingException(), null
                ), decodeString(new int[]{}, null, true).intern());
            return;
          }
          // Any other failed fetch reports nothing and leaves the block.
          break issue;
        }
        String result = (String) asyncStr.getResult();
        // failures past this point are only logged
        errorMode = 2;

        String token = CardRegistry.extractToken(result);
        // Outside REFRESH mode, a non-empty token already present in the fetched result is
        // reported at once; REFRESH mode or an empty token goes on to parse the result.
        if (!mode.equals(GetAccessTokenMode.REFRESH) && !TextUtils.isEmpty(token)) {
          ProvisioningManager.access$54400();
          ProvisioningManager.access$60900(manager, digitalCardId, token,
              decodeString(new int[]{}, "", true).intern());
          break issue;
        }
        ProvisioningManager.access$54400();
        AsyncResult<ServerResponse> parsed = new ResponseParser(result).parse();
        // A null parse result ends the block without a report, whereas a null ServerResponse
        // inside it gives a COMMON_SERVER_ERROR.
        if (parsed == null) {
          break issue;
        }
        ServerResponse response = parsed.getResult();
        if (response == null) {
          ProvisioningManager.access$58500(manager, new ProvisioningServiceError(
              ProvisioningServiceErrorCodes.COMMON_SERVER_ERROR,
              0, 0, null,
              decodeString(new int[]{}, "", true).intern(),
              null));
          break issue;
        }
        // An unsuccessful parse copies the server's code, sub code, message and cause into the
        // error.
        if (!parsed.isSuccessful()) {
          ProvisioningManager.access$54400();
          ProvisioningManager.access$16600(manager, digitalCardId,
              new ProvisioningServiceError(
                  ProvisioningServiceErrorCodes.COMMON_SERVER_ERROR,
                  response.getCode(), response.getSubCode(), null,
                  response.getErrorMessage(), response.getCausingException()
              ), decodeString(new int[]{}, "", false).intern());
          break issue;
        }
        // The token comes from the response message only when the response is an ErrorMessage; any
        // other type leaves it null, and the empty check below reports that.
        if (response instanceof ErrorMessage) {
          token = ((ErrorMessage) response).getMessage();
        } else {
          token = null;
        }
        if (TextUtils.isEmpty(token)) {
          ProvisioningManager.access$54400();
          ProvisioningManager.access$16600(manager, digitalCardId,
              new ProvisioningServiceError(
                  ProvisioningServiceErrorCodes.COMMON_SERVER_ERROR,
                  0, -1, null,
                  decodeString(new int[]{}, "", true).intern(), null
              ), decodeString(new int[]{}, "", false).intern());
          break issue;
        }
        // verify receives both the raw result and the token; only a failed verification prevents
        // the success call below.
        AsyncResult<Boolean> verify = CardTokenStore.instance.verify(result, token);
        if (!verify.isSuccessful()) {
          branchCounter = (branchState + 29) % 128;

          ProvisioningManager.access$54400();
          ProvisioningManager.access$16600(manager, digitalCardId,
              new ProvisioningServiceError(
                  ProvisioningServiceErrorCodes.COMMON_SERVER_ERROR,
                  0, -1, null,
                  verify.getErrorMessage(), null
              ), null);
          break issue;
        }
        // Reached only when parsing succeeded, the message was non-empty and verification passed.
        ProvisioningManager.access$60900(manager, digitalCardId, token,
            decodeString(new int[]{}, "", true).intern());
      }
      branchCounter = (branchState + 41) % 128;
    } catch (InternalComponentException exception) {
      ProvisioningManager.access$54400();
      exception.getMessage();
      // errorMode is 2 once a fetch result exists, so exceptions from parsing or verification
      // never reach access$16600 here.
      if (errorMode == 1) {
        ProvisioningManager.access$16600(manager, digitalCardId,
            new ProvisioningServiceError(
                ProvisioningServiceErrorCodes.SDK_INTERNAL_COMPONENT_ERROR,
                0, 0, ProvisioningManager.access$14700(manager),
                decodeString(new int[]{}, "", false).intern() +
                    exception.getMessage(), null
            ), null);
      }
    }
  }

  // Decodes a string constant from the cipher table.
  private static String decodeString(final int[] spec, final String flags, final boolean reverse) {
    try {
      byte[] flagBytes = flags != null ? flags.getBytes("") : null;
      String decoded;
      // The loop index lives in a shared static field, so the lock keeps concurrent decodes from
      // overwriting each other's position.
      synchronized (ByteFlagDecryptor.LOCK) {
        // spec holds, in order, the start offset into cipherTable, the length, the shift and the
        // rotation.
        int offset = spec[0];
        int length = spec[1];
        int shift = spec[2];
        int rotation = spec[3];
        char[] table = cipherTable;
        char[] chars = new char[length];
        System.arraycopy(table, offset, chars, 0, length);
        // With flags, each char is doubled, plus one where the flag byte is 1, minus the previous
        // output char; for example, stored 5 with flag 1 after a previous 3 gives 10 + 1 - 3 = 8.
        if (flagBytes != null) {
          char[] unpacked = new char[length];
          ByteFlagDecryptor.index = 0;
          char previous = '\0';
          while (ByteFlagDecryptor.index < length) {
            if (flagBytes[ByteFlagDecryptor.index] == 1) {
              unpacked[ByteFlagDecryptor.index] = (char) ((chars[ByteFlagDecryptor.index] << 1) + 1 - previous);
            } else {
              unpacked[ByteFlagDecryptor.index] = (char) ((chars[ByteFlagDecryptor.index] << 1) - previous);
            }
            previous = unpacked[ByteFlagDecryptor.index];
            ByteFlagDecryptor.index++;
          }
          chars = unpacked;
        }
        // Rotation moves the first rotation chars to the end: length 5 with rotation 2 turns abcde
        // into cdeab.
        if (rotation > 0) {
          char[] copy = new char[length];
          System.arraycopy(chars, 0, copy, 0, length);
          int split = length - rotation;
          System.arraycopy(copy, 0, chars, split, rotation);
          System.arraycopy(copy, rotation, chars, 0, split);
        }
        // Reversal runs after rotation and before the shift, so changing this order changes the
        // result.
        if (reverse) {
          char[] reversed = new char[length];
          ByteFlagDecryptor.index = 0;
          while (ByteFlagDecryptor.index < length) {
            reversed[ByteFlagDecryptor.index] = chars[length - ByteFlagDecryptor.index - 1];
            ByteFlagDecryptor.index++;
          }
          chars = reversed;
        }
        // shift is subtracted from every char, so a stored 'd' with shift 3 becomes 'a'.
        if (shift > 0) {
          ByteFlagDecryptor.index = 0;
          while (ByteFlagDecryptor.index < length) {
            chars[ByteFlagDecryptor.index] = (char) (chars[ByteFlagDecryptor.index] - spec[2]);
            ByteFlagDecryptor.index++;
          }
        }
        decoded = new String(chars);
      }
      return decoded;
    } catch (Throwable thrown) {
      // Checked exceptions, such as the one getBytes can throw, leave through rethrow without a
      // throws clause.
      throw rethrow(thrown);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased, so the original throwable is thrown unchanged; the RuntimeException
    // return type only lets callers write throw rethrow(...).
    throw (T) thrown;
  }
}
