/*
 * Backs a screen that shows a remittance review and confirms the payment. At construction it
 * copies a RemitReviewPaymentModel out of the SavedStateHandle into LiveData the screen observes,
 * using a key rebuilt by decodeString. continueClick sends that model's account, amount and sender
 * fields to PaymentsRepoImpl.payConfirmSubmitCOCOL. On a successful response it emits a
 * success-dialog event through a channel; otherwise it emits an event carrying the server message.
 * Texts such as the saved-state key, the amount delimiter and the events' toString pieces are
 * rebuilt at runtime from stored tables and keys, with single steps done by methods that
 * MethodLookup resolves and this code invokes by reflection. The model must be in the saved state
 * before continueClick runs, because that call dereferences it with !!.
 */
package app.com.brd.ui.payment.oftt.receiver.remitreviewpayment

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.com.brd.App
import app.com.brd.R
import app.com.brd.data.models.paymentsmodels.PayConfirmSubmitCOCOL
import app.com.brd.data.repo.payments.PaymentsRepoImpl
import app.com.brd.ui.dialogs.PaymentSuccessDialogFragmentForCOC
import app.com.brd.ui.payment.oftt.receiver.model.RemitReviewPaymentModel
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.currentDate
import com.veldarex.shared.extensions.formatAmount
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.removeHTML
import com.veldarex.shared.extensions.vmScopeLaunch
import app.reflect.CharPermuter
import decoder.MethodLookup
import app.reflect.PositionHolder
import java.lang.reflect.Method
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Holds one review model for its lifetime; the model is set in init and only read afterwards, so
 * continueClick submits what was saved when the screen opened.
 */
class RemittanceReviewPaymentViewModel(saveHandleState: SavedStateHandle) : BaseViewModel() {

    /**
     * Created lazily, so the repository is built on the first continueClick and then reused for
     * later clicks.
     */
    private val repoPay: PaymentsRepoImpl by lazy { PaymentsRepoImpl() }

    /**
     * Uses the default capacity, which is a rendezvous channel: each send in continueClick
     * suspends until a collector takes the event, so the coroutine waits while no one collects.
     */
    private val _remitReviewPaymentChannel = Channel<RemittanceReviewPaymentEvent>()

    /**
     * receiveAsFlow hands each event to exactly one collector; if several collectors are active,
     * they share the events rather than each seeing all of them.
     */
    val remitReviewPaymentChannel: Flow<RemittanceReviewPaymentEvent> =
        _remitReviewPaymentChannel.receiveAsFlow()


    /**
     * Mutable backing store, written only in init.
     */
    private val _reviewRemitModel: MutableLiveData<RemitReviewPaymentModel> =
        MutableLiveData<RemitReviewPaymentModel>()

    /**
     * Read-only view; continueClick reads every submitted field through it.
     */
    val reviewModel: LiveData<RemitReviewPaymentModel>
        get() = _reviewRemitModel


    init {
        // This second LiveData only carries the saved value across, and the next step copies it to
        // _reviewRemitModel. Both setValue calls require the main thread, so the ViewModel must be
        // created there.
        var tempNullableVar = MutableLiveData<RemitReviewPaymentModel>()
        // The key is rebuilt by decodeString, and each argument mixes a constant with a platform
        // call result. If the handle has no entry under that key, get returns null and reviewModel
        // starts empty; continueClick would then fail on its first !!.
        tempNullableVar.value = saveHandleState.get<RemitReviewPaymentModel>(
            decodeString(
                -28 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                1940680718 + (ViewConfiguration.getKeyRepeatDelay() shr 16),
                (1 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)).toShort(),
                TextUtils.indexOf("", "", 0, 0).toByte(),
                -2096612826 - (ViewConfiguration.getJumpTapTimeout() shr 16)
            ).intern()
        )

