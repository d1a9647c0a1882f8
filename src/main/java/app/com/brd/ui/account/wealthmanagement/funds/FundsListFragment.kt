/*
 * Shows a list of funds whose header comes from the navigation arguments and whose items come from
 * the view model's funds data, fed into a RecommendationAdapter. Tapping an item wraps it in a
 * SchemeModel and navigates to the invest screen. Both that tap and the back press first run the
 * exit animation and act only in its end callback. The view binding is valid only between
 * onViewCreated and onDestroyView.
 */
package app.com.brd.ui.account.wealthmanagement.funds

import android.os.Bundle
import android.view.View
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.com.brd.R
import app.com.brd.databinding.FragmentFundsListBinding
import app.com.brd.ui.account.wealthmanagement.custommodel.SchemeModel
import app.com.brd.ui.account.wealthmanagement.recommendations.RecommendationAdapter
import app.com.brd.utils.extensions.setBottomNavSelection
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.getHeading
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.showTitleSubtitle

class FundsListFragment : BaseFragmentWithVm<FundsListViewModel>(
    R.layout.fragment_funds_list,
    FundsListViewModel::class.java
) {

    val args: FundsListFragmentArgs by navArgs()
    private var _binding: FragmentFundsListBinding? = null
    /**
     * Throws if read before binding happens in onViewCreated or after onDestroyView clears it.
     */
    private val binding get() = _binding!!
    private lateinit var mAdapter: RecommendationAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setBottomNavSelection(0)

        showTitleSubtitle(args.schemeCategories.header)
        _binding = FragmentFundsListBinding.bind(view)

        val animList = arrayOf(
            AnimModel(getHeading(), ComponentAnimation.HEADING)
        )
        buildIn(animList)
        val rvFunds = binding.rvFunds
        rvFunds.layoutManager = LinearLayoutManager(rvFunds.context)
        mAdapter = RecommendationAdapter {
            val direction = FundsListFragmentDirections.actionFundsListFragmentToInvestFragment(
                     SchemeModel(it)
            )
            // Navigation waits for the exit animation, so heading and list animate out before the
            // screen changes.
            buildOutAnimation(true) {
                rvFunds.findNavController().navigate(direction)
            }
        }
        mAdapter.lifecycle = lifecycle
        rvFunds.adapter = mAdapter
        // Must follow the adapter assignment above, because the observer calls submitList on the
        // lateinit mAdapter.
        addObservers()
        registerBackPress {
            // Passes no animate flag, so the default comes from the base class declaration of
            // buildOutAnimation.
            buildOutAnimation {
                navigateBack()
            }
        }
    }

    private fun addObservers() {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed and the
        // binding is cleared.
        getViewModel.funds.observe(viewLifecycleOwner) {
            mAdapter.submitList(it)
        }
    }

    override fun buildOutAnimation(animate: Boolean, onEnd: () -> Unit) {

        val animList = arrayOf(
            AnimModel(getHeading(), ComponentAnimation.HEADING),
            AnimModel(binding.rvFunds, ComponentAnimation.CARD)
        )
        buildOut(animList, animate, onEnd)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the fragment from holding the destroyed view hierarchy.
        _binding = null
    }
}
