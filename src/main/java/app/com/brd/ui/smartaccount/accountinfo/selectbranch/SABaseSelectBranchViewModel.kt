/*
 * Drives a branch-selection screen. It loads cities and branches from SmartAccountRepo, exposes
 * them and the chosen positions as state flows, and copies the chosen city and branch into
 * SmartAccountSession. While isNearByBranch is true, getListOfBranches only asks for the nearest
 * branch. If none comes back, it switches to city picking through getListOfCities. onContinueClick
 * posts the current selectedBranch and emits Events.OnNext on success; failures go through
 * sendErrorEvent. Some error texts are assembled at runtime by companion helpers that call methods
 * looked up through MethodCache and run them with java.lang.reflect.Method.invoke.
 */
package app.com.brd.ui.smartaccount.accountinfo.selectbranch

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.com.brd.data.api.helpers.SmartAccountSession
import app.com.brd.data.models.smartaccount.SAListOfBranchesModel
import app.com.brd.data.models.smartaccount.SAListOfCitiesModel
import app.com.brd.data.repo.smartaccount.SmartAccountRepo
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.toStringValue
import com.veldarex.shared.extensions.vmScopeLaunch
import java.lang.reflect.Method
import kotlin.math.sign
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import stringcipher.MethodCache
import stringcipher.TableCursor
import stringcipher.XorCursor

