/*
 * Shows the list of companies for a new scheduled payment and routes the user onward based on the
 * view model's state and events. The fragment binds its view, observes the selected item and the
 * filtered company list, and collects one-off events that show dialogs or navigate. Both exits,
 * back press and forward navigation, first play an exit animation and navigate only in its
 * completion callback. The private top-level helpers build one dialog message at runtime by
 * looking up static methods through reflection and running a character-pair table transform over
 * the input.
 */
package app.com.brd.ui.payment.schedulepayment.add.companies

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Process
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.com.brd.R
import app.com.brd.data.adapters.SPCompaniesAdapter
import app.com.brd.databinding.FragmentRegisteredCompaniesBinding
import app.com.brd.utils.extensions.setBottomNavSelection
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.getHeading
import com.veldarex.shared.extensions.getSubHeading
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.show
import java.lang.reflect.Method
import kotlin.math.sign
import reflect.MethodLookup
import reflect.PairState

class RegisteredCompaniesFragment :
    BaseFragmentWithVm<RegisteredCompaniesViewModel>(
        R.layout.fragment_registered_companies,
        RegisteredCompaniesViewModel::class.java
    ) {
    /**
     * Backing field for the view binding. It is non-null only between onViewCreated and
     * onDestroyView, and the getter below throws outside that window.
     */
    private var _binding: FragmentRegisteredCompaniesBinding? = null
    private val binding get() = _binding!!
    /**
     * Replaced with a new instance every time filteredItems emits, not reused.
     */
    private lateinit var adapter: SPCompaniesAdapter
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setBottomNavSelection(1)
        _binding = FragmentRegisteredCompaniesBinding.bind(view)
        // Observers are registered after the binding is assigned because the filteredItems
        // observer reads binding.recyclerView.
        addObservers()

        // Back press plays the exit animation and navigates back only when it finishes.
        registerBackPress {
            buildOutAnimation { navigateBack() }
        }
    }

    private fun addObservers() {
        // Each emission sets the heading to the fixed schedule-payment title and the subheading to
        // the item's name, then animates both in.
        getViewModel.item.observe(viewLifecycleOwner, {
            showTitleSubtitle(getString(R.string.schedule_new_payment), it.name)
            buildIn(
                AnimModel(getHeading(), ComponentAnimation.HEADING),
                AnimModel(getSubHeading(), ComponentAnimation.SUB_HEADING),
            )
        })

        // Requires item to hold a value before any list arrives: item.value!! throws if it is
        // unset, and the click callback forces a non-null clicked entry.
        getViewModel.filteredItems.observe(viewLifecycleOwner, { list ->
            adapter = SPCompaniesAdapter(getViewModel.item.value!!) { getViewModel.onItemClicked(it!!) }
                .also { it.lifeCycle = lifecycle }
            with(binding.recyclerView) {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = this@RegisteredCompaniesFragment.adapter
            }
            adapter.submitList(list)
        })

        // Collection runs only while the view lifecycle is at least STARTED and ends with the
        // view, so events arriving in the background wait until the view restarts.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            getViewModel.rcEvents.collect { emit(it) }
        }
    }

    /**
     * Maps each event to a dialog or a navigation; the when covers all three event kinds.
     */
    private fun emit(it: RegisteredCompaniesViewModel.RCEvent) {
        when (it) {
            is RegisteredCompaniesViewModel.RCEvent.ShowErrorMessage ->
                DialogBox.ok(it.msg) {}.show(childFragmentManager)
            is RegisteredCompaniesViewModel.RCEvent.NavigateToPaymentScreen -> {
                // Directions are built before the animation starts so the completion callback only
                // has to navigate.
                val directions = RegisteredCompaniesFragmentDirections
                    .actionRegisteredCompaniesFragmentToPaySchedulePaymentFragment(
                        it.item
                    )
                // Passing true makes the exit animated; navigation happens in the finish callback.
                buildOutAnimation(true) {
                    findNavController().navigate(directions)
                }
            }
            // The message is produced by decodeString with a length and key computed at runtime;
            // both buttons navigate up, so either choice leaves the screen.
            RegisteredCompaniesViewModel.RCEvent.NoDataFound ->
                DialogBox.okCancel(
                    message = decodeString(
                        charArrayOf(),
                        MotionEvent.axisFromString("") + 14,
                        (TextUtils.getOffsetBefore("", 0) + 41).toByte()
                    ).intern(),
                    onPositiveClick = {
                        findNavController().navigateUp()
                    },
                    onNegativeClick = {
                        findNavController().navigateUp()
                    }).show(childFragmentManager)
        }
    }

    /**
     * Hides the heading, subheading and list together; isNewNavigation selects whether they
     * animate, and endAction runs once the animation finishes.
     */
    override fun buildOutAnimation(isNewNavigation: Boolean, endAction: () -> Unit) {
        buildOut(
            AnimModel(getHeading(), ComponentAnimation.HEADING),
            AnimModel(getSubHeading(), ComponentAnimation.SUB_HEADING),
            AnimModel(binding.recyclerView, ComponentAnimation.CARD),
            animate = isNewNavigation,
            onFinished = endAction,
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view hierarchy alive.
        _binding = null
    }
}

