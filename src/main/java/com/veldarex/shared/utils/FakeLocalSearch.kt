/*
 * Implements LocalSearch without reading any file: it returns a File with an empty path and a
 * LocalSearchObject filled with fixed, mostly empty payment models. The one computed value comes
 * from the companion's decode, which first maps a character table through a reflectively resolved
 * method. It then resolves a key the same way and reads the input in reverse, turning each element
 * into a table index and subtracting the key. The companion's init sets the table, key and branch
 * flags before any decode runs, and those flags decide which input array decode reads.
 */
package com.veldarex.shared.utils

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.MotionEvent
import android.view.ViewConfiguration
import com.veldarex.shared.data.model.accountmodels.ATMCard
import com.veldarex.shared.data.model.accountmodels.domain.AccMaintenanceCertificatePDFDTO
import com.veldarex.shared.data.model.p2m.P2MRTPPaymentRequestDTO
import com.veldarex.shared.data.model.paymentsmodels.GetBill
import com.veldarex.shared.data.model.paymentsmodels.GetBillData
import com.veldarex.shared.data.model.paymentsmodels.GetOneBillPaymentList
import com.veldarex.shared.data.model.paymentsmodels.GetPayeeDetails
import com.veldarex.shared.data.model.paymentsmodels.PrepaidServices
import com.veldarex.shared.data.model.paymentsmodels.SchedulePayment
import com.veldarex.shared.localsearch.LocalSearchObject
import com.veldarex.shared.localsearch.custommodels.Assistant
import java.io.File
import java.lang.reflect.Method
import app.reflect.IntPair
import reflect.MethodLookup

class FakeLocalSearch : LocalSearch {
    override fun getLocalSearchFile(): File = File("")

