/*
 * Dispatches a scanned QR string from the send-money screen to a P2P lookup, a P2M lookup, the pay
 * screen or an error event. Every fixed text it needs is produced at run time by decodeToArray.
 * decodeToArray builds a character table by passing each charTable entry through a reflectively
 * resolved method and gets an integer key from tableKey the same way. It then maps each input
 * element, in reverse order, through that table minus the key and writes the resulting String into
 * the first slot of the caller's array. buildTableString supplies the name argument for two of
 * those lookups.
 */
package app.com.brd.ui.payment.qrcodepay.send.sendmoney

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import app.com.brd.ui.outside.qrpay.QRPayModel
import app.com.brd.utils.MasterQRDecoder
import app.reflect.IntPair
import reflect.MethodLookup
import java.lang.reflect.Method

private val encodedData = byteArrayOf()
private const val KEY_SEED = 214
private var charTable = CharArray(0)
private var tableKey = 2083946356
private var useByteTable = true
private var useCharTable = true
private var flowCounter = 0
private var flowStateAlt = 1

private var altCounterA = 0
private var altCounterB = 1

/**
 * Routes a scanned QR string by the type character at position 5:
 * '2' asks for P2P account info, '1' either opens the pay screen or asks for P2M account info,
 * anything else (or a too short string) reports an error.
 */
internal suspend fun SendMoneyQRViewModel.handleQRGenerated(qr: String) {
    // Strings of length 5 or less have no type character at index 5, so they go straight to the
    // error path in the outer else branch.
    if (qr.length > 5) {
        val qrKind = qr[5]
        // A '1' code shorter than 14 characters cannot supply substring(12, 14), so it falls into
        // this branch. Because it is not '2', it ends in an error event rather than a P2M lookup.
        if (qrKind != '1' || qr.length < 14) {
            if (qrKind == '2') {
                getQRAccountInfoP2P(qr)
            } else {
                val step = flowStateAlt + 103
                flowCounter = step % 128
                val out = arrayOfNulls<Any>(1)
                decodeToArray(byteArrayOf(), null, Color.blue(0) + 127, null, out)
                sendErrorEvent((out[0] as String).intern())
            }
        } else {
            // Characters 12 and 13 are compared against a two-character decoded text. With shift
            // 127, the bytes -98 and -97 are read in that order and select table entries 29 and
            // 30.
            val code = qr.substring(12, 14)
            val out = arrayOfNulls<Any>(1)
            // TextUtils.indexOf on an empty string finds nothing and returns -1, so the shift is
            // 126 + 1 = 127, the same value the other call sites reach.
            decodeToArray(byteArrayOf(-97, -98), null, 126 - TextUtils.indexOf("", '0', 0), null, out)
            if (code != (out[0] as String).intern()) {
                getQRAccountInfoP2M(qr)
            } else {
                val step = flowStateAlt + 79
                flowCounter = step % 128
                // The decoder's verdict is kept in the view model's isValidQR before it chooses
                // between navigation and the error event.
                isValidQR = MasterQRDecoder.qrStringDecoder(qr)
                if (step % 2 != 0) {
                    val trap = 12 / 0
                }
                if (isValidQR) {
                    val typeOut = arrayOfNulls<Any>(1)
                    decodeToArray(byteArrayOf(), null, 127 - (ViewConfiguration.getEdgeSlop() shr 16), null, typeOut)
                    val payType = (typeOut[0] as String).intern()
                    // The decoded text becomes the strType of the QRPayModel handed to the pay
                    // screen.
                    val payModel = QRPayModel(qr, strType = payType)
                    sendEvent(SendMoneyQRViewModel.SendMoneyQREvent.NavigateToPayScreen(payModel))
                } else {
                    val errorOut = arrayOfNulls<Any>(1)
                    val uptimeMillis = SystemClock.uptimeMillis()
                    // Uptime counts milliseconds since boot and is positive on a running device,
                    // so the sign is 1 and the shift is 128 - 1 = 127.
                    val uptimeSign = if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1
                    decodeToArray(byteArrayOf(), null, 128 - uptimeSign, null, errorOut)
                    sendErrorEvent((errorOut[0] as String).intern())
                }
            }
        }
    } else {
        val out = arrayOfNulls<Any>(1)
        // The jump tap timeout is far below 65536, so shifting it right by 16 gives 0 and the
        // shift stays 127.
        decodeToArray(byteArrayOf(), null, 127 - (ViewConfiguration.getJumpTapTimeout() shr 16), null, out)
        sendErrorEvent((out[0] as String).intern())
    }
    val step = flowStateAlt + 53
    flowCounter = step % 128
    if (step % 2 != 0) {
        throw NullPointerException()
    }
}

