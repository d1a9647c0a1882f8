/*
 * Shows the pay-from and pay-to step of a QR payment and passes the chosen account and typed PIN
 * into PayQRViewModel. onViewCreated plays an entry animation, and only when that finishes does it
 * attach the observers, so view-model output is not drawn onto views that are still animating in.
 * The payee card is filled either from MasterQRDecoder or from the P2P account info carried by the
 * pay model. Purpose lists, base events, purpose-found results and pay events are each collected
 * into a separate observer object that is given this fragment. Leaving the screen, forward through
 * navigate or back through onBackPressed, runs the same build-out animation before the navigation
 * call.
 */
package app.com.brd.ui.payment.qrcodepay.send.pay

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.databinding.FragmentPayQrDetailsBinding
import app.com.brd.ui.activities.ProfileManagementActivity
import app.com.brd.ui.components.chooser.AccountChooserComponent
import app.com.brd.utils.MasterQRDecoder
import com.veldarex.shared.extensions.launchWhenStarted
import app.com.brd.utils.extensions.setBottomNavSelection
import app.com.brd.utils.goneViews
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVMBP
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.initials
import com.veldarex.shared.extensions.setKeyboardHideOnClickListener
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.toTitleCase
import com.veldarex.shared.extensions.visibility
import guard.BlockState
import guard.MethodLookup
import java.lang.reflect.Method

/**
 * The base class builds the binding from the inflate reference and creates the view model from the
 * class passed here.
 */
