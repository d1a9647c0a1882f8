/*
 * Deletes a saved bill payee through repoPay and reports the result as AddOneBillListEvent values
 * sent on addOneBillEventsChannel. deletePayee shows the loader, calls deleteBills with the DTO's
 * trimmed ttId, consumer number and nick, hides the loader on every branch, and then sends either
 * an error event or a success event. The companion turns packed int arrays into strings with
 * decodeString. decodeString runs sixteen paired rounds per block using a round key built from
 * keyData, and its per-round and per-block steps are static methods found through MethodLookup and
 * called by reflection. data is lateinit, so it must be assigned before it is read.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.government.onebillsavepayee.saveonebill

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.ViewConfiguration
import app.reflect.IntArrayUtils
import app.reflect.MethodLookup
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.misc.GenericModel
import com.veldarex.shared.data.model.paymentsmodels.GetBillData
import com.veldarex.shared.data.model.paymentsmodels.GetOneBillPaymentList
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.trimDot
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.Job
import java.lang.reflect.Method

class AddOneBillViewModel : BaseViewModel() {

    companion object {
        /**
         * Fixed string labels; SMP, LMP and AMP spell out the single, late and advance month
         * payment kinds.
         */
        const val TSC = "TSC"
        const val GAS = "GAS"
        const val SMP = "Single Month Payment"
        const val LMP = "Late Month Payment"
        const val AMP = "Advance Month Payment"
        const val ONE_BILL_PAY = "One Bill Pay"
        const val EODB = "E ODB"

        const val ZERO = 0

        /**
         * Step table read by buildName; its element at index 2 also seeds the name lengths used in
         * decodeString.
         */
        private val nameBytes = byteArrayOf()
        /**
         * Source of both key passes in decodeString; the round loop reads roundKey up to index 17,
         * so the derived key needs at least 18 entries.
         */
        private val keyData = intArrayOf()

        // Builds a method name from nameBytes for the reflective lookups in decodeString.
        private fun buildName(first: Byte, second: Byte, third: Byte): String {
            // The start offset, the first character and the name length all come from the three
            // arguments; for example, first = 2, second = 1 and third = 0 give length 7, index 2
            // and a first byte of 101.
            var index = 4 - second * 2
            var value = 101 - third
            val length = first * 3 + 1
            val source = nameBytes
            val result = ByteArray(length)
            var position = 0
            // Each character is a running sum: the current value is written and the next table
            // step is added to it, and value.toByte() keeps only the low 8 bits. ISO-8859-1 maps
            // each byte to exactly one char.
            while (true) {
                val next = position + 1
                result[position] = value.toByte()
                if (next == length) {
                    return String(result, Charsets.ISO_8859_1)
                }
                val step = source[index]
                index++
                value += step
                position = next
            }
        }

        // Decodes a string stored as encoded ints; the round steps are looked up by reflection.
        private fun decodeString(outputLength: Int, data: IntArray): String {
            // state carries index, left and right, and it is also passed to the reflective calls
            // so they can read and change it.
            val state = IntArrayUtils()
            val block = CharArray(4)
            // Each int yields two 16-bit chars, so the output holds twice as many chars as data
            // has ints.
            val output = CharArray(data.size * 2)

            var key = keyData
            val firstPass = IntArray(key.size)
            for (i in key.indices) {
                // Each keyData entry is mapped through a static single-int method, which is
                // resolved only when getCachedMethod returns null.
                firstPass[i] = try {
                    var method = MethodLookup.getCachedMethod(-642622809)
                    if (method == null) {
                        val seed = nameBytes[2]
                        val nameLength = (seed + 1).toByte()
                        method = MethodLookup.resolveMethod(
                            511 - Color.red(0),
                            TextUtils.indexOf("", '0', 0, 0) + 4,
                            (Color.green(0) + 37198).toChar(),
                            1742618425,
                            false,
                            buildName(nameLength, nameLength, (-seed).toByte()),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, key[i]) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps the target's exception in InvocationTargetException, so
                    // its cause is rethrown to surface the original error; other failures are
                    // rethrown as they are.
                    throw e.cause ?: e
                }
            }
            key = firstPass

            // The first-pass array has the same size as keyData, so length matches the second-pass
            // array that is copied below.
            val length = key.size
            val roundKey = IntArray(length)
            var source = keyData
            val secondPass = IntArray(source.size)
            // The same single-int mapping is applied to keyData again, and this result becomes the
            // round key.
            for (i in source.indices) {
                secondPass[i] = try {
                    var method = MethodLookup.getCachedMethod(-642622809)
                    if (method == null) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val maxVolume = AudioTrack.getMaxVolume()
                        val seed = nameBytes[2]
                        val nameLength = (seed + 1).toByte()
                        method = MethodLookup.resolveMethod(
                            511 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 3,
                            ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 37197).toChar(),
                            1742618425,
                            false,
                            buildName(nameLength, nameLength, (-seed).toByte()),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, source[i]) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            source = secondPass
            System.arraycopy(source, 0, roundKey, 0, length)

            state.index = 0
            // Each step reads data[index] and data[index + 1] and writes four chars starting at
            // index * 2.
            while (state.index < data.size) {
                // Splitting each int into high and low halves and recombining them restores it:
                // 0x12345678 becomes the chars 0x1234 and 0x5678, and then left = 0x12345678
                // again. toChar keeps only the low 16 bits, so negative ints round-trip the same
                // way.
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // The reverseKey calls before and after the rounds bracket every block.
                IntArrayUtils.reverseKey(roundKey)
                // In each round, left is XORed with that round's key and mixed, the reflective
                // step produces a new value from it and state, the old right becomes left, and the
                // new value becomes right.
                for (round in 0 until 16) {
                    state.left = state.left xor roundKey[round]
                    val mixed = IntArrayUtils.mix(state.left)
                    val value = try {
                        var method = MethodLookup.getCachedMethod(1115630962)
                        if (method == null) {
                            val friction = ViewConfiguration.getScrollFriction()
                            val nameLength = (nameBytes[2] + 1).toByte()
                            method = MethodLookup.resolveMethod(
                                -16776681 - Color.rgb(0, 0, 0),
                                4 - (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1),
                                (48 - AndroidCharacter.getMirror('0').code).toChar(),
                                -65845012,
                                false,
                                buildName(nameLength, nameLength, nameLength),
                                arrayOf<Class<*>>(
                                    Any::class.java,
                                    Int::class.javaPrimitiveType!!,
                                    Any::class.java,
                                    Any::class.java
                                )
                            )
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = value
                }
                // Undoes the swap from the last round, then XORs the halves with key entries 16
                // and 17.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor roundKey[16]
                state.left = state.left xor roundKey[17]
                // ushr is used so the high half is taken without sign extension before narrowing
                // to a char.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                IntArrayUtils.reverseKey(roundKey)
                output[state.index * 2] = block[0]
                output[state.index * 2 + 1] = block[1]
                output[state.index * 2 + 2] = block[2]
                output[state.index * 2 + 3] = block[3]
                try {
                    var method = MethodLookup.getCachedMethod(-286704317)
                    if (method == null) {
                        method = MethodLookup.resolveMethod(
                            24 - ((Process.getThreadPriority(0) + 20) shr 6),
                            5 - TextUtils.indexOf("", '0', 0, 0),
                            ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 10249).toChar(),
                            1350916317,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first outputLength chars are kept, and any padding chars from the final
            // block are dropped.
            return String(output, 0, outputLength)
        }
    }

    lateinit var data: GetBillData.GnbBillList


    /**
     * ttId, consumerNumber and nick are asserted non-null, so a null in any of them throws before
     * the request is sent; the returned Job lets callers cancel or join it.
     */
    fun deletePayee(billListDTO: GetOneBillPaymentList.GnbBillListDTO): Job = vmScopeLaunch {
        showLoader()
        when (val response =
            repoPay.deleteBills(
                billListDTO.ttId!!.trimDot(),
                billListDTO.consumerNumber!!,
                billListDTO.nick!!
            )) {
            is Result.Error -> {
                hideLoader()
                addOneBillEventsChannel.send(AddOneBillListEvent.ShowErrorMessage(response.error))
            }
            is Result.Success -> {
                // A Success result is assumed to carry a GenericModel; any other type throws
                // ClassCastException.
                val model = response.data as GenericModel
                // A response equal to this encoded code is treated like a successful deletion.
                if (model.response.isSuccessful().not() &&
                    model.response != decodeString(
                        4 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                        intArrayOf(-2138142204, -71418910)
                    ).intern()
                ) {
                    // The error branch requires strReturnMessage to be non-null.
                    hideLoader()
                    addOneBillEventsChannel.send(AddOneBillListEvent.ShowErrorMessage(model.strReturnMessage!!))
                } else {
                    hideLoader()
                    // The message length is 25 plus the sign of the timeout, so a positive timeout
                    // decodes 26 chars and zero decodes 25.
                    val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    val message = decodeString(
                        (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 25,
                        intArrayOf()
                    ).intern()
                    addOneBillEventsChannel.send(AddOneBillListEvent.PayeeDeletedSuccessful(message))
                }
            }
        }
    }

    /**
     * Events consumed from addOneBillEventsChannel; deletePayee sends only ShowErrorMessage and
     * PayeeDeletedSuccessful.
     */
    sealed class AddOneBillListEvent {
        data class ShowErrorMessage(val message: String) : AddOneBillListEvent()
        data class ShowAddBillValidationMessage(val message: String) : AddOneBillListEvent()
        data class PayeeDeletedSuccessful(val messice: String) : AddOneBillListEvent()
    }
}
