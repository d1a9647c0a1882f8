/*
 * Maps the FCP bills DTO into its domain model, replacing missing strings with empty ones and a
 * missing bill list with an empty list. Each bill is mapped field by field, and its two security
 * flags are derived by comparing isPayable (after trimDot) and payAccType against strings that
 * decode assembles at runtime. decode builds those strings from a char array, passing each char
 * through a method obtained from MethodLookup, then optionally rotates and reverses the result;
 * buildName supplies the member names for those lookups.
 */
package com.veldarex.shared.data.model.paymentsmodels.corporatepayments.data

import android.graphics.Color
import android.os.Process
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.IntTriple
import reflect.MethodLookup
import com.veldarex.shared.data.model.paymentsmodels.corporatepayments.domain.GetFCPBillsDomain
import com.veldarex.shared.extensions.trimDot
import java.lang.reflect.Method
import kotlin.math.sign

/**
 * Source bytes that buildName reads while deriving the member names passed to MethodLookup.load.
 */
private val NAME_BYTES = byteArrayOf()

/**
 * Second int argument, passed next to each char's code, for the per-character method in decode.
 */
private const val CHAR_KEY = -1215772637

internal fun GetFCPBillsDTO.toDomain(): GetFCPBillsDomain {
    return GetFCPBillsDomain(
        response = response ?: "",
        dtFCPBills = dtFCPBills?.map {
            it.toDomain()
        } ?: emptyList(),
        strReturnMessage = strReturnMessage ?: ""
    )
}

/**
 * Copies each bill field with null replaced by an empty string, except the two flags, which are
 * computed booleans.
 */
internal fun GetFCPBillsDTO.DtFCPBillDTO.toDomain(): GetFCPBillsDomain.FCPBill {
    return GetFCPBillsDomain.FCPBill(
        TTName = TTName.orEmpty(),
        TTID = TTID.orEmpty(),
        consumerNo = consumerNo.orEmpty(),
        nick = nick.orEmpty(),
        isPayable = isPayable.orEmpty(),
        accessKey = accessKey.orEmpty(),
        registeredConsumerId = registeredConsumerId.orEmpty(),
        registeredAccountId = registeredAccountId.orEmpty(),
        companyName = companyName.orEmpty(),
        tcAccessKey = tcAccessKey.orEmpty(),
        payType = payType.orEmpty(),
        payAccType = payAccType.orEmpty(),
        companyType = companyType.orEmpty(),
        categoryName = categoryName.orEmpty(),
        isSecurityPermitedKey = isPayable.orEmpty().trimDot() == run {
            // decode returns nothing and writes its string into this one-slot array; the interned
            // result is what isPayable, with trimDot applied, is compared against.
            val out = arrayOfNulls<Any>(1)
            decode(
                (ViewConfiguration.getJumpTapTimeout() shr 16) + 57,
                charArrayOf('\u0000'),
                -TextUtils.indexOf("", '0', 0),
                ExpandableListView.getPackedPositionForGroup(0).sign + 1,
                false,
                out
            )
            (out[0] as String).intern()
        },
        isSecurityPermitedKey2 = payAccType.orEmpty() == run {
            // Same pattern with different arguments and reverse set, producing the string that
            // payAccType must equal for the second flag.
            val out = arrayOfNulls<Any>(1)
            decode(
                60 - View.resolveSize(0, 0),
                charArrayOf(),
                View.MeasureSpec.getSize(0) + 3,
                3 - TextUtils.getCapsMode("", 0, 0),
                true,
                out
            )
            (out[0] as String).intern()
        }
    )
}

