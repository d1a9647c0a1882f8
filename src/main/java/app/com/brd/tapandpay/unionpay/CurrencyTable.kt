/*
 * Maps numeric currency codes to short display labels, and turns an amount held in hundredths plus
 * a code into a labelled decimal string. On first access the init block calls initCharTable, then
 * decodes one slice of the loaded char table per entry through decrypt and stores the interned
 * text in currencyTable. formatAmount asks getCurrency for the label, decodes a DecimalFormat
 * pattern the same way and appends the scaled amount. decrypt turns each character through three
 * methods obtained from MethodLookup, whose names come from decryptString. charTable and seedValue
 * must be set before any decrypt call, and the counter fields are plain vars rewritten on calls
 * without locking.
 */
package app.com.brd.tapandpay.unionpay

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.IntHolder
import reflect.MethodLookup
import java.lang.reflect.Method
import java.nio.ByteBuffer
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Hashtable

/**
 * A Kotlin object, so the JVM runs the init block once, during class initialization on first use
 * of CurrencyTable, and the table is complete before formatAmount can run. An exception thrown
 * during that initialization surfaces as ExceptionInInitializerError, and later uses of the object
 * then fail with NoClassDefFoundError for the rest of the process.
 */
object CurrencyTable {

    /**
     * Only used as KEY_MASK and 3 when decrypt builds a method name; 149 is binary 10010101, so
     * the masked value is 1, and its negation gives -1 as the name offset.
     */
    private const val KEY_MASK = 149
    /**
     * Byte source that decryptString walks from index start + 5 onward, subtracting each byte from
     * a running value. With the scale of 0 that every caller passes, decryptString returns after
     * its first byte and never reads this array.
     */
    private val keyBytes = byteArrayOf()

    /**
     * Only ever written, each time as decryptCounter plus a constant taken modulo 128, so it stays
     * within 0 to 127; no shown code reads it back.
     */
    private var decryptParity = 0
    /**
     * Never reassigned, so it stays 1. decrypt adds 83 to pick a branch, giving 84, which is even,
     * so every character goes down the offset + position path at the bottom of the first loop.
     */
    private var decryptCounter = 1
    /**
     * lookupCounter and lookupParity feed each other in formatAmount and getCurrency, always
     * modulo 128. Starting from 0 (even) and 1 (odd), every update keeps that split: odd + 5, odd
     * + 17 and odd + 47 are even, and even + 37 is odd, while taking a value modulo 128 keeps its
     * parity.
     */
    private var lookupCounter = 0
    /**
     * Because this stays odd, the value getCurrency computes as lookupParity + 5 is even, so its
     * missing-key branch returns the fallback label instead of throwing.
     */
    private var lookupParity = 1
    /**
     * Never reassigned; the end of init adds 43 to it.
     */
    private var initCounter = 0
    /**
     * Written once at the end of init as (0 + 43) % 128 = 43 and not read by any shown code.
     */
    private var initParity = 1
    /**
     * Holds 538 chars once initCharTable runs. It is lateinit, so a decrypt call before
     * initCharTable throws UninitializedPropertyAccessException. Each decode reads one contiguous
     * run of it.
     */
    private lateinit var charTable: CharArray
    /**
     * Set by initCharTable and passed unchanged as the third argument of the per-character mixing
     * call in decrypt, so all decodes share one seed.
     */
    private var seedValue = 0L
    /**
     * Hashtable synchronizes each get and put. Keys are integer currency codes and values are
     * interned labels; the map is private and only filled in init, and no shown code removes an
     * entry.
     */
    private val currencyTable = Hashtable<Int, String>()

