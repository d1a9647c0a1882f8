/*
 * Parcelable model of a prepaid bill payment response whose six nullable string fields are filled
 * by Gson from the keys named in each SerializedName. toString joins the field values with
 * separator strings that the private decode routine builds at runtime. decode works through
 * CipherState for per-call state and MethodCache for reflectively loaded helper methods, and
 * methodName supplies one of those method names from a byte table held in the companion object.
 */
package app.com.brd.data.models.paymentsmodels

import android.graphics.Color
import android.os.Parcelable
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import com.google.gson.annotations.SerializedName
import guard.CipherState
import guard.MethodCache
import java.lang.reflect.Method
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel writer and CREATOR from the constructor properties, so their
 * order fixes the parcel layout.
 */
@Parcelize
data class PayPrepaidBill(
    @SerializedName("Response")
    val response: String?,
    @SerializedName("strReturnMessage")
    val strReturnMessage: String?,
    @SerializedName("IsOtpRequired")
    val isOTPRequired: String?,
    @SerializedName("OtpMessage")
    val otpMessage: String?,
    @SerializedName("lblTransAmount")
    val lblTransAmount: String?,
    @SerializedName("lblTransactionType")
    val lblTransactionType: String?
): Parcelable {

    /**
     * A null field is appended as the text "null" by StringBuilder.append, so this never throws on
     * missing response values.
     */
    override fun toString(): String {
        return StringBuilder(decode(1 - Gravity.getAbsoluteGravity(0, 0), charArrayOf()).intern())
            .append(response)
            .append(decode(ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L), charArrayOf()).intern())
            .append(strReturnMessage)
            .append(decode((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 1, charArrayOf()).intern())
            .append(isOTPRequired)
            .append(decode(SystemClock.uptimeMillis().compareTo(0L), charArrayOf()).intern())
            .append(otpMessage)
            .append(decode(1 - View.MeasureSpec.getSize(0), charArrayOf()).intern())
            .append(lblTransAmount)
            .append(decode(Process.getElapsedCpuTime().compareTo(0L), charArrayOf()).intern())
            .append(lblTransactionType)
            .append(decode(1 - (ViewConfiguration.getScrollBarSize() shr 8), charArrayOf()).intern())
            .toString()
    }

    /**
     * The key and byte table here are shared by decode and methodName.
     */
    private companion object {
        private const val CIPHER_KEY = -8957706015834979201L
        private val methodNameBytes = byteArrayOf()

        // Decodes an encrypted string constant through reflectively loaded helper methods.
        private fun decode(offset: Int, chars: CharArray): String {
            // The state object carries index and position between this loop and the reflective
            // step method.
            val state = CipherState()
            val decoded = CipherState.prepare(CIPHER_KEY xor 0xda446ec43d8e9a58UL.toLong(), chars, offset)
            // The first four chars are a prefix: every char from index 4 on is XORed with the
            // prefix char at index % 4, and those prefix chars are never overwritten.
            state.index = 4
            while (state.index < decoded.size) {
                state.position = state.index - 4
                val current = state.index
                try {
                    val args = arrayOf<Any?>(
                        (decoded[state.index].code xor decoded[state.index % 4].code).toLong(),
                        state.position.toLong(),
                        CIPHER_KEY
                    )
                    // A cached method is looked up by id first; load runs only when the cache has
                    // no entry.
                    val charMethod = MethodCache.find(-212998403) ?: MethodCache.load(
                        106 - TextUtils.getCapsMode("", 0, 0),
                        5 - TextUtils.indexOf("", '0'),
                        (53785 - Color.argb(0, 0, 0, 0)).toChar(),
                        1294041955,
                        false,
                        methodName(0, 0, 0),
                        arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                    )
                    decoded[current] = (charMethod as Method).invoke(null, *args) as Char
                    // The loop condition reads state.index, so the loop ends only when this step
                    // call moves the index forward.
                    val stepMethod = MethodCache.find(1863778244) ?: MethodCache.load(
                        59 - TextUtils.indexOf("", '0'),
                        6 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                        (43248 - Process.getGidForName("")).toChar(),
                        -780494246,
                        false,
                        "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                    (stepMethod as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    // Rethrowing the cause surfaces the helper's own exception rather than the
                    // reflective wrapper around it.
                    throw e.cause ?: e
                }
            }
            // The result leaves out the four-char prefix.
            return String(decoded, 4, decoded.size - 4)
        }

        // Builds a method name from the byte table; each byte becomes a char with a zero high byte.
        private fun methodName(length: Int, seed: Int, offset: Short): String {
            // With length 0, last is 0 and out holds one byte, so the loop stores the starting
            // value and returns before reading the table.
            var value = 67 - seed * 3
            var index = offset * 3 + 4
            val last = length * 4
            val source = methodNameBytes
            val out = ByteArray(last + 1)
            var i: Int
            if (source == null) {
                index++
                value = -value + last
                i = 0
            } else {
                i = 0
            }
            while (true) {
                out[i] = value.toByte()
                if (i == last) {
                    // Masking with 0xff keeps each char in 0..255, so negative bytes do not
                    // sign-extend.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                i++
                val b = source[index]
                index++
                value = -b + value
            }
        }
    }
}
