/*
 * Runs the device-binding step of account verification. callDeviceBindingApi shows the loader and
 * sends forgotModel.cnicNumber plus six strings built at call time by DeviceBindingCodec to the
 * repository, then either moves on to mobile sign-in or emits an error event. decryptMessage
 * fetches helper methods from MethodCache by integer id and invokes them reflectively to get a
 * length and the first character. DecodeState carries the read position and the previous character
 * from step to step. The codec's stepA and stepB counters are shared mutable state that every call
 * reads and updates.
 */
package com.veldarex.forgotpassword.presentation.verifyaccount

import android.graphics.Color
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.veldarex.forgotpassword.data.repo.ForgotCredRepo
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import java.lang.reflect.Method
import guard.DecodeState
import guard.MethodCache

/**
 * The repository is the only dependency passed in, and all network work for this step goes through
 * it.
 */
class VerifyAccountViewModel(
    private val repoForgotCred: ForgotCredRepo
) : BaseViewModel() {

    /**
     * Each decryptMessage argument is a constant combined with a framework call on fixed inputs.
     * For example, Color.argb(0, 0, 0, 0) is 0, and shifting a small ViewConfiguration value right
     * by 16 gives 0, so each argument comes out as a fixed number at runtime. Every result is
     * passed through intern(), which returns the pooled copy of an equal string.
     */
    fun callDeviceBindingApi() = vmScopeLaunch {
        showLoader()
        when (
            val response =
                repoForgotCred.mobileDeviceBinding(
                    forgotModel.cnicNumber,
                    DeviceBindingCodec.decryptMessage(
                        -75 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                        -2026907205 - SystemClock.elapsedRealtime().compareTo(0L),
                        (Gravity.getAbsoluteGravity(0, 0) - 71).toShort(),
                        (66 - Color.argb(0, 0, 0, 0)).toByte(),
                        1424024868 - CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            .let { if (it > 0.0) 1 else if (it == 0.0) 0 else -1 }
                    ).intern(),
                    DeviceBindingCodec.decryptMessage(
                        -75 - View.resolveSize(0, 0),
                        TextUtils.getOffsetAfter("", 0) - 2026907205,
                        (80 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L)).toShort(),
                        (101 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L)).toByte(),
                        TextUtils.indexOf("", "") + 1424024867
                    ).intern(),
                    DeviceBindingCodec.decryptMessage(
                        (ViewConfiguration.getDoubleTapTimeout() shr 16) - 75,
                        View.resolveSizeAndState(0, 0, 0) - 2026907204,
                        (Color.argb(0, 0, 0, 0) - 117).toShort(),
                        (View.resolveSize(0, 0) + 51).toByte(),
                        (ViewConfiguration.getKeyRepeatDelay() shr 16) + 1424024864
                    ).intern(),
                    DeviceBindingCodec.decryptMessage(
                        -75 - TextUtils.indexOf("", "", 0, 0),
                        -2026907206 - (ViewConfiguration.getTapTimeout() shr 16),
                        (-71 - Color.green(0)).toShort(),
                        (TextUtils.indexOf("", '0', 0, 0) + 67).toByte(),
                        1424024868 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                    ).intern(),
                    DeviceBindingCodec.decryptMessage(
                        (ViewConfiguration.getScrollBarFadeDuration() shr 16) - 75,
                        -2026907200 - TextUtils.getTrimmedLength(""),
                        (ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 29).toShort(),
                        (72 - (KeyEvent.getMaxKeyCode() shr 16)).toByte(),
                        (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 1424024885
                    ).intern(),
                    DeviceBindingCodec.decryptMessage(
                        -75 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                        -2026907189 - (ViewConfiguration.getTouchSlop() shr 8),
                        ((KeyEvent.getMaxKeyCode() shr 16) - 57).toShort(),
                        (TextUtils.lastIndexOf("", '0', 0) - 59).toByte(),
                        MotionEvent.axisFromString("") + 1424024890
                    ).intern()
                )
        ) {
            is Result.Success -> {
                // The loader is hidden before the inner check, so it is dismissed whether sign-in
                // follows or an error message is shown.
                hideLoader()
                // A Success result is not enough on its own: the payload's response must also pass
                // isSuccessful before sign-in proceeds.
                if (response.data.response.isSuccessful()) {
                    callMobSignIn()
                } else {
                    // A null strReturnMessage becomes an empty string, so an error event is still
                    // sent.
                    sendErrorEvent(response.data.strReturnMessage.orEmpty())
                }
            }
            is Result.Error -> {
                // A repository failure forwards response.error unchanged as the error event.
                sendErrorEvent(response.error)
            }
        }
    }

    // Decodes the values sent with the device-binding request; the decoding steps
    // are resolved reflectively through the method cache.
    private object DeviceBindingCodec {
        /**
         * Stored values are XORed with KEY and then cut to Int, Short or Byte, so only KEY's low
         * bits affect each result.
         */
        private const val KEY = 0x2B0EAABDAF2D6D33L

        private val shortTable: ShortArray? = null
        private val nameBytes: ByteArray = byteArrayOf()
        /**
         * stepA and stepB start at non-negative values and are always reduced with % 128, so they
         * stay in 0..127. Their parity picks branches below, so a result can depend on earlier
         * calls.
         */
        private var stepA = 0
        private var stepB = 1
        /**
         * tableKey, lengthKey and charKey are passed to the reflective helpers as their key
         * argument. They are also XORed with KEY to produce index offsets and adjustments.
         */
        private val tableKey = -671265978
        private val lengthKey = -1355977351
        private val charKey = 70415934
        private val byteTable: ByteArray? = byteArrayOf()

        /**
         * Builds a string of length characters. The first character comes from a reflective helper
         * that also receives the builder. Each later character is derived from the previous one
         * plus a table value adjusted by shift and mask.
         */
        fun decryptMessage(start: Int, offset: Int, shift: Short, mask: Byte, seed: Int): String {
            val state = DecodeState()
            val builder = StringBuilder()
            val key = lengthKey
            // The length comes from the helper with id -1536757839, invoked statically with start
            // and lengthKey. The Method is resolved only when MethodCache has no cached entry for
            // that id.
            var length: Int = try {
                var method: Any? = MethodCache.cached(-1536757839)
                if (method == null) {
                    method = MethodCache.resolve(
                        184 - (ViewConfiguration.getLongPressTimeout() shr 16),
                        View.MeasureSpec.getSize(0) + 6,
                        ExpandableListView.getPackedPositionForGroup(0).compareTo(0L).toChar(),
                        436898351,
                        false,
                        decodeString(0, 0, 0),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                    )
                }
                (method as Method).invoke(null, start, key) as Int
            } catch (e: Throwable) {
                // Rethrows the cause of a reflection failure, so the helper's own exception
                // reaches the caller instead of the InvocationTargetException wrapper. If there is
                // no cause, the original exception is rethrown.
                throw e.cause ?: e
            }
            // A helper result of -1 means the length must be read from a table instead.
            val fromTable = if (length == -1) 1 else 0
            if (fromTable != 0) {
                val step = stepA + 13
                var next = step % 128
                stepB = next
                if (step % 2 == 0) {
                    throw NullPointerException()
                }
                // Each byteTable entry is mapped through the helper with id 1027704143 into a
                // fresh array, so byteTable itself is left unchanged.
                var bytes = byteTable
                if (bytes != null) {
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    next += 25
                    stepA = next % 128
                    for (index in 0 until size) {
                        val value = bytes[index]
                        val decodedValue = try {
                            var method: Any? = MethodCache.cached(1027704143)
                            if (method == null) {
                                method = MethodCache.resolve(
                                    AndroidCharacter.getMirror('0').code + 296,
                                    5 - TextUtils.lastIndexOf("", '0', 0),
                                    (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                                    -2094145327,
                                    false,
                                    "",
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                                )
                            }
                            (method as Method).invoke(null, value.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = decodedValue
                    }
                    bytes = decoded
                }
                // On the byte path, the index comes from the same helper as the length, called
                // with offset and tableKey. The stored byte is XORed with KEY and adjusted by
                // lengthKey XOR KEY. Otherwise shortTable is read at offset plus a KEY-derived
                // delta.
                length = if (bytes != null) {
                    val rawTable = byteTable
                    val tableKeyValue = tableKey
                    val tableIndex = try {
                        var method: Any? = MethodCache.cached(-1536757839)
                        if (method == null) {
                            method = MethodCache.resolve(
                                TextUtils.lastIndexOf("", '0', 0) + 185,
                                Color.rgb(0, 0, 0) + 16777222,
                                View.combineMeasuredStates(0, 0).toChar(),
                                436898351,
                                false,
                                decodeString(0, 0, 0),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, offset, tableKeyValue) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    ((rawTable!![tableIndex].toLong() xor KEY).toInt().toByte() +
                        (lengthKey.toLong() xor KEY).toInt()).toByte().toInt()
                } else {
                    ((shortTable!![offset + (tableKey.toLong() xor KEY).toInt()].toLong() xor KEY).toInt().toShort() +
                        (lengthKey.toLong() xor KEY).toInt()).toShort().toInt()
                }
            }
            // A length of zero or less skips decoding, so the method returns an empty string.
            if (length > 0) {
                // Decoding reads backwards from this index, because the reads below decrement
                // state.index after each use.
                val startIndex = offset + length - 2 + (tableKey.toLong() xor KEY).toInt()
                val extra: Int
                if (fromTable != 0) {
                    val step = stepA + 33
                    stepB = step % 128
                    // On the table path an odd step adds one to the start index; the direct path
                    // never does.
                    extra = if (step % 2 != 0) 1 else 0
                } else {
                    val step = stepB + 101
                    stepA = step % 128
                    extra = 0
                }
                state.index = startIndex + extra
                val charKeyValue = charKey
                // The helper with id 1851659315 receives the state, seed, charKey and builder and
                // returns the builder. state.current is then appended to it as the first
                // character.
                val appended = try {
                    var method: Any? = MethodCache.cached(1851659315)
                    if (method == null) {
                        method = MethodCache.resolve(
                            Color.blue(0) + 142,
                            6 - (ViewConfiguration.getTouchSlop() shr 8),
                            (28803 - AndroidCharacter.getMirror('0').code).toChar(),
                            -802000467,
                            false,
                            decodeString(1, 0, 0),
                            arrayOf<Class<*>>(
                                Any::class.java,
                                Int::class.javaPrimitiveType!!,
                                Int::class.javaPrimitiveType!!,
                                Any::class.java
                            )
                        )
                    }
                    (method as Method).invoke(null, state, seed, charKeyValue, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (appended as StringBuilder).append(state.current)
                // The previous character is the base for computing the next one.
                state.previous = state.current
                var bytes = byteTable
                if (bytes != null) {
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    for (index in 0 until size) {
                        decoded[index] = (bytes[index].toLong() xor KEY).toInt().toByte()
                    }
                    bytes = decoded
                }
                val useBytes: Int
                // useBytes decides whether the loop reads byteTable or shortTable. It is set only
                // when a byte table exists and the step is odd.
                if (bytes != null) {
                    val step = stepA + 5
                    stepB = step % 128
                    useBytes = if (step % 2 != 0) 1 else 0
                } else {
                    useBytes = 0
                }
                // The first character is already appended, so the loop runs length - 1 times; for
                // a length of 3 it adds two characters.
                state.counter = 1
                while (state.counter < length) {
                    val step = stepA + 47
                    var next = step % 128
                    stepB = next
                    if (useBytes != 0) {
                        next += 5
                        stepA = next % 128
                        val current: Char
                        // On the byte path, the parity of the updated counter chooses between
                        // shifting the previous code and adding to it.
                        if (next % 2 != 0) {
                            val value = (byteTable!![state.index].toLong() % KEY).toInt().toByte()
                            current = (state.previous.code shl ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                        } else {
                            val value = (byteTable!![state.index--].toLong() xor KEY).toInt().toByte()
                            // Example: with a previous character of 'A' (65), an adjusted value of
                            // 3 and a mask of 0, the next code is 65 + 3 = 68, which is 'D'.
                            current = (state.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                        }
                        state.current = current
                    } else {
                        // The short path always adds. The value is cut to Short before the XOR
                        // with mask, and mask is sign-extended from Byte, so the added delta can
                        // be negative.
                        val value = (shortTable!![state.index--].toLong() xor KEY).toInt().toShort()
                        state.current = (state.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.counter++
                }
            }
            return builder.toString()
        }

        /**
         * Produces s*4+1 characters. The running value starts at b*2+108, and each further
         * character subtracts nameBytes[i3] from it, with i3 starting at i*4+4. For example,
         * decodeString(0, 0, 0) has length 1 and returns one character without reading nameBytes.
         */
        private fun decodeString(b: Byte, i: Int, s: Short): String {
            val bArr = nameBytes
            val length = s * 4 + 1
            var i2 = b * 2 + 108
            var i3 = i * 4 + 4
            val array = ByteArray(length)
            var i4 = 0
            while (true) {
                // toByte keeps only the low 8 bits of the running value, so it may wrap past 127
                // into negative bytes.
                array[i4] =
                    i2.toByte()
                // The store comes before the end check, so one byte is always written, even when
                // the length is 1.
                if (++i4 == length) {
                    // Each byte becomes one char with a zero high byte.
                    return String(CharArray(length) { (array[it].toInt() and 0xFF).toChar() })
                }
                // Every character after the first consumes one name byte, so a result of length n
                // reads n - 1 consecutive bytes.
                i2 += -bArr[i3]
                i3++
            }
        }
    }
}
