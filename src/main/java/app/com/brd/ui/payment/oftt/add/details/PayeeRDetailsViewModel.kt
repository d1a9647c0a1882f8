/*
 * Backs a payee details form. Three MutableStateFlows hold the relationship, id and place of birth
 * as the view enters them, and isFormValid combines them so it emits true only when all three are
 * non-empty. Pressing next sends a NavigateToDOBScreen event with date-picker options. Once a date
 * returns through onDOBEntered, the four values are written into the AddOFTTModel taken from the
 * SavedStateHandle, and a NavigateToNextScreen event passes that model on. Events travel through
 * one Channel exposed as a Flow, so each event reaches a single collector.
 */
package app.com.brd.ui.payment.oftt.add.details

import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import app.com.brd.App
import app.com.brd.R
import app.com.brd.ui.payment.oftt.add.AddOFTTModel
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.components.datepicker.DateOption
import com.veldarex.shared.components.datepicker.DatePickerStartDateViewModel
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import app.reflect.MethodLookup
import app.reflect.PositionHolder
import java.lang.reflect.Method
import kotlin.math.sign

class PayeeRDetailsViewModel (savedStateHandle: SavedStateHandle) : BaseViewModel() {

    /**
     * The model is read once, at construction, with a non-null assertion, so building the view
     * model throws if the handle lacks this entry. The key string is built at runtime by decode.
     */
    private val model: AddOFTTModel =
        savedStateHandle[decode(8501 - ((Process.getThreadPriority(0) + 20) shr 6), charArrayOf()).intern()]!!
    internal val relationship = MutableStateFlow("")
    internal val id = MutableStateFlow("")
    internal val placeOfBirth = MutableStateFlow("")

    /**
     * This recomputes whenever any of the three flows changes. For example, relationship "x", id
     * "" and place "y" give false until id gets a character. A value made only of spaces counts as
     * filled.
     */
    internal val isFormValid: Flow<Boolean> = combine(relationship, id, placeOfBirth) { relationship, id, placeOfBirth ->
        relationship.isNotEmpty() && id.isNotEmpty() && placeOfBirth.isNotEmpty()
    }

    /**
     * A channel created with no arguments has no buffer, so send suspends until a collector takes
     * the event. Events wait rather than drop while nothing collects.
     */
    private val payeeRDetailsEventsChannel = Channel<PayeeRDetailsEvent>()
    internal val payeeRDetailsEvents = payeeRDetailsEventsChannel.receiveAsFlow()

    /**
     * These return the same instances as the internal properties, so callers outside the module
     * can read and write the form state.
     */
    fun getRelationship() = relationship
    fun getId() = id
    fun getPlaceOfBirth() = placeOfBirth
    fun isFormValid() = isFormValid
    fun getPayeeRDetailsEvents() = payeeRDetailsEvents

    /**
     * The launched Job is returned so callers can join or cancel it. startYear 1900 sets the
     * earliest year the picker offers.
     */
    fun onNextClicked(): Job {
        return vmScopeLaunch {
            payeeRDetailsEventsChannel.send(
                PayeeRDetailsEvent.NavigateToDOBScreen(
                    DateOption(
                        title = App.getString(R.string.date_of_birth),
                        startYear = 1900,
                        dateFormat = DatePickerStartDateViewModel.DateFormat.DD_MM_YYYY
                    )
                )
            )
        }
    }

    fun onDOBEntered(dateOfBirth: String): Job {
        return vmScopeLaunch {
            // The loader stays up for the one-second delay before anything is stored. If the scope
            // is cancelled during the delay, the rest of this block, hideLoader included, does not
            // run and the model keeps its old values.
            showLoader()
            delay(1000)
            hideLoader()
            // Values are read from the flows at this point, so edits made during the delay are
            // included.
            model.relationship = relationship.value
            model.id = id.value
            model.placeOfBirth = placeOfBirth.value
            model.dateOfBirth = dateOfBirth
            payeeRDetailsEventsChannel.send(PayeeRDetailsEvent.NavigateToNextScreen(model))
        }
    }

    /**
     * Because the class is sealed, a when over these events can be exhaustive.
     */
    sealed class PayeeRDetailsEvent {
        data class NavigateToNextScreen(val model: AddOFTTModel) : PayeeRDetailsEvent()
        data class NavigateToDOBScreen(val dateOption: DateOption) : PayeeRDetailsEvent()
    }

    private companion object {
        private const val DECODE_KEY = -3777011669337263769L

        // Restores an obfuscated string; every character passes through reflectively resolved helpers
        private fun decode(key: Int, chars: CharArray): String {
            // Two passes share one PositionHolder. The first turns each char code into a Long
            // through a reflectively created method, then XORs it with a fixed mask. The second
            // pass narrows each stored Long to a char. Neither loop increments holder.index
            // itself, so the second invoked method must move the index on.
            val holder = PositionHolder()
            holder.key = key
            val length = chars.size
            val values = LongArray(length)
            holder.index = 0
            while (holder.index < chars.size) {
                val index = holder.index
                val c = chars[holder.index]
                val value = try {
                    // The Method is cached under a fixed id and built through createMethod only
                    // when the cache has none.
                    var method = MethodLookup.getCachedMethod(-80743950)
                    if (method == null) {
                        method = MethodLookup.createMethod(
                            36 - TextUtils.getOffsetBefore("", 0),
                            7 - ViewConfiguration.getZoomControlsTimeout().sign,
                            (KeyEvent.keyCodeFromString("") + 36910).toChar(),
                            1162056812,
                            false,
                            "",
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, c.code, holder, holder) as Long
                } catch (e: Throwable) {
                    // This rethrows the cause, so a reflective invocation failure surfaces as the
                    // exception the invoked method threw.
                    throw e.cause ?: e
                }
                // The mask is DECODE_KEY XORed with a constant and is recomputed on each
                // iteration.
                values[index] = value xor (DECODE_KEY xor 0x2513b1a0286094e7L)
                try {
                    var method = MethodLookup.getCachedMethod(2115236661)
                    if (method == null) {
                        method = MethodLookup.createMethod(
                            29 - ExpandableListView.getPackedPositionForChild(0, 0).sign,
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 6,
                            (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
                            -1065380181,
                            false,
                            "",
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, holder, holder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val result = CharArray(length)
            holder.index = 0
            while (holder.index < chars.size) {
                // toInt().toChar() keeps only the low 16 bits of each value.
                result[holder.index] = values[holder.index].toInt().toChar()
                try {
                    var method = MethodLookup.getCachedMethod(2115236661)
                    if (method == null) {
                        method = MethodLookup.createMethod(
                            30 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                            6 - View.MeasureSpec.getMode(0),
                            (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                            -1065380181,
                            false,
                            "",
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, holder, holder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The result has the same length as the input array.
            return String(result)
        }
    }
}
