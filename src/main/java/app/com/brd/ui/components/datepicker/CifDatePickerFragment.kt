/*
 * Shows a date picker of three snapping lists (day names, months, years) filled from view model
 * flows, and returns the chosen date to the previous screen. Item taps go through callbacks built
 * in initAdapter to handleFirst, handleSecond and handleThird, which update the view model and
 * hand the tapped position to updateAdapters. The OK button puts the formatted date into a bundle,
 * posts it as a fragment result and navigates back. The bundle key and request key are built at
 * runtime by the companion decoders, which call static methods resolved by reflection and cached
 * by numeric id.
 */
package app.com.brd.ui.components.datepicker

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Bundle
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearSnapHelper
import app.com.brd.App
import app.com.brd.R
import com.veldarex.shared.extensions.hideGenericButton
import com.veldarex.shared.analytics.AnalyticsProvider
import com.veldarex.shared.analytics.FirebaseEvents
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVMBP
import com.veldarex.shared.components.datepicker.DPDaysNameAdapter
import com.veldarex.shared.components.datepicker.DPMonthsAdapter
import com.veldarex.shared.components.datepicker.DPYearsAdapter
import com.veldarex.shared.components.datepicker.DatePickerStartDateViewModel
import com.veldarex.shared.components.datepicker.attachSnapHelperWithListener
import com.veldarex.shared.components.datepicker.updateAdapters
import com.veldarex.shared.databinding.FragmentSingleDatePickerBinding
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.getHeading
import com.veldarex.shared.extensions.getSubHeading
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.repeatWhenStarted
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.moreoptions.extensions.showTitleAndSubtitle
import java.lang.reflect.Method
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.reflect.IntHolder
import reflect.MethodLookup
import app.reflect.PairHolder

/**
 * The binding inflater and view model class are passed to the base fragment, which supplies
 * binding and viewModel to every method here.
 */
