/*
 * Drives a payee card with two faces: a details face showing the payee's initials, name, account
 * number and bank text, and an edit face with a name field. The constructor fills the details face
 * and wires the done, cancel, delete and edit buttons. Edit copies the shown name into the field
 * and flips to the edit face; done and cancel flip back. Each flip is a two-stage Y-axis rotation:
 * the card turns edge-on, the faces swap while it is hidden, then it turns back flat, with most
 * view changes gated on the lifecycle being started. Default labels and the mobile-number bank
 * text come from companion helpers that invoke methods fetched from MethodLookup by id and read
 * shared companion tables.
 */
package com.veldarex.shared.components

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import com.veldarex.shared.R
import com.veldarex.shared.databinding.ComponentPayeeDetailsBinding
import com.veldarex.shared.extensions.initials
import com.veldarex.shared.extensions.invisible
import com.veldarex.shared.extensions.isStarted
import com.veldarex.shared.extensions.hideKeyboard
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showKeyboard
import com.veldarex.shared.extensions.toTitleCase
import com.veldarex.shared.extensions.visible
import com.veldarex.shared.utils.textwatchers.UBLTextWatcher
import java.lang.reflect.Method
import app.reflect.CharPermuter
import reflect.MethodLookup
import app.reflect.PositionHolder

/**
 * Owns no views itself; it binds the supplied ComponentPayeeDetailsBinding and reports through the
 * callbacks, so the caller controls the binding's lifetime. The name property never changes after
 * construction: setName only updates the display, so done always compares the field against the
 * constructor value. The lblAccountNo and lblBankName defaults are produced by the companion
 * decoders, which read companion tables that are filled before any decoder runs.
 */
