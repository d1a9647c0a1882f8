/*
 * Handles the OTP step of a forgot-password flow: onOtpEntered sends the PIN and OTP to the
 * repository and turns the result into a VerifyAccountEvent on the channel. On success it compares
 * isBio with a string that OtpDecoder builds at run time. The result picks between a
 * PIN-verification event and navigation to the user-name/password screen. OtpDecoder writes its
 * string into a one-slot out array, rebuilding it from a character table, a key and methods it
 * resolves through MethodLookup. Its counters live on the object and carry over between calls.
 */
package com.veldarex.forgotpassword.presentation.verifyaccount

import android.graphics.Color
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.veldarex.bmvbase.data.models.BMVModel
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.Job
import app.reflect.IntPair
import reflect.MethodLookup
import java.lang.reflect.Method

class VerifyAccountViewModel : BaseViewModel() {
    /**
     * Returns the launched Job. The loader is hidden on both the Success and Error paths before
     * any event is sent, so the UI never waits on the channel with the loader still showing.
     */
    fun onOtpEntered(otp: String): Job = vmScopeLaunch {
        showLoader()
        // Sends the value currently held in pin together with the OTP the user typed, so pin must
        // already be set before this is called.
        when (val result = repoForgotCred.forgetPasswordCheckVerifyOTP(pin.value, otp)) {
            is Result.Success -> {
                hideLoader()
                val response = result.data
                // A Success result can still carry a failed response code. That case is reported
                // with strReturnMessage, which the !! requires to be present.
                if (response.response.isSuccessful().not()) {
                    verifyAccountEventsChannel.send(
                        VerifyAccountEvent.ShowErrorMessage(
                            response.strReturnMessage!!
                        )
                    )
                } else {
                    val bio = isBio
                    // A one-element out parameter: decode writes its String into index 0 instead
                    // of returning it.
                    val decoded = arrayOfNulls<Any>(1)
                    OtpDecoder.decode(
                        byteArrayOf(0x95.toByte()),
                        null,
                        127 - ExpandableListView.getPackedPositionType(0L),
                        null,
                        decoded
                    )
                    // Kotlin == compares string contents, so the match depends only on the
                    // characters and not on the intern call.
                    if (bio == (decoded[0] as String).intern()) {
                        // The BMVModel carries the CNIC and mobile number from forgotModel
                        // together with the verified PIN.
                        verifyAccountEventsChannel.send(
                            VerifyAccountEvent.PinVerificationSuccess(
                                BMVModel(
                                    forgotModel.cnicNumber,
                                    userName,
                                    forgotModel.mobileNumber,
                                    pin.value
                                )
                            )
                        )
                    } else {
                        verifyAccountEventsChannel.send(
                            VerifyAccountEvent.NavigateToUserNamePasswordScreen(
                                userName
                            )
                        )
                    }
                }
            }

            is Result.Error -> {
                hideLoader()
                verifyAccountEventsChannel.send(
                    VerifyAccountEvent.ShowErrorMessage(
                        result.error
                    )
                )
            }
        }
    }

    // Rebuilds an obfuscated string from a character table, resolving its helper methods by reflection.
    private object OtpDecoder {
        /**
         * Supplies both the seed byte at index 0 and the per-step deltas that decodeString walks
         * through.
         */
        private val cipherKey: ByteArray = byteArrayOf()
        private val cipherOffset: Int = 219
        /**
         * Object-level state shared by every decode call. Only the parity of highCounter plus a
         * constant decides whether a loop starts at index 0 or 1.
         */
        private var lowCounter: Int = 0
        private var highCounter: Int = 1
        private val charTable: CharArray? = charArrayOf()
        /**
         * Passed to the resolved int method to produce keyValue, which is subtracted from every
         * output character.
         */
        private val keySeed: Int = 2083946244
        private val useChars: Boolean = true
        private val useBytes: Boolean = true

