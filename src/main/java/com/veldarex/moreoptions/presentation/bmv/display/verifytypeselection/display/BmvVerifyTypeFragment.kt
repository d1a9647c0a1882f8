/*
 * Shows a list of verification types in a recycler view, with an animated heading and subheading.
 * Tapping an item stores that item's product code in productCode and passes the item to the view
 * model. The view model's verifyType live data fills the adapter, and two coroutines collect its
 * error events and selection events. On back press, the build-out animation plays and then
 * BmvVerifyTypeFragmentLambda runs. handleLambda compares BMVSession.callingSource with a string
 * that decode builds at runtime, then either finishes the activity or navigates back.
 */
package com.veldarex.moreoptions.presentation.bmv.display.verifytypeselection.display

import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.IntHolder
import app.reflect.MethodLookup
import com.veldarex.bmvbase.data.models.BMVSession
import com.veldarex.bmvbase.data.models.BmvConsumerProductModel
import com.veldarex.moreoptions.R
import com.veldarex.moreoptions.databinding.FragmentBmvVerifyTypeBinding
import com.veldarex.moreoptions.extensions.showTitleAndSubtitle
import com.veldarex.moreoptions.presentation.bmv.display.verifytypeselection.adapter.BmvVerifyTypeAdapter
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.navigate
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.subHeading
import com.veldarex.shared.utils.UBLLinearLayoutManager
import java.lang.reflect.Method
import kotlin.math.sign
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class BmvVerifyTypeFragment : BaseFragmentVBDIBP<FragmentBmvVerifyTypeBinding, BmvVerifyTypeViewModel>(FragmentBmvVerifyTypeBinding::inflate) {

    override val viewModel: BmvVerifyTypeViewModel by viewModel()

    private lateinit var adapter: BmvVerifyTypeAdapter
    /**
     * Null until the first tap. After that it holds the code of the item tapped most recently,
     * because the click handler replaces it on every tap.
     */
    internal var productCode: BmvConsumerProductModel? = null


    override fun onViewReady() {
        showTitleAndSubtitle(getString(R.string.verify_type), getString(R.string.select_purpose_of_biometric_to_begin_your_biometric_verification_process))
        // The click handler stores productCode before it calls onTypeClicked, so anything that
        // reacts to the click at once already sees the new value.
        adapter = BmvVerifyTypeAdapter {
            productCode = BmvConsumerProductModel(
                productCode = it.productCode.toString()
            )
            viewModel.onTypeClicked(it)
        }

        binding.recyclerView.apply {
            // Item animations are off, so the only motion when the list changes comes from the
            // per-child build-in that the layout manager triggers.
            itemAnimator = null
            // Each child that the layout manager reports as drawn gets its own STACK_FROM_TOP
            // build-in.
            layoutManager = UBLLinearLayoutManager(requireContext(), onChildDrawn = {
                buildIn(AnimModel(null, ComponentAnimation.STACK_FROM_TOP, it))
            })
            // Inside apply, a bare adapter would mean RecyclerView.adapter, so the qualifier picks
            // the fragment's lateinit field instead.
            adapter = this@BmvVerifyTypeFragment.adapter
        }
        buildIn(AnimModel(heading, ComponentAnimation.HEADING), AnimModel(subHeading, ComponentAnimation.SUB_HEADING))
        // Runs after the adapter is assigned because the verifyType observer calls
        // adapter.submitList. Reading the lateinit field before assignment throws
        // UninitializedPropertyAccessException.
        initObservers()
    }

    /**
     * resetAnimations becomes buildOut's animate flag, and onBuildOutCompleted is passed as
     * onFinished. Callers therefore get their callback only once the three views have been built
     * out.
     */
    override fun buildOutAnimation(resetAnimations: Boolean, onBuildOutCompleted: () -> Unit) =
        buildOut(
            AnimModel(heading, ComponentAnimation.HEADING),
            AnimModel(subHeading, ComponentAnimation.TEXT_FIELD),
            AnimModel(binding.recyclerView, ComponentAnimation.CARD),
            animate = resetAnimations,
            onFinished = onBuildOutCompleted
        )

    override fun onBackPress() {
        // The exit step runs inside the completion callback, so the screen finishes animating out
        // before the activity closes or the back navigation happens.
        buildOutAnimation { BmvVerifyTypeFragmentLambda(this).invoke() }
    }

    private fun initObservers() {

        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed. Each emission
        // replaces the adapter's whole list.
        viewModel.verifyType.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }

        launchWhenStarted {
            // A new ErrorEventCollector wraps the fragment for every base event.
            viewModel.baseEvents.collect { ErrorEventCollector(this@BmvVerifyTypeFragment).invokeSuspend(it) }
        }

        launchWhenStarted {
            // A single SelectionEventCollector is created for the whole collection and receives
            // every selection event.
            viewModel.events.collect(SelectionEventCollector(this@BmvVerifyTypeFragment))
        }
    }

    companion object {
        /** The back press's end ([BmvVerifyTypeFragmentLambda]): leaves the activity or goes back, by calling source. */
        @JvmStatic
        internal fun handleLambda(fragment: BmvVerifyTypeFragment): Any? = with(fragment) {
            val callingSource = BMVSession.callingSource
            // Each nested if maps a float to -1, 0 or 1 by its sign. Those results, together with
            // the TextUtils value, give decode its offset, key and length.
            val minVolume = AudioTrack.getMinVolume()
            val length = PointF.length(0.0f, 0.0f)
            val decoded = arrayOfNulls<Any>(1)
            decode(
                if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1,
                (3343 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)).toChar(),
                10 - TextUtils.indexOf("", '0', 0, 0),
                decoded
            )
            // Kotlin's == compares by equals, so this is a content match. A match finishes the
            // whole activity, and any other calling source only pops this screen.
            if (callingSource == (decoded[0] as String).intern()) {
                requireActivity().finish()
            } else
                navigateBack()
        }

        // Lookup table and key for the string decoder below.
        private val keyTable = charArrayOf()
        /**
         * Passed unchanged as the third argument of every mixing call in decode.
         */
        private const val decodeKey = 2950447172801774849L
        private val nameBytes = byteArrayOf()

        // Decodes a string of the given length from the key table into out[0].
        private fun decode(offset: Int, key: Char, length: Int, out: Array<Any?>) {
            // One counter is shared by both loops. Its index moves only through the reflective
            // call, so each loop ends only because that call advances it.
            val counter = IntHolder()
            // Holds one long per output character until the second pass turns them into chars.
            val values = LongArray(length)
            counter.index = 0
            while (counter.index < length) {
                val position = counter.index
                // offset sets where in keyTable this string starts. Position i reads
                // keyTable[offset + i].
                val tableChar = keyTable[offset + position]
                val expanded: Long
                try {
                    // When cached returns null for this id, lookup finds the method from the
                    // computed arguments. It is invoked statically with the table character's
                    // code.
                    val method = MethodLookup.cached(-723015336) ?: MethodLookup.lookup(
                        (ViewConfiguration.getScrollBarSize() shr 8) + 112,
                        6 - View.MeasureSpec.makeMeasureSpec(0, 0),
                        (-1 - android.os.Process.getGidForName("")).toChar(),
                        1787546822,
                        false,
                        memberName(2, 0, 0),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                    expanded = (method as Method).invoke(null, tableChar.code) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps failures in InvocationTargetException, so rethrowing the
                    // cause surfaces the original exception.
                    throw e.cause ?: e
                }
                val mixed: Long
                try {
                    val complexToFloat = TypedValue.complexToFloat(0)
                    val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                    val method = MethodLookup.cached(-1106379734) ?: MethodLookup.lookup(
                        TextUtils.indexOf("", "", 0) + 535,
                        3 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                        (-1 - packedPositionForChild.sign).toChar(),
                        6396340,
                        false,
                        memberName(1, 0, 0),
                        arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                    )
                    // Combines the expanded value, the position, decodeKey and the key character's
                    // code into the value kept for this index.
                    mixed = (method as Method).invoke(null, expanded, position.toLong(), decodeKey, key.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                values[position] = mixed
                try {
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    val method = MethodLookup.cached(-1087935850) ?: MethodLookup.lookup(
                        414 - KeyEvent.keyCodeFromString(""),
                        (ViewConfiguration.getScrollDefaultDelay() shr 16) + 10,
                        (1 - zoomControlsTimeout.sign).toChar(),
                        21696264,
                        false,
                        memberName(0, 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                    // Advances counter.index
                    (method as Method).invoke(null, counter, counter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val chars = CharArray(length)
            // The counter is reset so the second pass walks the same indices from zero.
            counter.index = 0
            while (counter.index < length) {
                // toInt keeps the low 32 bits, and toChar then keeps the low 16 bits of each
                // stored long.
                chars[counter.index] = values[counter.index].toInt().toChar()
                try {
                    // Uses the same id and signature as the advancing call in the first loop.
                    val method = MethodLookup.cached(-1087935850) ?: MethodLookup.lookup(
                        414 - Drawable.resolveOpacity(0, 0),
                        TextUtils.lastIndexOf("", '0', 0) + 11,
                        View.MeasureSpec.getSize(0).toChar(),
                        21696264,
                        false,
                        memberName(0, 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, counter, counter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The caller reads out[0] and casts it to String.
            out[0] = String(chars)
        }

        // Builds the member name used for the reflective lookups above.
        private fun memberName(b: Byte, i: Int, i1: Int): String {
            // memberName builds its result as a running sum: it starts from 109 - 2*b and adds one
            // nameBytes entry per extra byte, beginning at index 4*i + 4.
            var index = i * 4 + 4
            val bytes: ByteArray? = nameBytes
            // Since size is 1 - 2*i1, i1 must be 0 or negative. An i1 of 1 gives a negative size,
            // and ByteArray throws. With i1 of 0, as in every call here, size is 1.
            val size = 1 - i1 * 2
            var value = 109 - b * 2
            val result = ByteArray(size)
            var position = 0
            // A null nameBytes switches to a different start value and shifts the read index by
            // one.
            if (bytes == null) {
                value = index + size
                index++
            }
            while (true) {
                // toByte keeps only the low 8 bits of the running value.
                result[position] = value.toByte()
                // When size is 1, the loop stores the first value and breaks before it reads
                // nameBytes.
                if (++position == size) {
                    break
                }
                value += bytes!![index]
                index++
            }
            // Each byte becomes the low 8 bits of a char
            return String(CharArray(size) { (result[it].toInt() and 0xff).toChar() })
        }
    }
}