class CardEditComponent(
    private val lifeCycle: Lifecycle,
    private val binding: ComponentPayeeDetailsBinding,
    private val name: String,
    private val accountNo: String,
    private val companyName: String,
    private val isAccountRaastMobileNumber: Boolean = false,
    private val isAccountRaast: Boolean = false,
    private val lblAccountNo: String = decodeChars(ViewConfiguration.getMaximumFlingVelocity() shr 16, charArrayOf()).intern(),
    private val lblBankName: String = decodeString(
        TextUtils.indexOf("", "", 0) - 73,
        1768824653 - compareToZero(TypedValue.complexToFraction(0, 0f, 0f)),
        compareToZero(TypedValue.complexToFraction(0, 0f, 0f)).toShort(),
        TextUtils.getTrimmedLength("").toByte(),
        TextUtils.getOffsetAfter("", 0) + 1515909867
    ).intern(),
    private val onDelete: () -> Unit,
    private val onNameChange: (String) -> Unit,
    private val gradient: Int = R.drawable.gradient_rec_bubblegum_peach,
    private val onFlip: ((Boolean) -> Unit)? = null,
    private var dummyBinding: ((ComponentPayeeDetailsBinding) -> Unit)? = null
) {

    /**
     * Runs once. Text is set before the listeners are attached, and dummyBinding runs last, so it
     * sees a fully populated binding and can override anything set here.
     */
    init {
        binding.nameInitials.text = name.toTitleCase().initials()
        binding.payeeName.text = name.toTitleCase()
        binding.accountNumber.text = accountNo
        // The mobile-number flag is checked first, so when both Raast flags are true the decoded
        // text is used and companyName is ignored.
        binding.bankName.text = if (isAccountRaastMobileNumber) {
            decodeString(
                (ViewConfiguration.getDoubleTapTimeout() shr 16) - 73,
                1768824649 - compareToZero(Process.getElapsedCpuTime()),
                View.resolveSizeAndState(0, 0, 0).toShort(),
                (ViewConfiguration.getEdgeSlop() shr 16).toByte(),
                1515909883 - Color.alpha(0)
            ).intern()
        } else if (isAccountRaast) {
            // Plain Raast accounts keep the company name and append a decoded suffix; all other
            // accounts show companyName unchanged.
            companyName + decodeChars(Process.myTid() shr 22, charArrayOf()).intern()
        } else {
            companyName
        }
        binding.lblAccountNumber.text = lblAccountNo
        binding.gradientView.setBackgroundResource(gradient)
        binding.lblBankName.text = lblBankName
        binding.editName.addTextChangedListener(UBLTextWatcher())
        binding.btnDone.setSingleClickListener {
            onDoneClick()
        }
        binding.btnCancel.setSingleClickListener {
            onCancelClick()
        }
        binding.delete.setSingleClickListener {
            onDelete()
        }
        binding.edit.setSingleClickListener {
            onEditClick()
        }
        // Optional hook; when it is null, nothing extra is done to the binding.
        dummyBinding?.invoke(binding)
    }

    /**
     * Updates only the details face. It does not change the edit field or the name used by
     * onDoneClick.
     */
    fun setName(name: String) {
        binding.nameInitials.text = name.toTitleCase().initials()
        binding.payeeName.text = name.toTitleCase()
    }

    /**
     * Compares against the constructor name, not the displayed one. Example: constructed with "ali
     * khan", the field is seeded with the title-cased "Ali Khan", so pressing done without typing
     * still calls onNameChange("Ali Khan").
     */
    private fun onDoneClick() {
        val enteredName = binding.editName.text.toString()
        // Blank input such as "   " leaves the card on the edit face and reports nothing.
        if (enteredName.isNotBlank()) {
            if (enteredName != name) {
                onNameChange(enteredName)
            }
            // The card flips back both for a changed name and for an unchanged one.
            flipCardForSave()
        }

    }

    /**
     * Restores nothing; the stale field text is harmless because onEditClick reseeds the field on
     * the next edit.
     */
    private fun onCancelClick() {
        flipCardForSave()
    }

    private fun onEditClick() {
        // Seeds the field with the title-cased displayed name, not the raw constructor name.
        binding.editName.setText(binding.payeeName.text)
        flipCardForEdit()
    }

    // region flip card for edit
    private fun flipCardForEdit() {
        // The previous validation error is cleared even when the lifecycle check below stops the
        // flip.
        binding.editName.error = null
        // When the lifecycle is not started, the card stays on the details face with no animation.
        if (!lifeCycle.isStarted()) return
        // Camera distance grows with width: a 1000 px wide card gets 19000, which keeps the
        // perspective mild during the rotation.
        binding.root.cameraDistance = binding.root.width.times(19f)
        // First half: turns from flat to edge-on at -90 degrees over 300 ms, then swaps the faces
        // in the end action.
        binding.root.animate().withLayer().rotationY(-90f).setDuration(300).withEndAction {
            flipCardForEditEnd(binding.root)
        }.start()
    }


    private fun flipCardForEditEnd(layout: ConstraintLayout) {
        if (lifeCycle.isStarted()) {
            binding.detailsCard.invisible()
            binding.editCard.visible()
            // Restarting from +90 and animating to 0 keeps the spin going in the same direction as
            // the first half, 0 to -90.
            layout.rotationY = 90f
            // Reports true only after the edit face has become visible.
            onFlip?.invoke(true)
            layout.animate().withLayer()
                .rotationY(0f).setDuration(300).withEndAction {
                    if (lifeCycle.isStarted()) {
                        // Focus, keyboard and caret are set only after the card is flat again,
                        // with the caret placed after the last character.
                        binding.editName.requestFocus()
                        binding.editName.showKeyboard()
                        binding.editName.setSelection(binding.editName.text.length)
                    }
                }.start()
        }
    }

    // endregion
    // region flip card for save

    private fun flipCardForSave() {
        if (lifeCycle.isStarted()) {
            // The keyboard is hidden before the card starts turning, so it does not stay open over
            // the details face.
            binding.root.hideKeyboard()
            binding.root.cameraDistance = binding.root.width.times(19f)
            // Turns to edge-on at +90 degrees; together with the -90 to 0 second half, the card
            // spins opposite to the edit flip.
            binding.root.animate().withLayer().rotationY(90f).setDuration(300).withEndAction {
                flipCardForSaveEnd(binding.root)
            }.start()
        }
    }

    private fun flipCardForSaveEnd(layout: ConstraintLayout) {
        // The faces swap and onFlip(false) fires only when started, but the second half below runs
        // regardless, so the card always returns flat.
        if (lifeCycle.isStarted()) {
            binding.detailsCard.visible()
            binding.editCard.invisible()
            onFlip?.invoke(false)
        }
        layout.rotationY = -90f
        layout.animate().withLayer()
            .rotationY(0f).setDuration(300).withEndAction {
                if (lifeCycle.isStarted()) {
                        // Hides the keyboard a second time once the rotation has finished.
                        layout.hideKeyboard()
                }
            }.start()
    }

    // endregion

    fun setState(state: Boolean) {
        // Switches faces instantly with no animation. true shows the edit face only when started;
        // false shows the details face unconditionally.
        if (state) {
            if (lifeCycle.isStarted()) {
                binding.detailsCard.invisible()
                binding.editCard.visible()
                binding.editName.requestFocus()
                binding.editName.showKeyboard()
                binding.editName.setSelection(binding.payeeName.text.length)
            }
        } else {
            binding.detailsCard.visible()
            binding.editCard.invisible()
        }
    }

    /**
     * Shared by every instance; the constructor defaults call into it, so its init runs before any
     * default label is decoded.
     */
    companion object {
        /**
         * XOR key applied to table entries and to indexKey and lengthKey before use.
         */
        private const val TABLE_KEY = 0x2b0eaabdaf2d6d33L
        private var stringSeed = 0
        private var lengthKey = 0
        private var shortTable: ShortArray? = null
        private var charKey = 0L
        private var byteTable: ByteArray? = null
        private var indexKey = 0
        private val nameBytes: ByteArray? = byteArrayOf()

        /**
         * Fills the keys before any decoder can read them.
         */
        init {
            initStringTables()
        }

        private fun initStringTables() {
            // Sets the keys and an empty byteTable; shortTable is left null.
            indexKey = 968658315
            lengthKey = -1355977349
            stringSeed = 176709732
            byteTable = byteArrayOf()
            charKey = -150915271811519818L
        }

        /**
         * Sign of a Long: -5 gives -1, 0 gives 0, 7 gives 1.
         */
        private fun compareToZero(value: Long): Int = if (value < 0L) -1 else if (value == 0L) 0 else 1

        /**
         * Sign of a Float; NaN fails both tests and gives -1.
         */
        private fun compareToZero(value: Float): Int = if (value > 0f) 1 else if (value == 0f) 0 else -1

        /**
         * Permutes chars with a key derived from charKey. From index 4 on, each char is replaced
         * through a looked-up method, and the first four chars are dropped from the result.
         */
        private fun decodeChars(offset: Int, chars: CharArray): String {
            val permuter = CharPermuter()
            val result = CharPermuter.permute(charKey xor 0xda446ec43d8e9a58uL.toLong(), chars, offset)
            permuter.index = 4
            // Nothing in this loop changes permuter.index except the second looked-up call, so the
            // loop ends only if that call advances it.
            while (permuter.index < result.size) {
                permuter.offset = permuter.index - 4
                val position = permuter.index
                // Each char is XORed with one of the first four chars, chosen by position % 4; for
                // example, position 6 pairs with result[2].
                val mixed = (result[position].code xor result[position % 4].code).toLong()
                val offsetValue = permuter.offset.toLong()
                val keyValue = charKey
                val decoded = try {
                    val args = arrayOf<Any?>(mixed, offsetValue, keyValue)
                    // Asks MethodLookup for the id and builds the method only when lookup returns
                    // null.
                    var method = MethodLookup.lookup(-212998403)
                    if (method == null) {
                        method = MethodLookup.create(
                            106 - compareToZero(ExpandableListView.getPackedPositionForGroup(0)),
                            MotionEvent.axisFromString("") + 7,
                            ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 53785).toChar(),
                            1294041955,
                            false,
                            decodeName(0, 0, 0x2b),
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Rethrows the cause of a reflective invocation failure, so callers see the
                    // underlying exception rather than its wrapper.
                    throw e.cause ?: e
                }
                result[position] = decoded
                try {
                    val args = arrayOf<Any?>(permuter, permuter)
                    var method = MethodLookup.lookup(1863778244)
                    if (method == null) {
                        method = MethodLookup.create(
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 60,
                            View.resolveSizeAndState(0, 0, 0) + 6,
                            (Process.getGidForName("") + 43250).toChar(),
                            -780494246,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(result, 4, result.size - 4)
        }

        /**
         * Gets a length from a looked-up method taking (seed, lengthKey). A result of -1 switches
         * to reading the length from byteTable or shortTable. The string is then built char by
         * char, walking the table backwards.
         */
        private fun decodeString(seed: Int, index: Int, shift: Short, mask: Byte, key: Int): String {
            val holder = PositionHolder()
            val builder = StringBuilder()
            val lengthKeyValue = lengthKey
            var length: Int = try {
                val args = arrayOf<Any?>(seed, lengthKeyValue)
                var method = MethodLookup.lookup(-1536757839)
                if (method == null) {
                    method = MethodLookup.create(
                        184 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                        6 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                        (1 - compareToZero(AudioTrack.getMaxVolume())).toChar(),
                        436898351,
                        false,
                        decodeName(0, 0, 2),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                    )
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // -1 means the length is read from the tables
            val fromTable = length == -1
            if (fromTable) {
                var table = byteTable
                if (table != null) {
                    val decoded = ByteArray(table.size)
                    for (position in table.indices) {
                        val value = table[position]
                        decoded[position] = try {
                            val args = arrayOf<Any?>(value.toInt())
                            var method = MethodLookup.lookup(1027704143)
                            if (method == null) {
                                method = MethodLookup.create(
                                    345 - compareToZero(ViewConfiguration.getScrollFriction()),
                                    6 - Color.argb(0, 0, 0, 0),
                                    (compareToZero(SystemClock.elapsedRealtime()) - 1).toChar(),
                                    -2094145327,
                                    false,
                                    "",
                                    arrayOf<Class<*>>(Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    table = decoded
                }
                // Reads the length from byteTable when it is present and falls back to shortTable
                // otherwise.
                if (table != null) {
                    val rawTable = byteTable
                    val indexKeyValue = indexKey
                    val tableIndex = try {
                        val args = arrayOf<Any?>(index, indexKeyValue)
                        var method = MethodLookup.lookup(-1536757839)
                        if (method == null) {
                            method = MethodLookup.create(
                                184 - compareToZero(AudioTrack.getMinVolume()),
                                6 - View.combineMeasuredStates(0, 0),
                                (-1 - Process.getGidForName("")).toChar(),
                                436898351,
                                false,
                                decodeName(0, 0, 2),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The sum is cut to a Byte, so the length falls in -128..127, and any value of
                    // 0 or below yields an empty string.
                    length = ((rawTable!![tableIndex].toLong() xor TABLE_KEY).toInt().toByte() +
                            (lengthKey.toLong() xor TABLE_KEY).toInt()).toByte().toInt()
                } else {
                    length = ((shortTable!![index + (indexKey.toLong() xor TABLE_KEY).toInt()].toLong() xor TABLE_KEY).toInt().toShort() +
                            (lengthKey.toLong() xor TABLE_KEY).toInt()).toShort().toInt()
                }
            }
            // A zero or negative length skips decoding and returns the empty builder.
            if (length > 0) {
                // Start position of the backward walk. Example: index 10 and length 5 give 13 plus
                // the indexKey term, plus 1 when the length came from a table.
                holder.position = index + length - 2 + (indexKey.toLong() xor TABLE_KEY).toInt() + (if (fromTable) 1 else 0)
                val seedValue = stringSeed
                // The looked-up method receives the holder and the builder and returns a
                // StringBuilder; the holder's current char is then appended to it.
                val result = try {
                    val args = arrayOf<Any?>(holder, key, seedValue, builder)
                    var method = MethodLookup.lookup(1851659315)
                    if (method == null) {
                        method = MethodLookup.create(
                            compareToZero(SystemClock.elapsedRealtime()) + 141,
                            6 - compareToZero(TypedValue.complexToFraction(0, 0f, 0f)),
                            (28755 - View.resolveSize(0, 0)).toChar(),
                            -802000467,
                            false,
                            decodeName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (result as StringBuilder).append(holder.current)
                // Each following char is built from the one before it, so previous must be set
                // before the loop starts.
                holder.previous = holder.current
                var table = byteTable
                if (table != null) {
                    val decoded = ByteArray(table.size)
                    for (position in table.indices) {
                        decoded[position] = (table[position].toLong() xor TABLE_KEY).toInt().toByte()
                    }
                    table = decoded
                }
                // Chooses between byteTable and shortTable once, before the loop.
                val useByteTable = table != null
                holder.count = 1
                // Starts at count 1 because one char is already appended; length 3 runs the loop
                // twice.
                while (holder.count < length) {
                    if (useByteTable) {
                        val value = (byteTable!![holder.position--].toLong() xor TABLE_KEY).toInt().toByte()
                        // The next char is the previous char's code plus ((entry + shift),
                        // truncated to the table's width, XOR mask).
                        holder.current = (holder.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (shortTable!![holder.position--].toLong() xor TABLE_KEY).toInt().toShort()
                        holder.current = (holder.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(holder.current)
                    holder.previous = holder.current
                    holder.count++
                }
            }
            return builder.toString()
        }

        /**
         * Builds count * 4 + 1 bytes and turns each into a char. Every call in this class passes
         * count 0, so the result is a single char.
         */
        private fun decodeName(count: Short, start: Int, base: Byte): String {
            val last = count * 4
            var source = 3 - start * 2
            val bytes = nameBytes
            var value = 110 - base
            val result = ByteArray(last + 1)
            var position = -1
            if (bytes == null) {
                position = -1
                value = source + last
            }
            while (true) {
                position++
                source++
                result[position] = value.toByte()
                // With last equal to 0, this returns on the first pass, before nameBytes is ever
                // indexed.
                if (position == last) {
                    // each byte becomes a char with a zero high byte
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                // Each later byte is the running sum of the previous value and the next nameBytes
                // entry.
                value = bytes!![source] + value
            }
        }
    }
}
