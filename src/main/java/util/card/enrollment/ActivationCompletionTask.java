/*
 * Runs once an activation attempt has finished. It reads the activation state, decodes a log tag
 * and message through decode, and writes them with EventLogger. It then hands the state to the
 * controller's listener as an activation request and afterwards reports completion with the
 * controller's result, so listeners see onActivationRequired before onComplete.
 */
package util.card.enrollment;

import android.text.TextUtils;
import android.view.View;

import util.secure.log.EventLogger;
import util.card.strings.decode.DecodeState4;

final class ActivationCompletionTask implements Runnable {

	/**
	 * Subtracted from every looked-up table entry to give each output character.
	 */
	private static int shift = 80;
	private static char[] table = {};
	/**
	 * decodeBytes and decodeChars pick the branch in decode. The first flag that is set wins, and
	 * the int-code branch runs only when both are false.
	 */
	private static boolean decodeBytes = true;
	private static boolean decodeChars = true;

	private final OtpController controller;
	
	private final ActivationState state;
	
	ActivationCompletionTask(OtpController controller, ActivationState state) {
		this.controller = controller;
		this.state = state;
	}
	
	@Override
	public void run() {
		state.getState();
		
		// View.MeasureSpec.getMode(0) is 0, so the offset here is 127. The next line's offset is
		// 128 because TextUtils.indexOf on an empty string gives -1.
		final String tag = decode(null, 127 - View.MeasureSpec.getMode(0), null, "").intern();
		final String message = decode(null, TextUtils.indexOf("", '0') + 128, null, "").intern();
		
		EventLogger.log(tag, message);
		OtpController.getListener(controller).onActivationRequired(state);
		OtpController.getListener(controller).onComplete(OtpController.getResult(controller));
	}
	
	/*
	 * Looks up each code, read back to front, in the table and subtracts the shift.
	 */
	private static String decode(int[] codes, int offset, String text, String bytesText) {
		try {
			byte[] bytes = bytesText != null ? bytesText.getBytes("") : null;
			char[] chars = text != null ? text.toCharArray() : null;
			String result;
			// DecodeState4.index and length are shared statics, so the lock keeps concurrent
			// decoders from overwriting each other's loop position.
			synchronized (DecodeState4.LOCK) {
				char[] source = table;
				int base = shift;
				if (decodeBytes) {
					char[] out = new char[DecodeState4.length = bytes.length];
					DecodeState4.index = 0;
					while (DecodeState4.index < DecodeState4.length) {
						// Reads the input back to front, so for three bytes out[0] comes from
						// bytes[2] and out[2] from bytes[0]. This branch adds the offset to each
						// byte, while the other two branches subtract it.
						out[DecodeState4.index] = (char) (source[bytes[DecodeState4.length - 1 - DecodeState4.index] + offset] - base);
						DecodeState4.index++;
					}
					return new String(out);
				}
				if (decodeChars) {
					char[] out = new char[DecodeState4.length = chars.length];
					DecodeState4.index = 0;
					while (DecodeState4.index < DecodeState4.length) {
						out[DecodeState4.index] = (char) (source[chars[DecodeState4.length - 1 - DecodeState4.index] - offset] - base);
						DecodeState4.index++;
					}
					return new String(out);
				}
				char[] out = new char[DecodeState4.length = codes.length];
				DecodeState4.index = 0;
				while (DecodeState4.index < DecodeState4.length) {
					out[DecodeState4.index] = (char) (source[codes[DecodeState4.length - 1 - DecodeState4.index] - offset] - base);
					DecodeState4.index++;
				}
				result = new String(out);
			}
			return result;
		} catch (Throwable thrown) {
			// Any failure, including a checked exception from getBytes, propagates unwrapped. The
			// throw keyword only satisfies the compiler, since sneakyThrow never returns.
			throw sneakyThrow(thrown);
		}
	}
	
	/*
	 * Rethrows any throwable, checked or not, without wrapping it.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
