/*
 * Supplies a three-argument function object that inflates FragmentSendMoneyQrBinding from a
 * LayoutInflater, an optional parent and an attach flag. The strings passed to its
 * FunctionReferenceImpl super constructor are produced by decodeLookup. decodeLookup turns pairs
 * of ints into four chars each, using a 16-round Feistel-style loop whose per-round functions are
 * fetched by reflection through MethodLookup. Every call steps top-level counters modulo 128, and
 * their parity picks between equivalent branches. These counters are shared mutable globals with
 * no synchronization.
 */
package app.com.brd.ui.payment.qrcodepay.send.sendmoney

import android.graphics.Color
import android.media.AudioTrack
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView

import app.com.brd.databinding.FragmentSendMoneyQrBinding
import app.reflect.IntArrayUtils
import reflect.MethodLookup

import java.lang.reflect.Method

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Has zero length, since 173 - 173 is 0, so decodeText can only return before it reads this table.
 */
private val byteTable: ByteArray = ByteArray( 173 - 173)

private const val sizeLimit = 201

/**
 * counterA and counterB are stepped against each other modulo 128 inside decodeLookup, and the
 * parity of each step chooses a branch.
 */
private var counterA = 0

private var counterB = 1

/**
 * toggleA and toggleB are advanced by both invoke overloads in the same way.
 */
private var toggleA = 0

private var toggleB = 1

/**
 * slotIndex is set once from flagIndex in the object's init block.
 */
private var slotIndex = 0

private var flagIndex = 1

/**
 * Starts empty; decodeLookup transforms a copy of it into the round keys, so its length sets
 * keyCount.
 */
private var lookupTable = IntArray( 173 - 173)

// Runs a reflective call and rethrows the underlying cause of any failure.
private inline fun <T> unwrapped(block: () -> T): T =
    try {
        block()
    } catch (e: Throwable) {
        // Reflection wraps a thrown exception in InvocationTargetException, so the cause is the
        // real error; with no cause, the caught throwable itself is rethrown.
        throw e.cause ?: e
    }

private fun decodeLookup(length: Int, data: IntArray): String {
    val out = arrayOfNulls<Any>(1)
    decodeLookup(length, data, out)
    // Interning makes equal decoded strings share one instance.
    return (out[0] as String).intern()
}

