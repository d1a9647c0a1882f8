/*
 * Reads an account position and a selected date from the SavedStateHandle when the view model is
 * built. When the user proceeds, it asks the payments repository for a Raast P2P QR string and
 * emits it as a GenerateDynamicQr event through a channel exposed as a flow. The saved-state keys
 * are not literals: decodeChars builds them at runtime from stepCounterB and cipherSeed, passing
 * each character through methods that MethodLookup finds by integer id. The event's toString
 * builds its labels the same way through decodeText. Both companion init blocks fill their tables
 * before any decoding runs.
 */
package app.com.brd.ui.payment.qrcodepay.receive.amountcomment

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import app.com.brd.data.repo.payments.PaymentsRepoImpl
import app.reflect.IntHolder
import reflect.MethodLookup
import app.reflect.ParsedFields
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.p2pQrStringToDate
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import java.lang.reflect.Method
import java.util.Date

/**
 * Holds two values fixed at construction plus a lazily built repository, and reports results only
 * through amountCommentRaastP2PQrChannel, so the UI has to collect that flow to see a generated
 * QR.
 */
class AmountCommentRaastP2PQrViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {

    /**
     * Built on the first onProceedClicked call, so a view model that is never used to proceed
     * creates no repository.
     */
    private val repoPay by lazy { PaymentsRepoImpl() }
    /**
     * Set once in init from saved state and passed unchanged to both the repository call and the
     * emitted event.
     */
    private val position: Int
    private val selectedDate: Date

    init {
        // Only the sign of the packed position is used (-1, 0 or 1). Subtracting it from -1 gives
        // i, the start offset into stepCounterB for the position key.
        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
        val i =
            -1 - (if (packedPositionForChild < 0) -1 else if (packedPositionForChild == 0L) 0 else 1)
        val c = -1 - TextUtils.indexOf("", '0', 0, 0)
        // i1 sets how many characters decodeChars produces, because it sizes both the long buffer
        // and the output char array there. It is 14 plus the sign of the boot clock.
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val i1 =
            (if (elapsedRealtime < 0) -1 else if (elapsedRealtime == 0L) 0 else 1) + 14
        val positionKey = decodeChars(i, c.toChar(), i1)
        // The !! throws if the key is absent. The Number cast accepts any boxed numeric type, and
        // toInt truncates a non-integer value.
        position = (savedStateHandle.get<Any>(positionKey.intern())!! as Number).toInt()
        val i2 = Color.green(0) + 15
        val uptimeMillis = SystemClock.uptimeMillis()
        val c1 =
            (if (uptimeMillis < 0) -1 else if (uptimeMillis == 0L) 0 else 1) + 15763
        // The date key is decoded like the position key, but with its own start offset, seed
        // character and length. The length is 12 minus resolveSize(0, 0).
        val dateKey = decodeChars(
            i2,
            c1.toChar(),
            12 - View.resolveSize(0, 0)
        )
        // The stored value must be a String. The !! throws when it is missing, and a value of
        // another type fails the cast.
        selectedDate =
            (savedStateHandle.get<Any>(dateKey.intern())!! as String).p2pQrStringToDate()
    }

    /**
     * Channel() with no capacity is a rendezvous channel, so send in onProceedClicked suspends
     * until a collector takes the event. receiveAsFlow hands each event to only one collector.
     */
    private val _amountCommentRaastP2PQrChannel = Channel<AmountCommentRaastP2PQrEvents>()
    val amountCommentRaastP2PQrChannel: Flow<AmountCommentRaastP2PQrEvents> =
        _amountCommentRaastP2PQrChannel.receiveAsFlow()


    /**
     * Shows the loader, generates the QR from the stored position and date plus ibanNeeded, then
     * emits the event. The returned Job lets the caller cancel or await the whole sequence. An
     * exception from the repository stops the coroutine before anything is sent.
     */
    fun onProceedClicked(ibanNeeded: String): Job = vmScopeLaunch {
        showLoader()
        val qrString = repoPay.generateRaastP2PQr(position, selectedDate, ibanNeeded)

        _amountCommentRaastP2PQrChannel.send(
            AmountCommentRaastP2PQrEvents.GenerateDynamicQr(
                qrString, position, ibanNeeded, selectedDate.toString()
            )
        )
    }

