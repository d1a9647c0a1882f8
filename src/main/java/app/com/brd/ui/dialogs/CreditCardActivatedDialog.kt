/*
 * Shows a bottom sheet that confirms a card activation. It shows a name and has close, set-PIN and
 * done buttons. `okCancel` builds the fragment: it puts the name into the arguments and stores up
 * to three callbacks on the instance. `onViewCreated` reads the name back and wires each button to
 * run its callback and then dismiss. The companion object produces its string keys at runtime
 * through `decodePairs` and `decodeKey`. Each fetches helper methods through `MethodLookup` by
 * integer id, or resolves them from a name built by `pairMethodName` or `keyMethodName`, and calls
 * them by reflection. `onDismiss` clears the callbacks.
 */
package app.com.brd.ui.dialogs

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.com.brd.databinding.CreditCardActivatedDialogBinding
import com.veldarex.shared.base.bottomsheets.BaseBottomSheetDialogFragment
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.toTitleCase
import java.lang.reflect.Method
import app.reflect.IntHolder
import reflect.MethodLookup
import app.reflect.ParsedFields

/**
 * Callbacks are kept in fields, not in the arguments `Bundle`, so they exist only on the very
 * instance that `okCancel` returned.
 */
class CreditCardActivatedDialog : BaseBottomSheetDialogFragment<CreditCardActivatedDialogBinding>(CreditCardActivatedDialogBinding::inflate) {

