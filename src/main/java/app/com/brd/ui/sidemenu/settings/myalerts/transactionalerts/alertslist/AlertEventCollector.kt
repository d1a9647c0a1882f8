/*
 * Reacts to events from the alerts-list view model. A success event makes the view model fetch the
 * alert again through getAlert. An error event shows an OK bottom-sheet dialog with the event
 * message, titled by a string that decode builds from encodedChars. decode maps each char through
 * a method resolved by reflection, then slices, optionally mixes, rotates, reverses and shifts the
 * result in a fixed order. decodeName builds the member names that those lookups pass to
 * MethodLookup.resolve, reading its deltas from nameBytes.
 */
package app.com.brd.ui.sidemenu.settings.myalerts.transactionalerts.alertslist

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

import app.reflect.IntHolder2
import app.reflect.MethodLookup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.show

import java.lang.reflect.Method

import kotlinx.coroutines.flow.FlowCollector

internal class AlertEventCollector(
    private val fragment: ListOfAlertsFragment
) : FlowCollector<ListOfAlertsViewModel.ListOfAlertsEvent> {

    override suspend fun emit(event: ListOfAlertsViewModel.ListOfAlertsEvent) {
        when (event) {
            is ListOfAlertsViewModel.ListOfAlertsEvent.ShowSuccessDialog -> fragment.getViewModel.getAlert()
            is ListOfAlertsViewModel.ListOfAlertsEvent.ShowError -> {
                val decodedText = decode(intArrayOf(), byteArrayOf(0, 1, 1, 1, 0, 1), false).intern()
                // Click and dismiss run the same exit path, so the screen leaves by the out
                // animation and navigateBack whichever way the dialog closes.
                val dialog: BottomSheetDialogFragment = DialogBox.ok(
                    event.msg,
                    title = decodedText,
                    onClick = {
                        fragment.buildOutAnimation {
                            // navigateBack is passed inside the lambda given to buildOutAnimation
                            // rather than called directly, so its timing depends on when
                            // buildOutAnimation runs that lambda.
                            fragment.navigateBack()
                        }
                    },
                    onDismiss = {
                        fragment.buildOutAnimation {
                            fragment.navigateBack()
                        }
                    }
                )
                // Using childFragmentManager ties the dialog to this fragment's lifecycle rather
                // than the activity's.
                dialog.show(fragment.childFragmentManager)
            }
        }
    }

    private companion object {
        /**
         * Read only by decode and decodeName: index 0, negated, is the start key, and index 1
         * serves as a base in one lookup.
         */
        private val nameBytes = byteArrayOf()
        private val encodedChars = charArrayOf()

        // Decodes a string from encodedChars through reflectively resolved helpers;
        // failures are rethrown as their underlying cause.
        private fun decode(params: IntArray, flags: ByteArray?, reverse: Boolean): String {
            try {
                val holder = IntHolder2()
                // params is read as offset, length, shift and rotation, so it needs at least four
                // entries.
                val offset = params[0]
                val length = params[1]
                val shift = params[2]
                val rotation = params[3]
                var source = encodedChars
                val decoded = CharArray(source.size)
                for (index in source.indices) {
                    // Each reflective call first asks MethodLookup.cached with a fixed id and
                    // calls resolve only on a miss; the resolve arguments are arithmetic on
                    // Android API return values.
                    val method = MethodLookup.cached(848394456) ?: run {
                        val nameKey = (-nameBytes[0]).toByte()
                        val nameNext = (nameKey + 1).toByte()
                        MethodLookup.resolve(
                            78 - (ViewConfiguration.getLongPressTimeout() shr 16),
                            View.getDefaultSize(0, 0) + 6,
                            (MotionEvent.axisFromString("") + 10757).toChar(),
                            -1929568954,
                            false,
                            decodeName(nameKey, nameNext.toShort(), nameNext),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    // Every source char is replaced by the char the resolved one-int method
                    // returns for its code, so `source` ends up fully mapped before slicing.
                    decoded[index] = (method as Method).invoke(null, source[index].code) as Char
                }
                source = decoded

                var chars = CharArray(length)
                // Keeps only the window from offset to offset+length; later steps work on these
                // `length` chars.
                System.arraycopy(source, offset, chars, 0, length)
                if (flags != null) {
                    val mixed = CharArray(length)
                    holder.index = 0
                    var previous = '\u0000'
                    while (holder.index < length) {
                        val position = holder.index
                        val current = chars[holder.index]
                        if (flags[holder.index].toInt() == 1) {
                            val method = MethodLookup.cached(-712647920) ?: run {
                                val base = 484 - Color.red(0)
                                val uptimeMillis = SystemClock.uptimeMillis()
                                val count = (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 5
                                val key = ((ViewConfiguration.getTouchSlop() shr 8) + 33512).toChar()
                                val nameKey = (-nameBytes[0]).toByte()
                                MethodLookup.resolve(
                                    base,
                                    count,
                                    key,
                                    1810480782,
                                    false,
                                    decodeName(nameKey, (nameKey + 1).toByte().toShort(), nameBytes[1]),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                                )
                            }
                            mixed[position] = (method as Method).invoke(null, current.code, previous.code) as Char
                        } else {
                            val method = MethodLookup.cached(2099920266) ?: MethodLookup.resolve(
                                72 - TextUtils.getOffsetBefore("", 0),
                                6 - KeyEvent.normalizeMetaState(0),
                                (Color.red(0) + 18001).toChar(),
                                -1018800108,
                                false,
                                "",
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                            )
                            mixed[position] = (method as Method).invoke(null, current.code, previous.code) as Char
                        }
                        // previous takes the mixed output, not the input char, which chains the
                        // next step to this result.
                        previous = mixed[holder.index]
                        // advances holder.index
                        val method = MethodLookup.cached(541561906) ?: run {
                            val nameByte = nameBytes[0]
                            val nameKey = (-nameByte).toByte()
                            MethodLookup.resolve(
                                460 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                                6 - View.resolveSize(0, 0),
                                (54379 - Color.green(0)).toChar(),
                                -1641287252,
                                false,
                                decodeName(nameKey, (nameKey + 1).toByte().toShort(), nameByte),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, holder, holder)
                    }
                    // The loop relies on the reflective call to move holder.index forward; the
                    // mixed array then replaces chars.
                    chars = mixed
                }
                // Left-rotates by `rotation`: with length 5 and rotation 2, "abcde" becomes
                // "cdeab", because copy[0..1] lands at 3..4 and copy[2..4] at 0..2.
                if (rotation > 0) {
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    val split = length - rotation
                    System.arraycopy(copy, 0, chars, split, rotation)
                    System.arraycopy(copy, rotation, chars, 0, split)
                }
                // Reversal runs after rotation, so swapping these two steps would give a different
                // string.
                if (reverse) {
                    val reversed = CharArray(length)
                    holder.index = 0
                    while (holder.index < length) {
                        reversed[holder.index] = chars[length - holder.index - 1]
                        holder.index = holder.index + 1
                    }
                    chars = reversed
                }
                // Subtracts shift from every char code; with shift 3, code 100 becomes 97.
                if (shift > 0) {
                    holder.index = 0
                    while (holder.index < length) {
                        chars[holder.index] = (chars[holder.index].code - shift).toChar()
                        holder.index = holder.index + 1
                    }
                }
                return String(chars)
            } catch (e: Throwable) {
                // Unwraps the cause, so an exception thrown inside a reflectively invoked method
                // surfaces instead of the InvocationTargetException that wraps it.
                throw e.cause ?: e
            }
        }

        // Builds a reflective member name from nameBytes.
        private fun decodeName(start: Byte, count: Short, base: Byte): String {
            // The first byte is 106 - 2*base; each later byte adds the negated nameBytes entry,
            // and the first entry read is start+5 because sourceIndex advances before the read.
            var value = 106 - base * 2
            var sourceIndex = start + 4
            // The length comes from count; count -2 gives 5 bytes, which reads nameBytes four
            // times.
            val length = 1 - count * 2
            val bytes = ByteArray(length)
            var index = 0
            while (true) {
                bytes[index] = value.toByte()
                index++
                sourceIndex++
                if (index == length) {
                    // The return happens right after the last byte is written, so no delta is read
                    // past it; masking with 0xff maps each byte to a char from 0 to 255.
                    return String(CharArray(length) { (bytes[it].toInt() and 0xff).toChar() })
                }
                value += -nameBytes[sourceIndex]
            }
        }
    }
}
