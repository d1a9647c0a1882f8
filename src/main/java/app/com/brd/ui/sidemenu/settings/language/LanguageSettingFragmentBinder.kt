/*
 * Supplies a callable that inflates FragmentLanguageSettingBinding from a LayoutInflater, an
 * optional parent and an attach flag, so it can be passed wherever a three-argument function is
 * expected. The superclass receives arity 3, the binding class and two strings built at class load
 * by the companion's decode routine. The generic invoke casts its arguments and forwards to the
 * typed invoke, which returns the result of the binding's static inflate. Call order matters: the
 * companion's init calls counter() before constructing INSTANCE, because decode mixes the value
 * field into every character and would otherwise see 0.
 */
package app.com.brd.ui.sidemenu.settings.language

import android.graphics.Color
import android.graphics.PointF
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView

import app.com.brd.databinding.FragmentLanguageSettingBinding

import reflect.MethodLookup
import app.reflect.PairHolder

import java.lang.reflect.Method

import kotlin.jvm.internal.FunctionReferenceImpl

// Inflates FragmentLanguageSettingBinding as a three-argument function.
internal class LanguageSettingFragmentBinder : FunctionReferenceImpl(
    3,
    FragmentLanguageSettingBinding::class.java,
    run {
        /**
         * The shift by 16 makes the timeout term 0 for any timeout below 65536, so the key is then
         * 37691.
         */
        val i = 37691 - (ViewConfiguration.getTapTimeout() shr 16)
        val cs = charArrayOf()
        val os = arrayOfNulls<Any>(1)
        /**
         * The cast below relies on decode writing os[0] before it returns; an exception from any
         * step propagates out of class loading instead.
         */
        decode(i, cs, os)
        (os[0] as String).intern()
    },
    run {
        // A packed position of 0 has the group type, 0, so the key is 8209.
        val i1 = 8209 - ExpandableListView.getPackedPositionType(0L)
        val cs1 = charArrayOf()
        val os1 = arrayOfNulls<Any>(1)
        decode(i1, cs1, os1)
        (os1[0] as String).intern()
    },
    0
), Function3<Any?, Any?, Any?, Any?> {

    // Returns the inflated binding unchanged; the counter updates around the call only change
    // companion state.
    fun invoke(inflater: LayoutInflater, group: ViewGroup?, attachToParent: Boolean): FragmentLanguageSettingBinding {
        val i1 = valueOfResult + 95
        stackFrames = i1 % 128
        val binding = FragmentLanguageSettingBinding.inflate(inflater, group, attachToParent)
        val i3 = valueOfResult + 29
        stackFrames = i3 % 128
        return binding
    }

    // Casting fails with an exception if p1 is not a LayoutInflater, p2 is not a ViewGroup or
    // null, or p3 is not a non-null Boolean.
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val i1 = stackFrames + 95
        valueOfResult = i1 % 128
        val i2 = i1 % 2
        val inflater = p1 as LayoutInflater
        val group = p2 as ViewGroup?
        val booleanValue = p3 as Boolean
        // On the first call stackFrames is 1, so i1 is 96 and i2 is 0, and the result comes from
        // the return below.
        if (i2 != 0) {
            invoke(inflater, group, booleanValue)
            throw NullPointerException()
        }
        return invoke(inflater, group, booleanValue)
    }

    companion object {
        // The counters below only feed opaque branch conditions.
        private var decodeState = 0
        private var decodeSeed = 1
        private var stackFrames = 1
        private var valueOfResult = 0
        private var boundary = 0
        /**
         * Set only by counter(); decode folds it into each decoded character.
         */
        private var value = 0L
        private var frame = 0

        /**
         * Exposes INSTANCE as a static field for Java callers.
         */
        @JvmField
        val INSTANCE: LanguageSettingFragmentBinder

        init {
            frame = 1
            counter()
            INSTANCE = LanguageSettingFragmentBinder()
            // boundary starts at 0, so i is 39, which is odd, and frame becomes 39.
            val i = boundary + 39
            frame = i % 128
            if (i % 2 == 0) {
                throw NullPointerException()
            }
        }

        internal fun counter() {
            value = 2892880644099448780L
        }

        // Decodes cs with the given key through reflectively resolved steps and stores the result in os[0].
        private fun decode(key: Int, cs: CharArray, os: Array<Any?>) {
            // The holder carries the key and the current index into every reflective step; neither
            // loop changes state.index itself, so progress depends on the step looked up by
            // 2115236661.
            val state = PairHolder()
            state.key = key
            val length = cs.size
            val ls = LongArray(length)
            state.index = 0
            // decodeSeed starts at 1 and is never written, so i3 at the loop head is always 90,
            // which is even, and each pass goes to the code after this branch.
            val i1 = decodeSeed + 119
            decodeState = i1 % 128
            while (state.index < cs.size) {
                val i3 = decodeSeed + 89
                decodeState = i3 % 128
                if (i3 % 2 != 0) {
                    val i4 = state.index
                    val c = cs[state.index]
                    val longValue: Long
                    try {
                        val os1 = arrayOfNulls<Any>(3)
                        os1[2] = state
                        os1[1] = state
                        os1[0] = c.code
                        var o1 = MethodLookup.lookup(-80743950)
                        if (o1 == null) {
                            o1 = MethodLookup.resolve(36 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                                    6 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                                    (View.MeasureSpec.makeMeasureSpec(0, 0) + 36910).toChar(), 1162056812, false,
                                    "", arrayOf<Class<*>>(Integer.TYPE, Any::class.java, Any::class.java))
                        }
                        // The step receives the character code and the holder twice and returns
                        // the transformed value as a Long.
                        longValue = (o1 as Method).invoke(null, *os1) as Long
                    } catch (e: Throwable) {
                        // Rethrows the cause so callers see the step's own exception rather than
                        // the reflection wrapper.
                        throw e.cause ?: e
                    }
                    ls[i4] = longValue or (value * 2671674305391138023L)
                    try {
                        val os1 = arrayOf<Any?>(state, state)
                        var o1 = MethodLookup.lookup(2115236661)
                        if (o1 == null) {
                            // With a packed position of 0 the group is 0, so the first resolve
                            // argument is 30.
                            val i5 = 30 - ExpandableListView.getPackedPositionGroup(0L)
                            val length1 = PointF.length(0.0f, 0.0f)
                            o1 = MethodLookup.resolve(i5,
                                    (if (length1 > 0.0f) 1 else if (length1 == 0.0f) 0 else -1) + 6,
                                    Color.alpha(0).toChar(), -1065380181, false, "",
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (o1 as Method).invoke(null, *os1)
                        continue
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // The index is captured before the steps run, so the result is stored in the slot
                // of the character that was read.
                val i4 = state.index
                val c = cs[state.index]
                val longValue: Long
                try {
                    val os1 = arrayOfNulls<Any>(3)
                    os1[2] = state
                    os1[1] = state
                    os1[0] = c.code
                    // A cached Method is used when one exists for the id; otherwise resolve builds
                    // it with a parameter list of int, Object, Object.
                    var o1 = MethodLookup.lookup(-80743950)
                    if (o1 == null) {
                        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                        // A thread time of 0 or more gives 37 minus 1, so this resolves with 36,
                        // matching the other path.
                        o1 = MethodLookup.resolve(37
                                - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1),
                                TextUtils.getOffsetBefore("", 0) + 6,
                                ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 36910).toChar(), 1162056812,
                                false, "", arrayOf<Class<*>>(Integer.TYPE, Any::class.java, Any::class.java))
                    }
                    longValue = (o1 as Method).invoke(null, *os1) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The mask is the value field XORed with a fixed constant; each slot gets the
                // step's result combined with it.
                ls[i4] = longValue xor (value xor 0x2513b1a0286094e7L)
                try {
                    // The result is ignored; this step takes the holder twice and moves the holder
                    // along.
                    val os1 = arrayOf<Any?>(state, state)
                    var o1 = MethodLookup.lookup(2115236661)
                    if (o1 == null) {
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        // A positive key timeout gives 31 minus 1, that is 30.
                        o1 = MethodLookup.resolve(31
                                - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1),
                                Color.green(0) + 6, (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                                -1065380181, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (o1 as Method).invoke(null, *os1)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The first loop leaves the index at the end, so it is reset before the second pass
            // copies each long into a char.
            val cs1 = CharArray(length)
            state.index = 0
            while (state.index < cs.size) {
                // With decodeSeed at 1, i3 is 4 and even, so the copy below runs.
                val i3 = decodeSeed + 3
                decodeState = i3 % 128
                if (i3 % 2 != 0) {
                    cs1[state.index] = ls[state.index].toInt().toChar()
                    try {
                        val os1 = arrayOf<Any?>(state, state)
                        var o1 = MethodLookup.lookup(2115236661)
                        if (o1 == null) {
                            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                            o1 = MethodLookup.resolve(31 - (if (currentThreadTimeMillis < -1L) -1
                                    else if (currentThreadTimeMillis == -1L) 0 else 1),
                                    (android.os.Process.myTid() shr 22) + 6,
                                    KeyEvent.normalizeMetaState(0).toChar(), -1065380181, false, "",
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (o1 as Method).invoke(null, *os1)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val i4 = 77 / 0
                    continue
                }
                // toInt().toChar() keeps only the low 16 bits of each long.
                cs1[state.index] = ls[state.index].toInt().toChar()
                try {
                    val os1 = arrayOf<Any?>(state, state)
                    var o1 = MethodLookup.lookup(2115236661)
                    if (o1 == null) {
                        o1 = MethodLookup.resolve((android.os.Process.myPid() shr 22) + 30,
                                View.MeasureSpec.getSize(0) + 6, Color.alpha(0).toChar(), -1065380181, false,
                                "", arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (o1 as Method).invoke(null, *os1)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The output has exactly as many characters as the input array.
            os[0] = String(cs1)
        }
    }
}
