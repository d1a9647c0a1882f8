/*
 * Exposes the fund list held in a ViewModel's saved state as LiveData. On construction the init
 * block has decodeString build the saved-state key into a one-slot array, reads a SchemeCategories
 * under that key and posts its categories list, or null when nothing is stored. The companion
 * object fills its key fields in its own initializer before decodeString can use them, and
 * decodeString combines them with per-character results from methods obtained through
 * MethodLookup. unscrambleString produces name strings passed to that lookup.
 */
package app.com.brd.ui.account.wealthmanagement.funds

import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.com.brd.ui.account.wealthmanagement.custommodel.SchemeCategories
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.tempbase.tempdata.models.accountsmodels.GetAllFundModel
import java.lang.reflect.Method
import app.reflect.CharIntHolder
import reflect.MethodLookup

class FundsListViewModel constructor(
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {
    /**
     * Backing mutable holder; only the read-only funds view is public, so observers cannot write
     * to it.
     */
    private val _funds = MutableLiveData<List<GetAllFundModel.OutdtDataset>>()
    val funds: LiveData<List<GetAllFundModel.OutdtDataset>> = _funds

    init {
        // The saved-state key is stored encoded and decoded at runtime
        val output = arrayOfNulls<Any>(1)
        // decodeString returns nothing and leaves its result in output[0], so the cast below
        // depends on this call finishing first. The secret char is 65186 minus the fade duration
        // shifted right by 16, which stays 65186 while that duration is below 65536.
        decodeString(
            charArrayOf(),
            charArrayOf(),
            (65186 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar(),
            TextUtils.indexOf("", "", 0),
            charArrayOf(),
            output
        )
        val categories = savedStateHandle.get<SchemeCategories>((output[0] as String).intern())
        // postValue hands the list to the main thread later, so funds may still hold no value
        // right after construction; a missing saved entry posts null rather than an empty list.
        _funds.postValue(categories?.categories)
    }

    private companion object {
        private var keyChar = '\u0000'

        private var keyLong = 0L

        private var keyInt = 0

        private val encodedBytes28 = ByteArray(0)

        /**
         * Property initializers and init blocks run in textual order, so initKeys has to follow
         * the three key declarations or their zero defaults would overwrite what it sets.
         */
        init {
            initKeys()
        }

        private fun initKeys() {
            keyLong = 4970463725918451325L
            keyInt = -1873447299
            keyChar = '\u4767'
        }

        // Decodes the encoded chars with the given key and table; helper methods are resolved reflectively
        private fun decodeString(
            key: CharArray,
            encoded: CharArray,
            secret: Char,
            offset: Int,
            table: CharArray,
            output: Array<Any?>
        ) {
            val holder = CharIntHolder()
            // Working copies keep the caller's key and table arrays unchanged while index 0 of the
            // key and index 2 of the table are adjusted below.
            val keyArray = key.copyOf()
            val tableArray = table.copyOf()
            keyArray[0] = (keyArray[0].code xor secret.code).toChar()
            tableArray[2] = (tableArray[2].code + offset).toChar()
            val result = CharArray(encoded.size)
            holder.index = 0
            // holder carries the loop index into each reflected call and brings a char back out
            // through holder.charValue.
            while (holder.index < encoded.size) {
                val first = try {
                    // The method is taken from the cache by its id and resolved from the remaining
                    // arguments only when the cache yields null; the invoked result becomes the
                    // table index first.
                    var method = MethodLookup.cachedMethod(-616750766)
                    if (method == null) {
                        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        method = MethodLookup.resolveMethod(
                            (Process.myPid() shr 22) + 362,
                            (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 6,
                            ((ViewConfiguration.getPressedStateDuration() shr 16) + 48927).toChar(),
                            1699824844,
                            false,
                            unscrambleString(0, 0, 0xe),
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, holder) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps an exception thrown by the target in
                    // InvocationTargetException, so its cause is rethrown; a failure with no
                    // cause, such as a bad cast, is rethrown as it is.
                    throw e.cause ?: e
                }
                val second = try {
                    var method = MethodLookup.cachedMethod(-2127209001)
                    if (method == null) {
                        method = MethodLookup.resolveMethod(
                            60 - TextUtils.getOffsetAfter("", 0),
                            6 - View.MeasureSpec.getMode(0),
                            (43249 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar(),
                            1062811721,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, holder) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Key chars are cycled by index mod 4, so the fifth char, at index 4, uses
                // keyArray[0] again.
                val mixed = keyArray[holder.index % 4].code * 32718
                val tableChar = tableArray[first]
                try {
                    var method = MethodLookup.cachedMethod(1900689338)
                    if (method == null) {
                        method = MethodLookup.resolveMethod(
                            374 - View.resolveSize(0, 0),
                            (ViewConfiguration.getEdgeSlop() shr 16) + 6,
                            ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 58976).toChar(),
                            -819572188,
                            false,
                            unscrambleString(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, holder, mixed, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val mixed2 = keyArray[second].code * 32718
                val tableChar2 = tableArray[first]
                val charValue = try {
                    var method = MethodLookup.cachedMethod(622277679)
                    if (method == null) {
                        method = MethodLookup.resolveMethod(
                            ExpandableListView.getPackedPositionChild(0L) + 449,
                            5 - TextUtils.lastIndexOf("", '0'),
                            (59491 - Color.green(0)).toChar(),
                            -1686416975,
                            false,
                            unscrambleString(0, 0, 1),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, mixed2, tableChar2.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                tableArray[second] = charValue
                // Both arrays are updated at position second before it is read below, so the xor
                // uses the char just taken from holder.charValue.
                keyArray[second] = holder.charValue
                // Each key field is xor-ed with the same 64-bit mask, keyInt's result narrowed to
                // 32 bits and keyChar's to 16, and the final toInt().toChar() keeps only the low
                // 16 bits of the combined value.
                result[holder.index] = ((encoded[holder.index].code xor keyArray[second].code).toLong()
                        xor (keyLong xor 0x44faa26c9055767dL)
                        xor (keyInt.toLong() xor 0x44faa26c9055767dL).toInt().toLong()
                        xor (keyChar.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong())
                    .toInt().toChar()
                holder.index++
            }
            // The result array is sized to encoded, so an empty encoded input yields an empty
            // string.
            output[0] = String(result)
        }

        // Builds a short name by subtracting successive encoded bytes from a start value
        private fun unscrambleString(
            offsetSeed: Short,
            lengthSeed: Short,
            valueSeed: Short
        ): String {
            // With lengthSeed 0 the size is 1, so the loop stores the start value and breaks
            // before reading encodedBytes28; for valueSeed 14 that value is 14 * 4 + 66 = 122, a
            // one-char string of code 122.
            val size = 1 - lengthSeed * 2
            var value = valueSeed * 4 + 66
            var sourceIndex = offsetSeed * 2 + 4
            val decoded = ByteArray(size)
            var outIndex = 0
            while (true) {
                decoded[outIndex++] = value.toByte()
                if (outIndex == size) {
                    break
                }
                // Each further byte is the previous value minus the next source byte, read from
                // index offsetSeed * 2 + 4 onward.
                value -= encodedBytes28[sourceIndex++]
            }
            // Each byte becomes a char with a zero high byte
            return String(CharArray(size) { (decoded[it].toInt() and 0xff).toChar() })
        }
    }
}
