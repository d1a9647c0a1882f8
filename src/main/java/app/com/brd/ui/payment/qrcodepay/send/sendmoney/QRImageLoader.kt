/*
 * Reads a QR code from a bitmap and, on success, passes the decoded text to the fragment's view
 * model. On failure it unbinds the camera preview, shows an error dialog and rebinds the preview
 * when the dialog is clicked or dismissed. The dialog message comes from a companion routine that
 * permutes a char array and then rewrites every char after the first four through helper methods
 * looked up by reflection.
 */
package app.com.brd.ui.payment.qrcodepay.send.sendmoney

import android.graphics.Bitmap
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.com.brd.R
import app.com.brd.utils.Utils
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show
import java.lang.reflect.Method
import app.reflect.CharPermuter
import reflect.MethodLookup

/**
 * Load image from bitmap and read the QR
 */
internal class QRImageLoader(private val bitmap: Bitmap?, private val fragment: SendMoneyQRFragment) {

    suspend operator fun invoke () {
        // The bitmap must be non-null here, because the !! operator throws a NullPointerException
        // before any reading happens.
        val imageResult = Utils.readQRFromImage(bitmap!!)

        // A null result and a blank result both count as failure and lead to the error dialog.
        if (!imageResult.isNullOrBlank()) {
            fragment.viewModel.onQRGenerated(imageResult)
        } else {
            // The preview is unbound before the dialog appears. Both callbacks rebind it only if
            // it is unbound, so whichever of them fires second does nothing.
            fragment.unbindPreview()
            val title = fragment.getString(R.string.select_a_valid_qr_code_image)
            val positiveText = fragment.getString(R.string.done)
            val minVolume = AudioTrack.getMinVolume()
            // The sign of the minimum volume picks the offset: positive gives 2, zero gives 1 and
            // negative gives 0.
            val message = decryptString((if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 1, charArrayOf())

            val onPositiveClick = { _: View ->
                if (!fragment.isPreviewBound) {
                    fragment.bindPreview(fragment.cameraProvider)
                }
            }

            val onDismiss = {
                if (!fragment.isPreviewBound) {
                    fragment.bindPreview(fragment.cameraProvider)
                }
            }

            // The dialog is stored on the fragment first, and the let call shows it only if that
            // stored value is non-null.
            fragment.errorDialog = DialogBox.ok(message, title = title, buttonText = positiveText, onClick = onPositiveClick, onDismiss = onDismiss)
            fragment.errorDialog?.let {
                it.show(fragment.childFragmentManager)
            }
        }
    }private companion object {
    private val keyTable = byteArrayOf()

    private var stateCounter = 0

    private var stepCounter = 1

    private var longSeed = -7264359858020175345L

    /**
     * Decodes an obfuscated string. The per-character helpers are resolved
     * reflectively and any failure inside them is rethrown as its cause.
     */
    private fun decryptString(offset: Int, chars: CharArray): String {
        val permuter = CharPermuter()
        // The seed passed to permute is longSeed XORed with a fixed constant, and the offset is
        // passed through unchanged.
        val decrypted = CharPermuter.permute(longSeed xor 0xda446ec43d8e9a58uL.toLong(), chars, offset)
        // Starting at 4 leaves the first four chars unchanged. They are mixed into each later char
        // and are dropped from the result.
        permuter.cursor = 4
        while (permuter.cursor < decrypted.size) {
            val i33 = stepCounter + 49
            stateCounter = i33 % 128
            permuter.position = permuter.cursor - 4
            val index1 = permuter.cursor
            // For example, at cursor 6 the char at index 6 is XORed with the char at index 2,
            // because 6 % 4 is 2.
            val calculation = (decrypted[index1].code xor decrypted[index1 % 4].code).toLong()
            val position = permuter.position.toLong()
            val seed = longSeed
            try {
                // A cached method is used when one exists, and the method is resolved only on a
                // miss.
                val charMethod = MethodLookup.cachedMethod(-212998403)
                    ?: MethodLookup.resolveMethod(
                        ((Process.getThreadPriority(0) + 20) shr 6) + 106,
                        TextUtils.lastIndexOf("", '0', 0, 0) + 7,
                        (ExpandableListView.getPackedPositionType(0L) + 53785).toChar(),
                        1294041955,
                        false,
                        buildName(0, 0, 0),
                        arrayOf<Class<*>?>(Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType)
                    )
                // The helper is invoked statically with the mixed value, position (cursor - 4) and
                // seed, and the Char it returns overwrites that slot.
                val decryptedCharNumber = (charMethod as Method).invoke(null, calculation, position, seed) as Char
                decrypted[index1] = decryptedCharNumber

                // Advances the permuter's cursor
                val advanceMethod = MethodLookup.cachedMethod(1863778244)
                    ?: MethodLookup.resolveMethod(
                        60 - ExpandableListView.getPackedPositionGroup(0L),
                        KeyEvent.getDeadChar(0, 0) + 6,
                        ((ViewConfiguration.getTapTimeout() shr 16) + 43249).toChar(),
                        -780494246,
                        false,
                        "",
                        arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                    )
                (advanceMethod as Method).invoke(null, permuter, permuter)
            } catch (e: Throwable) {
                // If the exception has no cause, the original exception is rethrown.
                throw e.cause ?: e
            }

            val i3 = stepCounter + 77
            stateCounter = i3 % 128
        }

        // The result has length size - 4, so the four leading chars never appear in it.
        return String(decrypted, 4, decrypted.size - 4)
    }

    /**
     * Builds the name of a reflectively resolved helper method from [keyTable].
     */
    private fun buildName(seed: Byte, lengthFactor: Int, offsetFactor: Int): String {
        // With the all-zero arguments used above, length is 1, so the loop returns after writing
        // its first byte and never reads keyTable.
        val length = lengthFactor * 4 + 1
        val table = keyTable
        var index = 4 - offsetFactor * 4
        var value = 67 - seed * 2
        val bytes = ByteArray(length)
        var pos = 0
        while (true) {
            bytes[pos] = value.toByte()
            pos++
            if (pos == length) {
                // Each byte becomes one char with a zero high byte
                return String(CharArray(length) { (bytes[it].toInt() and 0xff).toChar() })
            }
            // Each following byte is the previous value minus the table byte at index, which
            // starts at 4 - offsetFactor * 4.
            value += -table[index]
            index++
        }
    }}
}
