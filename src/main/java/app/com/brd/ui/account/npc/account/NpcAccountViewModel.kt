/*
 * Lets the user pick one of the RDA accounts supplied by NpcUtils and, on continue, either reports
 * an error when that account's balance is below its minimum NPC investment amount or sends a
 * one-shot navigation event carrying the selected position. The error text is joined from pieces
 * returned by decodeString. decodeString copies a slice of encodedChars, maps characters through
 * methods fetched from MethodCache and invoked by reflection, then may rotate, reverse and shift
 * the slice. invokeCached and methodName serve those lookups.
 */
package app.com.brd.ui.account.npc.account

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Process
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.loginmodel.AccountInfo
import com.veldarex.shared.extensions.formatWithComma
import com.veldarex.shared.extensions.minimumNpcInvestmentAmount
import com.veldarex.shared.extensions.vmScopeLaunch
import com.veldarex.tempbase.utils.NpcUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import reflection.CharCursor
import reflection.MethodCache
import java.lang.reflect.Method

class NpcAccountViewModel : BaseViewModel() {
    /**
     * Re-read on every access from the current list and selected position, so it follows selection
     * changes; a position outside the list throws IndexOutOfBoundsException.
     */
    private val userAccount get() = rdaAccounts.value[selectedAccountPosition.value]
    private val minimumAmount get() = userAccount.minimumNpcInvestmentAmount()
    val selectedAccountPosition = MutableStateFlow(0)
    val hasMultipleCurrencyRda = MutableStateFlow(NpcUtils.getRdaAccountsHasFcy())

    private val _rdaAccounts = MutableStateFlow(NpcUtils.getNpcRDAAccounts())
    val rdaAccounts: StateFlow<List<AccountInfo>> = _rdaAccounts

    /**
     * A default Channel has no buffer, so send suspends until a collector receives; receiveAsFlow
     * hands each event to a single collector and does not replay it.
     */
    private val _npcAccountEvents = Channel<NpcAccountEvents>()
    val npcAccountEvents: Flow<NpcAccountEvents> = _npcAccountEvents.receiveAsFlow()
    fun onContinueBtnClicked(): Job = vmScopeLaunch {
        // Captured once so that balance and currency come from the same account entry within this
        // coroutine.
        val account = userAccount
        // Strictly less than: a balance of 500 against a minimum of 1000 takes the error branch,
        // while a balance equal to the minimum continues.
        if (account.balance.toDouble() < minimumAmount) {
            val currency = account.currency
            val amount = minimumAmount.toString().formatWithComma()
            // Three decoded pieces surround the currency and the comma-formatted minimum; intern
            // returns the canonical pooled instance of each piece.
            sendErrorEvent(decodeString(intArrayOf(), null, true).intern() + currency +
                decodeString(intArrayOf(), byteArrayOf(0), true).intern() + amount +
                decodeString(intArrayOf(), byteArrayOf(0), false).intern())
        } else {
            // The position is read when the event is sent, not when the click happened.
            _npcAccountEvents.send(NpcAccountEvents.NavigateToNpcTypeFragment(selectedAccountPosition.value))
        }
    }

    fun selectAccountPosition(rdaAccountPosition: Int): Job = vmScopeLaunch {
        // StateFlow conflates equal values, so emitting the already-selected position does not
        // notify collectors.
        selectedAccountPosition.emit(rdaAccountPosition)
    }

    /**
     * Sealed, so a when over the events can be exhaustive without an else branch.
     */
    sealed class NpcAccountEvents {
        data class NavigateToNpcTypeFragment(val rdaAccountPosition: Int) : NpcAccountEvents()
    }
}

/**
 * Source table for decodeString; when null, the per-character mapping pass is skipped.
 */
private var encodedChars: CharArray? = charArrayOf()

private val methodNameTable = byteArrayOf()

// Looks up a cached reflective method (loading it on a miss) and invokes it statically,
// rethrowing the underlying cause of any failure.
private fun invokeCached(id: Int, args: Array<out Any?>, load: () -> Any?): Any? =
    try {
        // A cache hit avoids the reflective load; a miss runs the caller's load lambda.
        val method = MethodCache.find(id) ?: load()
        (method as Method).invoke(null, *args)
    } catch (e: Throwable) {
        // Unwraps the cause, for example of an InvocationTargetException, so callers see the
        // exception thrown inside the invoked method.
        throw e.cause ?: e
    }

