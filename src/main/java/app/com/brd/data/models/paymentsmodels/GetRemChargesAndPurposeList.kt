/*
 * Models a parcelable reply that holds a response string, an optional Dataset and a return
 * message. The Dataset holds two Table lists, purposeListTable and chargesListTable, and each
 * Table is a name and description pair. writeToParcel writes the response, then a 0/1 presence
 * int, then the Dataset (purpose count and tables, charges count and tables), then the message,
 * and each Creator reads the fields back in that same order. Each class and each Creator keeps
 * private companion counters reduced modulo 128 that most methods advance, and the parity of a sum
 * with them picks the branch that runs, some of which throw. The toString overrides build text
 * from fragments made by per-class decodeString routines, which call helpers found through
 * MethodLookup by integer id and invoked by reflection.
 */
package app.com.brd.data.models.paymentsmodels

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.CharPermuter
import app.reflect.CounterHolder
import reflect.MethodLookup
import app.reflect.PositionHolder
import java.lang.reflect.Method

data class GetRemChargesAndPurposeList(
    val response: String,
    val dataset: Dataset?,
    val strReturnMessage: String
) : Parcelable {

    /**
     * Data transfer object.
     */
    data class Dataset(
        val purposeListTable: List<Table>,
        val chargesListTable: List<Table>
    ) : Parcelable {

        /**
         * Writes the purpose count and each purpose Table, then the charges count and each charges
         * Table, in the order Dataset.Creator.createFromParcel reads them. The branch depends on
         * flowCounter + 61. With flowCounter at its initial 0 the sum is 61, which is odd, so the
         * full write runs. Only hashCode and equals write flowCounter here, and both turn an even
         * flowCounter into another even one, so this path keeps being chosen.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            val step = flowCounter + 61
            flowCounterAlt = step % 128
            if (step % 2 != 0) {
                val purposeListTable = this.purposeListTable
                // Each list is prefixed by its size so the reader can size its ArrayList and stop
                // after exactly that many Table entries. An empty list writes just 0.
                parcel.writeInt(purposeListTable.size)
                val purposeIterator = purposeListTable.iterator()
                while (purposeIterator.hasNext()) {
                    val loopStep = flowCounter + 101
                    flowCounterAlt = loopStep % 128
                    // Each Table writes its two strings inline, through Table.writeToParcel with
                    // its own counter check.
                    purposeIterator.next().writeToParcel(parcel, flags)
                }
                val chargesListTable = this.chargesListTable
                parcel.writeInt(chargesListTable.size)
                val chargesIterator = chargesListTable.iterator()
                while (chargesIterator.hasNext()) {
                    val loopStep = flowCounter + 63
                    flowCounterAlt = loopStep % 128
                    // loopStep is flowCounter + 63. With flowCounter even, as described above, the
                    // sum is odd and the element is written on the normal path.
                    if (loopStep % 2 == 0) {
                        chargesIterator.next().writeToParcel(parcel, flags)
                        throw NullPointerException()
                    }
                    chargesIterator.next().writeToParcel(parcel, flags)
                }
                return
            }
            val purposeListTable = this.purposeListTable
            parcel.writeInt(purposeListTable.size)
            purposeListTable.iterator()
            throw NullPointerException()
        }

        /**
         * Always returns 0, meaning no file descriptors. The first counter write is overwritten,
         * so flowCounterAlt ends at flowCounter + 101 modulo 128.
         */
        override fun describeContents(): Int {
            val counter = flowCounter
            val step = counter + 37
            flowCounterAlt = step % 128
            val next = counter + 101
            flowCounterAlt = next % 128
            return 0
        }

        /**
         * Combines the list hashes as purpose hash times 31 plus charges hash, and List.hashCode
         * folds in each Table.hashCode. Afterwards flowCounter becomes flowCounterAlt + 89 modulo
         * 128, and an odd value throws. Example: flowCounter 0 gives flowCounterAlt 111, then next
         * 200 and flowCounter 72, which is even, so the hash is returned. An even flowCounter
         * always leads back to an even one here.
         */
        override fun hashCode(): Int {
            val step = flowCounter + 111
            flowCounterAlt = step % 128
            val result = purposeListTable.hashCode() * 31 + chargesListTable.hashCode()
            val next = flowCounterAlt + 89
            flowCounter = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return result
        }

        /**
         * Equal when it is the same instance, or another Dataset whose two lists are equal element
         * by element, in order, through Table.equals. The counter writes in the false branches
         * only shift later parity checks. From flowCounter 0, a charges mismatch sets
         * flowCounterAlt to 121 and flowCounter to 102.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Dataset) {
                val step = flowCounter + 113
                flowCounterAlt = step % 128
                return false
            }
            if (purposeListTable != other.purposeListTable) {
                return false
            }
            if (chargesListTable != other.chargesListTable) {
                val step = flowCounter + 121
                val next = step % 128
                flowCounterAlt = next
                val after = next + 109
                flowCounter = after % 128
                return false
            }
            return true
        }

        /**
         * Places the two lists between three fragments from decodeString, in the order prefix,
         * purpose list, middle, charges list, suffix, and interns each fragment. Each fragment
         * length is a fixed number adjusted by a library call on zero input.
         * MeasureSpec.getSize(0) is 0, so the prefix keeps 25 chars.
         */
        override fun toString(): String {
            val purposeListTable = this.purposeListTable
            val chargesListTable = this.chargesListTable
            val prefixLength = 25 - View.MeasureSpec.getSize(0)
            val prefixOut = arrayOfNulls<Any>(1)
            decodeString(prefixLength, charArrayOf(), prefixOut)
            val builder = StringBuilder((prefixOut[0] as String).intern()).append(purposeListTable)
            // AndroidCharacter.getMirror returns '0' unchanged because digits have no mirrored
            // form, so the middle fragment keeps 48 - 29 = 19 chars.
            val middleLength = AndroidCharacter.getMirror('0').code - 29
            val middleOut = arrayOfNulls<Any>(1)
            decodeString(middleLength, charArrayOf(), middleOut)
            builder.append((middleOut[0] as String).intern()).append(chargesListTable)
            val complexToFloat = TypedValue.complexToFloat(0)
            // complexToFloat(0) is 0.0, so the sign term is 0 and the suffix keeps 1 of the two
            // decoded chars.
            val suffixLength = 1 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
            val suffixOut = arrayOfNulls<Any>(1)
            decodeString(suffixLength, charArrayOf('\u2207', '\u58c7'), suffixOut)
            val text = builder.append((suffixOut[0] as String).intern()).toString()
            val step = flowCounter + 33
            flowCounterAlt = step % 128
            return text
        }

        companion object {

            // Keys of the block cipher used by decodeString
            private var leftMixKey = '\u0000'
            private var leftAddKey = '\u0000'
            private var rightAddKey = '\u0000'
            private var rightMixKey = '\u0000'
            /**
             * decodeName reads this array, and the lookups in decodeString derive decodeName's
             * arguments from its first element.
             */
            private val nameBytes = byteArrayOf()
            private val nameSeed = 70

            // Control-flow counters; their parity selects the branches taken
            private var stringCounter = 0
            private var stringCounterAlt = 1
            /**
             * All Dataset instances share these counters, so a call on any instance shifts the
             * parity seen by the next call on every instance.
             */
            private var flowCounter = 0
            private var flowCounterAlt = 1
            /**
             * Only the second init block reads initCounter, and initCounterAlt is only written.
             */
            private var initCounter = 0
            private var initCounterAlt = 1

            /**
             * Companion init blocks and property initialisers run in source order when the
             * companion is first used. The keys are therefore set before CREATOR exists and before
             * any toString can call decodeString.
             */
            init {
                initCipherKeys()
            }

            @JvmField
            val CREATOR: Parcelable.Creator<Dataset> = Creator()

            /**
             * Runs after CREATOR is created. initCounter 0 plus 123 is 123, which is odd, so class
             * loading finishes without an exception.
             */
            init {
                val step = initCounter + 123
                initCounterAlt = step % 128
                if (step % 2 == 0) {
                    throw NullPointerException()
                }
            }

            /**
             * Sets the four round keys that decodeString reads. It only assigns constants, so
             * calling it again changes nothing.
             */
            internal fun initCipherKeys() {
                leftAddKey = '\u5c70'
                leftMixKey = '\ud2dc'
                rightAddKey = '\uacd3'
                rightMixKey = '\u2239'
            }

            /**
             * Decodes an obfuscated string pairwise into out[0], keeping [length] chars.
             */
            private fun decodeString(length: Int, chars: CharArray, out: Array<Any?>) {
                // holder.position indexes the pair being processed. chars needs an even length,
                // since each pass reads position and position + 1, and decoded has the same size
                // as chars.
                val holder = PositionHolder()
                val decoded = CharArray(chars.size)
                holder.position = 0
                val pair = CharArray(2)
                while (holder.position < chars.size) {
                    val step = stringCounter + 21
                    stringCounterAlt = step % 128
                    var round: Int
                    // stringCounter stays 0, so step is 21, which is odd. The else branch
                    // therefore loads two consecutive chars with round at 0, which gives the full
                    // sixteen rounds.
                    if (step % 2 == 0) {
                        pair[1] = chars[holder.position]
                        pair[0] = chars[holder.position]
                        round = 1
                    } else {
                        pair[0] = chars[holder.position]
                        pair[1] = chars[holder.position + 1]
                        round = 0
                    }
                    val next = stringCounter + 87
                    stringCounterAlt = next % 128
                    // sum starts at 58224 and drops by 40503 after each round. Each round first
                    // replaces the right char using the left char, sum and rightAddKey, and then
                    // replaces the left char using the new right char. Swapping these two steps
                    // changes every output char.
                    var sum = 58224
                    while (true) {
                        if (round < 16) {
                            val right = pair[1]
                            val left = pair[0]
                            // rightMixed combines the left char with sum and with the left char
                            // shifted left by 4 plus a key-derived value, and rightShifted is the
                            // left char shifted right by 5. These two values, the old right char
                            // and rightMixKey go to the reflected helper, whose Char result
                            // becomes the new right char.
                            val rightMixed = (left.code + sum) xor ((left.code shl 4) +
                                (rightAddKey.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                            val rightShifted = left.code ushr 5
                            val rightKey = rightMixKey
                            val newRight = try {
                                // The helper is first looked up in MethodLookup by id. Only when
                                // that returns null is it resolved from computed arguments and a
                                // name from decodeName, with four Int parameters. invoke passes
                                // null as the receiver, so the helper is static.
                                var method: Any? = MethodLookup.cached(-1840227751)
                                if (method == null) {
                                    val first = TextUtils.indexOf("", '0') + 393
                                    val second = 10 - TextUtils.getOffsetAfter("", 0)
                                    val symbol = (52783 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar()
                                    val seed = nameBytes[0]
                                    method = MethodLookup.resolve(first, second, symbol, 742145991, false,
                                        decodeName((seed - 1).toByte(), seed.toShort(), (-seed).toByte()),
                                        arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java))
                                }
                                (method as Method).invoke(null, right.code, rightMixed, rightShifted, rightKey.code) as Char
                            } catch (e: Throwable) {
                                // Method.invoke wraps exceptions thrown by the helper in
                                // InvocationTargetException, and rethrowing the cause surfaces the
                                // helper's own exception. Other failures, such as a failed cast,
                                // have no cause and are rethrown as they are.
                                throw e.cause ?: e
                            }
                            pair[1] = newRight
                            val oldLeft = pair[0]
                            // Same step for the left half, using leftAddKey and leftMixKey. It is
                            // fed the right char just computed, not the old one.
                            val leftMixed = (newRight.code + sum) xor ((newRight.code shl 4) +
                                (leftAddKey.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                            val leftShifted = newRight.code ushr 5
                            val leftKey = leftMixKey
                            val newLeft = try {
                                // Uses the same id as the right-half lookup, so both halves run
                                // whatever MethodLookup holds under that id.
                                var method: Any? = MethodLookup.cached(-1840227751)
                                if (method == null) {
                                    val first = -16776824 - Color.rgb(0, 0, 0)
                                    val second = TextUtils.indexOf("", '0', 0) + 11
                                    val symbol = ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 52783).toChar()
                                    val seed = nameBytes[0]
                                    method = MethodLookup.resolve(first, second, symbol, 742145991, false,
                                        decodeName((seed - 1).toByte(), seed.toShort(), (-seed).toByte()),
                                        arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java))
                                }
                                (method as Method).invoke(null, oldLeft.code, leftMixed, leftShifted, leftKey.code) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            pair[0] = newLeft
                            sum -= 40503
                            round++
                            continue
                        }
                        // After the sixteen rounds the pair is stored back at its own positions,
                        // so decoded keeps the input's layout.
                        decoded[holder.position] = pair[0]
                        decoded[holder.position + 1] = pair[1]
                        try {
                            // This helper receives the holder twice, and nothing else in the loop
                            // changes holder.position. The outer loop therefore ends only if this
                            // call moves position past the pair.
                            var method: Any? = MethodLookup.cached(874239138)
                            if (method == null) {
                                val first = 408 - TextUtils.getOffsetBefore("", 0)
                                val second = 6 - Color.argb(0, 0, 0, 0)
                                val symbol = (TextUtils.indexOf("", '0', 0) + 1).toChar()
                                val seed = nameBytes[0]
                                val lowered = (seed - 1).toByte()
                                method = MethodLookup.resolve(first, second, symbol, -1971867332, false,
                                    decodeName(lowered, lowered.toShort(), (-seed).toByte()),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java))
                            }
                            (method as Method).invoke(null, holder, holder)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // Leaves the round loop so the outer loop can take the next pair.
                        break
                    }
                }
                // Keeps only the first length chars, so length must lie between 0 and chars.size.
                // Example: the suffix decodes two chars with length 1 and keeps just the first.
                out[0] = String(decoded, 0, length)
            }

            /**
             * Builds a reflective method name from [nameBytes].
             */
            private fun decodeName(first: Byte, second: Short, third: Byte): String {
                // The result has 1 - 2 * first bytes, so first must be 0 or negative. The first
                // byte is derived from second, and each later byte is the previous one minus the
                // next nameBytes entry, starting at index third + 5. Bytes are read as ISO-8859-1,
                // one char per byte.
                val doubled = first * 2
                var value = 121 - second * 3
                val bytes: ByteArray? = nameBytes
                var index = third + 4
                val result = ByteArray(1 - doubled)
                val last = 0 - doubled
                var position = 0
                if (bytes == null) {
                    value = last + -index
                }
                while (true) {
                    result[position] = value.toByte()
                    index++
                    if (position == last) {
                        return String(result, Charsets.ISO_8859_1)
                    }
                    position++
                    value += -bytes!![index]
                }
            }
        }

        class Creator : Parcelable.Creator<Dataset> {

            /**
             * Reads the purpose count and that many Tables, then the charges count and that many
             * Tables, mirroring Dataset.writeToParcel. The counters are advanced through bitwise
             * forms of addition: (base and 0x4f) + ((base xor 0x4f) or (base and 0x4f)) equals
             * base + 0x4f, because the and plus the or of two numbers is their sum.
             */
            override fun createFromParcel(parcel: Parcel): Dataset {
                val purposeCount = parcel.readInt()
                // The count read from the parcel sizes the list up front, and a negative count
                // makes the ArrayList constructor throw IllegalArgumentException.
                val purposeTables = ArrayList<Table>(purposeCount)
                val base = counter
                val low = base and 0x4f
                val step = low + ((base xor 0x4f) or low)
                counterAlt = step % 128
                val next = base + 55
                counterAlt = next % 128
                var chargesIndex = 0
                var purposeIndex = 0
                // The loop runs until purposeIndex equals the count, so it relies on the index
                // rising by exactly one per pass.
                while (purposeIndex != purposeCount) {
                    val loopBase = counter
                    val loopStep = (loopBase xor 0x1b) + ((loopBase and 0x1b) shl 1)
                    counterAlt = loopStep % 128
                    purposeTables.add(Table.CREATOR.createFromParcel(parcel))
                    val current = counterAlt
                    val afterAdd = ((current and 0x7b.inv()) or (current.inv() and 0x7b)) + ((current and 0x7b) shl 1)
                    counter = afterAdd % 128
                    // (i or 1) + (i and 1) equals i + 1, so 0 becomes 1 and 1 becomes 2.
                    purposeIndex = (purposeIndex or 1) + (purposeIndex and 1)
                    val lowBits = current and 0x71
                    val highBits = -(-((current xor 0x71) or lowBits))
                    val afterStep = (lowBits xor highBits) + ((highBits and lowBits) shl 1)
                    // lowBits plus highBits is (current and 0x71) + (current or 0x71), which
                    // equals current + 113. This replaces the counter value stored just above.
                    counter = afterStep % 128
                }
                val purposeList: List<Table> = purposeTables
                val chargesCount = parcel.readInt()
                val chargesTables = ArrayList<Table>(chargesCount)
                val middleBase = counter
                val middleStep = (middleBase xor 0x2b) + ((middleBase and 0x2b) shl 1)
                val middle = middleStep % 128
                counterAlt = middle
                val middleNext = ((middle and 0x3f.inv()) or (middle.inv() and 0x3f)) + ((middle and 0x3f) shl 1)
                counter = middleNext % 128
                // Unlike the purpose loop, here the index step depends on afterStep's parity.
                // afterStep works out to counter + 43, and counter to counterAlt + 103. Example:
                // entering with counterAlt 43, counter becomes 146 % 128 = 18 and afterStep is 61,
                // which is odd.
                while (chargesIndex != chargesCount) {
                    val loopBase = counterAlt
                    val lowBits = loopBase and 0x67
                    val loopStep = lowBits + ((loopBase xor 0x67) or lowBits)
                    counter = loopStep % 128
                    chargesTables.add(Table.CREATOR.createFromParcel(parcel))
                    val afterBase = counter
                    val doubled = ((afterBase xor 0x2b) or (afterBase and 0x2b)) shl 1
                    val negated = -((afterBase.inv() and 0x2b) or (afterBase and 0x2b.inv()))
                    val afterStep = (doubled xor negated) + ((negated and doubled) shl 1)
                    counterAlt = afterStep % 128
                    if (afterStep % 2 == 0) {
                        val common = chargesIndex and 0x37
                        val left = ((chargesIndex xor 0x37) or common) shl 1
                        val right = -((chargesIndex or 0x37) and common.inv())
                        chargesIndex = (left and right) + (right or left)
                        continue
                    }
                    // (i xor 5) + ((i and 5) shl 1) is i + 5, so subtracting 4 advances the index
                    // by one, for example from 2 to 3.
                    chargesIndex = (chargesIndex xor 5) + ((chargesIndex and 5) shl 1) - 4
                }
                val dataset = Dataset(purposeList, chargesTables)
                // endStep is counterAlt + 63 written in bitwise form, and an odd result throws.
                // With counterAlt 43, as after two empty lists, the sum 106 is even and the
                // dataset is returned.
                val endBase = counterAlt
                val endLeft = endBase xor 0x3f
                val endRight = -(-((endBase and 0x3f) shl 1))
                val endStep = ((endLeft or endRight) shl 1) - (endRight xor endLeft)
                counter = endStep % 128
                if (endStep % 2 != 0) {
                    throw NullPointerException()
                }
                return dataset
            }

            /**
             * Allocates an array of nulls of the requested size. step equals base + 55, because
             * inv(x) + 2x is x - 1, but it is overwritten. The check uses base + 31, so from
             * counterAlt 1 the sum is 32, which is even, and the array is returned.
             */
            override fun newArray(size: Int): Array<Dataset?> {
                val base = counterAlt
                val shifted = base + 56
                val step = shifted.inv() + (shifted shl 1)
                counter = step % 128
                val datasets = arrayOfNulls<Dataset>(size)
                val next = base + 31
                counter = next % 128
                if (next % 2 != 0) {
                    throw NullPointerException()
                }
                return datasets
            }

            companion object {

                /**
                 * These counters belong to this Creator alone and are separate from those in
                 * Dataset's companion.
                 */
                private var counterAlt = 1
                private var counter = 0
            }
        }
    }

    /**
     * Data transfer object.
     */
    data class Table(
        val name: String,
        val description: String
    ) : Parcelable {

        /**
         * Writes name and then description, the order Table.Creator reads them. The parity check
         * comes after both writes. From flowCounterAlt 1 the sum is 88, which is even, so no
         * exception follows.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            val step = flowCounterAlt + 85
            flowCounter = step % 128
            parcel.writeString(name)
            parcel.writeString(description)
            val next = flowCounterAlt + 87
            flowCounter = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }

        /**
         * Always returns 0. Only flowCounter changes, ending at flowCounterAlt + 63 modulo 128.
         */
        override fun describeContents(): Int {
            val counter = flowCounterAlt
            val step = counter + 31
            flowCounter = step % 128
            val next = counter + 63
            flowCounter = next % 128
            return 0
        }

        /**
         * The path depends on flowCounterAlt + 117. From flowCounterAlt 1 the sum 118 is even, so
         * the result is name hash times 31 plus description hash, the same formula the generated
         * data-class hash uses.
         */
        override fun hashCode(): Int {
            val step = flowCounterAlt + 117
            flowCounter = step % 128
            val parity = step % 2
            val hashCode = name.hashCode()
            return if (parity != 0) {
                (hashCode shr 17) ushr description.hashCode()
            } else {
                hashCode * 31 + description.hashCode()
            }
        }

        /**
         * Equal when it is the same instance, or another Table with equal name and equal
         * description, where String equality compares content. The counter writes in the false
         * branches only shift later parity checks.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Table) {
                val step = flowCounterAlt + 101
                flowCounter = step % 128
                return false
            }
            if (name != other.name) {
                val step = flowCounter + 55
                flowCounterAlt = step % 128
                return false
            }
            if (description != other.description) {
                val step = flowCounterAlt + 21
                flowCounter = step % 128
                return false
            }
            return true
        }

        /**
         * Places name and description between three interned fragments from decodeString. Each
         * numeric argument is a fixed constant offset by a library call on zero or empty input.
         * Example: complexToFraction(0, 0, 0) is 0.0, so the prefix call passes lengthSeed -9, and
         * getPackedPositionGroup(0L) is 0, so its addend is 0.
         */
        override fun toString(): String {
            val name = this.name
            val description = this.description
            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val prefixOut = arrayOfNulls<Any>(1)
            decodeString(
                -9 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                1661321104 - TextUtils.indexOf("", '0', 0, 0),
                ExpandableListView.getPackedPositionGroup(0L).toShort(),
                (MotionEvent.axisFromString("") - 45).toByte(),
                -1679927681 - Color.blue(0),
                prefixOut
            )
            val builder = StringBuilder((prefixOut[0] as String).intern()).append(name)
            val middleLength = -9 - (ViewConfiguration.getFadingEdgeLength() shr 16)
            val middleOffset = TextUtils.getOffsetAfter("", 0) + 1661321116
            val middleAddend = ExpandableListView.getPackedPositionGroup(0L).toShort()
            val middleMask = (16 - KeyEvent.getModifierMetaStateMask().toByte()).toByte()
            val middleSeed = TextUtils.lastIndexOf("", '0') - 1679927720
            val middleOut = arrayOfNulls<Any>(1)
            decodeString(middleLength, middleOffset, middleAddend, middleMask, middleSeed, middleOut)
            builder.append((middleOut[0] as String).intern()).append(description)
            val suffixLength = -9 - (ViewConfiguration.getLongPressTimeout() shr 16)
            val suffixOffset = 1661321130 - Gravity.getAbsoluteGravity(0, 0)
            val suffixAddend = (ExpandableListView.getPackedPositionChild(0L) + 1).toShort()
            val suffixFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val suffixMask =
                ((if (suffixFraction > 0.0f) 1 else if (suffixFraction == 0.0f) 0 else -1) + 78).toByte()
            val suffixSeed = Color.red(0) - 1679927724
            val suffixOut = arrayOfNulls<Any>(1)
            decodeString(suffixLength, suffixOffset, suffixAddend, suffixMask, suffixSeed, suffixOut)
            val text = builder.append((suffixOut[0] as String).intern()).toString()
            val step = flowCounter + 77
            flowCounterAlt = step % 128
            return text
        }

        companion object {

            // Keys and tables used by decodeString
            private var lengthKey = 0
            private var offsetKey = 0
            private var appendKey = 0
            private var shortTable: ShortArray? = null
            /**
             * initTables sets byteTable. decodeString tests it for null to choose between byte
             * entries and shortTable entries.
             */
            private var byteTable: ByteArray? = null
            private val nameBytes = byteArrayOf()
            private val nameSeed = 6

            // Control-flow counters; their parity selects the branches taken
            private var stringCounter = 0
            private var stringCounterAlt = 1
            /**
             * All Table instances share these counters, so calls on one instance affect the parity
             * checks of the next.
             */
            private var flowCounter = 0
            private var flowCounterAlt = 1
            private var initCounter = 0
            private var initCounterAlt = 1

            /**
             * Runs before CREATOR is created, so the keys and byteTable are in place before any
             * toString call.
             */
            init {
                initTables()
            }

            @JvmField
            val CREATOR: Parcelable.Creator<Table> = Creator()

            /**
             * initCounter 0 plus 47 is 47, which is odd, so class loading finishes without an
             * exception.
             */
            init {
                val step = initCounter + 47
                initCounterAlt = step % 128
                if (step % 2 == 0) {
                    throw NullPointerException()
                }
            }

            /**
             * Sets the three Int keys and byteTable. It only assigns constants, and the first init
             * block runs it before any decodeString call.
             */
            internal fun initTables() {
                offsetKey = 869739868
                lengthKey = -1355977413
                appendKey = -888355610
                byteTable = byteArrayOf()
            }

            /**
             * Decodes an obfuscated string from the key tables into out[0].
             */
            private fun decodeString(
                lengthSeed: Int,
                offset: Int,
                addend: Short,
                mask: Byte,
                appendSeed: Int,
                out: Array<Any?>
            ) {
                // holder carries the read offset, the running count and the current and previous
                // chars between this method and the reflected helpers. builder collects the
                // result.
                val holder = CounterHolder()
                val builder = StringBuilder()
                val seedKey = lengthKey
                // A reflected helper computes the length from lengthSeed and lengthKey. A result
                // of -1 means the length is read from a table below.
                var length = try {
                    var method: Any? = MethodLookup.cached(-1536757839)
                    if (method == null) {
                        val first = 184 - TextUtils.indexOf("", "")
                        val second = 6 - Color.red(0)
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val symbol = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar()
                        val zero: Byte = 0
                        method = MethodLookup.resolve(first, second, symbol, 436898351, false,
                            decodeName(zero.toShort(), zero, zero),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java))
                    }
                    (method as Method).invoke(null, lengthSeed, seedKey) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // fromTable marks that -1 case. It also moves the starting offset up by one later.
                val fromTable = if (length == -1) 1 else 0
                if (fromTable != 0) {
                    var bytes = byteTable
                    if (bytes != null) {
                        val step = stringCounterAlt + 19
                        stringCounter = step % 128
                        val size: Int
                        val copy: ByteArray
                        if (step % 2 != 0) {
                            size = bytes.size
                            copy = ByteArray(size)
                        } else {
                            size = bytes.size
                            copy = ByteArray(size)
                        }
                        // Builds a copy of byteTable with each byte passed through a reflected
                        // helper. Only the local bytes is replaced, and byteTable keeps its
                        // contents.
                        for (i in 0 until size) {
                            val source = bytes[i]
                            val value = try {
                                var method: Any? = MethodLookup.cached(1027704143)
                                if (method == null) {
                                    val first = TextUtils.indexOf("", "") + 344
                                    val second = 6 - TextUtils.getOffsetBefore("", 0)
                                    val minVolume = AudioTrack.getMinVolume()
                                    method = MethodLookup.resolve(first, second,
                                        (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar(),
                                        -2094145327, false, "", arrayOf<Class<*>>(Int::class.java))
                                }
                                (method as Method).invoke(null, source.toInt()) as Byte
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            copy[i] = value
                        }
                        bytes = copy
                    }
                    // With a byte table, the length is the entry at an index computed by the same
                    // helper from offset and offsetKey, plus a key-derived value, truncated to a
                    // signed byte. Otherwise the length comes from shortTable as a signed short.
                    if (bytes != null) {
                        val table = byteTable
                        val offsetSeed = offsetKey
                        val index = try {
                            var method: Any? = MethodLookup.cached(-1536757839)
                            if (method == null) {
                                val threadTime = SystemClock.currentThreadTimeMillis()
                                val first = 185 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)
                                val second = 6 - Drawable.resolveOpacity(0, 0)
                                val symbol = View.resolveSizeAndState(0, 0, 0).toChar()
                                val zero: Byte = 0
                                method = MethodLookup.resolve(first, second, symbol, 436898351, false,
                                    decodeName(zero.toShort(), zero, zero),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java))
                            }
                            (method as Method).invoke(null, offset, offsetSeed) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        length = ((table!![index].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte() +
                            (lengthKey.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()).toByte().toInt()
                    } else {
                        length = ((shortTable!![offset + (offsetKey.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()]
                            .toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toShort() +
                            (lengthKey.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()).toShort().toInt()
                    }
                }
                // A length of zero or less skips all decoding and leaves out[0] as an empty
                // string.
                if (length > 0) {
                    // Reading starts at offset + length - 2 plus a key-derived value and moves
                    // downward. In the table case stringCounterAlt stays 1, so step is 4, which is
                    // even, and the start moves up by one.
                    val start = offset + length - 2 + (offsetKey.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()
                    val extra: Int
                    if (fromTable != 0) {
                        val step = stringCounterAlt + 3
                        stringCounter = step % 128
                        extra = if (step % 2 == 0) 1 else 0
                    } else {
                        extra = 0
                    }
                    holder.offset = start + extra
                    val seed = appendKey
                    // The first char comes from a helper given the holder, appendSeed, appendKey
                    // and builder, which returns the builder. Whatever holder.current holds after
                    // that call is appended as that char.
                    val appended = try {
                        var method: Any? = MethodLookup.cached(1851659315)
                        if (method == null) {
                            val first = TextUtils.indexOf("", "", 0) + 142
                            val second = Color.rgb(0, 0, 0) + 16777222
                            val symbol = (View.MeasureSpec.makeMeasureSpec(0, 0) + 28755).toChar()
                            val zero: Byte = 0
                            val one = (zero + 1).toByte()
                            method = MethodLookup.resolve(first, second, symbol, -802000467, false,
                                decodeName(zero.toShort(), one, (one - 1).toByte()),
                                arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, holder, appendSeed, seed, builder)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    (appended as StringBuilder).append(holder.current)
                    // previous feeds the chain: each later char is derived from the one before it.
                    holder.previous = holder.current
                    // Makes a second copy of byteTable with each byte xored with a key. Only the
                    // local bytes changes, and it is used only as the null test that picks byte or
                    // short entries below.
                    var bytes = byteTable
                    if (bytes != null) {
                        val base = stringCounterAlt
                        val step = base + 61
                        stringCounter = step % 128
                        val size = bytes.size
                        val copy = ByteArray(size)
                        val next = base + 93
                        stringCounter = next % 128
                        for (i in 0 until size) {
                            val loopStep = stringCounterAlt + 105
                            stringCounter = loopStep % 128
                            copy[i] = (bytes[i].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte()
                        }
                        bytes = copy
                    }
                    val fromBytes: Int
                    if (bytes != null) {
                        val step = stringCounterAlt + 89
                        stringCounter = step % 128
                        fromBytes = 1
                    } else {
                        fromBytes = 0
                    }
                    // count starts at 1 because the first char is already in builder. The loop
                    // appends length - 1 more, so length 3 yields three chars in all.
                    holder.count = 1
                    while (holder.count < length) {
                        if (fromBytes != 0) {
                            val step = stringCounterAlt + 45
                            stringCounter = step % 128
                            val nextChar: Int
                            // stringCounterAlt stays 1, so step is 46, which is even, and the else
                            // branch runs. It takes the byte at the current offset, then
                            // decrements the offset. The byte is xored with a key, added to
                            // addend, truncated to a byte, xored with mask and added to the
                            // previous char.
                            if (step % 2 != 0) {
                                val table = byteTable
                                val index = holder.offset
                                holder.offset = index ushr 1
                                val value = (table!![index] - 3102604924969381171L).toInt().toByte()
                                nextChar = holder.previous.code - ((value * addend).toByte().toInt() xor mask.toInt())
                            } else {
                                val value = (byteTable!![holder.offset--].toLong() xor 0x2b0eaabdaf2d6d33L)
                                    .toInt().toByte()
                                nextChar = holder.previous.code + ((value + addend).toByte().toInt() xor mask.toInt())
                            }
                            holder.current = nextChar.toChar()
                        } else {
                            // Same rule applied to shortTable entries, truncating to a short
                            // instead of a byte.
                            val value = (shortTable!![holder.offset--].toLong() xor 0x2b0eaabdaf2d6d33L)
                                .toInt().toShort()
                            holder.current =
                                (holder.previous.code + ((value + addend).toShort().toInt() xor mask.toInt())).toChar()
                        }
                        builder.append(holder.current)
                        holder.previous = holder.current
                        holder.count++
                    }
                }
                // Written even when nothing was decoded, so callers can always cast out[0] to
                // String.
                out[0] = builder.toString()
            }

            /**
             * Builds a reflective method name from [nameBytes].
             */
            private fun decodeName(first: Short, second: Byte, third: Byte): String {
                // The result has third * 3 + 1 bytes, so third must not be negative. Every caller
                // here passes third 0, so the loop writes one byte and returns before it reads
                // nameBytes.
                val bytes: ByteArray? = nameBytes
                var index = 3 - first * 3
                val last = third * 3
                var value = second * 2 + 108
                val result = ByteArray(last + 1)
                var position = 0
                if (bytes == null) {
                    value += -last
                }
                while (true) {
                    result[position] = value.toByte()
                    val next = position + 1
                    if (position == last) {
                        return String(result, Charsets.ISO_8859_1)
                    }
                    index++
                    value += -bytes!![index]
                    position = next
                }
            }
        }

        class Creator : Parcelable.Creator<Table> {

            /**
             * Reads name and then description, matching Table.writeToParcel, and the !! makes a
             * null string fail with NullPointerException. step equals counter + 117 in bitwise
             * form. From counter 0 the sum is 117, which is odd, so the table is returned.
             */
            override fun createFromParcel(parcel: Parcel): Table {
                val table = Table(parcel.readString()!!, parcel.readString()!!)
                val base = counter
                val step = (base xor 0x75) - ((base and 0x75) shl 1).inv() - 1
                counterAlt = step % 128
                if (step % 2 == 0) {
                    throw NullPointerException()
                }
                return table
            }

            /**
             * Runs two parity checks after allocating. step is counter + 109 and must be odd, and
             * after is that value modulo 128 plus 49 and must be even. From counter 0: step is
             * 109, after is 158, counter becomes 30, and the array is returned.
             */
            override fun newArray(size: Int): Array<Table?> {
                val base = counter
                val sum = ((base or 0x6e) shl 1) - (base xor 0x6e)
                val step = sum.inv() + (sum shl 1)
                val next = step % 128
                counterAlt = next
                val parity = step % 2
                val tables = arrayOfNulls<Table>(size)
                if (parity == 0) {
                    throw NullPointerException()
                }
                val lowBits = next and 0x31
                val after = lowBits - ((next xor 0x31) or lowBits).inv() - 1
                counter = after % 128
                if (after % 2 != 0) {
                    throw ArithmeticException("/ by zero")
                }
                return tables
            }

            companion object {

                /**
                 * These counters belong to this Creator alone and are separate from those in
                 * Table's companion.
                 */
                private var counterAlt = 1
                private var counter = 0
            }
        }
    }

    /**
     * Writes the response, then 1 followed by the Dataset's own fields when dataset is set, or 0
     * when it is null, then strReturnMessage. Creator.createFromParcel reads in that same order.
     * From flowCounter 0 the check sum is 93, which is odd, so the full write runs.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val step = flowCounter + 93
        flowCounterAlt = step % 128
        if (step % 2 == 0) {
            parcel.writeString(response)
            throw NullPointerException()
        }
        parcel.writeString(response)
        val dataset = this.dataset
        // The presence int lets the reader tell a null dataset from an empty one, because an empty
        // Dataset still writes two zero counts.
        if (dataset == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            dataset.writeToParcel(parcel, flags)
            val next = flowCounter + 95
            flowCounterAlt = next % 128
        }
        parcel.writeString(strReturnMessage)
    }

    /**
     * The result is 1, Parcelable.CONTENTS_FILE_DESCRIPTOR, when flowCounterAlt + 45 is odd, and 0
     * otherwise. From flowCounterAlt 1 the sum 46 gives 0, and the second check on 1 + 91 = 92 is
     * even, so 0 is returned.
     */
    override fun describeContents(): Int {
        var counter = flowCounterAlt
        val step = counter + 45
        flowCounter = step % 128
        val contents = if (step % 2 != 0) 1 else 0
        counter += 91
        flowCounter = counter % 128
        if (counter % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return contents
    }

    /**
     * Places response, dataset and strReturnMessage between four interned fragments from
     * decodeString. dataset is rendered through Dataset.toString, or as null when absent. Each
     * fragment length comes from a small library call on empty or zero input.
     */
    override fun toString(): String {
        val response = this.response
        val dataset = this.dataset
        val strReturnMessage = this.strReturnMessage
        val prefixLength = 1 - KeyEvent.keyCodeFromString("")
        val prefixOut = arrayOfNulls<Any>(1)
        decodeString(prefixLength, charArrayOf(), prefixOut)
        val builder = StringBuilder((prefixOut[0] as String).intern()).append(response)
        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
        val datasetLength = -(if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
        val datasetOut = arrayOfNulls<Any>(1)
        decodeString(datasetLength, charArrayOf(), datasetOut)
        builder.append((datasetOut[0] as String).intern()).append(dataset)
        val messageLength = 1 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
        val messageOut = arrayOfNulls<Any>(1)
        decodeString(messageLength, charArrayOf(), messageOut)
        builder.append((messageOut[0] as String).intern()).append(strReturnMessage)
        val suffixLength = 1 - TextUtils.indexOf("", "", 0, 0)
        val suffixOut = arrayOfNulls<Any>(1)
        decodeString(suffixLength, charArrayOf(), suffixOut)
        val text = builder.append((suffixOut[0] as String).intern()).toString()
        val step = flowCounterAlt + 69
        flowCounter = step % 128
        return text
    }

    /**
     * Combines the response, dataset and message hashes with the factor 31, using 0 for a null
     * dataset. From flowCounterAlt 1 the check sum is 76, which is even, so the hash is computed.
     * Example: a null dataset gives (response hash * 31 + 0) * 31 + message hash.
     */
    override fun hashCode(): Int {
        val step = flowCounterAlt + 75
        flowCounter = step % 128
        if (step % 2 != 0) {
            response.hashCode()
            throw ArithmeticException("/ by zero")
        }
        var datasetHash = 0
        val responseHash = response.hashCode()
        val dataset = this.dataset
        if (dataset != null) {
            datasetHash = dataset.hashCode()
        } else {
            val next = flowCounterAlt + 65
            flowCounter = next % 128
        }
        return (responseHash * 31 + datasetHash) * 31 + strReturnMessage.hashCode()
    }

    /**
     * Compares the response, then dataset through null-safe Dataset.equals, then strReturnMessage.
     * For the same instance the result is the parity of flowCounter + 111. From flowCounter 0 the
     * sum is 111, which is odd, so it returns true.
     */
    override fun equals(other: Any?): Boolean {
        val counter = flowCounter
        val step = counter + 119
        flowCounterAlt = step % 128
        if (this === other) {
            val next = counter + 111
            flowCounterAlt = next % 128
            return next % 2 != 0
        }
        if (other !is GetRemChargesAndPurposeList) {
            val next = counter + 37
            flowCounterAlt = next % 128
            return false
        }
        if (response != other.response) {
            val next = flowCounterAlt + 17
            flowCounter = next % 128
            return false
        }
        if (dataset != other.dataset) {
            val next = flowCounterAlt + 77
            flowCounter = next % 128
            return false
        }
        if (strReturnMessage == other.strReturnMessage) {
            return true
        }
        val next = flowCounter + 63
        flowCounterAlt = next % 128
        return false
    }

    companion object {

        /**
         * initStringKey sets this key. decodeString uses it twice: xored with a constant as the
         * permute seed, and as an argument to the per-char helper.
         */
        private var stringKey = 0L
        private val nameBytes = byteArrayOf()
        private val nameSeed = 114

        // Control-flow counters; their parity selects the branches taken
        private var stringCounter = 0
        private var stringCounterAlt = 1
        /**
         * All instances share these counters, so each call shifts the parity seen by the next call
         * on any instance.
         */
        private var flowCounter = 0
        private var flowCounterAlt = 1
        private var initCounter = 0
        private var initCounterAlt = 1

        /**
         * Runs first, so stringKey is set before CREATOR is created and before decodeString can
         * run.
         */
        init {
            initStringKey()
        }

        @JvmField
        val CREATOR: Parcelable.Creator<GetRemChargesAndPurposeList> = Creator()

        /**
         * initCounterAlt 1 plus 73 is 74, which is even, so class loading finishes without an
         * exception.
         */
        init {
            val step = initCounterAlt + 73
            initCounter = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
        }

        internal fun initStringKey() {
            stringKey = 3674880135190983017L
        }

        /**
         * Decodes an obfuscated string into out[0]; the first four chars are the key.
         */
        private fun decodeString(length: Int, chars: CharArray, out: Array<Any?>) {
            // CharPermuter.permute receives the xored key, the chars and the length, and returns
            // the array worked on below. Its first four chars are mixed into every later char, and
            // only the chars after them reach the result.
            val permuter = CharPermuter()
            val decoded = CharPermuter.permute(stringKey xor 0xda446ec43d8e9a58UL.toLong(), chars, length)
            permuter.index = 4
            val step = stringCounterAlt + 119
            stringCounter = step % 128
            // The loop ends only when permuter.index reaches decoded.size. Inside the loop, only
            // the helper that receives permuter at the end of each pass can change that index.
            while (permuter.index < decoded.size) {
                permuter.step = permuter.index - 4
                val index = permuter.index
                // Each char is xored with one of the first four chars, cycling by index % 4, so
                // index 6 uses decoded[2]. The result goes, with the position past the first four
                // (index - 4) and stringKey, to a helper whose Char result replaces the char in
                // place.
                val mixed = (decoded[index].code xor decoded[index % 4].code).toLong()
                val position = permuter.step.toLong()
                val key = stringKey
                val decodedChar = try {
                    var method: Any? = MethodLookup.cached(-212998403)
                    if (method == null) {
                        val first = ExpandableListView.getPackedPositionGroup(0L) + 106
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val second = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 6
                        val symbol = (53785 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar()
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        method = MethodLookup.resolve(first, second, symbol, 1294041955, false,
                            decodeName(zero, minusOne.toInt(), (minusOne + 1).toByte().toInt()),
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java))
                    }
                    (method as Method).invoke(null, mixed, position, key) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decoded[index] = decodedChar
                try {
                    var method: Any? = MethodLookup.cached(1863778244)
                    if (method == null) {
                        val first = TextUtils.indexOf("", '0', 0, 0) + 61
                        val second = Color.alpha(0) + 6
                        val pointLength = PointF.length(0.0f, 0.0f)
                        method = MethodLookup.resolve(first, second,
                            ((if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 43249).toChar(),
                            -780494246, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, permuter, permuter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Drops the first four chars, so decoded must hold at least four. Exactly four gives
            // an empty string.
            val result = String(decoded, 4, decoded.size - 4)
            val next = stringCounterAlt + 11
            stringCounter = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            out[0] = result
        }

        /**
         * Builds a reflective method name from [nameBytes].
         */
        private fun decodeName(first: Byte, second: Int, third: Int): String {
            // The result has 1 - 2 * first bytes. The only caller passes first 0, so one byte is
            // written and the method returns before it reads nameBytes.
            var value = third * 3 + 67
            var index = second + 4
            val doubled = first * 2
            val bytes: ByteArray? = nameBytes
            val result = ByteArray(1 - doubled)
            val last = 0 - doubled
            var position = 0
            if (bytes == null) {
                value = -value + last
            }
            while (true) {
                index++
                result[position] = value.toByte()
                if (position == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                position++
                value = -bytes!![index] + value
            }
        }
    }

    class Creator : Parcelable.Creator<GetRemChargesAndPurposeList> {

        /**
         * Reads the response, the presence int, the Dataset when that int is nonzero, and
         * strReturnMessage, matching writeToParcel. step is counterAlt + 51. From counterAlt 1 the
         * sum is 52, which is even, so reading proceeds.
         */
        override fun createFromParcel(parcel: Parcel): GetRemChargesAndPurposeList {
            val base = counterAlt
            val step = (base and 0x33) + (base or 0x33)
            counter = step % 128
            var dataset: Dataset? = null
            if (step % 2 != 0) {
                parcel.readString()
                throw NullPointerException()
            }
            val response = parcel.readString()
            val total: Int
            val remainder: Int
            // Any nonzero flag counts as present, though writeToParcel only writes 1. In the null
            // case the sum counterAlt + 119 must be even to continue. From 1 the sum is 120, and
            // total is 120 + 19 = 139.
            if (parcel.readInt() == 0) {
                val current = counterAlt
                val lowBits = current and 0x77
                val sum = lowBits + ((current xor 0x77) or lowBits)
                val next = sum % 128
                counter = next
                if (sum % 2 != 0) {
                    throw ArithmeticException("/ by zero")
                }
                total = (next xor 0x14) + ((next and 0x14) shl 1) - 1
                remainder = total % 128
            } else {
                // Dataset's own Creator reads exactly what Dataset.writeToParcel wrote, so the
                // next read lands on the message.
                dataset = Dataset.CREATOR.createFromParcel(parcel)
                val current = counter
                total = ((current or 0x17) shl 1) - (current xor 0x17)
                remainder = total % 128
            }
            counterAlt = remainder
            // response and strReturnMessage are non-null constructor parameters, so a null string
            // read from the parcel fails here with NullPointerException.
            val list = GetRemChargesAndPurposeList(response!!, dataset, parcel.readString()!!)
            val end = counter + 77
            counterAlt = end % 128
            return list
        }

        /**
         * counterAlt + 85 must be even. From counterAlt 1 the sum is 86, so the array of nulls is
         * returned.
         */
        override fun newArray(size: Int): Array<GetRemChargesAndPurposeList?> {
            val step = counterAlt + 85
            counter = step % 128
            val lists = arrayOfNulls<GetRemChargesAndPurposeList>(size)
            if (step % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            return lists
        }

        companion object {

            /**
             * These counters belong to this Creator alone and are separate from those in the outer
             * companion.
             */
            private var counter = 0
            private var counterAlt = 1
        }
    }
}
