/*
 * Runs the forgot-password account check and then opens either the username/password screen or the
 * OTP dialog. The expected OTP flag value is built at runtime by decodeString, which uses
 * methodName and MethodLookup to find the methods it calls. getForgetPasswordCheckingInit sends
 * the CNIC number, mobile number and PIN to the repository. On success it stores the returned
 * session values in UserSession, APIHelper and the view model. It then compares isOtpRequired with
 * the decoded value and sends exactly one event to verifyAccountEventsChannel, or none when the
 * OTP dialog is suppressed.
 */
package com.veldarex.forgotpassword.presentation.verifyaccount

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.view.Gravity
import android.view.ViewConfiguration
import app.reflect.IntTriple
import app.reflect.MethodLookup
import com.veldarex.network.utils.Result
import com.veldarex.network.utils.encrypt
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.api.helper.APIHelper
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import java.lang.reflect.Method
import kotlinx.coroutines.Job

// This excerpt holds the forget-password check, the OTP-needed decision and the
// reflective string decoding helpers of the verify-account view model. It uses these
// members declared in the other parts of the class:
// val forgotModel: ForgotPasswordModel
// val pin: MutableStateFlow<String>
// val repoForgotCred: ForgotCredRepo
// var userName: String?
// var bio: String
// val verifyAccountEventsChannel: Channel<VerifyAccountEvent>
// fun showLoader()
// fun onOtpEntered(otp: String = ""): Job
class VerifyAccountViewModel : BaseViewModel() {

    /**
     * resend only matters when the OTP check does not match: with false, no dialog event is sent
     * and the caller receives nothing.
     */
    fun getForgetPasswordCheckingInit(resend: Boolean = true): Job = vmScopeLaunch(
        {
            showLoader()
            val response = repoForgotCred.getForgetPasswordCheckingInit(
                forgotModel.cnicNumber, forgotModel.mobileNumber, pin.value
            )
            // The loader is hidden before the response is examined, so it is cleared on success,
            // on an unsuccessful body and on Result.Error alike.
            hideLoader()
            when (response) {
                is Result.Success -> {
                    response.data.apply {
                        // An unsuccessful body reports strReturnMessage as the error, while a
                        // Result.Error reports its error text.
                        if (this.response.isSuccessful()) {
                            // Each !! here throws NullPointerException if the server left that
                            // field out, which stops all the storing that follows.
                            bio = isBMV!!
                           UserSession.OTPMode=isOTPSetup!!
                            UserSession.loginName=strLoginName!!
                            userName =strLoginName
                            // Session id, user id and token are stored only in their encrypted
                            // form.
                            APIHelper.sessionId =strSessionId!!.encrypt()
                            APIHelper.userId =userId!!.encrypt()
                            APIHelper.token =token!!.encrypt()
                            APIHelper.usernameEncrypted =strLoginName
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            // The signs of thread CPU time and scroll friction set the length and
                            // rotation passed to decodeString. For a non-negative time the length
                            // is 1, and for positive friction the rotation is 1. The offset 185 -
                            // Color.alpha(0) is 185.
                            val friction = ViewConfiguration.getScrollFriction()
                            // The expected value is kept encoded and decoded at runtime.
                            if (isOtpRequired == decodeString(
                                    185 - Color.alpha(0),
                                    charArrayOf('\u0000'),
                                    if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1,
                                    if (friction > 0f) 1 else if (friction == 0f) 0 else -1,
                                    true
                                )
                            ){
                                // A match sends the user straight to the username/password screen
                                // and carries along the login name stored above.
                                verifyAccountEventsChannel.send(
                                    VerifyAccountEvent.NavigateToUserNamePasswordScreen(userName = userName)
                                )
                            }else{
                                if (resend) verifyAccountEventsChannel.send(
                                    VerifyAccountEvent.ShowOTPDialog
                                )
                            }
                        } else
                            verifyAccountEventsChannel.send(
                                VerifyAccountEvent.ShowErrorMessage(
                                    strReturnMessage!!
                                )
                            )
                    }
                }
                is Result.Error -> verifyAccountEventsChannel.send(VerifyAccountEvent.ShowErrorMessage(response.error))
            }

        })

