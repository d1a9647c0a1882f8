/*
 * Converts a Gson-deserialized staff loan list-of-values response into domain objects, replacing
 * null text fields with empty strings and null lists with empty lists. toStaffLoanLOVDomain maps
 * the top-level DTO and hands each loan type, payment mode and the nested outDSLOV to their own
 * mappers; the nested mapper reuses the loan type and payment mode mappers for its lists. The
 * mappers may step the shared file-level counters mapToggle and mapTick, so which branch a call
 * takes depends on the mapping calls that ran before it in the same process. The nested mapper
 * also builds two strings through decode and passes them as the third list of OutDSLOV.
 */
package com.veldarex.shared.data.model.paymentsmodels.staffloan.data

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import com.veldarex.shared.data.model.paymentsmodels.staffloan.domain.LoanType
import com.veldarex.shared.data.model.paymentsmodels.staffloan.domain.OutDSLOV
import com.veldarex.shared.data.model.paymentsmodels.staffloan.domain.PaymentMode
import com.veldarex.shared.data.model.paymentsmodels.staffloan.domain.StaffLoanLOV
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method
import reflect.MethodLookup
import app.reflect.PairHolder

// Counters stepped on every decode pass; their parity selects the branch taken.
private var decodeToggle = 0
/**
 * Written by each step of decode's first loop and read to seed its second loop, tying the two
 * loops' branches together.
 */
private var decodeTick = 1
/**
 * Combined with a fixed mask, by or in one branch of decode and by xor in the other, before being
 * xored into each decoded value.
 */
private var decodeKey = -5371273545983311546L

// Counters stepped while mapping; their parity selects the branch taken.
private var mapToggle = 1
/**
 * Shares a 0..127 range with mapToggle, since every update is taken modulo 128.
 */
private var mapTick = 0

/**
 * Fields are mapped in a fixed order: response, message, loan types, payment modes, then outDSLOV.
 * The counter updates in the later steps depend on the values left by the earlier ones.
 */
fun StaffLoanLOVDTO.toStaffLoanLOVDomain(): StaffLoanLOV {
    val responseValue = response ?: ""
    var message = strReturnMessage
    if (message == null) {
        // With mapTick at 0, step is 29, mapToggle becomes 29, and the odd step leaves the message
        // as an empty string.
        val step = mapTick + 29
        mapToggle = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        message = ""
    }
    val loanTypeDtos = loanTypes
    val loanTypeList: List<LoanType>
    if (loanTypeDtos != null) {
        // Presized to the source list, and filled in source order so domain items line up with
        // their DTOs.
        val mapped = ArrayList<LoanType>(loanTypeDtos.size)
        val iterator = loanTypeDtos.iterator()
        val step = mapTick + 77
        mapToggle = step % 128
        while (iterator.hasNext()) {
            // Each pass reads mapToggle and writes mapTick, so the parity checked here changes as
            // the loop advances.
            val inner = mapToggle + 59
            mapTick = inner % 128
            if (inner % 2 != 0) {
                mapped.add(iterator.next().toLoanTypeDomain())
                throw NullPointerException()
            }
            mapped.add(iterator.next().toLoanTypeDomain())
        }
        loanTypeList = mapped
    } else {
        // A null list becomes an empty list, never null, so callers of StaffLoanLOV need no null
        // check.
        loanTypeList = emptyList()
    }
    val paymentModeDtos = paymentMode
    val paymentModeList: List<PaymentMode>
    if (paymentModeDtos != null) {
        val mapped = ArrayList<PaymentMode>(paymentModeDtos.size)
        val iterator = paymentModeDtos.iterator()
        val step = mapToggle + 69
        mapTick = step % 128
        while (iterator.hasNext()) {
            val inner = mapToggle + 47
            mapTick = inner % 128
            if (inner % 2 != 0) {
                mapped.add(iterator.next().toPaymentModeDomain())
                throw NullPointerException()
            }
            mapped.add(iterator.next().toPaymentModeDomain())
        }
        paymentModeList = mapped
    } else {
        paymentModeList = emptyList()
    }
    // A missing outDSLOV becomes a default-constructed OutDSLOV instead of going through the
    // nested mapper.
    val dslov = outDSLOV?.toOutDSLOVDomain() ?: OutDSLOV()
    return StaffLoanLOV(responseValue, message, loanTypeList, paymentModeList, dslov)
}

