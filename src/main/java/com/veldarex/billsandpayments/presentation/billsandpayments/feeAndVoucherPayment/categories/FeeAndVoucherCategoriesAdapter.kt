/*
 * Shows fee and voucher categories as cards, one per CMTCategories.CMT entry, and hands the tapped
 * entry to the callback given at construction. update() replaces the held list and redraws all
 * rows. onBindViewHolder passes each row's item to ViewHolder.bind, which sets the title,
 * alternates the side margins by position and picks an icon by comparing the result of toLow()
 * with strings built by decode(). decode() runs each encoded char through two reflectively
 * looked-up methods and steps its loop counter through a third. Set lifecycle before rows bind if
 * the card entry animation should run.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.categories

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.databinding.ItemFeeAndVoucherBinding
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.Animations
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.data.model.paymentsmodels.CMTCategories
import com.veldarex.shared.extensions.isEven
import com.veldarex.shared.extensions.setLeftMargin
import com.veldarex.shared.extensions.setRightMargin
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.toLow
import com.veldarex.shared.extensions.toTitleCase
import app.reflect.IntHolder
import reflect.MethodLookup
import java.lang.reflect.Method

class FeeAndVoucherCategoriesAdapter(
    private val func: (CMTCategories.CMT) -> Unit
) : RecyclerView.Adapter<FeeAndVoucherCategoriesAdapter.ViewHolder>() {

    /**
     * Owned by the adapter; update() copies entries in, so later changes to the caller's list are
     * not shown until update() is called again.
     */
    private val list by lazy { mutableListOf<CMTCategories.CMT>() }
    /**
     * While this is null, buildInAnimation does nothing and rows appear without the card
     * animation.
     */
    var lifecycle: Lifecycle? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemFeeAndVoucherBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int = list.size

    /**
     * notifyDataSetChanged rebinds every row, with no per-item diffing.
     */
    fun update(list: List<CMTCategories.CMT>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    private fun buildInAnimation(view: ConstraintLayout) {
        lifecycle?.let { lf ->
            val inAnim = Animations(lf)
            val animList = arrayListOf<AnimModel>()
            animList.add(AnimModel(view, ComponentAnimation.CARD))
            inAnim.inAnim(animList)
        }
    }

    inner class ViewHolder(val binding: ItemFeeAndVoucherBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            // Reads list[layoutPosition] at tap time, so a recycled holder reports the item it
            // currently shows, not the one it was created for.
            binding.cardView.setSingleClickListener {
                func.invoke(list[layoutPosition])
            }
        }

        fun bind(item: CMTCategories.CMT) {
            binding.apply {
                // Throws NullPointerException if a category has no name.
                tvName.text = item.categoryName!!.toTitleCase()
                // Even positions get the wide margin on the left and odd ones on the right;
                // position 0 gets _17sdp left and _5sdp right, position 1 the reverse.
                if (layoutPosition.isEven()) {
                    cardView.setLeftMargin(R.dimen._17sdp)
                    cardView.setRightMargin(R.dimen._5sdp)
                } else {
                    cardView.setLeftMargin(R.dimen._5sdp)
                    cardView.setRightMargin(R.dimen._17sdp)
                }
                // With no else branch, a name matching neither string leaves ivIcon as it was.
                when (item.categoryName!!.toLow()) {
                    // The arguments are start index in encodedChars, key and char count: this
                    // branch reads 11 chars from index 0, and the next reads 9 from index 11.
                    decode(0, 0.toChar(), 11).intern() -> {
                        binding.ivIcon.setImageResource(R.drawable.ic_icon_menu_real_estate)
                    }
                    decode(11, 42952.toChar(), 9).intern() -> {
                        binding.ivIcon.setImageResource(R.drawable.ic_menu_education)
                    }

                }
            }
            // The cast throws unless the item layout's root is a ConstraintLayout; the animation
            // runs on each bind, rebinds included.
            buildInAnimation(binding.root as ConstraintLayout)
        }
    }

    companion object {
        // Encoded category names, read by decode()
        private val encodedChars = charArrayOf()
        /**
         * Passed unchanged as the third argument of the second reflected call for every char.
         */
        private const val decodeKey = 913250607470739066L

        // Source bytes of the reflected method names, read by methodName()
        private val nameBytes = byteArrayOf()

        // Decodes a category name from encodedChars through reflectively resolved helpers
        private fun decode(offset: Int, key: Char, length: Int): String {
            // The loop index lives in an IntHolder so advance() can step it through a reflected
            // call that takes the holder.
            val counter = IntHolder()
            val codes = LongArray(length)
            counter.value = 0
            while (counter.value < length) {
                val index = counter.value
                val encoded = encodedChars[offset + index]
                val mixed = try {
                    // cached is tried first; resolve runs only when it returns null, using a name
                    // built by methodName.
                    var method = MethodLookup.cached(-723015336)
                    if (method == null) {
                        val b = (nameBytes[1] - 1).toByte()
                        method = MethodLookup.resolve(
                            112, 6, 0.toChar(), 1787546822, false,
                            methodName(b.toInt(), b.toInt(), b.toShort()),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, encoded.code) as Long
                } catch (e: Throwable) {
                    // Rethrows the cause, so an exception from inside the invoked method surfaces
                    // instead of the reflection wrapper.
                    throw e.cause ?: e
                }
                // Combines the first result with the index, decodeKey and the branch's key, so one
                // encoded char can decode differently at different positions or keys.
                codes[index] = try {
                    var method = MethodLookup.cached(-1106379734)
                    if (method == null) {
                        val b = nameBytes[1]
                        val b1 = (b - 1).toByte()
                        method = MethodLookup.resolve(
                            535, 3, 0.toChar(), 6396340, false,
                            methodName(b1.toInt(), b1.toInt(), b.toShort()),
                            arrayOf<Class<*>>(
                                Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!,
                                Int::class.javaPrimitiveType!!
                            )
                        )
                    }
                    (method as Method).invoke(null, mixed, index.toLong(), decodeKey, key.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                advance(counter)
            }
            val chars = CharArray(length)
            counter.value = 0
            while (counter.value < length) {
                // Each Long is cut to Int and then to Char, keeping only the low 16 bits.
                chars[counter.value] = codes[counter.value].toInt().toChar()
                advance(counter)
            }
            return String(chars)
        }

        // Moves the counter on through a reflectively resolved helper
        private fun advance(counter: IntHolder) {
            try {
                var method = MethodLookup.cached(-1087935850)
                if (method == null) {
                    val b = (nameBytes[1] - 1).toByte()
                    method = MethodLookup.resolve(
                        414, 10, 0.toChar(), 21696264, false,
                        methodName(b.toInt(), b.toInt(), (b + 2).toByte().toShort()),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, counter, counter)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Builds a method name from nameBytes; each byte becomes one char
        private fun methodName(start: Int, halfLength: Int, seed: Short): String {
            // The first output byte is seed*2+105; each later one subtracts the next nameBytes
            // entry, giving halfLength*2+1 chars, e.g. five for halfLength 2.
            var value = seed * 2 + 105
            // pos is raised before each read, so the first byte read is nameBytes[4 - start*3];
            // start 1 reads from index 1.
            var pos = 3 - start * 3
            val last = halfLength * 2
            val out = ByteArray(last + 1)
            var i = 0
            while (true) {
                pos++
                out[i] = value.toByte()
                if (i == last) {
                    // Masking with 0xff maps each byte to a char from 0 to 255 instead of
                    // sign-extending negative bytes.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                i++
                value += -nameBytes[pos]
            }
        }
    }
}
