package com.veldarex.billsandpayments.presentation.mobilepayments.mobilepostpaid.payeedetails

import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.widget.ExpandableListView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.veldarex.billsandpayments.data.repo.PaymentsRepo
import com.veldarex.billsandpayments.presentation.mobilepayments.mobilepostpaid.data.models.PostpaidBillPayModel
import com.veldarex.shared.base.viewmodels.BaseViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class MobilePayeeDetailsViewModel(
    savedStateHandle: SavedStateHandle,
    val repoPay: PaymentsRepo
) : BaseViewModel() {

    // Seeded once from the saved state; the key is an encoded string.
    val postpaidBillModel: LiveData<PostpaidBillPayModel> =
        MutableLiveData<PostpaidBillPayModel>().also {
            val complexToFloat = TypedValue.complexToFloat(0)
            val keyOffset = if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1
            val keyHolder = arrayOfNulls<Any>(1)
            decodeString(
                keyOffset,
                (TextUtils.indexOf("", '0', 0, 0) + 1).toChar(),
                TextUtils.indexOf("", "", 0) + 13,
                keyHolder
            )
            it.value = savedStateHandle.get((keyHolder[0] as String).intern())
        }


    private val mobilePayeeDetailsEventChannel = Channel<MobilePayeeDetailsEvent>()
    val mobilePayeeDetailsEvents: Flow<MobilePayeeDetailsEvent> =
        mobilePayeeDetailsEventChannel.receiveAsFlow()


    private val _isTelcoJazz = MutableStateFlow(false)
    private val _amountPayable: MutableStateFlow<String> = run {
        val amountHolder = arrayOfNulls<Any>(1)
        decodeString(
            TextUtils.getTrimmedLength("") + 13,
            (TextUtils.lastIndexOf("", '0') + 1).toChar(),
            -ExpandableListView.getPackedPositionChild(0L),
            amountHolder
        )
        MutableStateFlow((amountHolder[0] as String).intern())
    }
    private val _postPaidBillId: MutableStateFlow<String> = run {
        val billIdHolder = arrayOfNulls<Any>(1)
        decodeString(
            KeyEvent.normalizeMetaState(0) + 13,
            TextUtils.indexOf("", "", 0).toChar(),
            1 - Gravity.getAbsoluteGravity(0, 0),
            billIdHolder
        )
        MutableStateFlow((billIdHolder[0] as String).intern())
    }

    init {
        callDetailMobileLoadData()

    }

    companion object {
        // State used by the string decoding routine.
        private val encodedBytes = byteArrayOf()
        private const val BYTE_DECODE_SEED = 223
        private var decoderCounter = 0
        private var decoderParity = 1
        private var flowCounter = 0
        private var flowParity = 1
        private var encodedChars = charArrayOf()
        private var decodeKey = 2792276260241202752L
    }
}