    companion object {
        /**
         * Byte table that `pairMethodName` reads at rising positions, one entry per character
         * after the first, to build helper-method names.
         */
        private val pairNameBytes = byteArrayOf()
        /**
         * Each entry is mapped through a looked-up helper at the start of `decodePairs`. The
         * mapped copy is then indexed as `row * width + column`.
         */
        private val pairTable = charArrayOf()
        /**
         * Mapped through the same helper as the `pairTable` entries. The resulting char code is
         * the row width for all index arithmetic in `decodePairs`.
         */
        private val tableWidth = '\u0cf5'

        private val keyNameBytes = byteArrayOf()
        private val keyChars = charArrayOf()
        /**
         * Passed unchanged as the third argument of the per-character helper in `decodeKey`.
         */
        private const val keySeed = 4639230547699873716L

        /**
         * Decoded once when the companion initialises and then interned. It is the key used to
         * read the name from the arguments.
         */
        private val USER_NAME: String

        init {
            val out = arrayOfNulls<Any>(1)
            // `out` is a one-slot output parameter. `decodePairs` assigns `out[0]` as its last
            // step, so when it returns normally the cast below finds a `String`.
            decodePairs(charArrayOf(), 8 - Process.getGidForName(""), (95 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toByte(), out)
            USER_NAME = (out[0] as String).intern()
        }

        /**
         * Every parameter is optional. A null callback is skipped on its click, but the sheet
         * still dismisses.
         */
        fun okCancel(name: String = "", setPin: ((View) -> Unit)? = null, done: ((View) -> Unit)? = null, close: (() -> Unit)? = null): CreditCardActivatedDialog {
            val args = Bundle()
            val out = arrayOfNulls<Any>(1)
            // `length` sets how many chars `decodeKey` reads from `keyChars`, starting at
            // `offset`. The `String` it writes is the `Bundle` key for the name.
            decodeKey(ViewConfiguration.getPressedStateDuration() shr 16, (16367 - (ViewConfiguration.getTapTimeout() shr 16)).toChar(), Drawable.resolveOpacity(0, 0) + 9, out)
            args.putString((out[0] as String).intern(), name)
            val fragment = CreditCardActivatedDialog()
            fragment.actionSetPin = setPin
            fragment.actionDone = done
            fragment.onClose = close
            fragment.arguments = args
            return fragment
        }

        // Decodes an obfuscated pair-encoded string into out[0]; helper methods are looked up reflectively.
        private fun decodePairs(data: CharArray, length: Int, shift: Byte, out: Array<Any?>) {
            // This method never sets the row fields of `state` or the first column it checks. It
            // only reads them after helper calls that receive `state`, so those calls are what
            // fill them.
            val state = ParsedFields()
            var table = pairTable
            val size = table.size
            val mapped = CharArray(size)
            // Builds the lookup table by passing every `pairTable` char through the helper. This
            // runs again on every call; the result is not cached.
            for (i in 0 until size) {
                val c = table[i]
                mapped[i] = try {
                    // `getCached` gives null until a method is held for this id. It is then
                    // resolved from a computed name with a single `Int` parameter.
                    var method = MethodLookup.getCached(1367257159)
                    if (method == null) {
                        val nameOffset = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 320
                        val nameLength = 5 - ImageFormat.getBitsPerPixel(0)
                        val nameKey = (3213 - TextUtils.getOffsetAfter("", 0)).toChar()
                        val first = pairNameBytes[0]
                        method = MethodLookup.resolve(nameOffset, nameLength, nameKey, -283978279, false,
                            pairMethodName((first - 1).toByte(), first, (first - 1).toByte().toInt()),
                            arrayOf<Class<*>>(Int::class.java))
                    }
                    (method as Method).invoke(null, c.code) as Char
                } catch (e: Throwable) {
                    // Reflection wraps a helper's exception in `InvocationTargetException`.
                    // Rethrowing the cause surfaces the helper's own exception, or the original
                    // exception when there is no cause.
                    throw e.cause ?: e
                }
            }
            table = mapped

            // The char code of this result is the number of columns in each table row.
            val width = try {
                var method = MethodLookup.getCached(1367257159)
                if (method == null) {
                    val nameOffset = 320 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                    val nameLength = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 6
                    val nameKey = (3213 - View.getDefaultSize(0, 0)).toChar()
                    val first = pairNameBytes[0]
                    method = MethodLookup.resolve(nameOffset, nameLength, nameKey, -283978279, false,
                        pairMethodName((first - 1).toByte(), first, (first - 1).toByte().toInt()),
                        arrayOf<Class<*>>(Int::class.java))
                }
                (method as Method).invoke(null, tableWidth.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            val result = CharArray(length)
            val pairEnd: Int
            // With an odd length the last char has no partner, so it is only shifted down by
            // `shift`. For example, length 5 gives `pairEnd` 4, pairs at indices 0 and 2, and
            // `result[4] = data[4] - shift`.
            if (length % 2 != 0) {
                pairEnd = length - 1
                result[pairEnd] = (data[pairEnd].code - shift).toChar()
            } else {
                pairEnd = length
            }
            // `pairEnd` is always even, so this skips only the case where it is 0, that is length
            // 0 or 1.
            if (pairEnd > 1) {
                state.index = 0
                while (state.index < pairEnd) {
                    state.firstChar = data[state.index]
                    state.secondChar = data[state.index + 1]
                    // Two equal chars are not looked up in the table; each is only shifted down by
                    // `shift`.
                    if (state.firstChar == state.secondChar) {
                        result[state.index] = (state.firstChar.code - shift).toChar()
                        result[state.index + 1] = (state.secondChar.code - shift).toChar()
                    } else {
                        // This helper takes `state` and `width` and returns a column. Comparing
                        // that column with `state.secondColumn` picks one of the three cases
                        // below.
                        val column = try {
                            var method = MethodLookup.getCached(-171403031)
                            if (method == null) {
                                val nameOffset = 111 - ExpandableListView.getPackedPositionChild(0L)
                                val minVolume = AudioTrack.getMinVolume()
                                val nameLength = 6 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
                                val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                                val nameKey = ((if (packed < 0L) -1 else if (packed == 0L) 0 else 1) + 1).toChar()
                                val lengthKey = (pairNameBytes[0] - 1).toByte()
                                val startKey = (lengthKey + 3).toByte()
                                method = MethodLookup.resolve(nameOffset, nameLength, nameKey, 1269103991, false,
                                    pairMethodName(lengthKey, startKey, (startKey - 3).toByte().toInt()),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                        Any::class.java, Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                        Any::class.java, Any::class.java, Int::class.java, Any::class.java))
                            }
                            (method as Method).invoke(null, state, state, width.code, state, state, width.code,
                                state, state, width.code, state, state, width.code, state) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // Same-column case: the first output comes from the index the helper
                        // returns, and the second from `secondRow * width + secondColumn`.
                        if (column == state.secondColumn) {
                            val firstIndex = try {
                                var method = MethodLookup.getCached(-269196218)
                                if (method == null) {
                                    val nameOffset = 302 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                                    val nameLength = View.resolveSizeAndState(0, 0, 0) + 6
                                    val nameKey = (17106 - TextUtils.indexOf("", "")).toChar()
                                    val lengthKey = (pairNameBytes[0] - 1).toByte()
                                    val startKey = lengthKey
                                    method = MethodLookup.resolve(nameOffset, nameLength, nameKey, 1368916440, false,
                                        pairMethodName(lengthKey, startKey, startKey.toInt()),
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java, Any::class.java,
                                            Int::class.java, Any::class.java))
                                }
                                (method as Method).invoke(null, state, state, width.code, width.code, state, state,
                                    width.code, width.code, state, width.code, state) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondIndex = state.secondRow * width.code + state.secondColumn
                            result[state.index] = table[firstIndex]
                            result[state.index + 1] = table[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            // Same-row case: each column moves one step left and wraps around.
                            // Adding `width - 1` before the modulo keeps the value non-negative.
                            // For example, with width 5, column 0 becomes (0 + 4) % 5 = 4 and
                            // column 3 becomes 2.
                            state.firstColumn = (state.firstColumn + width.code - 1) % width.code
                            state.secondColumn = (state.secondColumn + width.code - 1) % width.code
                            val firstIndex = state.firstRow * width.code + state.firstColumn
                            val secondIndex = state.secondRow * width.code + state.secondColumn
                            result[state.index] = table[firstIndex]
                            result[state.index + 1] = table[secondIndex]
                        } else {
                            // Otherwise each char keeps its own row and takes the other char's
                            // column. For example, with width 5, first (1, 2) and second (3, 0)
                            // give indices 1*5+0 = 5 and 3*5+2 = 17.
                            val firstIndex = state.firstRow * width.code + state.secondColumn
                            val secondIndex = state.secondRow * width.code + state.firstColumn
                            result[state.index] = table[firstIndex]
                            result[state.index + 1] = table[secondIndex]
                        }
                    }
                    // Advances by two. Because `pairEnd` is even, reads stop at `data[pairEnd -
                    // 1]`.
                    state.index += 2
                }
            }
            for (i in 0 until length) {
                // The final step XORs every char, including an unpaired last one, with one fixed
                // mask.
                result[i] = (result[i].code xor 0x359a).toChar()
            }
            out[0] = String(result)
        }

        /**
         * Builds a name one byte at a time. It starts at `120 - startKey`, and each later byte is
         * the previous one minus the next `pairNameBytes` entry, reading from `offsetKey * 2 + 4`.
         * The array size is `1 - 2 * lengthKey`, so `lengthKey` must be zero or negative. For
         * example, -1 gives three bytes.
         */
        private fun pairMethodName(lengthKey: Byte, startKey: Byte, offsetKey: Int): String {
            var position = offsetKey * 2 + 4
            val doubled = lengthKey * 2
            var value = 120 - startKey
            val bytes = ByteArray(1 - doubled)
            val last = 0 - doubled
            var i = 0
            while (true) {
                bytes[i] = value.toByte()
                if (i == last) {
                    // Bytes are read unsigned, so values 128 to 255 become chars U+0080 to U+00FF
                    // instead of negative codes.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                i++
                val next = pairNameBytes[position]
                position++
                value = -next + value
            }
        }

        // Decodes an obfuscated string key into out[0]; helper methods are looked up reflectively.
        private fun decodeKey(offset: Int, mask: Char, length: Int, out: Array<Any?>) {
            // Nothing in this method increments `counter.index` inside the first loop. It changes
            // only through the helper that receives `counter` twice, so the loop ends only if that
            // call advances it.
            val counter = IntHolder()
            val values = LongArray(length)
            counter.index = 0
            while (counter.index < length) {
                val i = counter.index
                // Reads `keyChars` from `offset`, so `offset + length` must not exceed
                // `keyChars.size`.
                val c = keyChars[offset + i]
                val mapped = try {
                    var method = MethodLookup.getCached(-723015336)
                    if (method == null) {
                        val nameOffset = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 112
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val nameLength = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 6
                        val nameKey = Color.red(0).toChar()
                        method = MethodLookup.resolve(nameOffset, nameLength, nameKey, 1787546822, false,
                            keyMethodName(0, 0, 2), arrayOf<Class<*>>(Int::class.java))
                    }
                    (method as Method).invoke(null, c.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Each stored value comes from a second helper applied to the mapped char, its
                // index, `keySeed` and the code of `mask`.
                values[i] = try {
                    var method = MethodLookup.getCached(-1106379734)
                    if (method == null) {
                        val nameOffset = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 535
                        val nameLength = 2 - TextUtils.lastIndexOf("", '0')
                        val nameKey = (ViewConfiguration.getPressedStateDuration() shr 16).toChar()
                        method = MethodLookup.resolve(nameOffset, nameLength, nameKey, 6396340, false,
                            keyMethodName(0, 0, 1),
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java))
                    }
                    (method as Method).invoke(null, mapped, i.toLong(), keySeed, mask.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                try {
                    var method = MethodLookup.getCached(-1087935850)
                    if (method == null) {
                        val nameOffset = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 414
                        val nanos = SystemClock.elapsedRealtimeNanos()
                        val nameLength = 11 - (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1)
                        val nameKey = (-1 - TextUtils.indexOf("", '0')).toChar()
                        method = MethodLookup.resolve(nameOffset, nameLength, nameKey, 21696264, false,
                            keyMethodName(0, 0, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, counter, counter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The second pass turns the longs into chars and advances `counter` through the same
            // helper id, so it reuses the cached method.
            val chars = CharArray(length)
            counter.index = 0
            while (counter.index < length) {
                // Converting Long to Int to Char keeps only the low 16 bits. For example, 0x10041
                // becomes 'A'.
                chars[counter.index] = values[counter.index].toInt().toChar()
                try {
                    var method = MethodLookup.getCached(-1087935850)
                    if (method == null) {
                        val nameOffset = 414 - TextUtils.indexOf("", "")
                        val nameLength = 10 - ExpandableListView.getPackedPositionType(0L)
                        val nameKey = ((Process.getThreadPriority(0) + 20) shr 6).toChar()
                        method = MethodLookup.resolve(nameOffset, nameLength, nameKey, 21696264, false,
                            keyMethodName(0, 0, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, counter, counter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            out[0] = String(chars)
        }

        /**
         * Works like `pairMethodName`, but starts at `109 - 2 * startKey`, adds `keyNameBytes`
         * entries, and moves `position` on before each read, starting from `3 - 3 * offsetKey`.
         * All callers pass `lengthKey` 0, so the array holds one byte, the method returns at once,
         * and `keyNameBytes` is never read.
         */
        private fun keyMethodName(lengthKey: Byte, offsetKey: Short, startKey: Byte): String {
            var value = 109 - startKey * 2
            var position = 3 - offsetKey * 3
            val doubled = lengthKey * 2
            val bytes = ByteArray(1 - doubled)
            val last = 0 - doubled
            var i = 0
            while (true) {
                position++
                bytes[i] = value.toByte()
                if (i == last) {
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                i++
                value += keyNameBytes[position]
            }
        }
    }

    /**
     * Set only by `okCancel` and cleared in `onDismiss`. None of the three is saved with the
     * fragment's state.
     */
    private var actionSetPin: ((View) -> Unit)? = null
    private var actionDone: ((View) -> Unit)? = null
    private var onClose: (() -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A sheet that the system rebuilds (rotation, process restore) has none of its caller's callbacks; it closes.
        if (savedInstanceState != null) return dismiss()

        // When there are no arguments, as on an instance not built by `okCancel`, no text is set
        // and no button gets a listener.
        arguments?.apply {
            binding.apply {
                // The `!!` throws `NullPointerException` when the arguments hold no string under
                // `USER_NAME`.
                tvName.text = getString(USER_NAME)!!.toTitleCase()
                // Each button runs its callback, if set, and then dismisses. The `this@` label is
                // needed because a bare `this` here would be the binding or the `Bundle`.
                btnClose.setSingleClickListener {
                    onClose?.invoke()
                    this@CreditCardActivatedDialog.dismiss()
                }
                btnSetPin.setSingleClickListener {
                    actionSetPin?.invoke(it)
                    this@CreditCardActivatedDialog.dismiss()
                }
                btnDone.setSingleClickListener {
                    actionDone?.invoke(it)
                    this@CreditCardActivatedDialog.dismiss()
                }
            }
        }
    }

    /**
     * Dropping the callbacks releases whatever the caller's lambdas captured once the sheet
     * closes. A later click finds them null and does nothing but dismiss.
     */
    override fun onDismiss(dialog: DialogInterface) {
        onClose = null
        actionSetPin = null
        actionDone = null
        super.onDismiss(dialog)
    }
}
