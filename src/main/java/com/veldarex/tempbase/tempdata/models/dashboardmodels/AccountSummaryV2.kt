/*
 * A Gson-mapped response model whose toString builds its text by alternating five decoded strings
 * with the four field values: decoded, response, decoded, outData, decoded, outDataset, decoded,
 * strReturnMessage, decoded. Each decoded piece comes from decodeChars. It reads a range of
 * sourceChars and passes every character through two static helpers found by reflection, keeping
 * their Long results as character codes. Those helpers come from MethodLookup, first from its
 * cache by a numeric key and otherwise built from platform-derived arguments plus a name from
 * buildKeyString. decodeChars hands its text back in slot 0 of a caller-supplied one-element
 * array.
 */
package com.veldarex.tempbase.tempdata.models.dashboardmodels

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method
import app.reflect.IntHolder
import reflect.MethodLookup

data class AccountSummaryV2(
    @Expose
    @SerializedName("Response")
    val response: String?,
    @Expose
    @SerializedName("outdtData")
    val outData: Any,
    @Expose
    @SerializedName("")
    val outDataset: Dataset?,
    @Expose
    @SerializedName("strReturnMessage")
    val strReturnMessage: String?,
) {
    /**
     * State shared by every instance. keySeed feeds the name-building arguments, decodeChars
     * indexes sourceChars, and seedValue goes unchanged into the mixing helper.
     */
    companion object {
        private val tableBytes: ByteArray? = byteArrayOf()
        private val keySeed = 223
        private var sourceChars = CharArray(0)
        private var seedValue = -2007013809726573721L

        // Builds the name used to resolve a helper method from the byte table.
        private fun buildKeyString(
            param0: Int,
            length: Short,
            offset: Short,
        ): String {
            // Every caller passes 0 for length and offset. keySeed 223 and 2 gives 2, minus 2 is
            // 0; 223 and 1 gives 1, minus 1 is 0; the third site uses 0 directly. So keyLen is 0,
            // payload holds one byte and last is 0.
            val keyLen = length * 3
            val table = tableBytes
            var rotBase = 3 - (offset * 4)
            var working = 109 - (param0 * 2)
            val payload = ByteArray(1 - keyLen)
            val last = 0 - keyLen
            var position: Int
            // When the table is null, last is folded into working. With last at 0, this leaves
            // working unchanged.
            if (table == null) {
                position = 0
                working = last + working
            } else {
                position = 0
            }
            // Each pass advances rotBase and stores working. The loop returns once position
            // reaches last and otherwise adds the next table byte. With last 0, it returns on the
            // first pass without reading the table.
            while (true) {
                rotBase++
                payload[position] = working.toByte()
                if (position == last) {
                    return String(payload, Charsets.ISO_8859_1)
                }
                position++
                working += table!![rotBase]
            }
        }
    }

    // Decodes _cnt characters of sourceChars starting at _seed through reflectively resolved helpers and stores the text in outputs[0].
    private fun decodeChars(
        _seed: Int,
        _work: Char,
        _cnt: Int,
        outputs: Array<Any?>,
    ) {
        // The loop bodies never increment _idx themselves. The counter moves only if the helper
        // that receives _idx updates its value, which is why the counter is a mutable holder
        // instead of a plain Int.
        val _idx = IntHolder()
        val codes = LongArray(_cnt)
        _idx.value = 0
        while (_idx.value < _cnt) {
            val position = _idx.value
            // _seed + _cnt must stay within sourceChars. Otherwise this read throws.
            val keySeedVal = sourceChars[_seed + position]

            // First helper: it takes the character's code as an Int and returns a Long that feeds
            // the mixing step below.
            val methodHandleKeepAlive: Long = try {
                var _methodResult = MethodLookup.findCached(-723015336)
                if (_methodResult == null) {
                    // Each sign test folds a platform result into an adjustment of -1, 0 or +1 on
                    // a fixed base. Together with marker, these form the arguments MethodLookup
                    // uses to build the helper when the cache has none.
                    val quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val first = (if (quartSec > 0.0) 1 else if (quartSec == 0.0) 0 else -1) + 112
                    val friction = ViewConfiguration.getScrollFriction()
                    val second = 7 - (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1)
                    val marker = (ViewConfiguration.getLongPressTimeout() shr 16).toChar()
                    val nameSeed = (keySeed and 2).toByte()
                    val nameOffset = (nameSeed - 2).toByte()
                    _methodResult = MethodLookup.buildMethod(
                        first,
                        second,
                        marker,
                        1787546822,
                        false,
                        buildKeyString(nameSeed.toInt(), nameOffset.toShort(), nameOffset.toShort()),
                        arrayOf<Class<*>>(Int::class.java),
                    )
                }
                (_methodResult as Method).invoke(
                    null,
                    keySeedVal.code,
                ) as Long
            } catch (e: Throwable) {
                // Method.invoke wraps a helper's exception in InvocationTargetException.
                // Rethrowing the cause surfaces the helper's own exception, and the original is
                // rethrown when there is no cause.
                val _methodIndex = e.cause
                when {
                    _methodIndex != null -> throw _methodIndex
                    else -> throw e
                }
            }

            // Second helper: it combines the first result, the position, seedValue and _work's
            // code into the Long kept as this character's code.
            val mixed: Long = try {
                var _methodResult = MethodLookup.findCached(-1106379734)
                if (_methodResult == null) {
                    val length = PointF.length(0.0f, 0.0f)
                    val first = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 535
                    val second = View.getDefaultSize(0, 0) + 3
                    val marker = ((android.os.Process.getThreadPriority(0) + 20) shr 6).toChar()
                    val nameSeed = (keySeed and 1).toByte()
                    val nameOffset = (nameSeed - 1).toByte()
                    _methodResult = MethodLookup.buildMethod(
                        first,
                        second,
                        marker,
                        6396340,
                        false,
                        buildKeyString(nameSeed.toInt(), nameOffset.toShort(), nameOffset.toShort()),
                        arrayOf<Class<*>>(
                            Long::class.java,
                            Long::class.java,
                            Long::class.java,
                            Int::class.java,
                        ),
                    )
                }
                (_methodResult as Method).invoke(
                    null,
                    methodHandleKeepAlive,
                    position.toLong(),
                    seedValue,
                    _work.code,
                ) as Long
            } catch (e: Throwable) {
                val _methodIndex = e.cause
                when {
                    _methodIndex != null -> throw _methodIndex
                    else -> throw e
                }
            }
            codes[position] = mixed

            // Third helper: its result is ignored. It is called with _idx for both arguments, and
            // it is the only thing that can end this loop.
            try {
                var _methodResult = MethodLookup.findCached(-1087935850)
                if (_methodResult == null) {
                    val first = -16776802 - Color.rgb(0, 0, 0)
                    val second = (ViewConfiguration.getScrollBarSize() shr 8) + 10
                    val marker = (MotionEvent.axisFromString("") + 1).toChar()
                    val nameSeed = 0.toByte()
                    val nameOffset = nameSeed
                    _methodResult = MethodLookup.buildMethod(
                        first,
                        second,
                        marker,
                        21696264,
                        false,
                        buildKeyString(nameSeed.toInt(), nameOffset.toShort(), nameOffset.toShort()),
                        arrayOf<Class<*>>(
                            Any::class.java,
                            Any::class.java,
                        ),
                    )
                }
                (_methodResult as Method).invoke(
                    null,
                    _idx,
                    _idx,
                )
            } catch (e: Throwable) {
                val __methodIndex = e.cause
                when {
                    __methodIndex != null -> throw __methodIndex
                    else -> throw e
                }
            }
        }
        // Second pass: this converts each stored Long to a character. toInt then toChar keeps only
        // the low 16 bits, so a code of 65 becomes the character with code 65.
        val composedString = CharArray(_cnt)
        _idx.value = 0
        while (_idx.value < _cnt) {
            composedString[_idx.value] = codes[_idx.value].toInt().toChar()

            try {
                // This uses the same cache key as the third helper in the first loop. Once that
                // call has resolved the method, this lookup can find it there.
                var _methodResult = MethodLookup.findCached(-1087935850)
                if (_methodResult == null) {
                    val first = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 414
                    val second = 58 - AndroidCharacter.getMirror('0').code
                    val marker = ExpandableListView.getPackedPositionGroup(0L).toChar()
                    val nameSeed = 0.toByte()
                    val nameOffset = nameSeed
                    _methodResult = MethodLookup.buildMethod(
                        first,
                        second,
                        marker,
                        21696264,
                        false,
                        buildKeyString(nameSeed.toInt(), nameOffset.toShort(), nameOffset.toShort()),
                        arrayOf<Class<*>>(
                            Any::class.java,
                            Any::class.java,
                        ),
                    )
                }
                (_methodResult as Method).invoke(
                    null,
                    _idx,
                    _idx,
                )
            } catch (e: Throwable) {
                val __methodIndex = e.cause
                when {
                    __methodIndex != null -> throw __methodIndex
                    else -> throw e
                }
            }
        }
        // The caller reads the decoded text from slot 0 after the call returns.
        outputs[0] = String(composedString)
        return
    }

    /**
     * Five decodeChars calls each get a start, key and count computed from constant-input platform
     * calls. Their decoded text is appended in order around the four field values.
     */
    override fun toString(): String {
        val start0 = ViewConfiguration.getScrollBarSize() shr 8
        val key0 = (51008 - TextUtils.getOffsetBefore("", 0)).toChar()
        val count0 = TextUtils.getOffsetAfter("", 0) + 26
        val out0 = arrayOfNulls<Any>(1)
        decodeChars(start0, key0, count0, out0)
        // The cast relies on decodeChars having filled slot 0. Any helper exception escapes
        // toString instead of producing partial text.
        val builder = StringBuilder((out0[0] as String).intern()).append(response)

        val start1 = 25 - ImageFormat.getBitsPerPixel(0)
        val key1 = (View.MeasureSpec.makeMeasureSpec(0, 0) + 17375).toChar()
        val minVolume = AudioTrack.getMinVolume()
        // getMinVolume is tested only for its sign, so count1 is 9, 10 or 11.
        val count1 = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 10
        val out1 = arrayOfNulls<Any>(1)
        decodeChars(start1, key1, count1, out1)
        builder.append((out1[0] as String).intern()).append(outData)

        val minVolume1 = AudioTrack.getMinVolume()
        val start2 = 36 - (if (minVolume1 > 0.0f) 1 else if (minVolume1 == 0.0f) 0 else -1)
        val key2 = ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 26592).toChar()
        val count2 = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 13
        val out2 = arrayOfNulls<Any>(1)
        decodeChars(start2, key2, count2, out2)
        builder.append((out2[0] as String).intern()).append(outDataset)

        val start3 = 49 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
        val key3 = (6439 - TextUtils.getOffsetAfter("", 0)).toChar()
        val count3 = 19 - (ViewConfiguration.getPressedStateDuration() shr 16)
        val out3 = arrayOfNulls<Any>(1)
        decodeChars(start3, key3, count3, out3)
        builder.append((out3[0] as String).intern()).append(strReturnMessage)

        val start4 = TextUtils.indexOf("", '0', 0) + 69
        val key4 = (-1 - ImageFormat.getBitsPerPixel(0)).toChar()
        val uptimeMillis = SystemClock.uptimeMillis()
        // count4 is the sign of uptime. With positive uptime it is 1, so the last decodeChars call
        // yields one character.
        val count4 = if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1
        val out4 = arrayOfNulls<Any>(1)
        decodeChars(start4, key4, count4, out4)
        return builder.append((out4[0] as String).intern()).toString()
    }
}
