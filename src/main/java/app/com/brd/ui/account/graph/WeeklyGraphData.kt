/*
 * Builds a daily debit and credit bar graph for recent days from transaction details and posts it
 * through the view model's `_weeklyGraphData`. `weeklyGraphDataTask` runs its steps in order: it
 * totals amounts per day, builds day labels, derives ten axis steps with headroom above the
 * largest total, then sizes each bar against those steps. Its date and number patterns come from
 * `decodeString`. `decodeString` runs each pair of chars through 16 rounds of steps looked up by
 * reflection, and `methodName` builds those lookup names from `nameOffsets`.
 */
package app.com.brd.ui.account.graph

import android.os.SystemClock
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import app.com.brd.data.models.accountsmodels.AccountStatement
import kotlinx.coroutines.CoroutineScope
import app.reflect.CounterHolder
import reflect.MethodLookup
import java.lang.reflect.Method
import java.text.DateFormat
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.sign

private val nameOffsets = byteArrayOf()
private const val NAME_SEED = 153
private const val FIRST_ROUND_KEY = '\u837c'
private const val FIRST_ROUND_ARG = '\u23b6'
private const val SECOND_ROUND_KEY = '\udb2b'
private const val SECOND_ROUND_ARG = '\uf1c5'
private const val KEY_MASK = 0x6ca76092893fc2dL

// Builds the name of a reflectively resolved method from the offset table.
private fun methodName(base: Int, offset: Short, shrink: Byte): String {
    // The name length is `1 - shrink * 2`, so a shrink of 0 gives one char and the loop never
    // runs. For example, `methodName(0, 0, 0)` returns the single char with code 118 (0 * 3 +
    // 118).
    val size = 1 - shrink * 2
    var value = base * 3 + 118
    var cursor = 4 - offset * 2
    val name = CharArray(size)
    name[0] = (value and 0xff).toChar()
    for (index in 1 until size) {
        // Each later char comes from subtracting the next offset byte from the running value. The
        // offset argument picks the start, at `4 - offset * 2`.
        value += -nameOffsets[cursor]
        cursor++
        name[index] = (value and 0xff).toChar()
    }
    return String(name)
}

