/*
 * Shows a list of government e-pay categories. On view creation it sets the bottom-menu selection,
 * builds the heading from text rebuilt at runtime by decryptString with a subtitle resource, plays
 * the entry animation, and binds a RecyclerView to EPayListAdapter. Item clicks go to the view
 * model: its ePayList LiveData feeds the adapter, and its ePayListEvents flow triggers navigation
 * to the pay screen. Both the forward and the back exit run the build-out animation and navigate
 * only in its finish callback. The binding is valid only between onViewCreated and onDestroyView.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.government.epay

import android.graphics.Color
import android.media.AudioTrack
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.databinding.FragmentGovernmentListBinding
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.subHeading
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.sharedviewmodels.inside.BottomMenu
import com.veldarex.shared.sharedviewmodels.inside.MainActivitySharedViewModel
import java.lang.reflect.Method
import app.reflect.IntPair
import reflect.MethodLookup

class EPayListFragment :
    BaseFragmentWithVm<EPayListViewModel>(
        R.layout.fragment_government_list,
        EPayListViewModel::class.java
    ) {

    /**
     * Set only while the view exists and cleared in onDestroyView, so the fragment does not keep
     * the destroyed view hierarchy.
     */
    private var _binding: FragmentGovernmentListBinding? = null
    /**
     * Throws if read before the bind call in onViewCreated or after onDestroyView, so callbacks
     * that can run outside that window must not use it.
     */
    private val binding get() = _binding!!
    private lateinit var adapter: EPayListAdapter

    /**
     * Scoped to the activity, so the bottom-nav selection set here is shared with the activity and
     * any other fragment using the same view model.
     */
    private val mainActivitySharedViewModel: MainActivitySharedViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mainActivitySharedViewModel.setBottomNavSelection(BottomMenu.PAYMENTS)

        // Title
        val subtitle = getString(R.string.government_payments_secoundary)
        // decryptString returns its result through this one-slot array, and slot 0 is cast to
        // String below, so the call must fill it.
        val title = arrayOfNulls<Any>(1)
        decryptString(byteArrayOf(), null, 127 - (ViewConfiguration.getWindowTouchSlop() shr 8), null, title)
        showTitleSubtitle(
            (title[0] as String).intern(),
            subtitle
        )

        // Built In Animation
        buildIn(
            AnimModel(heading, ComponentAnimation.HEADING),
            AnimModel(subHeading, ComponentAnimation.SUB_HEADING)
        )

        // Binds to the layout already inflated for onViewCreated; no inflation happens here.
        _binding = FragmentGovernmentListBinding.bind(view)
        // Clicks go only to the view model; navigation happens only in response to ePayListEvents
        // below.
        adapter = EPayListAdapter( onItemClick = { category ->
            getViewModel.onItemClicked(category)
        }).apply {
            // Hands the adapter the fragment's lifecycle, not viewLifecycleOwner's.
            lifeCycle = lifecycle
        }
        binding.recyclerView.apply {
            this.adapter = this@EPayListFragment.adapter
            this.layoutManager = LinearLayoutManager(requireContext())
            // Lets the RecyclerView re-measure itself when the list length changes.
            this.setHasFixedSize(false)
        }

        // Uses viewLifecycleOwner so that updates stop once the view is destroyed and never reach
        // a cleared binding; each emission replaces the adapter's list.
        getViewModel.ePayList.observe(viewLifecycleOwner) { list ->
            adapter.submitList(list)
        }

        launchWhenStarted {
            getViewModel.ePayListEvents.collect { state ->
                when (state) {
                    is EPayListViewModel.EPayListEvent.NavigateToPayScreen -> {
                        val action =
                            EPayListFragmentDirections.actionEPayListFragmentToPayGovernmentFragment(
                                state.bill, state.billData, state.ePayCategory
                            )
                        // Passing true makes buildOut animate, and navigate runs only in
                        // onFinished, so the screen changes after the exit animation ends.
                        buildOutAnimation(true) {
                            findNavController().navigate(action)
                        }
                    }
                }
            }
        }
        // The back press also waits for the exit animation before calling navigateBack.
        registerBackPress {
            buildOutAnimation {
                navigateBack()
            }
        }
    }

    /**
     * isForward is passed straight through as animate. The recycler view is animated out, though
     * buildIn animates only the heading and subheading. Reads binding, so it must run while the
     * view exists.
     */
    override fun buildOutAnimation(isForward: Boolean, onAnimationFinish: () -> Unit) {
        buildOut(
            AnimModel(heading, ComponentAnimation.HEADING),
            AnimModel(subHeading, ComponentAnimation.SUB_HEADING),
            AnimModel(binding.recyclerView, ComponentAnimation.CARD),
            animate = isForward,
            onFinished = onAnimationFinish
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        /**
         * alphabet is the character table that decoding indexes into, and each entry is first
         * remapped through a resolved helper. keySeed yields the subtraction key. useByteInput is
         * checked before useCharInput, and the int-array branch runs only when both are false.
         */
        private var alphabet = CharArray(0)
        private val nameTable = ByteArray(0)
        private var keySeed = 2083945987
        private var useCharInput = true
        private var useByteInput = true
    }

    // Rebuilds an encoded string through reflectively resolved helpers and stores it in out[0].
    private fun decryptString(
        encodedBytes: ByteArray?,
        encodedInts: IntArray?,
        offset: Int,
        encodedChars: CharArray?,
        out: Array<Any?>
    ) {
        try {
            // pair holds the loop index and length so that a reflectively invoked helper can read
            // and advance the index.
            val pair = IntPair()
            var table = alphabet
            // Each entry's code goes through a helper from MethodLookup.findMethod, or from
            // createMethod when findMethod returns null. The mapped copy replaces the table only
            // for this call.
            if (table != null) {
                val decoded = CharArray(table.size)
                var position = 0
                while (position < table.size) {
                    val method = MethodLookup.findMethod(884647761) ?: run {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        MethodLookup.createMethod(
                            (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 47,
                            6 - (KeyEvent.getMaxKeyCode() shr 16),
                            (-16777216 - Color.rgb(0, 0, 0)).toChar(),
                            -1965636913,
                            false,
                            "",
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    decoded[position] = (method as Method).invoke(null, table[position].code) as Char
                    position++
                }
                table = decoded
            }

            val keyMethod = MethodLookup.findMethod(-527748713) ?: run {
                val elapsedCpuTime = Process.getElapsedCpuTime()
                val maxVolume = AudioTrack.getMaxVolume()
                MethodLookup.createMethod(
                    536 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1),
                    (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 2,
                    (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                    1592218633,
                    false,
                    decodeBytes(0, 0, 0),
                    arrayOf<Class<*>>(Int::class.java)
                )
            }
            // This key is subtracted from the table character's code in every branch.
            val key = (keyMethod as Method).invoke(null, keySeed) as Int

            // Input is read in reverse: output position i takes encodedBytes[length - 1 - i]. With
            // length 3, result[0] uses encodedBytes[2] and result[2] uses encodedBytes[0]. Here
            // the byte plus offset indexes the table.
            if (useByteInput) {
                pair.length = encodedBytes!!.size
                val result = CharArray(pair.length)
                pair.index = 0
                while (pair.index < pair.length) {
                    result[pair.index] =
                        (table[encodedBytes[pair.length - 1 - pair.index] + offset].code - key).toChar()
                    // The resolved helper advances pair.index
                    val method = MethodLookup.findMethod(-986271398)
                        ?: MethodLookup.createMethod(
                            296 - Color.argb(0, 0, 0, 0),
                            (ViewConfiguration.getScrollBarSize() shr 8) + 6,
                            (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                            2069550276,
                            false,
                            decodeBytes(0, 0, 1),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    (method as Method).invoke(null, pair, pair)
                }
                out[0] = String(result)
                return
            }
            // Unlike the byte branch, the char's code has offset subtracted rather than added
            // before it indexes the table.
            if (useCharInput) {
                pair.length = encodedChars!!.size
                val result = CharArray(pair.length)
                pair.index = 0
                while (pair.index < pair.length) {
                    result[pair.index] =
                        (table[encodedChars[pair.length - 1 - pair.index].code - offset].code - key).toChar()
                    // The resolved helper advances pair.index
                    val method = MethodLookup.findMethod(-986271398)
                        ?: MethodLookup.createMethod(
                            Process.getGidForName("") + 297,
                            6 - (Process.myPid() shr 22),
                            Color.green(0).toChar(),
                            2069550276,
                            false,
                            decodeBytes(0, 0, 1),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    (method as Method).invoke(null, pair, pair)
                }
                out[0] = String(result)
                return
            }
            // Unlike the other two branches, this loop advances the index itself instead of
            // through a resolved helper.
            pair.length = encodedInts!!.size
            val result = CharArray(pair.length)
            pair.index = 0
            while (pair.index < pair.length) {
                result[pair.index] =
                    (table[encodedInts[pair.length - 1 - pair.index] - offset].code - key).toChar()
                pair.index++
            }
            out[0] = String(result)
        } catch (e: Throwable) {
            // Method.invoke wraps exceptions thrown by the helper in InvocationTargetException;
            // rethrowing the cause surfaces the helper's own exception.
            throw e.cause ?: e
        }
    }

    // Expands nameTable into a lookup string.
    private fun decodeBytes(
        lengthSeed: Short,
        indexSeed: Int,
        valueSeed: Int
    ): String {
        // Produces length = 1 - 3 * lengthSeed bytes. The first byte is valueSeed * 4 + 112, and
        // each later byte subtracts nameTable[index] from the previous value, with index starting
        // at 4 - 2 * indexSeed. With lengthSeed 0 only one byte is written and nameTable is never
        // read.
        var index = 4 - indexSeed * 2
        val length = 1 - lengthSeed * 3
        var value = valueSeed * 4 + 112
        val source = nameTable
        val result = ByteArray(length)
        var position = 0
        while (true) {
            val next = position + 1
            result[position] = value.toByte()
            if (next == length) {
                // Returns right after the last byte is written, before another nameTable entry is
                // read; ISO-8859-1 maps each byte to exactly one char.
                return String(result, Charsets.ISO_8859_1)
            }
            val step = source[index]
            index++
            position = next
            // The running value is kept as an Int, and toByte keeps only its low eight bits when
            // it is stored.
            value = -step + value
        }
    }
}