        @JvmStatic
        fun decode(bytes: ByteArray, ints: IntArray?, offset: Int, chars: CharArray?, out: Array<Any?>) {
            // Holds length and index for the output loops. The reflected step method receives this
            // same object for both of its arguments.
            val cursor = IntPair()
            // Each call remaps the original charTable into a fresh copy, so the mapping never
            // accumulates across calls.
            var table = charTable
            if (table != null) {
                highCounter = (lowCounter + 21) % 128
                val length = table.size
                val copy = CharArray(length)
                for (i in 0 until length) {
                    highCounter = (lowCounter + 89) % 128
                    val c = table[i]
                    copy[i] = try {
                        var method = MethodLookup.getCached(884647761)
                        // resolve runs only when getCached yields nothing for this id.
                        if (method == null) {
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            method = MethodLookup.resolve(
                                48 - View.resolveSizeAndState(0, 0, 0),
                                (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 5,
                                Color.alpha(0).toChar(),
                                -1965636913,
                                false,
                                "",
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps errors thrown by the invoked method, so the underlying
                        // cause is rethrown when there is one.
                        throw e.cause ?: e
                    }
                }
                table = copy
            }
            val keyValue = try {
                var method = MethodLookup.getCached(-527748713)
                if (method == null) {
                    // Shifting by 16 gives 0 for any timeout below 65536 ms, making the value 535.
                    val jumpTap = (ViewConfiguration.getJumpTapTimeout() shr 16) + 535
                    val axis = 2 - MotionEvent.axisFromString("")
                    val red = Color.red(0).toChar()
                    val first = cipherKey[0]
                    method = MethodLookup.resolve(
                        jumpTap,
                        axis,
                        red,
                        1592218633,
                        false,
                        decodeString((first - 1).toByte(), first.toShort(), (first - 1).toByte()),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                    )
                }
                (method as Method).invoke(null, keySeed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            if (useBytes) {
                // If step is odd, the loop starts at index 1 and position 0 of the result stays as
                // the zero char.
                val step = highCounter + 107
                lowCounter = step % 128
                cursor.length = bytes.size
                val result = CharArray(cursor.length)
                cursor.index = if (step % 2 != 0) 1 else 0
                // This loop never changes cursor.index itself. Moving forward depends entirely on
                // the reflected method called with the cursor.
                while (cursor.index < cursor.length) {
                    lowCounter = (highCounter + 63) % 128
                    result[cursor.index] =
                        (table!![bytes[cursor.length - 1 - cursor.index] + offset].code - keyValue).toChar()
                    try {
                        var method = MethodLookup.getCached(-986271398)
                        if (method == null) {
                            val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val first = (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 295
                            val second = 6 - (ViewConfiguration.getEdgeSlop() shr 16)
                            val axis = (MotionEvent.axisFromString("") + 1).toChar()
                            val b = (cipherKey[0] - 1).toByte()
                            method = MethodLookup.resolve(
                                first,
                                second,
                                axis,
                                2069550276,
                                false,
                                decodeString(b, b.toShort(), b),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(result)
                return
            }
            if (useChars) {
                val step = highCounter + 31
                lowCounter = step % 128
                cursor.length = chars!!.size
                val result = CharArray(cursor.length)
                cursor.index = if (step % 2 != 0) 1 else 0
                while (cursor.index < cursor.length) {
                    result[cursor.index] =
                        (table!![chars[cursor.length - 1 - cursor.index].code - offset].code - keyValue).toChar()
                    try {
                        var method = MethodLookup.getCached(-986271398)
                        if (method == null) {
                            // Color.alpha(0) is 0, so the arguments here are 296 and 6.
                            val first = 296 - Color.alpha(0)
                            val second = 6 - Color.alpha(0)
                            // normalizeMetaState(0) is 0, so this passes the zero char.
                            val meta = KeyEvent.normalizeMetaState(0).toChar()
                            val b = (cipherKey[0] - 1).toByte()
                            method = MethodLookup.resolve(
                                first,
                                second,
                                meta,
                                2069550276,
                                false,
                                decodeString(b, b.toShort(), b),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(result)
                return
            }
            cursor.length = ints!!.size
            val result = CharArray(cursor.length)
            cursor.index = 0
            // The only loop that advances its own index, reading ints back to front with offset
            // subtracted.
            while (cursor.index < cursor.length) {
                result[cursor.index] =
                    (table!![ints[cursor.length - 1 - cursor.index] - offset].code - keyValue).toChar()
                cursor.index++
            }
            out[0] = String(result)
        }

        @JvmStatic
        private fun decodeString(startSeed: Byte, valueSeed: Short, lengthSeed: Byte): String {
            var position = 4 - startSeed * 3
            var value = 116 - valueSeed * 4
            val source: ByteArray? = cipherKey
            // Negative seeds give positive lengths. For example, lengthSeed -1 gives 5 and
            // startSeed -1 gives position 7.
            val length = 1 - lengthSeed * 4
            val decoded = ByteArray(length)
            var index: Int
            if (source == null) {
                val next = position + 1
                index = 0
                value = position + length
                position = next
            } else {
                index = 0
            }
            while (true) {
                val next = index + 1
                decoded[index] = value.toByte()
                if (next == length) {
                    // Each byte is masked with 0xff so that negative bytes become chars 128 to 255
                    // instead of negative codes.
                    return String(CharArray(length) { (decoded[it].toInt() and 0xff).toChar() })
                }
                val delta = source!![position]
                position++
                index = next
                value += delta
            }
        }
    }
}
