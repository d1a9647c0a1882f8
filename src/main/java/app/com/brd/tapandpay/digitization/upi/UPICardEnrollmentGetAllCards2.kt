/*
 * Delivers the card SDK's token list to onSuccess, or calls onError with null when either SDK
 * singleton is unavailable.
 */
package app.com.brd.tapandpay.digitization.upi

import com.valdenix.hcesdk.api.Token
import com.valdenix.hcesdk.api.service.CardService
import com.valdenix.hcesdk.api.service.HceApiService
import kotlinx.coroutines.CoroutineScope

internal class UPICardEnrollmentGetAllCards2(
    private val onError: (String?) -> Unit,
    private val onSuccess: (List<Token>) -> Unit
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // HceApiService is checked before CardService is fetched, and both failure branches pass
        // null, so onError never receives a message.
        if (HceApiService.getInstance() != null) {
            val instance = CardService.getInstance()
            if (instance != null) this.onSuccess(instance.allTokens)
            else this.onError(null)
        } else {
            this.onError(null)
        }
    }
}
