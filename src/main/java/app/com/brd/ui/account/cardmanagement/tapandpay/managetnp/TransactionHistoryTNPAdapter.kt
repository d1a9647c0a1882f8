/*
 * Shows tap-and-pay transaction records in a RecyclerView, with one bound row per
 * TransactionHistory item. ListAdapter compares each submitted list using DiffCallBack. For each
 * row, the view holder sets the id, amount, merchant and a reformatted date. It chooses the status
 * label and colour by whether the status is APPROVED. The fragments used to rewrite the date, both
 * date patterns and both status labels come from the companion's decode at bind time, which writes
 * into a one-slot array instead of returning a value.
 */
package app.com.brd.ui.account.cardmanagement.tapandpay.managetnp

import android.graphics.Color
import android.os.Process
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.com.brd.App
import app.com.brd.R
import app.com.brd.databinding.ItemTnpTransactionHistoryBinding
import app.com.brd.tapandpay.models.TransactionHistory

import app.reflect.CharPermuter
import decoder.MethodLookup
import com.welrotec.mfs.mwsdk.mobilegateway.utils.TransactionStatus
import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.toDateFormat
import com.veldarex.shared.extensions.visible

import java.lang.reflect.Method

import kotlin.math.sign

/**
 * Keeps no list of its own: items arrive through ListAdapter.submitList and are read back with
 * getItem.
 */
