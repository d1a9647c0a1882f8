/*
 * Shows a list of linked accounts, one row per AccountInfoModel, with a link button that invokes
 * the caller's onClick for that row. Each bind fills the title, number and type text and hides the
 * button for the primary account. The button label is picked by comparing item.isAccountLinked
 * with a string produced by the companion's decodeString. decodeString maps a key table through
 * reflectively loaded methods and rebuilds a string one char at a time from an encoded array.
 */
package app.com.brd.ui.sidemenu.settings.accountlinking

import android.graphics.Color
import android.graphics.PointF
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.com.brd.databinding.LinkingAccountItemsBinding
import app.reflect.IntPair
import reflect.MethodLookup
import com.veldarex.shared.data.model.loginmodel.AccountInfoModel
import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.toTitleCase
import com.veldarex.shared.extensions.visible
import java.lang.reflect.Method

/**
 * onClick is supplied by the owner and receives the model of the row whose button was tapped.
 */
class LinkAccountAdapter(private val onClick: (AccountInfoModel) -> Unit) :
    ListAdapter<AccountInfoModel,
        LinkAccountAdapter.ItemViewHolder>(DiffCallBack()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        val binding = LinkingAccountItemsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Both callbacks report every old and new pair as different, so DiffUtil treats each submitted
     * list entry as a change.
     */
    class DiffCallBack : DiffUtil.ItemCallback<AccountInfoModel>() {
        override fun areItemsTheSame(
            oldItem: AccountInfoModel,
            newItem: AccountInfoModel
        ): Boolean {

            return false
        }

        override fun areContentsTheSame(
            oldItem: AccountInfoModel,
            newItem: AccountInfoModel
        ): Boolean {
            return false

        }
    }

    inner class ItemViewHolder( binding: LinkingAccountItemsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Kept as a property so bind can reach the row's views after construction.
         */
        val binding: LinkingAccountItemsBinding = binding
        fun bind(item: AccountInfoModel) {

            // Primary accounts get no link button; every other account shows it.
            if (item.isPrimaryAccount) {
                binding.linkButton.gone()
            } else {
                binding.linkButton.visible()
            }
            // decodeString has no return value and writes its string into slot 0 of this
            // one-element array, which is then cast to String.
            val expected = arrayOfNulls<Any>(1)
            decodeString(byteArrayOf(-127), null, TextUtils.indexOf("", "", 0) + 127, null, expected)
            binding.linkButton.apply {

                // Kotlin == calls equals, so the label depends on the string content of
                // isAccountLinked, not on identity.
                text=
                    if ((item.isAccountLinked == (expected[0] as String).intern())) {
                        val matchText = arrayOfNulls<Any>(1)
                        decodeString(byteArrayOf(), null, 127 - View.getDefaultSize(0, 0), null, matchText)
                        (matchText[0] as String).intern()

                    } else {
                    val otherText = arrayOfNulls<Any>(1)
                    val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    decodeString(
                        byteArrayOf(),
                        null,
                        (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 127,
                        null,
                        otherText
                    )
                    (otherText[0] as String).intern()
                        }
                // Each bind sets a new listener, so a recycled row always reports the item it
                // currently shows.
                setSingleClickListener {

                    onClick(
                        item
                    )
                }

            }
            with(binding) {
                // A null title becomes an empty string before title-casing; a null number is shown
                // as empty.
                accountTitle.text = (item.accountTitle ?: "")
                    .toTitleCase()
                accountNumber.text = item.accountNumber ?: ""
                accountType.text = item.accountTypeDec
            }

        }
    }
    /**
     * State shared by every decodeString call across all adapters; keyTable is read but never
     * reassigned here.
     */
    private companion object {

        private val nameBytes: ByteArray? = byteArrayOf()
        private val nameSeed = 69
        private var keyTable: CharArray? = charArrayOf()
        private var keySeed = 2083946356
        private var decodeChars = true
        private var decodeBytes = true

        // Decodes an encoded string into result[0]; the input is read in reverse order.
        private fun decodeString(
            bytes: ByteArray?,
            ints: IntArray?,
            offset: Int,
            chars: CharArray?,
            result: Array<Any?>
        ) {
            // IntPair carries the loop index and length so the reflectively invoked step method
            // can read and change them.
            val state = IntPair()
            // A mapped copy replaces the local table only; keyTable stays unchanged, so the
            // mapping is repeated on every call.
            var table = keyTable
            if (table != null) {
                val length = table.size
                val mapped = CharArray(length)
                for (i in 0 until length) {
                    val c = table[i]
                    val value = try {
                        // load is reached only when find returns null; the loaded Method is called
                        // statically with each table char's code and must return a Char.
                        var method = MethodLookup.find(884647761)
                        if (method == null) {
                            method = MethodLookup.load(
                                (Process.myPid() shr 22) + 48,
                                TextUtils.indexOf("", "") + 6,
                                TextUtils.getOffsetBefore("", 0).toChar(),
                                -1965636913,
                                false,
                                "",
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps anything the target throws in
                        // InvocationTargetException, so the cause is rethrown to surface the
                        // original error.
                        throw e.cause ?: e
                    }
                    mapped[i] = value
                }
                table = mapped
            }
            // The key is an Int produced from keySeed by another reflectively loaded static method
            // and is subtracted from every decoded char code.
            val key = try {
                var method = MethodLookup.find(-527748713)
                if (method == null) {
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    val nameStart: Byte = 0
                    val nameLength: Byte = nameStart
                    method = MethodLookup.load(
                        (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 534,
                        3 - (ViewConfiguration.getTapTimeout() shr 16),
                        (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                        1592218633,
                        false,
                        decodeName(nameStart, nameLength.toShort(), nameLength.toShort()),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }
                (method as Method).invoke(null, keySeed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Only one input array is read per call, chosen by decodeBytes, then decodeChars, and
            // otherwise ints; the chosen array must be non-null or !! throws.
            if (decodeBytes) {
                state.length = bytes!!.size
                val out = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    // Bytes are signed, so offset is added to shift each value into the table's
                    // index range before the key is subtracted from the table char.
                    out[state.index] =
                        (table!![bytes[state.length - 1 - state.index] + offset].code - key).toChar()
                    // Nothing else in this loop changes state.index, so the loop ends only if this
                    // invoked method advances it past state.length.
                    try {
                        var method = MethodLookup.find(-986271398)
                        if (method == null) {
                            val magnitude = PointF.length(0.0f, 0.0f)
                            val nameStart = (nameSeed and 3).toByte()
                            val nameLength = (nameStart - 1).toByte()
                            method = MethodLookup.load(
                                TextUtils.getCapsMode("", 0, 0) + 296,
                                (if (magnitude > 0.0f) 1 else if (magnitude == 0.0f) 0 else -1) + 6,
                                View.MeasureSpec.getSize(0).toChar(),
                                2069550276,
                                false,
                                decodeName(nameStart, nameLength.toShort(), nameLength.toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // The result is stored, not returned, and the method exits so no other input array
                // is read.
                result[0] = String(out)
                return
            }
            if (decodeChars) {
                state.length = chars!!.size
                val out = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    // Here offset is subtracted from each char code instead of added before
                    // indexing the table.
                    out[state.index] =
                        (table!![chars[state.length - 1 - state.index].code - offset].code - key).toChar()
                    // Same step method as the byte loop, so termination again depends on it moving
                    // state.index forward.
                    try {
                        var method = MethodLookup.find(-986271398)
                        if (method == null) {
                            val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val nameStart = (nameSeed and 3).toByte()
                            val nameLength = (nameStart - 1).toByte()
                            method = MethodLookup.load(
                                (ViewConfiguration.getLongPressTimeout() shr 16) + 296,
                                7 - (if (actionKeyTimeout < 0L) -1 else if (actionKeyTimeout == 0L) 0 else 1),
                                Color.alpha(0).toChar(),
                                2069550276,
                                false,
                                decodeName(nameStart, nameLength.toShort(), nameLength.toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result[0] = String(out)
                return
            }
            // The int path advances its own index rather than calling the reflective step method.
            state.length = ints!!.size
            val out = CharArray(state.length)
            state.index = 0
            while (state.index < state.length) {
                out[state.index] =
                    (table!![ints[state.length - 1 - state.index] - offset].code - key).toChar()
                state.index++
            }
            result[0] = String(out)
        }

        // Builds a short name from nameBytes; each byte becomes one char with a zero high byte.
        private fun decodeName(start: Byte, lengthParam: Short, offsetParam: Short): String {
            // offsetParam only sets where reading starts in nameBytes; each loop pass reads the
            // next byte.
            var index = 4 - offsetParam * 3
            var value = start * 4 + 112
            val source = nameBytes
            val count = lengthParam * 4
            // Example: lengthParam -1 gives count -4, an array of five bytes and last 4, so
            // positions 0 through 4 are written.
            val out = ByteArray(1 - count)
            val last = 0 - count
            run fill@{
                var step: Int
                var position: Int
                // Without source bytes the loop starts at position 0 and subtracts the fixed step
                // last on every pass.
                if (source == null) {
                    step = last
                    position = 0
                } else {
                    // The first output byte is always start * 4 + 112, truncated to a byte.
                    out[0] = value.toByte()
                    position = 1
                    // With lengthParam 0, last is 0 and only that first byte is produced.
                    if (0 == last) {
                        return@fill
                    }
                    step = source[index].toInt()
                }
                while (true) {
                    index++
                    value += -step
                    val current = position
                    out[current] = value.toByte()
                    position = current + 1
                    // The check runs after writing, so the byte at position last is written before
                    // the loop stops.
                    if (current == last) {
                        break
                    }
                    step = source!![index].toInt()
                }
            }
            // Masking with 0xff maps each signed byte to a char from 0 to 255 rather than a
            // negative code.
            return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
        }
    }
}
