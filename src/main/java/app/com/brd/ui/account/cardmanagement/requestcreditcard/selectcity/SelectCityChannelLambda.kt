/*
 * Implements a two-argument suspend lambda that, when first resumed, rethrows any failure or
 * returns Unit, and from any other label builds a message string and throws IllegalStateException
 * with it. The untyped invoke casts its arguments and hands them to the typed invoke, which calls
 * create for a fresh instance and runs its invokeSuspend with Result.success(Unit). Each entry
 * point updates two companion counters, and each update is reduced modulo 128. The companion's
 * decipherString maps a key array through reflectively resolved static methods and then runs a
 * 16-round Feistel-style loop over pairs of ints. decodeString builds a string argument for those
 * lookups from a byte table.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.com.brd.ui.account.cardmanagement.requestcreditcard.selectcity

import android.graphics.Color
import android.graphics.PointF
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import app.reflect.IntArrayUtils
import reflect.MethodLookup
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

/**
 * The arity 2 given to SuspendLambda matches the Function2 interface, and completion is handed to
 * the base class as the continuation to resume.
 */
internal class SelectCityChannelLambda(completion: Continuation<Any?>?) :
    SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Label 0 is the only state treated as the start; any other value takes the message-and-throw
     * path.
     */
    @JvmField
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // The marker is read and discarded; no path here returns it, so the body never suspends.
        COROUTINE_SUSPENDED
        if (label == 0) {
            // Counter step: with the initial scratchA of 0, scratchB becomes 21, and the modulo
            // keeps non-negative sums in 0..127.
            val i1 = scratchA + 21
            scratchB = i1 % 128
            // Rethrows the exception held by a failed result, so a failed resumption never reaches
            // the Unit return.
            result.getOrThrow()
            val unit = Unit
            // Continuing the example, scratchB 21 gives i3 = 134 and scratchA = 6.
            val i3 = scratchB + 113
            scratchA = i3 % 128
            if (i3 % 2 != 0) {
                throw NullPointerException()
            }
            return unit
        }
        // Length argument: the sign of the converted value is added to 47, so 0.0 gives 47, a
        // positive value 48 and a negative value 46.
        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val length = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 47
        val encoded = intArrayOf()
        // One-slot holder that decipherString fills with the result string.
        val out = arrayOfNulls<Any>(1)
        decipherString(length, encoded, out)
        // intern returns the canonical pooled instance of the decoded text.
        val message = (out[0] as String).intern()
        throw IllegalStateException(message)
    }

    /**
     * Builds a new instance bound to the given completion, with its label starting at 0; value is
     * ignored because this lambda takes nothing from its arguments.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val continuation1 =
            SelectCityChannelLambda(completion as Continuation<Any?>)
        val i1 = scratchB + 31
        scratchA = i1 % 128
        if (i1 % 2 != 0) {
            throw NullPointerException()
        }
        return continuation1
    }


    /**
     * Typed entry point: it runs a fresh instance from create, so this instance's own label is
     * never advanced or reused.
     */
    fun invoke(scope: CoroutineScope?, continuation: Continuation<Unit>): Any? {
        val i =
            2 % 2
        val i1 = scratchA + 121
        scratchB = i1 % 128
        // A success Unit result sends the new instance down the label-0 path, so the value is Unit
        // or an exception propagates.
        val invokeSuspend =
            (this.create(
                scope,
                continuation
            ) as SelectCityChannelLambda).invokeSuspend(
                Result.success(Unit)
            )
        val i3 = scratchA + 5
        scratchB = i3 % 128
        if (i3 % 2 == 0) {
            throw NullPointerException()
        }
        return invokeSuspend
    }

    /**
     * Function2 entry point: o1 may be null or a CoroutineScope, any other type makes the cast
     * throw ClassCastException, and a null o2 fails the non-null cast to Continuation.
     */
    override fun invoke(o1: Any?, o2: Any?): Any? {
        val i =
            2 % 2
        val i1 = scratchA + 111
        scratchB = i1 % 128
        @Suppress("UNCHECKED_CAST")
        val invoke = invoke(o1 as CoroutineScope?, o2 as Continuation<Unit>)
        val i3 = scratchA + 105
        scratchB = i3 % 128
        if (i3 % 2 == 0) {
            throw NullPointerException()
        }
        return invoke
    }

    companion object {
        /**
         * decodeString reads it as running deltas that are added to a start value.
         */
        private val decodeTable = byteArrayOf()
        private val marker = 171
        /**
         * Read when decryptState is recomputed inside decipherString.
         */
        private var decryptCounter = 0
        private var decryptState = 1
        /**
         * Shared by every instance and rewritten by each entry point call.
         */
        private var scratchA = 0
        private var scratchB = 1
        /**
         * Nullable; when present, each element is mapped through a reflective static call before
         * it is used as a key.
         */
        private var keys: IntArray? = intArrayOf()

        /**
         * Decrypts [encoded] block by block with round keys resolved through reflection
         * and stores the first [length] characters as a string in out[0].
         */
        private fun decipherString(length: Int, encoded: IntArray, out: Array<Any?>) {
            // Holds the working left and right halves and the block counter, and is also passed to
            // the reflective round and counter calls.
            val `$decypher` = IntArrayUtils()
            // One block held as four 16-bit chars: the high and low halves of two ints.
            val `$ENCODED_LEN` = CharArray(4)
            // Two chars per encoded int, so every decrypted block fits.
            val `$result_chars` = CharArray(encoded.size * 2)
            var `$key_values` = keys
            // First pass: only the size of the mapped array is used afterwards, as length1.
            if (`$key_values` != null) {
                val keyCount = `$key_values`.size
                val resolved = IntArray(keyCount)
                for (index in 0 until keyCount) {
                    val key = `$key_values`[index]
                    val intValue = try {
                        // Single boxed argument for the static call below; the call uses a null
                        // receiver and its result is cast to Int.
                        val args = arrayOf<Any?>(key)
                        // A null from cached is treated as a miss, and resolve is then called to
                        // obtain the Method.
                        var method = MethodLookup.cached(-642622809)
                        if (method == null) {
                            // The first three resolve arguments come from platform calls on zero
                            // inputs plus fixed offsets.
                            val pointLength = PointF.length(0.0f, 0.0f)
                            val first = 511 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)
                            val rgb = Color.rgb(0, 0, 0) + 16777219
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val c = ((if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 37197).toChar()
                            val b: Byte = 0
                            val b1 = (b + 1).toByte()
                            method = MethodLookup.resolve(
                                first,
                                rgb,
                                c,
                                1742618425,
                                false,
                                decodeString(b.toShort(), b1.toInt(), (b1 - 1).toByte()),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                            )
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        // Reflection wraps the target's exception in InvocationTargetException, so
                        // rethrowing the cause surfaces the original exception; a throwable with
                        // no cause is rethrown unchanged.
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    resolved[index] = intValue
                }
                `$key_values` = resolved
            }
            val length1 = `$key_values`!!.size
            val iArr = IntArray(length1)
            // Second pass: it produces the keys that are actually copied into iArr, repeating the
            // mapping with a differently built lookup.
            var roundKeys = keys
            if (roundKeys != null) {
                val i2 = decryptCounter + 85
                decryptState = i2 % 128
                val keyCount = roundKeys.size
                val resolved = IntArray(keyCount)
                for (index in 0 until keyCount) {
                    val key = roundKeys[index]
                    val intValue = try {
                        val args = arrayOf<Any?>(key)
                        var method = MethodLookup.cached(-642622809)
                        if (method == null) {
                            val first = 511 - Color.alpha(0)
                            val second = 3 - View.MeasureSpec.makeMeasureSpec(0, 0)
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val c = ((if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 37198).toChar()
                            val b: Byte = 0
                            val b1 = (b + 1).toByte()
                            method = MethodLookup.resolve(
                                first,
                                second,
                                c,
                                1742618425,
                                false,
                                decodeString(b.toShort(), b1.toInt(), (b1 - 1).toByte()),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                            )
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    resolved[index] = intValue
                }
                roundKeys = resolved
            }
            // Both passes map every element of keys, so length1 equals the round-key count and the
            // copy fills iArr completely.
            System.arraycopy(roundKeys, 0, iArr, 0, length1)
            `$decypher`.counter = 0
            // Each block reads encoded[counter] and encoded[counter + 1], so the reflective call
            // at the end of the loop must step the counter past both ints.
            while (`$decypher`.counter < encoded.size) {
                // Each int is split into high and low 16-bit chars and then recombined; for
                // example, 0x00010002 becomes chars 1 and 2 and then left = 0x00010002 again.
                `$ENCODED_LEN`[0] = (encoded[`$decypher`.counter] shr 16).toChar()
                `$ENCODED_LEN`[1] = encoded[`$decypher`.counter].toChar()
                `$ENCODED_LEN`[2] = (encoded[`$decypher`.counter + 1] shr 16).toChar()
                `$ENCODED_LEN`[3] = encoded[`$decypher`.counter + 1].toChar()
                `$decypher`.left = (`$ENCODED_LEN`[0].code shl 16) + `$ENCODED_LEN`[1].code
                `$decypher`.right = (`$ENCODED_LEN`[2].code shl 16) + `$ENCODED_LEN`[3].code
                // Applied once before the rounds and again after the block's output chars are
                // formed.
                IntArrayUtils.expand(iArr)
                var round = 0
                // The rounds read iArr[0] to iArr[15] and the final step reads iArr[16] and
                // iArr[17], so iArr needs at least 18 entries. Each round xors left with its key,
                // mixes it, computes the new right reflectively from that value, and moves the old
                // right into left.
                while (round < 16) {
                    `$decypher`.left = `$decypher`.left xor iArr[round]
                    val mixed = IntArrayUtils.mix(`$decypher`.left)
                    val intValue = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = `$decypher`
                        args[2] = `$decypher`
                        args[1] = mixed
                        args[0] = `$decypher`
                        var method = MethodLookup.cached(1115630962)
                        if (method == null) {
                            val first = TextUtils.indexOf("", '0') + 536
                            val second = (KeyEvent.getMaxKeyCode() shr 16) + 3
                            val c = View.MeasureSpec.makeMeasureSpec(0, 0).toChar()
                            val b: Byte = 0
                            val b1 = b
                            method = MethodLookup.resolve(
                                first,
                                second,
                                c,
                                -65845012,
                                false,
                                decodeString(b.toShort(), b1.toInt(), b1),
                                arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    `$decypher`.left = `$decypher`.right
                    `$decypher`.right = intValue
                    round++
                    val i3 = decryptCounter + 119
                    decryptState = i3 % 128
                }
                // Swaps the halves back, undoing the exchange made by the last round, before the
                // final xors with iArr[16] and iArr[17].
                val `$temp` = `$decypher`.left
                `$decypher`.left = `$decypher`.right
                `$decypher`.right = `$temp`
                `$decypher`.right = `$decypher`.right xor iArr[16]
                `$decypher`.left = `$decypher`.left xor iArr[17]
                // ushr takes the high 16 bits without sign extension, so negative ints split the
                // same way as positive ones.
                `$ENCODED_LEN`[0] = (`$decypher`.left ushr 16).toChar()
                `$ENCODED_LEN`[1] = `$decypher`.left.toChar()
                `$ENCODED_LEN`[2] = (`$decypher`.right ushr 16).toChar()
                `$ENCODED_LEN`[3] = `$decypher`.right.toChar()
                IntArrayUtils.expand(iArr)
                // The output position is counter * 2 because each int yields two chars; for
                // counter 2 this writes chars 4 to 7.
                `$result_chars`[`$decypher`.counter * 2] = `$ENCODED_LEN`[0]
                `$result_chars`[`$decypher`.counter * 2 + 1] = `$ENCODED_LEN`[1]
                `$result_chars`[`$decypher`.counter * 2 + 2] = `$ENCODED_LEN`[2]
                `$result_chars`[`$decypher`.counter * 2 + 3] = `$ENCODED_LEN`[3]
                // Advances the block counter
                try {
                    val args = arrayOf<Any?>(`$decypher`, `$decypher`)
                    var method = MethodLookup.cached(-286704317)
                    if (method == null) {
                        val first = 24 - Color.blue(0)
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        method = MethodLookup.resolve(
                            first,
                            6 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                            (10248 - Process.getGidForName("")).toChar(),
                            1350916317,
                            false,
                            "",
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            // Only the first length chars become the string, and a length above twice encoded.size
            // makes the String constructor throw.
            out[0] = String(`$result_chars`, 0, length)
        }

        /**
         * Builds a byte array of size 1 - code2 * 3 whose first byte is 101 - start; each later
         * byte adds the next decodeTable entry, starting at index 4 - len * 4 because index is
         * incremented before each read.
         */
        @Suppress("DEPRECATION", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
        private fun decodeString(len: Short, start: Int, code2: Byte): String {
            val readBuf: ByteArray = decodeTable
            val lengthOffset = code2 * 3
            var index = 3 - len * 4
            var value = 101 - start
            // With code2 = 0, as at every call site, the array holds one byte and last is 0, so
            // the loop writes that byte and returns before reading decodeTable.
            val output = ByteArray(1 - lengthOffset)
            val last = 0 - lengthOffset
            val pos: Int
            if (readBuf == null) {
                value = last + value
                pos = 0
            } else {
                pos = 0
            }
            var position = pos
            while (true) {
                index++
                output[position] = value.toByte()
                val next = position + 1
                // Stops after writing position last, so positions 0 through last are all filled.
                if (position == last) {
                    // The hibyte constructor with 0 turns each byte into a char in 0..255,
                    // treating the bytes as unsigned.
                    return java.lang.String(output, 0).toString()
                }
                // Deltas accumulate, so each output byte is the start value plus all table entries
                // read so far.
                value += readBuf[index]
                position = next
            }
        }
    }
}
