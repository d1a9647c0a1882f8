/*
 * A view model asks repoOTP for a one-time password for the bill held in the bill LiveData, and
 * reports the outcome as events on addBillConfirmEventsChannel. Three string arguments of that
 * request are built at call time by decodeString. decodeString works through the encoded chars two
 * at a time against a substitution table laid out in rows of key columns. It gets the key, the
 * table entries and two lookups from methods found through MemberRegistry and called by
 * reflection.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.sharedmodels

import androidx.lifecycle.LiveData
import cipher.MemberRegistry
import cipher.PairCipherState
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.trimDot
import com.veldarex.shared.extensions.vmScopeLaunch
import java.lang.reflect.Method

class AddBillConfirmSharedViewModel : BaseViewModel() {
    val bill: LiveData<AddBillModel>

    /**
     * Shows the loader, then calls repoOTP with fields of the current bill. Access keys and ttId
     * come from bill.bill first and fall back to bill.ublBill, so each !! throws when both sources
     * lack the value or bill has no value.
     */
    fun generateOTPForAddition(sendEvent: Boolean) = vmScopeLaunch {
        showLoader()
        when (val result = repoOTP.generateOTPForAddition(
            bill.value?.accountNo!!,
            bill.value?.bill?.tcAccessKey ?: bill.value?.ublBill?.tcAccessKey!!,
            decodeString(charArrayOf(), 12, 98).intern(),
            decodeString(charArrayOf(), 3, 93).intern(),
            bill.value?.branch ?: "",
            bill.value?.bill?.ttAccessKey ?: bill.value?.ublBill?.ttAccessKey!!,
            decodeString(charArrayOf(), 8, 36).intern(),
            bill.value?.bill?.ttId?.trimDot() ?: bill.value?.ublBill?.ttId?.trimDot()!!
        )) {
            is Result.Success -> {
                hideLoader()
                // A Success result can still hold a failed response; only then is strReturnMessage
                // shown, as a blank message when it is null.
                when (result.data.response.isSuccessful()) {
                    true -> {
                        // When sendEvent is false, a successful generation emits no event at all.
                        if (sendEvent) addBillConfirmEventsChannel.send(
                            AddBillConfirmEvent.OTPGenerated)
                    }
                    false -> {
                        val data = result.data
                        addBillConfirmEventsChannel.send(
                            AddBillConfirmEvent.ShowErrorMessage(
                                data.strReturnMessage ?: ""
                            )
                        )
                    }
                }
            }
            is Result.Error -> {
                // hideLoader runs in both branches, so the loader is dismissed after either a
                // success or an error result.
                hideLoader()
                addBillConfirmEventsChannel.send(
                    AddBillConfirmEvent.ShowErrorMessage(result.error)
                )
            }
        }
    }
}

// Substitution table and key of the pair cipher that hides the request strings.
private val cipherTable = charArrayOf()
private const val CIPHER_KEY = '\u0cf0'

// Bytes from which the names of the reflectively resolved helpers are built.
private val memberNameBytes = byteArrayOf()

// Rethrows the cause of a failed reflective call where there is one.
private inline fun <T> unwrapping(block: () -> T): T =
    try {
        block()
    } catch (e: Throwable) {
        // A reflective invoke wraps what the target throws, so the cause is rethrown to surface
        // the real exception; without a cause the caught throwable itself is rethrown.
        throw e.cause ?: e
    }

private fun transformChar(value: Char): Char = unwrapping {
    // When lookup gives null, the method comes from resolve instead; it is invoked statically with
    // the char code and its result is cast to Char.
    val method = MemberRegistry.lookup(1367257159)
        ?: MemberRegistry.resolve(
            320, 6, Char(3213), -283978279, false, memberName(0, 2, 0),
            arrayOf<Class<*>>(Int::class.java)
        )
    (method as Method).invoke(null, value.code) as Char
}

