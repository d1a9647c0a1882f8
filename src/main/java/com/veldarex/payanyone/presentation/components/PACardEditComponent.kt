/*
 * Shows a payee card with initials, title-cased name, account number and a bank label, and flips
 * it between a details face and an edit face. Each flip is two 300 ms rotations about the Y axis,
 * and the faces are swapped while the card is edge-on. Done, Cancel, Edit and Delete clicks go to
 * private handlers; Done reports a changed, non-blank name through onNameChange and then flips
 * back, and onFlip reports which face is showing. Each animation stage checks that the lifecycle
 * is started before it touches views. Some bank labels are built at construction by two companion
 * decoders that call methods loaded by reflection through MethodLookup.
 */
package com.veldarex.payanyone.presentation.components

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import com.veldarex.payanyone.databinding.PaComponentPayeeDetailsBinding
import com.veldarex.shared.R
import com.veldarex.shared.SharedAppBuilder
import com.veldarex.shared.extensions.hideKeyboard
import com.veldarex.shared.extensions.initials
import com.veldarex.shared.extensions.invisible
import com.veldarex.shared.extensions.isStarted
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showKeyboard
import com.veldarex.shared.extensions.toTitleCase
import com.veldarex.shared.extensions.visible
import com.veldarex.shared.utils.textwatchers.UBLTextWatcher
import app.reflect.CharIntHolder
import app.reflect.MethodLookup
import app.reflect.ParsedFields
import java.lang.reflect.Method

/**
 * Keeps no mutable field of its own; which face is current lives only in the visibility of
 * detailsCard and editCard. The default labels read string resources from
 * SharedAppBuilder.applicationContext when the object is constructed, so that context must be set
 * first.
 */
