/*
 * Shows a phone number with delink and relink actions, plus a create card that leads to alias
 * selection. The view binding exists only between onViewCreated and onDestroyView, and every
 * handler reaches the views through it. Clicks on the two action cards go to the view model, whose
 * mobile number and event streams are observed here. Forward navigation and back presses both run
 * the build-out animation first and navigate only when it ends.
 */
package app.com.brd.ui.sidemenu.settings.aliasmanagement.singleaccountdelink

import android.os.Bundle
import android.view.View
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.databinding.FragmentSingleAccountDelinkBinding
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.subHeading

class SingleAccountDelinkFragment :
    BaseFragmentWithVm<SingleAccountDelinkViewModel>(
        R.layout.fragment_single_account_delink,
        SingleAccountDelinkViewModel::class.java,
    ) {
    
    /**
     * Holds the binding only while the view exists; the getter below throws if it is read before
     * onViewCreated or after onDestroyView.
     */
    private var _binding: FragmentSingleAccountDelinkBinding? = null
    val binding get() = _binding!!
    
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        
        _binding = FragmentSingleAccountDelinkBinding.bind(view)
        
        binding.apply {
            // Both action cards start hidden whenever the view is created.
            cvDelink.gone()
            cvRelink.gone()
            
            cvDelink.setSingleClickListener {
                getViewModel.confirmDelink()
            }
            
            cvRelink.setSingleClickListener {
                getViewModel.relinkClicked()
            }
            
            compAdd.apply {
                tvAddMessage.text = getString(R.string.create_alias_tv_message)
                addTopUp.text = getString(R.string.create)
                addTopUp.setSingleClickListener {
                    navigateNext(
                        SingleAccountDelinkFragmentDirections.actionSingleAccountDelinkFragmentToSelectRaastAliasFragment(),
                    )
                }
            }
            
            // Called after the binding is assigned, because the mobile number observer writes to
            // binding.phoneNumber.
            addObserver()
            registerBackPress { onBackPressed() }
        }
    }
    
    fun navigateNext(
        actionNavigation: NavDirections,
    ) {
        // Navigation runs in the onEnd callback, so the screen changes only after the cards and
        // headings have animated out.
        buildOutAnimation(true) {
            findNavController().navigate(actionNavigation)
        }
    }
    
    private fun onBackPressed() {
        buildOutAnimation {
            navigateBack()
        }
    }
    
    private fun addObserver() {
        getViewModel.mobileNumber.observe(viewLifecycleOwner) {
            binding.phoneNumber.text = it
        }
        // Each flow gets its own coroutine because collect suspends until its flow completes, so a
        // later collect in the same coroutine might never start.
        launchWhenStarted {
            getViewModel.baseEvents.collect(ErrorEventCollector<Unit>(this@SingleAccountDelinkFragment))
        }
        
        launchWhenStarted {
            getViewModel.stateFlow.collect(ViewStateEventCollector<Unit>(this@SingleAccountDelinkFragment))
        }
        
        launchWhenStarted {
            getViewModel.delinkRelinkEvents.collect(SingleAccountDelinkCollector(this@SingleAccountDelinkFragment))
        }
        
    }
    
    override fun buildOutAnimation(
        isBackPress: Boolean,
        onEnd: () -> Unit,
    ) {
        // Lists every animated component, including the two action cards even when they are
        // hidden.
        buildOut(arrayOf(
            AnimModel(heading, ComponentAnimation.HEADING),
            AnimModel(subHeading, ComponentAnimation.HEADING),
            AnimModel(binding.cvAmount, ComponentAnimation.CARD),
            AnimModel(binding.cvAmountCardShadow, ComponentAnimation.CARD),
            AnimModel(binding.cvDelink, ComponentAnimation.CARD),
            AnimModel(binding.cvRelink, ComponentAnimation.CARD),
            AnimModel(binding.compAdd.root, ComponentAnimation.CARD),
        ), isBackPress, onEnd)
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view references once the view is destroyed; the LiveData observer is tied
        // to viewLifecycleOwner and stops with it.
        _binding = null
    }
    
}
