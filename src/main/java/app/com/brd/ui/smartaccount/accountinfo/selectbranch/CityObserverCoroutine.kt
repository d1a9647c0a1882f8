/*
 * Reacts to a delivered city list for manual branch selection by showing or hiding the city
 * selector, then binding a single-choice chooser to it once the selector's binding is handed over
 * by doOnRender. The chooser's callback runs through ObserverLambda, which receives this same
 * list. onCitySelected stores the chosen position in the fragment's view model, hides the continue
 * and branch components while the list is open, and requests branches for the chosen city when it
 * closes. Each step logs a message built by decrypt, which walks its data one character at a time,
 * using reflectively resolved static methods and a shared CharIntHolder to choose indices and
 * update its key and state copies.
 */
package app.com.brd.ui.smartaccount.accountinfo.selectbranch

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.com.brd.R
import app.com.brd.data.models.smartaccount.SAListOfCitiesModel
import app.com.brd.databinding.LayoutSaItemSelectionBinding
import app.com.brd.ui.components.chooser.SASingleItemChooserComponent
import app.com.brd.utils.extensions.doOnRender
import com.veldarex.shared.extensions.visibility
import app.reflect.CharIntHolder
import reflect.MethodLookup
import timber.log.Timber
import java.lang.reflect.Method

/**
 * Step table read by methodName: each byte is added to a running value to produce the next output
 * byte.
 */
private val METHOD_NAME_BYTES = byteArrayOf()
/**
 * Each of the three KEY_ constants is XORed with the same 64-bit mask inside decrypt, so only the
 * masked values reach the output.
 */
private const val KEY_LONG = 4970463725918451325L
private const val KEY_INT = -1873447299
private const val KEY_CHAR = '\uea85'

/**
 * Holds no state of its own; every member reads or writes the fragment's binding, viewModel or
 * cityChooser.
 */
internal class CityObserverCoroutine(
    private val fragment: SAManualBranchSelectionFragment
) {

    suspend fun invoke(list: List<SAListOfCitiesModel.SACity>) {
        // TextUtils.indexOf on an empty string finds nothing and returns -1, so the seed passed
        // here is character code 0.
        val message = decrypt(
            charArrayOf(),
            charArrayOf(),
            (TextUtils.indexOf("", '0') + 1).toChar(),
            437812779 + ImageFormat.getBitsPerPixel(0),
            charArrayOf()
        ).intern()
        Timber.e(message + list)
        // The root's visibility follows whether the list has any entries, but the chooser below is
        // still bound when the list is empty.
        fragment.binding.componentSelectCity.root.visibility(list.isNotEmpty())

        fragment.binding.componentSelectCity.doOnRender {
            bindCityChooser(list, it)
        }
    }

    private fun bindCityChooser(
        list: List<SAListOfCitiesModel.SACity>,
        binding: LayoutSaItemSelectionBinding
    ) {
        // The list is captured by ObserverLambda, so positions reported back index into the same
        // list whose city names fill the chooser.
        val component = SASingleItemChooserComponent(
            binding = binding,
            title = fragment.getString(R.string.select_city),
            subtitle = fragment.getString(R.string.select_city),
            canSearch = false,
            items = list.map { it.city },
            actionState = ObserverLambda(fragment, list)::invoke
        )

        val selectedPosition = fragment.viewModel.selectedCityItemPosition.value
        val minVolume = AudioTrack.getMinVolume()
        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        // Each sign comparison reduces a framework value to -1, 0 or 1. The seed is therefore
        // 31206 plus the sign of the minimum volume, and the offset is 1 minus the sign of the
        // zoom timeout.
        val message = decrypt(
            charArrayOf(),
            charArrayOf(),
            ((if (minVolume > 0f) 1 else if (minVolume == 0f) 0 else -1) + 31206).toChar(),
            1 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
            charArrayOf()
        ).intern()
        Timber.e(message + selectedPosition)
        // Restores the position kept in the view model, so rebinding after a new list arrives
        // shows the earlier choice again.
        component.setSelectedValue(selectedPosition)

        // Replaces whatever chooser the fragment held, leaving it with the one bound last.
        fragment.cityChooser = component
    }

    /**
     * Expects selectedPosition to be -1 (no choice) or a valid index into list. For example,
     * collapsing with position 2 requests branches for list[2].city.
     */
    internal fun onCitySelected(
        list: List<SAListOfCitiesModel.SACity>,
        isExpanded: Boolean,
        selectedPosition: Int,
    ) {
        // Stored before the expanded check, so a choice made while the list is open is still kept
        // for the next bind.
        fragment.viewModel.selectedCityItemPosition.value = selectedPosition
        fragment.binding.componentContinue.root.visibility(isExpanded.not())
        fragment.binding.componentSelectBranch.root.visibility(isExpanded.not())
        if (isExpanded.not()) {
            if (selectedPosition != -1) {
                val city = list[selectedPosition].city
                val cityMessage = decrypt(
                    charArrayOf(),
                    charArrayOf(),
                    TextUtils.indexOf("", "").toChar(),
                    2081493304 - TextUtils.indexOf("", '0', 0),
                    charArrayOf()
                ).intern()
                Timber.e(cityMessage + city)
                // Only reached when the chooser is collapsed and a city is chosen; while it is
                // expanded, no branch request is made.
                fragment.viewModel.getListOfBranches(city)
            }
        }

        // Runs on every call, expanded or not. getMirror('0') returns '0' because it has no
        // mirror, so the seed here is code 0.
        val message = decrypt(
            charArrayOf(),
            charArrayOf(),
            (AndroidCharacter.getMirror('0').code - 48).toChar(),
            837213289 + TextUtils.lastIndexOf("", '0', 0, 0),
            charArrayOf()
        ).intern()
        Timber.e(message + selectedPosition)

    }
}

