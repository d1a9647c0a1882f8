/*
 * Loads the per-channel permission list for one debit card read from saved state, and lets the UI
 * change one channel's permission. The init block starts the inquiry at construction: it shows the
 * loader, calls the repository with the card number and a reordered expiry, and posts one
 * DebitCardSettingModel per returned row into myList. setDebitCardChannelPermission sends a status
 * chosen from the requested one and reports the outcome through the base class events. Only on
 * success does it rewrite the matching row in myList, so it expects the inquiry result to be there
 * already. Companion helpers rebuild the saved-state key and the status strings at runtime,
 * through methods fetched from MethodLoader and invoked by reflection.
 */
package app.com.brd.ui.account.cardmanagement.debitcardchannelmanagement

import android.graphics.Color
import android.graphics.PointF
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.com.brd.data.repo.DebitCardChannelManagementRepo
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.accountmodels.ATMCard
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import protection.ByteCursor
import protection.CharCursor
import protection.MethodLoader
import java.lang.reflect.Method

class DebitCardSettingViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {
    /**
     * The repository reference is resolved on first use, which is the inquiry started from init.
     */
    private val debitCardChannelManagement by lazy { DebitCardChannelManagementRepo }
    /**
     * This initializer sits above init, so _card is set before the inquiry reads it. If no card is
     * stored under the decoded key, the !! makes construction throw.
     */
    private val _card = savedStateHandle.get<ATMCard.Card>(
        decodeString(1 - View.MeasureSpec.makeMeasureSpec(0, 0), charArrayOf()).intern()
    )!!
    private val _myList = MutableLiveData<List<DebitCardSettingModel>>()

    val myList: LiveData<List<DebitCardSettingModel>> get() = _myList

    /**
     * Wraps the same card instance as _card and is only set here, so observers get that card.
     */
    private val card = MutableLiveData(_card)

    fun getCard(): LiveData<ATMCard.Card> = card

    /**
     * No call from the UI is needed to load the list, because the inquiry starts as soon as the
     * ViewModel is created.
     */
    init {
        debitCardChannelInquiry()
    }
    private fun debitCardChannelInquiry() {
        showLoader()
        vmScopeLaunch {
            // Both cardNo and expiryDate are forced non-null. The expiry goes through formatExpiry
            // before it is sent.
            when (val result = debitCardChannelManagement.debitCardChannelInquiry(_card.cardNo!!, formatExpiry(_card.expiryDate!!))) {
                is Result.Success -> {
                    hideLoader()
                    if (result.data.response.isSuccessful()) {
                        // dataTable is forced non-null. Every row is wrapped with code 0 and the
                        // card. postValue is used because the coroutine may not run on the main
                        // thread.
                        _myList.postValue(result.data.dataTable!!.map {
                            DebitCardSettingModel(0, it, _card)
                        })
                    } else {
                        sendErrorEvent(result.data.strReturnMessage)
                    }
                }
                is Result.Error -> sendErrorEvent(result.error)
            }
        }
    }

