/*
 * Reacts to the one-shot events of the display-cards view model by opening dialogs or moving to
 * the next screen from the fragment it wraps. emit picks a branch by event type. Navigation events
 * hand generated directions to navigateNext, and dialog events show on the fragment's
 * childFragmentManager. Some dialog texts and one unlock argument are not read from resources;
 * they are built during the call by the companion routines, each of which writes its string into a
 * one-slot output array that the caller reads right after. Those routines resolve helper methods
 * through MethodLookup and call them by reflection, sharing one mutable state object per call.
 */
package app.com.brd.ui.account.cardmanagement.display

import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import app.com.brd.R
import app.com.brd.ui.dialogs.GenericDialogBox
import com.veldarex.shared.extensions.navigate
import app.reflect.CharDecodeState
import app.reflect.MethodLookup
import app.reflect.PairHolder
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.dialogs.otp.OTPDialog
import com.veldarex.shared.extensions.show
import java.lang.reflect.Method
import kotlinx.coroutines.flow.FlowCollector

/**
 * Keeps a reference to the fragment for its whole life; every callback reaches the view model
 * through fragment.getViewModel, so the collector must not outlive the fragment.
 */
internal class DisplayCardsEventCollector(
    private val fragment: DisplayCardsFragment
) :
    FlowCollector<DisplayCardsViewModel.DisplayCardsEvent> {
    /**
     * Event types not matched below fall into the empty else branch and are dropped silently.
     */
    override suspend fun emit(value: DisplayCardsViewModel.DisplayCardsEvent) {
        when (value) {
            is DisplayCardsViewModel.DisplayCardsEvent.ShowErrorMessage -> {
                // The OK callback does nothing, so the dialog only dismisses.
                DialogBox.ok(value.msg){
                    //ignore
                }.show(fragment.childFragmentManager)
            }
            is DisplayCardsViewModel.DisplayCardsEvent.NavigateToManageCardScreen -> {
                // The selected card goes along as the navigation argument; nothing is changed
                // here.
                fragment.navigateNext(
                    DisplayCardsFragmentDirections.actionDisplayCardsFragmentToManageCardFragment(
                        value.creditCard
                    )
                )
            }
            is DisplayCardsViewModel.DisplayCardsEvent.NavigateToActivateCardScreen -> {
                // Both flags are passed through unchanged, so the target screen decides how GNB
                // and ATM cards differ.
                fragment.navigateNext(
                    DisplayCardsFragmentDirections.actionDisplayCardsFragmentToActivateCardFragment(
                        value.creditCard,
                        value.isGnbCard,
                        value.isAtmCard
                    )
                )
            }
            is DisplayCardsViewModel.DisplayCardsEvent.OTPGenerated -> {
                // close forwards whatever value the dialog passes it to swipeOnWizCard; resend
                // asks the view model for a new OTP and leaves this dialog open.
                OTPDialog(close = {
                    fragment.getViewModel.swipeOnWizCard(it)
                }, resendAction = {
                    fragment.getViewModel.generateOTP()
                }).show(fragment.childFragmentManager)
            }
            is DisplayCardsViewModel.DisplayCardsEvent.NavigateToManageWIZCardScreen -> {
                fragment.navigateNext(
                    DisplayCardsFragmentDirections.actionDisplayCardsFragmentToManageWIZCardFragment(
                        value.account,
                        value.wizCard
                    )
                )
            }
            is DisplayCardsViewModel.DisplayCardsEvent.ShowReasonsDialog -> {
                // The reasons are added in a fixed order because the dialog reports the tapped
                // button as an index, and list[it] turns that index back into the reason text.
                val list = arrayListOf<String>()
                list.add(fragment.getString(R.string.misplaced))
                list.add(fragment.getString(R.string.traveling))
                list.add(fragment.getString(R.string.disputed_transaction))
                // value.card.cardNo!! is only evaluated when a reason is tapped, and it throws if
                // the card number is null at that point.
                GenericDialogBox.create(
                    title = fragment.getString(R.string.select_one_reason),
                    icon = R.drawable.ic_icon_lock_dialog,
                    buttons = list,
                    actionClickListener = {
                        fragment.getViewModel.lockDebitCard(value.card.cardNo!!, list[it])
                    }
                )
                    .show(fragment.childFragmentManager)
            }
            is DisplayCardsViewModel.DisplayCardsEvent.ShowSuccessMessage -> {
                // The positive button text is built at call time. The byte comes from the pid: for
                // any pid below 2^22 the shift gives 0, so it is 59. elapsedRealtime is above
                // zero, so compareTo gives 1 and the length is 23.
                val positiveOutput = arrayOfNulls<Any>(1)
                unscrambleString(
                    ((Process.myPid() shr 22) + 59).toByte(),
                    SystemClock.elapsedRealtime().compareTo(0L) + 22,
                    charArrayOf(),
                    positiveOutput
                )
                // intern returns the pooled instance of the decoded text, so repeated events share
                // one String object.
                val positiveText = (positiveOutput[0] as String).intern()
                val negativeOutput = arrayOfNulls<Any>(1)
                // getWindowTouchSlop is far below 256, so the shift gives 0 and the argument is
                // 43943.
                unscrambleChars(43943 - (ViewConfiguration.getWindowTouchSlop() shr 8), charArrayOf(), negativeOutput)
                val negativeText = (negativeOutput[0] as String).intern()
                DialogBox.okCancel(
                    message = value.msg,
                    positiveText = positiveText,
                    negativeText = negativeText,
                    onPositiveClick = {
                        fragment.navigate(R.id.account_card_management_graph)
                    }
                ).show(fragment.childFragmentManager)
            }
            is DisplayCardsViewModel.DisplayCardsEvent.OTPGeneratedCardUnlock -> {
                // The unlock argument is decoded inside close, so the work runs only when the
                // dialog closes, not when the event arrives. MeasureSpec.getSize(0) is 0, so the
                // argument is 40693. Resend reuses value.msg as its argument.
                OTPDialog(close = {
                    val output = arrayOfNulls<Any>(1)
                    unscrambleChars(40693 - View.MeasureSpec.getSize(0), charArrayOf(), output)
                    fragment.getViewModel.unlockDebitCard(value.msg, it, (output[0] as String).intern())
                }, resendAction = {
                    fragment.getViewModel.onResendOTP(value.msg)
                }).show(fragment.childFragmentManager)
            }
            // ShowDialog is matched by equality and not with is, so it is a single object event
            // that carries no data.
            DisplayCardsViewModel.DisplayCardsEvent.ShowDialog -> {
                // Four texts are decoded one after another, each into its own one-slot array, and
                // all four are passed to the dialog in that order.
                val firstOutput = arrayOfNulls<Any>(1)
                unscrambleString(
                    (SystemClock.elapsedRealtime().compareTo(0L) + 107).toByte(),
                    (ViewConfiguration.getWindowTouchSlop() shr 8) + 96,
                    charArrayOf(),
                    firstOutput
                )
                val firstText = (firstOutput[0] as String).intern()
                // complexToFraction with data 0 returns 0, so the sign expression adds 0 and the
                // argument is 15131.
                val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val secondOutput = arrayOfNulls<Any>(1)
                unscrambleChars(
                    (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 15131,
                    charArrayOf(),
                    secondOutput
                )
                val secondText = (secondOutput[0] as String).intern()
                val thirdOutput = arrayOfNulls<Any>(1)
                // axisFromString returns -1 for a name it does not know, which gives a byte of 27.
                // getMaxKeyCode is below 65536, so the shift gives 0 and the length is 10.
                unscrambleString(
                    (MotionEvent.axisFromString("") + 28).toByte(),
                    (KeyEvent.getMaxKeyCode() shr 16) + 10,
                    charArrayOf(),
                    thirdOutput
                )
                val thirdText = (thirdOutput[0] as String).intern()
                val fourthOutput = arrayOfNulls<Any>(1)
                // getScrollDefaultDelay is below 65536, so the argument is 15259. This is the only
                // call here that passes non-empty input.
                unscrambleChars(
                    15259 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                    charArrayOf('\u8849', '\ub3f6'),
                    fourthOutput
                )
                val fourthText = (fourthOutput[0] as String).intern()
                // Both trailing callbacks are empty, so any button only dismisses.
                DialogBox.ok(firstText, secondText, thirdText, fourthText, {}, {})
                    .show(fragment.childFragmentManager)
            }
            else -> {}
        }
    }

    /**
     * Constants shared by the three decoding routines; none of them is reassigned.
     */
    companion object {
        private val tableBytes = byteArrayOf()
        private val encodedChars = charArrayOf()
        /**
         * Combined with a second constant in unscrambleChars to form the XOR mask for every
         * decoded value.
         */
        private val key = 7162780852160765153L
        /**
         * Mapped through the same helper as the grid entries; the result is used as the grid width
         * in unscrambleString.
         */
        private val previousChar = '\u0cf0'

        // Builds a string from the byte table; each byte becomes the low byte of a char.
        private fun decodeBytesToString(number: Byte, length: Int, offset: Short): String {
            // value starts at number + 117 and counter at 3 - 2 * offset. Each pass stores value,
            // then subtracts the table byte at the incremented counter. With length 0 the loop
            // stores one byte and returns without touching tableBytes.
            var value = number + 117
            var counter = 3 - offset * 2
            val keyLength = length * 3
            val keyBytes = ByteArray(keyLength + 1)
            var index = -1
            while (true) {
                // index starts at -1, so the pre-increment makes the first write land at 0; the
                // array holds keyLength + 1 bytes.
                keyBytes[++index] = value.toByte()
                counter++
                if (index == keyLength) {
                    // Masking with 0xff turns a negative byte into 128..255 instead of a
                    // sign-extended char.
                    return String(CharArray(keyBytes.size) { (keyBytes[it].toInt() and 0xff).toChar() })
                }
                // The sum stays an Int here and is cut back to a byte only when it is stored on
                // the next pass.
                value += -tableBytes[counter]
            }
        }

        // Decodes an obfuscated string into output[0] using runtime-resolved helper methods.
        private fun unscrambleChars(param: Int, input: CharArray, output: Array<Any?>) {
            // The loop never advances state.index itself; the helper call at the end of each pass
            // does, so the loop ends only if that helper moves the index forward.
            val state = PairHolder()
            state.key = param
            val length = input.size
            val dataArray = LongArray(length)
            state.index = 0
            while (state.index < input.size) {
                // The position is saved before the helper calls because they may change
                // state.index before dataArray is written.
                val position = state.index
                val letter = input[state.index]
                val shiftedValue = try {
                    // lookupCached returns null until the method for this id has been resolved;
                    // loadMethod is then called with that id and the parameter types shown.
                    var method = MethodLookup.lookupCached(-80743950)
                    if (method == null) {
                        method = MethodLookup.loadMethod(
                            36 - TextUtils.indexOf("", "", 0),
                            6 - TextUtils.getCapsMode("", 0, 0),
                            (KeyEvent.normalizeMetaState(0) + 36910).toChar(),
                            1162056812,
                            false,
                            "",
                            arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, letter.code, state, state) as Long
                } catch (e: Throwable) {
                    // Reflection wraps the helper's exception in another one, so the cause is
                    // rethrown so that callers see the helper's own failure.
                    throw e.cause ?: e
                }
                // The helper's 64-bit result is XORed with a fixed mask; only its low 16 bits
                // survive the later toInt().toChar().
                dataArray[position] = shiftedValue xor (key xor 0x2513b1a0286094e7L)
                try {
                    var method = MethodLookup.lookupCached(2115236661)
                    if (method == null) {
                        // View.MeasureSpec.getSize(0) is 0 and ImageFormat.getBitsPerPixel(0) is
                        // -1, so this resolves with 30, 6 and char 0, the same values the second
                        // loop computes by other calls.
                        method = MethodLookup.loadMethod(
                            View.MeasureSpec.getSize(0) + 30,
                            5 - ImageFormat.getBitsPerPixel(0),
                            (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                            -1065380181,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            val chars = CharArray(length)
            state.index = 0
            // A second pass turns each stored long into a char, again relying on the same helper
            // id to advance state.index.
            while (state.index < input.size) {
                chars[state.index] = dataArray[state.index].toInt().toChar()
                try {
                    var method = MethodLookup.lookupCached(2115236661)
                    if (method == null) {
                        method = MethodLookup.loadMethod(
                            30 - View.MeasureSpec.getMode(0),
                            6 - KeyEvent.normalizeMetaState(0),
                            (ImageFormat.getBitsPerPixel(0) + 1).toChar(),
                            -1065380181,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // output is written only after both loops finish, so an exception leaves output[0]
            // unset.
            output[0] = String(chars)
        }

        // Decodes an obfuscated string into output[0] by pairwise lookups in a character grid.
        private fun unscrambleString(number: Byte, length: Int, input: CharArray, output: Array<Any?>) {
            // The state object carries position, the current pair and the row and column values
            // that the helper calls fill in for each pair.
            val state = CharDecodeState()
            var table = encodedChars
            val mapped = CharArray(table.size)
            // Every grid entry is first mapped through helper 1367257159 before use, so index
            // lookups below read the mapped table, not encodedChars.
            for (index in table.indices) {
                val c = table[index]
                mapped[index] = try {
                    var method = MethodLookup.lookupCached(1367257159)
                    if (method == null) {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        // Scroll bar size is below 256, the long-press timeout is below 65536 and
                        // complexToFloat(0) is 0, so this resolves with 320, 6 and char 3213, the
                        // same as the width lookup below.
                        method = MethodLookup.loadMethod(
                            (ViewConfiguration.getScrollBarSize() shr 8) + 320,
                            (ViewConfiguration.getLongPressTimeout() shr 16) + 6,
                            ((if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 3213).toChar(),
                            -283978279,
                            false,
                            decodeBytesToString(2, 0, 0),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, c.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            table = mapped

            val width = try {
                var method = MethodLookup.lookupCached(1367257159)
                if (method == null) {
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    // Scroll friction and AudioTrack.getMaxVolume are both above zero, so each
                    // sign term is 1, giving 320 and char 3213.
                    val major = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 319
                    val minor = 6 - TextUtils.getOffsetBefore("", 0)
                    val maxVolume = AudioTrack.getMaxVolume()
                    val seed = ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 3212).toChar()
                    method = MethodLookup.loadMethod(
                        major,
                        minor,
                        seed,
                        -283978279,
                        false,
                        decodeBytesToString(2, 0, 0),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }
                (method as Method).invoke(null, previousChar.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // With an odd length, the last char has no partner, so it is decoded alone by
            // subtracting number, and only the first length - 1 chars go through the pair loop.
            val result = CharArray(length)
            val limit: Int
            if (length % 2 != 0) {
                limit = length - 1
                result[limit] = (input[limit].code - number).toChar()
            } else {
                limit = length
            }
            // Chars are handled two at a time; a pair of equal chars skips the grid and each char
            // just has number subtracted.
            if (limit > 1) {
                state.position = 0
                while (state.position < limit) {
                    state.first = input[state.position]
                    state.second = input[state.position + 1]
                    if (state.first == state.second) {
                        result[state.position] = (state.first.code - number).toChar()
                        result[state.position + 1] = (state.second.code - number).toChar()
                    } else {
                        val lookupResult = try {
                            var method = MethodLookup.lookupCached(-171403031)
                            if (method == null) {
                                val elapsedCpuTime = Process.getElapsedCpuTime()
                                // compareTo gives 1 once any CPU time has been counted, so major
                                // is 112.
                                val major = 113 - elapsedCpuTime.compareTo(0L)
                                val minor = 6 - TextUtils.getOffsetBefore("", 0)
                                val seed = (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
                                method = MethodLookup.loadMethod(
                                    major,
                                    minor,
                                    seed,
                                    1269103991,
                                    false,
                                    decodeBytesToString(0, 0, 0),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                        Any::class.java, Int::class.java, Any::class.java, Any::class.java,
                                        Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                        Any::class.java
                                    )
                                )
                            }
                            (method as Method).invoke(
                                null,
                                state, state, width.code, state, state, width.code, state,
                                state, width.code, state, state, width.code, state
                            ) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // The helpers set row1, col1, row2 and col2 in state; the code then picks
                        // one of three grid rules from them.
                        if (lookupResult == state.col2) {
                            val firstIndex = try {
                                var method = MethodLookup.lookupCached(-269196218)
                                if (method == null) {
                                    val major = 302 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                                    val minor = TextUtils.indexOf("", '0', 0, 0) + 7
                                    val maxVolume = AudioTrack.getMaxVolume()
                                    val seed = (17107 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar()
                                    val first = (tableBytes[0] - 1).toByte()
                                    val second = (first - 3).toByte()
                                    method = MethodLookup.loadMethod(
                                        major,
                                        minor,
                                        seed,
                                        1368916440,
                                        false,
                                        decodeBytesToString(first, second.toInt(), second.toShort()),
                                        arrayOf<Class<*>>(
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                            Any::class.java, Int::class.java, Any::class.java
                                        )
                                    )
                                }
                                (method as Method).invoke(
                                    null,
                                    state, state, width.code, width.code, state, state,
                                    width.code, width.code, state, width.code, state
                                ) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // Row-major index: row times width plus column; for example, with
                            // width 5, row 2 and column 3 the index is 13.
                            val secondIndex = state.row2 * width.code + state.col2
                            result[state.position] = table[firstIndex]
                            result[state.position + 1] = table[secondIndex]
                        } else if (state.row1 == state.row2) {
                            // Pairs in the same row take the column one to the left, wrapping
                            // around: with width 5, column 0 becomes (0 + 5 - 1) % 5 = 4.
                            state.col1 = (state.col1 + width.code - 1) % width.code
                            state.col2 = (state.col2 + width.code - 1) % width.code
                            val firstIndex = state.row1 * width.code + state.col1
                            val secondIndex = state.row2 * width.code + state.col2
                            result[state.position] = table[firstIndex]
                            result[state.position + 1] = table[secondIndex]
                        } else {
                            // Otherwise the two chars swap columns and keep their rows: with width
                            // 5, (1,2) and (3,0) read indices 5 and 17.
                            val firstIndex = state.row1 * width.code + state.col2
                            val secondIndex = state.row2 * width.code + state.col1
                            result[state.position] = table[firstIndex]
                            result[state.position + 1] = table[secondIndex]
                        }
                    }
                    state.position += 2
                }
            }
            // Every output char, including the odd tail and the equal pairs, is XORed with the
            // same 16-bit constant as a last step.
            for (index in 0 until length) {
                result[index] = (result[index].code xor 0x359a).toChar()
            }
            output[0] = String(result)
        }
    }
}
