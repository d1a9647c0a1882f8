package com.veldarex.shared.data.model.paymentsmodels.corporatepayments.data

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.veldarex.shared.data.model.paymentsmodels.corporatepayments.domain.GetFCPBillsDetails
import guard.DecodeState
import guard.MethodCache
import java.lang.reflect.Method

/**
 * Read by methodName only when its third argument makes the output longer than one byte.
 */
private val nameBytes: ByteArray? = byteArrayOf()
/**
 * Only its lowest bit is used: nameSeed and 1 gives 1 because 199 is odd, and that becomes the
 * first argument of methodName.
 */
private const val nameSeed = 199

// Branch counters of the protected string decoding
private var decodeCounterA = 0
private var decodeCounterB = 1

// Branch counters of the mapping functions; while they stay in step the throwing branches are never taken
private var mapCounterB = 0
private var mapCounterA = 1

/**
 * When non-null, decodeString passes each char through a reflectively resolved method to build the
 * table it indexes, and this array itself is left unchanged.
 */
private var encodedChars: CharArray? = charArrayOf()
/**
 * Passed to a reflectively resolved method whose Int result is the shift subtracted from each
 * table entry.
 */
private var charKey = 2083946376
/**
 * These select the input decodeString reads. With useByteInput true the byte path runs first and
 * returns, so useCharInput matters only when useByteInput is false, and with both false the ints
 * array is read.
 */
private var useCharInput = true
private var useByteInput = true

public fun GetFCPBillsDetailsDTO.toDomain(): GetFCPBillsDetails {
    // A null response maps to an empty string after advancing the counters: from the initial
    // mapCounterA of 1, next is 6, mapCounterB becomes 6 and mapCounterA becomes 29.
    val response = this.response ?: run {
        val next = mapCounterA + 5
        val step = next % 128
        mapCounterB = step
        mapCounterA = (step + 23) % 128
        ""
    }
    val strReturnMessage = this.strReturnMessage ?: ""
    val dtVoucher = this.dtVoucher ?: ""
    val list = this.dtFCPBills?.map { it.toDomain() } ?: emptyList()
    return GetFCPBillsDetails(response, strReturnMessage, dtVoucher, list)
}

/**
 * Copies every field of one bill, defaulting null strings to "", and adds two flags comparing the
 * raw _payAccType with decoded strings.
 */
public fun GetFCPBillsDetailsDTO.DtFCPBillDTO.toDomain(): GetFCPBillsDetails.DtFCPBill {
    val accessKey = _accessKey ?: ""
    val accountNo = _accountNo ?: ""
    val amountAfterDue = _amountAfterDue ?: ""
    val amountBeforeDue = _amountBeforeDue ?: ""
    // This null branch only advances mapCounterA, and unlike the throwing branches below it always
    // yields an empty string.
    val companyName = _companyName ?: run {
        val next = mapCounterB + 83
        mapCounterA = next % 128
        ""
    }
    val consumerName = _consumerName ?: ""
    val consumerNick = _consumerNick ?: run {
        val next = mapCounterA + 53
        mapCounterB = next % 128
        ""
    }
    val consumerNo = _consumerNo ?: ""
    val dueDate = _dueDate ?: ""
    val fromBillingMonth = _fromBillingMonth ?: ""
    val payable = isPayable
    val lateSurCharge = _lateSurCharge ?: ""
    // A null _payableAmount throws when mapCounterA + 61 is odd and yields "" when it is even. For
    // example, mapCounterA 29 gives 90, which is even, so mapCounterB becomes 90 and the field is
    // "".
    val payableAmount = _payableAmount ?: run {
        val next = mapCounterA + 61
        mapCounterB = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        ""
    }
    // Here the parity rule is reversed and the throw happens when mapCounterB + 61 is even. For
    // example, mapCounterB 6 gives 67, which is odd, so mapCounterA becomes 67 and the field is
    // "".
    val paymentStatus = _paymentStatus ?: run {
        val next = mapCounterB + 61
        mapCounterA = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        ""
    }
    val paymentStatusDesc = _paymentStatusDesc ?: ""
    val payType = _payType ?: run {
        val next = mapCounterB + 69
        mapCounterA = next % 128
        ""
    }
    // Throws when mapCounterA + 103 is odd. For example, mapCounterA 25 gives 128, which is even,
    // so mapCounterB becomes 0 and the field is "".
    val toBillingMonth = _toBillingMonth ?: run {
        val next = mapCounterA + 103
        mapCounterB = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        ""
    }
    val ttId = _ttId ?: run {
        val next = mapCounterA + 57
        mapCounterB = next % 128
        ""
    }
    val validityDate = _validityDate ?: ""
    val valueDate = _valueDate ?: ""
    val payAccType = _payAccType ?: ""
    val billTitle = _billTitle ?: ""
    val category = _category ?: ""

    val scrollFriction = ViewConfiguration.getScrollFriction()
    // The offset is 126 plus the sign of the platform scroll friction: 127 for a positive
    // friction, 126 for zero and 125 for a negative one.
    val firstOffset = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 126
    // Compares the raw _payAccType rather than the defaulted payAccType, so a null field gives
    // false instead of matching.
    val payAccTypeMatchesFirst =
        _payAccType == decodeString(byteArrayOf(), null, firstOffset, null).intern()

    val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
    // Here the sign is subtracted instead: a zero fraction gives 127, a positive one 126 and a
    // negative one 128.
    val secondOffset = 127 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
    val payAccTypeMatchesSecond =
        _payAccType == decodeString(byteArrayOf(), null, secondOffset, null).intern()

    return GetFCPBillsDetails.DtFCPBill(
        accessKey, accountNo, amountAfterDue, amountBeforeDue, companyName, consumerName, consumerNick,
        consumerNo, dueDate, fromBillingMonth, payable, lateSurCharge, payableAmount, paymentStatus,
        paymentStatusDesc, payType, toBillingMonth, ttId, validityDate, valueDate, payAccType, billTitle,
        category, payAccTypeMatchesFirst, payAccTypeMatchesSecond,
    )
}