private fun decodeString(encoded: CharArray, length: Int, shift: Byte): String {
    val state = PairCipherState()
    // The table and the key are transformed again on every decode; nothing is kept between calls.
    val table = CharArray(cipherTable.size) { position -> transformChar(cipherTable[position]) }
    // key is the row width of the table: a cell sits at row * key + column.
    val key = transformChar(CIPHER_KEY).code
    val decoded = CharArray(length)
    // An odd trailing char is only shifted; the rest is decoded in pairs.
    val pairedLength = if (length % 2 != 0) {
        (length - 1).also { last -> decoded[last] = (encoded[last].code - shift).toChar() }
    } else {
        length
    }
    // Example: length 5 stores the shifted char at index 4 and pairs indices 0 to 3, while length
    // 1 leaves pairedLength 0 and skips pairing entirely.
    if (pairedLength > 1) {
        state.index = 0
        // index grows by 2 per pass, so encoded must hold at least pairedLength chars.
        while (state.index < pairedLength) {
            state.first = encoded[state.index]
            state.second = encoded[state.index + 1]
            // Two equal chars are only shifted and are not looked up in the table.
            if (state.first == state.second) {
                decoded[state.index] = (state.first.code - shift).toChar()
                decoded[state.index + 1] = (state.second.code - shift).toChar()
            } else {
                // The row and column fields read below are not assigned earlier in this function;
                // this call, which receives state, is the last step before they are read.
                val locatedColumn = unwrapping {
                    val method = MemberRegistry.lookup(-171403031)
                        ?: MemberRegistry.resolve(
                            112, 6, Char(0), 1269103991, false, memberName(0, 0, 0),
                            arrayOf<Class<*>>(
                                Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                Any::class.java, Int::class.java, Any::class.java, Any::class.java,
                                Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                Any::class.java
                            )
                        )
                    (method as Method).invoke(
                        null, state, state, key, state, state, key, state, state, key, state,
                        state, key, state
                    ) as Int
                }
                if (locatedColumn == state.secondColumn) {
                    val firstPosition = unwrapping {
                        val method = MemberRegistry.lookup(-269196218)
                            ?: MemberRegistry.resolve(
                                302, 6, Char(17106), 1368916440, false, memberName(0, 3, 0),
                                arrayOf<Class<*>>(
                                    Any::class.java, Any::class.java, Int::class.java,
                                    Int::class.java, Any::class.java, Any::class.java,
                                    Int::class.java, Int::class.java, Any::class.java,
                                    Int::class.java, Any::class.java
                                )
                            )
                        (method as Method).invoke(
                            null, state, state, key, key, state, state, key, key, state, key,
                            state
                        ) as Int
                    }
                    // Example: key 5, secondRow 2 and secondColumn 3 give position 13.
                    val secondPosition = state.secondRow * key + state.secondColumn
                    decoded[state.index] = table[firstPosition]
                    decoded[state.index + 1] = table[secondPosition]
                } else if (state.firstRow == state.secondRow) {
                    // Same row: each column moves one step left and wraps. With key 5, column 0
                    // becomes (0 + 5 - 1) % 5 = 4; adding key first keeps the value from going
                    // negative.
                    state.firstColumn = (state.firstColumn + key - 1) % key
                    state.secondColumn = (state.secondColumn + key - 1) % key
                    val firstPosition = state.firstRow * key + state.firstColumn
                    val secondPosition = state.secondRow * key + state.secondColumn
                    decoded[state.index] = table[firstPosition]
                    decoded[state.index + 1] = table[secondPosition]
                } else {
                    // Different rows and columns: each char takes the other's column in its own
                    // row. With key 5, rows 1 and 3 and columns 2 and 4, this gives 9 and 17.
                    val firstPosition = state.firstRow * key + state.secondColumn
                    val secondPosition = state.secondRow * key + state.firstColumn
                    decoded[state.index] = table[firstPosition]
                    decoded[state.index + 1] = table[secondPosition]
                }
            }
            state.index += 2
        }
    }
    for (position in 0 until length) {
        // Every char gets this XOR as the final step, including the shifted ones.
        decoded[position] = (decoded[position].code xor 0x359a).toChar()
    }
    return String(decoded)
}

private fun memberName(start: Byte, seed: Int, half: Int): String {
    // The first byte is seed + 117, and each later byte adds memberNameBytes[position] to the one
    // before it, with position starting at start * 2 + 4.
    var position = start * 2 + 4
    val doubled = half * 2
    var current = seed + 117
    // With half 0 the array holds one byte and the loop returns at count 0 without reading
    // memberNameBytes; seed 2 yields a single byte of value 119.
    val name = ByteArray(1 - doubled)
    val last = 0 - doubled
    var count = 0
    while (true) {
        // toByte keeps only the low 8 bits of current.
        name[count] = current.toByte()
        if (count == last) {
            return String(name, Charsets.ISO_8859_1)
        }
        count++
        current = memberNameBytes[position] + current
        position++
    }
}
