/*
 * The view model behind the pay-utility-bill screen. It reads the bill from the navigation
 * arguments, loads the bill's details to decide whether it can be paid, and checks the user's
 * scheduled pay-to accounts to decide whether it can be scheduled. Its public actions each launch
 * a coroutine through vmScopeLaunch that calls PaymentsRepo, shows or hides the loader, and either
 * sends a one-shot PayBillEvent through a buffered channel or routes the failure to
 * sendErrorEvent. Request values and user-facing texts come from private decoders in the companion
 * objects and at file level, which build characters by calling methods that MethodLookup resolves
 * at runtime and caches by integer id. scheduleBill is set only when the schedule check finds a
 * match, so scheduling depends on that check having succeeded.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.utilitybills.pay

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.reflect.CharPermuter
import app.reflect.CounterHolder
import app.reflect.IntArrayUtils
import app.reflect.IntHolder2
import app.reflect.PairHolder
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.data.repo.PaymentsRepo
import com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.sharedmodels.PayBillModel
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.components.amountComment.AmountComment
import com.veldarex.shared.data.api.helper.TempAccount
import com.veldarex.shared.data.model.loginmodel.AccountInfo
import com.veldarex.shared.data.model.misc.GenericModel
import com.veldarex.shared.data.model.paymentsmodels.GetBill
import com.veldarex.shared.data.model.paymentsmodels.schedulepayment.ScheduleContent
import com.veldarex.shared.data.model.paymentsmodels.schedulepayment.SelectedRegisteredCompany
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.trimDot
import com.veldarex.shared.extensions.vmScopeLaunch
import com.veldarex.shared.utils.schedulepayment.BillType
import com.veldarex.shared.utils.schedulepayment.SPType
import com.veldarex.tempbase.tempdata.models.common.SGPayToAccount
import java.lang.reflect.Method
import kotlin.math.sign
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import reflect.MethodLookup

/**
 * Takes the saved state to read the navigation arguments and PaymentsRepo for every server call;
 * BaseViewModel supplies the loader, error-event and coroutine helpers used throughout.
 */
