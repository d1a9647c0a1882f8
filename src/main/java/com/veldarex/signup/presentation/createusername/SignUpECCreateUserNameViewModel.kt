/*
 * Backs the sign-up step where the user picks a login name. onNextClick checks the length of
 * userName and, for names that are long enough, asks SignUpRepo whether the name exists. It then
 * emits a navigation event carrying the name plus the cnic and mobile values read from
 * SavedStateHandle, raises an inline error flag, or forwards an error message. Loader and error
 * messages go through BaseViewModel helpers, while navigation goes through a private Channel
 * exposed as a Flow. The SavedStateHandle keys and the short-name message are rebuilt at run time
 * by two decoders, which invoke methods found through MethodLookup by reflection.
 */
package com.veldarex.signup.presentation.createusername

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.lifecycle.SavedStateHandle

import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import com.veldarex.signup.data.repo.SignUpRepo
import com.veldarex.tempbase.tempdata.models.profile.IsLoginNameExistResponseModel

import java.lang.reflect.Method

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

import reflection.CharCursor
import reflection.KeyCursor
import reflection.MethodLookup

/** Runs a reflective call and rethrows the underlying cause of a failure. */
private inline fun <T> unwrapping(block: () -> T): T =
    try {
        // Any Throwable from the block is caught, including the InvocationTargetException that
        // Method.invoke wraps around a failure in the called method.
        block()
    } catch (e: Throwable) {
        // Rethrowing the cause means callers see the target method's own exception rather than the
        // reflection wrapper. An exception without a cause is rethrown as is. Note that this
        // unwraps any exception that has a cause, not only reflective ones.
        throw e.cause ?: e
    }

/**
 * Needs the SavedStateHandle only during construction, to read cnic and mobile once. The
 * repository is kept for the availability check.
 */
