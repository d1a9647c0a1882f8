/*
 * Supplies one section of a sectioned RecyclerView that lists virtual assistants from a local
 * search result. It shows a header with a title, then one card per Assistant; each card's corners
 * are rounded according to its place in the list, and a tap passes that Assistant to onClick. When
 * no title is given, the companion builds one: decode reads a length and characters from the key
 * tables that initKeys fills, calls helper methods obtained through MethodLookup, and writes the
 * string into a one-slot array. The companion init block runs initKeys before any companion
 * function can read those keys.
 */
package app.com.brd.ui.localsearch.sections

import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.com.brd.App
import app.com.brd.R
import app.com.brd.ui.localsearch.searchmodels.assistant.ObjectVirtualAssistant
import reflect.MethodLookup
import app.reflect.PositionHolder
import com.google.android.material.card.MaterialCardView
import com.veldarex.shared.extensions.setRoundedCorners
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.localsearch.custommodels.Assistant
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters
import java.lang.reflect.Method

/**
 * items defaults to result.objectsArray, but a caller may pass a different list; only items drives
 * the count and the binding.
 */
class VirtualAssistantSection(
    private val title: String = defaultTitle(),
    private val result: ObjectVirtualAssistant.Result,
    private val items: List<Assistant> = result.objectsArray,
    private val onClick: (Assistant) -> Unit,
) : Section(
    SectionParameters.builder()
        .headerResourceId(R.layout.r_header_sectioned_local_search)
        .itemResourceId(R.layout.item_related_items_ls)
        .build()
) {
    /**
     * Views are looked up once per holder, so binding a recycled holder does not repeat
     * findViewById.
     */
    inner class ItemViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.label)
        val desc: TextView = view.findViewById(R.id.desc)
        val card: MaterialCardView = view.findViewById(R.id.card_view)
    }
    
    companion object {
        /**
         * Every table entry and key is XORed with MASK and truncated to the needed width before
         * decode uses it.
         */
        private const val MASK = 0x2b0eaabdaf2d6d33L
        private val NAME_BYTES = byteArrayOf()
        private const val NAME_SEED = 175
        /**
         * tableShorts stays null here, so decode can read it only when tableBytes is null.
         */
        private var tableShorts: ShortArray? = null
        private var tableBytes: ByteArray? = null
        private var tableShift = 0
        private var seedKey = 0
        private var charKey = 0

        /**
         * Calling any companion function, such as defaultTitle, first triggers this block, so the
         * keys are set before decode reads them.
         */
        init {
            initKeys()
        }

        private fun initKeys() {
            tableShift = -140546304
            seedKey = -1355977465
            charKey = -1496916759
            // A non-null tableBytes sends decode down its byte-table branches rather than the
            // short-table ones.
            tableBytes = byteArrayOf()
        }

        private fun defaultTitle(): String {
            // decode returns nothing and writes its result into out[0], so this one-slot array is
            // how the string comes back.
            val out = arrayOfNulls<Any>(1)
            decode(
                SystemClock.currentThreadTimeMillis().compareTo(-1L) - 54,
                -1488060980 - TextUtils.indexOf("", '0'),
                (-1 - TextUtils.lastIndexOf("", '0')).toShort(),
                (-115 - (ViewConfiguration.getEdgeSlop() shr 16)).toByte(),
                ExpandableListView.getPackedPositionGroup(0L) - 166441348,
                out
            )
            // intern returns the canonical instance of the decoded string.
            return (out[0] as String).intern()
        }

        // Reflective failures are rethrown as their underlying cause when there is one.
        private inline fun <T> unwrapping(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                // Method.invoke wraps exceptions thrown by the invoked method in an
                // InvocationTargetException, so rethrowing the cause surfaces the original
                // exception; e itself is thrown when it has no cause.
                throw e.cause ?: e
            }

        // Rebuilds an encoded string from the key tables and stores it in out[0].
        private fun decode(seed: Int, offset: Int, delta: Short, mask: Byte, key: Int, out: Array<Any?>) {
            // state carries position, current, previous and counter between the helper call and
            // the character loop below.
            val state = PositionHolder()
            val builder = StringBuilder()
            var length = unwrapping {
                // The helper is fetched by id and built with MethodLookup.create only when find
                // returns null; its result is the initial length.
                val lookup = MethodLookup.find(-1536757839) ?: run {
                    val first: Byte = 0
                    val second = first
                    val fraction = TypedValue.complexToFloat(0)
                    MethodLookup.create(
                        TextUtils.getTrimmedLength("") + 184,
                        6 - (if (fraction > 0f) 1 else if (fraction == 0f) 0 else -1),
                        TextUtils.indexOf("", "", 0, 0).toChar(),
                        436898351,
                        false,
                        methodName(first.toInt(), second.toInt(), second.toInt()),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                    )
                }
                (lookup as Method).invoke(null, seed, seedKey) as Int
            }
            // A length of -1 means the real length must be read from a table; marker also moves
            // the start position one slot further at the position calculation below.
            val marker = if (length == -1) 1 else 0
            if (marker != 0) {
                var table = tableBytes
                if (table != null) {
                    val copy = ByteArray(table.size)
                    for (i in table.indices) {
                        val raw = table[i]
                        copy[i] = unwrapping {
                            val lookup = MethodLookup.find(1027704143) ?: run {
                                val fraction = TypedValue.complexToFraction(0, 0f, 0f)
                                MethodLookup.create(
                                    344 - (ViewConfiguration.getTouchSlop() shr 8),
                                    (if (fraction > 0f) 1 else if (fraction == 0f) 0 else -1) + 6,
                                    KeyEvent.getDeadChar(0, 0).toChar(),
                                    -2094145327,
                                    false,
                                    "",
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                                )
                            }
                            (lookup as Method).invoke(null, raw.toInt()) as Byte
                        }
                    }
                    table = copy
                }
                // Whether a byte table exists chooses the branch; in the else branch tableShorts
                // must be non-null or the !! throws.
                if (table != null) {
                    val bytes = tableBytes!!
                    val index = unwrapping {
                        val lookup = MethodLookup.find(-1536757839) ?: run {
                            val first: Byte = 0
                            val second = first
                            MethodLookup.create(
                                TextUtils.getCapsMode("", 0, 0) + 184,
                                6 - TextUtils.indexOf("", ""),
                                (SystemClock.uptimeMillis().compareTo(0L) - 1).toChar(),
                                436898351,
                                false,
                                methodName(first.toInt(), second.toInt(), second.toInt()),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                            )
                        }
                        (lookup as Method).invoke(null, offset, tableShift) as Int
                    }
                    // The byte read at index is unmasked and added to the unmasked seedKey, then
                    // truncated to a byte, so the length lies in -128..127.
                    length = ((bytes[index].toLong() xor MASK).toInt().toByte() +
                        (seedKey.toLong() xor MASK).toInt()).toByte().toInt()
                } else {
                    length = ((tableShorts!![offset + (tableShift.toLong() xor MASK).toInt()].toLong() xor MASK)
                        .toInt().toShort() + (seedKey.toLong() xor MASK).toInt()).toShort().toInt()
                }
            }
            // A length of zero or less skips all character building and leaves the builder empty.
            if (length > 0) {
                // position starts at the table slot of the last character and is decremented in
                // the loop, so the table is read backwards.
                state.position = offset + length - 2 + (tableShift.toLong() xor MASK).toInt() + marker
                val keyValue = charKey
                // The helper gets state, key, charKey and builder; its return is cast to
                // StringBuilder and state.current is appended to it as the first character.
                val appended = unwrapping {
                    val lookup = MethodLookup.find(1851659315) ?: run {
                        val slop = 142 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                        val uptime = SystemClock.uptimeMillis()
                        val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val first = (NAME_SEED and 1).toByte()
                        val second = (first - 1).toByte()
                        MethodLookup.create(
                            slop,
                            uptime.compareTo(0L) + 5,
                            (zoomTimeout.compareTo(0L) + 28754).toChar(),
                            -802000467,
                            false,
                            methodName(first.toInt(), second.toInt(), second.toInt()),
                            arrayOf<Class<*>>(
                                Any::class.java,
                                Int::class.javaPrimitiveType!!,
                                Int::class.javaPrimitiveType!!,
                                Any::class.java
                            )
                        )
                    }
                    (lookup as Method).invoke(null, state, key, keyValue, builder)
                }
                (appended as StringBuilder).append(state.current)
                state.previous = state.current
                var table = tableBytes
                if (table != null) {
                    val copy = ByteArray(table.size)
                    for (i in table.indices) {
                        copy[i] = (table[i].toLong() xor MASK).toInt().toByte()
                    }
                    table = copy
                }
                // The choice between table types is made once here and held for every iteration of
                // the loop.
                val useBytes = if (table != null) 1 else 0
                state.counter = 1
                // counter starts at 1 because the first character is already appended, so the loop
                // adds length - 1 more.
                while (state.counter < length) {
                    if (useBytes != 0) {
                        val value = (tableBytes!![state.position--].toLong() xor MASK).toInt().toByte()
                        // Each character is the previous character's code plus ((value + delta)
                        // truncated, XORed with mask). For example, a previous code of 100 with a
                        // truncated sum of 3 and a mask of 0 gives code 103.
                        state.current = (state.previous.code + ((value + delta).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (tableShorts!![state.position--].toLong() xor MASK).toInt().toShort()
                        state.current = (state.previous.code + ((value + delta).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.counter++
                }
            }
            out[0] = builder.toString()
        }

        /**
         * Builds an ISO-8859-1 string one byte at a time, starting at first * 2 + 108 and adding
         * one NAME_BYTES entry per step; the length is 1 - 3 * second. With second set to 0, as
         * every call here passes, the array has a single slot and the loop returns on its first
         * pass without reading NAME_BYTES.
         */
        private fun methodName(first: Int, second: Int, third: Int): String {
            var value = first * 2 + 108
            var index = 3 - third * 2
            val scaled = second * 3
            val source = NAME_BYTES
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var pos = 0
            while (true) {
                bytes[pos] = value.toByte()
                if (pos == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                index++
                pos++
                value += source[index]
            }
        }
    }
    
    inner class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.header_title)
    }
    
    /**
     * The corner radius is resolved once per section instance and reused on every bind.
     */
    private val radius = App.getDimen(R.dimen._10sdp)
    
    /**
     * Section uses this count to lay out positions after the header, so it must match the list
     * indexed in onBindItemViewHolder.
     */
    override fun getContentItemsTotal(): Int {
        return items.size
    }
    
    override fun getItemViewHolder(view: View): ItemViewHolder {
        return ItemViewHolder(view)
    }
    
    override fun onBindItemViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val assistant: Assistant = items[position]
        val item = viewHolder as ItemViewHolder
        item.name.text = assistant.title
        // When the description is blank, the web address is shown in its place.
        item.desc.text = if (assistant.description.isBlank()) assistant.webAddress else assistant.description
        // Corners are rounded so the cards read as one block. A single card is rounded all round;
        // the first card gets the first two radii, the last gets the last two, and middle cards
        // get none. For example, with 4 items, position 0 is rounded on top, 1 and 2 are square,
        // and 3 is rounded at the bottom.
        when (items.size) {
            1 -> {
                item.card.setRoundedCorners(radius, radius, radius, radius)
            }
            2 -> {
                if (position == 0) {
                    item.card.setRoundedCorners(radius, radius, 0f, 0f)
                } else {
                    item.card.setRoundedCorners(0f, 0f, radius, radius)
                }
            }
            else -> {
                if (position == 0) {
                    item.card.setRoundedCorners(radius, radius, 0f, 0f)
                } else if (position > 0 && position < items.size - 1) {
                    item.card.setRoundedCorners(0f, 0f, 0f, 0f)
                } else {
                    item.card.setRoundedCorners(0f, 0f, radius, radius)
                }
            }
        }
        // The listener captures the Assistant bound at this position, and onClick receives that
        // object.
        item.card.setSingleClickListener {
            onClick(assistant)
        }
    }
    
    override fun getHeaderViewHolder(view: View): HeaderViewHolder {
        return HeaderViewHolder(view)
    }
    
    override fun onBindHeaderViewHolder(viewHolder: RecyclerView.ViewHolder?) {
        // The cast holds because getHeaderViewHolder creates only HeaderViewHolder instances for
        // this section.
        val holder = viewHolder as HeaderViewHolder
        holder.title.text = title
        super.onBindHeaderViewHolder(viewHolder)
    }
}
