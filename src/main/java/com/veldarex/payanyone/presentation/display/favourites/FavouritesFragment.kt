/*
 * Sets up a favourites screen that lists payees in a RecyclerView and filters them through a
 * search field. onViewReady wires the search box, clear icon and list, then plays an entry
 * animation whose completion callback starts the flow collectors. List and cross-icon updates
 * therefore begin only after the heading, button and search field have animated in. Typed text
 * goes to the view model's onSearchQueryChanged, and its filteredPayeeList and searchQuery flows
 * come back to refresh the adapter and the cross icon. Leaving through the Done button or a back
 * press plays the exit animation before popping the back stack.
 */
package com.veldarex.payanyone.presentation.display.favourites

import android.text.Editable
import android.text.TextWatcher
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.veldarex.payanyone.R
import com.veldarex.payanyone.databinding.PaFragmentFavouritesBinding
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.clear
import com.veldarex.shared.extensions.getGenericButton
import com.veldarex.shared.extensions.getHeading
import com.veldarex.shared.extensions.hideKeyboardOnFocus
import com.veldarex.shared.extensions.repeatWhenStarted
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.setTint
import com.veldarex.shared.extensions.showGenericButton
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.sharedviewmodels.inside.BottomMenu
import com.veldarex.shared.sharedviewmodels.inside.MainActivitySharedViewModel
import com.veldarex.shared.utils.UBLLinearLayoutManager
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel

class FavouritesFragment :
    BaseFragmentVBDIBP<PaFragmentFavouritesBinding, FavouritesViewModel>(
        PaFragmentFavouritesBinding::inflate
    ) {

    override val viewModel by viewModel<FavouritesViewModel>()
    private val mainActivitySharedViewModel: MainActivitySharedViewModel by activityViewModels()

    /**
     * The adapter's callback forwards its argument to setFavouritePayee; the rows themselves come
     * only from filteredPayeeList through submitList in addObservers.
     */
    var favouritesAdapter = FavouritesAdapter {
        viewModel.setFavouritePayee(it)
    }

    override fun onViewReady() {
        // Keeps the bottom navigation on the PAYMENTS entry while this screen is shown.
        mainActivitySharedViewModel.setBottomNavSelection(BottomMenu.PAYMENTS)

        showTitleSubtitle(title = getString(R.string.favourites))
        showGenericButton(
            text = getString(R.string.done), icon = R.drawable.pa_ic_button_check
        ) { buildOutAnimation { findNavController().popBackStack() } }
        binding.root.hideKeyboardOnFocus()

        binding.etSearch.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int, after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // Runs after every edit, including the clear triggered by the cross icon, and
                    // sends the whole current text rather than the changed range.
                    viewModel.onSearchQueryChanged(s.toString())
                }
            })
            // The search icon is black while the field has focus and oslo_grey otherwise.
            setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    binding.searchIcon.setTint(R.color.black)
                } else {
                    binding.searchIcon.setTint(R.color.oslo_grey)
                }
            }
            // Dropping focus also turns the icon grey; returning false leaves the action
            // unconsumed, so default editor handling still runs.
            setOnEditorActionListener { _, _, _ ->
                this.clearFocus()
                false
            }
        }
        binding.crossIcon.setSingleClickListener {
            binding.etSearch.clear()
        }
        binding.rvPayees.apply {
            // Without an item animator, submitList changes are not animated; row entry is animated
            // instead by the layout manager callback below, which stacks the views it reports from
            // the top.
            itemAnimator = null
            adapter = favouritesAdapter
            layoutManager = UBLLinearLayoutManager(requireContext()) {
                buildIn(
                    AnimModel(
                        animType = ComponentAnimation.STACK_FROM_TOP,
                        viewsList = it
                    )
                )
            }
        }

        buildIn(
            AnimModel(getHeading(), ComponentAnimation.HEADING),
            AnimModel(getGenericButton(), ComponentAnimation.GEN_BUTTON),
            AnimModel(binding.clSearch, ComponentAnimation.TEXT_FIELD)
        ) {
            // Deferring the collectors to the animation's end keeps list content from appearing
            // before the header and search field are in place.
            addObservers()
        }
    }

    private fun addObservers() {
        this.repeatWhenStarted {
            viewModel.baseEvents.collectLatest {
            }
        }
        this.repeatWhenStarted {
            viewModel.filteredPayeeList.collectLatest {
                favouritesAdapter.submitList(it)
            }
        }
        this.repeatWhenStarted {
            viewModel.searchQuery.collectLatest {
                // A new CrossIconVisibilityCollector is built for each emitted query and invoked
                // with it.
                CrossIconVisibilityCollector(this@FavouritesFragment)(it)
            }
        }
    }


    override fun buildOutAnimation(animated: Boolean, onAnimComplete: () -> Unit) {
        // Unlike the entry animation, the exit also animates rvPayees; animated is passed through,
        // so false skips the animation.
        buildOut(
            AnimModel(getHeading(), ComponentAnimation.HEADING),
            AnimModel(getGenericButton(), ComponentAnimation.GEN_BUTTON),
            AnimModel(binding.rvPayees, ComponentAnimation.CARD),
            AnimModel(binding.clSearch, ComponentAnimation.TEXT_FIELD),
            animate = animated,
            onFinished = onAnimComplete
        )
    }

    override fun onBackPress() {
        // Back press takes the same exit path as the Done button.
        buildOutAnimation { findNavController().popBackStack() }
    }
}