// Decodes an encoded string literal; each pair of chars runs 16 rounds through reflectively resolved steps.
private fun decodeString(length: Int, chars: CharArray): String {
    // Input is read in pairs, so `chars` must have even length. `cursor.index` is advanced only by
    // the reflective call at the end of each pass, never directly here.
    val cursor = CounterHolder()
    val decoded = CharArray(chars.size)
    cursor.index = 0
    val block = CharArray(2)
    while (cursor.index < chars.size) {
        block[0] = chars[cursor.index]
        block[1] = chars[cursor.index + 1]
        // `sum` starts at 58224 and drops by 40503 after every round, so each of the 16 rounds
        // mixes with a different value.
        var sum = 58224
        for (round in 0 until 16) {
            val right = block[1]
            val left = block[0]
            val mixedLeft = (left.code + sum) xor
                ((left.code shl 4) + (FIRST_ROUND_KEY.code.toLong() xor KEY_MASK).toInt().toChar().code)
            // The first half rewrites `block[1]` from the old right char and the mixed left char.
            block[1] = try {
                var step = MethodLookup.cached(-1840227751)
                if (step == null) {
                    val threadTime = SystemClock.currentThreadTimeMillis()
                    step = MethodLookup.resolve(
                        (ViewConfiguration.getWindowTouchSlop() shr 8) + 392,
                        Gravity.getAbsoluteGravity(0, 0) + 10,
                        (52784 - threadTime.compareTo(-1L)).toChar(),
                        742145991,
                        false,
                        methodName(0, 0, 0),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java),
                    )
                }
                (step as Method).invoke(null, right.code, mixedLeft, left.code ushr 5, FIRST_ROUND_ARG.code) as Char
            } catch (e: Throwable) {
                // `Method.invoke` wraps a thrown exception in `InvocationTargetException`, so the
                // cause is rethrown to surface the real error.
                throw e.cause ?: e
            }

            // This must read `block[1]` after the first half has written it, so the two halves
            // cannot be swapped or run from the same snapshot.
            val newRight = block[1]
            val mixedRight = (newRight.code + sum) xor
                ((newRight.code shl 4) + (SECOND_ROUND_KEY.code.toLong() xor KEY_MASK).toInt().toChar().code)
            block[0] = try {
                // Both halves ask for the same cache key and build the same name, so they share
                // one step method.
                var step = MethodLookup.cached(-1840227751)
                if (step == null) {
                    step = MethodLookup.resolve(
                        (ViewConfiguration.getTapTimeout() shr 16) + 392,
                        10 - View.combineMeasuredStates(0, 0),
                        (52783 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar(),
                        742145991,
                        false,
                        methodName(0, 0, 0),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java),
                    )
                }
                (step as Method).invoke(null, left.code, mixedRight, newRight.code ushr 5, SECOND_ROUND_ARG.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            sum -= 40503
        }
        decoded[cursor.index] = block[0]
        decoded[cursor.index + 1] = block[1]
        try {
            var advance = MethodLookup.cached(874239138)
            if (advance == null) {
                // 153 and 7 is 1, so the name is built with base 1 and shift 0, a single char with
                // code 121.
                val nameBase = (NAME_SEED and 7).toByte()
                val nameShift = (nameBase - 1).toByte()
                advance = MethodLookup.resolve(
                    408 - View.resolveSizeAndState(0, 0, 0),
                    View.MeasureSpec.makeMeasureSpec(0, 0) + 6,
                    (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                    -1971867332,
                    false,
                    methodName(nameBase.toInt(), nameShift.toShort(), nameShift),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java),
                )
            }
            // Moves the cursor on to the next pair.
            (advance as Method).invoke(null, cursor, cursor)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // `length` trims the result, which drops padding chars from the last pair.
    return String(decoded, 0, length)
}

/**
 * Returns the work as a suspend block instead of running it, so nothing happens until a caller
 * launches it. A null list leaves the graph data untouched.
 */
internal fun TransactionGraphViewModel.weeklyGraphDataTask(
    list: List<AccountStatement.TransactionDetail>?,
    range: Int,
): suspend CoroutineScope.() -> Unit = {
    if (list != null) {
        val debits = DoubleArray(range)
        val credits = DoubleArray(range)
        // Slot `day` holds `getPreviousDate(-day, DAY)`, so the arrays are indexed by how many
        // days back the date lies.
        val dates = Array(range) { getPreviousDate(-it, TransactionGraphViewModel.DateOrder.DAY) }
        for (detail in list) {
            for (day in 0 until range) {
                val date = getPreviousDate(-day, TransactionGraphViewModel.DateOrder.DAY)
                // Matching uses string equality, so a detail only counts if its date text has the
                // same form that `getPreviousDate` returns.
                if (date == detail.date) {
                    // A non-empty credit wins even when a debit is also present. The debit is
                    // added only when the credit is empty.
                    if (detail.credit!!.isEmpty()) {
                        if (detail.debit!!.isNotEmpty()) {
                            debits[day] = detail.debit!!.toDouble() + debits[day]
                        } else {
                            credits[day] = detail.credit!!.toDouble() + credits[day]
                        }
                    } else {
                        credits[day] = detail.credit!!.toDouble() + credits[day]
                    }
                }
                // This writes back the same value the array was filled with, so the dates stay
                // aligned with the totals.
                dates[day] = date
            }
        }

        val graphInfo = ArrayList<GraphData.Info>()
        val dayFormat: DateFormat = SimpleDateFormat(
            decodeString((ViewConfiguration.getLongPressTimeout() shr 16) + 14, charArrayOf()).intern(),
            Locale.US,
        )
        for (day in 0 until range) {
            val debit = debits[day]
            val credit = credits[day]
            // Each stored date is parsed back and reformatted with `dayFormat` to make the bar
            // label.
            val date = parser.parse(dates[day])!!
            graphInfo.add(GraphData.Info(debit, credit, debit > credit, dayFormat.format(date)))
        }

        // `maxOf` needs at least one element, so `range` must be at least 1.
        val maxDebit = graphInfo.maxOf { it.totalDebit }
        val maxCredit = graphInfo.maxOf { it.totalCredit }
        // Headroom scales the larger of the two maxima. On a tie, the credit branch gives the same
        // value. For maxDebit 500 and maxCredit 300, top is 500 plus `tenPercent` times 500.
        val headroom = if (maxDebit > maxCredit) tenPercent * maxDebit else tenPercent * maxCredit
        val top = if (maxDebit > maxCredit) headroom + maxDebit else headroom + maxCredit
        equalDistance = top / 10.0

        // Ten axis steps; the last one is the top value without the headroom.
        val steps = ArrayList<Double>()
        // Steps 0 to 8 are multiples of `equalDistance`. With a max of 500 and headroom of 50, top
        // is 550, so these steps run 0, 55, …, 440, and step 9 is 500.
        for (step in 0 until 10) {
            if (step == 9) {
                val pattern = decodeString(4 - SystemClock.elapsedRealtime().sign, charArrayOf()).intern()
                steps.add(DecimalFormat(pattern).format(top - headroom).toDouble())
            } else {
                val pattern = decodeString(3 - (ViewConfiguration.getDoubleTapTimeout() shr 16), charArrayOf()).intern()
                steps.add(DecimalFormat(pattern).format(step * equalDistance).toDouble())
            }
        }

        for (info in graphInfo) {
            // This picks the largest step at or below the total. Since `indexOf` finds the first
            // match, duplicate step values resolve to the earliest index.
            val debitIndex = steps.indexOf(steps.filter { it <= info.totalDebit }.maxOrNull())
            val creditIndex = steps.indexOf(steps.filter { it <= info.totalCredit }.maxOrNull())
            info.debitIndex = debitIndex
            info.creditIndex = creditIndex
            // The height combines the whole steps reached with the remainder between the total and
            // that step's value.
            val debitHeight = getActualDPToDraw(
                debitIndex,
                getRemainingDPs(info.totalDebit, steps[debitIndex]),
                info.totalDebit,
            )
            val creditHeight = getActualDPToDraw(
                creditIndex,
                getRemainingDPs(info.totalCredit, steps[creditIndex]),
                info.totalCredit,
            )
            info.debitHeight = debitHeight
            info.creditHeight = creditHeight
        }

        // Reversing puts the day farthest back first, ahead of day index 0.
        graphInfo.reverse()
        // The totals sum every day in the range, not just the days shown on the axis.
        _weeklyGraphData.postValue(
            GraphData(headroom, top, equalDistance, debits.sum(), credits.sum(), steps, graphInfo)
        )
    }
}
