/*
 * Shows a full-height bottom sheet with a heading, a message, an optional icon and one button, and
 * builds its Bundle keys at run time through reflectively resolved static methods. newInstance
 * writes the texts and icon id into the arguments under the four companion keys and keeps the
 * button callback in memory. onViewCreated reads those keys back and binds the values to the
 * inflated layout. onCreateDialog stretches the sheet to full height once it is shown, and onStart
 * sets the window's dim, animation and background. The keys come from decodeBytes and decodeChars,
 * which call helper methods by id through invokeHidden and name them with methodName.
 */
package com.veldarex.shared.components

import android.app.Dialog
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.veldarex.shared.R
import com.veldarex.shared.databinding.BottomSheetDialogGenericBinding
import com.veldarex.shared.extensions.color
import com.veldarex.shared.extensions.setSingleClickListener
import reflect.CounterHolder
import app.reflect.IntPair
import reflect.MethodLookup
import java.lang.reflect.Method

/**
 * Create instances through newInstance. The no-argument constructor leaves action null and the
 * arguments unset, so the button only dismisses and the properties keep whatever the caller
 * assigned.
 */
class GenericBottomSheetDialog : BottomSheetDialogFragment() {

    /**
     * When arguments exist, onViewCreated overwrites all four of these properties, so values
     * assigned directly only take effect on an instance without arguments.
     */
    var icon: Int? = null
    var heading: String? = null
    var details: String? = null
    var btnText: String? = null

