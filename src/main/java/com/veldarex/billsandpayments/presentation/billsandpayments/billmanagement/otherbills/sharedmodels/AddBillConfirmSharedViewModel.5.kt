/*
 * Resends an OTP by calling generateOTPForAddition(false) and steps two companion counters, each
 * kept below 128, before and after the call. The companion's decode builds a string into out[0].
 * It first maps every character of charTable through a reflectively resolved method, then turns
 * charKey into an integer key through another. Finally it walks the int, char or byte index array
 * chosen by useByteInput and useCharInput in reverse, looks each index up in the table and
 * subtracts the key. Resolved Method objects are fetched from MethodLookup by an int id and
 * resolved only when that lookup returns null.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.sharedmodels

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.veldarex.shared.base.viewmodels.BaseViewModel
import java.lang.reflect.Method
import reflect.DecodeState2
import reflect.MethodLookup

/**
 * Holds only the resend action; every counter, table and flag sits in the companion, so all
 * instances share them.
 */
class AddBillConfirmSharedViewModel(
) : BaseViewModel() {

    fun onResendOtp() {
        val unused = 2 % 2
        // The counters stay in 0..127 because of the % 128; for example resendCounterB = 100 gives
        // step 167 and resendCounterA = 39.
        val step = resendCounterB + 67
        resendCounterA = step % 128
        val parity = step % 2
        // The request itself is delegated here; the counter arithmetic around it does not change
        // its argument.
        generateOTPForAddition(false)
        // With resendCounterA = 39 this gives 146, so resendCounterB becomes 18.
        val nextStep = resendCounterA + 107
        resendCounterB = nextStep % 128
        val nextParity = nextStep % 2
    }

    companion object {
        /**
         * Only its size is read, as the byte handed to decodeName, with that size minus 4 as the
         * other byte argument.
         */
        private val lookupBytes = byteArrayOf()
        private var decodeCounterA = 0
        private var decodeCounterB = 0
        private var resendCounterA = 0
        private var resendCounterB = 0
        /**
         * When null, decode skips the mapping pass, and the later table!! lookups throw
         * NullPointerException.
         */
        private var charTable: CharArray? = null
        /**
         * Raw input to the key-producing method; the value that method returns, not this field, is
         * subtracted from every table character.
         */
        private var charKey = 0
        /**
         * useByteInput is checked first and wins over this flag; when both are false the int index
         * array is read.
         */
        private var useCharInput = false
        private var useByteInput = false

        // Rebuilds a string into out[0] from the character table, reading the indices in reverse
        // from whichever of the int, char or byte arrays the flags select.
        private fun decode(
            offset: Int,
            intIndices: IntArray?,
            byteIndices: ByteArray?,
            charIndices: CharArray?,
            out: Array<Any?>
        ) {
            val unused = 2 % 2
            val state = DecodeState2()
            // A local copy is mapped so that charTable itself is never overwritten.
            var table = charTable
            if (table != null) {
                val step = decodeCounterB + 63
                decodeCounterA = step % 128
                val length: Int
                val decoded: CharArray
                var index: Int
                // The parity of the counter step picks the starting index: with decodeCounterB = 0
                // the step is 63, which is odd, so the walk starts at 1.
                if (step % 2 != 0) {
                    length = table.size
                    decoded = CharArray(length)
                    index = 1
                } else {
                    length = table.size
                    decoded = CharArray(length)
                    index = 0
                }
                while (index < length) {
                    val next = decodeCounterA + 101
                    decodeCounterB = next % 128
                    val parity = next % 2
                    val c = table[index]
                    val charValue = try {
                        val args = arrayOf<Any?>(c.code)
                        // The int id keys the method cache; on a miss the method is resolved with
                        // an int parameter type and arguments built from platform calls.
                        var method: Any? = MethodLookup.getCached(884647761)
                        if (method == null) {
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            val first = (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 47
                            val second = Color.alpha(0) + 6
                            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            method = MethodLookup.resolve(
                                first, second,
                                (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1).toChar(),
                                -1965636913, false, "", arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Rethrowing the cause unwraps an InvocationTargetException to whatever
                        // the invoked method threw; a throwable without a cause is rethrown as is.
                        throw e.cause ?: e
                    }
                    decoded[index] = charValue
                    index++
                }
                // From here on the mapped copy stands in for the table in all three index
                // branches.
                table = decoded
            }
            // The key is fetched once per call and then applied to every output character.
            val key = try {
                val args = arrayOf<Any?>(charKey)
                var method: Any? = MethodLookup.getCached(-527748713)
                if (method == null) {
                    val first = 535 - Color.blue(0)
                    val minVolume = AudioTrack.getMinVolume()
                    val second = 3 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
                    val c = KeyEvent.getDeadChar(0, 0).toChar()
                    val b: Byte = 0
                    val b1: Byte = b
                    method = MethodLookup.resolve(
                        first, second, c, 1592218633, false, decodeName(b.toInt(), b1.toShort(), b1),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                    )
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            if (!useByteInput) {
                if (useCharInput) {
                    val step = decodeCounterA + 61
                    decodeCounterB = step % 128
                    val parity = step % 2
                    // charIndices!! throws if the array is null. Output slot i reads the mirrored
                    // entry, so with length 3 slot 0 takes charIndices[2], subtracts offset to get
                    // a table position, then subtracts the key.
                    state.length = charIndices!!.size
                    val decoded = CharArray(state.length)
                    state.index = 0
                    while (state.index < state.length) {
                        decoded[state.index] =
                            (table!![charIndices[state.length - 1 - state.index].code - offset].code - key).toChar()
                        // This loop never increments state.index itself, so it only ends if the
                        // invoked method, which receives state twice, changes state.
                        try {
                            val args = arrayOf<Any?>(state, state)
                            var method: Any? = MethodLookup.getCached(-986271398)
                            if (method == null) {
                                val first = android.os.Process.getGidForName("") + 297
                                val second = 6 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                                val c = (ViewConfiguration.getEdgeSlop() shr 16).toChar()
                                val b = lookupBytes.size.toByte()
                                val b1 = (b - 4).toByte()
                                method = MethodLookup.resolve(
                                    first, second, c, 2069550276, false, decodeName(b.toInt(), b1.toShort(), b1),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    out[0] = String(decoded)
                    return
                }
                // Reached when neither flag is set; intIndices!! throws if it is null, and unlike
                // the other branches this loop advances its own index.
                state.length = intIndices!!.size
                val decoded = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    decoded[state.index] =
                        (table!![intIndices[state.length - 1 - state.index] - offset].code - key).toChar()
                    state.index++
                }
                out[0] = String(decoded)
                return
            }
            // The byte branch uses the same parity rule as the table pass to choose a start of 1
            // or 0.
            val step = decodeCounterB + 69
            decodeCounterA = step % 128
            val decoded: CharArray
            if (step % 2 != 0) {
                state.length = byteIndices!!.size
                decoded = CharArray(state.length)
                state.index = 1
            } else {
                state.length = byteIndices!!.size
                decoded = CharArray(state.length)
                state.index = 0
            }
            while (state.index < state.length) {
                decoded[state.index] =
                    (table!![byteIndices[state.length - 1 - state.index] + offset].code - key).toChar()
                // As in the char branch, progress through the loop depends on the invoked method
                // updating state.
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method: Any? = MethodLookup.getCached(-986271398)
                    if (method == null) {
                        val first = View.resolveSize(0, 0) + 296
                        val second = (ViewConfiguration.getLongPressTimeout() shr 16) + 6
                        val c = (TextUtils.indexOf("", '0', 0) + 1).toChar()
                        val b = lookupBytes.size.toByte()
                        val b1 = (b - 4).toByte()
                        method = MethodLookup.resolve(
                            first, second, c, 2069550276, false, decodeName(b.toInt(), b1.toShort(), b1),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The result is handed back through the first slot of the caller's array, so that
            // array needs at least one element.
            out[0] = String(decoded)
        }
    }
}
