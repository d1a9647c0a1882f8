/*
 * Shows cheque records in a RecyclerView: each row gets its date parts, amount, cheque number,
 * bank name and a status icon, and taps are passed back to a callback. ListAdapter diffs each
 * submitted list through DiffCallBack and binds rows through ChequeHistoryViewHolder. The date
 * patterns, separators, fallback text and status keys that bind uses are built at run time by
 * decodeRotated and decodeChained. Both resolve helper methods by reflection through MethodLookup,
 * with member names from decodeName. Each decode call keeps its own IntTriple or PositionHolder,
 * so the only shared data are the read-only top-level tables, and rethrowingCause turns reflective
 * failures into their underlying exceptions.
 */
package app.com.brd.data.adapters

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.text.format.DateFormat
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.com.brd.R
import app.com.brd.databinding.ItemChequeHistoryBinding
import app.com.brd.utils.extensions.getDateFromLongTryCatch
import app.reflect.MethodLookup
import app.reflect.PositionHolder
import app.reflect.IntTriple
import com.veldarex.shared.extensions.formatWithComma
import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.visible
import com.veldarex.tempbase.tempdata.models.accountsmodels.DsChq
import java.lang.reflect.Method
import kotlin.math.sign

/**
 * showBankView sets whether the bank label and name show in every row, and onItemClick receives
 * the tapped row's DsChq.Table. Rows come only from lists passed to submitList, and DiffCallBack
 * decides which rows must be rebound.
 */
