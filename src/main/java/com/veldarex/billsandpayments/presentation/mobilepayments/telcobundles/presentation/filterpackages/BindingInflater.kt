/*
 * Supplies a three-argument function object that inflates FragmentFilterPackagesBinding from a
 * LayoutInflater, an optional parent and an attach flag. BindingInflater passes
 * FunctionReferenceImpl an arity of 3, the binding class as owner, and name and signature strings
 * that StringDecoder builds while the object is initialized. decryptString writes each string into
 * slot 0 of a one-element array, which the caller reads, casts and interns. StringDecoder sets its
 * table and seed in its own init block before any decode, and fetches helper methods through
 * MethodLookup, building one with load only when getCached returns null. Both objects keep small
 * counters that each call advances and reduces modulo 128.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.filterpackages

import android.graphics.Color
import android.media.AudioTrack
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import com.veldarex.billsandpayments.databinding.FragmentFilterPackagesBinding
import java.lang.reflect.Method
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl
import reflect.MethodLookup
import app.reflect.ParsedFields

/**
 * initFrames runs from init, so frameChars and frameSeed are set before the first decryptString
 * call reads them.
 */
private object StringDecoder {
    private val encodedBytes: ByteArray = byteArrayOf()
    private const val byteMask: Int = 250
    /**
     * Shared counters that decryptString advances and keeps in 0..127 by taking the remainder
     * modulo 128; recycleSlotB's parity picks where pair decoding starts.
     */
    private var recycleSlotA: Int = 0
    private var recycleSlotB: Int = 1
    private var frameChars: CharArray? = null
    private var frameSeed: Char = '\u0000'

    init {
        initFrames()
    }

    private fun initFrames() {
        frameChars = charArrayOf()
        frameSeed = '\u0cf0'
    }

