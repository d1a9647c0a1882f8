/*
 * Binds a zero-argument callable to a fragment so that invoking it runs the shared navigateBack
 * extension on that fragment, while giving the Kotlin function-reference base class an owner
 * class, a name and a signature. The name and signature strings come from decryptChars, which
 * takes a character buffer, a length and a shift. It resolves helper methods through MethodLookup,
 * reusing cached ones by numeric id, builds a lookup table from charTable, turns each pair of
 * characters into a shift or two table lookups, and ends with a fixed XOR on every character.
 * decodeLiteral supplies lookup arguments as running sums over encodedBytes. The companion's
 * functions run while the superclass arguments are evaluated, before the instance exists, and
 * their state is shared by every instance.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.display

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import com.veldarex.shared.extensions.navigateBack
import java.lang.reflect.Method
import kotlin.jvm.internal.AdaptedFunctionReference
import reflect.MethodLookup
import app.reflect.ParsedFields

/**
 * Function reference to the fragment's navigateBack extension, bound to the given receiver.
 * Its name and descriptor are decoded at construction time.
 */
internal class NavigateBackReference(receiver: Any) : AdaptedFunctionReference(
    0,
    receiver,
    Class.forName("com.veldarex.shared.extensions.ExtFragmentKt"),
    firstName(),
    secondName(),
    9
), Function0<Any?> {
    /**
     * Navigates back from the bound fragment.
     */
    override fun invoke() { goBack() }

    companion object {
        /**
         * Only its low bits are used: it is masked with 5 or 7 to build the arguments handed to
         * decodeLiteral.
         */
        private const val xorKey = 123

        /**
         * Supplies the steps that decodeLiteral adds to its running total after the first byte.
         */
        private val encodedBytes = byteArrayOf()

        /**
         * Passed through the first resolved helper; the code of the returned character becomes
         * fXorChar, which is the table's row width and the modulus for column shifts.
         */
        private var xorChar = '\u0cf0'
        /**
         * Each entry is mapped through the same helper into a local table, which is indexed as row
         * times fXorChar plus column.
         */
        private var charTable: CharArray? = charArrayOf()

        @JvmStatic
        private fun firstName(): String {
            val buffer = charArrayOf()
            val maxVolume = AudioTrack.getMaxVolume()
            // AudioTrack.getMaxVolume() is positive, so the length is 13 - 1 = 12;
            // PointF.length(0f, 0f) is 0, so the shift on the next lines is 0 + 10 = 10.
            val size = 13 - (if (maxVolume > 0f) 1 else if (maxVolume == 0f) 0 else -1)
            val length = PointF.length(0f, 0f)
            val rot = ((if (length > 0f) 1 else if (length == 0f) 0 else -1) + 10).toByte()
            // intern returns the canonical String instance, so repeated constructions share one
            // copy.
            return decryptChars(buffer, size, rot).intern()
        }

        @JvmStatic
        private fun secondName(): String {
            val buffer = charArrayOf()
            // Any fading-edge length below 65536 shifts to 0, which leaves a length of 70.
            val size = (ViewConfiguration.getFadingEdgeLength() shr 16) + 70
            val rot = (67 - TextUtils.getOffsetBefore("", 0)).toByte()
            return decryptChars(buffer, size, rot).intern()
        }

        @JvmStatic
        private fun decryptChars(data: CharArray, size: Int, rot: Byte): String {
            // om carries the loop index and the current pair. It is passed to the resolved
            // helpers, and its second, fourth, fifth and sixth fields are read afterwards as row
            // and column values.
            val om = ParsedFields()
            // The key table is decoded into a local copy; the stored table stays as it is.
            val table = charTable?.let { source ->
                CharArray(source.size) { i ->
                    val key = source[i].code
                    // Method.invoke wraps a helper's exception in InvocationTargetException, so
                    // rethrowing the cause surfaces the original error; a failure that has no
                    // cause is rethrown as it is.
                    try {
                        // A cached Method for this id is reused. Only on a miss are the class,
                        // name, type and argument values computed and passed to resolve, which is
                        // asked for a method that takes one int.
                        val mth = (MethodLookup.findCached(1367257159) ?: run {
                            val className2 = 319 - TextUtils.lastIndexOf("", '0', 0, 0)
                            val methodName2 = 5 - TextUtils.lastIndexOf("", '0', 0, 0)
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val typeChar = ((if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) +
                                    3212).toChar()
                            val methodArgs2A = (xorKey and 5).toByte()
                            val methodArgs2B = (methodArgs2A - 1).toByte()
                            MethodLookup.resolve(
                                className2,
                                methodName2,
                                typeChar,
                                -283978279,
                                false,
                                decodeLiteral(
                                    methodArgs2A.toShort(),
                                    methodArgs2B.toShort(),
                                    methodArgs2B.toInt()
                                ),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }) as Method
                        // The null receiver makes this a static call, with the key character's
                        // code as its int argument.
                        mth.invoke(
                            null,
                            key
                        ) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }

            // Computed once per call and shared by every pair, as both the table's row width and
            // the modulus used when a column steps back.
            val fXorChar = try {
                val mth2 = (MethodLookup.findCached(1367257159) ?: run {
                    val className = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 320
                    val methodName = 6 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                    val typeChar = (3212 - ImageFormat.getBitsPerPixel(0)).toChar()
                    val methodArgsA = (xorKey and 5).toByte()
                    val methodArgsB = (methodArgsA - 1).toByte()
                    MethodLookup.resolve(
                        className,
                        methodName,
                        typeChar,
                        -283978279,
                        false,
                        decodeLiteral(
                            methodArgsA.toShort(),
                            methodArgsB.toShort(),
                            methodArgsB.toInt()
                        ),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }) as Method
                (mth2.invoke(null, xorChar.code) as Char).code
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val dec = CharArray(size)
            // An odd trailing character is only shifted; the rest is decoded in pairs.
            val end: Int
            // For size 13, end is 12: dec[12] is data[12] shifted down by rot, and the pairs cover
            // indices 0 to 11.
            if (size % 2 != 0) {
                end = size - 1
                dec[end] = (data[end].code - rot).toChar()
            } else {
                end = size
            }
            when {
                // An end of 0, which happens for size 0 or 1, decodes no pairs.
                end > 1 -> {
                    om.index = 0
                    while (om.index < end) {
                        om.first = data[om.index]
                        om.third = data[om.index + 1].code

                        // A pair of identical characters is not looked up; both are only shifted
                        // down by rot.
                        if (om.first.code == om.third) {
                            dec[om.index] = (om.first.code - rot).toChar()
                            dec[om.index + 1] = (om.third - rot).toChar()
                        } else {
                            // This helper receives om and fXorChar and returns an int; comparing
                            // that int with om.sixth selects one of the three lookups below.
                            val position = try {
                                val mth3 = (MethodLookup.findCached(-171403031) ?: run {
                                    val className3 = Color.green(0) + 112
                                    val methodName3 = (android.os.Process.myTid() shr 22) + 6
                                    val typeChar = (ViewConfiguration.getEdgeSlop() shr 16).toChar()
                                    val methodArgs3A = (xorKey and 7).toByte()
                                    val methodArgs3B = (methodArgs3A - 3).toByte()
                                    MethodLookup.resolve(
                                        className3,
                                        methodName3,
                                        typeChar,
                                        1269103991,
                                        false,
                                        decodeLiteral(
                                            methodArgs3A.toShort(),
                                            methodArgs3B.toShort(),
                                            methodArgs3B.toInt()
                                        ),
                                        arrayOf<Class<*>>(
                                            Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                            Any::class.java, Int::class.java, Any::class.java, Any::class.java,
                                            Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                            Any::class.java
                                        )
                                    )
                                }) as Method
                                mth3.invoke(
                                    null,
                                    om, om, fXorChar, om, om, fXorChar, om, om, fXorChar, om, om, fXorChar, om
                                ) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // In the matching case a second helper gives the first table index.
                            // The second index is row fifth, column sixth: with fXorChar 5, fifth
                            // 2 and sixth 3 it is 2 * 5 + 3 = 13.
                            if (position == om.sixth) {
                                val firstIndex = try {
                                    val mth4 = (MethodLookup.findCached(-269196218) ?: run {
                                        val length = PointF.length(0f, 0f)
                                        val className4 = 302 - (if (length > 0f) 1 else if (length == 0f) 0 else -1)
                                        val methodName4 = 6 - View.resolveSize(0, 0)
                                        val uptimeMillis = SystemClock.uptimeMillis()
                                        val typeChar = ((if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0
                                                else 1) + 17105).toChar()
                                        val methodArgs4A = 0.toByte()
                                        val methodArgs4B = methodArgs4A
                                        MethodLookup.resolve(
                                            className4,
                                            methodName4,
                                            typeChar,
                                            1368916440,
                                            false,
                                            decodeLiteral(
                                                methodArgs4A.toShort(),
                                                methodArgs4B.toShort(),
                                                methodArgs4B.toInt()
                                            ),
                                            arrayOf<Class<*>>(
                                                Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                                Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                                Any::class.java, Int::class.java, Any::class.java
                                            )
                                        )
                                    }) as Method
                                    mth4.invoke(
                                        null,
                                        om, om, fXorChar, fXorChar, om, om, fXorChar, fXorChar, om, fXorChar, om
                                    ) as Int
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                                val secondIndex = (om.fifth * fXorChar) + om.sixth

                                dec[om.index] = table!![firstIndex]
                                dec[om.index + 1] = table[secondIndex]
                            } else if (om.fourth == om.fifth) {
                                // Adding fXorChar - 1 instead of subtracting 1 keeps the value
                                // non-negative: with fXorChar 5, column 0 becomes (0 + 4) % 5 = 4
                                // and column 3 becomes 2.
                                om.second = (om.second + fXorChar - 1) % fXorChar
                                om.sixth = (om.sixth + fXorChar - 1) % fXorChar

                                val firstIndex = (om.fourth * fXorChar) + om.second
                                val secondIndex = (om.fifth * fXorChar) + om.sixth

                                dec[om.index] = table!![firstIndex]
                                dec[om.index + 1] = table[secondIndex]
                            } else {
                                // With different rows, each character keeps its own row and takes
                                // the other's column, so fourth pairs with sixth and fifth pairs
                                // with second.
                                val firstIndex = (om.fourth * fXorChar) + om.sixth
                                val secondIndex = (om.fifth * fXorChar) + om.second

                                dec[om.index] = table!![firstIndex]
                                dec[om.index + 1] = table[secondIndex]
                            }
                        }
                        // Steps by two because each pass consumes one pair; end is even, so index
                        // + 1 stays below it.
                        om.index += 2
                    }
                }
            }
            // Runs after both the shift and the lookup steps, so every result character gets the
            // same XOR however it was produced.
            for (i in dec.indices) {
                dec[i] = (dec[i].code xor 0x359a).toChar()
            }
            return String(dec)
        }

        /**
         * Builds a string of offsetB * 3 + 1 bytes. The first byte is 120 minus offsetA, and each
         * later byte adds the next encodedBytes value, starting at position 4 + index * 2, to the
         * running total.
         */
        @JvmStatic
        private fun decodeLiteral(offsetA: Short, offsetB: Short, index: Int): String {
            // With offsetB 0 the result is a single byte, and no element of encodedBytes is read.
            val size = offsetB * 3 + 1
            val tmp = ByteArray(size)

            var fIndex = 4 + index * 2

            val data = encodedBytes
            var accumulator: Int = if (data == null) {
                fIndex += 1
                size + 120 - offsetA
            } else {
                120 - offsetA
            }

            var i = 0
            // The current total is written before the length check, so at least one byte is
            // produced; each stored value keeps only the low eight bits of the accumulator.
            do {
                tmp[i] = accumulator.toByte()
                if (++i == tmp.size) break
                accumulator += data[fIndex++]
            } while (true)

            // ISO-8859-1 maps each byte to exactly one character, so the string's length equals
            // size.
            return String(tmp, Charsets.ISO_8859_1)
        }
    }

    /**
     * Casts the bound receiver to FeeAndVoucherListFragment; a receiver of any other type makes
     * this throw ClassCastException.
     */
    fun goBack() {
        (receiver as FeeAndVoucherListFragment).navigateBack()
    }
}
