/*
 * Deletes a stored card through PaymentsRepoImpl, shows a loader around the request and reports
 * the outcome as an event on a buffered channel. On success, the response code is compared with a
 * string built by DeleteWizStrings.decode. A match sends a deletion-success event and anything
 * else sends an error event; each uses the server message or, when that is null, another built
 * string. decode writes its string into slot 0 of the caller's one-element array, so each caller
 * reads objects[0] only after the call returns. Each character comes from four methods looked up
 * through MethodLookup and cached by numeric id.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.wiztopup.details

import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.veldarex.billsandpayments.data.repo.PaymentsRepoImpl
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import app.reflect.CharIntHolder
import reflect.MethodLookup
import java.lang.reflect.Method

class PayeeDetailsWizTopUpViewModel : BaseViewModel() {

    /**
     * With BUFFERED capacity, send in deleteWiz suspends only once the buffer is full, not on
     * every event.
     */
    private val payeeDetailsWizTopUpEventsChannel = Channel<PayeeDetailsWizTopUpEvents>(Channel.BUFFERED)

    private val repoPay = PaymentsRepoImpl()
    /**
     * Returns the launched Job so the caller can cancel or join the deletion; hideLoader runs in
     * both result branches before any event is sent.
     */
    fun deleteWiz(cardNo: String, ttId: String): Job = vmScopeLaunch {
        showLoader()
        when (val result = repoPay.deleteBill(cardNo, ttId)) {
            is Result.Success -> {
                hideLoader()
                val data = result.data
                // The subject is compared by equality with the value of the run block, which is
                // rebuilt each time this when runs.
                when (data.response) {
                    run {
                        // The sign of the packed position is reduced to -1, 0 or 1 and passed as
                        // the table offset.
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        val objects = arrayOfNulls<Any>(1)
                        DeleteWizStrings.decode(
                            charArrayOf(),
                            charArrayOf(),
                            (View.resolveSize(0, 0) + 26036).toChar(),
                            if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1,
                            charArrayOf(),
                            objects
                        )
                        (objects[0] as String).intern()
                    } -> {
                        payeeDetailsWizTopUpEventsChannel.send(
                            PayeeDetailsWizTopUpEvents.CardDeletedSuccessful(
                                data.strReturnMessage ?: run {
                                    val objects = arrayOfNulls<Any>(1)
                                    DeleteWizStrings.decode(
                                        charArrayOf(),
                                        charArrayOf(),
                                        Drawable.resolveOpacity(0, 0).toChar(),
                                        TextUtils.indexOf("", '0', 0, 0) + 205135601,
                                        charArrayOf(),
                                        objects
                                    )
                                    (objects[0] as String).intern()
                                }
                            )
                        )
                    }
                    else -> payeeDetailsWizTopUpEventsChannel.send(
                        PayeeDetailsWizTopUpEvents.ShowErrorMessage(
                            data.strReturnMessage ?: run {
                                // The sign of the thread time is reduced to -1, 0 or 1, and
                                // subtracting that from 1 gives the key mask.
                                val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                                val objects = arrayOfNulls<Any>(1)
                                DeleteWizStrings.decode(
                                    charArrayOf(),
                                    charArrayOf(),
                                    (1 - (if (currentThreadTimeMillis < -1L) -1
                                    else if (currentThreadTimeMillis == -1L) 0 else 1)).toChar(),
                                    ViewConfiguration.getPressedStateDuration() shr 16,
                                    charArrayOf(),
                                    objects
                                )
                                (objects[0] as String).intern()
                            }
                        )
                    )
                }

            }

            is Result.Error ->{
                // The loader is hidden before the error event, as in the success branch, so the
                // loader is not left showing.
                hideLoader()
                payeeDetailsWizTopUpEventsChannel.send(
                    PayeeDetailsWizTopUpEvents.ShowErrorMessage(
                        result.error
                    )
                )
            }

        }

    }
}

/**
 * Decodes the encrypted string literals used by [PayeeDetailsWizTopUpViewModel.deleteWiz].
 * The mixing steps are resolved reflectively through [MethodLookup].
 */
private object DeleteWizStrings {
    /**
     * Source of the per-byte increments that decodeName adds to its running value.
     */
    private val nameBytes = byteArrayOf()
    private const val NAME_SEED = 65
    private const val LONG_KEY = 4970463725918451325L
    private const val INT_KEY = 192163184
    private const val CHAR_KEY = '\u767d'

