/*
 * Supplies one titled group of scheduled payments to a sectioned RecyclerView adapter. The library
 * inflates the header and item layouts passed to the superclass, asks this section for holders,
 * and calls the bind methods for each position. Each item is either a scheduled bill or a standing
 * order. Both fill the same row with a name, an account, a company and a split date, and a tap
 * hands the item back through the onClick callback. Corner rounding depends on the list size so
 * that up to three rows read as one card. The company text for standing orders comes from a
 * private decoder in the companion object, whose table and key seed are set once when the
 * companion initializes.
 */
package app.com.brd.ui.localsearch.sections

import android.graphics.Color
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.com.brd.App
import app.com.brd.R
import cipher.DecodeState
import cipher.MethodCache
import com.google.android.material.card.MaterialCardView
import com.veldarex.shared.data.model.paymentsmodels.DisplayStandingOrder
import com.veldarex.shared.data.model.paymentsmodels.ScheduledBills
import com.veldarex.shared.extensions.setRoundedCorners
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.toTitleCase
import com.veldarex.shared.utils.schedulepayment.SPHelper
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters
import java.lang.reflect.Method

/**
 * items may mix ScheduledBill and StandingOrder values; an element of any other type fails the
 * cast in onBindItemViewHolder.
 */
class SchedulePaymentWidgetSection(
    private val title: String,
    private val items: List<Any>,
    private val onClick: (Any) -> Unit
) : Section(
    SectionParameters.builder()
        .headerResourceId(R.layout.r_header_sectioned_local_search)
        .itemResourceId(R.layout.item_widget_schedule_payment_ls)
        .build()
) {
    /**
     * Read once per section instance and reused as the corner radius for every row this section
     * binds.
     */
    private val radius = App.getDimen(R.dimen._10sdp)

    override fun getHeaderViewHolder(view: View): HeaderViewHolder {
        return HeaderViewHolder(view)
    }

    override fun getItemViewHolder(view: View): ItemViewHolder {
        return ItemViewHolder(view)
    }

    /**
     * Holders are recycled, so the background and text colors are reset on every bind before the
     * type-specific text is set.
     */
    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val itemViewHolder = holder as ItemViewHolder
        itemViewHolder.root.setBackgroundColor(App.getColor(R.color.white_alpha_10))
        itemViewHolder.topView.setBackgroundColor(App.getColor(R.color.transparent))
        itemViewHolder.bottomView.setBackgroundColor(App.getColor(R.color.white_alpha_10))
        itemViewHolder.monthName.setTextColor(App.getColor(R.color.white))
        itemViewHolder.monthDay.setTextColor(App.getColor(R.color.white))
        itemViewHolder.year.setTextColor(App.getColor(R.color.white))

        if(item is ScheduledBills.ScheduledBill) {
            // Bills take nick through a safe call, so a null nick shows as empty text.
            itemViewHolder.name.text = item.nick?.toTitleCase()
            itemViewHolder.accountNumber.text = item.toAccountTo
            itemViewHolder.company.text = item.companyName

            val formattedDate = SPHelper.getFormattedDate(item.nextActivity)
            // If getFormattedDate returns null, the three date views are left untouched by this
            // bind.
            formattedDate?.let {dateInfo ->
                itemViewHolder.monthName.text = dateInfo.month
                itemViewHolder.monthDay.text = dateInfo.day
                itemViewHolder.year.text = dateInfo.year
            }

            // The listener captures this bind's item, so a recycled holder reports the item it
            // currently shows.
            itemViewHolder.card.setSingleClickListener { onClick(item) }
        } else {
            // Anything that is not a bill is treated as a standing order; the cast throws
            // ClassCastException for other types, and nick must be non-null because of the !!
            // below.
            item as DisplayStandingOrder.StandingOrder
            itemViewHolder.name.text = item.nick!!.toTitleCase()
            itemViewHolder.accountNumber.text = item.toAccount

            val fraction = TypedValue.complexToFraction(0, 0f, 0f)
            // decodeString returns nothing and instead stores its String in slot 0 of this
            // one-element array, which is read back as the company text.
            val decoded = arrayOfNulls<Any>(1)
            decodeString(
                charArrayOf(),
                TextUtils.indexOf("", "", 0) + 14,
                ((if (fraction > 0f) 1 else if (fraction == 0f) 0 else -1) + 94).toByte(),
                decoded
            )
            itemViewHolder.company.text = (decoded[0] as String).intern()
            val formattedDate = SPHelper.getFormattedDate(item.nextActivity)
            formattedDate?.let {dateInfo ->
                itemViewHolder.monthName.text = dateInfo.month
                itemViewHolder.monthDay.text = dateInfo.day
                itemViewHolder.year.text = dateInfo.year
            }

            itemViewHolder.card.setSingleClickListener { onClick(item) }
        }

        // Rounds the card by position so that stacked rows look like one card. With 2 items,
        // position 0 gets the radius on its first two corners and position 1 on its last two. With
        // 3 items, position 1 gets none. For any other size, no corner call is made here.
        when(items.size) {
            1->{
                itemViewHolder.card.setRoundedCorners(radius, radius, radius, radius)
            }
            2->{
                if (position == 0) {
                    itemViewHolder.card.setRoundedCorners(radius, radius, 0f, 0f)
                } else {
                    itemViewHolder.card.setRoundedCorners(0f, 0f, radius, radius)
                }
            }
            3->{
                when(position) {
                    0->{
                        itemViewHolder.card.setRoundedCorners(radius, radius, 0f, 0f)
                    }
                    1->{
                        itemViewHolder.card.setRoundedCorners(0f, 0f, 0f, 0f)
                    }
                    else->{
                        itemViewHolder.card.setRoundedCorners(0f, 0f, radius, radius)
                    }
                }
            }
        }
    }

    override fun getContentItemsTotal(): Int {
        return items.size // number of items of this section
    }

    /**
     * Sets the header title before delegating to the library's default header binding.
     */
    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder?) {
        val headerHolder = holder as HeaderViewHolder

        headerHolder.title.text = title

        super.onBindHeaderViewHolder(holder)
    }

    class HeaderViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.header_title)
    }

    /**
     * Looks up every row view once when the holder is created, so binding only assigns values.
     */
    class ItemViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val name: TextView = itemView.findViewById(R.id.name)
        val accountNumber: TextView = itemView.findViewById(R.id.number)
        val company: TextView = itemView.findViewById(R.id.bank_name)
        val monthName: TextView = itemView.findViewById(R.id.month_name)
        val monthDay: TextView = itemView.findViewById(R.id.month_day)
        val year: TextView = itemView.findViewById(R.id.year)
        val card: MaterialCardView = itemView.findViewById(R.id.card_view)
        val root: LinearLayout = itemView.findViewById(R.id.root_linear)
        val topView: LinearLayout = itemView.findViewById(R.id.top_view)
        val bottomView: LinearLayout = itemView.findViewById(R.id.bottom_view)
        val view = itemView
    }

    /**
     * Shared by all instances: init runs loadCipherTable once, when the companion is first
     * initialized, so cipherTable and keySeed are set before any decodeString call.
     */
    companion object {
        private val nameBytes = byteArrayOf()
        private const val nameKey = 187
        private var cipherTable: CharArray? = null
        private var keySeed = '\u0000'

        init {
            loadCipherTable()
        }

        /**
         * Sets the shared table and the seed that decodeString turns into its key; decodeString
         * reads both but never writes them.
         */
        private fun loadCipherTable() {
            cipherTable = charArrayOf()
            keySeed = '\u0cf2'
        }

        // Decodes an encoded string through a pair-substitution table whose entries are resolved reflectively
        private fun decodeString(encoded: CharArray, length: Int, offset: Byte, out: Array<Any?>) {
            val intType = Int::class.javaPrimitiveType!!
            val objectType = Any::class.java
            val state = DecodeState()
            var table: CharArray? = cipherTable
            // Each table entry is passed through a reflectively loaded method into a new local
            // array, so cipherTable itself stays as it is and every call repeats this step.
            // MethodCache is checked first, and the method is loaded only on a miss.
            if (table != null) {
                val decodedTable = CharArray(table.size)
                for (index in table.indices) {
                    decodedTable[index] = try {
                        var method: Any? = MethodCache.findMethod(1367257159)
                        if (method == null) {
                            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                            val seedByte = (nameKey and 6).toByte()
                            val nameLength = (seedByte - 2).toByte()
                            method = MethodCache.loadMethod(
                                (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 320,
                                6 - (Process.getThreadPriority(0) + 20 shr 6),
                                (3212 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)).toChar(),
                                -283978279, false, methodName(seedByte.toShort(), nameLength, nameLength),
                                arrayOf<Class<*>>(intType)
                            )
                        }
                        (method as Method).invoke(null, table[index].code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps exceptions thrown by the target in
                        // InvocationTargetException; rethrowing the cause surfaces the original
                        // exception instead.
                        throw e.cause ?: e
                    }
                }
                table = decodedTable
            }

            // The key, used below as the row width of the table, comes from keySeed through the
            // same cached method as the table entries.
            val key = try {
                var method: Any? = MethodCache.findMethod(1367257159)
                if (method == null) {
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val seedByte = (nameKey and 6).toByte()
                    val nameLength = (seedByte - 2).toByte()
                    method = MethodCache.loadMethod(
                        320 - Color.argb(0, 0, 0, 0),
                        -16777210 - Color.rgb(0, 0, 0),
                        ((if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 3213).toChar(),
                        -283978279, false, methodName(seedByte.toShort(), nameLength, nameLength),
                        arrayOf<Class<*>>(intType)
                    )
                }
                ((method as Method).invoke(null, keySeed.code) as Char).code
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // With an odd length the last character has no partner and is only shifted down by
            // offset. For example, length 5 gives pairLength 4, and decoded[4] becomes encoded[4]
            // minus offset.
            val decoded = CharArray(length)
            val pairLength: Int
            if (length % 2 != 0) {
                pairLength = length - 1
                decoded[pairLength] = (encoded[pairLength].code - offset).toChar()
            } else {
                pairLength = length
            }

            // Characters are taken two at a time. Identical pairs are just shifted by offset, and
            // other pairs are mapped through the table.
            if (pairLength > 1) {
                state.index = 0
                while (state.index < pairLength) {
                    state.firstChar = encoded[state.index]
                    state.secondChar = encoded[state.index + 1]
                    if (state.firstChar == state.secondChar) {
                        decoded[state.index] = (state.firstChar.code - offset).toChar()
                        decoded[state.index + 1] = (state.secondChar.code - offset).toChar()
                    } else {
                        // After this call the branches below read firstRow, secondRow, firstColumn
                        // and secondColumn from state. The call's result is compared with
                        // secondColumn to choose the case.
                        val column = try {
                            var method: Any? = MethodCache.findMethod(-171403031)
                            if (method == null) {
                                val fraction = TypedValue.complexToFraction(0, 0f, 0f)
                                val seedByte: Byte = 0
                                val nameLength = seedByte
                                method = MethodCache.loadMethod(
                                    112 - (if (fraction > 0f) 1 else if (fraction == 0f) 0 else -1),
                                    6 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                                    (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                                    1269103991, false, methodName(seedByte.toShort(), nameLength, nameLength),
                                    arrayOf<Class<*>>(
                                        objectType, objectType, intType, objectType, objectType, intType,
                                        objectType, objectType, intType, objectType, objectType, intType,
                                        objectType
                                    )
                                )
                            }
                            (method as Method).invoke(
                                null, state, state, key, state, state, key, state, state, key, state, state,
                                key, state
                            ) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }

                        // Table positions are row * key + column; with key 5, row 2 and column 3,
                        // the entry is table[13]. In this case the first position comes from
                        // another reflective call, and only the second is computed here.
                        if (column == state.secondColumn) {
                            val firstPosition = try {
                                var method: Any? = MethodCache.findMethod(-269196218)
                                if (method == null) {
                                    val seedByte = (nameKey and 7).toByte()
                                    val nameLength = (seedByte - 3).toByte()
                                    method = MethodCache.loadMethod(
                                        TextUtils.indexOf("", '0') + 303,
                                        6 - Color.alpha(0),
                                        (17105 - TextUtils.lastIndexOf("", '0')).toChar(),
                                        1368916440, false, methodName(seedByte.toShort(), nameLength, nameLength),
                                        arrayOf<Class<*>>(
                                            objectType, objectType, intType, intType, objectType, objectType,
                                            intType, intType, objectType, intType, objectType
                                        )
                                    )
                                }
                                (method as Method).invoke(
                                    null, state, state, key, key, state, state, key, key, state, key, state
                                ) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondPosition = state.secondRow * key + state.secondColumn
                            decoded[state.index] = table!![firstPosition]
                            decoded[state.index + 1] = table!![secondPosition]
                        } else if (state.firstRow == state.secondRow) {
                            // Same row: both columns move one step left with wraparound, so with
                            // key 5, column 0 becomes 4 and column 3 becomes 2.
                            state.firstColumn = (state.firstColumn + key - 1) % key
                            state.secondColumn = (state.secondColumn + key - 1) % key
                            val firstPosition = state.firstRow * key + state.firstColumn
                            val secondPosition = state.secondRow * key + state.secondColumn
                            decoded[state.index] = table!![firstPosition]
                            decoded[state.index + 1] = table!![secondPosition]
                        } else {
                            // Otherwise each character keeps its own row and takes the other's
                            // column, giving the opposite corners of the rectangle the pair spans.
                            val firstPosition = state.firstRow * key + state.secondColumn
                            val secondPosition = state.secondRow * key + state.firstColumn
                            decoded[state.index] = table!![firstPosition]
                            decoded[state.index + 1] = table!![secondPosition]
                        }
                    }
                    state.index += 2
                }
            }

            // Every character, including the odd last one and the shifted identical pairs, is
            // finally XORed with the same mask before the String is built.
            for (index in 0 until length) {
                decoded[index] = (decoded[index].code xor 0x359a).toChar()
            }
            out[0] = String(decoded)
        }

        /**
         * Builds a string of length*4+1 characters. The first is seed+117, and each next one adds
         * the following byte of nameBytes, starting at index offset*2+4. Only the low 8 bits of
         * each running value are kept and read back as an unsigned char. For example, length 1
         * yields 5 characters after reading 4 bytes.
         */
        private fun methodName(seed: Short, length: Byte, offset: Byte): String {
            val source = nameBytes
            val last = length * 4
            var value = seed + 117
            var position = offset * 2 + 4
            val result = ByteArray(last + 1)
            var index = -1
            if (source == null) {
                value += position++
                index = -1
            }
            while (true) {
                index++
                result[index] = value.toByte()
                if (index == last) {
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                val next = source[position]
                position++
                value += next
            }
        }
    }
}
