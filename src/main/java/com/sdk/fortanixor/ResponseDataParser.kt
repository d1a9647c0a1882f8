/*
 * Turns a JSON voice-command response into a ParsedResponseData and hands it to the matching
 * IVoiceCommandResponse callback. parseResponse reads each field after a hasAndNotEmpty check and
 * falls back to "" or 0.0 when the check fails. For the action type, amount and SMS access fields,
 * it builds the key text at run time with decode. decode calls methods found through MethodCache,
 * and their names are built by decodeName. parsedDataCallbackMapper then takes a parsed result and
 * fires at most one callback, chosen by its type. The two public methods share no mutable state;
 * only the constants nameBytes and charKey are shared.
 */
package com.sdk.fortanixor

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import org.json.JSONObject
import runtime.DecoderState
import runtime.MethodCache

internal class ResponseDataParser {
    internal companion object {

        /**
         * Byte table read by decodeName. Each entry is a step added to the previous byte value,
         * not a byte of the name itself.
         */
        private val nameBytes = byteArrayOf()

        // Key handed to the resolved per-character transform.
        private val charKey = -1215772505

        // Decodes an obfuscated string: offsets each char, passes it through a resolved
        // transform, then optionally rotates and reverses the result into out[0].
        private fun decode(
            offset: Int,
            input: CharArray,
            length: Int,
            rotation: Int,
            reverse: Boolean,
            out: Array<Any?>
        ) {
            // The shared DecoderState carries the loop index and current char. It is passed by
            // reference to the reflected calls, so those calls see and can change the loop
            // position.
            val state = DecoderState()
            var result = CharArray(length)
            state.index = 0
            // Nothing in this loop body increments state.index. The loop only advances if the
            // second reflected call changes it, so that call must run once for every char.
            while (state.index < length) {
                state.current = input[state.index]
                // The offset is added to the char code and narrowed with toChar, which keeps the
                // low 16 bits. For example, offset 252 plus code 65400 gives 65652, which wraps to
                // 116.
                result[state.index] = (offset + state.current.code).toChar()
                val position = state.index
                val transformed: Char
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = charKey
                    args[0] = result[position].code
                    // The transform is looked up by id first and resolved only when the cache
                    // returns null. The parameter list given to resolve (two int types) must match
                    // args, which hold the char code and charKey.
                    var method = MethodCache.lookup(590080652)
                    if (method == null) {
                        val start = (Process.myTid() shr 22) + 448
                        val count = 6 - (ViewConfiguration.getTouchSlop() shr 8)
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val marker =
                            (59491 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)).toChar()
                        val first: Byte = 0
                        val second: Byte = first
                        method = MethodCache.resolve(
                            start,
                            count,
                            marker,
                            -1656254702,
                            false,
                            decodeName(first.toInt(), second.toInt(), second.toShort()),
                            arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                        )
                    }
                    // The method is invoked as static with a null receiver. A return value that is
                    // not a Char throws ClassCastException here, and the catch below rethrows it.
                    transformed = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Reflection wraps exceptions thrown by the target in
                    // InvocationTargetException. Rethrowing the cause lets the original exception
                    // reach the caller. Exceptions without a cause, such as a cast failure, are
                    // rethrown as they are.
                    throw e.cause ?: e
                }
                result[position] = transformed
                try {
                    // Both parameters receive the same DecoderState instance, matching the two Any
                    // parameter types used when the method is resolved below.
                    val args = arrayOf<Any?>(state, state)
                    var method = MethodCache.lookup(-490233314)
                    if (method == null) {
                        val start = AndroidCharacter.getMirror('0').code + 460
                        val count = KeyEvent.keyCodeFromString("") + 3
                        val maxVolume = AudioTrack.getMaxVolume()
                        val marker =
                            ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 22440).toChar()
                        val first: Byte = 0
                        val second = (first + 1).toByte()
                        method = MethodCache.resolve(
                            start,
                            count,
                            marker,
                            1554761600,
                            false,
                            decodeName(first.toInt(), second.toInt(), (second - 1).toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // This is a left rotation by state.shift. With length 5 and shift 2, "abcde" becomes
            // "cdeab". The shift must not exceed length, because a larger value makes the
            // arraycopy lengths negative and throws. A shift equal to length leaves the text
            // unchanged.
            if (rotation > 0) {
                state.shift = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, result, 0, length - state.shift)
            }
            // Reversal runs after the rotation, so "cdeab" from the example above becomes "baedc".
            // It writes into a fresh array, so reading result from the end is never disturbed by
            // earlier writes.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = result[length - state.index - 1]
                    // This loop also depends on the reflected call to move state.index forward.
                    // Nothing in the loop body increments it.
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = MethodCache.lookup(-490233314)
                        if (method == null) {
                            val start = 508 - (KeyEvent.getMaxKeyCode() shr 16)
                            val count = 3 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                            val marker = (22441 - View.resolveSize(0, 0)).toChar()
                            val first: Byte = 0
                            val second = (first + 1).toByte()
                            method = MethodCache.resolve(
                                start,
                                count,
                                marker,
                                1554761600,
                                false,
                                decodeName(first.toInt(), second.toInt(), (second - 1).toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // result now points at the reversed copy, so the final String is built from the
                // reversed order.
                result = reversed
            }
            // The decoded text is returned through out[0]. Every caller passes a one-element array
            // and casts that slot to String.
            out[0] = String(result)
        }

        /**
         * A null data yields a ParsedResponseData in which every string field is "" and amount is
         * 0.0. The hasAndNotEmpty guard returns false for null, which is what makes each later
         * data!! safe.
         */
        fun parseResponse(data: JSONObject?): ParsedResponseData {

            val keyArgs = arrayOfNulls<Any>(1)
            decode(
                252 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                charArrayOf(),
                Color.red(0) + 4,
                -TextUtils.indexOf("", '0', 0, 0),
                false,
                keyArgs
            )
            // The decoded key is only used for the presence check. The value is then read under a
            // second, separately decoded key, so the two decode calls must stay paired.
            val actionType: String = if (hasAndNotEmpty(data, (keyArgs[0] as String).intern())) {
                val valueArgs = arrayOfNulls<Any>(1)
                decode(
                    252 - ((Process.getThreadPriority(0) + 20) shr 6),
                    charArrayOf(),
                    4 - KeyEvent.normalizeMetaState(0),
                    Gravity.getAbsoluteGravity(0, 0) + 1,
                    false,
                    valueArgs
                )
                // getString on an org.json object coerces non-string values, such as numbers or
                // booleans, to their text form.
                data!!.getString((valueArgs[0] as String).intern())
            } else {
                ""
            }

            val targetLanguage: String = if (hasAndNotEmpty(data, "")) {
                data!!.getString("")
            } else {
                ""
            }

            // The string keys from here on are literal. A key that is present but holds JSON null
            // counts as absent and gives "".
            val detectedLanguage: String = if (hasAndNotEmpty(data, "detected_language")) {
                data!!.getString("detected_language")
            } else {
                ""
            }

            val name: String = if (hasAndNotEmpty(data, "name")) {
                data!!.getString("name")
            } else {
                ""
            }

            val bankName: String = if (hasAndNotEmpty(data, "bankName")) {
                data!!.getString("bankName")
            } else {
                ""
            }

            val amountKeyArgs = arrayOfNulls<Any>(1)
            decode(
                Color.alpha(0) + 250,
                charArrayOf(),
                (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 6,
                4 - (Process.myPid() shr 22),
                false,
                amountKeyArgs
            )
            // getDouble throws JSONException when the value cannot be read as a number. That
            // exception is not caught here, so it propagates out of parseResponse.
            val amount: Double = if (hasAndNotEmpty(data, (amountKeyArgs[0] as String).intern())) {
                val start = Gravity.getAbsoluteGravity(0, 0) + 250
                val count = 6 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                val rotation =
                    4 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
                val valueArgs = arrayOfNulls<Any>(1)
                decode(start, charArrayOf(), count, rotation, false, valueArgs)
                // As with the action type, the key checked and the key read come from different
                // decode calls.
                data!!.getDouble((valueArgs[0] as String).intern())
            } else {
                0.0
            }

            val billType: String = if (hasAndNotEmpty(data, "billType")) {
                data!!.getString("billType")
            } else {
                ""
            }

            // billNumber and billName are read in this order, but the constructor call passes
            // billName before billNumber.
            val billNumber: String =
                (
                        if (hasAndNotEmpty(data, "billNumber")
                        ) data!!.getString("billNumber")
                        else ""
                        )

            val billName: String =
                (
                        if (hasAndNotEmpty(data, "billName")
                        ) data!!.getString("billName")
                        else ""
                        )

            // The thread CPU time is only folded into a sign comparison. Any value of -1 or
            // greater gives a count of 12 or 13, so the count never depends on the exact clock
            // reading.
            val threadTime = SystemClock.currentThreadTimeMillis()
            val smsAccessKeyArgs = arrayOfNulls<Any>(1)
            decode(
                ((Process.getThreadPriority(0) + 20) shr 6) + 244,
                charArrayOf(),
                13 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1),
                AndroidCharacter.getMirror('0').code - 40,
                false,
                smsAccessKeyArgs
            )
            val smsAccessID: String =
                (
                        if (hasAndNotEmpty(
                                data,
                                (smsAccessKeyArgs[0] as String).intern()
                            )
                        ) {
                            // The clock is sampled again for the value key's start, and the same
                            // sign comparison is applied to this new reading.
                            val valueThreadTime = SystemClock.currentThreadTimeMillis()
                            val start =
                                245 - (if (valueThreadTime < -1L) -1 else if (valueThreadTime == -1L) 0 else 1)
                            val count = View.MeasureSpec.getSize(0) + 12
                            val rotation = 7 - KeyEvent.getModifierMetaStateMask().toByte()
                            val valueArgs = arrayOfNulls<Any>(1)
                            decode(start, charArrayOf(), count, rotation, false, valueArgs)
                            data!!.getString((valueArgs[0] as String).intern())
                        }
                        else ""
                        )

            val statementPeriodMonth: String =
                (
                        if (hasAndNotEmpty(
                                data,
                                "statement_period_month"
                            )
                        ) data!!.getString("statement_period_month")
                        else ""
                        )

            val statementPeriodYear: String =
                (
                        if (hasAndNotEmpty(
                                data,
                                "statement_period_year"
                            )
                        ) data!!.getString("statement_period_year")
                        else ""
                        )

            val fileID: String =
                (
                        if (hasAndNotEmpty(
                                data,
                                "file_id"
                            )
                        ) data!!.getString("file_id")
                        else ""
                        )


            // The constructor arguments are positional, so this order, including billName before
            // billNumber, must match the ParsedResponseData constructor parameters.
            return ParsedResponseData(
                actionType,
                targetLanguage,
                detectedLanguage,
                name,
                bankName,
                amount,
                billType,
                billName,
                billNumber,
                smsAccessID,
                statementPeriodMonth,
                statementPeriodYear,
                fileID
            )
        }

        /**
         * Fires at most one callback per call. An empty or unknown type reports
         * ERROR_INVALID_COMMAND. A type that matches none of the four checked actions fires
         * nothing at all, not even onError.
         */
        fun parsedDataCallbackMapper(
            parsedData: ParsedResponseData,
            iVoiceCommandResponse: IVoiceCommandResponse
        ) {
            // The empty-type case covers a missing action key, because parseResponse defaults that
            // field to "".
            if (parsedData.type.isEmpty() || parsedData.type == FortanixorVoiceCommand.ACTION_UNKNOWN
            ) {
                iVoiceCommandResponse.onError(FortanixorVoiceCommand.ERROR_INVALID_COMMAND)
            } else {
                // The language is read once and passed unchanged to whichever action callback is
                // chosen.
                val language = parsedData.language
                if (parsedData.type == FortanixorVoiceCommand.ACTION_SEND_MONEY) {
                    val actionSendMoney = ActionSendMoney(
                        parsedData.id,
                        parsedData.name,
                        parsedData.bankName,
                        parsedData.amount
                    )
                    iVoiceCommandResponse.onSendMoney(
                        actionSendMoney,
                        language
                    )
                } else if (parsedData.type == FortanixorVoiceCommand.ACTION_MOBILE_TOPUP) {
                    // Top-up reuses name and amount alongside mobileNumber, so one parsed result
                    // feeds several action shapes.
                    val actionMobileTopup = ActionMobileTopup(
                        parsedData.id,
                        parsedData.name,
                        parsedData.mobileNumber,
                        parsedData.amount
                    )
                    iVoiceCommandResponse.onMobileTopup(
                        actionMobileTopup,
                        language
                    )
                } else if (parsedData.type == FortanixorVoiceCommand.ACTION_PAY_BILL) {
                    val actionPayBill = ActionPayBill(
                        parsedData.id,
                        parsedData.billType,
                        parsedData.billName,
                        parsedData.amount
                    )
                    iVoiceCommandResponse.onPayBill(actionPayBill, language)
                } else if (parsedData.type == FortanixorVoiceCommand.ACTION_DOWNLOAD_STATEMENT) {
                    // The statement action carries only the period month and year. The other
                    // parsed fields are ignored for this type.
                    val actionDownloadStatement = ActionDownloadStatement(
                        parsedData.statementPeriodMonth,
                        parsedData.statementPeriodYear
                    )
                    iVoiceCommandResponse.onDownloadStatement(
                        actionDownloadStatement,
                        language
                    )
                }
            }
        }

        /**
         * Returns true only for a non-null object that has the key with a value other than JSON
         * null. The value's content is not checked, so an empty string value passes.
         */
        private fun hasAndNotEmpty(
            data: JSONObject?,
            key: String
        ): Boolean {
            return data != null && data.has(key) && !data.isNull(key)
        }

        // Builds the name of a reflectively resolved method from the name byte table.
        private fun decodeName(first: Int, second: Int, third: Short): String {
            // Starts from a base value set by second. Each following byte is the previous value
            // plus the next table entry, read from the position given by third.
            var value = 99 - second
            val table = nameBytes
            var position = 4 - third * 3
            val scaled = first * 4
            // The output length is 1 - 4 * first, and last is the final index. Every caller passes
            // 0 for first, so last is 0 and the array holds one byte.
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index = -1
            if (table == null) {
                var next = position
                next++
                value = position + last
                position = next
            }
            while (true) {
                index++
                bytes[index] = value.toByte()
                // The loop returns once the byte at index last is written, so it reads the table
                // only for the bytes after the first.
                if (index == last) {
                    // The deprecated String(bytes, hibyte) constructor with hibyte 0 maps each
                    // byte to the char with the same unsigned value (0 to 255).
                    return java.lang.String(bytes, 0).toString()
                }
                val step = table[position]
                position++
                value += step
            }
        }
    }
}
