/*
 * Loads the mobile payment modes through the repository inside the view model's launch scope and
 * stores the mode whose company name contains the given name and whose description equals a string
 * built at run time by decodeString. decodeString copies a slice of a shared character table and
 * passes its characters through methods that MethodLookup returns by integer key. When a key
 * misses the cache, decodeName supplies the name used to load the method. After that, decodeString
 * may rotate, reverse and shift the characters before writing the result to out[0].
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.packagedetail

import android.graphics.Color
import android.graphics.PointF
import android.os.SystemClock
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.IntHolder2
import app.reflect.MethodLookup
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import java.lang.reflect.Method
import kotlin.math.sign

// Loads the mobile payment modes and picks the one matching the company name.
class BundlePackagesDetailsVM : BaseViewModel() {

    private fun callLoadMobilePaymentModeApi(name: String) = vmScopeLaunch {
        when (val result = repoMobilePayment.loadMobilePaymentMode()) {
            is Result.Success -> {
                val data = result.data
                // A Success whose response is not successful is reported through strReturnMessage,
                // and dataSetPaymentMode keeps its previous value.
                if (data.response.isSuccessful()) {
                    // Falls back to the first payment mode when none matches the company.
                    dataSetPaymentMode = data.dtMobilePackageMode.find {
                        // Both comparisons ignore case; because && short-circuits, the description
                        // string is built only for modes whose company name matches, and it is
                        // rebuilt for each such mode.
                        it.COMPANY_NAME.contains(name, true) &&
                                it.PAYMENT_MODE_DESC.equals(
                                    (arrayOfNulls<Any>(1).also { out ->
                                        decodeString(intArrayOf(), byteArrayOf(), true, out)
                                    }[0] as String).intern(),
                                    true
                                )
                    } ?: data.dtMobilePackageMode.firstOrNull()
                } else sendErrorEvent(data.strReturnMessage)
            }

            is Result.Error -> sendErrorEvent(result.error)
        }
    }

}

/**
 * charTable is the source every decodeString call copies from; it is read and never written.
 */
private val charTable: CharArray? = charArrayOf()

/**
 * nameBytes holds the deltas that decodeName subtracts after its first byte.
 */
private val nameBytes: ByteArray? = byteArrayOf()

private const val NAME_SEED = 65

