/*
 * Builds the navigation directions for two actions out of the digital-transaction screen, one
 * carrying a Details value and one carrying an ImpactDataFlow value. Callers use the outer
 * companion's factory functions, which wrap the argument in a private data class. The navigation
 * component then reads actionId and arguments from it. The arguments getter stores the value in a
 * Bundle as Parcelable or Serializable, depending on which interface the class implements, and
 * throws otherwise. Bundle keys, toString text and exception messages are produced at runtime by
 * each class's decryptChars, which calls reflectively resolved helpers and writes its result into
 * a one-element array.
 */
package app.com.brd.ui.digitaltransaction.display

import android.graphics.ImageFormat
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.navigation.NavDirections
import app.com.brd.R
import app.com.brd.ui.digitaltransaction.customModel.Details
import app.com.brd.ui.digitaltransaction.impact.data.ImpactDataFlow
import app.reflect.CharPermuter
import reflect.MethodLookup
import app.reflect.PairHolder
import java.io.Serializable
import java.lang.reflect.Method

/**
 * The private constructor means this class is never instantiated; only its companion's factory
 * functions are used.
 */
class DigitalTransactionFragmentDirections private constructor() {
    /**
     * Equality and hashing are overridden below so that they depend only on details.
     */
    private data class ActionDigitalTransactionFragmentToDigitalTransactionDetailsFragment(
            val details: Details
    ) : NavDirections {
        override val actionId: Int = R.id.action_digitalTransactionFragment_to_digitalTransactionDetailsFragment

        /**
         * A getter with no backing field, so every access builds a fresh Bundle from the current
         * details value.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check is made on the declared class, not on the runtime instance, and
                // Parcelable is tested first, so a class implementing both interfaces is stored
                // with putParcelable.
                if (Parcelable::class.java.isAssignableFrom(Details::class.java)) {
                    // decryptChars returns nothing, so a one-element array serves as its output
                    // slot and is read back as a String.
                    val key = arrayOfNulls<Any>(1)
                    decryptChars(-ImageFormat.getBitsPerPixel(0), charArrayOf(), key)
                    // intern() makes the decoded key the canonical String instance, so equal keys
                    // produced on separate calls share one object.
                    result.putParcelable((key[0] as String).intern(), details as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Details::class.java)) {
                    val key = arrayOfNulls<Any>(1)
                    decryptChars(((android.os.Process.getThreadPriority(0) + 20) shr 6) + 1, charArrayOf(), key)
                    result.putSerializable((key[0] as String).intern(), details as Serializable)
                } else {
                    val suffix = arrayOfNulls<Any>(1)
                    decryptChars((ViewConfiguration.getTouchSlop() shr 8) + 1, charArrayOf(), suffix)
                    // The exception message is the class name followed by decoded text, and it is
                    // thrown only when Details is neither Parcelable nor Serializable.
                    throw UnsupportedOperationException(Details::class.java.name + (suffix[0] as String).intern())
                }
                return result
            }

        /**
         * The text is a decoded prefix, then details, then a decoded suffix, with both pieces
         * decoded anew on each call.
         */
        override fun toString(): String {
            val prefix = arrayOfNulls<Any>(1)
            decryptChars(View.resolveSize(0, 0) + 1, charArrayOf(), prefix)
            val builder = StringBuilder((prefix[0] as String).intern()).append(details)
            val suffix = arrayOfNulls<Any>(1)
            decryptChars(1 - (ViewConfiguration.getScrollBarFadeDuration() shr 16), charArrayOf(), suffix)
            return builder.append((suffix[0] as String).intern()).toString()
        }

        override fun hashCode(): Int {
            return details.hashCode()
        }

        /**
         * Two instances are equal when their details are equal, which matches hashCode using only
         * details.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionDigitalTransactionFragmentToDigitalTransactionDetailsFragment) return false
            if (details != other.details) return false
            return true
        }

        companion object {
            /**
             * The table is an empty array rather than null, so the null branch in
             * decodeStringTable is not taken.
             */
            private val stringTable: ByteArray? = byteArrayOf()
            /**
             * This key is not used directly. decryptChars XORs it with a second constant before
             * permuting and passes it unchanged to the per-character helper.
             */
            private val xorKey = -6450540375851454775L

            // Builds a short string from stringTable; each byte becomes one char with a zero high byte.
            @JvmStatic
            private fun decodeStringTable(start: Int, xorStart: Byte, key: Byte): String {
                // The first output byte is 67 - key * 4, and each later byte adds the next table
                // entry to the running value.
                var value = 67 - key * 4
                // The output holds 1 - count bytes and ends when out reaches last. For example,
                // with xorStart 0 the array has one byte and the loop returns right after writing
                // it, without reading the table.
                val count = xorStart * 3
                var index = 4 - start * 4
                val table = stringTable
                val outArray = ByteArray(1 - count)
                val last = 0 - count
                var out = 0
                // With no table, the start value is shifted by last and the read index moves
                // forward one place, though the loop would then fail on the first table read.
                if (table == null) {
                    value = last + value
                    index++
                }
                while (true) {
                    outArray[out] = value.toByte()
                    if (out == last)
                        // ISO-8859-1 maps each byte to the char with the same value, as the
                        // comment above says.
                        return String(outArray, Charsets.ISO_8859_1)
                    val next = table!![index]
                    out++
                    value += next
                    index++
                }
            }

            // Decodes inChars through reflectively resolved helpers and stores the text in outObjects[0].
            @JvmStatic
            private fun decryptChars(length: Int, inChars: CharArray, outObjects: Array<Any?>) {
                // The first flowBlock chars of the permuted array are key material. They are mixed
                // into later chars and are left out of the returned text.
                val flowBlock = 4
                val p = CharPermuter()
                val s = CharPermuter.permute(xorKey xor 0xda446ec43d8e9a58uL.toLong(), inChars, length)
                p.position = flowBlock
                // Nothing in this loop body changes p.position, so the loop depends on the second
                // reflective helper to advance it.
                while (p.position < s.size) {
                    p.end = p.position - flowBlock
                    val idx = p.position
                    // Each char from index 4 on is XORed with one of the first four chars, picked
                    // by position % 4. For example, position 6 pairs with position 2.
                    val keyMat = (s[p.position].code xor s[p.position % flowBlock].code).toLong()
                    // The second argument is the offset past the key block, such as 2 for position
                    // 6.
                    val keyRot = p.end.toLong()
                    val keyXor = xorKey
                    val value = try {
                        // The resolved Method is looked up by an integer id first. Only on a miss
                        // is it resolved from the computed arguments, then invoked as a static
                        // method with a null receiver.
                        var cachedMethod: Any? = MethodLookup.cachedMethod(-212998403)
                        if (cachedMethod == null) {
                            val lookupByte: Byte = 0
                            cachedMethod = MethodLookup.resolveMethod(TextUtils.getOffsetBefore("", 0) + 106, View.MeasureSpec.getMode(0) + 6, (View.MeasureSpec.getSize(0) + 53785).toChar(), 1294041955, false, decodeStringTable(lookupByte.toInt(), lookupByte, lookupByte), arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE))
                        }
                        (cachedMethod as Method).invoke(null, keyMat, keyRot, keyXor) as Char
                    } catch (thrown: Throwable) {
                        // Reflection wraps the helper's exception, so its cause is rethrown when
                        // present to surface the original error.
                        throw thrown.cause ?: thrown
                    }
                    // The char is replaced in place, so later iterations read the
                    // already-transformed earlier values.
                    s[idx] = value
                    try {
                        var cachedMethod: Any? = MethodLookup.cachedMethod(1863778244)
                        if (cachedMethod == null) {
                            val quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            cachedMethod = MethodLookup.resolveMethod((ViewConfiguration.getScrollBarSize() shr 8) + 60, ExpandableListView.getPackedPositionType(0L) + 6, (43249 - (if (quartSecDegrees > 0.0) 1 else if (quartSecDegrees == 0.0) 0 else -1)).toChar(), -780494246, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (cachedMethod as Method).invoke(null, p, p)
                    } catch (thrown: Throwable) {
                        throw thrown.cause ?: thrown
                    }
                }
                // The result skips the key block, so s must hold at least four chars or the String
                // constructor throws.
                outObjects[0] = String(s, flowBlock, s.size - flowBlock)
            }
        }
    }

