/*
 * Supplies a three-argument function object that inflates FragmentPayUtilityBillBinding from a
 * LayoutInflater, an optional parent ViewGroup and an attach flag. The untyped invoke casts its
 * arguments and forwards them to the typed invoke, which calls
 * FragmentPayUtilityBillBinding.inflate. The companion's init fills the decode state through
 * initDecodeTable and only then builds the shared INSTANCE, because the constructor builds its
 * name and signature strings with decodeString. decodeString and decodeName get helper methods
 * from MethodLookup and call them by reflection. The counters frameIndex, boundaryIndex, index and
 * packageIndex are companion state shared by every call.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.utilitybills.pay

import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView

import com.veldarex.shared.databinding.FragmentPayUtilityBillBinding

import java.lang.reflect.Method

import kotlin.jvm.internal.FunctionReferenceImpl

import app.reflect.IntPair
import reflect.MethodLookup

// Function reference that inflates FragmentPayUtilityBillBinding; its name and signature
// strings are decoded when the instance is built.
internal class BindingInflater : FunctionReferenceImpl(
    3,
    FragmentPayUtilityBillBinding::class.java,
    run {
        val bytes = byteArrayOf()
        val uptimeMillis = SystemClock.uptimeMillis()
        /**
         * The uptime sign gives 1 for any positive uptime, so a 5000 ms uptime yields offset 127;
         * only an uptime of exactly 0 gives 128.
         */
        val offset = 128 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)
        val out = arrayOfNulls<Any>(1)
        /**
         * With the flags set by initDecodeTable this takes the byte-index path, and the decoded
         * text arrives in out[0] instead of as a return value.
         */
        decodeString(bytes, null, offset, null, out)
        (out[0] as String).intern()
    },
    run {
        // The fourth constructor argument, the signature string, is built the same way as the name
        // above.
        val bytes = byteArrayOf()
        val uptimeMillis = SystemClock.uptimeMillis()
        val offset = 128 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)
        val out = arrayOfNulls<Any>(1)
        decodeString(bytes, null, offset, null, out)
        (out[0] as String).intern()
    },
    0
), Function3<Any?, Any?, Any?, Any?> {

    // Typed entry point: it passes inflater, container and the attach flag unchanged to the
    // generated inflate and advances boundaryIndex from frameIndex modulo 128.
    fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        parent: Boolean
    ): FragmentPayUtilityBillBinding {
        val step = frameIndex + 39
        boundaryIndex = step % 128
        if (step % 2 == 0) {
            FragmentPayUtilityBillBinding.inflate(inflater, container, parent)
            throw NullPointerException()
        }
        return FragmentPayUtilityBillBinding.inflate(inflater, container, parent)
    }

    // Function3 entry: p1 must be a LayoutInflater, p2 a ViewGroup or null and p3 a Boolean,
    // otherwise the cast throws; a null p1 or p3 fails too.
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val step = boundaryIndex + 27
        frameIndex = step % 128
        val binding = invoke(p1 as LayoutInflater, p2 as ViewGroup?, p3 as Boolean)
        val nextStep = boundaryIndex + 87
        frameIndex = nextStep % 128
        if (nextStep % 2 != 0) {
            val quotient = 65 / 0
        }
        return binding
    }

    companion object {
        /**
         * Character table that decodeString indexes; when it is null, the per-character remapping
         * pass is skipped.
         */
        private var decodeChars: CharArray? = null
        private var useCharIndex = false
        /**
         * Not used directly: decodeString passes it through a reflected helper to get the value
         * subtracted from every decoded character.
         */
        private var accessKey = 0
        /**
         * Chooses the index array decodeString reads; when both flags are set, the byte array wins
         * because it is checked first.
         */
        private var useByteIndex = false
        private val encodedBytes = byteArrayOf()
        private val encodedSeed: Int
        private var index = 0
        private var packageIndex = 0
        /**
         * Every assignment to these counters takes a non-negative sum modulo 128, so they stay in
         * 0..127.
         */
        private var frameIndex = 0
        private var boundaryIndex = 0
        private var creationIndex = 0
        private var initIndex = 0

        @JvmField
        val INSTANCE: BindingInflater

        /**
         * initDecodeTable must run before BindingInflater() is built, since the constructor
         * arguments call decodeString, which reads decodeChars, accessKey and both flags.
         */
        init {
            encodedSeed = 224
            index = 0
            packageIndex = 1
            frameIndex = 0
            boundaryIndex = 1
            creationIndex = 0
            initIndex = 1
            initDecodeTable()
            INSTANCE = BindingInflater()
            val step = creationIndex + 125
            initIndex = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
        }

        // Rebuilds a string from whichever index array is in use, reading characters from the
        // decode table shifted by a key derived from accessKey; the result is stored in out[0].
        private fun decodeString(bytes: ByteArray?, ints: IntArray?, offset: Int, chars: CharArray?, out: Array<Any?>) {
            // Carries position and count through the loops and is handed to the reflected step
            // helper.
            val pair = IntPair()
            var table = decodeChars
            // When a table exists, each character is remapped through the cached helper (id
            // 884647761), and the remapped copy replaces the table for this call only; decodeChars
            // itself is left unchanged.
            if (table != null) {
                val length = table.size
                val decoded = CharArray(length)
                for (i in 0 until length) {
                    val loopStep = index + 33
                    packageIndex = loopStep % 128
                    if (loopStep % 2 == 0) {
                        val c = table[i]
                        val charValue = try {
                            var method = MethodLookup.getCached(884647761)
                            if (method == null) {
                                method = MethodLookup.resolve(
                                    Gravity.getAbsoluteGravity(0, 0) + 48,
                                    6 - (ViewConfiguration.getScrollBarSize() shr 8),
                                    AndroidCharacter.getMirror('0') - 48,
                                    -1965636913,
                                    false,
                                    "",
                                    arrayOf<Class<*>>(Integer.TYPE)
                                )
                            }
                            (method as Method).invoke(null, c.code) as Char
                        } catch (e: Throwable) {
                            // Method.invoke wraps a helper's exception in
                            // InvocationTargetException, so its cause is rethrown; any other
                            // throwable without a cause is rethrown as is.
                            throw e.cause ?: e
                        }
                        decoded[i] = charValue
                    } else {
                        val c = table[i]
                        val charValue = try {
                            var method = MethodLookup.getCached(884647761)
                            if (method == null) {
                                method = MethodLookup.resolve(
                                    View.combineMeasuredStates(0, 0) + 48,
                                    6 - (android.os.Process.myPid() shr 22),
                                    (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                                    -1965636913,
                                    false,
                                    "",
                                    arrayOf<Class<*>>(Integer.TYPE)
                                )
                            }
                            (method as Method).invoke(null, c.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[i] = charValue
                    }
                }
                val tableStep = packageIndex + 1
                index = tableStep % 128
                table = decoded
            }
            // The key is turned into intValue by a reflected helper, and intValue is subtracted
            // from every output character in all three branches.
            val key = accessKey
            val intValue = try {
                var method = MethodLookup.getCached(-527748713)
                if (method == null) {
                    val start = 535 - KeyEvent.keyCodeFromString("")
                    val count = TextUtils.indexOf("", "", 0, 0) + 3
                    val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    val seed = (1 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)).toChar()
                    val base: Byte = -1
                    val shift = (base + 1).toByte()
                    method = MethodLookup.resolve(start, count, seed, 1592218633, false, decodeName(base, shift.toShort(), shift),
                        arrayOf<Class<*>>(Integer.TYPE))
                }
                (method as Method).invoke(null, key) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Byte path: output is filled back to front, so with count 3, position 0 reads
            // bytes[2]. Each character is table[byte + offset] minus intValue, for example byte -5
            // with offset 127 reads table[122].
            if (useByteIndex) {
                pair.count = bytes!!.size
                val result = CharArray(pair.count)
                pair.position = 0
                // position is not incremented here; the reflected call gets pair twice, and the
                // loop ends only once position reaches count.
                while (pair.position < pair.count) {
                    result[pair.position] = (table!![bytes[pair.count - 1 - pair.position] + offset].code - intValue).toChar()
                    try {
                        var method = MethodLookup.getCached(-986271398)
                        if (method == null) {
                            val maxVolume = AudioTrack.getMaxVolume()
                            val start = 297 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                            val count = 5 - TextUtils.lastIndexOf("", '0', 0, 0)
                            val length = PointF.length(0.0f, 0.0f)
                            val seed = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1).toChar()
                            val base: Byte = -1
                            val shift = (base + 1).toByte()
                            method = MethodLookup.resolve(start, count, seed, 2069550276, false, decodeName(base, shift.toShort(), (shift + 1).toByte()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, pair, pair)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(result)
                return
            }
            // Char path: the same reversed read, but offset is subtracted from each char code
            // before it indexes the table.
            if (useCharIndex) {
                pair.count = chars!!.size
                val result = CharArray(pair.count)
                pair.position = 0
                while (pair.position < pair.count) {
                    result[pair.position] = (table!![chars[pair.count - 1 - pair.position].code - offset].code - intValue).toChar()
                    try {
                        var method = MethodLookup.getCached(-986271398)
                        if (method == null) {
                            val start = 296 - TextUtils.indexOf("", "")
                            val count = ExpandableListView.getPackedPositionType(0L) + 6
                            val seed = (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
                            val base: Byte = -1
                            val shift = (base + 1).toByte()
                            method = MethodLookup.resolve(start, count, seed, 2069550276, false, decodeName(base, shift.toShort(), (shift + 1).toByte()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, pair, pair)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(result)
                return
            }
            // Int path, taken when neither flag is set: indices are ints minus offset, and
            // position is advanced locally instead of through a helper.
            pair.count = ints!!.size
            val result = CharArray(pair.count)
            pair.position = 0
            val intStep = packageIndex + 17
            index = intStep % 128
            while (pair.position < pair.count) {
                result[pair.position] = (table!![ints[pair.count - 1 - pair.position] - offset].code - intValue).toChar()
                pair.position++
            }
            out[0] = String(result)
        }

        /**
         * Setting both flags sends decodeString down the byte path. decodeChars gets an empty
         * table, so it is no longer null and the remapping pass runs.
         */
        internal fun initDecodeTable() {
            decodeChars = charArrayOf()
            accessKey = 2083946399
            useCharIndex = true
            useByteIndex = true
        }

        // Builds a short name from encodedBytes, one byte per step.
        private fun decodeName(start: Byte, size: Short, seed: Byte): String {
            // The output length is 1 - 4*size, and each later byte is the previous one minus the
            // next source byte. With start -1 the first source read is index 4.
            var position = start + 4
            val source = encodedBytes
            var value = seed * 4 + 112
            val scaledSize = size * 4
            val result = ByteArray(1 - scaledSize)
            // With size 0, as every caller passes, last is 0, so the loop writes only the first
            // byte, seed*4+112, and returns a one-character name.
            val last = 0 - scaledSize
            var outIndex: Int
            if (source == null) {
                value += -last
                outIndex = 0
            } else {
                outIndex = 0
            }
            while (true) {
                position++
                result[outIndex] = value.toByte()
                val next = outIndex + 1
                if (outIndex == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                value += -source[position]
                outIndex = next
            }
        }
    }
}
