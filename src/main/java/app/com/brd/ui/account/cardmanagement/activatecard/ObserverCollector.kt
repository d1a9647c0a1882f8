/*
 * Turns each UI state collected from the activate-card view model into a dialog or a navigation
 * step on the owning fragment. emit hands every state to emitState, which branches on the state.
 * Error and success states show DialogBox instances, PIN states build PINModel directions and
 * navigate through the fragment's out animation, and OTP states show an OTPDialog whose callbacks
 * call back into the view model. Several dialog titles, button texts and one fragment tag are
 * built at run time by decodeString, which writes into a one-slot array; it draws on methodName,
 * MethodLookup and the companion's key constants and tables.
 */
package app.com.brd.ui.account.cardmanagement.activatecard

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.navigation.fragment.findNavController
import app.com.brd.MainActivityNavigationDirections
import app.com.brd.R
import app.com.brd.ui.components.pin.PINModel
import app.com.brd.ui.dialogs.CreditCardActivatedDialog
import com.veldarex.shared.extensions.navigate
import app.com.brd.utils.extensions.showOnce
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.dialogs.otp.OTPDialog
import com.veldarex.shared.extensions.show
import kotlinx.coroutines.flow.FlowCollector
import reflect.MethodLookup
import app.reflect.PositionHolder
import java.lang.reflect.Method

/**
 * Bound to a single fragment, and reads that fragment's childFragmentManager, viewModel and
 * NavController each time a state arrives, so states must be collected while the fragment is
 * attached.
 */
internal class ObserverCollector(private val fragment: ActivateCardFragment) : FlowCollector<ActivateCardViewModel.UIState> {
    override suspend fun emit(uiState: ActivateCardViewModel.UIState) {
        emitState(uiState)
    }

