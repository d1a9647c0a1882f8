/*
 * Supplies the guidelines fragment's binding inflater as a three-argument function object that
 * calls FragmentMAGuidelinesBinding.inflate. It extends Kotlin's FunctionReferenceImpl, whose name
 * and signature strings are built at construction by decode. decode shifts each char, passes it
 * through a method found via MethodLookup with transformKey as the second argument, and then may
 * rotate and reverse the result. The companion's init sets transformKey before INSTANCE is
 * created, which matters because constructing INSTANCE runs decode. Failures inside reflective
 * calls surface as their underlying cause through unwrapping.
 */
package app.com.brd.ui.accountopening.guidelines

import android.graphics.Color
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView

import app.com.brd.databinding.FragmentMAGuidelinesBinding
import app.reflect.IntTriple
import app.reflect.MethodLookup

import java.lang.reflect.Method

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * A function reference of arity 3 owned by FragmentMAGuidelinesBinding. Its name and signature
 * strings come from decode at construction, and 0 is passed as the final flags.
 */
internal class MAGuidelinesFragmentBindingInflater : FunctionReferenceImpl(
    3,
    FragmentMAGuidelinesBinding::class.java,
    decode(
        (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 159,
        charArrayOf(),
        TextUtils.indexOf("", '0', 0) + 8,
        View.MeasureSpec.getMode(0) + 7,
        false
    ).intern(),
    decode(
        CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0) + 150,
        charArrayOf(),
        KeyEvent.getModifierMetaStateMask().toByte() + 117,
        Gravity.getAbsoluteGravity(0, 0) + 9,
        false
    ).intern(),
    0
), Function3<LayoutInflater, ViewGroup?, Boolean, Any?> {
    companion object {
        // Seed bytes from which the lookup names of the decoding methods are built
        private val nameSeed: ByteArray = byteArrayOf()
        private var transformKey = 0

        /**
         * Must run before INSTANCE below is initialised, since its construction calls decode,
         * which reads transformKey.
         */
        init {
            initTransformKey()
        }

        @JvmField
        val INSTANCE: MAGuidelinesFragmentBindingInflater = MAGuidelinesFragmentBindingInflater()

        private fun initTransformKey() {
            transformKey = -1215772643
        }

        // Rethrows the cause of a failed reflective call, or the failure itself when it has none
        private inline fun <R> unwrapping(block: () -> R): R =
            try {
                block()
            } catch (e: Throwable) {
                // Method.invoke wraps the callee's exception in an InvocationTargetException, so
                // rethrowing the cause gives callers the original exception type.
                throw e.cause ?: e
            }

        // Moves the decoding state on by one position through the looked-up method
        private fun advance(state: IntTriple) {
            unwrapping {
                // Uses the cached method when present, otherwise resolve looks it up from these
                // arguments.
                val step = MethodLookup.cached(-490233314) ?: MethodLookup.resolve(
                    508 - View.MeasureSpec.makeMeasureSpec(0, 0),
                    (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 3,
                    (ExpandableListView.getPackedPositionType(0L) + 22441).toChar(),
                    1554761600,
                    false,
                    methodName(1, 0, 0),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
                (step as Method).invoke(null, state, state)
            }
        }

        // Shifts each char by the offset, passes it through the looked-up transform,
        // then optionally rotates and reverses the result
        private fun decode(offset: Int, encoded: CharArray, length: Int, rotation: Int, reverse: Boolean): String {
            val state = IntTriple()
            var chars = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.current = encoded[state.index].code
                // Each encoded char code is shifted by offset before the transform.
                chars[state.index] = (offset + state.current).toChar()
                val position = state.index
                val shifted = chars[position]
                val key = transformKey
                val transformed = unwrapping {
                    // The same cached-or-resolve lookup as in advance, here for a method taking
                    // two ints and returning a Char.
                    val transform = MethodLookup.cached(590080652) ?: MethodLookup.resolve(
                        Color.alpha(0) + 448,
                        TextUtils.indexOf("", '0', 0) + 7,
                        ((ViewConfiguration.getWindowTouchSlop() shr 8) + 59491).toChar(),
                        -1656254702,
                        false,
                        methodName(0, 0, 0),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                    )
                    (transform as Method).invoke(null, shifted.code, key) as Char
                }
                chars[position] = transformed
                // The loop has no increment of its own. It ends only if the looked-up step moves
                // state.index forward.
                advance(state)
            }
            if (rotation > 0) {
                state.shift = rotation
                val copy = chars.copyOf()
                // Left-rotates by rotation. With length 5 and rotation 2, ABCDE becomes CDEAB, and
                // a rotation equal to length leaves the array unchanged.
                System.arraycopy(copy, 0, chars, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, chars, 0, length - state.shift)
            }
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    // Fills from the end, so the char at index i comes from index length - i - 1.
                    reversed[state.index] = chars[length - state.index - 1]
                    advance(state)
                }
                chars = reversed
            }
            return String(chars)
        }

        // Builds a method lookup name from the seed bytes
        private fun methodName(base: Byte, lengthSeed: Short, offsetSeed: Short): String {
            val source: ByteArray? = nameSeed
            var value = 99 - base
            val doubled = lengthSeed * 2
            var position = 4 - offsetSeed * 3
            // With lengthSeed 0, as in both calls here, out holds one byte and last is 0. The loop
            // is then skipped and the name is one char built from base alone.
            val out = ByteArray(1 - doubled)
            val last = 0 - doubled
            if (source == null) {
                value += last
                position++
            }
            var i = 0
            out[i] = value.toByte()
            while (i != last) {
                i++
                value += source!![position]
                position++
                out[i] = value.toByte()
            }
            // Each byte becomes one char with a zero high byte
            return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
        }
    }

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentMAGuidelinesBinding {
        // The three parameters match the arity given to FunctionReferenceImpl.
        return FragmentMAGuidelinesBinding.inflate(inflater, parent, attachToParent)
    }
}
