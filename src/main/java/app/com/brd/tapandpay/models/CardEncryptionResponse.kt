/*
 * Holds a Gson-mapped response with a response code, message, encrypted card info and a JWT token.
 * Companion state (a key and several counters) is shared by all instances and set once in the
 * companion init, which must run before any decoding. toString builds its text by asking
 * decryptString for literal segments and placing them between the field values. hashCode and
 * equals also read and rewrite the shared counters, so their arithmetic depends on which of these
 * methods ran before.
 */
package app.com.brd.tapandpay.models

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.os.SystemClock
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.annotations.SerializedName
import app.reflect.CharPermuter
import reflect.MethodLookup
import java.lang.reflect.Method

/**
 * Gson fills the properties from the capitalised JSON keys given in each SerializedName, not from
 * the Kotlin property names.
 */
data class CardEncryptionResponse(
    @SerializedName("ResponseCode") val responseCode: String,
    @SerializedName("ResponseMsg") val responseMessage: String,
    @SerializedName("CardInfoEncrypt") val cardInfoEncrypt: String,
    @SerializedName("JWTToken") val jwtToken: String
) {
    companion object {
        private var boundaryMarker: Int = 1
        private var cycleCounter: Int = 0
        private var stepCounter: Int = 1
        private var rotatingCounter = 1
        private var xorKey: Long = 0
        private var sequenceCounter = 0
        private var tempCounter = 0
        private val stringTable: ByteArray = byteArrayOf()
        private const val cipherSeed = 198
        /**
         * Runs once, when the companion is first used, so xorKey is set before any decryptString
         * call; cycleCounter becomes (1 + 55) rem 128 = 56.
         */
        init {
            initXorKey()
            run {
                val xor5 = boundaryMarker
                val xor2 = xor5.plus(55)
                val rem1 = xor2.rem(128)
                cycleCounter = rem1
                val mod1 = xor2.mod(2)
            }
        }

        /**
         * The key set here feeds both the permutation and every per-character call inside
         * decryptString.
         */
        private fun initXorKey() {
            xorKey = 8916314540090116917L
        }

        // Builds a name from the byte table, one byte per character.
        private fun decodeString(counter: Byte, offset: Short, length: Short): String {
            val data = stringTable
            // Output holds 1 - 4 * offset bytes; each byte after the first subtracts the next
            // table byte, read from index 4 + 4 * length; with offset 0 the loop stops after
            // writing the first byte, so no table byte is read.
            var idx = 4 + length * 4
            var acc = 67 + counter * 2
            val arr = ByteArray(1 - offset * 4)
            var out = -1
            val limit = 0 - offset * 4
            while (true) {
                out++
                arr[out] = acc.toByte()
                if (out == limit) break
                acc = acc.plus(-data[idx++])
            }
            return arr.toString(Charsets.ISO_8859_1)
        }

        // Decodes an obfuscated string through reflectively resolved helpers; the text is stored in result[0].
        private fun decryptString(counter: Int, buffer: CharArray, result: Array<Any?>) {
            try {
                run {
                    val chr1 = 2.rem(2)
                    val permuter = CharPermuter()
                    // The permuted array carries a four-character prefix that is mixed into every
                    // later character and left out of the result.
                    val key = CharPermuter.permute(xorKey xor 0xda446ec43d8e9a58uL.toLong(), buffer, counter)
                    // Starting at 4 skips the prefix; position % 4 cycles through it, so position
                    // 6 is xored with key[2].
                    permuter.position = 4
                    while (permuter.position < key.size) {
                        val t = stepCounter.plus(35)
                        tempCounter = t.rem(128)
                        val m1 = t.mod(2)
                        permuter.offset = permuter.position - 4
                        val pos = permuter.position
                        val v = (key[permuter.position].code xor key[permuter.position % 4].code).toLong()
                        val off = permuter.offset.toLong()
                        val k = xorKey
                        val res = try {
                            // The resolved Method is fetched by a numeric id, and resolved only
                            // when the lookup returns null; the platform calls use fixed inputs,
                            // so they only supply a sign or a constant offset.
                            var method: Any? = MethodLookup.lookup(-212998403)
                            if (method == null) {
                                val length = PointF.length(0.0f, 0.0f)
                                val bitsPerPixel = ImageFormat.getBitsPerPixel(0)
                                val elapsedRealtime = SystemClock.elapsedRealtime()
                                method = MethodLookup.resolveMethod(
                                    (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 106,
                                    5 - bitsPerPixel,
                                    ((if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 53784).toChar(),
                                    1294041955,
                                    false,
                                    decodeString(0, 0, 0),
                                    arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                                )
                            }
                            (method as Method).invoke(null, v, off, k) as Char
                        } catch (exc: Throwable) {
                            // Method.invoke wraps a callee exception in InvocationTargetException;
                            // rethrowing the cause surfaces the callee's own exception.
                            throw exc.cause ?: exc
                        }
                        // Only positions from 4 on are rewritten, and the prefix is never changed.
                        // Each output character therefore depends on its own input, one prefix
                        // character, its offset and xorKey.
                        key[pos] = res
                        try {
                            var method2: Any? = MethodLookup.lookup(1863778244)
                            if (method2 == null) {
                                val deadChar = KeyEvent.getDeadChar(0, 0)
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                method2 = MethodLookup.resolveMethod(
                                    deadChar + 60,
                                    (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 5,
                                    (ExpandableListView.getPackedPositionType(0L) + 43249).toChar(),
                                    -780494246,
                                    false,
                                    "",
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method2 as Method).invoke(null, permuter, permuter)
                        } catch (exc2: Throwable) {
                            throw exc2.cause ?: exc2
                        }
                        val t4 = stepCounter.plus(115)
                        tempCounter = t4.rem(128)
                        val m3 = t4.mod(2)
                    }
                    // Drops the four prefix characters; a key of length 9 yields a five-character
                    // string.
                    result[0] = String(key, 4, key.size - 4)
                }
            } catch (tr: Throwable) {
                throw tr
            }
        }
    }

    override fun toString(): String {
        val a1 = 2.rem(2)
        val c = responseCode
        val d = responseMessage
        val e = cardInfoEncrypt
        val f = jwtToken
        var o: Any? = 0
        // o is 0 here, so the buffer is empty, as are the buffers of the later four calls.
        val buf1 = CharArray(o as Int)
        val res1 = arrayOfNulls<Any>(1)
        // normalizeMetaState(0) returns 0, so the counter is 1. Color.blue(0) and
        // combineMeasuredStates(0, 0) also give 0 below, and a non-negative thread time compared
        // to -1 gives 1. All five decode calls therefore pass counter 1.
        val cnt1 = 1 + KeyEvent.normalizeMetaState(0)
        decryptString(cnt1, buf1, res1)
        o = res1[0] as String
        // intern returns the pooled instance of equal text; the appended content is unchanged.
        val token1 = o.intern()
        // The result has the shape token, code, token, message, token, card info, token, JWT,
        // token.
        val sb = StringBuilder(token1)
        sb.append(c)
        // do-while(false) with a labelled break runs the body exactly once, like the
        // while(true)-break blocks below.
        key@ do {
            val cnt2: Int
            var b2 = KeyEvent.normalizeMetaState(0)
            cnt2 = 1 + b2
            b2 = cnt2
            val keySel = b2
            while (true) {
                val buffer = CharArray(0)
                val outHolder = arrayOfNulls<Any>(1)
                decryptString(keySel, buffer, outHolder)
                val token2 = (outHolder[0] as String).intern()
                sb.append(token2)
                break@key
            }
        } while (false)
        sb.append(d)
        val key3: Int
        var a = Color.blue(0)
        key3 = 1 + a
        a = key3
        while (true) {
            val buf3 = CharArray(0)
            val out3 = arrayOfNulls<Any>(1)
            decryptString(a, buf3, out3)
            val token3 = (out3[0] as String).intern()
            sb.append(token3)
            break
        }
        sb.append(e)
        val cntSel: Int
        var u = View.combineMeasuredStates(0, 0)
        cntSel = 1 + u
        u = cntSel
        while (true) {
            val buf4 = CharArray(0)
            val out4 = arrayOfNulls<Any>(1)
            decryptString(u, buf4, out4)
            val token4 = (out4[0] as String).intern()
            sb.append(token4)
            break
        }
        sb.append(f)
        val elapsed = SystemClock.currentThreadTimeMillis()
        val cntSel2 = elapsed.compareTo(-1).coerceIn(-1, 1)
        val buf5 = CharArray(0)
        val out5 = arrayOfNulls<Any>(1)
        decryptString(cntSel2, buf5, out5)
        val token5 = (out5[0] as String).intern()
        sb.append(token5)
        val res = sb.toString()
        // With rotatingCounter still at its initial 1, sequenceCounter becomes 6.
        val inc = rotatingCounter.plus(5)
        sequenceCounter = inc.rem(128)
        inc.mod(2)
        return res
    }

    override fun hashCode(): Int {
        val o1 = 2.rem(2)
        // With rotatingCounter at 1, add is 14 and parity is 0, which selects the usual
        // 31-multiplier combination. rotatingCounter is rewritten by equals, so a later call can
        // land on the other branch.
        val add = rotatingCounter.plus(13)
        sequenceCounter = add.rem(128)
        val parity = add.mod(2)
        var result = responseCode.hashCode()
        result = if (parity != 0) ((result ushr 25) / responseMessage.hashCode() shr 27 shl cardInfoEncrypt.hashCode()) + 122 else ((result * 31 + responseMessage.hashCode()) * 31 + cardInfoEncrypt.hashCode()) * 31
        // jwtToken's hash is added last, outside the branch, in both cases.
        return result + jwtToken.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        val o2 = 2.rem(2)
        if (this === other) {
            // With rotatingCounter at 1, add2 is 62, m4 is 0, and comparing an object to itself
            // returns true.
            val add2 = rotatingCounter.plus(61)
            sequenceCounter = add2.rem(128)
            val m4 = add2.mod(2)
            when (m4) {
                0 -> return true
                else -> {
                    throw NullPointerException()
                }
            }
        }
        // Null and objects of other types fail this check and return false; rotatingCounter is set
        // from sequenceCounter first, which affects later hashCode calls.
        if (other !is CardEncryptionResponse) {
            val inc2 = sequenceCounter.plus(63)
            rotatingCounter = inc2.rem(128)
            inc2.mod(2)
            return 0 != 0
        }
        val o = other
        if (responseCode != o.responseCode) {
            val add3 = sequenceCounter.plus(53)
            rotatingCounter = add3.rem(128)
            val halfIf = add3.mod(2)
            return halfIf == 0
        }
        // A message mismatch returns false directly, without changing any counter.
        if (responseMessage != o.responseMessage) return false
        if (cardInfoEncrypt != o.cardInfoEncrypt) {
            val inc3 = rotatingCounter.plus(63)
            sequenceCounter = inc3.rem(128)
            val il1 = inc3.mod(2)
            return il1 != 0
        }
        // Reached only when the first three fields match, so the JWT token alone decides the
        // result.
        return jwtToken == o.jwtToken
    }
}
