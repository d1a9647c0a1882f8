/*
 * Reads a term-deposit request from the saved state and, when the user continues, sends it to the
 * repository as a booking call. The result becomes either a payment-success dialog event or an
 * error event on the base events channel. The loader is shown before the request and hidden at the
 * start of both result branches. The companion helpers rebuild text constants at run time from
 * char arrays and keys, calling methods found through MethodLookup by reflection. unwrapping
 * rethrows the cause of any failed reflective call, so callers see the exception raised inside the
 * invoked method.
 */
package app.com.brd.ui.account.termdeposit.booktdr.review

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.com.brd.App
import app.com.brd.data.models.tdr.BookETDRModel
import app.com.brd.data.repo.tdr.TDRRepoImpl
import app.com.brd.ui.account.termdeposit.booktdr.TDRDataModel
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.PaymentSuccessDialogFragment
import com.veldarex.shared.extensions.formatTDRDate
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import app.reflect.CounterHolder
import reflect.KeyedBuffer
import reflect.MethodLookup
import app.reflect.PairHolder
import java.lang.reflect.Method

/**
 * savedStateHandle is read only once, while _data is initialised, so later changes to the handle
 * are not seen by this view model.
 */
class ReviewTermDepositViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {

    /**
     * The repository is created on first access, which happens only when a booking is sent.
     */
    val tdr: TDRRepoImpl by lazy {
        TDRRepoImpl()
    }

    /**
     * The key is rebuilt by decodeString on each construction. If no entry exists under it, _data
     * is null, and every later data.value!! read throws.
     */
    private val _data: TDRDataModel? =
        savedStateHandle[decodeString(1 - SystemClock.elapsedRealtimeNanos().compareTo(0L), charArrayOf()).intern()]
    /**
     * data is created from _data and nothing in this class sets a new value, so data.value and
     * _data refer to the same request object.
     */
    val data: LiveData<TDRDataModel> = MutableLiveData<TDRDataModel>(_data)


    /**
     * This launches a coroutine that calls bookETDR, which launches its own coroutine. This outer
     * launch only reads the account number and the amount, turned into a string.
     */
    fun onContinueBtnClicked() = vmScopeLaunch {
        bookETDR(data.value!!.userWithId.accountNo, data.value!!.amount.toString())
    }

    private fun bookETDR(accountNumber: String, amount: String) {
        // The loader is shown before the inner launch, so it stays visible for the whole
        // repository call.
        showLoader()
        vmScopeLaunch {
            // The request's rollOver is compared with one rebuilt constant, and the match picks
            // which of two other rebuilt strings is sent to the repository.
            val rollOver = if (data.value!!.rollOver == decodeBookingString(
                    (ViewConfiguration.getFadingEdgeLength() shr 16) + 47441,
                    charArrayOf()
                ).intern()
            ) decodeBookingString(29788 - TextUtils.lastIndexOf("", '0'), charArrayOf('\uaa95')).intern()
            else decodeBookingString((ViewConfiguration.getKeyRepeatDelay() shr 16) + 7993, charArrayOf('\uaa92')).intern()
            // A null tenure or tenureType is sent as an empty string, and the branch taken depends
            // only on whether the repository returns Success or Error.
            when (val result = tdr.bookETDR(
                accountNumber,
                amount,
                data.value!!.termDepositType,
                rollOver,
                data.value!!.tenure.orEmpty(),
                data.value!!.tenureType.orEmpty()
            )) {
                is Result.Success<*> -> {
                    hideLoader()
                    // The success payload is cast without a check, so a payload of another type
                    // throws ClassCastException here.
                    val response = result.data as BookETDRModel

                    // A successful transport result can still carry a failed response, which goes
                    // to the error event instead of the dialog.
                    if (response.response.isSuccessful()) {
                        // The channel reference is taken once and used for the single send below.
                        val channel = baseEventsChannel
                        // The application context is touched once per label shown in the dialog.
                        App.context
                        val from = data.value!!.userWithId.accountName
                        val fromAccountNumber = data.value!!.userWithId.accountNo
                        // The TDR number comes from the first booking entry. A null dataset, list
                        // or accountNo throws at the `!!`, and an empty list throws at index 0.
                        val toAccountNumber = response.dataset!!.eTDRBooking!![0].accountNo!!
                        val bookedAgainstAccount = data.value!!.userWithId.accountNo
                        val bookedAmount = data.value!!.amount
                        // The maturity date comes from the same first entry and is shown in the
                        // dialog after formatTDRDate formats it.
                        val maturityDate = response.dataset.eTDRBooking!![0].maturityDate.formatTDRDate()
                        App.context
                        App.context
                        App.context
                        App.context
                        App.context
                        // This reads _data rather than data.value, which gives the same object
                        // because data is never reassigned. A deposit type equal to the rebuilt
                        // constant shows "On Maturity", and any other type shows "Monthly".
                        val profitPayment = if (_data!!.termDepositType == decodeBookingString(
                                (ViewConfiguration.getScrollBarSize() shr 8) + 8779,
                                charArrayOf()
                            ).intern()
                        ) {
                            App.context
                            "On Maturity"
                        } else {
                            App.context
                            "Monthly"
                        }
                        // fromAccountNumber and bookedAgainstAccount are both the request's
                        // account number. The amount is sent as its toString form, and the labels
                        // and title are fixed English text.
                        channel.send(
                            BaseEvent.ShowPaymentSuccessMessage(
                                PaymentSuccessDialogFragment.Model(
                                    from,
                                    fromAccountNumber,
                                    toAccountNumber,
                                    bookedAgainstAccount,
                                    bookedAmount.toString(),
                                    date = maturityDate,
                                    title = "Term Deposit Booked\nSuccessfully!",
                                    labelAmountSent = "Amount Booked",
                                    labelPaidto = "TDR Number",
                                    labelPaidFrom = "TDR Booked Against Account",
                                    labelProfitPayment = "Profit Payment",
                                    profitPayment = profitPayment
                                )
                            )
                        )
                    } else {
                        // A null return message becomes an empty error text.
                        sendErrorEvent(response.strReturnMessage?:"")
                    }
                }

                is Result.Error -> {
                    hideLoader()
                    // The error text from the repository result is passed on unchanged.
                    sendErrorEvent(result.error)
                }
            }
        }
    }

