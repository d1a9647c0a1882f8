package app.com.brd.ui.accountopening.webview

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The account opening web page's arguments, as the guidelines' Directions put them (the page's URL, the account type,
 * whether it was opened by continue). The Directions put them under hidden keys, so reading them stops there.
 */
data class MAWebViewFragmentArgs(
    val url: String,
    val accountType: String = "",
    val isFromContinue: Boolean = false,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MAWebViewFragmentArgs = MAWebViewFragmentArgs(
            bundle.getString(key(URL)).orEmpty(),
            bundle.getString(key(ACCOUNT_TYPE)).orEmpty(),
            bundle.getBoolean(key(IS_FROM_CONTINUE))
        )

        private const val URL = 0
        private const val ACCOUNT_TYPE = 1
        private const val IS_FROM_CONTINUE = 2

        // The keys' names are in the hidden string table, which is not part of this build.
        private fun key(index: Int): String =
            throw UnsupportedOperationException("the hidden string table is not part of this build")
    }
}
