/*
 * Drives pay by till code. On creation it loads the merchant types, and the screen writes the code
 * and the chosen type's position into two state flows. isTillCodeValid reports when both are set,
 * and onContinueClicked looks the code up and emits an event carrying a QRPayModel. A failed
 * Result and a reply not marked successful both end as base error events.
 */
package app.com.brd.ui.payment.qrcodepay.send.merchantcode

import app.com.brd.data.models.qrmodels.P2MMerchantLOV
import app.com.brd.data.repo.QRRepo
import app.com.brd.data.repo.payments.PaymentsRepo
import app.com.brd.data.repo.payments.PaymentsRepoImpl
import app.com.brd.ui.outside.qrpay.QRPayModel
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.api.helper.DefaultAccount
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Pay by merchant (till) code: the merchant types, the entered code, its account look-up. Written from
 * MerchantCodeFragment, its observer pieces (MerchantCodeObserverCoroutine, MerchantCodeSetObserversLambda) and the
 * till-code look-up of [PaymentsRepo]; shaped as SendMoneyQRViewModel.
 */
class MerchantCodeViewModel(val repoPay: PaymentsRepo = PaymentsRepoImpl()) : BaseViewModel() {

    val tillCode = MutableStateFlow("")
    /**
     * -1 means no merchant type is chosen; isTillCodeValid and selectedLOV both rely on that
     * value.
     */
    val selectedItemPosition = MutableStateFlow(-1)

    private val _merchantLOV = MutableStateFlow<List<P2MMerchantLOV.MerchantLOVDataTable>>(emptyList())
    val merchantLOV = _merchantLOV.asStateFlow()

    /**
     * With 3 types loaded and position 5, or -1, or before the list loads, getOrNull gives null.
     * An entry with both fields null is used instead, so merchantTypeId becomes null rather than
     * throwing.
     */
    val selectedLOV: P2MMerchantLOV.MerchantLOVDataTable
        get() = merchantLOV.value.getOrNull(selectedItemPosition.value) ?: P2MMerchantLOV.MerchantLOVDataTable(null, null)

    val merchantTypeId: String? get() = selectedLOV.merchantCode

    /**
     * A rendezvous channel: send suspends until the screen's collector takes the event.
     */
    private val tillCodeEventChannel = Channel<TillCodeEvent>()
    val tillCodeEvent: Flow<TillCodeEvent> = tillCodeEventChannel.receiveAsFlow()

    init {
        vmScopeLaunch {
            when (val res = QRRepo.getP2MMerchantLOV()) {
                is Result.Success -> if (res.data.response.isSuccessful()) _merchantLOV.value = res.data.merchantList.orEmpty()
                else sendErrorEvent(res.data.strReturnMessage)
                is Result.Error -> sendErrorEvent(res.error)
            }
        }
    }

    // A merchant type is chosen and a code entered.
    fun isTillCodeValid(): Flow<Boolean> =
        combine(tillCode, selectedItemPosition) { code, position -> code.isNotBlank() && position != -1 }

    /**
     * Uses the code passed in, which shadows the tillCode state flow; the merchant type is read
     * through merchantTypeId when the reply arrives.
     */
    fun onContinueClicked(tillCode: String) = vmScopeLaunch {
        showLoader()
        when (val res = repoPay.getAccountInfoTillCodeOverLoad(DefaultAccount.accountNumberDefault, tillCode)) {
            is Result.Success -> {
                hideLoader()
                // Only the first account row is used; a missing or empty list is handled like a
                // failed reply and shows the server message.
                val account = res.data.dtAccInfo?.firstOrNull()
                if (res.data.response.isSuccessful() && account != null) {
                    tillCodeEventChannel.send(
                        TillCodeEvent.NavigateToAmountScreen(
                            QRPayModel(tillCode = tillCode, tillType = merchantTypeId, strType = account.type.orEmpty(), accountInfoTillCode = account)
                        )
                    )
                } else {
                    sendErrorEvent(res.data.message)
                }
            }
            is Result.Error -> sendErrorEvent(res.error)
        }
    }

    sealed class TillCodeEvent {
        class NavigateToAmountScreen(val payModel: QRPayModel) : TillCodeEvent()
    }
}
