/*
 * Supplies a Kotlin function reference that inflates FragmentAddIspBillBinding, with the
 * reference's name and signature strings built at runtime. The object's constructor calls
 * decodeName and decodeOtherName, which pick a stride, key and length and pass them to
 * decodeString. decodeString walks the char table, passes each entry through static methods found
 * by reflection, and turns the results into a string. decodeText builds the one-char method names
 * handed to those lookups from the byte table. File-level counters are shared across all of these,
 * and staticInit assigns them along with the char table and seed.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.add

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import app.reflect.IntHolder
import app.reflect.MethodLookup
import com.veldarex.shared.databinding.FragmentAddIspBillBinding
import java.lang.reflect.Method
import kotlin.jvm.internal.FunctionReferenceImpl

// Function reference to FragmentAddIspBillBinding.inflate; its name and signature are decoded at runtime.
internal object InflateIspBillBinding : FunctionReferenceImpl(
    3,
    FragmentAddIspBillBinding::class.java,
    decodeName(),
    decodeOtherName(),
    0
),
    (LayoutInflater, ViewGroup?, Boolean) -> Any?
{
    /**
     * Arity-3 invoke matching the constructor's first argument; it forwards its three arguments to
     * FragmentAddIspBillBinding.inflate and returns that binding unchanged.
     */
    override fun invoke(
        layoutInflater: LayoutInflater,
        rootView: ViewGroup?,
        isViewAttached: Boolean
    ): FragmentAddIspBillBinding {
        // The counter updates stay in 0..127 through the mod 128; with counter at 0, frameCounter
        // becomes 7. Neither value feeds into the returned binding.
        val ask = counter + 7
        frameCounter = ask % 128
        val fragmentAddIspBillBinding = FragmentAddIspBillBinding.inflate(layoutInflater, rootView, isViewAttached)
        val done = frameCounter + 59
        counter = done % 128
        return fragmentAddIspBillBinding
    }
}

/**
 * Called from staticInit; sets the char table that decodeString indexes and the seed it passes to
 * every encode call.
 */
private fun initTables() {
    charTable = charArrayOf()
    seed = 2094229220187600664
}

private fun decodeName(): String {
    // View.getDefaultSize(0, 0) returns 0 because a measure spec of 0 is UNSPECIFIED, so stride is
    // 0 and the even branch of decodeString would read index 0 every time.
    val stride = View.getDefaultSize(0, 0)
    val key = (TextUtils.indexOf("", "", 0, 0) + 58668).toChar()
    val keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
    // Length is 8 minus the sign of the global action key timeout: 7 when positive, 8 when zero, 9
    // when negative.
    val length = 8 - (if (keyTimeout < 0L) -1 else if (keyTimeout == 0L) 0 else 1)
    val x = arrayOfNulls<Any>(1)
    decodeString(stride, key, length, x)
    // Interning makes equal decoded names share one String instance.
    return (x[0] as String).intern()
}

private fun decodeOtherName(): String {
    // Stride is normalizeMetaState(0) plus 7, and the key is Color.red(0), which is char code 0.
    val stride = KeyEvent.normalizeMetaState(0) + 7
    val key = Color.red(0).toChar()
    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
    // Length is 124 plus the sign of the converted degrees, so 123, 124 or 125.
    val length = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 124
    val x = arrayOfNulls<Any>(1)
    decodeString(stride, key, length, x)
    return (x[0] as String).intern()
}

private val encodedData = byteArrayOf()
private var charTable = CharArray(0)
private var seed = 0L

/**
 * These counters are read and written by invoke, staticInit and decodeString, and are kept in
 * 0..127 by mod 128.
 */
private var counter = 0
private var frameCounter = 1
private var boundaryCounter = 0
private var accessCounter = 1
/**
 * KEY_SEED and 7 is 1, so the decodeText calls built from it receive (1, 0, -1).
 */
private const val KEY_SEED = 169
private var altCounterA = 0
private var altCounterB = 1


private val staticInit: Unit = run {
    altCounterA = 0
    altCounterB = 1
    counter = 0
    frameCounter = 1
    boundaryCounter = 0
    accessCounter = 1
    initTables()
    // With boundaryCounter just set to 0, accessCounter becomes 23.
    val seedMod = boundaryCounter + 23
    accessCounter = seedMod % 128
    val seedParity = seedMod % 2
}

