/*
 * Runs the review-and-pay step of a mobile bundle purchase. The bundle being bought is read from
 * the saved state at construction and held in a StateFlow. Paying first checks the selected
 * account's balance, then calls payBill and, only if that succeeds, payAllBillConfirmSubmit. Each
 * outcome is sent to the screen as a ReviewPayBillEvent over a channel. Several strings used in
 * messages, request fields and toString are rebuilt at runtime from tables by nested decoder
 * objects, which call methods resolved reflectively and cached by integer id.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.reviewpay

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import app.reflect.CharPermuter
import app.reflect.IntArrayUtils
import app.reflect.IntHolder2
import app.reflect.IntPair
import com.veldarex.billsandpayments.data.repo.MobilePaymentsRepo
import com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.data.models.BundlesGenericModel
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.api.helper.TempAccount
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.dialogs.PaymentSuccessDialogFragment
import com.veldarex.shared.extensions.formatAmount
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.toTitleCase
import com.veldarex.shared.extensions.trimDot
import com.veldarex.shared.extensions.vmScopeLaunch
import com.veldarex.tempbase.tempdata.models.common.SGPayToAccount
import java.lang.reflect.Method
import java.util.UUID
import kotlin.math.sign
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import reflect.CharPairState
import reflect.MethodLookup

/**
 * Needs a SavedStateHandle that holds the bundle under the decoded key. Every network call goes
 * through repoMobilePayment, and the account data comes from UserSession and TempAccount.
 */
