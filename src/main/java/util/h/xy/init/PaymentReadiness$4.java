/*
 * Runnable that calls performInit on paymentReadiness with the listener and turns any failure into
 * an InitResult. For an SDKInitializationException, it shuts down the SDKController and copies the
 * exception's code, message, cause and details into the result. For any other Exception, it calls
 * access$7200, shuts down the SDKController and reports SDK_INIT_FAILED with a message built from
 * the exception text and its causes. Either result is handed, with the listener, to access$6300. A
 * successful performInit reports nothing from here.
 */
package util.h.xy.init;

import com.welrotec.mfs.mwsdk.exception.SDKInitializationException;
import com.welrotec.mfs.mwsdk.sdkconfig.SDKController;
import com.welrotec.mfs.mwsdk.sdkconfig.SDKControllerListener;
import com.welrotec.mfs.mwsdk.sdkconfig.SDKInitializeErrorCode;

import java.util.HashMap;

import util.secure.text.decode.CipherState2;
import util.device.ThrowableFormatter;

final class PaymentReadiness$4 implements Runnable {
	// Counters that steer which of the equivalent branches runs.
	private static int flowCounter;

	private static int flowMirror = 1;
	private static char keyChar;
	private static int keyOffset;
	private static long xorKey = -7640171641440389901L;

	final PaymentReadiness paymentReadiness;
	final SDKControllerListener listener;

	PaymentReadiness$4(PaymentReadiness paymentReadiness,
			SDKControllerListener listener) {
		this.paymentReadiness = paymentReadiness;
		this.listener = listener;
	}

	@Override
	public final void run() {
		// flowCounter is never written in this class, so step is 23, which is odd, and the first
		// branch runs.
		int step = flowCounter + 23;
		flowMirror = step % 128;
		try {
			if (step % 2 != 0) {
				this.paymentReadiness.performInit(this.listener);
				return;
			}
			this.paymentReadiness.performInit(this.listener);
			// After a successful performInit, this branch throws, so it always ends in the generic
			// Exception handler with SDK_INIT_FAILED.
			throw new ArithmeticException();

		} catch (SDKInitializationException initException) {
			// The controller is shut down before the error is reported, so the listener receives
			// the result after shutdown has been requested.
			SDKController.getInstance().shutDown();
			SDKInitializeErrorCode errorCode = initException.getErrorCode();
			String message = initException.getErrorMessage();
			Throwable cause = initException.getCausingException();
			HashMap information = initException.getAdditionalInformation();

			// Creating the InitResult also logs the message, code and stack trace through its
			// constructor.
			InitResult result = new InitResult<>(errorCode, message, cause,
					information);
			PaymentReadiness.access$6300(
					this.listener, result);
		} catch (Exception exception) {
			PaymentReadiness.access$7200();

			ThrowableFormatter.stackTraceOf(exception);
			SDKController.getInstance().shutDown();
			SDKInitializeErrorCode errorCode = SDKInitializeErrorCode.SDK_INIT_FAILED;
			// A null exception message is appended as the text "null", followed by the description
			// of the causes.
			StringBuilder messageBuilder = new StringBuilder().append(exception.getMessage())
					.append(ThrowableFormatter.describeCauses(exception));
			InitResult result = new InitResult<>(errorCode,
					messageBuilder.toString(),
					exception);
			PaymentReadiness.access$6300(
					this.listener, result);
		}
	}

	// Decodes an obfuscated string literal with a rolling state cipher.
	private static String decode(int shift, String source, char seed, String carry, String state) {
		char[] stateInput = state != null ? state.toCharArray() : (char[]) null;
		char[] carryInput = carry != null ? carry.toCharArray() : (char[]) null;
		char[] sourceChars = source != null ? source.toCharArray() : (char[]) null;
		synchronized (CipherState2.lock) {
			char[] stateChars = (char[]) stateInput.clone();
			char[] carryChars = (char[]) carryInput.clone();
			// The seed is folded into the first state character and the shift into the third carry
			// character before any output is produced.
			stateChars[0] = ((char) (stateChars[0] ^ seed));
			carryChars[2] = ((char) (carryChars[2] + (char) shift));
			char[] output = new char[sourceChars.length];
			for (CipherState2.index = 0; CipherState2.index < sourceChars.length; CipherState2.index += 1) {
				// Example: at index 0, i is 2 and j is 3. The step reads state[0] and carry[2],
				// then writes carry[3] and state[3], and the output XOR uses the new state[3].
				int i = (CipherState2.index + 2) % 4;
				int j = (CipherState2.index + 3) % 4;
				CipherState2.mixed = ((char) ((stateChars[(CipherState2.index % 4)] * 32718 + carryChars[i]) % 65535));
				// The carry uses the old value of state[j], read before that slot is overwritten
				// on the next line with the mixed value.
				carryChars[j] = ((char) ((stateChars[j] * 32718 + carryChars[i]) / 65535));
				stateChars[j] = CipherState2.mixed;
				output[CipherState2.index] = ((char) (sourceChars[CipherState2.index] ^ stateChars[j] ^ xorKey ^ keyOffset ^ keyChar));
			}
			return new String(output);
		}
	}
}
