package app.com.brd.ui.dialogs

import android.graphics.Color
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.com.brd.R
import app.com.brd.databinding.FragmentTwaPaymentSuccessDialogForCocBinding
import app.com.brd.utils.Utils
import app.reflect.CharCursor
import app.reflect.IntPair
import app.reflect.MethodLookup
import app.reflect.ParsedFields
import com.veldarex.shared.base.bottomsheets.BaseBottomSheetDialogFragment
import com.veldarex.shared.data.model.loginmodel.AccountInfo
import com.veldarex.shared.extensions.enable
import com.veldarex.shared.extensions.formatAmount
import com.veldarex.shared.extensions.saveShareScreenShot
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.toTitleCase
import java.lang.reflect.Method

class PaymentSuccessDialogFragmentForCOC :
    BaseBottomSheetDialogFragment<FragmentTwaPaymentSuccessDialogForCocBinding>(FragmentTwaPaymentSuccessDialogForCocBinding::inflate) {

    /**
     * The default is an empty lambda and only display replaces it. The callback is not stored in
     * the arguments, so after the system recreates the fragment the close button only dismisses.
     */
    private var onClose: () -> Unit = {}

    /**
     * If arguments is null, nothing is bound and the buttons keep no listeners. The !! on the
     * parcelable throws a NullPointerException when no Model is stored under the decoded key.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let { bundle ->
            with(binding) {
                // Every decoder returns its text through out[0] instead of a return value, so each
                // call gets its own fresh array that is then cast to String.
                val keyOut = arrayOfNulls<Any>(1)
                // View.resolveSize(0, 0) gets a measure spec of 0, whose mode is UNSPECIFIED, so
                // it returns the size 0 and the key becomes 127 - 0 = 127. Because usesByteInput
                // is true, only the byte array argument is read.
                decodeObfuscatedString(byteArrayOf(), null, 127 - View.resolveSize(0, 0), null, keyOut)
                with(bundle.getParcelable<Model>((keyOut[0] as String).intern())!!) {

                    // The label is always taken from a string resource, whatever topTitle holds.
                    labelAmountSent.text = getString(R.string.received)
                    val amount = amountReceived.formatAmount()
                    val prefixOut = arrayOfNulls<Any>(1)
                    // '0' has no mirror character, so getMirror returns it unchanged: 48 + 79 =
                    // 127, the same key as the bundle key decode above.
                    decodeObfuscatedString(byteArrayOf(), null, AndroidCharacter.getMirror('0').code + 79, null, prefixOut)
                    // The decoded prefix is put before the amount after formatAmount has formatted
                    // it.
                    textAmount.text = (prefixOut[0] as String).intern() + amount
                    // This view shows the transaction number, not a payee name.
                    textPaidToName.text = transactionNo
                    textPaidFromName.text = receivedFromName.toTitleCase()

                    // The caller's callback runs before dismiss, while the sheet is still
                    // attached.
                    btnClose.setSingleClickListener {
                        onClose()
                        dismiss()
                    }

                    // this@with resolves to the innermost with receiver, which is the Model, and
                    // the fragment is passed beside it. The trailing lambda re-enables btnShare
                    // whenever saveShareScreenShot invokes it.
                    btnShare.setSingleClickListener {
                        saveShareScreenShot(Utils.getPaymentSuccessScreenShotViewForCOC(this@with, this@PaymentSuccessDialogFragmentForCOC)) {
                            btnShare.enable(true)
                        }
                    }
                }
            }
        }
    }

    /**
     * All properties are non-null var values. The Parcelable code is written by hand, so the field
     * order in writeToParcel and in Creator.createFromParcel has to be kept in step.
     */
    data class Model(
        var topTitle: String,
        var amountReceived: String,
        var transactionNo: String,
        var receivedFromName: String,
        var account: AccountInfo,
        var date: String
    ) : Parcelable {

        /**
         * Writes four strings, then the account, then date. Inserting a field here without adding
         * the read at the same position in createFromParcel shifts every later read by one.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(topTitle)
            parcel.writeString(amountReceived)
            parcel.writeString(transactionNo)
            parcel.writeString(receivedFromName)
            parcel.writeParcelable(account, flags)
            parcel.writeString(date)
        }

        /**
         * Returns 0 because none of the written values carries a file descriptor.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Builds the text by interleaving labels decoded with decodeGridString with the six
         * properties, in declaration order, and ends with one more decoded suffix. Each label gets
         * its own out array and is interned before it is appended.
         */
        override fun toString(): String {
            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val titleOut = arrayOfNulls<Any>(1)
            // complexToFraction(0, 0f, 0f) yields 0.0, so signOf gives 0 and the offset byte is 9.
            // compareTo on the timeout yields -1, 0 or 1, which changes the requested length by
            // one.
            decodeGridString(
                charArrayOf(), 16 - globalActionKeyTimeout.compareTo(0L),
                (signOf(TypedValue.complexToFraction(0, 0.0f, 0.0f)) + 9).toByte(), titleOut
            )
            // The StringBuilder starts from the decoded title label, and each later append keeps
            // adding to the same builder.
            val builder = StringBuilder((titleOut[0] as String).intern()).append(topTitle)

            val amountOut = arrayOfNulls<Any>(1)
            // resolveSize(0, 0) is 0 as in onViewCreated, so the requested length is 17.
            decodeGridString(
                charArrayOf(), 17 - View.resolveSize(0, 0),
                (50 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toByte(), amountOut
            )
            builder.append((amountOut[0] as String).intern()).append(amountReceived)

            val transactionOut = arrayOfNulls<Any>(1)
            decodeGridString(
                charArrayOf(), 16 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                (7 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toByte(), transactionOut
            )
            builder.append((transactionOut[0] as String).intern()).append(transactionNo)

            val nameOut = arrayOfNulls<Any>(1)
            decodeStreamString(
                charArrayOf(), charArrayOf(), TextUtils.lastIndexOf("", '0', 0) + 1933471740, charArrayOf(),
                ((ViewConfiguration.getFadingEdgeLength() shr 16) + 48393).toChar(), nameOut
            )
            builder.append((nameOut[0] as String).intern()).append(receivedFromName)

            val accountOut = arrayOfNulls<Any>(1)
            // Color.red(0) and MeasureSpec.getSize(0) are both 0, so the length is 10 and the
            // offset is 40.
            decodeGridString(
                charArrayOf(), Color.red(0) + 10,
                (40 - View.MeasureSpec.getSize(0)).toByte(), accountOut
            )
            // The AccountInfo is appended through its own toString.
            builder.append((accountOut[0] as String).intern()).append(account)

            val dateOut = arrayOfNulls<Any>(1)
            decodeGridString(
                charArrayOf(), 6 - TextUtils.indexOf("", '0', 0),
                (100 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L)).toByte(), dateOut
            )
            builder.append((dateOut[0] as String).intern()).append(date)

            val endOut = arrayOfNulls<Any>(1)
            // A thread priority is between -20 and 19, so priority + 20 is below 64 and shr 6
            // gives 0: the offset is 35. The key repeat delay shifted right by 16 is 0 here, so
            // the length is 1. An odd length of one sends the single char through the odd-length
            // branch only, with no grid lookup.
            decodeGridString(
                charArrayOf('\u35d6'), 1 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                (35 - ((Process.getThreadPriority(0) + 20) shr 6)).toByte(), endOut
            )
            return builder.append((endOut[0] as String).intern()).toString()
        }

        /**
         * Reads the fields back in the order writeToParcel wrote them. Every !! throws if a string
         * or the account came back null.
         */
        class Creator : Parcelable.Creator<Model> {
            override fun createFromParcel(parcel: Parcel): Model {
                return Model(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readParcelable(Model::class.java.classLoader)!!,
                    parcel.readString()!!
                )
            }

            /**
             * Returns an array of nulls of the requested size, as the Parcelable.Creator contract
             * needs for array unparcelling.
             */
            override fun newArray(size: Int): Array<Model?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Model> = Creator()

            private val nameBytes: ByteArray = byteArrayOf()
            private const val nameSeed = 45
            /**
             * decodeGridString maps this array through a helper to build its lookup grid, one char
             * per cell.
             */
            private val gridTable: CharArray = charArrayOf()
            /**
             * The grid width comes from passing this char through the same mapping helper as the
             * grid cells.
             */
            private const val gridWidthSeed = '\u0cf3'
            /**
             * The three streamMask values are folded into a fixed mask in every step of
             * decodeStreamString.
             */
            private const val streamMaskLong = 4970463725918451325L
            private const val streamMaskInt = -2146280617
            private const val streamMaskChar = '\u767d'

            // Decodes a protected string with a rolling key and writes it to out[0].
            private fun decodeStreamString(keyChars: CharArray, tableChars: CharArray, tableShift: Int, data: CharArray, keyMask: Char, out: Array<Any?>) {
                // keyChars needs at least one element and tableChars at least three, because index
                // 0 and index 2 are changed before the loop. Once data has four or more chars,
                // key[state.index % 4] reads indices 0 to 3, so the key then needs four elements.
                // The copies keep the caller's arrays unchanged, while the loop rewrites key and
                // table.
                val state = IntPair()
                val key = keyChars.copyOf()
                val table = tableChars.copyOf()
                key[0] = (key[0].code xor keyMask.code).toChar()
                table[2] = (table[2].code + tableShift).toChar()
                val result = CharArray(data.size)
                state.index = 0
                while (state.index < data.size) {
                    // Each helper is taken from MethodLookup.cached when present, and otherwise
                    // resolved from a type list and a name built by decodeGridName. Invoking with
                    // a null receiver means the helper is static. Here it reads state and returns
                    // the table index.
                    val tableIndex = unwrapping {
                        val method = MethodLookup.cached(-616750766) ?: run {
                            val seed: Byte = 0
                            val start: Byte = seed
                            MethodLookup.resolve(
                                (Process.myPid() shr 22) + 362, 6 - TextUtils.indexOf("", ""),
                                (48926 - Process.getGidForName("")).toChar(), 1699824844, false,
                                decodeGridName(seed, start, start), arrayOf(OBJECT_TYPE)
                            )
                        }
                        (method as Method).invoke(null, state) as Int
                    }
                    // A second helper reads the same state and returns the slot whose key and
                    // table entries are rewritten in this step.
                    val slot = unwrapping {
                        val method = MethodLookup.cached(-2127209001) ?: run {
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            MethodLookup.resolve(
                                View.getDefaultSize(0, 0) + 60, (ViewConfiguration.getScrollBarSize() shr 8) + 6,
                                (zoomControlsTimeout.compareTo(0L) + 43248).toChar(), 1062811721, false, "",
                                arrayOf(OBJECT_TYPE)
                            )
                        }
                        (method as Method).invoke(null, state) as Int
                    }
                    // The scrambled value multiplies a key char chosen by position modulo 4 by
                    // 32718, so with index 5 it uses key[1].
                    val scrambled = key[state.index % 4].code * 32718
                    val tableChar = table[tableIndex]
                    // The helper takes state and two ints and returns nothing used here, so its
                    // effect can only reach later steps through state, such as state.value read
                    // below.
                    unwrapping {
                        val method = MethodLookup.cached(1900689338) ?: run {
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            val seed = (nameBytes[0] - 1).toByte()
                            val start: Byte = 0
                            MethodLookup.resolve(
                                ExpandableListView.getPackedPositionChild(0L) + 375,
                                6 - ((Process.getThreadPriority(0) + 20) shr 6),
                                (threadTime.compareTo(-1L) + 58975).toChar(), -819572188, false,
                                decodeGridName(seed, start, start), arrayOf(OBJECT_TYPE, INT_TYPE, INT_TYPE)
                            )
                        }
                        (method as Method).invoke(null, state, scrambled, tableChar.code)
                    }
                    // key[slot] is read before it is overwritten, so this step uses the old key
                    // char at the slot.
                    val scrambledSlot = key[slot].code * 32718
                    val slotChar = table[tableIndex]
                    val replaced = unwrapping {
                        val method = MethodLookup.cached(622277679) ?: run {
                            val seed: Byte = 0
                            MethodLookup.resolve(
                                ExpandableListView.getPackedPositionGroup(0L) + 448, 6 - KeyEvent.getDeadChar(0, 0),
                                (59492 - signOf(AudioTrack.getMaxVolume())).toChar(), -1686416975, false,
                                decodeGridName(52, seed, seed), arrayOf(INT_TYPE, INT_TYPE)
                            )
                        }
                        (method as Method).invoke(null, scrambledSlot, slotChar.code) as Char
                    }
                    // Writing the replaced table entry and state.value back into the slot makes
                    // each later character depend on all the earlier steps, so the characters must
                    // be decoded in order.
                    table[slot] = replaced
                    key[slot] = state.value
                    // The last three terms use only constants, so every step xors the data char
                    // with key[slot] and the same fixed mask.
                    val mixed = (data[state.index].code xor key[slot].code).toLong() xor
                        (streamMaskLong xor 0x44faa26c9055767dL) xor
                        (streamMaskInt.toLong() xor 0x44faa26c9055767dL).toInt().toLong() xor
                        (streamMaskChar.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong()
                    // Converting the long to Int and then to Char keeps only the low 16 bits.
                    result[state.index] = mixed.toInt().toChar()
                    state.index++
                }
                out[0] = String(result)
            }

            // Decodes a protected string from character pairs looked up in a grid and writes it to out[0].
            private fun decodeGridString(input: CharArray, length: Int, offset: Byte, out: Array<Any?>) {
                // state holds the loop index, the current pair and the row and column fields that
                // the branches below read.
                val state = ParsedFields()
                val source = gridTable
                // The grid is rebuilt on every call from gridTable, with no caching between calls.
                val table = CharArray(source.size)
                for (index in source.indices) {
                    val c = source[index]
                    table[index] = unwrapping {
                        val method = MethodLookup.cached(1367257159) ?: run {
                            val seed: Byte = 3
                            val start = (seed - 3).toByte()
                            MethodLookup.resolve(
                                Color.alpha(0) + 320, 6 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                                (3213 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar(), -283978279, false,
                                decodeGridName(seed, start, start), arrayOf(INT_TYPE)
                            )
                        }
                        (method as Method).invoke(null, c.code) as Char
                    }
                }
                // The width splits the flat grid into rows, so a cell at row r and column c is at
                // index r * width + c.
                val width = unwrapping {
                    val method = MethodLookup.cached(1367257159) ?: run {
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        val seed: Byte = 3
                        val start = (seed - 3).toByte()
                        MethodLookup.resolve(
                            packedPositionForGroup.compareTo(0L) + 320, (ViewConfiguration.getScrollDefaultDelay() shr 16) + 6,
                            ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 3213).toChar(), -283978279, false,
                            decodeGridName(seed, start, start), arrayOf(INT_TYPE)
                        )
                    }
                    (method as Method).invoke(null, gridWidthSeed.code) as Char
                }.code
                // input must hold at least length chars, because both the odd tail and every pair
                // index into it.
                val result = CharArray(length)
                val pairEnd: Int
                // With an odd length, the last char is left out of the pairs and is only shifted
                // down by offset. For example, length 7 decodes pairs 0-1, 2-3 and 4-5, then index
                // 6 alone.
                if (length % 2 != 0) {
                    pairEnd = length - 1
                    result[pairEnd] = (input[pairEnd].code - offset).toChar()
                } else {
                    pairEnd = length
                }
                // A length of 0 or 1 leaves no full pair, so the loop is skipped and only the tail
                // and the final xor apply.
                if (pairEnd > 1) {
                    state.index = 0
                    while (state.index < pairEnd) {
                        state.first = input[state.index]
                        state.second = input[state.index + 1].code
                        // A pair of two equal chars cannot be placed on two distinct cells, so
                        // both chars are only shifted by offset.
                        if (state.first.code == state.second) {
                            result[state.index] = (state.first.code - offset).toChar()
                            result[state.index + 1] = (state.second - offset).toChar()
                        } else {
                            // The helper receives state several times and the width, and its Int
                            // result is compared with state.col2 to choose one of three grid
                            // rules.
                            val column = unwrapping {
                                val method = MethodLookup.cached(-171403031) ?: run {
                                    val seed = (nameSeed and 0x17).toByte()
                                    val start = (seed - 5).toByte()
                                    MethodLookup.resolve(
                                        112 - View.MeasureSpec.getMode(0), ((Process.getThreadPriority(0) + 20) shr 6) + 6,
                                        Color.green(0).toChar(), 1269103991, false, decodeGridName(seed, start, start),
                                        arrayOf(
                                            OBJECT_TYPE, OBJECT_TYPE, INT_TYPE, OBJECT_TYPE, OBJECT_TYPE, INT_TYPE,
                                            OBJECT_TYPE, OBJECT_TYPE, INT_TYPE, OBJECT_TYPE, OBJECT_TYPE, INT_TYPE, OBJECT_TYPE
                                        )
                                    )
                                }
                                (method as Method).invoke(
                                    null, state, state, width, state, state, width, state, state, width,
                                    state, state, width, state
                                ) as Int
                            }
                            if (column == state.col2) {
                                // When the result equals col2, the first output char comes from a
                                // position computed by another helper, and the second from row2
                                // and col2 unchanged.
                                val position = unwrapping {
                                    val method = MethodLookup.cached(-269196218) ?: run {
                                        val seed: Byte = 2
                                        val start = (seed - 2).toByte()
                                        MethodLookup.resolve(
                                            Color.green(0) + 302, TextUtils.lastIndexOf("", '0', 0, 0) + 7,
                                            (TextUtils.indexOf("", '0', 0, 0) + 17107).toChar(), 1368916440, false,
                                            decodeGridName(seed, start, start),
                                            arrayOf(
                                                OBJECT_TYPE, OBJECT_TYPE, INT_TYPE, INT_TYPE, OBJECT_TYPE, OBJECT_TYPE,
                                                INT_TYPE, INT_TYPE, OBJECT_TYPE, INT_TYPE, OBJECT_TYPE
                                            )
                                        )
                                    }
                                    (method as Method).invoke(
                                        null, state, state, width, width, state, state, width, width, state, width, state
                                    ) as Int
                                }
                                val secondPosition = state.row2 * width + state.col2
                                result[state.index] = table[position]
                                result[state.index + 1] = table[secondPosition]
                            } else if (state.row1 == state.row2) {
                                // In the same row both columns move one step left with wraparound.
                                // With width 5, column 0 becomes (0 + 5 - 1) % 5 = 4 and column 3
                                // becomes 2, so in row 2 the outputs come from cells 14 and 12.
                                state.col1 = (state.col1 + width - 1) % width
                                state.col2 = (state.col2 + width - 1) % width
                                val firstPosition = state.row1 * width + state.col1
                                val secondPosition = state.row2 * width + state.col2
                                result[state.index] = table[firstPosition]
                                result[state.index + 1] = table[secondPosition]
                            } else {
                                // In different rows and columns the pair swaps columns, taking the
                                // opposite corners of their rectangle. With width 5, (1, 0) and
                                // (3, 2) give cells 1 * 5 + 2 = 7 and 3 * 5 + 0 = 15.
                                val firstPosition = state.row1 * width + state.col2
                                val secondPosition = state.row2 * width + state.col1
                                result[state.index] = table[firstPosition]
                                result[state.index + 1] = table[secondPosition]
                            }
                        }
                        state.index += 2
                    }
                }
                // The xor with 0x359a runs after all the branches and touches every position,
                // including the odd tail and equal pairs.
                for (index in 0 until length) {
                    result[index] = (result[index].code xor 0x359a).toChar()
                }
                out[0] = String(result)
            }

            // Builds the name of a reflectively resolved helper from the embedded byte table.
            private fun decodeGridName(seed: Byte, start: Byte, length: Byte): String {
                // The output has length * 3 + 1 bytes. The first byte is 122 - seed, and each
                // later byte is the previous one minus the next nameBytes entry, starting at index
                // 4 - start * 2. With length 0 the loop returns after the first byte without
                // reading nameBytes.
                var index = 4 - start * 2
                val last = length * 3
                val bytes = nameBytes
                var value = 122 - seed
                val out = ByteArray(last + 1)
                var position = 0
                while (true) {
                    out[position] = value.toByte()
                    if (position == last) {
                        // ISO_8859_1 maps each byte to one char, so the string has exactly last +
                        // 1 chars.
                        return String(out, Charsets.ISO_8859_1)
                    }
                    position++
                    value += -bytes[index]
                    index++
                }
            }
        }
    }

    companion object {
        private val encodedBytes: ByteArray = byteArrayOf()
        private val decodeCharArray: CharArray = charArrayOf()
        private const val decodeSeed = 2083946015
        private val usesCharInput = true
        private val usesByteInput = true

        private val keyNameBytes: ByteArray = byteArrayOf()
        private const val streamMaskLong = 4970463725918451325L
        private const val streamMaskInt = -1873447299
        private const val streamMaskChar = '\u49b3'

        /**
         * Decoded once when the companion is initialised, through the same byte path that
         * onViewCreated uses for its key.
         */
        private val EXTRA_MODEL: String = arrayOfNulls<Any>(1).let { out ->
            decodeObfuscatedString(byteArrayOf(), null, (Process.myTid() shr 22) + 127, null, out)
            (out[0] as String).intern()
        }

        /**
         * The static factory keeps the fragment's no-argument constructor, which the system needs
         * for recreation. It passes the model through arguments and the callback through a field.
         */
        fun display(model: Model, onClose: () -> Unit): PaymentSuccessDialogFragmentForCOC {
            val bundle = Bundle()
            val keyOut = arrayOfNulls<Any>(1)
            // TextUtils.lastIndexOf("", '0') finds nothing and returns -1, so the mask char is
            // 37643 + 1 = 37644. AudioTrack.getMinVolume() is 0.0f, so signOf gives 0 and the
            // shift is 871552576.
            decodeKeyString(
                charArrayOf(), charArrayOf(), (37643 - TextUtils.lastIndexOf("", '0')).toChar(),
                871552576 - signOf(AudioTrack.getMinVolume()), charArrayOf(), keyOut
            )
            bundle.putParcelable((keyOut[0] as String).intern(), model)

            val sheet = PaymentSuccessDialogFragmentForCOC()
            sheet.onClose = onClose
            sheet.arguments = bundle
            return sheet
        }

        // Decodes a protected string from one of the given inputs and writes it to out[0].
        private fun decodeObfuscatedString(bs: ByteArray?, intArr: IntArray?, key: Int, charArr: CharArray?, out: Array<Any?>) {
            val cursor = CharCursor()
            val source = decodeCharArray
            val table = CharArray(source.size)
            for (index in source.indices) {
                val c = source[index]
                table[index] = unwrapping {
                    val method = MethodLookup.cached(884647761) ?: MethodLookup.resolve(
                        48 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                        6 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                        (TextUtils.lastIndexOf("", '0', 0) + 1).toChar(), -1965636913, false, "",
                        arrayOf(INT_TYPE)
                    )
                    (method as Method).invoke(null, c.code) as Char
                }
            }
            // The shift is computed again on each call from decodeSeed and is subtracted from
            // every table char.
            val shift = unwrapping {
                val method = MethodLookup.cached(-527748713) ?: run {
                    val scrollDelay = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 535
                    val threadTime = SystemClock.currentThreadTimeMillis()
                    val size = 4 - threadTime.compareTo(-1L)
                    val threadTime1 = SystemClock.currentThreadTimeMillis()
                    val c = (threadTime1.compareTo(-1L) - 1).toChar()
                    val seed: Byte = -1
                    val start = (seed + 1).toByte()
                    MethodLookup.resolve(
                        scrollDelay, size, c, 1592218633, false,
                        decodeSmallString(seed.toInt(), start, start.toInt()), arrayOf(INT_TYPE)
                    )
                }
                (method as Method).invoke(null, decodeSeed) as Int
            }
            // The byte path is taken only when usesByteInput is true. Otherwise usesCharInput
            // chooses between the char and int paths, and the !! on that path's array throws if
            // the caller passed null.
            if (!usesByteInput) {
                if (usesCharInput) {
                    cursor.length = charArr!!.size
                    val result = CharArray(cursor.length)
                    cursor.index = 0
                    while (cursor.index < cursor.length) {
                        // A char input minus key gives the table index, and the table char minus
                        // shift gives the output.
                        result[cursor.index] = (table[charArr[cursor.length - 1 - cursor.index].code - key].code - shift).toChar()
                        // This loop has no cursor.index++. Moving on to the next position depends
                        // on the helper invoked with cursor.
                        unwrapping {
                            val method = MethodLookup.cached(-986271398) ?: run {
                                // convertQuartSecToDecDegrees(0) is 0.0, so signOf gives 0 and the
                                // first argument is 296. The byte path below gets the same 296 as
                                // 295 - (-1).
                                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val seed: Byte = -1
                                val start = (-seed).toByte()
                                MethodLookup.resolve(
                                    signOf(degrees) + 296, (ViewConfiguration.getTouchSlop() shr 8) + 6,
                                    (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(), 2069550276, false,
                                    decodeSmallString(seed.toInt(), start, start - 1), arrayOf(OBJECT_TYPE, OBJECT_TYPE)
                                )
                            }
                            (method as Method).invoke(null, cursor, cursor)
                        }
                    }
                    out[0] = String(result)
                    return
                }
                cursor.length = intArr!!.size
                val result = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    // The int path is the only one that advances cursor.index itself instead of
                    // through a helper.
                    result[cursor.index] = (table[intArr[cursor.length - 1 - cursor.index] - key].code - shift).toChar()
                    cursor.index++
                }
                out[0] = String(result)
                return
            }
            cursor.length = bs!!.size
            val result = CharArray(cursor.length)
            cursor.index = 0
            while (cursor.index < cursor.length) {
                // The table index is the signed byte plus key. With key 127, a byte of 5 reads
                // table[132], and a byte of -128 gives -1, which is outside the table.
                result[cursor.index] = (table[bs[cursor.length - 1 - cursor.index] + key].code - shift).toChar()
                unwrapping {
                    val method = MethodLookup.cached(-986271398) ?: run {
                        val seed: Byte = -1
                        val start = (-seed).toByte()
                        MethodLookup.resolve(
                            295 - TextUtils.indexOf("", '0', 0), 6 - Color.argb(0, 0, 0, 0),
                            Gravity.getAbsoluteGravity(0, 0).toChar(), 2069550276, false,
                            decodeSmallString(seed.toInt(), start, start - 1), arrayOf(OBJECT_TYPE, OBJECT_TYPE)
                        )
                    }
                    (method as Method).invoke(null, cursor, cursor)
                }
            }
            out[0] = String(result)
        }

        // Builds the name of a reflectively resolved helper from the embedded byte table.
        private fun decodeSmallString(key: Int, b: Byte, length: Int): String {
            val bytes = encodedBytes
            var value = b * 4 + 112
            var index = key + 4
            val size = length * 3
            val out = ByteArray(1 - size)
            val last = 0 - size
            var position = 0
            while (true) {
                index++
                out[position] = value.toByte()
                if (position == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                position++
                value = -bytes[index] + value
            }
        }

        // Decodes a protected string with a rolling key and writes it to out[0].
        private fun decodeKeyString(keyChars: CharArray, data: CharArray, keyMask: Char, tableShift: Int, tableChars: CharArray, out: Array<Any?>) {
            val state = IntPair()
            val key = keyChars.copyOf()
            val table = tableChars.copyOf()
            key[0] = (key[0].code xor keyMask.code).toChar()
            table[2] = (table[2].code + tableShift).toChar()
            val result = CharArray(data.size)
            state.index = 0
            while (state.index < data.size) {
                val tableIndex = unwrapping {
                    val method = MethodLookup.cached(-616750766) ?: run {
                        val seed: Byte = 0
                        val start = (seed - 1).toByte()
                        MethodLookup.resolve(
                            View.combineMeasuredStates(0, 0) + 362, 6 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                            (View.combineMeasuredStates(0, 0) + 48927).toChar(), 1699824844, false,
                            decodeKeyName(seed, start.toInt(), start + 1), arrayOf(OBJECT_TYPE)
                        )
                    }
                    (method as Method).invoke(null, state) as Int
                }
                val slot = unwrapping {
                    val method = MethodLookup.cached(-2127209001) ?: MethodLookup.resolve(
                        60 - TextUtils.getOffsetBefore("", 0), 6 - View.combineMeasuredStates(0, 0),
                        (TextUtils.lastIndexOf("", '0', 0, 0) + 43250).toChar(), 1062811721, false, "",
                        arrayOf(OBJECT_TYPE)
                    )
                    (method as Method).invoke(null, state) as Int
                }
                val scrambled = key[state.index % 4].code * 32718
                val tableChar = table[tableIndex]
                unwrapping {
                    val method = MethodLookup.cached(1900689338) ?: run {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val start: Byte = -1
                        MethodLookup.resolve(
                            View.getDefaultSize(0, 0) + 374, (Process.myPid() shr 22) + 6,
                            (zoomControlsTimeout.compareTo(0L) + 58975).toChar(), -819572188, false,
                            decodeKeyName(14, start.toInt(), start + 1), arrayOf(OBJECT_TYPE, INT_TYPE, INT_TYPE)
                        )
                    }
                    (method as Method).invoke(null, state, scrambled, tableChar.code)
                }
                val scrambledSlot = key[slot].code * 32718
                val slotChar = table[tableIndex]
                val replaced = unwrapping {
                    val method = MethodLookup.cached(622277679) ?: run {
                        val start: Byte = -1
                        MethodLookup.resolve(
                            Color.red(0) + 448, 5 - TextUtils.lastIndexOf("", '0', 0, 0),
                            (59491 - KeyEvent.normalizeMetaState(0)).toChar(), -1686416975, false,
                            decodeKeyName(13, start.toInt(), start + 1), arrayOf(INT_TYPE, INT_TYPE)
                        )
                    }
                    (method as Method).invoke(null, scrambledSlot, slotChar.code) as Char
                }
                table[slot] = replaced
                // Storing state.value at the slot makes the next steps depend on this one, so the
                // characters cannot be decoded out of order.
                key[slot] = state.value
                val mixed = (data[state.index].code xor key[slot].code).toLong() xor
                    (streamMaskLong xor 0x44faa26c9055767dL) xor
                    (streamMaskInt.toLong() xor 0x44faa26c9055767dL).toInt().toLong() xor
                    (streamMaskChar.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong()
                result[state.index] = mixed.toInt().toChar()
                state.index++
            }
            out[0] = String(result)
        }

        // Builds the name of a reflectively resolved helper from the embedded byte table.
        private fun decodeKeyName(seed: Byte, start: Int, length: Int): String {
            val bytes = keyNameBytes
            val last = length * 2
            var index = start + 4
            var value = 122 - seed * 4
            val out = ByteArray(last + 1)
            var position = 0
            while (true) {
                index++
                out[position] = value.toByte()
                if (position == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                position++
                value += bytes[index]
            }
        }
    }
}

/**
 * The primitive int class makes the reflective signatures match parameters declared as int rather
 * than Integer.
 */
private val INT_TYPE: Class<*> = Int::class.javaPrimitiveType!!
private val OBJECT_TYPE: Class<*> = Any::class.java

// Runs a reflective call and rethrows the underlying cause of a failure.
private inline fun <T> unwrapping(block: () -> T): T =
    try {
        block()
    } catch (e: Throwable) {
        throw e.cause ?: e
    }

/**
 * NaN fails both comparisons and yields -1. Positive and negative zero both compare equal to 0.0f
 * and yield 0.
 */
private fun signOf(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

/**
 * This is the Double overload, used with convertQuartSecToDecDegrees, and NaN again yields -1.
 */
private fun signOf(value: Double): Int = if (value > 0.0) 1 else if (value == 0.0) 0 else -1
