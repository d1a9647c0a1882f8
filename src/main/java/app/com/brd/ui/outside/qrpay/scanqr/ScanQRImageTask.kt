/*
 * Turns a chosen bitmap into QR text for the scan screen: loadQrImage reads the code from the
 * image, then either hands the text to the fragment's view model or shows an OK dialog. The dialog
 * message is built at run time by decodeWithLookup. It maps entries of lookupChars through three
 * methods found by reflection, and those lookups get a name argument from unpackEncodedString. The
 * companion counters altCounterA and altCounterB are shared by every instance and are rewritten as
 * decodes run.
 */
package app.com.brd.ui.outside.qrpay.scanqr

import android.graphics.Bitmap
import android.graphics.Color
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import app.com.brd.utils.Utils

import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show

import app.reflect.IntHolder
import reflect.MethodLookup

import java.lang.reflect.Method

import kotlin.math.sign

/**
 * Holds the bitmap, which must be non-null by the time loadQrImage runs, and the fragment whose
 * view model and child fragment manager receive the result.
 */
internal class ScanQRImageTask(private val bitmap: Bitmap?, private val fragment: ScanQRFragment) {

    suspend fun loadQrImage() {
        val qrText = Utils.readQRFromImage(bitmap!!)
        // Null and blank results, including whitespace-only text, both go to the error dialog, so
        // the view model only receives text with at least one non-whitespace character.
        if (qrText != null && !qrText.isBlank()) {
            fragment.getViewModel.onQRGenerated(qrText)
        } else {
            // The message is decoded again on each failure and interned, so repeated failures
            // share one String instance. The dialog is attached to the fragment's child fragment
            // manager.
            DialogBox.ok(decodeWithLookup((ViewConfiguration.getJumpTapTimeout() shr 16) + 47, (SystemClock.uptimeMillis().sign + 4650).toChar(), KeyEvent.keyCodeFromString("") + 10).intern()).show(fragment.childFragmentManager)
        }
    }

    companion object {
        /**
         * Both counters stay in 0..127 because every update is taken modulo 128. Being static,
         * each decode reads the values the previous one left.
         */
        private var altCounterA = 0
        private var altCounterB = 1
        private const val KEY_SEED = 176
        /**
         * Non-null and empty, so unpackEncodedString takes its non-null path and, for length 0,
         * never indexes into it.
         */
        private val encodedData: ByteArray? = byteArrayOf()
        /**
         * Source table for decodeWithLookup; offset plus length must stay within its size, or the
         * read throws ArrayIndexOutOfBoundsException.
         */
        private var lookupChars = charArrayOf()
        /**
         * Passed unchanged as the seed argument of the second resolved method for every character.
         */
        private var seedValue = 3913867114286894556L
    }

