/*
 * Checks whether the card number in cardNo matches a consumer number in the pay-to-account list
 * from the payments repository, sets canSchedule, keeps the matched entry and reports the outcome
 * as an event on a channel. A private decoder object builds the message text by running pairs of
 * characters through sixteen rounds. Each round calls two methods found by reflection: one mixes a
 * half of the pair and the other moves a shared position counter.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.wiztopup.add

import app.reflect.CounterHolder
import app.reflect.MethodLookup
import com.veldarex.billsandpayments.data.repo.PaymentsRepoImpl
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import com.veldarex.tempbase.tempdata.models.common.SGPayToAccount
import java.lang.reflect.Method
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.component.inject

class AddWizTopUpViewModel : BaseViewModel() {

    /**
     * Created with no capacity, so each send suspends until a collector takes the event.
     */
    private val addWizTopUpEventsChannel = Channel<AddWizTopUpEvents>()

    val cardNo = MutableStateFlow("")
    val canSchedule = MutableStateFlow(false)
    val canPay = MutableStateFlow(false)

    /**
     * Set only when a match is found, so a later check with no match leaves the previous entry in
     * place.
     */
    private var bill: SGPayToAccount.Table? = null


    /**
     * Resolved by Koin the first time it is accessed.
     */
    private val repoPay: PaymentsRepoImpl by inject()

    /** Checks whether the entered card number is among the schedulable pay-to-account entries. */
    fun checkIfUserCanSchedule(): Job = vmScopeLaunch {
        // Every branch below hides the loader before sending its event.
        showLoader()
        val response = repoPay.scheduleGetPayToAccount()
        when (response) {
            is Result.Success -> {
                hideLoader()
                val data = response.data
                if (data.response.isSuccessful()) {
                    // When the list is null, neither canSchedule nor bill changes, but the
                    // schedule event below is still sent.
                    data.payToAccount!!.list?.let {
                        // find returns the first match, so the first of several entries with the
                        // same consumer number wins.
                        val table = it.find { bill ->
                            bill.consumerNo == cardNo.value
                        }
                        canSchedule.value = table != null
                        table?.let {
                            this@AddWizTopUpViewModel.bill = it
                        }
                    }
                    // Sent whenever the response body reports success, even with no match, so the
                    // UI has to read canSchedule to decide.
                    addWizTopUpEventsChannel.send(
                        AddWizTopUpEvents.ShowSuccessMessageWithSchedule(ScheduleStrings.decode(34, charArrayOf()).intern())
                    )
                } else {
                    // An unsuccessful body and a transport error both send the same event with the
                    // same text.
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


    sealed class AddWizTopUpEvents {
        class ShowCantAdd(var message: String) : AddWizTopUpEvents()
        class ShowSuccessMessage(var message: String) : AddWizTopUpEvents()
        class ShowSuccessMessageWithSchedule(var message: String) : AddWizTopUpEvents()
    }

}

/** Decodes the obfuscated string literals used by [AddWizTopUpViewModel.checkIfUserCanSchedule]. */
private object ScheduleStrings {
    private const val FIRST_ADD_KEY = '\uf4d3'
    private const val FIRST_SHIFT_KEY = '\ud51c'
    private const val SECOND_ADD_KEY = '\u4a00'
    private const val SECOND_SHIFT_KEY = '\u4960'

    // Source bytes for the reflective method names.
    private val NAME_BYTES = byteArrayOf()

    /**
     * Works through data two characters at a time and returns only the first length characters of
     * the result.
     */
    fun decode(length: Int, data: CharArray): String {
        val state = CounterHolder()
        val result = CharArray(data.size)
        state.position = 0
        val pair = CharArray(2)
        while (state.position < data.size) {
            pair[0] = data[state.position]
            pair[1] = data[state.position + 1]
            // Changed after every round, so each round mixes in a different value.
            var sum = 58224
            // 16 rounds over each pair of characters
            for (round in 0 until 16) {
                val first = pair[0].code
                pair[1] = mix(
                    pair[1].code,
                    (first + sum) xor ((first shl 4) + roundKey(FIRST_ADD_KEY)),
                    first ushr 5,
                    FIRST_SHIFT_KEY.code
                )
                // Reads the half just updated, so the two updates in a round cannot swap places.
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
            // The loop ends only once this call moves state.position past the end of data.
            unwrapping { advanceMethod().invoke(null, state, state) }
        }
        return String(result, 0, length)
    }

    /**
     * XORs the key's code with a fixed long, then narrows it to 16 bits through toChar.
     */
    private fun roundKey(key: Char): Int =
        (key.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code

    private fun mix(value: Int, mixed: Int, shifted: Int, key: Int): Char =
        unwrapping { cipherMethod().invoke(null, value, mixed, shifted, key) as Char }

    /**
     * Tries the cached entry first and loads it only when the cache returns null. The cast throws
     * if neither returns a Method.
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
            block()
        } catch (e: Throwable) {
            // An exception with no cause is rethrown unchanged.
            throw (e.cause ?: e)
        }

    /**
     * With half 0, out holds one byte and last is 0, so the loop returns on its first pass without
     * reading source. An offset of 1 gives the byte 118, and an offset of 0 gives 121.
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
                // Masking with 0xff maps each byte to a character code from 0 to 255.
                return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
            }
            index++
            value = -source[index] + value
        }
    }
}
