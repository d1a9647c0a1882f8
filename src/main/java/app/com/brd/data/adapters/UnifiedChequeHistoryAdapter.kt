/*
 * Binds a list of UnifiedChequeModel items to cheque-history rows in a RecyclerView and reports
 * taps through the onItemClick callback. ListAdapter diffs each new list with DiffCallBack,
 * onCreateViewHolder inflates a row binding, and onBindViewHolder passes each item to
 * ChequeHistoryViewHolder.bind, which fills the month, date, year, amount, number and status
 * views. Each fixed string that bind uses, such as date patterns, placeholders, the amount prefix
 * and status names, is produced at run time by decodeIndexed or decodeKeyed, which write their
 * result into a one-element array. Both decoders call helper methods looked up through
 * MethodResolver, build lookup names with decodeName, and read the companion's shared tables and
 * keys.
 */
package app.com.brd.data.adapters

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.com.brd.R
import app.com.brd.data.models.digitalchequemodel.UnifiedChequeModel
import app.com.brd.databinding.ItemChequeHistoryBinding
import com.veldarex.shared.extensions.formatWithComma
import com.veldarex.shared.extensions.setSingleClickListener
import guard.CipherCursor
import guard.DecodeCursor
import guard.MethodResolver
import java.lang.reflect.Method
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The adapter keeps no list of its own: ListAdapter holds the current list, and submitList updates
 * it through DiffCallBack. onItemClick receives the model of the row that was tapped.
 */
