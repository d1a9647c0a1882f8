/*
 * Looks up the payee the user just added and passes the result to the screen as events, and also
 * forwards contact-picker intents to a shared handler. getPayees fetches the payee details from
 * payAnyoneRepo and finds the entry whose dot-trimmed account id equals addedPayeeAccountId. It
 * then sends a navigation event for that payee or an error event with the server message. The
 * companion holds counters and a helper that builds a string one byte at a time from a running
 * sum.
 */
package com.veldarex.payanyone.presentation.enter_account_number

import android.content.Intent
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.trimDot
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.Job

class EnterAccountNumberViewModel : BaseViewModel() {

    /* -------------------------------------------------
     * Events
     * ------------------------------------------------- */

    sealed class Events

    /**
     * =================================================
     * API CALL
     * =================================================
     */
    private fun getPayees(): Job = vmScopeLaunch {
        val result = payAnyoneRepo.getPayeeDetails()
        when (result) {
            is Result.Success -> {
                val paymentData = result.data
                if (paymentData.response.isSuccessful()) {
                    // find returns the first matching payee, and a missing dataset or list gives
                    // null here, which leads to the error branch.
                    val payeeData = paymentData.outDTDataset?.gnbPayAnyOneList?.find {
                        (it.userAccountId ?: "").trimDot() == addedPayeeAccountId
                    }
                    payeeData?.let {
                        _events.send(Events.NavigateToPayScreen(payeeData))
                    } ?: run {
                        sendErrorEvent(paymentData.strReturnMessage)
                    }
                } else {
                    sendErrorEvent(paymentData.strReturnMessage)
                }
                hideLoader()
            }
            is Result.Error -> {
                // A failed repository call reports result.error instead of a server message.
                sendErrorEvent(result.error)
            }
        }
    }


    fun onGetContacts(intent: Intent): Job = vmScopeLaunch {
        // This view model is passed as the event dispatcher, so contactsBlock can send its events
        // through it.
        contactsBlock(intent = intent, eventDispatcher = this@EnterAccountNumberViewModel)
    }


    /* -------------------------------------------------
     * Companion
     * ------------------------------------------------- */
    companion object {
        private val emptyBytes = ByteArray(0)
        private var keyMask: Int = 0
        private var currentIndex: Int = 0
        private var flagIndex: Int = 0
        internal var boundaryCounter = 0
        internal var frameCounter = 0
        private var creationCounter = 0L
        private var stackFrameCount = 0
        private var debugChar: Char = 0.toChar()

        // Builds a string of valueC * 3 + 1 chars, each step adding the next byte of emptyBytes
        private fun decodeString(valueA: Short, valueB: Byte, valueC: Short): String {
            var temp0 = valueA * 4 + 66
            // This is the output length in bytes, so valueC = 2 gives 2 * 3 + 1 = 7 bytes.
            val sequenceLimit = valueC * 3 + 1
            val tempLocal = emptyBytes
            var calcBase = 4 - valueB * 2
            val outBuffer = ByteArray(sequenceLimit)
            var bufferPos = 0
            while (true) {
                val nextPos = bufferPos + 1
                outBuffer[bufferPos] = temp0.toByte()
                if (nextPos == sequenceLimit) {
                    // ISO_8859_1 maps each byte to exactly one char, so the string length equals
                    // sequenceLimit.
                    return String(outBuffer, Charsets.ISO_8859_1)
                }
                // temp0 is a running sum, and each stored byte keeps only its low 8 bits through
                // toByte.
                temp0 += tempLocal[calcBase]
                calcBase++
                bufferPos = nextPos
            }
        }
    }

}
