/*
 * Shows menu options as square grid tiles in a RecyclerView and sends taps to each option's own
 * onClick. updateData replaces the adapter's list, and MyViewHolder.bind styles each tile from its
 * MenuOption and the session flags in UserSession. Some tile titles are compared against strings
 * that decryptString builds at run time. decryptString looks up its per-character steps by
 * reflection through MethodLookup, and decodeName supplies one of the method names for that
 * lookup.
 */
package app.com.brd.data.adapters

import android.graphics.ImageFormat
import android.graphics.PointF
import android.os.SystemClock
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.com.brd.R
import app.com.brd.data.models.sharedmodels.MenuOption
import app.com.brd.databinding.ItemviewBottomsheetGridlayoutBinding
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.extensions.changeTextTypeFaceToAspiraMedium
import com.veldarex.shared.extensions.changeTextTypeFaceToIbmMedium
import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.isUrduLanguage
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.visibility
import com.veldarex.shared.extensions.visible
import java.lang.reflect.Method
import app.reflect.CharPermuter
import reflect.MethodLookup

/**
 * size is the tile's side length, used for both width and height of llItem; the default of 0 gives
 * zero-sized tiles unless the caller passes a value.
 */
class MenusAdapter(val size: Int = 0) :
    RecyclerView.Adapter<MenusAdapter.MyViewHolder>() {

    /**
     * The adapter owns this list, so later changes to the list a caller passed in do not reach the
     * grid.
     */
    private val listData = mutableListOf<MenuOption>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MyViewHolder {
        val binding = ItemviewBottomsheetGridlayoutBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return MyViewHolder(binding)
    }

    /**
     * Clears and refills the list in place and redraws every row; an empty list leaves an empty
     * grid.
     */
    fun updateData(items: List<MenuOption>) {
        listData.clear()
        listData.addAll(items)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(
        holder: MyViewHolder,
        position: Int
    ) {
        holder.bind(listData[position])
    }

    override fun getItemCount(): Int {
        return listData.size
    }

    inner class MyViewHolder(val binding: ItemviewBottomsheetGridlayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Sets every view on each bind because holders are recycled and would otherwise keep state
         * from an earlier option.
         */
        fun bind(menuOption: MenuOption) {
            if (!binding.root.context.isUrduLanguage) {
                binding.tvTitle.changeTextTypeFaceToAspiraMedium()
            } else {
                binding.tvTitle.changeTextTypeFaceToIbmMedium()
            }

            val menuTitle = menuOption.title
            val uptimeMillis = SystemClock.uptimeMillis()
            // The first argument is the sign of uptimeMillis as -1, 0 or 1, and uptime since boot
            // gives 1; a title equal to the decrypted string turns the tile into the Edit tile
            // with no icon.
            if (menuTitle == decryptString(
                    if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1,
                    charArrayOf()
                )
            ) {
                binding.llItem.setBackgroundResource(R.drawable.rectangle_round_concrete_19r)
                binding.tvTitle.text = "Edit"
                binding.editFav.visible()
                binding.ivIcon.gone()
            } else {
                binding.llItem.setBackgroundResource(R.drawable.background_corner_100_19r)
                binding.tvTitle.visible()
                binding.tvTitle.text = menuOption.title
                binding.editFav.gone()
                binding.ivIcon.visible()
                binding.ivIcon.setImageResource(menuOption.image)
            }
            // The layout params are changed in place, so requestLayout is needed for the new size
            // to be applied.
            binding.llItem.layoutParams.height = size
            binding.llItem.layoutParams.width = size
            binding.llItem.requestLayout()

            binding.shortcutIcon.visibility(menuOption.showShortcutIcon)
            binding.p2mGreenIcon.visibility(menuOption.showGreenIndicator)

            // In restricted sessions only the tile whose title matches the decrypted string stays
            // usable; every other tile is dimmed to 0.3 alpha and made not clickable.
            if (UserSession.isRestricted) {
                val title = menuOption.title
                val length = PointF.length(0.0f, 0.0f)
                // PointF.length(0, 0) is 0, so this argument works out to 1 - 0 = 1.
                if (title == decryptString(
                        1 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1),
                        charArrayOf()
                    )
                ) {
                    binding.root.alpha = 1.0f
                    binding.root.setSingleClickListener {
                        menuOption.onClick()
                    }
                } else {
                    binding.root.alpha = 0.3f
                    binding.root.isClickable = false
                }
            } else if (UserSession.isForeignCurrencyAccount) {
                val context = binding.root.context
                val title = menuOption.title
                // Allowed tiles are matched by exact title text, so a resource string must match
                // the title character for character, including the line break in the literal.
                if (title == decryptString(
                        (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 1,
                        charArrayOf()
                    ) ||
                    title == context.getString(R.string.menu_listofaccounts) ||
                    title == context.getString(R.string.menu_card_managment) ||
                    title == context.getString(R.string.menu_cheque_management) ||
                    title == context.getString(R.string.menu_account_statment) ||
                    title == context.getString(R.string.menu_with_holding_tax_statement) ||
                    title == context.getString(R.string.menu_pay_remittance) ||
                    title == "Wealth\nManagement"
                ) {
                    binding.root.alpha = 1.0f
                    binding.root.setSingleClickListener {
                        menuOption.onClick()
                    }
                } else {
                    binding.root.alpha = 0.3f
                    binding.root.isClickable = false
                }
            } else {
                binding.root.setSingleClickListener {
                    menuOption.onClick()
                }
            }
        }
    }

    /**
     * Items count as the same when their code matches, and as unchanged when MenuOption equality
     * holds.
     */
    class DiffCallBack : DiffUtil.ItemCallback<MenuOption>() {
        override fun areItemsTheSame(oldItem: MenuOption, newItem: MenuOption) =
            oldItem.code == newItem.code

        override fun areContentsTheSame(oldItem: MenuOption, newItem: MenuOption) =
            oldItem == newItem
    }

    companion object {
        // Key mixed into every decrypted character.
        private const val STRING_KEY = 9181693255794953823L

        /**
         * Read only by decodeName, which does not touch it when length is 0.
         */
        private val NAME_BYTES: ByteArray? = byteArrayOf()

        // Decrypts an encoded string; the per-character step is looked up by reflection.
        private fun decryptString(length: Int, encoded: CharArray): String {
            // prepare returns a buffer whose first four characters are a header; decoded
            // characters start at index 4.
            val permuter = CharPermuter()
            val chars = CharPermuter.prepare(STRING_KEY xor 0xda446ec43d8e9a58uL.toLong(), encoded, length)
            permuter.index = 4
            while (permuter.index < chars.size) {
                permuter.outputIndex = permuter.index - 4
                val index = permuter.index
                // Each character is XORed with one of the four header characters, picked by index
                // % 4, so index 4 uses chars[0], index 5 uses chars[1], and so on.
                val mixed = (chars[permuter.index].code xor chars[permuter.index % 4].code).toLong()
                val position = permuter.outputIndex.toLong()
                val key = STRING_KEY
                try {
                    // The cached method is tried first, and resolve is called only when cached
                    // returns null.
                    var decodeChar = MethodLookup.cached(-212998403)
                    if (decodeChar == null) {
                        decodeChar = MethodLookup.resolve(
                            TextUtils.indexOf("", "", 0) + 106,
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 6,
                            (TextUtils.lastIndexOf("", '0', 0, 0) + 53786).toChar(),
                            1294041955,
                            false,
                            decodeName(0, 0, 0),
                            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                        )
                    }
                    // The reflected static method takes the mixed value, the output position and
                    // the key as three longs and returns the decoded Char, which overwrites the
                    // encoded one.
                    chars[index] = (decodeChar as Method).invoke(null, mixed, position, key) as Char
                } catch (e: Throwable) {
                    // Reflection wraps errors from the invoked method, so the cause is rethrown so
                    // that callers see the original exception.
                    throw e.cause ?: e
                }
                try {
                    // The loop relies on this second reflected call to move permuter.index
                    // forward; the while condition only ever reads that field.
                    var advance = MethodLookup.cached(1863778244)
                    if (advance == null) {
                        advance = MethodLookup.resolve(
                            59 - ImageFormat.getBitsPerPixel(0),
                            5 - MotionEvent.axisFromString(""),
                            (TextUtils.indexOf("", "") + 43249).toChar(),
                            -780494246,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, permuter, permuter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Drops the four header characters, so the result has chars.size - 4 characters.
            return String(chars, 4, chars.size - 4)
        }

        // Builds a method name from NAME_BYTES, one character per byte.
        private fun decodeName(offset: Int, base: Byte, length: Short): String {
            // Each output byte is a running total: it starts from 67 - 2 * base, and each later
            // byte adds the next NAME_BYTES entry.
            var source = offset * 2 + 4
            val bytes = NAME_BYTES
            val count = length * 3
            var value = 67 - base * 2
            // With length 0, as passed from decryptString, count and end are both 0, so the loop
            // writes one byte and returns a one-character string without reading NAME_BYTES.
            val out = ByteArray(1 - count)
            val end = 0 - count
            var i: Int
            if (bytes == null) {
                i = 0
                source++
                value = end + value
            } else {
                i = 0
            }
            while (true) {
                out[i] = value.toByte()
                if (i == end) {
                    // Bytes are masked with 0xff so values above 127 become chars 128 to 255
                    // rather than negative codes.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                i++
                val next = bytes!![source]
                source++
                value += next
            }
        }
    }
}
