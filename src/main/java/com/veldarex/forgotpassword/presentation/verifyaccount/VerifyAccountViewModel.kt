/*
 * Drives the account-verification step of a password-recovery flow: it checks a 5-character PIN,
 * sends it with the identity and mobile number read from saved state, and reports each outcome as
 * an event on a channel that the screen collects. A successful check stores session values in
 * UserSession and APIHelper and sets userName and isBio, which the OTP, device-binding and branch
 * calls read later, so the check must finish before those calls. After the OTP is verified, isBio
 * chooses between a PinVerificationSuccess event and the username/password screen. Device binding
 * leads into a sign-in call. Nested helper objects and companion functions rebuild string
 * constants at runtime, calling helper methods that are looked up by reflection and then cached.
 */
package com.veldarex.forgotpassword.presentation.verifyaccount

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import app.reflect.CharIntHolder
import app.reflect.IntPair
import app.reflect.IntTriple
import com.veldarex.bmvbase.data.models.BMVModel
import com.veldarex.forgotpassword.data.model.ForgotPasswordModel
import com.veldarex.forgotpassword.data.repo.ForgotCredRepo
import com.veldarex.network.utils.Result
import com.veldarex.network.utils.encrypt
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.api.helper.APIHelper
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import com.veldarex.tempbase.tempdata.models.login.MobSignInRooted
import guard.DecodeState
import guard.MethodCache
import java.lang.reflect.Method
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import reflect.MethodLookup

/**
 * Building the view model reads forgotModel at once, so the SavedStateHandle must already hold a
 * ForgotPasswordModel under the key that decipherChars rebuilds. If it does not, the !! below
 * throws while the view model is being constructed.
 */
class VerifyAccountViewModel (savedStateHandle: SavedStateHandle, private val repoForgotCred: ForgotCredRepo): BaseViewModel() {
    /**
     * Channel() with no arguments is a rendezvous channel, so each send suspends the calling
     * coroutine until a collector takes the event.
     */
    private val verifyAccountEventsChannel = Channel<VerifyAccountEvent>()
    /**
     * receiveAsFlow gives each event to only one collector, so two collectors would split the
     * events between them and neither would see them all.
     */
    val verifyAccountEvents = verifyAccountEventsChannel.receiveAsFlow()

    // The saved-state key is stored encoded and decoded before the lookup
    val forgotModel: ForgotPasswordModel = run {
        // decipherChars returns Unit and writes its string into this one-slot array, which serves
        // as an out-parameter.
        val result = arrayOfNulls<Any>(1)
        // The intKey argument is the constant minus Color.blue(0), which is 0 for the colour 0, so
        // the constant reaches decipherChars unchanged.
        decipherChars(
            charArrayOf(),
            charArrayOf(),
            TextUtils.indexOf("", "", 0).toChar(),
            -1039765821 - Color.blue(0),
            charArrayOf(),
            result
        )
        // The decoded key is interned before the lookup. A missing or null entry fails the !! and
        // throws NullPointerException during construction.
        savedStateHandle.get<ForgotPasswordModel>((result[0] as String).intern())!!
    }

    // ========================================================================
    // FORM FIELDS
    // ========================================================================
    val pin = MutableStateFlow("")

    /**
     * Stays empty until getForgetPasswordCheckingInit gets a successful response. Navigation
     * events and callBranchApi send whatever value it holds at that point.
     */
    private var userName = ""
    /**
     * Filled from isBMV on a successful check. onOtpEntered compares it with a decoded constant to
     * choose the next screen.
     */
    private var isBio = ""

    // ========================================================================
    // VALIDATION
    // ========================================================================
    val isValidOTP = combine(pin) { (pin) ->
        pin.length == 5
    }


    /**
     * Uses the default resend = true, so a successful check that does not take the navigation
     * branch also asks the screen to open the OTP dialog.
     */
    fun onConfirmButtonClicked() = vmScopeLaunch {
        getForgetPasswordCheckingInit()
    }

