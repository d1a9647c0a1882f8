/*
 * A bottom-sheet dialog that shows a title, an optional message, an icon and a vertical list of
 * buttons, and reports the tapped button's position to a callback. `create` puts the title,
 * message and icon into the arguments Bundle, and keeps the tint, icon background, button labels
 * and callback in plain instance fields. `onViewCreated` reads the Bundle back through the
 * `EXTRA_` constants and binds everything to the layout. The Bundle keys and those constants are
 * not written as literals. They come from two companion helpers, which run their per-character
 * steps through methods fetched at runtime by `MethodLookup`, found first by integer id in its
 * cache.
 */
package app.com.brd.ui.dialogs

import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.LinearLayoutManager
import app.com.brd.R
import app.com.brd.data.adapters.GenericDialogBoxAdapter
import app.com.brd.databinding.FragmentGenericDialogBinding
import app.reflect.CharIntHolder
import reflect.MethodLookup
import app.reflect.PairHolder
import com.veldarex.shared.base.bottomsheets.BaseBottomSheetDialogFragment
import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.setTint
import java.lang.reflect.Method
import java.util.ArrayList

/**
 * The layout binding is inflated by the base class through
 * `FragmentGenericDialogBinding::inflate`; `binding` is used only from `onViewCreated` onward.
 */
