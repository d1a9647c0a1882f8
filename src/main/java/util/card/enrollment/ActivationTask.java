/*
 * Reads the activation state, decodes a log tag and message from table, and logs them through
 * EventLogger. It then passes the state to the listener of the scheduler's controller as an
 * activation request. Unlike the two completion tasks, it never calls onComplete.
 */
package util.card.enrollment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import util.secure.log.EventLogger;
import util.card.strings.decode.CharDecoder;

final class ActivationTask implements Runnable {

	private static long key = 6469612993159272302L;
	private static char[] table = {};

	private final ActivationScheduler scheduler;
	
	private final ActivationState state;
	
	ActivationTask(ActivationScheduler scheduler, ActivationState state) {
		this.scheduler = scheduler;
		this.state = state;
	}
	
	@Override
	public void run() {
		state.getState();
		
		final String tag = decode(-1 - TextUtils.indexOf("", '0'), (char) (View.MeasureSpec.getMode(0) + 5124),
				4 - (ViewConfiguration.getScrollBarSize() >> 8)).intern();
		final String message = decode(ExpandableListView.getPackedPositionType(0L) + 4,
				(char) (Color.argb(0, 0, 0, 0) + 54670),
				11 - ExpandableListView.getPackedPositionChild(0L)).intern();
		
		EventLogger.log(tag, message);
		OtpController.getListener(scheduler.controller).onActivationRequired(state);
	}
	
	/*
	 * XORs each table entry with a position-dependent key and the given mask.
	 */
	private static String decode(int offset, char mask, int length) {
		String result;
		synchronized (CharDecoder.LOCK) {
			char[] chars = new char[length];
			CharDecoder.index = 0;
			while (CharDecoder.index < length) {
				// The cast keeps only the low 16 bits of the long expression. At index 0 the key
				// term is 0, so the first character is just the table entry XOR mask.
				chars[CharDecoder.index] = (char) (table[CharDecoder.index + offset] ^ CharDecoder.index * key ^ mask);
				CharDecoder.index++;
			}
			result = new String(chars);
		}
		return result;
	}
}
