/*
 * Supplies FragmentAddUblBillBinding::inflate as a three-argument function object. The typed
 * invoke forwards to FragmentAddUblBillBinding.inflate, and the untyped invoke casts its arguments
 * and calls the typed one. The reference's name and signature strings are rebuilt at class load by
 * decryptString. decryptString maps characters through reflectively found methods, then rotates
 * them and may reverse them. The companion's step counters wrap at 128 and never change what
 * invoke returns.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.add.ubl

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import com.veldarex.shared.databinding.FragmentAddUblBillBinding
import java.lang.reflect.Method
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.math.sign
import app.reflect.IntTriple
import reflect.MethodLookup

internal class AddUBLBillFragmentBindingInflater internal constructor() :
    FunctionReferenceImpl(3, FragmentAddUblBillBinding::class.java, decodeName(), decodeSignature(), 0),
    Function3<Any?, Any?, Any?, Any?> {

    fun invoke(inflater: LayoutInflater, group: ViewGroup?, attachToParent: Boolean): FragmentAddUblBillBinding {
        // Only companion counters change around the inflate call: with frameCounter 1,
        // boundaryCounter becomes (1 + 19) % 128 = 20, then frameCounter (20 + 23) % 128 = 43; the
        // binding itself is returned unchanged.
        val counterStep = frameCounter + 19
        boundaryCounter = counterStep % 128
        val inflate = FragmentAddUblBillBinding.inflate(inflater, group, attachToParent)
        val followStep = boundaryCounter + 23
        frameCounter = followStep % 128
        return inflate
    }

    override fun invoke(inflaterArg: Any?, groupArg: Any?, attachArg: Any?): Any? {
        val counterStep = boundaryCounter + 65
        frameCounter = counterStep % 128
        // A wrong argument type fails with ClassCastException, and a null third argument fails the
        // cast to Boolean.
        val binding = invoke(inflaterArg as LayoutInflater, groupArg as ViewGroup?, attachArg as Boolean)
        val followStep = frameCounter + 87
        boundaryCounter = followStep % 128
        return binding
    }

    companion object {
        private var debugKey = 0
        private val encodedData: ByteArray? = byteArrayOf()
        private val reservedValue = 83
        private var nextStep = 0
        private var currentStep = 1
        private var boundaryCounter = 0
        private var frameCounter = 1
        private var creationCounter = 0
        private var accessCounter = 1

        @JvmField
        val INSTANCE: AddUBLBillFragmentBindingInflater

        init {
            // initDebugKey must run before INSTANCE is built. The constructor's superclass
            // arguments call decodeName and decodeSignature, and these pass debugKey to the
            // mapping method, so built earlier they would see the field's initial 0.
            initDebugKey()
            INSTANCE = AddUBLBillFragmentBindingInflater()
            // With accessCounter 1, counterStep is 22, which is even, so the NullPointerException
            // branch is not taken; making this sum odd would make class initialization fail.
            val counterStep = accessCounter + 21
            creationCounter = counterStep % 128
            if (counterStep % 2 != 0) {
                throw NullPointerException()
            }
        }

        internal fun initDebugKey() {
            debugKey = -1215772583
        }

        private fun decodeName(): String {
            // Offset, length and rotation are derived from platform calls, and the string that
            // decryptString leaves in result[0] is interned.
            val offset = 219 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
            val chars = charArrayOf()
            val complexValue = TypedValue.complexToFloat(0)
            val length = (if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1) + 7
            val shift = 7 - KeyEvent.getDeadChar(0, 0)
            val result = arrayOfNulls<Any>(1)
            decryptString(offset, chars, length, shift, false, result)
            return (result[0] as String).intern()
        }

        private fun decodeSignature(): String {
            val offset = 211 - TextUtils.indexOf("", "", 0)
            val chars = charArrayOf()
            val rgb = Color.rgb(0, 0, 0) + 16777340
            val shift = 44 - ExpandableListView.getPackedPositionGroup(0L)
            val result = arrayOfNulls<Any>(1)
            decryptString(offset, chars, rgb, shift, false, result)
            return (result[0] as String).intern()
        }

        // Decodes obfuscated character data, mapping each character through a reflectively looked-up method,
        // then rotating and optionally reversing the result.
        private fun decryptString(offset: Int, chars: CharArray, length: Int, shift: Int, reverse: Boolean, result: Array<Any?>) {
            // intTriple carries the index, the current source character and the rotation. This
            // loop only advances index through the second reflective call, which receives
            // intTriple twice, so that call must move it or the loop never ends.
            val intTriple = IntTriple()
            var decoded = CharArray(length)
            intTriple.index = 0
            while (intTriple.index < length) {
                val counterStep = nextStep + 63
                currentStep = counterStep % 128
                intTriple.current = chars[intTriple.index].code
                // Each character starts as offset plus the source character's code, then is
                // replaced by what the first looked-up method returns for it and debugKey.
                decoded[intTriple.index] = (offset + intTriple.current).toChar()
                val position = intTriple.index
                val character = decoded[position]
                val key = debugKey
                val mapped: Char = try {
                    val args = arrayOf<Any?>(character.code, key)
                    // The cached method for this id is used when present, and lookup runs only on
                    // a miss. A failure in the reflective call is rethrown as its cause, so
                    // callers see the target method's own exception, not the reflection wrapper.
                    var method = MethodLookup.cachedLookup(590080652)
                    if (method == null) {
                        method = MethodLookup.lookup(
                            449 - SystemClock.uptimeMillis().sign,
                            6 - ExpandableListView.getPackedPositionType(0L),
                            (59491 - TextUtils.getCapsMode("", 0, 0)).toChar(),
                            -1656254702,
                            false,
                            decodeBytes(0, 0 + 1, 0 + 1 - 1),
                            arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                        )
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decoded[position] = mapped
                try {
                    val args = arrayOf<Any?>(intTriple, intTriple)
                    var method = MethodLookup.cachedLookup(-490233314)
                    if (method == null) {
                        method = MethodLookup.lookup(
                            508 - View.resolveSizeAndState(0, 0, 0),
                            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 3,
                            (TextUtils.indexOf("", "") + 22441).toChar(),
                            1554761600,
                            false,
                            decodeBytes(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // A positive shift rotates left: the first shift characters move to the end. With
            // "abcdef" and shift 2 the result is "cdefab".
            if (shift > 0) {
                val counterStep = currentStep + 115
                nextStep = counterStep % 128
                intTriple.shift = shift
                val copy = CharArray(length)
                System.arraycopy(decoded, 0, copy, 0, length)
                System.arraycopy(copy, 0, decoded, length - intTriple.shift, intTriple.shift)
                System.arraycopy(copy, intTriple.shift, decoded, 0, length - intTriple.shift)
            }
            // Reversal copies decoded back to front into a new array, turning "abc" into "cba",
            // and again advances index only through the reflective call.
            if (reverse) {
                val counterStep = currentStep + 37
                nextStep = counterStep % 128
                val reversed = CharArray(length)
                intTriple.index = 0
                while (intTriple.index < length) {
                    reversed[intTriple.index] = decoded[length - intTriple.index - 1]
                    try {
                        val args = arrayOf<Any?>(intTriple, intTriple)
                        var method = MethodLookup.cachedLookup(-490233314)
                        if (method == null) {
                            method = MethodLookup.lookup(
                                509 - Process.getElapsedCpuTime().sign,
                                ImageFormat.getBitsPerPixel(0) + 4,
                                (22441 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar(),
                                1554761600,
                                false,
                                decodeBytes(0, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val loopStep = nextStep + 103
                    currentStep = loopStep % 128
                }
                decoded = reversed
            }
            result[0] = String(decoded)
        }

        /**
         * Writes 1 - 3*lengthSeed bytes, starting at valueSeed + 98 and subtracting successive
         * encodedData entries, read as ISO-8859-1. Every call above passes lengthSeed 0, so one
         * byte is written and encodedData is never read.
         */
        private fun decodeBytes(indexSeed: Byte, valueSeed: Int, lengthSeed: Int): String {
            val bytes = encodedData
            var value = valueSeed + 98
            val scaled = lengthSeed * 3
            var index = 3 - indexSeed * 2
            val out = ByteArray(1 - scaled)
            val last = 0 - scaled
            var position = -1
            if (bytes == null) {
                position = -1
                value = -index + last
            }
            while (true) {
                position++
                out[position] = value.toByte()
                index++
                if (position == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                value = -bytes!![index] + value
            }
        }
    }
}