    // Decodes a string from lookupChars through reflectively resolved helper methods.
    private fun decodeWithLookup(offset: Int, key: Char, length: Int): String {
        val counter = IntHolder()
        val decoded = LongArray(length)
        counter.value = 0
        while (counter.value < length) {
            altCounterB = (altCounterA + 115) % 128
            val index = counter.value
            val cIndex = lookupChars[offset + index]
            // Step one maps the table character's code to a Long. A cached handle is tried first,
            // and resolveMethod is used only when that returns null.
            val lValue = try {
                val args = arrayOf<Any>(cIndex.code)
                var result = MethodLookup.lookupMethodHandle(-723015336)
                if (result == null) {
                    result = MethodLookup.resolveMethod(
                        ExpandableListView.getPackedPositionGroup(0L) + 112,
                        CdmaCellLocation.convertQuartSecToDecDegrees(0).sign.toInt() + 6,
                        View.resolveSize(0, 0).toChar(),
                        1787546822,
                        false,
                        unpackEncodedString(0, 0, 0),
                        arrayOf<Class<*>>(Integer.TYPE)
                    )
                }
                (result as Method).invoke(null, *args) as Long
            } catch (e: Throwable) {
                // Method.invoke wraps exceptions thrown by the target in
                // InvocationTargetException; rethrowing the cause surfaces the original exception
                // instead of the wrapper.
                throw (if (e.cause != null) e.cause!! else e)
            }
            val position = index.toLong()
            val seed = seedValue
            // Step two combines the step-one value with the position, seedValue and the key's
            // code.
            val lValue2 = try {
                val args = arrayOf<Any>(lValue, position, seed, key.code)
                var result = MethodLookup.lookupMethodHandle(-1106379734)
                if (result == null) {
                    result = MethodLookup.resolveMethod(
                        TextUtils.lastIndexOf("", '0', 0) + 536,
                        3 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                        TypedValue.complexToFraction(0, 0f, 0f).sign.toInt().toChar(),
                        6396340,
                        false,
                        unpackEncodedString(0, 0, 1),
                        arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE, Integer.TYPE)
                    )
                }
                (result as Method).invoke(null, *args) as Long
            } catch (e: Throwable) {
                throw (if (e.cause != null) e.cause!! else e)
            }
            decoded[index] = lValue2
            try {
                // The holder itself is passed to the third helper, and nothing else in this loop
                // moves counter.value forward. The loop ends only if that call advances it.
                val args = arrayOf<Any>(counter, counter)
                var result = MethodLookup.lookupMethodHandle(-1087935850)
                if (result == null) {
                    result = MethodLookup.resolveMethod(
                        414 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                        (ViewConfiguration.getTapTimeout() shr 16) + 10,
                        (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar(),
                        21696264,
                        false,
                        unpackEncodedString(0, 0, 2),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (result as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw (if (e.cause != null) e.cause!! else e)
            }
        }
        // The second pass narrows each Long to Int and then to Char, keeping the low 16 bits. For
        // example, 65L becomes 'A', and 65601L (65536 + 65) also becomes 'A'.
        val chars = CharArray(length)
        counter.value = 0
        while (counter.value < length) {
            val step = altCounterA + 89
            altCounterB = step % 128
            if (step % 2 == 0) {
                chars[counter.value] = decoded[counter.value].toInt().toChar()
                try {
                    val args = arrayOf<Any>(counter, counter)
                    var result = MethodLookup.lookupMethodHandle(-1087935850)
                    if (result == null) {
                        result = MethodLookup.resolveMethod(
                            414 - (ViewConfiguration.getTapTimeout() shr 16),
                            -16777206 - Color.rgb(0, 0, 0),
                            View.MeasureSpec.getMode(0).toChar(),
                            21696264,
                            false,
                            unpackEncodedString(0, 0, 2),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (result as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw (if (e.cause != null) e.cause!! else e)
                }
                throw NullPointerException()
            } else {
                chars[counter.value] = decoded[counter.value].toInt().toChar()
                try {
                    val args = arrayOf<Any>(counter, counter)
                    var result = MethodLookup.lookupMethodHandle(-1087935850)
                    if (result == null) {
                        result = MethodLookup.resolveMethod(
                            TextUtils.lastIndexOf("", '0') + 415,
                            TextUtils.getTrimmedLength("") + 10,
                            TextUtils.getOffsetBefore("", 0).toChar(),
                            21696264,
                            false,
                            unpackEncodedString(0, 0, 2),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (result as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw (if (e.cause != null) e.cause!! else e)
                }
            }
        }
        val text = String(chars)
        // altCounterA is rewritten from altCounterB before returning, so the next call starts from
        // a value derived from this one.
        val step = altCounterB + 115
        altCounterA = step % 128
        if (step % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return text
    }

    /**
     * Builds length*2+1 bytes. The first byte is start*2+105, and each later byte adds the next
     * encodedData entry, read from index offset*2+4 onward, to a running value. With length 0 the
     * loop writes one byte and returns; for example, start 2 gives the single byte 109.
     */
    private fun unpackEncodedString(length: Int, offset: Int, start: Int): String {
        val data = encodedData
        val size = length * 2 + 1
        var pos = offset * 2 + 4
        var value = start * 2 + 105
        val out = ByteArray(size)
        var count = 0
        if (data == null) {
            val previous = pos
            pos++
            value = previous + size
        }
        while (true) {
            // toByte keeps the low 8 bits, so running sums above 127 wrap to negative bytes.
            out[count] = value.toByte()
            if (++count == size) {
                // The String(byte[], hibyte) constructor with hibyte 0 maps each byte to the char
                // with the same low 8 bits, so no charset is involved.
                return java.lang.String(out, 0).toString()
            }
            val current = pos
            pos++
            value += data!![current]
        }
    }
}
