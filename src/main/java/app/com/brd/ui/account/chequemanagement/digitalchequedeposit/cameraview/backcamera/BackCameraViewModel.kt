/*
 * A view model for the back-image camera step reads a ChequeSession from SavedStateHandle under a
 * key computed by decode, and exposes one-off events as a Flow backed by a channel. onImageCapture
 * launches a coroutine that sends a NavigateToNextScreen event carrying a copy of the session with
 * backImageUri filled in. decode passes each input char to a reflectively resolved helper together
 * with a shared CounterHolder, masks each returned long, and converts the results to chars;
 * advance moves that holder on between steps.
 */
package app.com.brd.ui.account.chequemanagement.digitalchequedeposit.cameraview.backcamera

import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.util.TypedValue
import android.view.ViewConfiguration
import androidx.lifecycle.SavedStateHandle
import app.com.brd.ui.account.chequemanagement.digitalchequedeposit.session.ChequeSession
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import reflect.CounterHolder
import reflect.MethodLookup
import java.lang.reflect.Method

class BackCameraViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {
    /**
     * The !! makes construction throw a NullPointerException when the handle holds no session
     * under the decoded key.
     */
    private val data: ChequeSession = savedStateHandle.get<ChequeSession>(
        decode(2688 + AudioTrack.getMaxVolume().compareTo(0f), charArrayOf())
    )!!
    /**
     * A default Channel() is a rendezvous channel, so send suspends until a collector of
     * cameraEvents takes the event.
     */
    private val _cameraEvents: Channel<BackCameraEvents> = Channel()
    /**
     * receiveAsFlow hands each event to only one collector, even if several collect this flow.
     */
    val cameraEvents: Flow<BackCameraEvents> = _cameraEvents.receiveAsFlow()

    fun getData(): ChequeSession {
        return data
    }

    /**
     * The returned Job lets a caller cancel the send or wait until a collector has received the
     * event.
     */
    fun onImageCapture(imageUri: String): Job {
        return vmScopeLaunch {
            _cameraEvents.send(
                BackCameraEvents.NavigateToNextScreen(
                    data = getData().copy(backImageUri = imageUri)
                )
            )
        }
    }

    sealed class BackCameraEvents {
        data class NavigateToNextScreen(val data: ChequeSession) : BackCameraEvents()
    }

    companion object {
        // Mask combined with every value produced while decoding a string
        private const val DECODE_MASK: Long = -1576806981250836999L

        // Decodes an encoded string through helper methods that are resolved reflectively
        private fun decode(seed: Int, chars: CharArray): String {
            val state = CounterHolder()
            state.key = seed
            val length = chars.size
            val values = LongArray(length)
            state.index = 0
            while (state.index < chars.size) {
                val position = state.index
                val decoded = callHelper(arrayOf(chars[position].code, state, state)) {
                    // A cached Method is reused when present; otherwise resolve looks it up from
                    // the given arguments.
                    MethodLookup.cached(-80743950) ?: MethodLookup.resolve(
                        36 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                        TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f) + 6,
                        (Drawable.resolveOpacity(0, 0) + 36910).toChar(),
                        1162056812,
                        false,
                        "",
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                    )
                } as Long
                // Each helper result is XORed with both constants before it is stored.
                values[position] = decoded xor (0x2513b1a0286094e7L xor DECODE_MASK)
                advance(state)
            }
            // The second pass truncates each long to an Int and then to a Char, which keeps only
            // its low 16 bits.
            val result = CharArray(length)
            // The index is reset because the first loop's advance calls left it at the end.
            state.index = 0
            while (state.index < chars.size) {
                result[state.index] = values[state.index].toInt().toChar()
                advance(state)
            }
            return String(result)
        }

        // Moves the decoding state on to the next character
        private fun advance(state: CounterHolder) {
            callHelper(arrayOf(state, state)) {
                MethodLookup.cached(2115236661) ?: MethodLookup.resolve(
                    (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 30,
                    6 - PointF.length(0.0f, 0.0f).compareTo(0.0f),
                    (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                    -1065380181,
                    false,
                    "",
                    arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                )
            }
        }

        // Invokes a static helper, rethrowing the cause of any failure when there is one
        private fun callHelper(args: Array<Any?>, lookup: () -> Any): Any? {
            try {
                // Passing null as the receiver means the resolved method is invoked as a static
                // method.
                return (lookup() as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Reflection wraps the helper's own exception in an InvocationTargetException, so
                // its cause is rethrown; a failure with no cause is rethrown unchanged.
                throw e.cause ?: e
            }
        }
    }
}
