/*
 * Reads a transaction row and a payee account from saved state when the ViewModel is built, loads
 * that transaction's detail lines from the repository, and exposes them as LiveData or as a
 * one-shot event. Properties initialise in declaration order, so table and gnb are set before
 * historyDialogModel reads them. The saved-state keys come from the companion's decode, which
 * rebuilds text from a shared character table. Decode runs every character through methods that
 * are located reflectively and cached by MethodLookup.
 */
package com.veldarex.payanyone.presentation.transactiondetails

import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import com.veldarex.network.utils.Result
import com.veldarex.payanyone.data.repo.PayAnyoneRepo
import com.veldarex.payanyone.domain.model.DisplayTransactionsDetails
import com.veldarex.payanyone.domain.model.PayeeTransHistory
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.paymentsmodels.GetPayeeDetails
import com.veldarex.shared.dialogs.PaymentSuccessDialogFragment
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch

import java.lang.reflect.Method

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel

import app.reflect.MethodLookup
import app.reflect.IntHolder2

class TransactionDetailsViewModel(
    savedStateHandle: SavedStateHandle,
    val payAnyoneRepo: PayAnyoneRepo
) :
    BaseViewModel() {

    val table: LiveData<PayeeTransHistory.Table> = MutableLiveData<PayeeTransHistory.Table>().apply {
        // The key is rebuilt by decode and interned. A missing entry leaves value null, which
        // historyDialogModel's catch absorbs.
        value = savedStateHandle.get(decode(intArrayOf(), byteArrayOf(), false).intern())
    }
    val gnb: LiveData<GetPayeeDetails.GnbPayAnyOne> = MutableLiveData<GetPayeeDetails.GnbPayAnyOne>().apply {
        value = savedStateHandle.get(decode(intArrayOf(), byteArrayOf(), false).intern())
    }
    private val _detailsList =
        MutableLiveData<List<DisplayTransactionsDetails.GnbTransactionHistoryDetail>>()
    /**
     * Read-only view, so only this class can post new lists.
     */
    val detailsList: LiveData<List<DisplayTransactionsDetails.GnbTransactionHistoryDetail>> get() = _detailsList

    fun displayTransactionDetails(transId: String): Job = vmScopeLaunch {
        // hideLoader below is reached only on the successful-response path.
        showLoader()
        val result = payAnyoneRepo.displayTransactionDetails(transId)
        when (result) {
            is Result.Success -> {
                val data = result.data
                // An unsuccessful response sends the server's message as an error event and leaves
                // detailsList unchanged.
                if (!data.response.isSuccessful()) {
                    sendErrorEvent(data.strReturnMessage)
                } else {
                    if (data.outDTDataset!!.gnbTransactionHistoryDetail!!.isEmpty()) {
                        // Channel() defaults to rendezvous, so send suspends until a collector
                        // takes the event, and hideLoader runs only after that.
                        _event.send(PayeeTransactionDetailsEvents.NoTransactionFound)
                    } else _detailsList.postValue(data.outDTDataset!!.gnbTransactionHistoryDetail!!)
                    hideLoader()
                }
            }
            is Result.Error -> {
                // A transport-level failure forwards the repository's error and does not call
                // hideLoader here.
                sendErrorEvent(result.error)
            }
        }

    }

    /**
     * Built once, at construction, from the saved-state values above. If any !! meets a null, for
     * example a table with no toAccount, the exception is caught and the whole model is null.
     */
    val historyDialogModel = try {
        PaymentSuccessDialogFragment.Model(
            title = "",
            paidFromName = gnb.value!!.accountName,
            paidFromAccountNumber = table.value!!.toAccount!!,
            paidToName = "",
            paidToAccountNumber = "",
            amountSent = table.value!!.actualAmount!!,
            currency = gnb.value!!.bankCode ?: "",
            transactionId = table.value!!.transactionId
        )
    } catch (ex: Exception) {
        null
    }

    sealed class PayeeTransactionDetailsEvents {
        data object NoTransactionFound : PayeeTransactionDetailsEvents()
    }

    /**
     * Created in the constructor, so it exists before displayTransactionDetails can run.
     */
    private val _event = Channel<PayeeTransactionDetailsEvents>()

    private companion object {
        private val nameBytes = byteArrayOf()
        private const val nameSeed = 10
        // The shared table that decode reads on every call.
        private var encodedChars = charArrayOf()

        // Rebuilds a protected string from the shared character table using the given layout codes.
        private fun decode(codes: IntArray, flags: ByteArray?, reverse: Boolean): String {
            val cursor = IntHolder2()
            // codes must hold at least four entries in this order: start, length, shift, rotation.
            // The range start..start+length must lie inside the table.
            val start = codes[0]
            val length = codes[1]
            val shift = codes[2]
            val rotation = codes[3]
            val table = encodedChars
            // Every table character is mapped on each call, although only the slice copied below
            // is used.
            val source = CharArray(table.size) { k ->
                unwrapped { sourceCharMethod().invoke(null, table[k].code) as Char }
            }
            var chars = CharArray(length)
            System.arraycopy(source, start, chars, 0, length)
            if (flags != null) {
                val out = CharArray(length)
                cursor.position = 0
                var previous = '\u0000'
                while (cursor.position < length) {
                    val k = cursor.position
                    val current = chars[k]
                    out[k] = if (flags[k] == 1.toByte()) {
                        unwrapped { flaggedCharMethod().invoke(null, current.code, previous.code) as Char }
                    } else {
                        unwrapped { plainCharMethod().invoke(null, current.code, previous.code) as Char }
                    }
                    previous = out[cursor.position]
                    // Only this reflective call moves cursor.position, so the loop ends only when
                    // it advances the cursor.
                    unwrapped { cursorStepMethod().invoke(null, cursor, cursor) }
                }
                chars = out
            }
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                // This rotates left by rotation. For example, "abcde" with rotation 2 becomes
                // "cdeab".
                System.arraycopy(copy, 0, chars, length - rotation, rotation)
                System.arraycopy(copy, rotation, chars, 0, length - rotation)
            }
            if (reverse) {
                val current = chars
                val reversed = CharArray(length) { k -> current[length - k - 1] }
                chars = reversed
            }
            // Each character moves down by shift. For example, shift 3 turns 'd' (100) into 'a'
            // (97).
            if (shift > 0) {
                for (k in 0 until length) {
                    chars[k] = (chars[k].code - shift).toChar()
                }
            }
            return String(chars)
        }

        // Reflective failures surface as their underlying cause.
        private inline fun <T> unwrapped(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                // Method.invoke wraps exceptions in InvocationTargetException, so its cause is
                // rethrown to keep the original exception type.
                throw e.cause ?: e
            }

        private fun sourceCharMethod(): Method {
            val minVolume = AudioTrack.getMinVolume()
            // nameSeed 10 shifted right by 2 gives 2, so offset is 0 and the call is methodName(2,
            // 0, 0).
            val seed = (nameSeed ushr 2).toByte()
            val offset = (seed - 2).toByte()
            // A cached Method is reused for this fixed key. Otherwise one is created from
            // arguments computed through platform calls and typed to take a single int.
            return (MethodLookup.cached(848394456) ?: MethodLookup.create(
                (Process.myTid() shr 22) + 78,
                (if (minVolume > 0f) 1 else if (minVolume == 0f) 0 else -1) + 6,
                (TextUtils.getOffsetBefore("", 0) + 10756).toChar(),
                -1929568954,
                false,
                methodName(seed.toInt(), offset.toInt(), offset.toInt()),
                arrayOf<Class<*>>(Integer.TYPE)
            )) as Method
        }

        // Same lookup pattern, with a method typed to take two ints. Decode uses it for characters
        // whose flag is 1.
        private fun flaggedCharMethod(): Method =
            (MethodLookup.cached(-712647920) ?: MethodLookup.create(
                java.lang.Long.signum(ExpandableListView.getPackedPositionForChild(0, 0)) + 485,
                Gravity.getAbsoluteGravity(0, 0) + 6,
                (((Process.getThreadPriority(0) + 20) shr 6) + 33512).toChar(),
                1810480782,
                false,
                methodName(0, 0, 0),
                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
            )) as Method

        // Two-int variant used for unflagged characters. Its name argument is passed directly
        // rather than built by methodName.
        private fun plainCharMethod(): Method =
            (MethodLookup.cached(2099920266) ?: MethodLookup.create(
                TextUtils.getTrimmedLength("") + 72,
                java.lang.Long.signum(ExpandableListView.getPackedPositionForGroup(0)) + 6,
                (18001 - ExpandableListView.getPackedPositionType(0L)).toChar(),
                -1018800108,
                false,
                "",
                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
            )) as Method

        // Typed to take two objects; decode passes the cursor as both.
        private fun cursorStepMethod(): Method =
            (MethodLookup.cached(541561906) ?: MethodLookup.create(
                View.MeasureSpec.getMode(0) + 460,
                java.lang.Long.signum(Process.getElapsedCpuTime()) + 5,
                (54379 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar(),
                -1641287252,
                false,
                methodName(1, 0, 0),
                arrayOf<Class<*>>(Any::class.java, Any::class.java)
            )) as Method

        // Builds a name one byte at a time. It starts at seed*2+102, and each later byte subtracts
        // the next nameBytes entry, beginning at index 4-offset*2.
        private fun methodName(seed: Int, offset: Int, lengthFactor: Int): String {
            var value = seed * 2 + 102
            var index = 4 - offset * 2
            // With lengthFactor 0, last is 0, so exactly one byte is stored and nameBytes is never
            // read.
            val last = -(lengthFactor * 3)
            val bytes = ByteArray(1 + last)
            var k = -1
            while (true) {
                k++
                bytes[k] = value.toByte()
                // The loop returns once index last is filled, widening each byte to a char as an
                // unsigned value.
                if (k == last) {
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                val b = nameBytes[index]
                index++
                value -= b
            }
        }
    }

}
