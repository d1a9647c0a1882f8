/*
 * Drives the screen that adds a card to the device: on creation it reads a card from saved state
 * and starts either UnionPay enrollment or an eligibility check followed by digitization. Outcomes
 * reach the screen through channels. Success arrives as ShowSuccessAnim on
 * deviceSetupEventsChannel after a fixed delay, while failures go to the base class's error
 * channel as ShowErrorMessage. Strings such as the saved-state key, the preference key and the
 * error text are rebuilt at runtime by private decoders, which resolve helper methods reflectively
 * and call them through invokeRuntime.
 */
package app.com.brd.ui.account.cardmanagement.tapandpay.setup.anim

import androidx.lifecycle.SavedStateHandle
import app.com.brd.App
import app.com.brd.tapandpay.digitization.welrotec.CardDigitization
import app.com.brd.tapandpay.digitization.welrotec.CardEligibilityChecker
import app.com.brd.tapandpay.digitization.upi.UPICardEnrollment
import app.com.brd.utils.postDelayed
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.accountmodels.ATMCard
import com.veldarex.shared.extensions.getPreference
import com.veldarex.shared.extensions.putAny
import com.veldarex.shared.extensions.vmScopeLaunch
import reflect.MethodLookup
import app.reflect.PositionHolder
import app.reflect.IntTriple
import app.reflect.CounterHolder
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import java.lang.reflect.Method

class DeviceSetupAnimationViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {
    var invalidCardState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * The saved-state key is decoded at runtime, and the !! makes construction throw a
     * NullPointerException when no card is stored under it.
     */
    private val _card = savedStateHandle.get<ATMCard.Card>(decodeString(4, charArrayOf()).intern())!!
    /**
     * Channel() has no buffer, so each send suspends until the screen collects it, and
     * receiveAsFlow hands each event to a single collector.
     */
    internal val deviceSetupEventsChannel: Channel<DeviceSetupEvent> = Channel()
    private val deviceSetupEvents: Flow<DeviceSetupEvent> = deviceSetupEventsChannel.receiveAsFlow()
    private var welrotecCardEligibilityChecker: CardEligibilityChecker

    init {
        // The first lambda runs once the card is eligible and receives the encryption response and
        // terms. The second receives a failure reason and shows it as an error message.
        welrotecCardEligibilityChecker = CardEligibilityChecker(_card, { cardEncryptionResponse, termsandcondition ->
            CardDigitization.digitizeWelrotec(cardEncryptionResponse, termsandcondition, {
                // After digitization succeeds, the code waits 15 seconds before listing cards and
                // making this card the default. Every later branch, including a failed card list
                // or a failed default change, still ends in sendSuccessEvent. Only a failed
                // digitization sends the error event.
                postDelayed(15000L) {
                    CardDigitization.getAllCards(
                        { list ->
                            val message = decodeString(22, charArrayOf())
                            val detail = decodeString(22, charArrayOf())
                            CardDigitization.setDefault(_card, { actionType ->
                                sendSuccessEvent()
                            },
                                { actionType ->
                                    sendSuccessEvent()
                                })
                        },
                        { reason ->
                            sendSuccessEvent()
                            val message = decodeString(20, charArrayOf())
                        })
                }
            }, {
                sendErrorEvent()
            })
        }, { reason ->
            vmScopeLaunch {
                baseEventsChannel.send(BaseViewModel.BaseEvent.ShowErrorMessage(reason))
            }
        })
        // Runs on construction and must stay after the checker assignment, because the
        // non-UnionPay branch of checkCardEligibility uses the checker.
        checkCardEligibility()
    }

    /**
     * Waits 10 seconds and then sends the event inside the view-model scope so the suspending send
     * can run. On the Welrotec path this comes on top of the earlier 15 seconds, so the animation
     * starts at least 25 seconds after digitization succeeds.
     */
    private fun sendSuccessEvent() {
        postDelayed(10000L) {
            vmScopeLaunch {
                deviceSetupEventsChannel.send(DeviceSetupEvent.ShowSuccessAnim)
            }
        }
    }