    fun setDebitCardChannelPermission(channelCode: String, channelStatus: String) {
        showLoader()
        vmScopeLaunch {
            // The status sent to the server is derived from the requested one
            var status = decodePermissionString(
                (ViewConfiguration.getEdgeSlop() shr 16) - 43,
                1482513184 - TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f),
                TextUtils.getOffsetAfter("", 0).toShort(),
                View.getDefaultSize(0, 0).toByte(),
                -1591197120 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
            ).intern()
            // The server receives one of two fixed values. It is a second value only when the
            // requested channelStatus equals the compared string; otherwise it is the first one.
            if (channelStatus == decodePermissionString(
                    (ViewConfiguration.getMaximumFlingVelocity() shr 16) - 43,
                    TextUtils.getOffsetBefore("", 0) + 1482513184,
                    KeyEvent.getDeadChar(0, 0).toShort(),
                    TextUtils.indexOf("", "", 0, 0).toByte(),
                    ExpandableListView.getPackedPositionChild(0L) - 1591197119
                ).intern()
            ) {
                status = decodePermissionString(
                    View.MeasureSpec.getSize(0) - 43,
                    Process.getElapsedCpuTime().compareTo(0L) + 1482513184,
                    (ViewConfiguration.getFadingEdgeLength() shr 16).toShort(),
                    (1 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L)).toByte(),
                    -1591197120 - TextUtils.getTrimmedLength("")
                ).intern()
            }
            // The request carries the card number, the reordered expiry, the channel code and the
            // chosen status, not the raw channelStatus.
            when (val result = debitCardChannelManagement.setDebitCardChannelPermission(_card.cardNo!!, formatExpiry(_card.expiryDate!!), channelCode, status)) {
                is Result.Success -> {
                    hideLoader()
                    if (result.data.response.isSuccessful()) {
                        baseEventsChannel.send(BaseEvent.ShowSuccessMessage(result.data.strReturnMessage.orEmpty()))
                    } else {
                        sendErrorEvent(result.data.strReturnMessage.orEmpty())
                        // Returning here, as in the Error branch, leaves myList untouched when the
                        // change was not accepted.
                        return@vmScopeLaunch
                    }
                }
                is Result.Error -> {
                    sendErrorEvent(result.error)
                    return@vmScopeLaunch
                }
            }

