// SuspendLambda is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "DIVISION_BY_ZERO")

package app.com.brd.ui.payment.qrcodepay.send.merchantcode

import android.graphics.Color
import android.graphics.PointF
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.navigation.NavDirections
import app.reflect.CharIntHolder
import reflect.MethodLookup
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Runs the handler for a till-code event emitted by MerchantCodeViewModel: a
 * NavigateToAmountScreen event makes the fragment navigate to the amount screen with the event's
 * payModel. The typed invoke calls create, which makes a fresh instance for the same fragment and
 * stores the event in savedEvent, and then runs that instance's invokeSuspend straight away. The
 * body never suspends, so it returns Unit or throws. With label at zero the event is handled; any
 * other label builds a message through decryptMessage and throws it as an IllegalStateException.
 */
internal class MerchantCodeSetObserversLambda(
    private val fragment: MerchantCodeFragment, continuation: Continuation<*>?
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    /**
     * State-machine position: zero selects the event-handling branch and any other value selects
     * the error branch.
     */
    private var label: Int = 0

    /**
     * Set only by create on the new instance, so each event is read by its own lambda and this
     * instance keeps its own value.
     */
    private var savedEvent: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val step = oddCounter + 107
        evenCounter = step % 128
        if (step % 2 != 0) {
            val unused = 12 / 0
        }
        if (this.label == 0) {
            // Rethrows a failure carried in result before the event is touched.
            result.getOrThrow()
            // A null event, or any subtype other than NavigateToAmountScreen, ends in
            // NoWhenBranchMatchedException.
            val event = this.savedEvent as MerchantCodeViewModel.TillCodeEvent?
            if (event !is MerchantCodeViewModel.TillCodeEvent.NavigateToAmountScreen) {
                throw NoWhenBranchMatchedException()
            }
            val next = evenCounter + 3
            oddCounter = next % 128
            // The generated directions carry event.payModel as the argument for the amount/comment
            // screen.
            val directions: NavDirections =
                MerchantCodeFragmentDirections.actionTillCodeFragmentToAmountCommentP2PQrFragment(event.payModel)
            fragment.navigate(directions)
            val exit = evenCounter + 73
            oddCounter = exit % 128
            if (exit % 2 == 0) {
                throw NullPointerException()
            }
            // Unit is returned directly because nothing in this branch suspends.
            return Unit
        }
        // PointF.length(0, 0) is 0, so the sign test picks 0 and keyMask is the char with code 0.
        val length = PointF.length(0.0f, 0.0f)
        val keyMask = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1).toChar()
        val tableShift = 1232950611 - KeyEvent.keyCodeFromString("")
        val message = arrayOfNulls<Any>(1)
        // decryptMessage writes its string into message[0], which is interned and used as the
        // exception text.
        decryptMessage(charArrayOf(), charArrayOf(), keyMask, tableShift, charArrayOf(), message)
        throw IllegalStateException((message[0] as String).intern())
    }

    /**
     * Untyped bridge: casts p1 to the event and p2 to the continuation, then delegates to the
     * typed invoke.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val step = evenCounter + 73
        oddCounter = step % 128
        val event = p1 as MerchantCodeViewModel.TillCodeEvent?
        val continuation = p2 as Continuation<Unit>
        // The result is Unit from the body, or the body's exception propagates from here.
        val result = invoke(event, continuation)
        if (step % 2 == 0) {
            val unused = 76 / 0
        }
        return result
    }

    fun invoke(event: MerchantCodeViewModel.TillCodeEvent?, continuation: Continuation<in Unit>): Any? {
        evenCounter = (oddCounter + 67) % 128
        // create returns Continuation<Unit>, so the cast back to this class is needed to reach
        // invokeSuspend on the new instance.
        val result = (this.create(event, continuation) as MerchantCodeSetObserversLambda)
            .invokeSuspend(Result.success(Unit))
        evenCounter = (oddCounter + 41) % 128
        return result
    }

    /**
     * completion becomes the new lambda's continuation; value must be a TillCodeEvent or null, or
     * the cast in invokeSuspend fails.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = MerchantCodeSetObserversLambda(fragment, completion)
        lambda.savedEvent = value
        evenCounter = (oddCounter + 21) % 128
        return lambda
    }

    companion object {

        private const val SEED = 24

        /**
         * Each of these three constants is xored with the same 64-bit mask before being folded
         * into every output char.
         */
        private const val KEY_LONG = 4970463725918451325L
        private const val KEY_INT = -1873447299
        private const val KEY_CHAR = '\u7656'

        /**
         * Read by decodeString as the source of its running byte sums.
         */
        private val encodedBytes: ByteArray? = byteArrayOf()

        // Obfuscation counters; their parity keeps the throwing branches unreachable.
        private var evenCounter = 0
        private var oddCounter = 1
        /**
         * decryptState is recomputed from decryptBase on entry to decryptMessage and on each loop
         * pass.
         */
        private var decryptBase = 0
        private var decryptState = 1

        /**
         * Builds length*2+1 bytes: the first comes from seed, and each next one adds the source
         * byte at the next position to a running total.
         */
        private fun decodeString(length: Byte, start: Int, seed: Byte): String {
            // position is pre-incremented before each read, so the first byte read is at start+5.
            var position = start + 4
            var current = seed * 4 + 66
            val last = length * 2
            val source = encodedBytes
            val bytes = ByteArray(last + 1)
            var index = -1
            // Non-null source skips this adjustment, so current stays seed*4+66.
            if (source == null) {
                current = position + current
                index = -1
            }
            while (true) {
                index++
                position++
                bytes[index] = current.toByte()
                // With length 0, last is 0, so one byte is stored and the method returns before
                // reading source.
                if (index == last) {
                    // Latin-1 maps each byte to the char of the same value.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                // Sums run in Int; toByte keeps only the low 8 bits on overflow.
                current += source!![position]
            }
        }

        // Decrypts input into out[0] using methods resolved through reflection.
        private fun decryptMessage(
            key: CharArray,
            input: CharArray,
            keyMask: Char,
            tableShift: Int,
            table: CharArray,
            out: Array<Any?>
        ) {
            // The reflected methods read and update holder's index and value, which the loop uses
            // after each call.
            val holder = CharIntHolder()
            val keyLength = key.size
            // Working copies leave the caller's key and table arrays unchanged.
            val keyCopy = CharArray(keyLength)
            val tableLength = table.size
            val tableCopy = CharArray(tableLength)
            System.arraycopy(key, 0, keyCopy, 0, keyLength)
            System.arraycopy(table, 0, tableCopy, 0, tableLength)
            // Requires key to be non-empty and table to hold at least three chars, otherwise
            // indexing throws.
            keyCopy[0] = (keyCopy[0].code xor keyMask.code).toChar()
            // tableShift is truncated to its low 16 bits by toChar before the addition.
            tableCopy[2] = (tableCopy[2].code + tableShift.toChar().code).toChar()
            val inputLength = input.size
            val output = CharArray(inputLength)
            holder.index = 0
            decryptState = (decryptBase + 79) % 128
            // One output char per input char; holder.index is both the loop counter and the
            // position written.
            while (holder.index < inputLength) {
                decryptState = (decryptBase + 63) % 128
                val tableIndex = try {
                    // Looked up by numeric id; on a miss the method is loaded with a
                    // parameter-type array matching the invoke call below.
                    var method: Any? = MethodLookup.cached(-616750766)
                    if (method == null) {
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        method = MethodLookup.load(
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 362,
                            ExpandableListView.getPackedPositionType(0L) + 6,
                            ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 48927).toChar(),
                            1699824844,
                            false,
                            decodeString(zero, minusOne.toInt(), (minusOne.toInt() and 0xe).toByte()),
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, holder) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps failures in InvocationTargetException, so the cause is
                    // rethrown to surface the real exception.
                    throw e.cause ?: e
                }
                val keyIndex = try {
                    var method: Any? = MethodLookup.cached(-2127209001)
                    if (method == null) {
                        method = MethodLookup.load(
                            View.resolveSize(0, 0) + 60,
                            TextUtils.indexOf("", '0', 0, 0) + 7,
                            (43249 - Color.green(0)).toChar(),
                            1062811721,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, holder) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Indexes key by holder.index % 4, so a non-empty input needs a key of at least
                // four chars.
                val scrambled = keyCopy[holder.index % 4].code * 32718
                val tableChar = tableCopy[tableIndex]
                try {
                    var method: Any? = MethodLookup.cached(1900689338)
                    if (method == null) {
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        method = MethodLookup.load(
                            (ViewConfiguration.getPressedStateDuration() shr 16) + 374,
                            TextUtils.lastIndexOf("", '0') + 7,
                            (View.MeasureSpec.getSize(0) + 58976).toChar(),
                            -819572188,
                            false,
                            decodeString(zero, minusOne.toInt(), (minusOne + 1).toByte()),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, holder, scrambled, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val nextScrambled = keyCopy[keyIndex].code * 32718
                val nextTableChar = tableCopy[tableIndex]
                // Returns the char written back into the table at keyIndex.
                val newChar = try {
                    var method: Any? = MethodLookup.cached(622277679)
                    if (method == null) {
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        method = MethodLookup.load(
                            Color.rgb(0, 0, 0) + 16777664,
                            TextUtils.indexOf("", '0') + 7,
                            (AndroidCharacter.getMirror('0').code + 59443).toChar(),
                            -1686416975,
                            false,
                            decodeString(zero, minusOne.toInt(), (-minusOne).toByte()),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, nextScrambled, nextTableChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Updating table and key in place makes each later char depend on the earlier
                // steps.
                tableCopy[keyIndex] = newChar
                keyCopy[keyIndex] = holder.value
                // Xors are done on Long, then toInt and toChar keep the low 16 bits as the output
                // char.
                output[holder.index] = (input[holder.index].code.toLong() xor
                        keyCopy[keyIndex].code.toLong() xor
                        (KEY_LONG xor 0x44faa26c9055767dL) xor
                        (KEY_INT.toLong() xor 0x44faa26c9055767dL).toInt().toLong() xor
                        (KEY_CHAR.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong())
                    .toInt().toChar()
                holder.index++
            }
            // out[0] is set only after every char is produced, so an exception leaves it
            // untouched.
            out[0] = String(output)
        }
    }
}
