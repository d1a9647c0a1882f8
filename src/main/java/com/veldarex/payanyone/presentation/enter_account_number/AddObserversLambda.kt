/*
 * Turns view-model events into dialogs on the fragment's child fragment manager. An error event
 * opens a one-button dialog with the event's message. A success event opens a dialog with three
 * callbacks: two navigate to the pay-anyone graph, and one dismisses the payment-choice dialog and
 * calls payNow. All other events are ignored. Every path also updates the companion counters,
 * which are shared by all instances and whose parities decide whether the guarded throws run.
 * decodeString builds the success dialog's first text with the help of decodeChunk and methods
 * fetched through MethodLookup.
 */
package com.veldarex.payanyone.presentation.enter_account_number

import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.veldarex.payanyone.R
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.navigate
import com.veldarex.shared.extensions.show

import java.lang.reflect.Method

import app.reflect.IntHolder2
import reflection.MethodLookup

/**
 * Holds only the fragment, which supplies the child fragment manager, string resources, navigation
 * and the view model.
 */
internal class AddObserversLambda(private val fragment: EnterAccountNumberFragment) {
    /**
     * A suspend operator, so an instance is called like a function; it updates debugCounter and
     * creationCounter before dispatching on the event.
     */
    suspend operator fun invoke(event: BaseViewModel.BaseEvent) {
        // With debugCounter even, entry is odd, so creationCounter stays odd and check (odd plus
        // 81) is even; from the initial 0 and 1, entry is 37, check is 118 and nothing is thrown.
        val entry = debugCounter + 37
        creationCounter = entry % 128
        val check = creationCounter + 81
        debugCounter = check % 128
        if (check % 2 != 0) {
            throw NullPointerException()
        }
        // Only the two message events are handled; any other event reaches the empty branch.
        when (event) {
            is BaseViewModel.BaseEvent.ShowErrorMessage -> {
                // The onClick lambda makes the same parity updates: odd creationCounter plus 15 is
                // even, and that plus 43 is odd, so neither guarded throw runs.
                DialogBox.ok(event.msg, onClick = {
                    val counter = creationCounter + 15
                    debugCounter = counter % 128
                    val inner = debugCounter + 43
                    creationCounter = inner % 128
                    if (inner % 2 == 0) {
                        throw NullPointerException()
                    }
                    if (counter % 2 != 0) {
                        throw ArithmeticException("/ by zero")
                    }
                }).show(fragment.childFragmentManager)
                // Odd creationCounter plus 107 makes debugCounter even again, ready for the next
                // event.
                val counter = creationCounter + 107
                debugCounter = counter % 128
            }
            is BaseViewModel.BaseEvent.ShowSuccessMessage -> {
                // decodeString writes its result into this array's single slot, which is then cast
                // to String and interned for the dialog's first text.
                val decoded = arrayOfNulls<Any?>(1)
                decodeString(intArrayOf(), byteArrayOf(), true, decoded)
                // The three lambdas are passed to okCancel in this order; which dialog action
                // triggers each one is decided inside DialogBox.
                DialogBox.okCancel(
                    (decoded[0] as String).intern(),
                    fragment.getString(R.string.completed_successfully),
                    fragment.getString(R.string.done),
                    fragment.getString(R.string.pay_now),
                    event.msg,
                    {
                        // debugCounter is even, so counter, inner and after come out odd and exit
                        // even, leaving both counters' parities unchanged around the navigation.
                        val counter = debugCounter + 83
                        creationCounter = counter % 128
                        val inner = debugCounter + 67
                        creationCounter = inner % 128
                        fragment.navigate(R.id.pay_anyone_nav_graph)
                        val after = debugCounter + 107
                        creationCounter = after % 128
                        val exit = creationCounter + 21
                        debugCounter = exit % 128
                    },
                    {
                        val counter = creationCounter + 103
                        debugCounter = counter % 128
                        val inner = debugCounter + 37
                        creationCounter = inner % 128
                        // The payment-choice dialog is dismissed before payNow is requested on the
                        // view model.
                        fragment.dismissChoosePaymentDialog()
                        fragment.viewModel.payNow()
                        // inner is even debugCounter plus 37, after is even debugCounter plus 23,
                        // and counter is odd creationCounter plus 103, so none of the three checks
                        // throws.
                        if (inner % 2 == 0) {
                            throw NullPointerException()
                        }
                        val after = debugCounter + 23
                        creationCounter = after % 128
                        if (after % 2 == 0) {
                            throw NullPointerException()
                        }
                        if (counter % 2 != 0) {
                            throw NullPointerException()
                        }
                    },
                    {
                        // Performs the same navigation as the first lambda; counter and after come
                        // out odd and exit even, so neither check throws.
                        val counter = debugCounter + 15
                        creationCounter = counter % 128
                        val inner = debugCounter + 33
                        creationCounter = inner % 128
                        fragment.navigate(R.id.pay_anyone_nav_graph)
                        val after = debugCounter + 9
                        creationCounter = after % 128
                        if (after % 2 == 0) {
                            throw NullPointerException()
                        }
                        if (counter % 2 == 0) {
                            throw ArithmeticException("/ by zero")
                        }
                        val exit = creationCounter + 55
                        debugCounter = exit % 128
                    }
                ).show(fragment.childFragmentManager)
                // Makes debugCounter even again after the dialog is shown.
                val counter = creationCounter + 77
                debugCounter = counter % 128
            }
            else -> {}
        }
    }

