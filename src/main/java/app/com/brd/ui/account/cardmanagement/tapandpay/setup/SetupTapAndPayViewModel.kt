/*
 * Holds the state of the tap-and-pay setup screen: a card read from the SavedStateHandle, three
 * Boolean LiveData flags that callers set through post methods, and a navigation event sent on a
 * channel when continue is clicked. The key used to read the card is built at construction by
 * decryptString, which depends on tables that the companion's init block sets first. The event's
 * toString builds its text through decryptBlocks. Every public accessor also moves the shared
 * dispatchCounter/dispatchStep pair (kept in 0..127 by % 128), and several throw depending on the
 * parity of a sum, so the order of calls decides which calls throw. Helpers are found by numeric
 * id through MethodLookup, invoked statically, and their exceptions unwrapped.
 */
package app.com.brd.ui.account.cardmanagement.tapandpay.setup

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.accountmodels.ATMCard
import com.veldarex.shared.extensions.vmScopeLaunch
import reflect.BlockState
import app.reflect.IntPair
import reflect.MethodLookup
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import java.lang.reflect.Method

/**
 * The state handle is used only once, while card is initialised, to read the saved card, and is
 * not kept afterwards.
 */
class SetupTapAndPayViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {
    /**
     * Set once at construction from the state handle and never posted to again, so observers see
     * only the card that was saved for this screen.
     */
    private val card: LiveData<ATMCard.Card> =
        MutableLiveData<ATMCard.Card>().apply {
            // AudioTrack.getMaxVolume() gives 1.0f, so the sign expression below is 1 and the
            // offset passed to decryptString is 128 - 1 = 127.
            val maxVolume = AudioTrack.getMaxVolume()
            val result = arrayOfNulls<Any>(1)
            // decryptString writes its result into result[0] instead of returning it. The
            // companion's init block has already run initTables by the time this instance
            // initialiser executes, so its flags and tables are set.
            decryptString(
                byteArrayOf(),
                null,
                128 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                null,
                result
            )
            // The decoded key is interned and used as the saved-state key. If nothing is stored
            // under it, the LiveData value is null, and a later onContinueButtonClicked would then
            // fail on its !! check.
            value = savedStateHandle.get<ATMCard.Card>((result[0] as String).intern())
        }

    private val _isDeviceSecure = MutableLiveData<Boolean>()
    /**
     * The getter only moves the dispatch counters and never throws. The second write to
     * dispatchStep overwrites the first, so only counter + 109 survives.
     */
    val isDeviceSecure: LiveData<Boolean> = _isDeviceSecure
        get() {
            val counter = dispatchCounter
            dispatchStep = (counter + 15) % 128
            val value = field
            dispatchStep = (counter + 109) % 128
            return value
        }

    private val _isDefaultServiceForNFC = MutableLiveData<Boolean>()
    /**
     * Throws NullPointerException when dispatchStep + 73 is odd, before the value is read. For
     * example, with the initial dispatchStep of 1 the sum is 74, which is even, so the first read
     * succeeds and dispatchCounter becomes (1 + 107) % 128 = 108.
     */
    val isDefaultServiceForNFC: LiveData<Boolean> = _isDefaultServiceForNFC
        get() {
            var step = dispatchStep
            val next = step + 73
            dispatchCounter = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            val value = field
            step += 107
            dispatchCounter = step % 128
            return value
        }