class CifDatePickerFragment :
    BaseFragmentVMBP<
            FragmentSingleDatePickerBinding,
            DatePickerStartDateViewModel,
            >(FragmentSingleDatePickerBinding::inflate, DatePickerStartDateViewModel::class.java) {
    /**
     * Assigned only in initAdapter, so reading any adapter before that call throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var adapterDaysName: DPDaysNameAdapter
    internal lateinit var adapterMonths: DPMonthsAdapter
    internal lateinit var adapterYears: DPYearsAdapter

    /**
     * Setup order matters: the adapters must exist before initRecyclerView attaches them and
     * before addObservers submits lists to them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        hideGenericButton()
        showTitleAndSubtitle(
            getString(R.string.profile), getString(R.string.personal_details)
        )

        binding.root.setBackgroundColor(
            ContextCompat.getColor(
                App.context, R.color
                    .mischka
            )
        )

        binding.componentContinue.btnContinue.apply {
            text = getString(R.string.ok)
            setSingleClickListener {
                AnalyticsProvider.analytics.sendUIEvents(FirebaseEvents.CifUpdate.TAP_SELECT_ON_DATE_SELECTOR)
                // If no date option has been emitted, or it is null, the date is formatted as
                // MM_DD_YYYY.
                val dateFormat =
                    viewModel.dateOption.value?.dateFormat ?: DatePickerStartDateViewModel.DateFormat.MM_DD_YYYY
                // The bundle key is decoded at runtime rather than written as a literal, and
                // intern returns the canonical String instance for that text.
                val resultKey = decodeLongCipher(
                    KeyEvent.getMaxKeyCode() shr 16,
                    (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                    18 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                ).intern()
                // viewModel.getDate supplies the stored value, formatted with the format chosen
                // above.
                val bundle = bundleOf(resultKey to viewModel.getDate(dateFormat))
                val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                // The request key comes from the pair decoder with an empty encoded array, so its
                // text depends only on the shift, the length and the companion tables.
                val requestKey = decodePairCipher(
                    ((if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 120)
                        .toByte(),
                    TextUtils.getTrimmedLength("") + 19,
                    charArrayOf()
                ).intern()
                // Only a listener registered under this same request key receives the bundle. The
                // result is posted before navigateBack so it is already pending when the screen is
                // left.
                setFragmentResult(requestKey, bundle)
                navigateBack()
            }
        }

        buildIn(
            AnimModel(getHeading(), ComponentAnimation.HEADING),
            AnimModel(getSubHeading(), ComponentAnimation.SUB_HEADING)
        )
        // Called after the view and its click listener exist, so the lists are wired and observed
        // only once the layout is ready.
        initAdapter()
        initRecyclerView()
        addObservers()
    }

    private fun initAdapter() {
        // Each adapter receives its own callback object holding this fragment. The handle methods
        // are internal rather than private so those objects can reach them.
        adapterDaysName = DPDaysNameAdapter(CifDatePickerFragmentLambda0(this))
        adapterMonths = DPMonthsAdapter(CifDatePickerFragmentLambda1(this))
        adapterYears = DPYearsAdapter(CifDatePickerFragmentLambda2(this))
    }

    /**
     * Reduces the raw adapter position to an index into the day-name list. For example, with 7
     * entries, position 15 gives 15 % 7 = 1. The list must be non-empty when a tap arrives,
     * because the modulo divides by its size.
     */
    internal fun handleFirst(position: Int) {
            val dayIndex = position % adapterDaysName.currentList.size
            viewModel.onDayNameClicked(dayIndex)
            updateAdapters(position, binding.startDateView.recyclerViewDays)
    }

    internal fun handleSecond(position: Int) {
            // Same reduction for months: with 12 entries, position 25 gives index 1.
            val monthIndex = position % adapterMonths.currentList.size
            viewModel.onMonthClicked(monthIndex)
            // Unlike the day-name handler, this call also passes true together with the day list
            // and its adapter, so updateAdapters receives the day list whenever the month changes.
            updateAdapters(
                position,
                binding.startDateView.recyclerViewMonths,
                true,
                binding.startDateView.recyclerViewDays,
                adapterDaysName
            )
    }

    internal fun handleThird(position: Int) {
            // Same reduction for years, using the current size of the year list, then the same
            // updateAdapters call as for months.
            val yearIndex = position % adapterYears.currentList.size
            viewModel.onYearClicked(yearIndex)
            updateAdapters(
                position,
                binding.startDateView.recyclerYears,
                true,
                binding.startDateView.recyclerViewDays,
                adapterDaysName
            )
    }

    private fun initRecyclerView() {

        binding.startDateView.recyclerViewMonths.apply {
            // Removing the item animator means list updates are applied without change animations.
            // setHasFixedSize tells RecyclerView that adapter changes do not alter its own size,
            // so it can skip relayout of the whole view.
            itemAnimator = null
            setHasFixedSize(true)
            adapter = adapterMonths
            // Each list gets a new LinearSnapHelper, because one snap helper serves one
            // RecyclerView at a time.
            attachSnapHelperWithListener(
                snapHelper = LinearSnapHelper(),
            )
        }
        binding.startDateView.recyclerViewDays.apply {
            itemAnimator = null
            setHasFixedSize(true)
            adapter = adapterDaysName
            attachSnapHelperWithListener(
                snapHelper = LinearSnapHelper(),
            )
        }
        binding.startDateView.recyclerYears.apply {
            itemAnimator = null
            setHasFixedSize(true)
            adapter = adapterYears
            attachSnapHelperWithListener(
                snapHelper = LinearSnapHelper(),
            )
        }
    }

    private fun addObservers() {
        // Each flow is collected in its own launch, so the three collections run side by side and
        // a slow one does not hold up the others.
        repeatWhenStarted {
            launch {
                // collectLatest cancels the handling of an older emission when a newer one
                // arrives, so only the newest list is submitted.
                viewModel.monthsList.collectLatest {
                    adapterMonths.submitList(it)
                }
            }
            launch {
                viewModel.daysNameList.collectLatest {
                    adapterDaysName.submitList(it)
                }
            }
            launch {
                viewModel.yearsList.collectLatest {
                    adapterYears.submitList(it)
                }
            }
            // Styles the progress lines once per run of this block. Months and years use a line
            // height of 4 dp converted to pixels; at a display density of 2.0 that is 4 × 2.0 = 8
            // px.
            launch {
                binding.startDateView.apply {
                    recyclerViewMonths.apply {
                        setLinesHeight(
                            progressColor = ContextCompat.getColor(
                                context, R
                                    .color.oxley_light_green
                            ),
                            lineHeight = TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                4f,
                                resources.displayMetrics
                            ).toInt()

                        )
                    }
                    // The day list sets constantHeight to 0 instead of passing a converted
                    // lineHeight like the other two lists.
                    recyclerViewDays.apply {
                        setLinesHeight(
                            progressColor = ContextCompat.getColor(
                                context, R
                                    .color.oxley_light_green
                            ),
                            constantHeight = 0
                        )
                    }
                    recyclerYears.apply {
                        setLinesHeight(
                            progressColor = ContextCompat.getColor(
                                context, R
                                    .color.oxley_light_green
                            ),
                            lineHeight = TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                4f,
                                resources.displayMetrics
                            ).toInt()

                        )
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        navigateBack()
    }

    companion object {
        /**
         * Passed through the same character decoder as the alphabet in decodePairCipher, and the
         * result is used as the grid width.
         */
        private val encodedGridWidth: Char = '\u0cf2'
        /**
         * Indexed from offset upward in decodeLongCipher, one entry per output character.
         */
        private val longCipherData: CharArray = charArrayOf()
        /**
         * Passed unchanged to every per-character call in decodeLongCipher, together with the
         * character position and the key character.
         */
        private val longCipherKey: Long = -7360002223704749966L
        /**
         * When non-null, it is decoded into a fresh array on every call to decodePairCipher, and
         * that array is then indexed by row * width + column.
         */
        private val pairCipherAlphabet: CharArray? = charArrayOf()
        /**
         * Read by buildLookupName starting at offset * 2 + 4, one byte per step.
         */
        private val lookupNameBytes: ByteArray = byteArrayOf()

        // Looks up a cached reflective method (resolving it on a miss) and calls it,
        // rethrowing the underlying cause of any failure.
        private fun invokeCached(id: Int, args: Array<out Any?>, resolve: () -> Any?): Any? {
            // The resolve lambda runs only when MethodLookup.cached returns null for the id.
            try {
                val method = MethodLookup.cached(id) ?: resolve()
                // The receiver is null, so the resolved method must be static. If resolve returns
                // something other than a Method, the cast throws, and that exception is caught
                // below as well.
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Method.invoke wraps anything the target throws in InvocationTargetException, so
                // rethrowing the cause hands callers the target's own exception. Throwables
                // without a cause are rethrown as they are.
                throw e.cause ?: e
            }
        }

        // Decodes a string stored in the long-based table, one character per entry.
        private fun decodeLongCipher(offset: Int, key: Char, length: Int): String {
            // The IntHolder is the loop counter for both passes. It is advanced only by the
            // reflective call at the end of each pass, so both loops end only if that call moves
            // counter.index forward.
            val counter = IntHolder()
            val values = LongArray(length)
            counter.index = 0
            while (counter.index < length) {
                val position = counter.index
                // Reads beyond offset + length - 1 are never made, so the table needs at least
                // offset + length entries.
                val encoded = longCipherData[offset + position]
                // The first reflective step turns the character code into a Long. The resolve
                // arguments are computed from platform calls only on a cache miss.
                val expanded = invokeCached(-723015336, arrayOf<Any?>(encoded.code)) {
                    val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                    MethodLookup.resolve(
                        MotionEvent.axisFromString("") + 113,
                        TextUtils.getOffsetBefore("", 0) + 6,
                        (1 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1))
                            .toChar(),
                        1787546822,
                        false,
                        buildLookupName(0, 0, 0xf),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                } as Long
                // The second step combines that Long with the position, the shared long key and
                // the key character, so equal table entries at different positions can decode
                // differently.
                val scrambled = invokeCached(
                    -1106379734,
                    arrayOf<Any?>(expanded, position.toLong(), longCipherKey, key.code)
                ) {
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    MethodLookup.resolve(
                        535 - (ViewConfiguration.getEdgeSlop() shr 16),
                        2 - MotionEvent.axisFromString(""),
                        ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) - 1).toChar(),
                        6396340,
                        false,
                        buildLookupName(0, 0, 0xd),
                        arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                    )
                } as Long
                values[position] = scrambled
                // The same holder is passed as both arguments, and this call is what moves
                // counter.index on to the next position.
                invokeCached(-1087935850, arrayOf<Any?>(counter, counter)) {
                    MethodLookup.resolve(
                        413 - ImageFormat.getBitsPerPixel(0),
                        10 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                        Color.blue(0).toChar(),
                        21696264,
                        false,
                        buildLookupName(0, 0, 0xb),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
            }
            // The second pass runs only after every Long has been produced, and restarts the
            // counter at 0.
            val chars = CharArray(length)
            counter.index = 0
            while (counter.index < length) {
                // Keeps only the low 16 bits of each value. For example, 0x10041L becomes Int
                // 65601 and then char 0x0041.
                chars[counter.index] = values[counter.index].toInt().toChar()
                invokeCached(-1087935850, arrayOf<Any?>(counter, counter)) {
                    val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                    MethodLookup.resolve(
                        (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 415,
                        TextUtils.indexOf("", "") + 10,
                        (-1 - TextUtils.lastIndexOf("", '0')).toChar(),
                        21696264,
                        false,
                        buildLookupName(0, 0, 0xb),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
            }
            return String(chars)
        }

        // Decodes a string by substituting character pairs through a grid-shaped alphabet.
        private fun decodePairCipher(shift: Byte, length: Int, encoded: CharArray): String {
            // Holds the current pair position, its two characters and their rows and columns. The
            // reflective calls below receive it and read or write those fields.
            val fields = PairHolder()
            var alphabet = pairCipherAlphabet
            if (alphabet != null) {
                val decodedAlphabet = CharArray(alphabet.size)
                for (index in alphabet.indices) {
                    decodedAlphabet[index] = invokeCached(1367257159, arrayOf<Any?>(alphabet[index].code)) {
                        MethodLookup.resolve(
                            320 - TextUtils.indexOf("", "", 0),
                            6 - TextUtils.indexOf("", ""),
                            ((ViewConfiguration.getLongPressTimeout() shr 16) + 3213).toChar(),
                            -283978279,
                            false,
                            buildLookupName(0, 0, 1),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    } as Char
                }
                alphabet = decodedAlphabet
            }
            val gridWidth = invokeCached(1367257159, arrayOf<Any?>(encodedGridWidth.code)) {
                MethodLookup.resolve(
                    KeyEvent.getDeadChar(0, 0) + 320,
                    (android.os.Process.myTid() shr 22) + 6,
                    (3261 - AndroidCharacter.getMirror('0').code).toChar(),
                    -283978279,
                    false,
                    buildLookupName(0, 0, 1),
                    arrayOf<Class<*>>(Int::class.java)
                )
            } as Char
            val width = gridWidth.code
            val decoded = CharArray(length)
            val pairLength: Int
            // With an odd length, the final character is not part of any pair and is only shifted.
            // For length 5, pairs cover indices 0–3 and index 4 gets encoded[4] - shift.
            if (length % 2 != 0) {
                pairLength = length - 1
                decoded[pairLength] = (encoded[pairLength].code - shift).toChar()
            } else {
                pairLength = length
            }
            // With a length of 0 or 1 there is no full pair, so only the shift and xor steps
            // apply.
            if (pairLength > 1) {
                fields.position = 0
                while (fields.position < pairLength) {
                    fields.firstChar = encoded[fields.position]
                    fields.secondChar = encoded[fields.position + 1]
                    // Two equal characters are not looked up in the grid; each one only has the
                    // shift subtracted.
                    if (fields.firstChar == fields.secondChar) {
                        decoded[fields.position] = (fields.firstChar.code - shift).toChar()
                        decoded[fields.position + 1] = (fields.secondChar.code - shift).toChar()
                    } else {
                        // The column returned here is compared with secondColumn. The branches
                        // then read rows and columns from fields, which this loop itself changes
                        // only in the same-row case.
                        val column = invokeCached(
                            -171403031,
                            arrayOf<Any?>(
                                fields, fields, width, fields, fields, width, fields, fields, width,
                                fields, fields, width, fields
                            )
                        ) {
                            MethodLookup.resolve(
                                111 - TextUtils.indexOf("", '0', 0, 0),
                                5 - TextUtils.lastIndexOf("", '0', 0, 0),
                                (-16777216 - Color.rgb(0, 0, 0)).toChar(),
                                1269103991,
                                false,
                                buildLookupName(0, 0, 3),
                                arrayOf<Class<*>>(
                                    Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                    Any::class.java, Int::class.java, Any::class.java, Any::class.java,
                                    Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                    Any::class.java
                                )
                            )
                        } as Int
                        // Same column: the first index comes from another reflective call, and the
                        // second is computed directly from the second row and column.
                        if (column == fields.secondColumn) {
                            val firstIndex = invokeCached(
                                -269196218,
                                arrayOf<Any?>(
                                    fields, fields, width, width, fields, fields, width, width, fields,
                                    width, fields
                                )
                            ) {
                                val complexToFloat = TypedValue.complexToFloat(0)
                                MethodLookup.resolve(
                                    TextUtils.lastIndexOf("", '0') + 303,
                                    6 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                                    (17106 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1))
                                        .toChar(),
                                    1368916440,
                                    false,
                                    buildLookupName(0, 0, 0),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                        Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                        Any::class.java, Int::class.java, Any::class.java
                                    )
                                )
                            } as Int
                            val secondIndex = fields.secondRow * width + fields.secondColumn
                            decoded[fields.position] = alphabet!![firstIndex]
                            decoded[fields.position + 1] = alphabet[secondIndex]
                        } else if (fields.firstRow == fields.secondRow) {
                            // Same row: each column moves one step left with wraparound. With
                            // width 5, column 0 becomes (0 + 5 - 1) % 5 = 4, and column 3 becomes
                            // 2.
                            fields.firstColumn = (fields.firstColumn + width - 1) % width
                            fields.secondColumn = (fields.secondColumn + width - 1) % width
                            val firstIndex = fields.firstRow * width + fields.firstColumn
                            val secondIndex = fields.secondRow * width + fields.secondColumn
                            decoded[fields.position] = alphabet!![firstIndex]
                            decoded[fields.position + 1] = alphabet[secondIndex]
                        } else {
                            // Different row and column: each character keeps its own row but takes
                            // the other character's column.
                            val firstIndex = fields.firstRow * width + fields.secondColumn
                            val secondIndex = fields.secondRow * width + fields.firstColumn
                            decoded[fields.position] = alphabet!![firstIndex]
                            decoded[fields.position + 1] = alphabet[secondIndex]
                        }
                    }
                    fields.position += 2
                }
            }
            // Applied to every position, including shifted single characters. For example, 0x359B
            // xor 0x359A gives 0x0001.
            for (index in 0 until length) {
                decoded[index] = (decoded[index].code xor 0x359a).toChar()
            }
            return String(decoded)
        }

        // Builds the name passed to the reflective method lookup from the byte table.
        private fun buildLookupName(offset: Int, length: Int, seed: Byte): String {
            // Every byte after the first is the previous value minus the next table byte. If
            // current is 100 and the table byte is 2, the next output byte is 98.
            var current = 120 - seed
            // The output holds length * 2 + 1 bytes; with length 0 the loop returns right after
            // writing the first byte.
            val last = length * 2
            var index = offset * 2 + 4
            val bytes = lookupNameBytes
            val result = ByteArray(last + 1)
            var position = 0
            while (true) {
                result[position] = current.toByte()
                if (position == last) {
                    // Masking with 0xff maps each byte to 0–255, so byte -1 becomes char 255 and
                    // not a negative code.
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                position++
                val delta = bytes[index]
                index++
                current = -delta + current
            }
        }
    }
}
