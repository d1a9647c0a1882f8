/*
 * Takes a daily transaction limit typed by the user, asks the UI to confirm it, sends it to the
 * accounts repository and, once the server accepts it, rewrites the cached limit in UserSession
 * and logs the user out. Events reach the screen through a channel as UIState values: an error, a
 * confirmation popup or a finished logout. The calls must come in order: onDoneButtonClicked
 * stores a nonblank value, the UI shows the popup, then changeLimit runs. File-level helpers
 * rebuild a short text used in the session string by running a 16-round Feistel block decryption
 * whose steps are reflective methods looked up through MethodRegistry.
 */
package app.com.brd.ui.sidemenu.settings.dailyTransLimit

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.com.brd.App
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.api.helper.APIHelper
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.removeDigitsAndBrackets
import com.veldarex.shared.extensions.formatAmount
import com.veldarex.shared.extensions.unFormatAmount
import com.veldarex.shared.extensions.vmScopeLaunch
import com.veldarex.tempbase.tempdata.repo.LoginRepoImpl
import com.veldarex.tempbase.tempdata.repo.accounts.AccountsRepoImpl
import guard.BlockCipherState
import guard.MethodRegistry
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import java.lang.reflect.Method

// Encrypted key material for decodeLimitText.
private val limitTextKeys = intArrayOf()

// Bytes and seed from which decodeName builds method names.
private val nameBytes = byteArrayOf()
private const val NAME_SEED = 11

// Counters steering which lookup variant decodeLimitText takes.
private var branchSeed = 0
/**
 * Both counters are only ever assigned values modulo 128, so they stay within 0..127;
 * decodeLimitText reads their parity to pick between lookup variants.
 */
private var branchState = 1

// Runs a reflective step and rethrows the underlying cause of any failure.
private inline fun <T> rethrowingCause(block: () -> T): T =
    try {
        block()
    } catch (e: Throwable) {
        // Method.invoke wraps a thrown exception in InvocationTargetException, so the cause is
        // rethrown to keep the real failure visible; an exception with no cause is rethrown as is.
        throw e.cause ?: e
    }

// Builds a method name from nameBytes.
private fun decodeName(seed: Short, offset: Int, lengthSeed: Byte): String {
    // The first byte is seed + 100, and each later byte adds the next nameBytes delta to the
    // running value. The name has 1 - 3 * lengthSeed bytes, so lengthSeed 0 gives a single byte
    // and nameBytes is never read.
    var value = seed + 100
    var position = 4 - offset * 2
    val last = 0 - lengthSeed * 3
    val bytes = ByteArray(1 - lengthSeed * 3)
    var index = 0
    while (true) {
        bytes[index] = value.toByte()
        if (index == last) {
            // Each byte is masked to 0..255 before becoming a char, so negative bytes map to chars
            // 128..255 rather than to negative code points.
            return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
        }
        index++
        value += nameBytes[position]
        position++
    }
}