// Rebuilds an obfuscated string from its encoded chars and stores it in out[0].
private fun decode(offset: Int, chars: CharArray, length: Int, shift: Int, reverse: Boolean, out: Array<Any?>) {
    // Shared counters passed to the reflective calls; index drives both loops and shift holds the
    // rotation amount.
    val state = IntTriple()
    var result = CharArray(length)
    state.index = 0
    // The loop body never increments state.index itself; it advances only through the reflective
    // call below, which receives state.
    while (state.index < length) {
        state.current = chars[state.index].code
        result[state.index] = (offset + state.current).toChar()
        val position = state.index
        val symbol = result[position]
        val transformed: Char = try {
            val args = arrayOf<Any?>(symbol.code, CHAR_KEY)
            // Looks the method up by numeric id first, and loads it with an (int, int) signature
            // only when nothing is cached.
            var method: Any? = MethodLookup.getCached(590080652)
            if (method == null) {
                val first = 448 - ((Process.getThreadPriority(0) + 20) shr 6)
                val second = 6 - ExpandableListView.getPackedPositionForGroup(0).sign
                val third = (Color.rgb(0, 0, 0) + 16836707).toChar()
                val b: Byte = 0
                val b1: Byte = b
                method = MethodLookup.load(
                    first, second, third, -1656254702, false,
                    buildName(b, b1, (b1 + 1).toByte().toShort()),
                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                )
            }
            (method as Method).invoke(null, *args) as Char
        } catch (e: Throwable) {
            // Method.invoke wraps failures in InvocationTargetException; rethrowing the cause
            // surfaces the invoked method's own exception, or e itself when there is no cause.
            throw e.cause ?: e
        }
        result[position] = transformed
        try {
            val args = arrayOf<Any?>(state, state)
            var method: Any? = MethodLookup.getCached(-490233314)
            if (method == null) {
                val first = ViewConfiguration.getZoomControlsTimeout().sign + 507
                val second = 51 - AndroidCharacter.getMirror('0').code
                val third = (View.resolveSizeAndState(0, 0, 0) + 22441).toChar()
                val b: Byte = 0
                val b1: Byte = b
                method = MethodLookup.load(
                    first, second, third, 1554761600, false,
                    buildName(b, b1, b1.toShort()),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // Rotates left by shift: for length 5 and shift 2, abcde becomes cdeab, because copy[0..1]
    // moves to the end and copy[2..4] moves to the front.
    if (shift > 0) {
        state.shift = shift
        val copy = CharArray(length)
        System.arraycopy(result, 0, copy, 0, length)
        System.arraycopy(copy, 0, result, length - state.shift, state.shift)
        System.arraycopy(copy, state.shift, result, 0, length - state.shift)
    }
    // Builds a reversed copy, again relying on the reflective call to step state.index.
    if (reverse) {
        val reversed = CharArray(length)
        state.index = 0
        while (state.index < length) {
            reversed[state.index] = result[length - state.index - 1]
            try {
                val args = arrayOf<Any?>(state, state)
                var method: Any? = MethodLookup.getCached(-490233314)
                if (method == null) {
                    val first = View.resolveSize(0, 0) + 508
                    val second = 51 - AndroidCharacter.getMirror('0').code
                    val third = (22441 - (Process.myPid() shr 22)).toChar()
                    val b: Byte = 0
                    val b1: Byte = b
                    method = MethodLookup.load(
                        first, second, third, 1554761600, false,
                        buildName(b, b1, b1.toShort()),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        result = reversed
    }
    out[0] = String(result)
}

// Builds a reflective member name from NAME_BYTES.
private fun buildName(b: Byte, b1: Byte, s: Short): String {
    // Starts from s + 98 and writes length bytes; each later value is found by subtracting the
    // next source byte from the previous value, reading from index 4 - b1 * 2.
    var value = s + 98
    val source = NAME_BYTES
    var index = 4 - b1 * 2
    val length = 1 - b * 2
    val bytes = ByteArray(length)
    var count = 0
    while (true) {
        bytes[count] = value.toByte()
        if (++count == length) {
            // This deprecated constructor sets each char's high byte to the given 0, so every byte
            // maps directly to one char.
            @Suppress("DEPRECATION", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
            return java.lang.String(bytes, 0).toString()
        }
        val next = source[index]
        index++
        value = -next + value
    }
}
