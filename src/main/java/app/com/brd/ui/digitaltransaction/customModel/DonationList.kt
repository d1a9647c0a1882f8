/*
 * Builds five fixed lists of text entries for donation categories once, when the object is first
 * used, and hands them out through read-only getters. Each entry comes from one of two decoders
 * that write their result into a one-slot array, which the init block casts to String and interns.
 * Both decoders read keys set by initKeys(). They resolve helper methods through MethodLookup by
 * numeric id and fall back to loading them under a name from buildName(). The key setup must run
 * before the list blocks, and the decoders, getters and last init block all update the shared
 * counter fields.
 */
package app.com.brd.ui.digitaltransaction.customModel

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.CharIntHolder
import app.reflect.CharPermuter
import decoder.MethodLookup
import java.lang.reflect.Method

/**
 * As a Kotlin object, its property initializers and init blocks run once, in textual order, inside
 * the class's static initializer the first time any member is touched; an exception in any block
 * makes the object fail to initialize.
 */
object DonationList {
    // Keys used by the entry decoders, set in initKeys().
    private var tableKey: Int = 0
    /**
     * Only the low 16 bits of this key, after xor with a constant, reach a decoded character in
     * decryptWithXorTables.
     */
    private var tableKeyChar: Char = '\u0000'
    /**
     * Used twice per string in decryptWithStringDecryptor: xored with a constant to seed
     * CharPermuter.transform, and passed unchanged as the third argument to the per-character
     * helper.
     */
    private var streamKey: Long = 0L
    /**
     * Enters each character decoded by decryptWithXorTables as a long xor term, though the final
     * toChar keeps only its low 16 bits.
     */
    private var tableKeyLong: Long = 0L

    // Byte table read by buildName().
    private val nameBytes: ByteArray = byteArrayOf()
    private val nameSeed = 145

    // Counters updated by the decoders, the getters and the initializer.
    private var decodeCounterA = 0
    /**
     * Every write stores a small non-negative sum modulo 128, so these counters stay in 0..127.
     */
    private var decodeCounterB = 1
    private var readCounterA = 0
    /**
     * readCounterA is written only by helpDisablePersonList; the other four getters read it and
     * write readCounterB.
     */
    private var readCounterB = 1
    private var initCounterA = 0
    /**
     * initCounterA is never written in this object, so the last init block moves initCounterB from
     * 1 to 63.
     */
    private var initCounterB = 1

    init {
        // Must stay after the key declarations above, whose "= 0" initializers would otherwise run
        // later and overwrite the keys, and before the list init blocks, which decode with them.
        initKeys()
    }

    /** Entries of the flood relief donation category. */
    val floodRelief: List<String>
        get() {
            // With readCounterA at 0, readCounterB becomes 85 and then 17; the list returned is
            // the same instance on each call, built once in init.
            val counter = readCounterA
            val first = counter + 85
            readCounterB = first % 128
            val items = floodReliefItems
            val second = counter + 17
            readCounterB = second % 128
            return items
        }

    /** Entries of the plant-a-tree donation category. */
    val plantATreeList: List<String>
        get() {
            // With readCounterA at 0, next is 89 and readCounterB becomes 89.
            val next = readCounterA + 89
            readCounterB = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return plantATreeItems
        }

    /** Entries of the feed-a-child donation category. */
    val feedAChildList: List<String>
        get() {
            // Both writes use the counter read once at the start, so with readCounterA at 0,
            // readCounterB ends at 73.
            val counter = readCounterA
            val first = counter + 1
            readCounterB = first % 128
            val items = feedAChildItems
            val second = counter + 73
            readCounterB = second % 128
            if (second % 2 == 0) {
                throw NullPointerException()
            }
            return items
        }

    /** Entries of the buy-a-school-book donation category. */
    val buyASchoolBookList: List<String>
        get() {
            // With readCounterA at 0, readCounterB is set to 69 and then 27.
            val counter = readCounterA
            val first = counter + 69
            readCounterB = first % 128
            val items = buyASchoolBookItems
            val second = counter + 27
            readCounterB = second % 128
            return items
        }