    /**
     * Works on copies of keySeed and tableSeed, so the caller's arrays are not changed; the output
     * has one character per encrypted character.
     */
    fun decode(
        keySeed: CharArray,
        encrypted: CharArray,
        keyMask: Char,
        tableOffset: Int,
        tableSeed: CharArray,
        result: Array<Any?>
    ) {
        // Carries the loop index to the reflective methods; the value it holds after those calls
        // becomes the new key entry for each character.
        val holder = CharIntHolder()
        val key = CharArray(keySeed.size)
        val table = CharArray(tableSeed.size)
        System.arraycopy(keySeed, 0, key, 0, keySeed.size)
        System.arraycopy(tableSeed, 0, table, 0, tableSeed.size)
        // Only key[0] is masked and only table[2] is shifted, so key needs at least one entry and
        // table at least three.
        key[0] = (key[0].code xor keyMask.code).toChar()
        table[2] = table[2] + tableOffset.toChar().code
        val output = CharArray(encrypted.size)
        holder.index = 0
        while (holder.index < encrypted.size) {
            val first = try {
                // When the cache has no entry for this id, resolve builds the method from the
                // given arguments and name.
                var firstMethod = MethodLookup.cached(-616750766)
                if (firstMethod == null) {
                    firstMethod = MethodLookup.resolve(
                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 362,
                        5 - ImageFormat.getBitsPerPixel(0),
                        (TextUtils.getTrimmedLength("") + 48927).toChar(),
                        1699824844,
                        false,
                        decodeName(14, 0, 0),
                        arrayOf<Class<*>?>(Any::class.java)
                    )
                }
                (firstMethod as Method).invoke(null, holder) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps thrown exceptions in InvocationTargetException; rethrowing
                // the cause passes the original exception to the caller.
                throw e.cause ?: e
            }
            val second = try {
                var secondMethod = MethodLookup.cached(-2127209001)
                if (secondMethod == null) {
                    secondMethod = MethodLookup.resolve(
                        59 - TextUtils.indexOf("", '0'),
                        6 - View.resolveSizeAndState(0, 0, 0),
                        (View.MeasureSpec.makeMeasureSpec(0, 0) + 43249).toChar(),
                        1062811721,
                        false,
                        "",
                        arrayOf<Class<*>?>(Any::class.java)
                    )
                }
                (secondMethod as Method).invoke(null, holder) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The key index cycles through four slots (index 5 uses key[1]), so key needs at least
            // four entries.
            val mixed = key[holder.index % 4].code * 32718
            // The first method's result indexes table, so it must lie within table's bounds.
            val tableChar = table[first]
            try {
                var thirdMethod = MethodLookup.cached(1900689338)
                if (thirdMethod == null) {
                    val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                    thirdMethod = MethodLookup.resolve(
                        374 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1),
                        6 - TextUtils.getCapsMode("", 0, 0),
                        ((if (packedPositionForChild < 0L) -1
                        else if (packedPositionForChild == 0L) 0 else 1) + 58977).toChar(),
                        -819572188,
                        false,
                        decodeName(0, 0, 0),
                        arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    )
                }
                (thirdMethod as Method).invoke(null, holder, mixed, tableChar.code)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The second method's result indexes both key and table.
            val mixed2 = key[second].code * 32718
            val tableChar2 = table[first]
            val nextChar = try {
                var fourthMethod = MethodLookup.cached(622277679)
                if (fourthMethod == null) {
                    val b = (NAME_SEED and 7).toByte()
                    val b1 = (b - 1).toByte()
                    fourthMethod = MethodLookup.resolve(
                        448 - TextUtils.indexOf("", "", 0),
                        5 - KeyEvent.getModifierMetaStateMask().toByte(),
                        ((ViewConfiguration.getEdgeSlop() shr 16) + 59491).toChar(),
                        -1686416975,
                        false,
                        decodeName(b, b1.toInt(), b1.toShort()),
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    )
                }
                (fourthMethod as Method).invoke(null, mixed2, tableChar2.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Replacing table[second] and key[second] makes each later character depend on the
            // earlier ones, so these updates must follow the reflective calls for the current
            // index.
            table[second] = nextChar
            key[second] = holder.value
            // Each constant is XORed with the same mask before use. The int and char terms are cut
            // to 32 and 16 bits, and the final toChar keeps only the low 16 bits of the combined
            // value.
            output[holder.index] = ((encrypted[holder.index].code xor key[second].code).toLong()
                    xor (LONG_KEY xor 0x44faa26c9055767dL)
                    xor (INT_KEY.toLong() xor 0x44faa26c9055767dL).toInt().toLong()
                    xor (CHAR_KEY.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong())
                .toInt().toChar()
            holder.index++
        }
        // The string is returned through slot 0 of the caller's array, overwriting whatever was
        // there.
        result[0] = String(output)
    }

    // Builds the reflective method name from the name bytes.
    private fun decodeName(b: Byte, i: Int, s: Short): String {
        val bytes = nameBytes
        // Reading of nameBytes starts at 4 - 4*i, and the first byte is b*4 + 66. For example,
        // decodeName(14, 0, 0) yields one byte of value 122.
        var index = 4 - i * 4
        var current = b * 4 + 66
        val length = s * 3
        // The byte count is 1 - 3*s, so s must be zero or negative. With s = 0 the name is a
        // single byte, as in every call here.
        val out = ByteArray(1 - length)
        val last = 0 - length
        var position = 0
        while (true) {
            out[position] = current.toByte()
            // Exactly 1 - 3*s bytes are written before returning, since position stops at -3*s.
            if (position == last) {
                // ISO_8859_1 maps each byte to one char, so the byte values become the character
                // codes unchanged.
                return String(out, Charsets.ISO_8859_1)
            }
            position++
            current += bytes[index]
            // Each later byte is the running sum of the first byte and successive nameBytes
            // entries, so a longer name needs that many entries after the start index.
            index++
        }
    }
}
