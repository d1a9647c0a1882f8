// SuspendLambda is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.com.brd.ui.account.cardmanagement.display

import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import app.com.brd.utils.extensions.isActive
import app.com.brd.utils.extensions.isTempBlocked

import com.veldarex.shared.data.model.accountmodels.ATMCard

import java.lang.reflect.Method

import app.reflect.IntHolder
import reflect.MethodLookup

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body for a lock or unlock click on a card. Depending on the card's state, it either
 * asks the view model for an OTP or emits a reasons-dialog event. As a SuspendLambda of arity 2,
 * it is run through invoke with a CoroutineScope and a Continuation, and it keeps its progress in
 * label between suspension and resumption.
 */
internal class DisplayCardsViewModelOnLockUnlockClicked1(
    private val card: Any?,
    private val viewModel: DisplayCardsViewModel,
    completion: Continuation<in DisplayCardsViewModelOnLockUnlockClicked1>?
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    /**
     * Resume point of the state machine. 0 means not started, 1 means resumed after the channel
     * send, and invokeSuspend rejects any other value.
     */
    private var label = 0

    /**
     * Builds a fresh instance with the same card and view model, bound to the given completion, so
     * each run has its own label. The value argument is not used.
     */
    override fun create(`value`: Any?, completion: Continuation<*>): Continuation<Unit> {
        val `continue` = DisplayCardsViewModelOnLockUnlockClicked1(
            this.card,
            this.viewModel,
            completion as Continuation<Any?>
        )
        // counter and altCounter are shared companion state, kept in 0..127 by the modulo. For
        // example, with counter at 0, step is 93 and altCounter becomes 93.
        val step = counter + 93
        altCounter = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return `continue`
    }

    /**
     * Typed entry point. It creates a new instance for this completion and runs its first step
     * directly with a successful Unit result, returning either Unit or COROUTINE_SUSPENDED.
     */
    fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        val step = counter + 79
        altCounter = step % 128
        val outcome: Any? = (create(p1, p2) as DisplayCardsViewModelOnLockUnlockClicked1).invokeSuspend(Result.success(Unit))
        val next = counter + 121
        altCounter = next % 128
        return outcome
    }

    /**
     * Function2 bridge used by coroutine builders. It casts the untyped arguments and delegates,
     * so a first argument that is not a CoroutineScope fails with ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val step = altCounter + 85
        counter = step % 128
        val outcome = invoke(p1 as CoroutineScope, p2 as Continuation<Unit>)
        val next = altCounter + 1
        counter = next % 128
        if (next % 2 != 0) {
            val quotient = 94 / 0
        }
        return outcome
    }

    /**
     * Runs the state machine. On the first call it checks the card: a temporarily blocked card
     * triggers OTP generation, an active card sends ShowReasonsDialog, and any other card or
     * non-card value finishes with no effect.
     */
    public override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        val step = counter + 81
        altCounter = step % 128
        val suspended = COROUTINE_SUSPENDED
        val label = this.label
        // A nonzero label means this call is a resumption after the channel send.
        if (label != 0) {
            val next = altCounter + 33
            counter = next % 128
            // Only label 1 is a valid resume point. Any other value ends with
            // IllegalStateException, whose message is produced by decode.
            if (label != 1) {
                val out = arrayOfNulls<Any>(1)
                decode(
                    KeyEvent.keyCodeFromString(""),
                    TextUtils.getTrimmedLength("").toChar(),
                    TextUtils.indexOf("", "", 0, 0) + 47,
                    out
                )
                // decode leaves its text in out[0]. intern returns the canonical pooled instance
                // of that string.
                throw IllegalStateException((out[0] as String).intern())
            }
            // Rethrows any failure delivered by the suspended send, so a failed send propagates
            // instead of being dropped.
            `$result`.getOrThrow()
        } else {
            // On the first step, an incoming failure is rethrown before any card logic runs.
            `$result`.getOrThrow()
            val selectedCard = this.card
            if (selectedCard is ATMCard.Card) {
                // The temporarily blocked check comes first, so a card that reports both states
                // goes to OTP generation, not the dialog. cardNo!! throws NullPointerException
                // when the card number is null.
                if (selectedCard.isTempBlocked()) {
                    viewModel.generateOTPForAddition(selectedCard.cardNo!!)
                } else if (selectedCard.isActive()) {
                    val channel = this.viewModel.displayCardsEventsChannel
                    val reasonsDialog = DisplayCardsViewModel.DisplayCardsEvent.ShowReasonsDialog(selectedCard)
                    // label must be set before the send starts. If the send suspends, the
                    // resumption re-enters invokeSuspend and must take the label 1 branch instead
                    // of repeating the card checks and sending twice.
                    this.label = 1
                    val send: suspend () -> Unit = { channel.send(reasonsDialog) }
                    // The send runs with this instance as its completion. COROUTINE_SUSPENDED is
                    // passed up so the caller knows the body has not finished. Otherwise execution
                    // falls through and returns Unit at once.
                    if (send.startCoroutineUninterceptedOrReturn(this) == suspended) {
                        return suspended
                    }
                }
            }
        }
        // Reached after OTP generation, after a send that finished without suspending, after a
        // resumed send, or when the card matched no case.
        val unit = Unit
        val next = altCounter + 117
        counter = next % 128
        return unit
    }

    /**
     * State shared by all instances: the step counters, the encoded character table with its key,
     * and the byte table used to build lookup names.
     */
    private companion object {
        private val nameBytes: ByteArray = byteArrayOf()
        private val nameSeed = 110
        /**
         * Only decode writes decodeCounter and decodeAltCounter. Their parity picks the branch
         * each loop iteration takes.
         */
        private var decodeCounter = 0
        private var decodeAltCounter = 1
        private var counter = 0
        private var altCounter = 1
        private var encodedChars: CharArray = charArrayOf()
        private var charKey = -3712799982443415446L

        /**
         * Decodes [length] characters of [encodedChars] from [offset] with [key]
         * through reflectively loaded helpers and stores the text in out[0].
         */
        private fun decode(offset: Int, key: Char, length: Int, out: Array<Any?>) {
            // Works in two passes over holder.value. The first pass turns each encoded character
            // into a mixed long, and the second narrows those longs into characters. At the end of
            // each iteration, holder is passed to a reflected helper. Nothing else here changes
            // holder.value, so both loops rely on that call to advance it.
            val holder = IntHolder()
            val values = LongArray(length)
            holder.value = 0
            while (holder.value < length) {
                // For example, with decodeCounter at 0, step is 7, which is odd, so the else
                // branch runs and decodeAltCounter becomes 7.
                val step = decodeCounter + 7
                decodeAltCounter = step % 128
                if (step % 2 == 0) {
                    val index = holder.value
                    val encoded = encodedChars[offset ushr index]
                    val charValue = try {
                        val args = arrayOf<Any?>(encoded.code)
                        // MethodLookup.find returns a previously resolved Method or null. Only on
                        // null are the load arguments computed from platform calls on constant
                        // inputs, and the method is then resolved by load using a name from
                        // buildName.
                        var method = MethodLookup.find(-723015336)
                        if (method == null) {
                            val first = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 112
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val second = 7 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val third = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toChar()
                            val b: Byte = -1
                            val b1 = (b + 1).toByte()
                            method = MethodLookup.load(
                                first, second, third, 1787546822, false,
                                buildName(b.toShort(), b1.toShort(), b1.toShort()),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        // Method.invoke wraps exceptions thrown by the target in
                        // InvocationTargetException. Rethrowing the cause surfaces the helper's
                        // own exception, and the caught exception is used when there is no cause.
                        throw e.cause ?: e
                    }
                    val mixed = try {
                        // The second helper combines the character's long value with its position,
                        // charKey and the key argument. The result can therefore depend on
                        // position and key as well as on the character.
                        val args = arrayOf<Any?>(charValue, index.toLong(), charKey, key.code)
                        var method = MethodLookup.find(-1106379734)
                        if (method == null) {
                            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                            val first = 534 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)
                            val elapsedCpuTime = Process.getElapsedCpuTime()
                            val second = 4 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)
                            val third = ExpandableListView.getPackedPositionGroup(0L).toChar()
                            val b: Byte = -1
                            val b1 = (-b).toByte()
                            method = MethodLookup.load(
                                first, second, third, 6396340, false,
                                buildName(b.toShort(), b1.toShort(), (b1 - 1).toShort()),
                                arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Results are stored by index so the second pass can read them back in the
                    // same order.
                    values[index] = mixed
                    try {
                        val args = arrayOf<Any?>(holder, holder)
                        var method = MethodLookup.find(-1087935850)
                        if (method == null) {
                            val first = 414 - Gravity.getAbsoluteGravity(0, 0)
                            val second = 10 - (KeyEvent.getMaxKeyCode() shr 16)
                            val third = TextUtils.getOffsetAfter("", 0).toChar()
                            val b: Byte = -1
                            val b1 = (b + 3).toByte()
                            method = MethodLookup.load(
                                first, second, third, 21696264, false,
                                buildName(b.toShort(), b1.toShort(), (b1 - 2).toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    val index = holder.value
                    // Characters are read from offset onward, so offset plus length must not
                    // exceed encodedChars.size. Otherwise the read throws
                    // ArrayIndexOutOfBoundsException.
                    val encoded = encodedChars[offset + index]
                    val charValue = try {
                        val args = arrayOf<Any?>(encoded.code)
                        var method = MethodLookup.find(-723015336)
                        if (method == null) {
                            val first = 111 - TextUtils.lastIndexOf("", '0', 0)
                            val second = KeyEvent.normalizeMetaState(0) + 6
                            val third = (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar()
                            val b: Byte = -1
                            val b1 = (b + 1).toByte()
                            method = MethodLookup.load(
                                first, second, third, 1787546822, false,
                                buildName(b.toShort(), b1.toShort(), b1.toShort()),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val mixed = try {
                        val args = arrayOf<Any?>(charValue, index.toLong(), charKey, key.code)
                        var method = MethodLookup.find(-1106379734)
                        if (method == null) {
                            val first = ExpandableListView.getPackedPositionChild(0L) + 536
                            val second = 3 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                            val third = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
                            val b: Byte = -1
                            val b1 = (-b).toByte()
                            method = MethodLookup.load(
                                first, second, third, 6396340, false,
                                buildName(b.toShort(), b1.toShort(), (b1 - 1).toShort()),
                                arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    values[index] = mixed
                    try {
                        val args = arrayOf<Any?>(holder, holder)
                        var method = MethodLookup.find(-1087935850)
                        if (method == null) {
                            val first = TextUtils.lastIndexOf("", '0', 0) + 415
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val second = (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 9
                            val third = (48 - AndroidCharacter.getMirror('0').code).toChar()
                            val b: Byte = -1
                            val b1 = (b + 3).toByte()
                            method = MethodLookup.load(
                                first, second, third, 21696264, false,
                                buildName(b.toShort(), b1.toShort(), (b1 - 2).toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // holder is reset to 0 so the same advancing helper can walk the stored values again.
            val chars = CharArray(length)
            holder.value = 0
            while (holder.value < length) {
                val step = decodeAltCounter + 99
                decodeCounter = step % 128
                if (step % 2 != 0) {
                    chars[holder.value] = values[holder.value].toInt().toChar()
                    try {
                        val args = arrayOf<Any?>(holder, holder)
                        var method = MethodLookup.find(-1087935850)
                        if (method == null) {
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val first = (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 413
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val second = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 10
                            val third = View.combineMeasuredStates(0, 0).toChar()
                            val b: Byte = -1
                            val b1 = (b + 3).toByte()
                            method = MethodLookup.load(
                                first, second, third, 21696264, false,
                                buildName(b.toShort(), b1.toShort(), (b1 - 2).toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    throw NullPointerException()
                }
                // toInt().toChar() keeps only the low 16 bits of each mixed long, and all higher
                // bits are dropped.
                chars[holder.value] = values[holder.value].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(holder, holder)
                    var method = MethodLookup.find(-1087935850)
                    if (method == null) {
                        val first = Gravity.getAbsoluteGravity(0, 0) + 414
                        val second = (ViewConfiguration.getLongPressTimeout() shr 16) + 10
                        val third = ((Process.getThreadPriority(0) + 20) shr 6).toChar()
                        val b: Byte = -1
                        val b1 = (b + 3).toByte()
                        method = MethodLookup.load(
                            first, second, third, 21696264, false,
                            buildName(b.toShort(), b1.toShort(), (b1 - 2).toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // out serves as a one-slot result holder. The caller reads out[0] and casts it to
            // String.
            out[0] = String(chars)
        }

        /** Builds a lookup name from [nameBytes]. */
        private fun buildName(first: Short, second: Short, third: Short): String {
            // The output has third * 4 + 1 bytes, so third = 1 gives five bytes. The first byte is
            // the starting current. Each later byte is the previous byte plus source[index], where
            // index starts at first + 4 and moves one step per byte.
            var current = second * 2 + 105
            var index = first + 4
            val source: ByteArray? = nameBytes
            val size = third * 4 + 1
            val bytes = ByteArray(size)
            var count: Int
            if (source == null) {
                count = 0
                current = index + size
            } else {
                count = 0
            }
            while (true) {
                bytes[count] = current.toByte()
                count++
                index++
                if (count == size) {
                    // The String constructor with a high byte of 0 turns each byte into one char
                    // whose upper 8 bits are zero.
                    return java.lang.String(bytes, 0).toString()
                }
                current = source!![index] + current
            }
        }
    }
}
