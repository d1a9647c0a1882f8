/*
 * Shows the user's remittances in a list with tabs and an add button, and passes list clicks, tab
 * changes and request taps on to RemittancesViewModel. onViewCreated binds the view, builds the
 * adapter, wires the listeners and then calls setObservers. setObservers feeds the adapter from
 * the view model's LiveData and collects four flows while the fragment is started. The binding
 * exists only between onViewCreated and onDestroyView, and a back press plays the build-out
 * animation before its callback runs.
 */
package app.com.brd.ui.payment.oftt.remittances

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.com.brd.R
import app.com.brd.databinding.FragmentRemittancesBinding
import com.veldarex.shared.extensions.launchWhenStarted
import app.com.brd.utils.extensions.setBottomNavSelection
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.doOnTabChange
import com.veldarex.shared.extensions.genericButton
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showGenericButton
import com.veldarex.shared.extensions.showTitleSubtitle

class RemittancesFragment :
    BaseFragmentWithVm<RemittancesViewModel>(R.layout.fragment_remittances, RemittancesViewModel::class.java) {
    private var _binding: FragmentRemittancesBinding? = null
    private lateinit var adapter: RemittancesAdapter

    /**
     * Reading this before onViewCreated sets _binding, or after onDestroyView clears it, throws a
     * NullPointerException.
     */
    internal val binding: FragmentRemittancesBinding
        get() = _binding!!

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setBottomNavSelection(1)
        showTitleSubtitle(getString(R.string.remittances))
        // Binding has to be set here because recyclerView, tabLayout and addRemittance are read
        // from it below.
        _binding = FragmentRemittancesBinding.bind(view)
        buildIn(
            arrayOf(
                AnimModel(
                    heading,
                    ComponentAnimation.HEADING
                )
            )
        )
        adapter = RemittancesAdapter { remittance -> getViewModel.onRemittanceClicked(remittance) }
            .also { it.setLifeCycle(lifecycle) }
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // The qualified this is needed because inside apply a bare adapter would refer to the
            // RecyclerView's own property.
            adapter = this@RemittancesFragment.adapter
        }
        binding.tabLayout.doOnTabChange { RemittancesFragmentExternalSyntheticLambda1(this).invoke(it) }
        binding.addRemittance.setSingleClickListener { getViewModel.onRequestClicked() }
        // Observers are registered only after the lateinit adapter is assigned, since the LiveData
        // callback calls adapter.submitList.
        setObservers()
        registerBackPress {
            buildOutAnimation(
                onComplete = { RemittancesFragmentOnViewCreatedFunction(this).invoke() }
            )
        }
    }

    private fun setObservers() {
        getViewModel.remittances.observe(
            viewLifecycleOwner,
            Observer { remittances ->
                adapter.submitList(remittances)
                // A null or empty list is still submitted, but it does not show the request button
                // or the tabs. A non-empty list shows both and animates the button in.
                if (!remittances.isNullOrEmpty()) {
                    showGenericButton(getString(R.string.request)) {
                        getViewModel.onRequestClicked()
                    }
                    binding.tabLayout.visibility = View.VISIBLE
                    buildIn(arrayOf(AnimModel(genericButton, ComponentAnimation.GEN_BUTTON)))
                }
            }
        )
        // Each flow is collected in its own coroutine, so a slow collector does not hold up the
        // others.
        launchWhenStarted { getViewModel.dataFound.collect(RemittancesFragmentSetObservers2Collector(this@RemittancesFragment)) }
        launchWhenStarted { getViewModel.tabSelectedPosition.collect(RemittancesFragmentSetObservers3Collector(this@RemittancesFragment)) }
        launchWhenStarted { getViewModel.baseEvents.collect(RemittancesFragmentSetObservers4Collector(this@RemittancesFragment)) }
        launchWhenStarted { getViewModel.remittancesEvents.collect(RemittancesFragmentSetObservers5Collector(this@RemittancesFragment)) }
    }

    override fun buildOutAnimation(
        withAnimation: Boolean,
        onComplete: () -> Unit
    ) {
        // The heading, the generic button and the clRoot card animate out together, and onComplete
        // is passed through unchanged.
        buildOut(
            arrayListOf(
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(genericButton, ComponentAnimation.GEN_BUTTON),
                AnimModel(binding.clRoot, ComponentAnimation.CARD)
            ),
            withAnimation,
            onComplete
        )
    }

    companion object {
        /**
         * Forwards the selected tab index to the view model's onTabChanged.
         */
        internal fun handleIndexLambda(fragment: RemittancesFragment, index: Int) = fragment.getViewModel.onTabChanged(index)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing _binding drops the references to the destroyed view, so the binding getter
        // throws until the view is created again.
        _binding = null
    }
}
