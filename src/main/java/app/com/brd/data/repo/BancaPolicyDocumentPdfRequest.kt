/*
 * Fetches a policy document as a String through BancaRepo's service, and provides private helpers
 * that rebuild strings at run time from a char table, a key and index sequences. decodeString
 * first maps every char of charTable through a reflectively found method and derives a key the
 * same way. It then walks a byte, char or int sequence in reverse, looks each entry up in the
 * mapped table, subtracts the key and writes the string into out[0]. buildByteString assembles the
 * name string handed to MethodLookup.findMethod from a running sum over deltaTable, and
 * BancaPolicyDocumentPDF updates the shared guardCounter and guardState around its network call.
 */
package app.com.brd.data.repo

import android.graphics.Color
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import okhttp3.FormBody
import app.reflect.IntPair
import reflect.MethodLookup
import retrofit2.Response
import java.lang.reflect.Method

private val magicByte = 230
private var stepBase = 0
private var stepIndex = 1
private var guardCounter = 0
private var guardState = 1
/**
 * Source table indexed by the decoded sequence entries; decodeString maps a copy of it and leaves
 * this field as it is.
 */
private var charTable: CharArray? = CharArray(0)
private var xorKey = 2083946416
/**
 * Selects the byte path in decodeString; while it is true, that path returns before the char and
 * int paths are reached.
 */
private var useByteSource = true
private var useCharSource = true
private val deltaTable: ByteArray? = byteArrayOf()

/**
 * Rethrows the cause of a reflective failure, so the error raised inside the invoked method
 * surfaces instead of its wrapper; with no cause the throwable itself is thrown. Returning Nothing
 * lets a catch block end without assigning, which the val key relies on.
 */
private fun unwrap(t: Throwable): Nothing {
    throw t.cause ?: t
}