// Builds the name of a reflectively loaded method from methodNameTable.
private fun methodName(first: Int, second: Int, third: Int): String {
    var value = 106 - first * 2
    // With second = 0 the size is 1, so the loop returns after writing one byte and never reads
    // methodNameTable.
    val size = 1 - second * 2
    var index = third + 4
    val bytes = ByteArray(size)
    var i = 0
    while (true) {
        // Index is bumped before any read, so the first table byte used is at third + 5; each
        // later byte is the previous value plus that delta.
        index++
        val next = i + 1
        bytes[i] = value.toByte()
        if (next == size) {
            // Masking with 0xff maps each byte to an unsigned char code from 0 to 255.
            return String(CharArray(size) { (bytes[it].toInt() and 0xff).toChar() })
        }
        value += methodNameTable[index]
        i = next
    }
}

// Decodes a string stored in encodedChars; params holds start, length, offset and rotation,
// mask selects the per-character transform and reverse flips the result.
private fun decodeString(params: IntArray, mask: ByteArray?, reverse: Boolean): String {
    val cursor = CharCursor()
    // params is laid out as start, length, offset and rotation, read at indexes 0 to 3.
    val start = params[0]
    val length = params[1]
    val offset = params[2]
    val rotation = params[3]
    var source = encodedChars
    if (source != null) {
        val mapped = CharArray(source.size)
        for (i in source.indices) {
            // Each source character goes through a one-int reflective method before any slicing.
            mapped[i] = invokeCached(848394456, arrayOf(source[i].code)) {
                val scrollFriction = ViewConfiguration.getScrollFriction()
                MethodCache.load(
                    (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 77,
                    Color.argb(0, 0, 0, 0) + 6,
                    (10756 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar(),
                    -1929568954, false, methodName(0, 0, -1), arrayOf<Class<*>>(Integer.TYPE)
                )
            } as Char
        }
        source = mapped
    }
    var chars = CharArray(length)
    // Copies the slice from start up to start + length.
    System.arraycopy(source, start, chars, 0, length)
    if (mask != null) {
        val decoded = CharArray(length)
        cursor.index = 0
        var previous = '\u0000'
        while (cursor.index < length) {
            val position = cursor.index
            val current = chars[cursor.index]
            // A mask byte of 1 picks one two-int transform and any other value picks the other;
            // both receive the current char and the previous decoded char.
            if (mask[cursor.index] == 1.toByte()) {
                decoded[position] = invokeCached(-712647920, arrayOf(current.code, previous.code)) {
                    MethodCache.load(
                        Color.green(0) + 484,
                        6 - ((Process.getThreadPriority(0) + 20) shr 6),
                        ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 33512).toChar(),
                        1810480782, false, methodName(2, 0, -1),
                        arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                    )
                } as Char
            } else {
                decoded[position] = invokeCached(2099920266, arrayOf(current.code, previous.code)) {
                    MethodCache.load(
                        72 - View.getDefaultSize(0, 0),
                        TextUtils.lastIndexOf("", '0', 0) + 7,
                        ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 18001).toChar(),
                        -1018800108, false, "", arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                    )
                } as Char
            }
            previous = decoded[cursor.index]
            // Advances the cursor.
            invokeCached(541561906, arrayOf(cursor, cursor)) {
                MethodCache.load(
                    TextUtils.indexOf("", "", 0) + 460,
                    (ViewConfiguration.getKeyRepeatDelay() shr 16) + 6,
                    (54378 - ImageFormat.getBitsPerPixel(0)).toChar(),
                    -1641287252, false, methodName(1, 0, -1),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
        }
        chars = decoded
    }
    if (rotation > 0) {
        val copy = CharArray(length)
        System.arraycopy(chars, 0, copy, 0, length)
        // Rotates left: with length 5 and rotation 2, "abcde" becomes "cdeab".
        val split = length - rotation
        System.arraycopy(copy, 0, chars, split, rotation)
        System.arraycopy(copy, rotation, chars, 0, split)
    }
    if (reverse) {
        val reversed = CharArray(length)
        cursor.index = 0
        while (cursor.index < length) {
            // Reversal runs after rotation, so the two steps do not commute.
            reversed[cursor.index] = chars[length - cursor.index - 1]
            cursor.index++
        }
        chars = reversed
    }
    if (offset > 0) {
        cursor.index = 0
        while (cursor.index < length) {
            // Subtracts the offset from every code: 'd' (100) with offset 3 becomes 'a' (97).
            chars[cursor.index] = (chars[cursor.index].code - params[2]).toChar()
            cursor.index++
        }
    }
    return String(chars)
}
