/*
 * Shows a list of debit card channel settings in a RecyclerView, one row per DebitCardSettingModel
 * with an image, title, detail and a toggle, and hands the tapped row's model to a caller-supplied
 * callback. Lists are diffed through DiffCallBack. At each bind the toggle's checked state comes
 * from comparing model.isEnabled with a string that the companion's decode routine builds from a
 * char array. decode transforms each pair of chars over 16 rounds using static methods fetched
 * through MethodLookup, and decodeName produces the names passed to those lookups.
 */
package app.com.brd.ui.account.cardmanagement.debitcardchannelmanagement

import android.media.AudioTrack
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.com.brd.databinding.ItemDebitCardChannelManagementBinding
import com.veldarex.shared.extensions.setSingleClickListener
import app.reflect.CounterHolder
import reflect.MethodLookup
import java.lang.reflect.Method

/**
 * Rows arrive through ListAdapter's list submission, and each bind registers a fresh click
 * listener, so a recycled row reports the model it currently shows.
 */
class DebitCardSettingAdapter(
    private val onToggleClick: (DebitCardSettingModel) -> Unit
) : ListAdapter<DebitCardSettingModel, DebitCardSettingAdapter.DebitCardSettingViewHolder>(DiffCallBack()) {

    var lifeCycle : Lifecycle? = null

    inner class DebitCardSettingViewHolder(private val viewBinding: ItemDebitCardChannelManagementBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        val binding: ItemDebitCardChannelManagementBinding
            get() = viewBinding

        fun bind(model: DebitCardSettingModel) {
            binding.apply {
                img.setImageResource(model.drawable)
                transactionType.text = model.title
                transactionDetail.text = model.detail
                val enabledValue = arrayOfNulls<Any>(1)
                // Because reqModes is 0, getCapsMode returns 0 and length is 2, which keeps both
                // chars of the two-char input.
                decode(2 - TextUtils.getCapsMode("", 0, 0), charArrayOf('\u92d3', '\u8a6f'), enabledValue)
                // The toggle is checked only when isEnabled equals the decoded string; decode
                // fills out[0] on every path that does not throw, so the cast is applied to a
                // String.
                btnToggle.isChecked = model.isEnabled == (enabledValue[0] as String).intern()
                // Installs a no-op checked-change listener, so setting isChecked here or tapping
                // the switch does nothing on its own. Taps are handled only by the click listener
                // below.
                btnToggle.setOnCheckedChangeListener { _, _ -> }
                // The adapter never changes the model. The caller chooses the new state and must
                // submit an updated list for the row to rebind.
                btnToggle.setSingleClickListener {
                    onToggleClick(model)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DebitCardSettingViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        val binding = ItemDebitCardChannelManagementBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return DebitCardSettingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DebitCardSettingViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    /**
     * DiffUtil calls areContentsTheSame only for pairs whose areItemsTheSame returned true. Such a
     * pair is then treated as unchanged whenever the titles match, and it is not rebound.
     */
    class DiffCallBack : DiffUtil.ItemCallback<DebitCardSettingModel>() {
        override fun areItemsTheSame(oldItem: DebitCardSettingModel, newItem: DebitCardSettingModel): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: DebitCardSettingModel, newItem: DebitCardSettingModel): Boolean {
            return oldItem.title == newItem.title
        }
    }

    companion object {
        private val nameBytes = byteArrayOf()
        private const val keySecondMix = '\u7049'
        private const val keySecondArg = '\udb4d'
        private const val keyFirstMix = '\u7459'
        private const val keyFirstArg = '\ubc46'

        // Decodes the char pairs of [encoded] in 16 rounds through reflectively resolved helpers
        // and stores the first [length] decoded chars as a String in out[0].
        private fun decode(length: Int, encoded: CharArray, out: Array<Any?>) {
            // holder.index is set only here and through advanceMethod, so the loop ends only if
            // that call moves the index forward.
            val holder = CounterHolder()
            val decoded = CharArray(encoded.size)
            holder.index = 0
            val pair = CharArray(2)
            // Each pass reads index and index + 1, so encoded must have even length or the read at
            // index + 1 goes out of bounds.
            while (holder.index < encoded.size) {
                pair[0] = encoded[holder.index]
                pair[1] = encoded[holder.index + 1]
                // sum falls by 40503 after each of the 16 rounds. It goes 58224, then 17721, then
                // -22782, and keeps dropping as an Int.
                var sum = 58224
                var round = 0
                try {
                    while (round < 16) {
                        val right = pair[1]
                        val left = pair[0]
                        // The key expression keeps only the low 16 bits of the long after
                        // toInt().toChar().
                        val mixed = (left.code + sum) xor
                            ((left.code shl 4) + (keyFirstMix.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                        val shifted = left.code ushr 5
                        // resolve runs only when lookup returns null for this id. The result is
                        // called as a static method with four int arguments.
                        var firstMethod: Any? = MethodLookup.lookup(-1840227751)
                        if (firstMethod == null) {
                            firstMethod = MethodLookup.resolve(
                                392 - (ViewConfiguration.getScrollBarSize() shr 8),
                                TextUtils.lastIndexOf("", '0') + 11,
                                ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 52783).toChar(),
                                742145991,
                                false,
                                decodeName(0, 0, 1),
                                arrayOf(
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                                )
                            )
                        }
                        val newRight = (firstMethod as Method).invoke(
                            null, right.code, mixed, shifted, keyFirstArg.code
                        ) as Char
                        pair[1] = newRight
                        val currentLeft = pair[0]
                        // This step uses newRight, so the right half has to be updated before the
                        // left half is mixed.
                        val mixedRight = (newRight.code + sum) xor
                            ((newRight.code shl 4) + (keySecondMix.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                        val shiftedRight = newRight.code ushr 5
                        var secondMethod: Any? = MethodLookup.lookup(-1840227751)
                        if (secondMethod == null) {
                            // The when maps the sign of maxVolume to 1, 0 or -1, which is then
                            // subtracted from 11.
                            val maxVolume = AudioTrack.getMaxVolume()
                            secondMethod = MethodLookup.resolve(
                                391 - TextUtils.indexOf("", '0'),
                                11 - when {
                                    maxVolume > 0.0f -> 1
                                    maxVolume == 0.0f -> 0
                                    else -> -1
                                },
                                (TextUtils.indexOf("", "") + 52783).toChar(),
                                742145991,
                                false,
                                decodeName(0, 0, 1),
                                arrayOf(
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                                )
                            )
                        }
                        val newLeft = (secondMethod as Method).invoke(
                            null, currentLeft.code, mixedRight, shiftedRight, keySecondArg.code
                        ) as Char
                        pair[0] = newLeft
                        sum -= 40503
                        round++
                    }
                    // The pair is written back only after all 16 rounds have run.
                    decoded[holder.index] = pair[0]
                    decoded[holder.index + 1] = pair[1]
                    var advanceMethod: Any? = MethodLookup.lookup(874239138)
                    if (advanceMethod == null) {
                        advanceMethod = MethodLookup.resolve(
                            View.getDefaultSize(0, 0) + 408,
                            6 - Gravity.getAbsoluteGravity(0, 0),
                            View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                            -1971867332,
                            false,
                            decodeName(0, 0, 0),
                            arrayOf(Any::class.java, Any::class.java)
                        )
                    }
                    (advanceMethod as Method).invoke(null, holder, holder)
                } catch (e: Throwable) {
                    // Method.invoke wraps a thrown exception in InvocationTargetException, so the
                    // cause is rethrown to surface the original error.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            // If length is larger than encoded.size, the String constructor throws.
            out[0] = String(decoded, 0, length)
        }

        // Builds a member name for the reflective lookup from nameBytes.
        private fun decodeName(start: Int, count: Short, base: Short): String {
            // Every call here passes count 0, so last is 0. The loop then writes only the first
            // byte, 121 - base*3 (118 for base 1, 121 for base 0), and returns before it reads
            // source.
            var value = 121 - base * 3
            val source = nameBytes
            val last = count * 2
            var index = start * 2 + 4
            val result = ByteArray(last + 1)
            var position = 0
            while (true) {
                result[position] = value.toByte()
                if (position == last) {
                    // The hibyte-0 String constructor turns each byte into the char with the same
                    // low 8 bits.
                    return java.lang.String(result, 0).toString()
                }
                position++
                val step = source[index]
                // With count above 0, each later byte is the previous value plus the next source
                // step, with reads starting at offset start*2 + 4.
                index++
                value += step
            }
        }
    }

}
