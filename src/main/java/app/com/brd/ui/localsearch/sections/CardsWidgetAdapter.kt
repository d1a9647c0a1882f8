/*
 * Shows a list that mixes ATM cards and accounts as rows of one card layout, masking each number
 * down to a few digits and passing the tapped item back through a callback. The adapter inflates a
 * binding for each row, and ItemViewHolder.bind checks the item's runtime type to decide which
 * fields fill the name, type, number and logo views. The text joined to the digits comes from the
 * companion's decode. That function rebuilds each character from key and table arrays, using
 * helper methods found by reflection through MethodLookup, and buildName supplies some of the
 * lookup names.
 */
package app.com.brd.ui.localsearch.sections

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.com.brd.databinding.ItemWidgetCardManagementLsBinding
import app.com.brd.utils.extensions.setCardLogoViaNumber
import app.com.brd.utils.extensions.setCardLogoViaProductType
import com.veldarex.shared.data.model.accountmodels.ATMCard
import com.veldarex.shared.data.model.loginmodel.AccountInfo
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.toTitleCase
import protection.CharCursor
import protection.MethodLookup
import java.lang.reflect.Method

/**
 * onItemClick receives the bound ATMCard.Card or AccountInfo itself, typed as Any, so the caller
 * must check its type.
 */
