/*
 * Shows a review screen for a new remittance payee before it is confirmed. onViewCreated binds the
 * view, sets up the Confirm button, plays the entry animations, starts the observers and registers
 * the back handler. The model LiveData fills the text fields, and base events collected from the
 * view model go to handleEvent in the collector file. Back presses play the exit animation and
 * then navigate back. The binding is valid only between onViewCreated and onDestroyView.
 */
package app.com.brd.ui.payment.oftt.add.review

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.com.brd.R
import app.com.brd.databinding.FragmentReviewAddRemittanceBinding
import app.com.brd.ui.payment.oftt.add.AddOFTTModel
import com.veldarex.shared.extensions.hideBottomNav
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation.BOTTOM_BUTTON
import com.veldarex.shared.animation.ComponentAnimation.CARD
import com.veldarex.shared.animation.ComponentAnimation.HEADING
import com.veldarex.shared.animation.ComponentAnimation.SUB_HEADING
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.subHeading

class ReviewAddRemittanceFragment :
    BaseFragmentWithVm<ReviewAddRemittanceViewModel>(
        R.layout.fragment_review_add_remittance,
        ReviewAddRemittanceViewModel::class.java
    ) {

    private var _binding: FragmentReviewAddRemittanceBinding? = null
    /**
     * Throws if it is read before bind in onViewCreated or after onDestroyView clears _binding.
     */
    private val binding get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        hideBottomNav()
        showTitleSubtitle(getString(R.string.review), getString(R.string.review_payee_subtitle))
        _binding = FragmentReviewAddRemittanceBinding.bind(view)

        with(binding.componentContinue.btnContinue) {
            text = getString(R.string.confirm)
            setSingleClickListener { onConfirmClicked() }
        }
        // Two cards are found by tags built with decodeString, using the same encoded arrays as
        // buildOutAnimation; findViewWithTag yields null when no view carries a tag.
        buildIn(
            AnimModel(heading, HEADING),
            AnimModel(subHeading, SUB_HEADING),
            AnimModel(
                view.findViewWithTag(
                    decodeString(
                        charArrayOf(),
                        charArrayOf('\u7c8c', '\u8cdd'),
                        (64414 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar(),
                        Color.argb(0, 0, 0, 0),
                        charArrayOf()
                    ).intern()
                ),
                CARD
            ),
            AnimModel(
                view.findViewWithTag(
                    decodeString(
                        charArrayOf(),
                        charArrayOf('\u3e69', '\ub365'),
                        (KeyEvent.keyCodeFromString("") + 56786).toChar(),
                        TextUtils.indexOf("", '0', 0, 0) + 1,
                        charArrayOf()
                    ).intern()
                ),
                CARD
            ),
            AnimModel(binding.payeesCard, CARD),
            AnimModel(binding.bankCard, CARD),
            AnimModel(binding.componentContinue.btnContinue, BOTTOM_BUTTON)
        )

        // Observers start after binding exists because updateFields writes through it.
        setObservers()
        registerBackPress { onBackPressed() }
    }

    private fun onConfirmClicked() {
        getViewModel.onConfirmClicked()
    }

    private fun onBackPressed() {
        // navigateBack runs only as the exit animation's finish listener, so the screen leaves
        // after the cards have animated out.
        buildOutAnimation(listener = this::navigateBack)
    }

    private fun setObservers() {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, matching the
        // binding's lifetime.
        getViewModel.model.observe(viewLifecycleOwner) { model ->
            updateFields(model)
        }

        // Each base event from the view model is handed to handleEvent together with this
        // fragment, which it uses for the view model, the child fragment manager and navigation.
        launchWhenStarted {
            getViewModel.baseEvents.collect {
                handleEvent(this@ReviewAddRemittanceFragment, it)
            }
        }
    }

    private fun updateFields(model: AddOFTTModel) = binding.apply {
        payeeDetail.text = model.name
        payeeAddress.text = model.address
        relationship.text = model.relationship
        dob.text = model.dateOfBirth
        id.text = model.id
        placeOfBirth.text = model.placeOfBirth
        bankName.text = model.bankName
        currency.text = model.currency
        // Only bankOption 0 relabels the bank address field; other values leave whatever label is
        // already shown, while the value below is written in every case.
        if (model.bankOption == 0) {
            lblBankAddress.text = getString(R.string.bank_code_line)
        }
        bankAddress.text = model.bankCodeAddress

    }

    /**
     * The exit set differs from the entry set: it has no sub-heading, and the button is animated
     * as CARD rather than BOTTOM_BUTTON.
     */
    override fun buildOutAnimation(withAnim: Boolean, listener: () -> Unit) {
        with(binding) {
            buildOut(
                animate = withAnim,
                animModels = arrayOf(
                    AnimModel(heading, HEADING),
                    AnimModel(payeesCard, CARD),
                    AnimModel(bankCard, CARD),
                    AnimModel(
                        root.findViewWithTag(
                            decodeString(
                                charArrayOf(),
                                charArrayOf('\u7c8c', '\u8cdd'),
                                (View.resolveSize(0, 0) + 64414).toChar(),
                                ExpandableListView.getPackedPositionType(0L),
                                charArrayOf()
                            ).intern()
                        ),
                        CARD
                    ),
                    AnimModel(
                        root.findViewWithTag(
                            decodeString(
                                charArrayOf(),
                                charArrayOf('\u3e69', '\ub365'),
                                (56786 - TextUtils.getOffsetBefore("", 0)).toChar(),
                                -1 - TextUtils.indexOf("", '0'),
                                charArrayOf()
                            ).intern()
                        ),
                        CARD
                    ),
                    AnimModel(componentContinue.btnContinue, CARD)
                ),
                onFinished = listener
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep the destroyed view hierarchy; binding must not be
        // used after this.
        _binding = null
    }
}
