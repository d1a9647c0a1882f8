/*
 * Shows the management screen for one card: it binds the account and card data that the view model
 * publishes as LiveData, and it routes the transfer and top-up buttons to navigation. The view
 * binding is created in onViewCreated and cleared in onDestroyView, and every observer, click
 * handler and event collector reads it in between. Top-up goes through the view model: the view
 * model answers with an event on manageWIZCardEvents, and that event triggers the navigation. Some
 * strings shown in the CVV and expiry fields are built at runtime by the companion helpers. Those
 * helpers make reflective calls fetched from MethodRegistry and share their progress through
 * DecodeCursor or CipherState objects.
 */
package app.com.brd.ui.account.cardmanagement.managewizcard

import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.navigation.fragment.findNavController

import app.com.brd.R
import app.com.brd.databinding.FragmentManageWizCardBinding
import com.veldarex.shared.extensions.hideGenericButton
import com.veldarex.shared.extensions.launchWhenStarted
import app.com.brd.utils.extensions.setBottomNavSelection
import app.com.brd.utils.extensions.setCardLogoViaNumber

import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.data.model.loginmodel.AccountInfo
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.formatCardNumber
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.toDateFormat
import com.veldarex.tempbase.tempdata.models.accountsmodels.SwipeWIZCard

import java.lang.reflect.Method

import kotlin.math.sign

import obfuscation.CipherState
import obfuscation.DecodeCursor
import obfuscation.MethodRegistry

/**
 * The view model comes from BaseFragmentWithVm through getViewModel. The layout id passed here
 * gives the root view that onViewCreated binds.
 */
