/*
 * Sets the loan type label's text to a string built by decodeChars, choosing the call by whether
 * position is -1 and by the parity of shared counters. decodeChars copies its input arrays and
 * seeds them with a char and an int. For each input char it looks up four static methods through
 * MethodLookup, calls them by reflection with a shared CharIntHolder, and xors the char with
 * working state and fixed keys. decodeString supplies names for the lookups that miss the cache.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.staffloan.loandetails

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.TextView
import app.reflect.CharIntHolder
import app.reflect.MethodLookup
import java.lang.reflect.Method

internal class AllObservers3Lambda(private val fragment: LoanDetailsFragment)  {
    /**
     * Sets callCounter from callIndex before choosing a branch, so the counters that invoke reads
     * afterwards depend on this call.
     */
    fun invokeSuspend(position: Int): Unit {
        val i1 = callIndex + 95
        callCounter = i1 % 128
        if (i1 % 2 != 0) {
            throw NullPointerException()
        }
        val selectionName: TextView = fragment.binding.loanTypeSelection.selectionName
        val sequence: CharSequence
        // Position -1 has its own branch, and the seed passed to decodeChars there depends on
        // whether i3 is even.
        if (position == -1) {
            val i3 = callCounter + 1
            callIndex = i3 % 128
            val result: Any?
            if (i3 % 2 == 0) {
                val uptimeMillis = SystemClock.uptimeMillis()
                // uptimeMillis is positive after boot, so compareTo(1L) yields 0 or 1 and the char
                // seed is 24199 or 24198.
                val c = (24199 - uptimeMillis.compareTo(1L)).toChar()
                val i4 = ViewConfiguration.getFadingEdgeLength() + 69
                val os = arrayOfNulls<Any>(1)
                decodeChars(charArrayOf(), charArrayOf(), c, i4, charArrayOf(), os)
                result = os[0]
            } else {
                val uptimeMillis = SystemClock.uptimeMillis()
                val c = (uptimeMillis.compareTo(0L) + 8972).toChar()
                // Shifting right by 16 gives 0 for any fading edge length below 65536, so the int
                // seed is usually 0 here.
                val i4 = ViewConfiguration.getFadingEdgeLength() shr 16
                val os = arrayOfNulls<Any>(1)
                decodeChars(charArrayOf(), charArrayOf(), c, i4, charArrayOf(), os)
                result = os[0]
            }
            // intern returns the pool's canonical instance for equal strings, so repeated calls
            // share one String.
            sequence = (result as String).intern()
        } else {
            val c = KeyEvent.normalizeMetaState(0).toChar()
            // Color.green(0) is 0, so the int seed is exactly -1184156148.
            val i3 = -1184156148 - Color.green(0)
            val os = arrayOfNulls<Any>(1)
            decodeChars(charArrayOf(), charArrayOf(), c, i3, charArrayOf(), os)
            sequence = (os[0] as String).intern()
        }
        selectionName.text = sequence
    }

    /**
     * Advances callIndex from callCounter both before and after invokeSuspend, which itself
     * updates callCounter in between.
     */
    suspend operator fun invoke(position: Int) {
        val i2 = callCounter + 69
        callIndex = i2 % 128
        invokeSuspend(position)
        val i4 = callCounter + 25
        callIndex = i4 % 128
        if (i4 % 2 == 0) {
            throw NullPointerException()
        }
    }

    companion object {
        private const val mask = 155
        /**
         * Read only by decodeString, and only when the requested length is greater than 1.
         */
        private val encodedBytes: ByteArray? = byteArrayOf()

        // State counters driving the obfuscated control flow
        private var stateCounter = 0
        private var stateIndex = 1
        private var callCounter = 0
        private var callIndex = 1

        // Keys mixed into the decoded characters
        private var longKey: Long = -4314860939489046372L
        /**
         * Each key is xored with the same 64-bit constant inside decodeChars before it reaches an
         * output char.
         */
        private var intKey = -1873447299
        private var charKey: Char = '\u767d'

        // Decodes the obfuscated character data and stores the result in os[0]
        private fun decodeChars(
            cs: CharArray,
            cs2: CharArray,
            cs3: Char,
            i: Int,
            cs4: CharArray,
            os: Array<Any?>
        ) {
            try {
                val c: CharIntHolder = CharIntHolder()
                val length = cs.size
                // Works on copies, so the caller's cs and cs4 arrays are never changed by the
                // writes below.
                val cs6 = CharArray(length)
                val length2 = cs4.size
                val cs8 = CharArray(length2)
                System.arraycopy(cs, 0, cs6, 0, length)
                System.arraycopy(cs4, 0, cs8, 0, length2)
                cs6[0] = (cs6[0].code xor cs3.code).toChar()
                // i.toChar() keeps only the low 16 bits of i, and the sum is truncated to a char
                // again.
                cs8[2] = (cs8[2].code + i.toChar().code).toChar()
                val length3 = cs2.size
                // The output holds exactly one char per element of cs2.
                val cs12 = CharArray(length3)
                c.index = 0
                val i6 = stateCounter + 41
                stateIndex = i6 % 128
                if (i6 % 2 == 0) {
                }
                // c.index drives the loop and is also passed to every reflective call, so it must
                // only be advanced at the end of the body.
                while (c.index < length3) {
                    val i8 = stateCounter + 27
                    stateIndex = i8 % 128
                    val intValue: Int = try {
                        val objArr2 = arrayOf<Any?>(c)
                        // Resolved Method objects are cached under a numeric id, and resolveMethod
                        // runs only on a miss. MeasureSpec.getMode(0) and Color.red(0) are both 0,
                        // so those arguments reduce to constants.
                        var method: Any? = MethodLookup.lookupCached(-616750766)
                        if (method == null) {
                            val b: Byte = 0
                            val b1: Byte = b
                            method = MethodLookup.resolveMethod(
                                362 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                                6 - View.MeasureSpec.getMode(0),
                                (Color.red(0) + 48927).toChar(), 1699824844, false,
                                decodeString(b, b1.toShort(), (b1 - 1).toByte()),
                                arrayOf<Class<*>>(Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *objArr2) as Int
                    } catch (e: Throwable) {
                        // Method.invoke wraps anything the target throws, so rethrowing the cause
                        // surfaces the target's own exception.
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    val intValue2: Int = try {
                        val objArr3 = arrayOf<Any?>(c)
                        var method2: Any? = MethodLookup.lookupCached(-2127209001)
                        if (method2 == null) {
                            method2 = MethodLookup.resolveMethod(
                                60 + (ViewConfiguration.getTapTimeout() shr 16),
                                6 - Color.green(0),
                                (android.os.Process.getGidForName("") + 43250).toChar(),
                                1062811721, false, "",
                                arrayOf<Class<*>>(Any::class.java)
                            )
                        }
                        (method2 as Method).invoke(null, *objArr3) as Int
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    // Uses index % 4, so only the first four chars of cs6 feed this product.
                    val i10 = cs6[c.index % 4].code * 32718
                    val charValue = cs8[intValue]
                    try {
                        val objArr4 = arrayOfNulls<Any>(3)
                        objArr4[2] = charValue.code
                        objArr4[1] = i10
                        objArr4[0] = c
                        var method3: Any? = MethodLookup.lookupCached(1900689338)
                        if (method3 == null) {
                            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                            val b: Byte = 0
                            method3 = MethodLookup.resolveMethod(
                                elapsedCpuTime.compareTo(0L) + 373,
                                6 + (android.os.Process.myPid() shr 22),
                                (TextUtils.indexOf("", "", 0, 0) + 58976).toChar(),
                                -819572188, false,
                                decodeString(14.toByte(), b.toShort(), (b - 1).toByte()),
                                arrayOf<Class<*>>(
                                    Any::class.java, Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!
                                )
                            )
                        }
                        (method3 as Method).invoke(null, *objArr4)
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    // Indexes cs6 by intValue2 but still reads cs8 at intValue, so the two lookups
                    // address different slots.
                    val i11 = cs6[intValue2].code * 32718
                    val charValue2 = cs8[intValue]
                    val decoded: Char = try {
                        val objArr5 = arrayOfNulls<Any>(2)
                        objArr5[1] = charValue2.code
                        objArr5[0] = i11
                        var method4: Any? = MethodLookup.lookupCached(622277679)
                        if (method4 == null) {
                            val b: Byte = 0
                            method4 = MethodLookup.resolveMethod(
                                447 - TextUtils.lastIndexOf("", '0', 0),
                                5 - android.os.Process.getGidForName(""),
                                (59491 + (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar(),
                                -1686416975, false,
                                decodeString(13.toByte(), b.toShort(), (b - 1).toByte()),
                                arrayOf<Class<*>>(
                                    Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!
                                )
                            )
                        }
                        (method4 as Method).invoke(null, *objArr5) as Char
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    // Both arrays are written back at intValue2, so each iteration sees the state
                    // left by the one before it. Reordering these writes changes every later char.
                    cs8[intValue2] = decoded
                    cs6[intValue2] = c.value
                    // The key terms are truncated differently: the int key term to 32 bits and the
                    // char key term to 16 bits, before being widened again. The final
                    // toInt().toChar() keeps the low 16 bits of the combined xor.
                    cs12[c.index] = (cs2[c.index].code.toLong() xor cs6[intValue2].code.toLong()
                            xor (longKey xor 0x44faa26c9055767dL)
                            xor (intKey.toLong() xor 0x44faa26c9055767dL).toInt().toLong()
                            xor (charKey.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong())
                        .toInt().toChar()
                    c.index++
                    val i12 = stateIndex + 63
                    stateCounter = i12 % 128
                    if (i12 % 2 != 0) {
                    }
                }
                // The result is returned through os[0] rather than a return value.
                os[0] = String(cs12)
            } catch (undeclared: Throwable) {
                throw undeclared
            }
        }

        // Builds a lookup string from encodedBytes, one byte per character
        private fun decodeString(b: Byte, s: Short, b2: Byte): String {
            // Every shown caller passes s = 0, so length is 1 and the loop returns after writing
            // one byte. encodedBytes is only indexed when length exceeds 1.
            var i = b2 + 4
            val length = 1 - s * 2
            var i2 = 122 - b * 4
            val bArr = encodedBytes
            val bArr2 = ByteArray(length)
            var i3: Int
            // The null case changes only the starting byte; the loop still dereferences
            // encodedBytes on any pass after the first.
            if (bArr == null) {
                i2 = -i2 + i
                i3 = 0
            } else {
                i3 = 0
            }
            while (true) {
                bArr2[i3] = i2.toByte()
                if (++i3 == length) {
                    // ISO_8859_1 maps each byte to exactly one char, so the string's length equals
                    // length.
                    return String(bArr2, Charsets.ISO_8859_1)
                }
                i++
                i2 = -bArr!![i] + i2
            }
        }
    }
}
