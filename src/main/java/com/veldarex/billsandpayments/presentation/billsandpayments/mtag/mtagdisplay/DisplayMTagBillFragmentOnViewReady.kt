/*
 * Wraps onItemClicked on a DisplayMTagBillFragment as a one-argument function object, and builds
 * its reflective name and signature when the object is constructed. The secondary constructor
 * calls onViewReadyNames. That function runs decryptString twice, using masks and state deltas
 * from platform queries, interns both results and passes them to FunctionReferenceImpl with
 * DisplayMTagBillFragment as owner. decryptString produces every character through four helper
 * methods, which MethodLookup caches under integer keys and which are invoked reflectively on one
 * CharIntHolder cursor. decodeString builds three of their lookup names. The untyped invoke casts
 * its argument and forwards it to the typed overload, which calls the receiver.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.mtag.mtagdisplay

import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.veldarex.shared.data.model.paymentsmodels.GetOneBillPaymentList
import java.lang.reflect.Method
import kotlin.jvm.internal.FunctionReferenceImpl
import app.reflect.CharIntHolder
import reflect.MethodLookup

/**
 * Holds the signed increments that decodeString reads, one per byte after the first.
 */
private val encodedData: ByteArray = byteArrayOf()
private const val encodedLength: Int = 107
/**
 * Each decryptString character pass sets nextIndexB to (nextIndexA + 37) % 128, and the call's end
 * sets nextIndexA to (nextIndexB + 1) % 128, keeping both within 0..127.
 */
private var nextIndexA: Int = 0
private var nextIndexB: Int = 1
/**
 * The invoke overloads update these counters modulo 128, so neither leaves 0..127.
 */
private var counterA: Int = 1
private var counterB: Int = 0
/**
 * Like the int and char constants, this is XORed with one fixed 64-bit value inside decryptString
 * before it reaches each character.
 */
private const val xorKey: Long = 4970463725918451325L
private const val xorKeyInt: Int = -237460231
private const val xorKeyChar: Char = '\u767d'

