/*
 * Supplies a three-argument function object that inflates a FragmentPayBill2Binding from a
 * LayoutInflater, an optional parent ViewGroup and an attach flag. The untyped invoke casts its
 * arguments and forwards them to the typed invoke, which calls FragmentPayBill2Binding.inflate.
 * The function reference's name and signature come from decodeChars, which runs while INSTANCE is
 * built. decodeChars builds each character with reflectively invoked methods obtained through
 * MethodLookup and mixes in seeds that initSeeds must set first. Companion counters are shared by
 * every call and are rewritten modulo 128 as calls go.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.pay

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup

import com.veldarex.billsandpayments.databinding.FragmentPayBill2Binding

import java.lang.reflect.Method

import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl

import app.reflect.CharIntHolder
import reflect.MethodLookup

/**
 * The superclass receives arity 3, the binding class as owner, the strings built by decodeChars
 * and 0 as flags.
 */
internal class PayBillInflater :
    FunctionReferenceImpl(3, FragmentPayBill2Binding::class.java, referenceName(), referenceSignature(), 0),
    Function3<Any?, Any?, Any?, Any?> {

    /**
     * Both branches return the binding produced by FragmentPayBill2Binding.inflate, and only the
     * parity of stateFrameAlt + 33 picks the branch.
     */
    fun invoke(inflater: LayoutInflater, group: ViewGroup?, attachToParent: Boolean): FragmentPayBill2Binding {
        // For example, stateFrameAlt 22 gives i1 55, so stateSlot becomes 55 and the odd value
        // takes the else branch.
        val i1 = stateFrameAlt + 33
        stateSlot = i1 % 128
        val binding: FragmentPayBill2Binding
        if (i1 % 2 == 0) {
            binding = FragmentPayBill2Binding.inflate(inflater, group, attachToParent)
            val i2 = 83 / 0
        } else {
            binding = FragmentPayBill2Binding.inflate(inflater, group, attachToParent)
        }
        return binding
    }

    /**
     * The casts require p1 to be a LayoutInflater, p2 a ViewGroup or null and p3 a non-null
     * Boolean, otherwise the cast throws.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Starting from stateSlot 1, i1 is 22 and stateFrameAlt becomes 22 before the typed invoke
        // reads it.
        val i1 = stateSlot + 21
        stateFrameAlt = i1 % 128
        val binding = invoke(p1 as LayoutInflater, p2 as ViewGroup?, p3 as Boolean)
        val i3 = stateSlot + 65
        stateFrameAlt = i3 % 128
        if (i3 % 2 != 0) {
            val i4 = 45 / 0
        }
        return binding
    }

    companion object {
        private val encodedData: ByteArray? = byteArrayOf()
        private val decodeBase: Int = 215
        /**
         * These counters hold values below 128 after every update and are shared by all instances
         * and calls.
         */
        private var altCounterA: Int = 0
        private var altCounterB: Int = 1
        private var stateFrameAlt: Int = 0
        private var stateSlot: Int = 1
        private var stateFrame: Int = 0
        private var stateFrameNext: Int = 1
        /**
         * The seeds stay zero until initSeeds runs, and decodeChars folds them into every output
         * character.
         */
        private var seedLong: Long = 0L
        private var seedChar: Char = '\u0000'
        private var seedInt: Int = 0

        /**
         * This block must precede INSTANCE because constructing INSTANCE calls decodeChars, which
         * reads the seeds.
         */
        init {
            initSeeds()
        }

        /**
         * Building this instance evaluates referenceName and referenceSignature as superclass
         * constructor arguments.
         */
        @JvmField
        val INSTANCE: PayBillInflater = PayBillInflater()

        /**
         * With stateFrame still 0, stateFrameNext becomes 95.
         */
        init {
            val i = stateFrame + 95
            stateFrameNext = i % 128
        }

        // Name handed to the function reference
        private fun referenceName(): String {
            val cs1 = charArrayOf()
            val cs2 = charArrayOf()
            val c = TextUtils.indexOf("", "", 0, 0).toChar()
            // View.getDefaultSize(0, 0) treats a zero measure spec as unspecified and returns 0,
            // so i stays -1719656812.
            val i = -1719656812 - View.getDefaultSize(0, 0)
            val cs3 = charArrayOf()
            val os = arrayOfNulls<Any>(1)
            // decodeChars writes its string into the single slot of os, and intern makes equal
            // results share one instance.
            decodeChars(cs1, cs2, c, i, cs3, os)
            return (os[0] as String).intern()
        }

        // Signature handed to the function reference
        private fun referenceSignature(): String {
            val cs1 = charArrayOf()
            val cs2 = charArrayOf()
            // Any scroll delay below 65536 shifts to 0, which leaves 22894.
            val c = (22894 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar()
            // For thread priorities from -20 to 19 the sum is 0 to 39, and shifting right by 6
            // yields 0.
            val i = (android.os.Process.getThreadPriority(0) + 20) shr 6
            val cs3 = charArrayOf()
            val os = arrayOfNulls<Any>(1)
            decodeChars(cs1, cs2, c, i, cs3, os)
            return (os[0] as String).intern()
        }

        // Decodes cs2 with the key material in cs1 and cs3 and stores the result in os[0]
        private fun decodeChars(
            cs1: CharArray,
            cs2: CharArray,
            c: Char,
            i: Int,
            cs3: CharArray,
            os: Array<Any?>,
        ) {
            val holder = CharIntHolder()
            val length = cs1.size
            val cs = CharArray(length)
            val length1 = cs3.size
            val cs4 = CharArray(length1)
            // The key arrays are copied so that the in-loop writes to cs and cs4 never reach the
            // caller's arrays.
            System.arraycopy(cs1, 0, cs, 0, length)
            System.arraycopy(cs3, 0, cs4, 0, length1)
            // Only the first key character is mixed with c, and only the third character of the
            // second key is shifted by i.
            cs[0] = (cs[0].code xor c.code).toChar()
            cs4[2] = (cs4[2].code + i.toChar().code).toChar()
            val length2 = cs2.size
            val cs5 = CharArray(length2)
            // holder carries the loop index into each reflective call, so those calls see the same
            // position the loop uses.
            holder.index = 0
            while (holder.index < length2) {
                val i2 = altCounterA + 49
                altCounterB = i2 % 128
                val intValue: Int
                try {
                    val args = arrayOf<Any?>(holder)
                    // A Method cached under this key is reused; otherwise MethodLookup.load
                    // supplies one from values derived from platform calls, and its Int result
                    // indexes cs4.
                    var method: Any? = MethodLookup.cached(-616750766)
                    if (method == null) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        // Once uptime has advanced past zero its sign is 1, giving 362.
                        val i4 = 363 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)
                        // Any pid below 4194304 shifts to 0, giving 6.
                        val i5 = 6 - (android.os.Process.myPid() shr 22)
                        val c1 = (48927 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar()
                        val b: Byte = 0
                        val b1: Byte = b
                        method = MethodLookup.load(
                            i4,
                            i5,
                            c1,
                            1699824844,
                            false,
                            decodeString(b, b1.toShort(), (b1.toInt() or 0xe).toByte().toInt()),
                            arrayOf<Class<*>>(Any::class.java),
                        )
                    }
                    intValue = (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions from the invoked method, so the cause is
                    // rethrown when present to surface the underlying error.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                val intValue1: Int
                try {
                    val args = arrayOf<Any?>(holder)
                    var method: Any? = MethodLookup.cached(-2127209001)
                    if (method == null) {
                        // Sizes below 16777216 and key codes below 65536 shift to 0, giving 60 and
                        // 6.
                        val i4 = 60 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                        val i5 = (KeyEvent.getMaxKeyCode() shr 16) + 6
                        val minVolume = AudioTrack.getMinVolume()
                        method = MethodLookup.load(
                            i4,
                            i5,
                            ((if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 43249).toChar(),
                            1062811721,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java),
                        )
                    }
                    intValue1 = (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // holder.index % 4 cycles through the first four characters of cs, so cs1 needs at
                // least four entries.
                val i4 = cs[holder.index % 4].code * 32718
                val c1 = cs4[intValue]
                // The result of this call is discarded, so whatever it contributes reaches the
                // loop only through holder, which it receives.
                try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = c1.code
                    args[1] = i4
                    args[0] = holder
                    var method: Any? = MethodLookup.cached(1900689338)
                    if (method == null) {
                        // The zero measure spec resolves to 0, combining two zero states gives 0,
                        // and lastIndexOf on an empty string returns -1, yielding 374, 6 and
                        // 58976.
                        val i5 = View.resolveSizeAndState(0, 0, 0) + 374
                        val i6 = View.combineMeasuredStates(0, 0) + 6
                        val c2 = (TextUtils.lastIndexOf("", '0') + 58977).toChar()
                        val b: Byte = 0
                        val b1: Byte = b
                        method = MethodLookup.load(
                            i5,
                            i6,
                            c2,
                            -819572188,
                            false,
                            decodeString(b, b1.toShort(), b1.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java),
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
                val i5 = cs[intValue1].code * 32718
                val c2 = cs4[intValue]
                val charValue: Char
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = c2.code
                    args[0] = i5
                    var method: Any? = MethodLookup.cached(622277679)
                    if (method == null) {
                        val i6 = Color.argb(0, 0, 0, 0) + 448
                        // Color.rgb(0, 0, 0) is the opaque black value -16777216, so i7 is 6,
                        // while Color.argb(0, 0, 0, 0) is 0 and i6 is 448.
                        val i7 = -16777210 - Color.rgb(0, 0, 0)
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val c3 = (59492
                                - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)).toChar()
                        val b: Byte = 0
                        val b1: Byte = b
                        method = MethodLookup.load(
                            i6,
                            i7,
                            c3,
                            -1686416975,
                            false,
                            decodeString(b, b1.toShort(), (b1 + 1).toByte().toInt()),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java),
                        )
                    }
                    charValue = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // Writing back into the key copies makes later characters depend on earlier ones,
                // so characters must be produced in order.
                cs4[intValue1] = charValue
                cs[intValue1] = holder.value
                // The XOR combines the input character, the updated key character and the
                // seed-derived terms, and the final toInt().toChar() keeps only the low 16 bits.
                cs5[holder.index] = (cs2[holder.index].code.toLong()
                        xor cs[intValue1].code.toLong()
                        xor (seedLong xor 0x44faa26c9055767dL)
                        xor (seedInt.toLong() xor 0x44faa26c9055767dL).toInt().toLong()
                        xor (seedChar.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong())
                    .toInt().toChar()
                holder.index++
            }
            // The result has exactly one character per entry of cs2.
            val s = String(cs5)
            val i2 = altCounterA + 41
            altCounterB = i2 % 128
            os[0] = s
        }

        /**
         * Must run before INSTANCE is constructed, and the companion init block makes that happen.
         */
        internal fun initSeeds() {
            seedLong = 4970463725918451325L
            seedInt = -1873447299
            seedChar = '\u9953'
        }

        // Builds a string from encodedData, walking it from an offset given by keyShift
        private fun decodeString(
            keyBits: Byte,
            keyShift: Short,
            keyRotate: Int,
        ): String {
            val bs: ByteArray? = encodedData
            // i1 is the last index written, so the output holds keyBits * 3 + 1 bytes.
            val i1 = keyBits * 3
            // The running value i2 starts at keyRotate * 4 + 66, and i3 is the read position in
            // encodedData.
            var i2 = keyRotate * 4 + 66
            var i3 = keyShift * 4 + 4
            val bs1 = ByteArray(i1 + 1)
            run {
                var i4: Int
                var i5: Int
                if (bs == null) {
                    i4 = i1
                    i5 = 0
                } else {
                    val i6 = 0
                    bs1[i6] = i2.toByte()
                    i5 = i6 + 1
                    // When keyBits is 0, the first stored byte is also the last, so encodedData is
                    // never indexed.
                    if (i6 == i1) {
                        return@run
                    }
                    i4 = bs[i3].toInt()
                }
                while (true) {
                    // Each later byte is the previous running value minus the byte just read,
                    // stored after truncation to 8 bits.
                    i2 += -i4
                    i3++
                    val i6 = i5
                    bs1[i6] = i2.toByte()
                    i5 = i6 + 1
                    if (i6 == i1) {
                        break
                    }
                    i4 = bs!![i3].toInt()
                }
            }
            // This String constructor puts each byte in the low 8 bits of one char, with a high
            // byte of 0.
            return java.lang.String(bs1, 0).toString()
        }
    }
}
