/*
 * Drives the review step of scheduling a payment: it reads the ScheduleData stored in saved state
 * and, when the user continues, either asks the screen for an OTP or submits the schedule.
 * Submission branches on the selected content type. Bills go through addScheduleBill, and every
 * other type goes through addScheduleFund, which then picks one of two standing-order repository
 * calls. Each submission shows a loader, calls PaymentsRepoImpl, hides the loader and sends one
 * ReviewSPEvent into a channel that the screen collects as a flow. String constants are produced
 * at run time by private decoders in the companion object, which invoke methods that MethodLookup
 * returns, through reflection.
 */
package app.com.brd.ui.payment.schedulepayment.add.review

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.com.brd.data.repo.payments.PaymentsRepoImpl
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.api.helper.APIHelper
import com.veldarex.shared.data.api.helper.DefaultAccount
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.data.model.misc.GenericModel
import com.veldarex.shared.data.model.paymentsmodels.schedulepayment.ScheduleData
import com.veldarex.shared.data.model.paymentsmodels.schedulepayment.ScheduleTransferDropdown
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.justName
import com.veldarex.shared.extensions.trimDot
import com.veldarex.shared.extensions.vmScopeLaunch
import com.veldarex.shared.utils.schedulepayment.SPType
import com.veldarex.tempbase.tempdata.models.common.SGPayToAccount
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import reflect.BlockCipher
import reflect.CharCursor
import app.reflect.CharIntHolder
import app.reflect.CharPermuter
import reflect.MethodLookup
import java.lang.reflect.Method
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Takes a SavedStateHandle so the schedule chosen on earlier screens can be read back. The
 * decoding helpers sit in the companion object, which holds only fixed tables and keys and no
 * per-instance state.
 */
class ReviewSchedulePaymentViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {

    /**
     * Built on first use, so no repository object exists until a schedule is actually submitted.
     */
    private val repoPay by lazy { PaymentsRepoImpl() }

    /**
     * Filled once at construction from the saved-state entry whose key decodeSavedStateKey
     * returns. The !! makes construction throw a NullPointerException if that entry is missing.
     * The shown code never sets the value again, so every later read of scheduleData.value sees
     * this same object.
     */
    val scheduleData: LiveData<ScheduleData> = MutableLiveData<ScheduleData>().apply {
        value = savedStateHandle.get<ScheduleData>(
            decodeSavedStateKey(
                charArrayOf(),
                4 - signOf(AudioTrack.getMinVolume()),
                (68 - signOf(TypedValue.complexToFraction(0, 0.0f, 0.0f))).toByte()
            ).intern()
        )!!
    }

    /**
     * A Channel created with no arguments has no buffer, so send suspends until a collector takes
     * the event. Each event is handed over once instead of being replayed to new observers the way
     * LiveData would.
     */
    private val reviewSPEventsChannel = Channel<ReviewSPEvent>()
    /**
     * With receiveAsFlow, several collectors share one channel, but each event reaches only one of
     * them. Events sent while nothing is collecting wait in their suspended sender.
     */
    val reviewSPEvents = reviewSPEventsChannel.receiveAsFlow()

    /**
     * One-shot commands for the screen: show a success text, show an error text, or open the OTP
     * dialog.
     */
    sealed class ReviewSPEvent {
        data class ShowSuccessMessage(val msg: String) :
            ReviewSPEvent()

        data class ShowErrorMessage(val msg: String) :
            ReviewSPEvent()

        // A data object is a single instance with structural equality and a readable toString, so
        // the same event can be sent any number of times.
        data object ShowOTPDialog : ReviewSPEvent()
    }

    /**
     * On view click
     */
    fun onContinueClicked() = vmScopeLaunch {
        // isOtpRequired is compared with a decoded string. If scheduleData.value or its
        // genericModel is null, the left side is null and the comparison is false. The schedule is
        // then submitted directly without asking for an OTP.
        if (scheduleData.value?.genericModel?.isOtpRequired ==
            decodeContinueText(-16777216 - Color.rgb(0, 0, 0), charArrayOf()).intern()
        ) {
            // Because the channel has no buffer, this suspends until the screen collects the
            // event.
            reviewSPEventsChannel.send(ReviewSPEvent.ShowOTPDialog)
        } else {
            // schedule() starts its own coroutine, so this launch finishes without waiting for the
            // submission to complete.
            schedule()
        }
    }

    /**
     * The empty default otp covers the path with no OTP step. Whatever value arrives is passed
     * unchanged to the repository call in either branch.
     */
    fun schedule(otp: String = "") = vmScopeLaunch {
        // The !! throws if the selected company, its content or its type is null, which ends this
        // coroutine before either branch runs.
        val scheduleType = scheduleData.value?.selectedCompanyAndContent?.content?.type!!
        // Only SPType.BILLS takes the bill route. Every other value of type is treated as a fund
        // transfer.
        if (scheduleType == SPType.BILLS) {
            addScheduleBill(otp)
        } else {
            addScheduleFund(otp)
        }
    }

