/*
 * Shows a screen where the user picks an account from a chooser, sees their mobile number, and
 * presses continue, leaving the decision to SelectAliasCopyViewModel. Cards animate in when the
 * view is created. Every exit path runs buildOutAnimation before it leaves the screen. Results
 * come back from the view model as events on two flows and as a LiveData of accounts, and each
 * event becomes a dialog, a move to the single-account delink screen, or finishing the host
 * activity. Some display texts are built at runtime by the companion's decoders, which call
 * reflectively resolved helpers that keep position state in a shared holder object.
 */
package app.com.brd.ui.sidemenu.settings.aliasmanagement.selectaliascopy

import android.graphics.Color
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.data.models.other.ShareDetailsModel
import app.com.brd.databinding.FragmentSelectAliasCopyBinding
import app.com.brd.ui.activities.ProfileManagementActivity
import app.com.brd.ui.components.chooser.AccountChooserComponent
import app.com.brd.ui.sidemenu.settings.aliasmanagement.selectaliascopy.SelectAliasCopyViewModel.SelectRaastAliasCopyEvent
import app.com.brd.ui.sidemenu.settings.aliasmanagement.selectaliascopy.SelectAliasCopyViewModel.SelectRaastAliasCopyEvent.NavigateToSelectAliasCopyScreen
import app.com.brd.ui.sidemenu.settings.aliasmanagement.selectaliascopy.SelectAliasCopyViewModel.SelectRaastAliasCopyEvent.ShowErrorMessage
import app.com.brd.ui.sidemenu.settings.aliasmanagement.selectaliascopy.SelectAliasCopyViewModel.SelectRaastAliasCopyEvent.ShowSuccessMessage
import app.com.brd.utils.Utils
import com.veldarex.shared.extensions.launchWhenStarted
import reflect.CounterHolder
import reflect.MethodLookup
import app.reflect.PairHolder
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.saveShareScreenShot
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.show
import com.veldarex.moreoptions.extensions.showTitleAndSubtitle
import com.veldarex.shared.extensions.visibility
import com.veldarex.shared.extensions.getHeading
import com.veldarex.shared.extensions.getSubHeading
import java.lang.reflect.Method

/**
 * Passes the layout and view model class to the base constructor; getViewModel, buildIn, buildOut
 * and the dialog helpers come from that base and from shared extensions.
 */
