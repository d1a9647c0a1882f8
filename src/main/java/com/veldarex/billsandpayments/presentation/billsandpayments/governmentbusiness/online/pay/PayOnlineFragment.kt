/*
 * Sets up the screen where a user pays a government or business bill online, wiring the view
 * binding and its account and company choosers to PayOnlineViewModel. onViewCreated binds the
 * views, sets what is shown or hidden for the Bestway and 1Bill variants, attaches input listeners
 * and then calls setObservers. setObservers reacts to the bill, the 1Bill type list, dialog
 * messages and two event flows, and changes the PSID fields' hints, lengths and input types. The
 * private decodeChars and decodeWithKeys helpers build strings at run time through reflectively
 * resolved methods that MethodLookup caches, and decodeString supplies those methods' names.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.pay

import android.graphics.Color
import android.media.AudioTrack
import android.os.Bundle
import android.os.SystemClock
import android.text.InputType
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.activityViewModels
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.databinding.FragmentPayGovernmentBinding
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.components.chooser.AccountChooserComponent
import com.veldarex.shared.components.chooser.DoubleItemChooserComponent
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.invisible
import com.veldarex.shared.extensions.isEnabled
import com.veldarex.shared.extensions.isNotNull
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.setAmountCommentFragmentResultListener
import com.veldarex.shared.extensions.setKeyboardHideOnClickListener
import com.veldarex.shared.extensions.setMaxLength
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.toTitleCase
import com.veldarex.shared.extensions.visibility
import com.veldarex.shared.extensions.visible
import com.veldarex.shared.sharedviewmodels.inside.BottomMenu
import com.veldarex.shared.sharedviewmodels.inside.MainActivitySharedViewModel
import decoder.CharCursor
import app.reflect.IntPair
import decoder.MethodLookup
import java.lang.reflect.Method

/**
 * The base class is given the layout and the view-model class, and getViewModel comes from it; the
 * activity-scoped shared view model is declared separately below.
 */