    private val _isNfcEnable = MutableLiveData<Boolean>()
    /**
     * The new dispatchStep feeds the parity check. From the initial dispatchCounter of 0,
     * dispatchStep becomes 115 and next is 180, which is even, so the value is returned. An odd
     * next throws ArithmeticException after the value has been read.
     */
    val isNfcEnable: LiveData<Boolean> = _isNfcEnable
        get() {
            val step = dispatchCounter + 115
            dispatchStep = step % 128
            val value = field
            val next = dispatchStep + 65
            dispatchCounter = next % 128
            if (next % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            return value
        }

    /**
     * Created with no capacity argument, so it is a rendezvous channel: send suspends until a
     * collector takes the event. receiveAsFlow hands each event to only one collector.
     */
    private val setupTapAndPayEventsChannel = Channel<SetupTapAndPayEvent>()
    private val setupTapAndPayEvents: Flow<SetupTapAndPayEvent> = setupTapAndPayEventsChannel.receiveAsFlow()

    /**
     * Throws NullPointerException when dispatchStep + 101 is odd. With dispatchStep at its initial
     * 1 the sum is 102, so the LiveData is returned. onContinueButtonClicked also calls this, so
     * it is subject to the same check.
     */
    fun getCard(): LiveData<ATMCard.Card> {
        val step = dispatchStep
        dispatchCounter = (step + 109) % 128
        val card = this.card
        val next = step + 101
        dispatchCounter = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return card
    }

    /**
     * Never throws. It returns the single shared flow, so every caller collects from the same
     * channel and competes for its events.
     */
    fun getSetupTapAndPayEvents(): Flow<SetupTapAndPayEvent> {
        val step = dispatchCounter + 35
        dispatchStep = step % 128
        val events = setupTapAndPayEvents
        dispatchCounter = (dispatchStep + 21) % 128
        return events
    }

    /**
     * The value is posted before the parity check, so the post is queued even when the call then
     * throws on an even step. From dispatchCounter 0 the step is 113, which is odd, and the method
     * returns normally.
     */
    fun setDeviceSecure(isDeviceSecure: Boolean) {
        val step = dispatchCounter + 113
        dispatchStep = step % 128
        _isDeviceSecure.postValue(isDeviceSecure)
        if (step % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * Both branches post the value, so an even step still queues the update before the
     * NullPointerException. Only the odd path goes on to update dispatchStep again.
     */
    fun setDefaultServiceForNFC(defaultServiceForNFC: Boolean) {
        val step = dispatchCounter + 23
        dispatchStep = step % 128
        if (step % 2 == 0) {
            _isDefaultServiceForNFC.postValue(defaultServiceForNFC)
            throw NullPointerException()
        }
        _isDefaultServiceForNFC.postValue(defaultServiceForNFC)
        dispatchStep = (dispatchCounter + 5) % 128
    }

    /**
     * The value is posted first and the method throws when dispatchStep + 125 is odd. From the
     * initial dispatchStep of 1 the sum is 126, so it returns normally.
     */
    fun setNfcEnable(nfcEnable: Boolean) {
        val step = dispatchStep + 125
        dispatchCounter = step % 128
        _isNfcEnable.postValue(nfcEnable)
        if (step % 2 != 0) {
            throw NullPointerException()
        }
    }

    /**
     * Returns the launched job at once. The send inside suspends until the events flow is
     * collected, and getCard().value!! throws if the saved card was null.
     */
    fun onContinueButtonClicked(): Job {
        val job = vmScopeLaunch {
            setupTapAndPayEventsChannel.send(SetupTapAndPayEvent.NavigateToSetupAnimScreen(getCard().value!!))
        }
        // This runs right after the coroutine is launched, not after the send, so the counter
        // update does not wait for the event to be delivered.
        dispatchStep = (dispatchCounter + 89) % 128
        return job
    }

    /**
     * Events the screen consumes once from the channel. The only variant carries the card to pass
     * on to the next screen.
     */
    sealed class SetupTapAndPayEvent {
        class NavigateToSetupAnimScreen(private val cardValue: ATMCard.Card) : SetupTapAndPayEvent() {
            /**
             * counter + 11 and counter + 37 differ by 26, so they have the same parity. The getter
             * therefore either throws at the first check (even) or passes both checks and returns.
             * With the initial accessCounter of 0 both sums are odd and the card is returned.
             */
            val card: ATMCard.Card
                get() {
                    var counter = accessCounter
                    val step = counter + 11
                    accessStep = step % 128
                    val card = cardValue
                    if (step % 2 == 0) {
                        throw ArithmeticException("/ by zero")
                    }
                    counter += 37
                    accessStep = counter % 128
                    if (counter % 2 == 0) {
                        throw ArithmeticException("/ by zero")
                    }
                    return card
                }

            /**
             * Builds the text as prefix + card + suffix, each piece decoded by decryptBlocks.
             * getMinVolume() gives 0.0f, so the prefix length is 31 - 0 = 31.
             */
            override fun toString(): String {
                val card = cardValue
                val minVolume = AudioTrack.getMinVolume()
                val prefixResult = arrayOfNulls<Any>(1)
                decryptBlocks(
                    31 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                    intArrayOf(),
                    prefixResult
                )
                val builder = StringBuilder((prefixResult[0] as String).intern()).append(card)
                val suffixResult = arrayOfNulls<Any>(1)
                // Color.blue(0) is 0, so the length is 1. The two ints form one block, which
                // decodes to four chars, and only the first of them is kept.
                decryptBlocks(Color.blue(0) + 1, intArrayOf(1455477655, -275700064), suffixResult)
                val text = builder.append((suffixResult[0] as String).intern()).toString()
                // The parity check runs after the text is built. It throws on an even sum, and
                // from the initial accessCounter of 0 the sum is 45, which is odd.
                val step = accessCounter + 45
                accessStep = step % 128
                if (step % 2 == 0) {
                    throw NullPointerException()
                }
                return text
            }

            /**
             * Equality and hashing depend only on the wrapped card, so two events with equal cards
             * share a hash code. This method never throws.
             */
            override fun hashCode(): Int {
                accessStep = (accessCounter + 91) % 128
                val hashCode = cardValue.hashCode()
                accessStep = (accessCounter + 13) % 128
                return hashCode
            }

            /**
             * Only the branch where both cards are equal reaches the parity check, which throws on
             * an odd sum. For example, the initial accessStep of 1 gives 20, so it returns true.
             * The identity and mismatch branches never throw.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) {
                    accessCounter = (accessStep + 29) % 128
                    return true
                }
                if (other !is NavigateToSetupAnimScreen) {
                    return false
                }
                if (cardValue != other.cardValue) {
                    accessStep = (accessCounter + 51) % 128
                    return false
                }
                val step = accessStep + 19
                accessCounter = step % 128
                if (step % 2 != 0) {
                    throw ArithmeticException("/ by zero")
                }
                return true
            }

            /**
             * The new event is built before the check, so a throw on an odd accessStep + 99
             * discards it. From accessStep 1 the sum is 100, and the copy is returned.
             */
            fun copy(card: ATMCard.Card = this.cardValue): NavigateToSetupAnimScreen {
                val screen = NavigateToSetupAnimScreen(card)
                val step = accessStep + 99
                accessCounter = step % 128
                if (step % 2 != 0) {
                    throw NullPointerException()
                }
                return screen
            }

            /**
             * Gives destructuring access to the card. It never throws, and the second counter
             * write replaces the first.
             */
            operator fun component1(): ATMCard.Card {
                val step = accessStep
                accessCounter = (step + 25) % 128
                val card = cardValue
                accessCounter = (step + 33) % 128
                return card
            }

            companion object {
                private const val stringTableLength = 144

                private val stringTable: ByteArray = byteArrayOf()

                /**
                 * Replaced in initKeys during class initialisation. decryptBlocks reads it but
                 * does not write its decoded form back, so every call decodes the keys again.
                 */
                private var decodedKeys: IntArray? = null

                private var keyCounter: Int = 0

                private var keyStep: Int = 1

                private var accessCounter: Int = 0

                private var accessStep: Int = 1

                private var initCounter: Int = 0

                private var initStep: Int = 1

                /**
                 * initKeys must run before any toString, since decryptBlocks reads decodedKeys.
                 * The step here is 0 + 65 = 65, which is odd, so the NullPointerException branch
                 * is not taken.
                 */
                init {
                    initKeys()
                    val step = initCounter + 65
                    initStep = step % 128
                    if (step % 2 == 0) {
                        throw NullPointerException()
                    }
                }

                private fun initKeys() {
                    decodedKeys = intArrayOf()
                }

                // Decodes a block-encrypted string of the given length into result[0].
                private fun decryptBlocks(length: Int, ints: IntArray, result: Array<Any?>) {
                    // Runs a 16-round Feistel-style pass over pairs of ints. Each int contributes
                    // two 16-bit chars, so out holds ints.size * 2 chars and length must not
                    // exceed that.
                    val state = BlockState()
                    val block = CharArray(4)
                    val out = CharArray(ints.size * 2)
                    var keys = decodedKeys
                    // Each entry is passed through the helper with id -642622809. The parity
                    // branches differ only in how their arguments are spelled: both give 511, 3
                    // and 37198 as a char, and both pass the same value.
                    if (keys != null) {
                        val keyCount = keys.size
                        val decoded = IntArray(keyCount)
                        val step = keyCounter + 5
                        keyStep = step % 128
                        for (index in 0 until keyCount) {
                            val next = keyStep + 47
                            keyCounter = next % 128
                            val value = keys[index]
                            if (next % 2 != 0) {
                                decoded[index] = try {
                                    var method = MethodLookup.cachedMethod(-642622809)
                                    if (method == null) {
                                        val complexToFloat = TypedValue.complexToFloat(0)
                                        method = MethodLookup.resolveMethod(
                                            511 - KeyEvent.keyCodeFromString(""),
                                            TextUtils.getTrimmedLength("") + 3,
                                            (37198 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)).toChar(),
                                            1742618425, false, buildName(0, 0, 1),
                                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                                        )
                                    }
                                    (method as Method).invoke(null, value) as Int
                                } catch (e: Throwable) {
                                    // Reflective invoke wraps exceptions from the target, so the
                                    // cause is rethrown to surface the target's own exception.
                                    // This applies to every catch below as well.
                                    throw e.cause ?: e
                                }
                            } else {
                                decoded[index] = try {
                                    var method = MethodLookup.cachedMethod(-642622809)
                                    if (method == null) {
                                        method = MethodLookup.resolveMethod(
                                            View.resolveSize(0, 0) + 511,
                                            3 - View.resolveSize(0, 0),
                                            (Color.argb(0, 0, 0, 0) + 37198).toChar(),
                                            1742618425, false, buildName(0, 0, 1),
                                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                                        )
                                    }
                                    (method as Method).invoke(null, value) as Int
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                            }
                        }
                        keys = decoded
                    }
                    // Only the size is taken from this first decoded copy. The round keys in work
                    // come from the second pass below, which decodes decodedKeys again.
                    val size = keys!!.size
                    val work = IntArray(size)
                    var source = decodedKeys
                    if (source != null) {
                        val step = keyStep + 65
                        keyCounter = step % 128
                        val decoded = IntArray(source.size)
                        for (index in source.indices) {
                            val value = source[index]
                            decoded[index] = try {
                                var method = MethodLookup.cachedMethod(-642622809)
                                if (method == null) {
                                    val minVolume = AudioTrack.getMinVolume()
                                    method = MethodLookup.resolveMethod(
                                        511 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                                        TextUtils.indexOf("", "", 0, 0) + 3,
                                        (-16740018 - Color.rgb(0, 0, 0)).toChar(),
                                        1742618425, false, buildName(0, 0, 1),
                                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                                    )
                                }
                                (method as Method).invoke(null, value) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                        source = decoded
                    }
                    // Copies exactly size decoded keys into work. The rounds then read
                    // work[0..15], and the final whitening reads work[16] and work[17].
                    System.arraycopy(source, 0, work, 0, size)
                    state.position = 0
                    // The loop does not advance state.position itself. It relies on the helper
                    // with id -286704317, called with state at the end of each block, to move it
                    // forward.
                    while (state.position < ints.size) {
                        block[0] = (ints[state.position] shr 16).toChar()
                        block[1] = ints[state.position].toChar()
                        block[2] = (ints[state.position + 1] shr 16).toChar()
                        block[3] = ints[state.position + 1].toChar()
                        state.left = (block[0].code shl 16) + block[1].code
                        state.right = (block[2].code shl 16) + block[3].code
                        // swapKeys is applied to work at the start and again at the end of each
                        // block.
                        BlockState.swapKeys(work)
                        for (round in 0 until 16) {
                            // Each round XORs the left half with that round's key, mixes it
                            // through roundFunction, combines the result with the state through
                            // the helper with id 1115630962, then shifts right into left and the
                            // result into right.
                            state.left = state.left xor work[round]
                            val mixed = BlockState.roundFunction(state.left)
                            val next = try {
                                var method = MethodLookup.cachedMethod(1115630962)
                                if (method == null) {
                                    method = MethodLookup.resolveMethod(
                                        View.resolveSizeAndState(0, 0, 0) + 535,
                                        3 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                                        View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                                        -65845012, false, buildName(0, 0, 0),
                                        arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java)
                                    )
                                }
                                (method as Method).invoke(null, state, mixed, state, state) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            state.left = state.right
                            state.right = next
                        }
                        // Undoes the swap from the last round before the two final keys are XORed
                        // in, this time onto the opposite halves.
                        val swap = state.left
                        state.left = state.right
                        state.right = swap
                        state.right = state.right xor work[16]
                        state.left = state.left xor work[17]
                        // ushr keeps the high char free of sign bits when the half is negative.
                        block[0] = (state.left ushr 16).toChar()
                        block[1] = state.left.toChar()
                        block[2] = (state.right ushr 16).toChar()
                        block[3] = state.right.toChar()
                        BlockState.swapKeys(work)
                        // Block chars are written at position * 2, matching the two chars each int
                        // contributes.
                        out[state.position * 2] = block[0]
                        out[state.position * 2 + 1] = block[1]
                        out[state.position * 2 + 2] = block[2]
                        out[state.position * 2 + 3] = block[3]
                        try {
                            var method = MethodLookup.cachedMethod(-286704317)
                            if (method == null) {
                                val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                method = MethodLookup.resolveMethod(
                                    (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 24,
                                    Color.green(0) + 6,
                                    (View.MeasureSpec.getSize(0) + 10249).toChar(),
                                    1350916317, false, "",
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // Keeps only the first length chars, so the trailing chars of the last block
                    // are dropped.
                    result[0] = String(out, 0, length)
                }

                // Builds a reflective method name from stringTable.
                private fun buildName(count: Int, length: Int, base: Short): String {
                    var value = 101 - base
                    val bytes = stringTable
                    val last = length * 4
                    var position = 4 - count * 4
                    val out = ByteArray(last + 1)
                    var index = 0
                    while (true) {
                        out[index] = value.toByte()
                        if (index == last) {
                            // Each byte is masked with 0xff, so values above 127 become chars
                            // 128..255 instead of negative codes.
                            return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                        }
                        index++
                        value += bytes[position]
                        position++
                    }
                }
            }
        }

        companion object {
            @JvmField
            var cachedUptime: Int = 0

            @JvmField
            var uptimeCallCount: Int = 0

            // Refreshes the cached uptime only once every 5739841 calls.
            @JvmStatic
            fun uptimeSnapshot(): Int {
                val count = uptimeCallCount
                val remainder = count % 5739841
                uptimeCallCount = count + 1
                if (remainder != 0) {
                    return cachedUptime
                }
                cachedUptime = SystemClock.uptimeMillis().toInt()
                return cachedUptime
            }
        }
    }

    companion object {
        private const val stringTableLength = 176

        private val stringTable: ByteArray = byteArrayOf()

        private var seedValue: Int = 0

        private var reverseFlag: Boolean = false

        private var decodedChars: CharArray? = null

        private var flipFlag: Boolean = false

        private var decryptCounter: Int = 0

        private var decryptStep: Int = 1

        private var dispatchCounter: Int = 0

        private var dispatchStep: Int = 1

        private var initCounter: Int = 0

        private var initStep: Int = 1

        /**
         * initTables must run before any instance is built, since the card initialiser calls
         * decryptString. The step is 1 + 123 = 124, which is even, so the ArithmeticException
         * branch is skipped.
         */
        init {
            initTables()
            val step = initStep + 123
            initCounter = step % 128
            if (step % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
        }

        /**
         * With reverseFlag set here and never cleared elsewhere, decryptString always takes its
         * byte-array branch, and the ints and chars parameters go unread.
         */
        private fun initTables() {
            decodedChars = charArrayOf()
            seedValue = 2083945991
            flipFlag = true
            reverseFlag = true
        }

        // Decodes an obfuscated string into result[0].
        private fun decryptString(bytes: ByteArray?, ints: IntArray?, offset: Int, chars: CharArray?, result: Array<Any?>) {
            val cursor = IntPair()
            var table = decodedChars
            if (table != null) {
                val step = decryptCounter + 43
                decryptStep = step % 128
                val length = table.size
                val decoded = CharArray(length)
                // When decryptCounter + 43 is even the loop starts at 1, and decoded[0] keeps the
                // default char 0. From the initial counter of 0 the sum is 43, so every entry is
                // decoded.
                var index = if (step % 2 == 0) 1 else 0
                while (index < length) {
                    val next = decryptStep + 69
                    decryptCounter = next % 128
                    val ch = table[index]
                    val charValue = try {
                        var method = MethodLookup.cachedMethod(884647761)
                        if (method == null) {
                            method = MethodLookup.resolveMethod(
                                48 - (android.os.Process.myTid() shr 22),
                                KeyEvent.getDeadChar(0, 0) + 6,
                                TextUtils.getTrimmedLength("").toChar(),
                                -1965636913, false, "",
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, ch.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[index] = charValue
                    index++
                }
                table = decoded
            }
            // The key is recomputed from seedValue on each call by the helper with id -527748713,
            // not stored.
            val seed = seedValue
            val key = try {
                var method = MethodLookup.cachedMethod(-527748713)
                if (method == null) {
                    method = MethodLookup.resolveMethod(
                        535 - TextUtils.indexOf("", "", 0, 0),
                        Color.rgb(0, 0, 0) + 16777219,
                        Color.green(0).toChar(),
                        1592218633, false, buildName(0, 1, -1),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                    )
                }
                (method as Method).invoke(null, seed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            if (reverseFlag) {
                val step = decryptCounter + 115
                decryptStep = step % 128
                // The bytes array must be non-null in this branch, as !! throws otherwise. Input
                // is read back to front, so for three bytes decoded[0] comes from bytes[2].
                cursor.length = bytes!!.size
                val decoded = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    // Adds offset to the byte before indexing the table, so byte values outside
                    // the table range after the shift throw. The subtraction wraps to a 16-bit
                    // char.
                    decoded[cursor.index] = (table!![bytes[cursor.length - 1 - cursor.index] + offset].code - key).toChar()
                    try {
                        // The loop body never increments cursor.index; the helper with id
                        // -986271398, given cursor, is what lets the loop end.
                        var method = MethodLookup.cachedMethod(-986271398)
                        if (method == null) {
                            method = MethodLookup.resolveMethod(
                                Color.green(0) + 296,
                                (ViewConfiguration.getKeyRepeatDelay() shr 16) + 6,
                                (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
                                2069550276, false, buildName(0, 0, -1),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result[0] = String(decoded)
                return
            }
            if (flipFlag) {
                // Unlike the byte branch, this one subtracts offset from each char code before the
                // table lookup.
                cursor.length = chars!!.size
                val decoded = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    decoded[cursor.index] = (table!![chars[cursor.length - 1 - cursor.index].code - offset].code - key).toChar()
                    try {
                        var method = MethodLookup.cachedMethod(-986271398)
                        if (method == null) {
                            val complexToFloat = TypedValue.complexToFloat(0)
                            method = MethodLookup.resolveMethod(
                                295 - KeyEvent.getModifierMetaStateMask().toByte(),
                                (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 6,
                                (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                                2069550276, false, buildName(0, 0, -1),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result[0] = String(decoded)
                return
            }
            // This last branch advances the cursor itself instead of through the helper, and it
            // also subtracts offset from each int.
            cursor.length = ints!!.size
            val decoded = CharArray(cursor.length)
            cursor.index = 0
            while (cursor.index < cursor.length) {
                decoded[cursor.index] = (table!![ints[cursor.length - 1 - cursor.index] - offset].code - key).toChar()
                cursor.index++
            }
            result[0] = String(decoded)
        }

        // Builds a reflective method name from stringTable.
        private fun buildName(count: Byte, base: Int, start: Int): String {
            var position = start + 4
            var value = 116 - base * 4
            val doubled = count * 2
            val bytes = stringTable
            val out = ByteArray(1 - doubled)
            val last = 0 - doubled
            var index = -1
            while (true) {
                index++
                out[index] = value.toByte()
                // The index is incremented before each write, so out[0] gets the starting value
                // and position is only advanced after that first byte.
                if (index == last) {
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                position++
                value += bytes[position]
            }
        }
    }
}
