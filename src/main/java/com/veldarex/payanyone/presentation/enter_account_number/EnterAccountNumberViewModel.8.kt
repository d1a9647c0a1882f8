/*
 * Adds a PKR payee account through the pay-to-anyone repository and reports the outcome to the
 * screen. addPKRAccount launches a coroutine that shows the loader, clears the cached
 * pay-to-anyone response, sends the account details held in addPayeeModel to payAnyoneRepo, and
 * branches on the Result. On success it stores the returned registration value, then either saves
 * it to preferences and reloads payees (pay-once) or hides the loader and shows a success message.
 * PKRAccountDecoder rebuilds several string arguments at run time from its tables, using methods
 * resolved through MethodLookup. The counters in both nested objects are shared mutable state that
 * these calls rewrite.
 */
package com.veldarex.payanyone.presentation.enter_account_number

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.MethodLookup
import app.reflect.PositionHolder
import com.veldarex.network.utils.Result
import com.veldarex.payanyone.data.repo.PayAnyoneRepo
import com.veldarex.payanyone.data.repo.PayAnyoneRepoImp
import com.veldarex.payanyone.domain.model.AddPayeeModel
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.api.helper.CachedResponse
import com.veldarex.shared.data.api.helper.DefaultAccount
import com.veldarex.shared.data.model.misc.GenericModel
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.putAny
import com.veldarex.shared.extensions.vmPreference
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.Job
import java.lang.reflect.Method

class EnterAccountNumberViewModel : BaseViewModel() {

  /**
   * Must be assigned before the coroutine in addPKRAccount reads it; Kotlin throws
   * UninitializedPropertyAccessException otherwise.
   */
  private lateinit var addPayeeModel: AddPayeeModel


  /**************************************************************************************************************/
  /*                                    Pay To Anyone Related Work - Start                                      */
  /*************************************************************************************************************/
  private val payAnyoneRepo: PayAnyoneRepo = PayAnyoneRepoImp()
  /**
   * Stays null until an add succeeds, then holds strRetRegValue, or an empty string when that is
   * null.
   */
  private var addedPayeeAccountId: String? = null

