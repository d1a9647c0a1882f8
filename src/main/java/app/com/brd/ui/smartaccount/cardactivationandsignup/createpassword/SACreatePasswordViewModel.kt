/*
 * Runs the create-password step of a signup flow as a chain of three network calls: create the
 * user, bind the device, then sign in. A step starts only after the one before it succeeds. Each
 * step is launched as its own coroutine from the previous step's success branch. Any failed call
 * or unsuccessful response ends the chain with sendErrorEvent. A full success ends with a
 * navigation event on a rendezvous channel. The user name is read once from SavedStateHandle at
 * construction, under a key built by the companion's decodeString. decodeString rebuilds that text
 * from a pair table through methods obtained from MethodLookup.
 */
package app.com.brd.ui.smartaccount.cardactivationandsignup.createpassword

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.lifecycle.SavedStateHandle
import app.com.brd.data.api.helpers.SmartAccountSession
import app.com.brd.data.repo.smartaccount.SmartAccountRepo
import com.veldarex.bmvbase.base.PasswordViewModel
import com.veldarex.network.utils.Result
import com.veldarex.shared.data.api.helper.APIHelper
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import com.veldarex.tempbase.tempdata.repo.login.LoginRepo
import decoder.MethodLookup
import decoder.PairCipherState
import java.lang.reflect.Method
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Uses the inherited newPassword, reenterPassword, showLoader, hideLoader and sendErrorEvent, so
 * the screen must fill both password fields before onNextClick.
 */
