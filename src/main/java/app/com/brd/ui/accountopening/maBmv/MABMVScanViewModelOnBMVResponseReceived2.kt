/*
 * Handles the outcome of a fingerprint SDK call for MABMVScanViewModel. It sends a navigation
 * event and a success analytics event only when both codes mark success; otherwise it sends an
 * error event and a failure analytics event. The private decryptString routine builds a string one
 * character at a time from the dataBytes or dataShorts tables, calling helper methods that
 * MethodLookup resolves by numeric id and caches. deriveKeyString supplies a name argument for
 * those lookups, and rethrow passes lookup failures on. The file-level counters are shared by all
 * calls and change modulo 128 on each pass.
 */
package app.com.brd.ui.accountopening.maBmv

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.com.brd.App
import app.com.brd.R
import reflect.MethodLookup
import app.reflect.PositionHolder
import com.veldarex.shared.analytics.AnalyticsProvider
import com.veldarex.shared.analytics.FirebaseEvents
import com.zenvonix.faceoff.fingerprint.FingerprintResponse
import java.lang.reflect.Method
import kotlin.math.sign

/**
 * Table that deriveKeyString reads in order, starting at an offset taken from its keyOffset
 * argument.
 */
private val keyBytes: ByteArray = byteArrayOf()

/**
 * keyLength and 3 gives 37 & 3 = 1, so the shift used with deriveKeyString below is 1 and its
 * offset is 0.
 */
private val keyLength: Int = 37

/**
 * counterA and counterB are updated modulo 128. The parity of counterB plus a constant picks
 * branches in decryptString.
 */
private var counterA: Int = 0

private var counterB: Int = 1

/**
 * boundary and frame are read and written only in onBMVResponseReceived2. They have no effect on
 * which event it sends.
 */
private var boundary: Int = 0

private var frame: Int = 1

/**
 * boundaryKey and creationKey are passed to resolved methods as a second argument. Each is also
 * XOR'd with the 64-bit constant and cut to Int to give a table offset or an addend.
 */
private var boundaryKey: Int  = 936871933

private var creationKey: Int = -1355977427


/**
 * Passed unchanged to the resolved method that yields the first character of the decoded string.
 */
private var stackFrames: Int  = -1958254412

/**
 * When non-null, characters are read from this byte table; otherwise they come from dataShorts.
 */
private var dataBytes: ByteArray?  = byteArrayOf()

/**
 * Fallback table, read with the bang operator whenever dataBytes is null.
 */
private var dataShorts: ShortArray?  = null

/**
 * Must run in a coroutine because eventsChannel.send can suspend. A positive responseCode alone is
 * not success; resultCode must also equal the SDK's SUCCESS_WSQ_EXPORT code.
 */
internal suspend fun MABMVScanViewModel.onBMVResponseReceived2(
    responseCode: Int,
    resultCode: Int
) {
    // A zero or negative responseCode is treated as no response, and resultCode is not checked.
    if (responseCode > 0) {
        boundary = (frame + 35) % 128
        if (resultCode == (FingerprintResponse.Response.SUCCESS_WSQ_EXPORT.responseCode)) {
            // Both codes are forwarded in the navigation event.
            eventsChannel.send(MABMVScanViewModel.Events.NavigateToBmvVerifying(responseCode, resultCode))
            AnalyticsProvider.analytics.sendUIEvents(FirebaseEvents.ZenvonixDK.ZENVONIX_SDK_SUCCESS)
            frame = (boundary + 63) % 128
        } else {
            sendErrorEvent(
                App.getString(R.string.could_not_receive_response)
            )
            AnalyticsProvider.analytics.sendUIEvents(FirebaseEvents.ZenvonixDK.ZENVONIX_SDK_FAILURE)
            boundary = (frame + 39) % 128
        }
    } else {
        sendErrorEvent(
            App.getString(R.string.could_not_receive_response)
        )
        AnalyticsProvider.analytics.sendUIEvents(FirebaseEvents.ZenvonixDK.ZENVONIX_SDK_FAILURE)
    }
}

