/*
 * Loads and holds a payee's transaction history for one screen. The payee entry read from the
 * SavedStateHandle becomes the gnb LiveData, and its initialiser calls checkBranchCode, which
 * picks a branch code and launches loadTransactionHistory. A successful, non-empty result is
 * posted to transactionList; an empty table, a failed response code or a Result.Error is sent as a
 * one-shot event through a Channel exposed as a Flow. sortByStatus filters the last loaded list,
 * and item clicks become navigation events. The companion helpers rebuild string keys and messages
 * at run time from key tables, calling helper methods found through MethodLookup and invoked via
 * java.lang.reflect.Method.
 */
package com.veldarex.payanyone.presentation.transactionhistory

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.reflect.MethodLookup
import app.reflect.ParsedFields
import app.reflect.PositionHolder
import com.veldarex.network.utils.Result
import com.veldarex.payanyone.data.repo.PayAnyoneRepo
import com.veldarex.payanyone.domain.model.PayeeTransHistory
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.paymentsmodels.GetPayeeDetails
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import java.lang.reflect.Method

/**
 * The SavedStateHandle must hold a GnbPayAnyOne with a non-null accountNo under the decoded key,
 * or construction fails on the !! in gnb's initialiser.
 */
class TransactionHistoryViewModel(
    savedStateHandle: SavedStateHandle,
    private val payAnyoneRepo: PayAnyoneRepo
) : BaseViewModel() {

    /**
     * Branch code most recently passed to the history request, set by checkBranchCode; it stays
     * empty until gnb's initialiser has run.
     */
    private var brCode: String = ""
    /**
     * One list reused across calls: sortByStatus clears it, refills it and posts this same
     * instance each time.
     */
    private val  sortByStatusList:ArrayList<PayeeTransHistory.Table> = ArrayList()
    private val  sortByDateList:ArrayList<PayeeTransHistory.Table> = ArrayList()
    /**
     * Full history from the last successful, non-empty load; only loadTransactionHistory posts it,
     * and sortByStatus reads its current value.
     */
    private val _transactionList:MutableLiveData<List<PayeeTransHistory.Table>> = MutableLiveData()
    val transactionList:LiveData<List<PayeeTransHistory.Table>> = _transactionList
    private val _sortByStatus:MutableLiveData<List<PayeeTransHistory.Table>> = MutableLiveData()
    val sortByStatus:LiveData<List<PayeeTransHistory.Table>> = _sortByStatus
    private val _sortByDate:MutableLiveData<List<PayeeTransHistory.Table>> = MutableLiveData()
    val sortByDate:LiveData<List<PayeeTransHistory.Table>> = _sortByDate

    // To Manage Channels
    private val payeeTransactionHistoryEventsChannel = Channel<PayeeTransactionHistoryEvents>()
    /**
     * The Channel is created with default capacity, so each send suspends until a collector takes
     * the event, and receiveAsFlow hands each event to just one collector.
     */
    val payeeTransactionHistoryEvents: Flow<PayeeTransactionHistoryEvents> = payeeTransactionHistoryEventsChannel.receiveAsFlow()

    //get bundle data
    val gnb: LiveData<GetPayeeDetails.GnbPayAnyOne> = savedStateHandle.get<GetPayeeDetails.GnbPayAnyOne>(
        decodeString(
            TextUtils.indexOf("", '0') - 9,
            634697970 - Color.argb(0, 0, 0, 0),
            (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toShort(),
            ExpandableListView.getPackedPositionGroup(0L).toByte(),
            TextUtils.indexOf("", "", 0, 0) + 885280885
        ).intern()
    ).let {
        // The bundle value is wrapped in a new MutableLiveData so the screen can observe it like
        // the other state.
        val data = MutableLiveData<GetPayeeDetails.GnbPayAnyOne>()
        data.value = it
        // Starts the first history load during property initialisation; this works because brCode,
        // the lists and the channel are declared above gnb, and Kotlin initialises properties in
        // declaration order.
        checkBranchCode(data.value!!.accountNo!!, data.value?.branchCode)
        data
    }

    // Check Branch Code before calling API
    fun checkBranchCode(accountNo:String,branchCode: String?) {

        // A null or empty branch code is replaced by a fixed fallback code rebuilt by
        // decodeString; any other value is passed on unchanged.
        val brCodeWS = if (branchCode.isNullOrEmpty()) decodeString(
            -13 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L),
            (ViewConfiguration.getDoubleTapTimeout() shr 16) + 634697974,
            (-16777216 - Color.rgb(0, 0, 0)).toShort(),
            ExpandableListView.getPackedPositionGroup(0L).toByte(),
            885280821 - Color.alpha(0)
        ).intern() else branchCode
        brCode = brCodeWS
        loadTransactionHistory(accountNo,brCodeWS)

    }

    /**
     * Payee transaction history API
     */
    private fun loadTransactionHistory(accountNo:String,branchCode:String) = vmScopeLaunch {
        // The loader is shown before the suspending repository call, and each result branch hides
        // it again.
        showLoader()
        when (val response = payAnyoneRepo.loadTransactionHistory(accountNo,branchCode)) {

            is Result.Success -> {

                // Hidden before the response code is checked, so the loader also goes away when
                // the call succeeds but the response reports failure.
                hideLoader()
                val data = response.data

                // A Result.Success can still carry a failed response code, which is checked here
                // before any data is used.
                if (data.response.isSuccessful()) {

                    // dsTransactionHistory and its table are asserted non-null, so a successful
                    // response without them throws inside the coroutine.
                    with(data.dsTransactionHistory!!.table!!) {
                        if (isNotEmpty()) {
                            _transactionList.postValue(data.dsTransactionHistory!!.table!!)
                        } else {
                            // An empty table is reported as an event rather than posted, so
                            // transactionList keeps whatever it held before.
                            payeeTransactionHistoryEventsChannel.send(PayeeTransactionHistoryEvents.NoTransactionFound)
                        }
                    }

                } else {
                    // A failed response code is shown with a fixed message rebuilt by decodeChars,
                    // not with text from the response.
                    payeeTransactionHistoryEventsChannel.send(
                        PayeeTransactionHistoryEvents.ShowErrorMessage(
                            decodeChars(
                                SystemClock.elapsedRealtimeNanos().compareTo(0L) + 212,
                                charArrayOf(),
                                View.MeasureSpec.makeMeasureSpec(0, 0) + 5,
                                2 - ImageFormat.getBitsPerPixel(0),
                                true
                            ).intern()
                        )
                    )
                }
            }

            is Result.Error -> {

                hideLoader()
                // Transport or repository failures forward the repository's own error text.
                payeeTransactionHistoryEventsChannel.send(
                    PayeeTransactionHistoryEvents.ShowErrorMessage(response.error)
                )
            }
        }
    }

    //to filter List on  particular Status

    fun sortByStatus(sortBy:String) = vmScopeLaunch {
        // Keeps items whose statusDesc equals sortBy exactly, in their original order; for
        // statuses A, B, A and sortBy A, two items are posted. If no history has loaded yet, the
        // value is null and an empty list is posted.
        showLoader()
        sortByStatusList.clear()
        _transactionList.value?.forEachIndexed { _, item ->
            if(item.statusDesc==sortBy){
                sortByStatusList.add(item)
            }
        }
        _sortByStatus.postValue(sortByStatusList)
        // Hidden in the same coroutine right after posting, so the loader covers only the
        // filtering.
        hideLoader()
    }


    //to filter List on particular Date

    fun sortByDate(startDate:String,endDate:String) = vmScopeLaunch {


    }


    /**
     * gnb is asserted non-null, so a click made without payee details throws inside the launched
     * coroutine.
     */
    fun onItemClickedInRecyclerView(item:PayeeTransHistory.Table, gnb:GetPayeeDetails.GnbPayAnyOne?) = vmScopeLaunch {

        payeeTransactionHistoryEventsChannel.send(
            PayeeTransactionHistoryEvents.NavigateToDetailScreen(item,gnb!!)
        )
    }

    /**
     * One-shot events for the screen, delivered through payeeTransactionHistoryEvents rather than
     * LiveData so that each is handled once.
     */
    sealed class PayeeTransactionHistoryEvents {

        data object NoTransactionFound : PayeeTransactionHistoryEvents()

        data class ShowErrorMessage(val msg: String) : PayeeTransactionHistoryEvents()

        data class NavigateToDetailScreen(val item:PayeeTransHistory.Table, val gnb:GetPayeeDetails.GnbPayAnyOne) : PayeeTransactionHistoryEvents()

    }

    companion object {
        /**
         * Every stored key value and key constant is XORed with this mask before use; only the low
         * bits that survive the toInt, toShort or toByte truncation matter.
         */
        private const val DECODE_MASK = 0x2b0eaabdaf2d6d33L
        /**
         * Name table read by methodName when it builds helper method names.
         */
        private val nameBytes = byteArrayOf()
        private const val nameSeed = 179
        private const val keyOffset = 1963338301
        private const val lengthKey = -1355977412
        private const val charKey = 1679213256
        /**
         * When non-null, the byte table is used in preference to keyShorts as the source of
         * encoded values.
         */
        private val keyBytes: ByteArray? = byteArrayOf()
        /**
         * Read only on the paths where keyBytes is null.
         */
        private val keyShorts: ShortArray? = null
        private val charNameBytes = byteArrayOf()
        private const val charKeySeed = -1215772602

        // Reflective calls report the target's own exception instead of the wrapper.
        private inline fun <T> unwrapCause(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                // With no cause, the caught exception itself is rethrown unchanged.
                throw e.cause ?: e
            }

        // Rebuilds an encoded string from the key tables with reflectively resolved helpers.
        private fun decodeString(start: Int, offset: Int, delta: Short, mask: Byte, seed: Int): String {
            // fields acts as a cursor shared with a resolved helper: index walks the key table,
            // current and previous hold the latest characters, and count tracks how many have been
            // produced.
            val fields = ParsedFields()
            val builder = StringBuilder()
            // The length first comes from a helper called with start and lengthKey; a result of -1
            // means the length must instead be read from the key tables.
            var length = unwrapCause {
                val lookup = MethodLookup.cached(-1536757839) ?: run {
                    val minVolume = AudioTrack.getMinVolume()
                    val nameStart = (nameSeed and 5).toByte()
                    val nameEnd = (nameStart - 1).toByte()
                    MethodLookup.resolve(
                        184 - (if (minVolume > 0f) 1 else if (minVolume == 0f) 0 else -1),
                        (ViewConfiguration.getDoubleTapTimeout() shr 16) + 6,
                        (TextUtils.lastIndexOf("", '0', 0) + 1).toChar(),
                        436898351, false, methodName(nameStart.toInt(), nameEnd.toShort(), nameEnd.toShort()),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                    )
                }
                (lookup as Method).invoke(null, start, lengthKey) as Int
            }
            // fromKeys is 1 only on that path, and it later adds one to the starting table index.
            val fromKeys = if (length == -1) 1 else 0
            if (fromKeys == 1) {
                var bytes = keyBytes
                if (bytes != null) {
                    val converted = ByteArray(bytes.size)
                    for (i in bytes.indices) {
                        val value = bytes[i]
                        converted[i] = unwrapCause {
                            val lookup = MethodLookup.cached(1027704143) ?: MethodLookup.resolve(
                                View.MeasureSpec.makeMeasureSpec(0, 0) + 344,
                                54 - AndroidCharacter.getMirror('0').code,
                                (TextUtils.indexOf("", '0', 0, 0) + 1).toChar(),
                                -2094145327, false, "",
                                arrayOf<Class<*>>(Int::class.java)
                            )
                            (lookup as Method).invoke(null, value.toInt()) as Byte
                        }
                    }
                    bytes = converted
                }
                // The length is the unmasked table entry plus the unmasked lengthKey, truncated to
                // a byte or a short; for example an entry of 5 and a key of 3 give 8, while a byte
                // sum of 200 wraps to -56 and yields an empty string.
                length = if (bytes != null) {
                    val index = unwrapCause {
                        val lookup = MethodLookup.cached(-1536757839) ?: run {
                            val nameStart = (nameSeed and 5).toByte()
                            val nameEnd = (nameStart - 1).toByte()
                            MethodLookup.resolve(
                                (ViewConfiguration.getTapTimeout() shr 16) + 184,
                                6 - (android.os.Process.myTid() shr 22),
                                KeyEvent.getDeadChar(0, 0).toChar(),
                                436898351, false, methodName(nameStart.toInt(), nameEnd.toShort(), nameEnd.toShort()),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )
                        }
                        (lookup as Method).invoke(null, offset, keyOffset) as Int
                    }
                    ((keyBytes!![index].toLong() xor DECODE_MASK).toInt().toByte() +
                            (lengthKey.toLong() xor DECODE_MASK).toInt()).toByte().toInt()
                } else {
                    ((keyShorts!![offset + (keyOffset.toLong() xor DECODE_MASK).toInt()].toLong() xor DECODE_MASK).toInt().toShort() +
                            (lengthKey.toLong() xor DECODE_MASK).toInt()).toShort().toInt()
                }
            }
            // A length of zero or less skips decoding entirely and returns an empty string.
            if (length > 0) {
                // Decoding starts at this index and moves backwards one entry per character; with
                // length 4, three entries are read, at index, index-1 and index-2.
                fields.index = offset + length - 2 + (keyOffset.toLong() xor DECODE_MASK).toInt() + fromKeys
                // The first character comes from a helper called with the cursor, seed, charKey
                // and builder; its return value is cast to StringBuilder and fields.current is
                // appended to it.
                val appended = unwrapCause {
                    val lookup = MethodLookup.cached(1851659315) ?: MethodLookup.resolve(
                        142 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                        6 - (android.os.Process.myTid() shr 22),
                        ((ViewConfiguration.getEdgeSlop() shr 16) + 28755).toChar(),
                        -802000467, false, methodName(0, 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java)
                    )
                    (lookup as Method).invoke(null, fields, seed, charKey, builder)
                }
                (appended as StringBuilder).append(fields.current)
                // Each later character is a delta from the previous one, so previous must be
                // seeded before the loop starts.
                fields.previous = fields.current
                var bytes = keyBytes
                if (bytes != null) {
                    val converted = ByteArray(bytes.size)
                    for (i in bytes.indices) {
                        converted[i] = (bytes[i].toLong() xor DECODE_MASK).toInt().toByte()
                    }
                    bytes = converted
                }
                val useBytes = if (bytes != null) 1 else 0
                // count starts at 1 because the first character is already appended, so the loop
                // adds length-1 more characters.
                fields.count = 1
                while (fields.count < length) {
                    if (useBytes == 0) {
                        val shortValue = (keyShorts!![fields.index--].toLong() xor DECODE_MASK).toInt().toShort()
                        // Next char is previous plus ((stored+delta) as a short XOR mask); with
                        // previous 65, stored 2, delta 1 and mask 0 it is 68.
                        fields.current = (fields.previous.code + ((shortValue + delta).toShort().toInt() xor mask.toInt())).toChar()
                    } else {
                        val byteValue = (keyBytes!![fields.index--].toLong() xor DECODE_MASK).toInt().toByte()
                        // The byte path wraps stored+delta into -128..127 before the XOR, so 127+1
                        // becomes -128 and the character moves down.
                        fields.current = (fields.previous.code + ((byteValue + delta).toByte().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(fields.current)
                    fields.previous = fields.current
                    fields.count++
                }
            }
            return builder.toString()
        }

        // Builds the name of a helper method from the name table.
        private fun methodName(start: Int, length: Short, from: Short): String {
            // Output bytes are running sums: value starts at 110 - 2*start and each later byte
            // adds the next table entry, decoded as ISO-8859-1.
            var value = 110 - start * 2
            val bytes: ByteArray? = nameBytes
            var position = from * 3 + 4
            val size = length * 3
            // A length of -n produces 3n+1 bytes, and a length of 0 produces one byte and returns
            // before the table is read.
            val out = ByteArray(1 - size)
            val last = 0 - size
            var i: Int
            if (bytes == null) {
                // With no table, the first byte is derived from last plus the starting position
                // instead.
                val previous = position
                i = 0
                position++
                value = last + previous
            } else {
                i = 0
            }
            while (true) {
                out[i] = value.toByte()
                if (i == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                i++
                val b = bytes!![position]
                position++
                value += b
            }
        }

        // Shifts, rotates and optionally reverses an encoded char sequence.
        private fun decodeChars(base: Int, chars: CharArray, length: Int, rotation: Int, reverse: Boolean): String {
            // holder is shared with two resolved helpers: the first maps each character, the
            // second receives holder twice.
            val holder = PositionHolder()
            var result = CharArray(length)
            holder.position = 0
            // The loop never increments holder.position itself, so it ends only when the helper
            // invoked on holder advances it.
            while (holder.position < length) {
                holder.current = chars[holder.position]
                // Each character is shifted by base, then mapped by a helper called with its code
                // and charKeySeed.
                result[holder.position] = (base + holder.current.code).toChar()
                val index = holder.position
                val c = result[index]
                result[index] = unwrapCause {
                    val lookup = MethodLookup.cached(590080652) ?: run {
                        val nameStart = (charNameBytes[2] + 1).toByte()
                        MethodLookup.resolve(
                            View.resolveSizeAndState(0, 0, 0) + 448,
                            ExpandableListView.getPackedPositionGroup(0L) + 6,
                            (KeyEvent.normalizeMetaState(0) + 59491).toChar(),
                            -1656254702, false, charMethodName(nameStart.toShort(), nameStart.toInt(), nameStart),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    (lookup as Method).invoke(null, c.code, charKeySeed) as Char
                }
                unwrapCause {
                    val lookup = MethodLookup.cached(-490233314) ?: run {
                        val b = charNameBytes[2]
                        val nameStart = (b + 1).toByte()
                        MethodLookup.resolve(
                            android.os.Process.getGidForName("") + 509,
                            3 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                            ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 22441).toChar(),
                            1554761600, false, charMethodName(nameStart.toShort(), nameStart.toInt(), (-b).toByte()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (lookup as Method).invoke(null, holder, holder)
                }
            }
            // A left rotation by rotation places: for length 5 and rotation 2, abcde becomes
            // cdeab. rotation must not exceed length, or arraycopy throws.
            if (rotation > 0) {
                holder.shift = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - holder.shift, holder.shift)
                System.arraycopy(copy, holder.shift, result, 0, length - holder.shift)
            }
            // Reverses the rotated chars, so cdeab becomes baedc; as above, only the helper
            // invoked on holder moves position forward.
            if (reverse) {
                val reversed = CharArray(length)
                holder.position = 0
                while (holder.position < length) {
                    reversed[holder.position] = result[length - holder.position - 1]
                    unwrapCause {
                        val lookup = MethodLookup.cached(-490233314) ?: run {
                            val b = charNameBytes[2]
                            val nameStart = (b + 1).toByte()
                            MethodLookup.resolve(
                                507 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L),
                                (KeyEvent.getMaxKeyCode() shr 16) + 3,
                                (22440 - MotionEvent.axisFromString("")).toChar(),
                                1554761600, false, charMethodName(nameStart.toShort(), nameStart.toInt(), (-b).toByte()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (lookup as Method).invoke(null, holder, holder)
                    }
                }
                result = reversed
            }
            return String(result)
        }

        // Builds the name of a helper method from the char decoder's name table.
        private fun charMethodName(length: Short, from: Int, start: Byte): String {
            // Builds a name from running differences: value starts at 99 - start and each later
            // byte subtracts the next table entry; a length of -n gives 2n+1 bytes.
            val bytes: ByteArray? = charNameBytes
            val size = length * 2
            var position = 4 - from * 4
            var value = 99 - start
            val out = ByteArray(1 - size)
            val last = 0 - size
            // i starts at -1 because it is incremented before each write, so the first byte lands
            // at index 0.
            var i = -1
            if (bytes == null) {
                value = last - position
                position++
            }
            while (true) {
                i++
                out[i] = value.toByte()
                if (i == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                val b = bytes!![position]
                position++
                value -= b
            }
        }
    }

}
