/*
 * Turns a scanned QR string into a navigation to the pay screen once the payments repository
 * confirms the account, and also offers gallery-pick and receive actions. Each outcome reaches the
 * UI as a one-shot ScanQREvent sent through a channel that the UI collects as a flow. The private
 * decoder objects below build strings at runtime from stored tables. Their helper methods are
 * looked up by numeric id through MethodCache and called reflectively by invokeCached. Those
 * strings supply the saved-state key for model, the type passed to QRPayModel, and the gallery
 * intent's type and action.
 */
package app.com.brd.ui.outside.qrpay.scanqr

import android.content.Intent
import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import app.com.brd.data.models.qrmodels.InstantPayAllow
import app.com.brd.data.repo.payments.PaymentsRepoImpl
import app.com.brd.ui.outside.qrpay.QRPayModel
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import decoding.BlockState
import decoding.CharState
import decoding.LongState
import decoding.MethodCache
import java.lang.reflect.Method
import kotlin.math.sign
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * savedStateHandle is read only while model is initialised and is not kept as a field, so later
 * changes to the saved state are not seen.
 */
class ScanQRViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {
    //region > repos:
    val repoPay by lazy { PaymentsRepoImpl() }

    //endregion
    //region > model:
    //======================================================= model ======================================================>>
    val model = savedStateHandle.get<InstantPayAllow>(CharDecoder.decode(intArrayOf(), byteArrayOf(), true).intern())!!

    //endregion
    //region > scanQREvents:

    private val scanQREventsChannel = Channel<ScanQREvent>()
    /**
     * The default Channel has no buffer, so sendEvent suspends its coroutine until the UI collects
     * the event. receiveAsFlow hands each event to exactly one collector and never replays it.
     */
    val scanQREvents: Flow<ScanQREvent> = scanQREventsChannel.receiveAsFlow() // hot flow of events


    //endregion
    //region > isValidQR:
    //======================================================= isValidQR ======================================================>>
    var isValidQR = false

    //endregion
    //region > onQRGenerated:
    //======================================================= onQRGenerated() ======================================================>>
    fun onQRGenerated(qr: String) = vmScopeLaunch {
        // This launches a coroutine that starts another one through getQRAccountInfo, so it
        // returns right after the request is started, not when it finishes.
        getQRAccountInfo(qr)
    }
    //endregion

    //region > getQRAccountInfo:
    //======================================================= getQRAccountInfo() ======================================================>>
    fun getQRAccountInfo(qr: String) = vmScopeLaunch {
        // The loader is shown before the network call and is hidden here only in the Success
        // branch.
        showLoader()
        val res = repoPay.getQRAccountInfo(qr)
        when (res) {
            is Result.Success -> {
                hideLoader()
                // A Success result means only that the call completed, so the response's own
                // status is checked next. A non-successful status sends its message as an error
                // instead of navigating.
                if (res.data.response.isSuccessful()) {
                    // Only the first account entry is used. If dtAccInfo is null, the let block is
                    // skipped and no event is sent.
                    res.data.dtAccInfo?.get(0)?.let {
                        // The pay model bundles the raw QR string, the first account entry, the
                        // screen's InstantPayAllow and a decoded type string.
                        sendEvent(
                            ScanQREvent.NavigateToPayScreen(
                                QRPayModel(
                                    qrString = qr,
                                    accountInfoP2P = it,
                                    instantPayAllow = model,
                                    strType = BlockDecoder.decode(TextUtils.getOffsetAfter("", 0) + 5, intArrayOf()).intern()
                                )
                            )
                        )
                    }
                } else {
                    sendErrorEvent(res.data.message)
                }
            }
            is Result.Error -> {
                sendErrorEvent(res.error)
            }
        }
    }

