/*
 * Builds the banking-preference step of the account flow. onViewReady sets up the progress bar,
 * header, back arrow and continue button, then addObservers connects the picker components to
 * view-model state and collects its flows: occupations, purposes, selected account type, channel
 * events and base events. The progress bar's current and maximum values come from two companion
 * routines, each of which writes a String into a one-slot array that is then parsed as an Int.
 * Entry and exit both animate the view list from buildAnim. Both routines read and write two
 * companion step counters.
 */
package app.com.brd.ui.smartaccount.accountinfo.bankingreference

import android.graphics.Color
import android.media.AudioTrack
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.data.models.smartaccount.AccountType
import app.com.brd.databinding.FragmentSaBankingPreferenceBinding
import app.com.brd.ui.smartaccount.components.HeaderComponent
import app.com.brd.ui.smartaccount.components.ProgressComponent
import app.com.brd.ui.smartaccount.components.SingleOptionChooserComponent
import app.com.brd.ui.smartaccount.components.StringPickerComponent
import app.com.brd.utils.extensions.isDebug
import com.veldarex.shared.extensions.launchWhenStarted
import app.reflect.IntHolder2
import app.reflect.MethodLookup
import app.reflect.ParsedFields
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.setKeyboardHideOnClickListener
import com.veldarex.shared.extensions.setSingleClickListener
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.lang.reflect.Method