    private data class ActionDigitalTransactionFragmentToImpactDisplayFragment(
            val dataFlow: ImpactDataFlow
    ) : NavDirections {
        /**
         * The action id links this object to its navigation-graph action, and the ImpactDataFlow
         * goes in the arguments below.
         */
        override val actionId: Int = R.id.action_digitalTransactionFragment_to_impactDisplayFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // As in the other action, Parcelable wins over Serializable, and the test is on
                // ImpactDataFlow's class.
                if (Parcelable::class.java.isAssignableFrom(ImpactDataFlow::class.java)) {
                    val key = arrayOfNulls<Any>(1)
                    decryptChars(185 - AndroidCharacter.getMirror('0').code, charArrayOf(), key)
                    result.putParcelable((key[0] as String).intern(), dataFlow as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ImpactDataFlow::class.java)) {
                    val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    val key = arrayOfNulls<Any>(1)
                    decryptChars(138 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1), charArrayOf(), key)
                    result.putSerializable((key[0] as String).intern(), dataFlow as Serializable)
                } else {
                    val complexToFloat = TypedValue.complexToFloat(0)
                    val suffix = arrayOfNulls<Any>(1)
                    decryptChars((if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 46901, charArrayOf(), suffix)
                    // This is reached only when ImpactDataFlow implements neither interface, and
                    // the message again is the class name plus decoded text.
                    throw UnsupportedOperationException(ImpactDataFlow::class.java.name + (suffix[0] as String).intern())
                }
                return result
            }