class SelectAliasCopyFragment :
    BaseFragmentWithVm<SelectAliasCopyViewModel>(
        R.layout.fragment_select_alias_copy,
        SelectAliasCopyViewModel::class.java
    ) {

    /**
     * Holds the view binding only between onViewCreated and onDestroyView; it is nulled there so
     * the fragment does not keep the destroyed view hierarchy.
     */
    private var _binding: FragmentSelectAliasCopyBinding? = null

    /**
     * Non-null accessor that throws a NullPointerException before bind or after onDestroyView, so
     * callbacks that touch views must only run while the view exists.
     */
    private val binding get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding must be set before buildIn below, because the animation list reads binding
        // fields.
        _binding = FragmentSelectAliasCopyBinding.bind(view)
        showTitleAndSubtitle(getString(R.string.raast_management),getString(R.string.register_your_alias))
        // Entry animations list the subheading and heading, then the three cards, then the
        // continue button; buildOutAnimation animates the same views with the button moved to the
        // front.
        buildIn(
            animModels = arrayOf(
                AnimModel(getSubHeading(), ComponentAnimation.HEADING),
                AnimModel(getHeading(), ComponentAnimation.HEADING),
                AnimModel(binding.selectAccountLayout.root, ComponentAnimation.CARD),
                AnimModel(binding.cvMobileNumber, ComponentAnimation.CARD),
                AnimModel(binding.cvAmountCardShadow, ComponentAnimation.CARD),
                AnimModel(binding.compContinue.btnContinue, ComponentAnimation.BOTTOM_BUTTON)
            )
        )
        // The number is read once at view creation, so later changes to mobile are not shown here.
        binding.phoneNumber.setText(getViewModel.mobile)
        // Continue only notifies the view model; the outcome arrives later as an event handled in
        // emit.
        binding.compContinue.btnContinue.setSingleClickListener { getViewModel.onContinueClicked() }
        addObserver()
        // Back press runs the exit animation first instead of popping at once.
        registerBackPress {
            onBackPressed()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * navigateBack is passed as the completion callback, so the screen leaves only after
     * buildOutAnimation reports that it has finished.
     */
    private fun onBackPressed() {
        buildOutAnimation {
            navigateBack()
        }
    }

    /**
     * Wires three sources: the screen's own event channel and the shared base events, both
     * collected while started, plus the accounts LiveData, which is tied to the view lifecycle.
     */
    private fun addObserver() {
        launchWhenStarted {
            // Every screen event is forwarded to emit, which is suspend so it can be called from
            // this collector.
            getViewModel.selectRaastAliasCopyEventChannel.collect { event -> emit(event) }
        }

        launchWhenStarted {
            // Only base error messages are handled; the empty else branch ignores every other base
            // event.
            getViewModel.baseEvents.collect {
                when (it) {
                    is BaseViewModel.BaseEvent.ShowErrorMessage -> {
                        // The OK callback is empty, so closing this dialog leaves the user on this
                        // screen.
                        DialogBox.ok(
                            msg = it.msg,
                        ) {
                        }.show(childFragmentManager)
                    }
                    else -> {}
                }
            }
        }
        // Each new account list builds a fresh AccountChooserComponent on the same layout and
        // restores the saved selection, so a re-emitted list keeps the user's choice.
        getViewModel.accounts.observe(viewLifecycleOwner, {
            binding.selectAccountLayout.apply {
                // The chooser label is produced by decryptXorString and interned, so repeated
                // builds share one String instance for equal text.
                val chooserText = decryptXorString(57328 - Process.getGidForName(""), charArrayOf()).intern()
                // actionState reports whether the chooser is showing details and, when a pick was
                // made, its position.
                AccountChooserComponent(this, accounts = it, selectionNameTxt = chooserText, actionState = { showDetails, position ->
                    if (position != null) {
                        // A null position leaves the stored selection unchanged, so only real
                        // picks overwrite it; the continue button is hidden while details are open
                        // and shown again when they close.
                        getViewModel.selectedAccountPosition.value = position
                    }
                    binding.compContinue.btnContinue.visibility(!showDetails)
                }).apply {
                    // Reapplies the stored position, which may still be null if nothing has been
                    // picked yet.
                    setSelectedValue(getViewModel.selectedAccountPosition.value)
                }
            }
        })
    }

    /**
     * Turns each view model event into UI: a success dialog with share and done actions, a
     * navigation that carries the mobile number and account info, or a plain error dialog.
     */
    private suspend fun emit(event: SelectRaastAliasCopyEvent) {
        when (event) {
            is ShowSuccessMessage -> {
                // The success dialog's title and subtitle are built by decryptBlockString, whose
                // first argument sets how many decoded characters are kept.
                val dialogText = decryptBlockString(MotionEvent.axisFromString("") + 24, charArrayOf()).intern()
                val dialogSubText = decryptBlockString(
                    SystemClock.currentThreadTimeMillis().compareTo(-1L) + 22,
                    charArrayOf()
                ).intern()
                // The done button and the trailing callback follow one rule on raastBanner: true
                // finishes the host activity, while null or false moves to the delink screen with
                // both arguments null.
                DialogBox.okCancel(
                    dialogText,
                    dialogSubText,
                    positiveText = getString(R.string.share),
                    negativeText = getString(R.string.done),
                    onPositiveClick = {
                        shareScreenShot()
                    },
                    onNegativeClick = {
                        if (getViewModel.raastBanner == null) {
                            // Null is checked first so that the !! on the next branch cannot
                            // throw.
                            navigateNext(SelectAliasCopyFragmentDirections.actionSelectAliasCopyFragmentToSingleAccountDelinkFragment(null, null))
                        } else if (getViewModel.raastBanner!!) {
                            (requireActivity() as ProfileManagementActivity).finish()
                        } else {
                            navigateNext(SelectAliasCopyFragmentDirections.actionSelectAliasCopyFragmentToSingleAccountDelinkFragment(null, null))
                        }
                    },
                    message = event.msg
                ) {
                    // Finishing casts the host to ProfileManagementActivity, so if another
                    // activity hosts this fragment, that branch throws ClassCastException.
                    if (getViewModel.raastBanner != null) {
                        if (getViewModel.raastBanner!!) {
                            (requireActivity() as ProfileManagementActivity).finish()
                        } else {
                            navigateNext(SelectAliasCopyFragmentDirections.actionSelectAliasCopyFragmentToSingleAccountDelinkFragment(null, null))
                        }
                    } else {
                        navigateNext(SelectAliasCopyFragmentDirections.actionSelectAliasCopyFragmentToSingleAccountDelinkFragment(null, null))
                    }
                }.show(childFragmentManager)
            }
            is NavigateToSelectAliasCopyScreen -> {
                // Unlike the success path, this navigation passes the event's mobile number and
                // account info on to the delink screen.
                val action =
                    SelectAliasCopyFragmentDirections.actionSelectAliasCopyFragmentToSingleAccountDelinkFragment(
                        event.mobile,
                        event.accountInfo
                    )
                navigateNext(action)
            }
            is ShowErrorMessage -> {
                // Error events from this channel reuse the plain OK dialog and change nothing
                // else.
                DialogBox.ok(msg = event.msg).show(childFragmentManager)
            }
        }
    }

    /**
     * Shares an image of a view built from the session's formatted mobile number, then moves on to
     * the delink screen.
     */
    private fun shareScreenShot() {
        // Declared as a local function so it can be passed by reference; like the done path, it
        // navigates with both arguments null.
        fun sendEvent() {
            navigateNext(SelectAliasCopyFragmentDirections.actionSelectAliasCopyFragmentToSingleAccountDelinkFragment(null, null))
        }

        // sendEvent is handed over as a callback, so navigation happens only if and when
        // saveShareScreenShot invokes it, not right after this call.
        saveShareScreenShot(
            view = Utils.getRaastDetailShareView(
                ShareDetailsModel(
                    aliasValue = UserSession.formattedMobileNumber
                ), this
            ),
            ::sendEvent
        )
    }


    /**
     * Every forward navigation on this screen goes through here: it plays the exit animation with
     * needLight true and navigates only in the completion callback.
     */
    fun navigateNext(navDirections: NavDirections) {
        buildOutAnimation(needLight = true) {
            findNavController().navigate(navDirections)
        }
    }

    /**
     * needLight becomes buildOut's animate flag, and onAnimCompleted runs as onFinished, which is
     * where callers put their navigation.
     */
    override fun buildOutAnimation(needLight: Boolean, onAnimCompleted: () -> Unit) {
        buildOut(
            animModels = arrayOf(
                AnimModel(binding.compContinue.btnContinue, ComponentAnimation.CARD),
                AnimModel(getSubHeading(), ComponentAnimation.HEADING),
                AnimModel(getHeading(), ComponentAnimation.HEADING),
                AnimModel(binding.selectAccountLayout.root, ComponentAnimation.CARD),
                AnimModel(binding.cvMobileNumber, ComponentAnimation.CARD),
                AnimModel(binding.cvAmountCardShadow, ComponentAnimation.CARD)
            ),
            animate = needLight,
            onFinished = onAnimCompleted
        )
    }

    /**
     * Holds the keys and the three decoders that build display text and helper method names at
     * runtime.
     */
    private companion object {
        /**
         * Used only after being XOR-ed with another constant, and that result is then XOR-ed into
         * each helper value in decryptXorString.
         */
        private const val XOR_KEY = -7385172029032218885L

        /**
         * The two MIX keys feed the shift-and-add term of each half-round; the two ROUND keys are
         * passed to the reflected helper as its last argument.
         */
        private const val RIGHT_MIX_KEY = '\u3240'
        private const val RIGHT_ROUND_KEY = '\u5e04'
        private const val LEFT_MIX_KEY = '\udb14'
        private const val LEFT_ROUND_KEY = '\ud382'

        /**
         * Delta table for decodeName, where each read adds one byte to the running value; every
         * call here passes lengthSeed 0, so it is never read.
         */
        private val NAME_DATA = byteArrayOf()

        // Decodes an obfuscated string through reflectively resolved per-character helpers.
        private fun decryptXorString(key: Int, encrypted: CharArray): String {
            // One holder carries the key and index to the helpers, which receive it as both object
            // arguments; the loops below only reset index, so moving forward depends on the second
            // helper.
            val state = PairHolder()
            state.key = key
            val length = encrypted.size
            val mixed = LongArray(length)
            state.index = 0
            // First pass: a helper turns each character into a Long, which is XOR-ed with the
            // combined constant and stored in mixed.
            while (state.index < encrypted.size) {
                val position = state.index
                val encryptedChar = encrypted[state.index]
                val value = try {
                    // Method handles are looked up in a cache by id and resolved only on a miss;
                    // the resolve arguments come from Android calls with fixed inputs.
                    var method = MethodLookup.getCached(-80743950)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            MotionEvent.axisFromString("") + 37,
                            6 - KeyEvent.getDeadChar(0, 0),
                            (36910 - Color.green(0)).toChar(),
                            1162056812,
                            false,
                            "",
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, encryptedChar.code, state, state) as Long
                } catch (e: Throwable) {
                    // Reflection wraps failures in InvocationTargetException, so the underlying
                    // cause is rethrown when present and the original throwable otherwise.
                    throw e.cause ?: e
                }
                // XOR is order-free, so this equals value xor XOR_KEY xor the literal.
                mixed[position] = value xor (XOR_KEY xor 0x2513b1a0286094e7L)
                try {
                    // This helper must advance state.index, because nothing else in this loop
                    // changes it.
                    var method = MethodLookup.getCached(2115236661)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            29 - TextUtils.indexOf("", '0'),
                            ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 5,
                            (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                            -1065380181,
                            false,
                            "",
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Second pass keeps the low 16 bits of each Long as a Char and steps through the same
            // advancing helper.
            val decrypted = CharArray(length)
            state.index = 0
            while (state.index < encrypted.size) {
                // Example: a mixed value of 0x10041 becomes Char code 0x0041, because toInt and
                // then toChar truncate it to 16 bits.
                decrypted[state.index] = mixed[state.index].toInt().toChar()
                try {
                    var method = MethodLookup.getCached(2115236661)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            30 - TextUtils.indexOf("", "", 0, 0),
                            6 - View.MeasureSpec.makeMeasureSpec(0, 0),
                            (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar(),
                            -1065380181,
                            false,
                            "",
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The output has exactly as many characters as the input array.
            return String(decrypted)
        }

        // Decodes an obfuscated string in two-character blocks over 16 rounds.
        private fun decryptBlockString(length: Int, encrypted: CharArray): String {
            // CounterHolder carries only the block position, and the helper invoked after each
            // block moves it forward.
            val state = CounterHolder()
            val decrypted = CharArray(encrypted.size)
            state.index = 0
            val block = CharArray(2)
            // Reads two characters per step, so an odd-length array throws
            // ArrayIndexOutOfBoundsException on its last block.
            while (state.index < encrypted.size) {
                block[0] = encrypted[state.index]
                block[1] = encrypted[state.index + 1]
                // sum starts at 58224 and drops by 40503 each round in Int arithmetic: 58224,
                // 17721, -22782, and so on for 16 rounds.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    val right = block[1]
                    val left = block[0]
                    // Left-half mix: (left + sum) xor ((left shl 4) + the low 16 bits of the key
                    // expression); with left ushr 5 and the right half, it goes to the helper.
                    val mixedLeft = (left.code + sum) xor
                        ((left.code shl 4) + (LEFT_MIX_KEY.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val shiftedLeft = left.code ushr 5
                    val newRight = try {
                        // Follows the same cache-then-resolve pattern; both half-rounds share one
                        // helper id and differ only in their inputs and key.
                        var method = MethodLookup.getCached(-1840227751)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                (ViewConfiguration.getTouchSlop() shr 8) + 392,
                                ExpandableListView.getPackedPositionGroup(0L) + 10,
                                (52784 - SystemClock.uptimeMillis().compareTo(0L)).toChar(),
                                742145991,
                                false,
                                decodeName(0, 0, -1),
                                arrayOf<Class<*>?>(
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                            )
                        }
                        (method as Method).invoke(null, right.code, mixedLeft, shiftedLeft, LEFT_ROUND_KEY.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The new right half is stored before the left is mixed, so the second
                    // half-round sees this round's updated value.
                    block[1] = newRight
                    val currentLeft = block[0]
                    // Mirrors the left step, using newRight and RIGHT_MIX_KEY.
                    val mixedRight = (newRight.code + sum) xor
                        ((newRight.code shl 4) + (RIGHT_MIX_KEY.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val shiftedRight = newRight.code ushr 5
                    val newLeft = try {
                        var method = MethodLookup.getCached(-1840227751)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                View.getDefaultSize(0, 0) + 392,
                                TextUtils.indexOf("", '0', 0, 0) + 11,
                                (TextUtils.lastIndexOf("", '0', 0, 0) + 52784).toChar(),
                                742145991,
                                false,
                                decodeName(0, 0, -1),
                                arrayOf<Class<*>?>(
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                            )
                        }
                        (method as Method).invoke(null, currentLeft.code, mixedRight, shiftedRight, RIGHT_ROUND_KEY.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = newLeft
                    // Example: after round 0 sum is 17721, and after all 16 rounds it has dropped
                    // by 16 × 40503 = 648048 from its start.
                    sum -= 40503
                    round++
                }
                // The finished block is written back to the same two positions it was read from.
                decrypted[state.index] = block[0]
                decrypted[state.index + 1] = block[1]
                try {
                    // Resolves with the name from decodeName(0, 1, -1), which differs from the
                    // round helper's decodeName(0, 0, -1).
                    var method = MethodLookup.getCached(874239138)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            SystemClock.uptimeMillis().compareTo(0L) + 407,
                            TextUtils.indexOf("", '0') + 7,
                            KeyEvent.normalizeMetaState(0).toChar(),
                            -1971867332,
                            false,
                            decodeName(0, 1, -1),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Keeps the first length characters; a negative length or one above the array size
            // makes the String constructor throw an IndexOutOfBoundsException.
            return String(decrypted, 0, length)
        }

        // Builds a helper method name from NAME_DATA; each byte becomes one character.
        private fun decodeName(lengthSeed: Short, valueSeed: Int, offsetSeed: Int): String {
            // value starts at valueSeed*3+118 and becomes each output byte before the next delta
            // is added; size is lengthSeed*4+1.
            var value = valueSeed * 3 + 118
            val data = NAME_DATA
            // Example: lengthSeed 0 gives size 1, so the loop writes one byte and returns before
            // reading data; lengthSeed 1 gives size 5 and reads four deltas.
            val size = lengthSeed * 4 + 1
            // offset is increased before each read, so with offsetSeed -1 the first delta read is
            // data[4].
            var offset = offsetSeed + 4
            val bytes = ByteArray(size)
            var index = 0
            while (true) {
                val next = index + 1
                bytes[index] = value.toByte()
                offset++
                if (next == size) {
                    // Each byte is masked with 0xFF, so characters fall in 0 to 255 rather than
                    // going negative.
                    return String(CharArray(size) { (bytes[it].toInt() and 0xFF).toChar() })
                }
                // Adding a byte keeps its sign in the Int sum, and the next toByte keeps only the
                // low 8 bits.
                value += data[offset]
                index = next
            }
        }
    }
}
