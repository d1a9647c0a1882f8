/*
 * Shows a staff loan details screen built from a view binding and a view model. When the view is
 * ready, the code sets the header and bottom navigation, fills the bill type card, wires the
 * Continue button and starts the entry animation; all observers are registered from that
 * animation's trailing lambda. Three list choosers (loan type, payment mode, adjustment type) go
 * through collectAndBindChooser, and all three share the view model's isButtonEnable and
 * isAdjustmentTypeVisible flows. Further collectors mirror those flows onto the button state, the
 * selection labels and navigation. Label and dialog title texts are rebuilt at runtime by the
 * companion decoders, which call helper routines found through MethodCache and invoked by
 * reflection.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.staffloan.loandetails

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.reflect.PairHolder
import cipher.BlockDecodeState
import cipher.CharDecodeState
import cipher.MethodCache
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.databinding.FragmentLoanDetailsBinding
import com.veldarex.shared.animation.toBottomButtonDisabledAnim
import com.veldarex.shared.animation.toCardAnim
import com.veldarex.shared.animation.toHeadingAnim
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.databinding.LayoutItemSelectionBinding
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.repeatWhenStarted
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showBottomNav
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.showTopHeader
import com.veldarex.shared.sharedviewmodels.inside.BottomMenu
import com.veldarex.shared.sharedviewmodels.inside.MainActivitySharedViewModel
import java.lang.reflect.Method
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Passes FragmentLoanDetailsBinding::inflate to BaseFragmentVBDIBP, and the binding property used
 * throughout is inherited from that base class.
 */
