/*
 * Sends a request to change a permission flag through the view model's OTP repository, then
 * reports the outcome back to the view model as a success popup or an error event. run reads the
 * repository and flag from the view model and the account number from UserSession, builds one
 * extra string argument with the companion's decode, and passes all four to setGNBPermission.
 * decode appends characters one at a time to a StringBuilder, using methods fetched through
 * MethodLookup and a PositionHolder that carries the read index, loop counter and previous and
 * current characters between steps. counterLow and counterHigh are mutable companion state that
 * decode rewrites as it runs, so its branch choices depend on earlier calls.
 */
package app.com.brd.ui.sidemenu.settings.devicemanagment.internetbanking

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.veldarex.network.utils.Result
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.extensions.isSuccessful

import java.lang.reflect.Method

import guard.MethodLookup
import app.reflect.PositionHolder

/**
 * Holds one view model and one OTP for a single request; run suspends at the repository call and
 * at the channel send, so it must be called from a coroutine.
 */
internal class SetGNBPermissionCoroutine(private val viewModel: InternetBankingViewModel, private val otp:
String) {
    suspend fun run() {
        val repoOTP = viewModel.repoOTP
        val isEnable = viewModel.isGNBEnable
        val accountNum = UserSession.accountNo

        // The decode arguments are built from platform calls on fixed inputs, and the sign of
        // packedGroup is first reduced to -1, 0 or 1.
        val packedGroup = ExpandableListView.getPackedPositionForGroup(0)
        // intern returns the pooled instance, so equal results of separate runs share one String
        // object.
        val decodedArgument = decode(
            -2 - View.MeasureSpec.getMode(0),
            View.MeasureSpec.makeMeasureSpec(0, 0) - 2031822709,
            (ImageFormat.getBitsPerPixel(0) + 1).toShort(),
            (-62 - (if (packedGroup < 0L) -1 else if (packedGroup == 0L) 0 else 1)).toByte(),
            106283045 - (ViewConfiguration.getTouchSlop() shr 8)
        ).intern()

        // The loader is hidden only in the Success branch; the Error branch passes the error
        // straight to sendErrorEvent.
        when (val result = repoOTP.setGNBPermission(isEnable, otp, decodedArgument, accountNum)) {
            is Result.Success -> {
                viewModel.hideLoader()
                // takeIf gives null when the response check fails, and since send returns Unit the
                // elvis fires only in that case; a null strReturnMessage shows an empty popup
                // message.
                result.data.takeIf { it.response.isSuccessful() }?.run {
                    viewModel.internetBankingChannel.send(
                        InternetBankingViewModel.Events.ShowSuccessPopup(strReturnMessage ?: "")
                    )
                } ?: viewModel.sendErrorEvent(result.data.strReturnMessage)
            }
            is Result.Error -> viewModel.sendErrorEvent(result.error)
        }
    }

    private companion object {
        private val shortTable: ShortArray? = null
        private val byteTable: ByteArray? = byteArrayOf()
        private val NAME_BYTES: ByteArray? = byteArrayOf()
        private const val INDEX_KEY = -701085033
        private const val CHAR_KEY = -1355977422
        private const val BUILDER_KEY = 1451699512
        /**
         * Each update below takes a sum modulo 128, and the parity of that sum picks which formula
         * runs.
         */
        private var counterLow = 0
        private var counterHigh = 1

        // Rebuilds a string from the key tables through reflectively resolved helper methods.
        private fun decode(seed: Int, offset: Int, delta: Short, mask: Byte, lookupArg: Int): String {
            val holder = PositionHolder()
            val builder = StringBuilder()
            // The reflected two-int method maps seed and CHAR_KEY to a character count; a result
            // of -1 switches to recomputing the count from the tables.
            var count: Int = try {
                val method = MethodLookup.cached(-1536757839) ?: run {
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    MethodLookup.resolve(
                        185 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                        (Process.myPid() shr 22) + 6,
                        (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                        436898351, false, nameOf(0, 1, -1),
                        arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                    )
                }
                (method as Method).invoke(null, seed, CHAR_KEY) as Int
            } catch (e: Throwable) {
                // Invoke wraps failures of the target method, so the underlying cause is rethrown
                // when there is one.
                throw e.cause ?: e
            }
            // fromTable also shifts the starting read index up by one later on.
            val fromTable = count == -1
            if (fromTable) {
                var table = byteTable
                if (table != null) {
                    // Every byte is passed through a one-argument reflected method, but the result
                    // lives only in the local table, which is afterwards only tested for null.
                    val decoded = ByteArray(table.size)
                    for (index in table.indices) {
                        val value = table[index]
                        decoded[index] = try {
                            val method = MethodLookup.cached(1027704143) ?: run {
                                val packedChild = ExpandableListView.getPackedPositionForChild(0, 0)
                                MethodLookup.resolve(
                                    343 - ImageFormat.getBitsPerPixel(0),
                                    (KeyEvent.getMaxKeyCode() shr 16) + 6,
                                    (-1 - (if (packedChild < 0L) -1 else if (packedChild == 0L) 0 else 1)).toChar(),
                                    -2094145327, false, "",
                                    arrayOf<Class<*>>(Integer.TYPE)
                                )
                            }
                            (method as Method).invoke(null, value.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    table = decoded
                }
                count = if (table != null) {
                    // With the starting counterHigh of 1, step is 106, counterLow becomes 106, and
                    // the even value selects the second formula.
                    val step = counterHigh + 105
                    counterLow = step % 128
                    val mixed: Int
                    if (step % 2 != 0) {
                        val source = byteTable
                        val index = try {
                            val method = MethodLookup.cached(-1536757839) ?: run {
                                val uptime = SystemClock.uptimeMillis()
                                MethodLookup.resolve(
                                    184 - Gravity.getAbsoluteGravity(0, 0),
                                    6 - TextUtils.getOffsetBefore("", 0),
                                    (1 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1)).toChar(),
                                    436898351, false, nameOf(0, 1, -1),
                                    arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                                )
                            }
                            (method as Method).invoke(null, offset, INDEX_KEY) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // Both operands are smaller in magnitude than the long, so the remainder
                        // keeps the byte unchanged and the shift amount is zero.
                        mixed = (source!![index] % 3102604924969381171L).toInt().toByte().toInt() shl
                                (CHAR_KEY / 3102604924969381171L).toInt()
                    } else {
                        val source = byteTable
                        val index = try {
                            val method = MethodLookup.cached(-1536757839) ?: run {
                                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val complex = TypedValue.complexToFloat(0)
                                MethodLookup.resolve(
                                    (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 184,
                                    (if (complex > 0.0f) 1 else if (complex == 0.0f) 0 else -1) + 6,
                                    Color.argb(0, 0, 0, 0).toChar(),
                                    436898351, false, nameOf(0, 1, -1),
                                    arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                                )
                            }
                            (method as Method).invoke(null, offset, INDEX_KEY) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mixed = (source!![index].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte().toInt() +
                                (CHAR_KEY.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()
                    }
                    // Truncating to a byte and sign-extending keeps the count within -128..127.
                    mixed.toByte().toInt()
                } else {
                    ((shortTable!![offset + (INDEX_KEY.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()].toLong()
                            xor 0x2b0eaabdaf2d6d33L).toInt().toShort() +
                            (CHAR_KEY.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()).toShort().toInt()
                }
            }
            // A count of zero or less skips all building, so decode returns an empty string.
            if (count > 0) {
                // For example, counterLow 106 gives step 133, counterHigh 5, and the odd step
                // selects the second start formula.
                val step = counterLow + 27
                counterHigh = step % 128
                val start = if (step % 2 == 0) {
                    offset * count * 4 - (INDEX_KEY.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()
                } else {
                    offset + count - 2 + (INDEX_KEY.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()
                }
                holder.index = start + if (fromTable) 1 else 0
                // The reflected method receives the holder, lookupArg, BUILDER_KEY and builder,
                // and its result is treated as the builder to which the first character in
                // holder.current is appended.
                val appended = try {
                    val method = MethodLookup.cached(1851659315) ?: run {
                        val length = PointF.length(0.0f, 0.0f)
                        MethodLookup.resolve(
                            (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 142,
                            -16777210 - Color.rgb(0, 0, 0),
                            (28755 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar(),
                            -802000467, false, nameOf(0, 0, -1),
                            arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Integer.TYPE, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, holder, lookupArg, BUILDER_KEY, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (appended as StringBuilder).append(holder.current)
                // Each later character is computed as an offset from the previous one, so an error
                // in one carries into all that follow.
                holder.previous = holder.current
                var table = byteTable
                if (table != null) {
                    val step2 = counterHigh + 5
                    counterLow = step2 % 128
                    val length = table.size
                    val decoded = ByteArray(length)
                    // An odd step2 starts at 1, leaving element 0 of the copy at zero.
                    var index = if (step2 % 2 != 0) 1 else 0
                    while (index < length) {
                        decoded[index] = (table[index].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte()
                        index++
                    }
                    table = decoded
                }
                // useBytes is true whenever byteTable is non-null; the branch also advances
                // counterHigh.
                val useBytes = if (table != null) {
                    val step3 = counterLow + 67
                    counterHigh = step3 % 128
                    true
                } else {
                    false
                }
                // The counter starts at 1 because one character is already appended, so the loop
                // adds count minus one more, count characters in all.
                holder.counter = 1
                while (holder.counter < count) {
                    if (useBytes) {
                        // The table is read backwards from holder.index; each byte is adjusted by
                        // the constant's low bits, delta is added, the sum is truncated to a byte,
                        // mask is applied by xor, and the result is added to the previous
                        // character code.
                        val value = (byteTable!![holder.index--].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte()
                        holder.current = (holder.previous.code + ((value + delta).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        // Same step as the byte branch, but reading shortTable and truncating the
                        // sum to a short instead.
                        val value = (shortTable!![holder.index--].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toShort()
                        holder.current = (holder.previous.code + ((value + delta).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(holder.current)
                    holder.previous = holder.current
                    holder.counter++
                }
            }
            return builder.toString()
        }

        /**
         * Builds a string of s * 3 + 1 characters: the first has code 110 - 2 * i (shifted when
         * NAME_BYTES is null), and each later one adds the next NAME_BYTES entry to the running
         * value.
         */
        private fun nameOf(s: Short, i: Int, b: Byte): String {
            var value = 110 - i * 2
            var position = b + 4
            val source = NAME_BYTES
            // With s of 0 the size is 1, so the loop writes one byte and returns before reading
            // NAME_BYTES; a negative s gives a negative size and ByteArray throws
            // NegativeArraySizeException.
            val size = s * 3 + 1
            val out = ByteArray(size)
            var index = 0
            if (source == null) {
                value += position
            }
            while (true) {
                val next = index + 1
                out[index] = value.toByte()
                // position is incremented before the read, so the first entry read is at index b +
                // 5.
                position++
                if (next == size) {
                    // Each byte becomes one char with a zero high byte.
                    return String(CharArray(size) { (out[it].toInt() and 0xFF).toChar() })
                }
                value += source!![position]
                index = next
            }
        }
    }
}