class PayOnlineFragment :
    BaseFragmentWithVm<PayOnlineViewModel>(R.layout.fragment_pay_government, PayOnlineViewModel::class.java) {

    /**
     * Holds the binding only between onViewCreated and onDestroyView, so views are not kept after
     * the fragment's view is destroyed.
     */
    private var _binding: FragmentPayGovernmentBinding? = null
    /**
     * Throws if read before onViewCreated binds the view or after onDestroyView clears it, so
     * every caller must run while the view exists.
     */
    val binding get() = _binding!!

    /**
     * Scoped to the host activity, so the bottom navigation state set here is shared with the
     * other screens.
     */
    val mainActivitySharedViewModel: MainActivitySharedViewModel by activityViewModels()

    /**
     * The order matters: the heading animation starts before binding, and setObservers runs only
     * after _binding is set, because every observer reads binding.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Marks the payments tab as selected so the bottom menu matches this screen.
        mainActivitySharedViewModel.setBottomNavSelection(BottomMenu.PAYMENTS)
        showTitleSubtitle(getString(R.string.pay))
        buildIn(AnimModel(heading, ComponentAnimation.HEADING))
        _binding = FragmentPayGovernmentBinding.bind(view)

        binding.apply {
            // Stays disabled until an OnTextChanged event from the view model reports a valid
            // PSID.
            componentContinue.btnContinue.isEnabled(false)
            // Kept hidden until oneBillTypes emits, and that happens only in the 1Bill flow.
            layoutItemSelection.root.gone()

            // Bestway bills hide the standard PSID field, so only the account chooser and the
            // continue button remain.
            if (getViewModel.isBestway())
                psidIl.gone()

            // 1Bill hides both PSID fields at first and shows psidIl1Bill later, once the account
            // has been restored or a company chosen.
            if (getViewModel.is1Bill()) {
                psidIl.gone()
                psidIl1Bill.gone()
            }

            // The callback receives the chooser's enabled flag and an optional position; a null
            // position leaves the stored account selection as it is.
            val selectAccountComponent = AccountChooserComponent(selectAccountLayout) { enabled, _position ->
                _position?.let {
                    getViewModel.selectedAccountPosition.value = it
                }
                // In the 1Bill flow the company group is shown only while the chooser is not
                // enabled, and the PSID field follows it only after a company is chosen (a
                // position other than -1).
                if (getViewModel.is1Bill()) {
                    groupWith1bill.visibility(!enabled)
                    if (getViewModel.selectedItemPosition.value != -1) {
                        if (!enabled) {
                            when {
                                // This branch sits inside an is1Bill check, so the else arm, which
                                // shows psidIl, is never taken here.
                                getViewModel.is1Bill() -> psidIl1Bill.visible()
                                else -> psidIl.visible()
                            }
                        } else {
                            if (getViewModel.is1Bill()) {
                                psidIl1Bill.gone()
                            } else
                                psidIl.gone()
                        }
                    }
                } else {
                    // Outside 1Bill only the general group is switched, and no PSID field is
                    // changed.
                    group.visibility(!enabled)
                }
                // Checked last so Bestway keeps psidIl hidden whatever the branches above did.
                if (getViewModel.isBestway())
                    psidIl.gone()
            }
            // The stored account position must not be null here; restoring it keeps the choice
            // after the view is recreated.
            selectAccountComponent.setSelectedValue(getViewModel.selectedAccountPosition.value!!)

            // Shown again after the chooser is set up, because the chooser's callback may have
            // hidden it.
            if (getViewModel.is1Bill()) {
                psidIl1Bill.visible()
            }

            // Each change in the text is checked by the view model, which answers through
            // payOnlineEvents with a new max length and a button state.
            psid.doOnTextChanged { text, start, before, count ->
                getViewModel.isPsidLengthInvalid(text.toString())
            }

            // isLast = true tells the view model the text came from the 1Bill field rather than
            // the standard one.
            psid1Bill.doOnTextChanged { text, start, before, count ->
                getViewModel.isPsidLengthInvalid(text.toString(), isLast = true)
            }

            // The single-click listener stops repeated taps from starting more than one continue
            // action.
            componentContinue.btnContinue.setSingleClickListener {
                getViewModel.onContinueClicked()
            }

            // Tapping the selected company plays the exit animation and then goes back to the
            // company list.
            selectButton.selection.setSingleClickListener {
                buildOutAnimation {
                    navigateBack()
                }
            }

            // A tap on empty space hides the soft keyboard.
            root.setKeyboardHideOnClickListener()

            // The amount and comment entered on a later screen are handed to the view model when
            // that screen returns its result.
            setAmountCommentFragmentResultListener {
                getViewModel.onAmountEntered(it)
            }

            setObservers()

            // Entry animation for the main blocks; the continue button uses the disabled style to
            // match its starting state.
            buildIn(
                AnimModel(payFrom.root, ComponentAnimation.SUB_HEADING),
                AnimModel(payTo.root, ComponentAnimation.SUB_HEADING),
                AnimModel(componentContinue.btnContinue, ComponentAnimation.BOTTOM_BUTTON_DISABLED),
                AnimModel(selectAccountLayout.root, ComponentAnimation.CARD)
            ) {
                // Launches when the fragment is started and does no work.
                launchWhenStarted {
                }
            }

            // System back uses the same exit animation as the selection button, so both paths
            // leave the screen in the same way.
            registerBackPress {
                buildOutAnimation {
                    navigateBack()
                }
            }
        }
    }

    /**
     * Needs binding to be set; it is called from onViewCreated after bind, and every observer is
     * tied to viewLifecycleOwner so it stops with the view.
     */
    private fun setObservers() {
        binding.apply {
            getViewModel.apply {
                // Runs each time the selected bill changes and sets up the PSID field that the
                // flow uses.
                bill.observe(viewLifecycleOwner) {
                    // Bestway shows the company name as received, while other bills show it in
                    // title case.
                    selectButton.selectionText.text = when {
                        getViewModel.isBestway() -> it.companyName
                        else -> it.companyName.toTitleCase()
                    }
                    // Outside 1Bill the standard field is set up, and its input type may change
                    // depending on the bill's typeName.
                    if (!getViewModel.is1Bill()) {
                        // These platform values only adjust the numeric arguments passed to
                        // decodeChars, and the decoded result lands in firstTypeOut[0].
                        val maxVolume = AudioTrack.getMaxVolume()
                        val fraction = TypedValue.complexToFraction(0, 0f, 0f)
                        val firstTypeOut = arrayOfNulls<Any>(1)
                        decodeChars(
                            113 - (if (maxVolume > 0f) 1 else if (maxVolume == 0f) 0 else -1),
                            charArrayOf(),
                            3 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                            3 - (if (fraction > 0f) 1 else if (fraction == 0f) 0 else -1),
                            false,
                            firstTypeOut
                        )
                        // Either of two decoded type names switches the PSID field to text input
                        var matchesDecodedType = it.typeName == (firstTypeOut[0] as String).intern()
                        // The second decoded name is built and compared only when the first does
                        // not match typeName.
                        if (!matchesDecodedType) {
                            val secondTypeOut = arrayOfNulls<Any>(1)
                            decodeWithKeys(
                                charArrayOf(),
                                charArrayOf(),
                                ViewConfiguration.getMinimumFlingVelocity() shr 16,
                                charArrayOf(),
                                (33675 - TextUtils.getTrimmedLength("")).toChar(),
                                secondTypeOut
                            )
                            matchesDecodedType = it.typeName == (secondTypeOut[0] as String).intern()
                        }
                        // Only a match changes the input type to plain text; without a match the
                        // field keeps the input type it already has.
                        if (matchesDecodedType)
                            psid.inputType = InputType.TYPE_CLASS_TEXT
                        psidIl.hint = it.typeNarration
                        // typeMaxValue is converted with toInt, so any fraction is dropped before
                        // it becomes the maximum length.
                        psid.setMaxLength(it.typeMaxValue.toInt())
                    } else {
                        // The 1Bill field takes its hint and maximum length from the same bill
                        // fields.
                        psidIl1Bill.hint = it.typeNarration
                        psid1Bill.setMaxLength(it.typeMaxValue.toInt())
                    }
                    // The field is hidden again here because setting its hint and length above
                    // does not change its visibility.
                    if (getViewModel.isBestway()) {
                        psidIl.gone()
                    }
                }

                // Runs when the 1Bill company types arrive, replacing the single selection button
                // with the two-item chooser.
                oneBillTypes.observe(viewLifecycleOwner) { it ->
                    selectButton.root.invisible()
                    layoutItemSelection.root.visible()
                    // -1 means no company has been chosen yet, so both PSID fields stay hidden
                    // until one is.
                    if (getViewModel.selectedItemPosition.value == -1) {
                        psidIl.gone()
                        psidIl1Bill.gone()
                    }
                    // The uptime, the scroll bar size and the packed position type only shift the
                    // arguments that produce the chooser's first label.
                    val uptime = SystemClock.uptimeMillis()
                    val firstLabelOut = arrayOfNulls<Any>(1)
                    decodeChars(
                        137 - (ViewConfiguration.getScrollBarSize() shr 8),
                        charArrayOf(),
                        19 - ExpandableListView.getPackedPositionType(0L),
                        10 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1),
                        true,
                        firstLabelOut
                    )
                    val firstLabel = (firstLabelOut[0] as String).intern()
                    // The packed group position only sets the length character passed to
                    // decodeWithKeys, and the result becomes the chooser's second label.
                    val groupPosition = ExpandableListView.getPackedPositionForGroup(0)
                    val secondLabelOut = arrayOfNulls<Any>(1)
                    decodeWithKeys(
                        charArrayOf(),
                        charArrayOf(),
                        TextUtils.indexOf("", ""),
                        charArrayOf(),
                        (if (groupPosition < 0L) -1 else if (groupPosition == 0L) 0 else 1).toChar(),
                        secondLabelOut
                    )
                    val secondLabel = (secondLabelOut[0] as String).intern()
                    // Both labels are decoded before the chooser is built, and each selection is
                    // sent on to onItemSelected through PayOnlineFragmentLambda0.
                    DoubleItemChooserComponent(
                        layoutItemSelection,
                        firstLabel,
                        secondLabel,
                        icon = R.drawable.ic_icon_online_payment_small,
                        items = it
                    ) { editable, selectedPosition ->
                        PayOnlineFragmentLambda0(this@PayOnlineFragment)(editable, selectedPosition)
                    }.setSelectedValue(getViewModel.selectedItemPosition.value!!)

                    // Replaces the pay title set in onViewCreated with the 1Bill title.
                    showTitleSubtitle(getString(R.string._1bill))
                }

                // Base events are handled by a separate collector that keeps a reference to this
                // fragment.
                launchWhenStarted {
                    baseEvents.collect(PayOnlineFragmentBaseEventCollector(this@PayOnlineFragment))
                }

                launchWhenStarted {
                    // Null messages are skipped, and any other message goes back to the view model
                    // to be shown as an inquiry message.
                    dialog.observe(viewLifecycleOwner) { message ->
                        if (message.isNotNull) {
                            getViewModel.showInquiryMessages(message)
                        }
                    }
                }

                launchWhenStarted {
                    // Text-change events are handled here, and every other event goes to
                    // PayOnlineFragmentEventCollector.
                    payOnlineEvents.collect { event ->
                        when (event) {
                            is PayOnlineViewModel.PayOnlineEvent.OnTextChanged -> {
                                // The max length is applied to whichever PSID field the current
                                // flow uses.
                                if (getViewModel.is1Bill()) {
                                    binding.psid1Bill.setMaxLength(event.lengthEdt)
                                } else {
                                    binding.psid.setMaxLength(event.lengthEdt)
                                }
                                // This is the only place in this file that can enable the continue
                                // button after it starts disabled.
                                binding.componentContinue.btnContinue.isEnabled = event.isButtonEnabled
                            }

                            else -> PayOnlineFragmentEventCollector(this@PayOnlineFragment).emit(event)
                        }
                    }
                }
            }
        }
    }

    /**
     * Animates every main block out, including both PSID fields and both choosers, and runs action
     * once buildOut finishes; isBack is passed to buildOut as its animate flag.
     */
    override fun buildOutAnimation(isBack: Boolean, action: () -> Unit) {
        buildOut(
            AnimModel(heading, ComponentAnimation.HEADING),
            AnimModel(binding.payFrom.root, ComponentAnimation.SUB_HEADING),
            AnimModel(binding.payTo.root, ComponentAnimation.SUB_HEADING),
            AnimModel(binding.componentContinue.btnContinue, ComponentAnimation.CARD),
            AnimModel(binding.selectAccountLayout.root, ComponentAnimation.CARD),
            AnimModel(binding.layoutItemSelection.root, ComponentAnimation.CARD),
            AnimModel(binding.selectButton.root, ComponentAnimation.CARD),
            AnimModel(binding.psidIl, ComponentAnimation.CARD),
            AnimModel(binding.psidIl1Bill, ComponentAnimation.CARD),
            animate = isBack,
            onFinished = action
        )
    }

    /**
     * The base class is torn down first, and the binding is then cleared so the destroyed view is
     * not kept.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        // The company chooser's action, which PayOnlineFragmentLambda0 hands on.
        internal fun onItemSelected(fragment: PayOnlineFragment, editable: Boolean, selectedPosition: Int) = with(fragment) {
            // Stores the position first so the check below reads the new value.
            binding.apply {
                getViewModel.selectedItemPosition.value = selectedPosition
                // The 1Bill group is shown only while the chooser is not editable.
                group1bill.visibility(!editable)

                // A position of -1 means nothing is chosen, so the PSID field is not touched; for
                // 0 or more it follows the editable flag.
                if (getViewModel.selectedItemPosition.value!! >= 0) {
                    if (getViewModel.is1Bill())
                        psidIl1Bill.visibility(!editable)
                    else
                        psidIl.visibility(!editable)
                }

                // Bestway keeps psidIl hidden whatever the branch above decided.
                if (getViewModel.isBestway())
                    psidIl.gone()
            }
        }

        /**
         * decodeString reads this array as a sequence of byte deltas.
         */
        private val encodedBytes: ByteArray = byteArrayOf()
        /**
         * Passed to the per-character method in decodeChars as its second argument.
         */
        private var stackSeed: Int = -1215772670
        /**
         * timeSeed, boundarySeed and charSeed are each XORed with the same constant and mixed into
         * every character that decodeWithKeys outputs.
         */
        private var timeSeed: Long = 4970463725918451325L
        private var boundarySeed: Int = -1873447299
        private var charSeed: Char = '\u4c23'
    }

    // Builds the name of a reflectively resolved helper method from encodedBytes
    private fun decodeString(frame: Byte, offset: Int, count: Int): String {
        // Builds the string byte by byte: it starts at 66 plus offset and, after writing each
        // byte, adds the next byte of encodedBytes at an index that begins at 4 minus twice frame.
        val k: ByteArray = encodedBytes
        var iter: Int = 4 - (frame * 2)
        // The output length is 1 minus twice count; with count 0 that is 1, so the loop writes one
        // byte, 66 plus offset, and breaks before reading encodedBytes.
        val end: Int = 1 - (count * 2)
        var value: Int = 66 + offset
        val build: ByteArray = ByteArray(end)
        if (k == null) {
            value = iter + end
            iter++
        }
        var i = 0
        while (true) {
            build[i] = value.toByte()
            i++
            if (i == end) break
            value += k[iter]
            iter++
        }
        // ISO-8859-1 maps each byte to the char with the same value from 0 to 255, so the byte
        // sums come out unchanged as chars.
        return String(build, Charsets.ISO_8859_1)
    }

    // Decodes an obfuscated string into onFrameUpdate[0]
    private fun decodeWithKeys(key: CharArray, cipherPad: CharArray, offset: Int, source: CharArray, length: Char, onFrameUpdate: Array<Any?>) {
        // Writes the result into onFrameUpdate[0] instead of returning it; callers pass a
        // one-element array and then cast slot 0 to String.
        try {
            // The shared cursor whose position and value the reflected methods read and change.
            val index = IntPair()

            // Both key arrays are copied, so changes made during decoding never reach the caller's
            // arrays.
            val k1 = CharArray(key.size).also { System.arraycopy(key, 0, it, 0, key.size) }
            val k2 = CharArray(cipherPad.size).also { System.arraycopy(cipherPad, 0, it, 0, cipherPad.size) }

            // Seeds the copies: the first char of key is XORed with length and the third char of
            // cipherPad is raised by offset.
            k1[0] = (k1[0].code xor length.code).toChar()
            k2[2] = (k2[2].code + offset).toChar()

            val outputKey = CharArray(source.size)

            index.position = 0
            while (index.position < source.size) {
                // Each reflected method is looked up by a fixed id in the cache and resolved only
                // when the cache has no entry.
                var padIndexMethod = MethodLookup.cached(-616750766)
                if (padIndexMethod == null) {
                    val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                    padIndexMethod = MethodLookup.resolve(
                        362 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                        6 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                        ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 48926).toChar(),
                        1699824844,
                        false,
                        decodeString(0, 0x38, 0),
                        arrayOf<Class<*>>(Any::class.java)
                    )
                }
                // Returns the index into the pad copy for the current step, worked out from the
                // cursor's state.
                val key2Idx = (padIndexMethod as Method).invoke(null, index) as Int

                var keyIndexMethod = MethodLookup.cached(-2127209001)
                if (keyIndexMethod == null) {
                    val threadTime = SystemClock.currentThreadTimeMillis()
                    keyIndexMethod = MethodLookup.resolve(
                        (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 59,
                        (ViewConfiguration.getWindowTouchSlop() shr 8) + 6,
                        (Color.argb(0, 0, 0, 0) + 43249).toChar(),
                        1062811721,
                        false,
                        "",
                        arrayOf<Class<*>>(Any::class.java)
                    )
                }
                val key1Idx = (keyIndexMethod as Method).invoke(null, index) as Int

                // The key char at position mod 4 is scaled by 32718 and, together with a pad char,
                // is passed on to update the cursor.
                val mixedKey = k1[index.position % 4].code * 32718
                val padChar = k2[key2Idx]
                var updateMethod = MethodLookup.cached(1900689338)
                if (updateMethod == null) {
                    updateMethod = MethodLookup.resolve(
                        (android.os.Process.myTid() shr 22) + 374,
                        6 - (android.os.Process.myPid() shr 22),
                        (58976 - KeyEvent.keyCodeFromString("")).toChar(),
                        -819572188,
                        false,
                        decodeString(0, 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                    )
                }
                (updateMethod as Method).invoke(null, index, mixedKey, padChar.code)

                // A second key and pad pair, picked by the index the keyIndex method returned, is
                // combined into one char.
                val selectedKey = k1[key1Idx].code * 32718
                val selectedPad = k2[key2Idx]
                var charMethod = MethodLookup.cached(622277679)
                if (charMethod == null) {
                    val maxVolume = AudioTrack.getMaxVolume()
                    val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                    val lengthByte = encodedBytes.size.toByte()
                    charMethod = MethodLookup.resolve(
                        449 - (if (maxVolume > 0f) 1 else if (maxVolume == 0f) 0 else -1),
                        (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 7,
                        (KeyEvent.normalizeMetaState(0) + 59491).toChar(),
                        -1686416975,
                        false,
                        decodeString(0, lengthByte.toInt(), (lengthByte - 4).toByte().toInt()),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                    )
                }
                // That combined char overwrites the pad entry, and the key entry takes the
                // cursor's value, so later positions use the updated keys.
                k2[key1Idx] = (charMethod as Method).invoke(null, selectedKey, selectedPad.code) as Char
                k1[key1Idx] = index.value
                // Each output char is the source char XORed with the updated key char and the
                // three seeds; the conversion to Int and then Char keeps only the low 16 bits.
                outputKey[index.position] = (source[index.position].code.toLong()
                        xor k1[key1Idx].code.toLong()
                        xor (timeSeed xor 0x44faa26c9055767dL)
                        xor (boundarySeed.toLong() xor 0x44faa26c9055767dL).toInt().toLong()
                        xor (charSeed.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong())
                    .toInt().toChar()
                index.position++
            }
            // The String is built only after the loop completes, so a throw leaves
            // onFrameUpdate[0] untouched.
            onFrameUpdate[0] = String(outputKey)
        } catch (t: Throwable) {
            // Method.invoke wraps exceptions in InvocationTargetException, so the cause is
            // rethrown to surface the reflected method's own error.
            throw t.cause ?: t
        }
    }

    // Decodes an obfuscated string into out[0], optionally rotated and reversed
    private fun decodeChars(
        offset: Int, key: CharArray, length: Int, mode: Int, negative: Boolean, out: Array<Any?>
    ) {
        // Writes the result into out[0]: each char is key[i] plus offset, passed through a
        // reflected method with stackSeed; the array may then be rotated by mode and reversed if
        // negative is set.
        try {
            val index = CharCursor()
            // length sets the output size, and the loop reads key at every index below it.
            var result = CharArray(length)

            index.position = 0
            while (index.position < length) {
                index.value = key[index.position]
                result[index.position] = (index.value + offset).toChar()
                val position = index.position
                val current = result[position]
                var charMethod = MethodLookup.cached(590080652)
                if (charMethod == null) {
                    val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    charMethod = MethodLookup.resolve(
                        448 - (android.os.Process.myTid() shr 22),
                        7 - (if (actionKeyTimeout < 0L) -1 else if (actionKeyTimeout == 0L) 0 else 1),
                        ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 59491).toChar(),
                        -1656254702,
                        false,
                        decodeString(0, 0x21, 0),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                    )
                }
                // Replaces the char just written with the result of the reflected method applied
                // to that char and stackSeed.
                result[position] = (charMethod as Method).invoke(null, current.code, stackSeed) as Char

                // Advances the cursor
                var advanceMethod = MethodLookup.cached(-490233314)
                // This resolves the same cached id as the advance in the reversal loop below, so
                // whichever loop runs first fills the cache for both.
                if (advanceMethod == null) {
                    val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                    val complex = TypedValue.complexToFloat(0)
                    advanceMethod = MethodLookup.resolve(
                        507 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1),
                        (ViewConfiguration.getScrollDefaultDelay() shr 16) + 3,
                        (22441 - (if (complex > 0f) 1 else if (complex == 0f) 0 else -1)).toChar(),
                        1554761600,
                        false,
                        decodeString(0, 0x20, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (advanceMethod as Method).invoke(null, index, index)
            }

            // Rotates left by mode: for length 5 and mode 2, abcde becomes cdeab, since chars 0 to
            // 1 move to the end and chars 2 to 4 move to the front; mode must not exceed length.
            if (mode > 0) {
                index.shift = mode
                // The copy is needed because both arraycopy calls read the original order while
                // writing into result.
                val temp = result.copyOf()
                System.arraycopy(temp, 0, result, length - index.shift, index.shift)
                System.arraycopy(temp, index.shift, result, 0, length - index.shift)
            }

            // Builds the reversed order in a new array, so it works on the array after any
            // rotation.
            if (negative) {
                val reversed = CharArray(length)
                index.position = 0
                while (index.position < length) {
                    // The cursor is again moved on by the reflected advance method, so the loop
                    // depends on that method raising position.
                    reversed[index.position] = result[length - index.position - 1]
                    // Advances the cursor
                    var advanceMethod = MethodLookup.cached(-490233314)
                    if (advanceMethod == null) {
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        advanceMethod = MethodLookup.resolve(
                            (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 507,
                            3 - (KeyEvent.getMaxKeyCode() shr 16),
                            (22441 - Color.red(0)).toChar(),
                            1554761600,
                            false,
                            decodeString(0, 0x20, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advanceMethod as Method).invoke(null, index, index)
                }
                result = reversed
            }

            // The String is stored only after every step succeeds; on a throw out[0] stays null.
            out[0] = String(result)
        } catch (t: Throwable) {
            // Unwraps InvocationTargetException from the reflected calls, the same way
            // decodeWithKeys does.
            throw t.cause ?: t
        }
    }
}