class LoanDetailsFragment :
    BaseFragmentVBDIBP<FragmentLoanDetailsBinding, LoanDetailsViewModel>(FragmentLoanDetailsBinding::inflate) {

    /**
     * Screen-scoped view model from Koin's viewModel delegate, which supplies the list flows,
     * selected-position flows and event flows collected in allObservers.
     */
    override val viewModel: LoanDetailsViewModel by viewModel()
    /**
     * Activity-scoped through activityViewModels, so it is the same instance the host activity
     * holds; it is used here only to mark PAYMENTS in the bottom navigation.
     */
    private val mainActivitySharedViewModel: MainActivitySharedViewModel by activityViewModels()

    /**
     * Called by the base class once the view exists; the header and navigation are set before
     * setupLayout fills the screen.
     */
    override fun onViewReady() {
        showTopHeader(true)
        showBottomNav()
        mainActivitySharedViewModel.setBottomNavSelection(BottomMenu.PAYMENTS)

        setupLayout()
    }

    /**
     * Fills the fixed card texts, hooks the Continue button and animates the first views in,
     * passing allObservers to buildIn as its trailing lambda.
     */
    private fun setupLayout() {
        binding.apply {
            showTitleSubtitle(getString(R.string.loan_details))
            // Name and value texts come from decryptChars and decryptInts; intern() returns the
            // pooled String instance equal to the decoded text.
            billType.selectionName.text =
                decryptChars(1 - (ViewConfiguration.getScrollBarSize() shr 8), charArrayOf()).intern()
            billType.selectionValue.text =
                decryptInts(12 - KeyEvent.getModifierMetaStateMask().toByte(), intArrayOf()).intern()
            // The click only forwards to the view model; the button's enabled state is driven
            // separately by the isButtonEnable collector in allObservers.
            componentContinue.btnContinue.setSingleClickListener {
                viewModel.onContinueClicked()
            }
            // Only heading, bill card, loan type card and the Continue button are animated in
            // here; the payment mode and adjustment cards are not in this list.
            buildIn(
                heading.toHeadingAnim,
                billType.root.toCardAnim,
                loanTypeSelection.root.toCardAnim,
                componentContinue.btnContinue.toBottomButtonDisabledAnim
            ) {
                allObservers()
            }
        }
    }

    /**
     * Each repeatWhenStarted block collects one flow on its own. Because collectLatest cancels a
     * handler still running when a newer value arrives, only the latest selection or event runs to
     * completion.
     */
    private fun allObservers() {
        binding.also { binding ->
            viewModel.apply {
                // Loan type chooser: its items are labelled by slDesc, the picked index goes to
                // selectedLoanTypePosition, and the adjustment card root is passed as
                // isSelectionVisible.
                collectAndBindChooser(
                    loanTypeLOV,
                    binding.loanTypeSelection,
                    decryptChars((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 1, charArrayOf()).intern(),
                    { it.slDesc },
                    binding.groupLoanPaymentType,
                    selectedLoanTypePosition,
                    isButtonEnable,
                    isAdjustmentTypeVisible,
                    binding.adjustmentSelection.root,
                    binding.componentContinue.btnContinue
                )
                // Same wiring as the loan type chooser, but items are labelled by hrPaymentType
                // and use groupLoanBillType and selectedPaymentModePosition.
                collectAndBindChooser(
                    paymentModeLOV,
                    binding.paymentModeSelection,
                    decryptChars(AndroidCharacter.getMirror('0').code - 47, charArrayOf()).intern(),
                    { it.hrPaymentType },
                    binding.groupLoanBillType,
                    selectedPaymentModePosition,
                    isButtonEnable,
                    isAdjustmentTypeVisible,
                    binding.adjustmentSelection.root,
                    binding.componentContinue.btnContinue
                )

                // Adjustment items are already strings, so displayText is the identity, and this
                // chooser alone passes null for isSelectionVisible.
                collectAndBindChooser(
                    adjustmentTypeLOV,
                    binding.adjustmentSelection,
                    decryptInts(22 - (ViewConfiguration.getTouchSlop() shr 8), intArrayOf()).intern(),
                    { it },
                    binding.group,
                    selectedAdjustmentTypePosition,
                    isButtonEnable,
                    isAdjustmentTypeVisible,
                    null,
                    binding.componentContinue.btnContinue
                )

                // The enabled flag copies isButtonEnable as it is, so the view model alone decides
                // when Continue can be pressed.
                repeatWhenStarted {
                    viewModel.isButtonEnable.collectLatest {
                        binding.componentContinue.btnContinue.isEnabled = it
                    }
                }

                // Each new loan type position is handed to an AllObservers3Lambda that is built
                // around this fragment.
                repeatWhenStarted {
                    viewModel.selectedLoanTypePosition.collectLatest { AllObservers3Lambda(this@LoanDetailsFragment).invokeSuspend(it) }
                }

                // An index of -1 means no adjustment is chosen and picks one decoded text, while
                // any other index picks another; both texts are decoded with adjustmentKey in
                // place of the default boundaryValue.
                repeatWhenStarted {
                    viewModel.selectedAdjustmentTypePosition.collectLatest { index ->
                        binding.adjustmentSelection.selectionName.text = if (index == -1) {
                            val uptimeMillis = SystemClock.uptimeMillis()
                            // The seed is the sign of the uptime: -1 if negative, 0 if zero,
                            // otherwise 1. For example, an uptime of 5000 ms gives seed 1.
                            val seed = if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1
                            decryptChars(seed, charArrayOf(), adjustmentKey).intern()
                        } else {
                            decryptChars(-TextUtils.indexOf("", '0', 0), charArrayOf(), adjustmentKey).intern()
                        }
                    }
                }

                // Payment mode label uses the same split between -1 and a chosen index, but
                // decodes through decryptPairs.
                repeatWhenStarted {
                    viewModel.selectedPaymentModePosition.collectLatest { index ->
                        binding.paymentModeSelection.selectionName.text = if (index == -1) {
                            decryptPairs(KeyEvent.getDeadChar(0, 0) + 35099, charArrayOf()).intern()
                        } else {
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            // The seed is the sign of the scroll friction plus 14590. A positive
                            // friction such as 0.015 gives 14591, zero gives 14590 and a negative
                            // friction gives 14589.
                            val seed = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 14590
                            decryptPairs(seed, charArrayOf()).intern()
                        }
                    }
                }

                // AllObservers61 handles adjustment visibility;
                // suspendCoroutineUninterceptedOrReturn hands it the collector's continuation, so
                // it can either suspend or return a result directly.
                repeatWhenStarted {
                    viewModel.isAdjustmentTypeVisible.collectLatest { visible ->
                        suspendCoroutineUninterceptedOrReturn<Unit> { AllObservers61(this@LoanDetailsFragment, null).invoke(visible, it) }
                    }
                }

                // Each view model event is passed to a StaffLoanNavigator created for this
                // fragment.
                repeatWhenStarted {
                    viewModel.events.collectLatest { StaffLoanNavigator(this@LoanDetailsFragment).navigate(it) }
                }

                // Base events reach LoanDetailsEventHandler in the same continuation-passing form
                // as the visibility collector.
                repeatWhenStarted {
                    viewModel.baseEvents.collectLatest { event ->
                        suspendCoroutineUninterceptedOrReturn<Unit> { LoanDetailsEventHandler(this@LoanDetailsFragment, null).invoke(event, it) }
                    }
                }
            }
        }
    }

    /**
     * Animates out six views, including the payment mode and adjustment cards that buildIn does
     * not list; goesBack becomes the animate flag, and onAnimationFinished is handed on as
     * onFinished.
     */
    override fun buildOutAnimation(goesBack: Boolean, onAnimationFinished: () -> Unit) {
        binding.apply {
            buildOut(
                heading.toHeadingAnim,
                billType.root.toCardAnim,
                loanTypeSelection.root.toCardAnim,
                paymentModeSelection.root.toCardAnim,
                adjustmentSelection.root.toCardAnim,
                componentContinue.btnContinue.toCardAnim,
                animate = goesBack,
                onFinished = onAnimationFinished
            )

        }
    }

    /**
     * The back stack is popped only inside the exit animation's completion lambda, not before the
     * animation starts.
     */
    override fun onBackPress() {
        buildOutAnimation { findNavController().popBackStack() }
    }

    /**
     * Hands every argument to a LoanDetailsFragmentCollectAndBindChooser1, which repeatWhenStarted
     * runs as its block. The selected position arrives as a MutableStateFlow, so the chooser has
     * write access to the picked index, while the two StateFlows are read-only to it.
     */
    private fun <T> collectAndBindChooser(
        list: Flow<List<T>>,
        binding: LayoutItemSelectionBinding,
        dialogTitle: String,
        displayText: (T) -> String,
        groupPaymentType: View,
        selectedPositionFlow: MutableStateFlow<Int>,
        isButtonEnable: StateFlow<Boolean>,
        isAdjustmentTypeVisible: StateFlow<Boolean>,
        isSelectionVisible: View?,
        button: View,
    ) {
        repeatWhenStarted(
            LoanDetailsFragmentCollectAndBindChooser1(
                list, displayText, binding, dialogTitle, selectedPositionFlow, groupPaymentType,
                isAdjustmentTypeVisible, isSelectionVisible, this, button, isButtonEnable
            )
        )
    }

    /**
     * Inputs shared by the decoders: nameTable feeds buildMethodName, boundaryValue is
     * decryptChars's default key, adjustmentKey replaces that key for adjustment labels, nameSeed
     * masks the output of decryptPairs, and frameArray supplies decryptInts's key tables.
     */
    companion object {
        private val nameTable = byteArrayOf()
        private var boundaryValue = 5403267001214845267L
        private val adjustmentKey = -3794364466940048087L
        private val nameSeed = -9043250014807126911L
        private var frameArray = IntArray(0)

        /** Decodes a string literal stored as encrypted chars. */
        private fun decryptChars(index: Int, encryptedChars: CharArray, boundaryValue: Long = Companion.boundaryValue): String {
            val state = CharDecodeState()
            // prepareBuffer gets the key XORed with a fixed mask, the source chars and the index;
            // its result is both read and overwritten by the loop.
            val decodedChars = CharDecodeState.prepareBuffer(
                boundaryValue xor 0xda446ec43d8e9a58UL.toLong(),
                encryptedChars,
                index
            )
            // Starting at 4 leaves the first four chars unchanged, because each later position
            // mixes with decodedChars[position % 4]. For example, position 6 mixes with char 2.
            state.index = 4
            while (state.index < decodedChars.size) {
                state.offset = state.index - 4
                val position = state.index
                val mixed = (decodedChars[position].code xor decodedChars[position % 4].code).toLong()
                val offset = state.offset.toLong()
                val key = boundaryValue
                val decoded = try {
                    // The cached method is tried first; the platform-derived arguments to resolve
                    // are evaluated only when lookup returns null.
                    var method = MethodCache.lookup(-212998403)
                    if (method == null) {
                        method = MethodCache.resolve(
                            ImageFormat.getBitsPerPixel(0) + 107,
                            TextUtils.getOffsetAfter("", 0) + 6,
                            (KeyEvent.keyCodeFromString("") + 53785).toChar(),
                            1294041955,
                            false,
                            buildMethodName(0, 0, -1),
                            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                        )
                    }
                    (method as Method).invoke(null, mixed, offset, key) as Char
                } catch (e: Throwable) {
                    // A reflective invoke wraps the helper's exception, so rethrowing the cause
                    // surfaces the helper's own exception, or the caught one if it has no cause.
                    throw e.cause ?: e
                }
                decodedChars[position] = decoded
                // Its return value is ignored, and it gets state as both arguments; nothing else
                // in the loop changes state.index, so the loop relies on this call to move
                // forward.
                try {
                    var method = MethodCache.lookup(1863778244)
                    if (method == null) {
                        method = MethodCache.resolve(
                            60 - (KeyEvent.getMaxKeyCode() shr 16),
                            5 - MotionEvent.axisFromString(""),
                            (43248 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                            -780494246,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The four leading chars are dropped, so a 9-char buffer yields a 5-char string.
            return String(decodedChars, 4, decodedChars.size - 4)
        }

        /** Decodes a string literal stored as chars mixed through a pair holder. */
        private fun decryptPairs(seed: Int, encoded: CharArray): String {
            val holder = PairHolder()
            holder.key = seed
            val mixed = LongArray(encoded.size)
            holder.position = 0
            while (holder.position < encoded.size) {
                val position = holder.position
                val longValue = try {
                    var method = MethodCache.lookup(-80743950)
                    if (method == null) {
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        method = MethodCache.resolve(
                            AndroidCharacter.getMirror('0').code - 12,
                            5 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1),
                            ((android.os.Process.myPid() shr 22) + 36910).toChar(), 1162056812, false, "",
                            arrayOf<Class<*>>(Integer.TYPE, Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, encoded[position].code, holder, holder) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The mask is nameSeed XORed with a constant, and only the low 16 bits of the
                // result survive the later toInt().toChar() narrowing.
                mixed[position] = longValue xor (nameSeed xor 0x2513b1a0286094e7L)
                stepPairs(holder)
            }
            val chars = CharArray(encoded.size)
            // Resetting the position lets the second pass walk the same indices, again advanced by
            // stepPairs.
            holder.position = 0
            while (holder.position < encoded.size) {
                chars[holder.position] = mixed[holder.position].toInt().toChar()
                stepPairs(holder)
            }
            return String(chars)
        }

        /**
         * Moves holder on through a reflected helper that gets holder as both arguments; the loops
         * in decryptPairs have no other step.
         */
        private fun stepPairs(holder: PairHolder) {
            try {
                var method = MethodCache.lookup(2115236661)
                if (method == null) {
                    method = MethodCache.resolve(
                        30 - (KeyEvent.getMaxKeyCode() shr 16),
                        View.MeasureSpec.makeMeasureSpec(0, 0) + 6,
                        View.MeasureSpec.makeMeasureSpec(0, 0).toChar(), -1065380181, false, "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, holder, holder)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        /** Decodes a string literal stored as encrypted int blocks, two ints per four chars. */
        private fun decryptInts(index: Int, encryptedInts: IntArray): String {
            val state = BlockDecodeState()
            val block = CharArray(4)
            // Two chars per Int, so 6 ints give 12 chars.
            val decodedChars = CharArray(encryptedInts.size * 2)
            // frameArray is decoded into a new array, so the companion array itself is left as it
            // is.
            var keyTable = frameArray
            val decodedTable = IntArray(keyTable.size)
            for (i in keyTable.indices) {
                val value = keyTable[i]
                decodedTable[i] = try {
                    var method = MethodCache.lookup(-642622809)
                    if (method == null) {
                        method = MethodCache.resolve(
                            511 - ExpandableListView.getPackedPositionGroup(0L),
                            3 - Color.red(0),
                            (View.MeasureSpec.getSize(0) + 37198).toChar(),
                            1742618425,
                            false,
                            buildMethodName(0, 0x21, -1),
                            arrayOf<Class<*>>(java.lang.Integer.TYPE)
                        )
                    }
                    (method as Method).invoke(null, value) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // After this point keyTable serves only for its size; the keys actually used come from
            // the second decode below.
            keyTable = decodedTable
            val length = keyTable.size
            val roundKeys = IntArray(length)
            // frameArray is decoded a second time through the same cached helper, and these values
            // are the ones copied into roundKeys.
            var sourceKeys = frameArray
            val decodedKeys = IntArray(sourceKeys.size)
            for (i in sourceKeys.indices) {
                val value = sourceKeys[i]
                decodedKeys[i] = try {
                    var method = MethodCache.lookup(-642622809)
                    if (method == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        method = MethodCache.resolve(
                            512 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                            (ViewConfiguration.getTouchSlop() shr 8) + 3,
                            (37197 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                            1742618425,
                            false,
                            buildMethodName(0, 0x21, -1),
                            arrayOf<Class<*>>(java.lang.Integer.TYPE)
                        )
                    }
                    (method as Method).invoke(null, value) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            sourceKeys = decodedKeys
            // The copy length is taken from keyTable; both tables are decoded from frameArray, so
            // their sizes match.
            System.arraycopy(sourceKeys, 0, roundKeys, 0, length)
            state.position = 0
            // Each block reads position and position + 1, so encryptedInts needs an even length.
            while (state.position < encryptedInts.size) {
                // Splits each Int into its halves; for example, 0x00120034 gives the chars 0x12
                // and 0x34.
                block[0] = (encryptedInts[state.position] shr 16).toChar()
                block[1] = encryptedInts[state.position].toChar()
                block[2] = (encryptedInts[state.position + 1] shr 16).toChar()
                block[3] = encryptedInts[state.position + 1].toChar()
                // The halves are joined back into 32-bit left and right words.
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // The keys are reversed before the rounds and reversed back after the block, so
                // every block starts from the same key order.
                BlockDecodeState.reverseKeys(roundKeys)
                for (round in 0 until 16) {
                    // Each round XORs left with its key and runs roundFunction; the reflected
                    // helper combines that result with state into the new right word, and the old
                    // right word becomes left.
                    state.left = state.left xor roundKeys[round]
                    val mixed = BlockDecodeState.roundFunction(state.left)
                    val next = try {
                        var method = MethodCache.lookup(1115630962)
                        if (method == null) {
                            method = MethodCache.resolve(
                                535 - (ViewConfiguration.getScrollBarSize() shr 8),
                                (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 3,
                                (-1 - TextUtils.indexOf("", '0', 0)).toChar(),
                                -65845012,
                                false,
                                buildMethodName(0, 0x22, -1),
                                arrayOf<Class<*>>(
                                    Any::class.java,
                                    java.lang.Integer.TYPE,
                                    Any::class.java,
                                    Any::class.java
                                )
                            )
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = next
                }
                // The swap made by the last round is undone before the final XOR with keys 16 and
                // 17.
                val swapped = state.left
                state.left = state.right
                state.right = swapped
                state.right = state.right xor roundKeys[16]
                state.left = state.left xor roundKeys[17]
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                BlockDecodeState.reverseKeys(roundKeys)
                // Output starts at position * 2 because each input Int yields two chars; the four
                // writes hold the chars of ints position and position + 1.
                decodedChars[state.position * 2] = block[0]
                decodedChars[state.position * 2 + 1] = block[1]
                decodedChars[state.position * 2 + 2] = block[2]
                decodedChars[state.position * 2 + 3] = block[3]
                // Steps state.position through a reflected helper; the while loop has no other
                // advance.
                try {
                    var method = MethodCache.lookup(-286704317)
                    if (method == null) {
                        method = MethodCache.resolve(
                            23 - android.os.Process.getGidForName(""),
                            6 - Color.red(0),
                            (10248 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                            1350916317,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Keeps the first index chars; with 6 ints (12 chars) and an index of 11, the last
            // char is dropped.
            return String(decodedChars, 0, index)
        }

        /** Builds a method name for reflective lookup from the byte table. */
        private fun buildMethodName(s: Short, s1: Short, b: Byte): String {
            val table = nameTable
            var value = s1 + 67
            var tableIndex = b + 4
            val last = s * 3
            val bytes = ByteArray(last + 1)
            var position = 0
            while (true) {
                tableIndex++
                bytes[position] = value.toByte()
                if (position == last) {
                    // Each byte becomes one char with a zero high byte.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                // This line is reached only when more chars are still needed, so nameTable must
                // reach index b + 4 + s*3.
                val next = table[tableIndex]
                position++
                value += next
            }
        }
    }
}
