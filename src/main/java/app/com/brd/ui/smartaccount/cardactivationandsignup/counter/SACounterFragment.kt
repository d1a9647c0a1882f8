/*
 * Shows a cooldown screen whose header, timer and buttons animate in when the view is created and
 * animate out before leaving. The Compose timer in cooldownTimerRoot redraws from the view model's
 * uiState flow, showing its progress and formatted time. Done finishes the host activity and
 * starts MainActivity, while Learn more plays the exit animation and then navigates. The list from
 * buildAnim drives both the entry and exit animations, so the binding must be live whenever that
 * list is built.
 */
package app.com.brd.ui.smartaccount.cardactivationandsignup.counter

import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.databinding.FragmentSACounterBinding
import app.com.brd.ui.activities.MainActivity
import app.com.brd.ui.smartaccount.components.HeaderComponent
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.navigateBack

class SACounterFragment :
    BaseFragmentWithVm<SACounterViewModel>(R.layout.fragment_s_a_counter, SACounterViewModel::class.java) {
    private var _binding: FragmentSACounterBinding? = null
    /**
     * The non-null accessor throws if it is used before onViewCreated binds the view or after
     * onDestroyView clears it, so click and animation callbacks must run while the view exists.
     */
    private val binding get() = _binding!!
    private val viewModel: SACounterViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentSACounterBinding.bind(view)
        binding.header.run {
            HeaderComponent(
                this,
                getString(R.string.title_counter),
                getString(R.string.desc_counter)
            )
        }
        // Back press is consumed and ignored on this screen
        registerBackPress {}
        // HeaderComponent sets the header text first; the heading and subheading are then centred
        // and given fixed sizes of 36sp and 14sp.
        binding.header.tvHeading.run {
            textAlignment = View.TEXT_ALIGNMENT_CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 36f)
            gravity = Gravity.CENTER_HORIZONTAL
        }
        binding.header.tvSubHeading.run {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            textAlignment = View.TEXT_ALIGNMENT_CENTER
            gravity = Gravity.CENTER_HORIZONTAL
        }
        binding.tvCooldownMessage.text = getString(R.string.cooldown_message)
        // The back arrow is hidden but keeps its onBack listener, and it still appears in the
        // animation list.
        binding.componentTopHeader.arrowBack.gone()
        binding.componentTopHeader.arrowBack.setSingleClickListener { onBack() }

        binding.componentContinue.btnContinue.run {
            text = getString(R.string.done)
            setSingleClickListener {
                // The activity finishes before MainActivity starts; FLAG_ACTIVITY_CLEAR_TOP brings
                // an existing MainActivity in the task to the front by clearing the activities
                // above it.
                requireActivity().finish()
                val intent = Intent(requireContext(), MainActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
            }
        }

        // collectAsState subscribes this composable to uiState, so each emission recomposes
        // CooldownCounter with the new progress and time text.
        binding.cooldownTimerRoot.setContent {
            val uiState = viewModel.uiState.collectAsState()
            CooldownCounter(
                uiState.value.progress,
                uiState.value.getFormattedTime(),
                getString(R.string.cooldown_counter)
            )
        }
        binding.tvLearnMore.setSingleClickListener {
            // The navigation action runs only in the end callback, after the views have animated
            // out.
            buildOutAnimation(true) {
                findNavController().navigate(SACounterFragmentDirections.actionSACounterFragmentToSaLearnMore())
            }
        }

        buildIn(buildAnim())
    }

    /**
     * Omits andNavigate, so the default declared on the base method applies.
     */
    private fun onBack() = buildOutAnimation { navigateBack() }

    override fun buildOutAnimation(andNavigate: Boolean, onAnimationEnd: () -> Unit) {
        buildOut(buildAnim(), andNavigate, onAnimationEnd)
    }

    /**
     * The list is rebuilt on each call, so it always points at the current binding's views; the
     * timer and message reuse the BACK_ARROW animation type.
     */
    private fun buildAnim() = arrayListOf(
        AnimModel(binding.header.tvHeading, ComponentAnimation.HEADING),
        AnimModel(binding.header.tvSubHeading, ComponentAnimation.SUB_HEADING),
        AnimModel(binding.componentContinue.root, ComponentAnimation.CARD),
        AnimModel(binding.componentTopHeader.arrowBack, ComponentAnimation.BACK_ARROW),
        AnimModel(binding.cooldownTimerRoot, ComponentAnimation.BACK_ARROW),
        AnimModel(binding.tvCooldownMessage, ComponentAnimation.BACK_ARROW),
        AnimModel(binding.tvLearnMore, ComponentAnimation.CARD),
    )

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the destroyed view hierarchy be freed while the fragment
        // itself stays alive on the back stack.
        _binding = null
    }
}
