/*
 * Shows a bottom sheet with a receive-money QR code for one of the user's accounts. The
 * companion's display factory packs QR text, date, amount and an account index into the arguments
 * bundle under keys built by the companion's string decoders. onViewCreated reads these back, asks
 * the view model for a QR bitmap, and fills in the account, amount and time text. addObserver
 * collects view-model flows: the QR event stores a normal and a light bitmap and shows the normal
 * one, error events open a dialog, and the loader flag toggles a progress dialog. Share builds a
 * separate layout around one stored bitmap and hands its root to the screenshot helper.
 */
package app.com.brd.ui.dialogs.signinloader

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import app.com.brd.R
import app.com.brd.databinding.FragmentRaastP2pQrDialogBinding
import app.com.brd.databinding.LayoutShareQrScreenshotBinding
import app.com.brd.utils.Utils
import app.com.brd.utils.extensions.currentTime
import com.veldarex.shared.extensions.launchWhenStarted
import app.com.brd.utils.extensions.navigate

import com.google.android.material.imageview.ShapeableImageView
import com.veldarex.shared.base.bottomsheets.BaseBottomSheetDialogFragment
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.extensions.color
import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.progressDialog
import com.veldarex.shared.extensions.saveShareScreenShot
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.visible

import decoding.LongDecodeState
import decoding.MethodCache
import decoding.PairDecodeState

import java.lang.reflect.Method

/**
 * The binding is inflated by the base class through the inflate reference and is read here from
 * onViewCreated onward.
 */
