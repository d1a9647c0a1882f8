/*
 * Shows scheduled bills and standing orders as rows of a RecyclerView, and rebuilds some of the
 * row text and comparison keys at run time from number arrays. The adapter's bind step picks
 * fields by item type and calls decodeChars and decodeBlocks for text pieces and for the values it
 * compares tcAccessKey and ttAccessKey against. It then chooses an icon and a background. Both
 * decoders keep a state object for the length of one call and fetch their step functions through
 * MethodCache by reflection, wrapped in rethrowingCause so the target's own exception surfaces.
 * Rows animate in only after lifeCycle has been set.
 */
package app.com.brd.data.adapters

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.com.brd.R
import app.com.brd.databinding.RScheduledPaymentBinding
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.Animations
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.data.api.helper.DefaultAccount
import com.veldarex.shared.data.model.paymentsmodels.DisplayStandingOrder
import com.veldarex.shared.data.model.paymentsmodels.ScheduledBills
import com.veldarex.shared.extensions.formatAmount
import com.veldarex.shared.extensions.inCurrencyFormat
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.toTitleCase
import com.veldarex.shared.utils.schedulepayment.SPHelper
import decoder.BlockDecoderState
import decoder.CharDecoderState
import decoder.MethodCache
import java.lang.reflect.Method

// Table the reflective lookup names are built from.
private val NAME_BYTES = byteArrayOf()

// Key mixed into every char decoded by decodeChars.
private const val CHAR_KEY = -2263137328630875666L

// Source of the round keys used by decodeBlocks.
private val BLOCK_TABLE = intArrayOf()

/**
 * Maps a float to its sign, e.g. 2.5f gives 1, 0.0f gives 0 and -0.1f gives -1; NaN fails both
 * comparisons and so also gives -1.
 */