class PayQRDetailsFragment :
    BaseFragmentVMBP<FragmentPayQrDetailsBinding, PayQRViewModel>(
        FragmentPayQrDetailsBinding::inflate,
        PayQRViewModel::class.java
    ) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setBottomNavSelection(1)
        showTitleSubtitle(getString(R.string.send_money))
        with(binding) {
            root.setKeyboardHideOnClickListener()
            // The PIN field and its layout start gone before the entry animation runs.
            goneViews(qrPinIl, qrPin)
            buildIn(
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(payFrom.root, ComponentAnimation.SUB_HEADING),
                AnimModel(payTo.root, ComponentAnimation.SUB_HEADING),
                AnimModel(componentContinue.btnContinue, ComponentAnimation.BOTTOM_BUTTON),
                AnimModel(selectAccountLayout.root, ComponentAnimation.CARD),
                AnimModel(selectButton.root, ComponentAnimation.CARD),
                AnimModel(qrPinIl, ComponentAnimation.TEXT_FIELD),
                AnimModel(componentSelectPurpose.root, ComponentAnimation.CARD)
            ) {
                // Observers attach only after the build-in animation completes. The payee LiveData
                // still hands its latest value to the new observer, so a value set earlier is not
                // lost.
                setObservers()
            }
            // The callback saves any chosen position into the view model and hides the rest of the
            // form while the chooser is expanded. The purpose selector is toggled only when
            // isIbft() is true, so otherwise it keeps its visibility. setSelectedValue restores
            // the position already held by the view model.
            AccountChooserComponent(
                binding = selectAccountLayout,
                accounts = UserSession.depositAccounts,
                actionState = { isExpanded, position ->
                    position?.let { viewModel.getSelectedAccountPosition().value = position }
                    group.visibility(!isExpanded)
                    if (viewModel.isIbft())
                        componentSelectPurpose.root.visibility(!isExpanded)
                }
            ).setSelectedValue(viewModel.getSelectedAccountPosition().value)
            qrPin.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Each change copies the whole field text, so the view model always holds the
                    // full current PIN rather than the latest edit.
                    viewModel.getQrPin().value = s.toString()
                }
                override fun afterTextChanged(s: Editable?) {}
            })
            componentContinue.btnContinue.setSingleClickListener { viewModel.onContinueClicked() }
            root.setKeyboardHideOnClickListener()
        }
    }

    /**
     * This must run only once per view, because each call adds another LiveData observer and four
     * more flow collectors.
     */
    private fun setObservers() {
        viewModel.getPayModel().observe(viewLifecycleOwner) {
            binding.selectButton.apply {
                // Master payments take the payee from MasterQRDecoder. Otherwise accountInfoP2P
                // and its accountTitle must be non-null, or the !! operators throw.
                if (it.isMaster) {
                    tvCircle.text = MasterQRDecoder.getName().initials()
                    tvTitle.text = MasterQRDecoder.getName().toTitleCase()
                    tvAccountNo.text = MasterQRDecoder.getAccountNo()
                } else
                    with(it.accountInfoP2P!!) {
                        tvCircle.text = accountTitle!!.initials()
                        tvTitle.text = accountTitle!!.toTitleCase()
                        // When isUBLAccount is true the account number is shown, otherwise the
                        // IBAN.
                        tvAccountNo.text = if (isUBLAccount) accountNumber else iban
                    }
            }
        }
        // Each flow runs in its own coroutine via launchWhenStarted, and each observer object
        // receives this fragment instance.
        launchWhenStarted { viewModel.getPurposeList().collect(PayQRDetailsFragmentObserver2(this@PayQRDetailsFragment)) }
        launchWhenStarted { viewModel.baseEvents.collect(PayQRDetailsFragmentObserver3(this@PayQRDetailsFragment)) }
        launchWhenStarted { viewModel.getPurposeFound().collect(PayQRDetailsFragmentObserver4(this@PayQRDetailsFragment)) }
        launchWhenStarted { viewModel.payQREvents.collect(PayQRDetailsFragmentObserver5(this@PayQRDetailsFragment)) }
    }

    /**
     * Turns part of the set_qr_pin text into a link that opens ProfileManagementActivity.
     */
    private fun setQrPin(tvQRPin: TextView) {
        val text = SpannableStringBuilder(getString(R.string.set_qr_pin))
        text.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val intent =
                        Intent(requireContext(), ProfileManagementActivity::class.java).also {
                            // With FLAG_ACTIVITY_SINGLE_TOP, an instance already at the top of the
                            // task is reused instead of a second copy being stacked.
                            it.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                            // The extra's name is built at runtime by decryptKey and cut to 17
                            // characters. The extra's value is 1.
                            it.putExtra(decryptKey(17, intArrayOf()).intern(), 1)
                        }
                    startActivity(intent)
                }

                // Keeps the link color but drops the underline that ClickableSpan draws by
                // default.
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = ds.linkColor
                    ds.isUnderlineText = false
                }
            }, 27, 33, 0
        )
        // Without LinkMovementMethod, touches never reach the span's onClick.
        tvQRPin.movementMethod = LinkMovementMethod.getInstance()
        // Characters 27 to 32 become the link (end 33 is exclusive). The string resource must
        // therefore be at least 33 characters long, or setSpan throws.
        tvQRPin.setText(text, TextView.BufferType.SPANNABLE)
    }

    internal fun navigate(direction: NavDirections) {
        // Passing true makes the exit animation play before navigating forward.
        buildOutAnimation(true) { findNavController().navigate(direction) }
    }

    override fun onBackPressed() {
        // Relies on the base class default for the animation flag.
        buildOutAnimation { findNavController().popBackStack() }
    }

    /**
     * popBackStack only sets buildOut's animate flag, and onComplete, which performs the
     * navigation, is passed through as the finish callback. On exit the continue button and PIN
     * layout use CARD rather than their entry styles.
     */
    override fun buildOutAnimation(popBackStack: Boolean, onComplete: () -> Unit) {
        with(binding) {
            buildOut(
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(payFrom.root, ComponentAnimation.SUB_HEADING),
                AnimModel(payTo.root, ComponentAnimation.SUB_HEADING),
                AnimModel(componentContinue.btnContinue, ComponentAnimation.CARD),
                AnimModel(selectAccountLayout.root, ComponentAnimation.CARD),
                AnimModel(selectButton.root, ComponentAnimation.CARD),
                AnimModel(qrPinIl, ComponentAnimation.CARD),
                AnimModel(componentSelectPurpose.root, ComponentAnimation.CARD),
                animate = popBackStack,
                onFinished = onComplete
            )
        }
    }

    /**
     * All fields here are shared by every instance, and each decode call creates its own
     * BlockState.
     */
    companion object {
        /**
         * NAME_SEED and 5 equals 1, so unpackKeyWord asks methodName for (1, 0, 0).
         */
        private const val NAME_SEED = 187
        private val nameBytes = byteArrayOf()
        private val keyTable = intArrayOf()

        // Block-decrypts string data packed as pairs of 32-bit words, using a key table
        // and round helpers that are resolved at runtime.
        private fun decryptKey(length: Int, data: IntArray): String {
            val state = BlockState()
            val block = CharArray(4)
            // Every input int holds two 16-bit chars, so the output has twice as many chars as
            // data has ints.
            val output = CharArray(data.size * 2)
            // The key table is unpacked twice; only the size of the first pass is used.
            val firstPass = IntArray(keyTable.size) { unpackKeyWord(keyTable[it]) }
            val keys = IntArray(firstPass.size)
            val secondPass = IntArray(keyTable.size) { unpackKeyWord(keyTable[it]) }
            System.arraycopy(secondPass, 0, keys, 0, firstPass.size)
            state.index = 0
            // This body never advances state.index itself. Of the calls in the loop, only the two
            // helper invocations receive state.
            while (state.index < data.size) {
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                // Two 16-bit halves recombine into one 32-bit word; for example, halves 0x0001 and
                // 0x0002 give 0x00010002.
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // Keys are reversed before the rounds and reversed back after them, so keys starts
                // every block in its original order.
                BlockState.reverseKeys(keys)
                // Each round XORs left with one round key and runs the round function on it. A
                // helper mixes that result with state, and then the halves swap.
                for (round in 0 until 16) {
                    state.left = state.left xor keys[round]
                    val mixed = BlockState.roundFunction(state.left)
                    val next = callHidden(
                        1115630962, 535, 3, 0.toChar(), -65845012, methodName(0, 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java),
                        state, mixed, state, state
                    ) as Int
                    state.left = state.right
                    state.right = next
                }
                // Undoes the last round's swap and then XORs in keys[16] and keys[17], so keys
                // needs at least 18 entries.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor keys[16]
                state.left = state.left xor keys[17]
                // ushr shifts in zeros, and toChar keeps the low 16 bits of each half.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                BlockState.reverseKeys(keys)
                // The block read at data index i fills output chars 2i through 2i+3; for example,
                // index 2 fills chars 4 to 7.
                output[state.index * 2] = block[0]
                output[state.index * 2 + 1] = block[1]
                output[state.index * 2 + 2] = block[2]
                output[state.index * 2 + 3] = block[3]
                callHidden(
                    -286704317, 24, 6, 10249.toChar(), 1350916317, "",
                    arrayOf<Class<*>>(Any::class.java, Any::class.java),
                    state, state
                )
            }
            // Only the first length chars are returned, and any chars past that are dropped.
            return String(output, 0, length)
        }

        /**
         * Each key word passes through a helper that takes one int. A result that is not an Int
         * fails the cast.
         */
        private fun unpackKeyWord(word: Int): Int {
            val seed = NAME_SEED and 5
            return callHidden(
                -642622809, 511, 3, 37198.toChar(), 1742618425, methodName(seed, seed - 1, seed - 1),
                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!),
                word
            ) as Int
        }

        // Looks up a cached helper method (loading it on first use) and invokes it,
        // rethrowing the underlying cause of a failed invocation.
        private fun callHidden(
            cacheKey: Int,
            offset: Int,
            size: Int,
            seed: Char,
            id: Int,
            name: String,
            types: Array<Class<*>>,
            vararg args: Any?
        ): Any? {
            try {
                // A cached method is reused when one exists; otherwise one is loaded from the
                // offset, size, seed, id, name and parameter types given.
                val method = MethodLookup.cached(cacheKey)
                    ?: MethodLookup.load(offset, size, seed, id, false, name, types)
                // The null receiver means the helper is called as a static method.
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // A lookup failure that has no cause is rethrown as it is.
                throw e.cause ?: e
            }
        }

        private fun methodName(seed: Int, offset: Int, size: Int): String {
            // Each byte is the running sum of the starting value and the nameBytes entries read so
            // far.
            var value = 101 - seed
            var position = offset * 3 + 4
            val last = -(size * 2)
            // With size 0 the array holds one byte, and the loop returns on its first pass without
            // reading nameBytes.
            val bytes = ByteArray(1 + last)
            var index = 0
            while (true) {
                bytes[index] = value.toByte()
                if (index == last) return String(bytes, Charsets.ISO_8859_1)
                value += nameBytes[position]
                index++
                position++
            }
        }
    }
}
