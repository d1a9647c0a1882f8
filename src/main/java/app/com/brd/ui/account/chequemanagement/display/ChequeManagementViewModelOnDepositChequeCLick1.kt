package app.com.brd.ui.account.chequemanagement.display

import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.CharPermuter
import reflect.MethodLookup
import java.lang.reflect.Method

/**
 * Byte table read by buildStringFromTable, where each byte is added to a running total instead of
 * being copied as is.
 */
private val stringTable: ByteArray = byteArrayOf()
private const val seedValue = 249
private var counterA = 0
private var counterB = 1
private var stackFrames = 0
private var frameIndex = 1
/**
 * Key mixed into the CharPermuter.permute call and passed to every per-character reflected call in
 * decodeString.
 */
private var creationToken = 1279525099426140499L

// Decodes an encoded character array and stores the resulting string in result[0].
private fun decodeString(offset: Int, chars: CharArray, result: Array<Any?>) {
    try {
        val permuter = CharPermuter()
        // The first four permuted characters form a key block: later characters are xored with
        // them, and they are cut from the returned string.
        val permuted = CharPermuter.permute(creationToken xor 0xda446ec43d8e9a58uL.toLong(), chars, offset)
        permuter.cursor = 4
        val next = counterB + 55
        counterA = next % 128
        while (permuter.cursor < permuted.size) {
            permuter.offset = permuter.cursor - 4
            val index = permuter.cursor
            // Each character from index 4 on is xored with key character cursor % 4, so the
            // character at index 9 is xored with key character 1.
            val l = (permuted[permuter.cursor].code xor permuted[permuter.cursor % 4].code).toLong()
            val l1 = permuter.offset.toLong()
            val coroutineCreation = creationToken
            var e: Throwable? = null
            val failed = run l2@{
                val charValue: Char
                try {
                    val os1 = arrayOf<Any?>(l, l1, coroutineCreation)
                    // The reflected method is taken from the cache when present and is built
                    // through MethodLookup.findMethod only on a miss. Its three long arguments are
                    // the xored code, the offset and creationToken, and its Char result replaces
                    // the character.
                    var o1: Any? = MethodLookup.findCachedMethod(-212998403)
                    if (o1 == null) {
                        val i4 = 105 - KeyEvent.getModifierMetaStateMask().toByte()
                        val i5 = 6 - ExpandableListView.getPackedPositionGroup(0L)
                        val c = (ExpandableListView.getPackedPositionGroup(0L) + 53785).toChar()
                        val b: Byte = 0
                        val b1: Byte = b
                        o1 = MethodLookup.findMethod(
                            i4, i5, c, 1294041955, false,
                            buildStringFromTable(b.toInt(), b1.toShort(), b1),
                            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                        )
                    }
                    charValue = (o1 as Method).invoke(null, *os1) as Char
                } catch (e1: Throwable) {
                    e = e1
                    return@l2 true
                }
                permuted[index] = charValue
                try {
                    val os1 = arrayOf<Any?>(permuter, permuter)
                    // This call receives the permuter twice. Nothing else in the loop changes
                    // cursor, so the loop can only end through this call.
                    var o1: Any? = MethodLookup.findCachedMethod(1863778244)
                    if (o1 == null) {
                        o1 = MethodLookup.findMethod(
                            59 - TextUtils.lastIndexOf("", '0', 0),
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 6,
                            (43248 - Process.getGidForName("")).toChar(),
                            -780494246,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (o1 as Method).invoke(null, *os1)
                } catch (e1: Throwable) {
                    e = e1
                    return@l2 true
                }
                val i4 = counterA + 99
                counterB = i4 % 128
                if (i4 % 2 == 0) {
                    val i5 = 5 / 5
                }
                false
            }
            // Errors from either reflected call are kept in e so the cause can be rethrown here.
            // This unwraps the wrapper that Method.invoke puts around exceptions thrown by the
            // target.
            if (failed) {
                val err = e!!
                throw err.cause ?: err
            }
        }
        // The four key characters are dropped, so a permuted array of length 4 yields an empty
        // string.
        result[0] = String(permuted, 4, permuted.size - 4)
    } catch (undeclared: Throwable) {
        throw undeclared
    }
}

// Builds the lookup name for a reflected method from the byte table.
private fun buildStringFromTable(i: Int, s: Short, b: Byte): String {
    // With b = 0 the first table read is at index 4, because i1 starts at 3 and is incremented
    // before each read. i2 starts at 67 - 3 * i.
    var i1 = 3 - b * 2
    var i2 = 67 - i * 3
    val bs = stringTable
    // The output length is always odd, s * 2 + 1. With s = 0 one byte is written and the method
    // returns before it reads the table.
    val i3 = s * 2 + 1
    val bs1 = ByteArray(i3)
    var i4 = 0
    if (bs == null) {
        i2 = i3 + i2
    }
    while (true) {
        val i5 = i4 + 1
        bs1[i4] = i2.toByte()
        if (i5 == i3) {
            // The String(bytes, hibyte) constructor with hibyte 0 turns each byte into a char in
            // the range 0 to 255.
            return java.lang.String(bs1, 0).toString()
        }
        i1++
        i2 += bs[i1]
        i4 = i5
    }
}

internal suspend fun depositChequeAction(viewModel: ChequeManagementViewModel, memorySize: Double) {
    // Above 3.0 the navigation event goes through the view model's channel, whose send can
    // suspend. Otherwise an error message is decoded and sent instead.
    if (memorySize > 3.0) {
        viewModel._channel.send(ChequeManagementViewModel.ScreenToScreenNavigationEvents.NavigateToDepositCheque)
    } else {
        val i2 = -TextUtils.indexOf("", '0', 0)
        val chars = CharArray(0)
        val result = arrayOfNulls<Any?>(1)
        // decodeString writes its output into result[0], which is then read back and cast to
        // String.
        decodeString(i2, chars, result)
        viewModel.sendErrorEvent((result[0] as String).intern())
    }
}
