/*
 * Shows a setting-up screen with three SettingUpComponent rows (biometric, go green, raast) that
 * switch to success or failed as the view model emits events. onViewCreated binds the layout,
 * builds the header and rows, wires back handling and then starts observing, so every row exists
 * before the first event is applied. Back presses and the top arrow both route through onBack,
 * which plays the exit animation before navigating back. An OnNext event moves the user forward
 * through the navigation graph.
 */
package app.com.brd.ui.smartaccount.cardactivationandsignup.settingup

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.databinding.FragmentSaSettingUpBinding
import app.com.brd.ui.smartaccount.cardactivationandsignup.selectcard.SASelectDebitCardFragmentDirections
import app.com.brd.ui.smartaccount.components.HeaderComponent
import app.com.brd.ui.smartaccount.components.SettingUpComponent
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.setKeyboardHideOnClickListener
import com.veldarex.shared.extensions.setSingleClickListener
import kotlinx.coroutines.flow.collectLatest

class SASettingUpFragment : BaseFragmentWithVm<SASettingUpViewModel>(
    R.layout.fragment_sa_setting_up,
    SASettingUpViewModel::class.java
) {
    /**
     * Holds the view binding; it stays null until onViewCreated binds the view.
     */
    private var _binding: FragmentSaSettingUpBinding? = null
    /**
     * Non-null accessor for _binding; it throws if read before onViewCreated has set it.
     */
    private val binding get() = _binding!!
    private var headerComponent: HeaderComponent? = null

    /**
     * Each row is nullable so the observer's safe calls simply do nothing if an event arrives
     * while a row is not yet built.
     */
    var fingerPrintComponent: SettingUpComponent? = null
    var fingerGoGreen: SettingUpComponent? = null
    var fingerRaast: SettingUpComponent? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding must be set before buildIn below, because buildAnim reads header and arrow
        // views from it.
        _binding = FragmentSaSettingUpBinding.bind(view)
        // Routes the system back press through onBack, so it gets the same exit animation as the
        // arrow.
        registerBackPress { onBack() }
        // Plays the entry animation on the same view list that buildOutAnimation later animates
        // out.
        buildIn(buildAnim())

        headerComponent = HeaderComponent(binding.header, getString(R.string.setting_up))
        // Only the failed sub-heading is passed, so on success this row uses SettingUpComponent's
        // default sub-heading. The heading string is the same for the default, success and failed
        // states.
        fingerPrintComponent = SettingUpComponent(
            binding = binding.compFingerPrint,
            drawable = R.drawable.sa_setting_finger_print,
            headerText = getString(R.string.default_heading_setting_biometric),
            successHeader = getString(R.string.default_heading_setting_biometric),
            failedHeader = getString(R.string.default_heading_setting_biometric),
            failedSubHeader = getString(R.string.failed_sub_heading_setting_biometric)
        )

        // Unlike the biometric row, this row gets its own success and failed sub-headings; its
        // heading stays the same in every state.
        fingerGoGreen = SettingUpComponent(
            binding = binding.compGoGreen,
            drawable = R.drawable.icon_menu_account_statement_selector,
            headerText = getString(R.string.default_heading_go_green),
            successHeader = getString(R.string.default_heading_go_green),
            failedHeader = getString(R.string.default_heading_go_green),
            successSubHeader = getString(R.string.success_sub_heading_go_green),
            failedSubHeader = getString(R.string.failed_sub_heading_go_green)
        )

        fingerRaast = SettingUpComponent(
            binding = binding.compRaast,
            drawable = R.drawable.icon_menu_raast_3_selector,
            headerText = getString(R.string.default_heading_raast),
            successHeader = getString(R.string.default_heading_raast),
            failedHeader = getString(R.string.default_heading_raast),
            successSubHeader = getString(R.string.success_sub_heading_raast),
            failedSubHeader = getString(R.string.failed_sub_heading_raast)
        )

        binding.componentTopHeader.arrowBack.setSingleClickListener {
            onBack()
        }

        binding.root.setKeyboardHideOnClickListener(true)
        // Observers start last, after all three rows exist, so no event is applied to a row that
        // is still null.
        addObservers()
    }

    private fun onBack() {
        // navigateBack runs as the animation's end callback, so the screen leaves only after the
        // exit animation.
        buildOutAnimation { navigateBack() }
    }

    private fun addObservers() {
        launchWhenStarted {
            // collectLatest cancels an unfinished handler when a newer event arrives. None of
            // these branches suspend, so each update still completes.
            getViewModel.event.collectLatest {
                when (it) {
                    // Each Success or Failed event updates only its own row, so rows can finish in
                    // any order and independently of one another.
                    SASettingUpViewModel.Events.OnFingerPrintSuccess -> {
                        fingerPrintComponent?.updateState(SettingUpComponent.State.Success)
                    }

                    SASettingUpViewModel.Events.OnFingerPrintFailed -> {
                        fingerPrintComponent?.updateState(SettingUpComponent.State.Failed)
                    }

                    SASettingUpViewModel.Events.OnGoGreenSuccess -> {
                        fingerGoGreen?.updateState(SettingUpComponent.State.Success)
                    }

                    SASettingUpViewModel.Events.OnGoGreenFailed -> {
                        fingerGoGreen?.updateState(SettingUpComponent.State.Failed)
                    }

                    SASettingUpViewModel.Events.OnRaastSuccess -> {
                        fingerRaast?.updateState(SettingUpComponent.State.Success)
                    }

                    SASettingUpViewModel.Events.OnRaastFailed -> {
                        fingerRaast?.updateState(SettingUpComponent.State.Failed)
                    }

                    // Forward navigation depends only on this event, not on how many rows reached
                    // Success.
                    SASettingUpViewModel.Events.OnNext -> {
                        findNavController().navigate(
                            SASelectDebitCardFragmentDirections.actionSaSelectDebitCardFragmentToSaMailingAddressFragment()
                        )
                    }
                }
            }
        }
    }

    /**
     * Passes the caller's animate flag and onEnd callback through unchanged to buildOut.
     */
    override fun buildOutAnimation(animate: Boolean, onEnd: () -> Unit) =
        buildOut(buildAnim(), animate, onEnd)

    /**
     * Builds a new list on each call from the current binding, so it is valid only while the view
     * is bound.
     */
    private fun buildAnim() = arrayListOf(
        AnimModel(binding.header.tvHeading, ComponentAnimation.HEADING),
        AnimModel(binding.header.tvSubHeading, ComponentAnimation.SUB_HEADING),
        AnimModel(binding.componentTopHeader.arrowBack, ComponentAnimation.BACK_ARROW),
    )

}
