/*
 * Shows the investment accounts in a list and animates the screen in and out. On view creation it
 * binds the layout, sets the title, sets up the RecyclerView adapter and starts the heading
 * build-in animation. Only when that animation finishes does it begin observing the view model's
 * account list. A back press plays the build-out animation before navigating back.
 */
package app.com.brd.ui.account.wealthmanagement.allaccounts

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.com.brd.R
import app.com.brd.databinding.FragmentAllAccountsBinding
import app.com.brd.utils.extensions.setBottomNavSelection
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.getHeading
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.showTitleSubtitle

class AllAccountsFragment :
    BaseFragmentWithVm<AllAccountsViewModel>(
        R.layout.fragment_all_accounts,
        AllAccountsViewModel::class.java
    ) {
    //<editor-fold desc="Internal variables">
    private var _binding: FragmentAllAccountsBinding? = null
    /**
     * Throws if read before onViewCreated or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!
    private lateinit var mAdapter: AllAccountsAdapter
    //</editor-fold>

    //<editor-fold desc="Overriding base functions">
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentAllAccountsBinding.bind(view)

        loadContents()

        registerBackPress {
            buildOutAnimation {
                navigateBack()
            }
        }
    }

    private fun loadContents() = with(binding) {
        setBottomNavSelection(0)

        showTitleSubtitle(
            title = getString(R.string.investment_accounts_title)
        )

        // Observe the account list once the heading animation has finished
        buildIn(AnimModel(
            view = getHeading(),
            animType = ComponentAnimation.HEADING
        )) {
            // addObserver reads mAdapter, so it relies on the adapter being assigned below before
            // this callback runs.
            addObserver()
        }

        rvAccounts.apply {
            layoutManager = LinearLayoutManager(context)
            mAdapter = AllAccountsAdapter {
            }
            adapter = mAdapter
        }
    }

    private fun addObserver() {
        // Tying the observer to viewLifecycleOwner removes it when the view is destroyed, so no
        // emission reaches a cleared binding. Each emission replaces the whole adapter list
        // through submitList.
        getViewModel.accountList.observe(viewLifecycleOwner) { wrappedMainModel ->
            mAdapter.submitList(wrappedMainModel.outdtDataSet)
        }
    }

    override fun buildOutAnimation(withAnimation: Boolean, onFinished: () -> Unit) {
        // Heading and root card animate out together, and onFinished runs once buildOut completes.
        // When withAnimation is false, the value is passed on as animate.
        buildOut(
            animModels = arrayOf(
                AnimModel(
                    view = getHeading(),
                    animType = ComponentAnimation.HEADING
                ),
                AnimModel(
                    view = binding.clRoot,
                    animType = ComponentAnimation.CARD
                )
            ),
            animate = withAnimation,
            onFinished = onFinished
        )
    }
    //</editor-fold>

    //<editor-fold desc="Destroying function">
    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy so the fragment holds no views while its view is gone.
        _binding = null
    }
    //</editor-fold>

}
