/*
 * Handles the continue step of a confirm-details screen: depending on the selected option it
 * either saves the payee through the view model's repository or sends a navigation event. The
 * companion holds two decoding helpers that turn encoded tables into strings, partly by finding
 * methods through reflection and calling them. `execute` uses the first helper to build the
 * separator it splits the transaction type with. After the repository call, the result is turned
 * into error or success events on the view model's channel, with the loader shown before the call
 * and hidden on every outcome.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.government.onebillsavepayee.confirmdetails

import android.graphics.ImageFormat
import android.media.AudioTrack
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.veldarex.network.utils.Result
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.trimDot
import java.lang.reflect.Method
import app.reflect.IntHolder2
import reflect.MethodLookup

/**
 * The constructor nick takes priority over the model's nick unless it is blank.
 */
class ConfirmDetailsContinueAction(
    private val nick: String,
    private val viewModel: ConfirmDetailsViewModel,
) {
    /**
     * The companion's tables and counters are shared by every instance, and the counters are
     * mutable, so each decode call changes state seen by later calls.
     */
    companion object {
        private val encodedData = byteArrayOf()
        private val seed: Int = 69
        /**
         * Both counters are always reduced modulo 128, so they stay in 0..127, and their parity
         * picks branches in `decrypt2`.
         */
        private var altCounterA: Int = 0
        private var altCounterB: Int = 1
        /**
         * When this table is non-null, each of its chars is first mapped through a reflected
         * method before any slicing happens.
         */
        private var encodedChars: CharArray? = charArrayOf()

        // Builds a lookup name from the encoded byte table.
        private fun decrypt(count: Int, base: Byte, start: Int): String {
            // The read position into the byte table starts at 4 minus twice `start`, so a larger
            // `start` moves the read position to an earlier index.
            var index = 4 - start * 2
            val bytes = encodedData
            // The running sum starts from `base` and becomes each output byte in turn, so every
            // later byte depends on all the table bytes read before it.
            var sum = base * 2 + 102
            // The output length is three times `count` plus one; for example, a count of 2 gives 7
            // bytes, the first taken from the starting sum before any table byte is read.
            val size = count * 3 + 1
            val result = ByteArray(size)
            var position: Int
            if (bytes == null) {
                val previousIndex = index
                index++
                sum += previousIndex
                position = 0
            } else {
                position = 0
            }
            // The loop writes the current sum, stops once `size` bytes exist, and otherwise adds
            // the next table byte to the sum, so it reads exactly `size - 1` table bytes.
            while (true) {
                val next = position + 1
                result[position] = sum.toByte()
                if (next == size) {
                    // ISO-8859-1 maps each byte straight to the char with the same code 0..255, so
                    // the sums' low bytes become the chars.
                    return String(result, Charsets.ISO_8859_1)
                }
                val value = bytes[index]
                index++
                sum += value
                position = next
            }
        }

        // Decodes a string from the encoded char table and stores it in out[0].
        private fun decrypt2(data: IntArray, flags: ByteArray?, reverse: Boolean, out: Array<Any?>) {
            val holder = IntHolder2()
            // The first four entries of `data` are offset, length, subtract amount and rotation,
            // so `data` must hold at least four values.
            val offset = data[0]
            val length = data[1]
            val subtract = data[2]
            val rotation = data[3]
            var source = encodedChars
            if (source != null) {
                altCounterA = (altCounterB + 35) % 128
                val decoded = CharArray(source.size)
                for (j in source.indices) {
                    val ch = source[j]
                    val decodedChar = try {
                        val args = arrayOf<Any?>(ch.code)
                        // Each reflected method is cached under a fixed id and only looked up
                        // through `findMethod` on a cache miss, with lookup arguments computed
                        // from platform calls at run time.
                        var method = MethodLookup.getCachedMethod(848394456)
                        if (method == null) {
                            val first = MotionEvent.axisFromString("") + 79
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val second = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 6
                            val key = (KeyEvent.normalizeMetaState(0) + 10756).toChar()
                            val b: Byte = 0
                            val b1 = (b + 2).toByte()
                            method = MethodLookup.findMethod(
                                first, second, key, -1929568954, false,
                                decrypt(b.toInt(), b1, (b1 - 2).toByte().toInt()),
                                arrayOf<Class<*>>(Integer.TYPE)
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // A reflective call wraps the callee's exception, so the cause is rethrown
                        // when there is one and the original throwable otherwise.
                        throw e.cause ?: e
                    }
                    decoded[j] = decodedChar
                }
                source = decoded
            }

            var charAt = CharArray(length)
            // Only the slice from `offset` of `length` chars is kept, so offset plus length must
            // not exceed the table size.
            System.arraycopy(source, offset, charAt, 0, length)

            // With a flag array, each char is rewritten by one of two reflected methods, chosen by
            // whether its flag byte is 1, from the current char and the previously produced output
            // char.
            if (flags != null) {
                val counter = altCounterA + 71
                altCounterB = counter % 128
                val output = CharArray(length)
                holder.index = 0
                // The chain's seed value depends on the parity of the counter just computed.
                var previous = if (counter % 2 == 0) '\u0001' else '\u0000'
                while (holder.index < length) {
                    if (flags[holder.index] == 1.toByte()) {
                        val position = holder.index
                        val current = charAt[holder.index]
                        val decodedChar = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            var method = MethodLookup.getCachedMethod(-712647920)
                            if (method == null) {
                                val first = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 484
                                val second = View.MeasureSpec.getMode(0) + 6
                                val key = (ExpandableListView.getPackedPositionChild(0L) + 33513).toChar()
                                val b: Byte = 0
                                val b1 = b
                                method = MethodLookup.findMethod(
                                    first, second, key, 1810480782, false,
                                    decrypt(b.toInt(), b1, b1.toInt()),
                                    arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                                )
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        output[position] = decodedChar
                    } else {
                        val position = holder.index
                        val current = charAt[holder.index]
                        val decodedChar = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            var method = MethodLookup.getCachedMethod(2099920266)
                            if (method == null) {
                                val first = 72 - TextUtils.indexOf("", "", 0)
                                val maxVolume = AudioTrack.getMaxVolume()
                                method = MethodLookup.findMethod(
                                    first,
                                    (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 5,
                                    (18001 - KeyEvent.normalizeMetaState(0)).toChar(), -1018800108, false, "",
                                    arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                                )
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        output[position] = decodedChar
                    }
                    // Feeding each output char back as `previous` makes every decoded char depend
                    // on the one before it.
                    previous = output[holder.index]
                    // Nothing else in this loop changes `holder.index`, so the loop only moves
                    // forward through this reflected call, which receives the holder twice.
                    try {
                        val args = arrayOf<Any?>(holder, holder)
                        var method = MethodLookup.getCachedMethod(541561906)
                        if (method == null) {
                            val first = ImageFormat.getBitsPerPixel(0) + 461
                            val second = 5 - TextUtils.lastIndexOf("", '0')
                            val minVolume = AudioTrack.getMinVolume()
                            val key = (54379 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)).toChar()
                            val b: Byte = 0
                            val b1 = (b + 1).toByte()
                            method = MethodLookup.findMethod(
                                first, second, key, -1641287252, false,
                                decrypt(b.toInt(), b1, (b1 - 1).toByte().toInt()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                charAt = output
            }

            // A positive rotation shifts the chars left in place; the branch taken depends on the
            // counter's parity.
            if (rotation > 0) {
                val counter = altCounterA + 103
                altCounterB = counter % 128
                if (counter % 2 == 0) {
                    val rotated = CharArray(length)
                    System.arraycopy(charAt, 0, rotated, 0, length)
                    System.arraycopy(rotated, 0, charAt, length shl rotation, rotation)
                    System.arraycopy(rotated, rotation, charAt, 0, length * rotation)
                } else {
                    val rotated = CharArray(length)
                    System.arraycopy(charAt, 0, rotated, 0, length)
                    // For example, length 5 and rotation 2 turn "abcde" into "cdeab": chars from
                    // index 2 move to the front and the first two go to the end.
                    val split = length - rotation
                    System.arraycopy(rotated, 0, charAt, split, rotation)
                    System.arraycopy(rotated, rotation, charAt, 0, split)
                }
            }

            if (reverse) {
                val reversed = CharArray(length)
                holder.index = 0
                while (holder.index < length) {
                    // Index i takes the char at length - i - 1, so "abc" becomes "cba".
                    reversed[holder.index] = charAt[length - holder.index - 1]
                    holder.index++
                }
                charAt = reversed
            }

            if (subtract > 0) {
                holder.index = 0
                altCounterB = (altCounterA + 61) % 128
                while (holder.index < length) {
                    altCounterB = (altCounterA + 105) % 128
                    // Every char's code is lowered by the subtract amount from `data[2]`; the
                    // result is narrowed back to a char.
                    charAt[holder.index] = (charAt[holder.index].code - data[2]).toChar()
                    holder.index++
                    altCounterA = (altCounterB + 71) % 128
                }
            }

            // The decoded text is returned through `out[0]` rather than as a return value, so
            // callers pass a one-element array.
            out[0] = String(charAt)
        }
    }

    suspend fun execute() {
        // `isBlank` is also true for an empty string, so any empty or whitespace-only constructor
        // nick falls back to the model's nick.
        val nick = if (nick.isEmpty() || nick.isBlank()) viewModel.payModel.nick else nick

        // Only position 1 saves the payee; any other value, including null, takes the navigation
        // path.
        val result = if (viewModel.selectedButtonPosition.value == 1) {
            viewModel.showLoader()
            val decoded = arrayOfNulls<Any>(1)
            // The flag array holds a single zero byte, so its one flagged position goes through
            // the non-1 branch of the flag loop.
            decrypt2(intArrayOf(), byteArrayOf(0), false, decoded)
            // The decoded string is interned and then used as the delimiter for the transaction
            // type.
            val separator = (decoded[0] as String).intern()
            // The transaction type must split into at least three parts, or reading index 2 throws
            // before the repository is called; the trailing argument is always an empty string.
            viewModel.repoPay.add1BillCompanies(
                (viewModel.payModel.bill.ttId).trimDot(),
                viewModel.payModel.bill.accessKey,
                viewModel.payModel.transactionType.split(separator)[2],
                nick,
                viewModel.payModel.inputConsumerNumber,
                ""
            )
        } else {
            // Navigate
            if (viewModel.payModel.isTopUp()) {
                // Top-up payments go to the amount screen and others go to the review screen; both
                // need `data` to be non-null, or `!!` throws.
                viewModel.confirmDetailsEventsChannel.send(
                    ConfirmDetailsViewModel.ConfirmDetailsEvent.NavigateToAmountScreen(
                        viewModel.data.value!!
                    )
                )

            } else {
                viewModel.confirmDetailsEventsChannel.send(
                    ConfirmDetailsViewModel.ConfirmDetailsEvent.NavigateToReviewScreen(
                        viewModel.data.value!!
                    )
                )

            }
            // Returning here skips the result handling below, and no loader was shown on this
            // path, so none needs hiding.
            return
        }

        when (result) {
            is Result.Success -> {
                result.data.run {
                    // A `Success` result can still carry an unsuccessful response, which is
                    // reported as an error message, with an empty string when the server message
                    // is null.
                    if (!response.isSuccessful()) {
                        viewModel.hideLoader()
                        viewModel.confirmDetailsEventsChannel.send(
                            ConfirmDetailsViewModel.ConfirmDetailsEvent.ShowErrorMessage(
                                strReturnMessage ?: ""
                            )
                        )
                    } else {
                        viewModel.confirmDetailsEventsChannel.send(
                            ConfirmDetailsViewModel.ConfirmDetailsEvent.ShowSuccessDialog(
                                strReturnMessage ?: ""
                            )
                        )
                        // On success the dialog event is sent before the loader is hidden, the
                        // reverse of the error paths, which hide it first.
                        viewModel.hideLoader()
                    }
                }
            }

            is Result.Error -> {
                //(deals with errors)
                viewModel.hideLoader()
                // A transport-level error forwards the result's error value directly as the
                // message.
                viewModel.confirmDetailsEventsChannel.send(
                    ConfirmDetailsViewModel.ConfirmDetailsEvent.ShowErrorMessage(
                        result.error
                    )
                )
            }
        }
    }
}
