/*
 * Drives the smart-account OTP screen. It asks the repository to send or verify a one-time code by
 * SMS or email, shows and hides the loader around each request, and reports each outcome to the
 * screen as an event. Sent codes go out as BaseEvent.OTPGenerated on the base channel, failures go
 * through sendErrorEvent, and navigation goes through the view model's own Events channel. A
 * verified SMS code copies tokens and identifiers into APIHelper and SmartAccountSession before
 * the screen is moved on, so later calls depend on that shared session state. The StepTypeId
 * objects and the companion hold char-decoding helpers that run through reflectively looked-up
 * methods.
 */
package app.com.brd.ui.smartaccount.accountinfo.otp

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.com.brd.data.api.helpers.SmartAccountSession
import app.com.brd.data.models.smartaccount.VerifySmsOtp
import app.com.brd.data.repo.smartaccount.SmartAccountRepo
import app.com.brd.utils.extensions.isDebug
import app.reflect.IntTriple
import app.reflect.MethodLookup
import com.veldarex.network.utils.Result
import com.veldarex.network.utils.encrypt
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.api.helper.APIHelper
import com.veldarex.shared.extensions.isError
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import java.lang.reflect.Method
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import reflect.CharCursor
import reflect.MethodLookup as ReflectMethodLookup
import timber.log.Timber
import kotlin.math.sign

/**
 * The repository is the only dependency. Every request runs in a coroutine started by
 * vmScopeLaunch, so the public methods return at once and their results arrive later through the
 * channels.
 */
