/*
 * A Gson-mapped model that holds an optional list of Table rows read from the JSON key "Table".
 * Its toString text is a prefix, the list, then a suffix, and both strings come from the
 * companion's decode. decode passes each input char through a method looked up by reflection,
 * masks the long it returns, and narrows the result to a char. Both loops share one PairHolder,
 * whose index only changes inside the invoked helpers.
 */
package app.com.brd.data.models.dashboardmodels

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import reflect.MethodLookup
import app.reflect.PairHolder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.lang.reflect.Method

data class OutDtDataset(
    @Expose
    @SerializedName("Table")
    val table: List<Table>? = null
): Serializable{
    override fun toString(): String {
        val table = this.table
        // The char array is empty, so neither loop in decode runs and the key is stored on the
        // holder but never read.
        val prefix = decode(KeyEvent.getModifierMetaStateMask().toByte() + 26862, charArrayOf()).intern()
        val builder = StringBuilder(prefix).append(table)
        // Color.blue(0) is 0, so the key here is 27739 and a single char is decoded.
        return builder.append(decode(27739 - Color.blue(0), charArrayOf('\u9dbf')).intern()).toString()
    }

    companion object{
        private val decodeSeed: Long = -6236747215947822735L

        // Decodes an encoded string; each character is transformed by a reflectively resolved helper method.
        private fun decode(key: Int, chars: CharArray): String {
            // The holder carries the key and loop index that the reflective helpers receive as
            // arguments.
            val holder = PairHolder()
            holder.key = key
            val length = chars.size
            val values = LongArray(length)
            holder.index = 0
            while (holder.index < chars.size) {
                val position = holder.index
                val c = chars[holder.index]
                val value = try {
                    // A cached Method is used when present, and resolve is called only on a miss.
                    var method: Any? = MethodLookup.findCached(-80743950)
                    if (method == null) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        method = MethodLookup.resolve(
                            37 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1),
                            6 - View.MeasureSpec.makeMeasureSpec(0, 0),
                            (View.MeasureSpec.getMode(0) + 36910).toChar(), 1162056812, false, "",
                            arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, c.code, holder, holder) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps a thrown exception in InvocationTargetException, so its
                    // cause is rethrown to surface the helper's own error.
                    throw e.cause ?: e
                }
                // Each stored value is the helper's result XORed with both constants.
                values[position] = decodeSeed xor 0x2513b1a0286094e7L xor value
                // Nothing else here changes holder.index, so this loop ends only when the invoked
                // method moves it past chars.size.
                try {
                    var method: Any? = MethodLookup.findCached(2115236661)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            30 - KeyEvent.normalizeMetaState(0),
                            6 - TextUtils.getCapsMode("", 0, 0), Color.green(0).toChar(), -1065380181, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, holder, holder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val result = CharArray(length)
            // The index is reset so the second pass starts at position 0.
            holder.index = 0
            while (holder.index < chars.size) {
                // toInt().toChar() keeps only the low 16 bits of each masked value.
                result[holder.index] = values[holder.index].toInt().toChar()
                try {
                    var method: Any? = MethodLookup.findCached(2115236661)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            TextUtils.indexOf("", '0') + 31, 6 - Color.red(0),
                            (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(), -1065380181, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, holder, holder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(result)
        }
    }
}
