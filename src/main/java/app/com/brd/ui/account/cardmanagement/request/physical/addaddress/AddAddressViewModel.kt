/*
 * Checks a street and city entered for a secondary card's physical delivery and writes them into
 * the SecondaryCardModel restored from SavedStateHandle. The outcome goes out as one-shot events.
 * onProceedNext launches in the view-model scope and calls isValidData, which sends a
 * ShowErrorMessage event for the first blank field. When both fields pass, it joins street and
 * city with a separator and sends ProceedToConfirmAddressScreen. Events pass through a Channel
 * exposed as a Flow, so each one reaches a single collector once. The companion decodes the
 * saved-state key, error texts and separator through reflected helpers from MethodLookup.
 */
package app.com.brd.ui.account.cardmanagement.request.physical.addaddress

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.com.brd.ui.account.cardmanagement.request.physical.custommodel.SecondaryCardModel
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import app.reflect.IntHolder
import app.reflect.IntHolder2
import app.reflect.MethodLookup
import java.lang.reflect.Method

class AddAddressViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {

    /**
     * Channel() with no capacity is a rendezvous channel: each send suspends until the screen
     * collects addAddressEvents, so nothing is buffered and nothing is dropped.
     */
    private val addAddressEventsChannel = Channel<AddAddressEvents>()
    val addAddressEvents: Flow<AddAddressEvents> = addAddressEventsChannel.receiveAsFlow()

    private val _secondaryCardModel: MutableLiveData<SecondaryCardModel>

    init {
        val data = MutableLiveData<SecondaryCardModel>()
        // get returns null when the key is absent, and the LiveData then holds null.
        data.value = savedStateHandle.get<SecondaryCardModel>(decryptString(0, '\u0000', 11).intern())
        println(data.value)
        _secondaryCardModel = data
    }

    fun onProceedNext(
        street: String,
        city: String
    ): Job = vmScopeLaunch {

        // isValidData suspends while it sends an error, so the job finishes only after the screen
        // has taken the message.
        if (isValidData(street, city)) {

            // The model held by the LiveData is changed in place without setValue, so observers of
            // _secondaryCardModel are not notified; the same object then goes out in the event.
            _secondaryCardModel.value?.mailing_address =
                street + decryptSeparator(intArrayOf(), byteArrayOf(1), true).intern() + city
            // The model must be non-null here: with null, the ?. above skips the write and !!
            // throws inside the launched job.
            addAddressEventsChannel.send(
                AddAddressEvents.ProceedToConfirmAddressScreen(
                    _secondaryCardModel.value!!
                )
            )
        }
    }

    private suspend fun isValidData(
        enteredStreetAddress: String,
        enteredPostCode: String
    ): Boolean {

        var isValid: Boolean = false

        // Street is checked first and each failure returns at once, so a call sends at most one
        // error. isBlank also rejects input made only of whitespace.
        if (enteredStreetAddress.isBlank()) {
            addAddressEventsChannel.send(
                AddAddressEvents.ShowErrorMessage(
                    decryptString(58, 53147.toChar(), 27).intern()
                )
            )
            return isValid
        }

        if (enteredPostCode.isBlank()) {
            addAddressEventsChannel.send(
                AddAddressEvents.ShowErrorMessage(
                    decryptString(85, '\u0000', 17).intern()
                )
            )
            return isValid
        }

        isValid = true
        return isValid
    }

    /**
     * The two outcomes of onProceedNext that the screen receives through addAddressEvents.
     */
    sealed class AddAddressEvents {
        data class ShowErrorMessage(val msg: String) : AddAddressEvents()
        data class ProceedToConfirmAddressScreen(val secondaryCardModel: SecondaryCardModel) :
            AddAddressEvents()
    }

