/*
 * Shows a header and a list of string pairs taken from an ObjectGovernmentBusinessPayment.Result
 * as one section of a sectioned RecyclerView, and passes the tapped pair to onClick. The adapter
 * library asks the section for view holders and the item count, then binds the header and each
 * item. Binding an item sets its two texts, chooses corner radii from its position, and attaches
 * the click listener. The default title comes from decodeString in the companion. It reads
 * encodedChars and runs each character through reflectively resolved methods that it finds by
 * names built in decodeMethodName, and one of those methods moves the shared IntHolder counter
 * forward.
 */
package app.com.brd.ui.localsearch.sections

import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.com.brd.App
import app.com.brd.R
import app.com.brd.ui.localsearch.searchmodels.relateditems.ObjectGovernmentBusinessPayment
import app.reflect.IntHolder
import reflect.MethodLookup
import com.google.android.material.card.MaterialCardView
import com.veldarex.shared.extensions.setRoundedCorners
import com.veldarex.shared.extensions.setSingleClickListener
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters
import java.lang.reflect.Method

/**
 * Default parameter values are evaluated on every construction that omits them, so decodeString
 * runs once for each section built without a title. The items default reads result.objectsArray
 * only when no list is passed.
 */
class RelatedItemsSection(
        private val title: String = decodeString(
            ViewConfiguration.getKeyRepeatDelay() shr 16,
            (TextUtils.indexOf("", '0', 0, 0) + 49446).toChar(),
            12 - android.os.Process.getGidForName("")
        ).intern(),
        private val result: ObjectGovernmentBusinessPayment.Result,
        private val items: List<Pair<String, String>> = result.objectsArray,
        private val onClick: (Pair<String, String>) -> Unit)
    :
        Section(
            SectionParameters.builder()
                    .headerResourceId(R.layout.r_header_sectioned_local_search)
                    .itemResourceId(R.layout.item_related_items_ls)
                    .build()
        ) {

    /**
     * The radius is read once per section instance and reused for every bind and every corner.
     */
    private val radius = App.getDimen(R.dimen._10sdp)

    override fun getHeaderViewHolder(view: View): HeaderViewHolder {
        return HeaderViewHolder(view)
    }

    override fun getItemViewHolder(view: View): ItemViewHolder {
        return ItemViewHolder(view)
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast on the next line throws ClassCastException if the holder was not made by
        // getItemViewHolder.
        val item = items[position]
        val itemViewHolder = holder as ItemViewHolder

        itemViewHolder.name.text = item.first
        itemViewHolder.desc.text = item.second


        // Corner rule: a lone item gets radius on all four arguments. Position 0 gets it on the
        // first two and the final position on the last two, and the items in between get none. For
        // example, with 4 items, positions 1 and 2 are square. The size-2 branch gives the same
        // result as the general branch would.
        if (items.size == 1) {
            itemViewHolder.card.setRoundedCorners(radius, radius, radius, radius)
        } else if (items.size == 2) {
            if (position == 0) {
                itemViewHolder.card.setRoundedCorners(radius, radius, 0f, 0f)
            } else {
                itemViewHolder.card.setRoundedCorners(0f, 0f, radius, radius)
            }
        } else {
            if (position == 0) {
                itemViewHolder.card.setRoundedCorners(radius, radius, 0f, 0f)
            } else if (position >= items.size - 1) {
                itemViewHolder.card.setRoundedCorners(0f, 0f, radius, radius)
            } else {
                itemViewHolder.card.setRoundedCorners(0f, 0f, 0f, 0f)
            }
        }

        // The listener is attached on every bind, so a recycled holder refers to the pair at its
        // current position.
        itemViewHolder.card.setSingleClickListener {
            onClick(item)
        }
    }

    /**
     * The adapter uses this count to decide how many times onBindItemViewHolder is called.
     */
    override fun getContentItemsTotal(): Int = items.size

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder?) {
        val headerHolder = holder as HeaderViewHolder
        headerHolder.title.text = title
        // The title text is set before the base implementation runs.
        super.onBindHeaderViewHolder(holder)
    }

    /**
     * Each view is looked up once when the holder is created. As an inner class, the holder keeps
     * a reference to its section.
     */
    inner class ItemViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.label)
        val desc: TextView = view.findViewById(R.id.desc)
        val card: MaterialCardView = view.findViewById(R.id.card_view)
    }

    inner class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.header_title)
    }

    companion object {
        // Encoded character data for the default section title
        private val encodedChars: CharArray = charArrayOf()
        /**
         * Passed as the third argument to the second resolved method for every character.
         */
        private const val TITLE_KEY = -7822823892309558689L

        // Data used to build the names of the reflectively resolved decoding methods
        private val methodNameData: ByteArray? = byteArrayOf()

        // Rethrows the cause of a failed reflective call, or the failure itself
        private inline fun <T> unwrapping(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                // Method.invoke wraps anything thrown by the invoked method in
                // InvocationTargetException, and its cause is the original throwable. A throwable
                // without a cause is rethrown unchanged.
                throw e.cause ?: e
            }

        // Decodes `length` characters of encodedChars starting at `offset` with the given key
        private fun decodeString(offset: Int, key: Char, length: Int): String {
            // The loop condition reads holder.value, so the loop ends only because the reflective
            // call below moves it forward.
            val holder = IntHolder()
            val decoded = LongArray(length)
            holder.value = 0
            while (holder.value < length) {
                val index = holder.value
                // offset + index must stay within encodedChars, or the read throws
                // ArrayIndexOutOfBoundsException.
                val ch = encodedChars[offset + index]
                val charValue = unwrapping {
                    // With the elvis operator, resolve runs only when getCached returns null for
                    // this id.
                    val method = MethodLookup.getCached(-723015336) ?: run {
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                        MethodLookup.resolve(
                            112 - TextUtils.getTrimmedLength(""),
                            6 - (ViewConfiguration.getEdgeSlop() shr 16),
                            (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1).toChar(),
                            1787546822,
                            false,
                            decodeMethodName(0, 2, 0),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, ch.code) as Long
                }
                // Takes the first call's result, the character's position, TITLE_KEY and the key's
                // char code, and produces the value stored for this position.
                val decodedValue = unwrapping {
                    val method = MethodLookup.getCached(-1106379734) ?: run {
                        val maxVolume = AudioTrack.getMaxVolume()
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        MethodLookup.resolve(
                            536 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                            KeyEvent.keyCodeFromString("") + 3,
                            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar(),
                            6396340,
                            false,
                            decodeMethodName(0, 1, 0),
                            arrayOf<Class<*>>(
                                Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!,
                                Int::class.javaPrimitiveType!!
                            )
                        )
                    }
                    (method as Method).invoke(null, charValue, index.toLong(), TITLE_KEY, key.code) as Long
                }
                decoded[index] = decodedValue
                // Advances holder.value
                unwrapping {
                    val method = MethodLookup.getCached(-1087935850) ?: run {
                        val maxVolume = AudioTrack.getMaxVolume()
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        MethodLookup.resolve(
                            (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 413,
                            (android.os.Process.myPid() shr 22) + 10,
                            (1 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)).toChar(),
                            21696264,
                            false,
                            decodeMethodName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, holder, holder)
                }
            }
            // Second pass: each Long is narrowed to Int and then to Char, which keeps the low 16
            // bits. For example, 65601 (0x10041) becomes char code 65.
            val chars = CharArray(length)
            // Reset needed because the first loop left holder.value equal to length.
            holder.value = 0
            while (holder.value < length) {
                chars[holder.value] = decoded[holder.value].toInt().toChar()
                // Advances holder.value
                unwrapping {
                    // Same cached id and name arguments as the advancing call in the first loop.
                    val method = MethodLookup.getCached(-1087935850) ?: MethodLookup.resolve(
                        414 - ExpandableListView.getPackedPositionGroup(0L),
                        10 - TextUtils.getCapsMode("", 0, 0),
                        View.MeasureSpec.getSize(0).toChar(),
                        21696264,
                        false,
                        decodeMethodName(0, 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, holder, holder)
                }
            }
            return String(chars)
        }

        // Builds a method name from methodNameData; bytes map to chars with a zero high byte
        private fun decodeMethodName(count: Int, first: Short, second: Short): String {
            // With count 0, last is 0, so the loop writes a single byte and returns a
            // one-character string without reading data.
            var value = 109 - first * 2
            var position = 4 - second * 2
            val data = methodNameData
            // count sets the output length to count * 4 + 1 bytes. For example, count 2 writes 9
            // bytes and reads 8 entries of data, starting at 4 - second * 2.
            val last = count * 4
            val out = ByteArray(last + 1)
            var index = -1
            if (data == null) {
                value = -value + last
                position++
                index = -1
            }
            while (true) {
                index++
                out[index] = value.toByte()
                if (index == last) {
                    // Masking with 0xff maps negative bytes to chars U+0080 to U+00FF instead of
                    // sign-extending them.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                // Each next byte is the previous value minus the data byte at position, so every
                // output byte depends on all earlier reads.
                value = -data!![position] + value
                position++
            }
        }
    }
}
