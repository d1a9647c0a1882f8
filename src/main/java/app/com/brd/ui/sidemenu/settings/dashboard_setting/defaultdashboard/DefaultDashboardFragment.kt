/*
 * Lets the user choose the old or new dashboard as their default and then opens MainActivity.
 * onViewReady animates the screen in, wires the preview and check views to updateSelectionUI, and
 * seeds the selection from the view model. updateSelectionUI keeps the check icons, the indicators
 * and currentlySelectedDashboardOld in step, and the continue button saves that field. Back press
 * either animates out and pops the navigation stack, or restarts MainActivity when nothing is
 * behind this screen. The companion builds, at runtime, the view tag used to find one extra
 * animated card: decodeString maps a character grid through reflectively loaded methods, decodes
 * pairs against it, then XORs every character.
 */
package app.com.brd.ui.sidemenu.settings.dashboard_setting.defaultdashboard

import android.content.Intent
import android.graphics.Color
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.navigation.fragment.findNavController

import app.com.brd.R
import app.com.brd.databinding.FragmentDefaultDashboardBinding
import app.com.brd.ui.activities.MainActivity

import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.getHeading
import com.veldarex.shared.extensions.getSubHeading
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.moreoptions.extensions.showTitleAndSubtitle

import java.lang.reflect.Method

import kotlin.math.sign

import guard.CipherState
import guard.MethodResolver

/**
 * The base class is given the binding's inflate reference so it creates `binding`, and
 * DefaultDashboardVM as the view-model type.
 */
