/*
 * Holds two fixed payment-service IDs and four string constants that are rebuilt when the class
 * loads. The init block runs initFrames to set the shared flags, table and key seed. It then calls
 * decodeString once per constant with a one-slot result array and interns each result.
 * decodeString remaps a character table, subtracts a key returned by a reflectively invoked static
 * method, and chooses one of three input arrays according to the flags. decodeName builds the name
 * argument for some of those reflective lookups.
 */
package com.veldarex.billsandpayments.presentation.utils

import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import app.reflect.IntPair
import reflect.MethodLookup
import java.lang.reflect.Method

object Constants {

    /**
     * The values of const properties are inlined into calling code at compile time, so changing
     * one means recompiling its callers.
     */
    const val BILLS_AND_PAYMENTS_PMS_ID = 2
    const val MOBILE_PAYMENTS_PMS_ID = 3

    /**
     * Optional table of output characters, indexed by the adjusted codes. When it is null,
     * decodeString skips its per-call remapping step.
     */
    private var charTable: CharArray? = null
    /**
     * Seed passed to the reflective call whose Int result is subtracted from every output
     * character.
     */
    private var baseFrame = 0
    /**
     * decodeString checks these flags in order: forward first, then debugEnabled, and otherwise it
     * uses the integer-array path.
     */
    private var debugEnabled = false
    private var forward = false
    private val encodedData = ByteArray(0)
    private val keyBase = 118
    /**
     * Rewritten modulo 128 during decoding, so indexState and frameIndex stay within 0..127.
     */
    private var indexState = 0
    private var stepState = 1
    private var frameIndex = 0
    private var boundary = 1

    @JvmField
    val M_TAG_MOD_ID: String

    @JvmField
    val M_TAG: String

    @JvmField
    val LOCK_PAY_TO_ANY_BANK_SEL: String

    @JvmField
    val CORPORATE_PAYMENTS: String

    /**
     * initFrames must set the table, seed and flags before the first decodeString call reads them.
     */
    init {
        initFrames()
        val modIdBytes = ByteArray(0)
        // Each offset is 127 plus the result of a platform call. The forward path adds the offset
        // to each stored code before indexing the table, and the other two paths subtract it.
        val modIdOffset = TextUtils.indexOf("", "") + 127
        // decodeString reports its result through a one-element array rather than a return value.
        // Every branch fills slot 0 unless an exception is thrown first.
        val modIdResult = arrayOfNulls<Any>(1)
        decodeString(modIdBytes, null, modIdOffset, null, modIdResult)
        // intern makes equal strings share one pooled instance.
        M_TAG_MOD_ID = (modIdResult[0] as String).intern()
        val tagBytes = ByteArray(0)
        val tagOffset = TextUtils.getOffsetAfter("", 0) + 127
        val tagResult = arrayOfNulls<Any>(1)
        decodeString(tagBytes, null, tagOffset, null, tagResult)
        M_TAG = (tagResult[0] as String).intern()
        val lockBytes = ByteArray(0)
        val lockOffset = TextUtils.indexOf("", "", 0) + 127
        val lockResult = arrayOfNulls<Any>(1)
        decodeString(
            lockBytes,
            null,
            lockOffset,
            null,
            lockResult
        )
        LOCK_PAY_TO_ANY_BANK_SEL = (lockResult[0] as String).intern()
        val corporateBytes = ByteArray(0)
        val pressedShift =
            ViewConfiguration.getPressedStateDuration() shr 16
        val corporateResult = arrayOfNulls<Any>(1)
        decodeString(
            corporateBytes,
            null,
            pressedShift + 127,
            null,
            corporateResult
        )
        CORPORATE_PAYMENTS = (corporateResult[0] as String).intern()
        // Runs after all four constants are set. With boundary at 1, frameIndex is (1 + 115) % 128
        // = 116.
        frameIndex = (boundary + 115) % 128
    }