class CardsWidgetAdapter(private val onItemClick: (Any) -> Unit) :
    ListAdapter<Any, CardsWidgetAdapter.ItemViewHolder>(DiffCallBack()) {

    inner class ItemViewHolder(val binding: ItemWidgetCardManagementLsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * An item of any other type runs neither branch, so the row keeps whatever text and
         * listener a recycled holder last set.
         */
        fun bind(item: Any) {
            if (item is ATMCard.Card) {
                binding.apply {
                    // The !! on customerName, type and cardNo makes a null in any of those fields
                    // throw during binding.
                    binding.cardHolderName.text = item.customerName!!.toTitleCase()
                    binding.cardType.text = item.type!!.toTitleCase()
                    // When the card's status equals a decoded string, the middle four digits are
                    // shown followed by more decoded text; otherwise a decoded prefix is shown
                    // with the last four digits.
                    val status =
                        if (item.status == decode(
                                charArrayOf(), charArrayOf(),
                                ((ViewConfiguration.getTapTimeout() shr 16) + 15920).toChar(),
                                View.MeasureSpec.getSize(0) - 1792231647,
                                charArrayOf()
                            ).intern()
                        ) {
                            // For a 16-digit number, substring(8, 12) takes the ninth to twelfth
                            // digits, so cardNo needs at least eight characters for the start
                            // index to stay non-negative.
                            item.cardNo!!.substring(item.cardNo!!.length - 8, item.cardNo!!.length - 4) + decode(
                                charArrayOf(), charArrayOf(),
                                (Color.alpha(0) + 41973).toChar(),
                                TextUtils.getOffsetBefore("", 0) - 2000474777,
                                charArrayOf()
                            ).intern()
                        } else {
                            // drop(length - 4) keeps the last four characters: with 16 digits it
                            // drops 12; a length under four gives a negative count, which drop
                            // rejects.
                            val lastDigits = item.cardNo!!.drop(item.cardNo!!.length - 4)
                            decode(
                                charArrayOf(), charArrayOf(),
                                (35315 - Drawable.resolveOpacity(0, 0)).toChar(),
                                ViewConfiguration.getEdgeSlop() shr 16,
                                charArrayOf()
                            ).intern() + lastDigits
                        }
                    // Inside apply, cardNumber resolves through the binding receiver, so it is the
                    // same view as binding.cardNumber.
                    cardNumber.text = status
                }
                // Card logos come from productType, while accounts below derive theirs from the
                // number.
                binding.cardLogo.setCardLogoViaProductType(item.productType)
                // The listener is replaced on every bind, so a recycled row always reports the
                // item it currently shows.
                binding.root.setSingleClickListener {
                    onItemClick(item)
                }
            } else if (item is AccountInfo) {
                binding.apply {
                    // A non-empty cardNumber wins over accountNo, and whichever is picked is
                    // trimmed before use.
                    val accountNo = if (item.cardNumber.isNotEmpty()) {
                        item.cardNumber
                    } else {
                        item.accountNo
                    }.trim()

                    binding.cardHolderName.text = item.descr.toTitleCase()
                    binding.cardType.text = item.accountTypeDesc
                    // This uses the same last-four rule as cards, so a trimmed number shorter than
                    // four characters makes drop throw.
                    val lastDigits = accountNo.drop(accountNo.length - 4)
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    // The prefix text comes from decode, with the mask argument built from the
                    // sign of the zoom controls timeout.
                    val prefix = decode(
                        charArrayOf(), charArrayOf(),
                        (35316 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)).toChar(),
                        -16777216 - Color.rgb(0, 0, 0),
                        charArrayOf()
                    ).intern()
                    binding.cardNumber.text = prefix + lastDigits
                    // The logo follows the same trimmed number that was masked, so a card number
                    // overrides the account number for both.
                    binding.cardLogo.setCardLogoViaNumber(accountNo)

                    binding.root.setSingleClickListener {
                        onItemClick(item)
                    }
                }
            }

        }

    }

    /**
     * Both checks return false, so DiffUtil matches no old item to a new one; each submitList is
     * applied as removing and inserting every row, and all visible rows rebind.
     */
    class DiffCallBack : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = false

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = false

    }

    /**
     * attachToRoot is false because RecyclerView adds the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = ItemWidgetCardManagementLsBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ItemViewHolder(binding)
    }

    /**
     * getItem reads from the list that was last submitted.
     */
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    private companion object {

        /**
         * NAME_BYTES is the table buildName reads its steps from.
         */
        private val NAME_BYTES = byteArrayOf()
        private const val DECODE_KEY = -8870303346848116030L
        private const val DECODE_SEED = -1873447299
        private const val DECODE_CHAR = '\u767d'

        // Decodes an obfuscated string using helper methods resolved by reflection.
        private fun decode(seed: CharArray, data: CharArray, mask: Char, offset: Int, table: CharArray): String {
            // The cursor carries the current index and a value that the reflected helpers update;
            // it is passed to them in each round.
            val cursor = CharCursor()
            // These copies keep the caller's arrays untouched, since keys and lookup are rewritten
            // while the loop runs.
            val keys = seed.copyOf()
            val lookup = table.copyOf()
            // Only the first key char and the third table char are adjusted up front, by mask and
            // offset.
            keys[0] = (keys[0].code xor mask.code).toChar()
            lookup[2] = (lookup[2].code + offset).toChar()
            val result = CharArray(data.size)
            cursor.index = 0
            while (cursor.index < data.size) {
                // Each helper is looked up under a fixed id in MethodLookup's cache and is
                // resolved from encoded arguments only when that lookup returns null.
                val lookupIndex = try {
                    var method = MethodLookup.getCached(-616750766)
                    if (method == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        method = MethodLookup.resolve(
                            KeyEvent.normalizeMetaState(0) + 362,
                            android.os.Process.getGidForName("") + 7,
                            ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 48926).toChar(),
                            1699824844, false, buildName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, cursor) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps a thrown exception in InvocationTargetException, so
                    // rethrowing its cause lets the caller see the helper's own exception.
                    throw e.cause ?: e
                }
                val keyIndex = try {
                    var method = MethodLookup.getCached(-2127209001)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            59 - ImageFormat.getBitsPerPixel(0),
                            6 - View.resolveSize(0, 0),
                            (43297 - AndroidCharacter.getMirror('0').code).toChar(),
                            1062811721, false, "",
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, cursor) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Keys are read in a cycle of four by index and scaled by 32718 before being
                // passed to the helper along with the table char.
                val scaledKey = keys[cursor.index % 4].code * 32718
                val tableChar = lookup[lookupIndex]
                try {
                    var method = MethodLookup.getCached(1900689338)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            374 - View.MeasureSpec.getSize(0),
                            TextUtils.lastIndexOf("", '0', 0, 0) + 7,
                            (KeyEvent.getModifierMetaStateMask().toByte() + 58977).toChar(),
                            -819572188, false, buildName(14, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, cursor, scaledKey, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val scaledSecond = keys[keyIndex].code * 32718
                val secondChar = lookup[lookupIndex]
                val mixed = try {
                    var method = MethodLookup.getCached(622277679)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            ImageFormat.getBitsPerPixel(0) + 449,
                            6 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                            (59491 - (ViewConfiguration.getTapTimeout() shr 16)).toChar(),
                            -1686416975, false, buildName(13, 0, 0),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, scaledSecond, secondChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The mixed char and the cursor value are written back at keyIndex, so later
                // rounds depend on earlier ones and the steps cannot be reordered.
                lookup[keyIndex] = mixed
                keys[keyIndex] = cursor.value
                // Each output char is the data char xor the fresh key, then xor a fixed blend of
                // the three companion constants, cut to sixteen bits by toInt().toChar().
                result[cursor.index] = ((data[cursor.index].code xor keys[keyIndex].code).toLong()
                        xor (DECODE_KEY xor 0x44faa26c9055767dL)
                        xor (DECODE_SEED.toLong() xor 0x44faa26c9055767dL).toInt().toLong()
                        xor (DECODE_CHAR.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong())
                    .toInt().toChar()
                cursor.index++
            }
            // The result has exactly as many chars as data.
            return String(result)
        }

        // Builds a reflective member name from the encoded byte table.
        private fun buildName(b: Byte, s: Short, i: Int): String {
            val bytes = NAME_BYTES
            // next starts at 122 minus four times b, and each later byte adds the next table entry
            // to it, so the table holds differences between characters.
            var next = 122 - b * 4
            val twice = s * 2
            var position = 4 - i * 2
            // The output length is 1 - 2s, and the loop stops when count reaches -2s, its last
            // slot; with s = 0 one byte is written and the table is never read.
            val out = ByteArray(1 - twice)
            val last = 0 - twice
            var count = 0
            while (true) {
                out[count] = next.toByte()
                if (count == last) {
                    // ISO-8859-1 maps each byte straight to one char.
                    return String(out, Charsets.ISO_8859_1)
                }
                next += bytes[position++]
                count++
            }
        }
    }
}
