/*
 * Reacts to view-model events for the aggregator add-bill fragment. invoke advances two shared
 * counters and hands the event to handleEvent, which shows an OK dialog with the message of a
 * ShowErrorMessage event on the fragment's child fragment manager. The companion holds those
 * counters, kept in 0..127 by modulo 128, along with a character table and key. decryptChars
 * rebuilds text from pairs of input characters by indexing into that table, resolving helper
 * methods by numeric id through MethodLookup and invoking them reflectively. decodeString produces
 * the string arguments passed to those lookups.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.add

import android.graphics.Color
import android.os.SystemClock
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show
import java.lang.reflect.Method
import reflect.MethodLookup
import app.reflect.ParsedFields

/**
 * Holds the fragment only to reach its childFragmentManager when a dialog must be shown.
 */
internal class AllObservers3_1(private val fragment: AggregatorAddBillFragment) {

    /**
     * Worked example with flowState 1: step is 38, so flowCounter becomes 38 and flowState becomes
     * (38 + 95) % 128 = 5; an even step takes the path at the end.
     */
    suspend operator fun invoke(event: BaseViewModel.BaseEvent) {
        flowCounter = (flowState + 103) % 128
        val step = flowState + 37
        flowCounter = step % 128
        flowState = (flowCounter + 95) % 128
        if (step % 2 != 0) {
            handleEvent(event)
            throw NullPointerException()
        }
        // An even step reaches here: the event is handled, then flowState is derived from
        // flowCounter.
        handleEvent(event)
        flowState = (flowCounter + 77) % 128
    }

    /**
     * Only ShowErrorMessage is acted on; any other BaseEvent passes through with just the counter
     * update.
     */
    private fun handleEvent(event: BaseViewModel.BaseEvent) {
        flowState = (flowCounter + 77) % 128
        if (event is BaseViewModel.BaseEvent.ShowErrorMessage) {
            // The dialog's OK callback only advances the shared counters and doesn't touch the
            // fragment.
            DialogBox.ok(
                msg = event.msg,
                onClick = {
                    flowCounter = (flowState + 97) % 128
                    flowState = (flowCounter + 31) % 128
                    flowCounter = (flowState + 109) % 128
                    flowCounter = (flowState + 79) % 128
                },
            ).show(fragment.childFragmentManager)
            // Runs right after the dialog is shown, not when OK is clicked.
            flowCounter = (flowState + 97) % 128
        }
    }

