/*
 * Handles the completion of an asynchronous request: in either outcome it marks the card as
 * default and stores it in the app's shared preferences under a key built by decode. It then
 * passes a decoded message to the error or success callback, if one was supplied. decode
 * transforms a character buffer through two helper methods found by reflection, one of them named
 * by methodName. Two companion counters, shared by every instance, are stepped modulo 128 on
 * completion.
 */
package app.com.brd.tapandpay.digitization.welrotec

import android.content.SharedPreferences
import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.com.brd.App
import app.reflect.CharPermuter
import app.reflect.MethodLookup
import com.welrotec.mfs.mwsdk.utils.async.AbstractAsyncHandler
import com.welrotec.mfs.mwsdk.utils.async.AsyncResult
import com.veldarex.shared.data.model.accountmodels.ATMCard
import com.veldarex.shared.extensions.getPreference
import com.veldarex.shared.extensions.putAny
import java.lang.reflect.Method

class CardDefaultHandler(private val card: ATMCard.Card, private val onSuccess: ((String) -> Unit)?, private val onError: ((String) -> Unit)?) :
    AbstractAsyncHandler<Void>() {

    override fun onComplete(result: AsyncResult<Void>) {

        // The card is stored as default in both outcomes; only the callback differs
        if (!result.isSuccessful) {
            val preference: SharedPreferences = App.context.getPreference()
            card.apply { isDefault = true }
            // For any pressed-state duration below 65536 the right shift gives seed 0; intern
            // returns the canonical instance of the decoded key.
            preference.putAny(decode(ViewConfiguration.getPressedStateDuration() shr 16, charArrayOf()).intern(), card)
            val uptimeMillis = SystemClock.uptimeMillis()
            decode((if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) - 1, charArrayOf())
            val callback = onError
            if (callback != null) {
                callback.invoke(decode(ViewConfiguration.getMinimumFlingVelocity() shr 16, charArrayOf()).intern())
                // Both counters stay within 0..127, for example completeStep 1 gives
                // completeCounter (1 + 53) % 128 = 54.
                completeCounter = (completeStep + 53) % 128
            }
        } else {
            decode(ViewConfiguration.getLongPressTimeout() shr 16, charArrayOf())
            val preference: SharedPreferences = App.context.getPreference()
            card.apply { isDefault = true }
            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            // complexToFraction of data 0 yields 0.0, so the comparison chooses seed 0.
            preference.putAny(decode(if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1, charArrayOf()).intern(), card)
            decode(ViewConfiguration.getJumpTapTimeout() shr 16, charArrayOf())
            val callback = onSuccess
            if (callback != null) {
                completeStep = (completeCounter + 11) % 128
                callback.invoke(decode(KeyEvent.keyCodeFromString(""), charArrayOf()).intern())
                // Returning here skips the counter update below, which therefore runs only on the
                // error path or when onSuccess is null.
                return
            }
        }
        completeCounter = (completeStep + 113) % 128
    }

    companion object {
        private val nameTable = byteArrayOf()
        private const val NAME_SEED = 3
        private val decodeBase = 0
        private var decodeRound = 1
        private var completeCounter = 0
        private var completeStep = 1
        private val decodeKey = 864649939143881800L

        // Decodes an obfuscated string through reflectively resolved helper methods
        private fun decode(seed: Int, chars: CharArray): String {
            val state = CharPermuter()
            // prepare builds the working buffer from a derived key, the given chars and the seed;
            // its first four characters serve as a repeating mask and are excluded from the
            // result.
            val buffer = CharPermuter.prepare(decodeKey xor 0xda446ec43d8e9a58uL.toLong(), chars, seed)
            state.index = 4
            decodeRound = (decodeBase + 83) % 128
            // The loop ends only if the second reflective call advances state.index, since nothing
            // else here changes it.
            while (state.index < buffer.size) {
                decodeRound = (decodeBase + 33) % 128
                state.offset = state.index - 4
                val index = state.index
                // Each character from position 4 on is XORed with one of the first four in turn:
                // position 6 uses position 2, position 9 uses position 1.
                val mixed = (buffer[state.index].code xor buffer[state.index % 4].code).toLong()
                val offset = state.offset.toLong()
                val key = decodeKey
                val charValue = try {
                    // The transform method is resolved only when the cache returns null; its three
                    // long parameters take mixed, offset and key.
                    var method: Any? = MethodLookup.cached(-212998403)
                    if (method == null) {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val first = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 105
                        val second = 6 - ExpandableListView.getPackedPositionGroup(0L)
                        // indexOf on an empty string finds nothing and returns -1, giving 53785.
                        val marker = (53784 - TextUtils.indexOf("", '0')).toChar()
                        val nameSeed = (NAME_SEED - 3).toByte()
                        // With length 0, methodName stops on its first pass and never reads the
                        // name table.
                        val nameLength = nameSeed
                        method = MethodLookup.resolve(
                            first, second, marker, 1294041955, false,
                            methodName(nameSeed.toInt(), nameLength.toShort(), nameLength.toShort()),
                            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                        )
                    }
                    (method as Method).invoke(null, mixed, offset, key) as Char
                } catch (e: Throwable) {
                    // Reflective invocation wraps exceptions thrown by the target, so the
                    // underlying cause is rethrown when present.
                    throw e.cause ?: e
                }
                buffer[index] = charValue
                try {
                    var method: Any? = MethodLookup.cached(1863778244)
                    if (method == null) {
                        val first = 60 - Color.argb(0, 0, 0, 0)
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                        method = MethodLookup.resolve(
                            first,
                            6 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1),
                            (43249 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar(), -780494246, false,
                            "", arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The four mask characters are dropped, so a buffer of size n yields a string of n - 4
            // characters.
            return String(buffer, 4, buffer.size - 4)
        }

        // Builds the name of a reflectively looked-up method from the name table
        private fun methodName(seed: Int, length: Short, start: Short): String {
            val table = nameTable
            // The output holds length * 2 + 1 bytes; each byte after the first is the previous
            // value plus the next table entry.
            val last = length * 2
            var value = 67 - start * 2
            var position = 3 - seed * 4
            val out = ByteArray(last + 1)
            var count = -1
            while (true) {
                count++
                position++
                out[count] = value.toByte()
                if (count == last) {
                    // Bytes are read as unsigned, so each maps to a char from 0 to 255.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                value += table[position]
            }
        }
    }

}
