/*
 * Launches a coroutine that sends a navigate-to-pay event carrying the current bill list on the
 * events channel. The companion adds a helper that rethrows any throwable and a routine that
 * builds a string from seed arguments and a byte array.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.wiztopup.details

import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.Job

class PayeeDetailsWizTopUpViewModel : BaseViewModel() {

    /**
     * The `!!` throws if `_gnbBillList` holds no value yet, so call this only after the list is
     * set.
     */
    fun navigateToPayScreen(): Job = vmScopeLaunch {
        payeeDetailsWizTopUpEventsChannel.send(
            PayeeDetailsWizTopUpEvents.NavigateToPayScreen(_gnbBillList.value!!)
        )
    }

    sealed class PayeeDetailsWizTopUpEvents

    companion object {
        /**
         * It never returns normally, so callers can write `throw rethrowUnchecked(e)` to satisfy
         * the compiler.
         */
        private fun <T : Throwable> rethrowUnchecked(thrown: Throwable): RuntimeException {
            throw thrown
        }

        // Rebuilds a string from encodedBytes90: each following byte is subtracted from a running value.
        @kotlin.jvm.JvmStatic
        private fun decodeSeededString(localIndex: Byte, keyIndex: Short, character: Byte): String {
            // The index is incremented before each read, so with localIndex 0 the first byte read
            // is at position 4.
            var index = 3 - localIndex * 4
            val last = character * 3
            val rawArray: ByteArray? = encodedBytes90
            var value = keyIndex + 98
            // The buffer holds last + 1 bytes, one for each cursor value from 0 to last.
            val buffer = ByteArray(last + 1)
            var cursor: Int
            if (rawArray == null) {
                value += -last
                cursor = 0
            } else {
                cursor = 0
            }

            while (true) {
                buffer[cursor] = value.toByte()
                val next = cursor + 1
                // The loop stops once the byte at position last is written, and each byte maps to
                // one ISO-8859-1 character.
                if (cursor == last) {
                    return String(buffer, Charsets.ISO_8859_1)
                }
                index++
                value += -rawArray!![index]
                cursor = next
            }
        }

        private val encodedBytes90: ByteArray? = byteArrayOf()
    }
}
