/*
 * Builds the side menu screen: it binds the layout, switches label typefaces for Urdu, plays an
 * entry animation and shows the default account's name, initials or photo and account number. Most
 * menu taps run their navigation only as the end action of buildOutAnimation, so the logout
 * heading and the root card animate out first. Restricted or foreign-currency sessions get some
 * entries disabled, and two view model flows are collected once the listeners are wired. Several
 * literals (a navigation key, an analytics pair and a version suffix) are produced at run time by
 * decodeStream and decodeTable in the companion object. Those decoders call static helpers looked
 * up through MethodRegistry and invoked through invokeCached.
 */
package app.com.brd.ui.sidemenu.display

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.databinding.FragmentSideMenuBinding
import app.com.brd.ui.activities.ProfileManagementActivity
import app.com.brd.ui.activities.TermsAndConditionActivity
import app.com.brd.ui.activities.bottommenu.BottomNavigator
import app.com.brd.ui.activities.bottommenu.DialogModel
import app.com.brd.utils.Utils
import app.com.brd.utils.extensions.getName
import app.com.brd.utils.extensions.isEnabled
import com.veldarex.shared.extensions.launchWhenStarted
import app.com.brd.utils.extensions.showLogoutBtn
import cipher.MethodRegistry
import cipher.StreamState
import cipher.TableState
import com.veldarex.shared.analytics.AnalyticsProvider
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.api.helper.DefaultAccount
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.changeTextTypeFaceToIbmRegular
import com.veldarex.shared.extensions.changeTextTypeFaceToIbmSemiBold
import com.veldarex.shared.extensions.enable
import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.initials
import com.veldarex.shared.extensions.isInValidState
import com.veldarex.shared.extensions.isUrduLanguage
import com.veldarex.shared.extensions.setSingleClickListener
import java.lang.reflect.Method

