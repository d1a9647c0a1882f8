/*
 * Drives an email verification step: it checks the entered address, saves it in
 * SmartAccountSession, asks SmartAccountRepo for an OTP, then verifies the code the user types.
 * Each public method starts a coroutine with vmScopeLaunch, calls a suspending repository method,
 * and reports back either as a BaseEvent on the inherited baseEventsChannel or as an Events value
 * on this class's own channel. generateOTP reads the email from SmartAccountSession, so
 * onContinueClick must store it before the first request, and resendOtp reuses whatever is stored.
 * Some message text is rebuilt at runtime by the private decoders below, which run char data
 * through methods loaded by reflection and kept in MethodCache.
 */
package app.com.brd.ui.smartaccount.accountinfo.inputemail

import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import app.com.brd.data.api.helpers.SmartAccountSession
import app.com.brd.data.models.smartaccount.GenerateEmailOtp
import app.com.brd.data.models.smartaccount.VerifyEmailOtp
import app.com.brd.data.repo.smartaccount.SmartAccountRepo
import com.veldarex.shared.extensions.isDebug
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.isError
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.isValidEmail
import com.veldarex.shared.extensions.vmScopeLaunch
import java.lang.reflect.Method
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import protection.BlockCursor
import protection.KeyedCursor
import protection.MethodCache

/**
 * The repository is injected through the constructor, and every network call goes through it; the
 * view model keeps no state of its own besides the events channel.
 */
class SAInputEmailViewModel constructor(private val repoSmartAccount: SmartAccountRepo) :
    BaseViewModel() {

    /**
     * A Channel built with no arguments has rendezvous capacity, so send suspends until the screen
     * collects. receiveAsFlow hands each event to one collector only.
     */
    private val _channel = Channel<Events>()
    val channel = _channel.receiveAsFlow()

    fun onContinueClick(emailStr: String) {
        vmScopeLaunch {
            // An invalid address neither touches the session nor calls the repository; the only
            // effect is an error message built by decodeBlockString.
            if (emailStr.isValidEmail()) {
                // The email must be stored first because generateOTP takes it from the session,
                // not from a parameter.
                SmartAccountSession.email = emailStr
                generateOTP()
            } else {
                baseEventsChannel.send(
                    BaseEvent.ShowErrorMessage(
                        decodeBlockString((KeyEvent.getMaxKeyCode() shr 16) + 26, charArrayOf()).intern()
                    )
                )
            }
        }
    }

    internal fun generateOTP() {
        vmScopeLaunch {
            // On Success the loader is hidden before the response is inspected. The Error branch
            // leaves that to sendErrorEvent.
            showLoader()
            val result = repoSmartAccount.generateEmailOTP(SmartAccountSession.email)
            when (result) {
                is Result.Success -> {
                    isDebug()
                    hideLoader()
                    // This is an unchecked cast, so a payload of any other type throws
                    // ClassCastException inside the coroutine.
                    val responseObject = result.data as GenerateEmailOtp
                    // There are two levels of success: Result.Success means the call came back,
                    // and the response status then decides between OTPGenerated and an error.
                    if (responseObject.response.isSuccessful()) {
                        baseEventsChannel.send(
                            BaseEvent.OTPGenerated
                        )
                    } else {
                        // orEmpty turns a null returnMessage into an empty message rather than the
                        // text "null".
                        sendErrorEvent("${responseObject.returnMessage.orEmpty()}")
                    }
                }
                is Result.Error -> {
                    sendErrorEvent("${result.error}")
                }
            }
        }
    }

    fun onOtpEntered(otpStr: String) {
        vmScopeLaunch {
            showLoader()
            // Only the code is sent; the email saved earlier is not passed to this call.
            val result = repoSmartAccount.verifyEmailOTP(otpStr)
            when (result) {
                is Result.Success -> {
                    hideLoader()
                    val responseObject = result.data as VerifyEmailOtp
                    if (responseObject.response.isSuccessful()) {
                        // A verified code is reported on this class's own channel, not on
                        // baseEventsChannel, so the screen must collect channel to navigate.
                        _channel.send(Events.NavigateToBankingReferenceScreen)
                    } else {
                        val minVolume = AudioTrack.getMinVolume()
                        // This is 1 minus the sign of the minimum volume; with the minimum volume
                        // at 0.0f the sign is 0 and codeLength is 1.
                        val codeLength = 1 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
                        // One specific error code becomes OtpFailed, which the screen handles
                        // itself; every other failed status falls back to a generic error event.
                        if (responseObject.response.isError(decodeKeyedString(codeLength, charArrayOf()).intern())) {
                            // This branch and the next read strReturnMessage, while generateOTP
                            // reads returnMessage.
                            _channel.send(Events.OtpFailed("${responseObject.strReturnMessage.orEmpty()}"))
                        } else {
                            sendErrorEvent("${responseObject.strReturnMessage.orEmpty()}")
                        }
                    }
                }
                is Result.Error -> {
                    sendErrorEvent("${result.error}")
                }
            }
        }
    }

    /**
     * These are the two outcomes this screen handles itself, apart from the shared BaseEvent
     * types.
     */
    sealed class Events {
        data object NavigateToBankingReferenceScreen : Events()
        data class OtpFailed(val msg: String) : Events()
    }

    /**
     * Nothing is validated again here; the email stored by onContinueClick is sent once more.
     */
    fun resendOtp() {
        generateOTP()
    }
}

