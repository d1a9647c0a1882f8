/*
 * Binds transactional alerts to RecyclerView rows, each showing an account name, an account number
 * and an on/off switch, and passes taps on the switch or the details button to the two callbacks
 * given at construction. ListAdapter diffs each submitted list with DiffCallBack, matching rows by
 * userAccountID and rebinding only rows whose data changed. While binding, the switch state comes
 * from comparing the item's isEnabled with a string that decrypt writes into a one-slot array.
 * decrypt builds that string one character at a time, getting its step functions from MethodLookup
 * by reflection, and decodeName supplies names for those lookups.
 */
package app.com.brd.ui.sidemenu.settings.myalerts.transactionalerts.alertslist

import android.graphics.Color
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.com.brd.data.models.myalertsmodels.GetAlert
import app.com.brd.databinding.ItemAlertsListBinding
import app.reflect.CharIntHolder
import app.reflect.MethodLookup
import com.veldarex.shared.extensions.justName
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.toTitleCase
import com.veldarex.shared.extensions.trimDot
import java.lang.reflect.Method

/**
 * Both callbacks receive the bound row's DataTable item, so callers act on the data rather than on
 * a position.
 */
class ListOfAlertsAdapter(
    private val onToggleClick: (GetAlert.DataTable) -> Unit,
    private val onViewDetailClick: ( GetAlert.DataTable) -> Unit,

    ) : ListAdapter<GetAlert.DataTable, ListOfAlertsAdapter.ListOfPayeesViewHolder>(DiffCallBack()) {
    var lifeCycle: Lifecycle? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListOfPayeesViewHolder {
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        val binding = ItemAlertsListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ListOfPayeesViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ListOfPayeesViewHolder, position: Int) {
        holder.bind(getItem(position))

    }

    class DiffCallBack : DiffUtil.ItemCallback<GetAlert.DataTable>() {
        override fun areItemsTheSame(
            oldItem: GetAlert.DataTable,
            newItem: GetAlert.DataTable
        ): Boolean {
            // Rows count as the same item when their userAccountID matches, so two entries sharing
            // an ID are treated as one row for moves and animations.
            return oldItem.userAccountID == newItem.userAccountID
        }

        override fun areContentsTheSame(
            oldItem: GetAlert.DataTable,
            newItem: GetAlert.DataTable
        ): Boolean {
            // Uses DataTable's equals, so a change to any field that equals compares makes the row
            // rebind.
            return oldItem == newItem
        }
    }

    /**
     * Declared inner so bind can reach the adapter's onToggleClick and onViewDetailClick.
     */
    inner class ListOfPayeesViewHolder(
        val binding: ItemAlertsListBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: GetAlert.DataTable) {
            with(binding) {

            // Both accountName and userAccountID must be non-null here, since !! throws
            // NullPointerException otherwise.
            accountName.text= item.accountName!!.toTitleCase().justName()
            accountNumber.text= item.userAccountID!!.trimDot()

                // The value that marks an alert as enabled is stored encoded
                val enabledValue = arrayOfNulls<Any>(1)
                // decrypt returns nothing and writes its decoded string into enabledValue[0],
                // which the next line reads.
                decrypt(
                    charArrayOf(),
                    charArrayOf(),
                    ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 10629).toChar(),
                    ExpandableListView.getPackedPositionGroup(0L) + 1692887988,
                    charArrayOf(),
                    enabledValue
                )
                // The switch is checked only when isEnabled equals the decoded string; any other
                // value, null included, leaves it off.
                btnToggle.isChecked =  item.isEnabled == (enabledValue[0] as String).intern()
                // Puts a no-op in place of any checked-change listener, so a change to the
                // switch's state reports nothing; taps are reported only through the click
                // listener below.
                btnToggle.setOnCheckedChangeListener { _, _ -> }
                btnToggle.setSingleClickListener{
                    onToggleClick(item)


                }
                btneDetails.setSingleClickListener{
                    onViewDetailClick(item)



                }

        }

    }
}

    /**
     * The three key constants are each XORed with the same 64-bit value inside decrypt to build
     * that method's output mask.
     */
    private companion object {
        private val nameBytes = byteArrayOf()
        private const val KEY_LONG = 4970463725918451325L
        private const val KEY_INT = -1873447299
        private const val KEY_CHAR = '\u42bd'

        // Decodes the characters of data into out[0], resolving the step functions by reflection
        private fun decrypt(
            keyChars: CharArray,
            data: CharArray,
            seedChar: Char,
            seedInt: Int,
            table: CharArray,
            out: Array<Any?>
        ) {
            // state carries the loop position (index) and a character (value) that is passed to
            // the reflected methods and read back after they run.
            val state = CharIntHolder()
            val work = CharArray(keyChars.size)
            val lookup = CharArray(table.size)
            // Works on copies, so the caller's keyChars and table arrays are not changed while
            // work and lookup are updated in the loop.
            System.arraycopy(keyChars, 0, work, 0, keyChars.size)
            System.arraycopy(table, 0, lookup, 0, table.size)
            work[0] = (work[0].code xor seedChar.code).toChar()
            lookup[2] = (lookup[2].code + seedInt).toChar()
            val result = CharArray(data.size)
            state.index = 0
            // Handles one data character per pass; state.index is both the loop counter and the
            // output position, and it advances only at the end of the pass.
            while (state.index < data.size) {
                val first = try {
                    // Asks MethodLookup.getCached first and calls resolve only when nothing comes
                    // back; the returned Int is later used as an index into lookup.
                    var firstMethod = MethodLookup.getCached(-616750766)
                    if (firstMethod == null) {
                        firstMethod = MethodLookup.resolve(
                            362 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                            Color.red(0) + 6,
                            ((ViewConfiguration.getPressedStateDuration() shr 16) + 48927).toChar(),
                            1699824844,
                            false,
                            decodeName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (firstMethod as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    // Reflection wraps a thrown exception in its cause, so the cause is rethrown
                    // when present and the invoked method's own error surfaces.
                    throw e.cause ?: e
                }
                val second = try {
                    var secondMethod = MethodLookup.getCached(-2127209001)
                    if (secondMethod == null) {
                        secondMethod = MethodLookup.resolve(
                            60 - KeyEvent.normalizeMetaState(0),
                            TextUtils.indexOf("", '0', 0) + 7,
                            (43249 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar(),
                            1062811721,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (secondMethod as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // state.index % 4 cycles through the first four work characters, e.g. indices
                // 0,1,2,3,0 for positions 0 to 4.
                val mixed = work[state.index % 4].code * 32718
                val tableChar = lookup[first]
                // This call's return value is ignored; it is made only for what it does with
                // state, which is then passed to later steps.
                try {
                    var stepMethod = MethodLookup.getCached(1900689338)
                    if (stepMethod == null) {
                        stepMethod = MethodLookup.resolve(
                            TextUtils.indexOf("", '0', 0, 0) + 375,
                            (ViewConfiguration.getTouchSlop() shr 8) + 6,
                            (View.MeasureSpec.makeMeasureSpec(0, 0) + 58976).toChar(),
                            -819572188,
                            false,
                            decodeName(0, 0 or 0xe, 0),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                        )
                    }
                    (stepMethod as Method).invoke(null, state, mixed, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val mixedSecond = work[second].code * 32718
                val tableCharSecond = lookup[first]
                val charValue = try {
                    var charMethod = MethodLookup.getCached(622277679)
                    if (charMethod == null) {
                        charMethod = MethodLookup.resolve(
                            448 - View.combineMeasuredStates(0, 0),
                            TextUtils.indexOf("", "") + 6,
                            (59491 - Color.green(0)).toChar(),
                            -1686416975,
                            false,
                            decodeName(0, 0 or 0xd, 0),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    (charMethod as Method).invoke(null, mixedSecond, tableCharSecond.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Writing back into lookup and work means each pass changes the key material that
                // the following characters see.
                lookup[second] = charValue
                work[second] = state.value
                // Each output character is the data character XORed with work[second] and with
                // masks built from KEY_LONG, KEY_INT and KEY_CHAR, then cut to a Char by toInt and
                // toChar.
                result[state.index] = (data[state.index].code.toLong()
                        xor work[second].code.toLong()
                        xor (KEY_LONG xor 0x44faa26c9055767dL)
                        xor (KEY_INT.toLong() xor 0x44faa26c9055767dL).toInt().toLong()
                        xor (KEY_CHAR.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong())
                    .toInt().toChar()
                state.index++
            }
            // Only the first slot of out is written; decrypt does not touch the rest of the array.
            out[0] = String(result)
        }

        // Builds a method name from nameBytes, one byte per char
        private fun decodeName(count: Short, offset: Int, start: Byte): String {
            // With count 0, as every call here passes, end is 0, chars has one slot and the loop
            // returns on its first pass.
            val end = count * 4
            var value = 122 - offset * 4
            val bytes = nameBytes
            var position = 3 - start * 3
            val chars = ByteArray(end + 1)
            val index: Int
            if (bytes == null) {
                index = 0
                value = position + -end
            } else {
                index = 0
            }
            var current = index
            while (true) {
                chars[current] = value.toByte()
                position++
                if (current == end) {
                    // Masking with 0xff turns each byte into a char from 0 to 255 instead of a
                    // sign-extended negative value.
                    return String(CharArray(chars.size) { (chars[it].toInt() and 0xff).toChar() })
                }
                current++
                value += -bytes[position]
            }
        }
    }
}
