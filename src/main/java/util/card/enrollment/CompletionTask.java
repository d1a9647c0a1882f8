/*
 * Decodes a log tag and message with a multiply-with-carry stream and logs them. It then reports
 * completion to the listener of the scheduler's controller, passing the controller's result. It
 * sends no activation request and holds no instance state beyond the scheduler.
 */
package util.card.enrollment;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import util.secure.log.EventLogger;
import util.card.strings.decode.CipherState2;

final class CompletionTask implements Runnable {

	private static long key = 1843904173910689377L;
	private static int intMask;
	private static char charMask;

	private final ActivationScheduler scheduler;
	
	CompletionTask(ActivationScheduler scheduler) {
		this.scheduler = scheduler;
	}
	
	@Override
	public void run() {
		final String tag = decode(ViewConfiguration.getTouchSlop() >> 8, "",
				(char) (40369 - View.getDefaultSize(0, 0)), "", "").intern();
		// TextUtils.indexOf on an empty string returns -1, so offset is 1192986105. decode narrows
		// it to a char, so only its low 16 bits matter.
		final int offset = 1192986104 - TextUtils.indexOf("", '0');
		final long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
		final String message = decode(offset, "",
				(char) (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1), "", "").intern();
		
		EventLogger.log(tag, message);
		OtpController.getListener(scheduler.controller).onComplete(OtpController.getResult(scheduler.controller));
	}
	
	/*
	 * Runs a multiply-with-carry generator seeded from the given state and XORs its output with the input.
	 */
	private static String decode(int increment, String input, char seed, String carryText, String stateText) {
		char[] stateChars = stateText != null ? stateText.toCharArray() : null;
		char[] carryChars = carryText != null ? carryText.toCharArray() : null;
		char[] chars = input != null ? input.toCharArray() : null;
		String result;
		synchronized (CipherState2.LOCK) {
			// Cloning means the seed and increment change only this call's working copies. Both
			// arrays need at least four entries for the index-mod-4 accesses below.
			char[] values = stateChars.clone();
			char[] carries = carryChars.clone();
			values[0] = (char) (seed ^ values[0]);
			carries[2] += (char) increment;
			int length = chars.length;
			char[] out = new char[length];
			CipherState2.index = 0;
			while (CipherState2.index < length) {
				int carryIndex = (CipherState2.index + 2) % 4;
				int valueIndex = (CipherState2.index + 3) % 4;
				CipherState2.next = (char) ((values[CipherState2.index % 4] * 32718 + carries[carryIndex]) % 65535);
				// The carry must be computed from the old values[valueIndex] before the next line
				// overwrites it. At index 0 this reads values[0] and carries[2], then writes
				// carries[3] and values[3].
				carries[valueIndex] = (char) ((values[valueIndex] * 32718 + carries[carryIndex]) / 65535);
				values[valueIndex] = CipherState2.next;
				out[CipherState2.index] = (char) (values[valueIndex] ^ chars[CipherState2.index] ^ key ^ intMask ^ charMask);
				CipherState2.index++;
			}
			result = new String(out);
		}
		return result;
	}
}