class SABankingPreferenceFragment :
    BaseFragmentVBDIBP<FragmentSaBankingPreferenceBinding, SABankingPreferenceViewModel>(FragmentSaBankingPreferenceBinding::inflate) {

    /**
     * Resolved through Koin's viewModel delegate, so the instance is created on first access and
     * tied to this fragment.
     */
    override val viewModel: SABankingPreferenceViewModel by viewModel()
    /**
     * Assigned only inside onViewReady; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var progressComponent: ProgressComponent

    /**
     * Order matters: every view is configured and observers are attached before buildIn starts the
     * entry animation on the same views that buildOutAnimation later uses.
     */
    override fun onViewReady() {

        binding.componentTopHeader.progressComponent.apply {
            val title = getString(R.string.additional_details)
            // One-slot output array: the routine stores its String in index 0, and the cast below
            // throws if the slot is still null.
            val progressValueOut = arrayOfNulls<Any>(1)
            // The arguments are built from platform calls on empty input. getTrimmedLength("") is
            // 0, so the length is 1. indexOf on an empty string returns -1, so the offset byte is
            // 79.
            decodePairCipher(
                charArrayOf('\u35fe'),
                1 - TextUtils.getTrimmedLength(""),
                (TextUtils.indexOf("", '0', 0) + 80).toByte(),
                progressValueOut
            )
            // toInt throws NumberFormatException if the produced text is not a plain integer.
            val progressValue = (progressValueOut[0] as String).intern().toInt()
            val progressMaxOut = arrayOfNulls<Any>(1)
            // No reversal and a two-byte mask, so only the mask, rotation and shift stages can
            // change the copied characters.
            decodeShiftCipher(false, byteArrayOf(1, 0), intArrayOf(), progressMaxOut)
            val progressMax = (progressMaxOut[0] as String).intern().toInt()
            // Inside apply, this is the progress binding, so the component draws into the header's
            // embedded progress view.
            progressComponent = ProgressComponent(
                binding = this,
                title,
                progressValue,
                progressMax
            ).also {
                it.show()
            }
        }
        // Built only for its side effects on the header binding; the instance is not kept.
        HeaderComponent(
            binding.header, getString(R.string.title_banking_preference),
            getString(R.string.desc_banking_preference)
        )
        // The arrow is hidden here but still gets a listener, so onBack runs if the arrow is made
        // visible again.
        binding.componentTopHeader.arrowBack.gone()
        binding.componentTopHeader.arrowBack.setSingleClickListener {
            onBack()
        }
        binding.root.setKeyboardHideOnClickListener(true)
        binding.componentContinue.btnContinue.apply {
            text = getString(R.string.next)
            setSingleClickListener {
                // The view model decides what happens next. The fragment reacts through the
                // channel collector attached in addObservers.
                viewModel.onContinueClick()
            }
        }
        addObservers()
        buildIn(buildAnim())
    }

    /**
     * Each flow is collected in its own launchWhenStarted block, so a suspended collect on one
     * flow does not hold up the others.
     */
    private fun addObservers() {
        // The picker reports a position index, and that index is written straight into view-model
        // state.
        val compOccupation = StringPickerComponent(
            binding.compOccupation,
            getString(R.string.occupation)
        ) { viewModel.selectedOccupationPosition.value = it }
        val compAccountType = StringPickerComponent(
            binding.compAccountType,
            getString(R.string.purpose_of_account)
        ) { viewModel.selectedPurposePosition.value = it }
        launchWhenStarted {
            viewModel.occupations.collect {
                // Mapping keeps the list order, so a picker position matches the same index in the
                // view model's occupation list.
                compOccupation.submitList(it.map { occupation -> occupation.frontEndDesc })
            }
        }
        launchWhenStarted {
            // The fragment and the purpose picker are handed to a collector object, which receives
            // each purpose emission.
            viewModel.purpose.collect(AccountTypeCollector(this@SABankingPreferenceFragment, compAccountType))
        }

        // The option order is Conventional, then Islamic. The chooser shares
        // selectedAccountTypePosition with the view model, and each choice is forwarded to
        // setSelectedAccountType.
        val accountType = SingleOptionChooserComponent(
            binding.accountType,
            AccountType.Conventional.displayValue,
            AccountType.Islamic.displayValue,
            viewModel.selectedAccountTypePosition,
            {
                viewModel.setSelectedAccountType(it)
            }
        )
        launchWhenStarted {
            // collectLatest cancels the handling of the previous value when a new one arrives.
            // Null values are skipped by the let.
            viewModel.selectedAccountType.collectLatest {
                // A new setter is created for every emission and applies the type to the chooser
                // and the fragment.
                it?.let { type -> BankingPreferenceSetter(accountType, this@SABankingPreferenceFragment).setBankingPreference(type) }
            }
        }

        launchWhenStarted {
            // Channel events go to a collector that is given this fragment, so it can call the
            // navigation methods below.
            viewModel.channel.collect(EventsCollector(this@SABankingPreferenceFragment))
        }
        launchWhenStarted {
            viewModel.baseEvents.collect {
                // Each base event is passed to a new BaseEventCollector bound to this fragment.
                BaseEventCollector(this@SABankingPreferenceFragment).emit(it)
            }
        }
    }

    fun openBankingReferenceFragment() {
        // The forward exit animation runs with navigation passed as its end callback, and the
        // action leads to the select-branch destination.
        buildOutAnimation(true) {
            findNavController().navigate(SABankingPreferenceFragmentDirections.actionSaBankingReferenceFragmentToSaSelectBranchFragment())
        }
    }

    fun openBusinessDetailFragment() {
        // Same pattern as above, but the action leads to the business-detail destination.
        buildOutAnimation(true) {
            findNavController().navigate(SABankingPreferenceFragmentDirections.actionSaBankingReferenceFragmentToSABusinessDetailFragment())
        }
    }

    override fun buildOutAnimation(isForward: Boolean, onEnd: () -> Unit) {
        // Reuses the same view list as the entry animation, with the direction decided by
        // isForward.
        buildOut(buildAnim(), isForward, onEnd)
    }

    /**
     * A new list is built on every call, so it always refers to the current binding's views. The
     * progress root reuses the BACK_ARROW animation type, so it animates like the arrow.
     */
    private fun buildAnim(): ArrayList<AnimModel> {
        return arrayListOf(
            AnimModel(
                binding.header.tvHeading,
                ComponentAnimation.HEADING
            ),
            AnimModel(
                binding.header.tvSubHeading,
                ComponentAnimation.SUB_HEADING
            ),
            AnimModel(
                binding.accountType.root,
                ComponentAnimation.CARD
            ),
            AnimModel(
                binding.compAccountType.root,
                ComponentAnimation.CARD
            ),
            AnimModel(
                binding.compOccupation.root,
                ComponentAnimation.CARD
            ),
            AnimModel(
                binding.componentContinue.root,
                ComponentAnimation.CARD
            ),
            AnimModel(
                binding.componentTopHeader.arrowBack,
                ComponentAnimation.BACK_ARROW
            ),
            AnimModel(
                binding.componentTopHeader.progressComponent.progressComponentRoot,
                ComponentAnimation.BACK_ARROW
            ),
        )
    }

    private fun onBack() {
        // Passes only the end callback, so the direction comes from the base class default for
        // isForward.
        buildOutAnimation {
            navigateBack()
        }
    }

    override fun onBackPress() {
        // A system back press does not navigate here; it only calls isDebug().
        isDebug()
    }

    /**
     * The tables and both step counters live in the companion, so every fragment instance and both
     * routines share them without synchronization.
     */
    companion object {
        private val pairCipherTable = charArrayOf('\u3959')
        private const val pairCipherKey = '\u0cf7'
        private val shiftCipherTable = charArrayOf('\u6bca', '\u6b54')
        private val nameBytes = byteArrayOf()
        /**
         * Every update has the form (value + k) % 128, so after the first write both counters stay
         * in 0..127. Their parity picks branches in the routines below.
         */
        private var stepCounter = 0
        private var stepMirror = 1

        // Decodes a pair-substituted value into out[0]; the table and key are first passed through reflectively resolved methods.
        private fun decodePairCipher(input: CharArray, length: Int, offset: Byte, out: Array<Any?>) {
            // Holds the pair index, the two current characters and the row and column fields,
            // which the reflectively resolved methods read and fill.
            val state = ParsedFields()
            val tableStep = stepCounter + 57
            stepMirror = tableStep % 128
            // Each table entry is passed through a method that takes one Int and returns a Char.
            val table = CharArray(pairCipherTable.size)
            for (i in pairCipherTable.indices) {
                table[i] = try {
                    // The cached method is used when present; otherwise it is resolved from
                    // arguments built from platform calls on zero or empty input. For example,
                    // Color.alpha(0) is 0, which gives 320.
                    val method = MethodLookup.cached(1367257159) ?: MethodLookup.resolve(
                        Color.alpha(0) + 320,
                        6 - AudioTrack.getMinVolume().let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 },
                        (TextUtils.indexOf("", '0', 0, 0) + 3214).toChar(),
                        -283978279,
                        false,
                        decodeName(0, 0, 1),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                    (method as Method).invoke(null, pairCipherTable[i].code) as Char
                } catch (e: Throwable) {
                    // Unwraps the InvocationTargetException that Method.invoke adds, so callers
                    // see the underlying exception.
                    throw e.cause ?: e
                }
            }
            val key = try {
                val method = MethodLookup.cached(1367257159) ?: MethodLookup.resolve(
                    320 - KeyEvent.keyCodeFromString(""),
                    ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 7,
                    (ExpandableListView.getPackedPositionType(0L) + 3213).toChar(),
                    -283978279,
                    false,
                    decodeName(0, 0, 1),
                    arrayOf<Class<*>>(Int::class.java)
                )
                (method as Method).invoke(null, pairCipherKey.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The key's char code serves as the grid width. A grid position maps to a table index
            // as row * width + column.
            val width = key.code
            val result = CharArray(length)
            val pairLength: Int
            // With an odd length, one trailing character is handled on its own so the pair loop
            // sees an even count. With stepCounter at 0, oddStep is 117 (odd), which gives
            // pairLength = length - 1.
            if (length % 2 != 0) {
                val oddStep = stepCounter + 117
                stepMirror = oddStep % 128
                if (oddStep % 2 == 0) {
                    pairLength = length + 2
                    result[pairLength] = (input[pairLength].code % offset).toChar()
                } else {
                    pairLength = length - 1
                    // Worked case from onViewReady: length 1 and offset 79 give pairLength 0, so
                    // result[0] = input[0].code - 79 and the pair loop is skipped.
                    result[pairLength] = (input[pairLength].code - offset).toChar()
                }
            } else {
                pairLength = length
            }
            // Each pass consumes two input characters and writes two output characters. The steps
            // differ depending on whether the pair is identical, shares a column, shares a row, or
            // neither.
            if (pairLength > 1) {
                state.index = 0
                while (state.index < pairLength) {
                    state.first = input[state.index]
                    state.second = input[state.index + 1].code
                    // An identical pair is not looked up in the grid. It is shifted by the offset,
                    // either by subtraction or, on the other parity, by a right shift and a
                    // modulo.
                    if (state.first.code == state.second) {
                        val sameStep = stepMirror + 11
                        stepCounter = sameStep % 128
                        if (sameStep % 2 != 0) {
                            result[state.index] = (state.first.code shr offset.toInt()).toChar()
                            result[state.index ushr 1] = (state.second % offset).toChar()
                        } else {
                            result[state.index] = (state.first.code - offset).toChar()
                            result[state.index + 1] = (state.second - offset).toChar()
                        }
                    } else {
                        // Returns a column value that is compared with secondColumn to detect the
                        // shared-column case. The same call is expected to fill the row and column
                        // fields in state.
                        val column = try {
                            val method = MethodLookup.cached(-171403031) ?: MethodLookup.resolve(
                                (KeyEvent.getMaxKeyCode() shr 16) + 112,
                                6 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                                TextUtils.getCapsMode("", 0, 0).toChar(),
                                1269103991,
                                false,
                                decodeName(0, 0, 3),
                                arrayOf<Class<*>>(
                                    Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                    Any::class.java, Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                    Any::class.java, Any::class.java, Int::class.java, Any::class.java
                                )
                            )
                            (method as Method).invoke(
                                null, state, state, width, state, state, width, state, state, width,
                                state, state, width, state
                            ) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        if (column == state.secondColumn) {
                            val columnStep = stepCounter + 27
                            stepMirror = columnStep % 128
                            // In the shared-column case, the first output comes from an index
                            // returned by a second resolved method, and the second is read at
                            // secondRow * width + secondColumn.
                            val shifted = try {
                                val method = MethodLookup.cached(-269196218) ?: MethodLookup.resolve(
                                    302 - Color.argb(0, 0, 0, 0),
                                    Color.rgb(0, 0, 0) + 16777222,
                                    (17105 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                                    1368916440,
                                    false,
                                    decodeName(0, 0, 0),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                        Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                        Any::class.java, Int::class.java, Any::class.java
                                    )
                                )
                                (method as Method).invoke(
                                    null, state, state, width, width, state, state, width, width, state,
                                    width, state
                                ) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondIndex = state.secondRow * width + state.secondColumn
                            result[state.index] = table[shifted]
                            result[state.index + 1] = table[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            val rowStep = stepMirror + 11
                            stepCounter = rowStep % 128
                            state.firstColumn = (state.firstColumn + width - 1) % width
                            state.secondColumn = (state.secondColumn + width - 1) % width
                            val firstIndex = state.firstRow * width + state.firstColumn
                            val secondIndex = state.secondRow * width + state.secondColumn
                            result[state.index] = table[firstIndex]
                            result[state.index + 1] = table[secondIndex]
                        } else {
                            // Otherwise the columns are swapped: each character keeps its own row
                            // and takes the other's column.
                            val firstIndex = state.firstRow * width + state.secondColumn
                            val secondIndex = state.secondRow * width + state.firstColumn
                            result[state.index] = table[firstIndex]
                            result[state.index + 1] = table[secondIndex]
                        }
                    }
                    // Moves to the next pair and updates the shared counter.
                    state.index += 2
                    val pairStep = stepMirror + 59
                    stepCounter = pairStep % 128
                }
            }
            // The final XOR runs over the full length, including the trailing odd character
            // handled before the loop.
            for (i in 0 until length) {
                result[i] = (result[i].code xor 0x359a).toChar()
            }
            out[0] = String(result)
        }

        // Decodes a masked, rotated and shifted value into out[0].
        private fun decodeShiftCipher(reverse: Boolean, mask: ByteArray?, params: IntArray, out: Array<Any?>) {
            // The holder's index drives the mask loop and the reversal; the reflective call below
            // also reads and writes it.
            val holder = IntHolder2()
            // params supplies start, length, shift and rotation, in that order.
            val start = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            val source = CharArray(shiftCipherTable.size)
            // Each table entry is passed through a one-Int method before the slice is copied.
            for (i in shiftCipherTable.indices) {
                source[i] = try {
                    val method = MethodLookup.cached(848394456) ?: MethodLookup.resolve(
                        TextUtils.getOffsetBefore("", 0) + 78,
                        7 - ViewConfiguration.getScrollFriction().let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 },
                        ((ViewConfiguration.getScrollBarSize() shr 8) + 10756).toChar(),
                        -1929568954,
                        false,
                        decodeName(0, 0, 14),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                    (method as Method).invoke(null, shiftCipherTable[i].code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            var chars = CharArray(length)
            // Copies length characters starting at start, so start + length must fit within the
            // table.
            System.arraycopy(source, start, chars, 0, length)
            if (mask != null) {
                val maskStep = stepMirror + 11
                stepCounter = maskStep % 128
                val mixed = CharArray(length)
                holder.index = 0
                var previous = '\u0000'
                while (holder.index < length) {
                    val charStep = stepCounter + 93
                    stepMirror = charStep % 128
                    if (mask[holder.index] == 1.toByte()) {
                        val position = holder.index
                        val current = chars[holder.index]
                        mixed[position] = try {
                            val method = MethodLookup.cached(-712647920) ?: MethodLookup.resolve(
                                484 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                                (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 6,
                                (33512 - View.combineMeasuredStates(0, 0)).toChar(),
                                1810480782,
                                false,
                                decodeName(0, 0, 18),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        val position = holder.index
                        val current = chars[holder.index]
                        mixed[position] = try {
                            val method = MethodLookup.cached(2099920266) ?: MethodLookup.resolve(
                                AndroidCharacter.getMirror('0').code + 24,
                                5 - ExpandableListView.getPackedPositionChild(0L),
                                (ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 18000).toChar(),
                                -1018800108,
                                false,
                                "",
                                arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val plainStep = stepCounter + 11
                        stepMirror = plainStep % 128
                    }
                    // The character just produced becomes the input for the next position's
                    // combination.
                    previous = mixed[holder.index]
                    try {
                        // The loop relies on this call to move holder.index forward; nothing else
                        // in the loop changes it.
                        val method = MethodLookup.cached(541561906) ?: MethodLookup.resolve(
                            View.MeasureSpec.getMode(0) + 460,
                            6 - Color.alpha(0),
                            (54379 - (ViewConfiguration.getTapTimeout() shr 16)).toChar(),
                            -1641287252,
                            false,
                            decodeName(0, 0, 16),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                        (method as Method).invoke(null, holder, holder)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = mixed
            }
            var position = 0
            // Rotates left by rotation. For example, "abcde" with rotation 2 becomes "cdeab": the
            // first two characters move to the end.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val rest = length - rotation
                System.arraycopy(copy, 0, chars, rest, rotation)
                System.arraycopy(copy, rotation, chars, 0, rest)
            }
            // Writes the characters in reverse order; position carries the index between passes.
            if (reverse) {
                val reversed = CharArray(length)
                while (true) {
                    holder.index = position
                    if (holder.index >= length) {
                        break
                    }
                    reversed[holder.index] = chars[length - holder.index - 1]
                    position = holder.index + 1
                }
                val reverseStep = stepMirror + 13
                stepCounter = reverseStep % 128
                chars = reversed
            }
            // Subtracts shift from each character. When shiftStep is even the loop starts at index
            // 1, so the first character keeps its value.
            if (shift > 0) {
                val shiftStep = stepCounter + 13
                stepMirror = shiftStep % 128
                holder.index = if (shiftStep % 2 == 0) 1 else 0
                while (holder.index < length) {
                    val innerStep = stepCounter + 37
                    stepMirror = innerStep % 128
                    chars[holder.index] = (chars[holder.index].code - shift).toChar()
                    holder.index++
                }
            }
            out[0] = String(chars)
        }

        // Builds the lookup name handed to MethodLookup from nameBytes.
        private fun decodeName(count: Int, start: Int, base: Int): String {
            var position = 3 - start * 3
            var value = 120 - base
            val last = count * 4
            val bytes = ByteArray(last + 1)
            var index = -1
            while (true) {
                index++
                position++
                bytes[index] = value.toByte()
                if (index == last) {
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                value -= nameBytes[position]
            }
        }
    }
}
