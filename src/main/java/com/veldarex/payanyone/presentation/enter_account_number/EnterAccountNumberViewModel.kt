package com.veldarex.payanyone.presentation.enter_account_number

import android.graphics.Color
import android.text.TextUtils
import androidx.lifecycle.SavedStateHandle
import com.veldarex.payanyone.data.repo.PayAnyoneRepo
import com.veldarex.payanyone.domain.model.AddPayeeModel
import com.veldarex.payanyone.domain.model.PayeeType
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.paymentsmodels.payanyone.TitleFetchSOA
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

class EnterAccountNumberViewModel(
    savedStateHandle: SavedStateHandle,
    private val payAnyoneRepo: PayAnyoneRepo
) : BaseViewModel() {
    private var addPayeeModel: AddPayeeModel? = null
    private var addedPayeeAccountId: String? = null
    private var titleFetchSOA: TitleFetchSOA? = null
    private val _payeeType: MutableStateFlow<PayeeType>

    init {
        // Decodes the saved-state key under which the payee type is stored
        val decoded = arrayOfNulls<Any>(1)
        decodeString(
            charArrayOf(),
            charArrayOf(),
            TextUtils.getOffsetBefore("", 0).toChar(),
            Color.blue(0),
            charArrayOf(),
            decoded
        )
        _payeeType = MutableStateFlow(savedStateHandle.get<PayeeType>((decoded[0] as String).intern())!!)
    }

    var payeeType: StateFlow<PayeeType> = _payeeType.asStateFlow()

    val accountNumber = MutableStateFlow("")

    private val _events = Channel<Events>()
    val events = _events.receiveAsFlow()

    private val _isFormValid = MutableStateFlow(false)
    val isFormValid = _isFormValid.asStateFlow()

    fun onAccountNumberChanged(newAccountNumber: String) {
        accountNumber.value = newAccountNumber
        _isFormValid.value = validateAccountNumber(newAccountNumber)
    }

    companion object {
        private val EMPTY_BYTE_ARRAY: ByteArray = byteArrayOf()
        private val BYTE_KEY = 129

        private var decodeStateEven: Int = 0
        private var decodeStateOdd = 1

        private var flowStateEven = 0
        private var flowStateOdd = 1

        private var seedLong: Long = -1708683562701075785
        private var seedInt: Int = -1873447299
        private var seedChar: Char = '\u767d'
    }
}
