/*
 * Provides Kotlin extension helpers for views, fragments and text widgets: two switches that
 * choose between test, live and mock network settings, visibility and color helpers, a greeting
 * chosen by hour, and card art chosen by product type. Preference keys, switch labels and
 * product-type markers are not written as literals; decodeXor and decodeTable build them at run
 * time. Both decoders call helper methods fetched through MethodLookup under integer keys, and
 * lookupName builds the names those lookups receive. setupEnvironmentSwitches keeps the two
 * switches mutually exclusive and saves their state through getPreference. After each change of
 * network setting it calls BaseRepo.reInitAll.
 */
package app.com.brd.utils.extensions

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ExpandableListView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.com.brd.App
import app.com.brd.R
import app.com.brd.customviews.SaSearchView
import com.veldarex.bmvbase.base.PasswordViewModel
import app.com.brd.utils.Afternoon
import app.com.brd.utils.Evening
import app.com.brd.utils.InputFilterRange
import app.com.brd.utils.Morning
import app.com.brd.utils.TimeOfDayGreeting
import com.veldarex.network.NetworkBuilder
import com.veldarex.shared.base.repo.BaseRepo
import com.veldarex.network.NetworkBuilder.BuildType
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.extensions.getBooleanDecrypted
import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.getPreference
import com.veldarex.shared.extensions.putAny
import com.veldarex.shared.extensions.setBackgroundTint
import com.veldarex.shared.extensions.visibility
import com.veldarex.shared.extensions.visible
import java.lang.reflect.Method
import java.util.Calendar
import java.util.Locale
import kotlin.ranges.IntRange
import app.reflect.CharIntHolder
import reflect.MethodLookup
import app.reflect.ParsedFields

// Data used to build the names of the reflectively resolved decoding methods
private val NAME_BYTES = byteArrayOf()
/**
 * Masked with 0x3e in decodeXor to give the first argument of lookupName for the advance method.
 */
private const val NAME_SEED = 249

// Keys mixed into every character by decodeXor
private const val KEY_LONG = 4970463725918451325L
/**
 * KEY_LONG, KEY_INT and KEY_CHAR are each xored with the same 64-bit constant inside decodeXor
 * before being mixed in. KEY_INT and KEY_CHAR are then narrowed back to Int and Char, and the
 * whole xor is finally narrowed to a Char, so only the low 16 bits of each key affect the output.
 */
private const val KEY_INT = -917642169
private const val KEY_CHAR = '\u767d'

// Substitution table used by decodeTable and the seed of its row width
private val TABLE = charArrayOf()
/**
 * decodeTable does not use this value directly as the width: it passes its code through the same
 * looked-up map method applied to TABLE, and the code of the returned char becomes the row width.
 */
private const val TABLE_WIDTH = '\u0cf3'

// Points the services at the test server, or at the live one when isLive is set.
internal fun setAPIConfig(context: Context, isLive: Boolean) = NetworkBuilder.buildType(BuildType.Switch(!isLive))

/**
 * Sets up the production and mock switches according to UserSession.buildType. Only the Switch
 * build type shows them and lets the user change settings; Debug leaves everything untouched, and
 * Release hides both switches and turns mock off. In the Switch case the saved states are applied
 * once at setup, and then two listeners keep the switches mutually exclusive. Each listener
 * invokes its callback before saving anything, so the callback sees the new checked value while
 * the preferences still hold the old one.
 */
