/*
 * Submits the confirmation for a bill top-up payment with an OTP, then turns the repository result
 * into one UI event. `payAllBillConfirmSubmit` runs in a view-model coroutine: it shows the
 * loader, reads bill and amount fields from `_payWizTopUpModel` and account fields from
 * `DefaultAccount`, calls `repoPay`, hides the loader, and sends either a success or an error
 * event on `reviewWizTopUpEventsChannel`. The private `SubmitStringDecoder` rebuilds two text
 * values at runtime: one is passed to the repository call, the other is compared with the
 * response. It does this by calling static methods found through `MethodLookup`.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.wiztopup.reviewpay

import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.api.helper.DefaultAccount
import com.veldarex.shared.dialogs.PaymentSuccessDialogFragment
import com.veldarex.shared.extensions.trimDot
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.Job
import reflect.MethodLookup
import app.reflect.PositionHolder
import java.lang.reflect.Method

class ReviewWizTopUpPaymentViewModel : BaseViewModel() {


    /**
     * related to repoPay Main flow pay all bill confirmSubmit
     */
    fun payAllBillConfirmSubmit(otp: String?): Job {
        // The returned Job lets the caller cancel or wait for the submission, and everything below
        // runs inside it.
        return vmScopeLaunch {
            showLoader()
            // The sign of the maximum volume (1, 0 or -1) is folded into the first argument of the
            // first `decode` call below.
            val maxVolume = AudioTrack.getMaxVolume()
            // Each `!!` needs the model, its bill list and its amount to be set. If one is
            // missing, a NullPointerException is thrown here, so neither result branch runs.
            val result = repoPay.payAllBillConfirmSubmit(
                _payWizTopUpModel.value?.gnbBillList?.accessKey!!,
                _payWizTopUpModel.value?.gnbBillList?.tcAccessKey!!,
                _payWizTopUpModel.value?.gnbBillList?.ttId!!,
                _payWizTopUpModel.value?.gnbBillList?.registeredConsumerId!!.trimDot(),
                _payWizTopUpModel.value?.gnbBillList?.billId!!.trimDot(),
                _payWizTopUpModel.value?.gnbBillList?.consumerNumber!!,
                _payWizTopUpModel.value?.gnbBillList?.nick!!,
                DefaultAccount.payAnyOneAccountId,
                DefaultAccount.accountHolderName,
                DefaultAccount.accountNumberDefault,
                _payWizTopUpModel.value?.amountComment?.amount!!,
                _payWizTopUpModel.value?.amountComment?.comment ?: "",
                DefaultAccount.baseCCYPayee,
                "",
                guid,
                SubmitStringDecoder.decode(
                    -40 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                    (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 1815626659,
                    (android.os.Process.myPid() shr 22).toShort(),
                    View.resolveSizeAndState(0, 0, 0).toByte(),
                    KeyEvent.getDeadChar(0, 0) + 286977294
                ).intern(),
                otp ?: ""
            )

            // Both branches hide the loader before sending their event, so the loader stays up for
            // as long as the repository call is pending.
            when(result){
                is Result.Success -> {
                    hideLoader()
                    val uptimeMillis = SystemClock.uptimeMillis()
                    // Success is decided by comparing the response with a decoded text. The sign
                    // of `uptimeMillis` feeds one of the decode arguments.
                    if (result.data.response == SubmitStringDecoder.decode(
                            TextUtils.indexOf("", "", 0, 0) - 44,
                            1815626662 - View.resolveSizeAndState(0, 0, 0),
                            (1 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toShort(),
                            View.resolveSize(0, 0).toByte(),
                            286977293 - (KeyEvent.getMaxKeyCode() shr 16)
                        ).intern()
                    ) {
                        // The last three constructor arguments are given by position as two nulls
                        // and an empty string.
                        val model = PaymentSuccessDialogFragment.Model(
                            authoriseDeAuthoriseAccountTitle = DefaultAccount.accountHolderName,
                            authorizeDeAuthorizeAccountNumber = DefaultAccount.accountNumberDefault,
                            authorizeDeAuthorizeNickName = _payWizTopUpModel.value?.gnbBillList?.nick!!,
                            payeenNickName = _payWizTopUpModel.value?.gnbBillList?.companyName!!,
                            payeeAmount = _payWizTopUpModel.value?.amountComment?.amount!!,
                            null,
                            null,
                            ""
                        )
                        // `send` suspends until the channel accepts the event.
                        reviewWizTopUpEventsChannel.send(
                            ReviewWizTopUpPaymentEvents.ShowTransactionSuccessMessage(model)
                        )
                    } else {
                        // When `strReturnMessage` is null, an empty message is sent instead.
                        reviewWizTopUpEventsChannel.send(ReviewWizTopUpPaymentEvents.ShowErrorMessage(result.data.strReturnMessage
                            ?: ""))
                    }
                }
                is Result.Error -> {
                    hideLoader()
                    // The error text comes straight from `Result.Error`.
                    reviewWizTopUpEventsChannel.send(ReviewWizTopUpPaymentEvents.ShowErrorMessage(result.error))
                }
            }
        }
    }


    /**
     * Rebuilds the encoded string literals used by [payAllBillConfirmSubmit].
     */
    private object SubmitStringDecoder {
        /**
         * Every key below is XORed with this value, and the result is truncated to Int or smaller
         * before use.
         */
        private const val XOR_KEY = 0x2b0eaabdaf2d6d33L
        private const val OFFSET_KEY = 1022022072
        private const val LENGTH_KEY = -1355977442
        private const val CHAR_KEY = 1103658512

        /**
         * `nameBytes` holds the source bytes for `buildName`, which produces the names of the
         * looked-up methods.
         */
        private val nameBytes = byteArrayOf()
        /**
         * Because this is declared non-null, the byte-table paths below are chosen over the
         * `shortTable` paths.
         */
        private val byteTable: ByteArray? = byteArrayOf()
        private val shortTable: ShortArray? = null

        /**
         * `decode` first gets a length, either from a reflective call or from a table. It then
         * gets the first character from a second reflective call. Each later character is the
         * previous one plus a table value adjusted by `shift` and `mask`.
         */
        fun decode(start: Int, offset: Int, shift: Short, mask: Byte, seed: Int): String {
            val position = PositionHolder()
            val builder = StringBuilder()
            try {
                // When `find` yields null for this id, the method is resolved from numeric
                // arguments, a built name and a signature of two ints.
                var lengthLookup = MethodLookup.find(-1536757839)
                if (lengthLookup == null) {
                    val first = (ViewConfiguration.getEdgeSlop() shr 16) + 184
                    val second = 6 - KeyEvent.keyCodeFromString("")
                    val third = (ViewConfiguration.getEdgeSlop() shr 16).toChar()
                    val nameByte = nameBytes[1]
                    val nextByte = (nameByte + 1).toByte()
                    lengthLookup = MethodLookup.resolve(
                        first, second, third, 436898351, false,
                        buildName(nextByte.toInt(), nextByte, (-nameByte).toByte().toShort()),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                    )
                }
                // The method is called statically with a null receiver. A result of -1 means the
                // length must be read from a table instead.
                var length = (lengthLookup as Method).invoke(null, start, LENGTH_KEY) as Int
                val fromTable = if (length == -1) 1 else 0
                if (fromTable == 1) {
                    var table: ByteArray? = byteTable
                    if (table != null) {
                        val copy = ByteArray(table.size)
                        for (index in table.indices) {
                            val raw = table[index]
                            var convert = MethodLookup.find(1027704143)
                            if (convert == null) {
                                convert = MethodLookup.resolve(
                                    (ViewConfiguration.getLongPressTimeout() shr 16) + 344,
                                    6 - ExpandableListView.getPackedPositionGroup(0L),
                                    View.combineMeasuredStates(0, 0).toChar(),
                                    -2094145327, false, "",
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                                )
                            }
                            // Each table byte is passed through a one-int reflective method, and
                            // its result is stored as a byte.
                            copy[index] = (convert as Method).invoke(null, raw.toInt()) as Byte
                        }
                        table = copy
                    }
                    if (table != null) {
                        var indexLookup = MethodLookup.find(-1536757839)
                        if (indexLookup == null) {
                            val first = 184 - TextUtils.getOffsetBefore("", 0)
                            val second = Gravity.getAbsoluteGravity(0, 0) + 6
                            val third = Drawable.resolveOpacity(0, 0).toChar()
                            val nameByte = nameBytes[1]
                            val nextByte = (nameByte + 1).toByte()
                            indexLookup = MethodLookup.resolve(
                                first, second, third, 436898351, false,
                                buildName(nextByte.toInt(), nextByte, (-nameByte).toByte().toShort()),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                            )
                        }
                        // The reflective result here is an index into `byteTable`, not a length.
                        val tableIndex = (indexLookup as Method).invoke(null, offset, OFFSET_KEY) as Int
                        // The length is the table byte XORed with the key, cut to a byte, plus the
                        // XORed `LENGTH_KEY`, cut to a byte again.
                        length = ((byteTable!![tableIndex].toLong() xor XOR_KEY).toInt().toByte()
                                + (LENGTH_KEY.toLong() xor XOR_KEY).toInt()).toByte().toInt()
                    } else {
                        // This is the short-table form of the same length formula, indexed by
                        // `offset` plus the XORed `OFFSET_KEY`.
                        length = ((shortTable!![offset + (OFFSET_KEY.toLong() xor XOR_KEY).toInt()].toLong()
                                xor XOR_KEY).toInt().toShort()
                                + (LENGTH_KEY.toLong() xor XOR_KEY).toInt()).toShort().toInt()
                    }
                }
                // A length of zero or less skips all decoding and returns an empty string.
                if (length > 0) {
                    // `index` starts at the far end of the character run, because the loop reads
                    // the table backwards with `index--`.
                    position.index = offset + length - 2 + (OFFSET_KEY.toLong() xor XOR_KEY).toInt() +
                            (if (fromTable != 0) 1 else 0)
                    // This third lookup takes the position holder, the seed, `CHAR_KEY` and the
                    // builder. The returned builder then gets `position.current` appended as the
                    // first character.
                    var firstCharLookup = MethodLookup.find(1851659315)
                    if (firstCharLookup == null) {
                        val first = 142 - View.resolveSizeAndState(0, 0, 0)
                        val second = 5 - TextUtils.indexOf("", '0', 0, 0)
                        val third = (28754 - TextUtils.indexOf("", '0', 0)).toChar()
                        val nameByte = (nameBytes[1] + 1).toByte()
                        firstCharLookup = MethodLookup.resolve(
                            first, second, third, -802000467, false,
                            buildName(nameByte.toInt(), nameByte, nameByte.toShort()),
                            arrayOf<Class<*>>(
                                Any::class.java,
                                Int::class.javaPrimitiveType!!,
                                Int::class.javaPrimitiveType!!,
                                Any::class.java
                            )
                        )
                    }
                    ((firstCharLookup as Method).invoke(null, position, seed, CHAR_KEY, builder) as StringBuilder)
                        .append(position.current)
                    // `previous` holds the last character, because each next character is computed
                    // from it.
                    position.previous = position.current
                    var decoded: ByteArray? = byteTable
                    if (decoded != null) {
                        val copy = ByteArray(decoded.size)
                        for (index in decoded.indices) {
                            copy[index] = (decoded[index].toLong() xor XOR_KEY).toInt().toByte()
                        }
                        decoded = copy
                    }
                    // The branch chosen in the loop depends only on whether `byteTable` is
                    // non-null.
                    val useBytes = if (decoded != null) 1 else 0
                    position.count = 1
                    // Starting `count` at 1 makes the loop add length − 1 characters after the
                    // first, so the result has `length` characters.
                    while (position.count < length) {
                        if (useBytes != 0) {
                            val value = (byteTable!![position.index--].toLong() xor XOR_KEY).toInt().toByte()
                            // Worked example: if `previous` is 'A' (65), value + shift gives the
                            // byte 3 and mask is 1, then 3 xor 1 = 2 and the next character is 'C'
                            // (67).
                            position.current = (position.previous.code +
                                    ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                        } else {
                            val value = (shortTable!![position.index--].toLong() xor XOR_KEY).toInt().toShort()
                            position.current = (position.previous.code +
                                    ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                        }
                        builder.append(position.current)
                        position.previous = position.current
                        position.count++
                    }
                }
            } catch (e: Throwable) {
                // A failure inside a reflective call arrives wrapped. Rethrowing its cause brings
                // the underlying exception to the surface, and the throwable itself is rethrown
                // when it has no cause.
                throw e.cause ?: e
            }
            // The builder holds the first character plus every character the loop added.
            return builder.toString()
        }

        // Builds the name of a looked-up method from nameBytes
        private fun buildName(start: Int, count: Byte, offset: Short): String {
            // The first output byte is 110 − 2·offset. Each later byte subtracts the next source
            // byte from the running value.
            var value = 110 - offset * 2
            val source: ByteArray? = nameBytes
            var position = 4 - start * 3
            val doubled = count * 2
            // The output holds 1 − 2·count bytes and the loop stops at index −2·count. For
            // example, count = −1 gives 3 bytes, written at indices 0, 1 and 2.
            val out = ByteArray(1 - doubled)
            val last = 0 - doubled
            var index = 0
            // Without source bytes, the running value and the read position are reset from
            // `position` and `last` instead.
            if (source == null) {
                val next = position + 1
                value = -position + last
                position = next
            }
            while (true) {
                out[index] = value.toByte()
                if (index == last) {
                    // The bytes become a string under ISO-8859-1, so each byte maps to exactly one
                    // character.
                    return String(out, Charsets.ISO_8859_1)
                }
                index++
                val next = source!![position]
                position++
                value = -next + value
            }
        }
    }

}
