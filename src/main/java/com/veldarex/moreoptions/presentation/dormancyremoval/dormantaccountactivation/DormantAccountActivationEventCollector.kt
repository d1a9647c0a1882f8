/*
 * Handles the view model's event flow; a success event shows an OK dialog, and both its button and
 * its dismissal play the fragment's out animation and then finish the host activity. The dialog's
 * second text argument is built at runtime by decodeString. decodeString calls static helper
 * methods through reflection, and buildName builds the method names passed to MethodLookup.find.
 * The companion's arrays and constants are the shared inputs of that path.
 */
package com.veldarex.moreoptions.presentation.dormancyremoval.dormantaccountactivation

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show

import app.reflect.IntHolder
import reflect.MethodLookup

import java.lang.reflect.Method

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collecting this from a flow runs emit once per event, in order, on the collector's coroutine.
 */
internal class DormantAccountActivationEventCollector(
    private val fragment: DormantAccountActivationFragment,
) : FlowCollector<DormantAccountActivationViewModel.DormantAccountActivationEvents> {
    override suspend fun emit(value: DormantAccountActivationViewModel.DormantAccountActivationEvents) {
        // Only ShowSuccessDialog is handled, so any other event subtype is ignored.
        when (value) {
            is DormantAccountActivationViewModel.DormantAccountActivationEvents.ShowSuccessDialog -> {
                // Only the sign of this result matters: it maps to 1, 0 or -1, and that becomes
                // the key char for decodeString.
                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                DialogBox.ok(
                    value.msg,
                    decodeString(
                        ViewConfiguration.getMaximumDrawingCacheSize() shr 24,
                        (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toChar(),
                        23 - (ViewConfiguration.getPressedStateDuration() shr 16),
                    ).intern(),
                    onClick = {
                        fragment.buildOutAnimation {
                            // requireActivity throws if the fragment is detached by the time the
                            // animation completes.
                            fragment.requireActivity().finish()
                        }
                    },
                    onDismiss = {fragment.buildOutAnimation {
                        fragment.requireActivity().finish()
                    }
                    }
                ).show(fragment.childFragmentManager)
            }
        }
    }

    private companion object {
        /**
         * Signed deltas that buildName adds one by one to build successive name bytes.
         */
        private val NAME_BYTES = byteArrayOf()
        /**
         * Only its low bits are used, masked with 1 or 2 to make buildName seeds.
         */
        private const val NAME_SEED = 175
        /**
         * Source chars read by decodeString at offset plus position; offset + length must stay
         * within its bounds.
         */
        private val ENCODED_CHARS = charArrayOf()
        /**
         * Passed unchanged to the per-character helper for every position.
         */
        private const val DECODE_KEY = -4315802286625292223L

        // Rethrows the underlying cause of a failed reflective call.
        private inline fun <R> unwrapped(block: () -> R): R =
            try {
                block()
            } catch (e: Throwable) {
                // Method.invoke wraps a helper's exception in InvocationTargetException, so
                // rethrowing the cause surfaces the helper's own exception; a throwable with no
                // cause is rethrown as is.
                throw e.cause ?: e
            }

        /**
         * Uses whatever MethodLookup.cached gives for id, or calls create when that is null, then
         * invokes the result as a static method with a null receiver.
         */
        private fun invokeStatic(id: Int, args: Array<Any?>, create: () -> Any?): Any? =
            unwrapped { ((MethodLookup.cached(id) ?: create()) as Method).invoke(null, *args) }

        // Decodes an obfuscated string through reflectively resolved helpers.
        private fun decodeString(offset: Int, key: Char, length: Int): String {
            // The counter sits in a holder object so the reflective step call can change it.
            val index = IntHolder()
            // A negative length makes this allocation throw before any lookup runs.
            val values = LongArray(length)
            index.value = 0
            while (index.value < length) {
                val position = index.value
                val encoded = ENCODED_CHARS[offset + position]
                // First helper: takes the char code as an Int and yields a Long.
                val widened = invokeStatic(-723015336, arrayOf<Any?>(encoded.code)) {
                    val first = (NAME_SEED and 2).toByte()
                    val second = (first - 2).toByte()
                    MethodLookup.find(
                        112 - Color.alpha(0),
                        ExpandableListView.getPackedPositionGroup(0L) + 6,
                        View.combineMeasuredStates(0, 0).toChar(),
                        1787546822,
                        false,
                        buildName(first, second.toShort(), second),
                        arrayOf<Class<*>>(Integer.TYPE),
                    )
                } as Long
                // Second helper mixes the widened value with its position, DECODE_KEY and the key
                // char, so equal source chars at different positions can give different results.
                values[position] = invokeStatic(
                    -1106379734,
                    arrayOf<Any?>(widened, position.toLong(), DECODE_KEY, key.code),
                ) {
                    val first = (NAME_SEED and 1).toByte()
                    val second = (first - 1).toByte()
                    MethodLookup.find(
                        SystemClock.currentThreadTimeMillis().compareTo(-1L) + 534,
                        ExpandableListView.getPackedPositionChild(0L) + 4,
                        Color.blue(0).toChar(),
                        6396340,
                        false,
                        buildName(first, second.toShort(), second),
                        arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE, Integer.TYPE),
                    )
                } as Long
                // Nothing else in this loop changes index.value, so this call must move it forward
                // for the loop to end.
                invokeStatic(-1087935850, arrayOf<Any?>(index, index)) {
                    MethodLookup.find(
                        Process.getGidForName("") + 415,
                        KeyEvent.getModifierMetaStateMask().toByte() + 11,
                        View.MeasureSpec.getMode(0).toChar(),
                        21696264,
                        false,
                        buildName(0, 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java),
                    )
                }
            }
            // The second pass runs only after every value has been computed and uses the same step
            // helper, with the same id and parameter types.
            val chars = CharArray(length)
            index.value = 0
            while (index.value < length) {
                // toInt then toChar keeps the low 16 bits, for example 0x10041 gives char code
                // 0x41.
                chars[index.value] = values[index.value].toInt().toChar()
                invokeStatic(-1087935850, arrayOf<Any?>(index, index)) {
                    MethodLookup.find(
                        414 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                        10 - Color.green(0),
                        KeyEvent.getDeadChar(0, 0).toChar(),
                        21696264,
                        false,
                        buildName(0, 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java),
                    )
                }
            }
            return String(chars)
        }

        /**
         * Returns extra * 3 + 1 chars; for example, extra 1 gives 4 bytes, the first one and three
         * more, each adding the next delta from NAME_BYTES.
         */
        private fun buildName(seed: Byte, start: Short, extra: Byte): String {
            val source = NAME_BYTES
            val last = extra * 3
            // Reading starts at index 4 - start * 2, so start chooses where in NAME_BYTES the
            // deltas begin.
            var position = 4 - start * 2
            // The first byte is 109 - seed * 2, and toByte wraps any sum outside the byte range.
            var current = 109 - seed * 2
            val bytes = ByteArray(last + 1)
            var written = -1
            while (true) {
                written++
                bytes[written] = current.toByte()
                if (written == last) {
                    // Masking with 0xff maps negative bytes to char codes 128 to 255 instead of
                    // sign-extending them.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                // With extra 0 the method returns before this read, so source is never touched.
                val step = source[position]
                position++
                current += step
            }
        }
    }
}
