/*
 * Submits a transfer between two of the user's own accounts and reports the outcome through the
 * view model's event channel. A private decoder object turns tuples of numeric arguments into
 * text, which is used for the error message and for three request fields. payAccount stops early
 * with an error event when the amount is blank. Otherwise it shows the loader, reads the selected
 * accounts from the current lists by their selected positions, and calls the repository once. Each
 * decodeText call writes its text into slot 0 of a one-element array, which the caller then casts
 * to String, so the call must finish before that slot is read; the decoder finds its helper
 * methods through MethodLookup, by cached id first and resolve otherwise, and invokes them
 * reflectively.
 */
package app.com.brd.ui.account.transferwithinmyacounts.selectaccounts

import android.graphics.Color
import android.media.AudioTrack
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import app.com.brd.ui.account.transferwithinmyacounts.TransferWithinAccountModel

import app.reflect.MethodLookup
import app.reflect.PositionHolder

import com.veldarex.network.utils.Result
import com.veldarex.shared.components.amountComment.AmountComment
import com.veldarex.shared.extensions.isSuccessful

import java.lang.reflect.Method

/**
 * Extension on the view model, so it reads the account lists and selected positions directly; it
 * suspends because sending to the event channel and calling the repository both suspend.
 */
internal suspend fun SelectPayFromAndPayToViewModel.payAccount(amountComment: AmountComment) {
    // Check if amountComment is valid
    if (amountComment.amount.isBlank()) {
        // The decoder only fills an array supplied by the caller, so a one-slot holder is created
        // before each call and read back afterwards.
        val os = arrayOfNulls<Any>(1)
        PayAccountDecoder.decodeText(
            -59 - TextUtils.lastIndexOf("", '0'),
            -1142246350 - MotionEvent.axisFromString(""),
            TextUtils.getCapsMode("", 0, 0).toShort(),
            View.resolveSize(0, 0).toByte(),
            ExpandableListView.getPackedPositionGroup(0L) - 235389504,
            os
        )
        // Returns right after this event, so neither the loader nor the repository is touched when
        // the amount is blank; an amount made only of whitespace also counts as blank.
        selectPayFromAndPayToEventChannel.send(SelectPayFromAndPayToViewModel.SelectPayFromAndPayToEvent.ShowErrorMessage(
            (os[0] as String).intern()
        ))
        return
    }
    // Both result branches below call hideLoader before sending their event.
    showLoader()

    // Call api for payment
    val payloadAccount = _payFromAccounts.value!![fromAccountSelectedPosition.value]
    val payeeAccount = _payToAccounts.value!![toAccountSelectedPosition.value]
    val firstExtra = arrayOfNulls<Any>(1)
    PayAccountDecoder.decodeText(
        (ViewConfiguration.getScrollBarFadeDuration() shr 16) - 78,
        TextUtils.indexOf("", '0') - 1142246326,
        Color.green(0).toShort(),
        (ViewConfiguration.getScrollBarSize() shr 8).toByte(),
        (ViewConfiguration.getEdgeSlop() shr 16) - 235389499,
        firstExtra
    )
    val secondExtra = arrayOfNulls<Any>(1)
    PayAccountDecoder.decodeText(
        View.MeasureSpec.getMode(0) - 79,
        TextUtils.getOffsetAfter("", 0) - 1142246325,
        (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toShort(),
        View.MeasureSpec.getSize(0).toByte(),
        -235389515 - TextUtils.indexOf("", '0'),
        secondExtra
    )
    // These two readings only feed the sign-based arguments of the third decode call, where each
    // is reduced to -1, 0 or 1 before use.
    val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
    val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
    val thirdExtra = arrayOfNulls<Any>(1)
    PayAccountDecoder.decodeText(
        (ViewConfiguration.getScrollBarFadeDuration() shr 16) - 79,
        (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) - 1142246326,
        (MotionEvent.axisFromString("") + 1).toShort(),
        (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1).toByte(),
        View.MeasureSpec.getSize(0) - 235389514,
        thirdExtra
    )
    // Three request fields come from the decoded holders and four are passed as empty strings; the
    // rest are the chosen accounts' id, name and number plus the entered amount.
    when (val result = repoPay.payAccount(
        payloadAccount.registeredAccountId,
        payloadAccount.accountName,
        payloadAccount.accountNo,
        amountComment.amount,
        payeeAccount.registeredAccountId,
        payeeAccount.accountName,
        payeeAccount.accountNo,
        (firstExtra[0] as String).intern(),
        "",
        (secondExtra[0] as String).intern(),
        (thirdExtra[0] as String).intern(),
        "",
        "",
        ""
    )) {
        is Result.Success -> {
            hideLoader()
            val dataPayAccount = result.data
            // Check api was success
            if (!dataPayAccount.response.isSuccessful()) {
                selectPayFromAndPayToEventChannel.send(
                    SelectPayFromAndPayToViewModel.SelectPayFromAndPayToEvent.ShowErrorMessage(
                        dataPayAccount.strReturnMessage ?: ""
                    )
                )
                return
            }
            // otp must be non-null numeric text: it is parsed as a double and truncated, so "1" or
            // "1.5" give true, "0" or "2" give false, and null or non-numeric text throws.
            selectPayFromAndPayToEventChannel.send(
                SelectPayFromAndPayToViewModel.SelectPayFromAndPayToEvent.NavigateToReviewScreen(
                    // Navigate to review screen
                    TransferWithinAccountModel(payloadAccount, payeeAccount, amountComment, dataPayAccount.otp!!.toDouble().toInt() == 1 ),
                ))
        }
        is Result.Error -> {
            hideLoader()
            selectPayFromAndPayToEventChannel.send(
                SelectPayFromAndPayToViewModel.SelectPayFromAndPayToEvent.ShowErrorMessage(result.error)
            )
        }
    }
}

/**
 * Tables and keys are read through values xored with K; only the low bits of each xor survive the
 * later toInt, toByte or toShort narrowing.
 */
private object PayAccountDecoder {
    private const val K = 0x2B0EAABDAF2D6D33L
    private val encodedData: ByteArray = byteArrayOf()
    private val keyA = -348641592
    private val keyB = -1355977374
    private val keyC = -1591038045
    private val byteTable: ByteArray? = byteArrayOf()
    private val shortTable: ShortArray? = null

    /**
     * Builds a string of i*4+1 chars: the first byte is s*2+108, and each later byte adds an
     * encodedData entry read from offset 4-b0*4 onward. With i=0 the loop stops after the first
     * byte and never reads encodedData, so the calls below with s of 0 and 1 give one-char strings
     * whose codes differ by two.
     */
    private fun decodeString(i: Int, b0: Byte, s: Short): String {
        var value = s * 2 + 108
        val last = i * 4
        var position = 4 - b0 * 4
        val bytes = ByteArray(last + 1)
        var idx = 0
        while (true) {
            bytes[idx] = value.toByte()
            if (idx == last) {
                // each byte becomes one char with a zero high byte
                return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
            }
            idx++
            value += encodedData[position]
            position++
        }
    }

    /**
     * Produces one string into os[0]; it is empty when the computed stride ends up zero or
     * negative.
     */
    fun decodeText(i: Int, i1: Int, s: Short, b0: Byte, i2: Int, os: Array<Any?>) {
        val markRef = PositionHolder()
        val sb = StringBuilder()
        // Stride is the number of chars to produce; it comes from a method invoked with i and
        // keyB, and the resolved method is cached under a numeric id.
        var stride = try {
            var method = MethodLookup.getCached(-1536757839)
            if (method == null) {
                method = MethodLookup.resolve(
                    TextUtils.indexOf("", '0', 0, 0) + 185,
                    (ViewConfiguration.getEdgeSlop() shr 16) + 6,
                    View.MeasureSpec.getMode(0).toChar(),
                    436898351,
                    false,
                    decodeString(0, 0, 0),
                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                )
            }
            (method as Method).invoke(null, i, keyB) as Int
        } catch (e: Throwable) {
            // Unwraps the reflection wrapper, so the caller sees the invoked method's own
            // exception instead of the wrapper.
            throw e.cause ?: e
        }
        // A stride of -1 means the length is read from a table instead: byteTable if present, with
        // each entry first mapped through another invoked method, otherwise shortTable at i1
        // offset by keyA.
        val fromBytes = stride == -1
        if (fromBytes) {
            var multipliers = byteTable
            if (multipliers != null) {
                val tmps = ByteArray(multipliers.size)
                for (idx in multipliers.indices) {
                    val invK = try {
                        var method = MethodLookup.getCached(1027704143)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                View.MeasureSpec.getMode(0) + 344,
                                6 - Color.red(0),
                                KeyEvent.getDeadChar(0, 0).toChar(),
                                -2094145327,
                                false,
                                "",
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, multipliers[idx].toInt()) as Byte
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    tmps[idx] = invK
                }
                multipliers = tmps
            }
            stride = if (multipliers != null) {
                val position = try {
                    var method = MethodLookup.getCached(-1536757839)
                    if (method == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        method = MethodLookup.resolve(
                            185 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 6,
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                            436898351,
                            false,
                            decodeString(0, 0, 0),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, i1, keyA) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                ((byteTable!![position].toLong() xor K).toInt().toByte() + (keyB.toLong() xor K).toInt()).toByte().toInt()
            } else {
                ((shortTable!![i1 + (keyA.toLong() xor K).toInt()].toLong() xor K).toInt().toShort() +
                        (keyB.toLong() xor K).toInt()).toShort().toInt()
            }
        }
        if (stride > 0) {
            // Start index for a backward read; each loop step reads at the index and then
            // decrements it, so chars come from successively lower positions, and fromBytes adds
            // one.
            markRef.index = i1 + stride - 2 + (keyA.toLong() xor K).toInt() + (if (fromBytes) 1 else 0)
            val appended = try {
                var method = MethodLookup.getCached(1851659315)
                if (method == null) {
                    method = MethodLookup.resolve(
                        141 - TextUtils.indexOf("", '0', 0, 0),
                        Color.green(0) + 6,
                        (28755 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar(),
                        -802000467,
                        false,
                        decodeString(0, 0, 1),
                        arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, markRef, i2, keyC, sb)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            (appended as StringBuilder).append(markRef.current)
            markRef.previous = markRef.current
            // The xored copy only decides useBytes, which is true whenever byteTable is non-null;
            // the loop still reads byteTable itself and xors each entry inline.
            var source = byteTable
            if (source != null) {
                val tmps = ByteArray(source.size)
                for (idx in source.indices) {
                    tmps[idx] = (source[idx].toLong() xor K).toInt().toByte()
                }
                source = tmps
            }
            val useBytes = source != null
            // count starts at 1 because the first char is already appended, so a stride of 3 gives
            // that char plus two loop passes.
            markRef.count = 1
            while (markRef.count < stride) {
                if (useBytes) {
                    val value = (byteTable!![markRef.index--].toLong() xor K).toInt().toByte()
                    // Each char is the previous char's code plus ((entry + s) narrowed to a byte,
                    // xor b0): previous 'A' (65), with entry + s equal to 3 and b0 equal to 0,
                    // yields 'D' (68).
                    markRef.current = (markRef.previous.code + ((value + s).toByte().toInt() xor b0.toInt())).toChar()
                } else {
                    val value = (shortTable!![markRef.index--].toLong() xor K).toInt().toShort()
                    markRef.current = (markRef.previous.code + ((value + s).toShort().toInt() xor b0.toInt())).toChar()
                }
                sb.append(markRef.current)
                markRef.previous = markRef.current
                markRef.count++
            }
        }
        // Always written, even when stride is not positive, in which case it leaves an empty
        // string.
        os[0] = sb.toString()
    }
}
