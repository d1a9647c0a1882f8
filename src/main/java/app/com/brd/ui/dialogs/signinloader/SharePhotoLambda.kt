/*
 * Saves a bitmap through the payment screen's suspending savePhotoToExternalStorage call, then
 * writes it to a file with Utils.saveBitmap and shares that file with Utils.shareIntentFromFile.
 * The work runs as a coroutine state machine: invoke(Any?) casts its argument and calls
 * invoke(Continuation), which builds a fresh instance through create and starts invokeSuspend with
 * Unit. The label field tells invokeSuspend whether it is starting or resuming after the save
 * suspended. The companion's counters are shared by every instance and updated modulo 128, and
 * decodeString builds text through methods resolved reflectively and cached in MethodCache.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")

package app.com.brd.ui.dialogs.signinloader

import android.graphics.Bitmap
import android.graphics.ImageFormat
import android.os.Process
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.com.brd.utils.Utils
import reflection.DecodeState
import reflection.MethodCache
import java.io.File
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function1

/**
 * The arity of 1 given to SuspendLambda matches Function1, whose single argument is the completion
 * continuation.
 */
internal class SharePhotoLambda(
    private val payment: UBPBillManagementSuccessPayment,
    private val bitmap: Bitmap,
    completion: Continuation<in SharePhotoLambda>?,
) : SuspendLambda(
    1,
    completion as Continuation<Any?>?,
), Function1<Any?, Any?> {

    /**
     * Holds 0 before the save call and 1 while the save is suspended; any other value leads to the
     * IllegalStateException branch.
     */
    var label = 0

    /**
     * The first entry starts the save and may return COROUTINE_SUSPENDED; on resume the saved
     * result is checked and the method falls through to the file and share steps.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val currentLabel = label
        if (currentLabel != 0) {
            val state = branchState
            // Derived from the shared branchState; for example, a branchState of 20 gives (20 +
            // 111) % 128 = 3.
            branchCounter = (state + 111) % 128
            if (currentLabel != 1) {
                val out = arrayOfNulls<Any>(1)
                // Fills out[0] with the exception message, which decodeString builds from an empty
                // char array and a computed length.
                decodeString(
                    ImageFormat.getBitsPerPixel(0) + 183,
                    charArrayOf(),
                    View.resolveSizeAndState(0, 0, 0) + 47,
                    (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 33,
                    false,
                    out,
                )
                throw IllegalStateException((out[0] as String).intern())
            }
            branchCounter = (state + 33) % 128
            // getOrThrow rethrows any failure from the suspended save, so the file is only written
            // and shared when the save succeeded.
            result.getOrThrow()
        } else {
            result.getOrThrow()
            val context = payment.requireContext()
            // The label is set before the call so that a later resumption takes the label 1 branch
            // instead of saving again.
            label = 1
            // An identity comparison with the COROUTINE_SUSPENDED marker detects suspension; when
            // the call returns any other value, the method continues at once.
            if (payment.savePhotoToExternalStorage(context, bitmap, this) === suspended) {
                val counter = branchCounter + 97
                branchState = counter % 128
                // The parity of the derived counter decides between throwing and returning the
                // suspension marker to the caller.
                if (counter % 2 == 0) {
                    throw ArithmeticException("/ by zero")
                }
                return suspended
            }
        }
        // Reached either straight after a save that did not suspend or after a resumed save. The
        // context is fetched again at this point.
        val file: File = Utils.saveBitmap(payment.requireContext(), bitmap)
        Utils.shareIntentFromFile(payment.requireContext(), file)
        return Unit
    }

    /**
     * Each call gets its own instance from create, so label starts at 0 for every run.
     */
    fun invoke(continuation: Continuation<in Unit>): Any? {
        val counter = branchCounter + 81
        branchState = counter % 128
        val lambda = create(continuation) as SharePhotoLambda
        val value: Any?
        if (counter % 2 == 0) {
            value = lambda.invokeSuspend(Result.success(Unit))
            throw ArithmeticException("/ by zero")
        } else {
            value = lambda.invokeSuspend(Result.success(Unit))
        }
        val nextCounter = branchCounter + 75
        branchState = nextCounter % 128
        if (nextCounter % 2 == 0) {
            throw NullPointerException()
        }
        return value
    }

    /**
     * This is the Function1 entry point. p1 must be the completion continuation, because the cast
     * fails for any other type.
     */
    override fun invoke(p1: Any?): Any? {
        branchState = (branchCounter + 11) % 128
        val value = invoke(p1 as Continuation<in Unit>)
        branchState = (branchCounter + 87) % 128
        return value
    }

    /**
     * The copy keeps the same payment and bitmap but receives the new completion, so the new run
     * starts with its own state machine.
     */
    override fun create(completion: Continuation<*>): Continuation<Unit> {
        val lambda = SharePhotoLambda(
            payment,
            bitmap,
            completion as Continuation<in SharePhotoLambda>,
        ) as Continuation<Unit>
        branchState = (branchCounter + 39) % 128
        return lambda
    }

    /**
     * The counters are static, so all instances of this class read and write the same values.
     */
    private companion object {
        private val nameBytes: ByteArray? = byteArrayOf()
        private const val nameSeed = 5
        private var decodeCounter = 0
        private var decodeState = 1
        private var branchCounter = 0
        private var branchState = 1
        /**
         * Passed with each decoded char as the second int argument to the per-character mapping
         * method.
         */
        private var charKey = -1215772559

        // Decodes an encoded char array: shifts each char by the offset, maps it through a
        // reflectively resolved method, then optionally rotates and reverses the result.
        private fun decodeString(
            offset: Int,
            chars: CharArray,
            length: Int,
            rotation: Int,
            reverse: Boolean,
            out: Array<Any?>,
        ) {
            // The DecodeState object carries the index, current char and shift between this method
            // and advance.
            val state = DecodeState()
            var result = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.current = chars[state.index]
                // The offset is added to each char code before mapping; for example, an offset of
                // 5 and a code of 60 give 65.
                result[state.index] = (offset + state.current.code).toChar()
                val position = state.index
                val decoded = result[position]
                val key = charKey
                try {
                    val args = arrayOf<Any?>(decoded.code, key)
                    // Looks up the method in MethodCache first and builds its name and resolves it
                    // only when the cache has no entry.
                    var method: Any? = MethodCache.cached(590080652)
                    if (method == null) {
                        val first = (nameSeed - 4).toByte()
                        val second = (first - 1).toByte()
                        method = MethodCache.resolve(
                            448 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                            6 - (Process.getThreadPriority(0) + 20 shr 6),
                            ((Process.myPid() shr 22) + 59491).toChar(),
                            -1656254702,
                            false,
                            buildName(first.toInt(), second.toInt(), second),
                            arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE),
                        )
                    }
                    result[position] = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Unwraps the cause of the reflective invocation failure, so callers see the
                    // underlying exception.
                    throw e.cause ?: e
                }
                // The loop relies on advance to move state.index forward so that it ends.
                advance(
                    state,
                    TextUtils.getTrimmedLength("") + 508,
                    View.resolveSizeAndState(0, 0, 0) + 3,
                    (ExpandableListView.getPackedPositionChild(0L) + 22442).toChar(),
                )
            }
            // Rotates left by the shift; for example, with a length of 5 and a shift of 2, abcde
            // becomes cdeab. The shift must not exceed the length.
            if (rotation > 0) {
                state.shift = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, result, 0, length - state.shift)
            }
            if (reverse) {
                val counter = decodeCounter + 117
                decodeState = counter % 128
                val reversed: CharArray
                // The parity of the shared decode counter chooses the starting index of the
                // reversal loop.
                if (counter % 2 == 0) {
                    reversed = CharArray(length)
                    state.index = 1
                } else {
                    reversed = CharArray(length)
                    state.index = 0
                }
                while (state.index < length) {
                    reversed[state.index] = result[length - state.index - 1]
                    advance(
                        state,
                        View.MeasureSpec.getSize(0) + 508,
                        View.combineMeasuredStates(0, 0) + 3,
                        (TextUtils.indexOf("", '0', 0) + 22442).toChar(),
                    )
                    decodeCounter = (decodeState + 11) % 128
                }
                result = reversed
            }
            // The result is returned through out[0] because this method itself returns nothing.
            out[0] = String(result)
        }

        // Moves the decode state to the next position through a reflectively resolved method.
        private fun advance(state: DecodeState, first: Int, second: Int, third: Char) {
            // The state object is passed as both arguments to the resolved method, which advances
            // it in place.
            try {
                val args = arrayOf<Any?>(state, state)
                var method: Any? = MethodCache.cached(-490233314)
                if (method == null) {
                    val nameStart = (nameSeed - 5).toByte()
                    val nameIndex = nameStart
                    method = MethodCache.resolve(
                        first,
                        second,
                        third,
                        1554761600,
                        false,
                        buildName(nameStart.toInt(), nameIndex.toInt(), nameIndex),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java),
                    )
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Builds a name from the byte table as a running sum of deltas.
        private fun buildName(first: Int, second: Int, count: Byte): String {
            val source = nameBytes
            // Starts reading table entries at second * 4 + 4. The output length is count * 3 + 1;
            // for example, a count of 0 gives a length of 1, so only the starting value is written
            // and the table is never read.
            var index = second * 4 + 4
            val length = count * 3 + 1
            var value = first + 98
            val bytes = ByteArray(length)
            // When there is no table, the starting value is raised by the length and the read
            // position moves one further.
            if (source == null) {
                value += length
                index++
            }
            var position = 0
            while (true) {
                val next = position + 1
                bytes[position] = value.toByte()
                if (next == length) {
                    // The hibyte String constructor with 0 maps each byte b to the char (b &
                    // 0xff).
                    return java.lang.String(bytes, 0).toString()
                }
                value += source!![index]
                index++
                position = next
            }
        }
    }
}
