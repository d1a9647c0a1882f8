/*
 * Validates an entered payment amount and sends exactly one event to the view model's
 * amount-comment channel. It sends an error message when the amount is blank or equals a decoded
 * literal, when it exceeds the temporary account's balance, or when it exceeds a decoded limit;
 * otherwise it sends a navigate event. The error texts, the literal and the limit are built at run
 * time by decodeString, which maps a shared character table through reflectively found methods and
 * then turns pairs of encoded chars into table entries. decodeString and nameFromBytes update
 * counters held in the companion object, so every call changes state that later calls read.
 */
package app.com.brd.ui.components.amountcomment

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.veldarex.shared.data.api.helper.TempAccount
import com.veldarex.shared.extensions.unFormatAmount
import lookup.MethodLookup
import app.reflect.ParsedFields
import java.lang.reflect.Method

/**
 * Holds the raw amount text and the view model; invokeSuspend has to run inside a coroutine
 * because channel.send suspends until the event is accepted.
 */
class ProceedToPayClickedCoroutine(private val amount: String, private val viewModel: AmountCommentViewModel) {
    companion object {
        /**
         * nameFromBytes reads this as running byte steps starting at index 4 for offset 0, so it
         * needs more entries than any requested name length minus one.
         */
        private val encodedBytes: ByteArray = byteArrayOf()
        private val encodingKey: Int = 112
        // Rolling counters updated on every decode step
        private var stateToggleA: Int = 0
        private var stateToggleB: Int = 1
        private var counterD: Int = 0
        private var counterC: Int = 1
        /**
         * Each char is passed through a reflectively found int-to-char method to build
         * decodeString's table, so its length bounds every table index used in the pair loop.
         */
        private var tableChars: CharArray = charArrayOf()
        /**
         * Mapped the same way as tableChars, this gives the table's row width, used as both
         * divisor and row stride.
         */
        private var tableSeed: Char = '\u0cf0'
    }

    suspend fun invokeSuspend() {
        counterD = (counterC + 89) % 128
        val channel = this.viewModel.amountCommentEventsChannel
        // TextUtils.indexOf on an empty string returns -1, so the length argument is 1 and a
        // single encoded char is decoded for the comparison.
        if (this.amount.isNotBlank() && this.amount != this.decodeString(charArrayOf('\u3609'), -TextUtils.indexOf("", '0', 0, 0), (95 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toByte()).intern()) {
            // With no temporary account set, the balance and limit checks are skipped and
            // navigation proceeds.
            if (TempAccount.account != null) {
                val account = TempAccount.account!!
                val balance = account.balance.toDouble()
                if (this.amount.unFormatAmount().toDouble() > balance) {
                    val maxVolume = AudioTrack.getMaxVolume()
                    // The sign of AudioTrack.getMaxVolume selects a key of 46, 47 or 48.
                    val errorMessage = this.decodeString(charArrayOf(), 130 - (ViewConfiguration.getFadingEdgeLength() shr 16), ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 47).toByte()).intern()
                    channel.send(AmountCommentViewModel.AmountCommentEvents.ShowErrorMessage(errorMessage))
                } else if (this.amount.unFormatAmount().toDouble() > this.decodeString(charArrayOf(), 7 - ((Process.getThreadPriority(0) + 20) shr 6), (-TextUtils.lastIndexOf("", '0', 0, 0)).toByte()).intern().toDouble()) {
                    val errorMessage = this.decodeString(charArrayOf(), (ViewConfiguration.getTouchSlop() shr 8) + 48, (58 - MotionEvent.axisFromString("")).toByte()).intern()
                    channel.send(AmountCommentViewModel.AmountCommentEvents.ShowErrorMessage(errorMessage))
                } else {
                    channel.send(AmountCommentViewModel.AmountCommentEvents.ProceedToNavigate)
                }
            } else {
                channel.send(AmountCommentViewModel.AmountCommentEvents.ProceedToNavigate)
            }
        } else {
            // Reached for blank input or input equal to the decoded literal.
            val errorMessage = this.decodeString(charArrayOf(), KeyEvent.normalizeMetaState(0) + 22, (108 - ExpandableListView.getPackedPositionChild(0L)).toByte()).intern()
            channel.send(AmountCommentViewModel.AmountCommentEvents.ShowErrorMessage(errorMessage))
        }
    }

