/*
 * Loads the credit-card payment details for the bill held in the bill LiveData and reports whether
 * that bill can be paid. getCreditCardBillPayment shows the loader and calls the payments
 * repository with the bill's consumer number and access key. It hides the loader on either result,
 * then either stores the minimum and full amounts in ublPaymentType and posts true, or posts false
 * and sends an error event through the channel. The private StringDecoder supplies the label for
 * the payment type by mapping its key table through a reflectively resolved method, running each
 * pair of input ints through sixteen keyed rounds and trimming the output to the requested length.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.details

import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.veldarex.billsandpayments.data.repo.PaymentsRepo
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.data.model.paymentsmodels.GetBill
import com.veldarex.shared.data.model.paymentsmodels.UBLCreditCard
import com.veldarex.shared.data.model.paymentsmodels.UBLPaymentType
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import guard.CipherBlock
import guard.MethodLookup
import java.lang.reflect.Method
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel

class BillDetailsViewModel(private val repoPay: PaymentsRepo) : BaseViewModel() {


    /**
     * Set to true only when the credit-card response reports success and to false when it reports
     * failure; a Result.Error leaves its value unchanged.
     */
    val isPayable: MutableLiveData<Boolean> = MutableLiveData()


    /**
     * Assigned only on a successful response, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var ublPaymentType: UBLPaymentType


    /**
     * Created with the default capacity, which is a rendezvous channel, so each send suspends the
     * loading coroutine until a collector receives the event.
     */
    private val billDetailsEventsChannel = Channel<BillDetailsEvent>()


    /**
     * Exposed read-only but backed by a MutableLiveData; getCreditCardBillPayment needs its value,
     * consumerNo and accessKey to be non-null, or the !! operators throw inside the coroutine.
     */
    val bill: LiveData<GetBill.GNBBill> = MutableLiveData()


    /**
     * Returns the launched Job so a caller can cancel or join the request.
     */
    private fun getCreditCardBillPayment(): Job = vmScopeLaunch {
        showLoader()

        when (val response =
            repoPay.getCreditCardBillPayment(
                bill.value!!.consumerNo!!,
                bill.value!!.accessKey!!,
                UserSession.baseCurrencyTable2
            )) {
            is Result.Success -> {
                // Hiding the loader before the response check means it is hidden for both the
                // payable and the not-payable outcome.
                hideLoader()
                // The success payload is cast to UBLCreditCard, and any other payload type throws
                // ClassCastException.
                with(response.data as UBLCreditCard) {
                    // A successful Result can still carry a failed business response, which is
                    // checked here.
                    if (this.response.isSuccessful()) {
                        // postValue allows the update from a background thread, and observers see
                        // only the latest posted value.
                        isPayable.postValue(true)
                        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        // The decoded length is 15 minus the sign of complexToFraction's result,
                        // so a positive result keeps 14 characters, zero keeps 15 and a negative
                        // one 16.
                        ublPaymentType = UBLPaymentType(
                            minPayment,
                            fullPayment,
                            StringDecoder.decode(
                                15 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1),
                                intArrayOf()
                            ).intern()
                        )
                    } else {
                        isPayable.postValue(false)
                        // A null return message is sent as an empty string, so the event always
                        // carries non-null text.
                        billDetailsEventsChannel.send(BillDetailsEvent.ShowErrorMessage(strReturnMessage.orEmpty()))
                    }
                }
            }

            is Result.Error -> {
                hideLoader()
                // The repository's error text is forwarded unchanged, and isPayable is not touched
                // on this path.
                billDetailsEventsChannel.send(BillDetailsEvent.ShowErrorMessage(response.error))
            }
        }
    }


    // Rebuilds an encoded string from packed int blocks, using reflectively resolved key and block transforms.
    private object StringDecoder {

        /**
         * Element 2 seeds every generated member name, so the array must hold at least three
         * bytes.
         */
        private val nameBytes = byteArrayOf()

        /**
         * Both passes in decode map every entry through the same resolved method before use, and a
         * null table makes keys!! throw.
         */
        private var keyTable: IntArray? = intArrayOf()

        fun decode(length: Int, data: IntArray): String {
            // Carries the current left and right halves and the read position across all rounds.
            val block = CipherBlock()
            val chunk = CharArray(4)
            // Each pair of input ints yields four chars, so the output holds twice as many chars
            // as data has ints.
            val out = CharArray(data.size * 2)

            var keys = keyTable
            if (keys != null) {
                val decoded = IntArray(keys.size)
                for (i in keys.indices) {
                    val key = keys[i]
                    // Reflection wraps a thrown error in InvocationTargetException, and rethrowing
                    // the cause surfaces the original exception to the caller.
                    decoded[i] = try {
                        // The method is looked up by id first, and resolve runs only when nothing
                        // is cached for that id.
                        var method = MethodLookup.cached(-642622809)
                        if (method == null) {
                            val offset = 511 - TextUtils.indexOf("", "", 0)
                            val count = 3 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                            val seed = (37198 - View.resolveSize(0, 0)).toChar()
                            val b = nameBytes[2]
                            method = MethodLookup.resolve(
                                offset, count, seed, 1742618425, false,
                                decodeName((b + 1).toByte().toShort(), b.toInt(), (b + 1).toByte()),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, key) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                keys = decoded
            }
            // keys supplies only the count here; the round keys are copied from the second pass.
            val keyCount = keys!!.size
            val roundKeys = IntArray(keyCount)

            var freshKeys = keyTable
            if (freshKeys != null) {
                val decoded = IntArray(freshKeys.size)
                for (i in freshKeys.indices) {
                    val key = freshKeys[i]
                    decoded[i] = try {
                        var method = MethodLookup.cached(-642622809)
                        if (method == null) {
                            val quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val offset = 511 - (if (quartSec > 0.0) 1 else if (quartSec == 0.0) 0 else -1)
                            val keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val count = (if (keyTimeout < 0L) -1 else if (keyTimeout == 0L) 0 else 1) + 2
                            val seed = (TextUtils.getOffsetAfter("", 0) + 37198).toChar()
                            val b = nameBytes[2]
                            method = MethodLookup.resolve(
                                offset, count, seed, 1742618425, false,
                                decodeName((b + 1).toByte().toShort(), b.toInt(), (b + 1).toByte()),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, key) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                freshKeys = decoded
            }
            // roundKeys must hold at least 18 entries, because the rounds use indices 0 to 15 and
            // the final step uses 16 and 17.
            System.arraycopy(freshKeys!!, 0, roundKeys, 0, keyCount)

            block.index = 0
            // Each iteration reads data[index] and data[index + 1], so data must hold whole pairs
            // of ints.
            while (block.index < data.size) {
                // Each int is split into its high and low 16 bits; for example, 0x00050007 gives
                // chars with codes 5 and 7, which are joined back into left = (5 shl 16) + 7.
                chunk[0] = (data[block.index] shr 16).toChar()
                chunk[1] = data[block.index].toChar()
                chunk[2] = (data[block.index + 1] shr 16).toChar()
                chunk[3] = data[block.index + 1].toChar()
                block.left = (chunk[0].code shl 16) + chunk[1].code
                block.right = (chunk[2].code shl 16) + chunk[3].code
                // The round keys are shuffled before and after each block, so consecutive blocks
                // see the keys in different orders.
                CipherBlock.shuffle(roundKeys)
                // Each round xors the left half with a round key, mixes it and computes a new
                // value from the block; right then moves into left and the new value into right.
                for (round in 0 until 16) {
                    block.left = block.left xor roundKeys[round]
                    val mixed = CipherBlock.mix(block.left)
                    val next = try {
                        var method = MethodLookup.cached(1115630962)
                        if (method == null) {
                            val offset = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 535
                            val count = 3 - Drawable.resolveOpacity(0, 0)
                            val seed = TextUtils.getOffsetAfter("", 0).toChar()
                            val b = nameBytes[2]
                            method = MethodLookup.resolve(
                                offset, count, seed, -65845012, false,
                                decodeName((b + 1).toByte().toShort(), b.toInt(), (-b).toByte()),
                                arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, block, mixed, block, block) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block.left = block.right
                    block.right = next
                }
                // After sixteen rounds the halves are swapped back and xored with round keys 16
                // and 17.
                val swap = block.left
                block.left = block.right
                block.right = swap
                block.right = block.right xor roundKeys[16]
                block.left = block.left xor roundKeys[17]
                // ushr gives the same chars as shr would, because toChar keeps only the low 16
                // bits.
                chunk[0] = (block.left ushr 16).toChar()
                chunk[1] = block.left.toChar()
                chunk[2] = (block.right ushr 16).toChar()
                chunk[3] = block.right.toChar()
                CipherBlock.shuffle(roundKeys)
                out[block.index * 2] = chunk[0]
                out[block.index * 2 + 1] = chunk[1]
                out[block.index * 2 + 2] = chunk[2]
                out[block.index * 2 + 3] = chunk[3]
                // Runs once per block with the CipherBlock passed as both arguments, and its
                // result is unused.
                try {
                    var method = MethodLookup.cached(-286704317)
                    if (method == null) {
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        val elapsedNanos = SystemClock.elapsedRealtimeNanos()
                        method = MethodLookup.resolve(
                            23 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1),
                            (if (elapsedNanos < 0L) -1 else if (elapsedNanos == 0L) 0 else 1) + 5,
                            ((ViewConfiguration.getTouchSlop() shr 8) + 10249).toChar(),
                            1350916317, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, block, block)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are returned, so length must not exceed twice the size
            // of data.
            return String(out, 0, length)
        }

        // Builds a member name for the reflective lookup from the packed name bytes.
        private fun decodeName(count: Short, start: Int, seed: Byte): String {
            // Each output char is the low byte of a running value that starts at seed + 100 and
            // then has one source byte subtracted per step.
            var value = seed + 100
            var position = start + 4
            // Three chars per unit of count plus one, so a count of 2 yields a 7-char name.
            val size = count * 3 + 1
            val source: ByteArray? = nameBytes
            val out = CharArray(size)
            if (source == null) {
                value = -value + size
            }
            var index = 0
            while (true) {
                val next = index + 1
                // position is incremented before it is read, so the first byte used is
                // nameBytes[start + 5].
                position++
                out[index] = (value.toByte().toInt() and 0xff).toChar()
                // Returns as soon as size chars are written, so size - 1 source bytes are
                // consumed.
                if (next == size) {
                    return String(out)
                }
                value = -source!![position] + value
                index = next
            }
        }
    }


}
