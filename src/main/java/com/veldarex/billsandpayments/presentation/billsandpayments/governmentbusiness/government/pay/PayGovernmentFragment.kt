/*
 * Runs the government payment screen: the user picks an account, then a biller or e-pay
 * sub-category, then types a consumer number and continues. The view model holds these choices,
 * and this fragment mirrors them in views. onViewCreated binds the layout, wires each widget to
 * view-model fields, registers observers and animates the screen in; buildOutAnimation plays the
 * reverse before going back. The binding exists only from onViewCreated until onDestroyView, so
 * every view access must fall inside that window.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.government.pay

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.activityViewModels
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.databinding.FragmentPayGovernmentBinding
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.components.SingleItemChooserComponent
import com.veldarex.shared.components.chooser.AccountChooserComponent
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.disable
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.invisible
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.setKeyboardHideOnClickListener
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.toTitleCase
import com.veldarex.shared.extensions.visibility
import com.veldarex.shared.extensions.visible
import com.veldarex.shared.sharedviewmodels.inside.BottomMenu
import com.veldarex.shared.sharedviewmodels.inside.MainActivitySharedViewModel

/**
 * The base class gets the layout and PayGovernmentViewModel, whose instance the code reaches as
 * getViewModel.
 */
class PayGovernmentFragment :
    BaseFragmentWithVm<PayGovernmentViewModel>(
        R.layout.fragment_pay_government,
        PayGovernmentViewModel::class.java
    ) {
    /**
     * Set in onViewCreated and cleared in onDestroyView so the fragment does not hold views past
     * their lifetime.
     */
    private var _binding: FragmentPayGovernmentBinding? = null
    /**
     * Scoped to the hosting activity, so the bottom-nav selection made here is shared with the
     * activity.
     */
    private val mainActivitySharedViewModel by activityViewModels<MainActivitySharedViewModel>()

    // Only valid between onViewCreated and onDestroyView
    private val binding: FragmentPayGovernmentBinding
        get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainActivitySharedViewModel.setBottomNavSelection(BottomMenu.PAYMENTS)
        showTitleSubtitle(
            title = getString(R.string.pay)
        )
        buildIn(AnimModel(heading, ComponentAnimation.HEADING))
        _binding = FragmentPayGovernmentBinding.bind(view)

        with(binding) {
            // Both selection widgets start hidden; the bill and ePaySubCategories observers reveal
            // whichever the loaded data calls for.
            layoutItemSelection.root.gone()
            selectButton.root.gone()
            // A non-null index is stored in the view model and restored by setSelectedValue once
            // the component is built. While dataLoaded is true the form groups hide: in e-pay mode
            // groupWith1bill hides, and so does the PSID field once a sub-category is chosen.
            selectAccountLayout.let { layout ->
                AccountChooserComponent(layout) { dataLoaded, index ->
                    index?.also {
                        getViewModel.selectedAccountPosition.value = it
                    }
                    if (getViewModel.isePay) {
                        binding.groupWith1bill.visibility(!dataLoaded)
                        // -1 means no sub-category chosen yet, and the PSID field is then left
                        // alone here; the sub-category observer keeps it gone.
                        if (getViewModel.selectedItemPosition.value != -1) {
                            if (dataLoaded) psidIl.gone() else psidIl.visible()
                        }
                    } else binding.group.visibility(!dataLoaded)
                }.setSelectedValue(
                    getViewModel.selectedAccountPosition.value
                )
            }

            psid.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // Each change copies the full text into consumerNumber; the other two watcher
                    // methods are left empty.
                    getViewModel.consumerNumber.value = s.toString()
                }

                override fun afterTextChanged(s: Editable?) {

                }

            })


            componentContinue.btnContinue.let {
                it.text = getString(R.string.continue_text)
                it.disable()
                it.setSingleClickListener {
                    getViewModel.onContinueClicked()
                }
            }

            selectButton.selection.setSingleClickListener {
                buildOutAnimation(true) {
                    navigateBack()
                }
            }

            root.setKeyboardHideOnClickListener()

        }
        setObservers()


        buildIn(
            AnimModel(binding.payFrom.root, ComponentAnimation.SUB_HEADING),
            AnimModel(binding.payTo.root, ComponentAnimation.SUB_HEADING),
            AnimModel(binding.componentContinue.btnContinue, ComponentAnimation.BOTTOM_BUTTON),
            AnimModel(binding.selectAccountLayout.root, ComponentAnimation.CARD)
        ) {
            // The block given to buildIn starts a coroutine tied to the started state and makes
            // the same onContinueClicked call as the continue button.
            launchWhenStarted {
                getViewModel.onContinueClicked()

            }

        }
        // System back runs the same exit path as the biller tap, but with the base default for
        // shouldDelay.
        registerBackPress {
            buildOutAnimation {
                navigateBack()
            }
        }
    }


    /**
     * Animates out every view this screen may show, including hidden ones, and passes shouldDelay
     * as animate and navigationCallback as onFinished.
     */
    override fun buildOutAnimation(shouldDelay: Boolean, navigationCallback: () -> Unit) {
        buildOut(
            AnimModel(heading, ComponentAnimation.HEADING),
            AnimModel(binding.payFrom.root, ComponentAnimation.SUB_HEADING),
            AnimModel(binding.payTo.root, ComponentAnimation.SUB_HEADING),
            AnimModel(binding.componentContinue.btnContinue, ComponentAnimation.CARD),
            AnimModel(binding.selectAccountLayout.root, ComponentAnimation.CARD),
            AnimModel(binding.layoutItemSelection.root, ComponentAnimation.CARD),
            AnimModel(binding.selectButton.root, ComponentAnimation.CARD),
            AnimModel(binding.psidIl, ComponentAnimation.TEXT_FIELD),
            animate = shouldDelay,
            onFinished = navigationCallback
        )

    }

    // The sub-category chooser's action, which PayGovernmentFragmentLambda8 hands on.
    internal fun onConsumerStateChanged(dataLoaded: Boolean, index: Int): Any? {
        // The index is stored first so the check below reads the new value. With dataLoaded true
        // and index 2, both group1bill and the PSID field hide; a negative index leaves the field
        // as it was.
        getViewModel.selectedItemPosition.value = index
        binding.group1bill.visibility(!dataLoaded)
        if (getViewModel.selectedItemPosition.value >= 0) {
            binding.psidIl.visibility(!dataLoaded)
        }
        return Unit
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this the binding getter throws, so no callback may touch views once the view is
        // gone.
        _binding = null
    }

    private fun setObservers() {
        // The !! calls throw if companyName or typeMaxValue is null. Assigning filters replaces
        // the earlier array, so a typeMaxValue of 13 caps input at 13 characters whatever the
        // previous bill allowed.
        getViewModel.bill.observe(viewLifecycleOwner) { selectedOption ->
            with(binding) {
                selectButton.selectionText.text = selectedOption.companyName!!.toTitleCase()
                psidIl.hint = selectedOption.typeNarration
                psid.filters =
                    arrayOf(InputFilter.LengthFilter(selectedOption.typeMaxValue!!.toInt()))
                selectButton.root.visible()

            }
        }
        getViewModel.ePaySubCategories.observe(viewLifecycleOwner) { subCategories ->
            with(binding) {
                // invisible keeps the button's space while the chooser shows; with no item chosen
                // the PSID field is removed.
                selectButton.root.invisible()
                layoutItemSelection.root.visible()
                if (getViewModel.selectedItemPosition.value == -1) psidIl.gone()

                layoutItemSelection.let {
                    // Each emission builds a new chooser on the same layout, routes its callback
                    // through PayGovernmentFragmentLambda8 and restores the stored pick;
                    // subCategories!! throws on a null emission.
                    SingleItemChooserComponent(
                        binding = it,
                        title = "",
                        subtitle = "",
                        icon = R.drawable.ic_icon_government_small,
                        items = subCategories!!
                    ) { dataLoaded, index ->
                        PayGovernmentFragmentLambda8(this@PayGovernmentFragment)(dataLoaded, index)
                    }.setSelectedValue(getViewModel.selectedItemPosition.value)
                }
            }
            // Replaces the plain pay title set in onViewCreated with the view model's title.
            showTitleSubtitle(title = getViewModel.title)

        }

        // collect suspends while the flow runs, so each event stream gets its own coroutine;
        // errors and navigation go to collectors built on this fragment.
        launchWhenStarted {
            getViewModel.baseEvents.collect(ErrorMessageCollector(this@PayGovernmentFragment))
        }

        launchWhenStarted {
            getViewModel.payGovernmentEvents.collect(NavigateCollector(this@PayGovernmentFragment))
        }
    }


}