class SACreatePasswordViewModel(
    private val repoSmartAccount: SmartAccountRepo,
    private val repoLogin: LoginRepo,
    savedStateHandle: SavedStateHandle
) : PasswordViewModel() {

    /**
     * With a rendezvous channel, send suspends until a collector takes the event, so navigation is
     * delivered only while the screen is collecting. receiveAsFlow gives each event to a single
     * collector.
     */
    private val _events: Channel<Events> = Channel(Channel.RENDEZVOUS)
    val events: Flow<Events> = _events.receiveAsFlow()
    /**
     * Evaluated once at construction, so later changes to the saved state are not seen. The result
     * is null when the handle holds no value under the decoded key.
     */
    private val userName: String? = run {
        val shift = ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 83).toByte()
        val length = TextUtils.getCapsMode("", 0, 0) + 8
        val encoded = charArrayOf()
        val decoded = arrayOfNulls<Any>(1)
        // decodeString writes its result into decoded[0] instead of returning it, so the cast on
        // the next line reads that slot.
        decodeString(shift, length, encoded, decoded)
        savedStateHandle.get<String>((decoded[0] as String).intern())
    }


    /**
     * Public entry for the next button. Each click launches a new, independent create-user chain.
     */
    fun onNextClick() {
        digitalSignupCreateUser()
    }

    /**
     * A null user name is sent as an empty string. Both password fields are passed, and comparing
     * them is left to the repository or server.
     */
    private fun digitalSignupCreateUser(): Job {
        return vmScopeLaunch {
            showLoader()
            when (val result = repoSmartAccount.digitalSignupCreateUser(getUserName() ?: "",
                newPassword.value, reenterPassword.value)) {
                is Result.Success -> {
                    // hideLoader runs only in the Success branch. The Error branch goes straight
                    // to sendErrorEvent.
                    hideLoader()
                    val response = result.data
                    when (response.response.isSuccessful()) {
                        true -> {
                            // These globals must be set before device binding starts, because
                            // callMobSignIn reads the credentials back from APIHelper rather than
                            // from this view model.
                            APIHelper.usernameEncrypted = getUserName() ?: ""
                            APIHelper.passwordEncrypted = newPassword.value
                            callDeviceBindingApi()
                        }
                        // An unsuccessful response with no message sends an empty string as the
                        // error.
                        false -> sendErrorEvent(response.strReturnMessage ?: "")
                    }
                }
                is Result.Error -> sendErrorEvent(result.error)
            }
        }
    }
    /**
     * Called only after user creation succeeded. It launches a separate coroutine, so the calling
     * coroutine finishes without waiting for binding.
     */
    private fun callDeviceBindingApi(): Job {
        return vmScopeLaunch {
            showLoader()
            when (val result =
                repoSmartAccount.mobileDeviceBinding()) {
                is Result.Success -> {
                    hideLoader()
                    val response = result.data
                    when (response.response.isSuccessful()) {
                        // Sign-in starts only when binding reports success.
                        true -> callMobSignIn()
                        false -> sendErrorEvent(response.strReturnMessage ?: "")
                    }
                }
                is Result.Error -> sendErrorEvent(result.error)
            }

        }
    }

    private fun callMobSignIn(): Job {
        return vmScopeLaunch {
            // Credentials come from the APIHelper fields written in digitalSignupCreateUser, not
            // from the password fields.
            when (val result =
                repoLogin.mobSignInRooted(APIHelper.usernameEncrypted, APIHelper.passwordEncrypted)) {
                is Result.Success -> {
                    hideLoader()
                    val signInResponseModel = result.data

                    if (signInResponseModel.response.isSuccessful()) {
                        // The account number is stored in the session before the sign-in object is
                        // saved. A null account number becomes an empty string.
                        SmartAccountSession.accountNo = signInResponseModel.accountNo.orEmpty()
                        // A non-null return from setMobSignInObject is treated as an error
                        // message. The early return then skips navigation.
                        repoLogin.setMobSignInObject(
                            signInResponseModel
                        )?.let {
                            sendErrorEvent(it)
                            return@vmScopeLaunch
                        }
                        // Suspends until the screen collects the event, because the channel is
                        // rendezvous.
                        _events.send(Events.NavigateToCongratulationsScreen)
                    } else {
                        sendErrorEvent(signInResponseModel.strReturnMessage ?: "")
                    }
                }

                is Result.Error -> sendErrorEvent(result.error)
            }

        }
    }

    sealed class Events {
        data object NavigateToCongratulationsScreen: Events()
    }

    /**
     * Returns the value captured at construction, or null when the saved state had none.
     */
    fun getUserName(): String? {
        return userName
    }

    companion object {
        private val methodNameBytes = byteArrayOf()
        private const val METHOD_NAME_SEED = 85
        private var encodedTable: CharArray? = null
        private var encodedTableWidth: Char = '\u0000'

        /**
         * Runs once, when the companion is first touched, which happens before the first
         * decodeString call from an instance initializer.
         */
        init {
            initCipherTable()
        }

        /**
         * Sets the pair table and the encoded grid width that decodeString transforms before use.
         */
        private fun initCipherTable() {
            encodedTable = charArrayOf()
            encodedTableWidth = '\u0cf5'
        }

        // Decodes a pair-substituted string of the given length into out[0].
        private fun decodeString(shift: Byte, length: Int, encoded: CharArray, out: Array<Any?>) {
            // Holds the current pair index, both characters and their rows and columns. The
            // reflective helpers receive this same object repeatedly, and the rows and columns
            // read after those calls come from it.
            val state = PairCipherState()
            var table: CharArray? = encodedTable
            // Each table entry is passed through the single-int method, and the transformed copy
            // replaces the table only locally. The companion field keeps its original contents.
            if (table != null) {
                val decodedTable = CharArray(table.size)
                for (position in table.indices) {
                    val value = table[position]
                    val decodedValue: Char
                    try {
                        val args = arrayOf<Any?>(value.code)
                        // A cached method is reused when present. createMethod runs only on a
                        // cache miss, under the same id used for the width lookup below.
                        var method = MethodLookup.getCachedMethod(1367257159)
                        if (method == null) {
                            val nameSeed = (METHOD_NAME_SEED and 3).toByte()
                            val nameOffset = (nameSeed - 1).toByte()
                            method = MethodLookup.createMethod(
                                ImageFormat.getBitsPerPixel(0) + 321,
                                Color.green(0) + 6,
                                (3213 - TextUtils.getTrimmedLength("")).toChar(),
                                -283978279,
                                false,
                                methodName(nameSeed.toInt(), nameOffset.toShort(), nameOffset),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        decodedValue = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps a thrown exception in InvocationTargetException, so the
                        // cause is rethrown to surface the real failure.
                        throw e.cause ?: e
                    }
                    decodedTable[position] = decodedValue
                }
                table = decodedTable
            }
            val widthChar: Char
            try {
                // The width goes through the same int-to-char method as the table entries. Its
                // code is the row length used in every row * width + column index below.
                val args = arrayOf<Any?>(encodedTableWidth.code)
                var method = MethodLookup.getCachedMethod(1367257159)
                if (method == null) {
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val nameSeed = (METHOD_NAME_SEED and 3).toByte()
                    val nameOffset = (nameSeed - 1).toByte()
                    method = MethodLookup.createMethod(
                        (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 320,
                        (KeyEvent.getMaxKeyCode() shr 16) + 6,
                        (View.MeasureSpec.makeMeasureSpec(0, 0) + 3213).toChar(),
                        -283978279,
                        false,
                        methodName(nameSeed.toInt(), nameOffset.toShort(), nameOffset),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }
                widthChar = (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val width = widthChar.code
            val result = CharArray(length)
            val pairedLength: Int
            // An odd length leaves the last character unpaired, and it is decoded by subtracting
            // shift alone. For example, length 9 gives pairedLength 8, and result[8] = encoded[8]
            // - shift.
            if (length % 2 != 0) {
                pairedLength = length - 1
                result[pairedLength] = (encoded[pairedLength].code - shift).toChar()
            } else {
                pairedLength = length
            }
            // Characters are consumed two at a time. Both shift and the xor step below apply,
            // whichever branch handles the pair.
            if (pairedLength > 1) {
                state.index = 0
                while (state.index < pairedLength) {
                    state.firstChar = encoded[state.index]
                    state.secondChar = encoded[state.index + 1]
                    // Two identical characters skip the table and are each shifted down by shift.
                    if (state.firstChar == state.secondChar) {
                        result[state.index] = (state.firstChar.code - shift).toChar()
                        result[state.index + 1] = (state.secondChar.code - shift).toChar()
                    } else {
                        val column: Int
                        try {
                            val args = arrayOf<Any?>(
                                state, state, width, state, state, width, state,
                                state, width, state, state, width, state
                            )
                            // This helper returns a column that is compared with secondColumn to
                            // choose one of three cases below.
                            var method = MethodLookup.getCachedMethod(-171403031)
                            if (method == null) {
                                val pointLength = PointF.length(0.0f, 0.0f)
                                val nameSeed: Byte = 3
                                val nameOffset = (nameSeed - 3).toByte()
                                method = MethodLookup.createMethod(
                                    112 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1),
                                    KeyEvent.getDeadChar(0, 0) + 6,
                                    KeyEvent.keyCodeFromString("").toChar(),
                                    1269103991,
                                    false,
                                    methodName(nameSeed.toInt(), nameOffset.toShort(), nameOffset),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                        Any::class.java, Int::class.java, Any::class.java, Any::class.java,
                                        Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                        Any::class.java
                                    )
                                )
                            }
                            column = (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // Same-column case: the first index comes from another reflective helper,
                        // while the second is computed directly from state.
                        if (column == state.secondColumn) {
                            val firstIndex: Int
                            try {
                                val args = arrayOf<Any?>(
                                    state, state, width, width, state, state,
                                    width, width, state, width, state
                                )
                                var method = MethodLookup.getCachedMethod(-269196218)
                                if (method == null) {
                                    val nameSeed: Byte = 0
                                    val nameOffset: Byte = nameSeed
                                    method = MethodLookup.createMethod(
                                        Color.blue(0) + 302,
                                        (ViewConfiguration.getPressedStateDuration() shr 16) + 6,
                                        (17106 - View.resolveSize(0, 0)).toChar(),
                                        1368916440,
                                        false,
                                        methodName(nameSeed.toInt(), nameOffset.toShort(), nameOffset),
                                        arrayOf<Class<*>>(
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                            Any::class.java, Int::class.java, Any::class.java
                                        )
                                    )
                                }
                                firstIndex = (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // Grid position to flat index. For example, row 2, column 3 and width
                            // 5 give 2 * 5 + 3 = 13.
                            val secondIndex = state.secondRow * width + state.secondColumn
                            result[state.index] = table!![firstIndex]
                            result[state.index + 1] = table[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            // Same-row case: each column moves one place left with wrap-around.
                            // For example, column 0 with width 5 becomes (0 + 5 - 1) % 5 = 4.
                            // Adding width first keeps the value non-negative.
                            state.firstColumn = (state.firstColumn + width - 1) % width
                            state.secondColumn = (state.secondColumn + width - 1) % width
                            val firstIndex = state.firstRow * width + state.firstColumn
                            val secondIndex = state.secondRow * width + state.secondColumn
                            result[state.index] = table!![firstIndex]
                            result[state.index + 1] = table[secondIndex]
                        } else {
                            // Different row and column: each character takes the other's column in
                            // its own row, as at opposite corners of a rectangle.
                            val firstIndex = state.firstRow * width + state.secondColumn
                            val secondIndex = state.secondRow * width + state.firstColumn
                            result[state.index] = table!![firstIndex]
                            result[state.index + 1] = table[secondIndex]
                        }
                    }
                    // Advances past both characters of the pair.
                    state.index += 2
                }
            }
            // Every position, including the odd tail and identical pairs, is xor'ed with the same
            // constant as a final step.
            for (position in 0 until length) {
                result[position] = (result[position].code xor 0x359a).toChar()
            }
            out[0] = String(result)
        }

        /**
         * Builds a string of length * 2 + 1 characters. For example, length 2 gives 5. The first
         * value is 120 - seed, and each later value subtracts the next byte of methodNameBytes,
         * read from index offset * 3 + 4 onward.
         */
        private fun methodName(seed: Int, offset: Short, length: Byte): String {
            val last = length * 2
            var value = 120 - seed
            var position = offset * 3 + 4
            val source: ByteArray? = methodNameBytes
            val bytes = ByteArray(last + 1)
            var index = -1
            if (source == null) {
                val start = position
                position++
                value = last + -start
            }
            // A byte is written before the end check, so index last is filled before returning.
            while (true) {
                index++
                bytes[index] = value.toByte()
                if (index == last) {
                    // each byte becomes a char with a zero high byte
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                // Each step reads one byte and subtracts it, so the source must hold at least last
                // bytes from the starting position.
                val next = source!![position]
                position++
                value += -next
            }
        }
    }
}
