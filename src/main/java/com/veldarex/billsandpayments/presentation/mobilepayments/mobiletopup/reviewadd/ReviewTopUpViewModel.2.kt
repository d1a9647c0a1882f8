/*
 * Drives the review step of adding a mobile top-up: on continue it shows a loader, asks the OTP
 * repository to generate an OTP from the account and table fields of the current top-up model, and
 * reports the outcome to the view as sealed events sent on a channel. The string arguments and the
 * expected response come from a private helper. That helper rebuilds text from char pairs through
 * sixteen paired rounds, calling reflectively loaded static methods for part of each round and to
 * advance its position.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.mobiletopup.reviewadd

import android.media.AudioTrack
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.LiveData
import com.veldarex.billsandpayments.presentation.mobilepayments.models.TopUpModel
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.misc.GenericModel
import com.veldarex.shared.data.repo.OTPRepo
import com.veldarex.shared.extensions.vmScopeLaunch
import java.lang.reflect.Method
import kotlinx.coroutines.channels.Channel
import app.reflect.CounterHolder
import reflect.MethodLookup

class ReviewTopUpViewModel(
    val otpRepo: OTPRepo,
    val data: LiveData<TopUpModel>
) : BaseViewModel() {

    /**
     * Read once when the view model is built, so later values posted to data are not seen here,
     * and a LiveData with no value yet throws a NullPointerException at construction.
     */
    private val _data = data.value!!
    /**
     * Built with the default constructor, so it is a rendezvous channel: each send below suspends
     * the coroutine until a receiver takes the event.
     */
    private val reviewTopUpEventsChannel: Channel<ReviewTopUpEvents> = Channel()

    /** Events this view model sends to its view. */

    sealed class ReviewTopUpEvents {

        // Sent only when the response matches the expected value and the caller asked for the
        // event.
        object OTPGenerated : ReviewTopUpEvents()

        data class ShowErrorMessage(val message: String) : ReviewTopUpEvents()
    }

    /**
     * Both result branches hide the loader before sending any event, so a view reacting to the
     * event finds the loader already gone. Passing false for sendOTPEvent still generates the OTP
     * but keeps a matching response silent.
     */
    fun onContinueClicked(sendOTPEvent: Boolean) = vmScopeLaunch {
        showLoader()
        val accountNumber = _data.accountNumber
        val ttAccessKey = _data.table.ttAccessKey!!
        val tcAccessKey = _data.table.tcAccessKey!!
        // Goes through Double, so a fraction is truncated: 42.0 or 42.7 both give 42, which is
        // then passed on as the string 42.
        val ttId = _data.table.ttId!!.toDouble().toInt()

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
                hideLoader()
                val data = otpToUpCard.data as GenericModel
                // Any other response, including null, counts as a failure and is shown with the
                // server's message.
                if (data.response == ContinueClickedStrings.decode(1, charArrayOf('\u74e8', '\uff76'))) {
                    if (sendOTPEvent) {
                        reviewTopUpEventsChannel.send(ReviewTopUpEvents.OTPGenerated)
                    }
                } else {
                    reviewTopUpEventsChannel.send(
                        ReviewTopUpEvents.ShowErrorMessage(
                            data.strReturnMessage ?: ""
                        )
                    )
                }
            }

            is Result.Error -> {
                hideLoader()
                reviewTopUpEventsChannel.send(ReviewTopUpEvents.ShowErrorMessage(otpToUpCard.error))
            }
        }
    }
}

/** Decodes the encoded string constants used by [ReviewTopUpViewModel.onContinueClicked]. */
private object ContinueClickedStrings {
    private val nameBytes = byteArrayOf()
    private const val NAME_SEED = 227
    private const val FIRST_ROUND_KEY = '\u8662'
    private const val FIRST_ROUND_SHIFT_KEY = '\ufc22'
    private const val SECOND_ROUND_KEY = '\u1fb4'
    private const val SECOND_ROUND_SHIFT_KEY = '\u0b92'