    // Decodes a slice of the character table through reflectively resolved methods and stores the result in out[0].
    private fun decodeString(params: IntArray, flags: ByteArray?, reverse: Boolean, out: Array<Any?>) {
        // holder carries the loop index and is passed to the reflective call at the end of each
        // pass of the flags loop.
        val holder = IntHolder2()
        // params supplies, in order, the slice start, the slice length, a per-char subtraction
        // amount and a rotation count.
        val offset: Int = params[0]
        val length: Int = params[1]
        val shift: Int = params[2]
        val rotation: Int = params[3]
        // When charTable is set, every char of the whole table is mapped through a one-argument
        // method and the slice is cut from the mapped copy; charTable itself is not replaced.
        var table: CharArray? = charTable
        if (table != null) {
            val counter = tempStateB + 5
            tempStateA = counter % 128
            val size: Int = table.size
            val mapped = CharArray(size)
            // tempStateB is odd, so counter is even and the mapping starts at index 0.
            var index: Int = if (counter % 2 != 0) 1 else 0
            while (index < size) {
                val current: Char = table[index]
                val value: Char = try {
                    // The cached method is used when present; resolve runs only when getCached
                    // returns null.
                    val method: Any = MethodLookup.getCached(848394456) ?: run {
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val seed: Byte = 2
                        val count = (seed - 2).toByte()
                        MethodLookup.resolve(
                            KeyEvent.getModifierMetaStateMask().toByte() + 79,
                            6 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                            (TextUtils.indexOf("", '0') + 10757).toChar(),
                            -1929568954,
                            false,
                            decodeChunk(seed, count, count.toInt()),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, current.code) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps failures in InvocationTargetException, so the cause is
                    // rethrown to surface the underlying exception; a throwable without a cause is
                    // rethrown as is.
                    throw e.cause ?: e
                }
                mapped[index] = value
                index++
            }
            table = mapped
        }
        var result = CharArray(length)
        // Copies length chars starting at offset; for example, offset 4 and length 3 takes table
        // indices 4, 5 and 6.
        System.arraycopy(table, offset, result, 0, length)
        // With flags present, each char is combined with the previously produced char: a flag of 1
        // selects one two-argument method, and any other flag value selects another.
        if (flags != null) {
            val counter = tempStateA + 107
            tempStateB = counter % 128
            val decoded = CharArray(length)
            holder.value = 0
            var previous: Char = if (counter % 2 == 0) '\u0001' else '\u0000'
            while (holder.value < length) {
                if (flags[holder.value].toInt() == 1) {
                    val position = holder.value
                    val current: Char = result[holder.value]
                    val value: Char = try {
                        val method: Any = MethodLookup.getCached(-712647920) ?: run {
                            val distance = PointF.length(0.0f, 0.0f)
                            val seed: Byte = 0
                            val count: Byte = seed
                            MethodLookup.resolve(
                                ExpandableListView.getPackedPositionType(0L) + 484,
                                Drawable.resolveOpacity(0, 0) + 6,
                                ((if (distance > 0.0f) 1 else if (distance == 0.0f) 0 else -1) + 33512).toChar(),
                                1810480782,
                                false,
                                decodeChunk(seed, count, count.toInt()),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, current.code, previous.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[position] = value
                } else {
                    val position = holder.value
                    val current: Char = result[holder.value]
                    val value: Char = try {
                        val method: Any = MethodLookup.getCached(2099920266) ?: MethodLookup.resolve(
                            Drawable.resolveOpacity(0, 0) + 72,
                            (ViewConfiguration.getTapTimeout() shr 16) + 6,
                            (View.MeasureSpec.getMode(0) + 18001).toChar(),
                            -1018800108,
                            false,
                            "",
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                        (method as Method).invoke(null, current.code, previous.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[position] = value
                    val next = tempStateB + 69
                    tempStateA = next % 128
                }
                // The char just produced becomes the second argument at the next position, so each
                // output depends on all earlier ones.
                previous = decoded[holder.value]
                try {
                    // The same holder instance is passed as both arguments.
                    val method: Any = MethodLookup.getCached(541561906) ?: run {
                        val seed = (seedMask and 3).toByte()
                        val count = (seed - 1).toByte()
                        MethodLookup.resolve(
                            KeyEvent.getDeadChar(0, 0) + 460,
                            6 - TextUtils.getCapsMode("", 0, 0),
                            (54379 - Drawable.resolveOpacity(0, 0)).toChar(),
                            -1641287252,
                            false,
                            decodeChunk(seed, count, count.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    // The loop relies on this call to move holder.value on
                    (method as Method).invoke(null, holder, holder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            result = decoded
        }
        // Rotates left by rotation places: for length 5 and rotation 2, split is 3, copy[0..1]
        // lands at result[3..4] and copy[2..4] at result[0..2], so "abcde" becomes "cdeab".
        if (rotation > 0) {
            val copy = CharArray(length)
            System.arraycopy(result, 0, copy, 0, length)
            val split = length - rotation
            System.arraycopy(copy, 0, result, split, rotation)
            System.arraycopy(copy, rotation, result, 0, split)
        }
        // Reverses positions: for length 4, index 0 takes result[3] and index 3 takes result[0].
        if (reverse) {
            val counter = tempStateA + 121
            tempStateB = counter % 128
            val reversed = CharArray(length)
            holder.value = 0
            while (holder.value < length) {
                reversed[holder.value] = result[(length - holder.value) - 1]
                holder.value++
            }
            result = reversed
        }
        if (shift > 0) {
            val counter = tempStateA + 101
            tempStateB = counter % 128
            // counter is odd, so holder.value starts at 0 and every char is lowered by the shift;
            // for example, 'd' with a shift of 3 becomes 'a'.
            holder.value = if (counter % 2 == 0) 1 else 0
            while (holder.value < length) {
                result[holder.value] = result[holder.value] - params[2]
                holder.value++
            }
        }
        // out[0] receives a new String built from the final chars.
        out[0] = String(result)
    }

    companion object {
        /**
         * The table that decodeChunk steps through after the first char.
         */
        private val cipherBytes: ByteArray = byteArrayOf()
        /**
         * Only its low two bits are used, as a decodeChunk seed.
         */
        private val seedMask: Int = 229
        // Parity counters: tempStateA and debugCounter stay even, tempStateB and creationCounter odd,
        // so every check on them always takes the same branch.
        private var tempStateA = 0
        /**
         * Starting from these values, every update in this class keeps tempStateA and debugCounter
         * even and tempStateB and creationCounter odd.
         */
        private var tempStateB = 1
        private var debugCounter = 0
        private var creationCounter = 1
        /**
         * Starts empty, so the mapping loop in decodeString runs zero times until the table is
         * assigned.
         */
        private var charTable: CharArray = charArrayOf()

        /**
         * Builds a string of count*2+1 chars: the first char is seed*2+102, and each later one
         * adds the next cipherBytes entry, reading from index 4 - start*2 onward.
         */
        private fun decodeChunk(seed: Byte, count: Byte, start: Int): String {
            var value: Int = seed * 2 + 102
            val last: Int = count * 2
            var position: Int = 3 - start * 2
            val bytes: ByteArray = cipherBytes
            val result = ByteArray(last + 1)
            var index = 0
            if (bytes == null) {
                value += last
            }
            // In every call shown, count is zero, so last is 0 and the loop returns after writing
            // the first byte, without reading cipherBytes.
            while (true) {
                result[index] = value.toByte()
                position++
                if (index == last) {
                    // Each byte becomes the low half of a char, with a zero high byte
                    return String(CharArray(result.size) { (result[it].toInt() and 0xFF).toChar() })
                }
                // Entries are signed bytes, so a negative entry lowers the running value.
                val step = bytes[position]
                index++
                value += step
            }
        }
    }
}