/**
 * Delta bytes read by lookupName, the substitution table used by decodeString, and the value
 * mapped to give that table's row width.
 */
private val NAME_BYTES = byteArrayOf()
private val CIPHER_TABLE = charArrayOf()
private const val CIPHER_KEY = '\u0cf5'

/** Builds the name of a runtime-resolved method from its seeds. */
private fun lookupName(lengthSeed: Int, offsetSeed: Int, valueSeed: Int): String {
    // Reading of the deltas starts at offsetSeed*2+4, and the name length is always odd,
    // 2*lengthSeed+1. Example: lookupName(0, 0, 2) gives size 1 and value 119. After the first
    // byte is stored, count equals size, so it returns a one-character string with code 119
    // without reading NAME_BYTES.
    var position = offsetSeed * 2 + 4
    val size = lengthSeed * 2 + 1
    var value = valueSeed + 117
    val bytes = ByteArray(size)
    var count = 0
    while (true) {
        bytes[count++] = value.toByte()
        if (count == size) {
            return String(CharArray(size) { (bytes[it].toInt() and 0xff).toChar() })
        }
        // Each further character equals the previous one plus the next delta, with the byte
        // wrapping on overflow.
        value += NAME_BYTES[position++]
    }
}

/**
 * Returns the cached method for its key, or resolves it with a one-Int signature; decodeString
 * uses it to map single character codes.
 */
private fun charMappingMethod(): Any = MethodLookup.cached(1367257159) ?: MethodLookup.resolve(
    320 - ((Process.getThreadPriority(0) + 20) shr 6),
    (Process.myPid() shr 22) + 6,
    (Drawable.resolveOpacity(0, 0) + 3213).toChar(),
    -283978279,
    false,
    lookupName(0, 0, 2),
    arrayOf<Class<*>>(Int::class.java)
)

/**
 * Takes thirteen arguments alternating state objects and widths; decodeString compares its Int
 * result with the pair's second column.
 */