        override fun toString(): String {
            val prefix = arrayOfNulls<Any>(1)
            decryptChars((ViewConfiguration.getJumpTapTimeout() shr 16) + 13327, charArrayOf(), prefix)
            val builder = StringBuilder((prefix[0] as String).intern()).append(dataFlow)
            val suffix = arrayOfNulls<Any>(1)
            // Unlike the other calls, this one passes a one-char input array to decryptChars.
            decryptChars(29008 - TextUtils.indexOf("", '0', 0), charArrayOf('\uc4ba'), suffix)
            return builder.append((suffix[0] as String).intern()).toString()
        }

        override fun hashCode(): Int {
            return dataFlow.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionDigitalTransactionFragmentToImpactDisplayFragment) return false
            if (dataFlow != other.dataFlow) return false
            return true
        }

        companion object {
            private val xorKey = 1478762416414806132L

            // Decodes inChars through reflectively resolved helpers and stores the text in outObjects[0].
            @JvmStatic
            private fun decryptChars(len: Int, inChars: CharArray, outObjects: Array<Any?>) {
                // PairHolder carries the length in end and the loop index in position, and the
                // same instance is passed to the helpers as both of their object arguments.
                val p = PairHolder()
                p.end = len
                val length = inChars.size
                val origBits = LongArray(length)
                p.position = 0
                // The first pass turns each input char code into a long through a reflective
                // helper and stores it in origBits at the same index.
                while (p.position < inChars.size) {
                    val _pos = p.position
                    val _val = inChars[p.position]
                    val value = try {
                        var method: Any? = MethodLookup.cachedMethod(-80743950)
                        if (method == null) {
                            val complexToFloat = TypedValue.complexToFloat(0)
                            method = MethodLookup.resolveMethod((if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 36, 6 - (ViewConfiguration.getMaximumFlingVelocity() shr 16), (ExpandableListView.getPackedPositionGroup(0L) + 36910).toChar(), 1162056812, false, "", arrayOf<Class<*>>(java.lang.Integer.TYPE, Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, _val.code, p, p) as Long
                    } catch (e: Throwable) {
                        // If the caught throwable has a cause, the cause is thrown, and otherwise
                        // the original is rethrown.
                        throw e.cause ?: throw e
                    }
                    // Each stored value is XORed with the class key combined with a second
                    // constant.
                    origBits[_pos] = value xor (xorKey xor 0x2513b1a0286094e7L)
                    try {
                        // This helper is invoked once per iteration, and since the loop body never
                        // changes p.position, it is what moves the loop forward.
                        var method: Any? = MethodLookup.cachedMethod(2115236661)
                        if (method == null) {
                            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                            method = MethodLookup.resolveMethod(30 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1), 5 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1), TextUtils.getCapsMode("", 0, 0).toChar(), -1065380181, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, p, p)
                    } catch (e: Throwable) {
                        throw e.cause ?: throw e
                    }
                }
                // The second pass converts the stored longs to chars, and the output has the same
                // length as inChars.
                val outChars = CharArray(length)
                p.position = 0
                while (p.position < inChars.size) {
                    // toInt().toChar() keeps only the low 16 bits of each stored long.
                    outChars[p.position] = origBits[p.position].toInt().toChar()
                    try {
                        // This uses the same cache id as the first pass's advancing helper, so
                        // both passes refer to the same lookup entry.
                        var method: Any? = MethodLookup.cachedMethod(2115236661)
                        if (method == null) {
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            method = MethodLookup.resolveMethod(30 - KeyEvent.keyCodeFromString(""), 7 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1), (ViewConfiguration.getPressedStateDuration() shr 16).toChar(), -1065380181, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, p, p)
                    } catch (e: Throwable) {
                        throw e.cause ?: throw e
                    }
                }
                outObjects[0] = String(outChars)
            }
        }
    }

    companion object {
        /**
         * The return type is NavDirections, which keeps the private data class hidden from
         * callers.
         */
        fun actionDigitalTransactionFragmentToDigitalTransactionDetailsFragment(details: Details): NavDirections = ActionDigitalTransactionFragmentToDigitalTransactionDetailsFragment(details)

        fun actionDigitalTransactionFragmentToImpactDisplayFragment(dataFlow: ImpactDataFlow): NavDirections = ActionDigitalTransactionFragmentToImpactDisplayFragment(dataFlow)
    }
}
