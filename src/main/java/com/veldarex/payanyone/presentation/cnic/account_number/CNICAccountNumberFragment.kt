/*
 * Shows a payee form with name, CNIC, mobile and email fields and copies every edit into
 * CNICAccountNumberViewModel. It reacts to the view model's base events, screen events and
 * form-validity flow through three separate handler objects. onViewReady wires the listeners
 * first, then runs the intro animation, and attaches the flow collectors only when that animation
 * ends, so no handler runs before the views have animated in. Back navigation runs the outro
 * animation and pops the back stack from its completion callback. The fragment is also the
 * payment-option dialog callback, and it finds that dialog by a tag that the companion's decode
 * routine builds at run time.
 */
package com.veldarex.payanyone.presentation.cnic.account_number

import android.graphics.Color
import android.text.AndroidCharacter
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.veldarex.payanyone.R
import com.veldarex.payanyone.databinding.PaFragmentCnicAccountNumberBinding
import com.veldarex.payanyone.presentation.dialogs.ChoosePaymentOptionDialog
import com.veldarex.payanyone.presentation.utils.extensions.setCNICPayeeNameFilter
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.getHeading
import com.veldarex.shared.extensions.hideKeyboardOnFocus
import com.veldarex.shared.extensions.repeatWhenStarted
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.sharedviewmodels.inside.BottomMenu
import com.veldarex.shared.sharedviewmodels.inside.MainActivitySharedViewModel
import com.veldarex.shared.utils.textwatchers.CNICTextWatcher
import java.lang.reflect.Method
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.reflect.IntPair
import reflect.MethodLookup