class ChequeHistoryAdapter(
    private val showBankView: Boolean = false,
    private val onItemClick: (DsChq.Table) -> Unit
) : ListAdapter<DsChq.Table, ChequeHistoryAdapter.ChequeHistoryViewHolder>(DiffCallBack()) {

    override fun onBindViewHolder(holder: ChequeHistoryViewHolder, position: Int) {
        // getItem reads from the list ListAdapter last submitted and diffed, so position must lie
        // within that list.
        holder.bind(getItem(position))
    }

    /**
     * attachToRoot is false because RecyclerView adds the row view itself. The holder keeps the
     * binding so bind can reach each view directly.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChequeHistoryViewHolder =
        ChequeHistoryViewHolder(
            binding = ItemChequeHistoryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )


    inner class ChequeHistoryViewHolder(val binding: ItemChequeHistoryBinding) :
        RecyclerView.ViewHolder(binding.root) {
        // Holders are reused for different items, so each bind rewrites the row's texts, icon,
        // listener and visibility from the item it is given.
        fun bind(item: DsChq.Table) {
            binding.apply {
                // The month, day and year texts are set only when chequeDate is non-null. Each
                // formats the same parsed mDate with its own pattern, built by decodeRotated or
                // decodeChained.
                item.chequeDate?.let { date ->
                    val mDate = date.getDateFromLongTryCatch()
                    // DateFormat.format applies the built pattern to mDate and returns a
                    // CharSequence, which is converted to String for the TextView.
                    textMonth.text = DateFormat.format(
                        decodeRotated(
                            Color.rgb(0, 0, 0) + 16777319,
                            charArrayOf(),
                            2 - MotionEvent.axisFromString(""),
                            Color.argb(0, 0, 0, 0) + 1,
                            false
                        ).intern(),
                        mDate
                    ).toString()
                    // These two platform values feed the arguments of the next decodeRotated call
                    // only through their sign and their comparison with zero.
                    val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    val quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    textDate.text = DateFormat.format(
                        decodeRotated(
                            127 - actionKeyTimeout.sign,
                            charArrayOf('\u0000', '\u0000'),
                            (if (quartSecDegrees > 0.0) 1 else if (quartSecDegrees == 0.0) 0 else -1) + 2,
                            1 - KeyEvent.getModifierMetaStateMask().toByte(),
                            true
                        ).intern(),
                        mDate
                    ).toString()
                    textYear.text = DateFormat.format(
                        decodeChained(
                            TextUtils.indexOf("", "") - 101,
                            TextUtils.lastIndexOf("", '0', 0) + 1079504011,
                            (SystemClock.uptimeMillis().sign - 22).toByte(),
                            1485115614 - TextUtils.indexOf("", "", 0, 0),
                            (-1 - ExpandableListView.getPackedPositionForChild(0, 0).sign).toShort()
                        ).intern(),
                        mDate
                    ).toString()
                }
                // The amount text is a fixed prefix followed by chequeAmount cut at a separator
                // and formatted by formatWithComma. substringBefore keeps the whole string when
                // the separator is missing, and a null amount leaves only the prefix.
                textAmount.text = "${
                    decodeRotated(
                        (ViewConfiguration.getTapTimeout() shr 16) + 94,
                        charArrayOf(),
                        ViewConfiguration.getZoomControlsTimeout().sign + 3,
                        ExpandableListView.getPackedPositionType(0L) + 4,
                        false
                    ).intern()
                }${
                    item.chequeAmount?.substringBefore(
                        decodeRotated(
                            72 - Color.alpha(0),
                            charArrayOf('\u0000'),
                            1 - ExpandableListView.getPackedPositionGroup(0L),
                            1 - (KeyEvent.getMaxKeyCode() shr 16),
                            true
                        ).intern()
                    )?.formatWithComma() ?: ""
                }"
                // The cheque number is cut at a separator the same way, and a null chequeNo gives
                // an empty text.
                textChequeNumber.text =
                    item.chequeNo?.substringBefore(
                        decodeRotated(
                            android.os.Process.getGidForName("") + 73,
                            charArrayOf('\u0000'),
                            -android.os.Process.getGidForName(""),
                            ExpandableListView.getPackedPositionForGroup(0).sign + 1,
                            true
                        ).intern()
                    ) ?: ""
                val fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F)
                // checkBank is shown as it is; when it is null, a fixed text built by
                // decodeChained is shown instead.
                textBankName.text = item.checkBank ?: decodeChained(
                    Color.argb(0, 0, 0, 0) - 101,
                    KeyEvent.getModifierMetaStateMask().toByte() + 1079503975,
                    (-47 - Drawable.resolveOpacity(0, 0)).toByte(),
                    SystemClock.elapsedRealtime().sign + 1485115617,
                    (if (fraction > 0.0F) 1 else if (fraction == 0.0F) 0 else -1).toShort()
                ).intern()
                // The status is compared with three fixed texts, and each match sets its own
                // background and icon pair. A null status, or one matching none of the three,
                // leaves imageChequeStatus as it was. A when on String compares with equals, so
                // intern only changes which instance is held.
                item.chequeStatus?.let {
                    when (it) {
                        decodeChained(
                            TextUtils.indexOf("", '0') - 100,
                            1079503956 - View.resolveSizeAndState(0, 0, 0),
                            ((ViewConfiguration.getWindowTouchSlop() shr 8) - 77).toByte(),
                            Color.argb(0, 0, 0, 0) + 1485115632,
                            (ViewConfiguration.getEdgeSlop() shr 16).toShort()
                        ).intern() -> {
                            imageChequeStatus.setBackgroundResource(R.drawable.background_mountain_meadow_16r)
                            imageChequeStatus.setImageResource(R.drawable.ic_check_white)
                        }
                        decodeRotated(
                            (ViewConfiguration.getFadingEdgeLength() shr 16) + 126,
                            charArrayOf(),
                            KeyEvent.getDeadChar(0, 0) + 8,
                            (ViewConfiguration.getEdgeSlop() shr 16) + 5,
                            true
                        ).intern() -> {
                            imageChequeStatus.setBackgroundResource(R.drawable.background_quaternary_16r)
                            imageChequeStatus.setImageResource(R.drawable.ic_cross)
                        }
                        decodeChained(
                            -102 - android.os.Process.getGidForName(""),
                            TextUtils.getOffsetAfter("", 0) + 1079503962,
                            (-2 - View.resolveSizeAndState(0, 0, 0)).toByte(),
                            ExpandableListView.getPackedPositionForChild(0, 0).sign + 1485115622,
                            (ViewConfiguration.getEdgeSlop() shr 16).toShort()
                        ).intern() -> {
                            imageChequeStatus.setBackgroundResource(R.drawable.background_lochmara_16r)
                            imageChequeStatus.setImageResource(R.drawable.ic_wait_white)
                        }
                    }
                }
                // The listener is set on every bind so it captures this item rather than the one a
                // reused holder showed before.
                root.setSingleClickListener {
                    onItemClick(item)
                }
                // The label and its value switch together. gone removes both from the layout
                // instead of leaving blank space.
                if (showBankView) {
                    labelBankName.visible()
                    textBankName.visible()
                } else {
                    labelBankName.gone()
                    textBankName.gone()
                }
            }
        }
    }

    /**
     * areItemsTheSame treats rows with equal chequeNo as the same cheque, including two rows whose
     * chequeNo is null. areContentsTheSame uses the equals of DsChq.Table to decide whether a
     * matched row must be rebound.
     */
    class DiffCallBack : DiffUtil.ItemCallback<DsChq.Table>() {
        override fun areItemsTheSame(oldItem: DsChq.Table, newItem: DsChq.Table): Boolean =
            oldItem.chequeNo == newItem.chequeNo

        override fun areContentsTheSame(oldItem: DsChq.Table, newItem: DsChq.Table): Boolean =
            oldItem == newItem
    }


}

