/*
 * Enables or disables the fragment's continue button from a suspend invoke, which steps two
 * counters before and after the update. The counters live in the companion object and are shared
 * by every instance. The rest of the class turns a character array into text: stringDescEnc passes
 * fixed inputs to decryptChars and throws the result as an exception message. decryptChars builds
 * a lookup table by sending cipherChars through reflectively resolved methods. It then decodes the
 * input two characters at a time against that table, XORs each character and returns the text in a
 * one-element array. decryptString supplies the short key string handed to each method lookup.
 */
package com.veldarex.payanyone.presentation.enter_account_number

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.veldarex.shared.extensions.enable
import java.lang.reflect.Method
import reflect.MethodLookup
import app.reflect.ParsedFields

internal class EnableContinueButtonLambda(private val fragment: EnterAccountNumberFragment) {
    private val encodedData = byteArrayOf();

    private val keySeed = 133;
    private var altCounterA = 0;
    private var altCounterB = 1;
    /**
     * Source for the lookup table in decryptChars: each entry is mapped through a resolved method,
     * so its size bounds every table index computed there.
     */
    private var cipherChars = charArrayOf()
    /**
     * Mapped by a resolved method into the table's row width, so row r, column c sits at index r *
     * width + c.
     */
    private var frameChar = '\u0cf3'

    /**
     * From the initial 0 and 1, the first call gives bridgeStep 62, resumeStep 123 and enableStep
     * 151, so no error branch fires, and the counters end at 16 and 107. resumeStep and enableStep
     * both take the parity of secondaryCounter on entry, so the call goes through only when that
     * counter is odd.
     */
    suspend operator fun invoke(enabled: Boolean) {
        // Shared counters decide whether one of the fixed error branches is taken
        val bridgeStep = secondaryCounter + 61
        primaryCounter = bridgeStep % 128
        val invokeStep = primaryCounter + 29
        secondaryCounter = invokeStep % 128
        val createStep = primaryCounter + 13
        secondaryCounter = createStep % 128
        val resumeStep = primaryCounter + 61
        secondaryCounter = resumeStep % 128
        if (resumeStep % 2 == 0) {
            throw NullPointerException()
        }
        val enableStep = primaryCounter + 89
        secondaryCounter = enableStep % 128
        val btnContinue = fragment.binding.componentContinue.btnContinue
        btnContinue.enable(enabled)
        if (enableStep % 2 == 0) {
            18 / 0
        }
        // enableStep was odd to get here, so returnStep is even; adding 91 to the even
        // primaryCounter leaves secondaryCounter odd for the next call.
        val returnStep = secondaryCounter + 121
        primaryCounter = returnStep % 128
        if (returnStep % 2 != 0) {
            94 / 0
        }
        val bridgeReturnStep = primaryCounter + 91
        secondaryCounter = bridgeReturnStep % 128
    }

    /**
     * Sends a fixed length and offset, each a constant adjusted by a framework call on zero
     * arguments, to decryptChars. It then throws the decoded text, so any normal return from
     * decryptChars ends in this IllegalStateException.
     */
    fun `stringDescEnc`() {
        val encoded = charArrayOf()
        val length = 46 - ExpandableListView.getPackedPositionChild(0)
        val offset = (104 + View.resolveSize(0,0)).toByte()
        val result = arrayOfNulls<Any?>(1)
        `decryptChars`(encoded, length, offset, result)
        throw IllegalStateException(((result[0] as String).intern()))
    }

