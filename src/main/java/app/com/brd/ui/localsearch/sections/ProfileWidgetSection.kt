/*
 * Supplies a one-row section for a sectioned RecyclerView adapter that shows the default account's
 * holder name, initials, account number and IBAN, plus a profile picture when one exists and a
 * button that copies the IBAN. The header shows a title that, when the constructor gets none, is
 * built once by the companion's decode routine. That routine asks reflectively loaded helper
 * methods for a length and a first character. It then walks encoded tables backwards, deriving
 * each later character from the one before it. The companion's init block fills the key fields
 * before any decode call can read them.
 */
package app.com.brd.ui.localsearch.sections

import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.com.brd.R
import app.com.brd.utils.Utils
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.veldarex.shared.data.api.helper.DefaultAccount
import com.veldarex.shared.extensions.copyToClipboard
import com.veldarex.shared.extensions.initials
import com.veldarex.shared.extensions.invisible
import com.veldarex.shared.extensions.justName
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.toTitleCase
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters
import java.lang.reflect.Method
import kotlin.math.sign
import decoder.DecoderMethods
import decoder.DecoderState

/**
 * The header text comes from the title argument, and the section parameters bind the header and
 * the single item to their layouts.
 */
class ProfileWidgetSection(private val title: String = defaultTitle()) : Section(
    SectionParameters
        .builder()
        .headerResourceId(R.layout.r_header_sectioned_local_search)
        .itemResourceId(R.layout.item_widget_profile_ls)
        .build()
) {

    // Called to get ViewHolder for your item views
    override fun getItemViewHolder(view: View): ItemViewHolder {
        return ItemViewHolder(view)
    }

    // Called to bind your data to the item's ViewHolder
    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // DefaultAccount is read at bind time, so each bind shows its current values rather than a
        // snapshot taken at construction.
        val defaultAccount = DefaultAccount

        // The cast relies on the adapter passing holders made by getItemViewHolder; any other
        // holder type throws ClassCastException.
        val itemViewHolder: ItemViewHolder = holder as ItemViewHolder

        // Bind your data here
        itemViewHolder.name.text = defaultAccount.accountHolderName.justName().toTitleCase()
        itemViewHolder.ibanNo.text = defaultAccount.iban
        itemViewHolder.accountNumber.text = defaultAccount.accountNumberDefault
        // Initials come from the text just set, so they reflect the justName and toTitleCase
        // formatting rather than the raw holder name.
        itemViewHolder.nameInitials.text = itemViewHolder.name.text.toString().initials()

        val profileImage = Utils.getProfileImage()

        // Initials are hidden only when a bitmap replaces them; without an image the holder keeps
        // whatever image and initials it already shows.
        if (profileImage != null) {
            itemViewHolder.image.setImageBitmap(profileImage)
            itemViewHolder.nameInitials.invisible()
        }

        itemViewHolder.copy.setSingleClickListener {
            // The IBAN is read from the TextView at click time, so the clipboard gets exactly the
            // displayed text.
            val ibanToCopy = itemViewHolder.ibanNo

            (ibanToCopy.context).copyToClipboard(ibanToCopy.text.toString())
        }
    }

    override fun getHeaderViewHolder(view: View): HeaderViewHolder {
        return HeaderViewHolder(view)
    }

    override fun getContentItemsTotal(): Int {
        // The section always has one row, whatever the account data holds.
        return 1
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder?) {
        val headerHolder = holder as HeaderViewHolder

        headerHolder.title.text = title

        // The title is set before delegating to the base implementation.
        super.onBindHeaderViewHolder(holder)
    }

    // The "view holder" class for items
    inner class ItemViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Views are looked up once per holder and reused on every bind.
         */
        val image: ShapeableImageView = view.findViewById(R.id.profile_image)
        val name: TextView = view.findViewById(R.id.payee_name)
        val nameInitials: TextView = view.findViewById(R.id.name_initials)
        val accountNumber: TextView = view.findViewById(R.id.account_number)
        val ibanNo: TextView = view.findViewById(R.id.iban)
        val copy: MaterialButton = view.findViewById(R.id.copy)
    }

    // The "view holder" class for header
    inner class HeaderViewHolder(containerView: View) : RecyclerView.ViewHolder(containerView) {
        val title: TextView = containerView.findViewById(R.id.header_title)
    }

    companion object {
        /**
         * Used as an XOR key on table entries and on the key fields before they act as offsets or
         * lengths.
         */
        private const val KEY = 0x2b0eaabdaf2d6d33L

        /**
         * These fields start at zero and get their real values from loadKeys when the companion is
         * initialized.
         */
        private var indexKey = 0
        private var lengthKey = 0
        private var charKey = 0
        private var encodedBytes: ByteArray? = null
        private var encodedShorts: ShortArray? = null
        /**
         * Read by methodName as a table of increments.
         */
        private val nameTable: ByteArray? = byteArrayOf()

        init {
            // Runs on companion initialization, which happens before the constructor's default
            // argument calls defaultTitle.
            loadKeys()
        }

        private fun loadKeys() {
            indexKey = 1806149365
            lengthKey = -1355977462
            charKey = 1699542714
            encodedBytes = byteArrayOf()
        }

        /**
         * The arguments mix constants with platform call results, and the decoded text is interned
         * so equal titles share one instance.
         */
        private fun defaultTitle(): String = decode(
            android.os.Process.getElapsedCpuTime().sign - 51,
            997536827 + MotionEvent.axisFromString(""),
            (-48 - (KeyEvent.getMaxKeyCode() shr 16)).toShort(),
            (View.combineMeasuredStates(0, 0) - 8).toByte(),
            899572935 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
        ).intern()

        // Runs a reflective decoder call and rethrows the underlying cause of any failure
        private inline fun <T> unwrapped(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                // A Throwable without a cause is rethrown unchanged, so failures that do not come
                // from reflection keep their own type.
                throw e.cause ?: e
            }

        /**
         * The cache is checked by id first; otherwise the method is loaded with two Int
         * parameters, and the cast fails if the loader returns something other than a Method.
         */
        private fun lengthMethod(): Method =
            (DecoderMethods.cached(-1536757839) ?: DecoderMethods.load(
                KeyEvent.keyCodeFromString("") + 184,
                View.resolveSizeAndState(0, 0, 0) + 6,
                (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                436898351,
                false,
                methodName(0, 0.toShort(), 0),
                arrayOf<Class<*>>(Int::class.java, Int::class.java)
            )) as Method

        /**
         * Same cache-then-load pattern, for a method taking one Int that decode applies to each
         * byte.
         */
        private fun byteMethod(): Method =
            (DecoderMethods.cached(1027704143) ?: DecoderMethods.load(
                343 - TextUtils.indexOf("", '0'),
                ViewConfiguration.getGlobalActionKeyTimeout().sign + 5,
                (1 - SystemClock.elapsedRealtime().sign).toChar(),
                -2094145327,
                false,
                "",
                arrayOf<Class<*>>(Int::class.java)
            )) as Method

        /**
         * Loads the four-argument method that decode uses to obtain the first character into the
         * shared state and builder.
         */
        private fun appendMethod(): Method =
            (DecoderMethods.cached(1851659315) ?: DecoderMethods.load(
                ExpandableListView.getPackedPositionChild(0L) + 143,
                7 - ViewConfiguration.getScrollFriction().sign.toInt(),
                (28755 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar(),
                -802000467,
                false,
                methodName(0, 1.toShort(), 0),
                arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java)
            )) as Method

        // Rebuilds an encoded string from the key tables
        private fun decode(seed: Int, offset: Int, shift: Short, mask: Byte, charSeed: Int): String {
            // The state carries index, count, current and previous between appendMethod and the
            // loop below.
            val state = DecoderState()
            val builder = StringBuilder()
            var length = unwrapped { lengthMethod().invoke(null, seed, lengthKey) as Int }
            // A length of -1 means the real length must be read from the encoded tables instead.
            val fromBytes = length == -1
            if (fromBytes) {
                // The decoded copy only decides the branch: a non-null byte table means the length
                // is read from encodedBytes, otherwise from encodedShorts.
                var bytes = encodedBytes
                if (bytes != null) {
                    val decoded = ByteArray(bytes.size)
                    for (i in bytes.indices) {
                        decoded[i] = unwrapped { byteMethod().invoke(null, bytes[i].toInt()) as Byte }
                    }
                    bytes = decoded
                }
                length = if (bytes != null) {
                    val position = unwrapped { lengthMethod().invoke(null, offset, indexKey) as Int }
                    ((encodedBytes!![position].toLong() xor KEY).toInt().toByte() +
                        (lengthKey.toLong() xor KEY).toInt()).toByte().toInt()
                } else {
                    ((encodedShorts!![offset + (indexKey.toLong() xor KEY).toInt()].toLong() xor KEY).toInt()
                        .toShort() + (lengthKey.toLong() xor KEY).toInt()).toShort().toInt()
                }
            }
            // A zero or negative length skips decoding and returns an empty string.
            if (length > 0) {
                // The loop reads entries from this index downward, one per character after the
                // first. Example, ignoring the key term: offset 10 and length 4 start at 12 and
                // read 12, 11 and 10, with one more added when the length came from the tables.
                state.index = offset + length - 2 + (indexKey.toLong() xor KEY).toInt() + if (fromBytes) 1 else 0
                val seeded = unwrapped {
                    appendMethod().invoke(null, state, charSeed, charKey, builder) as StringBuilder
                }
                // The first character comes from state.current after the reflective call and
                // becomes previous for the loop.
                seeded.append(state.current)
                state.previous = state.current
                var bytes = encodedBytes
                if (bytes != null) {
                    val decoded = ByteArray(bytes.size)
                    for (i in bytes.indices) {
                        decoded[i] = (bytes[i].toLong() xor KEY).toInt().toByte()
                    }
                    bytes = decoded
                }
                // As before, the transformed copy is used only to choose between the byte and
                // short tables.
                val useBytes = bytes != null
                state.count = 1
                while (state.count < length) {
                    if (useBytes) {
                        // Characters are stored as differences: the entry plus shift is cut to a
                        // byte, XORed with mask and added to the previous code. Example: previous
                        // 65, entry plus shift 3 and mask 0 give 68.
                        val value = (encodedBytes!![state.index--].toLong() xor KEY).toInt().toByte()
                        state.current =
                            (state.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        // Same step on the short table, truncating to 16 bits instead of 8.
                        val value = (encodedShorts!![state.index--].toLong() xor KEY).toInt().toShort()
                        state.current =
                            (state.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            return builder.toString()
        }

        // Builds a reflective method name from the name table
        private fun methodName(first: Int, second: Short, third: Int): String {
            // The name is a running sum: it starts from second times 2 plus 108, then adds table
            // entries from position first times 2 plus 4, giving third times 3 plus 1 characters.
            // Example: third 0 returns one character before any table entry is read.
            var value = second * 2 + 108
            val table = nameTable
            val last = third * 3
            var position = first * 2 + 4
            val out = ByteArray(last + 1)
            var i = 0
            if (table == null) {
                // Without a table, the start value grows by last and reading would begin one
                // position later.
                value = last + value
                position++
            }
            while (true) {
                out[i] = value.toByte()
                if (i == last) {
                    // Masking with 0xFF maps each byte to a character from 0 to 255, independent
                    // of the platform charset.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xFF).toChar() })
                }
                i++
                value += table!![position]
                position++
            }
        }
    }
}
