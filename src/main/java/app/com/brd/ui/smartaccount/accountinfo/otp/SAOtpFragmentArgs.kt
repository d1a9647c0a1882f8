/*
 * Holds one String navigation argument, type, and moves it between a Bundle or SavedStateHandle
 * and an instance, with equals, hashCode, toString, copy and component1 built on that single
 * value. No key, default value or error message appears as a literal; each is produced at run time
 * by one of two private decoders in the companion, written into a one-element array and then
 * interned. The instance side and defaultType use decode, while fromBundle and
 * fromSavedStateHandle use decodeStringInner. Both decoders get helper methods through
 * MethodLookup, resolving each one only when no cached Method exists for its id. Small counters
 * held modulo 128 live in the companion, so every instance and every thread shares them, and most
 * members advance them as a side effect.
 */
package app.com.brd.ui.smartaccount.accountinfo.otp

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Bundle
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.reflect.CharPermuter
import app.reflect.IntPair
import reflect.MethodLookup
import java.lang.reflect.Method

/**
 * Leaving out the constructor argument calls defaultType, so building an instance without one runs
 * the decoder.
 */
class SAOtpFragmentArgs(type: String = defaultType()) : NavArgs {

    /**
     * Backing field for the argument; every member reads this field directly rather than going
     * through the type getter.
     */
    private val typeValue: String = type

    /**
     * Reading type also moves the shared counters, although the returned value does not depend on
     * them: starting from stateA 0, stateB becomes 89 and stateA becomes (89 + 11) % 128 = 100.
     */
    val type: String
        get() {
            val i1 = stateA + 89
            stateB = i1 % 128
            val value = typeValue
            val i4 = stateB + 11
            stateA = i4 % 128
            if (i4 % 2 != 0) {
                throw NullPointerException()
            }
            return value
        }

    fun toBundle(): Bundle {

        val result = Bundle()
        val out = arrayOfNulls<Any>(1)
        // The key is decoded and interned here, while fromBundle derives its lookup key with
        // decodeStringInner, so a Bundle round trip works only while both decoders produce the
        // same key string.
        decode(TextUtils.getCapsMode("", 0, 0), charArrayOf(), out)
        // The value is stored as a plain String, which is the type that fromBundle reads back with
        // getString.
        result.putString((out[0] as String).intern(), this.typeValue)
        val i1 = stateB + 1
        stateA = i1 % 128

        return result
    }

    /**
     * Mirrors toBundle but writes into a new SavedStateHandle through its indexed set operator.
     */
    fun toSavedStateHandle(): SavedStateHandle {

        val result = SavedStateHandle()
        val out = arrayOfNulls<Any>(1)
        decode(ViewConfiguration.getFadingEdgeLength() shr 16, charArrayOf(), out)
        result[(out[0] as String).intern()] = this.typeValue
        val i2 = stateB + 29
        stateA = i2 % 128
        if (i2 % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }

        return result
    }

    /**
     * The result is a decoded prefix, then the raw value, then a decoded suffix, and the two
     * decodes use separately computed seeds.
     */
    override fun toString(): String {
        val value = typeValue
        val prefixOut = arrayOfNulls<Any>(1)
        decode(-1 - TextUtils.lastIndexOf("", '0'), charArrayOf(), prefixOut)
        val prefix = (prefixOut[0] as String).intern()
        val builder = StringBuilder(prefix).append(value)
        val suffixOut = arrayOfNulls<Any>(1)
        decode(ExpandableListView.getPackedPositionChild(0L) + 1, charArrayOf(), suffixOut)
        val result = builder.append((suffixOut[0] as String).intern()).toString()
        val i3 = stateA + 5
        stateB = i3 % 128
        return result
    }

    /**
     * Depends only on typeValue, which keeps it consistent with equals, since that compares only
     * typeValue.
     */
    override fun hashCode(): Int {
        val i1 = stateA + 93
        stateB = i1 % 128
        val hashCode = typeValue.hashCode()
        val i3 = stateB + 45
        stateA = i3 % 128
        return hashCode
    }