class ReviewMobileBundleVM(
    savedStateHandle: SavedStateHandle,
    val repoMobilePayment: MobilePaymentsRepo
) : BaseViewModel() {

    /**
     * Forwarded unchanged in the schedule navigation event.
     */
    private var scheduleBill: SGPayToAccount.Table? = null

    /**
     * Created once per view model, so every confirm-submit call made by this instance, including
     * one after onResendOtp, sends the same value.
     */
    private val guid: String = UUID.randomUUID().toString()

    // The saved-state key is stored encoded and decoded at construction
    private val _bundlePayment = run {
        // One-element out array, because the decoder returns its text through out[0] and not as a
        // return value.
        val decoded = arrayOfNulls<Any>(1)
        decodeString(1 - (KeyEvent.getMaxKeyCode() shr 16), charArrayOf(), decoded)
        // Starts as whatever the saved state holds under that key, so it is null if nothing was
        // stored.
        MutableStateFlow<BundlesGenericModel?>(savedStateHandle.get((decoded[0] as String).intern()))
    }
    /**
     * Read-only view for the UI; only this class writes the value.
     */
    val bundlePayment = _bundlePayment.asStateFlow()

    /**
     * A rendezvous channel: send suspends until a collector takes the event, so events are neither
     * dropped nor stored in a buffer.
     */
    private val _reviewPayBillEventsChannel = Channel<ReviewPayBillEvent>()
    /**
     * receiveAsFlow hands each event to one collector only, so two collectors would split the
     * events between them.
     */
    val reviewPayBillEvents = _reviewPayBillEventsChannel.receiveAsFlow()


    /**
     * Index into UserSession.accounts used by both payment calls. It must be in range when a
     * payment starts, or the list access throws.
     */
    val selectedAccountPosition = MutableStateFlow(0)

    val canSchedule = MutableStateFlow(false)

    /**
     * Entry point for paying. The balance check runs before any network call.
     */
    fun onProceedToPayClicked() = vmScopeLaunch {
        val account = TempAccount.account
        // The !! throws if no account is loaded, which ends this coroutine before anything is
        // sent.
        val balance = account!!.balance.toDouble()
        val billAmount = _bundlePayment.value?.packagesModel?.LOAD

        // The amount must not exceed the balance. For example, a balance of 100.0 with LOAD 150
        // sends the error, while LOAD 100 proceeds, since equality passes.
        if (billAmount.toString().trimDot().toDouble() > balance) {
            _reviewPayBillEventsChannel.send(
                ReviewPayBillEvent.ShowErrorMessage(
                    PayMessageDecoder.decode(
                        byteArrayOf(), null, View.MeasureSpec.makeMeasureSpec(0, 0) + 127, null
                    ).intern()
                )
            )
        } else {
            // Launches the two-step payment in its own coroutine, so this one finishes right away.
            callPayBill()
        }
    }

    // Decodes the texts of the pay-on-proceed flow through runtime-resolved transforms.
    private object PayMessageDecoder {
        private val lookupBytes = byteArrayOf()
        private val charset = charArrayOf()
        /**
         * Passed to the resolved method below to get the amount subtracted from every output char.
         */
        private const val key = 2083946315
        private const val useChars = true
        private const val useBytes = true

        /**
         * Works in three stages: it remaps the charset once per call, derives a shift from key,
         * then maps each input value through the remapped charset. It throws whatever the
         * reflected methods throw, unwrapped.
         */
        fun decode(bytes: ByteArray?, ints: IntArray?, offset: Int, chars: CharArray?): String {
            // Holds the loop position and length, and is passed to the reflective advance call,
            // which moves index on.
            val state = IntPair()
            var source = charset
            // Every character of the charset is remapped before use.
            val mapped = CharArray(source.size)
            // The remap is done again on every decode call; nothing is kept between calls.
            for (index in source.indices) {
                try {
                    // The resolved method is cached under this id, so resolve runs only while the
                    // cache has no entry for it.
                    var method = decoder.MethodLookup.cached(884647761)
                    if (method == null) {
                        method = decoder.MethodLookup.resolve(
                            TextUtils.getOffsetBefore("", 0) + 48,
                            6 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                            View.MeasureSpec.makeMeasureSpec(0, 0).toChar(), -1965636913, false, "",
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    // Applies the resolved method to the char's code and expects a Char back.
                    mapped[index] = (method as Method).invoke(null, source[index].code) as Char
                } catch (e: Throwable) {
                    // Reflection wraps failures in InvocationTargetException, so the underlying
                    // cause is rethrown when there is one.
                    throw e.cause ?: e
                }
            }
            source = mapped

            val shift: Int
            try {
                var method = decoder.MethodLookup.cached(-527748713)
                if (method == null) {
                    val maxVolume = AudioTrack.getMaxVolume()
                    val b: Byte = 0
                    val b1: Byte = b
                    method = decoder.MethodLookup.resolve(
                        View.MeasureSpec.getSize(0) + 535,
                        (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 2,
                        (Color.rgb(0, 0, 0) + 16777216).toChar(), 1592218633, false,
                        lookupName(b, b1, b1 - 1),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }
                // The shift depends only on the constant key and the resolved method, so it is the
                // same for every char of the output.
                shift = (method as Method).invoke(null, key) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // Both flags are compile-time constants, so the order of these checks decides which
            // input array is read.
            if (useBytes) {
                // bytes must not be null here, or the !! throws.
                state.length = bytes!!.size
                val result = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    // Reads the input back to front and adds offset to get the charset index. For
                    // example, with bytes [3, 7] and offset 1, result[0] comes from source[8] and
                    // result[1] from source[4], each minus shift.
                    result[state.index] = source[bytes[state.length - 1 - state.index] + offset] - shift
                    // The loop moves on only through this call; nothing else here changes
                    // state.index.
                    advance(state) {
                        val nanos = SystemClock.elapsedRealtimeNanos()
                        decoder.MethodLookup.resolve(
                            296 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                            6 - (ViewConfiguration.getTouchSlop() shr 8),
                            (1 - nanos.compareTo(0L)).toChar(), 2069550276, false,
                            lookupName(0, 1, -1),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                }
                return String(result)
            }

            if (useChars) {
                state.length = chars!!.size
                val result = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    // Same reversed lookup for char input, except that offset is subtracted from
                    // the char code instead of added.
                    result[state.index] = source[chars[state.length - 1 - state.index].code - offset] - shift
                    advance(state) {
                        decoder.MethodLookup.resolve(
                            TextUtils.indexOf("", "", 0, 0) + 296,
                            6 - View.resolveSizeAndState(0, 0, 0),
                            (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(), 2069550276, false,
                            lookupName(0, 1, -1),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                }
                return String(result)
            }

            // Int-array form: the input is reversed, offset is subtracted, and state.index is
            // increased directly, with no reflective call.
            state.length = ints!!.size
            val result = CharArray(state.length)
            state.index = 0
            while (state.index < state.length) {
                result[state.index] = source[ints[state.length - 1 - state.index] - offset] - shift
                state.index++
            }
            return String(result)
        }

        // Moves the decoding position on through a runtime-resolved method.
        private inline fun advance(state: IntPair, resolve: () -> Any) {
            // Looks up the cached method first and calls resolve only on a miss. The same state
            // object is passed as both arguments.
            try {
                var method = decoder.MethodLookup.cached(-986271398)
                if (method == null) {
                    method = resolve()
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        /**
         * Builds a string of b*2+1 chars. The first char is b1*4+112, and each later char adds the
         * next lookupBytes entry to the previous value.
         */
        private fun lookupName(b: Byte, b1: Byte, i: Int): String {
            val source = lookupBytes
            var value = b1 * 4 + 112
            // Incremented before each read, so the first table entry used is lookupBytes[i+5].
            var position = i + 4
            val last = b * 2
            val result = ByteArray(last + 1)
            var index = 0
            while (true) {
                // The byte written on each pass is the value before this pass's table step is
                // added.
                position++
                result[index] = value.toByte()
                if (index == last) {
                    // Each byte is masked to 0..255 and becomes one char, so negative bytes map to
                    // the upper half of that range.
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                val step = source[position]
                index++
                value += step
            }
        }
    }

    /*
     * Submits a mobile bundle bill payment: builds the request values from the
     * loaded bundle data and sends the outcome to the event channel.
     */
    private fun callPayAllBillConfirmSubmit(): Job =
        vmScopeLaunch {
            // Shown before the request and hidden in both result branches before any event is
            // sent.
            showLoader()

            // The first two arguments join several bundle fields with the same decoded string
            // between them. Account details come from the account at selectedAccountPosition, and
            // guid tags the request.
            when (val response = repoMobilePayment.payAllBillConfirmSubmit(
                _bundlePayment.value?.paymentModel?.TT_ACCESS_KEY + PaySubmitStrings.decode(intArrayOf(), byteArrayOf(0), false).intern() + _bundlePayment.value?.paymentModel?.PAYMENT_MODE_ID.toString().trimDot(),
                _bundlePayment.value?.consumeNumber + PaySubmitStrings.decode(intArrayOf(), byteArrayOf(0), false).intern() + _bundlePayment.value?.packagesModel?.QV_CODE + PaySubmitStrings.decode(intArrayOf(), byteArrayOf(0), false).intern() + _bundlePayment.value?.packagesModel?.LOAD.toString().trimDot(),
                _bundlePayment.value?.paymentModel?.TT_ID.toString().trimDot(),
                _bundlePayment.value?.registeredConsumerId?.toInt().toString(),
                _bundlePayment.value?.nick!!,
                UserSession.accounts[selectedAccountPosition.value].registeredAccountId,
                UserSession.accounts[selectedAccountPosition.value].getCustName() ?: "",
                UserSession.accounts[selectedAccountPosition.value].accountNo,
                _bundlePayment.value?.paymentModel?.TC_ACCESS_KEY ?: "",
                _bundlePayment.value?.packagesModel?.LOAD.toString().trimDot(),
                "",
                UserSession.accounts[selectedAccountPosition.value].ccy, guid
            )) {
                is Result.Success -> {
                    // Hidden before the event is sent, so the loader is gone when the dialog or
                    // error shows.
                    hideLoader()
                    val result = response.data
                    // A transport-level success can still carry a failed response, which is sent
                    // on as that response's message.
                    if (result.response.isSuccessful()) {
                        // Collects what the success dialog shows: the LOAD amount formatted, the
                        // paying account, and the recipient's nick in title case with its number.
                        val model = PaymentSuccessDialogFragment.Model(
                            amountSent = _bundlePayment.value?.packagesModel?.LOAD.toString()
                                .formatAmount(),
                            paidFromName = UserSession.accounts[selectedAccountPosition.value].getCustName()
                                ?: "",
                            paidFromAccountNumber = UserSession.accounts[selectedAccountPosition.value].accountNo,
                            paidToName = (_bundlePayment.value?.nick
                                ?: "").toTitleCase(),
                            paidToAccountNumber = _bundlePayment.value?.consumeNumber ?: "",
                        )
                        val message = ReviewPayBillEvent.ShowTransactionSuccessMessage(
                            model
                        )
                        // Suspends until the screen collects the event.
                        _reviewPayBillEventsChannel.send(message)
                    } else {
                        // Falls back to an empty message when the server sends none.
                        val message = ReviewPayBillEvent.ShowErrorMessage(
                            result.strReturnMessage ?: ""
                        )
                        _reviewPayBillEventsChannel.send(message)
                    }
                }
                is Result.Error -> {
                    // A failed call sends the error text from the Result as is.
                    hideLoader()
                    val message = ReviewPayBillEvent.ShowErrorMessage(
                        response.error
                    )
                    _reviewPayBillEventsChannel.send(message)
                }
            }
        }

    /** Decodes the protected strings used by [callPayAllBillConfirmSubmit]. */
    private object PaySubmitStrings {
        private val nameBytes = byteArrayOf()
        private val table: CharArray? = charArrayOf()

        /**
         * keys must hold at least four entries: offset, length, shift and rotation. The steps run
         * in a fixed order: remap the table, copy a slice, mask, rotate, reverse, then shift.
         */
        fun decode(keys: IntArray, mask: ByteArray?, reverse: Boolean): String {
            val holder = IntHolder2()
            val offset = keys[0]
            val length = keys[1]
            val shift = keys[2]
            val rotation = keys[3]
            // Any failure in the body, reflective or not, is rethrown as its cause when it has
            // one, otherwise as itself.
            try {
                var source = table
                // When table is null the remap is skipped, and the arraycopy below then fails on
                // the null source.
                if (source != null) {
                    val mapped = CharArray(source.size)
                    for (index in source.indices) {
                        var method = MethodLookup.find(848394456)
                        if (method == null) {
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            method = MethodLookup.create(
                                79 - (if (scrollFriction > 0f) 1 else if (scrollFriction == 0f) 0 else -1),
                                6 - Color.argb(0, 0, 0, 0),
                                (Color.red(0) + 10756).toChar(),
                                -1929568954, false, methodName(2, 0, 0),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        // Each table char passes through the same one-argument resolved method.
                        mapped[index] = (method as Method).invoke(null, source[index].code) as Char
                    }
                    source = mapped
                }

                var chars = CharArray(length)
                // Takes length chars starting at offset, so offset+length must not exceed the
                // table size.
                System.arraycopy(source, offset, chars, 0, length)

                // With a null mask the chars are used as copied.
                if (mask != null) {
                    val masked = CharArray(length)
                    holder.index = 0
                    // Output of the previous position, so each masked char depends on the one
                    // before it. It starts at the zero char.
                    var previous = '\u0000'
                    while (holder.index < length) {
                        val position = holder.index
                        val current = chars[holder.index]
                        // A mask value of 1 picks one resolved two-argument transform, and any
                        // other value picks a second one.
                        if (mask[holder.index].toInt() == 1) {
                            var method = MethodLookup.find(-712647920)
                            if (method == null) {
                                val minVolume = AudioTrack.getMinVolume()
                                method = MethodLookup.create(
                                    (ViewConfiguration.getScrollBarSize() shr 8) + 484,
                                    6 - (if (minVolume > 0f) 1 else if (minVolume == 0f) 0 else -1),
                                    (33512 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar(),
                                    1810480782, false, methodName(0, 0, 0),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                )
                            }
                            masked[position] = (method as Method).invoke(null, current.code, previous.code) as Char
                        } else {
                            var method = MethodLookup.find(2099920266)
                            if (method == null) {
                                method = MethodLookup.create(
                                    TextUtils.indexOf("", "", 0) + 72,
                                    6 - KeyEvent.getDeadChar(0, 0),
                                    (18001 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar(),
                                    -1018800108, false, "",
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                )
                            }
                            masked[position] = (method as Method).invoke(null, current.code, previous.code) as Char
                        }
                        // Reads the output just written, so chaining uses transformed values and
                        // not input chars.
                        previous = masked[holder.index]

                        // Advances holder.index
                        var step = MethodLookup.find(541561906)
                        // The loop moves on only through this cached reflective call on holder.
                        if (step == null) {
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            step = MethodLookup.create(
                                460 - (KeyEvent.getMaxKeyCode() shr 16),
                                (ViewConfiguration.getJumpTapTimeout() shr 16) + 6,
                                ((if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 54379).toChar(),
                                -1641287252, false, methodName(1, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (step as Method).invoke(null, holder, holder)
                    }
                    chars = masked
                }

                // Rotates left by rotation. For "abcde" with rotation 2, split is 3, copy[0..2)
                // lands at chars[3..5) and copy[2..5) at chars[0..3), which gives "cdeab".
                if (rotation > 0) {
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    // rotation must not exceed length, or split is negative and arraycopy throws.
                    val split = length - rotation
                    System.arraycopy(copy, 0, chars, split, rotation)
                    System.arraycopy(copy, rotation, chars, 0, split)
                }

                // Reversal runs after rotation, so swapping these two steps would change the
                // result for any rotation that is not zero.
                if (reverse) {
                    val reversed = CharArray(length)
                    for (index in 0 until length) {
                        reversed[index] = chars[length - index - 1]
                    }
                    chars = reversed
                }

                // Checks the shift but subtracts keys[2], which is the same value.
                if (shift > 0) {
                    for (index in 0 until length) {
                        chars[index] = chars[index] - keys[2]
                    }
                }

                return String(chars)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        /**
         * Builds 1-length*4 bytes, so length must be zero or less, or the array size is negative
         * and the call throws. Unlike the other builders, it subtracts the table entries.
         */
        private fun methodName(seed: Byte, length: Int, start: Byte): String {
            val count = length * 4
            // Value of the first byte.
            var current = seed * 2 + 102
            var position = 4 - start * 2
            val bytes = ByteArray(1 - count)
            val last = 0 - count
            var index = 0
            while (true) {
                bytes[index] = current.toByte()
                if (index == last) {
                    // Each byte becomes one char in 0..255.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
                }
                index++
                current += -nameBytes[position]
                // Advanced after each read, so the first table entry used is nameBytes[4-start*2].
                position++
            }
        }
    }

    /**
     * Starts the whole flow again: payBill and then the confirm submit, with the same guid.
     */
    fun onResendOtp() = vmScopeLaunch {
        callPayBill()
    }

    /**
     * Unlike the other actions, this one requires a loaded bundle: the !! throws if none is held.
     */
    fun onScheduleClicked()  = vmScopeLaunch {
        // The amount is formatted from LOAD, and the bundle name falls back to empty.
        _reviewPayBillEventsChannel.send(ReviewPayBillEvent.NavigateToSchedulePaymentScreen(scheduleBill,_bundlePayment.value!!.packagesModel?.LOAD.toString().formatAmount(),_bundlePayment.value?.packagesModel?.NAME?: ""))
    }

    /**
     * First step of payment. Only a successful response leads to callPayAllBillConfirmSubmit, and
     * every failure ends as a ShowErrorMessage.
     */
    private fun callPayBill() = vmScopeLaunch {
        showLoader()
        // Combines the type access key and payment mode id with a decoded string between them; a
        // missing access key becomes empty.
        val payTransAccessKey = (_bundlePayment.value?.paymentModel?.TT_ACCESS_KEY ?: "") +
                decode(1 - (ViewConfiguration.getScrollBarFadeDuration() shr 16), intArrayOf(-131391208, -66455339)).intern() +
                _bundlePayment.value?.paymentModel?.PAYMENT_MODE_ID.toString().trimDot()
        // Read once, so all account fields in this request come from the same account even if the
        // selection changes mid-call.
        val accountInfo = UserSession.accounts[selectedAccountPosition.value]

        // Arguments in order: account id, customer name, account number, amount, consumer number,
        // company name, then the access keys and the currency.
        when (val response = repoMobilePayment.payBill(
            accountInfo.run { registeredAccountId },
             accountInfo.run { getCustName() } ?: "",
             accountInfo.run { accountNo },
            _bundlePayment.value?.packagesModel?.LOAD.toString().trimDot(),
            _bundlePayment.value?.consumeNumber ?: "",
            _bundlePayment.value?.paymentModel?.COMPANY_NAME ?: "",
            "",
            payTransAccessKey,
            _bundlePayment.value?.paymentModel?.TT_ACCESS_KEY ?: "",
            "",
            _bundlePayment.value?.paymentModel?.TC_ACCESS_KEY ?: "",
            accountInfo.ccy,
        )) {
            is Result.Success -> {
                // Hidden before the next step shows its own loader, so the loader goes off briefly
                // between the two calls.
                hideLoader()
                response.data.let {
                    // Confirm submit is launched as a separate coroutine, so this one does not
                    // wait for its result.
                    if (it.response.isSuccessful()) callPayAllBillConfirmSubmit() else
                        _reviewPayBillEventsChannel.send(ReviewPayBillEvent.ShowErrorMessage(it.strReturnMessage ?: ""))
                }
            }
            is Result.Error -> {
                // A network or transport error ends the flow here, without the confirm step.
                hideLoader()
                _reviewPayBillEventsChannel.send(ReviewPayBillEvent.ShowErrorMessage(response.error))
            }
        }
    }

        /**
         * The one-shot messages this view model sends to its screen, one subtype for each kind of
         * outcome.
         */
        sealed class ReviewPayBillEvent {
        data class ShowTransactionSuccessMessage(val model: PaymentSuccessDialogFragment.Model) :
            ReviewPayBillEvent() {

            /**
             * Uses only the model's hash, which agrees with the generated equals, since that
             * compares the model alone.
             */
            override fun hashCode(): Int {
                return model.hashCode()
            }

            /**
             * Returns a decoded prefix, then the model, then a decoded suffix.
             */
            override fun toString(): String {
                val model = this.model
                // decodeText writes its result to out[0], so a one-element array stands in for a
                // return value.
                val prefix = arrayOfNulls<Any>(1)
                decodeText(
                    charArrayOf(),
                    35 - TextUtils.lastIndexOf("", '0', 0, 0),
                    (TextUtils.getCapsMode("", 0, 0) + 8).toByte(),
                    prefix
                )
                // The cast assumes decodeText has written out[0]; if it had not, the null would
                // make the cast throw.
                val builder = StringBuilder((prefix[0] as String).intern()).append(model)
                val suffix = arrayOfNulls<Any>(1)
                decodeText(
                    charArrayOf('\u35dd'),
                    -ImageFormat.getBitsPerPixel(0),
                    (42 - View.MeasureSpec.getSize(0)).toByte(),
                    suffix
                )
                return builder.append((suffix[0] as String).intern()).toString()
            }

            companion object {
                private val methodNameBytes: ByteArray = byteArrayOf()

                // Lookup table for the pair decoding; its chars are themselves encoded.
                private val charTable: CharArray = charArrayOf()
                /**
                 * Decoded by the same resolved method as the table and then used as the grid
                 * width, so a table index is row*width+column.
                 */
                private val encodedWidth: Char = '\u0cf3'

                // Decodes text stored as char pairs looked up in charTable, then masked.
                private fun decodeText(encoded: CharArray, length: Int, offset: Byte, out: Array<Any?>) {
                    // Holds the current pair, their rows and columns, and the loop index.
                    val state = CharPairState()
                    // A fresh remapped copy is made on every call; charTable itself is never
                    // changed.
                    val table = CharArray(charTable.size)
                    for (index in charTable.indices) {
                        table[index] = try {
                            var method = MethodLookup.cached(1367257159)
                            if (method == null) {
                                method = MethodLookup.resolve(
                                    View.MeasureSpec.makeMeasureSpec(0, 0) + 320,
                                    6 - KeyEvent.keyCodeFromString(""),
                                    (3212 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                                    -283978279,
                                    false,
                                    methodName(0, 0, 1),
                                    arrayOf<Class<*>>(Integer.TYPE)
                                )
                            }
                            (method as Method).invoke(null, charTable[index].code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }

                    // Shares cache id 1367257159 with the table remap above, so both go through
                    // the same method.
                    val width = try {
                        var method = MethodLookup.cached(1367257159)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                320 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                                6 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                                (TextUtils.indexOf("", "", 0) + 3213).toChar(),
                                -283978279,
                                false,
                                methodName(0, 0, 1),
                                arrayOf<Class<*>>(Integer.TYPE)
                            )
                        }
                        (method as Method).invoke(null, encodedWidth.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }

                    // length sets the output size, and encoded must have at least length chars.
                    val result = CharArray(length)
                    val pairEnd: Int
                    // With odd length the last char only has offset subtracted. For example,
                    // length 5 gives pairEnd 4: index 4 is done here, and pairs (0,1) and (2,3)
                    // are done in the loop.
                    if (length % 2 != 0) {
                        pairEnd = length - 1
                        result[pairEnd] = (encoded[pairEnd].code - offset).toChar()
                    } else {
                        pairEnd = length
                    }
                    // For length 1, pairEnd is 0, so only the single-char step above applies.
                    if (pairEnd > 1) {
                        state.index = 0
                        while (state.index < pairEnd) {
                            state.first = encoded[state.index]
                            state.second = encoded[state.index + 1]
                            // A pair of equal chars is not looked up in the grid; each char only
                            // has offset subtracted.
                            if (state.first == state.second) {
                                result[state.index] = (state.first.code - offset).toChar()
                                result[state.index + 1] = (state.second.code - offset).toChar()
                            } else {
                                // A resolved method computes a column from the pair state and
                                // width, and it is then compared with state.secondColumn to choose
                                // the rule.
                                val column = try {
                                    var method = MethodLookup.cached(-171403031)
                                    if (method == null) {
                                        method = MethodLookup.resolve(
                                            ExpandableListView.getPackedPositionType(0L) + 112,
                                            ExpandableListView.getPackedPositionGroup(0L) + 6,
                                            TextUtils.getOffsetBefore("", 0).toChar(),
                                            1269103991,
                                            false,
                                            methodName(0, 0, 3),
                                            arrayOf<Class<*>>(
                                                Any::class.java, Any::class.java, Integer.TYPE, Any::class.java,
                                                Any::class.java, Integer.TYPE, Any::class.java, Any::class.java,
                                                Integer.TYPE, Any::class.java, Any::class.java, Integer.TYPE,
                                                Any::class.java
                                            )
                                        )
                                    }
                                    (method as Method).invoke(
                                        null,
                                        state, state, width.code, state, state, width.code, state,
                                        state, width.code, state, state, width.code, state
                                    ) as Int
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                                // When the column matches, the first output index comes from
                                // another resolved call and the second is taken directly from
                                // secondRow and secondColumn.
                                if (column == state.secondColumn) {
                                    val shifted = try {
                                        var method = MethodLookup.cached(-269196218)
                                        if (method == null) {
                                            method = MethodLookup.resolve(
                                                302 - (ViewConfiguration.getTapTimeout() shr 16),
                                                AndroidCharacter.getMirror('0').code - 42,
                                                (Color.rgb(0, 0, 0) + 16794322).toChar(),
                                                1368916440,
                                                false,
                                                methodName(0, 0, 0),
                                                arrayOf<Class<*>>(
                                                    Any::class.java, Any::class.java, Integer.TYPE, Integer.TYPE,
                                                    Any::class.java, Any::class.java, Integer.TYPE, Integer.TYPE,
                                                    Any::class.java, Integer.TYPE, Any::class.java
                                                )
                                            )
                                        }
                                        (method as Method).invoke(
                                            null,
                                            state, state, width.code, width.code, state, state,
                                            width.code, width.code, state, width.code, state
                                        ) as Int
                                    } catch (e: Throwable) {
                                        throw e.cause ?: e
                                    }
                                    val secondIndex = state.secondRow * width.code + state.secondColumn
                                    result[state.index] = table[shifted]
                                    result[state.index + 1] = table[secondIndex]
                                } else if (state.firstRow == state.secondRow) {
                                    // Same row: both columns step back one place with wraparound.
                                    // With width 5, column 0 becomes (0+5-1)%5 = 4 and column 3
                                    // becomes 2.
                                    state.firstColumn = (state.firstColumn + width.code - 1) % width.code
                                    state.secondColumn = (state.secondColumn + width.code - 1) % width.code
                                    val firstIndex = state.firstRow * width.code + state.firstColumn
                                    val secondIndex = state.secondRow * width.code + state.secondColumn
                                    result[state.index] = table[firstIndex]
                                    result[state.index + 1] = table[secondIndex]
                                } else {
                                    // Otherwise the columns are swapped, so each char takes its
                                    // own row and the other char's column.
                                    val firstIndex = state.firstRow * width.code + state.secondColumn
                                    val secondIndex = state.secondRow * width.code + state.firstColumn
                                    result[state.index] = table[firstIndex]
                                    result[state.index + 1] = table[secondIndex]
                                }
                            }
                            // Pairs do not overlap; each pass consumes two input chars.
                            state.index += 2
                        }
                    }
                    // Runs after the grid step on every output char, including unpaired and
                    // equal-pair chars.
                    for (index in 0 until length) {
                        result[index] = (result[index].code xor 0x359a).toChar()
                    }
                    // The only output, written to the caller's first slot.
                    out[0] = String(result)
                }

                // Builds the name of a reflectively resolved method from methodNameBytes.
                private fun methodName(b: Byte, b1: Byte, i: Int): String {
                    // Size of the name; with b at 0, as in every call here, it is a single byte.
                    val length = 1 - b * 3
                    var position = 4 - b1 * 4
                    val source = methodNameBytes
                    // Value of the first byte. Later bytes add methodNameBytes entries read from
                    // index 4-b1*4 onward.
                    var value = 120 - i
                    val bytes = ByteArray(length)
                    var written = 0
                    while (true) {
                        val next = written + 1
                        bytes[written] = value.toByte()
                        // Checked before reading the table, so a one-byte name reads no table
                        // entry.
                        if (next == length) {
                            // Each byte becomes one char with a zero high byte.
                            return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
                        }
                        val step = source[position]
                        position++
                        written = next
                        value = step + value
                    }
                }
            }
        }

        /**
         * Carries text ready for display, from the server, from a Result error or decoded locally.
         */
        data class ShowErrorMessage(val msg: String) : ReviewPayBillEvent()

        /**
         * Tells the screen to open scheduling with the bill record, a formatted amount and the
         * bundle name.
         */
        data class NavigateToSchedulePaymentScreen(
            val scheduleBill: SGPayToAccount.Table?,
            val outsideAmount: String,
            val telcoBundleName: String
        ) : ReviewPayBillEvent()
    }

    companion object {
        /**
         * Mixed into the permutation seed and passed to every per-char decode call.
         */
        private var stringKey: Long = 0L

        // Decodes a text whose first four characters hold the key material.
        private fun decodeString(offset: Int, chars: CharArray): String {
            // Holds index and keyIndex, and is passed to the reflective call that advances index.
            val state = CharPermuter()
            // The permuted buffer must have at least four chars, because the first four are never
            // decoded and the final String starts at index 4.
            val buffer = CharPermuter.permute(stringKey xor 0xda446ec43d8e9a58UL.toLong(), chars, offset)
            // Decoding starts after the four leading chars.
            state.index = 4
            while (state.index < buffer.size) {
                state.keyIndex = state.index - 4
                val index = state.index
                // Each char is XORed with one of the four leading chars in turn. For example,
                // index 6 uses buffer[2] and gets keyIndex 2.
                val value = (buffer[state.index].code xor buffer[state.index % 4].code).toLong()
                val keyIndex = state.keyIndex.toLong()
                val key = stringKey
                val decoded: Char
                try {
                    var method = decoder.MethodLookup.cached(-212998403)
                    if (method == null) {
                        val b: Byte = 0
                        val b1: Byte = b
                        method = decoder.MethodLookup.resolve(
                            106 - TextUtils.indexOf("", ""),
                            Color.blue(0) + 6,
                            (53785 - Gravity.getAbsoluteGravity(0, 0)).toChar(), 1294041955, false,
                            decodeLookupName(b.toShort(), b1.toShort(), b1.toInt()),
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java)
                        )
                    }
                    // A resolved three-long method turns the XORed value, its position and the key
                    // into the final char.
                    decoded = (method as Method).invoke(null, value, keyIndex, key) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Written back in place, so later positions see decoded chars; only the first four
                // are read as keys, and those are never rewritten.
                buffer[index] = decoded
                // The loop moves on only through this call on state.
                try {
                    var method = decoder.MethodLookup.cached(1863778244)
                    if (method == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                        method = decoder.MethodLookup.resolve(
                            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 60,
                            7 - threadTime.compareTo(-1L),
                            (43250 - zoomTimeout.compareTo(0L)).toChar(),
                            -780494246, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Leaves out the four leading chars.
            return String(buffer, 4, buffer.size - 4)
        }

        // Round keys of the string cipher
        private val roundKeys = intArrayOf()

        // Byte table from which reflective method names are built
        private val nameTable = byteArrayOf()

        // Rethrows the cause of a failed reflective call where there is one
        private inline fun <T> unwrapping(block: () -> T): T =
            try {
                // The call being wrapped; any throwable it raises is handled below.
                block()
            } catch (e: Throwable) {
                // Gets past the InvocationTargetException that Method.invoke throws, so callers
                // see the underlying exception.
                throw e.cause ?: e
            }

        /**
         * Applies one cached resolved method to a single int; used on every roundKeys entry.
         */
        private fun transformKey(key: Int): Int = unwrapping {
            val method = (MethodLookup.cached(-642622809) ?: MethodLookup.resolve(
                511 - KeyEvent.getDeadChar(0, 0),
                TextUtils.getOffsetBefore("", 0) + 3,
                (TextUtils.getOffsetAfter("", 0) + 37198).toChar(),
                1742618425,
                false,
                methodName(1, 0, -1),
                arrayOf<Class<*>>(Int::class.java)
            )) as Method
            // The result must be an Int, or the cast throws.
            method.invoke(null, key) as Int
        }

        // Decrypts a string stored as pairs of ints, two chars per int, with a 16-round block cipher
        private fun decode(length: Int, data: IntArray): String {
            // Holds the left and right halves and the block index that the loop reads.
            val state = IntArrayUtils()
            val block = CharArray(4)
            // Each input int gives two chars, and the output is cut to length at the end, so
            // length must not exceed data.size*2.
            val chars = CharArray(data.size * 2)
            // The key table is transformed twice; the first result only sizes the buffer
            val keys = IntArray(roundKeys.map { transformKey(it) }.size)
            roundKeys.map { transformKey(it) }.toIntArray().copyInto(keys)
            // Input ints are read two at a time, as data[index] and data[index+1], so a trailing
            // single int would fail.
            state.index = 0
            while (state.index < data.size) {
                // Each int is split into high and low 16-bit chars.
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                // Rejoining the halves gives back the original ints exactly, so left equals
                // data[index] and right equals data[index+1].
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // The key array is updated before and after every block, so each block is
                // decrypted with a different key state.
                IntArrayUtils.updateKeys(keys)
                // Sixteen rounds use keys[0..15], and keys[16] and keys[17] are used after the
                // loop, so the table needs at least 18 entries.
                for (round in 0 until 16) {
                    // Each round XORs left with its round key and mixes it; a resolved call
                    // combines the result with the state into the new right half.
                    state.left = state.left xor keys[round]
                    val mixed = IntArrayUtils.roundFunction(state.left)
                    val next = unwrapping {
                        val method = (MethodLookup.cached(1115630962) ?: run {
                            val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                            MethodLookup.resolve(
                                packed.sign + 536,
                                TextUtils.lastIndexOf("", '0', 0, 0) + 4,
                                Color.alpha(0).toChar(),
                                -65845012,
                                false,
                                methodName(0, 0, -1),
                                arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java)
                            )
                        }) as Method
                        // The same state object is passed in three places, so the resolved method
                        // can read both halves.
                        method.invoke(null, state, mixed, state, state) as Int
                    }
                    // Halves are exchanged in every round; the swap after the loop undoes the last
                    // exchange.
                    state.left = state.right
                    state.right = next
                }
                // Swapping before the final XOR means keys[16] is applied to the old left half and
                // keys[17] to the old right half.
                val swap = state.left
                state.left = state.right
                state.right = swap
                // Final whitening with the two keys that come after the round keys.
                state.right = state.right xor keys[16]
                state.left = state.left xor keys[17]
                // ushr keeps the high half free of sign bits before the conversion to Char.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                // Second key update, after decryption and before the next block.
                IntArrayUtils.updateKeys(keys)
                // Four chars are written per step at index*2, so the step size must keep these
                // writes apart.
                chars[state.index * 2] = block[0]
                chars[state.index * 2 + 1] = block[1]
                chars[state.index * 2 + 2] = block[2]
                chars[state.index * 2 + 3] = block[3]
                // The only place where state.index advances.
                unwrapping {
                    val method = (MethodLookup.cached(-286704317) ?: MethodLookup.resolve(
                        (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 24,
                        6 - View.resolveSize(0, 0),
                        (Color.blue(0) + 10249).toChar(),
                        1350916317,
                        false,
                        "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )) as Method
                    method.invoke(null, state, state)
                }
            }
            // Drops the padding chars after length.
            return String(chars, 0, length)
        }

        // Builds a reflective method name from the byte table
        private fun methodName(seed: Byte, count: Byte, offset: Int): String {
            // Value of the first byte; later bytes add nameTable entries.
            var current = 101 - seed
            var position = offset + 4
            // The name has count*4+1 bytes, and position is incremented before each read, so the
            // first entry read is nameTable[offset+5].
            val last = count * 4
            val bytes = ByteArray(last + 1)
            var index = -1
            while (true) {
                index++
                bytes[index] = current.toByte()
                // ISO-8859-1 maps each byte to the char with the same code, 0..255, so the bytes
                // come out as chars unchanged.
                if (index == last) return String(bytes, Charsets.ISO_8859_1)
                position++
                current += nameTable[position]
            }
        }

        private val nameBytes: ByteArray = byteArrayOf()
        private var branchCounter = 0
        private var branchToggle = 0
        private var decodeSeed: Long = 0

        // No piece holds the decoder of the saved-state key (its table is absent, like every other
        // hidden table here). It throws the way the obfuscator runtime's stand-ins do; it decodes nothing.
        @Suppress("UNUSED_PARAMETER")
        private fun decodeString(length: Int, chars: CharArray, out: Array<Any?>) {
            throw IllegalStateException("protected member table is not part of this build")
        }

        @Suppress("UNUSED_PARAMETER")
        private fun decodeLookupName(first: Short, second: Short, third: Int): String {
            throw IllegalStateException("protected member table is not part of this build")
        }
    }
}
