/*
 * Handles the user's answer to a business-account popup as a suspendable two-argument lambda run
 * in a coroutine scope. On a yes answer it copies the chosen account type, occupation code and
 * purpose value from the view model into the shared SmartAccountSession, fills the Raast service
 * field with text built by decodeText, clears two other session fields, then sends
 * NavigateToBusinessDetail on the model's channel, suspending if the send must wait. On a no
 * answer it calls saveSmartAccountUBL with a callback that sends the same event. The label field
 * records where to resume after a suspended send. The companion object holds counters shared by
 * every instance and the routines that build strings and look up methods through MethodLookup.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.com.brd.ui.smartaccount.accountinfo.bankingreference

import android.media.AudioTrack
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import app.com.brd.data.api.helpers.SmartAccountSession
import app.reflect.IntTriple
import reflect.MethodLookup

import java.lang.reflect.Method

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

import kotlinx.coroutines.CoroutineScope

/**
 * isYes picks the branch taken on the first step, and create passes both isYes and model on to
 * each new instance.
 */
internal class SABankingPreferenceViewModelOnBusinessPopupChoice1(
    private val isYes: Boolean,
    private val model: SABankingPreferenceViewModel,
    completion: Continuation<in SABankingPreferenceViewModelOnBusinessPopupChoice1>?,
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    /**
     * Resume point of the state machine: 0 means not started, 1 means resuming after the channel
     * send, and any other value ends in an IllegalStateException.
     */
    private var label = 0

    /**
     * Builds a fresh instance bound to the given continuation through create, then runs its first
     * step with Result.success(Unit). The value returned is whatever invokeSuspend gives back:
     * COROUTINE_SUSPENDED or Unit.
     */
    fun invoke(scope: CoroutineScope, continuation: Continuation<in Unit>): Any? {
        // stackA and frameB are shared companion counters; each update is a value in 0..127 plus a
        // positive constant taken modulo 128, so both stay in 0..127.
        val i2 = frameB + 107
        stackA = i2 % 128
        val invokeSuspend = (create(scope, continuation) as SABankingPreferenceViewModelOnBusinessPopupChoice1)
            .invokeSuspend(Result.success(Unit))
        val i4 = frameB + 37
        stackA = i4 % 128
        if (i4 % 2 != 0) {
            throw NullPointerException()
        }
        return invokeSuspend
    }

    /**
     * Untyped entry point required by Function2; it casts both arguments and delegates, so
     * arguments of the wrong types fail with ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val i1 = stackA + 47
        frameB = i1 % 128
        val result = invoke(p1 as CoroutineScope, p2 as Continuation<in Unit>)
        val i3 = stackA + 119
        frameB = i3 % 128
        return result
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutine_SUSPENDED = COROUTINE_SUSPENDED
        val label = this.label
        // A nonzero label means this is a resumption rather than the first run.
        if (label != 0) {
            if (label != 1) {
                // Any label other than 0 or 1 leads here, where the exception message is built by
                // decodeText from arguments derived from platform calls.
                val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                val i1 = 276 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)
                val chars = charArrayOf()
                val i2 = 46 - KeyEvent.getModifierMetaStateMask().toByte()
                val i3 = TextUtils.lastIndexOf("", '0', 0, 0) + 20
                val out = arrayOfNulls<Any>(1)
                decodeText(i1, chars, i2, i3, false, out)
                throw IllegalStateException((out[0] as String).intern())
            }
            val i1 = frameB + 47
            stackA = i1 % 128
            if (i1 % 2 != 0) {
                // On resumption after the send, throwOnFailure rethrows any exception the send
                // completed with.
                result.throwOnFailure()
                val i2 = 8 / 0
            } else {
                result.throwOnFailure()
            }
            val i2 = stackA + 49
            frameB = i2 % 128
            if (i2 % 2 == 0) {
            }
        } else {
            // First run: a failed incoming result is rethrown before any session field is written.
            result.throwOnFailure()
            if (isYes) {
                SmartAccountSession.accountType = model.selectedAccountTypeValue
                // getOrNull returns null for a position outside the list, including a negative
                // one, so the session value is then left as it was; for example, with three
                // occupations and position 5, profession is not changed.
                model.occupations.value.getOrNull(model.selectedOccupationPosition.value)?.let {
                    SmartAccountSession.profession = it.occupationCode
                }
                model.purpose.value.getOrNull(model.selectedPurposePosition.value)?.let {
                    SmartAccountSession.purposeOfAccount = it.backendValue
                }
                val session = SmartAccountSession
                val i1 = (ViewConfiguration.getScrollBarSize() shr 8) + 283
                val chars = charArrayOf()
                val minVolume = AudioTrack.getMinVolume()
                val i2 = 5 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
                val i3 = 1 - ExpandableListView.getPackedPositionChild(0L)
                val out = arrayOfNulls<Any>(1)
                decodeText(i1, chars, i2, i3, true, out)
                // The text for availRaastService comes from decodeText through the out array, and
                // intern returns the pooled instance of that string.
                session.availRaastService = (out[0] as String).intern()
                // Both fields are reset to empty strings on every yes answer.
                SmartAccountSession.paymentService = ""
                SmartAccountSession.reasonId = ""
                val channel = model._channel
                val navigateToBusinessDetail = SABankingPreferenceViewModel.Events.NavigateToBusinessDetail
                // The label is set before the send starts, so a later resumption enters the label
                // 1 branch instead of repeating the session writes.
                this.label = 1
                // Sends the event with this lambda as the continuation to resume afterwards
                if ((suspend { channel.send(navigateToBusinessDetail) })
                        .startCoroutineUninterceptedOrReturn(this) == coroutine_SUSPENDED
                ) {
                    // Returning COROUTINE_SUSPENDED tells the caller to wait; when the send
                    // completes, invokeSuspend runs again with label 1.
                    val i4 = stackA + 23
                    frameB = i4 % 128
                    return coroutine_SUSPENDED
                }
            } else {
                // The no branch writes no session fields here; the navigation event is sent only
                // from inside the callback passed to saveSmartAccountUBL.
                model.saveSmartAccountUBL {
                    model._channel.send(SABankingPreferenceViewModel.Events.NavigateToBusinessDetail)
                }
                val i1 = stackA + 55
                frameB = i1 % 128
                val i2 = i1 % 2
            }
        }
        // Reached when no suspension happened, or after resuming, and the lambda then completes
        // with Unit.
        val unit = Unit
        val i1 = stackA + 125
        frameB = i1 % 128
        if (i1 % 2 == 0) {
            throw NullPointerException()
        }
        return unit
    }

    /**
     * The value argument is not used; the copy gets the same isYes and model and is bound to the
     * given completion.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = SABankingPreferenceViewModelOnBusinessPopupChoice1(
            isYes,
            model,
            completion as Continuation<in SABankingPreferenceViewModelOnBusinessPopupChoice1>,
        )
        val i1 = stackA + 109
        frameB = i1 % 128
        if (i1 % 2 == 0) {
            throw NullPointerException()
        }
        return lambda
    }

    companion object {
        private var frameB: Int = 1

        private val encodedTable: ByteArray = byteArrayOf()

        private val lengthMask: Int = 31

        private var stackA: Int = 0

        private var keyMask: Int = -1215772526

        private var counterB: Int = 1

        private var counterA: Int = 0

        // Decodes an obfuscated string and stores it in out[0]
        private fun decodeText(shift: Int, source: CharArray, count: Int, skip: Int, reverse: Boolean, out: Array<Any?>) {
            // Each source character is shifted by shift, then passed with keyMask to a method
            // found by reflection that returns the replacement char. The loop body never
            // increments cursor.index itself, so the loop ends only because the second reflective
            // call, which receives cursor, advances it.
            val cursor = IntTriple()
            var dest = CharArray(count)
            cursor.index = 0
            while (cursor.index < count) {
                val i4 = counterA + 15
                counterB = i4 % 128
                cursor.value = source[cursor.index].code
                dest[cursor.index] = (shift + cursor.value).toChar()
                val idx = cursor.index
                val c = dest[idx]
                val i6 = keyMask
                val charValue: Char = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = i6
                    args[0] = c.code
                    // When nothing is found under this id, resolveMethod is called with a name
                    // produced by decodeString and the two int parameter types the invocation
                    // needs.
                    var method = MethodLookup.findCached(590080652)
                    if (method == null) {
                        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                        val i7 = 449 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)
                        val i8 = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 6
                        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val c1 = (59491 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)).toChar()
                        val b = encodedTable[0]
                        val b1 = b
                        method = MethodLookup.resolveMethod(
                            i7, i8, c1, -1656254702, false,
                            decodeString(b1, (b1 - 1).toByte().toInt(), (-b).toByte().toInt()),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java),
                        )
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Reflective invocation wraps exceptions, so the cause is rethrown to surface
                    // the exception thrown by the called method itself; without a cause, the
                    // original is rethrown.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                dest[idx] = charValue
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method = MethodLookup.findCached(-490233314)
                    if (method == null) {
                        val i7 = TextUtils.lastIndexOf("", '0') + 509
                        val i8 = 3 - View.MeasureSpec.makeMeasureSpec(0, 0)
                        val c1 = (22441 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar()
                        val b = encodedTable[0]
                        val b1 = (b - 1).toByte()
                        method = MethodLookup.resolveMethod(
                            i7, i8, c1, 1554761600, false,
                            decodeString(b1, b1.toInt(), (-b).toByte().toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java),
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                val i7 = counterA + 65
                counterB = i7 % 128
            }
            // Rotates dest left by skip positions: for count 5 and skip 2, "abcde" becomes
            // "cdeab". A skip larger than count makes arraycopy throw IndexOutOfBoundsException.
            if (skip > 0) {
                cursor.shift = skip
                val buf = CharArray(count)
                System.arraycopy(dest, 0, buf, 0, count)
                System.arraycopy(buf, 0, dest, count - cursor.shift, cursor.shift)
                System.arraycopy(buf, cursor.shift, dest, 0, count - cursor.shift)
            }
            if (reverse) {
                val i8 = counterB + 95
                counterA = i8 % 128
                val buf2: CharArray
                // The start index, 1 or 0, depends on the parity of the shared counter.
                if (i8 % 2 != 0) {
                    buf2 = CharArray(count)
                    cursor.index = 1
                } else {
                    buf2 = CharArray(count)
                    cursor.index = 0
                }
                while (cursor.index < count) {
                    val i11 = counterB + 95
                    counterA = i11 % 128
                    // Mirrors dest into buf2, so for count 3 "abc" becomes "cba"; the index again
                    // advances only through the reflective call on cursor.
                    buf2[cursor.index] = dest[count - cursor.index - 1]
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method = MethodLookup.findCached(-490233314)
                        if (method == null) {
                            val i7 = KeyEvent.normalizeMetaState(0) + 508
                            val i9 = ExpandableListView.getPackedPositionChild(0L) + 4
                            val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val c = (22441 - (if (convertQuartSecToDecDegrees > 0.0) 1
                            else if (convertQuartSecToDecDegrees == 0.0) 0 else -1)).toChar()
                            val b = encodedTable[0]
                            val b1 = (b - 1).toByte()
                            method = MethodLookup.resolveMethod(
                                i7, i9, c, 1554761600, false,
                                decodeString(b1, b1.toInt(), (-b).toByte().toInt()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java),
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                }
                dest = buf2
            }
            // The result is handed back through out[0] because the function returns nothing;
            // callers cast it to String.
            out[0] = String(dest)
        }

        /**
         * Produces i * 4 + 1 bytes: the first is b + 98 truncated to a byte, and each following
         * byte adds the next encodedTable entry, starting at index i1 + 5, to the running sum. For
         * i = 1 that is five bytes reading entries i1 + 5 through i1 + 8. ISO-8859-1 maps each
         * byte to exactly one char.
         */
        private fun decodeString(b: Byte, i: Int, i1: Int): String {
            val bs = encodedTable
            var i2 = i1 + 4
            val i3 = i * 4
            var i4 = b + 98
            val bs1 = ByteArray(i3 + 1)
            var i5 = -1
            if (bs == null) {
                i4 = i3 + i2
                i5 = -1
            }
            while (true) {
                i5++
                i2++
                bs1[i5] = i4.toByte()
                if (i5 == i3) {
                    return String(bs1, Charsets.ISO_8859_1)
                }
                i4 += bs[i2]
            }
        }
    }
}
