/*
 * Drives the screen where a user enters a unique ID for a corporate payment and picks a source
 * account. The navigation model is read from SavedStateHandle, changed in place, and handed to the
 * next screen through one-shot Events. On continue, one account type first runs a remote inquiry
 * through PaymentsRepo, which fills inquiryId and amount before the review screen. Every other
 * type goes straight to the amount screen. The companion rebuilds the lookup key and the
 * comparison string at runtime, so both construction and onContinueClicked depend on it.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.corporatePayments.pay.uniqueid

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.veldarex.billsandpayments.data.repo.PaymentsRepo
import com.veldarex.billsandpayments.domain.models.CorporatePaymentsNavModel
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.api.helper.TempAccount
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.data.model.paymentsmodels.corporatepayments.data.toDomain
import com.veldarex.shared.extensions.trimDot
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import java.lang.reflect.Method
import reflect.IndexedCursor
import reflect.MethodLookup
import reflect.RotationCursor

class PayCorporateViewModel(
    val repoPay: PaymentsRepo,
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    /**
     * The !! makes construction throw NullPointerException when the handle holds no model under
     * the restored key, so this screen must always be opened with that argument.
     */
    private val model = savedStateHandle.get<CorporatePaymentsNavModel>(
        decode(byteArrayOf(), null, (android.os.Process.myTid() shr 22) + 127, null).intern()
    )!!
    /**
     * Wraps the same instance as model, so later edits through apply change what corporateModel
     * exposes without making the flow emit.
     */
    private val _corporateModel = MutableStateFlow(model)
    val corporateModel: StateFlow<CorporatePaymentsNavModel>
        get() = _corporateModel

    /**
     * Index into UserSession.accounts used by onContinueClicked; it must be a valid index there or
     * that lookup throws.
     */
    val selectedAccountPosition = MutableStateFlow(0)
    /**
     * Entered text; it becomes uniqueId and is also sent as the inquiry's second argument.
     */
    val voucherId = MutableStateFlow("")

    /**
     * Created with no replay and no buffer, so emit waits for active collectors and an event
     * emitted while nothing collects is lost.
     */
    private val _events = MutableSharedFlow<Events>()
    val events = _events.asSharedFlow()

    /**
     * True exactly when voucherId is non-empty, and starts as false. The upstream map keeps
     * running for 5000 ms after the last collector leaves.
     */
    val isButtonEnable = voucherId.map { it.isNotEmpty() }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    fun onContinueClicked() = vmScopeLaunch {
        // Stores the chosen account before branching, so both the inquiry path and the amount path
        // see it.
        TempAccount.set(UserSession.accounts[selectedAccountPosition.value])
        // The comparison string is rebuilt by decodeRotated on every click, and only a match takes
        // the inquiry path.
        if (model.payAccType == decodeRotated(
                168 - TextUtils.indexOf("", '0', 0, 0),
                charArrayOf(),
                3 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                3 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                false
            ).intern()
        ) {
            // Nothing is emitted on this path here, because getAutoTypeInquiry emits the review
            // event itself on success.
            getAutoTypeInquiry()
        } else {
            _events.emit(
                Events.NavigateToAmountScreen(
                    model = model.apply {
                        // Both fields are written onto the shared instance itself rather than onto
                        // a copy.
                        uniqueId = voucherId.value
                        this.selectedAccountPosition = this@PayCorporateViewModel.selectedAccountPosition.value
                    }
                )
            )
        }
    }

    /**
     * Sends the reference number, the entered ID, the access key and the trimDot form of
     * consumerTTId, then routes the result.
     */
    private fun getAutoTypeInquiry() = vmScopeLaunch {
        showLoader()
        when (val result = repoPay.getAutoTypeInquiries(
            model.referenceNumber,
            voucherId.value,
            model.consumerAccessKey,
            model.consumerTTId.trimDot()
        )) {
            is Result.Success -> {
                // Hidden before the response check, so both the navigate branch and the
                // failed-response branch leave the loader hidden.
                hideLoader()
                val inquiry = result.data.toDomain()

                if (inquiry.response.isSuccessful()) {
                    model.apply {
                        uniqueId = voucherId.value
                        // Only the first dataTable row is read; an empty table gives empty strings
                        // for both inquiryId and amount.
                        inquiryId = inquiry.dataTable.firstOrNull()?.inquiryId.orEmpty()
                        amount = inquiry.dataTable.firstOrNull()?.payableAmount.orEmpty()
                    }
                    _events.emit(Events.NavigateToReviewScreen(model))
                } else {
                    // A response that arrives but is not successful shows strReturnMessage instead
                    // of navigating.
                    sendErrorEvent(inquiry.strReturnMessage)
                }
            }

            is Result.Error -> {
                sendErrorEvent(result.error)
            }
        }
    }

    sealed class Events {
        data class NavigateToAmountScreen(
            val model: CorporatePaymentsNavModel
        ) : Events()

        data class NavigateToReviewScreen(
            val model: CorporatePaymentsNavModel
        ) : Events()

        data class NavigateBack(val isAddFlow: Boolean) : Events()
    }

    fun onBackClicked() = vmScopeLaunch {
        _events.emit(Events.NavigateBack(model.isFromAddFlow))
    }

    /**
     * Tables, keys and helpers for the strings rebuilt at runtime; being private, they are used
     * only by this class.
     */
    private companion object {
        // Tables backing the scrambled strings restored below.
        val NAME_BYTES = byteArrayOf()
        val CONTINUE_NAME_BYTES = byteArrayOf()
        val CHAR_TABLE = charArrayOf()
        const val TABLE_KEY = 2083945985
        const val ACCOUNT_TYPE_KEY = -1215772578
        /**
         * Choose the branch in decode: byte indices when useByteIndices is set, else char indices,
         * else int indices.
         */
        val useByteIndices = true
        val useCharIndices = true

        // Rethrows the cause of a failed reflective call instead of its wrapper.
        inline fun <T> unwrapping(block: () -> T): T = try {
            block()
        } catch (e: Throwable) {
            // For a reflective call this replaces InvocationTargetException with the exception the
            // invoked method threw. An exception without a cause is rethrown as is.
            throw e.cause ?: e
        }

        // Same as the deprecated String(byte[], hibyte) with a zero high byte.
        fun asciiString(bytes: ByteArray): String =
            String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })

        // Builds the member name passed to the reflective lookups of decode().
        fun buildName(count: Short, start: Byte, base: Byte): String {
            // Incremented before the first read, so the first table byte used is NAME_BYTES[start
            // + 5].
            var position = start + 4
            // The output has count * 4 + 1 chars; for example, count 2 gives 9 chars and reads 8
            // table bytes. Each later char is the previous value minus the next table byte.
            val last = count * 4
            var value = base * 4 + 112
            val out = ByteArray(last + 1)
            var index = 0
            while (true) {
                position++
                out[index] = value.toByte()
                if (index == last) return asciiString(out)
                val next = NAME_BYTES[position]
                index++
                value = -next + value
            }
        }

        // Builds the member name passed to the reflective lookups of decodeRotated().
        fun buildContinueName(count: Int, base: Int, start: Int): String {
            var value = 99 - base
            val last = -(count * 2)
            var position = start * 3 + 4
            // The size is 1 - count * 2, so count must be zero or negative. For example, count -2
            // gives 5 chars and reads 4 bytes from start * 3 + 4 onward.
            val out = ByteArray(1 - count * 2)
            var index = 0
            while (true) {
                out[index] = value.toByte()
                if (index == last) return asciiString(out)
                val next = CONTINUE_NAME_BYTES[position]
                index++
                value += -next
                position++
            }
        }

        /**
         * Restores a string stored as indices into a transformed char table; the transform
         * steps and the cursor advance are resolved reflectively.
         */
        fun decode(bytes: ByteArray?, ints: IntArray?, offset: Int, chars: CharArray?): String {
            // The byte and char loops rely on the reflective call to move cursor.position, since
            // nothing else in those loops changes it.
            val cursor = IndexedCursor()
            // Rebuilt from CHAR_TABLE on every call, with one reflective Int-to-Char call per
            // entry.
            val table = CharArray(CHAR_TABLE.size)
            for (index in CHAR_TABLE.indices) {
                table[index] = unwrapping {
                    // The cached Method is used when the lookup is non-null; otherwise resolve is
                    // called with the parameter types in the class array.
                    val method = MethodLookup.cached(884647761) ?: MethodLookup.resolve(
                        TextUtils.indexOf("", "", 0, 0) + 48,
                        6 - Drawable.resolveOpacity(0, 0),
                        (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                        -1965636913, false, "",
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                    )
                    (method as Method).invoke(null, CHAR_TABLE[index].code) as Char
                }
            }
            // Computed once per call from TABLE_KEY and subtracted from every output char in all
            // three branches.
            val shift = unwrapping {
                val method = MethodLookup.cached(-527748713) ?: MethodLookup.resolve(
                    Color.red(0) + 535,
                    3 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                    (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
                    1592218633, false, buildName(0, -1, 0),
                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                )
                (method as Method).invoke(null, TABLE_KEY) as Int
            }
            if (useByteIndices) {
                cursor.length = bytes!!.size
                val result = CharArray(cursor.length)
                cursor.position = 0
                while (cursor.position < cursor.length) {
                    // Input is read back to front: indices [a, b, c] yield table[c + offset],
                    // table[b + offset], table[a + offset], each minus shift.
                    result[cursor.position] =
                        (table[bytes[cursor.length - 1 - cursor.position] + offset].code - shift).toChar()
                    unwrapping {
                        val method = MethodLookup.cached(-986271398) ?: MethodLookup.resolve(
                            297 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
                            6 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                            Color.blue(0).toChar(),
                            2069550276, false, buildName(0, -1, 1),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                        // advances the cursor
                        (method as Method).invoke(null, cursor, cursor)
                    }
                }
                return String(result)
            }
            if (useCharIndices) {
                cursor.length = chars!!.size
                val result = CharArray(cursor.length)
                cursor.position = 0
                while (cursor.position < cursor.length) {
                    result[cursor.position] =
                        (table[chars[cursor.length - 1 - cursor.position].code - offset].code - shift).toChar()
                    unwrapping {
                        val method = MethodLookup.cached(-986271398) ?: MethodLookup.resolve(
                            296 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                            TextUtils.indexOf("", "") + 6,
                            (-1 - MotionEvent.axisFromString("")).toChar(),
                            2069550276, false, buildName(0, -1, 1),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                        // advances the cursor
                        (method as Method).invoke(null, cursor, cursor)
                    }
                }
                return String(result)
            }
            cursor.length = ints!!.size
            val result = CharArray(cursor.length)
            cursor.position = 0
            while (cursor.position < cursor.length) {
                result[cursor.position] =
                    (table[ints[cursor.length - 1 - cursor.position] - offset].code - shift).toChar()
                cursor.position++
            }
            return String(result)
        }

        /**
         * Restores a string stored as offset chars, each passed through a reflective transform,
         * then optionally rotated and reversed.
         */
        fun decodeRotated(base: Int, chars: CharArray, length: Int, rotation: Int, reverse: Boolean): String {
            // RotationCursor carries the loop position, the current input char and the rotation
            // amount across the steps.
            val cursor = RotationCursor()
            var result = CharArray(length)
            cursor.position = 0
            while (cursor.position < length) {
                cursor.current = chars[cursor.position]
                // The loop is bounded by length rather than chars.size, so chars must hold at
                // least length entries.
                result[cursor.position] = (base + cursor.current.code).toChar()
                val index = cursor.position
                val c = result[index]
                // Each shifted char is replaced by the reflective transform of its code paired
                // with ACCOUNT_TYPE_KEY.
                result[index] = unwrapping {
                    val method = MethodLookup.cached(590080652) ?: MethodLookup.resolve(
                        TextUtils.lastIndexOf("", '0') + 449,
                        6 - (KeyEvent.getMaxKeyCode() shr 16),
                        (59492 - SystemClock.elapsedRealtime().compareTo(0L)).toChar(),
                        -1656254702, false, buildContinueName(0, 0, 0),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                    )
                    (method as Method).invoke(null, c.code, ACCOUNT_TYPE_KEY) as Char
                }
                unwrapping {
                    val method = MethodLookup.cached(-490233314) ?: MethodLookup.resolve(
                        508 - TextUtils.getTrimmedLength(""),
                        2 - TextUtils.lastIndexOf("", '0', 0),
                        (22441 - View.combineMeasuredStates(0, 0)).toChar(),
                        1554761600, false, buildContinueName(0, 1, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                    // advances the cursor
                    (method as Method).invoke(null, cursor, cursor)
                }
            }
            // Rotates left through a copy, so rotation must not exceed length. For example, with
            // length 5 and rotation 2, "abcde" becomes "cdeab".
            if (rotation > 0) {
                cursor.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - cursor.rotation, cursor.rotation)
                System.arraycopy(copy, cursor.rotation, result, 0, length - cursor.rotation)
            }
            // Reversal runs after rotation, so the example above ends as "baedc".
            if (reverse) {
                val reversed = CharArray(length)
                cursor.position = 0
                while (cursor.position < length) {
                    reversed[cursor.position] = result[length - cursor.position - 1]
                    unwrapping {
                        val method = MethodLookup.cached(-490233314) ?: MethodLookup.resolve(
                            TextUtils.getOffsetAfter("", 0) + 508,
                            SystemClock.elapsedRealtime().compareTo(0L) + 2,
                            ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 22441).toChar(),
                            1554761600, false, buildContinueName(0, 1, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                        // advances the cursor
                        (method as Method).invoke(null, cursor, cursor)
                    }
                }
                result = reversed
            }
            return String(result)
        }
    }

}
