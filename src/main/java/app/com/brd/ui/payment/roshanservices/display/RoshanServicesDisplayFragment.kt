/*
 * Shows the Roshan services screen: a list of service categories filled from the view model's
 * roshanServices LiveData, plus an event channel that picks the next destination. Intro animations
 * on the heading and list run through buildIn, and event collection is started from its callback.
 * Every exit, forward or back, goes through buildOutAnimation, so the same two views animate out
 * before the nav controller moves. The repatriate-funds path first builds a route key with the
 * companion's decodeString, then hands an intro dialog and the forward navigation to
 * BottomNavigator.
 */
package app.com.brd.ui.payment.roshanservices.display

import android.graphics.Color
import android.media.AudioTrack
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.data.adapters.GenBoxViewAdapter
import app.com.brd.databinding.FragmentRoshanServicesDisplayBinding
import app.com.brd.ui.activities.bottommenu.BottomNavigator
import app.com.brd.ui.activities.bottommenu.DialogModel
import com.veldarex.shared.extensions.launchWhenStarted
import app.com.brd.utils.extensions.setBottomNavSelection
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVMBP
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.showTitleSubtitle
import guard.DecoderState
import guard.MethodCache
import java.lang.reflect.Method

class RoshanServicesDisplayFragment : BaseFragmentVMBP<FragmentRoshanServicesDisplayBinding, RoshanServicesDisplayViewModel>(
    FragmentRoshanServicesDisplayBinding::inflate, RoshanServicesDisplayViewModel::class.java
) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showTitleSubtitle(getString(R.string.title_roshan_services))
        setBottomNavSelection(2)
        buildIn(
            arrayOf(
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(binding.rvCategories, ComponentAnimation.CARD)
            )
        ) {
            // Observers are registered from buildIn's callback rather than directly, so event
            // handling waits until buildIn invokes it.
            addObservers()
        }
        initAdapter()
    }

    private fun addObservers() {
        launchWhenStarted {
            // Each event ends in one navigateNext call, made directly or from the callback given
            // to BottomNavigator.
            viewModel.channel.collect {
                when (it) {
                    is RoshanServicesDisplayViewModel.Events.NavigateToNPC -> {
                        navigateNext(RoshanServicesDisplayFragmentDirections.actionRoshanServicesDisplayFragmentToAccountNpcGraph())
                    }

                    is RoshanServicesDisplayViewModel.Events.NavigateToRepatriateFunds -> {
                        // A one-element array serves as an out-parameter: decodeString writes its
                        // result into slot 0.
                        val navigationKey = arrayOfNulls<Any>(1)
                        decodeString((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 9851, charArrayOf(), navigationKey)
                        // The hosting activity must be an AppCompatActivity, or this cast throws.
                        // slot 0 is cast to String, which decodeString stores there whenever it
                        // returns normally.
                        BottomNavigator(requireActivity() as AppCompatActivity).navigate(
                            (navigationKey[0] as String).intern(),
                            DialogModel(
                                getString(R.string.get_started),
                                getString(R.string.repatriate_funds),
                                getString(R.string.repatriate_fund_details),
                                R.drawable.repatriate_fund_intro
                            )
                        ) {
                            navigateNext(RoshanServicesDisplayFragmentDirections.actionRoshanServicesDisplayFragmentToRepatriateFundsDisplayFragment())
                        }
                    }

                    is RoshanServicesDisplayViewModel.Events.NavigateToOthers -> {
                        navigateNext(RoshanServicesDisplayFragmentDirections.actionRoshanServicesDisplayFragmentToOtherRoshanServicesFragment())
                    }
                }
            }
        }
    }

    private fun initAdapter() {
        val adapter = GenBoxViewAdapter()
        binding.rvCategories.adapter = adapter
        // The observer is bound to viewLifecycleOwner, so it stops when the view is destroyed.
        // Each emission replaces the adapter's list.
        viewModel.roshanServices.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }
    }

    fun navigateNext(direction: NavDirections) {
        // Navigation runs only inside the outro callback, after the heading and list have been
        // passed to buildOut with goBack set to true.
        buildOutAnimation(true) {
            findNavController().navigate(direction)
        }
    }

    override fun buildOutAnimation(goBack: Boolean, function: () -> Unit) {
        buildOut(
            arrayOf(
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(binding.rvCategories, ComponentAnimation.CARD)
            ),
            goBack,
            function
        )
    }

    override fun onBackPressed() {
        // goBack is not passed here, so it takes the default from the base declaration.
        buildOutAnimation(function = this::navigateBack)
    }

    private companion object {
        private const val STRING_KEY = -8965845496056356355L

        // Decodes an obfuscated string through reflectively loaded helpers and stores the result in out[0]
        private fun decodeString(key: Int, encoded: CharArray, out: Array<Any?>) {
            // The state object carries the key and the current index, and it is shared with the
            // reflective helpers. Both loops reset index to 0 before they start.
            val state = DecoderState()
            state.key = key
            val length = encoded.size
            val decoded = LongArray(length)
            state.index = 0
            // Nothing in this loop changes state.index itself. The loop ends only when the second
            // reflective call moves the index past the end of the input.
            while (state.index < encoded.size) {
                val index = state.index
                val c = encoded[state.index]
                val value = try {
                    // Helper methods are looked up by numeric id. MethodCache.load runs only when
                    // getCached returns null for that id.
                    var method = MethodCache.getCached(-80743950)
                    if (method == null) {
                        method = MethodCache.load(
                            36 - TextUtils.getCapsMode("", 0, 0),
                            TextUtils.getCapsMode("", 0, 0) + 6,
                            (36910 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar(),
                            1162056812, false, "",
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, c.code, state, state) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps a helper's exception in InvocationTargetException.
                    // Rethrowing the cause surfaces the helper's own error instead of the wrapper.
                    throw e.cause ?: e
                }
                // Each helper result is XORed with a fixed mask built from two constants. The mask
                // is the same for every position.
                decoded[index] = value xor (STRING_KEY xor 0x2513b1a0286094e7L)
                try {
                    var method = MethodCache.getCached(2115236661)
                    if (method == null) {
                        val start = 30 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                        val minVolume = AudioTrack.getMinVolume()
                        method = MethodCache.load(
                            start,
                            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 6,
                            (Color.rgb(0, 0, 0) + 16777216).toChar(),
                            -1065380181, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The second pass narrows each long to Int and then Char, which keeps only its low 16
            // bits.
            val chars = CharArray(length)
            state.index = 0
            while (state.index < encoded.size) {
                chars[state.index] = decoded[state.index].toInt().toChar()
                try {
                    // This uses the same id as the first loop's step call, so the cache is
                    // normally already filled by this point.
                    var method = MethodCache.getCached(2115236661)
                    if (method == null) {
                        method = MethodCache.load(
                            30 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                            TextUtils.getOffsetAfter("", 0) + 6,
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                            -1065380181, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            out[0] = String(chars)
        }
    }
}
