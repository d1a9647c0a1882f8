/*
 * Runs a screen where the user picks an account and continues to relink an alias. onViewCreated
 * binds the layout, wires the continue button to the view model, starts the entry animation and
 * registers observers. The observers rebuild the account chooser from the account list, enable the
 * button from form validity, and route relink and base events to handlers. Every exit path plays
 * the out-animation and navigates only from its end callback. The companion object builds strings
 * by passing a shared character table through methods resolved by reflection, then slicing,
 * mixing, rotating, reversing and shifting the result.
 */
package app.com.brd.ui.sidemenu.settings.aliasmanagement.relinkalias

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Bundle
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.data.models.other.ShareDetailsModel
import app.com.brd.databinding.FragmentRelinkAliasBinding
import app.com.brd.ui.components.chooser.AccountChooserComponent
import app.com.brd.utils.Utils
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.saveShareScreenShot
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.moreoptions.extensions.showTitleAndSubtitle
import com.veldarex.shared.extensions.subHeading
import com.veldarex.shared.extensions.visibility
import java.lang.reflect.Method
import reflect.IndexHolder
import reflect.MethodLookup

class RelinkAliasFragment :
    BaseFragmentWithVm<RelinkAliasViewModel>(R.layout.fragment_relink_alias, RelinkAliasViewModel::class.java) {

    private var _binding: FragmentRelinkAliasBinding? = null
    /**
     * Throws NullPointerException if read before onViewCreated binds the view or after
     * onDestroyView clears it.
     */
    val binding get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before addObserver and buildIn below, since both read binding.
        _binding = FragmentRelinkAliasBinding.bind(view)
        showTitleAndSubtitle(
            getString(R.string.raast_management), getString(R.string.manage_your_raast_id)
        )

        binding.compContinue.btnContinue.setSingleClickListener {
            // Only starts the request; its outcome comes back through relinkAliasEventFlow, which
            // addObserver collects.
            getViewModel.relinkAlias()
        }

        addObserver()
        buildIn(
            AnimModel(heading, ComponentAnimation.HEADING),
            AnimModel(subHeading, ComponentAnimation.HEADING),
            AnimModel(binding.compContinue.btnContinue, ComponentAnimation.BOTTOM_BUTTON),
            AnimModel(binding.selectAccountLayout.root, ComponentAnimation.CARD)
        )

        // The pop runs inside the animation's end callback, so the back stack changes only after
        // the views have animated out.
        registerBackPress {
            buildOutAnimation {
                findNavController().popBackStack()
            }
        }
    }

    private fun addObserver() {
        // Each emission builds a new chooser on the same layout and then restores the position
        // kept in the view model, so the previous choice is shown again.
        getViewModel.accounts.observe(viewLifecycleOwner) { accounts ->
            AccountChooserComponent(
                binding.selectAccountLayout,
                accounts = accounts,
                selectionNameTxt = decodeString(intArrayOf(), byteArrayOf(), true).intern(),
                actionState = { selectedAccount, position ->
                    if (position == null) {
                        // In both branches the button's visibility follows the negation of
                        // selectedAccount; only a non-null position is written back to the view
                        // model.
                        binding.compContinue.btnContinue.visibility(!selectedAccount)
                    } else {
                        getViewModel.selectedAccountPosition.value = position
                        binding.compContinue.btnContinue.visibility(!selectedAccount)
                    }
                }
            ).setSelectedValue(getViewModel.selectedAccountPosition.value)
        }

        launchWhenStarted {
            // The continue button stays disabled until the view model reports a valid form.
            getViewModel.isFormValid.collect { isValid ->
                binding.compContinue.btnContinue.isEnabled = isValid
            }
        }

        launchWhenStarted {
            // Relink results are handled by a separate collector object that is built with this
            // fragment.
            getViewModel.relinkAliasEventFlow.collect(RelinkAliasAddObserver3Collector(this@RelinkAliasFragment))
        }

        launchWhenStarted {
            getViewModel.baseEvents.collect { event ->
                handleBaseEvents(event)
            }
        }
    }

    /**
     * The alias comes from the first dtout entry of the customer info; a null at any step throws
     * NullPointerException, and an empty list throws IndexOutOfBoundsException.
     */
    fun shareScreenShot() {
        saveShareScreenShot(
            Utils.getRaastDetailShareView(
                ShareDetailsModel(aliasValue = getViewModel.getCustomerInfo!!.dtout?.get(0)!!.aliasVALUE!!),
                this
            )
        ) {
            // Navigation runs only from the save-and-share callback, after the screenshot step has
            // finished.
            navigateToCreateAlias()
        }
    }

    fun navigateToCreateAlias() {
        // The generated action is given null for both of its arguments.
        navigateNext(
            RelinkAliasFragmentDirections.actionRelinkAliasFragmentToSingleAccountDelinkFragment(null, null)
        )
    }

    fun navigateNext(directions: NavDirections) {
        // Passes true so the views animate out before the navigate call in the callback.
        buildOutAnimation(true) {
            findNavController().navigate(directions)
        }
    }

    /**
     * The Boolean is forwarded as animate. The continue button leaves with the CARD animation,
     * although it enters with BOTTOM_BUTTON.
     */
    override fun buildOutAnimation(duration: Boolean, onEndCallBack: () -> Unit) {
        buildOut(
            AnimModel(heading, ComponentAnimation.HEADING),
            AnimModel(subHeading, ComponentAnimation.HEADING),
            AnimModel(binding.selectAccountLayout.root, ComponentAnimation.CARD),
            AnimModel(binding.compContinue.btnContinue, ComponentAnimation.CARD),
            animate = duration
        ) {
            onEndCallBack()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so the binding does not outlive the view; later reads of binding
        // throw.
        _binding = null
    }

    companion object {
        // Seed bytes for building the names of the reflective decoding methods.
        private val METHOD_NAME_BYTES = byteArrayOf()

        // Encoded character table shared by the encoded strings of this class.
        private val encodedChars = charArrayOf()

        // Rethrows the cause of a failed reflective call when there is one.
        private inline fun <T> unwrapInvocation(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                // Method.invoke wraps failures in InvocationTargetException, so rethrowing the
                // cause surfaces the real error; a throwable with no cause is rethrown unchanged.
                throw e.cause ?: e
            }

        /**
         * Builds count*4+1 bytes. The first byte is 106 - 2*second, and each later byte adds the
         * next METHOD_NAME_BYTES entry to the running value. With count 0 the size is 1, so the
         * loop returns a single byte without reading the table; for second=2 that byte is 102.
         */
        private fun methodName(first: Int, second: Int, count: Int): String {
            var value = 106 - second * 2
            var index = 3 - first * 3
            val size = count * 4 + 1
            val bytes = ByteArray(size)
            var position = 0
            while (true) {
                val next = position + 1
                // Incremented before the read, so the first table entry used is at 4 - 3*first.
                index++
                bytes[position] = value.toByte()
                if (next == size) {
                    // ISO-8859-1 maps each byte to exactly one char, so the string length equals
                    // size.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                // The running value is an Int; toByte keeps only its low eight bits when it is
                // stored.
                value += METHOD_NAME_BYTES[index]
                position = next
            }
        }

        // Decodes a string from the shared table: header holds offset, length, shift and rotation.
        private fun decodeString(header: IntArray, flags: ByteArray?, reverse: Boolean): String {
            val cursor = IndexHolder()
            // header needs at least four entries.
            val offset = header[0]
            val length = header[1]
            val shift = header[2]
            val rotation = header[3]

            // The whole table is mapped on every call, whatever the length requested.
            val table = CharArray(encodedChars.size)
            for (i in encodedChars.indices) {
                table[i] = unwrapInvocation {
                    // A cached method is used when present; resolveMethod is reached only when the
                    // lookup returns null.
                    val method = MethodLookup.cachedMethod(848394456)
                        ?: MethodLookup.resolveMethod(
                            78 - (ViewConfiguration.getLongPressTimeout() shr 16),
                            5 - ImageFormat.getBitsPerPixel(0),
                            (10756 - TextUtils.getCapsMode("", 0, 0)).toChar(),
                            -1929568954,
                            false,
                            methodName(0, 0, 0),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    (method as Method).invoke(null, encodedChars[i].code) as Char
                }
            }

            var chars = CharArray(length)
            // offset plus length must lie within the table, or arraycopy throws.
            System.arraycopy(table, offset, chars, 0, length)

            // A null flags array skips the mixing pass entirely.
            if (flags != null) {
                val mixed = CharArray(length)
                cursor.index = 0
                var previous = '\u0000'
                while (cursor.index < length) {
                    val position = cursor.index
                    val current = chars[cursor.index]
                    // A flag of 1 selects one two-argument method and any other value selects a
                    // second; both receive the current char and the previous output char.
                    if (flags[cursor.index] == 1.toByte()) {
                        mixed[position] = unwrapInvocation {
                            val method = MethodLookup.cachedMethod(-712647920) ?: run {
                                val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                MethodLookup.resolveMethod(
                                    483 - ExpandableListView.getPackedPositionChild(0L),
                                    (ViewConfiguration.getWindowTouchSlop() shr 8) + 6,
                                    (33512 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)).toChar(),
                                    1810480782,
                                    false,
                                    methodName(0, 2, 0),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                                )
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        }
                    } else {
                        mixed[position] = unwrapInvocation {
                            val method = MethodLookup.cachedMethod(2099920266)
                                ?: MethodLookup.resolveMethod(
                                    72 - TextUtils.indexOf("", "", 0, 0),
                                    TextUtils.getTrimmedLength("") + 6,
                                    (18001 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar(),
                                    -1018800108,
                                    false,
                                    "",
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                                )
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        }
                    }
                    // The previous output, not the previous input, feeds the next step, so each
                    // char depends on every char before it.
                    previous = mixed[cursor.index]
                    // The result is discarded. Nothing else in this loop changes cursor.index, so
                    // the loop relies on this call to advance it.
                    unwrapInvocation {
                        val method = MethodLookup.cachedMethod(541561906)
                            ?: MethodLookup.resolveMethod(
                                (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 460,
                                Color.argb(0, 0, 0, 0) + 6,
                                (Process.getGidForName("") + 54380).toChar(),
                                -1641287252,
                                false,
                                methodName(0, 1, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        (method as Method).invoke(null, cursor, cursor)
                    }
                }
                chars = mixed
            }

            // Rotates left by rotation. For length 5 and rotation 2, "abcde" becomes "cdeab",
            // because the first two chars move to the end.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val rest = length - rotation
                System.arraycopy(copy, 0, chars, rest, rotation)
                System.arraycopy(copy, rotation, chars, 0, rest)
            }

            // Runs after the rotation, so the two steps apply in that fixed order.
            if (reverse) {
                val reversed = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    reversed[cursor.index] = chars[length - cursor.index - 1]
                    cursor.index = cursor.index + 1
                }
                chars = reversed
            }

            if (shift > 0) {
                cursor.index = 0
                while (cursor.index < length) {
                    // Subtracts the shift from each char code; with shift 3, code 100 becomes 97.
                    chars[cursor.index] = (chars[cursor.index].code - header[2]).toChar()
                    cursor.index = cursor.index + 1
                }
            }

            return String(chars)
        }
    }
}