// Unwraps the cause of a failed reflective call and rethrows it.
private inline fun <T> unwrapped(block: () -> T): T =
    try {
        // Method.invoke wraps any exception thrown by the target in an InvocationTargetException.
        // Rethrowing its cause surfaces the helper's own exception, and the original is rethrown
        // when there is no cause.
        block()
    } catch (e: Throwable) {
        throw e.cause ?: e
    }

// Rebuilds a string from its encoded characters through reflectively resolved helpers.
private fun decode(seed: Int, chars: CharArray, out: Array<Any?>) {
    // Holds the key and index that the reflective helpers read and update. Each helper receives
    // this same object for both of its parameters.
    val state = PairHolder()
    state.key = seed
    val length = chars.size
    // Holds one long per input character, written in the first loop and narrowed to characters in
    // the second.
    val values = LongArray(length)
    state.index = 0
    // The loop body never changes state.index itself, so each pass advances only through the
    // two-argument helper called at its end.
    while (state.index < chars.size) {
        val step = decodeToggle + 21
        decodeTick = step % 128
        val position = state.index
        val code = chars[state.index].code
        // The parity of step picks the branch. Both branches use the same cache ids and differ
        // only in whether decodeKey is combined with the mask by or or by xor.
        if (step % 2 == 0) {
            val value = unwrapped {
                // MethodLookup.resolve runs only when MethodLookup.cached returns null for this
                // id. Both branches use the same id, so they share whatever that lookup returns.
                val lookup = MethodLookup.cached(-80743950) ?: MethodLookup.resolve(
                    (ViewConfiguration.getDoubleTapTimeout() shr 16) + 36,
                    View.combineMeasuredStates(0, 0) + 6,
                    ((ViewConfiguration.getLongPressTimeout() shr 16) + 36910).toChar(), 1162056812, false,
                    "", arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java)
                )
                (lookup as Method).invoke(null, code, state, state) as Long
            }
            // The value is stored at the position read before the helper calls, so it stays
            // correct even after a helper moves state.index.
            values[position] = value xor (decodeKey or 0x2513b1a0286094e7L)
            unwrapped {
                var lookup = MethodLookup.cached(2115236661)
                if (lookup == null) {
                    // The arguments to resolve are computed from platform calls at the moment of
                    // lookup.
                    val first = 29 - TextUtils.indexOf("", '0')
                    val maxVolume = AudioTrack.getMaxVolume()
                    lookup = MethodLookup.resolve(
                        first, 7 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                        (ViewConfiguration.getPressedStateDuration() shr 16).toChar(), -1065380181, false, "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (lookup as Method).invoke(null, state, state)
            }
        } else {
            val value = unwrapped {
                val lookup = MethodLookup.cached(-80743950) ?: MethodLookup.resolve(
                    36 - View.getDefaultSize(0, 0),
                    TextUtils.getOffsetBefore("", 0) + 6,
                    ((Process.myPid() shr 22) + 36910).toChar(), 1162056812, false, "",
                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java)
                )
                (lookup as Method).invoke(null, code, state, state) as Long
            }
            values[position] = value xor (decodeKey xor 0x2513b1a0286094e7L)
            unwrapped {
                val lookup = MethodLookup.cached(2115236661) ?: MethodLookup.resolve(
                    30 - View.MeasureSpec.makeMeasureSpec(0, 0),
                    TextUtils.indexOf("", '0', 0, 0) + 7, Color.red(0).toChar(), -1065380181, false, "",
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
                (lookup as Method).invoke(null, state, state)
            }
        }
    }
    // Each stored long is narrowed to Int and then to Char, keeping only its low 16 bits. For
    // example, 0x10041 gives 65601, which becomes 'A' (0x41).
    val result = CharArray(length)
    state.index = 0
    while (state.index < chars.size) {
        // Reads decodeTick as left by the first loop and writes decodeToggle, which seeds the next
        // decode call.
        val step = decodeTick + 21
        decodeToggle = step % 128
        result[state.index] = values[state.index].toInt().toChar()
        unwrapped {
            val lookup = MethodLookup.cached(2115236661) ?: MethodLookup.resolve(
                30 - Color.red(0),
                6 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(), -1065380181, false, "",
                arrayOf<Class<*>>(Any::class.java, Any::class.java)
            )
            (lookup as Method).invoke(null, state, state)
        }
    }
    // The function returns Unit, so the built string goes back to the caller through the first
    // slot of out.
    out[0] = String(result)
}

/**
 * Every nullable field becomes an empty string when null, and the thirteen values are passed to
 * LoanType in declaration order.
 */
fun StaffLoanLOVDTO.LoanTypeDTO.toLoanTypeDomain(): LoanType {
    val globalIdValue = globalId ?: ""
    val slCodeValue = slCode ?: ""
    val slDescValue = slDesc ?: ""
    val loanNoValue = loanNo ?: ""
    val empNoValue = empNo ?: ""
    val clientNoValue = clientNo ?: ""
    val custNameValue = custName ?: ""
    val osPrincipalValue = osPrincipal ?: ""
    val osMarkupValue = osMarkup ?: ""
    val registeredConsumersIdValue = registeredConsumersId ?: ""
    var legendValue = legend
    if (legendValue == null) {
        // With mapToggle at 0, step is 27, so mapTick becomes 27 before legend is set to an empty
        // string.
        val step = mapToggle + 27
        mapTick = step % 128
        legendValue = ""
    }
    var twoDaysFutureMarkupValue = twoDaysFutureMarkup
    if (twoDaysFutureMarkupValue == null) {
        val step = mapToggle + 21
        mapTick = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        twoDaysFutureMarkupValue = ""
    }
    var fullPayOffValue = fullPayOff
    if (fullPayOffValue == null) {
        val step = mapTick + 3
        mapToggle = step % 128
        if (step % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        fullPayOffValue = ""
    }
    return LoanType(
        globalIdValue, slCodeValue, slDescValue, loanNoValue, empNoValue, clientNoValue, custNameValue,
        osPrincipalValue, osMarkupValue, registeredConsumersIdValue, legendValue, twoDaysFutureMarkupValue,
        fullPayOffValue
    )
}

/**
 * Maps each of the four nullable fields to an empty string when null, keeping the field order of
 * PaymentModeDTO.
 */
fun StaffLoanLOVDTO.PaymentModeDTO.toPaymentModeDomain(): PaymentMode {
    val empty = ""
    var hrPaymentTypeIdValue = hrPaymentTypeId
    if (hrPaymentTypeIdValue == null) {
        val step = mapTick + 105
        mapToggle = step % 128
        hrPaymentTypeIdValue = ""
    }
    var hrPaymentTypeValue = hrPaymentType
    if (hrPaymentTypeValue == null) {
        val step = mapToggle + 29
        mapTick = step % 128
        hrPaymentTypeValue = ""
    }
    var activeValue = isActive
    if (activeValue == null) {
        val step = mapToggle + 83
        mapTick = step % 128
        if (step % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        activeValue = ""
    }
    // Falls back to the local empty value, which matches the empty literal used for the other
    // three fields.
    val insertedOnValue = insertedOn ?: empty
    return PaymentMode(hrPaymentTypeIdValue, hrPaymentTypeValue, activeValue, insertedOnValue)
}

fun StaffLoanLOVDTO.OutDSLOVDTO.toOutDSLOVDomain(): OutDSLOV {
    // The parity of step picks the path. With mapTick at 0, step is 11, which is odd, so both
    // lists are mapped.
    val step = mapTick + 11
    mapToggle = step % 128
    if (step % 2 != 0) {
        // Writes both raw DTO lists to standard output before any mapping.
        println(loanTypesList)
        println(staffLoanPaymentMode)
        val loanTypeDtos = loanTypesList
        val loanTypeList: List<LoanType>
        if (loanTypeDtos != null) {
            val mapped = ArrayList<LoanType>(loanTypeDtos.size)
            val iterator = loanTypeDtos.iterator()
            while (iterator.hasNext()) {
                val inner = mapToggle + 17
                mapTick = inner % 128
                // Items are converted one by one in source order through the same mapper used by
                // toStaffLoanLOVDomain.
                mapped.add(iterator.next().toLoanTypeDomain())
            }
            loanTypeList = mapped
        } else {
            loanTypeList = emptyList()
        }
        val paymentModeDtos = staffLoanPaymentMode
        val paymentModeList: List<PaymentMode>
        if (paymentModeDtos != null) {
            val mapped = ArrayList<PaymentMode>(paymentModeDtos.size)
            val iterator = paymentModeDtos.iterator()
            val inner = mapTick + 27
            mapToggle = inner % 128
            while (iterator.hasNext()) {
                mapped.add(iterator.next().toPaymentModeDomain())
            }
            paymentModeList = mapped
        } else {
            paymentModeList = emptyList()
        }
        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        // Subtracts the sign of the zoom controls timeout from 9678. A positive timeout gives
        // 9677, and zero gives 9678.
        val firstSeed = 9678 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
        val firstOut = arrayOfNulls<Any>(1)
        decode(firstSeed, charArrayOf(), firstOut)
        // The decoded string is interned, so equal results share one instance.
        val first = (firstOut[0] as String).intern()
        val secondSeed = TextUtils.getOffsetBefore("", 0) + 35053
        val secondOut = arrayOfNulls<Any>(1)
        decode(secondSeed, charArrayOf(), secondOut)
        val second = (secondOut[0] as String).intern()
        // The two decoded strings form the third argument, after the loan types and payment modes.
        return OutDSLOV(loanTypeList, paymentModeList, listOf(first, second))
    }
    println(loanTypesList)
    println(staffLoanPaymentMode)
    loanTypesList
    throw NullPointerException()
}

/**
 * Gson target for the response. Only response and strReturnMessage carry explicit names. Every
 * property defaults to null, so keys missing from the JSON stay null until the mappers replace
 * them.
 */
data class StaffLoanLOVDTO(
    @SerializedName("Response")
    val response: String? = null,
    @SerializedName("strReturnMessage")
    val strReturnMessage: String? = null,
    val loanTypes: List<LoanTypeDTO>? = null,
    val paymentMode: List<PaymentModeDTO>? = null,
    val outDSLOV: OutDSLOVDTO? = null
) {
    /**
     * Every field is a nullable string, including the amount-like ones, so values reach LoanType
     * as text.
     */
    data class LoanTypeDTO(
        val globalId: String? = null,
        val slCode: String? = null,
        val slDesc: String? = null,
        val loanNo: String? = null,
        val empNo: String? = null,
        val clientNo: String? = null,
        val custName: String? = null,
        val osPrincipal: String? = null,
        val osMarkup: String? = null,
        val registeredConsumersId: String? = null,
        val legend: String? = null,
        val twoDaysFutureMarkup: String? = null,
        val fullPayOff: String? = null
    )

    /**
     * isActive is kept as text, not a Boolean, and passes through unchanged unless it is null.
     */
    data class PaymentModeDTO(
        val hrPaymentTypeId: String? = null,
        val hrPaymentType: String? = null,
        val isActive: String? = null,
        val insertedOn: String? = null
    )

    /**
     * Same element types as the top-level lists, so its entries go through the same mappers.
     */
    data class OutDSLOVDTO(
        val loanTypesList: List<LoanTypeDTO>? = null,
        val staffLoanPaymentMode: List<PaymentModeDTO>? = null
    )
}