    /** Entries of the help-a-disabled-person donation category. */
    val helpDisablePersonList: List<String>
        get() {
            // Reads readCounterB rather than readCounterA and is the only getter that writes
            // readCounterA, so calling it shifts the values the other getters compute next; with
            // readCounterB at 1, readCounterA becomes 34.
            val next = readCounterB + 33
            readCounterA = next % 128
            val parity = next % 2
            val items = helpDisablePersonItems
            if (parity != 0) {
                throw ArithmeticException("/ by zero")
            }
            return items
        }

    /**
     * Declared without initializers, so Kotlin requires each to be assigned exactly once in the
     * init blocks below; the getters above have no backing field of their own and return these.
     */
    private val floodReliefItems: List<String>
    private val plantATreeItems: List<String>
    private val feedAChildItems: List<String>
    private val buyASchoolBookItems: List<String>
    private val helpDisablePersonItems: List<String>

    init {
        // Each offset, shift and mask is derived from a platform call with fixed arguments; here
        // the length of the zero vector is 0, so the sign test gives offset0 = 0.
        val length = PointF.length(0.0f, 0.0f)
        val offset0 = if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1
        val out0 = arrayOfNulls<Any>(1)
        decryptWithStringDecryptor(offset0, charArrayOf(), out0)
        // The cast fails if the decoder leaves out[0] null, which aborts the whole initialization;
        // intern() makes equal entries share one instance.
        val entry0 = (out0[0] as String).intern()
        // Packed child positions set the top bit, so the packed value is negative, compareTo gives
        // -1 and offset1 is -1 - (-1) = 0.
        val packedChild = ExpandableListView.getPackedPositionForChild(0, 0)
        val offset1 = -1 - packedChild.compareTo(0L)
        val out1 = arrayOfNulls<Any>(1)
        decryptWithStringDecryptor(offset1, charArrayOf(), out1)
        val entry1 = (out1[0] as String).intern()
        // Color.alpha(0) takes the top byte of 0, so offset2 is 0.
        val offset2 = Color.alpha(0)
        val out2 = arrayOfNulls<Any>(1)
        decryptWithStringDecryptor(offset2, charArrayOf(), out2)
        val entry2 = (out2[0] as String).intern()
        val shift3 = Process.myTid() shr 22
        // A packed value of 0 is a group position, for which getPackedPositionChild returns -1, so
        // mask3 is the character 0.
        val mask3 = (ExpandableListView.getPackedPositionChild(0L) + 1).toChar()
        val out3 = arrayOfNulls<Any>(1)
        decryptWithXorTables(charArrayOf(), charArrayOf(), shift3, charArrayOf(), mask3, out3)
        val entry3 = (out3[0] as String).intern()
        // List order is call order, so the category keeps the order of the decoder calls above.
        floodReliefItems = listOf(entry0, entry1, entry2, entry3)
    }

