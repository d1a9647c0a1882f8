/*
 * Produces a canned successful OTP response. generateNumberOTP decodes two embedded char arrays,
 * one into the OTP text and one into the success message, wraps the OTP in SAGenerateSmsOtp and
 * returns Result.Success. decode makes two passes over a PairHolder that carries a seed and a
 * running index. The first pass runs each char through a reflectively obtained transform and
 * XOR-masks the Long it returns. The second pass narrows each value to a Char. Each helper Method
 * is first looked up by a numeric id and is built with MethodLookup.resolve only when that lookup
 * returns null.
 */
package app.com.brd.data.repo.fake

import android.graphics.Color
import android.graphics.PointF
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.widget.ExpandableListView

import app.com.brd.data.models.smartaccount.SAGenerateSmsOtp

import com.veldarex.network.utils.Result

import java.lang.reflect.Method

import reflect.MethodLookup
import app.reflect.PairHolder

object GenerateOtpFakeResponses {

    // Key mixed into every decoded character
    private const val DECODE_KEY = 5323399673298148586L

    fun generateNumberOTP(value: String) : Result<SAGenerateSmsOtp> {
        // Each decode call writes into a one-slot array; the String cast holds because decode
        // always stores a String in out[0] unless a reflective call throws first.
        val otpOut = arrayOfNulls<Any>(1)
        decode(View.getDefaultSize(0, 0) + 17939, charArrayOf('\u483d'), otpOut)
        val otpText = (otpOut[0] as String).intern()
        val otp = SAGenerateSmsOtp(otpText, null)
        val messageOut = arrayOfNulls<Any>(1)
        // With an empty char array both loops in decode are skipped, so out[0] receives a
        // zero-length String.
        decode(ExpandableListView.getPackedPositionChild(0L) + 24612, charArrayOf(), messageOut)
        val messageText = (messageOut[0] as String).intern()
        // intern() returns the pooled canonical instance of each decoded text.
        return Result.Success(otp, messageText)
    }

    // Decodes an encoded string into out[0] with reflectively loaded helpers
    private fun decode(seed: Int, chars: CharArray, out: Array<Any?>) {
        // holder carries the seed and serves as the loop counter. Neither loop increments
        // holder.index itself, so each loop can only end once the advance helper has changed that
        // index.
        val holder = PairHolder()
        holder.seed = seed
        val length = chars.size
        // values keeps one masked Long per input char, stored at the position captured before the
        // helpers run.
        val values = LongArray(length)
        holder.index = 0
        while (holder.index < chars.size) {
            // The position is read before the transform is called, because the helper receives
            // holder and may change its index.
            val position = holder.index
            val c = chars[holder.index]
            val decodedValue = try {
                // Looks up the transform by id and, on a miss, builds it from arguments computed
                // by platform calls, with parameter types Int, Any and Any to match the invoke
                // below.
                var transform: Any? = MethodLookup.find(-80743950)
                if (transform == null) {
                    val trimmed = 36 - TextUtils.getTrimmedLength("")
                    val complexToFloat = TypedValue.complexToFloat(0)
                    val pointLength = PointF.length(0.0f, 0.0f)
                    transform = MethodLookup.resolve(
                        trimmed,
                        6 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                        (36910 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)).toChar(),
                        1162056812, false, "",
                        arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                    )
                }
                (transform as Method).invoke(null, c.code, holder, holder) as Long
            } catch (e: Throwable) {
                // Method.invoke wraps any exception thrown by the helper, so the cause is rethrown
                // to surface the helper's own error; e is thrown when there is no cause.
                throw e.cause ?: e
            }
            // The Long from the transform is XORed with a mask made of the key and a second
            // constant; the mask is fixed, so every char gets the same mask.
            values[position] = decodedValue xor (DECODE_KEY xor 0x2513b1a0286094e7L)
            try {
                // Uses the same lookup-then-resolve pattern for the helper that takes holder
                // twice, which the loop relies on to move holder.index.
                var advance: Any? = MethodLookup.find(2115236661)
                if (advance == null) {
                    advance = MethodLookup.resolve(
                        30 - KeyEvent.normalizeMetaState(0),
                        Color.rgb(0, 0, 0) + 16777222,
                        View.resolveSizeAndState(0, 0, 0).toChar(),
                        -1065380181, false, "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (advance as Method).invoke(null, holder, holder)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // The second pass resets the index and keeps the low 16 bits of each Long: toInt drops the
        // upper 32 bits and toChar the upper 16 of those left, e.g. 0x100000041 becomes 'A'.
        val decoded = CharArray(length)
        holder.index = 0
        while (holder.index < chars.size) {
            decoded[holder.index] = values[holder.index].toInt().toChar()
            try {
                // Uses the same id as the first pass's advance helper, but on a miss resolves it
                // from other platform-derived arguments.
                var advance: Any? = MethodLookup.find(2115236661)
                if (advance == null) {
                    val packedType = 30 - ExpandableListView.getPackedPositionType(0L)
                    val priority = ((Process.getThreadPriority(0) + 20) shr 6) + 6
                    val pointLength = PointF.length(0.0f, 0.0f)
                    advance = MethodLookup.resolve(
                        packedType, priority,
                        (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1).toChar(),
                        -1065380181, false, "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (advance as Method).invoke(null, holder, holder)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // out[0] is set only after both passes finish, so a throw in either pass leaves it unset.
        out[0] = String(decoded)
    }

}
