package app.com.brd.ui.account.cardmanagement.request.virtualwiz.summary

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.com.brd.ui.account.cardmanagement.request.virtualwiz.custommodel.VirtualWizModel
import com.veldarex.shared.base.viewmodels.BaseViewModel
import app.com.brd.data.models.accountsmodels.RequestWizCard
import com.veldarex.shared.data.repo.OTPRepoImpl
import com.veldarex.tempbase.tempdata.repo.accounts.AccountsRepoImpl
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

class SummaryViewModel(
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    private val otpRepoDelegate by lazy {
         OTPRepoImpl()
    }

    internal val otpRepo: OTPRepoImpl
        get() = otpRepoDelegate

     internal val summaryEventsChannel = Channel<SummaryEvents>()

     private val summaryEventsFlow = summaryEventsChannel.receiveAsFlow()

    private val _virtualWizModel = MutableLiveData<VirtualWizModel>().apply {
        // The saved-state key for the wizard model is stored encoded
        val decoded = arrayOfNulls<Any>(1)
        decodeString(
            charArrayOf(),
            charArrayOf(),
            (46462 - TextUtils.getOffsetAfter("", 0)).toChar(),
            439528542 - TextUtils.indexOf("", '0', 0),
            charArrayOf(),
            decoded
        )
        value = savedStateHandle.get<VirtualWizModel>(
            (decoded[0] as String).intern()
        )!!
    }

     val virtualWizModel: LiveData<VirtualWizModel> get() = _virtualWizModel

     val summaryEvents: Flow<SummaryEvents>
        get() = summaryEventsFlow

    private val repository = AccountsRepoImpl()


    sealed class SummaryEvents {
         class EventSnackBarRes(val message: Int) : SummaryEvents()
         class EventSnackBarResLong(val message: Int) : SummaryEvents()
         object EventNavigateOnOTPSuccessFul : SummaryEvents()
         // The cases that SummaryViewModelGenerateOtp11 sends.
         class ShowOTPDialog(val message: String, val card: RequestWizCard, val cnic: String) : SummaryEvents()
         class ShowErrorMessage(val msg: String) : SummaryEvents()

    }

    private companion object {
        // The decoding table of this class's hidden strings is not part of this build.
        private fun decodeString(first: CharArray, second: CharArray, key: Char, seed: Int, third: CharArray, out: Array<Any?>): Unit =
            throw UnsupportedOperationException("the hidden string table is not part of this build")
    }
}