class DefaultDashboardFragment : BaseFragmentVBDIBP<FragmentDefaultDashboardBinding, DefaultDashboardVM>(
    FragmentDefaultDashboardBinding::inflate
) {
    override val viewModel: DefaultDashboardVM
        get() = DefaultDashboardVM()

    // false -> New Dashboard | true -> Old Dashboard
    var currentlySelectedDashboardOld: Boolean = true


    /**
     * Order matters here: the title and animations are set up first, listeners are wired next, and
     * updateSelectionUI runs last, so currentlySelectedDashboardOld matches the stored value
     * before any tap can change it.
     */
    override fun onViewReady() {

        showTitleAndSubtitle(getString(R.string.dashboard), getString(R.string.choose_your_default_dashboard))

        // The last entry is found by a tag string that decodeString builds at runtime and interns;
        // findViewWithTag returns null when no view in the hierarchy carries that tag.
        buildIn(
            AnimModel(getHeading(), ComponentAnimation.HEADING),
            AnimModel(getSubHeading(), ComponentAnimation.SUB_HEADING),
            AnimModel(binding.componentContinue.btnContinue, ComponentAnimation.BOTTOM_BUTTON),
            AnimModel(binding.cvCard, ComponentAnimation.CARD),
            AnimModel(binding.cvDefaultDashSelection, ComponentAnimation.CARD), //Dashboard Card
            AnimModel(
                requireView().findViewWithTag(
                    decodeString(
                        charArrayOf(),
                        ExpandableListView.getPackedPositionGroup(0L) + 6,
                        (TextUtils.getOffsetBefore("", 0) + 14).toByte()
                    ).intern()
                ),
                ComponentAnimation.CARD
            )
        )

        binding.apply {
            componentContinue.btnContinue.text = getString(R.string.go_to_dashboard)

            // The field is saved rather than the view model's value, so the tapped choice wins.
            // The empty callback means startActivity runs at once instead of waiting for the
            // out-animation to finish.
            componentContinue.btnContinue.setSingleClickListener {
                viewModel.setDefaultDashboard(currentlySelectedDashboardOld)
                buildOutAnimation(disabledComponentsOnly = true) {}
                startActivity(Intent(requireContext(), MainActivity::class.java))
            }

            // The preview image and the check icon of each dashboard are both tap targets for the
            // same choice.
            icOldDashboardPrev.setSingleClickListener { oldDashboardClicked() }
            ivOldDashCheck.setSingleClickListener { oldDashboardClicked() }
            icNewDashboardPrev.setSingleClickListener { newDashboardClicked() }
            ivNewDashCheck.setSingleClickListener { newDashboardClicked() }

            updateSelectionUI(viewModel.isDefaultDashboardOld.value)
        }
    }

    fun oldDashboardClicked() {
        updateSelectionUI(true)
    }

    private fun newDashboardClicked() {
        updateSelectionUI(false)
    }

    /**
     * This is the single place that changes the selection. Each branch sets all four views and the
     * field, so both dashboards can never show as selected. For example, false gives the new
     * dashboard the success icon and a visible indicator, the old one the hollow circle with its
     * indicator GONE, and the field false.
     */
    private fun updateSelectionUI(isDefaultDashboardOld: Boolean) {
        binding.apply {
            // Old dashboard
            if (isDefaultDashboardOld) {
                ivOldDashCheck.setImageResource(R.drawable.ic_dialog_success)
                ivNewDashCheck.setImageResource(R.drawable.ic_holo_circle)

                // The continue button reads this field when it saves the default.
                currentlySelectedDashboardOld = true

                binding.selectionIndicatorOldDashboard.visibility = View.VISIBLE
                binding.selectionIndicatorNewDashboard.visibility = View.GONE
            }
            // New dashboard
            else {
                ivNewDashCheck.setImageResource(R.drawable.ic_dialog_success)
                ivOldDashCheck.setImageResource(R.drawable.ic_holo_circle)

                currentlySelectedDashboardOld = false

                binding.selectionIndicatorOldDashboard.visibility = View.GONE
                binding.selectionIndicatorNewDashboard.visibility = View.VISIBLE
            }
        }
    }


    /**
     * The out-animation lists the same views as the build-in in onViewReady, including the card
     * found by the same decoded-tag lookup, so everything that animated in also animates out.
     * disabledComponentsOnly is forwarded as buildOut's animate flag, and onDone runs when it
     * finishes.
     */
    override fun buildOutAnimation(disabledComponentsOnly: Boolean, onDone: () -> Unit) {
        buildOut(
            AnimModel(getHeading(), ComponentAnimation.HEADING),
            AnimModel(getSubHeading(), ComponentAnimation.SUB_HEADING),
            AnimModel(binding.componentContinue.btnContinue, ComponentAnimation.BOTTOM_BUTTON),
            AnimModel(binding.cvCard, ComponentAnimation.CARD),
            AnimModel(binding.cvDefaultDashSelection, ComponentAnimation.CARD), // Dashboard Card
            AnimModel(
                requireView().findViewWithTag(
                    decodeString(
                        charArrayOf(),
                        Color.rgb(0, 0, 0) + 16777222,
                        (14 - TextUtils.indexOf("", "", 0)).toByte()
                    ).intern()
                ),
                ComponentAnimation.CARD
            ),
            animate = disabledComponentsOnly,
            onFinished = onDone
        )
    }


    /**
     * When an earlier entry exists on the navigation back stack, navigateBack runs only inside the
     * animation callback, so the screen leaves after it has animated out.
     */
    override fun onBackPress() {
        if (findNavController().previousBackStackEntry != null) {
            buildOutAnimation {
                navigateBack()
            }
        } else {
            // With no earlier entry, MainActivity is started and the host activity is finished, so
            // back cannot return to this screen.
            val intent = Intent(requireContext(), MainActivity::class.java)
            // CLEAR_TOP removes any activities above an existing MainActivity in the task instead
            // of stacking a second copy.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
            requireActivity().finish()
        }

    }

    /**
     * This state is shared by every instance. The init block fills it when the companion is first
     * initialised, before decodeString can read it.
     */
    companion object {
        /**
         * decodeString skips its table-mapping step while this is null.
         */
        private var charTable: CharArray? = null
        /**
         * After passing through the resolved method, this character's code becomes the grid width
         * in decodeString.
         */
        private var charSeed: Char = '\u0000'
        private val byteTable = byteArrayOf()
        /**
         * It is masked with 3 to form the name keys passed to methodName.
         */
        private const val nameSeed = 110

        init {
            setUpCharTable()
        }

        private fun setUpCharTable() {
            charTable = charArrayOf()
            charSeed = '\u0cf5'
        }

        // Decodes an obfuscated string with a pair cipher over the character table.
        private fun decodeString(encoded: CharArray, length: Int, key: Byte): String {
            // The state is handed to every resolved method as an argument. Its row fields, and the
            // first column, are not assigned in this method before they are compared or used
            // below.
            val state = CipherState()
            var table = charTable
            if (table != null) {
                val mapped = CharArray(table.size)
                // Each grid character goes through the resolved method into a new array. Only the
                // local `table` is replaced, so charTable keeps its original contents for later
                // calls.
                for (position in table.indices) {
                    mapped[position] = try {
                        // A cached method is reused by its id. On a miss, it is loaded using a
                        // name from methodName and a single int parameter.
                        var method = MethodResolver.cached(1367257159)
                        if (method == null) {
                            val nameKey = (nameSeed and 3).toByte()
                            val nameOffset = (nameKey - 2).toByte()
                            method = MethodResolver.load(
                                319 - ExpandableListView.getPackedPositionChild(0L),
                                ViewConfiguration.getGlobalActionKeyTimeout().sign + 5,
                                (3212 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                                -283978279,
                                false,
                                methodName(nameKey, nameOffset, nameOffset.toInt()),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, table[position].code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps a target's exception in InvocationTargetException.
                        // Rethrowing the cause surfaces the original exception, or e itself when
                        // there is no cause.
                        throw e.cause ?: e
                    }
                }
                table = mapped
            }

            // The same resolved method is applied to charSeed, and the code of its result is the
            // row width for every row*width+column index below.
            val width = try {
                var method = MethodResolver.cached(1367257159)
                if (method == null) {
                    val nameKey = (nameSeed and 3).toByte()
                    val nameOffset = (nameKey - 2).toByte()
                    method = MethodResolver.load(
                        TextUtils.indexOf("", "", 0) + 320,
                        TextUtils.indexOf("", "") + 6,
                        (3213 - (ViewConfiguration.getTapTimeout() shr 16)).toChar(),
                        -283978279,
                        false,
                        methodName(nameKey, nameOffset, nameOffset.toInt()),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                    )
                }
                ((method as Method).invoke(null, charSeed.code) as Char).code
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // An odd length leaves a final character with no partner, so it is decoded alone by
            // subtracting the key. For example, a length of 7 gives pairEnd 6, and index 6 is
            // handled here.
            val decoded = CharArray(length)
            val pairEnd: Int
            if (length % 2 != 0) {
                pairEnd = length - 1
                decoded[pairEnd] = (encoded[pairEnd].code - key).toChar()
            } else {
                pairEnd = length
            }
            // When there is no complete pair, the loop is skipped, and only the odd character and
            // the XOR pass apply.
            if (pairEnd > 1) {
                state.index = 0
                while (state.index < pairEnd) {
                    state.firstChar = encoded[state.index]
                    state.secondChar = encoded[state.index + 1]
                    // Two equal characters cannot be placed as a pair in the grid, so each one
                    // just has the key subtracted.
                    if (state.firstChar == state.secondChar) {
                        decoded[state.index] = (state.firstChar.code - key).toChar()
                        decoded[state.index + 1] = (state.secondChar.code - key).toChar()
                    } else {
                        // The resolved method receives the state and the width four times. Its
                        // result, compared with secondColumn, picks which of the three grid rules
                        // decodes the pair.
                        val lookupColumn = try {
                            var method = MethodResolver.cached(-171403031)
                            if (method == null) {
                                val nameKey = 0.toByte()
                                val nameOffset = nameKey
                                method = MethodResolver.load(
                                    ViewConfiguration.getGlobalActionKeyTimeout().sign + 111,
                                    Color.argb(0, 0, 0, 0) + 6,
                                    (1 - SystemClock.elapsedRealtimeNanos().sign).toChar(),
                                    1269103991,
                                    false,
                                    methodName(nameKey, nameOffset, nameOffset.toInt()),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                        Any::class.java
                                    )
                                )
                            }
                            (method as Method).invoke(
                                null,
                                state, state, width,
                                state, state, width,
                                state, state, width,
                                state, state, width,
                                state
                            ) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }

                        // The first index comes from another resolved method, and the second from
                        // the state's second row and column.
                        if (lookupColumn == state.secondColumn) {
                            val shiftedIndex = try {
                                var method = MethodResolver.cached(-269196218)
                                if (method == null) {
                                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                    val nameKey = 3.toByte()
                                    val nameOffset = (nameKey - 3).toByte()
                                    method = MethodResolver.load(
                                        (KeyEvent.getMaxKeyCode() shr 16) + 302,
                                        (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 6,
                                        (17106 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar(),
                                        1368916440,
                                        false,
                                        methodName(nameKey, nameOffset, nameOffset.toInt()),
                                        arrayOf<Class<*>>(
                                            Any::class.java, Any::class.java,
                                            Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
                                            Any::class.java, Any::class.java,
                                            Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
                                            Any::class.java, Int::class.javaPrimitiveType!!,
                                            Any::class.java
                                        )
                                    )
                                }
                                (method as Method).invoke(
                                    null,
                                    state, state,
                                    width, width,
                                    state, state,
                                    width, width,
                                    state, width,
                                    state
                                ) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondIndex = state.secondRow * width + state.secondColumn
                            decoded[state.index] = table!![shiftedIndex]
                            decoded[state.index + 1] = table[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            state.firstColumn = (state.firstColumn + width - 1) % width
                            state.secondColumn = (state.secondColumn + width - 1) % width
                            val firstIndex = state.firstRow * width + state.firstColumn
                            val secondIndex = state.secondRow * width + state.secondColumn
                            decoded[state.index] = table!![firstIndex]
                            decoded[state.index + 1] = table[secondIndex]
                        } else {
                            val firstIndex = state.firstRow * width + state.secondColumn
                            val secondIndex = state.secondRow * width + state.firstColumn
                            decoded[state.index] = table!![firstIndex]
                            decoded[state.index + 1] = table[secondIndex]
                        }
                    }
                    // The index advances by two to reach the next pair.
                    state.index += 2
                }
            }
            // The XOR mask is applied last, to every position including the unpaired final
            // character, so pair decoding works on masked values.
            for (position in 0 until length) {
                decoded[position] = (decoded[position].code xor 0x359a).toChar()
            }
            return String(decoded)
        }

        // Builds the name of a reflectively loaded method from the byte table.
        private fun methodName(
            seed: Byte,
            lengthKey: Byte,
            offsetKey: Int
        ): String {
            // The first output byte is seed + 117. Every later byte is the previous value minus
            // the next step from byteTable.
            var value = seed + 117
            // The name length is 1 - 4 * lengthKey. A lengthKey of 0 gives length 1, and byteTable
            // is never read; a lengthKey of -2 gives length 9.
            val length = 1 - lengthKey * 4
            val source = byteTable
            // Reading starts at byteTable index 4 - 4 * offsetKey.
            var index = 4 - offsetKey * 4
            val result = ByteArray(length)
            var count = 0
            result[count++] = value.toByte()
            if (count != length) {
                // The step is read before the index advances, so each subtraction uses the byte at
                // the previous index.
                var step = source[index].toInt()
                while (true) {
                    index++
                    value -= step
                    result[count++] = value.toByte()
                    if (count == length)
                        break
                    step = source[index].toInt()
                }
            }
            // Each byte is masked to 0..255 and widened to a char, so bytes map one-to-one to
            // characters without going through a charset.
            return String(CharArray(length) { (result[it].toInt() and 0xff).toChar() })
        }
    }
}
