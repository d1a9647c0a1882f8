/*
 * Handles the continue action of the input-details screen in a coroutine on the view model's
 * scope. An income above the limit raises a dialog event and stops. Otherwise the chosen gender,
 * place of birth and income are copied into SmartAccountSession, a warning line is logged and
 * saveSmartAccountUBL is called. All literal text comes from decrypt at run time, which transforms
 * char pairs over sixteen rounds using step methods found by reflection, with buildName producing
 * those methods' names from nameBytes.
 */
package app.com.brd.ui.smartaccount.accountinfo.inputdetails

import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.viewModelScope
import app.com.brd.data.api.helpers.SmartAccountSession
import kotlinx.coroutines.launch
import app.reflect.CounterHolder
import reflect.MethodLookup
import java.lang.reflect.Method
import kotlin.math.sign

// Key parts of the string cipher used by decrypt
private const val ROUND_ONE_SHIFT_KEY = '\u237d'
private const val ROUND_ONE_KEY = '\uefeb'
private const val ROUND_TWO_SHIFT_KEY = '\u98c7'
private const val ROUND_TWO_KEY = '\uc6e3'

// Source bytes for the names of the reflectively resolved cipher steps
private val nameBytes: ByteArray? = byteArrayOf()

internal fun SAInputDetailsViewModel.onContinueClick(monthlyIncomeValue: String) {
    viewModelScope.launch {
        // Decoded but never used
        decrypt(37 - View.MeasureSpec.makeMeasureSpec(0, 0), charArrayOf())
        decrypt((Process.myPid() shr 22) + 7, charArrayOf())

        // Blank or non-numeric input becomes 0 and passes the limit check: for example, "12a"
        // yields 0, yet the raw text "12a" is still stored below.
        val incomeVal = monthlyIncomeValue.toLongOrNull() ?: 0L

        // The limit is exclusive: 3000000 proceeds, while 3000001 sends the dialog event and
        // returns without touching the session.
        if (incomeVal > 3000000L) {
            _channel.send(SAInputDetailsViewModel.Events.ShowIncomeLimitDialog)
            return@launch
        }


        SmartAccountSession.gender = selectedGender
        SmartAccountSession.placeOfBirth = selectedPlace
        SmartAccountSession.monthlyIncome = monthlyIncomeValue
        val monthlyIncomeVal = SmartAccountSession.monthlyIncome
        val message = decrypt(ExpandableListView.getPackedPositionChild(0L) + 10, charArrayOf()).intern() +
            monthlyIncomeVal +
            decrypt(TextUtils.indexOf("", "") + 1, charArrayOf('\u4e5d', '\u4093')).intern()
        Log.w(decrypt(17 - (ViewConfiguration.getTouchSlop() shr 8), charArrayOf()).intern(), message)
        saveSmartAccountUBL()
    }
}

// Decodes a protected string: each pair of chars runs through 16 rounds whose steps are resolved by reflection
private fun decrypt(length: Int, data: CharArray): String {
    val position = CounterHolder()
    val result = CharArray(data.size)
    position.index = 0
    val block = CharArray(2)
    // Pairs are read as data[i] and data[i+1], so data must have even length; an empty array skips
    // the loop and leaves result empty.
    while (position.index < data.size) {
        block[0] = data[position.index]
        block[1] = data[position.index + 1]
        // sum restarts for every pair and shifts after each round, so no two rounds of a pair use
        // the same sum.
        var sum = 58224
        for (round in 0 until 16) {
            val second = block[1]
            val first = block[0]
            val firstMix = (first.code + sum) xor
                ((first.code shl 4) + (ROUND_ONE_SHIFT_KEY.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
            val firstShift = first.code ushr 5
            // getCachedMethod is tried first, and loadMethod only runs when it returns null; the
            // step receives the second char, the mix, the shift and a key, and its Char result
            // becomes the new second char.
            val firstResult = try {
                val method = MethodLookup.getCachedMethod(-1840227751)
                    ?: MethodLookup.loadMethod(
                        392 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                        11 - SystemClock.elapsedRealtime().sign,
                        ((ViewConfiguration.getWindowTouchSlop() shr 8) + 52783).toChar(),
                        742145991,
                        false,
                        buildName(1, 0, 0),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                    )
                (method as Method).invoke(null, second.code, firstMix, firstShift, ROUND_ONE_KEY.code) as Char
            } catch (e: Throwable) {
                // Reflection wraps the step's own exception, so its cause is rethrown to surface
                // the original error, and e itself is rethrown when there is no cause.
                throw e.cause ?: e
            }
            block[1] = firstResult
            // This half uses the first char as it was before the round together with the freshly
            // computed second char, so swapping the order of the two halves would change every
            // output.
            val previous = block[0]
            val secondMix = (firstResult.code + sum) xor
                ((firstResult.code shl 4) + (ROUND_TWO_SHIFT_KEY.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
            val secondShift = firstResult.code ushr 5
            val secondResult = try {
                val method = MethodLookup.getCachedMethod(-1840227751)
                    ?: run {
                        val drift = TypedValue.complexToFloat(0)
                        MethodLookup.loadMethod(
                            SystemClock.uptimeMillis().sign + 391,
                            10 - (if (drift > 0.0f) 1 else if (drift == 0.0f) 0 else -1),
                            (View.resolveSize(0, 0) + 52783).toChar(),
                            742145991,
                            false,
                            buildName(1, 0, 0),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                        )
                    }
                (method as Method).invoke(null, previous.code, secondMix, secondShift, ROUND_TWO_KEY.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            block[0] = secondResult
            sum -= 40503
        }
        result[position.index] = block[0]
        result[position.index + 1] = block[1]
        // Advances the position past the decoded pair
        try {
            // The while loop has no other increment, so it ends only if this call moves
            // position.index forward.
            val method = MethodLookup.getCachedMethod(874239138)
                ?: MethodLookup.loadMethod(
                    ExpandableListView.getPackedPositionChild(0L) + 409,
                    Process.getElapsedCpuTime().sign + 5,
                    (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                    -1971867332,
                    false,
                    buildName(0, 0, 0),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            (method as Method).invoke(null, position, position)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // Only the first length chars are returned, and a length larger than data.size makes the
    // String constructor throw.
    return String(result, 0, length)
}

// Builds the name of a reflectively resolved cipher step from nameBytes
private fun buildName(first: Int, second: Int, third: Int): String {
    // With third at zero, out holds one byte and last is 0, so the loop stores value once and
    // returns before reading source.
    var index = 3 - second * 2
    var value = 121 - first * 3
    val scaled = third * 4
    val source = nameBytes
    val out = ByteArray(1 - scaled)
    val last = 0 - scaled
    var position = -1
    if (source == null) {
        value += index
        position = -1
    }
    while (true) {
        index++
        position++
        out[position] = value.toByte()
        if (position == last) {
            return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
        }
        value += source!![index]
    }
}