/**
 * ROTATED_KEY is the second argument of the per-character transform in decodeRotated. The CHAIN
 * keys go to the length, offset and first-character calls in decodeChained.
 */
private const val ROTATED_KEY = -1215772623
private const val CHAIN_OFFSET_KEY = 139952657
private const val CHAIN_LENGTH_KEY = -1355977385
private const val CHAIN_STEP_KEY = 277184220
/**
 * CHAIN_MASK is xored with keys and table entries as a Long and then narrowed. Only its low 32
 * bits affect the results, or its low 8 or 16 bits after toByte or toShort.
 */
private const val CHAIN_MASK = 0x2b0eaabdaf2d6d33L

/**
 * nameBytes backs decodeName. chainBytes supplies the stored differences for decodeChained, and
 * chainShorts is read instead when chainBytes is null.
 */
private val nameBytes: ByteArray? = byteArrayOf()
private val chainBytes: ByteArray? = byteArrayOf()
private val chainShorts: ShortArray? = null

/**
 * This is the primitive int class, so the parameter-type arrays given to MethodLookup.resolve
 * describe int parameters rather than boxed Integer.
 */
private val intType: Class<*> = Int::class.javaPrimitiveType!!

// Failures inside reflective calls surface as their underlying cause.
private inline fun <T> rethrowingCause(block: () -> T): T =
    try {
        // Method.invoke wraps an exception thrown by its target in InvocationTargetException, so
        // unwrapping cause lets callers see the original. A Throwable without a cause is rethrown
        // unchanged.
        block()
    } catch (e: Throwable) {
        throw e.cause ?: e
    }

