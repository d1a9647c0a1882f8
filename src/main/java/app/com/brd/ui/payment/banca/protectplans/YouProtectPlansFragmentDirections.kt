/*
 * Builds the navigation action that leads from the protect plans screen to the plan details
 * screen, carrying a plan type string and an AccountInfo. Callers get a NavDirections from the
 * public companion factory, and the navigation component then reads actionId and arguments from
 * it. The argument keys and the toString text are not written as literals; decode builds them at
 * runtime and each result is interned. decode finds its helper methods by reflection through
 * MethodLookup, and methodName builds some of the names it looks up.
 */
package app.com.brd.ui.payment.banca.protectplans

import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.os.Process
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.navigation.NavDirections
import app.com.brd.R
import com.veldarex.shared.data.model.loginmodel.AccountInfo
import java.io.Serializable
import java.lang.reflect.Method
import app.reflect.IntPair
import reflect.MethodLookup

/**
 * The private constructor means the class is never instantiated; it only holds the companion
 * factory and the private action type.
 */
class YouProtectPlansFragmentDirections private constructor() {
    /**
     * Being a data class, two actions with equal planType and accountInfo are equal and share a
     * hashCode.
     */
    private data class ActionYouProtectPlansFragmentToPlansDetailsFragment(
        val planType: String,
        val accountInfo: AccountInfo
    ) : NavDirections {
        override val actionId: Int =
            R.id.action_youProtectPlansFragment_to_plansDetailsFragment

        /**
         * A new Bundle is built on every read. Parcelable is tested before Serializable, so an
         * AccountInfo that implements both is stored as a Parcelable. If it implements neither,
         * the getter throws instead of returning a Bundle that lacks the account.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString(decode(byteArrayOf(), null, Gravity.getAbsoluteGravity(0, 0) + 127, null).intern(), planType)
                if (Parcelable::class.java.isAssignableFrom(AccountInfo::class.java)) {
                    result.putParcelable(decode(byteArrayOf(), null, 127 - (ViewConfiguration.getFadingEdgeLength() shr 16), null).intern(), accountInfo as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(AccountInfo::class.java)) {
                    result.putSerializable(decode(byteArrayOf(), null, TextUtils.lastIndexOf("", '0', 0, 0) + 128, null).intern(), accountInfo as Serializable)
                } else {
                    // The exception message starts with the fully qualified class name, followed
                    // by a decoded suffix.
                    throw UnsupportedOperationException("${AccountInfo::class.java.name}${decode(byteArrayOf(), null, View.MeasureSpec.makeMeasureSpec(0, 0) + 127, null).intern()}")
                }
                return result
            }

        /**
         * The output is made of decoded fragments placed around planType and around accountInfo's
         * own toString output.
         */
        override fun toString(): String =
            decode(byteArrayOf(), null, TextUtils.getCapsMode("", 0, 0) + 127, null).intern() + planType +
                decode(byteArrayOf(), null, 127 - Color.green(0), null).intern() + accountInfo +
                decode(byteArrayOf(-95), null, View.getDefaultSize(0, 0) + 127, null).intern()

        /**
         * The fields set up decode and methodName. charTable is the lookup alphabet, decodeKey
         * produces the shift, and nameBytes supplies the steps for methodName. Of the two flags,
         * the first one checked that is true picks the input array that decode reads.
         */
        private companion object {
            private val nameBytes: ByteArray? = byteArrayOf()
            private val charTable: CharArray? = charArrayOf()
            private val decodeKey: Int = 2083946477
            private val useCharInput: Boolean = true
            private val useByteInput: Boolean = true

            // Runs a reflective call and rethrows the underlying cause of any failure.
            private inline fun <T> invokeUnwrapped(block: () -> T): T =
                try {
                    // An exception thrown inside a method called through Method.invoke arrives
                    // wrapped in InvocationTargetException. Rethrowing its cause lets the callee's
                    // own exception surface.
                    block()
                } catch (e: Throwable) {
                    // A throwable without a cause is rethrown unchanged.
                    throw e.cause ?: e
                }

            // Rebuilds an obfuscated string from its encoded form and the character table.
            private fun decode(bytes: ByteArray?, ints: IntArray?, offset: Int, chars: CharArray?): String {
                // The cursor holds index and length. It is shared with the reflective advance
                // call, which receives the cursor as both of its arguments.
                val cursor = IntPair()
                // When charTable is non-null, each of its chars is passed through a reflectively
                // resolved Int-taking method into a new array. charTable itself is left unchanged.
                var table = charTable
                if (table != null) {
                    val length = table.size
                    val mapped = CharArray(length)
                    for (i in 0 until length) {
                        val c = table[i]
                        mapped[i] = invokeUnwrapped {
                            // getCached is consulted first. MethodLookup.resolve is called only
                            // when getCached returns null.
                            var method: Any? = MethodLookup.getCached(884647761)
                            if (method == null) {
                                method = MethodLookup.resolve(
                                    48 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                                    (ViewConfiguration.getScrollBarSize() shr 8) + 6,
                                    View.MeasureSpec.getMode(0).toChar(), -1965636913, false, "",
                                    arrayOf<Class<*>>(Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, c.code) as Char
                        }
                    }
                    table = mapped
                }
                val key = decodeKey
                // The shift comes from passing decodeKey to another resolved method. It is
                // subtracted from every table char that is read.
                val shift = invokeUnwrapped {
                    var method: Any? = MethodLookup.getCached(-527748713)
                    if (method == null) {
                        val seed = 0.toByte()
                        method = MethodLookup.resolve(
                            View.resolveSizeAndState(0, 0, 0) + 535,
                            AndroidCharacter.getMirror('0').code - 45,
                            (KeyEvent.getMaxKeyCode() shr 16).toChar(), 1592218633, false,
                            methodName(seed.toInt(), seed, (seed + 1).toByte().toShort()),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, key) as Int
                }
                // In this branch the input is read back to front. For a length of 3, out[0] comes
                // from bytes[2] and out[2] from bytes[0]. A null bytes array throws at the !!
                // operator.
                if (useByteInput) {
                    cursor.length = bytes!!.size
                    val out = CharArray(cursor.length)
                    cursor.index = 0
                    while (cursor.index < cursor.length) {
                        // Adding an Int to a Kotlin Byte gives an Int, and bytes are signed. For
                        // example, a byte of -5 with an offset of 10 reads table index 5.
                        out[cursor.index] = (table!![bytes[cursor.length - 1 - cursor.index] + offset].code - shift).toChar()
                        // Advances the cursor
                        invokeUnwrapped {
                            // This loop never changes cursor.index itself. It depends on this
                            // reflective call to move the cursor forward, or it would not end.
                            var method: Any? = MethodLookup.getCached(-986271398)
                            if (method == null) {
                                val seed = 0.toByte()
                                method = MethodLookup.resolve(
                                    295 - ExpandableListView.getPackedPositionChild(0L),
                                    6 - View.getDefaultSize(0, 0),
                                    (-1 - Process.getGidForName("")).toChar(), 2069550276, false,
                                    methodName(seed.toInt(), seed, seed.toShort()),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, cursor, cursor)
                        }
                    }
                    return String(out)
                }
                // In this branch each char's code minus offset selects the table entry, again
                // reading the input in reverse.
                if (useCharInput) {
                    cursor.length = chars!!.size
                    val out = CharArray(cursor.length)
                    cursor.index = 0
                    while (cursor.index < cursor.length) {
                        out[cursor.index] = (table!![chars[cursor.length - 1 - cursor.index].code - offset].code - shift).toChar()
                        // Advances the cursor
                        invokeUnwrapped {
                            var method: Any? = MethodLookup.getCached(-986271398)
                            if (method == null) {
                                val seed = 0.toByte()
                                method = MethodLookup.resolve(
                                    (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 296,
                                    5 - KeyEvent.getModifierMetaStateMask().toByte(),
                                    KeyEvent.getDeadChar(0, 0).toChar(), 2069550276, false,
                                    methodName(seed.toInt(), seed, seed.toShort()),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, cursor, cursor)
                        }
                    }
                    return String(out)
                }
                // The IntArray path increments the index locally instead of calling the reflective
                // advance method.
                cursor.length = ints!!.size
                val out = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    out[cursor.index] = (table!![ints[cursor.length - 1 - cursor.index] - offset].code - shift).toChar()
                    cursor.index++
                }
                return String(out)
            }

            // Builds the name of a helper method that is looked up at runtime.
            private fun methodName(count: Int, start: Byte, seed: Short): String {
                // Output byte i is value minus the sum of source bytes at positions 4 through 3+i.
                // This holds because position is pre-incremented from 3 - start*3, and start is 0
                // at both call sites.
                val source = nameBytes
                // The result has last+1 characters. With count 0, as in both calls, last is 0, so
                // the first byte written is returned at once and the name is one character derived
                // from value.
                val last = count * 2
                var value = 116 - seed * 4
                var position = 3 - start * 3
                val out = ByteArray(last + 1)
                var index: Int
                if (source == null) {
                    index = 0
                    // When nameBytes is null, value is lowered by last instead. Any count above
                    // zero would then fail at source!! on the next step.
                    value += -last
                } else {
                    index = 0
                }
                while (true) {
                    position++
                    out[index] = value.toByte()
                    if (index == last) {
                        // Each byte becomes the char with the same low eight bits
                        return String(CharArray(out.size) { (out[it].toInt() and 0xFF).toChar() })
                    }
                    index++
                    value += -source!![position]
                }
            }
        }
    }

    companion object {
        /**
         * This is the only public way to create the action. It returns the private data class
         * typed as NavDirections, so callers see only actionId and arguments.
         */
        fun actionYouProtectPlansFragmentToPlansDetailsFragment(
            planType: String,
            accountInfo: AccountInfo
        ): NavDirections = ActionYouProtectPlansFragmentToPlansDetailsFragment(
            planType,
            accountInfo
        )
    }
}
