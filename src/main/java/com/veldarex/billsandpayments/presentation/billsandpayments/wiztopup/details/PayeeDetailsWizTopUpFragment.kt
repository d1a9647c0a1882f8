/*
 * Shows a saved top-up card payee: an observer on the view model's table splits the consumer
 * number into four disabled four-character fields and shows the nickname, while buttons send pay,
 * delete and rename actions to the view model. Renaming flips the card view in two 300 ms halves
 * between its display face and an edit face, and the end steps check that the lifecycle is still
 * started before they touch views. One-off view model events are collected through a collector
 * object while the view is started. The companion helpers build strings at runtime from char
 * arrays through reflectively resolved methods; these strings supply the extra delete argument and
 * the tags of two animated views.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.wiztopup.details

import android.graphics.Color
import android.os.Bundle
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.databinding.FragmentPayeeDetailsWizTopUpBinding
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.hideGenericButton
import com.veldarex.shared.extensions.hideKeyboard
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.disable
import com.veldarex.shared.extensions.invisible
import com.veldarex.shared.extensions.visible
import com.veldarex.shared.extensions.showKeyboard
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.isStarted
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.show
import com.veldarex.shared.sharedviewmodels.inside.BottomMenu
import com.veldarex.shared.sharedviewmodels.inside.MainActivitySharedViewModel
import com.veldarex.shared.utils.textwatchers.UBLTextWatcher
import app.reflect.CounterHolder
import app.reflect.IntTriple
import app.reflect.MethodLookup
import java.lang.reflect.Method

class PayeeDetailsWizTopUpFragment :
    BaseFragmentWithVm<PayeeDetailsWizTopUpViewModel>(
        R.layout.fragment_payee_details_wiz_top_up,
        PayeeDetailsWizTopUpViewModel::class.java
    ) {

    /**
     * Four-character groups of cardNo, filled by the table observer and used only to fill the four
     * card number fields.
     */
    private var cardNo1: String? = ""
    private var cardNo2: String? = ""
    private var cardNo3: String? = ""
    private var cardNo4: String? = ""
    /**
     * Full consumer number from the last table emission; deleteWiz reads it with a non-null
     * assertion.
     */
    private var cardNo: String? = ""

    private val mainActivitySharedViewModel: MainActivitySharedViewModel by activityViewModels()
    private var _binding: FragmentPayeeDetailsWizTopUpBinding? = null
    /**
     * Valid only between the bind call in onViewCreated and onDestroyView, which sets the backing
     * field back to null; access outside that window throws.
     */
    val binding: FragmentPayeeDetailsWizTopUpBinding get() = _binding!!

    /**
     * Sends the stored consumer number plus a string built by decodeBlocks to the view model;
     * decodeBlocks returns its string through the single slot of the array, which is then
     * interned.
     */
    private fun deleteWiz() {
        val number = cardNo!!
        val decoded = arrayOfNulls<Any>(1)
        decodeBlocks(Color.green(0) + 3, charArrayOf(), decoded)
        getViewModel.deleteWiz(number, (decoded[0] as String).intern())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainActivitySharedViewModel.setBottomNavSelection(BottomMenu.PAYMENTS)
        hideGenericButton()
        showTitleSubtitle(getString(R.string.payee_details))
        // Binding must be set here, before the listeners, animations and observers below read it.
        _binding = FragmentPayeeDetailsWizTopUpBinding.bind(view)

        binding.componentContinue.btnContinue.run {
            text = getString(R.string.pay_now)
            setSingleClickListener {
                getViewModel.navigateToPayScreen()
            }

        }

        // deleteWiz runs only from the dialog's onDelete callback, so nothing is deleted until the
        // user confirms in the dialog.
        binding.delete.setSingleClickListener {
          val deleteDialog=   DialogBox.delete(
                onDelete = {
                    deleteWiz()
                }

            )
            deleteDialog.show(childFragmentManager)

        }

        binding.edit.setSingleClickListener {
            flipCardForEdit()
        }


        // Cancel first puts the displayed holder name back into the edit field, so the edit is
        // thrown away and the view model is not called.
        binding.componentAddCard.btnCancel.setSingleClickListener {
            binding.componentAddCard.editName.setText(binding.componentAddCard.cardHolderName.text.toString())
            flipCardForSave()
        }

        binding.componentAddCard.btnDone.setSingleClickListener {
            // A blank or whitespace-only name is ignored, and the card stays on its edit face;
            // otherwise the card flips back and the trimmed-or-not text is sent exactly as typed.
            if (binding.componentAddCard.editName.text.toString().isNotBlank()) {
                flipCardForSave()
                getViewModel.editPayeeName(binding.componentAddCard.editName.text.toString())
            }
        }

        // Entry animation list: heading, card, pay button, edit and delete buttons, then two more
        // views found by tags built at runtime.
        val animationList = buildList<AnimModel> {
            add(AnimModel(heading, ComponentAnimation.HEADING))
            add(AnimModel(binding.componentAddCard.root, ComponentAnimation.CARD))
            add(AnimModel(binding.componentContinue.btnContinue, ComponentAnimation.BOTTOM_BUTTON))
            add(AnimModel(binding.edit, ComponentAnimation.CARD))
            add(AnimModel(binding.delete, ComponentAnimation.CARD))
            // The tag string comes back through this one-slot array; decodeChars writes out[0] as
            // its last step.
            val firstTag = arrayOfNulls<Any>(1)
            decodeChars(
                109 - TextUtils.indexOf("", "", 0),
                false,
                -16777215 - Color.rgb(0, 0, 0),
                charArrayOf('\uffdf', '!'),
                1 - Process.getGidForName(""),
                firstTag
            )
            add(AnimModel(view.findViewWithTag<View>((firstTag[0] as String).intern()), ComponentAnimation.CARD))
            val secondTag = arrayOfNulls<Any>(1)
            decodeBlocks(View.resolveSizeAndState(0, 0, 0) + 2, charArrayOf('\u1c70', '\u593c'), secondTag)
            add(AnimModel(view.findViewWithTag<View>((secondTag[0] as String).intern()), ComponentAnimation.CARD))
        }
        // The list is spread into buildIn's varargs, so views animate in the order they were
        // added.
        buildIn(*animationList.toTypedArray())

        addObservers()

        // Back press first runs the build-out animation and navigates back only from its end
        // callback.
        registerBackPress {
            buildOutAnimation {
                onBackPressedDone()
            }
        }
    }

    private fun onBackPressedDone() {
        navigateBack()
    }

    private fun addObservers() {

        // Each emission rebuilds the card face: fields are disabled so the number is shown, not
        // edited, and the number is cut at 0–4, 4–8, 8–12 and 12–16. For example
        // "1111222233334444" becomes "1111", "2222", "3333", "4444". substring throws if
        // consumerNumber has fewer than 16 characters.
        getViewModel.table.observe(viewLifecycleOwner) { list ->
            val componentAddCard = binding.componentAddCard
            componentAddCard.cardNumber1.disable()
            componentAddCard.cardNumber2.disable()
            componentAddCard.cardNumber3.disable()
            componentAddCard.cardNumber4.disable()

            cardNo = list.consumerNumber
            cardNo1 = cardNo?.substring(0, 4)
            componentAddCard.cardNumber1.setText(cardNo1)
            cardNo2 = cardNo?.substring(4, 8)
            componentAddCard.cardNumber2.setText(cardNo2)
            cardNo3 = cardNo?.substring(8, 12)
            componentAddCard.cardNumber3.setText(cardNo3)
            cardNo4 = cardNo?.substring(12, 16)
            componentAddCard.cardNumber4.setText(cardNo4)
            componentAddCard.cardHolderName.setText(list.nick)
        }

        // launchWhenStarted suspends collection while the view lifecycle is below STARTED and
        // cancels it when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            getViewModel.payeeDetailsWizTopUpEvents.collect(PayeeDetailsWizTopUpCollector(this@PayeeDetailsWizTopUpFragment))
        }
    }

    /**
     * Build-out animates just the heading and the whole root layout, not each part as the entry
     * animation does.
     */
    override fun buildOutAnimation(isReverse: Boolean, onAnimationEndListener: () -> Unit) {
        buildOut(
            arrayOf(
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(binding.clRoot, ComponentAnimation.CARD)
            ),
            isReverse,
            onAnimationEndListener
        )

    }

    private fun flipCardForEdit() {

        // Skips the flip when the fragment is not started, so no animation starts on a view that
        // is not shown.
        if (!lifecycle.isStarted())
            return

        val scale = 19F
        val card = binding.componentAddCard.root
        // A camera distance of 19 times the width keeps the Y rotation from looking stretched; a
        // 0-width card (not yet laid out) gives distance 0.
        card.cameraDistance = card.width * scale
        // First half turns the card edge-on (-90°); the faces are swapped only at that point,
        // where neither is visible.
        card.animate().withLayer().rotationY(-90F).setDuration(300L).withEndAction {
            if (lifecycle.isStarted()) {
                binding.componentAddCard.card.invisible()
                binding.componentAddCard.editCard.visible()
                // Jumping to +90° and then turning to 0° makes the new face seem to keep turning
                // in the same direction.
                card.rotationY = 90F
                card.animate().withLayer().rotationY(0F).setDuration(300L).withEndAction {
                    if (lifecycle.isStarted()) {
                        val editName = binding.componentAddCard.editName
                        // A new UBLTextWatcher is added on every edit flip; the field is then
                        // filled with the current holder name.
                        editName.addTextChangedListener(UBLTextWatcher())
                        editName.setText(binding.componentAddCard.cardHolderName.text.toString())
                        editName.requestFocus()
                        editName.showKeyboard()
                        // Puts the cursor after the last character so typing appends to the name.
                        editName.setSelection(editName.length())
                    }
                }.start()
            }
        }.start()
    }

    private fun flipCardForSave() {

        if (!lifecycle.isStarted())
            return

        // Keyboard is hidden before the flip so it does not cover the card while it turns.
        binding.root.hideKeyboard()

        val scale = 19F
        val card = binding.componentAddCard.root
        card.cameraDistance = card.width * scale
        // Mirror of flipCardForEdit: out to +90°, swap faces, back in from -90°. Only the face
        // swap and keyboard steps check the lifecycle; the second half always runs once the first
        // ends.
        card.animate().withLayer().rotationY(90F).setDuration(300L).withEndAction {
            if (lifecycle.isStarted()) {
                binding.componentAddCard.card.visible()
                binding.componentAddCard.editCard.invisible()
            }

            card.rotationY = -90F
            card.animate().withLayer().rotationY(0F).setDuration(300L).withEndAction {
                if (lifecycle.isStarted()) {
                    card.hideKeyboard()
                }
            }.start()

        }.start()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the fragment does not hold views past their lifecycle; later
        // binding access throws.
        _binding = null
    }

    companion object {
        /**
         * Difference table read by decodeName; every method lookup below reads its element at
         * index 3.
         */
        private val NAME_BYTES = byteArrayOf()

        // Keys of the block cipher used by decodeBlocks
        private const val KEY_1: Char = '\u51ed'
        private const val KEY_2: Char = '\u5f93'
        private const val KEY_3: Char = '\uc244'
        private const val KEY_4: Char = '\ub9e4'

        // Key of the per-character mapping used by decodeChars
        private const val CHAR_KEY: Int = -1215772624

        // Decodes an obfuscated string two characters at a time over 16 rounds.
        private fun decodeBlocks(length: Int, chars: CharArray, out: Array<Any?>) {
            val state = CounterHolder()
            val result = CharArray(chars.size)
            state.index = 0
            val block = CharArray(2)
            while (state.index < chars.size) {
                block[0] = chars[state.index]
                block[1] = chars[state.index + 1]
                // Round constant: starts at 58224 and drops by 40503 after each of 16 rounds, so
                // it ends at 58224 − 16×40503 = −589824 in plain Int arithmetic.
                var sum = 58224
                for (round in 0 until 16) {
                    val right = block[1]
                    val left = block[0]
                    // Left-half mix: (left + sum) xor ((left shl 4) + key term), where the key
                    // term is KEY_1 xor a long constant, cut to its low 16 bits by the
                    // Int-then-Char conversion. These values, right and KEY_2 go to the reflected
                    // method, whose Char becomes the new right half.
                    val mixed = (left.code + sum) xor
                        ((left.code shl 4) + (KEY_1.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val shifted = left.code ushr 5
                    val newRight = try {
                        // The Method is cached under a numeric id and resolved through
                        // MethodLookup only on a miss; failures rethrow the cause, so the target's
                        // own exception surfaces instead of the reflection wrapper.
                        var method = MethodLookup.getCachedMethod(-1840227751)
                        if (method == null) {
                            val b = NAME_BYTES[3]
                            val b1 = (b - 1).toByte()
                            method = MethodLookup.resolveMethod(
                                Color.rgb(0, 0, 0) + 16777608,
                                10 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                                (52783 - ExpandableListView.getPackedPositionType(0L)).toChar(),
                                742145991,
                                false,
                                decodeName(b1, (b1.toInt() or 0x14).toByte(), (b - 1).toByte().toInt()),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, right.code, mixed, shifted, KEY_2.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The right half is updated before the second step, which mixes the new right
                    // value, so the two steps cannot be reordered.
                    block[1] = newRight
                    val left2 = block[0]
                    val mixed2 = (newRight.code + sum) xor
                        ((newRight.code shl 4) + (KEY_3.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val shifted2 = newRight.code ushr 5
                    val newLeft = try {
                        var method = MethodLookup.getCachedMethod(-1840227751)
                        if (method == null) {
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val b = NAME_BYTES[3]
                            val b1 = (b - 1).toByte()
                            method = MethodLookup.resolveMethod(
                                (if (scrollFriction > 0f) 1 else if (scrollFriction == 0f) 0 else -1) + 391,
                                10 - Color.red(0),
                                (Color.alpha(0) + 52783).toChar(),
                                742145991,
                                false,
                                decodeName(b1, (b1.toInt() or 0x14).toByte(), (b - 1).toByte().toInt()),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, left2.code, mixed2, shifted2, KEY_4.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = newLeft
                    sum -= 40503
                }
                // The pair is written back in place; chars must have even length, since each step
                // reads index and index + 1.
                result[state.index] = block[0]
                result[state.index + 1] = block[1]
                // state.index is never increased in this loop body; the loop ends only if this
                // call, which gets the state, changes it.
                try {
                    var method = MethodLookup.getCachedMethod(874239138)
                    if (method == null) {
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                        val b = NAME_BYTES[3]
                        val b1 = (b - 1).toByte()
                        method = MethodLookup.resolveMethod(
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 408,
                            (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 6,
                            (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                            -1971867332,
                            false,
                            decodeName(b1, (b1.toInt() or 0x17).toByte(), (b - 1).toByte().toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length characters are kept, so length may not exceed chars.size.
            out[0] = String(result, 0, length)
        }

        // Decodes an obfuscated string character by character, then optionally rotates and reverses it.
        private fun decodeChars(
            offset: Int,
            reverse: Boolean,
            rotation: Int,
            chars: CharArray,
            length: Int,
            out: Array<Any?>
        ) {
            // IntTriple state keeps the loop index, the current char code and the rotation amount.
            val state = IntTriple()
            var result = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.current = chars[state.index].code
                // Each char is first shifted by offset, then passed with CHAR_KEY to the reflected
                // method, whose result replaces it.
                result[state.index] = (offset + state.current).toChar()
                val position = state.index
                val mapped = try {
                    var method = MethodLookup.getCachedMethod(590080652)
                    if (method == null) {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val b = NAME_BYTES[3]
                        method = MethodLookup.resolveMethod(
                            449 - (if (scrollFriction > 0f) 1 else if (scrollFriction == 0f) 0 else -1),
                            Gravity.getAbsoluteGravity(0, 0) + 6,
                            (59491 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar(),
                            -1656254702,
                            false,
                            decodeName((b - 1).toByte(), b, (b - 1).toByte().toInt()),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, result[position].code, CHAR_KEY) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                result[position] = mapped
                // As in decodeBlocks, the index advances only through this call on the state
                // object.
                try {
                    var method = MethodLookup.getCachedMethod(-490233314)
                    if (method == null) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val b = (NAME_BYTES[3] - 1).toByte()
                        method = MethodLookup.resolveMethod(
                            508 - (Process.myTid() shr 22),
                            3 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                            (Color.rgb(0, 0, 0) + 16799657).toChar(),
                            1554761600,
                            false,
                            decodeName(b, b, b.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Left-rotates by rotation: "abcde" with rotation 2 becomes "cdeab". rotation must not
            // exceed length, or the copies go out of range.
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, result, 0, length - state.rotation)
            }
            // Reverses after the rotation: "cdeab" becomes "baedc"; the reversed array replaces
            // result.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = result[length - state.index - 1]
                    try {
                        var method = MethodLookup.getCachedMethod(-490233314)
                        if (method == null) {
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val b = (NAME_BYTES[3] - 1).toByte()
                            method = MethodLookup.resolveMethod(
                                TextUtils.indexOf("", '0', 0, 0) + 509,
                                (if (complexToFloat > 0f) 1 else if (complexToFloat == 0f) 0 else -1) + 3,
                                (View.getDefaultSize(0, 0) + 22441).toChar(),
                                1554761600,
                                false,
                                decodeName(b, b, b.toInt()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result = reversed
            }
            out[0] = String(result)
        }

        // Builds a method name from the differences stored in NAME_BYTES.
        private fun decodeName(first: Byte, second: Byte, start: Int): String {
            var index = 3 - start * 4
            var value = second + 98
            val last = first * 4
            val bytes = NAME_BYTES
            val name = ByteArray(last + 1)
            var position = -1
            while (true) {
                position++
                index++
                name[position] = value.toByte()
                if (position == last) {
                    // ISO-8859-1 turns each byte into exactly one char, so the name has the same
                    // length as the array.
                    return String(name, Charsets.ISO_8859_1)
                }
                value += -bytes[index]
            }
        }
    }
}