    // Fills the table of currency labels keyed by numeric currency code.
    init {
        // Must come first: it fills charTable and seedValue, which every decrypt call below reads.
        initCharTable()
        // Each entry uses a fresh one-slot array as an out parameter. decrypt writes the decoded
        // String into slot 0, and the cast on the following line throws if that slot were left
        // null.
        var result = arrayOfNulls<Any>(1)
        // Arguments are start offset, key char and length. Color.rgb(0, 0, 0) is opaque black,
        // 0xFF000000, which as an Int is -16777216, so the length is -16777216 + 16777219 = 3.
        // getTapTimeout() shr 16 is 0 for any timeout under 65536 ms, so this slice covers chars 0
        // to 2.
        decrypt(ViewConfiguration.getTapTimeout() shr 16, (15314 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar(), Color.rgb(0, 0, 0) + 16777219, result)
        // intern() returns the pooled instance, so equal labels decoded for different codes end up
        // as one shared String object.
        currencyTable[1924] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        // complexToFraction(0, 0f, 0f) is 0 and its sign is 0, so this slice starts at 3, right
        // after the three chars before it. The slices are laid out one after another: a start
        // usually equals the previous start plus the previous length.
        decrypt(3 - signOf(TypedValue.complexToFraction(0, 0f, 0f)), ((ViewConfiguration.getFadingEdgeLength() shr 16) + 2209).toChar(), 3 - (ViewConfiguration.getPressedStateDuration() shr 16), result)
        currencyTable[2417] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        // MeasureSpec.getMode(0) is 0 and PointF.length(0f, 0f) is 0, so this entry is start 6,
        // length 3.
        decrypt(View.MeasureSpec.getMode(0) + 6, (TextUtils.lastIndexOf("", '0', 0, 0) + 15430).toChar(), signOf(PointF.length(0f, 0f)) + 3, result)
        currencyTable[8] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        // A positive zoom timeout compares greater than 0L, giving 1, so the start is 10 - 1 = 9;
        // a positive CPU time likewise gives a length of 1 + 2 = 3.
        decrypt(10 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L), (View.resolveSize(0, 0) + 62401).toChar(), Process.getElapsedCpuTime().compareTo(0L) + 2, result)
        currencyTable[81] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        // TextUtils.indexOf on empty text finds nothing and returns -1, so the start is -1 + 13 =
        // 12, following 9 + 3.
        decrypt(TextUtils.indexOf("", '0') + 13, (TextUtils.lastIndexOf("", '0', 0) + 22348).toChar(), signOf(PointF.length(0f, 0f)) + 3, result)
        currencyTable[1330] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        // elapsedRealtime() is positive once the device is running, so compareTo(0L) gives 1 and
        // the start is 16 - 1 = 15.
        decrypt(16 - SystemClock.elapsedRealtime().compareTo(0L), ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 47451).toChar(), (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 3, result)
        currencyTable[2419] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        // getDefaultSize(0, 0) returns its size argument 0 for an unspecified measure spec, so the
        // start is 18; Color.green(0) is 0, giving a zero key char, and 4 - 1 = 3 is the length.
        decrypt(View.getDefaultSize(0, 0) + 18, Color.green(0).toChar(), 4 - SystemClock.elapsedRealtime().compareTo(0L), result)
        currencyTable[50] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        // getCapsMode on empty text yields 0, and a thread id below 4194304 shifted right by 22 is
        // 0, so this is start 21, key 0, length 3.
        decrypt(TextUtils.getCapsMode("", 0, 0) + 21, TextUtils.getCapsMode("", 0, 0).toChar(), 3 - (Process.myTid() shr 22), result)
        currencyTable[54] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        // An edge slop below 65536 shifts to 0, so the start is 24; 2 - (-1) from the failed
        // indexOf gives length 3.
        decrypt((ViewConfiguration.getEdgeSlop() shr 16) + 24, View.MeasureSpec.getMode(0).toChar(), 2 - TextUtils.indexOf("", '0', 0), result)
        currencyTable[1331] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        // AudioTrack.getMinVolume() is 0.0f, so signOf returns 0 and the start is 27; lastIndexOf
        // on empty text is -1, making the length -1 + 4 = 3.
        decrypt(27 - signOf(AudioTrack.getMinVolume()), (ViewConfiguration.getEdgeSlop() shr 16).toChar(), TextUtils.lastIndexOf("", '0') + 4, result)
        currencyTable[2372] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        // A positive elapsedRealtimeNanos() gives 31 - 1 = 30 as the start, matching 27 + 3, and
        // combineMeasuredStates(0, 0) is 0, so the key char is 0.
        decrypt(31 - SystemClock.elapsedRealtimeNanos().compareTo(0L), View.combineMeasuredStates(0, 0).toChar(), 3 - (ViewConfiguration.getEdgeSlop() shr 16), result)
        currencyTable[2423] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt(32 - KeyEvent.getModifierMetaStateMask().toByte(), (signOf(ViewConfiguration.getScrollFriction()) + 63034).toChar(), View.MeasureSpec.getSize(0) + 3, result)
        currencyTable[82] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 36, (57096 - TextUtils.lastIndexOf("", '0', 0)).toChar(), 3 - (ViewConfiguration.getJumpTapTimeout() shr 16), result)
        currencyTable[80] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt(signOf(AudioTrack.getMinVolume()) + 39, (Process.myPid() shr 22).toChar(), 2 - TextUtils.indexOf("", '0', 0, 0), result)
        currencyTable[2421] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        // MotionEvent.axisFromString returns -1 for an unknown label, so the length is 2 + 1 = 3.
        decrypt(View.MeasureSpec.getSize(0) + 42, ((ViewConfiguration.getPressedStateDuration() shr 16) + 23863).toChar(), 2 - MotionEvent.axisFromString(""), result)
        currencyTable[72] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        // Thread priorities range from -20 to 19, so priority + 20 lies in 0 to 39 and shifting it
        // right by 6 gives 0, leaving a length of 3.
        decrypt(TextUtils.indexOf("", "") + 45, (signOf(AudioTrack.getMinVolume()) + 32904).toChar(), 3 - ((Process.getThreadPriority(0) + 20) shr 6), result)
        currencyTable[264] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        // A positive CPU time makes the start 1 + 47 = 48; Color.blue(0) is 0, so the length is 3.
        decrypt(Process.getElapsedCpuTime().compareTo(0L) + 47, (Color.argb(0, 0, 0, 0) + 64560).toChar(), 3 - Color.blue(0), result)
        currencyTable[96] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt(View.getDefaultSize(0, 0) + 51, (45478 - View.MeasureSpec.getSize(0)).toChar(), 3 - KeyEvent.keyCodeFromString(""), result)
        currencyTable[150] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        // currentThreadTimeMillis() is never below 0, so it compares greater than -1L, giving 1,
        // and the length is 4 - 1 = 3.
        decrypt(54 - (KeyEvent.getMaxKeyCode() shr 16), KeyEvent.keyCodeFromString("").toChar(), 4 - SystemClock.currentThreadTimeMillis().compareTo(-1L), result)
        currencyTable[104] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        // The start is 56 - (-1) = 57 and the key char is -1 - (-1) = 0; -16777213 minus the black
        // Int -16777216 gives a length of 3.
        decrypt(56 - TextUtils.indexOf("", '0', 0, 0), (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar(), -16777213 - Color.rgb(0, 0, 0), result)
        currencyTable[2436] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt(60 - (KeyEvent.getMaxKeyCode() shr 16), (65180 - TextUtils.indexOf("", "", 0)).toChar(), signOf(AudioTrack.getMaxVolume()) + 2, result)
        currencyTable[2438] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt((ViewConfiguration.getJumpTapTimeout() shr 16) + 63, (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(), View.MeasureSpec.getMode(0) + 3, result)
        currencyTable[68] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt(Color.alpha(0) + 66, (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(), TextUtils.indexOf("", "") + 3, result)
        currencyTable[100] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt(69 - (Process.myPid() shr 22), (AndroidCharacter.getMirror('0').code + 47258).toChar(), 2 - TextUtils.indexOf("", '0', 0, 0), result)
        currencyTable[114] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt(73 - SystemClock.elapsedRealtimeNanos().compareTo(0L), (62965 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar(), (ViewConfiguration.getDoubleTapTimeout() shr 16) + 3, result)
        currencyTable[2420] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt(signOf(CdmaCellLocation.convertQuartSecToDecDegrees(0)) + 75, (Process.myTid() shr 22).toChar(), 2 - TextUtils.indexOf("", '0', 0), result)
        currencyTable[132] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        // signOf(getMinVolume()) is 0, so the start is 78; the fully transparent argb value is 0,
        // giving a length of 3.
        decrypt(signOf(AudioTrack.getMinVolume()) + 78, (24832 - ExpandableListView.getPackedPositionChild(0L)).toChar(), Color.argb(0, 0, 0, 0) + 3, result)
        currencyTable[292] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        // getPackedPositionForChild sets the top bit that marks a child position, so the packed
        // Long is negative, compareTo(0L) gives -1 and the length is 2 - (-1) = 3.
        decrypt(TextUtils.getOffsetBefore("", 0) + 81, (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(), 2 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L), result)
        currencyTable[2422] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        // The same negative packed value makes the key char 49661 - 1 = 49660; a fling velocity
        // below 65536 shifts to 0, so the length is 3.
        decrypt(View.MeasureSpec.getSize(0) + 84, (ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 49661).toChar(), 3 - (ViewConfiguration.getMaximumFlingVelocity() shr 16), result)
        currencyTable[2375] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        // The start is 86 - (-1) = 87, directly after 84 + 3, and Color.red(0) is 0.
        decrypt(86 - TextUtils.indexOf("", '0', 0, 0), (View.resolveSize(0, 0) + 51134).toChar(), 3 - Color.red(0), result)
        currencyTable[1878] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt(MotionEvent.axisFromString("") + 91, (64387 - signOf(ViewConfiguration.getScrollFriction())).toChar(), 2 - TextUtils.lastIndexOf("", '0'), result)
        currencyTable[2376] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt(93 - TextUtils.getOffsetAfter("", 0), (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(), (Process.myPid() shr 22) + 3, result)
        currencyTable[2448] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt(96 - TextUtils.indexOf("", "", 0, 0), (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar(), KeyEvent.normalizeMetaState(0) + 3, result)
        currencyTable[338] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt(98 - KeyEvent.getModifierMetaStateMask().toByte(), (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(), MotionEvent.axisFromString("") + 4, result)
        currencyTable[342] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt(SystemClock.elapsedRealtimeNanos().compareTo(0L) + 101, ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 54226).toChar(), 3 - Color.red(0), result)
        currencyTable[368] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        // uptimeMillis() is positive, so the start is 1 + 104 = 105 and the length 3 - 0 = 3.
        decrypt(SystemClock.uptimeMillis().compareTo(0L) + 104, (MotionEvent.axisFromString("") + 1).toChar(), 3 - signOf(AudioTrack.getMinVolume()), result)
        currencyTable[2416] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        // 1 + 107 = 108 follows 105 + 3; makeMeasureSpec(0, 0) is 0, so the key char is 0.
        decrypt(SystemClock.elapsedRealtime().compareTo(0L) + 107, View.MeasureSpec.makeMeasureSpec(0, 0).toChar(), 3 - (ViewConfiguration.getScrollBarFadeDuration() shr 16), result)
        currencyTable[392] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt(110 - TextUtils.lastIndexOf("", '0', 0), (ExpandableListView.getPackedPositionGroup(0L) + 40249).toChar(), 2 - Process.getGidForName(""), result)
        currencyTable[2353] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt(113 - ImageFormat.getBitsPerPixel(0), (20304 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L)).toChar(), View.resolveSize(0, 0) + 3, result)
        currencyTable[402] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt(117 - (ViewConfiguration.getFadingEdgeLength() shr 16), (27774 - View.getDefaultSize(0, 0)).toChar(), 3 - signOf(AudioTrack.getMinVolume()), result)
        currencyTable[306] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt(120 - View.combineMeasuredStates(0, 0), (44225 - TextUtils.getCapsMode("", 0, 0)).toChar(), Color.argb(0, 0, 0, 0) + 3, result)
        currencyTable[515] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt(Color.alpha(0) + 123, (1628 - TextUtils.indexOf("", "", 0, 0)).toChar(), (ViewConfiguration.getPressedStateDuration() shr 16) + 3, result)
        currencyTable[610] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt(126 - signOf(AudioTrack.getMinVolume()), (61814 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar(), (ViewConfiguration.getLongPressTimeout() shr 16) + 3, result)
        currencyTable[520] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        // The start is 129 and the key 48779 - 0; a touch slop below 256 shifted right by 8 is 0,
        // so the length is 3.
        decrypt(129 - signOf(CdmaCellLocation.convertQuartSecToDecDegrees(0)), (48779 - View.MeasureSpec.getMode(0)).toChar(), 3 - (ViewConfiguration.getTouchSlop() shr 8), result)
        currencyTable[532] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt(132 - TextUtils.indexOf("", "", 0, 0), (TextUtils.indexOf("", "", 0) + 10232).toChar(), 2 - MotionEvent.axisFromString(""), result)
        currencyTable[18] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt(TextUtils.indexOf("", "", 0, 0) + 135, (ExpandableListView.getPackedPositionChild(0L) + 1).toChar(), 3 - signOf(PointF.length(0f, 0f)), result)
        currencyTable[563] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt(138 - (ViewConfiguration.getEdgeSlop() shr 16), (51711 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar(), Color.green(0) + 3, result)
        currencyTable[2072] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt((ViewConfiguration.getScrollDefaultDelay() shr 16) + 141, (46508 - KeyEvent.normalizeMetaState(0)).toChar(), 3 - Color.blue(0), result)
        currencyTable[562] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt((ViewConfiguration.getFadingEdgeLength() shr 16) + 144, (-1 - Process.getGidForName("")).toChar(), TextUtils.indexOf("", '0', 0) + 4, result)
        currencyTable[560] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        // A window touch slop below 256 shifts to 0, giving a one-char entry at 147; the next call
        // starts at 148 - 0 = 148, which confirms it.
        decrypt(View.MeasureSpec.getSize(0) + 147, (AndroidCharacter.getMirror('0').code + 9754).toChar(), 1 - (ViewConfiguration.getWindowTouchSlop() shr 8), result)
        currencyTable[2424] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt(148 - View.MeasureSpec.getMode(0), (1 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L)).toChar(), 3 - (ViewConfiguration.getScrollDefaultDelay() shr 16), result)
        currencyTable[578] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        // Drawable.resolveOpacity(0, 0) returns 0 when both opacities match, so this starts at
        // 151, just after 148 + 3.
        decrypt(Drawable.resolveOpacity(0, 0) + 151, (13858 - Gravity.getAbsoluteGravity(0, 0)).toChar(), 3 - TextUtils.getTrimmedLength(""), result)
        currencyTable[568] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        // getOffsetBefore on empty text at offset 0 returns 0, so this entry is one char at 154
        // and the next starts at 155.
        decrypt(154 - View.MeasureSpec.getSize(0), (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(), 1 - TextUtils.getOffsetBefore("", 0), result)
        currencyTable[2086] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        // Start 155, key char 0 from the transparent argb value, length 4 + (-1) = 3, so the
        // following entry begins at 158.
        decrypt(155 - View.MeasureSpec.getSize(0), Color.argb(0, 0, 0, 0).toChar(), TextUtils.indexOf("", '0', 0, 0) + 4, result)
        currencyTable[2433] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt(ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 157, ExpandableListView.getPackedPositionGroup(0L).toChar(), (ViewConfiguration.getScrollBarSize() shr 8) + 3, result)
        currencyTable[2358] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt(162 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L), (13307 - ImageFormat.getBitsPerPixel(0)).toChar(), SystemClock.uptimeMillis().compareTo(0L) + 2, result)
        currencyTable[658] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        // resolveOpacity(0, 0) is 0, giving start 164, and a key-repeat timeout below 65536 shifts
        // to 0, so the length is 3.
        decrypt(Drawable.resolveOpacity(0, 0) + 164, Color.argb(0, 0, 0, 0).toChar(), 3 - (ViewConfiguration.getKeyRepeatTimeout() shr 16), result)
        currencyTable[624] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt(167 - signOf(TypedValue.complexToFraction(0, 0f, 0f)), (signOf(TypedValue.complexToFloat(0)) + 1801).toChar(), 3 - TextUtils.getCapsMode("", 0, 0), result)
        currencyTable[804] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt(170 - signOf(AudioTrack.getMinVolume()), (20593 - Color.blue(0)).toChar(), 3 - signOf(TypedValue.complexToFraction(0, 0f, 0f)), result)
        currencyTable[800] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt(173 - (ViewConfiguration.getWindowTouchSlop() shr 8), (ViewConfiguration.getTouchSlop() shr 8).toChar(), Process.getElapsedCpuTime().compareTo(0L) + 2, result)
        currencyTable[808] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt(View.combineMeasuredStates(0, 0) + 176, (-1 - TextUtils.lastIndexOf("", '0')).toChar(), 2 - Process.getGidForName(""), result)
        currencyTable[836] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt(178 - TextUtils.indexOf("", '0', 0, 0), ExpandableListView.getPackedPositionType(0L).toChar(), TextUtils.getOffsetBefore("", 0) + 3, result)
        currencyTable[832] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt(TextUtils.indexOf("", "") + 182, (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(), 3 - signOf(TypedValue.complexToFloat(0)), result)
        currencyTable[401] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt((ViewConfiguration.getWindowTouchSlop() shr 8) + 185, Color.green(0).toChar(), 2 - TextUtils.lastIndexOf("", '0', 0, 0), result)
        currencyTable[818] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        // The priority term is 0 as on the entry for 264, so the length is 3; a positive
        // elapsedRealtime() makes the key char 63343.
        decrypt(188 - (ViewConfiguration.getPressedStateDuration() shr 16), (SystemClock.elapsedRealtime().compareTo(0L) + 63342).toChar(), ((Process.getThreadPriority(0) + 20) shr 6) + 3, result)
        currencyTable[840] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt(191 - Drawable.resolveOpacity(0, 0), (6133 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(), 3 - (ViewConfiguration.getWindowTouchSlop() shr 8), result)
        currencyTable[864] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt(194 - ((Process.getThreadPriority(0) + 20) shr 6), (SystemClock.currentThreadTimeMillis().compareTo(-1L) + 4262).toChar(), 3 - Drawable.resolveOpacity(0, 0), result)
        currencyTable[886] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt(signOf(TypedValue.complexToFraction(0, 0f, 0f)) + 197, (SystemClock.elapsedRealtime().compareTo(0L) + 60514).toChar(), (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 3, result)
        currencyTable[854] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt((ViewConfiguration.getTapTimeout() shr 16) + 200, (TextUtils.indexOf("", "") + 58372).toChar(), 3 - View.MeasureSpec.getMode(0), result)
        currencyTable[872] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt(203 - View.MeasureSpec.makeMeasureSpec(0, 0), (AndroidCharacter.getMirror('0').code + 11125).toChar(), 2 - KeyEvent.getModifierMetaStateMask().toByte(), result)
        currencyTable[868] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt(207 - SystemClock.currentThreadTimeMillis().compareTo(-1L), (12222 - ((Process.getThreadPriority(0) + 20) shr 6)).toChar(), signOf(TypedValue.complexToFraction(0, 0f, 0f)) + 3, result)
        currencyTable[850] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt(signOf(AudioTrack.getMaxVolume()) + 208, View.combineMeasuredStates(0, 0).toChar(), 4 - SystemClock.elapsedRealtimeNanos().compareTo(0L), result)
        currencyTable[904] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt(211 - Process.getGidForName(""), (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(), 3 - TextUtils.indexOf("", "", 0), result)
        currencyTable[1024] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt(ExpandableListView.getPackedPositionGroup(0L) + 215, TextUtils.indexOf("", "", 0).toChar(), TextUtils.indexOf("", '0') + 4, result)
        currencyTable[914] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt(218 - (ViewConfiguration.getFadingEdgeLength() shr 16), TextUtils.getCapsMode("", 0, 0).toChar(), 3 - View.resolveSizeAndState(0, 0, 0), result)
        currencyTable[1028] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt(TextUtils.indexOf("", '0') + 222, ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 55690).toChar(), TextUtils.indexOf("", "", 0, 0) + 3, result)
        currencyTable[1047] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt(224 - (KeyEvent.getMaxKeyCode() shr 16), (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(), signOf(PointF.length(0f, 0f)) + 3, result)
        currencyTable[278] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt(((Process.getThreadPriority(0) + 20) shr 6) + 227, (TextUtils.indexOf("", "", 0) + 19908).toChar(), (Process.myTid() shr 22) + 3, result)
        currencyTable[372] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt(KeyEvent.getDeadChar(0, 0) + 230, (ImageFormat.getBitsPerPixel(0) + 1).toChar(), 3 - (ViewConfiguration.getKeyRepeatTimeout() shr 16), result)
        currencyTable[1032] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt(View.getDefaultSize(0, 0) + 233, Color.green(0).toChar(), 4 - SystemClock.elapsedRealtime().compareTo(0L), result)
        currencyTable[1040] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt(signOf(PointF.length(0f, 0f)) + 236, (21694 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L)).toChar(), 3 - (ViewConfiguration.getMaximumFlingVelocity() shr 16), result)
        currencyTable[1044] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt(238 - TextUtils.lastIndexOf("", '0', 0, 0), (55086 - SystemClock.elapsedRealtimeNanos().compareTo(0L)).toChar(), Drawable.resolveOpacity(0, 0) + 3, result)
        currencyTable[310] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt(signOf(PointF.length(0f, 0f)) + 242, (View.resolveSize(0, 0) + 61008).toChar(), Color.red(0) + 3, result)
        currencyTable[920] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        // The same black-colour arithmetic as the first entry gives a length of 3 at start 245
        // plus the packed-position type.
        decrypt(ExpandableListView.getPackedPositionType(0L) + 245, (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(), Color.rgb(0, 0, 0) + 16777219, result)
        currencyTable[1048] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt(248 - Drawable.resolveOpacity(0, 0), (18201 - ImageFormat.getBitsPerPixel(0)).toChar(), Process.getGidForName("") + 4, result)
        currencyTable[1058] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt(TextUtils.getOffsetBefore("", 0) + 251, (40970 - ExpandableListView.getPackedPositionType(0L)).toChar(), View.MeasureSpec.getSize(0) + 3, result)
        currencyTable[324] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 254, (45591 - TextUtils.indexOf("", '0')).toChar(), 3 - View.resolveSize(0, 0), result)
        currencyTable[1072] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt(signOf(ViewConfiguration.getScrollFriction()) + 256, (32259 - TextUtils.indexOf("", "", 0)).toChar(), (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 3, result)
        currencyTable[1062] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt(259 - TextUtils.indexOf("", '0'), (41999 - Color.green(0)).toChar(), (ViewConfiguration.getFadingEdgeLength() shr 16) + 3, result)
        currencyTable[1088] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt(263 - (Process.myPid() shr 22), ((ViewConfiguration.getWindowTouchSlop() shr 8) + 2216).toChar(), 3 - (ViewConfiguration.getKeyRepeatDelay() shr 16), result)
        currencyTable[1064] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        // AndroidCharacter.getMirror('0') returns '0' itself because digits have no mirror form,
        // so the length is 48 - 45 = 3.
        decrypt(266 - (ViewConfiguration.getScrollBarFadeDuration() shr 16), (ViewConfiguration.getTapTimeout() shr 16).toChar(), AndroidCharacter.getMirror('0').code - 45, result)
        currencyTable[1076] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt(269 - View.MeasureSpec.makeMeasureSpec(0, 0), (-1 - TextUtils.indexOf("", '0')).toChar(), 3 - KeyEvent.normalizeMetaState(0), result)
        currencyTable[1284] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt(Drawable.resolveOpacity(0, 0) + 272, View.combineMeasuredStates(0, 0).toChar(), KeyEvent.normalizeMetaState(0) + 3, result)
        currencyTable[1176] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt(TextUtils.indexOf("", '0', 0) + 276, (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(), 4 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L), result)
        currencyTable[2409] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt(278 - TextUtils.indexOf("", "", 0, 0), (60065 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar(), (ViewConfiguration.getTouchSlop() shr 8) + 3, result)
        currencyTable[2055] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt((ViewConfiguration.getDoubleTapTimeout() shr 16) + 281, (ViewConfiguration.getZoomControlsTimeout().compareTo(0L) - 1).toChar(), 3 - KeyEvent.keyCodeFromString(""), result)
        currencyTable[260] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt((KeyEvent.getMaxKeyCode() shr 16) + 284, (Color.blue(0) + 41621).toChar(), 3 - Color.red(0), result)
        currencyTable[1174] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt(287 - TextUtils.getOffsetAfter("", 0), (Process.myTid() shr 22).toChar(), 2 - TextUtils.lastIndexOf("", '0', 0), result)
        currencyTable[1094] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt(Color.green(0) + 290, (12520 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(), 3 - KeyEvent.normalizeMetaState(0), result)
        currencyTable[1144] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt(293 - TextUtils.getTrimmedLength(""), (1 - signOf(AudioTrack.getMaxVolume())).toChar(), 3 - TextUtils.getTrimmedLength(""), result)
        currencyTable[1152] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt(296 - KeyEvent.getDeadChar(0, 0), TextUtils.indexOf("", "", 0, 0).toChar(), 3 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L), result)
        currencyTable[1122] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt(KeyEvent.normalizeMetaState(0) + 299, (signOf(CdmaCellLocation.convertQuartSecToDecDegrees(0)) + 56284).toChar(), Process.getGidForName("") + 4, result)
        currencyTable[1108] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt(301 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L), (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(), (ViewConfiguration.getDoubleTapTimeout() shr 16) + 3, result)
        currencyTable[1156] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt(305 - (ViewConfiguration.getWindowTouchSlop() shr 8), (-1 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L)).toChar(), 3 - (Process.myTid() shr 22), result)
        currencyTable[2425] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt(signOf(AudioTrack.getMaxVolume()) + 307, Color.alpha(0).toChar(), TextUtils.lastIndexOf("", '0') + 4, result)
        currencyTable[1112] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 311, (1 - SystemClock.elapsedRealtimeNanos().compareTo(0L)).toChar(), TextUtils.indexOf("", '0', 0) + 4, result)
        currencyTable[2371] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt(TextUtils.indexOf("", '0') + 315, (TextUtils.indexOf("", '0') + 1).toChar(), 4 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L), result)
        currencyTable[1302] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt(TextUtils.getCapsMode("", 0, 0) + 317, ((ViewConfiguration.getPressedStateDuration() shr 16) + 53303).toChar(), 3 - View.MeasureSpec.makeMeasureSpec(0, 0), result)
        currencyTable[1382] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt(320 - (ViewConfiguration.getDoubleTapTimeout() shr 16), (ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 49451).toChar(), 3 - Color.green(0), result)
        currencyTable[1368] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt(323 - View.resolveSize(0, 0), (14876 - ImageFormat.getBitsPerPixel(0)).toChar(), KeyEvent.getModifierMetaStateMask().toByte() + 4, result)
        currencyTable[1400] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt((ViewConfiguration.getScrollBarSize() shr 8) + 326, (23594 - TextUtils.getOffsetAfter("", 0)).toChar(), 3 - Color.red(0), result)
        currencyTable[1316] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt(329 - KeyEvent.normalizeMetaState(0), (1 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L)).toChar(), 4 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L), result)
        currencyTable[1364] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt(332 - (ViewConfiguration.getKeyRepeatDelay() shr 16), (41821 - TextUtils.lastIndexOf("", '0', 0)).toChar(), 4 - SystemClock.currentThreadTimeMillis().compareTo(-1L), result)
        currencyTable[1298] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt(335 - TextUtils.indexOf("", ""), (-1 - TextUtils.lastIndexOf("", '0')).toChar(), 3 - (ViewConfiguration.getJumpTapTimeout() shr 16), result)
        currencyTable[1424] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt(ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 337, ((ViewConfiguration.getLongPressTimeout() shr 16) + 24923).toChar(), (ViewConfiguration.getScrollDefaultDelay() shr 16) + 3, result)
        currencyTable[1540] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt(341 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L), (61806 - Color.argb(0, 0, 0, 0)).toChar(), View.combineMeasuredStates(0, 0) + 3, result)
        currencyTable[1432] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt(TextUtils.indexOf("", "", 0, 0) + 344, (((Process.getThreadPriority(0) + 20) shr 6) + 63761).toChar(), 3 - Drawable.resolveOpacity(0, 0), result)
        currencyTable[1544] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt(View.MeasureSpec.getMode(0) + 347, (9388 - Color.argb(0, 0, 0, 0)).toChar(), (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 3, result)
        currencyTable[1414] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt(350 - (ViewConfiguration.getTapTimeout() shr 16), (27954 - TextUtils.indexOf("", '0', 0, 0)).toChar(), 4 - signOf(ViewConfiguration.getScrollFriction()), result)
        currencyTable[2437] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        // The key char is 16787593 - 16777216 = 10377, and makeMeasureSpec(0, 0) is 0, so the
        // length is 3.
        decrypt(352 - TextUtils.lastIndexOf("", '0'), (Color.rgb(0, 0, 0) + 16787593).toChar(), 3 - View.MeasureSpec.makeMeasureSpec(0, 0), result)
        currencyTable[1536] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt(356 - (ViewConfiguration.getJumpTapTimeout() shr 16), (ViewConfiguration.getTouchSlop() shr 8).toChar(), 2 - KeyEvent.getModifierMetaStateMask().toByte(), result)
        currencyTable[1588] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt(358 - TextUtils.indexOf("", '0'), (ExpandableListView.getPackedPositionGroup(0L) + 24030).toChar(), 3 - Gravity.getAbsoluteGravity(0, 0), result)
        currencyTable[2374] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt(362 - (Process.myPid() shr 22), (41564 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)).toChar(), 2 - ExpandableListView.getPackedPositionChild(0L), result)
        currencyTable[2369] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt(365 - TextUtils.indexOf("", ""), ((ViewConfiguration.getPressedStateDuration() shr 16) + 29556).toChar(), 4 - signOf(AudioTrack.getMaxVolume()), result)
        currencyTable[1603] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt(369 - signOf(ViewConfiguration.getScrollFriction()), (53415 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar(), Process.getGidForName("") + 4, result)
        currencyTable[1606] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt(TextUtils.indexOf("", '0', 0, 0) + 372, (View.MeasureSpec.getMode(0) + 56907).toChar(), 3 - Color.red(0), result)
        currencyTable[1666] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt(SystemClock.uptimeMillis().compareTo(0L) + 373, KeyEvent.getDeadChar(0, 0).toChar(), Color.argb(0, 0, 0, 0) + 3, result)
        currencyTable[144] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt(View.resolveSize(0, 0) + 377, TextUtils.indexOf("", "", 0).toChar(), 4 - SystemClock.elapsedRealtimeNanos().compareTo(0L), result)
        currencyTable[1680] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt(signOf(PointF.length(0f, 0f)) + 380, (KeyEvent.getModifierMetaStateMask().toByte() + 31047).toChar(), 3 - ExpandableListView.getPackedPositionType(0L), result)
        currencyTable[2360] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt(View.MeasureSpec.getMode(0) + 383, ExpandableListView.getPackedPositionType(0L).toChar(), 3 - (ViewConfiguration.getFadingEdgeLength() shr 16), result)
        currencyTable[1874] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt(385 - KeyEvent.getModifierMetaStateMask().toByte(), View.resolveSize(0, 0).toChar(), 3 - (ViewConfiguration.getTouchSlop() shr 8), result)
        currencyTable[1794] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt(389 - KeyEvent.keyCodeFromString(""), (SystemClock.elapsedRealtime().compareTo(0L) + 6221).toChar(), 3 - View.resolveSizeAndState(0, 0, 0), result)
        currencyTable[1620] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt(391 - TextUtils.indexOf("", '0', 0, 0), Gravity.getAbsoluteGravity(0, 0).toChar(), 3 - View.MeasureSpec.getMode(0), result)
        currencyTable[1795] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt(395 - (ViewConfiguration.getKeyRepeatTimeout() shr 16), TextUtils.getOffsetAfter("", 0).toChar(), signOf(AudioTrack.getMinVolume()) + 3, result)
        currencyTable[1684] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt(397 - TextUtils.lastIndexOf("", '0', 0), (TextUtils.getOffsetBefore("", 0) + 27255).toChar(), 3 - (ViewConfiguration.getPressedStateDuration() shr 16), result)
        currencyTable[1798] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt((ViewConfiguration.getFadingEdgeLength() shr 16) + 401, (42242 - (Process.myTid() shr 22)).toChar(), (ViewConfiguration.getKeyRepeatDelay() shr 16) + 3, result)
        currencyTable[2408] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt(ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 403, (23137 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar(), 2 - TextUtils.indexOf("", '0', 0, 0), result)
        currencyTable[1832] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt(407 - ExpandableListView.getPackedPositionType(0L), (ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 26338).toChar(), (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 3, result)
        currencyTable[1656] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt((ViewConfiguration.getPressedStateDuration() shr 16) + 410, ((ViewConfiguration.getJumpTapTimeout() shr 16) + 37088).toChar(), Process.getGidForName("") + 4, result)
        currencyTable[1888] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt(SystemClock.elapsedRealtimeNanos().compareTo(0L) + 412, (signOf(ViewConfiguration.getScrollFriction()) - 1).toChar(), (KeyEvent.getMaxKeyCode() shr 16) + 3, result)
        currencyTable[1864] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt(MotionEvent.axisFromString("") + 417, KeyEvent.normalizeMetaState(0).toChar(), KeyEvent.normalizeMetaState(0) + 3, result)
        currencyTable[1892] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt(Process.getElapsedCpuTime().compareTo(0L) + 418, View.resolveSizeAndState(0, 0, 0).toChar(), (ViewConfiguration.getJumpTapTimeout() shr 16) + 3, result)
        currencyTable[2418] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt(422 - View.MeasureSpec.makeMeasureSpec(0, 0), (View.getDefaultSize(0, 0) + 20191).toChar(), TextUtils.indexOf("", "", 0) + 3, result)
        currencyTable[1941] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt(TextUtils.getOffsetAfter("", 0) + 425, (TextUtils.indexOf("", '0', 0, 0) + 1).toChar(), 4 - signOf(AudioTrack.getMaxVolume()), result)
        currencyTable[1928] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt(428 - Drawable.resolveOpacity(0, 0), (-1 - ImageFormat.getBitsPerPixel(0)).toChar(), 3 - signOf(TypedValue.complexToFraction(0, 0f, 0f)), result)
        currencyTable[1910] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt(431 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L), View.MeasureSpec.makeMeasureSpec(0, 0).toChar(), 3 - KeyEvent.getDeadChar(0, 0), result)
        currencyTable[2377] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt(434 - View.combineMeasuredStates(0, 0), signOf(AudioTrack.getMinVolume()).toChar(), 3 - signOf(CdmaCellLocation.convertQuartSecToDecDegrees(0)), result)
        currencyTable[1920] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 437, (Process.getElapsedCpuTime().compareTo(0L) - 1).toChar(), 3 - signOf(AudioTrack.getMinVolume()), result)
        currencyTable[2305] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt(440 - (ViewConfiguration.getDoubleTapTimeout() shr 16), (ImageFormat.getBitsPerPixel(0) + 24457).toChar(), 2 - MotionEvent.axisFromString(""), result)
        currencyTable[2100] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt(ExpandableListView.getPackedPositionType(0L) + 443, signOf(CdmaCellLocation.convertQuartSecToDecDegrees(0)).toChar(), 4 - SystemClock.currentThreadTimeMillis().compareTo(-1L), result)
        currencyTable[2432] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt(Color.green(0) + 446, ((Process.myPid() shr 22) + 25123).toChar(), View.resolveSizeAndState(0, 0, 0) + 3, result)
        currencyTable[2048] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        // A one-char entry: Color.blue(0) + 1 = 1 at start 449, so the next entry starts at 450.
        // getCurrency's fallback is built from the same start 449 and key base 64381.
        decrypt(View.MeasureSpec.getSize(0) + 449, (64381 - (ViewConfiguration.getTapTimeout() shr 16)).toChar(), Color.blue(0) + 1, result)
        currencyTable[2112] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt(Color.blue(0) + 450, TextUtils.indexOf("", "").toChar(), (ViewConfiguration.getJumpTapTimeout() shr 16) + 3, result)
        currencyTable[2455] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 453, View.combineMeasuredStates(0, 0).toChar(), 3 - signOf(CdmaCellLocation.convertQuartSecToDecDegrees(0)), result)
        currencyTable[2456] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt(456 - (ViewConfiguration.getDoubleTapTimeout() shr 16), (SystemClock.uptimeMillis().compareTo(0L) - 1).toChar(), 2 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L), result)
        currencyTable[2368] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt(459 - KeyEvent.normalizeMetaState(0), (47155 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar(), (Process.myPid() shr 22) + 3, result)
        currencyTable[2136] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt(TextUtils.indexOf("", '0', 0) + 463, (46611 - View.combineMeasuredStates(0, 0)).toChar(), (ViewConfiguration.getKeyRepeatDelay() shr 16) + 3, result)
        currencyTable[2144] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt(464 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L), (2258 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(), 3 - TextUtils.indexOf("", ""), result)
        currencyTable[2359] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt(468 - signOf(PointF.length(0f, 0f)), (42066 - TextUtils.getOffsetAfter("", 0)).toChar(), 3 - signOf(TypedValue.complexToFloat(0)), result)
        currencyTable[1796] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt(470 - TextUtils.lastIndexOf("", '0', 0, 0), signOf(TypedValue.complexToFraction(0, 0f, 0f)).toChar(), TextUtils.getOffsetAfter("", 0) + 3, result)
        currencyTable[1352] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt((Process.myPid() shr 22) + 474, signOf(AudioTrack.getMinVolume()).toChar(), 4 - SystemClock.currentThreadTimeMillis().compareTo(-1L), result)
        currencyTable[2178] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 477, signOf(TypedValue.complexToFloat(0)).toChar(), 3 - TextUtils.indexOf("", ""), result)
        currencyTable[2384] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt(SystemClock.currentThreadTimeMillis().compareTo(-1L) + 479, (19480 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar(), (Process.myTid() shr 22) + 3, result)
        currencyTable[2401] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt(484 - SystemClock.elapsedRealtime().compareTo(0L), (Process.getGidForName("") + 1).toChar(), signOf(ViewConfiguration.getScrollFriction()) + 2, result)
        currencyTable[2393] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt(485 - MotionEvent.axisFromString(""), (61030 - signOf(TypedValue.complexToFloat(0))).toChar(), 4 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L), result)
        currencyTable[2389] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt(489 - (ViewConfiguration.getTouchSlop() shr 8), (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(), TextUtils.indexOf("", '0') + 4, result)
        currencyTable[2390] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt(signOf(AudioTrack.getMinVolume()) + 492, (Process.getElapsedCpuTime().compareTo(0L) - 1).toChar(), 3 - Color.red(0), result)
        currencyTable[2391] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt(SystemClock.elapsedRealtime().compareTo(0L) + 494, (44012 - TextUtils.lastIndexOf("", '0')).toChar(), Process.getGidForName("") + 4, result)
        currencyTable[2392] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt(498 - Color.red(0), (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar(), 3 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24), result)
        currencyTable[2385] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt(ImageFormat.getBitsPerPixel(0) + 502, (ImageFormat.getBitsPerPixel(0) + 8646).toChar(), TextUtils.getCapsMode("", 0, 0) + 3, result)
        currencyTable[2400] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt(504 - ((Process.getThreadPriority(0) + 20) shr 6), TextUtils.getOffsetAfter("", 0).toChar(), (ViewConfiguration.getScrollDefaultDelay() shr 16) + 3, result)
        currencyTable[2386] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt(507 - (ViewConfiguration.getTapTimeout() shr 16), (TextUtils.getOffsetBefore("", 0) + 21276).toChar(), (ViewConfiguration.getTapTimeout() shr 16) + 3, result)
        currencyTable[2404] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        // -16776706 plus 16777216 from the black colour Int gives a start of 510.
        decrypt(-16776706 - Color.rgb(0, 0, 0), View.MeasureSpec.getMode(0).toChar(), signOf(CdmaCellLocation.convertQuartSecToDecDegrees(0)) + 3, result)
        currencyTable[2387] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt(signOf(TypedValue.complexToFraction(0, 0f, 0f)) + 513, (Process.myTid() shr 22).toChar(), signOf(TypedValue.complexToFloat(0)) + 3, result)
        currencyTable[2402] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt(signOf(AudioTrack.getMaxVolume()) + 515, (TextUtils.indexOf("", '0') + 1).toChar(), Color.red(0) + 3, result)
        currencyTable[2403] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt((ViewConfiguration.getScrollBarSize() shr 8) + 519, (37650 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar(), 2 - TextUtils.indexOf("", '0', 0), result)
        currencyTable[2457] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt(SystemClock.currentThreadTimeMillis().compareTo(-1L) + 521, (ViewConfiguration.getTouchSlop() shr 8).toChar(), TextUtils.getTrimmedLength("") + 3, result)
        currencyTable[2182] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt(524 - TextUtils.lastIndexOf("", '0', 0), Drawable.resolveOpacity(0, 0).toChar(), ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 2, result)
        currencyTable[1808] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        decrypt((ViewConfiguration.getEdgeSlop() shr 16) + 528, (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(), 3 - KeyEvent.keyCodeFromString(""), result)
        currencyTable[2196] = (result[0] as String).intern()
        result = arrayOfNulls(1)
        // Gravity.getAbsoluteGravity(0, 0) is 0, so the last entry takes three chars starting at
        // 531 when the shifted fade duration is 0, ending at index 533 of the 538-char table.
        decrypt((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 531, (Drawable.resolveOpacity(0, 0) + 8466).toChar(), Gravity.getAbsoluteGravity(0, 0) + 3, result)
        currencyTable[2354] = (result[0] as String).intern()
        // initCounter is never reassigned, so step is 0 + 43 = 43 and initParity receives 43 % 128
        // = 43. Because 43 is odd, the block below does not run and init completes normally.
        val step = initCounter + 43
        initParity = step % 128
        if (step % 2 == 0) {
            @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
            val failure = 59 / 0
        }
    }

    /**
     * Builds a display string for an amount held in hundredths: for an amount of 12345 the value
     * passed to DecimalFormat is 123.45, which the decoded pattern renders. The label from
     * getCurrency is prepended with no separator. currencyCode must parse as a base-10 Int,
     * otherwise toInt() throws NumberFormatException before any decoding.
     */
    fun formatAmount(amount: Long, currencyCode: String): String {
        // A code with no table entry does not fail here; getCurrency hands back its fallback
        // label.
        val currency = getCurrency(currencyCode.toInt())
        val result = arrayOfNulls<Any>(1)
        // The pattern is decoded from the shared char table on every call rather than cached. With
        // a key-repeat delay under 65536 ms the shift is 0 and the pattern is four chars long.
        decrypt(533 - Process.getGidForName(""), (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar(), (ViewConfiguration.getKeyRepeatDelay() shr 16) + 4, result)
        val pattern = (result[0] as String).intern()
        // DecimalFormatSymbols() takes the default locale's decimal and grouping characters, so
        // the same amount may print differently on devices with other locale settings.
        val decimalFormatSymbols = DecimalFormatSymbols()
        val decimalFormat = DecimalFormat(pattern, decimalFormatSymbols)
        // Dividing by 100.0 converts the Long to Double first, so amounts above 2^53 hundredths
        // are rounded; negative amounts keep their sign through the division.
        val formatted = StringBuilder().append(currency).append(decimalFormat.format(amount / 100.0)).toString()
        // lookupParity is odd, so step is even and lookupCounter stays even; the returned string
        // does not depend on these counters.
        val step = lookupParity + 47
        lookupCounter = step % 128
        return formatted
    }

    /**
     * Returns the stored label for key, or a fallback decoded on demand when no entry exists. The
     * fallback is never stored, so each miss decodes it again.
     */
    private fun getCurrency(key: Int): String {
        // Hashtable.get returns null for an absent key, which is what routes an unknown code to
        // the fallback.
        if (currencyTable[key] == null) {
            // lookupCounter is even, so step and lookupParity are odd; on the first miss this is 0
            // + 37 = 37.
            val step = lookupCounter + 37
            lookupParity = step % 128
            val result = arrayOfNulls<Any>(1)
            // Start 0 + 449 and key 64381 - 0 match the one-char entry stored under 2112, and a
            // positive global-action timeout compares as 1, giving length 1, so the fallback
            // decodes the same slice.
            decrypt(Color.red(0) + 449, (64381 - TextUtils.getOffsetBefore("", 0)).toChar(), ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L), result)
            val fallback = (result[0] as String).intern()
            // On the first miss this is 37 + 5 = 42: even, so lookupCounter becomes 42 and the
            // throw below is skipped. nextStep always has lookupCounter's parity, which stays
            // even.
            val nextStep = lookupParity + 5
            lookupCounter = nextStep % 128
            if (nextStep % 2 != 0) {
                throw NullPointerException()
            }
            // Returned without being put into currencyTable.
            return fallback
        }
        // currencyTable is only filled in init and nothing shown removes entries, so the entry
        // found by the check above is still present here.
        val currency = currencyTable[key] as String
        // odd + 17 is even, keeping lookupCounter even for the next missing-key check.
        val step = lookupParity + 17
        lookupCounter = step % 128
        return currency
    }

    // Decodes `length` characters of the char table starting at `offset` and stores the text in result[0].
    private fun decrypt(offset: Int, key: Char, length: Int, result: Array<Any?>) {
        // holder.value is the index for both loops. Neither loop increments it directly: the loops
        // move forward only because the third resolved method receives the holder itself as both
        // arguments, which is why it is an IntHolder rather than a local Int.
        val holder = IntHolder()
        // One Long per output char. A length of 0 skips both loops and produces an empty string,
        // while a negative length throws NegativeArraySizeException here.
        val values = LongArray(length)
        holder.value = 0
        while (holder.value < length) {
            val step = decryptCounter + 83
            decryptParity = step % 128
            // The index is captured once per pass, so the table read, the mixing argument and the
            // store into values all use the same position, even though the holder changes later in
            // the pass.
            val position = holder.value
            // decryptCounter stays 1, so step is 84 and 84 % 2 is 0; this test is false on every
            // pass and the else branch handles each character.
            if (step % 2 != 0) {
                val encoded = charTable[offset ushr position]
                val mapped = try {
                    val args = arrayOf<Any?>(encoded.code)
                    var method: Any? = MethodLookup.cached(-723015336)
                    if (method == null) {
                        val nameSeed: Byte = 0
                        val nameOffset = (nameSeed - 1).toByte()
                        method = MethodLookup.resolve(
                            112 - TextUtils.getCapsMode("", 0, 0),
                            5 - TextUtils.indexOf("", '0', 0, 0),
                            (TextUtils.lastIndexOf("", '0') + 1).toChar(),
                            1787546822,
                            false,
                            decryptString(nameSeed, nameOffset.toInt(), (nameOffset + 1).toByte().toShort()),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val mixed = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = key.code
                    args[2] = seedValue
                    args[1] = position.toLong()
                    args[0] = mapped
                    var method: Any? = MethodLookup.cached(-1106379734)
                    if (method == null) {
                        val nameSeed = (KEY_MASK and 3).toByte()
                        val nameOffset = (-nameSeed).toByte()
                        method = MethodLookup.resolve(
                            ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 534,
                            3 - signOf(TypedValue.complexToFloat(0)),
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                            6396340,
                            false,
                            decryptString(nameSeed, nameOffset.toInt(), (nameOffset + 1).toByte().toShort()),
                            arrayOf<Class<*>>(Long::class.javaPrimitiveType!!, Long::class.javaPrimitiveType!!, Long::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                values[position] = mixed
                try {
                    val args = arrayOf<Any?>(holder, holder)
                    var method: Any? = MethodLookup.cached(-1087935850)
                    if (method == null) {
                        val nameSeed: Byte = 2
                        val nameOffset = (nameSeed - 3).toByte()
                        method = MethodLookup.resolve(
                            SystemClock.uptimeMillis().compareTo(0L) + 413,
                            10 - (Process.myTid() shr 22),
                            Drawable.resolveOpacity(0, 0).toChar(),
                            21696264,
                            false,
                            decryptString(nameSeed, nameOffset.toInt(), (nameOffset + 1).toByte().toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            } else {
                // Reads the encoded char at offset + position; a slice whose offset + length runs
                // past 538 throws ArrayIndexOutOfBoundsException.
                val encoded = charTable[offset + position]
                // The first resolved method is invoked statically with a null receiver and returns
                // a Long, which becomes the input to the mixing step.
                val mapped = try {
                    // The char's UTF-16 code is boxed as an Int so the argument matches the single
                    // int parameter type given to resolve.
                    val args = arrayOf<Any?>(encoded.code)
                    // A non-null cached entry is used directly; resolve runs only when the cache
                    // has nothing for this id, and its result is then cast to Method.
                    var method: Any? = MethodLookup.cached(-723015336)
                    if (method == null) {
                        val nameSeed: Byte = 0
                        // nameSeed 0 gives nameOffset -1, and the scale passed on is (-1 + 1) = 0,
                        // so decryptString returns a one-byte name.
                        val nameOffset = (nameSeed - 1).toByte()
                        method = MethodLookup.resolve(
                            112 - Gravity.getAbsoluteGravity(0, 0),
                            6 - TextUtils.getOffsetAfter("", 0),
                            signOf(CdmaCellLocation.convertQuartSecToDecDegrees(0)).toChar(),
                            1787546822,
                            false,
                            decryptString(nameSeed, nameOffset.toInt(), (nameOffset + 1).toByte().toShort()),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps an exception thrown by the target in
                    // InvocationTargetException; rethrowing the cause surfaces the target's own
                    // exception, while a failure with no cause, such as a bad cast, is rethrown as
                    // it is.
                    throw e.cause ?: e
                }
                val mixed = try {
                    // Arguments in parameter order: the transformed value, the index as Long, the
                    // shared seed and the key char's code, matching the long, long, long, int
                    // signature given to resolve.
                    val args = arrayOfNulls<Any>(4)
                    args[3] = key.code
                    args[2] = seedValue
                    // position.toLong() widens the captured index to fit the second long
                    // parameter.
                    args[1] = position.toLong()
                    args[0] = mapped
                    var method: Any? = MethodLookup.cached(-1106379734)
                    if (method == null) {
                        // KEY_MASK and 3 is 1 and its negation is -1, so the scale passed on is -1
                        // + 1 = 0 and the name is again one byte.
                        val nameSeed = (KEY_MASK and 3).toByte()
                        val nameOffset = (-nameSeed).toByte()
                        method = MethodLookup.resolve(
                            535 - Color.red(0),
                            Color.green(0) + 3,
                            (1 - signOf(ViewConfiguration.getScrollFriction())).toChar(),
                            6396340,
                            false,
                            decryptString(nameSeed, nameOffset.toInt(), (nameOffset + 1).toByte().toShort()),
                            arrayOf<Class<*>>(Long::class.javaPrimitiveType!!, Long::class.javaPrimitiveType!!, Long::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    // Same unwrapping as above, so an exception from the mixing method propagates
                    // out of decrypt and, during init, out of class initialization.
                    throw e.cause ?: e
                }
                // Stored at the captured index before the holder is advanced, so each slot of
                // values is written once.
                values[position] = mixed
                try {
                    // The holder goes in as both arguments; this call is the only step that
                    // changes holder.value, so without it the loop condition would never change.
                    val args = arrayOf<Any?>(holder, holder)
                    var method: Any? = MethodLookup.cached(-1087935850)
                    if (method == null) {
                        val nameSeed: Byte = 2
                        val nameOffset = (nameSeed - 3).toByte()
                        method = MethodLookup.resolve(
                            414 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                            10 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                            (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                            21696264,
                            false,
                            decryptString(nameSeed, nameOffset.toInt(), (nameOffset + 1).toByte().toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    // Same unwrapping as the other two calls in this pass.
                    throw e.cause ?: e
                }
            }
        }
        // The second pass turns each Long into a char: toInt() keeps the low 32 bits and toChar()
        // the low 16, so a value of 65601 (0x10041) becomes the char with code 65.
        val chars = CharArray(length)
        // Resets the shared index; this loop also relies on the resolved call to move it forward.
        holder.value = 0
        while (holder.value < length) {
            // 1 + 55 = 56, stored in decryptParity only; the conversion does not depend on it.
            val step = decryptCounter + 55
            decryptParity = step % 128
            // Reading holder.value before the advancing call keeps the read and the write at the
            // same index.
            chars[holder.value] = values[holder.value].toInt().toChar()
            try {
                // Same holder-advancing method as in the first loop, found under the same cache
                // id.
                val args = arrayOf<Any?>(holder, holder)
                var method: Any? = MethodLookup.cached(-1087935850)
                if (method == null) {
                    val nameSeed: Byte = 2
                    val nameOffset = (nameSeed - 3).toByte()
                    method = MethodLookup.resolve(
                        ((Process.getThreadPriority(0) + 20) shr 6) + 414,
                        (ViewConfiguration.getJumpTapTimeout() shr 16) + 10,
                        (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                        21696264,
                        false,
                        decryptString(nameSeed, nameOffset.toInt(), (nameOffset + 1).toByte().toShort()),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Unwraps the invocation exception as in the first loop.
                throw e.cause ?: e
            }
            // 1 + 41 = 42, also only written to decryptParity.
            val nextStep = decryptCounter + 41
            decryptParity = nextStep % 128
        }
        // String(chars) copies the array, and the caller reads and casts it from result[0].
        result[0] = String(chars)
    }

    /**
     * Loads charTable by viewing a byte array as big-endian UTF-16 units: bytes 2i and 2i + 1 form
     * char i. Reading 538 chars needs 1076 bytes; CharBuffer.get throws BufferUnderflowException
     * when fewer remain.
     */
    internal fun initCharTable() {
        val chars = CharArray(538)
        // ISO_8859_1 turns each string char in 0 to 255 into exactly one byte, so byte values
        // follow the literal's char codes.
        ByteBuffer.wrap("".toByteArray(Charsets.ISO_8859_1)).asCharBuffer().get(chars, 0, 538)
        // Assigned only after get has filled the array, so a failed read leaves charTable
        // uninitialized rather than partly filled.
        charTable = chars
        // The seed that every decrypt call forwards to the mixing method; init calls this before
        // its first decode.
        seedValue = 2209618800349734932L
    }

    // Builds the name of a reflectively resolved method from the key bytes.
    private fun decryptString(seed: Byte, start: Int, scale: Short): String {
        // doubled sets both the output size 1 - doubled and the final index 0 - doubled. Every
        // caller passes a scale of 0, giving a one-byte result whose last index is 0.
        val doubled = scale * 2
        val source = keyBytes
        // Starts one before the first key byte the loop would read, since position is incremented
        // before each read.
        var position = start + 4
        // The first output byte comes from seed alone, before any key byte is consulted.
        var value = seed * 2 + 105
        // A scale of 1 would give a size of -1 and throw NegativeArraySizeException, so only zero
        // or negative scales work.
        val output = ByteArray(1 - doubled)
        val last = 0 - doubled
        var index: Int
        if (source == null) {
            value = last + -position
            index = 0
        } else {
            index = 0
        }
        // Writes the current byte, returns once the final index is written, and otherwise steps to
        // the next key byte and subtracts it from the running value; with a last index of 0 the
        // first pass returns.
        while (true) {
            output[index] = value.toByte()
            if (index == last) {
                // ISO_8859_1 maps each byte to the char with the same code from 0 to 255, giving
                // one char per byte.
                return String(output, Charsets.ISO_8859_1)
            }
            // toByte() keeps only the low 8 bits of value, so a running value of 300 would be
            // written as 44.
            position++
            index++
            value += -source[position]
        }
    }

    /**
     * Returns 1, 0 or -1. A NaN argument fails both comparisons and yields -1, and -0f equals 0f,
     * so it yields 0.
     */
    private fun signOf(value: Float): Int = if (value > 0f) 1 else if (value == 0f) 0 else -1

    /**
     * Double form with the same NaN and negative-zero behaviour;
     * CdmaCellLocation.convertQuartSecToDecDegrees(0) is 0.0, so the terms built from it add 0.
     */
    private fun signOf(value: Double): Int = if (value > 0.0) 1 else if (value == 0.0) 0 else -1
}