    /**
     * ShowErrorMessage is the only subclass declared here, and it carries the message text.
     */
    sealed class ReviewTermDepositEvents {
        data class ShowErrorMessage(val msg: String) : ReviewTermDepositEvents() {
            override fun toString(): String {
                // The text is built as a rebuilt prefix, then msg, then a rebuilt suffix. Each
                // part goes through decodeText and is interned.
                return (decodeText(21 - TextUtils.indexOf("", "", 0, 0), charArrayOf()).intern() + msg +
                        decodeText(1 - (ViewConfiguration.getWindowTouchSlop() shr 8), charArrayOf('\ucd3e', '\ua5cd')).intern())
            }

            /**
             * The four key chars start as zero and are assigned in init, so they are set before
             * decodeText first runs from toString.
             */
            companion object {
                private val encodedBytes = byteArrayOf()
                private var rightShiftKey = '\u0000'
                private var rightKey = '\u0000'
                private var leftShiftKey = '\u0000'
                private var leftKey = '\u0000'

                init {
                    initKeys()
                }

                /**
                 * These four values feed every round of decodeText. Changing any of them changes
                 * every string that toString builds.
                 */
                private fun initKeys() {
                    rightShiftKey = '\u244c'
                    rightKey = '\ued24'
                    leftShiftKey = '\u5ae0'
                    leftKey = '\ub320'
                }

                // Decodes an obfuscated text in blocks of two chars over 16 rounds.
                private fun decodeText(length: Int, chars: CharArray): String {
                    // pair.index moves only through the reflective call at the end of each block.
                    // The outer loop ends only because that call advances it.
                    val pair = PairHolder()
                    // chars must have an even size, because each block reads two chars. An odd
                    // size throws when index + 1 is read.
                    val decoded = CharArray(chars.size)
                    pair.index = 0
                    val block = CharArray(2)
                    while (pair.index < chars.size) {
                        block[0] = chars[pair.index]
                        block[1] = chars[pair.index + 1]
                        // sum is reset for each block and lowered by 40503 in each of the 16
                        // rounds, so every block sees the same sequence of round values.
                        var sum = 58224
                        var round = 0
                        while (round < 16) {
                            val right = block[1]
                            val left = block[0]
                            // The left half is mixed with the round sum and with its own value
                            // shifted left by 4 plus the first key, narrowed to a char. This mix,
                            // the right half, the left half shifted right by 5 and leftKey go to
                            // the resolved method, and its result becomes the new right half.
                            val mixedLeft = (left.code + sum) xor
                                    ((left.code shl 4) + (leftShiftKey.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                            val shiftedLeft = left.code ushr 5
                            val leftKeyValue = leftKey
                            val newRight = unwrapping {
                                // The lookup id here matches the one in the second half of the
                                // round, so both halves call the same resolved method with
                                // different inputs.
                                val method = MethodLookup.cached(-1840227751) ?: MethodLookup.resolve(
                                    ExpandableListView.getPackedPositionChild(0L) + 393,
                                    10 - ExpandableListView.getPackedPositionType(0L),
                                    (52783 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar(),
                                    742145991,
                                    false,
                                    decodeLookupName(0, 1, 0),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                                )
                                (method as Method).invoke(null, right.code, mixedLeft, shiftedLeft, leftKeyValue.code) as Char
                            }
                            block[1] = newRight
                            val current = block[0]
                            // The second half repeats the mixing on the new right half with
                            // rightShiftKey and rightKey, and its result replaces the left half.
                            val mixedRight = (newRight.code + sum) xor
                                    ((newRight.code shl 4) + (rightShiftKey.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                            val shiftedRight = newRight.code ushr 5
                            val rightKeyValue = rightKey
                            val newLeft = unwrapping {
                                val method = MethodLookup.cached(-1840227751) ?: MethodLookup.resolve(
                                    View.MeasureSpec.getSize(0) + 392,
                                    10 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                                    (ExpandableListView.getPackedPositionGroup(0L) + 52783).toChar(),
                                    742145991,
                                    false,
                                    decodeLookupName(0, 1, 0),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                                )
                                (method as Method).invoke(null, current.code, mixedRight, shiftedRight, rightKeyValue.code) as Char
                            }
                            block[0] = newLeft
                            sum -= 40503
                            round++
                        }
                        // After the 16 rounds, the block is written back at the same two positions
                        // it was read from.
                        decoded[pair.index] = block[0]
                        decoded[pair.index + 1] = block[1]
                        // This call receives the holder as both arguments. It is what moves the
                        // loop on to the next block.
                        unwrapping {
                            val method = MethodLookup.cached(874239138) ?: MethodLookup.resolve(
                                408 - (ViewConfiguration.getTouchSlop() shr 8),
                                TextUtils.lastIndexOf("", '0', 0) + 7,
                                TextUtils.indexOf("", "", 0, 0).toChar(),
                                -1971867332,
                                false,
                                decodeLookupName(0, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                            (method as Method).invoke(null, pair, pair)
                        }
                    }
                    // Only the first length chars are returned, so length must be between 0 and
                    // chars.size or the String constructor throws.
                    return String(decoded, 0, length)
                }

                // Builds the name of a reflectively resolved method from the encoded bytes.
                private fun decodeLookupName(indexSeed: Int, valueSeed: Int, lengthSeed: Int): String {
                    // With lengthSeed 0 the length is 1, so the loop writes only the starting
                    // value and breaks before encodedBytes is read.
                    val length = lengthSeed * 4 + 1
                    var index = indexSeed * 4 + 4
                    var value = 121 - valueSeed * 3
                    val source = encodedBytes
                    val out = ByteArray(length)
                    var position = 0
                    while (true) {
                        out[position] = value.toByte()
                        position++
                        if (position == length) break
                        // The read happens only after the length check, so a name of n bytes reads
                        // n - 1 source bytes, starting at indexSeed * 4 + 4.
                        value += source[index]
                        index++
                    }
                    return String(out, Charsets.ISO_8859_1)
                }
            }
        }
    }


    companion object {
        /**
         * BOOKING_KEY is combined with a second constant for every char that decodeBookingString
         * produces.
         */
        private const val BOOKING_KEY = 2906177902730886693L
        private val encodedBytes = byteArrayOf()
        private var stringKey = 0L

        /**
         * stringKey starts as zero and is assigned here, before any decodeString call can use it.
         */
        init {
            initStringKey()
        }

        private fun initStringKey() {
            stringKey = -7884727413575510872L
        }

        // Decodes an obfuscated string; the first four chars of the buffer act as a key.
        private fun decodeString(length: Int, chars: CharArray): String {
            val buffer = KeyedBuffer()
            // expand receives stringKey combined by XOR with a constant, together with the chars
            // and the length. The first four chars of the array it returns are used as the key for
            // the rest.
            val decoded = KeyedBuffer.expand(stringKey xor 0xda446ec43d8e9a58uL.toLong(), chars, length)
            // Processing starts at position 4 so that the four leading key chars are never
            // overwritten.
            buffer.position = 4
            while (buffer.position < decoded.size) {
                buffer.offset = buffer.position - 4
                val position = buffer.position
                // Each char is XORed with the key char at position % 4. For example, position 5 is
                // mixed with decoded[1] and position 8 with decoded[0].
                val mixed = (decoded[buffer.position].code xor decoded[buffer.position % 4].code).toLong()
                val offset = buffer.offset.toLong()
                val key = stringKey
                val charValue = unwrapping {
                    val method = MethodLookup.cached(-212998403) ?: run {
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val first = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 106
                        val second = 6 - (android.os.Process.myPid() shr 22)
                        val floatValue = TypedValue.complexToFloat(0)
                        val third = (53785 - (if (floatValue > 0.0f) 1 else if (floatValue == 0.0f) 0 else -1)).toChar()
                        val nameByte = (encodedBytes[3] - 1).toByte()
                        MethodLookup.resolve(
                            first,
                            second,
                            third,
                            1294041955,
                            false,
                            decodeName(nameByte.toInt(), nameByte.toInt(), nameByte.toInt()),
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java)
                        )
                    }
                    (method as Method).invoke(null, mixed, offset, key) as Char
                }
                // The result is written back at the position captured before the call, not at
                // buffer.position, which the next call changes.
                decoded[position] = charValue
                // This call receives the buffer as both arguments and advances buffer.position.
                // The loop depends on it to finish.
                unwrapping {
                    val method = MethodLookup.cached(1863778244) ?: MethodLookup.resolve(
                        60 - View.MeasureSpec.getSize(0),
                        KeyEvent.getDeadChar(0, 0) + 6,
                        (43249 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar(),
                        -780494246,
                        false,
                        "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, buffer, buffer)
                }
            }
            // The four key chars are dropped, so the returned string has decoded.size - 4 chars.
            return String(decoded, 4, decoded.size - 4)
        }

        // Builds the name of a reflectively resolved method from the encoded bytes.
        private fun decodeName(lengthSeed: Int, indexSeed: Int, valueSeed: Int): String {
            var index = 3 - indexSeed * 3
            // The length grows in steps of three: lengthSeed 1 gives 4 bytes and lengthSeed 2
            // gives 7.
            val length = lengthSeed * 3 + 1
            var value = valueSeed * 4 + 67
            val source = encodedBytes
            val out = ByteArray(length)
            var position = 0
            while (true) {
                index++
                out[position] = value.toByte()
                position++
                if (position == length) break
                value += source[index]
            }
            return String(out, Charsets.ISO_8859_1)
        }

        // Decodes an obfuscated string used while booking a term deposit.
        private fun decodeBookingString(seed: Int, chars: CharArray): String {
            val counter = CounterHolder()
            counter.seed = seed
            val length = chars.size
            val values = LongArray(length)
            // The counter index is reset before each pass, and the resolved method at 2115236661
            // advances it in both loops.
            counter.index = 0
            while (counter.index < chars.size) {
                val position = counter.index
                val current = chars[counter.index]
                val longValue = unwrapping {
                    val method = MethodLookup.cached(-80743950) ?: MethodLookup.resolve(
                        Color.rgb(0, 0, 0) + 16777252,
                        (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 6,
                        (36909 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                        1162056812,
                        false,
                        "",
                        arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, current.code, counter, counter) as Long
                }
                // Each long is XORed with a fixed constant and with BOOKING_KEY, so changing
                // either constant changes every string built here.
                values[position] = 0x2513b1a0286094e7L xor BOOKING_KEY xor longValue
                unwrapping {
                    val method = MethodLookup.cached(2115236661) ?: MethodLookup.resolve(
                        30 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                        6 - View.MeasureSpec.getMode(0),
                        Gravity.getAbsoluteGravity(0, 0).toChar(),
                        -1065380181,
                        false,
                        "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, counter, counter)
                }
            }
            val decoded = CharArray(length)
            counter.index = 0
            while (counter.index < chars.size) {
                // toInt().toChar() keeps only the low 16 bits of each value.
                decoded[counter.index] = values[counter.index].toInt().toChar()
                unwrapping {
                    val method = MethodLookup.cached(2115236661) ?: MethodLookup.resolve(
                        30 - (ViewConfiguration.getTapTimeout() shr 16),
                        ImageFormat.getBitsPerPixel(0) + 7,
                        KeyEvent.normalizeMetaState(0).toChar(),
                        -1065380181,
                        false,
                        "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, counter, counter)
                }
            }
            return String(decoded)
        }

    }
}

// Rethrows the underlying cause of a failed reflective call.
private inline fun <T> unwrapping(block: () -> T): T =
    try {
        block()
    } catch (e: Throwable) {
        // The cause is rethrown when one exists, and the original throwable otherwise, so
        // exceptions thrown directly by the block are not lost.
        throw e.cause ?: e
    }
