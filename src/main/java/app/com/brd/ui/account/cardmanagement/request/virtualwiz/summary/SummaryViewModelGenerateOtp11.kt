/*
 * Runs the suspendable body that asks the OTP repository for an OTP for adding a wizard card, then
 * reports the outcome on the summary view model's event channel. invokeSuspend is a state machine
 * keyed on label. State 0 decodes six text arguments with decodeString and calls the repository
 * with the account number, passing this object as the continuation. State 1 picks up the
 * repository's result after it resumes, and states 2 to 4 finish after an event send. A successful
 * response shows an OTP dialog when sendEvent is set, while a failed response or a network error
 * shows an error message; the loader is hidden before either event is sent. invoke and create
 * build a fresh instance from the captured view model, flag, card data and cnic and start it in
 * state 0, and the companion holds counters shared by every instance plus the decoding helpers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "UNUSED_VARIABLE")

package app.com.brd.ui.account.cardmanagement.request.virtualwiz.summary

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import reflect.DecodeState
import reflect.MethodLookup
import com.veldarex.network.utils.Result
import com.veldarex.shared.data.api.helper.TempAccount
import com.veldarex.shared.data.model.loginmodel.AccountInfo
import com.veldarex.shared.data.model.misc.GenericModel
import com.veldarex.shared.data.repo.OTPRepoImpl
import com.veldarex.shared.extensions.isSuccessful
import app.com.brd.data.models.accountsmodels.RequestWizCard
import kotlinx.coroutines.CoroutineScope
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

/**
 * The arity of 2 passed to SuspendLambda matches the two-argument invoke below, which receives the
 * coroutine scope and the continuation.
 */
