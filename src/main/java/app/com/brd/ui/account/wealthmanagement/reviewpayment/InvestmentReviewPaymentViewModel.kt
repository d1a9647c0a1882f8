/*
 * Runs the review-and-pay step of a fund investment, using a ReviewFundPaymentModel read from
 * saved state. A pay click takes one of two request flows, chosen by comparing
 * UserSession.ublFundsCustomerStatus with a string built at runtime: creating an e-account or
 * generating an investment. When a request succeeds and its OTP flag matches another runtime-built
 * string, OTPGenerated goes out on the channel and the flow waits for onOTPEntered. Otherwise the
 * matching confirm call runs at once with an empty OTP, and its outcome reaches the UI as
 * Events.Success or through sendErrorEvent. The companion rebuilds those strings by calling
 * methods that MethodCache resolves at runtime.
 */
package app.com.brd.ui.account.wealthmanagement.reviewpayment

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import app.com.brd.ui.account.wealthmanagement.custommodel.ReviewFundPaymentModel
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import com.veldarex.tempbase.tempdata.repo.accounts.AccountsRepoImpl
import java.lang.reflect.Method
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import protection.CipherState
import protection.IndexCursor
import protection.MethodCache
import protection.ShiftState

/**
 * Holds per-screen state: the payment model, the profile id returned by the e-account request, and
 * the event channel the screen collects.
 */
