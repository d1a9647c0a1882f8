/*
 * Drives the receive-money screen: it fills a QR card with the first session account's name and
 * number, animates the heading, subheading and cards in, and asks the view model for a dynamic QR
 * when the continue button is clicked. Four lifecycle-scoped collectors link the view model to the
 * screen. They turn navigation events into an animated move to account selection, pass each
 * non-null QR string back to the view model for rendering, and hand state and error events to
 * separate handler objects. Sharing inflates a screenshot layout around a QR bitmap and hands it
 * to the screenshot helper. The companion object rebuilds display text from encoded tables through
 * reflectively resolved helper methods.
 */
package app.com.brd.ui.payment.qrcodepay.receive.receievemoney

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.databinding.FragmentReceiveMoneyQrBinding
import app.com.brd.databinding.LayoutShareQrScreenshotBinding
import app.com.brd.ui.activities.MainActivity
import app.com.brd.utils.Utils
import app.com.brd.utils.goneViews
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.color
import com.veldarex.shared.extensions.navigate
import app.com.brd.utils.extensions.setBottomNavSelection
import com.veldarex.shared.extensions.showTopHeader
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVMBP
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.enable
import com.veldarex.shared.extensions.getHeading
import com.veldarex.shared.extensions.getSubHeading
import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.saveShareScreenShot
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showTitleSubtitle
import decoder.CharCursor
import decoder.MethodCache
import java.lang.reflect.Method
import kotlinx.coroutines.flow.collectLatest

/**
 * The binding and view model types are given to the base class, which supplies the binding,
 * viewModel and the base event flow used below.
 */
