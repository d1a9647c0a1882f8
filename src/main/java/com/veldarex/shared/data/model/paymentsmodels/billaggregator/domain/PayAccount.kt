/*
 * Holds a payment account reply as six values and builds its text form from labels decoded at
 * runtime rather than stored as plain literals. toString calls two decoders in the companion
 * object, each of which writes its string into slot 0 of a one-element array that the caller
 * allocates and then reads back. decryptA works on pairs of chars over 16 rounds and takes its
 * round step from a method fetched through MethodLookup. decryptB runs a keystream over copies of
 * a key array and a state array, fetches its index and mixing steps the same way, and XORs key
 * fields into every output char. Both decoders read the key fields set in the companion init, and
 * they update counters that all calls share.
 */
package com.veldarex.shared.data.model.paymentsmodels.billaggregator.domain

import android.graphics.Color
import android.graphics.PointF
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import app.reflect.CharIntHolder
import app.reflect.CounterHolder
import reflect.MethodLookup

/**
 * Being a data class, equals, hashCode, copy and componentN are generated from these six
 * constructor values; only toString is written by hand below.
 */
data class PayAccount(
    val response: String,
    val strReturnMessage: String,
    val otp: String,
    val transactionAmount: String,
    val transactionMessage: String,
    val isOTPRequired: Boolean
) {

    /**
     * The companion is initialised on first access, for example the first toString call, so
     * initKeys has filled the key fields before either decoder reads them.
     */
    private companion object {
        private const val KEY_SEED = 96
        private val encodedData = byteArrayOf()

        /**
         * Stays zero until initKeys runs. decryptB XORs keyLong, keyInt and keyCharC into each
         * output char, while decryptA uses keyCharA, keyCharB, keyCharD and keyCharE in its
         * rounds.
         */
        private var keyLong = 0L
        private var keyInt = 0
        private var keyCharA = '\u0000'
        private var keyCharB = '\u0000'
        private var keyCharC = '\u0000'
        private var keyCharD = '\u0000'
        private var keyCharE = '\u0000'

        // Counters that only feed opaque predicates; their parity never changes.
        private var altCounterA = 0
        private var altCounterB = 1
        /**
         * Only toString touches these two: it sets stateB to (stateA + 99) % 128, which is 99
         * while stateA stays 0.
         */
        private var stateA = 0
        private var stateB = 1
        /**
         * Written only by the companion init, as (flowStateAlt + 21) % 128.
         */
        private var flowState = 0
        private var flowStateAlt = 1

        /**
         * Returns -1, 0 or 1 as an Int. NaN fails both tests and gives -1.
         */
        private fun signOf(value: Double): Int = if (value > 0.0) 1 else if (value == 0.0) 0 else -1

        private fun signOf(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

        /**
         * The tests run in the other order from the floating-point versions, but each input maps
         * to the same sign.
         */
        private fun signOf(value: Long): Int = if (value < 0L) -1 else if (value == 0L) 0 else 1

        // Builds a method name for the reflective lookups; one char per byte, high byte zero.
        private fun decodeString(start: Byte, offset: Short, length: Int): String {
            // The first output byte is 122 - length, and each later byte is the previous value
            // minus the next entry of data. The byte is truncated, so a value outside -128..127
            // wraps.
            var value = 122 - length
            // The byte count is 1 - 3 * start: start 0 gives 1 byte and start -1 gives 4. With
            // start 0, the loop writes one byte and breaks before data is ever read.
            val count = 1 - start * 3
            val data = encodedData
            // index is incremented before each read, so the first entry read is 4 - 4 * offset.
            var index = 3 - offset * 4
            val bytes = ByteArray(count)
            var position = 0
            while (true) {
                bytes[position] = value.toByte()
                position++
                index++
                if (position == count) {
                    break
                }
                value += -data[index]
            }
            // ISO_8859_1 maps each byte to the char with the same unsigned value, 0 to 255, one
            // char per byte.
            return String(bytes, Charsets.ISO_8859_1)
        }

        // Decodes [length] chars of [encrypted] pairwise in 16 rounds; the round function is resolved reflectively.
        private fun decryptA(length: Int, encrypted: CharArray, out: Array<Any?>) {
            // holder.counter is advanced only by the reflective call near the end of each pass.
            // That call therefore decides when the outer loop ends.
            val holder = CounterHolder()
            val result = CharArray(encrypted.size)
            holder.counter = 0
            // pair[0] acts as the low half and pair[1] as the high half of the block being
            // decoded.
            val pair = CharArray(2)
            while (holder.counter < encrypted.size) {
                val step = altCounterA + 115
                altCounterB = step % 128
                if (step % 2 == 0) {
                    pair[1] = encrypted[holder.counter]
                    pair[1] = encrypted[holder.counter % 0]
                } else {
                    // This branch reads counter and counter + 1, so each pass consumes two input
                    // chars and needs counter + 1 to be in range.
                    pair[0] = encrypted[holder.counter]
                    pair[1] = encrypted[holder.counter + 1]
                }
                // sum is the round constant. It starts at 58224 and falls by 40503 after each
                // round: round 0 uses 58224, round 1 uses 17721, and after 16 rounds it stands at
                // -589824.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    val roundStep = altCounterB + 43
                    altCounterA = roundStep % 128
                    val high = pair[1]
                    val low = pair[0]
                    // This is (low + sum) XOR ((low << 4) + k). Here k is keyCharD XOR a fixed
                    // constant, cut to 32 bits by toInt and then to 16 bits by toChar.
                    val mixedLow = (low.code + sum) xor
                            ((low.code shl 4) + (keyCharD.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val shiftedLow = low.code ushr 5
                    val firstKey = keyCharA
                    // This half-round passes the high char, both mixed values and keyCharA to the
                    // fetched method, and its Char result becomes the new high half. The lookup id
                    // is the same as in the second half-round, so both halves share one method.
                    val nextHigh: Char = try {
                        // The cached method is used when present. resolveMethod runs only when
                        // lookupCached returns null.
                        var method = MethodLookup.lookupCached(-1840227751)
                        if (method == null) {
                            val quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val zero: Byte = 0
                            method = MethodLookup.resolveMethod(
                                signOf(quartSec) + 392,
                                10 - KeyEvent.keyCodeFromString(""),
                                (signOf(timeout) + 52782).toChar(),
                                742145991,
                                false,
                                decodeString(zero, zero.toShort(), encodedData.size.toByte().toInt()),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, high.code, mixedLow, shiftedLow, firstKey.code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps errors thrown by the callee, so the cause is rethrown
                        // to surface the callee's own exception. When there is no cause, the
                        // wrapper itself is thrown.
                        throw e.cause ?: e
                    }
                    pair[1] = nextHigh
                    val lowSource = pair[0]
                    // This mirrors the first half-round with the new high char and keyCharE; the
                    // fetched method then produces the new low half using keyCharB.
                    val mixedHigh = (nextHigh.code + sum) xor
                            ((nextHigh.code shl 4) + (keyCharE.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val shiftedHigh = nextHigh.code ushr 5
                    val secondKey = keyCharB
                    val nextLow: Char = try {
                        var method = MethodLookup.lookupCached(-1840227751)
                        if (method == null) {
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val zero: Byte = 0
                            method = MethodLookup.resolveMethod(
                                signOf(fraction) + 392,
                                (Process.myPid() shr 22) + 10,
                                (TextUtils.indexOf("", '0', 0, 0) + 52784).toChar(),
                                742145991,
                                false,
                                decodeString(zero, zero.toShort(), encodedData.size.toByte().toInt()),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, lowSource.code, mixedHigh, shiftedHigh, secondKey.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[0] = nextLow
                    // The sum is lowered only after both halves are updated, so the two
                    // half-rounds of one round share the same constant.
                    sum -= 40503
                    round++
                    val endStep = altCounterB + 125
                    altCounterA = endStep % 128
                }
                // The decoded pair is written back at the same two positions it was read from.
                result[holder.counter] = pair[0]
                result[holder.counter + 1] = pair[1]
                // Advances the holder's counter.
                try {
                    var method = MethodLookup.lookupCached(874239138)
                    if (method == null) {
                        val zero: Byte = 0
                        val start: Byte = zero
                        method = MethodLookup.resolveMethod(
                            407 - TextUtils.indexOf("", '0'),
                            6 - (ViewConfiguration.getTapTimeout() shr 16),
                            View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                            -1971867332,
                            false,
                            decodeString(zero, start.toShort(), (start + 1).toByte().toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, holder, holder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are kept. A length larger than the input size makes this
            // String constructor throw IndexOutOfBoundsException.
            val decoded = String(result, 0, length)
            val endStep = altCounterB + 73
            altCounterA = endStep % 128
            out[0] = decoded
        }

        // Decodes [encrypted] with a keystream built from [key] and [state]; index and mixing steps are resolved reflectively.
        private fun decryptB(
            key: CharArray,
            encrypted: CharArray,
            mask: Char,
            shift: Int,
            state: CharArray,
            out: Array<Any?>
        ) {
            // holder carries the running index and a value slot. The reflective call at the mixing
            // step runs just before holder.value is read into the key.
            val holder = CharIntHolder()
            val keyLength = key.size
            val workKey = CharArray(keyLength)
            val stateLength = state.size
            val workState = CharArray(stateLength)
            // Copies are taken so the caller's key and state arrays are not changed by the
            // per-char updates below.
            System.arraycopy(key, 0, workKey, 0, keyLength)
            System.arraycopy(state, 0, workState, 0, stateLength)
            // mask is XORed only into the first key char, and shift is added only to state[2].
            // This needs a key of at least 1 char and a state of at least 3; the char addition
            // wraps modulo 65536.
            workKey[0] = (workKey[0].code xor mask.code).toChar()
            workState[2] = (workState[2].code + shift.toChar().code).toChar()
            val length = encrypted.size
            val result = CharArray(length)
            holder.index = 0
            while (holder.index < length) {
                val step = altCounterA + 55
                altCounterB = step % 128
                val readIndex: Int
                val writeIndex: Int
                try {
                    var method = MethodLookup.lookupCached(-616750766)
                    if (method == null) {
                        val pointLength = PointF.length(0.0f, 0.0f)
                        val zero: Byte = 0
                        val start: Byte = zero
                        method = MethodLookup.resolveMethod(
                            362 - signOf(pointLength),
                            KeyEvent.keyCodeFromString("") + 6,
                            (ExpandableListView.getPackedPositionChild(0L) + 48928).toChar(),
                            1699824844,
                            false,
                            decodeString(zero, start.toShort(), start.toInt()),
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    // Both indices come from methods given only the holder. They are computed
                    // before any array of this pass is changed.
                    readIndex = (method as Method).invoke(null, holder) as Int
                    var nextMethod = MethodLookup.lookupCached(-2127209001)
                    if (nextMethod == null) {
                        nextMethod = MethodLookup.resolveMethod(
                            60 - TextUtils.indexOf("", "", 0, 0),
                            6 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                            (TextUtils.indexOf("", "") + 43249).toChar(),
                            1062811721,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    writeIndex = (nextMethod as Method).invoke(null, holder) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The key index taken mod 4 means the key must hold at least 4 chars. Each key
                // char is scaled by 32718 before it is passed on.
                val product = workKey[holder.index % 4].code * 32718
                val stateChar = workState[readIndex]
                try {
                    var method = MethodLookup.lookupCached(1900689338)
                    if (method == null) {
                        val firstLength = PointF.length(0.0f, 0.0f)
                        val secondLength = PointF.length(0.0f, 0.0f)
                        val zero: Byte = 0
                        val start: Byte = zero
                        method = MethodLookup.resolveMethod(
                            signOf(firstLength) + 374,
                            6 - signOf(secondLength),
                            (58976 - Color.alpha(0)).toChar(),
                            -819572188,
                            false,
                            decodeString(zero, start.toShort(), (start.toInt() or 0x38).toByte().toInt()),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, holder, product, stateChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The mixing call gets the scaled key char at writeIndex and the state char at
                // readIndex. Its Char result replaces the state char at writeIndex.
                val keyProduct = workKey[writeIndex].code * 32718
                val mixChar = workState[readIndex]
                val nextChar: Char = try {
                    var method = MethodLookup.lookupCached(622277679)
                    if (method == null) {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val zero: Byte = 0
                        val start: Byte = zero
                        method = MethodLookup.resolveMethod(
                            449 - signOf(scrollFriction),
                            signOf(quartSec) + 6,
                            ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 59491).toChar(),
                            -1686416975,
                            false,
                            decodeString(zero, start.toShort(), (start.toInt() or 0x34).toByte().toInt()),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, keyProduct, mixChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                workState[writeIndex] = nextChar
                // The key slot at writeIndex takes holder.value, so the next output char is XORed
                // with this updated key char.
                workKey[writeIndex] = holder.value
                // The output char is the input char XOR the new key char XOR keyLong, keyInt and
                // keyCharC, each first XORed with the same 64-bit constant. keyInt's term keeps 32
                // bits and keyCharC's keeps 16, and the final toInt().toChar() keeps the low 16
                // bits.
                result[holder.index] = ((encrypted[holder.index].code xor workKey[writeIndex].code).toLong() xor
                        (keyLong xor 0x44faa26c9055767dL) xor
                        (keyInt.toLong() xor 0x44faa26c9055767dL).toInt().toLong() xor
                        (keyCharC.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong()).toInt().toChar()
                // The index is moved forward here, after the output char is written, so the next
                // pass reads the next input position.
                holder.index++
                val endStep = altCounterB + 99
                altCounterA = endStep % 128
            }
            out[0] = String(result)
        }

        /**
         * Runs once, from the companion init, before any toString can call a decoder.
         */
        private fun initKeys() {
            keyLong = 4970463725918451325L
            keyInt = -1873447299
            keyCharC = '\u29b3'
            keyCharE = '\udb7c'
            keyCharB = '\u7edc'
            keyCharD = '\ua7e5'
            keyCharA = '\ub233'
        }

        init {
            initKeys()
            // With flowStateAlt still 1, seed is 22, which is even, so the exception branch is not
            // taken and flowState becomes 22.
            val seed = flowStateAlt + 21
            flowState = seed % 128
            if (seed % 2 != 0) {
                throw NullPointerException()
            }
        }
    }

    /**
     * Builds the text as a decoded prefix, then each field preceded by its own decoded label, in
     * constructor order, and ends with a decoded suffix. decryptB supplies the prefix and the otp
     * and transactionMessage labels; decryptA supplies the strReturnMessage, transactionAmount and
     * isOTPRequired labels and the suffix.
     */
    override fun toString(): String {
        val prefix = arrayOfNulls<Any>(1)
        decryptB(
            charArrayOf(),
            charArrayOf(),
            (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
            TextUtils.indexOf("", ""),
            charArrayOf(),
            prefix
        )
        // intern returns the pooled instance of each decoded label. Repeated calls therefore share
        // one String object per label text.
        val builder = StringBuilder((prefix[0] as String).intern()).append(response)
        val returnMessageLabel = arrayOfNulls<Any>(1)
        decryptA(19 - TextUtils.getOffsetBefore("", 0), charArrayOf(), returnMessageLabel)
        builder.append((returnMessageLabel[0] as String).intern()).append(strReturnMessage)
        val otpLabel = arrayOfNulls<Any>(1)
        decryptB(
            charArrayOf(),
            charArrayOf(),
            (ExpandableListView.getPackedPositionGroup(0L) + 59416).toChar(),
            ViewConfiguration.getMaximumFlingVelocity() shr 16,
            charArrayOf(),
            otpLabel
        )
        builder.append((otpLabel[0] as String).intern()).append(otp)
        val amountLabel = arrayOfNulls<Any>(1)
        decryptA(20 - (ViewConfiguration.getKeyRepeatDelay() shr 16), charArrayOf(), amountLabel)
        builder.append((amountLabel[0] as String).intern()).append(transactionAmount)
        val messageLabel = arrayOfNulls<Any>(1)
        decryptB(
            charArrayOf(),
            charArrayOf(),
            TextUtils.getTrimmedLength("").toChar(),
            1529271247 - Process.getGidForName(""),
            charArrayOf(),
            messageLabel
        )
        builder.append((messageLabel[0] as String).intern()).append(transactionMessage)
        val otpRequiredLabel = arrayOfNulls<Any>(1)
        decryptA(signOf(TypedValue.complexToFloat(0)) + 16, charArrayOf(), otpRequiredLabel)
        // Appending the Boolean adds the text true or false.
        builder.append((otpRequiredLabel[0] as String).intern()).append(isOTPRequired)
        val suffix = arrayOfNulls<Any>(1)
        decryptA(signOf(Process.getElapsedCpuTime()), charArrayOf('\u8924', '\u30ab'), suffix)
        val text = builder.append((suffix[0] as String).intern()).toString()
        // The counter update happens after the text is complete, so it has no effect on the
        // returned string.
        val step = stateA + 99
        stateB = step % 128
        return text
    }
}
