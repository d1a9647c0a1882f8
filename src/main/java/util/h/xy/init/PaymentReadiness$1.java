/*
 * Runnable that, when it holds a non-null listener, writes one log entry and then calls the
 * listener's onSetupComplete. With a null listener it does nothing, and the counters are left
 * unchanged. The log tag and message come from the private decode helper. Their keys are derived
 * from KeyEvent's modifier mask and from the sign of an ExpandableListView packed position.
 */
package util.h.xy.init;

import android.view.KeyEvent;
import android.widget.ExpandableListView;

import com.welrotec.mfs.mwsdk.sdkconfig.SDKControllerListener;

import util.secure.text.decode.DecodeState2;
import util.secure.log.EventLogger;

final class PaymentReadiness$1 implements Runnable {
	// Counters that steer which of the equivalent branches runs.
	private static int flowCounter = 0;

	private static int flowMirror = 1;
	/**
	 * XORed into every output character. The long result is cast to char, so only its low 16 bits
	 * affect the output.
	 */
	private static long xorKey = 8978859433136094447L;

	final PaymentReadiness paymentReadiness;
	final SDKControllerListener listener;

	PaymentReadiness$1(PaymentReadiness paymentReadiness,
			SDKControllerListener listener) {
		this.paymentReadiness = paymentReadiness;
		this.listener = listener;
	}

	@Override
	public final void run() {
		if (this.listener != null) {
			int step = flowCounter + 119;
			flowMirror = step % 128;
			String tag;
			int messageKey;
			// The parity of step picks the branch, and both branches end with the same log call
			// and listener callback.
			if (step % 2 == 0) {
				tag = decode(
						"",
						30462
								>>> (byte) KeyEvent
										.getModifierMetaStateMask())
						.intern();
				long packedPosition = ExpandableListView.getPackedPositionForChild(1,
						0);
				// Only the sign of the packed position is used, so it reaches the key as -1, 0 or
				// 1.
				messageKey = 54752 * (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
			} else {
				tag = decode(
						"",
						31386
								- (byte) KeyEvent
										.getModifierMetaStateMask())
						.intern();
				long packedPosition = ExpandableListView.getPackedPositionForChild(0,
						0);
				messageKey = 54752 + (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
			}
			EventLogger.log(tag, decode("", messageKey).intern());

			// Called only after the log entry is written. An exception from decode or the logger
			// prevents the callback.
			this.listener.onSetupComplete();
			flowCounter = (flowMirror + 99) % 128;
		}
	}

	// Decodes an obfuscated string literal with a per-character XOR key.
	private static String decode(String source, int key) {
		// Each character is XORed with index * key and with xorKey. At index 0 the index term is
		// 0, so only xorKey changes that character.
		char[] input = source != null ? source.toCharArray()
				: (char[]) null;
		// The index and key are kept in shared static fields of DecodeState2, so the lock keeps
		// concurrent decodes from corrupting each other.
		synchronized (DecodeState2.lock) {
			DecodeState2.key = key;
			char[] output = new char[input.length];
			for (DecodeState2.index = 0; DecodeState2.index < input.length; DecodeState2.index++) {
				output[DecodeState2.index] = ((char) (int) (input[DecodeState2.index]
						^ DecodeState2.index * DecodeState2.key ^ xorKey));
			}
			return new String(output);
		}
	}
}
