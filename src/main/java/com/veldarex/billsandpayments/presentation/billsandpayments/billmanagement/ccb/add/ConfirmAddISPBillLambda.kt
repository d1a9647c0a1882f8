/*
 * Confirms an ISP bill for AddCCBillViewModel: it checks the bill id length, calls
 * paymentsRepo.confirmAddISPBill, and sends either a navigation event or an error message through
 * addCCBillEventsChannel. The short-id error text comes from decryptString. decryptString maps
 * charTable through methods fetched via MethodLookup, then reshapes a slice of the result by
 * masking, rotating, reversing and shifting it. decodeKeyString builds the name argument for those
 * lookups from encodedData. Four module-level counters are read and rewritten as branches run, so
 * their values carry over between calls.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.ccb.add

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration

import com.veldarex.billsandpayments.presentation.mobilepayments.mobilepostpaid.data.models.AddBillModel
import com.veldarex.network.utils.Result
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.trimDot

import java.lang.reflect.Method

import app.reflect.IntHolder2
import reflect.MethodLookup

// Branch counters; their parity picks the paths taken below
private var flowStateA: Int = 1
/**
 * Starts at 0 and is first set at entry as (flowStateA + 45) % 128.
 */
private var flowStateB: Int = 0
private var decodeStateA: Int = 0
private var decodeStateB: Int = 1

// CC-Bill Confirm Add ISP Bill helper for AddCCBillViewModel
internal suspend fun AddCCBillViewModel.runConfirmAddISPBill(billId: String) {
    // On a first call flowStateA is 1, so entry is 46, which is even, and no exception is thrown;
    // flowStateB becomes 46.
    val entry = flowStateA + 45
    flowStateB = entry % 128
    if (entry % 2 != 0) throw NullPointerException()

    // Local guard: bill id must be at least 16 chars
    if (billId.length < 16) {
        addCCBillEventsChannel.send(
            AddCCBillViewModel.AddCCBillEvent.ShowErrorMessage(
                decryptString(
                    intArrayOf(), byteArrayOf(), false
                )
            )
        )
        // Returning here means showLoader is never called, so no hideLoader is needed on this
        // path.
        return
    }

    // Show progress
    showLoader()
    // Both ccBill.ttAccessKey and ccBill.ttId are forced with !!, so a null value throws before
    // the request is made.
    when (val res = paymentsRepo.confirmAddISPBill(
        ccBill.ttAccessKey!!,
        "",
        billId,
        ccBill.ttId!!.trimDot()
    )) {
        is Result.Success -> {
            // The loader is hidden before any event is sent, on success and on failure alike.
            hideLoader()
            val model = res.data
            if (model.response.isSuccessful()) {
                // model.nick is forced with !!, so a successful response without a nick throws
                // instead of navigating.
                val add = AddBillModel(
                    nick = model.nick!!,
                    accountNo = billId,
                    branch = "",
                    bill = ccBill
                )
                // Navigate to the review screen
                addCCBillEventsChannel.send(
                    AddCCBillViewModel.AddCCBillEvent.NavigateToReviewAddScreen(add)
                )
            } else {
                addCCBillEventsChannel.send(
                    AddCCBillViewModel.AddCCBillEvent.ShowErrorMessage(
                        model.strReturnMessage ?: run {
                            // With flowStateB at 46 this gives 153, which is odd, so the message
                            // falls back to an empty string and flowStateA becomes 25.
                            val next = flowStateB + 107
                            flowStateA = next % 128
                            if (next % 2 == 0) throw NullPointerException()
                            ""
                        }
                    )
                )
            }
        }
        is Result.Error -> {
            // The error text of the repository result is shown as it is.
            hideLoader()
            addCCBillEventsChannel.send(
                AddCCBillViewModel.AddCCBillEvent.ShowErrorMessage(res.error)
            )
        }
    }
}

private val encodedData: ByteArray = byteArrayOf()
/**
 * Only its low three bits are used: 145 and 7 is 1.
 */
private val keyMask: Int = 145
private val charTable: CharArray = charArrayOf()

/**
 * The decoded chars become a String and are interned, so equal results share one instance.
 */
