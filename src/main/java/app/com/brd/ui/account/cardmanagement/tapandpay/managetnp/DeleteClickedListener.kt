/*
 * Handles card-lifecycle callbacks from the mobile gateway SDK by driving a ManageUBLPayViewModel.
 * On success it waits ten seconds, hides the loader, removes a stored preference when the card is
 * the default one, and sends a success event. On error it hides the loader and sends an error
 * event straight away. Both callbacks get their strings from decodeValue, which builds characters
 * from the companion tables using helper methods that MethodLookup finds by numeric key and that
 * are then called through reflection. All counters and tables live in the companion, so every
 * instance shares and updates them.
 */
package app.com.brd.ui.account.cardmanagement.tapandpay.managetnp

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.com.brd.App
import app.com.brd.utils.extensions.remove
import app.com.brd.utils.postDelayed
import reflect.MethodLookup
import app.reflect.PositionHolder
import com.welrotec.mfs.mwsdk.mobilegateway.MobileGatewayError
import com.welrotec.mfs.mwsdk.mobilegateway.listener.MGCardLifecycleEventListener
import com.veldarex.shared.extensions.getPreference
import java.lang.reflect.Method

/**
 * Holds only the view model; every other piece of state used by the callbacks is static in the
 * companion.
 */
class DeleteClickedListener(private val viewModel: ManageUBLPayViewModel) : MGCardLifecycleEventListener {
    companion object {
        /**
         * decodeValue reads characters from this table only when frameBytes is null, indexing it
         * from argB plus an offset that is first XOR-masked.
         */
        private var shortTable: ShortArray? = null

        /**
         * Gives buildName the amounts it adds between characters, read in order from index start *
         * 3 + 4.
         */
        private val byteTable = byteArrayOf()

        /**
         * Only the lowest bit of this value is used, as the name seed for the third helper lookup
         * in decodeValue.
         */
        private val seed = 215

        /**
         * counterA and counterB are always reassigned as (other + constant) % 128, so they stay in
         * 0..127 while their inputs are non-negative.
         */
        private var counterA = 0

        private var counterB = 1

        /**
         * creationCounter and stepIndex are updated in turn by both callbacks with the same
         * modulo-128 pattern.
         */
        private var creationCounter = 0

        private var stepIndex = 1

        /**
         * Most uses XOR this offset with the 64-bit mask and truncate it to Int before use;
         * offsetA is also passed unmasked as a lookup key at one point.
         */
        private var offsetA = -208346421

        private var offsetB = -1355977381

        private var offsetC = -32631202

        /**
         * When this is non-null, decodeValue takes its byte-based paths. Each pass transforms it
         * into a new local array and never modifies it in place.
         */
        private var frameBytes: ByteArray? = byteArrayOf()

        // Rebuilds an obfuscated string through reflectively resolved helpers and stores it in out[0]
        private fun decodeValue(argA: Int, argB: Int, shift: Short, xorKey: Byte, argC: Int, out: Array<Any?>) {
            val scratch = PositionHolder()
            val builder = StringBuilder()
            val keyOffset = offsetB
            // The first helper, under key -1536757839, takes argA and offsetB and returns the run
            // length; a result of -1 sends control into the table-based fallback below.
            var size: Int = try {
                val args = arrayOfNulls<Any>(2)
                args[1] = keyOffset
                args[0] = argA
                // findCached returns null until the helper has been resolved once, and only then
                // is resolve called with the name, key and (int, int) signature.
                // AudioTrack.getMinVolume returns 0.0, so the first argument is 184 - 0 = 184.
                var method = MethodLookup.findCached(-1536757839)
                if (method == null) {
                    val minVolume = AudioTrack.getMinVolume()
                    val nameSeed: Byte = 0
                    method = MethodLookup.resolve(
                            184 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                            6 - View.MeasureSpec.getSize(0),
                            Color.green(0).toChar(),
                            436898351,
                            false,
                            buildName(nameSeed, nameSeed.toInt(), nameSeed),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                    )
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                // Reflection wraps any exception the helper throws, so the cause is rethrown to
                // surface the helper's own exception.
                throw e.cause ?: e
            }

            // Stored as 1 or 0 because it is added to the starting cursor later, moving the first
            // index by one in the fallback case.
            val unresolved = if (size == -1) 1 else 0
            if (unresolved != 0) {
                val step = counterA + 105
                counterB = step % 128
                var frame = frameBytes
                if (step % 2 == 0) {
                    @Suppress("DIVISION_BY_ZERO")
                    46 / 0
                }
                // Passes each byte of frameBytes through the single-int helper under key
                // 1027704143 and collects the results in a new array of the same size.
                if (frame != null) {
                    val decoded = ByteArray(frame.size)
                    for (j in 0 until frame.size) {
                        val value = try {
                            val args = arrayOf<Any?>(frame[j].toInt())
                            var method = MethodLookup.findCached(1027704143)
                            if (method == null) {
                                val uptime = SystemClock.uptimeMillis()
                                method = MethodLookup.resolve(
                                        View.resolveSizeAndState(0, 0, 0) + 344,
                                        6 - TextUtils.getOffsetBefore("", 0),
                                        (uptime.compareTo(0L) - 1).toChar(),
                                        -2094145327,
                                        false,
                                        "",
                                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                                )
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[j] = value
                    }
                    counterA = (counterB + 65) % 128
                    frame = decoded
                }
                // The length comes from a table entry. With a frame, the entry is a byte at a
                // helper-computed index, XOR-masked, narrowed to a byte and offset by the masked
                // offsetB. Without one, it is the shortTable entry at argB, narrowed to a short.
                size = if (frame != null) {
                    counterA = (counterB + 29) % 128
                    val table = frameBytes
                    val keyIndex = offsetA
                    val index = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = keyIndex
                        args[0] = argB
                        var method = MethodLookup.findCached(-1536757839)
                        if (method == null) {
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            val nameSeed: Byte = 0
                            method = MethodLookup.resolve(
                                    184 - (KeyEvent.getMaxKeyCode() shr 16),
                                    Color.argb(0, 0, 0, 0) + 6,
                                    (1 - threadTime.compareTo(-1L)).toChar(),
                                    436898351,
                                    false,
                                    buildName(nameSeed, nameSeed.toInt(), nameSeed),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    ((table!![index].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte() +
                            (offsetB.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()).toByte().toInt()
                } else {
                    ((shortTable!![argB + (offsetA.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()].toLong()
                            xor 0x2b0eaabdaf2d6d33L).toInt().toShort() +
                            (offsetB.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()).toShort().toInt()
                }
            }

            // Nothing is appended when size is zero or negative, and out[0] then receives whatever
            // the builder holds.
            if (size > 0) {
                // The cursor starts at the far end of the run and is decremented once for each
                // character, so the table is read from back to front.
                scratch.cursor = argB + size - 2 + (offsetA.toLong() xor 0x2b0eaabdaf2d6d33L).toInt() + unresolved
                val extra = offsetC
                // The helper under key 1851659315 receives scratch, argC, offsetC and the builder.
                // Its return value is cast to StringBuilder and scratch.current is appended to it,
                // so the helper must set the first character in scratch.
                val first = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = builder
                    args[2] = extra
                    args[1] = argC
                    args[0] = scratch
                    var method = MethodLookup.findCached(1851659315)
                    if (method == null) {
                        val nameSeed = (seed and 1).toByte()
                        val nameStart = (nameSeed - 1).toByte()
                        method = MethodLookup.resolve(
                                ExpandableListView.getPackedPositionGroup(0L) + 142,
                                6 - View.combineMeasuredStates(0, 0),
                                (Color.rgb(0, 0, 0) + 16805971).toChar(),
                                -802000467,
                                false,
                                buildName(nameSeed, nameStart.toInt(), nameStart),
                                arrayOf<Class<*>>(
                                        Any::class.java,
                                        Int::class.javaPrimitiveType!!,
                                        Int::class.javaPrimitiveType!!,
                                        Any::class.java
                                )
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (first as StringBuilder).append(scratch.current)
                scratch.previous = scratch.current
                var frame = frameBytes
                // This copy XORs each byte with the low byte of the mask, since toInt().toByte()
                // keeps only the lowest 8 bits.
                if (frame != null) {
                    counterB = (counterA + 123) % 128
                    val decoded = ByteArray(frame.size)
                    for (j in 0 until frame.size) {
                        decoded[j] = (frame[j].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte()
                    }
                    frame = decoded
                }
                // The loop below uses this flag only to choose a table, and in the byte case it
                // indexes frameBytes itself.
                val hasFrame = if (frame != null) 1 else 0
                scratch.count = 1
                // Each further character is the previous character's code plus the adjusted table
                // value. For example, with a previous char of 97, value + shift = 3 and xorKey =
                // 0, the result is 100. A single wrong entry therefore shifts every character
                // after it.
                while (scratch.count < size) {
                    if ((hasFrame xor 1) != 0) {
                        val value = (shortTable!![scratch.cursor--].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toShort()
                        scratch.current = (scratch.previous.code +
                                ((value + shift).toShort().toInt() xor xorKey.toInt())).toChar()
                    } else {
                        val value = (frameBytes!![scratch.cursor--].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte()
                        scratch.current = (scratch.previous.code +
                                ((value + shift).toByte().toInt() xor xorKey.toInt())).toChar()
                    }

                    builder.append(scratch.current)
                    scratch.previous = scratch.current
                    scratch.count++
                }
            }
            // Reached on every path that does not throw, so callers can always read out[0] as a
            // String.
            out[0] = builder.toString()
        }

        // Builds a short lookup name from the byte table; each byte becomes one char with a zero high byte
        private fun buildName(base: Byte, start: Int, lengthSeed: Byte): String {
            // The first character is base * 2 + 108, and each later one adds the next table entry
            // to the running total. When lengthSeed is 0 the length is 1, and the method returns
            // before it reads the table.
            var acc = base * 2 + 108
            val table = byteTable
            var keyIndex = start * 3 + 4
            val length = 1 - lengthSeed * 4
            val bytes = ByteArray(length)
            var position = 0
            while (true) {
                val next = position + 1
                bytes[position] = acc.toByte()
                if (next == length) {
                    // Masking with 0xff maps every byte into 0..255, whereas plain widening would
                    // turn negative bytes into high char values.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                acc += table[keyIndex++]
                position = next
            }
        }
    }

    /**
     * The work is posted to run ten seconds later and this callback returns at once, so the loader
     * stays visible until the delayed block runs.
     */
    override fun onSuccess(message: String?) {
        postDelayed(10 * 1000L) {
            creationCounter = (stepIndex + 91) % 128
            ManageUBLPayViewModel.TAG
            val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val threadTime = SystemClock.currentThreadTimeMillis()
            val textArgs = arrayOfNulls<Any>(1)
            decodeValue(
                    -87 - (ViewConfiguration.getTouchSlop() shr 8),
                    -1555664888 - Color.alpha(0),
                    (-55 - timeout.compareTo(0L)).toShort(),
                    ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 9).toByte(),
                    -1361279741 - threadTime.compareTo(-1L),
                    textArgs
            )
            val text = textArgs[0] as String
            viewModel.hideLoader()
            // Only a default card has its preference entry removed. The key comes from a second
            // decodeValue call and is interned before remove is called.
            if (viewModel._card.isDefault) {
                stepIndex = (creationCounter + 123) % 128
                val preference = App.context.getPreference()
                val length = PointF.length(0.0f, 0.0f)
                val keyArgs = arrayOfNulls<Any>(1)
                decodeValue(
                        -98 - TextUtils.indexOf("", '0', 0, 0),
                        (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) - 1555664872,
                        (KeyEvent.keyCodeFromString("") + 20).toShort(),
                        (Color.alpha(0) - 55).toByte(),
                        -1361279780 - TextUtils.getCapsMode("", 0, 0),
                        keyArgs
                )
                preference.remove((keyArgs[0] as java.lang.String).intern())
                creationCounter = (stepIndex + 67) % 128
            }
            // The success event is sent on both branches, and always after hideLoader has run.
            viewModel.sendSuccessEvent()
            stepIndex = (creationCounter + 81) % 128
        }
        val next = stepIndex + 89
        creationCounter = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
    }

    /**
     * Unlike onSuccess, this runs with no delay, so the loader is hidden and the error event is
     * sent immediately.
     */
    override fun onError(message: String?, error: MobileGatewayError?) {
        stepIndex = (creationCounter + 73) % 128
        ManageUBLPayViewModel.TAG
        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val elapsed = SystemClock.elapsedRealtime()
        val textArgs = arrayOfNulls<Any>(1)
        decodeValue(
                -89 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                -1555664867 + elapsed.compareTo(0L),
                (KeyEvent.keyCodeFromString("") - 39).toShort(),
                (-16777109 - Color.rgb(0, 0, 0)).toByte(),
                ImageFormat.getBitsPerPixel(0) - 1361279741,
                textArgs
        )
        val text = textArgs[0] as String
        viewModel.hideLoader()
        // The error event is sent after hideLoader, in the same order as on the success path.
        viewModel.sendErrorEvent()
        creationCounter = (stepIndex + 3) % 128
    }
}