  /**
   * Returns the launched Job so the caller can wait on or cancel it; isPayOnce picks between
   * saving the value and reloading payees, or just showing a success message.
   */
  private fun addPKRAccount(isPayOnce: Boolean): Job {
    val job = vmScopeLaunch() {
        val entryStep = PKRAccountDecoder.bodySeed + 27
        PKRAccountDecoder.bodyState = entryStep % 128
        showLoader()
        CachedResponse.PAY_TO_ANYONE = ""
        // Missing account number, nick or bank fields are sent as empty strings rather than null,
        // and the final argument is rebuilt by decodeText just before the suspending call.
        val response = payAnyoneRepo.addPKRAccount(
            addPayeeModel.accountTitleFetchResponse.lblAccountNumber ?: "",
            addPayeeModel.accountType,
            addPayeeModel.bankIBFT?.bankName ?: "",
            addPayeeModel.bankIBFT?.bankIMD ?: "",
            addPayeeModel.branchCode,
            DefaultAccount.getBaseCCYPayee(),
            addPayeeModel.accountTitleFetchResponse.accountNick ?: "",
            "",
            "",
            PKRAccountDecoder.decodeText(
                Color.blue(0) - 94,
                -159704626 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                (56 - Color.argb(0, 0, 0, 0)).toShort(),
                (TextUtils.indexOf("", "", 0) - 101).toByte(),
                2087516015 - MotionEvent.axisFromString("")
            ).intern()
        )
        when (response) {
            is Result.Success -> {
                // The cast throws ClassCastException if the success payload is not a GenericModel.
                val responseData = response.data as GenericModel
                val _response = responseData.response
                // A Result.Success can still carry a failed inner response, which is reported with
                // strReturnMessage in the else branch.
                if (_response.isSuccessful()) {
                    addedPayeeAccountId = responseData.strRetRegValue
                        ?: ""
                    if (isPayOnce) {
                        val payOnceStep = PKRAccountDecoder.bodySeed + 5
                        PKRAccountDecoder.bodyState = payOnceStep % 128
                        if (payOnceStep % 2 == 0) {
                            vmPreference
                            responseData.strRetRegValue
                            throw NullPointerException()
                        }
                        // The key is rebuilt by decodeText, and a null registration value is
                        // stored as an empty string.
                        vmPreference.putAny(
                            PKRAccountDecoder.decodeText(
                                -83 - ExpandableListView.getPackedPositionType(0L),
                                View.MeasureSpec.makeMeasureSpec(0, 0) - 159704621,
                                ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 48).toShort(),
                                (29 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)).toByte(),
                                SystemClock.uptimeMillis().compareTo(0L) + 2087516077
                            ).intern(),
                            responseData.strRetRegValue ?: ""
                        )
                        // This path hands off to getPayees instead of hiding the loader here.
                        getPayees()
                    }
                     else {
                        hideLoader()
                        baseEventsChannel.send(
                            BaseViewModel.BaseEvent.ShowSuccessMessage(
                                PKRAccountDecoder.decodeText(
                                    ExpandableListView.getPackedPositionGroup(0L) - 61,
                                    -159704605 - Color.blue(0),
                                    (Color.blue(0) - 49).toShort(),
                                    (Color.argb(0, 0, 0, 0) - 29).toByte(),
                                    2087516057 - SystemClock.currentThreadTimeMillis().compareTo(-1L)
                                ).intern()
                            )
                        )
                    }
                } else {
                    sendErrorEvent(responseData.strReturnMessage)
                }
            }
            is Result.Error -> {

                // The repository's error is passed through unchanged.
                sendErrorEvent(response.error)
            }
        }
    }
    // Counter check; an odd step throws.
    val launchStep = launchSeed + 29
    // With launchSeed at 1, launchStep is 30, an even value, so the check below does not throw.
    launchState = launchStep % 128
    if (launchStep % 2 != 0) {
        throw NullPointerException()
    }
    return job
  }

  private companion object {
    var launchState = 0
    var launchSeed = 1
  }

  /**
   * Holds the tables and keys that decodeText reads; the seed and state fields are rewritten on
   * each call and are not guarded against concurrent use.
   */
  private object PKRAccountDecoder {
    /**
     * Keys and table entries are XORed with this value, then narrowed with toInt, toByte or
     * toShort, so only the low bits take part.
     */
    private const val XOR_KEY = 0x2b0eaabdaf2d6d33L
    private const val NAME_SEED = 33
    private var decodeSeed = 0
    private var decodeState = 1
    var bodySeed = 0
    var bodyState = 1
    private val offsetKey = -1498838189
    private val lengthKey = -1355977385
    private val startKey = 750675442
    /**
     * keyTable starts as a non-null empty array, so the byte-table branches are taken while it
     * stays non-null; shortTable is used only when keyTable is null.
     */
    private var keyTable: ByteArray? = byteArrayOf()
    private var shortTable: ShortArray? = null

    // Rebuilds a string that is kept obfuscated in the key tables.
    fun decodeText(lengthCode: Int, offsetCode: Int, shift: Short, mask: Byte, startCode: Int): String {
        // Carries the read index, the loop count, and the current and previous characters between
        // the loop and the reflective call below.
        val position = PositionHolder()
        val builder = StringBuilder()
        val lengthKeyValue = lengthKey
        // The length comes from a two-int method resolved once through MethodLookup and then
        // fetched from its cache; rethrowing the cause unwraps the InvocationTargetException that
        // Method.invoke adds.
        var length: Int = try {
            var method = MethodLookup.getCached(-1536757839)
            if (method == null) {
                val nameFirst: Byte = 0
                val nameSecond: Byte = nameFirst
                method = MethodLookup.resolve(
                    KeyEvent.getModifierMetaStateMask().toByte() + 185,
                    (ViewConfiguration.getTapTimeout() shr 16) + 6,
                    (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                    436898351,
                    false,
                    unpackText(nameFirst.toShort(), nameSecond, nameSecond.toShort()),
                    arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                )
            }
            (method as Method).invoke(null, lengthCode, lengthKeyValue) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // A result of -1 means no length was given, and it is then derived from the tables.
        val lookupFailed = if (length == -1) 1 else 0
        // The condition is true exactly when lookupFailed is 1, that is when length was -1.
        if ((lookupFailed xor 1) != 1) {
            var table = keyTable
            if (table != null) {
                val step = decodeSeed + 113
                decodeState = step % 128
                val size = table.size
                val transformed = ByteArray(size)
                // Each byte goes through a single-int method; the mapped copy replaces only the
                // local table reference, not keyTable.
                for (index in 0 until size) {
                    val value = table[index]
                    val mapped: Byte = try {
                        var method = MethodLookup.getCached(1027704143)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                TextUtils.getOffsetBefore("", 0) + 344,
                                6 - View.getDefaultSize(0, 0),
                                (android.os.Process.myPid() shr 22).toChar(),
                                -2094145327,
                                false,
                                "",
                                arrayOf<Class<*>>(Integer.TYPE)
                            )
                        }
                        (method as Method).invoke(null, value.toInt()) as Byte
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    transformed[index] = mapped
                }
                table = transformed
            }
            if (table != null) {
                val sourceTable = keyTable
                val offsetKeyValue = offsetKey
                // The table index is produced from offsetCode and offsetKey by the same two-int
                // method used for the length.
                val tableIndex: Int = try {
                    var method = MethodLookup.getCached(-1536757839)
                    if (method == null) {
                        val nameFirst: Byte = 0
                        val nameSecond: Byte = nameFirst
                        method = MethodLookup.resolve(
                            183 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L),
                            (ViewConfiguration.getLongPressTimeout() shr 16) + 6,
                            View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                            436898351,
                            false,
                            unpackText(nameFirst.toShort(), nameSecond, nameSecond.toShort()),
                            arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                        )
                    }
                    (method as Method).invoke(null, offsetCode, offsetKeyValue) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The sum is narrowed to a byte, so length falls in -128..127, and any value of
                // zero or less yields an empty string.
                length = ((sourceTable!![tableIndex].toLong() xor XOR_KEY).toInt().toByte() +
                        (lengthKey.toLong() xor XOR_KEY).toInt()).toByte().toInt()
            } else {
                // In the short-table case the length is narrowed to a short, so it falls in
                // -32768..32767.
                length = ((shortTable!![offsetCode + (offsetKey.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY)
                    .toInt().toShort() + (lengthKey.toLong() xor XOR_KEY).toInt()).toShort().toInt()
            }
        }
        if (length > 0) {
            var seed = decodeSeed
            val step = seed + 13
            decodeState = step % 128
            // The parity of decodeSeed + 13 picks the starting index: even uses the shifted form,
            // odd uses offsetCode + length - 2 plus the decoded offset key.
            val start = if (step % 2 == 0) {
                ((offsetCode - length) shl 3) shr (offsetKey.toLong() xor XOR_KEY).toInt()
            } else {
                offsetCode + length - 2 + (offsetKey.toLong() xor XOR_KEY).toInt()
            }
            val extra: Int
            // The extra step of 1 applies only when the length came from the tables and decodeSeed
            // + 47 is odd.
            if (lookupFailed == 0) {
                extra = 0
            } else {
                seed += 47
                decodeState = seed % 128
                extra = if (seed % 2 != 0) 1 else 0
            }
            position.index = start + extra
            val startKeyValue = startKey
            // This call receives the holder, startCode, startKey and the builder; its result is
            // cast back to StringBuilder, and position.current is then appended as the first
            // character.
            val appended: Any? = try {
                var method = MethodLookup.getCached(1851659315)
                if (method == null) {
                    val nameFirst = (NAME_SEED and 7).toByte()
                    val nameSecond = (nameFirst - 1).toByte()
                    method = MethodLookup.resolve(
                        142 - TextUtils.getTrimmedLength(""),
                        (ViewConfiguration.getDoubleTapTimeout() shr 16) + 6,
                        (28755 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar(),
                        -802000467,
                        false,
                        unpackText(nameFirst.toShort(), nameSecond, nameSecond.toShort()),
                        arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Integer.TYPE, Any::class.java)
                    )
                }
                (method as Method).invoke(null, position, startCode, startKeyValue, builder)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            (appended as StringBuilder).append(position.current)
            // Each later character is an offset from the one before it, so previous must be seeded
            // with the first character.
            position.previous = position.current
            var table = keyTable
            if (table != null) {
                val copyStep = decodeSeed + 105
                decodeState = copyStep % 128
                val size = table.size
                val transformed = ByteArray(size)
                var index = if (copyStep % 2 == 0) 1 else 0
                while (index < size) {
                    transformed[index] = (table[index].toLong() xor XOR_KEY).toInt().toByte()
                    index++
                }
                table = transformed
            }
            val useBytes: Int
            if (table != null) {
                val checkStep = decodeSeed + 39
                decodeState = checkStep % 128
                useBytes = 1
            } else {
                useBytes = 0
            }
            // Counting starts at 1 because one character is already appended, so for a length of 3
            // the loop adds two more and the result has 3 characters.
            position.count = 1
            while (position.count < length) {
                if (useBytes != 0) {
                    // The post-decrement walks the table toward lower indices, one entry per
                    // character.
                    val value = (keyTable!![position.index--].toLong() xor XOR_KEY).toInt().toByte()
                    // For example, with previous 'A' (65), value 10, shift 2 and mask 0, the byte
                    // 12 XOR 0 gives 12, and 65 + 12 is 77, which is 'M'; a value + shift above
                    // 127 wraps to a negative byte first.
                    position.current =
                        (position.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                    val loopStep = decodeState + 21
                    decodeSeed = loopStep % 128
                } else {
                    // Same rule as the byte branch, but the sum is narrowed to a short before XOR
                    // with the mask.
                    val value = (shortTable!![position.index--].toLong() xor XOR_KEY).toInt().toShort()
                    position.current =
                        (position.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                }
                builder.append(position.current)
                position.previous = position.current
                position.count++
            }
        }
        // Callers intern the result before using it as a key, argument or message.
        return builder.toString()
    }
  }

}
