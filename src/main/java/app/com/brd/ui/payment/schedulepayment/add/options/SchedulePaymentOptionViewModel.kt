package app.com.brd.ui.payment.schedulepayment.add.options

import android.os.Process
import android.view.KeyEvent
import android.view.ViewConfiguration
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.com.brd.data.repo.payments.PaymentsRepoImpl
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.paymentsmodels.schedulepayment.ScheduleData
import com.veldarex.shared.data.model.paymentsmodels.schedulepayment.ScheduleTransferDropdown
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow

class SchedulePaymentOptionViewModel(
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {
    private var date: String? = null

    private val repoPay: PaymentsRepoImpl by lazy { PaymentsRepoImpl() }

    val scheduleData: LiveData<ScheduleData> = MutableLiveData<ScheduleData>().apply {
        // The saved-state key is stored encoded and decoded at runtime
        val decoded = arrayOfNulls<Any>(1)
        decodeString(
            266 - KeyEvent.normalizeMetaState(0),
            charArrayOf(),
            4 - (Process.myTid() shr 22),
            4 - (ViewConfiguration.getPressedStateDuration() shr 16),
            false,
            decoded
        )
        value = savedStateHandle.get<ScheduleData>((decoded[0] as String).intern())!!
    }
    private val _companiesF = MutableLiveData<List<String>>()
    val companiesF: LiveData<List<String>> = _companiesF
    private val listOfFrequencies = MutableLiveData<List<ScheduleTransferDropdown.CMB>>()

    private val _companiesT = MutableLiveData<List<String>>()
    val companiesT: LiveData<List<String>> = _companiesT
    private val listOfTimeFactors = MutableLiveData<List<ScheduleTransferDropdown.CMB>>()

    val selectedItemPositionT = MutableStateFlow<Int?>(-1)
    val selectedItemPositionF = MutableStateFlow<Int?>(-1)

    val hideFrequency = MutableStateFlow(true)

    // Combined validation flow
    val isFormValid: Flow<Boolean> = combine(
        selectedItemPositionT,
        selectedItemPositionF,
        hideFrequency
    ) { t, f, hide ->
        val baseValidation = !(f == null || t == null)

        val finalResult = if (f != null && t != null) {
            if (t > f) {
                if (hide) {
                    true
                } else {
                    if (f >= 0 && t >= 0 && f != t) true else false
                }
            } else {
                false
            }
        } else baseValidation

        finalResult
    }

    // One-time events
    private val spOptionEventsChannel = Channel<SPOptionEvent>()
    val spOptionEvents: Flow<SPOptionEvent> = spOptionEventsChannel.receiveAsFlow()

    companion object {
        init {
            initStringDecoder()
        }
    }

}
