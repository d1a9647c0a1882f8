/*
 * Reacts to view-model events for a branch transaction screen. When an event carries an error
 * message, it builds a dialog title at runtime through decryptString and shows the message in an
 * OK dialog on the fragment's child fragment manager. Both the OK click and the dismiss hand a
 * back-stack pop to the fragment's buildOutAnimation. decryptString resolves its helper methods by
 * reflection through MethodLookup, uses decodeString for their names, and writes its result into a
 * one-element array. The companion fields are shared by every instance, so the counters persist
 * across events and observers.
 */
package app.com.brd.ui.sidemenu.settings.branchtransaction

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import app.reflect.IntHolder
import reflect.MethodLookup

import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show

import java.lang.reflect.Method

import kotlin.math.sign

/**
 * Observes view-model events of [BranchTransactionFragment] and shows error messages in a dialog.
 */
internal class BranchTransactionObserver(
    private val fragment: BranchTransactionFragment
) {

    fun onEvent(event: BaseViewModel.BaseEvent?) {
        val check = stateCounter + 85
        flagCounter = check % 128
        if (check % 2 == 0) {
            throw NullPointerException()
        }
        // Only ShowErrorMessage events open a dialog; any other event, including null, fails this
        // check and does nothing more here.
        if (event is BaseViewModel.BaseEvent.ShowErrorMessage) {
            // decryptString returns through this one-slot array rather than a return value, so the
            // slot is read and cast right after the call.
            val titleHolder = arrayOfNulls<Any>(1)
            decryptString(
                KeyEvent.keyCodeFromString(""),
                (SystemClock.elapsedRealtime().sign - 1).toChar(),
                signOf(AudioTrack.getMinVolume()) + 6,
                titleHolder
            )
            // The slot is filled only when decryptString finishes; if it throws, control never
            // reaches this cast. intern() returns the pooled instance of the decoded text.
            val title = (titleHolder[0] as String).intern()
            // The dialog body is the event's own message; only the title is built locally.
            DialogBox.ok(
                event.msg,
                title = title,
                onClick = { _: View ->
                    stateCounter = (flagCounter + 17) % 128
                    fragment.buildOutAnimation {
                        // The pop is passed as the block to buildOutAnimation, so when the screen
                        // leaves depends on that method.
                        fragment.parentFragmentManager.popBackStack()
                    }
                    stateCounter = (flagCounter + 69) % 128
                    val clickCheck = stateCounter + 39
                    flagCounter = clickCheck % 128
                    if (clickCheck % 2 == 0) {
                        throw NullPointerException()
                    }
                },
                onDismiss = {
                    val dismissCheck = flagCounter + 33
                    stateCounter = dismissCheck % 128
                    fragment.buildOutAnimation {
                        // Dismissing takes the same exit path as the OK click, so closing the
                        // dialog either way leaves the screen.
                        fragment.parentFragmentManager.popBackStack()
                    }
                    stateCounter = (flagCounter + 39) % 128
                    if (dismissCheck % 2 != 0) {
                        throw NullPointerException()
                    }
                }
            ).show(fragment.childFragmentManager)
            stateCounter = (flagCounter + 37) % 128
        }
    }

    /**
     * These fields are static to the class, shared by every observer and by both decoding helpers.
     */
    companion object {
        private var encodedBytes: ByteArray = byteArrayOf()
        private var tableSize: Int = 168
        private var stateTemp: Int = 0
        private var stateFlag: Int = 1
        private var stateCounter: Int = 0
        private var flagCounter: Int = 1
        private var encodedChars: CharArray = charArrayOf()
        private var seedValue: Long = 189916887691613938L

        // -1, 0 or 1, with -0.0f counted as 0 and NaN as -1
        private fun signOf(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

        /**
         * Reads length chars of encodedChars from offset keyCode, passes each through two
         * reflected helpers, then narrows each stored Long to a Char and builds the String. The
         * second helper also gets the position, seedValue and prevChar's code. Neither loop
         * changes index itself; each pass hands the holder to a third reflected helper.
         */
        private fun decryptString(keyCode: Int, prevChar: Char, length: Int, stringHolder: Array<Any?>) {
            try {
                IntHolder().run {
                    val buffer = LongArray(length)
                    // Set to 0 here and again before the second loop, since one holder drives both
                    // passes.
                    this.index = 0
                    while (this.index < length) {
                        stateTemp = (stateFlag + 67) % 128
                        // The position is taken before the helper call below, so the store uses
                        // the position that was read.
                        val current = this.index
                        val charValue = encodedChars[keyCode + current]
                        val hashedChar: Long = try {
                            // The cached lookup is tried first; loadMethod runs only when it
                            // returns null, with a name from decodeString and the listed parameter
                            // types.
                            val method = MethodLookup.findCachedMethod(-723015336)
                                ?: MethodLookup.loadMethod(
                                    SystemClock.elapsedRealtime().sign + 111,
                                    TextUtils.indexOf("", '0', 0, 0) + 7,
                                    signOf(PointF.length(0.0f, 0.0f)).toChar(),
                                    1787546822,
                                    false,
                                    decodeString(0, 0, 0),
                                    arrayOf<Class<*>>(Int::class.java)
                                )
                            (method as Method).invoke(null, charValue.code) as Long
                        } catch (e: Throwable) {
                            // When invoke throws InvocationTargetException, its cause is the
                            // helper's own exception, so callers see that instead of the wrapper;
                            // without a cause the caught Throwable is rethrown.
                            throw e.cause ?: e
                        }

                        // Each position keeps its own Long, and the second pass reads them back in
                        // the same order.
                        buffer[current] = try {
                            val method = MethodLookup.findCachedMethod(-1106379734)
                                ?: MethodLookup.loadMethod(
                                    536 + android.os.Process.getGidForName(""),
                                    3 - (android.os.Process.myTid() shr 22),
                                    Gravity.getAbsoluteGravity(0, 0).toChar(),
                                    6396340,
                                    false,
                                    decodeString(0, 1, 0),
                                    arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                                )
                            (method as Method).invoke(null, hashedChar, current.toLong(), seedValue, prevChar.code) as Long
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        try {
                            val method = MethodLookup.findCachedMethod(-1087935850)
                                ?: MethodLookup.loadMethod(
                                    View.resolveSizeAndState(0, 0, 0) + 414,
                                    Color.green(0) + 10,
                                    (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                                    21696264,
                                    false,
                                    decodeString(0, 2, 0),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            (method as Method).invoke(null, this, this)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    val result = CharArray(length)
                    this.index = 0
                    while (this.index < length) {
                        // toInt().toChar() keeps only the low 16 bits, e.g. 65601L (0x10041)
                        // becomes 0x41.
                        result[this.index] = buffer[this.index].toInt().toChar()
                        try {
                            val method = MethodLookup.findCachedMethod(-1087935850)
                                ?: MethodLookup.loadMethod(
                                    414 - ExpandableListView.getPackedPositionType(0L),
                                    10 - Gravity.getAbsoluteGravity(0, 0),
                                    (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                                    21696264,
                                    false,
                                    decodeString(0, 2, 0),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            (method as Method).invoke(null, this, this)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    val decoded = String(result)
                    stateTemp = (stateFlag + 117) % 128
                    // The slot is written only after every char is built, so a failure partway
                    // leaves it untouched.
                    stringHolder[0] = decoded
                }
            } catch (e: Throwable) {
                // Rethrows the same Throwable, so callers see exactly what the inner code raised.
                throw e
            }
        }

        /**
         * Builds 1 - 3*tPreviousCharacter bytes: the first is 105 + 2*totalLength, each later one
         * adds the next encodedBytes entry. Each byte becomes one char. Every call here passes
         * tPreviousCharacter 0, giving a one-byte result that never reads encodedBytes.
         */
        private fun decodeString(
            byteOffset: Short,
            totalLength: Int,
            tPreviousCharacter: Byte
        ): String {
            val adjustedStart = tPreviousCharacter * 3
            var length = 3 - (byteOffset * 2)
            // The first byte comes from this value alone, e.g. totalLength 2 gives 109.
            var position = (totalLength * 2) + 105
            val result = ByteArray(1 - adjustedStart)
            val endIndex = 0 - adjustedStart
            var counter = 0

            while (true) {
                // Incremented before each read, so the first step is taken from index 4 -
                // 2*byteOffset.
                length++
                result[counter] = position.toByte()
                // endIndex is the last index of result, so the loop returns right after filling
                // it.
                if (counter == endIndex) {
                    // each byte becomes one char with a zero high byte
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                // Each step is a signed byte added to position. Storing position as a byte keeps
                // only its low 8 bits.
                val step = encodedBytes[length]
                counter++
                position += step
            }
        }
    }
}