    /**
     * The resend flag matters only in the else branch. With false, as onResendOtp passes, a
     * successful check that does not navigate sends no event at all.
     */
    fun getForgetPasswordCheckingInit(resend: Boolean = true): Job = vmScopeLaunch(
        {
            // The loader is hidden right after the repository call returns, so it is already gone
            // before any success or error event is sent.
            showLoader()
            val response = repoForgotCred.getForgetPasswordCheckingInit(
                forgotModel.cnicNumber, forgotModel.mobileNumber, pin.value
            )
            hideLoader()
            when (response) {
                is Result.Success -> {
                    response.data.apply {
                        // Every field read below is unwrapped with !!, so a response marked
                        // successful must carry isBMV, isOTPSetup, strLoginName, strSessionId,
                        // userId and token, or the coroutine fails with NullPointerException.
                        if (this.response.isSuccessful()) {
                            isBio = isBMV!!
                           UserSession.isOTPMode=isOTPSetup!!
                            UserSession.loginName=strLoginName!!
                            userName =strLoginName
                            // The session id, user id and token pass through the encrypt()
                            // extension before they are stored in APIHelper. Later calls such as
                            // callMobSignIn read those APIHelper values.
                            APIHelper.sessionId =strSessionId!!.encrypt()
                            APIHelper.userId =userId!!.encrypt()
                            APIHelper.token =token!!.encrypt()
                            APIHelper.usernameEncrypted =strLoginName
                            // These two readings only become sign values (-1, 0 or 1) that serve
                            // as the decoded length and the rotation. For example, a thread time
                            // above 0 and a positive friction give length 1 and rotation 1. A left
                            // rotation of a 1-char array by 1 copies the char back into place, and
                            // reversing one char changes nothing.
                            val threadTime = SystemClock.currentThreadTimeMillis()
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
                                // with the login name that was just stored.
                                verifyAccountEventsChannel.send(
                                    VerifyAccountEvent.NavigateToUserNamePasswordScreen(userName = userName)
                                )
                            }else{
                                // A mismatch asks the screen to show the OTP dialog, whose result
                                // comes back through onOtpEntered.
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

    /**
     * Sends the PIN held in the pin flow together with the OTP the user typed. The loader is
     * hidden separately in each branch before any event is sent.
     */
    fun onOtpEntered(otp: String): Job = vmScopeLaunch {
        showLoader()
        when (val result = repoForgotCred.forgetPasswordCheckVerifyOTP(pin.value, otp)) {
            is Result.Success -> {
                hideLoader()
                val response = result.data
                // A failed verification sends the server's message. strReturnMessage must not be
                // null here, or the !! throws.
                if (response.response.isSuccessful().not()) {
                    verifyAccountEventsChannel.send(
                        VerifyAccountEvent.ShowErrorMessage(
                            response.strReturnMessage!!
                        )
                    )
                } else {
                    // isBio holds the value stored by the last successful
                    // getForgetPasswordCheckingInit. If that call never succeeded it is still the
                    // empty string.
                    val bio = isBio
                    val decoded = arrayOfNulls<Any>(1)
                    // useBytes is true in OtpDecoder, so decode takes its byte path and returns.
                    // The null ints and chars arguments are therefore never read.
                    OtpDecoder.decode(
                        byteArrayOf(0x95.toByte()),
                        null,
                        127 - ExpandableListView.getPackedPositionType(0L),
                        null,
                        decoded
                    )
                    // Both sides are compared with ==, which compares string contents in Kotlin.
                    // The intern() call does not change the outcome.
                    if (bio == (decoded[0] as String).intern()) {
                        // A match sends the identity number, the login name, the mobile number and
                        // the PIN on to the next step as a BMVModel.
                        verifyAccountEventsChannel.send(
                            VerifyAccountEvent.PinVerificationSuccess(
                                BMVModel(
                                    forgotModel.cnicNumber,
                                    userName,
                                    forgotModel.mobileNumber,
                                    pin.value
                                )
                            )
                        )
                    } else {
                        // Any other isBio value, including the empty string, leads to the
                        // username/password screen.
                        verifyAccountEventsChannel.send(
                            VerifyAccountEvent.NavigateToUserNamePasswordScreen(
                                userName
                            )
                        )
                    }
                }
            }

            is Result.Error -> {
                // Error results from the repository hide the loader and show the error text
                // unchanged.
                hideLoader()
                verifyAccountEventsChannel.send(
                    VerifyAccountEvent.ShowErrorMessage(
                        result.error
                    )
                )
            }
        }
    }

    // Rebuilds an obfuscated string from a character table, resolving its helper methods by reflection.
    private object OtpDecoder {
        /**
         * Its first element seeds decodeString for every reflective lookup below, so it must hold
         * at least one byte whenever a lookup has to be resolved rather than read from the cache.
         */
        private val cipherKey: ByteArray = byteArrayOf()
        private val cipherOffset: Int = 219
        /**
         * lowCounter and highCounter are mod-128 counters that decode updates as it runs. The
         * parity of a derived step value chooses whether an output loop starts at index 0 or 1.
         */
        private var lowCounter: Int = 0
        private var highCounter: Int = 1
        /**
         * Not null, so decode always remaps each of its chars through a reflective helper before
         * it indexes into the table.
         */
        private val charTable: CharArray? = charArrayOf()
        /**
         * Passed to a reflective int-to-int helper. The returned keyValue is subtracted from every
         * output char code.
         */
        private val keySeed: Int = 2083946244
        private val useChars: Boolean = true
        private val useBytes: Boolean = true

        /**
         * The first of the three non-null sources, in the order bytes, chars, ints, writes its
         * result to out[0], and the method returns there.
         */
        @JvmStatic
        fun decode(bytes: ByteArray, ints: IntArray?, offset: Int, chars: CharArray?, out: Array<Any?>) {
            // The cursor keeps the loop index and length. It is passed by reference to a
            // reflective helper, which is the only thing that moves the index in the bytes and
            // chars loops.
            val cursor = IntPair()
            // The remapped copy replaces only this local variable, so the charTable field keeps
            // its original contents between calls.
            var table = charTable
            if (table != null) {
                highCounter = (lowCounter + 21) % 128
                val length = table.size
                val copy = CharArray(length)
                for (i in 0 until length) {
                    highCounter = (lowCounter + 89) % 128
                    val c = table[i]
                    copy[i] = try {
                        // Each reflective helper is first looked up in a cache by an integer id
                        // and resolved only when that lookup returns null, so resolution happens
                        // once per id for as long as the cache keeps the entry.
                        var method = MethodLookup.getCached(884647761)
                        if (method == null) {
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            method = MethodLookup.resolve(
                                48 - View.resolveSizeAndState(0, 0, 0),
                                (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 5,
                                Color.alpha(0).toChar(),
                                -1965636913,
                                false,
                                "",
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        // Rethrowing the cause unwraps the InvocationTargetException added by
                        // Method.invoke, so callers see the helper's own exception.
                        throw e.cause ?: e
                    }
                }
                table = copy
            }
            // keyValue is worked out once for each call and then used for every output character.
            val keyValue = try {
                var method = MethodLookup.getCached(-527748713)
                if (method == null) {
                    val jumpTap = (ViewConfiguration.getJumpTapTimeout() shr 16) + 535
                    val axis = 2 - MotionEvent.axisFromString("")
                    val red = Color.red(0).toChar()
                    val first = cipherKey[0]
                    method = MethodLookup.resolve(
                        jumpTap,
                        axis,
                        red,
                        1592218633,
                        false,
                        decodeString((first - 1).toByte(), first.toShort(), (first - 1).toByte()),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                    )
                }
                (method as Method).invoke(null, keySeed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The bytes are read in reverse: output i comes from bytes[length-1-i]. Each byte is a
            // signed Kotlin Byte added to offset to index the table. For example, 0x95 reads as
            // -107, so with offset 127 the index is 20.
            if (useBytes) {
                val step = highCounter + 107
                lowCounter = step % 128
                cursor.length = bytes.size
                val result = CharArray(cursor.length)
                cursor.index = if (step % 2 != 0) 1 else 0
                while (cursor.index < cursor.length) {
                    lowCounter = (highCounter + 63) % 128
                    result[cursor.index] =
                        (table!![bytes[cursor.length - 1 - cursor.index] + offset].code - keyValue).toChar()
                    // The loop body never increments cursor.index. The loop ends only because the
                    // resolved helper, which receives the cursor as both arguments, moves the
                    // index forward.
                    try {
                        var method = MethodLookup.getCached(-986271398)
                        if (method == null) {
                            val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val first = (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 295
                            val second = 6 - (ViewConfiguration.getEdgeSlop() shr 16)
                            val axis = (MotionEvent.axisFromString("") + 1).toChar()
                            val b = (cipherKey[0] - 1).toByte()
                            method = MethodLookup.resolve(
                                first,
                                second,
                                axis,
                                2069550276,
                                false,
                                decodeString(b, b.toShort(), b),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // The string is written to out[0] and the method returns, so the chars and ints
                // branches are never reached while useBytes is true.
                out[0] = String(result)
                return
            }
            // Same reversed walk as the byte path, but here the char code minus offset picks the
            // table entry. chars must not be null, or the !! throws.
            if (useChars) {
                val step = highCounter + 31
                lowCounter = step % 128
                cursor.length = chars!!.size
                val result = CharArray(cursor.length)
                cursor.index = if (step % 2 != 0) 1 else 0
                while (cursor.index < cursor.length) {
                    result[cursor.index] =
                        (table!![chars[cursor.length - 1 - cursor.index].code - offset].code - keyValue).toChar()
                    try {
                        var method = MethodLookup.getCached(-986271398)
                        if (method == null) {
                            val first = 296 - Color.alpha(0)
                            val second = 6 - Color.alpha(0)
                            val meta = KeyEvent.normalizeMetaState(0).toChar()
                            val b = (cipherKey[0] - 1).toByte()
                            method = MethodLookup.resolve(
                                first,
                                second,
                                meta,
                                2069550276,
                                false,
                                decodeString(b, b.toShort(), b),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(result)
                return
            }
            // Used only when both flags are false. Here the index advances with a plain increment
            // and always starts at 0.
            cursor.length = ints!!.size
            val result = CharArray(cursor.length)
            cursor.index = 0
            while (cursor.index < cursor.length) {
                result[cursor.index] =
                    (table!![ints[cursor.length - 1 - cursor.index] - offset].code - keyValue).toChar()
                cursor.index++
            }
            out[0] = String(result)
        }

        /**
         * Builds a string whose length is 1 - lengthSeed*4. It starts from value 116 - valueSeed*4
         * and adds the next cipherKey byte, beginning at index 4 - startSeed*3, before each
         * further character.
         */
        @JvmStatic
        private fun decodeString(startSeed: Byte, valueSeed: Short, lengthSeed: Byte): String {
            var position = 4 - startSeed * 3
            var value = 116 - valueSeed * 4
            val source: ByteArray? = cipherKey
            // A lengthSeed of 0 gives length 1, so the first value is written and returned without
            // reading source. A positive lengthSeed gives a negative size, and ByteArray throws.
            val length = 1 - lengthSeed * 4
            val decoded = ByteArray(length)
            var index: Int
            // cipherKey is a non-null val, so only the else branch runs, and the walk through the
            // key starts at the position computed above.
            if (source == null) {
                val next = position + 1
                index = 0
                value = position + length
                position = next
            } else {
                index = 0
            }
            while (true) {
                val next = index + 1
                decoded[index] = value.toByte()
                if (next == length) {
                    // Each byte is masked with 0xff, so the chars fall in 0 to 255 and a negative
                    // byte becomes a char above 127 instead of a negative code.
                    return String(CharArray(length) { (decoded[it].toInt() and 0xff).toChar() })
                }
                // Reads the running key before index moves forward. source must hold at least
                // position + length - 1 bytes, or the access throws.
                val delta = source!![position]
                position++
                index = next
                value += delta
            }
        }
    }

    /**
     * Calls the check again with resend = false, so a result that does not navigate adds no second
     * OTP dialog over the one already open.
     */
    fun onResendOtp(): Job {
        val job = vmScopeLaunch {
            getForgetPasswordCheckingInit(false)
        }
        // Updates the companion counter resendState from resendCounter, modulo 128. For example, a
        // resendCounter of 0 gives 125.
        resendState = (resendCounter + 125) % 128
        return job
    }

    /**
     * Sends the identity number and six decoded strings to the device-binding endpoint. Each
     * argument is a constant adjusted by a platform call, and its result is interned.
     */
    fun callDeviceBindingApi() = vmScopeLaunch {
        showLoader()
        when (
            val response =
                repoForgotCred.mobileDeviceBinding(
                    forgotModel.cnicNumber,
                    DeviceBindingCodec.decryptMessage(
                        -75 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                        -2026907205 - SystemClock.elapsedRealtime().compareTo(0L),
                        (Gravity.getAbsoluteGravity(0, 0) - 71).toShort(),
                        (66 - Color.argb(0, 0, 0, 0)).toByte(),
                        1424024868 - CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            .let { if (it > 0.0) 1 else if (it == 0.0) 0 else -1 }
                    ).intern(),
                    DeviceBindingCodec.decryptMessage(
                        -75 - View.resolveSize(0, 0),
                        TextUtils.getOffsetAfter("", 0) - 2026907205,
                        (80 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L)).toShort(),
                        (101 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L)).toByte(),
                        TextUtils.indexOf("", "") + 1424024867
                    ).intern(),
                    DeviceBindingCodec.decryptMessage(
                        (ViewConfiguration.getDoubleTapTimeout() shr 16) - 75,
                        View.resolveSizeAndState(0, 0, 0) - 2026907204,
                        (Color.argb(0, 0, 0, 0) - 117).toShort(),
                        (View.resolveSize(0, 0) + 51).toByte(),
                        (ViewConfiguration.getKeyRepeatDelay() shr 16) + 1424024864
                    ).intern(),
                    DeviceBindingCodec.decryptMessage(
                        -75 - TextUtils.indexOf("", "", 0, 0),
                        -2026907206 - (ViewConfiguration.getTapTimeout() shr 16),
                        (-71 - Color.green(0)).toShort(),
                        (TextUtils.indexOf("", '0', 0, 0) + 67).toByte(),
                        1424024868 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                    ).intern(),
                    DeviceBindingCodec.decryptMessage(
                        (ViewConfiguration.getScrollBarFadeDuration() shr 16) - 75,
                        -2026907200 - TextUtils.getTrimmedLength(""),
                        (ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 29).toShort(),
                        (72 - (KeyEvent.getMaxKeyCode() shr 16)).toByte(),
                        (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 1424024885
                    ).intern(),
                    DeviceBindingCodec.decryptMessage(
                        -75 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                        -2026907189 - (ViewConfiguration.getTouchSlop() shr 8),
                        ((KeyEvent.getMaxKeyCode() shr 16) - 57).toShort(),
                        (TextUtils.lastIndexOf("", '0', 0) - 59).toByte(),
                        MotionEvent.axisFromString("") + 1424024890
                    ).intern()
                )
        ) {
            is Result.Success -> {
                // On success the loader is hidden before the next call starts.
                hideLoader()
                // A successful binding goes straight on to callMobSignIn. That call uses the
                // credentials held in APIHelper and adds no loader of its own.
                if (response.data.response.isSuccessful()) {
                    callMobSignIn()
                } else {
                    // orEmpty turns a null server message into an empty error string, so no
                    // NullPointerException is thrown here.
                    sendErrorEvent(response.data.strReturnMessage.orEmpty())
                }
            }
            is Result.Error -> {
                // Passes the repository's error text to the shared error event.
                sendErrorEvent(response.error)
            }
        }
    }

    // Decodes the values sent with the device-binding request; the decoding steps
    // are resolved reflectively through the method cache.
    private object DeviceBindingCodec {
        /**
         * Most table reads and fixed keys below are XORed with this long and then narrowed to Int,
         * Byte or Short. The narrowing keeps only the low bits.
         */
        private const val KEY = 0x2B0EAABDAF2D6D33L

        private val shortTable: ShortArray? = null
        private val nameBytes: ByteArray = byteArrayOf()
        /**
         * Mod-128 step counters. Their parity decides whether the first decoded char is skipped
         * and which table decoding branch runs.
         */
        private var stepA = 0
        private var stepB = 1
        private val tableKey = -671265978
        private val lengthKey = -1355977351
        private val charKey = 70415934
        private val byteTable: ByteArray? = byteArrayOf()

        /**
         * Gets a length from a reflective helper given start and lengthKey. A result of -1 means
         * the length is read from byteTable or shortTable instead. Then the first char comes from
         * another helper, and each later char is the previous char plus a masked table delta.
         */
        fun decryptMessage(start: Int, offset: Int, shift: Short, mask: Byte, seed: Int): String {
            // DecodeState carries index, counter, current and previous between this method and the
            // reflective helpers, so they must share this one instance.
            val state = DecodeState()
            val builder = StringBuilder()
            val key = lengthKey
            var length: Int = try {
                var method: Any? = MethodCache.cached(-1536757839)
                if (method == null) {
                    method = MethodCache.resolve(
                        184 - (ViewConfiguration.getLongPressTimeout() shr 16),
                        View.MeasureSpec.getSize(0) + 6,
                        ExpandableListView.getPackedPositionForGroup(0).compareTo(0L).toChar(),
                        436898351,
                        false,
                        decodeString(0, 0, 0),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                    )
                }
                (method as Method).invoke(null, start, key) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // fromTable records whether the length came from a table. Later steps check it to
            // decide how the start index and step counters are set.
            val fromTable = if (length == -1) 1 else 0
            if (fromTable != 0) {
                val step = stepA + 13
                var next = step % 128
                stepB = next
                // An even step here makes the method throw NullPointerException. This depends on
                // stepA, which earlier decryptMessage calls on this object have already changed.
                if (step % 2 == 0) {
                    throw NullPointerException()
                }
                // The bytes pass through a reflective per-byte helper. Only the length test below
                // uses this copy; the table reads later use byteTable itself.
                var bytes = byteTable
                if (bytes != null) {
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    next += 25
                    stepA = next % 128
                    for (index in 0 until size) {
                        val value = bytes[index]
                        val decodedValue = try {
                            var method: Any? = MethodCache.cached(1027704143)
                            if (method == null) {
                                method = MethodCache.resolve(
                                    AndroidCharacter.getMirror('0').code + 296,
                                    5 - TextUtils.lastIndexOf("", '0', 0),
                                    (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                                    -2094145327,
                                    false,
                                    "",
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                                )
                            }
                            (method as Method).invoke(null, value.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = decodedValue
                    }
                    bytes = decoded
                }
                // The table entry is XORed with KEY, narrowed to a byte, and lengthKey XOR KEY is
                // added. The sum is narrowed again, so the length wraps into the signed byte
                // range.
                length = if (bytes != null) {
                    val rawTable = byteTable
                    val tableKeyValue = tableKey
                    val tableIndex = try {
                        var method: Any? = MethodCache.cached(-1536757839)
                        if (method == null) {
                            method = MethodCache.resolve(
                                TextUtils.lastIndexOf("", '0', 0) + 185,
                                Color.rgb(0, 0, 0) + 16777222,
                                View.combineMeasuredStates(0, 0).toChar(),
                                436898351,
                                false,
                                decodeString(0, 0, 0),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, offset, tableKeyValue) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    ((rawTable!![tableIndex].toLong() xor KEY).toInt().toByte() +
                        (lengthKey.toLong() xor KEY).toInt()).toByte().toInt()
                } else {
                    ((shortTable!![offset + (tableKey.toLong() xor KEY).toInt()].toLong() xor KEY).toInt().toShort() +
                        (lengthKey.toLong() xor KEY).toInt()).toShort().toInt()
                }
            }
            // A length of 0 or less returns an empty string.
            if (length > 0) {
                // The read starts at the far end of the table window and moves backward, one entry
                // for each char. extra moves the start one place further when its step is odd.
                val startIndex = offset + length - 2 + (tableKey.toLong() xor KEY).toInt()
                val extra: Int
                if (fromTable != 0) {
                    val step = stepA + 33
                    stepB = step % 128
                    extra = if (step % 2 != 0) 1 else 0
                } else {
                    val step = stepB + 101
                    stepA = step % 128
                    extra = 0
                }
                // With fromTable at 0 the extra offset is always 0. Its step value only updates
                // stepA.
                state.index = startIndex + extra
                val charKeyValue = charKey
                // The helper receives the shared state, the seed, charKey and the builder, and
                // returns the builder. The char it leaves in state.current becomes the first char
                // of the output.
                val appended = try {
                    var method: Any? = MethodCache.cached(1851659315)
                    if (method == null) {
                        method = MethodCache.resolve(
                            Color.blue(0) + 142,
                            6 - (ViewConfiguration.getTouchSlop() shr 8),
                            (28803 - AndroidCharacter.getMirror('0').code).toChar(),
                            -802000467,
                            false,
                            decodeString(1, 0, 0),
                            arrayOf<Class<*>>(
                                Any::class.java,
                                Int::class.javaPrimitiveType!!,
                                Int::class.javaPrimitiveType!!,
                                Any::class.java
                            )
                        )
                    }
                    (method as Method).invoke(null, state, seed, charKeyValue, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (appended as StringBuilder).append(state.current)
                // previous holds the last char emitted. Each later char is built from it, so the
                // output is a running sum of deltas.
                state.previous = state.current
                // This XOR-decoded copy is only tested for null to choose the branch. The loop
                // still reads the raw byteTable.
                var bytes = byteTable
                if (bytes != null) {
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    for (index in 0 until size) {
                        decoded[index] = (bytes[index].toLong() xor KEY).toInt().toByte()
                    }
                    bytes = decoded
                }
                // Bytes are read only when the table exists and the step is odd. Otherwise the
                // loop reads the short table.
                val useBytes: Int
                if (bytes != null) {
                    val step = stepA + 5
                    stepB = step % 128
                    useBytes = if (step % 2 != 0) 1 else 0
                } else {
                    useBytes = 0
                }
                // The counter starts at 1 because the first char has already been appended. The
                // loop adds length - 1 more, so the result has length chars.
                state.counter = 1
                while (state.counter < length) {
                    val step = stepA + 47
                    var next = step % 128
                    stepB = next
                    if (useBytes != 0) {
                        next += 5
                        stepA = next % 128
                        val current: Char
                        if (next % 2 != 0) {
                            val value = (byteTable!![state.index].toLong() % KEY).toInt().toByte()
                            current = (state.previous.code shl ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                        } else {
                            // Each delta is (tableValue + shift) narrowed and XORed with mask. For
                            // example, with previous 'A' (65), a sum of 3 and a mask of 1, 3 xor 1
                            // is 2, and the next char is 67. The post-decrement moves the read one
                            // place backward.
                            val value = (byteTable!![state.index--].toLong() xor KEY).toInt().toByte()
                            current = (state.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                        }
                        state.current = current
                    } else {
                        // Same delta rule through a Short. The narrowing after adding shift wraps
                        // within 16 bits, not 8.
                        val value = (shortTable!![state.index--].toLong() xor KEY).toInt().toShort()
                        state.current = (state.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.counter++
                }
            }
            // Returns only what this method appended. The builder is also passed to the first-char
            // helper, which returns it to the append above.
            return builder.toString()
        }

        /**
         * Builds a name of length s*4 + 1. It starts from value b*2 + 108 and subtracts nameBytes
         * bytes, beginning at index i*4 + 4, for each further char. For s = 0 it returns one char
         * without reading nameBytes.
         */
        fun decodeString(b: Byte, i: Int, s: Short): String {
            val bArr = nameBytes
            val length = s * 4 + 1
            var i2 = b * 2 + 108
            var i3 = i * 4 + 4
            val array = ByteArray(length)
            var i4 = 0
            while (true) {
                array[i4] =
                    i2.toByte()
                if (++i4 == length) {
                    // Each byte becomes one char with a zero high byte.
                    return String(CharArray(length) { (array[it].toInt() and 0xFF).toChar() })
                }
                // The table byte is subtracted, not added as in OtpDecoder. A negative byte
                // therefore raises the next value.
                i2 += -bArr[i3]
                i3++
            }
        }
    }

    /**
     * Signs in with the username and password held in APIHelper, so getForgetPasswordCheckingInit
     * must have stored the username before this runs.
     */
    private fun callMobSignIn(): Job = vmScopeLaunch {
        when (val result = repoForgotCred.mobSignInRooted(APIHelper.usernameEncrypted, APIHelper.passwordEncrypted)) {
            is Result.Success<*> -> {
                hideLoader()
                // The success payload is cast to MobSignInRooted. A payload of any other type
                // throws ClassCastException.
                val mobSignInRooted = result.data as MobSignInRooted
                if (mobSignInRooted.response.isSuccessful()) {
                    //store the MobSignInRooted data
                    val error = repoForgotCred.setMobSignInObject(mobSignInRooted)
                    // setMobSignInObject returns null when the data is stored. Any other value is
                    // treated as an error message and shown.
                    if (error == null) {
                        verifyAccountEventsChannel.send(
                            VerifyAccountEvent.NavigateToUserNamePasswordScreen(
                                userName
                            )
                        )
                    } else {
                        sendErrorEvent(error)
                    }
                } else {
                    //send error event
                    sendErrorEvent(mobSignInRooted.strReturnMessage ?: "")
                }

            }
            is Result.Error -> {
                // On this branch the error event is sent without a hideLoader call.
                sendErrorEvent(result.error)
            }
        }

    }

    // Moves the biometric request to a branch for the given reason; the answer's message is shown.
    fun callBranchApi(reason: String) = vmScopeLaunch {
        // The loader is shown before the request and hidden after it, whatever the result.
        showLoader()
        // Sends the stored identity number, the userName from the last successful check, the
        // reason and the APIHelper credentials. The remaining arguments are empty strings.
        val result = repoForgotCred.moveBIORequestToBranch(
            "", forgotModel.cnicNumber, userName, "", "", reason, APIHelper.usernameEncrypted, APIHelper.passwordEncrypted
        )
        hideLoader()
        when (result) {
            is Result.Success -> if (result.data.response.isSuccessful()) {
                verifyAccountEventsChannel.send(VerifyAccountEvent.ShowMovedToBranchPopUp(result.data.strReturnMessage ?: ""))
            } else {
                sendErrorEvent(result.data.strReturnMessage.orEmpty())
            }
            is Result.Error -> sendErrorEvent(result.error)
        }
    }

    /**
     * A sealed hierarchy, so a when over these events can cover every case without an else branch.
     */
    sealed class VerifyAccountEvent {
        class ShowMovedToBranchPopUp(val msg: String) : VerifyAccountEvent()
        class NavigateToUserNamePasswordScreen(val userName: String) : VerifyAccountEvent()
        class PinVerificationSuccess(val bmvIntroFragmentModel: BMVModel) : VerifyAccountEvent()
        class ShowErrorMessage(val msg: String) : VerifyAccountEvent()
        /**
         * A singleton object, since the dialog request carries no data and every send delivers the
         * same instance.
         */
        object ShowOTPDialog : VerifyAccountEvent()
    }

    companion object {
        private val decodeBytes: ByteArray = byteArrayOf()
        private val decodeOffset: Int = 181
        private var decoderCount: Int = 0
        private var decoderCountNext: Int = 1
        private var flowCounter: Int = 0
        private var flowCounterNext: Int = 1
        /**
         * keyLong, keyInt and keyChar below, not these fields, feed the final XOR in
         * decipherChars.
         */
        private var cipherKey: Long = 4970463725918451325L
        private var cipherMask: Int = -1873447299
        private var cipherChar: Char = '\u8906'

        private val NAME_BYTES = byteArrayOf()
        /**
         * Passed with each mapped char to the reflective mapper in decodeString.
         */
        private const val CHAR_KEY = -1215772510

        // Decodes an encoded string: shifts each char, maps it through a reflectively
        // resolved method, then optionally rotates and reverses the result.
        private fun decodeString(offset: Int, chars: CharArray, length: Int, rotation: Int, reverse: Boolean): String {
            // Each char code is shifted by offset and then passed through a reflective mapper with
            // CHAR_KEY. The result is then rotated left and may be reversed. chars must hold at
            // least length entries.
            val state = IntTriple()
            var result = CharArray(length)
            // The index starts at 0, and only the reflective advance helper moves it on, because
            // it receives the shared IntTriple as both arguments.
            state.index = 0
            try {
                while (state.index < length) {
                    state.current = chars[state.index].code
                    // The offset is added to the raw code and the sum is narrowed to a char, so it
                    // wraps modulo 65536.
                    result[state.index] = (offset + state.current).toChar()
                    val position = state.index
                    val c = result[position]
                    var mapper = app.reflect.MethodLookup.cached(590080652)
                    if (mapper == null) {
                        val b: Byte = 0
                        val b1 = (b + 1).toByte()
                        mapper = app.reflect.MethodLookup.resolve(
                            (ViewConfiguration.getDoubleTapTimeout() shr 16) + 448,
                            6 - (ViewConfiguration.getLongPressTimeout() shr 16),
                            ((ViewConfiguration.getWindowTouchSlop() shr 8) + 59491).toChar(),
                            -1656254702,
                            false,
                            methodName(b.toInt(), b1.toInt(), (b1 - 1).toByte().toShort()),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                        )
                    }
                    // The mapped char replaces the shifted one at the same position.
                    result[position] = (mapper as Method).invoke(null, c.code, CHAR_KEY) as Char
                    // Advances state.index.
                    var advance = app.reflect.MethodLookup.cached(-490233314)
                    if (advance == null) {
                        val b: Byte = 0
                        val b1 = b
                        advance = app.reflect.MethodLookup.resolve(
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
                // Rotates left by rotation places. For length 5 and rotation 2, "abcde" becomes
                // "cdeab". rotation must not exceed length, or arraycopy throws.
                if (rotation > 0) {
                    state.rotation = rotation
                    val copy = CharArray(length)
                    System.arraycopy(result, 0, copy, 0, length)
                    // The first rotation chars of the snapshot go to the end, and the rest shift
                    // to the front. The snapshot is needed because result is being overwritten.
                    System.arraycopy(copy, 0, result, length - state.rotation, state.rotation)
                    System.arraycopy(copy, state.rotation, result, 0, length - state.rotation)
                }
                // Reversal happens after rotation. With length 5, rotation 2 and reverse true,
                // "abcde" becomes "baedc".
                if (reverse) {
                    val reversed = CharArray(length)
                    state.index = 0
                    while (state.index < length) {
                        reversed[state.index] = result[length - state.index - 1]
                        // Advances state.index.
                        var advance = app.reflect.MethodLookup.cached(-490233314)
                        if (advance == null) {
                            val cpuTime = Process.getElapsedCpuTime()
                            val maxVolume = AudioTrack.getMaxVolume()
                            val b: Byte = 0
                            val b1 = b
                            advance = app.reflect.MethodLookup.resolve(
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
                // Unwraps reflective invocation errors, as in the other decoders, so callers see
                // the helper's own exception.
                throw e.cause ?: e
            }
            return String(result)
        }

        // Builds the name of a reflectively looked-up method.
        private fun methodName(start: Int, first: Int, half: Short): String {
            // Produces half*2 + 1 bytes. It starts at first + 98 and adds NAME_BYTES entries from
            // index start*3 + 4 onward. For half = 0 it returns one char without reading
            // NAME_BYTES.
            var position = start * 3 + 4
            var value = first + 98
            val last = half * 2
            val bytes = NAME_BYTES
            val name = ByteArray(last + 1)
            var index = -1
            while (true) {
                index++
                name[index] = value.toByte()
                if (index == last) {
                    // Each byte is masked with 0xFF, so each char lies in 0 to 255.
                    return String(CharArray(name.size) { (name[it].toInt() and 0xFF).toChar() })
                }
                value += bytes[position]
                position++
            }
        }

        private val nameTable = byteArrayOf()
        private var nameSeed: Int = 0
        private var decodeStepCount: Int = 0
        private var decodeLoopCount: Int = 0
        private var resendCounter: Int = 0
        /**
         * Written by onResendOtp from resendCounter, modulo 128.
         */
        private var resendState: Int = 0
        private var keyLong: Long = 0L
        private var keyInt: Int = 0
        private var keyChar: Char = '\u0000'

        // Decodes [input] into a String stored in out[0]; each step is done by reflectively
        // resolved methods keyed by [chars] and [table].
        private fun decipherChars(
            chars: CharArray,
            input: CharArray,
            charKey: Char,
            intKey: Int,
            table: CharArray,
            out: Array<Any?>,
        ) {
            // The holder carries the loop index and a char value between this method and its
            // reflective helpers.
            val holder = CharIntHolder()
            val key = CharArray(chars.size)
            val state = CharArray(table.size)
            // Works on copies of chars and table, so the caller's arrays are not changed by the
            // updates below.
            System.arraycopy(chars, 0, key, 0, chars.size)
            System.arraycopy(table, 0, state, 0, table.size)
            // chars must have at least one element, and table at least three, for these two
            // writes. Once the loop runs, chars needs four, because it is indexed by holder.index
            // % 4.
            key[0] = (key[0].code xor charKey.code).toChar()
            state[2] = state[2] + intKey
            val output = CharArray(input.size)
            holder.index = 0
            // decodeStepCount and decodeLoopCount are mod-128 counters. They are updated as the
            // loop runs but take no part in the output.
            decodeStepCount = (decodeLoopCount + 91) % 128

            // One output char for each input char. An empty input skips the loop and gives an
            // empty string.
            while (holder.index < input.size) {
                decodeStepCount = (decodeLoopCount + 59) % 128

                val first: Int
                val second: Int
                try {
                    var firstMethod: Any? = MethodLookup.cached(-616750766)
                    if (firstMethod == null) {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val floatSign = if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val longSign = if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1
                        val b: Byte = -1
                        firstMethod = MethodLookup.resolve(
                            362 - floatSign,
                            6 - (ViewConfiguration.getTouchSlop() shr 8),
                            (48928 - longSign).toChar(),
                            1699824844,
                            false,
                            DeviceBindingCodec.decodeString(14, b.toInt(), (b + 1).toByte().toShort()),
                            arrayOf<Class<*>>(Any::class.java),
                        )
                    }
                    // first and second come from two reflective getters on the holder. They choose
                    // which state and key entries this step reads and overwrites.
                    first = (firstMethod as Method).invoke(null, holder) as Int

                    var secondMethod: Any? = MethodLookup.cached(-2127209001)
                    if (secondMethod == null) {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val floatSign = if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1
                        secondMethod = MethodLookup.resolve(
                            floatSign + 60,
                            View.resolveSize(0, 0) + 6,
                            (43249 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar(),
                            1062811721,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java),
                        )
                    }
                    second = (secondMethod as Method).invoke(null, holder) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                // The key entry cycles through the first four positions and is multiplied by
                // 32718. It is passed with state[first] to the step helper, which updates the
                // holder.
                val mixed = key[holder.index % 4].code * 32718
                val picked = state[first]
                try {
                    var stepMethod: Any? = MethodLookup.cached(1900689338)
                    if (stepMethod == null) {
                        val b: Byte = 0
                        val b1 = (b - 1).toByte()
                        stepMethod = MethodLookup.resolve(
                            Color.green(0) + 374,
                            Color.green(0) + 6,
                            (View.MeasureSpec.getMode(0) + 58976).toChar(),
                            -819572188,
                            false,
                            DeviceBindingCodec.decodeString(b, b1.toInt(), (b1 + 1).toByte().toShort()),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java),
                        )
                    }
                    (stepMethod as Method).invoke(null, holder, mixed, picked.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                // The char helper combines key[second] times 32718 with state[first]. Its result
                // replaces state[second], so each step changes the state that later steps read.
                val mixed2 = key[second].code * 32718
                val picked2 = state[first]
                val charValue: Char
                try {
                    var charMethod: Any? = MethodLookup.cached(622277679)
                    if (charMethod == null) {
                        val b = (nameSeed and 3).toByte()
                        val b1 = (-b).toByte()
                        charMethod = MethodLookup.resolve(
                            448 - (Process.myPid() shr 22),
                            Color.argb(0, 0, 0, 0) + 6,
                            (View.resolveSizeAndState(0, 0, 0) + 59491).toChar(),
                            -1686416975,
                            false,
                            DeviceBindingCodec.decodeString(b, b1.toInt(), (b1 + 1).toByte().toShort()),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java),
                        )
                    }
                    charValue = (charMethod as Method).invoke(null, mixed2, picked2.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                state[second] = charValue
                // The holder's value, as the step helper left it, becomes the new key[second],
                // which the XOR below reads.
                key[second] = holder.value
                val mask = 0x44faa26c9055767dL
                // The output char is input XOR key[second], further XORed with the companion
                // keyLong, keyInt and keyChar, each first XORed with the same mask. The result is
                // narrowed back to a char.
                output[holder.index] = (
                    (input[holder.index].code xor key[second].code).toLong()
                        xor (keyLong xor mask)
                        xor (keyInt.toLong() xor mask).toInt().toLong()
                        xor (keyChar.code.toLong() xor mask).toInt().toChar().code.toLong()
                    ).toInt().toChar()
                // The local increment moves the index forward once per char. The reflective
                // getters only read the holder.
                holder.index++
                decodeLoopCount = (decodeStepCount + 81) % 128
            }
            // The decoded string goes into out[0], because the function returns Unit.
            out[0] = String(output)
        }
    }
}
