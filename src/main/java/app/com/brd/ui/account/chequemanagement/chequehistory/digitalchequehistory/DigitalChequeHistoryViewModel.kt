package app.com.brd.ui.account.chequemanagement.chequehistory.digitalchequehistory

import android.graphics.PointF
import androidx.lifecycle.viewModelScope
import app.com.brd.data.models.digitalchequemodel.DsChequeGenericModel
import app.com.brd.data.models.digitalchequemodel.DsChq
import app.com.brd.data.models.digitalchequemodel.VeldaRexChecksGenericModel
import app.com.brd.data.models.digitalchequemodel.UnifiedChequeModel
import app.com.brd.data.repo.DigitalChequeRepo
import com.veldarex.shared.base.viewmodels.BaseViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DigitalChequeHistoryViewModel : BaseViewModel() {

    private val digitalChequeRepo by lazy { DigitalChequeRepo }

    private val _listItems = MutableStateFlow<List<UnifiedChequeModel>>(emptyList())
    val listItems = _listItems.asStateFlow()

    private val _digitalChequeHistoryChannel = Channel<DigitalChequeHistoryEvent>()
    val digitalChequeHistoryEvent = _digitalChequeHistoryChannel.receiveAsFlow()

    private var ublChequesList = listOf<VeldaRexChecksGenericModel.Data>()
    private var iCSChequesList = listOf<DsChq.Table>()
    private var chequesList = emptyList<UnifiedChequeModel>()

    var tabSelectedPosition = MutableStateFlow(0)

    private val simpleDateFormat: SimpleDateFormat
    private val toDate: Date
    private val fromDate: Date

    init {
        // The date pattern is stored encoded and decoded at runtime
        val length = PointF.length(0f, 0f)
        val decoded = arrayOfNulls<Any>(1)
        decodeString(byteArrayOf(), null, 127 - (if (length > 0f) 1 else if (length == 0f) 0 else -1), null, decoded)
        simpleDateFormat = SimpleDateFormat((decoded[0] as String).intern(), Locale.US)
        toDate = Date()

        val calendar = Calendar.getInstance()
        calendar.time = Date()
        calendar.add(Calendar.MONTH, -3)
        fromDate = calendar.time

        getDataSequentially()
    }

    private suspend fun emitListToShow(selected: Int) {
        _listItems.emit(
            when (selected) {
                0 -> chequesList
                1 -> chequesList.filter { !(it.isUBLType ?: false) } // ICS cheques
                else -> chequesList.filter { it.isUBLType ?: false } // UBL cheques
            }
        )
    }

    private fun getDataSequentially(): Job =
        viewModelScope.launch {
            showLoader()
            getICSData()
                .runIfSuccessful(suspendToast = true) {
                    (getResponseBody() as DsChequeGenericModel).data?.let {
                        if (it.dsChq != null && (it.dsChq?.table?.size ?: 0) > 0) {
                            iCSChequesList = it.dsChq!!.table!!.reversed()
                        }
                    }
                }
            getDigitalChequeList()
        }

    private suspend fun getICSData() =
        withContext(Dispatchers.IO) {
            digitalChequeRepo.uavDigitalChequeList(
                fromDate = simpleDateFormat.format(fromDate),
                todate = simpleDateFormat.format(toDate)
            )
        }

    private fun getDigitalChequeList(): Job =
        viewModelScope.launch {
            getDigitalCheckListData()
                .runIfSuccessful(suspendToast = true) {
                    (getResponseBody() as VeldaRexChecksGenericModel).data?.let { list ->
                        ublChequesList = list.reversed()
                    }
                }
            generateFinalChequeList()
        }

    private suspend fun getDigitalCheckListData() =
        withContext(Dispatchers.IO) {
            digitalChequeRepo.veldaRexChequeList(
                fromDate = simpleDateFormat.format(fromDate),
                todate = simpleDateFormat.format(toDate)
            )
        }

    private fun generateFinalChequeList(): Job =
        viewModelScope.launch {
            chequesList = UblChequeHistory.mapUblChequeHistory(ublChequesList)
                .plus(LcsChequeHistory.mapIcsChequeHistory(iCSChequesList))
                .sortedByDescending { it.requestPlacedDate }
                .onEach {
                    if (it.isUBLType == true) {
                        it.ublChequeDetail?.let { detail ->
                            if (detail.fdtChqStatus != "Unprinted"
                                && detail.fdtChqStatus != "Reserved") {
                                it.isMoreDetailVisible = true
                            }
                        }
                    } else {
                        it.isMoreDetailVisible = true
                    }
                }

            emitListToShow(tabSelectedPosition.value)
            _digitalChequeHistoryChannel.send(DigitalChequeHistoryEvent.DataLoadingFinished)
        }

    sealed class DigitalChequeHistoryEvent {
        object DataLoadingFinished : DigitalChequeHistoryEvent()
    }

    companion object {
        init {
            initDecodeTable()
        }
    }
}
