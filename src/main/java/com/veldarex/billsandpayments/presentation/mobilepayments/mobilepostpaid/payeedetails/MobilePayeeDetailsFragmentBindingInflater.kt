/*
 * Supplies a three-argument function object that inflates FragmentMobilePayeeDetailsBinding. The
 * name and signature passed to FunctionReferenceImpl are produced by decryptText while the object
 * is being built. decryptText runs sixteen rounds over pairs of ints, with round keys derived from
 * slotKeys through static methods looked up reflectively; decodeString builds the short strings
 * those lookups take. The companion's first init block must set slotKeys before INSTANCE is
 * created. Two counters, callState and returnState, are passed back and forth between the two
 * invoke methods.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.mobilepostpaid.payeedetails

import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Process
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import com.veldarex.billsandpayments.databinding.FragmentMobilePayeeDetailsBinding
import java.lang.reflect.Method
import kotlin.jvm.internal.FunctionReferenceImpl
import app.reflect.IntArrayUtils
import runtime.MethodLookup

/**
 * Function reference to the binding's inflate method; its name and signature are decrypted at construction.
 */
internal class MobilePayeeDetailsFragmentBindingInflater : FunctionReferenceImpl(
    3,
    FragmentMobilePayeeDetailsBinding::class.java,
    (arrayOfNulls<Any>(1).also { decryptText(7 - View.getDefaultSize(0, 0), intArrayOf(), it) }[0] as String).intern(),
    (arrayOfNulls<Any>(1).also { decryptText(TextUtils.lastIndexOf("", '0', 0) + 143, intArrayOf(), it) }[0] as String).intern(),
    0
), Function3<Any?, Any?, Any?, Any?> {

    // The typed entry point: it calls the binding's generated inflate and records entry and exit
    // in returnState, which the modulo keeps in 0..127.
    fun invoke(inflater: LayoutInflater, group: ViewGroup?, attachToParent: Boolean): FragmentMobilePayeeDetailsBinding {
        val entry = callState + 1
        returnState = entry % 128
        val binding = FragmentMobilePayeeDetailsBinding.inflate(inflater, group, attachToParent)
        val exit = callState + 23
        returnState = exit % 128
        if (exit % 2 == 0) {
            throw NullPointerException()
        }
        return binding
    }

    // callState is only ever set to an odd returnState plus 79, mod 128, and returnState to an
    // even callState plus 1 or 23, mod 128. Starting from 0 and 1, callState stays even and
    // returnState odd. For example, the first call gives entry 80, so the typed result is
    // returned, and its exit of 103 is odd.
    override fun invoke(inflaterArg: Any?, groupArg: Any?, attachArg: Any?): Any? {
        val entry = returnState + 79
        callState = entry % 128
        // The casts require the documented types; groupArg may be null because the target type is
        // nullable, but a null attachArg fails its Boolean cast.
        val inflater = inflaterArg as LayoutInflater
        val group = groupArg as ViewGroup?
        val attachToParent = attachArg as Boolean
        if (entry % 2 != 0) {
            invoke(inflater, group, attachToParent)
            throw NullPointerException()
        }
        return invoke(inflater, group, attachToParent)
    }

    companion object {
        private val encodedBytes: ByteArray = byteArrayOf()

        private const val encodedKey: Int = 89

        /**
         * Set by initSlotKeys; decryptText reads it for both its key count and its round keys.
         * When data is not empty it needs at least 18 entries, because each block uses indices 0
         * to 17.
         */
        private var slotKeys: IntArray? = null

        /**
         * decryptCounter and decryptCounterNext are only ever assigned (value + constant) % 128,
         * so starting from 0 and 1 they stay in 0..127.
         */
        private var decryptCounter: Int = 0

        private var decryptCounterNext: Int = 1

        private var callState: Int = 0

        private var returnState: Int = 1

        private var initState: Int = 0

        private var initSeed: Int = 1

        /**
         * This block must stay above INSTANCE: companion initializers run in declaration order,
         * and building INSTANCE calls decryptText, which reads slotKeys.
         */
        init {
            initSlotKeys()
        }

        @JvmField
        val INSTANCE = MobilePayeeDetailsFragmentBindingInflater()

        /**
         * Runs after INSTANCE is built; initSeed 1 plus 29 gives check 30, which is even, so
         * initState becomes 30 and initialization goes on.
         */
        init {
            val check = initSeed + 29
            initState = check % 128
            if (check % 2 != 0) {
                throw NullPointerException()
            }
        }

        internal fun initSlotKeys() {
            slotKeys = intArrayOf()
        }

        /** Decrypts [data] block by block and stores the first [length] characters in [plainText]. */
        private fun decryptText(length: Int, data: IntArray, plainText: Array<Any?>) {
            // state carries the block position (index) and the two 32-bit halves (left, right)
            // through every round and every reflective call.
            val state = IntArrayUtils()
            val chars = CharArray(4)
            val result = CharArray(data.size * 2)
            var keys = slotKeys
            // Each slot key is passed through the static method returned under cache id
            // -642622809, which is loaded when the cache returns null; later on, only the size of
            // this converted array is used, as keyCount.
            if (keys != null) {
                val converted = IntArray(keys.size)
                for (i in 0 until keys.size) {
                    try {
                        var method = MethodLookup.getCached(-642622809)
                        if (method == null) {
                            val start = TextUtils.lastIndexOf("", '0', 0) + 512
                            val size = 3 - TextUtils.indexOf("", "")
                            val maxVolume = AudioTrack.getMaxVolume()
                            val key = (37199 - (if (maxVolume > 0f) 1 else if (maxVolume == 0f) 0 else -1)).toChar()
                            val zero: Byte = 0
                            method = MethodLookup.load(
                                start, size, key, 1742618425, false,
                                decodeString(zero.toInt(), zero.toShort(), zero),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        converted[i] = (method as Method).invoke(null, keys[i]) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                keys = converted
            }
            // slotKeys must have been set by initSlotKeys before any call, or this !! throws
            // NullPointerException.
            val keyCount = keys!!.size
            val roundKeys = IntArray(keyCount)
            var table = slotKeys
            if (table != null) {
                val counter = decryptCounter + 79
                decryptCounterNext = counter % 128
                val converted = IntArray(table.size)
                for (i in 0 until table.size) {
                    val step = decryptCounter + 21
                    decryptCounterNext = step % 128
                    try {
                        var method = MethodLookup.getCached(-642622809)
                        if (method == null) {
                            val start = TextUtils.indexOf("", "") + 511
                            val size = ImageFormat.getBitsPerPixel(0) + 4
                            val key = (37198 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar()
                            val zero: Byte = 0
                            method = MethodLookup.load(
                                start, size, key, 1742618425, false,
                                decodeString(zero.toInt(), zero.toShort(), zero),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        converted[i] = (method as Method).invoke(null, table[i]) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                table = converted
            }
            // Both conversions start from the same slotKeys, so their lengths match and the copy
            // fills roundKeys exactly.
            System.arraycopy(table, 0, roundKeys, 0, keyCount)
            state.index = 0
            // Each pass handles one block starting at state.index and reads data[index] and
            // data[index + 1], so both must exist for every position the loop reaches.
            while (state.index < data.size) {
                val counter = decryptCounter + 57
                decryptCounterNext = counter % 128
                // shr 16 followed by toChar keeps the high 16 bits, and toChar alone keeps the low
                // 16, so the halves rebuild the same int: 0x00410042 splits into 0x0041 and 0x0042
                // and joins back to 0x00410042.
                chars[0] = (data[state.index] shr 16).toChar()
                chars[1] = data[state.index].toChar()
                chars[2] = (data[state.index + 1] shr 16).toChar()
                chars[3] = data[state.index + 1].toChar()
                state.left = (chars[0].code shl 16) + chars[1].code
                state.right = (chars[2].code shl 16) + chars[3].code
                IntArrayUtils.expandKeys(roundKeys)
                // In each round, left is XORed with that round's key and scrambled. The method
                // under cache id 1115630962 then combines the scrambled value with the state to
                // give next.
                for (round in 0 until 16) {
                    state.left = state.left xor roundKeys[round]
                    val mixed = IntArrayUtils.scramble(state.left)
                    val next: Int
                    try {
                        var method = MethodLookup.getCached(1115630962)
                        if (method == null) {
                            val start = (ViewConfiguration.getFadingEdgeLength() shr 16) + 535
                            val size = (Process.myPid() shr 22) + 3
                            val key = (AndroidCharacter.getMirror('0').code - 48).toChar()
                            val zero: Byte = 0
                            val one = (zero + 1).toByte()
                            method = MethodLookup.load(
                                start, size, key, -65845012, false,
                                decodeString(zero.toInt(), one.toShort(), (one - 1).toByte()),
                                arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java)
                            )
                        }
                        next = (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Order matters here: left must take the old right before right is overwritten
                    // with next.
                    state.left = state.right
                    state.right = next
                }
                // After the last round the halves are swapped back and XORed with roundKeys[16]
                // and roundKeys[17], which is why roundKeys needs at least 18 entries.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor roundKeys[16]
                state.left = state.left xor roundKeys[17]
                chars[0] = (state.left ushr 16).toChar()
                chars[1] = state.left.toChar()
                chars[2] = (state.right ushr 16).toChar()
                chars[3] = state.right.toChar()
                IntArrayUtils.expandKeys(roundKeys)
                // A block's four chars are written from index * 2 onward into result, which is
                // sized data.size * 2, that is, two chars for each int of data.
                result[state.index * 2] = chars[0]
                result[state.index * 2 + 1] = chars[1]
                result[state.index * 2 + 2] = chars[2]
                result[state.index * 2 + 3] = chars[3]
                // Advances the block position held by the state.
                try {
                    var method = MethodLookup.getCached(-286704317)
                    if (method == null) {
                        method = MethodLookup.load(
                            24 - TextUtils.indexOf("", "", 0, 0),
                            (ViewConfiguration.getWindowTouchSlop() shr 8) + 6,
                            (10297 - AndroidCharacter.getMirror('0').code).toChar(),
                            1350916317, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // decryptCounter is advanced only here, at the end of each block, from
                // decryptCounterNext.
                val tail = decryptCounterNext + 3
                decryptCounter = tail % 128
            }
            // Only the first length chars are kept; a length above data.size * 2 makes the String
            // constructor throw StringIndexOutOfBoundsException.
            plainText[0] = String(result, 0, length)
        }

        /** Builds a string from [encodedBytes] by running differences, starting at [keyOffset] + 100. */
        private fun decodeString(start: Int, keyOffset: Short, lengthSeed: Byte): String {
            // Reading starts at encodedBytes[start * 4 + 4], and lengthSeed * 3 + 1 bytes are
            // written. For example, keyOffset 0 with source bytes 3 and 2 gives 100, 97 and 95.
            var value = start * 4 + 4
            val source = encodedBytes
            val size = lengthSeed * 3 + 1
            var step = keyOffset + 100
            val out = ByteArray(size)
            var written: Int
            var position: Int
            if (source == null) {
                written = 0
                position = value
            } else {
                position = value
                value = step
                out[0] = value.toByte()
                written = 1
                // Every caller here passes lengthSeed 0, so size is 1 and the string is returned
                // after out[0], without reading encodedBytes.
                if (written == size) {
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                step = source[position].toInt()
            }
            while (true) {
                value -= step
                position++
                out[written++] = value.toByte()
                if (written == size) {
                    break
                }
                step = source[position].toInt()
            }
            // and 0xff maps each byte to a char code from 0 to 255, so bytes above 127 do not
            // become negative codes.
            return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
        }
    }
}
