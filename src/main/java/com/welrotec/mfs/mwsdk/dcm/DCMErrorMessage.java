/*
 * Holds string constants named as error messages (plus VALID), none written as literals: the
 * static initializer first calls initCharTable to fill a shared char table and a long multiplier,
 * then builds each constant with decodeString from a length, a start offset into that table and a
 * char key, and interns it. Every argument is a literal base adjusted by small values from Android
 * platform calls, so the decoded text depends on what those calls return at class-load time.
 * decodeString borrows a lock and a position counter from CharDecoder, tying each decode to that
 * class's static state. Any exception along the way fails class initialization, so no constant
 * becomes readable.
 */
package com.welrotec.mfs.mwsdk.dcm;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.nio.ByteBuffer;

import util.guard.text.decode.CharDecoder;

/*
 * All the error messages are stored in this class.
 */
public final class DCMErrorMessage {

	/**
	 * Starts at 1 and is read only by the last statement of the static initializer, where it seeds
	 * stepIndex.
	 */
	private static int stepCounter = 1;
	/**
	 * Multiplier mixed into each decoded char after being multiplied by that char's position, so
	 * one table value decodes differently at different positions; set by initCharTable, and zero
	 * until then.
	 */
	private static long xorKey;
	/**
	 * Table shared by every decode; each constant reads the stretch from its offset to offset plus
	 * length, so that sum must stay within the 2710 chars initCharTable stores, and neither value
	 * may be negative.
	 */
	private static char[] charTable;
	/**
	 * These are blank finals, so Java requires each one to be assigned exactly once in the static
	 * initializer; a new constant needs its own decodeString assignment there, with a stretch of
	 * the table that fits.
	 */
	public static final String ERROR_MSG_DEVICE_SUSPICIOUS;
	public static final String ERROR_MSG_DIGITAL_CARD_ID_NULL;
	public static final String ERROR_MSG_DIVERSIFIER_NULL;
	public static final String ERROR_MSG_PAYMENT_TYPE_NULL;
	public static final String ERROR_MSG_MAX_NO_OF_PAYMENT_NULL;
	public static final String ERROR_MSG_DKI_NULL;
	public static final String ERROR_MSG_TIMESTAMP_NULL;
	public static final String ERROR_MSG_KEY_EXPIRY_DATE_NULL;
	public static final String ERROR_MSG_CREDS_STATUS_NULL;
	public static final String ERROR_MSG_CONTACTLESS_DATA_MISSING;
	public static final String ERROR_MSG_ATC_NULL;
	public static final String ERROR_MSG_LUK_PAY_REMAINING_NULL;
	public static final String ERROR_MSG_REP_COUNTER_NULL;
	public static final String ERROR_MSG_ATC_START_INDEX_NULL;
	public static final String ERROR_MSG_MINDAY_NULL;
	public static final String ERROR_MSG_KEY_TYPE_NULL;
	public static final String ERROR_MSG_CACHED_ATC_NULL;
	public static final String ERROR_MSG_NEXT_ATC_INDEX_NULL;
	public static final String ERROR_MSG_CARD_HAS_PROVISIONED_NULL;
	public static final String ERROR_MSG_WRONG_DIGITALIZED_CARD_STATE;
	public static final String ERROR_MSG_QR_PROFILE_FIELD_MISSING;
	public static final String ERROR_MSG_CL_CDA_PRIVKEY_COMPONENT_MISSING;
	public static final String ERROR_MSG_CL_PCI_MISSING;
	public static final String ERROR_MSG_AIDINFO_GPORESPONSE_OFFLINE_MISSING;
	public static final String ERROR_MSG_AIDINFO_MIR_PAYMENT_FCI_MISSING;
	public static final String ERROR_MSG_AIDINFO_APPLICATION_CONTROL_MISSING;
	public static final String ERROR_MSG_CL_ISSUER_CVM_LIMIT2_MISSING;
	public static final String ERROR_MSG_CL_ISSUER_CVM_LIMIT_MISSING;
	public static final String ERROR_MSG_CL_CIAC_CVM2_MISSING;
	public static final String ERROR_MSG_CL_CIAC_CVM_MISSING;
	public static final String ERROR_MSG_CL_MUTA_MISSING;
	public static final String ERROR_MSG_CL_MAX_TRANSACTION_AMOUNT_NO_CVM_MISSING;
	public static final String ERROR_MSG_CL_MAX_TRANSACTION_NO_CVM_MISSING;
	public static final String ERROR_MSG_CL_DKI_MISSING;
	public static final String ERROR_MSG_CL_DTTPI_MISSING;
	public static final String ERROR_MSG_CL_CRM_CURRENCY_CODE_MISSING;
	public static final String ERROR_MSG_CL_UMD_GENERATION_MISSING;
	public static final String ERROR_MSG_CL_IS_TRANSIT_SUPPORT_MISSING;
	public static final String ERROR_MSG_CL_US_AIP_MASK_MISSING;
	public static final String ERROR_MSG_CL_CVM_MODEL_MISSING;
	public static final String ERROR_MSG_CL_CRM_COUNTRY_CODE_MISSING;
	public static final String ERROR_MSG_CL_ADDITIONAL_CHECKTABLE_MISSING;
	public static final String ERROR_MSG_CL_CIAC_DECLINE_PPMS_MISSING;
	public static final String ERROR_MSG_CL_CDOL_LEN_MISSING;
	public static final String ERROR_MSG_MINIMUM_PAYMENT_CREDS_NULL;
	public static final String ERROR_MSG_NUMBER_OF_CREDS_NULL;
	public static final String ERROR_MSG_ODA_CAP_NOT_SUPPORT;
	public static final String ERROR_MSG_ODA_GPORESPONSEODA_MISSING;
	public static final String ERROR_MSG_ODA_PRIVATE_KEY_MISSING;
	public static final String ERROR_MSG_ADDITIONAL_DATA_ODA_CERTIFICATE_EXPIRY_MISSING;
	public static final String ERROR_MSG_ALTERNATE_AIDINFO_CAP_MISSING;
	public static final String ERROR_MSG_ALTERNATE_GPORESPONSEODA_MISSING;
	public static final String ERROR_MSG_ALTERNATE_AIDINFO_GPORESPONSE_MISSING;
	public static final String ERROR_MSG_ALTERNATE_AIDINFO_PAYMENT_FCI_MISSING;
	public static final String ERROR_MSG_ALTERNATE_AIDINFO_AID_MISSING;
	public static final String ERROR_MSG_RECORDS_RECORDVALUE_MISSING;
	public static final String ERROR_MSG_RECORDS_RECORDNUMBER_MISSING;
	public static final String ERROR_MSG_RECORDS_SFI_MISSING;
	public static final String ERROR_MSG_RECORDS_MISSING;
	public static final String ERROR_MSG_AIDINFO_CAP_MISSING;
	public static final String ERROR_MSG_AIDINFO_GPORESPONSE_MISSING;
	public static final String ERROR_MSG_AIDINFO_PAYMENT_FCI_MISSING;
	public static final String ERROR_MSG_AIDINFO_AID_MISSING;
	public static final String ERROR_MSG_AIDINFO_MISSING;
	public static final String ERROR_MSG_PPSE_FCI_MISSING;
	public static final String ERROR_MSG_PAN_EXPIRY_DATE_MISSING;
	public static final String ERROR_MSG_PAN_LAST4DIGITS_MISSING;
	public static final String ERROR_MSG_PRODUCTID_MISSING;
	public static final String ERROR_MSG_ADDITIONAL_DATA_MISSING;
	public static final String ERROR_MSG_BOTH_TOKENID_MISSING;
	public static final String ERROR_MSG_DC_SCHEME_MISSING;
	public static final String ERROR_MSG_SCHEME_MISSING;
	public static final String ERROR_MSG_TOKENID_MISSING;
	/**
	 * Decoded last; with base length 14 and base offset 2696 its stretch ends at 2710, exactly the
	 * table size, so any positive adjustment to either argument would read past the table.
	 */
	public static final String VALID;
	/**
	 * Set once after every constant is decoded; with stepCounter at its initial 1 it becomes (1 +
	 * 13) % 128 = 14.
	 */
	private static int stepIndex;

