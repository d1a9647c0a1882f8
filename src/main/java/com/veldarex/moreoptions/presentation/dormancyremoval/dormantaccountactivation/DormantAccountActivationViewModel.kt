/*
 * Reads a dormancy record from saved state under a key that decodeString builds at runtime,
 * exposes it as LiveData, and tracks which of its accounts is selected in a StateFlow that starts
 * at 0. onContinueClicked shows a loader and sends the record's session, identity and token, plus
 * the selected account's fields, to AccountsRepo.removeDormantAcctRestraint. The outcome goes out
 * either as a ShowSuccessDialog event on a channel or through sendErrorEvent. The channel is read
 * with receiveAsFlow, so each event reaches only one collector. The decode helpers transform
 * strings character by character through methods that MethodLookup finds and that are then invoked
 * by reflection.
 */
package com.veldarex.moreoptions.presentation.dormancyremoval.dormantaccountactivation

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.veldarex.moreoptions.data.models.dormancy.DormancyModel
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import com.veldarex.tempbase.tempdata.repo.accounts.AccountsRepo
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import reflect.CharDecodeState
import reflect.LongDecodeState
import reflect.MethodLookup
import java.lang.reflect.Method

class DormantAccountActivationViewModel(
    savedStateHandle: SavedStateHandle,
    private val accountsRepo: AccountsRepo
) : BaseViewModel() {

    /**
     * If the handle holds nothing under the decoded key, data is null, the LiveData starts out
     * null, and the !! reads in onContinueClicked throw NullPointerException.
     */
    private val data: DormancyModel? = savedStateHandle.get<DormancyModel>(
        decodeString(
            138 - Color.red(0),
            charArrayOf(),
            14 - View.MeasureSpec.makeMeasureSpec(0, 0),
            8 - ExpandableListView.getPackedPositionGroup(0L),
            true
        ).intern()
    )

    /**
     * Seeded once from saved state; the public dormancyModel getter exposes it only as read-only
     * LiveData.
     */
    private val _dormancyModel = MutableLiveData<DormancyModel>(data)
    val dormancyModel: LiveData<DormancyModel> get() = _dormancyModel

    /**
     * Index into dormancyModel's accounts list, read only when Continue is pressed, so it must lie
     * within that list's bounds or the lookup throws.
     */
    val selectedAccountPosition = MutableStateFlow(0)

    /**
     * Created with the default capacity, which is rendezvous, so each send suspends until a
     * collector takes the event.
     */
    private val dormantAccountActivationEventsChannel = Channel<DormantAccountActivationEvents>()
    val dormantAccountActivationEvent =
        dormantAccountActivationEventsChannel.receiveAsFlow()

    fun onContinueClicked() =
        vmScopeLaunch {
            showLoader()
            // Every argument is read from the current dormancyModel.value when the call is made;
            // the three per-account fields all come from the same entry at
            // selectedAccountPosition, with referenceNo sent as appId and restraintType as
            // accName.
            when (val result = accountsRepo.removeDormantAcctRestraint(
                cookie = dormancyModel.value!!.sessionId,
                userid = dormancyModel.value!!.mobileNo,
                cNIC = dormancyModel.value!!.globalId,
                accountNo = dormancyModel.value!!.accounts[selectedAccountPosition.value].accountNo,
                otp = dormancyModel.value!!.token,
                appId = dormancyModel.value!!.accounts[selectedAccountPosition.value].referenceNo,
                accName = dormancyModel.value!!.accounts[selectedAccountPosition.value].restraintType
            )) {
                is Result.Success -> {
                    // On this branch the loader is hidden before the body is inspected.
                    hideLoader()
                    val response = result.data
                    // A Result.Success only means a body arrived; the isSuccessful check on its
                    // response field decides between the dialog and the error path.
                    if (response.response.isSuccessful()) {
                        // A null message becomes an empty string; this send waits for a collector
                        // because the channel has no buffer.
                        dormantAccountActivationEventsChannel.send(DormantAccountActivationEvents.ShowSuccessDialog(
                            response.strReturnMessage ?: ""
                        ))
                    } else {
                        sendErrorEvent(response.strReturnMessage ?: "")
                    }
                }
                is Result.Error -> {
                    // The repository's error value goes straight to sendErrorEvent, with no
                    // hideLoader call on this branch.
                    sendErrorEvent(result.error)
                }
            }
        }

    sealed class DormantAccountActivationEvents {
        data class ShowSuccessDialog(val msg: String) : DormantAccountActivationEvents() {
            /**
             * Puts msg between two decoded strings. The first key is 7320 plus the sign of
             * AudioTrack.getMaxVolume() (-1, 0 or 1), so the key depends on that value at runtime.
             * decodeChars returns a string as long as its input array, so the suffix has one
             * character.
             */
            override fun toString(): String =
                StringBuilder()
                    .apply {
                        val maxVolume = AudioTrack.getMaxVolume()
                        append(
                            decodeChars(
                                (if (maxVolume > 0f) 1 else if (maxVolume == 0f) 0 else -1) + 7320,
                                charArrayOf()
                            ).intern()
                        )
                        append(msg)
                        append(
                            decodeChars(
                                View.resolveSizeAndState(0, 0, 0) + 3547,
                                charArrayOf('\uc6e8')
                            ).intern()
                        )
                    }
                    .toString()

            companion object {
                // Never used alone; it is XORed with a second constant to form the mask applied to
                // every value in decodeChars.
                private const val LONG_KEY = 6147317607830147622L

                // Decodes an obfuscated string; the looked-up methods transform each
                // character and advance state.index.
                private fun decodeChars(key: Int, chars: CharArray): String {
                    // A fresh state per call carries the key and the loop index into the
                    // reflective methods, so concurrent calls share nothing.
                    val state = LongDecodeState()
                    state.key = key
                    val length = chars.size
                    val values = LongArray(length)
                    state.index = 0
                    // The loop stops only when state.index reaches chars.size, and only the second
                    // reflective call changes the index, so that call must advance it.
                    while (state.index < chars.size) {
                        val position = state.index
                        val c = chars[state.index]
                        // Each method is cached under a numeric id and loaded only on a miss. The
                        // first method maps the character code and state to a Long.
                        val value = try {
                            var method = MethodLookup.cachedMethod(-80743950)
                            if (method == null) {
                                method = MethodLookup.loadMethod(
                                    (ViewConfiguration.getScrollDefaultDelay() shr 16) + 36,
                                    TextUtils.lastIndexOf("", '0') + 7,
                                    (36910 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar(),
                                    1162056812,
                                    false,
                                    "",
                                    arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, c.code, state, state) as Long
                        } catch (e: Throwable) {
                            // Reflection wraps errors from the target in
                            // InvocationTargetException; rethrowing the cause surfaces the real
                            // exception, or the wrapper itself when there is no cause.
                            throw e.cause ?: e
                        }
                        // The same mask is applied to every position, so positions differ only by
                        // what the reflective method returned.
                        values[position] = value xor (LONG_KEY xor 0x2513b1a0286094e7L)
                        try {
                            var method = MethodLookup.cachedMethod(2115236661)
                            if (method == null) {
                                method = MethodLookup.loadMethod(
                                    Drawable.resolveOpacity(0, 0) + 30,
                                    KeyEvent.normalizeMetaState(0) + 6,
                                    View.getDefaultSize(0, 0).toChar(),
                                    -1065380181,
                                    false,
                                    "",
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    val decoded = CharArray(length)
                    // Reset because the first pass left the index at chars.size; the second pass
                    // again relies on the reflective call to advance it.
                    state.index = 0
                    while (state.index < chars.size) {
                        // toInt().toChar() keeps only the low 16 bits of each Long.
                        decoded[state.index] = values[state.index].toInt().toChar()
                        try {
                            var method = MethodLookup.cachedMethod(2115236661)
                            if (method == null) {
                                method = MethodLookup.loadMethod(
                                    30 - ExpandableListView.getPackedPositionType(0L),
                                    -16777210 - Color.rgb(0, 0, 0),
                                    View.getDefaultSize(0, 0).toChar(),
                                    -1065380181,
                                    false,
                                    "",
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    return String(decoded)
                }
            }
        }
    }

    companion object {
        /**
         * Passed as the second argument to every per-character call in decodeString.
         */
        private const val CHAR_KEY = -1215772661

        private val methodNameBytes = byteArrayOf()

        // Decodes an obfuscated string; the looked-up methods transform each
        // character and advance state.index.
        private fun decodeString(
            offset: Int,
            chars: CharArray,
            length: Int,
            rotation: Int,
            reverse: Boolean
        ): String {
            // Reads chars[state.index] for every index below length, so chars must hold at least
            // length entries. Each character is first shifted by offset, then replaced by the
            // reflective method's result using CHAR_KEY.
            val state = CharDecodeState()
            var decoded = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.current = chars[state.index]
                decoded[state.index] = (offset + state.current.code).toChar()
                val position = state.index
                val c = decoded[position]
                val charValue = try {
                    var method = MethodLookup.cachedMethod(590080652)
                    if (method == null) {
                        // The method name argument comes from methodName, whose output depends
                        // only on its seed when count is 0.
                        method = MethodLookup.loadMethod(
                            448 - (KeyEvent.getMaxKeyCode() shr 16),
                            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 6,
                            (59491 - View.MeasureSpec.getMode(0)).toChar(),
                            -1656254702,
                            false,
                            methodName(0, 0, 1),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, c.code, CHAR_KEY) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decoded[position] = charValue
                try {
                    var method = MethodLookup.cachedMethod(-490233314)
                    if (method == null) {
                        method = MethodLookup.loadMethod(
                            View.resolveSize(0, 0) + 508,
                            (android.os.Process.myTid() shr 22) + 3,
                            ((ViewConfiguration.getWindowTouchSlop() shr 8) + 22441).toChar(),
                            1554761600,
                            false,
                            methodName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by rotation: length 5, rotation 2, "abcde" becomes "cdeab", because
            // copy[0..2) goes to the end and copy[2..5) goes to the front. A rotation larger than
            // length makes arraycopy throw.
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(decoded, 0, copy, 0, length)
                System.arraycopy(copy, 0, decoded, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, decoded, 0, length - state.rotation)
            }
            // Reversal runs after rotation, so "cdeab" becomes "baedc". State is still advanced
            // through the reflective method so the loop can end.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = decoded[length - state.index - 1]
                    try {
                        var method = MethodLookup.cachedMethod(-490233314)
                        if (method == null) {
                            val fraction = TypedValue.complexToFraction(0, 0f, 0f)
                            method = MethodLookup.loadMethod(
                                (if (fraction > 0f) 1 else if (fraction == 0f) 0 else -1) + 508,
                                3 - (android.os.Process.myTid() shr 22),
                                (View.resolveSize(0, 0) + 22441).toChar(),
                                1554761600,
                                false,
                                methodName(0, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // The reversed array replaces decoded, which is why decoded is a var.
                decoded = reversed
            }
            return String(decoded)
        }

        // Builds the name of a looked-up method from methodNameBytes.
        private fun methodName(count: Int, start: Short, seed: Short): String {
            // Builds count*4+1 bytes, starting from seed+98 and adding the next table byte at each
            // step. With count 0 the loop returns after the first byte and never reads the table,
            // so methodName(0, 0, 1) gives the single byte 99 and methodName(0, 0, 0) gives 98.
            val last = count * 4
            val table = methodNameBytes
            var tableIndex = 3 - start * 3
            var value = seed + 98
            val bytes = ByteArray(last + 1)
            var i = 0
            while (true) {
                tableIndex++
                bytes[i] = value.toByte()
                if (i == last) {
                    // Uses ISO-8859-1 so that each byte maps to exactly one character.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                i++
                value += table[tableIndex]
            }
        }
    }
}