    /**
     * Submits a bill schedule. It converts the chosen date from one pattern to another, then sends
     * the bill fields together with default-account and session values.
     */
    private fun addScheduleBill(otp: String = "") = vmScopeLaunch {
        // showLoader is matched by a hideLoader call in each branch of the result handling below.
        showLoader()
        // The selected item must be an SGPayToAccount.Table. Any other type, or null, makes this
        // cast throw before the request is sent.
        val data =
            scheduleData.value?.selectedCompanyAndContent?.any as SGPayToAccount.Table
        // The output pattern comes from the first chosen account's dtpStartFromDateInputDF. get(0)
        // throws if the list is empty, and the !! throws if the pattern is null.
        val startDateOutputDF =
            scheduleData.value?.choosePayToAccount?.dsChoseAccounts?.values?.get(0)?.dtpStartFromDateInputDF!!
        // This is the parse pattern for the stored date string, decoded at run time. Locale.US
        // makes parsing independent of the device locale.
        val sdf = SimpleDateFormat(
            decodeBillText(
                charArrayOf(),
                charArrayOf(),
                KeyEvent.getDeadChar(0, 0).toChar(),
                signOf(TypedValue.complexToFloat(0)),
                charArrayOf()
            ).intern(),
            Locale.US
        )
        // Formats with the account-supplied pattern, again fixed to Locale.US so the digits and
        // names do not depend on the device locale.
        val sdf2 = SimpleDateFormat(startDateOutputDF, Locale.US)
        // parse throws a ParseException if the stored date does not fit the decoded pattern. The
        // !! after parse guards against a null result.
        val dateObject: Date = sdf.parse(scheduleData.value?.date!!)!!
        // The same instant written in the second pattern. This text is what the repository
        // receives as the start date.
        val resultDateStandingOrder = sdf2.format(dateObject)
        println(resultDateStandingOrder)
        // The arguments are positional, so their order must match the repository's parameter list.
        // UserSession.accounts[0] throws if the session has no accounts.
        val result = repoPay.addScheduleBill(
            data.accessKey!!,
            data.tcAccessKey!!,
            DefaultAccount.accountNumberDefault,
            APIHelper.relationshipId,
            data.merchantId!!,
            data.payType!!,
            data.consumerNo!!,
            DefaultAccount.accountHolderName,
            DefaultAccount.accountNumberDefault,
            data.companyNick!!,
            scheduleData.value?.amount!!,
            scheduleData.value?.timeFactor?.value!!,
            resultDateStandingOrder!!,
            "",
            data.rcId!!,
            UserSession.accounts[0].registeredAccountId,
            decodeBillText(
                charArrayOf(),
                charArrayOf(),
                (59519 - View.combineMeasuredStates(0, 0)).toChar(),
                1440155596 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L),
                charArrayOf()
            ).intern(),
            decodeBillText(
                charArrayOf(),
                charArrayOf(),
                (59519 - (Process.myPid() shr 22)).toChar(),
                (ViewConfiguration.getWindowTouchSlop() shr 8) + 1440155595,
                charArrayOf()
            ).intern(),
            decodeBillText(
                charArrayOf(),
                charArrayOf(),
                (Color.rgb(0, 0, 0) + 16836735).toChar(),
                KeyEvent.keyCodeFromString("") + 1440155595,
                charArrayOf()
            ).intern(),
            decodeBillText(
                charArrayOf(),
                charArrayOf('\uac9c'),
                (43618 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar(),
                -2111689955 - View.MeasureSpec.makeMeasureSpec(0, 0),
                charArrayOf()
            ).intern(),
            scheduleData.value?.frequency?.value!!,
            otp
        )
        // Both Result cases hide the loader before sending their event, so the loader is gone by
        // the time the message is collected.
        when (result) {
            is Result.Success -> {
                hideLoader()
                // The success payload is cast to GenericModel, and any other payload type makes
                // this line throw.
                val model = result.data as GenericModel
                // A transport-level success can still carry a business failure. The response field
                // decides between the decoded success text and the server's own strReturnMessage.
                if (model.response.isSuccessful()) {
                    reviewSPEventsChannel.send(
                        ReviewSPEvent.ShowSuccessMessage(
                            decodeBillText(
                                charArrayOf(),
                                charArrayOf(),
                                (TextUtils.lastIndexOf("", '0') + 23713).toChar(),
                                ViewConfiguration.getMinimumFlingVelocity() shr 16,
                                charArrayOf()
                            ).intern()
                        )
                    )
                } else {
                    // A null strReturnMessage becomes an empty string, so an error event is still
                    // sent even when the server gives no text.
                    reviewSPEventsChannel.send(
                        ReviewSPEvent.ShowErrorMessage(
                            model.strReturnMessage ?: ""
                        )
                    )
                }
            }
            is Result.Error -> {
                hideLoader()
                // The error text from the Result is forwarded unchanged as the message.
                reviewSPEventsChannel.send(ReviewSPEvent.ShowErrorMessage(result.error))
            }
        }
    }

