/*
 * Turns a list of account limit models into two display rows, daily and IBFT, and hands them to
 * the owning fragment's adapter. It is a two-argument suspend lambda: create builds a fresh
 * instance that keeps the list in models, and invokeSuspend reads that list on its first run
 * (label 0). Row titles and the error text come from decodeString, which rebuilds text from slices
 * of encodedChars through reflective helpers found with MethodLookup. The companion counters are
 * shared by every instance and are rewritten on each call as values modulo 128.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "DEPRECATION")

package app.com.brd.ui.account.accountlimits

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.com.brd.R
import app.com.brd.ui.account.accountlimits.adapter.AccountLimitUiModel
import com.veldarex.tempbase.tempdata.models.accountsmodels.AccountLimitModel
import app.reflect.IntHolder
import reflect.MethodLookup
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Suspend lambda of arity two; owner is the fragment whose adapter receives the rows.
 */
internal class AddObserversCollector(
    private val owner: AccountLimitFragment,
    continuation: Continuation<Any?>?,
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    /**
     * Set only by create on the new instance; a null or empty value makes invokeSuspend return
     * Unit without touching the adapter.
     */
    private var models: Any? = null
    /**
     * State index of the suspend body; only 0 does work, and any other value reaches the
     * IllegalStateException at the end of invokeSuspend.
     */
    private var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Writing the sum modulo 128 keeps the shared counter in 0..127, e.g. boundaryCounter 100
        // gives step 157 and stackFrameCounter 29.
        var step = boundaryCounter + 57
        stackFrameCounter = step % 128
        COROUTINE_SUSPENDED
        if (label == 0) {
            step = boundaryCounter + 63
            stackFrameCounter = step % 128
            // Rethrows a failure carried in result before the list is read.
            result.getOrThrow()
            // The nullable cast lets a missing list reach the empty check instead of failing here.
            val list = models as List<*>?
            if (list != null && !list.isEmpty()) {
                val adapter = owner.adapter
                // Only the first element feeds the rows; an element of another type fails this
                // cast with ClassCastException.
                val model = list.first() as AccountLimitModel.LimitModel
                // The !! here and on the total and IBFT fields below throws NullPointerException
                // when the model lacks that value; getNBLimit and getIBFTLimit are not forced.
                val availableDailyNBLimit = model.availableDailyNBLimit!!
                val nbLimit = model.getNBLimit()
                val totalDailyNBLimit = model.totalDailyNBLimit!!
                val dailyTitleOut = arrayOfNulls<Any>(1)
                // The first three arguments are the start index in encodedChars, the key char and
                // the character count; the text is left in dailyTitleOut[0].
                decodeString(
                    ViewConfiguration.getFadingEdgeLength() shr 16,
                    View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                    33 - TextUtils.getOffsetAfter("", 0),
                    dailyTitleOut,
                )
                // intern returns the JVM's canonical instance, so repeated calls reuse one String
                // for the same title.
                val dailyTitle = (dailyTitleOut[0] as String).intern()
                val accountLimitUiModel = AccountLimitUiModel(
                    dailyTitle, availableDailyNBLimit, nbLimit,
                    R.drawable.icon_tab_bar_accounts_daily, totalDailyNBLimit,
                )
                val availableDailyIBFTLimit = model.availableDailyIBFTLimit!!
                val ibftLimit = model.getIBFTLimit()
                val totalDailyIBFTLimit = model.totalDailyIBFTLimit!!
                val ibftTitleOut = arrayOfNulls<Any>(1)
                decodeString(
                    ExpandableListView.getPackedPositionChild(0L) + 34,
                    (19260 - Color.green(0)).toChar(),
                    Gravity.getAbsoluteGravity(0, 0) + 26,
                    ibftTitleOut,
                )
                val ibftTitle = (ibftTitleOut[0] as String).intern()
                // The adapter gets a two-element list, daily row first and IBFT row second, so
                // that order is the order the rows are listed in.
                adapter.submitList(
                    listOf(
                        accountLimitUiModel,
                        AccountLimitUiModel(
                            ibftTitle, availableDailyIBFTLimit, ibftLimit,
                            R.drawable.icon_tab_bar_accounts_ibft, totalDailyIBFTLimit,
                        ),
                    )
                )
                step = stackFrameCounter + 13
                boundaryCounter = step % 128
            }
            // Returning Unit directly ends the coroutine without suspending, whether or not rows
            // were submitted.
            return Unit
        }
        // Reached only when label is not 0; the message is decoded the same way as the titles
        // before being thrown.
        val messageOut = arrayOfNulls<Any>(1)
        decodeString(
            59 - View.getDefaultSize(0, 0),
            (signOf(ViewConfiguration.getZoomControlsTimeout()) + 36141).toChar(),
            TextUtils.indexOf("", '0') + 48,
            messageOut,
        )
        throw IllegalStateException((messageOut[0] as String).intern())
    }

    /**
     * Builds a fresh instance through create and runs its body at once with a successful Unit
     * result, so the call either returns Unit or throws.
     */
    operator fun invoke(
        list: List<AccountLimitModel.LimitModel>,
        continuation: Continuation<Unit>,
    ): Any? {
        var step = boundaryCounter + 77
        stackFrameCounter = step % 128
        val result = (create(list, continuation) as AddObserversCollector).invokeSuspend(Result.success(Unit))
        step = boundaryCounter + 89
        stackFrameCounter = step % 128
        return result
    }

    /**
     * Casts the untyped arguments and forwards them; the parity of step picks the branch, e.g.
     * stackFrameCounter 1 gives step 22, boundaryCounter 22 and parity 0, which returns the typed
     * invoke result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val step = stackFrameCounter + 21
        boundaryCounter = step % 128
        val parity = step % 2
        val list = p1 as List<AccountLimitModel.LimitModel>
        val continuation = p2 as Continuation<Unit>
        if (parity != 0) {
            invoke(list, continuation)
            throw NullPointerException()
        }
        return invoke(list, continuation)
    }

    /**
     * The new instance shares owner and takes value as its models; the instance receiving the call
     * is left unchanged.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val collector = AddObserversCollector(owner, completion as Continuation<Any?>)
        collector.models = value
        val step = boundaryCounter + 91
        stackFrameCounter = step % 128
        return collector as Continuation<Unit>
    }

    companion object {

        /**
         * Source bytes for decodeMethodName, read as deltas from the index position onward.
         */
        private val methodNameBytes: ByteArray? = byteArrayOf()

        private val methodNameSeed = 79

        /**
         * decodeCounter and decodeToggle feed each other inside decodeString and decide which
         * branch each loop pass takes.
         */
        private var decodeCounter = 0

        private var decodeToggle = 1

        private var boundaryCounter = 0

        private var stackFrameCounter = 1

        /**
         * Source characters for decodeString, read at offset plus the loop index; an index past
         * the end raises ArrayIndexOutOfBoundsException.
         */
        private val encodedChars = charArrayOf()

        /**
         * Passed unchanged to every per-character transform call.
         */
        private val decodeKey = -9083471609717933550L

        /**
         * Returns -1, 0 or 1 by the sign of value.
         */
        private fun signOf(value: Long): Int = if (value < 0L) -1 else if (value == 0L) 0 else 1

        /**
         * NaN fails both comparisons and yields -1.
         */
        private fun signOf(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

        // Looks up a reflective helper (resolving it on first use) and calls it, rethrowing the underlying cause.
        private inline fun callDecoder(id: Int, args: Array<Any?>, resolve: () -> Any?): Any? {
            try {
                // The resolve lambda, and so MethodLookup.find with its arguments, runs only when
                // cached returns null for the id.
                val method = MethodLookup.cached(id) ?: resolve()
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Method.invoke wraps a helper's exception in InvocationTargetException;
                // rethrowing the cause surfaces the helper's own exception, and a throwable
                // without a cause is rethrown as is.
                throw e.cause ?: e
            }
        }

        // Decodes `length` characters of encodedChars starting at `offset` and stores the text in out[0].
        private fun decodeString(offset: Int, key: Char, length: Int, out: Array<Any?>) {
            // holder is passed by reference to the helper with id -1087935850; the loops never
            // increment holder.value themselves, so that call is what moves the index forward.
            val holder = IntHolder()
            // One Long per output character, filled in the first pass and narrowed in the second.
            val values = LongArray(length)
            holder.value = 0
            while (holder.value < length) {
                val step = decodeToggle + 83
                decodeCounter = step % 128
                val index = holder.value
                val encoded = encodedChars[offset + index]
                // Both branches call the same helper ids with the same data arguments; only the
                // arguments to find differ, and those matter only on a cache miss.
                if (step % 2 != 0) {
                    val charValue = callDecoder(-723015336, arrayOf<Any?>(encoded.code)) {
                        MethodLookup.find(
                            TextUtils.indexOf("", '0', 0, 0) + 113,
                            6 - (KeyEvent.getMaxKeyCode() shr 16),
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                            1787546822, false, decodeMethodName(0, 0, 2),
                            arrayOf<Class<*>>(Int::class.java),
                        )
                    } as Long
                    // The per-character transform combines the first helper's result with the
                    // position, decodeKey and the caller's key.
                    values[index] = callDecoder(-1106379734, arrayOf<Any?>(charValue, index.toLong(), decodeKey, key.code)) {
                        MethodLookup.find(
                            535 - View.getDefaultSize(0, 0),
                            signOf(ViewConfiguration.getGlobalActionKeyTimeout()) + 2,
                            signOf(TypedValue.complexToFloat(0)).toChar(),
                            6396340, false, decodeMethodName(0, 0, 1),
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java),
                        )
                    } as Long
                    callDecoder(-1087935850, arrayOf<Any?>(holder, holder)) {
                        MethodLookup.find(
                            (Process.myPid() shr 22) + 414,
                            signOf(AudioTrack.getMinVolume()) + 10,
                            (-1 - TextUtils.lastIndexOf("", '0')).toChar(),
                            21696264, false, decodeMethodName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java),
                        )
                    }
                } else {
                    val charValue = callDecoder(-723015336, arrayOf<Any?>(encoded.code)) {
                        MethodLookup.find(
                            112 - View.MeasureSpec.makeMeasureSpec(0, 0),
                            signOf(TypedValue.complexToFloat(0)) + 6,
                            (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                            1787546822, false, decodeMethodName(0, 0, 2),
                            arrayOf<Class<*>>(Int::class.java),
                        )
                    } as Long
                    values[index] = callDecoder(-1106379734, arrayOf<Any?>(charValue, index.toLong(), decodeKey, key.code)) {
                        MethodLookup.find(
                            View.getDefaultSize(0, 0) + 535,
                            TextUtils.indexOf("", "") + 3,
                            signOf(TypedValue.complexToFloat(0)).toChar(),
                            6396340, false, decodeMethodName(0, 0, 1),
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java),
                        )
                    } as Long
                    callDecoder(-1087935850, arrayOf<Any?>(holder, holder)) {
                        MethodLookup.find(
                            View.MeasureSpec.getSize(0) + 414,
                            10 - View.MeasureSpec.getSize(0),
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                            21696264, false, decodeMethodName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java),
                        )
                    }
                }
            }
            // Second pass: each Long is cut to Int and then to Char, so only its low 16 bits
            // survive.
            val chars = CharArray(length)
            holder.value = 0
            while (holder.value < length) {
                // The parity of step picks the branch; both advance holder.value through the same
                // helper.
                val step = decodeCounter + 117
                decodeToggle = step % 128
                chars[holder.value] = values[holder.value].toInt().toChar()
                if (step % 2 == 0) {
                    callDecoder(-1087935850, arrayOf<Any?>(holder, holder)) {
                        MethodLookup.find(
                            414 - View.combineMeasuredStates(0, 0),
                            10 - (ViewConfiguration.getLongPressTimeout() shr 16),
                            (ExpandableListView.getPackedPositionChild(0L) + 1).toChar(),
                            21696264, false, decodeMethodName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java),
                        )
                    }
                    throw ArithmeticException("/ by zero")
                } else {
                    callDecoder(-1087935850, arrayOf<Any?>(holder, holder)) {
                        MethodLookup.find(
                            414 - View.MeasureSpec.getSize(0),
                            9 - KeyEvent.getModifierMetaStateMask().toByte(),
                            (-16777216 - Color.rgb(0, 0, 0)).toChar(),
                            21696264, false, decodeMethodName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java),
                        )
                    }
                }
                val next = decodeToggle + 93
                decodeCounter = next % 128
            }
            val decoded = String(chars)
            val step = decodeToggle + 79
            decodeCounter = step % 128
            // out[0] is written only after both passes, so a throwing helper leaves out untouched.
            out[0] = decoded
        }

        // Builds the name of a reflective helper method from methodNameBytes.
        private fun decodeMethodName(start: Int, size: Int, base: Int): String {
            val bytes = methodNameBytes
            // Every call passes size 0, so count is 1 and the loop returns after writing one byte,
            // before any read of methodNameBytes.
            val count = 1 - size * 3
            // For base 0, 1 and 2 the first byte is 109, 107 and 105.
            var value = 109 - base * 2
            var position = 3 - start * 2
            val decoded = ByteArray(count)
            var index = 0
            // With no source bytes the starting value is shifted by position.
            if (bytes == null) {
                value += position
            }
            while (true) {
                val next = index + 1
                decoded[index] = value.toByte()
                if (next == count) {
                    return String(decoded, Charsets.ISO_8859_1)
                }
                position++
                index = next
                // Reads start just past the initial position, which is 3 when start is 0, so the
                // first delta comes from index 4.
                value += bytes!![position]
            }
        }
    }
}
