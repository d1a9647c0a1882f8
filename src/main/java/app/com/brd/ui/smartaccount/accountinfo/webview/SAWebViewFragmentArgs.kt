/*
 * Holds one url argument for a navigation destination and converts it to and from a Bundle or a
 * SavedStateHandle. The key that url is stored under, and the messages for an absent key or a null
 * value, are not literals. Each is produced on demand, by decodeField when writing and by
 * decodeName when reading. Both run char tables through methods fetched with MethodLookup and
 * invoked by reflection. Nearly every member also advances one of several shared int counters,
 * each kept in 0..127 by % 128, and some branches are chosen by a counter's parity.
 */
package app.com.brd.ui.smartaccount.accountinfo.webview

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Bundle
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
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.reflect.IntHolder
import app.reflect.IntHolder2
import reflect.MethodLookup
import java.lang.reflect.Method
import kotlin.jvm.JvmStatic

/**
 * Key chars that decodeField copies from. When non-null, each char is first replaced by the result
 * of a reflected one-argument method. It stays null until initDecodedChars runs.
 */
private var decodedChars: CharArray? = null
/**
 * Table that decodeKey walks, subtracting one entry for each output byte after the first.
 */
private val encodedBytes: ByteArray = byteArrayOf()
private val keyBase: Int = 243
/**
 * stepA and stepB are written back and forth inside decodeField. Each write stores a sum % 128, so
 * both stay in 0..127.
 */
private var stepA: Int = 0
private var stepB: Int = 1
/**
 * frameCursor and frameBase are the counters that the class members update. For example, frameBase
 * 1 plus 37 gives 38 % 128 = 38, which the url getter stores in frameCursor.
 */
private var frameCursor: Int = 0
private var frameBase: Int = 1
private var tempIndex: Int = 0
private var offsetSeed: Int = 1

/**
 * Evaluated once when the file's top-level state initializes, so decodedChars is assigned before
 * decodeField can read it. With offsetSeed at 1, x is 82, so tempIndex becomes 82 and the parity
 * check does not throw.
 */
private val staticInit: Unit = run {
    initDecodedChars()
    val x = offsetSeed + 81
    tempIndex = x % 128
    if (x % 2 != 0) {
        throw NullPointerException()
    }
}

private fun initDecodedChars() {
    decodedChars = charArrayOf()
}

/**
 * Rethrows thrown unchanged, whatever its type. The declared RuntimeException is never returned;
 * it only lets callers write throw sneakyThrow(tx) so the compiler treats the catch block as
 * ending.
 */
private fun sneakyThrow(thrown: Throwable): RuntimeException {
    throw thrown
}

// Builds a method name from the encoded byte table.
private fun decodeKey(i: Int, b: Byte, b1: Byte): String {
    // i sets where reading starts in enc. b sets how many bytes follow the first (last = b * 4,
    // and out has last + 1 bytes). b1 sets the first byte. Every call site passes 0 for b, so last
    // is 0, out holds one byte, and the loop returns on its first pass without reading enc.
    var pos = i + 4
    var current = b1 * 2 + 102
    val last = b * 4
    val enc = encodedBytes
    val out = ByteArray(last + 1)
    var e = -1
    if (enc == null) {
        current = pos + -last
    }
    // Each pass stores current as a byte and then subtracts the next enc entry, so every byte
    // after the first depends on all earlier entries read.
    while (true) {
        e++
        pos++
        out[e] = current.toByte()
        if (e == last) {
            // Uses the String(byte[], int hibyte) constructor. With hibyte 0, each byte becomes
            // the char with the same unsigned value in 0..255.
            return java.lang.String(out, 0) as String
        }
        current += -enc[pos]
    }
}

