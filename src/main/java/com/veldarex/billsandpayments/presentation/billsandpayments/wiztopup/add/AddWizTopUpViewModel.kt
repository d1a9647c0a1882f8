/*
 * Drives the screen that adds a top-up card. The number typed into cardNo is looked up for its
 * nick and an OTP is requested for it. addConfirmBillDetail then submits the OTP and chains into
 * checkIfUserCanSchedule, which stores the matching pay-to-account entry in bill for
 * onScheduleClicked. A separate path, getWizPrepaidServices, loads the prepaid bill lists and
 * emits a pay-screen event for the card that matches. Every outcome reaches the UI through one
 * Channel exposed as addWizTopUpEvents, and onScheduleClicked needs bill to have been set first.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.wiztopup.add

import android.os.Bundle
import app.reflect.CounterHolder
import app.reflect.IntHolder
import app.reflect.MethodLookup
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.data.repo.PaymentsRepo
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.paymentsmodels.PrepaidServices
import com.veldarex.shared.data.model.paymentsmodels.schedulepayment.ScheduleContent
import com.veldarex.shared.data.model.paymentsmodels.schedulepayment.SelectedRegisteredCompany
import com.veldarex.shared.data.repo.OTPRepo
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import com.veldarex.shared.utils.schedulepayment.BillType
import com.veldarex.shared.utils.schedulepayment.SPType
import com.veldarex.tempbase.tempdata.models.common.SGPayToAccount
import java.lang.reflect.Method
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * KoinComponent is what lets the `by inject()` delegates below resolve the repositories, lazily on
 * first access.
 */
class AddWizTopUpViewModel : BaseViewModel(), KoinComponent {