    /**
     * Sealed, so a when over these events is exhaustive. GenerateDynamicQr is its only subtype
     * here.
     */
    sealed class AmountCommentRaastP2PQrEvents {
        data class GenerateDynamicQr(
            val qrString: String,
            val accountPosition: Int,
            val amount: String,
            val time: String
        ) : AmountCommentRaastP2PQrEvents() {

            /**
             * Builds five decoded label fragments interleaved with the four fields: a label before
             * each field and a closing fragment after time. Each decodeText call gets its own char
             * array, output length i and subtracted byte b.
             */
            override fun toString(): String {
                val qrString = this.qrString
                val accountPosition = this.accountPosition
                val amount = this.amount
                val time = this.time
                val cs = charArrayOf()
                val i1 = 27 - TextUtils.getOffsetAfter("", 0)
                val b = (AndroidCharacter.getMirror('0').code + 14).toByte()
                // intern() returns the pooled String instance, so repeated toString calls share
                // one copy of each label.
                val s = decodeText(cs, i1, b).intern()
                val builder = StringBuilder(s).append(qrString)
                val cs1 = charArrayOf()
                val i2 = 18 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                val b1 = (View.getDefaultSize(0, 0) + 72).toByte()
                val builder1 = builder.append(decodeText(cs1, i2, b1).intern()).append(accountPosition)
                val cs2 = charArrayOf()
                val i3 = Color.argb(0, 0, 0, 0) + 9
                val b2 = ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 44).toByte()
                val builder2 = builder1.append(decodeText(cs2, i3, b2).intern()).append(amount)
                val cs3 = charArrayOf()
                val i4 = 6 - ExpandableListView.getPackedPositionChild(0L)
                val b3 = ((ViewConfiguration.getPressedStateDuration() shr 16) + 88).toByte()
                val builder3 = builder2.append(decodeText(cs3, i4, b3).intern()).append(time)
                val cs4 = charArrayOf('\u35f9')
                val i5 = -Process.getGidForName("")
                val b4 = (70 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toByte()
                return builder3.append(decodeText(cs4, i5, b4).intern()).toString()
            }

            /**
             * The companion's init runs when the class is initialized, so cipherTable and
             * cipherWidth are set before the first decodeText call.
             */
            companion object {
                private val encodedBytes: ByteArray = byteArrayOf()
                private var cipherWidth: Char = '\u0000'
                private var cipherTable: CharArray? = null

                init {
                    initCipherTable()
                }

                private fun initCipherTable() {
                    cipherTable = charArrayOf()
                    cipherWidth = '\u0cf3'
                }

                // Decodes an obfuscated text fragment through a character table looked up at runtime.
                private fun decodeText(cs: CharArray, i: Int, b: Byte): String {
                    // ParsedFields is one mutable record shared by the pair loop and every
                    // reflective call. It carries the current index, the two pair characters, and
                    // the row and column fields the branches below read.
                    val state = ParsedFields()
                    // Every table character is mapped through the resolved Char method into a
                    // fresh array. Only the local variable is replaced, so cipherTable itself
                    // stays as initialized and each call starts from the same table.
                    var table = cipherTable
                    if (table != null) {
                        val length = table.size
                        val decodedTable = CharArray(length)
                        for (i4 in 0 until length) {
                            val c = table[i4]
                            val charValue = try {
                                // The method is resolved through MethodLookup.resolve only when
                                // getCached returns null for this id. The arguments are a
                                // decodeString-built name and a single int parameter.
                                var method = MethodLookup.getCached(1367257159)
                                if (method == null) {
                                    val i5 = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 320
                                    val i6 = 16777222 + Color.rgb(0, 0, 0)
                                    val c1 = (3213 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar()
                                    val b1: Byte = 2
                                    method = MethodLookup.resolve(
                                        i5, i6, c1, -283978279, false,
                                        decodeString(b1.toShort(), (b1 - 2).toShort(), encodedBytes[2].toShort()),
                                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                                    )
                                }
                                (method as Method).invoke(null, c.code) as Char
                            } catch (e: Throwable) {
                                // Method.invoke wraps exceptions thrown by the target in
                                // InvocationTargetException. Rethrowing the cause surfaces the
                                // original exception to callers.
                                throw e.cause ?: e
                            }
                            decodedTable[i4] = charValue
                        }
                        table = decodedTable
                    }
                    // cipherWidth goes through the same char mapping as the table. Its code
                    // becomes size, the row length used to turn a row and column into a table
                    // index.
                    val c = cipherWidth
                    val charValue = try {
                        var method = MethodLookup.getCached(1367257159)
                        if (method == null) {
                            val i2 = 320 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val i3 = 7 - (if (uptimeMillis < 0) -1 else if (uptimeMillis == 0L) 0 else 1)
                            val c1 = (3213 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar()
                            val b1: Byte = 2
                            method = MethodLookup.resolve(
                                i2, i3, c1, -283978279, false,
                                decodeString(b1.toShort(), (b1 - 2).toShort(), encodedBytes[2].toShort()),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val size = charValue.code
                    val cs1 = CharArray(i)
                    val i2: Int
                    // With an odd output length the last character has no partner, so it is
                    // decoded alone by subtracting b. For example, i = 5 gives i2 = 4, cs1[4] =
                    // cs[4] - b, and indices 0 to 3 are handled in pairs.
                    if (i % 2 != 0) {
                        i2 = i - 1
                        cs1[i2] = (cs[i2].code - b).toChar()
                    } else {
                        i2 = i
                    }
                    // Pairs are consumed two characters at a time from index 0, with state.index
                    // stepping by 2 until it reaches the even bound i2.
                    if (i2 > 1) {
                        state.index = 0
                        while (state.index < i2) {
                            state.first = cs[state.index]
                            state.second = cs[state.index + 1].code
                            // When both characters of a pair have the same code, no table lookup
                            // happens and each character just has b subtracted.
                            if (state.first.code == state.second) {
                                cs1[state.index] = (state.first.code - b).toChar()
                                cs1[state.index + 1] = (state.second - b).toChar()
                            } else {
                                // This call receives state and size repeatedly, and its Int result
                                // picks the branch below. Any row or column fields it writes into
                                // state are what the later index arithmetic reads.
                                val intValue = try {
                                    var method = MethodLookup.getCached(-171403031)
                                    if (method == null) {
                                        val i6 = 112 - KeyEvent.getDeadChar(0, 0)
                                        val scrollFriction = ViewConfiguration.getScrollFriction()
                                        val i7 = (if (scrollFriction > 0f) 1 else if (scrollFriction == 0f) 0 else -1) + 5
                                        val c1 = (Process.myTid() shr 22).toChar()
                                        val b1 = encodedBytes[2]
                                        val b2 = (b1 + 1).toByte()
                                        method = MethodLookup.resolve(
                                            i6, i7, c1, 1269103991, false,
                                            decodeString(b2.toShort(), b2.toShort(), b1.toShort()),
                                            arrayOf<Class<*>>(
                                                Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                                Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                                Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                                Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                                Any::class.java
                                            )
                                        )
                                    }
                                    (method as Method).invoke(
                                        null,
                                        state, state, size,
                                        state, state, size,
                                        state, state, size,
                                        state, state, size,
                                        state
                                    ) as Int
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                                // In this branch the first output character is at the index
                                // returned by a second resolved method. The second is at secondRow
                                // * size + secondColumn.
                                if (intValue == state.secondColumn) {
                                    val intValue1 = try {
                                        var method = MethodLookup.getCached(-269196218)
                                        if (method == null) {
                                            val i6 = 302 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                                            val i7 = 6 - TextUtils.getCapsMode("", 0, 0)
                                            val c1 = (TextUtils.getCapsMode("", 0, 0) + 17106).toChar()
                                            val b1: Byte = 3
                                            method = MethodLookup.resolve(
                                                i6, i7, c1, 1368916440, false,
                                                decodeString(b1.toShort(), (b1 - 3).toShort(), encodedBytes[2].toShort()),
                                                arrayOf<Class<*>>(
                                                    Any::class.java, Any::class.java,
                                                    Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
                                                    Any::class.java, Any::class.java,
                                                    Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
                                                    Any::class.java, Int::class.javaPrimitiveType!!,
                                                    Any::class.java
                                                )
                                            )
                                        }
                                        (method as Method).invoke(
                                            null,
                                            state, state, size, size,
                                            state, state, size, size,
                                            state, size, state
                                        ) as Int
                                    } catch (e: Throwable) {
                                        throw e.cause ?: e
                                    }
                                    val i6 = state.secondRow * size + state.secondColumn
                                    cs1[state.index] = table!![intValue1]
                                    cs1[state.index + 1] = table[i6]
                                } else if (state.firstRow == state.secondRow) {
                                    state.firstColumn = (state.firstColumn + size - 1) % size
                                    state.secondColumn = (state.secondColumn + size - 1) % size
                                    val i8 = state.firstRow * size + state.firstColumn
                                    val i9 = state.secondRow * size + state.secondColumn
                                    cs1[state.index] = table!![i8]
                                    cs1[state.index + 1] = table[i9]
                                } else {
                                    // Otherwise the rows are kept and the columns are swapped, so
                                    // each character takes the column of the other. With size 5,
                                    // rows 1 and 3 and columns 0 and 2 give indices 1*5+2 = 7 and
                                    // 3*5+0 = 15.
                                    val i6 = state.firstRow * size + state.secondColumn
                                    val i7 = state.secondRow * size + state.firstColumn
                                    cs1[state.index] = table!![i6]
                                    cs1[state.index + 1] = table[i7]
                                }
                            }
                            state.index += 2
                        }
                    }
                    // The XOR runs over all i output characters after the pair pass, including an
                    // odd trailing one, so every character is masked the same way.
                    for (i3 in 0 until i) {
                        cs1[i3] = (cs1[i3].code xor 0x359a).toChar()
                    }
                    return String(cs1)
                }

                // Builds a short method name from the encoded byte table.
                private fun decodeString(s: Short, s1: Short, s2: Short): String {
                    // The output holds s1 * 3 + 1 bytes. The first byte is s + 117, and each later
                    // byte is the previous one minus the next encodedBytes entry, reading from
                    // index s2 + 5 onward.
                    val i = s1 * 3
                    val bs = encodedBytes
                    var i1 = s + 117
                    var i2 = s2 + 4
                    val bs1 = ByteArray(i + 1)
                    var i3 = -1
                    while (true) {
                        i3++
                        bs1[i3] = i1.toByte()
                        if (i3 == i) {
                            // The 0xff mask reads each byte as unsigned, so negative bytes become
                            // characters 128 to 255 rather than sign-extended values.
                            return String(CharArray(bs1.size) { (bs1[it].toInt() and 0xff).toChar() })
                        }
                        i2++
                        i1 = -bs[i2] + i1
                    }
                }
            }
        }
    }

    /**
     * Shared state for decodeChars. stepCounterB supplies the source characters at offset i, and
     * cipherSeed is passed to every per-character combining call.
     */
    companion object {
        private val encodedBytes: ByteArray = byteArrayOf()
        private var cipherSeed: Long = 0L
        private var stepCounterB: CharArray = charArrayOf()


        init {
            stableCodeMethod()
        }

        // Decodes an obfuscated key through methods looked up at runtime.
        private fun decodeChars(
            i: Int,
            c: Char,
            i1: Int
        ): String {
            // IntHolder is a mutable box passed to the resolved step method. That call, not this
            // code, advances counter.value, and both loops end only because of it.
            val counter = IntHolder()
            // Buffers the combined longs so that narrowing to chars happens in a separate pass
            // after every position is computed.
            val ls = LongArray(i1)
            counter.value = 0
            while (counter.value < i1) {
                val i4 = counter.value
                // The source character for position i4 is read from stepCounterB at the caller's
                // start offset plus i4.
                val c1 = stepCounterB[i + i4]
                val longValue = try {
                    var method = MethodLookup.getCached(-723015336)
                    if (method == null) {
                        val i5 = 112 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val i6 = 6 - (if (complexToFloat > 0f) 1 else if (complexToFloat == 0f) 0 else -1)
                        val c2 = (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
                        val b: Byte = 0
                        val b1 = (b + 2).toByte()
                        method = MethodLookup.resolve(
                            i5, i6, c2, 1787546822, false,
                            decodeString(b.toInt(), b1, (b1 - 2).toByte()),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, c1.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Combines four inputs through a resolved method with parameters (long, long,
                // long, int): the mapped character, the position as a long, cipherSeed, and c's
                // code.
                val longValue1 = try {
                    var method = MethodLookup.getCached(-1106379734)
                    if (method == null) {
                        val i5 = 535 - Color.green(0)
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        val i6 = (if (packedPositionForChild < 0) -1 else if (packedPositionForChild == 0L) 0 else 1) + 4
                        val c2 = Color.argb(0, 0, 0, 0).toChar()
                        val b: Byte = 0
                        val b1 = (b + 1).toByte()
                        method = MethodLookup.resolve(
                            i5, i6, c2, 6396340, false,
                            decodeString(b.toInt(), b1, (b1 - 1).toByte()),
                            arrayOf<Class<*>>(
                                Long::class.javaPrimitiveType!!, Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!
                            )
                        )
                    }
                    (method as Method).invoke(null, longValue, i4.toLong(), cipherSeed, c.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                ls[i4] = longValue1
                // Advances the shared counter by invoking the resolved method with the same
                // IntHolder as both arguments. Its return value is ignored.
                try {
                    var method = MethodLookup.getCached(-1087935850)
                    if (method == null) {
                        val i5 = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 414
                        val i6 = 10 - Color.argb(0, 0, 0, 0)
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val c2 = (1 - (if (elapsedRealtimeNanos < 0) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)).toChar()
                        val b: Byte = 0
                        val b1 = b
                        method = MethodLookup.resolve(
                            i5, i6, c2, 21696264, false,
                            decodeString(b.toInt(), b1, b1),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, counter, counter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val cs = CharArray(i1)
            // The counter is reset to 0 before the second pass because the first pass left it at
            // i1.
            counter.value = 0
            while (counter.value < i1) {
                // toInt then toChar keeps only the low 16 bits of each combined long as the output
                // character.
                cs[counter.value] = ls[counter.value].toInt().toChar()
                try {
                    var method = MethodLookup.getCached(-1087935850)
                    if (method == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val i3 = 415 - (if (elapsedRealtime < 0) -1 else if (elapsedRealtime == 0L) 0 else 1)
                        val i4 = 9 - MotionEvent.axisFromString("")
                        val c1 = TextUtils.indexOf("", "").toChar()
                        val b: Byte = 0
                        val b1 = b
                        method = MethodLookup.resolve(
                            i3, i4, c1, 21696264, false,
                            decodeString(b.toInt(), b1, b1),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, counter, counter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(cs)
        }

        /**
         * Runs from the companion init, so stepCounterB and cipherSeed hold these values before
         * any instance init calls decodeChars.
         */
        private fun stableCodeMethod() {
            stepCounterB = charArrayOf()
            cipherSeed = -4155464345747043524L
        }

        // Builds a short method name from the encoded byte table.
        private fun decodeString(
            i: Int,
            b: Byte,
            b1: Byte
        ): String {
            // The output holds 1 - b1 * 4 bytes, and the first byte is 109 - b * 2. The index
            // starts at 3 - i * 4 and is incremented before each table read, so reads begin at 4 -
            // i * 4. Each later byte is the previous one plus that table entry.
            var i1 = 109 - b * 2
            var i2 = 3 - i * 4
            val bs = encodedBytes
            val i3 = 1 - b1 * 4
            val bs1 = ByteArray(i3)
            var i4 = 0
            while (true) {
                val i5 = i4 + 1
                i2++
                bs1[i4] = i1.toByte()
                // The length is checked right after each write, so a one-byte output returns
                // without reading encodedBytes at all.
                if (i5 == i3) {
                    return String(CharArray(bs1.size) { (bs1[it].toInt() and 0xff).toChar() })
                }
                val b2 = bs[i2]
                i4 = i5
                i1 = b2 + i1
            }
        }
    }

}
