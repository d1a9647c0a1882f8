/*
 * Supplies a fixed list of six service entries as LiveData for the screen to observe. The list is
 * set once at construction, and nothing in this class posts a new value, so every observer
 * receives this same list.
 */
package app.com.brd.ui.payment.roshanservices.other

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.com.brd.R
import com.veldarex.shared.base.viewmodels.BaseViewModel

class OtherRoshanServicesViewModel : BaseViewModel() {

    /**
     * The order of entries here is the display order, because the adapter binds items by position.
     * Each title id is paired with its matching detail id.
     */
    private val _getOtherRoshanServicesList = MutableLiveData<List<OtherRoshanServicesModel>>(
        listOf(
            OtherRoshanServicesModel(
                titleStringRes = R.string.roshan_equity_investment,
                descriptionStringRes = R.string.roshan_equity_investment_detail
            ),
            OtherRoshanServicesModel(
                titleStringRes = R.string.roshan_apni_car,
                descriptionStringRes = R.string.roshan_apni_car_detail
            ),
            OtherRoshanServicesModel(
                titleStringRes = R.string.roshan_smaaji_khidmat,
                descriptionStringRes = R.string.roshan_smaaji_khidmat_detail
            ),
            OtherRoshanServicesModel(
                titleStringRes = R.string.roshan_apna_ghar,
                descriptionStringRes = R.string.roshan_apna_ghar_detail
            ),
            OtherRoshanServicesModel(
                titleStringRes = R.string.roshan_pension_plan,
                descriptionStringRes = R.string.roshan_pension_plan_detail
            ),
            OtherRoshanServicesModel(
                titleStringRes = R.string.roshan_asaan_qurbani,
                descriptionStringRes = R.string.roshan_asaan_qurbani_detail
            ),
        )
    )
    /**
     * Callers get read-only LiveData and cannot replace the list, because the mutable backing
     * field stays private.
     */
    val getOtherRoshanServicesList: LiveData<List<OtherRoshanServicesModel>> =
        _getOtherRoshanServicesList

}
