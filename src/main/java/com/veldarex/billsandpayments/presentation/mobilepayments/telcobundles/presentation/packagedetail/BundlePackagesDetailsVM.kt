package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.packagedetail

import com.veldarex.billsandpayments.data.repo.MobilePaymentsRepo
import com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.data.models.BundlesGenericModel
import com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.data.models.MobilePackagesResponse
import com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.data.models.MobilePaymentModeModel
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.tempbase.tempdata.models.common.SGPayToAccount
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

// View model for the telco bundle package details screen.
class BundlePackagesDetailsVM: BaseViewModel() {

    private lateinit var repoMobilePayment: MobilePaymentsRepo

    internal lateinit var telcoName: String

    private var scheduleBill: SGPayToAccount.Table? = null
    private var dataSetPaymentMode: MobilePaymentModeModel.MobilePackageModeResponse? = null

    internal lateinit var selectedPackageAmount: String


    internal lateinit var _selectedPackageValidity: MutableStateFlow<String>
    internal lateinit var selectedPackageValidity: StateFlow<String>

    internal lateinit var _bundlePayment: MutableStateFlow<BundlesGenericModel>

    private lateinit var _packagesDetailList: MutableStateFlow<List<MobilePackagesResponse>>
    internal lateinit var packagesDetailList: StateFlow<List<MobilePackagesResponse>>

    internal lateinit var _bundlePackagesDetailsEvent: MutableSharedFlow<BundlePackagesDetailsEvent>
    internal lateinit var bundlePackagesDetailsEvent: SharedFlow<BundlePackagesDetailsEvent>

    private lateinit var canSchedule: MutableStateFlow<Boolean>

}
