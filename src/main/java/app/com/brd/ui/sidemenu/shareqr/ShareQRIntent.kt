package app.com.brd.ui.sidemenu.shareqr

/** What ShareQRViewModel is asked to do: load the QR string, or draw a QR from one. */
sealed class ShareQRIntent {
    data object IdleIntent : ShareQRIntent()
    data class QRStringIntent(val startColor: Int, val endColor: Int, val addQRWithoutPadding: Boolean) : ShareQRIntent()
    data class GenerateQRIntent(
        val qr: String,
        val startColor: Int,
        val endColor: Int,
        val addQRWithoutPadding: Boolean
    ) : ShareQRIntent()
}
