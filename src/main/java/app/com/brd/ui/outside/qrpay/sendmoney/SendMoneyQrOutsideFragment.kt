/*
 * Runs the send-money screen for a scanned QR payment, showing the paying account, the recipient,
 * a PIN field, a purpose selector and a continue button. Views animate in first, and only when
 * that finishes does setObservers bind the view model's payModel and start collecting its flows.
 * Each keystroke in the PIN field and each continue click goes straight to the view model. Results
 * come back through flows handled by collector objects that get this fragment, and navigation or
 * leaving always plays the exit animation first.
 */
package app.com.brd.ui.outside.qrpay.sendmoney

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.databinding.FragmentSendMoneyQrOutsideBinding
import app.com.brd.utils.MasterQRDecoder
import com.veldarex.shared.extensions.showTopHeader
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVMBP
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.initials
import com.veldarex.shared.extensions.toTitleCase
import com.veldarex.shared.extensions.setKeyboardHideOnClickListener
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.launchWhenStarted

/**
 * The binding inflater and view model class passed here let the base class create binding and
 * viewModel before onViewCreated uses them.
 */
class SendMoneyQrOutsideFragment :
    BaseFragmentVMBP<FragmentSendMoneyQrOutsideBinding, SendMoneyQrOutsideViewModel>(
        FragmentSendMoneyQrOutsideBinding::inflate,
        SendMoneyQrOutsideViewModel::class.java,
    ) {


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // Set toolbar Data
            showTopHeader()
            showTitleSubtitle(title = getString(R.string.send_money));

            // Animate in
            buildIn(
                arrayOf(
                    AnimModel(heading, ComponentAnimation.HEADING),
                    AnimModel(payFrom.root, ComponentAnimation.SUB_HEADING),
                    AnimModel(payTo.root, ComponentAnimation.SUB_HEADING),
                    AnimModel(componentContinue.btnContinue, ComponentAnimation.BOTTOM_BUTTON_DISABLED),
                    AnimModel(selectAccountLayout.root, ComponentAnimation.CARD),
                    AnimModel(selectButton.root, ComponentAnimation.CARD),
                    AnimModel(qrPinIl, ComponentAnimation.TEXT_FIELD),
                    AnimModel(componentSelectPurpose.root, ComponentAnimation.CARD)
                )
            ) {
                // Observers start in the entry animation's completion callback, so account and
                // recipient data are not bound while views are still animating in.
                setObservers()
            }

            qrPin.addTextChangedListener(object : TextWatcher{
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // The view model gets the full current PIN text on every change, not just the
                    // edited part, so its value always matches the field.
                    viewModel.qrPin.value = s.toString()
                }

                override fun afterTextChanged(s: Editable?) {}

            })
            with(componentContinue.btnContinue) {
                text = getString(R.string.next)
                // The click only tells the view model; moving to the next screen comes back later
                // as an event on sendMoneyQrOutsideEvents.
                setSingleClickListener {
                    viewModel.onContinueClicked()
                }
            }

            root.setKeyboardHideOnClickListener()
        }

    }

    private fun setObservers() {
        viewModel.payModel.observe(viewLifecycleOwner) {
            binding.selectAccountLayout.apply {
                // payModel must carry instantPayAllow with a non-null accountTitle, because the !!
                // operators throw otherwise.
                accountNumber.text = it.instantPayAllow!!.defaultAccountMask
                accountTitle.text = it.instantPayAllow!!.accountTitle!!.toTitleCase()
            }
            binding.selectButton.apply {
                // For a master QR the recipient's name and account come from MasterQRDecoder, not
                // from payModel, whose accountInfoP2P is used only in the else branch.
                if (it.isMaster){
                    tvCircle.text = MasterQRDecoder.name.initials()
                    tvTitle.text = MasterQRDecoder.name.toTitleCase()
                    tvAccountNo.text = MasterQRDecoder.accountNo
                }else{
                    tvCircle.text = it.accountInfoP2P?.accountTitle!!.initials()
                    tvTitle.text = it.accountInfoP2P?.accountTitle!!.toTitleCase()
                    // Shows accountNumber only when isUBLAccount is true; false or null shows the
                    // IBAN instead.
                    tvAccountNo.text = if (it.accountInfoP2P?.isUBLAccount == true) it.accountInfoP2P?.accountNumber else it.accountInfoP2P?.iban
                }

            }

        }

        // collect suspends for as long as its flow runs, so each flow gets its own
        // launchWhenStarted block rather than sharing one.
        launchWhenStarted{
            viewModel.purposeList.collect(PurposeListCollector(this@SendMoneyQrOutsideFragment))
        }

        launchWhenStarted {
            with(viewModel){
                baseEvents.collect{
                    // A new ErrorMessageCollector is built for each base event and handles only
                    // that one event.
                    ErrorMessageCollector(this@SendMoneyQrOutsideFragment).emit(it)
                }
            }
        }

        launchWhenStarted {
            with(viewModel){
                purposeFound.collect(SelectPurposeVisibilityCollector(this@SendMoneyQrOutsideFragment)) }
        }

        launchWhenStarted {
            viewModel.isFormValid.collect(ContinueEnabledCollector(this@SendMoneyQrOutsideFragment))
        }

        launchWhenStarted {
            with(viewModel){
                sendMoneyQrOutsideEvents.collect(NavigationEventCollector(this@SendMoneyQrOutsideFragment))
            }
        }

    }

    fun navigate(directions: NavDirections) {
        // Passing true marks the exit animation as leading to navigation, and the destination
        // opens only after the animation ends.
        buildOutAnimation(true) {
            findNavController().navigate(directions)
        }
    }

    override fun buildOutAnimation(isNavigate: Boolean, onDone: () -> Unit) {
        with(binding) {
            // Uses the same views as the entry animation, but the continue button and PIN field
            // leave with the CARD animation.
            buildOut(
                arrayOf(
                    AnimModel(heading, ComponentAnimation.HEADING),
                    AnimModel(payFrom.root, ComponentAnimation.SUB_HEADING),
                    AnimModel(payTo.root, ComponentAnimation.SUB_HEADING),
                    AnimModel(componentContinue.btnContinue, ComponentAnimation.CARD),
                    AnimModel(selectAccountLayout.root, ComponentAnimation.CARD),
                    AnimModel(selectButton.root, ComponentAnimation.CARD),
                    AnimModel(qrPinIl, ComponentAnimation.CARD),
                    AnimModel(componentSelectPurpose.root, ComponentAnimation.CARD)

                ), isNavigate, onDone
            )
        }
    }

    override fun onBackPressed() {
        // Back closes the whole hosting activity after the exit animation, rather than popping the
        // navigation back stack.
        buildOutAnimation {
            requireActivity().finish()
        }
    }

}