class GenericDialogBox : BaseBottomSheetDialogFragment<FragmentGenericDialogBinding>(
    FragmentGenericDialogBinding::inflate
) {

    companion object {
        /**
         * `decodeKey` never uses these four constants directly: each is XORed with a fixed mask
         * first, so only the masked value reaches the output.
         */
        private val keyLong = 4970463725918451325L
        private val keyInt = 1084442001
        private val keyChar = '\u767d'
        private val seedMask = 8153163191342864747L

        /**
         * `buildName` adds these bytes one by one to build a name; a call with `length` 0 returns
         * before reading any of them.
         */
        private val nameBytes = byteArrayOf()
        private const val NAME_OFFSET = 16

        /**
         * Computed once, when the companion object initialises; the mask and shift arguments come
         * from platform calls on fixed inputs, not from literals.
         */
        private val EXTRA_TITLE = decodeKey(
            charArrayOf(),
            charArrayOf(),
            (TextUtils.indexOf("", '0', 0, 0) + 1).toChar(),
            (Process.getThreadPriority(0) + 20) shr 6,
            charArrayOf()
        )
        private val EXTRA_MESSAGE = decodeKey(
            charArrayOf(),
            charArrayOf(),
            (View.MeasureSpec.getSize(0) + 38848).toChar(),
            KeyEvent.getDeadChar(0, 0),
            charArrayOf()
        )
        private val EXTRA_ICON = decodeKey(
            charArrayOf(),
            charArrayOf(),
            KeyEvent.normalizeMetaState(0).toChar(),
            -1257089647 - KeyEvent.getDeadChar(0, 0),
            charArrayOf()
        )

        /**
         * Creates an instance of [GenericDialogBox] with the provided parameters.
         *
         * @param title The title of the dialog.
         * @param message The description/message of the dialog.
         * @param icon The icon resource ID to display.
         * @param colorFilterTint Optional color tint for the icon.
         * @param iconBackgroundColor Background color resource for the icon contour.
         * @param buttons List of button labels.
         * @param actionClickListener Callback to handle button clicks, where `selected` is the button position.
         * @return An instance of [GenericDialogBox].
         */
        fun create(
            title: String,
            message: String = "",
            @DrawableRes icon: Int,
            @ColorInt colorFilterTint: Int? = null,
            @ColorRes iconBackgroundColor: Int = R.color.mischka,
            buttons: ArrayList<String>,
            actionClickListener: (selected: Int) -> Unit
        ): GenericDialogBox {
            // Only the title, message and icon are put in the Bundle; each key comes from
            // `decodeSeed`, with a seed offset by a platform call.
            val bundle = Bundle().apply {
                putString(decodeSeed(19031 - (Process.myTid() shr 22), charArrayOf()), title)
                putString(decodeSeed(TextUtils.getOffsetAfter("", 0) + 37663, charArrayOf()), message)
                putInt(decodeSeed((ViewConfiguration.getScrollDefaultDelay() shr 16) + 54917, charArrayOf()), icon)
            }

            // These settings go into fields, not the Bundle, so they exist only on this instance;
            // `onViewCreated` closes the sheet when the callback is missing.
            val genericDialogBox = GenericDialogBox()
            genericDialogBox.tint = colorFilterTint
            genericDialogBox.iconBackgroundColor = iconBackgroundColor
            genericDialogBox.listOfButtons = buttons
            genericDialogBox.actionClicked = actionClickListener

            // The arguments are attached last, after every field is set, and the instance is
            // returned ready to show.
            genericDialogBox.arguments = bundle
            return genericDialogBox
        }

        /** Decodes a string from the key, data and table arrays, using methods resolved at runtime. */
        private fun decodeKey(key: CharArray, data: CharArray, mask: Char, shift: Int, table: CharArray): String {
            // Shared mutable state: the loop index and a char value that the reflected methods
            // read and update on each pass.
            val state = CharIntHolder()
            // Working copies, so the in-place edits below never change the caller's `key` or
            // `table` arrays.
            val keyCopy = CharArray(key.size)
            val tableCopy = CharArray(table.size)
            System.arraycopy(key, 0, keyCopy, 0, key.size)
            System.arraycopy(table, 0, tableCopy, 0, table.size)
            // Only the first key char is XORed with `mask`, and only table slot 2 is shifted. So
            // `key` needs at least one entry and `table` at least three.
            keyCopy[0] = (keyCopy[0].code xor mask.code).toChar()
            tableCopy[2] = tableCopy[2] + shift
            val result = CharArray(data.size)
            state.index = 0
            // Each input char in `data` produces exactly one output char, at the same index.
            while (state.index < data.size) {
                val first = try {
                    // A cached `Method` for this id is reused; on a miss, `resolve` builds one
                    // from the remaining arguments. It is called as a static method, with a null
                    // receiver.
                    val method = (MethodLookup.getCached(-616750766) ?: MethodLookup.resolve(
                        (ViewConfiguration.getEdgeSlop() shr 16) + 362,
                        6 - Gravity.getAbsoluteGravity(0, 0),
                        (TextUtils.getTrimmedLength("") + 48927).toChar(),
                        1699824844,
                        false,
                        buildName(0, 0, 0),
                        arrayOf<Class<*>>(Any::class.java)
                    )) as Method
                    method.invoke(null, state) as Int
                } catch (e: Throwable) {
                    // A reflective call wraps the callee's exception; rethrowing `cause` lets the
                    // original exception surface instead of the wrapper.
                    throw e.cause ?: e
                }
                val second = try {
                    val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val method = (MethodLookup.getCached(-2127209001) ?: MethodLookup.resolve(
                        60 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                        6 - View.resolveSizeAndState(0, 0, 0),
                        (java.lang.Long.signum(SystemClock.uptimeMillis()) + 43248).toChar(),
                        1062811721,
                        false,
                        "",
                        arrayOf<Class<*>>(Any::class.java)
                    )) as Method
                    method.invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The key is read by index modulo 4, so indexes 0 to 3 repeat. For example, index
                // 6 reads key slot 2, so `key` must hold at least four chars.
                val product = keyCopy[state.index % 4].code * 32718
                val tableChar = tableCopy[first]
                try {
                    val asFloat = TypedValue.complexToFloat(0)
                    val method = (MethodLookup.getCached(1900689338) ?: MethodLookup.resolve(
                        (ViewConfiguration.getEdgeSlop() shr 16) + 374,
                        6 - (if (asFloat > 0.0f) 1 else if (asFloat == 0.0f) 0 else -1),
                        (58976 - View.MeasureSpec.getMode(0)).toChar(),
                        -819572188,
                        false,
                        buildName(nameBytes[3].toInt(), 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                    )) as Method
                    // This call gets the state plus two ints, and its return value is discarded.
                    method.invoke(null, state, product, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val secondProduct = keyCopy[second].code * 32718
                val secondTableChar = tableCopy[first]
                val next = try {
                    val method = (MethodLookup.getCached(622277679) ?: MethodLookup.resolve(
                        448 - (ViewConfiguration.getEdgeSlop() shr 16),
                        (KeyEvent.getMaxKeyCode() shr 16) + 6,
                        (java.lang.Long.signum(SystemClock.elapsedRealtime()) + 59490).toChar(),
                        -1686416975,
                        false,
                        buildName((NAME_OFFSET - 3).toByte().toInt(), 0, 0),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                    )) as Method
                    method.invoke(null, secondProduct, secondTableChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Writing back into `tableCopy` and `keyCopy` means later iterations read values
                // changed by earlier ones, so the output for one char depends on every char before
                // it.
                tableCopy[second] = next
                keyCopy[second] = state.value
                // The output is the data char XOR the updated key char XOR the three masked
                // constants. The `Int` and `Char` terms are cut down before widening again, so
                // only their low 32 and 16 bits count; the final `toInt().toChar()` keeps the low
                // 16 bits.
                result[state.index] = (data[state.index].code.toLong()
                        xor keyCopy[second].code.toLong()
                        xor (keyLong xor 0x44faa26c9055767dL)
                        xor (keyInt.toLong() xor 0x44faa26c9055767dL).toInt().toLong()
                        xor (keyChar.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong())
                    .toInt().toChar()
                state.index++
            }
            return String(result)
        }

        /** Builds a method name from [nameBytes], starting at the given values. */
        private fun buildName(start: Int, offset: Byte, length: Short): String {
            // With `length` n, `count` is 4n, the array has 1 − 4n bytes, and the loop stops at
            // index −4n. So `length` must be zero or negative.
            val count = length * 4
            // The first byte is 122 − 4·`start`; for example, `start` 0 gives 122. Each later byte
            // is the previous one plus the next entry of `nameBytes`.
            var current = 122 - start * 4
            var position = offset * 2 + 4
            val bytes = ByteArray(1 - count)
            val last = 0 - count
            var i = -1
            while (true) {
                // Trace for `length` 0: `count` 0, one-byte array, `last` 0. Then i becomes 0, the
                // first byte is written, and the name is returned without touching `nameBytes`.
                i++
                bytes[i] = current.toByte()
                if (i == last) {
                    // ISO-8859-1 maps each byte to exactly one char, so the name has as many chars
                    // as bytes were written.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                current += nameBytes[position]
                position++
            }
        }

        /** Decodes a string from the seed and data array, using methods resolved at runtime. */
        private fun decodeSeed(seed: Int, data: CharArray): String {
            // The holder carries the seed and the current index, and is passed to both reflected
            // methods.
            val state = PairHolder()
            state.seed = seed
            val values = LongArray(data.size)
            state.index = 0
            while (state.index < data.size) {
                // The position and char are taken before the calls, because the state object the
                // calls receive holds the index.
                val position = state.index
                val code = data[state.index]
                val decoded = try {
                    val method = (MethodLookup.getCached(-80743950) ?: MethodLookup.resolve(
                        TextUtils.getOffsetAfter("", 0) + 36,
                        6 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                        ((ViewConfiguration.getTouchSlop() shr 8) + 36910).toChar(),
                        1162056812,
                        false,
                        "",
                        arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                    )) as Method
                    method.invoke(null, code.code, state, state) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Each decoded `Long` is XORed with `seedMask`, itself unmasked by a fixed
                // constant, and stored for the second pass.
                values[position] = decoded xor (seedMask xor 0x2513b1a0286094e7L)
                try {
                    val method = (MethodLookup.getCached(2115236661) ?: MethodLookup.resolve(
                        TextUtils.getOffsetAfter("", 0) + 30,
                        6 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                        View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                        -1065380181,
                        false,
                        "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )) as Method
                    // The loop body never increments `state.index` itself; it only ends if this
                    // call moves the index forward.
                    method.invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val chars = CharArray(data.size)
            // The second pass restarts at 0 and moves forward through the same resolved method id
            // as the first pass.
            state.index = 0
            while (state.index < data.size) {
                // Narrowing to `Int` and then `Char` keeps only the low 16 bits of each stored
                // value.
                chars[state.index] = values[state.index].toInt().toChar()
                try {
                    val method = (MethodLookup.getCached(2115236661) ?: MethodLookup.resolve(
                        TextUtils.lastIndexOf("", '0') + 31,
                        6 - java.lang.Long.signum(ExpandableListView.getPackedPositionForGroup(0)),
                        (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
                        -1065380181,
                        false,
                        "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )) as Method
                    method.invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(chars)
        }
    }

    /**
     * When null, the icon keeps its drawable's own colours.
     */
    private var tint: Int? = null
    /**
     * `create` always sets this field, to `R.color.mischka` when no colour is given; it stays null
     * only on an instance built some other way.
     */
    private var iconBackgroundColor: Int? = null

    /**
     * Set only by `create`. An instance without a callback is dismissed before this field is read,
     * so the lateinit access never happens uninitialised on that path.
     */
    private lateinit var listOfButtons: ArrayList<String>
    private var actionClicked: ((position: Int) -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A sheet that the system rebuilds (rotation, process restore) has only the defaults above, not its caller's
        // buttons and callback; it closes, and the caller's screen, rebuilt too, lets the user open a new one.
        val actionClicked = actionClicked ?: return dismiss()
        // With no arguments nothing is bound, and the sheet shows its empty layout.
        arguments?.let { args ->
            binding.apply {
                btnClose.setSingleClickListener { dismiss() }
                tvTitle.text = args.getString(EXTRA_TITLE)
                // A missing or blank message hides the message view instead of leaving an empty
                // gap.
                args.getString(EXTRA_MESSAGE)?.let {
                    if (it.isNotBlank())
                        binding.tvMsg.text = it
                    else
                        binding.tvMsg.gone()
                } ?: binding.tvMsg.gone()
                ivAlert.setImageResource(args.getInt(EXTRA_ICON))
                tint?.let { ivAlert.setTint(it) }

                iconBackgroundColor?.let {
                    // A transparent background gets `_7sdp` of padding on every side of the icon.
                    // The background resource is then applied in either case.
                    if (it == R.color.transparent){
                        resources.getDimensionPixelSize(R.dimen._7sdp).let {
                            binding.ivAlert.setContentPadding(it, it, it, it)
                        }
                    }
                    binding.ivAlert.setBackgroundResource(it)
                }

                recyclerView.apply {
                    // The adapter receives this fragment, the labels and the non-null callback
                    // taken above.
                    layoutManager = LinearLayoutManager(requireContext())
                    setHasFixedSize(true)
                    adapter = GenericDialogBoxAdapter(
                        this@GenericDialogBox,
                        listOfButtons,
                        actionClicked
                    )
                }
            }
        }
    }


}