    //endregion
    //region > onGalleryClicked
    //======================================================= onGalleryClicked ======================================================>>
    fun onGalleryClicked() = vmScopeLaunch {
        // The intent is only built here and sent to the UI, which starts it. Its type and action
        // are decoded at runtime rather than stored as literals.
        val intent = Intent()
        intent.type = LongDecoder.decode(
            AndroidCharacter.getMirror('0').code - 1,
            TextUtils.getOffsetAfter("", 0).toChar(),
            7 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
        ).intern()
        intent.action = LongDecoder.decode(
            53 - TextUtils.indexOf("", '0'),
            (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
            33 - (KeyEvent.getMaxKeyCode() shr 16)
        ).intern()
        sendEvent(ScanQREvent.StartGalleyIntent(intent))
    }
    //endregion
    //region > onReceiveClicked:
    //======================================================= onReceiveClicked ======================================================>>
    fun onReceiveClicked() = vmScopeLaunch {
        // The same InstantPayAllow read from saved state is forwarded unchanged to the receive
        // screen.
        sendEvent(ScanQREvent.NavigateToReceiveScreen(model))
    }

    //endregion
    //region > scanQREvent:
    //======================================================= ScanQREvent ======================================================>>
    sealed class ScanQREvent {
        /**
         * Emitted only after a successful account lookup that returned at least one entry.
         */
        data class NavigateToPayScreen(val qrPayModel: QRPayModel) : ScanQREvent()
        data class NavigateToReceiveScreen(val model: InstantPayAllow) : ScanQREvent()
        /**
         * Carries the prepared gallery intent. Launching it and handling the result are left to
         * the collector.
         */
        data class StartGalleyIntent(val intent: Intent) : ScanQREvent()
    }

    //endregion
    //region > sendEvent:
    //======================================================= sendEvent() ======================================================>>
    internal suspend fun sendEvent(event: ScanQREvent) {
        // This suspends until a collector takes the event, so it must run inside a coroutine such
        // as the ones started by vmScopeLaunch.
        scanQREventsChannel.send(event)
    }

    //endregion
}

// Invokes a method resolved at runtime and cached by id, rethrowing the cause of a failed reflective call.
private fun invokeCached(id: Int, vararg args: Any?, load: () -> Any?): Any? {
    // The cache is consulted by id first, and the load lambda runs only on a miss. The result is
    // invoked as a static method because the receiver is null.
    try {
        val method = MethodCache.lookup(id) ?: load()
        return (method as Method).invoke(null, *args)
    } catch (e: Throwable) {
        // Reflective failures arrive wrapped, so the cause is rethrown to surface the helper's own
        // exception. A Throwable without a cause, such as a failed cast to Method, is rethrown as
        // is.
        throw e.cause ?: e
    }
}

// Equivalent of String(bytes, 0): every byte becomes one char with a zero high byte.
private fun asciiString(bytes: ByteArray): String =
    String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })

// Decodes obfuscated strings by substituting, rotating, reversing and shifting chars of a table.
private object CharDecoder {
    private val nameBytes = byteArrayOf()
    private val charTable = charArrayOf()