// Decodes an obfuscated string; the per-character steps are resolved reflectively.
private fun decrypt(key: CharArray, data: CharArray, seed: Char, offset: Int, state: CharArray): String {
    // The loop counter lives in holder.index, and holder.current is read after the reflective
    // calls, so those calls share this one object.
    val holder = CharIntHolder()
    // The writes below touch only these copies, never the caller's key and state arrays.
    val keyCopy = CharArray(key.size)
    val stateCopy = CharArray(state.size)
    System.arraycopy(key, 0, keyCopy, 0, key.size)
    System.arraycopy(state, 0, stateCopy, 0, state.size)
    keyCopy[0] = (keyCopy[0].code xor seed.code).toChar()
    stateCopy[2] = (stateCopy[2].code + offset).toChar()
    val result = CharArray(data.size)
    holder.index = 0
    while (holder.index < data.size) {
        try {
            // The cached entry is tried first, and resolve runs only when it returns null.
            var stateIndexLookup = MethodLookup.cached(-616750766)
            if (stateIndexLookup == null) {
                val minVolume = AudioTrack.getMinVolume()
                stateIndexLookup = MethodLookup.resolve(
                    (ViewConfiguration.getLongPressTimeout() shr 16) + 362,
                    (if (minVolume > 0f) 1 else if (minVolume == 0f) 0 else -1) + 6,
                    (48926 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                    1699824844,
                    false,
                    methodName(0, 0, 0),
                    arrayOf<Class<*>>(Any::class.java)
                )
            }
            // Invoked with a null receiver, so the resolved method must be static; its Int result
            // indexes stateCopy.
            val stateIndex = (stateIndexLookup as Method).invoke(null, holder) as Int

            var keyIndexLookup = MethodLookup.cached(-2127209001)
            if (keyIndexLookup == null) {
                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                keyIndexLookup = MethodLookup.resolve(
                    (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 60,
                    TextUtils.indexOf("", '0', 0, 0) + 7,
                    ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 43249).toChar(),
                    1062811721,
                    false,
                    "",
                    arrayOf<Class<*>>(Any::class.java)
                )
            }
            val keyIndex = (keyIndexLookup as Method).invoke(null, holder) as Int

            // holder.index % 4 cycles over the first four key chars; for example, index 5 reads
            // keyCopy[1].
            val mixed = keyCopy[holder.index % 4].code * 32718
            val stateChar = stateCopy[stateIndex]
            var stepLookup = MethodLookup.cached(1900689338)
            if (stepLookup == null) {
                stepLookup = MethodLookup.resolve(
                    374 - Color.alpha(0),
                    6 - TextUtils.indexOf("", "", 0, 0),
                    (View.MeasureSpec.getMode(0) + 58976).toChar(),
                    -819572188,
                    false,
                    methodName(0, 14, 0),
                    arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                )
            }
            (stepLookup as Method).invoke(null, holder, mixed, stateChar.code)

            val scrambled = keyCopy[keyIndex].code * 32718
            val nextStateChar = stateCopy[stateIndex]
            var charLookup = MethodLookup.cached(622277679)
            if (charLookup == null) {
                val minVolume = AudioTrack.getMinVolume()
                charLookup = MethodLookup.resolve(
                    448 - (if (minVolume > 0f) 1 else if (minVolume == 0f) 0 else -1),
                    (ViewConfiguration.getJumpTapTimeout() shr 16) + 6,
                    (59491 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar(),
                    -1686416975,
                    false,
                    methodName(0, 13, 0),
                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                )
            }
            // Combines the scaled key char at keyIndex with the current state char to give the
            // state's next char.
            val nextChar = (charLookup as Method).invoke(null, scrambled, nextStateChar.code) as Char

            // The state char and key char at keyIndex are both replaced before the output is
            // mixed, so the output uses the updated key char.
            stateCopy[keyIndex] = nextChar
            keyCopy[keyIndex] = holder.current
            // The masked KEY_INT is cut to 32 bits and the masked KEY_CHAR to 16 bits before they
            // join the XOR. The final toInt().toChar() keeps only the low 16 bits of the whole
            // result.
            result[holder.index] = (data[holder.index].code.toLong() xor
                    keyCopy[keyIndex].code.toLong() xor
                    (KEY_LONG xor 0x44faa26c9055767dL) xor
                    (KEY_INT.toLong() xor 0x44faa26c9055767dL).toInt().toLong() xor
                    (KEY_CHAR.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong()).toInt().toChar()
            holder.index++
        } catch (e: Throwable) {
            // Method.invoke wraps a failure of the called method in InvocationTargetException, so
            // the cause is rethrown. A throwable without a cause is rethrown as it is.
            throw e.cause ?: e
        }
    }
    return String(result)
}

// Builds the name of a reflectively resolved method from the encoded byte table.
private fun methodName(start: Int, base: Byte, length: Short): String {
    // Reading starts at table index 4 - start * 4, and the first output byte is 122 - base * 4.
    // With length 2, last is 6, so seven bytes are written and six table entries are read.
    var index = 4 - start * 4
    val last = length * 3
    var value = 122 - base * 4
    val source = METHOD_NAME_BYTES
    val out = ByteArray(last + 1)
    var position = 0
    while (true) {
        out[position] = value.toByte()
        if (position == last) {
            // ISO-8859-1 maps each byte to the char with the same unsigned code, so the result is
            // exactly last + 1 chars.
            return String(out, Charsets.ISO_8859_1)
        }
        position++
        val step = source[index]
        index++
        value += step
    }
}

/** The city list's open/close state and choice, as ObserverLambda hands them on. */
@Suppress("UNCHECKED_CAST")
internal fun handleObserverResult(
    fragment: SAManualBranchSelectionFragment, list: List<Any>, isExpanded: Boolean, selectedPosition: Int
) = CityObserverCoroutine(fragment).onCitySelected(list as List<SAListOfCitiesModel.SACity>, isExpanded, selectedPosition)
