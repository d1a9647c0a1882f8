/*
 * Builds a three-argument function object that inflates FragmentBillDetailsBinding from a
 * LayoutInflater, an optional parent group and an attach flag. Its FunctionReferenceImpl base is
 * built from the binding class and a name and signature pair that decryptPair produces when the
 * file's properties load, after initSeeds has stored the seeds mixed into every output char.
 * decryptChars gets its per-char key from four helpers that look up a Method through MethodLookup,
 * checking the cache first, and call it reflectively. Module-level counters, kept modulo 128, are
 * advanced by the inflater and the decryption loop.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.details

import android.graphics.Color
import android.os.Process
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import com.veldarex.shared.databinding.FragmentBillDetailsBinding
import java.lang.reflect.Method
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl
import reflect.CharCursor
import reflect.MethodLookup

/**
 * A singleton with arity 3 whose base reference takes referenceNames[0] as the name and
 * referenceNames[1] as the signature, so referenceNames must be built before this object.
 */
internal object BillDetailsBindingInflater :
    FunctionReferenceImpl(
        3,
        FragmentBillDetailsBinding::class.java,
        referenceNames[0], referenceNames[1],
        0,
    ),
    Function3<LayoutInflater, ViewGroup?, Boolean, Any?> {

    init {
        // With initCounterA at 0, step is 51, so initCounterB becomes 51; the modulo keeps it
        // within 0..127.
        val step = initCounterA + 51
        initCounterB = step % 128
    }

    override fun invoke(
        inflater: LayoutInflater,
        group: ViewGroup?,
        attachToParent: Boolean,
    ): FragmentBillDetailsBinding {
        // With invokeCounterA at 0, entryStep is 125, which is odd, so the call falls through to
        // the single inflateBinding call below.
        val entryStep = invokeCounterA + 125
        invokeCounterB = entryStep % 128
        if (entryStep % 2 == 0) {
            inflateBinding(inflater, group, attachToParent)
            throw NullPointerException()
        }
        val binding = inflateBinding(inflater, group, attachToParent)
        // invokeCounterB here has already been rewritten by inflateBinding, so on a first call it
        // is 109 and invokeCounterA ends as 110.
        val exitStep = invokeCounterB + 1
        invokeCounterA = exitStep % 128
        return binding
    }

    /**
     * Delegates to the binding's static inflate, passing group (which may be null) and
     * attachToParent unchanged. On a first call invokeCounterB is 125, so entryStep is 168,
     * invokeCounterA becomes 40, and exitStep is 109, which is odd, so the binding is returned.
     */
    private fun inflateBinding(
        inflater: LayoutInflater,
        group: ViewGroup?,
        attachToParent: Boolean,
    ): FragmentBillDetailsBinding {
        val entryStep = invokeCounterB + 43
        invokeCounterA = entryStep % 128
        val binding = FragmentBillDetailsBinding.inflate(inflater, group, attachToParent)
        val exitStep = invokeCounterA + 69
        invokeCounterB = exitStep % 128
        if (exitStep % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        return binding
    }
}

/**
 * Byte table that decodeText reads through a running index.
 */
private val encodedData = byteArrayOf()
private val encodedLength = 203

// Step counters updated as the functions in this file run
private var cursorA = 0
private var cursorB = 1
private var invokeCounterA = 0
private var invokeCounterB = 1
private var initCounterA = 0
private var initCounterB = 1

/**
 * These seeds start at zero and are only meaningful to decryptChars after initSeeds has run.
 */
private var longSeed = 0L
private var charSeed = '\u0000'
private var intSeed = 0

// Seeds must be set before the reference names are decrypted below
private val seedsInitialized = initSeeds()
/**
 * Index 0 holds the reference name and index 1 its signature, both interned.
 */
private val referenceNames = decryptPair()

private fun initSeeds() {
    longSeed = 4970463725918451325L
    intSeed = -1873447299
    charSeed = '\u5466'
}

// Decrypts data into output[0]; the key mixing steps are resolved reflectively
private fun decryptChars(
    keyA: CharArray,
    data: CharArray,
    mask: Char,
    shift: Int,
    keyB: CharArray,
    output: Array<Any?>,
) {
    // The keys are copied, so the arrays the caller passes in are never modified.
    val cursor = CharCursor()
    val kA = CharArray(keyA.size)
    val kB = CharArray(keyB.size)
    System.arraycopy(keyA, 0, kA, 0, keyA.size)
    System.arraycopy(keyB, 0, kB, 0, keyB.size)
    kA[0] = (kA[0].code xor mask.code).toChar()
    kB[2] = (kB[2].code + shift).toChar()
    val result = CharArray(data.size)
    cursor.index = 0
    // cursor carries both the index and a value that the reflective helpers share, so each helper
    // sees the state the previous one left behind.
    while (cursor.index < result.size) {
        cursorA = (cursorB + 17) % 128
        // hashA and hashB are used as indices into kB and kA, so the helpers must return values
        // within those arrays' bounds.
        val hashA = frameMethod(cursor)
        val hashB = frameMethod2(cursor)
        val dynamicShift_hashA = kA[cursor.index % 4].code * 32718
        creationMethod(cursor, dynamicShift_hashA, kB[hashA].code)
        val dynamicShift_hashB = kA[hashB].code * 32718
        kB[hashB] = boundaryMethod(dynamicShift_hashB, kB[hashA].code)
        // kA[hashB] takes whatever cursor.value the reflective calls above left, and this becomes
        // the per-char key.
        kA[hashB] = cursor.value
        // All three seed terms stay the same for the whole loop; only kA[hashB] changes from one
        // char to the next.
        result[cursor.index] = (data[cursor.index].code.toLong()
            xor kA[hashB].code.toLong()
            xor (longSeed xor 0x44faa26c9055767dL)
            xor (intSeed.toLong() xor 0x44faa26c9055767dL).toInt().toLong()
            xor (charSeed.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong()
            ).toInt().toChar()
        cursor.index++
        cursorA = (cursorB + 55) % 128
    }
    // The string is written into output[0] instead of being returned, so callers must cast the
    // slot.
    output[0] = String(result)
}

/**
 * On a cache miss the Method is resolved from arguments built with platform calls, then invoked
 * statically with cursor as its only argument, and the result is cast to Int.
 */
private fun frameMethod(cursor: CharCursor): Int {
    try {
        var method = MethodLookup.getCached(-616750766)
        if (method == null) {
            val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val zero: Byte = 0
            method = MethodLookup.resolve(
                363 - timeout.compareTo(0L),
                6 - Color.red(0),
                (ExpandableListView.getPackedPositionGroup(0L) + 48927).toChar(),
                1699824844,
                false,
                decodeText(zero.toInt(), zero, zero.toShort()),
                arrayOf<Class<*>?>(Any::class.java),
            )
        }
        return (method as Method).invoke(null, cursor) as Int
    } catch (e: Throwable) {
        // Reflection wraps the callee's exception, so the cause is rethrown when present and the
        // original exception surfaces.
        throw e.cause ?: e
    }
}

/**
 * Uses the same cache-or-resolve pattern as frameMethod, under a different cache key.
 */
private fun frameMethod2(cursor: CharCursor): Int {
    try {
        var method = MethodLookup.getCached(-2127209001)
        if (method == null) {
            method = MethodLookup.resolve(
                ExpandableListView.getPackedPositionType(0L) + 60,
                Color.blue(0) + 6,
                (43249 - (Process.myPid() shr 22)).toChar(),
                1062811721,
                false,
                "",
                arrayOf<Class<*>?>(Any::class.java),
            )
        }
        return (method as Method).invoke(null, cursor) as Int
    } catch (e: Throwable) {
        throw e.cause ?: e
    }
}

/**
 * The return value is discarded; this call's effect reaches the loop only through cursor.
 */
private fun creationMethod(cursor: CharCursor, dynamicShift: Int, short2: Int) {
    try {
        var method = MethodLookup.getCached(1900689338)
        if (method == null) {
            val zero: Byte = 0
            method = MethodLookup.resolve(
                AndroidCharacter.getMirror('0').code + 326,
                Process.getGidForName("") + 7,
                (58976 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar(),
                -819572188,
                false,
                decodeText(zero.toInt(), (zero.toInt() or 0xe).toByte(), zero.toShort()),
                arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType),
            )
        }
        (method as Method).invoke(null, cursor, dynamicShift, short2)
    } catch (e: Throwable) {
        throw e.cause ?: e
    }
}

/**
 * Takes two ints and returns a Char, with no access to cursor.
 */
private fun boundaryMethod(dynamicShift: Int, short2: Int): Char {
    try {
        var method = MethodLookup.getCached(622277679)
        if (method == null) {
            val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
            val zero: Byte = 0
            method = MethodLookup.resolve(
                packedPosition.compareTo(0L) + 448,
                TextUtils.getCapsMode("", 0, 0) + 6,
                (59491 - Color.argb(0, 0, 0, 0)).toChar(),
                -1686416975,
                false,
                decodeText(zero.toInt(), (zero.toInt() or 0xd).toByte(), zero.toShort()),
                arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType),
            )
        }
        return (method as Method).invoke(null, dynamicShift, short2) as Char
    } catch (e: Throwable) {
        throw e.cause ?: e
    }
}

/**
 * Fills a byte array of length s*4+1 where each byte adds the next encodedData entry to the
 * previous one, then reads it as ISO_8859_1. Every caller passes a zero short, so hashLen is 0 and
 * the first iteration returns before encodedData is indexed.
 */
private fun decodeText(i: Int, b: Byte, s: Short): String {
    var hashD = (122 - b * 4)
    val hashLen = (s * 4)
    var mask = (3 - i * 2)
    val dataLocal = encodedData
    val resultLocal = ByteArray(hashLen + 1)
    var cursor = 0
    if (dataLocal == null) {
        cursor = 0
        hashD = mask + hashLen
    }
    while (true) {
        resultLocal[cursor] = (hashD.toByte())
        if (cursor == hashLen) {
            return String(resultLocal, Charsets.ISO_8859_1)
        }
        cursor++
        mask++
        hashD += dataLocal[mask]
    }
}

/**
 * Each decryptChars call gets its own one-slot output, and the name is produced before the
 * signature so the indices match what the object's constructor reads.
 */
private fun decryptPair(): Array<String> {
    val nameOutput = arrayOfNulls<Any>(1)
    decryptChars(
        CharArray(0),
        CharArray(0),
        ExpandableListView.getPackedPositionGroup(0L).toChar(),
        307836764 + ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L),
        CharArray(0),
        nameOutput,
    )
    val name = (nameOutput[0] as String).intern()
    val signatureOutput = arrayOfNulls<Any>(1)
    decryptChars(
        CharArray(0),
        CharArray(0),
        (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar(),
        679517864 - (ViewConfiguration.getScrollBarSize() shr 8),
        CharArray(0),
        signatureOutput,
    )
    return arrayOf(name, (signatureOutput[0] as String).intern())
}