class CNICAccountNumberFragment : BaseFragmentVBDIBP<PaFragmentCnicAccountNumberBinding, CNICAccountNumberViewModel>(
    PaFragmentCnicAccountNumberBinding::inflate
), ChoosePaymentOptionDialog.Callback {

    /**
     * Koin supplies this screen's own view model, which holds the field values and exposes the
     * event and validity flows collected in addObservers.
     */
    override val viewModel: CNICAccountNumberViewModel by viewModel()

    /**
     * Scoped to the host activity, so the bottom-navigation selection set here is seen by the
     * whole activity and not only by this fragment.
     */
    private val mainActivitySharedViewModel: MainActivitySharedViewModel by activityViewModels()
    /**
     * Reading this before anything assigns it throws UninitializedPropertyAccessException, because
     * it is lateinit.
     */
    internal lateinit var choosePaymentOptionDialog: ChoosePaymentOptionDialog

    /**
     * The handlers are built with the fragment itself at construction time, before any view
     * exists, so they are only invoked from the collectors started after the intro animation.
     */
    private val baseEventHandler = CNICAccountNumberFragmentEventHandler(this)::handle
    private val eventHandler = CNICAccountNumberFragmentObserver(this)
    private val formValidHandler = CNICAccountNumberEnableObserver(this)

    override fun onViewReady() {
        mainActivitySharedViewModel.setBottomNavSelection(BottomMenu.PAYMENTS)
        showTitleSubtitle(getString(R.string.account_details))

        binding.root.hideKeyboardOnFocus()

        // Continue only signals the view model, which decides from its own field values what to
        // emit next.
        binding.componentContinue.btnContinue.setSingleClickListener {
            viewModel.onContinueClicked()
        }

        // Applied before the watcher below, so the text the watcher forwards has already passed
        // this filter.
        binding.payeeName.setCNICPayeeNameFilter()

        // Each keystroke overwrites the view model value with the whole current text, not the
        // changed range, so the view model always holds the full field contents.
        binding.payeeName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.payeeName.value = s.toString()
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // Unlike the other fields, CNIC input goes through CNICTextWatcher, and the view model
        // receives whatever value that watcher passes to its callback.
        binding.payeeCNIC.addTextChangedListener(
            CNICTextWatcher {
                viewModel.payeeCNIC.value = it
            }
        )

        binding.payeeMobile.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.payeeMobile.value = s.toString()
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.payeeEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.payeeEmail.value = s.toString()
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // onEnd defers addObservers until the intro animation finishes, which keeps events and
        // validity updates from touching views that are still animating in.
        buildIn(
            AnimModel(getHeading(), ComponentAnimation.HEADING),
            AnimModel(binding.tlPayeeName, ComponentAnimation.TEXT_FIELD),
            AnimModel(binding.tlPayeeCNIC, ComponentAnimation.TEXT_FIELD),
            AnimModel(binding.tlPayeeMobile, ComponentAnimation.TEXT_FIELD),
            AnimModel(binding.tlPayeeEmail, ComponentAnimation.TEXT_FIELD),
            AnimModel(binding.componentContinue.btnContinue, ComponentAnimation.BOTTOM_BUTTON_DISABLED),
            onEnd = ::addObservers
        )
    }

    /**
     * Three separate collectors let each flow be consumed on its own, so a burst on one stream
     * does not hold back the others.
     */
    private fun addObservers() {
        repeatWhenStarted {
            // collectLatest cancels a handler block that is still suspended when a newer value
            // arrives; these handler calls do not suspend, so each one finishes.
            viewModel.baseEvents.collectLatest {
                baseEventHandler(it)
            }
        }
        repeatWhenStarted {
            viewModel.events.collectLatest {
                eventHandler(it)
            }
        }
        repeatWhenStarted {
            viewModel.isFormValid.collectLatest {
                formValidHandler(it)
            }
        }
    }

    /**
     * The same views as the intro are listed here; isBackPressed is forwarded as animate, and
     * onEnd runs as onFinished once the outro is done.
     */
    override fun buildOutAnimation(isBackPressed: Boolean, onEnd: () -> Unit) =
        buildOut(
            AnimModel(getHeading(), ComponentAnimation.HEADING),
            AnimModel(binding.tlPayeeName, ComponentAnimation.TEXT_FIELD),
            AnimModel(binding.tlPayeeCNIC, ComponentAnimation.TEXT_FIELD),
            AnimModel(binding.tlPayeeMobile, ComponentAnimation.TEXT_FIELD),
            AnimModel(binding.tlPayeeEmail, ComponentAnimation.TEXT_FIELD),
            AnimModel(binding.componentContinue.btnContinue, ComponentAnimation.CARD),
            animate = isBackPressed, onFinished = onEnd
        )

    override fun onBackPress() {
        // Popping inside the callback means navigation happens only after the outro has finished.
        buildOutAnimation { findNavController().popBackStack() }
    }

    internal fun dismissChoosePaymentDialog() {
        // The dialog was shown in the child fragment manager, so it has to be looked up there and
        // not in the parent's manager.
        val childFragmentManager = getChildFragmentManager()
        val tag = arrayOfNulls<Any>(1)
        // decode writes the tag string into tag[0]; the offset is 127 because Color.alpha(0) is 0.
        // If no fragment is registered under that tag, the non-null cast below throws.
        decode(byteArrayOf(), null, 127 - Color.alpha(0), null, tag)
        (childFragmentManager.findFragmentByTag((tag[0] as String).intern()) as ChoosePaymentOptionDialog)
            .dismiss()
    }

    /**
     * The dialog is closed before payOnce runs, so any navigation or event the view model triggers
     * starts with the dialog already gone.
     */
    override fun onPayOnceClick() {
        dismissChoosePaymentDialog()
        viewModel.payOnce()
    }

    /**
     * Only the view model is notified here, and the dialog is left open.
     */
    override fun onSaveAndPayClick() {
        viewModel.saveAndPay()
    }

    companion object {
        /**
         * keyBytes feeds decodeName; charTable is the lookup table decode reads from; charShiftKey
         * is the input to the shift method.
         */
        private val keyBytes = byteArrayOf()
        private val charTable: CharArray? = charArrayOf()
        private val charShiftKey = 2083946328
        /**
         * These flags select which input array decode reads; the byte path is checked first and
         * returns on its own.
         */
        private val useCharInput = true
        private val useByteInput = true

        // Builds a string from the character table, read in reverse order from one of the given inputs, into out[0].
        private fun decode(bytes: ByteArray?, ints: IntArray?, offset: Int, chars: CharArray?, out: Array<Any?>) {
            // counter carries count and position, and it is passed by reference to the reflective
            // step method, which moves position forward.
            val counter = IntPair()
            var table = charTable
            // Every table character is passed through a reflectively loaded static Int method, and
            // the resulting array replaces the table for this call only.
            if (table != null) {
                val length = table.size
                val mapped = CharArray(length)
                for (i in 0 until length) {
                    val c = table[i]
                    mapped[i] = try {
                        // cached is checked first, and load is tried only when it returns null.
                        var method = MethodLookup.cached(884647761)
                        if (method == null) {
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            method = MethodLookup.load(
                                (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 47,
                                6 - View.combineMeasuredStates(0, 0),
                                (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                                -1965636913, false, "", arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        // Rethrowing the cause unwraps the reflection wrapper, so callers see the
                        // invoked method's own exception.
                        throw e.cause ?: e
                    }
                }
                table = mapped
            }

            // A single shift value, computed once per call from charShiftKey, is subtracted from
            // every output character.
            val shift = try {
                var method = MethodLookup.cached(-527748713)
                if (method == null) {
                    method = MethodLookup.load(
                        AndroidCharacter.getMirror('0').code + 487,
                        3 - KeyEvent.normalizeMetaState(0),
                        KeyEvent.normalizeMetaState(0).toChar(),
                        1592218633, false, decodeName(0, 0, 0), arrayOf<Class<*>>(Int::class.java)
                    )
                }
                (method as Method).invoke(null, charShiftKey) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            if (useByteInput) {
                counter.count = bytes!!.size
                val result = CharArray(counter.count)
                counter.position = 0
                while (counter.position < counter.count) {
                    // Output slot p reads the input from the end. For example, with three bytes
                    // and p = 0, bytes[2] is read; with offset 127, a byte of -120 indexes
                    // table[7], and a byte of -128 would index -1 and throw.
                    result[counter.position] =
                        (table!![bytes[counter.count - 1 - counter.position] + offset].code - shift).toChar()
                    try {
                        var method = MethodLookup.cached(-986271398)
                        if (method == null) {
                            method = MethodLookup.load(
                                (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 296,
                                6 - Color.alpha(0),
                                ExpandableListView.getPackedPositionGroup(0L).toChar(),
                                2069550276, false, decodeName(0, 0, 1),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        // Advances counter.position
                        (method as Method).invoke(null, counter, counter)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // The result goes into the caller's out array and not into a return value, so the
                // caller reads out[0].
                out[0] = String(result)
                return
            }

            // In the int path the offset is subtracted instead of added, and position is advanced
            // directly instead of by reflection.
            if (!useCharInput) {
                counter.count = ints!!.size
                val result = CharArray(counter.count)
                counter.position = 0
                while (counter.position < counter.count) {
                    result[counter.position] =
                        (table!![ints[counter.count - 1 - counter.position] - offset].code - shift).toChar()
                    counter.position = counter.position + 1
                }
                out[0] = String(result)
                return
            }

            // In the char path each input char's code, minus offset, is used as the table index.
            counter.count = chars!!.size
            val result = CharArray(counter.count)
            counter.position = 0
            while (counter.position < counter.count) {
                result[counter.position] =
                    (table!![chars[counter.count - 1 - counter.position].code - offset].code - shift).toChar()
                try {
                    var method = MethodLookup.cached(-986271398)
                    if (method == null) {
                        method = MethodLookup.load(
                            295 - KeyEvent.getModifierMetaStateMask().toByte(),
                            ExpandableListView.getPackedPositionGroup(0L) + 6,
                            (TextUtils.lastIndexOf("", '0') + 1).toChar(),
                            2069550276, false, decodeName(0, 0, 1),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    // Advances counter.position
                    (method as Method).invoke(null, counter, counter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            out[0] = String(result)
        }

        /**
         * Builds a Latin-1 string of b*4+1 bytes. The first byte is s1*4+112, and each next byte
         * is the previous one minus keyBytes[index], starting at index s*3+4. In both calls inside
         * decode b is 0, so the result is one character and keyBytes is not read.
         */
        private fun decodeName(s: Int, b: Int, s1: Int): String {
            val source = keyBytes
            var value = s1 * 4 + 112
            var index = s * 3 + 4
            val last = b * 4
            val result = ByteArray(last + 1)
            var position = 0
            // A null source turns the start value into last minus value and moves the start index
            // one step further.
            if (source == null) {
                value = -value + last
                index++
            }
            while (true) {
                result[position] = value.toByte()
                // The check comes after the write, so the byte at position last is stored before
                // the loop returns.
                if (position == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                value = -source[index] + value
                index++
                position++
            }
        }
    }
}