// Decodes an obfuscated string, resolving its helper methods reflectively.
private fun decodeString(bytes: ByteArray, ints: IntArray?, offset: Int, chars: CharArray?, out: Array<Any?>) {
    // im holds the loop position (index) and bound (length) and is handed to the advancing method,
    // so it must stay the same object for the whole loop.
    val im = IntPair()
    var table = charTable
    if (table != null) {
        // Mapped chars go into a new array and only the local table is repointed, so charTable
        // keeps its content for later calls.
        val encTable = CharArray(table.size)
        var p = 0
        val limit = table.size
        while (p < limit) {
            val step = stepBase + 107
            stepIndex = step % 128
            val b = table[p].code
            try {
                val args = arrayOf<Any?>(b)
                // Looks up the Int-to-Char mapping method by id; only when none is returned is it
                // resolved with findMethod from the values built below.
                var method = MethodLookup.getCachedMethod(884647761)
                if (method == null) {
                    val mirror = AndroidCharacter.getMirror('0').code
                    val tl = 6 - View.combineMeasuredStates(0, 0)
                    val d = (ViewConfiguration.getTouchSlop() shr 8).toChar()
                    val x = -1965636913
                    val c = ""
                    val ic = Int::class.javaPrimitiveType!!
                    method = MethodLookup.findMethod(
                        mirror,
                        tl,
                        d,
                        x,
                        false,
                        c,
                        arrayOf<Class<*>>(ic)
                    )
                }
                // Boxed Int in, Char out; any other return type fails the cast inside the try and
                // is rethrown via unwrap.
                val result = (method as Method).invoke(null, *args) as Char
                encTable[p] = result
            } catch (err: Throwable) {
                unwrap(err)
            }
            p++
        }
        table = encTable
    }
    val key: Int
    try {
        // The stored xorKey is not used directly; the reflected Int-to-Int method turns it into
        // the key subtracted from each table char below.
        val args = arrayOf<Any?>(xorKey)
        var method = MethodLookup.getCachedMethod(-527748713)
        if (method == null) {
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            // A positive timeout gives 536 - 1 = 535; zero gives 536.
            val mirror = 536 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
            val tl = (ViewConfiguration.getEdgeSlop() shr 16) + 3
            val d = Color.green(0).toChar()
            val x = 1592218633
            // With b = 0 the helper returns a one-char string, so deltaTable is never indexed for
            // this name.
            val c = buildByteString(b = 0, start = 0, s = 0)
            val ic = Int::class.javaPrimitiveType!!
            method = MethodLookup.findMethod(
                mirror,
                tl,
                d,
                x,
                false,
                c,
                arrayOf<Class<*>>(ic)
            )
        }
        key = (method as Method).invoke(null, *args) as Int
    } catch (err: Throwable) {
        unwrap(err)
    }
    if (useByteSource) {
        im.length = bytes.size
        val output = CharArray(im.length)
        im.index = 0
        // The loop body never changes im.index itself; it advances only through the method invoked
        // with im as both arguments.
        while (im.index < im.length) {
            val targetIndex = im.index
            val len = im.length
            // Reads bytes back to front: for three bytes, positions 0, 1, 2 take bytes[2],
            // bytes[1], bytes[0]. Bytes are signed, so offset must shift each one into the table's
            // range.
            val enc = table!![bytes[len - 1 - targetIndex] + offset].code - key
            output[im.index] = enc.toChar()
            try {
                val args = arrayOf<Any?>(im, im)
                var method = MethodLookup.getCachedMethod(-986271398)
                if (method == null) {
                    // combineMeasuredStates(0, 0) yields 0, so the first argument is 296.
                    val mirror = View.combineMeasuredStates(0, 0) + 296
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    val tl = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 5
                    val d = KeyEvent.keyCodeFromString("").toChar()
                    val x = 2069550276
                    val c = buildByteString(b = 0, start = 0, s = 1)
                    val classes = arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    method = MethodLookup.findMethod(mirror, tl, d, x, false, c, classes)
                }
                (method as Method).invoke(null, *args)
            } catch (err: Throwable) {
                unwrap(err)
            }
        }
        // The result is delivered through out[0] rather than a return value; callers read it from
        // there.
        out[0] = String(output)
        return
    }
    if (useCharSource) {
        val seq = chars!!
        im.length = seq.size
        val output = CharArray(im.length)
        im.index = 0
        while (im.index < im.length) {
            val step = stepBase + 19
            stepIndex = step % 128
            val idx = im.index
            val len = im.length
            if (step % 2 == 0) {
                val v = seq[len shr idx].code ushr offset
                val enc = table!![v].code - key
                output[im.index] = enc.toChar()
                try {
                    val args = arrayOf<Any?>(im, im)
                    var method = MethodLookup.getCachedMethod(-986271398)
                    if (method == null) {
                        val mirror = 296 - (ViewConfiguration.getLongPressTimeout() shr 16)
                        val tl = (ViewConfiguration.getScrollBarSize() shr 8) + 6
                        val q = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val eq = if (q > 0.0) 1 else if (q == 0.0) 0 else -1
                        val d = eq.toChar()
                        val x = 2069550276
                        val c = buildByteString(b = 0, start = 0, s = 1)
                        val classes = arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        method = MethodLookup.findMethod(
                            mirror,
                            tl,
                            d,
                            x,
                            false,
                            c,
                            classes
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (err: Throwable) {
                    unwrap(err)
                }
            } else {
                // Odd steps read seq back to front and subtract offset before the table lookup,
                // mirroring the byte path.
                val enc2 = table!![seq[len - 1 - idx].code - offset].code - key
                output[im.index] = enc2.toChar()
                try {
                    val args = arrayOf<Any?>(im, im)
                    var method = MethodLookup.getCachedMethod(-986271398)
                    if (method == null) {
                        val mirror = 296 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                        val tl = 6 - TextUtils.indexOf("", "", 0)
                        val d = (ViewConfiguration.getTapTimeout() shr 16).toChar()
                        val x = 2069550276
                        val c = buildByteString(b = 0, start = 0, s = 1)
                        val classes = arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        method = MethodLookup.findMethod(
                            mirror,
                            tl,
                            d,
                            x,
                            false,
                            c,
                            classes
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (err: Throwable) {
                    unwrap(err)
                }
            }
        }
        out[0] = String(output)
        return
    }
    // Reached only when both flags are false; ints must then be non-null.
    im.length = ints!!.size
    val outerOutput = CharArray(im.length)
    im.index = 0
    while (im.index < im.length) {
        val step = stepBase + 107
        stepIndex = step % 128
        val next: Int
        if (step % 2 == 0) {
            val idx = im.index
            val len = im.length
            val base = ints[len % idx]
            val shifted = base + offset
            val enc = table!![shifted].code / key
            outerOutput[im.index] = enc.toChar()
            next = im.index
        } else {
            val len = im.length
            val idx = im.index
            // Odd steps read ints back to front, subtract offset and advance im.index directly
            // instead of through the reflected method.
            val base = table!![ints[len - 1 - idx] - offset].code
            val enc = base - key
            outerOutput[im.index] = enc.toChar()
            next = im.index + 1
        }
        im.index = next
    }
    out[0] = String(outerOutput)
}

// Builds a lookup string from the delta-encoded byte table.
private fun buildByteString(b: Byte, start: Int, s: Short): String {
    // s = 0 starts the sum at 112 and s = 1 at 116; start shifts where reading of deltaTable
    // begins.
    var acc = s * 4 + 112
    val dataArrayRef = deltaTable
    var encOffset = 3 - start * 2
    // b = 0 gives a single byte, b = 1 gives four.
    val len = 1 + b * 3
    val buf = ByteArray(len)
    var idx = 0
    if (dataArrayRef == null) {
        acc += len - 1
    }
    while (true) {
        encOffset++
        buf[idx] = acc.toByte()
        idx++
        if (idx == len) break
        // Each later byte adds the next delta; encOffset is incremented before use, so with start
        // = 0 the first delta read is at index 4.
        val step = dataArrayRef!![encOffset]
        acc += step
    }
    // Each byte is taken as unsigned 0..255 and used directly as a char code, so no charset
    // decoding takes place.
    val chars = CharArray(buf.size) { (buf[it].toInt() and 0xFF).toChar() }
    return String(chars)
}

/**
 * Updates the guard counters, throws NullPointerException if either parity check sees an even
 * value, and otherwise returns the service's response unchanged.
 */
suspend fun BancaPolicyDocumentPDF(request: FormBody): Response<String> {
    // Guard counters kept in step across invoke, create and the body.
    guardCounter = (guardState + 9) % 128
    guardCounter = (guardState + 47) % 128
    val created = guardCounter + 87
    guardState = created % 128
    // Starting from guardState = 1, guardCounter becomes 48 and created is 135, which is odd, so
    // guardState becomes 7 and nothing is thrown.
    if (created % 2 == 0) {
        throw NullPointerException()
    }
    val counter = guardCounter + 61
    guardState = counter % 128
    // counter = 48 + 61 = 109, also odd. Both sums keep guardState's parity, because 47 + 87 and
    // 47 + 61 are even and % 128 preserves parity, so an odd guardState never reaches either
    // throw.
    if (counter % 2 == 0) {
        throw NullPointerException()
    }
    val result =
        BancaRepo.bancaAPIService.getBancaPolicyDocumentPDF(request)
    // After the call, guardState 109 gives guardCounter 68 and exit 135, leaving guardState at 7,
    // still odd, so the next call passes its checks as long as calls do not interleave.
    guardCounter = (guardState + 87) % 128
    val exit = guardCounter + 67
    guardState = exit % 128
    return result
}
