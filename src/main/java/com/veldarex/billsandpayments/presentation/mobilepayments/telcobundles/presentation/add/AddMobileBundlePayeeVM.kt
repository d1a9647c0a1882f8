/*
 * Collects a nickname and mobile number for a bundle payee and hands the UI one-off events through
 * a channel. The BundlesGenericModel arrives through SavedStateHandle under a key rebuilt by
 * decodeString. isFormValid combines the two input flows and sets btnEnableState from the
 * validation extensions. onContinueClicked copies the model with the entered values and sends a
 * navigation event, and getContact sends a contacts-picker intent whose action string comes from
 * ContactStringDecoder. Both decoders reach helper methods through invokeCached, which fetches
 * them by id from MethodRegistry and calls them by reflection.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.add

import android.content.Intent
import android.provider.ContactsContract
import androidx.lifecycle.SavedStateHandle
import com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.data.models.BundlesGenericModel
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.isValidMobileNumber
import com.veldarex.shared.extensions.isValidNick
import com.veldarex.shared.extensions.vmScopeLaunch
import decoder.BlockCursor
import decoder.MethodRegistry
import decoder.TableCursor
import java.lang.reflect.Method
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow

class AddMobileBundlePayeeVM(savedStateHandle: SavedStateHandle) : BaseViewModel() {
    /**
     * The !! throws NullPointerException while the ViewModel is being built if the saved state
     * lacks this entry.
     */
    val bundlePayment: BundlesGenericModel =
        savedStateHandle.get<BundlesGenericModel>(decodeString(byteArrayOf(), null, 127, null).intern())!!

    /**
     * A default Channel has no buffer, so send suspends until the UI collects, and receiveAsFlow
     * gives each event to only one collector.
     */
    private val _addNewBillEventsChannel = Channel<AddNewPayeeEvent>()
    val addNewBillEventsChannel = _addNewBillEventsChannel.receiveAsFlow()

    val billNick = MutableStateFlow("")
    val consumerNumber = MutableStateFlow("")
    val btnEnableState = MutableStateFlow(false)

    /**
     * The flow is cold, so btnEnableState changes only while something collects isFormValid. Both
     * inputs are StateFlows that start at "", so collecting runs the check at once and then again
     * on each edit.
     */
    val isFormValid: Flow<Unit> = combine(consumerNumber, billNick) { number, nick ->
        if (number.isValidMobileNumber() && nick.isValidNick()) {
            btnEnableState.emit(true)
        } else {
            btnEnableState.emit(false)
        }
    }

    /**
     * The button is meant to be enabled only when btnEnableState is true, but this method does not
     * check the inputs itself.
     */
    fun onContinueClicked() {
        vmScopeLaunch {
            // copy takes positional arguments: the first two take the nick and number, the fifth
            // becomes "" and the eighth false, and the rest keep the model's own values.
            _addNewBillEventsChannel.send(
                AddNewPayeeEvent.NavigateToConfirmDetailScreen(
                    bundlePayment.copy(
                        billNick.value,
                        consumerNumber.value,
                        bundlePayment.component3(),
                        bundlePayment.component4(),
                        "",
                        bundlePayment.component6(),
                        bundlePayment.component7(),
                        false
                    )
                )
            )
        }
    }

    /**
     * Returns the launched Job so a caller can cancel it or wait for it. The UI is expected to
     * start the intent it receives.
     */
    fun getContact(): Job = vmScopeLaunch {
        val intent = Intent(
            ContactStringDecoder.decode(26, charArrayOf()).intern(), ContactsContract.Contacts.CONTENT_URI
        )
        _addNewBillEventsChannel.send(
            AddNewPayeeEvent.StartContactIntent(intent)
        )
    }

    /**
     * The events the screen reacts to, sent only through _addNewBillEventsChannel.
     */
    sealed class AddNewPayeeEvent {
        data class ShowErrorMessage(val msg: String) : AddNewPayeeEvent()
        data class NavigateToConfirmDetailScreen(val bundlesGenericModel: BundlesGenericModel) :
            AddNewPayeeEvent()

        data class StartContactIntent(val intent: Intent) : AddNewPayeeEvent()
    }

    // Decodes the string used by getContact; every block runs 16 rounds whose steps go through registered methods.
    private object ContactStringDecoder {
        private val nameData: ByteArray = byteArrayOf()
        private const val roundKey1: Char = '\ucea4'
        private const val callKey1: Char = '\u2e83'
        private const val roundKey2: Char = '\uc463'
        private const val callKey2: Char = '\uc797'

        /**
         * Only the low 16 bits of the xor survive the Int-to-Char narrowing, so the result always
         * lies in 0..65535.
         */
        private fun keyPart(key: Char): Int = (key.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code

        /**
         * With countSeed 0 the array has one byte and the loop returns at index 0 before it reads
         * nameData. The name is then the single character with code 121 - seed * 3.
         */
        private fun methodName(start: Int, countSeed: Int, seed: Int): String {
            var value = 121 - seed * 3
            val last = 0 - countSeed * 3
            var position = start * 4 + 4
            val bytes = ByteArray(1 - countSeed * 3)
            var index = 0
            while (true) {
                bytes[index] = value.toByte()
                if (index == last) {
                    return asciiString(bytes)
                }
                index++
                value += nameData[position]
                position++
            }
        }

        private fun roundStep(value: Int, mixed: Int, shifted: Int, key: Char): Char =
            invokeCached(-1840227751, {
                MethodRegistry.loadMethod(
                    392, 10, '\uce2f', 742145991, false, methodName(0, 0, 1),
                    arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                )
            }, value, mixed, shifted, key.code) as Char

        /**
         * Works on pairs of characters, so data needs an even size. length cuts the output and
         * must not be larger than data.size, or String throws.
         */
        fun decode(length: Int, data: CharArray): String {
            val cursor = BlockCursor()
            val result = CharArray(data.size)
            cursor.index = 0
            val block = CharArray(2)
            while (cursor.index < data.size) {
                block[0] = data[cursor.index]
                block[1] = data[cursor.index + 1]
                // sum starts at 58224 and drops by 40503 each round, so it is 17721 after round
                // one and -22782 after round two.
                var sum = 58224
                for (round in 0 until 16) {
                    val right = block[1]
                    val left = block[0]
                    // Each round first updates the right half from the left half and then the left
                    // half from the new right half. This order matters because the second step
                    // uses newRight.
                    val mixed = (left.code + sum) xor ((left.code shl 4) + keyPart(roundKey1))
                    val newRight = roundStep(right.code, mixed, left.code ushr 5, callKey1)
                    block[1] = newRight
                    val leftAgain = block[0]
                    val mixedAgain = (newRight.code + sum) xor ((newRight.code shl 4) + keyPart(roundKey2))
                    block[0] = roundStep(leftAgain.code, mixedAgain, newRight.code ushr 5, callKey2)
                    sum -= 40503
                }
                result[cursor.index] = block[0]
                result[cursor.index + 1] = block[1]
                // Moves the cursor on to the next block.
                invokeCached(874239138, {
                    MethodRegistry.loadMethod(
                        408, 6, '\u0000', -1971867332, false, methodName(0, 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }, cursor, cursor)
            }
            // Characters past length are decoded but dropped.
            return String(result, 0, length)
        }
    }

    companion object {
        private val nameData: ByteArray = byteArrayOf()
        private var charTable: CharArray? = charArrayOf()
        private var tableKey: Int = 2083946285
        private var charInput: Boolean = true
        private var byteInput: Boolean = true

        /**
         * With count 0 only one byte is produced and nameData is never read, so the name is the
         * character with code 116 - seed * 4.
         */
        private fun methodName(seed: Int, start: Int, count: Int): String {
            var value = 116 - seed * 4
            var position = start + 4
            val last = 0 - count * 4
            val bytes = ByteArray(1 - count * 4)
            var index = 0
            while (true) {
                bytes[index] = value.toByte()
                position++
                if (index == last) {
                    return asciiString(bytes)
                }
                index++
                value = -nameData[position] + value
            }
        }

        // Moves the cursor on to the next character.
        private fun advanceCursor(cursor: TableCursor) {
            invokeCached(-986271398, {
                MethodRegistry.loadMethod(
                    296, 6, '\u0000', 2069550276, false, methodName(0, -1, 0),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }, cursor, cursor)
        }

        // Rebuilds a stored string from the character table, read backwards from the given input.
        private fun decodeString(bytes: ByteArray?, codes: IntArray?, shift: Int, chars: CharArray?): String {
            val cursor = TableCursor()
            // The mapped copy is built again on every call and is never written back to charTable.
            var table = charTable
            if (table != null) {
                val mapped = CharArray(table.size)
                for (position in table.indices) {
                    mapped[position] = invokeCached(884647761, {
                        MethodRegistry.loadMethod(
                            48, 6, '\u0000', -1965636913, false, "", arrayOf<Class<*>>(Int::class.java)
                        )
                    }, table[position].code) as Char
                }
                table = mapped
            }
            // delta is subtracted from every output character, and it is derived from tableKey by
            // a registered method.
            val delta = invokeCached(-527748713, {
                MethodRegistry.loadMethod(
                    535, 3, '\u0000', 1592218633, false, methodName(1, -1, 0), arrayOf<Class<*>>(Int::class.java)
                )
            }, tableKey) as Int
            // The flags alone choose the branch, and only the chosen input array is dereferenced.
            // A null there fails at the !!.
            if (byteInput) {
                cursor.length = bytes!!.size
                val result = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    // Input is read back to front. Adding shift 127 to a signed byte gives an
                    // index from -1 to 254, and -1 throws.
                    result[cursor.index] = table!![bytes[cursor.length - 1 - cursor.index] + shift] - delta
                    advanceCursor(cursor)
                }
                return String(result)
            }
            if (!charInput) {
                cursor.length = codes!!.size
                val result = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    result[cursor.index] = table!![codes[cursor.length - 1 - cursor.index] - shift] - delta
                    // This branch steps the index directly, while the other two call
                    // advanceCursor.
                    cursor.index++
                }
                return String(result)
            }
            cursor.length = chars!!.size
            val result = CharArray(cursor.length)
            cursor.index = 0
            while (cursor.index < cursor.length) {
                result[cursor.index] = table!![chars[cursor.length - 1 - cursor.index].code - shift] - delta
                advanceCursor(cursor)
            }
            return String(result)
        }
    }
}

// Looks up the registered method (loading it on first use) and calls it, rethrowing the underlying cause.
private fun invokeCached(id: Int, lookup: () -> Any?, vararg args: Any?): Any? {
    try {
        // Uses the cached method if there is one, and otherwise runs lookup. A result that is not
        // a Method fails the cast and is rethrown as it is, because it has no cause.
        val method = (MethodRegistry.cachedMethod(id) ?: lookup()) as Method
        // The null receiver means the method must be static.
        return method.invoke(null, *args)
    } catch (e: Throwable) {
        throw e.cause ?: e
    }
}

// Each byte becomes one character with a zero high byte.
private fun asciiString(bytes: ByteArray): String =
    String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
