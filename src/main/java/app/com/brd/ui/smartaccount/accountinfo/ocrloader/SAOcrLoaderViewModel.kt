/*
 * Sends the customer's identity details held in SmartAccountSession to the repository's step-4
 * save as soon as the view model is created. It then turns the outcome into one-shot UI events. On
 * a successful response, the coroutine writes the returned customer name back into the session and
 * emits OnNext. Failed responses are matched against codes rebuilt at run time by the companion's
 * decode, which chooses a redirect dialog, an exit dialog or the base class's error event. Events
 * pass through a channel exposed as a flow, so the screen must be collecting for each send to
 * finish.
 */
package app.com.brd.ui.smartaccount.accountinfo.ocrloader

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.com.brd.data.api.helpers.SmartAccountSession
import app.com.brd.data.repo.smartaccount.SmartAccountRepo
import app.com.brd.utils.extensions.isDebug
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.isError
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import app.reflect.IntTriple
import guard.MethodLookup
import java.lang.reflect.Method
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Work starts without any call from the screen, and the channel flow is the only public member.
 */
class SAOcrLoaderViewModel constructor(private val repoSmartAccount: SmartAccountRepo) : BaseViewModel() {

    /**
     * Default rendezvous capacity, so each send suspends the save coroutine until a collector
     * takes the event.
     */
    private val _channel = Channel<Events>()

    /**
     * receiveAsFlow gives each event to a single collector, so several active collectors split the
     * events between them.
     */
    val channel: Flow<Events> = _channel.receiveAsFlow()

    init {
        // Runs once per instance, so a new view model repeats the save request.
        saveSmartAccountUBL()
    }

