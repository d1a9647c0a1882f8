/*
 * Takes a Boolean and applies it to the continue button of an add-corporate-payment fragment.
 * Calling invoke makes a fresh instance through create, which stores the Boolean in enabled. It
 * then runs invokeSuspend at once with a successful Unit result, so the button is set
 * synchronously and Unit is returned. invokeSuspend handles only label 0; any other label builds a
 * message with decryptString and throws IllegalStateException. decryptString passes each pair of
 * ints through 16 key-mixing rounds, using methods looked up through MethodLookup whose names come
 * from decodeString, while the companion counters are shared by every instance and kept in 0..127.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.corporatePayments.add

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import app.reflect.IntArrayUtils
import reflect.MethodLookup
import com.google.android.material.button.MaterialButton
import com.veldarex.billsandpayments.databinding.FragmentAddCorporatePaymentBinding
import com.veldarex.shared.extensions.enable
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

/**
 * Holds the fragment whose binding it updates; arity 2 matches the Boolean value plus the
 * continuation passed to invoke.
 */
internal class AllObserversLambda (private val fragment: AddCorporatePaymentFragment, completion: Continuation<Any?>?):
	SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Resumes the lambda with the result in o1 and returns Unit once the button has been set.
     */
    public override fun invokeSuspend(o1: Result<Any?>): Any? {
        val i = 2 % 2
        val coroutine_suspended = COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                val i1 = stateB + 107
                stateA = i1 % 128
                val i2 = i1 % 2
                // Rethrows any failure carried by o1 before the button is touched.
                o1.throwOnFailure()
                // enabled was copied in by create from the value given to invoke.
                val isVisible = this.enabled
                val unit: Unit
                if (i2 != 0) {
                    // Both branches do the same work: cast the fragment binding and pass the flag
                    // to the shared enable extension on its continue button.
                    val materialButton: MaterialButton = (fragment.binding as FragmentAddCorporatePaymentBinding).compContinue.btnContinue
                    materialButton.enable(isVisible)
                    unit = Unit
                    val i3 = 78 / 0
                } else {
                    val materialButton: MaterialButton = (fragment.binding as FragmentAddCorporatePaymentBinding).compContinue.btnContinue
                    materialButton.enable(isVisible)
                    unit = Unit
                }
                val i3 = stateA + 69
                stateB = i3 % 128
                val i4 = i3 % 2
                return unit
            }
            else -> {
                // Any label other than 0 ends here. The requested length is 47 minus the tap
                // timeout shifted right 16 bits, which is 47 for any timeout below 65536.
                // decryptString writes the text into result[0].
                val i1 = 47 - (ViewConfiguration.getTapTimeout() shr 16)
                val data = intArrayOf()
                val result = arrayOfNulls<Any>(1)
                decryptString(i1, data, result)
                // decryptString stores a Kotlin String; it is cast to java.lang.String only so
                // that intern can be called on it.
                val message = (result[0] as java.lang.String).intern()
                throw IllegalStateException(message)
            }
        }
    }

    /**
     * Typed entry point: create builds a new instance holding z, which then runs straight through
     * invokeSuspend without suspending, so its value is Unit.
     */
    fun invoke(z: Boolean, continuation: Continuation<Unit>): Any? {
        val i = 2 % 2
        val i1 = stateB + 121
        stateA = i1 % 128
        val i2 = i1 % 2
        val create = create(z, continuation) as AllObserversLambda
        val unit = Unit
        if (i2 != 0) {
            create.invokeSuspend(Result.success(unit))
            (null as Any).hashCode()
            throw NullPointerException()
        }
        return create.invokeSuspend(Result.success(unit))
    }

    companion object {
        /**
         * Paired counters: each update adds a constant to the other counter and keeps the
         * remainder mod 128, so non-negative values stay in 0..127. They live in the companion and
         * are therefore shared across all instances and calls.
         */
        private var stateA: Int = 0
        private var stateB: Int = 1
        /**
         * guardA and guardB follow the same scheme but are only touched inside decryptString.
         */
        private var guardA: Int = 0
        private var guardB: Int = 1
        /**
         * Every use masks this with 5, so only those bits reach decodeString.
         */
        private const val DECODE_SEED: Int = 123
        private val encodedBytes: ByteArray = byteArrayOf()
        /**
         * Keys fed through the reflective mapping; the rounds read indices 0 to 17, so at least 18
         * entries are needed.
         */
        private val tableKeys: IntArray? = intArrayOf()

        // Decodes the packed block data into a string of the given length and stores it in result[0].
        @Throws(Throwable::class)
        private fun decryptString(length: Int, encoded: IntArray, result: Array<Any?>) {
            val i = 2 % 2
            // Block state: index walks encoded, while left and right hold the two 32-bit halves of
            // the current block; the same object is passed to the reflective calls.
            val state = IntArrayUtils()
            val charArray = CharArray(4)
            // Output buffer with two chars per input int, since each int yields its high and low
            // 16 bits.
            val charArray2 = CharArray(encoded.size * 2)
            var iArr: IntArray? = tableKeys
            // Any failure below leaves the block with the error to rethrow.
            lateinit var error: Throwable
            // A one-pass labelled block: any failure saves error and does break@decode, which
            // jumps to the rethrow after the loop.
            decode@ do {
                if (iArr != null) {
                    val i2 = guardB + 39
                    guardA = i2 % 128
                    val i3 = i2 % 2
                    // Each key is replaced by the int returned from the method cached under
                    // -642622809, called with that key as its only argument.
                    val keyCount = iArr.size
                    val mapped = IntArray(keyCount)
                    var i4 = 0
                    while (i4 < keyCount) {
                        val key = iArr[i4]
                        val intValue = try {
                            val args = arrayOf<Any?>(key)
                            // The method is cached; on a miss it is resolved using a name from
                            // decodeString and a single int parameter.
                            var method = MethodLookup.getCachedMethod(-642622809)
                            if (method == null) {
                                // These calls on zero or empty inputs give 0, -1 and 0, so the
                                // lookup receives 511, 3 and the char 37198. The two later lookups
                                // for the same id reach the same values through other calls, given
                                // typical timeout values.
                                val first = View.resolveSizeAndState(0, 0, 0) + 511
                                val second = TextUtils.indexOf("", '0', 0, 0) + 4
                                val length1 = PointF.length(0.0f, 0.0f)
                                val c = ((if (length1 > 0.0f) 1 else if (length1 == 0.0f) 0 else -1) + 37198).toChar()
                                // DECODE_SEED and 5 is 1 and b1 is 0, so decodeString is asked for
                                // a one-character name without reading encodedBytes.
                                val b = (DECODE_SEED and 5).toByte()
                                val b1 = (b - 1).toByte()
                                method = MethodLookup.resolveMethod(first, second, c, 1742618425, false,
                                    decodeString(b, b1.toInt(), b1.toInt()),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e1: Throwable) {
                            // Method.invoke wraps what the target throws, so the rethrow after the
                            // loop prefers the cause.
                            error = e1
                            break@decode
                        }
                        mapped[i4] = intValue
                        i4++
                        val i6 = guardB + 43
                        guardA = i6 % 128
                        val i7 = i6 % 2
                    }
                    // Only the size of this mapped copy is used below, as the key length.
                    iArr = mapped
                }
                val keyLength = iArr!!.size
                val iArr2 = IntArray(keyLength)
                // The keys are mapped a second time; these values are the ones copied into iArr2
                // for the rounds.
                var iArr3: IntArray? = tableKeys
                if (iArr3 != null) {
                    val i2 = guardA + 107
                    guardB = i2 % 128
                    val i3 = i2 % 2
                    val sourceLength = iArr3.size
                    val mapped = IntArray(sourceLength)
                    var i4 = 0
                    while (i4 < sourceLength) {
                        val i5 = guardB + 121
                        guardA = i5 % 128
                        if (i5 % 2 != 0) {
                            val key = iArr3[i4]
                            val intValue = try {
                                val args = arrayOf<Any?>(key)
                                var method = MethodLookup.getCachedMethod(-642622809)
                                if (method == null) {
                                    val first = 511 - Drawable.resolveOpacity(0, 0)
                                    val second = TextUtils.getTrimmedLength("") + 3
                                    val c = (37198 - TextUtils.getCapsMode("", 0, 0)).toChar()
                                    val b = (DECODE_SEED and 5).toByte()
                                    val b1 = (b - 1).toByte()
                                    method = MethodLookup.resolveMethod(first, second, c, 1742618425, false,
                                        decodeString(b, b1.toInt(), b1.toInt()),
                                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e1: Throwable) {
                                error = e1
                                break@decode
                            }
                            mapped[i4] = intValue
                            continue
                        }
                        val key = iArr3[i4]
                        val intValue = try {
                            val args = arrayOf<Any?>(key)
                            var method = MethodLookup.getCachedMethod(-642622809)
                            if (method == null) {
                                val first = (ViewConfiguration.getPressedStateDuration() shr 16) + 511
                                val maxVolume = AudioTrack.getMaxVolume()
                                val second = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 2
                                val c = (37198 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toChar()
                                val b = (DECODE_SEED and 5).toByte()
                                val b1 = (b - 1).toByte()
                                method = MethodLookup.resolveMethod(first, second, c, 1742618425, false,
                                    decodeString(b, b1.toInt(), b1.toInt()),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e1: Throwable) {
                            // Unlike the other failure paths, this one rethrows immediately,
                            // unwrapping the cause that Method.invoke attaches.
                            val cause = e1.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e1
                        }
                        mapped[i4] = intValue
                        i4++
                    }
                    iArr3 = mapped
                }
                // Copies keyLength mapped keys into iArr2; both mapped arrays come from tableKeys,
                // so their lengths match.
                System.arraycopy(iArr3, 0, iArr2, 0, keyLength)
                state.index = 0
                while (true) {
                    // This loop's own code never changes state.index; the loop ends when index
                    // reaches encoded.size, and each pass reads encoded[index] and encoded[index +
                    // 1].
                    if (state.index < encoded.size) {
                        val i2 = guardA + 1
                        guardB = i2 % 128
                        val i3 = i2 % 2
                        // Splits two ints into four 16-bit chars and rejoins them, so left and
                        // right equal the two ints: 0x00410042 gives chars 0x0041 and 0x0042, and
                        // left becomes 0x00410042.
                        charArray[0] = (encoded[state.index] shr 16).toChar()
                        charArray[1] = encoded[state.index].toChar()
                        charArray[2] = (encoded[state.index + 1] shr 16).toChar()
                        charArray[3] = encoded[state.index + 1].toChar()
                        state.left = (charArray[0].code shl 16) + charArray[1].code
                        state.right = (charArray[2].code shl 16) + charArray[3].code
                        // The key array is passed to updateKeys before the rounds and again after
                        // the output chars are formed.
                        IntArrayUtils.updateKeys(iArr2)
                        // Sixteen rounds: left is mixed with key i and passed through mixRound,
                        // the reflective method turns that into a new value, and the halves shift
                        // so the old right becomes left.
                        for (i4 in 0 until 16) {
                            state.left = state.left xor iArr2[i4]
                            val roundValue = IntArrayUtils.mixRound(state.left)
                            val intValue = try {
                                val args = arrayOfNulls<Any>(4)
                                args[3] = state
                                args[2] = state
                                args[1] = roundValue
                                args[0] = state
                                // The round method is cached under its own id; on a miss it is
                                // resolved with the signature (Any, Int, Any, Any).
                                var method = MethodLookup.getCachedMethod(1115630962)
                                if (method == null) {
                                    val first = (ViewConfiguration.getLongPressTimeout() shr 16) + 535
                                    val second = Color.red(0) + 3
                                    val c = (-1 - ImageFormat.getBitsPerPixel(0)).toChar()
                                    val b: Byte = 0
                                    val b1: Byte = b
                                    method = MethodLookup.resolveMethod(first, second, c, -65845012, false,
                                        decodeString(b, b1.toInt(), b1.toInt()),
                                        arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java))
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e1: Throwable) {
                                error = e1
                                break@decode
                            }
                            state.left = state.right
                            state.right = intValue
                        }
                        // Undoes the last round's shift, then mixes in keys 16 and 17.
                        val swap = state.left
                        state.left = state.right
                        state.right = swap
                        state.right = state.right xor iArr2[16]
                        state.left = state.left xor iArr2[17]
                        val left = state.left
                        val right = state.right
                        // ushr keeps the high half unsigned: left 0x12345678 gives chars 0x1234
                        // and 0x5678.
                        charArray[0] = (state.left ushr 16).toChar()
                        charArray[1] = state.left.toChar()
                        charArray[2] = (state.right ushr 16).toChar()
                        charArray[3] = state.right.toChar()
                        IntArrayUtils.updateKeys(iArr2)
                        // Each block fills four chars starting at index * 2, matching two chars
                        // per input int.
                        charArray2[state.index * 2] = charArray[0]
                        charArray2[state.index * 2 + 1] = charArray[1]
                        charArray2[state.index * 2 + 2] = charArray[2]
                        charArray2[state.index * 2 + 3] = charArray[3]
                        try {
                            val args = arrayOf<Any?>(state, state)
                            // Called with state twice after each block; its return value is
                            // ignored.
                            var method = MethodLookup.getCachedMethod(-286704317)
                            if (method == null) {
                                method = MethodLookup.resolveMethod((android.os.Process.getThreadPriority(0) + 20 shr 6) + 24,
                                    6 - KeyEvent.getDeadChar(0, 0),
                                    ((ViewConfiguration.getTouchSlop() shr 8) + 10249).toChar(), 1350916317, false,
                                    "", arrayOf<Class<*>>(Any::class.java, Any::class.java))
                            }
                            (method as Method).invoke(null, *args)
                            continue
                        } catch (e1: Throwable) {
                            error = e1
                            break
                        }
                    }
                    // Only the first length chars are kept, so length must not exceed twice
                    // encoded.size.
                    result[0] = String(charArray2, 0, length)
                    return
                }
            } while (false)
            // Reached only through break@decode; the wrapped cause is preferred so the original
            // exception surfaces.
            val cause = error.cause
            if (cause != null) {
                throw cause
            }
            throw error
        }

        // Builds a string from running sums over encodedBytes.
        private fun decodeString(
            offset: Byte,
            startIndex: Int,
            position: Int
        ): String {
            // Writes end + 1 bytes, where end is twice position. The first byte is 101 minus
            // offset, and each later one adds the next byte of encodedBytes, read from index 4 -
            // startIndex * 3 onward.
            val end = position * 2
            val bArr: ByteArray? = encodedBytes
            var value = 101 - offset
            var index = 4 - startIndex * 3
            val encodedData = ByteArray(end + 1)
            var i5: Int
            if (bArr == null) {
                i5 = 0
                index++
                value += end
            } else {
                i5 = 0
            }
            while (true) {
                encodedData[i5] = value.toByte()
                // The check comes before any read of encodedBytes, so with position 0 only the
                // first byte is written and the table is never read.
                if (i5 == end) {
                    // This String constructor uses each byte as a char's low 8 bits with a high
                    // byte of 0, so every byte maps to exactly one char.
                    return java.lang.String(encodedData, 0).toString()
                }
                i5++
                val next = bArr!![index]
                index++
                value += next
            }
        }
    }

    /**
     * Resume state; invokeSuspend handles only 0, and no code here changes it.
     */
    private var label = 0
    /**
     * The Boolean applied to the button, written by create.
     */
    var enabled: Boolean = false

    /**
     * Makes a new instance per call with the given completion. value must be a Boolean, or the
     * cast throws ClassCastException.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val i = 2 % 2
        val i2 = AllObserversLambda(fragment, completion as Continuation<Any?>)
        i2.enabled = (value as Boolean)
        val continuation = i2 as Continuation<Unit>
        var i1 = stateB + 5
        stateA = i1 % 128
        if (i1 % 2 != 0) {
            (null as Any).hashCode()
            throw NullPointerException()
        }
        return continuation
    }

    /**
     * Untyped Function2 entry point; it casts its arguments and forwards them to the typed invoke,
     * so a non-Boolean first argument throws ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val i = 2 % 2
        val i1 = stateA + 89
        stateB = i1 % 128
        val i2 = i1 % 2
        val i3 = invoke(p1 as Boolean, p2 as Continuation<Unit>)
        val i4 = stateA + 25
        stateB = i4 % 128
        if (i4 % 2 == 0) {
            (null as Any).hashCode()
            throw NullPointerException()
        }
        return i3
    }
}
