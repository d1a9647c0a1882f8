/*
 * Binds prepaid load entries to list rows, showing a price label, a title-cased name whose
 * background colour depends on row position, and a click callback. The price prefix comes from
 * decode. decode takes a char buffer from CharPermuter and passes each character after the first
 * four through a method that MethodLookup supplies. A second reflective call then advances a
 * shared CharPermuter state. methodName builds one of the arguments for the first lookup from
 * methodNameBytes.
 */
package app.com.brd.data.adapters

import android.media.AudioTrack
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.core.content.ContextCompat
import app.com.brd.R
import app.com.brd.databinding.ItemSuperLoadBinding
import com.veldarex.shared.base.adapters.BaseListAdapter
import com.veldarex.shared.data.model.paymentsmodels.PrepaidServices
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.toTitleCase
import java.lang.reflect.Method
import app.reflect.CharPermuter
import reflect.MethodLookup

/**
 * onItemClick receives the bound item each time a row's click listener fires.
 */
class SuperLoadListAdapter(private val onItemClick: ((item: PrepaidServices.SuperLoadList) -> (Unit)))
    : BaseListAdapter<PrepaidServices.SuperLoadList, ItemSuperLoadBinding>(ItemSuperLoadBinding::inflate) {

    override fun onBindData(
        binding: ItemSuperLoadBinding,
        item: PrepaidServices.SuperLoadList,
        position: Int,
    ) {
        // The amount text is the decoded prefix followed directly by the price, with no separator,
        // and intern returns the pooled copy of the decoded string.
        binding.amount.text =
            "${decode(ViewConfiguration.getMinimumFlingVelocity() shr 16, charArrayOf()).intern()}${item.price}"
        // If name is null, the safe call skips toTitleCase and the text is set to null.
        binding.name.text = item.name?.toTitleCase()
        // Only positions 0 and 1 get their own colours, and every row from position 2 onward
        // shares the third colour.
        when (position) {
            0 -> {
                binding.name.setBackgroundColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.booger
                    )
                )
            }
            1 -> {
                binding.name.setBackgroundColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.deep_lavender
                    )
                )
            }
            else -> {
                binding.name.setBackgroundColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.pumpkin
                    )
                )
            }
        }

        // The listener captures the item from this bind call and passes it to onItemClick.
        binding.root.setSingleClickListener {
            onItemClick.invoke(item)
        }

    }

    companion object {
        /**
         * cipherKey is used twice: xored with a constant as the seed for permute, and passed
         * unchanged as the third argument of each transform call.
         */
        private val cipherKey = 362102551284050356L
        private val methodNameBytes = byteArrayOf()

        // Decodes an obfuscated string; the per-character transform is resolved reflectively.
        private fun decode(offset: Int, chars: CharArray): String {
            try {
                val state = CharPermuter()
                // The first four chars of the returned buffer serve as a repeating mask and are
                // left out of the result.
                val buffer = CharPermuter.permute(cipherKey xor -0x25bb913bc27165a8L, chars, offset)
                // Starting at 4 skips the mask, and offset counts positions within the result, so
                // index 6 gives offset 2.
                state.index = 4
                while (state.index < buffer.size) {
                    state.offset = state.index - 4
                    val target = state.index
                    // Each character is xored with mask slot index % 4. For index 6 that is
                    // buffer[2], so the mask repeats every four characters.
                    val mixed = (buffer[state.index].code xor buffer[state.index % 4].code).toLong()
                    val step = state.offset.toLong()
                    val key = cipherKey
                    val decoded: Char
                    try {
                        // The cache is checked first, and the three-long method is resolved only
                        // on a miss.
                        var transform = MethodLookup.cached(-212998403)
                        if (transform == null) {
                            val minVolume = AudioTrack.getMinVolume()
                            val complexValue = TypedValue.complexToFloat(0)
                            val zero: Byte = 0
                            transform = MethodLookup.resolve(
                                106 - (if (minVolume > 0f) 1 else if (minVolume == 0f) 0 else -1),
                                5 - KeyEvent.getModifierMetaStateMask().toByte(),
                                ((if (complexValue > 0f) 1 else if (complexValue == 0f) 0 else -1) + 53785).toChar(),
                                1294041955,
                                false,
                                methodName(zero.toInt(), zero, zero.toShort()),
                                arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                            )
                        }
                        // It is invoked statically with the mixed code, the step and cipherKey,
                        // and its Char result overwrites the same buffer slot.
                        decoded = (transform as Method).invoke(null, mixed, step, key) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps failures from the invoked method, so the cause is
                        // rethrown when there is one.
                        throw e.cause ?: e
                    }
                    buffer[target] = decoded
                    try {
                        // Nothing else in the loop changes state.index, so the loop ends only if
                        // this call, which receives the state twice, moves the index forward.
                        var advance = MethodLookup.cached(1863778244)
                        if (advance == null) {
                            val complexValue = TypedValue.complexToFloat(0)
                            advance = MethodLookup.resolve(
                                (if (complexValue > 0f) 1 else if (complexValue == 0f) 0 else -1) + 60,
                                6 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                (43249 - (ViewConfiguration.getTouchSlop() shr 8)).toChar(),
                                -780494246,
                                false,
                                "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (advance as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Returns every character after the four mask slots, so a buffer of exactly four
                // chars yields an empty string.
                return String(buffer, 4, buffer.size - 4)
            } catch (e: Throwable) {
                throw e
            }
        }

        /**
         * The output size is 1 - length * 2, and the first byte is 67 - base * 3. Each later byte
         * adds the next methodNameBytes entry, starting at offset * 4 + 4. With length 0, one byte
         * is written and the method returns without reading methodNameBytes.
         */
        private fun methodName(offset: Int, base: Byte, length: Short): String {
            var position = offset * 4 + 4
            val size = 1 - length * 2
            val source = methodNameBytes
            var value = 67 - base * 3
            val out = ByteArray(size)
            var i = 0
            while (true) {
                val next = i + 1
                out[i] = value.toByte()
                if (next == size) {
                    // Each byte widens to a char with a zero high byte.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                value += source[position]
                position++
                i = next
            }
        }
    }

}
