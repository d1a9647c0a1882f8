/*
 * Shows a bottom sheet that confirms a bill payment from a parcelled Model and can save a rendered
 * receipt image to the device's image collection. display builds the fragment with the model in
 * its arguments and a close callback; onViewCreated reads the model back, binds its fields to the
 * layout and wires the close and download buttons. Download renders a receipt view to a bitmap and
 * writes it through MediaStore on the IO dispatcher. Argument keys, text prefixes, date patterns,
 * column keys and error messages are produced at runtime by decoder functions. Each decoder writes
 * its result into a one-element array and calls helper methods looked up through MethodCache and
 * invoked by reflection.
 */
package app.com.brd.ui.dialogs.signinloader

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.os.Process
import android.os.SystemClock
import android.provider.MediaStore
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.com.brd.App
import app.com.brd.R
import app.com.brd.utils.Utils
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.animation.AnimUtils
import com.veldarex.shared.base.bottomsheets.BaseBottomSheetDialogFragment
import com.veldarex.shared.data.model.paymentsmodels.GetBill
import com.veldarex.shared.databinding.PaySuccessDialogBillManagementBinding
import com.veldarex.shared.extensions.currentDate
import com.veldarex.shared.extensions.formatAmount
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.toTitleCase
import guard.BlockState
import guard.LongState
import guard.MethodCache
import guard.MixState
import guard.ShiftState
import guard.TableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.parcelize.Parcelize
import java.io.IOException
import java.lang.reflect.Method
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The binding type is supplied to the base sheet through its inflate reference, so binding inside
 * onViewCreated refers to the pay-success bill-management layout.
 */
class BillManagementSuccessPayment : BaseBottomSheetDialogFragment<PaySuccessDialogBillManagementBinding>(PaySuccessDialogBillManagementBinding::inflate) {
    /**
     * Set only by display; it is a plain field and is not stored in the arguments, so an instance
     * created any other way keeps this empty lambda.
     */
    private var onClose: () -> Unit = {}