private const val FIRST_MIX_KEY = '\u2d48'
private const val FIRST_ROUND_KEY = '\u4e5f'
private const val SECOND_MIX_KEY = '\u6329'
private const val SECOND_ROUND_KEY = '\u4d82'
/**
 * Each mix key is XORed with this mask, then cut to Int and to Char, so only the low 16 bits of
 * the result count.
 */
private const val BLOCK_MASK = 0x6ca76092893fc2dL
private val blockNameBytes = byteArrayOf()

private const val KEYED_STRING_KEY = -7092964188843417877L
private val keyedNameBytes = byteArrayOf()

// Decodes an encrypted string literal, two chars at a time over 16 rounds.
private fun decodeBlockString(length: Int, data: CharArray): String {
    // The data is taken two chars at a time, so it must have an even size, or data[index + 1] goes
    // out of bounds. Each pair goes through 16 rounds, and each round updates both halves.
    val cursor = BlockCursor()
    val decoded = CharArray(data.size)
    cursor.index = 0
    val pair = CharArray(2)
    while (cursor.index < data.size) {
        pair[0] = data[cursor.index]
        pair[1] = data[cursor.index + 1]
        var sum = 58224
        for (round in 0 until 16) {
            val right = pair[1]
            val left = pair[0]
            // The left char is mixed with the running sum and with its own value shifted left by 4
            // plus the masked first key.
            val firstMix = (left.code + sum) xor
                ((left.code shl 4) + (FIRST_MIX_KEY.code.toLong() xor BLOCK_MASK).toInt().toChar().code)
            // The new right half comes from a static method found by reflection. It gets the old
            // right char, firstMix, the left char shifted right by 5 and the first round key.
            pair[1] = try {
                val method = MethodCache.getCachedMethod(-1840227751) ?: run {
                    val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    MethodCache.loadMethod(
                        392 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                        TextUtils.lastIndexOf("", '0', 0) + 11,
                        ((if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 52783).toChar(),
                        742145991,
                        false,
                        blockMethodName(0, 0, 0),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                    )
                }
                (method as Method).invoke(null, right.code, firstMix, left.code ushr 5, FIRST_ROUND_KEY.code) as Char
            } catch (e: Throwable) {
                // Reflection wraps any exception the target throws, so its cause is rethrown to
                // keep the original exception type.
                throw e.cause ?: e
            }
            // The second half reads the right char just written, so the two halves must be updated
            // in this order.
            val value = pair[1]
            val secondMix = (value.code + sum) xor
                ((value.code shl 4) + (SECOND_MIX_KEY.code.toLong() xor BLOCK_MASK).toInt().toChar().code)
            pair[0] = try {
                // This uses the same cache key and parameter types as the first lookup, so
                // whichever half runs first fills the cache for both.
                val method = MethodCache.getCachedMethod(-1840227751) ?: run {
                    val complex = TypedValue.complexToFloat(0)
                    MethodCache.loadMethod(
                        (if (complex > 0.0f) 1 else if (complex == 0.0f) 0 else -1) + 392,
                        (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 10,
                        (KeyEvent.getDeadChar(0, 0) + 52783).toChar(),
                        742145991,
                        false,
                        blockMethodName(0, 0, 0),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                    )
                }
                (method as Method).invoke(null, left.code, secondMix, value.code ushr 5, SECOND_ROUND_KEY.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The sum restarts at 58224 for every pair and drops by 40503 each round, ending at
            // 58224 - 16 × 40503 = -589824.
            sum -= 40503
        }
        decoded[cursor.index] = pair[0]
        decoded[cursor.index + 1] = pair[1]
        // Moves the cursor to the next pair.
        try {
            // The loop stops only because this reflective call moves cursor.index forward; the
            // cursor is passed as both arguments.
            val method = MethodCache.getCachedMethod(874239138) ?: MethodCache.loadMethod(
                (ViewConfiguration.getTouchSlop() shr 8) + 408,
                TextUtils.lastIndexOf("", '0') + 7,
                (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                -1971867332,
                false,
                blockMethodName(0, 1, 0),
                arrayOf<Class<*>>(Any::class.java, Any::class.java)
            )
            (method as Method).invoke(null, cursor, cursor)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // Only the first length chars are kept, and a length larger than the data throws.
    return String(decoded, 0, length)
}

// Builds the name of a reflectively loaded method used by decodeBlockString.
private fun blockMethodName(first: Int, second: Int, third: Int): String {
    // The result has third * 2 + 1 bytes. With third = 0 it returns after the first byte, whose
    // value comes only from second, and blockNameBytes is never read.
    var value = second * 3 + 118
    var index = 3 - first * 3
    val last = third * 2
    val bytes = ByteArray(last + 1)
    var position = -1
    while (true) {
        position++
        index++
        bytes[position] = value.toByte()
        if (position == last) {
            // ISO_8859_1 maps each byte to exactly one char, so the name has as many chars as
            // there are bytes.
            return String(bytes, Charsets.ISO_8859_1)
        }
        // Each following byte is the previous value minus the next table entry.
        value = -blockNameBytes[index] + value
    }
}

// Decodes an encrypted string literal with a fixed long key; the first four chars are a header.
private fun decodeKeyedString(length: Int, data: CharArray): String {
    val cursor = KeyedCursor()
    val decoded = KeyedCursor.prepare(KEYED_STRING_KEY xor 0xda446ec43d8e9a58uL.toLong(), data, length)
    // Positions 0–3 are a header that is never overwritten. Every later char is XORed with header
    // char position % 4, so the header repeats every four chars.
    cursor.position = 4
    while (cursor.position < decoded.size) {
        cursor.offset = cursor.position - 4
        val position = cursor.position
        val mixed = (decoded[cursor.position].code xor decoded[cursor.position % 4].code).toLong()
        val offset = cursor.offset.toLong()
        val value = try {
            val method = MethodCache.getCachedMethod(-212998403) ?: run {
                val threadTime = SystemClock.currentThreadTimeMillis()
                MethodCache.loadMethod(
                    107 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1),
                    6 - KeyEvent.normalizeMetaState(0),
                    (53785 - (Process.myPid() shr 22)).toChar(),
                    1294041955,
                    false,
                    keyedNameBytes[0].toInt().let { keyedMethodName(it, it, it) },
                    arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java)
                )
            }
            (method as Method).invoke(null, mixed, offset, KEYED_STRING_KEY) as Char
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // The decoded char is written back in place, and reads at position % 4 only ever see the
        // untouched header.
        decoded[position] = value
        // Moves the cursor to the next char.
        try {
            // As in decodeBlockString, this reflective call advances the cursor and so ends the
            // loop.
            val method = MethodCache.getCachedMethod(1863778244) ?: MethodCache.loadMethod(
                60 - TextUtils.getOffsetAfter("", 0),
                6 - KeyEvent.keyCodeFromString(""),
                (43249 - View.combineMeasuredStates(0, 0)).toChar(),
                -780494246,
                false,
                "",
                arrayOf<Class<*>>(Any::class.java, Any::class.java)
            )
            (method as Method).invoke(null, cursor, cursor)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // The header is dropped, so the result has decoded.size - 4 chars.
    return String(decoded, 4, decoded.size - 4)
}

// Builds the name of a reflectively loaded method used by decodeKeyedString.
private fun keyedMethodName(first: Int, second: Int, third: Int): String {
    // The length is 1 - 2 × first, so first = 0 gives one byte, third * 2 + 67. Unlike
    // blockMethodName, table entries are added to the running value rather than subtracted.
    var value = third * 2 + 67
    var index = 4 - second * 2
    val doubled = first * 2
    val bytes = ByteArray(1 - doubled)
    val last = 0 - doubled
    var position = -1
    while (true) {
        position++
        bytes[position] = value.toByte()
        if (position == last) {
            return String(bytes, Charsets.ISO_8859_1)
        }
        index++
        value = keyedNameBytes[index] + value
    }
}