class UnifiedChequeHistoryAdapter(
    private val onItemClick: (UnifiedChequeModel) -> Unit
) : ListAdapter<UnifiedChequeModel, UnifiedChequeHistoryAdapter.ChequeHistoryViewHolder>(
    DiffCallBack()
) {

    /**
     * The class is inner so that bind can reach the adapter's onItemClick through
     * this@UnifiedChequeHistoryAdapter.
     */
    inner class ChequeHistoryViewHolder(private val binding: ItemChequeHistoryBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * bind writes every text view on each call, because a recycled holder still shows the
         * previous row's text. The status image changes only when a status branch matches.
         */
        fun bind(model: UnifiedChequeModel) {
            // The let block ends with an assignment, so it returns Unit rather than null. The run
            // branch therefore runs only when chequeDate is null.
            model.chequeDate?.let {
                // Each decoder returns its string through element 0 of a fresh one-element array.
                // The caller casts that element to String and interns it.
                val monthPattern = arrayOfNulls<Any>(1)
                decodeIndexed(
                    Color.red(0),
                    KeyEvent.getDeadChar(0, 0).toChar(),
                    2 - TextUtils.indexOf("", '0', 0),
                    monthPattern
                )
                // A new SimpleDateFormat is built for each of the three fields on every bind.
                // Locale.US fixes the symbols it prints, whatever the device locale is.
                val monthFormatter = SimpleDateFormat(
                    (monthPattern[0] as String).intern(),
                    Locale.US
                )
                binding.textMonth.text = monthFormatter.format(it)
                // The date pattern comes from decodeKeyed and the month and year patterns from
                // decodeIndexed. After that, all three fields follow the same path: build the
                // pattern, create a formatter, format chequeDate.
                val datePattern = arrayOfNulls<Any>(1)
                decodeKeyed(
                    charArrayOf(),
                    charArrayOf(),
                    Color.blue(0),
                    charArrayOf('\u2ec2', '\ube72'),
                    (56011 - View.getDefaultSize(0, 0)).toChar(),
                    datePattern
                )
                val dateFormatter = SimpleDateFormat(
                    (datePattern[0] as String).intern(),
                    Locale.US
                )
                binding.textDate.text = dateFormatter.format(it)
                val yearPattern = arrayOfNulls<Any>(1)
                decodeIndexed(
                    (ViewConfiguration.getScrollDefaultDelay() shr 16) + 3,
                    (SystemClock.elapsedRealtime().compareTo(0L) - 1).toChar(),
                    4 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L),
                    yearPattern
                )
                val yearFormatter = SimpleDateFormat(
                    (yearPattern[0] as String).intern(),
                    Locale.US
                )
                binding.textYear.text = yearFormatter.format(it)
            } ?: run {
                // With no date, each of the three fields gets its own decoded placeholder text, so
                // the row still shows something in every slot.
                val monthPlaceholder = arrayOfNulls<Any>(1)
                decodeKeyed(
                    charArrayOf(),
                    charArrayOf(),
                    -1 - TextUtils.lastIndexOf("", '0'),
                    charArrayOf('\u19d0', '\u6508'),
                    (TextUtils.indexOf("", "", 0, 0) + 13200).toChar(),
                    monthPlaceholder
                )
                binding.textMonth.text = (monthPlaceholder[0] as String).intern()
                val datePlaceholder = arrayOfNulls<Any>(1)
                decodeKeyed(
                    charArrayOf(),
                    charArrayOf(),
                    KeyEvent.normalizeMetaState(0),
                    charArrayOf('\u19d0', '\u6508'),
                    (-16764016 - Color.rgb(0, 0, 0)).toChar(),
                    datePlaceholder
                )
                binding.textDate.text = (datePlaceholder[0] as String).intern()
                val yearPlaceholder = arrayOfNulls<Any>(1)
                val pointLength = PointF.length(0.0f, 0.0f)
                decodeKeyed(
                    charArrayOf(),
                    charArrayOf(),
                    ViewConfiguration.getEdgeSlop() shr 16,
                    charArrayOf('\u19d0', '\u6508'),
                    ((if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 13200).toChar(),
                    yearPlaceholder
                )
                binding.textYear.text = (yearPlaceholder[0] as String).intern()
            }
            // formatWithComma runs only when amount is non-null. Otherwise formattedAmount is
            // null.
            val formattedAmount = model.amount?.formatWithComma()
            // The prefix is decoded from an empty data array, so its length matches that array's
            // size.
            val amountPrefix = arrayOfNulls<Any>(1)
            decodeKeyed(
                charArrayOf(),
                charArrayOf(),
                Drawable.resolveOpacity(0, 0),
                charArrayOf(),
                (TextUtils.indexOf("", "", 0) + 39348).toChar(),
                amountPrefix
            )
            // When formattedAmount is null, Kotlin's string concatenation appends the text null
            // after the prefix.
            binding.textAmount.text = (amountPrefix[0] as String).intern() + formattedAmount
            // chequeNo is assigned directly, with no formatting. A null chequeNo leaves the view
            // with empty text.
            binding.textChequeNumber.text = model.chequeNo
            // A null status skips the whole block. The view then keeps whatever background and
            // image it already had.
            model.chequeStatus?.let {
                // Each status string is decoded only when its hash matches.
                when (it.hashCode()) {
                    -1898583713 -> {
                        // Before comparing, each branch decodes the status name it expects. The
                        // match is settled by string equality, not by the hash alone.
                        val pointLength = PointF.length(0.0f, 0.0f)
                        val status = arrayOfNulls<Any>(1)
                        decodeIndexed(
                            (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 33,
                            (TextUtils.getOffsetBefore("", 0) + 50681).toChar(),
                            6 - (ViewConfiguration.getEdgeSlop() shr 16),
                            status
                        )
                        // This equality check screens out a different status whose hashCode
                        // happens to be the same. On a mismatch nothing is set.
                        if (it == (status[0] as String).intern()) {
                            binding.imageChequeStatus.setBackgroundResource(R.drawable.background_mountain_meadow_16r)
                            binding.imageChequeStatus.setImageResource(R.drawable.ic_check_white)
                        }
                    }
                    -1773536372 -> {
                        // This branch sets the same background and check icon as the first branch,
                        // so two distinct status names look the same in the row.
                        val minVolume = AudioTrack.getMinVolume()
                        val status = arrayOfNulls<Any>(1)
                        decodeKeyed(
                            charArrayOf(),
                            charArrayOf(),
                            915913666 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                            charArrayOf(),
                            (ViewConfiguration.getZoomControlsTimeout().compareTo(0L) - 1).toChar(),
                            status
                        )
                        // As in the other branches, the icon and background are set only after the
                        // full string matches.
                        if (it == (status[0] as String).intern()) {
                            binding.imageChequeStatus.setBackgroundResource(R.drawable.background_mountain_meadow_16r)
                            binding.imageChequeStatus.setImageResource(R.drawable.ic_check_white)
                        }
                    }
                    -543852386 -> {
                        // Only this branch uses the quaternary background and the cross icon.
                        val minVolume = AudioTrack.getMinVolume()
                        val status = arrayOfNulls<Any>(1)
                        decodeIndexed(
                            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 25,
                            (49193 - KeyEvent.keyCodeFromString("")).toChar(),
                            KeyEvent.normalizeMetaState(0) + 8,
                            status
                        )
                        // A match here gives the row the cross image and the quaternary
                        // background.
                        if (it == (status[0] as String).intern()) {
                            binding.imageChequeStatus.setBackgroundResource(R.drawable.background_quaternary_16r)
                            binding.imageChequeStatus.setImageResource(R.drawable.ic_cross)
                        }
                    }
                    // This branch and the next one both use the lochmara background and the wait
                    // icon.
                    675871504 -> {
                        val maxVolume = AudioTrack.getMaxVolume()
                        val status = arrayOfNulls<Any>(1)
                        decodeIndexed(
                            (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 13,
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                            Gravity.getAbsoluteGravity(0, 0) + 11,
                            status
                        )
                        // The lochmara background and wait icon mark a matching status in this
                        // branch.
                        if (it == (status[0] as String).intern()) {
                            binding.imageChequeStatus.setBackgroundResource(R.drawable.background_lochmara_16r)
                            binding.imageChequeStatus.setImageResource(R.drawable.ic_wait_white)
                        }
                    }
                    // The last hash case, which also leads to the wait styling.
                    982065527 -> {
                        val status = arrayOfNulls<Any>(1)
                        decodeIndexed(
                            7 - Color.green(0),
                            (ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) - 1).toChar(),
                            7 - TextUtils.getTrimmedLength(""),
                            status
                        )
                        if (it == (status[0] as String).intern()) {
                            binding.imageChequeStatus.setBackgroundResource(R.drawable.background_lochmara_16r)
                            binding.imageChequeStatus.setImageResource(R.drawable.ic_wait_white)
                        }
                    }
                }
            }
            // The listener captures the model given to this bind call. Rebinding the holder
            // replaces the listener, so a tap always reports the item currently shown.
            binding.root.setSingleClickListener {
                this@UnifiedChequeHistoryAdapter.onItemClick.invoke(model)
            }
        }

    }

    /**
     * DiffUtil uses these two checks to decide which rows move, change or stay when a new list is
     * submitted.
     */
    class DiffCallBack : DiffUtil.ItemCallback<UnifiedChequeModel>() {
        override fun areItemsTheSame(
            oldItem: UnifiedChequeModel,
            newItem: UnifiedChequeModel
        ): Boolean {
            // An item's identity is its chequeNo together with isUBLType. Two entries with the
            // same number but different isUBLType values are treated as separate rows.
            return oldItem.chequeNo == newItem.chequeNo && oldItem.isUBLType == newItem.isUBLType
        }

        override fun areContentsTheSame(
            oldItem: UnifiedChequeModel,
            newItem: UnifiedChequeModel
        ): Boolean {
            // Contents are compared with the model's equals. If it returns false, the row is
            // rebound even when its identity is unchanged.
            return oldItem == newItem
        }
    }

    /**
     * The companion holds the constant tables and keys that the decoders share, so every holder
     * and call reads the same data.
     */
    companion object {
        /**
         * decodeName reads step values from nameData by index, and decodeKeyed uses its size to
         * derive a name argument.
         */
        private val nameData = byteArrayOf()
        private val encodedChars = charArrayOf()
        /**
         * indexKey is passed unchanged as the third argument to the decoding method in
         * decodeIndexed.
         */
        private val indexKey: Long = 1182424275701471431L
        /**
         * longKey, intKey and charKey are read only in the final XOR of decodeKeyed. Each is first
         * combined with the same mask.
         */
        private val longKey: Long = -3752994586947826076L
        private val intKey: Int = -1873447299
        private val charKey: Char = '\u767d'

        // Decodes a string from the encoded character table, using reflectively resolved helper methods.
        private fun decodeIndexed(offset: Int, key: Char, length: Int, out: Array<Any?>) {
            // The cursor's index acts as the loop counter for both passes. Each pass resets it to
            // 0.
            val cursor = DecodeCursor()
            // The first pass stores one long per output character, and the second pass converts
            // them. Together the two passes produce length characters starting at offset in
            // encodedChars.
            val values = LongArray(length)
            cursor.index = 0
            // The loop has no increment of its own. cursor.index changes only through the resolved
            // method that receives the cursor, so the loop ends only if that call advances it.
            while (cursor.index < length) {
                val position = cursor.index
                // Input is read at offset + position, so a call consumes length consecutive
                // entries of encodedChars.
                val encoded = encodedChars[offset + position]
                val unmasked = try {
                    // The cache is checked first, and resolve runs only when cached returns null.
                    // Resolve is given a name built by decodeName and the parameter types to
                    // match.
                    var method = MethodResolver.cached(-723015336)
                    if (method == null) {
                        method = MethodResolver.resolve(
                            112 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                            TextUtils.indexOf("", "", 0, 0) + 6,
                            (-1 - MotionEvent.axisFromString("")).toChar(),
                            1787546822,
                            false,
                            decodeName(0, 0x27, 0),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, encoded.code) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps any exception thrown inside the target in
                    // InvocationTargetException. Rethrowing its cause passes the original
                    // exception to the caller.
                    throw e.cause ?: e
                }
                // The second helper combines the first helper's result with the character's
                // position, indexKey and the per-call key char. This makes the output depend on
                // where the character sits.
                val decoded = try {
                    var method = MethodResolver.cached(-1106379734)
                    if (method == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        method = MethodResolver.resolve(
                            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 535,
                            SystemClock.elapsedRealtime().compareTo(0L) + 2,
                            View.MeasureSpec.getMode(0).toChar(),
                            6396340,
                            false,
                            decodeName(0, 0x29, 0),
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, unmasked, position.toLong(), indexKey, key.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // position was captured before the advancing call, so the value lands in the slot
                // for the character just read.
                values[position] = decoded
                try {
                    var method = MethodResolver.cached(-1087935850)
                    if (method == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        method = MethodResolver.resolve(
                            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 414,
                            10 - View.resolveSize(0, 0),
                            (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                            21696264,
                            false,
                            decodeName(0, 0x2b, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The second pass converts each stored long to a char. toInt then toChar keeps only
            // the low 16 bits of the value.
            val chars = CharArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                chars[cursor.index] = values[cursor.index].toInt().toChar()
                try {
                    var method = MethodResolver.cached(-1087935850)
                    if (method == null) {
                        method = MethodResolver.resolve(
                            (Process.myPid() shr 22) + 414,
                            10 - TextUtils.getTrimmedLength(""),
                            (48 - AndroidCharacter.getMirror('0').code).toChar(),
                            21696264,
                            false,
                            decodeName(0, 0x2b, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The decoded characters become a new String in out[0]. Callers cast it to String and
            // intern it.
            out[0] = String(chars)
        }

        // Decodes a string with a keyed mixing table, using reflectively resolved helper methods.
        private fun decodeKeyed(seed: CharArray, table: CharArray, shift: Int, data: CharArray, key: Char, out: Array<Any?>) {
            // decodeKeyed builds its output by mixing seed, table and data through resolved
            // helpers and a shared CipherCursor. Output length always equals data.size.
            val cursor = CipherCursor()
            val seedLength = seed.size
            val keys = CharArray(seedLength)
            val tableLength = table.size
            val mix = CharArray(tableLength)
            // The working copies are changed below, so the caller's seed and table arrays stay
            // untouched.
            System.arraycopy(seed, 0, keys, 0, seedLength)
            System.arraycopy(table, 0, mix, 0, tableLength)
            // Only the first working key is XORed with key. Later keys are replaced inside the
            // loop.
            keys[0] = (keys[0].code xor key.code).toChar()
            // shift is added to the third table entry before the loop, and the changed entry can
            // then be read through mix[first].
            mix[2] = mix[2] + shift
            val dataLength = data.size
            val result = CharArray(dataLength)
            cursor.index = 0
            // Here the loop advances cursor.index itself at the end of each pass, so it runs
            // exactly data.size times.
            while (cursor.index < dataLength) {
                val first = try {
                    var method = MethodResolver.cached(-616750766)
                    if (method == null) {
                        method = MethodResolver.resolve(
                            ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 361,
                            5 - TextUtils.indexOf("", '0', 0, 0),
                            (TextUtils.indexOf("", '0', 0, 0) + 48928).toChar(),
                            1699824844,
                            false,
                            decodeName(0, 0x38, 0),
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, cursor) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val second = try {
                    var method = MethodResolver.cached(-2127209001)
                    if (method == null) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        method = MethodResolver.resolve(
                            60 - View.MeasureSpec.makeMeasureSpec(0, 0),
                            TextUtils.indexOf("", "", 0) + 6,
                            ((if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 43249).toChar(),
                            1062811721,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, cursor) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Keys rotate through the first four slots. At index 5, for example, 5 % 4 gives
                // 1, so keys[1] is used, times 32718.
                val product = keys[cursor.index % 4].code * 32718
                val tableChar = mix[first]
                try {
                    var method = MethodResolver.cached(1900689338)
                    if (method == null) {
                        method = MethodResolver.resolve(
                            374 - View.combineMeasuredStates(0, 0),
                            6 - TextUtils.indexOf("", "", 0),
                            (59024 - AndroidCharacter.getMirror('0').code).toChar(),
                            -819572188,
                            false,
                            decodeName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, cursor, product, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // This uses the key chosen by the second helper's result rather than the rotating
                // index.
                val secondProduct = keys[second].code * 32718
                val secondTableChar = mix[first]
                val mixed = try {
                    var method = MethodResolver.cached(622277679)
                    if (method == null) {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val nameLength = nameData.size.toByte()
                        method = MethodResolver.resolve(
                            View.getDefaultSize(0, 0) + 448,
                            6 - TextUtils.getOffsetBefore("", 0),
                            (59492 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar(),
                            -1686416975,
                            false,
                            decodeName(0, nameLength.toShort(), (nameLength - 4).toByte()),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, secondProduct, secondTableChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The mixed char is written back into the table, so later iterations read entries
                // that earlier ones changed.
                mix[second] = mixed
                // cursor.value is read after the three-argument call that received the cursor, the
                // product and the table char.
                keys[second] = cursor.value
                val position = cursor.index
                val dataChar = data[cursor.index]
                // The final toInt().toChar() keeps only the low 16 bits. Since XOR acts on each
                // bit separately, each term below contributes only its own low 16 bits to the
                // result.
                result[position] = ((keys[second].code xor dataChar.code).toLong()
                        xor (longKey xor 0x44faa26c9055767dL)
                        xor (intKey.toLong() xor 0x44faa26c9055767dL).toInt().toLong()
                        xor (charKey.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong()).toInt().toChar()
                // This increment is the only way the loop reaches data.size.
                cursor.index++
            }
            // out[0] receives a new String built from result, which has one char per data char.
            out[0] = String(result)
        }

        // Builds a helper method name from the name data table.
        private fun decodeName(start: Byte, base: Short, count: Byte): String {
            // With start 0, reading from nameData begins at index 4. A start of 1 would begin at
            // index 2.
            var index = 4 - start * 2
            // The first output byte is base + 66, and each later byte is the previous value minus
            // the next step from nameData.
            var value = base + 66
            // The result has count * 3 + 1 bytes. For count 0, a single byte holding base + 66,
            // cut to a byte, is returned.
            val last = count * 3
            val source: ByteArray? = nameData
            val result = ByteArray(last + 1)
            var step = 0
            var position: Int
            var done = false
            // nameData is declared non-null, so only the else branch runs here.
            if (source == null) {
                step = last
                position = 0
            } else {
                // For example, start 0, base b and count 0 give index 4, value b + 66 and last 0.
                // Byte 0 is written and done is set at once.
                result[0] = value.toByte()
                position = 1
                // When count is 0 no step is read, so nameData is not indexed at all.
                if (last == 0) {
                    done = true
                } else {
                    step = source[index].toInt()
                }
            }
            // Each pass subtracts the current step, moves to the next nameData entry, writes one
            // byte and stops once the slot at last is filled.
            while (!done) {
                // Adding the negated step lowers value by the nameData entry. A negative entry
                // raises it.
                value += -step
                index++
                val current = position
                result[current] = value.toByte()
                position = current + 1
                // The loop stops after writing position last, before reading a step beyond the
                // bytes it needs.
                if (current == last) {
                    done = true
                } else {
                    step = source!![index].toInt()
                }
            }
            // Masking with 0xff maps each signed byte to a char from 0 to 255, so negative bytes
            // do not turn into high char codes.
            val chars = CharArray(result.size) { (result[it].toInt() and 0xff).toChar() }
            return String(chars)
        }

    }

    /**
     * getItem reads from the list ListAdapter currently holds. bind then refreshes every text view
     * for that position.
     */
    override fun onBindViewHolder(holder: ChequeHistoryViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * attachToRoot is false because RecyclerView adds the row view to the parent itself. Passing
     * parent still lets the layout's parameters be resolved.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChequeHistoryViewHolder {
        return ChequeHistoryViewHolder(
            ItemChequeHistoryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}
