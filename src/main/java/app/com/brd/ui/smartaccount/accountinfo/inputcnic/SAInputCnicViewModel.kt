/*
 * Collects an identifier string and a terms flag from the UI, checks the string when continue is
 * pressed, stores it in SmartAccountSession and emits a navigation event. Input flows into the two
 * MutableStateFlows, onContinueClick reads cnicFlow, isValidData reports failures through
 * sendErrorEvent, and success goes out through a channel that the UI collects. Error messages and
 * the event's toString text are built at runtime by decrypt and decode. Both call static helpers
 * obtained from MethodLookup and invoked through invokeResolved. The companion's char keys are set
 * in its init block before any decrypt call can read them.
 */
package app.com.brd.ui.smartaccount.accountinfo.inputcnic

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.com.brd.data.api.helpers.SmartAccountSession
import app.reflect.CounterHolder
import app.reflect.MethodLookup
import app.reflect.PositionHolder
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import java.lang.reflect.Method

/**
 * UI state lives in two public MutableStateFlows. Navigation is delivered once per event through a
 * private channel that is exposed only as a Flow.
 */
class SAInputCnicViewModel : BaseViewModel() {

    sealed class Events {
        object NavigateToPersonalDetails : Events() {
            /**
             * Every stored key and data element is XORed with this mask as a Long, then truncated
             * to Int, Byte or Short before use.
             */
            private const val KEY_MASK = 0x2b0eaabdaf2d6d33L
            private val entryBytes = byteArrayOf()
            private val indexKey = -1472035157
            private val lengthKey = -1355977360
            private val charKey = -2116652884
            /**
             * decode takes the byteData branches while this is non-null and falls back to
             * shortData otherwise.
             */
            private val byteData: ByteArray? = byteArrayOf()
            private val shortData: ShortArray? = null

            /**
             * The text comes from decode, with arguments computed from platform calls. Interning
             * makes equal results share one String instance.
             */
            override fun toString(): String {
                return decode(
                    TextUtils.indexOf("", "", 0) - 42,
                    Color.alpha(0) - 124775320,
                    (ViewConfiguration.getTouchSlop() shr 8).toShort(),
                    (-53 - signOf(SystemClock.elapsedRealtime())).toByte(),
                    -788208977 - signOf(AudioTrack.getMinVolume())
                ).intern()
            }

            /**
             * The hash is constant, which matches equals treating every instance of this object as
             * equal.
             */
            override fun hashCode(): Int = -42818282

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is NavigateToPersonalDetails) return false
                return true
            }

