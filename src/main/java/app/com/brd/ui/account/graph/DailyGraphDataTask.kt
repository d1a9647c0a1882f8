/*
 * Builds one day's debit and credit bar-graph data from a statement's transactions and posts it to
 * the view model's single-day LiveData. run() keeps only rows dated today, sums debit and credit
 * amounts, adds headroom above the larger total using viewModel.tenPercent, and splits the Y range
 * into ten ticks. For each total it finds the highest tick not above it, so the view model can
 * turn the total into a dp length. It writes isDebitMax and equalDistance on the view model and
 * reads them back later in the same run. The number and date format patterns come from the
 * companion's decryptString, which calls helper methods resolved reflectively through
 * MethodLookup.
 */
package app.com.brd.ui.account.graph

import android.graphics.Color
import android.graphics.ImageFormat
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import app.reflect.IntArrayUtils
import reflect.MethodLookup
import com.veldarex.shared.components.datepicker.getDateInDDMMMYYYY
import app.com.brd.data.models.accountsmodels.AccountStatement
import java.lang.reflect.Method
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DailyGraphDataTask constructor(
        private val transactions: List<AccountStatement.TransactionDetail>?,
        private val viewModel: TransactionGraphViewModel
) {

    /**
     * Does nothing when transactions is null, and publishes with postValue, so it may run off the
     * main thread. Rows are matched by comparing their date string with today's date in the
     * getDateInDDMMMYYYY format, so any other format never matches.
     */
    suspend fun run() {
        transactions?.let {
            val todayDate = Date().getDateInDDMMMYYYY()
            val todayTransactionsList = mutableListOf<AccountStatement.TransactionDetail>()
            for (transaction in it)
                if (transaction.date == todayDate)
                    todayTransactionsList.add(transaction)

            // Whatever the names say, this list keeps rows with an empty credit and a filled
            // debit, and only their debit amounts are summed into totalDebit; the next list does
            // the reverse for totalCredit. Rows with both fields filled or both empty land in
            // neither, and a null field throws through the !! operator.
            val todayCreditList = mutableListOf<AccountStatement.TransactionDetail>()
            for (creditTransaction in todayTransactionsList)
                if (creditTransaction.credit!!.isEmpty() && creditTransaction.debit!!.isNotEmpty())
                    todayCreditList.add(creditTransaction)

            val todayDebitList = mutableListOf<AccountStatement.TransactionDetail>()
            for (debitTransaction in todayTransactionsList)
                if (debitTransaction.debit!!.isEmpty() && debitTransaction.credit!!.isNotEmpty())
                    todayDebitList.add(debitTransaction)

            var totalDebit = 0.0
            for (debit in todayCreditList)
                totalDebit += debit.debit!!.toDouble()

            var totalCredit = 0.0
            for (credit in todayDebitList)
                totalCredit += credit.credit!!.toDouble()

            val maxValue: Double
            // Example, if tenPercent were 0.1: debit 400 and credit 250 give maxValue 40, maxY 440
            // and equalDistance 44. Equal totals take the credit branch.
            maxValue = if (totalDebit > totalCredit) {
                viewModel.isDebitMax = true
                viewModel.tenPercent * totalDebit
            } else {
                viewModel.tenPercent * totalCredit
            }

            val maxY = if (viewModel.isDebitMax) {
                totalDebit + maxValue
            } else {
                totalCredit + maxValue
            }

            viewModel.equalDistance = maxY / 10

            val listMarksX = mutableListOf<Double>()
            // Ticks 0 to 8 sit at equalDistance times i, and the last tick is maxY minus maxValue,
            // which is the larger total itself. With the numbers above that gives 0, 44, 88 and so
            // on up to 352, then 400. Each value is formatted with the decoded DecimalFormat
            // pattern and parsed back to a Double.
            for (i in 0..9) {
                if (i == 9) {
                    val pattern = decryptString(2 - ImageFormat.getBitsPerPixel(0), intArrayOf(1081141362, -653840389)).intern()
                    listMarksX.add(DecimalFormat(pattern).format(maxY - maxValue).toDouble())
                } else {
                    val quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val patternLength = (if (quartSecDegrees > 0.0) 1 else if (quartSecDegrees == 0.0) 0 else -1) + 3
                    val pattern = decryptString(patternLength, intArrayOf(1081141362, -653840389)).intern()
                    listMarksX.add(DecimalFormat(pattern).format((viewModel.equalDistance * i)).toDouble())
                }
            }

            val listMarksXDebit = mutableListOf<Double>()
            for (debitMark in listMarksX)
                if (debitMark <= totalDebit)
                    listMarksXDebit.add(debitMark)
            // The index of the highest tick at or below the debit total. In the example, 400 maps
            // to index 9 and a credit of 250 maps to index 5 (220), since 264 is already too high.
            val maxXDebitMarkIndex = listMarksX.indexOf(listMarksXDebit.maxOrNull())

            val listMarksXCredit = mutableListOf<Double>()
            for (creditMark in listMarksX)
                if (creditMark <= totalCredit)
                    listMarksXCredit.add(creditMark)
            val maxXCreditMarkIndex = listMarksX.indexOf(listMarksXCredit.maxOrNull())

            val maxXMarkDebit = listMarksX[maxXDebitMarkIndex]
            // The tick value and the total go to getRemainingDPs, and its result, the tick index
            // and the total go to getActualDPToDraw to get the bar length.
            val actualDebitDPToDraw = viewModel.getActualDPToDraw(
                xIndex = maxXDebitMarkIndex,
                remainingDPs = viewModel.getRemainingDPs(
                    xValue = totalDebit,
                    xMaxValue = maxXMarkDebit),
                transactionAmount = totalDebit)

            val maxXMarkCredit = listMarksX[maxXCreditMarkIndex]
            val actualCreditDPToDraw = viewModel.getActualDPToDraw(
                xIndex = maxXCreditMarkIndex,
                remainingDPs = viewModel.getRemainingDPs(
                    xValue = totalCredit,
                    xMaxValue = maxXMarkCredit),
                transactionAmount = totalCredit)

            // todayDate is parsed with viewModel.parser and then formatted with the decoded
            // pattern in Locale.US. The !! throws if the parser returns null.
            val datePattern = decryptString(MotionEvent.axisFromString("") + 19, intArrayOf()).intern()
            val info = GraphData.Info(
                totalDebit = totalDebit,
                totalCredit = totalCredit,
                debitMax = viewModel.isDebitMax,
                date = SimpleDateFormat(datePattern, Locale.US).format(viewModel.parser.parse(todayDate)!!),
                maxXDebitMarkIndex = maxXDebitMarkIndex,
                maxXCreditMarkIndex = maxXCreditMarkIndex,
                actualDueDPToDraw = actualDebitDPToDraw,
                actualCreditDPToDraw = actualCreditDPToDraw
            )

            // listInfo holds one Info entry because this graph covers a single day.
            viewModel._graphDataForSingleDay.postValue(
                GraphData(
                    maxValue = maxValue,
                    maxY = maxY,
                    equalDistance = viewModel.equalDistance,
                    totalDebit = totalDebit,
                    totalCredit = totalCredit,
                    listMarksX = listMarksX,
                    listInfo = mutableListOf<GraphData.Info>().apply {
                        add(info)
                    })
            )
        }
    }

    companion object {
        /**
         * NAME_BYTES is read by decodeName, and KEY_TABLE is the source of both key passes in
         * decryptString.
         */
        private val NAME_BYTES = byteArrayOf()
        private val KEY_TABLE = intArrayOf()

        // Decodes an encrypted string constant: each pair of ints is one block
        // run through 16 Feistel rounds whose round function is looked up reflectively.
        private fun decryptString(length: Int, data: IntArray): String {
            // state carries index, left and right, and the reflectively invoked methods receive it
            // as an argument.
            val state = IntArrayUtils()
            val block = CharArray(4)
            val output = CharArray(data.size * 2)

            // Each KEY_TABLE entry is passed through the method found under cache id -642622809 or
            // resolved on a cache miss. This first result is kept only for its size, which
            // arraycopy uses below.
            var keys = KEY_TABLE
            val firstPass = IntArray(keys.size)
            for (index in keys.indices) {
                firstPass[index] = try {
                    val method = MethodLookup.getCached(-642622809)
                        ?: MethodLookup.resolve(511 - Gravity.getAbsoluteGravity(0, 0),
                            KeyEvent.normalizeMetaState(0) + 3,
                            (37198 - Color.alpha(0)).toChar(), 1742618425, false, decodeName(0, 0, 0),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                    (method as Method).invoke(null, keys[index]) as Int
                } catch (e: Throwable) {
                    // Unwraps the reflection wrapper so callers see the exception thrown by the
                    // invoked method itself.
                    throw e.cause ?: e
                }
            }
            keys = firstPass

            // The same lookup runs again over KEY_TABLE, and these results become roundKeys. The
            // rounds read entries 0 to 15 and the final step reads 16 and 17, so the table must
            // have at least 18 entries.
            val roundKeys = IntArray(keys.size)
            var sourceKeys = KEY_TABLE
            val secondPass = IntArray(sourceKeys.size)
            for (index in sourceKeys.indices) {
                secondPass[index] = try {
                    val method = MethodLookup.getCached(-642622809)
                        ?: MethodLookup.resolve(511 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                            3 - View.MeasureSpec.getMode(0),
                            (Color.argb(0, 0, 0, 0) + 37198).toChar(), 1742618425, false, decodeName(0, 0, 0),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                    (method as Method).invoke(null, sourceKeys[index]) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            sourceKeys = secondPass
            System.arraycopy(sourceKeys, 0, roundKeys, 0, keys.size)

            state.index = 0
            // Each pass takes two ints as one 64-bit block. Nothing in this loop increases
            // state.index, so moving on to the next block depends on the method invoked at the end
            // of the pass.
            while (state.index < data.size) {
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                // Joining the 16-bit halves rebuilds the two input ints as left and right.
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // roundKeys is permuted before and after each block, so every block can see a
                // different key order.
                IntArrayUtils.permute(roundKeys)
                for (round in 0 until 16) {
                    state.left = state.left xor roundKeys[round]
                    val mixed = IntArrayUtils.mix(state.left)
                    val result = try {
                        val method = MethodLookup.getCached(1115630962)
                            ?: MethodLookup.resolve(KeyEvent.normalizeMetaState(0) + 535,
                                (ViewConfiguration.getPressedStateDuration() shr 16) + 3,
                                TextUtils.indexOf("", "").toChar(), -65845012, false, decodeName(0, 0, 1),
                                arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java))
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Each round swaps the halves, and the output of the invoked round function
                    // becomes the new right half.
                    state.left = state.right
                    state.right = result
                }
                // The last round's swap is undone, then keys 16 and 17 are XORed into right and
                // left.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor roundKeys[16]
                state.left = state.left xor roundKeys[17]
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                IntArrayUtils.permute(roundKeys)
                // state.index counts ints, so the block at int offset i fills chars 2i to 2i+3.
                // For example, offset 2 writes chars 4 to 7, which fits the output size of twice
                // data.size.
                output[state.index * 2] = block[0]
                output[state.index * 2 + 1] = block[1]
                output[state.index * 2 + 2] = block[2]
                output[state.index * 2 + 3] = block[3]
                try {
                    val method = MethodLookup.getCached(-286704317)
                        ?: MethodLookup.resolve(23 - TextUtils.indexOf("", '0', 0, 0),
                            6 - KeyEvent.keyCodeFromString(""),
                            ((ViewConfiguration.getLongPressTimeout() shr 16) + 10249).toChar(), 1350916317,
                            false, "", arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Trailing chars past length are dropped, and a length larger than the output throws.
            return String(output, 0, length)
        }

        // Builds the reflective method name from NAME_BYTES, one char per byte.
        private fun decodeName(lengthSeed: Byte, offsetSeed: Byte, valueSeed: Byte): String {
            // The name has 1 - 3*lengthSeed chars, so a lengthSeed of -1 gives 4. The first char
            // is valueSeed + 100, and each later char adds the next NAME_BYTES entry, starting at
            // offset 4 - 4*offsetSeed.
            val length = 1 - lengthSeed * 3
            var index = 3 - offsetSeed * 4
            var value = valueSeed + 100
            val bytes = ByteArray(length)
            var position = 0
            while (true) {
                val next = position + 1
                bytes[position] = value.toByte()
                index++
                if (next == length)
                    // Masking with 0xff maps negative bytes to 128-255 instead of sign-extending
                    // them into high chars.
                    return String(CharArray(length) { (bytes[it].toInt() and 0xff).toChar() })
                val current = NAME_BYTES[index]
                position = next
                value += current
            }
        }
    }
}