class SignUpECCreateUserNameViewModel(
    savedStateHandle: SavedStateHandle,
    private val repoSignUp: SignUpRepo
) : BaseViewModel() {

    sealed class Events {
        class NavigateToCreatePasswordScreen(val userName: String, val cnic: String, val mobile: String) :
            Events()
    }

    /**
     * Channel() with no capacity is a rendezvous channel, so send in isLoginNameExist suspends
     * until the screen collects the event. receiveAsFlow hands each event to one collector only,
     * so a navigation event is not replayed.
     */
    private val _events = Channel<Events>()
    val events = _events.receiveAsFlow()
    /**
     * This is the value tested by onNextClick and sent to the repository. Whatever it holds at the
     * moment of the check is used.
     */
    val userName = MutableStateFlow("")
    /**
     * Set to true only when the server reports the name as taken.
     */
    val errorVisibility = MutableStateFlow(false)
    /**
     * Nullable: the key may be absent from the saved state. The null is turned into an empty
     * string when the navigation event is built.
     */
    val cnic = savedStateHandle.get<String>(
        decodeString(TextUtils.getOffsetBefore("", 0) + 149, charArrayOf()).intern()
    )
    /**
     * Read the same way as cnic, with its own decoded key. A missing value also becomes an empty
     * string in the event.
     */
    val mobile = savedStateHandle.get<String>(
        decodeString(7103 - (ViewConfiguration.getMinimumFlingVelocity() shr 16), charArrayOf()).intern()
    )

    /**
     * For example, "abcd" (length 4) takes the error branch, and "abcde" (length 5) goes to the
     * server check.
     */
    fun onNextClick() = vmScopeLaunch {
        if (userName.value.length >= 5) {
            // isLoginNameExist launches its own coroutine, so this coroutine does not wait for the
            // network result.
            isLoginNameExist()
        } else {
            val message = NextClickMessage.decode(
                byteArrayOf(),
                null,
                126 - KeyEvent.getModifierMetaStateMask().toByte(),
                null
            ).intern()
            // The short-name message reuses the shared base event channel rather than this class's
            // own events.
            baseEventsChannel.send(BaseViewModel.BaseEvent.ShowErrorMessage(message))
        }
    }

    private fun isLoginNameExist() = vmScopeLaunch {
        // The loader is shown before the request. On success it is hidden at the start of the
        // Success branch, before any event is sent.
        showLoader()
        when (val result = repoSignUp.isLoginNameExist(userName.value)) {
            is Result.Error -> sendErrorEvent(result.error)
            is Result.Success -> {
                hideLoader()
                (result.data as IsLoginNameExistResponseModel).run {
                    // Two levels of checking apply: the transport result must be Success, and the
                    // response body must also report success. Otherwise strReturnMessage is shown.
                    if (response.isSuccessful()) {
                        if (isLoginNameAvailable) {
                            // cnic and mobile fall back to "" so that the event's non-null
                            // parameters can always be filled.
                            _events.send(Events.NavigateToCreatePasswordScreen(userName.value, cnic ?: "", mobile ?: ""))
                        } else {
                            errorVisibility.value = true
                        }
                    } else {
                        sendErrorEvent(strReturnMessage)
                    }
                }
            }
        }
    }

    /** Decoder for the obfuscated message shown when the user name is too short. */
    private object NextClickMessage {
        private val nameTable = byteArrayOf()
        private var table: CharArray? = charArrayOf()
        private var tableKey = 2083946377
        private var useCharIndices = true
        private var useByteIndices = true

        /**
         * Works in three stages. Each char of table is mapped through a reflective Int-to-Char
         * method. A key is then derived from tableKey by a reflective Int-to-Int method. Finally,
         * the output is built by reading the chosen index array in reverse and subtracting the key
         * from each looked-up char code. useByteIndices selects the byte array. Otherwise
         * useCharIndices selects the char array, or else the int array is used. The byte branch
         * adds offset to each index, while the other two subtract it.
         */
        fun decode(byteIndices: ByteArray?, intIndices: IntArray?, offset: Int, charIndices: CharArray?): String {
            val cursor = CharCursor()
            var chars = table
            if (chars != null) {
                val length = chars.size
                val decoded = CharArray(length)
                var i = 0
                while (i < length) {
                    val c = chars[i]
                    decoded[i] = unwrapping {
                        // Each reflective call first tries a cached Method by id. Only on a miss
                        // does it resolve one, declaring the parameter types the invoke below
                        // passes. It is invoked with a null receiver, so the target must be
                        // static.
                        var method = MethodLookup.cached(884647761)
                        if (method == null) {
                            val keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            method = MethodLookup.resolve(
                                48 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                                (if (keyTimeout < 0L) -1 else if (keyTimeout == 0L) 0 else 1) + 5,
                                (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                                -1965636913, false, "",
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, c.code) as Char
                    }
                    i++
                }
                // Later lookups read the transformed chars, not the raw table.
                chars = decoded
            }
            val key = unwrapping {
                var method = MethodLookup.cached(-527748713)
                if (method == null) {
                    val minVolume = AudioTrack.getMinVolume()
                    method = MethodLookup.resolve(
                        535 - (ViewConfiguration.getEdgeSlop() shr 16),
                        2 - ImageFormat.getBitsPerPixel(0),
                        (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar(),
                        1592218633, false, methodName(0, 0, 0),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                    )
                }
                (method as Method).invoke(null, tableKey) as Int
            }
            if (!useByteIndices) {
                if (useCharIndices) {
                    // charIndices is required here; the `!!` throws if the caller passed null
                    // while this branch is selected.
                    cursor.length = charIndices!!.size
                    val result = CharArray(cursor.length)
                    cursor.position = 0
                    while (cursor.position < cursor.length) {
                        // Reversed reading: with 3 indices, result[0] uses charIndices[2] and
                        // result[2] uses charIndices[0]. The looked-up char code minus key gives
                        // the output char.
                        result[cursor.position] =
                            (chars!![charIndices[cursor.length - 1 - cursor.position].code - offset].code - key).toChar()
                        // cursor.position is not incremented in this loop, so the loop ends only
                        // if this call, which receives the cursor, changes it.
                        unwrapping {
                            var method = MethodLookup.cached(-986271398)
                            if (method == null) {
                                method = MethodLookup.resolve(
                                    296 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                                    6 - (ViewConfiguration.getScrollBarSize() shr 8),
                                    KeyEvent.keyCodeFromString("").toChar(),
                                    2069550276, false, methodName(0, 0, 1),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, cursor, cursor)
                        }
                    }
                    return String(result)
                }
                cursor.length = intIndices!!.size
                val result = CharArray(cursor.length)
                cursor.position = 0
                while (cursor.position < cursor.length) {
                    result[cursor.position] =
                        (chars!![intIndices[cursor.length - 1 - cursor.position] - offset].code - key).toChar()
                    cursor.position++
                }
                return String(result)
            }
            cursor.length = byteIndices!!.size
            val result = CharArray(cursor.length)
            cursor.position = 0
            while (cursor.position < cursor.length) {
                result[cursor.position] =
                    (chars!![byteIndices[cursor.length - 1 - cursor.position] + offset].code - key).toChar()
                unwrapping {
                    var method = MethodLookup.cached(-986271398)
                    if (method == null) {
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        method = MethodLookup.resolve(
                            (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 296,
                            Color.green(0) + 6,
                            Drawable.resolveOpacity(0, 0).toChar(),
                            2069550276, false, methodName(0, 0, 1),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, cursor, cursor)
                }
            }
            return String(result)
        }

        /** Builds the name of a reflectively resolved method from the name table. */
        private fun methodName(count: Byte, start: Int, base: Short): String {
            val bytes = nameTable
            var index = start * 4 + 4
            val last = count * 3
            var value = base * 4 + 112
            val result = ByteArray(last + 1)
            var position = -1
            while (true) {
                position++
                result[position] = value.toByte()
                if (position == last) {
                    // Masking with 0xff maps each byte to a char in the range 0 to 255, so a
                    // negative byte such as -1 becomes 255 rather than a negative code.
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                value += -bytes[index]
                index++
            }
        }
    }

    companion object {
        private const val STRING_KEY = 3665192009515083469L

        /** Decodes an obfuscated string constant; each step is resolved reflectively. */
        private fun decodeString(seed: Int, data: CharArray): String {
            val state = KeyCursor()
            state.seed = seed
            val length = data.size
            val values = LongArray(length)
            state.position = 0
            while (state.position < data.size) {
                // The index and char are captured before the calls, so the value is stored at the
                // position that was read even if the reflective calls move state.position.
                val index = state.position
                val c = data[state.position]
                val value = unwrapping {
                    var method = MethodLookup.cached(-80743950)
                    if (method == null) {
                        val elapsed = SystemClock.elapsedRealtime()
                        method = MethodLookup.resolve(
                            (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1) + 35,
                            (ViewConfiguration.getTouchSlop() shr 8) + 6,
                            (36909 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                            1162056812, false, "",
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, c.code, state, state) as Long
                }
                // Each value is XORed with the combination of STRING_KEY and the second constant,
                // not with STRING_KEY alone.
                values[index] = value xor (STRING_KEY xor 0x2513b1a0286094e7L)
                // This call receives the state and is the only thing between iterations that can
                // advance state.position, which the loop condition depends on.
                unwrapping {
                    var method = MethodLookup.cached(2115236661)
                    if (method == null) {
                        val pointLength = PointF.length(0.0f, 0.0f)
                        method = MethodLookup.resolve(
                            29 - ExpandableListView.getPackedPositionChild(0L),
                            6 - ExpandableListView.getPackedPositionGroup(0L),
                            (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1).toChar(),
                            -1065380181, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                }
            }
            val result = CharArray(length)
            state.position = 0
            while (state.position < data.size) {
                // toInt keeps the low 32 bits, and toChar then keeps the low 16. For example,
                // 0x10041L becomes the char with code 0x0041.
                result[state.position] = values[state.position].toInt().toChar()
                unwrapping {
                    var method = MethodLookup.cached(2115236661)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            30 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                            6 - TextUtils.getOffsetBefore("", 0),
                            Color.blue(0).toChar(),
                            -1065380181, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                }
            }
            return String(result)
        }
    }
}
