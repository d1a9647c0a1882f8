/*
 * Shows a list of GetBill.GNBBill bills as RecyclerView rows, each row carrying the bill's nick,
 * consumer number, company, amount, due date split into three fields, a payment-status button, a
 * utility-type icon and a select toggle. ListAdapter diffs submitted lists with DiffCallBack, then
 * onCreateViewHolder inflates ItemUtilityBillBinding and onBindViewHolder hands each item to
 * UtilityBillsViewHolder.bind. bind builds its fixed text, its status keys, its date format
 * arguments and its company-name lists at run time through the companion's decodeChars and
 * decodeWords helpers. Those helpers return results through a one-slot array and rely on methods
 * resolved reflectively through MethodLookup, and decodeFromBytes builds the name strings that
 * resolution needs. Taps flow back out through two callbacks: onItemClick for the details card and
 * the payable status button, and onBillChecked after the select toggle flips the item's isSelected
 * flag in place.
 */
package com.veldarex.billsandpayments.presentation.adapters

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.veldarex.billsandpayments.R
import com.veldarex.shared.data.model.paymentsmodels.GetBill
import com.veldarex.shared.databinding.ItemUtilityBillBinding
import com.veldarex.shared.extensions.formatAmount
import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.setBackgroundTint
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.toDateFormat
import com.veldarex.shared.extensions.toTitleCase
import com.veldarex.shared.extensions.trimDot
import com.veldarex.shared.extensions.visible
import app.reflect.IntArrayUtils
import app.reflect.IntTriple
import reflect.MethodLookup
import java.lang.reflect.Method
import kotlin.math.sign

/**
 * Adapter whose two constructor lambdas are the only way row events leave it. onItemClick receives
 * the bound bill when the details card or an actionable status button is tapped, and onBillChecked
 * receives it after its isSelected flag has been toggled.
 */
