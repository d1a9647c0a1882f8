/*
 * Renders the bank account detail screen's UI states. Account details are written straight into
 * the fragment's binding views, and share events hand the account number or IBAN to the context's
 * share helper. The branch line joins the formatted branch code, a separator produced by decode,
 * and the title-cased branch name. decode resolves methods by reflection through MethodLookup and
 * maps every entry of encodedChars through one of them. It then derives an integer key from
 * charKey and reads the input bytes back to front, indexing the mapped table and subtracting the
 * key for each character.
 */
package app.com.brd.ui.sidemenu.bankAccDetails

import android.os.Process
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.com.brd.utils.extensions.shareText
import com.veldarex.shared.data.api.helper.DefaultAccount
import com.veldarex.shared.extensions.toTitleCase
import java.lang.reflect.Method
import kotlinx.coroutines.flow.FlowCollector
import app.reflect.IntPair
import reflect.MethodLookup

internal class UiStateCollector constructor(
    val fragment: BaseBankAccDetailsFragment
) : FlowCollector<BankAccDetailViewModel.UIState> {

    override suspend fun emit(value: BankAccDetailViewModel.UIState) {
        when (value) {
            is BankAccDetailViewModel.UIState.AccountDetails -> {
                fragment.binding.apply {
                    tvAccTitleValue.text = value.userAccountDetails.accountName
                    // The account number carries the formatted branch code as a prefix, the same
                    // prefix used for the branch line below.
                    tvAccountNumber.text =
                        DefaultAccount.getFormattedBranchCode() + value.userAccountDetails.accountNumber
                    tvIBANNumber.text = value.userAccountDetails.iban
                    tvAccOpeningDataValue.text = value.userAccountDetails.accOpeningDate
                    tvCurrencyValue.text = value.userAccountDetails.currency
                    tvZakatExemption.text = value.userAccountDetails.zakatExemption
                    val branchCode = DefaultAccount.getFormattedBranchCode()
                    val branchName = value.userAccountDetails.branchName.toTitleCase()
                    // View.resolveSizeAndState(0, 0, 0) returns 0 for an unspecified spec of size
                    // 0, so the offset is 127 and the single byte -127 selects table index 0.
                    val decoded = decode(
                        byteArrayOf(-127),
                        null,
                        127 - View.resolveSizeAndState(0, 0, 0),
                        null
                    ).intern()
                    // The branch text reads code, then separator, then title-cased name.
                    tvBranchValue.text = branchCode + decoded + branchName
                }
            }

            is BankAccDetailViewModel.UIState.OnShareAccountNumber -> {
                // requireContext throws IllegalStateException if the fragment is no longer
                // attached when a share event arrives.
                fragment.requireContext().shareText(value.accNum, "")
            }

            is BankAccDetailViewModel.UIState.OnShareIBAN -> {
                fragment.requireContext().shareText(value.iban, "")
            }
        }
    }

    companion object {
        private val nameTable = byteArrayOf()
        /**
         * Input table for decode; each entry is mapped through a reflectively resolved method
         * before it is indexed.
         */
        private val encodedChars: CharArray? = charArrayOf('\u7e30')
        /**
         * Passed to a resolved method to produce the key that is subtracted from every output
         * character.
         */
        private val charKey = 2083946000
        private val charsMode = true
        /**
         * When true, decode returns from its byte branch, which requires a non-null bytes
         * argument.
         */
        private val bytesMode = true

        // Decodes an obfuscated string from the encoded character table through reflectively resolved helpers.
        private fun decode(bytes: ByteArray?, ints: IntArray?, offset: Int, chars: CharArray?): String {
            // cursor carries the output length and current index, and is handed to the reflective
            // step that advances it.
            val cursor = IntPair()
            var table: CharArray? = encodedChars
            if (table != null) {
                val length = table.size
                val transformed = CharArray(length)
                for (i in 0 until length) {
                    // Each character code passes through a method taking an int and returning a
                    // Char. The catch rethrows the cause that Method.invoke wraps in
                    // InvocationTargetException, so callers see the original exception.
                    transformed[i] = try {
                        // MethodLookup.cached is tried first by id. resolve runs only when that
                        // returns null, with arguments computed from platform calls at run time.
                        val method = MethodLookup.cached(884647761) ?: MethodLookup.resolve(
                            47 - TextUtils.lastIndexOf("", '0'),
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 6,
                            (Process.myPid() shr 22).toChar(),
                            -1965636913,
                            false,
                            "",
                            arrayOf<Class<*>>(Integer.TYPE)
                        )
                        (method as Method).invoke(null, table[i].code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // From here table refers to the mapped copy; encodedChars itself is left
                // unchanged.
                table = transformed
            }
            // The key is obtained the same way, by invoking a resolved method with charKey. The
            // same cause-unwrapping rethrow applies.
            val key = try {
                val method = MethodLookup.cached(-527748713) ?: run {
                    val position = ExpandableListView.getPackedPositionType(0L) + 535
                    val size = ((Process.getThreadPriority(0) + 20) shr 6) + 3
                    val marker = (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar()
                    val first: Byte = -1
                    val second = (first + 1).toByte()
                    MethodLookup.resolve(
                        position,
                        size,
                        marker,
                        1592218633,
                        false,
                        decodeName(first.toInt(), second, second.toShort()),
                        arrayOf<Class<*>>(Integer.TYPE)
                    )
                }
                (method as Method).invoke(null, charKey) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            if (bytesMode) {
                // The output holds one character per input byte.
                cursor.length = bytes!!.size
                val result = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    // Output position i reads byte length-1-i, so the input is consumed back to
                    // front. Adding the byte and the offset selects the table entry, and the key
                    // is subtracted from that entry's code. With the single input byte, this
                    // writes result[0] from table entry 0.
                    result[cursor.index] =
                        (table!![bytes[cursor.length - 1 - cursor.index] + offset].code - key).toChar()
                    // The loop has no increment of its own; cursor.index moves only through this
                    // reflective call, which receives cursor for both parameters.
                    try {
                        val method = MethodLookup.cached(-986271398) ?: run {
                            val position = 296 - (ViewConfiguration.getTapTimeout() shr 16)
                            val size = View.combineMeasuredStates(0, 0) + 6
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val marker = ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) - 1).toChar()
                            val first: Byte = -1
                            val second = (-first).toByte()
                            MethodLookup.resolve(
                                position,
                                size,
                                marker,
                                2069550276,
                                false,
                                decodeName(first.toInt(), second, (second - 1).toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                return String(result)
            }
            if (charsMode) {
                cursor.length = chars!!.size
                val result = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    result[cursor.index] =
                        (table!![chars[cursor.length - 1 - cursor.index].code - offset].code - key).toChar()
                    try {
                        val method = MethodLookup.cached(-986271398) ?: run {
                            val position = (ViewConfiguration.getPressedStateDuration() shr 16) + 296
                            val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val size = (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 5
                            val marker = TextUtils.getOffsetAfter("", 0).toChar()
                            val first: Byte = -1
                            val second = (-first).toByte()
                            MethodLookup.resolve(
                                position,
                                size,
                                marker,
                                2069550276,
                                false,
                                decodeName(first.toInt(), second, (second - 1).toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                return String(result)
            }
            cursor.length = ints!!.size
            val result = CharArray(cursor.length)
            cursor.index = 0
            while (cursor.index < cursor.length) {
                result[cursor.index] =
                    (table!![ints[cursor.length - 1 - cursor.index] - offset].code - key).toChar()
                cursor.index++
            }
            return String(result)
        }

        /**
         * Builds a Latin-1 string of size*4+1 bytes. The first byte is seed*4+112, and each later
         * byte subtracts the next nameTable entry, starting at index start+5. Every call in decode
         * passes size 0, so one byte is written and the method returns before reading the table.
         */
        private fun decodeName(start: Int, seed: Byte, size: Short): String {
            var index = start + 4
            var value = seed * 4 + 112
            val table = nameTable
            val length = size * 4 + 1
            val out = ByteArray(length)
            var position = 0
            while (true) {
                val next = position + 1
                out[position] = value.toByte()
                index++
                if (next == length) {
                    // ISO-8859-1 maps each byte to exactly one character, so the string length
                    // equals length.
                    return String(out, Charsets.ISO_8859_1)
                }
                value += -table[index]
                position = next
            }
        }
    }
}
