/*
 * Collects an email address for the credit card bill statement, starting from the session's email
 * and sending every edit to the view model. Once the entry animation finishes, the fragment
 * observes the view model's validity flow to enable the continue button. It also observes base
 * events and shows success or error dialogs. Dismissing the success dialog navigates to the
 * dashboard, and back press plays the exit animation before popping the back stack.
 */
package app.com.brd.ui.account.cardmanagement.creditcardstatement

import com.veldarex.shared.extensions.navigate
import com.veldarex.shared.extensions.show
import com.veldarex.shared.dialogs.DialogBox
import android.text.Editable
import android.text.TextWatcher
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.databinding.FragmentEmailBinding
import com.veldarex.shared.extensions.launchWhenStarted
import app.com.brd.utils.extensions.setBottomNavSelection
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.getHeading
import com.veldarex.shared.extensions.getSubHeading
import com.veldarex.shared.extensions.setKeyboardHideOnClickListener
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showTitleSubtitle
import org.koin.androidx.viewmodel.ext.android.viewModel

class EmailFragment :
    BaseFragmentVBDIBP<FragmentEmailBinding, EmailViewModel>(FragmentEmailBinding::inflate) {
    override val viewModel: EmailViewModel by viewModel()

    override fun onViewReady() {
        setBottomNavSelection(0)
        val title = getString(R.string.credit_card_bill_statement)
        val subTitle = getString(R.string.enter_your_email)
        showTitleSubtitle(title, subTitle)

        with(binding) {
            // The watcher is attached only after this prefill, so the initial text is copied into
            // the view model by hand on the next line; without that, the view model would not see
            // the prefilled email until the first edit.
            email.setText(UserSession.email)
            viewModel.email.value = email.text.toString()
            email.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                    // Sends the whole current text on every change, not just the changed
                    // characters, so the view model always holds exactly what the field shows.
                    viewModel.email.value = text.toString()
                }

                override fun afterTextChanged(editable: Editable?) {
                }
            })

            componentContinue.btnContinue.text = getString(R.string.next)
            componentContinue.btnContinue.setSingleClickListener {
                // The fragment does not act on the click result directly; any outcome comes back
                // to it through baseEvents.
                viewModel.onContinueClick()
            }

            rootLayout.setKeyboardHideOnClickListener()
        }

        buildIn(
            arrayOf(
                AnimModel(
                    getHeading(),
                    ComponentAnimation.HEADING
                ),
                AnimModel(
                    getSubHeading(),
                    ComponentAnimation.SUB_HEADING
                ),
                AnimModel(
                    binding.componentContinue.btnContinue,
                    ComponentAnimation.BOTTOM_BUTTON
                ),
                AnimModel(
                    binding.cityLabel,
                    ComponentAnimation.TEXT_FIELD
                ),
            )
        ) {
            // Observers are registered in the buildIn completion callback. Button enablement and
            // the dialogs therefore start only after the entry animation finishes.
            addObservers()
        }
    }

    private fun addObservers() {

        // Enables the continue button only while the entered email is valid
        launchWhenStarted {
            viewModel.isValidEmail.collect { isValid ->
                with(binding) {
                    // The button's enabled state simply mirrors each value emitted by
                    // isValidEmail.
                    componentContinue.btnContinue.isEnabled = isValid
                }
            }
        }

        launchWhenStarted {
            viewModel.baseEvents.collect {
                // Only success and error messages are handled here and all other base events are
                // ignored. Dismissing a success dialog leaves this screen for the dashboard, while
                // an error dialog just closes and keeps the user here.
                when (it) {
                    is BaseViewModel.BaseEvent.ShowSuccessMessage ->
                        DialogBox.ok(msg = it.msg, onDismiss = { navigate(R.id.dashboardFragmentContainer) })
                            .show(childFragmentManager)
                    is BaseViewModel.BaseEvent.ShowErrorMessage -> DialogBox.ok(msg = it.msg).show(childFragmentManager)
                    else -> Unit
                }
            }
        }
    }

    /**
     * The exit animates the heading, subheading and the whole root layout as a card, passing the
     * animate flag and callback straight through to buildOut.
     */
    override fun buildOutAnimation(animate: Boolean, backClick: () -> Unit) {
        buildOut(
            arrayOf(
                AnimModel(
                    getHeading(),
                    ComponentAnimation.HEADING
                ),
                AnimModel(
                    getSubHeading(),
                    ComponentAnimation.SUB_HEADING
                ),
                AnimModel(
                    binding.rootLayout,
                    ComponentAnimation.CARD
                ),
            ),
            animate,
            backClick
        )
    }

    override fun onBackPress() {
        // The pop runs as the callback passed to buildOutAnimation, so the back stack is popped
        // only after the exit animation hands control back.
        buildOutAnimation {
            findNavController().popBackStack()
        }
    }
}
