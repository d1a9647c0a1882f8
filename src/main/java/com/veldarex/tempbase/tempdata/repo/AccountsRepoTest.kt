/*
 * Implements IAccountsRepo as a singleton that builds the strings its repository methods use at
 * run time through decryptString. decryptString first maps charTable and defaultChar through
 * static methods fetched by MethodLookup. It then decodes the input two characters at a time as
 * positions in a grid whose width is the mapped defaultChar, and finally XORs every character with
 * a fixed mask. The result comes back through a one-element array rather than a return value.
 * initTables must run before any decode, and the init block ensures this.
 */
package com.veldarex.tempbase.tempdata.repo

import android.graphics.Color
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.veldarex.network.utils.Result
import com.veldarex.shared.data.model.ipsaccount.IPSAccountDetailsDTO

import reflect.MethodLookup
import app.reflect.ParsedFields

import java.lang.reflect.Method

object AccountsRepoTest : IAccountsRepo {

    private val keyBytes = byteArrayOf()

    private val xorKey = 220

    // Counters that steer the obfuscated control flow
    private var counterA = 0
    /**
     * counterA and counterB are reduced modulo 128 after every update, so both stay in 0..127;
     * decryptString reads one to set the other, so their values depend on how many decodes and
     * pairs have already run.
     */
    private var counterB = 1
    private var initCounterA = 0
    private var initCounterB = 1

    /**
     * Source alphabet for the grid lookups; decryptString maps a copy of it on each call and
     * indexes that copy by row * width + column, never writing back to this field.
     */
    private var charTable: CharArray? = null
    /**
     * Mapped through the same lookup as the table characters to give the grid width, used as mod
     * in decryptString.
     */
    private var defaultChar = '\u0000'

    /**
     * The tables are filled first because decryptString reads both fields. initCounterB starts at
     * 1, so check is 6, initCounterA becomes 6, and because 6 is even the throw is not reached.
     */
    init {
        initTables()
        val check = initCounterB + 5
        initCounterA = check % 128
        if (check % 2 != 0) {
            throw NullPointerException()
        }
    }

    override fun reInit() {
        val chars = charArrayOf()
        val length = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 52
        val key = (83 - KeyEvent.getDeadChar(0, 0)).toByte()
        val out = arrayOfNulls<Any>(1)
        decryptString(chars, length, key, out)
        // The decoded value comes back in out[0] and is interned, so equal decoded strings share
        // one String instance.
        val k0 = (out[0] as String).intern()
        throw NotImplementedError(k0)
    }

