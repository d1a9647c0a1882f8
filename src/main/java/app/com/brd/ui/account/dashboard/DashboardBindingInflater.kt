/*
 * Supplies a three-argument function object that inflates FragmentDashboardBinding from an
 * inflater, an optional parent and an attach flag, registered as a Kotlin function reference whose
 * name and signature come from decodedNames. buildNames fills those two strings when the file
 * loads by calling decodeChars twice. decodeChars shifts each input char by an offset, passes it
 * through a method found by reflection and keyed by sessionKey, then can rotate and reverse the
 * array. Methods come from MethodLookup.cached, or from MethodLookup.load on a miss, with
 * decodeString giving the name to load. The top-level counters change as calls run but never feed
 * the returned binding.
 */
package app.com.brd.ui.account.dashboard

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import app.com.brd.databinding.FragmentDashboardBinding
import java.lang.reflect.Method
import kotlin.jvm.internal.FunctionReferenceImpl
import app.reflect.IntTriple
import reflect.MethodLookup

/**
 * altCounterB is only read in this file, so in the reversal loop i4 is 1 + 55 = 56, which is even,
 * and the else branch at 183 is the one taken.
 */
private var altCounterA = 0
private var altCounterB = 1
private const val KEY_SEED = 119
private val encodedData = byteArrayOf()
private var stateBase = 0
private var stateIndex = 1
private var stateFlag = 0
private var stateToggle = 1
/**
 * Passed as the second argument to the per-character transform in decodeChars.
 */
private var sessionKey = -1215772618

/**
 * Index 0 is the reference name and index 1 its signature, both handed to the
 * FunctionReferenceImpl constructor.
 */
private val decodedNames: Array<String> = buildNames()

/**
 * Arity 3 matches the Function3 interface, and the owner class is the generated binding class.
 */
internal object DashboardBindingInflater : FunctionReferenceImpl(
    3,
    FragmentDashboardBinding::class.java,
    decodedNames[0],
    decodedNames[1],
    0
), Function3<LayoutInflater, ViewGroup?, Boolean, Any?> {
    init {
        // Counter bookkeeping once the instance exists; the branch is never taken.
        val i = stateFlag + 119
        stateToggle = i % 128
        if (i % 2 == 0) {
            throw NullPointerException()
        }
    }

    // The binding comes straight from FragmentDashboardBinding.inflate with the same three
    // arguments; the counter updates around it only write stateIndex, with stateBase at 0 giving
    // 101 and then 57.
    override fun invoke(
        p1: LayoutInflater,
        p2: ViewGroup?,
        p3: Boolean
    ): FragmentDashboardBinding {
        val i1 = stateBase + 101
        stateIndex = i1 % 128
        val binding = FragmentDashboardBinding.inflate(p1, p2, p3)
        val i3 = stateBase + 57
        stateIndex = i3 % 128
        return binding
    }
}

/**
 * Worked arguments for the first call: Color.blue(0) is 0, so the offset is 134; Color.rgb(0,0,0)
 * is -16777216, so the length is 7; a pid below 2^22 shifts to 0, so the rotation is 6.
 */