private fun decryptString(seedInts: IntArray, maskBytes: ByteArray?, reverse: Boolean): String = String(decodeChars(seedInts, maskBytes, reverse)).intern()

// Reflective calls rethrow the underlying cause
private inline fun <T> unwrapping(block: () -> T): T =
    try {
        block()
    } catch (e: Throwable) {
        // Reflective invoke wraps exceptions thrown by the target, so rethrowing the cause
        // surfaces the real exception; a throwable with no cause is rethrown unchanged.
        throw e.cause ?: e
    }

@Suppress("DEPRECATION")
private fun decodeChars(seedInts: IntArray, maskBytes: ByteArray?, reverse: Boolean): CharArray {
    // This mutable index is shared by the loops below and is also passed to the reflective advance
    // call.
    val position = IntHolder2()
    // seedInts must hold at least four values: slice start, slice length, char shift and rotation
    // count.
    val start = seedInts[0]
    val length = seedInts[1]
    val shift = seedInts[2]
    val rotation = seedInts[3]

    // Map every table char through the loaded char method
    var table = charTable
    val size = table.size
    val mapped = CharArray(size)
    var tableIndex = 0
    while (tableIndex < size) {
        // decodeStateA is not changed inside this loop, so every iteration takes the same branch;
        // while decodeStateA is 0, next is 17 and only the incrementing path runs.
        val next = decodeStateA + 17
        decodeStateB = next % 128
        if (next % 2 == 0) {
            val code = table[tableIndex]
            mapped[tableIndex] = unwrapping {
                // The method is taken from the cache by id when present, otherwise loaded; it is
                // invoked statically with one int and its result is cast to Char.
                val method = MethodLookup.getCachedMethod(848394456) ?: run {
                    val elapsed = SystemClock.elapsedRealtimeNanos()
                    val zero: Byte = 0
                    MethodLookup.loadMethod(
                        78 - Color.blue(0),
                        7 - (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1),
                        (View.MeasureSpec.makeMeasureSpec(0, 0) + 10756).toChar(),
                        -1929568954, false, decodeKeyString(zero.toInt(), zero.toShort(), zero),
                        arrayOf<Class<*>>(Integer.TYPE)
                    )
                }
                (method as Method).invoke(null, code.code) as Char
            }
            tableIndex = tableIndex shl 1
            continue
        }
        val code = table[tableIndex]
        mapped[tableIndex] = unwrapping {
            val method = MethodLookup.getCachedMethod(848394456) ?: run {
                val zero: Byte = 0
                MethodLookup.loadMethod(
                    77 - TextUtils.indexOf("", '0'),
                    TextUtils.getOffsetBefore("", 0) + 6,
                    (10755 - TextUtils.indexOf("", '0')).toChar(),
                    -1929568954, false, decodeKeyString(zero.toInt(), zero.toShort(), zero),
                    arrayOf<Class<*>>(Integer.TYPE)
                )
            }
            (method as Method).invoke(null, code.code) as Char
        }
        tableIndex++
    }
    // Only the local copy is replaced; charTable itself keeps its original contents.
    table = mapped

    var result = CharArray(length)
    // Copies chars start through start + length - 1 of the mapped table; a range past its end
    // makes arraycopy throw.
    System.arraycopy(table, start, result, 0, length)

    if (maskBytes != null) {
        val next = decodeStateA + 119
        decodeStateB = next % 128
        val masked = CharArray(length)
        position.index = 0
        // The seed for the chaining is 1 or 0 depending on the parity of next.
        var previous: Char = if (next % 2 == 0) '\u0001' else '\u0000'
        while (position.index < length) {
            val step = decodeStateB + 115
            decodeStateA = step % 128
            // The step parity decides whether a mask byte of 0 or of 1 selects the first method;
            // the other case uses the second method. Both methods take the current char and the
            // previous output char.
            if (if (step % 2 != 0) maskBytes[position.index].toInt() == 0 else maskBytes[position.index].toInt() == 1) {
                val at = position.index
                val current = result[position.index]
                val prior = previous
                masked[at] = unwrapping {
                    val method = MethodLookup.getCachedMethod(-712647920) ?: run {
                        val two: Byte = 2
                        val zero = (two - 2).toByte()
                        MethodLookup.loadMethod(
                            (ViewConfiguration.getLongPressTimeout() shr 16) + 484,
                            5 - KeyEvent.getModifierMetaStateMask().toByte(),
                            (TextUtils.indexOf("", '0', 0, 0) + 33513).toChar(),
                            1810480782, false, decodeKeyString(two.toInt(), zero.toShort(), zero),
                            arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                        )
                    }
                    (method as Method).invoke(null, current.code, prior.code) as Char
                }
            } else {
                val at = position.index
                val current = result[position.index]
                val prior = previous
                masked[at] = unwrapping {
                    val method = MethodLookup.getCachedMethod(2099920266) ?: MethodLookup.loadMethod(
                        72 - Color.red(0),
                        Gravity.getAbsoluteGravity(0, 0) + 6,
                        (18001 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar(),
                        -1018800108, false, "",
                        arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                    )
                    (method as Method).invoke(null, current.code, prior.code) as Char
                }
            }
            // Each output char feeds into the next one, so masked chars depend on everything
            // before them.
            previous = masked[position.index]
            // Advances the shared position
            unwrapping {
                val method = MethodLookup.getCachedMethod(541561906) ?: run {
                    val minVolume = AudioTrack.getMinVolume()
                    val first = (keyMask and 7).toByte()
                    val second = (first - 1).toByte()
                    MethodLookup.loadMethod(
                        460 - View.resolveSize(0, 0),
                        6 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                        (54379 - TextUtils.indexOf("", "", 0, 0)).toChar(),
                        -1641287252, false, decodeKeyString(first.toInt(), second.toShort(), second),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, position, position)
            }
        }
        result = masked
    }

    var index = 0
    // This rotates the chars left by rotation. For example, "abcde" with rotation 2 has split 3,
    // so copy[0..2) goes to the end and copy[2..5) to the front, giving "cdeab".
    if (rotation > 0) {
        val copy = CharArray(length)
        System.arraycopy(result, 0, copy, 0, length)
        val split = length - rotation
        System.arraycopy(copy, 0, result, split, rotation)
        System.arraycopy(copy, rotation, result, 0, split)
    }

    // The reversal runs after the rotation, so the two steps are applied in that order.
    if (reverse) {
        val reversed = CharArray(length)
        while (true) {
            position.index = index
            if (position.index >= length) break
            reversed[position.index] = result[length - position.index - 1]
            index = position.index + 1
        }
        result = reversed
    }

    // Each char code is lowered by seedInts[2], the same value as shift; for example, 'd' (100)
    // with shift 3 becomes 'a'.
    if (shift > 0) {
        val next = decodeStateB + 125
        decodeStateA = next % 128
        var at = 0
        while (true) {
            position.index = at
            if (position.index >= length) break
            result[position.index] = (result[position.index].code - seedInts[2]).toChar()
            at = position.index + 1
        }
    }
    return result
}

@Suppress("DEPRECATION", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
private fun decodeKeyString(count: Int, propertyIndex: Short, skipInterval: Byte): String {
    // The output holds 1 - skipInterval * 2 bytes. The first byte is 106 - count * 2, and each
    // later byte adds the next encodedData byte, read from index propertyIndex * 4 + 4 onward.
    val byteArray = encodedData
    var currentPosition = propertyIndex * 4 + 4
    val step = 1 - skipInterval * 2
    var transformed = 106 - count * 2
    // With skipInterval 0 the array holds one byte, so the method returns at once and never reads
    // encodedData. For example, count 0 gives a single byte of 106.
    val resultBytes = ByteArray(step)
    var totalIterations = 0
    while (true) {
        resultBytes[totalIterations] = transformed.toByte()
        if (++totalIterations == step) {
            // The deprecated hibyte constructor with 0 turns each byte into the char with the same
            // low eight bits.
            return java.lang.String(resultBytes, 0).toString()
        }
        transformed += byteArray[currentPosition]
        currentPosition++
    }
}