    /**
     * Strings are decoded again on every use rather than stored; the callers' intern() returns the
     * pooled instance of each result.
     */
    private companion object {
        // Encrypted character table and key for the view model's strings.
        private val encryptedChars = charArrayOf()
        private const val DECRYPT_KEY = -2148842441785447646L
        private val nameBytes = byteArrayOf()

        // Encrypted character table for the mailing address separator.
        private val separatorChars = charArrayOf()
        private val separatorNameBytes = byteArrayOf()

        // Returns the cached reflective helper for the id, creating it on first use.
        private fun lookupMethod(
            id: Int,
            first: Int,
            second: Int,
            third: Char,
            token: Int,
            name: String,
            vararg parameterTypes: Class<*>
        ): Method =
            (MethodLookup.cached(id)
                ?: MethodLookup.resolve(first, second, third, token, false, name, parameterTypes)) as Method

        // Decodes `length` characters of the encrypted table starting at `offset`.
        private fun decryptString(offset: Int, key: Char, length: Int): String {
            // The first pass maps each table char at offset + position with one reflected helper.
            // A second helper combines that with the position, DECRYPT_KEY and key, giving one
            // Long per output char. offset + length must stay inside encryptedChars; the two error
            // texts read indices 58..84 and 85..101.
            try {
                val holder = IntHolder()
                val values = LongArray(length)
                holder.index = 0
                // Both loops end only because the reflected call moves holder.index forward.
                while (holder.index < length) {
                    val position = holder.index
                    val mapped = lookupMethod(
                        -723015336, 112, 6, '\u0000', 1787546822, buildName(2, 0, -1),
                        Int::class.javaPrimitiveType!!
                    ).invoke(null, encryptedChars[offset + position].code) as Long
                    values[position] = lookupMethod(
                        -1106379734, 535, 3, '\u0000', 6396340, buildName(1, 0, -1),
                        Long::class.javaPrimitiveType!!, Long::class.javaPrimitiveType!!,
                        Long::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!
                    ).invoke(null, mapped, position.toLong(), DECRYPT_KEY, key.code) as Long
                    // Advances holder.index
                    lookupMethod(
                        -1087935850, 414, 10, '\u0000', 21696264, buildName(0, 0, -1),
                        Any::class.java, Any::class.java
                    ).invoke(null, holder, holder)
                }
                val chars = CharArray(length)
                holder.index = 0
                while (holder.index < length) {
                    // toInt().toChar() keeps only the low 16 bits of each Long.
                    chars[holder.index] = values[holder.index].toInt().toChar()
                    lookupMethod(
                        -1087935850, 414, 10, '\u0000', 21696264, buildName(0, 0, -1),
                        Any::class.java, Any::class.java
                    ).invoke(null, holder, holder)
                }
                return String(chars)
            } catch (e: Throwable) {
                // Reflected calls wrap failures in InvocationTargetException, so rethrowing the
                // cause surfaces the helper's own exception; any other throwable is rethrown
                // unchanged.
                throw e.cause ?: e
            }
        }

        // Decodes the separator from its table: params hold start, length, shift and rotation.
        private fun decryptSeparator(params: IntArray, flags: ByteArray?, reverse: Boolean): String {
            try {
                val holder = IntHolder2()
                // params needs at least four entries, start + length must fit inside
                // separatorChars, and flags, when given, needs at least length bytes.
                val start = params[0]
                val length = params[1]
                val shift = params[2]
                val rotate = params[3]
                var table = separatorChars
                val decoded = CharArray(table.size)
                for (i in table.indices) {
                    // Every table char is mapped by a one-argument helper before the start..length
                    // slice is copied out.
                    decoded[i] = lookupMethod(
                        848394456, 78, 6, 10756.toChar(), -1929568954, buildSeparatorName(0, 2, 0),
                        Int::class.javaPrimitiveType!!
                    ).invoke(null, table[i].code) as Char
                }
                table = decoded
                var chars = CharArray(length)
                System.arraycopy(table, start, chars, 0, length)
                if (flags != null) {
                    val mixed = CharArray(length)
                    holder.index = 0
                    var previous = '\u0000'
                    while (holder.index < length) {
                        val position = holder.index
                        mixed[position] = if (flags[position] == 1.toByte()) {
                            lookupMethod(
                                -712647920, 484, 6, 33512.toChar(), 1810480782, buildSeparatorName(0, 0, 0),
                                Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!
                            ).invoke(null, chars[position].code, previous.code) as Char
                        } else {
                            lookupMethod(
                                2099920266, 72, 6, 18001.toChar(), -1018800108, "",
                                Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!
                            ).invoke(null, chars[position].code, previous.code) as Char
                        }
                        previous = mixed[position]
                        // Advances holder.index
                        lookupMethod(
                            541561906, 460, 6, 54379.toChar(), -1641287252, buildSeparatorName(0, 1, 0),
                            Any::class.java, Any::class.java
                        ).invoke(null, holder, holder)
                    }
                    chars = mixed
                }
                // This is a left rotation by rotate: with length 5 and rotate 2, "abcde" becomes
                // "cdeab". rotate must not exceed length.
                if (rotate > 0) {
                    val copy = chars.copyOf()
                    System.arraycopy(copy, 0, chars, length - rotate, rotate)
                    System.arraycopy(copy, rotate, chars, 0, length - rotate)
                }
                // Rotation, reversal and shift run in that order, and a different order would give
                // a different string.
                if (reverse) {
                    chars = chars.reversedArray()
                }
                // shift is subtracted from each char code: with shift 3, code 100 becomes 97.
                if (shift > 0) {
                    for (i in 0 until length) {
                        chars[i] = (chars[i].code - shift).toChar()
                    }
                }
                return String(chars)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Builds a reflective method name from nameBytes.
        private fun buildName(first: Int, second: Int, third: Int): String {
            // The first byte is 109 - 2*first, and last = -4*second is the final index, so second
            // must be zero or negative. Later bytes add nameBytes deltas read from index third + 5
            // onward. Every call here passes second = 0, which gives a one-byte name: buildName(2,
            // 0, -1) yields byte 105 and never reads nameBytes.
            var value = 109 - first * 2
            var index = third + 4
            val last = -(second * 4)
            val bytes = ByteArray(last + 1)
            var position = -1
            while (true) {
                position++
                bytes[position] = value.toByte()
                if (position == last) {
                    return asciiString(bytes)
                }
                index++
                value += nameBytes[index]
            }
        }

        // Builds a reflective method name from separatorNameBytes.
        private fun buildSeparatorName(first: Int, second: Int, third: Int): String {
            // This mirrors buildName: it starts at 102 + 2*second, ends at index -2*first, and
            // subtracts separatorNameBytes deltas from index 4 - 2*third onward. Every call passes
            // first = 0, so each name is one byte: 102, 104 or 106 for second 0, 1 or 2.
            var value = second * 2 + 102
            var index = 3 - third * 2
            val last = -(first * 2)
            val bytes = ByteArray(last + 1)
            var position = -1
            while (true) {
                position++
                bytes[position] = value.toByte()
                if (position == last) {
                    return asciiString(bytes)
                }
                index++
                value -= separatorNameBytes[index]
            }
        }

        // Maps each byte to the character with the same low byte and a zero high byte.
        private fun asciiString(bytes: ByteArray): String =
            String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
    }
}
