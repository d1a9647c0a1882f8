/*
 * Shows the payee card for a mobile top-up and lets the user pick which kind of account to pay
 * from before continuing. onViewReady sets up the continue button and the account-type tabs, then
 * starts the entry animation, and addObservers runs when that animation ends. Tab changes and the
 * view model's selectedAccountTypePosition feed each other: a tab change writes the position, and
 * the collector reacts to it. If the first debitable account fails its privilege check, the
 * continue button shows a dialog whose title comes from decode. Back press plays the exit
 * animation, then picks a destination from the view model's _isFromPayNowDialog flag.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.mobiletopup.paymobiletopup

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.databinding.BnpFragmentPayMobileTopUpBinding
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.currentDate
import com.veldarex.shared.extensions.doOnTabChange
import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.hideGenericButton
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.navigate
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.setAmountCommentFragmentResultListener
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.show
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.toTitleCase
import com.veldarex.shared.extensions.visibility
import com.veldarex.shared.sharedviewmodels.inside.BottomMenu
import com.veldarex.shared.sharedviewmodels.inside.MainActivitySharedViewModel
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel
import reflection.DecodeState
import reflection.MethodCache
import java.lang.reflect.Method
import kotlin.math.sign

class BNPPayMobileTopUpFragment : BaseFragmentVBDIBP<BnpFragmentPayMobileTopUpBinding, PayMobileTopUpViewModel>(BnpFragmentPayMobileTopUpBinding::inflate) {

    /**
     * Scoped to the activity, so the bottom-navigation selection set here reaches the hosting
     * activity and its other screens.
     */
    private val mainActivitySharedViewModel by activityViewModels<MainActivitySharedViewModel>()
    /**
     * Koin supplies this view model scoped to the fragment, and it holds the selected positions,
     * the payee table and the navigation events.
     */
    override val viewModel: PayMobileTopUpViewModel by viewModel()

    /**
     * Runs once the view binding exists. The order matters: the tab default must be set before
     * buildIn, whose onEnd starts observing that state.
     */
    override fun onViewReady() {
        mainActivitySharedViewModel.setBottomNavSelection(BottomMenu.PAYMENTS)
        showTitleSubtitle(getString(R.string.pay))
        hideGenericButton()
        with(binding) {
            componentContinue.btnContinue.setSingleClickListener {
                // Only the first account in the combined list (credit cards included) is checked.
                // An empty list gives null, which leads to the dialog branch.
                val account = UserSession.debitableAccountsIncludingCC.firstOrNull()
                // Continuing needs the first two characters of privileges to both differ from '0'.
                // Otherwise the inactive-account dialog is shown.
                if (account != null && account.privileges[0] != '0' && account.privileges[1] != '0') viewModel.onContinueClicked() else {
                    // Each of the next arguments for decode joins a constant with the sign or a
                    // shifted part of a runtime value, such as uptime, CPU time or the audio
                    // volume limit.
                    val uptimeMillis = SystemClock.uptimeMillis()
                    val start = -52 - uptimeMillis.sign
                    val elapsedCpuTime = Process.getElapsedCpuTime()
                    val offset = elapsedCpuTime.sign + 1071389909
                    val shift = (-29 - ExpandableListView.getPackedPositionGroup(0L)).toShort()
                    val mask = (-33 - ImageFormat.getBitsPerPixel(0)).toByte()
                    val maxVolume = AudioTrack.getMaxVolume()
                    val seed = 2012314146 - (if (maxVolume > 0f) 1 else if (maxVolume == 0f) 0 else -1)
                    // decode returns nothing and writes its string into slot 0 of this one-element
                    // array.
                    val decoded = arrayOfNulls<Any>(1)
                    decode(start, offset, shift, mask, seed, decoded)
                    // The decoded value is cast to String and interned before being passed as the
                    // dialog's second argument. Both callbacks are empty, so the dialog only
                    // closes.
                    DialogBox.ok(getString(R.string.selected_account_is_inactive_desc), (decoded[0] as String).intern(), buttonText = getString(R.string.done), onClick = { }, onDismiss = { }).show(childFragmentManager)
                }
            }

            // The tabs are shown only when there are both plain debitable accounts and debitable
            // credit-card accounts. If either list is empty, there is nothing to switch between.
            tabLayout.visibility(UserSession.debitableAccounts.isNotEmpty() && UserSession.debitableCCAccounts.isNotEmpty() )

            // The lambda class passes the tab position on, which by the companion's comment ends
            // in selectAccountType.
            tabLayout.doOnTabChange { position ->
                BNPPayMobileTopUpFragmentExternalSyntheticLambda5(this@BNPPayMobileTopUpFragment)(position)
            }
            // With no plain debitable accounts, position 1 is preselected so the selection starts
            // on the other account type.
            if (UserSession.debitableAccounts.isEmpty()) {
                viewModel.selectedAccountTypePosition.value = 1
            }
            // onEnd calls addObservers, so the payee table, tab selection and navigation events
            // are not observed until the entry animation finishes.
            buildIn(
                arrayOf(
                    AnimModel(heading, ComponentAnimation.HEADING),
                    AnimModel(payFrom, ComponentAnimation.SUB_HEADING),
                    AnimModel(payTo, ComponentAnimation.SUB_HEADING),
                    AnimModel(selectAccountLayout.root, ComponentAnimation.CARD),
                    AnimModel(includePayToDetails.root, ComponentAnimation.CARD),
                    AnimModel(tabLayout, ComponentAnimation.CARD),
                    AnimModel(componentContinue.root, ComponentAnimation.BOTTOM_BUTTON),
                ), onEnd = { addObservers() }
            )
            // Amount and comment results returned by another screen are handed to the view model
            // as they arrive.
            setAmountCommentFragmentResultListener { result -> viewModel.onAmountCommentResult(result) }
        }
    }

    /**
     * Called only from the build-in animation's end. Each call adds another observer and another
     * pair of collectors.
     */
    private fun addObservers() {
        // Fills the payee card from the table LiveData. The labels are renamed for a mobile
        // top-up, and the date shown is today's date, not a field of the table.
        viewModel.table.observe(viewLifecycleOwner) { table ->
            with(binding) {
                with(includePayToDetails) {
                    name.text = table.nick.toTitleCase()
                    accountNumber.text = table.consumerNumber
                    bankName.text = table.companyName.toTitleCase()
                    dateValue.text = currentDate()
                    an.text = getString(R.string.mobile_number)
                    bank.text = getString(R.string.company)
                    arrow.gone()
                    icon.gone()
                }
            }
        }
        // collectLatest cancels the handler for an older position when a newer one arrives, so
        // only the latest tab selection is applied.
        launchWhenStarted {
            viewModel.selectedAccountTypePosition.collectLatest { position ->
                TabSelectionCollector(this@BNPPayMobileTopUpFragment).invoke(position)
            }
        }

        // launchWhenStarted suspends collection while the view lifecycle is below STARTED, so
        // navigation events are not handled while the fragment is in the background.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.payMobileTopUpEvents.collect(NavigationEventCollector(this@BNPPayMobileTopUpFragment))
        }
    }

    /**
     * Animates the same views out as buildIn animates in, except the continue button uses the CARD
     * animation instead of BOTTOM_BUTTON. onComplete runs when the animation finishes.
     */
    override fun buildOutAnimation(showBubble: Boolean, onComplete: () -> Unit) {
        with(binding) {
            buildOut(
                arrayOf(
                    AnimModel(heading, ComponentAnimation.HEADING),
                    AnimModel(payFrom, ComponentAnimation.SUB_HEADING),
                    AnimModel(payTo, ComponentAnimation.SUB_HEADING),
                    AnimModel(selectAccountLayout.root, ComponentAnimation.CARD),
                    AnimModel(includePayToDetails.root, ComponentAnimation.CARD),
                    AnimModel(tabLayout, ComponentAnimation.CARD),
                    AnimModel(componentContinue.root, ComponentAnimation.CARD),
                ),
                animate = showBubble, onFinished = onComplete
            )
        }
    }

    /**
     * Navigation waits until the exit animation completes.
     */
    override fun onBackPress() {
        buildOutAnimation {
            // When the flag is true, the app goes to the mobile payments graph and the flag is
            // then cleared, so a later back press navigates back normally.
            if (viewModel._isFromPayNowDialog!!) {
                navigate(R.id.mobile_payments_nav_graph)
                viewModel._isFromPayNowDialog = false
            } else navigateBack()
        }
    }

    companion object {
        // The account-type tab's action, which BNPPayMobileTopUpFragmentExternalSyntheticLambda5 hands on.
        internal fun selectAccountType(fragment: BNPPayMobileTopUpFragment, position: Int): Any? = with(fragment) {
            // The type is written first and the account index is reset to 0. This keeps an index
            // picked under the previous account type from carrying over.
            viewModel.selectedAccountTypePosition.value = position
            viewModel.selectedAccountPosition.value = 0
        }

        /**
         * Every key and table entry below is XORed with this value and narrowed to an Int before
         * it is used.
         */
        private const val MASK = 0x2b0eaabdaf2d6d33L
        private val NAME_TABLE: ByteArray? = byteArrayOf()
        private val shortCodes: ShortArray? = null
        private val byteCodes: ByteArray? = byteArrayOf()
        private val offsetKey = 1863224857
        private val lengthKey = -1355977464
        private val seedKey = 656665363

        // Rebuilds a string from the code tables, using reflectively resolved helper methods.
        private fun decode(start: Int, offset: Int, shift: Short, mask: Byte, seed: Int, out: Array<Any?>) {
            // state carries the read position, the current and previous characters, and a counter
            // between the helper call and the loop.
            val state = DecodeState()
            val builder = StringBuilder()
            val firstKey = lengthKey
            // The helper is first looked up in MethodCache by id and loaded only if missing.
            // Reflection wraps the helper's exceptions, so cause is rethrown when present.
            var length = try {
                var method = MethodCache.find(-1536757839)
                if (method == null) {
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    val nameOffset = zoomControlsTimeout.sign + 183
                    val nameLength = 6 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                    val minVolume = AudioTrack.getMinVolume()
                    val tag = (if (minVolume > 0f) 1 else if (minVolume == 0f) 0 else -1).toChar()
                    method = MethodCache.load(nameOffset, nameLength, tag, 436898351, false, methodName(0, 0, 0), arrayOf(Int::class.java, Int::class.java))
                }
                (method as Method).invoke(null, start, firstKey) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // A length of -1 means it must be read from the code tables instead.
            val missing = length == -1
            if (missing) {
                // Each byte is passed through a second helper into a new array. Only the local
                // reference is replaced, and the byteCodes field keeps its contents.
                var codes = byteCodes
                if (codes != null) {
                    val decoded = ByteArray(codes.size)
                    for (index in codes.indices) {
                        val code = codes[index]
                        decoded[index] = try {
                            var method = MethodCache.find(1027704143)
                            if (method == null) {
                                val nameOffset = (Process.myPid() shr 22) + 344
                                val nameLength = 6 - Color.blue(0)
                                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                                method = MethodCache.load(nameOffset, nameLength, (1 - elapsedRealtimeNanos.sign).toChar(), -2094145327, false, "", arrayOf(Int::class.java))
                            }
                            (method as Method).invoke(null, code.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    codes = decoded
                }
                // With a byte table, a helper turns offset into an index, and that entry, unmasked
                // and plus the unmasked lengthKey, is truncated to a byte as the length. Without
                // one, the short table is read at offset plus the unmasked offsetKey.
                length = if (codes != null) {
                    val keyIndex = try {
                        var method = MethodCache.find(-1536757839)
                        if (method == null) {
                            val nameOffset = 184 - View.resolveSizeAndState(0, 0, 0)
                            val nameLength = 5 - MotionEvent.axisFromString("")
                            val tag = TextUtils.getCapsMode("", 0, 0).toChar()
                            method = MethodCache.load(nameOffset, nameLength, tag, 436898351, false, methodName(0, 0, 0), arrayOf(Int::class.java, Int::class.java))
                        }
                        (method as Method).invoke(null, offset, offsetKey) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    ((byteCodes!![keyIndex].toLong() xor MASK).toInt().toByte() + (lengthKey.toLong() xor MASK).toInt()).toByte().toInt()
                } else {
                    ((shortCodes!![offset + (offsetKey.toLong() xor MASK).toInt()].toLong() xor MASK).toInt().toShort() + (lengthKey.toLong() xor MASK).toInt()).toShort().toInt()
                }
            }
            // When length is 0 or negative, the builder stays empty and out[0] receives an empty
            // string.
            if (length > 0) {
                // The read position starts near the far end of the range and moves backward,
                // because the loop reads with position--.
                state.position = offset + length - 2 + (offsetKey.toLong() xor MASK).toInt() + (if (missing) 1 else 0)
                // This helper sets state.current to the first character and returns the builder,
                // which it is given as its last argument.
                val result = try {
                    var method = MethodCache.find(1851659315)
                    if (method == null) {
                        val nameOffset = 142 - (ViewConfiguration.getTapTimeout() shr 16)
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val nameLength = 7 - elapsedRealtimeNanos.sign
                        val tag = (KeyEvent.getModifierMetaStateMask().toByte() + 28756).toChar()
                        method = MethodCache.load(nameOffset, nameLength, tag, -802000467, false, methodName(0, 0, 1), arrayOf(Any::class.java, Int::class.java, Int::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, state, seed, seedKey, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (result as StringBuilder).append(state.current)
                state.previous = state.current
                var codes = byteCodes
                if (codes != null) {
                    val source = codes
                    codes = ByteArray(source.size) { (source[it].toLong() xor MASK).toInt().toByte() }
                }
                // Whether the byte table exists decides, for every later character, which table is
                // read.
                val hasCodes = codes != null
                state.count = 1
                // Each later character is the previous one plus ((entry + shift) narrowed, XOR
                // mask). For example, previous 97 with entry 3, shift 0 and mask 0 gives 100.
                while (state.count < length) {
                    if (hasCodes) {
                        val value = (byteCodes!![state.position--].toLong() xor MASK).toInt().toByte()
                        state.current = state.previous + ((value + shift).toByte().toInt() xor mask.toInt())
                    } else {
                        val value = (shortCodes!![state.position--].toLong() xor MASK).toInt().toShort()
                        state.current = state.previous + ((value + shift).toShort().toInt() xor mask.toInt())
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            // Always written, so callers can cast out[0] without a null check.
            out[0] = builder.toString()
        }

        // Builds the name of a helper method from the name table.
        private fun methodName(seed: Int, lengthArg: Byte, valueArg: Byte): String {
            var index = 4 - seed * 3
            val table = NAME_TABLE
            val scaled = lengthArg * 4
            var value = valueArg * 2 + 108
            val bytes = ByteArray(1 - scaled)
            // With lengthArg 0, last is 0, so the loop stores one byte and returns before reading
            // the table.
            val last = 0 - scaled
            val position0 = 0
            var position: Int
            if (table == null) {
                position = position0
                value = index++ + value
            } else {
                position = position0
            }
            while (true) {
                bytes[position] = value.toByte()
                if (position == last) {
                    // Each byte is read as unsigned and widened to a char, giving one character
                    // per byte.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                position++
                val next = table!![index]
                index++
                value += next
            }
        }
    }

}