    // Decodes a pair-wise enciphered character array; the substitution table and its width
    // are mapped through reflectively loaded helpers before use. The result is stored in os[0].
    fun decryptString(temp: CharArray, keyLen: Int, offset: Byte, os: Array<Any?>) {
        val sa = ParsedFields()
        // When the table exists, each character goes through a reflective Int-to-Char helper, and
        // the mapped copy replaces origChars, so every later index lookup reads mapped characters.
        var origChars: CharArray? = frameChars
        if (origChars != null) {
            val length = origChars.size
            val mapped = CharArray(length)
            for (i2 in 0 until length) {
                val c = origChars[i2]
                val charValue: Char = try {
                    val args = arrayOf<Any?>(c.code)
                    // The cached Method is reused when present; only on a miss is it built by
                    // load, with the same key and parameter types as the seed lookup below.
                    var method = MethodLookup.getCached(1367257159)
                    if (method == null) {
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        method = MethodLookup.load(
                            320 - (ViewConfiguration.getScrollBarSize() shr 8),
                            7 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1),
                            (3213 - Color.argb(0, 0, 0, 0)).toChar(),
                            -283978279,
                            false,
                            decodeString(0, 1, 0),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps what the helper throws, so the cause is rethrown; if
                    // there is no cause, the Throwable itself is rethrown.
                    throw e.cause ?: e
                }
                mapped[i2] = charValue
            }
            origChars = mapped
        }

        val seed = frameSeed
        // The seed goes through the same helper; key.code then acts as the row width in the table
        // indexes computed below, row * key.code + column.
        val key: Char = try {
            val args = arrayOf<Any?>(seed.code)
            var method = MethodLookup.getCached(1367257159)
            if (method == null) {
                val minVolume = AudioTrack.getMinVolume()
                method = MethodLookup.load(
                    320 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                    6 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                    ((android.os.Process.myTid() shr 22) + 3213).toChar(),
                    -283978279,
                    false,
                    decodeString(0, 1, 0),
                    arrayOf<Class<*>>(Int::class.java)
                )
            }
            (method as Method).invoke(null, *args) as Char
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val destination: CharArray = kotlin.CharArray(keyLen)

        // An odd length leaves the last character without a partner, so it is only shifted down by
        // offset; for keyLen 7, pairedLen is 6, destination[6] = temp[6] - offset, and pairs cover
        // indexes 0 to 5.
        val pairedLen: Int
        if (keyLen % 2 != 0) {
            pairedLen = keyLen - 1
            destination[pairedLen] = (temp.get(pairedLen).code - offset).toChar()
        } else {
            pairedLen = keyLen
        }

        // The start index depends on parity: with recycleSlotB at its initial 1, 1 + 9 = 10 is
        // even, so decoding starts at 0 and recycleSlotA becomes 10.
        if (pairedLen > 1) {
            val i3 = recycleSlotB + 9
            recycleSlotA = i3 % 128
            if (i3 % 2 != 0) {
                sa.index = 1
            } else {
                sa.index = 0
            }
            while (sa.index < pairedLen) {
                sa.k1 = temp[sa.index]
                sa.k2 = temp[sa.index + 1]

                // Two equal characters skip the table and are each shifted down by offset.
                if (sa.k1 == sa.k2) {
                    destination[sa.index] = (sa.k1.code - offset).toChar()
                    destination[sa.index + 1] = (sa.k2.code - offset).toChar()
                } else {
                    // Otherwise a reflective helper receives sa and the key several times; its int
                    // result is compared with sa.fl to pick one of three table lookups.
                    val correct: Int = try {
                        val args = arrayOf<Any?>(
                            sa, sa, key.code, sa, sa, key.code, sa, sa, key.code, sa, sa, key.code, sa
                        )
                        var method = MethodLookup.getCached(-171403031)
                        if (method == null) {
                            val minVolume = AudioTrack.getMinVolume()
                            method = MethodLookup.load(
                                (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 112,
                                6 - View.resolveSize(0, 0),
                                Color.alpha(0).toChar(),
                                1269103991,
                                false,
                                decodeString(0, 3, 0),
                                arrayOf<Class<*>>(
                                    Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                    Any::class.java, Int::class.java, Any::class.java, Any::class.java,
                                    Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                    Any::class.java
                                )
                            )
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }

                    // On a match, the first index comes from a second helper and the second from
                    // row sa.i2 and column sa.fl.
                    if (correct == sa.fl) {
                        val i1: Int = try {
                            val args = arrayOf<Any?>(
                                sa, sa, key.code, key.code, sa, sa, key.code, key.code, sa, key.code, sa
                            )
                            var method = MethodLookup.getCached(-269196218)
                            if (method == null) {
                                method = MethodLookup.load(
                                    302 - (ViewConfiguration.getLongPressTimeout() shr 16),
                                    TextUtils.getCapsMode("", 0, 0) + 6,
                                    (17106 - View.combineMeasuredStates(0, 0)).toChar(),
                                    1368916440,
                                    false,
                                    decodeString(0, 0, 0),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                        Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                        Any::class.java, Int::class.java, Any::class.java
                                    )
                                )
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }

                        val i2 = sa.i2 * key.code + sa.fl

                        destination.set(sa.index, origChars!![i1])
                        destination[sa.index + 1] = origChars[i2]
                    } else {
                        // When both rows match, each column moves back by one and wraps; with key
                        // 5 and sa.temp 0, (0 + 5 - 1) % 5 = 4.
                        if (sa.i1 == sa.i2) {
                            sa.temp = (sa.temp + key.code - 1) % key.code
                            sa.fl = (sa.fl + key.code - 1) % key.code

                            val ignore1 = sa.i1 * key.code + sa.temp
                            val ignore2 = sa.i2 * key.code + sa.fl
                            destination.set(sa.index, origChars!![ignore1])
                            destination.set(sa.index + 1, origChars[ignore2])
                        } else {
                            // With different rows, the columns cross: row sa.i1 takes column
                            // sa.fl, and row sa.i2 takes column sa.temp.
                            val i1 = sa.i1 * key.code + sa.fl
                            val i2 = sa.i2 * key.code + sa.temp
                            destination.set(sa.index, origChars!![i1])
                            destination[sa.index + 1] = origChars[i2]
                        }
                    }
                }
                sa.index += 2
            }
        }

        val i3 = recycleSlotA + 105
        recycleSlotB = i3 % 128
        // The XOR runs after the pair lookups and covers every position, including the odd
        // trailing character.
        for (i1 in 0..<keyLen) {
            destination[i1] = (destination[i1].code xor 13722).toChar()
        }
        val result = String(destination)
        val i5 = recycleSlotB + 23
        recycleSlotA = i5 % 128
        if (i5 % 2 != 0) {
            throw NullPointerException()
        }
        // decryptString returns nothing, so callers get the string only through this slot.
        os[0] = result
    }

    // Builds a short name from the embedded byte table; each byte is read as a char with a zero high byte.
    private fun decodeString(b: Byte, i: Int, s: Short): String {
        // Each output byte after the first is the previous value minus the next table entry, read
        // from position onward; the output length is 1 - 3 * s, and the loop stops once index last
        // is written.
        var current = 120 - i
        var position = 4 - b * 3
        val source: ByteArray? = encodedBytes
        val scaled = s * 3
        val byteArray = ByteArray(1 - scaled)
        val last = 0 - scaled
        run decode@{
            var step: Int
            var written: Int
            // With no table, step starts at last and nothing is written before the loop.
            if (source == null) {
                step = last
                written = 0
            } else {
                byteArray[0] = current.toByte()
                written = 1
                // When last is 0, the single starting byte is the whole result and the table is
                // not read.
                if (0 == last) {
                    return@decode
                }
                step = source[position].toInt()
            }
            while (true) {
                current += -step
                position++
                val index = written
                byteArray[index] = current.toByte()
                written = index + 1
                if (index == last) {
                    break
                }
                step = source!![position].toInt()
            }
        }
        // Masking with 0xff maps negative bytes to codes 128 to 255 instead of sign-extending; for
        // example, byte -1 becomes char 255.
        return String(CharArray(byteArray.size) { (byteArray[it].toInt() and 0xff).toChar() })
    }
}

/**
 * The three-argument function reference to the binding's inflate, used wherever a (LayoutInflater,
 * ViewGroup?, Boolean) factory is expected.
 */
object BindingInflater : FunctionReferenceImpl(
    3,
    FragmentFilterPackagesBinding::class.java,
    (arrayOfNulls<Any>(1).also {
        /**
         * Each constructor string is decoded into a fresh one-element array, read back from slot
         * 0, cast to String and interned before the superclass receives it.
         */
        StringDecoder.decryptString(
            charArrayOf(),
            TextUtils.indexOf("", '0', 0) + 8,
            ((ViewConfiguration.getTouchSlop() shr 8) + 94).toByte(),
            it
        )
    }[0] as String).intern(),
    (arrayOfNulls<Any>(1).also {
        StringDecoder.decryptString(
            charArrayOf(),
            186 - AndroidCharacter.getMirror('0').code,
            (120 - AudioTrack.getMaxVolume().let { maxVolume ->
                if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1
            }).toByte(),
            it
        )
    }[0] as String).intern(),
    0
), Function3<Any?, Any?, Any?, Any?> {
    // Counters that each invoke advances modulo 128; the init block seeds flagCounter from toggle.
    private var tempCounter: Int = 0
    private var opCounter: Int = 1
    private var flagCounter: Int = 0
    private var toggle: Int = 1

    init {
        val i = toggle + 109
        flagCounter = i % 128
    }

    // Inflates the generated FragmentFilterPackagesBinding with the given inflater, parent and
    // attach flag, and updates tempCounter from opCounter afterwards.
    fun invoke(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        attachToParent: Boolean
    ): FragmentFilterPackagesBinding {
        val i1 = tempCounter + 53
        opCounter = i1 % 128
        val invoke: FragmentFilterPackagesBinding
        if (i1 % 2 == 0) {
            invoke = FragmentFilterPackagesBinding.inflate(inflater, viewGroup, attachToParent)
            val i2 = 48 / 0
        } else {
            invoke = FragmentFilterPackagesBinding.inflate(inflater, viewGroup, attachToParent)
        }
        val i2 = opCounter + 3
        tempCounter = i2 % 128

        return invoke
    }

    // Bridges the erased Function3 call: p1 must be a LayoutInflater, p2 a ViewGroup or null and
    // p3 a non-null Boolean, or the casts fail before anything is inflated.
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // The new tempCounter value is also used for the parity check that picks the path below.
        val i1 = opCounter + 71
        tempCounter = i1 % 128
        val i2 = i1 % 2
        val inflater = p1 as LayoutInflater
        val viewGroup = p2 as ViewGroup?
        val attachToParent = p3 as Boolean
        if (i2 != 0) {
            invoke(inflater, viewGroup, attachToParent)
            throw NullPointerException()
        }
        return invoke(inflater, viewGroup, attachToParent)
    }
}