    companion object {
        private val encryptedBytes = byteArrayOf()
        private val seedKey = 213
        private var stateA = 0
        private var stateB = 1
        /**
         * These counters live in the companion, so every instance of this observer shares and
         * advances the same pair.
         */
        private var flowCounter = 0
        private var flowState = 1
        /**
         * Table that decryptChars reads row by row; each character is first passed through a
         * reflected Int-to-Char method before use.
         */
        private var cipherTable: CharArray? = charArrayOf()
        /**
         * Its code is passed to a reflected method whose Char result sets the row length used for
         * every table index.
         */
        private var cipherKey = '\u0cf3'

        // Decodes an obfuscated string with a digraph cipher over the decoded table.
        private fun decryptChars(
            input: CharArray,
            length: Int,
            firstChar: Byte,
            result: Array<Any?>,
        ) {
            // The table is remapped into a fresh array and the copy replaces logical, so
            // cipherTable itself is not modified here.
            var logical: CharArray? = cipherTable
            var temp = ParsedFields()
            if (logical != null) {
                val step = stateB + 65
                stateA = step % 128
                val totalLength = logical.size
                val result = CharArray(totalLength)
                var index = if (step % 2 != 0) 1 else 0
                while (index < totalLength) {
                    val code = logical[index].code
                    result[index] = try {
                        // The Method is looked up by numeric id and loaded only when cached
                        // returns null for that id.
                        var method = MethodLookup.cached(1367257159)
                        if (method == null) {
                            val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val uptime = SystemClock.elapsedRealtime()
                            method = MethodLookup.load(
                                (ViewConfiguration.getPressedStateDuration() shr 16) + 320,
                                (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 5,
                                ((if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) + 3212).toChar(),
                                -283978279,
                                false,
                                decodeString(-1, 0, 1),
                                arrayOf<Class<*>>(Int::class.java),
                            )
                        }
                        (method as Method).invoke(null, code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps failures of the invoked method, so the cause is
                        // rethrown when present to surface the original exception.
                        throw e.cause ?: e
                    }
                    index++
                }
                logical = result
            }
            // decodeReference.code is the row length: a cell at row r and column c sits at index r
            // * decodeReference.code + c in logical.
            val decodeReference = try {
                var method = MethodLookup.cached(1367257159)
                if (method == null) {
                    val friction = ViewConfiguration.getScrollFriction()
                    method = MethodLookup.load(
                        Color.alpha(0) + 320,
                        7 - (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1),
                        ((android.os.Process.myTid() shr 22) + 3213).toChar(),
                        -283978279,
                        false,
                        decodeString(-1, 0, 1),
                        arrayOf<Class<*>>(Int::class.java),
                    )
                }
                (method as Method).invoke(null, cipherKey.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val buffer = CharArray(length)
            var i = length
            // For an odd length the last character has no partner, so it is only shifted down by
            // firstChar and the pair loop stops before it; with length 5, index 4 is handled here
            // and pairs (0,1) and (2,3) below.
            if (length % 2 != 0) {
                i = length - 1
                buffer[i] = (input[i].code - firstChar).toChar()
            }
            if (i > 1) {
                // temp carries the position, the two characters and their row and column fields
                // through this loop, and the reflected helpers receive it as their Any arguments.
                temp.position = 0
                while (temp.position < i) {
                    val step = stateA + 25
                    stateB = step % 128
                    temp.leftChar = input[temp.position]
                    temp.rightChar = input[temp.position + 1]
                    // A pair of equal characters is not looked up in the table; each is only
                    // shifted down by firstChar.
                    if (temp.leftChar == temp.rightChar) {
                        buffer[temp.position] =
                            (temp.leftChar.code - firstChar).toChar()
                        buffer[temp.position + 1] =
                            (temp.rightChar.code - firstChar).toChar()
                    } else {
                        val intValue: Int = try {
                            var method = MethodLookup.cached(-171403031)
                            if (method == null) {
                                method = MethodLookup.load(
                                    112 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                                    6 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                                    (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                                    1269103991,
                                    false,
                                    decodeString(-1, 0, 3),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                        Any::class.java, Int::class.java, Any::class.java, Any::class.java,
                                        Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                        Any::class.java,
                                    ),
                                )
                            }
                            (method as Method).invoke(
                                null,
                                temp,
                                temp,
                                decodeReference.code,
                                temp,
                                temp,
                                decodeReference.code,
                                temp,
                                temp,
                                decodeReference.code,
                                temp,
                                temp,
                                decodeReference.code,
                                temp,
                            ) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // The reflected result is compared with rightColumn to pick the case where
                        // both characters share a column.
                        if (intValue == temp.rightColumn) {
                            val sameColumnStep = stateB + 117
                            stateA = sameColumnStep % 128
                            val intValue4: Int = try {
                                var method = MethodLookup.cached(-269196218)
                                if (method == null) {
                                    method = MethodLookup.load(
                                        302 - View.resolveSizeAndState(0, 0, 0),
                                        KeyEvent.normalizeMetaState(0) + 6,
                                        (17106 - KeyEvent.normalizeMetaState(0)).toChar(),
                                        1368916440,
                                        false,
                                        decodeString(-1, 0, 0),
                                        arrayOf<Class<*>>(
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                            Any::class.java, Int::class.java, Any::class.java,
                                        ),
                                    )
                                }
                                (method as Method).invoke(
                                    null,
                                    temp,
                                    temp,
                                    decodeReference.code,
                                    decodeReference.code,
                                    temp,
                                    temp,
                                    decodeReference.code,
                                    decodeReference.code,
                                    temp,
                                    decodeReference.code,
                                    temp,
                                ) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // The second character's index comes straight from its row and column,
                            // while the first one's index is the reflected result intValue4.
                            val intValue5 =
                                temp.rightRow * decodeReference.code + temp.rightColumn
                            buffer[temp.position] = logical!![intValue4]
                            buffer[temp.position + 1] = logical[intValue5]
                        } else if (temp.leftRow == temp.rightRow) {
                            val sameRowStep = stateB + 11
                            stateA = sameRowStep % 128
                            // Adding the row length minus one and taking the remainder moves one
                            // column left with wrap-around: with a row length of 5, column 0
                            // becomes (0 + 4) % 5 = 4 and column 3 becomes 2.
                            temp.second = (
                                temp.second + decodeReference.code -
                                    1
                                ) % decodeReference.code
                            temp.rightColumn = (
                                temp.rightColumn +
                                    decodeReference.code - 1
                                ) % decodeReference.code
                            val intValue6 =
                                temp.leftRow * decodeReference.code + temp.second
                            val intValue7 =
                                temp.rightRow * decodeReference.code + temp.rightColumn
                            buffer[temp.position] = logical!![intValue6]
                            buffer[temp.position + 1] = logical[intValue7]
                        } else {
                            // Different row and column: the first character keeps leftRow with
                            // rightColumn and the second keeps rightRow with second, swapping the
                            // two columns across the pair.
                            val intValue8 =
                                temp.leftRow * decodeReference.code + temp.rightColumn
                            val intValue9 =
                                temp.rightRow * decodeReference.code + temp.second
                            buffer[temp.position] = logical!![intValue8]
                            buffer[temp.position + 1] = logical[intValue9]
                        }
                    }
                    // Advances by two because each step consumes one pair.
                    temp.position += 2
                }
            }
            var index = 0
            // Every character, including an odd trailing one and equal pairs, is XORed with the
            // same constant as the last step before the String is built.
            while (index < length) {
                buffer[index] = (
                    buffer[index].code xor
                        0x359a
                    ).toChar()
                index++
            }
            // The decoded text is returned through result[0] rather than a return value, so
            // callers must pass an array of at least one element.
            result[0] = String(buffer)
        }

        /**
         * Builds a ByteArray of 1 - length * 4 bytes: the first byte is 120 - index and each later
         * one subtracts the next byte of encryptedBytes, read from index seedByte + 5 onward. With
         * length 0 the size is 1, so the loop stores only 120 - index and stops.
         */
        private fun decodeString(seedByte: Byte, length: Short, index: Int): String {
            val buffer = encryptedBytes
            var position = seedByte + 4
            var code = 120 - index
            val total = 1 - length * 4
            val result = ByteArray(total)
            var i = 0
            if (buffer == null) {
                code = position + -total
            }
            while (true) {
                result[i] = code.toByte()
                i++
                if (i == total) break
                position++
                code += -buffer[position].toInt()
            }
            // The hibyte constructor with 0 turns each byte into a char whose high byte is zero.
            return java.lang.String(result, 0) as String
        }
    }
}
