/*
 * Decides whether the current device may use developer-only features. isDeveloper passes through
 * isDeviceEligible, which requires isDebug() to be true and then checks the device id against a
 * list of 24 strings that getEligibleDevices rebuilds on every call. Each string comes from
 * decryptChars or decryptShifted, which return their result through a one-element array and do
 * their per-character work through methods found at runtime by MethodLookup and invoked by
 * reflection. Both decoders depend on xorKey and charKey, which are set during object
 * initialisation. The cursor fields are shared counters that the methods read and rewrite, so the
 * arithmetic each call does depends on the calls made before it.
 */
package com.veldarex.shared.debugonly

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.veldarex.shared.data.api.helper.DeviceInfoProvider
import com.veldarex.shared.extensions.isDebug
import app.reflect.IntTriple
import reflect.MethodLookup
import app.reflect.PairHolder
import java.lang.reflect.Method

/**
 * Kotlin runs the property initializers and init blocks below in the order written, on first
 * access to the object, so the keys are set before deviceId is read and before any decoder can
 * run.
 */
object DebugSec {

    private const val stringTableSize = 39
    private val encodedBytes = byteArrayOf()
    /**
     * Shared counters read and rewritten across methods. Each write stores a sum modulo 128, so
     * starting from these non-negative values they stay within 0..127. Their parity selects
     * branches in isDeveloper, isDeviceEligible and decryptShifted.
     */
    private var cursorA = 0
    private var cursorB = 1
    private var cursorC = 0
    private var cursorD = 1
    private var initCounter = 0
    private var initStep = 1
    private var charKey: Int = 0
    /**
     * Declared with defaults here. The init block below runs after these initializers, so initKeys
     * overwrites the zeros rather than being overwritten by them.
     */
    private var xorKey: Long = 0L

    init { initKeys() }

    /**
     * Read once when the object is initialised, so every later eligibility check compares against
     * this same value.
     */
    private val deviceId = DeviceInfoProvider.deviceInfo.deviceId

    /**
     * With initStep at 1 the step is 18, which is even, so initialisation continues and
     * initCounter becomes 18.
     */
    init {
        val step = initStep + 17
        initCounter = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
    }

    /**
     * On the first call cursorD is 1, so step is 104, cursorC becomes 104 and parity is 0. The
     * eligibility result is computed before parity is tested and is returned unchanged.
     */
    fun isDeveloper(): Boolean {
        val step = cursorD + 103
        cursorC = step % 128
        val parity = step % 2
        val deviceEligible = isDeviceEligible()
        if (parity != 0) {
            val unused = 65 / 0
        }
        return deviceEligible
    }

    /**
     * The device id is compared with the decoded list only when isDebug() returns true; otherwise
     * cursorD is advanced and false is returned without decoding anything. With cursorD at 1 the
     * step is 46, which is even, so the else-if branch runs, and a false isDebug() then sets
     * cursorD to (46 + 101) % 128 = 19.
     */
    private fun isDeviceEligible(): Boolean {
        val step = cursorD + 45
        cursorC = step % 128
        if (step % 2 != 0) {
            val debug = isDebug()
            val unused = 15 / 0
            if (!debug) {
                val next = cursorC + 101
                cursorD = next % 128
                return false
            }
        } else if (!isDebug()) {
            val next = cursorC + 101
            cursorD = next % 128
            return false
        }
        // Membership uses String equality against a freshly decoded list, so each check that gets
        // this far pays for decoding all 24 entries.
        return deviceId in getEligibleDevices()
    }

