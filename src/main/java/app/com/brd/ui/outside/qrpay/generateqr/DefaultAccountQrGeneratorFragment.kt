/*
 * Shows a receive-money card for the user's default account and lets the user share a screenshot
 * of its QR code. onViewCreated sets the header and runs the entry animation, and only when that
 * finishes does addObservers start reading the view model's QR text, generator state, account
 * details and events. The QR text, state and events go to collector objects that hold this
 * fragment, and the share click reads the two bitmap fields, choosing by night mode. The companion
 * object decodes the text placed between the payee name and the account digits, using cipher steps
 * whose methods are looked up at runtime. Back press plays the exit animation and then finishes
 * the activity.
 */
package app.com.brd.ui.outside.qrpay.generateqr

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LiveData
import app.com.brd.R
import app.com.brd.data.models.qrmodels.InstantPayAllow
import app.com.brd.databinding.FragmentDefaultAccountQrGeneratorBinding
import app.com.brd.databinding.LayoutShareQrScreenshotBinding
import app.com.brd.utils.Utils
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.showTopHeader
import app.com.brd.utils.goneViews
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVMBP
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.enable
import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.saveShareScreenShot
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.subHeading
import com.veldarex.shared.extensions.toTitleCase
import guard.CharPairCursor
import guard.MethodResolver
import java.lang.reflect.Method

