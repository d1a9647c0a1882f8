/*
 * Navigates the top-up fragment back when invoked as a back-press handler, while invoke and
 * navigateBackStep pass two companion counters back and forth. Construction fills referenceName
 * and referenceSignature by calling decodeString twice. decodeString turns each table character
 * into a long through helper methods fetched by numeric id from MethodLookup, then narrows the
 * longs to characters. buildKeyString supplies the key for each lookup, and rethrow passes any
 * failure on unchanged. The companion fields are shared by every instance.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.mobiletopup.display

import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import app.reflect.IntHolder
import reflect.MethodLookup
import com.veldarex.shared.extensions.navigateBack
import java.lang.reflect.Method

/**
 * As a no-argument function it can be passed wherever a () -> Unit back-press callback is
 * expected.
 */
internal class OnBackPressAction(
    private val fragment: BNPMobileTopUpsFragment
) : () -> Unit {

    /**
     * Companion fields are static, so every instance reads and writes the same counters, tables
     * and mask.
     */
    private companion object {

        /**
         * stepA and stepB advance each other on every decode loop pass and stay below 128 through
         * the modulo; for example, stepB 1 gives stepA (1 + 107) % 128 = 108, then stepB (108 +
         * 111) % 128 = 91.
         */
        private var stepA = 0
        private var stepB = 1

        /**
         * invokeCounter and invokeStep are each rewritten from the other, alternately by invoke
         * and navigateBackStep.
         */
        private var invokeCounter = 0
        private var invokeStep = 1

        private const val decodeKey = 104

        /**
         * decodeString reads its source characters from here at offset plus position.
         */
        private var decodeTable = charArrayOf()

        /**
         * buildKeyString reads from here after its first character; with c = 0 it reads none.
         */
        private val encodedBytes = byteArrayOf()

        /**
         * Passed as the third long argument to the second helper for every character.
         */
        private var decodeMask = -6503617123248824361L
    }

    // Decoded name of the referenced function.
    private val referenceName: String

    // Decoded JVM signature of the referenced function.
    private val referenceSignature: String

    /**
     * Both strings are computed per instance, so each construction repeats the two decodes.
     */
    init {
        val obfValue0 = TextUtils.getTrimmedLength("")

        val obfValue1 = (TextUtils.indexOf("", '0') + 17992).toChar()

        val obfValue2 = TextUtils.lastIndexOf("", '0', 0) + 13

        val obfPartial3 = arrayOfNulls<Any>(1)

        // decodeString writes its string into slot 0 of the holder array instead of returning it,
        // and the cast two lines down relies on that.
        decodeString(obfValue0, obfValue1, obfValue2, obfPartial3)

        // intern returns the pooled instance, so equal decoded strings share one object.
        val obfArg0 = (obfPartial3[0] as String).intern()

        val obfValue4 = TypedValue.complexToFloat(0)

        val obfValue5 = 12 - (if (obfValue4 > 0.0f) 1 else if (obfValue4 == 0.0f) 0 else -1)

        val obfValue6 = View.getDefaultSize(0, 0).toChar()

        val obfValue7 = (ViewConfiguration.getJumpTapTimeout() shr 16) + 70

        val obfPartial8 = arrayOfNulls<Any>(1)

        decodeString(obfValue5, obfValue6, obfValue7, obfPartial8)

        val obfArg1 = (obfPartial8[0] as String).intern()

        referenceName = obfArg0

        referenceSignature = obfArg1
    }

    /**
     * Stores invokeCounter plus 89, modulo 128, in invokeStep before navigateBackStep reads it;
     * then invokeStep is set again from invokeCounter.
     */
    override fun invoke() {
        val counter = invokeCounter + 89
        invokeStep = counter % 128
        val temp1 = counter % 2
        navigateBackStep()
        if (temp1 == 0) {
            throw NullPointerException()
        }
        val next = invokeCounter + 23
        invokeStep = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * Sets invokeCounter from the invokeStep value left by invoke, so the two methods feed each
     * other's counter.
     */
    fun navigateBackStep() {
        val step = invokeStep + 3
        invokeCounter = step % 128
        // navigateBack on the fragment is called for either parity, so each call goes back once
        // before the later check.
        if (step % 2 != 0) {
            fragment.navigateBack()
            7 / 0
        } else {
            fragment.navigateBack()
        }
        val next = invokeStep + 1
        invokeCounter = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
    }

    /**
     * Decodes [length] characters of [decodeTable] starting at [offset] with [key] through the
     * reflective helpers and stores the resulting string in [result].
     */
    private fun decodeString(
        offset: Int, key: Char, length: Int, result: Array<Any?>
    ) {
        // Any failure inside both loops reaches the outer catch and leaves through rethrow
        // unchanged.
        try {
            val idx = IntHolder()
            // Holds one long per output character; the first loop fills it and the second narrows
            // it.
            val longVals = LongArray(length)
            idx.index = 0
            while (idx.index < length) {
                val innerTemp = stepB + 107
                stepA = innerTemp % 128
                val position = idx.index
                val methodArg1 = decodeTable[offset + position]

                val decodedChar = try {
                    // A null result means no method is stored for this id yet, so one is looked up
                    // with a key from buildKeyString and a single int parameter.
                    var method = MethodLookup.findMethod(-723015336)
                    if (method == null) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val obfA0 = 112 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
                        val elapsed = SystemClock.elapsedRealtime()
                        val obfA1 = 7 - (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1)
                        val obfA2 = (-1 - MotionEvent.axisFromString("")).toChar()
                        method = MethodLookup.lookupMethod(obfA0, obfA1, obfA2, 1787546822, false,
                            buildKeyString(0, 0, -1),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, methodArg1.code) as Long
                } catch (th: Throwable) {
                    // Method.invoke wraps what the helper throws in an InvocationTargetException;
                    // throwing its cause surfaces the helper's own exception, and a throwable with
                    // no cause is rethrown as it is.
                    val methodArg0 = th.cause
                    if (methodArg0 != null) {
                        throw methodArg0
                    }
                    throw th
                }

                val methodArg2 = position.toLong()

                // The second helper combines the first result with the position, decodeMask and
                // the key's char code.
                val methodArg3 = try {
                    var method = MethodLookup.findMethod(-1106379734)
                    if (method == null) {
                        val obfA0 = 535 - (ViewConfiguration.getScrollBarSize() shr 8)
                        val obfA1 = TextUtils.getTrimmedLength("") + 3
                        val obfA2 = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
                        method = MethodLookup.lookupMethod(obfA0, obfA1, obfA2, 6396340, false,
                            buildKeyString(1, 0, -1),
                            arrayOf<Class<*>>(Long::class.javaPrimitiveType!!, Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, decodedChar, methodArg2, decodeMask, key.code) as Long
                } catch (th: Throwable) {
                    val methodArg0 = th.cause
                    if (methodArg0 != null) {
                        throw methodArg0
                    }
                    throw th
                }

                longVals[position] = methodArg3

                // Advances idx.index.
                try {
                    // The third helper receives idx twice, and nothing else in this loop changes
                    // idx.index, so the loop's progress depends on it.
                    var method = MethodLookup.findMethod(-1087935850)
                    if (method == null) {
                        val obfA0 = 414 - (Process.myPid() shr 22)
                        val obfA1 = 10 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                        val obfA2 = TextUtils.getTrimmedLength("").toChar()
                        method = MethodLookup.lookupMethod(obfA0, obfA1, obfA2, 21696264, false,
                            buildKeyString(2, 0, -1),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, idx, idx)
                } catch (th: Throwable) {
                    val methodArg0 = th.cause
                    if (methodArg0 != null) {
                        throw methodArg0
                    }
                    throw th
                }

                val tailStep = stepA + 111
                stepB = tailStep % 128
            }

            // The second loop keeps only the low 16 bits of each long; for example, 65537L becomes
            // Int 65537 and then char code 1.
            val chars = CharArray(length)

            idx.index = 0
            while (idx.index < length) {
                val methodArg1 = stepB + 7
                stepA = methodArg1 % 128

                chars[idx.index] = longVals[idx.index].toInt().toChar()

                // Advances idx.index.
                try {
                    // Uses the same id as the first loop's index helper, but computes its lookup
                    // arguments from other platform calls.
                    var method = MethodLookup.findMethod(-1087935850)
                    if (method == null) {
                        val obfA0 = 413 - KeyEvent.getModifierMetaStateMask().toByte()
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val methodArg0 = (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 9
                        val obfA1 = (ViewConfiguration.getTapTimeout() shr 16).toChar()
                        method = MethodLookup.lookupMethod(obfA0, methodArg0, obfA1, 21696264, false,
                            buildKeyString(2, 0, -1),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, idx, idx)
                } catch (th: Throwable) {
                    val methodArg0 = th.cause
                    if (methodArg0 != null) {
                        throw methodArg0
                    }
                    throw th
                }
            }

            // result[0] is set only after both loops finish.
            result[0] = String(chars)
        } catch (th: Throwable) {
            throw rethrow(th)
        }
    }

    // Builds the lookup key passed to the reflective helpers from [encodedBytes].
    private fun buildKeyString(a: Int, c: Int, s: Int): String {
        // The key length is c * 4 + 1 and its first character is a * 2 + 105. Each later character
        // subtracts the next byte of encodedBytes, starting at index s + 5.
        val encoded = encodedBytes
        var idx = s + 4
        var prev = a * 2 + 105
        val len = c * 4 + 1
        val result = ByteArray(len)
        var i = 0
        if (encoded == null) {
            prev = idx + -len
        }
        while (true) {
            idx++
            result[i] = prev.toByte()
            i++
            if (i == len) {
                break
            }
            prev += -encoded[idx]
        }
        // Each byte becomes one character with a zero high byte.
        return String(CharArray(len) { (result[it].toInt() and 0xff).toChar() })
    }

    /**
     * This always throws th itself, so throw rethrow(th) rethrows the original throwable, checked
     * or not, and no RuntimeException is ever returned.
     */
    private fun rethrow(th: Throwable): RuntimeException {
        throw th
    }
}
