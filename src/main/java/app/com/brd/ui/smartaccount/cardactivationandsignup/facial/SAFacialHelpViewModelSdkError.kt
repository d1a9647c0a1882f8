/*
 * Turns a face SDK error into a view-model event. onSdkErrorBody compares the code with three
 * strings that decodeString builds at run time. Two of them send TryAgain with the message, a
 * decoded separator and the code. One sends TryAgain with the localized exception_message, and any
 * other code goes to sendErrorEvent. decodeString works the same way as in the face-match handler:
 * it reorders the input, rewrites each character from index 4 through reflection, then drops the
 * first four.
 */
package app.com.brd.ui.smartaccount.cardactivationandsignup.facial

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.com.brd.R
import app.com.brd.ui.smartaccount.cardactivationandsignup.facial.SAFacialHelpViewModel.Events.TryAgain
import com.veldarex.shared.SharedAppBuilder
import java.lang.reflect.Method
import app.reflect.CharPermuter
import reflect.MethodLookup

private val encodedBytes: ByteArray = byteArrayOf()
private const val keyLength = 139
private var nextSlot = 0
private var slotIndex = 1
private var flipIndex = 0
private var flipState = 1
private var keySeed = 7267178479967625228L

// Decodes an obfuscated string; every character goes through a reflectively resolved method
private fun decodeString(i: Int, cs: CharArray): String {
    val unpermuter = CharPermuter()
    val cs1 = CharPermuter.permute(keySeed xor 0xda446ec43d8e9a58uL.toLong(), cs, i)
    unpermuter.index = 4
    val step = slotIndex + 79
    nextSlot = step % 128
    // The first four characters serve only as XOR keys, picked by index % 4.
    while (unpermuter.index < cs1.size) {
        val loopStep = nextSlot + 39
        slotIndex = loopStep % 128
        unpermuter.offset = unpermuter.index - 4
        val index = unpermuter.index
        val mixed = (cs1[unpermuter.index].code xor cs1[unpermuter.index % 4].code).toLong()
        val offset = unpermuter.offset.toLong()
        val seed = keySeed
        val decoded = try {
            val args = arrayOf<Any?>(mixed, offset, seed)
            // The lookup ids match those used by the face-match decoder, so both files can share
            // one cached Method.
            var method = MethodLookup.cached(-212998403)
            if (method == null) {
                // Color.rgb(0, 0, 0) is -16777216, so first is -16777110 + 16777216 = 106.
                val first = -16777110 - Color.rgb(0, 0, 0)
                val second = 5 - android.os.Process.getGidForName("")
                // Any delay below 65536 shifts down to 0, which gives the char 53785.
                val third = ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 53785).toChar()
                val b: Byte = 0
                val b1 = b
                // The call decodeBytes(0, 0, -1) sets value to 67, length to 1 and pos to 3. It
                // returns after one byte and never reads encodedBytes.
                method = MethodLookup.resolve(
                    first, second, third, 1294041955, false,
                    decodeBytes(b.toShort(), b1.toInt(), (b1 - 1).toByte()),
                    arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                )
            }
            (method as Method).invoke(null, *args) as Char
        } catch (e: Throwable) {
            // The cause is rethrown so callers see the invoked method's own exception, not the
            // reflection wrapper.
            throw e.cause ?: e
        }
        cs1[index] = decoded
        try {
            // The loop ends only if this call moves unpermuter.index forward, because nothing else
            // in the loop changes it.
            val args = arrayOf<Any?>(unpermuter, unpermuter)
            var method = MethodLookup.cached(1863778244)
            if (method == null) {
                method = MethodLookup.resolve(
                    SystemClock.uptimeMillis().compareTo(0L) + 59,
                    6 - KeyEvent.normalizeMetaState(0),
                    (TextUtils.indexOf("", '0', 0) + 43250).toChar(),
                    -780494246, false, "",
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // The result leaves out the four key characters at the start.
    return String(cs1, 4, cs1.size - 4)
}

private fun decodeBytes(s: Short, i: Int, b: Byte): String {
    var value = i * 4 + 67
    // With s equal to 0, the length is 1.
    val length = 1 - s * 2
    var pos = b + 4
    val source = encodedBytes
    val bytes = ByteArray(length)
    var index = 0
    if (source == null) {
        value = -value + pos
    }
    while (true) {
        pos++
        bytes[index] = value.toByte()
        // The index is incremented before the check, so exactly length bytes are written.
        if (++index == length) {
            return String(bytes, Charsets.ISO_8859_1)
        }
        value = -source[pos] + value
    }
}

suspend fun SAFacialHelpViewModel.onSdkErrorBody(code: String, message: String) {
    val index = flipIndex + 31
    flipState = index % 128
    if (index % 2 == 0) {
        throw ArithmeticException("/ by zero")
    }
    // Each branch label is decoded again whenever this method runs, and intern returns the
    // canonical instance of each string.
    when (code) {
        decodeString(-1 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L), charArrayOf()).intern(),
        decodeString(View.resolveSizeAndState(0, 0, 0), charArrayOf()).intern() -> {
            // For these two codes, the user sees the SDK message with the code appended after the
            // decoded separator.
            _channel.send(TryAgain(message + decodeString((android.os.Process.getThreadPriority(0) + 20) shr 6,
                charArrayOf()).intern() + code))
        }
        decodeString(-1 - ExpandableListView.getPackedPositionChild(0L), charArrayOf()).intern() -> {
            // This code ignores the SDK message and uses the app's generic exception_message
            // string.
            _channel.send(TryAgain(SharedAppBuilder.getString(R.string.exception_message)))
            return
        }
        else ->
            sendErrorEvent(message + decodeString(SystemClock.elapsedRealtime().compareTo(0L) - 1,
                charArrayOf()).intern() + code)
    }
}
