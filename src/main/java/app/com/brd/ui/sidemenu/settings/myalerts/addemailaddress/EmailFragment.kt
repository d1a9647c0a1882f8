/*
 * Collects an e-mail address in a fragment, sends each edit to EmailViewModel and enables the
 * continue button only while the view model reports the address as valid. Entry animations run
 * first, and their completion callback starts the observers. When the view model emits a
 * NavigateBack event, the fragment posts a fragment result and pops the back stack behind an exit
 * animation. The result's bundle key and request key are built at run time by the companion's
 * decodeString. That helper reaches some of its steps through methods fetched by MethodLookup,
 * with names produced by methodName.
 */
package app.com.brd.ui.sidemenu.settings.myalerts.addemailaddress

import android.os.Bundle
import android.os.SystemClock
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.databinding.FragmentEmailBinding
import com.veldarex.shared.extensions.launchWhenStarted
import app.com.brd.utils.extensions.setTitle
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.setKeyboardHideOnClickListener
import com.veldarex.shared.extensions.setSingleClickListener
import java.lang.reflect.Method
import kotlin.math.sign
import reflect.CharDecodeState
import reflect.MethodLookup

class EmailFragment :
    BaseFragmentWithVm<EmailViewModel>(R.layout.fragment_email, EmailViewModel::class.java) {

    /** View binding, set in [onViewCreated] and cleared in [onDestroy]. */
    private var _binding: FragmentEmailBinding? = null
    /**
     * Non-null accessor over _binding; the !! makes any read before onViewCreated or after
     * onDestroy throw a NullPointerException instead of acting on a stale view.
     */
    val binding get() = _binding!!

    /**
     * Callback configuring [EmailFragment] items.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(getString(R.string.email_addresses_heading))
        _binding = FragmentEmailBinding.bind(view)
        with(binding) {
            // Only onTextChanged does work; the before and after callbacks are left empty because
            // the full text is available here already.
            email.addTextChangedListener(object : TextWatcher {

                override fun afterTextChanged(s: Editable?) {
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    // Every keystroke replaces the view model's email with the whole current text,
                    // not just the changed range, so the validity flow always sees the complete
                    // address.
                    getViewModel.email.value = s.toString()
                }
            })

            // The single-click wrapper keeps a rapid double tap from calling onContinueClick
            // twice.
            componentContinue.btnContinue.setSingleClickListener { getViewModel.onContinueClick() }

            root.setKeyboardHideOnClickListener()
        }

        // Heading, continue button and label are animated in as one group, and addObservers is
        // passed as the trailing callback, so the collectors start from that callback rather than
        // directly in onViewCreated.
        buildIn(
            arrayOf(
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(binding.componentContinue.btnContinue, ComponentAnimation.BOTTOM_BUTTON),
                AnimModel(binding.cityLabel, ComponentAnimation.TEXT_FIELD),
            ),
        ) {
            addObservers()
        }

        // The system back press is routed through the exit animation with onBackPress as its
        // action, so leaving the screen always starts with buildOut.
        registerBackPress { buildOutAnimation(action = ::onBackPress) }
    }

    /**
     * Method for initialization of observers.
     */
    private fun addObservers() {
        launchWhenStarted {
            // The button's enabled state follows each value the validity flow emits, starting
            // disabled or enabled according to the first value.
            getViewModel.isValidEmail().collect { isValid ->
                binding.componentContinue.btnContinue.isEnabled = isValid
            }
        }
        launchWhenStarted {
            // A NavigateBack event is taken out of generic handling so that the result is posted
            // before leaving; every other base event falls through to handleBaseEvents.
            getViewModel.baseEvents.collect { event ->
                when (event) {
                    is BaseViewModel.BaseEvent.NavigateBack -> {
                        navigateToListOfEmails()
                    }
                    else -> handleBaseEvents(event)
                }
            }
        }
    }

    /**
     * Method for current can handle back button press event.
     */
    fun onBackPress() {
        buildOutAnimation {
            navigateBack()
        }
    }

    /**
     * Sends the fragment result and returns to the list of e-mail addresses.
     */
    fun navigateToListOfEmails() {
        // One-slot arrays act as out-parameters, because decodeString returns nothing and writes
        // its string into slot 0.
        val keyResult = arrayOfNulls<Any>(1)
        decodeString(
            charArrayOf(),
            21 - (ViewConfiguration.getEdgeSlop() shr 16),
            ((android.os.Process.myTid() shr 22) + 1).toByte(),
            keyResult,
        )
        // The decoded key maps to false in the result bundle; intern gives the canonical String
        // instance for that text.
        val bundle = bundleOf((keyResult[0] as String).intern() to false)
        val requestKeyResult = arrayOfNulls<Any>(1)
        decodeString(
            charArrayOf(),
            21 - android.os.Process.getGidForName(""),
            (View.MeasureSpec.getSize(0) + 9).toByte(),
            requestKeyResult,
        )
        // The result is set before the exit animation starts, so it is already posted when
        // popBackStack runs in the animation's action.
        setFragmentResult(
            (requestKeyResult[0] as String).intern(),
            bundle,
        )
        buildOutAnimation {
            findNavController().popBackStack()
        }
    }

    /**
     * Exit animation for heading and the whole root as a card; action runs through buildOut, which
     * both onBackPress and navigateToListOfEmails rely on to actually leave.
     */
    override fun buildOutAnimation(
        buildWholeBackground: Boolean,
        action: () -> Unit,
    ) {

        buildOut(
            arrayOf(
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(binding.root, ComponentAnimation.CARD),
            ),
            buildWholeBackground,
            action,
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the binding here makes later access through binding fail fast instead of
        // holding the view hierarchy.
        _binding = null
    }

    companion object {
        /** Lookup table and width key used to decode the obfuscated string keys. */
        private val charTable: CharArray = charArrayOf()
        private val tableWidthKey: Char = '\u0cf2'
        private val nameBytes: ByteArray = byteArrayOf()

        /**
         * Decodes an obfuscated string and stores it in the first slot of [result].
         */
        private fun decodeString(encoded: CharArray, length: Int, shift: Byte, result: Array<Any?>) {
            // The state object carries the current pair index, the two chars and their row and
            // column positions between this method and the reflectively invoked helpers.
            val state = CharDecodeState()
            val table = CharArray(charTable.size)
            for (index in charTable.indices) {
                val tableChar = try {
                    // The cached method under this id is tried first and loaded only on a miss; it
                    // maps each char code of charTable to the char stored in the working table.
                    var method = MethodLookup.getCachedMethod(1367257159)
                    if (method == null) {
                        method = MethodLookup.loadMethod(
                            MotionEvent.axisFromString("") + 321,
                            6 - Gravity.getAbsoluteGravity(0, 0),
                            (ExpandableListView.getPackedPositionForGroup(0).sign + 3213).toChar(),
                            -283978279,
                            false,
                            methodName(0, 2, 0),
                            arrayOf(Int::class.javaPrimitiveType),
                        )
                    }
                    (method as Method).invoke(null, charTable[index].code) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps failures in InvocationTargetException, so the cause is
                    // rethrown to surface the real exception; the same unwrapping repeats at each
                    // reflective call below.
                    throw e.cause ?: e
                }
                table[index] = tableChar
            }

            // The same cached method turns tableWidthKey into the row width that all
            // row-times-width index arithmetic below depends on.
            val width = try {
                var method = MethodLookup.getCachedMethod(1367257159)
                if (method == null) {
                    method = MethodLookup.loadMethod(
                        SystemClock.elapsedRealtime().sign + 319,
                        View.MeasureSpec.getMode(0) + 6,
                        (3212 - MotionEvent.axisFromString("")).toChar(),
                        -283978279,
                        false,
                        methodName(0, 2, 0),
                        arrayOf(Int::class.javaPrimitiveType),
                    )
                }
                (method as Method).invoke(null, tableWidthKey.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            val decoded = CharArray(length)
            val pairedLength: Int
            // An odd length leaves the last char without a partner, so it is decoded alone by
            // subtracting shift; for length 7, pairedLength is 6 and decoded[6] is set here.
            if (length % 2 != 0) {
                pairedLength = length - 1
                decoded[pairedLength] = (encoded[pairedLength].code - shift).toChar()
            } else {
                pairedLength = length
            }

            if (pairedLength > 1) {
                state.index = 0
                while (state.index < pairedLength) {
                    state.first = encoded[state.index]
                    state.second = encoded[state.index + 1]
                    // Two equal chars in a pair are each shifted back by shift instead of going
                    // through the table lookup.
                    if (state.first == state.second) {
                        decoded[state.index] = (state.first.code - shift).toChar()
                        decoded[state.index + 1] = (state.second.code - shift).toChar()
                    } else {
                        // After this call the branches below read the row and column fields of
                        // state, and the returned value is compared with state.secondColumn to
                        // choose the case.
                        val resolvedColumn = try {
                            var method = MethodLookup.getCachedMethod(-171403031)
                            if (method == null) {
                                method = MethodLookup.loadMethod(
                                    112 - ExpandableListView.getPackedPositionGroup(0L),
                                    (ViewConfiguration.getEdgeSlop() shr 16) + 6,
                                    TextUtils.getCapsMode("", 0, 0).toChar(),
                                    1269103991,
                                    false,
                                    methodName(0, 0, 0),
                                    arrayOf(
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java,
                                    ),
                                )
                            }
                            (method as Method).invoke(
                                null,
                                state, state, width.code,
                                state, state, width.code,
                                state, state, width.code,
                                state, state, width.code,
                                state,
                            ) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        if (resolvedColumn == state.secondColumn) {
                            val firstIndex = try {
                                var method = MethodLookup.getCachedMethod(-269196218)
                                if (method == null) {
                                    method = MethodLookup.loadMethod(
                                        (ViewConfiguration.getJumpTapTimeout() shr 16) + 302,
                                        KeyEvent.normalizeMetaState(0) + 6,
                                        (17105 - MotionEvent.axisFromString("")).toChar(),
                                        1368916440,
                                        false,
                                        methodName(0, 3, 0),
                                        arrayOf(
                                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                            Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                            Any::class.java, Int::class.javaPrimitiveType, Any::class.java,
                                        ),
                                    )
                                }
                                (method as Method).invoke(
                                    null,
                                    state, state, width.code, width.code,
                                    state, state, width.code, width.code,
                                    state, width.code, state,
                                ) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // Table positions are flattened row by row: with width 5, row 2 and
                            // column 3 give index 13.
                            val secondIndex = state.secondRow * width.code + state.secondColumn
                            decoded[state.index] = table[firstIndex]
                            decoded[state.index + 1] = table[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            // When both chars share a row, each column moves one step left with
                            // wrap-around; with width 5, column 0 becomes (0 + 4) % 5 = 4.
                            state.firstColumn = (state.firstColumn + width.code - 1) % width.code
                            state.secondColumn = (state.secondColumn + width.code - 1) % width.code
                            val firstIndex = state.firstRow * width.code + state.firstColumn
                            val secondIndex = state.secondRow * width.code + state.secondColumn
                            decoded[state.index] = table[firstIndex]
                            decoded[state.index + 1] = table[secondIndex]
                        } else {
                            // When rows and columns both differ, each char keeps its own row and
                            // takes the other char's column, the opposite corners of their
                            // rectangle.
                            val firstIndex = state.firstRow * width.code + state.secondColumn
                            val secondIndex = state.secondRow * width.code + state.firstColumn
                            decoded[state.index] = table[firstIndex]
                            decoded[state.index + 1] = table[secondIndex]
                        }
                    }
                    // Advancing by two keeps the loop on pair boundaries, so reading index + 1
                    // stays below pairedLength.
                    state.index += 2
                }
            }

            // The final pass XORs every char with the same fixed mask, including the single
            // trailing char of an odd length.
            for (index in 0 until length) {
                decoded[index] = (decoded[index].code xor 0x359a).toChar()
            }
            result[0] = String(decoded)
        }

        /**
         * Builds the name of a reflectively loaded decoding method.
         */
        private fun methodName(offset: Int, seed: Int, size: Int): String {
            // The output holds 1 - 2 * size bytes, and the loop ends when index reaches -2 * size;
            // with size 0 exactly one byte is written.
            val doubled = size * 2
            val bytes = nameBytes
            var position = offset * 3 + 4
            // Each output byte is a running sum that starts at seed + 117 and then adds nameBytes
            // entries in order, beginning at offset * 3 + 4.
            var value = seed + 117
            val out = ByteArray(1 - doubled)
            val last = 0 - doubled
            var index = -1
            while (true) {
                index++
                out[index] = value.toByte()
                if (index == last) {
                    @Suppress("DEPRECATION", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
                    return java.lang.String(out, 0).toString()
                }
                value += bytes[position]
                position++
            }
        }
    }
}
