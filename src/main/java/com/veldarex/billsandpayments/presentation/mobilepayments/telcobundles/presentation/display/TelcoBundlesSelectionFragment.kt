/*
 * Shows telcos for bundle selection: after the host activity is created, a coroutine collects the
 * view model's telco list and hands each emission to the list adapter.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.display

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.data.models.TelcosModel
import com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.data.adapter.TelcosAdapter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class TelcoBundlesSelectionFragment: Fragment() {

    /**
     * Resolved lazily from Koin on first access, which happens in eventObservers.
     */
    private val viewModel: TelcosBundlesSelectionViewModel by viewModel()

    val telcosAdapter = TelcosAdapter {}

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        eventObservers()
    }

    // Pushes every emitted telco list into the adapter.
    private fun eventObservers() {
        // The collection is scoped to the fragment's own lifecycle, not to its view.
        lifecycleScope.launch {
            // A newer list cancels unfinished handling of the previous one.
            viewModel.telcosList.collectLatest { list: List<TelcosModel> ->
                telcosAdapter.submitList(list)
            }
        }
    }
}
