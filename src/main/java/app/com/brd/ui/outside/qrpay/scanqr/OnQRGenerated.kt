/*
 * Scanned QR strings are routed by the character at index 5, either to a pay screen, an account
 * lookup or an error event. User-facing strings come from decodeString, which builds its output in
 * two passes over a char array. Both passes use methods found through MethodLookup and share one
 * PairHolder that carries the key and the current index.
 */
package app.com.brd.ui.outside.qrpay.scanqr

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.com.brd.ui.outside.qrpay.QRPayModel
import app.com.brd.utils.MasterQRDecoder
import reflect.MethodLookup
import app.reflect.PairHolder
import java.lang.reflect.Method

private const val DECODE_KEY = -2369988974255816233L

private var decodeRoundCount = 0

private var decodeStepCount = 1

/**
 * Handles a scanned QR code: the character at index 5 selects between a till code
 * payment, an account lookup or an error.
 */
suspend fun ScanQRViewModel.handleQRGenerated(qr: String) {
    // Depending upon QR code, the navigation will be handled
    if (qr[5] == '1') {
        // The result is stored on the view model in isValidQR before it picks between navigation
        // and an error, so the field keeps the outcome of the last '1' scan.
        isValidQR = MasterQRDecoder.qrStringDecoder(qr)
        if (isValidQR) {
            // Navigate to pay screen
            val model = QRPayModel(
                qrString = qr,
                strType = decodeString(ExpandableListView.getPackedPositionChild(0L) + 12822, charArrayOf()),
                instantPayAllow = this.model
            )
            sendEvent(ScanQRViewModel.ScanQREvent.NavigateToPayScreen(model))
        }
        else {
            sendErrorEvent(decodeString(49261 - (Process.myPid() shr 22), charArrayOf()))
        }
    }
    else if (qr[5] == '2') {
        // Account-type codes skip the local decode check here and go straight to the lookup.
        getQRAccountInfo(qr)
    }
    else {
        // Any selector other than '1' or '2' ends here. A string shorter than six characters
        // throws before reaching any branch.
        sendErrorEvent(decodeString((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 49261, charArrayOf()))
    }
}

/**
 * The output has one character per element of cs, so an empty cs skips both loops.
 */
private fun decodeString(key: Int, cs: CharArray): String {
    try {
        val om = PairHolder()
        om.key = key
        val length = cs.size
        val ls = LongArray(length)
        om.index = 0
        // Both counters are taken modulo 128, so they stay within 0..127.
        decodeRoundCount = (decodeStepCount + 79) % 128
        while (om.index < cs.size) {
            decodeStepCount = (decodeRoundCount + 73) % 128
            val i = om.index
            val c = cs[om.index]
            // Resolve the per-character transform through a reflective lookup
            var transform = MethodLookup.cached(-80743950)
            // On a cache miss the method is loaded with parameter types (int, Object, Object),
            // which matches the invoke call below.
            if (transform == null) {
                val elapsedRealtime = SystemClock.elapsedRealtime()
                transform = MethodLookup.load(
                    TextUtils.indexOf("", '0') + 37,
                    TextUtils.indexOf("", "", 0) + 6,
                    (elapsedRealtime.compareTo(0L) + 36909).toChar(),
                    1162056812,
                    false,
                    "",
                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                )
            }
            // The cast to Long throws ClassCastException if the reflected method returns any other
            // type.
            val value = (transform as Method).invoke(null, c.code, om, om) as Long
            ls[i] = value xor (DECODE_KEY xor 0x2513b1a0286094e7L)
            // Advance the index held in the state object
            var advance = MethodLookup.cached(2115236661)
            if (advance == null) {
                advance = MethodLookup.load(
                    Color.argb(0, 0, 0, 0) + 30,
                    (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 6,
                    Color.argb(0, 0, 0, 0).toChar(),
                    -1065380181,
                    false,
                    "",
                    arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                )
            }
            (advance as Method).invoke(null, om, om)
        }
        // The second pass keeps the low 16 bits of each Long. For example, 0x10041 becomes the Int
        // 0x10041 and then the Char 0x0041.
        val cs1 = CharArray(length)
        // The first loop leaves index at the end, so it is reset before the second pass.
        om.index = 0
        while (om.index < cs.size) {
            cs1[om.index] = ls[om.index].toInt().toChar()
            var advance = MethodLookup.cached(2115236661)
            if (advance == null) {
                advance = MethodLookup.load(
                    Color.alpha(0) + 30,
                    6 - TextUtils.indexOf("", "", 0),
                    (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                    -1065380181,
                    false,
                    "",
                    arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                )
            }
            (advance as Method).invoke(null, om, om)
        }
        return String(cs1)
    } catch (e: Throwable) {
        // Reflective calls wrap failures in InvocationTargetException, so the cause is rethrown to
        // surface the original exception.
        throw e.cause ?: e
    }
}