        // Publishes the saved model, or null, to observers of reviewModel.
        _reviewRemitModel.value = tempNullableVar.value
    }

    /**
     * Runs the submission in a coroutine started by vmScopeLaunch; each call starts its own
     * submission.
     */
    fun continueClick() = vmScopeLaunch {

        // The loader is shown before the request, and the Success branch hides it again.
        showLoader()
        // Arguments are passed by position, so their order must match payConfirmSubmitCOCOL's
        // parameters. A null model, accountName or accountNo throws NullPointerException here,
        // before any request is made.
        val result = repoPay.payConfirmSubmitCOCOL(
            reviewModel.value!!.accountInfo.registeredAccountId,
            reviewModel.value!!.selectAccountDataModel.amount,
            reviewModel.value!!.selectAccountDataModel.inqID,
            reviewModel.value!!.selectAccountDataModel.apiType,
            reviewModel.value?.accountInfo?.accountName!!,
            reviewModel.value?.accountInfo?.accountNo!!,
            reviewModel.value!!.selectAccountDataModel.remitterKey,
            reviewModel.value!!.relation,
            reviewModel.value!!.purpose,
            reviewModel.value!!.occupation
        )

        // Error forwards the failure to sendErrorEvent; Success is handled in the branch below.
        when (result) {
            is Result.Error -> sendErrorEvent(result.error)
            is Result.Success -> {
                hideLoader()
                // The success payload is cast to PayConfirmSubmitCOCOL, and any other payload type
                // throws ClassCastException.
                val successResult = result.data as PayConfirmSubmitCOCOL

                // A Success result can still carry a rejected response; isSuccessful on the
                // response decides between the dialog event and the message event.
                if (successResult.response.isSuccessful()) {
                    // Builds the dialog model from these parts: the title from resources, the
                    // amount parsed from the return message, the remitter number, the sender name,
                    // the account info and today's date.
                    val successModel = PaymentSuccessDialogFragmentForCOC.Model(
                        App.getString(R.string.payment_successful),
                        successResult.strReturnMessage.removeHTML().run {
                            // Keeps only digits and dots. After removeHTML, a text such as 'PKR
                            // 1,250.50' becomes '1250.50', and digits from any other number in the
                            // message are joined on as well. split always yields at least one
                            // piece, so a missing delimiter keeps the whole filtered text as [0].
                            filter { it.isDigit() || it == '.' }
                        }
                            .split(
                                decodeLaunchString(
                                    -3 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                                    View.combineMeasuredStates(0, 0) + 496347852,
                                    (86 - TextUtils.lastIndexOf("", '0')).toShort(),
                                    (SystemClock.elapsedRealtime().compareTo(0L) - 110).toByte(),
                                    547340781 - KeyEvent.normalizeMetaState(0)
                                ).intern()
                            )[0]
                            .formatAmount(),
                        reviewModel.value!!.selectAccountDataModel.remitterNo,
                        reviewModel.value!!.selectAccountDataModel.selectedSenderName,
                        reviewModel.value!!.accountInfo,
                        date = currentDate()
                    )

                    // Suspends until the screen collects the event, because the channel has no
                    // buffer.
                    _remitReviewPaymentChannel.send(
                        RemittanceReviewPaymentEvent.RemittanceSuccessDialog(
                            successModel
                        )
                    )

                } else {
                    // The failure event carries strReturnMessage as received, without the HTML
                    // stripping applied on the success path.
                    _remitReviewPaymentChannel.send(
                        RemittanceReviewPaymentEvent.RemittanceErrorToGoNumberFrag(
                            successResult.strReturnMessage
                        )
                    )
                }
            }

        }
    }

    /**
     * Events the screen reacts to after continueClick; each subclass keeps its own key and name
     * table in a private companion.
     */
    sealed class RemittanceReviewPaymentEvent {

        /**
         * Sent when the response is not successful; msg is the raw server return message.
         */
        data class RemittanceErrorToGoNumberFrag(val msg: String) : RemittanceReviewPaymentEvent() {

            /**
             * Wraps msg between two strings rebuilt by decodeMessageText. The decoding runs again
             * on every toString call, since nothing caches the result.
             */
            override fun toString(): String =
                StringBuilder(decodeMessageText(-ImageFormat.getBitsPerPixel(0), charArrayOf()).intern())
                    .append(msg)
                    .append(decodeMessageText(1 - View.MeasureSpec.getMode(0), charArrayOf()).intern())
                    .toString()

            private companion object {
                // Passed to CharPermuter.permute after xor with CHAR_KEY_MASK, and used as the
                // third argument of each per-character step.
                const val MESSAGE_KEY = 1013493250376377783L
                // Source bytes for buildMessageMethodName; they are only indexed when the
                // requested name is longer than one byte.
                val messageNameBytes: ByteArray? = byteArrayOf()

                // Restores an encoded text, each character through a reflectively resolved step
                fun decodeMessageText(offset: Int, chars: CharArray): String {
                    // The first four decoded characters act as a repeating key. Each later
                    // character is xored with the key character at position % 4, transformed
                    // together with its step number by a reflectively resolved method, and written
                    // back in place. Only the characters after the key are returned, so the
                    // permuted array must hold at least four characters or the String constructor
                    // throws.
                    val permuter = CharPermuter()
                    val decoded = CharPermuter.permute(MESSAGE_KEY xor CHAR_KEY_MASK, chars, offset)
                    // Position starts past the four key characters; offset then counts from 0 for
                    // the first decoded character.
                    permuter.position = 4
                    // Nothing in this loop increments position itself. The loop ends only because
                    // the second reflective call, given the permuter, moves it forward.
                    while (permuter.position < decoded.size) {
                        permuter.offset = permuter.position - 4
                        val position = permuter.position
                        // Worked example: at position 6 the character is xored with the one at
                        // index 2, and step is 2.
                        val mixed = (decoded[permuter.position].code xor decoded[permuter.position % 4].code).toLong()
                        val step = permuter.offset.toLong()
                        decoded[position] = try {
                            // MethodLookup.cached returns a previously resolved method for this
                            // id. On a miss, resolve builds the method from its arguments, which
                            // combine constants with platform calls.
                            val method = MethodLookup.cached(-212998403) ?: MethodLookup.resolve(
                                Color.alpha(0) + 106,
                                SystemClock.elapsedRealtimeNanos().compareTo(0L) + 5,
                                (MotionEvent.axisFromString("") + 53786).toChar(),
                                1294041955,
                                false,
                                buildMessageMethodName(0, 0, -1),
                                arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java)
                            )
                            (method as Method).invoke(null, mixed, step, MESSAGE_KEY) as Char
                        } catch (e: Throwable) {
                            // Reflection wraps failures in InvocationTargetException, and
                            // rethrowing the cause passes the original exception to the caller.
                            throw e.cause ?: e
                        }
                        try {
                            // Called for its effect on the permuter only; its return value is
                            // ignored.
                            val method = MethodLookup.cached(1863778244) ?: MethodLookup.resolve(
                                View.resolveSize(0, 0) + 60,
                                View.MeasureSpec.makeMeasureSpec(0, 0) + 6,
                                (43249 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar(),
                                -780494246,
                                false,
                                "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                            (method as Method).invoke(null, permuter, permuter)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    return String(decoded, 4, decoded.size - 4)
                }

                // Builds a method name byte by byte: the first byte comes from seed, and each
                // later byte subtracts the next table entry from the previous byte. The array
                // length is 1 - count * 4, so count must be zero or negative. With the call's
                // arguments (0, 0, -1), end is 0, so the loop returns after one byte without
                // reading the table.
                fun buildMessageMethodName(seed: Byte, count: Int, start: Byte): String {
                    var value = 67 - seed * 4
                    val last = count * 4
                    val bytes = messageNameBytes
                    var position = start + 4
                    val result = ByteArray(1 - last)
                    val end = 0 - last
                    var index = 0
                    // A null table replaces the first byte with a value derived from position and
                    // end instead of seed; any longer name would then fail at the bytes!! read.
                    if (bytes == null) {
                        value = position + -end
                    }
                    while (true) {
                        // Position advances before each store, so the first table entry read is at
                        // start + 5.
                        position++
                        result[index] = value.toByte()
                        if (index == end) {
                            return String(result, Charsets.ISO_8859_1)
                        }
                        val next = bytes!![position]
                        index++
                        value += -next
                    }
                }
            }
        }

        /**
         * Sent on a successful response; it carries the model the success dialog shows.
         */
        data class RemittanceSuccessDialog(val model: PaymentSuccessDialogFragmentForCOC.Model) :
            RemittanceReviewPaymentEvent() {

            /**
             * Same wrapping as the error event, with text from decodeDialogText placed around the
             * model's own toString.
             */
            override fun toString(): String =
                StringBuilder(decodeDialogText(1 - Gravity.getAbsoluteGravity(0, 0), charArrayOf()).intern())
                    .append(model)
                    .append(
                        decodeDialogText(1 - (ViewConfiguration.getLongPressTimeout() shr 16), charArrayOf()).intern()
                    )
                    .toString()

            private companion object {
                // Dialog counterpart of MESSAGE_KEY, used in the same two ways.
                const val DIALOG_KEY = -3760412088488143675L
                val dialogNameBytes: ByteArray? = byteArrayOf()

                // Restores an encoded text, each character through a reflectively resolved step
                fun decodeDialogText(offset: Int, chars: CharArray): String {
                    // Mirrors decodeMessageText step for step. Only the key, the name builder and
                    // the expressions feeding resolve differ, and the method ids looked up are the
                    // same.
                    val permuter = CharPermuter()
                    val decoded = CharPermuter.permute(DIALOG_KEY xor CHAR_KEY_MASK, chars, offset)
                    permuter.position = 4
                    while (permuter.position < decoded.size) {
                        permuter.offset = permuter.position - 4
                        val position = permuter.position
                        val mixed = (decoded[permuter.position].code xor decoded[permuter.position % 4].code).toLong()
                        val step = permuter.offset.toLong()
                        decoded[position] = try {
                            val method = MethodLookup.cached(-212998403) ?: MethodLookup.resolve(
                                106 - Color.green(0),
                                TextUtils.getOffsetBefore("", 0) + 6,
                                (TextUtils.lastIndexOf("", '0', 0, 0) + 53786).toChar(),
                                1294041955,
                                false,
                                buildDialogMethodName(0, 0, 0),
                                arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java)
                            )
                            (method as Method).invoke(null, mixed, step, DIALOG_KEY) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        try {
                            val method = MethodLookup.cached(1863778244) ?: run {
                                // These two platform results are reduced to their sign (-1, 0 or
                                // 1), which offsets the first two resolve arguments.
                                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                MethodLookup.resolve(
                                    (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 60,
                                    6 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                                    ((ViewConfiguration.getEdgeSlop() shr 16) + 43249).toChar(),
                                    -780494246,
                                    false,
                                    "",
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, permuter, permuter)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    return String(decoded, 4, decoded.size - 4)
                }

                // Builds the name like buildMessageMethodName, but in an array of count * 2 + 1
                // bytes. With (0, 0, 0), last is 0, so only the seed-derived byte is returned.
                fun buildDialogMethodName(start: Short, count: Short, seed: Short): String {
                    val bytes = dialogNameBytes
                    var position = 3 - start * 2
                    var value = 67 - seed * 4
                    val last = count * 2
                    val result = ByteArray(last + 1)
                    var index = -1
                    // Without a table, the first byte is reduced by last; longer names would then
                    // fail at bytes!!.
                    if (bytes == null) {
                        value += -last
                    }
                    while (true) {
                        index++
                        result[index] = value.toByte()
                        position++
                        if (index == last) {
                            return String(result, Charsets.ISO_8859_1)
                        }
                        // Each later byte is the previous one minus a table entry, read starting
                        // at index 4 - start * 2.
                        value += -bytes!![position]
                    }
                }
            }
        }
    }

    /**
     * Keys and tables shared by decodeString and decodeLaunchString. Each table entry and key is
     * xored with XOR_MASK before use, and only the low bits kept by toInt and then toByte or
     * toShort matter.
     */
    internal companion object {
        const val XOR_MASK = 0x2b0eaabdaf2d6d33L
        /**
         * Converted to Long so the event companions can xor it with their own keys before
         * permuting.
         */
        val CHAR_KEY_MASK = 0xda446ec43d8e9a58uL.toLong()

        /**
         * These keys go to the reflective helpers; after xor with XOR_MASK they also give the
         * index offset and the length bias for table reads.
         */
        const val OFFSET_KEY = 595518145
        const val LENGTH_KEY = -1355977432
        const val BUILDER_KEY = -740643969
        /**
         * The byte table takes precedence, and the short table is read only when encodedBytes is
         * null; if both are null, the !! reads throw.
         */
        val encodedBytes: ByteArray? = byteArrayOf()
        val encodedShorts: ShortArray? = null
        val nameBytes: ByteArray? = byteArrayOf()

        /**
         * Same roles as the keys above, for decodeLaunchString.
         */
        const val LAUNCH_OFFSET_KEY = 1296513105
        const val LAUNCH_LENGTH_KEY = -1355977417
        const val LAUNCH_BUILDER_KEY = 1884115826
        const val LAUNCH_NAME_SEED = 113
        val launchEncodedBytes: ByteArray? = byteArrayOf()
        val launchEncodedShorts: ShortArray? = null
        val launchNameBytes: ByteArray? = byteArrayOf()

        // Rebuilds an encoded string from the tables above through reflectively resolved steps
        fun decodeString(seed: Int, start: Int, shift: Short, mask: Byte, salt: Int): String {
            val holder = PositionHolder()
            val builder = StringBuilder()
            // Method id -1536757839 serves both the length lookup and the table position lookup
            // below, each called with its own key.
            var length = try {
                val method = MethodLookup.cached(-1536757839) ?: MethodLookup.resolve(
                    (ViewConfiguration.getEdgeSlop() shr 16) + 184,
                    ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 5,
                    Color.red(0).toChar(),
                    436898351,
                    false,
                    buildMethodName(0, 0, 0),
                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                )
                (method as Method).invoke(null, seed, LENGTH_KEY) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // -1 marks a table-stored length, and it also moves the start index one further in the
            // step below.
            val fromTable = length == -1
            if (fromTable) {
                var table = encodedBytes
                if (table != null) {
                    // Each byte goes through a resolved one-argument method. The length itself is
                    // read further down from encodedBytes with XOR_MASK applied directly.
                    val mapped = ByteArray(table.size)
                    for (index in table.indices) {
                        mapped[index] = try {
                            val method = MethodLookup.cached(1027704143) ?: MethodLookup.resolve(
                                344 - (KeyEvent.getMaxKeyCode() shr 16),
                                6 - Color.alpha(0),
                                (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                                -2094145327,
                                false,
                                "",
                                arrayOf<Class<*>>(Int::class.java)
                            )
                            (method as Method).invoke(null, table[index].toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    table = mapped
                }
                if (table != null) {
                    val position = try {
                        val method = MethodLookup.cached(-1536757839) ?: MethodLookup.resolve(
                            183 - TextUtils.lastIndexOf("", '0'),
                            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 6,
                            (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                            436898351,
                            false,
                            buildMethodName(0, 0, 0),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                        (method as Method).invoke(null, start, OFFSET_KEY) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The stored byte after xor, plus the derived length bias, is truncated to a
                    // byte. Lengths therefore lie in -128..127, and any value not above zero
                    // yields an empty result.
                    length = ((encodedBytes!![position].toLong() xor XOR_MASK).toInt().toByte() +
                            (LENGTH_KEY.toLong() xor XOR_MASK).toInt()).toByte().toInt()
                } else {
                    // Short-table fallback: reads at start plus the derived offset and truncates
                    // the length to a short.
                    length = ((encodedShorts!![start + (OFFSET_KEY.toLong() xor XOR_MASK).toInt()].toLong() xor XOR_MASK)
                        .toInt().toShort() + (LENGTH_KEY.toLong() xor XOR_MASK).toInt()).toShort().toInt()
                }
            }
            if (length > 0) {
                // index points at the last entry of this string's run, so the loop below walks the
                // table backwards. It moves one further when the length came from the table.
                holder.index = start + length - 2 + (OFFSET_KEY.toLong() xor XOR_MASK).toInt() + (if (fromTable) 1 else 0)
                val first = try {
                    // Called with holder, salt, BUILDER_KEY and builder. Its return value is cast
                    // to StringBuilder and receives holder.current, so the first character reaches
                    // the result only if that object is builder itself.
                    val method = MethodLookup.cached(1851659315) ?: run {
                        val friction = ViewConfiguration.getScrollFriction()
                        MethodLookup.resolve(
                            143 - (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1),
                            6 - KeyEvent.getDeadChar(0, 0),
                            (28755 - KeyEvent.getDeadChar(0, 0)).toChar(),
                            -802000467,
                            false,
                            buildMethodName(0, 1, 0),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, holder, salt, BUILDER_KEY, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (first as StringBuilder).append(holder.current)
                // previous seeds the running sum for the next character.
                holder.previous = holder.current
                var table = encodedBytes
                if (table != null) {
                    val mapped = ByteArray(table.size)
                    for (index in table.indices) {
                        mapped[index] = (table[index].toLong() xor XOR_MASK).toInt().toByte()
                    }
                    table = mapped
                }
                // useBytes is true whenever encodedBytes is non-null, which chooses the byte table
                // over the short table for every character.
                val useBytes = table != null
                holder.count = 1
                // count starts at 1 because the first character is already appended; the loop adds
                // length - 1 more.
                while (holder.count < length) {
                    if (useBytes) {
                        val value = (encodedBytes!![holder.index--].toLong() xor XOR_MASK).toInt().toByte()
                        // Worked example: previous 'a' (97), an entry of 3 after xor, shift 2 and
                        // mask 0 give 97 + 5 = 102, 'f'. (value + shift) is truncated to a byte
                        // first, so it wraps within -128..127.
                        holder.current = (holder.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (encodedShorts!![holder.index--].toLong() xor XOR_MASK).toInt().toShort()
                        holder.current = (holder.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(holder.current)
                    holder.previous = holder.current
                    holder.count++
                }
            }
            return builder.toString()
        }

        /**
         * Uses the same byte-by-byte scheme as the event-class builders, with an array of count *
         * 4 + 1 bytes and a first byte taken from seed. Both callers pass count 0, so the name is
         * a single byte and nameBytes is never read.
         */
        fun buildMethodName(count: Int, seed: Short, offset: Short): String {
            var position = 3 - offset * 4
            val bytes = nameBytes
            val last = count * 4
            var value = seed * 2 + 108
            val result = ByteArray(last + 1)
            var index = -1
            // Without a table, the first byte is derived from last and position; resetting index
            // leaves the loop unchanged.
            if (bytes == null) {
                value = last + -position
                index = -1
            }
            while (true) {
                index++
                result[index] = value.toByte()
                if (index == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                // Position moves before the read, so the first entry used is at 4 - offset * 4.
                position++
                value += -bytes!![position]
            }
        }

        // Same scheme as decodeString, with the tables used while confirming the payment
        fun decodeLaunchString(seed: Int, start: Int, shift: Short, mask: Byte, salt: Int): String {
            // Matches decodeString step for step; only the tables, keys and name builder differ,
            // so a change to one decoder has to be made in both.
            val holder = PositionHolder()
            val builder = StringBuilder()
            var length = try {
                val method = MethodLookup.cached(-1536757839) ?: MethodLookup.resolve(
                    185 - Process.getElapsedCpuTime().compareTo(0L),
                    KeyEvent.keyCodeFromString("") + 6,
                    (1 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L)).toChar(),
                    436898351,
                    false,
                    buildLaunchMethodName(0, 0, 0),
                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                )
                (method as Method).invoke(null, seed, LAUNCH_LENGTH_KEY) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val fromTable = length == -1
            if (fromTable) {
                var table = launchEncodedBytes
                if (table != null) {
                    val mapped = ByteArray(table.size)
                    for (index in table.indices) {
                        mapped[index] = try {
                            val method = MethodLookup.cached(1027704143) ?: MethodLookup.resolve(
                                (ViewConfiguration.getPressedStateDuration() shr 16) + 344,
                                5 - TextUtils.lastIndexOf("", '0'),
                                (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                                -2094145327,
                                false,
                                "",
                                arrayOf<Class<*>>(Int::class.java)
                            )
                            (method as Method).invoke(null, table[index].toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    table = mapped
                }
                if (table != null) {
                    val position = try {
                        val method = MethodLookup.cached(-1536757839) ?: MethodLookup.resolve(
                            184 - ExpandableListView.getPackedPositionType(0L),
                            5 - ExpandableListView.getPackedPositionChild(0L),
                            (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
                            436898351,
                            false,
                            buildLaunchMethodName(0, 0, 0),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                        (method as Method).invoke(null, start, LAUNCH_OFFSET_KEY) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Launch table length: the stored byte xor mask, plus the launch length bias,
                    // kept to a byte.
                    length = ((launchEncodedBytes!![position].toLong() xor XOR_MASK).toInt().toByte() +
                            (LAUNCH_LENGTH_KEY.toLong() xor XOR_MASK).toInt()).toByte().toInt()
                } else {
                    length = ((launchEncodedShorts!![start + (LAUNCH_OFFSET_KEY.toLong() xor XOR_MASK).toInt()]
                        .toLong() xor XOR_MASK).toInt().toShort() +
                            (LAUNCH_LENGTH_KEY.toLong() xor XOR_MASK).toInt()).toShort().toInt()
                }
            }
            if (length > 0) {
                holder.index =
                    start + length - 2 + (LAUNCH_OFFSET_KEY.toLong() xor XOR_MASK).toInt() + (if (fromTable) 1 else 0)
                val first = try {
                    val method = MethodLookup.cached(1851659315) ?: run {
                        // Worked number: 113 and 7 is 1, so nameSeed is 1 and nameStart is 0, and
                        // the name built is one byte derived from seed 1.
                        val nameSeed = (LAUNCH_NAME_SEED and 7).toByte()
                        val nameStart = (nameSeed - 1).toByte()
                        MethodLookup.resolve(
                            142 - View.getDefaultSize(0, 0),
                            5 - TextUtils.lastIndexOf("", '0', 0, 0),
                            (28756 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)).toChar(),
                            -802000467,
                            false,
                            buildLaunchMethodName(nameSeed.toInt(), nameStart, nameStart.toShort()),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, holder, salt, LAUNCH_BUILDER_KEY, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (first as StringBuilder).append(holder.current)
                holder.previous = holder.current
                var table = launchEncodedBytes
                if (table != null) {
                    val mapped = ByteArray(table.size)
                    for (index in table.indices) {
                        mapped[index] = (table[index].toLong() xor XOR_MASK).toInt().toByte()
                    }
                    table = mapped
                }
                val useBytes = table != null
                holder.count = 1
                while (holder.count < length) {
                    if (useBytes) {
                        // Walks launchEncodedBytes backwards from holder.index, one entry per
                        // character.
                        val value = (launchEncodedBytes!![holder.index--].toLong() xor XOR_MASK).toInt().toByte()
                        holder.current = (holder.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (launchEncodedShorts!![holder.index--].toLong() xor XOR_MASK).toInt().toShort()
                        holder.current = (holder.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(holder.current)
                    holder.previous = holder.current
                    holder.count++
                }
            }
            return builder.toString()
        }

        /**
         * Builds the name in an array of count * 4 + 1 bytes. The loop stops when index reaches
         * size, so with count 0 only the seed byte is stored. Any later bytes subtract table
         * entries read from index 4 - start * 4 upward.
         */
        fun buildLaunchMethodName(seed: Int, start: Byte, count: Short): String {
            var value = seed * 2 + 108
            val bytes = launchNameBytes
            var position = 4 - start * 4
            val size = count * 4 + 1
            val result = ByteArray(size)
            var index = 0
            // Without a table, the first byte becomes size minus position, and position steps once
            // more before any read.
            if (bytes == null) {
                value = size + -position
                position++
            }
            while (true) {
                result[index] = value.toByte()
                if (++index == size) {
                    return String(result, Charsets.ISO_8859_1)
                }
                value += -bytes!![position]
                position++
            }
        }
    }
}