// Decodes a string from offset characters, then optionally rotates and reverses it.
private fun decodeRotated(offset: Int, source: CharArray, length: Int, rotation: Int, reverse: Boolean): String =
    rethrowingCause {
        // state is handed to the advance method by reflection, and only that call changes
        // state.index inside the loop. The loop therefore ends only if that call moves the index
        // forward.
        val state = IntTriple()
        var chars = CharArray(length)
        state.index = 0
        while (state.index < length) {
            // Each output char starts as the source char code plus offset, so source must hold at
            // least length chars.
            state.current = source[state.index].code
            chars[state.index] = (offset + state.current).toChar()
            val index = state.index
            val c = chars[index]
            // findCached is tried first; only when it returns null is the transform resolved, with
            // a name from decodeName and two int parameters. The Char it returns replaces the char
            // just computed.
            val transform = MethodLookup.findCached(590080652) ?: MethodLookup.resolve(
                448 - View.MeasureSpec.getMode(0),
                View.combineMeasuredStates(0, 0) + 6,
                (59491 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar(),
                -1656254702,
                false,
                decodeName(0, 0, 1),
                arrayOf<Class<*>>(intType, intType)
            )
            chars[index] = (transform as Method).invoke(null, c.code, ROTATED_KEY) as Char
            val advance = MethodLookup.findCached(-490233314) ?: MethodLookup.resolve(
                507 - ExpandableListView.getPackedPositionForChild(0, 0).sign,
                2 - android.os.Process.getGidForName(""),
                (ImageFormat.getBitsPerPixel(0) + 22442).toChar(),
                1554761600,
                false,
                decodeName(0, 0, 0),
                arrayOf<Class<*>>(Any::class.java, Any::class.java)
            )
            (advance as Method).invoke(null, state, state)
        }
        // A positive rotation shifts chars left by rotation places, copying from a snapshot. For
        // example, "abcde" with rotation 2 sends copy[0..1] to chars[3..4] and copy[2..4] to
        // chars[0..2], giving "cdeab". rotation must not exceed length.
        if (rotation > 0) {
            state.shift = rotation
            val copy = CharArray(length)
            System.arraycopy(chars, 0, copy, 0, length)
            System.arraycopy(copy, 0, chars, length - state.shift, state.shift)
            System.arraycopy(copy, state.shift, chars, 0, length - state.shift)
        }
        // Reversal fills a new array from the end, so "cdeab" becomes "baedc". The same advance
        // call steps state.index here.
        if (reverse) {
            val reversed = CharArray(length)
            state.index = 0
            while (state.index < length) {
                reversed[state.index] = chars[length - state.index - 1]
                val advance = MethodLookup.findCached(-490233314) ?: MethodLookup.resolve(
                    (ViewConfiguration.getKeyRepeatDelay() shr 16) + 508,
                    Color.alpha(0) + 3,
                    (22441 - ExpandableListView.getPackedPositionGroup(0L)).toChar(),
                    1554761600,
                    false,
                    decodeName(0, 0, 0),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
                (advance as Method).invoke(null, state, state)
            }
            chars = reversed
        }
        String(chars)
    }

// Decodes a string whose characters are stored as running differences.
private fun decodeChained(lengthSeed: Int, step: Int, mix: Byte, offsetSeed: Int, shift: Short): String =
    rethrowingCause {
        // state carries position, counter, current and previous char between this function and the
        // reflective first-character call.
        val state = PositionHolder()
        val builder = StringBuilder()
        val lengthLookup = MethodLookup.findCached(-1536757839) ?: run {
            val threadTime = SystemClock.currentThreadTimeMillis()
            MethodLookup.resolve(
                (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 183,
                AndroidCharacter.getMirror('0').code - 42,
                (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                436898351,
                false,
                decodeName(0, 0, 10),
                arrayOf<Class<*>>(intType, intType)
            )
        }
        // The length comes from a reflective call on lengthSeed and CHAIN_LENGTH_KEY, and -1 means
        // the length is read from the tables instead.
        var length = (lengthLookup as Method).invoke(null, lengthSeed, CHAIN_LENGTH_KEY) as Int
        val usesTable = length == -1
        // When chainBytes exists, each of its bytes is passed through a reflective one-int method.
        // Whether table is null then picks where the stored length is read: from chainBytes at a
        // reflectively computed offset, or from chainShorts at offsetSeed plus the masked offset
        // key. Either entry is masked and added to the masked length key, wrapping as a byte or
        // short.
        if (usesTable) {
            var table = chainBytes
            if (table != null) {
                val decoded = ByteArray(table.size)
                for (index in table.indices) {
                    val byteLookup = MethodLookup.findCached(1027704143) ?: MethodLookup.resolve(
                        344 - TextUtils.getOffsetBefore("", 0),
                        6 - ExpandableListView.getPackedPositionForGroup(0).sign,
                        TextUtils.getOffsetAfter("", 0).toChar(),
                        -2094145327,
                        false,
                        "",
                        arrayOf<Class<*>>(intType)
                    )
                    decoded[index] = (byteLookup as Method).invoke(null, table[index].toInt()) as Byte
                }
                table = decoded
            }
            length = if (table != null) {
                val offsetLookup = MethodLookup.findCached(-1536757839) ?: MethodLookup.resolve(
                    183 - KeyEvent.getModifierMetaStateMask().toByte(),
                    6 - TextUtils.getOffsetAfter("", 0),
                    View.getDefaultSize(0, 0).toChar(),
                    436898351,
                    false,
                    decodeName(0, 0, 10),
                    arrayOf<Class<*>>(intType, intType)
                )
                val offset = (offsetLookup as Method).invoke(null, offsetSeed, CHAIN_OFFSET_KEY) as Int
                ((chainBytes!![offset].toLong() xor CHAIN_MASK).toInt().toByte() +
                        (CHAIN_LENGTH_KEY.toLong() xor CHAIN_MASK).toInt()).toByte().toInt()
            } else {
                ((chainShorts!![offsetSeed + (CHAIN_OFFSET_KEY.toLong() xor CHAIN_MASK).toInt()].toLong() xor CHAIN_MASK)
                    .toInt().toShort() + (CHAIN_LENGTH_KEY.toLong() xor CHAIN_MASK).toInt()).toShort().toInt()
            }
        }
        // A length of zero or less returns an empty string.
        if (length > 0) {
            // Reading starts at the last stored difference, offset by offsetSeed and the masked
            // offset key, and walks downward, so characters are stored in reverse order. The table
            // path starts one place higher.
            state.position = offsetSeed + length - 2 + (CHAIN_OFFSET_KEY.toLong() xor CHAIN_MASK).toInt() +
                    (if (usesTable) 1 else 0)
            // The first-character call receives state and builder and returns a StringBuilder. The
            // state.current appended to it is the first char and then becomes previous.
            val firstLookup = MethodLookup.findCached(1851659315) ?: MethodLookup.resolve(
                android.os.Process.getGidForName("") + 143,
                6 - Color.argb(0, 0, 0, 0),
                (28803 - AndroidCharacter.getMirror('0').code).toChar(),
                -802000467,
                false,
                decodeName(0, 0, 12),
                arrayOf<Class<*>>(Any::class.java, intType, intType, Any::class.java)
            )
            ((firstLookup as Method).invoke(null, state, step, CHAIN_STEP_KEY, builder) as StringBuilder)
                .append(state.current)
            state.previous = state.current
            var table = chainBytes
            if (table != null) {
                val decoded = ByteArray(table.size)
                for (index in table.indices) {
                    decoded[index] = (table[index].toLong() xor CHAIN_MASK).toInt().toByte()
                }
                table = decoded
            }
            val fromBytes = table != null
            state.counter = 1
            // Each later char is the previous code plus (value + shift) xored with mix, with the
            // sum first wrapped to a byte or short. For example, previous 'a' (97), value 3, shift
            // 0 and mix 0 give 100, 'd'. With bytes, value 127 plus shift 1 wraps to -128 before
            // the xor.
            while (state.counter < length) {
                state.current = if (fromBytes) {
                    // position-- reads the current entry and then moves down one, matching the
                    // reverse storage order.
                    val value = (chainBytes!![state.position--].toLong() xor CHAIN_MASK).toInt().toByte()
                    (state.previous.code + ((value + shift).toByte().toInt() xor mix.toInt())).toChar()
                } else {
                    val value = (chainShorts!![state.position--].toLong() xor CHAIN_MASK).toInt().toShort()
                    (state.previous.code + ((value + shift).toShort().toInt() xor mix.toInt())).toChar()
                }
                builder.append(state.current)
                state.previous = state.current
                state.counter++
            }
        }
        builder.toString()
    }

// Decodes a reflective member name from the name table.
private fun decodeName(seed: Int, lengthSeed: Short, start: Byte): String {
    // Every call in this file passes lengthSeed 0, so length is 1. The loop then stores value as
    // the only byte and returns before reading source.
    val length = 1 - lengthSeed * 2
    val source = nameBytes
    var position = 3 - seed * 4
    var value = start + 98
    val result = ByteArray(length)
    var index = 0
    // With a null table, the first value becomes position minus length instead of start + 98.
    if (source == null) {
        value = position + -length
    }
    while (true) {
        position++
        result[index] = value.toByte()
        if (++index == length) {
            // Masking with 0xff maps each byte to a char code from 0 to 255 rather than a negative
            // code.
            return String(CharArray(length) { (result[it].toInt() and 0xff).toChar() })
        }
        // Each further byte subtracts the next table entry from the running value.
        value += -source!![position]
    }
}
