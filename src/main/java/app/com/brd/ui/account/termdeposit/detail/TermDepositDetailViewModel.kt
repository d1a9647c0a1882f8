/*
 * Backs a term deposit detail screen. It reads an account row from SavedStateHandle under a key
 * that decodeString builds at runtime, exposes that row as LiveData, and starts an inquiry for the
 * row's account number as soon as it is built. Inquiry and receipt results reach the screen as
 * TermDepositDetailEvent values through a Channel-backed Flow, while loader visibility and error
 * messages go through BaseViewModel helpers. getETDRReceipt runs a reflective value check before
 * it requests the receipt PDF. The companion's tables and keys feed decodeString, decodeName and
 * decodeMethodName, whose strings name the keys, classes and methods that are looked up or called
 * reflectively.
 */
package app.com.brd.ui.account.termdeposit.detail

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.com.brd.data.models.tdr.CallETDRInquiryModel
import app.com.brd.data.models.tdr.GetETDRAccountsListModel
import app.com.brd.data.repo.tdr.TDRRepoImpl
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import reflect.DecodeState
import reflect.MethodLookup
import java.lang.reflect.Field
import java.lang.reflect.Method

/**
 * Property initializers and the init block run in declaration order: _data and data are filled
 * first, then init starts the inquiry, and only then is _uiState created.
 */
