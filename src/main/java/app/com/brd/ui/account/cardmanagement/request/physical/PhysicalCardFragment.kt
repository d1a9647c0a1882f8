/*
 * Shows a physical-card selection screen. Two card tiles open a helpline dialog whose positive
 * button launches the phone dialer. A third tile runs the exit animation and then navigates to the
 * credit-card chooser. The dialog's title and message are built at runtime by two companion
 * decoders: a 16-round two-char block routine, and a grid pair substitution followed by an XOR
 * mask. Both lean on helper methods looked up reflectively through MethodRegistry, and they share
 * a mutable cursor or grid-state object with those helpers, so each decoder depends on the helpers
 * reading and updating that state in step with its own loop.
 */
package app.com.brd.ui.account.cardmanagement.request.physical

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.databinding.FragmentPhysicalCardsBinding
import app.com.brd.utils.extensions.launchDialer
import app.com.brd.utils.extensions.setBottomNavSelection
import com.veldarex.shared.extensions.hideGenericButton
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation.CARD
import com.veldarex.shared.animation.ComponentAnimation.HEADING
import com.veldarex.shared.animation.ComponentAnimation.SUB_HEADING
import com.veldarex.shared.base.fragment.BaseFragmentBP
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.subHeading
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.show
import java.lang.reflect.Method
import guard.GridCipherState
import guard.MethodRegistry
import guard.PairCursor

/**
 * Screen fragment whose binding is inflated by the base class. Entry and exit animations both
 * cover the same three views: heading, subheading and the root layout.
 */