class ReceiveMoneyQRFragment :
    BaseFragmentVMBP<FragmentReceiveMoneyQrBinding, ReceiveMoneyQRViewModel>(
        FragmentReceiveMoneyQrBinding::inflate,
        ReceiveMoneyQRViewModel::class.java
    ) {
    /**
     * Internal, so other code in this module can assign it; the share click reads it in day mode.
     */
    internal var qrBitmap: Bitmap? = null
    /**
     * Bitmap the share click uses instead of qrBitmap when night mode is on; if it is null, the
     * click shares nothing.
     */
    internal var lightQrBitmap: Bitmap? = null
    /**
     * Sets up the screen once the view exists; the card, header and observer setup all need the
     * inflated binding, so they run after the super call.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setBottomNavSelection(1)
        showTitleSubtitle(
            getString(R.string.receive_money),
            getString(R.string.show_qr_to_receive_money)
        )
        // The same four views are listed again in buildOutAnimation, so both animations stay in
        // step.
        buildIn(
            AnimModel(getHeading(), ComponentAnimation.HEADING),
            AnimModel(getSubHeading(), ComponentAnimation.SUB_HEADING),
            AnimModel(binding.componentReceiveMoneyQr.root, ComponentAnimation.CARD),
            AnimModel(binding.compContinue.root, ComponentAnimation.CARD)
        )
        binding.compContinue.btnContinue.apply {
            text = getString(R.string.generate_dynamic_qr)
            setSingleClickListener {
                // Clicking only notifies the view model; the QR itself arrives later through the
                // generatedQrString collector.
                viewModel.onGenerateDynamicQrClicked()
            }
        }

        binding.componentReceiveMoneyQr.apply {
            // Expects at least one account in the session; the card always shows the first one.
            val userAccount = UserSession.accounts[0]

            showTopHeader()
            nameOfPayee.text = userAccount.accountName
            consumerNumber.text = userAccount.accountNo

            // Hides the payee details and group views, so the card shows only name, number and the
            // QR.
            goneViews(payeeDetails, group)
            share.setSingleClickListener {
                // Night mode picks which bitmap is shared, so the image that goes out does not
                // depend on the on-screen theme.
                if (!Utils.checkNightMode(requireContext()))
                    shareQR(qrBitmap!!)
                else
                    lightQrBitmap?.let { shareQR(it) }
            }
        }

        //Observe Screen Events
        addObservers()

        // The header views are looked up by id on the host activity, so they are recoloured only
        // when this fragment sits inside MainActivity.
        if(activity is MainActivity) {
            requireActivity().findViewById<ConstraintLayout>(R.id.layout_header).setBackgroundResource(R.color.concrete)
            requireActivity().findViewById<ConstraintLayout>(R.id.top_header).setBackgroundResource(R.color.concrete)
        }
    }

    /**
     * Builds a separate screenshot layout rather than capturing the visible card, so the shared
     * image carries its own label and a shortened account line.
     */
    private fun shareQR(bitmap: Bitmap) {
        val qrBinding = LayoutShareQrScreenshotBinding.inflate(layoutInflater)
        with(qrBinding) {
            txtLabel.text = getString(R.string.share_screen_shot_string)
            qrImageView.setImageBitmap(bitmap)

            val accountDetail = UserSession.accounts[0]

            // Joins the account name, a decoded separator and the last four characters of the
            // account number; takeLast returns the whole number when it is shorter than four.
            nameOfPayee.text = accountDetail.accountName +
                decodeText(-119, 225753740, 34, 0, 2117691694).intern() +
                accountDetail.accountNo.takeLast(4)
            consumerNumber.gone()
        }


        // The callback re-enables the share button on the visible card, not on the screenshot
        // layout.
        saveShareScreenShot(qrBinding.root){
            binding.componentReceiveMoneyQr.share.enable()
        }
    }

    /* =========================================================================
    |   Add Observers to observer Flow with LifeCycleScope
    =========================================================================*/
    private fun addObservers() {
        launchWhenStarted {
            // collectLatest drops handling of an older event when a newer one arrives before it
            // finishes.
            viewModel.receiveMoneyQREvents.collectLatest {
                when (it) {
                    ReceiveMoneyQRViewModel.ReceiveMoneyQREvent.NavigateToAccountSelection ->
                        ReceiveMoneyQRFragmentDirections.actionReceiveMoneyQRFragmentToReceiveMoneyAccountSelectFragment().navigate()
                }
            }
        }
        launchWhenStarted {
            viewModel.generatedQrString.collectLatest {
                // Null QR strings are skipped; the gradient colours and current night-mode flag
                // are passed so the view model can render the bitmap.
                it?.let { qr ->
                    viewModel.getQRBitmap(
                        qr, color(R.color.p2p_qr_start_color), color(R.color.p2p_qr_end_color),
                        Utils.checkNightMode(requireContext())
                    )
                }
            }
        }

        launchWhenStarted {
            // A new collector object is built for every state value, with this fragment passed in
            // so it can reach the fragment's views and fields.
            viewModel.receiveMoneyQrState.collectLatest { ReceiveMoneyQrStateCollector(this@ReceiveMoneyQRFragment)(it) }
        }

        launchWhenStarted {
            // Base events go to the error handler, which is built the same way for each value.
            viewModel.baseEvents.collectLatest { ReceiveMoneyErrorHandler(this@ReceiveMoneyQRFragment)(it) }
        }
    }

    /* =========================================================================
    |   Fragment Events Listeners
    =========================================================================*/

    private fun NavDirections.navigate() {
        // Navigation runs inside the out-animation callback, so the destination opens only after
        // the animation reports it has finished.
        buildOutAnimation(true) {
            findNavController().navigate(this)
        }
    }

    /**
     * fromBack is passed as the animate flag, so callers choose whether the out transition is
     * animated.
     */
    override fun buildOutAnimation(fromBack: Boolean, onAnimationEnd: () -> Unit) {
        buildOut(
            AnimModel(getHeading(), ComponentAnimation.HEADING),
            AnimModel(getSubHeading(), ComponentAnimation.SUB_HEADING),
            AnimModel(binding.componentReceiveMoneyQr.root, ComponentAnimation.CARD),
            AnimModel(binding.compContinue.root, ComponentAnimation.CARD),
            animate = fromBack,
            onFinished = onAnimationEnd
        )
    }

    /**
     * Back press plays the out animation, then navigates to the dashboard container instead of
     * popping the stack.
     */
    override fun onBackPressed() {
        buildOutAnimation {
            navigate(R.id.dashboardFragmentContainer)
        }
    }

    companion object {
        /**
         * XOR key applied to every table entry and to the index and length keys before they are
         * used.
         */
        private const val MASK = 0x2b0eaabdaf2d6d33L
        private val nameTable = byteArrayOf()
        private val encodedBytes: ByteArray? = byteArrayOf()
        private val encodedShorts: ShortArray? = null
        private val indexKey = 1571170375
        private val lengthKey = -1355977399
        private val seedKey = 787217345

        // Rebuilds an encoded string from the tables above; helper methods are resolved reflectively.
        private fun decodeText(start: Int, position: Int, shift: Short, mask: Byte, seed: Int): String {
            val cursor = CharCursor()
            val builder = StringBuilder()
            var length = try {
                // Each helper is looked up in MethodCache by id first, and resolved by signature
                // only when the cache has no entry.
                val method = (MethodCache.cached(-1536757839)
                    ?: MethodCache.resolve(
                        184, 6, '\u0000', 436898351, false, decodeName(-1, 0, 0),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                    )) as Method
                method.invoke(null, start, lengthKey) as Int
            } catch (e: Throwable) {
                // Reflection wraps failures from the invoked method; throwing the cause surfaces
                // the helper's own exception.
                throw e.cause ?: e
            }
            val fromTable = length == -1
            if (fromTable) {
                var table = encodedBytes
                if (table != null) {
                    // This mapped copy is kept only in the local table, while the length read
                    // below uses encodedBytes directly.
                    val decoded = ByteArray(table.size)
                    for (index in table.indices) {
                        decoded[index] = try {
                            val method = (MethodCache.cached(1027704143)
                                ?: MethodCache.resolve(
                                    344, 6, '\u0000', -2094145327, false, "",
                                    arrayOf<Class<*>>(Int::class.java)
                                )) as Method
                            method.invoke(null, table[index].toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    table = decoded
                }
                // The table length is the selected entry XOR MASK plus lengthKey XOR MASK,
                // truncated to a byte, or to a short on the encodedShorts path.
                length = if (table != null) {
                    val tableIndex = try {
                        val method = (MethodCache.cached(-1536757839)
                            ?: MethodCache.resolve(
                                184, 6, '\u0000', 436898351, false, decodeName(-1, 0, 0),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )) as Method
                        method.invoke(null, position, indexKey) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    ((encodedBytes!![tableIndex].toLong() xor MASK).toInt().toByte() +
                        (lengthKey.toLong() xor MASK).toInt()).toByte().toInt()
                } else {
                    ((encodedShorts!![position + (indexKey.toLong() xor MASK).toInt()].toLong() xor MASK).toInt().toShort() +
                        (lengthKey.toLong() xor MASK).toInt()).toShort().toInt()
                }
            }
            if (length > 0) {
                // Points the cursor at the last entry of this text, one further on for
                // table-derived lengths, because the loop walks indexes downward.
                cursor.index = position + length - 2 + (indexKey.toLong() xor MASK).toInt() + if (fromTable) 1 else 0
                val appended = try {
                    val method = (MethodCache.cached(1851659315)
                        ?: MethodCache.resolve(
                            142, 6, 28755.toChar(), -802000467, false, decodeName(-1, 0, 1),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java)
                        )) as Method
                    method.invoke(null, cursor, seed, seedKey, builder) as StringBuilder
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The helper fills cursor.current with the first character, which is appended
                // before the loop and becomes the base for the next delta.
                appended.append(cursor.current)
                cursor.previous = cursor.current
                var table = encodedBytes
                if (table != null) {
                    val source = table
                    table = ByteArray(source.size) { (source[it].toLong() xor MASK).toInt().toByte() }
                }
                // Only the null check on encodedBytes picks the byte or short path; the loop reads
                // encodedBytes itself, not the XORed copy.
                val useBytes = table != null
                cursor.count = 1
                // count starts at 1 because the first character is already appended, so the loop
                // adds length minus one characters.
                while (cursor.count < length) {
                    if (useBytes) {
                        val value = (encodedBytes!![cursor.index--].toLong() xor MASK).toInt().toByte()
                        cursor.current = (cursor.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (encodedShorts!![cursor.index--].toLong() xor MASK).toInt().toShort()
                        cursor.current = (cursor.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(cursor.current)
                    cursor.previous = cursor.current
                    cursor.count++
                }
            }
            return builder.toString()
        }

        // Builds the short method names used for the reflective lookups above.
        private fun decodeName(offset: Int, size: Int, seed: Int): String {
            val table = nameTable
            var value = seed * 2 + 108
            var tableIndex = offset + 4
            val length = size * 4 + 1
            val bytes = ByteArray(length)
            var written = 0
            while (true) {
                // The index is moved forward before any read, so the first table entry used is
                // offset+5, and a size of 0 returns before the table is read at all.
                tableIndex++
                bytes[written] = value.toByte()
                if (++written == length) {
                    // Masking with 0xff maps each signed byte to a character code from 0 to 255.
                    return String(CharArray(length) { (bytes[it].toInt() and 0xff).toChar() })
                }
                value -= table[tableIndex]
            }
        }
    }
}
