/*
 * Collects the product code and validates it through the view model, using the
 * BmvConsumerProductModel taken from the arguments. Base events go to InitObserversLambda, and the
 * view model's own events go to BmvCustomerDetailsProductCodeFragmentObserver. getLocation shows
 * the loader and waits for awaitLocation. It then runs the follow-up step on the main thread and
 * returns whatever location was found, null included.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.veldarex.moreoptions.presentation.bmv.customerdetailsproductcode

import androidx.core.widget.doAfterTextChanged
import androidx.navigation.fragment.navArgs
import com.veldarex.bmvbase.data.models.BmvConsumerProductModel
import com.veldarex.moreoptions.R
import com.veldarex.moreoptions.databinding.FragmentBmvCustomerDetailsProductCodeBinding
import com.veldarex.moreoptions.extensions.showTitleAndSubtitle
import com.veldarex.shared.base.fragment.BaseFragmentVBDI
import com.veldarex.shared.data.model.bmv.LocationData
import com.veldarex.shared.extensions.isEnabled
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.setSingleClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * More options' BMV: the customer's product code step, before the fingerprint scan (as its observers, Args and
 * Directions show it): a matching code saves the customer details, then the location check opens the scan.
 */
class BmvCustomerDetailsProductCodeFragment :
    BaseFragmentVBDI<FragmentBmvCustomerDetailsProductCodeBinding, BmvCustomerDetailsProductCodeViewModel>(
        FragmentBmvCustomerDetailsProductCodeBinding::inflate
    ) {

    override val viewModel: BmvCustomerDetailsProductCodeViewModel by viewModel()
    private val args: BmvCustomerDetailsProductCodeFragmentArgs by navArgs()
    /**
     * Set at the start of onViewReady, before any listener or collector exists; reading it before
     * that throws.
     */
    internal lateinit var bmvConsumerProductModel: BmvConsumerProductModel

    override fun onViewReady() {
        bmvConsumerProductModel = args.bmvConsumerProductModel
        showTitleAndSubtitle(getString(R.string.verify_line_account))
        binding.productCode.doAfterTextChanged { viewModel.productCode.value = it?.toString().orEmpty() }
        binding.componentContinue.btnContinue.apply {
            text = getString(R.string.next)
            setSingleClickListener { viewModel.productCodeValidity(bmvConsumerProductModel) }
        }
        launchWhenStarted {
            viewModel.isValid.collect { binding.componentContinue.btnContinue.isEnabled(it) }
        }
        launchWhenStarted {
            viewModel.baseEvents.collect(InitObserversLambda(this@BmvCustomerDetailsProductCodeFragment))
        }
        launchWhenStarted {
            viewModel.event.collect { BmvCustomerDetailsProductCodeFragmentObserver(this@BmvCustomerDetailsProductCodeFragment).invokeSuspend(it) }
        }
    }

    internal suspend fun getLocation(): LocationData? {
        // showLoader runs on Dispatchers.Main whatever dispatcher the caller is on.
        withContext(Dispatchers.Main) { showLoader() }
        val locationData = awaitLocation()
        withContext(Dispatchers.Main) {
            // The follow-up step receives this fragment and the current continuation. getLocation
            // returns only after that step has finished on the main thread.
            suspendCoroutineUninterceptedOrReturn<Any?> { cont ->
                BmvCustomerDetailsProductCodeFragmentGetLocation4(this@BmvCustomerDetailsProductCodeFragment, null).invoke(this, cont)
            }
        }
        return locationData
    }
}