// Builds a string from the encoded data tables, using reflectively resolved helpers; the result goes to variants[0].
private fun decryptString(
    keyIndex: Int,
    encryptedLength: Int,
    keyShift: Short,
    xorKey: Byte,
    additionalLength: Int,
    variants: Array<Any?>
) {
    // The holder carries the read index, the current and previous characters, and a count. It is
    // shared with the method invoked at the end of the length step.
    val positionHolder = PositionHolder()
    val stringBuilder = StringBuilder()
    var decryptedLength = try {
        // cachedMethod returns null until the id has been resolved. Only then are the
        // platform-derived lookup arguments computed.
        var method = MethodLookup.cachedMethod(-1536757839)
        if (method == null) {
            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
            val uptimeMillis = SystemClock.uptimeMillis()
            val minVolume = AudioTrack.getMinVolume()
            val shift = (keyLength and 3).toByte()
            val offset = (shift - 1).toByte()
            method = MethodLookup.resolveMethod(
                packedPositionForChild.sign + 185,
                uptimeMillis.sign + 5,
                (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar(),
                436898351,
                false,
                deriveKeyString(shift, offset.toShort(), offset),
                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
            )
        }
        (method as Method).invoke(null, keyIndex, creationKey) as Int
    } catch (e: Throwable) {
        // Method.invoke wraps a callee's exception in InvocationTargetException, so its cause is
        // rethrown to surface the original exception.
        rethrow(e.cause ?: e)
    }
    // missingLength is 1 only on the -1 path, and it is later added to the start index.
    val missingLength = if (decryptedLength == -1) 1 else 0
    if (missingLength != 0) {
        counterB = (counterA + 111) % 128
        var bytes = dataBytes
        if (bytes != null) {
            val length = bytes.size
            val decoded = ByteArray(length)
            var i = 0
            while (i < length) {
                val step = counterB + 123
                counterA = step % 128
                if (step % 2 != 0) {
                    decoded[i] = try {
                        var method = MethodLookup.cachedMethod(1027704143)
                        if (method == null) {
                            val maxVolume = AudioTrack.getMaxVolume()
                            val pointLength = PointF.length(0.0f, 0.0f)
                            method = MethodLookup.resolveMethod(
                                345 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                                6 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1),
                                (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                                -2094145327,
                                false,
                                "",
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, bytes[i].toInt()) as Byte
                    } catch (e: Throwable) {
                        rethrow(e.cause ?: e)
                    }
                    i = 0
                    continue
                }
                // Each entry of dataBytes is passed through the method with id 1027704143, which
                // returns the replacement byte.
                decoded[i] = try {
                    var method = MethodLookup.cachedMethod(1027704143)
                    if (method == null) {
                        val first = 344 - Color.blue(0)
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        method = MethodLookup.resolveMethod(
                            first,
                            uptimeMillis.sign + 5,
                            packedPositionForGroup.sign.toChar(),
                            -2094145327,
                            false,
                            "",
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, bytes[i].toInt()) as Byte
                } catch (e: Throwable) {
                    rethrow(e.cause ?: e)
                }
                i++
            }
            bytes = decoded
        }
        if (bytes != null) {
            val step = counterB + 35
            counterA = step % 128
            val combined: Int
            // An odd counterB + 35 multiplies the table byte by the creationKey-derived value; an
            // even one adds them.
            if (step % 2 != 0) {
                val source = dataBytes
                val position = try {
                    var method = MethodLookup.cachedMethod(-1536757839)
                    if (method == null) {
                        val first = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 184
                        val second = 6 - TextUtils.getOffsetBefore("", 0)
                        val third = (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar()
                        val shift = (keyLength and 3).toByte()
                        val offset = (shift - 1).toByte()
                        method = MethodLookup.resolveMethod(
                            first,
                            second,
                            third,
                            436898351,
                            false,
                            deriveKeyString(shift, offset.toShort(), offset),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, encryptedLength, boundaryKey) as Int
                } catch (e: Throwable) {
                    rethrow(e.cause ?: e)
                }
                // Converting the XOR result to Int and then to Byte keeps only the low 8 bits, so
                // only the constant's lowest byte affects the entry.
                combined = (source!![position].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte() *
                    (creationKey.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()
            } else {
                val source = dataBytes
                val position = try {
                    var method = MethodLookup.cachedMethod(-1536757839)
                    if (method == null) {
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        val first = 184 - packedPositionForGroup.sign
                        val second = 6 - (ViewConfiguration.getLongPressTimeout() shr 16)
                        val third = View.resolveSizeAndState(0, 0, 0).toChar()
                        val shift = (keyLength and 3).toByte()
                        val offset = (shift - 1).toByte()
                        method = MethodLookup.resolveMethod(
                            first,
                            second,
                            third,
                            436898351,
                            false,
                            deriveKeyString(shift, offset.toShort(), offset),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, encryptedLength, boundaryKey) as Int
                } catch (e: Throwable) {
                    rethrow(e.cause ?: e)
                }
                combined = (source!![position].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte() +
                    (creationKey.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()
            }
            // The length is cut to a byte, so it is between -128 and 127. For example, a combined
            // value of 300 becomes 44.
            decryptedLength = combined.toByte().toInt()
        } else {
            // The index is encryptedLength plus the boundaryKey-derived offset. The sum is cut to
            // a Short, giving a length between -32768 and 32767.
            decryptedLength = ((dataShorts!![encryptedLength + (boundaryKey.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()]
                .toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toShort() +
                (creationKey.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()).toShort().toInt()
        }
    }
    // A zero or negative length skips decoding and leaves variants[0] empty.
    if (decryptedLength > 0) {
        // Reading moves downward from this start. For encryptedLength 10, length 3, a zero offset
        // and missingLength 0, the start is 11 and the loop reads entries 11 and 10.
        positionHolder.index = encryptedLength + decryptedLength - 2 +
            (boundaryKey.toLong() xor 0x2b0eaabdaf2d6d33L).toInt() + missingLength
        val output = try {
            var method = MethodLookup.cachedMethod(1851659315)
            if (method == null) {
                val first = 141 - Process.getGidForName("")
                val second = 6 - Color.red(0)
                val third = ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 28755).toChar()
                val shift: Byte = 0
                method = MethodLookup.resolveMethod(
                    first,
                    second,
                    third,
                    -802000467,
                    false,
                    deriveKeyString(shift, shift.toShort(), shift),
                    arrayOf<Class<*>>(
                        Any::class.java,
                        Int::class.javaPrimitiveType!!,
                        Int::class.javaPrimitiveType!!,
                        Any::class.java
                    )
                )
            }
            (method as Method).invoke(null, positionHolder, additionalLength, stackFrames, stringBuilder)
        } catch (e: Throwable) {
            rethrow(e.cause ?: e)
        }
        (output as StringBuilder).append(positionHolder.current)
        // Seeding previous makes each later character an offset from the one before it.
        positionHolder.previous = positionHolder.current
        var encryptedBytes = dataBytes
        if (encryptedBytes != null) {
            counterA = (counterB + 23) % 128
        }
        encryptedBytes = encryptedBytes?.let { bytes -> ByteArray(bytes.size) { i -> (bytes[i].toLong() xor 0x2b0eaabdaf2d6d33L).toByte() } }
        // useBytes is 1 exactly when dataBytes is non-null; the XOR'd copy serves only this test.
        val useBytes = (if (encryptedBytes != null) 0 else 1) xor 1
        positionHolder.count = 1
        // count starts at 1 because the first character already exists, so length minus one more
        // entries are read.
        while (positionHolder.count < decryptedLength) {
            if (useBytes != 1) {
                val shortValue =
                    (dataShorts!![positionHolder.index--].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toShort()
                // The new code is the previous code plus ((entry + keyShift) cut to Short, XOR
                // xorKey). For example, a previous code of 65, an entry of 2, a keyShift of 0 and
                // an xorKey of 0 give 67.
                positionHolder.current =
                    (positionHolder.previous.code + ((shortValue + keyShift).toShort()
                        .toInt() xor xorKey.toInt())).toChar()
                counterA = (counterB + 89) % 128
            } else {
                val byteValue =
                    (dataBytes!![positionHolder.index--].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte()
                // In the byte path the sum with keyShift wraps as a signed Byte before the XOR.
                positionHolder.current =
                    (positionHolder.previous.code + ((byteValue + keyShift).toByte()
                        .toInt() xor xorKey.toInt())).toChar()
            }
            stringBuilder.append(positionHolder.current)
            positionHolder.previous = positionHolder.current
            positionHolder.count++
        }
    }
    // variants is an output parameter, so the caller must pass an array with at least one slot.
    variants[0] = stringBuilder.toString()
}

// Derives a short name from keyBytes; each byte maps to the char of the same unsigned value.
private fun deriveKeyString(
    keyIndex: Byte,
    keyOffset: Short,
    countFactor: Byte
): String {
    // The length is countFactor times 3 plus 1. The first value is 110 minus twice keyIndex, and
    // each later value subtracts the next keyBytes entry. With the arguments built from keyLength,
    // (1, 0, 0), the length is 1 and no keyBytes entry is read. The all-zero call also gives a
    // length of 1.
    var offset = (keyOffset * 4) + 4
    var keyValue = 110 - (keyIndex * 2)
    val length = (countFactor * 3) + 1
    val result = ByteArray(length)
    repeat(length) { i ->
        result[i] = keyValue.toByte()
        if (i + 1 < length) {
            keyValue -= keyBytes[offset++]
        }
    }
    // Masking with 0xff maps negative bytes to chars 128 to 255 instead of sign-extending them.
    return String(CharArray(length) { i -> (result[i].toInt() and 0xff).toChar() })
}

/**
 * The Nothing return type lets each catch branch type-check inside the Int and Byte try
 * expressions above.
 */
private fun rethrow(
    thrown: Throwable
): Nothing {
    throw thrown
}