// Rebuilds an encoded string from the character table; each character transform is a
// reflectively looked up method, and the result is stored in out[0].
private fun decodeString(params: IntArray, flags: ByteArray?, reverse: Boolean, out: Array<Any?>) {
    val holder = IntHolder2()
    // params needs at least four entries, read in this order: offset, length, shift and rotation.
    val offset = params[0]
    val length = params[1]
    val shift = params[2]
    val rotation = params[3]
    var table = charTable
    // When the table is present, each character is mapped through a method taking one int, and the
    // mapped copy replaces table for the slice below; charTable itself is not changed.
    if (table != null) {
        val mapped = CharArray(table.size)
        for (i in table.indices) {
            val c = table[i]
            val mappedChar = try {
                val args = arrayOf<Any?>(c.code)
                var method: Any? = MethodLookup.getCachedMethod(848394456)
                // On a cache miss, loadMethod receives values computed from platform calls with
                // zero inputs, a name from decodeName and a single int parameter type.
                if (method == null) {
                    val complexToFloat = TypedValue.complexToFloat(0)
                    val uptimeMillis = SystemClock.uptimeMillis()
                    val nameKey: Byte = 2
                    val nameOffset = (nameKey - 2).toByte()
                    method = MethodLookup.loadMethod(
                        78 - Color.argb(0, 0, 0, 0),
                        6 - (if (complexToFloat > 0f) 1 else if (complexToFloat == 0f) 0 else -1),
                        (10757 - uptimeMillis.sign).toChar(),
                        -1929568954,
                        false,
                        decodeName(nameKey, nameOffset.toInt(), nameOffset.toInt()),
                        arrayOf<Class<*>>(Integer.TYPE)
                    )
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                // Method.invoke wraps the callee's exception in InvocationTargetException, so
                // rethrowing the cause surfaces the callee's own exception.
                throw e.cause ?: e
            }
            mapped[i] = mappedChar
        }
        table = mapped
    }
    var chars = CharArray(length)
    // offset + length must lie within the table, or arraycopy throws IndexOutOfBoundsException.
    System.arraycopy(table, offset, chars, 0, length)
    // flags must have at least length entries; a byte of 1 selects one two-argument method and any
    // other value selects the other.
    if (flags != null) {
        val decoded = CharArray(length)
        holder.index = 0
        var previous = '\u0000'
        while (holder.index < length) {
            val position = holder.index
            val current = chars[holder.index]
            if (flags[holder.index] == 1.toByte()) {
                val decodedChar = try {
                    // Each call gets the current character and the previously decoded one, which
                    // is zero for the first position, so every output depends on the output before
                    // it.
                    val args = arrayOf<Any?>(current.code, previous.code)
                    var method: Any? = MethodLookup.getCachedMethod(-712647920)
                    if (method == null) {
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                        val nameKey: Byte = 0
                        val nameOffset = nameKey
                        method = MethodLookup.loadMethod(
                            484 - packedPosition.sign,
                            View.resolveSizeAndState(0, 0, 0) + 6,
                            (33512 - Color.argb(0, 0, 0, 0)).toChar(),
                            1810480782,
                            false,
                            decodeName(nameKey, nameOffset.toInt(), nameOffset.toInt()),
                            arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                        )
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decoded[position] = decodedChar
            } else {
                val decodedChar = try {
                    val args = arrayOf<Any?>(current.code, previous.code)
                    var method: Any? = MethodLookup.getCachedMethod(2099920266)
                    if (method == null) {
                        val pointLength = PointF.length(0f, 0f)
                        method = MethodLookup.loadMethod(
                            (ViewConfiguration.getPressedStateDuration() shr 16) + 72,
                            ExpandableListView.getPackedPositionGroup(0L) + 6,
                            ((if (pointLength > 0f) 1 else if (pointLength == 0f) 0 else -1) + 18001).toChar(),
                            -1018800108,
                            false,
                            "",
                            arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                        )
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decoded[position] = decodedChar
            }
            // previous takes the decoded value rather than the input character, which keeps the
            // chain running through the results.
            previous = decoded[holder.index]
            try {
                val args = arrayOf<Any?>(holder, holder)
                var method: Any? = MethodLookup.getCachedMethod(541561906)
                if (method == null) {
                    val complexToFraction = TypedValue.complexToFraction(0, 0f, 0f)
                    val nameKey = (NAME_SEED and 7).toByte()
                    val nameOffset = (nameKey - 1).toByte()
                    method = MethodLookup.loadMethod(
                        (if (complexToFraction > 0f) 1 else if (complexToFraction == 0f) 0 else -1) + 460,
                        6 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                        (54379 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar(),
                        -1641287252,
                        false,
                        decodeName(nameKey, nameOffset.toInt(), nameOffset.toInt()),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        chars = decoded
    }
    if (rotation > 0) {
        val copy = CharArray(length)
        System.arraycopy(chars, 0, copy, 0, length)
        // For length 5 and rotation 2, "abcde" gives split 3; copy[0..1] moves to positions 3–4
        // and copy[2..4] to 0–2, producing "cdeab". rotation must not exceed length.
        val split = length - rotation
        System.arraycopy(copy, 0, chars, split, rotation)
        System.arraycopy(copy, rotation, chars, 0, split)
    }
    // Continuing the example, reversing "cdeab" gives "baedc".
    if (reverse) {
        val reversed = CharArray(length)
        holder.index = 0
        while (holder.index < length) {
            reversed[holder.index] = chars[length - holder.index - 1]
            holder.index++
        }
        chars = reversed
    }
    if (shift > 0) {
        holder.index = 0
        while (holder.index < length) {
            // Char minus Int lowers each code point, so 'd' - 3 gives 'a'.
            chars[holder.index] = chars[holder.index] - shift
            holder.index++
        }
    }
    // The string is returned only through out[0], which the caller reads and casts to String.
    out[0] = String(chars)
}

// Builds a method name from the encoded name bytes.
private fun decodeName(key: Byte, offset: Int, start: Int): String {
    // The result array has 1 - 4 * offset bytes. Every call here passes offset 0 and start 0, so
    // the array holds one byte and the loop returns after its first write.
    val scaledOffset = offset * 4
    val bytes = nameBytes
    // source starts at 4 - 2 * start and indexes nameBytes for every byte after the first.
    var source = 4 - start * 2
    var value = key * 2 + 102
    val result = ByteArray(1 - scaledOffset)
    val last = 0 - scaledOffset
    var index: Int
    // Without nameBytes, the first byte is source - last instead of the key-based value.
    if (bytes == null) {
        index = 0
        value = source + -last
        source++
    } else {
        index = 0
    }
    while (true) {
        result[index] = value.toByte()
        if (index == last) {
            // This constructor takes a high byte; with 0, each byte becomes the char with its
            // unsigned value.
            return java.lang.String(result, 0).toString()
        }
        index++
        value += -bytes!![source]
        source++
    }
}