class SAOtpViewModel(
    private val repoSmartAccount: SmartAccountRepo
) : BaseViewModel() {

    /**
     * A default Channel is a rendezvous channel, so each send suspends the launched coroutine
     * until the collector takes the event. receiveAsFlow hands each event to a single collector,
     * and an event that has been collected is not delivered again.
     */
    private val _channel = Channel<Events>()
    val channel: Flow<Events> = _channel.receiveAsFlow()

    /**
     * Requests an SMS OTP for the session's mobile number
     */
    private fun generateSmsOtp() = vmScopeLaunch {
        // The loader is shown before the suspend call, so the screen stays blocked while the
        // repository works.
        showLoader()

        // SmartAccountSession.mobileNumber is read when the coroutine runs, so it must already be
        // set when resendOtp(true) is called.
        when (val result = repoSmartAccount.generateNumberOTP(
            mobileNumber = SmartAccountSession.mobileNumber,
        )) {
            is Result.Success -> {
                isDebug()
                hideLoader()
                // A Success result only means the call came back. The response code in the body
                // still decides between OTPGenerated and an error that carries the server message.
                if (result.data.response.isSuccessful()) {
                    baseEventsChannel.send(BaseEvent.OTPGenerated)
                } else sendErrorEvent(result.data.message)
            }

            is Result.Error -> {
                // Transport or parsing failures arrive as Result.Error and are passed on with
                // their error payload unchanged.
                sendErrorEvent(result.error)
            }
        }
    }

    /**
     * Follows the same flow as generateSmsOtp, but for the session email. Unlike the SMS path, a
     * null returnMessage becomes an empty string before it is reported.
     */
    private fun generateEmailOTP() {
        vmScopeLaunch {
            showLoader()

            // The variable named email holds the whole Result, not the address.
            when (val email = repoSmartAccount.generateEmailOTP(SmartAccountSession.email)) {
                is Result.Success -> {
                    isDebug()
                    hideLoader()
                    // with(email.data) lets response and returnMessage resolve against the
                    // response body.
                    with(email.data) {
                        if (response.isSuccessful()) {
                            baseEventsChannel.send(BaseEvent.OTPGenerated)
                        } else {
                            sendErrorEvent(returnMessage.orEmpty())
                        }
                    }
                }
                is Result.Error -> {
                    sendErrorEvent(email.error)
                }
            }
        }
    }

    /**
     * This is the single entry point for entered codes. The flag picks SMS or email verification,
     * and the code is passed on as it is, with no length or digit check here.
     */
    fun onOtpEntered(isSMSOTP: Boolean, Otp: String) {
        if (isSMSOTP) onSmsOtpEntered(Otp) else onEmailOtpEntered(Otp)
    }

    /**
     * Verifies the SMS code. On Success the whole body goes to onVerified without checking
     * response here, because onVerified branches on the numeric responseAsInt instead.
     */
    private fun onSmsOtpEntered(otpPin: String): Job = vmScopeLaunch {
        showLoader()
        when (val response = repoSmartAccount.verifySmsOTP(otpPin)) {
            is Result.Success -> with(this) {
                hideLoader()
                // return@with only leaves the with block. Its value is the Unit from onVerified,
                // so the when simply runs one branch.
                return@with onVerified(response.data)
            }
            is Result.Error -> with(this) {
                return@with sendErrorEvent(response.error)
            }
        }
    }

    /**
     * Verifies the email code. A successful response navigates to the banking reference screen.
     * Otherwise the response is compared with a decoded error code to choose between an OtpFailed
     * event and a generic error.
     */
    private fun onEmailOtpEntered(otp: String) {
        vmScopeLaunch {
            showLoader()
            when (val result = repoSmartAccount.verifyEmailOTP(otp)) {
                is Result.Success -> {
                    hideLoader()
                    result.data.run {
                        if (response.isSuccessful()) {
                            _channel.send(Events.NavigateToBankingReferenceScreen)
                        } else {
                            // Only the sign of the minimum volume feeds the offset below. The
                            // offset is 49 when the volume is positive, 50 when it is zero and 51
                            // when it is negative.
                            val minVolume = AudioTrack.getMinVolume()
                            // The error code is rebuilt from two chars by the five-argument
                            // decodeString with reverse set to false. It is interned, so repeated
                            // builds share one instance.
                            val errorCode = decodeString(
                                50 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                                charArrayOf('\u0003', '\ufffd'),
                                MotionEvent.axisFromString("") + 3,
                                49 - AndroidCharacter.getMirror('0').code,
                                false
                            ).intern()
                            // A response that matches the decoded code sends OtpFailed with the
                            // server text to the screen. Any other failure goes to the base error
                            // channel, and in both cases a null message becomes an empty string.
                            if (response.isError(errorCode)) {
                                _channel.send(Events.OtpFailed(strReturnMessage ?: ""))
                            } else sendErrorEvent(strReturnMessage ?: "")
                        }
                    }
                }
                is Result.Error -> sendErrorEvent(result.error)
            }
        }
    }
    /**
     * -3 is checked first and reported as an error even though it lies inside -6..1. Any other
     * value from -6 to 1, for example 0, goes on to onOtpResponse. A value outside that range,
     * such as 5, is reported with the server message or an empty string.
     */
    private suspend fun onVerified(verification: VerifySmsOtp) {
        verification.run {
            when (responseAsInt) {
                -3 -> sendErrorEvent(returnMessage ?: "")
                in -6..1 -> onOtpResponse(this)
                else -> sendErrorEvent(returnMessage ?: "")
            }
        }
    }

    private suspend fun onOtpResponse(otpResponse: VerifySmsOtp) {
        // A missing smartAccountData, or a missing stepTypeId, falls back to GuideLine's id of -1.
        // That matches none of the Step1 to Step3 ids, so such a response takes the resume branch.
        val id = otpResponse.smartAccountData?.stepTypeId ?: StepTypeId.GuideLine.id

        // The when below is an expression whose value is the event that gets sent. Each branch
        // does its side effects first and yields its event as its last line.
        _channel.send(
            when (id) {
                    // Ids 1, 2 and 3 store the credentials and identifiers from the response
                    // before asking the screen to show the guidelines.
                    StepTypeId.Step1.id, StepTypeId.Step2.id, StepTypeId.Step3.id -> {
                        // Token and session id are encrypted before they are stored in the shared
                        // APIHelper. A null value is replaced by an empty string, which is
                        // encrypted the same way.
                        APIHelper.token = otpResponse.token.orEmpty().encrypt()
                        APIHelper.sessionId = otpResponse.sessionId.orEmpty().encrypt()

                        // The session fields are written before the event is sent, so a screen
                        // that reacts to the navigation event already sees them.
                        SmartAccountSession.userId = otpResponse.userID.orEmpty()
                        SmartAccountSession.relationshipId = otpResponse.relationshipId.orEmpty()
                        SmartAccountSession.signupSessionId = otpResponse.signupSessionId.orEmpty()

                        // This branch is only reached when smartAccountData is non-null, because a
                        // null value would have produced id -1. The safe call here only satisfies
                        // the nullable type.
                        otpResponse.smartAccountData?.let { info ->
                            SmartAccountSession.ID = info.id.toString()
                            SmartAccountSession.matchThreshold = info.matchThreshold
                            SmartAccountSession.customerName = info.customerName.orEmpty()
                            SmartAccountSession.cnicImageBase64 = info.imgBase64.orEmpty()
                        }

                        // The log message is stored encoded and decoded at runtime
                        val maxVolume = AudioTrack.getMaxVolume()
                        val message = arrayOfNulls<Any>(1)
                        decodeString(
                            if (maxVolume > 0f) 1 else if (maxVolume == 0f) 0 else -1,
                            charArrayOf(),
                            message
                        )
                        Timber.e((message[0] as String).intern())
                        // As the last expression of the branch, this becomes the event handed to
                        // _channel.send.
                        Events.NavigateToGuideLinesScreen
                    }

                    else -> {
                        // Any other id, including the -1 fallback, hands the whole response to
                        // setResumeFlow and then asks the screen to resume at that step id.
                        SmartAccountSession.setResumeFlow(otpResponse)

                        // The log message is stored encoded and decoded at runtime
                        val message = arrayOfNulls<Any>(1)
                        decodeString(SystemClock.elapsedRealtime().sign, charArrayOf(), message)
                        Timber.e((message[0] as String).intern())
                        Events.ResumeApplication(id)
                    }
                }
        )
    }

    /**
     * Each call starts a fresh generate request on the chosen channel. Repeated calls launch one
     * coroutine per call, with no check that an earlier request has finished.
     */
    fun resendOtp(isForSms: Boolean) {
        if (isForSms) {
            generateSmsOtp()
        } else {
            generateEmailOTP()
        }
    }

    /**
     * These events carry navigation and failures to the screen. ResumeApplication carries the step
     * id to resume, and OtpFailed carries the server message to show.
     */
    sealed class Events {
        data object NavigateToGuideLinesScreen : Events()
        data object NavigateToBankingReferenceScreen : Events()
        data class ResumeApplication(val stepId: Int) : Events()
        data class OtpFailed(val msg: String) : Events()
    }

        /**
         * Maps server step ids to types. GuideLine is -1 and serves as the fallback; Step1, Step2
         * and Step3 are 1, 2 and 3. GuideLine and Step1 also carry their own char decoders and
         * hand-written toString, hashCode and equals.
         */
        sealed class StepTypeId(val id: Int) {

        object GuideLine : StepTypeId(-1) {
            /**
             * keyOffset, keyMask and keyChar stay zero until initKeys runs from init. decode folds
             * all three into every output char.
             */
            private var keyOffset = 0
            private var keyMask: Long = 0
            private var keyChar = '\u0000'
            private val nameBytes = byteArrayOf()
            private const val NAME_SEED = 21
            /**
             * These counters are rewritten by the methods below. Of them, only counter affects a
             * result, and only by choosing the branch in toString.
             */
            private var loopCounter = 0
            private var loopState = 1
            private var counter = 0
            private var state = 1
            private var initCounter = 0
            private var initState = 1

            /**
             * initCounter starts at 0, so next is 31. That is odd, so the throw is not reached on
             * the first initialization.
             */
            init {
                initKeys()
                val next = initCounter + 31
                initState = next % 128
                if (next % 2 == 0) {
                    throw ArithmeticException("/ by zero")
                }
            }

            // Decodes [data] with a key stream produced by reflectively resolved methods
            // and stores the resulting string in result[0].
            private fun decode(
                key: CharArray,
                data: CharArray,
                seedChar: Char,
                seedShift: Int,
                table: CharArray,
                result: Array<Any?>
            ) {
                // Works on copies, so the caller's key and table arrays are left unchanged. The
                // first key char is XORed with seedChar and the third table char is shifted by
                // seedShift, so the key needs at least one entry and the table at least three.
                val cursor = CharCursor()
                val keyLength = key.size
                val keyCopy = CharArray(keyLength)
                val tableLength = table.size
                val tableCopy = CharArray(tableLength)
                System.arraycopy(key, 0, keyCopy, 0, keyLength)
                System.arraycopy(table, 0, tableCopy, 0, tableLength)
                keyCopy[0] = (keyCopy[0].code xor seedChar.code).toChar()
                tableCopy[2] = (tableCopy[2].code + seedShift).toChar()
                val dataLength = data.size
                val decoded = CharArray(dataLength)
                cursor.position = 0
                // loopCounter and loopState are bookkeeping only. Their values never reach
                // decoded.
                loopCounter = (loopState + 87) % 128
                // Produces one output char per data char. cursor.position is both the loop index
                // and the index into data and decoded.
                while (cursor.position < dataLength) {
                    loopCounter = (loopState + 35) % 128
                    val tableIndex = try {
                        // Each reflective step first asks find for a cached method by its id. load
                        // runs, and its arguments are evaluated, only when find returns null.
                        var method = ReflectMethodLookup.find(-616750766)
                        if (method == null) {
                            method = ReflectMethodLookup.load(
                                ((Process.getThreadPriority(0) + 20) shr 6) + 362,
                                (ViewConfiguration.getEdgeSlop() shr 16) + 6,
                                (TextUtils.indexOf("", "") + 48927).toChar(),
                                1699824844,
                                false,
                                methodName(0, 0, 0),
                                arrayOf<Class<*>>(Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, cursor) as Int
                    } catch (e: Throwable) {
                        // Reflection wraps a failure of the invoked method in
                        // InvocationTargetException. Rethrowing its cause surfaces the original
                        // exception, and the wrapper itself is rethrown when there is no cause.
                        throw e.cause ?: e
                    }
                    // keyIndex comes from a second looked-up method on the same cursor. It indexes
                    // both keyCopy and tableCopy, so it must fit both arrays.
                    val keyIndex = try {
                        var method = ReflectMethodLookup.find(-2127209001)
                        if (method == null) {
                            method = ReflectMethodLookup.load(
                                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 60,
                                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 6,
                                (ExpandableListView.getPackedPositionGroup(0L) + 43249).toChar(),
                                1062811721,
                                false,
                                "",
                                arrayOf<Class<*>>(Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, cursor) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Uses the key char at position mod 4, scaled by 32718. Position 5, for
                    // example, reads key index 1, so the key needs at least four chars once the
                    // data is that long.
                    val mixed = keyCopy[cursor.position % 4].code * 32718
                    val tableChar = tableCopy[tableIndex]
                    // The return value of this call is not used, so only its side effects count,
                    // such as changes to the cursor it receives.
                    try {
                        var method = ReflectMethodLookup.find(1900689338)
                        if (method == null) {
                            val maxVolume = AudioTrack.getMaxVolume()
                            method = ReflectMethodLookup.load(
                                MotionEvent.axisFromString("") + 375,
                                7 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                                (ExpandableListView.getPackedPositionChild(0L) + 58977).toChar(),
                                -819572188,
                                false,
                                methodName(0, 14, 0),
                                arrayOf<Class<*>>(
                                    Any::class.java,
                                    Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!
                                )
                            )
                        }
                        (method as Method).invoke(null, cursor, mixed, tableChar.code)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The key char at keyIndex and the table char at tableIndex feed the method
                    // that yields the next table char.
                    val keyValue = keyCopy[keyIndex].code * 32718
                    val tableValue = tableCopy[tableIndex]
                    val nextChar = try {
                        var method = ReflectMethodLookup.find(622277679)
                        if (method == null) {
                            method = ReflectMethodLookup.load(
                                448 - TextUtils.indexOf("", ""),
                                View.MeasureSpec.makeMeasureSpec(0, 0) + 6,
                                (((Process.getThreadPriority(0) + 20) shr 6) + 59491).toChar(),
                                -1686416975,
                                false,
                                methodName(0, 13, 0),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, keyValue, tableValue.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The table is updated at keyIndex first. Then the key slot takes
                    // cursor.current, so the XOR on the next line uses this fresh key char rather
                    // than the old one.
                    tableCopy[keyIndex] = nextChar
                    keyCopy[keyIndex] = cursor.current
                    // Each output char is the data char XORed with the updated key char and with
                    // the three initKeys fields, each of those first XORed with the same 64-bit
                    // constant. The combined value is truncated to a 16-bit char.
                    decoded[cursor.position] = ((data[cursor.position].code xor keyCopy[keyIndex].code).toLong() xor
                            (keyMask xor 0x44faa26c9055767dL) xor
                            (keyOffset.toLong() xor 0x44faa26c9055767dL).toInt().toLong() xor
                            (keyChar.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong())
                        .toInt().toChar()
                    cursor.position++
                }
                // The string is built only after the loop, so a failure in any reflective step
                // leaves result[0] as it was.
                result[0] = String(decoded)
            }

            /**
             * Sets the three fields that are mixed into every decoded char. It runs from init,
             * before anything else can use the object.
             */
            internal fun initKeys() {
                keyMask = 4970463725918451325L
                keyOffset = -1873447299
                keyChar = '\uc6f1'
            }

            /**
             * counter only chooses the branch here. Both branches pass the same shift of
             * -32119104, because Color.alpha of 0 and of 1 is 0. The decoded text is interned
             * before it is returned.
             */
            override fun toString(): String {
                val next = counter + 59
                state = next % 128
                val key = charArrayOf()
                val data = charArrayOf()
                val result = arrayOfNulls<Any>(1)
                if (next % 2 == 0) {
                    decode(
                        key,
                        data,
                        TextUtils.getCapsMode("", 0, 1).toChar(),
                        -32119104 shr Color.alpha(1),
                        charArrayOf(),
                        result
                    )
                } else {
                    decode(
                        key,
                        data,
                        TextUtils.getCapsMode("", 0, 0).toChar(),
                        Color.alpha(0) - 32119104,
                        charArrayOf(),
                        result
                    )
                }
                val text = (result[0] as String).intern()
                state = (counter + 41) % 128
                return text
            }

            /**
             * Returns a fixed value, so every call agrees. The counter writes do not change the
             * result.
             */
            override fun hashCode(): Int {
                val next = counter + 49
                state = next % 128
                counter = (state + 55) % 128
                return -1499381296
            }

            /**
             * Returns true for identity or a GuideLine and false otherwise. Since GuideLine is a
             * single object, both tests amount to identity, and the counter writes do not affect
             * the result.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) {
                    state = (counter + 69) % 128
                    return true
                }
                if (other !is GuideLine) {
                    state = (counter + 101) % 128
                    return false
                }
                counter = (state + 67) % 128
                return true
            }

            // Builds a reflective method name from [nameBytes].
            private fun methodName(count: Int, base: Short, offset: Int): String {
                // Writes value at each buffer position and, until position reaches last, steps
                // value down by the next nameBytes entry. With count 0 the buffer holds one byte,
                // and the method returns after writing it without reading nameBytes.
                var index = 3 - offset * 2
                var value = 122 - base * 4
                val size = count * 4
                val bytes: ByteArray? = nameBytes
                val buffer = ByteArray(1 - size)
                val last = 0 - size
                var position: Int
                if (bytes == null) {
                    value += -index
                    position = 0
                } else {
                    position = 0
                }
                while (true) {
                    index++
                    buffer[position] = value.toByte()
                    if (position == last) {
                        return String(buffer, Charsets.ISO_8859_1)
                    }
                    val step = bytes!![index]
                    position++
                    value += -step
                }
            }
        }

        object Step1 : StepTypeId(1) {
            private var keyMask: Long = 0
            private var keyChar = '\u0000'
            private var keyOffset = 0
            private val nameBytes = byteArrayOf()
            private const val NAME_SEED = 143
            private var loopCounter = 0
            private var loopState = 1
            private var counter = 0
            private var state = 1
            private var initCounter = 0
            private var initState = 1

            /**
             * initCounter starts at 0, so next is 119. That is odd, so the throw is not reached on
             * the first initialization.
             */
            init {
                initKeys()
                val next = initCounter + 119
                initState = next % 128
                if (next % 2 == 0) {
                    throw NullPointerException()
                }
            }

            // Decodes [data] with a key stream produced by reflectively resolved methods
            // and stores the resulting string in result[0].
            private fun decode(
                key: CharArray,
                data: CharArray,
                seedChar: Char,
                seedShift: Int,
                table: CharArray,
                result: Array<Any?>
            ) {
                // Follows the same steps as GuideLine.decode, with the same method ids but its own
                // load arguments. It updates loopState instead of loopCounter, and neither counter
                // reaches the output.
                val cursor = CharCursor()
                val keyLength = key.size
                val keyCopy = CharArray(keyLength)
                val tableLength = table.size
                val tableCopy = CharArray(tableLength)
                System.arraycopy(key, 0, keyCopy, 0, keyLength)
                System.arraycopy(table, 0, tableCopy, 0, tableLength)
                keyCopy[0] = (keyCopy[0].code xor seedChar.code).toChar()
                tableCopy[2] = (tableCopy[2].code + seedShift).toChar()
                val dataLength = data.size
                val decoded = CharArray(dataLength)
                cursor.position = 0
                while (cursor.position < dataLength) {
                    loopState = (loopCounter + 89) % 128
                    val tableIndex = try {
                        var method = ReflectMethodLookup.find(-616750766)
                        if (method == null) {
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            method = ReflectMethodLookup.load(
                                362 - TextUtils.getOffsetAfter("", 0),
                                View.combineMeasuredStates(0, 0) + 6,
                                ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
                                        + 48926).toChar(),
                                1699824844,
                                false,
                                methodName(NAME_SEED and 0x3e, 0, 0),
                                arrayOf<Class<*>>(Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, cursor) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val keyIndex = try {
                        var method = ReflectMethodLookup.find(-2127209001)
                        if (method == null) {
                            val complexToFloat = TypedValue.complexToFloat(0)
                            method = ReflectMethodLookup.load(
                                (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 60,
                                6 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                                ((ViewConfiguration.getTapTimeout() shr 16) + 43249).toChar(),
                                1062811721,
                                false,
                                "",
                                arrayOf<Class<*>>(Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, cursor) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val mixed = keyCopy[cursor.position % 4].code * 32718
                    val tableChar = tableCopy[tableIndex]
                    try {
                        var method = ReflectMethodLookup.find(1900689338)
                        if (method == null) {
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            method = ReflectMethodLookup.load(
                                374 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                                -16777210 - Color.rgb(0, 0, 0),
                                (58976 - (ViewConfiguration.getTouchSlop() shr 8)).toChar(),
                                -819572188,
                                false,
                                methodName(0, 0, 0),
                                arrayOf<Class<*>>(
                                    Any::class.java,
                                    Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!
                                )
                            )
                        }
                        (method as Method).invoke(null, cursor, mixed, tableChar.code)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val keyValue = keyCopy[keyIndex].code * 32718
                    val tableValue = tableCopy[tableIndex]
                    val nextChar = try {
                        var method = ReflectMethodLookup.find(622277679)
                        if (method == null) {
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val minVolume = AudioTrack.getMinVolume()
                            // NAME_SEED and 1 is 1 and nameOffset is 0, so the name is built with
                            // start 1, offset 0 and length 0, which gives a single char.
                            val nameStart = (NAME_SEED and 1).toByte()
                            val nameOffset = (nameStart - 1).toByte()
                            method = ReflectMethodLookup.load(
                                448 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                                View.combineMeasuredStates(0, 0) + 6,
                                (59491 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)).toChar(),
                                -1686416975,
                                false,
                                methodName(nameStart.toInt(), nameOffset, nameOffset.toShort()),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, keyValue, tableValue.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    tableCopy[keyIndex] = nextChar
                    keyCopy[keyIndex] = cursor.current
                    decoded[cursor.position] = ((data[cursor.position].code xor keyCopy[keyIndex].code).toLong() xor
                            (keyMask xor 0x44faa26c9055767dL) xor
                            (keyOffset.toLong() xor 0x44faa26c9055767dL).toInt().toLong() xor
                            (keyChar.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong())
                        .toInt().toChar()
                    cursor.position++
                    loopState = (loopCounter + 97) % 128
                }
                result[0] = String(decoded)
            }

            /**
             * Step1's own keys for decode. They are set from init before any other member is used.
             */
            internal fun initKeys() {
                keyMask = 4970463725918451325L
                keyOffset = -1092100804
                keyChar = '\u767d'
            }

            /**
             * Unlike GuideLine there is no branch. One decode call builds the text, which is
             * interned and returned.
             */
            override fun toString(): String {
                counter = (state + 53) % 128
                val key = charArrayOf()
                val data = charArrayOf()
                val result = arrayOfNulls<Any>(1)
                decode(
                    key,
                    data,
                    (Gravity.getAbsoluteGravity(0, 0) + 32336).toChar(),
                    -2041770021 - TextUtils.indexOf("", '0', 0, 0),
                    charArrayOf(),
                    result
                )
                val text = (result[0] as String).intern()
                state = (counter + 79) % 128
                return text
            }

            /**
             * Returns a fixed value regardless of the counter writes.
             */
            override fun hashCode(): Int {
                val start = counter
                state = (start + 121) % 128
                state = (start + 29) % 128
                return -420351067
            }

            /**
             * Returns true for identity or a Step1 and false otherwise. Because Step1 is a single
             * object, this amounts to identity.
             */
            override fun equals(other: Any?): Boolean {
                val start = counter
                var next = (start + 79) % 128
                state = next
                if (this === other) {
                    next += 51
                    counter = next % 128
                    return true
                }
                if (other !is Step1) {
                    state = (start + 9) % 128
                    return false
                }
                return true
            }

            // Builds a reflective method name from [nameBytes].
            private fun methodName(start: Int, offset: Byte, length: Short): String {
                // Unlike the GuideLine helper, value grows by each nameBytes entry and the buffer
                // holds length*2+1 bytes. With length 0, one byte is written and returned without
                // reading nameBytes.
                var value = start * 4 + 66
                var index = offset * 2 + 4
                val bytes: ByteArray? = nameBytes
                val last = length * 2
                val buffer = ByteArray(last + 1)
                var position: Int
                if (bytes == null) {
                    position = 0
                    value = last + value
                    index++
                } else {
                    position = 0
                }
                while (true) {
                    buffer[position] = value.toByte()
                    if (position == last) {
                        return String(buffer, Charsets.ISO_8859_1)
                    }
                    val step = bytes!![index]
                    position++
                    value += step
                    index++
                }
            }
        }
    
        /**
         * Plain ids with no decoder. As data objects they get a readable toString and type-based
         * equality, unlike the hand-written overrides above.
         */
        data object Step2 : StepTypeId(2)
        data object Step3 : StepTypeId(3)
    }

    /**
     * Holds the view model's decoding helpers. decodeString builds text from a char array, and
     * advance and transformChar supply its per-char steps through cached or newly resolved
     * reflective methods.
     */
    companion object {
        private val nameBytes = byteArrayOf()
        private var counter = 0
        private var state = 0
        /**
         * This key is passed with every char to transformChar.
         */
        private const val charKey = -1215772631
        /**
         * methodName reads its step bytes from here after writing its first byte.
         */
        private val nameData = byteArrayOf()

        // Shifts each char by offset and transforms it, then optionally rotates and reverses the result.
        private fun decodeString(offset: Int, cs: CharArray, length: Int, rotation: Int, reverse: Boolean): String {
            // IntTriple carries index, current and rotation. The loop never increments index
            // itself, so it ends only because the method invoked by advance moves index forward.
            val state = IntTriple()
            var chars = CharArray(length)
            state.index = 0
            while (state.index < length) {
                // Each input char is shifted by offset and then passed through transformChar with
                // charKey. For example, offset 10 and code 65 give 75 before the transform. cs
                // must hold at least length entries.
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
            // Rotation moves the first rotation chars to the end, so with length 5 and rotation 2,
            // abcde becomes cdeab. rotation must not exceed length, or the array copies fail.
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, chars, 0, length - state.rotation)
            }
            // Reversal runs after rotation, so when both are set the rotated text is what gets
            // reversed.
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
                // The reversed array replaces chars, so the returned string is built from it.
                chars = reversed
            }
            return String(chars)
        }

        // Moves the decoding state on to the next character through a looked-up method.
        private inline fun advance(state: IntTriple, resolve: () -> Any?) {
            try {
                val method = MethodLookup.cached(-490233314) ?: resolve()
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        /**
         * Maps one char code with the key through a cached or newly resolved two-int method.
         * Exceptions from that method are unwrapped the same way as in advance.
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
                // The result is cast to Char, so the looked-up method must return a char, which
                // comes back boxed from invoke.
                return (method as Method).invoke(null, c, key) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        /**
         * Builds a name byte by byte, starting from i + 98 and adding each following nameData
         * entry. It returns once i1 bytes, which is 1 - b1*4, have been written, so b1 = 0 gives
         * one byte.
         */
        private fun methodName(b: Byte, b1: Byte, i: Int): String {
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
                if (i5 == i1) {
                    // Masking with 0xff keeps bytes above 127 as chars 128 to 255 instead of
                    // negative values.
                    return String(CharArray(i1) { (bs1[it].toInt() and 0xff).toChar() })
                }
                i2 += bs!![i3]
                i3++
                i4 = i5
            }
        }

        // Decodes a hidden log message into out[0]; the hidden table is not part of this build.
        private fun decodeString(seed: Int, data: CharArray, out: Array<Any?>): Unit =
            throw UnsupportedOperationException("the protected member table is not part of this build")
    }
}
