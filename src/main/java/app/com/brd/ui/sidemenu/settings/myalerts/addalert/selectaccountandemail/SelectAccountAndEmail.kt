/*
 * Shows an account chooser, a card listing email addresses and a continue button, and wires their
 * state to the view model. onViewCreated binds the views, starts with the chooser, card and
 * continue component hidden, and calls addObservers from two triggers: the list's first measure
 * and the end of the heading animation. The observers reveal and animate each part as its data
 * arrives. When the account list arrives, collecting isValidEmail into ButtonEnabledCollector
 * keeps the button's enabled state in step. onDestroyView resets the observer flag and drops the
 * binding, so a recreated view registers its observers again.
 */
package app.com.brd.ui.sidemenu.settings.myalerts.addalert.selectaccountandemail

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import app.com.brd.R
import app.com.brd.databinding.FragmentSelectAccountAndEmailBinding
import app.com.brd.ui.components.chooser.AccountChooserComponent
import app.com.brd.utils.extensions.isEnabled
import com.veldarex.shared.extensions.launchWhenStarted
import app.com.brd.utils.extensions.setSubTitle
import app.com.brd.utils.extensions.setTitle
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.extensions.afterMeasured
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.subHeading
import com.veldarex.shared.extensions.visible
import com.veldarex.shared.extensions.visibility

class SelectAccountAndEmail :
    BaseFragmentWithVm<SelectAccountAndEmailViewModel>(
        R.layout.fragment_select_account_and_email,
        SelectAccountAndEmailViewModel::class.java
    ) {

    private var _binding: FragmentSelectAccountAndEmailBinding? = null
    /**
     * Throws if read before the bind in onViewCreated or after onDestroyView.
     * ButtonEnabledCollector reads it from outside this class as well.
     */
    internal val binding get() = _binding!!
    lateinit var emailAddressesAdapter: SelectEmailAddressesAdapter
    /**
     * Guards addObservers so that only the first of its two triggers registers anything for the
     * current view.
     */
    private var observersAdded = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitle(getString(R.string.my_alerts))
        setSubTitle(getString(R.string.you_can_enable_transaction_alerts))
        _binding = FragmentSelectAccountAndEmailBinding.bind(view)

        // Each tapped address is handed to makeEmailIDsString on the view model.
        emailAddressesAdapter = SelectEmailAddressesAdapter { clickedEmailAddress ->
            getViewModel.makeEmailIDsString(clickedEmailAddress)
        }

        with(binding) {
            // These stay hidden and the button stays disabled until the observers below have data
            // to show.
            selectAccountLayout.root.gone()
            card.gone()
            componentContinue.root.gone()
            componentContinue.btnContinue.isEnabled(false)

            recyclerView.apply {
                adapter = emailAddressesAdapter
                layoutManager = LinearLayoutManager(requireContext())
                setHasFixedSize(true)

                afterMeasured {
                    addObservers()
                }
            }

            componentContinue.btnContinue.setSingleClickListener {
                getViewModel.onContinueClick()
            }
        }

        buildIn(
            arrayOf(
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(subHeading, ComponentAnimation.SUB_HEADING)
            )
        ) {
            addObservers()
        }

        // On back, the build-out animation plays first and navigation back happens only when it
        // ends.
        registerBackPress { buildOutAnimation { navigateBack() } }
    }

    private fun addObservers() {
        // Both the list's first measure and the heading animation's end call this: the observers are added once a view
        if (observersAdded) return
        // Set before any observer is registered, so the later trigger returns at the check above.
        observersAdded = true
        with(getViewModel) {
            // A null list is ignored, and the chooser is built only from a non-null one.
            transactionAccountslist.observe(viewLifecycleOwner) { transactionAccountsArrayList ->
                transactionAccountsArrayList?.let {
                    val accountsComponent = AccountChooserComponent(
                        binding = binding.selectAccountLayout,
                        accounts = it
                    ) { hasOpened, selectedPosition ->

                            selectedPosition?.let {
                                // A null position keeps the previously stored selection.
                                selectedAccountPosition.value = selectedPosition
                            }

                            // While the chooser is open, the email card and continue component are
                            // hidden. Closing it shows them again.
                            binding.card.visibility(!hasOpened)
                            binding.componentContinue.root.visibility(!hasOpened)

                            if (!hasOpened) {
                                with(binding) {
                                    buildIn(
                                        arrayOf(
                                            AnimModel(componentContinue.btnContinue, ComponentAnimation.BOTTOM_BUTTON)
                                        )
                                    ) {
                                        // After the button animates back in, its enabled state is
                                        // reapplied from btnState instead of being left as it was
                                        // before.
                                        componentContinue.btnContinue.isEnabled(btnState)
                                    }
                                }
                            }
                        }

                    // Puts the stored selection back into a chooser that has just been built, so
                    // an earlier choice still shows when the list is delivered again.
                    accountsComponent.setSelectedValue(selectedAccountPosition.value)

                    with(binding) {
                        selectAccountLayout.root.visible()
                        componentContinue.root.visible()

                        buildIn(
                            arrayOf(
                                AnimModel(selectAccountLayout.root, ComponentAnimation.CARD),
                                AnimModel(componentContinue.root, ComponentAnimation.BOTTOM_BUTTON)
                            )
                        ) {
                            // isValidEmail is collected only after the chooser and button have
                            // finished animating in. Each time this animation ends, another
                            // collection starts.
                            launchWhenStarted {
                                isValidEmail.collect(ButtonEnabledCollector(this@SelectAccountAndEmail))
                            }
                        }
                    }
                }

                // Registered from inside the accounts observer, so a new details observer is added
                // every time that observer fires.
                details.observe(viewLifecycleOwner) { tableInfo ->
                    tableInfo?.let {
                        with(binding.selectAccountLayout) {
                            // Non-null details lock the chooser: the arrow is hidden and the
                            // selection row takes no clicks or focus.
                            arrow.gone()
                            selectItem.isClickable = false
                            selectItem.isFocusable = false
                        }
                    }
                }
            }

            emailAddressesList.observe(viewLifecycleOwner) { emailAddressesArrayList ->
                emailAddressesArrayList?.let {
                    with(binding.card) {
                        visible()

                        // The card is shown and animated in again each time a non-null email list
                        // arrives.
                        buildIn(arrayOf(AnimModel(this, ComponentAnimation.CARD)))
                    }

                    emailAddressesAdapter.submitList(emailAddressesArrayList)
                }
            }

            launchWhenStarted {
                // Events go to AccountAndEmailCollector while the screen is at least started.
                accountAndEmailEvents.collect(AccountAndEmailCollector(this@SelectAccountAndEmail))
            }
        }
    }

    /**
     * Every part animates out together, and the continue container uses the CARD animation rather
     * than BOTTOM_BUTTON. onAnimEnd runs when the animation finishes.
     */
    override fun buildOutAnimation(callNavigateIn: Boolean, onAnimEnd: () -> Unit) {
        buildOut(
            arrayOf(
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(subHeading, ComponentAnimation.SUB_HEADING),
                AnimModel(binding.selectAccountLayout.root, ComponentAnimation.CARD),
                AnimModel(binding.card, ComponentAnimation.CARD),
                AnimModel(binding.componentContinue.root, ComponentAnimation.CARD)
            ),
            callNavigateIn,
            onAnimEnd
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared here so the next view's onViewCreated can register observers tied to its own
        // lifecycle owner.
        observersAdded = false
        _binding = null
    }
}
