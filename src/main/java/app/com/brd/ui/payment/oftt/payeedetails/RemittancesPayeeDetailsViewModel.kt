/*
 * Holds one remittance payee read from the saved state and turns the screen's continue and delete
 * actions into one-shot events. At construction, decryptString builds the saved-state key, and the
 * payee stored under it is wrapped in LiveData. onContinueClick emits a navigation event carrying
 * that payee. onDeleteClick asks the payments repository to delete it, then emits a success event
 * or reports an error. Events pass through a Channel exposed as a Flow, so each one reaches a
 * single collector.
 */
package app.com.brd.ui.payment.oftt.payeedetails

import android.graphics.ImageFormat
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import app.com.brd.data.models.paymentsmodels.GetRemittancePayees
import app.com.brd.data.repo.payments.PaymentsRepoImpl

import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.trimDot
import com.veldarex.shared.extensions.vmScopeLaunch

import java.lang.reflect.Method

import kotlin.math.sign

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

import decrypt.DecryptState
import decrypt.MethodLookup

class RemittancesPayeeDetailsViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {

    /**
     * Created lazily, so the repository is built only when a delete is first requested.
     */
    private val repoPay by lazy { PaymentsRepoImpl() }

    /**
     * Runs during construction, so a missing payee fails immediately. The !! throws
     * NullPointerException when nothing is stored under the key. The one-slot array receives the
     * key string from decryptString.
     */
    private val _payee: GetRemittancePayees.Payee = run {
        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        val out = arrayOfNulls<Any>(1)
        decryptString(
            -1 - KeyEvent.getModifierMetaStateMask().toByte(),
            (1 - elapsedRealtimeNanos.sign).toChar(),
            5 - (ViewConfiguration.getJumpTapTimeout() shr 16),
            out
        )
        savedStateHandle.get<GetRemittancePayees.Payee>((out[0] as String).intern())!!
    }
    /**
     * Seeded with the payee and never reassigned here, so the payee.value!! reads in both click
     * handlers always see the constructed payee.
     */
    val payee: LiveData<GetRemittancePayees.Payee> = MutableLiveData<GetRemittancePayees.Payee>(_payee)

    /**
     * A default Channel has no buffer, so send suspends until the collector takes the event. It is
     * called inside vmScopeLaunch, so the UI caller is not blocked.
     */
    private val _channel = Channel<Events>()
    val channel: Flow<Events> = _channel.receiveAsFlow()

    fun onContinueClick() {
        vmScopeLaunch {
            _channel.send(Events.NavigateToPayScreen(payee.value!!))
        }
    }

    fun onDeleteClick() {
        vmScopeLaunch {
            showLoader()
            // The payeeId!! throws if the payee has no id. The id goes through trimDot before it
            // reaches the repository.
            val data = repoPay.deleteOutwardRemittancePayee(payee.value!!.payeeId!!.trimDot())
            when (data) {
                is Result.Error -> sendErrorEvent(data.error)
                is Result.Success -> {
                    val model = data.data
                    // A Success result can still carry a failed response, so the inner status is
                    // checked before the deletion is reported.
                    if (model.response.isSuccessful()) {
                        hideLoader()
                        _channel.send(Events.PayeeDeleteSuccess)
                    } else {
                        // A null return message becomes an empty string, so an error event is
                        // still sent.
                        sendErrorEvent(model.strReturnMessage ?: "")
                    }
                }
            }
        }
    }

    sealed class Events {
        data class NavigateToPayScreen(val payee: GetRemittancePayees.Payee) : Events()

        data object PayeeDeleteSuccess : Events()
    }

