/*
 * Displays payee transaction records as cards in a RecyclerView, one row per
 * PayeeTransHistory.Table. ListAdapter diffs rows with DiffCallBack, and each view holder fills
 * its card in bind: date parts, trimmed id, an amount with a prefix, and a background colour
 * picked by status. Row clicks go to onItemClick, and an entry animation runs only once lifeCycle
 * has been set. The log prefix, the amount prefix and the status keys are built at bind time by
 * decodeString. decodeString passes each char through a method resolved by MethodLookup, and
 * decodeMethodName supplies the names used for those lookups.
 */
package com.veldarex.payanyone.presentation.transactionhistory

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.reflect.IntTriple
import app.reflect.MethodLookup
import com.veldarex.payanyone.R
import com.veldarex.payanyone.databinding.PaItemTransactionHistoryBinding
import com.veldarex.payanyone.domain.model.PayeeTransHistory
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.Animations
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.extensions.formatAmount
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.trimDot
import com.veldarex.shared.utils.schedulepayment.SPHelper
import java.lang.reflect.Method

// Seed bytes used to rebuild the names of the reflectively resolved methods.
private val METHOD_NAME_BYTES = byteArrayOf()

// Key passed to the per-character transform of the string decoder.
private const val CHAR_KEY = -1215772603

internal class TransactionHistoryAdapter(
    private val onItemClick: (PayeeTransHistory.Table) -> Unit,
) : ListAdapter<PayeeTransHistory.Table, TransactionHistoryAdapter.ListOfTransactionViewHolder>(
    DiffCallBack(),
) {


    /**
     * Must be assigned before rows bind for the entry animation to play; while it is null,
     * buildInAnimation does nothing.
     */
    var lifeCycle: Lifecycle? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ListOfTransactionViewHolder {
        // attachToParent is false because RecyclerView attaches the returned item view itself.
        val binding = PaItemTransactionHistoryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return ListOfTransactionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ListOfTransactionViewHolder, position: Int) {
        // The !! throws if the submitted list holds a null entry at this position.
        holder.bind(getItem(position)!!)
    }

    class DiffCallBack : DiffUtil.ItemCallback<PayeeTransHistory.Table>() {
        /**
         * Rows are matched by transactionId alone, so two rows whose ids are both null count as
         * the same item.
         */
        override fun areItemsTheSame(
            oldItem: PayeeTransHistory.Table,
            newItem: PayeeTransHistory.Table,
        ): Boolean =
            oldItem.transactionId == newItem.transactionId

        /**
         * Uses Table's equals, so any difference it detects makes RecyclerView rebind the row.
         */
        override fun areContentsTheSame(
            oldItem: PayeeTransHistory.Table,
            newItem: PayeeTransHistory.Table,
        ): Boolean =
            oldItem == newItem
    }

    /**
     * Declared inner so bind can reach the adapter's onItemClick and buildInAnimation.
     */
    inner class ListOfTransactionViewHolder(
        val binding: PaItemTransactionHistoryBinding,
    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(transTable: PayeeTransHistory.Table) {
            binding.apply {
                // A null result sends bind to the run branch below, which blanks every text field.
                val formattedDate = SPHelper.getFormattedDate(transTable.transactionDate)
                // Writes to standard output; a null formattedDate is appended as the text "null".
                println(
                    decodeString(
                        200 - TextUtils.getOffsetBefore("", 0),
                        charArrayOf(),
                        TextUtils.lastIndexOf("", '0', 0) + 9,
                        4 - TextUtils.lastIndexOf("", '0', 0, 0),
                        false,
                    ).intern() + formattedDate,
                )
                formattedDate?.let {
                    monthName.text = it.month
                    monthDay.text = it.day
                    year.text = it.year
                    // The !! throws if transactionId is null even when the date parsed.
                    id.text = transTable.transactionId!!.trimDot()
                    // The shown amount is a decoded prefix followed by actualAmount, trimmed and
                    // then formatted; a null actualAmount throws here.
                    amount.text =
                        decodeString(
                            177 - ExpandableListView.getPackedPositionChild(0L),
                            charArrayOf(),
                            3 - ExpandableListView.getPackedPositionChild(0L),
                            (ViewConfiguration.getTapTimeout() shr 16) + 4,
                            true,
                        ).intern() + transTable.actualAmount!!.trimDot().formatAmount()
                } ?: run {
                    // Clearing each field keeps a recycled view from showing the previous row's
                    // values.
                    monthName.text = ""
                    monthDay.text = ""
                    year.text = ""
                    id.text = ""
                    amount.text = ""
                }

                transTable.statusDesc?.let { statusDesc ->
                    when (statusDesc) {
                        // The when branches compare statusDesc with each decoded string by
                        // content; a value matching none of them makes no colour call.
                        decodeString(
                            215 - Color.argb(0, 0, 0, 0),
                            charArrayOf(),
                            11 - AudioTrack.getMaxVolume().compareTo(0.0f),
                            (ViewConfiguration.getEdgeSlop() shr 16) + 3,
                            false,
                        ).intern() -> {
                            cardView.setCardBackgroundColor(
                                ContextCompat.getColor(
                                    root.context,
                                    R.color.mountain_meadow,
                                ),
                            )
                        }

                        decodeString(
                            (ViewConfiguration.getWindowTouchSlop() shr 8) + 210,
                            charArrayOf(),
                            8 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                            TextUtils.indexOf("", "", 0) + 3,
                            true,
                        ).intern() -> {
                            cardView.setCardBackgroundColor(ContextCompat.getColor(root.context, R.color.coral))
                        }

                        decodeString(
                            211 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                            charArrayOf(),
                            7 - (Process.myTid() shr 22),
                            ((Process.getThreadPriority(0) + 20) shr 6) + 1,
                            false,
                        ).intern() -> {
                            cardView.setCardBackgroundColor(
                                ContextCompat.getColor(
                                    root.context,
                                    R.color.pending_yellow,
                                ),
                            )
                        }
                    }
                }

                // Set again on every bind so the lambda captures this row's item rather than one
                // from an earlier binding.
                root.setSingleClickListener {
                    onItemClick.invoke(transTable)
                }
                // Runs on every bind, including rebinds of a row already on screen.
                buildInAnimation(binding.root)
            }
        }
    }

    private fun buildInAnimation(
        view: View,
    ) {
        // A new Animations instance is built for each call, tied to the current lifeCycle.
        lifeCycle?.let { Animations(it).inAnim(arrayListOf(AnimModel(view, ComponentAnimation.CARD))) }
    }
}