    // Decodes an obfuscated string literal using the shared character table
    private fun decodeString(encodedChars: CharArray, length: Int, key: Byte): String {
        // The fields first, second, dimA and dimB are read below without being set in this method,
        // so their values come from the reflective helpers that receive this object, or from
        // earlier calls.
        val message = ParsedFields()
        val source = tableChars
        // Each lookup is tried by id first; only when it returns null does findMethod build it,
        // using a one-char name from nameFromBytes and a single int parameter.
        val table =
            CharArray(source.size).also { result ->
                for (i in source.indices) {
                    stateToggleA = (stateToggleB + 51) % 128
                    result[i] = try {
                        val method = MethodLookup.lookupMethod(1367257159) ?: run {
                            val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            MethodLookup.findMethod(320 - (ViewConfiguration.getFadingEdgeLength() shr 16), (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 5, (ExpandableListView.getPackedPositionType(0L) + 3213).toChar(), -283978279, false, nameFromBytes(2, 0, 0), arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                        }
                        (method as Method).invoke(null, source[i].code) as Char
                    } catch (e3: Throwable) {
                        // Reflective invoke wraps failures in InvocationTargetException;
                        // rethrowing the cause surfaces the original exception to the caller.
                        throw e3.cause ?: e3
                    }
                }
            }
        // The code of this char is the row width, so an entry sits at row * width + column; for
        // example, width 5, row 2 and column 3 give index 13.
        val char = try {
            val method = MethodLookup.lookupMethod(1367257159) ?: run {
                val uptime = SystemClock.uptimeMillis()
                MethodLookup.findMethod(320 - Color.green(0), (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) + 5, (3213 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar(), -283978279, false, nameFromBytes(2, 0, 0), arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
            }
            (method as Method).invoke(null, tableSeed.code) as Char
        } catch (e8: Throwable) {
            throw e8.cause ?: e8
        }
        val length2: Int
        val value = CharArray(length)
        // An odd length decodes its last char alone by subtracting key, leaving an even prefix for
        // the pair loop; for example, length 5 gives length2 4 and value[4] = encodedChars[4] -
        // key.
        if (length % 2 != 0) {
            length2 = length - 1
            value[length2] = (encodedChars[length2].code - key).toChar()
            stateToggleB = (stateToggleA + 89) % 128
        } else {
            length2 = length
        }
        // encodedChars must hold at least length2 chars, because each step reads index and index +
        // 1.
        if (length2 > 1) {
            message.index = 0
            while (message.index < length2) {
                val pairToggle = stateToggleA + 103
                stateToggleB = pairToggle % 128
                // The parity of the rolling counter decides whether charB repeats charA or takes
                // the following char.
                if (pairToggle % 2 == 0) {
                    message.charA = encodedChars[message.index]
                    message.charB = encodedChars[message.index]
                } else {
                    message.charA = encodedChars[message.index]
                    message.charB = encodedChars[message.index + 1]
                }
                if (message.charA == message.charB) {
                    val sameToggle = stateToggleB + 47
                    stateToggleA = sameToggle % 128
                    if (sameToggle % 2 != 0) {
                        value[message.index] = (message.charA.code *
                            key).toChar()
                        value[message.index] =
                            (message.charB.code - key).toChar()
                    } else {
                        // Equal chars in a pair are each shifted back by key.
                        value[message.index] =
                            (message.charA.code - key).toChar()
                        value[message.index + 1] =
                            (message.charB.code - key).toChar()
                    }
                } else {
                    // For unequal chars, a helper fed the shared message and the row width returns
                    // an int, which is compared with message.first.
                    val found = try {
                        val method = MethodLookup.lookupMethod(-171403031) ?: MethodLookup.findMethod(KeyEvent.getDeadChar(0, 0) + 112, AndroidCharacter.getMirror('0').code - 42, (TextUtils.lastIndexOf("", '0', 0) + 1).toChar(), 1269103991, false, nameFromBytes(0, 0, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java))
                        (method as Method).invoke(null, message, message, char.code, message, message, char.code, message, message, char.code, message, message, char.code, message) as Int
                    } catch (e5: Throwable) {
                        throw e5.cause ?: e5
                    }
                    // On a match, a second helper supplies the first index and row dimB plus
                    // column first gives the second.
                    if (found == message.first.code) {
                        val index = try {
                            val method = MethodLookup.lookupMethod(-269196218) ?: MethodLookup.findMethod(TextUtils.indexOf("", '0', 0) + 303, ExpandableListView.getPackedPositionType(0L) + 6, (17106 - View.MeasureSpec.getSize(0)).toChar(), 1368916440, false, nameFromBytes(3, 0, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java))
                            (method as Method).invoke(null, message, message, char.code, char.code, message, message, char.code, char.code, message, char.code, message) as Int
                        } catch (e4: Throwable) {
                            throw e4.cause ?: e4
                        }
                        val num = message.dimB * char.code + message.first.code
                        value[message.index] = table[index]
                        value[message.index + 1] = table[num]
                    } else if (message.dimA == message.dimB) {
                        // When both chars share a row, both columns step back by one modulo the
                        // width; for example, with width 5, column 0 becomes 4 and column 3
                        // becomes 2.
                        message.second = (message.second +
                            char.code - 1) % char.code
                        message.first =
                            ((message.first.code + char.code - 1) % char.code).toChar()
                        val num2 = message.dimA * char.code + message.second
                        val num3 = message.dimB * char.code +
                            message.first.code
                        value[message.index] = table[num2]
                        value[message.index + 1] =
                            table[num3]
                    } else {
                        // When the rows differ, each output takes its own row with the other
                        // char's column.
                        val num4 = message.dimA * char.code +
                            message.first.code
                        val num5 =
                            message.dimB * char.code + message.second
                        value[message.index] = table[num4]
                        value[message.index + 1] =
                            table[num5]
                    }
                }
                // Each step consumes two chars, which matches the even length2.
                message.index += 2
            }
        }
        // A final pass XORs chars with one of two constant masks, chosen by the parity of the
        // rolling counter.
        var num6 = 0
        while (num6 < length) {
            val xorToggle = stateToggleB + 99
            stateToggleA = xorToggle % 128
            if (xorToggle % 2 != 0) {
                value[num6] = (value[num6].code xor 0x3429).toChar()
                num6 += 105
            } else {
                value[num6] = (value[num6].code xor 0x359a).toChar()
                num6++
            }
        }
        return String(value)
    }

    // Builds a reflective lookup name from encodedBytes
    private fun nameFromBytes(start: Int, offset: Int, count: Short): String {
        val bytes = encodedBytes
        // The first output byte is start + 117; each later byte adds the next entry of
        // encodedBytes to that running value.
        var current = start + 117
        var position = 3 - offset * 4
        // The size is 1 - 4 * count, so count 0 gives a one-char name with no table read, and
        // count -1 gives five chars; any positive count makes the size negative and ByteArray
        // throws.
        val size = 1 - count * 4
        val result = ByteArray(size)
        var written = 0
        while (true) {
            position++
            val next = written + 1
            // toByte keeps only the low 8 bits; the 0xff mask at return maps each byte back into 0
            // to 255.
            result[written] = current.toByte()
            if (next == size) {
                // Each byte becomes one char with a zero high byte
                return String(CharArray(size) { (result[it].toInt() and 0xff).toChar() })
            }
            // position is incremented before this read, so with offset 0 the first step comes from
            // index 4.
            val step = bytes[position]
            written = next
            current += step
        }
    }
}
