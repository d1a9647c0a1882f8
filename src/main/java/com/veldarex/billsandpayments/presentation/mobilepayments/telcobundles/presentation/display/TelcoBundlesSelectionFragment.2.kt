/*
 * Shows a list of telecom companies and opens a bundle-package detail screen for the one tapped.
 * Collection of the view model's telco list, which feeds the adapter, and of its selection events,
 * which go to handleSelectionEvent, starts only once the heading's build-in animation ends. A tap
 * packs the tapped company code and the session account number into the navigation arguments, and
 * navigation waits for the build-out animation to finish.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.display

import androidx.navigation.fragment.findNavController
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.databinding.FragmentTelcoBundlesSelectionBinding
import com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.data.adapter.TelcosAdapter
import com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.data.models.BundlesGenericModel
import com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.domain.helper.MobileHelper
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.repeatWhenStarted
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.utils.UBLLinearLayoutManager
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel

class TelcoBundlesSelectionFragment : BaseFragmentVBDIBP<FragmentTelcoBundlesSelectionBinding, TelcosBundlesSelectionViewModel>(FragmentTelcoBundlesSelectionBinding::inflate) {

    private val telcosAdapter by lazy {
        TelcosAdapter { model ->
            MobileHelper.TelcoBundles.setSelectedFilter("")
            // The detail screen gets its telco only from model.telcoCompanyCode; the account
            // number is read from UserSession at tap time.
            val directions = TelcoBundlesSelectionFragmentDirections.actionTelcosSelectionToBundlePackagesDetail(
                BundlesGenericModel(
                    "",
                    "",
                    accountNo = UserSession.accountNo,
                    selectedTelco = model.telcoCompanyCode
                )
            )
            // Navigating inside the end listener keeps the screen from changing while the heading
            // and list are still animating out.
            buildOutAnimation(true) {
                findNavController().navigate(directions)
            }
        }
    }

    override val viewModel: TelcosBundlesSelectionViewModel by viewModel()

    override fun onViewReady() {
        showTitleSubtitle(getString(R.string.mobile_packages))
        binding.telcosRecyclerView.apply {
            // Default item animations are turned off; the list's entry is animated instead by the
            // layout manager callback below, which stacks the items in from the top.
            itemAnimator = null
            adapter = telcosAdapter
            layoutManager =
                UBLLinearLayoutManager(requireContext()) { list ->
                    buildIn(AnimModel(null, ComponentAnimation.STACK_FROM_TOP, list))
                }
        }
        // Observers are started in the end callback, so no list updates or selection events are
        // handled before the heading has finished animating in.
        buildIn(AnimModel(heading, ComponentAnimation.HEADING)) {
            eventObservers()
        }
    }

    private fun eventObservers() {
        repeatWhenStarted {
            // collectLatest cancels handling of an older list if a newer one arrives first.
            viewModel.telcosList.collectLatest {
                telcosAdapter.submitList(it)
            }
        }
        repeatWhenStarted {
            viewModel.telcoBundleSelectionEvent.collectLatest {
                handleSelectionEvent(this@TelcoBundlesSelectionFragment, it)
            }
        }
    }

    override fun buildOutAnimation(animated: Boolean, endListener: () -> Unit) {
        buildOut(
            arrayOf(
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(binding.telcosRecyclerView, ComponentAnimation.CARD)
            ),
            animated,
            endListener
        )
    }

    override fun onBackPress() {
        // Back press runs the same build-out with animation off.
        buildOutAnimation(false, TelcoBundlesSelectionBackPress(this))
    }
}
