/*
 * Shows the account picker that opens cheque history, listing UserSession.depositAccounts in an
 * AccountChooserComponent. The chosen position goes into the view model, and the continue button
 * leads to the history display. If the session has no deposit accounts, an alert appears whose
 * title and message come from decodeString, and both of its buttons navigate up. Entry and exit
 * animate the same heading, card and button through buildIn and buildOut, and a back press runs
 * the exit animation before leaving. The companion object holds the table, key and flags that
 * decodeString reads, and its init block sets them once.
 */
package app.com.brd.ui.account.chequemanagement.chequehistory.selectaccount

import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.databinding.FragmentSelectAccountDcBinding
import app.com.brd.utils.extensions.setBottomNavSelection
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVMBP
import com.veldarex.shared.components.chooser.AccountChooserComponent
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.getHeading
import com.veldarex.shared.extensions.show
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.visibility
import java.lang.reflect.Method
import app.reflect.IntPair
import reflect.MethodLookup

class SelectAccountDCFragment :
    BaseFragmentVMBP<FragmentSelectAccountDcBinding, SelectAccountDCViewModel>(
        FragmentSelectAccountDcBinding::inflate,
        SelectAccountDCViewModel::class.java
    ) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setup does not return after the dialog is shown, so the chooser and button are still
        // built behind it.
        if (UserSession.depositAccounts.isEmpty()) {
            val title = arrayOfNulls<Any>(1)
            // decodeString writes its result into slot 0 of the array instead of returning it. The
            // String cast below depends on that slot being filled, and any exception inside
            // decodeString escapes from onViewCreated.
            decodeString(byteArrayOf(), null, 175 - AndroidCharacter.getMirror('0').code, null, title)
            val message = arrayOfNulls<Any>(1)
            decodeString(byteArrayOf(), null, (ViewConfiguration.getJumpTapTimeout() shr 16) + 127, null, message)
            DialogBox.ok(
                (title[0] as String).intern(),
                (message[0] as String).intern(),
                getString(R.string.alert),
                getString(R.string.ok),
                {
                    findNavController().navigateUp()
                },
                {
                    findNavController().navigateUp()
                }
            ).also { it.show(childFragmentManager) }
        }


        binding.componentContinue.btnContinue.text = getString(R.string.next)
        setBottomNavSelection(0)
        showTitleSubtitle(getString(R.string.cheque_history))

        // Heading, card and button enter together. buildOutAnimation lists the same three views so
        // the exit mirrors the entry, except that the button uses the CARD animation there.
        buildIn(
            arrayOf(
                AnimModel(getHeading(), ComponentAnimation.HEADING),
                AnimModel(binding.selectAccountLayout.root, ComponentAnimation.CARD),
                AnimModel(binding.componentContinue.btnContinue, ComponentAnimation.BOTTOM_BUTTON),
            )
        )

        // A null position leaves the stored selection as it was. The continue area is visible only
        // while showButton is false.
        AccountChooserComponent(
            binding.selectAccountLayout,
            accounts = UserSession.depositAccounts,
            actionState = { showButton, position ->
                if (position != null)
                    viewModel.selectedAccountPosition.value = position
                binding.componentContinue.root.visibility(!showButton)
            }
        ).apply {
            // Restores the position kept in the view model, so the choice survives recreation of
            // the view for as long as the view model lives.
            setSelectedValue(viewModel.selectedAccountPosition.value)
        }
        // The action carries no arguments, so the selected position is not passed to the next
        // screen through navigation.
        binding.componentContinue.btnContinue.setOnClickListener {
            findNavController().navigate(
                SelectAccountDCFragmentDirections.actionSelectAccountDCFragmentToChequeHistoryDisplayFragment()
            )
        }
    }

    /**
     * Passes withAnimation and onAnimationComplete straight through to buildOut.
     */
    override fun buildOutAnimation(
        withAnimation: Boolean,
        onAnimationComplete: () -> Unit
    ) {
        buildOut(
            arrayOf(
                AnimModel(getHeading(), ComponentAnimation.HEADING),
                AnimModel(binding.selectAccountLayout.root, ComponentAnimation.CARD),
                AnimModel(binding.componentContinue.btnContinue, ComponentAnimation.CARD),
            ),
            withAnimation,
            onAnimationComplete
        )
    }

    /**
     * Navigation is deferred to the completion callback, so the screen leaves only after buildOut
     * reports that the exit is done.
     */
    override fun onBackPressed() {
        buildOutAnimation {
            findNavController().navigateUp()
        }
    }

    /**
     * The fields are shared by every instance. The init block runs when the companion object is
     * first used, so decodeString always sees values set by initCipher.
     */
    private companion object {
        private var useByteInput = false
        private var cipherTable: CharArray? = null
        private var useCharInput = false
        private var cipherKey = 0
        private val nameBytes = byteArrayOf()

        init {
            initCipher()
        }

        /**
         * Both flags are set true and nothing shown clears them, so decodeString takes the
         * byte-input branch and returns there. The char and int branches are reached only if these
         * flags change.
         */
        fun initCipher() {
            cipherTable = charArrayOf()
            cipherKey = 2083946333
            useCharInput = true
            useByteInput = true
        }

        // Decodes an obfuscated string through the cipher table and stores it in out[0].
        private fun decodeString(bytes: ByteArray, ints: IntArray?, offset: Int, chars: CharArray?, out: Array<Any?>) {
            // state holds the index and length that the reflectively invoked step method receives
            // in the two array branches.
            val state = IntPair()
            var table = cipherTable
            // Each table char is mapped through a resolved method. The mapped copy replaces only
            // the local table, so cipherTable itself keeps its contents.
            if (table != null) {
                val length = table.size
                val mapped = CharArray(length)
                var i = 0
                while (i < length) {
                    val c = table[i]
                    val value: Char
                    try {
                        // A cached method is looked up by id first, and resolve runs only when
                        // find returns null.
                        var method = MethodLookup.find(884647761)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                48 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                                5 - MotionEvent.axisFromString(""),
                                (MotionEvent.axisFromString("") + 1).toChar(),
                                -1965636913,
                                false,
                                "",
                                arrayOf(Int::class.javaPrimitiveType)
                            )
                        }
                        value = (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        // Any Throwable is rethrown as its cause when it has one, so the target
                        // method's own exception surfaces instead of the reflection wrapper.
                        throw e.cause ?: e
                    }
                    mapped[i] = value
                    i++
                }
                table = mapped
            }
            val key: Int
            try {
                var method = MethodLookup.find(-527748713)
                if (method == null) {
                    val zero: Byte = 0
                    val minusOne = (zero - 1).toByte()
                    method = MethodLookup.resolve(
                        535 - TextUtils.indexOf("", "", 0, 0),
                        ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 2,
                        View.MeasureSpec.getMode(0).toChar(),
                        1592218633,
                        false,
                        decodeName(zero, minusOne.toShort(), (-minusOne).toShort()),
                        arrayOf(Int::class.javaPrimitiveType)
                    )
                }
                // The key is recomputed from cipherKey on every call and then subtracted from each
                // table char.
                key = (method as Method).invoke(null, cipherKey) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Input is read from the end: output position i uses bytes[length - 1 - i]. For length
            // 3, position 0 reads bytes[2] and position 2 reads bytes[0]. Each byte plus offset
            // indexes the table, and key is subtracted from that char. An empty array yields an
            // empty string.
            if (useByteInput) {
                state.length = bytes.size
                val decoded = CharArray(state.length)
                state.index = 0
                // The loop body never increments state.index itself. Progress depends entirely on
                // the invoked step method advancing it.
                while (state.index < state.length) {
                    decoded[state.index] =
                        (table!![bytes[state.length - 1 - state.index] + offset].code - key).toChar()
                    try {
                        var method = MethodLookup.find(-986271398)
                        if (method == null) {
                            val zero: Byte = 0
                            val minusOne = (zero - 1).toByte()
                            method = MethodLookup.resolve(
                                296 - (ViewConfiguration.getTapTimeout() shr 16),
                                Color.alpha(0) + 6,
                                (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                                2069550276,
                                false,
                                decodeName(zero, minusOne.toShort(), (minusOne + 1).toShort()),
                                arrayOf(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(decoded)
                return
            }
            // Unlike the byte branch, this branch subtracts offset from each char code before
            // indexing the table. chars must be non-null here, or the !! throws.
            if (useCharInput) {
                state.length = chars!!.size
                val decoded = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    decoded[state.index] =
                        (table!![chars[state.length - 1 - state.index].code - offset].code - key).toChar()
                    try {
                        var method = MethodLookup.find(-986271398)
                        if (method == null) {
                            val zero: Byte = 0
                            val minusOne = (zero - 1).toByte()
                            method = MethodLookup.resolve(
                                SystemClock.elapsedRealtimeNanos().compareTo(0L) + 295,
                                TextUtils.indexOf("", '0', 0, 0) + 7,
                                TextUtils.indexOf("", "", 0, 0).toChar(),
                                2069550276,
                                false,
                                decodeName(zero, minusOne.toShort(), (minusOne + 1).toShort()),
                                arrayOf(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(decoded)
                return
            }
            // The int branch advances the index directly with no reflective step, and it requires
            // ints to be non-null.
            state.length = ints!!.size
            val decoded = CharArray(state.length)
            state.index = 0
            while (state.index < state.length) {
                decoded[state.index] = (table!![ints[state.length - 1 - state.index] - offset].code - key).toChar()
                state.index++
            }
            out[0] = String(decoded)
        }

        // Builds a member name for the reflective lookups from nameBytes.
        private fun decodeName(b: Byte, s: Short, s1: Short): String {
            // b scales the output size: the result holds 1 - 3*b bytes and the last index is -3*b.
            // Both call sites pass b = 0, so one byte is written and the loop returns before
            // reading nameBytes.
            val table = nameBytes
            var value = 116 - s1 * 4
            val scaled = b * 3
            var pos = s + 4
            val result = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index: Int
            if (table == null) {
                index = 0
                value = pos + value
            } else {
                index = 0
            }
            // Each pass stores the current value and then, if more bytes remain, adds the next
            // nameBytes entry, so every output byte is a running sum.
            while (true) {
                result[index] = value.toByte()
                pos++
                if (index == last) {
                    // This String constructor widens each byte to a char whose high byte is 0.
                    return java.lang.String(result, 0).toString()
                }
                index++
                value += table[pos]
            }
        }
    }

}