    /**
     * Each of the five decryptString calls gets its own one-element out array, and its length
     * argument is a platform call offset by a constant; the results k1..k5 fill the DTO fields
     * around gwService, which passes through unchanged.
     */
    override suspend fun getIpsAccountDetails(rstReport: String, gwService: String): Result<IPSAccountDetailsDTO> {
        val out1 = arrayOfNulls<Any>(1)
        decryptString(
            charArrayOf('\u35ec'),
            1 - Color.green(0),
            ((ViewConfiguration.getFadingEdgeLength() shr 16) + 65).toByte(),
            out1
        )
        val k1 = (out1[0] as String).intern()

        val complexToFloat = TypedValue.complexToFloat(0)
        val out2 = arrayOfNulls<Any>(1)
        decryptString(
            charArrayOf('\b', ' '),
            (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 2,
            (27 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toByte(),
            out2
        )
        val k2 = (out2[0] as String).intern()

        val out3 = arrayOfNulls<Any>(1)
        decryptString(
            charArrayOf(),
            15 - TextUtils.indexOf("", '0', 0, 0),
            (51 - TextUtils.indexOf("", '0', 0)).toByte(),
            out3
        )
        val k3 = (out3[0] as String).intern()

        val out4 = arrayOfNulls<Any>(1)
        decryptString(
            charArrayOf(),
            12 - ExpandableListView.getPackedPositionType(0L),
            (View.MeasureSpec.getSize(0) + 79).toByte(),
            out4
        )
        val k4 = (out4[0] as String).intern()

        val out5 = arrayOfNulls<Any>(1)
        decryptString(
            charArrayOf(),
            TextUtils.lastIndexOf("", '0', 0, 0) + 10,
            (60 - AndroidCharacter.getMirror('0').code).toByte(),
            out5
        )
        val k5 = (out5[0] as String).intern()

        IPSAccountDetailsDTO(k1, k2, k3, k4, gwService, k5)
        throw NotImplementedError()
    }

    // Decodes an obfuscated string and stores it in out[0]
    private fun decryptString(chars: CharArray, len: Int, key: Byte, out: Array<Any?>) {
        // pos carries the current pair's index, characters, rows and columns between this method
        // and the reflective helpers, which receive it as their Object arguments; the row and
        // column fields read below are not set in this method.
        val pos = ParsedFields()
        var adjMod: CharArray? = charTable

        // A null table skips the mapping, and adjMod stays null.
        if (adjMod != null) {
            val step = counterB + 43
            counterA = step % 128
            val sz = adjMod.size
            val tmpTable = CharArray(sz)

            // Builds a mapped copy, so the shared charTable keeps its contents across calls.
            for (i in 0 until sz) {
                val loopStep = counterB + 19
                counterA = loopStep % 128
                val c = adjMod[i]
                val ch: Char
                try {
                    val args = arrayOf<Any?>(c.code)
                    // The Method is taken from the cache by id and loaded only when cached returns
                    // null; the defaultChar lookup below uses the same id and parameter types.
                    var method: Any? = MethodLookup.cached(1367257159)
                    if (method == null) {
                        val start = (ViewConfiguration.getJumpTapTimeout() shr 16) + 320
                        val length = 6 - Color.alpha(0)
                        val id = (KeyEvent.getModifierMetaStateMask().toByte() + 3214).toChar()
                        val b1: Byte = 2
                        val b2 = (b1 - 2).toByte()
                        method = MethodLookup.load(
                            start, length, id, -283978279, false,
                            buildKeyString(b1.toInt(), b2, b2.toInt()),
                            arrayOf<Class<*>>(java.lang.Integer.TYPE)
                        )
                    }
                    // Invoked with a null receiver, so the loaded method must be static and take a
                    // single int.
                    ch = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Reflection wraps exceptions thrown by the invoked method, so the cause is
                    // rethrown to surface the original error; a failure without a cause is
                    // rethrown as is.
                    throw e.cause ?: e
                }
                tmpTable[i] = ch
            }
            adjMod = tmpTable
        }

        val base = defaultChar
        val mod: Char
        try {
            val args = arrayOf<Any?>(base.code)
            var method: Any? = MethodLookup.cached(1367257159)
            if (method == null) {
                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val start = 321 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)
                val length = 6 - View.resolveSize(0, 0)
                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                val id = (3214 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)).toChar()
                val b1: Byte = 2
                val b2 = (b1 - 2).toByte()
                method = MethodLookup.load(
                    start, length, id, -283978279, false,
                    buildKeyString(b1.toInt(), b2, b2.toInt()),
                    arrayOf<Class<*>>(java.lang.Integer.TYPE)
                )
            }
            mod = (method as Method).invoke(null, *args) as Char
        } catch (e: Throwable) {
            throw e.cause ?: e
        }

        // chars must hold at least len entries, because each position below reads chars at the
        // same index it writes in decChars.
        val decChars = CharArray(len)
        val adj: Int

        // An odd length leaves one unpaired last character. With counterB at its initial 1, step
        // is 106, so the even branch runs: for len 5, adj is 4, decChars[4] is chars[4] minus key,
        // and the pair loop covers indexes 0..3.
        if (len % 2 != 0) {
            val step = counterB + 105
            counterA = step % 128
            if (step % 2 != 0) {
                adj = len + 16
                decChars[adj] = (chars[adj].code * key).toChar()
            } else {
                adj = len - 1
                decChars[adj] = (chars[adj].code - key).toChar()
            }
        } else {
            adj = len
        }

        // Processes the characters in pairs from index 0 up to adj; a len of 0 or 1 skips the loop
        // entirely.
        if (adj > 1) {
            pos.index = 0
            while (pos.index < adj) {
                pos.firstChar = chars[pos.index]
                pos.secondChar = chars[pos.index + 1]

                // Identical characters in a pair are not looked up in the grid; each is only
                // shifted down by key.
                if (pos.firstChar == pos.secondChar) {
                    decChars[pos.index] = (pos.firstChar.code - key).toChar()
                    decChars[pos.index + 1] = (pos.secondChar.code - key).toChar()
                } else {
                    val k: Int
                    try {
                        // The order and the Object/int mix of these arguments must match the
                        // parameter types passed to load, or invoke on the cached Method fails.
                        val args = arrayOf<Any?>(
                            pos, pos, mod.code, pos, pos, mod.code, pos,
                            pos, mod.code, pos, pos, mod.code, pos
                        )
                        var method: Any? = MethodLookup.cached(-171403031)
                        if (method == null) {
                            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val start = (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 112
                            val length = 5 - TextUtils.lastIndexOf("", '0', 0, 0)
                            val id = (-1 - TextUtils.indexOf("", '0')).toChar()
                            val b1: Byte = 0
                            val b2 = b1
                            method = MethodLookup.load(
                                start, length, id, 1269103991, false,
                                buildKeyString(b1.toInt(), b2, b2.toInt()),
                                arrayOf<Class<*>>(
                                    Any::class.java, Any::class.java, java.lang.Integer.TYPE,
                                    Any::class.java, Any::class.java, java.lang.Integer.TYPE,
                                    Any::class.java, Any::class.java, java.lang.Integer.TYPE,
                                    Any::class.java, Any::class.java, java.lang.Integer.TYPE,
                                    Any::class.java
                                )
                            )
                        }
                        k = (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }

                    // The three branches pick grid cells for the pair: a k match takes its first
                    // cell from a helper, equal rows shift both columns left, and any other case
                    // swaps the columns.
                    if (k == pos.secondColumn) {
                        val first: Int
                        try {
                            val args = arrayOf<Any?>(
                                pos, pos, mod.code, mod.code, pos, pos,
                                mod.code, mod.code, pos, mod.code, pos
                            )
                            var method: Any? = MethodLookup.cached(-269196218)
                            if (method == null) {
                                val start = 302 - View.MeasureSpec.getSize(0)
                                val length = 6 - View.resolveSize(0, 0)
                                val id = (17106 - Gravity.getAbsoluteGravity(0, 0)).toChar()
                                val b1: Byte = 3
                                val b2 = (b1 - 3).toByte()
                                method = MethodLookup.load(
                                    start, length, id, 1368916440, false,
                                    buildKeyString(b1.toInt(), b2, b2.toInt()),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, java.lang.Integer.TYPE,
                                        java.lang.Integer.TYPE, Any::class.java, Any::class.java,
                                        java.lang.Integer.TYPE, java.lang.Integer.TYPE, Any::class.java,
                                        java.lang.Integer.TYPE, Any::class.java
                                    )
                                )
                            }
                            first = (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val second = pos.secondRow * mod.code + pos.secondColumn
                        decChars[pos.index] = adjMod!![first]
                        decChars[pos.index + 1] = adjMod[second]
                    } else if (pos.firstRow == pos.secondRow) {
                        val step = counterA + 3
                        counterB = step % 128
                        // Shifts each column left by one with wraparound: with mod 5, column 0
                        // becomes (0 + 4) % 5 = 4 and column 3 becomes 2.
                        pos.firstColumn = (pos.firstColumn + mod.code - 1) % mod.code
                        pos.secondColumn = (pos.secondColumn + mod.code - 1) % mod.code
                        val first = pos.firstRow * mod.code + pos.firstColumn
                        val second = pos.secondRow * mod.code + pos.secondColumn
                        decChars[pos.index] = adjMod!![first]
                        decChars[pos.index + 1] = adjMod[second]
                    } else {
                        // Different rows: each character keeps its own row and takes the other's
                        // column, giving the opposite corners of their rectangle.
                        val first = pos.firstRow * mod.code + pos.secondColumn
                        val second = pos.secondRow * mod.code + pos.firstColumn
                        decChars[pos.index] = adjMod!![first]
                        decChars[pos.index + 1] = adjMod[second]
                    }
                }
                pos.index += 2
                val step = counterA + 37
                counterB = step % 128
            }
        }

        // The XOR mask is applied to every position, including the unpaired last one, after all
        // pair decoding is done.
        for (i in 0 until len) {
            val ch = (decChars[i].code xor 0x359a).toChar()
            decChars[i] = ch
        }

        val k = String(decChars)
        val step = counterB + 21
        counterA = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }

        // Callers pass a fresh one-element array and read slot 0 afterward.
        out[0] = k
    }

    /**
     * Sets the grid alphabet and the width seed; decryptString reads both, so this must run before
     * any decode.
     */
    internal fun initTables() {
        charTable = charArrayOf()
        defaultChar = '\u0cf0'
    }

    // Builds a lookup name from keyBytes
    private fun buildKeyString(seed: Int, count: Byte, start: Int): String {
        // Emits size = count * 2 + 1 bytes, starting from seed + 117 and then subtracting keyBytes
        // entries read from index 3 - start * 3 + 1 onward. With count 0, as at each call in this
        // object, size is 1 and the loop returns after the first write, before keyBytes is read.
        var v = seed + 117
        var s = 3 - start * 3
        val bytes = keyBytes
        val size = count * 2 + 1
        val buf = ByteArray(size)
        var idx: Int
        if (bytes == null) {
            v = size + -s
            idx = 0
        } else {
            idx = 0
        }
        while (true) {
            s++
            buf[idx] = v.toByte()
            if (++idx == size) {
                // Each byte is widened as unsigned, so values 128..255 become chars in that range
                // rather than negative codes.
                return String(CharArray(size) { (buf[it].toInt() and 0xff).toChar() })
            }
            v += -bytes[s]
        }
    }
}