    private suspend fun emitState(uiState: ActivateCardViewModel.UIState) {
        when (uiState) {
            is ActivateCardViewModel.UIState.Error -> {
                // The error text comes straight from the state; only the fragment tag under which
                // the dialog is shown is built at run time.
                val dialog = DialogBox.ok(
                    msg = uiState.error
                )
                val childFragmentManager = fragment.childFragmentManager
                // decodeString returns nothing and writes its string into slot 0; the cast below
                // relies on that, and decodeString fills the slot on every path.
                val tagHolder = arrayOfNulls<Any>(1)
                // Each argument is a fixed number combined with a platform call on empty or zero
                // input, e.g. TextUtils.lastIndexOf("", '0') is -1, so the first argument is -54 -
                // (-1) = -53; the shifted timeout adds 0 whenever the timeout is below 65536.
                decodeString(
                    -54 - TextUtils.lastIndexOf("", '0'),
                    1302776753 - (ViewConfiguration.getTapTimeout() shr 16),
                    (-58 - TextUtils.getOffsetAfter("", 0)).toShort(),
                    (-90 - TextUtils.getTrimmedLength("")).toByte(),
                    View.combineMeasuredStates(0, 0) + 160695781,
                    tagHolder
                )
                // intern() swaps in the pooled instance of the built string before FragmentManager
                // stores it as the tag.
                dialog.show(childFragmentManager, (tagHolder[0] as String).intern())
            }
            ActivateCardViewModel.UIState.NavigateToPinFragment -> {
                val hint = fragment.getString(R.string.enter_last_4_digits)

                // The plain PIN flow sets only the hint and leaves the other PINModel fields at
                // their defaults.
                val directions = MainActivityNavigationDirections.actionGlobalPinFragment(PINModel(hint = hint))

                // Navigation is passed to buildOutAnimation as a callback rather than called
                // directly.
                fragment.buildOutAnimation(true) {
                    fragment.findNavController().navigate(directions)
                }
            }
            ActivateCardViewModel.UIState.NavigateToCreditCardPinFragment -> {
                val hint = fragment.getString(R.string.enter_last_4_digits_credit_card)

                val heading = fragment.getString(R.string.create_PIN)

                // Unlike the plain PIN flow, the credit-card variant also turns on the bottom
                // links and sets a heading.
                val pinModel = PINModel(hint = hint, shouldShowBottomLinks = true, pinHeading = heading)

                val directions = MainActivityNavigationDirections.actionGlobalPinFragment(pinModel)

                fragment.buildOutAnimation(true) {
                    fragment.findNavController().navigate(directions)
                }
            }
            ActivateCardViewModel.UIState.ShowOtpDialog -> {
                // The close callback is a separate class built from the fragment, and resend asks
                // the view model for a new code.
                val dialog = OTPDialog(close = ActivateCardFragmentAddObserversLambda(fragment), resendAction = {
                    fragment.viewModel.onResendOtp()
                })

                dialog.showOnce(fragment.childFragmentManager)
            }
            is ActivateCardViewModel.UIState.PinGenerateSuccess -> {
                // The message comes from the state, while the title is built by decodeString.
                val message = uiState.message
                val titleHolder = arrayOfNulls<Any>(1)
                decodeString(
                    (ViewConfiguration.getMinimumFlingVelocity() shr 16) - 53,
                    ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 1302776756,
                    (SystemClock.elapsedRealtimeNanos().compareTo(0L) - 114).toShort(),
                    (93 - Color.green(0)).toByte(),
                    (ViewConfiguration.getTouchSlop() shr 8) + 160695769,
                    titleHolder
                )
                DialogBox.ok(
                    msg = message,
                    title = (titleHolder[0] as String).intern(),
                ).show(fragment.childFragmentManager)
            }
            is ActivateCardViewModel.UIState.OTPGeneratedCreditCardActivation -> {
                // The card operation type from this state is captured in both callbacks, so the
                // submitted code and any resend both carry it.
                val dialog = OTPDialog(close = { code ->
                    fragment.viewModel.doCreditCardActivationDeactivationRequest(otp = code, uiState.type)
                }, resendAction = {
                    fragment.viewModel.onResendOTP(uiState.type)
                })

                dialog.showOnce(fragment.childFragmentManager)
            }
            is ActivateCardViewModel.UIState.CreditCardActivatedSuccessfully -> {

                // The flag is force-unwrapped, so a null value throws NullPointerException here
                // instead of taking the else branch.
                if (fragment.viewModel._showSetPin!!) {
                    // creditCard, custName and expDateFormatted are also force-unwrapped; setPin
                    // goes on to expiry verification, while done and close both go to the
                    // dashboard.
                    val dialog = CreditCardActivatedDialog.okCancel(name = uiState.card.creditCard!!.custName!!, setPin = { _ ->
                        fragment.viewModel.verifyExpiry(expiry = uiState.card.creditCard!!.expDateFormatted!!)
                    }, done = { _: View? ->
                        fragment.navigate(R.id.dashboardFragmentContainer)
                    }, close = {
                        fragment.navigate(R.id.dashboardFragmentContainer)
                    })

                    dialog.show(fragment.childFragmentManager)

                } else {
                    val message = uiState.message

                    // Title and button text are built one after the other, each into its own
                    // one-slot array.
                    val titleHolder = arrayOfNulls<Any>(1)
                    decodeString(
                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) - 53,
                        TextUtils.getOffsetAfter("", 0) + 1302776755,
                        (-113 - ExpandableListView.getPackedPositionType(0L)).toShort(),
                        (ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 92).toByte(),
                        160695768 - ExpandableListView.getPackedPositionChild(0L),
                        titleHolder
                    )
                    val title = (titleHolder[0] as String).intern()

                    val buttonHolder = arrayOfNulls<Any>(1)
                    decodeString(
                        -54 - TextUtils.indexOf("", '0', 0, 0),
                        1302776779 - SystemClock.elapsedRealtimeNanos().compareTo(0L),
                        (AudioTrack.getMaxVolume().compareTo(0.0f) + 80).toShort(),
                        ((ViewConfiguration.getTouchSlop() shr 8) + 3).toByte(),
                        View.resolveSizeAndState(0, 0, 0) + 160695770,
                        buttonHolder
                    )
                    val buttonText = (buttonHolder[0] as String).intern()

                    // Both the button and dismissal navigate to the card-management graph, so the
                    // screen is left however the dialog closes.
                    DialogBox.ok(
                        msg = message,
                        title = title,
                        buttonText = buttonText,
                        onClick = { view ->
                            fragment.navigate(R.id.account_card_management_graph)
                        },
                        onDismiss = {
                            fragment.navigate(R.id.account_card_management_graph)
                        }
                    ).show(fragment.childFragmentManager)
                }
            }
            is ActivateCardViewModel.UIState.CreditCardPinChangedSuccessfully -> {
                // Same dialog shape as the activation success branch, with a separately built
                // title and button text.
                val message = uiState.message

                val titleHolder = arrayOfNulls<Any>(1)
                decodeString(
                    -52 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L),
                    ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 1302776755,
                    (-113 - TextUtils.getOffsetBefore("", 0)).toShort(),
                    ((ViewConfiguration.getTouchSlop() shr 8) + 93).toByte(),
                    TextUtils.indexOf("", "", 0, 0) + 160695769,
                    titleHolder
                )
                val title = (titleHolder[0] as String).intern()

                val buttonHolder = arrayOfNulls<Any>(1)
                decodeString(
                    View.MeasureSpec.getSize(0) - 53,
                    MotionEvent.axisFromString("") + 1302776779,
                    (TextUtils.getOffsetAfter("", 0) + 81).toShort(),
                    (3 - TextUtils.getCapsMode("", 0, 0)).toByte(),
                    (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 160695770,
                    buttonHolder
                )
                val buttonText = (buttonHolder[0] as String).intern()

                DialogBox.ok(
                    msg = message,
                    title = title,
                    buttonText = buttonText,
                    onClick = { view ->
                        fragment.navigate(R.id.account_card_management_graph)
                    },
                    onDismiss = {
                        fragment.navigate(R.id.account_card_management_graph)
                    }
                ).show(fragment.childFragmentManager)
            }
        }
    }

    // Runs a reflective call and rethrows the underlying cause of any failure.
    private inline fun <R> unwrapping(block: () -> R): R =
        try {
            // Reflective invoke wraps the real exception, and the catch rethrows its cause so
            // callers see the original exception.
            block()
        } catch (e: Throwable) {
            throw e.cause ?: e
        }

    // Rebuilds an encoded string from the cipher tables and stores it in result[0].
    private fun decodeString(first: Int, second: Int, shift: Short, mask: Byte, seed: Int, result: Array<Any?>) {
        // The holder carries index, count, current and previous character between this method, the
        // reflective call below and the decoding loop.
        val holder = PositionHolder()
        val builder = StringBuilder()
        var length = unwrapping {
            // The method is fetched from the MethodLookup cache by id and only resolved by its
            // name and parameter types when the cache lookup returns null.
            val method = MethodLookup.findCached(-1536757839)
                ?: MethodLookup.resolve(
                    TextUtils.getTrimmedLength("") + 184,
                    (ViewConfiguration.getPressedStateDuration() shr 16) + 6,
                    (ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 1).toChar(),
                    436898351,
                    false,
                    methodName(0, -1, 0),
                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                )
            (method as Method).invoke(null, first, LENGTH_KEY) as Int
        }
        // A result of -1 selects reading the length from a table, and flag stays 1 so it is also
        // added to the start index further down.
        val flag = if (length == -1) 1 else 0
        if (flag != 0) {
            // Each byte goes through a reflectively resolved one-int method, and the results go
            // into a new array, so cipherBytes itself is not written.
            var bytes = cipherBytes
            if (bytes != null) {
                val size = bytes.size
                val decoded = ByteArray(size)
                for (index in 0 until size) {
                    val value = bytes[index]
                    decoded[index] = unwrapping {
                        val method = MethodLookup.findCached(1027704143)
                            ?: MethodLookup.resolve(
                                343 - android.os.Process.getGidForName(""),
                                AndroidCharacter.getMirror('0').code - 42,
                                (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                                -2094145327,
                                false,
                                "",
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                            )
                        (method as Method).invoke(null, value.toInt()) as Byte
                    }
                }
                bytes = decoded
            }
            // The length is read from the byte table at a reflectively computed position when
            // bytes exist, otherwise from the short table at second plus the index offset. The
            // stored value is XORed with CIPHER_KEY and the length offset is added, then narrowed
            // to byte or short so it wraps.
            length = if (bytes != null) {
                val position = unwrapping {
                    val method = MethodLookup.findCached(-1536757839)
                        ?: MethodLookup.resolve(
                            MotionEvent.axisFromString("") + 185,
                            6 - TextUtils.getOffsetBefore("", 0),
                            TextUtils.getCapsMode("", 0, 0).toChar(),
                            436898351,
                            false,
                            methodName(0, -1, 0),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        )
                    (method as Method).invoke(null, second, INDEX_KEY) as Int
                }
                ((cipherBytes!![position].toLong() xor CIPHER_KEY).toInt().toByte() +
                        (LENGTH_KEY.toLong() xor CIPHER_KEY).toInt()).toByte().toInt()
            } else {
                ((cipherShorts!![second + (INDEX_KEY.toLong() xor CIPHER_KEY).toInt()].toLong() xor CIPHER_KEY)
                    .toInt().toShort() + (LENGTH_KEY.toLong() xor CIPHER_KEY).toInt()).toShort().toInt()
            }
        }
        // A length of zero or less skips decoding, and result[0] then receives an empty string.
        if (length > 0) {
            // The index is decremented on each read, so the table is walked backwards. Ignoring
            // the key offset, second = 10, length = 4 and flag = 0 give a start of 12, and the
            // loop reads 12, 11 and 10 for the three characters after the first.
            holder.index = second + length - 2 + (INDEX_KEY.toLong() xor CIPHER_KEY).toInt() + flag
            // The call receives the holder and the builder; afterwards holder.current is appended
            // as the first character, so that call must leave the starting character in the
            // holder.
            val output = unwrapping {
                val method = MethodLookup.findCached(1851659315)
                    ?: MethodLookup.resolve(
                        142 - KeyEvent.getDeadChar(0, 0),
                        (ViewConfiguration.getLongPressTimeout() shr 16) + 6,
                        ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 28755).toChar(),
                        -802000467,
                        false,
                        methodName(0, -1, 1),
                        arrayOf<Class<*>?>(
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Any::class.java
                        )
                    )
                (method as Method).invoke(null, holder, seed, SEED_KEY, builder)
            }
            (output as StringBuilder).append(holder.current)
            // Every later character is a delta from the previous one, so previous must be set
            // before the loop begins.
            holder.previous = holder.current
            var bytes = cipherBytes
            if (bytes != null) {
                val size = bytes.size
                val decoded = ByteArray(size)
                for (index in 0 until size) {
                    decoded[index] = (bytes[index].toLong() xor CIPHER_KEY).toInt().toByte()
                }
                bytes = decoded
            }
            // When cipherBytes is present the loop reads the byte table; otherwise it reads the
            // short table.
            val useBytes = if (bytes != null) 1 else 0
            // count starts at 1 because the first character is already written, so the loop adds
            // length - 1 more.
            holder.count = 1
            while (holder.count < length) {
                if (useBytes == 0) {
                    val value = (cipherShorts!![holder.index--].toLong() xor CIPHER_KEY).toInt().toShort()
                    // The next character is the previous code plus ((value + shift), narrowed to
                    // short, XOR mask). For example, previous 65, a narrowed sum of 3 and mask 0
                    // give 68. mask is sign-extended by toInt, so a negative mask also flips the
                    // high bits.
                    holder.current = (holder.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                } else {
                    val value = (cipherBytes!![holder.index--].toLong() xor CIPHER_KEY).toInt().toByte()
                    // Same step for the byte table, except the sum is narrowed to byte before the
                    // XOR.
                    holder.current = (holder.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                }
                builder.append(holder.current)
                holder.previous = holder.current
                holder.count++
            }
        }
        // Written on every path, including the empty result when length is not positive.
        result[0] = builder.toString()
    }

    // Builds the name of a reflectively resolved method.
    private fun methodName(first: Int, second: Short, third: Short): String {
        // With first = 0, as every caller passes, the length is 1, so the loop returns after
        // writing the starting value and never reads NAME_BYTES; the single character depends only
        // on third.
        val length = 1 - first * 2
        var value = third * 2 + 108
        val source = NAME_BYTES
        // position is incremented before each read, so the first byte used is at second + 5, and
        // each later output byte is a running sum of the bytes read.
        var position = second + 4
        val out = ByteArray(length)
        var index = 0
        while (true) {
            val next = index + 1
            out[index] = value.toByte()
            if (next == length) {
                // Each byte becomes one char with a zero high byte.
                return String(CharArray(length) { (out[it].toInt() and 0xff).toChar() })
            }
            position++
            value += source[position]
            index = next
        }
    }

    internal companion object {
        // The OTP dialog's entry for the PIN, which ActivateCardFragmentAddObserversLambda hands on.
        @JvmStatic
        internal fun generatePin(fragment: ActivateCardFragment, code: String) {
            // Forwards the entered code to the view model's PIN generation.
            fragment.viewModel.generatePin(code)
        }

        /**
         * Values are XORed with this long and then narrowed, so only its low 8 bits (byte table)
         * or low 16 bits (short table) affect the characters, while its low 32 bits shift the
         * offsets.
         */
        private const val CIPHER_KEY = 0x2b0eaabdaf2d6d33L
        /**
         * Offset added to table positions after XOR with CIPHER_KEY.
         */
        private const val INDEX_KEY = 494164348
        /**
         * Passed to the first length lookup and, after XOR with CIPHER_KEY, added to a length read
         * from a table.
         */
        private const val LENGTH_KEY = -1355977465
        /**
         * Passed with the caller's seed to the reflective call that produces the first character.
         */
        private const val SEED_KEY = 1497798489
        private val NAME_BYTES = byteArrayOf()
        /**
         * When cipherBytes is non-null the byte table is used for decoding; otherwise decodeString
         * reads cipherShorts.
         */
        private val cipherBytes: ByteArray? = byteArrayOf()
        private val cipherShorts: ShortArray? = null
    }
}
