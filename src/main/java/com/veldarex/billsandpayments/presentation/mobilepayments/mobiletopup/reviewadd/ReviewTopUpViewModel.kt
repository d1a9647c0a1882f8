/*
 * Drives the review step of adding a mobile top-up biller: it reads a TopUpModel from saved state,
 * asks otpRepo for an OTP, adds the bill through paymentsRepo with the entered OTP, and then
 * checks whether the account shows up in the pay-to-account list used for scheduling. Every
 * outcome reaches the screen as a ReviewTopUpEvents value sent through a channel that is exposed
 * as a flow, and canSchedule and bill record what the schedule check found. The saved-state key,
 * the expected response codes and the user messages are stored encoded and decoded at the point of
 * use. Several decoders do this, and each one steps through its input with methods resolved by
 * reflection and looked up by integer keys. The usual call order is onContinueClicked (or
 * onResendOtp), then addBill with the OTP, which starts checkIfUserCanSchedule, then optionally
 * onScheduleClicked.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.mobiletopup.reviewadd

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.reflect.CounterHolder
import app.reflect.IntHolder
import app.reflect.IntHolder2
import app.reflect.PairHolder
import cipher.BlockState
import cipher.MethodCache
import com.veldarex.billsandpayments.data.repo.MobilePaymentsRepo
import com.veldarex.billsandpayments.data.repo.PaymentsRepo
import com.veldarex.billsandpayments.presentation.mobilepayments.models.TopUpModel
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.misc.GenericModel
import com.veldarex.shared.data.model.paymentsmodels.schedulepayment.ScheduleTransferDropdown
import com.veldarex.shared.data.repo.OTPRepo
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import com.veldarex.tempbase.tempdata.models.common.SGPayToAccount
import java.lang.reflect.Method
import kotlin.NoWhenBranchMatchedException
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The repositories are public vals, but this class only calls otpRepo.generateOTPForAddition,
 * paymentsRepo.addBillCompanies and paymentsRepo.scheduleGetPayToAccount. savedStateHandle is used
 * once, while the class is being built.
 */