// Decodes an obfuscated string from the char table into out[0].
private fun decodeField(ints: IntArray, bytes: ByteArray?, z: Boolean, out: Array<Any?>) {
    // ints supplies four values in order: start offset into the key, length, a value subtracted
    // from every char, and a rotation count. bytes picks a per-char transform, and z reverses the
    // chars after rotation.
    try {
        // com.index is the loop position. It lives in an object so it can be handed to the
        // reflected method called at the end of each pass.
        val com = IntHolder2()
        val off = ints[0]
        val len = ints[1]
        val keyLen = ints[2]
        val off2 = ints[3]
        var key = decodedChars

        // The whole key is mapped before copying, so the offset below indexes mapped chars rather
        // than raw ones.
        if (key != null) {
            val t = stepA + 75
            stepB = t % 128
            val kl: Int
            val decoded: CharArray
            if (t % 2 == 0) {
                kl = key.size
                decoded = CharArray(kl)
            } else {
                kl = key.size
                decoded = CharArray(kl)
            }
            for (k in 0 until kl) {
                val keyChar = key[k]
                val value = try {
                    // find yields a cached Method or null. On null, the method is loaded with a
                    // name from decodeKey and a single int parameter, then invoked statically with
                    // the char's code, and the result is cast to Char.
                    var method: Any? = MethodLookup.find(848394456)
                    if (method == null) {
                        val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                        val start = packed.compareTo(0L) + 79
                        val length = 6 - (android.os.Process.myPid() shr 22)
                        val c1 = ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 10756).toChar()
                        val b: Byte = -1
                        val b1 = (b + 1).toByte()
                        method = MethodLookup.load(
                            start, length, c1, -1929568954, false,
                            decodeKey(b.toInt(), b1, (b1 + 2).toByte()),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                        )
                    }
                    (method as Method).invoke(null, keyChar.code) as Char
                } catch (e: Throwable) {
                    // invoke wraps errors thrown by the called method in
                    // InvocationTargetException. Throwing the cause surfaces the original error,
                    // or e itself when there is no cause.
                    throw e.cause ?: e
                }
                decoded[k] = value
            }
            key = decoded
        }

        // Takes len chars starting at off. If off + len exceeds the key size, arraycopy throws
        // IndexOutOfBoundsException, which the outer catch passes on.
        var chars = CharArray(len)
        System.arraycopy(key, off, chars, 0, len)

        if (bytes != null) {
            val zz = stepB + 121
            stepA = zz % 128
            val tmp = CharArray(len)
            com.index = 0
            var flag = '\u0000'

            while (com.index < len) {
                val y = stepA + 63
                stepB = y % 128

                // A 1 in bytes selects the first two-argument method, and any other value selects
                // the second. With bytes 0, 1, 1, position 0 uses the second method and positions
                // 1 and 2 use the first. bytes needs at least len entries.
                if (bytes[com.index].toInt() == 1) {
                    val idx = com.index
                    val keyChar = chars[com.index]
                    val value = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = flag.code
                        args[0] = keyChar.code
                        var method: Any? = MethodLookup.find(-712647920)
                        if (method == null) {
                            val start = AndroidCharacter.getMirror('0').code + 436
                            val length = (ViewConfiguration.getEdgeSlop() shr 16) + 6
                            val c2 = (MotionEvent.axisFromString("") + 33513).toChar()
                            val b: Byte = -1
                            val b1 = (b + 1).toByte()
                            method = MethodLookup.load(
                                start, length, c2, 1810480782, false,
                                decodeKey(b.toInt(), b1, b1),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    tmp[idx] = value
                } else {
                    val idx2 = com.index
                    val keyChar2 = chars[com.index]
                    val value = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = flag.code
                        args[0] = keyChar2.code
                        // Same call pattern as the branch above, except this method is loaded with
                        // an empty name string instead of one from decodeKey.
                        var method: Any? = MethodLookup.find(2099920266)
                        if (method == null) {
                            method = MethodLookup.load(
                                72 - TextUtils.getCapsMode("", 0, 0),
                                (ViewConfiguration.getTapTimeout() shr 16) + 6,
                                (18001 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar(),
                                -1018800108, false, "",
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    tmp[idx2] = value
                }

                // The char just written becomes the flag for the next position.
                flag = tmp[com.index]
                try {
                    // Nothing else in this loop changes com.index, so the loop can end only
                    // through this call, which receives com for both parameters.
                    var method: Any? = MethodLookup.find(541561906)
                    if (method == null) {
                        val start = TextUtils.getOffsetAfter("", 0) + 460
                        val length = 6 - (ViewConfiguration.getPressedStateDuration() shr 16)
                        val c1 = (54427 - AndroidCharacter.getMirror('0').code).toChar()
                        val b: Byte = -1
                        val b1 = (b + 1).toByte()
                        method = MethodLookup.load(
                            start, length, c1, -1641287252, false,
                            decodeKey(b.toInt(), b1, (b1 + 1).toByte()),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, com, com)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            chars = tmp
        }

        // Rotates left by off2. For len 5 and off2 2, rest is 3, so the first two chars move to
        // the end and the last three to the front: "abcde" becomes "cdeab". An off2 above len
        // makes rest negative and arraycopy throw.
        if (off2 > 0) {
            val copy = CharArray(len)
            System.arraycopy(chars, 0, copy, 0, len)
            val rest = len - off2
            System.arraycopy(copy, 0, chars, rest, off2)
            System.arraycopy(copy, off2, chars, 0, rest)
        }

        if (z) {
            val tmp2 = CharArray(len)
            com.index = 0

            // Position k takes the char from len - k - 1, so with len 3 the order 0, 1, 2 becomes
            // 2, 1, 0.
            while (com.index < len) {
                val u = stepB + 117
                stepA = u % 128
                tmp2[com.index] = chars[len - com.index - 1]
                com.index++
            }

            chars = tmp2
        }

        if (keyLen > 0) {
            com.index = 0

            while (com.index < len) {
                // Subtracts ints[2] from each char code; for example, 'b' minus 1 is 'a'.
                chars[com.index] = chars[com.index] - ints[2]
                com.index++
            }
        }

        out[0] = String(chars)
    } catch (tx: Throwable) {
        // Any failure, including one from a reflected call, leaves out[0] unset and reaches the
        // caller unchanged.
        throw sneakyThrow(tx)
    }
}

/**
 * Value holder for one non-null url string. Hashing and copy depend on url alone.
 */
class SAWebViewFragmentArgs(url: String) : NavArgs {

    val url: String = url
        get() {
            // The getter only advances frameCursor around returning the backing field. url never
            // changes after construction.
            val base = frameBase
            val next = base + 37
            frameCursor = next % 128
            val value = field
            val after = base + 53
            frameCursor = after % 128
            return value
        }

    fun toBundle(): Bundle {
        // Stores url under a key decoded at call time and interned, so repeated calls share one
        // String instance for the key.
        val bundle = Bundle()
        val ints = intArrayOf()
        // With bytes 0, 1, 1, the first char takes decodeField's second transform and the next two
        // take the first. z = true reverses the result.
        val bytes = byteArrayOf(0, 1, 1)
        val scratch = arrayOfNulls<Any>(1)
        decodeField(ints, bytes, true, scratch)
        bundle.putString((scratch[0] as String).intern(), url)
        val base = frameBase + 53
        frameCursor = base % 128
        if (base % 2 != 0) {
            val i = 62 / 0
        }
        return bundle
    }

    fun toSavedStateHandle(): SavedStateHandle {
        // Passes decodeField the same inputs as toBundle and stores url under the resulting key.
        val handle = SavedStateHandle()
        val ints = intArrayOf()
        val bytes = byteArrayOf(0, 1, 1)
        val scratch = arrayOfNulls<Any>(1)
        decodeField(ints, bytes, true, scratch)
        handle.set((scratch[0] as String).intern(), url)
        val next = frameBase + 73
        frameCursor = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return handle
    }

    override fun toString(): String {
        // Builds prefix + url + suffix. The prefix comes from decodeField with an empty bytes
        // array. The suffix comes from decodeField with null bytes, which skips the per-char
        // transforms entirely.
        val value = url
        val ints0 = intArrayOf()
        val bytes0 = byteArrayOf()
        val a = arrayOfNulls<Any>(1)
        decodeField(ints0, bytes0, true, a)

        val sb = StringBuilder((a[0] as String).intern()).append(value)
        val ints1 = intArrayOf()
        val b = arrayOfNulls<Any>(1)
        decodeField(ints1, null, true, b)

        val res = sb.append((b[0] as String).intern()).toString()
        val t = frameCursor + 47
        frameBase = t % 128
        if (t % 2 == 0) {
            throw NullPointerException()
        }
        return res
    }

    override fun hashCode(): Int {
        val y = frameBase + 91
        frameCursor = y % 128
        // The hash depends only on url, so two instances holding equal strings hash alike.
        val hash = url.hashCode()
        val z = frameBase + 91
        frameCursor = z % 128
        if (z % 2 != 0) {
            throw NullPointerException()
        }
        return hash
    }

    override fun equals(other: Any?): Boolean {
        var m = true

        // The identity check comes before any type check or string comparison.
        if (this === other) {
            val r = frameBase + 95
            frameCursor = r % 128
            return true
        }
        if (other !is SAWebViewFragmentArgs) {
            val r2 = frameBase + 29
            frameCursor = r2 % 128
            return r2 % 2 != 0
        }
        val arg = other
        // Compares string content, not identity.
        if (url != arg.url) {
            val t = frameBase + 79
            frameCursor = t % 128
            if (t % 2 == 0) {
                m = false
            }
        }

        return m
    }

    /**
     * The default argument reuses the current url, so copy() with no argument yields a new
     * instance holding the same string.
     */
    fun copy(url: String = this.url): SAWebViewFragmentArgs {
        val args = SAWebViewFragmentArgs(url)
        val next = frameCursor + 99
        frameBase = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return args
    }

    /**
     * Enables destructuring, as in val (u) = args, and returns the same value as the url getter.
     */
    operator fun component1(): String {
        val cursor = frameCursor
        val first = cursor + 7
        frameBase = first % 128
        val value = url
        val second = cursor + 47
        frameBase = second % 128
        return value
    }

    companion object {
        /**
         * Table that decodeTag adds entries from, starting just after index base.
         */
        private val tagBytes: ByteArray = byteArrayOf()
        private val tagBase: Int = 178
        /**
         * nameStepA and nameStepB are written inside decodeName, and nameCursor and baseOffset by
         * the two factory methods. All are stored as a sum % 128.
         */
        private var nameStepA: Int = 0
        private var nameStepB: Int = 1
        private var nameCursor: Int = 0
        private var baseOffset: Int = 1
        /**
         * decodeName indexes this table by i plus the position, or by i shifted left by it,
         * reading one char per output char.
         */
        private var charTable: CharArray = charArrayOf()
        /**
         * Passed unchanged as the third argument of decodeName's four-argument method for every
         * output char.
         */
        private var seed: Long = -4657590147166161904L

        @JvmStatic
        fun fromSavedStateHandle(handle: SavedStateHandle): SAWebViewFragmentArgs {
            // The three decodeName arguments are computed from framework calls, so the decoded key
            // depends on what those calls return at run time.
            val n = ViewConfiguration.getMaximumDrawingCacheSize() shr 24
            val c = (1 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L)).toChar()
            val p = View.MeasureSpec.makeMeasureSpec(0, 0) + 3
            val d = arrayOfNulls<Any>(1)
            decodeName(n, c, p, d)

            // Checking presence first means an absent key and a present-but-null value raise
            // IllegalArgumentException with different messages.
            if (handle.contains((d[0] as String).intern())) {
                val t1 = baseOffset + 47
                nameCursor = t1 % 128

                val t2 = ViewConfiguration.getFadingEdgeLength() shr 16
                val complexToFloat = TypedValue.complexToFloat(0)
                val t3 = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toChar()
                val t4 = 4 - SystemClock.elapsedRealtimeNanos().compareTo(0L)
                val e = arrayOfNulls<Any>(1)
                decodeName(t2, t3, t4, e)

                val v = handle.get<String>((e[0] as String).intern())
                // Only a non-null string produces an instance. A null value falls through to the
                // error below.
                if (v != null) {
                    val args = SAWebViewFragmentArgs(v)
                    val i3 = baseOffset + 91
                    nameCursor = i3 % 128
                    if (i3 % 2 != 0) {
                        throw NullPointerException()
                    }
                    return args
                }

                val r = 143 - TextUtils.lastIndexOf("", '0', 0, 0)
                val cr = (TextUtils.lastIndexOf("", '0') + 1).toChar()
                val q = 64 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                val e2 = arrayOfNulls<Any>(1)
                decodeName(r, cr, q, e2)
                val message = (e2[0] as String).intern()
                throw IllegalArgumentException(message)
            }

            // Reached only when the key is absent; the message is decoded and thrown.
            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val start = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 68
            val keyChar = (58797 - View.resolveSize(0, 0)).toChar()
            val length = TextUtils.lastIndexOf("", '0', 0, 0) + 77
            val decoded = arrayOfNulls<Any>(1)
            decodeName(start, keyChar, length, decoded)

            val message = (decoded[0] as String).intern()
            throw IllegalArgumentException(message)
        }

        @JvmStatic
        fun fromBundle(bundle: Bundle): SAWebViewFragmentArgs {
            val s = baseOffset + 21
            nameCursor = s % 128

            val hasKey: Boolean
            if (s % 2 != 0) {
                // Sets this class's loader on the bundle before any read, so values it unparcels
                // resolve classes through the app's loader. Both branches do this and differ only
                // in how decodeName's arguments are computed.
                bundle.classLoader = SAWebViewFragmentArgs::class.java.classLoader
                val start = ViewConfiguration.getMinimumFlingVelocity() / 5
                val keyChar = (-1 shl MotionEvent.axisFromString("")).toChar()
                val length = PointF.length(0.0f, 0.0f)
                val count = (if (length > 1.0f) 1 else if (length == 1.0f) 0 else -1) * 3
                val keyName = arrayOfNulls<Any>(1)
                decodeName(start, keyChar, count, keyName)
                hasKey = bundle.containsKey((keyName[0] as String).intern())
            } else {
                bundle.classLoader = SAWebViewFragmentArgs::class.java.classLoader
                val start = ViewConfiguration.getMinimumFlingVelocity() shr 16
                val keyChar = (-1 - MotionEvent.axisFromString("")).toChar()
                val length = PointF.length(0.0f, 0.0f)
                val count = 3 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)
                val keyName = arrayOfNulls<Any>(1)
                decodeName(start, keyChar, count, keyName)
                hasKey = bundle.containsKey((keyName[0] as String).intern())
            }

            // hasKey separates the absent-key error from the null-value error, as in
            // fromSavedStateHandle.
            if (hasKey) {
                val t1 = baseOffset + 37
                nameCursor = t1 % 128

                val start = ViewConfiguration.getWindowTouchSlop() shr 8
                val keyChar = TextUtils.getTrimmedLength("").toChar()
                val maxVolume = AudioTrack.getMaxVolume()
                val count = 4 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                val ks = arrayOfNulls<Any>(1)
                decodeName(start, keyChar, count, ks)
                // getString returns null both for a stored null and for a non-String value under
                // the key, and either case throws below.
                val str = bundle.getString((ks[0] as String).intern())
                if (str != null) {
                    val args = SAWebViewFragmentArgs(str)
                    val t2 = baseOffset + 33
                    nameCursor = t2 % 128
                    return args
                }

                val t3ks = arrayOfNulls<Any>(1)
                decodeName(
                    (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 3,
                    (MotionEvent.axisFromString("") + 52242).toChar(),
                    65 - TextUtils.getOffsetBefore("", 0),
                    t3ks
                )
                throw IllegalArgumentException((t3ks[0] as String).intern())
            }

            // The key is absent, so its message is decoded and thrown.
            val start = View.MeasureSpec.getMode(0) + 68
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            val keyChar = (58798 - zoomControlsTimeout.compareTo(0L)).toChar()
            val count = Color.blue(0) + 76
            val missing = arrayOfNulls<Any>(1)
            decodeName(start, keyChar, count, missing)
            throw IllegalArgumentException((missing[0] as String).intern())
        }

        // Decodes an obfuscated string from the char table into out[0].
        private fun decodeName(i: Int, c: Char, i2: Int, out: Array<Any?>) {
            // Works in two passes over i2 positions. The first fills tmp with one long per
            // position, and the second narrows each long to a char. In both passes, the reflected
            // method given holder for both parameters is the only thing that changes holder.index.
            try {
                val holder = IntHolder()
                // tmp holds the 64-bit intermediate values. An i2 of zero skips every reflected
                // call.
                val tmp = LongArray(i2)
                holder.index = 0

                while (true) {
                    // Once every position is filled, control switches to the second pass.
                    if (holder.index >= i2) {
                        val r = CharArray(i2)
                        holder.index = 0

                        while (holder.index < i2) {
                            // toInt().toChar() keeps the low 16 bits, so a long of 65601 (0x10041)
                            // becomes 'A' (0x41).
                            r[holder.index] = tmp[holder.index].toInt().toChar()
                            try {
                                var method: Any? = MethodLookup.find(-1087935850)
                                if (method == null) {
                                    val start = SystemClock.uptimeMillis().compareTo(0L) + 413
                                    val length = ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 9
                                    val c1 = (SystemClock.elapsedRealtime().compareTo(0L) - 1).toChar()
                                    val b: Byte = 0
                                    val b1: Byte = b
                                    method = MethodLookup.load(
                                        start, length, c1, 21696264, false,
                                        decodeTag(b.toInt(), b1.toInt(), b1.toShort()),
                                        arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                                    )
                                }
                                (method as Method).invoke(null, holder, holder)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val step = nameStepA + 125
                            nameStepB = step % 128
                        }

                        val s = String(r)
                        val t = nameStepB + 117
                        nameStepA = t % 128
                        if (t % 2 != 0) {
                            throw NullPointerException()
                        }
                        out[0] = s
                        return
                    }

                    val t = nameStepA + 115
                    nameStepB = t % 128
                    // The parity of nameStepA + 115 picks how charTable is indexed: i shl pos when
                    // even, i + pos when odd. With i = 3 and pos = 2, these give 12 and 5.
                    if (t % 2 == 0) {
                        val pos = holder.index
                        val aChar = charTable[i shl pos]
                        // The one-argument method turns the table char into a long. The
                        // four-argument method then combines that long with the position, seed and
                        // c.
                        val longValue = try {
                            var method: Any? = MethodLookup.find(-723015336)
                            if (method == null) {
                                val start = (ViewConfiguration.getEdgeSlop() shr 16) + 112
                                val length = ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 6
                                val c2 = TextUtils.getOffsetAfter("", 0).toChar()
                                val b: Byte = 0
                                val b1 = (b + 2).toByte()
                                method = MethodLookup.load(
                                    start, length, c2, 1787546822, false,
                                    decodeTag(b.toInt(), b1.toInt(), (b1 - 2).toByte().toShort()),
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                                )
                            }
                            (method as Method).invoke(null, aChar.code) as Long
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val l = pos.toLong()
                        val l1 = seed
                        val longValue1 = try {
                            val args = arrayOfNulls<Any>(4)
                            args[3] = c.code
                            args[2] = l1
                            args[1] = l
                            args[0] = longValue
                            var method: Any? = MethodLookup.find(-1106379734)
                            if (method == null) {
                                val start = SystemClock.currentThreadTimeMillis().compareTo(-1L) + 534
                                val length = TextUtils.getCapsMode("", 0, 0) + 3
                                val complexToFloat = TypedValue.complexToFloat(0)
                                val c2 = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toChar()
                                val b: Byte = 0
                                val b1 = (b + 1).toByte()
                                method = MethodLookup.load(
                                    start, length, c2, 6396340, false,
                                    decodeTag(b.toInt(), b1.toInt(), (b1 - 1).toByte().toShort()),
                                    arrayOf<Class<*>?>(
                                        Long::class.javaPrimitiveType,
                                        Long::class.javaPrimitiveType,
                                        Long::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType
                                    )
                                )
                            }
                            (method as Method).invoke(null, *args) as Long
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // Writes at pos, which was read before the calls, so the index update that
                        // follows cannot shift where the value lands.
                        tmp[pos] = longValue1
                        // Nothing else in this loop changes holder.index, so the loop can end only
                        // through this call.
                        try {
                            var method: Any? = MethodLookup.find(-1087935850)
                            if (method == null) {
                                val start = 415 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)
                                val length = 9 - KeyEvent.getModifierMetaStateMask().toByte()
                                val c2 = View.resolveSizeAndState(0, 0, 0).toChar()
                                val b: Byte = 0
                                val b1: Byte = b
                                method = MethodLookup.load(
                                    start, length, c2, 21696264, false,
                                    decodeTag(b.toInt(), b1.toInt(), b1.toShort()),
                                    arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, holder, holder)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        val pos = holder.index
                        // Same steps as the even branch. Only the table index and the framework
                        // calls feeding MethodLookup.load differ.
                        val aChar = charTable[i + pos]
                        val longValue = try {
                            var method: Any? = MethodLookup.find(-723015336)
                            if (method == null) {
                                val start = KeyEvent.getModifierMetaStateMask().toByte() + 113
                                val length = 5 - TextUtils.indexOf("", '0')
                                val c2 = View.MeasureSpec.getMode(0).toChar()
                                val b: Byte = 0
                                val b1 = (b + 2).toByte()
                                method = MethodLookup.load(
                                    start, length, c2, 1787546822, false,
                                    decodeTag(b.toInt(), b1.toInt(), (b1 - 2).toByte().toShort()),
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                                )
                            }
                            (method as Method).invoke(null, aChar.code) as Long
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val l = pos.toLong()
                        val l1 = seed
                        val longValue1 = try {
                            val args = arrayOfNulls<Any>(4)
                            args[3] = c.code
                            args[2] = l1
                            args[1] = l
                            args[0] = longValue
                            var method: Any? = MethodLookup.find(-1106379734)
                            if (method == null) {
                                val start = Gravity.getAbsoluteGravity(0, 0) + 535
                                val length = SystemClock.elapsedRealtimeNanos().compareTo(0L) + 2
                                val c2 = Drawable.resolveOpacity(0, 0).toChar()
                                val b: Byte = 0
                                val b1 = (b + 1).toByte()
                                method = MethodLookup.load(
                                    start, length, c2, 6396340, false,
                                    decodeTag(b.toInt(), b1.toInt(), (b1 - 1).toByte().toShort()),
                                    arrayOf<Class<*>?>(
                                        Long::class.javaPrimitiveType,
                                        Long::class.javaPrimitiveType,
                                        Long::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType
                                    )
                                )
                            }
                            (method as Method).invoke(null, *args) as Long
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        tmp[pos] = longValue1
                        try {
                            var method: Any? = MethodLookup.find(-1087935850)
                            if (method == null) {
                                val start = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 414
                                val length = 10 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                                val c2 = KeyEvent.getDeadChar(0, 0).toChar()
                                val b: Byte = 0
                                val b1: Byte = b
                                method = MethodLookup.load(
                                    start, length, c2, 21696264, false,
                                    decodeTag(b.toInt(), b1.toInt(), b1.toShort()),
                                    arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, holder, holder)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }
            } catch (t: Throwable) {
                // Rethrows any failure unchanged, leaving out[0] unset.
                throw sneakyThrow(t)
            }
        }

        // Builds a method name from the encoded byte table.
        private fun decodeTag(i: Int, i2: Int, s: Short): String {
            // current starts at 109 - 2 * i2 and becomes the first byte, and len is 2 * i + 1.
            // Every caller passes 0 for i, so each call yields one byte and never reads keys.
            var current = 109 - i2 * 2
            val len = i * 2 + 1
            val keys = tagBytes
            var base = 3 - s * 4
            val out = ByteArray(len)
            var k: Int
            if (keys == null) {
                current += base
                k = 0
            } else {
                k = 0
            }
            while (true) {
                out[k] = current.toByte()
                if (++k == len) {
                    // Same one-byte-per-char String constructor as decodeKey.
                    return java.lang.String(out, 0) as String
                }
                base++
                current = keys[base] + current
            }
        }
    }
}
