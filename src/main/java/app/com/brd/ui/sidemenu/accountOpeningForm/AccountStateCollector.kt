/*
 * Applies the account-opening view model's UI states to the fragment. DisableDownloadButton
 * disables the download button, and Error shows an OK dialog with the error text under a tag from
 * decodeTag. decodeTag calls MethodLookup step functions to get a length and a first character. It
 * then grows the string one character at a time from byteTable, or from shortTable when byteTable
 * is null. Each new character is the previous one plus a shifted, masked table entry.
 */
package app.com.brd.ui.sidemenu.accountOpeningForm

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.os.Process
import android.os.SystemClock
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.disable
import java.lang.reflect.Method
import kotlinx.coroutines.flow.FlowCollector
import reflect.MethodLookup
import app.reflect.PositionHolder

/**
 * Holds the fragment to reach its binding and childFragmentManager. States must only arrive while
 * the fragment's view exists, because binding throws outside that span.
 */
class AccountStateCollector(private val fragment: AccountOpeningFormFragment) : FlowCollector<AccountOpeningViewModel.UIState> {

    override suspend fun emit(value: AccountOpeningViewModel.UIState) {
        when(value) {
            AccountOpeningViewModel.UIState.DisableDownloadButton -> {
                with(fragment.binding) {
                    btnDownload.disable()
                }
            }
            is AccountOpeningViewModel.UIState.Error -> {
                // The dialog text is the state's error. The show tag is decoded again on every
                // Error emitted.
                DialogBox.ok(value.error)
                    .show(
                        fragment.childFragmentManager,
                        decodeTag(
                            -93 - KeyEvent.getDeadChar(0, 0),
                            -995913363 - View.combineMeasuredStates(0, 0),
                            (ViewConfiguration.getZoomControlsTimeout().compareTo(0L) - 1).toShort(),
                            (-76 - Process.getGidForName("")).toByte(),
                            -1234876972 - (ViewConfiguration.getScrollBarSize() shr 8)
                        ).intern()
                    )
            }
        }
    }

