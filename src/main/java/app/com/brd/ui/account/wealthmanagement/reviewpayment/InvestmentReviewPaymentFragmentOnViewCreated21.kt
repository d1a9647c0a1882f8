/*
 * Acts as a bound, zero-argument function reference to navigateBack from ExtFragmentKt, with the
 * fragment supplied as receiver. Calling it casts the receiver to InvestmentReviewPaymentFragment
 * and navigates back. The reference name and JVM signature that AdaptedFunctionReference reports
 * are decrypted from CHARS while the superclass call is built. Per char, decrypt calls two
 * reflectively resolved helpers: the first turns the encrypted char into a long, and the second
 * mixes that long with its position, KEY and the caller's key. A final pass narrows each long to a
 * char. The loop index lives in an IntHolder that another reflective helper advances.
 */
package app.com.brd.ui.account.wealthmanagement.reviewpayment

import android.graphics.ImageFormat
import android.graphics.PointF
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.veldarex.shared.extensions.navigateBack
import java.lang.reflect.Method
import kotlin.jvm.internal.AdaptedFunctionReference
import app.reflect.IntHolder
import reflect.MethodLookup

/**
 * [InvestmentReviewPaymentFragment.onViewCreated] lambda: bound reference to [navigateBack]
 * on the fragment passed as receiver.
 */
