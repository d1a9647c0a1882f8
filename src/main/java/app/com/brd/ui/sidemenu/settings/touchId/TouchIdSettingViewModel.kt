/*
 * Handles the biometric enable/disable request and logout, reporting each outcome as an event.
 * Both actions follow the same sequence: show the loader, call the login repository, hide the
 * loader, then send exactly one event through a channel that the UI reads as a flow. Success of
 * the biometric call is judged by comparing the response code with a string built at runtime by
 * FingerPrintEnableState. That object assembles characters through methods resolved by reflection
 * and cached by MethodLookup.
 */
package app.com.brd.ui.sidemenu.settings.touchId

import com.veldarex.network.utils.Result
import com.veldarex.network.utils.encrypt
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.api.helper.APIHelper
import com.veldarex.shared.extensions.vmScopeLaunch
import com.veldarex.tempbase.tempdata.repo.LoginRepoImpl
import java.lang.reflect.Method
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import app.reflect.CharIntHolder
import reflect.MethodLookup

class TouchIdSettingViewModel : BaseViewModel() {

    private val repoLogin by lazy { LoginRepoImpl }
    /**
     * A default Channel has no buffer, so send suspends until the UI collects the event.
     * receiveAsFlow hands each event to only one collector.
     */
    private val eventChannels = Channel<Events>()
    val events = eventChannels.receiveAsFlow()

    /**
     * A touchId of 1 requests enabling; any other value takes the disable branch on success. The
     * credentials are sent in the encrypted form already held by APIHelper.
     */
    fun onFingerPrintEnableClick(touchId: Int = 1) = vmScopeLaunch {
        showLoader()
        val response =
            repoLogin.registerBiometric(
                APIHelper.usernameEncrypted,
                APIHelper.passwordEncrypted, touchId
            )
        when (response) {
            is Result.Success -> {
                hideLoader()
                // A response code that differs from the built string is reported as an error; a
                // null message becomes an empty one.
                if (response.data.response != FingerPrintEnableState.decryptChars(
                        183, charArrayOf('\u0000'), 1, 1, false
                    ).intern()
                ) eventChannels.send(
                    Events.ShowErrorMessage(
                        response.data.strReturnMessage ?: ""
                    )
                )
                else {
                    // A null token is passed on as an empty string.
                    if (touchId == 1) eventChannels.send(
                        Events.EnableFingerprint(response.data.touchToken ?: "")
                    )
                    else {
                        // Before the UI is told, the same built string is stored encrypted in
                        // APIHelper.isTouchId.
                        APIHelper.isTouchId =
                            FingerPrintEnableState.decryptChars(
                                183, charArrayOf('\u0000'), 1, 1, false
                            ).intern().encrypt()
                        eventChannels.send(Events.DisableFingerprint)
                    }
                }
            }

            is Result.Error -> {
                // The loader is hidden before send because send may suspend until an event is
                // collected.
                hideLoader()
                eventChannels.send(Events.ShowErrorMessage(response.error))
            }
        }
    }

    fun logout() = vmScopeLaunch {
        showLoader()
        // The session is cleared and LogoutSuccessful is sent whether or not the server call
        // succeeds.
        when (repoLogin.mobLogout()) {
            is Result.Success -> {
                APIHelper.clearSession()
                hideLoader()
                eventChannels.send(Events.LogoutSuccessful)
            }

            is Result.Error -> {
                APIHelper.clearSession()
                hideLoader()
                eventChannels.send(Events.LogoutSuccessful)
            }
        }
    }

    private object FingerPrintEnableState {
        private const val KEY_SEED = -1215772500
        private val NAME_BYTES = byteArrayOf()

        // Decodes an obfuscated string through reflectively resolved char transforms.
        fun decryptChars(offset: Int, chars: CharArray, length: Int, shift: Int, reverse: Boolean): String {
            val holder = CharIntHolder()
            var result = CharArray(length)
            holder.index = 0
            // The loop ends only because advance moves holder.index forward.
            while (holder.index < length) {
                holder.current = chars[holder.index]
                // Each character code is raised by offset, so an offset of 3 applied to 'a' (97)
                // gives 100, before the reflected transform runs with KEY_SEED.
                result[holder.index] = (offset + holder.current.code).toChar()
                val position = holder.index
                val encoded = result[position]
                result[position] = try {
                    // The cached method is tried first and resolved only on a miss. It is invoked
                    // as a static method, so the receiver is null.
                    val transform = MethodLookup.cached(590080652) ?: MethodLookup.load(
                        448, 6, 59491.toChar(), -1656254702, false, methodName(1, 0, 0),
                        arrayOf(Int::class.java, Int::class.java)
                    )
                    (transform as Method).invoke(null, encoded.code, KEY_SEED) as Char
                } catch (e: Throwable) {
                    // Reflection wraps thrown errors, so the underlying cause is rethrown when one
                    // exists.
                    throw e.cause ?: e
                }
                advance(holder)
            }
            // This rotates the array left by shift: "abcd" with shift 1 becomes "bcda". A shift
            // equal to the length leaves it unchanged.
            if (shift > 0) {
                holder.shift = shift
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - holder.shift, holder.shift)
                System.arraycopy(copy, holder.shift, result, 0, length - holder.shift)
            }
            // Reversal runs after the rotation, so "bcda" becomes "adcb".
            if (reverse) {
                val reversed = CharArray(length)
                holder.index = 0
                while (holder.index < length) {
                    reversed[holder.index] = result[length - holder.index - 1]
                    advance(holder)
                }
                result = reversed
            }
            return String(result)
        }

        // Moves the holder on to the next position.
        private fun advance(holder: CharIntHolder) {
            try {
                val step = MethodLookup.cached(-490233314) ?: MethodLookup.load(
                    508, 3, 22441.toChar(), 1554761600, false, methodName(0, 0, 0),
                    arrayOf(Any::class.java, Any::class.java)
                )
                (step as Method).invoke(null, holder, holder)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Builds the name of a reflectively resolved method.
        private fun methodName(seed: Int, start: Int, extra: Int): String {
            var value = seed + 98
            val count = extra * 4
            var position = 3 - start * 4
            // With extra 0 the array holds one byte and the loop never runs, so NAME_BYTES is not
            // read and the name is the single byte seed + 98.
            val bytes = ByteArray(1 - count)
            val last = 0 - count
            var i = 0
            bytes[i] = value.toByte()
            while (i != last) {
                position++
                i++
                value -= NAME_BYTES[position]
                bytes[i] = value.toByte()
            }
            // Masking with 0xff maps each byte to a char from 0 to 255 instead of a sign-extended
            // negative value.
            return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
        }
    }

    /**
     * There is one event per outcome, and the UI tells them apart with a `when` over this sealed
     * type.
     */
    sealed class Events {
        data class ShowErrorMessage(val msg: String) : Events()
        data object LogoutSuccessful : Events()
        data class EnableFingerprint(val token: String) : Events()
        data object DisableFingerprint : Events()
    }
}