class ManageWIZCardFragment :
    BaseFragmentWithVm<MangeWIZCardViewModel>(R.layout.fragment_manage_wiz_card, MangeWIZCardViewModel::class.java) {

    /**
     * Set only between onViewCreated and onDestroyView; it is null outside that window.
     */
    private var _binding: FragmentManageWizCardBinding? = null
    /**
     * Throws NullPointerException if read before _binding is set or after onDestroyView clears it.
     */
    private val binding get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setBottomNavSelection(0)
        showTitleSubtitle(getString(R.string.manage_card))
        hideGenericButton()
        buildIn(AnimModel(heading, ComponentAnimation.HEADING))
        // The binding is created after the title and animation calls but before the apply block
        // and observers below, all of which read it.
        _binding = FragmentManageWizCardBinding.bind(view)

        binding.apply {
            componentAtmCard.gradientView.setBackgroundResource(R.drawable.gradient_sunyellow_bright_levender)
            transfer.setSingleClickListener {
                // The account LiveData must already hold a value when transfer is tapped, or the
                // !! throws. This click navigates directly, unlike top-up, which waits for a view
                // model event.
                val action = ManageWIZCardFragmentDirections.actionManageWIZCardFragmentToAccountsSelectionFragment(
                    getViewModel.account.value!!
                )
                findNavController().navigate(action)
            }
            topUp.setSingleClickListener {
                // Navigation for this button happens only when the view model emits
                // NavigateToPayWIZTopUpScreen, which is collected further down.
                getViewModel.onTopUpClicked()
            }
        }

        // Both observers use viewLifecycleOwner, so they stop with the view and do not call
        // bindAccount or bindCard after the binding is cleared.
        getViewModel.account.observe(viewLifecycleOwner) {
            bindAccount(binding, it)
        }

        getViewModel.wizCard.observe(viewLifecycleOwner) {
            bindCard(binding, it)
        }

        // Collects events only while the fragment is started. The bill carried by the event is
        // passed on as the argument of the top-up destination.
        launchWhenStarted {
            getViewModel.manageWIZCardEvents.collect {
                when (it) {
                    is MangeWIZCardViewModel.ManageWIZCardEvent.NavigateToPayWIZTopUpScreen -> {
                        val action =
                            ManageWIZCardFragmentDirections.actionManageWIZCardFragmentToPayWizTopUpFragment(it.bill)
                        findNavController().navigate(action)
                    }
                }
            }
        }
    }

    /**
     * The card logo is chosen from the raw card number, while the text field shows the formatted
     * one.
     */
    private fun bindAccount(binding: FragmentManageWizCardBinding, data: AccountInfo) {
        binding.componentAtmCard.apply {
            cardHolderName.text = data.accountName
            cardType.text = getString(R.string.ubl_wiz_card)
            cardNumber.text = data.cardNumber.formatCardNumber()
            cardLogo.setCardLogoViaNumber(data.cardNumber)
        }
        binding.likedAccount.text = data.accountNo
    }

    /**
     * Both cvv and expiry are required to be non-null here, and each !! throws otherwise. The
     * method sets the CVV text, installs the show/hide toggle and writes the formatted expiry.
     */
    private fun bindCard(binding: FragmentManageWizCardBinding, data: SwipeWIZCard) {
        // The initial display keeps only the first CVV character and appends a string from
        // decryptString. That string's arguments are computed from platform calls rather than
        // written as literals.
        binding.cvv.text = data.cvv!!.take(1) + decryptString(
            charArrayOf(),
            charArrayOf('\u6511', '\u1455'),
            (33522 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar(),
            -1 - ExpandableListView.getPackedPositionForChild(0, 0).sign,
            charArrayOf(),
        ).intern()

        // The view model's showCVV flag decides the branch: when it is true the tap hides the CVV,
        // otherwise the tap shows it. Each branch flips the flag first and then updates the text
        // and the icon.
        binding.showCvv.setSingleClickListener {
            if (getViewModel.showCVV.value) {
                getViewModel.showCVV.value = false
                // Rebuilds the same shortened form as the initial display each time the CVV is
                // hidden again.
                binding.cvv.text = data.cvv!!.take(1) + decryptString(
                    charArrayOf(),
                    charArrayOf('\u6511', '\u1455'),
                    (33521 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                    View.resolveSizeAndState(0, 0, 0),
                    charArrayOf(),
                ).intern()
                binding.showCvv.setImageResource(R.drawable.ic_glyph_hide_password)
            } else {
                getViewModel.showCVV.value = true
                // Shows the stored CVV unchanged.
                binding.cvv.text = data.cvv
                binding.showCvv.setImageResource(R.drawable.ic_glyph_show_password)
            }
        }
        // Reorders the stored expiry: the characters after the first two come first, then a
        // decoded string, then the first two. For example, a stored 0927 becomes 27, the decoded
        // string, then 09.
        val expiry = data.expiry!!.drop(2) + decodeString(
            ViewConfiguration.getZoomControlsTimeout().sign,
            (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
            MotionEvent.axisFromString("") + 1,
        ).intern() + data.expiry!!.take(2)
        // Used only to pick the sign term in the third argument of decodeString below.
        val minVolume = AudioTrack.getMinVolume()
        // toDateFormat receives the reordered expiry plus two further arguments, both built at
        // runtime.
        binding.expiryDate.text = expiry.toDateFormat(
            decodeString(
                AndroidCharacter.getMirror('0').code - 43,
                ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 33577).toChar(),
                1 - (if (minVolume > 0f) 1 else if (minVolume == 0f) 0 else -1),
            ).intern(),
            decryptString(
                charArrayOf(),
                charArrayOf(),
                ExpandableListView.getPackedPositionType(0L).toChar(),
                TextUtils.getOffsetAfter("", 0) + 1699887536,
                charArrayOf(),
            ).intern(),
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the fragment does not hold the destroyed view hierarchy.
        // Anything that reads binding after this throws.
        _binding = null
    }

    /**
     * Holds the private state and helpers that the CVV and expiry code uses to build strings.
     */
    private companion object {
        /**
         * Byte source that buildMethodName reads from. Each step subtracts the next byte from a
         * running value.
         */
        private val nameBytes = byteArrayOf()
        /**
         * Only its bits under the mask 0x7b are used, as the first argument to one buildMethodName
         * call in decodeString.
         */
        private val nameKey = 149
        /**
         * cipherKey, cipherSalt and cipherMask are each XORed with the same 64-bit constant inside
         * decryptString before being folded into every output character.
         */
        private val cipherKey = 4970463725918451325L
        private val cipherSalt = 2061352811
        private val cipherMask = '\u767d'
        /**
         * Table that decodeString reads, starting at the caller's offset.
         */
        private val encodedChars = charArrayOf()
        /**
         * Passed unchanged to the mixing helper on every decodeString step.
         */
        private val charKey = -1684293163651435047L

        // Builds the name under which a helper method is looked up by reflection
        private fun buildMethodName(s: Short, b: Byte, i: Int): String {
            val source = nameBytes
            // The output has i * 2 + 1 bytes. Every call here passes i = 0, so a single byte is
            // produced and the loop returns on its first pass.
            val last = i * 2
            // Starts at b + 4 and moves one step per byte.
            var sourceIndex = b + 4
            // The first byte is 122 - s. For s = 13 that gives 109, and for s = 56 it gives 66.
            var current = 122 - s
            val out = ByteArray(last + 1)
            var index = 0
            while (true) {
                out[index] = current.toByte()
                sourceIndex++
                if (index == last) {
                    // Each byte becomes one char in 0..255
                    return String(out, Charsets.ISO_8859_1)
                }
                index++
                current += -source[sourceIndex]
            }
        }

        // Decodes characters from encodedChars, one reflective helper call per step
        private fun decodeString(length: Int, key: Char, offset: Int): String {
            // The loop body never advances cursor.index itself. Progress depends on the reflective
            // helper with id -1087935850, which receives the cursor.
            val cursor = DecodeCursor()
            // Holds one 64-bit value per output character until the second pass narrows them.
            val values = LongArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                val index = cursor.index
                // Reads at offset + index, so offset + length must stay within encodedChars.
                val encoded = encodedChars[offset + index]
                val expanded = try {
                    // Each helper is first looked up in MethodRegistry by an integer id.
                    // loadMethod runs only when that lookup returns null, with arguments computed
                    // from platform calls.
                    var method: Any? = MethodRegistry.findCachedMethod(-723015336)
                    if (method == null) {
                        method = MethodRegistry.loadMethod(
                            111 - ExpandableListView.getPackedPositionForChild(0, 0).sign,
                            (Process.myPid() shr 22) + 6,
                            (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar(),
                            1787546822,
                            false,
                            buildMethodName((nameKey and 0x7b).toByte().toShort(), -1, 0),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!),
                        )
                    }
                    (method as Method).invoke(null, encoded.code) as Long
                } catch (e: Throwable) {
                    // Reflection wraps a helper's exception in InvocationTargetException.
                    // Rethrowing the cause surfaces the helper's own exception, or the original
                    // exception if there is no cause.
                    throw e.cause ?: e
                }
                // Mixes the expanded value with the position, charKey and the key character's
                // code.
                val mixed = try {
                    var method: Any? = MethodRegistry.findCachedMethod(-1106379734)
                    if (method == null) {
                        method = MethodRegistry.loadMethod(
                            KeyEvent.keyCodeFromString("") + 535,
                            3 - KeyEvent.keyCodeFromString(""),
                            (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                            6396340,
                            false,
                            buildMethodName(nameBytes[1].toShort(), -1, 0),
                            arrayOf<Class<*>>(
                                Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!,
                                Int::class.javaPrimitiveType!!,
                            ),
                        )
                    }
                    (method as Method).invoke(null, expanded, index.toLong(), charKey, key.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                values[index] = mixed
                // The advance step, using the same helper id and the same loadMethod arguments as
                // the second loop.
                try {
                    var method: Any? = MethodRegistry.findCachedMethod(-1087935850)
                    if (method == null) {
                        method = MethodRegistry.loadMethod(
                            (ViewConfiguration.getLongPressTimeout() shr 16) + 414,
                            Process.getElapsedCpuTime().sign + 9,
                            (-1 - Process.getGidForName("")).toChar(),
                            21696264,
                            false,
                            buildMethodName(13, -1, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java),
                        )
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The second pass narrows each stored Long to Int and then to Char, which keeps only
            // the low 16 bits.
            val chars = CharArray(length)
            // The cursor is shared between both passes, so it must be reset before reuse.
            cursor.index = 0
            while (cursor.index < length) {
                chars[cursor.index] = values[cursor.index].toInt().toChar()
                try {
                    var method: Any? = MethodRegistry.findCachedMethod(-1087935850)
                    if (method == null) {
                        method = MethodRegistry.loadMethod(
                            414 - TextUtils.indexOf("", ""),
                            11 - SystemClock.elapsedRealtimeNanos().sign,
                            TextUtils.getTrimmedLength("").toChar(),
                            21696264,
                            false,
                            buildMethodName(13, -1, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java),
                        )
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(chars)
        }

        // Decrypts the encoded characters with a key/table pair mixed through reflective helpers
        private fun decryptString(key: CharArray, encoded: CharArray, seed: Char, offset: Int, table: CharArray): String {
            val state = CipherState()
            // Works on copies, so the in-place updates below never change the caller's key or
            // table arrays.
            val keyCopy = CharArray(key.size)
            val tableCopy = CharArray(table.size)
            System.arraycopy(key, 0, keyCopy, 0, key.size)
            System.arraycopy(table, 0, tableCopy, 0, table.size)
            keyCopy[0] = (keyCopy[0].code xor seed.code).toChar()
            // Adds offset narrowed to Char, so only its low 16 bits count.
            tableCopy[2] = (tableCopy[2].code + offset.toChar().code).toChar()
            val decoded = CharArray(encoded.size)
            state.position = 0
            while (state.position < encoded.size) {
                // first and second come from two helpers that read state. first indexes tableCopy,
                // and second indexes both keyCopy and tableCopy, so both must be valid indices.
                val first = try {
                    var method: Any? = MethodRegistry.findCachedMethod(-616750766)
                    if (method == null) {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        method = MethodRegistry.loadMethod(
                            (if (complexToFloat > 0f) 1 else if (complexToFloat == 0f) 0 else -1) + 362,
                            6 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                            (48927 - Gravity.getAbsoluteGravity(0, 0)).toChar(),
                            1699824844,
                            false,
                            buildMethodName(0, -1, 0),
                            arrayOf<Class<*>>(Any::class.java),
                        )
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val second = try {
                    var method: Any? = MethodRegistry.findCachedMethod(-2127209001)
                    if (method == null) {
                        method = MethodRegistry.loadMethod(
                            (KeyEvent.getMaxKeyCode() shr 16) + 60,
                            5 - TextUtils.lastIndexOf("", '0', 0, 0),
                            (43248 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                            1062811721,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java),
                        )
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Key characters are chosen cyclically by position % 4 and scaled by 32718. For
                // position 5 that is keyCopy[1] times 32718.
                val product = keyCopy[state.position % 4].code * 32718
                val tableChar = tableCopy[first]
                // Nothing is read back from this call, so its effect can reach the loop only
                // through state.
                try {
                    var method: Any? = MethodRegistry.findCachedMethod(1900689338)
                    if (method == null) {
                        method = MethodRegistry.loadMethod(
                            374 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 6,
                            (ImageFormat.getBitsPerPixel(0) + 58977).toChar(),
                            -819572188,
                            false,
                            buildMethodName(56, -1, 0),
                            arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!),
                        )
                    }
                    (method as Method).invoke(null, state, product, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val secondProduct = keyCopy[second].code * 32718
                val secondTableChar = tableCopy[first]
                // The Char returned here replaces tableCopy[second], and state.output replaces
                // keyCopy[second]. Each step therefore changes the table and key that later
                // positions use.
                val mixed = try {
                    var method: Any? = MethodRegistry.findCachedMethod(622277679)
                    if (method == null) {
                        method = MethodRegistry.loadMethod(
                            AndroidCharacter.getMirror('0').code + 400,
                            6 - (ViewConfiguration.getEdgeSlop() shr 16),
                            (59491 - KeyEvent.keyCodeFromString("")).toChar(),
                            -1686416975,
                            false,
                            buildMethodName(52, -1, 0),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!),
                        )
                    }
                    (method as Method).invoke(null, secondProduct, secondTableChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                tableCopy[second] = mixed
                keyCopy[second] = state.output
                // XORs the input character with the updated key character and then with three
                // fields, each first XORed with 0x44faa26c9055767d. The salt and mask terms are
                // truncated to Int, and the mask term also to Char, before widening. Only the low
                // 16 bits survive the final toChar.
                decoded[state.position] = ((encoded[state.position].code xor keyCopy[second].code).toLong()
                        xor (cipherKey xor 0x44faa26c9055767dL)
                        xor (cipherSalt.toLong() xor 0x44faa26c9055767dL).toInt().toLong()
                        xor (cipherMask.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong())
                    .toInt().toChar()
                // Advanced directly here, unlike decodeString, where a helper moves the cursor.
                state.position++
            }
            return String(decoded)
        }
    }
}