    /**
     * The counter update runs before any comparison, so even a call that compares an object with
     * itself changes the shared state.
     */
    override fun equals(other: Any?): Boolean {
        val i1 = stateA + 115
        stateB = i1 % 128
        if (i1 % 2 == 0) {
            throw NullPointerException()
        }
        if (this === other) {
            return true
        }
        // Objects of any other class are unequal, including other NavArgs types that might carry
        // the same string.
        if (other !is SAOtpFragmentArgs) {
            return false
        }
        if (typeValue != other.typeValue) {
            val i2 = stateB + 11
            stateA = i2 % 128
            val i5 = stateA + 71
            stateB = i5 % 128
            if (i5 % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            return false
        }
        return true
    }

    /**
     * Builds a fresh instance; calling copy() with no argument keeps the current value.
     */
    fun copy(type: String = typeValue): SAOtpFragmentArgs {
        val args = SAOtpFragmentArgs(type)
        val i1 = stateB + 113
        stateA = i1 % 128
        if (i1 % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return args
    }

    /**
     * Lets callers destructure, as in val (type) = args, and returns the same field as the type
     * getter.
     */
    operator fun component1(): String {
        val i1 = stateB + 31
        stateA = i1 % 128
        val value = typeValue
        if (i1 % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        val i2 = stateA + 33
        stateB = i2 % 128
        return value
    }

    /**
     * The companion keeps two independent groups of state: the first block serves decode and
     * buildName, and the second, with the inner names, serves decodeStringInner and
     * buildInnerName.
     */
    companion object {
        private val nameBytes: ByteArray? = byteArrayOf()
        private val nameSeed = 173
        private var decodeCounterA = 0
        private var decodeCounterB = 1
        private var stateA = 0
        private var stateB = 1
        private var initStateA = 0
        private var initStateB = 1
        /**
         * Set only by initKey; decode uses it twice, once XOR-ed with a constant as the
         * permutation seed and once as the third argument to the reflected per-character method.
         */
        private var decryptKey = 0L

        private val innerNameBytes: ByteArray? = byteArrayOf()
        private val innerKeySeed = 244
        private var counterA = 0
        private var counterB = 1
        private var innerStateA = 0
        private var innerStateB = 1
        /**
         * When non-null, each character is passed through a reflected method before lookups;
         * decodeStringInner then indexes it with input value plus or minus offset.
         */
        private var keyTable: CharArray? = charArrayOf()
        /**
         * Not used directly: it first passes through a reflected method, and that result is
         * subtracted from every table character that is looked up.
         */
        private var keyMask = 2083946474
        /**
         * This flag and useByteInput are never reassigned in this class, and useByteInput is
         * tested first, so decodeStringInner takes the byte path and never reads charArray or
         * intArray.
         */
        private var useCharInput = true
        private var useByteInput = true

        /**
         * Runs when the class is initialized, so decryptKey is set before any constructor, and
         * therefore before any call to decode through defaultType.
         */
        init {
            initKey()
            val i = initStateB + 81
            initStateA = i % 128
            if (i % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
        }

        private fun initKey() {
            decryptKey = -1560863076190816946L
        }

        /**
         * The parity of the counter sum picks which of two ViewConfiguration-based expressions
         * becomes the seed, and the decoded string becomes the constructor's default type.
         */
        private fun defaultType(): String {
            val i1 = stateB + 59
            stateA = i1 % 128
            val seed = if (i1 % 2 != 0) {
                ViewConfiguration.getScrollBarFadeDuration() + 107
            } else {
                ViewConfiguration.getScrollBarFadeDuration() shr 16
            }
            val out = arrayOfNulls<Any>(1)
            decode(seed, charArrayOf(), out)
            return (out[0] as String).intern()
        }

        @JvmStatic
        fun fromBundle(bundle: Bundle): SAOtpFragmentArgs {

            // The class loader is set before any read so the Bundle can unparcel its contents with
            // this class's loader.
            bundle.classLoader = SAOtpFragmentArgs::class.java.classLoader
            val keyOut = arrayOfNulls<Any>(1)
            // Color.blue(0) is 0, so this lookup key is decoded with offset 127.
            decodeStringInner(byteArrayOf(), null, Color.blue(0) + 127, null, keyOut)
            val type: String
            if (bundle.containsKey((keyOut[0] as String).intern())) {
                val i2 = innerStateB + 43
                innerStateA = i2 % 128
                val valueOut = arrayOfNulls<Any>(1)
                // The branches compute the offset differently: Color.argb(0, 1, 0, 1) is 65537, so
                // 52 / 65537 gives 0, while 127 - Color.argb(0, 0, 0, 0) gives 127.
                if (i2 % 2 != 0) {
                    decodeStringInner(byteArrayOf(), null, 52 / Color.argb(0, 1, 0, 1), null, valueOut)
                } else {
                    decodeStringInner(byteArrayOf(), null, 127 - Color.argb(0, 0, 0, 0), null, valueOut)
                }
                // getString returns null both for a stored null and for a value that is not a
                // String, and either case ends in IllegalArgumentException rather than falling
                // back to the default.
                type = bundle.getString((valueOut[0] as String).intern()) ?: run {
                    val messageOut = arrayOfNulls<Any>(1)
                    decodeStringInner(byteArrayOf(), null, 127 - View.MeasureSpec.getMode(0), null, messageOut)
                    throw IllegalArgumentException((messageOut[0] as String).intern())
                }
            } else {
                // A missing key is not an error: the decoded default is used, the same way the
                // constructor default applies when no argument is given.
                val defaultOut = arrayOfNulls<Any>(1)
                decodeStringInner(
                    byteArrayOf(), null, 127 - ExpandableListView.getPackedPositionType(0L), null, defaultOut
                )
                type = (defaultOut[0] as String).intern()
                val i3 = innerStateA + 43
                innerStateB = i3 % 128
            }
            return SAOtpFragmentArgs(type)
        }

        /**
         * Follows the same three outcomes as fromBundle: a present non-null value, a present null
         * that throws, or a missing key that falls back to a decoded default.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SAOtpFragmentArgs {

            val i1 = innerStateB + 121
            innerStateA = i1 % 128
            val keyOut = arrayOfNulls<Any>(1)
            if (i1 % 2 != 0) {
                val complexToFloat = TypedValue.complexToFloat(1)
                val seed = 78 % (if (complexToFloat > 2.0f) 1 else if (complexToFloat == 2.0f) 0 else -1)
                decodeStringInner(byteArrayOf(), null, seed, null, keyOut)
            } else {
                val complexToFloat = TypedValue.complexToFloat(0)
                val seed = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 127
                decodeStringInner(byteArrayOf(), null, seed, null, keyOut)
            }
            val type: String
            if (savedStateHandle.contains((keyOut[0] as String).intern())) {
                val valueOut = arrayOfNulls<Any>(1)
                decodeStringInner(byteArrayOf(), null, Color.green(0) + 127, null, valueOut)
                // get returns null for a missing entry or a stored null; since contains already
                // passed, null here means a stored null, which is rejected.
                type = savedStateHandle.get<String>((valueOut[0] as String).intern()) ?: run {
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val seed = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 127
                    val messageOut = arrayOfNulls<Any>(1)
                    decodeStringInner(byteArrayOf(), null, seed, null, messageOut)
                    throw IllegalArgumentException((messageOut[0] as String).intern())
                }
            } else {
                // The default's offset is the sign of the thread CPU time plus 126, so a positive
                // time gives 127.
                val threadTime = SystemClock.currentThreadTimeMillis()
                val seed = (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 126
                val defaultOut = arrayOfNulls<Any>(1)
                decodeStringInner(byteArrayOf(), null, seed, null, defaultOut)
                type = (defaultOut[0] as String).intern()
                val i3 = innerStateA + 119
                innerStateB = i3 % 128
            }
            return SAOtpFragmentArgs(type)
        }

        // Decodes an encrypted string; the result is written to out[0].
        private fun decode(seed: Int, chars: CharArray, out: Array<Any?>) {
            val permuter = CharPermuter()
            // After permutation, the first four characters of result serve as a per-string key,
            // and the real text starts at index 4.
            val result = CharPermuter.permute(decryptKey xor 0xda446ec43d8e9a58uL.toLong(), chars, seed)
            permuter.position = 4
            // Counter updates like this one touch only shared state and have no effect on the
            // decoded characters.
            decodeCounterB = (decodeCounterA + 15) % 128
            while (permuter.position < result.size) {
                permuter.dataIndex = permuter.position - 4
                val position = permuter.position
                // Each character from index 4 onward is XOR-ed with one of the four leading
                // characters chosen by position % 4; for example, position 5 uses result[1] and
                // position 8 uses result[0].
                val mixed = (result[position].code xor result[position % 4].code).toLong()
                val dataIndex = permuter.dataIndex.toLong()
                val key = decryptKey
                val charValue = try {
                    // The Method is resolved from the computed parameters only on a cache miss;
                    // later calls with the same id reuse the cached one.
                    var method = MethodLookup.getCached(-212998403)
                    if (method == null) {
                        val i4 = android.os.Process.getGidForName("") + 107
                        val i5 = (ViewConfiguration.getWindowTouchSlop() shr 8) + 6
                        val length = PointF.length(0.0f, 0.0f)
                        val c = (53785 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)).toChar()
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        method = MethodLookup.resolve(
                            i4, i5, c, 1294041955, false,
                            buildName(zero, minusOne.toInt(), (minusOne + 1).toByte().toInt()),
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java)
                        )
                    }
                    (method as Method).invoke(null, mixed, dataIndex, key) as Char
                } catch (e: Throwable) {
                    // Reflective invoke wraps exceptions in InvocationTargetException, so the
                    // cause is rethrown to surface the helper's own exception.
                    throw e.cause ?: e
                }
                // Writing back in place is safe because the XOR partner index position % 4 is
                // always below 4, so it never reads a character this loop has already replaced.
                result[position] = charValue
                // The loop body never changes permuter.position itself, so the loop ends only if
                // this reflected call advances it.
                try {
                    var method = MethodLookup.getCached(1863778244)
                    if (method == null) {
                        val i4 = (ViewConfiguration.getJumpTapTimeout() shr 16) + 60
                        val i5 = KeyEvent.getDeadChar(0, 0) + 6
                        val minVolume = AudioTrack.getMinVolume()
                        method = MethodLookup.resolve(
                            i4, i5,
                            (43249 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)).toChar(),
                            -780494246, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, permuter, permuter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decodeCounterA = (decodeCounterB + 77) % 128
            }
            // The four key characters are dropped, so the result is four characters shorter than
            // the permuted array.
            out[0] = String(result, 4, result.size - 4)
        }

        /**
         * Builds a Latin-1 string of b * 3 + 1 bytes, where each byte after the first adds the
         * next nameBytes entry to the running value.
         */
        private fun buildName(b: Byte, i: Int, i1: Int): String {
            val bytes = nameBytes
            var value = i1 * 4 + 67
            val last = b * 3
            var index = i + 4
            val out = ByteArray(last + 1)
            // With no byte table, the starting value is shifted by last.
            if (bytes == null) {
                value = last + value
            }
            var pos = 0
            while (true) {
                out[pos] = value.toByte()
                // With b = 0, last is 0, so the first byte is stored and the method returns before
                // it ever indexes nameBytes.
                if (pos == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                pos++
                index++
                value += bytes!![index]
            }
        }

        // Decodes an encrypted string through the key table; the result is written to outStr[0].
        private fun decodeStringInner(
            bytes: ByteArray?,
            intArray: IntArray?,
            offset: Int,
            charArray: CharArray?,
            outStr: Array<Any?>,
        ) {

            // Holds the length and the current index; the same object is handed to the reflected
            // step method, which must advance index for the loops below to finish.
            val localVar = IntPair()
            var table = keyTable

            // Each table character is mapped through a reflected int-to-char method into a new
            // array, and the two branches differ only in how they compute the parameters used to
            // resolve that method.
            if (table != null) {
                val length = table.size
                val decoded = CharArray(length)
                var i2 = 0
                while (i2 < length) {
                    val i3 = counterA + 101
                    counterB = i3 % 128
                    if (i3 % 2 == 0) {
                        val c = table[i2]
                        val charValue = try {
                            var method = MethodLookup.getCached(884647761)
                            if (method == null) {
                                val i4 = 48 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                                val elapsedRealtime = SystemClock.elapsedRealtime()
                                method = MethodLookup.resolve(
                                    i4,
                                    (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 5,
                                    ExpandableListView.getPackedPositionGroup(0L).toChar(),
                                    -1965636913, false, "",
                                    arrayOf<Class<*>>(Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, c.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[i2] = charValue
                        continue
                    }
                    val c = table[i2]
                    val charValue = try {
                        var method = MethodLookup.getCached(884647761)
                        if (method == null) {
                            val i4 = ExpandableListView.getPackedPositionType(0L) + 48
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            method = MethodLookup.resolve(
                                i4,
                                (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 5,
                                (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                                -1965636913, false, "",
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[i2] = charValue
                    i2++
                }
                // Only the local reference is replaced; keyTable keeps its original characters, so
                // this mapping repeats on every call.
                table = decoded
            }

            // The mask is derived from keyMask on every call through a reflected int-to-int method
            // and is then subtracted from each looked-up character.
            val mask = try {
                var method = MethodLookup.getCached(-527748713)
                if (method == null) {
                    val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                    val i2 = (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 536
                    val i3 = (ViewConfiguration.getPressedStateDuration() shr 16) + 3
                    val c = (ExpandableListView.getPackedPositionChild(0L) + 1).toChar()
                    val zero: Byte = 0
                    method = MethodLookup.resolve(
                        i2, i3, c, 1592218633, false,
                        buildInnerName(zero.toShort(), zero, zero.toInt()),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }
                (method as Method).invoke(null, keyMask) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            if (useByteInput) {
                counterB = (counterA + 97) % 128
                // The byte path reads the input back to front: with three bytes, result[0] comes
                // from bytes[2] and result[2] from bytes[0].
                localVar.length = bytes!!.size

                val result = CharArray(localVar.length)
                localVar.index = 0
                while (localVar.index < localVar.length) {
                    result[localVar.index] =
                        (table!![bytes[localVar.length - 1 - localVar.index] + offset].code - mask).toChar()
                    try {
                        var method = MethodLookup.getCached(-986271398)
                        if (method == null) {
                            val i4 = ExpandableListView.getPackedPositionChild(0L) + 297
                            val i5 = (ViewConfiguration.getEdgeSlop() shr 16) + 6
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val c = ((if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) - 1)
                                .toChar()
                            val one: Byte = 1
                            val zero = (one - 1).toByte()
                            method = MethodLookup.resolve(
                                i4, i5, c, 2069550276, false,
                                buildInnerName(one.toShort(), zero, zero.toInt()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, localVar, localVar)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The index is not incremented here; it changes only inside the reflected call
                    // made just above.
                    counterB = (counterA + 31) % 128
                }
                outStr[0] = String(result)
                return
            }

            if (useCharInput) {
                localVar.length = charArray!!.size

                val result = CharArray(localVar.length)
                localVar.index = 0
                while (localVar.index < localVar.length) {
                    result[localVar.index] =
                        (table!![charArray[localVar.length - 1 - localVar.index].code - offset].code - mask).toChar()
                    try {
                        var method = MethodLookup.getCached(-986271398)
                        if (method == null) {
                            val i2 = 295 - TextUtils.indexOf("", '0', 0, 0)
                            val i3 = 6 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                            val c = TextUtils.indexOf("", "").toChar()
                            val one: Byte = 1
                            val zero = (one - 1).toByte()
                            method = MethodLookup.resolve(
                                i2, i3, c, 2069550276, false,
                                buildInnerName(one.toShort(), zero, zero.toInt()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, localVar, localVar)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                outStr[0] = String(result)
                return
            }

            // The int path is the only one that advances index itself, so it does not use the
            // reflected step method.
            localVar.length = intArray!!.size
            val result = CharArray(localVar.length)
            localVar.index = 0
            counterA = (counterB + 39) % 128
            while (localVar.index < localVar.length) {
                result[localVar.index] =
                    (table!![intArray[localVar.length - 1 - localVar.index] - offset].code - mask).toChar()
                localVar.index++
            }
            outStr[0] = String(result)
        }

        /**
         * Builds a Latin-1 string of i * 2 + 1 bytes, whose first byte comes from s * 4 + 112 and
         * whose later bytes each subtract the next innerNameBytes entry.
         */
        private fun buildInnerName(s: Short, b: Byte, i: Int): String {
            val size = i * 2 + 1
            var value = s * 4 + 112
            val bytes = innerNameBytes
            var index = 3 - b * 2
            val out = ByteArray(size)
            // With no byte table, the starting value is replaced by size minus the start index.
            if (bytes == null) {
                value = size + -index
            }
            var pos = 0
            while (true) {
                index++
                val next = pos + 1
                out[pos] = value.toByte()
                // With i = 0, size is 1, so the method returns after one byte without indexing
                // innerNameBytes, and s alone picks the byte: 112 for 0, 116 for 1.
                if (next == size) {
                    return String(out, Charsets.ISO_8859_1)
                }
                value += -bytes!![index]
                pos = next
            }
        }
    }
}