    /**
     * Sends a fixed error text, rebuilt by decodeErrorString, to the base channel rather than to
     * deviceSetupEventsChannel.
     */
    private fun sendErrorEvent() = vmScopeLaunch {
        val event: BaseViewModel.BaseEvent = BaseViewModel.BaseEvent.ShowErrorMessage(decodeErrorString(31, charArrayOf()).intern())
        baseEventsChannel.send(event)
    }

    /**
     * UnionPay cards enroll and then set the default if needed. On that success the card is marked
     * default and saved in preferences under a decoded key before the success event. A failed
     * default change still reports success, and only a failed enrollment reports an error.
     */
    fun checkCardEligibility() = vmScopeLaunch {
        if (_card.isUnionPayCard) {
            UPICardEnrollment.enroll(_card, {
                UPICardEnrollment.setDefaultIfRequired({
                    val preference = App.getContext().getPreference()
                    _card.isDefault = true
                    preference.putAny(decodeEnrollmentString(245, charArrayOf(), 7, 3, true).intern(), _card)
                    sendSuccessEvent()
                }, { reason ->
                    sendSuccessEvent()
                })
            }, { reason ->
                sendErrorEvent()
            })
        } else {
            welrotecCardEligibilityChecker.checkEligibility()
        }
    }

    /**
     * Returns the same flow instance each time, so every collector reads from the one channel and
     * competes for its events.
     */
    fun getDeviceSetupEvents(): Flow<DeviceSetupEvent> {
        return deviceSetupEvents
    }

    sealed class DeviceSetupEvent {
        /**
         * Defines its own equality and hash so that every ShowSuccessAnim compares equal and
         * hashes to one fixed value. Its text form comes from decode.
         */
        object ShowSuccessAnim : DeviceSetupEvent() {
            private const val OFFSET_KEY = -331222957
            private const val COUNT_KEY = -1355977387
            private const val APPEND_KEY = 1578968171
            private const val TABLE_MASK = 0x2b0eaabdaf2d6d33L
            private val byteTable: ByteArray? = byteArrayOf()
            private val shortTable: ShortArray? = null
            private val methodNameSeed = byteArrayOf()

            override fun toString(): String {
                return decode(-87, -1131191648, (-80).toShort(), 0.toByte(), 248493819).intern()
            }

            override fun hashCode(): Int {
                return 804348801
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ShowSuccessAnim) return false
                return true
            }

