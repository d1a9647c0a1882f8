/*
 * Runs a screen where the user enters an investment amount, picks a tab and asks for a
 * recommendation. Text edits, tab changes and button clicks go to StartInvestingViewModel. Three
 * flows come back from it: whether the button is enabled, which tab is selected, and one-off
 * navigation events. Each route off the screen first plays the shared out-animation and navigates
 * only when it finishes. The binding is usable only between bind in onViewCreated and
 * onDestroyView.
 */
package app.com.brd.ui.account.wealthmanagement.startinvesting

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.databinding.FragmentStartInvestingBinding
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.navigate
import app.com.brd.utils.extensions.setBottomNavSelection
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.subHeading
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.disable
import com.veldarex.shared.extensions.doOnTabChange
import com.veldarex.shared.extensions.enable
import com.veldarex.shared.extensions.setKeyboardHideOnClickListener
import com.veldarex.shared.extensions.setSingleClickListener
import kotlinx.coroutines.flow.FlowCollector
import decoder.DecoderState
import decoder.MethodResolver
import java.lang.reflect.Method

class StartInvestingFragment :
    BaseFragmentWithVm<StartInvestingViewModel>(
        R.layout.fragment_start_investing,
        StartInvestingViewModel::class.java
    ) {

    private var _binding: FragmentStartInvestingBinding? = null
    /**
     * Throws if read before the bind below or after onDestroyView sets the backing field to null.
     */
    private val binding get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setBottomNavSelection(0)
        showTitleSubtitle(getString(R.string.start_investing))
        // Must come before buildIn, because the animation models read views through binding.
        _binding = FragmentStartInvestingBinding.bind(view)
        buildIn(
            animModels = arrayOf(
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(subHeading, ComponentAnimation.SUB_HEADING),
                AnimModel(binding.llSeek, ComponentAnimation.CARD),
                AnimModel(binding.tvMessage, ComponentAnimation.SUB_HEADING),
                AnimModel(binding.shadow, ComponentAnimation.CARD),
                AnimModel(binding.tilAmount, ComponentAnimation.TEXT_FIELD),
                AnimModel(binding.compContinue.btnContinue, ComponentAnimation.BOTTOM_BUTTON)
            )
        )
        binding.root.setKeyboardHideOnClickListener()
        // The button starts disabled and only ButtonStateCollector enables it. A click sends
        // whatever text the field holds at that moment.
        binding.compContinue.btnContinue.apply {
            disable()
            text = getString(R.string.recommended)
            setSingleClickListener {
                getViewModel.onRecommendClick(
                    binding.tieAmount.text.toString()
                )
            }
        }
        binding.tieAmount.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Sends the whole current text on every edit, not just the changed range, so the view
            // model always sees the complete value.
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                getViewModel.onAmountEntered(text.toString())
            }

            override fun afterTextChanged(editable: Editable?) {

            }
        })
        // The tab can also be selected from the tabState flow in TabStateCollector, so user
        // changes and collected values both drive the selection.
        binding.tabLayout.doOnTabChange {
            getViewModel.setTabState(it)
        }
        addObservers()
        // On back, the out-animation runs first. If the session status differs from the decoded
        // value, the screen pops back. Otherwise it opens the wealth management graph through the
        // shared Int-id navigate extension, not the NavDirections overload below.
        registerBackPress {
            buildOutAnimation {
                if (UserSession.ublFundsCustomerStatus != decodeString(36451, charArrayOf('\uac90')).intern()) {
                    navigateBack()
                    return@buildOutAnimation
                }
                navigate(R.id.account_wealth_management_graph)
            }
        }
    }

    private fun addObservers() {
        launchWhenStarted {
            getViewModel.buttonState.collect(ButtonStateCollector())
        }
        launchWhenStarted {
            getViewModel.tabState.collect(TabStateCollector())
        }
        launchWhenStarted {
            getViewModel.channel.collect(EventCollector())
        }
    }

    /**
     * The order differs from buildIn: the message is animated before the seek card, and the button
     * uses CARD instead of BOTTOM_BUTTON. shouldPerformAction is passed as animate, and the action
     * runs in onFinished.
     */
    override fun buildOutAnimation(shouldPerformAction: Boolean, animationOutAction: () -> Unit) {
        buildOut(animModels = arrayOf(
            AnimModel(heading, ComponentAnimation.HEADING),
            AnimModel(subHeading, ComponentAnimation.SUB_HEADING),
            AnimModel(binding.tvMessage, ComponentAnimation.SUB_HEADING),
            AnimModel(binding.llSeek, ComponentAnimation.CARD),
            AnimModel(binding.shadow, ComponentAnimation.CARD),
            AnimModel(binding.tilAmount, ComponentAnimation.TEXT_FIELD),
            AnimModel(binding.compContinue.btnContinue, ComponentAnimation.CARD)
        ),
            animate = shouldPerformAction,
            onFinished = animationOutAction
        )
    }

    /**
     * Always animates before navigating, so the NavController is called only after the
     * out-animation reports it has finished.
     */
    private fun navigate(navDirections: NavDirections) {
        buildOutAnimation(true){
            findNavController().navigate(navDirections)
        }
    }

    private inner class ButtonStateCollector : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            binding.compContinue.btnContinue.enable(value)
        }
    }

    private inner class TabStateCollector : FlowCollector<Int> {
        override suspend fun emit(value: Int) {
            // getTabAt returns null for an index outside the tab count, so an out-of-range value
            // changes nothing.
            binding.tabLayout.getTabAt(value)?.select()
        }
    }

    private inner class EventCollector : FlowCollector<StartInvestingViewModel.Events> {
        override suspend fun emit(value: StartInvestingViewModel.Events) {
            when (value) {
                is StartInvestingViewModel.Events.NavigateToRecommendation -> {
                    // The event's data is passed on as the navigation argument to the
                    // recommendations screen.
                    val action = StartInvestingFragmentDirections.actionStartInvestingFragmentToRecommendationsFragment(value.data)
                    navigate(action)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is destroyed. Any later binding read throws.
        _binding = null
    }

    private companion object {
        private const val DECODE_SEED = -7062027374719649735L

        // Decodes an obfuscated string: every char is transformed by a reflectively resolved
        // helper, masked with the seed and then turned back into text.
        fun decodeString(key: Int, chars: CharArray): String {
            // The state carries the key and the current index. Both reflective helpers receive it,
            // and advance is what moves the index forward.
            val state = DecoderState()
            state.key = key
            val length = chars.size
            val values = LongArray(length)
            state.index = 0
            while (state.index < chars.size) {
                val index = state.index
                val c = chars[state.index]
                // Tries the cached method first and resolves it only if the lookup returns null.
                // It is invoked statically with the char code and the state passed twice, and the
                // result is cast to Long.
                val transformed = invokeUnwrapped {
                    val method = MethodResolver.lookup(-80743950)
                        ?: MethodResolver.resolve(36, 6, 36910.toChar(), 1162056812, false, "",
                            arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java))
                    (method as Method).invoke(null, c.code, state, state) as Long
                }
                // The same mask is XORed into every position, so the first pass fills values in
                // index order.
                values[index] = transformed xor (DECODE_SEED xor 0x2513b1a0286094e7L)
                advance(state)
            }
            val result = CharArray(length)
            // The second pass must reset the index, because advance left it at the end after the
            // first loop.
            state.index = 0
            while (state.index < chars.size) {
                // toInt().toChar() keeps only the low 16 bits. For example, 0x10041 becomes 65601
                // and then the char with code 0x41.
                result[state.index] = values[state.index].toInt().toChar()
                advance(state)
            }
            return String(result)
        }

        // Moves the decoder state on to the next char.
        private fun advance(state: DecoderState) {
            // Resolved and invoked in the same cached-or-resolved way as the transform, with the
            // state passed as both arguments.
            invokeUnwrapped {
                val method = MethodResolver.lookup(2115236661)
                    ?: MethodResolver.resolve(30, 6, '\u0000', -1065380181, false, "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java))
                (method as Method).invoke(null, state, state)
            }
        }

        // Rethrows the cause of a failed reflective call, or the failure itself if it has none.
        private inline fun <T> invokeUnwrapped(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                // Reflective calls wrap failures in InvocationTargetException, so rethrowing the
                // cause surfaces the helper's own exception. Any other exception that has a cause
                // is unwrapped in the same way.
                throw e.cause ?: e
            }
    }
}