class MenuFragment :
    BaseFragmentWithVm<MenuViewModel>(R.layout.fragment_side_menu, MenuViewModel::class.java) {

    /**
     * Holds the binding only between onViewCreated and onDestroyView; it is nulled in
     * onDestroyView so the fragment does not keep the destroyed view hierarchy.
     */
    private var _binding: FragmentSideMenuBinding? = null
    /**
     * Throws NullPointerException if read before bind or after onDestroyView, so every caller must
     * run while the view exists.
     */
    private val binding get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered before the binding exists; the callback only forwards logout to the view
        // model and never touches binding.
        showLogoutBtn(
            onLogoutClicked = { getViewModel.onLogoutClicked() }
        )
        _binding = FragmentSideMenuBinding.bind(view)
        // Must follow bind, because setTypeFaceUrdu reads views through binding.
        setTypeFaceUrdu(requireContext().isUrduLanguage)
        // Also needs the binding and the activity's logout view, so it cannot run earlier; the
        // empty lambda means nothing follows the entry animation.
        buildInAnimation {}

        with(binding) {

            // The navigate call is handed to buildOutAnimation rather than run directly, so the
            // screen changes only after buildOut plays the exit animations.
            profile.setSingleClickListener {
                val action = MenuFragmentDirections.actionMenuFragmentToProfileFragment()
                buildOutAnimation(true) {
                    findNavController().navigate(action)
                }
            }

            settings.setSingleClickListener {
                val action = MenuFragmentDirections.actionMenuFragmentToSettingsFragment()
                buildOutAnimation(true) {
                    findNavController().navigate(action)
                }
            }

            // The host is cast to ProfileManagementActivity; any other host activity would make
            // this throw ClassCastException. The isInValidState check gates both the animation and
            // the navigation.
            dashboard.setSingleClickListener {
                if (isInValidState()) {
                    buildOutAnimation(true) {
                        (requireActivity() as ProfileManagementActivity)
                            .navigateToDashboard()
                    }
                }
            }

            notifications.setSingleClickListener {
                if (isInValidState()) {
                    buildOutAnimation(true) {
                        (requireActivity() as ProfileManagementActivity)
                            .navigateToNotifications()
                    }
                }
            }

            // Initials are always filled in; if a stored profile image exists, it replaces them
            // and the initials view is hidden.
            firstLast.text = DefaultAccount.getName().initials()
            username.text = DefaultAccount.getName()
            accountNumber.text = DefaultAccount.accountNumberDefault
            Utils.getProfileImage()?.let {
                profileImage.setImageBitmap(it)
                firstLast.gone()
            }

            // Unlike the other entries, this one navigates at once, with no exit animation and no
            // isInValidState check.
            accountStatement.setSingleClickListener {
                (requireActivity() as ProfileManagementActivity).navigateToAccountStatement()
            }

            payeeManagement.setSingleClickListener {
                // Builds a dialog model from string resources and the pay_anyone drawable, then
                // passes it to navigate with a run-time decoded key. The trailing lambda sends an
                // analytics event and then opens payee management.
                BottomNavigator(requireActivity() as AppCompatActivity).apply {
                    val model = DialogModel(
                        getString(R.string.get_started),
                        getString(R.string.pay_anyone),
                        getString(R.string.pay_anyone_subheading),
                        R.drawable.pay_anyone
                    )
                    navigate(
                        decodeStream(charArrayOf(), charArrayOf(), 15517.toChar(), 0, charArrayOf()).intern(),
                        model
                    ) {
                        // The event is a pair of two decodeTable results whose calls differ only
                        // in the offset argument.
                        AnalyticsProvider.analytics.sendUIEvents(
                            decodeTable(-98, -860822397, 0, 386374168, 0).intern() to
                                decodeTable(-98, -860822397, 0, 386374175, 0).intern()
                        )
                        (requireActivity() as ProfileManagementActivity).navigateToPayeeManagement()
                    }
                }
            }

            // isEnabled and enable are separate extensions, so accountStatement may be disabled
            // differently from the four entries above it.
            if (UserSession.isRestricted) {
                dashboard.isEnabled(false)
                feedback.isEnabled(false)
                settings.isEnabled(false)
                notifications.isEnabled(false)
                accountStatement.enable(false)
            }

            // Payee management is also blocked for foreign-currency accounts, not only for
            // restricted sessions; profile and terms stay usable in every case.
            if (UserSession.isRestricted || UserSession.isForeignCurrencyAccount) {
                payeeManagement.enable(false)
            }

            termsAndConditions.setSingleClickListener {
                TermsAndConditionActivity.start(requireActivity())
            }

            feedback.setSingleClickListener {
                val action = MenuFragmentDirections.actionMenuFragmentToFeedbackFragment()
                buildOutAnimation(true) { findNavController().navigate(action) }
            }

            // The label is the localized version prefix followed by a suffix that decodeStream
            // produces when the view is created.
            ublVersion.text =
                StringBuilder().apply {
                    append(getString(R.string.ubl_digital_version))
                    append(
                        decodeStream(charArrayOf(), charArrayOf(), 0.toChar(), -482223489, charArrayOf())
                            .intern()
                    )
                }.toString()
        }
        // Called last, after every listener and label is in place.
        addObserver()
    }

    /**
     * Animates two targets together: the activity-level logout view as HEADING and the fragment's
     * clRoot as CARD. buildOut receives the end action and the flag unchanged.
     */
    override fun buildOutAnimation(endActionIfNotCancelled: Boolean, endAction: () -> Unit) {
        val componentModelList = arrayListOf<AnimModel>().apply {
            add(
                AnimModel(
                    requireActivity().findViewById(R.id.logout),
                    ComponentAnimation.HEADING
                )
            )
            with(binding) {
                add(AnimModel(clRoot, ComponentAnimation.CARD))
            }
        }
        buildOut(componentModelList, endActionIfNotCancelled, endAction)
    }

    /**
     * Mirror of buildOutAnimation with the same two targets, played through buildIn; it has no
     * cancellation flag.
     */
    private fun buildInAnimation(endAction: () -> Unit) {
        val componentModelList = arrayListOf<AnimModel>().apply {
            add(
                AnimModel(
                    requireActivity().findViewById(R.id.logout),
                    ComponentAnimation.HEADING
                )
            )
            with(binding) {
                add(AnimModel(clRoot, ComponentAnimation.CARD))
            }
        }
        buildIn(componentModelList, endAction)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Does nothing when the flag is false, so non-Urdu text keeps the typefaces set in the layout.
     */
    private fun setTypeFaceUrdu(it: Boolean) {
        if (it) {
            binding.apply {
                profile.changeTextTypeFaceToIbmSemiBold()
                settings.changeTextTypeFaceToIbmSemiBold()
                dashboard.changeTextTypeFaceToIbmRegular()
                feedback.changeTextTypeFaceToIbmRegular()
                textView7.changeTextTypeFaceToIbmRegular()
                textView8.changeTextTypeFaceToIbmRegular()
                termsAndConditions.changeTextTypeFaceToIbmSemiBold()
                ublVersion.changeTextTypeFaceToIbmSemiBold()
            }
        }
    }

    /**
     * Omits endActionIfNotCancelled, so that flag takes the default declared by the overridden
     * method.
     */
    fun onBackPressed(endAction: () -> Unit) = buildOutAnimation(endAction = endAction)

    /**
     * Observe base events and UI state.
     **/
    private fun addObserver() {
        // collect suspends the coroutine that runs it, so each flow gets its own launched block;
        // in a shared block the second flow would not be collected until the first finished.
        launchWhenStarted {
            getViewModel.baseEvents.collect(BaseEventCollector(this@MenuFragment))
        }

        launchWhenStarted {
            getViewModel.uiState.collect(LogoutCollector(this@MenuFragment))
        }
    }

    companion object {
        /**
         * The keys below are never used raw: each is XORed with STREAM_MASK or TABLE_MASK before
         * it takes part in decoding.
         */
        private const val STREAM_MASK = 0x44faa26c9055767dL
        private const val TABLE_MASK = 0x2b0eaabdaf2d6d33L

        private val nameBytes = byteArrayOf()
        private val streamLongKey = 4970463725918451325L
        private val streamIntKey = -1873447299
        private val streamCharKey = '\u9b3e'
        private val tableOffsetKey = 1205143771
        private val tableValueKey = -1355977390
        private val tableStepKey = -1671268610
        private val tableBytes: ByteArray? = byteArrayOf()
        private val tableShorts: ShortArray? = null

        // Looks up a cached reflective method (resolving it on a miss) and invokes it statically.
        private fun invokeCached(id: Int, resolve: () -> Any, vararg args: Any?): Any? {
            // Uses the cached Method for this id, or calls resolve when the cache returns null. It
            // invokes the method with a null receiver, so the resolved method must be static.
            try {
                val method = (MethodRegistry.cached(id) ?: resolve()) as Method
                return method.invoke(null, *args)
            } catch (e: Throwable) {
                // Reflection wraps exceptions the target throws, so the cause is rethrown when
                // present and callers see the helper's own exception.
                throw e.cause ?: e
            }
        }

        // Builds a reflective method name from the name byte table.
        private fun buildName(first: Short, start: Int, size: Short): String {
            // Produces a string of size * 2 + 1 chars. The first char comes from first alone; each
            // later char subtracts the next nameBytes entry from the previous value. Each value is
            // truncated to a byte and read back as 0..255. Example: size 0 gives length 1, so the
            // loop stores one value and returns before reading nameBytes.
            var index = 3 - start * 2
            var value = 122 - first * 2
            val source = nameBytes
            val length = size * 2 + 1
            val bytes = ByteArray(length)
            var position = 0
            while (true) {
                index++
                val next = position + 1
                bytes[position] = value.toByte()
                if (next == length) {
                    return String(CharArray(length) { (bytes[it].toInt() and 0xFF).toChar() })
                }
                value += -source[index]
                position = next
            }
        }

        // Decodes a string using a key stream mixed through reflective helpers.
        private fun decodeStream(
            key: CharArray,
            data: CharArray,
            seed: Char,
            shift: Int,
            table: CharArray
        ): String {
            // Works on copies of key and table, so the caller's arrays are never changed. Every
            // step reads and updates the shared StreamState through reflective helpers.
            val state = StreamState()
            val keyCopy = key.copyOf()
            val tableCopy = table.copyOf()
            keyCopy[0] = (keyCopy[0].code xor seed.code).toChar()
            tableCopy[2] = (tableCopy[2].code + shift).toChar()
            val decoded = CharArray(data.size)
            state.position = 0
            while (state.position < data.size) {
                // The first two helpers derive, from the current state, the table slot to read and
                // the slot to overwrite.
                val tableIndex = invokeCached(-616750766, {
                    MethodRegistry.resolve(
                        362, 6, 48927.toChar(), 1699824844, false, buildName(0, 0, 0),
                        arrayOf<Class<*>>(Any::class.java)
                    )
                }, state) as Int
                val swapIndex = invokeCached(-2127209001, {
                    MethodRegistry.resolve(
                        60, 6, 43249.toChar(), 1062811721, false, "",
                        arrayOf<Class<*>>(Any::class.java)
                    )
                }, state) as Int
                // Uses the key chars in turn by position modulo 4 (positions 0,1,2,3,4 use key
                // slots 0,1,2,3,0). Each char is scaled by 32718 before being passed to the
                // state-update helper.
                val keyProduct = keyCopy[state.position % 4].code * 32718
                val tableValue = tableCopy[tableIndex]
                invokeCached(1900689338, {
                    MethodRegistry.resolve(
                        374, 6, 58976.toChar(), -819572188, false, buildName(28, 0, 0),
                        arrayOf<Class<*>>(
                            Any::class.java,
                            Int::class.javaPrimitiveType!!,
                            Int::class.javaPrimitiveType!!
                        )
                    )
                }, state, keyProduct, tableValue.code)
                val swapProduct = keyCopy[swapIndex].code * 32718
                val swapValue = tableCopy[tableIndex]
                val mixed = invokeCached(622277679, {
                    MethodRegistry.resolve(
                        448, 6, 59491.toChar(), -1686416975, false, buildName(26, 0, 0),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                    )
                }, swapProduct, swapValue.code) as Char
                // Writing back into both copies makes each later character depend on every earlier
                // step, so characters cannot be decoded in isolation or out of order.
                tableCopy[swapIndex] = mixed
                keyCopy[swapIndex] = state.output
                // The three masked companion keys are the same for every position; only data and
                // keyCopy[swapIndex] vary per character.
                decoded[state.position] = (data[state.position].code
                    xor keyCopy[swapIndex].code
                    xor (streamLongKey xor STREAM_MASK).toInt()
                    xor (streamIntKey.toLong() xor STREAM_MASK).toInt()
                    xor ((streamCharKey.code.toLong() xor STREAM_MASK).toInt() and 0xFFFF)).toChar()
                state.position++
            }
            return String(decoded)
        }

        // Decodes a string from the byte or short tables, walking them backwards.
        private fun decodeTable(start: Int, step: Int, mask: Byte, offset: Int, bias: Short): String {
            // The first helper call gives the length. A result of -1 means the length is stored in
            // the tables themselves: tableBytes is used when present, tableShorts otherwise. A
            // length of zero or less returns an empty string.
            val state = TableState()
            val builder = StringBuilder()
            var length = invokeCached(-1536757839, {
                MethodRegistry.resolve(
                    184, 6, 0.toChar(), 436898351, false, buildName(7, 0, 0),
                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                )
            }, start, tableValueKey) as Int
            val fromTable = length == -1
            if (fromTable) {
                val source = tableBytes
                val decodedBytes = if (source != null) {
                    // Each byte goes through a helper, but only whether decodedBytes is null is
                    // used afterwards to choose the branch.
                    ByteArray(source.size) { index ->
                        invokeCached(1027704143, {
                            MethodRegistry.resolve(
                                344, 6, 0.toChar(), -2094145327, false, "",
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }, source[index].toInt()) as Byte
                    }
                } else {
                    null
                }
                length = if (decodedBytes != null) {
                    val index = invokeCached(-1536757839, {
                        MethodRegistry.resolve(
                            184, 6, 0.toChar(), 436898351, false, buildName(7, 0, 0),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                        )
                    }, offset, tableOffsetKey) as Int
                    ((tableBytes!![index].toLong() xor TABLE_MASK).toInt().toByte() +
                        (tableValueKey.toLong() xor TABLE_MASK).toInt()).toByte().toInt()
                } else {
                    ((tableShorts!![offset + (tableOffsetKey.toLong() xor TABLE_MASK).toInt()].toLong()
                        xor TABLE_MASK).toInt().toShort() +
                        (tableValueKey.toLong() xor TABLE_MASK).toInt()).toShort().toInt()
                }
            }
            if (length > 0) {
                // Starts at the last stored element and walks backwards; when the length came from
                // the table, the start shifts by one to skip that length entry.
                state.position = offset + length - 2 + (tableOffsetKey.toLong() xor TABLE_MASK).toInt() +
                    (if (fromTable) 1 else 0)
                // This helper seeds state.current with the first character before the loop begins.
                val result = invokeCached(1851659315, {
                    MethodRegistry.resolve(
                        142, 6, 28755.toChar(), -802000467, false, buildName(6, 0, 0),
                        arrayOf<Class<*>>(
                            Any::class.java,
                            Int::class.javaPrimitiveType!!,
                            Int::class.javaPrimitiveType!!,
                            Any::class.java
                        )
                    )
                }, state, step, tableStepKey, builder) as StringBuilder
                result.append(state.current)
                state.previous = state.current.code
                val source = tableBytes
                val maskedBytes = if (source != null) {
                    ByteArray(source.size) { (source[it].toLong() xor TABLE_MASK).toInt().toByte() }
                } else {
                    null
                }
                val useBytes = maskedBytes != null
                state.count = 1
                while (state.count < length) {
                    if (useBytes) {
                        // position-- reads the current slot, then moves back one slot. Each
                        // character is the previous code plus the masked delta: previous 100, (raw
                        // + bias) truncated to 5 and mask 0 give 105.
                        val raw = (tableBytes!![state.position--].toLong() xor TABLE_MASK).toInt().toByte()
                        state.current = (state.previous + ((raw + bias).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val raw = (tableShorts!![state.position--].toLong() xor TABLE_MASK).toInt().toShort()
                        state.current = (state.previous + ((raw + bias).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current.code
                    // The loop stops once count reaches length, so the output holds exactly length
                    // characters.
                    state.count++
                }
            }
            return builder.toString()
        }
    }
}
