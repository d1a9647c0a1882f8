/*
 * Verifies one-time passwords and turns the repository's answers into navigation or error events
 * sent through _channel. An entered email OTP goes to repoSmartAccount while a loader shows, and
 * the response is checked for success and then against a code that decodeString builds at runtime.
 * SMS results go through onVerified, which routes on an integer response. The companion builds
 * strings character by character: it resolves methods through MethodLookup, or takes them from its
 * cache by key, and calls them by reflection on a shared IntTriple.
 */
package app.com.brd.ui.smartaccount.accountinfo.otp

import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.view.MotionEvent
import android.view.ViewConfiguration
import app.com.brd.data.models.smartaccount.VerifySmsOtp
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.isError
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import app.reflect.IntTriple
import app.reflect.MethodLookup
import java.lang.reflect.Method

class SAOtpViewModel : BaseViewModel() {

    /**
     * receiveAsFlow hands each sent event to a single collector, once, so an event is not replayed
     * to later collectors.
     */
    private val channel: Flow<Events> = _channel.receiveAsFlow()
    private fun onEmailOtpEntered(otp: String) {
        vmScopeLaunch {
            showLoader()
            when (val result = repoSmartAccount.verifyEmailOTP(otp)) {
                is Result.Success -> {
                    hideLoader()
                    result.data.run {
                        // On a successful response the flow ends in navigation, and neither error
                        // check runs.
                        if (isSuccessful(response)) {
                            _channel.send(Events.NavigateToBankingReferenceScreen)
                        } else {
                            // The sign of the minimum volume picks the offset: positive gives 49,
                            // zero gives 50 and negative gives 51.
                            val minVolume = AudioTrack.getMinVolume()
                            // intern() returns the pooled instance of the built string.
                            val errorCode = decodeString(
                                50 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                                charArrayOf('\u0003', '\ufffd'),
                                MotionEvent.axisFromString("") + 3,
                                49 - AndroidCharacter.getMirror('0').code,
                                false
                            ).intern()
                            // A matching error response gets an OtpFailed event. Anything else
                            // gets the generic error. In both cases a null strReturnMessage is
                            // sent as an empty string.
                            if (isError(response, errorCode)) {
                                _channel.send(Events.OtpFailed(strReturnMessage ?: ""))
                            } else sendErrorEvent(strReturnMessage ?: "")
                        }
                    }
                }
                is Result.Error -> sendErrorEvent(result.error)
            }
        }
    }
    private suspend fun onVerified(verification: VerifySmsOtp) {
        verification.run {
            // when takes the first matching branch, so -3 is caught before the -6..1 range. For
            // example, 0 goes to onOtpResponse, while 2 or -7 is sent as an error.
            when (responseAsInt) {
                -3 -> sendErrorEvent(returnMessage ?: "")
                in -6..1 -> onOtpResponse(this)
                else -> sendErrorEvent(returnMessage ?: "")
            }
        }
    }

    companion object {
        /**
         * Passed as the key to transformChar for every character.
         */
        private const val charKey = -1215772631
        /**
         * Read by methodName only when it needs more than one character.
         */
        private val nameData = byteArrayOf()

        // Shifts each char by offset and transforms it, then optionally rotates and reverses the result.
        private fun decodeString(offset: Int, cs: CharArray, length: Int, rotation: Int, reverse: Boolean): String {
            // The IntTriple carries index, current and rotation between this loop and the
            // reflectively invoked methods.
            val state = IntTriple()
            var chars = CharArray(length)
            state.index = 0
            // The loop never increments state.index itself. It ends only because the method
            // invoked in advance moves the index on.
            while (state.index < length) {
                state.current = cs[state.index].code
                chars[state.index] = (offset + state.current).toChar()
                val index = state.index
                chars[index] = transformChar(chars[index].code, charKey)
                advance(state) {
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    MethodLookup.resolve(
                        509 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1),
                        (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 3,
                        (((Process.getThreadPriority(0) + 20) shr 6) + 22441).toChar(),
                        1554761600, false, methodName(0, 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
            }
            // Rotates left by rotation: with length 4 and rotation 1, "abcd" becomes "bcda". A
            // rotation larger than length makes arraycopy throw.
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, chars, 0, length - state.rotation)
            }
            // Fills a new array from the end of chars, and again relies on advance to step
            // state.index.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = chars[length - state.index - 1]
                    advance(state) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        MethodLookup.resolve(
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 508,
                            4 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                            (22441 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar(),
                            1554761600, false, methodName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                }
                chars = reversed
            }
            return String(chars)
        }

        // Moves the decoding state on to the next character through a looked-up method.
        private inline fun advance(state: IntTriple, resolve: () -> Any?) {
            // The cached method is preferred, and the lambda runs only on a cache miss. The method
            // is invoked statically with state as both arguments.
            try {
                val method = MethodLookup.cached(-490233314) ?: resolve()
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                // Reflective calls wrap thrown exceptions in InvocationTargetException, so the
                // cause is rethrown to surface the underlying exception.
                throw e.cause ?: e
            }
        }

        /**
         * Looks up a static method taking two primitive ints and casts its boxed result to Char.
         * Any other return type causes a ClassCastException.
         */
        private fun transformChar(c: Int, key: Int): Char {
            try {
                val method = MethodLookup.cached(590080652) ?: run {
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    MethodLookup.resolve(
                        448 - Drawable.resolveOpacity(0, 0),
                        7 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                        (59491 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar(),
                        -1656254702, false, methodName(0, 0, 1),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                    )
                }
                return (method as Method).invoke(null, c, key) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        private fun methodName(b: Byte, b1: Byte, i: Int): String {
            // The output length is 1 - 4 * b1, so every call shown here, with b1 = 0, builds a
            // single character.
            val i1 = 1 - (b1 * 4)
            val bs: ByteArray? = nameData
            var i2 = (i + 98)
            var i3 = (b * 3) + 4
            val bs1 = ByteArray(i1)
            var i4 = 0
            if (bs == null) {
                i2 += i1
                i3++
            }
            while (true) {
                val i5 = i4 + 1
                bs1[i4] = i2.toByte()
                // When only one character is needed, the function returns here before nameData is
                // ever indexed.
                if (i5 == i1) {
                    // Bytes are masked with 0xff so that each one maps to a character code from 0
                    // to 255.
                    return String(CharArray(i1) { (bs1[it].toInt() and 0xff).toChar() })
                }
                // Each later character adds the next byte of nameData, starting at index 3 * b +
                // 4, to the running value.
                i2 += bs!![i3]
                i3++
                i4 = i5
            }
        }
    }
}