@SuppressLint("CheckResult")
internal fun Fragment.setupEnvironmentSwitches(
    productionSwitch: SwitchCompat,
    mockSwitch: SwitchCompat,
    mockCheckedChanged: (checked: Boolean) -> Unit,
    productionCheckedChanged: (checked: Boolean) -> Unit
) = when (UserSession.buildType) {
    is BuildType.Switch -> {
        // The production switch is shown only when isDebug() is true, while the mock switch is
        // always shown for this build type.
        productionSwitch.visibility(isDebug())
        mockSwitch.visible()

        // Production defaults to true and mock to false when nothing is stored yet, so a first run
        // starts with production checked and mock off.
        val productionChecked = getPreference().getBooleanDecrypted(
            decodeTable(
                (60 - View.MeasureSpec.getMode(0)).toByte(),
                CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0) + 6,
                charArrayOf()
            ), true
        )
        val mockChecked = getPreference().getBooleanDecrypted(
            decodeTable(
                (Color.alpha(0) + 68).toByte(),
                ViewConfiguration.getScrollFriction().compareTo(0f) + 5,
                charArrayOf()
            ), false
        )
        productionSwitch.isChecked = productionChecked
        NetworkBuilder.setMock(productionChecked)
        mockSwitch.isChecked = mockChecked

        // The label comes from the same saved mock state, so it matches isChecked before any
        // listener is attached.
        mockSwitch.text = if (mockChecked) decodeXor(
            charArrayOf(),
            charArrayOf(),
            (14104 - (android.os.Process.myTid() shr 22)).toChar(),
            android.os.Process.getGidForName("") + 1,
            charArrayOf()
        ) else decodeTable(
            (96 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toByte(),
            4 - TextUtils.getTrimmedLength(""),
            charArrayOf()
        )

        // With mock on, isLive is false and NetworkBuilder gets BuildType.Switch(true); with mock
        // off it gets Switch(false). Every setAPIConfig call in this function is followed directly
        // by BaseRepo.reInitAll.
        setAPIConfig(App.context, !mockChecked)
        BaseRepo.reInitAll()

        // lateinit lets the production listener refer to the mock listener before that listener
        // exists. The reference is only read when the production switch fires, and that cannot
        // happen before both listeners are attached at the end of this branch.
        lateinit var onMockChanged: CompoundButton.OnCheckedChangeListener
        val onProductionChanged: CompoundButton.OnCheckedChangeListener =
            CompoundButton.OnCheckedChangeListener { _, checked ->
                productionCheckedChanged(checked)

                // Save the state
                getPreference().putAny(
                    decodeXor(
                        charArrayOf(),
                        charArrayOf(),
                        TextUtils.getOffsetAfter("", 0).toChar(),
                        225824257 - TextUtils.indexOf("", '0', 0, 0),
                        charArrayOf()
                    ), true
                )
                // Both listeners write the first of these two keys as true and this one as false
                // on every change, whichever switch moved.
                getPreference().putAny(
                    decodeXor(
                        charArrayOf(),
                        charArrayOf(),
                        (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                        (android.os.Process.myPid() shr 22) + 524242977,
                        charArrayOf()
                    ), false
                )

                // Disable mock
                mockSwitch.setOnCheckedChangeListener(null)
                // The mock listener is detached first because setting isChecked fires the attached
                // OnCheckedChangeListener. Without that, unchecking mock here would run
                // onMockChanged, which would uncheck production and change the network setting
                // again.
                mockSwitch.isChecked = false
                mockSwitch.text = decodeTable(
                    (96 - (ViewConfiguration.getTouchSlop() shr 8)).toByte(),
                    (ViewConfiguration.getTouchSlop() shr 8) + 4,
                    charArrayOf()
                )
                // Unlike the two flags above, these putAny calls take a third false argument; the
                // mock state is saved as false to match the switch.
                getPreference().putAny(
                    decodeTable(
                        (68 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toByte(),
                        KeyEvent.getModifierMetaStateMask().toByte() + 7,
                        charArrayOf()
                    ), false, false
                )
                // The mock listener is reattached only after the state change, so later taps on
                // the mock switch are handled again.
                mockSwitch.setOnCheckedChangeListener(onMockChanged)

                // Toggling production either way points the services at the live setting,
                // Switch(false), and calls reInitAll. Only the saved production flag and
                // NetworkBuilder.setMock follow the new checked value.
                setAPIConfig(App.context, true)
                BaseRepo.reInitAll()

                getPreference().putAny(
                    decodeTable(
                        (61 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)).toByte(),
                        Color.red(0) + 6,
                        charArrayOf()
                    ), checked, false
                )
                NetworkBuilder.setMock(checked)
            }

        // This listener is assigned after onProductionChanged, so the lateinit reference above is
        // set before any switch listener is attached.
        onMockChanged = CompoundButton.OnCheckedChangeListener { _, checked ->
            mockSwitch.text = if (checked) decodeXor(
                charArrayOf(),
                charArrayOf(),
                (14105 - android.os.Process.getElapsedCpuTime().compareTo(0L)).toChar(),
                ViewConfiguration.getScrollDefaultDelay() shr 16,
                charArrayOf()
            ) else decodeTable(
                (95 - TextUtils.lastIndexOf("", '0', 0)).toByte(),
                ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 3,
                charArrayOf()
            )
            mockCheckedChanged(checked)

            // Save the state
            getPreference().putAny(
                decodeXor(
                    charArrayOf(),
                    charArrayOf(),
                    View.getDefaultSize(0, 0).toChar(),
                    ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 225824258,
                    charArrayOf()
                ), true
            )
            getPreference().putAny(
                decodeXor(
                    charArrayOf(),
                    charArrayOf(),
                    (ImageFormat.getBitsPerPixel(0) + 1).toChar(),
                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 524242977,
                    charArrayOf()
                ), false
            )

            // Disable production
            productionSwitch.setOnCheckedChangeListener(null)
            // This uses the same detach, set and reattach order as the production listener, so
            // unchecking production here does not fire onProductionChanged.
            productionSwitch.isChecked = false
            getPreference().putAny(
                decodeTable(
                    (android.os.Process.getElapsedCpuTime().compareTo(0L) + 59).toByte(),
                    ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 5,
                    charArrayOf()
                ), false, false
            )
            productionSwitch.setOnCheckedChangeListener(onProductionChanged)

            // The new mock state is saved here, but NetworkBuilder.setMock is set to false
            // whatever that state is; the mock setting is chosen only through setAPIConfig below.
            getPreference().putAny(
                decodeTable(
                    (68 - View.getDefaultSize(0, 0)).toByte(),
                    ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 5,
                    charArrayOf()
                ), checked, false
            )
            NetworkBuilder.setMock(false)

            // Example: checking mock gives setAPIConfig(context, false), so
            // NetworkBuilder.buildType receives Switch(true). Unchecking gives Switch(false), the
            // same live setting the production listener uses.
            setAPIConfig(App.context, !checked)
            BaseRepo.reInitAll()
        }

        // The listeners are attached last, after both exist and the initial isChecked values are
        // set, so setup itself does not trigger them.
        productionSwitch.setOnCheckedChangeListener(onProductionChanged)
        mockSwitch.setOnCheckedChangeListener(onMockChanged)
    }
    // Debug builds leave both switches and the network settings as they are.
    BuildType.Debug -> Unit
    BuildType.Release -> {
        // Release hides both switches and sets NetworkBuilder's mock flag to false without reading
        // any saved preference.
        productionSwitch.gone()
        mockSwitch.gone()
        NetworkBuilder.setMock(false)
    }
}

/**
 * Only VISIBLE counts as visible; INVISIBLE and GONE both give false.
 */
internal val View.isVisible: Boolean get() = visibility == View.VISIBLE

/**
 * Tints the view by password validation state, with Empty, Failure and Success each mapping to one
 * color resource. The when has no else branch, so a new validation state must be given a color
 * here.
 */
@SuppressLint("ResourceAsColor")
internal infix fun View.setPasswordToggleBackground(state: PasswordViewModel.ValidationState) = when (state) {
    //TODO This can't be this hard-coded, it's the colors will be reused
    PasswordViewModel.ValidationState.Empty -> setBackgroundTint(R.color.mischka)
    PasswordViewModel.ValidationState.Failure -> setBackgroundTint(R.color.coral)
    PasswordViewModel.ValidationState.Success -> setBackgroundTint(R.color.mountain_meadow)
}

/**
 * Turns the SaSearchView listener into a single lambda. action receives every non-null query text
 * change, null text is ignored, and submit is reported as handled without calling action.
 * crossinline is needed because action is called from inside the anonymous listener object, not
 * directly in the inline body.
 */
internal inline infix fun SaSearchView.doOnQueryChange(
    crossinline action: (filter: String) -> Unit
) = setOnQueryTextListener(object : SaSearchView.OnQueryTextListener {
    override fun onQueryTextSubmit(query: String?): Boolean = true
    override fun onQueryTextChange(newText: String?): Boolean {
        if (newText != null) action(newText)
        return true
    }
})

/**
 * Resolves the color resource to an ARGB int through the view's own context before applying it,
 * because setBackgroundColor expects the color value, not a resource id.
 */
infix fun View.setBackgroundColorRes(@ColorRes colorRes: Int) =
    setBackgroundColor(ContextCompat.getColor(context, colorRes))

/**
 * Replaces any existing input filters with a single InputFilterRange, so any filter set earlier,
 * such as a maximum length, is dropped.
 */
infix fun EditText.setRange(range: IntRange) {
    filters = arrayOf(InputFilterRange(range))
}

/**
 * Chooses the greeting from the current hour in the device's default time zone; Locale.US affects
 * only calendar conventions, not the hour. Example: 11:59 gives hour 11 and Morning, 16:30 gives
 * hour 16 and Afternoon, and 17:00 gives Evening.
 */
fun TextView.setGreetingText() {
    val calendar = Calendar.getInstance(Locale.US)
    val currentHour = calendar.get(Calendar.HOUR_OF_DAY)

    val timeOfDayGreeting: TimeOfDayGreeting = when (currentHour) {
        in 0..11 -> TimeOfDayGreeting(Morning(context))
        in 12..16 -> TimeOfDayGreeting(Afternoon(context))
        else -> TimeOfDayGreeting(Evening(context))
    }
    text = timeOfDayGreeting.getGreetingFromTimeOfDay()
}

/**
 * Sets card art from the first decoded marker found in productType, checked in the order mc_ubl,
 * visa_ubl, upi_ubl. The checks are case-sensitive substring matches, and if none matches, the
 * background is left as it was.
 */
internal fun View.setCardArtByProductType(productType: String) {
    if (productType.contains(
            decodeXor(
                charArrayOf(),
                charArrayOf('\ub464', '\uc99a'),
                (11510 - AudioTrack.getMinVolume().compareTo(0f)).toChar(),
                ViewConfiguration.getTapTimeout() shr 16,
                charArrayOf()
            )
        )
    ) setBackgroundResource(
        R.drawable.mc_ubl
    ) else if (productType.contains(
            decodeTable(
                (MotionEvent.axisFromString("") + 31).toByte(),
                ViewConfiguration.getScrollFriction().compareTo(0f) + 3,
                charArrayOf()
            )
        )
    ) setBackgroundResource(
        R.drawable.visa_ubl
    ) else if (productType.contains(
            decodeTable(
                ((ViewConfiguration.getTouchSlop() shr 8) + 12).toByte(),
                (ViewConfiguration.getKeyRepeatDelay() shr 16) + 8,
                charArrayOf()
            )
        )
    ) setBackgroundResource(
        R.drawable.upi_ubl
    )
}

// Decodes a string by mixing every character with a running state and the fixed keys
private fun decodeXor(
    seed: CharArray,
    encoded: CharArray,
    seedMask: Char,
    tableOffset: Int,
    table: CharArray
): String {
    // holder carries the loop index and a running value shared with the looked-up methods, which
    // receive it as their only or first argument. For that reason the index is kept in
    // holder.index and not in a local variable.
    val holder = CharIntHolder()
    // seed and table are copied so the per-character updates do not change the caller's arrays.
    // seed needs at least four chars because state is indexed modulo 4, and table needs at least
    // three because shuffle[2] is adjusted.
    val state = seed.copyOf()
    val shuffle = table.copyOf()
    state[0] = (state[0].code xor seedMask.code).toChar()
    shuffle[2] = (shuffle[2].code + tableOffset.toChar().code).toChar()
    val decoded = CharArray(encoded.size)
    holder.index = 0
    try {
        while (holder.index < encoded.size) {
            // Each helper is loaded through MethodLookup.load only when cached gives null for its
            // integer key; otherwise the cached method is used.
            var readLookup = MethodLookup.cached(-616750766)
            if (readLookup == null) {
                val nameByte: Byte = 0
                val nameStart: Byte = nameByte
                readLookup = MethodLookup.load(
                    362 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                    6 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                    (View.resolveSizeAndState(0, 0, 0) + 48927).toChar(),
                    1699824844,
                    false,
                    lookupName(nameByte, nameStart.toShort(), (nameStart - 1).toByte()),
                    arrayOf<Class<*>>(Any::class.java)
                )
            }
            // readIndex and writeIndex come from methods given only holder, so they depend on its
            // current index and value. readIndex selects a char from shuffle, and writeIndex
            // selects which state and shuffle slot this step overwrites.
            val readIndex = (readLookup as Method).invoke(null, holder) as Int

            var writeLookup = MethodLookup.cached(-2127209001)
            if (writeLookup == null) {
                writeLookup = MethodLookup.load(
                    -16777156 - Color.rgb(0, 0, 0),
                    6 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                    ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 43249).toChar(),
                    1062811721,
                    false,
                    "",
                    arrayOf<Class<*>>(Any::class.java)
                )
            }
            val writeIndex = (writeLookup as Method).invoke(null, holder) as Int

            // The state char at index modulo 4 is multiplied by 32718 and passed, with the
            // selected shuffle char, to advance. advance receives holder, and holder.value is read
            // only after this call.
            val stateProduct = state[holder.index % 4].code * 32718
            val stateChar = shuffle[readIndex]
            var advance = MethodLookup.cached(1900689338)
            if (advance == null) {
                val nameByte = (NAME_SEED and 0x3e).toByte()
                val nameStart: Byte = 0
                advance = MethodLookup.load(
                    PointF.length(0f, 0f).compareTo(0f) + 374,
                    7 - SystemClock.elapsedRealtime().compareTo(0L),
                    ((ViewConfiguration.getJumpTapTimeout() shr 16) + 58976).toChar(),
                    -819572188,
                    false,
                    lookupName(nameByte, nameStart.toShort(), (nameStart - 1).toByte()),
                    arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                )
            }
            (advance as Method).invoke(null, holder, stateProduct, stateChar.code)

            // combine mixes the state char in the write slot with the same shuffle char into a new
            // char that replaces that shuffle slot. Because state and shuffle are both rewritten,
            // later characters can depend on all earlier steps.
            val tableProduct = state[writeIndex].code * 32718
            val tableChar = shuffle[readIndex]
            var combine = MethodLookup.cached(622277679)
            if (combine == null) {
                val nameByte = (-NAME_BYTES[2]).toByte()
                val nameStart: Byte = 0
                combine = MethodLookup.load(
                    View.resolveSize(0, 0) + 448,
                    View.MeasureSpec.getMode(0) + 6,
                    (TextUtils.lastIndexOf("", '0', 0) + 59492).toChar(),
                    -1686416975,
                    false,
                    lookupName(nameByte, nameStart.toShort(), (nameStart - 1).toByte()),
                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                )
            }
            val combined = (combine as Method).invoke(null, tableProduct, tableChar.code) as Char

            shuffle[writeIndex] = combined
            state[writeIndex] = holder.value
            // Each output char is the input char xored with the new state char and the three keys.
            // The result is narrowed to Char, so only the low 16 bits of the combined value
            // remain.
            decoded[holder.index] = (encoded[holder.index].code.toLong()
                    xor state[writeIndex].code.toLong()
                    xor (KEY_LONG xor 0x44faa26c9055767dL)
                    xor (KEY_INT.toLong() xor 0x44faa26c9055767dL).toInt().toLong()
                    xor (KEY_CHAR.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong()).toInt().toChar()
            holder.index++
        }
    } catch (e: Throwable) {
        // Method.invoke wraps anything the helper throws in an InvocationTargetException, so the
        // cause is rethrown to surface the helper's own exception. Other failures, which have no
        // cause, are rethrown unchanged.
        throw e.cause ?: e
    }
    return String(decoded)
}

// Decodes a string pair by pair through the substitution table
private fun decodeTable(shift: Byte, length: Int, encoded: CharArray): String {
    // fields holds the pair position, both chars and their rows and columns. It is passed to the
    // looked-up locate and shiftColumn methods, and the branches below read the rows and columns
    // those calls leave in it.
    val fields = ParsedFields()
    try {
        // Each TABLE char is passed through the map method to build the working alphabet; TABLE
        // itself is not modified.
        var alphabet = TABLE
        val mapped = CharArray(alphabet.size)
        for (i in alphabet.indices) {
            var mapLookup = MethodLookup.cached(1367257159)
            if (mapLookup == null) {
                val nameByte: Byte = 3
                val nameStart = (nameByte - 3).toByte()
                mapLookup = MethodLookup.load(
                    ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 321,
                    (ViewConfiguration.getScrollBarSize() shr 8) + 6,
                    (3213 - (KeyEvent.getMaxKeyCode() shr 16)).toChar(),
                    -283978279,
                    false,
                    lookupName(nameByte, nameStart.toShort(), (nameStart - 1).toByte()),
                    arrayOf<Class<*>>(Int::class.java)
                )
            }
            mapped[i] = (mapLookup as Method).invoke(null, alphabet[i].code) as Char
        }
        alphabet = mapped

        // This uses the same key as the map method above, so when TABLE is not empty the method is
        // already cached here; it is applied to TABLE_WIDTH to get the row width.
        var widthLookup = MethodLookup.cached(1367257159)
        if (widthLookup == null) {
            val nameByte: Byte = 3
            val nameStart = (nameByte - 3).toByte()
            widthLookup = MethodLookup.load(
                MotionEvent.axisFromString("") + 321,
                (ViewConfiguration.getEdgeSlop() shr 16) + 6,
                (3212 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                -283978279,
                false,
                lookupName(nameByte, nameStart.toShort(), (nameStart - 1).toByte()),
                arrayOf<Class<*>>(Int::class.java)
            )
        }
        val width = ((widthLookup as Method).invoke(null, TABLE_WIDTH.code) as Char).code

        // The output length comes from length, not encoded.size, so encoded must hold at least
        // length chars.
        val decoded = CharArray(length)
        val pairEnd: Int
        // With an odd length, the last char has no partner and is only shifted down by shift.
        // Example: length 5 decodes positions 0 to 3 as two pairs and position 4 by subtraction
        // alone.
        if (length % 2 != 0) {
            pairEnd = length - 1
            decoded[pairEnd] = (encoded[pairEnd].code - shift).toChar()
        } else {
            pairEnd = length
        }

        if (pairEnd > 1) {
            fields.index = 0
            while (fields.index < pairEnd) {
                fields.firstChar = encoded[fields.index]
                fields.secondChar = encoded[fields.index + 1]
                // A pair of equal chars is not looked up in the alphabet; both chars are shifted
                // down, like the odd last char.
                if (fields.firstChar == fields.secondChar) {
                    decoded[fields.index] = (fields.firstChar.code - shift).toChar()
                    decoded[fields.index + 1] = (fields.secondChar.code - shift).toChar()
                } else {
                    var locate = MethodLookup.cached(-171403031)
                    if (locate == null) {
                        val nameByte: Byte = 5
                        val nameStart = (nameByte - 5).toByte()
                        locate = MethodLookup.load(
                            112 - View.MeasureSpec.getMode(0),
                            5 - ExpandableListView.getPackedPositionChild(0L),
                            (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar(),
                            1269103991,
                            false,
                            lookupName(nameByte, nameStart.toShort(), (nameStart - 1).toByte()),
                            arrayOf<Class<*>>(
                                Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                Any::class.java, Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                Any::class.java, Any::class.java, Int::class.java, Any::class.java
                            )
                        )
                    }
                    // locate receives fields and width, and its Int result is compared with
                    // secondColumn to choose between same-column, same-row and rectangle rules, as
                    // in a Playfair digraph. The rows and columns used afterwards are read from
                    // fields.
                    val column = (locate as Method).invoke(
                        null,
                        fields, fields, width, fields, fields, width, fields,
                        fields, width, fields, fields, width, fields
                    ) as Int

                    // Same column: shiftColumn computes the first index from fields and width,
                    // while the second char keeps its own row and column.
                    if (column == fields.secondColumn) {
                        // Same column
                        var shiftColumn = MethodLookup.cached(-269196218)
                        if (shiftColumn == null) {
                            val nameByte: Byte = 2
                            val nameStart = (nameByte - 2).toByte()
                            shiftColumn = MethodLookup.load(
                                301 - TextUtils.lastIndexOf("", '0'),
                                6 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L),
                                (SystemClock.currentThreadTimeMillis().compareTo(-1L) + 17105).toChar(),
                                1368916440,
                                false,
                                lookupName(nameByte, nameStart.toShort(), (nameStart - 1).toByte()),
                                arrayOf<Class<*>>(
                                    Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                    Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                    Any::class.java, Int::class.java, Any::class.java
                                )
                            )
                        }
                        val firstIndex = (shiftColumn as Method).invoke(
                            null,
                            fields, fields, width, width, fields, fields,
                            width, width, fields, width, fields
                        ) as Int
                        val secondIndex = fields.secondRow * width + fields.secondColumn
                        decoded[fields.index] = alphabet[firstIndex]
                        decoded[fields.index + 1] = alphabet[secondIndex]
                    } else if (fields.firstRow == fields.secondRow) {
                        // Same row
                        fields.firstColumn = (fields.firstColumn + width - 1) % width
                        // Both columns move one step left with wrap-around, and adding width
                        // before the modulo keeps column 0 from going negative. Example with width
                        // 5: columns 0 and 3 become 4 and 2.
                        fields.secondColumn = (fields.secondColumn + width - 1) % width
                        val firstIndex = fields.firstRow * width + fields.firstColumn
                        val secondIndex = fields.secondRow * width + fields.secondColumn
                        decoded[fields.index] = alphabet[firstIndex]
                        decoded[fields.index + 1] = alphabet[secondIndex]
                    } else {
                        // Rectangle: swap the columns
                        val firstIndex = fields.firstRow * width + fields.secondColumn
                        // Each char takes its own row and the other char's column. Example with
                        // width 5: first at row 1 column 3 and second at row 2 column 0 give
                        // firstIndex 1*5+0 = 5 and this index 2*5+3 = 13.
                        val secondIndex = fields.secondRow * width + fields.firstColumn
                        decoded[fields.index] = alphabet[firstIndex]
                        decoded[fields.index + 1] = alphabet[secondIndex]
                    }
                }
                // The index steps by two because each iteration consumes one pair; pairEnd is
                // even, so index + 1 stays below it.
                fields.index += 2
            }
        }

        // The final xor with 0x359a is applied to every char after all substitutions, including
        // the odd last char and equal pairs.
        for (i in 0 until length) {
            decoded[i] = (decoded[i].code xor 0x359a).toChar()
        }
        return String(decoded)
    } catch (e: Throwable) {
        // As in decodeXor, this unwraps the InvocationTargetException thrown by the reflective
        // calls.
        throw e.cause ?: e
    }
}

// Builds the name of a decoding method from NAME_BYTES
private fun lookupName(first: Byte, count: Short, start: Byte): String {
    // size grows by four per count, the array holds 1 - size bytes, and the loop ends when index
    // reaches -size. Every call here passes count 0, so the array holds one byte, the loop returns
    // after writing it, and NAME_BYTES is never read.
    val size = count * 4
    var position = start + 4
    var value = 122 - first
    val bytes = ByteArray(1 - size)
    val last = 0 - size
    var index = -1
    while (true) {
        position++
        index++
        bytes[index] = value.toByte()
        if (index == last) {
            // Each byte is masked with 0xff, so values above 127 become chars 128 to 255 instead
            // of negative codes.
            return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
        }
        value += NAME_BYTES[position]
    }
}
