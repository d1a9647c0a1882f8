/*
 * Builds the text form and the equality of NameChangesSuccessfully, an event that carries a
 * message and a name. toString puts three decoded fragments around msg and name, and each fragment
 * comes from decodeString through a one-element array. decodeString maps every char of charTable
 * through a method that MethodLookup supplies, gets an integer key from stateValue the same way,
 * and then writes its input in reverse order, with each element looked up in the mapped table and
 * reduced by the key. When MethodLookup.find returns null, the method comes from
 * MethodLookup.defineClass, and for some calls the string argument is built by unscrambleBytes.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.wiztopup.details

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.veldarex.shared.base.viewmodels.BaseViewModel
import java.lang.reflect.Method
import app.reflect.IntPair
import reflect.MethodLookup

class PayeeDetailsWizTopUpViewModel : BaseViewModel() {

    /**
     * NameChangesSuccessfully declares its own encodedBytes, stateCounter and stateValue, so
     * inside that class those names refer to its own fields, not to these.
     */
    companion object {

        private val encodedBytes: ByteArray = byteArrayOf()
        private var stateCounter: Int = 0
        private var stateValue: Int = 0
    }

    sealed class PayeeDetailsWizTopUpEvents {
        /**
         * Equality and hashing depend only on msg and name, so two events with the same pair are
         * equal even when they are different instances.
         */
        data class NameChangesSuccessfully(val msg: String, val name: String) : PayeeDetailsWizTopUpEvents() {

            override fun toString(): String {
                // decodeString returns nothing and writes its text to index 0, so each fragment
                // gets a fresh one-element array whose element is cast to String after the call.
                val prefix = arrayOfNulls<Any>(1)
                // For any pid below 2^22 the shift gives 0, so the base passed here is 127.
                decodeString(byteArrayOf(), null, (android.os.Process.myPid() shr 22) + 127, null, prefix)
                val stringBuilder = StringBuilder((prefix[0] as String).intern()).append(msg)

                val separator = arrayOfNulls<Any>(1)
                // resolveOpacity returns its argument when both arguments are equal, so this base
                // is 0 + 127 = 127.
                decodeString(byteArrayOf(), null, Drawable.resolveOpacity(0, 0) + 127, null, separator)
                stringBuilder.append((separator[0] as String).intern()).append(name)

                val scrollFriction = ViewConfiguration.getScrollFriction()
                val suffix = arrayOfNulls<Any>(1)
                // The sign of the scroll friction is added to 126, so a positive friction gives a
                // base of 127 and a zero friction gives 126.
                decodeString(
                    byteArrayOf(-108),
                    null,
                    (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 126,
                    null,
                    suffix
                )
                val res = stringBuilder.append((suffix[0] as String).intern()).toString()
                // This counter write keeps the value in 0..127 and does not change the string that
                // is returned.
                stateCounter = (modulus + 107) % 128
                return res
            }

            override fun hashCode(): Int {
                stateCounter = (modulus + 25) % 128
                // Combines the two hashes with the multiplier 31, so events that equals treats as
                // the same also get the same hash.
                val res = msg.hashCode() * 31 + name.hashCode()
                stateCounter = (modulus + 45) % 128
                return res
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) {
                    stateCounter = (modulus + 37) % 128
                    return true
                }
                // A null or any other event type is never equal, so that check comes before the
                // fields are read.
                if (other !is NameChangesSuccessfully) {
                    modulus = (stateCounter + 9) % 128
                    return false
                }
                if (msg != other.msg) {
                    stateCounter = (modulus + 27) % 128
                    return false
                }
                // Reached only when msg matches, so the result depends on name alone.
                return name == other.name
            }

            companion object {

                private var counterA: Int = 0
                private var modulus: Int = 1
                private var counterB: Int = 1

                /**
                 * While flagA is true, decodeString returns from the branch that reads bytes, and
                 * the chars and codes branches are not reached.
                 */
                private var flagA: Boolean = true
                private var flagB: Boolean = true
                private val offset = 182

                private var stateCounter: Int = 0

                /**
                 * decodeString uses the mapped copy of this table; the table itself is never
                 * rewritten.
                 */
                private var charTable: CharArray = charArrayOf()

                /**
                 * decodeString passes this value to a method it looks up and uses the result as
                 * the key that is subtracted from every output char.
                 */
                private var stateValue: Int = 2083945991

                private val encodedBytes: ByteArray = byteArrayOf()

                @JvmStatic
                private fun unscrambleBytes(p0: Short, p1: Int, p2: Int): String {
                    // Worked trace: the first output byte is 116 - 4*p1, so p1 = 2 starts at 108,
                    // and each later byte is the one before it minus the next source byte, read
                    // from index p0 + 5 onward.
                    var index = p0 + 4
                    var value = 116 - p1 * 4
                    val doubled = p2 * 2
                    val source = encodedBytes
                    // The output holds 1 - 2*p2 bytes, so p2 = -1 gives 3 bytes and p2 = 0 gives
                    // 1; any positive p2 asks for a negative array size, and the allocation
                    // throws.
                    val bb = ByteArray(1 - doubled)
                    val last = 0 - doubled
                    var i = -1
                    while (true) {
                        i++
                        bb[i] = value.toByte()
                        index++
                        if (i == last) {
                            // Each byte becomes one char in the range 0..255
                            return String(bb, Charsets.ISO_8859_1)
                        }
                        // Source bytes are signed, so subtracting a negative byte increases value;
                        // the later toByte keeps only the low 8 bits.
                        value += -source[index]
                    }
                }

                // Decodes an obfuscated string through the char table and stores it in result[0]
                @JvmStatic
                private fun decodeString(
                    source: ByteArray,
                    codes: IntArray?,
                    base: Int,
                    chars: CharArray?,
                    result: Array<Any?>
                ) {
                    // cursor holds the input length in size and the current output position in
                    // index for each of the three loops below.
                    val cursor = IntPair()
                    var cs: CharArray = charTable
                    // The mapping goes into a new array, so charTable keeps its unmapped chars
                    // from one call to the next.
                    val cs2 = CharArray(cs.size)
                    val loopStart = counterB + 39
                    counterA = loopStart % 128
                    for (i in cs.indices) {
                        val current = cs[i]
                        cs2[i] = try {
                            // The looked-up method takes the char code as an Int and returns a
                            // Char, which becomes the mapped entry at the same position.
                            val method = MethodLookup.find(884647761) ?: run {
                                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                                MethodLookup.defineClass(
                                    48 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                                    6 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1),
                                    (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                                    -1965636913,
                                    false,
                                    "",
                                    arrayOf<Class<*>>(Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, current.code) as Char
                        } catch (e: Throwable) {
                            // Method.invoke wraps whatever the callee throws, so the cause is
                            // rethrown when there is one, and callers see the callee's own
                            // exception.
                            throw e.cause ?: e
                        }
                    }
                    cs = cs2

                    // The key is read once per call and subtracted from every output char,
                    // whichever branch runs.
                    val key = try {
                        val method = MethodLookup.find(-527748713) ?: run {
                            val first = 535 - TextUtils.getOffsetBefore("", 0)
                            val second = TextUtils.indexOf("", '0', 0, 0) + 4
                            val marker = (-1 - android.os.Process.getGidForName("")).toChar()
                            val seed = encodedBytes[2]
                            val previous = (seed - 1).toByte()
                            MethodLookup.defineClass(
                                first,
                                second,
                                marker,
                                1592218633,
                                false,
                                unscrambleBytes(previous.toShort(), (-previous).toByte().toInt(), seed.toInt()),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, stateValue) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }

                    if (flagA) {
                        val parity = counterB + 29
                        counterA = parity % 128
                        val code: CharArray
                        // When counterB + 29 is odd, the loop starts at position 1, so code[0]
                        // keeps its default char and the first byte of the input is never read.
                        if (parity % 2 != 0) {
                            cursor.size = source.size
                            code = CharArray(cursor.size)
                            cursor.index = 1
                        } else {
                            cursor.size = source.size
                            code = CharArray(cursor.size)
                            cursor.index = 0
                        }
                        while (cursor.index < cursor.size) {
                            val step = counterB + 113
                            counterA = step % 128
                            // Output position i reads input position size-1-i, so for three bytes
                            // [a, b, c] the output holds the mapped c, b, then a, each entry taken
                            // from cs at byte + base, minus the key.
                            code[cursor.index] =
                                (cs[source[cursor.size - 1 - cursor.index] + base].code - key).toChar()
                            try {
                                val method = MethodLookup.find(-986271398) ?: run {
                                    val first = ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 296
                                    val second = (ViewConfiguration.getFadingEdgeLength() shr 16) + 6
                                    val marker = Gravity.getAbsoluteGravity(0, 0).toChar()
                                    val seed = encodedBytes[2]
                                    MethodLookup.defineClass(
                                        first,
                                        second,
                                        marker,
                                        2069550276,
                                        false,
                                        unscrambleBytes((seed - 1).toByte().toShort(), seed.toInt(), seed.toInt()),
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                    )
                                }
                                // Steps the cursor forward
                                (method as Method).invoke(null, cursor, cursor)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                        result[0] = String(code)
                        return
                    }

                    if (flagB) {
                        // This branch needs a non-null chars argument, because the !! throws on
                        // null; each char is looked up at its code minus base.
                        val input = chars!!
                        cursor.size = input.size
                        val code = CharArray(cursor.size)
                        cursor.index = 0
                        while (cursor.index < cursor.size) {
                            val step = counterB + 39
                            counterA = step % 128
                            code[cursor.index] =
                                (cs[input[cursor.size - 1 - cursor.index].code - base].code - key).toChar()
                            try {
                                val method = MethodLookup.find(-986271398) ?: run {
                                    val first = TextUtils.lastIndexOf("", '0', 0, 0) + 297
                                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                    val second = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 6
                                    val marker = Color.green(0).toChar()
                                    val seed = encodedBytes[2]
                                    MethodLookup.defineClass(
                                        first,
                                        second,
                                        marker,
                                        2069550276,
                                        false,
                                        unscrambleBytes((seed - 1).toByte().toShort(), seed.toInt(), seed.toInt()),
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                    )
                                }
                                // Steps the cursor forward
                                (method as Method).invoke(null, cursor, cursor)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                        result[0] = String(code)
                        return
                    }

                    // This branch is reached only when both flags are false and needs a non-null
                    // codes argument; each int is looked up in cs at its value minus base.
                    val input = codes!!
                    cursor.size = input.size
                    val code = CharArray(cursor.size)
                    cursor.index = 0
                    while (cursor.index < cursor.size) {
                        code[cursor.index] =
                            (cs[input[cursor.size - 1 - cursor.index] - base].code - key).toChar()
                        // Unlike the other two branches, this loop moves the cursor with a plain
                        // increment, so every position from 0 upward is filled.
                        cursor.index++
                    }
                    result[0] = String(code)
                }
            }
        }
    }
}
