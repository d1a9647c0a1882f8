/*
 * Shows the user's payees with a search field and an add-payee prompt, and routes taps to account
 * details, favourites or account-entry screens. onViewReady sets up the list, search listeners and
 * add button, then runs an entry animation. Only when that animation finishes does it start the
 * flow observers, so list and icon updates follow the heading and search field animating in. Typed
 * text goes to the view model, and its filtered list, query and search-mode flows drive the
 * adapter and icon visibility. Every outbound navigation runs buildOutAnimation first and
 * navigates in its completion callback.
 */
package com.veldarex.payanyone.presentation.display.mypayees

import android.text.Editable
import android.text.TextWatcher
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.veldarex.payanyone.R
import com.veldarex.payanyone.databinding.FragmentMyPayeesBinding
import com.veldarex.payanyone.domain.model.PayeeType
import com.veldarex.payanyone.presentation.display.payeebottomsheet.PayeeBottomSheetFragment
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.genericButton
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.repeatWhenStarted
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.safelyNavigate
import com.veldarex.shared.extensions.show
import com.veldarex.shared.extensions.clear
import com.veldarex.shared.extensions.hideKeyboard
import com.veldarex.shared.extensions.hideKeyboardOnFocus
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.setTint
import com.veldarex.shared.sharedviewmodels.inside.BottomMenu
import com.veldarex.shared.sharedviewmodels.inside.MainActivitySharedViewModel
import com.veldarex.shared.utils.UBLLinearLayoutManager
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel

class MyPayeesFragment :
    BaseFragmentVBDIBP<FragmentMyPayeesBinding, MyPayeesViewModel>(FragmentMyPayeesBinding::inflate) {

    override val viewModel: MyPayeesViewModel by viewModel()
    private val mainActivitySharedViewModel: MainActivitySharedViewModel by activityViewModels()
    /**
     * A row tap goes to account details after the exit animation. clearFocus runs right away
     * rather than after the animation, so the search text and keyboard are already reset when the
     * screen leaves. A favourite flagged isDummy opens the favourites screen instead of details.
     */
    internal var payeesAdapter = MyPayeesAdapter(
        onItemClick = {
            val action = MyPayeesFragmentDirections.actionMyPayeesFragmentToAccountDetailsFragment(it)
            buildOutAnimation(doAnim = true) {
                findNavController().safelyNavigate(action)
            }
            clearFocus()
        },
        onFavItemClick = {
            val action = if (it.isDummy) MyPayeesFragmentDirections.actionMyPayeesFragmentToFavouritesFragment()
            else MyPayeesFragmentDirections.actionMyPayeesFragmentToAccountDetailsFragment(it)

            buildOutAnimation(doAnim = true) { findNavController().navigate(action) }
        }
    )


    override fun onViewReady() {
        mainActivitySharedViewModel.setBottomNavSelection(BottomMenu.PAYMENTS)
        showTitleSubtitle(getString(R.string.my_payees))
        binding.apply {
            rvPayees.apply {
                // Default item animations are off; drawn rows get their motion from the layout
                // manager's onChildDrawn callback, which stacks them in from the top.
                itemAnimator = null
                adapter = payeesAdapter
                layoutManager = UBLLinearLayoutManager(requireContext(), onChildDrawn = { animList ->
                    buildIn(animModels = arrayOf(AnimModel(animType = ComponentAnimation.STACK_FROM_TOP, viewsList = animList)))
                })
            }

            compAdd.apply {
                tvAddMessage.text = getString(R.string.add_payee_msg)
                addTopUp.setSingleClickListener { showBottomSheet() }
            }
            root.hideKeyboardOnFocus()

            etSearch.apply {
                addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        // Each edit sends the whole current text to the view model, which feeds
                        // filteredPayeeList and searchQuery.
                        viewModel.onSearchQueryChanged(s.toString()) // Update ViewModel
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                })
                // Focus defines search mode. Gaining focus tints the icon black. Losing focus
                // tints it grey and calls clearFocus, which empties the text and resets the query,
                // so a search never survives leaving the field.
                setOnFocusChangeListener { v, hasFocus ->
                    viewModel.isSearchMode.value = hasFocus
                    if (hasFocus) searchIcon.setTint(R.color.black) else searchIcon.setTint(R.color.oslo_grey).also { clearFocus() }
                }
            }
            crossIcon.setSingleClickListener { clearFocus() }
            // addObservers is passed as the completion callback, so collection begins only after
            // this entry animation ends.
            buildIn(
                animModels = arrayOf(
                    AnimModel(heading, ComponentAnimation.HEADING),
                    AnimModel(payeeSearch, ComponentAnimation.TEXT_FIELD)
                )
            ) { addObservers() }
        }
    }

    /**
     * Fully resets search: drops focus, empties the field, hides the keyboard and explicitly sends
     * an empty query to the view model.
     */
    private fun clearFocus() {
        binding.apply {
            etSearch.clearFocus()
            etSearch.clear()
            root.hideKeyboard()
            viewModel.onSearchQueryChanged("")
        }
    }

    private fun addObservers() {
        repeatWhenStarted {
            // A new AddObserversEventHandler bound to this fragment handles each base event.
            viewModel.baseEvents.collectLatest { AddObserversEventHandler(this@MyPayeesFragment)(it) }
        }
        repeatWhenStarted {
            // The add-payee card shows only for a non-null empty list. An empty list gives true,
            // while null or a non-empty list gives false and hides it.
            viewModel.payeeList.collectLatest { binding.compAdd.root.isVisible = it?.isEmpty() == true }
        }
        repeatWhenStarted {
            viewModel.filteredPayeeList.collectLatest { payeesAdapter.submitList(it) }
        }
        repeatWhenStarted {
            // The cross icon appears only while the query has text, and the search icon hides
            // while the field is focused.
            viewModel.searchQuery.collectLatest { binding.crossIcon.isVisible = it.isNotEmpty() }
        }
        repeatWhenStarted {
            viewModel.isSearchMode.collectLatest { binding.searchIcon.isVisible = !it }
        }
    }

    internal fun showBottomSheet() {
        // UBL, Raast and OtherBank share the account-number screen, which receives the chosen
        // type, while CNIC has its own screen. The sheet is dismissed before the exit animation
        // starts.
        val bottomSheet = PayeeBottomSheetFragment.instance { type, bsf ->
            val action = when (type.type) {
                PayeeType.UBL, PayeeType.Raast, PayeeType.OtherBank -> MyPayeesFragmentDirections.actionMyPayeesFragmentToAccountNumberFragment(type.type)
                PayeeType.CNIC -> MyPayeesFragmentDirections.actionMyPayeesFragmentToCnicAccountNumberFragment()
            }
            bsf.dismiss()
            buildOutAnimation(doAnim = true) {
                findNavController().navigate(action)
            }
        }

        bottomSheet.show(childFragmentManager)
    }

    /**
     * Takes out the heading, generic button, add card, search field and list together, passing
     * onEnd as the finish callback.
     */
    override fun buildOutAnimation(doAnim: Boolean, onEnd: () -> Unit) {
        buildOut(
            animModels = arrayOf(
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(genericButton, ComponentAnimation.GEN_BUTTON),
                AnimModel(binding.compAdd.root, ComponentAnimation.CARD),
                AnimModel(binding.payeeSearch, ComponentAnimation.TEXT_FIELD),
                AnimModel(binding.rvPayees, ComponentAnimation.CARD)
            ), animate = doAnim, onFinished = onEnd
        )
    }

    /**
     * Back first leaves search mode if it is active. Only a second back animates out and pops the
     * back stack.
     */
    override fun onBackPress() {
        if (viewModel.isSearchMode.value) clearFocus()
        else buildOutAnimation(onEnd = { findNavController().popBackStack() })
    }


}