    init {
        val offset0 = ExpandableListView.getPackedPositionGroup(0L)
        val out0 = arrayOfNulls<Any>(1)
        decryptWithStringDecryptor(offset0, charArrayOf(), out0)
        val entry0 = (out0[0] as String).intern()
        // The shift is the constant plus the sign of this process's CPU time: 1 once any CPU time
        // has been counted, 0 otherwise.
        val elapsedCpuTime = Process.getElapsedCpuTime()
        val shift1 = -1085307336 + elapsedCpuTime.compareTo(0L)
        // Any long-press timeout below 65536 ms shifts right by 16 to 0, leaving the mask at the
        // plain constant.
        val mask1 = (13680 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar()
        val out1 = arrayOfNulls<Any>(1)
        decryptWithXorTables(charArrayOf(), charArrayOf(), shift1, charArrayOf(), mask1, out1)
        val entry1 = (out1[0] as String).intern()
        // '0' has no mirrored form, so getMirror returns it unchanged and offset2 is 48 - 48 = 0.
        val offset2 = AndroidCharacter.getMirror('0').code - 48
        val out2 = arrayOfNulls<Any>(1)
        decryptWithStringDecryptor(offset2, charArrayOf(), out2)
        val entry2 = (out2[0] as String).intern()
        plantATreeItems = listOf(entry0, entry1, entry2)
    }

    init {
        // Searching an empty string for an empty one matches at index 0.
        val offset0 = TextUtils.indexOf("", "")
        val out0 = arrayOfNulls<Any>(1)
        decryptWithStringDecryptor(offset0, charArrayOf(), out0)
        val entry0 = (out0[0] as String).intern()
        // A drawing cache size below 2^24 shifts to 0, so shift1 is just the constant.
        val shift1 = -1085307335 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
        val packedGroup = ExpandableListView.getPackedPositionForGroup(0)
        val mask1 = (13680 - packedGroup.compareTo(0L)).toChar()
        val out1 = arrayOfNulls<Any>(1)
        decryptWithXorTables(charArrayOf(), charArrayOf(), shift1, charArrayOf(), mask1, out1)
        val entry1 = (out1[0] as String).intern()
        val offset2 = ViewConfiguration.getLongPressTimeout() shr 16
        val out2 = arrayOfNulls<Any>(1)
        decryptWithStringDecryptor(offset2, charArrayOf(), out2)
        val entry2 = (out2[0] as String).intern()
        val offset3 = TextUtils.indexOf("", "", 0, 0)
        val out3 = arrayOfNulls<Any>(1)
        decryptWithStringDecryptor(offset3, charArrayOf(), out3)
        val entry3 = (out3[0] as String).intern()
        val shift4 = ViewConfiguration.getScrollDefaultDelay() shr 16
        val mask4 = KeyEvent.keyCodeFromString("").toChar()
        val out4 = arrayOfNulls<Any>(1)
        decryptWithXorTables(charArrayOf(), charArrayOf(), shift4, charArrayOf(), mask4, out4)
        val entry4 = (out4[0] as String).intern()
        // normalizeMetaState(0) has no modifier bits to add, so it returns 0 and shift5 equals the
        // constant.
        val shift5 = KeyEvent.normalizeMetaState(0) - 1088927708
        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        // elapsedRealtimeNanos is positive on a running device, so compareTo gives 1 and mask5 is
        // the character 0.
        val mask5 = (1 - elapsedRealtimeNanos.compareTo(0L)).toChar()
        val out5 = arrayOfNulls<Any>(1)
        decryptWithXorTables(charArrayOf(), charArrayOf(), shift5, charArrayOf(), mask5, out5)
        val entry5 = (out5[0] as String).intern()
        val shift6 = Process.myPid() shr 22
        val length = PointF.length(0.0f, 0.0f)
        // The zero vector length again gives sign 0, so the mask is the plain constant.
        val mask6 = ((if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 44735).toChar()
        val out6 = arrayOfNulls<Any>(1)
        decryptWithXorTables(charArrayOf(), charArrayOf(), shift6, charArrayOf(), mask6, out6)
        val entry6 = (out6[0] as String).intern()
        val shift7 = ViewConfiguration.getScrollBarFadeDuration() shr 16
        // Color.green(0) is 0, so mask7 is the constant as a character.
        val mask7 = (13419 - Color.green(0)).toChar()
        val out7 = arrayOfNulls<Any>(1)
        decryptWithXorTables(charArrayOf(), charArrayOf(), shift7, charArrayOf(), mask7, out7)
        val entry7 = (out7[0] as String).intern()
        feedAChildItems = listOf(entry0, entry1, entry2, entry3, entry4, entry5, entry6, entry7)
    }

    init {
        // Timeouts under 65536 shift right by 16 to 0, giving offset0 = 0.
        val offset0 = ViewConfiguration.getJumpTapTimeout() shr 16
        val out0 = arrayOfNulls<Any>(1)
        decryptWithStringDecryptor(offset0, charArrayOf(), out0)
        val entry0 = (out0[0] as String).intern()
        // getDefaultSize with measure spec 0 (mode unspecified, size 0) returns the given default
        // 0.
        val shift1 = -1085307335 - View.getDefaultSize(0, 0)
        val mask1 = ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 13680).toChar()
        val out1 = arrayOfNulls<Any>(1)
        decryptWithXorTables(charArrayOf(), charArrayOf(), shift1, charArrayOf(), mask1, out1)
        val entry1 = (out1[0] as String).intern()
        // For an empty text the offset after 0 is still 0.
        val offset2 = TextUtils.getOffsetAfter("", 0)
        val out2 = arrayOfNulls<Any>(1)
        decryptWithStringDecryptor(offset2, charArrayOf(), out2)
        val entry2 = (out2[0] as String).intern()
        val offset3 = ViewConfiguration.getTouchSlop() shr 8
        val out3 = arrayOfNulls<Any>(1)
        decryptWithStringDecryptor(offset3, charArrayOf(), out3)
        val entry3 = (out3[0] as String).intern()
        val shift4 = Color.green(0)
        val mask4 = KeyEvent.normalizeMetaState(0).toChar()
        val out4 = arrayOfNulls<Any>(1)
        decryptWithXorTables(charArrayOf(), charArrayOf(), shift4, charArrayOf(), mask4, out4)
        val entry4 = (out4[0] as String).intern()
        // complexToFloat(0) is 0.0, so the sign test yields offset5 = 0.
        val complexToFloat = TypedValue.complexToFloat(0)
        val offset5 = if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1
        val out5 = arrayOfNulls<Any>(1)
        decryptWithStringDecryptor(offset5, charArrayOf(), out5)
        val entry5 = (out5[0] as String).intern()
        val shift6 = Color.blue(0)
        // '0' is not found in an empty string, so indexOf returns -1 and the mask is -1 - (-1) =
        // 0.
        val mask6 = (-1 - TextUtils.indexOf("", '0', 0)).toChar()
        val out6 = arrayOfNulls<Any>(1)
        decryptWithXorTables(charArrayOf(), charArrayOf(), shift6, charArrayOf(), mask6, out6)
        val entry6 = (out6[0] as String).intern()
        val shift7 = Color.green(0) + 1722164479
        val mask7 = TextUtils.indexOf("", "").toChar()
        val out7 = arrayOfNulls<Any>(1)
        decryptWithXorTables(charArrayOf(), charArrayOf(), shift7, charArrayOf(), mask7, out7)
        val entry7 = (out7[0] as String).intern()
        // ImageFormat.UNKNOWN (0) reports -1 bits per pixel, so shift8 is 0.
        val shift8 = ImageFormat.getBitsPerPixel(0) + 1
        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        // Zero quarter-seconds convert to 0.0 degrees, so mask8 is the character 0.
        val mask8 = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar()
        val out8 = arrayOfNulls<Any>(1)
        decryptWithXorTables(charArrayOf(), charArrayOf(), shift8, charArrayOf(), mask8, out8)
        val entry8 = (out8[0] as String).intern()
        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
        // Thread CPU time is not below zero, so compareTo(-1) gives 1 and offset9 is 0.
        val offset9 = currentThreadTimeMillis.compareTo(-1L) - 1
        val out9 = arrayOfNulls<Any>(1)
        decryptWithStringDecryptor(offset9, charArrayOf(), out9)
        val entry9 = (out9[0] as String).intern()
        val shift10 = ExpandableListView.getPackedPositionGroup(0L)
        val scrollFriction = ViewConfiguration.getScrollFriction()
        // Scroll friction is positive, so the sign adds 1 to the base value.
        val mask10 = ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 13418).toChar()
        val out10 = arrayOfNulls<Any>(1)
        decryptWithXorTables(charArrayOf(), charArrayOf(), shift10, charArrayOf(), mask10, out10)
        val entry10 = (out10[0] as String).intern()
        buyASchoolBookItems = listOf(
            entry0,
            entry1,
            entry2,
            entry3,
            entry4,
            entry5,
            entry6,
            entry7,
            entry8,
            entry9,
            entry10
        )
    }