internal class SummaryViewModelGenerateOtp11(private val viewModel: SummaryViewModel, private val sendEvent: Boolean, private val data: RequestWizCard, private val cnic: String, continuation: Continuation<in SummaryViewModelGenerateOtp11>?) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    /**
     * Resume point of the state machine. It is set before each suspending call, so the callee's
     * later call back into invokeSuspend enters the matching branch instead of starting over.
     */
    private var label: Int = 0

    public override fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
        // flowCounter plus a constant, reduced mod 128, is written into flowParity. The same
        // bookkeeping recurs in every method and only touches the shared companion counters.
        val step = flowCounter + 79
        flowParity = step % 128
        if (step % 2 == 0) {
            COROUTINE_SUSPENDED
            (null as Any?)!!.hashCode()
            throw NullPointerException()
        }
        // The suspension marker is compared by identity with the value each suspending call
        // returns, to tell a real suspension from an immediate result.
        val suspended = COROUTINE_SUSPENDED
        // This is the fallback text for both events when the server response carries no
        // strReturnMessage.
        var message = ""
        val text: Any?

        when (this.label) {
            0 -> {
                // In the first state the incoming result can only hold Unit or a failure, and
                // getOrThrow rethrows a failure before any work starts.
                result.getOrThrow()
                val OTPRepo: OTPRepoImpl = this.viewModel.otpRepo
                val account: AccountInfo? = TempAccount.account
                var accountNo = account?.accountNo
                // Without a logged-in account number, an empty account number is sent to the
                // repository rather than failing here.
                if (accountNo == null) {
                    val nullStep = flowCounter + 33
                    flowParity = nullStep % 128
                    accountNo = ""
                }
                // The label is set before the repository call, because the repository may resume
                // this object before the call returns here.
                this.label = 1

                // Each group of five values feeds decodeString: a length key, a start index, a
                // shift and a mask applied to every decoded character, and a seed handed to the
                // helper that yields the first character. Each value is a constant adjusted by a
                // platform call.
                val firstLength = -54 - (ViewConfiguration.getPressedStateDuration() shr 16)
                val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                // The nested if gives the sign of the fraction as -1, 0 or 1, so firstStart stays
                // within one of 120042335.
                val firstStart = 120042335 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)
                val firstShift = (View.MeasureSpec.getSize(0) - 60).toShort()
                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                val firstMask = ((if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 88).toByte()
                val firstSeed = 131878031 - KeyEvent.getDeadChar(0, 0)
                val firstOut = arrayOfNulls<Any>(1)
                decodeString(firstLength, firstStart, firstShift, firstMask, firstSeed, firstOut)
                // decodeString stores its text in out[0]. intern returns the canonical String
                // instance for that content.
                val firstText = (firstOut[0] as String).intern()

                val secondLength = TextUtils.indexOf("", '0') - 52
                val secondStart = 120042345 - View.resolveSize(0, 0)
                val secondShift = (-53 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)).toShort()
                val secondMask = (-70 - (ViewConfiguration.getEdgeSlop() shr 16)).toByte()
                val length = PointF.length(0.0f, 0.0f)
                val secondSeed = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 131878015
                val secondOut = arrayOfNulls<Any>(1)
                decodeString(secondLength, secondStart, secondShift, secondMask, secondSeed, secondOut)
                val secondText = (secondOut[0] as String).intern()

                val thirdLength = MotionEvent.axisFromString("") - 54
                val thirdStart = Color.argb(0, 0, 0, 0) + 120042356
                val thirdShift = (TextUtils.indexOf("", '0') + 85).toShort()
                val thirdMask = (ImageFormat.getBitsPerPixel(0) - 4).toByte()
                val thirdSeed = android.os.Process.getGidForName("") + 131878022
                val thirdOut = arrayOfNulls<Any>(1)
                decodeString(thirdLength, thirdStart, thirdShift, thirdMask, thirdSeed, thirdOut)
                val thirdText = (thirdOut[0] as String).intern()

                val fourthLength = -54 - Color.alpha(0)
                val uptimeMillis = SystemClock.uptimeMillis()
                val fourthStart = 120042336 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)
                val fourthShift = (-60 - TextUtils.indexOf("", "")).toShort()
                val minVolume = AudioTrack.getMinVolume()
                val fourthMask = ((if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 89).toByte()
                val fourthSeed = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 131878031
                val fourthOut = arrayOfNulls<Any>(1)
                decodeString(fourthLength, fourthStart, fourthShift, fourthMask, fourthSeed, fourthOut)
                val fourthText = (fourthOut[0] as String).intern()

                val fifthLength = -57 - View.MeasureSpec.makeMeasureSpec(0, 0)
                val fifthStart = TextUtils.indexOf("", "", 0, 0) + 120042365
                val fifthShift = ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 26).toShort()
                val fifthMask = (123 - View.combineMeasuredStates(0, 0)).toByte()
                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val fifthSeed = (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 131878008
                val fifthOut = arrayOfNulls<Any>(1)
                decodeString(fifthLength, fifthStart, fifthShift, fifthMask, fifthSeed, fifthOut)
                val fifthText = (fifthOut[0] as String).intern()

                val elapsedRealtime = SystemClock.elapsedRealtime()
                val sixthLength = -63 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
                val sixthStart = Color.alpha(0) + 120042372
                val sixthShift = (Color.alpha(0) - 38).toShort()
                val sixthMask = (4 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toByte()
                val sixthSeed = 131877992 - (ViewConfiguration.getLongPressTimeout() shr 16)
                val sixthOut = arrayOfNulls<Any>(1)
                // The sixth decoded text is not kept in a local; it is read from sixthOut directly
                // inside the call's argument list.
                decodeString(sixthLength, sixthStart, sixthShift, sixthMask, sixthSeed, sixthOut)

                // The suspend call is made with this lambda as its continuation.
                val unchecked = (OTPRepo::generateOTPForAddition as (String, String, String, String, String, String, String, String, Continuation<Any?>) -> Any?)(
                    accountNo, firstText,
                    secondText, thirdText,
                    "", fourthText,
                    fifthText,
                    (sixthOut[0] as String).intern(), this
                )
                // If the repository suspended, the marker is returned up the call chain. The
                // repository later resumes this object, which reenters invokeSuspend with label 1.
                if (unchecked === suspended) {
                    return suspended
                }
                // The repository finished without suspending, so its value is used at once and
                // state 1 is skipped.
                text = unchecked
            }
            1 -> {
                // State 1 receives the repository's value on resume. getOrThrow rethrows an
                // exception raised by the repository, which ends the lambda with that exception.
                text = result.getOrThrow()
            }
            // After a resumed channel send there is nothing left to do. A send that failed
            // rethrows here.
            2, 3, 4 -> {
                result.getOrThrow()
                return Unit
            }
            else -> {
                // An unexpected label decodes a message with the same helper and ends with an
                // IllegalStateException.
                val uptimeMillis = SystemClock.uptimeMillis()
                val errorLength = -17 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)
                val errorStart = (android.os.Process.myPid() shr 22) + 120042289
                val errorShift = (ExpandableListView.getPackedPositionType(0L) + 36).toShort()
                val errorMask = ((android.os.Process.myPid() shr 22) - 45).toByte()
                val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val errorSeed = 131878043 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)
                val errorOut = arrayOfNulls<Any>(1)
                decodeString(errorLength, errorStart, errorShift, errorMask, errorSeed, errorOut)
                throw IllegalStateException((errorOut[0] as String).intern())
            }
        }
        // Any value that is not a Result fails this cast with a ClassCastException.
        val android2 = text as Result<*>
        if (android2 is Result.Success<*>) {
            val responseData = android2.data
            val viewModel2 = this.viewModel
            val sendEvent2 = this.sendEvent
            val card2 = this.data
            val cnic2 = this.cnic
            // The success payload is expected to be a GenericModel; any other type fails the cast.
            val genericModel = responseData as GenericModel
            // The loader is hidden before the response is checked, so both the success and the
            // failure branches leave it hidden.
            viewModel2.hideLoader()
            if (genericModel.response.isSuccessful()) {
                var counter = flowCounter
                val successStep = counter + 31
                flowParity = successStep % 128
                if (successStep % 2 == 0) {
                    (null as Any?)!!.hashCode()
                    throw NullPointerException()
                }
                // When sendEvent is false, a successful response ends with Unit and sends no
                // event.
                if (sendEvent2) {
                    counter += 95
                    flowParity = counter % 128
                    if (counter % 2 == 0) {
                        viewModel2.summaryEventsChannel
                        genericModel.strReturnMessage
                        throw NullPointerException()
                    }
                    val eventsChannel = viewModel2.summaryEventsChannel
                    val strReturnMessage = genericModel.strReturnMessage
                    // A missing server message is replaced by the empty default, so the dialog
                    // event never carries null.
                    val message2 = strReturnMessage ?: message
                    val dialog = SummaryViewModel.SummaryEvents.ShowOTPDialog(message2, card2, cnic2)
                    // The label moves to 2 before sending. Channel.send suspends when the channel
                    // cannot take the element at once, and it resumes this object in state 2.
                    this.label = 2
                    if ((eventsChannel::send as (Any?, Continuation<Any?>) -> Any?)(dialog, this) === suspended) {
                        return suspended
                    }
                }
            } else {
                // The server answered, but its response code is not successful, so the user gets
                // an error message instead of the OTP dialog.
                val eventsChannel = viewModel2.summaryEventsChannel
                val message3 = genericModel.strReturnMessage
                if (message3 != null) {
                    val messageStep = flowParity + 121
                    flowCounter = messageStep % 128
                    message = message3
                }
                // The error event carries the server's message when one is present and the empty
                // default otherwise.
                val event = SummaryViewModel.SummaryEvents.ShowErrorMessage(message)
                this.label = 3
                if ((eventsChannel::send as (Any?, Continuation<Any?>) -> Any?)(event, this) === suspended) {
                    val suspendStep = flowParity + 97
                    flowCounter = suspendStep % 128
                    return suspended
                }
            }
        } else {
            // Result is handled as either Success or Error. Any other subtype throws
            // NoWhenBranchMatchedException.
            if (android2 !is Result.Error) {
                throw NoWhenBranchMatchedException()
            }
            this.viewModel.hideLoader()
            val channel = this.viewModel.summaryEventsChannel
            // For a transport-level failure, the error text from Result.Error is passed on
            // unchanged.
            val event = SummaryViewModel.SummaryEvents.ShowErrorMessage(android2.error)
            this.label = 4
            if ((channel::send as (Any?, Continuation<Any?>) -> Any?)(event, this) === suspended) {
                return suspended
            }
        }
        // Reached when no call suspended, or when a successful response arrived with sendEvent set
        // to false.
        return Unit
    }

    /**
     * Starts the lambda: create builds a fresh instance, and its first step runs with a Unit
     * result. The return value is either the suspension marker or Unit.
     */
    fun invoke(scope: CoroutineScope, continuation: Continuation<in Unit>): Any? {
        val step = flowParity + 63
        flowCounter = step % 128
        val parity = step % 2
        // A new instance is used so that this object's label is left as it is and every start
        // begins in state 0.
        val outcome = (create(scope, continuation) as SummaryViewModelGenerateOtp11).invokeSuspend(kotlin.Result.success<Any?>(Unit))
        if (parity != 0) {
            val failure = 41 / 0
        }
        return outcome
    }

    /**
     * This is the untyped Function2 entry point. It casts the raw arguments and delegates to the
     * typed invoke, and a wrong argument type fails with a ClassCastException.
     */
    override fun invoke(obj: Any?, continuation: Any?): Any? {
        val step = flowCounter + 47
        flowParity = step % 128
        val parity = step % 2
        val scope = obj as CoroutineScope
        val typedContinuation = continuation as Continuation<in Unit>
        if (parity == 0) {
            invoke(scope, typedContinuation)
            throw NullPointerException()
        }
        val outcome = invoke(scope, typedContinuation)
        val nextStep = flowParity + 97
        flowCounter = nextStep % 128
        if (nextStep % 2 != 0) {
            (null as Any?)!!.hashCode()
            throw NullPointerException()
        }
        return outcome
    }

    /**
     * The four captured values are copied into a new instance bound to the given continuation. The
     * value argument, which is the scope, is not stored.
     */
    override fun create(value: Any?, continuation: Continuation<*>): Continuation<Unit> {
        val created: Continuation<Unit> = SummaryViewModelGenerateOtp11(viewModel, sendEvent, data, cnic, continuation as Continuation<in SummaryViewModelGenerateOtp11>)
        val step = flowParity + 125
        flowCounter = step % 128
        return created
    }

    companion object {
        /**
         * These are the source bytes for decodeMethodName. They are read only when that function
         * gets a count seed above zero.
         */
        private val encodedBytes: ByteArray? = byteArrayOf()
        private const val encodedLength: Int = 30

        /**
         * These counters are updated by decodeString. Their parity chooses between branches there,
         * and the mod 128 keeps them below 128.
         */
        private var decodeCounter: Int = 0
        private var decodeParity: Int = 1
        /**
         * These counters are shared by every instance of the lambda and are rewritten on each call
         * to invokeSuspend, invoke or create.
         */
        private var flowCounter: Int = 0
        private var flowParity: Int = 1
        /**
         * The keys are passed into the resolved helper methods. XORed with the 64-bit constant and
         * truncated to Int, they also serve as index and value offsets.
         */
        private var indexKey: Int = 1475682812
        private var charKey: Int = -1355977358
        private var seedKey: Int = 1460592379
        /**
         * Per-character values are read from dataBytes. dataShorts takes its place wherever the
         * code finds dataBytes null.
         */
        private var dataBytes: ByteArray? = ByteArray(0)
        private var dataShorts: ShortArray? = null

        // Decodes an obfuscated string and stores it in out[0].
        private fun decodeString(lengthKey: Int, start: Int, shift: Short, mask: Byte, seed: Int, out: Array<Any?>) {
            // The state carries the read index, the loop position, and the current and previous
            // characters between the reflective helper and the loop below.
            val state = DecodeState()
            val builder = StringBuilder()
            val currentCharKey = charKey
            // The first resolved helper takes lengthKey and charKey and returns the character
            // count. A return of -1 means the count must be read from the data arrays.
            var length: Int = try {
                val arguments = arrayOfNulls<Any>(2)
                arguments[1] = currentCharKey
                arguments[0] = lengthKey
                // The method is looked up in the cache by its numeric id, and MethodLookup.resolve
                // is called only on a miss, with parameter types of two primitive ints.
                var method = MethodLookup.getCached(-1536757839)
                if (method == null) {
                    val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                    val methodId = 184 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1)
                    val methodSize = (ViewConfiguration.getScrollBarSize() shr 8) + 6
                    val methodChar = (TextUtils.lastIndexOf("", '0') + 1).toChar()
                    val nameSeed: Byte = 1
                    val nameOffset = (nameSeed - 1).toByte()
                    method = MethodLookup.resolve(methodId, methodSize, methodChar, 436898351, false, decodeMethodName(nameSeed.toInt(), nameOffset.toInt(), nameOffset),
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                }
                (method as Method).invoke(null, *arguments) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps exceptions in InvocationTargetException. Rethrowing the
                // cause lets callers see the helper's own exception.
                throw e.cause ?: e
            }
            val lengthFlag: Int
            // lengthFlag becomes 1 only when the lookup gave -1 and decodeCounter plus 121 is odd.
            // Every other case leaves it 0.
            if (length == -1) {
                val step = decodeCounter + 121
                decodeParity = step % 128
                lengthFlag = if (step % 2 != 0) 1 else 0
            } else {
                val step = decodeCounter + 23
                decodeParity = step % 128
                if (step % 2 == 0) {
                }
                lengthFlag = 0
            }
            // The length is read from the data arrays when the lookup gave -1.
            if ((lengthFlag xor 1) == 0) {
                var bytes = dataBytes
                if (bytes != null) {
                    val size = bytes.size
                    // Each byte is passed through a second resolved helper that takes one Int. The
                    // results fill a new array, and only the local bytes refers to it; dataBytes
                    // is not replaced.
                    val decoded = ByteArray(size)
                    for (index in 0 until size) {
                        val value = bytes[index]
                        val decodedValue = try {
                            val arguments = arrayOf<Any?>(value.toInt())
                            var method = MethodLookup.getCached(1027704143)
                            if (method == null) {
                                val complexToFloat = TypedValue.complexToFloat(0)
                                method = MethodLookup.resolve((if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 344,
                                    5 - KeyEvent.getModifierMetaStateMask().toByte(),
                                    (-16777216 - Color.rgb(0, 0, 0)).toChar(), -2094145327, false, "",
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                            }
                            (method as Method).invoke(null, *arguments) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = decodedValue
                    }
                    bytes = decoded
                }
                if (bytes != null) {
                    val step = decodeCounter + 85
                    decodeParity = step % 128
                    val lengthValue: Int
                    if (step % 2 == 0) {
                        val source = dataBytes
                        val currentIndexKey = indexKey
                        // The position in the data comes from the same resolved helper as the
                        // length, this time called with start and indexKey.
                        val position = try {
                            val arguments = arrayOfNulls<Any>(2)
                            arguments[1] = currentIndexKey
                            arguments[0] = start
                            var method = MethodLookup.getCached(-1536757839)
                            if (method == null) {
                                val methodId = KeyEvent.keyCodeFromString("") + 184
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                val methodSize = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 5
                                val methodChar = TextUtils.getTrimmedLength("").toChar()
                                val nameSeed: Byte = 1
                                val nameOffset = (nameSeed - 1).toByte()
                                method = MethodLookup.resolve(methodId, methodSize, methodChar, 436898351, false, decodeMethodName(nameSeed.toInt(), nameOffset.toInt(), nameOffset),
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                            }
                            (method as Method).invoke(null, *arguments) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        lengthValue = (source!![position] * 3102604924969381171L).toInt().toByte() - (charKey.toLong() and 0x2b0eaabdaf2d6d33L).toInt()
                    } else {
                        val source = dataBytes
                        val currentIndexKey = indexKey
                        val position = try {
                            val arguments = arrayOfNulls<Any>(2)
                            arguments[1] = currentIndexKey
                            arguments[0] = start
                            var method = MethodLookup.getCached(-1536757839)
                            if (method == null) {
                                val methodId = 184 - KeyEvent.getDeadChar(0, 0)
                                val methodSize = 6 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                                val methodChar = TextUtils.getCapsMode("", 0, 0).toChar()
                                val nameSeed: Byte = 1
                                val nameOffset = (nameSeed - 1).toByte()
                                method = MethodLookup.resolve(methodId, methodSize, methodChar, 436898351, false, decodeMethodName(nameSeed.toInt(), nameOffset.toInt(), nameOffset),
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                            }
                            (method as Method).invoke(null, *arguments) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        lengthValue = (source!![position].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte() + (charKey.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()
                    }
                    // Narrowing to Byte limits the count to the range -128 to 127, so a negative
                    // result skips decoding below.
                    length = lengthValue.toByte().toInt()
                } else {
                    // When there are no byte values, the count is read from dataShorts at start
                    // plus the truncated indexKey offset. The sum is narrowed to Short.
                    length = ((dataShorts!![start + (indexKey.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toShort()
                            + (charKey.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()).toShort().toInt()
                }
            }
            // A count of zero or less leaves the builder untouched, so out[0] receives an empty
            // string.
            if (length > 0) {
                // Reading begins near the far end of the span, at start plus length minus 2 plus
                // the indexKey offset, and then walks downward.
                val startIndex = start + length - 2 + (indexKey.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()
                val extra: Int
                if (lengthFlag != 0) {
                    extra = 1
                } else {
                    val step = decodeParity + 15
                    decodeCounter = step % 128
                    extra = 0
                }
                // In the flagged case the start index is moved one place further.
                state.index = startIndex + extra
                val currentSeedKey = seedKey
                // The third resolved helper receives the state, seed, seedKey and builder, and
                // returns the builder. state.current, as that call leaves it, is then appended as
                // the first character.
                val initial = try {
                    val arguments = arrayOfNulls<Any>(4)
                    arguments[3] = builder
                    arguments[2] = currentSeedKey
                    arguments[1] = seed
                    arguments[0] = state
                    var method = MethodLookup.getCached(1851659315)
                    if (method == null) {
                        val methodId = ExpandableListView.getPackedPositionGroup(0L) + 142
                        val methodSize = (android.os.Process.myPid() shr 22) + 6
                        val methodChar = (Color.blue(0) + 28755).toChar()
                        val nameSeed: Byte = 0
                        val nameOffset = nameSeed
                        method = MethodLookup.resolve(methodId, methodSize, methodChar, -802000467, false, decodeMethodName(nameSeed.toInt(), nameOffset.toInt(), nameOffset),
                            arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java))
                    }
                    (method as Method).invoke(null, *arguments)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (initial as StringBuilder).append(state.current)
                state.previous = state.current
                // Each byte is XORed with the 64-bit constant and narrowed to Byte, so only its
                // lowest 8 bits affect the value.
                var bytes = dataBytes
                if (bytes != null) {
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    val step = decodeCounter + 83
                    decodeParity = step % 128
                    if (step % 2 == 0) {
                    }
                    for (index in 0 until size) {
                        decoded[index] = (bytes[index].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte()
                    }
                    bytes = decoded
                }
                // This choice is made once before the loop. Every later character then comes from
                // either dataBytes or dataShorts.
                val hasBytes = if (bytes != null) 1 else 0
                state.position = 1
                // position runs from 1 to length minus 1. Together with the first character, the
                // builder ends with length characters.
                while (state.position < length) {
                    if (hasBytes != 0) {
                        val step = decodeCounter + 113
                        decodeParity = step % 128
                        val next: Int
                        if (step % 2 == 0) {
                            val source = dataBytes
                            val current = state.index
                            state.index = current % 1
                            val value = (source!![current] + 3102604924969381171L).toInt().toByte()
                            next = state.previous.code % ((value * shift).toByte().toInt() xor mask.toInt())
                        } else {
                            // The post-decrement reads the current index and then steps back one
                            // place. The new character is previous plus ((value + shift) as Byte
                            // xor mask). For example, previous 65, value 10, shift 5 and mask 3
                            // give 15 xor 3 = 12, so the new code is 77.
                            val value = (dataBytes!![state.index--].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte()
                            next = state.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())
                        }
                        state.current = next.toChar()
                    } else {
                        // Short values follow the same rule, with the sum narrowed to 16 bits
                        // instead of 8.
                        val value = (dataShorts!![state.index--].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toShort()
                        state.current = (state.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.position++
                }
            }
            // The result is returned through the one-element out array, which every caller reads
            // and casts to String.
            out[0] = builder.toString()
        }

        // Builds the name of a reflectively resolved method from encodedBytes.
        private fun decodeMethodName(valueSeed: Int, countSeed: Int, offsetSeed: Byte): String {
            // The output holds countSeed times 3 plus 1 bytes, and the loop stops when the index
            // reaches last.
            val last = countSeed * 3
            var position = 3 - offsetSeed * 4
            val source = encodedBytes
            var value = 110 - valueSeed * 2
            val result = ByteArray(last + 1)
            var index: Int
            // With no source array, the starting value is recomputed from last and position.
            if (source == null) {
                value = last + -position
                index = 0
            } else {
                index = 0
            }
            // Each pass stores the current value. If more bytes remain, it advances position and
            // subtracts the next source byte from value. Every call in this code passes a count
            // seed of zero, so a single byte is stored and the function returns before reading the
            // source.
            while (true) {
                result[index] = value.toByte()
                if (index == last) {
                    // The String constructor that takes a high-byte argument, given 0, turns each
                    // byte b into the char b and 0xff.
                    return java.lang.String(result, 0).toString()
                }
                position++
                index++
                value += -source!![position]
            }
        }
    }
}
