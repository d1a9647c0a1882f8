/*
 * Shows the remittances menu with two entries, send and receive, and routes a tapped entry to its
 * destination. onViewCreated sets up the screen and its entry animation, then fills the list from
 * getMenuList, whose titles come from decode. The click handler rebuilds the send title the same
 * way and compares it with the tapped item's bottomTitle to pick a branch. The send branch
 * navigates only when UserSession.hasFcyAccount is true and otherwise shows a dialog, while the
 * receive branch always navigates. Both navigations and the back press go through
 * buildOutAnimation, which animates the same heading and card that buildIn brought in.
 */
package app.com.brd.ui.payment.oftt.remittancetypemenu

import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.data.models.remittancemenu.RemittanceMenuModel
import app.com.brd.databinding.FragmentRemittanceTypeBinding
import app.com.brd.utils.extensions.setBottomNavSelection
import com.veldarex.shared.extensions.hideGenericButton
import app.reflect.IntHolder
import reflect.MethodLookup
import com.veldarex.shared.analytics.AnalyticsProvider
import com.veldarex.shared.analytics.FirebaseEvents
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVB
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.getHeading
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.show
import com.veldarex.shared.extensions.showTitleSubtitle
import java.lang.reflect.Method

class RemittanceTypeFragment : BaseFragmentVB<FragmentRemittanceTypeBinding>(FragmentRemittanceTypeBinding::inflate) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Screen setup runs before the list is built: bottom-nav item 1 is marked selected, the
        // generic button is hidden and the remittances title is shown.
        setBottomNavSelection(1)
        hideGenericButton()
        val title = getString(R.string.remittances)
        showTitleSubtitle(title)
        // The entry animation lists the heading and the clRoot card, and buildOutAnimation passes
        // the same two views, so a view added here belongs there too.
        buildIn(
            arrayOf(
                AnimModel(getHeading(), ComponentAnimation.HEADING),
                AnimModel(binding.clRoot, ComponentAnimation.CARD)
            )
        )

        // Only an item whose bottomTitle equals the decoded send title takes the send branch;
        // every other title, including the receive entry, falls to the else branch.
        binding.rvMenuitems.adapter = RemittanceTypeAdapter { menuModel ->
            val titleBase = (SystemClock.elapsedRealtimeNanos().let { if (it < 0L) -1 else if (it == 0L) 0 else 1 }) + 242
            val titleFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val titleLength = 4 - (if (titleFraction > 0.0f) 1 else if (titleFraction == 0.0f) 0 else -1)
            val titleRotation = TextUtils.getTrimmedLength("") + 1
            val titleOut = arrayOfNulls<Any>(1)
            decode(titleBase, charArrayOf(), titleLength, titleRotation, false, titleOut)
            // The when expression compares with equals, so intern affects only identity, not which
            // branch runs.
            val sendTitle = (titleOut[0] as String).intern()
            when (menuModel.bottomTitle) {
                sendTitle -> {
                    AnalyticsProvider.analytics.sendUIEvents(FirebaseEvents.Remittances.REMITTANCES_SEND)

                    // Sending needs UserSession.hasFcyAccount to be true; otherwise the user stays
                    // on this screen and sees a dialog instead of navigating.
                    if (UserSession.hasFcyAccount) {
                        buildOutAnimation(isBack = true) {
                            // menuClickDir!! throws NullPointerException if the tapped model has
                            // no direction; both entries from getMenuList set one.
                            findNavController().navigate(menuModel.menuClickDir!!)
                        }
                    } else {
                        val header = getString(R.string.alert_)
                        val message = getString(R.string.fcy_account_check_dialog)
                        val actionLabel = getString(R.string.done)
                        // The dialog's second argument is a separate decode result with its own
                        // base, length and rotation and reverse set to true, while header, message
                        // and action label come from string resources.
                        val dialogBase = KeyEvent.normalizeMetaState(0) + 234
                        val dialogLength = 6 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                        val dialogRotation = 2 - TextUtils.indexOf("", '0', 0)
                        val dialogOut = arrayOfNulls<Any>(1)
                        decode(dialogBase, charArrayOf(), dialogLength, dialogRotation, true, dialogOut)
                        // Both callbacks are empty lambdas, so nothing in this fragment reacts to
                        // the dialog's actions; it is attached to childFragmentManager.
                        DialogBox.ok(
                            message,
                            (dialogOut[0] as String).intern(),
                            header,
                            actionLabel,
                            {},
                            {}
                        ).show(childFragmentManager)
                    }
                }
                else -> {
                    // The receive path logs REMITTANCES_RECEIVE and navigates without any account
                    // check.
                    AnalyticsProvider.analytics.sendUIEvents(FirebaseEvents.Remittances.REMITTANCES_RECEIVE)

                    buildOutAnimation(isBack = true) {
                        findNavController().navigate(menuModel.menuClickDir!!)
                    }
                }
            }
        }.apply {
            // apply runs before the adapter is assigned to rvMenuitems, so setHasStableIds is
            // called while the adapter has no observers, which RecyclerView requires; it throws
            // IllegalStateException otherwise.
            setHasStableIds(true)
            // getMenuList is a computed property, so each read rebuilds both models and runs
            // decode again.
            submitList(getMenuList)
        }

        // Back press plays the exit animation without an isBack argument and calls navigateBack
        // from its action.
        registerBackPress {
            buildOutAnimation {
                navigateBack()
            }
        }
    }

    /**
     * Exit counterpart of the buildIn call; isBack and action go straight to buildOut, and that
     * action is where the click handler and back press put their navigation.
     */
    override fun buildOutAnimation(isBack: Boolean, action: () -> Unit) {
        buildOut(
            arrayOf(
                AnimModel(getHeading(), ComponentAnimation.HEADING),
                AnimModel(binding.clRoot, ComponentAnimation.CARD)
            ),
            isBack,
            action
        )
    }

    /**
     * Builds the entries in display order, send first and then receive, each with an icon, a
     * decoded title and a direction from RemittanceTypeFragmentDirections.
     */
    private val getMenuList: List<RemittanceMenuModel>
        get() {
            val sendDirections = RemittanceTypeFragmentDirections.actionRemittancesTypeFragmentToRemittancesFragment()
            // The send title's base, length and rotation come from framework calls combined with
            // constants, with reverse false; the click handler rebuilds this same string to
            // recognise the send entry.
            val sendBase = View.getDefaultSize(0, 0) + 243
            val complexValue = TypedValue.complexToFloat(0)
            val sendLength = 4 - (if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1)
            val sendRotation = 1 - (ViewConfiguration.getJumpTapTimeout() shr 16)
            val sendOut = arrayOfNulls<Any>(1)
            decode(sendBase, charArrayOf(), sendLength, sendRotation, false, sendOut)
            val sendTitle = (sendOut[0] as String).intern()
            val sendModel = RemittanceMenuModel(R.drawable.icon_menu_send, sendTitle, sendDirections)

            val receiveDirections = RemittanceTypeFragmentDirections.actionRemittancesTypeFragmentToRemitNumberFragment()
            val receiveFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            // The receive title uses its own base, length and rotation with reverse true, and it
            // needs to match nothing, since any title other than the send one takes the receive
            // branch.
            val receiveBase = (if (receiveFraction > 0.0f) 1 else if (receiveFraction == 0.0f) 0 else -1) + 246
            val receiveLength = 7 - TextUtils.getOffsetAfter("", 0)
            val receiveRotation = 4 - (ViewConfiguration.getTapTimeout() shr 16)
            val receiveOut = arrayOfNulls<Any>(1)
            decode(receiveBase, charArrayOf(), receiveLength, receiveRotation, true, receiveOut)
            val receiveTitle = (receiveOut[0] as String).intern()
            return listOf(
                sendModel,
                RemittanceMenuModel(R.drawable.ic_icon_menu_receive, receiveTitle, receiveDirections)
            )
        }

    companion object {
        /**
         * Byte table that lookupName walks, shared by every decode call.
         */
        private val nameBytes = byteArrayOf()
        /**
         * Passed as the second int argument to the per-character method in decode.
         */
        private val decodeKey = -1215772486

        // Restores an obfuscated string and writes it to out[0].
        private fun decode(base: Int, chars: CharArray, length: Int, rotation: Int, reverse: Boolean, out: Array<Any?>) {
            // state carries index, current and offset and is handed to the second reflected
            // method, which can therefore read and change the loop position.
            val state = IntHolder()
            var result = CharArray(length)
            state.index = 0
            // The loop body never increments state.index itself; it advances only through the
            // reflected call made with state below.
            while (state.index < length) {
                state.current = chars[state.index]
                // Each output char starts as base plus the code of the matching input char and is
                // then replaced by the reflected method's result.
                result[state.index] = (base + state.current.code).toChar()
                val position = state.index
                val c = result[position]
                val key = decodeKey
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = key
                    args[0] = c.code
                    // Uses the Method from MethodLookup.cached when it is non-null, otherwise
                    // loads one taking two ints; args holds the char code first and decodeKey
                    // second to fit that signature.
                    var method = MethodLookup.cached(590080652)
                    if (method == null) {
                        val start = 447 - MotionEvent.axisFromString("")
                        val size = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 6
                        val seed = (59491 - (ViewConfiguration.getTouchSlop() shr 8)).toChar()
                        val zero: Byte = 0
                        val zeroCopy: Byte = zero
                        method = MethodLookup.load(
                            start, size, seed, -1656254702, false,
                            lookupName(zero.toShort(), zeroCopy.toInt(), (zeroCopy + 1).toByte().toShort()),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    result[position] = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions thrown by the target in
                    // InvocationTargetException, so rethrowing the cause lets the original
                    // exception reach the caller; a throwable without a cause is rethrown as is.
                    throw e.cause ?: e
                }
                try {
                    val args = arrayOf<Any?>(state, state)
                    // Same cache-then-load pattern for a static method taking two Objects, with
                    // state passed as both.
                    var method = MethodLookup.cached(-490233314)
                    if (method == null) {
                        val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val start = (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 507
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val size = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 3
                        val seed = ((ViewConfiguration.getEdgeSlop() shr 16) + 22441).toChar()
                        val zero: Byte = 0
                        val zeroCopy: Byte = zero
                        method = MethodLookup.load(
                            start, size, seed, 1554761600, false,
                            lookupName(zero.toShort(), zeroCopy.toInt(), zeroCopy.toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by rotation places: with length 5 and rotation 2, abcde becomes cdeab,
            // the first two chars moving to the end. The copy is needed because both arraycopy
            // calls read the original order; a rotation of zero or less skips this block.
            if (rotation > 0) {
                state.offset = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - state.offset, state.offset)
                System.arraycopy(copy, state.offset, result, 0, length - state.offset)
            }
            // Fills a fresh array where position i takes result[length - 1 - i]; as above,
            // state.index advances only through the reflected call.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = result[length - state.index - 1]
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = MethodLookup.cached(-490233314)
                        if (method == null) {
                            // Loads the same method id as the forward loop, with differently
                            // written start, size and seed expressions.
                            val start = ((Process.getThreadPriority(0) + 20) shr 6) + 508
                            val size = 3 - (ViewConfiguration.getEdgeSlop() shr 16)
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val seed = (22441 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)).toChar()
                            val zero: Byte = 0
                            val zeroCopy: Byte = zero
                            method = MethodLookup.load(
                                start, size, seed, 1554761600, false,
                                lookupName(zero.toShort(), zeroCopy.toInt(), zeroCopy.toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result = reversed
            }
            // The string is handed back through out[0] instead of a return value, and each caller
            // casts it to String.
            out[0] = String(result)
        }

        // Builds the lookup name passed to MethodLookup.load.
        private fun lookupName(s: Short, i: Int, s1: Short): String {
            // The result holds 1 - 4*s bytes. The loop writes value, stops when index reaches
            // last, and otherwise subtracts the next nameBytes entry from value before writing the
            // next byte. With s = 0, as both callers pass, one byte is written and nameBytes is
            // never read.
            val bytes = nameBytes
            var position = 4 - i * 2
            var value = s1 + 98
            val scaled = s * 4
            val result = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index = -1
            if (bytes == null) {
                position++
                value += -last
            }
            while (true) {
                index++
                result[index] = value.toByte()
                if (index == last) {
                    // The String(bytes, hibyte) constructor with hibyte 0 maps each byte to a char
                    // in the range 0 to 255.
                    return java.lang.String(result, 0).toString()
                }
                val b = bytes[position]
                position++
                value += -b
            }
        }
    }
}
