/*
 * Runs the screen logic for adding internet banking access: it requests an OTP for the current
 * account and later submits an OTP through SetGNBPermissionCoroutine. Results reach the UI as
 * Events sent through a channel that is exposed as ibEvent. The isGNBEnable value and the seven
 * text parameters of the OTP request are not written as literals. Companion functions rebuild them
 * at runtime from masked tables, with help from static methods found through MethodLookup. Those
 * methods and a shared PositionHolder produce each string's length, start position and first
 * character.
 */
package app.com.brd.ui.sidemenu.settings.devicemanagment.internetbanking

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import reflect.MethodLookup
import app.reflect.PositionHolder
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.data.repo.OTPRepoImpl
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import java.lang.reflect.Method

/**
 * Uses showLoader, hideLoader, sendErrorEvent and vmScopeLaunch from BaseViewModel, so loader and
 * error display are handled there.
 */
class InternetBankingViewModel : BaseViewModel() {
    /**
     * Created lazily on the first OTP request and then reused by every later call on this view
     * model.
     */
    val repoOTP by lazy { OTPRepoImpl() }

    /**
     * Rebuilt once per instance during construction by decode; its five arguments mix framework
     * calls with constants, and changing any term changes the text that is produced.
     */
    var isGNBEnable = decode(
        -21 - View.MeasureSpec.getMode(0),
        1644326820 - KeyEvent.keyCodeFromString(""),
        (129 - AndroidCharacter.getMirror('0').code).toShort(),
        (-TextUtils.indexOf("", '0', 0)).toByte(),
        ((android.os.Process.getThreadPriority(0) + 20) shr 6) - 142152045
    ).intern()

    /**
     * Channel() with no capacity argument is a rendezvous channel, so each send suspends until a
     * collector of ibEvent takes the event.
     */
    val internetBankingChannel = Channel<Events>()

    /**
     * receiveAsFlow hands each event to exactly one collector; if two collectors are active, they
     * split the events between them instead of both seeing each one.
     */
    val ibEvent = internetBankingChannel.receiveAsFlow()