    init {
        // With accent 0 and key character 0 there is no combination, so getDeadChar returns 0.
        val offset0 = KeyEvent.getDeadChar(0, 0)
        val out0 = arrayOfNulls<Any>(1)
        decryptWithStringDecryptor(offset0, charArrayOf(), out0)
        val entry0 = (out0[0] as String).intern()
        val shift1 = -1085307335 - View.combineMeasuredStates(0, 0)
        val mask1 = (13680 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toChar()
        val out1 = arrayOfNulls<Any>(1)
        decryptWithXorTables(charArrayOf(), charArrayOf(), shift1, charArrayOf(), mask1, out1)
        val entry1 = (out1[0] as String).intern()
        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        // The global-action timeout is positive, so 1 - 1 gives offset2 = 0.
        val offset2 = 1 - globalActionKeyTimeout.compareTo(0L)
        val out2 = arrayOfNulls<Any>(1)
        decryptWithStringDecryptor(offset2, charArrayOf(), out2)
        val entry2 = (out2[0] as String).intern()
        val offset3 = TextUtils.lastIndexOf("", '0') + 1
        val out3 = arrayOfNulls<Any>(1)
        decryptWithStringDecryptor(offset3, charArrayOf(), out3)
        val entry3 = (out3[0] as String).intern()
        val packedChild = ExpandableListView.getPackedPositionForChild(0, 0)
        // As above, the packed child position is negative, so shift4 is -1 + 1 = 0.
        val shift4 = packedChild.compareTo(0L) + 1
        val mask4 = TextUtils.getCapsMode("", 0, 0).toChar()
        val out4 = arrayOfNulls<Any>(1)
        decryptWithXorTables(charArrayOf(), charArrayOf(), shift4, charArrayOf(), mask4, out4)
        val entry4 = (out4[0] as String).intern()
        val offset5 = TextUtils.indexOf("", "", 0, 0)
        val out5 = arrayOfNulls<Any>(1)
        decryptWithStringDecryptor(offset5, charArrayOf(), out5)
        val entry5 = (out5[0] as String).intern()
        val shift6 = TextUtils.getTrimmedLength("") - 273118400
        val mask6 = ((ViewConfiguration.getLongPressTimeout() shr 16) + 59278).toChar()
        val out6 = arrayOfNulls<Any>(1)
        decryptWithXorTables(charArrayOf(), charArrayOf(), shift6, charArrayOf(), mask6, out6)
        val entry6 = (out6[0] as String).intern()
        val shift7 = (ViewConfiguration.getScrollBarSize() shr 8) - 2054058948
        val mask7 = (57995 - TextUtils.lastIndexOf("", '0', 0)).toChar()
        val out7 = arrayOfNulls<Any>(1)
        decryptWithXorTables(charArrayOf(), charArrayOf(), shift7, charArrayOf(), mask7, out7)
        val entry7 = (out7[0] as String).intern()
        val offset8 = KeyEvent.getModifierMetaStateMask().toByte() + 1
        val out8 = arrayOfNulls<Any>(1)
        decryptWithStringDecryptor(offset8, charArrayOf(), out8)
        val entry8 = (out8[0] as String).intern()
        val shift9 = ViewConfiguration.getJumpTapTimeout() shr 16
        val mask9 = (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
        val out9 = arrayOfNulls<Any>(1)
        decryptWithXorTables(charArrayOf(), charArrayOf(), shift9, charArrayOf(), mask9, out9)
        val entry9 = (out9[0] as String).intern()
        val offset10 = Process.myPid() shr 22
        val out10 = arrayOfNulls<Any>(1)
        decryptWithStringDecryptor(offset10, charArrayOf(), out10)
        val entry10 = (out10[0] as String).intern()
        val shift11 = (ViewConfiguration.getPressedStateDuration() shr 16) + 1725550011
        val mask11 = (56853 - Color.green(0)).toChar()
        val out11 = arrayOfNulls<Any>(1)
        decryptWithXorTables(charArrayOf(), charArrayOf(), shift11, charArrayOf(), mask11, out11)
        val entry11 = (out11[0] as String).intern()
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val shift12 = elapsedRealtime.compareTo(0L) - 1
        // AudioTrack.getMinVolume() is 0.0, so the sign test gives mask12 = 0.
        val minVolume = AudioTrack.getMinVolume()
        val mask12 = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar()
        val out12 = arrayOfNulls<Any>(1)
        decryptWithXorTables(charArrayOf(), charArrayOf(), shift12, charArrayOf(), mask12, out12)
        val entry12 = (out12[0] as String).intern()
        val shift13 = TextUtils.indexOf("", '0') + 1
        // Measure spec 0 has mode UNSPECIFIED, which is 0.
        val mask13 = View.MeasureSpec.getMode(0).toChar()
        val out13 = arrayOfNulls<Any>(1)
        decryptWithXorTables(charArrayOf(), charArrayOf(), shift13, charArrayOf(), mask13, out13)
        val entry13 = (out13[0] as String).intern()
        val offset14 = Color.green(0)
        val out14 = arrayOfNulls<Any>(1)
        decryptWithStringDecryptor(offset14, charArrayOf(), out14)
        val entry14 = (out14[0] as String).intern()
        val shift15 = ViewConfiguration.getTouchSlop() shr 8
        val mask15 = (13418 - Process.getGidForName("")).toChar()
        val out15 = arrayOfNulls<Any>(1)
        decryptWithXorTables(charArrayOf(), charArrayOf(), shift15, charArrayOf(), mask15, out15)
        val entry15 = (out15[0] as String).intern()
        // Its size part is also 0, so shift16 is 0.
        val shift16 = View.MeasureSpec.getSize(0)
        val minVolume1 = AudioTrack.getMinVolume()
        val mask16 = (26727 - (if (minVolume1 > 0.0f) 1 else if (minVolume1 == 0.0f) 0 else -1)).toChar()
        val out16 = arrayOfNulls<Any>(1)
        decryptWithXorTables(charArrayOf(), charArrayOf(), shift16, charArrayOf(), mask16, out16)
        val entry16 = (out16[0] as String).intern()
        val minVolume2 = AudioTrack.getMinVolume()
        val shift17 = (if (minVolume2 > 0.0f) 1 else if (minVolume2 == 0.0f) 0 else -1) + 1294778706
        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val mask17 = ((if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 55972).toChar()
        val out17 = arrayOfNulls<Any>(1)
        decryptWithXorTables(charArrayOf(), charArrayOf(), shift17, charArrayOf(), mask17, out17)
        val entry17 = (out17[0] as String).intern()
        val offset18 = Color.green(0)
        val out18 = arrayOfNulls<Any>(1)
        decryptWithStringDecryptor(offset18, charArrayOf(), out18)
        val entry18 = (out18[0] as String).intern()
        val elapsedRealtime1 = SystemClock.elapsedRealtime()
        val offset19 = elapsedRealtime1.compareTo(0L) - 1
        val out19 = arrayOfNulls<Any>(1)
        decryptWithStringDecryptor(offset19, charArrayOf(), out19)
        val entry19 = (out19[0] as String).intern()
        // The list holds the twenty entries in the order they were decoded.
        helpDisablePersonItems = listOf(
            entry0,
            entry1,
            entry2,
            entry3,
            entry4,
            entry5,
            entry6,
            entry7,
            entry8,
            entry9,
            entry10,
            entry11,
            entry12,
            entry13,
            entry14,
            entry15,
            entry16,
            entry17,
            entry18,
            entry19
        )
    }

    init {
        // Runs after all five lists exist; with initCounterA at 0 this stores 63 in initCounterB.
        val next = initCounterA + 63
        initCounterB = next % 128
    }

    /** Decodes [data] with the stream key into out[0], resolving its helpers by reflection. */
    private fun decryptWithStringDecryptor(offset: Int, data: CharArray, out: Array<Any?>) {
        // Holds the read position and the payload index that the reflective helpers see; the
        // second helper receives this same object twice.
        val state = CharPermuter()
        // The first four characters of the working array act as a repeating key and are left out
        // of the result built at the end.
        val chars = CharPermuter.transform(streamKey xor -0x25bb913bc27165a8L, data, offset)
        // Starting at 4 skips the key characters, so state.offset = cursor - 4 counts payload
        // positions from 0.
        state.cursor = 4
        val entry = decodeCounterA + 83
        decodeCounterB = entry % 128
        while (state.cursor < chars.size) {
            val step = decodeCounterA + 97
            decodeCounterB = step % 128
            state.offset = state.cursor - 4
            val position = state.cursor
            // Each payload character is xored with the key character at cursor % 4; with cursor 5
            // it mixes chars[5] with chars[1].
            val mixed = (chars[state.cursor].code xor chars[state.cursor % 4].code).toLong()
            val index = state.offset.toLong()
            val key = streamKey
            val decoded = try {
                val args = arrayOf<Any?>(mixed, index, key)
                // find returns a Method for the id; when it returns null, load resolves one from
                // the name arguments and a name from buildName, with three Long parameters
                // matching args.
                var method = MethodLookup.find(-212998403)
                if (method == null) {
                    val nameOffset = TextUtils.indexOf("", '0', 0, 0) + 107
                    val nameLength = (ViewConfiguration.getScrollBarSize() shr 8) + 6
                    val nameKey = (53784 - Process.getGidForName("")).toChar()
                    val zero: Byte = 0
                    val second: Byte = zero
                    method = MethodLookup.load(
                        nameOffset, nameLength, nameKey, 1294041955, false,
                        buildName(zero, second.toShort(), (second.toInt() or 0x37).toByte()),
                        arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java)
                    )
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                // invoke wraps a helper's exception in InvocationTargetException; rethrowing the
                // cause lets callers see the helper's own exception, while errors without a cause
                // pass through unchanged.
                throw e.cause ?: e
            }
            // The decoded character replaces the input in place at a position of 4 or more, so
            // later reads of chars[cursor % 4] still see the untouched key characters.
            chars[position] = decoded
            try {
                // This function never changes state.cursor itself, so the loop ends only if this
                // second helper, given the state object, advances it.
                val args = arrayOf<Any?>(state, state)
                var method = MethodLookup.find(1863778244)
                if (method == null) {
                    val uptimeMillis = SystemClock.uptimeMillis()
                    method = MethodLookup.load(
                        uptimeMillis.compareTo(0L) + 59,
                        5 - TextUtils.indexOf("", '0', 0, 0),
                        (43249 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar(), -780494246, false,
                        "", arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // A working array of 10 yields the 6 characters after the key; one shorter than four makes
        // the count negative and the constructor throws.
        val text = String(chars, 4, chars.size - 4)
        // The exit update mirrors the entry and per-character ones, keeping decodeCounterA in
        // 0..127.
        val exit = decodeCounterB + 53
        decodeCounterA = exit % 128
        if (exit % 2 != 0) {
            throw NullPointerException()
        }
        // Writing through out hands the text to the init block, which reads out[0] right after the
        // call.
        out[0] = text
    }

    /** Decodes [data] through two mixing tables into out[0], resolving its helpers by reflection. */
    private fun decryptWithXorTables(
        leftSource: CharArray,
        rightSource: CharArray,
        shift: Int,
        data: CharArray,
        mask: Char,
        out: Array<Any?>
    ) {
        // Carries the current index and a value that is read after the third helper runs and
        // stored into left.
        val state = CharIntHolder()
        val leftLength = leftSource.size
        val left = CharArray(leftLength)
        val rightLength = rightSource.size
        val right = CharArray(rightLength)
        // Copying keeps the caller's arrays unchanged while left and right are rewritten during
        // decoding.
        System.arraycopy(leftSource, 0, left, 0, leftLength)
        System.arraycopy(rightSource, 0, right, 0, rightLength)
        // left needs at least one element and right at least three for these two writes.
        left[0] = (left[0].code xor mask.code).toChar()
        // shift.toChar() keeps only the low 16 bits of the Int, so a shift of 0x10001 adds just 1
        // to right[2], and the sum wraps within 16 bits.
        right[2] = (right[2].code + shift.toChar().code).toChar()
        val dataLength = data.size
        val result = CharArray(dataLength)
        state.index = 0
        val entry = decodeCounterB + 77
        decodeCounterA = entry % 128
        while (state.index < dataLength) {
            val step = decodeCounterA + 15
            decodeCounterB = step % 128
            // Both indices come from helpers that read the state object; sourceIndex picks the
            // slot of right to read, targetIndex the slot of left and right to overwrite.
            val sourceIndex = try {
                val args = arrayOf<Any?>(state)
                // Same find-then-load pattern as the other decoder, here with one Object parameter
                // for the state.
                var method = MethodLookup.find(-616750766)
                if (method == null) {
                    val nameOffset = 362 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                    val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val nameLength =
                        6 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)
                    val nameKey = (48927 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar()
                    val zero: Byte = 0
                    val second: Byte = zero
                    method = MethodLookup.load(
                        nameOffset, nameLength, nameKey, 1699824844, false,
                        buildName(zero, second.toShort(), second),
                        arrayOf<Class<*>>(Any::class.java)
                    )
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val targetIndex = try {
                val args = arrayOf<Any?>(state)
                var method = MethodLookup.find(-2127209001)
                if (method == null) {
                    method = MethodLookup.load(
                        Process.getGidForName("") + 61,
                        ExpandableListView.getPackedPositionGroup(0L) + 6,
                        (43249 - KeyEvent.keyCodeFromString("")).toChar(), 1062811721, false, "",
                        arrayOf<Class<*>>(Any::class.java)
                    )
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Characters are at most 65535 and 65535 × 32718 = 2,144,174,130, which still fits in
            // an Int; left must have at least four elements because index % 4 reaches slot 3.
            val weightedLeft = left[state.index % 4].code * 32718
            val sourceChar = right[sourceIndex]
            try {
                val args = arrayOf<Any?>(state, weightedLeft, sourceChar.code)
                var method = MethodLookup.find(1900689338)
                if (method == null) {
                    val nameOffset = 374 - KeyEvent.normalizeMetaState(0)
                    val elapsedCpuTime = Process.getElapsedCpuTime()
                    val nameLength = 7 - elapsedCpuTime.compareTo(0L)
                    val nameKey = (TextUtils.lastIndexOf("", '0', 0) + 58977).toChar()
                    val zero: Byte = 0
                    val second: Byte = zero
                    method = MethodLookup.load(
                        nameOffset, nameLength, nameKey, -819572188, false,
                        buildName(zero, second.toShort(), (second.toInt() or 0x38).toByte()),
                        arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                    )
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val weightedTarget = left[targetIndex].code * 32718
            val targetSource = right[sourceIndex]
            val mixed = try {
                val args = arrayOf<Any?>(weightedTarget, targetSource.code)
                var method = MethodLookup.find(622277679)
                if (method == null) {
                    val nameOffset = 448 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                    val nameLength = (ViewConfiguration.getTapTimeout() shr 16) + 6
                    val nameKey = (TextUtils.indexOf("", "", 0) + 59491).toChar()
                    val zero: Byte = 0
                    val second: Byte = zero
                    method = MethodLookup.load(
                        nameOffset, nameLength, nameKey, -1686416975, false,
                        buildName(zero, second.toShort(), (second.toInt() or 0x34).toByte()),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                    )
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // right and left are updated at targetIndex before the output is computed, so the
            // output character uses the new left entry.
            right[targetIndex] = mixed
            left[targetIndex] = state.value
            // Only the low 16 bits survive the final toChar; the long key enters whole, the Int
            // key after truncation to 32 bits and the Char key after truncation to 16, so only the
            // low 16 bits of each term matter.
            result[state.index] = (data[state.index].code.toLong()
                    xor left[targetIndex].code.toLong()
                    xor (tableKeyLong xor 0x44faa26c9055767dL)
                    xor (tableKey.toLong() xor 0x44faa26c9055767dL).toInt().toLong()
                    xor (tableKeyChar.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong())
                .toInt().toChar()
            // result[state.index] is written before the increment, so result fills from index 0
            // upward unless a helper moves the index.
            state.index++
        }
        // result has the same length as data, so the decoded text is as long as the input.
        out[0] = String(result)
    }

    @JvmStatic
    internal fun initKeys() {
        // The decoders' output depends on these exact values; changing any one changes every entry
        // decoded with it.
        streamKey = -6315087698492056354L
        tableKeyLong = 4970463725918451325L
        tableKey = 736168461
        tableKeyChar = '\u767d'
    }

    /** Builds a method name from [nameBytes] for the reflective lookups. */
    private fun buildName(first: Byte, length: Short, last: Byte): String {
        // value starts at 122 - last and each following byte adds the next nameBytes element, so
        // each byte is a running sum truncated to 8 bits.
        var value = 122 - last
        // The result has length * 4 + 1 bytes; with length 0, as at each call here, end is 0 and
        // one byte is written before the loop returns without reading source.
        val end = length * 4
        // cursor is incremented before each read, so with first 0 the first element read would be
        // nameBytes[4].
        var cursor = 3 - first * 3
        val source = nameBytes
        val bytes = ByteArray(end + 1)
        var position: Int
        if (source == null) {
            position = 0
            value = cursor + end
        } else {
            position = 0
        }
        while (true) {
            bytes[position] = value.toByte()
            cursor++
            val nextPosition = position + 1
            if (position == end) {
                // The String(bytes, hibyte) constructor puts hibyte 0 in each char's top byte, so
                // each char equals its byte value in 0..255.
                @Suppress("DEPRECATION", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
                return java.lang.String(bytes, 0) as String
            }
            val step = source[cursor]
            position = nextPosition
            value += step
        }
    }
}