abstract class SABaseSelectBranchViewModel(
    private val repoSmartAccount: SmartAccountRepo
) : BaseViewModel() {
    /**
     * With UNLIMITED capacity, send never suspends the sending coroutine. Because receiveAsFlow is
     * used, each event reaches only one collector rather than being broadcast.
     */
    private val _channel = Channel<Events>(Channel.UNLIMITED)
    val channel = _channel.receiveAsFlow()

    private val _branches = MutableStateFlow(emptyList<SAListOfBranchesModel.SABranch>())
    val branches = _branches.asStateFlow()
    /**
     * -1 means no branch is picked. getListOfBranches resets it to -1 before each fetch and sets
     * it to 0 when it auto-selects the first branch.
     */
    val selectedBranchItemPosition = MutableStateFlow(-1)

    private val _cities = MutableStateFlow(emptyList<SAListOfCitiesModel.SACity>())
    val cities = _cities.asStateFlow()
    /**
     * -1 means no city is picked; isAllFieldsSelected treats -1 as incomplete.
     */
    val selectedCityItemPosition = MutableStateFlow(-1)

    /**
     * Holds the city whose branches were last requested. getListOfBranches returns at once when it
     * is asked for this same city again, so re-picking a city keeps the current list and position.
     */
    private var selectedCity = ""

    private val _selectedBranch = MutableStateFlow<SAListOfBranchesModel.SABranch?>(null)
    val selectedBranch = _selectedBranch.asStateFlow()

    /**
     * Starts true, so the first getListOfBranches call runs in nearest-branch mode.
     * getListOfCities sets it to false. saveSmartAccountUBL sends its value as a string.
     */
    var isNearByBranch: Boolean = true

    /**
     * Checks only the two position flows, not the lists or selectedBranch. For example, city
     * position 2 with branch position -1 returns false.
     */
    fun isAllFieldsSelected(): Boolean {
        if (selectedCityItemPosition.value == -1) return false
        if (selectedBranchItemPosition.value == -1) return false
        return true
    }

    /**
     * Reloads branches for the city held in SmartAccountSession. If selectedCity already equals
     * that city, the launched job does nothing.
     */
    fun getSelectedBranch_2() {
        val city = SmartAccountSession.city
        getListOfBranches(city)
    }

    private fun resumeFetchCities() {
        vmScopeLaunch {
            showLoader()

            isNearByBranch = false

            when (val response = repoSmartAccount.listOfCities()) {
                is Result.Error -> sendErrorEvent(response.error)
                is Result.Success -> {
                    if (response.data.response.isSuccessful()) {
                        _cities.value = response.data.cities
                        resumeFetchBranches()
                    }
                }
            }
        }
    }

    private fun resumeFetchBranches() {
        vmScopeLaunch {
            when (val response = repoSmartAccount.listOfBranches(SmartAccountSession.city)) {
                is Result.Error -> sendErrorEvent(response.error)
                is Result.Success -> {
                    if (response.data.response.isSuccessful()) checkResumeData(response.data)
                    else sendErrorEvent(response.data.strReturnMessage ?: "")
                }
            }
        }
    }

    private suspend fun checkResumeData(response: SAListOfBranchesModel) {
        val cityIndex = _cities.value.indexOfFirst {
            it.city == SmartAccountSession.city
        }

        selectedCity = SmartAccountSession.city
        selectedCityItemPosition.value = cityIndex

        if (response.branches.isNotEmpty()) {
            _branches.value = response.branches
            val branch = SmartAccountSession.branchName
            val branchIndex = response.branches.indexOfFirst { it.addressWithoutBranchCode == branch }

            if (branchIndex != -1) {
                selectedBranchItemPosition.value = branchIndex
                _selectedBranch.value = response.branches[branchIndex]
            }
        } else {
            val city = SmartAccountSession.city
            sendErrorEvent(
                decodeString((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 28229, charArrayOf()) +
                    city +
                    decodeString(60161 - TextUtils.getTrimmedLength(""), charArrayOf())
            )
        }

        hideLoader()
    }

    /**
     * index must be a valid position in the current branches list; -1 is ignored. The branch's
     * addressWithoutBranchCode is written to SmartAccountSession.branchName, and the branch
     * becomes selectedBranch.
     */
    fun updateSelectedBranch(index: Int) {
        if (index != -1) {
            val selectedBranch = branches.value[index]
            SmartAccountSession.branchName = selectedBranch.addressWithoutBranchCode
            _selectedBranch.value = selectedBranch
        }
    }

    /**
     * Before the request, the method clears the branch list, records the city in both selectedCity
     * and the session, and resets the branch position. This keeps the UI from showing the previous
     * city's branches while loading.
     */
    fun getListOfBranches(city: String): Job = vmScopeLaunch {
        if (selectedCity == city) return@vmScopeLaunch

        _branches.value = emptyList()
        selectedCity = city
        SmartAccountSession.city = city
        selectedBranchItemPosition.value = -1

        showLoader()

        when (val response = repoSmartAccount.listOfBranches(selectedCity)) {
            is Result.Error -> sendErrorEvent(response.error)
            is Result.Success -> {
                hideLoader()
                val model = response.data
                if (model.response.isSuccessful()) {
                    // In nearby mode the branch list is never published. The nearest branch
                    // becomes the selection, or a city list is requested when the server returns
                    // none, and the method returns either way.
                    if (isNearByBranch) {
                        if (model.nearestBranch == null) getListOfCities()
                        else _selectedBranch.value = model.nearestBranch
                        return@vmScopeLaunch
                    } else {
                        _branches.value = model.branches
                    }

                    // The error text for an empty list is the city name placed between two strings
                    // produced by decodeBranchString.
                    if (model.branches.isEmpty()) {
                        val currentCity = selectedCity
                        sendErrorEvent(
                            decodeBranchString(intArrayOf(), byteArrayOf(), true) +
                                currentCity +
                                decodeBranchString(
                                    intArrayOf(),
                                    byteArrayOf(0, 0, 0, 0, 0, 1, 1, 1, 1, 1, 0, 1, 0, 1, 0, 1),
                                    false
                                )
                        )
                    } else {
                        // Auto-selects the first branch. Setting both selectedBranch and the
                        // position keeps the two in step.
                        _selectedBranch.value = model.branches.first()
                        selectedBranchItemPosition.value = 0
                    }

                } else sendErrorEvent(model.strReturnMessage ?: "")
            }
        }
    }

    /**
     * Leaves nearby mode before fetching, so later getListOfBranches calls publish the full branch
     * list for the picked city.
     */
    fun getListOfCities(): Job = vmScopeLaunch {
        isNearByBranch = false

        showLoader()

        when (val response = repoSmartAccount.listOfCities()) {
            is Result.Error -> sendErrorEvent(response.error)
            is Result.Success -> {
                hideLoader()
                val model = response.data
                if (model.response.isSuccessful()) {
                    _cities.value = model.cities
                } else sendErrorEvent(model.strReturnMessage ?: "")
            }
        }
    }

    fun onContinueClick() {
        saveSmartAccountUBL()
    }

    /**
     * Builds the request from selectedBranch. Each field falls back to an empty string when no
     * branch has been selected.
     */
    private fun saveSmartAccountUBL(): Job = vmScopeLaunch {
        showLoader()

        val branchCode = selectedBranch.value?.branchCode ?: ""
        val branchName = selectedBranch.value?.addressWithoutBranchCode ?: ""
        val city = selectedBranch.value?.city ?: ""
        val nearByBranch = isNearByBranch.toStringValue()

        when (val result = repoSmartAccount.saveSmartAccountStep8(branchCode, branchName, city, nearByBranch)) {
            is Result.Error -> sendErrorEvent(result.error)
            is Result.Success -> {
                hideLoader()
                val model = result.data
                // OnNext is sent only when the response reports success; otherwise the model's
                // message is shown as an error.
                if (model.response.isSuccessful()) _channel.send(Events.OnNext)
                else sendErrorEvent(model.message)
            }
        }
    }

    /**
     * One-shot navigation events delivered through channel; OnNext is the only event.
     */
    sealed class Events {
        data object OnNext : Events()
    }

    companion object {
        /**
         * XORed with a second constant in decodeString to form the 64-bit mask applied to each
         * decoded value.
         */
        private const val STRING_KEY = 738874256413460061L
        private const val TABLE_SEED = 34
        private val METHOD_NAME_BYTES = byteArrayOf()
        /**
         * Source characters for decodeBranchString. Every entry is mapped through a reflected
         * method before any slice is taken from it.
         */
        private val BRANCH_TABLE = charArrayOf()

        /** Decodes a string literal stored as masked characters. */
        private fun decodeString(key: Int, data: CharArray): String {
            // Works in two passes that share one XorCursor, whose key is set from the caller's
            // argument. The first pass sends each character code and the cursor to a cached
            // reflected method, then masks the Long it returns. The second pass turns each masked
            // value into a char. Neither loop changes cursor.index itself. Each loop ends only if
            // the reflected call made with the cursor moves the index forward.
            val cursor = XorCursor()
            cursor.key = key
            val length = data.size
            val masked = LongArray(length)
            cursor.index = 0
            while (cursor.index < data.size) {
                val position = cursor.index
                val character = data[cursor.index]
                val value = try {
                    // MethodCache.lookup is tried first with a fixed id. MethodCache.resolve is
                    // reached only when lookup returns null.
                    val method = MethodCache.lookup(-80743950) ?: MethodCache.resolve(
                        TextUtils.indexOf("", "", 0) + 36,
                        ((Process.getThreadPriority(0) + 20) shr 6) + 6,
                        (36910 - KeyEvent.normalizeMetaState(0)).toChar(),
                        1162056812, false, "",
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, character.code, cursor, cursor) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions thrown by the target in
                    // InvocationTargetException. Rethrowing the cause surfaces the original error
                    // to callers.
                    throw e.cause ?: e
                }
                // The mask is STRING_KEY XOR 0x2513b1a0286094e7, applied to every position.
                masked[position] = value xor (STRING_KEY xor 0x2513b1a0286094e7L)
                try {
                    val method = MethodCache.lookup(2115236661) ?: MethodCache.resolve(
                        View.resolveSize(0, 0) + 30,
                        6 - TextUtils.getOffsetAfter("", 0),
                        AudioTrack.getMinVolume().sign.toInt().toChar(),
                        -1065380181, false, "",
                        arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val chars = CharArray(length)
            cursor.index = 0
            while (cursor.index < data.size) {
                // toInt().toChar() keeps only the low 16 bits of each masked Long.
                chars[cursor.index] = masked[cursor.index].toInt().toChar()
                try {
                    val method = MethodCache.lookup(2115236661) ?: MethodCache.resolve(
                        29 - ExpandableListView.getPackedPositionForChild(0, 0).sign,
                        5 - ExpandableListView.getPackedPositionChild(0L),
                        (ViewConfiguration.getGlobalActionKeyTimeout().sign - 1).toChar(),
                        -1065380181, false, "",
                        arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // intern() returns the pooled instance, so equal results share one String object.
            return String(chars).intern()
        }

        /** Decodes a string literal stored as a slice of a shared character table. */
        private fun decodeBranchString(params: IntArray, flags: ByteArray?, reverse: Boolean): String {
            // params must hold at least four values, in the order offset, length, shift and
            // rotation. The decoding steps run in a fixed order: map the table, copy a slice,
            // optionally chain-decode by flags, rotate, optionally reverse, then subtract shift.
            val cursor = TableCursor()
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            val source = BRANCH_TABLE
            val table = CharArray(source.size)
            for (i in source.indices) {
                val character = source[i]
                table[i] = try {
                    val high = (TABLE_SEED and 0xf).toByte()
                    val low = (high - 2).toByte()
                    val method = MethodCache.lookup(848394456) ?: MethodCache.resolve(
                        (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 78,
                        TextUtils.lastIndexOf("", '0') + 7,
                        (10756 - View.combineMeasuredStates(0, 0)).toChar(),
                        -1929568954, false,
                        methodName(high.toInt(), low, low.toInt()),
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                    )
                    (method as Method).invoke(null, character.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            var chars = CharArray(length)
            // Takes length characters starting at offset, so offset + length must not exceed the
            // table size.
            System.arraycopy(table, offset, chars, 0, length)
            if (flags != null) {
                val decoded = CharArray(length)
                cursor.index = 0
                var previous = '\u0000'
                while (cursor.index < length) {
                    val position = cursor.index
                    val current = chars[cursor.index]
                    decoded[position] = try {
                        if (flags[cursor.index] == 1.toByte()) {
                            val method = MethodCache.lookup(-712647920) ?: MethodCache.resolve(
                                483 - TextUtils.indexOf("", '0'),
                                ExpandableListView.getPackedPositionForChild(0, 0).sign + 7,
                                (33511 - Process.getGidForName("")).toChar(),
                                1810480782, false,
                                methodName(0, 0, 0),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            )
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } else {
                            val method = MethodCache.lookup(2099920266) ?: MethodCache.resolve(
                                72 - Color.green(0),
                                7 - SystemClock.uptimeMillis().sign,
                                (TextUtils.indexOf("", "", 0) + 18001).toChar(),
                                -1018800108, false, "",
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            )
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        }
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    previous = decoded[cursor.index]
                    try {
                        val method = MethodCache.lookup(541561906) ?: MethodCache.resolve(
                            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 460,
                            6 - (ViewConfiguration.getPressedStateDuration() shr 16),
                            (54379 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar(),
                            -1641287252, false,
                            methodName(1, 0, 0),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = decoded
            }
            // Rotates left by rotation. For example, with length 5, rotation 2 and "abcde",
            // copy[0..1] moves to positions 3..4 and copy[2..4] to positions 0..2, giving "cdeab".
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - rotation, rotation)
                System.arraycopy(copy, rotation, chars, 0, length - rotation)
            }
            // Reversal runs after rotation, so reversing "cdeab" yields "baedc".
            if (reverse) {
                val reversed = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    reversed[cursor.index] = chars[length - cursor.index - 1]
                    cursor.index++
                }
                chars = reversed
            }
            // Subtracts shift from every character code. For example, 'd' with shift 3 becomes
            // 'a'. params[2] on the next line is the same value as shift.
            if (shift > 0) {
                cursor.index = 0
                while (cursor.index < length) {
                    chars[cursor.index] = chars[cursor.index] - params[2]
                    cursor.index++
                }
            }
            return String(chars).intern()
        }

        /** Builds the name of a reflectively loaded decoding step. */
        private fun methodName(start: Int, offset: Byte, count: Int): String {
            // Reading of METHOD_NAME_BYTES starts at index 4 - offset * 3, and the first output
            // byte is start * 2 + 102. Each later byte adds the next source entry to the running
            // value.
            var index = 4 - offset * 3
            var value = start * 2 + 102
            val source = METHOD_NAME_BYTES
            val size = count * 4
            val bytes = ByteArray(1 - size)
            val last = 0 - size
            var position = 0
            // The loop stops once position reaches last, which is -count * 4. With count 0,
            // exactly one byte is written before returning.
            while (true) {
                bytes[position] = value.toByte()
                if (position == last) {
                    // Masking with 0xff maps each byte to a char code from 0 to 255 instead of a
                    // negative value.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                val next = source[index]
                position++
                index++
                value += next
            }
        }
    }
}