private fun buildNames(): Array<String> {
    val firstOut = arrayOfNulls<Any?>(1)
    decodeChars(
        Color.blue(0) + 134,
        charArrayOf(),
        Color.rgb(0, 0, 0) + 16777223,
        (android.os.Process.myPid() shr 22) + 6,
        true,
        firstOut
    )
    // Interning makes both names share the pooled string instances.
    val first = (firstOut[0] as String).intern()
    // Any positive uptime gives a sign of 1, so the second call rotates by 80 over a length of
    // 113.
    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
    val secondOut = arrayOfNulls<Any?>(1)
    decodeChars(
        (android.os.Process.myTid() shr 22) + 126,
        charArrayOf(),
        113 - (ViewConfiguration.getEdgeSlop() shr 16),
        (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 79,
        false,
        secondOut
    )
    val second = (secondOut[0] as String).intern()
    return arrayOf(first, second)
}

/**
 * i is the offset added to each char, cs the source, i1 the output length, i2 a rotation, z a
 * reversal flag, and os a one-slot array that receives the result.
 */
private fun decodeChars(
    i: Int,
    cs: CharArray,
    i1: Int,
    i2: Int,
    z: Boolean,
    os: Array<Any?>
) {
    // Nothing else in this loop advances state.index, so the loop ends only when the reflected
    // method called with state changes it.
    val state = IntTriple()
    var cArr = CharArray(i1)
    state.index = 0

    while (state.index < i1) {
        val i4 = altCounterB + 101
        altCounterA = i4 % 128
        state.value = cs[state.index].code
        cArr[state.index] = (i + state.value).toChar()
        val index = state.index
        val c = cArr[index]
        // Each character is passed through a reflectively resolved transform keyed by sessionKey.
        val charValue = try {
            // On a cache miss, the method is loaded with two int parameters and called statically
            // with the char code and sessionKey; its result replaces the char.
            var method = MethodLookup.cached(590080652)
            if (method == null) {
                val i7 = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 448
                val i8 = KeyEvent.getModifierMetaStateMask().toByte() + 7
                val c1 = (TextUtils.lastIndexOf("", '0') + 59492).toChar()
                val b: Byte = 0
                val b1 = b
                method = MethodLookup.load(
                    i7, i8, c1, -1656254702, false,
                    decodeString(b, b1.toInt(), b1.toInt()),
                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                )
            }
            (method as Method).invoke(null, c.code, sessionKey) as Char
        } catch (e: Throwable) {
            // Unwrapping the cause lets callers see the target method's own exception rather than
            // the reflective wrapper.
            throw e.cause ?: e
        }
        cArr[index] = charValue
        try {
            var method = MethodLookup.cached(-490233314)
            if (method == null) {
                val i7 = 508 - TextUtils.getOffsetBefore("", 0)
                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                val i8 = (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 2
                val c1 = (22441 - Color.alpha(0)).toChar()
                val b: Byte = 0
                val b1 = b
                method = MethodLookup.load(
                    i7, i8, c1, 1554761600, false,
                    decodeString(b, b1.toInt(), (b1 + 1).toByte().toInt()),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, state, state)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }

    // Rotates the array left by i2: with i1 = 7 and i2 = 6, "abcdefg" becomes "gabcdef".
    if (i2 > 0) {
        state.rotation = i2
        val cArr2 = CharArray(i1)
        System.arraycopy(cArr, 0, cArr2, 0, i1)
        System.arraycopy(cArr2, 0, cArr, i1 - state.rotation, state.rotation)
        System.arraycopy(cArr2, state.rotation, cArr, 0, i1 - state.rotation)
    }
    // The reversal maps index k to i1 - k - 1 in the else branch, so each char lands in its
    // mirrored slot.
    if (z) {
        val cArr2 = CharArray(i1)
        state.index = 0
        while (state.index < i1) {
            val i4 = altCounterB + 55
            altCounterA = i4 % 128
            if (i4 % 2 != 0) {
                cArr2[state.index] = cArr[i1 ushr state.index]
                try {
                    var method = MethodLookup.cached(-490233314)
                    if (method == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        val i5 = (if (minVolume > 0.0F) 1 else if (minVolume == 0.0F) 0 else -1) + 508
                        val i6 = 3 - Color.blue(0)
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        val c = (22440 - (if (packedPositionForChild < 0L) -1
                        else if (packedPositionForChild == 0L) 0 else 1)).toChar()
                        val b: Byte = 0
                        val b1 = b
                        method = MethodLookup.load(
                            i5, i6, c, 1554761600, false,
                            decodeString(b, b1.toInt(), (b1 + 1).toByte().toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            } else {
                cArr2[state.index] = cArr[i1 - state.index - 1]
                try {
                    var method = MethodLookup.cached(-490233314)
                    if (method == null) {
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        val i5 = 507 - (if (packedPositionForChild < 0L) -1
                        else if (packedPositionForChild == 0L) 0 else 1)
                        val i6 = 3 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                        val c = (22441 - TextUtils.indexOf("", "")).toChar()
                        val b: Byte = 0
                        val b1 = b
                        method = MethodLookup.load(
                            i5, i6, c, 1554761600, false,
                            decodeString(b, b1.toInt(), (b1 + 1).toByte().toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }
        cArr = cArr2
    }
    // buildNames reads this slot and casts it to String.
    os[0] = String(cArr)
}

/**
 * With i at 0, as every call here passes, the array holds one byte and the loop returns on its
 * first pass, before encodedData is read.
 */
private fun decodeString(b: Byte, i: Int, i1: Int): String {
    var i2 = 99 - i1
    val i3 = i * 3
    val bArr = encodedData
    var i4 = 4 - b * 2
    val bArr2 = ByteArray(1 - i3)
    val i5 = 0 - i3
    var i6 = -1
    if (bArr == null) {
        var i7 = i4
        i7++
        i6 = -1
        i2 = -i4 + i2
        i4 = i7
    }
    while (true) {
        i6++
        bArr2[i6] = i2.toByte()
        if (i6 == i5) {
            // Each byte becomes the low half of a char, with a zero high byte.
            return String(CharArray(bArr2.size) { (bArr2[it].toInt() and 0xFF).toChar() })
        }
        val b1 = bArr[i4]
        i4++
        i2 = -b1 + i2
    }
}