    // Decodes an obfuscated string constant into result[0].
    private fun decodeString(
        encodedBytes: ByteArray,
        encodedInts: IntArray?,
        offset: Int,
        encodedChars: CharArray?,
        result: Array<Any?>
    ) {
        // intPair holds the loop length and current index, so the reflective step call can read
        // and update them in place.
        val intPair = IntPair()
        // Remapping writes into a new local array and rebinds table. charTable itself stays
        // unchanged, so every call repeats the remapping.
        var table = charTable
        if (table != null) {
            // stepState is never reassigned, so indexState becomes (1 + 73) % 128 = 74.
            val tableStep = stepState + 73
            indexState = tableStep % 128
            val decoded = CharArray(table.size)
            for (index in table.indices) {
                val decodedChar = try {
                    val args = arrayOf<Any?>(table[index].code)
                    // A non-null cached result is reused, and findMethod is called only when the
                    // cache returns null. Either way the result is cast to Method and invoked with
                    // a null receiver, so the target must be static.
                    var lookup: Any? = MethodLookup.findCached(884647761)
                    if (lookup == null) {
                        lookup = MethodLookup.findMethod(
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 48,
                            View.getDefaultSize(0, 0) + 6,
                            (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar(),
                            -1965636913,
                            false,
                            "",
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    (lookup as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps the callee's exception in InvocationTargetException.
                    // Rethrowing the cause surfaces the original error instead of the wrapper.
                    throw e.cause ?: e
                }
                decoded[index] = decodedChar
            }
            table = decoded
        }
        // frameKey is the Int the static method returns for baseFrame, and all three paths
        // subtract it from every character.
        val frameKey = try {
            val args = arrayOf<Any?>(baseFrame)
            var lookup: Any? = MethodLookup.findCached(-527748713)
            if (lookup == null) {
                val one: Byte = 1
                val zero = (one - 1).toByte()
                lookup = MethodLookup.findMethod(
                    535 - View.getDefaultSize(0, 0),
                    (Process.myPid() shr 22) + 3,
                    View.resolveSizeAndState(0, 0, 0).toChar(),
                    1592218633,
                    false,
                    decodeName(one, zero, zero.toInt()),
                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                )
            }
            (lookup as Method).invoke(null, *args) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // Because initFrames sets forward, each call made from init takes this branch.
        if (forward) {
            intPair.length = encodedBytes.size
            val forwardChars = CharArray(intPair.length)
            intPair.index = 0
            while (intPair.index < intPair.length) {
                // Bytes are read from last to first, which reverses the output. For a length of 3,
                // position 0 uses encodedBytes[2] and position 2 uses encodedBytes[0]. Each signed
                // byte plus offset must land inside table.
                forwardChars[intPair.index] =
                    (table!![encodedBytes[intPair.length - 1 - intPair.index] + offset].code - frameKey).toChar()
                // The looked-up method advances intPair.index.
                try {
                    // intPair is passed as both arguments, so the call reads and updates the same
                    // index. The while loop depends on this call for its progress.
                    val args = arrayOf<Any?>(intPair, intPair)
                    var lookup: Any? = MethodLookup.findCached(-986271398)
                    if (lookup == null) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val zero: Byte = 0
                        lookup = MethodLookup.findMethod(
                            296 - (KeyEvent.getMaxKeyCode() shr 16),
                            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 6,
                            View.MeasureSpec.getMode(0).toChar(),
                            2069550276,
                            false,
                            decodeName(zero, zero, zero.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (lookup as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            result[0] = String(forwardChars)
        } else if (debugEnabled) {
            // This path requires encodedChars to be non-null, subtracts offset from each char code
            // instead of adding it, and also reads from last to first.
            intPair.length = encodedChars!!.size
            val debugChars = CharArray(intPair.length)
            intPair.index = 0
            while (intPair.index < intPair.length) {
                debugChars[intPair.index] =
                    (table!![encodedChars[intPair.length - 1 - intPair.index].code - offset].code - frameKey).toChar()
                // The looked-up method advances intPair.index.
                try {
                    val args = arrayOf<Any?>(intPair, intPair)
                    var lookup: Any? = MethodLookup.findCached(-986271398)
                    if (lookup == null) {
                        val zero: Byte = 0
                        lookup = MethodLookup.findMethod(
                            296 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                            6 - (KeyEvent.getMaxKeyCode() shr 16),
                            (-1 - Process.getGidForName("")).toChar(),
                            2069550276,
                            false,
                            decodeName(zero, zero, zero.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (lookup as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val loopStep = stepState + 1
                indexState = loopStep % 128
                if (loopStep % 2 != 0) {
                }
            }
            result[0] = String(debugChars)
        } else {
            // The integer path requires encodedInts to be non-null, reverses the order the same
            // way, and advances the index itself instead of through a reflective call.
            intPair.length = encodedInts!!.size
            val plainChars = CharArray(intPair.length)
            intPair.index = 0
            while (intPair.index < intPair.length) {
                plainChars[intPair.index] =
                    (table!![encodedInts[intPair.length - 1 - intPair.index] - offset].code - frameKey).toChar()
                intPair.index++
            }
            result[0] = String(plainChars)
            // stepState is 1, so indexState becomes (1 + 51) % 128 = 52.
            indexState = (stepState + 51) % 128
            val parity = ((stepState + 51) % 2)
        }
    }


    /**
     * Seeds the shared state that decodeString reads. Calling it again resets the table, seed and
     * flags to these values.
     */
    private fun initFrames() {
        charTable = CharArray(0)
        baseFrame = 2083946327
        debugEnabled = true
        forward = true
    }

    // Builds a short lookup name from encodedData.
    private fun decodeName(first: Byte, second: Byte, count: Int): String {
        val bytes = encodedData
        // The start index is 4 - 2*second and the first byte is 116 - 4*first. Each later byte is
        // the previous value minus the next data byte.
        var index = 4 - second * 2
        var value = 116 - first * 4
        val doubled = count * 2
        // The output length is 1 - 2*count, so count must be 0 or negative. With count 0 the
        // result is one byte, returned before encodedData is read. With count -1 the result is
        // three bytes, last is 2, and two data bytes are read.
        val out = ByteArray(1 - doubled)
        val last = 0 - doubled
        var position = -1
        if (bytes == null) {
            val previous = index
            index++
            value = last + -previous
        }
        while (true) {
            position++
            out[position] = value.toByte()
            if (position == last) {
                // ISO-8859-1 maps each byte to the character with the same unsigned code, so
                // negative bytes become characters 128..255.
                return String(out, Charsets.ISO_8859_1)
            }
            val next = bytes[index]
            index++
            value += -next
        }
    }
}
