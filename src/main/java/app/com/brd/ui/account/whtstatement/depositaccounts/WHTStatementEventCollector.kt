/*
 * Turns statement events from a flow into UI on the fragment. A save event writes the PDF through
 * saveDocument and then reports the outcome, while success and error events show an OK dialog
 * through the fragment's child fragment manager. Dialog titles, and the status values compared
 * after saving, come from decode. decode builds a string one character at a time by calling helper
 * methods that MethodLookup resolves and caches by numeric id. Several paths update the
 * companion's static counter pair modulo 128 as they run, so those counters are shared by every
 * collector instance.
 */
package app.com.brd.ui.account.whtstatement.depositaccounts

import android.graphics.PointF
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.com.brd.R
import app.com.brd.utils.saveDocument
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show
import java.lang.reflect.Method
import kotlinx.coroutines.flow.FlowCollector
import app.reflect.IntHolder
import reflection.MethodLookup

/**
 * Holds only the fragment reference; all mutable state lives in the companion, so every instance
 * shares it.
 */
class WHTStatementEventCollector(
    private val fragment: WHTStatementFragment
) : FlowCollector<WHTStatementViewModel.WHTStatementEvent> {

    /**
     * The sum of evenCounter and 59 is stored modulo 128 in oddCounter, and its parity picks one
     * of two branches that both call handleEvent.
     */
    override suspend fun emit(value: WHTStatementViewModel.WHTStatementEvent) {
        val step = evenCounter + 59
        oddCounter = step % 128
        if (step % 2 == 0) {
            handleEvent(value)
            throw NullPointerException()
        }
        return handleEvent(value)
    }

    /**
     * Checks SaveAccountStatement first, then handles any event that is not ShowSuccessMessage,
     * where only ShowErrorMessage shows anything, and finally ShowSuccessMessage itself; other
     * event types have no effect.
     */
    suspend fun handleEvent(event: WHTStatementViewModel.WHTStatementEvent) {
        if (event is WHTStatementViewModel.WHTStatementEvent.SaveAccountStatement) {
            val context = fragment.requireContext()
            val pdf = event.pdf
            val whtStatementFragment = fragment
            // saveDocument hands a status string to this callback, and onDocumentSaved compares it
            // against decoded values to choose which dialog, if any, to show.
            saveDocument(context, pdf) { status ->
                val step = oddCounter + 31
                evenCounter = step % 128
                val unit = onDocumentSaved(whtStatementFragment, status)
                val next = oddCounter + 113
                evenCounter = next % 128
                if (next % 2 != 0) {
                    throw NullPointerException()
                }
                unit
            }
        } else if (event !is WHTStatementViewModel.WHTStatementEvent.ShowSuccessMessage) {
            if (event is WHTStatementViewModel.WHTStatementEvent.ShowErrorMessage) {
                // Dismissing the error dialog runs onErrorDismissed, which only moves the
                // counters.
                val dialog = DialogBox.ok(event.msg) {
                    val step = oddCounter + 39
                    evenCounter = step % 128
                    val unit = onErrorDismissed()
                    val next = evenCounter + 31
                    oddCounter = next % 128
                    if (next % 2 == 0) {
                        throw NullPointerException()
                    }
                    unit
                }
                dialog.show(fragment.childFragmentManager)
            }
        } else {
            val step = oddCounter + 11
            evenCounter = step % 128
            val msg = event.msg
            val buttonText = fragment.getString(R.string.done)
            // decode returns nothing and instead writes its string into slot 0, so a one-element
            // array serves as the out parameter.
            val title = arrayOfNulls<Any>(1)
            // The offset is the tap timeout shifted right by 16, plus 7, so it stays 7 while the
            // timeout is under 65536 ms; getPackedPositionGroup(0L) is 0, which leaves the key
            // character unchanged.
            decode(
                (ViewConfiguration.getTapTimeout() shr 16) + 7,
                (40991 - ExpandableListView.getPackedPositionGroup(0L)).toChar(),
                23 - (Process.myTid() shr 22),
                title
            )
            // The decoded string is cast back from Any and passed as the dialog's second argument
            // alongside the done button label.
            val dialog = DialogBox.ok(msg, (title[0] as String).intern(), buttonText = buttonText)
            dialog.show(fragment.childFragmentManager)
            val next = evenCounter + 11
            oddCounter = next % 128
        }
    }

    companion object {
        /**
         * methodName reads its step bytes from this array, but only when the requested length
         * exceeds 1.
         */
        private val methodNameBytes: ByteArray = byteArrayOf()

        // Control-flow counters updated alongside the real logic.
        private var decodeEvenCounter = 0
        private var decodeOddCounter = 1
        private var evenCounter = 0
        private var oddCounter = 1

        private var encodedChars: CharArray = charArrayOf()
        /**
         * Fixed value passed to the mix helper with every character, so changing it changes every
         * decoded string.
         */
        private var decodeKey: Long = -4538795284820733165L

        // Decodes an obfuscated string through reflectively resolved helper methods.
        private fun decode(offset: Int, key: Char, length: Int, out: Array<Any?>) {
            // The loops never increment counter themselves; the reflected helper invoked with
            // counter at the end of each pass must change counter.value, or the loop will not end.
            val counter = IntHolder()
            val values = LongArray(length)
            counter.value = 0
            val start = decodeEvenCounter + 65
            decodeOddCounter = start % 128
            // First pass: each char at offset + position is converted by one helper, then combined
            // by a second helper with its position, decodeKey and key, giving one long per output
            // character.
            while (counter.value < length) {
                val step = decodeOddCounter + 37
                decodeEvenCounter = step % 128
                val position = counter.value
                val encoded = encodedChars[offset + position]
                try {
                    // cached returns null when the id has not been resolved yet; in that case
                    // resolve looks the method up by its generated name and parameter types.
                    var charMethod: Any? = MethodLookup.cached(-723015336)
                    if (charMethod == null) {
                        val b: Byte = 2
                        val b1 = (b - 2).toByte()
                        charMethod = MethodLookup.resolve(
                            112 - ExpandableListView.getPackedPositionGroup(0L),
                            Gravity.getAbsoluteGravity(0, 0) + 6,
                            TextUtils.getOffsetAfter("", 0).toChar(),
                            1787546822,
                            false,
                            methodName(b, b1, b1),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    // Invoking with a null receiver means the resolved helper is called as a
                    // static method.
                    val charValue = (charMethod as Method).invoke(null, encoded.code) as Long

                    var mixMethod: Any? = MethodLookup.cached(-1106379734)
                    if (mixMethod == null) {
                        val b: Byte = 1
                        val b1 = (b - 1).toByte()
                        mixMethod = MethodLookup.resolve(
                            535 - TextUtils.getOffsetAfter("", 0),
                            3 - View.MeasureSpec.getSize(0),
                            ((Process.getThreadPriority(0) + 20) shr 6).toChar(),
                            6396340,
                            false,
                            methodName(b, b1, b1),
                            arrayOf<Class<*>>(
                                Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!,
                                Int::class.javaPrimitiveType!!
                            )
                        )
                    }
                    val mixed = (mixMethod as Method).invoke(null, charValue, position.toLong(), decodeKey, key.code) as Long
                    values[position] = mixed

                    var advanceMethod: Any? = MethodLookup.cached(-1087935850)
                    if (advanceMethod == null) {
                        val b: Byte = 0
                        val b1 = b
                        advanceMethod = MethodLookup.resolve(
                            414 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                            10 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                            View.combineMeasuredStates(0, 0).toChar(),
                            21696264,
                            false,
                            methodName(b, b1, b1),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advanceMethod as Method).invoke(null, counter, counter)
                } catch (e: Throwable) {
                    // Reflection wraps a helper's exception in an InvocationTargetException, so
                    // rethrowing the cause gives the caller the original exception.
                    throw e.cause ?: e
                }
            }
            // Second pass narrows each long to Int and then to Char, so only the low 16 bits of
            // each mixed value reach the string.
            val chars = CharArray(length)
            counter.value = 0
            while (counter.value < length) {
                chars[counter.value] = values[counter.value].toInt().toChar()
                try {
                    var advanceMethod: Any? = MethodLookup.cached(-1087935850)
                    if (advanceMethod == null) {
                        // The sign of the converted degrees becomes the character argument, which
                        // is 0 when the input is 0.
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val b: Byte = 0
                        val b1 = b
                        advanceMethod = MethodLookup.resolve(
                            View.MeasureSpec.getMode(0) + 414,
                            9 - TextUtils.lastIndexOf("", '0', 0, 0),
                            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar(),
                            21696264,
                            false,
                            methodName(b, b1, b1),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advanceMethod as Method).invoke(null, counter, counter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Callers cast this slot to String, so it must always hold a String once decode
            // returns.
            out[0] = String(chars)
        }

        /**
         * Compares status against two decoded values: the first match shows the account statement
         * message, the second shows no_transaction, and any other status shows nothing. It returns
         * Unit so it can be the save callback's result.
         */
        private fun onDocumentSaved(fragment: WHTStatementFragment, status: String): Unit {
            val step = evenCounter + 13
            oddCounter = step % 128
            val savedKey = arrayOfNulls<Any>(1)
            decode(
                (Process.getThreadPriority(0) + 20) shr 6,
                (ExpandableListView.getPackedPositionType(0L) + 42584).toChar(),
                7 - (ViewConfiguration.getScrollBarSize() shr 8),
                savedKey
            )
            // In Kotlin, == on strings calls equals, so intern here does not affect the match.
            if (status == (savedKey[0] as String).intern()) {
                val next = evenCounter + 41
                oddCounter = next % 128
                val message = fragment.getString(R.string.your_account_statement)
                val buttonText = fragment.getString(R.string.done)
                // The sign of the thread CPU time adjusts the decoded length: a positive time
                // gives 1 + 22 = 23, and -1 gives 22.
                val threadTime = SystemClock.currentThreadTimeMillis()
                val title = arrayOfNulls<Any>(1)
                decode(
                    TextUtils.indexOf("", '0', 0) + 8,
                    (40990 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                    (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 22,
                    title
                )
                val dialog = DialogBox.ok(message, (title[0] as String).intern(), buttonText = buttonText)
                dialog.show(fragment.childFragmentManager)
            } else {
                // The length of the zero vector is 0, so the key character stays at 23422 and the
                // sign terms add nothing.
                val length = PointF.length(0.0f, 0.0f)
                val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val emptyKey = arrayOfNulls<Any>(1)
                decode(
                    30 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                    (23422 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)).toChar(),
                    8 - (if (actionKeyTimeout < 0L) -1 else if (actionKeyTimeout == 0L) 0 else 1),
                    emptyKey
                )
                // Only a status equal to this second decoded value gets the no-transaction dialog.
                if (status == (emptyKey[0] as String).intern()) {
                    val message = fragment.getString(R.string.no_transaction)
                    val dialog = DialogBox.ok(message)
                    dialog.show(fragment.childFragmentManager)
                    val next = oddCounter + 81
                    evenCounter = next % 128
                }
            }
            return Unit
        }

        /**
         * Only advances the shared counters before returning Unit to the dialog callback.
         */
        private fun onErrorDismissed(): Unit {
            val step = oddCounter + 77
            evenCounter = step % 128
            val unit = Unit
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            return unit
        }

        // Builds the name of a reflectively resolved helper method.
        private fun methodName(b: Byte, b1: Byte, b2: Byte): String {
            // With b2 equal to 0, as at each call here, the length is 1, so the loop stores the
            // first byte and returns before it reads source.
            val source: ByteArray? = methodNameBytes
            // The first output byte is 109 minus twice b, so the three callers, passing 2, 1 and
            // 0, get 105, 107 and 109.
            var value = 109 - b * 2
            val length = 1 - b2 * 2
            var index = 3 - b1 * 3
            val result = ByteArray(length)
            var count = 0
            if (source == null) {
                value = index + length
            }
            // Each later byte is the previous value plus the next source byte, read from position
            // 3 - 3·b1 + 1 onward.
            while (true) {
                val next = count + 1
                result[count] = value.toByte()
                if (next == length) {
                    // Masking with 0xFF maps each byte to a char from 0 to 255 rather than a
                    // negative value.
                    return String(CharArray(length) { (result[it].toInt() and 0xFF).toChar() })
                }
                index++
                val delta = source!![index]
                count = next
                value += delta
            }
        }
    }
}
