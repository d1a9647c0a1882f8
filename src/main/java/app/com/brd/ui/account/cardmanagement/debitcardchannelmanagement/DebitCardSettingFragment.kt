/*
 * Shows a list of debit card channels and forwards each channel's enabled toggle to the view
 * model, with entry and exit animations and dialogs for the view model's events. onViewCreated
 * binds the view and wires the adapter callback. It starts observing the list and the event flow
 * only after the heading animation ends. A back press plays the exit animation before navigating
 * back. Dialog titles come from decodeString, which runs each stored character through static
 * helpers found by reflection and kept in MethodCache; methodName builds those helpers' names from
 * seed data.
 */
package app.com.brd.ui.account.cardmanagement.debitcardchannelmanagement

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.databinding.FragmentDebitCardSettingBinding
import app.com.brd.utils.UBLLinearLayoutManager
import com.veldarex.shared.extensions.launchWhenStarted
import app.com.brd.utils.extensions.setBottomNavSelection
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.show
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.subHeading
import guard.DecodeCursor
import guard.MethodCache
import java.lang.reflect.Method

class DebitCardSettingFragment :
    BaseFragmentWithVm<DebitCardSettingViewModel>(
        R.layout.fragment_debit_card_setting,
        DebitCardSettingViewModel::class.java
    ) {

    private var _binding: FragmentDebitCardSettingBinding? = null
    /**
     * Throws if read before onViewCreated binds the view or after onDestroyView clears it.
     */
    private val binding get() = _binding!!
    private lateinit var debitCardSettingAdapter: DebitCardSettingAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentDebitCardSettingBinding.bind(view)

        // channelInquiry, its channelId and isEnabled must all be non-null, or the !! operators
        // throw NullPointerException inside the click callback.
        debitCardSettingAdapter = DebitCardSettingAdapter { debitCardChannelModel ->
            getViewModel.setDebitCardChannelPermission(
                debitCardChannelModel.channelInquiry!!.channelId!!,
                debitCardChannelModel.isEnabled!!
            )
        }
        // Gives the adapter the fragment's own lifecycle, not viewLifecycleOwner's.
        debitCardSettingAdapter.lifeCycle = lifecycle

        binding.recyclerView.apply {
            // Whenever the layout manager reports drawn children, those views are animated in,
            // stacking from the top.
            layoutManager = UBLLinearLayoutManager(requireContext(), onChildDrawn = {
                buildIn(
                    arrayOf(
                        AnimModel(animType = ComponentAnimation.STACK_FROM_TOP, viewsList = it),
                    )
                )
            },)
            adapter = debitCardSettingAdapter
            setHasFixedSize(false)
        }

        setBottomNavSelection(0)
        showTitleSubtitle(getString(R.string.card_settings), getString(R.string.card_settings_sub_heading))
        buildIn(
            arrayOf(
                (AnimModel(heading, ComponentAnimation.HEADING)),
                (AnimModel(subHeading, ComponentAnimation.SUB_HEADING)),
            )
        ) {
            // Observers are registered only in the heading animation's end callback, so list items
            // and dialogs cannot appear before that animation completes.
            addObservers()
        }
        registerBackPress {
            buildOutAnimation(onEnd = this::navigateBack)
        }
    }

    private fun addObservers() {
        getViewModel.myList.observe(viewLifecycleOwner) {
            // Null or empty emissions are ignored, so the adapter keeps the previous list instead
            // of clearing it.
            if (!it.isNullOrEmpty())
                debitCardSettingAdapter.submitList(it)
        }

        launchWhenStarted {
            // An error dialog navigates up when its button is clicked; a success dialog only
            // closes, because its click and dismiss handlers are empty.
            getViewModel.baseEvents.collect { event ->
                when (event) {
                    is BaseViewModel.BaseEvent.ShowErrorMessage -> DialogBox.ok(
                        msg = event.msg,
                        title = decodeString(0, '\u0000', 6).intern(),
                        onClick = {
                            findNavController().navigateUp()
                        }
                    ).show(childFragmentManager)

                    is BaseViewModel.BaseEvent.ShowSuccessMessage -> DialogBox.ok(
                        msg = event.msg,
                        title = decodeString(6, '\ufadb', 23).intern(),
                        buttonText = getString(R.string.done),
                        onClick = {
                        },
                        onDismiss = {
                        }
                    ).show(childFragmentManager)
                    else -> {}
                }
            }
        }
    }

    /**
     * Animates out the heading, subheading and list, passing isNavigationEvent and onEnd straight
     * through to buildOut.
     */
    override fun buildOutAnimation(isNavigationEvent: Boolean, onEnd: () -> Unit) {
        buildOut(
            arrayListOf(
                (AnimModel(heading, ComponentAnimation.HEADING)),
                (AnimModel(subHeading, ComponentAnimation.SUB_HEADING)),
                (AnimModel(binding.recyclerView, ComponentAnimation.CARD))
            ), isNavigationEvent, onEnd
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the fragment from holding the destroyed view hierarchy.
        _binding = null
    }
}

