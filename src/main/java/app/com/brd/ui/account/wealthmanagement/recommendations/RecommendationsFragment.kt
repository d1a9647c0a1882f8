/*
 * Shows recommended funds in a tabbed list whose contents and selected tab come from the view
 * model. Tab taps go to the view model through setTabState, and its tabState flow selects the
 * matching tab in turn. listToShow replaces the adapter's list on each emission. Tapping a fund
 * wraps it in a SchemeModel and opens the invest screen, the all-schemes link opens the schemes
 * list, and back navigates back; each runs the exit animation first. The view binding is usable
 * only between onViewCreated and onDestroyView.
 */
package app.com.brd.ui.account.wealthmanagement.recommendations

import android.os.Bundle
import android.view.View
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.com.brd.R
import app.com.brd.databinding.FragmentRecommendationsBinding
import app.com.brd.ui.account.wealthmanagement.custommodel.SchemeModel
import com.veldarex.shared.extensions.launchWhenStarted
import app.com.brd.utils.extensions.setBottomNavSelection
import com.google.android.material.tabs.TabLayout
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.tempbase.tempdata.models.accountsmodels.GetAllFundModel

class RecommendationsFragment :
    BaseFragmentWithVm<RecommendationsViewModel>(
        R.layout.fragment_recommendations,
        RecommendationsViewModel::class.java
    ) {

    /**
     * Set when the view is bound and cleared in onDestroyView; reading binding outside that window
     * throws a NullPointerException.
     */
    private var _binding: FragmentRecommendationsBinding? = null
    private val binding get() = _binding!!

    /**
     * Assigned while the list is set up in onViewCreated, before addObservers runs, because the
     * listToShow observer calls submitList on it.
     */
    private lateinit var mAdapter: RecommendationAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentRecommendationsBinding.bind(view)
        setBottomNavSelection(0)
        showTitleSubtitle(getString(R.string.recommended))

        // The entry animation covers only the heading and tabs, while the exit animation in
        // buildOutAnimation also includes the list.
        buildIn(
            arrayOf(
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(binding.tabLayout, ComponentAnimation.CARD)
            )
        )

        binding.rvRecommendations
            .apply {

                layoutManager = LinearLayoutManager(context)
            }
            .apply {
                // The callback receives the tapped fund item, which becomes the navigation
                // argument for the invest screen.
                mAdapter = RecommendationAdapter { scheme ->
                    val directions =
                        RecommendationsFragmentDirections.actionRecommendationsFragmentToInvestFragment(
                            SchemeModel(
                                scheme
                            )
                        )
                    // Navigates through the list view's own NavController
                    buildOutAnimation(true) {
                        findNavController().navigate(directions)
                    }
                }
                // RecyclerView has no lifecycle property, so this passes the fragment's own
                // lifecycle, not viewLifecycleOwner's.
                mAdapter.lifecycle = lifecycle
                adapter = mAdapter
            }

        binding.tvAllSchemes.setSingleClickListener {
            val directions = RecommendationsFragmentDirections
                .actionRecommendationsFragmentToInvestingSchemesFragment()
            buildOutAnimation(true) {
                findNavController().navigate(directions)
            }
        }

        // Must run after mAdapter is assigned above.
        addObservers()

        registerBackPress {
            buildOutAnimation {
                navigateBack()
            }
        }
    }

    /**
     * Private Methods
     */
    private fun addObservers() {
        // Observed with viewLifecycleOwner, so updates stop once the view is destroyed.
        getViewModel.listToShow.observe(
            viewLifecycleOwner
        ) {
            mAdapter.submitList(it as MutableList<GetAllFundModel.OutdtDataset>)
        }

        launchWhenStarted {
            getViewModel.tabState.collect {
                // getTabAt returns null for a position outside the tab count, and then no tab is
                // selected.
                binding.tabLayout.getTabAt(it)?.select()
            }
        }

        // Only real selection changes reach the view model; tapping the already selected tab does
        // nothing.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    getViewModel.setTabState(it.position)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    /**
     * The show flag and onDone are passed straight to buildOut, which animates the heading, tabs
     * and list.
     */
    override fun buildOutAnimation(show: Boolean, onDone: () -> Unit) {
        buildOut(
            arrayOf(
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(binding.tabLayout, ComponentAnimation.CARD),
                AnimModel(binding.rvRecommendations, ComponentAnimation.CARD)
            ),
            show,
            onDone
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference keeps the fragment from holding the destroyed view hierarchy.
        _binding = null

    }
}
