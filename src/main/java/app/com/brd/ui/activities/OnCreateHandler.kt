/*
 * Reacts to dashboard events for MainActivity and provides string-building helpers. handleEvents
 * opens a PayeesBottomSheetFragment on an AddFavoritePayeeClick event, surrounded by modular
 * arithmetic on the file-private cursorA and cursorB counters and parity checks that throw.
 * decodeString builds a Latin-1 string from a start value and a running subtraction over
 * encodedData. transformChars shifts each character by an offset and passes it, with magicValue,
 * through a method obtained from MethodLookup. It then optionally rotates and reverses the
 * characters and stores the string in dst[0].
 */
package app.com.brd.ui.activities

import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import app.com.brd.ui.account.dashboard.DashboardViewModel
import app.com.brd.ui.account.dashboard.payees.PayeesBottomSheetFragment
import app.reflect.IntTriple
import app.reflect.MethodLookup
import com.veldarex.shared.extensions.show
import java.lang.reflect.Method

// Counter state driving the parity checks below.
private var cursorA = 0
private var cursorB = 1
private var stateB = 1
private var stateA = 0
private val encodedData = ByteArray(0)
private val seed = 187
private var magicValue = -1215772551

/**
 * Each normal return leaves cursorA even, because it ends as step % 0x80 with step even, and mod
 * 0x80 keeps parity. An even cursorA gives an odd outer and an even entry and step. From the
 * initial 0: outer 71, cursorB 71, cursorA 12, cursorB 113, entry 178, cursorA 50, step 118,
 * cursorA 118, then cursorB 101 and finally 23.
 */
internal fun handleEvents(activity: MainActivity, events: DashboardViewModel.MainActivityEvents) {
    val outer = cursorA + 71
    cursorB = outer % 0x80
    cursorA = (cursorB + 69) % 0x80
    cursorB = (cursorA + 101) % 0x80
    val entry = cursorB + 65
    cursorA = entry % 0x80
    if (entry % 2 != 0) {
        throw ArithmeticException()
    }
    val step = cursorB + 5
    cursorA = step % 0x80
    if (step % 2 != 0) {
        throw NullPointerException()
    }
    // The bottom sheet is shown only for AddFavoritePayeeClick; other event types get only the
    // counter updates.
    if (events is DashboardViewModel.MainActivityEvents.AddFavoritePayeeClick) {
        PayeesBottomSheetFragment().show(activity.supportFragmentManager)
    }
    cursorB = (cursorA + 111) % 0x80
    if (outer % 2 == 0) {
        throw ArithmeticException()
    }
    cursorB = (cursorA + 33) % 0x80
}

// Builds a Latin-1 string of count * 3 + 1 chars, starting from base + 98 and stepping by encodedData.
private fun decodeString(count: Int, start: Short, base: Int): String {
    // With count 0 the size is 1, so the loop stores only the first byte (base + 98 truncated to a
    // byte) and returns before encodedData is indexed. Larger counts read one byte per extra char,
    // starting at offset 4 - start * 3.
    var index = 4 - start * 3
    val size = count * 3 + 1
    var value = base + 98
    val data: ByteArray? = encodedData
    val result = ByteArray(size)
    var pos = 0
    if (data == null) {
        val next = index + 1
        value = -index + value
        index = next
    }
    while (true) {
        val next = pos + 1
        result[pos] = value.toByte()
        if (next == size) {
            return String(result, Charsets.ISO_8859_1)
        }
        val b = data!![index]
        index++
        pos = next
        value = -b + value
    }
}

/**
 * Requires src to hold at least n chars, index to be at most n and dst to have a slot 0, or
 * indexing and arraycopy throw. st.first is the loop index, st.second the rotation amount and
 * st.third the source code unit.
 */
private fun transformChars(offset: Int, src: CharArray, n: Int, index: Int, reverse: Boolean, dst: Array<Any?>) {
    val st = IntTriple()
    val result = CharArray(n)
    st.first = 0
    while (st.first < n) {
        st.third = src[st.first].code
        // The offset is added before the reflective transform, e.g. offset 3 and 'a' (97) give 'd'
        // (100); toChar wraps modulo 65536.
        result[st.first] = (offset + st.third).toChar()
        val position = st.first
        val current = result[position]
        // Per-char transform, resolved reflectively
        val transformed = try {
            var charMethod = MethodLookup.find(590080652)
            // resolve is consulted only when find returns null for the key.
            if (charMethod == null) {
                charMethod = MethodLookup.resolve(
                    448 - Color.alpha(0),
                    5 - KeyEvent.getModifierMetaStateMask().toByte(),
                    ((ViewConfiguration.getEdgeSlop() shr 16) + 59491).toChar(),
                    -1656254702,
                    false,
                    decodeString(0, 0, 1),
                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                )
            }
            (charMethod as Method).invoke(null, current.code, magicValue) as Char
        } catch (e: Throwable) {
            // Method.invoke wraps exceptions from the target in InvocationTargetException, so the
            // cause is rethrown to surface the original error; a throwable without a cause is
            // rethrown unchanged.
            throw e.cause ?: e
        }
        result[position] = transformed
        // Advances st.first, resolved reflectively
        try {
            var stepMethod = MethodLookup.find(-490233314)
            if (stepMethod == null) {
                stepMethod = MethodLookup.resolve(
                    508 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                    2 - TextUtils.indexOf("", '0', 0),
                    (View.combineMeasuredStates(0, 0) + 22441).toChar(),
                    1554761600,
                    false,
                    decodeString(0, 0, 0),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (stepMethod as Method).invoke(null, st, st)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    if (index > 0) {
        st.second = index
        val temp = CharArray(n)
        System.arraycopy(result, 0, temp, 0, n)
        // This performs a left rotation by index: with n 5 and index 2, "abcde" becomes "cdeab".
        System.arraycopy(temp, 0, result, n - st.second, st.second)
        System.arraycopy(temp, st.second, result, 0, n - st.second)
    }
    if (reverse) {
        // stateA and stateB only feed each other and do not affect the chars produced.
        stateB = (stateA + 75) % 0x80
        val temp2 = CharArray(n)
        st.first = 0
        stateA = (stateB + 45) % 0x80
    while (st.first < n){
        stateA = (stateB + 47) % 0x80
        // temp2 is filled back to front, so after the copy the text is reversed, e.g. "cdeab"
        // becomes "baedc".
        temp2[st.first] = result[n - st.first - 1]
        try {
            var stepMethod = MethodLookup.find(-490233314)
            if (stepMethod == null) {
                stepMethod = MethodLookup.resolve(
                    View.resolveSize(0, 0) + 508,
                    2 - Process.getGidForName(""),
                    (22441 - TextUtils.getTrimmedLength("")).toChar(),
                    1554761600,
                    false,
                    decodeString(0, 0, 0),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (stepMethod as Method).invoke(null, st, st)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
        result.indices.forEach { idx -> result[idx] = temp2[idx] }
    }
    // String(result) is built from the chars directly, so no charset is involved here.
    dst[0] = String(result)
}