// Decrypts pairs of ints into text, running a 16-round Feistel cipher whose steps are resolved at runtime.
private fun decodeLimitText(length: Int, data: IntArray): String {
    val state = BlockCipherState()
    val block = CharArray(4)
    val out = CharArray(data.size * 2)

    var step = branchSeed + 3
    branchState = step % 128
    val keys = IntArray(limitTextKeys.size)
    var position = 0
    while (position < limitTextKeys.size) {
        step = branchSeed + 43
        branchState = step % 128
        val key = limitTextKeys[position]
        if (step % 2 == 0) {
            keys[position] = rethrowingCause {
                // The cached method for this id is used when present; otherwise
                // MethodRegistry.resolve builds it from the given arguments, including a name from
                // decodeName and a single int parameter type.
                val method = MethodRegistry.cached(-642622809) ?: MethodRegistry.resolve(
                    Color.red(0) + 511,
                    4 - java.lang.Long.signum(SystemClock.uptimeMillis()),
                    (37199 - java.lang.Long.signum(SystemClock.elapsedRealtimeNanos())).toChar(),
                    1742618425, false, decodeName(0, 0, 0), arrayOf<Class<*>>(Integer.TYPE)
                )
                (method as Method).invoke(null, key) as Int
            }
            position = 0
            continue
        }
        keys[position] = rethrowingCause {
            val method = MethodRegistry.cached(-642622809) ?: MethodRegistry.resolve(
                View.getDefaultSize(0, 0) + 511,
                TextUtils.indexOf("", '0') + 4,
                (37198 - (ViewConfiguration.getTouchSlop() shr 8)).toChar(),
                1742618425, false, decodeName(0, 0, 0), arrayOf<Class<*>>(Integer.TYPE)
            )
            (method as Method).invoke(null, key) as Int
        }
        position++
    }

    val roundKeys = IntArray(keys.size)
    step = branchSeed + 31
    branchState = step % 128
    val source = IntArray(limitTextKeys.size)
    // The parity of step decides whether this pass starts at the first key or skips it.
    position = if (step % 2 == 0) 1 else 0
    while (position < limitTextKeys.size) {
        step = branchState + 35
        branchSeed = step % 128
        val key = limitTextKeys[position]
        source[position] = rethrowingCause {
            val complex = TypedValue.complexToFloat(0)
            val method = MethodRegistry.cached(-642622809) ?: MethodRegistry.resolve(
                511 - (ViewConfiguration.getLongPressTimeout() shr 16),
                (if (complex > 0f) 1 else if (complex == 0f) 0 else -1) + 3,
                (Color.red(0) + 37198).toChar(),
                1742618425, false, decodeName(0, 0, 0), arrayOf<Class<*>>(Integer.TYPE)
            )
            (method as Method).invoke(null, key) as Int
        }
        position++
    }
    // Only keys.size entries are copied, and the rounds below read roundKeys[0..17], so the key
    // table needs at least 18 entries.
    System.arraycopy(source, 0, roundKeys, 0, keys.size)

    state.index = 0
    while (state.index < data.size) {
        // Each pair of ints is one 64-bit block split into four 16-bit chars; data must have an
        // even size, or data[index + 1] runs past the end.
        block[0] = (data[state.index] shr 16).toChar()
        block[1] = data[state.index].toChar()
        block[2] = (data[state.index + 1] shr 16).toChar()
        block[3] = data[state.index + 1].toChar()
        state.left = (block[0].code shl 16) + block[1].code
        state.right = (block[2].code shl 16) + block[3].code
        // Reversing the round keys before the rounds and again after them applies the subkeys in
        // reverse order, which is how a Feistel network is decrypted, and leaves the table as it
        // was for the next block.
        BlockCipherState.reverseKeys(roundKeys)
        var round = 0
        while (round < 16) {
            state.left = state.left xor roundKeys[round]
            val mixed = BlockCipherState.mix(state.left)
            // The reflective call combines the mixed value with the state to produce the new right
            // half; the old right half becomes the new left half.
            val next = rethrowingCause {
                val seed = (NAME_SEED and 5).toByte()
                val offset = (seed - 1).toByte()
                val method = MethodRegistry.cached(1115630962) ?: MethodRegistry.resolve(
                    535 - (ViewConfiguration.getEdgeSlop() shr 16),
                    3 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                    (TextUtils.lastIndexOf("", '0') + 1).toChar(),
                    -65845012, false, decodeName(seed.toShort(), offset.toInt(), offset),
                    arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Any::class.java, Any::class.java)
                )
                (method as Method).invoke(null, state, mixed, state, state) as Int
            }
            state.left = state.right
            state.right = next
            round++
            step = branchState + 47
            branchSeed = step % 128
        }
        // Swapping the halves once more undoes the swap made by the last round, and then the two
        // extra keys are XORed into the halves.
        val swap = state.left
        state.left = state.right
        state.right = swap
        state.right = state.right xor roundKeys[16]
        state.left = state.left xor roundKeys[17]
        block[0] = (state.left ushr 16).toChar()
        block[1] = state.left.toChar()
        block[2] = (state.right ushr 16).toChar()
        block[3] = state.right.toChar()
        BlockCipherState.reverseKeys(roundKeys)
        out[state.index * 2] = block[0]
        out[state.index * 2 + 1] = block[1]
        out[state.index * 2 + 2] = block[2]
        out[state.index * 2 + 3] = block[3]
        // Nothing else in this loop changes state.index, so the loop can only finish if this call
        // moves it on to the next pair.
        rethrowingCause {
            val method = MethodRegistry.cached(-286704317) ?: MethodRegistry.resolve(
                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 24,
                Color.argb(0, 0, 0, 0) + 6,
                (ExpandableListView.getPackedPositionType(0L) + 10249).toChar(),
                1350916317, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java)
            )
            (method as Method).invoke(null, state, state)
        }
    }
    // Every int yields two chars, so length must not exceed data.size * 2.
    return String(out, 0, length)
}