	// Each message is decoded from the char table; the arguments are length, offset and key.
	static {
		// Has to come first: decodeString indexes charTable and multiplies by xorKey, and before
		// this call charTable is null, so any earlier decode would throw a NullPointerException
		// inside class initialization.
		initCharTable();
		// Base offsets grow from constant to constant by about the previous base length: this one
		// has base offset 0 and base length 17, and the next offset is 65 minus the mirror of '0',
		// which has no mirror and stays 48, giving 17.
		ERROR_MSG_DEVICE_SUSPICIOUS = decodeString(17 - View.MeasureSpec.getMode(0),
				ExpandableListView.getPackedPositionGroup(0L), (char) (54343 - View.getDefaultSize(0, 0))).intern();
		ERROR_MSG_DIGITAL_CARD_ID_NULL = decodeString((android.os.Process.myPid() >> 22) + 31,
				65 - AndroidCharacter.getMirror('0'), (char) (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern();
		long elapsedRealtime = SystemClock.elapsedRealtime();
		// The ternary chain reduces the clock reading to its sign, -1, 0 or 1, which is added to
		// the base length 27; the same three-way idiom recurs below for float, double and long
		// values.
		int diversifierLength = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 27;
		int diversifierOffset = 48 - (ViewConfiguration.getEdgeSlop() >> 16);
		float scrollFriction = ViewConfiguration.getScrollFriction();
		// The key is the friction's sign minus 1, so a positive friction gives (char) 0 while a
		// zero friction gives (char) -1, which wraps to 65535.
		ERROR_MSG_DIVERSIFIER_NULL = decodeString(diversifierLength, diversifierOffset,
				(char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1)).intern();
		long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
		int paymentTypeLength = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 19;
		int paymentTypeOffset = TextUtils.lastIndexOf("", '0', 0, 0) + 77;
		float minVolume = AudioTrack.getMinVolume();
		ERROR_MSG_PAYMENT_TYPE_NULL = decodeString(paymentTypeLength, paymentTypeOffset,
				(char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern();
		// The same getDeadChar result is added to the length and subtracted from the offset, so a
		// nonzero value shifts the start and the end of the stretch apart; a result of 1, for
		// example, gives length 21 at offset 75.
		ERROR_MSG_MAX_NO_OF_PAYMENT_NULL = decodeString(KeyEvent.getDeadChar(0, 0) + 20, 76 - KeyEvent.getDeadChar(0, 0),
				(char) (android.os.Process.myPid() >> 22)).intern();
		float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
		int dkiLength = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 20;
		// Shifting right by 16 drops the low 16 bits, so any velocity below 65536 adds 0 and the
		// offset stays at 76.
		int dkiOffset = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 76;
		float scrollFriction1 = ViewConfiguration.getScrollFriction();
		ERROR_MSG_DKI_NULL = decodeString(dkiLength, dkiOffset,
				(char) ((scrollFriction1 > 0.0F ? 1 : scrollFriction1 == 0.0F ? 0 : -1) - 1)).intern();
		// The byte cast keeps only the low 8 bits of the meta-state mask, sign-extended back to
		// int, before it is subtracted from 41325 to form the key.
		ERROR_MSG_TIMESTAMP_NULL = decodeString((ViewConfiguration.getWindowTouchSlop() >> 8) + 26,
				96 - View.MeasureSpec.makeMeasureSpec(0, 0),
				(char) (41325 - (byte) KeyEvent.getModifierMetaStateMask())).intern();
		ERROR_MSG_KEY_EXPIRY_DATE_NULL = decodeString(31 - ImageFormat.getBitsPerPixel(0),
				(ViewConfiguration.getTapTimeout() >> 16) + 122, (char) View.getDefaultSize(0, 0)).intern();
		// Thread priority 0 asks about the calling thread; adding 20 and shifting right by 6
		// yields 0 for any priority from -20 through 43, so in that range the offset base 154 is
		// used unchanged.
		ERROR_MSG_CREDS_STATUS_NULL = decodeString((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 29,
				(android.os.Process.getThreadPriority(0) + 20 >> 6) + 154,
				(char) ((byte) KeyEvent.getModifierMetaStateMask() + 1)).intern();
		float scrollFriction2 = ViewConfiguration.getScrollFriction();
		ERROR_MSG_CONTACTLESS_DATA_MISSING = decodeString(
				34 - (scrollFriction2 > 0.0F ? 1 : scrollFriction2 == 0.0F ? 0 : -1),
				183 - TextUtils.indexOf("", ""), (char) (-1 - MotionEvent.axisFromString(""))).intern();
		int atcLength = 22 - (ViewConfiguration.getTouchSlop() >> 8);
		long elapsedCpuTime1 = android.os.Process.getElapsedCpuTime();
		// Here the CPU-time sign is subtracted from the offset base 217 rather than added to the
		// length, so only the start of the stretch moves.
		ERROR_MSG_ATC_NULL = decodeString(atcLength, 217 - (elapsedCpuTime1 < 0L ? -1 : elapsedCpuTime1 == 0L ? 0 : 1),
				(char) (57907 - (android.os.Process.getThreadPriority(0) + 20 >> 6))).intern();
		// The same priority shift as above adjusts the length this time, so a priority from -20
		// through 43 leaves it at 36.
		int lukPayLength = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 36;
		double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
		ERROR_MSG_LUK_PAY_REMAINING_NULL = decodeString(lukPayLength,
				238 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
				(char) ((ViewConfiguration.getTouchSlop() >> 8) + 59324)).intern();
		ERROR_MSG_REP_COUNTER_NULL = decodeString((ViewConfiguration.getJumpTapTimeout() >> 16) + 30,
				274 - (ViewConfiguration.getKeyRepeatDelay() >> 16), (char) (17091 - Color.blue(0))).intern();
		ERROR_MSG_ATC_START_INDEX_NULL = decodeString((ViewConfiguration.getScrollBarSize() >> 8) + 34,
				304 - (ViewConfiguration.getWindowTouchSlop() >> 8), (char) KeyEvent.keyCodeFromString("")).intern();
		ERROR_MSG_MINDAY_NULL = decodeString((ViewConfiguration.getScrollBarSize() >> 8) + 25,
				ExpandableListView.getPackedPositionChild(0L) + 339, (char) View.MeasureSpec.makeMeasureSpec(0, 0))
				.intern();
		ERROR_MSG_KEY_TYPE_NULL = decodeString(View.MeasureSpec.getMode(0) + 27, (android.os.Process.myPid() >> 22) + 363,
				(char) (56344 - TextUtils.lastIndexOf("", '0', 0, 0))).intern();
		long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
		ERROR_MSG_CACHED_ATC_NULL = decodeString(
				29 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
				TextUtils.lastIndexOf("", '0', 0, 0) + 391, (char) (ViewConfiguration.getWindowTouchSlop() >> 8))
				.intern();
		int nextAtcIndexLength = Gravity.getAbsoluteGravity(0, 0) + 32;
		double convertQuartSecToDecDegrees1 = CdmaCellLocation.convertQuartSecToDecDegrees(0);
		ERROR_MSG_NEXT_ATC_INDEX_NULL = decodeString(nextAtcIndexLength,
				(convertQuartSecToDecDegrees1 > 0.0 ? 1 : convertQuartSecToDecDegrees1 == 0.0 ? 0 : -1) + 419,
				(char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1133)).intern();
		ERROR_MSG_CARD_HAS_PROVISIONED_NULL = decodeString(38 - TextUtils.indexOf("", '0', 0),
				(android.os.Process.getThreadPriority(0) + 20 >> 6) + 451,
				(char) (TextUtils.lastIndexOf("", '0', 0, 0) + 54518)).intern();
		// The key's Color.green(0) term is 0, since green is read from bits that are all zero, so
		// the key is 32703.
		ERROR_MSG_WRONG_DIGITALIZED_CARD_STATE = decodeString(32 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
				490 - TextUtils.getCapsMode("", 0, 0), (char) (Color.green(0) + 32703)).intern();
		ERROR_MSG_QR_PROFILE_FIELD_MISSING = decodeString(39 - (ViewConfiguration.getLongPressTimeout() >> 16),
				522 - View.resolveSize(0, 0), (char) (12468 - (ViewConfiguration.getTapTimeout() >> 16))).intern();
		ERROR_MSG_CL_CDA_PRIVKEY_COMPONENT_MISSING = decodeString(55 - (KeyEvent.getMaxKeyCode() >> 16),
				(byte) KeyEvent.getModifierMetaStateMask() + 562, (char) (TextUtils.indexOf("", "", 0, 0) + 46477))
				.intern();
		ERROR_MSG_CL_PCI_MISSING = decodeString(37 - ExpandableListView.getPackedPositionType(0L),
				615 - MotionEvent.axisFromString(""), (char) (57434 - ExpandableListView.getPackedPositionType(0L)))
				.intern();
		int gpoOfflineLength = KeyEvent.keyCodeFromString("") + 58;
		float complexToFloat = TypedValue.complexToFloat(0);
		ERROR_MSG_AIDINFO_GPORESPONSE_OFFLINE_MISSING = decodeString(gpoOfflineLength,
				653 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
				(char) (ViewConfiguration.getTapTimeout() >> 16)).intern();
		float complexToFloat1 = TypedValue.complexToFloat(0);
		ERROR_MSG_AIDINFO_MIR_PAYMENT_FCI_MISSING = decodeString(
				(complexToFloat1 > 0.0F ? 1 : complexToFloat1 == 0.0F ? 0 : -1) + 54,
				711 - TextUtils.indexOf("", "", 0, 0), (char) View.MeasureSpec.getMode(0)).intern();
		int appControlLength = 58 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
		int appControlOffset = 765 - ExpandableListView.getPackedPositionType(0L);
		// Unlike the other sign tests, the thread-time checks compare against -1, not 0: a reading
		// of 0 counts as above, so the term is 1 and the key becomes 28553.
		long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
		ERROR_MSG_AIDINFO_APPLICATION_CONTROL_MISSING = decodeString(appControlLength, appControlOffset,
				(char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 28552)).intern();
		ERROR_MSG_CL_ISSUER_CVM_LIMIT2_MISSING = decodeString((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 51,
				TextUtils.indexOf("", '0', 0, 0) + 824, (char) (49210 - android.os.Process.getGidForName(""))).intern();
		int issuerCvmLimitLength = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 50;
		int issuerCvmLimitOffset = (android.os.Process.myTid() >> 22) + 874;
		float maxVolume = AudioTrack.getMaxVolume();
		ERROR_MSG_CL_ISSUER_CVM_LIMIT_MISSING = decodeString(issuerCvmLimitLength, issuerCvmLimitOffset,
				(char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1)).intern();
		// Color.argb with all four components 0 packs to 0, so the length is 43.
		int ciacCvm2Length = 43 - Color.argb(0, 0, 0, 0);
		float maxVolume1 = AudioTrack.getMaxVolume();
		float scrollFriction3 = ViewConfiguration.getScrollFriction();
		// The key is 1 minus the friction's sign: a positive friction gives (char) 0, a zero
		// friction gives (char) 1.
		ERROR_MSG_CL_CIAC_CVM2_MISSING = decodeString(ciacCvm2Length,
				925 - (maxVolume1 > 0.0F ? 1 : maxVolume1 == 0.0F ? 0 : -1),
				(char) (1 - (scrollFriction3 > 0.0F ? 1 : scrollFriction3 == 0.0F ? 0 : -1))).intern();
		float scrollFriction4 = ViewConfiguration.getScrollFriction();
		ERROR_MSG_CL_CIAC_CVM_MISSING = decodeString((scrollFriction4 > 0.0F ? 1 : scrollFriction4 == 0.0F ? 0 : -1) + 41,
				ExpandableListView.getPackedPositionGroup(0L) + 967, (char) Drawable.resolveOpacity(0, 0)).intern();
		double convertQuartSecToDecDegrees2 = CdmaCellLocation.convertQuartSecToDecDegrees(0);
		ERROR_MSG_CL_MUTA_MISSING = decodeString((convertQuartSecToDecDegrees2 > 0.0 ? 1
				: convertQuartSecToDecDegrees2 == 0.0 ? 0 : -1) + 38, 1008 - TextUtils.indexOf("", '0'),
				(char) (16501 - TextUtils.indexOf("", '0', 0, 0))).intern();
		int maxAmountNoCvmLength = TextUtils.getOffsetAfter("", 0) + 63;
		float maxVolume2 = AudioTrack.getMaxVolume();
		ERROR_MSG_CL_MAX_TRANSACTION_AMOUNT_NO_CVM_MISSING = decodeString(maxAmountNoCvmLength,
				1048 - (maxVolume2 > 0.0F ? 1 : maxVolume2 == 0.0F ? 0 : -1),
				(char) (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern();
		ERROR_MSG_CL_MAX_TRANSACTION_NO_CVM_MISSING = decodeString(56 - (ViewConfiguration.getScrollBarSize() >> 8),
				(ViewConfiguration.getEdgeSlop() >> 16) + 1110, (char) View.combineMeasuredStates(0, 0)).intern();
		ERROR_MSG_CL_DKI_MISSING = decodeString(36 - (byte) KeyEvent.getModifierMetaStateMask(),
				View.combineMeasuredStates(0, 0) + 1166, (char) View.resolveSize(0, 0)).intern();
		// Color.rgb(0, 0, 0) is opaque black, 0xFF000000 or -16777216 as an int, so the offset is
		// -16776013 + 16777216 = 1203.
		ERROR_MSG_CL_DTTPI_MISSING = decodeString((ViewConfiguration.getScrollBarSize() >> 8) + 39,
				-16776013 - Color.rgb(0, 0, 0), (char) (31652 - android.os.Process.getGidForName(""))).intern();
		// The same opaque-black value cancels the large literal: 16798642 - 16777216 gives a key
		// of 21426.
		ERROR_MSG_CL_CRM_CURRENCY_CODE_MISSING = decodeString(51 - TextUtils.getOffsetBefore("", 0),
				1242 - Drawable.resolveOpacity(0, 0), (char) (Color.rgb(0, 0, 0) + 16798642)).intern();
		ERROR_MSG_CL_UMD_GENERATION_MISSING = decodeString(48 - Color.argb(0, 0, 0, 0), 1293 - View.resolveSize(0, 0),
				(char) (65255 - (ViewConfiguration.getWindowTouchSlop() >> 8))).intern();
		int transitSupportLength = (ViewConfiguration.getTapTimeout() >> 16) + 54;
		long elapsedRealtime1 = SystemClock.elapsedRealtime();
		ERROR_MSG_CL_IS_TRANSIT_SUPPORT_MISSING = decodeString(transitSupportLength,
				(elapsedRealtime1 < 0L ? -1 : elapsedRealtime1 == 0L ? 0 : 1) + 1340,
				(char) View.MeasureSpec.getMode(0)).intern();
		int usAipMaskLength = TextUtils.indexOf("", "", 0, 0) + 45;
		float minVolume1 = AudioTrack.getMinVolume();
		ERROR_MSG_CL_US_AIP_MASK_MISSING = decodeString(usAipMaskLength,
				(minVolume1 > 0.0F ? 1 : minVolume1 == 0.0F ? 0 : -1) + 1395,
				(char) (View.MeasureSpec.getMode(0) + 512)).intern();
		long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
		float length = PointF.length(0.0F, 0.0F);
		ERROR_MSG_CL_CVM_MODEL_MISSING = decodeString(
				44 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
				1440 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
				(char) (ExpandableListView.getPackedPositionGroup(0L) + 37799)).intern();
		long currentThreadTimeMillis1 = SystemClock.currentThreadTimeMillis();
		// Again measured against -1; the offset resolves through opaque black to 16778699 -
		// 16777216 = 1483.
		ERROR_MSG_CL_CRM_COUNTRY_CODE_MISSING = decodeString(51
				- (currentThreadTimeMillis1 < -1L ? -1 : currentThreadTimeMillis1 == -1L ? 0 : 1),
				Color.rgb(0, 0, 0) + 16778699, (char) (53959 - TextUtils.indexOf("", "", 0, 0))).intern();
		// With opaque black the key is -16762756 + 16777216 = 14460.
		ERROR_MSG_CL_ADDITIONAL_CHECKTABLE_MISSING = decodeString(55 - (ViewConfiguration.getWindowTouchSlop() >> 8),
				1533 - (ViewConfiguration.getEdgeSlop() >> 16), (char) (-16762756 - Color.rgb(0, 0, 0))).intern();
		int ciacDeclineLength = 51 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
		int ciacDeclineOffset = 1588 - KeyEvent.getDeadChar(0, 0);
		long elapsedRealtimeNanos1 = SystemClock.elapsedRealtimeNanos();
		// The key is the sign minus 1, so a positive nanosecond reading gives (char) 0 and a zero
		// reading gives (char) -1, that is 65535.
		ERROR_MSG_CL_CIAC_DECLINE_PPMS_MISSING = decodeString(ciacDeclineLength, ciacDeclineOffset,
				(char) ((elapsedRealtimeNanos1 < 0L ? -1 : elapsedRealtimeNanos1 == 0L ? 0 : 1) - 1)).intern();
		int cdolLenLength = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 46;
		int cdolLenOffset = 1639 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
		long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
		// A positive zoom timeout gives a key of (char) 0; a zero timeout gives (char) 1.
		ERROR_MSG_CL_CDOL_LEN_MISSING = decodeString(cdolLenLength, cdolLenOffset,
				(char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1))).intern();
		// Shifting the cache size right by 24 adds 0 for any size below 16,777,216 bytes, leaving
		// the length at 40.
		ERROR_MSG_MINIMUM_PAYMENT_CREDS_NULL = decodeString((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 40,
				1685 - (ViewConfiguration.getScrollBarSize() >> 8), (char) Gravity.getAbsoluteGravity(0, 0)).intern();
		ERROR_MSG_NUMBER_OF_CREDS_NULL = decodeString(34 - (ViewConfiguration.getJumpTapTimeout() >> 16),
				TextUtils.lastIndexOf("", '0') + 1726, (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask()))
				.intern();
		ERROR_MSG_ODA_CAP_NOT_SUPPORT = decodeString(TextUtils.lastIndexOf("", '0', 0) + 24,
				1759 - KeyEvent.keyCodeFromString(""), (char) Drawable.resolveOpacity(0, 0)).intern();
		long packedPositionForGroup1 = ExpandableListView.getPackedPositionForGroup(0);
		ERROR_MSG_ODA_GPORESPONSEODA_MISSING = decodeString(27
				- (packedPositionForGroup1 < 0L ? -1 : packedPositionForGroup1 == 0L ? 0 : 1),
				ExpandableListView.getPackedPositionChild(0L) + 1783, (char) (16782 - KeyEvent.keyCodeFromString("")))
				.intern();
		int odaPrivateKeyLength = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 27;
		float maxVolume3 = AudioTrack.getMaxVolume();
		ERROR_MSG_ODA_PRIVATE_KEY_MISSING = decodeString(odaPrivateKeyLength,
				(maxVolume3 > 0.0F ? 1 : maxVolume3 == 0.0F ? 0 : -1) + 1808,
				(char) (TextUtils.indexOf("", '0', 0, 0) + 1)).intern();
		int odaCertExpiryLength = 39 - TextUtils.indexOf("", '0');
		int odaCertExpiryOffset = 1836 - (ViewConfiguration.getTapTimeout() >> 16);
		long packedPositionForGroup2 = ExpandableListView.getPackedPositionForGroup(0);
		// The key is the packed position's sign itself, so a negative packed value would become
		// (char) -1, that is 65535.
		ERROR_MSG_ADDITIONAL_DATA_ODA_CERTIFICATE_EXPIRY_MISSING = decodeString(odaCertExpiryLength, odaCertExpiryOffset,
				(char) (packedPositionForGroup2 < 0L ? -1 : packedPositionForGroup2 == 0L ? 0 : 1)).intern();
		float length1 = PointF.length(0.0F, 0.0F);
		ERROR_MSG_ALTERNATE_AIDINFO_CAP_MISSING = decodeString(25 - (length1 > 0.0F ? 1 : length1 == 0.0F ? 0 : -1),
				1876 - TextUtils.getTrimmedLength(""), (char) (Drawable.resolveOpacity(0, 0) + 6802)).intern();
		int altGpoOdaLength = 36 - Drawable.resolveOpacity(0, 0);
		int altGpoOdaOffset = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1901;
		long uptimeMillis = SystemClock.uptimeMillis();
		ERROR_MSG_ALTERNATE_GPORESPONSEODA_MISSING = decodeString(altGpoOdaLength, altGpoOdaOffset,
				(char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1))).intern();
		double convertQuartSecToDecDegrees3 = CdmaCellLocation.convertQuartSecToDecDegrees(0);
		float complexToFloat2 = TypedValue.complexToFloat(0);
		long elapsedRealtimeNanos2 = SystemClock.elapsedRealtimeNanos();
		// Three independent sign terms feed the length, the offset and the key; each is computed
		// before the call, so their order has no effect on the result.
		ERROR_MSG_ALTERNATE_AIDINFO_GPORESPONSE_MISSING = decodeString(33
				- (convertQuartSecToDecDegrees3 > 0.0 ? 1 : convertQuartSecToDecDegrees3 == 0.0 ? 0 : -1),
				1937 - (complexToFloat2 > 0.0F ? 1 : complexToFloat2 == 0.0F ? 0 : -1),
				(char) ((elapsedRealtimeNanos2 < 0L ? -1 : elapsedRealtimeNanos2 == 0L ? 0 : 1) - 1)).intern();
		ERROR_MSG_ALTERNATE_AIDINFO_PAYMENT_FCI_MISSING = decodeString((ViewConfiguration.getFadingEdgeLength() >> 16) + 32,
				(ViewConfiguration.getTapTimeout() >> 16) + 1970, (char) TextUtils.getOffsetAfter("", 0)).intern();
		ERROR_MSG_ALTERNATE_AIDINFO_AID_MISSING = decodeString(View.MeasureSpec.getSize(0) + 25,
				(ViewConfiguration.getFadingEdgeLength() >> 16) + 2002,
				(char) (40436 - ExpandableListView.getPackedPositionType(0L))).intern();
		ERROR_MSG_RECORDS_RECORDVALUE_MISSING = decodeString(23 - (ViewConfiguration.getEdgeSlop() >> 16),
				2027 - View.getDefaultSize(0, 0), (char) (51841 - (ViewConfiguration.getScrollBarSize() >> 8))).intern();
		int recordNumberLength = TextUtils.indexOf("", '0') + 24;
		int recordNumberOffset = TextUtils.getOffsetAfter("", 0) + 2050;
		float minVolume2 = AudioTrack.getMinVolume();
		ERROR_MSG_RECORDS_RECORDNUMBER_MISSING = decodeString(recordNumberLength, recordNumberOffset,
				(char) ((minVolume2 > 0.0F ? 1 : minVolume2 == 0.0F ? 0 : -1) + 20582)).intern();
		// Color.alpha(0) is 0, so this length is 15 and the offset is 2073 minus the shifted
		// key-repeat timeout.
		ERROR_MSG_RECORDS_SFI_MISSING = decodeString(15 - Color.alpha(0),
				2073 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
				(char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 922)).intern();
		ERROR_MSG_RECORDS_MISSING = decodeString(39 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
				View.getDefaultSize(0, 0) + 2088, (char) (android.os.Process.myPid() >> 22)).intern();
		ERROR_MSG_AIDINFO_CAP_MISSING = decodeString(TextUtils.indexOf("", "", 0) + 34,
				2127 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), (char) View.resolveSizeAndState(0, 0, 0))
				.intern();
		float length2 = PointF.length(0.0F, 0.0F);
		ERROR_MSG_AIDINFO_GPORESPONSE_MISSING = decodeString(41 - (length2 > 0.0F ? 1 : length2 == 0.0F ? 0 : -1),
				2161 - (ViewConfiguration.getEdgeSlop() >> 16), (char) (View.getDefaultSize(0, 0) + 13114)).intern();
		ERROR_MSG_AIDINFO_PAYMENT_FCI_MISSING = decodeString(41 - Drawable.resolveOpacity(0, 0),
				(ViewConfiguration.getMaximumFlingVelocity() >> 16) + 2202, (char) (android.os.Process.myTid() >> 22))
				.intern();
		float complexToFloat3 = TypedValue.complexToFloat(0);
		int aidLength = (complexToFloat3 > 0.0F ? 1 : complexToFloat3 == 0.0F ? 0 : -1) + 35;
		int aidOffset = (android.os.Process.myTid() >> 22) + 2243;
		double convertQuartSecToDecDegrees4 = CdmaCellLocation.convertQuartSecToDecDegrees(0);
		ERROR_MSG_AIDINFO_AID_MISSING = decodeString(aidLength, aidOffset,
				(char) (convertQuartSecToDecDegrees4 > 0.0 ? 1 : convertQuartSecToDecDegrees4 == 0.0 ? 0 : -1)).intern();
		// Color.green(0) is 0, so the length is 39.
		ERROR_MSG_AIDINFO_MISSING = decodeString(Color.green(0) + 39, TextUtils.lastIndexOf("", '0', 0) + 2279,
				(char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 27458)).intern();
		float scrollFriction5 = ViewConfiguration.getScrollFriction();
		int ppseFciLength = (scrollFriction5 > 0.0F ? 1 : scrollFriction5 == 0.0F ? 0 : -1) + 37;
		int ppseFciOffset = 2317 - Color.argb(0, 0, 0, 0);
		long elapsedRealtime2 = SystemClock.elapsedRealtime();
		ERROR_MSG_PPSE_FCI_MISSING = decodeString(ppseFciLength, ppseFciOffset,
				(char) (1 - (elapsedRealtime2 < 0L ? -1 : elapsedRealtime2 == 0L ? 0 : 1))).intern();
		// Color.alpha(0) is 0, so the length is 46 at an offset adjusted only by the packed
		// position type.
		int panExpiryLength = Color.alpha(0) + 46;
		int panExpiryOffset = ExpandableListView.getPackedPositionType(0L) + 2355;
		long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
		ERROR_MSG_PAN_EXPIRY_DATE_MISSING = decodeString(panExpiryLength, panExpiryOffset,
				(char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 19351)).intern();
		ERROR_MSG_PAN_LAST4DIGITS_MISSING = decodeString(View.combineMeasuredStates(0, 0) + 49,
				2401 - TextUtils.getTrimmedLength(""), (char) (android.os.Process.myTid() >> 22)).intern();
		ERROR_MSG_PRODUCTID_MISSING = decodeString(40 - (ViewConfiguration.getPressedStateDuration() >> 16),
				2450 - Color.alpha(0), (char) (TextUtils.lastIndexOf("", '0', 0) + 48982)).intern();
		float complexToFraction1 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
		long elapsedCpuTime2 = android.os.Process.getElapsedCpuTime();
		ERROR_MSG_ADDITIONAL_DATA_MISSING = decodeString((complexToFraction1 > 0.0F ? 1 : complexToFraction1 == 0.0F ? 0 : -1)
				+ 46, (elapsedCpuTime2 < 0L ? -1 : elapsedCpuTime2 == 0L ? 0 : 1) + 2489, (char) Color.alpha(0))
				.intern();
		ERROR_MSG_BOTH_TOKENID_MISSING = decodeString(TextUtils.getOffsetAfter("", 0) + 45,
				2536 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
				(char) (37133 - (ViewConfiguration.getPressedStateDuration() >> 16))).intern();
		ERROR_MSG_DC_SCHEME_MISSING = decodeString((ViewConfiguration.getFadingEdgeLength() >> 16) + 40,
				TextUtils.indexOf("", "", 0, 0) + 2581, (char) (40521 - TextUtils.getOffsetBefore("", 0))).intern();
		ERROR_MSG_SCHEME_MISSING = decodeString((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 37,
				2621 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), (char) (26784 - Color.blue(0))).intern();
		ERROR_MSG_TOKENID_MISSING = decodeString(38 - (ViewConfiguration.getWindowTouchSlop() >> 8),
				2658 - (ViewConfiguration.getTapTimeout() >> 16), (char) (TextUtils.indexOf("", '0') + 3906)).intern();
		int validLength = KeyEvent.getDeadChar(0, 0) + 14;
		int validOffset = Color.alpha(0) + 2696;
		long currentThreadTimeMillis2 = SystemClock.currentThreadTimeMillis();
		// Measured against -1 and then reduced by 1: a reading of 0 gives key (char) 0, a reading
		// of exactly -1 gives (char) -1, that is 65535.
		VALID = decodeString(validLength, validOffset,
				(char) ((currentThreadTimeMillis2 < -1L ? -1 : currentThreadTimeMillis2 == -1L ? 0 : 1) - 1)).intern();
		// Runs after all constants are assigned, so it cannot affect any decode above.
		stepIndex = (stepCounter + 13) % 128;
	}

	/**
	 * Private so the class cannot be instantiated; with the class final, everything it offers is
	 * static.
	 */
	private DCMErrorMessage() {
	}

	/**
	 * For each position i from 0 to length - 1 it takes charTable[offset + i], XORs it with i
	 * times xorKey and with key, and keeps the low 16 bits; at i = 0 the product is 0, so the
	 * first char is just the table char XOR key. A negative length throws
	 * NegativeArraySizeException, and a stretch past the table throws
	 * ArrayIndexOutOfBoundsException, which leaves the synchronized block and releases the lock.
	 */
	private static String decodeString(int length, int offset, char key) {
		String result;
		// The loop counter is CharDecoder.position, a static field of another class, so holding
		// CharDecoder.lock stops concurrent decoders from overwriting each other's index while any
		// code that shares the lock runs.
		synchronized (CharDecoder.lock) {
			char[] targetArray = new char[length];
			// Reset because position keeps whatever value the previous decode left behind.
			CharDecoder.position = 0;
			while (CharDecoder.position < length) {
				// The mask is computed in long arithmetic because xorKey is a long; the (int) and
				// then (char) casts truncate it to 16 bits, so at i = 2 only the low 16 bits of 2
				// * xorKey ^ key affect the table char.
				targetArray[CharDecoder.position] = (char) (int) (charTable[CharDecoder.position + offset]
						^ CharDecoder.position * xorKey ^ key);
				CharDecoder.position++;
			}
			// Built inside the lock from the filled array; once created, the string no longer
			// depends on the shared counter.
			result = new String(targetArray);
		}
		return result;
	}

	/**
	 * Sets xorKey, then reads the embedded string's ISO-8859-1 bytes, one byte per char, as 16-bit
	 * chars in ByteBuffer's default big-endian order, so each pair of bytes forms one char;
	 * exactly 2710 chars are copied into a fresh array. It is package-private and static, so
	 * calling it again from the same package replaces the table and resets the multiplier.
	 */
	static void initCharTable() {
		try {
			xorKey = -1929835168964053171L;
			// This 2710 is the bound every offset plus length in the static initializer must
			// respect.
			char[] targetArray = new char[2710];
			ByteBuffer.wrap(""
					.getBytes("ISO-8859-1")).asCharBuffer().get(targetArray, 0, 2710);
			// Assigned only after the copy completes, so a failed copy leaves the previous table
			// in place.
			charTable = targetArray;
		} catch (Throwable thrown) {
			// rethrow never returns; throwing its declared RuntimeException only tells the
			// compiler this path ends, and the original throwable, including the checked
			// UnsupportedEncodingException that getBytes with a charset name declares, propagates
			// unchanged.
			throw rethrow(thrown);
		}
	}

	/**
	 * The cast to T is erased at run time, so it never throws ClassCastException; the caller's
	 * inferred T lets any Throwable, checked or not, leave a method that declares none.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
		throw (T) th;
	}

}
