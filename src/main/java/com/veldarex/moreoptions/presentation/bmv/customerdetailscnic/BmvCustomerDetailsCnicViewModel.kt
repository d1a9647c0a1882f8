package com.veldarex.moreoptions.presentation.bmv.customerdetailscnic

import com.veldarex.shared.base.viewmodels.BaseViewModel

/**
 * View model of the BMV customer-details CNIC step. Its callers (the Koin module and
 * [BmvCustomerDetailsCnicViewModelFactory]) only build it, so it holds the base loader and event channels alone.
 */
class BmvCustomerDetailsCnicViewModel : BaseViewModel()
