package com.veldarex.forgotpassword.presentation.verifyaccount

import android.graphics.Color
import android.text.TextUtils
import androidx.lifecycle.SavedStateHandle
import com.veldarex.forgotpassword.data.model.ForgotPasswordModel
import com.veldarex.forgotpassword.data.repo.ForgotCredRepo
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow

class VerifyAccountViewModel (savedStateHandle: SavedStateHandle, private val repoForgotCred: ForgotCredRepo): BaseViewModel() {

    private val verifyAccountEventsChannel = Channel<VerifyAccountEvent>()
    val verifyAccountEvents = verifyAccountEventsChannel.receiveAsFlow()

    // The saved-state key is stored encoded and decoded before the lookup
    val forgotModel: ForgotPasswordModel = run {
        val result = arrayOfNulls<Any>(1)
        decipherChars(
            charArrayOf(),
            charArrayOf(),
            TextUtils.indexOf("", "", 0).toChar(),
            -1039765821 - Color.blue(0),
            charArrayOf(),
            result
        )
        savedStateHandle.get<ForgotPasswordModel>((result[0] as String).intern())!!
    }

    // ========================================================================
    // FORM FIELDS
    // ========================================================================
    val pin = MutableStateFlow("")

    private var userName = ""
    private var isBio = ""

    // ========================================================================
    // VALIDATION
    // ========================================================================
    val isValidOTP = combine(pin) { (pin) ->
        pin.length == 5
    }


    fun onConfirmButtonClicked() = vmScopeLaunch {
        getForgetPasswordCheckingInit()
    }

    companion object {
        private val decodeBytes: ByteArray = byteArrayOf()
        private val decodeOffset: Int = 181
        private var decoderCount: Int = 0
        private var decoderCountNext: Int = 1
        private var flowCounter: Int = 0
        private var flowCounterNext: Int = 1
        private var cipherKey: Long = 4970463725918451325L
        private var cipherMask: Int = -1873447299
        private var cipherChar: Char = '\u8906'
    }
}
