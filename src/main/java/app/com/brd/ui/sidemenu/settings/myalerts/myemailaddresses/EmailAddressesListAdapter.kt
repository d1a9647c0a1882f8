/*
 * Shows a user's alert email addresses in a RecyclerView and reports delete taps to the caller
 * through a lambda. ListAdapter diffs each submitted list with DiffCallBack and binds rows through
 * ListOfPayeesViewHolder. Label text is not read from resources: decode assembles it at bind time,
 * and decode in turn calls helper methods found through MethodLookup, with names built by nameFor.
 * Decode writes its string into a one-element array instead of returning it, so callers allocate
 * that array and read index 0 afterwards.
 */
package app.com.brd.ui.sidemenu.settings.myalerts.myemailaddresses

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.com.brd.data.models.myalertsmodels.GetEmailIDs
import app.com.brd.databinding.ItemEmailAddressesListBinding

import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.setSingleClickListener

import java.lang.reflect.Method

import app.reflect.CharIntHolder
import reflect.MethodLookup

/**
 * The byte source that nameFor reads after its first byte.
 */
private val NAME_BYTES = byteArrayOf()
private const val KEY_LONG = 4970463725918451325L
private const val KEY_INT = 1758649944
private const val KEY_CHAR = '\u767d'

class EmailAddressesListAdapter(
    private val onItemClick: (adapterData: GetEmailIDs.DataTable) -> Unit
) : ListAdapter<GetEmailIDs.DataTable, EmailAddressesListAdapter.ListOfPayeesViewHolder>(
    DiffCallBack()
) {
    inner class ListOfPayeesViewHolder(private val itemBinding: ItemEmailAddressesListBinding) :
        RecyclerView.ViewHolder(
            itemBinding.root
        ) {
        /**
         * Every row gets the default label first; only the row matching the session email has it
         * replaced and its delete control hidden.
         */
        fun bind(dataItem: GetEmailIDs.DataTable) {
            binding.apply {
                val labelResult = arrayOfNulls<Any>(1)
                val maxVolume = AudioTrack.getMaxVolume()
                // The seed and shift arguments are computed from platform calls instead of
                // literals, and the decoded string arrives in labelResult[0].
                decode(
                    charArrayOf(), charArrayOf(),
                    (TextUtils.lastIndexOf("", '0', 0) + 21280).toChar(),
                    -1489691688 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                    charArrayOf(), labelResult
                )
                // intern returns the canonical pooled instance of the decoded text.
                lblEmail.text = (labelResult[0] as String).intern()
                tvEmailAddress.text = dataItem.targetADDR
                // Compares this row's address with the signed-in user's email, so that address
                // cannot be deleted from this list.
                if (dataItem.targetADDR.equals(UserSession.email)){
                    delete.gone()
                    val primaryLabelResult = arrayOfNulls<Any>(1)
                    decode(
                        charArrayOf(), charArrayOf(),
                        (52966 - ((Process.getThreadPriority(0) + 20) shr 6)).toChar(),
                        1493681900 - TextUtils.indexOf("", "", 0),
                        charArrayOf(), primaryLabelResult
                    )
                    lblEmail.text = (primaryLabelResult[0] as String).intern()
                }
                // The click hands the whole DataTable row to the owner, which decides what
                // deletion means.
                delete.setSingleClickListener {
                    onItemClick(dataItem)
                }
            }
        }

        /**
         * Exposes the private constructor binding under a shorter name used by bind.
         */
        val binding: ItemEmailAddressesListBinding
            get() = itemBinding
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ListOfPayeesViewHolder {
        val itemBinding =
            ItemEmailAddressesListBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        return ListOfPayeesViewHolder(itemBinding)
    }

    override fun onBindViewHolder(
        holder: ListOfPayeesViewHolder,
        position: Int
    ) {
        holder.bind(getItem(position))
    }

    class DiffCallBack : DiffUtil.ItemCallback<GetEmailIDs.DataTable>() {
        override fun areItemsTheSame(
            oldItem: GetEmailIDs.DataTable,
            newItem: GetEmailIDs.DataTable
        ): Boolean {
            // Rows count as the same item when userTargetID matches, so an address whose fields
            // change is updated in place rather than removed and re-inserted.
            return oldItem.userTargetID == newItem.userTargetID
        }

        override fun areContentsTheSame(
            oldItem: GetEmailIDs.DataTable,
            newItem: GetEmailIDs.DataTable
        ): Boolean {
            // Contents are compared with DataTable's equals, and any difference triggers a rebind
            // of that row.
            return oldItem == newItem
        }
    }
}

// Decodes an obfuscated string into out[0], resolving its helper methods reflectively.
private fun decode(
    key: CharArray,
    data: CharArray,
    seed: Char,
    shift: Int,
    table: CharArray,
    out: Array<Any?>
) {
    val state = CharIntHolder()
    val keyLength = key.size
    val keyCopy = CharArray(keyLength)
    val tableLength = table.size
    val tableCopy = CharArray(tableLength)
    System.arraycopy(key, 0, keyCopy, 0, keyLength)
    System.arraycopy(table, 0, tableCopy, 0, tableLength)
    keyCopy[0] = (keyCopy[0].code xor seed.code).toChar()
    tableCopy[2] = (tableCopy[2].code + shift).toChar()
    val dataLength = data.size
    val result = CharArray(dataLength)
    state.index = 0
    // One output character is produced per data character, at the same index.
    while (state.index < dataLength) {
        try {
            // Each helper Method is first looked up by id in the cache, and resolved only when
            // that lookup returns null.
            var firstMethod: Any? = MethodLookup.cached(-616750766)
            if (firstMethod == null) {
                val b: Byte = 0
                val b1: Byte = b
                firstMethod = MethodLookup.resolve(
                    AndroidCharacter.getMirror('0').code + 314,
                    6 - View.MeasureSpec.getSize(0),
                    (48926 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                    1699824844, false, nameFor(b.toShort(), b1, (b1.toInt() or 0xe).toByte()),
                    arrayOf<Class<*>>(Any::class.java)
                )
            }
            // Both indices come from the helpers applied to the shared state, and they choose
            // which table and key slots are read and rewritten.
            val firstIndex = (firstMethod as Method).invoke(null, state) as Int

            var secondMethod: Any? = MethodLookup.cached(-2127209001)
            if (secondMethod == null) {
                secondMethod = MethodLookup.resolve(
                    Color.alpha(0) + 60,
                    6 - KeyEvent.normalizeMetaState(0),
                    (AndroidCharacter.getMirror('0').code + 43201).toChar(),
                    1062811721, false, "",
                    arrayOf<Class<*>>(Any::class.java)
                )
            }
            val secondIndex = (secondMethod as Method).invoke(null, state) as Int

            // The index modulo 4 means the key must hold at least four characters.
            val keyProduct = keyCopy[state.index % 4].code * 32718
            val tableChar = tableCopy[firstIndex]
            var thirdMethod: Any? = MethodLookup.cached(1900689338)
            if (thirdMethod == null) {
                val maxVolume = AudioTrack.getMaxVolume()
                val b: Byte = 0
                val b1: Byte = b
                thirdMethod = MethodLookup.resolve(
                    (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 373,
                    6 - (ViewConfiguration.getLongPressTimeout() shr 16),
                    ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 58976).toChar(),
                    -819572188, false, nameFor(b.toShort(), b1, b1),
                    arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Integer.TYPE)
                )
            }
            (thirdMethod as Method).invoke(null, state, keyProduct, tableChar.code)

            val nextProduct = keyCopy[secondIndex].code * 32718
            val nextTableChar = tableCopy[firstIndex]
            var fourthMethod: Any? = MethodLookup.cached(622277679)
            if (fourthMethod == null) {
                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val b: Byte = 0
                val b1: Byte = b
                fourthMethod = MethodLookup.resolve(
                    448 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                    (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 6,
                    (TextUtils.lastIndexOf("", '0', 0, 0) + 59492).toChar(),
                    -1686416975, false, nameFor(b.toShort(), b1, (b1 + 1).toByte()),
                    arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                )
            }
            val nextChar = (fourthMethod as Method).invoke(null, nextProduct, nextTableChar.code) as Char

            // Rewriting the table and key slots makes each later character depend on the ones
            // decoded before it.
            tableCopy[secondIndex] = nextChar
            keyCopy[secondIndex] = state.value
            // The result is the data character XORed with the updated key slot and the three
            // masked constants. The int and char constants are truncated to Int or Char before the
            // XOR.
            result[state.index] = (data[state.index].code.toLong()
                    xor keyCopy[secondIndex].code.toLong()
                    xor (KEY_LONG xor 0x44faa26c9055767dL)
                    xor (KEY_INT.toLong() xor 0x44faa26c9055767dL).toInt().toLong()
                    xor (KEY_CHAR.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong())
                .toInt().toChar()
            state.index++
        } catch (e: Throwable) {
            val cause = e.cause
            if (cause != null) {
                throw cause
            }
            throw e
        }
    }
    // out[0] is written only after every character succeeds. On failure it stays null and the
    // caller's cast is never reached.
    out[0] = String(result)
}

// Builds the reflective method name used by the lookups above.
private fun nameFor(s: Short, b: Byte, b1: Byte): String {
    // Builds a name of length 1 - s*4 whose first byte is b1*4 + 66. Each later byte adds the next
    // entry of NAME_BYTES, starting at position b*4 + 4, to the running value.
    val bytes = NAME_BYTES
    var value = b1 * 4 + 66
    var position = b * 4 + 4
    val length = 1 - s * 4
    val out = ByteArray(length)
    var index = 0
    if (bytes == null) {
        var next = position
        next++
        value = position + length
        position = next
    }
    // With s of 0 the length is 1, so the loop writes the first value and returns before reading
    // any bytes.
    while (true) {
        out[index] = value.toByte()
        if (++index == length) {
            // ISO-8859-1 maps each byte to exactly one character, so the string length equals the
            // byte count.
            return String(out, Charsets.ISO_8859_1)
        }
        val next = bytes[position]
        position++
        value = next + value
    }
}