// Runs a reflective call and rethrows the cause of a failure when there is one
private inline fun <T> unwrapping(block: () -> T): T =
    try {
        block()
    } catch (e: Throwable) {
        // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so
        // rethrowing the cause hands callers the target's own exception.
        throw e.cause ?: e
    }

/**
 * Exactly one of bytes, chars or ints is read, chosen by useByteInput and useCharInput, and the
 * chosen array must be non-null or !! throws. Each output char is a table entry found by moving an
 * input value by offset, adjusted by the shift derived from charKey.
 */
private fun decodeString(bytes: ByteArray?, ints: IntArray?, offset: Int, chars: CharArray?): String {
    val state = DecodeState()
    var table = encodedChars
    if (table != null) {
        val length = table.size
        val decoded = CharArray(length)
        for (index in 0 until length) {
            val next = decodeCounterB + 73
            decodeCounterA = next % 128
            val encoded = table[index]
            decoded[index] = unwrapping {
                // MethodCache.lookup is tried first by id, and only on a miss is the method
                // resolved. The parity of next then chooses between two resolve calls that share
                // the same id and parameter type.
                val method = MethodCache.lookup(884647761) ?: if (next % 2 != 0) {
                    MethodCache.resolve(
                        48 - View.MeasureSpec.makeMeasureSpec(0, 0),
                        TextUtils.getCapsMode("", 0, 0) + 6,
                        Color.green(0).toChar(),
                        -1965636913, false, "", arrayOf<Class<*>>(Integer.TYPE),
                    )
                } else {
                    MethodCache.resolve(
                        (ViewConfiguration.getLongPressTimeout() shr 16) + 48,
                        KeyEvent.keyCodeFromString("") + 6,
                        View.getDefaultSize(0, 0).toChar(),
                        -1965636913, false, "", arrayOf<Class<*>>(Integer.TYPE),
                    )
                }
                (method as Method).invoke(null, encoded.code) as Char
            }
        }
        val next = decodeCounterA + 63
        decodeCounterB = next % 128
        // Later steps index into this decoded copy, not into encodedChars.
        table = decoded
    }
    val key = charKey
    val shift = unwrapping {
        val method = MethodCache.lookup(-527748713) ?: run {
            val first: Byte = 0
            val second: Byte = first
            MethodCache.resolve(
                Color.blue(0) + 535,
                (ViewConfiguration.getTapTimeout() shr 16) + 3,
                (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                1592218633, false, methodName(first.toInt(), second.toInt(), second.toInt()),
                arrayOf<Class<*>>(Integer.TYPE),
            )
        }
        (method as Method).invoke(null, key) as Int
    }
    if (useByteInput) {
        state.length = bytes!!.size
        val result = CharArray(state.length)
        state.index = 0
        // The loop body never changes state.index itself, so progress relies on the reflective
        // call below, which receives state.
        while (state.index < state.length) {
            // Bytes are read from last to first and are signed. For example, a byte of -5 with
            // offset 127 reads table entry 122 before the shift is subtracted.
            result[state.index] =
                (table!![bytes[state.length - 1 - state.index] + offset].code - shift).toChar()
            unwrapping {
                val method = MethodCache.lookup(-986271398) ?: run {
                    val time = SystemClock.currentThreadTimeMillis()
                    val first = (nameSeed and 1).toByte()
                    val second = (first - 1).toByte()
                    MethodCache.resolve(
                        297 - (if (time < -1L) -1 else if (time == -1L) 0 else 1),
                        Color.alpha(0) + 6,
                        (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                        2069550276, false, methodName(first.toInt(), second.toInt(), second.toInt()),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java),
                    )
                }
                (method as Method).invoke(null, state, state)
            }
        }
        return String(result)
    }
    if (useCharInput) {
        val next = decodeCounterB + 71
        decodeCounterA = next % 128
        state.length = chars!!.size
        val result = CharArray(state.length)
        state.index = 0
        while (state.index < state.length) {
            val step = decodeCounterA + 43
            decodeCounterB = step % 128
            // The parity of step picks the branch. decodeCounterA does not change inside the loop,
            // so step is the same on every pass.
            if (step % 2 == 0) {
                result[state.index] =
                    (table!![chars[(state.length shr 1) shl state.index].code / offset].code ushr shift).toChar()
                unwrapping {
                    val method = MethodCache.lookup(-986271398) ?: run {
                        val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val first = (nameSeed and 1).toByte()
                        val second = (first - 1).toByte()
                        MethodCache.resolve(
                            297 - (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1),
                            6 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                            View.combineMeasuredStates(0, 0).toChar(),
                            2069550276, false, methodName(first.toInt(), second.toInt(), second.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java),
                        )
                    }
                    (method as Method).invoke(null, state, state)
                }
            } else {
                result[state.index] =
                    (table!![chars[state.length - 1 - state.index].code - offset].code - shift).toChar()
                unwrapping {
                    val method = MethodCache.lookup(-986271398) ?: run {
                        val friction = ViewConfiguration.getScrollFriction()
                        val first = (nameSeed and 1).toByte()
                        val second = (first - 1).toByte()
                        MethodCache.resolve(
                            (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1) + 295,
                            (ViewConfiguration.getPressedStateDuration() shr 16) + 6,
                            View.combineMeasuredStates(0, 0).toChar(),
                            2069550276, false, methodName(first.toInt(), second.toInt(), second.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java),
                        )
                    }
                    (method as Method).invoke(null, state, state)
                }
            }
        }
        return String(result)
    }
    // Reached only when both useByteInput and useCharInput are false.
    state.length = ints!!.size
    val result = CharArray(state.length)
    state.index = 0
    while (state.index < state.length) {
        val step = decodeCounterA + 3
        decodeCounterB = step % 128
        val nextIndex: Int
        // With step odd, the ints are read from last to first and the index advances by one. With
        // step even, the index keeps its value.
        if (step % 2 == 0) {
            result[state.index] =
                (table!![ints[state.length shr state.index] - offset].code - shift).toChar()
            nextIndex = state.index
        } else {
            result[state.index] =
                (table!![ints[state.length - 1 - state.index] - offset].code - shift).toChar()
            nextIndex = state.index + 1
        }
        state.index = nextIndex
    }
    return String(result)
}

/**
 * Builds a string whose first byte is first * 4 + 112 and whose length is 1 - 2 * third. Each
 * further byte is the previous one minus the next byte of nameBytes.
 */
private fun methodName(first: Int, second: Int, third: Int): String {
    val source = nameBytes
    var value = first * 4 + 112
    var position = 4 - second * 4
    val doubled = third * 2
    // Every caller here passes 0 as the third argument, so the output is one byte long and last is
    // 0.
    val out = ByteArray(1 - doubled)
    val last = 0 - doubled
    val index: Int
    // A null nameBytes replaces the starting value with last minus position. For example, second 0
    // gives position 4 and value -4.
    if (source == null) {
        val nextPosition = position + 1
        value = last - position
        position = nextPosition
        index = 0
    } else {
        index = 0
    }
    var current = index
    while (true) {
        out[current] = value.toByte()
        // Stops once the byte at index last is written. For a one-byte output that happens on the
        // first pass, so nameBytes is never indexed.
        if (current == last) {
            // Each byte becomes the char with the same value (high byte zero)
            return String(out, Charsets.ISO_8859_1)
        }
        current++
        val b = source!![position]
        position++
        value += -b
    }
}