    private var _binding: BottomSheetDialogGenericBinding? = null
    /**
     * Valid only after onCreateView has set _binding. Reading it earlier throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * The callback is not stored in the arguments. A fragment the system recreates after a
     * configuration change or process death therefore has a null action, and its button only
     * dismisses.
     */
    private var action: ((GenericBottomSheetDialog) -> Unit)? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is built, which is why it sits in onCreate and not
        // in onCreateDialog or later.
        setStyle(STYLE_NO_TITLE, R.style.MyStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        _binding = BottomSheetDialogGenericBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing string key yields null and leaves the matching text view empty.
        arguments?.let { args ->
            heading = args.getString(HEADING_KEY)
            details = args.getString(DETAILS_KEY)
            btnText = args.getString(BTN_TEXT_KEY)
            // getInt returns 0 for a missing key, so icon is never null after this block runs, and
            // 0 then reaches setImageResource.
            icon = args.getInt(ICON_KEY)
        }

        binding.apply {
            tvHeading.text = heading
            tvMessage.text = details
            // icon can be null here only when there are no arguments and the caller never set it.
            icon?.let { ivIcon.setImageResource(it) }
            compContinue.btnContinue.apply {
                text = btnText
                // The callback runs before dismiss, so it still sees an attached fragment, and it
                // receives this dialog instance so it can read the fields.
                setSingleClickListener {
                    action?.invoke(this@GenericBottomSheetDialog)
                    dismiss()
                }
            }
            // The back arrow closes the sheet without invoking action.
            arrowBack.setSingleClickListener {
                dismiss()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BottomSheetDialog(requireContext()).apply {
            // The sheet view exists only once the dialog is shown, so sizing and state are applied
            // in this listener. If the material sheet id is not found, the sheet keeps its default
            // height and state.
            setOnShowListener { dialogInterface ->
                val bottomSheet =
                    (dialogInterface as BottomSheetDialog)
                        .findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                        ?: return@setOnShowListener

                BottomSheetBehavior.from(bottomSheet).apply {
                    // Height is forced to MATCH_PARENT before expanding so the expanded state
                    // covers the whole window. skipCollapsed makes a downward drag hide the sheet
                    // instead of stopping at the peek height.
                    setupFullHeight(bottomSheet)
                    state = BottomSheetBehavior.STATE_EXPANDED
                    skipCollapsed = true
                }
            }
        }

    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        // Reassigning the params calls requestLayout. Mutating the existing object alone would not
        // schedule a new layout pass.
        bottomSheet.layoutParams = layoutParams
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, so the window settings are reapplied when the fragment comes
        // back from the background. dialog stays null until onCreateDialog has run.
        this.dialog?.apply {
            window?.apply {
                // A dim amount of 0.8 darkens the content behind the sheet to 80 percent of full
                // dimming.
                setDimAmount(0.8f)
                attributes?.windowAnimations = R.style.LocalSearchDialogAnim
                isCancelable = true
                setBackgroundDrawable(ColorDrawable(color(R.color.transparent)))
            }
        }
    }


    /**
     * Non-const properties here initialize in source order, so the tables declared above the keys
     * are already set when the key initializers call decodeBytes and decodeChars.
     */
    companion object {
        private val NAME_TABLE = byteArrayOf()
        /**
         * Only NAME_SEED and 7 is used, which is 2 for 202. It supplies the first methodName
         * argument inside decodeChars.
         */
        private const val NAME_SEED = 202
        private val ALPHABET: CharArray? = charArrayOf()
        /**
         * decodeBytes passes this value through a reflective call, and the Int that call returns
         * is subtracted from every looked-up table char.
         */
        private const val ALPHABET_SHIFT = 2083946319
        private val USE_CHARS = true
        private val USE_BYTES = true
        private val CHAR_TABLE = charArrayOf()
        /**
         * decodeChars passes this unchanged, together with each position, to its per-character
         * combining call.
         */
        private const val CHAR_SEED = -1257839810911532880L

        /**
         * Each key is computed once, when the companion initializes, and then interned. The four
         * keys must differ from one another, because putString and putInt under an equal key
         * replace the earlier entry.
         */
        @JvmField
        val ICON_KEY: String =
            decodeBytes(byteArrayOf(), null, 127 - View.combineMeasuredStates(0, 0), null).intern()

        @JvmField
        val HEADING_KEY: String =
            decodeBytes(byteArrayOf(), null, TextUtils.indexOf("", '0', 0, 0) + 128, null).intern()

        @JvmField
        val DETAILS_KEY: String = decodeChars(
            KeyEvent.normalizeMetaState(0) + 7,
            ExpandableListView.getPackedPositionGroup(0L).toChar(),
            48 - AndroidCharacter.getMirror('0').code
        ).intern()

        @JvmField
        val BTN_TEXT_KEY: String = decodeChars(
            View.MeasureSpec.getMode(0) + 7,
            ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 23760).toChar(),
            PointF.length(0f, 0f).let { if (it > 0f) 1 else if (it == 0f) 0 else -1 } + 7
        ).intern()

        /**
         * The texts and icon go into the arguments Bundle, so they survive recreation. action is
         * set as a plain property, so it does not.
         */
        fun newInstance(
            heading: String,
            details: String,
            btnText: String,
            icon: Int,
            action: (GenericBottomSheetDialog) -> Unit
        ): GenericBottomSheetDialog {
            val args = Bundle().apply {
                putString(HEADING_KEY, heading)
                putString(DETAILS_KEY, details)
                putString(BTN_TEXT_KEY, btnText)
                putInt(ICON_KEY, icon)
            }
            return GenericBottomSheetDialog().apply {
                this.action = action
                arguments = args
            }
        }

        // Looks up (or creates and caches) a runtime-resolved static method and calls it,
        // rethrowing the underlying cause of any failure.
        private fun invokeHidden(
            id: Int,
            first: Int,
            second: Int,
            third: Char,
            fourth: Int,
            name: () -> String,
            types: Array<Class<*>>,
            vararg args: Any?
        ): Any? =
            try {
                // The name lambda is evaluated only on a cache miss, so methodName runs only when
                // a method has to be created.
                val method = MethodLookup.cached(id)
                    ?: MethodLookup.create(first, second, third, fourth, false, name(), types)
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Reflection wraps exceptions thrown by the target in InvocationTargetException.
                // Rethrowing the cause surfaces the original exception, and a throwable without a
                // cause is rethrown as is.
                throw e.cause ?: e
            }

        // Builds a method name from the name table; bytes are widened as with a zero high byte.
        private fun methodName(first: Byte, second: Byte, third: Int): String {
            // Byte plus Int yields Int, so value accumulates without byte wraparound until it is
            // stored.
            var value = first + 105
            // With third 0, length is 1 and index starts at 3, so the loop stores one char and
            // breaks before reading NAME_TABLE. Both decodeBytes call sites pass third 0.
            val length = 1 - third * 2
            var index = 3 - second * 4
            val out = ByteArray(length)
            var position = 0
            while (true) {
                // toByte keeps the low 8 bits, so a running value of 300 stores 44.
                out[position] = value.toByte()
                index++
                if (++position == length) break
                // Each next char is the previous value plus the next table byte, so NAME_TABLE
                // holds differences between neighbouring chars rather than the chars themselves.
                value += NAME_TABLE[index]
            }
            return String(CharArray(length) { (out[it].toInt() and 0xff).toChar() })
        }

        // Rebuilds a string by mapping the given indices through the shifted alphabet.
        private fun decodeBytes(bytes: ByteArray?, ints: IntArray?, offset: Int, chars: CharArray?): String {
            // The cursor's index and length drive the byte loop. The cursor is handed to the
            // reflective call rather than incremented here.
            val cursor = IntPair()
            // When ALPHABET is non-null, every char is first mapped through a reflective
            // Int-to-Char call into a fresh table. ALPHABET itself is left unchanged.
            var table = ALPHABET
            if (table != null) {
                val source = table
                table = CharArray(source.size) { index ->
                    invokeHidden(
                        884647761,
                        KeyEvent.keyCodeFromString("") + 48,
                        (ViewConfiguration.getTouchSlop() shr 8) + 6,
                        ExpandableListView.getPackedPositionForGroup(0).compareTo(0L).toChar(),
                        -1965636913,
                        { "" },
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!),
                        source[index].code
                    ) as Char
                }
            }
            // The shift is computed once per decode and applies to every output char.
            val shift = invokeHidden(
                -527748713,
                (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 535,
                2 - Process.getGidForName(""),
                ExpandableListView.getPackedPositionType(0L).toChar(),
                1592218633,
                { methodName(7, 0, 0) },
                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!),
                ALPHABET_SHIFT
            ) as Int

            if (USE_BYTES) {
                cursor.length = bytes!!.size
                val out = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    // The source is read from its last element backwards, so the output is
                    // reversed. For three bytes, out[0] comes from bytes[2] and out[2] from
                    // bytes[0], each shifted by offset before the table lookup.
                    out[cursor.index] =
                        (table!![bytes[cursor.length - 1 - cursor.index] + offset].code - shift).toChar()
                    // This call receives the cursor twice and is the only step in the loop body
                    // that can change cursor.index, so the loop ends only if the call advances the
                    // index toward length.
                    invokeHidden(
                        -986271398,
                        View.resolveSize(0, 0) + 296,
                        TextUtils.getOffsetAfter("", 0) + 6,
                        View.getDefaultSize(0, 0).toChar(),
                        2069550276,
                        { methodName(11, 0, 0) },
                        arrayOf<Class<*>>(Any::class.java, Any::class.java),
                        cursor, cursor
                    )
                }
                return String(out)
            }
            if (USE_CHARS) {
                cursor.length = chars!!.size
                val out = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    out[cursor.index] =
                        (table!![chars[cursor.length - 1 - cursor.index].code - offset].code - shift).toChar()
                    invokeHidden(
                        -986271398,
                        View.resolveSize(0, 0) + 296,
                        Color.green(0) + 6,
                        (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                        2069550276,
                        { methodName(11, 0, 0) },
                        arrayOf<Class<*>>(Any::class.java, Any::class.java),
                        cursor, cursor
                    )
                }
                return String(out)
            }
            cursor.length = ints!!.size
            val out = CharArray(cursor.length)
            cursor.index = 0
            while (cursor.index < cursor.length) {
                out[cursor.index] =
                    (table!![ints[cursor.length - 1 - cursor.index] - offset].code - shift).toChar()
                cursor.index++
            }
            return String(out)
        }