private fun columnMethod(): Any = MethodLookup.cached(-171403031) ?: MethodLookup.resolve(
    112 - Color.green(0),
    7 - Process.getElapsedCpuTime().sign,
    (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
    1269103991,
    false,
    lookupName(0, 0, 0),
    arrayOf<Class<*>>(
        Any::class.java, Any::class.java, Int::class.java, Any::class.java,
        Any::class.java, Int::class.java, Any::class.java, Any::class.java, Int::class.java,
        Any::class.java, Any::class.java, Int::class.java, Any::class.java
    )
)

/**
 * Takes eleven arguments. Its Int result is used directly as an index into the mapped table.
 */
private fun sameColumnMethod(): Any = MethodLookup.cached(-269196218) ?: MethodLookup.resolve(
    302 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
    7 - Process.getElapsedCpuTime().sign,
    (17107 - ViewConfiguration.getGlobalActionKeyTimeout().sign).toChar(),
    1368916440,
    false,
    lookupName(0, 0, 3),
    arrayOf<Class<*>>(
        Any::class.java, Any::class.java, Int::class.java, Int::class.java,
        Any::class.java, Any::class.java, Int::class.java, Int::class.java, Any::class.java,
        Int::class.java, Any::class.java
    )
)

/** Invokes a resolved static method, rethrowing the underlying cause of a failure. */
private fun invokeUnwrapped(lookup: () -> Any, vararg args: Any): Any? = try {
    (lookup() as Method).invoke(null, *args)
} catch (e: Throwable) {
    // Rethrows the cause when there is one, so callers see the invoked method's own exception
    // instead of the reflective wrapper.
    throw e.cause ?: e
}

/** Restores a string that is stored in encoded form. */
private fun decodeString(chars: CharArray, length: Int, key: Byte): String {
    // Holds the current pair index, the two characters, and the row and column fields read below.
    val state = PairState()
    val table = CharArray(CIPHER_TABLE.size) {
        invokeUnwrapped(::charMappingMethod, CIPHER_TABLE[it].code) as Char
    }
    // The mapped key value is the table's row width, so an index is row*width+column.
    val width = (invokeUnwrapped(::charMappingMethod, CIPHER_KEY.code) as Char).code
    val result = CharArray(length)
    val pairedLength: Int
    // An odd length leaves a trailing character outside the pairs; it is only shifted back by key.
    // Example: length 7 pairs indexes 0 to 5 and handles 6 alone.
    if (length % 2 != 0) {
        pairedLength = length - 1
        result[pairedLength] = (chars[pairedLength].code - key).toChar()
    } else {
        pairedLength = length
    }
    if (pairedLength > 1) {
        state.index = 0
        while (state.index < pairedLength) {
            state.first = chars[state.index]
            state.second = chars[state.index + 1]
            // A pair of identical characters is shifted back by key one character at a time, with
            // no table lookup.
            if (state.first == state.second) {
                result[state.index] = (state.first.code - key).toChar()
                result[state.index + 1] = (state.second.code - key).toChar()
            } else {
                val column = invokeUnwrapped(
                    ::columnMethod,
                    state, state, width, state, state, width, state, state, width, state, state, width, state
                ) as Int
                // Matching columns take the first index from sameColumnMethod and compute the
                // second from the row and column fields.
                if (column == state.secondColumn) {
                    val firstIndex = invokeUnwrapped(
                        ::sameColumnMethod,
                        state, state, width, width, state, state, width, width, state, width, state
                    ) as Int
                    val secondIndex = state.secondRow * width + state.secondColumn
                    result[state.index] = table[firstIndex]
                    result[state.index + 1] = table[secondIndex]
                } else if (state.firstRow == state.secondRow) {
                    // Same row: both columns step one to the left, with wraparound. Example: width
                    // 5, column 0 becomes (0+5-1)%5 = 4.
                    state.firstColumn = (state.firstColumn + width - 1) % width
                    state.secondColumn = (state.secondColumn + width - 1) % width
                    result[state.index] = table[state.firstRow * width + state.firstColumn]
                    result[state.index + 1] = table[state.secondRow * width + state.secondColumn]
                } else {
                    // Otherwise each character takes the other one's column while keeping its own
                    // row.
                    result[state.index] = table[state.firstRow * width + state.secondColumn]
                    result[state.index + 1] = table[state.secondRow * width + state.firstColumn]
                }
            }
            state.index += 2
        }
    }
    for (i in 0 until length) {
        // Every character, the unpaired trailing one included, is XORed with 0x359a as the last
        // step.
        result[i] = (result[i].code xor 0x359a).toChar()
    }
    return String(result)
}