    /** Decodes [chars] pair by pair in 16 rounds each and keeps the first [length] characters. */
    fun decode(length: Int, chars: CharArray): String {
        val counter = CounterHolder()
        // Has one slot per input char. The size of chars must be even because each pass reads a
        // pair, and length must be at most that size for the final String.
        val decoded = CharArray(chars.size)
        counter.index = 0
        val block = CharArray(2)
        // The loop ends only if the reflective call at the end of each pass moves counter.index
        // forward, since nothing else in the loop changes it.
        while (counter.index < chars.size) {
            block[0] = chars[counter.index]
            block[1] = chars[counter.index + 1]
            // Every pair starts from the same sum, which drops by 40503 after each of the 16
            // rounds in plain Int arithmetic: 58224, then 17721, then -22782.
            var sum = 58224
            for (round in 0 until 16) {
                val second = block[1]
                val first = block[0]
                val mixedFirst = (first.code + sum) xor
                    ((first.code shl 4) + (FIRST_ROUND_KEY.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                val shiftedFirst = first.code ushr 5
                val newSecond = try {
                    // Lookups are cached by id, so the platform-derived arguments below are
                    // computed only on a miss; the sign of each value adds -1, 0 or 1 to a fixed
                    // base.
                    var method = MethodLookup.findCached(-1840227751)
                    if (method == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        val nameByte: Byte = 0
                        method = MethodLookup.loadMethod(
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
                    // Reflection wraps exceptions thrown by the invoked method, so the cause is
                    // rethrown to surface the original error; other failures are rethrown as they
                    // are.
                    throw e.cause ?: e
                }
                // The updated second char feeds the second half of the round, so the two halves
                // must run in this order.
                block[1] = newSecond
                val original = block[0]
                val mixedSecond = (newSecond.code + sum) xor
                    ((newSecond.code shl 4) + (SECOND_ROUND_KEY.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                val shiftedSecond = newSecond.code ushr 5
                val newFirst = try {
                    // Uses the same id as the first half, so once that half has loaded the method,
                    // this lookup can be served from the cache.
                    var method = MethodLookup.findCached(-1840227751)
                    if (method == null) {
                        val nameByte: Byte = 0
                        method = MethodLookup.loadMethod(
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
                block[0] = newFirst
                sum -= 40503
            }
            // Only the block left after all 16 rounds is stored, at the positions it was read
            // from.
            decoded[counter.index] = block[0]
            decoded[counter.index + 1] = block[1]
            try {
                var method = MethodLookup.findCached(874239138)
                if (method == null) {
                    val maxVolume = AudioTrack.getMaxVolume()
                    // 227 and 5 is 1, so nameSeed is 1 and nameOffset is 0, which gives decodeName
                    // a third argument of 0.
                    val nameSeed = (NAME_SEED and 5).toByte()
                    val nameOffset = (nameSeed - 1).toByte()
                    method = MethodLookup.loadMethod(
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
        // Decoded chars past length are dropped.
        return String(decoded, 0, length)
    }

    /** Builds a lookup name from [nameBytes]; each byte becomes one character. */
    private fun decodeName(first: Short, second: Byte, third: Int): String {
        // Length is 1 - 4 * third. Every call here passes 0 and gets one byte; a positive third
        // would give a negative size, which ByteArray rejects.
        val length = 1 - third * 4
        var value = first * 3 + 118
        val source = nameBytes
        // Incremented before each read, so with second 0 the first byte read would be source[4]; a
        // one-byte result returns before source is read at all.
        var sourceIndex = 3 - second * 3
        val bytes = ByteArray(length)
        var index = 0
        while (true) {
            sourceIndex++
            bytes[index] = value.toByte()
            index++
            if (index == length) {
                // Each byte is read as unsigned, so 0x80 to 0xff map to chars 128 to 255 rather
                // than to negative values.
                return String(CharArray(length) { (bytes[it].toInt() and 0xff).toChar() })
            }
            // Each later byte is the previous value plus the next source byte, so source holds
            // differences rather than the bytes themselves.
            value += source[sourceIndex]
        }
    }
}