class DailyTransLimitViewModel : BaseViewModel() {


    private val repoLogin by lazy { LoginRepoImpl }
    private val repoAccount by lazy { AccountsRepoImpl() }

    /**
     * True whenever the field is non-empty, so a text of spaces enables the button even though
     * onDoneClick rejects it as blank.
     */
    val continueButtonState = MutableStateFlow(false)

    /**
     * Set only by onDoneClick; calling changeLimit before a nonblank value is stored throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dailyLimit: String

    /**
     * A rendezvous channel: each event goes to a single collector, and send suspends until the
     * screen collects it.
     */
    private val _uiState = Channel<UIState>()
    val uiState = _uiState.receiveAsFlow()

    /**
     * Set before logout starts, so the screen can read the outcome when LogoutSuccessful arrives.
     */
    var isLimitSuccessFullyChange: Boolean = false

    fun onDailyLimitTextChange(value: String) {
        continueButtonState.value = value.isNotEmpty()
    }

    fun onDoneButtonClicked(value: String) = vmScopeLaunch {
        onDoneClick(value)
    }

    private fun onDoneClick(value: String) {

        // A blank entry sends an error and leaves dailyLimit unchanged.
        if (value.isBlank()) {
            vmScopeLaunch {
                App.applicationContext()
                _uiState.send(UIState.Error("Please Enter daily limit"))
            }
            return
        } else {
            dailyLimit = value
            vmScopeLaunch { _uiState.send(UIState.ShowPopUp) }
        }
    }


    fun changeLimit() {
        vmScopeLaunch {
            showLoader()
            val res = repoAccount.changeDailyLimit(
                "",
                "",
                dailyLimit.unFormatAmount()
            )
            when (res) {
                is Result.Success -> {
                    // The loader is hidden on every path before the result is handled.
                    hideLoader()
                    val result = res.data
                    if (result.response.isSuccessful()) {
                        //set daily limit changes here
                        val mainLimit =
                            UserSession.dailyLimit.removeDigitsAndBrackets().trim()
                        UserSession.dailyLimit =
                            mainLimit + decodeLimitText(
                                1 - ExpandableListView.getPackedPositionGroup(0L),
                                intArrayOf(-1005511756, -565564539)
                            ).intern() + dailyLimit
                                .formatAmount()
                        isLimitSuccessFullyChange = true
                        // A successful change always ends in logout, so the user signs in again
                        // with the new limit.
                        logout()

                    } else {
                        isLimitSuccessFullyChange = false
                        // A server rejection with no message still sends an Error, carrying an
                        // empty string.
                        _uiState.send(UIState.Error(result.strReturnMessage.orEmpty()))
                    }
                }
                is Result.Error -> {
                    hideLoader()
                    _uiState.send(UIState.Error(res.error))
                }
            }
        }
    }

    fun logout() = vmScopeLaunch {
        showLoader()

        // The server result is ignored: success and failure both clear the local session and
        // report LogoutSuccessful.
        when (repoLogin.mobLogout()) {
            is Result.Success,
            is Result.Error,
            -> {
                APIHelper.clearSession()
                hideLoader()
                _uiState.send(UIState.LogoutSuccessful)
            }
        }
    }

    sealed class UIState {
        data object LogoutSuccessful : UIState()
        data object ShowPopUp : UIState()
        data class Error(val error: String) : UIState()
    }


}