class TransactionHistoryTNPAdapter :
    ListAdapter<TransactionHistory, TransactionHistoryTNPAdapter.TransactionHistoryTNPAdapterViewHolder>(
        DiffCallBack()
    ) {

    /**
     * Inflates with attachToRoot false because RecyclerView attaches the row view itself, and a
     * view that already has a parent cannot be added again.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = TransactionHistoryTNPAdapterViewHolder(
        ItemTnpTransactionHistoryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    /**
     * Holders are reused across positions, so bind sets every view on the row each time rather
     * than only the ones that differ.
     */
    override fun onBindViewHolder(holder: TransactionHistoryTNPAdapterViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class TransactionHistoryTNPAdapterViewHolder(viewBinding: ItemTnpTransactionHistoryBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        /**
         * Kept as a property so bind can reach the inflated row's views through with(binding).
         */
        val binding = viewBinding
        fun bind(transaction: TransactionHistory) {
            with(binding) {
                // visible() in the non-empty branch matters because a recycled holder may still be
                // hidden from an earlier item whose id was empty.
                if (transaction.id.isEmpty()) transactionId.gone() else {
                    transactionId.visible()
                    transactionId.text = transaction.id
                }
                transactionAmount.text = transaction.amount
                // Each decode call gets a fresh one-element array and reads slot 0 back as a
                // String; intern returns the canonical instance of that string.
                val oldValue = arrayOfNulls<Any>(1)
                decode(AndroidCharacter.getMirror('0').code - 47, charArrayOf(), oldValue)
                val oldText = (oldValue[0] as String).intern()
                val newValue = arrayOfNulls<Any>(1)
                decode((Process.myTid() shr 22) + 1, charArrayOf(), newValue)
                // The raw date is prepared in steps: one decoded fragment is replaced by another,
                // then a third fragment is removed. The result is parsed with one decoded pattern
                // and printed with a second.
                val replacedDate = transaction.date
                    .replace(oldText, (newValue[0] as String).intern())
                // The sign of the scroll friction picks decode's length argument: 1 when positive,
                // 0 when zero, -1 when negative.
                val scrollFriction = ViewConfiguration.getScrollFriction()
                val removedValue = arrayOfNulls<Any>(1)
                decode(
                    if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1,
                    charArrayOf(),
                    removedValue
                )
                val cleanedDate = replacedDate
                    .replace((removedValue[0] as String).intern(), "")
                val sourcePattern = arrayOfNulls<Any>(1)
                decode(Color.alpha(0) + 1, charArrayOf(), sourcePattern)
                val sourceText = (sourcePattern[0] as String).intern()
                val targetPattern = arrayOfNulls<Any>(1)
                decode(-ExpandableListView.getPackedPositionForChild(0, 0).sign, charArrayOf(), targetPattern)
                transactionDate.text = cleanedDate
                    .toDateFormat(
                        sourceText,
                        (targetPattern[0] as String).intern()
                    )
                merchantName.text = transaction.merchantName
                // Only APPROVED gets the first label in mountain_meadow. Every other status falls
                // through to the second label in coral.
                if (transaction.status == TransactionStatus.APPROVED) {
                    val statusText = arrayOfNulls<Any>(1)
                    decode(1 - TextUtils.getOffsetAfter("", 0), charArrayOf(), statusText)
                    transactionStatus.text = (statusText[0] as String).intern()
                    transactionStatus.setTextColor(
                        App.getColor(
                            R.color.mountain_meadow
                        )
                    )
                } else {
                    val statusText = arrayOfNulls<Any>(1)
                    decode(ViewConfiguration.getGlobalActionKeyTimeout().sign, charArrayOf(), statusText)
                    transactionStatus.text = (statusText[0] as String).intern()
                    transactionStatus.setTextColor(
                        App.getColor(
                            R.color.coral
                        )
                    )
                }
            }
        }

        /**
         * Shared by all holders. KEY feeds both decode's buffer setup and the third argument of
         * its per-character step.
         */
        companion object {
            private val NAME_BYTES = byteArrayOf()
            private const val NAME_SEED = 54
            /**
             * XORed with a second constant to seed CharPermuter.createBuffer, and also passed
             * unchanged as the seed of each per-character call.
             */
            private const val KEY = -5281747598093303121L

            // Decodes an encoded string and stores it in out[0].
            private fun decode(length: Int, chars: CharArray, out: Array<Any?>) {
                // The buffer is rewritten in place from index 4 to its end. Its first four chars
                // act only as a repeating xor key and are left out of the result.
                val permuter = CharPermuter()
                val buffer = CharPermuter.createBuffer(KEY xor 0xda446ec43d8e9a58uL.toLong(), chars, length)
                permuter.index = 4
                // The loop body never changes permuter.index directly, so the loop ends only when
                // the second reflective call, which is handed the permuter, moves it forward.
                while (permuter.index < buffer.size) {
                    permuter.position = permuter.index - 4
                    val current = permuter.index
                    // Example: at index 6 the char is xored with buffer[2], so chars 4, 8, 12 and
                    // so on all share key char 0.
                    val mixed = (buffer[permuter.index].code xor buffer[permuter.index % 4].code).toLong()
                    val position = permuter.position.toLong()
                    val seed = KEY
                    val decoded: Char
                    try {
                        // Argument order matches the three long parameters of the resolved method:
                        // the xored value, the position after the key prefix, then KEY.
                        val args = arrayOfNulls<Any>(3)
                        args[2] = seed
                        args[1] = position
                        args[0] = mixed
                        // A Method from MethodLookup.cached is reused. Only when that returns null
                        // is the method resolved from the encoded arguments and the name built by
                        // methodName.
                        var method: Any? = MethodLookup.cached(-212998403)
                        if (method == null) {
                            val first = NAME_BYTES[0]
                            method = MethodLookup.resolve(
                                View.MeasureSpec.getSize(0) + 106,
                                ExpandableListView.getPackedPositionForChild(0, 0).sign + 7,
                                (KeyEvent.getModifierMetaStateMask().toByte() + 53786).toChar(),
                                1294041955,
                                false,
                                methodName((first - 1).toByte(), first.toShort(), first.toInt()),
                                arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                            )
                        }
                        // The method is invoked with a null receiver, so it is static. Its Char
                        // result is stored at current, the index saved before the call.
                        decoded = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps errors thrown by the target in
                        // InvocationTargetException, so the cause is rethrown to surface the
                        // underlying error. A Throwable with no cause is rethrown as is.
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    buffer[current] = decoded
                    try {
                        // The same permuter is passed as both arguments.
                        val args = arrayOf<Any?>(permuter, permuter)
                        var method: Any? = MethodLookup.cached(1863778244)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                (ViewConfiguration.getTapTimeout() shr 16) + 60,
                                View.getDefaultSize(0, 0) + 6,
                                (43249 - View.MeasureSpec.getSize(0)).toChar(),
                                -780494246,
                                false,
                                "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                }
                // Drops the four key chars. Example: a buffer of 10 chars yields the 6 rewritten
                // chars at indices 4 to 9.
                out[0] = String(buffer, 4, buffer.size - 4)
            }

            // Builds a method name from the encoded name bytes.
            private fun methodName(seed: Byte, start: Short, lengthKey: Int): String {
                val source = NAME_BYTES
                // The result size is 1 - 2 * lengthKey. Example: lengthKey -3 gives 7 bytes.
                val length = 1 - lengthKey * 2
                // index is incremented before each read, so the first source byte read is at seed
                // + 6.
                var index = seed + 5
                var value = start * 3 + 67
                val result = ByteArray(length)
                var count: Int
                if (source == null) {
                    count = 0
                    value = index + value
                } else {
                    count = 0
                }
                // Each pass writes the running value as a byte, then adds the next source byte to
                // it. Every output byte after the first is therefore start * 3 + 67 plus a running
                // sum of source bytes.
                while (true) {
                    index++
                    val next = count + 1
                    result[count] = value.toByte()
                    if (next == length) {
                        // ISO-8859-1 maps each byte to exactly one char, so the string length
                        // equals length.
                        return String(result, Charsets.ISO_8859_1)
                    }
                    val nextByte = source[index]
                    count = next
                    value = nextByte + value
                }
            }
        }
    }

    /**
     * Rows are matched by id, so an item whose amount or status changes is rebound in place rather
     * than removed and reinserted. Contents are compared with ==, which calls
     * TransactionHistory.equals.
     */
    class DiffCallBack : DiffUtil.ItemCallback<TransactionHistory>() {

        override fun areItemsTheSame(
            oldItem: TransactionHistory,
            newItem: TransactionHistory
        ) = oldItem.id == newItem.id

        override fun areContentsTheSame(
            oldItem: TransactionHistory,
            newItem: TransactionHistory
        ) = oldItem == newItem
    }
}