    companion object {
        /**
         * Step bytes read by methodName when it builds a name longer than one character.
         */
        private val methodNameBytes = byteArrayOf()
        /**
         * keyLong, keyInt and keyChar are not used as they stand: decodeMixed XORs each with the
         * same 64-bit mask before folding it into every output character.
         */
        private val keyLong = 2851546223259528994L
        private val keyInt = -1873447299
        private val keyChar = '\u767d'
        /**
         * Source characters for decodeTable, which passes each one through a reflected helper
         * before slicing out a string.
         */
        private val charTable = charArrayOf()
        /**
         * blockNameBytes feeds blockMethodName, and blockKeys supplies the round keys that
         * decodeBlocks runs through a helper before use.
         */
        private val blockNameBytes = byteArrayOf()
        private val blockKeys = intArrayOf()
        private val EXTRA_MODEL: String

        /**
         * Runs once when the companion is first touched, so EXTRA_MODEL is decoded before any
         * companion function can read it.
         */
        init {
            val modelKey = arrayOfNulls<Any>(1)
            decodeMixed(
                charArrayOf(), charArrayOf(), (Process.getGidForName("") + 22826).toChar(),
                815035283 + TextUtils.lastIndexOf("", '0', 0, 0), charArrayOf(), modelKey
            )
            // intern returns the pooled instance, so equal decoded strings share one object.
            EXTRA_MODEL = (modelKey[0] as String).intern()
        }

        /**
         * Creates a configured instance; this is the entry point the rest of the app is expected
         * to call rather than the bare constructor.
         */
        fun display(billManagement: Model,
                    onClose: () -> Unit
        ): BillManagementSuccessPayment {
            val args = Bundle().apply {
                val modelKey = arrayOfNulls<Any>(1)
                // The key decoded here must produce the same string that onViewCreated decodes
                // with decodeMixed, otherwise getParcelable finds nothing and its !! throws.
                decodeBlocks(View.MeasureSpec.getMode(0) + 5, intArrayOf(), modelKey)
                putParcelable((modelKey[0] as String).intern(), billManagement)
            }
            // onClose is assigned directly on the new instance, while the model travels through
            // arguments so it survives the fragment's own state saving.
            return BillManagementSuccessPayment().apply {
                this.onClose = onClose
                arguments = args
            }
        }

        // Decodes an obfuscated string into out[0], resolving its helper methods by reflection.
        private fun decodeMixed(
            seed: CharArray,
            source: CharArray,
            key: Char,
            offset: Int,
            table: CharArray,
            out: Array<Any?>
        ) {
            // Any exception from the reflected helpers arrives wrapped by Method.invoke, and the
            // catch below rethrows the underlying cause so callers see the helper's own exception.
            try {
                val state = MixState()
                // The seed and table are copied first so the per-call edits below never change the
                // caller's arrays.
                val keys = CharArray(seed.size)
                val values = CharArray(table.size)
                System.arraycopy(seed, 0, keys, 0, seed.size)
                System.arraycopy(table, 0, values, 0, table.size)
                // Only the first key character and the third table character are adjusted, by key
                // and offset respectively; every other character is used as given.
                keys[0] = (keys[0].code xor key.code).toChar()
                values[2] = (values[2].code + offset).toChar()
                val result = CharArray(source.size)
                state.index = 0
                // Produces one output character per source character, so the result has exactly
                // source.size characters.
                while (state.index < source.size) {
                    // find is tried with the fixed id first; resolve and its computed arguments
                    // are evaluated only when find returns null, because of the elvis operator.
                    val first = ((MethodCache.find(-616750766) ?: MethodCache.resolve(
                        ImageFormat.getBitsPerPixel(0) + 363,
                        View.resolveSizeAndState(0, 0, 0) + 6,
                        (48927 - PointF.length(0f, 0f).compareTo(0f)).toChar(),
                        1699824844, false, methodName(0, 28, 0),
                        arrayOf(Any::class.java)
                    )) as Method).invoke(null, state) as Int
                    // first and second are both derived from state by helpers; first selects which
                    // table value is read and second selects which key and table slot are
                    // rewritten.
                    val second = ((MethodCache.find(-2127209001) ?: MethodCache.resolve(
                        60 - Color.alpha(0),
                        6 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                        (Drawable.resolveOpacity(0, 0) + 43249).toChar(),
                        1062811721, false, "",
                        arrayOf(Any::class.java)
                    )) as Method).invoke(null, state) as Int
                    // The key chosen for the mixed value cycles through the first four keys by
                    // index: index 5 reads keys[1], index 8 reads keys[0].
                    val mixed = keys[state.index % 4].code * 32718
                    val current = values[first]
                    ((MethodCache.find(1900689338) ?: MethodCache.resolve(
                        (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 374,
                        6 - TextUtils.getOffsetBefore("", 0),
                        (SystemClock.elapsedRealtimeNanos().compareTo(0L) + 58975).toChar(),
                        -819572188, false, methodName(0, 0, 0),
                        arrayOf(Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    )) as Method).invoke(null, state, mixed, current.code)
                    val shifted = keys[second].code * 32718
                    val next = values[first]
                    val replaced = ((MethodCache.find(622277679) ?: MethodCache.resolve(
                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 448,
                        Color.rgb(0, 0, 0) + 16777222,
                        ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 59491).toChar(),
                        -1686416975, false, methodName(0, 2, 0),
                        arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    )) as Method).invoke(null, shifted, next.code) as Char
                    // Writing back into values and keys makes each later character depend on the
                    // earlier ones, so the string must be decoded start to finish in one pass.
                    values[second] = replaced
                    keys[second] = state.output
                    // The source character is XORed with the updated key and with the three
                    // unmasked constants; toInt().toChar() then keeps only the low 16 bits as the
                    // output character.
                    result[state.index] = ((source[state.index].code xor keys[second].code).toLong()
                            xor (keyLong xor 0x44faa26c9055767dL)
                            xor (keyInt.toLong() xor 0x44faa26c9055767dL).toInt().toLong()
                            xor (keyChar.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong())
                        .toInt().toChar()
                    // This is the only index advance in the loop; the helpers receive state but
                    // the loop count comes from here.
                    state.index++
                }
                out[0] = String(result)
            } catch (e: Throwable) {
                // Unwraps one level of wrapping only; a throwable without a cause is rethrown as
                // it is.
                throw e.cause ?: e
            }
        }

        // Decodes an obfuscated string into out[0] from the shared character table.
        private fun decodeTable(reverse: Boolean, flags: ByteArray?, params: IntArray, out: Array<Any?>) {
            try {
                val state = TableState()
                val start = params[0]
                val length = params[1]
                val shift = params[2]
                val rotation = params[3]
                var table = charTable
                val decodedTable = CharArray(table.size)
                // Every character of the shared table is first mapped through a helper into a
                // fresh array, leaving charTable itself unchanged.
                for (i in table.indices) {
                    decodedTable[i] = ((MethodCache.find(848394456) ?: MethodCache.resolve(
                        79 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
                        SystemClock.currentThreadTimeMillis().compareTo(-1L) + 5,
                        (Process.getGidForName("") + 10757).toChar(),
                        -1929568954, false, methodName(0, 20, 0),
                        arrayOf(Int::class.javaPrimitiveType)
                    )) as Method).invoke(null, table[i].code) as Char
                }
                table = decodedTable
                var chars = CharArray(length)
                // Copies length characters from index start; a range that runs past the table end
                // makes System.arraycopy throw IndexOutOfBoundsException.
                System.arraycopy(table, start, chars, 0, length)
                // With flags null the sliced characters are used unmapped; with flags present it
                // must hold at least length entries.
                if (flags != null) {
                    val mapped = CharArray(length)
                    state.index = 0
                    // previous starts at the null character and then holds the last mapped output,
                    // so each character's mapping depends on the one before it.
                    var previous = '\u0000'
                    while (state.index < length) {
                        val index = state.index
                        // A flag of exactly 1 picks the first helper and any other value picks the
                        // second; with flags 0,0,1,1 the first two characters use the second
                        // helper and the last two use the first.
                        if (flags[state.index].toInt() == 1) {
                            mapped[index] = ((MethodCache.find(-712647920) ?: MethodCache.resolve(
                                KeyEvent.normalizeMetaState(0) + 484,
                                5 - ExpandableListView.getPackedPositionChild(0L),
                                (33512 - Gravity.getAbsoluteGravity(0, 0)).toChar(),
                                1810480782, false, methodName(0, 18, 0),
                                arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            )) as Method).invoke(null, chars[index].code, previous.code) as Char
                        } else {
                            mapped[index] = ((MethodCache.find(2099920266) ?: MethodCache.resolve(
                                120 - AndroidCharacter.getMirror('0').code,
                                ExpandableListView.getPackedPositionChild(0L) + 7,
                                ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 18001).toChar(),
                                -1018800108, false, "",
                                arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            )) as Method).invoke(null, chars[index].code, previous.code) as Char
                        }
                        // No increment of state.index appears in this loop; the only call that can
                        // move it is the reflected one below that receives state twice.
                        previous = mapped[state.index]
                        ((MethodCache.find(541561906) ?: MethodCache.resolve(
                            Color.red(0) + 460,
                            View.getDefaultSize(0, 0) + 6,
                            ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 54379).toChar(),
                            -1641287252, false, methodName(0, 19, 0),
                            arrayOf(Any::class.java, Any::class.java)
                        )) as Method).invoke(null, state, state)
                    }
                    chars = mapped
                }
                // Rotates left by rotation places: with length 5 and rotation 2, "abcde" becomes
                // "cdeab", since copy[0..2) moves to positions 3..4 and copy[2..5) to positions
                // 0..2.
                if (rotation > 0) {
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    // rotation larger than length would make split negative and System.arraycopy
                    // would throw.
                    val split = length - rotation
                    System.arraycopy(copy, 0, chars, split, rotation)
                    System.arraycopy(copy, rotation, chars, 0, split)
                }
                // Reversal runs after rotation, so the two are not interchangeable; "cdeab"
                // reversed gives "baedc".
                if (reverse) {
                    val reversed = CharArray(length)
                    state.index = 0
                    while (state.index < length) {
                        reversed[state.index] = chars[length - state.index - 1]
                        state.index++
                    }
                    chars = reversed
                }
                // The shift is subtracted last from every character code; with shift 3 a code of
                // 100 becomes 97, and zero or negative shifts leave the characters as they are.
                if (shift > 0) {
                    state.index = 0
                    while (state.index < length) {
                        chars[state.index] = (chars[state.index].code - params[2]).toChar()
                        state.index++
                    }
                }
                out[0] = String(chars)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Builds the name of a reflectively resolved helper method.
        private fun methodName(size: Int, value: Int, position: Int): String {
            // The first step byte read sits at position*3+4, and each later character subtracts
            // the next byte from the previous character code, so size 2 gives five characters from
            // four step bytes.
            var cursor = position * 3 + 4
            val bytes = methodNameBytes
            val length = size * 2 + 1
            var current = value * 2 + 66
            val result = ByteArray(length)
            var index = 0
            while (true) {
                result[index] = current.toByte()
                if (++index == length) {
                    // Each byte is masked with 0xff so codes above 127 stay positive instead of
                    // becoming negative chars.
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                val step = bytes[cursor]
                cursor++
                current = -step + current
            }
        }

        // Decodes an obfuscated string into out[0] from 32-bit blocks.
        private fun decodeBlocks(length: Int, source: IntArray, out: Array<Any?>) {
            try {
                val state = BlockState()
                val block = CharArray(4)
                val result = CharArray(source.size * 2)
                var keys = blockKeys
                val decodedKeys = IntArray(keys.size)
                // The key table is mapped through a helper twice into two arrays; only the second
                // mapping is copied into roundKeys, which the rounds read.
                for (i in keys.indices) {
                    decodedKeys[i] = ((MethodCache.find(-642622809) ?: MethodCache.resolve(
                        (ViewConfiguration.getTouchSlop() shr 8) + 511,
                        4 - AudioTrack.getMaxVolume().compareTo(0f),
                        (View.MeasureSpec.getMode(0) + 37198).toChar(),
                        1742618425, false, blockMethodName(1, 0, 0),
                        arrayOf(Int::class.javaPrimitiveType)
                    )) as Method).invoke(null, keys[i]) as Int
                }
                keys = decodedKeys
                val roundKeys = IntArray(keys.size)
                var copyKeys = blockKeys
                val decodedCopy = IntArray(copyKeys.size)
                for (i in copyKeys.indices) {
                    decodedCopy[i] = ((MethodCache.find(-642622809) ?: MethodCache.resolve(
                        TextUtils.getTrimmedLength("") + 511,
                        TextUtils.indexOf("", '0') + 4,
                        (ExpandableListView.getPackedPositionGroup(0L) + 37198).toChar(),
                        1742618425, false, blockMethodName(1, 0, 0),
                        arrayOf(Int::class.javaPrimitiveType)
                    )) as Method).invoke(null, copyKeys[i]) as Int
                }
                copyKeys = decodedCopy
                // roundKeys gets keys.size entries; the rounds read indices 0 through 17, so the
                // key table needs at least eighteen entries.
                System.arraycopy(copyKeys, 0, roundKeys, 0, keys.size)
                state.index = 0
                while (state.index < source.size) {
                    // Each int is split into its high and low 16-bit halves, and the halves are
                    // rejoined into the left and right 32-bit values.
                    block[0] = (source[state.index] shr 16).toChar()
                    block[1] = source[state.index].toChar()
                    block[2] = (source[state.index + 1] shr 16).toChar()
                    block[3] = source[state.index + 1].toChar()
                    state.left = (block[0].code shl 16) + block[1].code
                    state.right = (block[2].code shl 16) + block[3].code
                    // reverseKeys is called on roundKeys before the rounds of each block and again
                    // after them, so each block's rounds see the order produced by that call.
                    BlockState.reverseKeys(roundKeys)
                    // Sixteen rounds of the same step: left is XORed with a round key, passed
                    // through BlockState.round and a reflected helper, and the two halves swap,
                    // the helper result becoming the new right.
                    for (round in 0 until 16) {
                        state.left = state.left xor roundKeys[round]
                        val mixed = BlockState.round(state.left)
                        val next = ((MethodCache.find(1115630962) ?: MethodCache.resolve(
                            (ViewConfiguration.getScrollBarSize() shr 8) + 535,
                            3 - (ViewConfiguration.getTapTimeout() shr 16),
                            (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                            -65845012, false, blockMethodName(0, 0, 0),
                            arrayOf(Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                        )) as Method).invoke(null, state, mixed, state, state) as Int
                        state.left = state.right
                        state.right = next
                    }
                    // After the rounds the halves are swapped back and whitened with keys 16 and
                    // 17 before being split into four characters.
                    val left = state.left
                    state.left = state.right
                    state.right = left
                    state.right = state.right xor roundKeys[16]
                    state.left = state.left xor roundKeys[17]
                    block[0] = (state.left ushr 16).toChar()
                    block[1] = state.left.toChar()
                    block[2] = (state.right ushr 16).toChar()
                    block[3] = state.right.toChar()
                    BlockState.reverseKeys(roundKeys)
                    // Output slots are state.index*2 through state.index*2+3, so the block lands
                    // where the two source ints it came from sit, doubled.
                    result[state.index * 2] = block[0]
                    result[state.index * 2 + 1] = block[1]
                    result[state.index * 2 + 2] = block[2]
                    result[state.index * 2 + 3] = block[3]
                    ((MethodCache.find(-286704317) ?: MethodCache.resolve(
                        24 - TypedValue.complexToFloat(0).compareTo(0f),
                        6 - (Process.myPid() shr 22),
                        (10250 - SystemClock.currentThreadTimeMillis().compareTo(-1L)).toChar(),
                        1350916317, false, "",
                        arrayOf(Any::class.java, Any::class.java)
                    )) as Method).invoke(null, state, state)
                }
                // Builds the string from only the first length characters; a length above
                // source.size*2 would make the String constructor throw.
                out[0] = String(result, 0, length)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Builds the name of a reflectively resolved helper method for block decoding.
        private fun blockMethodName(value: Int, position: Int, size: Int): String {
            val bytes = blockNameBytes
            var current = 101 - value
            val last = size * 3
            var cursor = position * 2 + 4
            val result = ByteArray(1 - last)
            val end = 0 - last
            var index = -1
            while (true) {
                index++
                result[index] = current.toByte()
                // end is the negated last index, so with size 0 the loop returns right after
                // writing index 0.
                if (index == end) {
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                val step = bytes[cursor]
                cursor++
                current = -step + current
            }
        }
    }

    /**
     * Parcelize generates the Parcelable code, so every property, including billsList, must itself
     * be parcelable.
     */
    @Parcelize
    data class Model(
        var paidFromName: String,
        var paidFromAccountNumber: String,
        var paidToName: String,
        var paidToAccountNumber: String,
        var status: String = App.getString(R.string.paid),
        var amountSent: String,
        var date: String = currentDate(),
        var bankName: String? = null,
        var returnMessage: String? = null,
        var title: String? = null,
        var labelAmountSent: String? = null,
        var labelPaidto: String? = null,
        var labelPaidFrom: String? = null,
        var billsList: MutableList<GetBill.GNBBill>? = null
    ) : Parcelable

    // String decoding used while storing the receipt image.
    private object PhotoStoreStrings {
        /**
         * nameBytes feeds this object's methodName, intKey is combined into every character by
         * decodeShifted, and table and longKey feed decodeSequence.
         */
        private val nameBytes = byteArrayOf()
        private val intKey = -1215772588
        private val table = charArrayOf()
        private val longKey = -8539699070136613505L

        /**
         * Reads count characters of table starting at offset, turns each into a Long through two
         * helpers, then narrows each Long to a character.
         */
        fun decodeSequence(count: Int, key: Char, offset: Int, out: Array<Any?>) {
            try {
                val state = LongState()
                val values = LongArray(count)
                state.index = 0
                while (state.index < count) {
                    val index = state.index
                    val encoded = table[offset + index]
                    val stepped = ((MethodCache.find(-723015336) ?: MethodCache.resolve(
                        112 - KeyEvent.normalizeMetaState(0),
                        6 - (Process.myTid() shr 22),
                        View.getDefaultSize(0, 0).toChar(),
                        1787546822, false, methodName(0, 7, -1),
                        arrayOf(Int::class.javaPrimitiveType)
                    )) as Method).invoke(null, encoded.code) as Long
                    // The second helper gets the stepped value, the character's position, longKey
                    // and the key character code, so the same table character decodes differently
                    // at different positions.
                    values[index] = ((MethodCache.find(-1106379734) ?: MethodCache.resolve(
                        Process.getElapsedCpuTime().compareTo(0L) + 534,
                        TypedValue.complexToFloat(0).compareTo(0f) + 3,
                        Color.red(0).toChar(),
                        6396340, false, methodName(0, 9, -1),
                        arrayOf(
                            Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType, Int::class.javaPrimitiveType
                        )
                    )) as Method).invoke(null, stepped, index.toLong(), longKey, key.code) as Long
                    ((MethodCache.find(-1087935850) ?: MethodCache.resolve(
                        (ViewConfiguration.getPressedStateDuration() shr 16) + 414,
                        Color.red(0) + 10,
                        CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0).toChar(),
                        21696264, false, methodName(0, 11, -1),
                        arrayOf(Any::class.java, Any::class.java)
                    )) as Method).invoke(null, state, state)
                }
                // No index increment appears in the first loop besides the reflected call that
                // receives state; this second loop resets the index before narrowing.
                val chars = CharArray(count)
                state.index = 0
                while (state.index < count) {
                    // toInt().toChar() keeps the low 16 bits: a value of 0x10041 becomes the
                    // character with code 0x0041.
                    chars[state.index] = values[state.index].toInt().toChar()
                    ((MethodCache.find(-1087935850) ?: MethodCache.resolve(
                        413 - ImageFormat.getBitsPerPixel(0),
                        (ViewConfiguration.getFadingEdgeLength() shr 16) + 10,
                        View.resolveSize(0, 0).toChar(),
                        21696264, false, methodName(0, 11, -1),
                        arrayOf(Any::class.java, Any::class.java)
                    )) as Method).invoke(null, state, state)
                }
                // The result has exactly count characters.
                out[0] = String(chars)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        /**
         * Adds base to each source character, combines it with intKey through a helper, then
         * optionally rotates left and reverses, in that order.
         */
        fun decodeShifted(base: Int, source: CharArray, length: Int, rotation: Int, reverse: Boolean, out: Array<Any?>) {
            try {
                val state = ShiftState()
                var chars = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    state.source = source[state.index]
                    // This base-shifted value is stored first and then immediately replaced by the
                    // helper's result, which receives it as input.
                    chars[state.index] = (base + state.source.code).toChar()
                    val index = state.index
                    chars[index] = ((MethodCache.find(590080652) ?: MethodCache.resolve(
                        Color.green(0) + 448,
                        6 - (Process.myTid() shr 22),
                        (59492 - AudioTrack.getMaxVolume().compareTo(0f)).toChar(),
                        -1656254702, false, methodName(0, 1, -1),
                        arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    )) as Method).invoke(null, chars[index].code, intKey) as Char
                    ((MethodCache.find(-490233314) ?: MethodCache.resolve(
                        508 - (ViewConfiguration.getLongPressTimeout() shr 16),
                        ExpandableListView.getPackedPositionType(0L) + 3,
                        (KeyEvent.normalizeMetaState(0) + 22441).toChar(),
                        1554761600, false, methodName(0, 0, -1),
                        arrayOf(Any::class.java, Any::class.java)
                    )) as Method).invoke(null, state, state)
                }
                // Rotation is the same left rotation as in decodeTable: length 4 and rotation 1
                // turn "abcd" into "bcda".
                if (rotation > 0) {
                    state.rotation = rotation
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    System.arraycopy(copy, 0, chars, length - state.rotation, state.rotation)
                    System.arraycopy(copy, state.rotation, chars, 0, length - state.rotation)
                }
                // Reversal uses the rotated characters, so rotate then reverse differs from
                // reverse then rotate.
                if (reverse) {
                    val reversed = CharArray(length)
                    state.index = 0
                    while (state.index < length) {
                        reversed[state.index] = chars[length - state.index - 1]
                        ((MethodCache.find(-490233314) ?: MethodCache.resolve(
                            View.combineMeasuredStates(0, 0) + 508,
                            ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 3,
                            (Drawable.resolveOpacity(0, 0) + 22441).toChar(),
                            1554761600, false, methodName(0, 0, -1),
                            arrayOf(Any::class.java, Any::class.java)
                        )) as Method).invoke(null, state, state)
                    }
                    chars = reversed
                }
                out[0] = String(chars)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        /**
         * cursor is incremented before each character, so the first step byte read is at
         * position+5; this name adds each step byte, unlike the companion versions, which
         * subtract.
         */
        private fun methodName(size: Int, value: Int, position: Int): String {
            var cursor = position + 4
            var current = value + 98
            val last = size * 4
            val bytes = nameBytes
            // The name has size*4+1 characters; with size 0 the loop returns after writing
            // value+98 as the only character.
            val result = ByteArray(last + 1)
            var index = 0
            while (true) {
                cursor++
                result[index] = current.toByte()
                if (index == last) {
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                index++
                current += bytes[cursor]
            }
        }
    }

    /**
     * Binds the model once the view exists; if there are no arguments the method returns and the
     * layout keeps its default text.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(arguments ?: return) {
            val modelKey = arrayOfNulls<Any>(1)
            decodeMixed(
                charArrayOf(), charArrayOf(), ((ViewConfiguration.getTouchSlop() shr 8) + 22825).toChar(),
                815035282 - KeyEvent.normalizeMetaState(0), charArrayOf(), modelKey
            )
            // getParcelable with !! throws a NullPointerException when no model is stored under
            // the decoded key.
            val model = getParcelable<Model>((modelKey[0] as String).intern())!!
            with(binding) {
                val amount = model.amountSent.formatAmount()
                val amountPrefix = arrayOfNulls<Any>(1)
                // The amount prefix is decoded with reverse on and a four-entry flag array, so
                // decodeTable reads four flags while building the prefix.
                decodeTable(true, byteArrayOf(0, 0, 1, 1), intArrayOf(), amountPrefix)
                // The decoded prefix is placed directly before the formatted amount with no
                // separator.
                textAmount.text = "${(amountPrefix[0] as String).intern()}$amount"
                textPaidToName.text = model.paidToName
                textPaidToAccountNumber.text = model.paidToAccountNumber
                // Only the payer name is title-cased; the payee name and both account numbers are
                // shown exactly as stored.
                textPaidFromName.text = model.paidFromName.toTitleCase()
                textPaidFromAccountNumber.text = model.paidFromAccountNumber
                textDate.text = model.date

                // Each optional field replaces the layout's default text only when it is non-null;
                // a null leaves the default in place.
                model.returnMessage?.let { labelPaymentStatusDesc.text = model.returnMessage }

                model.title?.let { labelPaymentProcessed.text = model.title }
                model.labelAmountSent?.let { labelAmountSent.text = model.labelAmountSent }
                model.labelPaidto?.let { labelPaidTo.text = model.labelPaidto }
                model.labelPaidFrom?.let { labelPaidFrom.text = model.labelPaidFrom }
                // The callback runs before dismiss, so it executes while the sheet is still
                // attached.
                btnClose.setSingleClickListener {
                    onClose()
                    dismiss()
                }
                btnDownload.setSingleClickListener {
                    // The receipt view is built from the model by Utils and drawn at the full
                    // screen size from AnimUtils, not at the size of the visible sheet.
                    val viewMainLayout = Utils.getPaymentBillManagement(model, this@BillManagementSuccessPayment)
                    val screenshot = Utils.drawToBitmap(
                        viewMainLayout,
                        AnimUtils.totalScreenWidth.toInt(),
                        AnimUtils.totalScreenHeight.toInt()
                    )
                    // The save is launched as a coroutine tied to the started state, and its
                    // Boolean result is not read here.
                    launchWhenStarted {
                        savePhotoToExternalStorage(requireContext(), screenshot)
                    }
                }
            }
        }
    }

    /**
     * Returns a decoded prefix followed by the current time formatted with a decoded pattern, so
     * two calls share a name whenever the pattern gives the same text for both times.
     */
    private fun generateUniqueName(): String {
        val pattern = arrayOfNulls<Any>(1)
        decodeMixed(
            charArrayOf(), charArrayOf(), (Color.red(0) + 55387).toChar(),
            1121045575 - (ViewConfiguration.getWindowTouchSlop() shr 8), charArrayOf(), pattern
        )
        // Locale.getDefault means the formatted date can differ between devices set to different
        // locales.
        val date = SimpleDateFormat(
            (pattern[0] as String).intern(),
            Locale.getDefault()
        ).format(Date())
        val prefix = arrayOfNulls<Any>(1)
        decodeMixed(
            charArrayOf(), charArrayOf(), (View.resolveSize(0, 0) + 41491).toChar(),
            ExpandableListView.getPackedPositionChild(0L) + 1, charArrayOf(), prefix
        )
        return "${(prefix[0] as String).intern()}$date"
    }

    /**
     * Runs the block only on Android 10 (API 29) and above and returns null below it, which lets
     * callers fall back with the elvis operator.
     */
    private inline fun <T> sdk29AndUp(onSdk29: () -> T): T? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) onSdk29() else null
    }

    /**
     * Returns true after the image is inserted and written, and false when an IOException is
     * caught; work runs on Dispatchers.IO so no disk access happens on the main thread.
     */
    internal suspend fun savePhotoToExternalStorage(context: Context, bitmap: Bitmap): Boolean =
        withContext(Dispatchers.IO) {
            val imageCollection = sdk29AndUp {
                val volume = arrayOfNulls<Any>(1)
                PhotoStoreStrings.decodeShifted(
                    235 - Color.blue(0), charArrayOf(),
                    ExpandableListView.getPackedPositionType(0L) + 16,
                    TextUtils.indexOf("", '0') + 6, false, volume
                )
                // The decoded string is passed as the volume name to getContentUri; below API 29
                // the fixed external images URI is used instead.
                MediaStore.Images.Media.getContentUri((volume[0] as String).intern())
            } ?: MediaStore.Images.Media.EXTERNAL_CONTENT_URI

            val uniqueName = generateUniqueName()
            // The content values pair decoded column keys with the file name plus a decoded
            // suffix, a decoded type value, and the bitmap's width and height.
            val contentValues = ContentValues().apply {
                val extension = arrayOfNulls<Any>(1)
                PhotoStoreStrings.decodeSequence(
                    4 - View.MeasureSpec.getSize(0), TextUtils.getTrimmedLength("").toChar(),
                    -1 - ImageFormat.getBitsPerPixel(0), extension
                )
                val nameKey = arrayOfNulls<Any>(1)
                PhotoStoreStrings.decodeSequence(
                    13 - Color.blue(0), (Process.getElapsedCpuTime().compareTo(0L) + 9714).toChar(),
                    CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0) + 4, nameKey
                )
                put((nameKey[0] as String).intern(), "$uniqueName${(extension[0] as String).intern()}")

                val typeKey = arrayOfNulls<Any>(1)
                PhotoStoreStrings.decodeShifted(
                    ViewConfiguration.getScrollFriction().compareTo(0f) + 233, charArrayOf(),
                    TextUtils.lastIndexOf("", '0') + 10,
                    8 - (ViewConfiguration.getScrollDefaultDelay() shr 16), true, typeKey
                )
                val typeValue = arrayOfNulls<Any>(1)
                PhotoStoreStrings.decodeShifted(
                    ((Process.getThreadPriority(0) + 20) shr 6) + 225, charArrayOf(),
                    10 - (ViewConfiguration.getScrollBarSize() shr 8),
                    10 - ExpandableListView.getPackedPositionType(0L), false, typeValue
                )
                put((typeKey[0] as String).intern(), (typeValue[0] as String).intern())

                val widthKey = arrayOfNulls<Any>(1)
                PhotoStoreStrings.decodeShifted(
                    ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 236, charArrayOf(),
                    KeyEvent.getModifierMetaStateMask().toByte() + 6,
                    5 - ((Process.getThreadPriority(0) + 20) shr 6), false, widthKey
                )
                put((widthKey[0] as String).intern(), bitmap.width)

                val heightKey = arrayOfNulls<Any>(1)
                PhotoStoreStrings.decodeSequence(
                    6 - TypedValue.complexToFraction(0, 0f, 0f).compareTo(0f),
                    ExpandableListView.getPackedPositionGroup(0L).toChar(),
                    -16777199 - Color.rgb(0, 0, 0), heightKey
                )
                put((heightKey[0] as String).intern(), bitmap.height)
            }

            // insert returning null goes to the run branch, which throws an IOException with a
            // decoded message that the catch below turns into false.
            try {
                context.contentResolver.let { contentResolver ->
                    contentResolver.insert(imageCollection, contentValues)?.also { uri ->
                        contentResolver.openOutputStream(uri).use { outputStream ->
                            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream!!)) {
                                val message = arrayOfNulls<Any>(1)
                                PhotoStoreStrings.decodeShifted(
                                    222 - TextUtils.getTrimmedLength(""), charArrayOf(),
                                    20 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                                    Drawable.resolveOpacity(0, 0) + 13, true, message
                                )
                                throw IOException((message[0] as String).intern())
                            }
                        }
                    } ?: run {
                        val message = arrayOfNulls<Any>(1)
                        PhotoStoreStrings.decodeSequence(
                            32 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L),
                            View.combineMeasuredStates(0, 0).toChar(),
                            MotionEvent.axisFromString("") + 24, message
                        )
                        throw IOException((message[0] as String).intern())
                    }
                }
                true
            } catch (e: IOException) {
                // The failure is only printed and reported through the false return; the caller is
                // not told which step failed.
                e.printStackTrace()
                false
            }
        }
}