class RaastP2PQrDialogFragment :
    BaseBottomSheetDialogFragment<FragmentRaastP2pQrDialogBinding>(FragmentRaastP2pQrDialogBinding::inflate) {

    /**
     * Scoped to this fragment by viewModels(); it is the only source of the QR bitmap, error and
     * loader events that addObserver collects.
     */
    val viewModel: RaastP2pViewModel by viewModels()

    /**
     * Stays null until onViewCreated creates it; the loader collector reaches it through safe
     * calls.
     */
    private var progress: AlertDialog? = null

    companion object {
        // Keys used by the string decoders below
        private const val LONG_KEY = -4447415787588068433L
        /**
         * Used only by display() to build the argument keys; the keys read back in onViewCreated
         * are built with LONG_KEY or decodePairChars instead.
         */
        private const val DISPLAY_LONG_KEY = -262961808325455088L
        /**
         * Combined with the caller's key as key xor LONG_MASK, then xored into each mixed value in
         * decodeLongChars.
         */
        private const val LONG_MASK = 0x2513b1a0286094e7L
        /**
         * Xored with each pair key char; the result is cut to Int and then to Char, so only its
         * low 16 bits reach the round arithmetic.
         */
        private const val PAIR_MASK = 0x6ca76092893fc2dL
        private const val FIRST_PAIR_KEY = '\ue39d'
        private const val FIRST_PAIR_SALT = '\u665e'
        private const val SECOND_PAIR_KEY = '\uca07'
        private const val SECOND_PAIR_SALT = '\ude06'
        /**
         * Step values read by methodName, starting at index 4 - offset * 4.
         */
        private val NAME_BYTES = byteArrayOf()

        /**
         * Decoded once when the companion is initialised; these are the keys onViewCreated uses to
         * read the arguments.
         */
        private val TIME = decodeLongChars(29167, charArrayOf(), LONG_KEY).intern()
        private val QR_STRING = decodePairChars(9, charArrayOf()).intern()
        private val AMOUNT = decodeLongChars(50207, charArrayOf(), LONG_KEY).intern()
        private val ACC_POS = decodeLongChars(11897, charArrayOf(), LONG_KEY).intern()

        /**
         * The fragment is built with no constructor arguments, so all input travels in the
         * arguments bundle.
         */
        fun display(
            qrText: String,
            date: String,
            amount: String,
            accNo: Int
        ): RaastP2PQrDialogFragment {
            val b = Bundle()
            b.putString(decodeLongChars(34841, charArrayOf(), DISPLAY_LONG_KEY).intern(), qrText)
            b.putString(decodeLongChars(37243, charArrayOf(), DISPLAY_LONG_KEY).intern(), date)
            b.putString(decodeLongChars(49139, charArrayOf(), DISPLAY_LONG_KEY).intern(), amount)
            b.putInt(decodeLongChars(60953, charArrayOf(), DISPLAY_LONG_KEY).intern(), accNo)
            return RaastP2PQrDialogFragment().also {
                it.arguments = b
            }
        }

        // Looks up a cached reflective method by id (creating it when missing) and calls it
        private fun invokeCached(id: Int, create: () -> Any?, vararg args: Any?): Any? {
            try {
                // The cache is checked first and create runs only on a miss; the result must be a
                // Method, which is invoked with a null receiver as a static call.
                val method = (MethodCache.get(id) ?: create()) as Method
                return method.invoke(null, *args)
            } catch (e: Throwable) {
                // Rethrows the underlying cause when there is one, so callers see the reflected
                // method's own exception rather than its wrapper.
                throw e.cause ?: e
            }
        }

        /**
         * Works in two passes over the same state. The first passes each char code, together with
         * the state, to the cached method and xors the Long it returns with key xor LONG_MASK. The
         * second turns each stored value back into a char. Both loops end only because
         * advanceLongState moves state.index, since nothing else in these loops changes it.
         */
        private fun decodeLongChars(seed: Int, chars: CharArray, key: Long): String {
            val state = LongDecodeState()
            state.seed = seed
            val values = LongArray(chars.size)
            // Reset here and again before the second pass, so both passes start at the first char.
            state.index = 0
            while (state.index < chars.size) {
                val position = state.index
                val mixed = invokeCached(
                    -80743950,
                    {
                        MethodCache.create(
                            36, 6, 36910.toChar(), 1162056812, false, "",
                            arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                        )
                    },
                    chars[position].code, state, state
                ) as Long
                values[position] = mixed xor (key xor LONG_MASK)
                advanceLongState(state)
            }
            val result = CharArray(chars.size)
            state.index = 0
            while (state.index < chars.size) {
                // toInt().toChar() keeps only the low 16 bits of each Long.
                result[state.index] = values[state.index].toInt().toChar()
                advanceLongState(state)
            }
            return String(result)
        }

        /**
         * Passes the same state object as both arguments to the cached method; the decoding loops
         * depend on this call to move forward.
         */
        private fun advanceLongState(state: LongDecodeState) {
            invokeCached(
                2115236661,
                {
                    MethodCache.create(
                        30, 6, 0.toChar(), -1065380181, false, "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                },
                state, state
            )
        }

        /**
         * Decodes chars two at a time. Each pair goes through 16 rounds, and every round updates
         * both halves through the same cached round method. The finished pair is written back in
         * place, and the state is advanced through a third cached method.
         */
        private fun decodePairChars(length: Int, chars: CharArray): String {
            val state = PairDecodeState()
            val result = CharArray(chars.size)
            state.index = 0
            val pair = CharArray(2)
            while (state.index < chars.size) {
                pair[0] = chars[state.index]
                // Reads index + 1, so each pass consumes two chars.
                pair[1] = chars[state.index + 1]
                // Falls by 40503 each round; after 16 rounds it has dropped by 648048, ending at
                // 58224 - 648048 = -589824, well within Int range.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    val high = pair[1]
                    val low = pair[0]
                    val mixedLow = (low.code + sum) xor
                            ((low.code shl 4) + (FIRST_PAIR_KEY.code.toLong() xor PAIR_MASK).toInt().toChar().code)
                    // The new high half comes from the old high half, a value mixed from the low
                    // half, low shr 5, and the first salt.
                    pair[1] = invokeCached(
                        -1840227751,
                        ::createPairRound,
                        high.code, mixedLow, low.code shr 5, FIRST_PAIR_SALT.code
                    ) as Char
                    val updated = pair[1]
                    // Uses the freshly updated pair[1], so the two half-updates in a round must
                    // stay in this order.
                    val mixedHigh = (updated.code + sum) xor
                            ((updated.code shl 4) + (SECOND_PAIR_KEY.code.toLong() xor PAIR_MASK).toInt().toChar().code)
                    pair[0] = invokeCached(
                        -1840227751,
                        ::createPairRound,
                        pair[0].code, mixedHigh, updated.code shr 5, SECOND_PAIR_SALT.code
                    ) as Char
                    sum -= 40503
                    round++
                }
                result[state.index] = pair[0]
                result[state.index + 1] = pair[1]
                invokeCached(
                    874239138,
                    {
                        MethodCache.create(
                            408, 6, 0.toChar(), -1971867332, false, methodName(0, 1, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    },
                    state, state
                )
            }
            // Keeps only the first length chars of the decoded buffer.
            return String(result, 0, length)
        }

        /**
         * Passed by reference so the round method is created only on a cache miss; the created
         * method takes four Int parameters.
         */
        private fun createPairRound(): Any? =
            MethodCache.create(
                392, 10, 52783.toChar(), 742145991, false, methodName(0, 0, 0),
                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
            )

        // Builds the name of a generated method; each byte becomes one char
        private fun methodName(offset: Int, base: Byte, length: Short): String {
            // With length 0, count is 1 - 0 * 4 = 1, so the loop returns after writing one byte
            // and never reads NAME_BYTES; that byte is base * 3 + 118.
            var value = base * 3 + 118
            var index = 4 - offset * 4
            val count = 1 - length * 4
            val bytes = ByteArray(count)
            var position = 0
            while (true) {
                bytes[position++] = value.toByte()
                if (position == count) {
                    // Masking with 0xff maps each byte to 0..255, so negative bytes do not become
                    // high chars.
                    return String(CharArray(count) { (bytes[it].toInt() and 0xff).toChar() })
                }
                value += NAME_BYTES[index++]
            }
        }
    }

    /**
     * Set only by the QRBitmapGenerated handler; until then the share button does nothing.
     */
    private var qrBitmap: Bitmap? = null
    private var lightQrBitmap: Bitmap? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progress = progressDialog()
        // With no arguments the whole setup is skipped, but the observers are still attached
        // below.
        arguments?.let {
            val qrString = it.getString(QR_STRING)
            val amount = it.getString(AMOUNT)
            val accountPos = it.getInt(ACC_POS)
            val generatedTime = it.getString(TIME)
            val b = binding
            val vm = viewModel

            val startColor = color(R.color.p2p_qr_start_color)
            val endColor = color(R.color.p2p_qr_end_color)

            // qrString!! throws if the key is missing. The current night-mode flag is passed along
            // with the two colours.
            vm.getQRBitmap(
                qrString!!,
                startColor,
                endColor,
                Utils.checkNightMode(requireContext())
            )
            // The stored position indexes UserSession.accounts directly, so an out-of-range
            // position throws.
            val accountHolderName = UserSession.accounts[accountPos].accountName
            val accountNumber = UserSession.accounts[accountPos].accountNo
            // A null amount is appended as the text "null", because String plus Any? stringifies
            // it.
            val totalAmount =
                decodeLongChars(41411, charArrayOf(), LONG_KEY).intern() + amount

            b.tvAccHolderName.text = accountHolderName
            b.tvAccountNo.text = accountNumber
            b.tvAmountValue.text = totalAmount
            // Joins decoded pieces with the current time and the passed time; a null generatedTime
            // also becomes "null" here.
            b.tvDisappearText.text =
                (decodePairChars(23, charArrayOf()).intern().plus(
                    currentTime()
                ))
                .plus(
                    decodeLongChars(24509, charArrayOf(), LONG_KEY).intern()
                )
                .plus(
                    generatedTime
                ).plus(
                    decodeLongChars(49297, charArrayOf(), LONG_KEY).intern()
                )

            b.btnClose.setSingleClickListener {
                // Navigates to the dashboard destination rather than only dismissing the sheet.
                navigate(findNavController(), R.id.dashboardFragmentContainer)
            }
            b.btnShare.setSingleClickListener {
                // in night mode the light variant of the QR is shared
                if (Utils.checkNightMode(requireContext()))
                    // Either branch does nothing if its bitmap has not arrived yet.
                    lightQrBitmap?.let { bitmap ->
                        shareQR(
                            bitmap,
                            accountHolderName,
                            accountNumber,
                            totalAmount,
                            generatedTime
                        )
                    }
                else qrBitmap?.let { bitmap ->
                    shareQR(
                        bitmap,
                        accountHolderName,
                        accountNumber,
                        totalAmount,
                        generatedTime
                    )
                }
            }
        }

        // Called outside the arguments block, so the collectors run even when there are no
        // arguments.
        addObserver()
    }

    private fun addObserver() {
        // Each flow gets its own launchWhenStarted block, because collect suspends and would hold
        // back any collectors after it in the same block.
        launchWhenStarted {
            viewModel.receiveMoneyQREvents.collect {
                when (it) {
                    is RaastP2pViewModel.ReceiveMoneyQREvent.QRBitmapGenerated -> {
                        qrBitmap = it.qrImage
                        lightQrBitmap = it.qrImageLightMode
                        // Only the normal bitmap is shown on screen; the light one is kept for
                        // sharing in night mode.
                        binding.root.findViewById<ShapeableImageView>(R.id.ivQrcode).setImageBitmap(it.qrImage)
                    }
                    else -> Unit
                }
            }
        }

        launchWhenStarted {
            viewModel.baseEvents.collect {
                // Every other base event is ignored here.
                if (it is BaseViewModel.BaseEvent.ShowErrorMessage) DialogBox.ok(it.msg).show(childFragmentManager)
            }
        }

        launchWhenStarted {
            viewModel.loader.collect {
                if (it) {
                    progress?.show()
                } else {
                    progress?.dismiss()
                }
            }
        }
    }

    /**
     * Inflates a separate layout that is never attached to this sheet, fills it, and passes its
     * root to saveShareScreenShot with an empty callback.
     */
    private fun shareQR(
        bitmap: Bitmap,
        accountHolderName: String,
        accountNo: String,
        totalAmount: String? = null,
        time: String? = null
    ) {
        val h = LayoutShareQrScreenshotBinding.inflate(layoutInflater)
        h.txtLabel.text = getString(R.string.share_screen_shot_string)
        h.qrImageView.setImageBitmap(bitmap)
        // takeLast(4) gives the last four chars, so "1234567890" yields "7890", and a shorter
        // number is used whole.
        h.nameOfPayee.text = "$accountHolderName" +
                decodePairChars(3, charArrayOf()).intern().plus(
                    accountNo.takeLast(4)
                )

        // The amount and date group stays hidden unless both are non-null; getString can return
        // null, so the time can be missing.
        if (totalAmount != null && time != null) {
            h.tvAmount.text = totalAmount
            h.tvDate.text = time
            h.groupQr.visible()
        }

        h.consumerNumber.gone()
        saveShareScreenShot(h.root) {}
    }
}
