/*
 * Handles the result of the fingerprint capture activity by reading an integer id from the result
 * intent, fetching the matching fingerprint response through ResultIPC and, on the WSQ export
 * success code, copying each finger's base64 WSQ into the view model's biometricData. It then
 * picks one of three verification calls on the view model from the CIF update type and sends
 * success analytics. A missing id or any other result code instead sends a BMVError event and
 * failure analytics. Intent keys and type names come from decodeString at runtime, and the
 * counters in the companion object are shared by every instance.
 */
package app.com.brd.ui.sidemenu.personaldetails.bmvscan

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.activity.result.ActivityResult
import app.com.brd.App
import app.com.brd.R
import app.com.brd.utils.extensions.getBase64
import com.veldarex.shared.analytics.AnalyticsProvider
import com.veldarex.shared.analytics.FirebaseEvents
import com.zenvonix.faceoff.fingerprint.FingerprintResponse
import com.zenvonix.faceoff.fingerprint.ResultIPC
import app.reflect.IntHolder
import reflect.MethodLookup
import java.lang.reflect.Method

/**
 * Handles one ActivityResult for the given view model; run suspends because it sends on the view
 * model's events channel, so it must be called from a coroutine.
 */
internal class BmvScanViewModelOnBMVResponseReceived1(
    private val result: ActivityResult,
    private val viewModel: BmvScanViewModel
) {
    suspend fun run() {
        val data = result.data
        // These three platform-derived values become the offset, key char and length passed to
        // decodeString, whose output is the name of the intent extra read below.
        val keyOffset = (KeyEvent.getMaxKeyCode() shr 16) + 47
        val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        val keyChar =
            ((if (actionKeyTimeout < 0L) -1 else if (actionKeyTimeout == 0L) 0 else 1) + 56887).toChar()
        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val keyLength = 25 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
        val decodedId = arrayOfNulls<Any>(1)
        decodeString(keyOffset, keyChar, keyLength, decodedId)
        val id = (decodedId[0] as String).intern()
        // A null intent or an absent extra both give -1, and any value not above zero takes the
        // error branch at the end of run.
        val stringExtra = data?.getIntExtra(id, -1) ?: -1
        if (stringExtra > 0) {
            // The response may be null; that case skips the WSQ copy but still reaches the CIF
            // dispatch and the success analytics.
            val fingerprintResponse = ResultIPC.getInstance().getFingerprintResponse(stringExtra)
            // Only the WSQ export success code counts as success; every other result code sends
            // the same error event and failure analytics as a missing id.
            if (result.resultCode == FingerprintResponse.Response.SUCCESS_WSQ_EXPORT.responseCode) {
                // stateA and stateB are counters shared across instances and stepped modulo 128,
                // so they stay in 0..127.
                var intent1 = (stateA + 103) % 128
                stateB = intent1
                if (fingerprintResponse != null) {
                    intent1 += 55
                    stateA = intent1 % 128
                    val wsqList = fingerprintResponse.wsqList
                    if (intent1 % 2 != 0) {
                        62 / 0
                    }
                    if (wsqList != null) {
                        // Each WSQ entry is routed by its finger position code; if two entries
                        // carry the same code, the later one overwrites the earlier value.
                        val iterator = wsqList.iterator()
                        while (iterator.hasNext()) {
                            val intent4 = stateB + 43
                            stateA = intent4 % 128
                            val wsq = iterator.next()
                            val fingerPositionCode = wsq.fingerPositionCode
                            if (intent4 % 2 != 0) {
                                85 / 0
                            }
                            // Codes 2 to 5 fill the right-hand fields and 7 to 10 the left-hand
                            // ones, so code 7 lands in leftSecond; codes 1, 6 and any others are
                            // skipped without error.
                            when (fingerPositionCode) {
                                2 -> viewModel.biometricData.rightSecond = wsq.getBase64()

                                3 -> {
                                    viewModel.biometricData.rightThird = wsq.getBase64()
                                    val intent5 = stateA + 31
                                    stateB = intent5 % 128
                                }

                                4 -> viewModel.biometricData.rightFourth = wsq.getBase64()

                                5 -> viewModel.biometricData.rightFifth = wsq.getBase64()

                                7 -> viewModel.biometricData.leftSecond = wsq.getBase64()

                                8 -> viewModel.biometricData.leftThird = wsq.getBase64()

                                9 -> viewModel.biometricData.leftFourth = wsq.getBase64()

                                10 -> viewModel.biometricData.leftFifth = wsq.getBase64()
                            }
                        }
                    }
                }
                // The update type's hashCode picks a branch, and each branch then checks full
                // equality against a decoded string. A hash match with different text therefore
                // calls nothing, and so does an unmatched type, though success analytics are still
                // sent.
                val cifUpdateType = viewModel._cifUpdateModel.cifUpdateType
                when (cifUpdateType.hashCode()) {
                    49 -> {
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        val mobileType = arrayOfNulls<Any>(1)
                        decodeString(
                            74 - Color.green(0),
                            (27287 - View.getDefaultSize(0, 0)).toChar(),
                            -(if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1),
                            mobileType
                        )
                        // Only an exact match runs the mobile verification with the stored
                        // previous and updated values.
                        if (cifUpdateType == (mobileType[0] as String).intern()) {
                            val intent7 = stateA + 21
                            stateB = intent7 % 128
                            viewModel.verifyBiometricForMobile(
                                viewModel._cifUpdateModel.previousValue,
                                viewModel._cifUpdateModel.updatedValue
                            )
                        }
                    }

                    50 -> {
                        val emailType = arrayOfNulls<Any>(1)
                        decodeString(
                            (ViewConfiguration.getDoubleTapTimeout() shr 16) + 73,
                            Gravity.getAbsoluteGravity(0, 0).toChar(),
                            1 - Color.argb(0, 0, 0, 0),
                            emailType
                        )
                        // The email verification likewise runs only on an exact match with the
                        // decoded type string.
                        if (cifUpdateType == (emailType[0] as String).intern()) {
                            viewModel.verifyBiometricForEmail(
                                viewModel._cifUpdateModel.previousValue,
                                viewModel._cifUpdateModel.updatedValue
                            )
                        }
                    }

                    // The parity of the stepped counter selects which of two argument sets is used
                    // to decode the type string compared at the end of this branch.
                    52 -> {
                        val intent6 = stateA + 113
                        stateB = intent6 % 128
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val cnicType = arrayOfNulls<Any>(1)
                        if (intent6 % 2 == 0) {
                            decodeString(
                                104 % (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1),
                                Color.red(1).toChar(),
                                1 % TextUtils.getTrimmedLength(""),
                                cnicType
                            )
                        } else {
                            decodeString(
                                (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 71,
                                Color.red(0).toChar(),
                                1 - TextUtils.getTrimmedLength(""),
                                cnicType
                            )
                        }
                        // On an exact match the CNIC date verification runs with the previous and
                        // updated values from the CIF update model.
                        if (cifUpdateType == (cnicType[0] as String).intern()) {
                            val intent7 = stateA + 5
                            stateB = intent7 % 128
                            viewModel.verifyBiometricForCNICDate(
                                viewModel._cifUpdateModel.previousValue,
                                viewModel._cifUpdateModel.updatedValue
                            )
                            if (intent7 % 2 == 0) {
                                throw NullPointerException()
                            }
                        }
                    }
                }
                // Success is reported whenever the result code matched, whether or not a
                // verification call was made.
                val analytics = AnalyticsProvider.analytics
                val zenvonixDKSuccess = FirebaseEvents.ZenvonixDK.ZENVONIX_SDK_SUCCESS
                analytics.sendUIEvents(zenvonixDKSuccess)
            } else {
                // send suspends until the channel accepts the event, and the failure analytics
                // follow only after that.
                viewModel.eventsChannel.send(
                    BmvScanViewModel.BMVScanEvent.BMVError(App.getString(R.string.could_not_receive_response))
                )
                val analytics2 = AnalyticsProvider.analytics
                val zenvonixDKFailure = FirebaseEvents.ZenvonixDK.ZENVONIX_SDK_FAILURE
                analytics2.sendUIEvents(zenvonixDKFailure)
            }
        } else {
            viewModel.eventsChannel.send(
                BmvScanViewModel.BMVScanEvent.BMVError(App.getString(R.string.could_not_receive_response))
            )
            val analytics4 = AnalyticsProvider.analytics
            val zenvonixDKFailure2 = FirebaseEvents.ZenvonixDK.ZENVONIX_SDK_FAILURE
            analytics4.sendUIEvents(zenvonixDKFailure2)
        }
    }

    /**
     * All fields here are per class, not per instance, so the counters and table carry over
     * between results.
     */
    private companion object {
        private val cipherTable: ByteArray? = byteArrayOf()
        private val seedValue = 223
        private var sequenceIndex = 0
        private var sequenceNext = 1
        private var stateA = 0
        private var stateB = 1
        private var charTable = CharArray(0)
        /**
         * Passed as the seed argument to the second reflective transform on each character.
         */
        private var seedLong = 3535860827177752281L

        // Decodes an obfuscated string from the character table through reflectively resolved transforms.
        private fun decodeString(
            offset: Int,
            key: Char,
            length: Int,
            out: Array<Any?>
        ) {
            // The counter is a holder object so that the reflective call, which receives it as a
            // plain object, can change its value in place.
            val counter = IntHolder()
            // One long per output character, filled in the first loop and narrowed to chars in the
            // second.
            val accumulators = LongArray(length)
            counter.value = 0
            while (counter.value < length) {
                val nextIndex = sequenceIndex + 7
                sequenceNext = nextIndex % 128
                val position = counter.value
                // Needs offset plus length to stay within charTable, otherwise indexing throws.
                val encoded = charTable[offset + position]
                val transformed: Long
                try {
                    val args = arrayOf<Any?>(encoded.code)
                    // A cached method is used when present; otherwise it is resolved with the
                    // given arguments and a one-char name from decodeFromTable, taking a single
                    // int.
                    var method = MethodLookup.cached(-723015336)
                    if (method == null) {
                        val first: Byte = 0
                        val second = (first + 2).toByte()
                        method = MethodLookup.resolve(
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 112,
                            6 - TextUtils.getOffsetAfter("", 0),
                            (-1 - TextUtils.indexOf("", '0')).toChar(),
                            1787546822,
                            false,
                            decodeFromTable(first.toShort(), second, (second - 2).toShort()),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    // The reflective result is cast straight to Long, so a method returning
                    // anything else throws ClassCastException here.
                    transformed = (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    // Reflection wraps the called method's exception, so the cause is rethrown
                    // when present to surface the real error, and the wrapper only when there is
                    // none.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                val positionLong = position.toLong()
                val seed = seedLong
                val accumulated: Long
                try {
                    // Arguments go in the order transformed value, position, seed and key code,
                    // matching the long, long, long, int parameter types declared for the lookup.
                    val args = arrayOfNulls<Any>(4)
                    args[3] = key.code
                    args[2] = seed
                    args[1] = positionLong
                    args[0] = transformed
                    var method = MethodLookup.cached(-1106379734)
                    if (method == null) {
                        val first: Byte = 0
                        val second = (first + 1).toByte()
                        method = MethodLookup.resolve(
                            KeyEvent.getModifierMetaStateMask().toByte() + 536,
                            3 - (ViewConfiguration.getTapTimeout() shr 16),
                            TextUtils.indexOf("", "").toChar(),
                            6396340,
                            false,
                            decodeFromTable(first.toShort(), second, (second - 1).toShort()),
                            arrayOf<Class<*>>(
                                Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!,
                                Int::class.javaPrimitiveType!!
                            )
                        )
                    }
                    accumulated = (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // Each position's accumulated long is stored by index, so the order of the loop
                // does not affect the result.
                accumulators[position] = accumulated
                try {
                    // counter.value changes only through this call, so both loops depend on it to
                    // advance and would not end without it.
                    val args = arrayOf<Any?>(counter, counter)
                    var method = MethodLookup.cached(-1087935850)
                    if (method == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        val first: Byte = 0
                        val second = first
                        method = MethodLookup.resolve(
                            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 414,
                            9 - KeyEvent.getModifierMetaStateMask().toByte(),
                            (android.os.Process.myTid() shr 22).toChar(),
                            21696264,
                            false,
                            decodeFromTable(first.toShort(), second, second.toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                val intent0 = sequenceNext + 39
                sequenceIndex = intent0 % 128
            }
            // The second pass narrows each long to an Int and then a Char, keeping the low 16
            // bits, so 0x10041 becomes char code 0x41.
            val buffer = CharArray(length)
            counter.value = 0
            while (counter.value < length) {
                buffer[counter.value] = accumulators[counter.value].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(counter, counter)
                    var method = MethodLookup.cached(-1087935850)
                    if (method == null) {
                        val first: Byte = 0
                        val second = first
                        method = MethodLookup.resolve(
                            TextUtils.getOffsetAfter("", 0) + 414,
                            10 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                            (ImageFormat.getBitsPerPixel(0) + 1).toChar(),
                            21696264,
                            false,
                            decodeFromTable(first.toShort(), second, second.toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            // The result is returned through index 0 of the out array, which callers read and cast
            // to String.
            out[0] = String(buffer)
        }

        /**
         * Builds a byte buffer of 1 - 4 * offset entries, starting from 109 - 2 * length and
         * subtracting one table byte per further entry. Each call site passes offset 0, so one
         * byte is stored and the table is never read; length 2, for example, gives the byte value
         * 105.
         */
        private fun decodeFromTable(
            offset: Short,
            length: Byte,
            key: Short
        ): String {
            var value = 109 - length * 2
            val table = cipherTable
            val scaled = offset * 4
            var source = 3 - key * 3
            val buffer = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index = -1
            // With no table, the start value is negated and offset by source before the first
            // store.
            if (table == null) {
                value = -value + source
                index = -1
            }
            while (true) {
                // source is advanced before each table read, so the first byte read is at index 4
                // - 3 * key.
                source++
                index++
                buffer[index] = value.toByte()
                // The loop ends once the last index has been written, so the table is read one
                // time fewer than the buffer length.
                if (index == last) {
                    // Each byte becomes one char with a zero high byte.
                    return String(CharArray(buffer.size) { (buffer[it].toInt() and 0xFF).toChar() })
                }
                // Each later byte is the running value minus the next table byte, and toByte at
                // the store keeps only the low eight bits.
                value = -table!![source] + value
            }
        }
    }
}
