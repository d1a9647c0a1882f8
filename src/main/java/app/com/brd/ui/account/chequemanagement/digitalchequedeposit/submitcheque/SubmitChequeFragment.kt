/*
 * Lets the user pick a source account and a cheque date, then passes the entered date to the view
 * model when Continue is pressed. Account choice, date text and Change clicks are pushed into the
 * view model. Its event, button-state and error flows are collected by three collector objects
 * that receive this fragment. Each exit plays the exit animation first, then navigates forward or
 * pops the back stack.
 */
package app.com.brd.ui.account.chequemanagement.digitalchequedeposit.submitcheque

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.databinding.FragmentSubmitChequeBinding
import app.com.brd.ui.components.chooser.AccountChooserComponent
import com.veldarex.shared.extensions.launchWhenStarted
import app.com.brd.utils.extensions.setSingleDatePickerFragmentResultListener
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVMBP
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.extensions.isOmni
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.subHeading
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.setKeyboardHideOnClickListener
import com.veldarex.shared.extensions.visibility
import com.veldarex.shared.extensions.toDateFormat

class SubmitChequeFragment : BaseFragmentVMBP<FragmentSubmitChequeBinding,
        SubmitChequeViewModel>(FragmentSubmitChequeBinding::inflate, SubmitChequeViewModel::class.java) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showTitleSubtitle(
            getString(R.string.submit_cheque),
            getString(R.string.subtitle_submit_cheque)
        )
        binding.apply {
            buildIn(
                arrayOf(
                    AnimModel(heading, ComponentAnimation.HEADING),
                    AnimModel(subHeading, ComponentAnimation.SUB_HEADING),
                    AnimModel(tvChequeDate, ComponentAnimation.TEXT_FIELD),
                    AnimModel(tvTo, ComponentAnimation.TEXT_FIELD),
                    AnimModel(componentContinue.btnContinue, ComponentAnimation.BOTTOM_BUTTON_DISABLED),
                    AnimModel(etLayout, ComponentAnimation.TEXT_FIELD),
                    AnimModel(selectAccountLayout.root, ComponentAnimation.CARD),

                ), onEnd = {
                    initObserver()
                }
            )
        }

        // Only accounts for which isOmni() is false are offered. A null position leaves
        // selectedFromAccountPosition unchanged, so the last choice is kept. groupAccountOne is
        // hidden while the chooser footer is visible. setSelectedValue then reapplies the position
        // already held by the view model.
        AccountChooserComponent(
            binding.selectAccountLayout,
            accounts = UserSession.allAccounts.filterNot { it.isOmni() }
        ) { isFooterVisible, position ->
            if (position != null) {
                viewModel.selectedFromAccountPosition.value = position
            }
            binding.groupAccountOne.visibility(!isFooterVisible)
        }.setSelectedValue(viewModel.selectedFromAccountPosition.value)
        binding.etLayout.setEndIconOnClickListener {
            viewModel.onChangeClicked()
        }

        // The earliest and latest selectable dates come from the view model and are assigned
        // before listen() is called on the field.
        binding.tvDate.apply {
            maxDate = viewModel.maxDate()
            minDate = viewModel.minDate()
            listen()
        }
        binding.tvDate.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Every text change is copied into dateInput, including dates written by the picker
            // result listener below. This keeps the view model in step with the field.
            override fun afterTextChanged(s: Editable?) {
                viewModel.dateInput.value = s.toString()
            }
        })

        binding.componentContinue.btnContinue.text =
            getString(R.string.next)
        binding.componentContinue.btnContinue.setSingleClickListener {
            // The date sent here is read straight from the field at click time, not from
            // dateInput.
            viewModel.onContinueClicked(binding.tvDate.text.toString())
        }
        binding.root.setKeyboardHideOnClickListener()

        // The picked date arrives in the supplied format and is reformatted to the required format
        // before being written. Writing it fires the TextWatcher above.
        setSingleDatePickerFragmentResultListener { selectedDate ->
            binding.tvDate.setText(selectedDate.toDateFormat(
                getString(
                    R.string.date_suplied_format
                ), getString(R.string.date_required_format)
            ))
        }

        initObserver()
    }

    //Initialize Observer
    private fun initObserver() {
        // Each collector is given this fragment, so it can call back into it, for example through
        // navigateTo. Collection runs through launchWhenStarted, so it is tied to the fragment's
        // started state.
        launchWhenStarted {
            viewModel.submitChequeEvents.collect(SubmitChequeEventCollector(this@SubmitChequeFragment))
        }

        launchWhenStarted {
            viewModel.btnEnableState.collect(SubmitChequeButtonCollector(this@SubmitChequeFragment))

        }

        launchWhenStarted {
            viewModel.baseEvents.collect(SubmitChequeErrorCollector(this@SubmitChequeFragment))
        }
    }

    /**
     * Forward navigation passes isBack as true and navigates only after the exit animation
     * finishes, so the views animate out before the next destination appears.
     */
    fun navigateTo(directions: NavDirections) {
        buildOutAnimation(true) {
            findNavController().navigate(directions)
        }
    }

    /**
     * Animates out the same views the entry animation brought in. The continue button uses the
     * CARD animation here rather than BOTTOM_BUTTON_DISABLED.
     */
    override fun buildOutAnimation(isBack: Boolean, navigateOnSuccess: () -> Unit) {
        binding.apply {
            buildOut(
                arrayOf(
                    AnimModel(heading, ComponentAnimation.HEADING),
                    AnimModel(subHeading, ComponentAnimation.SUB_HEADING),
                    AnimModel(tvChequeDate, ComponentAnimation.TEXT_FIELD),
                    AnimModel(tvTo, ComponentAnimation.TEXT_FIELD),
                    AnimModel(componentContinue.btnContinue, ComponentAnimation.CARD),
                    AnimModel(etLayout, ComponentAnimation.TEXT_FIELD),
                    AnimModel(selectAccountLayout.root, ComponentAnimation.CARD),
                ), isBack, navigateOnSuccess
            )
        }
    }

    /**
     * Uses buildOutAnimation without an isBack argument, then pops the back stack once the
     * animation has finished.
     */
    override fun onBackPressed() {
        buildOutAnimation {
            findNavController().popBackStack()
        }
    }
}
