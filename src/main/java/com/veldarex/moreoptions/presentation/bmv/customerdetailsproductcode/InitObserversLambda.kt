/*
 * Handles base view-model events for BmvCustomerDetailsProductCodeFragment by showing an OK dialog
 * when an error-message event arrives. The dialog text combines the event's message, two string
 * resources and one string built by decodeString. decodeString reads a slice of charTable and
 * passes each character through three methods obtained from MethodLookup, which are cached after
 * their first resolution. It then converts the resulting longs back to characters. decryptString
 * builds the name argument given to resolveMethod by adding successive entries of encodedBytes to
 * a starting value.
 */
package com.veldarex.moreoptions.presentation.bmv.customerdetailsproductcode

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.IntHolder
import app.reflect.MethodLookup
import com.veldarex.moreoptions.R
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show
import java.lang.reflect.Method
import java.nio.charset.StandardCharsets
import kotlin.math.sign

/**
 * Because it implements a suspend function type, an instance can be passed wherever suspend
 * (BaseEvent) -> Unit is expected.
 */
internal class InitObserversLambda(private val fragment: BmvCustomerDetailsProductCodeFragment) :
    suspend (BaseViewModel.BaseEvent) -> Unit {
    override suspend operator fun invoke(event: BaseViewModel.BaseEvent) {
        // Only ShowErrorMessage produces UI, and every other event type passes through with no
        // effect.
        if (event is BaseViewModel.BaseEvent.ShowErrorMessage) {
            val title = this@InitObserversLambda.fragment.getString(R.string.alert_)
            val msg = event.msg
            val doneLabel = this@InitObserversLambda.fragment.getString(R.string.done)
            val result = arrayOfNulls<Any>(1)
            // The arguments are, in order, the base offset into charTable, a key character and a
            // length; the output lands in result[0].
            decodeString(
                ViewConfiguration.getWindowTouchSlop() shr 8,
                TextUtils.getOffsetBefore("", 0).toChar(),
                Process.getElapsedCpuTime().sign + 5,
                result
            )
            // The decoded string goes in DialogBox.ok's second position, and the empty lambda adds
            // no action of its own. Showing the dialog on childFragmentManager ties it to this
            // fragment rather than to the activity.
            DialogBox.ok(msg, (result[0] as String).intern(), title, doneLabel) {}
                .show(fragment.childFragmentManager)
        }
    }

    companion object {
        /**
         * Nullable: decryptString takes a different starting-value path when this is null.
         */
        private val encodedBytes: ByteArray? = byteArrayOf()

        /**
         * decodeString reads charTable[base + i] for i below length, so base + length must not
         * exceed its size or an ArrayIndexOutOfBoundsException is thrown.
         */
        private val charTable = charArrayOf()

        /**
         * Passed unchanged as the third argument to the combining method for every character.
         */
        private val decodeKey = 9148133990567216554L

        // Decodes a slice of charTable through helper methods resolved at runtime by MethodLookup.
        private fun decodeString(base: Int, key: Char, length: Int, result: Array<Any?>) {
            // The body never increments this position itself. Progress depends on the third
            // resolved method, which receives the holder twice.
            val index = IntHolder()
            val ls = LongArray(length)
            index.index = 0
            while (index.index < length) {
                val vari = index.index
                val c = charTable[base + vari]
                // First step: turns the character code into a long through a method that takes a
                // single Int.
                val longVal = try {
                    var method: Any? = MethodLookup.getCachedMethod(-723015336)
                    if (method == null) {
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val complexToFloat = TypedValue.complexToFloat(0)
                        method = MethodLookup.resolveMethod(
                            112 - ExpandableListView.getPackedPositionType(0L),
                            7 - elapsedRealtimeNanos.sign,
                            (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toChar(),
                            1787546822,
                            false,
                            decryptString(0, 0, 2),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, c.code) as Long
                } catch (throwable: Throwable) {
                    throw throwable.cause ?: throwable
                }
                // The position, decodeKey and the key character all go to a four-argument method
                // together with the first result, so the stored value can differ from one position
                // to the next.
                val position = vari.toLong()
                val keyValue = decodeKey
                ls[vari] = try {
                    var method: Any? = MethodLookup.getCachedMethod(-1106379734)
                    if (method == null) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        method = MethodLookup.resolveMethod(
                            TextUtils.indexOf("", "", 0, 0) + 535,
                            uptimeMillis.sign + 2,
                            TextUtils.getCapsMode("", 0, 0).toChar(),
                            6396340,
                            false,
                            decryptString(0, 0, 1),
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, longVal, position, keyValue, key.code) as Long
                } catch (throwable: Throwable) {
                    throw throwable.cause ?: throwable
                }
                // This call only advances the shared position. Without it, the while loop would
                // never end.
                try {
                    var method: Any? = MethodLookup.getCachedMethod(-1087935850)
                    if (method == null) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        method = MethodLookup.resolveMethod(
                            Color.rgb(0, 0, 0) + 16777630,
                            10 - View.resolveSize(0, 0),
                            (uptimeMillis.sign - 1).toChar(),
                            21696264,
                            false,
                            decryptString(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, index, index)
                } catch (throwable: Throwable) {
                    throw throwable.cause ?: throwable
                }
            }
            // The second pass resets the holder and turns each stored long into a char, keeping
            // its low 16 bits.
            val copyBytes = CharArray(length)
            index.index = 0
            while (index.index < length) {
                copyBytes[index.index] = ls[index.index].toInt().toChar()
                try {
                    var method: Any? = MethodLookup.getCachedMethod(-1087935850)
                    if (method == null) {
                        method = MethodLookup.resolveMethod(
                            Drawable.resolveOpacity(0, 0) + 414,
                            TextUtils.getOffsetAfter("", 0) + 10,
                            (TextUtils.lastIndexOf("", '0', 0) + 1).toChar(),
                            21696264,
                            false,
                            decryptString(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, index, index)
                } catch (throwable: Throwable) {
                    throw throwable.cause ?: throwable
                }
            }
            result[0] = String(copyBytes)
        }

        // Builds the lookup name handed to MethodLookup from encodedBytes.
        private fun decryptString(start: Short, size: Short, key: Short): String {
            var result = 109 - key * 2
            var keyIdx = 4 - start * 4
            val keys = encodedBytes
            val last = size * 2
            val byteArray = ByteArray(last + 1)
            var resultIdx = 0
            if (keys == null) {
                result = last + keyIdx
                keyIdx++
            }
            while (true) {
                byteArray[resultIdx] = result.toByte()
                // The check comes after the write, so the byte at index last is filled before
                // returning.
                if (resultIdx == last) {
                    // ISO_8859_1 maps each byte to one char. Bytes that wrapped negative in toByte
                    // become chars 128 to 255.
                    return String(byteArray, StandardCharsets.ISO_8859_1)
                }
                resultIdx++
                val b = keys!![keyIdx]
                keyIdx++
                result += b
            }
        }
    }
}