            // Rebuilds an encoded string through reflectively resolved helpers.
            private fun decode(lengthSeed: Int, indexSeed: Int, delta: Short, mask: Byte, charSeed: Int): String {
                // holder carries index, current, previous and counter between this loop and the
                // helper called at 109. builder collects the output characters.
                val holder = CounterHolder()
                val builder = StringBuilder()
                // The helper returns the character count directly. A result of -1 means the count
                // has to be read from the stored data instead.
                var count = invokeResolved(-1536757839, lengthSeed, lengthKey) {
                    MethodLookup.create(
                        View.MeasureSpec.getSize(0) + 184,
                        (ViewConfiguration.getLongPressTimeout() shr 16) + 6,
                        signOf(AudioTrack.getMinVolume()).toChar(),
                        436898351, false, entryName(-1, 0, 0),
                        arrayOf<Class<*>>(intType, intType)
                    )
                } as Int
                // fromData also adds 1 to the starting index at 107.
                val fromData = count == -1
                if (fromData) {
                    var data = byteData
                    if (data != null) {
                        // Each byte is passed through a helper and the decoded copy replaces data.
                        // The count read below still indexes byteData.
                        val decoded = ByteArray(data.size)
                        for (i in data.indices) {
                            decoded[i] = invokeResolved(1027704143, data[i].toInt()) {
                                MethodLookup.create(
                                    KeyEvent.keyCodeFromString("") + 344,
                                    6 - (KeyEvent.getMaxKeyCode() shr 16),
                                    (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                                    -2094145327, false, "",
                                    arrayOf<Class<*>>(intType)
                                )
                            } as Byte
                        }
                        data = decoded
                    }
                    count = if (data != null) {
                        val source = byteData!!
                        val index = invokeResolved(-1536757839, indexSeed, indexKey) {
                            MethodLookup.create(
                                TextUtils.lastIndexOf("", '0', 0) + 185,
                                SystemClock.currentThreadTimeMillis().compareTo(-1L) + 5,
                                (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                                436898351, false, entryName(-1, 0, 0),
                                arrayOf<Class<*>>(intType, intType)
                            )
                        } as Int
                        // The stored byte is unmasked, then offset by the unmasked lengthKey and
                        // truncated to a byte, so the count falls in -128..127.
                        val first = (source[index].toLong() xor KEY_MASK).toByte()
                        (first + (lengthKey.toLong() xor KEY_MASK).toInt()).toByte().toInt()
                    } else {
                        val first = (shortData!![indexSeed + (indexKey.toLong() xor KEY_MASK).toInt()].toLong()
                                xor KEY_MASK).toShort()
                        (first + (lengthKey.toLong() xor KEY_MASK).toInt()).toShort().toInt()
                    }
                }
                // A count of zero or below skips all work and returns an empty string.
                if (count > 0) {
                    // The index is walked downward (index-- at 124 and 128), so characters are
                    // read from the end of the stored run toward its start.
                    holder.index = indexSeed + count - 2 + (indexKey.toLong() xor KEY_MASK).toInt() +
                            if (fromData) 1 else 0
                    val target = invokeResolved(1851659315, holder, charSeed, charKey, builder) {
                        MethodLookup.create(
                            ExpandableListView.getPackedPositionChild(0L) + 143,
                            Color.blue(0) + 6,
                            (28755 - ExpandableListView.getPackedPositionGroup(0L)).toChar(),
                            -802000467, false, entryName(-1, 1, 0),
                            arrayOf<Class<*>>(Any::class.java, intType, intType, Any::class.java)
                        )
                    } as StringBuilder
                    target.append(holder.current)
                    holder.previous = holder.current
                    val hasData = byteData != null
                    holder.counter = 1
                    // This loop runs count - 1 times because the first character was already
                    // produced by the helper. Each new character adds ((value + delta) truncated,
                    // XOR mask) to the previous code. For example, a previous 'A' (65) and a term
                    // of 1 give 'B'.
                    while (holder.counter < count) {
                        if (hasData) {
                            val value = (byteData!![holder.index--].toLong() xor KEY_MASK).toByte()
                            holder.current = (holder.previous.code +
                                    ((value + delta).toByte().toInt() xor mask.toInt())).toChar()
                        } else {
                            val value = (shortData!![holder.index--].toLong() xor KEY_MASK).toShort()
                            holder.current = (holder.previous.code +
                                    ((value + delta).toShort().toInt() xor mask.toInt())).toChar()
                        }
                        builder.append(holder.current)
                        holder.previous = holder.current
                        holder.counter++
                    }
                }
                return builder.toString()
            }

            // Builds the name of a reflective helper from the entry bytes.
            private fun entryName(first: Byte, second: Byte, third: Int): String {
                // The result has 1 + last bytes with last = -(third * 3), so third must be zero or
                // negative for the array size to be valid. With third 0, the loop stores one byte
                // derived from second and returns before reading entryBytes.
                var value = second * 2 + 108
                val last = -(third * 3)
                var index = first + 4
                val bytes = ByteArray(1 + last)
                var position = 0
                while (true) {
                    bytes[position] = value.toByte()
                    if (position == last) {
                        // Each byte is widened as unsigned, mapping it to a char in 0..255.
                        return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
                    }
                    index++
                    position++
                    value = -entryBytes[index] + value
                }
            }
        }
    }

    /**
     * A default Channel is rendezvous, so send suspends until a collector takes the event.
     * receiveAsFlow hands each event to only one collector.
     */
    private val _channel = Channel<Events>()
    val channel: Flow<Events> = _channel.receiveAsFlow()

    /**
     * Toggled by toggleTerms. onContinueClick does not read it.
     */
    val termsAccepted: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val cnicFlow: MutableStateFlow<String> = MutableStateFlow("")

    /**
     * Reads the flow's current value on every access.
     */
    private val cnic: String get() = cnicFlow.value

    fun toggleTerms() {
        termsAccepted.value = !termsAccepted.value
    }

    /**
     * Validation, the session write and the event send run in order inside one coroutine.
     * SmartAccountSession.cnic is written only after validation passes.
     */
    fun onContinueClick() {
        vmScopeLaunch {
            if (!isValidData(cnic)) return@vmScopeLaunch
            SmartAccountSession.cnic = cnic

            _channel.send(Events.NavigateToPersonalDetails)
        }
    }

    /**
     * The blank check runs first, so thirteen spaces get the blank message rather than passing.
     * After that, only length is checked: "12345" fails, while any 13 or more non-blank characters
     * pass, with no check of their content.
     */
    private suspend fun isValidData(cnic: String): Boolean {
        if (cnic.isBlank()) {
            // The message text comes from decrypt and is interned.
            sendErrorEvent(decrypt((ViewConfiguration.getDoubleTapTimeout() shr 16) + 24, charArrayOf()).intern())
            return false
        }
        if (cnic.length < 13) {
            sendErrorEvent(decrypt(33 - signOf(SystemClock.elapsedRealtimeNanos()), charArrayOf()).intern())
            return false
        }
        return true
    }

