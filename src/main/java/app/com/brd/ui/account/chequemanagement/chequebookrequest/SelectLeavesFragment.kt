/*
 * Shows the cheque book leaf-count options in a two-column grid and reacts to one-off events from
 * SelectLeavesViewModel. On view creation it binds the layout, wires the adapter so a tapped
 * option goes to onNumberOfLeavesSelected, animates the heading in, starts its observers and then
 * asks the view model for ordering and cheque book data. Events open an order confirmation dialog,
 * move to the confirm-details screen with the chosen leaves and cheque book, or show an error.
 * Each exit from the screen runs buildOutAnimation before navigating.
 */
package app.com.brd.ui.account.chequemanagement.chequebookrequest

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import app.com.brd.R
import app.com.brd.data.adapters.ChequeNumberOfLeavesAdapter
import app.com.brd.databinding.FragmentSelectLeavesBinding
import com.veldarex.shared.extensions.hideGenericButton
import app.com.brd.utils.extensions.setBottomNavSelection
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.getHeading
import com.veldarex.shared.extensions.getSubHeading
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.show
import com.veldarex.shared.extensions.showTitleSubtitle

class SelectLeavesFragment :
    BaseFragmentWithVm<SelectLeavesViewModel>(
        R.layout.fragment_select_leaves,
        SelectLeavesViewModel::class.java
    ) {

    private var _binding: FragmentSelectLeavesBinding? = null
    /**
     * Throws if read before bind in onViewCreated or after onDestroyView clears _binding.
     */
    private val binding: FragmentSelectLeavesBinding get() = _binding!!
    /**
     * Set in onViewCreated before addObservers, whose list observer calls submitList on it.
     */
    private lateinit var adapter: ChequeNumberOfLeavesAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setBottomNavSelection(0)
        hideGenericButton()
        showTitleSubtitle(
            getString(R.string.cheque_book_request),
            getString(R.string.select_number_of_leaves)
        )
        _binding = FragmentSelectLeavesBinding.bind(view)

        adapter =
            ChequeNumberOfLeavesAdapter(onItemClick = { getViewModel.onNumberOfLeavesSelected(it) })
        // Receives the fragment's own lifecycle, not viewLifecycleOwner's.
        adapter.setLifeCycleObj(lifecycle)

        binding.recyclerviewNumberOfLeaves.apply {
            // Span count 2, so four options show as two rows of two.
            layoutManager = GridLayoutManager(requireContext(), 2)
            // Qualified because inside apply a bare adapter would refer to the RecyclerView's own
            // property.
            adapter = this@SelectLeavesFragment.adapter
        }

        buildIn(
            AnimModel(
                view = getHeading(),
                animType = ComponentAnimation.HEADING
            ),
            AnimModel(
                view = getSubHeading(),
                animType = ComponentAnimation.SUB_HEADING
            )
        )

        // Observers are registered before the two data requests below are made.
        addObservers()

        getViewModel.getChequeBookOrdering()
        getViewModel.getChequeBookData()

        // Back press plays the exit animation first and navigates back only once it finishes.
        registerBackPress { buildOutAnimation(onFinished = { navigateBack() }) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding so the binding getter cannot reach a destroyed view.
        _binding = null
    }

    private fun addObservers() {
        // Tied to viewLifecycleOwner, so list updates stop when the view is destroyed.
        getViewModel.chequeBookLeavesOptions.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }

        // Collection is suspended while the view lifecycle is below STARTED, so dialogs and
        // navigation are not triggered while the screen is stopped.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            getViewModel.selectLeavesEvents.collect { event ->
                when (event) {
                    is SelectLeavesViewModel.SelectLeavesEvent.DisplayChequeBookOrderConfirmationDialog -> {
                        // Only the positive button has an action: it animates out and navigates
                        // up. The negative button is given no handler here.
                        DialogBox.okCancel(
                            onPositiveClick =
                            {
                                buildOutAnimation(true, onFinished = {
                                    findNavController().navigateUp()
                                })
                            },
                            positiveText = getString(R.string.yes),
                            negativeText = getString(R.string.no),
                            message = getString(R.string.chequebook_order_confirmation_msg)
                        ).show(childFragmentManager)
                    }

                    is SelectLeavesViewModel.SelectLeavesEvent.NavigateToConfirmChequeBookDetailsScreen -> {
                        // Carries the event's numberOfLeaves and dsChequeBook to the confirm
                        // screen as navigation arguments.
                        val directions =
                            SelectLeavesFragmentDirections.actionSelectLeavesFragmentToConfirmChequeBookDetailsFragment(
                                numberOfLeaves = event.numberOfLeaves, dsChequeBook = event.dsChequeBook
                            )

                        buildOutAnimation(true, onFinished = {
                            findNavController().navigate(directions)
                        })
                    }

                    is SelectLeavesViewModel.SelectLeavesEvent.ShowErrorMessage -> {
                        // The click handler is empty, so the user stays on this screen after
                        // dismissing the error.
                        DialogBox.ok(
                            msg = event.msg,
                            onClick = {}
                        ).show(childFragmentManager)
                    }
                }
            }
        }
    }

    /**
     * Animates the clRoot card out along with the heading and subheading. buildIn animated only
     * the heading and subheading. It reads binding, so it must run while the view exists.
     */
    override fun buildOutAnimation(animate: Boolean, onFinished: () -> Unit) {
        buildOut(
            arrayListOf(
                AnimModel(
                    view = getHeading(),
                    animType = ComponentAnimation.HEADING
                ),
                AnimModel(
                    view = getSubHeading(),
                    animType = ComponentAnimation.SUB_HEADING
                ),
                AnimModel(
                    view = binding.clRoot,
                    animType = ComponentAnimation.CARD
                )

            ), animate, onFinished
        )
    }
}
