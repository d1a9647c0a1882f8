/*
 * Backs the professional-details step of a credit card request. It holds the employment type
 * choice, company name and monthly income as state flows and works out whether the form can be
 * submitted. On continue it either reports an income below the minimum or emits the collected
 * data. The card type comes from the saved state, and the minimum income is looked up first by
 * card type and then by employment type. The string keys, list entries and error prefix are built
 * at runtime by the companion's decode helpers, which pass characters to static methods found
 * through MethodLookup.
 */
package app.com.brd.ui.account.cardmanagement.requestcreditcard.professionaldetails

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.com.brd.ui.account.cardmanagement.requestcreditcard.ApiDataModel
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.formatAmount
import com.veldarex.shared.extensions.isValidAmount
import com.veldarex.shared.extensions.removeComma
import com.veldarex.shared.extensions.vmScopeLaunch
import java.lang.reflect.Method
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import reflect.DecodeCursor
import reflect.MethodLookup
import app.reflect.PositionHolder

/**
 * Uses the SavedStateHandle only to read the incoming ApiDataModel once at construction; nothing
 * is written back to it.
 */
class ProfessionalDetailsViewModel(savedStateHandle: SavedStateHandle) :
    BaseViewModel() {
    /**
     * Events are sent by onContinueClick and exposed through credCardsEvents. receiveAsFlow gives
     * each event to a single collector, and with this default channel send suspends until a
     * collector takes the event.
     */
    private val channel = Channel<ChooseCreditCardEvents>()
    val credCardsEvents = channel.receiveAsFlow()

    /**
     * Read once under a decoded key; it is null when the saved state lacks that key, and
     * onContinueClick then throws at its !! on _data.
     */
    private val _data: ApiDataModel? =
        savedStateHandle.get<ApiDataModel>(decode(1 - Gravity.getAbsoluteGravity(0, 0), charArrayOf()))
    /**
     * Wraps the same snapshot, and this class does not update it afterwards.
     */
    val data: LiveData<ApiDataModel?> = MutableLiveData(_data)

    private val _employmentTypeList: MutableLiveData<List<String>> = MutableLiveData()
    val employmentTypeList: LiveData<List<String>> = _employmentTypeList

    /**
     * -1 means no employment type is chosen. isFormValid treats that as invalid, and
     * onContinueClick uses this value as a list index.
     */
    val selectedItemPosition = MutableStateFlow(-1)
    val companyName = MutableStateFlow("")
    val monthlyIncome = MutableStateFlow("")

    /**
     * Holds the latest isFormValid result, but only while that flow is being collected;
     * setBtnState can overwrite it until the next emission replaces it.
     */
    private var btnState = false

    fun getBtnState(): Boolean = btnState
    fun setBtnState(state: Boolean) {
        btnState = state
    }

    /**
     * Minimum monthly income, keyed first by card type and then by employment type, both as
     * decoded strings: three card types with two employment types each. A pair missing from the
     * map has no minimum, so onContinueClick lets it through.
     */
    private val minIncomeMap = mapOf(
        decode(1 - (ViewConfiguration.getKeyRepeatDelay() shr 16), charArrayOf()) to mapOf(
            decode(-Process.getGidForName(""), charArrayOf()) to 30000,
            decode(signOf(SystemClock.elapsedRealtime()), charArrayOf()) to 65000
        ), decode(Color.green(0) + 1, charArrayOf()) to mapOf(
            decode(View.resolveSize(0, 0) + 1, charArrayOf()) to 60000,
            decode(1 - KeyEvent.getDeadChar(0, 0), charArrayOf()) to 125000
        ), decode((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 1, charArrayOf()) to mapOf(
            decode(-TextUtils.indexOf("", '0'), charArrayOf()) to 150000,
            decode(-(KeyEvent.getModifierMetaStateMask().toByte()), charArrayOf()) to 300000
        )
    )

    /**
     * Re-evaluated whenever any of the three flows changes, and the infix and evaluates all three
     * checks. Example: position 0, company "AB" and an income that passes isValidAmount give true;
     * a one-letter company gives false because the length must exceed 1.
     */
    val isFormValid: Flow<Boolean> =
        combine(selectedItemPosition, companyName, monthlyIncome) { item, company, income ->
            btnState = (item != -1) and (company.length > 1) and income.isValidAmount()
            btnState
        }

    /**
     * postValue delivers the two employment types later on the main thread, so
     * employmentTypeList.value can still be null right after construction. The list order decides
     * which entry selectedItemPosition points to.
     */
    init {
        _employmentTypeList.postValue(
            listOf(
                decode(View.combineMeasuredStates(0, 0) + 1, charArrayOf()),
                decode(-TextUtils.lastIndexOf("", '0', 0), charArrayOf())
            )
        )
    }

    fun onContinueClick() = vmScopeLaunch {
        // Throws if no ApiDataModel was in the saved state.
        val cardType = _data!!.cardType
        // Needs the posted list and a selected position inside its bounds; -1 would throw an index
        // error.
        val employmentType =
            employmentTypeList.value!![selectedItemPosition.value]
        // Null when either the card type or the employment type has no entry, which skips the
        // income check.
        val minIncome = minIncomeMap[cardType]?.get(employmentType)
        // The income text, after removeComma, must parse as an Int or toInt throws. Example: with
        // a minimum of 30000, an income reading 25000 fails, while 30000 passes because the
        // comparison is strict.
        if (minIncome != null && monthlyIncome.value.removeComma()
                .toInt() < minIncome
        ) {
            // The message is a decoded prefix followed by the minimum as formatted by
            // formatAmount. The return then stops the call before any CardType event is sent.
            channel.send(
                ChooseCreditCardEvents.ShowErrorMsg(
                    msg = decodeMessage(intArrayOf(), byteArrayOf(), true) + minIncome.toString().formatAmount(),
                )
            )
            return@vmScopeLaunch
        }
        // Carries the incoming card type plus the three form values; monthlyIncome keeps the text
        // as entered, not the removeComma form.
        val data = ApiDataModel(
            cardType = cardType,
            employmentType = _employmentTypeList.value!![selectedItemPosition.value],
            companyName = companyName.value,
            monthlyIncome = monthlyIncome.value,
        )
        channel.send(ChooseCreditCardEvents.CardType(model = data))
    }

    /**
     * Each completed onContinueClick sends exactly one of these: CardType to proceed, or
     * ShowErrorMsg when the income is below the minimum.
     */
    sealed class ChooseCreditCardEvents {
        data class CardType(val model: ApiDataModel) : ChooseCreditCardEvents()

        class ShowErrorMsg(val msg: String) : ChooseCreditCardEvents()
    }

    companion object {
        /**
         * decode uses this in two ways: xored with a fixed constant as the seed for
         * DecodeCursor.expand, and unchanged as an argument to the per-character method.
         */
        private const val KEY_SEED = 4294851354913971567L
        private val NAME_BYTES = byteArrayOf()
        private val MESSAGE_NAME_BYTES = byteArrayOf()
        private val MESSAGE_CHARS = charArrayOf()

        /**
         * The signOf overloads reduce a runtime value to -1, 0 or 1 so it can be folded into
         * decode lengths and MethodLookup.resolve arguments.
         */
        private fun signOf(value: Float): Int = if (value > 0f) 1 else if (value == 0f) 0 else -1

        private fun signOf(value: Double): Int = if (value > 0.0) 1 else if (value == 0.0) 0 else -1

        private fun signOf(value: Long): Int = if (value < 0L) -1 else if (value == 0L) 0 else 1

        /** Looks up a runtime-resolved static method by id, resolving it on first use, and invokes it. */
        private inline fun invokeHidden(id: Int, args: Array<Any?>, create: () -> Any?): Any? =
            try {
                ((MethodLookup.findCached(id) ?: create()) as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // The method comes from MethodLookup's cache by id, or else from create, and is
                // invoked with a null receiver, so it must be static. Method.invoke wraps
                // exceptions from the target, so rethrowing the cause gives callers the original
                // exception; an exception with no cause, such as a failed cast, is rethrown as is.
                throw e.cause ?: e
            }

        /** Builds the name of a runtime-resolved method from [NAME_BYTES]. */
        private fun nameFor(s: Int, b: Int, b1: Int): String {
            // Produces b * 4 + 1 bytes. The first is b1 * 2 + 67, and each later byte is the
            // previous value plus the next NAME_BYTES entry, starting at index 4 - s * 2. Each
            // value keeps its low 8 bits and is read as ISO-8859-1. With b = 0 it returns one byte
            // and reads no entry.
            var value = b1 * 2 + 67
            val last = b * 4
            var index = 4 - s * 2
            val out = ByteArray(last + 1)
            var position = 0
            while (true) {
                out[position] = value.toByte()
                // Checked before the table is read, so the last byte is written without using
                // another entry.
                if (position == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                position++
                value += NAME_BYTES[index]
                index++
            }
        }

        /** Builds the name of a runtime-resolved method from [MESSAGE_NAME_BYTES]. */
        private fun messageNameFor(i: Int, s: Int, s1: Int): String {
            // Uses the same running-sum scheme as nameFor, but the first byte is 106 - i * 2 and
            // index moves forward before each write, so the first entry read is at 4 - s1 * 3.
            var value = 106 - i * 2
            var index = 3 - s1 * 3
            val last = s * 4
            val out = ByteArray(last + 1)
            var position = 0
            while (true) {
                index++
                out[position] = value.toByte()
                if (position == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                value += MESSAGE_NAME_BYTES[index]
                position++
            }
        }

        /** Decodes an encoded string constant. */
        private fun decode(length: Int, data: CharArray): String {
            // The loop body never changes cursor.index; only the second invoked method moves it,
            // so the loop's end depends on that call.
            val cursor = DecodeCursor()
            // Expands data to length characters under a seed derived from KEY_SEED; the first four
            // characters serve only as key material.
            val chars = DecodeCursor.expand(KEY_SEED xor 0xda446ec43d8e9a58uL.toLong(), data, length)
            cursor.index = 4
            while (cursor.index < chars.size) {
                cursor.offset = cursor.index - 4
                val position = cursor.index
                // Each character from position 4 on is xored with one of the first four, chosen by
                // index % 4, then transformed along with its offset past the prefix and KEY_SEED.
                // Example: index 9 uses key character 1 and offset 5.
                val mixed = (chars[cursor.index].code xor chars[cursor.index % 4].code).toLong()
                val offset = cursor.offset.toLong()
                chars[position] = invokeHidden(-212998403, arrayOf(mixed, offset, KEY_SEED)) {
                    MethodLookup.resolve(
                        106 - TextUtils.indexOf("", "", 0),
                        View.getDefaultSize(0, 0) + 6,
                        (53786 - signOf(AudioTrack.getMaxVolume())).toChar(),
                        1294041955, false, nameFor(0, 0, 0),
                        arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java)
                    )
                } as Char
                // advances the cursor
                invokeHidden(1863778244, arrayOf(cursor, cursor)) {
                    MethodLookup.resolve(
                        (ViewConfiguration.getTapTimeout() shr 16) + 60,
                        signOf(PointF.length(0f, 0f)) + 6,
                        (43249 - View.MeasureSpec.getSize(0)).toChar(),
                        -780494246, false, "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
            }
            // Drops the four key characters, so an expanded array of 10 gives a 6-character
            // string; intern makes equal results share one instance.
            return String(chars, 4, chars.size - 4).intern()
        }

        /** Decodes an encoded message from [MESSAGE_CHARS]. */
        private fun decodeMessage(params: IntArray, mask: ByteArray?, reverse: Boolean): String {
            val holder = PositionHolder()
            // params holds, in order, the start index, length, shift and rotation. The steps run
            // as character mapping, slicing, optional mask chaining, rotation, reversal, then
            // shift.
            val start = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var source = MESSAGE_CHARS
            val mapped = CharArray(source.size)
            // Every MESSAGE_CHARS character is passed through one resolved method before the slice
            // is taken.
            for (i in source.indices) {
                mapped[i] = invokeHidden(848394456, arrayOf(source[i].code)) {
                    MethodLookup.resolve(
                        (ViewConfiguration.getScrollBarSize() shr 8) + 78,
                        5 - TextUtils.indexOf("", '0', 0, 0),
                        (TextUtils.indexOf("", "", 0) + 10756).toChar(),
                        -1929568954, false, messageNameFor(0, 0, 0),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                } as Char
            }
            source = mapped
            var chars = CharArray(length)
            // Copies length characters from start; start + length must not exceed the table size.
            System.arraycopy(source, start, chars, 0, length)
            if (mask != null) {
                val unmasked = CharArray(length)
                holder.position = 0
                var previous = '\u0000'
                while (holder.position < length) {
                    val position = holder.position
                    val current = chars[holder.position]
                    // A mask byte of 1 picks one of two methods. Both receive the current
                    // character and the previous output character, so each result depends on the
                    // one before it, and position 0 is paired with the null character.
                    if (mask[holder.position].toInt() == 1) {
                        unmasked[position] = invokeHidden(-712647920, arrayOf(current.code, previous.code)) {
                            MethodLookup.resolve(
                                484 - signOf(CdmaCellLocation.convertQuartSecToDecDegrees(0)),
                                7 - signOf(ViewConfiguration.getZoomControlsTimeout()),
                                (33512 - View.MeasureSpec.getSize(0)).toChar(),
                                1810480782, false, messageNameFor(2, 0, 0),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )
                        } as Char
                    } else {
                        unmasked[position] = invokeHidden(2099920266, arrayOf(current.code, previous.code)) {
                            MethodLookup.resolve(
                                (ViewConfiguration.getTapTimeout() shr 16) + 72,
                                KeyEvent.getModifierMetaStateMask().toByte() + 7,
                                ((ViewConfiguration.getTouchSlop() shr 8) + 18001).toChar(),
                                -1018800108, false, "",
                                arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )
                        } as Char
                    }
                    previous = unmasked[holder.position]
                    // advances the holder's position
                    invokeHidden(541561906, arrayOf(holder, holder)) {
                        MethodLookup.resolve(
                            461 - signOf(ViewConfiguration.getScrollFriction()),
                            (Process.myPid() shr 22) + 6,
                            (54380 - signOf(AudioTrack.getMaxVolume())).toChar(),
                            -1641287252, false, messageNameFor(1, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                }
                chars = unmasked
            }
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                // Rotates left by rotation, which must not exceed length: with length 5 and
                // rotation 2, abcde becomes cdeab.
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // Runs after rotation and before the shift; the call in onContinueClick passes true.
            if (reverse) {
                val reversed = CharArray(length)
                holder.position = 0
                while (holder.position < length) {
                    reversed[holder.position] = chars[length - holder.position - 1]
                    holder.position++
                }
                chars = reversed
            }
            // Subtracts shift from every character code; a code below shift wraps because toChar
            // keeps the low 16 bits.
            if (shift > 0) {
                holder.position = 0
                while (holder.position < length) {
                    chars[holder.position] = (chars[holder.position].code - shift).toChar()
                    holder.position++
                }
            }
            // Interned like the results of decode.
            return String(chars).intern()
        }
    }
}
