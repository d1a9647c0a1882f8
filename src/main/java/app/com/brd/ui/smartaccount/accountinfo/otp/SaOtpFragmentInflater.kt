/*
 * Supplies a three-argument function object that inflates SaOtpFragmentBinding from a
 * LayoutInflater, an optional parent and an attach flag, plus a private Codec that produces the
 * name strings handed to the FunctionReferenceImpl base. Codec.decodeName runs decodeString, which
 * passes the key words through reflectively loaded methods and then runs a sixteen-round
 * Feistel-style loop over pairs of packed ints. Both objects read and write Codec's int counters,
 * each reduced modulo 128 on update, and some branches are chosen by the parity of those values.
 * Every reflective method is fetched by numeric id from MethodLookup and is loaded only when find
 * returns null.
 */
package app.com.brd.ui.smartaccount.accountinfo.otp

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import app.com.brd.databinding.SaOtpFragmentBinding
import app.reflect.IntArrayUtils
import reflect.MethodLookup
import java.lang.reflect.Method
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The base receives arity 3, the binding class as owner, and two strings from decodeName as name
 * and signature; the decodeName arguments are computed from platform calls at initialization.
 */
object SaOtpFragmentInflater : FunctionReferenceImpl(3,
    SaOtpFragmentBinding::class.java, Codec.decodeName(6 - KeyEvent.getModifierMetaStateMask().toByte()), Codec.decodeName(109 - ExpandableListView.getPackedPositionGroup(0L)), 0),
    Function3<LayoutInflater, ViewGroup?, Boolean, Any?> {

    /**
     * Runs once when the object is first used, advancing creationCounter from debugCounter.
     */
    init {
        val step = Codec.debugCounter + 7
        Codec.creationCounter = step % 128
        if (step % 2 != 0) {
            val quotient = 17 / (Codec.debugCounter - Codec.debugCounter)
        }
    }

    /**
     * Delegates to SaOtpFragmentBinding.inflate with the three arguments unchanged; the counter
     * updates around the call feed boundaryCounter and do not touch the inputs.
     */
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SaOtpFragmentBinding {
        val entryStep = Codec.stackFrameCounter + 11
        Codec.boundaryCounter = entryStep % 128
        val result = SaOtpFragmentBinding.inflate(inflater, parent, attachToParent)
        val guardState = Codec.stackFrameCounter + 31
        Codec.boundaryCounter = guardState % 128
        if (guardState % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }
}

/**
 * Holds the counters and key words shared by decodeName and the inflater; the counters persist
 * between calls, so the branch a call takes depends on all earlier calls.
 */
private object Codec {
    private val encodedStrings = byteArrayOf()
    private const val stringSeed = 202
    var guardCounter: Int = 0
    var guardState: Int = 1
    var stackFrameCounter: Int = 0
    var boundaryCounter: Int = 1
    var creationCounter: Int = 0
    var debugCounter: Int = 1
    /**
     * Set by initKeyWords in the object initializer; decodeString skips its key transforms when
     * this is null.
     */
    var keyWords: IntArray? = null

    init {
        initKeyWords()
    }

    private fun initKeyWords() {
        keyWords = intArrayOf()
    }

    /**
     * Decodes into a one-slot holder array and interns the result, so equal names share one String
     * instance.
     */
    fun decodeName(length: Int): String {
        val out = arrayOfNulls<Any>(1)
        decodeString(length, intArrayOf(), out)
        return (out[0] as String).intern()
    }

    /**
     * Writes into out[0] a string of the first length chars of outChars, which has room for two
     * chars per int of data.
     */
    private fun decodeString(length: Int, data: IntArray, out: Array<Any?>) {
        val cipher = IntArrayUtils()
        val chars = CharArray(4)
        val outChars = CharArray(data.size * 2)
        // Each key word is passed through a method that MethodLookup resolves and caches
        var localKeyWords = keyWords
        // When key words exist, each one is replaced by the int result of the static method with
        // id -642622809, giving a new array of the same size.
        if (localKeyWords != null) {
            val step = guardState + 89
            guardCounter = step % 128
            val size = localKeyWords.size
            val transformed = IntArray(size)
            var i2 = 0
            while (i2 < size) {
                val guardCounter2 = guardCounter + 63
                guardState = guardCounter2 % 128
                // Both branches invoke the same method id with the same word; they differ only in
                // how the arguments for a first-time load are computed.
                if (guardCounter2 % 2 == 0) {
                    val word = localKeyWords[i2]
                    val value = try {
                        var method = MethodLookup.find(-642622809)
                        if (method == null) {
                            val first = 511 - KeyEvent.keyCodeFromString("")
                            val second = (ViewConfiguration.getTouchSlop() shr 8) + 3
                            val third = (37198 - KeyEvent.keyCodeFromString("")).toChar()
                            val b: Byte = 0
                            val b1 = b
                            method = MethodLookup.load(first, second, third, 1742618425, false,
                                decodeLiteral(b.toInt(), b1, b1.toShort()),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                        }
                        (method as Method).invoke(null, word) as Int
                    } catch (e: Throwable) {
                        // Method.invoke wraps failures in InvocationTargetException, so rethrowing
                        // the cause surfaces the invoked method's own exception.
                        throw e.cause ?: e
                    }
                    transformed[i2] = value
                    continue
                }
                val word = localKeyWords[i2]
                val value = try {
                    var method = MethodLookup.find(-642622809)
                    if (method == null) {
                        val first = TextUtils.lastIndexOf("", '0') + 512
                        val second = 3 - KeyEvent.getDeadChar(0, 0)
                        val third = (((Process.getThreadPriority(0) + 20) shr 6) + 37198).toChar()
                        val b: Byte = 0
                        val b1 = b
                        method = MethodLookup.load(first, second, third, 1742618425, false,
                            decodeLiteral(b.toInt(), b1, b1.toShort()),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                    }
                    (method as Method).invoke(null, word) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                transformed[i2] = value
                i2++
            }
            localKeyWords = transformed
        }

        // keyCount comes from the first transformed array, while roundKeys is filled from a
        // second, separate transform of keyWords, so the copy below needs both to be at least
        // keyCount long.
        val keyCount = localKeyWords!!.size
        val roundKeys = IntArray(keyCount)
        var sourceKeyWords = keyWords
        if (sourceKeyWords != null) {
            val size = sourceKeyWords.size
            val transformed = IntArray(size)
            for (i2 in 0 until size) {
                val word = sourceKeyWords[i2]
                val value = try {
                    var method = MethodLookup.find(-642622809)
                    if (method == null) {
                        val first = -16776705 - Color.rgb(0, 0, 0)
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val second = (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 2
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val third = ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 37197).toChar()
                        val b: Byte = 0
                        val b1 = b
                        method = MethodLookup.load(first, second, third, 1742618425, false,
                            decodeLiteral(b.toInt(), b1, b1.toShort()),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                    }
                    (method as Method).invoke(null, word) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                transformed[i2] = value
            }
            sourceKeyWords = transformed
        }

        // Copies keyCount words, so roundKeys holds exactly the second-pass result.
        System.arraycopy(sourceKeyWords, 0, roundKeys, 0, keyCount)

        cipher.index = 0
        // Each iteration treats two ints of data as one 64-bit block: the high and low 16 bits of
        // each int become chars, which are rejoined into left and right; for example 0x00410042
        // gives chars 0x41 and 0x42 and left 0x00410042.
        while (cipher.index < data.size) {
            val guardState2 = guardCounter + 101
            guardState = guardState2 % 128
            chars[0] = (data[cipher.index] shr 16).toChar()
            chars[1] = data[cipher.index].toChar()
            chars[2] = (data[cipher.index + 1] shr 16).toChar()
            chars[3] = data[cipher.index + 1].toChar()
            cipher.left = (chars[0].code shl 16) + chars[1].code
            cipher.right = (chars[2].code shl 16) + chars[3].code
            IntArrayUtils.expandKey(roundKeys)
            // In each of the sixteen rounds left is xored with roundKeys[i3] and mixed, the
            // reflective method turns that mixed value plus cipher into the new right, and the old
            // right becomes left.
            for (i3 in 0 until 16) {
                cipher.left = cipher.left xor roundKeys[i3]
                val mixed = IntArrayUtils.mix(cipher.left)
                val next = try {
                    var method = MethodLookup.find(1115630962)
                    if (method == null) {
                        val first = 535 - (Process.myPid() shr 22)
                        val second = 3 - Color.argb(0, 0, 0, 0)
                        val third = (ViewConfiguration.getEdgeSlop() shr 16).toChar()
                        val b: Byte = 1
                        val b1 = (b - 1).toByte()
                        method = MethodLookup.load(first, second, third, -65845012, false,
                            decodeLiteral(b.toInt(), b1, b1.toShort()),
                            arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, cipher, mixed, cipher, cipher) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                cipher.left = cipher.right
                cipher.right = next
            }
            // Undoes the last round's swap, then xors right with roundKeys[16] and left with
            // roundKeys[17], so roundKeys needs at least 18 entries.
            val i4 = cipher.left
            cipher.left = cipher.right
            cipher.right = i4
            cipher.right = cipher.right xor roundKeys[16]
            cipher.left = cipher.left xor roundKeys[17]
            // ushr keeps the upper half unsigned before truncation to a 16-bit char.
            chars[0] = (cipher.left ushr 16).toChar()
            chars[1] = cipher.left.toChar()
            chars[2] = (cipher.right ushr 16).toChar()
            chars[3] = cipher.right.toChar()
            IntArrayUtils.expandKey(roundKeys)
            // Each block fills four chars starting at index*2; for example, index 2 writes
            // outChars[4] through outChars[7].
            outChars[cipher.index * 2] = chars[0]
            outChars[cipher.index * 2 + 1] = chars[1]
            outChars[cipher.index * 2 + 2] = chars[2]
            outChars[cipher.index * 2 + 3] = chars[3]
            try {
                // Invoked with cipher at the end of every block; this is the only call in the loop
                // body that receives cipher after the output is written.
                var method = MethodLookup.find(-286704317)
                if (method == null) {
                    val uptime = SystemClock.uptimeMillis()
                    val cpuTime = Process.getElapsedCpuTime()
                    method = MethodLookup.load(
                        (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) + 23,
                        (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) + 5,
                        (10249 - Drawable.resolveOpacity(0, 0)).toChar(), 1350916317, false, "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java))
                }
                (method as Method).invoke(null, cipher, cipher)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Keeps only the first length chars, so length must not exceed outChars.size or the String
        // constructor throws.
        out[0] = String(outChars, 0, length)
    }

    /**
     * Builds bytes starting from i + 100 and adds successive deltas read from encodedStrings
     * beginning at offset b*4+4, writing 1 - s*3 bytes and reading them as ISO-8859-1.
     */
    private fun decodeLiteral(i: Int, b: Byte, s: Short): String {
        var offset = b * 4 + 4
        var value = i + 100
        val count = s * 3
        val bs = encodedStrings
        val out = ByteArray(1 - count)
        val last = 0 - count
        var position: Int
        if (bs == null) {
            offset++
            value += last
            position = 0
        } else {
            position = 0
        }
        while (true) {
            out[position] = value.toByte()
            val next = position + 1
            // The loop ends right after writing position last; with s = 0, last is 0, so one byte
            // of value 100 plus i is written and no delta is read.
            if (position == last) {
                // One char per byte, high byte zero
                return String(out, Charsets.ISO_8859_1)
            }
            // Each delta is read before position advances, so a run of n bytes reads n - 1 entries
            // from encodedStrings.
            val delta = bs[offset]
            offset++
            value += delta
            position = next
        }
    }
}