// Decodes an encoded int sequence into a string of the given length, using reflectively resolved round functions.
private fun decodeLookup(length: Int, data: IntArray, out: Array<Any?>) {
    // Holds the left and right halves and the current offset into data, and is handed to the
    // reflective calls below.
    val state = IntArrayUtils()
    val chars = CharArray(4)
    // Two chars per input int, since each int contributes its high and low 16 bits.
    val outChars = CharArray(data.size * 2)

    // First pass maps each key through a one-int reflective method; only the size of the result is
    // used afterwards.
    var src: IntArray? = lookupTable
    if (src != null) {
        val step = counterA + 63
        counterB = step % 128
        val keyCount = src.size
        val transformed = IntArray(keyCount)
        var idx = 0
        while (idx < keyCount) {
            val turn = counterB + 19
            counterA = turn % 128
            // Both branches pass the same id, -642622809, and the same parameter types, so once
            // the cache holds the method the branch makes no difference.
            if (turn % 2 != 0) {
                val key = src[idx]
                transformed[idx] = unwrapped {
                    // A cached Method is used when present; otherwise resolve builds one from the
                    // listed arguments, and it is invoked statically with the key.
                    val method = MethodLookup.cached(-642622809) ?: MethodLookup.resolve(
                        (ViewConfiguration.getJumpTapTimeout() shr 16) + 511,
                        2 - TextUtils.lastIndexOf("", '0'),
                        (37197 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                        1742618425,
                        false,
                        decodeText(0, 0, 1),
                        arrayOf<Class<*>>(Integer.TYPE)
                    )
                    (method as Method).invoke(null, key) as Int
                }
                continue
            }
            val key = src[idx]
            transformed[idx] = unwrapped {
                val method = MethodLookup.cached(-642622809) ?: run {
                    val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    MethodLookup.resolve(
                        512 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1),
                        KeyEvent.getDeadChar(0, 0) + 3,
                        (TextUtils.lastIndexOf("", '0', 0) + 37199).toChar(),
                        1742618425,
                        false,
                        decodeText(0, 0, 1),
                        arrayOf<Class<*>>(Integer.TYPE)
                    )
                }
                (method as Method).invoke(null, key) as Int
            }
            idx++
        }
        src = transformed
    }

    val keyCount = src!!.size
    val tempLookup = IntArray(keyCount)

    // Second pass applies the same transform to lookupTable, and its output becomes the round
    // keys.
    var table: IntArray? = lookupTable
    if (table != null) {
        val tableSize = table.size
        val transformed = IntArray(tableSize)
        var idx = 0
        while (idx < tableSize) {
            val turn = counterB + 15
            counterA = turn % 128
            if (turn % 2 != 0) {
                val key = table[idx]
                transformed[idx] = unwrapped {
                    val method = MethodLookup.cached(-642622809) ?: MethodLookup.resolve(
                        511 - TextUtils.getOffsetAfter("", 0),
                        51 - AndroidCharacter.getMirror('0').code,
                        (37198 - (KeyEvent.getMaxKeyCode() shr 16)).toChar(),
                        1742618425,
                        false,
                        decodeText(0, 0, 1),
                        arrayOf<Class<*>>(Integer.TYPE)
                    )
                    (method as Method).invoke(null, key) as Int
                }
            } else {
                val key = table[idx]
                transformed[idx] = unwrapped {
                    val method = MethodLookup.cached(-642622809) ?: run {
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        MethodLookup.resolve(
                            Color.alpha(0) + 511,
                            (ViewConfiguration.getLongPressTimeout() shr 16) + 3,
                            ((if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 37199).toChar(),
                            1742618425,
                            false,
                            decodeText(0, 0, 1),
                            arrayOf<Class<*>>(Integer.TYPE)
                        )
                    }
                    (method as Method).invoke(null, key) as Int
                }
                idx++
            }
        }
        table = transformed
    }

    // tempLookup must hold at least 18 entries, because rounds 0 to 15 and the final whitening at
    // 16 and 17 all index it.
    System.arraycopy(table, 0, tempLookup, 0, keyCount)

    state.offset = 0
    while (true) {
        // Ends when offset reaches data.size and keeps only the first length chars of outChars.
        if (state.offset >= data.size) {
            out[0] = String(outChars, 0, length)
            return
        }
        // Each int is split into its high and low 16 bits and rejoined below, so for 0x00410042
        // the chars are 0x0041 and 0x0042 and left becomes 0x00410042 again.
        chars[0] = (data[state.offset] shr 16).toChar()
        chars[1] = data[state.offset].toChar()
        chars[2] = (data[state.offset + 1] shr 16).toChar()
        chars[3] = data[state.offset + 1].toChar()
        state.left = (chars[0].code shl 16) + chars[1].code
        state.right = (chars[2].code shl 16) + chars[3].code
        IntArrayUtils.initWithLookup(tempLookup)

        var round = 0
        // Each round xors left with its key, mixes it, obtains the new right half from the
        // reflective function, and moves the old right into left.
        while (round < 16) {
            val turn = counterA + 11
            counterB = turn % 128
            if (turn % 2 == 0) {
                state.left = state.left xor tempLookup[round]
                val mixed = IntArrayUtils.mix(state.left)
                val next = unwrapped {
                    val method = MethodLookup.cached(1115630962) ?: run {
                        val maxVolume = AudioTrack.getMaxVolume()
                        MethodLookup.resolve(
                            536 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                            3 - (KeyEvent.getMaxKeyCode() shr 16),
                            (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                            -65845012,
                            false,
                            decodeText(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, mixed, state, state) as Int
                }
                state.left = state.right
                state.right = next
                round += 44
                continue
            }
            state.left = state.left xor tempLookup[round]
            val mixed = IntArrayUtils.mix(state.left)
            val next = unwrapped {
                val method = MethodLookup.cached(1115630962) ?: MethodLookup.resolve(
                    TextUtils.getOffsetBefore("", 0) + 535,
                    (android.os.Process.myTid() shr 22) + 3,
                    (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
                    -65845012,
                    false,
                    decodeText(0, 0, 0),
                    arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Any::class.java, Any::class.java)
                )
                (method as Method).invoke(null, state, mixed, state, state) as Int
            }
            state.left = state.right
            state.right = next
            round++
        }

        // After the rounds the halves are swapped back and then xored with keys 16 and 17.
        val swap = state.left
        state.left = state.right
        state.right = swap
        state.right = state.right xor tempLookup[16]
        state.left = state.left xor tempLookup[17]

        // ushr takes the high 16 bits without sign extension, and toChar keeps the low 16 bits.
        chars[0] = (state.left ushr 16).toChar()
        chars[1] = state.left.toChar()
        chars[2] = (state.right ushr 16).toChar()
        chars[3] = state.right.toChar()

        IntArrayUtils.initWithLookup(tempLookup)

        // The pair at int offset k fills chars 2k to 2k+3, so offset 2 writes chars 4 to 7.
        outChars[state.offset * 2] = chars[0]
        outChars[state.offset * 2 + 1] = chars[1]
        outChars[state.offset * 2 + 2] = chars[2]
        outChars[state.offset * 2 + 3] = chars[3]

        // Nothing else in the loop changes state.offset, so the loop advances only if this
        // reflective call, which receives state, moves it.
        unwrapped {
            val method = MethodLookup.cached(-286704317) ?: MethodLookup.resolve(
                TextUtils.lastIndexOf("", '0', 0) + 25,
                5 - TextUtils.indexOf("", '0', 0, 0),
                (TextUtils.lastIndexOf("", '0') + 10250).toChar(),
                1350916317,
                false,
                "",
                arrayOf<Class<*>>(Any::class.java, Any::class.java)
            )
            (method as Method).invoke(null, state, state)
        }

        val tail = counterB + 107
        counterA = tail % 128
    }
}

// Builds a short name from the byte table; each byte becomes the char with the same low 8 bits.
private fun decodeText(s0: Short, s1: Short, s2: Short): String {
    // s0 sets the start index into byteTable, s1 * 2 sets how many more bytes follow, and 101 - s2
    // is the first value.
    var idx = 3 - s0 * 3
    val len = s1 * 2
    var value = 101 - s2

    val bytes = byteTable
    val result = ByteArray(len + 1)
    var n = 0

    while (true) {
        // idx is incremented before any read, so the first byte read is at 4 - 3 * s0.
        idx++
        result[n] = value.toByte()
        // When s1 is 0, len is 0, so this returns a one-character string after the first store
        // without ever reading byteTable.
        if (n == len) {
            // Masking with 0xff maps negative bytes to 128..255 instead of sign-extending them.
            return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
        }
        n++
        value += bytes[idx]
    }
}

/**
 * Arity 3 with FragmentSendMoneyQrBinding as owner; implementing Function3 lets the object be
 * passed wherever a three-argument inflate function is expected.
 */
object SendMoneyQRInflater : FunctionReferenceImpl(
    3,
    FragmentSendMoneyQrBinding::class.java,
    decodeLookup(7 - Color.alpha(0), intArrayOf()),
    decodeLookup(AudioTrack.getMinVolume().let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 } + 115, intArrayOf()),
    0
), Function3<Any?, Any?, Any?, Any?> {

    init {
        val step = flagIndex + 125
        slotIndex = step % 128
    }

    // Delegates to the generated FragmentSendMoneyQrBinding.inflate, which attaches the root view
    // to parent only when attachToParent is true.
    operator fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentSendMoneyQrBinding {
        val int2 = toggleB + 23
        toggleA = int2 % 128
        if (int2 % 2 != 0) {
            FragmentSendMoneyQrBinding.inflate(inflater, parent, attachToParent)
            throw NullPointerException()
        }
        val binding: FragmentSendMoneyQrBinding = FragmentSendMoneyQrBinding.inflate(inflater, parent, attachToParent)
        val int3 = toggleA + 123
        toggleB = int3 % 128
        if (int3 % 2 == 0) {
            throw NullPointerException()
        }
        return binding
    }

    // Untyped bridge: it casts its arguments and forwards them to the typed overload. A wrong type
    // throws ClassCastException, and a null p1 or p3 fails its non-null cast.
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val int2 = toggleB + 45
        toggleA = int2 % 128
        val inflater = p1 as LayoutInflater
        val group = p2 as ViewGroup?
        val attachToParent = p3 as Boolean
        if (int2 % 2 != 0) {
            invoke(inflater, group, attachToParent)
            throw NullPointerException()
        }
        val binding: FragmentSendMoneyQrBinding = invoke(inflater, group, attachToParent)
        // The counter is stepped again after a successful inflate, before the binding is returned.
        val int3 = toggleB + 3
        toggleA = int3 % 128
        return binding
    }
}
