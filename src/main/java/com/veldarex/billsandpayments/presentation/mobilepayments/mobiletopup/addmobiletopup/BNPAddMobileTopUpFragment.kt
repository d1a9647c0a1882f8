/*
 * Runs the screen for adding a mobile top-up: it animates in a heading, a company chooser card,
 * mobile number and nickname fields and a continue button, copies each field edit into the view
 * model, and submits both texts when continue is tapped. Observers are attached from the lambda
 * handed to the entry animation: continue-button state, the company list that rebuilds the
 * chooser, and the view model's top-up events. A company pick comes back through
 * BNPAddMobileTopUpFragmentResultCallback into onLambdaResult, which shows or hides the fields and
 * button. The companion builds the title, subtitle and nickname mask from char arrays, using
 * methods looked up by reflection and cached by numeric id.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.mobiletopup.addmobiletopup

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.fragment.app.activityViewModels
import com.veldarex.billsandpayments.databinding.BnpFragmentAddMobileTopUpBinding
import com.veldarex.billsandpayments.R
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.components.SingleItemChooserComponent
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.subHeading
import com.veldarex.shared.extensions.hideGenericButton
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.repeatWhenStarted
import com.veldarex.shared.extensions.setKeyboardHideOnClickListener
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.visible
import com.veldarex.shared.sharedviewmodels.inside.BottomMenu
import com.veldarex.shared.sharedviewmodels.inside.MainActivitySharedViewModel
import com.veldarex.shared.utils.textwatchers.UBLTextWatcher
import guard.KeyedCharDecoder
import guard.ReflectiveMethods
import guard.RotatingCharDecoder
import java.lang.reflect.Method
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel
import android.view.LayoutInflater
import android.view.ViewGroup

/** Reference to [BnpFragmentAddMobileTopUpBinding.inflate] used to create the fragment's binding. */
internal object InflateReference : Function3<LayoutInflater, ViewGroup?, Boolean, BnpFragmentAddMobileTopUpBinding> by BnpFragmentAddMobileTopUpBinding::inflate

/**
 * Screen fragment whose binding is created by the generated inflate function passed to the base
 * class; the view model is resolved through Koin and the shared view model is scoped to the host
 * activity.
 */