class TermDepositDetailViewModel(
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    /**
     * Holds the PDFStream of the last successful, non-empty receipt response; it is assigned only
     * after the save event has been sent.
     */
    private var pdfPath: String? = null

    /**
     * Created on first access, which is the tdrInquiry call made from init.
     */
    val tdr: TDRRepoImpl by lazy { TDRRepoImpl() }

    /**
     * Null when saved state has no entry under the decoded key; init then fails on its !! instead
     * of loading anything.
     */
    private val _data: GetETDRAccountsListModel.DataTable? = run {
        // Each argument below folds a platform value through a sign test or a right shift, so the
        // arguments are computed when the code runs rather than written as literals.
        val uptimeMillis = SystemClock.uptimeMillis()
        val key = arrayOfNulls<Any>(1)
        // decodeString always writes its result into key[0] unless it throws, so the String cast
        // on the next step depends only on that call succeeding.
        decodeString(
            (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) - 109,
            TextUtils.indexOf("", '0') + 21042307,
            (KeyEvent.getModifierMetaStateMask().toByte() - 6).toShort(),
            (ViewConfiguration.getScrollBarFadeDuration() shr 16).toByte(),
            -1692865928 - (ViewConfiguration.getTapTimeout() shr 16),
            key
        )
        // The decoded key is interned before it is used for the lookup.
        savedStateHandle.get<GetETDRAccountsListModel.DataTable>((key[0] as String).intern())
    }

    /**
     * The value is set once, at construction, from _data; no other line here posts a new one.
     */
    val data: LiveData<GetETDRAccountsListModel.DataTable?> = MutableLiveData(_data)

    init {
        // Both !! operators throw NullPointerException when the row or its account number is
        // missing, so the ViewModel cannot be constructed without them.
        tdrInquiry(data.value!!.account_no!!)
    }

    /**
     * Channel() with no capacity is a rendezvous channel: each send suspends until a collector
     * takes the event, and receiveAsFlow hands every event to one collector only.
     */
    private val _uiState = Channel<TermDepositDetailEvent>()
    val uiState: Flow<TermDepositDetailEvent> = _uiState.receiveAsFlow()

    /**
     * Shows the loader, fetches inquiry details in a coroutine and turns the outcome into exactly
     * one UI or error event.
     */
    private fun tdrInquiry(accountNumber: String) {
        showLoader()
        vmScopeLaunch {
            when (val result = tdr.callETDRInquiry(accountNumber)) {
                is Result.Success -> {
                    // The loader is hidden before the response is inspected, so it goes away
                    // whether the server reports success or failure.
                    hideLoader()
                    val model = result.data
                    if (model.response.isSuccessful()) {
                        // A successful response with a null dataTable throws at this !! instead of
                        // emitting an empty detail list.
                        _uiState.send(TermDepositDetailEvent.ShowDetail(model.dataTable!!))
                    } else {
                        // Server-side failures go to baseEventsChannel with the return message, or
                        // an empty string when none is given.
                        baseEventsChannel.send(
                            BaseViewModel.BaseEvent.ShowErrorMessage(
                                model.strReturnMessage ?: ""
                            )
                        )
                    }
                }
                is Result.Error -> {
                    hideLoader()
                    // Transport or repository errors are passed on unchanged through the base
                    // helper.
                    sendErrorEvent(result.error)
                }
            }
        }

    }

    /**
     * Runs a reflective check, then starts one receipt request. The outer loop tries up to 10
     * timestamp windows; on a hash match it falls through to the request. After 10 misses it runs
     * a second check that throws RuntimeException when its two results differ and otherwise also
     * falls through to the request.
     */
    fun getETDRReceipt() {
        // Runtime check before the request: the computed values have to match, otherwise a RuntimeException is thrown.
        var expectedField = MethodLookup.cached(1540138974)
        if (expectedField == null) {
            expectedField = MethodLookup.resolve(
                (ViewConfiguration.getPressedStateDuration() shr 16) + 6,
                6 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                TextUtils.getTrimmedLength("").toChar(),
                -442449344, false, "ArtificialStackFrames", null
            )
        }
        // Reads a static int field reflectively; every attempt's computed hash must equal this
        // value.
        val expected = (expectedField as Field).getInt(null)
        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        val maxVolume = AudioTrack.getMaxVolume()
        val maxVolume1 = AudioTrack.getMaxVolume()
        val className = arrayOfNulls<Any>(1)
        decodeString(
            (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) - 94,
            21042312 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
            ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 117).toShort(),
            (1 - (if (maxVolume1 > 0.0f) 1 else if (maxVolume1 == 0.0f) 0 else -1)).toByte(),
            -1692865928 + (ViewConfiguration.getMaximumFlingVelocity() shr 16),
            className
        )
        // Loads the class whose name decodeString produced; a missing class makes Class.forName
        // throw before any request is made.
        val checkClass = Class.forName((className[0] as String).intern())
        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        val elapsedRealtimeNanos1 = SystemClock.elapsedRealtimeNanos()
        val methodName = arrayOfNulls<Any>(1)
        decodeString(
            -99 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
            21042333 - View.getDefaultSize(0, 0),
            (-110 - (if (elapsedRealtimeNanos1 < 0L) -1 else if (elapsedRealtimeNanos1 == 0L) 0 else 1)).toShort(),
            Color.blue(0).toByte(),
            (ViewConfiguration.getJumpTapTimeout() shr 16) - 1692865924,
            methodName
        )
        // Calls a no-argument static method that returns a Long and clears its low 10 bits, making
        // stamp a multiple of 1024. For example 5000 becomes 4096, and a failed attempt then tries
        // 3072.
        var stamp = (checkClass.getDeclaredMethod((methodName[0] as String).intern()).invoke(null) as Long) and 0x3ffL.inv()
        val tid = Process.myTid()
        val multiplier = 979L
        val allOnes = -1L
        val maskA = allOnes xor 0x2e2759014300d30L
        val tidValue = tid.toLong()
        val tidInverted = tidValue xor allOnes
        // Combines constants with bitwise terms of the current thread id into the second value
        // that is hashed each attempt; unlike stamp, it stays the same on every retry.
        val mixed = 980 * 423730630669521177L + -978 * 207857794486897968L + ((maskA or tidInverted) xor allOnes) * multiplier +
                -979 * (tidValue or 0x5e164c379825119L) +
                multiplier * ((allOnes xor (tidInverted or 0x5e164c379825119L)) or ((maskA or tidValue) xor allOnes))
        // Counts the failed hash comparisons; after 10 of them the else branch runs instead.
        var attempt = 0
        while (true) {
            if (attempt != 10) {
                var hashField = MethodLookup.cached(835721150)
                if (hashField == null) {
                    hashField = MethodLookup.resolve(
                        -1 - TextUtils.indexOf("", '0', 0),
                        (ViewConfiguration.getJumpTapTimeout() shr 16) + 6,
                        Color.argb(0, 0, 0, 0).toChar(),
                        -1883475424, false, "ArtificialStackFrames", null
                    )
                }
                // The hash seed is read from a second static int field on each attempt, so every
                // attempt starts from the same seed.
                var hash = (hashField as Field).getInt(null)
                var round = 0
                var value = stamp
                while (true) {
                    // For bit shifts 0 through 7, this takes the low 8 bits of value shifted right
                    // by that many bits and sets hash to hash*65599 plus that byte, wrapping on
                    // Int overflow. Starting from hash 0 with value 3, shift 0 gives 3 and shift 1
                    // gives 3*65599+1 = 196798.
                    for (shift in 0 until 8) {
                        hash = ((value shr shift).toInt() and 0xff) + (hash shl 6) + (hash shl 16) - hash
                    }
                    // Exactly two rounds run: the first hashes stamp and the second hashes mixed,
                    // then the loop breaks.
                    if (round != 0) {
                        break
                    }
                    round++
                    value = mixed
                }
                // On a mismatch stamp moves back one 1024 window, so the 10 attempts cover ten
                // consecutive windows ending at the current one.
                if (hash != expected) {
                    stamp -= 1024L
                    attempt++
                    continue
                }
            } else {
                // Reached only after 10 mismatches; a second check decides whether the request may
                // still go ahead.
                val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val checkClassName = arrayOfNulls<Any>(1)
                decodeString(
                    -99 - (KeyEvent.getMaxKeyCode() shr 16),
                    21042347 + (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1),
                    (View.combineMeasuredStates(0, 0) + 38).toShort(),
                    ExpandableListView.getPackedPositionGroup(0L).toByte(),
                    -1692865919 + (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                    checkClassName
                )
                val checkClass1 = Class.forName((checkClassName[0] as String).intern())
                val checkMethodName = arrayOfNulls<Any>(1)
                decodeString(
                    (ViewConfiguration.getPressedStateDuration() shr 16) - 99,
                    21042362 - TextUtils.indexOf("", "", 0),
                    (KeyEvent.getDeadChar(0, 0) + 52).toShort(),
                    TextUtils.getCapsMode("", 0, 0).toByte(),
                    -1692865920 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                    checkMethodName
                )
                // Invokes a static method that takes this ViewModel as its single Any argument and
                // returns an Int.
                val checkValue = checkClass1.getMethod((checkMethodName[0] as String).intern(), Any::class.java)
                    .invoke(null, this) as Int
                // Reflective calls wrap exceptions in InvocationTargetException; rethrowing the
                // cause surfaces the original error.
                val report = try {
                    var method = MethodLookup.cached(657497009)
                    if (method == null) {
                        val nameByte = methodNameBytes[14]
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(nameByte.toInt(), nameByte.toInt(), nameByte.toInt(), name)
                        method = MethodLookup.resolve(
                            154 - View.MeasureSpec.makeMeasureSpec(0, 0),
                            6 - View.MeasureSpec.getMode(0),
                            (62042 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                            -1721958865, false, name[0] as String,
                            arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE)
                        )
                    }
                    @Suppress("UNCHECKED_CAST")
                    (method as Method).invoke(null, checkValue, 0, 1305562085) as Array<Any?>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The returned array must hold IntArrays at indexes 0 and 3; their first elements
                // are compared, and a wrong type or a short array throws here.
                val expectedResult = (report[3] as IntArray)[0]
                val result = (report[0] as IntArray)[0]
                if (result != expectedResult) {
                    val list = ArrayList<String>()
                    val names = report[1] as Array<String>?
                    if (names != null) {
                        var index = 0
                        while (index < names.size) {
                            list.add(names[index])
                            index++
                        }
                    }
                    // The check fails with the computed result as the exception message, and no
                    // request is made.
                    throw RuntimeException(result.toString())
                }
            }
            // Both paths through the check reach this point, so the loader and the request happen
            // once per call.
            showLoader()
            vmScopeLaunch {
                // The account number is read again from data, with the same !! rules as in init.
                val result = tdr.getETDRReceipt(data.value!!.account_no!!)
                when (result) {
                    is Result.Success -> {
                        hideLoader()
                        val model = result.data
                        if (model.response.isSuccessful()) {
                            // A null or empty PDF ends the coroutine silently; the loader was
                            // already hidden and no event is sent.
                            if (model.PDFStream == null || model.PDFStream!!.isEmpty()) {
                                return@vmScopeLaunch
                            }
                            // Because the channel is rendezvous, pdfPath is assigned only after a
                            // collector has received this event.
                            _uiState.send(TermDepositDetailEvent.SaveETDRRecipt(model.PDFStream!!))
                            pdfPath = model.PDFStream
                        } else {
                            // Unlike tdrInquiry, a failed response here is reported through
                            // sendErrorEvent rather than baseEventsChannel.
                            sendErrorEvent(model.strReturnMessage ?: "")
                        }
                    }
                    is Result.Error -> {
                        hideLoader()
                        sendErrorEvent(result.error)
                    }
                }
            }
            // Leaves the outer while loop after the single launch.
            return
        }
    }

    companion object {
        /**
         * Read only when decodeString does not use byteTable; nothing shown here assigns it.
         */
        private var shortTable: ShortArray? = null
        /**
         * keySeed, keyBase and keyDelta are assigned in initKeys and are read by decodeString each
         * time it runs.
         */
        private var keySeed = 0
        private var keyBase = 0
        private var keyDelta = 0
        /**
         * Set to a non-null empty array by initKeys, so decodeString takes its byte-table
         * branches.
         */
        private var byteTable: ByteArray? = null
        private val nameBytes: ByteArray = byteArrayOf()
        /**
         * 145 and 7 is 1, so decodeString passes 1 and 0 to decodeName when it builds a method
         * name.
         */
        private const val nameSeed = 145
        private val methodNameBytes: ByteArray = byteArrayOf()

        /**
         * Runs when the companion is first initialized, before any decodeString call can read the
         * keys.
         */
        init {
            initKeys()
        }

        private fun initKeys() {
            keyBase = 1368622669
            keyDelta = -1355977408
            keySeed = -875923238
            byteTable = byteArrayOf()
        }

        /**
         * Builds a string into out[0]. A reflective call maps seed and keyDelta to a length; -1
         * means the length itself is read from byteTable or shortTable at an index derived from
         * offset. A second reflective call fills in the first character; each later character is
         * the previous one plus the next table value (read backwards), plus delta, XORed with
         * mask.
         */
        private fun decodeString(seed: Int, offset: Int, delta: Short, mask: Byte, key: Int, out: Array<Any?>) {
            val state = DecodeState()
            val builder = StringBuilder()
            val currentDelta = keyDelta
            var length = try {
                var method = MethodLookup.cached(-1536757839)
                if (method == null) {
                    val nameByte = (nameSeed and 7).toByte()
                    val nameByte1 = (nameByte - 1).toByte()
                    method = MethodLookup.resolve(
                        184 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 6,
                        (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                        436898351, false, decodeName(nameByte.toShort(), nameByte1.toInt(), nameByte1.toShort()),
                        arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                    )
                }
                (method as Method).invoke(null, seed, currentDelta) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val tableFlag: Int
            // A length of -1 is the only value that sends decoding to the table lookup below.
            if (length == -1) {
                tableFlag = 1
            } else {
                tableFlag = 0
            }
            if (tableFlag != 0) {
                var table = byteTable
                if (table != null) {
                    val size = table.size
                    // Each byte is passed through a reflective single-argument function into a new
                    // array; the converted array only decides which branch follows, and reads
                    // still go to the original byteTable.
                    val converted = ByteArray(size)
                    for (index in 0 until size) {
                        val value = table[index]
                        val convertedValue = try {
                            var method = MethodLookup.cached(1027704143)
                            if (method == null) {
                                method = MethodLookup.resolve(
                                    344 - (Process.myPid() shr 22),
                                    6 - (ViewConfiguration.getLongPressTimeout() shr 16),
                                    View.MeasureSpec.getSize(0).toChar(),
                                    -2094145327, false, "",
                                    arrayOf<Class<*>>(Integer.TYPE)
                                )
                            }
                            (method as Method).invoke(null, value.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        converted[index] = convertedValue
                    }
                    table = converted
                }
                if (table != null) {
                    val original = byteTable
                    val currentBase = keyBase
                    val tableIndex = try {
                        var method = MethodLookup.cached(-1536757839)
                        if (method == null) {
                            val nameByte = (nameSeed and 7).toByte()
                            val nameByte1 = (nameByte - 1).toByte()
                            method = MethodLookup.resolve(
                                (ViewConfiguration.getTapTimeout() shr 16) + 184,
                                TextUtils.getOffsetBefore("", 0) + 6,
                                KeyEvent.keyCodeFromString("").toChar(),
                                436898351, false, decodeName(nameByte.toShort(), nameByte1.toInt(), nameByte1.toShort()),
                                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                            )
                        }
                        (method as Method).invoke(null, offset, currentBase) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // XORing with the 64-bit constant and then narrowing to Byte or Int means only
                    // the constant's low 8 or 32 bits change the result.
                    length = ((original!![tableIndex].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte() +
                            (keyDelta.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()).toByte().toInt()
                } else {
                    // Used when byteTable is null: the length comes from shortTable instead,
                    // narrowed to Short.
                    length = ((shortTable!![offset + (keyBase.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()].toLong()
                            xor 0x2b0eaabdaf2d6d33L).toInt().toShort() +
                            (keyDelta.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()).toShort().toInt()
                }
            }
            // A length of zero or below skips decoding, so out[0] receives an empty string.
            if (length > 0) {
                // The start index uses the same keyBase offset as the length lookup; the table
                // path then adds 1.
                val start = offset + length - 2 + (keyBase.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()
                val extra: Int
                if (tableFlag != 0) {
                    extra = 1
                } else {
                    extra = 0
                }
                state.index = start + extra
                val currentSeed = keySeed
                // A reflective call is given the state, key, keySeed and builder; it returns the
                // builder and leaves the first character in state.current.
                val target = try {
                    var method = MethodLookup.cached(1851659315)
                    if (method == null) {
                        val elapsedCpuTime = Process.getElapsedCpuTime()
                        val nameByte = 0.toByte()
                        method = MethodLookup.resolve(
                            View.combineMeasuredStates(0, 0) + 142,
                            7 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1),
                            (28755 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar(),
                            -802000467, false, decodeName(nameByte.toShort(), nameByte.toInt(), nameByte.toShort()),
                            arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Integer.TYPE, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, key, currentSeed, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (target as StringBuilder).append(state.current)
                state.previous = state.current
                var table = byteTable
                if (table != null) {
                    val size = table.size
                    val converted = ByteArray(size)
                    for (index in 0 until size) {
                        // A masked copy is built only to test for null; the loop below reads
                        // byteTable itself and applies the mask per element.
                        converted[index] = (table[index].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte()
                    }
                    table = converted
                }
                val useBytes: Int
                if (table != null) {
                    useBytes = 1
                } else {
                    useBytes = 0
                }
                state.count = 1
                // Count starts at 1 because the first character is already appended, so exactly
                // length characters are produced and the table index walks downward.
                while (state.count < length) {
                    if (useBytes != 0) {
                        val value = (byteTable!![state.index--].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte()
                        // Characters are built by differences: with previous 'a' (97), table value
                        // 2, delta 1 and mask 0, the next character is 97+3, which is 'd'.
                        state.current = state.previous + ((value + delta).toByte().toInt() xor mask.toInt())
                    } else {
                        val value = (shortTable!![state.index--].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toShort()
                        state.current = state.previous + ((value + delta).toShort().toInt() xor mask.toInt())
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            // Always written, even as an empty string, so callers can cast out[0] to String.
            out[0] = builder.toString()
        }

        /**
         * Returns an ISO-8859-1 string of 1 - 2*second bytes. The first byte is 110 - 2*first, and
         * each later byte adds nameBytes[position] starting at 4*third+4. With second equal to 0
         * the length is 1, so the loop returns before the table is read; a second above 0 makes
         * the length negative and ByteArray throws.
         */
        private fun decodeName(first: Short, second: Int, third: Short): String {
            val length = 1 - second * 2
            var position = third * 4 + 4
            var value = 110 - first * 2
            val table: ByteArray? = nameBytes
            val bytes = ByteArray(length)
            var index: Int
            if (table == null) {
                value = length + value
                position++
                index = 0
            } else {
                index = 0
            }
            while (true) {
                val next = index + 1
                bytes[index] = value.toByte()
                if (next == length) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                value += table!![position]
                position++
                index = next
            }
        }

        /**
         * Writes into out[0] an ISO-8859-1 string of 21 - 4*third bytes. The first byte is 97 -
         * 2*first, and each later byte is the previous byte minus methodNameBytes[position] plus
         * 3, with position starting at 4 - 2*second.
         */
        private fun decodeMethodName(first: Int, second: Int, third: Int, out: Array<Any?>) {
            val table: ByteArray? = methodNameBytes
            var position = 4 - second * 2
            var value = 97 - first * 2
            val reduced = third * 4
            val bytes = ByteArray(21 - reduced)
            val last = 20 - reduced
            var index: Int
            if (table == null) {
                value = position + -value + 3
                position++
                index = 0
            } else {
                index = 0
            }
            while (true) {
                bytes[index] = value.toByte()
                val next = index + 1
                if (index == last) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                value = value + -table!![position] + 3
                position++
                index = next
            }
        }
    }

    /**
     * ShowDetail carries the inquiry rows for display; SaveETDRRecipt carries the receipt's
     * PDFStream string for the screen to save.
     */
    sealed class TermDepositDetailEvent {
        data class ShowDetail(val model: List<CallETDRInquiryModel.DataTable>) : TermDepositDetailEvent()
        data class SaveETDRRecipt(val pdf: String) : TermDepositDetailEvent()
    }
}