    /**
     * To add schedule payment,
     */
    private fun addScheduleFund(otp: String = "") = vmScopeLaunch {
        // Submits a transfer schedule. The PayTo's ttAccessKey picks insertStandingOrderNIC or
        // insertStandingOrder. Unlike the bill path, the stored date is sent without reformatting,
        // and timeFactor and frequency pass their key instead of their value.
        showLoader()
        // scheduleData.value!! throws if the value is empty. The selected item must be a
        // ScheduleTransferDropdown.PayTo, or the cast throws.
        val payTo = scheduleData.value!!.selectedCompanyAndContent?.any as ScheduleTransferDropdown.PayTo
        // A null ttAccessKey never equals the decoded text, so it leads to the else branch, where
        // the !! on that same field then throws.
        if (payTo.ttAccessKey ==
            decodeFundText(3 - TextUtils.indexOf("", '0', 0, 0), intArrayOf(365344228, -806228573)).intern()
        ) {
            // This branch takes the recipient account number, mobile and email from PayTo, and
            // sends the email twice. A missing mobile or email becomes an empty string instead of
            // failing.
            val result = repoPay.insertStandingOrderNIC(
                payTo.ttAccessKey!!,
                payTo.ttAccessKey!!,
                UserSession.accounts[0].registeredAccountId,
                payTo.userAccountId!!.trimDot(),
                scheduleData.value?.amount!!,
                scheduleData.value?.timeFactor?.key!!,
                scheduleData.value?.frequency?.key!!,
                scheduleData.value?.date!!,
                decodeFundText(
                    Process.getElapsedCpuTime().compareTo(0L) + 3,
                    intArrayOf(326271973, 359050690)
                ).intern(),
                decodeFundText(
                    -TextUtils.indexOf("", '0', 0, 0),
                    intArrayOf(-211335275, -264843005)
                ).intern(),
                decodeFundText(
                    View.MeasureSpec.getMode(0) + 1,
                    intArrayOf(-63758269, -954570613)
                ).intern(),
                otp,
                payTo.accountNo!!,
                DefaultAccount.accountHolderName,
                payTo.mobile ?: "",
                payTo.email ?: "",
                decodeFundText(
                    (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 4,
                    intArrayOf(85083465, -1328820747)
                ).intern(),
                payTo.email ?: ""
            )
            // Handled the same way as the bill result: hide the loader, then send the decoded
            // success text, the server message, or the Result error.
            when (result) {
                is Result.Success -> {
                    hideLoader()
                    val model = result.data as GenericModel
                    if (model.response.isSuccessful()) {
                        reviewSPEventsChannel.send(
                            ReviewSPEvent.ShowSuccessMessage(
                                decodeFundText(TextUtils.indexOf("", "") + 31, intArrayOf()).intern()
                            )
                        )
                    } else {
                        reviewSPEventsChannel.send(
                            ReviewSPEvent.ShowErrorMessage(
                                model.strReturnMessage ?: ""
                            )
                        )
                    }
                }
                is Result.Error -> {
                    hideLoader()
                    reviewSPEventsChannel.send(ReviewSPEvent.ShowErrorMessage(result.error))
                }
            }
        } else {
            // This branch sends the default account number and the account holder name passed
            // through justName, instead of the PayTo's account and contact fields. Two decoded
            // strings take the places where the other branch sends contact data.
            val result = repoPay.insertStandingOrder(
                payTo.ttAccessKey!!,
                payTo.ttAccessKey!!,
                UserSession.accounts[0].registeredAccountId,
                payTo.userAccountId!!.trimDot(),
                scheduleData.value?.amount!!,
                scheduleData.value?.timeFactor?.key!!,
                scheduleData.value?.frequency?.key!!,
                scheduleData.value?.date!!,
                decodeFundText(
                    (ViewConfiguration.getTouchSlop() shr 8) + 4,
                    intArrayOf(326271973, 359050690)
                ).intern(),
                decodeFundText(
                    View.MeasureSpec.getSize(0) + 1,
                    intArrayOf(-211335275, -264843005)
                ).intern(),
                decodeFundText(
                    Color.alpha(0) + 1,
                    intArrayOf(-63758269, -954570613)
                ).intern(),
                otp,
                DefaultAccount.accountNumberDefault,
                DefaultAccount.accountHolderName.justName(),
                decodeFundText(
                    4 - Color.alpha(0),
                    intArrayOf(85083465, -1328820747)
                ).intern(),
                decodeFundText(
                    (ViewConfiguration.getLongPressTimeout() shr 16) + 13,
                    intArrayOf()
                ).intern()
            )
            // The result handling matches the branch above, so the screen sees the same three
            // kinds of event from either repository call.
            when (result) {
                is Result.Success -> {
                    hideLoader()
                    val model = result.data as GenericModel
                    if (model.response.isSuccessful()) {
                        reviewSPEventsChannel.send(
                            ReviewSPEvent.ShowSuccessMessage(
                                decodeFundText(View.MeasureSpec.getSize(0) + 31, intArrayOf()).intern()
                            )
                        )
                    } else {
                        reviewSPEventsChannel.send(
                            ReviewSPEvent.ShowErrorMessage(
                                model.strReturnMessage ?: ""
                            )
                        )
                    }
                }
                is Result.Error -> {
                    hideLoader()
                    reviewSPEventsChannel.send(ReviewSPEvent.ShowErrorMessage(result.error))
                }
            }
        }
    }

    companion object {
        /**
         * These are the primitive int and long Class objects, so the reflective lookups match
         * methods declared with primitive parameters instead of boxed ones.
         */
        private val INT_TYPE = Int::class.javaPrimitiveType
        private val LONG_TYPE = Long::class.javaPrimitiveType
        /**
         * Any::class.java is java.lang.Object, which matches reflected parameters declared as
         * Object.
         */
        private val OBJECT_TYPE = Any::class.java

        /**
         * savedStateMethodName reads its byte steps from here. SAVED_STATE_TABLE is the alphabet
         * that decodeSavedStateKey maps into its grid, and SAVED_STATE_WIDTH is mapped the same
         * way to give the grid's row width.
         */
        private val SAVED_STATE_NAME_BYTES = byteArrayOf()
        private val SAVED_STATE_TABLE = charArrayOf()
        private const val SAVED_STATE_WIDTH = '\u0cf4'

        /**
         * decodeContinueText XORs CONTINUE_KEY with a fixed 64-bit mask before calling
         * CharCursor.prepare. It also passes the raw key to the reflected per-character step.
         */
        private const val CONTINUE_KEY = 8569888967989707594L
        private val CONTINUE_NAME_BYTES = byteArrayOf()

        /**
         * All three BILL_ keys are combined with the same 64-bit mask in decodeBillText's output
         * step.
         */
        private const val BILL_LONG_KEY = 4970463725918451325L
        private const val BILL_INT_KEY = -372932914
        private const val BILL_CHAR_KEY = '\u767d'
        private val BILL_NAME_BYTES = byteArrayOf()

        /**
         * decodeFundText reads FUND_KEYS twice through the same reflected method, and its size
         * sets the length of the round key array.
         */
        private val FUND_KEYS = intArrayOf()
        private val FUND_NAME_BYTES = byteArrayOf()

        /**
         * Returns the sign of a float as -1, 0 or 1. NaN fails both comparisons and so yields -1.
         */
        private fun signOf(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

        // Builds a string from bytes, one char per byte with a zero high byte.
        private fun latin1(bytes: ByteArray): String =
            String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })

        // Rethrows the cause of a failed reflective call when there is one.
        private inline fun <T> unwrapping(block: () -> T): T =
            try {
                // Method.invoke wraps any exception thrown by the target method in an
                // InvocationTargetException. Rethrowing its cause lets callers see the original
                // exception type.
                block()
            } catch (e: Throwable) {
                // Exceptions with no cause, such as a failed lookup, are rethrown as they are.
                throw e.cause ?: e
            }

        /** Decodes an encoded string constant. */
        private fun decodeSavedStateKey(chars: CharArray, length: Int, shift: Byte): String {
            // Decodes characters in pairs over a grid. The table holds the reflectively mapped
            // alphabet, laid out in rows of width characters, and each pair of input characters is
            // replaced by table entries chosen from the pair's rows and columns. CharPermuter
            // carries the loop index, the current pair, and the rows and columns, which are read
            // back from it after each reflected call that receives it.
            val permuter = CharPermuter()
            val source = SAVED_STATE_TABLE
            val table = CharArray(source.size)
            // Each alphabet entry is passed through one reflected int-to-char method. The same
            // method, under cache key 1367257159, also maps the width.
            for (position in source.indices) {
                table[position] = unwrapping {
                    // MethodLookup.create runs only when cached returns null for this key.
                    val method = MethodLookup.cached(1367257159) ?: MethodLookup.create(
                        ((Process.getThreadPriority(0) + 20) shr 6) + 320,
                        6 - TextUtils.indexOf("", "", 0),
                        (ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 3212).toChar(),
                        -283978279, false, savedStateMethodName(0, 2, 0),
                        arrayOf(INT_TYPE)
                    )
                    (method as Method).invoke(null, source[position].code) as Char
                }
            }
            // The mapped code of SAVED_STATE_WIDTH is the row length in every index computation of
            // the form row * width + column.
            val width = unwrapping {
                val method = MethodLookup.cached(1367257159) ?: MethodLookup.create(
                    320 - KeyEvent.normalizeMetaState(0),
                    6 - Color.argb(0, 0, 0, 0),
                    (Color.alpha(0) + 3213).toChar(),
                    -283978279, false, savedStateMethodName(0, 2, 0),
                    arrayOf(INT_TYPE)
                )
                (method as Method).invoke(null, SAVED_STATE_WIDTH.code) as Char
            }.code
            // The result holds exactly length characters, so chars must have at least that many
            // entries.
            val result = CharArray(length)
            val pairedLength: Int
            // An odd length leaves the last character unpaired. For example, length 5 gives
            // pairedLength 4, and result[4] is simply chars[4] shifted down by shift.
            if (length % 2 != 0) {
                pairedLength = length - 1
                result[pairedLength] = (chars[pairedLength].code - shift).toChar()
            } else {
                pairedLength = length
            }
            // When pairedLength is 0, because length is 0 or 1, the pair loop is skipped.
            if (pairedLength > 1) {
                permuter.index = 0
                while (permuter.index < pairedLength) {
                    permuter.first = chars[permuter.index]
                    permuter.second = chars[permuter.index + 1]
                    // A pair of identical characters is not looked up in the table. Both
                    // characters are only shifted down by shift.
                    if (permuter.first == permuter.second) {
                        result[permuter.index] = (permuter.first.code - shift).toChar()
                        result[permuter.index + 1] = (permuter.second.code - shift).toChar()
                    } else {
                        // The reflected helper returns a column that is compared with secondColumn
                        // to pick one of the three cases below.
                        val column = unwrapping {
                            val method = MethodLookup.cached(-171403031) ?: MethodLookup.create(
                                View.MeasureSpec.getMode(0) + 112,
                                7 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L),
                                TextUtils.getTrimmedLength("").toChar(),
                                1269103991, false, savedStateMethodName(0, 0, 0),
                                arrayOf(
                                    OBJECT_TYPE, OBJECT_TYPE, INT_TYPE, OBJECT_TYPE, OBJECT_TYPE, INT_TYPE,
                                    OBJECT_TYPE, OBJECT_TYPE, INT_TYPE, OBJECT_TYPE, OBJECT_TYPE, INT_TYPE,
                                    OBJECT_TYPE
                                )
                            )
                            (method as Method).invoke(
                                null,
                                permuter, permuter, width, permuter, permuter, width,
                                permuter, permuter, width, permuter, permuter, width,
                                permuter
                            ) as Int
                        }
                        // On a column match, the first character's index comes from a further
                        // reflected call. The second keeps its own row and column.
                        if (column == permuter.secondColumn) {
                            val sourceIndex = unwrapping {
                                val method = MethodLookup.cached(-269196218) ?: MethodLookup.create(
                                    (ViewConfiguration.getDoubleTapTimeout() shr 16) + 302,
                                    TextUtils.lastIndexOf("", '0') + 7,
                                    (17106 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar(),
                                    1368916440, false, savedStateMethodName(0, 3, 0),
                                    arrayOf(
                                        OBJECT_TYPE, OBJECT_TYPE, INT_TYPE, INT_TYPE, OBJECT_TYPE, OBJECT_TYPE,
                                        INT_TYPE, INT_TYPE, OBJECT_TYPE, INT_TYPE, OBJECT_TYPE
                                    )
                                )
                                (method as Method).invoke(
                                    null,
                                    permuter, permuter, width, width, permuter, permuter,
                                    width, width, permuter, width, permuter
                                ) as Int
                            }
                            // For example, with width 5, row 2 and column 3 give index 13.
                            val secondIndex = permuter.secondRow * width + permuter.secondColumn
                            result[permuter.index] = table[sourceIndex]
                            result[permuter.index + 1] = table[secondIndex]
                        } else if (permuter.firstRow == permuter.secondRow) {
                            // Adding width - 1 and then taking the remainder moves one column left
                            // and wraps at the edge. With width 5, column 0 becomes 4 and column 3
                            // becomes 2.
                            permuter.firstColumn = (permuter.firstColumn + width - 1) % width
                            permuter.secondColumn = (permuter.secondColumn + width - 1) % width
                            val firstIndex = permuter.firstRow * width + permuter.firstColumn
                            val secondIndex = permuter.secondRow * width + permuter.secondColumn
                            result[permuter.index] = table[firstIndex]
                            result[permuter.index + 1] = table[secondIndex]
                        } else {
                            // When both the rows and the columns differ, each character keeps its
                            // own row and takes the other character's column. With width 5, (1,0)
                            // and (3,4) give indices 9 and 15.
                            val firstIndex = permuter.firstRow * width + permuter.secondColumn
                            val secondIndex = permuter.secondRow * width + permuter.firstColumn
                            result[permuter.index] = table[firstIndex]
                            result[permuter.index + 1] = table[secondIndex]
                        }
                    }
                    // Steps forward one pair. Because pairedLength is even, index + 1 always stays
                    // inside the paired range.
                    permuter.index += 2
                }
            }
            // Every character, including an unpaired last one, gets a final XOR with 0x359a.
            for (position in 0 until length) {
                result[position] = (result[position].code xor 0x359a).toChar()
            }
            return String(result)
        }

        /**
         * The first byte is second + 117. Each later byte adds a step from SAVED_STATE_NAME_BYTES
         * starting at index 4 - 3 * third, and the length is 1 - 4 * first. With first 0, as in
         * every call here, the array has one byte and the step table is never read.
         */
        private fun savedStateMethodName(first: Byte, second: Byte, third: Short): String {
            var value = second + 117
            var index = 3 - third * 3
            val last = 0 - first * 4
            val bytes = ByteArray(1 + last)
            var position = -1
            while (true) {
                position++
                index++
                bytes[position] = value.toByte()
                if (position == last) {
                    return latin1(bytes)
                }
                value += SAVED_STATE_NAME_BYTES[index]
            }
        }

        /** Decodes an encoded string constant. */
        private fun decodeContinueText(length: Int, chars: CharArray): String {
            // Works in place on the buffer that CharCursor.prepare returns, whose first four
            // characters act as a repeating key. Each later character is XORed with buffer[index %
            // 4], then passed with its offset and CONTINUE_KEY to a reflected method whose char
            // result replaces it.
            val cursor = CharCursor()
            val buffer = CharCursor.prepare(CONTINUE_KEY xor 0xda446ec43d8e9a58uL.toLong(), chars, length)
            cursor.index = 4
            while (cursor.index < buffer.size) {
                cursor.offset = cursor.index - 4
                val position = cursor.index
                // For example, index 9 uses key character buffer[1] and gets offset 5.
                val mixed = (buffer[cursor.index].code xor buffer[cursor.index % 4].code).toLong()
                val offset = cursor.offset.toLong()
                buffer[position] = unwrapping {
                    val method = MethodLookup.cached(-212998403) ?: MethodLookup.create(
                        106 - TextUtils.getCapsMode("", 0, 0),
                        6 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                        (SystemClock.uptimeMillis().compareTo(0L) + 53784).toChar(),
                        1294041955, false, continueMethodName(0, 0, 0),
                        arrayOf(LONG_TYPE, LONG_TYPE, LONG_TYPE)
                    )
                    (method as Method).invoke(null, mixed, offset, CONTINUE_KEY) as Char
                }
                // The loop has no increment of its own. It ends only if this reflected call, which
                // receives the cursor, moves cursor.index forward.
                unwrapping {
                    val method = MethodLookup.cached(1863778244) ?: MethodLookup.create(
                        TextUtils.indexOf("", "") + 60,
                        TextUtils.indexOf("", '0', 0) + 7,
                        (TextUtils.indexOf("", '0', 0) + 43250).toChar(),
                        -780494246, false, "",
                        arrayOf(OBJECT_TYPE, OBJECT_TYPE)
                    )
                    (method as Method).invoke(null, cursor, cursor)
                }
            }
            // The four key characters are dropped, so the buffer must hold at least four
            // characters, or this String constructor throws.
            return String(buffer, 4, buffer.size - 4)
        }

        /**
         * Each step subtracts a byte from CONTINUE_NAME_BYTES, starting at index 4 - 4 * second,
         * and the length is 3 * third + 1. With third 0, as in the one call here, the result is a
         * single byte equal to 3 * first + 67.
         */
        private fun continueMethodName(first: Int, second: Short, third: Int): String {
            val last = third * 3
            var index = 3 - second * 4
            var value = first * 3 + 67
            val bytes = ByteArray(last + 1)
            var position = 0
            while (true) {
                bytes[position] = value.toByte()
                if (position == last) {
                    return latin1(bytes)
                }
                index++
                val next = CONTINUE_NAME_BYTES[index]
                position++
                value = -next + value
            }
        }

        /** Decodes an encoded string constant. */
        private fun decodeBillText(key: CharArray, data: CharArray, seed: Char, shift: Int, state: CharArray): String {
            // Runs a keystream over data. For each character, two reflected reads of holder give
            // the indices first and second. Another reflected call takes holder, a product of a
            // key character and a state character, after which holder.value is read back as the
            // new key character. The output is data XORed with that key character and with three
            // masked constants.
            val holder = CharIntHolder()
            // These are working copies, so the loop never changes the caller's key or state
            // arrays.
            val keyCopy = key.copyOf()
            val stateCopy = state.copyOf()
            // The seed goes into the first key character, and shift into the third state
            // character, before any output is produced. Call sites that pass the same data but
            // different seeds therefore get different text.
            keyCopy[0] = (keyCopy[0].code xor seed.code).toChar()
            stateCopy[2] = (stateCopy[2].code + shift).toChar()
            val output = CharArray(data.size)
            holder.index = 0
            while (holder.index < data.size) {
                val first = unwrapping {
                    val method = MethodLookup.cached(-616750766) ?: MethodLookup.create(
                        362 - Color.green(0),
                        6 - KeyEvent.keyCodeFromString(""),
                        (48927 - View.MeasureSpec.getSize(0)).toChar(),
                        1699824844, false, billMethodName(0, 0, 14),
                        arrayOf(OBJECT_TYPE)
                    )
                    (method as Method).invoke(null, holder) as Int
                }
                val second = unwrapping {
                    val method = MethodLookup.cached(-2127209001) ?: MethodLookup.create(
                        61 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
                        5 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L),
                        (43248 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                        1062811721, false, "",
                        arrayOf(OBJECT_TYPE)
                    )
                    (method as Method).invoke(null, holder) as Int
                }
                // The key cycles in groups of four. For example, index 6 uses keyCopy[2],
                // multiplied by 32718.
                val product = keyCopy[holder.index % 4].code * 32718
                val stateChar = stateCopy[first]
                unwrapping {
                    val method = MethodLookup.cached(1900689338) ?: MethodLookup.create(
                        (ViewConfiguration.getScrollDefaultDelay() shr 16) + 374,
                        7 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
                        ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 58976).toChar(),
                        -819572188, false, billMethodName(0, 0, 0),
                        arrayOf(OBJECT_TYPE, INT_TYPE, INT_TYPE)
                    )
                    (method as Method).invoke(null, holder, product, stateChar.code)
                }
                val secondProduct = keyCopy[second].code * 32718
                val secondStateChar = stateCopy[first]
                val mixed = unwrapping {
                    val method = MethodLookup.cached(622277679) ?: MethodLookup.create(
                        (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 448,
                        7 - Process.getElapsedCpuTime().compareTo(0L),
                        (59539 - AndroidCharacter.getMirror('0').code).toChar(),
                        -1686416975, false, billMethodName(0, 0, 1),
                        arrayOf(INT_TYPE, INT_TYPE)
                    )
                    (method as Method).invoke(null, secondProduct, secondStateChar.code) as Char
                }
                // The new state character and the new key character both land at index second, so
                // later positions see the updated arrays.
                stateCopy[second] = mixed
                keyCopy[second] = holder.value
                // All the terms are XORed as longs, and the final toInt().toChar() keeps only the
                // low 16 bits of the result.
                output[holder.index] = (data[holder.index].code.toLong()
                        xor keyCopy[second].code.toLong()
                        xor (BILL_LONG_KEY xor 0x44faa26c9055767dL)
                        xor (BILL_INT_KEY.toLong() xor 0x44faa26c9055767dL).toInt().toLong()
                        xor (BILL_CHAR_KEY.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong())
                    .toInt().toChar()
                // Advancing holder.index only after the output write keeps data, output and the
                // key cycle on the same position.
                holder.index++
            }
            return String(output)
        }

        /**
         * The first byte is 4 * third + 66. Each later byte subtracts a step from BILL_NAME_BYTES
         * starting at index 3 * first + 4, and the length is 1 - 2 * second. With second 0, as in
         * all three calls, the array has one byte and the table is never read.
         */
        private fun billMethodName(first: Byte, second: Byte, third: Int): String {
            val doubled = second * 2
            var value = third * 4 + 66
            var index = first * 3 + 4
            val bytes = ByteArray(1 - doubled)
            val last = 0 - doubled
            var position = -1
            while (true) {
                position++
                bytes[position] = value.toByte()
                if (position == last) {
                    return latin1(bytes)
                }
                value = -BILL_NAME_BYTES[index] + value
                index++
            }
        }

        /** Decodes an encoded string constant. */
        private fun decodeFundText(length: Int, data: IntArray): String {
            // Decodes data two ints at a time with a 16-round Feistel structure. Each pair of ints
            // becomes a left word and a right word. Every round XORs left with a round key, passes
            // it through BlockCipher.transform, and lets a reflected call produce the new right.
            // After the last round the halves swap and are XORed with keys 16 and 17.
            val cipher = BlockCipher()
            val block = CharArray(4)
            // Each block of two ints fills four chars at output[index * 2] through output[index *
            // 2 + 3]. For example, index 2 writes output[4] through output[7].
            val output = CharArray(data.size * 2)
            val firstPass = FUND_KEYS
            val transformed = IntArray(firstPass.size)
            // Both passes map FUND_KEYS through the same reflected int-to-int method. roundKeys
            // receives the second pass's values and takes the first pass's length.
            for (position in firstPass.indices) {
                transformed[position] = unwrapping {
                    val method = MethodLookup.cached(-642622809) ?: MethodLookup.create(
                        ExpandableListView.getPackedPositionType(0L) + 511,
                        3 - ExpandableListView.getPackedPositionGroup(0L),
                        (37197 - TextUtils.indexOf("", '0')).toChar(),
                        1742618425, false, fundMethodName(1, 0, -1),
                        arrayOf(INT_TYPE)
                    )
                    (method as Method).invoke(null, firstPass[position]) as Int
                }
            }
            val roundKeys = IntArray(transformed.size)
            val secondPass = FUND_KEYS
            val keys = IntArray(secondPass.size)
            for (position in secondPass.indices) {
                keys[position] = unwrapping {
                    val method = MethodLookup.cached(-642622809) ?: MethodLookup.create(
                        TextUtils.getTrimmedLength("") + 511,
                        3 - (Process.myPid() shr 22),
                        (Color.alpha(0) + 37198).toChar(),
                        1742618425, false, fundMethodName(1, 0, -1),
                        arrayOf(INT_TYPE)
                    )
                    (method as Method).invoke(null, secondPass[position]) as Int
                }
            }
            // roundKeys needs at least 18 entries, because the rounds read indices 0 to 15 and the
            // final step reads 16 and 17.
            System.arraycopy(keys, 0, roundKeys, 0, transformed.size)
            cipher.index = 0
            while (cipher.index < data.size) {
                block[0] = (data[cipher.index] shr 16).toChar()
                block[1] = data[cipher.index].toChar()
                block[2] = (data[cipher.index + 1] shr 16).toChar()
                block[3] = data[cipher.index + 1].toChar()
                cipher.left = (block[0].code shl 16) + block[1].code
                cipher.right = (block[2].code shl 16) + block[3].code
                // BlockCipher.permuteKeys is applied to roundKeys before and after each block. The
                // same array carries on to the next block, so blocks depend on being processed in
                // order.
                BlockCipher.permuteKeys(roundKeys)
                var round = 0
                while (round < 16) {
                    // In each round, the transformed left goes to the reflected call and its
                    // result becomes the new right, while the old right becomes the new left.
                    cipher.left = cipher.left xor roundKeys[round]
                    val mixed = BlockCipher.transform(cipher.left)
                    val next = unwrapping {
                        val method = MethodLookup.cached(1115630962) ?: MethodLookup.create(
                            TextUtils.indexOf("", "", 0, 0) + 535,
                            3 - Color.alpha(0),
                            (-1 - Process.getGidForName("")).toChar(),
                            -65845012, false, fundMethodName(0, 0, -1),
                            arrayOf(OBJECT_TYPE, INT_TYPE, OBJECT_TYPE, OBJECT_TYPE)
                        )
                        (method as Method).invoke(null, cipher, mixed, cipher, cipher) as Int
                    }
                    cipher.left = cipher.right
                    cipher.right = next
                    round++
                }
                // The swap undoes the exchange made by the last round before the two final key
                // XORs.
                val swap = cipher.left
                cipher.left = cipher.right
                cipher.right = swap
                cipher.right = cipher.right xor roundKeys[16]
                cipher.left = cipher.left xor roundKeys[17]
                // ushr splits each word into a high and a low 16-bit char without sign extension.
                // For example, 0x00410042 gives 0x0041 and 0x0042.
                block[0] = (cipher.left ushr 16).toChar()
                block[1] = cipher.left.toChar()
                block[2] = (cipher.right ushr 16).toChar()
                block[3] = cipher.right.toChar()
                BlockCipher.permuteKeys(roundKeys)
                output[cipher.index * 2] = block[0]
                output[cipher.index * 2 + 1] = block[1]
                output[cipher.index * 2 + 2] = block[2]
                output[cipher.index * 2 + 3] = block[3]
                // cipher.index is never incremented in this loop body. Only this reflected call,
                // which receives the cipher, can move it to the next block.
                unwrapping {
                    val method = MethodLookup.cached(-286704317) ?: MethodLookup.create(
                        TextUtils.getOffsetBefore("", 0) + 24,
                        6 - ExpandableListView.getPackedPositionGroup(0L),
                        (10249 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar(),
                        1350916317, false, "",
                        arrayOf(OBJECT_TYPE, OBJECT_TYPE)
                    )
                    (method as Method).invoke(null, cipher, cipher)
                }
            }
            // Only the first length chars are kept, which trims the unused end of the last block.
            // length must not exceed data.size * 2.
            return String(output, 0, length)
        }

        /**
         * The first byte is 101 - first. Each later byte subtracts a step from FUND_NAME_BYTES
         * starting at index third + 5, and the length is 1 - 3 * second. With second 0, as in both
         * calls, the result is one byte and the table is never read.
         */
        private fun fundMethodName(first: Byte, second: Short, third: Short): String {
            var index = third + 4
            val size = 1 - second * 3
            var value = 101 - first
            val bytes = ByteArray(size)
            var position = 0
            while (true) {
                val next = position + 1
                index++
                bytes[position] = value.toByte()
                if (next == size) {
                    return latin1(bytes)
                }
                value += -FUND_NAME_BYTES[index]
                position = next
            }
        }
    }
}
