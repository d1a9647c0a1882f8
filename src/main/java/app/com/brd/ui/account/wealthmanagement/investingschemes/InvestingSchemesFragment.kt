/*
 * Shows one tab per entry in the view model's tabsList and a list built from listToShow. Selecting
 * a tab hands its index to setTabState, and tapping a row hands its item to onCategoryClick. A
 * NavigateToInvestingSchemes event plays the build-out and then opens the funds list with the
 * event's data, and error messages from baseEvents appear in an OK dialog. Observers are tied to
 * viewLifecycleOwner and flows are collected only while the screen is started, so neither outlives
 * the view.
 */
package app.com.brd.ui.account.wealthmanagement.investingschemes

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.com.brd.R
import app.com.brd.databinding.FragmentInvestingSchemesBinding
import app.com.brd.utils.extensions.setBottomNavSelection
import com.google.android.material.tabs.TabLayout
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.show
import com.veldarex.shared.extensions.showTitleSubtitle

/**
 * The fund categories, one tab each (InvestingSchemesViewModel); a tapped category opens its funds. Written from the
 * view model, FragmentInvestingSchemesBinding, InvestingSchemesAdapter and the actions that name this screen, in the
 * shape of RecommendationsFragment.
 */
class InvestingSchemesFragment :
    BaseFragmentWithVm<InvestingSchemesViewModel>(R.layout.fragment_investing_schemes, InvestingSchemesViewModel::class.java) {

    private var _binding: FragmentInvestingSchemesBinding? = null
    private val binding get() = _binding!!

    /**
     * Created with the fragment rather than the view, so it survives view re-creation. The lambda
     * reads getViewModel only when a row is tapped.
     */
    private val mAdapter = InvestingSchemesAdapter { getViewModel.onCategoryClick(it) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentInvestingSchemesBinding.bind(view)
        setBottomNavSelection(0)
        showTitleSubtitle(getString(R.string.investing_schemes))

        // Only the heading and the tabs animate in; the list is not part of this set, although the
        // build-out includes it.
        buildIn(arrayOf(AnimModel(heading, ComponentAnimation.HEADING), AnimModel(binding.tabLayout, ComponentAnimation.CARD)))

        binding.rvSchemes.layoutManager = LinearLayoutManager(context)
        binding.rvSchemes.adapter = mAdapter

        getViewModel.tabsList.observe(viewLifecycleOwner) { tabs ->
            binding.tabLayout.removeAllTabs()
            tabs.forEach { binding.tabLayout.addTab(binding.tabLayout.newTab().setText(it)) }
        }
        // submitList diffs on a background thread, so the rows may change after this call has
        // returned.
        getViewModel.listToShow.observe(viewLifecycleOwner) { mAdapter.submitList(it) }
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The null check is needed because the parameter is nullable. The position is the
                // tab's index, which matches its index in tabsList.
                tab?.let { getViewModel.setTabState(it.position) }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        launchWhenStarted {
            getViewModel.channel.collect {
                when (it) {
                    is InvestingSchemesViewModel.Events.NavigateToInvestingSchemes -> buildOutAnimation(true) {
                        findNavController().navigate(InvestingSchemesFragmentDirections.actionInvestingSchemesFragmentToFundsListFragment(it.data))
                    }
                }
            }
        }
        launchWhenStarted {
            getViewModel.baseEvents.collect {
                // Only ShowErrorMessage is handled here; other base events are ignored. The dialog
                // goes on childFragmentManager, so it belongs to this fragment.
                if (it is BaseViewModel.BaseEvent.ShowErrorMessage) DialogBox.ok(it.msg).show(childFragmentManager)
            }
        }

        // Called with only a lambda, so the show flag takes the default that the base declaration
        // gives it.
        registerBackPress { buildOutAnimation { navigateBack() } }
    }

    /**
     * Animates the heading, tabs and list out, then runs onDone, which is why callers put their
     * navigation inside it.
     */
    override fun buildOutAnimation(show: Boolean, onDone: () -> Unit) {
        buildOut(
            arrayOf(
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(binding.tabLayout, ComponentAnimation.CARD),
                AnimModel(binding.rvSchemes, ComponentAnimation.CARD)
            ),
            show,
            onDone
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released so the destroyed view is not held; binding throws from here on.
        _binding = null
    }
}
