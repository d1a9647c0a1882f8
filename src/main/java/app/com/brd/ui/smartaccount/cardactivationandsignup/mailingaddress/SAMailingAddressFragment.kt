/*
 * Each of the three text fields writes its value into the view model and then calls validateData.
 * The result comes back through isValidData, which enables or disables Continue. The states list
 * is drawn by renderStates and the cities by CityListCollector. Next calls onNextClick, and the
 * resulting events go to SAMailingAddressFragmentObserver. The views animate in when the screen is
 * ready and animate out before navigating back.
 */
package app.com.brd.ui.smartaccount.cardactivationandsignup.mailingaddress

import androidx.core.widget.doAfterTextChanged
import app.com.brd.R
import app.com.brd.databinding.FragmentSaMailingAddressBinding
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.setSingleClickListener
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel

/** Smart account: the mailing address for the card (province, city, house, block and street, area). */
class SAMailingAddressFragment :
    BaseFragmentVBDIBP<FragmentSaMailingAddressBinding, SAMailingAddressViewModel>(FragmentSaMailingAddressBinding::inflate) {

    override val viewModel: SAMailingAddressViewModel by viewModel()

    override fun onViewReady() {
        binding.apply {
            componentTopHeader.arrowBack.setSingleClickListener { onBackPress() }
            componentContinue.btnContinue.text = getString(R.string.next)
            componentContinue.btnContinue.setSingleClickListener { viewModel.onNextClick() }
            // The house number field fills the view model's address property.
            etHouseNo.doAfterTextChanged {
                viewModel.address.value = it.toString()
                // validateData runs after the new value is stored, so it checks the current text;
                // reversing the two lines would validate the previous value.
                viewModel.validateData()
            }
            etBlockAndStreet.doAfterTextChanged {
                viewModel.blockAndStreetNumber.value = it.toString()
                viewModel.validateData()
            }
            etArea.doAfterTextChanged {
                viewModel.area.value = it.toString()
                viewModel.validateData()
            }
        }
        buildIn(*animModels())
        addObservers()
    }

    private fun addObservers() {
        // The fragment is captured here because inside the launch lambdas this refers to the
        // coroutine scope.
        val fragment = this
        // collectLatest cancels an unfinished render when a newer states list arrives, so only the
        // latest list is drawn.
        launchWhenStarted { viewModel.states.collectLatest { renderStates(it) } }
        launchWhenStarted { viewModel.cities.collectLatest { CityListCollector(fragment)(it) } }
        // Continue follows the latest validation result.
        launchWhenStarted { viewModel.isValidData.collectLatest { enableContinueButton(fragment, it) } }
        // collect, not collectLatest, so each event is handled to the end before the next one.
        launchWhenStarted { viewModel.event.collect { SAMailingAddressFragmentObserver(fragment).onNewEvent(it) } }
        launchWhenStarted { viewModel.baseEvents.collect(AddObservers2Collector(fragment)) }
    }

    /**
     * Only the back arrow, the header and Continue are animated; the input fields are not.
     */
    private fun animModels() = arrayOf(
        AnimModel(binding.componentTopHeader.arrowBack, ComponentAnimation.BACK_ARROW),
        AnimModel(binding.header.root, ComponentAnimation.HEADING),
        AnimModel(binding.componentContinue.root, ComponentAnimation.CARD),
    )

    override fun buildOutAnimation(animate: Boolean, onEnd: () -> Unit) {
        buildOut(*animModels(), animate = animate, onFinished = onEnd)
    }

    /**
     * Navigation waits until the views have animated out.
     */
    override fun onBackPress() {
        buildOutAnimation(true) { navigateBack() }
    }
}