    // Decodes pairs of characters through a reflectively resolved lookup table and stores the text in result[0]
    private fun `decryptChars`(encoded: CharArray, length: Int, offset: Byte, result: Array<Any?>): Unit {
        try {
            // Carries the pair position and the left and right characters into the resolved calls.
            // Its second to fifth fields are then read as column and row values for the current
            // pair.
            val obj: ParsedFields = ParsedFields()
            val table = cipherChars
            val mappedTable = CharArray(table.size)
            for (i in table.indices) {
                val e = table[i]
                // The cache is checked on every pass, and resolveMethod is called only when it
                // returns null.
                var charMethod: Any? = MethodLookup.findCached(1367257159)
                if (charMethod == null) {
                    val param1 = 320 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                    val param2 = 6 + (ViewConfiguration.getEdgeSlop() shr 16)
                    val param3 = (3213 - Drawable.resolveOpacity(0,0)).toChar()
                    val param4 = -283978279
                    val param5 = false
                    val obfuscationKey = decryptString(0,0,1)
                    val paramTypes = arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                    charMethod = MethodLookup.resolveMethod(param1, param2, param3, param4, param5, obfuscationKey, paramTypes);
                }
                // Each table character goes in as its Int code, and the returned Char lands at the
                // same index, so the mapped table keeps the source length.
                val args = arrayOf<Any?>(e.code)
                mappedTable[i] = (charMethod as Method).invoke(null, *args) as Char
            }
            val mappedChars = mappedTable
            val frame = frameChar
            var frameMethod: Any? = MethodLookup.findCached(1367257159)
            if (frameMethod == null) {
                val param1 = 321 - (ViewConfiguration.getGlobalActionKeyTimeout()?.let { if (it < 0) -1 else if (it == 0L) 0 else 1 } ?: 0)
                val param2 = 6 + View.MeasureSpec.getMode(0)
                val param3 = (ExpandableListView.getPackedPositionGroup(0) + 3213).toChar()
                val param4 = -283978279
                val param5 = false
                val obfuscationKey = decryptString(0,0,1)
                val paramTypes = arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                frameMethod = MethodLookup.resolveMethod(param1, param2, param3, param4, param5, obfuscationKey, paramTypes);
            }
            val frameArgs = arrayOf<Any?>(frame.code)
            val frameValue = (frameMethod as Method).invoke(null, *frameArgs) as Char

            // An odd length leaves one unpaired last character that is only shifted down by
            // offset. For length 5, the pairs cover indices 0 to 3, and output[4] is encoded[4]
            // minus offset. The encoded array must hold at least length characters.
            val output = CharArray(length)
            val pairLimit: Int
            if (length % 2 != 0) {
                pairLimit = length - 1
                output[pairLimit] = (encoded[pairLimit].code - offset).toChar()
            } else {
                pairLimit = length
            }
            if (pairLimit > 1) {
                obj.index= 0
                while (obj.index < pairLimit) {
                    obj.left= encoded[obj.index]
                    obj.right= encoded[(obj.index + 1)]
                    // Equal characters skip the table, and each is shifted down by offset.
                    if (obj.left== obj.right) {
                        altCounterB = (altCounterA + 31) % 128
                        output[obj.index] = (obj.left.code - offset).toChar()
                        output[(obj.index + 1)] = (obj.right.code - offset).toChar()
                    } else {
                        var indexMethod: Any? = MethodLookup.findCached(-171403031)
                        if (indexMethod == null) {
                            val param1 = 112 + Color.green(0)
                            val param2 = 6 + (ViewConfiguration.getJumpTapTimeout() shr 16)
                            val param3 = (16777216 + Color.rgb(0,0,0)).toChar()
                            val param4 = 1269103991
                            val param5 = false
                            val obfuscationKey = decryptString(0,0,3)
                            val paramTypes = arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java)
                            indexMethod = MethodLookup.resolveMethod(param1, param2, param3, param4, param5, obfuscationKey, paramTypes);
                        }
                        val indexArgs = arrayOf<Any?>(obj, obj, frameValue.code, obj, obj, frameValue.code, obj, obj, frameValue.code, obj, obj, frameValue.code, obj)
                        val invoke = (indexMethod as Method).invoke(null, *indexArgs) as Int
                        // A match with obj.third takes the first index from the column method; the
                        // second index is row fifth, column third.
                        if (invoke == obj.third) {
                            var columnMethod: Any? = MethodLookup.findCached(-269196218)
                            if (columnMethod == null) {
                                val param1 = 302 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                                val param2 = 5 + (ViewConfiguration.getScrollFriction().let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 })
                                val param3 = (17106 - (20 + android.os.Process.getThreadPriority(0) shr 6)).toChar()
                                val param4 = 1368916440
                                val param5 = false
                                val obfuscationKey = decryptString(0,0,0)
                                val paramTypes = arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java)
                                columnMethod = MethodLookup.resolveMethod(param1, param2, param3, param4, param5, obfuscationKey, paramTypes);
                            }
                            val columnArgs = arrayOf<Any?>(obj, obj, frameValue.code, frameValue.code, obj, obj, frameValue.code, frameValue.code, obj, frameValue.code, obj)
                            val invoke2 = (columnMethod as Method).invoke(null, *columnArgs) as Int
                            val i2 = invoke2
                            val i3 = (obj.fifth * frameValue.code) + obj.third
                            output[obj.index] = mappedChars[i2]
                            output[(obj.index + 1)] = mappedChars[i3]
                        } else if (obj.fourth == obj.fifth) {
                            altCounterB = (altCounterA + 45) % 128
                            obj.second= ((((obj.second + frameValue.code) - 1) % frameValue.code))
                            obj.third= ((((obj.third + frameValue.code) - 1) % frameValue.code))
                            output[obj.index] = mappedChars[(frameValue.code * obj.fourth) + obj.second]
                            output[(obj.index + 1)] = mappedChars[(frameValue.code * obj.fifth) + obj.third]
                        } else {
                            val i4 = (frameValue.code * obj.fourth) + obj.third
                            val i5 = (frameValue.code * obj.fifth) + obj.second
                            output[obj.index] = mappedChars[i4]
                            output[(obj.index + 1)] = mappedChars[i5]
                        }
                    }
                    obj.index= (obj.index + 2)
                }
            }
            // step is altCounterA + 97. With altCounterA at 0, step is 97, which is odd, so each
            // character is XORed with 13722 and position advances by one.
            var position = 0;
            while (position < length) {
                val step = altCounterA + 97
                altCounterB = step % 128
                if (step % 2 == 0) {
                    output[position] = (output[position].code xor 25615).toChar()
                    position += 26
                    continue
                }

                output[position] = (output[position].code xor 13722).toChar()
                position++
            }

            // The method returns Unit, so the text goes back through result[0] for the caller to
            // cast.
            result[0] = String(output)
        } catch (t: Throwable) {
            // Method.invoke wraps exceptions from the resolved methods in
            // InvocationTargetException. Rethrowing the cause surfaces the original exception, and
            // a throwable without a cause is rethrown as is.
            throw t.cause ?: t
        }
    }

    /**
     * Builds a Latin-1 string of lengthFactor * 3 + 1 bytes. The first byte is 120 - shift, and
     * each later byte adds the next encodedData entry from index start * 4 + 4, with toByte
     * keeping the low eight bits. Every call here passes lengthFactor 0, so the loop stops after
     * the first byte and never reads encodedData.
     */
    private fun decryptString(lengthFactor: Int, start: Short, shift: Int): String {
        var index = start * 4 + 4
        val e =  encodedData;
        val last =  lengthFactor * 3
        var value =  120 - shift
        val bytes = ByteArray((last + 1))
        var position = 0
        while (true) {
            bytes[position] =
                (value).toByte()
            if (position == last) {
                break
            }
            position++
            value += e[index]
            index++
        }
        return String(bytes, Charsets.ISO_8859_1)
    }

    /**
     * Because these sit in the companion object, every instance steps the same pair, and
     * secondaryCounter starts odd so invoke goes through.
     */
    companion object {
        private var primaryCounter = 0
        private var secondaryCounter = 1
    }
}