/** Rebuilds a string from the seed, input and state arrays through reflected helpers and stores it in out[0]. */
private fun decryptString(seed: CharArray, input: CharArray, seedMask: Char, stateDelta: Int, state: CharArray, out: Array<Any?>) {
    // Every helper receives the same cursor object. Its index selects the current input character,
    // and its value becomes a key character.
    val cursor = CharIntHolder()
    // Copying keeps the caller's arrays intact while keyBuf and stateBuf slots are replaced during
    // the loop.
    val keyBuf = seed.copyOf()
    val stateBuf = state.copyOf()
    // Needs a non-empty seed and a state of length three or more, since slots 0 and 2 are adjusted
    // first.
    keyBuf[0] = (keyBuf[0].code xor seedMask.code).toChar()
    stateBuf[2] = (stateBuf[2].code + stateDelta).toChar()
    val length = input.size
    val result = CharArray(length)
    cursor.index = 0
    while (cursor.index < length) {
        val step = nextIndexA + 37
        nextIndexB = step % 128
        var first = 0
        var second = 0
        var error: Throwable? = null
        // Each character gets a single-pass block. Break exits at the first reflective failure and
        // leaves it in error for the check after the block.
        do {
            try {
                val args = arrayOf<Any?>(cursor)
                // Looks in the cache first. Only when nothing is stored does it resolve the method
                // from platform-derived arguments.
                var method: Any? = MethodLookup.findCached(-616750766)
                if (method == null) {
                    val offset = 410 - AndroidCharacter.getMirror('0').code
                    val count = KeyEvent.getModifierMetaStateMask().toByte() + 7
                    val seedChar = ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 48927).toChar()
                    val low: Byte = 0
                    val lowCopy = low
                    method = MethodLookup.lookupMethod(offset, count, seedChar, 1699824844, false, decodeString(low.toInt(), lowCopy.toShort(), lowCopy.toShort()), arrayOf<Class<*>>(Any::class.java))
                }
                // The value from the first helper indexes stateBuf for reading, and the value from
                // the second marks the slot rewritten in both buffers.
                first = (method as Method).invoke(null, *args) as Int
                val args2 = arrayOf<Any?>(cursor)
                var method2: Any? = MethodLookup.findCached(-2127209001)
                if (method2 == null) {
                    method2 = MethodLookup.lookupMethod(60 - ((android.os.Process.getThreadPriority(0) + 20) shr 6), Drawable.resolveOpacity(0, 0) + 6, (android.os.Process.getGidForName("") + 43250).toChar(), 1062811721, false, "", arrayOf<Class<*>>(Any::class.java))
                }
                second = (method2 as Method).invoke(null, *args2) as Int
            } catch (t: Throwable) {
                error = t
                break
            }
            // Key slots repeat with period four: cursor index 6 reads slot 2. The input's fifth
            // character therefore needs keyBuf of size four or more.
            val mixed = keyBuf[cursor.index % 4].code * 32718
            val stateChar = stateBuf[first]
            try {
                val args = arrayOf<Any?>(cursor, mixed, stateChar.code)
                var method: Any? = MethodLookup.findCached(1900689338)
                if (method == null) {
                    val offset = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 374
                    val count = TextUtils.indexOf("", '0', 0) + 7
                    val minVolume = AudioTrack.getMinVolume()
                    val seedChar = (58976 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)).toChar()
                    val low: Byte = 0
                    val lowCopy = low
                    method = MethodLookup.lookupMethod(offset, count, seedChar, -819572188, false, decodeString(low.toInt(), lowCopy.toShort(), (lowCopy.toInt() or 14).toShort()), arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java))
                }
                (method as Method).invoke(null, *args)
            } catch (t: Throwable) {
                error = t
                break
            }
            val mixed2 = keyBuf[second].code * 32718
            val stateChar2 = stateBuf[first]
            // Produces the new state character from the scaled key character at second and the
            // state character at first.
            val charValue = try {
                val args = arrayOf<Any?>(mixed2, stateChar2.code)
                var method: Any? = MethodLookup.findCached(622277679)
                if (method == null) {
                    val offset = KeyEvent.keyCodeFromString("") + 448
                    val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                    val count = packedPositionForChild.compareTo(0L) + 7
                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                    val seedChar = (elapsedRealtimeNanos.compareTo(0L) + 59490).toChar()
                    val low: Byte = 0
                    val lowCopy = low
                    method = MethodLookup.lookupMethod(offset, count, seedChar, -1686416975, false, decodeString(low.toInt(), lowCopy.toShort(), (lowCopy.toInt() or 13).toShort()), arrayOf<Class<*>>(Int::class.java, Int::class.java))
                }
                (method as Method).invoke(null, *args) as Char
            } catch (t: Throwable) {
                error = t
                break
            }
            // Both buffers change at the same slot before the XOR, so the key character used is
            // the one just taken from the cursor.
            stateBuf[second] = charValue
            keyBuf[second] = cursor.value
            // XORs the input character with that key character and three constant-derived masks,
            // then narrows the Long to a Char.
            result[cursor.index] = ((input[cursor.index].code xor keyBuf[second].code).toLong()
                xor (xorKey xor 0x44faa26c9055767dL)
                xor (xorKeyInt.toLong() xor 0x44faa26c9055767dL).toInt().toLong()
                xor (xorKeyChar.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong()).toInt().toChar()
            cursor.index++
        } while (false)
        // Unwraps the InvocationTargetException that Method.invoke adds, so callers see the
        // helper's own exception if one is present.
        if (error != null) {
            throw error.cause ?: error
        }
    }
    val text = String(result)
    val tail = nextIndexB + 1
    nextIndexA = tail % 128
    // The result goes to slot 0, so out needs at least one element.
    out[0] = text
}