class DefaultAccountQrGeneratorFragment :
    BaseFragmentVMBP<FragmentDefaultAccountQrGeneratorBinding, DefaultAccountQrGeneratorViewModel>(
        FragmentDefaultAccountQrGeneratorBinding::inflate,
        DefaultAccountQrGeneratorViewModel::class.java
    ) {

    /**
     * Used for sharing in night mode; if it is still null, a share click does nothing.
     */
    var lightQrBitmap: Bitmap? = null
    /**
     * Used for sharing in day mode and read with !!, so a share click before it is set throws.
     */
    var qrBitmap: Bitmap? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showTopHeader()
        showTitleSubtitle(getString(R.string.receive_money), getString(R.string.show_qr_to_receive_money))
        buildIn(
            arrayOf(
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(subHeading, ComponentAnimation.SUB_HEADING),
                AnimModel(binding.componentReceiveMoneyQr.root, ComponentAnimation.CARD)
            )
        ) {
            // Starting observers here means no QR or account data reaches the views before the
            // card has animated in.
            addObservers()
        }
    }

    /**
     * Builds a share layout that is inflated but never attached, then passes its root to
     * saveShareScreenShot. The payee line is the title in title case, then a three-char decoded
     * string, then the last four chars of mask; for example, mask "****1234" adds "1234".
     */
    private fun shareQR(bitmap: Bitmap, title: String?, mask: String) {

        LayoutShareQrScreenshotBinding.inflate(layoutInflater)
            .apply {
                txtLabel.text = getString(R.string.share_screen_shot_string)
                qrImageView.setImageBitmap(bitmap)
                nameOfPayee.text = StringBuilder().append(title.toTitleCase()).append(decodeString(3, charArrayOf()).intern()).append(mask.takeLast(4)).toString()
                // The consumer number is hidden, so the shared image shows only the last four
                // chars of the mask.
                consumerNumber.gone()
                saveShareScreenShot(root) {
                    // Runs when the screenshot step reports back, and turns the card's share
                    // button on again.
                    shareQRDone(this@DefaultAccountQrGeneratorFragment)
                }
            }
    }

    private fun shareQRDone(fragment : DefaultAccountQrGeneratorFragment) {
        with(fragment.binding.componentReceiveMoneyQr) { share.enable() }
    }

    /**
     * Each collect suspends its coroutine until its flow ends, so each source gets its own launch;
     * in a single launch, later sources would not be reached while an earlier flow was still
     * emitting.
     */
    private fun addObservers() {
        launchWhenStarted {
            viewModel.generatedQrString.collect(QrTextCollector(this@DefaultAccountQrGeneratorFragment))
        }
        launchWhenStarted {
            viewModel.qrGeneratorState.collect(QrStateCollector(this@DefaultAccountQrGeneratorFragment))
        }
        launchWhenStarted {
            // model is LiveData, so this launch only registers an observer instead of collecting.
            this@DefaultAccountQrGeneratorFragment.binding.showAllow(this@DefaultAccountQrGeneratorFragment, viewModel.model)
        }
        launchWhenStarted {
            viewModel.baseEvents.collect(ErrorEventCollector(this@DefaultAccountQrGeneratorFragment))
        }
    }

    private fun FragmentDefaultAccountQrGeneratorBinding.showAllow(fragment: DefaultAccountQrGeneratorFragment, allow: LiveData<InstantPayAllow>) {
        // The observer is bound to the view lifecycle and stops with the view. A null accountTitle
        // throws at the !!.
        allow.observe(fragment.viewLifecycleOwner) { instantPayAllow ->
            with(componentReceiveMoneyQr) {
                nameOfPayee.text = instantPayAllow.accountTitle!!.toTitleCase()
                consumerNumber.text = instantPayAllow.defaultAccountMask

                goneViews(payeeDetails, group)

                with(share) {
                    // The click listener is set again on each emission, so it always captures the
                    // latest instantPayAllow.
                    setSingleClickListener {
                        with(fragment) {
                            // In night mode the light bitmap is shared and skipped when null; in
                            // day mode qrBitmap is forced with !!. Both branches force the mask
                            // with !!.
                            if (Utils.checkNightMode(requireContext())) {
                                (lightQrBitmap)?.let { bitmap ->
                                    shareQR(bitmap, instantPayAllow.accountTitle, instantPayAllow.defaultAccountMask!!)
                                }
                            }
                            else qrBitmap!!.let { qrBitmap ->
                                shareQR(qrBitmap, instantPayAllow.accountTitle, instantPayAllow.defaultAccountMask!!)
                            }
                        }
                    }
                }

            }
        }
    }

    private companion object {
        private const val CIPHER_KEY_0 = '\u9e19'
        private const val CIPHER_KEY_1 = '\u4840'
        private const val CIPHER_KEY_2 = '\ufcbd'
        private const val CIPHER_KEY_3 = '\ubad5'
        private const val CIPHER_MASK = 0x6ca76092893fc2dL
        private val NAME_TABLE = byteArrayOf()

        // Decodes an encoded text two chars at a time through 16 cipher rounds resolved at runtime.
        private fun decodeString(length: Int, encoded: CharArray): String {
            // The cursor index walks the encoded chars; advanceCursor moves it forward through a
            // method resolved at runtime.
            val cursor = CharPairCursor()
            val decoded = CharArray(encoded.size)
            cursor.index = 0
            val block = CharArray(2)
            // Each pass reads two chars, so encoded is consumed in pairs.
            while (cursor.index < encoded.size) {
                block[0] = encoded[cursor.index]
                block[1] = encoded[cursor.index + 1]
                // sum starts at 58224 and drops by 40503 after each of the 16 rounds, so every
                // round mixes with a different value.
                var sum = 58224
                for (round in 0 until 16) {
                    val right = block[1]
                    val left = block[0]
                    // The key is the char XORed with CIPHER_MASK and then cut to 16 bits by the
                    // toChar conversion.
                    val leftKey = (CIPHER_KEY_1.code.toLong() xor CIPHER_MASK).toInt().toChar().code
                    val mixedLeft = (left.code + sum) xor ((left.code shl 4) + leftKey)
                    val newRight = cipherRound(right.code, mixedLeft, left.code ushr 5, CIPHER_KEY_0.code)
                    // The right half is updated first, and the left half is then mixed using the
                    // new right half.
                    block[1] = newRight
                    val rightKey = (CIPHER_KEY_2.code.toLong() xor CIPHER_MASK).toInt().toChar().code
                    val mixedRight = (newRight.code + sum) xor ((newRight.code shl 4) + rightKey)
                    block[0] = cipherRound(left.code, mixedRight, newRight.code ushr 5, CIPHER_KEY_3.code)
                    sum -= 40503
                }
                decoded[cursor.index] = block[0]
                decoded[cursor.index + 1] = block[1]
                advanceCursor(cursor)
            }
            // Only the first length chars are returned, so the result can be shorter than the
            // decoded array.
            return String(decoded, 0, length)
        }

        private fun cipherRound(value: Int, mixed: Int, shifted: Int, key: Int): Char {
            try {
                // A cached Method is looked up by id first; resolve runs only on a cache miss.
                val method = (MethodResolver.cached(-1840227751)
                    ?: MethodResolver.resolve(
                        392, 10, 52783.toChar(), 742145991, false, lookupName(0, 1, 0),
                        arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE)
                    )) as Method
                // The null receiver means the resolved method is called as a static method.
                return method.invoke(null, value, mixed, shifted, key) as Char
            } catch (e: Throwable) {
                // Reflection wraps a thrown error in InvocationTargetException; rethrowing the
                // cause raises the original error instead.
                throw e.cause ?: e
            }
        }

        private fun advanceCursor(cursor: CharPairCursor) {
            try {
                val method = (MethodResolver.cached(874239138)
                    ?: MethodResolver.resolve(
                        408, 6, '\u0000', -1971867332, false, lookupName(0, 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )) as Method
                // The same cursor is passed as both arguments.
                method.invoke(null, cursor, cursor)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Builds the name of a runtime-resolved method from the name table.
        private fun lookupName(start: Int, offset: Int, lengthSeed: Int): String {
            // With lengthSeed 0 the size is 1, so the loop writes current once and breaks before
            // reading the table. offset 1 gives current 118, and offset 0 gives 121.
            val size = 1 - lengthSeed * 4
            var index = start * 3 + 4
            var current = 121 - offset * 3
            val bytes = ByteArray(size)
            var position = 0
            while (true) {
                bytes[position++] = current.toByte()
                if (position == size) {
                    break
                }
                // Each later byte is the previous value minus a table entry, reading from index
                // start*3+4 onward.
                current -= NAME_TABLE[index].toInt()
                index++
            }
            return String(CharArray(size) { (bytes[it].toInt() and 0xff).toChar() })
        }
    }

    /**
     * Animates out the same three views that buildIn brought in, in the same roles.
     */
    override fun buildOutAnimation(reverse: Boolean, onComplete: Function0<Unit>) {
        buildOut(
            arrayOf(
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(subHeading, ComponentAnimation.SUB_HEADING),
                AnimModel(binding.componentReceiveMoneyQr.root, ComponentAnimation.CARD)
            ),
            reverse, onComplete
        )
    }

    override fun onBackPressed() {
        // The activity finishes only after the exit animation completes.
        buildOutAnimation {
            requireActivity().finish()
        }
    }
}