// Encoded character table and key read by decodeString
private val encodedChars = charArrayOf()
private const val DECODE_KEY = -5932104854919676809L

// Seed data for the names of the reflectively resolved helper methods
private val methodNameData = byteArrayOf()
private const val METHOD_NAME_SEED = 222

// Invokes a static helper method, resolving and caching it on first use; rethrows the cause of reflective failures
private fun invokeStatic(id: Int, resolve: () -> Any?, vararg args: Any?): Any? =
    try {
        // When MethodCache.get has nothing for this id, the resolve lambda supplies the Method
        // instead.
        val method = MethodCache.get(id) ?: resolve()
        (method as Method).invoke(null, *args)
    } catch (e: Throwable) {
        // A throwable with no cause is rethrown unchanged.
        throw (e.cause ?: e)
    }

/**
 * Passes the same cursor as both arguments. Both loops in decodeString move forward only through
 * this call, because nothing else changes cursor.index.
 */
private fun advance(cursor: DecodeCursor) {
    invokeStatic(-1087935850, {
        MethodCache.resolve(
            414, 10, '\u0000', 21696264, false,
            methodName((METHOD_NAME_SEED and 3).toShort(), methodNameData[0], methodNameData[0]),
            arrayOf<Class<*>>(Any::class.java, Any::class.java)
        )
    }, cursor, cursor)
}

// Decodes a string of the given length stored at the given offset of the encoded table
private fun decodeString(offset: Int, key: Char, length: Int): String {
    // The first pass fills values from the encoded characters. The second pass turns each Long
    // into a Char, keeping the low 16 bits: 0x10041 becomes 65601 as an Int, then 0x41.
    val cursor = DecodeCursor()
    val values = LongArray(length)
    cursor.index = 0
    while (cursor.index < length) {
        val position = cursor.index
        // Reads entries offset through offset + length - 1; offset 6 with length 23 reads entries
        // 6 to 28.
        val encoded = encodedChars[offset + position]
        // The first helper maps the character code to a Long. The second combines that Long with
        // the position, DECODE_KEY and the code of the key character.
        val scrambled = invokeStatic(-723015336, {
            MethodCache.resolve(
                112, 6, '\u0000', 1787546822, false,
                methodName(methodNameData[0].toShort(), methodNameData[0], methodNameData[0]),
                arrayOf<Class<*>>(Int::class.java)
            )
        }, encoded.code) as Long
        values[position] = invokeStatic(-1106379734, {
            MethodCache.resolve(
                535, 3, '\u0000', 6396340, false,
                methodName((methodNameData[0] + 1).toByte().toShort(), methodNameData[0], methodNameData[0]),
                arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
            )
        }, scrambled, position.toLong(), DECODE_KEY, key.code) as Long
        advance(cursor)
    }
    val chars = CharArray(length)
    // The cursor must be reset because the first loop left it at length.
    cursor.index = 0
    while (cursor.index < length) {
        chars[cursor.index] = values[cursor.index].toInt().toChar()
        advance(cursor)
    }
    return String(chars)
}

// Builds a helper method name from the seed data
private fun methodName(seed: Short, lengthSeed: Byte, offsetSeed: Byte): String {
    // Worked example: seed 1 gives a first byte of 107. lengthSeed -2 gives length 9, and
    // offsetSeed -2 starts the table position at 11.
    var value = seed * 2 + 105
    var position = 5 - offsetSeed * 3
    val length = 1 - lengthSeed * 4
    val bytes = ByteArray(length)
    var index = 0
    while (true) {
        val next = index + 1
        bytes[index] = value.toByte()
        // Returns once next reaches length, so a length of 1 gives a one-character name holding
        // only the seed byte.
        if (next == length) {
            // Masking with 0xFF maps negative bytes to characters 128 to 255 instead of
            // sign-extending them.
            return String(CharArray(length) { (bytes[it].toInt() and 0xFF).toChar() })
        }
        // Each later byte subtracts the table entry at position from the running value, and toByte
        // then keeps only its low 8 bits.
        value = -methodNameData[position] + value
        position++
        index = next
    }
}
