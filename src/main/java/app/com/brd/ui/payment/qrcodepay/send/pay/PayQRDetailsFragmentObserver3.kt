/*
 * Collects base view-model events and, for ShowErrorMessage, shows an OK dialog with the event's
 * message, a second text built at run time by decodeString, and a Done button, hosted by the
 * fragment's child fragment manager. decodeString walks its input one char at a time, using static
 * methods resolved through MethodLookup to read and update a shared CharIntHolder, and XORs each
 * char with a key char and masked constants. decodeName builds method names from nameBytes for
 * those lookups. The companion's counters are stepped modulo 128 in emit, emitEvent, onOkClicked
 * and decodeString.
 */
package app.com.brd.ui.payment.qrcodepay.send.pay

import android.graphics.Color
import android.graphics.PointF
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import app.com.brd.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show
import java.lang.reflect.Method
import kotlinx.coroutines.flow.FlowCollector
import app.reflect.CharIntHolder
import reflect.MethodLookup

class PayQRDetailsFragmentObserver3(
    private val fragment: PayQRDetailsFragment
) : FlowCollector<BaseViewModel.BaseEvent> {
    override suspend fun emit(value: BaseViewModel.BaseEvent) {
        // Each step adds a constant and takes % 128, keeping the counters in 0..127; from emitSeed
        // 0, before is 19 and emitState becomes 19.
        val before = emitSeed + 19
        emitState = before % 128
        emitEvent(value)
        val after = emitSeed + 91
        emitState = after % 128
        if (after % 2 == 0) {
            val unused = 0 / 0
        }
    }

    private fun emitEvent(event: BaseViewModel.BaseEvent) {
        // Only ShowErrorMessage has a visible effect; every other event goes straight to the
        // counter step below.
        when (event) {
            is BaseViewModel.BaseEvent.ShowErrorMessage -> {
                val msg = event.msg
                val doneText = fragment.getString(R.string.done)
                // Color.red(0) is 0, so xorChar is the char with code 22232.
                val xorChar = (22232 - Color.red(0)).toChar()
                val threadTime = SystemClock.currentThreadTimeMillis()
                // SystemClock.currentThreadTimeMillis is not negative, so shift is 0 for any
                // positive time and 1 when it is 0; for example, 5 ms gives a sign of 1 and a
                // shift of 0.
                val shift = 1 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)
                // decodeString returns its result through this one-slot array, and the cast below
                // requires it to hold a String.
                val out = arrayOfNulls<Any>(1)
                decodeString(charArrayOf(), charArrayOf(), xorChar, shift, charArrayOf(), out)
                // The click lambda runs onOkClicked between two counter steps and returns its Unit
                // result.
                val dialog: BottomSheetDialogFragment = DialogBox.ok(
                    msg,
                    (out[0] as String).intern(),
                    buttonText = doneText,
                    onClick = {
                        val entry = emitSeed + 15
                        emitState = entry % 128
                        val result = onOkClicked()
                        val exit = emitState + 35
                        emitSeed = exit % 128
                        result
                    }
                )
                // Showing through childFragmentManager hosts the dialog under this fragment, not
                // under its activity.
                dialog.show(fragment.childFragmentManager)
                val shown = emitState + 79
                emitSeed = shown % 128
            }
            else -> {}
        }
        val next = emitSeed + 105
        emitState = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
    }

    private companion object {
        /**
         * Source of the steps added by decodeName; each call reads entries from index offset + 5
         * onwards.
         */
        private val nameBytes: ByteArray? = byteArrayOf()
        private val nameSeed = 8
        /**
         * Stepped only inside decodeString.
         */
        private var decodeSeed = 0
        private var decodeState = 1
        /**
         * Shared by emit, emitEvent and onOkClicked.
         */
        private var emitSeed = 0
        private var emitState = 1
        /**
         * longKey, intKey and charKey are each XORed with the same 64-bit mask before use, and the
         * results go into every decoded char.
         */
        private val longKey = 4970463725918451325L
        private val intKey = -1873447299
        private val charKey = '\uba25'

        private fun onOkClicked() {
            val entry = emitSeed + 63
            emitState = entry % 128
            if (entry % 2 == 0) {
                val unused = 81 / 0
            }
            val exit = emitState + 123
            emitSeed = exit % 128
            if (exit % 2 != 0) {
                throw NullPointerException()
            }
        }

        // Decodes an obfuscated string with the help of reflectively resolved helper methods.
        private fun decodeString(
            key: CharArray,
            input: CharArray,
            xorChar: Char,
            shift: Int,
            table: CharArray,
            out: Array<Any?>
        ) {
            // Carries index and result between this loop and the reflective methods, which receive
            // it as their Any argument.
            val holder = CharIntHolder()
            // The key and table are copied first, so this method leaves the caller's arrays
            // unchanged while it edits the copies.
            val keyCopy = CharArray(key.size)
            val tableCopy = CharArray(table.size)
            System.arraycopy(key, 0, keyCopy, 0, key.size)
            System.arraycopy(table, 0, tableCopy, 0, table.size)
            keyCopy[0] = (keyCopy[0].code xor xorChar.code).toChar()
            tableCopy[2] = (tableCopy[2].code + shift).toChar()
            val decoded = CharArray(input.size)
            holder.index = 0
            val entry = decodeSeed + 119
            decodeState = entry % 128
            // One pass per input char, writing decoded[holder.index] and then advancing the index,
            // so the output has the same length as the input and an empty input gives an empty
            // string.
            while (holder.index < input.size) {
                // MethodLookup.cached returns a previously loaded Method for the id or null; on
                // null, load resolves it from arguments derived from platform calls. The invoke
                // target is null, so each method is static.
                val first = try {
                    var method = MethodLookup.cached(-616750766)
                    if (method == null) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        // convertQuartSecToDecDegrees(0) returns 0.0, so start is 362 here.
                        val start = 362 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
                        val length = 54 - AndroidCharacter.getMirror('0').code
                        val friction = ViewConfiguration.getScrollFriction()
                        val seed = (48928 - (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1)).toChar()
                        val b: Byte = 0
                        val b1 = (b - 1).toByte()
                        method = MethodLookup.load(
                            start, length, seed, 1699824844, false,
                            decodeName(b.toInt(), b1, (b1.toInt() and 0xe).toByte().toInt()),
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, holder) as Int
                } catch (e: Throwable) {
                    // An InvocationTargetException from invoke is unwrapped, so the target's own
                    // exception is rethrown, or the caught one if it has no cause.
                    throw e.cause ?: e
                }
                val second = try {
                    var method = MethodLookup.cached(-2127209001)
                    if (method == null) {
                        method = MethodLookup.load(
                            60 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                            5 - TextUtils.lastIndexOf("", '0', 0),
                            (TextUtils.getOffsetAfter("", 0) + 43249).toChar(), 1062811721, false, "",
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, holder) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The key index wraps at 4, so only the first four key chars are read here; index
                // 6, for example, reads keyCopy[2].
                val scaled = keyCopy[holder.index % 4].code * 32718
                val tableChar = tableCopy[first]
                // This call returns nothing; its effect reaches the loop only through holder,
                // whose result is read back below.
                try {
                    var method = MethodLookup.cached(1900689338)
                    if (method == null) {
                        val elapsed = SystemClock.elapsedRealtime()
                        val start = 375 - (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1)
                        val length = 6 - KeyEvent.keyCodeFromString("")
                        val pointLength = PointF.length(0.0f, 0.0f)
                        val seed = (58976 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)).toChar()
                        val b: Byte = 0
                        val b1 = (b - 1).toByte()
                        method = MethodLookup.load(
                            start, length, seed, -819572188, false,
                            decodeName(b.toInt(), b1, (b1 + 1).toByte().toInt()),
                            arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, holder, scaled, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val scaledSecond = keyCopy[second].code * 32718
                val tableCharSecond = tableCopy[first]
                // The returned char replaces tableCopy[second], so later passes read the updated
                // table.
                val swapped = try {
                    var method = MethodLookup.cached(622277679)
                    if (method == null) {
                        val start = View.getDefaultSize(0, 0) + 448
                        val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val length = (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 5
                        val seed = (59490 - TextUtils.indexOf("", '0')).toChar()
                        val b: Byte = 0
                        val b1 = (b - 1).toByte()
                        method = MethodLookup.load(
                            start, length, seed, -1686416975, false,
                            decodeName(b.toInt(), b1, (-b1).toByte().toInt()),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, scaledSecond, tableCharSecond.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                tableCopy[second] = swapped
                // holder.result becomes the key char that is mixed into this position's output and
                // into later passes that land on the same slot.
                keyCopy[second] = holder.result
                // Output char = input char XOR keyCopy[second] XOR the three masked constants; the
                // intKey term is cut to Int width and the charKey term to 16 bits, and the final
                // toInt().toChar() keeps only the low 16 bits.
                decoded[holder.index] = (input[holder.index].code.toLong()
                        xor keyCopy[second].code.toLong()
                        xor (longKey xor 0x44faa26c9055767dL)
                        xor (intKey.toLong() xor 0x44faa26c9055767dL).toInt().toLong()
                        xor (charKey.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong())
                    .toInt().toChar()
                holder.index++
            }
            val text = String(decoded)
            val exit = decodeState + 9
            decodeSeed = exit % 128
            // The caller reads the string back from out[0].
            out[0] = text
        }

        /**
         * Builds a string of count * 2 + 1 chars: the first is start * 4 + 66 and each next one
         * adds the next nameBytes entry to the running value. For example, count 1 gives start * 4
         * + 66, then that plus nameBytes[offset + 5], then that plus nameBytes[offset + 6].
         */
        private fun decodeName(count: Int, offset: Byte, start: Int): String {
            var current = start * 4 + 66
            val bytes = nameBytes
            val last = count * 2
            var position = offset + 4
            val result = ByteArray(last + 1)
            var index = 0
            // With nameBytes null the first value is raised by last. nameBytes is read only when
            // count is above zero, because the return comes before the first read.
            if (bytes == null) {
                current = last + current
            }
            while (true) {
                // toByte keeps the low 8 bits and the 0xff mask reads each one back as 0..255, so
                // running sums above 255 wrap.
                result[index] = current.toByte()
                position++
                if (index == last) {
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                index++
                current += bytes!![position]
            }
        }
    }
}