    /**
     * Shows the loader and launches the request; on success it either emits ShowOTPDialog or
     * reports the server's message, and on failure it reports the error.
     */
    fun generateOTPForAddition() {
        showLoader()
        vmScopeLaunch {
            // The account number comes from UserSession and the other seven arguments are decoded
            // again on every call; intern returns the pooled instance, so equal results share one
            // String object.
            when (val response =
                repoOTP.generateOTPForAddition(
                    UserSession.accountNo,
                    decodeOtpParam(
                        TextUtils.indexOf("", '0', 0, 0) - 120,
                        -2146400999 - (android.os.Process.myPid() shr 22),
                        TextUtils.getTrimmedLength("").toShort(),
                        (ViewConfiguration.getMinimumFlingVelocity() shr 16).toByte(),
                        TextUtils.lastIndexOf("", '0') - 1047042007
                    ).intern(),
                    decodeOtpParam(
                        TextUtils.lastIndexOf("", '0', 0, 0) - 120,
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16) - 2146400986,
                        (-1 - ImageFormat.getBitsPerPixel(0)).toShort(),
                        KeyEvent.keyCodeFromString("").toByte(),
                        (ViewConfiguration.getDoubleTapTimeout() shr 16) - 1047042008
                    ).intern(),
                    decodeOtpParam(
                        android.os.Process.getElapsedCpuTime()
                            .let { if (it < 0L) -1 else if (it == 0L) 0 else 1 } - 122,
                        -2146400975 - ExpandableListView.getPackedPositionChild(0L),
                        (ViewConfiguration.getScrollBarFadeDuration() shr 16).toShort(),
                        (Color.rgb(0, 0, 0) + 16777216).toByte(),
                        -1047042011 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                    ).intern(),
                    decodeOtpParam(
                        TextUtils.indexOf("", "", 0, 0) - 121,
                        View.getDefaultSize(0, 0) - 2146400970,
                        (-1 - ExpandableListView.getPackedPositionChild(0L)).toShort(),
                        (-1 - ImageFormat.getBitsPerPixel(0)).toByte(),
                        CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            .let { if (it > 0.0) 1 else if (it == 0.0) 0 else -1 } - 1047042031
                    ).intern(),
                    decodeOtpParam(
                        -121 - KeyEvent.normalizeMetaState(0),
                        View.resolveSizeAndState(0, 0, 0) - 2146400999,
                        ExpandableListView.getPackedPositionForGroup(0)
                            .let { if (it < 0L) -1 else if (it == 0L) 0 else 1 }.toShort(),
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16).toByte(),
                        ViewConfiguration.getScrollFriction()
                            .let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 } - 1047042009
                    ).intern(),
                    decodeOtpParam(
                        -121 - TextUtils.getOffsetBefore("", 0),
                        -2146400966 - KeyEvent.keyCodeFromString(""),
                        TypedValue.complexToFloat(0)
                            .let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 }.toShort(),
                        (ViewConfiguration.getFadingEdgeLength() shr 16).toByte(),
                        -1047042014 - View.getDefaultSize(0, 0)
                    ).intern(),
                    decodeOtpParam(
                        (ViewConfiguration.getMaximumFlingVelocity() shr 16) - 121,
                        -2146400958 - View.MeasureSpec.getSize(0),
                        (-1 - android.os.Process.getGidForName("")).toShort(),
                        Color.blue(0).toByte(),
                        -1047042031 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                    ).intern(),
                )) {
                is Result.Success -> {
                    // The loader is hidden before the status check, so both the dialog path and
                    // the error path run with it already hidden.
                    hideLoader()
                    // A Result.Success only means the call completed; the payload's own response
                    // status decides between the OTP dialog and strReturnMessage.
                    if (response.data.response.isSuccessful()) {
                        // Suspends until the UI collects the event, because the channel holds no
                        // buffer.
                        internetBankingChannel.send(Events.ShowOTPDialog)
                    } else
                        sendErrorEvent(response.data.strReturnMessage)
                }

                is Result.Error -> sendErrorEvent(response.error)
            }
        }
    }

    /**
     * Returns the Job of the outer launch; the loader is shown from inside that coroutine, not
     * before the launch.
     */
    fun setGNBPermission(otp: String): Job = vmScopeLaunch {
        showLoader()
        vmScopeLaunch {
            // The work is handed to SetGNBPermissionCoroutine together with this view model and
            // the OTP, so this method does not handle any result itself.
            SetGNBPermissionCoroutine(this@InternetBankingViewModel, otp).run()
        }
    }

    /**
     * Sealed, so a when over Events can list both cases without an else branch.
     */
    sealed class Events {

        /**
         * A data object has a single instance, and equality and toString come from its name.
         */
        data object ShowOTPDialog : Events()
        /**
         * Carries the text to show, supplied by whoever sends it.
         */
        class ShowSuccessPopup(val message: String) : Events()
    }

    companion object {
        /**
         * Every table entry and key used during decoding is XORed with this Long, then cut to its
         * low 32 bits with toInt and often further to a byte or short.
         */
        private const val XOR_KEY = 0x2b0eaabdaf2d6d33L

        /**
         * Passed with the offset argument to the start-index helper; its XORed form is also added
         * when the read position is computed.
         */
        private const val OFFSET_KEY = 852557167
        /**
         * Passed with lengthSeed to the length helper, and its XORed form is added to a length
         * read from a table.
         */
        private const val LENGTH_KEY = -1355977433
        /**
         * Passed with the seed argument to the helper that produces the first character.
         */
        private const val SEED_KEY = -1487635283
        /**
         * Being non-null selects the byte path below; ENCODED_SHORTS is read only when this array
         * is null.
         */
        private val ENCODED_BYTES: ByteArray? = byteArrayOf(-34)
        private val ENCODED_SHORTS: ShortArray? = null
        private val NAME_BYTES = byteArrayOf()

        /**
         * Same roles as the keys and tables above, used only by decodeOtpParam.
         */
        private const val OTP_OFFSET_KEY = -792586715
        private const val OTP_LENGTH_KEY = -1355977397
        private const val OTP_SEED_KEY = -1857686228
        private val OTP_ENCODED_BYTES: ByteArray? = byteArrayOf()
        private val OTP_ENCODED_SHORTS: ShortArray? = null
        private val OTP_NAME_BYTES = byteArrayOf()

        /** Rebuilds an encoded string through reflectively loaded helper methods. */
        private fun decode(lengthSeed: Int, offset: Int, delta: Short, mask: Byte, seed: Int): String {
            // Shared between this function and the reflected helper, which receives it as an Any;
            // it carries the read position, the current and previous characters and the loop
            // index.
            val holder = PositionHolder()
            val builder = StringBuilder()
            val lengthKey = LENGTH_KEY
            var length = try {
                // The Method is fetched from the cache by id, and MethodLookup.load runs only on a
                // miss; the helper is invoked statically with a null receiver.
                var method = MethodLookup.cached(-1536757839)
                if (method == null) {
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    method = MethodLookup.load(
                        (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 183,
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 6,
                        (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                        436898351, false, methodName(-1, 0, 0),
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    )
                }
                (method as Method).invoke(null, lengthSeed, lengthKey) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps exceptions from the helper in InvocationTargetException, so
                // the cause is rethrown to surface the real error; a throwable with no cause is
                // rethrown as it is.
                throw e.cause ?: e
            }
            // A length of -1 from the helper means the real length must be read from a table.
            val fromTable = if (length == -1) 1 else 0
            if (fromTable == 1) {
                var bytes = ENCODED_BYTES
                if (bytes != null) {
                    // Each byte is passed through another reflected helper into a new array, so
                    // the companion table itself is never modified.
                    val decoded = ByteArray(bytes.size)
                    for (index in bytes.indices) {
                        val raw = bytes[index]
                        decoded[index] = try {
                            var method = MethodLookup.cached(1027704143)
                            if (method == null) {
                                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                method = MethodLookup.load(
                                    (ViewConfiguration.getWindowTouchSlop() shr 8) + 344,
                                    (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 6,
                                    View.getDefaultSize(0, 0).toChar(), -2094145327, false, "",
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                                )
                            }
                            (method as Method).invoke(null, raw.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    bytes = decoded
                }
                if (bytes != null) {
                    val table = ENCODED_BYTES
                    // The start index comes from the same helper as the length, this time applied
                    // to offset and OFFSET_KEY.
                    val start = try {
                        var method = MethodLookup.cached(-1536757839)
                        if (method == null) {
                            method = MethodLookup.load(
                                184 - ExpandableListView.getPackedPositionGroup(0L),
                                5 - TextUtils.lastIndexOf("", '0', 0),
                                (48 - AndroidCharacter.getMirror('0').code).toChar(),
                                436898351, false, methodName(-1, 0, 0),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            )
                        }
                        (method as Method).invoke(null, offset, OFFSET_KEY) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The sum is cut to a byte, so the length lies in -128..127; for example, a
                    // table byte of 120 plus a key term of 10 gives 130, which becomes -126, and
                    // then nothing is decoded.
                    length = ((table!![start].toLong() xor XOR_KEY).toInt().toByte() +
                            (LENGTH_KEY.toLong() xor XOR_KEY).toInt()).toByte().toInt()
                } else {
                    // Short path: the index is offset plus the XORed OFFSET_KEY, and the sum is
                    // cut to a short instead of a byte.
                    length = ((ENCODED_SHORTS!![offset + (OFFSET_KEY.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY)
                        .toInt().toShort() + (LENGTH_KEY.toLong() xor XOR_KEY).toInt()).toShort().toInt()
                }
            }
            // A length of zero or less skips the block, so the result is an empty string.
            if (length > 0) {
                // For offset 10, length 4, a table-read length and XORed key k, the position is
                // 10+4-2+k+1 = 13+k, and the loop reads 13+k, 12+k and 11+k in that order.
                holder.position = offset + length - 2 + (OFFSET_KEY.toLong() xor XOR_KEY).toInt() +
                        (if (fromTable != 0) 1 else 0)
                val seedKey = SEED_KEY
                val output = try {
                    var method = MethodLookup.cached(1851659315)
                    if (method == null) {
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        method = MethodLookup.load(
                            142 - (KeyEvent.getMaxKeyCode() shr 16),
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 6,
                            (28756 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)).toChar(),
                            -802000467, false, methodName(-1, 1, 0),
                            arrayOf<Class<*>?>(
                                Any::class.java, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType, Any::class.java
                            )
                        )
                    }
                    (method as Method).invoke(null, holder, seed, seedKey, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (output as StringBuilder).append(holder.current)
                // Each character is built from the one before it, so previous must be seeded
                // before the loop starts.
                holder.previous = holder.current
                var bytes = ENCODED_BYTES
                if (bytes != null) {
                    val decoded = ByteArray(bytes.size)
                    for (index in bytes.indices) {
                        decoded[index] = (bytes[index].toLong() xor XOR_KEY).toInt().toByte()
                    }
                    bytes = decoded
                }
                // Chooses the byte table when ENCODED_BYTES is non-null and the short table
                // otherwise; the loop reads the tables directly.
                val useBytes = if (bytes != null) 1 else 0
                holder.index = 1
                // The index starts at 1 because the helper supplied the first character, so
                // exactly length characters are produced in total.
                while (holder.index < length) {
                    if (useBytes != 0) {
                        // Reads at position and then moves it back one step; the new code is
                        // previous + ((value + delta) cut to a byte, XOR mask), for example 65 +
                        // (3 xor 1) = 67.
                        val value = (ENCODED_BYTES!![holder.position--].toLong() xor XOR_KEY).toInt().toByte()
                        holder.current =
                            (holder.previous.code + ((value + delta).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (ENCODED_SHORTS!![holder.position--].toLong() xor XOR_KEY).toInt().toShort()
                        holder.current =
                            (holder.previous.code + ((value + delta).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(holder.current)
                    holder.previous = holder.current
                    holder.index++
                }
            }
            // Holds the helper's character followed by every character built in the loop.
            return builder.toString()
        }

        /** Rebuilds an encoded request parameter through reflectively loaded helper methods. */
        private fun decodeOtpParam(lengthSeed: Int, offset: Int, delta: Short, mask: Byte, seed: Int): String {
            // Mirrors decode step by step but uses the OTP_ keys and tables and otpMethodName; the
            // cache ids are the same as in decode.
            val holder = PositionHolder()
            val builder = StringBuilder()
            val lengthKey = OTP_LENGTH_KEY
            var length = try {
                var method = MethodLookup.cached(-1536757839)
                if (method == null) {
                    method = MethodLookup.load(
                        184 - Gravity.getAbsoluteGravity(0, 0),
                        ExpandableListView.getPackedPositionType(0L) + 6,
                        (-1 - ImageFormat.getBitsPerPixel(0)).toChar(),
                        436898351, false, otpMethodName(0, 1, 0),
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    )
                }
                (method as Method).invoke(null, lengthSeed, lengthKey) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // As in decode, -1 means the length is stored in the table; here the 0 or 1 flag is
            // also added directly to the start position.
            val fromTable = if (length == -1) 1 else 0
            if (fromTable != 0) {
                var bytes = OTP_ENCODED_BYTES
                if (bytes != null) {
                    val decoded = ByteArray(bytes.size)
                    var index = 0
                    while (index < bytes.size) {
                        val raw = bytes[index]
                        // Every byte goes through the same single-Int helper id as in decode, and
                        // the results are written to a fresh array.
                        decoded[index] = try {
                            var method = MethodLookup.cached(1027704143)
                            if (method == null) {
                                method = MethodLookup.load(
                                    343 - android.os.Process.getGidForName(""),
                                    (ViewConfiguration.getFadingEdgeLength() shr 16) + 6,
                                    (-1 - TextUtils.indexOf("", '0')).toChar(), -2094145327, false, "",
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                                )
                            }
                            (method as Method).invoke(null, raw.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        index++
                    }
                    bytes = decoded
                }
                if (bytes != null) {
                    val table = OTP_ENCODED_BYTES
                    val start = try {
                        var method = MethodLookup.cached(-1536757839)
                        if (method == null) {
                            val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            method = MethodLookup.load(
                                (if (actionKeyTimeout < 0L) -1 else if (actionKeyTimeout == 0L) 0 else 1) + 183,
                                6 - TextUtils.getOffsetBefore("", 0),
                                Color.red(0).toChar(),
                                436898351, false, otpMethodName(0, 1, 0),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            )
                        }
                        (method as Method).invoke(null, offset, OTP_OFFSET_KEY) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Cut to a byte exactly as in decode, so a sum of 128 or more wraps to a
                    // negative length and yields an empty string.
                    length = ((table!![start].toLong() xor XOR_KEY).toInt().toByte() +
                            (OTP_LENGTH_KEY.toLong() xor XOR_KEY).toInt()).toByte().toInt()
                } else {
                    length = ((OTP_ENCODED_SHORTS!![offset + (OTP_OFFSET_KEY.toLong() xor XOR_KEY).toInt()].toLong()
                            xor XOR_KEY).toInt().toShort() + (OTP_LENGTH_KEY.toLong() xor XOR_KEY).toInt())
                        .toShort().toInt()
                }
            }
            if (length > 0) {
                // Same formula as in decode: offset + length - 2 + the XORed OTP_OFFSET_KEY, plus
                // 1 when the length came from the table.
                holder.position = offset + length - 2 + (OTP_OFFSET_KEY.toLong() xor XOR_KEY).toInt() + fromTable
                val seedKey = OTP_SEED_KEY
                val output = try {
                    var method = MethodLookup.cached(1851659315)
                    if (method == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        method = MethodLookup.load(
                            142 - (ViewConfiguration.getScrollBarSize() shr 8),
                            5 - TextUtils.indexOf("", '0'),
                            (28756 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar(),
                            -802000467, false, otpMethodName(0, 0, 0),
                            arrayOf<Class<*>?>(
                                Any::class.java, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType, Any::class.java
                            )
                        )
                    }
                    (method as Method).invoke(null, holder, seed, seedKey, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (output as StringBuilder).append(holder.current)
                holder.previous = holder.current
                var bytes = OTP_ENCODED_BYTES
                if (bytes != null) {
                    val decoded = ByteArray(bytes.size)
                    for (index in bytes.indices) {
                        decoded[index] = (bytes[index].toLong() xor XOR_KEY).toInt().toByte()
                    }
                    bytes = decoded
                }
                val useBytes = if (bytes != null) 1 else 0
                holder.index = 1
                // Walks the chosen table backwards from the computed position and builds length -
                // 1 further characters from the previous one, delta and mask.
                while (holder.index < length) {
                    if (useBytes != 0) {
                        val value = (OTP_ENCODED_BYTES!![holder.position--].toLong() xor XOR_KEY).toInt().toByte()
                        holder.current =
                            (holder.previous.code + ((value + delta).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (OTP_ENCODED_SHORTS!![holder.position--].toLong() xor XOR_KEY).toInt().toShort()
                        holder.current =
                            (holder.previous.code + ((value + delta).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(holder.current)
                    holder.previous = holder.current
                    holder.index++
                }
            }
            // Each call site interns this result before passing it to the repository.
            return builder.toString()
        }

        /** Builds the name of a reflectively loaded helper method. */
        private fun methodName(start: Short, first: Int, size: Byte): String {
            // Output size is 1 - 2*size bytes; with size 0 it has a single byte, so the loop
            // returns before NAME_BYTES is read.
            var index = start + 4
            var value = first * 2 + 108
            val source = NAME_BYTES
            val length = 1 - size * 2
            val out = ByteArray(length)
            var position: Int
            if (source == null) {
                position = 0
                // Used only when NAME_BYTES is null, which shifts the first value by the starting
                // index.
                value = -index + value
            } else {
                position = 0
            }
            while (true) {
                index++
                val next = position + 1
                out[position] = value.toByte()
                if (next == length) {
                    // Uses the java.lang.String(byte[], hibyte) constructor with hibyte 0, so each
                    // char is the byte's value masked to 0..255.
                    return java.lang.String(out, 0).toString()
                }
                val step = source[index]
                position = next
                // Each later byte is the previous value minus the next table entry.
                value = -step + value
            }
        }

        /** Builds the name of a reflectively loaded helper method for the request parameters. */
        private fun otpMethodName(start: Short, first: Int, size: Int): String {
            // The first byte is 110 minus twice first; later bytes add table entries, where
            // methodName subtracts them.
            var value = 110 - first * 2
            val doubled = size * 2
            var index = start * 4 + 4
            val source = OTP_NAME_BYTES
            val out = ByteArray(1 - doubled)
            // The loop stops once the write position reaches -2*size, so with size 0 it writes one
            // byte and returns.
            val last = 0 - doubled
            var position = -1
            if (source == null) {
                index++
                value = last + value
            }
            while (true) {
                position++
                out[position] = value.toByte()
                if (position == last) {
                    // Built with the same hibyte-0 String constructor as methodName.
                    return java.lang.String(out, 0).toString()
                }
                val step = source[index]
                index++
                value += step
            }
        }
    }
}