    private fun saveSmartAccountUBL() = vmScopeLaunch {
        // Debug builds wait two seconds before calling the repository.
        if (isDebug()) {
            delay(2000)
        }
        // Session values are read once here, so later changes to the session are not part of this
        // request.
        val result = repoSmartAccount.saveSmartAccountStep4(
            SmartAccountSession.cnic,
            SmartAccountSession.customerName,
            SmartAccountSession.fatherName,
            SmartAccountSession.gender,
            SmartAccountSession.city,
            SmartAccountSession.cnicIssueDate,
            SmartAccountSession.cnicExpiryDate,
            SmartAccountSession.dateOfBirth
        )

        when (result) {
            is Result.Success -> {
                val data = result.data
                // A Success result can still hold a failed response, so the response status picks
                // the path.
                if (data.response.isSuccessful()) {
                    // A missing name is stored as an empty string, replacing the name the session
                    // held before.
                    SmartAccountSession.customerName = data.customerName ?: ""
                    _channel.send(Events.OnNext)
                } else {
                    // The first check tests one rebuilt code and the else-if below tests four. A
                    // response matching this first check never reaches the second one.
                    if (data.response.isError(
                            decode(
                                222 - (ViewConfiguration.getLongPressTimeout() shr 16),
                                charArrayOf('\ufffe', '\u0003'),
                                TypedValue.complexToFloat(0).compareTo(0.0f) + 2,
                                SystemClock.uptimeMillis().compareTo(0L),
                                true
                            ).intern()
                        )
                    ) {
                        // The response message is passed unchanged as the dialog text.
                        _channel.send(
                            Events.ExitSmartAccountWithRedirectDialog(
                                data.message
                            )
                        )
                    } else if (data.response.isError(
                            decode(
                                222 - Color.argb(0, 0, 0, 0),
                                charArrayOf('\ufffe', '\u0002'),
                                (ViewConfiguration.getTouchSlop() shr 8) + 2,
                                SystemClock.elapsedRealtime().compareTo(0L),
                                true
                            ).intern(),
                            decode(
                                222 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L),
                                charArrayOf('\u0003', '\ufffd'),
                                2 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                                View.MeasureSpec.makeMeasureSpec(0, 0) + 2,
                                true
                            ).intern(),
                            decode(
                                223 - TextUtils.indexOf("", "", 0),
                                charArrayOf('\u0004', '\ufffd'),
                                (ViewConfiguration.getTapTimeout() shr 16) + 2,
                                2 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                                true
                            ).intern(),
                            decode(
                                223 - TextUtils.lastIndexOf("", '0', 0, 0),
                                charArrayOf('\u0004', '\ufffc'),
                                2 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                                (KeyEvent.getMaxKeyCode() shr 16) + 1,
                                false
                            ).intern()
                        )
                    ) {
                        // Reached only when the first check fails and the second check, with its
                        // four codes, succeeds.
                        _channel.send(Events.ExitSmartAccountWithDialog(data.message))
                    } else {
                        // Any other failed response falls back to the base class error event with
                        // the server message.
                        sendErrorEvent(data.message)
                    }
                }
            }
            is Result.Error -> {
                // An Error result has no response data, so its error value is forwarded as the
                // message.
                sendErrorEvent(result.error)
            }
        }
    }

    /**
     * The two exit events carry the message to show, while OnNext only signals a successful save.
     */
    sealed class Events {
        data class ExitSmartAccountWithDialog(val msg: String) : Events()

        data class ExitSmartAccountWithRedirectDialog(val msg: String) : Events()

        data object OnNext : Events()
    }

    private companion object {
        /**
         * Second argument to every char transform call in decode.
         */
        private const val CHAR_KEY = -1215772540
        /**
         * Empty, so methodName works only when it returns before reading this array, which happens
         * when extra is 0, as in every call here.
         */
        private val METHOD_NAME_DELTAS = byteArrayOf()

        /**
         * Rebuilds a protected string: every char is shifted by [offset] and passed through a
         * runtime-loaded transform, then the result is optionally rotated left by [rotation]
         * and reversed.
         */
        private fun decode(offset: Int, chars: CharArray, length: Int, rotation: Int, reverse: Boolean): String {
            // One holder keeps the loop index, the current char code and the rotation, because the
            // reflected step method changes it in place.
            val state = IntTriple()
            var result = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.value = chars[state.index].code
                // Example: offset 10 and code 5 give 15, and toChar keeps only the low 16 bits, so
                // large sums wrap around.
                result[state.index] = (offset + state.value).toChar()
                val index = state.index
                val current = result[index]
                result[index] = try {
                    // Checks the cache by id first and builds the method through MethodLookup.load
                    // only on a miss. The method is then invoked statically with the shifted code
                    // and CHAR_KEY and must return a Char.
                    val method = MethodLookup.cached(590080652) ?: MethodLookup.load(
                        448 - View.resolveSize(0, 0),
                        KeyEvent.keyCodeFromString("") + 6,
                        (59492 - SystemClock.currentThreadTimeMillis().compareTo(-1L)).toChar(),
                        -1656254702,
                        false,
                        methodName(0, 0, 0),
                        arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    )
                    (method as Method).invoke(null, current.code, CHAR_KEY) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps thrown exceptions in InvocationTargetException, so the
                    // cause is rethrown to surface the original failure.
                    throw e.cause ?: e
                }
                // Moves state.index on to the next char.
                try {
                    // Uses the same id as the call in the reverse loop, so both share one cached
                    // method. The loop ends only because this call advances state.index.
                    val method = MethodLookup.cached(-490233314) ?: MethodLookup.load(
                        Color.green(0) + 508,
                        TextUtils.indexOf("", '0') + 4,
                        (TextUtils.getOffsetBefore("", 0) + 22441).toChar(),
                        1554761600,
                        false,
                        methodName(1, 0, 0),
                        arrayOf(Any::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // A rotation of 0 or less leaves the array as it is.
            if (rotation > 0) {
                state.shift = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                // Example: for length 4, rotation 1 and abcd, this puts a at the end and the next
                // line moves bcd to the front, giving bcda. Rotation must not exceed length.
                System.arraycopy(copy, 0, result, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, result, 0, length - state.shift)
            }
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    // Reads from the end, so reversed[i] takes result[length - 1 - i], and bcda
                    // becomes adcb.
                    reversed[state.index] = result[length - state.index - 1]
                    try {
                        val method = MethodLookup.cached(-490233314) ?: MethodLookup.load(
                            508 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                            Color.green(0) + 3,
                            (View.MeasureSpec.getSize(0) + 22441).toChar(),
                            1554761600,
                            false,
                            methodName(1, 0, 0),
                            arrayOf(Any::class.java, Any::class.java)
                        )
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result = reversed
            }
            return String(result)
        }

        /** Builds the name of a runtime-loaded method from [METHOD_NAME_DELTAS]. */
        private fun methodName(base: Int, start: Int, extra: Int): String {
            // With extra 0 the loop writes one byte, 99 - base, and returns at once, so base alone
            // selects the name and start has no effect.
            var value = 99 - base
            var position = 4 - start * 3
            val last = 0 - extra * 4
            // Size and stop index both follow from extra, and extra 0 gives one byte with a stop
            // at index 0.
            val bytes = ByteArray(1 - extra * 4)
            var index = -1
            while (true) {
                index++
                bytes[index] = value.toByte()
                if (index == last) {
                    // The 0xff mask maps each byte to a char code from 0 to 255 instead of a
                    // negative value.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                // Reached only for names longer than one byte, where each delta is added to the
                // previous byte value.
                value += METHOD_NAME_DELTAS[position]
                position++
            }
        }
    }
}
