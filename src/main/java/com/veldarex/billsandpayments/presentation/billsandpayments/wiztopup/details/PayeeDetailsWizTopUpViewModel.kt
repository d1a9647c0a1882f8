/*
 * Holds the state behind a prepaid-service payee detail screen: one bill entry, restored from
 * saved state at construction, plus one-shot events for the screen. deleteWiz, editPayeeName and
 * getWizPrepaidServices each call the payments repository inside vmScopeLaunch and show the loader
 * around the call. Each turns the Result into an event sent on a rendezvous channel, which the
 * screen collects as a Flow. A successful rename triggers a reload, which publishes the entry with
 * the same consumer number again through table. Keys, codes and fallback messages are built at
 * runtime by helpers in the companion and in DeleteWizStrings, which compute chars through methods
 * found by reflection and cached in MethodLookup.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.wiztopup.details

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.reflect.CharIntHolder
import app.reflect.IntHolder
import app.reflect.IntTriple
import com.veldarex.billsandpayments.data.repo.PaymentsRepoImpl
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.paymentsmodels.PrepaidServices
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import java.lang.reflect.Method
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import reflect.MethodLookup

/**
 * Expects the saved-state handle to hold a GnbBillList under the decoded key. When it doesn't,
 * table starts out null, and the !! reads in editPayeeName and navigateToPayScreen throw.
 */