// Decodes `length` chars of the char table through reflectively resolved helpers; a failing call rethrows its cause.
private fun decodeString(stride: Int, key: Char, length: Int, out: Array<Any?>) {
    try {
        // hv is the loop index, and only the reflective advance call changes it. Each loop ends
        // only if that call moves hv.value up to length.
        val hv = IntHolder()
        val buf = LongArray(length)
        hv.value = 0
        while (hv.value < length) {
            // altCounterA is only ever assigned 0 in this file, so step is 103. That is odd, so
            // the else branch runs.
            val step = altCounterA + 103
            altCounterB = step % 128
            if (step % 2 == 0) {
                val i = hv.value
                // This branch reads stride * i, while the other reads stride + i; the two index
                // the table differently.
                val slot = charTable[stride * i]

                // The cached Method is used when resolveCached returns non-null; otherwise
                // lookupMethod resolves one taking a single int.
                val baseMethod =
                    (MethodLookup.resolveCached(-723015336)
                        ?: MethodLookup.lookupMethod(
                            112 - Color.red(0),
                            Color.blue(0) + 6,
                            TextUtils.getOffsetBefore("", 0).toChar(),
                            1787546822,
                            false,
                            decodeText(0, 0, -1),
                            arrayOf(Int::class.javaPrimitiveType!!)
                        )) as Method

                // A null receiver means the resolved method is static; it maps the table char's
                // code to a long.
                val base = baseMethod.invoke(null, slot.code) as Long
                val nanos = SystemClock.elapsedRealtimeNanos()
                val encodeMethod =
                    (MethodLookup.resolveCached(-1106379734)
                        ?: MethodLookup.lookupMethod(
                            536 - (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1),
                            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 3,
                            (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
                            6396340,
                            false,
                            decodeText(KEY_SEED and 7, (KEY_SEED and 7) - 1, (KEY_SEED and 7) - 2),
                            arrayOf(
                                Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!,
                                Int::class.javaPrimitiveType!!
                            )
                        )) as Method

                // Mixes the base value, position, seed and key code into the long stored at
                // position i.
                val enc = encodeMethod.invoke(null, base, i.toLong(), seed, key.code) as Long
                buf[i] = enc

                val advanceMethod =
                    (MethodLookup.resolveCached(-1087935850)
                        ?: MethodLookup.lookupMethod(
                            414 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                            10 - (ViewConfiguration.getScrollBarSize() shr 8),
                            KeyEvent.getDeadChar(0, 0).toChar(),
                            21696264,
                            false,
                            decodeText(2, 0, -1),
                            arrayOf(Any::class.java, Any::class.java)
                        )) as Method

                // hv is passed as both arguments, so the call reads and updates the same holder.
                advanceMethod.invoke(null, hv, hv)
            } else {
                val i = hv.value
                val slot = charTable[stride + i]

                val baseMethod =
                    (MethodLookup.resolveCached(-723015336)
                        ?: MethodLookup.lookupMethod(
                            112 - KeyEvent.keyCodeFromString(""),
                            6 - Drawable.resolveOpacity(0, 0),
                            (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                            1787546822,
                            false,
                            decodeText(0, 0, -1),
                            arrayOf(Int::class.javaPrimitiveType!!)
                        )) as Method

                val base = baseMethod.invoke(null, slot.code) as Long
                val encodeMethod =
                    (MethodLookup.resolveCached(-1106379734)
                        ?: MethodLookup.lookupMethod(
                            583 - AndroidCharacter.getMirror('0').code,
                            3 - Drawable.resolveOpacity(0, 0),
                            (ExpandableListView.getPackedPositionChild(0L) + 1).toChar(),
                            6396340,
                            false,
                            decodeText(KEY_SEED and 7, (KEY_SEED and 7) - 1, (KEY_SEED and 7) - 2),
                            arrayOf(
                                Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!,
                                Int::class.javaPrimitiveType!!
                            )
                        )) as Method

                val enc = encodeMethod.invoke(null, base, i.toLong(), seed, key.code) as Long
                buf[i] = enc

                val advanceMethod =
                    (MethodLookup.resolveCached(-1087935850)
                        ?: MethodLookup.lookupMethod(
                            TextUtils.indexOf("", "", 0, 0) + 414,
                            TextUtils.lastIndexOf("", '0') + 11,
                            View.resolveSize(0, 0).toChar(),
                            21696264,
                            false,
                            decodeText(2, 0, -1),
                            arrayOf(Any::class.java, Any::class.java)
                        )) as Method

                advanceMethod.invoke(null, hv, hv)
            }
        }

        // The second pass keeps the low 16 bits of each long through toInt().toChar().
        val clean = CharArray(length)
        hv.value = 0
        while (hv.value < length) {
            clean[hv.value] = buf[hv.value].toInt().toChar()

            val advanceMethod =
                (MethodLookup.resolveCached(-1087935850)
                    ?: MethodLookup.lookupMethod(
                        414 - ExpandableListView.getPackedPositionGroup(0L),
                        9 - ExpandableListView.getPackedPositionChild(0L),
                        Color.argb(0, 0, 0, 0).toChar(),
                        21696264,
                        false,
                        decodeText(2, 0, -1),
                        arrayOf(Any::class.java, Any::class.java)
                    )) as Method

            advanceMethod.invoke(null, hv, hv)

            val step = altCounterA + 125
            altCounterB = step % 128
            if (step % 2 == 0) {
            }
        }

        // out is filled only when every call succeeds; callers then cast out[0] to String.
        out[0] = String(clean)
    } catch (e: Throwable) {
        // Method.invoke wraps the target's exception in InvocationTargetException. Rethrowing the
        // cause surfaces the original error, or e itself when the cause is null.
        throw e.cause ?: e
    }
}

// Rebuilds a string from the delta-encoded byte table, one char per byte with a zero high byte.
private fun decodeText(v0: Int, v1: Int, v2: Int): String {
    val raw = encodedData
    // acc starts at 105 + 2 * v0. k starts at v2 + 4, so the first table read is at v2 + 5.
    var acc = v0 * 2 + 105
    var k = v2 + 4

    // The result holds 2 * v1 + 1 bytes. Every call here passes v1 = 0, so one byte is written and
    // the loop breaks before reading raw.
    val result = ByteArray(v1 * 2 + 1)
    var i = 0
    while (true) {
        result[i] = acc.toByte()
        if (i == v1 * 2) break
        i++
        acc += raw[++k].toInt()
    }

    // The hibyte constructor makes each char (0 << 8) | (byte & 0xff), so bytes map one-to-one to
    // chars.
    return java.lang.String(result, 0).toString()
}
