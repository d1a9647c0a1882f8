/*
 * Copies the repatriation account's text fields into the view model as the user types and passes
 * Continue taps on to it. On view creation, four coroutines start, each collecting a view model
 * flow through a collector object built with this fragment. They cover the currency list, isValid
 * for the Continue button, the navigation events and the base error events. navigateNext plays the
 * exit animation and only then navigates.
 */
package app.com.brd.ui.payment.roshanservices.repatriatefunds.accountsdetail.accountenterdetails

import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.databinding.FragmentRepatriateAccountEnterDetailsBinding
import com.veldarex.shared.base.fragment.BaseFragmentVMBP
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showTitleSubtitle

/**
 * The repatriation account's details (title, IBAN, bank, SWIFT code and currency), written from its collector pieces,
 * its binding and its view model; Continue goes on to the pay-to screen.
 */
class RepatriateAccountEnterDetailsFragment :
    BaseFragmentVMBP<FragmentRepatriateAccountEnterDetailsBinding, RepatriateAccountEnterDetailViewModel>(
        FragmentRepatriateAccountEnterDetailsBinding::inflate,
        RepatriateAccountEnterDetailViewModel::class.java
    ) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showTitleSubtitle(getString(R.string.repatriate_funds))
        with(binding) {
            // doAfterTextChanged fires after every edit, so each state flow holds the field's
            // latest text without a separate read on Continue.
            accountTitle.doAfterTextChanged { viewModel.accountTitle.value = it.toString() }
            accountIbanNumber.doAfterTextChanged { viewModel.accountIbanNumber.value = it.toString() }
            bankName.doAfterTextChanged { viewModel.bankName.value = it.toString() }
            swiftCode.doAfterTextChanged { viewModel.swiftCode.value = it.toString() }
            compNxt.btnContinue.setSingleClickListener { viewModel.onNextClicked() }
        }
        launchWhenStarted { viewModel.currencyList.collect(SetComponentCollector(this@RepatriateAccountEnterDetailsFragment)) }
        launchWhenStarted { viewModel.isValid.collect(ContinueButtonCollector(this@RepatriateAccountEnterDetailsFragment)) }
        launchWhenStarted {
            viewModel.repatriateEnterDetailEvents.collect(NavigateToRepatriateCollector(this@RepatriateAccountEnterDetailsFragment))
        }
        launchWhenStarted { viewModel.baseEvents.collect(ShowErrorCollector(this@RepatriateAccountEnterDetailsFragment)) }
    }

    fun navigateNext(directions: NavDirections) {
        // Navigation runs in the exit animation's end callback; the directions are built by the
        // caller.
        buildOutAnimation(true) { findNavController().navigate(directions) }
    }

    override fun onBackPressed() {
        // Back also waits for the exit animation before
        // RepatriateAccountEnterDetailsFragmentOnBackPressed runs.
        buildOutAnimation { RepatriateAccountEnterDetailsFragmentOnBackPressed(this).invoke() }
    }
}