class PayUtilityBillViewModel(
    savedStateHandle: SavedStateHandle,
    private val repoPay: PaymentsRepo,
) : BaseViewModel() {


    /**
     * The bill being paid, set once in init from the fragment arguments. Almost every request
     * below unwraps its fields with !!, so a bill missing any field used by a call fails that
     * call's coroutine with a NullPointerException.
     */
    val bill = MutableLiveData<GetBill.GNBBill>()
    /**
     * Starts at 0 in init; the private setter stops callers from replacing the flow, though they
     * can still change its value.
     */
    lateinit var selectedAccountTypePosition: MutableStateFlow<Int>
        private set
    lateinit var selectedAccountPosition: MutableStateFlow<Int>
        private set
    /**
     * Starts false and turns true only when checkIfUserCanSchedule finds a pay-to entry matching
     * this bill's consumer number and registered id.
     */
    lateinit var canSchedule: MutableStateFlow<Boolean>
        private set
    /**
     * Starts false and is later set to the server's btnPay flag, but only when the detail response
     * is successful; any other response sets it back to false.
     */
    lateinit var isPayable: MutableStateFlow<Boolean>
        private set

    /**
     * BUFFERED capacity lets send return without waiting while the screen has no active collector,
     * as long as the buffer has room.
     */
    private val payBillEventsChannel = Channel<PayBillEvent>(Channel.BUFFERED)

    /**
     * receiveAsFlow hands each event to a single collector, so an event is consumed once even when
     * the screen resubscribes after a configuration change.
     */
    val payBillEvents: Flow<PayBillEvent> = payBillEventsChannel.receiveAsFlow()

    /**
     * Holds the matching pay-to entry. It is lateinit and assigned only on a match, so
     * onScheduleClicked throws UninitializedPropertyAccessException if it runs before such a
     * match.
     */
    private lateinit var scheduleBill: SGPayToAccount.Table

    // The bill that the list's Directions and the detail screen hand on, the screen's starting state, and the bill's
    // detail and schedule checks.
    init {
        // Assigned first because both loads launched below read bill.value and unwrap its fields.
        bill.value = PayUtilityBillFragmentArgs.fromSavedStateHandle(savedStateHandle).bill
        // The four flows are created before the loads start, because the loads write canSchedule
        // and isPayable, and reading a lateinit property before assignment throws.
        selectedAccountTypePosition = MutableStateFlow(0)
        selectedAccountPosition = MutableStateFlow(0)
        canSchedule = MutableStateFlow(false)
        isPayable = MutableStateFlow(false)
        // Each of the two loads launches its own coroutine, so creating the view model starts both
        // requests.
        detailUtilityBill()
        checkIfUserCanSchedule()
    }

    /**
     * One-shot messages for the screen, delivered through payBillEvents. Each subclass carries
     * only what its destination or dialog needs.
     */
    sealed class PayBillEvent {
        class NavigateToReviewScreen(val model: PayBillModel) : PayBillEvent()
        /**
         * The bill is nullable because it is read straight from bill.value without unwrapping.
         */
        data class NavigateToBillDetail(val billDetailModel: GetBill.GNBBill?): PayBillEvent()
        /**
         * A hand-written class with a destination id and a bundle. Its getters, equality members
         * and component functions read and write accessCounter and accessState in the companion,
         * which every instance shares.
         */
        class NavigateToSchedulePaymentScreen(id: Int, bundle: Bundle) : PayBillEvent() {
            private val idValue: Int = id
            private val bundleValue: Bundle = bundle

            /**
             * The getter updates accessState from accessCounter before and after reading idValue,
             * and throws NullPointerException when either sum is even. With accessCounter at its
             * starting 0: 0 + 105 = 105 is odd, then 0 + 25 = 25 is odd, so idValue is returned
             * and accessState ends at 25.
             */
            val id: Int
                get() {
                    var counter = accessCounter
                    val i1 = counter + 105
                    accessState = i1 % 128
                    if (i1 % 2 == 0) {
                        throw NullPointerException()
                    }
                    val id1 = idValue
                    counter += 25
                    accessState = counter % 128
                    if (counter % 2 == 0) {
                        throw NullPointerException()
                    }
                    return id1
                }

            /**
             * Traced from the starting accessState of 1: 1 + 111 = 112 sets accessCounter to 112,
             * and since 112 is even no exception is thrown. Then 112 + 123 = 235 sets accessState
             * to 235 % 128 = 107, and 235 is odd, so the bundle is returned.
             */
            val bundle: Bundle
                get() {
                    val i1 = accessState + 111
                    var i2 = i1 % 128
                    accessCounter = i2
                    if (i1 % 2 != 0) {
                        throw NullPointerException()
                    }
                    val bundle = bundleValue
                    i2 += 123
                    accessState = i2 % 128
                    if (i2 % 2 == 0) {
                        throw NullPointerException()
                    }
                    return bundle
                }

            /**
             * Builds the text as decoded prefix + id + decoded separator + bundle + decoded
             * suffix. Each piece comes from decodeInto through a one-element array and is
             * interned.
             */
            override fun toString(): String {
                val id1 = idValue
                val bundle = bundleValue
                val os = arrayOfNulls<Any>(1)
                // The first argument picks which stored text is decoded, and the empty char array
                // is what decodeInto permutes.
                decodeInto(View.resolveSizeAndState(0, 0, 0) + 1, charArrayOf(), os)
                val s = (os[0] as String).intern()
                val builder = StringBuilder(s).append(id1)
                val os1 = arrayOfNulls<Any>(1)
                decodeInto(-TextUtils.indexOf("", '0', 0, 0), charArrayOf(), os1)
                val builder1 = builder.append((os1[0] as String).intern()).append(bundle)
                val os2 = arrayOfNulls<Any>(1)
                decodeInto(1 - (ViewConfiguration.getLongPressTimeout() shr 16), charArrayOf(), os2)
                val s1 = builder1.append((os2[0] as String).intern()).toString()
                // After the text is built, accessCounter is refreshed from accessState + 3, and an
                // odd sum throws NullPointerException instead of returning the text.
                val i4 = accessState + 3
                accessCounter = i4 % 128
                if (i4 % 2 != 0) {
                    throw NullPointerException()
                }
                return s1
            }

            /**
             * The hash is idValue * 31 + bundleValue.hashCode(). For example, an id of 2 with a
             * bundle hash of 5 gives 2 * 31 + 5 = 67. The counter updates around it can throw
             * ArithmeticException when accessState + 105 is odd.
             */
            override fun hashCode(): Int {
                val i1 = accessCounter + 25
                accessState = i1 % 128
                val i3 = idValue * 31 + bundleValue.hashCode()
                val i4 = accessState + 105
                accessCounter = i4 % 128
                if (i4 % 2 != 0) {
                    throw ArithmeticException("/ by zero")
                }
                return i3
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) {
                    val i1 = accessState + 89
                    accessCounter = i1 % 128
                    return i1 % 2 == 0
                }
                // Any object that is not a NavigateToSchedulePaymentScreen is unequal, including
                // null.
                if (other !is NavigateToSchedulePaymentScreen) {
                    return false
                }
                if (idValue != other.idValue) {
                    return false
                }
                // Bundle does not override equals, so two events with the same id are equal only
                // when they hold the very same Bundle instance.
                if (bundleValue != other.bundleValue) {
                    val i1 = accessState + 79
                    accessCounter = i1 % 128
                    return false
                }
                return true
            }

            /**
             * The defaults take the current values, so copy() with no arguments yields a new event
             * with the same id and the same Bundle reference.
             */
            fun copy(id: Int = this.idValue, bundle: Bundle = this.bundleValue): NavigateToSchedulePaymentScreen {
                val screen = NavigateToSchedulePaymentScreen(id, bundle)
                val i1 = accessCounter + 53
                accessState = i1 % 128
                if (i1 % 2 == 0) {
                    throw ArithmeticException("/ by zero")
                }
                return screen
            }

            /**
             * With component1, this supports destructuring as val (id, bundle) = event. component2
             * throws NullPointerException when accessState + 39 is odd.
             */
            operator fun component2(): Bundle {
                val i1 = accessState + 39
                accessCounter = i1 % 128
                if (i1 % 2 != 0) {
                    throw NullPointerException()
                }
                return bundleValue
            }

            /**
             * Unlike the id getter, this never throws; it only advances the two shared counters.
             */
            operator fun component1(): Int {
                val i1 = accessCounter + 105
                val i2 = i1 % 128
                accessState = i2
                val id1 = idValue
                val i4 = i2 + 3
                accessCounter = i4 % 128
                return id1
            }

            /**
             * Private state for decodeInto and buildDecodedString, plus the access counters.
             * Because it lives in the companion, every event instance shares it.
             */
            private companion object {
                private val decodeTable: ByteArray? = byteArrayOf()
                private val decodeSeed = 80
                private var decodeCounter = 0
                private var decodeState = 1
                private var accessCounter = 0
                private var accessState = 1
                /**
                 * Before use, it is XORed with a fixed constant and passed to CharPermuter.permute
                 * as that call's key.
                 */
                private var decodeKey: Long = 4822377919713895319L

                // Decodes the protected string selected by i and stores it in os[0].
                private fun decodeInto(i: Int, cs: CharArray, os: Array<Any?>) {
                    try {
                        // CharPermuter carries the loop index and stride; the index is moved
                        // forward only by the reflective call below, not by the loop itself.
                        val com1 = CharPermuter()
                        val cs1 =
                            CharPermuter.permute(decodeKey xor -0x25bb913bc27165a8L, cs, i)
                        // Starting at 4 reserves the first four permuted chars as a key block.
                        // They are XORed into the rest and left out of the result.
                        com1.index = 4
                        val i2 = decodeCounter + 83
                        // decodeState and decodeCounter are only stepped here; they do not affect
                        // the decoded chars.
                        decodeState = i2 % 128
                        while (com1.index < cs1!!.size) {
                            val i = decodeState + 25
                            decodeCounter = i % 128
                            // The stride is the position within the payload, for example 2 when
                            // index is 6.
                            com1.stride = com1.index - 4
                            val index = com1.index
                            // Each payload char is XORed with one of the four key chars picked by
                            // index % 4. For example, index 6 uses cs1[2] and index 9 uses cs1[1].
                            val l = cs1[com1.index].code.toLong() xor cs1[com1.index % 4].code.toLong()
                            val l1 = com1.stride.toLong()
                            val boundary = decodeKey
                            val charValue: Char
                            // Per-character transform, resolved reflectively and cached by id.
                            try {
                                val os = arrayOfNulls<Any>(3)
                                os[2] = boundary
                                os[1] = l1
                                os[0] = l
                                // The method is resolved only on a cache miss; later calls with
                                // the same id reuse the cached Method.
                                var o: Any? = MethodLookup.findCached(-212998403)
                                if (o == null) {
                                    o = MethodLookup.lookup(
                                        106 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                                        6 + View.MeasureSpec.makeMeasureSpec(0, 0), (53785 + TextUtils.getOffsetBefore("", 0)).toChar(), 1294041955, false, buildDecodedString(0, 0, (-1).toByte()),
                                        arrayOf(Long::class.javaPrimitiveType!!, Long::class.javaPrimitiveType!!, Long::class.javaPrimitiveType!!)
                                    )
                                }
                                // The call is static, so null is passed as the receiver. It takes
                                // the XORed char, the stride and decodeKey as three longs and
                                // returns the new char.
                                charValue = (o as Method).invoke(null, *os) as Char
                            } catch (e: Throwable) {
                                // Method.invoke wraps exceptions thrown inside the target in
                                // InvocationTargetException; rethrowing the cause lets callers see
                                // the original exception.
                                val cause = e.cause
                                if (cause != null) {
                                    throw cause
                                }
                                throw e
                            }
                            // The result overwrites the payload char in place, so later steps read
                            // the decoded value rather than the permuted one.
                            cs1[index] = charValue
                            // Advances the permuter state.
                            try {
                                val os = arrayOfNulls<Any>(2)
                                // The permuter is passed as both arguments. This call is what
                                // moves com1.index on, so the while loop depends on it to finish.
                                os[1] = com1
                                os[0] = com1
                                var o: Any? = MethodLookup.findCached(1863778244)
                                if (o == null) {
                                    o = MethodLookup.lookup(
                                        60 + TextUtils.getCapsMode("", 0, 0),
                                        6 + (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                                        (43250 + (KeyEvent.getModifierMetaStateMask()).toByte().toInt()).toChar(), -780494246, false, "",
                                        arrayOf(Any::class.java, Any::class.java)
                                    )
                                }
                                (o as Method).invoke(null, *os)
                            } catch (e: Throwable) {
                                val cause = e.cause
                                if (cause != null) {
                                    throw cause
                                }
                                throw e
                            }
                            val i2 = decodeState + 125
                            decodeCounter = i2 % 128
                        }
                        // The first four chars are the key block, so the string is built from
                        // index 4 to the end.
                        os[0] = String(cs1, 4, cs1.size - 4)
                    } catch (th: Throwable) {
                        // rethrow throws its argument itself and never returns; its
                        // RuntimeException return type only lets this line be written as a throw
                        // expression.
                        throw rethrow(th)
                    }
                }

                /**
                 * Builds a string by running differences: the output has 1 - i1 * 4 bytes, starts
                 * at 67 - i * 3, and each further byte subtracts the next table entry. The call in
                 * decodeInto passes i1 = 0, so the array holds one byte and the function returns
                 * after the first write without indexing the table.
                 */
                private fun buildDecodedString(i: Int, i1: Int, b: Byte): String {
                    val bs = decodeTable
                    var i2 = 4 + b.toInt()
                    val ba = ByteArray(1 - i1 * 4)
                    var i4 = 67 - i * 3
                    // With a null table, the start value is rebuilt from i2 instead.
                    if (bs == null) {
                        i4 = -i4 + i2
                    }
                    var i5 = 0
                    while (true) {
                        i2++
                        ba[i5] = i4.toByte()
                        i5++
                        if (i5 == ba.size) {
                            // The deprecated String(bytes, hibyte) constructor with a hibyte of 0
                            // turns each byte into a char from 0 to 255.
                            return java.lang.String(ba, 0).toString()
                        }
                        i4 = -bs!![i2] + i4
                    }
                }

                private fun rethrow(th: Throwable): RuntimeException {
                    throw th
                }
            }
        }
        /**
         * Carries the decoded prompt text that onDeleteClicked produces.
         */
        class ShowConfirmationForDeleteBill(val msg: String) : PayBillEvent()
        /**
         * Carries either the server's message or a decoded default from deleteBill.
         */
        class BillDeletedSuccessful(val msg: String) : PayBillEvent()
    }


    // Loads the bill's details and updates whether it can be paid; errors go to the error event.
    fun detailUtilityBill() = vmScopeLaunch {
        // The loader stays on until the request returns; hideLoader runs only on the success path
        // below.
        showLoader()
        // Passes the bill's ids, status and amount, each unwrapped with !!. All except
        // paymentStatus are passed through trimDot first.
        val data = when (val result = repoPay.detailUtilityBillLoadData(
            bill.value?.ttId!!.trimDot(),
            bill.value?.billId!!.trimDot(),
            bill.value?.paymentStatus!!,
            bill.value?.isPayable!!.trimDot(),
            bill.value?.payableAmount!!.trimDot(),
            bill.value?.registeredConsumerId!!.trimDot()
        )) {
            is Result.Success -> result.data
            is Result.Error -> {
                sendErrorEvent(result.error)
                // Leaves only this coroutine. isPayable keeps its previous value, which is false
                // unless an earlier load set it.
                return@vmScopeLaunch
            }
        }
        hideLoader()
        // A response that came back but was not successful also counts as not payable.
        if (data.response.isSuccessful()) {
            isPayable.value = data.btnPay
        } else isPayable.value = false
    }

    /**
     * Starts the payment and returns its Job so the caller can join or cancel it. The counters
     * here only record steps: with continueStep at 1, continueState becomes 32 and then 50.
     */
    fun onContinueClicked(): Job {
        val i1 = continueStep + 31
        continueState = i1 % 128
        val job = payBill()
        val i3 = continueStep + 49
        continueState = i3 % 128
        return job
    }

    /**
     * Sends the payment request and, on success, moves to the review screen. Any failure goes to
     * the error event instead.
     */
    private fun payBill(): Job = vmScopeLaunch {
        showLoader()
        // A missing account still lets the request go out with empty strings for its fields, but
        // the success path unwraps account with !!.
        val account: AccountInfo? = TempAccount.account
        val decoded = arrayOfNulls<Any>(1)
        // This resolves to the IntArray/ByteArray/Boolean overload of decode in the companion. Its
        // text is decoded once per payment and used both in the request and in the review model,
        // so the two always match.
        decode(intArrayOf(), byteArrayOf(0, 0, 1, 1, 0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 0, 1), true, decoded)
        val decodedValue = (decoded[0] as String).intern()

        // The bill fields are unwrapped with !!, so a bill without an amount, consumer number,
        // company name or either access key fails inside the coroutine. tcAccessKey is passed in
        // two argument positions.
        when (
            val result = repoPay.payBill(
                account?.registeredAccountId ?: "",
                account?.accountName ?: "",
                account?.accountNo ?: "",
                bill.value?.payableAmount!!,
                bill.value?.consumerNo!!,
                bill.value?.companyName!!,
                "",
                bill.value?.accessKey!!,
                bill.value?.tcAccessKey!!,
                decodedValue,
                bill.value?.tcAccessKey!!,
                account?.ccy ?: "",
            )
        ) {
            is Result.Success -> {
                hideLoader()
                result.data.run {
                    // The review screen is reached only on a successful response; otherwise the
                    // server's strReturnMessage becomes the error.
                    if (this.response.isSuccessful()) {
                        payBillEventsChannel.send(
                            PayBillEvent.NavigateToReviewScreen(
                                PayBillModel(
                                    bill.value!!,
                                    AmountComment(
                                        bill.value?.payableAmount!!,
                                        "",
                                    ),
                                    (this.otp!!.toDouble().toInt() == 1),
                                    decodedValue,
                                    account!!,
                                ),
                            ),
                        )
                    } else {
                        sendErrorEvent(this.strReturnMessage)
                    }
                }
            }
            is Result.Error -> sendErrorEvent(result.error)
        }
    }

    /**
     * Looks up the current bill among the user's scheduled pay-to accounts and
     * updates [canSchedule] and [scheduleBill] with the match, if any.
     */
    private fun checkIfUserCanSchedule() = vmScopeLaunch {
        showLoader()

        // The consumer number and the registered id are both passed through trimDot before being
        // compared. The list entries' consumerNo and rcId are compared as they arrive.
        val consumerNum = bill.value!!.consumerNo!!
        val consumerNo = consumerNum.trimDot()
        val registeredId = bill.value!!.registeredConsumerId!!.trimDot()

        // Fetches every scheduled pay-to account. The bill can be scheduled only if one of them
        // belongs to this bill.
        val res = repoPay.scheduleGetPayToAccount()
        /*Server response*/
        when (res) {
            is Result.Success<*> -> {
                hideLoader()
                // The unchecked cast throws ClassCastException if the success payload is not an
                // SGPayToAccount.
                val response = res.data as SGPayToAccount
                if (response.response.isSuccessful()) {

                    val response2 = response.payToAccount!!.list
                    // A null list leaves canSchedule unchanged, so it keeps the false set in init.
                    response2?.let {
                        val set =
                            it.firstOrNull { it.consumerNo == consumerNo && it.rcId == registeredId }
                        // A failed match sets canSchedule to false and leaves scheduleBill
                        // untouched.
                        canSchedule.value = set != null
                        if (set != null) {
                            scheduleBill = set
                        }
                    }


                }

            }
            is Result.Error -> {
                // An error only hides the loader. It sends no error event, and canSchedule stays
                // as it was.
                hideLoader()
            }
        }
    }

    /**
     * Only asks the screen to show a delete confirmation. Deleting happens in deleteBill, which
     * this method does not call.
     */
    fun onDeleteClicked(): Job {
        val job = vmScopeLaunch {
            // A step counter that does not affect the text. With stepCounter at 0, stepToggle
            // becomes 101.
            val entryStep = DeleteClickedCipher.stepCounter + 101
            DeleteClickedCipher.stepToggle = entryStep % 128
            payBillEventsChannel.send(
                PayBillEvent.ShowConfirmationForDeleteBill(
                    DeleteClickedCipher.decrypt(31 - TextUtils.lastIndexOf("", '0', 0), charArrayOf()).intern()
                )
            )
        }
        // With flowCounter at 0, flowToggle becomes 39. This runs as soon as the coroutine is
        // launched, not after the send.
        val step = flowCounter + 39
        flowToggle = step % 128
        return job
    }

    // Decodes the text shown when asking to confirm deleting a bill.
    private object DeleteClickedCipher {
        /**
         * The source of the running sums in methodName.
         */
        private val nameBytes: ByteArray? = byteArrayOf()
        private const val NAME_SEED = 159
        /**
         * loopCounter and loopToggle only track steps in decrypt, and stepCounter and stepToggle
         * only track steps in onDeleteClicked. None of them changes a decoded char.
         */
        var loopToggle = 0
        var loopCounter = 1
        var stepCounter = 0
        var stepToggle = 1
        /**
         * These four char keys feed the two steps of each round. The mask keys are first XORed
         * with a fixed long and cut down to a 16-bit char.
         */
        private val secondMaskKey = '\u65b9'
        private val secondRoundKey = '\u7c4f'
        private val firstMaskKey = '\ufe4b'
        private val firstRoundKey = '\uca9d'

        /**
         * Decrypts two chars at a time with 16 rounds per pair, writes both results back at the
         * same positions, and returns only the first length chars. chars needs an even size;
         * otherwise reading or writing index + 1 goes past the end.
         */
        fun decrypt(length: Int, chars: CharArray): String {
            val state = CounterHolder()
            val output = CharArray(chars.size)
            state.index = 0
            val pair = CharArray(2)
            while (state.index < chars.size) {
                // With loopCounter at 1, step is 14, which is even, so the pair is built from two
                // consecutive chars.
                val step = loopCounter + 13
                loopToggle = step % 128
                // The round value starts at this constant and drops by 40503 after each of the 16
                // rounds, so every round mixes in a different value.
                var round = 58224
                if (step % 2 != 0) {
                    pair[1] = chars[state.index]
                    pair[0] = chars[state.index]
                } else {
                    pair[0] = chars[state.index]
                    pair[1] = chars[state.index + 1]
                }
                try {
                    for (i in 0 until 16) {
                        val innerStep = loopCounter + 55
                        loopToggle = innerStep % 128
                        val low = pair[1]
                        val high = pair[0]
                        // Mixes the high char with the round value and its own left shift plus the
                        // masked first key. Together with the char shifted right by 5, this is
                        // passed to the resolved method.
                        val firstMix = (high.code + round) xor
                            ((high.code shl 4) + (firstMaskKey.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                        val firstShift = high.code ushr 5
                        var firstCipher = MethodLookup.cached(-1840227751)
                        if (firstCipher == null) {
                            firstCipher = MethodLookup.resolve(
                                391 - Process.getGidForName(""),
                                10 - (ViewConfiguration.getPressedStateDuration() shr 16),
                                (52783 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar(),
                                742145991,
                                false,
                                methodName(0.toByte(), 0, 0.toShort()),
                                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE)
                            )
                        }
                        // The result replaces pair[1] at once, and the second step below reads
                        // that new value, so the two steps cannot be swapped.
                        val firstResult = (firstCipher as Method).invoke(
                            null, low.code, firstMix, firstShift, firstRoundKey.code
                        ) as Char
                        pair[1] = firstResult
                        val upper = pair[0]
                        val secondMix = (firstResult.code + round) xor
                            ((firstResult.code shl 4) + (secondMaskKey.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                        val secondShift = firstResult.code ushr 5
                        // Uses the same cache id as the first step, so after the first resolution
                        // both steps call the same Method with different keys.
                        var secondCipher = MethodLookup.cached(-1840227751)
                        if (secondCipher == null) {
                            secondCipher = MethodLookup.resolve(
                                392 - (Process.myTid() shr 22),
                                TextUtils.indexOf("", "", 0, 0) + 10,
                                (52783 - (Process.myTid() shr 22)).toChar(),
                                742145991,
                                false,
                                methodName(0.toByte(), 0, 0.toShort()),
                                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE)
                            )
                        }
                        pair[0] = (secondCipher as Method).invoke(
                            null, upper.code, secondMix, secondShift, secondRoundKey.code
                        ) as Char
                        round -= 40503
                    }
                    // Both chars are written at the pair's own positions, so the output keeps the
                    // input's layout.
                    output[state.index] = pair[0]
                    output[state.index + 1] = pair[1]
                    // This reflective call moves state.index on to the next pair; the while loop
                    // ends only through it.
                    var advance = MethodLookup.cached(874239138)
                    if (advance == null) {
                        advance = MethodLookup.resolve(
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 408,
                            5 - TextUtils.indexOf("", '0', 0),
                            (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                            -1971867332,
                            false,
                            methodName(0.toByte(), 1, 0.toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    // Unwraps the exception that reflection wraps, so the caller sees the one
                    // thrown inside the resolved method.
                    throw e.cause ?: e
                }
            }
            // length must not exceed the number of chars; otherwise the String constructor throws.
            return String(output, 0, length)
        }

        // Builds the name of the reflectively looked-up method.
        private fun methodName(start: Byte, seed: Int, size: Short): String {
            val source = nameBytes
            var value = seed * 3 + 118
            val count = size * 4 + 1
            var position = start * 3 + 4
            val result = ByteArray(count)
            var written: Int
            // With a null source, the start value becomes position + count, and reading from the
            // source after that would fail.
            if (source == null) {
                var next = position
                next++
                written = 0
                value = position + count
                position = next
            } else {
                written = 0
            }
            while (true) {
                val next = written + 1
                result[written] = value.toByte()
                if (next == count) {
                    // Masking with 0xff turns each byte into an unsigned char from 0 to 255.
                    return String(CharArray(count) { (result[it].toInt() and 0xff).toChar() })
                }
                val delta = source!![position]
                position++
                written = next
                value += delta
            }
        }
    }

    /**
     * Deletes the bill on the server and tells the screen whether it worked.
     */
    fun deleteBill(): Job = vmScopeLaunch {
        showLoader()
        // Uses the unmapped consumer number as is, while ttId goes through trimDot.
        when (val result = repoPay.deleteBill(bill.value?.consumerNoUnmap!!, bill.value?.ttId!!.trimDot())) {
            is Result.Success -> {
                hideLoader()
                with(result.data as GenericModel) {
                    // The result counts as a failure only when the response is not successful and
                    // also differs from one decoded response code, so that code is handled like a
                    // success.
                    if (!response.isSuccessful() &&
                        response != decodeString(5 - Process.getElapsedCpuTime().sign, charArrayOf()).intern()
                    ) {
                        sendErrorEvent(this.strReturnMessage)
                    } else {
                        /* Pehle GENERIC ka message lo, fir channel par bhejo */
                        val msg = this.strReturnMessage
                            ?: decodeString(SystemClock.elapsedRealtimeNanos().sign + 25, charArrayOf()).intern()
                        payBillEventsChannel.send(
                            PayBillEvent.BillDeletedSuccessful(msg)
                        )
                    }
                }
            }
            is Result.Error -> {
                sendErrorEvent(result.error)
            }
        }
    }

    fun onEditClicked(): Job = vmScopeLaunch {
        // Sends the current bill even when bill.value is null, since NavigateToBillDetail accepts
        // null.
        payBillEventsChannel.send(PayBillEvent.NavigateToBillDetail(bill.value))
    }

    /**
     * Opens the scheduling flow for this bill with the matching pay-to entry in the arguments.
     */
    fun onScheduleClicked(): Job = vmScopeLaunch {
        val content = ScheduleContent(
            SPType.BILLS,
            bill.value?.billType?.value ?: BillType.UTILITY_BILL.value
        )
        // Reads scheduleBill, which throws if checkIfUserCanSchedule found no match, so this must
        // only run once canSchedule is true.
        val company = SelectedRegisteredCompany(
            scheduleBill,
            null,
            content,
            bill.value!!.payableAmount,
        )
        val bundle = Bundle()
        // The key is decoded and interned. putParcelable requires company to be Parcelable.
        bundle.putParcelable(
            decodeString(-16777212 - Color.rgb(0, 0, 0), intArrayOf(-986751110, -1956758205)).intern(),
            company
        )
        // The destination is the payment-schedule navigation graph, and the screen navigates to it
        // with this bundle.
        payBillEventsChannel.send(
            PayBillEvent.NavigateToSchedulePaymentScreen(R.id.payment_schedule_payment_graph, bundle)
        )
    }

    /**
     * Holds the step counters and keys for the two decode overloads and the companion methodName,
     * plus the continue and flow counters used by onContinueClicked and onDeleteClicked.
     */
    private companion object {
        private var decodeState = 0
        private var decodeStep = 1
        private var continueStep = 1
        private var continueState = 0
        /**
         * In the first decode overload it is ANDed with a fixed long for the multiply step and
         * XORed with the same long for the XOR step.
         */
        private var decodeKey = -6834914627403114651L

        // Decodes the given chars through reflectively resolved helpers and stores the text in out[0].
        private fun decode(seed: Int, chars: CharArray, out: Array<Any?>) {
            val holder = PairHolder()
            holder.seed = seed
            val length = chars.size
            val values = LongArray(length)
            holder.index = 0
            while (holder.index < chars.size) {
                // With decodeStep at 1, step is 24, which is even, so the else branch (XOR) runs.
                val step = decodeStep + 23
                decodeState = step % 128
                if (step % 2 != 0) {
                    val position = holder.index
                    val c = chars[holder.index]
                    val longValue = try {
                        var method = MethodLookup.cached(-80743950)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                36 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                                Gravity.getAbsoluteGravity(0, 0) + 6,
                                (36910 - (android.os.Process.myTid() shr 22)).toChar(), 1162056812, false, "q",
                                arrayOf<Class<*>>(Integer.TYPE, Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, c.code, holder, holder) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The multiply branch scales the value by decodeKey masked with the fixed
                    // long.
                    values[position] = longValue * (decodeKey and 0x2513b1a0286094e7L)
                    try {
                        var method = MethodLookup.cached(2115236661)
                        if (method == null) {
                            val first = 30 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                            val complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F)
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            method = MethodLookup.resolve(
                                first,
                                6 - (if (complexToFraction > 0.0F) 1 else if (complexToFraction == 0.0F) 0 else -1),
                                ((if (globalActionKeyTimeout < 0L) -1
                                else if (globalActionKeyTimeout == 0L) 0 else 1) - 1).toChar(),
                                -1065380181, false, "s",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, holder, holder)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    val position = holder.index
                    val c = chars[holder.index]
                    val longValue = try {
                        var method = MethodLookup.cached(-80743950)
                        if (method == null) {
                            val minVolume = AudioTrack.getMinVolume()
                            val first = 36 - (if (minVolume > 0.0F) 1 else if (minVolume == 0.0F) 0 else -1)
                            val second = TextUtils.indexOf("", "") + 6
                            val uptimeMillis = SystemClock.uptimeMillis()
                            method = MethodLookup.resolve(
                                first, second,
                                (36911 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toChar(),
                                1162056812, false, "q",
                                arrayOf<Class<*>>(Integer.TYPE, Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, c.code, holder, holder) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The XOR branch combines the value with the key XOR the fixed long; it is the
                    // branch taken with the starting counters.
                    values[position] = longValue xor (0x2513b1a0286094e7L xor decodeKey)
                    try {
                        var method = MethodLookup.cached(2115236661)
                        if (method == null) {
                            val first = 29 - TextUtils.lastIndexOf("", '0')
                            val second = AndroidCharacter.getMirror('0').code - 42
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            method = MethodLookup.resolve(
                                first, second,
                                (1 - (if (elapsedRealtimeNanos < 0L) -1
                                else if (elapsedRealtimeNanos == 0L) 0 else 1)).toChar(),
                                -1065380181, false, "s",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, holder, holder)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // The second pass starts from index 0 again because the first pass left holder.index
            // at the end.
            val result = CharArray(length)
            holder.index = 0
            while (holder.index < chars.size) {
                // With decodeStep at 1, step is 62, which is even, so the block below is skipped
                // and the lower path converts the value.
                val step = decodeStep + 61
                decodeState = step % 128
                if (step % 2 != 0) {
                    // toInt().toChar() keeps only the low 16 bits of each long.
                    result[holder.index] = values[holder.index].toInt().toChar()
                    try {
                        val cached = MethodLookup.cached(2115236661)
                        ((if (cached == null) MethodLookup.resolve(
                            29 - TextUtils.indexOf("", '0', 0),
                            Color.argb(0, 0, 0, 0) + 6,
                            (TextUtils.indexOf("", '0', 0, 0) + 1).toChar(),
                            -1065380181, false, "s",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        ) else cached) as Method).invoke(null, holder, holder)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    throw NullPointerException()
                }
                result[holder.index] = values[holder.index].toInt().toChar()
                try {
                    var method = MethodLookup.cached(2115236661)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            View.MeasureSpec.getMode(0) + 30,
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 6,
                            TextUtils.getOffsetBefore("", 0).toChar(), -1065380181, false, "s",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, holder, holder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The decoded text goes out through the single-element array instead of a return
            // value.
            out[0] = String(result)
        }

        private var nameBytes: ByteArray? = byteArrayOf()
        private const val NAME_SEED = 113
        /**
         * The shared table that the second decode overload maps and slices.
         */
        private var charTable: CharArray? = charArrayOf()

        /** Rebuilds an obfuscated string from [charTable] and stores it in output[0]. */
        private fun decode(table: IntArray, flags: ByteArray?, reverse: Boolean, output: Array<Any?>) {
            val holder = IntHolder2()
            val offset = table[0]
            val length = table[1]
            val shift = table[2]
            val rotation = table[3]
            var source = charTable
            if (source != null) {
                val size = source.size
                val mapped = CharArray(size)
                // Each table char goes through a resolved one-argument method that returns a char.
                // The mapped copy replaces the source only for this call and does not change
                // charTable.
                for (i in 0 until size) {
                    val c = source[i]
                    val value = try {
                        val args = arrayOf<Any?>(c.code)
                        var method = MethodLookup.cached(848394456)
                        if (method == null) {
                            val nanos = SystemClock.elapsedRealtimeNanos()
                            val seed: Byte = 2
                            val start = (seed - 3).toByte()
                            method = MethodLookup.resolve(
                                79 - nanos.sign,
                                6 - View.resolveSize(0, 0),
                                (10756 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar(),
                                -1929568954,
                                false,
                                methodName(seed.toInt(), start.toInt(), (start + 1).toByte().toInt()),
                                arrayOf<Class<*>>(Integer.TYPE),
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    mapped[i] = value
                }
                source = mapped
            }
            var chars = CharArray(length)
            // Throws IndexOutOfBoundsException when offset + length is beyond the table.
            System.arraycopy(source, offset, chars, 0, length)
            if (flags != null) {
                val decoded = CharArray(length)
                holder.value = 0
                var previous = '\u0000'
                while (holder.value < length) {
                    if (flags[holder.value].toInt() == 1) {
                        val index = holder.value
                        val current = chars[holder.value]
                        val value = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            var method = MethodLookup.cached(-712647920)
                            if (method == null) {
                                val seed: Byte = 0
                                val start = (seed - 1).toByte()
                                method = MethodLookup.resolve(
                                    View.getDefaultSize(0, 0) + 484,
                                    (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 6,
                                    (33512 - Color.red(0)).toChar(),
                                    1810480782,
                                    false,
                                    methodName(seed.toInt(), start.toInt(), (start + 1).toByte().toInt()),
                                    arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE),
                                )
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = value
                    } else {
                        val index = holder.value
                        val current = chars[holder.value]
                        val value = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            var method = MethodLookup.cached(2099920266)
                            if (method == null) {
                                val friction = ViewConfiguration.getScrollFriction()
                                val minVolume = AudioTrack.getMinVolume()
                                method = MethodLookup.resolve(
                                    (if (friction > 0f) 1 else if (friction == 0f) 0 else -1) + 71,
                                    6 - (if (minVolume > 0f) 1 else if (minVolume == 0f) 0 else -1),
                                    (18001 - Color.argb(0, 0, 0, 0)).toChar(),
                                    -1018800108,
                                    false,
                                    "",
                                    arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE),
                                )
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = value
                    }
                    // Chains the output: each char's result depends on the one just produced, so
                    // chars must be processed from left to right.
                    previous = decoded[holder.value]
                    try {
                        val args = arrayOf<Any?>(holder, holder)
                        var method = MethodLookup.cached(541561906)
                        if (method == null) {
                            // 113 and 7 is 1, since 113 is binary 1110001, so seed is 1 and start
                            // is -1.
                            val seed = (NAME_SEED and 7).toByte()
                            val start = (-seed).toByte()
                            method = MethodLookup.resolve(
                                KeyEvent.getModifierMetaStateMask().toByte() + 461,
                                (ViewConfiguration.getTouchSlop() shr 8) + 6,
                                ((ViewConfiguration.getFadingEdgeLength() shr 16) + 54379).toChar(),
                                -1641287252,
                                false,
                                methodName(seed.toInt(), start.toInt(), (start + 1).toByte().toInt()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java),
                            )
                        }
                        // The loop only ends through this call moving holder.value on
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = decoded
            }
            // Rotates left by rotation. For example, length 5 with rotation 2 turns "abcde" into
            // "cdeab": copy[0..1] goes to positions 3 and 4, and copy[2..4] goes to positions 0 to
            // 2.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // Reverses the whole slice, for example "cdeab" becomes "baedc".
            if (reverse) {
                val reversed = CharArray(length)
                holder.value = 0
                while (holder.value < length) {
                    reversed[holder.value] = chars[length - holder.value - 1]
                    holder.value++
                }
                chars = reversed
            }
            // Subtracts table[2] from every char code; shift is that same value.
            if (shift > 0) {
                holder.value = 0
                while (holder.value < length) {
                    chars[holder.value] = (chars[holder.value].code - table[2]).toChar()
                    holder.value++
                }
            }
            output[0] = String(chars)
        }

        /** Builds the name of a reflectively resolved method from [nameBytes]. */
        private fun methodName(seed: Int, start: Int, count: Int): String {
            val doubled = count * 2
            var index = start + 4
            val bytes = nameBytes
            var value = seed * 2 + 102
            val result = ByteArray(1 - doubled)
            val last = 0 - doubled
            var position: Int
            if (bytes == null) {
                value += -index
                position = 0
            } else {
                position = 0
            }
            while (true) {
                index++
                result[position] = value.toByte()
                val next = position + 1
                if (position == last) {
                    // The deprecated String(bytes, hibyte) constructor with a hibyte of 0 maps
                    // each byte to a char from 0 to 255.
                    return java.lang.String(result, 0).toString()
                }
                value += -bytes!![index]
                position = next
            }
        }

        /**
         * decryptToggle, decryptCounter, branchState and branchCounter are not read by the code
         * here. flowToggle and flowCounter are the counters in onDeleteClicked.
         */
        var decryptToggle = 0
        var decryptCounter = 1
        var flowToggle = 1
        var flowCounter = 0
        var cipherSeed = -6834914627403114651L

        private var branchState = 1
        private var branchCounter = 0
        private var stringKey: Long = -6834914627403114651L
    }
}

/**
 * Round keys for the file-level CharArray decoder. Each mix key goes through maskKey before use.
 */
private const val FIRST_MIX_KEY = '\u00b3'
private const val FIRST_ROUND_KEY = '\ue95b'
private const val SECOND_MIX_KEY = '\u3803'
private const val SECOND_ROUND_KEY = '\uc0c0'

private val methodNameBytes = byteArrayOf()

/**
 * XORs the key with a fixed long, then keeps 32 bits and then 16 bits, so the result is always
 * between 0 and 65535.
 */
private fun maskKey(key: Char): Int = (key.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code

/** Decodes a protected string two chars at a time; each round step runs through a method resolved at runtime. */
private fun decodeString(length: Int, encoded: CharArray): String {
    val counter = CounterHolder()
    // The encoded array needs an even size, because each step reads and writes the char at
    // position + 1.
    val decoded = CharArray(encoded.size)
    counter.position = 0
    val block = CharArray(2)
    while (counter.position < encoded.size) {
        block[0] = encoded[counter.position]
        block[1] = encoded[counter.position + 1]
        var sum = 58224
        for (round in 0 until 16) {
            // Here block[1] is the input to the first step and block[0] to the second, the reverse
            // of DeleteClickedCipher's naming.
            val high = block[1]
            val low = block[0]
            val firstMixed = (low.code + sum) xor ((low.code shl 4) + maskKey(FIRST_MIX_KEY))
            val firstResult = try {
                val method = MethodLookup.cached(-1840227751) ?: MethodLookup.create(
                    392 - View.MeasureSpec.getSize(0),
                    9 - TextUtils.indexOf("", '0', 0, 0),
                    (TextUtils.getOffsetBefore("", 0) + 52783).toChar(),
                    742145991,
                    false,
                    methodName(0, 1, 0),
                    arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE)
                )
                (method as Method).invoke(null, high.code, firstMixed, low.code ushr 5, FIRST_ROUND_KEY.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Stored before the second step because secondMixed is computed from this new value.
            block[1] = firstResult
            val secondLow = block[0]
            val secondMixed = (firstResult.code + sum) xor ((firstResult.code shl 4) + maskKey(SECOND_MIX_KEY))
            val secondResult = try {
                // Both steps share cache id -1840227751, so after one resolution they call the
                // same Method with different keys.
                val method = MethodLookup.cached(-1840227751) ?: run {
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    MethodLookup.create(
                        TextUtils.getOffsetAfter("", 0) + 392,
                        (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 10,
                        (52783 - View.getDefaultSize(0, 0)).toChar(),
                        742145991,
                        false,
                        methodName(0, 1, 0),
                        arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE)
                    )
                }
                (method as Method).invoke(
                    null, secondLow.code, secondMixed, firstResult.code ushr 5, SECOND_ROUND_KEY.code
                ) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            block[0] = secondResult
            // The round value drops by 40503 after each of the 16 rounds, starting from 58224.
            sum -= 40503
        }
        decoded[counter.position] = block[0]
        decoded[counter.position + 1] = block[1]
        // Advances the counter to the next pair
        try {
            // This call moves counter.position to the next pair; the while loop ends only through
            // it.
            val method = MethodLookup.cached(874239138) ?: MethodLookup.create(
                View.resolveSize(0, 0) + 408,
                6 - ExpandableListView.getPackedPositionType(0L),
                Color.blue(0).toChar(),
                -1971867332,
                false,
                methodName(0, 0, 0),
                arrayOf<Class<*>>(Any::class.java, Any::class.java)
            )
            (method as Method).invoke(null, counter, counter)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // Only the first length chars are returned; a length beyond the decoded size throws.
    return String(decoded, 0, length)
}

/** Builds the name of a runtime-resolved method from [methodNameBytes]. */
private fun methodName(count: Int, seed: Int, offset: Int): String {
    var value = 121 - seed * 3
    var position = offset * 2 + 4
    val size = count * 2 + 1
    val bytes = ByteArray(size)
    var index = 0
    while (true) {
        bytes[index] = value.toByte()
        if (++index == size) {
            // Masking with 0xff keeps each char between 0 and 255.
            return String(CharArray(size) { (bytes[it].toInt() and 0xff).toChar() })
        }
        value += methodNameBytes[position]
        position++
    }
}

private val NAME_BYTES = byteArrayOf()
private val STRING_KEYS = intArrayOf()

// Decodes a string stored as pairs of encrypted ints, using round keys resolved through reflection.
private fun decodeString(length: Int, data: IntArray): String {
    val state = IntArrayUtils()
    val block = CharArray(4)
    val out = CharArray(data.size * 2)

    var keys = STRING_KEYS
    val transformedKeys = IntArray(keys.size)
    // Every key is transformed with the same resolved method, and the results replace keys for the
    // size used below.
    for (index in keys.indices) {
        val args = arrayOf<Any?>(keys[index])
        val value = try {
            var method: Any? = MethodLookup.getCached(-642622809)
            if (method == null) {
                val nameByte = (NAME_BYTES[1] + 1).toByte()
                method = MethodLookup.resolve(
                    511 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                    3 - View.MeasureSpec.getMode(0),
                    (ImageFormat.getBitsPerPixel(0) + 37199).toChar(),
                    1742618425,
                    false,
                    decodeName(nameByte.toInt(), nameByte.toInt(), nameByte),
                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                )
            }
            (method as Method).invoke(null, *args) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        transformedKeys[index] = value
    }
    keys = transformedKeys

    val roundKeys = IntArray(keys.size)
    var sourceKeys = STRING_KEYS
    val copiedKeys = IntArray(sourceKeys.size)
    // Repeats the same transform into a second array, and roundKeys is filled from that copy.
    for (index in sourceKeys.indices) {
        val args = arrayOf<Any?>(sourceKeys[index])
        val value = try {
            var method: Any? = MethodLookup.getCached(-642622809)
            if (method == null) {
                val minVolume = AudioTrack.getMinVolume()
                val nameByte = (NAME_BYTES[1] + 1).toByte()
                method = MethodLookup.resolve(
                    511 - KeyEvent.normalizeMetaState(0),
                    (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 3,
                    (Color.red(0) + 37198).toChar(),
                    1742618425,
                    false,
                    decodeName(nameByte.toInt(), nameByte.toInt(), nameByte),
                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                )
            }
            (method as Method).invoke(null, *args) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        copiedKeys[index] = value
    }
    sourceKeys = copiedKeys
    // Copies keys.size entries, so roundKeys ends up as the transformed keys in their original
    // order.
    System.arraycopy(sourceKeys, 0, roundKeys, 0, keys.size)

    state.index = 0
    while (state.index < data.size) {
        // Splits each int into 16-bit halves. For example, 0x12345678 gives block[0] = 0x1234 and
        // block[1] = 0x5678, and toChar drops the sign bits that shr keeps.
        block[0] = (data[state.index] shr 16).toChar()
        block[1] = data[state.index].toChar()
        block[2] = (data[state.index + 1] shr 16).toChar()
        block[3] = data[state.index + 1].toChar()
        // Rebuilds the two 32-bit halves from the chars, so 0x1234 and 0x5678 give back
        // 0x12345678.
        state.left = (block[0].code shl 16) + block[1].code
        state.right = (block[2].code shl 16) + block[3].code
        // Runs before the rounds and again after each block's output, so every block starts from
        // the same key handling.
        IntArrayUtils.prepareKeys(roundKeys)
        for (round in 0 until 16) {
            // Each round XORs the left half with that round's key and scrambles it. The resolved
            // method then combines this with the state into the new right half.
            state.left = state.left xor roundKeys[round]
            val scrambled = IntArrayUtils.scramble(state.left)
            val args = arrayOf<Any?>(state, scrambled, state, state)
            val result = try {
                var method: Any? = MethodLookup.getCached(1115630962)
                if (method == null) {
                    val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                    val nameByte = NAME_BYTES[1]
                    val nextByte = (nameByte + 1).toByte()
                    method = MethodLookup.resolve(
                        (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 534,
                        3 - View.getDefaultSize(0, 0),
                        (TextUtils.lastIndexOf("", '0', 0) + 1).toChar(),
                        -65845012,
                        false,
                        decodeName(nextByte.toInt(), nextByte.toInt(), (-nameByte).toByte()),
                        arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Swaps the halves: the old right half becomes the left, and the method's result
            // becomes the new right.
            state.left = state.right
            state.right = result
        }
        // Undoes the last round's swap before the final XOR with keys 16 and 17.
        val swap = state.left
        state.left = state.right
        state.right = swap
        state.right = state.right xor roundKeys[16]
        state.left = state.left xor roundKeys[17]
        // Splits the halves back into four chars with ushr, so no sign bits leak into the high
        // chars.
        block[0] = (state.left ushr 16).toChar()
        block[1] = state.left.toChar()
        block[2] = (state.right ushr 16).toChar()
        block[3] = state.right.toChar()
        IntArrayUtils.prepareKeys(roundKeys)
        // Four chars are written for the two ints at state.index, at positions state.index * 2 to
        // state.index * 2 + 3, which is why out is twice the size of data.
        out[state.index * 2] = block[0]
        out[state.index * 2 + 1] = block[1]
        out[state.index * 2 + 2] = block[2]
        out[state.index * 2 + 3] = block[3]
        // This call moves state.index to the next pair of ints; the while loop ends only through
        // it.
        try {
            val args = arrayOf<Any?>(state, state)
            var method: Any? = MethodLookup.getCached(-286704317)
            if (method == null) {
                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                method = MethodLookup.resolve(
                    (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 23,
                    6 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                    ((ViewConfiguration.getLongPressTimeout() shr 16) + 10249).toChar(),
                    1350916317,
                    false,
                    "",
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // Keeps only the first length chars of the decoded output.
    return String(out, 0, length)
}

// Builds a method name from NAME_BYTES by running sums starting at the given seed.
private fun decodeName(first: Int, second: Int, seed: Byte): String {
    val source = NAME_BYTES
    // The output has second * 3 + 1 bytes, and the loop returns right after writing the byte at
    // index last.
    val last = second * 3
    var value = seed + 100
    var position = first * 2 + 4
    val bytes = ByteArray(last + 1)
    var index = 0
    while (true) {
        bytes[index] = value.toByte()
        val next = index + 1
        if (index == last) {
            // ISO_8859_1 maps each byte to exactly one char from 0 to 255.
            return String(bytes, Charsets.ISO_8859_1)
        }
        val step = source[position]
        position++
        value += step
        index = next
    }
}