    /**
     * The localSearchFile argument is never read, so the result is the same for any file.
     */
    override fun getLocalSearchObject(localSearchFile: File): LocalSearchObject {
        // The offset is 128 minus the sign of the zoom timeout compared with zero, so 127 for a
        // positive timeout or 128 for zero; the byte -120 then indexes table entry 7 or 8, and
        // intern() hands back the canonical String instance.
        val leadingValue = decode(
            byteArrayOf(-120),
            null,
            128 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L),
            null
        ).intern()
        // The cache holds the four lists that the built LocalSearchObject keeps; the fake's other lists have no field there.
        return LocalSearchObject().apply {
            billManagement = GetBill("", "")
            payToAnyone = GetPayeeDetails(leadingValue, "")
            mobileTopUp = PrepaidServices(leadingValue, "", null, null, null)
            schedulePayment = SchedulePayment()
        }
    }

    private companion object {
        // Lookup table and key used to decode the encoded string constants.
        private var charTable: CharArray = charArrayOf()
        private var charKey: Int = 0
        /**
         * decode tests decodeFromBytes first, then decodeFromChars, and falls through to the int
         * array only when both are false.
         */
        private var decodeFromChars: Boolean = false
        private var decodeFromBytes: Boolean = false
        private val nameBytes = byteArrayOf()

        /**
         * Runs when the companion is first used, so the flags and key are set before any decode
         * call reads them.
         */
        init {
            initDecoder()
        }

        /**
         * Overwrites all four fields, so calling it again restores the starting decoder state.
         */
        fun initDecoder() {
            charTable = charArrayOf()
            charKey = 2083946444
            decodeFromChars = true
            decodeFromBytes = true
        }

        // Reflective calls surface their target's exception rather than the wrapper.
        private inline fun <T> rethrowCause(block: () -> T): T {
            try {
                return block()
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Decodes a string constant: the table is first mapped through a resolved method,
        // then the indexed entries are read in reverse order and shifted by a resolved key.
        fun decode(bytes: ByteArray?, ints: IntArray?, offset: Int, chars: CharArray?): String {
            // Holds the loop's size and position, and is the object handed to the stepping method
            // in the byte and char loops.
            val cursor = IntPair()
            var table = charTable
            val mapped = CharArray(table.size)
            for (index in table.indices) {
                mapped[index] = rethrowCause {
                    // Nothing here writes the resolved method back, so each call uses whatever
                    // getCached returns and resolves again whenever it returns null.
                    var method: Any? = MethodLookup.getCached(884647761)
                    if (method == null) {
                        val uptime = SystemClock.uptimeMillis()
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val elapsed = SystemClock.elapsedRealtimeNanos()
                        // Each numeric argument is a fixed number moved by the sign of a clock or
                        // config reading, for example 49 minus the sign of uptime.
                        method = MethodLookup.resolve(
                            49 - uptime.compareTo(0L),
                            (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 6,
                            (1 - elapsed.compareTo(0L)).toChar(),
                            -1965636913, false, "", arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, table[index].code) as Char
                }
            }
            // Later lookups read the mapped copy, while charTable itself stays unchanged for the
            // next decode.
            table = mapped

            // Resolved once per decode call and subtracted from every output character.
            val key = rethrowCause {
                var method: Any? = MethodLookup.getCached(-527748713)
                if (method == null) {
                    // lastIndexOf on an empty string gives -1, so the first argument is 535, and
                    // Color.rgb(0, 0, 0) is -16777216, so the char argument is 0.
                    method = MethodLookup.resolve(
                        TextUtils.lastIndexOf("", '0') + 536,
                        Process.getElapsedCpuTime().compareTo(0L) + 2,
                        (-16777216 - Color.rgb(0, 0, 0)).toChar(),
                        1592218633, false, methodName(0, 0, 0), arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                    )
                }
                (method as Method).invoke(null, charKey) as Int
            }

            // bytes must be non-null here; output position i reads bytes[size - 1 - i], so with
            // three bytes result[0] comes from bytes[2].
            if (decodeFromBytes) {
                cursor.size = bytes!!.size
                val result = CharArray(cursor.size)
                cursor.index = 0
                // Unlike the int loop, nothing in this loop increments cursor.index, so only the
                // invoked call can move it toward size and end the loop.
                while (cursor.index < cursor.size) {
                    // The byte is added to the offset, so a negative byte such as -120 needs an
                    // offset of at least 120 to produce a valid index.
                    result[cursor.index] = (table[bytes[cursor.size - 1 - cursor.index] + offset].code - key).toChar()
                    // the resolved method receives the cursor to step through the input
                    rethrowCause {
                        var method: Any? = MethodLookup.getCached(-986271398)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                295 - TextUtils.lastIndexOf("", '0', 0),
                                6 - (ViewConfiguration.getPressedStateDuration() shr 16),
                                (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                                2069550276, false, methodName(0, 0, 1),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    }
                }
                return String(result)
            }

            if (decodeFromChars) {
                cursor.size = chars!!.size
                val result = CharArray(cursor.size)
                cursor.index = 0
                while (cursor.index < cursor.size) {
                    // Here the offset is subtracted from the char code, the reverse of the byte
                    // branch.
                    result[cursor.index] = (table[chars[cursor.size - 1 - cursor.index].code - offset].code - key).toChar()
                    // the resolved method receives the cursor to step through the input
                    rethrowCause {
                        var method: Any? = MethodLookup.getCached(-986271398)
                        if (method == null) {
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            method = MethodLookup.resolve(
                                297 - threadTime.compareTo(-1L),
                                TextUtils.lastIndexOf("", '0', 0) + 7,
                                (MotionEvent.axisFromString("") + 1).toChar(),
                                2069550276, false, methodName(0, 0, 1),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    }
                }
                return String(result)
            }

            // Used only when both flags are false; ints must be non-null, and this loop advances
            // the cursor itself.
            cursor.size = ints!!.size
            val result = CharArray(cursor.size)
            cursor.index = 0
            while (cursor.index < cursor.size) {
                result[cursor.index] = (table[ints[cursor.size - 1 - cursor.index] - offset].code - key).toChar()
                cursor.index++
            }
            return String(result)
        }

        // Builds the name of a method to resolve from the name byte sequence.
        private fun methodName(first: Short, second: Short, third: Int): String {
            // With first = 0, last is 0, so the loop writes one byte and breaks before reading
            // nameBytes; third = 0 gives the byte 112 and third = 1 gives 116.
            val last = first * 3
            var value = third * 4 + 112
            val source = nameBytes
            var sourceIndex = 3 - second * 3
            val out = ByteArray(last + 1)
            var index = 0
            while (true) {
                out[index] = value.toByte()
                if (index == last) break
                sourceIndex++
                index++
                value += source[sourceIndex]
            }
            return String(out, Charsets.ISO_8859_1)
        }
    }
}
