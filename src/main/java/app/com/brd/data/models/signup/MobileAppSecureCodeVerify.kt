/*
 * Holds six nullable strings from a sign-up secure-code verification response, with Gson mapping
 * JSON keys onto private backing fields. The public getters and componentN operators return those
 * fields, but first each one advances two counters kept in the companion object modulo 128, and
 * some of them throw depending on whether a computed step is even or odd. toString gets its label
 * text from the companion decode routine, which runs pairs of chars through sixteen rounds. The
 * round function and the index advance are found reflectively through MethodLookup, and each is
 * cached under a numeric id. The companion init runs initDecodeKeys before decode can read the
 * four round keys.
 */
package app.com.brd.data.models.signup

import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method
import app.reflect.CounterHolder
import reflect.MethodLookup

/**
 * The constructor parameters are not properties. Each one only initialises a private backing
 * field, so the public names shown below are separate getters that also change the shared
 * counters.
 */
class MobileAppSecureCodeVerify(
    response: String?,
    token: String?,
    relationshipID: String?,
    strParaSessionID: String?,
    strReturnMessage: String?,
    struserId: String?
) {
    /**
     * Gson reads and writes these private fields through reflection using the annotation value as
     * the JSON key. Renaming a Kotlin field leaves the wire format unchanged, but editing an
     * annotation value changes it.
     */
    @SerializedName("Response")
    private val responseValue: String? = response
    @SerializedName("Token")
    private val tokenValue: String? = token
    @SerializedName("relationshipID")
    private val relationshipIDValue: String? = relationshipID
    @SerializedName("strParaSessionID")
    private val strParaSessionIDValue: String? = strParaSessionID
    @SerializedName("strReturnMessage")
    private val strReturnMessageValue: String? = strReturnMessage
    @SerializedName("struserId")
    private val struserIdValue: String? = struserId

    val response: String?
        get() {
            // Suppose primaryCounter is 0. Then step is 47, secondaryCounter becomes 47, and
            // because 47 is odd the value is returned. If primaryCounter had been 1, step would be
            // 48, which is even, and the getter would throw before returning.
            val step = primaryCounter + 47
            secondaryCounter = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            return responseValue
        }

    val token: String?
        get() {
            // This getter never throws. It reads primaryCounter once and writes secondaryCounter
            // twice, and the second write, (counter + 49) % 128, is the one that remains.
            val counter = primaryCounter
            secondaryCounter = (counter + 69) % 128
            val value = tokenValue
            secondaryCounter = (counter + 49) % 128
            return value
        }

    val relationshipID: String?
        get() {
            // Suppose primaryCounter is 0. Then step is 29, which is odd, so no exception is
            // thrown. secondaryCounter becomes 29, and primaryCounter becomes (29 + 99) % 128 = 0
            // again.
            val step = primaryCounter + 29
            var next = step % 128
            secondaryCounter = next
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            val value = relationshipIDValue
            next += 99
            primaryCounter = next % 128
            return value
        }

    val strParaSessionID: String?
        get() {
            // This getter reads only secondaryCounter and never throws. If secondaryCounter is 1,
            // primaryCounter ends at 68.
            val counter = secondaryCounter
            primaryCounter = (counter + 109) % 128
            val value = strParaSessionIDValue
            primaryCounter = (counter + 67) % 128
            return value
        }

    val strReturnMessage: String?
        get() {
            // The field is read before the parity check, but on an even step the value is
            // discarded by the ArithmeticException. Suppose primaryCounter is 0. Then step is 9,
            // which is odd, and secondaryCounter ends at 15.
            var counter = primaryCounter
            val step = counter + 9
            secondaryCounter = step % 128
            val value = strReturnMessageValue
            if (step % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            counter += 15
            secondaryCounter = counter % 128
            return value
        }

    val struserId: String?
        get() {
            // The parity test is the reverse of the other getters: this one throws when step is
            // odd. Suppose secondaryCounter is 1. Then step is 74, which is even, so the value is
            // returned and primaryCounter ends at 74.
            var counter = secondaryCounter
            val step = counter + 73
            primaryCounter = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            val value = struserIdValue
            counter += 73
            primaryCounter = counter % 128
            return value
        }

    companion object {
        /**
         * lookupName indexes into this array. With first equal to 0, size is 1, so lookupName
         * returns after storing one byte and never reads the array.
         */
        private val lookupNameOffsets = byteArrayOf()
        private val lookupNameSeed = 136

        // Opaque counters advanced by the decoder and the accessors
        private var decodeCounter = 0
        private var decodeRoundCounter = 1
        /**
         * These fields belong to the companion object, so every instance and every accessor call
         * shares them. Whether a parity check throws therefore depends on the full history of
         * calls across all instances. Because both start at 0 or 1 and only positive constants are
         * added before % 128, they stay within 0..127.
         */
        private var primaryCounter = 0
        private var secondaryCounter = 1
        private var initCounter = 0
        private var initCheck = 1

        // Keys of the two rounds applied by the string decoder
        private var firstRoundKey = 0.toChar()
        private var firstRoundMask = 0.toChar()
        private var secondRoundKey = 0.toChar()
        private var secondRoundMask = 0.toChar()

        /**
         * This block runs once, when the companion is first used. The keys must be set before any
         * decode call. With initCounter at 0, step is 105, which is odd, so initialisation does
         * not throw.
         */
        init {
            initDecodeKeys()
            val step = initCounter + 105
            initCheck = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
        }

        /**
         * This overwrites all four keys with fixed values, so calling it again restores the same
         * state. decode uses the first pair in the first half of each round and the second pair in
         * the second half.
         */
        internal fun initDecodeKeys() {
            secondRoundMask = '\u6f97'
            secondRoundKey = '\u3a08'
            firstRoundMask = '\u1d55'
            firstRoundKey = '\uf70a'
        }

        // Decodes pairs of chars through reflectively resolved round functions and stores the result in out[0]
        private fun decode(length: Int, encoded: CharArray, out: Array<Any?>) {
            // holder.index is the shared position into both encoded and decoded. Nothing in decode
            // itself changes it; the loop relies on the reflective call at the end of each pass to
            // move it forward.
            val holder = CounterHolder()
            val decoded = CharArray(encoded.size)
            holder.index = 0
            val pair = CharArray(2)
            while (holder.index < encoded.size) {
                // The parity of step decides which two chars are loaded into pair. decodeCounter
                // is rewritten inside the round loop, so the choice can differ from one pair to
                // the next. Suppose decodeCounter is 0: step is 5, which is odd, so encoded[index]
                // and encoded[index + 1] are read.
                val step = decodeCounter + 5
                decodeRoundCounter = step % 128
                // delta starts at 58224 and drops by 40503 after each of the 16 rounds. It is
                // 17721 after one round and -22782 after two; Int arithmetic lets it go negative.
                var delta = 58224
                if (step % 2 == 0) {
                    pair[1] = encoded[holder.index]
                    pair[0] = encoded[holder.index - 1]
                } else {
                    pair[0] = encoded[holder.index]
                    pair[1] = encoded[holder.index + 1]
                }
                var round = 0
                while (round < 16) {
                    decodeCounter = (decodeRoundCounter + 117) % 128
                    val right = pair[1]
                    val left = pair[0]
                    // This combines the left char with delta and a left-shifted copy of itself.
                    // The mask added to the shifted copy is firstRoundMask xor a Long constant,
                    // cut down to 16 bits by toInt().toChar().
                    val mixed = (left.code + delta) xor
                        ((left.code shl 4) + (firstRoundMask.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val shifted = left.code ushr 5
                    val key = firstRoundKey
                    val first = try {
                        val args = arrayOf<Any?>(right.code, mixed, shifted, key.code)
                        // A cache hit skips resolve. On a miss, resolve gets computed arguments
                        // and four Int parameter types. The result is cast to Method, invoked with
                        // a null receiver, so it is called as a static method, and its return
                        // value is cast to Char.
                        var roundMethod = MethodLookup.cached(-1840227751)
                        if (roundMethod == null) {
                            val seed: Byte = 0
                            roundMethod = MethodLookup.resolve(
                                392 - ExpandableListView.getPackedPositionType(0L),
                                10 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                                ((android.os.Process.myTid() shr 22) + 52783).toChar(),
                                742145991,
                                false,
                                lookupName(seed.toShort(), seed.toShort(), (seed - 1).toByte().toInt()),
                                arrayOf(
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                            )
                        }
                        (roundMethod as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Rethrowing the cause removes the reflective wrapper, so the caller sees
                        // the round function's own exception.
                        throw e.cause ?: e
                    }
                    // The two halves alternate. The first result replaces pair[1], the second
                    // half-round mixes that new value with the old pair[0], and its result
                    // replaces pair[0].
                    pair[1] = first
                    val other = pair[0]
                    val mixedNext = (first.code + delta) xor
                        ((first.code shl 4) + (secondRoundMask.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val shiftedNext = first.code ushr 5
                    val keyNext = secondRoundKey
                    val second = try {
                        val args = arrayOf<Any?>(other.code, mixedNext, shiftedNext, keyNext.code)
                        var roundMethod = MethodLookup.cached(-1840227751)
                        if (roundMethod == null) {
                            val seed: Byte = 0
                            roundMethod = MethodLookup.resolve(
                                ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 391,
                                KeyEvent.normalizeMetaState(0) + 10,
                                (ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 52782).toChar(),
                                742145991,
                                false,
                                lookupName(seed.toShort(), seed.toShort(), (seed - 1).toByte().toInt()),
                                arrayOf(
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                            )
                        }
                        (roundMethod as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[0] = second
                    delta -= 40503
                    round++
                }
                // Both chars are written back at the current index before the reflective advance
                // call moves on to the next position.
                decoded[holder.index] = pair[0]
                decoded[holder.index + 1] = pair[1]
                try {
                    val args = arrayOf<Any?>(holder, holder)
                    var advanceMethod = MethodLookup.cached(874239138)
                    if (advanceMethod == null) {
                        val seed: Byte = 0
                        val next = (seed + 1).toByte()
                        advanceMethod = MethodLookup.resolve(
                            View.resolveSizeAndState(0, 0, 0) + 408,
                            ExpandableListView.getPackedPositionType(0L) + 6,
                            View.resolveSize(0, 0).toChar(),
                            -1971867332,
                            false,
                            lookupName(seed.toShort(), next.toShort(), (-next).toByte().toInt()),
                            arrayOf(Any::class.java, Any::class.java)
                        )
                    }
                    (advanceMethod as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars become the result, which is stored in out[0], the
            // caller's single return slot.
            out[0] = String(decoded, 0, length)
        }

        private fun lookupName(first: Short, second: Short, offset: Int): String {
            var position = offset + 4
            // With first equal to 0, size is 1. Each further step of first by one adds or removes
            // four bytes.
            val size = 1 - first * 4
            val offsets = lookupNameOffsets
            var value = second * 3 + 118
            val bytes = ByteArray(size)
            var index = 0
            if (offsets == null) {
                value = size + position
            }
            while (true) {
                val nextIndex = index + 1
                bytes[index] = value.toByte()
                if (nextIndex == size) {
                    // Each byte becomes a char with a zero high byte
                    return String(CharArray(size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                // From the second byte onward, each byte is the running value plus
                // offsets[position]. position starts at offset + 4 and moves one step per byte.
                position++
                value += offsets[position]
                index = nextIndex
            }
        }
    }

    override fun toString(): String {
        // Each label is decoded into its own one-slot array and interned, then the matching field
        // is appended. The order follows the constructor: Response, Token, relationshipID,
        // strParaSessionID, strReturnMessage, struserId, and finally one more decoded piece. A
        // null field is appended as the text null by StringBuilder.
        val out = arrayOfNulls<Any>(1)
        decode(View.resolveSize(0, 0) + 35, charArrayOf(), out)
        val builder = StringBuilder((out[0] as String).intern()).append(responseValue)
        val out1 = arrayOfNulls<Any>(1)
        decode(56 - AndroidCharacter.getMirror('0').code, charArrayOf(), out1)
        builder.append((out1[0] as String).intern()).append(tokenValue)
        val out2 = arrayOfNulls<Any>(1)
        decode(17 - (ViewConfiguration.getScrollBarFadeDuration() shr 16), charArrayOf(), out2)
        builder.append((out2[0] as String).intern()).append(relationshipIDValue)
        val out3 = arrayOfNulls<Any>(1)
        decode(20 - SystemClock.currentThreadTimeMillis().compareTo(-1L), charArrayOf(), out3)
        builder.append((out3[0] as String).intern()).append(strParaSessionIDValue)
        val out4 = arrayOfNulls<Any>(1)
        decode(TextUtils.indexOf("", "", 0) + 19, charArrayOf(), out4)
        builder.append((out4[0] as String).intern()).append(strReturnMessageValue)
        val out5 = arrayOfNulls<Any>(1)
        decode((ViewConfiguration.getScrollDefaultDelay() shr 16) + 12, charArrayOf(), out5)
        builder.append((out5[0] as String).intern()).append(struserIdValue)
        val out6 = arrayOfNulls<Any>(1)
        decode(android.os.Process.getElapsedCpuTime().compareTo(0L), charArrayOf('\u2251', '\u68d8'), out6)
        val result = builder.append((out6[0] as String).intern()).toString()
        // The counter is advanced only after the whole string is built, so a decode failure leaves
        // it unchanged.
        secondaryCounter = (primaryCounter + 15) % 128
        return result
    }
    
    override fun hashCode(): Int {
        // The fields are folded with multiplier 31 in declaration order, the same order equals
        // compares them in. Some null or non-null branches also move the shared counters.
        val responseHash = responseValue?.hashCode() ?: 0
        val tokenHash = if (tokenValue == null) {
            secondaryCounter = (primaryCounter + 49) % 128
            0
        } else {
            tokenValue.hashCode()
        }
        val relationshipIDHash = relationshipIDValue?.hashCode() ?: 0
        val strParaSessionIDHash = strParaSessionIDValue?.hashCode() ?: 0
        val strReturnMessageHash = if (strReturnMessageValue == null) {
            val step = secondaryCounter + 49
            primaryCounter = step % 128
            if (step % 2 != 0) 1 else 0
        } else {
            strReturnMessageValue.hashCode()
        }
        val struserIdHash = if (struserIdValue != null) {
            primaryCounter = (secondaryCounter + 85) % 128
            struserIdValue.hashCode()
        } else {
            0
        }
        val result = ((((responseHash * 31 + tokenHash) * 31 + relationshipIDHash) * 31 +
            strParaSessionIDHash) * 31 + strReturnMessageHash) * 31 + struserIdHash
        // The hash is already computed at this point, but an even step throws instead of returning
        // it. Suppose primaryCounter is 0: step is 57, which is odd, so the result is returned.
        val step = primaryCounter + 57
        secondaryCounter = step % 128
        if (step % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        return result
    }
    
    override fun equals(other: Any?): Boolean{
        // The checks are identity, then type, then each field in declaration order. The first
        // mismatch returns false. != on String? is null-safe and compares contents.
        if (this === other) return true
        if (other !is MobileAppSecureCodeVerify) {
            // Suppose primaryCounter is 0. Then step is 23, secondaryCounter becomes 23, and
            // nextStep is 92. Because 92 is even, false is returned without an exception, and
            // primaryCounter is left at 92.
            val step = primaryCounter + 23
            val next = step % 128
            secondaryCounter = next
            val nextStep = next + 69
            primaryCounter = nextStep % 128
            if (nextStep % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            return false
        }
        
        if (responseValue != other.responseValue){
            val step = primaryCounter + 53
            secondaryCounter = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            return false
        }
        if (tokenValue != other.tokenValue){
            secondaryCounter = (primaryCounter + 53) % 128
            return false
        }
        if (relationshipIDValue != other.relationshipIDValue){return false}
        if (strParaSessionIDValue != other.strParaSessionIDValue){
            primaryCounter = (secondaryCounter + 5) % 128
            return false
        }
        if (strReturnMessageValue != other.strReturnMessageValue){return false}
        if (struserIdValue != other.struserIdValue){return false}
        
        return true 
    }

    /**
     * Kotlin evaluates default arguments only when the caller leaves them out, and in parameter
     * order. The counter updates in the run blocks therefore happen only for an omitted token,
     * strReturnMessage or struserId. The struserId default can throw before the new instance is
     * built.
     */
    fun copy(
        response: String? = responseValue,
        token: String? = run {
            secondaryCounter = (primaryCounter + 17) % 128
            tokenValue
        },
        relationshipID: String? = relationshipIDValue,
        strParaSessionID: String? = strParaSessionIDValue,
        strReturnMessage: String? = run {
            val value = strReturnMessageValue
            secondaryCounter = (primaryCounter + 33) % 128
            value
        },
        struserId: String? = run {
            val step = primaryCounter + 105
            secondaryCounter = step % 128
            val value = struserIdValue
            if (step % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            value
        }
    ): MobileAppSecureCodeVerify {
        val verify = MobileAppSecureCodeVerify(
            response,
            token,
            relationshipID,
            strParaSessionID,
            strReturnMessage,
            struserId
        )
        secondaryCounter = (primaryCounter + 99) % 128
        return verify
    }

    /**
     * Destructuring calls component1 through component6 by number, whatever order they are
     * declared in. Suppose primaryCounter is 0: step is 11, which is odd, and secondaryCounter
     * becomes 11. next is then 130, so primaryCounter becomes 2, and because 130 is even the value
     * is returned.
     */
    operator fun component6(): String? {
        val step = primaryCounter + 11
        var next = step % 128
        secondaryCounter = next
        val value = struserIdValue
        if (step % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        next += 119
        primaryCounter = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return value
    }

    operator fun component5(): String? {
        // Suppose primaryCounter is 0. Then step is 75, secondaryCounter becomes 75, and nextStep
        // is 86. Because 86 is even, the value is returned, and primaryCounter is left at 86.
        val step = primaryCounter + 75
        val next = step % 128
        secondaryCounter = next
        val value = strReturnMessageValue
        val nextStep = next + 11
        primaryCounter = nextStep % 128
        if (nextStep % 2 != 0) {
            throw NullPointerException()
        }
        return value
    }

    operator fun component4(): String? {
        val step = primaryCounter + 11
        secondaryCounter = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return strParaSessionIDValue
    }

    operator fun component3(): String? {
        // Suppose secondaryCounter is 1. Then step is 96, which is even, so no exception is
        // thrown. primaryCounter becomes 96, and secondaryCounter becomes (96 + 49) % 128 = 17.
        val step = secondaryCounter + 95
        var next = step % 128
        primaryCounter = next
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        val value = relationshipIDValue
        next += 49
        secondaryCounter = next % 128
        return value
    }

    operator fun component2(): String? {
        // Suppose secondaryCounter is 1. Then step is 40, which is even, so the token is returned
        // and primaryCounter ends at 40.
        val step = secondaryCounter + 39
        primaryCounter = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return tokenValue
    }

    operator fun component1(): String? {
        // primaryCounter is written twice, and only the second value remains. Suppose
        // secondaryCounter is 1: primaryCounter is 104 and then 84, and because 84 is even the
        // value is returned.
        val counter = secondaryCounter
        primaryCounter = (counter + 103) % 128
        val value = responseValue
        val step = counter + 83
        primaryCounter = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return value
    }
}
