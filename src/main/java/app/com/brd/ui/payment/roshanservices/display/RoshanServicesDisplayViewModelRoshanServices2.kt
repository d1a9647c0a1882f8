/*
 * Binds a one-argument call to onListItemClick on a RoshanServicesDisplayViewModel receiver, with
 * invoke(Any?) unboxing to Int and returning Unit. The FunctionReferenceImpl name and signature
 * come from decryptName and decryptSignature, which pass a byte array and an offset to
 * decryptStrings. decryptStrings first remaps keyChars through a looked-up helper into a table and
 * gets a shift from keyInt through another helper. It then reads its input in reverse, indexes the
 * table with each element adjusted by the offset, and subtracts the shift. The useBytes and
 * useChars flags choose which input is read, and decodeBytes builds strings for
 * MethodLookup.loadMethod.
 */
package app.com.brd.ui.payment.roshanservices.display

import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.IntPair
import reflect.MethodLookup
import java.lang.reflect.Method
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The constructor argument p becomes the bound receiver, and arity 1 matches the Int forwarded by
 * invoke(Int).
 */
private class RoshanServicesDisplayViewModelRoshanServices2(
    p: Any?
) : FunctionReferenceImpl(1, p, RoshanServicesDisplayViewModel::class.java, decryptName(), decryptSignature(), 0), Function1<Any?, Any?> {
    /**
     * Unboxing through Number accepts any boxed numeric type, and toInt truncates a Long or
     * Double. The updates to fieldIndex and scratchB around the call do not affect the return
     * value.
     */
    public override operator fun invoke(p: Any?): Any? {
        val i1 = fieldIndex + 121
        scratchB = i1 % 128
        invoke((p as Number).toInt())
        val unit = Unit
        val i3 = scratchB + 45
        fieldIndex = i3 % 128
        return unit
    }
    /**
     * The receiver is cast on each call, so a receiver of another type throws ClassCastException
     * before onListItemClick runs.
     */
    public fun invoke(i: Int) {
        val i3 = scratchB + 41
        fieldIndex = i3 % 128
        (receiver as RoshanServicesDisplayViewModel).onListItemClick(i)
        val i5 = fieldIndex + 1
        scratchB = i5 % 128
    }
    companion object {
        /**
         * keyChars, useBytes and useChars are vars that steer decryptStrings. keyChars is the
         * source of the lookup table, useBytes selects the byte path, and when useBytes is false
         * useChars picks the char path over the int path.
         */
        private val keyBytes = ByteArray(0)
        private val keyInt: Int = 2083946329
        private var keyChars = CharArray(0)
        private var useBytes: Boolean = true
        private var useChars: Boolean = true
        private var scratchB: Int = 0
        private var fieldIndex: Int = 1
        private var stateIndex: Int = 0
        private var stepIndex: Int = 1
        private val keyLength: Int = 33
        /**
         * Only the byte array and the offset are supplied, and the int and char inputs are null.
         * That matches the byte path taken while useBytes is true.
         */
        private fun decryptName(): String {
            val byteArray = ByteArray(0)
            val i2 = android.view.KeyEvent.normalizeMetaState(0) + 127
            val objArray = arrayOfNulls<Any?>(1)
            decryptStrings(byteArray, null, i2, null, objArray)
            return (objArray[0] as String).intern()
        }
        /**
         * Works like decryptName except that the offset is 127 plus a shifted platform timeout.
         * The result becomes the signature argument.
         */
        private fun decryptSignature(): String {
            val byteArray = ByteArray(0)
            val i3 = 127 + (android.view.ViewConfiguration.getKeyRepeatTimeout() shr 16)
            val objArray3 = arrayOfNulls<Any?>(1)
            decryptStrings(byteArray, null, i3, null, objArray3)
            return (objArray3[0] as String).intern()
        }
        /**
         * Writes its result to objArray[0]. Each path computes out[k] = table[input[n-1-k]
         * adjusted by i] - shift, so the output is the input reversed and remapped. For example,
         * with n = 3, out[0] comes from input[2]. The byte path adds i, while the int and char
         * paths subtract it.
         */
        private fun decryptStrings(
            byteArray: ByteArray,
            intArray: IntArray?,
            i: Int,
            charArray: CharArray?,
            objArray: Array<Any?>
        ) {
            val com2 = IntPair()
            var table = keyChars
            // The remapped array replaces table only for this call, and keyChars itself is left
            // unchanged.
            if (table != null) {
                val length = table.size
                val decoded = CharArray(length)
                var i2 = 0
                while (i2 < length) {
                    val i3 = stepIndex + 27
                    stateIndex = i3 % 128
                    // Both branches call the helper with id 884647761 on the char code and store
                    // its char result at position i2. They differ only in how the lookup arguments
                    // are derived on a cache miss.
                    if (i3 % 2 != 0) {
                        val c = table[i2]
                        val charValue = try {
                            val obj = arrayOf<Any?>(c.code)
                            var method = MethodLookup.cachedMethod(884647761)
                            if (method == null) {
                                method = MethodLookup.loadMethod(48 - Color.argb(0, 0, 0, 0), 6 - Color.blue(0),
                                    TextUtils.getCapsMode("", 0, 0).toChar(), -1965636913, false, "",
                                    arrayOf<Class<*>>(Int::class.java))
                            }
                            (method as Method).invoke(null, *obj) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[i2] = charValue
                        continue
                    }
                    val c = table[i2]
                    val charValue = try {
                        val obj = arrayOf<Any?>(c.code)
                        var method = MethodLookup.cachedMethod(884647761)
                        if (method == null) {
                            val i4 = android.os.Process.getGidForName("") + 49
                            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            method = MethodLookup.loadMethod(i4,
                                (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 6,
                                TextUtils.indexOf("", "").toChar(), -1965636913, false, "",
                                arrayOf<Class<*>>(Int::class.java))
                        }
                        (method as Method).invoke(null, *obj) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[i2] = charValue
                    i2++
                }
                table = decoded
            }
            // The shift is computed once per call from keyInt, so every char of one result has the
            // same amount subtracted.
            val key = keyInt
            val shift = try {
                val obj = arrayOf<Any?>(key)
                var method = MethodLookup.cachedMethod(-527748713)
                if (method == null) {
                    val i2 = (ViewConfiguration.getLongPressTimeout() shr 16) + 535
                    val i3 = Color.green(0) + 3
                    val c = (KeyEvent.getMaxKeyCode() shr 16).toChar()
                    val b = (-1).toByte()
                    val b1 = (-b).toByte()
                    method = MethodLookup.loadMethod(i2, i3, c, 1592218633, false, decodeBytes(b, b1, (b1 - 1).toByte()),
                        arrayOf<Class<*>>(Int::class.java))
                }
                (method as Method).invoke(null, *obj) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Bytes are signed, so the offset i must bring every value into the table's index
            // range. For example, an offset of 127 and a byte of -5 read table[122].
            if (useBytes) {
                com2.length = byteArray.size
                val charArray2 = CharArray(com2.length)
                com2.index = 0
                // The looked-up helper advances com2.index
                while (com2.index < com2.length) {
                    // Indexing at length - 1 - index reverses the input, so with length 4, output
                    // position 0 comes from byte 3.
                    charArray2[com2.index] = (table[byteArray[com2.length - 1 - com2.index] + i].code - shift).toChar()
                    try {
                        // The same IntPair fills both argument slots.
                        val obj = arrayOf<Any?>(com2, com2)
                        var method = MethodLookup.cachedMethod(-986271398)
                        if (method == null) {
                            val i2 = Color.red(0) + 296
                            val i3 = View.getDefaultSize(0, 0) + 6
                            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                            val c = (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1).toChar()
                            val b = (-1).toByte()
                            val b1 = (b + 1).toByte()
                            method = MethodLookup.loadMethod(i2, i3, c, 2069550276, false, decodeBytes(b, b1, b1),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *obj)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Returning here means useChars is never consulted while useBytes is true.
                objArray[0] = String(charArray2)
                return
            }
            // Int path, taken when both flags are false. intArray must be non-null or !! throws
            // NullPointerException, and here the loop index is advanced locally rather than by a
            // helper.
            if (!useChars) {
                com2.length = intArray!!.size
                val charArray3 = CharArray(com2.length)
                com2.index = 0
                while (com2.index < com2.length) {
                    charArray3[com2.index] = (table[intArray[com2.length - 1 - com2.index] - i].code - shift).toChar()
                    com2.index++
                }
                objArray[0] = String(charArray3)
                return
            }
            // Char path, taken when useBytes is false and useChars is true. charArray must be
            // non-null, each char code minus i indexes the table, and the index is advanced by the
            // same helper the byte path uses.
            val i2 = stepIndex + 55
            stateIndex = i2 % 128
            com2.length = charArray!!.size
            val charArray4 = CharArray(com2.length)
            com2.index = 0
            while (com2.index < com2.length) {
                charArray4[com2.index] = (table[charArray[com2.length - 1 - com2.index].code - i].code - shift).toChar()
                try {
                    val obj2 = arrayOf<Any?>(com2, com2)
                    var method = MethodLookup.cachedMethod(-986271398)
                    if (method == null) {
                        val i4 = Color.blue(0) + 296
                        val i5 = 6 - View.MeasureSpec.getMode(0)
                        val c = (ViewConfiguration.getTapTimeout() shr 16).toChar()
                        val b = (-1).toByte()
                        val b1 = (b + 1).toByte()
                        method = MethodLookup.loadMethod(i4, i5, c, 2069550276, false, decodeBytes(b, b1, b1),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *obj2)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val i4 = stepIndex + 111
                stateIndex = i4 % 128
            }
            objArray[0] = String(charArray4)
        }
        /**
         * Returns 4*b3 + 1 chars. The first char is the low byte of 116 - 4*b2, and each next
         * value adds keyBytes at successive positions starting at b + 5. When bArr is null, the
         * start becomes b + 4 + 4*b3. For example, b3 = 0 and b2 = 0 give one char with code 116.
         */
        private fun decodeBytes(b: Byte, b2: Byte, b3: Byte): String {
            val bArr = keyBytes
            var i7 = 116 - b2 * 4
            val i = b3 * 4
            var i3 = b + 4
            val byteArray = ByteArray(i + 1)
            var i4 = -1
            if (bArr == null) {
                i7 = i3 + i
            }
            while (true) {
                i4++
                byteArray[i4] = i7.toByte()
                i3++
                if (i4 == i) {
                    // Each byte becomes one char with a zero high byte
                    return String(CharArray(byteArray.size) { (byteArray[it].toInt() and 0xff).toChar() })
                }
                // The addition follows the end check, so the final byte consumes no extra keyBytes
                // entry.
                i7 += bArr[i3]
            }
        }
    }
}