private fun buildTableString(i: Int, s: Short, b: Byte): String {
    // With s = 0 the buffer holds one byte, so the loop stores the starting key and breaks before
    // reading encodedData. Longer outputs add each following data byte, starting at startIndex, to
    // a running key.
    val endIndex = 1 - s * 2
    val data = encodedData
    var startIndex = 4 - i * 3
    var key = 116 - b * 4
    val buffer = ByteArray(endIndex)
    var offset = 0
    while (true) {
        buffer[offset] = key.toByte()
        offset++
        if (offset == endIndex) {
            break
        }
        key += data[startIndex]
        startIndex++
    }
    // ISO-8859-1 maps each byte to exactly one char, so the string length equals endIndex.
    return String(buffer, Charsets.ISO_8859_1)
}

/**
 * The result goes into os[0] instead of being returned. Only one input array is read: bytes when
 * useByteTable is set, else chars when useCharTable is set, else ints. The array that is read is
 * dereferenced with !! in the char and int branches.
 */
private fun decodeToArray(bytes: ByteArray, ints: IntArray?, shift: Int, chars: CharArray?, os: Array<Any?>) {

    // pair holds the loop bound in size and the cursor in index, so the reflective step can
    // advance the cursor.
    val pair = IntPair()
    // every table entry is first mapped through a reflectively resolved method
    val source = charTable
    val table = CharArray(source.size) { position ->
        try {
            val method = MethodLookup.findCachedMethod(884647761) ?: run {
                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                MethodLookup.findMethod(
                    48 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                    5 - TextUtils.lastIndexOf("", '0', 0),
                    (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                    -1965636913,
                    false,
                    "",
                    arrayOf<Class<*>>(Int::class.java)
                )
            }
            (method as Method).invoke(null, source[position].code) as Char
        } catch (e: Throwable) {
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so
            // rethrowing the cause gives the caller the original exception; the other catch blocks
            // here do the same.
            throw e.cause ?: e
        }
    }
    val key = try {
        // The key is resolved once per call from tableKey and subtracted from every mapped table
        // character in the loops below.
        val method = MethodLookup.findCachedMethod(-527748713) ?: MethodLookup.findMethod(
            View.MeasureSpec.getMode(0) + 535,
            (ViewConfiguration.getEdgeSlop() shr 16) + 3,
            (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
            1592218633,
            false,
            buildTableString(0, 0, 1),
            arrayOf<Class<*>>(Int::class.java)
        )
        (method as Method).invoke(null, tableKey) as Int
    } catch (e: Throwable) {
        throw e.cause ?: e
    }

    if (useByteTable) {
        val start = altCounterB + 3
        altCounterA = start % 128
        pair.size = bytes.size
        val decoded = CharArray(pair.size)
        pair.index = 0
        while (pair.index < pair.size) {

            // Input is read back to front, so decoded[0] comes from the last byte. Each signed
            // byte plus shift selects a table entry, and subtracting key from its code gives the
            // output char.
            decoded[pair.index] = (table[bytes[pair.size - 1 - pair.index] + shift].code - key).toChar()
            // the resolved method advances pair.index
            try {
                val method = MethodLookup.findCachedMethod(-986271398) ?: MethodLookup.findMethod(
                    (Process.myTid() shr 22) + 296,
                    Color.red(0) + 6,
                    Color.argb(0, 0, 0, 0).toChar(),
                    2069550276,
                    false,
                    buildTableString(0, 0, 0),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
                (method as Method).invoke(null, pair, pair)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        val result = String(decoded)
        val end = altCounterA + 125
        altCounterB = end % 128
        os[0] = result
        return
    }
    if (useCharTable) {
        val start = altCounterB + 111
        altCounterA = start % 128
        pair.size = chars!!.size
        val decoded = CharArray(pair.size)
        pair.index = 0
        while (pair.index < pair.size) {
            // This uses the same mapping as the byte branch, except that the shift is subtracted
            // from each char code instead of added.
            decoded[pair.index] = (table[chars[pair.size - 1 - pair.index].code - shift].code - key).toChar()
            // the resolved method advances pair.index
            try {
                val method = MethodLookup.findCachedMethod(-986271398) ?: MethodLookup.findMethod(
                    View.resolveSize(0, 0) + 296,
                    (ViewConfiguration.getJumpTapTimeout() shr 16) + 6,
                    (-1 - TextUtils.indexOf("", '0')).toChar(),
                    2069550276,
                    false,
                    buildTableString(0, 0, 0),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
                (method as Method).invoke(null, pair, pair)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val next = altCounterA + 13
            altCounterB = next % 128
        }
        os[0] = String(decoded)
        return
    }
    // The int branch indexes the table with each value minus shift and advances the cursor itself
    // rather than through a reflective call.
    pair.size = ints!!.size
    val decoded = CharArray(pair.size)
    pair.index = 0
    while (pair.index < pair.size) {
        decoded[pair.index] = (table[ints[pair.size - 1 - pair.index] - shift].code - key).toChar()
        pair.index++
    }
    os[0] = String(decoded)
}
