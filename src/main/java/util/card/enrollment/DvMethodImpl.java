/*
 * Holds one verification method's type, id, value and OTP flag, each filled through a setter. The
 * getters for id, type and value first decode a tag and message from the static table and log them
 * with EventLogger, then return the stored field unchanged. isOtpRequired returns its flag without
 * logging.
 */
package util.card.enrollment;

import android.graphics.Color;
import android.graphics.PointF;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.welrotec.mfs.mwsdk.mobilegateway.enrollment.IDVMethod;

import util.secure.log.EventLogger;
import util.card.strings.decode.CharDecoder;

public final class DvMethodImpl implements IDVMethod {

	private static long key = -8856752236242970673L;
	private static char[] table = {};

	private String type;
	private String id;
	private String value;
	private boolean otpRequired;
	
	@Override
	public boolean isOtpRequired() {
		return otpRequired;
	}
	
	public void setOtpRequired(boolean otpRequired) {
		this.otpRequired = otpRequired;
	}
	
	@Override
	public String getId() {
		final int offset = KeyEvent.getMaxKeyCode() >> 16;
		final char mask = (char) Color.red(0);
		final float scrollFriction = ViewConfiguration.getScrollFriction();
		// The ternary turns the friction into -1, 0 or 1 before adding 3, so a positive friction
		// gives a tag length of 4.
		final String tag = decode(offset, mask, (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 3).intern();
		final int messageOffset = Color.red(0) + 4;
		// getMaxKeyCode() >> 16 is 0 for any key code below 65536, which leaves the mask at 20886.
		final char messageMask = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 20886);
		final double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
		EventLogger.log(tag,
				decode(messageOffset, messageMask, (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 8).intern());
		return id;
	}
	
	public void setId(String id) {
		this.id = id;
	}
	
	@Override
	public String getType() {
		final int offset = TextUtils.lastIndexOf("", '0', 0) + 1;
		final long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
		// A positive timeout gives a mask of 0. A zero timeout gives 0 - 1, which becomes the char
		// 0xFFFF and flips every bit.
		final String tag = decode(offset, (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1),
				(ViewConfiguration.getTapTimeout() >> 16) + 4).intern();
		final long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
		EventLogger.log(tag,
				decode(12 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
						(char) KeyEvent.keyCodeFromString(""),
						(ViewConfiguration.getMinimumFlingVelocity() >> 16) + 8).intern());
		return type;
	}
	
	public void setType(String type) {
		this.type = type;
	}
	
	@Override
	public String getValue() {
		final int offset = ExpandableListView.getPackedPositionType(0L);
		final float length = PointF.length(0.0F, 0.0F);
		final long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
		final String tag = decode(offset, (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
				(globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 3).intern();
		// Addition binds tighter than the shift, so this is (priority + 20) >> 6. Thread
		// priorities run from -20 to 19, giving 0 to 39, which shifts to 0 and leaves the offset
		// at 20.
		final int messageOffset = 20 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
		final float messageLength = PointF.length(0.0F, 0.0F);
		EventLogger.log(tag,
				decode(messageOffset, (char) ((messageLength > 0.0F ? 1 : messageLength == 0.0F ? 0 : -1) + 15690),
						8 - TextUtils.getTrimmedLength("")).intern());
		return value;
	}
	
	public void setValue(String value) {
		this.value = value;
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
				// Callers must keep offset + length within the table. The lock guards the shared
				// CharDecoder.index that drives this loop.
				chars[CharDecoder.index] = (char) (table[CharDecoder.index + offset] ^ CharDecoder.index * key ^ mask);
				CharDecoder.index++;
			}
			result = new String(chars);
		}
		return result;
	}
}
