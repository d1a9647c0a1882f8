/*
 * Compresses the session's front and back cheque photos and stores each result in the fragment's
 * view model, front first and then back.
 */
package app.com.brd.ui.account.chequemanagement.digitalchequedeposit.chequereview

import app.com.brd.ui.account.chequemanagement.digitalchequedeposit.session.ChequeSession
import app.com.brd.utils.ImageCompressionUtils
import java.io.File

class ReviewChequeImageCompressor(
    private val fragment: ReviewChequeFragment,
    private val session: ChequeSession
) {


    suspend fun compressImages() {
        // frontImageUri is passed to File as a plain path, not parsed as a URI.
        fragment.viewModel.compressedFrontImage.value = ImageCompressionUtils.compressImage(File(session.frontImageUri))
        fragment.viewModel.compressedBackImage.value = ImageCompressionUtils.compressImage(File(session.backImageUri))
    }
}