class ReviewTopUpViewModel(
    savedStateHandle: SavedStateHandle,
    val otpRepo: OTPRepo,
    val paymentsRepo: PaymentsRepo,
    val mobilePaymentsRepo: MobilePaymentsRepo
) : BaseViewModel() {

    /**
     * Reads the model once, during construction, so every method below works on the same
     * TopUpModel instance. The saved-state key is itself decoded by decodeChars into a one-slot
     * array before the lookup.
     */
    private val _data: TopUpModel = run {
        val decoded = arrayOfNulls<Any>(1)
        // decodeChars writes its result into decoded[0] instead of returning it. The cast on the
        // next line therefore relies on decodeChars having stored a String there.
        decodeChars(
            KeyEvent.getMaxKeyCode() shr 16,
            ((ViewConfiguration.getScrollBarSize() shr 8) + 52740).toChar(),
            Gravity.getAbsoluteGravity(0, 0) + 9,
            decoded
        )
        // The !! makes construction fail with a NullPointerException when the saved state has no
        // TopUpModel under the decoded key. A screen that uses this ViewModel has to supply that
        // argument.
        savedStateHandle.get<TopUpModel>((decoded[0] as String).intern())!!
    }
    /**
     * Starts out holding _data. Nothing in this class posts a new value, so data.value and _data
     * refer to the same model. checkIfUserCanSchedule reads the account number through data.value.
     */
    val data: LiveData<TopUpModel> = MutableLiveData(_data)

    private var scheduleTransferDropdown: ScheduleTransferDropdown? = null

    /**
     * Assigned only in checkIfUserCanSchedule, and only when a matching account is found. Reading
     * it before that throws UninitializedPropertyAccessException, so callers should check
     * canSchedule first.
     */
    lateinit var bill: SGPayToAccount.Table

    /**
     * Built with the default capacity, which is a rendezvous channel. Each send suspends until a
     * collector takes the event, so the coroutines below stay suspended on send until the screen
     * collects.
     */
    private val reviewTopUpEventsChannel = Channel<ReviewTopUpEvents>()

    /**
     * receiveAsFlow hands each event to just one collector, and events are consumed rather than
     * replayed. A screen that starts collecting again later will not see earlier messages.
     */
    val reviewTopUpEvents: Flow<ReviewTopUpEvents> = reviewTopUpEventsChannel.receiveAsFlow()

    /**
     * Starts false. checkIfUserCanSchedule sets it to whether the account was found, and it leaves
     * the value as it was when the list is null or the request fails.
     */
    val canSchedule = MutableStateFlow(false)

    /**
     * ShowErrorMessage and ShowSuccessMessageWithSchedule are data classes and compare by value.
     * ShowSuccessMessage is a plain class and compares by identity. OTPGenerated and
     * NavigateToScheduleScreen are singletons.
     */
    sealed class ReviewTopUpEvents {

        // A singleton event with its own toString, hashCode and equals. toString builds its text
        // through decodeString instead of using the object's name.
        object OTPGenerated : ReviewTopUpEvents() {
            /**
             * Set to an empty array by initEncodedChars when the object is initialised.
             * decodeString translates this array character by character whenever it is non-null.
             */
            private var encodedChars: CharArray? = null
            private val nameBytes = byteArrayOf()
            private val nameSeed = 34
            /**
             * Each counter pair is updated as (other + constant) % 128, so every value stays
             * between 0 and 127. Their parity picks between branches, and in several places both
             * branches do the same work.
             */
            private var decoderCounter = 0
            private var decoderToggle = 1
            private var memberCounter = 0
            private var memberToggle = 1
            private var initCounter = 0
            private var initToggle = 1

            /**
             * initEncodedChars has to run before any decodeString call, because decodeString's
             * first stage reads encodedChars.
             */
            init {
                initEncodedChars()
                val step = initCounter + 29
                initToggle = step % 128
            }

            /**
             * Produces a string in out[0] in up to six stages. First each encoded char is
             * translated, then keys[1] chars are copied from keys[0]. Next comes optional mixing
             * driven by flags, then a left rotation by keys[3], then an optional reversal, and
             * finally subtraction of keys[2]. keys therefore needs at least four entries.
             */
            private fun decodeString(keys: IntArray, flags: ByteArray?, reverse: Boolean, out: Array<Any?>) {
                try {
                    val cursor = IntHolder2()
                    val offset = keys[0]
                    val length = keys[1]
                    val shift = keys[2]
                    val rotation = keys[3]
                    var source = encodedChars
                    // When encodedChars is non-null, it is replaced by a translated copy. The
                    // stored array itself is never modified.
                    if (source != null) {
                        // Both parity branches allocate an array of source.size chars. The parity
                        // only changes which counter value is left behind.
                        val round = decoderToggle + 21
                        decoderCounter = round % 128
                        val size: Int
                        val translated: CharArray
                        if (round % 2 != 0) {
                            size = source.size
                            translated = CharArray(size)
                        } else {
                            size = source.size
                            translated = CharArray(size)
                        }
                        // Each char code goes through a reflectively resolved method that takes an
                        // Int and returns a Char, and the result is stored at the same index.
                        for (index in 0 until size) {
                            val ch = source[index]
                            val charValue: Char = try {
                                val args = arrayOf<Any?>(ch.code)
                                // The Method is looked up by key first. The arguments for
                                // loadMethod, including the buildName call, are computed only when
                                // that lookup returns null.
                                var method: Any? = support.MethodLookup.getCached(848394456)
                                if (method == null) {
                                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                    val first = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 78
                                    val second = 6 - TextUtils.indexOf("", "")
                                    val marker = (10756 - (KeyEvent.getMaxKeyCode() shr 16)).toChar()
                                    val low: Byte = 0
                                    val high = (low + 2).toByte()
                                    method = support.MethodLookup.loadMethod(first, second, marker, -1929568954, false,
                                        buildName(low, high.toShort(), (high - 2).toByte().toShort()),
                                        arrayOf<Class<*>>(Integer.TYPE))
                                }
                                (method as Method).invoke(null, *args) as Char
                            } catch (e: Throwable) {
                                // Method.invoke wraps any exception the target throws in an
                                // InvocationTargetException. Rethrowing the cause lets the
                                // original exception escape. Failures that have no cause, such as
                                // a bad cast, are rethrown unchanged.
                                val cause = e.cause
                                if (cause != null) {
                                    throw cause
                                }
                                throw e
                            }
                            translated[index] = charValue
                        }
                        source = translated
                    }
                    // Takes the slice keys[0] to keys[0] + keys[1] - 1 of the translated chars.
                    // arraycopy throws IndexOutOfBoundsException if that slice goes past the end
                    // of source.
                    var result = CharArray(length)
                    System.arraycopy(source, offset, result, 0, length)
                    // With flags present, each output char depends on the current char and on the
                    // previous output char, which starts at zero. The chars must therefore be
                    // processed strictly left to right.
                    if (flags != null) {
                        val round = decoderCounter + 69
                        decoderToggle = round % 128
                        val mixed = CharArray(length)
                        cursor.index = 0
                        var previous = '\u0000'
                        // Nothing in this loop body increments cursor.index itself. Progress
                        // depends entirely on the reflective call that receives cursor twice near
                        // the end of each pass.
                        while (cursor.index < length) {
                            val step = decoderCounter + 61
                            decoderToggle = step % 128
                            // The flag byte chooses which of the two mixing methods is used. On an
                            // even step a flag of 0 selects the first method; on an odd step a
                            // flag of 1 does. The same flag array can therefore route chars
                            // differently depending on the counter.
                            val firstTable = if (step % 2 == 0) flags[cursor.index] == 0.toByte()
                            else flags[cursor.index] == 1.toByte()
                            val position = cursor.index
                            val current = result[cursor.index]
                            mixed[position] = try {
                                if (firstTable) {
                                    val args = arrayOf<Any?>(current.code, previous.code)
                                    var method: Any? = support.MethodLookup.getCached(-712647920)
                                    if (method == null) {
                                        val first = (ViewConfiguration.getEdgeSlop() shr 16) + 484
                                        val second = (ViewConfiguration.getScrollBarSize() shr 8) + 6
                                        val marker = (33512 - TextUtils.getTrimmedLength("")).toChar()
                                        val low: Byte = 0
                                        val high: Byte = low
                                        method = support.MethodLookup.loadMethod(first, second, marker, 1810480782, false,
                                            buildName(low, high.toShort(), high.toShort()),
                                            arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE))
                                    }
                                    (method as Method).invoke(null, *args) as Char
                                } else {
                                    val args = arrayOf<Any?>(current.code, previous.code)
                                    var method: Any? = support.MethodLookup.getCached(2099920266)
                                    if (method == null) {
                                        val first = (ViewConfiguration.getPressedStateDuration() shr 16) + 72
                                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                                        method = support.MethodLookup.loadMethod(first,
                                            (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 6,
                                            (18001 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar(),
                                            -1018800108, false, "", arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE))
                                    }
                                    (method as Method).invoke(null, *args) as Char
                                }
                            } catch (e: Throwable) {
                                val cause = e.cause
                                if (cause != null) {
                                    throw cause
                                }
                                throw e
                            }
                            // The freshly mixed char is kept as previous and is fed into the next
                            // position's call.
                            previous = mixed[cursor.index]
                            // This is the only step that moves cursor.index forward. If it stopped
                            // advancing, the while loop would never end.
                            try {
                                val args = arrayOf<Any?>(cursor, cursor)
                                var method: Any? = support.MethodLookup.getCached(541561906)
                                if (method == null) {
                                    val timeout = ViewConfiguration.getZoomControlsTimeout()
                                    val first = (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 459
                                    val second = TextUtils.getOffsetAfter("", 0) + 6
                                    val marker = (54379 - TextUtils.getTrimmedLength("")).toChar()
                                    val low: Byte = 0
                                    val high = (low + 1).toByte()
                                    method = support.MethodLookup.loadMethod(first, second, marker, -1641287252, false,
                                        buildName(low, high.toShort(), (high - 1).toByte().toShort()),
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java))
                                }
                                (method as Method).invoke(null, *args)
                            } catch (e: Throwable) {
                                val cause = e.cause
                                if (cause != null) {
                                    throw cause
                                }
                                throw e
                            }
                        }
                        // From here on, the rotation, reversal and shift stages work on the mixed
                        // chars.
                        result = mixed
                    }
                    // Rotates left by rotation places. For example, with length 5 and rotation 2,
                    // split is 3: copy[0..1] moves to result[3..4] and copy[2..4] moves to
                    // result[0..2], so "abcde" becomes "cdeab".
                    if (rotation > 0) {
                        val copy = CharArray(length)
                        System.arraycopy(result, 0, copy, 0, length)
                        val split = length - rotation
                        System.arraycopy(copy, 0, result, split, rotation)
                        System.arraycopy(copy, rotation, result, 0, split)
                    }
                    // Builds a reversed copy: for length 3, index 0 takes result[2], index 2 takes
                    // result[0], and "abc" becomes "cba".
                    if (reverse) {
                        val round = decoderCounter + 115
                        decoderToggle = round % 128
                        val reversed = CharArray(length)
                        var next = 0
                        while (true) {
                            cursor.index = next
                            if (cursor.index >= length) {
                                break
                            }
                            reversed[cursor.index] = result[length - cursor.index - 1]
                            next = cursor.index + 1
                        }
                        val check = decoderToggle + 5
                        decoderCounter = check % 128
                        if (check % 2 != 0) {
                            val unusedQuotient = 2 / 3
                        }
                        result = reversed
                    }
                    // Subtracts the shift from each char code. For example, with a shift of 3,
                    // code 100 becomes 97. keys[2] is the same value as shift.
                    if (shift > 0) {
                        val round = decoderCounter + 9
                        decoderToggle = round % 128
                        var next = 0
                        while (true) {
                            cursor.index = next
                            if (cursor.index >= length) {
                                break
                            }
                            val step = decoderToggle + 81
                            decoderCounter = step % 128
                            result[cursor.index] = (result[cursor.index].code - keys[2]).toChar()
                            next = cursor.index + 1
                        }
                    }
                    // The caller reads the text from out[0] and interns it.
                    out[0] = String(result)
                } catch (undeclared: Throwable) {
                    // Since T is erased at runtime, the cast in rethrow does not check anything,
                    // and the original Throwable is thrown unchanged. The RuntimeException return
                    // type only exists so that this line compiles as a throw.
                    throw rethrow<Throwable>(undeclared)
                }
            }

            /**
             * Resets the source to an empty array. With it, decodeString's translation stage runs
             * zero times and produces an empty array.
             */
            internal fun initEncodedChars() {
                encodedChars = charArrayOf()
            }

            /**
             * Both branches pass the same flags and keys, so the parity of the step only changes
             * memberCounter. The result is interned, so equal decoded names share one String
             * instance.
             */
            override fun toString(): String {
                val step = memberToggle + 3
                memberCounter = step % 128
                val decoded: Any?
                if (step % 2 != 0) {
                    val keys = intArrayOf()
                    val flags = byteArrayOf(1, 1, 1, 1, 1, 1, 1, 0, 1, 0, 1, 1)
                    val out = arrayOfNulls<Any>(1)
                    decodeString(keys, flags, false, out)
                    decoded = out[0]
                } else {
                    val keys = intArrayOf()
                    val flags = byteArrayOf(1, 1, 1, 1, 1, 1, 1, 0, 1, 0, 1, 1)
                    val out = arrayOfNulls<Any>(1)
                    decodeString(keys, flags, false, out)
                    decoded = out[0]
                }
                val name = (decoded as String).intern()
                val check = memberToggle + 71
                memberCounter = check % 128
                if (check % 2 != 0) {
                    throw NullPointerException()
                }
                return name
            }

            /**
             * Returns a fixed value. Because only one OTPGenerated instance exists, this agrees
             * with equals.
             */
            override fun hashCode(): Int {
                val step = memberToggle + 25
                memberCounter = step % 128
                val counter = memberCounter
                val check = counter + 27
                memberToggle = check % 128
                if (check % 2 == 0) {
                    throw NullPointerException()
                }
                return -1768179259
            }

            /**
             * Returns true for the same reference and for any other OTPGenerated, and false for
             * any other type. The counter updates along the way do not affect the result.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) {
                    val step = memberToggle + 7
                    memberCounter = step % 128
                    return true
                }
                if (other !is OTPGenerated) {
                    val toggle = memberToggle
                    val step = toggle + 19
                    memberCounter = step % 128
                    val check = toggle + 81
                    memberCounter = check % 128
                    if (check % 2 != 0) {
                        val unusedQuotient = 34 / 0
                    }
                    return false
                }

                return true
            }

            /**
             * Builds the lookup name byte by byte. size is 1 - count * 3 and value starts at seed
             * * 2 + 102. Each later byte is the previous value minus the next byte of nameBytes,
             * starting at start * 4 + 4.
             */
            private fun buildName(start: Byte, seed: Short, count: Short): String {
                val bytes: ByteArray? = nameBytes
                // For start 0 this begins reading nameBytes at index 4. A nameBytes shorter than
                // that fails as soon as a second byte is needed.
                var index = start * 4 + 4
                // With count 0 the size is 1. The loop stores the starting value and returns on
                // its first pass without reading nameBytes.
                val size = 1 - count * 3
                var value = seed * 2 + 102
                val built = ByteArray(size)
                var written: Int
                if (bytes == null) {
                    index++
                    value = -value + size
                    written = 0
                } else {
                    written = 0
                }
                // next counts the bytes written so far. The loop returns as soon as next reaches
                // size, so at least one byte is always written.
                while (true) {
                    val next = written + 1
                    built[written] = value.toByte()
                    if (next == size) {
                        // each byte becomes one char with a zero high byte
                        return String(CharArray(built.size) { (built[it].toInt() and 0xFF).toChar() })
                    }
                    // Reached only when the name needs more than one byte. Each step subtracts the
                    // stored delta from the running value.
                    val delta = bytes!![index]
                    index++
                    value = -delta + value
                    written = next
                }
            }

            /**
             * Lets the checked exceptions caught in decodeString pass through a function that
             * declares none.
             */
            @Suppress("UNCHECKED_CAST")
            private fun <T : Throwable> rethrow(thrown: Throwable): RuntimeException {
                throw thrown as T
            }
        }

        // A data class, so two error events with the same message are equal. The message comes
        // from the repository response, or is "" when it is absent.
        data class ShowErrorMessage(val message: String) : ReviewTopUpEvents()

    // A plain class: two instances with the same message are never equal, so each one is a
    // distinct event.
    class ShowSuccessMessage(val message: String) : ReviewTopUpEvents()



        // Carries the message sent after the schedule check succeeds. The screen can then offer
        // NavigateToScheduleScreen, depending on canSchedule.
        data class ShowSuccessMessageWithSchedule(val msg: String) : ReviewTopUpEvents() {

            /**
             * Overrides the data class's generated toString. The text is a decoded prefix, then
             * msg, then a decoded suffix; both pieces are interned before they are joined.
             */
            override fun toString(): String {
                val msg = this.msg
                val prefix = arrayOfNulls<Any>(1)
                decode(TextUtils.lastIndexOf("", '0', 0, 0) + 44180, charArrayOf(), prefix)
                val builder = StringBuilder((prefix[0] as String).intern()).append(msg)
                val suffix = arrayOfNulls<Any>(1)
                // The suffix is decoded from a single encoded char, so its length is one.
                decode((android.os.Process.myPid() shr 22) + 52237, charArrayOf('\u21cc'), suffix)
                return builder.append((suffix[0] as String).intern()).toString()
            }

            companion object {

                // Mask applied to every value produced while decoding
                private var cipherKey: Long = 9144105535059113218L

                // Decodes the given characters with the given key and stores the text in out[0]
                private fun decode(key: Int, chars: CharArray, out: Array<Any?>) {
                    // PairHolder carries the key and the running index. The same instance is
                    // passed to every reflective step, and those steps may read and update both
                    // fields.
                    val state = PairHolder()
                    state.key = key
                    val length = chars.size
                    val values = LongArray(length)
                    state.index = 0
                    // The loop continues until state.index reaches chars.size. Only the reflective
                    // call at the end of each pass changes state.index.
                    while (state.index < chars.size) {
                        val position = state.index
                        val c = chars[state.index]
                        val value: Long
                        try {
                            var lookup = reflect.MethodLookup.getCached(-80743950)
                            if (lookup == null) {
                                lookup = reflect.MethodLookup.resolve(
                                    36 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                                    6 - View.resolveSizeAndState(0, 0, 0),
                                    (36910 - (ViewConfiguration.getTapTimeout() shr 16)).toChar(),
                                    1162056812, false, "",
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                                )
                            }
                            // Turns one char code into a Long using the shared state. A failure
                            // inside the target surfaces as its original exception, through the
                            // catch below.
                            value = (lookup as Method).invoke(null, c.code, state, state) as Long
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // The mask is cipherKey xor a fixed constant, recomputed for each char, so
                        // a change to cipherKey affects every later decode.
                        values[position] = value xor (cipherKey xor 0x2513b1a0286094e7L)
                        // Advances state, which is what moves the while loop on to the next char.
                        try {
                            var lookup = reflect.MethodLookup.getCached(2115236661)
                            if (lookup == null) {
                                val priority = ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 30
                                val minVolume = AudioTrack.getMinVolume()
                                val pointLength = PointF.length(0.0f, 0.0f)
                                lookup = reflect.MethodLookup.resolve(
                                    priority,
                                    (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 6,
                                    (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1).toChar(),
                                    -1065380181, false, "",
                                    arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                                )
                            }
                            (lookup as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // The second pass turns the masked Longs into chars. toInt().toChar() keeps
                    // only the low 16 bits of each value.
                    val result = CharArray(length)
                    state.index = 0
                    while (state.index < chars.size) {
                        // The index is reset to 0 above and advanced again only by the same
                        // reflective step, under the same key as in the first loop.
                        result[state.index] = values[state.index].toInt().toChar()
                        try {
                            var lookup = reflect.MethodLookup.getCached(2115236661)
                            if (lookup == null) {
                                lookup = reflect.MethodLookup.resolve(
                                    30 - KeyEvent.keyCodeFromString(""),
                                    MotionEvent.axisFromString("") + 7,
                                    View.combineMeasuredStates(0, 0).toChar(),
                                    -1065380181, false, "",
                                    arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                                )
                            }
                            (lookup as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // An empty chars array gives an empty string, because both loops then run zero
                    // times.
                    out[0] = String(result)
                }
            }
        }

        // Sent only by onScheduleClicked.
        object NavigateToScheduleScreen : ReviewTopUpEvents()
    }

    /**
     * Runs in the ViewModel's scope and returns the launched Job. sendOTPEvent is false only when
     * the call comes from onResendOtp.
     */
    fun onContinueClicked(sendOTPEvent: Boolean = true) = vmScopeLaunch {
        // showLoader is matched by a hideLoader in each result branch. Hiding happens before the
        // send, because the send can suspend until the screen collects the event.
        showLoader()
        val accountNumber = _data.accountNumber
        // The !! checks throw inside the coroutine if the table is missing an access key or ttId.
        val ttAccessKey = _data.table.ttAccessKey!!
        val tcAccessKey = _data.table.tcAccessKey!!
        val ttId = _data.table.ttId!!.toDouble().toInt()

        // The OTP request combines the account number and access keys from _data with decoded
        // constants and an empty argument, in the order the repository signature expects.
        when (val otpToUpCard = otpRepo.generateOTPForAddition(
            accountNumber,
            tcAccessKey,
            ContinueClickedStrings.decode(12, charArrayOf()),
            ContinueClickedStrings.decode(3, charArrayOf()),
            "",
            ttAccessKey,
            ContinueClickedStrings.decode(8, charArrayOf()),
            ttId.toString()
        )) {
            is Result.Success -> {
                // The loader is hidden whatever the response code turns out to be.
                hideLoader()
                val data = otpToUpCard.data as GenericModel
                // The response has to match the decoded success code exactly. Any other value,
                // null included, falls through to the error message.
                if (data.response == ContinueClickedStrings.decode(1, charArrayOf('\u74e8', '\uff76'))) {
                    // On a resend the OTP is still requested, but no new OTPGenerated event is
                    // emitted.
                    if (sendOTPEvent) {
                        reviewTopUpEventsChannel.send(ReviewTopUpEvents.OTPGenerated)
                    }
                } else {
                    // A null strReturnMessage is replaced by "", so the error event is always
                    // sent.
                    reviewTopUpEventsChannel.send(
                        ReviewTopUpEvents.ShowErrorMessage(
                            data.strReturnMessage ?: ""
                        )
                    )
                }
            }

            is Result.Error -> {
                // otpToUpCard.error is used directly as the message shown to the user.
                hideLoader()
                reviewTopUpEventsChannel.send(ReviewTopUpEvents.ShowErrorMessage(otpToUpCard.error))
            }
        }
    }

    /**
     * Adds the bill using the OTP the user entered, together with the access key, pay type,
     * nickname and account number from _data.
     */
    fun addBill(otp: String) = vmScopeLaunch {
        showLoader()

        when (
            val result = paymentsRepo.addBillCompanies(
                _data.table.ttAccessKey!!,
                _data.table.payType!!,
                _data.nick,
                otp,
                _data.accountNumber,
                _data.table.ttId!!.toDouble().toInt().toString()
            )
        ) {
            is Result.Success -> {
                // As in onContinueClicked, the loader is hidden before any event is sent.
                hideLoader()
                val response = (result.data as GenericModel).response
                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                // The sign of the packed position picks the decoded length: a negative value gives
                // 0, zero gives 1 and a positive value gives 2. The result is interned before the
                // comparison.
                val expected = AddBillStrings.decode(
                    (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 1,
                    charArrayOf('\u8146', '\u2655')
                ).intern()
                // == on Strings compares contents, so the interning above is not needed for a
                // match.
                when (response == expected) {
                    true -> {
                        // On success no event is sent here. The message comes from
                        // checkIfUserCanSchedule, which starts its own coroutine and shows the
                        // loader again.
                        checkIfUserCanSchedule()
                    }

                    else -> {
                        // Error
                        reviewTopUpEventsChannel.send(
                            ReviewTopUpEvents.ShowErrorMessage(
                                (result.data as GenericModel).strReturnMessage.orEmpty()
                            )
                        )
                    }
                }
            }

            is Result.Error -> {
                // Any other Result subtype reaches the else branch below and throws
                // NoWhenBranchMatchedException inside the coroutine.
                hideLoader()
                reviewTopUpEventsChannel.send(ReviewTopUpEvents.ShowErrorMessage(result.error))
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    // Decodes the encoded strings used by addBill; each round's mixing step is looked up by reflection.
    private object AddBillStrings {
        private val nameBytes = byteArrayOf()
        private const val NAME_SEED = 175
        private const val FIRST_SHIFT_KEY = '\u37d8'
        private const val SECOND_SHIFT_KEY = '\ud05c'
        private const val FIRST_MIX_KEY = '\u8795'
        private const val SECOND_MIX_KEY = '\u515c'

        /**
         * Works on two chars per pass, so encoded must have an even size; an odd size fails on the
         * read of index + 1. The returned string keeps the first length chars of the output.
         */
        fun decode(length: Int, encoded: CharArray): String {
            val counter = CounterHolder()
            val decoded = CharArray(encoded.size)
            counter.index = 0
            val pair = CharArray(2)
            // The loop ends when counter.index reaches encoded.size. Only the reflective call
            // after each pair moves it forward.
            while (counter.index < encoded.size) {
                // sum is reset for every pair. It then drops by 40503 each round: 58224, then
                // 17721, then -22782, and so on. Int arithmetic wraps silently.
                var sum = 58224
                pair[0] = encoded[counter.index]
                // The pair is decoded in place: the right half is updated from the left, then the
                // left from the new right, 16 times over.
                pair[1] = encoded[counter.index + 1]
                var round = 0
                while (round < 16) {
                    val right = pair[1]
                    val left = pair[0]
                    // Combines left + sum with (left shl 4) plus the masked first key. left ushr 5
                    // is passed on separately, so the reflective step can combine both values with
                    // the right half.
                    val firstMixed = (left.code + sum) xor ((left.code shl 4) + shiftKey(FIRST_SHIFT_KEY))
                    val firstShifted = left.code ushr 5
                    val newRight: Char
                    try {
                        var method = app.reflect.MethodLookup.getCached(-1840227751)
                        if (method == null) {
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            val maxVolume = AudioTrack.getMaxVolume()
                            val seed = (NAME_SEED and 1).toByte()
                            val offset = (seed - 1).toByte()
                            method = app.reflect.MethodLookup.resolve(
                                393 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
                                (ViewConfiguration.getFadingEdgeLength() shr 16) + 10,
                                (52784 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar(),
                                742145991,
                                false,
                                methodName(seed.toInt(), offset.toInt(), offset.toInt()),
                                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE)
                            )
                        }
                        // Receives the old right half, the two mixed values and the first mix key,
                        // and returns the new right half as a Char.
                        newRight = (method as Method).invoke(
                            null, right.code, firstMixed, firstShifted, FIRST_MIX_KEY.code
                        ) as Char
                    } catch (e: Throwable) {
                        rethrowCause(e)
                    }
                    // The new right half must be stored before the left half is mixed, because the
                    // second step reads newRight.
                    pair[1] = newRight
                    val oldLeft = pair[0]
                    // Mirrors the first step using the new right half and the second shift key, to
                    // produce the new left half.
                    val secondMixed = (newRight.code + sum) xor ((newRight.code shl 4) + shiftKey(SECOND_SHIFT_KEY))
                    val secondShifted = newRight.code ushr 5
                    val newLeft: Char
                    try {
                        var method = app.reflect.MethodLookup.getCached(-1840227751)
                        if (method == null) {
                            val seed = (NAME_SEED and 1).toByte()
                            val offset = (seed - 1).toByte()
                            method = app.reflect.MethodLookup.resolve(
                                (KeyEvent.getMaxKeyCode() shr 16) + 392,
                                9 - TextUtils.indexOf("", '0'),
                                (52783 - TextUtils.getCapsMode("", 0, 0)).toChar(),
                                742145991,
                                false,
                                methodName(seed.toInt(), offset.toInt(), offset.toInt()),
                                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE)
                            )
                        }
                        newLeft = (method as Method).invoke(
                            null, oldLeft.code, secondMixed, secondShifted, SECOND_MIX_KEY.code
                        ) as Char
                    } catch (e: Throwable) {
                        rethrowCause(e)
                    }
                    pair[0] = newLeft
                    // sum changes only after both halves have been updated, so each round uses a
                    // single sum value.
                    sum -= 40503
                    round++
                }
                // The decoded pair goes back to the same positions it was read from.
                decoded[counter.index] = pair[0]
                decoded[counter.index + 1] = pair[1]
                // Advances the counter to the next pair
                try {
                    // The counter object is passed as both arguments. This reflective call is the
                    // only advance of counter.index.
                    var method = app.reflect.MethodLookup.getCached(874239138)
                    if (method == null) {
                        val seed: Byte = 0
                        val offset = seed
                        method = app.reflect.MethodLookup.resolve(
                            408 - (ViewConfiguration.getLongPressTimeout() shr 16),
                            TextUtils.getOffsetAfter("", 0) + 6,
                            (Process.myPid() shr 22).toChar(),
                            -1971867332,
                            false,
                            methodName(seed.toInt(), offset.toInt(), offset.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, counter, counter)
                } catch (e: Throwable) {
                    rethrowCause(e)
                }
            }
            // Throws if length is larger than encoded.size, and truncates when it is smaller.
            return String(decoded, 0, length)
        }

        /**
         * The result keeps only the low 16 bits of the XOR, so it always falls between 0 and
         * 65535.
         */
        private fun shiftKey(key: Char): Int =
            (key.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code

        /**
         * Unwraps InvocationTargetException so the target's own exception escapes. Nothing is
         * returned, and the Nothing type lets the call end a catch block.
         */
        private fun rethrowCause(e: Throwable): Nothing {
            val cause = e.cause
            if (cause != null) {
                throw cause
            }
            throw e
        }

        /**
         * Builds a lookup name of count * 4 + 1 bytes. The deprecated String(bytes, hibyte)
         * constructor with hibyte 0 turns each byte into a char whose high byte is zero.
         */
        @Suppress("DEPRECATION", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
        private fun methodName(start: Int, offset: Int, count: Int): String {
            // With count 0 the length is 0. The loop writes the first byte, which is 121 - start *
            // 3, and returns before touching source.
            val length = count * 4
            val source = nameBytes
            var value = 121 - start * 3
            var position = 4 - offset * 3
            val out = ByteArray(length + 1)
            var index = 0
            while (true) {
                out[index] = value.toByte()
                if (index == length) {
                    return java.lang.String(out, 0).toString()
                }
                // Later bytes subtract each source byte from the running value, starting at source
                // index 4 - offset * 3.
                val b = source[position]
                index++
                position++
                value = -b + value
            }
        }
    }

  /**
   * Requests a new OTP through the same path as onContinueClicked, but never emits OTPGenerated.
   */
  fun onResendOtp() {
    onContinueClicked(false)
  }

  /**
   * Launched after a successful addBill. It decides whether the account can be scheduled and then
   * sends the success message for the whole flow.
   */
  fun checkIfUserCanSchedule(): Job =
    vmScopeLaunch {
      showLoader()
      // The outcome is reported to the user as a success in every branch. Only the variant with
      // the schedule option needs a successful response.
      when (val result = paymentsRepo.scheduleGetPayToAccount()) {
        is Result.Success -> {
          hideLoader()
          val accounts = result.data
          // The !! on payToAccount throws inside the coroutine if a successful response carries no
          // account list holder.
          if (accounts.response.isSuccessful) {
            val list = accounts.payToAccount!!.list
            if (list != null) {
              // The account can be scheduled only if it is already a saved bill
              val bill = list.firstOrNull {
                // data.value is _data, so the match uses the same account number that addBill
                // sent.
                it.consumerNo == data.value!!.accountNumber
              }
              // A null list skips this update, leaving canSchedule and bill as they were, but the
              // schedule success event is still sent.
              canSchedule.value = bill != null
              // The local bill shadows the property, which is why this assignment is qualified
              // with this@ReviewTopUpViewModel.
              if (bill != null) {
                this@ReviewTopUpViewModel.bill = bill
              }
            }
            // The message length depends on the platform's modifier meta-state mask converted to a
            // Byte, and the data array is empty.
            reviewTopUpEventsChannel.send(
              ReviewTopUpEvents.ShowSuccessMessageWithSchedule(
                msg = decryptString(31 - KeyEvent.getModifierMetaStateMask().toByte(), intArrayOf()).intern()
              )
            )
          } else {
            // When the response is unsuccessful, a plain success message is sent without the
            // schedule variant.
            reviewTopUpEventsChannel.send(
              ReviewTopUpEvents.ShowSuccessMessage(
                message = decryptString(TextUtils.getCapsMode("", 0, 0) + 32, intArrayOf()).intern()
              )
            )
          }
        }

        is Result.Error -> {
          // A failed schedule lookup is still shown as success, because this point is only reached
          // after the bill has been added.
          hideLoader()
          reviewTopUpEventsChannel.send(
            ReviewTopUpEvents.ShowSuccessMessage(
              message = decryptString((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 32, intArrayOf()).intern()
            )
          )
        }
      }
    }

    // Sends the event that opens the schedule screen.
    fun onScheduleClicked(): Job = vmScopeLaunch {
        reviewTopUpEventsChannel.send(ReviewTopUpEvents.NavigateToScheduleScreen)
    }

    /**
     * State and helpers for the saved-state key decoding used while _data is initialised. The
     * counters and encodedChars are shared by every call.
     */
    private companion object {
        // The lookup names of the decoder's steps are hidden data; their table is not part of this build.
        private fun decodeString(first: Short, second: Byte, third: Int): String =
            throw UnsupportedOperationException("the hidden string table is not part of this build")

        /**
         * counterA and counterB are each rewritten as (other + constant) % 128, so both stay
         * between 0 and 127. Their parity picks branches in decodeChars.
         */
        private var counterA = 0
        private var counterB = 0
        /**
         * Read with !! in decodeChars, so it has to be non-null, and must hold at least offset +
         * length chars, before _data is built.
         */
        private var encodedChars: CharArray? = null
        /**
         * Passed as the third Long to the second reflective step for every position.
         */
        private var cipherKey = 0L

        // Decodes `length` chars of encodedChars starting at `offset` with `key`, using
        // reflectively resolved helpers; the decoded string is stored in out[0].
        @JvmStatic
        private fun decodeChars(offset: Int, key: Char, length: Int, out: Array<Any?>) {
            // IntHolder's value is the loop index. It is passed into the reflective advance step,
            // which is the only place the first loop increments it.
            val index = IntHolder()
            val values = LongArray(length)
            index.value = 0
            while (index.value < length) {
                val step = counterA + 73
                counterB = step % 128
                val position = index.value
                // offset is added to the position, so the decode reads a window of encodedChars
                // starting at offset.
                val encoded = encodedChars!![offset + position]
                val first: Long
                try {
                    val args = arrayOf<Any?>(encoded.code)
                    // The Method is looked up by key first. The arguments for reflect.MethodLookup.create,
                    // including the nested decodeString call, are computed only when cached
                    // returns null.
                    var method = reflect.MethodLookup.cached(-723015336)
                    if (method == null) {
                        val target = (ViewConfiguration.getTouchSlop() shr 8) + 112
                        val pointLength = PointF.length(0.0f, 0.0f)
                        val kind = (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 6
                        val minVolume = AudioTrack.getMinVolume()
                        val flag = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar()
                        val b = 0.toByte()
                        val b1 = b
                        method = reflect.MethodLookup.create(
                            target, kind, flag, 1787546822, false, decodeString(b.toShort(), b1, b1.toInt()),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                        )
                    }
                    // The first step maps one char code to a Long.
                    first = (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // The second step combines that Long with the position, cipherKey and key, so the
                // same char decodes differently at different positions.
                val positionLong = position.toLong()
                val keyLong = cipherKey
                val second: Long
                try {
                    // The arguments are filled in from the last slot to the first, but they end up
                    // in parameter order: Long, Long, Long, Int.
                    val args = arrayOfNulls<Any>(4)
                    args[3] = key.code
                    args[2] = keyLong
                    args[1] = positionLong
                    args[0] = first
                    var method = reflect.MethodLookup.cached(-1106379734)
                    if (method == null) {
                        val target = 535 - (ViewConfiguration.getTouchSlop() shr 8)
                        val kind = 3 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        val flag = ((if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 1).toChar()
                        val b = 0.toByte()
                        val b1 = b
                        method = reflect.MethodLookup.create(
                            target, kind, flag, 6396340, false, decodeString(b.toShort(), b1, (b1 + 1).toByte().toInt()),
                            arrayOf<Class<*>?>(
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                        )
                    }
                    second = (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // values is indexed by position, not by offset + position, so values[0] always
                // holds the first decoded char.
                values[position] = second
                // Advances index.value. The first loop ends only through this call.
                try {
                    val args = arrayOf<Any?>(index, index)
                    var method = reflect.MethodLookup.cached(-1087935850)
                    if (method == null) {
                        val target = MotionEvent.axisFromString("") + 415
                        val kind = Color.alpha(0) + 10
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val flag = ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) - 1).toChar()
                        val b = 0.toByte()
                        val b1 = b
                        method = reflect.MethodLookup.create(
                            target, kind, flag, 21696264, false, decodeString(b.toShort(), b1, (b1 + 2).toByte().toInt()),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            // The second loop turns each Long into a char by keeping its low 16 bits, then
            // advances index through the same reflective step.
            val chars = CharArray(length)
            index.value = 0
            while (index.value < length) {
                val step = counterB + 83
                counterA = step % 128
                if (step % 2 != 0) {
                    chars[index.value] = values[index.value].toInt().toChar()
                    try {
                        val args = arrayOf<Any?>(index, index)
                        var method = reflect.MethodLookup.cached(-1087935850)
                        if (method == null) {
                            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                            val target = (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 414
                            val kind = 10 - (ViewConfiguration.getTapTimeout() shr 16)
                            val flag = (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
                            val b = 0.toByte()
                            val b1 = b
                            method = reflect.MethodLookup.create(
                                target, kind, flag, 21696264, false, decodeString(b.toShort(), b1, (b1 + 2).toByte().toInt()),
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    throw NullPointerException()
                }
                // Writes the char at the current index before the advance, so every slot from 0 to
                // length - 1 is filled once.
                chars[index.value] = values[index.value].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(index, index)
                    var method = reflect.MethodLookup.cached(-1087935850)
                    if (method == null) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val target = 415 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)
                        val kind = 10 - (ViewConfiguration.getTouchSlop() shr 8)
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val flag = ((if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) - 1).toChar()
                        val b = 0.toByte()
                        val b1 = b
                        method = reflect.MethodLookup.create(
                            target, kind, flag, 21696264, false, decodeString(b.toShort(), b1, (b1 + 2).toByte().toInt()),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                val next = counterB + 95
                counterA = next % 128
            }
            // The result is built from all length chars; with a length of 0 it is an empty string.
            val result = String(chars)
            val end = counterA + 105
            counterB = end % 128
            if (end % 2 == 0) {
                val crash = 43 / 0
                out[0] = result
                return
            }
            out[0] = result
        }
        private val typeNameBytes = byteArrayOf()
        private var typeCounter = 0
        private var typeToggle = 0
        private var typeChars: CharArray? = null

        private var creation : Int = 0
        private var boundaryCounter : Int = 0
        private var debugChars: CharArray? = null
    }
}

/** Decodes the encoded string constants used by [ReviewTopUpViewModel.onContinueClicked]. */
private object ContinueClickedStrings {
    /**
     * Used only by decodeName in this object. It shadows the top-level nameBytes declared further
     * down.
     */
    private val nameBytes = byteArrayOf()
    private const val NAME_SEED = 227
    /**
     * Each key is XORed with a fixed Long inside decode, and only the low 16 bits of that XOR are
     * used.
     */
    private const val FIRST_ROUND_KEY = '\u8662'
    private const val FIRST_ROUND_SHIFT_KEY = '\ufc22'
    private const val SECOND_ROUND_KEY = '\u1fb4'
    private const val SECOND_ROUND_SHIFT_KEY = '\u0b92'

    /** Decodes [chars] pair by pair in 16 rounds each and keeps the first [length] characters. */
    fun decode(length: Int, chars: CharArray): String {
        // CounterHolder.index is the position of the current pair. decode increments it only
        // through the reflective call after each pair.
        val counter = CounterHolder()
        val decoded = CharArray(chars.size)
        counter.index = 0
        val block = CharArray(2)
        // Reads chars[index + 1], so chars must have an even size.
        while (counter.index < chars.size) {
            block[0] = chars[counter.index]
            block[1] = chars[counter.index + 1]
            // Reset for each block and reduced by 40503 after every round; the round sequence is
            // 58224, 17721, -22782 and so on.
            var sum = 58224
            for (round in 0 until 16) {
                val second = block[1]
                val first = block[0]
                // Mixes the first half with the current sum and its own value shifted left by 4.
                // The shift right by 5 is passed to the reflective step as a separate argument.
                val mixedFirst = (first.code + sum) xor
                    ((first.code shl 4) + (FIRST_ROUND_KEY.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                val shiftedFirst = first.code ushr 5
                // Receives the old second half, both mixed values and the first shift key, and
                // returns the new second half.
                val newSecond = try {
                    var method = reflect.MethodLookup.findCached(-1840227751)
                    if (method == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        val nameByte: Byte = 0
                        method = reflect.MethodLookup.loadMethod(
                            (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 391,
                            (if (quartSecDegrees > 0.0) 1 else if (quartSecDegrees == 0.0) 0 else -1) + 10,
                            ((if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 52784).toChar(),
                            742145991,
                            false,
                            decodeName(nameByte.toShort(), nameByte, nameByte.toInt()),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(
                        null, second.code, mixedFirst, shiftedFirst, FIRST_ROUND_SHIFT_KEY.code
                    ) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Storing the new second half first matters, because the next step mixes
                // newSecond, not the old value.
                block[1] = newSecond
                val original = block[0]
                val mixedSecond = (newSecond.code + sum) xor
                    ((newSecond.code shl 4) + (SECOND_ROUND_KEY.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                val shiftedSecond = newSecond.code ushr 5
                val newFirst = try {
                    var method = reflect.MethodLookup.findCached(-1840227751)
                    if (method == null) {
                        val nameByte: Byte = 0
                        method = reflect.MethodLookup.loadMethod(
                            392 - TextUtils.getOffsetBefore("", 0),
                            View.MeasureSpec.getMode(0) + 10,
                            (ExpandableListView.getPackedPositionType(0L) + 52783).toChar(),
                            742145991,
                            false,
                            decodeName(nameByte.toShort(), nameByte, nameByte.toInt()),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(
                        null, original.code, mixedSecond, shiftedSecond, SECOND_ROUND_SHIFT_KEY.code
                    ) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The first half is updated last, so each round reads the values the previous
                // round left behind.
                block[0] = newFirst
                sum -= 40503
            }
            // The decoded pair replaces the same two positions in the output.
            decoded[counter.index] = block[0]
            decoded[counter.index + 1] = block[1]
            // The counter is passed as both arguments. This call is what moves decode on to the
            // next pair.
            try {
                var method = reflect.MethodLookup.findCached(874239138)
                if (method == null) {
                    val maxVolume = AudioTrack.getMaxVolume()
                    val nameSeed = (NAME_SEED and 5).toByte()
                    val nameOffset = (nameSeed - 1).toByte()
                    method = reflect.MethodLookup.loadMethod(
                        (Process.myTid() shr 22) + 408,
                        6 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                        (1 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar(),
                        -1971867332,
                        false,
                        decodeName(nameSeed.toShort(), nameOffset, nameOffset.toInt()),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, counter, counter)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Only the first length chars are kept, so decoding an even number of chars can still
        // produce a string of odd length.
        return String(decoded, 0, length)
    }

    /** Builds a lookup name from [nameBytes]; each byte becomes one character. */
    private fun decodeName(first: Short, second: Byte, third: Int): String {
        // With third 0 the name is one byte long, and the loop returns on its first pass without
        // reading nameBytes.
        val length = 1 - third * 4
        // The first byte is first * 3 + 118. Each later byte adds the next nameBytes entry,
        // starting at index 4 - second * 3.
        var value = first * 3 + 118
        val source = nameBytes
        var sourceIndex = 3 - second * 3
        val bytes = ByteArray(length)
        var index = 0
        while (true) {
            sourceIndex++
            bytes[index] = value.toByte()
            index++
            if (index == length) {
                // Masking with 0xff maps each byte to a char between 0 and 255 instead of
                // sign-extending it.
                return String(CharArray(length) { (bytes[it].toInt() and 0xff).toChar() })
            }
            value += source[sourceIndex]
        }
    }
}


/**
 * Source of the round keys in decryptString. Each entry is unmasked through a reflective step, and
 * decryptString reads its size as the number of keys.
 */
private val stringKey: IntArray? = intArrayOf()

/**
 * Read by the top-level decodeName, which reads it with !! only when a name longer than one byte
 * is requested.
 */
private val nameBytes: ByteArray? = byteArrayOf()

/**
 * Decodes an obfuscated string from its packed 32-bit blocks, keeping the first [length] chars.
 */
private fun decryptString(length: Int, data: IntArray): String {
  // BlockState holds the two 32-bit halves and the block index. It is shared by the round steps
  // and the advance step.
  val state = BlockState()
  val block = CharArray(4)
  // Each Int in data gives two 16-bit chars. Four ints produce eight chars, of which the caller
  // keeps length.
  val chars = CharArray(data.size * 2)
  var sizingKey = stringKey
  // Unmasks each key entry through a reflective Int-to-Int step, building a new array. stringKey
  // itself is left unchanged.
  if (sizingKey != null) {
    val unmasked = IntArray(sizingKey.size)
    for (index in sizingKey.indices) {
      unmasked[index] = try {
        var method = MethodCache.cached(-642622809)
        if (method == null) {
          method = MethodCache.resolve(
            TextUtils.getOffsetBefore("", 0) + 511,
            TextUtils.indexOf("", "") + 3,
            (TextUtils.getOffsetBefore("", 0) + 37198).toChar(),
            1742618425,
            false,
            decodeName(0, 1, 0),
            arrayOf(Int::class.javaPrimitiveType)
          )
        }
        (method as Method).invoke(null, sizingKey[index]) as Int
      } catch (e: Throwable) {
        throw e.cause ?: e
      }
    }
    sizingKey = unmasked
  }
  // Throws when stringKey is null. The rounds read keys[0] to keys[17], so at least 18 entries are
  // needed.
  val keyLength = sizingKey!!.size
  val keys = IntArray(keyLength)
  // The same unmasking is done a second time to get the values copied into keys. The first pass
  // only supplied the length.
  var sourceKey = stringKey
  if (sourceKey != null) {
    val unmasked = IntArray(sourceKey.size)
    for (index in sourceKey.indices) {
      unmasked[index] = try {
        var method = MethodCache.cached(-642622809)
        if (method == null) {
          val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
          method = MethodCache.resolve(
            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 511,
            3 - packedPosition.compareTo(0L),
            (37198 - (Process.myPid() shr 22)).toChar(),
            1742618425,
            false,
            decodeName(0, 1, 0),
            arrayOf(Int::class.javaPrimitiveType)
          )
        }
        (method as Method).invoke(null, sourceKey[index]) as Int
      } catch (e: Throwable) {
        throw e.cause ?: e
      }
    }
    sourceKey = unmasked
  }
  // Copying into keys means that permuteKeys below changes this local array, not the unmasked
  // source.
  System.arraycopy(sourceKey, 0, keys, 0, keyLength)
  state.index = 0
  // Reads data[state.index + 1], so data must have an even size. Each pass handles two ints, that
  // is, one 64-bit block.
  while (state.index < data.size) {
    // shr 16 followed by toChar keeps the high 16 bits. For 0x00410042, block[0] is 0x0041 and
    // block[1] is 0x0042.
    block[0] = (data[state.index] shr 16).toChar()
    block[1] = data[state.index].toChar()
    block[2] = (data[state.index + 1] shr 16).toChar()
    block[3] = data[state.index + 1].toChar()
    // Rebuilds the two 32-bit halves from the four chars. For the example above, left becomes
    // (0x41 shl 16) + 0x42, which is 0x00410042 again.
    state.left = (block[0].code shl 16) + block[1].code
    state.right = (block[2].code shl 16) + block[3].code
    // Called once before the rounds of each block and again after them, so the keys change from
    // one block to the next.
    BlockState.permuteKeys(keys)
    // In each round the left half is XORed with that round's key and passed through roundFunction.
    // The reflective step then yields the next right half, and the old right half becomes the new
    // left.
    for (round in 0 until 16) {
      state.left = state.left xor keys[round]
      val mixed = BlockState.roundFunction(state.left)
      val next = try {
        var method = MethodCache.cached(1115630962)
        if (method == null) {
          val zeroLength = PointF.length(0.0f, 0.0f)
          method = MethodCache.resolve(
            KeyEvent.keyCodeFromString("") + 535,
            TextUtils.getTrimmedLength("") + 3,
            (if (zeroLength > 0.0f) 1 else if (zeroLength == 0.0f) 0 else -1).toChar(),
            -65845012,
            false,
            decodeName(0, 0, 0),
            arrayOf(Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
          )
        }
        (method as Method).invoke(null, state, mixed, state, state) as Int
      } catch (e: Throwable) {
        throw e.cause ?: e
      }
      // This swap happens every round. The extra swap after the loop cancels the final one.
      state.left = state.right
      state.right = next
    }
    // Undoing the last swap before applying keys[16] and keys[17] means the final XORs land on the
    // intended halves.
    val swap = state.left
    state.left = state.right
    state.right = swap
    state.right = state.right xor keys[16]
    state.left = state.left xor keys[17]
    // ushr keeps the high half free of sign bits; toChar would truncate anyway.
    block[0] = (state.left ushr 16).toChar()
    block[1] = state.left.toChar()
    block[2] = (state.right ushr 16).toChar()
    block[3] = state.right.toChar()
    BlockState.permuteKeys(keys)
    // The output chars are indexed at state.index * 2. For state.index 2 they land at positions 4
    // through 7, so blocks do not overlap as long as the index moves by two ints per block.
    chars[state.index * 2] = block[0]
    chars[state.index * 2 + 1] = block[1]
    chars[state.index * 2 + 2] = block[2]
    chars[state.index * 2 + 3] = block[3]
    // This reflective call is the only advance of state.index in the loop.
    try {
      var method = MethodCache.cached(-286704317)
      if (method == null) {
        val zeroLength = PointF.length(0.0f, 0.0f)
        method = MethodCache.resolve(
          24 - View.getDefaultSize(0, 0),
          (if (zeroLength > 0.0f) 1 else if (zeroLength == 0.0f) 0 else -1) + 6,
          (Color.blue(0) + 10249).toChar(),
          1350916317,
          false,
          "",
          arrayOf(Any::class.java, Any::class.java)
        )
      }
      (method as Method).invoke(null, state, state)
    } catch (e: Throwable) {
      throw e.cause ?: e
    }
  }
  // Drops any chars beyond length that come from the last block. For example, 8 decoded chars with
  // length 7 leave 7.
  return String(chars, 0, length)
}

/**
 * Builds the name of a reflectively looked-up method from [nameBytes].
 */
private fun decodeName(offset: Short, shift: Int, count: Int): String {
  // Uses the top-level nameBytes, not the one inside ContinueClickedStrings.
  val bytes = nameBytes
  // Reading starts at offset * 3 + 4, and the output is count * 2 + 1 bytes long.
  var position = offset * 3 + 4
  // With count 0 only the first byte, 101 - shift, is written, and the loop returns without
  // reading bytes.
  val last = count * 2
  var value = 101 - shift
  val out = ByteArray(last + 1)
  val index = 0
  var current = index
  // This branch only runs when nameBytes is null. It folds the start position into the first value
  // and skips one byte.
  if (bytes == null) {
    value += position
    position++
  }
  while (true) {
    out[current] = value.toByte()
    if (current == last) {
      // ISO-8859-1 maps each byte to the char with the same value from 0 to 255, giving one char
      // per byte.
      return String(out, Charsets.ISO_8859_1)
    }
    current++
    value += bytes!![position]
    position++
  }
}

