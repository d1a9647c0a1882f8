/*
 * Handles the result of an access-token request from the Welrotec provisioning SDK for the
 * manage-pay screen. On success, the client id and message go straight to the view model to fetch
 * transaction history. On error, a string is decoded into a one-slot array and the view model's
 * loader is hidden. The decoding runs in two passes over a shared IntHolder counter, calling
 * helper methods that are resolved by reflection and whose names are built by decodeName.
 */
package app.com.brd.ui.account.cardmanagement.tapandpay.managetnp

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.IntHolder
import reflect.MethodLookup
import com.welrotec.mfs.mwsdk.provisioning.listener.AccessTokenListener
import com.welrotec.mfs.mwsdk.provisioning.model.ProvisioningServiceError
import java.lang.reflect.Method

class WelrotecTransactionHistoryCallback internal constructor(private val model: ManageUBLPayViewModel) : AccessTokenListener {

    /**
     * The SDK calls this once a token is issued; nothing is checked or changed before handing off.
     */
    override fun onSuccess(clientId: String, message: String) {
        // The view model receives the arguments in the same order the listener gets them.
        model.getWelrotecTransactionHistory(clientId, message)
    }

    /**
     * Both arguments are nullable and neither is read here.
     */
    override fun onError(requestId: String?, provisioningServiceError: ProvisioningServiceError?) {
        // The decoded message is built but not used any further.
        val result = arrayOfNulls<Any>(1)
        // The offset, mask and length arguments are computed from Android static helpers at call
        // time, not written as literals.
        decryptToString(
            ExpandableListView.getPackedPositionType(0L),
            (50145 - AndroidCharacter.getMirror('0').code).toChar(),
            28 - TextUtils.indexOf("", "", 0, 0),
            result
        )
        // This is the only effect of this error path that reaches the screen.
        model.hideLoader()
    }

    companion object {
        private val keySeed = 242
        private val nameBytes = byteArrayOf()
        private val charTable = charArrayOf()
        /**
         * This value is passed unchanged to the second helper for every character position.
         */
        private var key = 6993285403751362039L

        // Decodes a string from charTable through reflectively resolved helper methods.
        private fun decryptToString(offset: Int, mask: Char, length: Int, result: Array<Any?>) {
            // A mutable holder is used because the reflective helpers take the counter as an
            // object and advance it themselves.
            val counter = IntHolder()
            val values = LongArray(length)
            counter.value = 0
            // The counter is changed only by the third reflective call, so this loop ends only if
            // that call moves counter.value toward length.
            while (counter.value < length) {
                val position = counter.value
                // The precondition is that offset + length does not exceed charTable.size;
                // otherwise this index throws.
                val encoded = charTable[offset + position]
                val mixed = try {
                    val args = arrayOf<Any?>(encoded.code)
                    // A Method is taken from the lookup by id; only when none is returned is it
                    // resolved from the computed arguments, the id and a name built by decodeName.
                    var method = MethodLookup.cached(-723015336)
                    if (method == null) {
                        val first = TextUtils.getOffsetAfter("", 0) + 112
                        val second = 54 - AndroidCharacter.getMirror('0').code
                        val third = (-1 - Process.getGidForName("")).toChar()
                        val base: Byte = -1
                        // With base at -1, next is 0, so decodeName gets start -1 and count 0 and
                        // builds a name of one char.
                        val next = (base + 1).toByte()
                        method = MethodLookup.resolve(
                            first, second, third, 1787546822, false,
                            decodeName(base.toInt(), next.toShort(), (next + 2).toByte()),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions thrown by the target in
                    // InvocationTargetException, so rethrowing the cause surfaces the helper's own
                    // exception.
                    throw e.cause ?: e
                }
                val decoded = try {
                    // Each position's result depends on the first helper's output, the position,
                    // key and the mask's char code.
                    val args = arrayOf<Any?>(mixed, position.toLong(), key, mask.code)
                    var method = MethodLookup.cached(-1106379734)
                    if (method == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        // The uptime sign adds -1, 0 or 1 to 534.
                        val first = (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 534
                        val second = 3 - (Process.myPid() shr 22)
                        val third = (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar()
                        val base: Byte = -1
                        val next = (base + 1).toByte()
                        method = MethodLookup.resolve(
                            first, second, third, 6396340, false,
                            decodeName(base.toInt(), next.toShort(), (next + 1).toByte()),
                            arrayOf<Class<*>>(
                                Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!,
                                Int::class.javaPrimitiveType!!
                            )
                        )
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Results are stored by position, so values ends up with exactly length entries.
                values[position] = decoded
                try {
                    // The same holder is passed as both arguments; the helper is expected to
                    // increment its value.
                    val args = arrayOf<Any?>(counter, counter)
                    var method = MethodLookup.cached(-1087935850)
                    if (method == null) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val first = (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 413
                        val second = 10 - (Process.myPid() shr 22)
                        val third = (Process.myTid() shr 22).toChar()
                        val base: Byte = -1
                        val next = (base + 1).toByte()
                        method = MethodLookup.resolve(
                            first, second, third, 21696264, false,
                            decodeName(base.toInt(), next.toShort(), next),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // A second pass converts the stored longs once every position has been decoded.
            val chars = CharArray(length)
            counter.value = 0
            while (counter.value < length) {
                // toInt then toChar keeps only the low 16 bits of each decoded long.
                chars[counter.value] = values[counter.value].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(counter, counter)
                    // This reuses the id from the first loop, so a Method found there is looked up
                    // here again instead of being rebuilt.
                    var method = MethodLookup.cached(-1087935850)
                    if (method == null) {
                        val first = ImageFormat.getBitsPerPixel(0) + 415
                        val second = Color.alpha(0) + 10
                        val third = ExpandableListView.getPackedPositionType(0L).toChar()
                        val base: Byte = -1
                        val next = (base + 1).toByte()
                        method = MethodLookup.resolve(
                            first, second, third, 21696264, false,
                            decodeName(base.toInt(), next.toShort(), next),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The decoded text is passed back through the array because this function returns
            // nothing.
            result[0] = String(chars)
        }

        // Builds a method name from nameBytes.
        private fun decodeName(start: Int, count: Short, base: Byte): String {
            val bytes = nameBytes
            // The first byte comes from base alone; later bytes add a running sum of nameBytes
            // entries to it.
            var value = 109 - base * 2
            val doubled = count * 2
            var index = start + 4
            // The output length is 1 - 2 * count, so count 0 gives one byte and negative counts
            // give longer names.
            val out = ByteArray(1 - doubled)
            val last = 0 - doubled
            var position = -1
            if (bytes == null) {
                value = index + value
            }
            while (true) {
                index++
                position++
                out[position] = value.toByte()
                // The loop returns as soon as the last slot is filled, before reading nameBytes
                // again; with count 0 this happens on the first pass and nameBytes is never read.
                if (position == last) {
                    // Each byte becomes one char with a zero high byte.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xFF).toChar() })
                }
                // Each next byte is the previous value plus the next nameBytes entry, with index
                // starting at start + 5.
                value += bytes[index]
            }
        }
    }
}
