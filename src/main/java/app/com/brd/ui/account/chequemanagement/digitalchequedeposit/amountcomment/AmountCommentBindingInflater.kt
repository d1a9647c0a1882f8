/*
 * Provides a three-argument function reference that inflates FragmentAmountCommentBinding, created
 * once as the companion's INSTANCE. The reference's name and signature strings come from decode,
 * which walks keyTable and runs each character through readCode and mix, moving its position with
 * advance. Each of those three helpers calls a static method found through MethodLookup by a
 * numeric id, and builds it with methodName and parameter types when the cache has none. The
 * companion counters are shared by invoke and decode, and each update keeps them in 0..127.
 * loadKeys must run before the constructor, because the constructor's decode calls read keyTable
 * and keySeed.
 */
package app.com.brd.ui.account.chequemanagement.digitalchequedeposit.amountcomment

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import com.veldarex.shared.databinding.FragmentAmountCommentBinding
import java.lang.reflect.Method
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.math.sign
import app.reflect.IntHolder
import reflect.MethodLookup

/**
 * Function reference to [FragmentAmountCommentBinding.inflate]; its name and signature are decoded
 * when the instance is created.
 */
internal class AmountCommentBindingInflater private constructor() : FunctionReferenceImpl(
    3,
    FragmentAmountCommentBinding::class.java,
    decode(
        ExpandableListView.getPackedPositionType(0L),
        Color.argb(0, 0, 0, 0).toChar(),
        (ViewConfiguration.getPressedStateDuration() shr 16) + 7
    ).intern(),
    decode(
        MotionEvent.axisFromString("") + 8,
        (-1 - android.os.Process.getGidForName("")).toChar(),
        127 - (android.os.Process.myTid() shr 22)
    ).intern(),
    0
), Function3<Any?, Any?, Any?, Any?> {

    /**
     * Typed path: returns the binding from FragmentAmountCommentBinding.inflate unchanged, and
     * steps the shared counters mod 128 before and after the call.
     */
    fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentAmountCommentBinding {
        boundaryCounter = (creationCounter + 97) % 128
        val binding = FragmentAmountCommentBinding.inflate(inflater, parent, attachToParent)
        creationCounter = (boundaryCounter + 21) % 128
        return binding
    }

    /**
     * Untyped Function3 entry point. The casts throw if inflater is not a LayoutInflater, or if
     * attachToParent is null or not a Boolean. parent is cast to a nullable type, so a null parent
     * is accepted.
     */
    override fun invoke(inflater: Any?, parent: Any?, attachToParent: Any?): Any? {
        val tick = boundaryCounter + 109
        creationCounter = tick % 128
        val layoutInflater = inflater as LayoutInflater
        val viewGroup = parent as ViewGroup?
        if (tick % 2 == 0) {
            invoke(layoutInflater, viewGroup, attachToParent as Boolean)
            throw NullPointerException()
        }
        // Delegates to the typed overload, so both entry points produce the binding the same way.
        val binding = invoke(layoutInflater, viewGroup, attachToParent as Boolean)
        boundaryCounter = (creationCounter + 7) % 128
        return binding
    }

    companion object {
        /**
         * Source bytes for methodName. They are read only when a requested name is longer than one
         * byte.
         */
        private val nameBytes = byteArrayOf()
        private var decodeCounter = 0
        private var decodeStep = 1
        private var boundaryCounter = 0
        private var creationCounter = 1
        private var initCounter = 0
        private var instanceCounter = 1
        /**
         * lateinit, so any decode call made before loadKeys assigns it throws.
         */
        private lateinit var keyTable: CharArray
        private var keySeed = 0L

        @JvmField
        val INSTANCE: AmountCommentBindingInflater

        /**
         * The order matters: keys first, then the instance whose constructor decodes its strings
         * from those keys.
         */
        init {
            loadKeys()
            INSTANCE = AmountCommentBindingInflater()
            val next = initCounter + 83
            instanceCounter = next % 128
            if (next % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
        }

        private fun loadKeys() {
            keyTable = charArrayOf()
            // Passed unchanged as the seed argument to every mix call in decode.
            keySeed = 4935920020648318527L
        }

        /** Decodes [length] characters of the key table starting at [start], mixed with [key]. */
        private fun decode(start: Int, key: Char, length: Int): String {
            // A mutable holder lets the reflective advance call change the loop position in place.
            // A plain Int local could not be changed that way.
            val position = IntHolder()
            val mixed = LongArray(length)
            position.value = 0
            // First pass: turns each of the length key characters into a mixed long.
            while (position.value < length) {
                val step = decodeCounter + 41
                decodeStep = step % 128
                val index = position.value
                // decodeCounter does not change inside this loop, so the parity is the same for
                // every step and the whole string is read in one direction. For example, with
                // start 5 and index 2, the even branch reads keyTable[3] and the other branch
                // reads keyTable[7]. Every index reached must lie inside keyTable.
                if (step % 2 == 0) {
                    val raw = keyTable[start - index]
                    val code = readCode(raw) {
                        resolveReadCode(
                            112 - View.MeasureSpec.getMode(0),
                            TextUtils.indexOf("", '0', 0) + 7,
                            (-1 - MotionEvent.axisFromString("")).toChar()
                        )
                    }
                    // The result depends on the character's code, its position, keySeed and the
                    // caller's key. The same table entry at a different index can therefore yield
                    // a different value.
                    mixed[index] = mix(code, index.toLong(), keySeed, key) {
                        resolveMix(
                            535 - Color.red(0),
                            TextUtils.getCapsMode("", 0, 0) + 3,
                            KeyEvent.normalizeMetaState(0).toChar()
                        )
                    }
                    // Nothing else in the loop changes position.value, so termination depends on
                    // this call moving it forward.
                    advance(position) {
                        val length2d = PointF.length(0.0f, 0.0f)
                        resolveAdvance(
                            414 - ExpandableListView.getPackedPositionType(0L),
                            (if (length2d > 0.0f) 1 else if (length2d == 0.0f) 0 else -1) + 10,
                            (TextUtils.indexOf("", '0') + 1).toChar()
                        )
                    }
                } else {
                    val raw = keyTable[start + index]
                    val code = readCode(raw) {
                        resolveReadCode(
                            ImageFormat.getBitsPerPixel(0) + 113,
                            6 - ExpandableListView.getPackedPositionGroup(0L),
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar()
                        )
                    }
                    mixed[index] = mix(code, index.toLong(), keySeed, key) {
                        resolveMix(
                            536 - android.os.Process.getElapsedCpuTime().sign,
                            Color.red(0) + 3,
                            TextUtils.getTrimmedLength("").toChar()
                        )
                    }
                    advance(position) {
                        resolveAdvance(
                            (ViewConfiguration.getEdgeSlop() shr 16) + 414,
                            (ViewConfiguration.getPressedStateDuration() shr 16) + 10,
                            (android.os.Process.myTid() shr 22).toChar()
                        )
                    }
                }
            }

            // Second pass: toInt().toChar() keeps only the low 16 bits of each mixed long as one
            // character.
            val chars = CharArray(length)
            position.value = 0
            while (position.value < length) {
                val step = decodeCounter + 1
                decodeStep = step % 128
                chars[position.value] = mixed[position.value].toInt().toChar()
                if (step % 2 == 0) {
                    advance(position) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        resolveAdvance(
                            TextUtils.getOffsetAfter("", 0) + 414,
                            10 - View.MeasureSpec.getMode(0),
                            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar()
                        )
                    }
                    throw ArithmeticException("/ by zero")
                }
                advance(position) {
                    val threadTime = SystemClock.currentThreadTimeMillis()
                    resolveAdvance(
                        414 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                        (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 9,
                        ExpandableListView.getPackedPositionGroup(0L).toChar()
                    )
                }
            }

            val result = String(chars)
            val finish = decodeStep + 107
            decodeCounter = finish % 128
            if (finish % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            return result
        }

        /** Returns the cached reflective method [id], building it with [resolve] when it is missing. */
        private inline fun lookup(id: Int, resolve: () -> Any?): Method =
            (MethodLookup.cached(id) ?: resolve()) as Method

        /** Runs a reflective call and rethrows the cause of a wrapped failure. */
        private inline fun <T> reflective(call: () -> T): T =
            try {
                call()
            } catch (failure: Throwable) {
                // Method.invoke wraps a failure in InvocationTargetException, so rethrowing the
                // cause exposes the original exception. A failure with no cause is rethrown as it
                // is.
                throw failure.cause ?: failure
            }

        /**
         * Static call with a null receiver. The character's code is passed as an Int, and the
         * result must be a Long or the cast fails.
         */
        private inline fun readCode(raw: Char, resolve: () -> Any?): Long =
            reflective { lookup(-723015336, resolve).invoke(null, raw.code) as Long }

        private inline fun mix(code: Long, index: Long, seed: Long, key: Char, resolve: () -> Any?): Long =
            reflective { lookup(-1106379734, resolve).invoke(null, code, index, seed, key.code) as Long }

        /**
         * The same holder is passed as both Object arguments, matching the two-Object signature
         * requested in resolveAdvance.
         */
        private inline fun advance(position: IntHolder, resolve: () -> Any?) {
            reflective { lookup(-1087935850, resolve).invoke(null, position, position) }
        }

        /**
         * The parameter list is one int, matching the single raw.code argument used in readCode.
         */
        private fun resolveReadCode(first: Int, second: Int, third: Char): Any? =
            MethodLookup.resolve(
                first, second, third, 1787546822, false, methodName(0, 0, 0),
                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
            )

        /**
         * Three longs and an int, in the order readCode result, index, seed, key code that mix
         * passes them.
         */
        private fun resolveMix(first: Int, second: Int, third: Char): Any? =
            MethodLookup.resolve(
                first, second, third, 6396340, false, methodName(0, 0, 1),
                arrayOf<Class<*>>(
                    Long::class.javaPrimitiveType!!,
                    Long::class.javaPrimitiveType!!,
                    Long::class.javaPrimitiveType!!,
                    Int::class.javaPrimitiveType!!
                )
            )

        private fun resolveAdvance(first: Int, second: Int, third: Char): Any? =
            MethodLookup.resolve(
                first, second, third, 21696264, false, methodName(0, 0, 2),
                arrayOf<Class<*>>(Any::class.java, Any::class.java)
            )

        /** Builds the name of a reflectively resolved method from [nameBytes]. */
        private fun methodName(start: Int, half: Int, seed: Int): String {
            // The output size is half * 2 + 1, so half 2 gives 5 bytes. The first byte is seed * 2
            // + 105. Each later byte subtracts the next source byte from the previous value, and
            // reading starts at position start * 3 + 4. For size 5, that reads 4 source bytes.
            var position = start * 3 + 4
            val source = nameBytes
            var value = seed * 2 + 105
            val size = half * 2 + 1
            val out = ByteArray(size)
            var count = 0
            while (true) {
                out[count] = value.toByte()
                if (++count == size) {
                    // Masking with 0xff maps each byte to a character code in 0..255, so negative
                    // bytes do not sign-extend.
                    return String(CharArray(size) { (out[it].toInt() and 0xff).toChar() })
                }
                val next = source[position]
                position++
                value = -next + value
            }
        }
    }
}