            // Requires myList to already hold a value from the inquiry; a null value makes the !!
            // throw. Rows whose channelId differs are kept as the same objects.
            _myList.postValue(_myList.value!!.map {
                if (it.channelInquiry!!.channelId == channelCode) {
                    // The new model reuses the existing channelInquiry object rather than a copy.
                    // The status written next is therefore also seen through the old row.
                    DebitCardSettingModel(it.code, it.channelInquiry, _card).also {
                        it.channelInquiry!!.channelStatus = status
                    }
                } else {
                    it
                }
            })
        }
    }

    /**
     * Moves the last two characters in front of the first two. For example, "1226" becomes "2612",
     * and "12/26" also becomes "2612" because the middle is dropped.
     */
    private fun formatExpiry(expiry: String): String = "${expiry.takeLast(2)}${expiry.take(2)}"

    companion object {
        /**
         * STRING_KEY is XORed with STRING_KEY_MASK to form the key passed to CharCursor.unpack. It
         * is also passed on its own to each per-character call.
         */
        private const val STRING_KEY = 8015778853960979579L
        private val STRING_KEY_MASK = 0xDA446EC43D8E9A58UL.toLong()
        /**
         * Source bytes for buildMethodName. They are read only when that builder produces more
         * than one byte.
         */
        private val nameBytes: ByteArray? = byteArrayOf()

        private const val PERMISSION_OFFSET_KEY = 143640637
        private const val PERMISSION_SEED = -1355977442
        private const val PERMISSION_STEP_KEY = -235220797
        private const val PERMISSION_MASK = 0x2b0eaabdaf2d6d33L
        /**
         * Table read by decodePermissionString. Whether it is null decides between the byte path
         * and the permissionShorts path.
         */
        private val permissionBytes: ByteArray? = byteArrayOf()
        private val permissionShorts: ShortArray? = null
        private val permissionNameBytes: ByteArray? = byteArrayOf()

        // Decodes a protected string through reflectively loaded helpers
        private fun decodeString(length: Int, chars: CharArray): String {
            val cursor = CharCursor()
            // The unpacked array holds four leading chars that key the mixing. Only the chars
            // after them are returned.
            val decoded = CharCursor.unpack(STRING_KEY xor STRING_KEY_MASK, chars, length)
            cursor.index = 4
            // The loop never advances cursor.index itself, so it ends only if the second invoked
            // method moves the cursor forward.
            while (cursor.index < decoded.size) {
                cursor.position = cursor.index - 4
                val index = cursor.index
                // Each char is XORed with one of the four leading chars, chosen by index % 4. For
                // index 6 that is decoded[2].
                val mixed = (decoded[cursor.index].code xor decoded[cursor.index % 4].code).toLong()
                val position = cursor.position.toLong()
                val charValue = try {
                    val method = MethodLoader.cached(-212998403) ?: MethodLoader.load(
                        (ViewConfiguration.getDoubleTapTimeout() shr 16) + 106,
                        (ViewConfiguration.getTapTimeout() shr 16) + 6,
                        (53833 - AndroidCharacter.getMirror('0').code).toChar(),
                        1294041955, false, buildMethodName(0, -1, 0),
                        arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java)
                    )
                    (method as Method).invoke(null, mixed, position, STRING_KEY) as Char
                } catch (e: Throwable) {
                    // Rethrowing the cause unwraps the exception raised inside the reflectively
                    // invoked method, so callers see the original error.
                    throw e.cause ?: e
                }
                decoded[index] = charValue
                try {
                    val method = MethodLoader.cached(1863778244) ?: MethodLoader.load(
                        60 - PointF.length(0.0f, 0.0f).compareTo(0.0f),
                        ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 6,
                        (ViewConfiguration.getScrollFriction().compareTo(0.0f) + 43248).toChar(),
                        -780494246, false, "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(decoded, 4, decoded.size - 4)
        }

        /**
         * Builds a byte array of length 1 - 4 * sizeBase. Each step writes the running value and
         * stops when index reaches the last slot.
         */
        private fun buildMethodName(start: Int, offsetBase: Int, sizeBase: Int): String {
            var offset = offsetBase + 4
            val size = sizeBase * 4
            var value = start * 2 + 67
            val source = nameBytes
            // With sizeBase 0 the array has one slot, so the loop returns after the first write
            // and never reads source.
            val result = ByteArray(1 - size)
            val last = 0 - size
            var index = -1
            // A null source only shifts the starting value; nameBytes is non-null as declared.
            if (source == null) {
                value += last
            }
            while (true) {
                index++
                offset++
                result[index] = value.toByte()
                if (index == last) {
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                value += source!![offset]
            }
        }

        // Decodes a protected string used for the channel status
        private fun decodePermissionString(lengthKey: Int, offset: Int, shift: Short, flip: Byte, step: Int): String {
            val cursor = ByteCursor()
            val builder = StringBuilder()
            val seed = PERMISSION_SEED
            // The first invoked method turns lengthKey and the seed into the output length. A
            // result of -1 switches to the table-based fallback below.
            var length = try {
                val method = MethodLoader.cached(-1536757839) ?: MethodLoader.load(
                    184 - (ViewConfiguration.getTapTimeout() shr 16),
                    6 - (ViewConfiguration.getPressedStateDuration() shr 16),
                    CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0).toChar(),
                    436898351, false, buildPermissionMethodName(0, 0, 0),
                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                )
                (method as Method).invoke(null, lengthKey, seed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // missing is 1 only on that fallback, and it is later added to the starting table
            // index.
            val missing = if (length == -1) 1 else 0
            if (missing != 0) {
                var data = permissionBytes
                if (data != null) {
                    val bytes = ByteArray(data.size)
                    for (index in data.indices) {
                        bytes[index] = try {
                            val method = MethodLoader.cached(1027704143) ?: MethodLoader.load(
                                344 - Gravity.getAbsoluteGravity(0, 0),
                                Color.red(0) + 6,
                                (-1 - TextUtils.indexOf("", '0', 0)).toChar(),
                                -2094145327, false, "",
                                arrayOf<Class<*>>(Int::class.java)
                            )
                            (method as Method).invoke(null, data[index].toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    data = bytes
                }
                // In the fallback, the length is read from permissionBytes at an index returned by
                // the invoked method. It is read from permissionShorts when the transformed copy
                // is null.
                length = if (data != null) {
                    val table = permissionBytes
                    val tableIndex = try {
                        val method = MethodLoader.cached(-1536757839) ?: MethodLoader.load(
                            184 - (Process.myTid() shr 22),
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 6,
                            Color.alpha(0).toChar(),
                            436898351, false, buildPermissionMethodName(0, 0, 0),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                        (method as Method).invoke(null, offset, PERMISSION_OFFSET_KEY) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    ((table!![tableIndex].toLong() xor PERMISSION_MASK).toInt().toByte() +
                            (PERMISSION_SEED.toLong() xor PERMISSION_MASK).toInt()).toByte().toInt()
                } else {
                    ((permissionShorts!![offset + (PERMISSION_OFFSET_KEY.toLong() xor PERMISSION_MASK).toInt()]
                        .toLong() xor PERMISSION_MASK).toInt().toShort() +
                            (PERMISSION_SEED.toLong() xor PERMISSION_MASK).toInt()).toShort().toInt()
                }
            }
            // A length of zero or below skips decoding and returns an empty string.
            if (length > 0) {
                cursor.index = offset + length - 2 + (PERMISSION_OFFSET_KEY.toLong() xor PERMISSION_MASK).toInt() + missing
                // This call receives the cursor, step, PERMISSION_STEP_KEY and the builder, and
                // must return that StringBuilder. The first char it leaves in cursor.current is
                // appended before the loop.
                val first = try {
                    val method = MethodLoader.cached(1851659315) ?: MethodLoader.load(
                        142 - View.getDefaultSize(0, 0),
                        View.combineMeasuredStates(0, 0) + 6,
                        (28755 - TextUtils.indexOf("", "")).toChar(),
                        -802000467, false, buildPermissionMethodName(0, 1, 0),
                        arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, cursor, step, PERMISSION_STEP_KEY, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (first as StringBuilder).append(cursor.current)
                cursor.previous = cursor.current
                var data = permissionBytes
                if (data != null) {
                    val bytes = ByteArray(data.size)
                    for (index in data.indices) {
                        bytes[index] = (data[index].toLong() xor PERMISSION_MASK).toInt().toByte()
                    }
                    data = bytes
                }
                val hasBytes = data != null
                cursor.count = 1
                // The table is read backwards through cursor.index--. Each new char is the
                // previous char plus the unmasked value, shifted and XORed with flip. For example,
                // previous 97, value 5, shift 0 and flip 0 give char 102.
                while (cursor.count < length) {
                    if (hasBytes) {
                        val value = (permissionBytes!![cursor.index--].toLong() xor PERMISSION_MASK).toInt().toByte()
                        // Adding shift is truncated to a byte before the XOR, so the addition
                        // wraps within -128..127.
                        cursor.current = (cursor.previous.code + ((value + shift).toByte().toInt() xor flip.toInt())).toChar()
                    } else {
                        val value = (permissionShorts!![cursor.index--].toLong() xor PERMISSION_MASK).toInt().toShort()
                        cursor.current = (cursor.previous.code + ((value + shift).toShort().toInt() xor flip.toInt())).toChar()
                    }
                    builder.append(cursor.current)
                    cursor.previous = cursor.current
                    cursor.count++
                }
            }
            return builder.toString()
        }

        /**
         * Builds a byte array of length 1 - 3 * sizeBase. Each later byte is the previous one
         * minus the next source byte.
         */
        private fun buildPermissionMethodName(sizeBase: Int, start: Int, offsetBase: Int): String {
            var offset = offsetBase * 4 + 4
            // With start 0 and start 1, the two calls in decodePermissionString produce different
            // first bytes, so they name different methods.
            var value = start * 2 + 108
            val source = permissionNameBytes
            val size = 1 - sizeBase * 3
            val result = ByteArray(size)
            var index = 0
            // A null source negates the value against offset. permissionNameBytes is non-null as
            // declared.
            if (source == null) {
                value = offset + -value
                offset++
            }
            while (true) {
                result[index] = value.toByte()
                if (++index == size) {
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                value += -source!![offset]
                offset++
            }
        }
    }
}
