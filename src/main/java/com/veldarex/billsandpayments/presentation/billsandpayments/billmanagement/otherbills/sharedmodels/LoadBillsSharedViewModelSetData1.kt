/*
 * Loads a bill response into the shared view model and copies it into the local search file.
 * invoke stores the response, then follows the branch for the view model's current bill type: it
 * sets noDataFound, tests that branch's success condition, tags the bills and publishes them to
 * _bills, or sends NoDataFound. Afterwards it retags every dataset and writes the response out
 * when the stored one differs. Comparison strings come from decryptString, a staged char pipeline
 * over encodedChars using reflectively resolved methods whose names decodeLiteral builds; both
 * share the companion counters.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.sharedmodels

import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.IndexHolder
import app.reflect.MethodLookup
import com.veldarex.shared.data.model.paymentsmodels.GetBill
import com.veldarex.shared.extensions.trimDot
import com.veldarex.shared.utils.LocalSearchProvider
import com.veldarex.shared.utils.schedulepayment.BillType
import java.lang.reflect.Method
import kotlin.io.writeText

internal class LoadBillsSharedViewModelSetData1(
    private val bills: GetBill,
    private val model: LoadBillsSharedViewModel
) {
    /**
     * Source characters for decryptString. Each call maps every char into a local array, so this
     * field is never reassigned and each call starts from the same chars.
     */
    private var encodedChars: CharArray? = CharArray(0)

    suspend fun invoke() {
        // Stored before the type branch, so the model keeps the response even when a branch later
        // reports no data.
        model.getBill = bills
        when (model.billType.value) {
            BillType.UTILITY_BILL -> {
                // A null datasetUBP or a null list also counts as empty, through the ?. chain and
                // ?: true.
                model.noDataFound.value =
                    bills.datasetUBP?.utilityBills?.isEmpty() ?: true
                // Bills are published only when the result code equals the decoded string; any
                // other code, including null, sends NoDataFound instead.
                if (bills.resultUBP == decryptString(
                        intArrayOf(),
                        byteArrayOf(1),
                        false
                    )
                ) {
                    bills.datasetUBP?.utilityBills?.forEach {
                        it.billType = model._billType.value
                    }
                    model._bills.value = bills.datasetUBP?.utilityBills ?: listOf()
                    // bb keeps the bills whose paymentStatus and trimDot-ed isPayable both equal
                    // decoded strings; here datasetUBP must be non-null, unlike the ?. reads
                    // above.
                    val bb = bills.datasetUBP!!.utilityBills?.filter {
                        decryptString(intArrayOf(), byteArrayOf(1), false) == it.paymentStatus &&
                                it.isPayable?.trimDot() == decryptString(
                            intArrayOf(),
                            byteArrayOf(1),
                            false
                        )
                    }

                    // The flag is written only when bb has entries: one match gives false, three
                    // give true, and with no match it keeps its earlier value.
                    if (!bb?.isEmpty()!!) {
                        model.noUnpaidBillFound.value = bb.size > 1
                    }
                } else {
                    // A non-matching result code leaves _bills as it was and reports NoDataFound
                    // as a one-off event on the channel.
                    model.loadBillsEventsChannel.send(LoadBillsSharedViewModel.LoadBillsEvent.NoDataFound)
                }
            }
            // Same pattern as the utility branch but without the unpaid filter; datasetISP and its
            // list must be non-null on the success path.
            BillType.ISP_BILL -> {
                model.noDataFound.value =
                    bills.datasetISP!!.ispBills?.isEmpty() ?: true
                if (bills.resultISP == decryptString(
                        intArrayOf(),
                        byteArrayOf(1),
                        false
                    )
                ) {
                    bills.datasetISP!!.ispBills!!.forEach {
                        it.billType = model._billType.value as BillType
                    }
                    model._bills.value =
                        bills.datasetISP!!.ispBills!!
                } else {
                    model.loadBillsEventsChannel.send(LoadBillsSharedViewModel.LoadBillsEvent.NoDataFound)
                }
            }

            BillType.UBL_BILL -> {
                model.noDataFound.value =
                    bills.datasetUBLBP!!.ublBills?.isEmpty() ?: true

                if (bills.resultUBLBP == decryptString(
                        intArrayOf(),
                        byteArrayOf(1),
                        false
                    )
                ) {
                    bills.datasetUBLBP!!.ublBills!!.forEach {
                        it.billType = model._billType.value as BillType
                    }
                    model._bills.value =
                        bills.datasetUBLBP!!.ublBills!!
                } else {
                    model.loadBillsEventsChannel.send(LoadBillsSharedViewModel.LoadBillsEvent.NoDataFound)
                }
            }

            // Success here depends on a non-empty list, not a result code, so an empty list sets
            // noDataFound to true and also sends NoDataFound.
            BillType.CREDIT_CARD -> {
                model.noDataFound.value =
                    bills.dataset1Bill!!.oneBills?.isEmpty() ?: true
                if (bills.dataset1Bill!!.oneBills != null
                    && bills.dataset1Bill!!.oneBills?.isNotEmpty() == true
                ) {
                    bills.dataset1Bill!!.oneBills!!.forEach {
                        it.billType = model._billType.value as BillType
                    }
                    model._bills.value =
                        bills.dataset1Bill!!.oneBills!!
                } else {
                    model.loadBillsEventsChannel.send(LoadBillsSharedViewModel.LoadBillsEvent.NoDataFound)
                }
            }
            else -> {}
        }

        // Runs after every branch, including bill types with no branch, so the local search copy
        // follows each response given to invoke.
        val localSearchFile = LocalSearchProvider.localSearch.getLocalSearchFile()
        LocalSearchProvider.localSearch.getLocalSearchObject(localSearchFile).also {
            // Compared with equals; when the stored response is equal, nothing is retagged and the
            // file is not rewritten.
            if (it.billManagement != bills) {
                // Every dataset is tagged with its own fixed type, not the view model's. The list
                // published above holds these same objects, so its bills carry this tag
                // afterwards. All five datasets must be non-null here.
                bills.datasetUBP!!.utilityBills?.forEach {
                    it.billType = BillType.UTILITY_BILL
                }
                bills.datasetISP!!.ispBills?.forEach {
                    it.billType = BillType.ISP_BILL
                }
                bills.datasetOB!!.mobileBills?.forEach {
                    it.billType = BillType.MOBILE_BILL
                }
                bills.datasetUBLBP!!.ublBills?.forEach {
                    it.billType = BillType.UBL_BILL
                }
                bills.dataset1Bill!!.oneBills?.forEach {
                    it.billType = BillType.CREDIT_CARD
                }
                it.billManagement = bills
                localSearchFile.writeText(it.toJson())
            }
        }
    }

    companion object {
        /**
         * Byte source that decodeLiteral reads as a running sum, one entry for each output byte
         * after the first.
         */
        private val ENCODED_DATA = byteArrayOf()

        /**
         * Shared by every instance. decryptString rewrites it and flowMirror on each call, and the
         * % 128 updates keep both in 0..127.
         */
        private var flowCounter = 0

        private var flowMirror = 1
    }

    /** Decodes an obfuscated string literal; each char transform is resolved and invoked reflectively. */
    private fun decryptString(
        keys: IntArray,
        seed: ByteArray?,
        useXOR: Boolean
    ): String {
        // holder.index is the loop cursor of the seed stage; it is passed to a resolved method
        // rather than incremented here.
        val holder = IndexHolder()
        // Extract keys
        val offset = keys[0]
        // keys gives offset, length, rotationAmount and xorKey in that order; keys[2] is read
        // again directly in the last stage.
        val length = keys[1]
        val rotationAmount = keys[2]
        val xorKey = keys[3]

        // First stage: every char of encodedChars goes through a one-int method looked up by a
        // cache id and resolved only on a miss; the arguments to resolve come from platform calls.
        var source = encodedChars
        if (source != null) {
            val sourceSize = source.size
            val decoded = CharArray(sourceSize)
            for (i in 0 until sourceSize) {
                val current = source[i]
                val value = try {
                    val args = arrayOf<Any?>(current.code)
                    var lookup = MethodLookup.cached(848394456)
                    if (lookup == null) {
                        val first = ((Process.getThreadPriority(0) + 20) shr 6) + 78
                        val second = 6 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                        val third = (10756 - TextUtils.getOffsetBefore("", 0)).toChar()
                        val zero: Byte = 0
                        lookup = MethodLookup.resolve(
                            first, second, third, -1929568954, false,
                            decodeLiteral(zero.toShort(), zero, zero.toInt()),
                            arrayOf(Int::class.javaPrimitiveType)
                        )
                    }
                    (lookup as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps failures in InvocationTargetException, so the underlying
                    // cause is rethrown when there is one.
                    throw e.cause ?: e
                }
                decoded[i] = value
            }
            source = decoded
        }

        var processedData = CharArray(length)
        // Takes length chars starting at offset; offset plus length must not exceed the source
        // size.
        System.arraycopy(source, offset, processedData, 0, length)

        // Second stage, run only with a seed: each char is transformed together with the previous
        // output char, so each result depends on all earlier ones. seed needs at least length
        // entries.
        if (seed != null) {
            val flagStep = flowMirror + 93
            flowCounter = flagStep % 128
            val output: CharArray
            var previous: Char
            if (flagStep % 2 != 0) {
                output = CharArray(length)
                holder.index = 0
                previous = '\u0001'
            } else {
                output = CharArray(length)
                holder.index = 0
                previous = '\u0000'
            }
            while (true) {
                if (holder.index >= length) {
                    processedData = output
                    break
                }
                // A seed byte of 1 selects one two-int method and any other value selects a
                // different one; both take the current char and the previous output.
                if (seed[holder.index].toInt() == 1) {
                    // step uses flowCounter, which the loop does not change, so one branch holds
                    // for the whole call. On the first call 94 + 53 = 147 is odd, so the else
                    // branch runs for every seed byte of 1.
                    val step = flowCounter + 53
                    flowMirror = step % 128
                    if (step % 2 == 0) {
                        val position = holder.index
                        val current = processedData[holder.index]
                        val value = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            var lookup = MethodLookup.cached(-712647920)
                            if (lookup == null) {
                                val first = 484 - View.resolveSize(0, 0)
                                val minVolume = AudioTrack.getMinVolume()
                                val second = 6 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
                                val third = ((ViewConfiguration.getWindowTouchSlop() shr 8) + 33512).toChar()
                                val zero: Byte = 0
                                lookup = MethodLookup.resolve(
                                    first, second, third, 1810480782, false,
                                    decodeLiteral(zero.toShort(), zero, zero + 2),
                                    arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                )
                            }
                            (lookup as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        output[position] = value
                        val unreachable = 44 / 0
                    } else {
                        val position = holder.index
                        val current = processedData[holder.index]
                        val value = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            var lookup = MethodLookup.cached(-712647920)
                            if (lookup == null) {
                                val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                                val first = (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 485
                                val second = 6 - View.combineMeasuredStates(0, 0)
                                val third = (Drawable.resolveOpacity(0, 0) + 33512).toChar()
                                val zero: Byte = 0
                                lookup = MethodLookup.resolve(
                                    first, second, third, 1810480782, false,
                                    decodeLiteral(zero.toShort(), zero, zero + 2),
                                    arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                )
                            }
                            (lookup as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        output[position] = value
                    }
                } else {
                    val position = holder.index
                    val current = processedData[holder.index]
                    val value = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = previous.code
                        args[0] = current.code
                        var lookup = MethodLookup.cached(2099920266)
                        if (lookup == null) {
                            lookup = MethodLookup.resolve(
                                ExpandableListView.getPackedPositionType(0L) + 72,
                                6 - (Process.myTid() shr 22),
                                (TextUtils.getTrimmedLength("") + 18001).toChar(), -1018800108, false, "",
                                arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            )
                        }
                        (lookup as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    output[position] = value
                }
                // previous is read back from output, so the next char chains on this result.
                previous = output[holder.index]
                // Nothing else in the loop moves holder.index, so this call, with holder passed
                // twice, is what advances the cursor toward length and ends the loop.
                try {
                    val args = arrayOf<Any?>(holder, holder)
                    var lookup = MethodLookup.cached(541561906)
                    if (lookup == null) {
                        val first = ExpandableListView.getPackedPositionType(0L) + 460
                        val pointLength = PointF.length(0.0f, 0.0f)
                        val second = 6 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)
                        val pointLength1 = PointF.length(0.0f, 0.0f)
                        val third = (54379 - (if (pointLength1 > 0.0f) 1 else if (pointLength1 == 0.0f) 0 else -1)).toChar()
                        val zero: Byte = 0
                        lookup = MethodLookup.resolve(
                            first, second, third, -1641287252, false,
                            decodeLiteral(zero.toShort(), zero, zero + 1),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (lookup as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }

        // Rotates the chars left by xorKey: with length 5 and xorKey 2, abcde becomes cdeab.
        // xorKey must not exceed length.
        if (xorKey > 0) {
            val temp = processedData.copyOf()
            val stop = length - xorKey
            System.arraycopy(temp, 0, processedData, stop, xorKey)
            System.arraycopy(temp, xorKey, processedData, 0, stop)
        }

        // Reverses the order, so abc becomes cba. It runs after the rotation, so the order of
        // these stages matters, and the counters are updated here too.
        if (useXOR) {
            val reverseStep = flowCounter + 57
            flowMirror = reverseStep % 128
            val mirrorStep = flowMirror + 119
            flowCounter = mirrorStep % 128
            processedData = CharArray(length) { processedData[length - it - 1] }
        }

        // Lowers every char code by keys[2], so 100 minus 3 gives 97; only a positive amount
        // applies.
        if (rotationAmount > 0) {
            val rotationStep = flowMirror + 99
            flowCounter = rotationStep % 128
            for (i in 0 until length) {
                processedData[i] =
                    (processedData[i].code - keys[2]).toChar()
            }
        }
        return String(processedData)
    }

    /** Builds the name of a reflectively resolved member from ENCODED_DATA. */
    private fun decodeLiteral(
        start: Short,
        size: Byte,
        base: Int
    ): String {
        // Every call here passes size 0, which gives length 1: the loop writes the first byte from
        // base and returns before reading source.
        val length = 1 - size * 3
        val source = ENCODED_DATA
        var index = 3 - start * 3
        var value = 106 - base * 2
        val byteArray = ByteArray(length)
        var position: Int
        if (source == null) {
            position = 0
            value = index + length
        } else {
            position = 0
        }
        // The first byte is value as computed; each later byte adds the next source entry to the
        // previous one, starting from index + 1.
        while (true) {
            byteArray[position] = value.toByte()
            if (++position == length) {
                return String(byteArray, Charsets.ISO_8859_1)
            }
            index++
            value += source[index]
        }
    }
}