    companion object {
        // This is the byte table that methodName steps through, adding one entry per extra name
        // byte.
        private val NAME_BYTES = byteArrayOf()
        // Passed as the second int argument to every call of the char-mapping method.
        private const val CHAR_KEY = -1215772510

        // Decodes an encoded string: shifts each char, maps it through a reflectively
        // resolved method, then optionally rotates and reverses the result.
        private fun decodeString(offset: Int, chars: CharArray, length: Int, rotation: Int, reverse: Boolean): String {
            // state is the shared cursor: the reflected advance method receives it as both
            // arguments, so index, current and rotation live there and not in locals.
            val state = IntTriple()
            // This is declared var because the reverse step swaps in a new array.
            var result = CharArray(length)
            state.index = 0
            try {
                while (state.index < length) {
                    state.current = chars[state.index].code
                    // The offset is added to the char code and toChar keeps the low 16 bits.
                    result[state.index] = (offset + state.current).toChar()
                    val position = state.index
                    val c = result[position]
                    // The method is looked up in the cache by key first and resolved only on a
                    // miss, so later iterations skip resolve.
                    var mapper = MethodLookup.cached(590080652)
                    if (mapper == null) {
                        val b: Byte = 0
                        // b is 0 and b1 is 1, so the name comes from methodName(0, 1, 0).
                        val b1 = (b + 1).toByte()
                        mapper = MethodLookup.resolve(
                            (ViewConfiguration.getDoubleTapTimeout() shr 16) + 448,
                            6 - (ViewConfiguration.getLongPressTimeout() shr 16),
                            ((ViewConfiguration.getWindowTouchSlop() shr 8) + 59491).toChar(),
                            -1656254702,
                            false,
                            methodName(b.toInt(), b1.toInt(), (b1 - 1).toByte().toShort()),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                        )
                    }
                    // The call has a null receiver, so the resolved method must be static. Its
                    // result replaces the shifted char at the same position.
                    result[position] = (mapper as Method).invoke(null, c.code, CHAR_KEY) as Char
                    // Advances state.index.
                    var advance = MethodLookup.cached(-490233314)
                    if (advance == null) {
                        val b: Byte = 0
                        val b1 = b
                        // Both bytes are 0 here, so the name comes from methodName(0, 0, 0).
                        advance = MethodLookup.resolve(
                            508 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                            3 - Color.red(0),
                            (Gravity.getAbsoluteGravity(0, 0) + 22441).toChar(),
                            1554761600,
                            false,
                            methodName(b.toInt(), b1.toInt(), b1.toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, state, state)
                }
                // This rotates left by rotation, and rotation must not exceed length or arraycopy
                // throws. Example: "abcde" with rotation 2 becomes "cdeab". A one-char array comes
                // back unchanged.
                if (rotation > 0) {
                    state.rotation = rotation
                    val copy = CharArray(length)
                    System.arraycopy(result, 0, copy, 0, length)
                    System.arraycopy(copy, 0, result, length - state.rotation, state.rotation)
                    System.arraycopy(copy, state.rotation, result, 0, length - state.rotation)
                }
                if (reverse) {
                    val reversed = CharArray(length)
                    state.index = 0
                    while (state.index < length) {
                        // Position i takes the char at length - 1 - i, so index 0 reads the last
                        // char.
                        reversed[state.index] = result[length - state.index - 1]
                        // Advances state.index.
                        var advance = MethodLookup.cached(-490233314)
                        if (advance == null) {
                            // The signs of CPU time and max volume feed the resolve arguments,
                            // just as the view timeouts do in the first loop.
                            val cpuTime = Process.getElapsedCpuTime()
                            val maxVolume = AudioTrack.getMaxVolume()
                            val b: Byte = 0
                            val b1 = b
                            advance = MethodLookup.resolve(
                                Gravity.getAbsoluteGravity(0, 0) + 508,
                                4 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1),
                                ((if (maxVolume > 0f) 1 else if (maxVolume == 0f) 0 else -1) + 22440).toChar(),
                                1554761600,
                                false,
                                methodName(b.toInt(), b1.toInt(), b1.toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (advance as Method).invoke(null, state, state)
                    }
                    result = reversed
                }
            } catch (e: Throwable) {
                // Method.invoke wraps errors in InvocationTargetException, so the cause is
                // rethrown to surface the underlying exception.
                throw e.cause ?: e
            }
            return String(result)
        }

        // Builds the name of a reflectively looked-up method.
        private fun methodName(start: Int, first: Int, half: Short): String {
            // Reading starts at table index start * 3 + 4, and the first byte is first + 98.
            var position = start * 3 + 4
            var value = first + 98
            // The name is half * 2 + 1 bytes long. With half 0 the loop writes one byte and
            // returns before it reads the table. Example: methodName(0, 1, 0) yields a single byte
            // of value 99.
            val last = half * 2
            val bytes = NAME_BYTES
            val name = ByteArray(last + 1)
            var index = -1
            while (true) {
                index++
                name[index] = value.toByte()
                if (index == last) {
                    // Masking with 0xFF maps each byte to a char from 0 to 255, so negative bytes
                    // do not sign-extend.
                    return String(CharArray(name.size) { (name[it].toInt() and 0xFF).toChar() })
                }
                // Each later byte is the previous value plus the next table entry, and the sum is
                // truncated to a byte when it is written.
                value += bytes[position]
                position++
            }
        }
    }
}
