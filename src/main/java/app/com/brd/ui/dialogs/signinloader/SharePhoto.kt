package app.com.brd.ui.dialogs.signinloader

import android.graphics.Bitmap

import app.com.brd.utils.Utils

// Saves the bitmap to external storage, then writes it to a file and shares that file.
fun BillManagementSuccessPayment.sharePhoto(bitmap: Bitmap): suspend () -> Unit = {
    savePhotoToExternalStorage(requireContext(), bitmap)
    val uri = Utils.saveBitmap(requireContext(), bitmap)
    Utils.shareIntentFromFile(requireContext(), uri)
}
