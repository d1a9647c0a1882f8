/*
 * Wraps a user's account list as a Parcelable and exposes it reordered, with the default account
 * first and the total capped at MAX_SIZE. The value that marks the default, and the text around
 * toString's output, are turned into strings by decode. That work goes through a method loaded via
 * MethodCache, named by methodName, and invoked by reflection.
 */
package app.com.brd.ui.localsearch.custommodels

import android.graphics.Color
import android.media.AudioTrack
import android.os.Parcelable
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import cipher.CharCipher
import cipher.MethodCache
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.data.model.loginmodel.AccountInfo
import java.lang.reflect.Method
import kotlinx.parcelize.Parcelize

@Parcelize
data class Account(
    private val _accounts: List<AccountInfo> = UserSession.accounts,
) : Parcelable {
    companion object {
        const val MAX_SIZE = 3

        private const val CIPHER_KEY = -5705714271244292425L
        private val NAME_TABLE = byteArrayOf()

        // Decrypts a string stored in encrypted form
        private fun decode(length: Int, chars: CharArray): String {
            val state = CharCipher()
            val buffer = CharCipher.decrypt(CIPHER_KEY xor 0xda446ec43d8e9a58uL.toLong(), chars, length)
            state.index = 4
            // The first four decrypted characters act as a repeating key. Each later character is
            // XORed with buffer[index % 4], then passed with its offset and CIPHER_KEY to a
            // reflective method whose result replaces it.
            while (state.index < buffer.size) {
                state.offset = state.index - 4
                val position = state.index
                val mixed = (buffer[state.index].code xor buffer[state.index % 4].code).toLong()
                val offset = state.offset.toLong()
                val decoded = try {
                    var method = MethodCache.cached(-212998403)
                    if (method == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        method = MethodCache.load(
                            107 - zoomControlsTimeout.compareTo(0L),
                            6 - KeyEvent.keyCodeFromString(""),
                            (53784 - TextUtils.lastIndexOf("", '0')).toChar(),
                            1294041955,
                            false,
                            methodName(0, 0, 0),
                            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE),
                        )
                    }
                    (method as Method).invoke(null, mixed, offset, CIPHER_KEY) as Char
                } catch (e: Throwable) {
                    // Reflection wraps errors in InvocationTargetException, so its cause is
                    // rethrown, or the wrapper itself when it has none.
                    throw e.cause ?: e
                }
                buffer[position] = decoded
                // The loop body never changes state.index itself, so ending the loop depends on
                // this call receiving the shared state.
                try {
                    var method = MethodCache.cached(1863778244)
                    if (method == null) {
                        val first = TextUtils.lastIndexOf("", '0') + 61
                        val maxVolume = AudioTrack.getMaxVolume()
                        method = MethodCache.load(
                            first,
                            7 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                            (43249 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar(),
                            -780494246,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java),
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Drops the four key characters.
            return String(buffer, 4, buffer.size - 4)
        }

        // Builds the name of a reflectively loaded method from the name table
        private fun methodName(seed: Byte, length: Short, offset: Int): String {
            val table = NAME_TABLE
            var tableIndex = 3 - offset * 2
            val end = length * 2
            var value = seed * 4 + 67
            val bytes = ByteArray(end + 1)
            var i = 0
            while (true) {
                tableIndex++
                bytes[i] = value.toByte()
                if (i == end) {
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                i++
                value = -table[tableIndex] + value
            }
        }
    }

    /**
     * Filters and sorts accounts by default selection.
     * Returns the accounts with the default account at the beginning, followed by the rest, and limits the result to the maximum allowed number of accounts.
     * @return A list of accounts with the default account first, up to the maximum allowed.
     */
    val accounts: List<AccountInfo>
        get(){
            // find keeps only the first matching account; with no match, default is null.
            val default = _accounts.find {
                it.isDefault == decode(-ExpandableListView.getPackedPositionChild(0L), charArrayOf()).intern()
            }
            // Filtering by accountNo also drops any other entry sharing the default's number.
            val accountList = (listOf(default) + _accounts.filterNot { it.accountNo == default?.accountNo })

            // filterNotNull removes the null placeholder when there is no default. For example,
            // accounts A, B, C, D with C as default give C, A, B, D, and then C, A, B after take.
            return accountList.filterNotNull().take(MAX_SIZE)
        }

    /**
     * Prints the raw _accounts list, in stored order and uncapped.
     */
    override fun toString(): String =
        decode(1 - Color.blue(0), charArrayOf()).intern() + _accounts +
            decode((ViewConfiguration.getScrollDefaultDelay() shr 16) + 1, charArrayOf()).intern()
}