class UtilityBillsAdapter (
    private val onItemClick : (itemDetails: GetBill.GNBBill) -> Unit,
    private val onBillChecked : (bill: GetBill.GNBBill) -> Unit
) : ListAdapter<GetBill.GNBBill, UtilityBillsAdapter.UtilityBillsViewHolder>(UtilityBillsAdapter.DiffCallBack()){

    /**
     * Shared, stateless-per-call decoding helpers and their fixed inputs, used by every view
     * holder during bind.
     */
    companion object{

        /**
         * Step table read by decodeFromBytes. Each byte read is added to the running value to
         * produce the next output byte.
         */
        private val encodedBytes = byteArrayOf()

        /**
         * Only its low three bits are used, through keySeed and 7. With 33 that gives 1, which is
         * passed as the first argument to decodeFromBytes, and 0 is passed as the other two.
         */
        private val keySeed = 33

        /**
         * Passed unchanged as the second int argument to the reflected per-character transform in
         * decodeChars. It is declared var but is never reassigned in this code.
         */
        private var charKey = -1215772542

        /**
         * Nullable key source for decodeWords. Its values are transformed one by one before use,
         * and its length sets how many round keys exist. decodeWords indexes keys up to 17, so the
         * table needs at least 18 entries.
         */
        private var keyTable: IntArray? = intArrayOf()

        // Decodes a string from offset chars, each passed through a reflected method, then optionally rotated and reversed.
        private fun decodeChars(offset: Int, chars: CharArray, length: Int, rotation: Int, reverse: Boolean, out: Array<Any?>) {
            // IntTriple carries the loop index, the current char code and the rotation shift. It
            // is passed to the reflected index-advancing method so that method can update the
            // index in place.
            val state = IntTriple()
            var result = CharArray(length)
            state.index = 0
            // First pass: for each position the stored char code is shifted by offset and then
            // replaced by the reflected transform's result. For example, a char of code 3 with
            // offset 237 becomes 240 before the transform.
            while (state.index < length) {
                state.value = chars[state.index].code

                result[state.index] = (offset + state.value).toChar()
                val position = state.index
                val current = result[position]
                // The reflected method takes the shifted char code and charKey as two ints and
                // must return a Char, otherwise the cast throws.
                result[position] = try {
                    // A cached Method is reused when present. Otherwise it is resolved once from
                    // the computed arguments, the name produced by decodeFromBytes and the
                    // parameter types (Int, Int).
                    var lookup = MethodLookup.getCached(590080652)
                    if (lookup == null) lookup = MethodLookup.resolve(
                        447 - ExpandableListView.getPackedPositionChild(0L),
                        6 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                        (59492 - SystemClock.elapsedRealtimeNanos().sign).toChar(), -1656254702, false,
                        decodeFromBytes(2, 0, 0),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                    )
                    (lookup as Method).invoke(null, current.code, charKey) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps failures in InvocationTargetException. Rethrowing the
                    // cause surfaces the underlying exception to the caller instead of the
                    // reflective wrapper.
                    throw e.cause ?: e
                }

                // The reflected call advances state.index
                try {
                    var lookup = MethodLookup.getCached(-490233314)
                    if (lookup == null) lookup = MethodLookup.resolve(
                        Color.green(0) + 508, 3 - Drawable.resolveOpacity(0, 0),
                        (22441 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar(), 1554761600, false,
                        decodeFromBytes(3, 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                    (lookup as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // A positive rotation moves the first `rotation` chars to the end, which is a left
            // rotation. For length 5 and rotation 2, "abcde" becomes "cdeab". Zero or a negative
            // value skips it, and a rotation larger than length would make arraycopy throw.
            if (rotation > 0) {
                state.shift = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                // The working copy is needed because both arraycopy calls write into result while
                // still reading the unrotated order.
                System.arraycopy(copy, 0, result, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, result, 0, length - state.shift)
            }
            // Reversal runs after rotation, so with both applied "abcde" with rotation 2 ends as
            // "baedc".
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    // Each output slot i takes the char mirrored from the end of result, so index
                    // 0 reads length - 1.
                    reversed[state.index] = result[length - state.index - 1]

                    try {
                        var lookup = MethodLookup.getCached(-490233314)
                        if (lookup == null) lookup = MethodLookup.resolve(
                            KeyEvent.getModifierMetaStateMask().toByte() + 509, 2 - TextUtils.lastIndexOf("", '0'),
                            (Color.rgb(0, 0, 0) + 16799657).toChar(), 1554761600, false,
                            decodeFromBytes(3, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                        (lookup as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // result is replaced rather than reversed in place, which is why it is declared
                // var.
                result = reversed
            }
            // The decoded text is returned through out[0] rather than as a return value. Callers
            // pass a fresh one-element array and read slot 0 back as a String.
            out[0] = String(result)
        }

        // Decodes a string from pairs of packed ints through sixteen keyed rounds per pair.
        private fun decodeWords(
            length: Int, words: IntArray, out: Array<Any?>
        ) {
            // IntArrayUtils holds the index and the left and right halves across rounds. The same
            // object is handed to the reflected round and index methods so they can read and
            // update these values.
            val state = IntArrayUtils()
            val block = CharArray(4)
            val result = CharArray(words.size * 2)
            // First pass over keyTable: every entry goes through the reflected one-int transform.
            // This pass only supplies keyCount; its transformed values are discarded. A null
            // keyTable skips the loop and then fails at source!!.
            var source = keyTable
            if (source != null) {
                val transformed = IntArray(source.size)
                for (i in source.indices) {
                    transformed[i] = try {
                        var lookup = MethodLookup.getCached(-642622809)
                        if (lookup == null) {
                            val seedByte = (keySeed and 7).toByte()
                            lookup = MethodLookup.resolve(
                                512 - SystemClock.elapsedRealtimeNanos().sign,
                                SystemClock.elapsedRealtimeNanos().sign + 2,
                                (37197 - ImageFormat.getBitsPerPixel(0)).toChar(), 1742618425, false,
                                decodeFromBytes(seedByte, (seedByte - 1).toByte(), (seedByte - 1).toByte()),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (lookup as Method).invoke(null, source[i]) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                source = transformed
            }
            // keys is local, so every call starts from the same transformed key table regardless
            // of earlier calls.
            val keyCount = source!!.size
            val keys = IntArray(keyCount)
            // Second, identical pass whose results are copied into keys. The reflected transform
            // therefore runs twice per keyTable entry on each call.
            var copySource = keyTable
            if (copySource != null) {
                val transformed = IntArray(copySource.size)
                for (i in copySource.indices) {
                    transformed[i] = try {
                        var lookup = MethodLookup.getCached(-642622809)
                        if (lookup == null) {
                            val complex = TypedValue.complexToFloat(0)
                            val seedByte = (keySeed and 7).toByte()
                            lookup = MethodLookup.resolve(
                                511 - TextUtils.getOffsetBefore("", 0),
                                3 - (if (complex > 0.0f) 1 else if (complex == 0.0f) 0 else -1),
                                (37198 - KeyEvent.getDeadChar(0, 0)).toChar(), 1742618425, false,
                                decodeFromBytes(seedByte, (seedByte - 1).toByte(), (seedByte - 1).toByte()),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (lookup as Method).invoke(null, copySource[i]) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                copySource = transformed
            }
            // keys receives exactly keyCount values; it is the working schedule that permute
            // changes during the loop.
            System.arraycopy(copySource, 0, keys, 0, keyCount)
            state.index = 0
            while (state.index < words.size) {
                // Each step consumes two ints, split into four 16-bit chars. For example,
                // 0x12345678 gives block[0] = 0x1234 and block[1] = 0x5678.
                block[0] = (words[state.index] shr 16).toChar()
                block[1] = words[state.index].toChar()
                block[2] = (words[state.index + 1] shr 16).toChar()
                block[3] = words[state.index + 1].toChar()
                // Rejoining the two halves rebuilds each 32-bit word bit for bit. block[1].code is
                // the unsigned low half, so 0x1234 shl 16 plus 0x5678 gives back 0x12345678, and
                // negative words survive unchanged.
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // keys is permuted before the rounds and again after each pair. The schedule seen
                // by a pair therefore depends on how many pairs came before it.
                IntArrayUtils.permute(keys)
                var round = 0
                // Sixteen rounds: left is XORed with keys[round], passed through mix, and combined
                // by the reflected method into next. The halves then shift so that the old right
                // becomes left and next becomes right. This needs at least 16 keys.
                while (round < 16) {
                    state.left = state.left xor keys[round]
                    val mixed = IntArrayUtils.mix(state.left)
                    // The reflected round receives the shared state three times plus the mixed
                    // value and must return an Int.
                    val next = try {
                        var lookup = MethodLookup.getCached(1115630962)
                        if (lookup == null) lookup = MethodLookup.resolve(
                            Color.alpha(0) + 535, 3 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                            TextUtils.getCapsMode("", 0, 0).toChar(), -65845012, false,
                            decodeFromBytes(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java)
                        )
                        (lookup as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = next
                    round++
                }
                // Swapping once more undoes the half exchange of the last round before the final
                // whitening.
                val swap = state.left
                state.left = state.right
                state.right = swap
                // keys[16] and keys[17] are applied after the loop, so the key table needs at
                // least 18 entries or this throws ArrayIndexOutOfBoundsException.
                state.right = state.right xor keys[16]
                state.left = state.left xor keys[17]
                // ushr splits each half back into two unsigned 16-bit chars, the reverse of the
                // split at the top of the loop.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                IntArrayUtils.permute(keys)
                // The four chars land at index*2 onward. Because the index-advancing call moves
                // two words per step, consecutive pairs write to consecutive four-char groups, and
                // result is sized words.size * 2 to hold them.
                result[state.index * 2] = block[0]
                result[state.index * 2 + 1] = block[1]
                result[state.index * 2 + 2] = block[2]
                result[state.index * 2 + 3] = block[3]

                // The reflected call advances state.index
                try {
                    var lookup = MethodLookup.getCached(-286704317)
                    if (lookup == null) {
                        val quarterSeconds = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        lookup = MethodLookup.resolve(
                            Color.argb(0, 0, 0, 0) + 24,
                            (if (quarterSeconds > 0.0) 1 else if (quarterSeconds == 0.0) 0 else -1) + 6,
                            ((ViewConfiguration.getWindowTouchSlop() shr 8) + 10249).toChar(), 1350916317, false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (lookup as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            // Only the first length chars are returned. For example, one pair of words yields four
            // chars, and a length of 2 keeps two of them. A length above words.size * 2 throws.
            out[0] = String(result, 0, length)
        }

        /**
         * Builds a string of count bytes in ISO_8859_1, so each byte maps to exactly one char. The
         * first byte is 101 - first, and each later byte adds the next step from encodedBytes to
         * the previous value.
         */
        private fun decodeFromBytes(first: Byte, second: Byte, third: Byte): String {
            val source = encodedBytes
            // The running value is an Int that is truncated by toByte on each write, so steps that
            // push it past 127 wrap into the byte range.
            var value = 101 - first
            // third selects the starting read position, in steps of four. For example, third 0
            // starts reading at index 4.
            var position = third * 4 + 4
            // count is 1 - second * 3. With second 0 the count is 1, so the loop writes one byte
            // and returns without reading encodedBytes, and second -1 gives 4 bytes. A second of 1
            // gives a negative count and ByteArray throws.
            val count = 1 - second * 3
            val bytes = ByteArray(count)
            var index = 0
            while (true) {
                val next = index + 1
                bytes[index] = value.toByte()
                // The length check comes before reading a step, so the last byte never consumes an
                // entry from encodedBytes.
                if (next == count) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                val step = source[position]
                position++
                index = next
                value += step
            }
        }
    }

     /**
      * DiffUtil callback that lets ListAdapter compute minimal row updates when a new list is
      * submitted.
      */
     class DiffCallBack : DiffUtil.ItemCallback<GetBill.GNBBill>() {
        override fun areItemsTheSame(oldItem: GetBill.GNBBill, newItem: GetBill.GNBBill): Boolean {
            // Identity is the bill id alone, so a bill whose other fields change is reported as
            // changed and rebound in place, not as a removal plus insertion.
            return oldItem.billId == newItem.billId
        }
        /**
         * Contents use ==, which calls equals on the bill. Whether a changed field counts as a
         * change therefore depends on GNBBill's equals.
         */
        override fun areContentsTheSame(oldItem: GetBill.GNBBill, newItem: GetBill.GNBBill) =
            oldItem == newItem
    }

    /**
     * Inner class, so bind can reach the adapter's callbacks and the companion decoders. It keeps
     * the binding so views are not looked up again on every bind.
     */
    inner class UtilityBillsViewHolder(val binding : ItemUtilityBillBinding) : RecyclerView.ViewHolder(binding.root)
    {
        /**
         * Fills every view of the row from one bill and sets its click handlers. It runs on each
         * bind, including for recycled holders, so every state-dependent view is set in both
         * branches of each check.
         */
        fun bind(item: GetBill.GNBBill)
        {
            binding.apply {
                // nick, payableAmount, dueDate and isPayable are dereferenced with !!, so a bill
                // missing any of them throws NullPointerException during bind.
                billNick.text = item.nick!!.toTitleCase()
                consumerNumber.text = item.consumerNo
                company.text = item.companyName
                val formattedAmount = item.payableAmount!!.formatAmount()
                // The prefix is decoded on each bind and concatenated directly before the
                // formatted amount, without a separator added here.
                val amountPrefix = (arrayOfNulls<Any>(1).also {
                    decodeChars(ExpandableListView.getPackedPositionForGroup(0).sign + 237, charArrayOf(),
                        4 - Color.blue(0), 4 - Color.green(0), false, it)
                }[0] as String).intern()
                amount.text =
                    "$amountPrefix$formattedAmount"

                val quarterSeconds = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                // Each of the three date views calls toDateFormat with two decoded strings, the
                // first from decodeChars and the second from decodeWords, and shows a different
                // part of the same dueDate.
                val monthDayFirst = (arrayOfNulls<Any>(1).also {
                    decodeChars(253 - (if (quarterSeconds > 0.0) 1 else if (quarterSeconds == 0.0) 0 else -1), charArrayOf(),
                        TextUtils.getOffsetAfter("", 0) + 9, 2 - TextUtils.getOffsetAfter("", 0), true, it)
                }[0] as String).intern()
                val monthDaySecond = (arrayOfNulls<Any>(1).also {
                    decodeWords(2 - View.MeasureSpec.getMode(0), intArrayOf(-1238384455, -2004288783), it)
                }[0] as String).intern()
                monthDay.text = item.dueDate!!.toDateFormat(
                    monthDayFirst,
                    monthDaySecond
                )

                val monthNameFirst = (arrayOfNulls<Any>(1).also {
                    decodeChars(TextUtils.indexOf("", '0', 0, 0) + 254, charArrayOf(),
                        SystemClock.elapsedRealtime().sign + 8, 1 - TextUtils.indexOf("", '0'), true, it)
                }[0] as String).intern()
                val monthNameSecond = (arrayOfNulls<Any>(1).also {
                    decodeWords(3 - Color.alpha(0), intArrayOf(-379795807, 1836252511), it)
                }[0] as String).intern()
                monthName.text = item.dueDate!!.toDateFormat(
                    monthNameFirst,
                    monthNameSecond
                )

                val yearFirst = (arrayOfNulls<Any>(1).also {
                    decodeChars((ViewConfiguration.getScrollBarSize() shr 8) + 253, charArrayOf(),
                        9 - (ViewConfiguration.getTapTimeout() shr 16), TextUtils.lastIndexOf("", '0', 0) + 3, true, it)
                }[0] as String).intern()
                val yearSecond = (arrayOfNulls<Any>(1).also {
                    decodeWords(4 - ((Process.getThreadPriority(0) + 20) shr 6), intArrayOf(-204904669, 1639956991), it)
                }[0] as String).intern()
                year.text = item.dueDate!!.toDateFormat(
                    yearFirst,
                    yearSecond
                )

                // The status button has four outcomes: a matching status with a matching payable
                // flag, a matching status with any other flag, a matching second status, or
                // anything else. Only the second and third set a click listener.
                val paymentStatus = item.paymentStatus
                val firstStatus = (arrayOfNulls<Any>(1).also {
                    decodeWords((Process.myTid() shr 22) + 1, intArrayOf(1908488724, -801695310), it)
                }[0] as String).intern()
                // Kotlin == on strings compares with equals, so the interned decoded key matches
                // regardless of instance. A null paymentStatus fails this check and falls through
                // to the else branch.
                if (paymentStatus == firstStatus){
                    val trimmedPayable = item.isPayable!!.trimDot()
                    val payableValue = (arrayOfNulls<Any>(1).also {
                        decodeWords(1 - (ViewConfiguration.getTapTimeout() shr 16), intArrayOf(1112653381, 1256133353), it)
                    }[0] as String).intern()
                    // isPayable goes through trimDot before the comparison, so the raw value is
                    // compared only in its trimmed form.
                    if (trimmedPayable == payableValue){
                        status.apply {
                            text = (arrayOfNulls<Any>(1).also {
                                decodeChars(263 - (ViewConfiguration.getPressedStateDuration() shr 16), charArrayOf(),
                                    Color.blue(0) + 11, (ViewConfiguration.getJumpTapTimeout() shr 16) + 1, true, it)
                            }[0] as String).intern()
                            // This label gets no icon and no new click listener;
                            // setIconResource(0) clears any icon left from a previous bind of this
                            // holder.
                            setTextColor(ContextCompat.getColor(context, R.color.force_white))
                            setIconResource(0)
                            setBackgroundTint(R.color.white_4)
                        }
                    }
                    else{
                        status.apply {
                            text = (arrayOfNulls<Any>(1).also {
                                decodeChars(ViewConfiguration.getZoomControlsTimeout().sign + 267, charArrayOf(),
                                    Process.getGidForName("") + 4, 3 - (ViewConfiguration.getFadingEdgeLength() shr 16), true, it)
                            }[0] as String).intern()
                            // Only this payable state shows the pay icon, and it uses a dark text
                            // color on a white tint instead of the white-on-white_4 style of the
                            // other states.
                            setIconResource(R.drawable.ic_icon_pay_transfer)
                            setTextColor(ContextCompat.getColor(context, R.color.woodsmoke))
                            setBackgroundTint(R.color.white)
                        }
                        // setSingleClickListener is used here so repeated fast taps do not fire
                        // onItemClick more than once.
                        status.setSingleClickListener {
                            onItemClick.invoke(item)
                        }
                    }
                }
                else {
                    // The second status key is decoded only when the first one does not match.
                    val secondStatus = (arrayOfNulls<Any>(1).also {
                        decodeWords(1 - TextUtils.indexOf("", ""), intArrayOf(-1303838735, -1767978241), it)
                    }[0] as String).intern()
                    if (item.paymentStatus == secondStatus){
                        status.apply {
                            text = (arrayOfNulls<Any>(1).also {
                                decodeWords(7 - Drawable.resolveOpacity(0, 0), intArrayOf(), it)
                            }[0] as String).intern()
                            setTextColor(ContextCompat.getColor(context, R.color.force_white))
                            setIconResource(0)
                            setBackgroundTint(R.color.white_4)
                        }
                        // This state keeps the neutral look of the settled states but is still
                        // tappable.
                        status.setSingleClickListener {
                            onItemClick.invoke(item)
                        }
                    }
                    else{
                        // The fallback covers every other status value, including null, and sets
                        // no click listener.
                        status.apply {
                            text = (arrayOfNulls<Any>(1).also {
                                decodeChars((Process.myTid() shr 22) + 264, charArrayOf(),
                                    SystemClock.elapsedRealtimeNanos().sign + 3, (ViewConfiguration.getKeyRepeatDelay() shr 16) + 1, false, it)
                            }[0] as String).intern()
                            setIconResource(0)
                            setTextColor(ContextCompat.getColor(context, R.color.force_white))
                            setBackgroundTint(R.color.white_4)
                        }
                    }
                }

                val scrollFriction = ViewConfiguration.getScrollFriction()
                val pointLength = PointF.length(0.0f, 0.0f)
                // Twelve names that pick the electricity style. All lists are rebuilt on each bind
                // and matched against companyName with equals.
                val electricityCos: List<String> = listOf(
                    (arrayOfNulls<Any>(1).also {
                        decodeWords((Process.myPid() shr 22) + 5, intArrayOf(), it)
                    }[0] as String).intern(),
                    (arrayOfNulls<Any>(1).also {
                        decodeChars(242 - (ViewConfiguration.getMaximumFlingVelocity() shr 16), charArrayOf(),
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 5, Color.green(0) + 4, true, it)
                    }[0] as String).intern(),
                    (arrayOfNulls<Any>(1).also {
                        decodeChars(242 - (ViewConfiguration.getWindowTouchSlop() shr 8), charArrayOf(),
                            6 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1), View.resolveSize(0, 0) + 3, true, it)
                    }[0] as String).intern(),
                    (arrayOfNulls<Any>(1).also {
                        decodeChars(Color.argb(0, 0, 0, 0) + 262, charArrayOf(),
                            11 - ViewConfiguration.getZoomControlsTimeout().sign, Color.green(0) + 3, true, it)
                    }[0] as String).intern(),
                    (arrayOfNulls<Any>(1).also {
                        decodeWords(View.resolveSizeAndState(0, 0, 0) + 5, intArrayOf(), it)
                    }[0] as String).intern(),
                    (arrayOfNulls<Any>(1).also {
                        decodeChars((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 244, charArrayOf(),
                            ExpandableListView.getPackedPositionGroup(0L) + 5, 4 - (ViewConfiguration.getEdgeSlop() shr 16), false, it)
                    }[0] as String).intern(),
                    (arrayOfNulls<Any>(1).also {
                        decodeWords(6 - SystemClock.elapsedRealtimeNanos().sign, intArrayOf(), it)
                    }[0] as String).intern(),
                    (arrayOfNulls<Any>(1).also {
                        decodeChars(239 - (ViewConfiguration.getScrollBarSize() shr 8), charArrayOf(),
                            5 - Color.green(0), 4 - View.MeasureSpec.getMode(0), false, it)
                    }[0] as String).intern(),
                    (arrayOfNulls<Any>(1).also {
                        decodeChars(243 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1), charArrayOf(),
                            6 - SystemClock.uptimeMillis().sign, (ViewConfiguration.getLongPressTimeout() shr 16) + 5, false, it)
                    }[0] as String).intern(),
                    (arrayOfNulls<Any>(1).also {
                        decodeChars(243 - (ViewConfiguration.getKeyRepeatDelay() shr 16), charArrayOf(),
                            TextUtils.indexOf("", '0', 0) + 6, TextUtils.getTrimmedLength("") + 2, true, it)
                    }[0] as String).intern(),
                    (arrayOfNulls<Any>(1).also {
                        decodeChars(244 - TextUtils.getTrimmedLength(""), charArrayOf(),
                            6 - ViewConfiguration.getZoomControlsTimeout().sign, 3 - (Process.myTid() shr 22), false, it)
                    }[0] as String).intern(),
                    (arrayOfNulls<Any>(1).also {
                        decodeChars(TextUtils.getCapsMode("", 0, 0) + 263, charArrayOf(),
                            26 - SystemClock.elapsedRealtime().sign, 17 - ExpandableListView.getPackedPositionChild(0L), false, it)
                    }[0] as String).intern()
                )

                // Two names that pick the gas style. This list is checked only after the
                // electricity and water lists.
                val gasCos: List<String> = listOf(
                    (arrayOfNulls<Any>(1).also {
                        decodeChars((KeyEvent.getMaxKeyCode() shr 16) + 246, charArrayOf(),
                            5 - Color.green(0), 4 - (if (ViewConfiguration.getScrollFriction() > 0.0f) 1 else if (ViewConfiguration.getScrollFriction() == 0.0f) 0 else -1), true, it)
                    }[0] as String).intern(),
                    (arrayOfNulls<Any>(1).also {
                        decodeChars(245 - (ViewConfiguration.getKeyRepeatTimeout() shr 16), charArrayOf(),
                            SystemClock.currentThreadTimeMillis().compareTo(-1L) + 3, 2 - ExpandableListView.getPackedPositionGroup(0L), false, it)
                    }[0] as String).intern()
                )

                // Six names that pick the water style.
                val waterCos: List<String> = listOf(
                    (arrayOfNulls<Any>(1).also {
                        decodeChars(243 - (ViewConfiguration.getMaximumFlingVelocity() shr 16), charArrayOf(),
                            TextUtils.lastIndexOf("", '0', 0) + 6, 5 - (ViewConfiguration.getTouchSlop() shr 8), true, it)
                    }[0] as String).intern(),
                    (arrayOfNulls<Any>(1).also {
                        decodeChars(MotionEvent.axisFromString("") + 244, charArrayOf(),
                            6 - SystemClock.currentThreadTimeMillis().compareTo(-1L), 3 - (ViewConfiguration.getPressedStateDuration() shr 16), false, it)
                    }[0] as String).intern(),
                    (arrayOfNulls<Any>(1).also {
                        decodeChars(244 - (ViewConfiguration.getDoubleTapTimeout() shr 16), charArrayOf(),
                            6 - Process.getElapsedCpuTime().sign, -16777215 - Color.rgb(0, 0, 0), false, it)
                    }[0] as String).intern(),
                    (arrayOfNulls<Any>(1).also {
                        decodeChars(View.MeasureSpec.getMode(0) + 244, charArrayOf(),
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 5, 4 - KeyEvent.keyCodeFromString(""), true, it)
                    }[0] as String).intern(),
                    (arrayOfNulls<Any>(1).also {
                        decodeWords((ViewConfiguration.getWindowTouchSlop() shr 8) + 5, intArrayOf(), it)
                    }[0] as String).intern(),
                    (arrayOfNulls<Any>(1).also {
                        decodeWords(TextUtils.indexOf("", '0', 0, 0) + 5, intArrayOf(-1257222902, -1864620011), it)
                    }[0] as String).intern()
                )

                val companyName = item.companyName
                // The checks run in order: electricity, water, gas. A name in more than one list
                // takes the first match, and a null or unlisted name falls to the default.
                if (electricityCos.contains(companyName)){
                    upperLayout.setBackgroundResource(R.drawable.gradient_rec_carnationpink_lightroyalblue)
                    type.setImageResource(R.drawable.ic_icon_electricity)
                }
                else if (waterCos.contains(companyName)){
                    upperLayout.setBackgroundResource(R.drawable.gradient_rec_brightblue_greenishturquoise)
                    type.setImageResource(R.drawable.ic_icon_water)
                }
                else if (gasCos.contains(companyName)){
                    upperLayout.setBackgroundResource(R.drawable.gradient_rec_bubblegum_peach)
                    type.setImageResource(R.drawable.ic_icon_sui_gas)
                }
                else{
                    // The fallback reuses the water gradient and differs only in its icon.
                    upperLayout.setBackgroundResource(R.drawable.gradient_rec_brightblue_greenishturquoise)
                    type.setImageResource(R.drawable.ic_icon_mobile_postpaid_bill)
                }

                // The existing params are edited in place and then reassigned, because setting
                // layoutParams is what makes the view lay out again with the new constraints.
                val params = detailsCard.layoutParams as ConstraintLayout.LayoutParams


                    // Multi mode hides the status button, narrows the details card to end at the
                    // guideline and removes its click handler, leaving selection to the select
                    // toggle.
                    if (item.isMultiMode) {

                        status.gone()
                        // -1 is ConstraintLayout's unset value. Clearing endToEnd first stops the
                        // card from being pinned to both the parent end and the guideline.
                        params.endToEnd = -1

                        params.endToStart = guideline.id

                        detailsCard.layoutParams = params

                        // Passing null removes any listener left from an earlier single-mode bind
                        // of this recycled holder.
                        detailsCard.setOnClickListener(null)

                    } else {

                        status.visible()

                        // The reverse of multi mode: drop the guideline constraint and stretch the
                        // card to the parent's end.
                        params.endToStart = -1

                        params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID

                        detailsCard.layoutParams = params

                        // In single mode the whole card opens the bill, in addition to the status
                        // button when that button is actionable.
                        detailsCard.setSingleClickListener {
                            onItemClick.invoke(item)
                        }
                    }

                // The toggle's icon is set from isSelected on every bind, so recycled rows show
                // the current selection: minus when selected, add when not.
                if (item.isSelected){
                    selectBill.setImageResource(R.drawable.ic_icon_button_minus)
                }
                else{
                    selectBill.setImageResource(R.drawable.ic_icon_button_add)
                }

                // The tap flips isSelected on the bound item object itself, which is the same
                // instance held in the adapter's current list, and updates the icon right away
                // without rebinding.
                selectBill.setSingleClickListener {
                    if(!item.isSelected){
                        selectBill.setImageResource(R.drawable.ic_icon_button_minus)
                        item.isSelected = true
                    }
                    else{
                        selectBill.setImageResource(R.drawable.ic_icon_button_add)
                        item.isSelected = false
                    }

                    // The callback runs after the flag has changed, so the receiver sees the new
                    // selection state.
                    onBillChecked.invoke(item)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UtilityBillsViewHolder {
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        val binding = ItemUtilityBillBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return UtilityBillsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: UtilityBillsViewHolder, position: Int) {
        // ListAdapter's getItem returns the item at this position in the current list. The !! only
        // affects a null entry, which would throw here.
        val currentItem = getItem(position)!!
        holder.bind(currentItem)
    }
}
