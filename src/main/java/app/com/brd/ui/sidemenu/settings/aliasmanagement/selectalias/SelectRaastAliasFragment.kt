/*
 * Shows a Raast alias-type picker whose choice is stored in SelectRaastAliasViewModel. Observers
 * are only attached after the entrance animation finishes. From then on, the alias-type list
 * rebuilds the chooser, the event channel drives dialogs and navigation, and the validity flow
 * enables the continue button; the two flows are handled through the separate collector classes.
 * Leaving by continue or back first plays the exit animation, and navigation runs only when that
 * animation completes.
 */
package app.com.brd.ui.sidemenu.settings.aliasmanagement.selectalias

import android.os.Bundle
import android.view.View
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.databinding.FragmentSelectRaastAliasBinding
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.components.SingleItemChooserComponent
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.getHeading
import com.veldarex.shared.extensions.getSubHeading
import com.veldarex.shared.extensions.invisible
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.setKeyboardHideOnClickListener
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.moreoptions.extensions.showTitleAndSubtitle
import com.veldarex.shared.extensions.visibility

class SelectRaastAliasFragment : BaseFragmentWithVm<SelectRaastAliasViewModel>(
    R.layout.fragment_select_raast_alias,
    SelectRaastAliasViewModel::class.java
) {

    private var _binding: FragmentSelectRaastAliasBinding? = null

    /**
     * Non-null view of _binding. It is valid only between onViewCreated and onDestroyView and
     * throws outside that window, which includes any call from the collectors.
     */
    internal val binding: FragmentSelectRaastAliasBinding
        get() = _binding!!

    /**
     * Replaced by a new chooser on every aliasTypes emission.
     */
    private var component: SingleItemChooserComponent? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentSelectRaastAliasBinding.bind(view)
        showTitleAndSubtitle(
            title = getString(R.string.raast_management),
            subtitle = getString(R.string.register_your_alias)
        )
        with(binding) {
            root.setKeyboardHideOnClickListener()
            compContinue.btnContinue.setSingleClickListener {
                getViewModel.onContinueClick()
            }
            // Hidden before buildIn runs, yet it is still listed among the animated views.
            binding.layoutNonExp.root.invisible()
            buildIn(
                animModels = arrayOf(
                    AnimModel(getHeading(), ComponentAnimation.HEADING),
                    AnimModel(getSubHeading(), ComponentAnimation.HEADING),
                    AnimModel(binding.layoutItemSelection.root, ComponentAnimation.CARD),
                    AnimModel(binding.layoutNonExp.root, ComponentAnimation.CARD),
                    AnimModel(binding.compContinue.root, ComponentAnimation.BOTTOM_BUTTON),
                    AnimModel(binding.layoutNonExp.root, ComponentAnimation.TEXT_FIELD),
                )
            ) {
                // Running this in buildIn's completion callback means no list, event or validity
                // update reaches the UI before the entrance animation ends.
                addObserver()
            }
        }
        // Routes system back through the exit animation instead of popping straight away.
        registerBackPress {
            onBackPressed()
        }
    }

    private fun addObserver() {
        // Each new list builds a fresh chooser and restores the view model's saved position, so
        // the choice survives the chooser being rebuilt.
        getViewModel.aliasTypes.observe(viewLifecycleOwner) { list ->
            component = SingleItemChooserComponent(
                binding = binding.layoutItemSelection,
                title = getString(R.string.select_id),
                subtitle = getString(R.string.raast_id),
                icon = R.drawable.icon_menu_transfer_funds_raast,
                items = list,
                actionState = { isDefault, position ->
                    getViewModel.setSelectedAliasType(position)
                    if (position >= 0) {
                        // Negative positions leave the button as it is; otherwise it shows only
                        // when the chosen item is not the default.
                        binding.compContinue.root.visibility(!isDefault)
                    }
                },
            ).also { comp ->
                comp.setSelectedValue(getViewModel.selectedAliasPosition)
            }
        }
        // launchWhenStarted ties collection to the started state; the event and validity flows
        // each run in their own coroutine.
        launchWhenStarted {
            getViewModel.selectRaastAliasEventChannel.collect(
                SelectRaastAliasEventCollector(this@SelectRaastAliasFragment)
            )
        }
        launchWhenStarted {
            getViewModel.isValid().collect(
                SelectRaastAliasValidCollector(this@SelectRaastAliasFragment)
            )
        }
    }

    /**
     * Called by the event collector. The exit animation is always played here, and navigation
     * happens only when it finishes.
     */
    fun navigateNext(directions: NavDirections) {
        buildOutAnimation(true) {
            findNavController().navigate(directions)
        }
    }

    private fun onBackPressed() {
        // Passes no shouldAnimate, so the base class default decides whether the exit is animated.
        buildOutAnimation {
            navigateBack()
        }
    }

    /**
     * The animated views do not include the continue root or layoutNonExp's TEXT_FIELD entry from
     * buildIn, only the button itself.
     */
    override fun buildOutAnimation(shouldAnimate: Boolean, onFinished: () -> Unit) {
        with(binding) {
            buildOut(
                animModels = arrayOf(
                    AnimModel(compContinue.btnContinue, ComponentAnimation.CARD),
                    AnimModel(layoutItemSelection.root, ComponentAnimation.CARD),
                    AnimModel(layoutNonExp.root, ComponentAnimation.CARD),
                    AnimModel(getHeading(), ComponentAnimation.HEADING),
                    AnimModel(getSubHeading(), ComponentAnimation.HEADING),
                ),
                animate = shouldAnimate
            ) {
                onFinished()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the destroyed view from being held; any later binding access
        // throws.
        _binding = null
    }

}