private fun signOf(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

// Reflective calls fail with a wrapper exception; the underlying cause is rethrown instead.
private inline fun <T> rethrowingCause(block: () -> T): T {
    try {
        return block()
    } catch (e: Throwable) {
        // When the throwable has no cause, as with a ClassCastException from a cast inside block,
        // the original is rethrown unchanged.
        throw e.cause ?: e
    }
}

// Builds a lookup name from NAME_BYTES.
private fun decodeName(base: Byte, size: Short, offset: Byte): String {
    // Each byte after the first is the previous value minus the next NAME_BYTES entry, so the
    // bytes form a running difference chain starting at base + 100; with size 0 the array holds
    // one byte and the loop never runs.
    var value = base + 100
    val count = size * 3
    var position = 3 - offset * 2
    val bytes = ByteArray(1 - count)
    val last = 0 - count
    var index = 0
    bytes[index] = value.toByte()
    while (index != last) {
        index++
        position++
        value += -NAME_BYTES[position]
        bytes[index] = value.toByte()
    }
    // Masking with 0xff reads each byte as unsigned, so a byte of -56 becomes char code 200 rather
    // than a negative value.
    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
}

// Decodes a string stored as enciphered chars.
private fun decodeChars(key: Int, data: CharArray): String {
    // Works in two passes: the first turns every input char into a Long through a reflective step
    // and then strips a fixed mask, and the second narrows those Longs to chars.
    val state = CharDecoderState()
    state.key = key
    val length = data.size
    val values = LongArray(length)
    state.index = 0
    while (state.index < data.size) {
        val index = state.index
        val c = data[state.index]
        val value = rethrowingCause {
            // The step method is looked up by its id first, and MethodCache.load runs only when
            // find returns null; the arguments passed to load are computed from platform calls at
            // each lookup.
            val method = (MethodCache.find(-80743950) ?: MethodCache.load(
                signOf(ViewConfiguration.getScrollFriction()) + 35,
                5 - TextUtils.indexOf("", '0', 0, 0),
                (KeyEvent.normalizeMetaState(0) + 36910).toChar(),
                1162056812, false, "",
                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java)
            )) as Method
            // The char's code and the shared state go in and a Long comes out, so the step can
            // depend on state changes made for earlier chars.
            method.invoke(null, c.code, state, state) as Long
        }
        // The mask is the XOR of CHAR_KEY and a second literal, so it is the same for every char
        // and every call.
        values[index] = value xor (CHAR_KEY xor 0x2513b1a0286094e7L)
        // Nothing else in this loop changes state.index, so the loop ends only because this call
        // moves it forward.
        rethrowingCause {
            val method = (MethodCache.find(2115236661) ?: MethodCache.load(
                TextUtils.getCapsMode("", 0, 0) + 30,
                6 - View.resolveSizeAndState(0, 0, 0),
                (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                -1065380181, false, "",
                arrayOf<Class<*>>(Any::class.java, Any::class.java)
            )) as Method
            method.invoke(null, state, state)
        }
    }
    val chars = CharArray(length)
    // The index is reset so the same state object can drive the second pass over the decoded
    // values.
    state.index = 0
    while (state.index < data.size) {
        // toInt().toChar() keeps only the low 16 bits of each value, e.g. 0x10041 becomes char
        // code 0x41.
        chars[state.index] = values[state.index].toInt().toChar()
        rethrowingCause {
            val method = (MethodCache.find(2115236661) ?: MethodCache.load(
                SystemClock.currentThreadTimeMillis().compareTo(-1L) + 29,
                6 - View.MeasureSpec.makeMeasureSpec(0, 0),
                (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
                -1065380181, false, "",
                arrayOf<Class<*>>(Any::class.java, Any::class.java)
            )) as Method
            method.invoke(null, state, state)
        }
    }
    // Interning makes equal decoded strings share one instance.
    return String(chars).intern()
}

// Decodes a string stored as enciphered 64-bit blocks, cut to the given length.
private fun decodeBlocks(length: Int, data: IntArray): String {
    // Treats every two ints of data as one 64-bit block, runs it through a 16-round Feistel
    // network keyed from BLOCK_TABLE and writes four chars per block.
    val state = BlockDecoderState()
    val block = CharArray(4)
    val chars = CharArray(data.size * 2)
    val table = IntArray(BLOCK_TABLE.size) { i ->
        rethrowingCause {
            val method = (MethodCache.find(-642622809) ?: MethodCache.load(
                TextUtils.getOffsetAfter("", 0) + 511,
                2 - TextUtils.lastIndexOf("", '0'),
                (TextUtils.getOffsetBefore("", 0) + 37198).toChar(),
                1742618425, false, decodeName(0, 0, 0),
                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
            )) as Method
            method.invoke(null, BLOCK_TABLE[i]) as Int
        }
    }
    val keys = IntArray(table.size)
    // The round keys are BLOCK_TABLE mapped through the same reflective method used for table, and
    // a copy goes into keys.
    val schedule = IntArray(BLOCK_TABLE.size) { i ->
        rethrowingCause {
            val method = (MethodCache.find(-642622809) ?: MethodCache.load(
                TextUtils.indexOf("", "") + 511,
                signOf(AudioTrack.getMinVolume()) + 3,
                (37198 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toChar(),
                1742618425, false, decodeName(0, 0, 0),
                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
            )) as Method
            method.invoke(null, BLOCK_TABLE[i]) as Int
        }
    }
    // The copy relies on table and schedule both having BLOCK_TABLE.size entries.
    System.arraycopy(schedule, 0, keys, 0, table.size)
    state.index = 0
    while (state.index < data.size) {
        // Each int is split into high and low 16-bit chars, and the next two lines join them back,
        // e.g. 0x00010002 gives chars 1 and 2 and then left = 0x00010002.
        block[0] = (data[state.index] shr 16).toChar()
        block[1] = data[state.index].toChar()
        block[2] = (data[state.index + 1] shr 16).toChar()
        block[3] = data[state.index + 1].toChar()
        state.left = (block[0].code shl 16) + block[1].code
        state.right = (block[2].code shl 16) + block[3].code
        BlockDecoderState.prepareKeys(keys)
        // Each round XORs the left half with that round's key, passes the result through the round
        // function and swaps the halves, so keys needs at least 18 entries counting the two used
        // after the loop.
        for (round in 0 until 16) {
            state.left = state.left xor keys[round]
            val mixed = BlockDecoderState.roundValue(state.left)
            val result = rethrowingCause {
                val method = (MethodCache.find(1115630962) ?: MethodCache.load(
                    535 - signOf(TypedValue.complexToFraction(0, 0.0f, 0.0f)),
                    3 - Color.blue(0),
                    (android.os.Process.myTid() shr 22).toChar(),
                    -65845012, false, decodeName(1, 0, 0),
                    arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java)
                )) as Method
                method.invoke(null, state, mixed, state, state) as Int
            }
            state.left = state.right
            state.right = result
        }
        // Swapping back undoes the swap made by the last round before the two closing key XORs.
        val previousLeft = state.left
        state.left = state.right
        state.right = previousLeft
        // keys[16] and keys[17] are used only here, after the rounds.
        state.right = state.right xor keys[16]
        state.left = state.left xor keys[17]
        block[0] = (state.left ushr 16).toChar()
        block[1] = state.left.toChar()
        block[2] = (state.right ushr 16).toChar()
        block[3] = state.right.toChar()
        BlockDecoderState.prepareKeys(keys)
        // The four chars go to slots state.index * 2 through state.index * 2 + 3, which line up
        // with the two ints read only if the closing call advances state.index by two per block.
        chars[state.index * 2] = block[0]
        chars[state.index * 2 + 1] = block[1]
        chars[state.index * 2 + 2] = block[2]
        chars[state.index * 2 + 3] = block[3]
        rethrowingCause {
            val method = (MethodCache.find(-286704317) ?: MethodCache.load(
                Color.rgb(0, 0, 0) + 16777240,
                5 - TextUtils.lastIndexOf("", '0', 0, 0),
                (10248 - TextUtils.lastIndexOf("", '0')).toChar(),
                1350916317, false, "",
                arrayOf<Class<*>>(Any::class.java, Any::class.java)
            )) as Method
            method.invoke(null, state, state)
        }
    }
    // Only the first length chars are kept, e.g. length 1 on two ints of data returns one of the
    // four decoded chars.
    return String(chars, 0, length).intern()
}

/**
 * Binds rows from a list of mixed item types and reports every row tap with the tapped item.
 */
class ScheduledPaymentsAdapter(private val onItemClick: (item: Any?) -> Unit) :
    ListAdapter<Any, ScheduledPaymentsAdapter.SchedulePaymentViewHolder>(ScheduledPaymentsAdapter.DiffCallBack()) {


    /**
     * Set from outside; while it is null, bound rows skip the entry animation.
     */
    var lifeCycle: Lifecycle? = null

    /**
     * Both checks return false for every pair, so DiffUtil treats each item of a newly submitted
     * list as new and rebinds every row.
     */
    class DiffCallBack : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            return false
        }

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            return false
        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SchedulePaymentViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val binding =
            RScheduledPaymentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SchedulePaymentViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SchedulePaymentViewHolder, position: Int) {
        holder.bind(getItem(position))
    }


    inner class SchedulePaymentViewHolder(val binding: RScheduledPaymentBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Items that are neither type set no fields, so a recycled row keeps the text and icon
         * from its previous item, but it still gets a new click listener and animation.
         */
        fun bind(item: Any) {
            when (item) {
                is ScheduledBills.ScheduledBill -> {
                    val tcAccessKey = item.tcAccessKey
                    // The safe call leaves the name empty when nick is null, whereas frequency and
                    // timeFactor below throw NullPointerException when null.
                    binding.name.text = item.nick?.toTitleCase()
                    binding.number.text = item.toAccountTo
                    binding.company.text = item.companyName

                    val frequency = SPHelper.getProperFrequency(item.frequency!!)
                    val timeFactor = SPHelper.getProperTimeFactor(item.timeFactor!!)
                    binding.details.text =
                        frequency + decodeChars(1019 - signOf(TypedValue.complexToFloat(0)), charArrayOf()) + timeFactor

                    // The amount comes from billAmountTo when tcAccessKey matches the decoded
                    // value, and from soAmount otherwise; only the field chosen must be non-null.
                    binding.amount.text =
                        if (tcAccessKey == decodeChars(44381 - TextUtils.getOffsetBefore("", 0), charArrayOf())) {
                            DefaultAccount.baseCCYPayee.inCurrencyFormat() + (decodeBlocks(
                                (android.os.Process.myTid() shr 22) + 1,
                                intArrayOf(1397107474, -1463654337)
                            ) + item.billAmountTo!!.formatAmount())
                        } else {
                            DefaultAccount.baseCCYPayee.inCurrencyFormat() + (decodeBlocks(
                                1 - (ViewConfiguration.getScrollBarSize() shr 8),
                                intArrayOf(1397107474, -1463654337)
                            ) + item.soAmount!!.formatAmount())
                        }

                    // When getFormattedDate returns null, the date fields are cleared so a
                    // recycled row does not show the previous item's date.
                    SPHelper.getFormattedDate(item.nextActivity)?.let {
                        binding.monthName.text = it.month
                        binding.monthDay.text = it.day
                        binding.year.text = it.year
                    } ?: run {
                        binding.monthName.text = ""
                        binding.monthDay.text = ""
                        binding.year.text = ""
                    }

                    // The first matching branch wins. Two branches compare against strings decoded
                    // from the same block data and are told apart by which substring ttAccessKey
                    // contains. Because of the && short-circuit, ttAccessKey is read in those
                    // branches only after the tcAccessKey test passes. With no final else, an
                    // unmatched key keeps the recycled row's icon and background.
                    if (tcAccessKey == decodeChars(View.resolveSizeAndState(0, 0, 0) + 44381, charArrayOf())) {
                        binding.type.setImageResource(R.drawable.ic_icon_utility_bills)
                        binding.upperLayout.setBackgroundResource(R.drawable.unpaid_bill_gradient)
                    } else if (tcAccessKey == decodeBlocks(
                            2 - (ViewConfiguration.getLongPressTimeout() shr 16),
                            intArrayOf(-1343785904, 1668362679)
                        ) && item.ttAccessKey!!.contains(
                            decodeChars(42221 - View.combineMeasuredStates(0, 0), charArrayOf())
                        )
                    ) {
                        binding.type.setImageResource(R.drawable.ic_icon_mobile_postpaid_bill)
                        binding.upperLayout.setBackgroundResource(R.drawable.unpaid_bill_gradient)
                    } else if (tcAccessKey == decodeChars(Color.green(0) + 33577, charArrayOf())) {
                        binding.type.setImageResource(R.drawable.ic_icon_isp_bill)
                        binding.upperLayout.setBackgroundResource(R.drawable.unpaid_bill_gradient)
                    } else if (tcAccessKey == decodeBlocks(5 - (ViewConfiguration.getEdgeSlop() shr 16), intArrayOf())) {
                        binding.type.setImageResource(R.drawable.ic_icon_menu_ubl_bills)
                        binding.upperLayout.setBackgroundResource(R.drawable.unpaid_bill_gradient)
                    } else if (tcAccessKey == decodeChars(View.MeasureSpec.getMode(0) + 37253, charArrayOf())) {
                        binding.type.setImageResource(R.drawable.ic_icon_credit_card_bill)
                        binding.upperLayout.setBackgroundResource(R.drawable.unpaid_bill_gradient)
                    } else if (tcAccessKey == decodeBlocks(
                            (ViewConfiguration.getPressedStateDuration() shr 16) + 2,
                            intArrayOf(-1343785904, 1668362679)
                        ) && item.ttAccessKey!!.contains(
                            decodeBlocks(
                                3 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                                intArrayOf(1572514847, 1467319688)
                            )
                        )
                    ) {
                        binding.type.setImageResource(R.drawable.ic_icon_menu_mobile_top_up)
                        binding.upperLayout.setBackgroundResource(R.drawable.gradient_rec_bubblegum_peach)
                    } else if (item.ttAccessKey!!.contains(
                            decodeBlocks((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 5, intArrayOf())
                        )
                    ) {
                        // This branch tests only ttAccessKey, so it matches whatever tcAccessKey
                        // holds and must stay after the branches that test tcAccessKey.
                        // ttAccessKey must be non-null for every item that reaches its test.
                        binding.type.setImageResource(R.drawable.ic_icon_menu_mobile_top_up)
                        binding.upperLayout.setBackgroundResource(R.drawable.gradient_rec_bubblegum_peach)
                    } else if (tcAccessKey == decodeBlocks(
                            2 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L),
                            intArrayOf(481535127, 1252192539)
                        )
                    ) {
                        binding.type.setImageResource(R.drawable.ic_icon_menu_wiz_top_up)
                        binding.upperLayout.setBackgroundResource(R.drawable.gradient_sunset_pink)
                    } else if (tcAccessKey == decodeBlocks(
                            TextUtils.indexOf("", '0', 0) + 4,
                            intArrayOf(452687694, 1282120328)
                        )
                    ) {
                        binding.type.setImageResource(R.drawable.ic_icon_menu_donation)
                        binding.upperLayout.setBackgroundResource(R.drawable.unpaid_bill_gradient)
                    }
                }
                is DisplayStandingOrder.StandingOrder -> {
                    // Unlike the bill branch, a null nick here throws NullPointerException.
                    binding.name.text = item.nick!!.toTitleCase()
                    binding.number.text = item.toAccount
                    binding.company.text = decodeChars(8286 - TextUtils.indexOf("", '0'), charArrayOf())
                    val timeFactor = SPHelper.getProperTimeFactor(item.timeFactor!!)
                    binding.details.text = decodeChars(
                        56808 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
                        charArrayOf()
                    ) + timeFactor

                    SPHelper.getFormattedDate(item.nextActivity)?.let {
                        binding.monthName.text = it.month
                        binding.monthDay.text = it.day
                        binding.year.text = it.year
                    } ?: run {
                        binding.monthName.text = ""
                        binding.monthDay.text = ""
                        binding.year.text = ""
                    }

                    // Standing orders take their amount from amount, with the same currency prefix
                    // used for bills.
                    binding.amount.text =
                        DefaultAccount.baseCCYPayee.inCurrencyFormat() + (decodeBlocks(
                            ViewConfiguration.getZoomControlsTimeout().compareTo(0L),
                            intArrayOf(1397107474, -1463654337)
                        ) + item.amount!!.formatAmount())
                    // Every standing order gets the same icon and gradient, whatever its fields
                    // hold.
                    binding.type.setImageResource(R.drawable.ic_icon_menu_transfer_funds)
                    binding.upperLayout.setBackgroundResource(R.drawable.gradient_rec_violetpink_skyblue)
                }
            }

            // Setting the listener on each bind replaces the one from the row's previous item, so
            // a tap reports the item bound last.
            binding.root.setSingleClickListener { onItemClick.invoke(item) }
            binding.rootView.buildInAnimation()
        }

        private fun ConstraintLayout.buildInAnimation() {
            // A new Animations object is built on every bind, and the card animation runs only
            // when lifeCycle is non-null.
            lifeCycle?.let { Animations(it).inAnim(arrayListOf(AnimModel(this, ComponentAnimation.CARD))) }
        }
    }
}
