/*
 * Shows a list of voucher entries in a RecyclerView and diffs submitted lists by ttId and by
 * equality. Each bind compares the item's name against marker strings built at runtime by decode.
 * On a match it sets a logo, a background color and a company label, whose text also comes from
 * decode. decode builds its output one char at a time through methods looked up reflectively via
 * MethodLookup, taking their names from decodeName, then may rotate and reverse the chars. Binding
 * also routes row clicks to the constructor callback and, once lifecycle is set, plays an entry
 * animation on the row.
 */
package app.com.brd.data.adapters

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.com.brd.R
import app.com.brd.data.models.paymentsmodels.GetPPVBillData.GnbPPVList
import app.com.brd.databinding.ItemDisplayVoucherBinding
import app.reflect.IntTriple
import reflect.MethodLookup
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.Animations
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.extensions.setSingleClickListener
import java.lang.reflect.Method

/**
 * onItemClick receives the exact GnbPPVList bound to the clicked row; the adapter keeps no
 * selection state of its own.
 */
class MobileVouchersAdapter(private val onItemClick: (GnbPPVList) -> Unit) :
    ListAdapter<GnbPPVList, MobileVouchersAdapter.MobileVouchersViewHolder>(DiffCallBack()) {
    /**
     * ListAdapter uses these callbacks on a background diff to decide which rows to move, rebind
     * or leave alone when a new list is submitted.
     */
    class DiffCallBack : DiffUtil.ItemCallback<GnbPPVList>() {
        override fun areItemsTheSame(oldItem: GnbPPVList, newItem: GnbPPVList): Boolean {
            // Identity is ttId alone, so two entries sharing a ttId are treated as the same row
            // even if every other field differs.
            return oldItem.ttId == newItem.ttId
        }

        override fun areContentsTheSame(oldItem: GnbPPVList, newItem: GnbPPVList): Boolean {
            // Relies on GnbPPVList's equals; when this returns false the row is rebound, replaying
            // the logo selection and the entry animation.
            return oldItem == newItem
        }
    }

    /**
     * Stays null until the host assigns it; while it is null, rows bind normally but no entry
     * animation runs.
     */
    var lifecycle: Lifecycle? = null


    inner class MobileVouchersViewHolder(val binding: ItemDisplayVoucherBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: GnbPPVList) {
            if (item.name == item.name) {
                // The name must be non-null here, because the !! throws NullPointerException for a
                // null name before any marker check runs.
                val name = item.name!!
                // decode returns nothing and writes its string into out[0], so each call gets a
                // fresh one-element array that is read right after the call.
                val out = arrayOfNulls<Any>(1)
                decode(
                    (ViewConfiguration.getLongPressTimeout() shr 16) + 140, charArrayOf(),
                    4 - TextUtils.indexOf("", "", 0), 1 - (ViewConfiguration.getKeyRepeatTimeout() shr 16), true, out
                )
                // intern returns the canonical instance of the decoded string; contains still
                // compares by characters, so the match depends only on the text.
                if (name.contains((out[0] as String).intern())) {
                    binding.imgPrimary.setImageResource(R.drawable.ic_logo_ptcl)
                    binding.primaryLayout.background =
                        ContextCompat.getDrawable(binding.root.context, R.color.ptcl_green)
                    val text = arrayOfNulls<Any>(1)
                    decode(
                        140 - Drawable.resolveOpacity(0, 0), charArrayOf(),
                        4 - ExpandableListView.getPackedPositionType(0L),
                        (ViewConfiguration.getEdgeSlop() shr 16) + 1, true, text
                    )
                    binding.company.text = (text[0] as String).intern()
                }
                val out1 = arrayOfNulls<Any>(1)
                decode(
                    (ViewConfiguration.getFadingEdgeLength() shr 16) + 168, charArrayOf(),
                    SystemClock.currentThreadTimeMillis().compareTo(-1L) + 6,
                    3 - TextUtils.lastIndexOf("", '0', 0, 0), false, out1
                )
                // Each marker check is a separate if rather than an else-if, so a name containing
                // several markers ends with the image, background and label of the last matching
                // block.
                if (item.name!!.contains((out1[0] as String).intern())) {
                    binding.imgPrimary.setImageResource(R.drawable.ic_logo_telenor)
                    binding.primaryLayout.background =
                        ContextCompat.getDrawable(binding.root.context, R.color.telenor_blue)
                    val text = arrayOfNulls<Any>(1)
                    decode(
                        -16777048 - Color.rgb(0, 0, 0), charArrayOf(), 7 - TextUtils.indexOf("", "", 0),
                        4 - ExpandableListView.getPackedPositionType(0L), false, text
                    )
                    binding.company.text = (text[0] as String).intern()
                }
                val out2 = arrayOfNulls<Any>(1)
                decode(
                    166 - TextUtils.lastIndexOf("", '0', 0, 0), charArrayOf(),
                    3 - TextUtils.lastIndexOf("", '0', 0, 0), Color.alpha(0) + 1, false, out2
                )
                if (item.name!!.contains((out2[0] as String).intern())) {
                    binding.imgPrimary.setImageResource(R.drawable.ic_logo_zong)
                    binding.primaryLayout.background =
                        ContextCompat.getDrawable(binding.root.context, R.color.zong_green)
                    val text = arrayOfNulls<Any>(1)
                    decode(
                        (android.os.Process.myTid() shr 22) + 167, charArrayOf(),
                        (ViewConfiguration.getScrollBarSize() shr 8) + 4, View.resolveSizeAndState(0, 0, 0) + 1,
                        false, text
                    )
                    binding.company.text = (text[0] as String).intern()
                }
                val out3 = arrayOfNulls<Any>(1)
                decode(
                    TextUtils.lastIndexOf("", '0') + 168, charArrayOf(), 4 - View.resolveSize(0, 0),
                    Color.rgb(0, 0, 0) + 16777218, false, out3
                )
                if (item.name!!.contains((out3[0] as String).intern())) {
                    binding.imgPrimary.setImageResource(R.drawable.ic_logo_jazz)
                    binding.primaryLayout.background =
                        ContextCompat.getDrawable(binding.root.context, R.color.rouge)
                    val text = arrayOfNulls<Any>(1)
                    decode(
                        TextUtils.getOffsetBefore("", 0) + 167, charArrayOf(),
                        4 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                        3 - SystemClock.elapsedRealtime().compareTo(0L), false, text
                    )
                    binding.company.text = (text[0] as String).intern()
                }
                val out4 = arrayOfNulls<Any>(1)
                decode(
                    View.resolveSize(0, 0) + 165, charArrayOf(),
                    ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 4,
                    4 - View.MeasureSpec.makeMeasureSpec(0, 0), false, out4
                )
                if (item.name!!.contains((out4[0] as String).intern())) {
                    binding.imgPrimary.setImageResource(R.drawable.ic_logo_ufone)
                    binding.primaryLayout.background =
                        ContextCompat.getDrawable(binding.root.context, R.color.pumpkin)
                    val text = arrayOfNulls<Any>(1)
                    decode(
                        165 - ExpandableListView.getPackedPositionGroup(0L), charArrayOf(),
                        5 - ExpandableListView.getPackedPositionGroup(0L), TextUtils.getOffsetBefore("", 0) + 4,
                        false, text
                    )
                    binding.company.text = (text[0] as String).intern()
                }
            }
            // Each bind sets a new listener that captures the current item, so a recycled holder
            // never reports the entry it showed before.
            binding.root.setSingleClickListener { onItemClick(item) }
            // The animation is requested on every bind, including rebinds caused by diff content
            // changes and by scrolling rows back into view.
            binding.rootLayout.apply { buildInAnimation() }

        }
    }

    override fun onBindViewHolder(holder: MobileVouchersViewHolder, position: Int) {
        // getItem reads from the list most recently applied by the differ, so position must be the
        // adapter position RecyclerView passes in.
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MobileVouchersViewHolder {
        // attachToParent is false because RecyclerView adds the item view itself; attaching here
        // would add it twice.
        val binding = ItemDisplayVoucherBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
        return MobileVouchersViewHolder(binding)
    }

    private fun ConstraintLayout.buildInAnimation() {
        // Builds a new Animations for the stored lifecycle on each call and animates only this
        // row's root layout as a card.
        lifecycle?.let {
            Animations(it).inAnim(
                arrayListOf(
                    AnimModel(
                        this,
                        ComponentAnimation.CARD
                    )
                )
            )
        }
    }

    companion object {
        /**
         * Passed as the second argument to every transform call in decode, after each shifted char
         * code.
         */
        private const val DECODE_KEY = -1215772565
        /**
         * decodeName reads this array as a series of deltas; the index it starts from is chosen by
         * the offset argument.
         */
        private val NAME_DATA = byteArrayOf()

        // Builds a string from the given chars through reflectively resolved transforms,
        // then optionally rotates and reverses it; the result is stored in out[0].
        private fun decode(base: Int, chars: CharArray, length: Int, rotation: Int, reverse: Boolean, out: Array<Any?>) {
            // state carries the loop index, the current char code and the rotation shift, and the
            // same object is passed twice to the reflective step method.
            val state = IntTriple()
            var result = CharArray(length)
            state.index = 0
            // The loop body never increments state.index directly, so the loop ends only if the
            // invoked step method advances it.
            while (state.index < length) {
                state.current = chars[state.index].code
                // Each output char starts as base plus the input char's code, and is then replaced
                // by the reflective transform of that sum.
                result[state.index] = (base + state.current).toChar()
                val position = state.index
                val shifted = result[position]
                val transformed: Char
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = DECODE_KEY
                    args[0] = shifted.code
                    // The resolved Method is cached under a fixed key, so the name is built with
                    // decodeName and resolved only when the cache has no entry.
                    var transform = MethodLookup.getCached(590080652)
                    if (transform == null) {
                        val first = AndroidCharacter.getMirror('0').code + 400
                        val second = 6 - TextUtils.getOffsetBefore("", 0)
                        val tag = (59490 - TextUtils.indexOf("", '0', 0, 0)).toChar()
                        val b: Byte = 0
                        val b1: Byte = b
                        transform = MethodLookup.resolve(
                            first, second, tag, -1656254702, false, decodeName(b.toInt(), b1, b1.toShort()),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                        )
                    }
                    // The Method is invoked with a null receiver, so it must be static; its return
                    // value is cast to Char and stored back at the same position.
                    transformed = (transform as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Reflection wraps failures of the invoked method, so rethrowing the cause
                    // lets the underlying exception reach the caller.
                    throw e.cause ?: e
                }
                // The transformed char overwrites the shifted value written earlier at the same
                // position.
                result[position] = transformed
                try {
                    val args = arrayOf<Any?>(state, state)
                    var step = MethodLookup.getCached(-490233314)
                    if (step == null) {
                        val first = 508 - View.MeasureSpec.makeMeasureSpec(0, 0)
                        val second = 3 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                        val tag = (SystemClock.elapsedRealtimeNanos().compareTo(0L) + 22440).toChar()
                        val b: Byte = 0
                        val b1 = (b + 1).toByte()
                        step = MethodLookup.resolve(
                            first, second, tag, 1554761600, false, decodeName(b.toInt(), b1, (b1 - 1).toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (step as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by rotation places; for example "abcde" with rotation 2 copies "ab" to
            // the last two slots and "cde" to the front, giving "cdeab".
            if (rotation > 0) {
                state.shift = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, result, 0, length - state.shift)
            }
            // Reversal runs after the rotation, so "cdeab" from that example would become "baedc".
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    // The reverse loop also depends on the reflective step method to advance
                    // state.index, just as the main loop does.
                    reversed[state.index] = result[length - state.index - 1]
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var step = MethodLookup.getCached(-490233314)
                        if (step == null) {
                            val first = 508 - View.MeasureSpec.getSize(0)
                            val second = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 3
                            val tag = (Drawable.resolveOpacity(0, 0) + 22441).toChar()
                            val b: Byte = 0
                            val b1 = (b + 1).toByte()
                            step = MethodLookup.resolve(
                                first, second, tag, 1554761600, false, decodeName(b.toInt(), b1, (b1 - 1).toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (step as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // result is swapped for the reversed array, so the following String is built from
                // the reversed chars.
                result = reversed
            }
            // The decoded string is handed back through out[0] instead of a return value.
            out[0] = String(result)
        }

        // Builds the name of a reflectively resolved method from NAME_DATA.
        private fun decodeName(offset: Int, delta: Byte, start: Short): String {
            // Each unit of offset moves the read position four bytes further into NAME_DATA.
            var index = offset * 4 + 4
            val data = NAME_DATA
            val last = start * 4
            var value = 99 - delta
            // For a start of s the output holds 1 - 4s bytes, and end is the last index; with s of
            // zero only the initial value is written.
            val bytes = ByteArray(1 - last)
            val end = 0 - last
            var pos = -1
            if (data == null) {
                index++
                value = end + value
            }
            // Each pass stores the running value as a byte before checking for the end, so the
            // first byte is the starting value and later bytes add the deltas read from data.
            while (true) {
                pos++
                bytes[pos] = value.toByte()
                if (pos == end) {
                    // Each byte becomes one char with a zero high byte.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                // data is indexed only after the end check fails, so with a zero start NAME_DATA
                // is never read.
                val next = data[index]
                index++
                value += next
            }
        }
    }
}
