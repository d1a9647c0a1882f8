/*
 * Sends a navigate-to-branch-selection event through the view model's channel, and keeps a
 * companion-level string builder with its helpers. invoke makes a fresh instance through create
 * and runs that instance's invokeSuspend, which does the send. Each of these steps also advances
 * two of the four counters kept in the companion, always reduced modulo 128. decrypt walks a char
 * table with a shared cursor object and resolves its helper methods reflectively: first by a
 * cached id, then by a fallback lookup whose member name comes from decodeString. The finished
 * string comes back through os[0], not as a return value.
 */
package app.com.brd.ui.smartaccount.accountinfo.bankingreference

import android.graphics.Color
import android.graphics.PointF
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import app.reflect.CharIntHolder
import reflect.MethodLookup
import java.lang.reflect.Method

// Suspend body that asks the view model to open the branch selection screen.
internal class BusinessPopupChoiceSuspendLambda(private val model: SABankingPreferenceViewModel) {

    /**
     * The counter step maps counterC into 0..127, e.g. counterC 40 gives (40 + 97) % 128 = 9 for
     * counterD. send suspends while the channel cannot yet take the event.
     */
    suspend fun invokeSuspend() {
        val i1 = counterC + 97
        counterD = i1 % 128
        model._channel.send(SABankingPreferenceViewModel.Events.NavigateToSelectBranchScreen)
    }