    private companion object {
        /**
         * Passed unchanged as the third argument of the second per-character step in decodeString,
         * so it takes part in every char decoded there.
         */
        private const val SEED = 1113729169494151557L
        private val nameBytes: ByteArray = ByteArray(0)
        private val charTable: CharArray = CharArray(0)

        // Builds the name used for a reflective method lookup from nameBytes.
        private fun decodeName(first: Int, length: Short, start: Int): String {
            // position is pre-incremented before each read, so the first byte read is at index 4 -
            // start * 3; with start 0 that is index 4.
            var position = 3 - start * 3
            // The output holds length * 2 + 1 chars; with length 0, as in every call in this
            // class, one char is written and the loop returns before nameBytes is read.
            val last = length * 2
            // Each later char is the previous value plus the next source byte, and toByte() keeps
            // only the low 8 bits of the running value.
            var value = first * 2 + 105
            val source = nameBytes
            val out = ByteArray(last + 1)
            var index = -1
            while (true) {
                index++
                out[index] = value.toByte()
                if (index == last) {
                    // Each byte becomes one char with a zero high byte
                    return String(CharArray(out.size) { (out[it].toInt() and 0xFF).toChar() })
                }
                position++
                value += source[position]
            }
        }

        // Moves the holder to the next position through a reflectively resolved method.
        private fun advance(holder: IntHolder) {
            try {
                // The method is looked up by its integer key first and resolved from the decoded
                // name and parameter types only on a miss; it is called statically with the holder
                // as both arguments.
                val method = reflect.MethodLookup.cached(-1087935850)
                    ?: reflect.MethodLookup.resolve(
                        414, 10, '\u0000', 21696264, false, decodeName(2, 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                (method as Method).invoke(null, holder, holder)
            } catch (e: Throwable) {
                // Reflective invoke wraps the method's own exception, so rethrowing the cause lets
                // callers see what the method threw instead of the wrapper.
                throw e.cause ?: e
            }
        }

        // Decodes `length` chars of charTable starting at `offset` with the given key.
        private fun decodeString(offset: Int, key: Char, length: Int): String {
            // The loop counter lives in the holder and is moved only by advance, so each loop ends
            // only if that call raises index.
            val holder = IntHolder()
            val values = LongArray(length)
            holder.index = 0
            while (holder.index < length) {
                // index is captured before advance runs, so the char read and the slot written
                // match even though the counter changes.
                val index = holder.index
                // Reads length chars of charTable from offset, so offset + length must not exceed
                // the table size.
                val encoded = charTable[offset + index]
                // The first step maps the encoded char code to a Long; the second step below
                // combines it with the position, SEED and key.
                val mixed = try {
                    val method = reflect.MethodLookup.cached(-723015336)
                        ?: reflect.MethodLookup.resolve(
                            112, 6, '\u0000', 1787546822, false, decodeName(0, 0, 0),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    (method as Method).invoke(null, encoded.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                values[index] = try {
                    val method = reflect.MethodLookup.cached(-1106379734)
                        ?: reflect.MethodLookup.resolve(
                            535, 3, '\u0000', 6396340, false, decodeName(1, 0, 0),
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                        )
                    (method as Method).invoke(null, mixed, index.toLong(), SEED, key.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                advance(holder)
            }
            // A second pass turns each Long into a char; toInt().toChar() keeps only its low 16
            // bits.
            val chars = CharArray(length)
            holder.index = 0
            while (holder.index < length) {
                chars[holder.index] = values[holder.index].toInt().toChar()
                advance(holder)
            }
            return String(chars)
        }
    }



    /**
     * A default Channel has no buffer, so send suspends until the collector takes the event, and
     * receiveAsFlow hands each event to one collector only.
     */
    private val addWizTopUpEventsChannel = Channel<AddWizTopUpEvents>()
    val addWizTopUpEvents = addWizTopUpEventsChannel.receiveAsFlow()
    /**
     * Each successful getWizPrepaidServices call appends one list; nothing in this class removes
     * entries, so later searches cover every list loaded so far.
     */
    private val gnbBillList = arrayListOf<List<PrepaidServices.GnbBillList>>()

    /**
     * Read by addBillDetail, generateOTPForAddition and checkIfUserCanSchedule;
     * addConfirmBillDetail and getWizPrepaidServices take the number as a parameter instead.
     */
    val cardNo = MutableStateFlow("")
    /**
     * Written only by checkIfUserCanSchedule, and only when the returned list is non-null.
     */
    val canSchedule = MutableStateFlow(false)
    val canPay = MutableStateFlow(false)

    /**
     * Assigned only when checkIfUserCanSchedule finds an entry whose consumerNo equals cardNo;
     * reading it before that throws UninitializedPropertyAccessException.
     */
    private lateinit var bill: SGPayToAccount.Table

    private val repoPay: PaymentsRepo by inject()
    private val repoOTP: OTPRepo by inject()

    fun onResendOtp() {
        // Passing false means a successful resend emits no event; only a failure reaches the UI.
        generateOTPForAddition(false)
    }

    fun addConfirmBillDetail(
        otp: String,
        ttId: String,
        nick: String,
        cardNo: String,
        billType: String,
        accessKey: String
    ): Job = vmScopeLaunch {
        showLoader()

        // The repository takes cardNo third and nick fourth, a different order from this method's
        // parameters, and two of its arguments are empty strings.
        when (val result = repoPay
            .addConfirmBillDetail(ttId, billType, cardNo, nick, "", otp, accessKey, "")) {
            is Result.Success -> {
                // The loader is hidden before any send, because send can suspend until the UI
                // collects.
                hideLoader()
                if ((result.data).response.isSuccessful()) {
                    // No message is sent here on success; checkIfUserCanSchedule shows its own
                    // loader and sends the success message.
                    checkIfUserCanSchedule()
                } else {
                    addWizTopUpEventsChannel.send(AddWizTopUpEvents.ShowErrorMessage((result.data).strReturnMessage.orEmpty()))
                }
            }
            is Result.Error -> {
                hideLoader()
                addWizTopUpEventsChannel.send(AddWizTopUpEvents.ShowErrorMessage(result.error))
            }
        }
    }

    // Looks up the card's nick for the number entered; the values sent besides the number are a guess.
    fun addBillDetail(): Job = vmScopeLaunch {
        showLoader()
        when (val result = repoPay.addBillDetail("", "", cardNo.value, "", "", "", "", "")) {
            is Result.Success -> {
                hideLoader()
                if (result.data.getResponse().isSuccessful()) {
                    addWizTopUpEventsChannel.send(AddWizTopUpEvents.ShowNick(result.data.getNick().orEmpty()))
                } else {
                    addWizTopUpEventsChannel.send(AddWizTopUpEvents.ShowErrorMessage(result.data.getStrReturnMessage().orEmpty()))
                }
            }
            is Result.Error -> {
                hideLoader()
                addWizTopUpEventsChannel.send(AddWizTopUpEvents.ShowErrorMessage(result.error))
            }
        }
    }

    // Asks for the OTP that confirms the card; sendEvent opens the dialog (a resend leaves it open).
    fun generateOTPForAddition(sendEvent: Boolean): Job = vmScopeLaunch {
        showLoader()
        when (val result = repoOTP.generateOTPForAddition(cardNo.value, "", "", "", "", "", "", "")) {
            is Result.Success -> {
                hideLoader()
                // A failed response always reports its message, whatever sendEvent is.
                if (!result.data.response.isSuccessful()) {
                    addWizTopUpEventsChannel.send(AddWizTopUpEvents.ShowErrorMessage(result.data.strReturnMessage.orEmpty()))
                } else if (sendEvent) {
                    addWizTopUpEventsChannel.send(AddWizTopUpEvents.OTPGenerated)
                }
            }
            is Result.Error -> {
                hideLoader()
                addWizTopUpEventsChannel.send(AddWizTopUpEvents.ShowErrorMessage(result.error))
            }
        }
    }

    fun getWizPrepaidServices(cardNo: String) = vmScopeLaunch {
        showLoader()
        when (val result = repoPay.getPrepaidServices()) {
            is Result.Success -> {
                hideLoader()
                val prepaidServices = result.data
                // A response code starting with '0' means success
                if (prepaidServices.response?.get(0) == '0') {

                    // An empty or null list after a successful response sends nothing, and the
                    // loader is already hidden.
                    if (!prepaidServices!!.datasetWIZZ!!.gnbBillList.isNullOrEmpty()) {
                        val prepaidServicesList = prepaidServices!!.datasetWIZZ!!.gnbBillList!!
                        gnbBillList.add(prepaidServicesList)

                        // getCardDetails runs in its own coroutine and searches every list in
                        // gnbBillList, not only the one just added.
                        getCardDetails(cardNo)
                    }
                } else {
                    addWizTopUpEventsChannel.send(AddWizTopUpEvents.ShowErrorMessage(prepaidServices.strReturnMessage ?: ""))
                }
            }
            is Result.Error -> {
                hideLoader()
                addWizTopUpEventsChannel.send(AddWizTopUpEvents.ShowErrorMessage(result.error))
            }
        }
    }

    /**
     * Example: lists [[A, B, A], [C, A]] with cardNo A send two NavigateToPayScreen events, the
     * first A of the first list and the A of the second list.
     */
    private fun getCardDetails(cardNo: String): Job = vmScopeLaunch {
        var i = 0
        while (i < gnbBillList.size) {
            val billList = gnbBillList[i]
            // Only the first matching bill of each list is sent; the remaining lists are still searched
            var flag = false
            var j = 0
            // The !flag test stops the inner scan at the first match within the current list.
            while (j < billList.size && !flag) {
                if (cardNo == billList[j].consumerNumber) {
                    flag = true
                    addWizTopUpEventsChannel.send(AddWizTopUpEvents.NavigateToPayScreen(billList[j]))
                }
                j++
            }
            i++
        }
    }

    /** Checks whether the entered card number is among the schedulable pay-to-account entries. */
    fun checkIfUserCanSchedule(): Job = vmScopeLaunch {
        showLoader()
        val response = repoPay.scheduleGetPayToAccount()
        when (response) {
            is Result.Success -> {
                hideLoader()
                val data = response.data
                if (data.response.isSuccessful()) {
                    // If the list is null, canSchedule keeps its previous value and bill stays
                    // unset.
                    data.payToAccount!!.list?.let {
                        val table = it.find { bill ->
                            bill.consumerNo == cardNo.value
                        }
                        canSchedule.value = table != null
                        table?.let {
                            this@AddWizTopUpViewModel.bill = it
                        }
                    }
                    // Sent after any successful response, whether or not a matching entry was
                    // found; canSchedule tells the UI which case applies.
                    addWizTopUpEventsChannel.send(
                        AddWizTopUpEvents.ShowSuccessMessageWithSchedule(ScheduleStrings.decode(34, charArrayOf()).intern())
                    )
                } else {
                    // A failed lookup still yields a success message, only without the schedule
                    // variant, so a card confirmed through addConfirmBillDetail is still reported
                    // as added.
                    addWizTopUpEventsChannel.send(
                        AddWizTopUpEvents.ShowSuccessMessage(ScheduleStrings.decode(34, charArrayOf()).intern())
                    )
                }
            }

            is Result.Error -> {
                hideLoader()
                addWizTopUpEventsChannel.send(
                    AddWizTopUpEvents.ShowSuccessMessage(ScheduleStrings.decode(34, charArrayOf()).intern())
                )
            }
        }
    }

    fun onScheduleClicked() = vmScopeLaunch {
        val scheduleContent = ScheduleContent(SPType.BILLS, BillType.WIZ_TOP_UP.value)
        val selectedCompany = SelectedRegisteredCompany(
            bill,
            null,
            scheduleContent,
            ""
        )
        // Targets the schedule-payment graph; the two Bundle keys come from adjacent slices of
        // charTable, chars 47 to 50 and 51 to 64.
        val schedulePayment = AddWizTopUpEvents.NavigateToScheduleScreen(
            R.id.payment_schedule_payment_graph,
            Bundle().apply {
                putParcelable(
                    decodeString(47, '\uF517', 4).intern(), selectedCompany
                )
                putBoolean(
                    decodeString(51, '\u3D48', 14).intern(), true
                )
            },
        )
        addWizTopUpEventsChannel.send(schedulePayment)
    }

    /**
     * ShowErrorMessage and ShowSuccessMessageWithSchedule are data classes and compare by value;
     * the plain classes compare by identity, and OTPGenerated is a single instance.
     */
    sealed class AddWizTopUpEvents {
        data class ShowErrorMessage(val msg: String) : AddWizTopUpEvents()
        class ShowSuccessMessage(val value: String) : AddWizTopUpEvents()
        data class ShowSuccessMessageWithSchedule(val value: String) : AddWizTopUpEvents()
        class ShowNick(val nick: String) : AddWizTopUpEvents()
        object OTPGenerated : AddWizTopUpEvents()
        class NavigateToPayScreen(val gnbBillList: PrepaidServices.GnbBillList) : AddWizTopUpEvents()
        class NavigateToScheduleScreen(val id: Int, val bundle: Bundle) : AddWizTopUpEvents()
    }
}

/** Decodes the obfuscated string literals used by [AddWizTopUpViewModel.checkIfUserCanSchedule]. */
private object ScheduleStrings {
    /**
     * The two ADD keys pass through roundKey before use, while the two SHIFT keys reach mix as raw
     * char codes.
     */
    private const val FIRST_ADD_KEY = '\uf4d3'
    private const val FIRST_SHIFT_KEY = '\ud51c'
    private const val SECOND_ADD_KEY = '\u4a00'
    private const val SECOND_SHIFT_KEY = '\u4960'

    // Source bytes for the reflective method names.
    private val NAME_BYTES = byteArrayOf()

    /**
     * Data is taken two chars at a time, so its size must be even, and the result keeps only the
     * first length chars, so length must not exceed data.size.
     */
    fun decode(length: Int, data: CharArray): String {
        val state = CounterHolder()
        val result = CharArray(data.size)
        state.position = 0
        val pair = CharArray(2)
        while (state.position < data.size) {
            pair[0] = data[state.position]
            pair[1] = data[state.position + 1]
            // sum restarts at 58224 for each pair and drops by 40503 after each of the 16 rounds.
            var sum = 58224
            // 16 rounds over each pair of characters
            for (round in 0 until 16) {
                val first = pair[0].code
                // The second char is updated first from the first char, then the first from the
                // updated second; swapping that order changes every output.
                pair[1] = mix(
                    pair[1].code,
                    (first + sum) xor ((first shl 4) + roundKey(FIRST_ADD_KEY)),
                    first ushr 5,
                    FIRST_SHIFT_KEY.code
                )
                val second = pair[1].code
                pair[0] = mix(
                    pair[0].code,
                    (second + sum) xor ((second shl 4) + roundKey(SECOND_ADD_KEY)),
                    second ushr 5,
                    SECOND_SHIFT_KEY.code
                )
                sum -= 40503
            }
            result[state.position] = pair[0]
            result[state.position + 1] = pair[1]
            // The loop ends only if this call moves position past data.size; each pass writes two
            // chars.
            unwrapping { advanceMethod().invoke(null, state, state) }
        }
        return String(result, 0, length)
    }

    /**
     * The Long xor is cut to its low 16 bits by toInt().toChar(), so only those bits of the
     * constant affect the key.
     */
    private fun roundKey(key: Char): Int =
        (key.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code

    /**
     * Calls the reflective cipher step with four ints and expects a Char back; a failure surfaces
     * as the step's own exception.
     */
    private fun mix(value: Int, mixed: Int, shifted: Int, key: Int): Char =
        unwrapping { cipherMethod().invoke(null, value, mixed, shifted, key) as Char }

    /**
     * Both lookups try the integer-keyed cache first and load the method only on a miss.
     */
    private fun cipherMethod(): Method =
        (MethodLookup.cached(-1840227751)
            ?: MethodLookup.load(
                392, 10, 52783.toChar(), 742145991, false,
                lookupName(0, 1, 0),
                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
            )) as Method

    private fun advanceMethod(): Method =
        (MethodLookup.cached(874239138)
            ?: MethodLookup.load(
                408, 6, 0.toChar(), -1971867332, false,
                lookupName(0, 0, 0),
                arrayOf<Class<*>>(Any::class.java, Any::class.java)
            )) as Method

    // Rethrows the underlying cause of reflective failures.
    private inline fun <T> unwrapping(block: () -> T): T =
        try {
            // Being inline, the block runs in the caller's frame; any Throwable, not only a
            // reflective one, is replaced by its cause when it has one.
            block()
        } catch (e: Throwable) {
            throw (e.cause ?: e)
        }

    /**
     * The output has 1 - half * 2 chars; with half 0, as in every call here, one char is written
     * and NAME_BYTES is never read.
     */
    private fun lookupName(start: Short, offset: Int, half: Byte): String {
        var value = 121 - offset * 3
        var index = 3 - start * 3
        val source = NAME_BYTES
        val doubled = half * 2
        val out = ByteArray(1 - doubled)
        val last = 0 - doubled
        var pos = -1
        while (true) {
            pos++
            out[pos] = value.toByte()
            if (pos == last) {
                return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
            }
            index++
            value = -source[index] + value
        }
    }
}