class PhysicalCardFragment : BaseFragmentBP<FragmentPhysicalCardsBinding>(
    FragmentPhysicalCardsBinding::inflate
) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Selects the first bottom-navigation entry (index 0) and hides the shared generic button
        // before setting this screen's title and subtitle.
        setBottomNavSelection(0)
        hideGenericButton()
        showTitleSubtitle(getString(R.string.physical_cards), getString(R.string.select_one))

        // The primary and secondary tiles lead to the same helpline dialog; only the credit tile
        // navigates.
        binding.primaryCard.setSingleClickListener {
            onContactHelpline(it)
        }
        binding.secondaryCard.setSingleClickListener {
            onContactHelpline(it)
        }
        binding.creditCard.setSingleClickListener {
            openChooseCreditCard(it)
        }
        // Uses the same three animation targets as buildOutAnimation, so adding or removing a view
        // here must be mirrored there.
        buildIn(
            AnimModel(heading, HEADING),
            AnimModel(subHeading, SUB_HEADING),
            AnimModel(binding.clRoot, CARD)
        )
    }

    private fun onContactHelpline(view: View?) {
        showContactHelplineDialog()
    }

    private fun openChooseCreditCard(view: View?) {
        val action =
            PhysicalCardFragmentDirections.actionPhysicalCardsFragmentToChooseCreditCardFragment()
        // Navigation is deferred into the finish callback so the destination appears only after
        // the exit animation ends.
        buildOutAnimation(true) {
            findNavController().navigate(action)
        }
    }

    private fun showContactHelplineDialog() {
        val positiveText = getString(R.string.done)
        // The title comes from the block decoder; intern() returns the canonical pooled instance
        // of the decoded text.
        val titleText = decodeBlocks(12 - ImageFormat.getBitsPerPixel(0), charArrayOf()).intern()
        // Child position (0, 0) packs to a long whose sign, via compareTo, feeds the shift value
        // below; toByte() keeps only its low 8 bits.
        val packedChild = ExpandableListView.getPackedPositionForChild(0, 0)
        val bodyText = decodeGrid(
            (95 - packedChild.compareTo(0L)).toByte(),
            Gravity.getAbsoluteGravity(0, 0) + 158,
            charArrayOf()
        ).intern()
        // Only the positive button does something, launching the dialer; the negative handler is
        // empty.
        val fragment = DialogBox.okCancel(
            title = titleText,
            positiveText = positiveText,
            message = bodyText,
            onPositiveClick = { launchDialerFromView(null) },
            onNegativeClick = {}
        )
        // Shown through childFragmentManager, so the dialog belongs to this fragment rather than
        // to the activity.
        fragment.show(childFragmentManager)
    }

    private fun launchDialerFromView(view: View?) {
        requireContext().launchDialer()
    }

    /**
     * animate follows the navigation direction, and onBuiltOut is passed straight through as the
     * finish callback.
     */
    override fun buildOutAnimation(isForwardNavigation: Boolean, onBuiltOut: () -> Unit) {
        buildOut(
            arrayOf(
                AnimModel(heading, HEADING),
                AnimModel(subHeading, SUB_HEADING),
                AnimModel(binding.clRoot, CARD)
            ),
            animate = isForwardNavigation,

            onFinished = onBuiltOut
        )
    }

    override fun onBackPressed() {
        // No direction is passed here, so isForwardNavigation takes the default from the base
        // declaration.
        buildOutAnimation {
            navigateBack()
        }
    }

    companion object {
        /**
         * Byte table that memberName walks when a name longer than one char is requested;
         * decodeBlocks dereferences it with !!, so a null here throws on first use.
         */
        private val nameBytes: ByteArray? = byteArrayOf()
        /**
         * The two mix keys are XORed with the same long constant. toInt() keeps the low 32 bits
         * and toChar() the low 16, and that char code is added into each half-round.
         */
        private val firstMixKey: Char = '\u19a4'
        private val firstRoundKey: Char = '\u74ac'
        private val secondMixKey: Char = '\uef9f'
        private val secondRoundKey: Char = '\u4f6d'
        /**
         * Raw grid characters; decodeGrid maps each one through a helper before using it, and
         * skips the mapping when this is null.
         */
        private val gridChars: CharArray? = charArrayOf()
        /**
         * Passed through the same helper as the grid chars; its result's char code becomes the
         * grid width.
         */
        private val gridWidthKey: Char = '\u0cf0'

        /** Decodes [encoded] two chars at a time over 16 rounds and keeps the first [length] chars. */
        private fun decodeBlocks(length: Int, encoded: CharArray): String {
            // The cursor's index is shared with a reflective helper that the loop relies on to
            // advance it; nothing else in the loop changes cursor.index.
            val cursor = PairCursor()
            val decoded = CharArray(encoded.size)
            cursor.index = 0
            val block = CharArray(2)
            // Each pass reads index and index + 1, so encoded must have an even size or the second
            // read goes out of bounds.
            while (cursor.index < encoded.size) {
                block[0] = encoded[cursor.index]
                block[1] = encoded[cursor.index + 1]
                // sum starts at 58224 and drops by 40503 per round. After one round it is 17721,
                // after two -22782, so it is an ordinary Int that goes negative.
                var sum = 58224
                for (round in 0 until 16) {
                    val high = block[1]
                    val low = block[0]
                    // First half-round input: (low + sum) XOR ((low shl 4) + mix key), with a
                    // separate unsigned shift of low by 5 also handed to the helper.
                    val lowMix = (low.code + sum) xor
                        ((low.code shl 4) + (firstMixKey.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val lowShift = low.code ushr 5
                    val firstKey = firstRoundKey
                    // The helper combines the old high char, both mix terms and the first round
                    // key into the replacement high char.
                    val newHigh = try {
                        // A cached Method is reused when present; otherwise load() resolves it
                        // from computed arguments and a one-char name from memberName.
                        val method = MethodRegistry.cached(-1840227751) ?: MethodRegistry.load(
                            392 - Color.green(0),
                            TextUtils.indexOf("", '0') + 11,
                            (52782 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                            742145991,
                            false,
                            memberName(0, 1, 0),
                            arrayOf<Class<*>?>(
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                            )
                        )
                        (method as Method).invoke(null, high.code, lowMix, lowShift, firstKey.code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps failures in InvocationTargetException; rethrowing the
                        // cause surfaces the helper's own exception instead.
                        throw e.cause ?: e
                    }
                    // The new high is stored before highMix is computed, because the second
                    // half-round must mix the updated value; swapping the order changes every
                    // output.
                    block[1] = newHigh
                    val currentLow = block[0]
                    val highMix = (newHigh.code + sum) xor
                        ((newHigh.code shl 4) + (secondMixKey.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val highShift = newHigh.code ushr 5
                    val secondKey = secondRoundKey
                    val newLow = try {
                        val method = MethodRegistry.cached(-1840227751) ?: MethodRegistry.load(
                            TextUtils.getCapsMode("", 0, 0) + 392,
                            10 - View.resolveSize(0, 0),
                            (TextUtils.lastIndexOf("", '0', 0) + 52784).toChar(),
                            742145991,
                            false,
                            memberName(0, 1, 0),
                            arrayOf<Class<*>?>(
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                            )
                        )
                        (method as Method).invoke(null, currentLow.code, highMix, highShift, secondKey.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = newLow
                    sum -= 40503
                }
                // Both decoded chars are written at the current index before the helper moves the
                // cursor to the next pair.
                decoded[cursor.index] = block[0]
                decoded[cursor.index + 1] = block[1]
                // Receives the cursor twice and is expected to step cursor.index past the pair
                // just written; if it did not, the while loop would never end.
                try {
                    val method = MethodRegistry.cached(874239138) ?: run {
                        // nameLength and nameLength - 4 pick the table length and start offset for
                        // the name this lookup uses.
                        val nameLength = nameBytes!!.size.toByte()
                        MethodRegistry.load(
                            408 - (Process.myTid() shr 22),
                            6 - ExpandableListView.getPackedPositionType(0L),
                            TextUtils.getCapsMode("", 0, 0).toChar(),
                            -1971867332,
                            false,
                            memberName(0, nameLength.toInt(), (nameLength - 4).toByte().toShort()),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are returned, so length must not exceed encoded.size or
            // the String constructor throws.
            return String(decoded, 0, length)
        }

        /** Decodes [encoded] pairwise through a character grid, then unmasks every char. */
        private fun decodeGrid(shift: Byte, length: Int, encoded: CharArray): String {
            // state carries the pair position, the two chars and the row and column fields that
            // the helpers and the branches below exchange.
            val state = GridCipherState()
            var grid = gridChars
            // When gridChars is null the grid stays null, and any later grid!! access in the
            // substitution branches throws.
            if (grid != null) {
                val mapped = CharArray(grid.size)
                for (i in grid.indices) {
                    mapped[i] = try {
                        val method = MethodRegistry.cached(1367257159) ?: run {
                            val minVolume = AudioTrack.getMinVolume()
                            MethodRegistry.load(
                                SystemClock.uptimeMillis().compareTo(0L) + 319,
                                Color.red(0) + 6,
                                ((if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 3213).toChar(),
                                -283978279,
                                false,
                                memberName(0, 2, 0),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                            )
                        }
                        (method as Method).invoke(null, grid[i].code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                grid = mapped
            }
            // The grid width comes from running gridWidthKey through the same single-argument
            // helper used for the grid chars.
            val width = try {
                val method = MethodRegistry.cached(1367257159) ?: run {
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    MethodRegistry.load(
                        321 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                        6 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L),
                        ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 3213).toChar(),
                        -283978279,
                        false,
                        memberName(0, 2, 0),
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                    )
                }
                ((method as Method).invoke(null, gridWidthKey.code) as Char).code
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val decoded = CharArray(length)
            val pairEnd: Int
            // An odd length leaves one char with no partner. It is decoded by subtracting shift
            // alone: for length 5, pairEnd is 4 and only decoded[4] is handled here.
            if (length % 2 != 0) {
                pairEnd = length - 1
                decoded[pairEnd] = (encoded[pairEnd].code - shift).toChar()
            } else {
                pairEnd = length
            }
            // The pair loop runs only when at least one full pair exists; lengths 0 and 1 skip
            // straight to the mask.
            if (pairEnd > 1) {
                state.position = 0
                while (state.position < pairEnd) {
                    state.first = encoded[state.position]
                    state.second = encoded[state.position + 1]
                    // A pair of identical chars is not looked up in the grid; both chars are
                    // simply shifted back.
                    if (state.first == state.second) {
                        decoded[state.position] = (state.first.code - shift).toChar()
                        decoded[state.position + 1] = (state.second.code - shift).toChar()
                    } else {
                        // The helper receives state and width repeatedly. Its result is compared
                        // with state.secondColumn to pick the branch, and the branches then read
                        // state's row and column fields.
                        val column = try {
                            val method = MethodRegistry.cached(-171403031) ?: run {
                                val maxVolume = AudioTrack.getMaxVolume()
                                MethodRegistry.load(
                                    (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 111,
                                    TextUtils.getCapsMode("", 0, 0) + 6,
                                    (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                                    1269103991,
                                    false,
                                    memberName(0, 0, 0),
                                    arrayOf<Class<*>?>(
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java
                                    )
                                )
                            }
                            (method as Method).invoke(
                                null, state, state, width, state, state, width,
                                state, state, width, state, state, width, state
                            ) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        if (column == state.secondColumn) {
                            // In the same-column case only the first index comes from a helper.
                            // The second is computed directly as row * width + column: width 5,
                            // row 2, column 3 gives 13.
                            val firstIndex = try {
                                val method = MethodRegistry.cached(-269196218) ?: MethodRegistry.load(
                                    SystemClock.currentThreadTimeMillis().compareTo(-1L) + 301,
                                    6 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L),
                                    (17105 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                                    1368916440,
                                    false,
                                    memberName(0, 3, 0),
                                    arrayOf<Class<*>?>(
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                        Any::class.java, Int::class.javaPrimitiveType, Any::class.java
                                    )
                                )
                                (method as Method).invoke(
                                    null, state, state, width, width, state, state,
                                    width, width, state, width, state
                                ) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondIndex = state.secondRow * width + state.secondColumn
                            decoded[state.position] = grid!![firstIndex]
                            decoded[state.position + 1] = grid!![secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            // Same row: each column moves one step left with wraparound. For width
                            // 5, column 0 becomes (0 + 5 - 1) % 5 = 4. Adding width first keeps
                            // the value from going negative.
                            state.firstColumn = (state.firstColumn + width - 1) % width
                            state.secondColumn = (state.secondColumn + width - 1) % width
                            val firstIndex = state.firstRow * width + state.firstColumn
                            val secondIndex = state.secondRow * width + state.secondColumn
                            decoded[state.position] = grid!![firstIndex]
                            decoded[state.position + 1] = grid!![secondIndex]
                        } else {
                            // Different row and column: each char takes the other's column while
                            // keeping its own row, the opposite corners of their rectangle.
                            val firstIndex = state.firstRow * width + state.secondColumn
                            val secondIndex = state.secondRow * width + state.firstColumn
                            decoded[state.position] = grid!![firstIndex]
                            decoded[state.position + 1] = grid!![secondIndex]
                        }
                    }
                    // Advances by a whole pair. pairEnd is always even here, so position never
                    // reaches the odd trailing char.
                    state.position += 2
                }
            }
            // The XOR mask applies to every output char, including those from the equal-pair and
            // odd-tail shortcuts.
            for (i in 0 until length) {
                decoded[i] = (decoded[i].code xor 0x359a).toChar()
            }
            return String(decoded)
        }

        /** Builds a member name from [nameBytes] for the reflective lookups above. */
        private fun memberName(lengthFactor: Byte, startValue: Int, startIndex: Short): String {
            // Every caller passes lengthFactor 0. That makes result one byte long and last 0, so
            // the loop writes value once and returns: startValue 1 yields code 118 and startValue
            // 0 yields 117.
            val doubled = lengthFactor * 2
            val bytes = nameBytes
            var index = 4 - startIndex * 2
            var value = startValue + 117
            val result = ByteArray(1 - doubled)
            val last = 0 - doubled
            var position: Int
            // With no table, index and value are reset from the start offset before the loop; the
            // non-null path keeps startValue + 117.
            if (bytes == null) {
                val previous = index
                position = 0
                index++
                value = previous + last
            } else {
                position = 0
            }
            while (true) {
                // toByte() truncates value to 8 bits. The and 0xff below turns each byte back into
                // a char from 0 to 255 instead of a sign-extended one.
                result[position] = value.toByte()
                if (position == last) {
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                position++
                value += bytes!![index]
                index++
            }
        }
    }
}