    companion object {
        /**
         * XORed with charKeyA and charKeyC before they enter the mixing step. charKeyB and
         * charKeyD are passed to the helper as they are.
         */
        private const val CHAR_MASK = 0x6ca76092893fc2dL
        private val nameBytes = byteArrayOf()
        private var charKeyA = '\u0000'
        private var charKeyB = '\u0000'
        private var charKeyC = '\u0000'
        private var charKeyD = '\u0000'

        /**
         * Runs when the companion is first initialized, so the keys are set before decrypt is
         * first used.
         */
        init {
            initWCharKeys()
        }

        private fun initWCharKeys() {
            charKeyC = '\u6992'
            charKeyB = '\ud288'
            charKeyA = '\u4655'
            charKeyD = '\u0653'
        }

        // Deciphers an encoded string in 16 rounds per character pair through reflectively resolved helpers.
        private fun decrypt(length: Int, data: CharArray): String {
            val holder = PositionHolder()
            val result = CharArray(data.size)
            holder.position = 0
            val pair = CharArray(2)
            while (holder.position < data.size) {
                pair[0] = data[holder.position]
                pair[1] = data[holder.position + 1]
                // sum starts at 58224 and drops by 40503 each round. After round one it is 17721,
                // and after all sixteen it is -589824.
                var sum = 58224
                for (round in 0 until 16) {
                    val left = pair[0]
                    val mixedLeft = (left.code + sum) xor
                            ((left.code shl 4) + (charKeyA.code.toLong() xor CHAR_MASK).toInt().toChar().code)
                    // The new right char depends on the current left char, the round sum, the
                    // masked charKeyA and charKeyD.
                    pair[1] = invokeResolved(-1840227751, pair[1].code, mixedLeft, left.code ushr 5, charKeyD.code) {
                        MethodLookup.create(
                            signOf(TypedValue.complexToFloat(0)) + 392,
                            10 - (ViewConfiguration.getPressedStateDuration() shr 16),
                            ((ViewConfiguration.getEdgeSlop() shr 16) + 52783).toChar(),
                            742145991, false, methodName(0, 0, 0),
                            arrayOf<Class<*>>(intType, intType, intType, intType)
                        )
                    } as Char
                    val right = pair[1]
                    val mixedRight = (right.code + sum) xor
                            ((right.code shl 4) + (charKeyC.code.toLong() xor CHAR_MASK).toInt().toChar().code)
                    // The mixing is symmetric: the left char is rebuilt from the right char just
                    // updated, using charKeyC and charKeyB.
                    pair[0] = invokeResolved(-1840227751, pair[0].code, mixedRight, right.code ushr 5, charKeyB.code) {
                        MethodLookup.create(
                            391 - TextUtils.lastIndexOf("", '0', 0, 0),
                            10 - signOf(TypedValue.complexToFloat(0)),
                            (View.MeasureSpec.getMode(0) + 52783).toChar(),
                            742145991, false, methodName(0, 0, 0),
                            arrayOf<Class<*>>(intType, intType, intType, intType)
                        )
                    } as Char
                    sum -= 40503
                }
                result[holder.position] = pair[0]
                result[holder.position + 1] = pair[1]
                // The outer loop never changes holder.position itself, so it depends on this
                // helper, which receives the holder as both arguments, to move it forward.
                invokeResolved(874239138, holder, holder) {
                    MethodLookup.create(
                        409 - signOf(Process.getElapsedCpuTime()),
                        6 - KeyEvent.getDeadChar(0, 0),
                        (Process.myPid() shr 22).toChar(),
                        -1971867332, false, methodName(0, 0, 1),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
            }
            // Only the first length chars are kept, so length must not exceed data.size.
            return String(result, 0, length)
        }

        // Builds the name of a reflective helper from the name bytes.
        private fun methodName(first: Byte, second: Byte, third: Byte): String {
            // The index is pre-incremented before each store. Bytes are produced by subtracting
            // successive nameBytes entries from value.
            var index = 3 - first * 3
            var value = third * 3 + 118
            // second must be zero or negative. With second 0, one byte derived from third is
            // returned and nameBytes is never read.
            val last = -(second * 4)
            val bytes = ByteArray(1 + last)
            var position = 0
            while (true) {
                index++
                bytes[position] = value.toByte()
                if (position == last) {
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
                }
                value -= nameBytes[index]
                position++
            }
        }
    }
}

/**
 * The primitive int class, so the lookup signatures match helpers that take int parameters rather
 * than Integer.
 */
private val intType: Class<Int> = Int::class.javaPrimitiveType!!

// Invokes a cached static helper, resolving it first when it is not cached yet; rethrows the underlying cause.
private fun invokeResolved(id: Int, vararg args: Any?, resolve: () -> Any?): Any? {
    try {
        val method = MethodLookup.cached(id) ?: resolve()
        return (method as Method).invoke(null, *args)
    } catch (e: Throwable) {
        throw e.cause ?: e
    }
}

/**
 * NaN fails both comparisons and returns -1.
 */
private fun signOf(value: Float): Int = if (value > 0f) 1 else if (value == 0f) 0 else -1

private fun signOf(value: Long): Int = if (value < 0L) -1 else if (value == 0L) 0 else 1