            // Decodes a string that is stored in encoded form
            private fun decode(countSeed: Int, offset: Int, delta: Short, mask: Byte, seed: Int): String {
                // Gets the length from a runtime method. A result of -1 means the length must come
                // from a table instead. The first character also comes from a runtime call that
                // fills state.current. Each later character is the previous character's code plus
                // ((table value + delta) xor mask), read backwards through the table. For example,
                // a previous code of 65, a table value plus delta of 3 and a mask of 0 give 68.
                val state = PositionHolder()
                val builder = StringBuilder()
                val resolveIndex = {
                    MethodLookup.resolve(184, 6, 0.toChar(), 436898351, false, methodName(0, 0, 1),
                        arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE))
                }
                var count = invokeRuntime(-1536757839, resolveIndex, countSeed, COUNT_KEY) as Int
                val marker = if (count == -1) 1 else 0
                if (marker == 1) {
                    var table = byteTable
                    if (table != null) {
                        val mapped = ByteArray(table.size)
                        for (i in table.indices) {
                            mapped[i] = invokeRuntime(1027704143, {
                                MethodLookup.resolve(344, 6, 0.toChar(), -2094145327, false, "",
                                    arrayOf<Class<*>>(Integer.TYPE))
                            }, table[i].toInt()) as Byte
                        }
                        table = mapped
                    }
                    // A byte table takes precedence. The short table is read only when no byte
                    // table exists.
                    count = if (table != null) {
                        val index = invokeRuntime(-1536757839, resolveIndex, offset, OFFSET_KEY) as Int
                        ((byteTable!![index].toLong() xor TABLE_MASK).toInt().toByte() +
                            (COUNT_KEY.toLong() xor TABLE_MASK).toInt()).toByte().toInt()
                    } else {
                        ((shortTable!![offset + (OFFSET_KEY.toLong() xor TABLE_MASK).toInt()].toLong() xor TABLE_MASK)
                            .toInt().toShort() + (COUNT_KEY.toLong() xor TABLE_MASK).toInt()).toShort().toInt()
                    }
                }
                // A zero or negative length skips all decoding and returns an empty string.
                if (count > 0) {
                    // The position starts at the far end of this string's slice, and each loop
                    // step moves it down by one.
                    state.position = offset + count - 2 + (OFFSET_KEY.toLong() xor TABLE_MASK).toInt() + marker
                    val target = invokeRuntime(1851659315, {
                        MethodLookup.resolve(142, 6, 28755.toChar(), -802000467, false, methodName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Integer.TYPE, Any::class.java))
                    }, state, seed, APPEND_KEY, builder) as StringBuilder
                    target.append(state.current)
                    state.previous = state.current
                    var table = byteTable
                    if (table != null) {
                        val unmasked = ByteArray(table.size)
                        for (i in table.indices) {
                            unmasked[i] = (table[i].toLong() xor TABLE_MASK).toInt().toByte()
                        }
                        table = unmasked
                    }
                    val useBytes = table != null
                    state.count = 1
                    // The first character has already been appended, so the loop adds count - 1
                    // more characters.
                    while (state.count < count) {
                        if (useBytes) {
                            val value = (byteTable!![state.position--].toLong() xor TABLE_MASK).toInt().toByte()
                            // The sum is cut to a byte before the xor, so a value of 127 plus a
                            // delta of 1 wraps to -128.
                            state.current = (state.previous.code + ((value + delta).toByte().toInt() xor mask.toInt())).toChar()
                        } else {
                            val value = (shortTable!![state.position--].toLong() xor TABLE_MASK).toInt().toShort()
                            // The short-table branch works the same way but wraps at 16 bits
                            // instead of 8.
                            state.current = (state.previous.code + ((value + delta).toShort().toInt() xor mask.toInt())).toChar()
                        }
                        builder.append(state.current)
                        state.previous = state.current
                        state.count++
                    }
                }
                return builder.toString()
            }

            // Builds the name of a runtime method used by the decoder
            private fun methodName(seedOffset: Int, lengthFactor: Int, startFactor: Int): String {
                var index = 4 - seedOffset * 4
                val last = lengthFactor * 4
                var value = 110 - startFactor * 2
                val bytes = ByteArray(last + 1)
                var position = 0
                while (true) {
                    bytes[position] = value.toByte()
                    if (position == last) return latinString(bytes)
                    value -= methodNameSeed[index]
                    index++
                    position++
                }
            }
        }
    }

    companion object {
        private val TAG: String? = DeviceSetupAnimationViewModel::class.java.canonicalName

        /**
         * The MODEL pair feeds decodeString and the ERROR pair feeds decodeErrorString. The KEY
         * values pass through mixKey, and the ARGUMENT values go straight to the round method.
         */
        private const val MODEL_FIRST_KEY = '\uea88'
        private const val MODEL_FIRST_ARGUMENT = '\u3845'
        private const val MODEL_SECOND_KEY = '\u8108'
        private const val MODEL_SECOND_ARGUMENT = '\ud902'

        private const val ERROR_FIRST_KEY = '\ue953'
        private const val ERROR_FIRST_ARGUMENT = '\u3621'
        private const val ERROR_SECOND_KEY = '\ub345'
        private const val ERROR_SECOND_ARGUMENT = '\u93c0'

        /**
         * Passed with every character to the runtime method in decodeEnrollmentString.
         */
        private const val ENROLLMENT_KEY = -1215772496

        private val methodNameSeed = byteArrayOf()

        // Decodes a string of the view model that is stored in encoded form
        private fun decodeString(length: Int, data: CharArray): String {
            // Both method names come from modelMethodName with lengthFactor 0, so each is a single
            // character, either 118 or 121.
            return decodePairs(length, data, MODEL_FIRST_KEY, MODEL_FIRST_ARGUMENT, MODEL_SECOND_KEY,
                MODEL_SECOND_ARGUMENT, modelMethodName(0, 1, 0), modelMethodName(0, 0, 0))
        }

        // Decodes the error message that is stored in encoded form
        private fun decodeErrorString(length: Int, data: CharArray): String {
            return decodePairs(length, data, ERROR_FIRST_KEY, ERROR_FIRST_ARGUMENT, ERROR_SECOND_KEY,
                ERROR_SECOND_ARGUMENT, errorMethodName(0, 0, 0), errorMethodName(0, 0, 1))
        }

        // Decodes two chars at a time in 16 rounds, each round delegated to a runtime method
        private fun decodePairs(
            length: Int,
            data: CharArray,
            firstKey: Char,
            firstArgument: Char,
            secondKey: Char,
            secondArgument: Char,
            roundMethodName: String,
            advanceMethodName: String,
        ): String {
            // Works on two characters at a time. In each of the 16 rounds, a runtime method
            // updates one half from the other half, a running sum and the key, then does the same
            // for the second half. The sum starts at 58224 and drops by 40503 per round, ending at
            // -589824. Data must have an even size, because block[1] reads the next index. The
            // result is cut to the first length characters.
            val resolveRound = {
                MethodLookup.resolve(392, 10, 52783.toChar(), 742145991, false, roundMethodName,
                    arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE))
            }
            val cursor = CounterHolder()
            val decoded = CharArray(data.size)
            cursor.index = 0
            val block = CharArray(2)
            while (cursor.index < data.size) {
                block[0] = data[cursor.index]
                block[1] = data[cursor.index + 1]
                var sum = 58224
                repeat(16) {
                    val high = block[1]
                    val low = block[0]
                    block[1] = invokeRuntime(-1840227751, resolveRound,
                        high.code,
                        (low.code + sum) xor ((low.code shl 4) + mixKey(firstKey)),
                        low.code ushr 5,
                        firstArgument.code) as Char
                    val updated = block[1]
                    block[0] = invokeRuntime(-1840227751, resolveRound,
                        block[0].code,
                        (updated.code + sum) xor ((updated.code shl 4) + mixKey(secondKey)),
                        updated.code ushr 5,
                        secondArgument.code) as Char
                    sum -= 40503
                }
                decoded[cursor.index] = block[0]
                decoded[cursor.index + 1] = block[1]
                // The cursor is advanced by this runtime call, not by the loop itself, so the loop
                // ends only when that method moves cursor.index past the data.
                invokeRuntime(874239138, {
                    MethodLookup.resolve(408, 6, 0.toChar(), -1971867332, false, advanceMethodName,
                        arrayOf<Class<*>>(Any::class.java, Any::class.java))
                }, cursor, cursor)
            }
            return String(decoded, 0, length)
        }

        private fun mixKey(key: Char): Int {
            // After truncation to Int and then Char, only the low 16 bits of the constant matter.
            // The result is the key xor those bits, from 0 to 65535.
            return (key.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code
        }

        // Decodes a string used by the card enrollment, optionally rotated and reversed
        private fun decodeEnrollmentString(offset: Int, data: CharArray, length: Int, rotation: Int, reverse: Boolean): String {
            // Each character is offset plus the stored code, then transformed by a runtime method
            // with ENROLLMENT_KEY. The array is then rotated left by rotation and reversed if
            // asked. With length 7 and rotation 3, "abcdefg" becomes "defgabc" and then "cbagfed"
            // when reversed.
            val resolveAdvance = {
                MethodLookup.resolve(508, 3, 22441.toChar(), 1554761600, false, enrollmentMethodName(0, 1, -1),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java))
            }
            val cursor = IntTriple()
            var decoded = CharArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                cursor.current = data[cursor.index].code
                decoded[cursor.index] = (offset + cursor.current).toChar()
                val position = cursor.index
                decoded[position] = invokeRuntime(590080652, {
                    MethodLookup.resolve(448, 6, 59491.toChar(), -1656254702, false, enrollmentMethodName(0, 0, -1),
                        arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE))
                }, decoded[position].code, ENROLLMENT_KEY) as Char
                // The index advances only through this runtime call, as in decodePairs.
                invokeRuntime(-490233314, resolveAdvance, cursor, cursor)
            }
            // The rotation must not exceed length, or the arraycopy bounds fail.
            if (rotation > 0) {
                cursor.shift = rotation
                val copy = CharArray(length)
                System.arraycopy(decoded, 0, copy, 0, length)
                System.arraycopy(copy, 0, decoded, length - cursor.shift, cursor.shift)
                System.arraycopy(copy, cursor.shift, decoded, 0, length - cursor.shift)
            }
            if (reverse) {
                val reversed = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    reversed[cursor.index] = decoded[length - cursor.index - 1]
                    invokeRuntime(-490233314, resolveAdvance, cursor, cursor)
                }
                decoded = reversed
            }
            return String(decoded)
        }

        // Builds the name of a runtime method used by the view model's decoder
        private fun modelMethodName(seedOffset: Int, startFactor: Int, lengthFactor: Int): String {
            // The index is incremented before the first seed read. The code starts at 121 - 3 *
            // startFactor and each further character adds a seed byte. Callers pass lengthFactor
            // 0, giving a single character.
            var index = 3 - seedOffset * 2
            val last = lengthFactor * 4
            var value = 121 - startFactor * 3
            val bytes = ByteArray(last + 1)
            var position = 0
            while (true) {
                index++
                bytes[position] = value.toByte()
                if (position == last) return latinString(bytes)
                value += methodNameSeed[index]
                position++
            }
        }

        // Builds the name of a runtime method used by the enrollment decoder
        private fun enrollmentMethodName(lengthFactor: Int, startFactor: Int, seedOffset: Int): String {
            // The code starts at 99 - startFactor, with lengthFactor * 2 + 1 characters. Both
            // callers pass lengthFactor 0, so the names are single characters, 98 and 99.
            var value = 99 - startFactor
            var index = seedOffset + 4
            val last = lengthFactor * 2
            val bytes = ByteArray(last + 1)
            var position = 0
            while (true) {
                index++
                bytes[position] = value.toByte()
                if (position == last) return latinString(bytes)
                value += methodNameSeed[index]
                position++
            }
        }

        // Builds the name of a runtime method used by the error message decoder
        private fun errorMethodName(lengthFactor: Int, seedOffset: Int, startFactor: Int): String {
            // The code starts at 118 + 3 * startFactor, with lengthFactor * 3 + 1 characters. With
            // lengthFactor 0, the loop returns before reading the seed.
            var index = seedOffset * 4 + 4
            var value = startFactor * 3 + 118
            val size = lengthFactor * 3 + 1
            val bytes = ByteArray(size)
            var position = 0
            while (true) {
                bytes[position] = value.toByte()
                val next = position + 1
                if (next == size) return latinString(bytes)
                value -= methodNameSeed[index]
                index++
                position = next
            }
        }
    }
}

// Looks up a runtime method by id, resolving it when not cached, and calls it
private fun invokeRuntime(id: Int, resolve: () -> Any?, vararg args: Any?): Any? {
    try {
        // A cached Method for the id is used when MethodLookup has one. Otherwise resolve produces
        // it, and the cast fails if that result is not a Method. The call passes a null receiver,
        // so the target must be static.
        val method = MethodLookup.cached(id) ?: resolve()
        return (method as Method).invoke(null, *args)
    } catch (e: Throwable) {
        // Any throwable with a cause is rethrown as that cause, so callers see the target method's
        // own exception instead of the reflection wrapper.
        throw e.cause ?: e
    }
}

// Each byte becomes the char with the same low eight bits
private fun latinString(bytes: ByteArray): String {
    // The mask stops sign extension, so byte -1 becomes char 255 instead of 65535.
    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
}