    private fun getEligibleDevices(): List<String> {
        val step = cursorD + 91
        cursorC = step % 128
        // Filled in a fixed order. Each decoder writes its String into slot 0 of a fresh
        // one-element array, which is then cast and interned so equal values share one instance.
        val sss = Array(24) { "" }
        arrayOfNulls<Any>(1).also { decryptChars(48259 - (ViewConfiguration.getEdgeSlop() shr 16), CharArray(0), it); sss[0] = (it[0] as String).intern() }
        arrayOfNulls<Any>(1).also { decryptChars(MotionEvent.axisFromString("") + 6824, CharArray(0), it); sss[1] = (it[0] as String).intern() }
        arrayOfNulls<Any>(1).also { decryptShifted(Color.blue(0) + 206, true, View.MeasureSpec.makeMeasureSpec(0, 0) + 5, CharArray(0), 16 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24), it); sss[2] = (it[0] as String).intern() }
        arrayOfNulls<Any>(1).also { decryptChars(28559 - TextUtils.indexOf("", ""), CharArray(0), it); sss[3] = (it[0] as String).intern() }
        arrayOfNulls<Any>(1).also { decryptShifted(209 - (ViewConfiguration.getEdgeSlop() shr 16), true, 11 - KeyEvent.normalizeMetaState(0), CharArray(0), View.MeasureSpec.getSize(0) + 16, it); sss[4] = (it[0] as String).intern() }
        arrayOfNulls<Any>(1).also { decryptShifted(TextUtils.indexOf("", "", 0, 0) + 210, false, (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 1, CharArray(0), 16 - Drawable.resolveOpacity(0, 0), it); sss[5] = (it[0] as String).intern() }
        arrayOfNulls<Any>(1).also { decryptChars(57653 - (ViewConfiguration.getEdgeSlop() shr 16), CharArray(0), it); sss[6] = (it[0] as String).intern() }
        arrayOfNulls<Any>(1).also { decryptShifted((ViewConfiguration.getTapTimeout() shr 16) + 210, true, 9 - (ViewConfiguration.getDoubleTapTimeout() shr 16), CharArray(0), 16 - Drawable.resolveOpacity(0, 0), it); sss[7] = (it[0] as String).intern() }
        arrayOfNulls<Any>(1).also { decryptChars(KeyEvent.normalizeMetaState(0) + 65183, CharArray(0), it); sss[8] = (it[0] as String).intern() }
        arrayOfNulls<Any>(1).also { decryptShifted(207 - TextUtils.getTrimmedLength(""), true, TextUtils.getOffsetAfter("", 0) + 15, CharArray(0), 16 - (ViewConfiguration.getScrollDefaultDelay() shr 16), it); sss[9] = (it[0] as String).intern() }
        arrayOfNulls<Any>(1).also { decryptChars(7487 - Color.blue(0), CharArray(0), it); sss[10] = (it[0] as String).intern() }
        arrayOfNulls<Any>(1).also { decryptChars(42534 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L), CharArray(0), it); sss[11] = (it[0] as String).intern() }
        arrayOfNulls<Any>(1).also { decryptChars(ViewConfiguration.getScrollFriction().compareTo(0.0F) + 47868, CharArray(0), it); sss[12] = (it[0] as String).intern() }
        arrayOfNulls<Any>(1).also { decryptChars(TextUtils.getTrimmedLength("") + 47869, CharArray(0), it); sss[13] = (it[0] as String).intern() }
        arrayOfNulls<Any>(1).also { decryptChars((ViewConfiguration.getPressedStateDuration() shr 16) + 11069, CharArray(0), it); sss[14] = (it[0] as String).intern() }
        arrayOfNulls<Any>(1).also { decryptChars(32297 - (ViewConfiguration.getTouchSlop() shr 8), CharArray(0), it); sss[15] = (it[0] as String).intern() }
        arrayOfNulls<Any>(1).also { decryptChars((ViewConfiguration.getFadingEdgeLength() shr 16) + 27103, CharArray(0), it); sss[16] = (it[0] as String).intern() }
        arrayOfNulls<Any>(1).also { decryptShifted(198 - (ViewConfiguration.getMaximumFlingVelocity() shr 16), true, 5 - View.combineMeasuredStates(0, 0), CharArray(0), View.MeasureSpec.getSize(0) + 16, it); sss[17] = (it[0] as String).intern() }
        arrayOfNulls<Any>(1).also { decryptChars((ViewConfiguration.getTouchSlop() shr 8) + 27103, CharArray(0), it); sss[18] = (it[0] as String).intern() }
        arrayOfNulls<Any>(1).also { decryptChars(41802 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L), CharArray(0), it); sss[19] = (it[0] as String).intern() }
        arrayOfNulls<Any>(1).also { decryptChars(56093 - TextUtils.getOffsetAfter("", 0), CharArray(0), it); sss[20] = (it[0] as String).intern() }
        arrayOfNulls<Any>(1).also { decryptChars(TextUtils.lastIndexOf("", '0', 0, 0) + 27104, CharArray(0), it); sss[21] = (it[0] as String).intern() }
        arrayOfNulls<Any>(1).also { decryptShifted((ViewConfiguration.getPressedStateDuration() shr 16) + 198, true, CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0) + 5, CharArray(0), CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0) + 16, it); sss[22] = (it[0] as String).intern() }
        arrayOfNulls<Any>(1).also { decryptShifted(ImageFormat.getBitsPerPixel(0) + 213, true, ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 15, CharArray(0), (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 16, it); sss[23] = (it[0] as String).intern() }
        // The list keeps the slot order. On a first call cursorC is 1 + 91 = 92, so cursorD
        // becomes (92 + 99) % 128 = 63.
        val list = listOf(*sss)
        val next = cursorC + 99
        cursorD = next % 128
        return list
    }

    // Decodes chars through runtime-resolved methods, xoring each value with the key.
    private fun decryptChars(code: Int, cs: CharArray, os: Array<Any?>) {
        // p holds the code as key together with the running index, and it is passed as both object
        // arguments of each reflected call.
        val p = PairHolder()
        p.key = code
        val length = cs.size
        val encoded = LongArray(length)
        p.index = 0
        // The loop body never increments p.index itself, so each pass relies on the second
        // reflected call to advance it. An empty cs skips both loops.
        while (p.index < cs.size) {
            val position = p.index
            val c = cs[p.index]
            val longValue: Long = try {
                // findCached is tried first, so lookupMethod runs only when nothing is cached
                // under this id. The call passes the char code plus p twice, and its result is
                // cast to Long.
                var method = MethodLookup.findCached(-80743950)
                if (method == null) {
                    method = MethodLookup.lookupMethod(
                        (ViewConfiguration.getKeyRepeatDelay() shr 16) + 36,
                        (ViewConfiguration.getPressedStateDuration() shr 16) + 6,
                        (36910 - View.resolveSize(0, 0)).toChar(),
                        1162056812,
                        false,
                        "",
                        arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, c.code, p, p) as Long
            } catch (e: Throwable) {
                // Method.invoke wraps anything the target throws in InvocationTargetException, so
                // the cause is rethrown to surface the original exception. Failures that have no
                // cause propagate as they are.
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            // Each value is xored with xorKey combined with a fixed constant. Because xor is its
            // own inverse, applying the same mask twice restores the input.
            encoded[position] = longValue xor (xorKey xor 0x2513B1A0286094E7L)
            try {
                var method = MethodLookup.findCached(2115236661)
                if (method == null) {
                    val minVolume = AudioTrack.getMinVolume()
                    val first = 30 - minVolume.compareTo(0.0F)
                    val second = 6 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    method = MethodLookup.lookupMethod(
                        first,
                        second,
                        degrees.compareTo(0.0).toChar(),
                        -1065380181,
                        false,
                        "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, p, p)
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
        }
        // Second pass. toInt().toChar() keeps only the low 16 bits of each Long, so the upper bits
        // of the masked value never reach the final chars.
        val decoded = CharArray(length)
        p.index = 0
        while (p.index < cs.size) {
            val step = cursorA + 49
            cursorB = step % 128
            decoded[p.index] = encoded[p.index].toInt().toChar()
            try {
                var method = MethodLookup.findCached(2115236661)
                if (method == null) {
                    val first = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 30
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    method = MethodLookup.lookupMethod(
                        first,
                        scrollFriction.compareTo(0.0F) + 5,
                        (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                        -1065380181,
                        false,
                        "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, p, p)
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
        }
        val result = String(decoded)
        val step = cursorB + 5
        cursorA = step % 128
        // The function returns Unit, so the string goes back through os[0], where callers read
        // it[0] and cast it to String.
        os[0] = result
    }

    // Offsets and transforms each char, then rotates by [shift] and optionally reverses the result.
    private fun decryptShifted(
        base: Int,
        reverse: Boolean,
        shift: Int,
        src: CharArray,
        length: Int,
        out: Array<Any?>
    ) {
        // p carries the current char, the index and the rotation amount into the reflected calls.
        val p = IntTriple()
        var encoded = CharArray(length)
        p.index = 0
        // src is read at every index below length, so src must hold at least length chars or the
        // read throws ArrayIndexOutOfBoundsException.
        while (p.index < length) {
            val step = cursorA + 77
            cursorB = step % 128
            p.charA = src[p.index]
            // base is added to the char code and the sum is truncated to 16 bits by toChar(). The
            // reflected call below then replaces that char using charKey.
            encoded[p.index] = (base + p.charA.code).toChar()
            val position = p.index
            val c = encoded[position]
            val key = charKey
            val charValue: Char = try {
                var method = MethodLookup.findCached(590080652)
                if (method == null) {
                    val first = 448 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                    val second = 6 - (ViewConfiguration.getTapTimeout() shr 16)
                    val marker = (59491 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar()
                    val head = encodedBytes[0]
                    val seed = (head - 1).toByte()
                    method = MethodLookup.lookupMethod(
                        first,
                        second,
                        marker,
                        -1656254702,
                        false,
                        decodeName(seed.toInt(), seed.toShort(), head),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                    )
                }
                (method as Method).invoke(null, c.code, key) as Char
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            encoded[position] = charValue
            // As in decryptChars, p.index advances only through this reflected call.
            try {
                var method = MethodLookup.findCached(-490233314)
                if (method == null) {
                    val first = TextUtils.getCapsMode("", 0, 0) + 508
                    val second = TextUtils.getCapsMode("", 0, 0) + 3
                    val marker = (ExpandableListView.getPackedPositionChild(0L) + 22442).toChar()
                    val seed = (encodedBytes[0] - 1).toByte()
                    val count = seed
                    method = MethodLookup.lookupMethod(
                        first,
                        second,
                        marker,
                        1554761600,
                        false,
                        decodeName(seed.toInt(), count.toShort(), count),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, p, p)
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
        }
        // Rotates left by shift: for "abcde" with shift 2, the first two chars move to the end and
        // the rest move forward, giving "cdeab". shift must not exceed length, or the arraycopy
        // ranges go out of bounds and throw.
        if (shift > 0) {
            val step = cursorA + 39
            cursorB = step % 128
            p.shift = shift
            val tmp = CharArray(length)
            // Both copies read the original order from tmp while writing into encoded, so the two
            // ranges cannot clobber each other.
            System.arraycopy(encoded, 0, tmp, 0, length)
            System.arraycopy(tmp, 0, encoded, length - p.shift, p.shift)
            System.arraycopy(tmp, p.shift, encoded, 0, length - p.shift)
        }

        // Reversal runs after the rotation, so the two steps do not commute. "cdeab" becomes
        // "baedc" here, while reversing first and then rotating would give "cbaed".
        if (reverse) {
            val CharTable = CharArray(length)
            p.index = 0
            val step = cursorB + 17
            cursorA = step % 128
            if (step % 2 != 0) {
                val unused = 2 / 5
            }
            while (p.index < length) {
                val next = cursorA + 99
                cursorB = next % 128
                // Fills the new array from the back of encoded, and p.index again advances only
                // through the reflected call below.
                CharTable[p.index] = encoded[length - p.index - 1]
                try {
                    var method = MethodLookup.findCached(-490233314)
                    if (method == null) {
                        val first = (ViewConfiguration.getTouchSlop() shr 8) + 508
                        val second = 3 - (ViewConfiguration.getTapTimeout() shr 16)
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val marker = (22442 - threadTime.compareTo(-1L)).toChar()
                        val seed = (encodedBytes[0] - 1).toByte()
                        val count = seed
                        method = MethodLookup.lookupMethod(
                            first,
                            second,
                            marker,
                            1554761600,
                            false,
                            decodeName(seed.toInt(), count.toShort(), count),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, p, p)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            encoded = CharTable
        }
        // As in decryptChars, the result goes back through the caller's one-element array.
        out[0] = String(encoded)
    }

    // Builds a lookup name from [encodedBytes] by successive subtraction.
    private fun decodeName(start: Int, count: Short, seed: Byte): String {
        // Starts at seed + 98. Each following byte is the previous value minus the next source
        // byte, read from start * 2 + 4 onward, and count * 3 + 1 bytes are produced. For seed 2
        // the first byte is 100; if the next two source bytes were 1 and 3, the following bytes
        // would be 99 and 96.
        var value = seed + 98
        var position = start * 2 + 4
        val last = count * 3
        val source: ByteArray? = encodedBytes
        // A negative count makes last negative, and this allocation then throws
        // NegativeArraySizeException.
        val result = ByteArray(last + 1)
        var index: Int
        if (source == null) {
            value = -value + last
            position++
            index = 0
        } else {
            index = 0
        }
        while (true) {
            result[index] = value.toByte()
            if (index == last) {
                // The String(byte[], hibyte) constructor with hibyte 0 maps each byte to a char
                // whose high byte is zero, so the name is built without a charset.
                return java.lang.String(result, 0).toString()
            }
            // Only last source bytes are read, from the start position onward, so source must be
            // long enough to cover them or the read throws. toByte() at each store keeps the
            // running value to 8 bits.
            val current = source!![position]
            index++
            value = -current + value
            position++
        }
    }

    /**
     * Sets the two keys that decryptChars and decryptShifted mix into every char. It is called
     * from the first init block, ahead of deviceId, so the keys are in place before any decoding.
     */
    private fun initKeys() {
        xorKey = -6658140956537533354L
        charKey = -1215772505
    }

}
