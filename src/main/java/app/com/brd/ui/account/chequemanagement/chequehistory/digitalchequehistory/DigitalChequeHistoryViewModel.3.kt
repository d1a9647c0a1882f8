/*
 * Supplies cheque-history data for a screen. Two suspend accessors fetch the digital cheque list
 * for the session's CNIC and the ICS cheque list for the temporary account over a formatted date
 * range. A private coroutine job loads the digital list while showing a loader. Before its
 * request, getICSData builds one argument through decryptText, which writes its text into a
 * one-element array rather than returning it. That helper shifts each input char by an offset,
 * passes it through a reflectively resolved method, then may rotate and reverse the buffer.
 */
package app.com.brd.ui.account.chequemanagement.chequehistory.digitalchequehistory

import android.graphics.Color
import android.graphics.PointF
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.com.brd.data.models.digitalchequemodel.PaidChequesData
import app.com.brd.data.models.digitalchequemodel.VeldaRexChecksGenericModel
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.api.helper.TempAccount
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import java.lang.reflect.Method
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.Job
import app.reflect.IntTriple
import reflect.MethodLookup

/**
 * The date formatter and both dates are used only when getICSData turns the range into request
 * strings.
 */
class DigitalChequeHistoryViewModel(
    private val simpleDateFormat: SimpleDateFormat,
    private val fromDate: Date,
    private val toDate: Date
) : BaseViewModel() {

    companion object {
        /**
         * Passed as the second argument to the per-character method; it starts at 0 and nothing
         * here changes it.
         */
        private var cipherKey: Int = 0
    }

    // Decodes an encrypted character table into out[0], using reflectively resolved helpers
    // for each character and for advancing the cursor.
    private fun decryptText(
        offset: Int,
        reverse: Boolean,
        rotation: Int,
        chars: CharArray,
        length: Int,
        out: Array<Any?>
    ) {
        // The cursor's index, current code and shift are read and changed in place; no line in
        // this loop increments the index itself, so the loop advances only through the reflected
        // call on the cursor.
        val cursor = IntTriple()
        var result = CharArray(length)
        cursor.index = 0
        while (cursor.index < length) {
            cursor.current = chars[cursor.index].code
            // The offset is added before the reflected transform: with offset 92 and char code 5,
            // the intermediate char has code 97.
            result[cursor.index] = (offset + cursor.current).toChar()
            val position = cursor.index
            val ch = result[position]
            val decoded = try {
                // The method is looked up by a numeric id first and resolved from computed
                // arguments only on a miss; it takes two Ints and its result is cast to Char.
                var method: Any? = MethodLookup.getCached(590080652)
                if (method == null) {
                    val nameLength = TextUtils.getTrimmedLength("") + 448
                    val pointLength = PointF.length(0.0f, 0.0f)
                    val argCount = (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 6
                    val seed = (ExpandableListView.getPackedPositionType(0L) + 59491).toChar()
                    val b: Byte = 0
                    method = MethodLookup.resolve(
                        nameLength, argCount, seed, -1656254702, false,
                        decodeString(b.toInt(), (b.toInt() or 0x11).toByte(), b.toInt()),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                    )
                }
                (method as Method).invoke(null, ch.code, cipherKey) as Char
            } catch (e: Throwable) {
                // Rethrowing the cause unwraps the reflection wrapper, so callers see the
                // exception the invoked method threw.
                throw e.cause ?: e
            }
            // Replaces the offset-shifted char with the transformed one at the same position.
            result[position] = decoded
            try {
                var method: Any? = MethodLookup.getCached(-490233314)
                if (method == null) {
                    val nameLength = 508 - View.MeasureSpec.getSize(0)
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    val argCount = 4 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
                    val seed = (22440 - MotionEvent.axisFromString("")).toChar()
                    val b: Byte = 0
                    method = MethodLookup.resolve(
                        nameLength, argCount, seed, 1554761600, false,
                        decodeString(b.toInt(), (b.toInt() or 0x12).toByte(), b.toInt()),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, cursor, cursor)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Rotates left by rotation: for length 5 and rotation 2, "abcde" becomes "cdeab". A
        // rotation above length makes arraycopy throw.
        if (rotation > 0) {
            cursor.shift = rotation
            val copy = CharArray(length)
            System.arraycopy(result, 0, copy, 0, length)
            System.arraycopy(copy, 0, result, length - cursor.shift, cursor.shift)
            System.arraycopy(copy, cursor.shift, result, 0, length - cursor.shift)
        }
        // Builds a mirrored copy, and again depends on the reflected call to move the cursor.
        if (reverse) {
            val reversed = CharArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                reversed[cursor.index] = result[length - cursor.index - 1]
                try {
                    var method: Any? = MethodLookup.getCached(-490233314)
                    if (method == null) {
                        val nameLength = 508 - (ViewConfiguration.getPressedStateDuration() shr 16)
                        val argCount = ExpandableListView.getPackedPositionChild(0L) + 4
                        val seed = (View.MeasureSpec.getSize(0) + 22441).toChar()
                        val b: Byte = 0
                        method = MethodLookup.resolve(
                            nameLength, argCount, seed, 1554761600, false,
                            decodeString(b.toInt(), (b.toInt() or 0x12).toByte(), b.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            result = reversed
        }
        // The result is handed back through the caller's first array slot.
        out[0] = String(result)
    }

    /**
     * Returns the repository Result directly, with no loader or error event.
     */
    internal suspend fun getDigitalCheckListData(): Result<VeldaRexChecksGenericModel> =
        digitalChequeRepo.getDigitalChequeList(UserSession.cnic)

    internal suspend fun getICSData(): Result<PaidChequesData> {
        // Both reads throw if TempAccount.account is null.
        val accountNo = TempAccount.account!!.accountNo
        val brCode = TempAccount.account!!.brCode
        val from = simpleDateFormat.format(fromDate)
        val to = simpleDateFormat.format(toDate)
        // This single slot receives the string that decryptText produces.
        val out = arrayOfNulls<Any>(1)
        decryptText(
            92 - Color.argb(0, 0, 0, 0),
            true,
            2 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
            charArrayOf(),
            3 - KeyEvent.keyCodeFromString(""),
            out
        )
        // The produced string is interned and passed as the last request argument.
        return digitalChequeRepo.getChequeInICS(accountNo, brCode, from, to, (out[0] as String).intern())
    }

    /**
     * The loader is hidden only in the success branch; the error branch just sends the error
     * event.
     */
    private fun getDigitalChequeList(): Job = vmScopeLaunch {
        showLoader()
        when (val result = digitalChequeRepo.getDigitalChequeList(UserSession.cnic)) {
            is Result.Success -> {
                hideLoader()
                val model = result.data
                // The stored list is replaced only when the response reports success, but the
                // final list is regenerated in either case.
                if (model.response.isSuccessful()) {
                    ublChequesList = model.list
                }
                generateFinalChequeList()
            }
            is Result.Error -> sendErrorEvent(result.error)
        }
    }
}
