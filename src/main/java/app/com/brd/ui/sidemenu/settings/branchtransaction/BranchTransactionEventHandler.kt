// SuspendLambda and throwOnFailure are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "UNUSED_VARIABLE")

package app.com.brd.ui.sidemenu.settings.branchtransaction

import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show
import app.reflect.IntHolder2
import reflect.MethodLookup
import java.lang.reflect.Method
import kotlin.NoWhenBranchMatchedException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure

/**
 * Handles one UI event from the branch transaction view model as a coroutine step. The untyped
 * invoke casts its arguments and forwards them to the typed invoke. That method builds a fresh
 * handler through create, which stores the event in stateEvent, and then runs invokeSuspend once.
 * On its first state, invokeSuspend accepts only a MessageEnableSuccessDialog event: it shows an
 * OK dialog with the event's message and a title built by decodeString, and the dialog's buttons
 * start exit animations on the fragment. The companion counters are shared by every handler and
 * lambda, are kept in 0..127 by the modulo, and their parity decides some branches.
 */
internal class BranchTransactionEventHandler(
    private val fragment: BranchTransactionFragment,
    continuation: Continuation<in BranchTransactionEventHandler>?
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    /**
     * Event stored by create for invokeSuspend to read; it stays null on a handler that was only
     * constructed.
     */
    private var stateEvent: Any? = null
    /**
     * Coroutine state; invokeSuspend treats 0 as the only entry that shows the dialog, and any
     * other value takes the exception path at the end.
     */
    private var label: Int = 0

    /**
     * Untyped entry required by Function2; a p1 that is not a UIEvent fails with
     * ClassCastException before any work is done.
     */
    public override fun invoke(p1: Any?, p2: Any?): Any? {
        // Worked example: frameToggle starts at 1, so var3 is 12 and frameCounter becomes 12; 12
        // is even, so parity is 0 and the typed call's result is returned.
        val var3: Int = frameToggle + 11
        frameCounter = var3 % 128
        val parity = var3 % 2
        val uIEvent = p1 as BranchTransactionViewModel.UIEvent
        val continuation = p2 as Continuation<Unit>
        if (parity != 0) {
            invoke(uIEvent, continuation)
            throw NullPointerException()
        }
        return invoke(uIEvent, continuation)
    }

    /**
     * Each call makes a new handler through create instead of reusing this one, so stateEvent and
     * label start fresh for every event; the body is then run with a successful Unit result.
     */
    fun invoke(uIEvent: BranchTransactionViewModel.UIEvent, continuation: Continuation<Unit>): Any? {
        val var3: Int = frameCounter + 29
        frameToggle = var3 % 128
        val outcome = (create(uIEvent, continuation) as BranchTransactionEventHandler).invokeSuspend(Result.success(Unit))
        val var4: Int = frameCounter + 57
        frameToggle = var4 % 128
        return outcome
    }

    /**
     * Passes the same fragment to the new handler; completion becomes that handler's parent
     * continuation, and value becomes its stored event.
     */
    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val handler = BranchTransactionEventHandler(fragment, completion as Continuation<BranchTransactionEventHandler>)
        handler.stateEvent = value
        val var4: Int = frameCounter + 65
        frameToggle = var4 % 128
        return handler as Continuation<Unit>
    }

    /**
     * Never returns COROUTINE_SUSPENDED: it either returns Unit after showing the dialog or
     * throws.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val var4: Int = frameCounter + 121
        frameToggle = var4 % 128
        COROUTINE_SUSPENDED
        // label is never changed in this class, so a handler made by create always takes this
        // branch.
        if (label == 0) {
            val var6 = frameToggle + 101
            frameCounter = var6 % 128
            val stepParity = var6 % 2
            // Rethrows any failure carried in result before the event is touched.
            result.throwOnFailure()
            if (stepParity != 0) {
                val isSuccessDialog = stateEvent as BranchTransactionViewModel.UIEvent? is BranchTransactionViewModel.UIEvent.MessageEnableSuccessDialog
                throw NullPointerException()
            }
            // A null event or any other event type ends in NoWhenBranchMatchedException, so this
            // handler supports exactly one event kind.
            val event = stateEvent as BranchTransactionViewModel.UIEvent?
            if (event !is BranchTransactionViewModel.UIEvent.MessageEnableSuccessDialog) {
                throw NoWhenBranchMatchedException()
            }
            val message = event.msg
            val decoded = arrayOfNulls<Any>(1)
            // The title is built at run time from the companion tables; decodeString puts its
            // result in slot 0 of the array, and intern returns the canonical instance of that
            // text.
            decodeString(intArrayOf(), byteArrayOf(), false, decoded)
            val decodedText = (decoded[0] as String).intern()
            // onClick is the OK action and the trailing lambda is the dismiss action; both only
            // use the captured fragment through companion helpers.
            val dialog: BottomSheetDialogFragment = DialogBox.ok(message, title = decodedText, onClick = { view ->
                val next = frameToggle + 125
                frameCounter = next % 128
                val parity = next % 2
                val unit = onOkClicked(fragment, view)
                if (parity != 0) {
                    throw ArithmeticException("/ by zero")
                }
                unit
            }) {
                // Dismiss path: advances the shared counters around onDismissClicked and returns
                // its Unit.
                val next = frameCounter + 89
                frameToggle = next % 128
                val unit = onDismissClicked(fragment)
                val step = frameToggle + 105
                frameCounter = step % 128
                unit
            }
            // Shown with the child fragment manager, so the dialog is tied to this fragment.
            dialog.show(fragment.childFragmentManager)
            val var11 = Unit
            val var1 = frameCounter + 83
            frameToggle = var1 % 128
            if (var1 % 2 == 0) {
                throw NullPointerException()
            }
            return var11
        }
        // Reached only when label is not 0; the error text is built the same way as the title and
        // then thrown.
        val decoded = arrayOfNulls<Any>(1)
        decodeString(intArrayOf(), byteArrayOf(), false, decoded)
        val errorMessage = (decoded[0] as String).intern()
        throw IllegalStateException(errorMessage)
    }

    companion object {
        private const val rawLength = 143
        /**
         * Byte table that decodeName reads from, at positions that start at i * 4 + 4.
         */
        private val encodedBytes: ByteArray = byteArrayOf()
        /**
         * Companion fields, so every handler and every dialog lambda reads and writes the same
         * counters.
         */
        private var frameCounter = 0
        private var frameToggle = 1
        /**
         * Counters advanced only by decodeString.
         */
        private var cursorA: Int
        private var cursorB: Int
        /**
         * Source table for decodeString; when it is non-null, each char passes through a transform
         * before any slicing.
         */
        private var encodedChars: CharArray?

        init {
            cursorA = 0
            cursorB = 1
            encodedChars = charArrayOf()
        }

        /**
         * OK path: starts the fragment's exit animation and runs BranchTransactionDismissAction
         * when it ends.
         */
        private fun onOkClicked(fragment: BranchTransactionFragment, view: View) {
            fragment.buildOutAnimation(onEnd = BranchTransactionDismissAction(fragment))
            val var4 = frameToggle + 115
            frameCounter = var4 % 128
            if (var4 % 2 != 0) {
                throw NullPointerException()
            }
        }

        /**
         * Dismiss path uses BranchTransactionRetryAction instead, so the two ways of closing the
         * dialog lead to different follow-ups.
         */
        private fun onDismissClicked(fragment: BranchTransactionFragment) {
            fragment.buildOutAnimation(onEnd = BranchTransactionRetryAction(fragment))
            val var4 = frameToggle + 69
            frameCounter = var4 % 128
            if (var4 % 2 != 0) {
                throw NullPointerException()
            }
        }

        // Rebuilds a string from the encoded char table; each char passes through reflectively resolved transforms.
        private fun decodeString(params: IntArray, flags: ByteArray?, reverse: Boolean, out: Array<Any?>) {
            // Holds the loop index in an object, so that a reflectively invoked method can advance
            // it.
            val holder = IntHolder2()
            // params is read as offset, length, shift and rotation, so it must have at least four
            // entries.
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var table = encodedChars
            try {
                // Maps each char of the table through a one-argument transform into a new array;
                // encodedChars itself is left unchanged.
                if (table != null) {
                    val size = table.size
                    val decodedTable = CharArray(size)
                    val entry = cursorB + 37
                    cursorA = entry % 128
                    var index = 0
                    while (index < size) {
                        val source = table[index]
                        // Each transform is looked up by id in the MethodLookup cache first and
                        // resolved from the values built below only on a miss.
                        var method = MethodLookup.getCachedMethod(848394456)
                        if (method == null) {
                            val first = ExpandableListView.getPackedPositionChild(0L) + 79
                            val second = View.resolveSizeAndState(0, 0, 0) + 6
                            val key = (Drawable.resolveOpacity(0, 0) + 10756).toChar()
                            val b: Byte = 0
                            val b1 = (b + 2).toByte()
                            method = MethodLookup.resolveMethod(first, second, key, -1929568954, false,
                                decodeName(b.toShort(), b1, (b1 - 2).toByte().toInt()),
                                arrayOf<Class<*>>(Int::class.java))
                        }
                        val value = (method as Method).invoke(null, source.code) as Char
                        decodedTable[index] = value
                        index++
                        val step = cursorA + 61
                        cursorB = step % 128
                    }
                    table = decodedTable
                }
                // Copies the window of length chars that starts at offset; offset + length must
                // fit in the table, or arraycopy throws.
                var output = CharArray(length)
                System.arraycopy(table, offset, output, 0, length)
                if (flags != null) {
                    val mixed = CharArray(length)
                    holder.index = 0
                    var previous = '\u0000'
                    while (holder.index < length) {
                        val step = cursorB + 67
                        cursorA = step % 128
                        if (flags[holder.index] == 1.toByte()) {
                            val position = holder.index
                            val current = output[holder.index]
                            var method = MethodLookup.getCachedMethod(-712647920)
                            if (method == null) {
                                val first = TextUtils.indexOf("", "") + 484
                                val now = SystemClock.elapsedRealtimeNanos()
                                val second = (if (now < 0L) -1 else if (now == 0L) 0 else 1) + 5
                                val key = (TextUtils.lastIndexOf("", '0', 0, 0) + 33513).toChar()
                                val b: Byte = 0
                                val b1 = b
                                method = MethodLookup.resolveMethod(first, second, key, 1810480782, false,
                                    decodeName(b.toShort(), b1, b1.toInt()),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java))
                            }
                            mixed[position] = (method as Method).invoke(null, current.code, previous.code) as Char
                        } else {
                            val position = holder.index
                            val current = output[holder.index]
                            var method = MethodLookup.getCachedMethod(2099920266)
                            if (method == null) {
                                method = MethodLookup.resolveMethod(View.resolveSizeAndState(0, 0, 0) + 72,
                                    5 - TextUtils.lastIndexOf("", '0'),
                                    (ExpandableListView.getPackedPositionType(0L) + 18001).toChar(), -1018800108,
                                    false, "", arrayOf<Class<*>>(Int::class.java, Int::class.java))
                            }
                            mixed[position] = (method as Method).invoke(null, current.code, previous.code) as Char
                        }
                        // The loop body never increments holder.index, so it relies on the method
                        // invoked with holder to move it forward.
                        previous = mixed[holder.index]
                        var method = MethodLookup.getCachedMethod(541561906)
                        if (method == null) {
                            val first = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 460
                            val second = 6 - View.resolveSizeAndState(0, 0, 0)
                            val key = (TextUtils.indexOf("", "") + 54379).toChar()
                            val b: Byte = 0
                            val b1 = (b + 1).toByte()
                            method = MethodLookup.resolveMethod(first, second, key, -1641287252, false,
                                decodeName(b.toShort(), b1, (b1 - 1).toByte().toInt()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, holder, holder)
                    }
                    output = mixed
                }
                // Left rotation by rotation places: for length 5 and rotation 2, "abcde" becomes
                // "cdeab", because copy[0..1] moves to 3..4 and copy[2..4] moves to 0..2.
                if (rotation > 0) {
                    val step = cursorB + 97
                    cursorA = step % 128
                    val copy = CharArray(length)
                    System.arraycopy(output, 0, copy, 0, length)
                    val split = length - rotation
                    System.arraycopy(copy, 0, output, split, rotation)
                    System.arraycopy(copy, rotation, output, 0, split)
                }
                // Writes output[length - i - 1] into reversed[i], so "abc" becomes "cba"; the
                // parity of step picks the starting index.
                if (reverse) {
                    val step = cursorA + 67
                    cursorB = step % 128
                    val reversed: CharArray
                    if (step % 2 == 0) {
                        reversed = CharArray(length)
                        holder.index = 1
                    } else {
                        reversed = CharArray(length)
                        holder.index = 0
                    }
                    while (holder.index < length) {
                        reversed[holder.index] = output[length - holder.index - 1]
                        holder.index++
                    }
                    output = reversed
                }
                // Subtracts params[2] from each char; for example, with a shift of 4, 'e' becomes
                // 'a'.
                if (shift > 0) {
                    holder.index = 0
                    while (holder.index < length) {
                        output[holder.index] = output[holder.index] - params[2]
                        holder.index++
                    }
                }
                val text = String(output)
                val step = cursorB + 109
                cursorA = step % 128
                out[0] = text
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
        }

        /**
         * Builds a byte array of length 1 - 2s. The first byte is b * 2 + 102, and each later byte
         * subtracts the next encodedBytes entry from the running value. The bytes are read as
         * ISO_8859_1, one char per byte. With s = 0, the array has one byte, and the loop returns
         * after writing the start value without reading encodedBytes.
         */
        private fun decodeName(s: Short, b: Byte, i: Int): String {
            val doubled = s * 2
            var value = b * 2 + 102
            val source = encodedBytes
            var position = i * 4 + 4
            val bytes = ByteArray(1 - doubled)
            val last = 0 - doubled
            var index = -1
            if (source == null) {
                value += -position
                position++
                index = -1
            }
            while (true) {
                index++
                bytes[index] = value.toByte()
                if (index == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                value += -source[position]
                position++
            }
        }
    }
}