        // Rebuilds a string of the given length from the char table, starting at the given position.
        private fun decodeChars(length: Int, key: Char, start: Int): String {
            // The counter is the loop index for both passes below and is reset to 0 before each
            // pass.
            val cursor = CounterHolder()
            // start plus length must stay within CHAR_TABLE, since each position reads
            // CHAR_TABLE[start + position].
            val values = LongArray(length)
            cursor.counter = 0
            while (cursor.counter < length) {
                // position is read once, so both calls and the store use the same index even
                // though the advancing call shares cursor.counter.
                val position = cursor.counter
                val scrambled = invokeHidden(
                    -723015336,
                    112 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L),
                    ImageFormat.getBitsPerPixel(0) + 7,
                    (SystemClock.currentThreadTimeMillis().compareTo(-1L) - 1).toChar(),
                    1787546822,
                    { methodName(0, 0, 0) },
                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!),
                    CHAR_TABLE[start + position].code
                ) as Long
                // The second call combines the first call's Long, the position, CHAR_SEED and the
                // key char code, so the result for a position is computed from all four.
                values[position] = invokeHidden(
                    -1106379734,
                    MotionEvent.axisFromString("") + 536,
                    3 - View.resolveSizeAndState(0, 0, 0),
                    TextUtils.indexOf("", "").toChar(),
                    6396340,
                    {
                        methodName(
                            (NAME_SEED and 7).toByte(),
                            ((NAME_SEED and 7) - 2).toByte(),
                            ((NAME_SEED and 7) - 2).toByte().toInt()
                        )
                    },
                    arrayOf<Class<*>>(
                        Long::class.javaPrimitiveType!!,
                        Long::class.javaPrimitiveType!!,
                        Long::class.javaPrimitiveType!!,
                        Int::class.javaPrimitiveType!!
                    ),
                    scrambled, position.toLong(), CHAR_SEED, key.code
                ) as Long
                // As in decodeBytes, only this call can move cursor.counter, so the loop depends
                // on it advancing.
                invokeHidden(
                    -1087935850,
                    Gravity.getAbsoluteGravity(0, 0) + 414,
                    10 - Gravity.getAbsoluteGravity(0, 0),
                    TextUtils.indexOf("", "", 0).toChar(),
                    21696264,
                    {
                        methodName(
                            NAME_TABLE.size.toByte(),
                            (NAME_TABLE.size - 4).toByte(),
                            (NAME_TABLE.size - 4).toByte().toInt()
                        )
                    },
                    arrayOf<Class<*>>(Any::class.java, Any::class.java),
                    cursor, cursor
                )
            }
            // The chars are produced in a second pass, after every Long has been computed.
            val chars = CharArray(length)
            cursor.counter = 0
            while (cursor.counter < length) {
                // toInt then toChar keeps only the low 16 bits, so 0x10041 and 0x41 give the same
                // char.
                chars[cursor.counter] = values[cursor.counter].toInt().toChar()
                invokeHidden(
                    -1087935850,
                    ImageFormat.getBitsPerPixel(0) + 415,
                    10 - TextUtils.getTrimmedLength(""),
                    View.MeasureSpec.getSize(0).toChar(),
                    21696264,
                    {
                        methodName(
                            NAME_TABLE.size.toByte(),
                            (NAME_TABLE.size - 4).toByte(),
                            (NAME_TABLE.size - 4).toByte().toInt()
                        )
                    },
                    arrayOf<Class<*>>(Any::class.java, Any::class.java),
                    cursor, cursor
                )
            }
            return String(chars)
        }
    }
}