class BNPAddMobileTopUpFragment : BaseFragmentVBDIBP<BnpFragmentAddMobileTopUpBinding, BNPAddMobileTopUpViewmodel>(
    BnpFragmentAddMobileTopUpBinding::inflate
) {

    /**
     * Activity-scoped, so the bottom navigation selection set here is seen by the host activity
     * and its other fragments.
     */
    private val mainActivitySharedViewModel: MainActivitySharedViewModel by activityViewModels()

    override val viewModel: BNPAddMobileTopUpViewmodel by viewModel()

    override fun onViewReady() {
        // Marks the payments tab as selected before anything else is drawn, so the bottom menu
        // matches this screen.
        mainActivitySharedViewModel.setBottomNavSelection(BottomMenu.PAYMENTS)
        /**
        Set Toolbar Title
         **/
        hideGenericButton()
        // The title comes from decodeKeyed rather than a string resource; intern() makes equal
        // decoded strings share one instance.
        val title = decodeKeyed(TypedValue.complexToFloat(0).compareTo(0.0f), charArrayOf()).intern()
        // The subtitle goes through decodeRotated with reversal on; the third and fifth arguments
        // set the left rotation and the output length.
        val subtitle = decodeRotated(
            180 - PointF.length(0.0f, 0.0f).compareTo(0.0f),
            true,
            TextUtils.indexOf("", '0') + 11,
            charArrayOf(),
            (ViewConfiguration.getFadingEdgeLength() shr 16) + 13
        ).intern()
        // Title and subtitle must be set before buildIn below, which animates the heading and
        // subHeading views that show them.
        showTitleSubtitle(title, subtitle)
        buildIn(
            AnimModel(heading, ComponentAnimation.HEADING),
            AnimModel(subHeading, ComponentAnimation.SUB_HEADING)
        )

        binding.apply {
            // Mask string for the nickname watcher, decoded the same way as the title.
            val nickNameMask = decodeKeyed(ViewConfiguration.getJumpTapTimeout() shr 16, charArrayOf()).intern()
            // Besides the mask, UBLTextWatcher gets 50 and true; what they limit is decided inside
            // that class.
            nickName.addTextChangedListener(
                UBLTextWatcher(50, nickNameMask, true)
            )
            // A second watcher on the same field; both run on each edit, so the view model gets
            // the text after the masking watcher has seen it.
            nickName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Every keystroke replaces _nickName with the full current text, so the view
                    // model always holds the latest value; a null sequence would be stored as the
                    // text "null".
                    viewModel._nickName.value = s.toString()
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })
            mobileNumber.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Same pattern for the number: _mobileNum is overwritten on every change.
                    viewModel._mobileNum.value = s.toString()
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })
            // Tapping outside the fields on the root view hides the soft keyboard.
            root.setKeyboardHideOnClickListener()
            componentContinue.btnContinue.setSingleClickListener {
                // Reads both fields at click time instead of the copies in the view model, so the
                // submitted values match exactly what is on screen.
                viewModel.onContinueClick(mobileNumber.text.toString(), nickName.text.toString())
            }

            // The continue button enters with the disabled-button animation, so it starts disabled
            // until isContinue says otherwise.
            buildIn(
                AnimModel(component.root, ComponentAnimation.CARD),
                AnimModel(mobileNumberIl, ComponentAnimation.TEXT_FIELD),
                AnimModel(nickNameIl, ComponentAnimation.TEXT_FIELD),
                AnimModel(componentContinue.btnContinue, ComponentAnimation.BOTTOM_BUTTON_DISABLED)
            ) {
                // Observers are registered only from this lambda, not directly in onViewReady, so
                // button updates and events never arrive before buildIn calls it.
                addObservers()
            }
        }
    }

    private fun addObservers() {
        /**
        Set viewmodel observers here
         **/
        repeatWhenStarted {
            // collectLatest drops work on an older value once a newer one arrives; each value is
            // handed to a fresh ContinueButtonEnabler for this fragment.
            viewModel.isContinue.collectLatest { ContinueButtonEnabler(this@BNPAddMobileTopUpFragment).invoke(it) }
        }
        // Bound to the view lifecycle, so a recreated view attaches a fresh observer; each new
        // list builds a new chooser.
        viewModel.companies.observe(viewLifecycleOwner) { list ->
            binding.apply {
                // The chooser is bound to the card layout at binding.component; its action is
                // routed through BNPAddMobileTopUpFragmentResultCallback to onLambdaResult.
                val selectionComponent = SingleItemChooserComponent(
                    binding = component,
                    title = getString(R.string.select_company),
                    subtitle = getString(R.string.company),
                    items = list,
                    actionState = { companySelected, position ->
                        BNPAddMobileTopUpFragmentResultCallback(this@BNPAddMobileTopUpFragment)(companySelected, position)
                    }
                )
                // Restores the stored position after each rebuild, so a selection survives a new
                // list or a recreated view.
                selectionComponent.setSelectedValue(viewModel.selectedItemPosition.value)
            }
        }

        launchWhenStarted {
            // launchWhenStarted pauses collection while the fragment is below STARTED, so events
            // are not handled when the screen is not visible.
            viewModel.addTopUpEvents.collect(AddObserversFlowCollector(this@BNPAddMobileTopUpFragment))
        }
    }

    // The company chooser's action, which BNPAddMobileTopUpFragmentResultCallback hands on.
    internal fun onLambdaResult(flag: Boolean?, position: Int): Any? {
        // Only an explicit true counts as a selection; false and null both show the fields and the
        // button.
        val companySelected = flag == true
        // Saved first so that later rebuilds of the chooser can restore this position.
        viewModel.selectedItemPosition.value = position
        binding.apply {
            // A true flag hides the number field, the nickname field and the continue button; any
            // other flag shows all three again.
            if (companySelected) {
                mobileNumberIl.gone()
                nickNameIl.gone()
                componentContinue.btnContinue.gone()
            } else {
                mobileNumberIl.visible()
                nickNameIl.visible()
                componentContinue.btnContinue.visible()
            }
        }

        // setup Continue button based on selected item
        if (position == -1) {
            buildIn(
                AnimModel(
                    binding.componentContinue.btnContinue,
                    ComponentAnimation.BOTTOM_BUTTON_DISABLED
                )
            )
        } else if ((position >= 0 && binding.mobileNumber.text!!.isEmpty()) || binding.nickName.text!!.isBlank()) {
            buildIn(
                AnimModel(
                    binding.componentContinue.btnContinue,
                    ComponentAnimation.BOTTOM_BUTTON_DISABLED
                )
            )
        }
        // Returns Unit to satisfy the Any? return type of the Function2 that
        // BNPAddMobileTopUpFragmentResultCallback implements.
        return Unit
    }

    /**
     * Collects the exit animations and passes them, with the back flag and end callback, to
     * buildOut.
     */
    override fun buildOutAnimation(goBackAnimation: Boolean, onEnd: () -> Unit) {
        val animModelList: ArrayList<AnimModel> = arrayListOf()

        // The heading and subHeading animate out only when not going back; on a back exit they
        // stay in place.
        if (!goBackAnimation) {
            animModelList.add(AnimModel(heading, ComponentAnimation.HEADING))
            animModelList.add(AnimModel(subHeading, ComponentAnimation.SUB_HEADING))
        }

        animModelList.add(AnimModel(binding.component.root, ComponentAnimation.CARD))
        animModelList.add(AnimModel(binding.mobileNumberIl, ComponentAnimation.TEXT_FIELD))
        animModelList.add(AnimModel(binding.nickNameIl, ComponentAnimation.TEXT_FIELD))
        // On the way out the button uses the CARD animation, not the disabled-button one used when
        // it entered.
        animModelList.add(AnimModel(binding.componentContinue.btnContinue, ComponentAnimation.CARD))
        buildOut(animModelList, goBackAnimation, onEnd)
    }

    override fun onBackPress() {
        // The exit animation runs first; BNPAddMobileTopUpBackPressAction is the end callback, so
        // the back action happens only after the views have animated out.
        buildOutAnimation(onEnd = BNPAddMobileTopUpBackPressAction(this))
    }

    companion object {
        // Keys and lookup table used by the string decoders below
        private const val CHAR_KEY = -1794146253884836132L
        /**
         * Passed with each character to the reflective call in decodeRotated.
         */
        private const val ROTATION_KEY = -1215772560
        /**
         * Byte deltas that tableString adds in turn to build names with more than one character.
         */
        private val NAME_TABLE = byteArrayOf()

        // Rethrows the cause of a failed reflective call
        private inline fun <T> unwrapInvocation(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

        // Decodes a keyed character string; the first four characters only seed the key
        private fun decodeKeyed(offset: Int, encoded: CharArray): String {
            val state = KeyedCharDecoder()
            val chars = KeyedCharDecoder.prepare(CHAR_KEY xor -0x25BB913BC27165A8L, encoded, offset)
            // Starts at 4 because characters 0 to 3 are the key; for index 9 the XOR partner is
            // chars[9 % 4], which is chars[1].
            state.index = 4
            while (state.index < chars.size) {
                state.position = state.index - 4
                val index = state.index
                // Each character is XORed with one of the four key characters, cycling through
                // them by index modulo 4.
                val mixed = (chars[index].code xor chars[index % 4].code).toLong()
                val position = state.position.toLong()
                chars[index] = unwrapInvocation {
                    // The method is taken from the cache by id, or loaded with these arguments
                    // when not cached, then called statically with the mixed value, the position
                    // and CHAR_KEY.
                    val decodeChar = (ReflectiveMethods.cached(-212998403) ?: ReflectiveMethods.load(
                        ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 106,
                        6 - View.combineMeasuredStates(0, 0),
                        (TextUtils.getCapsMode("", 0, 0) + 53785).toChar(),
                        1294041955,
                        false,
                        tableString(0, 0, 0x20),
                        arrayOf<Class<*>?>(
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType
                        )
                    )) as Method
                    decodeChar.invoke(null, mixed, position, CHAR_KEY) as Char
                }
                unwrapInvocation {
                    val advance = (ReflectiveMethods.cached(1863778244) ?: ReflectiveMethods.load(
                        ((Process.getThreadPriority(0) + 20) shr 6) + 60,
                        6 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                        (43297 - AndroidCharacter.getMirror('0').code).toChar(),
                        -780494246,
                        false,
                        "",
                        arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                    )) as Method
                    // The loop relies on this call to move state.index forward; nothing else in
                    // the loop changes it.
                    advance.invoke(null, state, state)
                }
            }
            return String(chars, 4, chars.size - 4)
        }

        // Decodes a character string by offset, key, rotation and optional reversal
        private fun decodeRotated(
            offset: Int,
            reverse: Boolean,
            rotation: Int,
            encoded: CharArray,
            length: Int
        ): String {
            val state = RotatingCharDecoder()
            // Output size comes from length, not from encoded, so encoded must hold at least
            // length characters or indexing it throws.
            var chars = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.current = encoded[state.index]
                // Each character is first shifted by offset, then replaced by the reflective call
                // below.
                chars[state.index] = (offset + state.current.code).toChar()
                val index = state.index
                val current = chars[index]
                chars[index] = unwrapInvocation {
                    val mix = (ReflectiveMethods.cached(590080652) ?: ReflectiveMethods.load(
                        449 - SystemClock.uptimeMillis().compareTo(0L),
                        Process.getGidForName("") + 7,
                        (TextUtils.getOffsetBefore("", 0) + 59491).toChar(),
                        -1656254702,
                        false,
                        tableString(0, 0, 0),
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    )) as Method
                    mix.invoke(null, current.code, ROTATION_KEY) as Char
                }
                // As in decodeKeyed, state.index only advances through this reflective call.
                unwrapInvocation {
                    val advance = (ReflectiveMethods.cached(-490233314) ?: ReflectiveMethods.load(
                        508 - Color.alpha(0),
                        2 - TextUtils.lastIndexOf("", '0', 0, 0),
                        (TextUtils.getCapsMode("", 0, 0) + 22441).toChar(),
                        1554761600,
                        false,
                        tableString(0, 0, 1),
                        arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                    )) as Method
                    advance.invoke(null, state, state)
                }
            }
            // Left rotation by rotation: with length 5 and rotation 2, "abcde" first gets "ab"
            // copied to the end and then "cde" copied to the front, giving "cdeab"; a rotation
            // above length makes arraycopy throw.
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, chars, 0, length - state.rotation)
            }
            // Reversal runs after rotation, so "cdeab" would become "baedc".
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = chars[length - state.index - 1]
                    // The same advance call as above moves state.index on inside the reversal
                    // loop.
                    unwrapInvocation {
                        val advance = (ReflectiveMethods.cached(-490233314) ?: ReflectiveMethods.load(
                            Drawable.resolveOpacity(0, 0) + 508,
                            Color.argb(0, 0, 0, 0) + 3,
                            (22441 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar(),
                            1554761600,
                            false,
                            tableString(0, 0, 1),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )) as Method
                        advance.invoke(null, state, state)
                    }
                }
                chars = reversed
            }
            return String(chars)
        }

        // Builds a short member name from the lookup table
        private fun tableString(count: Byte, start: Short, seed: Int): String {
            // The table index starts at 3 - 4 * start and is incremented before each byte, so the
            // first delta read is at 4 - 4 * start.
            var position = 3 - start * 4
            var value = 99 - seed
            // With count 0 the length is 1: the single byte 99 - seed is written and the method
            // returns before any table entry is read.
            val length = 1 - count * 3
            val bytes = ByteArray(length)
            var written = 0
            while (true) {
                position++
                bytes[written++] = value.toByte()
                if (written == length) {
                    // Each byte is widened as unsigned, so values 128 to 255 become chars 128 to
                    // 255 instead of negative codes.
                    return String(CharArray(length) { (bytes[it].toInt() and 0xff).toChar() })
                }
                // Each further byte is the previous one plus the next table entry, with the sum
                // kept in an Int before being cut to a byte.
                value += NAME_TABLE[position]
            }
        }
    }
}