class InvestmentReviewPaymentViewModel(
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    /**
     * The repository is built on first access, and that first access is always inside a coroutine
     * launched by one of the four request methods.
     */
    val repoAccount by lazy(InvestmentReviewPaymentViewModelLambda0()::invoke)

    /**
     * The key into SavedStateHandle is produced by decodeString, and the !! means construction
     * throws NullPointerException when no model is stored under that key.
     */
    val model: ReviewFundPaymentModel = savedStateHandle.get<ReviewFundPaymentModel>(
        decodeString(
            charArrayOf(),
            charArrayOf(),
            (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
            TextUtils.indexOf("", ""),
            charArrayOf(),
        ).intern()
    )!!

    /**
     * A channel built with default arguments is a rendezvous channel, so send suspends the
     * launched coroutine until the screen receives; receiveAsFlow hands each event to one
     * collector only.
     */
    private val _channel = Channel<Events>()
    val channel: Flow<Events> = _channel.receiveAsFlow()

    /**
     * Stays empty until createEAccount succeeds, then is passed to eAccountConfirmPayment, so an
     * e-account confirmation needs a prior successful createEAccount.
     */
    var profileId: String = ""

    /**
     * Entry point for the pay button and, through onResendOTP, for resending the OTP.
     */
    fun onPayClick() {
        if (UserSession.ublFundsCustomerStatus == decodeString(
                charArrayOf(),
                charArrayOf('\u9ad2'),
                (59790 - ExpandableListView.getPackedPositionGroup(0L)).toChar(),
                (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 1932492577,
                charArrayOf(),
            ).intern()
        ) {
            // The return stops generateInvestment from also running, so each click issues exactly
            // one request.
            createEAccount()
            return
        }
        generateInvestment()
    }

    /**
     * First half of the e-account flow; it either asks the UI for an OTP or goes straight to
     * eAccountConfirm.
     */
    private fun createEAccount() {
        // The loader is shown before the coroutine starts, but hideLoader is called only in the
        // Result.Success branch.
        showLoader()
        vmScopeLaunch {
            // The !! on scheme.accessKey throws inside the coroutine when the selected scheme has
            // no access key.
            val result = repoAccount.createEAccount(
                model.fromAccount.accountNo,
                model.fromAccount.registeredAccountId,
                model.scheme.accessKey!!,
                model.amount,
            )
            when (result) {
                is Result.Success -> {
                    hideLoader()
                    val data = result.data
                    if (data.response.isSuccessful()) {
                        // The profile id is stored before the OTP check, so it is sent both by the
                        // immediate eAccountConfirm and by the one that onOTPEntered triggers
                        // later.
                        profileId = data.profileID!!
                        // When the flag equals the runtime-built string, the screen must collect
                        // an OTP; any other value, including null, confirms at once with an empty
                        // OTP.
                        if (data.isOTPrequired == decodeAccountString(intArrayOf(), byteArrayOf(0), false).intern()) {
                            _channel.send(Events.OTPGenerated)
                        } else {
                            eAccountConfirm()
                        }
                    } else {
                        // A null return message becomes an empty string rather than skipping the
                        // error event.
                        sendErrorEvent(data.strReturnMessage ?: "")
                    }
                }

                is Result.Error -> {
                    sendErrorEvent(result.error)
                }
            }
        }
    }

    /**
     * The default empty OTP is used when the request step reports that no OTP is required.
     */
    private fun eAccountConfirm(otp: String = "") {
        showLoader()
        vmScopeLaunch {
            // Sends the OTP together with the profileId saved by createEAccount and the same
            // account, scheme and amount as the request step.
            val result = repoAccount.eAccountConfirmPayment(
                otp,
                model.fromAccount.accountNo,
                model.fromAccount.registeredAccountId,
                model.scheme.accessKey!!,
                model.amount,
                profileId,
            )
            when (result) {
                is Result.Success -> {
                    hideLoader()
                    val data = result.data
                    if (data.response.isSuccessful()) {
                        _channel.send(Events.Success(data.strReturnMessage ?: ""))
                    } else {
                        sendErrorEvent(data.strReturnMessage ?: "")
                    }
                }

                is Result.Error -> {
                    sendErrorEvent(result.error)
                }
            }
        }
    }

    /**
     * First half of the investment flow; unlike the e-account flow, it needs model.toAccount.
     */
    private fun generateInvestment() {
        showLoader()
        vmScopeLaunch {
            showLoader()
            // The !! on toAccount throws when the model has no destination account; the e-account
            // flow never reads toAccount.
            val result = repoAccount.generateInvestment(
                model.fromAccount.accountNo,
                model.fromAccount.registeredAccountId,
                model.toAccount!!.accountNo,
                model.scheme.accessKey!!,
                model.amount,
            )
            when (result) {
                is Result.Success -> {
                    hideLoader()
                    val data = result.data
                    if (data.response.isSuccessful()) {
                        // The decodeInvestmentString result is the value that means an OTP is
                        // required; on a mismatch, generateInvestmentConfirm runs with an empty
                        // OTP.
                        if (data.isOtpRequired == decodeInvestmentString(
                                174 - TextUtils.lastIndexOf("", '0', 0, 0),
                                charArrayOf('\u0000'),
                                -TextUtils.indexOf("", '0', 0),
                                Color.rgb(0, 0, 0) + 16777217,
                                true,
                            ).intern()
                        ) {
                            _channel.send(Events.OTPGenerated)
                        } else {
                            generateInvestmentConfirm()
                        }
                    } else {
                        sendErrorEvent(data.strReturnMessage ?: "")
                    }
                }

                is Result.Error -> {
                    sendErrorEvent(result.error)
                }
            }
        }
    }

    /**
     * Second half of the investment flow, reached directly from generateInvestment or from
     * onOTPEntered.
     */
    private fun generateInvestmentConfirm(otp: String = "") {
        showLoader()
        vmScopeLaunch {
            val result = repoAccount.generateInvestmentConfirmPayment(
                otp,
                model.fromAccount.accountNo,
                model.fromAccount.registeredAccountId,
                model.toAccount!!.accountNo,
                model.scheme.accessKey!!,
                model.amount,
            )
            when (result) {
                is Result.Success -> {
                    hideLoader()
                    val data = result.data
                    // Reads the response through getter calls, but the branches match
                    // eAccountConfirm: a successful response becomes Events.Success, anything else
                    // becomes an error event.
                    if (data.getResponse().isSuccessful()) {
                        _channel.send(Events.Success(data.getStrReturnMessage() ?: ""))
                    } else {
                        sendErrorEvent(data.getStrReturnMessage() ?: "")
                    }
                }

                is Result.Error -> {
                    sendErrorEvent(result.error)
                }
            }
        }
    }

    /**
     * Repeats the status check from onPayClick, so the OTP goes to the confirm call of the flow
     * whose request produced it.
     */
    fun onOTPEntered(otp: String) {
        if (UserSession.ublFundsCustomerStatus == decodeString(
                charArrayOf(),
                charArrayOf('\u9ad2'),
                ((Process.myPid() shr 22) + 59790).toChar(),
                1932492576 - Process.getGidForName(""),
                charArrayOf(),
            ).intern()
        ) {
            eAccountConfirm(otp)
            return
        }
        generateInvestmentConfirm(otp)
    }

    /**
     * A resend repeats the whole request step; in the e-account flow this also replaces profileId
     * with the new response's value.
     */
    fun onResendOTP() {
        onPayClick()
    }

    /**
     * Errors are not part of Events; they go out through sendErrorEvent.
     */
    sealed class Events {
        data object OTPGenerated : Events()

        data class Success(
            val msg: String,
        ) : Events()
    }

    /**
     * The companion holds the repository factory and the string-building helpers with their
     * constant tables.
     */
    companion object {
        // The repository's lazy initialiser (InvestmentReviewPaymentViewModelLambda0).
        @JvmStatic
        fun createAccountsRepo() = AccountsRepoImpl()

        /**
         * The three CIPHER_*_KEY values are each XORed with CIPHER_MASK and then combined in
         * decodeString's last step.
         */
        private const val CIPHER_LONG_KEY = 104006176330390772L
        private const val CIPHER_INT_KEY = -1873447299
        private const val CIPHER_CHAR_KEY = '\u767d'
        private const val CIPHER_MASK = 0x44faa26c9055767dL
        private val nameBytes = byteArrayOf()

        /**
         * decodeAccountString uses it as ACCOUNT_NAME_SEED and 3, which is 2, since 110 in binary
         * is 1101110.
         */
        private const val ACCOUNT_NAME_SEED = 110
        private val accountNameBytes = byteArrayOf()
        private val accountCharTable: CharArray? = charArrayOf()

        private const val INVESTMENT_KEY = -1215772587
        private val investmentNameBytes = byteArrayOf()

        /** Invokes a runtime-resolved static method and rethrows the underlying failure. */
        private fun invokeResolved(id: Int, resolve: () -> Any?, vararg args: Any?): Any? {
            try {
                val method = MethodCache.getCached(id) ?: resolve()
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        /** Rebuilds an obfuscated string constant from its encoded parts. */
        private fun decodeString(seed: CharArray, data: CharArray, seedMask: Char, tableOffset: Int, table: CharArray): String {
            // Seed and table are copied, so the caller's arrays stay unchanged while the loop
            // writes into them. The first seed char is XORed with seedMask and tableOffset is
            // added to the third table char. The output has the same length as data.
            val state = CipherState()
            val seedCopy = seed.copyOf()
            val tableCopy = table.copyOf()
            seedCopy[0] = (seedCopy[0].code xor seedMask.code).toChar()
            tableCopy[2] = tableCopy[2] + tableOffset.toChar().code
            val result = CharArray(data.size)
            state.index = 0
            // Each step reads two indices through resolved calls on state, mixes table and seed
            // chars, and writes the updates back, so later chars depend on earlier steps.
            while (state.index < data.size) {
                val first = invokeResolved(-616750766, {
                    val complex = TypedValue.complexToFloat(0)
                    val friction = ViewConfiguration.getScrollFriction()
                    MethodCache.load(
                        (if (complex > 0f) 1 else if (complex == 0f) 0 else -1) + 362,
                        7 - (if (friction > 0f) 1 else if (friction == 0f) 0 else -1),
                        (48927 - (KeyEvent.getMaxKeyCode() shr 16)).toChar(),
                        1699824844,
                        false,
                        buildName(14, 0, 0),
                        arrayOf<Class<*>>(Any::class.java),
                    )
                }, state) as Int
                val second = invokeResolved(-2127209001, {
                    val complex = TypedValue.complexToFloat(0)
                    MethodCache.load(
                        60 - TextUtils.getCapsMode("", 0, 0),
                        (if (complex > 0f) 1 else if (complex == 0f) 0 else -1) + 6,
                        (43249 - (ViewConfiguration.getTouchSlop() shr 8)).toChar(),
                        1062811721,
                        false,
                        "",
                        arrayOf<Class<*>>(Any::class.java),
                    )
                }, state) as Int
                // Its return value is ignored; it is called only for its effect on state, whose
                // value field is read into seedCopy a few lines below.
                invokeResolved(1900689338, {
                    MethodCache.load(
                        374 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                        5 - ImageFormat.getBitsPerPixel(0),
                        (58976 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar(),
                        -819572188,
                        false,
                        buildName(0, 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Integer.TYPE),
                    )
                }, state, seedCopy[state.index % 4].code * 32718, tableCopy[first].code)
                val mixed = invokeResolved(622277679, {
                    MethodCache.load(
                        447 - TextUtils.indexOf("", '0'),
                        (Process.myTid() shr 22) + 6,
                        (59491 - (ViewConfiguration.getTouchSlop() shr 8)).toChar(),
                        -1686416975,
                        false,
                        buildName(1, 0, 0),
                        arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE),
                    )
                }, seedCopy[second].code * 32718, tableCopy[first].code) as Char
                // The writes to tableCopy and seedCopy change the inputs of later iterations, so
                // the order of these steps cannot change.
                tableCopy[second] = mixed
                seedCopy[second] = state.value
                // The Int and Char key terms are cut to 32 and 16 bits before widening again, and
                // the XOR result is cut to a 16-bit Char.
                result[state.index] = (data[state.index].code.toLong()
                    xor seedCopy[second].code.toLong()
                    xor (CIPHER_LONG_KEY xor CIPHER_MASK)
                    xor (CIPHER_INT_KEY.toLong() xor CIPHER_MASK).toInt().toLong()
                    xor (CIPHER_CHAR_KEY.code.toLong() xor CIPHER_MASK).toInt().toChar().code.toLong()).toInt().toChar()
                state.index++
            }
            return String(result)
        }

        /**
         * Returns count*4+1 ISO-8859-1 bytes. The first byte is base*4+66, and each later byte
         * subtracts the next source byte, read from index 4-offset*3 onward. Example:
         * buildName(14, 0, 0) gives last = 0 and returns a single byte of value 122 without
         * reading nameBytes.
         */
        private fun buildName(base: Int, offset: Int, count: Int): String {
            val source = nameBytes
            val last = count * 4
            var value = base * 4 + 66
            var position = 3 - offset * 3
            val bytes = ByteArray(last + 1)
            var index = 0
            while (true) {
                position++
                bytes[index] = value.toByte()
                if (index == last) return String(bytes, Charsets.ISO_8859_1)
                index++
                value -= source[position].toInt()
            }
        }

        /** Rebuilds an obfuscated string constant from a shared character table. */
        private fun decodeAccountString(layout: IntArray, modes: ByteArray?, reverse: Boolean): String {
            val cursor = IndexCursor()
            val start = layout[0]
            val length = layout[1]
            val shift = layout[2]
            val rotation = layout[3]
            // When the table is non-null, every char is mapped through a resolved one-argument
            // method into a new array, so accountCharTable itself is never changed.
            var table = accountCharTable
            if (table != null) {
                val mapped = CharArray(table.size)
                for (i in table.indices) {
                    mapped[i] = invokeResolved(848394456, {
                        val b = accountNameBytes[0].toInt()
                        MethodCache.load(
                            79 - java.lang.Long.signum(ViewConfiguration.getGlobalActionKeyTimeout()),
                            View.resolveSize(0, 0) + 6,
                            (Drawable.resolveOpacity(0, 0) + 10756).toChar(),
                            -1929568954,
                            false,
                            buildAccountName(b, b, b),
                            arrayOf<Class<*>>(Integer.TYPE),
                        )
                    }, table[i].code) as Char
                }
                table = mapped
            }
            var chars = CharArray(length)
            // Copies length chars starting at start, so start + length must fit inside the table.
            System.arraycopy(table, start, chars, 0, length)
            if (modes != null) {
                val decoded = CharArray(length)
                cursor.index = 0
                var previous = '\u0000'
                while (cursor.index < length) {
                    val position = cursor.index
                    val current = chars[cursor.index]
                    // A mode byte of 1 selects one resolved two-argument method, any other value
                    // selects the other; both receive the previous output char, so each char
                    // depends on the one before it.
                    if (modes[cursor.index].toInt() == 1) {
                        decoded[position] = invokeResolved(-712647920, {
                            val b = accountNameBytes[0].toInt()
                            MethodCache.load(
                                484 - (Process.myPid() shr 22),
                                6 - View.getDefaultSize(0, 0),
                                (TextUtils.indexOf("", '0') + 33513).toChar(),
                                1810480782,
                                false,
                                buildAccountName(ACCOUNT_NAME_SEED and 3, b, b),
                                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE),
                            )
                        }, current.code, previous.code) as Char
                    } else {
                        decoded[position] = invokeResolved(2099920266, {
                            val volume = AudioTrack.getMinVolume()
                            MethodCache.load(
                                72 - (if (volume > 0f) 1 else if (volume == 0f) 0 else -1),
                                Gravity.getAbsoluteGravity(0, 0) + 6,
                                ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 18001).toChar(),
                                -1018800108,
                                false,
                                "",
                                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE),
                            )
                        }, current.code, previous.code) as Char
                    }
                    previous = decoded[cursor.index]
                    // The loop body never increments cursor.index itself, so this call, which gets
                    // the cursor twice, is what moves the loop forward.
                    invokeResolved(541561906, {
                        val b = accountNameBytes[0].toInt()
                        MethodCache.load(
                            (ViewConfiguration.getPressedStateDuration() shr 16) + 460,
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 6,
                            (54379 - View.combineMeasuredStates(0, 0)).toChar(),
                            -1641287252,
                            false,
                            buildAccountName((b + 1).toByte().toInt(), b, b),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java),
                        )
                    }, cursor, cursor)
                }
                chars = decoded
            }
            // Rotates left by rotation: with length 5, rotation 2 and input abcde, split is 3, ab
            // moves to positions 3 and 4, and cde moves to the front, giving cdeab.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            if (reverse) {
                val reversed = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    reversed[cursor.index] = chars[length - cursor.index - 1]
                    cursor.index = cursor.index + 1
                }
                chars = reversed
            }
            // Subtracts layout[2] from every char, but only when shift is positive.
            if (shift > 0) {
                cursor.index = 0
                while (cursor.index < length) {
                    chars[cursor.index] = chars[cursor.index] - layout[2]
                    cursor.index++
                }
            }
            return String(chars)
        }

        /**
         * Writes 1-count*4 ISO-8859-1 bytes, so only count 0 yields a non-empty array. The first
         * byte is 106-base*2 and later bytes add source bytes. Example: base 2, from
         * ACCOUNT_NAME_SEED and 3, gives a single byte of value 102.
         */
        private fun buildAccountName(base: Int, offset: Int, count: Int): String {
            var position = 4 - offset * 3
            var value = 106 - base * 2
            val source = accountNameBytes
            val length = 1 - count * 4
            val bytes = ByteArray(length)
            var index = 0
            while (true) {
                val next = index + 1
                position++
                bytes[index] = value.toByte()
                if (next == length) return String(bytes, Charsets.ISO_8859_1)
                value += source[position].toInt()
                index = next
            }
        }

        /** Rebuilds an obfuscated string constant by shifting, rotating and reversing its characters. */
        private fun decodeInvestmentString(offset: Int, data: CharArray, length: Int, rotation: Int, reverse: Boolean): String {
            val state = ShiftState()
            var chars = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.current = data[state.index]
                // Adds offset before the keyed step; with offset 3 and a data char of code 65, the
                // keyed method receives 68.
                chars[state.index] = (offset + state.current.code).toChar()
                val position = state.index
                val current = chars[position]
                chars[position] = invokeResolved(590080652, {
                    MethodCache.load(
                        448 - TextUtils.getTrimmedLength(""),
                        ExpandableListView.getPackedPositionChild(0L) + 7,
                        ((ViewConfiguration.getEdgeSlop() shr 16) + 59491).toChar(),
                        -1656254702,
                        false,
                        buildInvestmentName(1, 0, 0),
                        arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE),
                    )
                }, current.code, INVESTMENT_KEY) as Char
                // The loop body never increments state.index, so this call, which gets state
                // twice, is what moves the loop forward.
                invokeResolved(-490233314, {
                    val group = ExpandableListView.getPackedPositionForGroup(0)
                    MethodCache.load(
                        TextUtils.indexOf("", '0', 0, 0) + 509,
                        Gravity.getAbsoluteGravity(0, 0) + 3,
                        (java.lang.Long.signum(group) + 22441).toChar(),
                        1554761600,
                        false,
                        buildInvestmentName(0, 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java),
                    )
                }, state, state)
            }
            // state.shift holds the rotation; with length 4, rotation 1 and input wxyz, the result
            // is xyzw.
            if (rotation > 0) {
                state.shift = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, chars, 0, length - state.shift)
            }
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = chars[length - state.index - 1]
                    // As in the first loop, the resolved call on state is what moves the reverse
                    // loop forward.
                    invokeResolved(-490233314, {
                        val volume = AudioTrack.getMinVolume()
                        MethodCache.load(
                            (if (volume > 0f) 1 else if (volume == 0f) 0 else -1) + 508,
                            3 - (ViewConfiguration.getScrollBarSize() shr 8),
                            ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 22441).toChar(),
                            1554761600,
                            false,
                            buildInvestmentName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java),
                        )
                    }, state, state)
                }
                chars = reversed
            }
            return String(chars)
        }

        /**
         * Returns count*3+1 ISO-8859-1 bytes, starting at base+98 and adding source bytes read
         * from index 4-offset*3 onward. Example: buildInvestmentName(1, 0, 0) returns a single
         * byte of value 99.
         */
        private fun buildInvestmentName(base: Int, offset: Int, count: Int): String {
            var value = base + 98
            val last = count * 3
            var position = 3 - offset * 3
            val source = investmentNameBytes
            val bytes = ByteArray(last + 1)
            var index = 0
            while (true) {
                position++
                bytes[index] = value.toByte()
                if (index == last) return String(bytes, Charsets.ISO_8859_1)
                index++
                value += source[position].toInt()
            }
        }
    }
}
