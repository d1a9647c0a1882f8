/*
 * Decides whether the scheduled-payment option form is valid: a destination wallet id must be set,
 * and so must a destination address id unless a Bitcoin wallet is active. The companion object
 * also holds a character-transform routine. decodeString builds byte strings that name methods for
 * MethodLookup. decryptString maps charTable and keyChar through methods it loads by reflection,
 * then rewrites the input characters in pairs and XORs each result. Methods are first looked up
 * with MethodLookup.cachedMethod and are loaded with loadMethod only when that lookup returns
 * null.
 */
package app.com.brd.ui.payment.schedulepayment.add.options

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import reflect.MethodLookup
import app.reflect.ParsedFields
import java.lang.reflect.Method

/**
 * Implements a suspend function type, so an instance can be called directly with two ids and a
 * flag.
 */
internal class SchedulePaymentOptionViewModelIsFormValid1 : suspend (Int, Int, Boolean) -> Boolean {
    companion object {
        private const val KEY_SEED: Int = 150
        /**
         * Reset at several points to callSeed plus a constant, modulo 128; with callSeed at 0 the
         * first reset gives 87.
         */
        private var callIndex: Int = 1
        private var callSeed: Int = 0
        private var keyChar: Char = '\u0cf3'

        private var charTable: CharArray = CharArray(0)
 
        private val encodedData: ByteArray = ByteArray(0)


        // Builds a string from the encoded byte table, starting at the given offset.
        private fun decodeString(b: Byte, s: Short, b1: Byte): String {
            // The result holds b1 * 3 + 1 bytes, so b1 = 1 gives 4 bytes; each pass writes the
            // running value and then subtracts the next byte of encodedData from it.
            val length = b1 * 3
            val bytes = encodedData
            var temp1 = 120 - b
            var temp2 = s + 4
            val result = ByteArray(length + 1)
            var index = 0
            while (true) {
                result[index] = temp1.toByte()
                val prev = index++
                if (prev == length) break
                temp2++
                temp1 -= bytes[temp2]
            }
            // ISO-8859-1 maps each byte to exactly one char, so the string length equals the byte
            // count.
            return String(result, 0, result.size, Charsets.ISO_8859_1)
        }

        // Decodes an encoded string with the character table and the key char,
        // both mapped through methods that are resolved by reflection.
        private fun decryptString(cs: CharArray, i: Int, b: Byte): String {
            try {
                // Holds the pair loop's state: index, the two chars, and the offset, second, stepA
                // and stepB fields that are read after the reflective calls to pick table
                // positions. The same om is passed to those calls.
                val om = ParsedFields()
                var cs1 = charTable
                run {
                    val counter = callSeed + 87
                    callIndex = counter % 128
                    val length = cs1.size
                    val cs2 = CharArray(length)
                    // An even counter starts the loop at 1, which leaves cs2[0] as the zero char;
                    // with callSeed 0 the counter is 87, so every entry is mapped.
                    for (i3 in (if (counter % 2 == 0) 1 else 0) until length) {
                        val c = cs1[i3]
                        val os1: Array<Any> = arrayOf((c.code))
                        // On a cache miss, the Android calls below return fixed values for these
                        // inputs: getSize(0) and getDeadChar(0, 0) give 0, and a repeat delay
                        // under 65536 shifted right by 16 gives 0. The call is therefore made with
                        // 320, 6 and char 3213.
                        var m = MethodLookup.cachedMethod(1367257159)
                        if (m == null) {
                            val i4 = 320 - View.MeasureSpec.getSize(0)
                            val i5 = KeyEvent.getDeadChar(0, 0) + 6
                            val c1 = ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 3213).toChar()
                            val b1: Byte = 1
                            val b2 = (-b1).toByte()
                            m = MethodLookup.loadMethod(
                                i4, i5, c1, -283978279, false,
                                decodeString(b1, b2.toShort(), (b2 + 1).toByte()),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                            )
                        }
                        // Invoked as a static method with a null receiver; the cast requires it to
                        // return a char.
                        cs2[i3] = (m as Method).invoke(null, *os1) as Char
                    }
                    cs1 = cs2
                }
                val coroutineBoundary = keyChar
                var charValue: Char
                run {
                    val os1: Array<Any> = arrayOf(coroutineBoundary.code)
                    var m = MethodLookup.cachedMethod(1367257159)
                    if (m == null) {
                        val length = PointF.length(0.0f, 0.0f)
                        // PointF.length(0, 0) is 0, getCapsMode on an empty string is 0 and
                        // getMaxVolume is 1.0. These are the same 320, 6 and 3213 arguments as the
                        // table loop, so both paths resolve the method under one key.
                        val i2 = 320 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)
                        val i3 = TextUtils.getCapsMode("", 0, 0) + 6
                        val maxVolume = AudioTrack.getMaxVolume()
                        val c = (3214 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar()
                        val b1: Byte = 1
                        val b2 = (-b1).toByte()
                        m = MethodLookup.loadMethod(
                            i2, i3, c, -283978279, false,
                            decodeString(b1, b2.toShort(), (b2 + 1).toByte()),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                        )
                    }
                    charValue = (m as Method).invoke(null, *os1) as Char
                }
                // The output has i chars, so cs must hold at least i chars.
                val cs2 = CharArray(i)
                var i2: Int
                // With an odd length the last char is shifted by b on its own and only the rest is
                // paired. For i = 5, i2 is 4, cs2[4] is cs[4] minus b, and the pairs are (0,1) and
                // (2,3).
                if (i % 2 != 0) {
                    i2 = i - 1
                    cs2[i2] = (cs[i2].code - b).toChar()
                } else {
                    i2 = i
                }
                // Needs at least one full pair before the loop runs.
                if (i2 > 1) {
                    om.index = 0
                    while (om.index < i2) {
                        om.first = cs[om.index]
                        om.secondChar = cs[om.index + 1]
                        // Two equal chars skip the table and are each shifted down by b.
                        if (om.first == om.secondChar) {
                            cs2[om.index] = (om.first.code - b).toChar()
                            cs2[om.index + 1] = (om.secondChar.code - b).toChar()
                        } else {
                            val intValue: Int
                            val os1 = arrayOfNulls<Any>(13)
                            os1[12] = om
                            os1[11] = charValue.code
                            os1[10] = om
                            os1[9] = om
                            os1[8] = charValue.code
                            os1[7] = om
                            os1[6] = om
                            os1[5] = charValue.code
                            os1[4] = om
                            os1[3] = om
                            os1[2] = charValue.code
                            os1[1] = om
                            os1[0] = om
                            var m = MethodLookup.cachedMethod(-171403031)
                            if (m == null) {
                                val i3 = View.resolveSize(0, 0) + 112
                                val i4 = 6 - Color.red(0)
                                val c = (ImageFormat.getBitsPerPixel(0) + 1).toChar()
                                val b1: Byte = 3
                                val b2 = (b1 - 4).toByte()
                                m = MethodLookup.loadMethod(
                                    i3, i4, c, 1269103991, false,
                                    decodeString(b1, b2.toShort(), (b2 + 1).toByte()),
                                    arrayOf<Class<*>?>(
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType, Any::class.java,
                                        Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Any::class.java
                                    )
                                )
                            }
                            intValue = (m as Method).invoke(null, *os1) as Int
                            // The first reflective result is compared with om.offset to choose one
                            // of three ways to map the pair.
                            if (intValue == om.offset) {
                                callIndex = (callSeed + 85) % 128
                                val os2 = arrayOfNulls<Any>(11)
                                os2[10] = om
                                os2[9] = charValue.code
                                os2[8] = om
                                os2[7] = charValue.code
                                os2[6] = charValue.code
                                os2[5] = om
                                os2[4] = om
                                os2[3] = charValue.code
                                os2[2] = charValue.code
                                os2[1] = om
                                os2[0] = om
                                var o2 = MethodLookup.cachedMethod(-269196218)
                                if (o2 == null) {
                                    val i5 = 302 - View.resolveSize(0, 0)
                                    val length = PointF.length(0.0f, 0.0f)
                                    val i6 = 6 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)
                                    val c = (MotionEvent.axisFromString("") + 17107).toChar()
                                    val b1: Byte = 0
                                    val b2 = (b1 - 1).toByte()
                                    o2 = MethodLookup.loadMethod(
                                        i5, i6, c, 1368916440, false,
                                        decodeString(b1, b2.toShort(), (b2 + 1).toByte()),
                                        arrayOf<Class<*>?>(
                                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                            Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java,
                                            Int::class.javaPrimitiveType, Any::class.java
                                        )
                                    )
                                }
                                val intValue2 = (o2 as Method).invoke(null, *os2) as Int
                                // Treats cs1 as rows of width charValue: row stepA, column offset.
                                val i5 = om.stepA * charValue.code + om.offset
                                cs2[om.index] = cs1[intValue2]
                                cs2[om.index + 1] = cs1[i5]
                                callIndex = (callSeed + 13) % 128
                            } else {
                                if (om.stepB == om.stepA) {
                                    // Adding n - 1 and taking modulo n steps back one column and
                                    // wraps, so with n = 8 column 0 becomes 7 and column 5 becomes
                                    // 4.
                                    om.second = (om.second + charValue.code - 1) % charValue.code
                                    om.offset = (om.offset + charValue.code - 1) % charValue.code
                                    val i3 = om.stepB * charValue.code + om.second
                                    val i4 = om.stepA * charValue.code + om.offset
                                    cs2[om.index] = cs1[i3]
                                    cs2[om.index + 1] = cs1[i4]
                                    callIndex = (callSeed + 115) % 128
                                } else {
                                    // When the rows differ, the two columns are swapped between
                                    // the pair.
                                    val i3 = om.stepB * charValue.code + om.offset
                                    val i4 = om.stepA * charValue.code + om.second
                                    cs2[om.index] = cs1[i3]
                                    cs2[om.index + 1] = cs1[i4]
                                }
                            }
                        }
                        // Steps over the pair just written.
                        om.index += 2
                    }
                }
                var i3 = 0
                while (i3 < i) {
                    // XORs every output char, including an odd trailing one, with 0x359a; applying
                    // the same XOR again restores the value.
                    cs2[i3] = (cs2[i3].code xor 0x359a).toChar()
                    i3++
                    callIndex = (callSeed + 33) % 128
                }
                return String(cs2)
            } catch (e: Throwable) {
                // Method.invoke wraps errors thrown by the target in InvocationTargetException, so
                // the cause is rethrown to surface the underlying error. When there is no cause,
                // the caught throwable itself is rethrown.
                throw e.cause ?: e
            }
        }
    }

    override suspend fun invoke(
        toWalletId: Int,
        toAddressId: Int,
        activeBitcoinWallet: Boolean
    ): Boolean {
        // A value of -1 marks an id as unset. For example, (-1, 5, true) gives false, (3, -1,
        // true) gives true and (3, -1, false) gives false.
        return toWalletId != -1 && (activeBitcoinWallet || toAddressId != -1)
    }
}
