/*
 * Renders each utility bill as a RecyclerView row, and decodes the fixed strings that the row
 * needs using two file-level decoders. BNPUtilityBillsAdapter is a ListAdapter that diffs bills by
 * billId and by equality, and it inflates one ItemUtilityBillBinding per holder. The holder's bind
 * method fills in the text fields and picks the status pill from paymentStatus and isPayable. It
 * also picks an icon and a gradient by matching companyName against three decoded lists, and it
 * sets the click handlers again. The fixed strings that bind shows or compares all come from
 * decodeShifted or decodePairs. Both decoders pass a character table through static methods
 * fetched from MethodLookup and then rearrange the result; most method names given to
 * MethodLookup.resolve are built by nameFromBytes from NAME_BYTES.
 */
package com.veldarex.billsandpayments.presentation.adapters

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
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
import java.lang.reflect.Method
import reflect.CharDecodeState
import app.reflect.IntHolder2
import reflect.MethodLookup

// Tables used by the string decoders below.
private val NAME_BYTES = byteArrayOf()
/**
 * Source characters for decodeShifted: every entry goes through a reflected one-int method before
 * a slice is cut from the result.
 */
private val SHIFT_TABLE = charArrayOf()
/**
 * Grid of characters for decodePairs: every entry goes through the same reflected mapping as
 * PAIR_KEY, and output pairs are read back out of the mapped copy by row and column.
 */
private val PAIR_TABLE = charArrayOf()
/**
 * Goes through the same reflected mapping as the PAIR_TABLE entries, and the code of the mapped
 * char becomes gridSize, the side length used for every row and column calculation in decodePairs.
 */
private const val PAIR_KEY = '\u0cf0'

/**
 * Takes two callbacks: onItemClick fires from the status pill or the details card, and
 * onBillChecked fires after the select button toggles a bill's isSelected flag.
 */