// Rebuilds an obfuscated string: shifts each char by the base, transforms it through a
// reflectively resolved method, then optionally rotates and reverses the result.
private fun decodeString(base: Int, data: CharArray, length: Int, shift: Int, reverse: Boolean): String {
    // state carries index, value and shift, and is passed to the second reflective method so it
    // can read or update them.
    val state = IntTriple()
    var chars = CharArray(length)
    state.index = 0
    while (state.index < length) {
        state.value = data[state.index].code
        // Each output char starts as base plus the code of the matching data char.
        chars[state.index] = (base + state.value).toChar()
        val position = state.index
        val current = chars[position]
        val transformed: Char
        try {
            // A cached Method is used when present; otherwise MethodLookup.resolve builds it from
            // the ids and a name from decodeMethodName.
            val method = MethodLookup.getCached(590080652)
                ?: MethodLookup.resolve(
                    448 - View.getDefaultSize(0, 0),
                    6 - ExpandableListView.getPackedPositionType(0L),
                    ((KeyEvent.getMaxKeyCode() shr 16) + 59491).toChar(),
                    -1656254702,
                    false,
                    decodeMethodName(0, 1, -1),
                    arrayOf<Class<*>>(Int::class.java, Int::class.java),
                )
            // Invoked as a static call with a null receiver, passing the char code and CHAR_KEY;
            // the result must be a Char or the cast throws.
            transformed = (method as Method).invoke(null, current.code, CHAR_KEY) as Char
        } catch (e: Throwable) {
            // Throws the cause, for example the target's own exception inside an
            // InvocationTargetException, so callers see the underlying error.
            throw e.cause ?: e
        }
        chars[position] = transformed
        try {
            // Nothing in this loop changes state.index itself; the only thing that receives state
            // is this call.
            val method = MethodLookup.getCached(-490233314)
                ?: MethodLookup.resolve(
                    508 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                    3 - TextUtils.indexOf("", "", 0),
                    (22442 - Process.getElapsedCpuTime().compareTo(0L)).toChar(),
                    1554761600,
                    false,
                    decodeMethodName(0, 0, -1),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java),
                )
            (method as Method).invoke(null, state, state)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // Rotates left by shift: with length 5 and shift 2, "abcde" becomes "cdeab" as copy[0..1]
    // moves to the end and copy[2..4] to the front.
    if (shift > 0) {
        state.shift = shift
        // The copy is needed because both arraycopy calls write into chars while still reading the
        // original order.
        val copy = CharArray(length)
        System.arraycopy(chars, 0, copy, 0, length)
        System.arraycopy(copy, 0, chars, length - state.shift, state.shift)
        System.arraycopy(copy, state.shift, chars, 0, length - state.shift)
    }
    if (reverse) {
        val reversed = CharArray(length)
        state.index = 0
        while (state.index < length) {
            // Fills reversed from the back of chars: with length 3, index 0 takes chars[2].
            reversed[state.index] = chars[length - state.index - 1]
            try {
                // As in the main loop, state.index advances only through the state handed to this
                // call.
                val method = MethodLookup.getCached(-490233314)
                    ?: MethodLookup.resolve(
                        TextUtils.getCapsMode("", 0, 0) + 508,
                        (ViewConfiguration.getJumpTapTimeout() shr 16) + 3,
                        (View.MeasureSpec.getMode(0) + 22441).toChar(),
                        1554761600,
                        false,
                        decodeMethodName(0, 0, -1),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java),
                    )
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Reversal happens after rotation, so a rotated string is then reversed.
        chars = reversed
    }
    return String(chars)
}

// Builds a method name from the seed bytes, one byte per step.
private fun decodeMethodName(seed: Int, offset: Short, start: Byte): String {
    // value starts at offset + 98; each later byte lowers it by the next seed byte.
    var value = offset + 98
    val last = seed * 2
    val bytes = METHOD_NAME_BYTES
    var position = start + 4
    // The output holds seed * 2 + 1 bytes; with seed 0 the loop ends on its first pass, giving one
    // char with code offset + 98 and reading no seed bytes.
    val out = ByteArray(last + 1)
    var index = -1
    while (true) {
        index++
        out[index] = value.toByte()
        position++
        if (index == last) {
            // Masking with 0xff maps each signed byte to a char from 0 to 255 instead of a
            // negative code.
            return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
        }
        // Reading starts at start + 5, one byte after the position left by the first pass.
        value = -bytes[position] + value
    }
}
