package app.com.brd.ui.smartaccount.accountinfo.resumeloader

import com.veldarex.network.utils.Result

// Binds the mobile device and yields the message to show: the error text on failure,
// the server's return message (or an empty string) on success.
internal class Step13MessageCoroutine(private val model: SALoaderViewModel) {


     suspend operator fun invoke(): String {

        val output = model.repoSmartAccount.mobileDeviceBinding()

         return when (output) {
            is Result.Error -> output.error
            is Result.Success -> {
                return output.data.strReturnMessage ?: ""
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