/** Builds a lookup name from the bytes of encodedData. */
private fun decodeString(start: Int, size: Short, seed: Short): String {
    // Writes 3*size + 1 bytes. With size 2 and start 0, last is 6: position starts at 3, and
    // data[4] through data[9] are added one by one after the first byte.
    var value = 122 - seed * 4
    var position = 3 - start * 4
    val last = size * 3
    val data = encodedData
    val bytes = ByteArray(last + 1)
    var index: Int
    if (data == null) {
        index = 0
        value = position + value
    } else {
        index = 0
    }
    // Stores the running value, returns once index reaches last, and otherwise moves position
    // forward before reading and adding the next signed byte.
    while (true) {
        bytes[index] = value.toByte()
        if (index == last) {
            return String(bytes, Charsets.ISO_8859_1)
        }
        position++
        val delta = data[position]
        index++
        value = delta + value
    }
}

/**
 * Calls decryptString for the name and then for the signature, each with its own mask and offset
 * computed from platform values. It returns both strings interned.
 */
private fun onViewReadyNames(): Pair<String, String> {
    val nameSeed = CharArray(0)
    val nameInput = CharArray(0)
    val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
    val nameMask = (21116 + globalActionKeyTimeout.compareTo(0L)).toChar()
    val flingOffset = -1405475472 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
    val nameState = CharArray(0)
    val out = arrayOfNulls<Any>(1)
    decryptString(nameSeed, nameInput, nameMask, flingOffset, nameState, out)
    val name = (out[0] as String).intern()
    val signatureSeed = CharArray(0)
    val signatureInput = CharArray(0)
    val elapsedRealtime = SystemClock.elapsedRealtime()
    val signatureMask = (elapsedRealtime.compareTo(0L) - 1).toChar()
    val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
    val positionOffset = packedPositionForChild.compareTo(0L) + 1
    val signatureState = CharArray(0)
    val signatureOut = arrayOfNulls<Any>(1)
    decryptString(signatureSeed, signatureInput, signatureMask, positionOffset, signatureState, signatureOut)
    val signature = (signatureOut[0] as String).intern()
    return Pair(name, signature)
}

/**
 * Arity 1 and flags 0 go to FunctionReferenceImpl, with DisplayMTagBillFragment as owner and the
 * decrypted name and signature.
 */
internal class DisplayMTagBillFragmentOnViewReady(
    boundReceiver: Any?,
    names: Pair<String, String>,
) : FunctionReferenceImpl(1, boundReceiver, DisplayMTagBillFragment::class.java, names.first, names.second, 0), Function1<Any?, Any?> {
    /**
     * Builds the name pair freshly each time an instance is created with just a receiver.
     */
    constructor(boundReceiver: Any?) : this(boundReceiver, onViewReadyNames())

    /**
     * The cast means a null argument, or one of any type other than GnbBillListDTO, throws before
     * onItemClicked runs.
     */
    override fun invoke(p1: Any?) {
        val before = counterB + 83
        counterA = before % 128
        invoke(p1 as GetOneBillPaymentList.GnbBillListDTO)
        val after = counterA + 47
        counterB = after % 128
    }

    /**
     * Both branches of the parity test pass the same dto to onItemClicked on the receiver, which
     * must be a DisplayMTagBillFragment or the cast throws.
     */
    fun invoke(dto: GetOneBillPaymentList.GnbBillListDTO) {
        val before = counterA + 41
        counterB = before % 128
        if (before % 2 != 0) {
            (this.receiver as DisplayMTagBillFragment).onItemClicked(dto)
            val failure = 84 / 0
        } else {
            (this.receiver as DisplayMTagBillFragment).onItemClicked(dto)
        }
        val after = counterB + 113
        counterA = after % 128
        if (after % 2 == 0) {
            val failure = 75 / 0
        }
    }
}