class PayeeDetailsWizTopUpViewModel(savedStateHandle: SavedStateHandle) :
    BaseViewModel() {

    /**
     * Set directly in init, which runs where the ViewModel is created, and later updated with
     * postValue from the reload coroutine.
     */
    private val _gnbBillList = MutableLiveData<PrepaidServices.GnbBillList>()
    /**
     * Read-only view for the screen; editPayeeName and getWizPrepaidServices also read
     * consumerNumber and ttId from it.
     */
    val table: LiveData<PrepaidServices.GnbBillList> = _gnbBillList

    /**
     * Lazy, so the repository is built on its first use inside a coroutine rather than at
     * construction; after that, every call shares the one instance.
     */
    private val repoPay by lazy { createPaymentsRepo() }

    /**
     * With RENDEZVOUS capacity nothing is buffered: each send suspends the launching coroutine
     * until a collector takes the event.
     */
    private val payeeDetailsWizTopUpEventsChannel =
        Channel<PayeeDetailsWizTopUpEvents>(Channel.RENDEZVOUS)

    /**
     * receiveAsFlow hands each event to exactly one collector, so two collectors would split the
     * events between them instead of both seeing every one.
     */
    val payeeDetailsWizTopUpEvents: Flow<PayeeDetailsWizTopUpEvents> =
        payeeDetailsWizTopUpEventsChannel.receiveAsFlow()

    /**
     * The key comes back through the one-element array os rather than as a return value; the cast
     * below relies on decodeChars having stored a String in os[0].
     */
    init {
        // Decodes the saved-state key under which the bill list is stored.
        val os = arrayOfNulls<Any>(1)
        decodeChars(Color.blue(0) + 176, CharArray(0), AndroidCharacter.getMirror('0').code - 37,
            9 - TypedValue.complexToFloat(0).compareTo(0.0f),
            true, os)
        // intern gives the canonical instance of the key; whatever the handle holds under it, or
        // null, is assigned as the first value.
        _gnbBillList.value = savedStateHandle[(os[0] as String).intern()]
    }

    /**
     * Factory used only by the lazy repoPay initializer.
     */
    private fun createPaymentsRepo(): PaymentsRepoImpl = PaymentsRepoImpl()

    /**
     * Returns the Job so the caller can cancel or wait; the loader is shown only once the
     * coroutine runs.
     */
    fun deleteWiz(cardNo: String, ttId: String): Job = vmScopeLaunch {
        showLoader()
        // Both Result branches hide the loader before sending, so the loader is already gone when
        // the screen gets the event.
        when (val result = repoPay.deleteBill(cardNo, ttId)) {
            is Result.Success -> {
                hideLoader()
                val data = result.data
                // The branch condition is a run block: its decoded, interned string is compared to
                // data.response with equals, and only a match counts as a deletion.
                when (data.response) {
                    run {
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        val objects = arrayOfNulls<Any>(1)
                        // decode writes its output into objects[0]; the string is rebuilt on every
                        // deleteWiz call.
                        DeleteWizStrings.decode(
                            charArrayOf(),
                            charArrayOf(),
                            (View.resolveSize(0, 0) + 26036).toChar(),
                            if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1,
                            charArrayOf(),
                            objects
                        )
                        (objects[0] as String).intern()
                    } -> {
                        // Suspends until the screen collects the event, so the coroutine stays
                        // alive while no collector is active.
                        payeeDetailsWizTopUpEventsChannel.send(
                            PayeeDetailsWizTopUpEvents.CardDeletedSuccessful(
                                data.strReturnMessage ?: run {
                                    // Used only when strReturnMessage is null, which gives the
                                    // success event a built-in default text.
                                    val objects = arrayOfNulls<Any>(1)
                                    DeleteWizStrings.decode(
                                        charArrayOf(),
                                        charArrayOf(),
                                        Drawable.resolveOpacity(0, 0).toChar(),
                                        TextUtils.indexOf("", '0', 0, 0) + 205135601,
                                        charArrayOf(),
                                        objects
                                    )
                                    (objects[0] as String).intern()
                                }
                            )
                        )
                    }
                    else -> payeeDetailsWizTopUpEventsChannel.send(
                        PayeeDetailsWizTopUpEvents.ShowErrorMessage(
                            data.strReturnMessage ?: run {
                                // Fallback error text for a response that is not the success code
                                // and carries no return message.
                                val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                                val objects = arrayOfNulls<Any>(1)
                                DeleteWizStrings.decode(
                                    charArrayOf(),
                                    charArrayOf(),
                                    (1 - (if (currentThreadTimeMillis < -1L) -1
                                    else if (currentThreadTimeMillis == -1L) 0 else 1)).toChar(),
                                    ViewConfiguration.getPressedStateDuration() shr 16,
                                    charArrayOf(),
                                    objects
                                )
                                (objects[0] as String).intern()
                            }
                        )
                    )
                }

            }

            is Result.Error ->{
                // A transport-level failure: the error text in Result.Error is forwarded
                // unchanged.
                hideLoader()
                payeeDetailsWizTopUpEventsChannel.send(
                    PayeeDetailsWizTopUpEvents.ShowErrorMessage(
                        result.error
                    )
                )
            }

        }

    }

    /**
     * Unlike deleteWiz, the loader is shown synchronously before the coroutine is launched, so it
     * is visible even before the repository call starts.
     */
    fun editPayeeName(name: String) {
        showLoader()
        vmScopeLaunch {
            // Reads table.value twice with !!; an empty table makes the coroutine throw before any
            // request is sent.
            val result = repoPay.updateBills(name, table.value!!.consumerNumber, table.value!!.ttId)
            when (result) {
                is Result.Error -> {
                    hideLoader()
                    payeeDetailsWizTopUpEventsChannel.send(
                        PayeeDetailsWizTopUpEvents.ShowErrorMessage(result.error)
                    )
                }
                is Result.Success -> {
                    hideLoader()
                    // The isSuccessful extension on the response string decides the first success
                    // path.
                    if (result.data.response.isSuccessful()) {
                        payeeDetailsWizTopUpEventsChannel.send(
                            PayeeDetailsWizTopUpEvents.NameChangesSuccessfully(result.data.response, name)
                        )
                        // The reload starts only after the success event has been received,
                        // because send suspends; it runs in its own coroutine.
                        getWizPrepaidServices()
                    } else {
                        // A response that isSuccessful rejects but that equals the decoded code is
                        // still treated as a successful rename. Any other response is shown as an
                        // error, and no reload follows.
                        if(result.data.response != decodeText(47,'\u2AD5',4).intern()){
                            payeeDetailsWizTopUpEventsChannel.send(
                                PayeeDetailsWizTopUpEvents.ShowErrorMessage(result.data.response)
                            )
                        }
                        else{
                            payeeDetailsWizTopUpEventsChannel.send(
                                PayeeDetailsWizTopUpEvents.NameChangesSuccessfully(result.data.response, name)
                            )
                            getWizPrepaidServices()
                        }
                    }
                }
            }
        }
        // Runs right after the launch, not after the request finishes; the % 128 keeps
        // frameCounter in 0..127, for example frameIndex 0 gives 5.
        frameCounter = (frameIndex + 5) % 128
    }

    /**
     * Loads the prepaid services and publishes the bill whose consumer number matches the
     * current one, or sends an error message event when the load fails.
     */
    private fun getWizPrepaidServices(): Job = vmScopeLaunch {
        // When reached from editPayeeName, this shows the loader again right after the rename path
        // has hidden it.
        showLoader()
        when (val response = repoPay.getPrepaidServices()) {
            is Result.Success -> {
                val result: PrepaidServices = response.data

                hideLoader()
                // Success means the response starts with '0'; for example "00" passes. A null
                // response makes the safe call yield null, which fails the comparison, so it goes
                // to the error branch.
                if (result.response?.get(0) == '0') {
                    // Both !! throw if the success payload lacks the dataset or its list; the
                    // filter keeps entries whose consumer number equals the current one.
                    val resultData = result.datasetWIZZ!!.gnbBillList!!.filter {

                        it.consumerNumber == table.value!!.consumerNumber
                    }
                    // postValue because the coroutine may not be on the main thread. The first
                    // match wins, and resultData[0] throws when no entry matches.
                    _gnbBillList.postValue(resultData[0])
                } else {
                    // failure: report the return message
                    payeeDetailsWizTopUpEventsChannel.send(
                        PayeeDetailsWizTopUpEvents.ShowErrorMessage(
                            result.strReturnMessage.orEmpty()
                        )
                    )
                }
            }
            is Result.Error -> {
                // The network-level error is reported just as in the other methods, after the
                // loader is hidden.
                hideLoader()
                payeeDetailsWizTopUpEventsChannel.send(
                    PayeeDetailsWizTopUpEvents.ShowErrorMessage(
                        response.error
                    )
                )
            }
        }
    }

    /**
     * Sends the entry as it is now; !! throws if table was never filled.
     */
    fun navigateToPayScreen(): Job = vmScopeLaunch {
        payeeDetailsWizTopUpEventsChannel.send(
            PayeeDetailsWizTopUpEvents.NavigateToPayScreen(_gnbBillList.value!!)
        )
    }


    /**
     * A sealed hierarchy, so a when over the events can be exhaustive; the data subclasses compare
     * by value, the others by identity.
     */
    sealed class PayeeDetailsWizTopUpEvents {
        class ShowErrorMessage(val msg: String) : PayeeDetailsWizTopUpEvents()
        data class ShowSuccessMessage(val msg: String) : PayeeDetailsWizTopUpEvents()
        class CardDeletedSuccessful(val msg: String) : PayeeDetailsWizTopUpEvents()
        data class NameChangesSuccessfully(val msg: String, val name: String) : PayeeDetailsWizTopUpEvents()
        class NavigateToPayScreen(val gnbBillList: PrepaidServices.GnbBillList) : PayeeDetailsWizTopUpEvents()
    }

    /**
     * Companion state is shared by every instance of the ViewModel and is read and written without
     * synchronization.
     */
    companion object {
        /**
         * frameCounter is written by editPayeeName from frameIndex; frameIndex is only read in
         * this code.
         */
        private var frameCounter = 0
        private var frameIndex = 0

        /**
         * Byte table, mask and seed used by decodeKeyName and decodeText.
         */
        private val editEncodedBytes = byteArrayOf()
        private val editKeyBits = 214
        /**
         * editCounterA and editCounterB take turns: each decodeText step sets one from the other
         * plus a constant, modulo 128, and the parity picks the index formula.
         */
        private var editCounterA = 0
        private var editCounterB = 1
        private var editCharTable = CharArray(0)
        private var editSeedValue = -1864239999300992207L

        // Builds the name of a reflected method from the encoded byte table.
        private fun decodeKeyName(base: Short, start: Int, size: Short): String {
            // value is the running byte: each step writes it, then subtracts the next byte of
            // source, starting at index 3 - start * 3 and moving one place on.
            var value = base * 2 + 105
            var index = 3 - start * 3
            val source = editEncodedBytes
            val doubled = size * 2
            // The output length is 1 - 2 * size, and the loop stops when position reaches last;
            // for example, size -2 gives last 4 and five bytes.
            val bytes = ByteArray(1 - doubled)
            val last = 0 - doubled
            var position = -1
            if (source == null) {
                value = last + -index
                position = -1
            }
            while (true) {
                position++
                index++
                bytes[position] = value.toByte()
                if (position == last) {
                    // Each byte is masked to 0..255 before it becomes a char, so negative bytes
                    // map to the upper Latin-1 range instead of sign-extended values.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                value += -source[index]
            }
        }

        // Decodes a string from the char table through methods looked up by reflection.
        private fun decodeText(start: Int, key: Char, length: Int): String {
            // cursor is an IntHolder so the reflected step method can move the loop position by
            // reference; the while loops depend on that call advancing it.
            val cursor = IntHolder()
            val decoded = LongArray(length)
            cursor.value = 0
            // Counter update on entry; its parity, together with the update inside the loop,
            // selects how the table index is formed.
            val counter = editCounterB + 21
            editCounterA = counter % 128
            while (cursor.value < length) {
                val branch = editCounterA + 35
                editCounterB = branch % 128
                val index = cursor.value
                // An even branch indexes with start shr index, an odd one with start + index; both
                // read from editCharTable.
                val encoded = if (branch % 2 == 0) editCharTable[start shr index] else editCharTable[start + index]
                try {
                    // Resolved methods are cached under fixed ids; resolve runs only on a cache
                    // miss, with arguments computed from platform calls.
                    var mixMethod = MethodLookup.cached(-723015336)
                    if (mixMethod == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        mixMethod = MethodLookup.resolve(
                            (if (minVolume > 0f) 1 else if (minVolume == 0f) 0 else -1) + 112,
                            6 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                            TextUtils.indexOf("", "", 0).toChar(),
                            1787546822,
                            false,
                            decodeKeyName(0, 0, 0),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    // The first transform maps the table char code to a Long.
                    val mixed = (mixMethod as Method).invoke(null, encoded.code) as Long

                    var seedMethod = MethodLookup.cached(-1106379734)
                    if (seedMethod == null) {
                        seedMethod = MethodLookup.resolve(
                            AndroidCharacter.getMirror('0').code + 487,
                            3 - TextUtils.indexOf("", "", 0, 0),
                            (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
                            6396340,
                            false,
                            decodeKeyName(1, 0, 0),
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                        )
                    }
                    // The decoded Long for each position depends on the mixed value, the position,
                    // editSeedValue and the caller's key char.
                    decoded[index] = (seedMethod as Method).invoke(null, mixed, index.toLong(), editSeedValue, key.code) as Long

                    var stepMethod = MethodLookup.cached(-1087935850)
                    if (stepMethod == null) {
                        val keyCode = KeyEvent.keyCodeFromString("")
                        val quarterDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val minVolume = AudioTrack.getMinVolume()
                        val keyBits = (editKeyBits and 0xb).toByte()
                        val keyOffset = (keyBits - 2).toByte()
                        stepMethod = MethodLookup.resolve(
                            keyCode + 414,
                            (if (quarterDegrees > 0.0) 1 else if (quarterDegrees == 0.0) 0 else -1) + 10,
                            (if (minVolume > 0f) 1 else if (minVolume == 0f) 0 else -1).toChar(),
                            21696264,
                            false,
                            decodeKeyName(keyBits.toShort(), keyOffset.toInt(), keyOffset.toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (stepMethod as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    // Reflection wraps a thrown exception in InvocationTargetException; the cause
                    // is rethrown so callers see the original exception.
                    throw e.cause ?: e
                }
            }
            // Second pass: each Long is cut to its low 16 bits through toInt().toChar().
            val chars = CharArray(length)
            cursor.value = 0
            // Uses the same step method as the first pass to advance cursor.
            while (cursor.value < length) {
                chars[cursor.value] = decoded[cursor.value].toInt().toChar()
                try {
                    var stepMethod = MethodLookup.cached(-1087935850)
                    if (stepMethod == null) {
                        val keyBits = (editKeyBits and 0xb).toByte()
                        val keyOffset = (keyBits - 2).toByte()
                        stepMethod = MethodLookup.resolve(
                            (Process.myPid() shr 22) + 414,
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 10,
                            (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                            21696264,
                            false,
                            decodeKeyName(keyBits.toShort(), keyOffset.toInt(), keyOffset.toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (stepMethod as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The string length always equals the length argument.
            return String(chars)
        }


        /**
         * counterA and counterB alternate in the reverse loop of decodeChars, the same way the
         * edit counters do; decodeKey is the second argument of the per-char transform.
         */
        private var counterA = 0
        private var counterB = 0
        private var decodeKey = 0

        // Builds a string from the encoded chars: each char is offset by n and passed through a
        // reflectively resolved transform, then the result is optionally rotated and reversed.
        private fun decodeChars(n: Int, arr: CharArray, salt: Int, shift: Int, reverse: Boolean, result: Array<Any?>) {
            try {
                2 % 2
                // IntTriple carries index, current and shift; it is passed to the reflected step
                // method, which advances index.
                val state = IntTriple()
                var tmp = CharArray(salt)
                state.index = 0
                while (state.index < salt) {
                    state.current = arr[state.index].code
                    // Each input char is first offset by n, and the transform below then replaces
                    // it.
                    tmp[state.index] = (n + state.current).toChar()
                    val index = state.index
                    val ch = tmp[index]
                    val key = decodeKey
                    // The transform takes the offset char code and decodeKey and returns the final
                    // Char for this position.
                    val charValue: Char = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = key
                        args[0] = ch.code
                        var method: Any? = app.reflect.MethodLookup.getCached(590080652)
                        if (method == null) {
                            method = app.reflect.MethodLookup.resolve(
                                    448 - TextUtils.getCapsMode("", 0, 0),
                                    5 - ImageFormat.getBitsPerPixel(0),
                                    (59492 - AudioTrack.getMaxVolume().let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 }).toChar(),
                                    -1656254702,
                                    false,
                                    unscrambleText(
                                            0,
                                            1,
                                            0
                                    ),
                                    arrayOf<Class<*>>(
                                            Int::class.java,
                                            Int::class.java
                                    )
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    tmp[index] = charValue
                    try {
                        // The step method gets the same state object for both parameters; the loop
                        // ends only because it raises state.index.
                        val args = arrayOf<Any?>(state, state)
                        var method: Any? = app.reflect.MethodLookup.getCached(-490233314)
                        if (method == null) {
                            method = app.reflect.MethodLookup.resolve(
                                    508 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                                    3 - (ViewConfiguration.getLongPressTimeout() shr 16),
                                    ((ViewConfiguration.getTouchSlop() shr 8) + 22441).toChar(),
                                    1554761600,
                                    false,
                                    unscrambleText(
                                            0,
                                            0,
                                            0
                                    ),
                                    arrayOf<Class<*>>(
                                            Any::class.java,
                                            Any::class.java
                                    )
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Rotates left by shift. For example, salt 5, shift 2 turns "abcde" into "cdeab":
                // the first two chars go to positions 3 and 4, and chars 2 to 4 move to the front.
                if (shift > 0) {
                    state.shift = shift
                    val copy = CharArray(salt)
                    System.arraycopy(tmp, 0, copy, 0, salt)
                    System.arraycopy(copy, 0, tmp, salt - state.shift, state.shift)
                    System.arraycopy(copy, state.shift, tmp, 0, salt - state.shift)
                }
                // Reverses into a new array. The even branch is the plain mirror tmp[salt - 1 -
                // index]; salt 3 reads positions 2, 1, 0.
                if (reverse) {
                    val step = counterA + 25
                    counterB = step % 128
                    step % 2
                    val copy = CharArray(salt)
                    state.index = 0
                    while (state.index < salt) {
                        val next = counterB + 39
                        counterA = next % 128
                        if (next % 2 != 0) {
                            copy[state.index] = tmp[salt - state.index]
                            try {
                                val args = arrayOf<Any?>(state, state)
                                var method: Any? = app.reflect.MethodLookup.getCached(-490233314)
                                if (method == null) {
                                    method = app.reflect.MethodLookup.resolve(
                                            507 - TextUtils.lastIndexOf("", '0', 0),
                                            3 - KeyEvent.getDeadChar(0, 0),
                                            (22441 - ExpandableListView.getPackedPositionGroup(0L)).toChar(),
                                            1554761600,
                                            false,
                                            unscrambleText(
                                                    0,
                                                    0,
                                                    0
                                            ),
                                            arrayOf<Class<*>>(
                                                    Any::class.java,
                                                    Any::class.java
                                            )
                                    )
                                }
                                (method as Method).invoke(null, *args)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        } else {
                            copy[state.index] = tmp[salt - state.index - 1]
                            try {
                                val args = arrayOf<Any?>(state, state)
                                var method: Any? = app.reflect.MethodLookup.getCached(-490233314)
                                if (method == null) {
                                    method = app.reflect.MethodLookup.resolve(
                                            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 508,
                                            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 3,
                                            (SystemClock.currentThreadTimeMillis().let { if (it < -1L) -1 else if (it == -1L) 0 else 1 } + 22440).toChar(),
                                            1554761600,
                                            false,
                                            unscrambleText(
                                                    0,
                                                    0,
                                                    0
                                            ),
                                            arrayOf<Class<*>>(
                                                    Any::class.java,
                                                    Any::class.java
                                            )
                                    )
                                }
                                (method as Method).invoke(null, *args)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                    }
                    // The reversed copy replaces tmp, so the rotation, when done, is applied
                    // before the reversal.
                    tmp = copy
                }
                // The result goes back through the caller's array, as with
                // DeleteWizStrings.decode.
                result[0] = String(tmp)
            } catch (e: Throwable) {
                // rethrow returns the cause when there is one, which unwraps reflection wrappers
                // again.
                throw rethrow(e)
            }
        }


        private fun <T : Throwable> rethrowUnchecked(thrown: Throwable): RuntimeException {
            throw thrown
        }

        // Rebuilds a string from encodedBytes90: each following byte is subtracted from a running value.
        @kotlin.jvm.JvmStatic
        private fun decodeSeededString(localIndex: Byte, keyIndex: Short, character: Byte): String {
            // Same running-byte scheme as decodeKeyName, except the start value is keyIndex + 98
            // and the index steps from 3 - localIndex * 4.
            var index = 3 - localIndex * 4
            val last = character * 3
            val rawArray: ByteArray? = encodedBytes90
            var value = keyIndex + 98
            // Produces character * 3 + 1 bytes; for example, character 1 gives last 3 and four
            // bytes.
            val buffer = ByteArray(last + 1)
            var cursor: Int
            // With no table, the start value is lowered by last; the position still starts at 0.
            if (rawArray == null) {
                value += -last
                cursor = 0
            } else {
                cursor = 0
            }

            while (true) {
                buffer[cursor] = value.toByte()
                val next = cursor + 1
                if (cursor == last) {
                    // Bytes are read as ISO-8859-1, so each byte maps to one char in 0..255.
                    return String(buffer, Charsets.ISO_8859_1)
                }
                index++
                value += -rawArray!![index]
                cursor = next
            }
        }

        /**
         * The declaration sits after the functions that use it; companion initializers run in
         * order when the class loads, before any call.
         */
        private val encodedBytes90: ByteArray? = byteArrayOf()

        // Builds a reflected member's name from a table that is not part of this build.
        private fun unscrambleText(start: Int, offset: Int, size: Int): String =
            throw UnsupportedOperationException("the hidden member table is not part of this build")

        /**
         * Shared unwrapping helper: it returns the cause of a wrapped exception, or the exception
         * itself.
         */
        private fun rethrow(e: Throwable): Throwable = e.cause ?: e
    }
}

/**
 * Decodes the encrypted string literals used by [PayeeDetailsWizTopUpViewModel.deleteWiz].
 * The mixing steps are resolved reflectively through [MethodLookup].
 */
private object DeleteWizStrings {
    /**
     * nameBytes feeds decodeName; the constants are fixed inputs to the final XOR and to one name
     * seed.
     */
    private val nameBytes = byteArrayOf()
    private const val NAME_SEED = 65
    private const val LONG_KEY = 4970463725918451325L
    private const val INT_KEY = 192163184
    private const val CHAR_KEY = '\u767d'

    /**
     * Works on copies of keySeed and tableSeed, so the caller's arrays stay unchanged. Each
     * position reads two indices from the holder, updates table and key at the second index and
     * XORs the encrypted char. Later positions therefore depend on earlier ones, and the output
     * has encrypted.size chars.
     */
    fun decode(
        keySeed: CharArray,
        encrypted: CharArray,
        keyMask: Char,
        tableOffset: Int,
        tableSeed: CharArray,
        result: Array<Any?>
    ) {
        // holder carries the position and a value between the reflected calls; the third call
        // changes its state, and key then takes holder.value.
        val holder = CharIntHolder()
        val key = CharArray(keySeed.size)
        val table = CharArray(tableSeed.size)
        System.arraycopy(keySeed, 0, key, 0, keySeed.size)
        System.arraycopy(tableSeed, 0, table, 0, tableSeed.size)
        // The key's first char is XORed with keyMask, and tableOffset is added to the table's
        // third char before the loop.
        key[0] = (key[0].code xor keyMask.code).toChar()
        table[2] = table[2] + tableOffset.toChar().code
        val output = CharArray(encrypted.size)
        holder.index = 0
        while (holder.index < encrypted.size) {
            val first = try {
                var firstMethod = MethodLookup.cached(-616750766)
                if (firstMethod == null) {
                    firstMethod = MethodLookup.resolve(
                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 362,
                        5 - ImageFormat.getBitsPerPixel(0),
                        (TextUtils.getTrimmedLength("") + 48927).toChar(),
                        1699824844,
                        false,
                        decodeName(14, 0, 0),
                        arrayOf<Class<*>?>(Any::class.java)
                    )
                }
                (firstMethod as Method).invoke(null, holder) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val second = try {
                var secondMethod = MethodLookup.cached(-2127209001)
                if (secondMethod == null) {
                    secondMethod = MethodLookup.resolve(
                        59 - TextUtils.indexOf("", '0'),
                        6 - View.resolveSizeAndState(0, 0, 0),
                        (View.MeasureSpec.makeMeasureSpec(0, 0) + 43249).toChar(),
                        1062811721,
                        false,
                        "",
                        arrayOf<Class<*>?>(Any::class.java)
                    )
                }
                (secondMethod as Method).invoke(null, holder) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Uses one of the first four key chars, chosen by position modulo 4, scaled by 32718.
            val mixed = key[holder.index % 4].code * 32718
            // tableChar and tableChar2 both read table[first], before and after the third call.
            val tableChar = table[first]
            try {
                var thirdMethod = MethodLookup.cached(1900689338)
                if (thirdMethod == null) {
                    val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                    thirdMethod = MethodLookup.resolve(
                        374 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1),
                        6 - TextUtils.getCapsMode("", 0, 0),
                        ((if (packedPositionForChild < 0L) -1
                        else if (packedPositionForChild == 0L) 0 else 1) + 58977).toChar(),
                        -819572188,
                        false,
                        decodeName(0, 0, 0),
                        arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    )
                }
                (thirdMethod as Method).invoke(null, holder, mixed, tableChar.code)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The fourth call combines the scaled key char at the second index with the table char
            // and returns the new table char.
            val mixed2 = key[second].code * 32718
            val tableChar2 = table[first]
            val nextChar = try {
                var fourthMethod = MethodLookup.cached(622277679)
                if (fourthMethod == null) {
                    val b = (NAME_SEED and 7).toByte()
                    val b1 = (b - 1).toByte()
                    fourthMethod = MethodLookup.resolve(
                        448 - TextUtils.indexOf("", "", 0),
                        5 - KeyEvent.getModifierMetaStateMask().toByte(),
                        ((ViewConfiguration.getEdgeSlop() shr 16) + 59491).toChar(),
                        -1686416975,
                        false,
                        decodeName(b, b1.toInt(), b1.toShort()),
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    )
                }
                (fourthMethod as Method).invoke(null, mixed2, tableChar2.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Writing back into table and key is what chains the positions, so these writes must
            // come before the output char is computed.
            table[second] = nextChar
            key[second] = holder.value
            // The output char is the encrypted char XOR the updated key char, XORed with three
            // fixed terms. The terms come from LONG_KEY, INT_KEY and CHAR_KEY, each combined with
            // the same mask and the last two cut to Int and Char first, and the result is cut to a
            // Char.
            output[holder.index] = ((encrypted[holder.index].code xor key[second].code).toLong()
                    xor (LONG_KEY xor 0x44faa26c9055767dL)
                    xor (INT_KEY.toLong() xor 0x44faa26c9055767dL).toInt().toLong()
                    xor (CHAR_KEY.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong())
                .toInt().toChar()
            // Here the position is advanced directly, not by a reflected step method as in the
            // companion loops.
            holder.index++
        }
        // The decoded string goes back through result[0].
        result[0] = String(output)
    }

    // Builds the reflective method name from the name bytes.
    private fun decodeName(b: Byte, i: Int, s: Short): String {
        // Unlike the other byte builders, this one adds each following byte to the running value,
        // which starts at b * 4 + 66.
        val bytes = nameBytes
        var index = 4 - i * 4
        var current = b * 4 + 66
        val length = s * 3
        // Output length is 1 - 3 * s; for example, s -1 gives last 3 and four bytes, read as
        // ISO-8859-1.
        val out = ByteArray(1 - length)
        val last = 0 - length
        var position = 0
        while (true) {
            out[position] = current.toByte()
            if (position == last) {
                return String(out, Charsets.ISO_8859_1)
            }
            position++
            current += bytes[index]
            index++
        }
    }
}
