/*
 * Shows the guidelines from the view model's state and moves on with one button. The view model is
 * created lazily by MAGuidelinesFragmentViewModelDefault2, which is given this fragment and a
 * MAGuidelinesFragmentViewModelDefault1. onViewReady starts collecting state while the screen is
 * started and sets the back-arrow and continue actions; onBackPress navigates back.
 */
package app.com.brd.ui.accountopening.guidelines

import app.com.brd.databinding.FragmentMAGuidelinesBinding
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.setSingleClickListener
import androidx.navigation.fragment.findNavController

/** The account-opening guidelines step (MAGuidelinesFragment2 in the graph): its conditions, then the BMV scan. */
class MAGuidelinesFragment :
    BaseFragmentVBDIBP<FragmentMAGuidelinesBinding, MAGuidelinesViewModel>(FragmentMAGuidelinesBinding::inflate) {

    override val viewModel: MAGuidelinesViewModel by lazy(
        MAGuidelinesFragmentViewModelDefault2(this, null, MAGuidelinesFragmentViewModelDefault1(this), null, null)
    )

    override fun onViewReady() {
        // Each emitted state goes to MAGuidelinesFragmentOnViewReady21, which is built with this
        // fragment.
        launchWhenStarted { viewModel.state.collect(MAGuidelinesFragmentOnViewReady21(this@MAGuidelinesFragment)) }
        binding.componentTopHeader.arrowBack.setSingleClickListener { onBackPress() }
        binding.componentContinue.root.setSingleClickListener {
            // Navigates directly, with no build-out and no arguments.
            findNavController().navigate(MAGuidelinesFragmentDirections.actionMAGuidelinesFragment2ToMaBMVFragment())
        }
    }

    override fun onBackPress() = navigateBack()
}
