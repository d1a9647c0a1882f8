/*
 * Collects gender, place of birth, monthly income and CNIC for one step of account setup, then
 * submits them through SmartAccountRepo. Building the view model starts loading a list-of-values
 * response, and the city list is filled from it. A continue call first checks the income, then
 * copies the selections into SmartAccountSession, then saves. The save reads its inputs back from
 * that session, so the order of these calls matters. Results reach the UI as Events sent over a
 * channel. Gender labels and server response codes are produced at runtime by the companion's
 * decode helpers, which call methods found by reflection.
 */
package app.com.brd.ui.smartaccount.accountinfo.inputdetails

import android.graphics.Color
import android.graphics.PointF
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import app.com.brd.data.api.helpers.SmartAccountSession
import app.com.brd.data.models.smartaccount.SAAccountPrefLOVModel
import app.com.brd.data.repo.smartaccount.SmartAccountRepo

import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.isError
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch

import java.lang.reflect.Method

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

import reflect.CounterHolder
import reflect.MethodLookup
import app.reflect.PairHolder

/**
 * The repository is used twice: once for the list-of-values fetch started in init, and once for
 * the step-four save.
 */
class SAInputDetailsViewModel constructor(
    private val repoSmartAccount: SmartAccountRepo
) : BaseViewModel() {

    /**
     * A default Channel has no buffer, so each send suspends until a collector takes the event,
     * and each event reaches only one collector of the flow.
     */
    val _channel = Channel<Events>()
    val channel = _channel.receiveAsFlow()

    /**
     * Built once at construction from two decoded strings; selectedGenderPosition indexes into
     * this list.
     */
    private val _genders = MutableStateFlow(listOf(
        decryptKeyString(
            charArrayOf(),
            3 - android.os.Process.getGidForName(""),
            (ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 3).toByte()
        ),
        decryptKeyString(
            charArrayOf(),
            6 - PointF.length(0.0f, 0.0f).compareTo(0.0f),
            (48 - android.os.Process.getElapsedCpuTime().compareTo(0L)).toByte()
        )
    ))
    val genders = _genders.asStateFlow()

    /**
     * -1 means no choice yet. Read selectedGender only after a real position is set, because -1 is
     * out of range for the list.
     */
    val selectedGenderPosition = MutableStateFlow(-1)

    val selectedGender: String
        get() = _genders.value[selectedGenderPosition.value]

    /**
     * Stays empty until the list-of-values response arrives and onSmartAccountLOVLoaded copies its
     * cities in.
     */
    private val allCities = MutableStateFlow(emptyList<SAAccountPrefLOVModel.City>())
    val cities = allCities.asStateFlow()

    val selectedCityPosition = MutableStateFlow(-1)

    /**
     * Has the same precondition as selectedGender: selectedCityPosition must be a valid index into
     * the loaded cities.
     */
    val selectedPlace: String
        get() = allCities.value[selectedCityPosition.value].city

    /**
     * Holds the raw text as typed and is parsed only when validated, so any string can be stored.
     */
    val _monthlyIncome = MutableStateFlow("")
    val monthlyIncome = _monthlyIncome.asStateFlow()

    val cnic = MutableStateFlow("")

    fun onMonthlyIncomeChange(monthlyIncome: String) {
        this._monthlyIncome.value = monthlyIncome
    }

    /**
     * Text that is empty, not numeric or too large for a Long becomes 0 and fails. For example
     * "999" gives false, "1000" gives true and "abc" gives false.
     */
    fun isIncomeValid(): Boolean {
        val income = this.monthlyIncome.value.toLongOrNull() ?: 0L
        return income >= 1000
    }

    /**
     * True only when both spinners have a selection and the income passes the same check that
     * onContinueClick uses.
     */
    val hasAllData: Boolean get() {
        return selectedGenderPosition.value != -1 &&
                selectedCityPosition.value != -1 &&
                isIncomeValid()
    }

    /**
     * The income is checked again here, so the guard holds even if the UI did not consult
     * hasAllData first.
     */
    fun onContinueClick(cnic: String) {
        vmScopeLaunch {
            if (!isIncomeValid()) {
                _channel.send(Events.ShowIncomeLimitDialog)
            } else {
                // The session must be filled before saveSmartAccountUBL runs, because that method
                // reads every input back from SmartAccountSession rather than from this view
                // model.
                SmartAccountSession.cnic = cnic
                SmartAccountSession.gender = selectedGender
                SmartAccountSession.placeOfBirth = selectedPlace
                SmartAccountSession.monthlyIncome = this@SAInputDetailsViewModel._monthlyIncome.value
                saveSmartAccountUBL()
            }
        }
    }

    /**
     * The fetch starts as soon as the view model is built, so cities can be empty while the screen
     * first renders.
     */
    init {
        getSmartAccountLOV()
    }

    private fun getSmartAccountLOV() = vmScopeLaunch {
        showLoader()
        val result = repoSmartAccount.getSmartAccountLOV()
        when (result) {
            is Result.Success -> {
                hideLoader()
                // A transport-level Success can still carry a failed response flag, which is
                // reported with the server's return message.
                if (result.data.response.isSuccessful()) {
                    // Stored before onSmartAccountLOVLoaded runs, because that method reads the
                    // model back from the session.
                    SmartAccountSession.saAccountPrefLOVModel = result.data
                    onSmartAccountLOVLoaded()
                } else {
                    sendErrorEvent(result.data.strReturnMessage)
                }
            }
            is Result.Error -> {
                sendErrorEvent(result.error)
            }
        }
    }

    private fun onSmartAccountLOVLoaded() {
        // If no model is stored, this returns early and cities stay as they were.
        val response = SmartAccountSession.saAccountPrefLOVModel ?: return
        allCities.value = response.outDSLOV.citiesList
    }

    /**
     * Public and reads only from SmartAccountSession, so a direct caller must fill cnic, gender,
     * placeOfBirth and monthlyIncome first, as onContinueClick does.
     */
    fun saveSmartAccountUBL() = vmScopeLaunch {
        showLoader()
        val cnic = SmartAccountSession.cnic
        val gender = SmartAccountSession.gender
        val placeOfBirth = SmartAccountSession.placeOfBirth
        val monthlyIncome = SmartAccountSession.monthlyIncome

        val result = repoSmartAccount.saveSmartAccountStep4(
            cnic,
            gender,
            placeOfBirth,
            monthlyIncome
        )
        when (result) {
            is Result.Success -> {
                hideLoader()
                val response = result.data
                if (response.response.isSuccessful()) {
                    // A null name is stored as an empty string so the session field is never null.
                    SmartAccountSession.customerName = response.customerName ?: ""
                    // After success, the error branches are checked in order. One decoded code
                    // leads to a redirect dialog, any of four other decoded codes lead to an exit
                    // dialog, and anything else becomes a generic error. Each code is decoded each
                    // time it is compared.
                    _channel.send(Events.OnNext)
                } else if (response.response.isError(
                        decryptResponseString(
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 39119,
                            charArrayOf('\ua5ac', '\u3d7c')
                        )
                    )
                ) {
                    // Reached only when the response matches the single code in the first isError
                    // check.
                    _channel.send(Events.ExitSmartAccountWithRedirectDialog(response.message))
                } else if (response.response.isError(
                        decryptResponseString(
                            TextUtils.lastIndexOf("", '0') + 45764,
                            charArrayOf('\ua5ac', '\u1773')
                        ),
                        decryptResponseString(
                            28277 - (ViewConfiguration.getLongPressTimeout() shr 16),
                            charArrayOf('\ua5ac', '\ucbc7')
                        ),
                        decryptResponseString(
                            ExpandableListView.getPackedPositionType(0L) + 19181,
                            charArrayOf('\ua5ac', '\uef58')
                        ),
                        decryptResponseString(
                            (ViewConfiguration.getPressedStateDuration() shr 16) + 17033,
                            charArrayOf('\ua5ac', '\ue73d')
                        )
                    )
                ) {
                    // Reached when the response matches any of the four codes passed to the second
                    // isError check.
                    _channel.send(Events.ExitSmartAccountWithDialog(response.message))
                } else {
                    // Any other unsuccessful response shows the server message as an ordinary
                    // error.
                    sendErrorEvent(response.message)
                }
            }
            is Result.Error -> {
                sendErrorEvent(result.error)
            }
        }
    }

    /**
     * These are one-shot navigation and dialog signals. The two exit events carry the server
     * message for the dialog text.
     */
    sealed class Events {
        data object OnNext : Events()
        data object ShowIncomeLimitDialog : Events()
        data class ExitSmartAccountWithDialog(val msg: String) : Events()
        data class ExitSmartAccountWithRedirectDialog(val msg: String) : Events()
    }

    /**
     * Shared decode state, used by both wrappers at the bottom of the class.
     */
    companion object {
        /**
         * Read by decodeName as a sequence of byte differences.
         */
        private val encodedData = byteArrayOf()
        /**
         * Not used directly. decryptResponseCode XORs it with a second constant to form the mask
         * for each decoded value.
         */
        private const val RESPONSE_KEY = -6787305127567216282L
        private var keyChar: Char = '\u0000'
        private var encodedTable: CharArray? = null

        /**
         * Runs before any decode, so decryptChars always sees a non-null table and a set key
         * character.
         */
        init {
            encodedTable = charArrayOf()
            keyChar = '\u0cf5'
        }

        // Resolves a method through the lookup cache and invokes it statically, rethrowing the original failure.
        @JvmStatic
        private fun invokeUnwrapped(lookup: () -> Any?, vararg args: Any?): Any? {
            // The lookup's result is cast to Method and invoked with a null receiver, so the
            // target must be static. Method.invoke wraps a thrown exception in
            // InvocationTargetException, and the cause is rethrown so callers see the underlying
            // error. If there is no cause, the exception is rethrown unchanged.
            try {
                return (lookup() as Method).invoke(null, *args)
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
        }

        // Builds a method name from the encoded byte data.
        @JvmStatic
        private fun decodeName(positionSeed: Byte, lengthSeed: Short, valueSeed: Short): String {
            // Builds the output from a start value and then subtracts one data byte per extra
            // output byte. The length is lengthSeed*4+1, so every call here, with a seed of 0,
            // yields one byte and returns before encodedData is read. ISO_8859_1 maps each byte to
            // exactly one character.
            val length = lengthSeed * 4 + 1
            var value = valueSeed + 117
            val data = encodedData
            var position = 4 - positionSeed * 3
            val bytes = ByteArray(length)
            var index = 0
            while (true) {
                bytes[index] = value.toByte()
                if (++index == length) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                val step = data[position]
                position++
                value = -step + value
            }
        }

        // Decodes character pairs against a key-sized lookup table, then XORs every character.
        @JvmStatic
        private fun decryptChars(chars: CharArray, length: Int, shift: Byte, outArray: Array<Any?>) {
            // First each table entry and the key character are mapped through a reflective
            // single-int method. Then the input is decoded two characters at a time against that
            // table, treating it as rows of key.code width. Finally every character is XORed.
            val holder = PairHolder()
            var table: CharArray? = encodedTable
            if (table != null) {
                val size = table.size
                val decodedTable = CharArray(size)
                for (index in 0 until size) {
                    decodedTable[index] = invokeUnwrapped({
                        MethodLookup.findCached(1367257159) ?: MethodLookup.resolve(
                            ViewConfiguration.getScrollFriction().compareTo(0.0f) + 319,
                            MotionEvent.axisFromString("") + 7,
                            (3213 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toChar(),
                            -283978279, false, decodeName(0, 0, 2),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                        )
                    }, table[index].code) as Char
                }
                table = decodedTable
            }
            val key = invokeUnwrapped({
                MethodLookup.findCached(1367257159) ?: MethodLookup.resolve(
                    KeyEvent.keyCodeFromString("") + 320,
                    6 - Color.alpha(0),
                    (3214 - SystemClock.currentThreadTimeMillis().compareTo(-1L)).toChar(),
                    -283978279, false, decodeName(0, 0, 2),
                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                )
            }, keyChar.code) as Char
            val decoded = CharArray(length)
            val pairEnd: Int
            // An odd length leaves a last character without a pair. For example, length 5 gives
            // pairEnd 4, so index 4 only has the shift subtracted.
            if ((length % 2) != 0) {
                pairEnd = length - 1
                decoded[pairEnd] = chars[pairEnd] - shift.toInt()
            } else {
                pairEnd = length
            }
            // Pair decoding runs only when at least one full pair exists.
            if (pairEnd > 1) {
                holder.index = 0
                while (holder.index < pairEnd) {
                    holder.first = chars[holder.index].code
                    holder.second = chars[holder.index + 1].code
                    // Two identical characters skip the table and are only shifted back.
                    if (holder.first == holder.second) {
                        decoded[holder.index] = holder.first.toChar() - shift.toInt()
                        decoded[holder.index + 1] = holder.second.toChar() - shift.toInt()
                    } else {
                        // This reflective call receives the shared holder and the key width. The
                        // comparison that follows reads holder's row and column fields afterwards,
                        // so the call is expected to fill them.
                        val computedColumn = invokeUnwrapped({
                            MethodLookup.findCached(-171403031) ?: MethodLookup.resolve(
                                112 - (ViewConfiguration.getEdgeSlop() shr 16),
                                (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 6,
                                (android.os.Process.getGidForName("") + 1).toChar(),
                                1269103991, false, decodeName(0, 0, 0),
                                arrayOf<Class<*>?>(
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java
                                )
                            )
                        }, holder, holder, key.code, holder, holder, key.code, holder, holder, key.code,
                            holder, holder, key.code, holder) as Int
                        if (computedColumn == holder.secondColumn) {
                            val firstIndex = invokeUnwrapped({
                                MethodLookup.findCached(-269196218) ?: MethodLookup.resolve(
                                    Color.green(0) + 302,
                                    (ViewConfiguration.getDoubleTapTimeout() shr 16) + 6,
                                    (CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0) + 17106).toChar(),
                                    1368916440, false, decodeName(0, 0, 3),
                                    arrayOf<Class<*>?>(
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                        Any::class.java, Int::class.javaPrimitiveType, Any::class.java
                                    )
                                )
                            }, holder, holder, key.code, key.code, holder, holder, key.code, key.code,
                                holder, key.code, holder) as Int
                            val secondIndex = holder.secondRow * key.code + holder.secondColumn
                            decoded[holder.index] = table!![firstIndex]
                            decoded[holder.index + 1] = table[secondIndex]
                        } else if (holder.firstRow == holder.secondRow) {
                            // When both characters share a row, each column moves one step left
                            // and wraps. For example, with width 5, column 0 becomes (0+5-1)%5 =
                            // 4.
                            holder.firstColumn = (holder.firstColumn + key.code - 1) % key.code
                            holder.secondColumn = (holder.secondColumn + key.code - 1) % key.code
                            val firstIndex = holder.firstRow * key.code + holder.firstColumn
                            val secondIndex = holder.secondRow * key.code + holder.secondColumn
                            decoded[holder.index] = table!![firstIndex]
                            decoded[holder.index + 1] = table[secondIndex]
                        } else {
                            // Otherwise each character takes the other's column while keeping its
                            // own row, and the index is row*key.code+column.
                            val firstIndex = holder.firstRow * key.code + holder.secondColumn
                            val secondIndex = holder.secondRow * key.code + holder.firstColumn
                            decoded[holder.index] = table!![firstIndex]
                            decoded[holder.index + 1] = table[secondIndex]
                        }
                    }
                    holder.index += 2
                }
            }
            // The XOR runs after the pair stage, so it also covers an unpaired last character.
            for (index in 0 until length) {
                decoded[index] = (decoded[index].code xor 0x359a).toChar()
            }
            // The result is handed back through the one-element array that the wrapper allocated.
            outArray[0] = String(decoded)
        }

        // Decodes each character through the seeded lookup methods and the XOR key.
        @JvmStatic
        private fun decryptResponseCode(seed: Int, chars: CharArray, outArray: Array<Any?>) {
            // There are two passes. The first maps each input character through a reflective (Int,
            // counter, counter) call to a Long and applies the mask. The second narrows each value
            // to a Char.
            val counter = CounterHolder()
            counter.seed = seed
            val length = chars.size
            val values = LongArray(length)
            counter.index = 0
            while (counter.index < chars.size) {
                val position = counter.index
                val value = invokeUnwrapped({
                    MethodLookup.findCached(-80743950) ?: MethodLookup.resolve(
                        36 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                        TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f) + 6,
                        (TextUtils.getCapsMode("", 0, 0) + 36910).toChar(),
                        1162056812, false, "",
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                    )
                }, chars[counter.index].code, counter, counter) as Long
                values[position] = value xor (RESPONSE_KEY xor 0x2513b1a0286094e7L)
                // counter.index is not incremented in this function, so each loop ends only when
                // this call changes it.
                invokeUnwrapped({
                    MethodLookup.findCached(2115236661) ?: MethodLookup.resolve(
                        30 - ExpandableListView.getPackedPositionType(0L),
                        6 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                        (1 - SystemClock.uptimeMillis().compareTo(0L)).toChar(),
                        -1065380181, false, "",
                        arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                    )
                }, counter, counter)
            }
            val decoded = CharArray(length)
            counter.index = 0
            while (counter.index < chars.size) {
                // toInt().toChar() keeps only the low 16 bits of each masked value.
                decoded[counter.index] = values[counter.index].toInt().toChar()
                invokeUnwrapped({
                    MethodLookup.findCached(2115236661) ?: MethodLookup.resolve(
                        29 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L),
                        6 - CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0),
                        TypedValue.complexToFloat(0).compareTo(0.0f).toChar(),
                        -1065380181, false, "",
                        arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                    )
                }, counter, counter)
            }
            outArray[0] = String(decoded)
        }
    }

    /**
     * Runs decryptChars and returns the interned result, so equal outputs share one String
     * instance.
     */
    private fun decryptKeyString(chars: CharArray, length: Int, shift: Byte): String {
        val outArray = arrayOfNulls<Any>(1)
        decryptChars(chars, length, shift, outArray)
        return (outArray[0] as String).intern()
    }

    /**
     * Does the same for response codes, which are decoded again on each comparison in
     * saveSmartAccountUBL.
     */
    private fun decryptResponseString(seed: Int, chars: CharArray): String {
        val outArray = arrayOfNulls<Any>(1)
        decryptResponseCode(seed, chars, outArray)
        return (outArray[0] as String).intern()
    }
}
