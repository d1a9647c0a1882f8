/*
 * Submits a mobile bundle bill payment and turns the reply into either the confirm-submit call or
 * an error event. It also holds companion helpers that rebuild strings from packed ints through a
 * 16-round Feistel-style loop and methods resolved at runtime. callPayBill reads the chosen bundle
 * from _bundlePayment and the account picked by selectedAccountPosition from UserSession, then
 * passes both to repoMobilePayment.payBill. decode pushes each pair of ints through the rounds,
 * using a key table prepared by transformKey, and methodName builds the names given to
 * MethodLookup.resolve.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.reviewpay

import android.graphics.Color
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.IntArrayUtils
import reflect.MethodLookup
import com.veldarex.billsandpayments.data.repo.MobilePaymentsRepo
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.trimDot
import com.veldarex.shared.extensions.vmScopeLaunch
import java.lang.reflect.Method
import kotlin.math.sign

// This file is an excerpt of the view model that holds the pay-bill coroutine and its string
// decoding helpers. Members it uses but that live in other parts of the class:
//   fun callPayAllBillConfirmSubmit(): Job
//   val _bundlePayment: MutableStateFlow<BundlesGenericModel?>
//   val _reviewPayBillEventsChannel: Channel<ReviewPayBillEvent>
//   fun showLoader()
//   val selectedAccountPosition: MutableStateFlow<Int>
//   class ReviewPayBillEvent / class ShowErrorMessage
class ReviewMobileBundleVM(val repoMobilePayment: MobilePaymentsRepo) : BaseViewModel() {

    /**
     * The loader is shown before any work and hidden in both result branches, so any new branch
     * must hide it too.
     */
    private fun callPayBill() = vmScopeLaunch {
        showLoader()
        // The key joins TT_ACCESS_KEY (or an empty string), a string from decode, and
        // PAYMENT_MODE_ID after trimDot; a null PAYMENT_MODE_ID becomes the text "null" through
        // Kotlin's nullable toString.
        val payTransAccessKey = (_bundlePayment.value?.paymentModel?.TT_ACCESS_KEY ?: "") +
                decode(1 - (ViewConfiguration.getScrollBarFadeDuration() shr 16), intArrayOf(-131391208, -66455339)).intern() +
                _bundlePayment.value?.paymentModel?.PAYMENT_MODE_ID.toString().trimDot()
        // selectedAccountPosition must be a valid index into UserSession.accounts; an out-of-range
        // value throws before payBill is reached.
        val accountInfo = UserSession.accounts[selectedAccountPosition.value]

        // Area repeats the TT_ACCESS_KEY that also starts billingico, DivCode carries
        // TC_ACCESS_KEY, billamount is the package LOAD after toString and trimDot, and MobileType
        // and Division go out empty.
        when (val response = repoMobilePayment.payBill(
            mPin = accountInfo.run { registeredAccountId },
            custName =  accountInfo.run { custName } ?: "",
            custno =  accountInfo.run { accountNo },
            billamount = _bundlePayment.value?.packagesModel?.LOAD.toString().trimDot(),
            consumerNo = _bundlePayment.value?.consumeNumber ?: "",
            utilityCode = _bundlePayment.value?.paymentModel?.COMPANY_NAME ?: "",
            MobileType = "",
            billingico = payTransAccessKey,
            Area = _bundlePayment.value?.paymentModel?.TT_ACCESS_KEY ?: "",
            Division = "",
            DivCode = _bundlePayment.value?.paymentModel?.TC_ACCESS_KEY ?: "",
            fromAccCcy = accountInfo.ccy,
        )) {
            is Result.Success -> {
                hideLoader()
                response.data.let {
                    // A Success result alone is not enough: the inner response must also pass
                    // isSuccessful, otherwise strReturnMessage (or an empty string) is sent as an
                    // error event.
                    if (it.response.isSuccessful()) callPayAllBillConfirmSubmit() else
                        _reviewPayBillEventsChannel.send(ReviewPayBillEvent.ShowErrorMessage(it.strReturnMessage ?: ""))
                }
            }
            is Result.Error -> {
                hideLoader()
                // Transport errors use the same events channel and event type as the failed-status
                // branch.
                _reviewPayBillEventsChannel.send(ReviewPayBillEvent.ShowErrorMessage(response.error))
            }
        }
    }

    companion object {
        // Round keys of the string cipher
        private val roundKeys = intArrayOf()

        // Byte table from which reflective method names are built
        private val nameTable = byteArrayOf()

        // Rethrows the cause of a failed reflective call where there is one
        private inline fun <T> unwrapping(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                // Every throwable from the block is caught, not only reflective ones; a throwable
                // with no cause is rethrown as it is.
                throw e.cause ?: e
            }

        private fun transformKey(key: Int): Int = unwrapping {
            // The cached method for this id is used when there is one; otherwise it is resolved
            // with a name from methodName(1, 0, -1) and a single Int parameter.
            val method = (MethodLookup.cached(-642622809) ?: MethodLookup.resolve(
                511 - KeyEvent.getDeadChar(0, 0),
                TextUtils.getOffsetBefore("", 0) + 3,
                (TextUtils.getOffsetAfter("", 0) + 37198).toChar(),
                1742618425,
                false,
                methodName(1, 0, -1),
                arrayOf<Class<*>>(Int::class.java)
            )) as Method
            // A null receiver means a static call; a non-Int return fails the cast with
            // ClassCastException.
            method.invoke(null, key) as Int
        }

        // Decrypts a string stored as pairs of ints, two chars per int, with a 16-round block cipher
        private fun decode(length: Int, data: IntArray): String {
            val state = IntArrayUtils()
            val block = CharArray(4)
            val chars = CharArray(data.size * 2)
            // The key table is transformed twice; the first result only sizes the buffer
            val keys = IntArray(roundKeys.map { transformKey(it) }.size)
            roundKeys.map { transformKey(it) }.toIntArray().copyInto(keys)
            // state carries the index and both halves between rounds, and it is passed to the
            // reflective calls below.
            state.index = 0
            // Each pass reads data[index] and data[index + 1], so an odd-sized data throws;
            // nothing in this body assigns index again, so only calls that receive state can move
            // it forward.
            while (state.index < data.size) {
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                // Splitting into high and low 16-bit chars and joining them again gives the
                // original bits, e.g. 0x00410042 splits into 0x0041 and 0x0042 and rejoins as
                // 0x00410042, so left and right equal the two input ints.
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // updateKeys runs on the same keys array once before and once after each block's
                // rounds.
                IntArrayUtils.updateKeys(keys)
                // Rounds use keys 0 to 15 and the final step uses 16 and 17, so keys needs at
                // least 18 entries; the old right half becomes left and the reflective result
                // becomes right.
                for (round in 0 until 16) {
                    state.left = state.left xor keys[round]
                    val mixed = IntArrayUtils.roundFunction(state.left)
                    val next = unwrapping {
                        val method = (MethodLookup.cached(1115630962) ?: run {
                            val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                            MethodLookup.resolve(
                                packed.sign + 536,
                                TextUtils.lastIndexOf("", '0', 0, 0) + 4,
                                Color.alpha(0).toChar(),
                                -65845012,
                                false,
                                methodName(0, 0, -1),
                                arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java)
                            )
                        }) as Method
                        method.invoke(null, state, mixed, state, state) as Int
                    }
                    state.left = state.right
                    state.right = next
                }
                // This swap undoes the exchange made by the last round before keys 16 and 17 are
                // applied.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor keys[16]
                state.left = state.left xor keys[17]
                // ushr here and shr on input give the same chars, because toChar keeps only the
                // low 16 bits.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                IntArrayUtils.updateKeys(keys)
                // Ints i and i + 1 fill chars 2i through 2i + 3.
                chars[state.index * 2] = block[0]
                chars[state.index * 2 + 1] = block[1]
                chars[state.index * 2 + 2] = block[2]
                chars[state.index * 2 + 3] = block[3]
                unwrapping {
                    val method = (MethodLookup.cached(-286704317) ?: MethodLookup.resolve(
                        (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 24,
                        6 - View.resolveSize(0, 0),
                        (Color.blue(0) + 10249).toChar(),
                        1350916317,
                        false,
                        "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )) as Method
                    method.invoke(null, state, state)
                }
            }
            // Only the first length chars are returned; length must be at most data.size * 2.
            return String(chars, 0, length)
        }

        // Builds a reflective method name from the byte table
        private fun methodName(seed: Byte, count: Byte, offset: Int): String {
            // With seed 1, count 0 and offset -1, last is 0, so only one byte, 100, is written and
            // a one-char name comes back.
            var current = 101 - seed
            var position = offset + 4
            val last = count * 4
            val bytes = ByteArray(last + 1)
            var index = -1
            while (true) {
                index++
                bytes[index] = current.toByte()
                // ISO-8859-1 maps each byte to the char with the same unsigned value, so sums that
                // wrap on toByte give chars U+0080 to U+00FF.
                if (index == last) return String(bytes, Charsets.ISO_8859_1)
                position++
                current += nameTable[position]
            }
        }
    }
}
