/*
 * Shows a bottom sheet that fills four text views from a parcelable Model and offers a close
 * button and a Done button. The companion's display builds the fragment: it puts the model into
 * the arguments bundle under a computed key and stores both callbacks in companion fields, which
 * onViewCreated later reads. Those callbacks live in the companion, not in the fragment, so every
 * instance shares them and the latest display call wins. The bundle keys come from decodeString
 * and decodeChars, which rebuild strings from stored tables through helper methods fetched by
 * MethodLookup and called by reflection.
 */
package com.veldarex.shared.dialogs

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Bundle
import android.os.Parcelable
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.veldarex.shared.base.bottomsheets.BaseBottomSheetDialogFragment
import com.veldarex.shared.databinding.DialogRequestSubmittedBinding
import com.veldarex.shared.extensions.setSingleClickListener
import app.reflect.CharIntHolder
import decoding.MethodLookup
import app.reflect.PositionHolder
import kotlinx.parcelize.Parcelize
import java.lang.reflect.Method

/**
 * Must be created through display, because onViewCreated expects its arguments and the companion
 * callbacks to be set first.
 */
class RequestSubmittedDialogFragment :
    BaseBottomSheetDialogFragment<DialogRequestSubmittedBinding>(DialogRequestSubmittedBinding::inflate) {

    /**
     * Runs after the base class has inflated the binding, so binding is ready to use here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no arguments the method returns early, leaving the layout's default text and no
        // click listeners attached.
        val model = arguments ?: return
        // The key is EXTRA_MODEL, so it must match the key display used; if the model is missing,
        // the !! throws.
        val accTypeRequestDetailModel = model.getParcelable<Model>(EXTRA_MODEL)!!

        with(binding) {

            tvAccTitle.text = accTypeRequestDetailModel.title
            tvAccHolderName.text = accTypeRequestDetailModel.accHolderName
            tvAccountNo.text = accTypeRequestDetailModel.accNumber
            tvMessage.text = accTypeRequestDetailModel.msg

            // Only the close button calls onClose, and it does so before dismissing; Done
            // dismisses without calling it.
            ivClose.setSingleClickListener {
                onClose.invoke()
                dismiss()
            }

            // The callback receives the dialog's root view, not the clicked button.
            btnDone.setSingleClickListener {
                // actionOK may be null, in which case Done only dismisses.
                actionOK?.invoke(view)
                dismiss()
            }
        }
    }

    /**
     * The two private callback fields are part of the parcelable constructor, but the click
     * handlers above use the companion's onClose and actionOK instead.
     */
    @Parcelize
    data class Model(
        var msg: String? = null,
        var accHolderName: String? = null,
        var accNumber: String? = null,
        var title: String? = null,
        private var onClose: (() -> Unit)? = null,
        private var actionOK: ((View) -> Unit)? = null
    ) : Parcelable

    /**
     * Holds the shared callback state and the decoding routines that produce the bundle keys.
     */
    companion object {

        /**
         * Steps run in order: derive the key, store the model, overwrite the shared callbacks,
         * then attach the bundle to a new fragment.
         */
        fun display(
            model: Model,
            onClose: () -> Unit,
            actionOK: ((v: View) -> Unit)?,
        ): RequestSubmittedDialogFragment {
            val bundle = Bundle()
            // Only the sign of this value is used: it becomes 1, 0 or -1 and is added to the base
            // shift, so a result of 0.0 gives -556130331.
            val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val key = decodeChars(
                charArrayOf(),
                charArrayOf(),
                (Process.getGidForName("") + 33945).toChar(),
                (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1) - 556130331,
                charArrayOf()
            )
            // The model is read back under EXTRA_MODEL, so this key has to equal that string for
            // onViewCreated to find it.
            bundle.putParcelable(key.intern(), model)
            // Assigning here replaces the callbacks for any fragment already shown, since the
            // fields are shared.
            Companion.onClose = onClose
            Companion.actionOK = actionOK

            return RequestSubmittedDialogFragment().apply { arguments = bundle }
        }

        /**
         * Each key and table value in decodeString is XORed with this mask and then truncated, so
         * the stored numbers are only meaningful after that step.
         */
        private const val KEY_MASK = 0x2b0eaabdaf2d6d33L
        /**
         * Combined with the three keyMask values in the last step of decodeChars.
         */
        private const val CHAR_MASK = 0x44faa26c9055767dL

        // Keys and tables used by decodeString.
        private val decodeIndexKey = -311693447
        private val decodeLengthKey = -1355977438
        private val decodeCharKey = 1362289933
        /**
         * This table is non-null, so decodeString takes the byte branches; encryptedShorts is read
         * only when this is null.
         */
        private val encryptedBytes: ByteArray? = byteArrayOf()
        private val encryptedShorts: ShortArray? = null
        private val lookupNameBytes = byteArrayOf()

        // Keys and tables used by decodeChars.
        private val keyMaskLong = 4970463725918451325L
        private val keyMaskInt = 828440786
        private val keyMaskChar = '\u767d'
        private val keyNameBytes = byteArrayOf()

        /**
         * Computed once, when the companion is first initialized, and interned like the key in
         * display.
         */
        private val EXTRA_MODEL = decodeString(
            (ViewConfiguration.getScrollDefaultDelay() shr 16) - 18,
            Color.blue(0) - 1111917130,
            (ImageFormat.getBitsPerPixel(0) + 1).toShort(),
            (Process.getGidForName("") + 1).toByte(),
            31488047 + (ViewConfiguration.getScrollDefaultDelay() shr 16)
        ).intern()

        /**
         * Defaults to a no-op, so the close button works even before display has set a callback.
         */
        private var onClose: () -> Unit = {

        }
        /**
         * Stays null until display sets it, and display may also pass null.
         */
        private var actionOK: ((v: View) -> Unit)? = null

        // Runs the block and rethrows the cause of a failed reflective call.
        private inline fun <T> unwrapping(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                // A reflective call wraps the helper's exception, so rethrowing the cause lets
                // callers see the helper's own error; any other throwable with no cause is
                // rethrown as is.
                throw e.cause ?: e
            }

        // Rebuilds an encoded string; table reads go through reflectively resolved helpers.
        private fun decodeString(seed: Int, offset: Int, shift: Short, mask: Byte, salt: Int): String {
            // The holder carries the read position, the char count and the current and previous
            // chars between this method and the reflective helper.
            val holder = PositionHolder()
            val builder = StringBuilder()
            // The length comes from a helper called with seed and decodeLengthKey; -1 means the
            // real length has to be read from a table instead.
            var length = unwrapping {
                val method = MethodLookup.cached(-1536757839) ?: run {
                    val first = lookupNameBytes[1]
                    val second = (first - 1).toByte()
                    MethodLookup.resolve(
                        184 - ((Process.getThreadPriority(0) + 20) shr 6),
                        5 - KeyEvent.getModifierMetaStateMask().toByte(),
                        (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                        436898351, false, lookupName(first.toShort(), second.toShort(), second.toInt()),
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    )
                }
                (method as Method).invoke(null, seed, decodeLengthKey) as Int
            }
            val fromBytes = length == -1
            if (fromBytes) {
                var bytes = encryptedBytes
                val source = bytes
                if (source != null) {
                    val mapped = ByteArray(source.size)
                    for (index in source.indices) {
                        mapped[index] = unwrapping {
                            val method = MethodLookup.cached(1027704143) ?: MethodLookup.resolve(
                                343 - TextUtils.lastIndexOf("", '0', 0),
                                TextUtils.indexOf("", "", 0, 0) + 6,
                                TextUtils.indexOf("", "").toChar(),
                                -2094145327, false, "", arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                            )
                            (method as Method).invoke(null, source[index].toInt()) as Byte
                        }
                    }
                    bytes = mapped
                }
                // The length is read from encryptedBytes at the index a helper gives for offset,
                // or from encryptedShorts when there is no byte table; either way it is unmasked,
                // then the decoded length key is added.
                length = if (bytes != null) {
                    val index = unwrapping {
                        val method = MethodLookup.cached(-1536757839) ?: run {
                            val first = lookupNameBytes[1]
                            val second = (first - 1).toByte()
                            MethodLookup.resolve(
                                184 - (Process.myTid() shr 22),
                                (ViewConfiguration.getEdgeSlop() shr 16) + 6,
                                (Process.getGidForName("") + 1).toChar(),
                                436898351, false, lookupName(first.toShort(), second.toShort(), second.toInt()),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            )
                        }
                        (method as Method).invoke(null, offset, decodeIndexKey) as Int
                    }
                    ((encryptedBytes!![index].toLong() xor KEY_MASK).toInt().toByte() +
                            (decodeLengthKey.toLong() xor KEY_MASK).toInt()).toByte().toInt()
                } else {
                    ((encryptedShorts!![offset + (decodeIndexKey.toLong() xor KEY_MASK).toInt()].toLong() xor KEY_MASK)
                        .toInt().toShort() + (decodeLengthKey.toLong() xor KEY_MASK).toInt()).toShort().toInt()
                }
            }
            // A length of zero or less skips decoding, and the method returns an empty string.
            if (length > 0) {
                // Reading starts at the end of the encoded span and moves backwards; in the byte
                // case the start is one further along.
                holder.position = offset + length - 2 + (decodeIndexKey.toLong() xor KEY_MASK).toInt() +
                        (if (fromBytes) 1 else 0)
                // The helper gets the holder, salt, decodeCharKey and builder, and what it returns
                // has holder.current appended as the first char.
                val start = unwrapping {
                    val method = MethodLookup.cached(1851659315) ?: run {
                        val first = (lookupNameBytes[1] - 1).toByte()
                        MethodLookup.resolve(
                            141 - TextUtils.lastIndexOf("", '0', 0),
                            6 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                            ((ViewConfiguration.getEdgeSlop() shr 16) + 28755).toChar(),
                            -802000467, false, lookupName(first.toShort(), first.toShort(), first.toInt()),
                            arrayOf<Class<*>?>(
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Any::class.java
                            )
                        )
                    }
                    (method as Method).invoke(null, holder, salt, decodeCharKey, builder) as StringBuilder
                }
                start.append(holder.current)
                holder.previous = holder.current
                var table = encryptedBytes
                val plain = table
                if (plain != null) {
                    val copy = ByteArray(plain.size)
                    for (index in plain.indices) {
                        copy[index] = (plain[index].toLong() xor KEY_MASK).toInt().toByte()
                    }
                    table = copy
                }
                val useBytes = table != null
                // The count starts at 1 because one char was appended before the loop, so the loop
                // adds length minus 1 more.
                holder.count = 1
                while (holder.count < length) {
                    if (useBytes) {
                        val value = (encryptedBytes!![holder.position--].toLong() xor KEY_MASK).toInt().toByte()
                        // Each char is a delta from the one before: with previous 'a' (97), value
                        // plus shift of 3 and a mask of 0, the result is 100 ('d'); the sum is cut
                        // to a byte first, so 127 plus 1 becomes -128.
                        holder.current = (holder.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (encryptedShorts!![holder.position--].toLong() xor KEY_MASK).toInt().toShort()
                        // Same delta rule as the byte branch, but the sum wraps at 16 bits instead
                        // of 8.
                        holder.current = (holder.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(holder.current)
                    holder.previous = holder.current
                    holder.count++
                }
            }
            return builder.toString()
        }

        // Rebuilds an encoded string from char tables; the mixing steps go through reflectively resolved helpers.
        private fun decodeChars(seed: CharArray, data: CharArray, mix: Char, shift: Int, state: CharArray): String {
            val holder = CharIntHolder()
            val keyChars = seed.copyOf()
            val table = state.copyOf()
            keyChars[0] = (keyChars[0].code xor mix.code).toChar()
            table[2] = (table[2].code + shift.toChar().code).toChar()
            // The output has one char per data char, so empty data gives an empty string.
            val out = CharArray(data.size)
            holder.index = 0
            while (holder.index < data.size) {
                // The two helpers below each derive an index from the holder: first selects a
                // table entry, and second selects the key and table slot to replace.
                val first = unwrapping {
                    val method = MethodLookup.cached(-616750766) ?: MethodLookup.resolve(
                        362 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                        Color.alpha(0) + 6,
                        (48927 - TextUtils.getCapsMode("", 0, 0)).toChar(),
                        1699824844, false, keyLookupName(0, 0xe, 0),
                        arrayOf<Class<*>?>(Any::class.java)
                    )
                    (method as Method).invoke(null, holder) as Int
                }
                val second = unwrapping {
                    val method = MethodLookup.cached(-2127209001) ?: MethodLookup.resolve(
                        TextUtils.indexOf("", '0', 0, 0) + 61,
                        6 - View.combineMeasuredStates(0, 0),
                        (43249 - (ViewConfiguration.getTapTimeout() shr 16)).toChar(),
                        1062811721, false, "", arrayOf<Class<*>?>(Any::class.java)
                    )
                    (method as Method).invoke(null, holder) as Int
                }
                // index % 4 cycles through the first four key chars, so keyChars needs at least
                // four entries whenever data is non-empty.
                val mixed = keyChars[holder.index % 4].code * 32718
                val current = table[first]
                // The result is discarded, so this helper can only pass anything back through the
                // holder it is given.
                unwrapping {
                    val method = MethodLookup.cached(1900689338) ?: run {
                        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                        MethodLookup.resolve(
                            (Process.myPid() shr 22) + 374,
                            currentThreadTimeMillis.compareTo(-1L) + 5,
                            (MotionEvent.axisFromString("") + 58977).toChar(),
                            -819572188, false, keyLookupName(0, 0, 0),
                            arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        )
                    }
                    (method as Method).invoke(null, holder, mixed, current.code)
                }
                val product = keyChars[second].code * 32718
                val next = table[first]
                val replacement = unwrapping {
                    val method = MethodLookup.cached(622277679) ?: run {
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        MethodLookup.resolve(
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 448,
                            6 - packedPositionForGroup.compareTo(0L),
                            (zoomControlsTimeout.compareTo(0L) + 59490).toChar(),
                            -1686416975, false, keyLookupName(0, 1, 0),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        )
                    }
                    (method as Method).invoke(null, product, next.code) as Char
                }
                // Updating the table and the key slot on every step means each output char depends
                // on all the steps before it.
                table[second] = replacement
                keyChars[second] = holder.value
                // The data char is XORed with the updated key char and the three unmasked
                // constants; the final toInt and toChar keep only the low 16 bits.
                out[holder.index] = ((data[holder.index].code xor keyChars[second].code).toLong()
                        xor (keyMaskLong xor CHAR_MASK)
                        xor (keyMaskInt.toLong() xor CHAR_MASK).toInt().toLong()
                        xor (keyMaskChar.code.toLong() xor CHAR_MASK).toInt().toChar().code.toLong()).toInt().toChar()
                holder.index++
            }
            return String(out)
        }

        // Builds a helper method name from lookupNameBytes.
        private fun lookupName(start: Short, size: Short, offset: Int): String {
            val doubled = size * 2
            var index = 4 - offset * 3
            var value = 110 - start * 2
            val out = ByteArray(1 - doubled)
            val last = 0 - doubled
            var position = -1
            while (true) {
                position++
                out[position] = value.toByte()
                if (position == last) {
                    // Masking with 0xff maps each byte to a char from 0 to 255, so negative bytes
                    // do not become negative codes.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                value += -lookupNameBytes[index]
                index++
            }
        }

        // Builds a helper method name from keyNameBytes.
        private fun keyLookupName(length: Int, start: Short, offset: Byte): String {
            var value = start * 4 + 66
            var index = 4 - offset * 4
            val last = length * 4
            // last is length times 4, so the result always has length times 4 plus 1 chars.
            val out = ByteArray(last + 1)
            var position = 0
            while (true) {
                out[position] = value.toByte()
                if (position == last) {
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                position++
                value += keyNameBytes[index]
                index++
            }
        }
    }
}