class BNPUtilityBillsAdapter(
    private val onItemClick: (GetBill.GNBBill) -> Unit,
    private val onBillChecked: (GetBill.GNBBill) -> Unit
) : ListAdapter<GetBill.GNBBill, BNPUtilityBillsAdapter.UtilityBillsViewHolder>(DiffCallBack()) {

    /**
     * Inner class, so bind can reach the adapter's onItemClick and onBillChecked callbacks without
     * passing them in.
     */
    inner class UtilityBillsViewHolder(val binding: ItemUtilityBillBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Writes every view in the row from one bill. The decoded string lists are rebuilt on each
         * call, and nick, payableAmount, dueDate and isPayable are dereferenced with !!, so a null
         * in any of them throws NullPointerException here.
         */
        fun bind(bill: GetBill.GNBBill) = with(binding) {

            billNick.text = bill.nick!!.toTitleCase()
            consumerNumber.text = bill.consumerNo
            company.text = bill.companyName
            val formattedAmount = bill.payableAmount!!.formatAmount()
            // The displayed amount is a decoded prefix followed by the output of formatAmount.
            amount.text = decodeShifted(intArrayOf(), byteArrayOf(), false) + formattedAmount

            // The same dueDate is formatted three times, for day, month name and year, and each
            // call gets two decoded string arguments.
            monthDay.text = bill.dueDate!!.toDateFormat(
                decodePairs(
                    (View.getDefaultSize(0, 0) + 35).toByte(),
                    9 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                    charArrayOf()
                ),
                decodePairs(
                    (99 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toByte(),
                    2 - ExpandableListView.getPackedPositionGroup(0L),
                    charArrayOf('\u3661', '\u3661')
                )
            )

            monthName.text =
                bill.dueDate!!.toDateFormat(
                    decodePairs(
                        (35 - CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0)).toByte(),
                        (ViewConfiguration.getPressedStateDuration() shr 16) + 9,
                        charArrayOf()
                    ),
                    decodeShifted(intArrayOf(), byteArrayOf(0, 0, 0), false)
                )

            year.text =
                bill.dueDate!!.toDateFormat(
                    decodePairs(
                        (36 - ViewConfiguration.getScrollFriction().compareTo(0.0f)).toByte(),
                        ExpandableListView.getPackedPositionChild(0L) + 10,
                        charArrayOf()
                    ),
                    decodeShifted(intArrayOf(), byteArrayOf(0, 0, 0, 0), false)
                )

            // Equality against the decoded value picks the first status style; inside it,
            // isPayable after trimDot picks between the two pill styles.
            if (bill.paymentStatus == decodePairs(
                    (TextUtils.getOffsetAfter("", 0) + 124).toByte(),
                    -TextUtils.lastIndexOf("", '0'),
                    charArrayOf('\u364b')
                )
            ) {
                // If the trimmed isPayable matches, the pill gets muted styling (force_white text,
                // no icon, white_4 tint), and this branch adds no click listener.
                if (bill.isPayable!!.trimDot() == decodeShifted(intArrayOf(), byteArrayOf(0), false)) {
                    status.text = decodeShifted(intArrayOf(), byteArrayOf(), true)
                    status.setTextColor(
                        ContextCompat.getColor(
                            status.context,
                            R.color.force_white
                        )
                    )
                    status.setIconResource(0)
                    status.setBackgroundTint(R.color.white_4)
                } else {
                    // Otherwise the bill is payable: the pill shows the transfer icon on a white
                    // tint with woodsmoke text, and tapping it reports the bill through
                    // onItemClick.
                    status.text = decodePairs(
                        (125 - AudioTrack.getMaxVolume().compareTo(0.0f)).toByte(),
                        ExpandableListView.getPackedPositionType(0L) + 3,
                        charArrayOf()
                    )
                    status.setIconResource(R.drawable.ic_icon_pay_transfer)
                    status.setTextColor(
                        ContextCompat.getColor(
                            status.context,
                            R.color.woodsmoke
                        )
                    )
                    status.setBackgroundTint(R.color.white)

                    // setSingleClickListener is used here rather than setOnClickListener.
                    binding.status.setSingleClickListener {
                        onItemClick(bill)
                    }
                }

            } else if (bill.paymentStatus == decodeShifted(intArrayOf(), byteArrayOf(0), true)) {
                // A second status value gets the muted styling but keeps the pill clickable
                // through onItemClick.
                status.text = decodePairs(
                    (81 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toByte(),
                    7 - (ViewConfiguration.getScrollBarSize() shr 8),
                    charArrayOf()
                )
                status.setTextColor(
                    ContextCompat.getColor(
                        status.context,
                        R.color.force_white
                    )
                )
                status.setIconResource(0)
                status.setBackgroundTint(R.color.white_4)

                binding.status.setSingleClickListener {
                    onItemClick(bill)
                }
            } else {
                // Any other paymentStatus, null included, gets muted styling with a decoded label,
                // and no listener is set in this branch.
                status.text = decodeShifted(intArrayOf(), byteArrayOf(), false)
                status.setIconResource(0)
                status.setTextColor(
                    ContextCompat.getColor(
                        status.context,
                        R.color.force_white
                    )
                )
                status.setBackgroundTint(R.color.white_4)
            }

            // These lists are compared with companyName through the in checks below, so their
            // order only matters for which branch wins if a name appears in more than one list.
            val electricityCompanies = listOf(
                decodeShifted(intArrayOf(), byteArrayOf(), true),
                decodePairs(
                    (View.combineMeasuredStates(0, 0) + 2).toByte(),
                    (android.os.Process.myPid() shr 22) + 5,
                    charArrayOf()
                ),
                decodePairs(
                    (14 - (ViewConfiguration.getEdgeSlop() shr 16)).toByte(),
                    5 - (android.os.Process.myTid() shr 22),
                    charArrayOf()
                ),
                decodePairs(
                    (58 - SystemClock.elapsedRealtimeNanos().compareTo(0L)).toByte(),
                    10 - TextUtils.getOffsetBefore("", 0),
                    charArrayOf()
                ),
                decodePairs(
                    (MotionEvent.axisFromString("") + 17).toByte(),
                    SystemClock.currentThreadTimeMillis().compareTo(-1L) + 4,
                    charArrayOf()
                ),
                decodePairs(
                    (15 - Color.red(0)).toByte(),
                    AudioTrack.getMaxVolume().compareTo(0.0f) + 4,
                    charArrayOf()
                ),
                decodeShifted(intArrayOf(), byteArrayOf(), false),
                decodePairs(
                    (ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 83).toByte(),
                    5 - View.resolveSizeAndState(0, 0, 0),
                    charArrayOf()
                ),
                decodeShifted(intArrayOf(), byteArrayOf(), false),
                decodeShifted(intArrayOf(), byteArrayOf(), false),
                decodeShifted(intArrayOf(), byteArrayOf(), true),
                decodePairs(
                    (SystemClock.uptimeMillis().compareTo(0L) + 40).toByte(),
                    25 - TextUtils.indexOf("", "", 0, 0),
                    charArrayOf()
                )
            )
            val gasCompanies = listOf(
                decodePairs(
                    (-MotionEvent.axisFromString("")).toByte(),
                    5 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                    charArrayOf()
                ),
                decodePairs(
                    (SystemClock.currentThreadTimeMillis().compareTo(-1L) + 80).toByte(),
                    -16777212 - Color.rgb(0, 0, 0),
                    charArrayOf()
                )
            )
            val waterCompanies = listOf(
                decodeShifted(intArrayOf(), byteArrayOf(), false),
                decodePairs(
                    (AndroidCharacter.getMirror('0').code + 11).toByte(),
                    6 - ViewConfiguration.getScrollFriction().compareTo(0.0f),
                    charArrayOf()
                ),
                decodePairs(
                    (7 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toByte(),
                    (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 5,
                    charArrayOf()
                ),
                decodePairs(
                    (32 - KeyEvent.getDeadChar(0, 0)).toByte(),
                    5 - AudioTrack.getMinVolume().compareTo(0.0f),
                    charArrayOf()
                ),
                decodeShifted(intArrayOf(), byteArrayOf(0, 0, 0, 0, 0), true),
                decodeShifted(intArrayOf(), byteArrayOf(0, 0, 0, 1), false)
            )

            // Checked in order electricity, water, gas, and the first list holding companyName
            // wins. Unmatched names fall to the default branch, which reuses the water gradient
            // with the postpaid icon.
            when (bill.companyName) {
                in electricityCompanies -> {
                    upperLayout.setBackgroundResource(R.drawable.gradient_rec_carnationpink_lightroyalblue)
                    type.setImageResource(R.drawable.ic_icon_electricity)
                }
                in waterCompanies -> {
                    upperLayout.setBackgroundResource(R.drawable.gradient_rec_brightblue_greenishturquoise)
                    type.setImageResource(R.drawable.ic_icon_water)
                }
                in gasCompanies -> {
                    upperLayout.setBackgroundResource(R.drawable.gradient_rec_bubblegum_peach)
                    type.setImageResource(R.drawable.ic_icon_sui_gas)
                }
                else -> {
                    upperLayout.setBackgroundResource(R.drawable.gradient_rec_brightblue_greenishturquoise)
                    type.setImageResource(R.drawable.ic_icon_mobile_postpaid_bill)
                }
            }

            // The cast assumes detailsCard sits directly inside a ConstraintLayout, and it throws
            // ClassCastException if not.
            val layoutParams = binding.detailsCard.layoutParams as ConstraintLayout.LayoutParams

            // In multi mode the card ends at the guideline to make room for the select button, the
            // status pill is hidden, and tapping the card does nothing.
            if (bill.isMultiMode) {
                status.gone()
                // A value of -1 is ConstraintLayout.LayoutParams.UNSET, which clears the old
                // end-to-parent constraint so only endToStart applies.
                layoutParams.endToEnd = -1
                layoutParams.endToStart = guideline.id
                // Assigning the params back is what makes the view request a new layout with the
                // changed constraints.
                binding.detailsCard.layoutParams = layoutParams

                binding.detailsCard.setOnClickListener(null)

            } else {
                status.visible()
                // In single mode the guideline constraint is cleared and the card ends at the
                // parent, since 0 is ConstraintLayout.LayoutParams.PARENT_ID.
                layoutParams.endToStart = -1
                layoutParams.endToEnd = 0
                binding.detailsCard.layoutParams = layoutParams

                binding.detailsCard.setSingleClickListener {
                    onItemClick(bill)
                }
            }

            // Sets the select icon to match the current flag, so a recycled holder never shows the
            // previous bill's state.
            if (bill.isSelected) {
                selectBill.setImageResource(R.drawable.ic_icon_button_minus)
            } else {
                selectBill.setImageResource(R.drawable.ic_icon_button_add)
            }

            // Each tap flips isSelected on the bill object itself and swaps the icon to match,
            // minus for selected and add for unselected. Then onBillChecked receives the same, now
            // mutated, instance.
            selectBill.setSingleClickListener {

                if (!bill.isSelected) {
                    selectBill.setImageResource(R.drawable.ic_icon_button_minus)
                    bill.isSelected = true

                } else {
                    selectBill.setImageResource(R.drawable.ic_icon_button_add)
                    bill.isSelected = false
                }
                onBillChecked(bill)
            }
        }
    }

    /**
     * DiffUtil compares identity first and only checks contents for items reported as the same.
     */
    class DiffCallBack : DiffUtil.ItemCallback<GetBill.GNBBill>() {
        /**
         * Two bills count as the same row when their billId values are equal, whatever else
         * changed.
         */
        override fun areItemsTheSame(
            oldItem: GetBill.GNBBill,
            newItem: GetBill.GNBBill
        ): Boolean =
            oldItem.billId == newItem.billId

        /**
         * Uses the equals of GetBill.GNBBill, so a change visible to equals causes a rebind.
         */
        override fun areContentsTheSame(
            oldItem: GetBill.GNBBill,
            newItem: GetBill.GNBBill
        ): Boolean = oldItem == newItem
    }

    /**
     * Each holder owns a freshly inflated binding.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BNPUtilityBillsAdapter.UtilityBillsViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself, and the parent
        // is still passed so the root's layout params are resolved against it.
        return UtilityBillsViewHolder(
            ItemUtilityBillBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    /**
     * Just fetches the current list item and hands it to bind, where all row logic lives.
     */
    override fun onBindViewHolder(
        holder: BNPUtilityBillsAdapter.UtilityBillsViewHolder,
        position: Int
    ) {
        // getItem reads from the list last submitted to the ListAdapter.
        val data = getItem(position)
        holder.bind(data)
    }
}

// Decodes a string taken from SHIFT_TABLE: optional per-character transform, rotation, reversal and shift.
private fun decodeShifted(params: IntArray, flags: ByteArray?, reverse: Boolean): String {
    // holder carries the loop index, and a reflected call advances it during the flags pass; the
    // later passes advance it directly.
    val holder = IntHolder2()
    // params must hold at least four values, in the order start, length, shift, rotation.
    val start = params[0]
    val length = params[1]
    val shift = params[2]
    val rotation = params[3]
    // Every SHIFT_TABLE entry is mapped first, even though only the slice from start to start +
    // length is used.
    val mapped = CharArray(SHIFT_TABLE.size)
    for (i in SHIFT_TABLE.indices) {
        mapped[i] = try {
            // The reflected method is looked up under a fixed key, and only when getCached returns
            // null is it resolved from the given arguments. It is then invoked as a static method,
            // hence the null receiver.
            var method = MethodLookup.getCached(848394456)
            if (method == null) {
                val seed = NAME_BYTES.size.toByte()
                val offset = (seed - 4).toByte()
                method = MethodLookup.resolve(
                    78 - (ViewConfiguration.getScrollBarSize() shr 8),
                    Color.green(0) + 6,
                    (10755 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                    -1929568954,
                    false,
                    nameFromBytes(seed, offset.toInt(), offset),
                    arrayOf(Int::class.javaPrimitiveType)
                )
            }
            (method as Method).invoke(null, SHIFT_TABLE[i].code) as Char
        } catch (e: Throwable) {
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException,
            // and rethrowing the cause passes the original exception on to the caller.
            throw e.cause ?: e
        }
    }
    var chars = CharArray(length)
    // Needs start + length <= SHIFT_TABLE.size, or arraycopy throws IndexOutOfBoundsException.
    System.arraycopy(mapped, start, chars, 0, length)
    // A null flags skips the per-character pass. Otherwise flags must have at least length
    // entries, and each entry picks one of two reflected methods for that position.
    if (flags != null) {
        val transformed = CharArray(length)
        holder.index = 0
        var previous = '\u0000'
        while (holder.index < length) {
            val position = holder.index
            val current = chars[holder.index]
            // A flag of exactly 1 picks the first method, and any other byte value picks the
            // second.
            if (flags[holder.index].toInt() == 1) {
                transformed[position] = try {
                    var method = MethodLookup.getCached(-712647920)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 484,
                            AudioTrack.getMinVolume().compareTo(0.0f) + 6,
                            (TextUtils.indexOf("", "", 0, 0) + 33512).toChar(),
                            1810480782,
                            false,
                            nameFromBytes(0, 0, 0),
                            arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        )
                    }
                    (method as Method).invoke(null, current.code, previous.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            } else {
                transformed[position] = try {
                    var method = MethodLookup.getCached(2099920266)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            (ViewConfiguration.getTouchSlop() shr 8) + 72,
                            SystemClock.elapsedRealtimeNanos().compareTo(0L) + 5,
                            (18000 - android.os.Process.getGidForName("")).toChar(),
                            -1018800108,
                            false,
                            "",
                            arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        )
                    }
                    (method as Method).invoke(null, current.code, previous.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Keeps the transformed character, not the input one, as the chaining value for the
            // next position.
            previous = transformed[holder.index]
            // Advances holder.index
            try {
                var method = MethodLookup.getCached(541561906)
                if (method == null) {
                    method = MethodLookup.resolve(
                        ImageFormat.getBitsPerPixel(0) + 461,
                        View.combineMeasuredStates(0, 0) + 6,
                        (54379 - (ViewConfiguration.getTouchSlop() shr 8)).toChar(),
                        -1641287252,
                        false,
                        nameFromBytes(2, 0, 0),
                        arrayOf(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, holder, holder)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // From here on the transformed copy replaces the slice as the working array.
        chars = transformed
    }
    // Rotates left by rotation places: with length 5 and rotation 2, split is 3, and "abcde"
    // becomes "cdeab". A rotation greater than length makes split negative and the copies throw.
    if (rotation > 0) {
        val copy = CharArray(length)
        // The working array is read and overwritten in the same step, so the copy keeps the
        // original order.
        System.arraycopy(chars, 0, copy, 0, length)
        val split = length - rotation
        System.arraycopy(copy, 0, chars, split, rotation)
        System.arraycopy(copy, rotation, chars, 0, split)
    }
    // Reversal runs after the rotation, so with "cdeab" as input the result is "baedc".
    if (reverse) {
        val reversed = CharArray(length)
        holder.index = 0
        while (holder.index < length) {
            reversed[holder.index] = chars[length - holder.index - 1]
            holder.index++
        }
        chars = reversed
    }
    // Lowers every character code by shift: 'd' (100) with shift 3 becomes 'a' (97). A shift of
    // zero or less leaves the characters unchanged.
    if (shift > 0) {
        holder.index = 0
        while (holder.index < length) {
            chars[holder.index] = (chars[holder.index].code - shift).toChar()
            holder.index++
        }
    }
    // intern returns the canonical String instance, so repeated decodes of the same value share
    // one object.
    return String(chars).intern()
}

// Pair-substitution decoder over a grid of PAIR_TABLE whose side length is derived from PAIR_KEY.
private fun decodePairs(shift: Byte, length: Int, input: CharArray): String {
    // state holds the pair being decoded (first, second) and the grid coordinates of each;
    // reflected calls below fill those coordinates.
    val state = CharDecodeState()
    // The mapped grid is rebuilt on every call before any pair is decoded.
    val table = CharArray(PAIR_TABLE.size)
    for (i in PAIR_TABLE.indices) {
        table[i] = try {
            var method = MethodLookup.getCached(1367257159)
            if (method == null) {
                method = MethodLookup.resolve(
                    TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f) + 320,
                    ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 6,
                    (3213 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar(),
                    -283978279,
                    false,
                    nameFromBytes(17, 0, 0),
                    arrayOf(Int::class.javaPrimitiveType)
                )
            }
            (method as Method).invoke(null, PAIR_TABLE[i].code) as Char
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // Uses the same cache key and method signature as the table mapping above, applied to
    // PAIR_KEY, and takes the code of the returned char as the grid side.
    val gridSize: Int = try {
        var method = MethodLookup.getCached(1367257159)
        if (method == null) {
            method = MethodLookup.resolve(
                KeyEvent.getModifierMetaStateMask().toByte() + 321,
                ImageFormat.getBitsPerPixel(0) + 7,
                (Color.red(0) + 3213).toChar(),
                -283978279,
                false,
                nameFromBytes(17, 0, 0),
                arrayOf(Int::class.javaPrimitiveType)
            )
        }
        ((method as Method).invoke(null, PAIR_KEY.code) as Char).code
    } catch (e: Throwable) {
        throw e.cause ?: e
    }
    // input must hold at least length characters.
    val output = CharArray(length)
    val pairedLength: Int
    // With an odd length the last character has no partner, so it is only lowered by shift: with
    // length 5, index 4 is shifted and pairs cover indices 0 to 3.
    if (length % 2 != 0) {
        pairedLength = length - 1
        output[pairedLength] = (input[pairedLength].code - shift).toChar()
    } else {
        pairedLength = length
    }
    // A length of 0 or 1 skips pair decoding, which leaves at most the single shifted character.
    if (pairedLength > 1) {
        state.index = 0
        while (state.index < pairedLength) {
            state.first = input[state.index]
            state.second = input[state.index + 1]
            // A pair of equal characters is not looked up in the grid, and both are simply lowered
            // by shift.
            if (state.first == state.second) {
                output[state.index] = (state.first.code - shift).toChar()
                output[state.index + 1] = (state.second.code - shift).toChar()
            } else {
                // Locates both characters in the grid and fills the row and column fields
                val columnResult: Int = try {
                    var method = MethodLookup.getCached(-171403031)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            111 - TextUtils.lastIndexOf("", '0', 0),
                            6 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                            (-1 - TextUtils.lastIndexOf("", '0')).toChar(),
                            1269103991,
                            false,
                            nameFromBytes(15, 0, 0),
                            arrayOf(
                                Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                Any::class.java
                            )
                        )
                    }
                    (method as Method).invoke(
                        null,
                        state, state, gridSize, state, state, gridSize, state,
                        state, gridSize, state, state, gridSize, state
                    ) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Compares the returned value with secondColumn to detect a pair in the same
                // column; both indices are then computed as row * gridSize + column, with the
                // first computed by a reflected call.
                if (columnResult == state.secondColumn) {
                    val firstIndex: Int = try {
                        var method = MethodLookup.getCached(-269196218)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                (ViewConfiguration.getDoubleTapTimeout() shr 16) + 302,
                                AudioTrack.getMinVolume().compareTo(0.0f) + 6,
                                (ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 17107).toChar(),
                                1368916440,
                                false,
                                nameFromBytes(18, 0, 0),
                                arrayOf(
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                    Any::class.java, Int::class.javaPrimitiveType, Any::class.java
                                )
                            )
                        }
                        (method as Method).invoke(
                            null,
                            state, state, gridSize, gridSize, state, state,
                            gridSize, gridSize, state, gridSize, state
                        ) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val secondIndex = state.secondRow * gridSize + state.secondColumn
                    output[state.index] = table[firstIndex]
                    output[state.index + 1] = table[secondIndex]
                } else if (state.firstRow == state.secondRow) {
                    state.firstColumn = (state.firstColumn + gridSize - 1) % gridSize
                    state.secondColumn = (state.secondColumn + gridSize - 1) % gridSize
                    val firstIndex = state.firstRow * gridSize + state.firstColumn
                    val secondIndex = state.secondRow * gridSize + state.secondColumn
                    output[state.index] = table[firstIndex]
                    output[state.index + 1] = table[secondIndex]
                } else {
                    val firstIndex = state.firstRow * gridSize + state.secondColumn
                    val secondIndex = state.secondRow * gridSize + state.firstColumn
                    output[state.index] = table[firstIndex]
                    output[state.index + 1] = table[secondIndex]
                }
            }
            // Moves on by a whole pair, and pairedLength is even, so index + 1 never passes the
            // last paired slot.
            state.index += 2
        }
    }
    // Every output character, the odd leftover included, is XORed with 0x359a as the final step.
    for (i in 0 until length) {
        output[i] = (output[i].code xor 0x359a).toChar()
    }
    return String(output).intern()
}

// Builds the reflected method name from NAME_BYTES.
private fun nameFromBytes(seed: Byte, offsetIndex: Int, lengthFactor: Byte): String {
    // The number of bytes produced is 1 - 4 * lengthFactor: a lengthFactor of -2 gives 9 bytes,
    // and one of 0 gives only the seed byte. Reading of source starts at index 4 - 4 *
    // offsetIndex.
    val source = NAME_BYTES
    val lengthOffset = lengthFactor * 4
    var position = 4 - offsetIndex * 4
    // The first output byte is seed + 102, truncated to a byte, and each later byte is the
    // previous value minus the next source byte.
    var value = seed + 102
    // A positive lengthFactor makes this size zero or negative, and the allocation or the first
    // write then throws.
    val result = ByteArray(1 - lengthOffset)
    val last = 0 - lengthOffset
    var index = -1
    while (true) {
        index++
        result[index] = value.toByte()
        // Stops right after writing the last slot, so source is read exactly one time fewer than
        // the number of bytes produced.
        if (index == last) {
            // ISO_8859_1 maps each byte to the char with the same unsigned value, so the name has
            // one character per byte.
            return String(result, Charsets.ISO_8859_1)
        }
        val next = source[position]
        // The source must hold enough bytes after the start position, or the read throws
        // ArrayIndexOutOfBoundsException.
        position++
        value = -next + value
    }
}