internal class InvestmentReviewPaymentFragmentOnViewCreated21(
    receiver: Any?
) : AdaptedFunctionReference(
    0,
    receiver,
    Class.forName("com.veldarex.shared.extensions.ExtFragmentKt"),
    referenceName(),
    referenceSignature(),
    9
), Function0<Any?> {
    /**
     * The receiver must be an InvestmentReviewPaymentFragment, or the cast throws
     * ClassCastException.
     */
    override operator fun invoke() {
        (receiver as InvestmentReviewPaymentFragment).navigateBack()
    }

    companion object {
        /** Bytes used to build the names of the reflectively called helpers. */
        private val NAME_BYTES = byteArrayOf()
        private const val NAME_SEED = 234

        /** Encrypted reference name and signature. */
        private val CHARS = charArrayOf()
        /**
         * Fed with the position and the caller's key into the second per-char helper.
         */
        private const val KEY = -6433192158001408352L

        /**
         * PointF.length(0, 0) is 0, so the offset is 0 and the name starts at the beginning of
         * CHARS. The count is the packed-position type of 0 plus 12.
         */
        private fun referenceName(): String {
            val length = PointF.length(0.0f, 0.0f)
            val offset = if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1
            val key = (3779 - TextUtils.indexOf("", '0')).toChar()
            val count = ExpandableListView.getPackedPositionType(0L) + 12
            val out = arrayOfNulls<Any>(1)
            decrypt(offset, key, count, out)
            return (out[0] as String).intern()
        }

        /**
         * TextUtils.lastIndexOf on an empty string returns -1, so the offset is 12 and the
         * signature follows straight after the name in CHARS. The count is 70 whenever the process
         * id shifted right by 22 is zero, that is, for pids below 4194304.
         */
        private fun referenceSignature(): String {
            val offset = 11 - TextUtils.lastIndexOf("", '0', 0)
            val key = View.combineMeasuredStates(0, 0).toChar()
            val count = 70 - (android.os.Process.myPid() shr 22)
            val out = arrayOfNulls<Any>(1)
            decrypt(offset, key, count, out)
            return (out[0] as String).intern()
        }

        /** Decrypts [length] chars of [CHARS] starting at [offset] and stores the text in out[0]. */
        private fun decrypt(offset: Int, key: Char, length: Int, out: Array<Any?>) {
            // The holder's index is the loop counter for both passes. Only the reflective helper
            // moves it forward, so the loops rely on that call.
            val holder = IntHolder()
            val values = LongArray(length)
            holder.index = 0
            while (holder.index < length) {
                val position = holder.index
                // Reads CHARS at offset + position, so offset + length must not pass the end of
                // CHARS.
                val encrypted = CHARS[offset + position]
                val mixed = try {
                    val args = arrayOf<Any?>(encrypted.code)
                    var method = MethodLookup.getCached(-723015336)
                    if (method == null) {
                        val tableOffset = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 112
                        val entryLength = 6 - View.MeasureSpec.getSize(0)
                        val entryKey = View.resolveSizeAndState(0, 0, 0).toChar()
                        val b: Byte = 0
                        val b1: Byte = b
                        method = MethodLookup.resolve(
                            tableOffset, entryLength, entryKey, 1787546822, false,
                            decodeName(b.toShort(), b1.toInt(), b1.toShort()),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    // The helper's own exception is rethrown unwrapped instead of the reflection
                    // wrapper.
                    throw e.cause ?: e
                }
                val decrypted = try {
                    // The position is passed as a long, which makes the same encrypted char
                    // decrypt differently at different places.
                    val args = arrayOf<Any?>(mixed, position.toLong(), KEY, key.code)
                    var method = MethodLookup.getCached(-1106379734)
                    if (method == null) {
                        val tableOffset = View.getDefaultSize(0, 0) + 535
                        val entryLength = 2 - TextUtils.lastIndexOf("", '0', 0, 0)
                        val entryKey = (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar()
                        val b: Byte = 0
                        val b1: Byte = b
                        method = MethodLookup.resolve(
                            tableOffset, entryLength, entryKey, 6396340, false,
                            decodeName(b.toShort(), b1.toInt(), (b1 + 1).toByte().toShort()),
                            arrayOf<Class<*>>(
                                Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!,
                                Int::class.javaPrimitiveType!!
                            )
                        )
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Values stay as longs until the second pass.
                values[position] = decrypted
                // Advances holder.index.
                try {
                    val args = arrayOf<Any?>(holder, holder)
                    var method = MethodLookup.getCached(-1087935850)
                    if (method == null) {
                        val tableOffset = TextUtils.getOffsetBefore("", 0) + 414
                        val entryLength = android.os.Process.getGidForName("") + 11
                        val entryKey = TextUtils.indexOf("", "", 0, 0).toChar()
                        val b: Byte = 0
                        val b1: Byte = b
                        method = MethodLookup.resolve(
                            tableOffset, entryLength, entryKey, 21696264, false,
                            decodeName(b.toShort(), b1.toInt(), (b1 + 2).toByte().toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The second pass keeps only the low 16 bits of each long as the char.
            val chars = CharArray(length)
            holder.index = 0
            while (holder.index < length) {
                chars[holder.index] = values[holder.index].toInt().toChar()
                // Advances holder.index.
                try {
                    val args = arrayOf<Any?>(holder, holder)
                    var method = MethodLookup.getCached(-1087935850)
                    if (method == null) {
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val tableOffset = (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 413
                        val entryLength = AndroidCharacter.getMirror('0').code - 38
                        val entryKey = (ImageFormat.getBitsPerPixel(0) + 1).toChar()
                        val b: Byte = 0
                        val b1: Byte = b
                        method = MethodLookup.resolve(
                            tableOffset, entryLength, entryKey, 21696264, false,
                            decodeName(b.toShort(), b1.toInt(), (b1 + 2).toByte().toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Returned through out[0] and interned by the callers.
            out[0] = String(chars)
        }

        /** Builds a helper method name from [NAME_BYTES]. */
        private fun decodeName(start: Short, sizeFactor: Int, seed: Short): String {
            var index = 3 - start * 4
            val source = NAME_BYTES
            var value = seed * 2 + 105
            val scaled = sizeFactor * 3
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var pos: Int
            if (source == null) {
                pos = 0
                value = -index + last
            } else {
                pos = 0
            }
            while (true) {
                index++
                bytes[pos] = value.toByte()
                if (pos == last) {
                    // With sizeFactor 0, as every caller here passes, this returns after one byte
                    // and never reads NAME_BYTES.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
                }
                pos++
                value = -source[index] + value
            }
        }
    }
}