    companion object {
        private val nameBytes = byteArrayOf()
        private val charTable = charArrayOf()
        /**
         * Passed unchanged as the third argument of the mixing call for every character position.
         */
        private const val DECRYPT_KEY = 2320785526414522121L

        // Decodes a protected string through methods looked up at runtime
        private fun decryptString(
            offset: Int,
            key: Char,
            length: Int,
            out: Array<Any?>
        ) {
            // DecryptState.index is the loop counter for both passes. The loop body never
            // increments it itself; only the reflective call that receives state moves it forward,
            // so both loops end only if that call advances the index.
            val state = DecryptState()
            val values = LongArray(length)
            state.index = 0
            while (state.index < length) {
                val position = state.index
                val tableChar = charTable[offset + position]
                val charValue: Long = try {
                    // Each lookup uses the cached Method when one exists and loads it otherwise.
                    // It is then invoked as a static method, because the receiver is null.
                    var method = MethodLookup.getCached(-723015336)
                    if (method == null) {
                        method = MethodLookup.load(
                            TextUtils.getCapsMode("", 0, 0) + 112,
                            (KeyEvent.getMaxKeyCode() shr 16) + 6,
                            (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                            1787546822,
                            false,
                            decodeText(0, 2, 0),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, tableChar.code) as Long
                } catch (e: Throwable) {
                    // Reflection wraps a thrown exception in an InvocationTargetException, so its
                    // cause is rethrown to give callers the original error.
                    throw e.cause ?: e
                }
                val mixed: Long = try {
                    var method = MethodLookup.getCached(-1106379734)
                    if (method == null) {
                        method = MethodLookup.load(
                            535 - (ViewConfiguration.getTouchSlop() shr 8),
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 3,
                            ExpandableListView.getPackedPositionType(0L).toChar(),
                            6396340,
                            false,
                            decodeText(0, 1, 0),
                            arrayOf<Class<*>>(
                                Long::class.java,
                                Long::class.java,
                                Long::class.java,
                                Int::class.java
                            )
                        )
                    }
                    (method as Method).invoke(null, charValue, position.toLong(), DECRYPT_KEY, key.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The first pass only fills values. The characters are built in a second pass once
                // every position has been mixed.
                values[position] = mixed
                try {
                    var method = MethodLookup.getCached(21696264)
                    if (method == null) {
                        method = MethodLookup.load(
                            ((Process.getThreadPriority(0) + 20) shr 6) + 414,
                            (Process.myPid() shr 22) + 10,
                            (ImageFormat.getBitsPerPixel(0) + 1).toChar(),
                            21696264,
                            false,
                            decodeText(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val chars = CharArray(length)
            state.index = 0
            while (state.index < length) {
                // toInt then toChar keeps the low 16 bits of each mixed value as one UTF-16
                // character.
                chars[state.index] = values[state.index].toInt().toChar()
                try {
                    var method = MethodLookup.getCached(21696264)
                    if (method == null) {
                        method = MethodLookup.load(
                            TextUtils.indexOf("", "", 0) + 414,
                            ExpandableListView.getPackedPositionChild(0L) + 11,
                            View.resolveSizeAndState(0, 0, 0).toChar(),
                            21696264,
                            false,
                            decodeText(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The result goes into the caller's array because this function returns nothing.
            out[0] = String(chars)
        }

        // Builds a method name from the byte table
        private fun decodeText(start: Short, base: Short, count: Short): String {
            // The table is read from index start*4+4. The first output byte is 109 - 2*base, and
            // each later byte is the previous one minus the next table entry. For example,
            // decodeText(0, 2, 0) gives last = 0, so it returns one byte of value 105 without
            // reading nameBytes. Every call here passes count 0.
            var index = start * 4 + 4
            var value = 109 - base * 2
            val last = count * 2
            val source = nameBytes
            // The output holds 2*count+1 bytes, and the loop exits once position reaches last.
            val bytes = ByteArray(last + 1)
            var position = 0
            while (true) {
                bytes[position] = value.toByte()
                if (position == last) {
                    // ISO_8859_1 maps each byte to exactly one character, so the string length
                    // equals the byte count.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                position++
                value += -source[index]
                index++
            }
        }
    }
}