    companion object {
        /**
         * Keys and table entries are XORed with this mask and then truncated. Only the low bits of
         * the mask matter: 8 for bytes, 16 for shorts, 32 for the keys.
         */
        private const val TABLE_MASK = 0x2b0eaabdaf2d6d33L
        private val offsetKey = -1804532832
        private val lengthKey = -1355977361
        private val seedKey = -424159416
        /**
         * Whether this table is null decides every byte-versus-short branch in decodeTag.
         */
        private val byteTable: ByteArray? = byteArrayOf(-107, 122)
        private val shortTable: ShortArray? = null
        private val nameTable = byteArrayOf()

        // Rethrows the cause of a failed reflective call, or the failure itself.
        private inline fun <T> unwrapped(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                // Method.invoke wraps a failure of the called method in its cause, so the cause is
                // thrown. When there is no cause, the caught throwable itself is rethrown.
                throw e.cause ?: e
            }

        /**
         * Returns the sign as -1, 0 or 1. NaN yields -1.
         */
        private fun compareToZero(value: Float) = if (value > 0.0F) 1 else if (value == 0.0F) 0 else -1

        // Decodes an obfuscated string from the tables above; the step functions are looked up by id.
        private fun decodeTag(lengthSeed: Int, offsetSeed: Int, shift: Short, mask: Byte, charSeed: Int): String {
            val state = PositionHolder()
            val builder = StringBuilder()
            // The first step function maps lengthSeed and lengthKey to the string length. A result
            // of -1 means the length must be read from a table instead.
            var count = unwrapped {
                val method = (MethodLookup.cached(-1536757839) ?: MethodLookup.load(
                    184 - KeyEvent.getDeadChar(0, 0),
                    SystemClock.elapsedRealtimeNanos().compareTo(0L) + 5,
                    Color.blue(0).toChar(),
                    436898351,
                    false,
                    lookupName(0, 0, 1),
                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                )) as Method
                method.invoke(null, lengthSeed, lengthKey) as Int
            }
            // fromTable is 1 when the length came from a table, and it is later added to the start
            // index.
            val fromTable = if (count == -1) 1 else 0
            if (fromTable != 0) {
                var table = byteTable
                if (table != null) {
                    val length = table.size
                    val decoded = ByteArray(length)
                    var index = 0
                    while (index < length) {
                        val entry = table[index]
                        // Each entry is passed through a step function into a copy. Only the
                        // copy's non-null status is used afterwards.
                        decoded[index] = unwrapped {
                            val method = (MethodLookup.cached(1027704143) ?: MethodLookup.load(
                                ImageFormat.getBitsPerPixel(0) + 345,
                                Color.argb(0, 0, 0, 0) + 6,
                                (Process.myPid() shr 22).toChar(),
                                -2094145327,
                                false,
                                "",
                                arrayOf<Class<*>>(Int::class.java)
                            )) as Method
                            method.invoke(null, entry.toInt()) as Byte
                        }
                        index++
                    }
                    table = decoded
                }
                if (table != null) {
                    // The length byte is read from the original byteTable at an offset the step
                    // function derives from offsetSeed.
                    val original = byteTable!!
                    val offset = unwrapped {
                        val method = (MethodLookup.cached(-1536757839) ?: MethodLookup.load(
                            View.getDefaultSize(0, 0) + 184,
                            Color.red(0) + 6,
                            (Color.rgb(0, 0, 0) + 16777216).toChar(),
                            436898351,
                            false,
                            lookupName(0, 0, 1),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )) as Method
                        method.invoke(null, offsetSeed, offsetKey) as Int
                    }
                    // Masks the entry and lengthKey, adds them, and truncates to a byte, so a
                    // table length lies between -128 and 127.
                    count = ((original[offset].toLong() xor TABLE_MASK).toInt().toByte() +
                        (lengthKey.toLong() xor TABLE_MASK).toInt()).toByte().toInt()
                } else {
                    count = ((shortTable!![offsetSeed + (offsetKey.toLong() xor TABLE_MASK).toInt()].toLong() xor TABLE_MASK)
                        .toInt().toShort() + (lengthKey.toLong() xor TABLE_MASK).toInt()).toShort().toInt()
                }
            }
            // A count of zero or less returns an empty string.
            if (count > 0) {
                // The start index combines offsetSeed, count and the masked offsetKey. Reads then
                // walk the table downward from there.
                state.index = offsetSeed + count - 2 + (offsetKey.toLong() xor TABLE_MASK).toInt() + fromTable
                val first = unwrapped {
                    val method = (MethodLookup.cached(1851659315) ?: MethodLookup.load(
                        142 - Color.green(0),
                        compareToZero(PointF.length(0.0F, 0.0F)) + 6,
                        (KeyEvent.keyCodeFromString("") + 28755).toChar(),
                        -802000467,
                        false,
                        lookupName(0, 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java)
                    )) as Method
                    // The step call receives the state, charSeed, seedKey and builder, and returns
                    // the builder. The character appended is state.current as that call leaves it.
                    method.invoke(null, state, charSeed, seedKey, builder)
                }
                (first as StringBuilder).append(state.current)
                state.previous = state.current
                var table = byteTable
                if (table != null) {
                    val length = table.size
                    val decoded = ByteArray(length)
                    for (index in 0 until length) {
                        decoded[index] = (table[index].toLong() xor TABLE_MASK).toInt().toByte()
                    }
                    table = decoded
                }
                // useBytes is 1 whenever byteTable is non-null, because the decoded copy is null
                // only when the table is.
                val useBytes = if (table != null) 1 else 0
                // Starts at 1 because the first character is already appended. The loop adds count
                // - 1 more, giving count characters in total.
                state.count = 1
                while (state.count < count) {
                    if (useBytes != 0) {
                        // The post-decrement reads at index i and then moves to i - 1. So the
                        // reads need i - (count - 2) to be at least 0.
                        val entry = (byteTable!![state.index--].toLong() xor TABLE_MASK).toInt().toByte()
                        // The next code is the previous code plus ((entry + shift) truncated to a
                        // byte, then XORed with mask). For example, previous 100, entry 5, shift 0
                        // and mask 0 give 105.
                        state.current = (state.previous.code + ((entry + shift).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        // Same rule, but the sum with shift is truncated to a short instead of a
                        // byte.
                        val entry = (shortTable!![state.index--].toLong() xor TABLE_MASK).toInt().toShort()
                        state.current = (state.previous.code + ((entry + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            return builder.toString()
        }

        // Builds the name under which a step function is looked up.
        private fun lookupName(count: Int, start: Int, base: Byte): String {
            // Value starts at 110 - base * 2, and position starts at 4 - start * 3.
            var value = 110 - base * 2
            var position = 4 - start * 3
            val source = nameTable
            val last = count * 2
            val bytes = ByteArray(last + 1)
            var index = -1
            while (true) {
                index++
                bytes[index] = value.toByte()
                // With count 0, last is 0, so the loop returns after storing one byte without
                // reading nameTable.
                if (index == last) return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
                val delta = source[position]
                position++
                value += -delta
            }
        }
    }
}