class PACardEditComponent(
    private val lifeCycle: Lifecycle,
    private val binding: PaComponentPayeeDetailsBinding,
    private val name: String,
    private val accountNo: String,
    private val companyName: String,
    private val isAccountRaastMobileNumber: Boolean = false,
    private val isAccountRaast: Boolean = false,
    private val isPayeeCNIC: Boolean = false,
    private val lblAccountNo: String = SharedAppBuilder.applicationContext.getString(
        R.string.account_number
    ),
    private val lblBankName: String = SharedAppBuilder.applicationContext.getString(R.string.bank),
    private val onDelete: () -> Unit,
    private val onNameChange: (String) -> Unit,
    private val gradient: Int = R.drawable.gradient_rec_violetpink_skyblue,
    private val onFlip: ((Boolean) -> Unit)? = null,
) {
    init {
        // Runs once per instance; a later rename goes through setName, which refreshes only the
        // initials and the name text.
        binding.nameInitials.text =
            name.toTitleCase().initials()
        binding.payeeName.text = name.toTitleCase()
        binding.accountNumber.text = accountNo
        // The first flag that is true wins, in this order: Raast mobile, Raast, CNIC, then plain
        // companyName. If both Raast flags are set, the mobile label is shown and companyName is
        // dropped. Only the Raast branch keeps companyName, as a prefix to the decoded text.
        binding.bankName.text = if (isAccountRaastMobileNumber) {
            // intern() returns the JVM's pooled instance of the decoded string, so equal labels
            // share one object.
            decodePairs(
                charArrayOf(),
                ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 4,
                ((ViewConfiguration.getEdgeSlop() shr 16) + 56).toByte()
            ).intern()
        } else if (isAccountRaast) {
            companyName + decodeStream(
                charArrayOf(),
                charArrayOf(),
                CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0),
                charArrayOf(),
                View.resolveSizeAndState(0, 0, 0).toChar()
            ).intern()
        } else if (isPayeeCNIC) {
            decodeStream(
                charArrayOf(),
                charArrayOf(),
                View.MeasureSpec.makeMeasureSpec(0, 0),
                charArrayOf(),
                (44319 - ExpandableListView.getPackedPositionGroup(0L)).toChar()
            ).intern()
        } else companyName
        binding.lblAccountNumber.text = lblAccountNo
        binding.gradientView.setBackgroundResource(gradient)

        binding.lblBankName.text = lblBankName

        // No reference to the watcher is kept, so this component cannot detach it later.
        val textWatcher = UBLTextWatcher()
        binding.editName.addTextChangedListener(textWatcher)

        binding.btnDone.setSingleClickListener { onDoneClick(it) }
        binding.btnCancel.setSingleClickListener { onCancelClick(it) }

        binding.delete.setSingleClickListener { onDeleteClick(it) }
        binding.edit.setSingleClickListener { onEditClick(it) }
    }

    /**
     * The text is compared with the constructor's name, not with what the card currently shows. So
     * after setName("B") on a card built with "A", saving "A" does not fire onNameChange. A blank
     * or whitespace-only entry keeps the edit face open and refocuses the field. The details face
     * is not updated here; the owner must call setName after onNameChange.
     */
    private fun onDoneClick(view: View) {
        with(binding.editName.text.toString()) {
            if (!isBlank()) {
                if (this != name) onNameChange(this)
                flipCardForSave()
            } else binding.editName.requestFocus()
        }
    }

    /**
     * Cancel discards the typed text without any callback; the field is refilled from payeeName on
     * the next Edit.
     */
    private fun onCancelClick(view: View) {
        flipCardForSave()
    }

    private fun onDeleteClick(view: View) {
        onDelete()
    }

    private fun onEditClick(view: View) {
        // Seeds the field from the displayed, title-cased name, so leftover text from a cancelled
        // edit never reappears.
        binding.editName.setText(binding.payeeName.text)
        flipCardForEdit()
    }

    /**
     * Updates the details face only; the name property used by onDoneClick keeps its constructor
     * value.
     */
    fun setName(name: String) {
        binding.nameInitials.text =
            name.toTitleCase().initials()
        binding.payeeName.text = name.toTitleCase()
    }

    /**
     * First half of the edit flip: the card turns from its current angle to -90 degrees, which
     * leaves it edge-on. The field error is cleared first so an old error does not show on the new
     * face. If the lifecycle is not started, nothing moves and onFlip is not called.
     */
    private fun flipCardForEdit() {
        binding.apply {

            editName.error = null
            if (lifeCycle.isStarted()) {
                root.apply {
                    // Camera distance grows with the view's width, so wider cards keep the same
                    // perspective; for example, a width of 400 px gives 7600.
                    cameraDistance = width * 19f
                    animate()
                        .withLayer()
                        .rotationY(-90f)
                        .setDuration(300)
                        .withEndAction {
                            flipCardForEditEnd(binding, root)
                        }
                        .start()
                }
            }
        }
    }

    /**
     * Second half: the faces are swapped while the card is invisible edge-on. The card then jumps
     * to +90 degrees and turns to 0, so it appears to keep spinning in one direction. onFlip(true)
     * fires at this midpoint, before the rotation finishes.
     */
    private fun flipCardForEditEnd(
        binding: PaComponentPayeeDetailsBinding,
        root: ConstraintLayout
    ) {
        binding.apply {
            if (lifeCycle.isStarted()) {
                detailsCard.invisible()
                editCard.visible()
                root.rotationY = 90f

                onFlip?.invoke(true)

                root.animate()
                    .withLayer()
                    .rotationY(0f)
                    .setDuration(300)
                    .withEndAction {
                        flipCardForEditFinish(binding)
                    }
                    .start()
            }
        }
    }

    /**
     * Focus, keyboard and a caret at the end of the text are applied only if the lifecycle is
     * still started after both 300 ms halves.
     */
    private fun flipCardForEditFinish(binding: PaComponentPayeeDetailsBinding) {
        if (lifeCycle.isStarted()) {
            binding.editName.requestFocus()
            binding.editName.showKeyboard()
            binding.editName.setSelection(binding.editName.text.length)
        }
    }

    /**
     * The save flip turns toward +90 degrees, the opposite way from the edit flip. The keyboard is
     * hidden before the card starts to rotate.
     */
    private fun flipCardForSave() {
        binding.apply {
            if (lifeCycle.isStarted()) {
                root.hideKeyboard()
                root.apply {
                    cameraDistance = width * 19f
                    animate()
                        .withLayer()
                        .rotationY(90f)
                        .setDuration(300)
                        .withEndAction {
                            flipCardForSaveEnd(binding, root)
                        }
                        .start()
                }
            }
        }
    }

    /**
     * Unlike the edit flip, only the face swap and onFlip(false) depend on the lifecycle check.
     * The second rotation, from -90 degrees back to 0, always runs.
     */
    private fun flipCardForSaveEnd(
        binding: PaComponentPayeeDetailsBinding,
        root: ConstraintLayout
    ) {
        binding.apply {
            if (lifeCycle.isStarted()) {
                detailsCard.visible()
                editCard.invisible()
                onFlip?.invoke(false)
            }

            root.rotationY = -90f
            root.animate().withLayer().rotationY(0f).setDuration(300).withEndAction {
                flipCardForSaveFinish(root)
            }.start()
        }
    }

    /**
     * Hides the keyboard again once the card has settled, but only if the lifecycle is still
     * started.
     */
    private fun flipCardForSaveFinish(root: ConstraintLayout) {
        if (lifeCycle.isStarted()) {
            root.hideKeyboard()
        }
    }

    /**
     * Sets the face at once, with no animation and no onFlip call. Returning to details is always
     * applied. Entering edit mode is applied only while the lifecycle is started, and then the
     * focus and caret handling of flipCardForEditFinish is repeated.
     */
    fun setState(isEdit: Boolean) {
        if (!isEdit) {
            binding.detailsCard.visible()
            binding.editCard.invisible()
        } else if (lifeCycle.isStarted()) {
            binding.detailsCard.invisible()
            binding.editCard.visible()

            binding.editName.requestFocus()
            binding.editName.showKeyboard()
            binding.editName.setSelection(binding.editName.text.length)
        }
    }

    /**
     * Holds the tables, the key constants and the two decoders used only by init. Every reflective
     * call goes through lookup and unwrapping.
     */
    private companion object {
        // Bytes from which the reflective method names are built
        private val nameBytes = byteArrayOf()
        /**
         * Entries are indexed as row * size + column, where size comes from TABLE_KEY. Each entry
         * is converted by a reflective call before use.
         */
        private val substitutionTable = charArrayOf()
        /**
         * Its code is passed to the same reflective conversion as the table entries; the returned
         * character's code is the side length of the square.
         */
        private const val TABLE_KEY = '\u0cf4'
        /**
         * The three stream keys are each xored with KEY_MASK inside decodeStream; the int and char
         * results are cut to 32 bits before use.
         */
        private const val STREAM_KEY_LONG = 4970463725918451325L
        private const val STREAM_KEY_INT = -1873447299
        private const val STREAM_KEY_CHAR = '\u4ef0'
        private const val KEY_MASK = 0x44faa26c9055767dL

        // Rethrows the cause of a failed reflective call, or the failure itself
        private inline fun <T> unwrapping(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                // Method.invoke wraps an exception thrown by the target in
                // InvocationTargetException, so rethrowing the cause surfaces the real error. A
                // failure with no cause, such as a bad cast, is rethrown as it is.
                throw e.cause ?: e
            }

        /**
         * The load lambda, with all its argument expressions, runs only when the cache has no
         * entry for the id. The result is cast to Method, and any other type fails with
         * ClassCastException.
         */
        private inline fun lookup(id: Int, load: () -> Any?): Method =
            (MethodLookup.getCached(id) ?: load()) as Method

        // Decodes text stored as character pairs through a square substitution table
        private fun decodePairs(input: CharArray, length: Int, offset: Byte): String {
            // Carries the loop position, the current pair and their rows and columns. The state is
            // passed whole to the reflective helpers; rows are read below but never assigned in
            // this method.
            val state = ParsedFields()
            val table = CharArray(substitutionTable.size)
            for (i in substitutionTable.indices) {
                table[i] = unwrapping {
                    lookup(1367257159) {
                        MethodLookup.load(
                            (ViewConfiguration.getWindowTouchSlop() shr 8) + 320,
                            6 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L),
                            (3213 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar(),
                            -283978279,
                            false,
                            methodName(3, 0, 0),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }.invoke(null, substitutionTable[i].code) as Char
                }
            }
            val size = unwrapping {
                lookup(1367257159) {
                    MethodLookup.load(
                        ViewConfiguration.getScrollFriction().compareTo(0f) + 319,
                        5 - TextUtils.lastIndexOf("", '0', 0, 0),
                        (3213 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toChar(),
                        -283978279,
                        false,
                        methodName(3, 0, 0),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }.invoke(null, TABLE_KEY.code) as Char
            }.code

            // With an odd length the last character has no partner, so it is only shifted by
            // offset and excluded from the pair loop. For example, length 5 gives pairs (0,1) and
            // (2,3), and index 4 is shifted alone.
            val result = CharArray(length)
            var end = length
            if (length % 2 != 0) {
                end = length - 1
                result[end] = input[end] - offset.toInt()
            }
            // Lengths 0 and 1 skip the pair loop entirely.
            if (end > 1) {
                state.position = 0
                while (state.position < end) {
                    state.first = input[state.position]
                    state.second = input[state.position + 1].code
                    // A pair of identical characters bypasses the table, and both characters are
                    // only shifted; for example, with offset 3 the pair "hh" becomes "ee".
                    if (state.first.code == state.second) {
                        result[state.position] = state.first - offset.toInt()
                        result[state.position + 1] = state.second.toChar() - offset.toInt()
                    } else {
                        // A reflective helper receives state and size and returns a column index.
                        // When it matches secondColumn, the pair is treated as sharing a column.
                        val column = unwrapping {
                            lookup(-171403031) {
                                val first = (-nameBytes[3]).toByte()
                                val second = (first - 5).toByte()
                                MethodLookup.load(
                                    112 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                    5 - Process.getGidForName(""),
                                    (SystemClock.currentThreadTimeMillis().compareTo(-1L) - 1).toChar(),
                                    1269103991,
                                    false,
                                    methodName(first.toInt(), second.toInt(), second.toInt()),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                        Any::class.java, Int::class.java, Any::class.java, Any::class.java,
                                        Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                        Any::class.java
                                    )
                                )
                            }.invoke(
                                null, state, state, size, state, state, size, state, state, size,
                                state, state, size, state
                            ) as Int
                        }
                        if (column == state.secondColumn) {
                            val firstIndex = unwrapping {
                                lookup(-269196218) {
                                    MethodLookup.load(
                                        302 - TextUtils.getTrimmedLength(""),
                                        6 - (ViewConfiguration.getTapTimeout() shr 16),
                                        (17106 - Color.argb(0, 0, 0, 0)).toChar(),
                                        1368916440,
                                        false,
                                        methodName(2, 0, 0),
                                        arrayOf<Class<*>>(
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                            Any::class.java, Int::class.java, Any::class.java
                                        )
                                    )
                                }.invoke(
                                    null, state, state, size, size, state, state, size, size, state,
                                    size, state
                                ) as Int
                            }
                            // Only the first index comes from the helper; the second is read
                            // straight from state.
                            val secondIndex = state.secondRow * size + state.secondColumn
                            result[state.position] = table[firstIndex]
                            result[state.position + 1] = table[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            // Adding size before the modulo keeps the result non-negative while
                            // moving each column one step left with wrap-around. With size 5,
                            // column 0 becomes 4 and column 3 becomes 2. The shifted columns are
                            // written back into state.
                            state.firstColumn = (state.firstColumn + size - 1) % size
                            state.secondColumn = (state.secondColumn + size - 1) % size
                            val firstIndex = state.firstRow * size + state.firstColumn
                            val secondIndex = state.secondRow * size + state.secondColumn
                            result[state.position] = table[firstIndex]
                            result[state.position + 1] = table[secondIndex]
                        } else {
                            // Each character keeps its row and takes the other's column. With size
                            // 5, the pair (1,2),(3,4) reads indices 1*5+4=9 and 3*5+2=17.
                            val firstIndex = state.firstRow * size + state.secondColumn
                            val secondIndex = state.secondRow * size + state.firstColumn
                            result[state.position] = table[firstIndex]
                            result[state.position + 1] = table[secondIndex]
                        }
                    }
                    state.position += 2
                }
            }
            // Every character is xored with the same constant, including the unpaired last one.
            for (i in 0 until length) {
                result[i] = (result[i].code xor 0x359a).toChar()
            }
            return String(result)
        }

        // Decodes text by xoring it with a key stream advanced through reflective calls
        private fun decodeStream(
            key: CharArray,
            seed: CharArray,
            shift: Int,
            data: CharArray,
            mask: Char
        ): String {
            // Holds the index that drives the loop and a value that the reflective helpers read
            // and write; they receive the holder as an argument.
            val holder = CharIntHolder()
            // copyOf leaves the caller's key and seed arrays unchanged while the copies are
            // changed below.
            val keyCopy = key.copyOf()
            val seedCopy = seed.copyOf()
            keyCopy[0] = (keyCopy[0].code xor mask.code).toChar()
            seedCopy[2] = seedCopy[2] + shift
            val result = CharArray(data.size)
            holder.index = 0
            while (holder.index < data.size) {
                val first = unwrapping {
                    lookup(-616750766) {
                        MethodLookup.load(
                            TextUtils.indexOf("", '0', 0) + 363,
                            TextUtils.indexOf("", "", 0) + 6,
                            ((KeyEvent.getMaxKeyCode() shr 16) + 48927).toChar(),
                            1699824844,
                            false,
                            methodName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }.invoke(null, holder) as Int
                }
                // Returns an index that selects which key and seed slots are rewritten at the end
                // of this step.
                val second = unwrapping {
                    lookup(-2127209001) {
                        MethodLookup.load(
                            60 - CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0),
                            6 - View.resolveSizeAndState(0, 0, 0),
                            (43250 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)).toChar(),
                            1062811721,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }.invoke(null, holder) as Int
                }
                val mixed = keyCopy[holder.index % 4].code * 32718
                val seedChar = seedCopy[first]
                // The return value is ignored, so this call acts only through the holder;
                // holder.value is read as the new key character.
                unwrapping {
                    lookup(1900689338) {
                        MethodLookup.load(
                            (ViewConfiguration.getPressedStateDuration() shr 16) + 374,
                            ViewConfiguration.getScrollFriction().compareTo(0f) + 5,
                            (58976 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar(),
                            -819572188,
                            false,
                            methodName(56, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                        )
                    }.invoke(null, holder, mixed, seedChar.code)
                }
                val nextMixed = keyCopy[second].code * 32718
                val nextSeedChar = seedCopy[first]
                val nextChar = unwrapping {
                    lookup(622277679) {
                        MethodLookup.load(
                            Color.green(0) + 448,
                            Process.getGidForName("") + 7,
                            ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 59491).toChar(),
                            -1686416975,
                            false,
                            methodName(52, 0, 0),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }.invoke(null, nextMixed, nextSeedChar.code) as Char
                }
                // Writing back into both copies means later characters depend on earlier steps, so
                // the output must be produced strictly in order.
                seedCopy[second] = nextChar
                keyCopy[second] = holder.value
                // Only the low 16 bits survive the final toChar, so only the low 16 bits of each
                // term affect the result; for example, 0x12345 would become 0x2345.
                result[holder.index] = (data[holder.index].code.toLong() xor
                        keyCopy[second].code.toLong() xor
                        (STREAM_KEY_LONG xor KEY_MASK) xor
                        (STREAM_KEY_INT.toLong() xor KEY_MASK).toInt().toLong() xor
                        (STREAM_KEY_CHAR.code.toLong() xor KEY_MASK).toInt().toChar().code.toLong())
                    .toInt().toChar()
                holder.index++
            }
            return String(result)
        }

        // Builds a reflective method name from the name bytes
        private fun methodName(first: Int, second: Int, lengthSeed: Int): String {
            // The first byte is 122 - first. Each further byte is the previous one minus
            // nameBytes[index], with index starting at second * 3 + 4. The array holds 1 - 2 *
            // lengthSeed bytes, so lengthSeed 0 returns one byte without reading nameBytes, and
            // lengthSeed -2 yields five bytes.
            var index = second * 3 + 4
            var value = 122 - first
            val last = -(lengthSeed * 2)
            val bytes = ByteArray(1 + last)
            var position = 0
            while (true) {
                bytes[position] = value.toByte()
                if (position == last) {
                    // Masking with 0xff maps negative bytes to 128..255 so that each one becomes a
                    // single Latin-1 character.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                position++
                value -= nameBytes[index]
                index++
            }
        }
    }
}