    suspend operator fun invoke() {
        val i1 = counterD + 93
        counterC = i1 % 128
        // The send runs on the new instance from create, not on this one, but both hold the same
        // model and so reach the same channel.
        create().invokeSuspend()
        val i3 = counterC + 93
        counterD = i3 % 128
        if (i3 % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * Returns a new lambda bound to the same view model. The counter step sets counterC from
     * counterD, e.g. counterD 1 gives (1 + 101) % 128 = 102.
     */
    fun create(): BusinessPopupChoiceSuspendLambda {
        val copy = BusinessPopupChoiceSuspendLambda(model)
        val i1 = counterD + 101
        counterC = i1 % 128
        if (i1 % 2 != 0) {
            val i2 = 20 / 0
        }
        return copy
    }

    companion object {
        private val encodedBytes: ByteArray = byteArrayOf()

        private const val seed: Int = 0xD2
        /**
         * The counters are companion-wide vars with no synchronization, so every instance and
         * every thread reads and writes the same values.
         */
        private var counterA: Int = 0
        private var counterB: Int = 1
        private var counterC: Int = 0
        private var counterD: Int = 1

        // Keys - for decoding
        private var keyLong: Long = 4970463725918451325L
        private var keyInt: Int = -1873447299
        private var keyChar: Char = '\u4234'

        // Builds a string from the given char tables through reflectively resolved helpers and stores it in os[0].
        private fun decrypt(cs: CharArray, cs1: CharArray, c: Char, i: Int, cs2: CharArray, os: Array<Any?>) {
            // The cursor carries index and value between this loop and the reflective helpers,
            // each of which gets it as an argument.
            val cursor = CharIntHolder()
            val length = cs.size
            val cs3 = CharArray(length)
            val length1 = cs2.size
            val cs4 = CharArray(length1)
            // Working on copies keeps the caller's cs and cs2 unchanged by the in-place writes
            // below.
            System.arraycopy(cs, 0, cs3, 0, length)
            System.arraycopy(cs2, 0, cs4, 0, length1)
            // cs must be non-empty and cs2 at least three long, or these two writes throw
            // ArrayIndexOutOfBoundsException.
            cs3[0] = (cs3[0].code xor c.code).toChar()
            cs4[2] = (cs4[2].code + i).toChar()
            val length2 = cs1.size
            val cs5 = CharArray(length2)
            cursor.index = 0
            // One output char is produced per element of cs1, so an empty cs1 yields an empty
            // string.
            while (cursor.index < length2) {
                val i2 = counterB + 109
                counterA = i2 % 128
                val intValue: Int = try {
                    val args = arrayOf<Any?>(cursor)
                    // When lookupCached gives null, lookupMethod is called with a name built by
                    // decodeString and the parameter types listed.
                    var method: Any? = MethodLookup.lookupCached(-616750766)
                    if (method == null) {
                        val i4 = Color.green(0) + 362
                        val i5 = (ViewConfiguration.getEdgeSlop() shr 16) + 6
                        val c1 = (48926 - TextUtils.indexOf("", '0', 0)).toChar()
                        val b = 0.toByte()
                        method = MethodLookup.lookupMethod(i4, i5, c1, 1699824844, false, decodeString(b.toShort(), (b.toInt() or 0xe).toShort(), b.toShort()), arrayOf<Class<*>>(Any::class.java))
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (t: Throwable) {
                    // Method.invoke wraps a target's exception in InvocationTargetException, so
                    // rethrowing its cause surfaces the helper's own exception.
                    throw t.cause ?: t
                }
                val intValue1: Int = try {
                    val args = arrayOf<Any?>(cursor)
                    var method: Any? = MethodLookup.lookupCached(-2127209001)
                    if (method == null) {
                        method = MethodLookup.lookupMethod(
                            60 - ((Process.getThreadPriority(0) + 20) shr 6),
                            6 - Color.red(0),
                            (TextUtils.indexOf("", "", 0) + 43249).toChar(),
                            1062811721, false, "",
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
                // Indexing by index % 4 reads only the first four entries of the copy here, so cs
                // needs at least four entries.
                val i4 = cs3[cursor.index % 4].code * 32718
                val c1 = cs4[intValue]
                try {
                    val args = arrayOf<Any?>(cursor, i4, c1.code)
                    var method: Any? = MethodLookup.lookupCached(1900689338)
                    if (method == null) {
                        val length3 = PointF.length(0.0f, 0.0f)
                        val i5 = length3.compareTo(0.0f) + 374
                        val i6 = (Process.myPid() shr 22) + 6
                        val c2 = (58976 - KeyEvent.keyCodeFromString("")).toChar()
                        val b = 0.toByte()
                        val b1 = b
                        method = MethodLookup.lookupMethod(i5, i6, c2, -819572188, false, decodeString(b.toShort(), b1.toShort(), b1.toShort()), arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Integer.TYPE))
                    }
                    (method as Method).invoke(null, *args)
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
                val i5 = cs3[intValue1].code * 32718
                val c2 = cs4[intValue]
                val charValue: Char = try {
                    val args = arrayOf<Any?>(i5, c2.code)
                    var method: Any? = MethodLookup.lookupCached(622277679)
                    if (method == null) {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val i6 = 448 - complexToFloat.compareTo(0.0f)
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val i7 = 7 - scrollFriction.compareTo(0.0f)
                        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                        val c3 = (59492 - currentThreadTimeMillis.compareTo(-1L)).toChar()
                        val b = 0.toByte()
                        val b1 = (b + 1).toByte()
                        method = MethodLookup.lookupMethod(i6, i7, c3, -1686416975, false, decodeString(b.toShort(), b1.toShort(), (b1 - 1).toShort()), arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE))
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
                // Both tables are rewritten on every step, so each later char depends on the ones
                // before it.
                cs4[intValue1] = charValue
                val cs6 = cs3
                val intValue2 = intValue1
                cs6[intValue2] = cursor.value

                // The output char is the cs1 char xor the cs3 entry just written, xor terms
                // derived from the three companion keys, cut to 16 bits by toChar.
                cs5[cursor.index] = ((cs1[cursor.index].code.toLong()) xor (cs6[intValue2].code.toLong()) xor (keyLong xor 0x44faa26c9055767dL) xor ((keyInt.toLong() xor 0x44faa26c9055767dL).toInt().toLong()) xor ((keyChar.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong())).toInt().toChar()
                cursor.index++
                val i6 = counterB + 83
                counterA = i6 % 128
            }
            val s = String(cs5)
            val i2 = counterB + 37
            counterA = i2 % 128
            // The function returns nothing, so os must have at least one slot to receive the
            // result.
            os[0] = s
        }

        // Builds a short member name from the byte table.
        private fun decodeString(s: Short, s1: Short, s2: Short): String {
            // The output length is 1 - 2 * s2, so s2 of 0, as in all three calls shown, gives a
            // one-byte result. That byte comes from s1 alone, and the loop breaks before it reads
            // bs.
            var i = s1.toInt() * 4 + 66
            var i1 = 4 - s.toInt() * 4
            val bs = encodedBytes
            val i2 = 1 - s2.toInt() * 2
            val bs1 = ByteArray(i2)
            var i3: Int
            if (bs == null) {
                val i4 = i1
                i3 = 0
                i1++
                i = i2 + -i4
            } else {
                i3 = 0
            }
            while (true) {
                bs1[i3] = i.toByte()
                if (++i3 == i2) break
                val b = bs[i1]
                i1++
                i += -b
            }
            // ISO-8859-1 maps each byte to exactly one char, so the string has as many chars as
            // bs1 has bytes.
            return String(bs1, Charsets.ISO_8859_1)
        }
    }
}