    // params holds, in order, the start index into the table, the output length, a shift and a
    // rotation. The steps run in a fixed order: remap the table, slice it, optionally chain each
    // char through flags, rotate, optionally reverse, then subtract the shift.
    fun decode(params: IntArray, flags: ByteArray?, reverse: Boolean): String {
        val cursor = CharState()
        val start = params[0]
        val length = params[1]
        val shift = params[2]
        val rotation = params[3]
        val table = CharArray(charTable.size)
        // Every table char is remapped through the helper on every call, so the cost grows with
        // the table size, not with the output length.
        for (i in charTable.indices) {
            table[i] = invokeCached(848394456, charTable[i].code) {
                MethodCache.load(
                    TextUtils.getCapsMode("", 0, 0) + 78,
                    (ViewConfiguration.getTouchSlop() shr 8) + 6,
                    (Color.rgb(0, 0, 0) + 16787972).toChar(),
                    -1929568954, false, name(0, -1, 2), arrayOf<Class<*>>(Int::class.java)
                )
            } as Char
        }
        var chars = CharArray(length)
        // The copy throws if start + length goes past the remapped table.
        System.arraycopy(table, start, chars, 0, length)
        if (flags != null) {
            val decoded = CharArray(length)
            cursor.index = 0
            // previous starts at the zero char and then holds the last decoded char. Each output
            // therefore depends on the one before it, and the loop must run from index 0 upward.
            var previous = '\u0000'
            while (cursor.index < length) {
                val position = cursor.index
                val current = chars[cursor.index]
                // A flag byte of exactly 1 picks one helper; any other value picks the second.
                // Both helpers receive the current char and the previous decoded char.
                decoded[position] = if (flags[cursor.index] == 1.toByte()) {
                    invokeCached(-712647920, current.code, previous.code) {
                        val pointLength = PointF.length(0.0f, 0.0f)
                        MethodCache.load(
                            (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 484,
                            6 - (KeyEvent.getMaxKeyCode() shr 16),
                            (33511 - TextUtils.indexOf("", '0')).toChar(),
                            1810480782, false, name(0, -1, 0), arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    } as Char
                } else {
                    invokeCached(2099920266, current.code, previous.code) {
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        val minVolume = AudioTrack.getMinVolume()
                        MethodCache.load(
                            packedPosition.sign + 73,
                            KeyEvent.getDeadChar(0, 0) + 6,
                            (18001 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)).toChar(),
                            -1018800108, false, "", arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    } as Char
                }
                // The chain uses the decoded value, not the input char, as the previous value for
                // the next position.
                previous = decoded[cursor.index]
                // advances the cursor
                invokeCached(541561906, cursor, cursor) {
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    MethodCache.load(
                        TextUtils.lastIndexOf("", '0', 0) + 461,
                        (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 5,
                        (54379 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar(),
                        -1641287252, false, name(0, -1, 1), arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
            }
            chars = decoded
        }
        // This is a left rotation. For example, with length 5 and rotation 2, "abcde" becomes
        // "cdeab". split becomes negative and the copies throw if rotation exceeds length.
        if (rotation > 0) {
            val copy = CharArray(length)
            System.arraycopy(chars, 0, copy, 0, length)
            val split = length - rotation
            System.arraycopy(copy, 0, chars, split, rotation)
            System.arraycopy(copy, rotation, chars, 0, split)
        }
        if (reverse) {
            val reversed = CharArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                reversed[cursor.index] = chars[length - cursor.index - 1]
                cursor.index = cursor.index + 1
            }
            chars = reversed
        }
        if (shift > 0) {
            cursor.index = 0
            while (cursor.index < length) {
                // Char minus Int wraps modulo 65536, so for example 'd' minus 3 gives 'a', and a
                // char below the shift wraps to the top of the range.
                chars[cursor.index] = chars[cursor.index] - shift
                cursor.index = cursor.index + 1
            }
        }
        return String(chars)
    }

    // With first = 0 the array holds one byte, so the loop returns before nameBytes is ever read.
    // Larger first values subtract successive nameBytes entries, starting at index second + 5,
    // from a start value of third * 2 + 102.
    private fun name(first: Int, second: Int, third: Int): String {
        val size = first * 3 + 1
        var value = third * 2 + 102
        var position = second + 4
        val bytes = ByteArray(size)
        var index = 0
        while (true) {
            val next = index + 1
            bytes[index] = value.toByte()
            if (next == size) {
                return asciiString(bytes)
            }
            position++
            value += -nameBytes[position]
            index = next
        }
    }
}

// Decodes obfuscated strings stored as pairs of ints run through a 16-round Feistel network.
private object BlockDecoder {
    private val nameBytes = byteArrayOf()
    private val blockKeys = intArrayOf()

    /**
     * data holds pairs of ints, each pair giving four output chars, so data.size must be even.
     * length selects how many of the data.size * 2 chars are returned.
     */
    fun decode(length: Int, data: IntArray): String {
        val state = BlockState()
        val block = CharArray(4)
        val out = CharArray(data.size * 2)
        // This first mapping is used only for its size, which always equals blockKeys.size.
        val keyCount = mapKeys(blockKeys) {
            val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
            MethodCache.load(
                511 - Gravity.getAbsoluteGravity(0, 0),
                4 - timeout.sign,
                (37198 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar(),
                1742618425, false, name(0, 0, -1), arrayOf<Class<*>>(Int::class.java)
            )
        }.size
        // The rounds read entries 0 to 15 and the final step reads 16 and 17, so the schedule
        // needs at least 18 entries.
        val schedule = IntArray(keyCount)
        val keys = mapKeys(blockKeys) {
            val cpuTime = Process.getElapsedCpuTime()
            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
            MethodCache.load(
                511 - TextUtils.indexOf("", "", 0, 0),
                4 - cpuTime.sign,
                (packedPosition.sign + 37199).toChar(),
                1742618425, false, name(0, 0, -1), arrayOf<Class<*>>(Int::class.java)
            )
        }
        System.arraycopy(keys, 0, schedule, 0, keyCount)
        state.index = 0
        while (state.index < data.size) {
            // Each int is split into high and low 16-bit chars, then rebuilt into the same value.
            // For example, 0x00410042 gives chars 0x0041 and 0x0042, and left becomes 0x00410042
            // again.
            block[0] = (data[state.index] shr 16).toChar()
            block[1] = data[state.index].toChar()
            block[2] = (data[state.index + 1] shr 16).toChar()
            block[3] = data[state.index + 1].toChar()
            state.left = (block[0].code shl 16) + block[1].code
            state.right = (block[2].code shl 16) + block[3].code
            // mixKeys runs before and after each block, so each block sees the schedule as the
            // previous block left it. Blocks must therefore be processed in order.
            BlockState.mixKeys(schedule)
            for (round in 0 until 16) {
                // Each round mixes the current left half with its subkey, then combines the round
                // value with the state through the helper. The halves then move so that the old
                // right becomes the new left.
                state.left = state.left xor schedule[round]
                val mixed = BlockState.round(state.left)
                val result = invokeCached(1115630962, state, mixed, state, state) {
                    MethodCache.load(
                        535 - TextUtils.indexOf("", ""),
                        View.MeasureSpec.getMode(0) + 3,
                        (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                        -65845012, false, name(0, 1, -1),
                        arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java)
                    )
                } as Int
                state.left = state.right
                state.right = result
            }
            // This undoes the swap made by the last round, and then entries 16 and 17 are applied
            // to the two halves.
            val swap = state.left
            state.left = state.right
            state.right = swap
            state.right = state.right xor schedule[16]
            state.left = state.left xor schedule[17]
            block[0] = (state.left ushr 16).toChar()
            block[1] = state.left.toChar()
            block[2] = (state.right ushr 16).toChar()
            block[3] = state.right.toChar()
            BlockState.mixKeys(schedule)
            // out is written at state.index * 2 through + 3, while data is read at state.index and
            // + 1. The advancing call must therefore raise state.index by 2 so that blocks do not
            // overlap.
            out[state.index * 2] = block[0]
            out[state.index * 2 + 1] = block[1]
            out[state.index * 2 + 2] = block[2]
            out[state.index * 2 + 3] = block[3]
            // advances the block index
            invokeCached(-286704317, state, state) {
                val pointLength = PointF.length(0.0f, 0.0f)
                MethodCache.load(
                    KeyEvent.getModifierMetaStateMask().toByte() + 25,
                    Color.red(0) + 6,
                    ((if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 10249).toChar(),
                    1350916317, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
        }
        // Trailing chars past length are dropped. length larger than data.size * 2 throws.
        return String(out, 0, length)
    }

    /**
     * Every key goes through the same helper id. The caller's load lambda matters only when that
     * id is not yet cached, which is why the two calls in decode may pass different lambdas.
     */
    private fun mapKeys(keys: IntArray, load: () -> Any?): IntArray {
        val mapped = IntArray(keys.size)
        for (i in keys.indices) {
            mapped[i] = invokeCached(-642622809, keys[i], load = load) as Int
        }
        return mapped
    }

    /**
     * With first = 0, last is 0, so one byte is written and the loop returns without reading
     * nameBytes.
     */
    private fun name(first: Int, second: Int, third: Int): String {
        val last = first * 3
        var value = second + 100
        var position = third + 4
        val bytes = ByteArray(last + 1)
        var index = 0
        while (true) {
            bytes[index] = value.toByte()
            if (index == last) {
                return asciiString(bytes)
            }
            position++
            index++
            value += nameBytes[position]
        }
    }
}

// Decodes obfuscated strings by expanding table chars to longs with a fixed key.
private object LongDecoder {
    private const val NAME_SEED = 138
    private const val LONG_KEY = 5392198698349331227L
    private val nameBytes = byteArrayOf()
    private val seedChars = charArrayOf()

    /**
     * Output char i comes from seedChars[offset + i], which must lie within the table. key and the
     * position take part in the combining step, so equal source chars at different positions can
     * decode differently.
     */
    fun decode(offset: Int, key: Char, count: Int): String {
        val cursor = LongState()
        val values = LongArray(count)
        cursor.index = 0
        while (cursor.index < count) {
            val position = cursor.index
            val source = seedChars[offset + position]
            val expanded = invokeCached(-723015336, source.code) {
                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                // 138 and 7 equals 2, so name receives (2, 0, 0).
                val nameFirst = NAME_SEED and 7
                MethodCache.load(
                    112 - TextUtils.getOffsetAfter("", 0),
                    5 - MotionEvent.axisFromString(""),
                    (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toChar(),
                    1787546822, false, name(nameFirst, nameFirst - 2, nameFirst - 2),
                    arrayOf<Class<*>>(Int::class.java)
                )
            } as Long
            // The expanded value is combined with its position, LONG_KEY and the key char's code,
            // and the result is stored for the second pass.
            values[position] = invokeCached(-1106379734, expanded, position.toLong(), LONG_KEY, key.code) {
                val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                MethodCache.load(
                    TextUtils.lastIndexOf("", '0', 0, 0) + 536,
                    3 - Color.alpha(0),
                    (1 - timeout.sign).toChar(),
                    6396340, false, name(1, 0, 0),
                    arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                )
            } as Long
            // advances the cursor
            invokeCached(-1087935850, cursor, cursor) {
                MethodCache.load(
                    (ViewConfiguration.getDoubleTapTimeout() shr 16) + 414,
                    TextUtils.lastIndexOf("", '0') + 11,
                    (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                    21696264, false, name(0, 0, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
        }
        val chars = CharArray(count)
        cursor.index = 0
        while (cursor.index < count) {
            // Only the low 16 bits of each long survive the conversion to Char.
            chars[cursor.index] = values[cursor.index].toInt().toChar()
            // This reuses the first loop's id, so this load lambda runs only if that id was not
            // cached by then.
            invokeCached(-1087935850, cursor, cursor) {
                MethodCache.load(
                    415 - SystemClock.uptimeMillis().sign,
                    11 - ViewConfiguration.getZoomControlsTimeout().sign,
                    (TextUtils.lastIndexOf("", '0', 0) + 1).toChar(),
                    21696264, false, name(0, 0, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
        }
        return String(chars)
    }

    /**
     * The array size is 1 - third * 3, and the loop stops when index reaches -third * 3. With
     * third = 0, as in all three calls here, a single byte is returned and nameBytes is never
     * read.
     */
    private fun name(first: Int, second: Int, third: Int): String {
        var value = 109 - first * 2
        val scaled = third * 3
        var position = 3 - second * 2
        val bytes = ByteArray(1 - scaled)
        val last = 0 - scaled
        var index = 0
        while (true) {
            position++
            bytes[index] = value.toByte()
            val next = index + 1
            if (index == last) {
                return asciiString(bytes)
            }
            value += nameBytes[position]
            index = next
        }
    }
}
