package app.com.brd.ui.account.cardmanagement.tapandpay.managetnp

import com.welrotec.mfs.mwsdk.provisioning.ProvisioningServiceManager
import com.welrotec.mfs.mwsdk.provisioning.listener.AccessTokenListener
import com.welrotec.mfs.mwsdk.provisioning.model.GetAccessTokenMode
import com.welrotec.mfs.mwsdk.provisioning.model.ProvisioningServiceError

/**
 * Gets a digitized card's access token from the wallet SDK for its transaction history (the last [count] records of
 * [tokenId]), as its one caller, ManageUBLPayViewModel.getWelrotecTransactionHistory, names it. The caller hands it
 * no listener and no file shows the history request that would follow, so the answer is taken no further.
 */
object GatewayNewAccessTokenListener : AccessTokenListener {

    fun getAccessTokenForTransactionHistory(count: Int, cardId: String, tokenId: String) =
        ProvisioningServiceManager.getProvisioningBusinessService()
            .getAccessToken(cardId, GetAccessTokenMode.NO_REFRESH, this)

    override fun onSuccess(digitalCardId: String?, accessToken: String?) {}

    override fun onError(digitalCardId: String?, error: ProvisioningServiceError?) {}
}
