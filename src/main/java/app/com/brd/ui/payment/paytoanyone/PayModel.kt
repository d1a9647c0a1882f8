/*
 * Holds the data for one pay-to-anyone payment: payee details, an optional payee list and amount,
 * purpose, relation, the OTP flag, the account, a message, the email and the language. It passes
 * that data between Android components as a Parcelable. writeToParcel and Creator.createFromParcel
 * must agree on field order and encoding, so adding or reordering a field means changing both.
 * equals and hashCode cover the same ten properties in constructor order. toString alternates
 * decoded text with each property, and the companion's decoders get that text by calling methods
 * resolved at runtime through reflection, using keyMask and encodedWords set up in the companion's
 * init.
 */
package app.com.brd.ui.payment.paytoanyone

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.veldarex.shared.components.amountComment.AmountComment
import com.veldarex.shared.data.model.loginmodel.AccountInfo
import com.veldarex.shared.data.model.paymentsmodels.GetPayeeDetails
import com.veldarex.shared.data.model.paymentsmodels.payanyone.PayeeList
import java.lang.reflect.Method
import reflect.CharCipherState
import app.reflect.IntArrayUtils
import reflect.MethodLookup

data class PayModel(val gnb: GetPayeeDetails.GnbPayAnyOne,
                    val payeeList: PayeeList? = PayeeList(),
                    var amountComment: AmountComment? = null,
                    val purpose: String,
                    val relation: String,
                    var isOTPRequired: Boolean=false,
                    val account: AccountInfo,
                    var transactionMessage: String? = null,
                    var email: String = "",
                    var selectedLanguage: String = "") : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the ten properties in constructor order, which is exactly the order createFromParcel
     * reads them back; nullable Parcelables and strings are written as they are.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(gnb, flags)
        parcel.writeParcelable(payeeList, flags)
        parcel.writeParcelable(amountComment, flags)
        parcel.writeString(purpose)
        parcel.writeString(relation)
        // The Boolean goes out as an Int, 1 for true and 0 for false; the reader treats any
        // non-zero Int as true.
        parcel.writeInt(if (isOTPRequired) 1 else 0)
        parcel.writeParcelable(account, flags)
        parcel.writeString(transactionMessage)
        parcel.writeString(email)
        parcel.writeString(selectedLanguage)
    }

    /**
     * Builds the text from eleven decoder results, six from decryptWords and five from
     * decryptChars, each interned and followed by one property; the final piece ends the string.
     */
    override fun toString(): String {
        val out = arrayOfNulls<Any>(1)
        // The shared out array is the return slot for every decoder call, so out[0] must be read
        // and cast before the next call overwrites it.
        decryptWords(13 - signOf(TypedValue.complexToFraction(0, 0.0f, 0.0f)), intArrayOf(), out)
        val builder = StringBuilder((out[0] as String).intern()).append(gnb)
        // The first argument is a key derived from a constant and a platform call with fixed
        // input, so its exact value comes from that call at runtime.
        decryptChars(32717 - (ViewConfiguration.getFadingEdgeLength() shr 16), charArrayOf(), out)
        builder.append((out[0] as String).intern()).append(payeeList)
        decryptWords(TextUtils.getTrimmedLength("") + 16, intArrayOf(), out)
        builder.append((out[0] as String).intern()).append(amountComment)
        decryptWords(10 - signOf(TypedValue.complexToFloat(0)), intArrayOf(), out)
        builder.append((out[0] as String).intern()).append(purpose)
        decryptChars(TextUtils.getTrimmedLength("") + 31247, charArrayOf(), out)
        builder.append((out[0] as String).intern()).append(relation)
        decryptWords(signOf(ViewConfiguration.getScrollFriction()) + 15, intArrayOf(), out)
        builder.append((out[0] as String).intern()).append(isOTPRequired)
        decryptChars(36187 - (ViewConfiguration.getKeyRepeatTimeout() shr 16), charArrayOf(), out)
        builder.append((out[0] as String).intern()).append(account)
        decryptChars(54678 - KeyEvent.getModifierMetaStateMask().toByte(), charArrayOf(), out)
        builder.append((out[0] as String).intern()).append(transactionMessage)
        decryptWords(8 - (ViewConfiguration.getTapTimeout() shr 16), intArrayOf(), out)
        builder.append((out[0] as String).intern()).append(email)
        decryptChars(20341 - TextUtils.getOffsetAfter("", 0), charArrayOf(), out)
        builder.append((out[0] as String).intern()).append(selectedLanguage)
        // This is the only decoder call here given words to decode: two ints, which decryptWords
        // treats as one 64-bit block.
        decryptWords(ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L),
            intArrayOf(-1358438389, 1192565219), out)
        return builder.append((out[0] as String).intern()).toString()
    }

    /**
     * Folds each property's hash with the multiplier 31 in declaration order; a null nullable
     * property adds 0, and Int overflow simply wraps.
     */
    override fun hashCode(): Int {
        var r = gnb.hashCode()
        r = r * 31 + (payeeList?.hashCode() ?: 0)
        r = r * 31 + (amountComment?.hashCode() ?: 0)
        r = r * 31 + purpose.hashCode()
        r = r * 31 + relation.hashCode()
        r = r * 31 + isOTPRequired.hashCode()
        r = r * 31 + account.hashCode()
        r = r * 31 + (transactionMessage?.hashCode() ?: 0)
        r = r * 31 + email.hashCode()
        r = r * 31 + selectedLanguage.hashCode()
        return r
    }

    /**
     * Compares each property with ==, which calls equals and treats two nulls as equal; it uses
     * the same properties as hashCode, so equal models hash equally.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PayModel) return false

        if (this.gnb != other.gnb) return false
        if (this.payeeList != other.payeeList) return false
        if (this.amountComment != other.amountComment) return false
        if (this.purpose != other.purpose) return false
        if (this.relation != other.relation) return false
        if (this.isOTPRequired != other.isOTPRequired) return false
        if (this.account != other.account) return false
        if (this.transactionMessage != other.transactionMessage) return false
        if (this.email != other.email) return false
        if (this.selectedLanguage != other.selectedLanguage) return false

        return true
    }

    /**
     * Reads values in writeToParcel's order, passing PayModel's class loader so nested Parcelables
     * can be instantiated. The !! on gnb, account, purpose, relation, email and selectedLanguage
     * throws NullPointerException when the parcel holds null for one of them.
     */
    class Creator : Parcelable.Creator<PayModel> {
        override fun createFromParcel(parcel: Parcel): PayModel {
            return PayModel(
                parcel.readParcelable(PayModel::class.java.classLoader)!!,
                parcel.readParcelable(PayModel::class.java.classLoader),
                parcel.readParcelable(PayModel::class.java.classLoader),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readParcelable(PayModel::class.java.classLoader)!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!)
        }

        /**
         * Supplies an array of the requested size filled with nulls, as the Parcelable.Creator
         * contract requires.
         */
        override fun newArray(size: Int): Array<PayModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Initialisers here run in text order: keyMask and encodedWords get defaults, init calls
     * initTables, and only then is CREATOR assigned.
     */
    companion object {
        /**
         * XORed with a fixed constant in decryptChars to form the mask applied to every decoded
         * char; it stays 0 until initTables runs.
         */
        private var keyMask = 0L
        /**
         * Schedule words that decryptWords maps and copies into its keys array; while it is null,
         * the cipher!!.size read in decryptWords throws.
         */
        private var encodedWords: IntArray? = null

        /**
         * Read only by decodeString, as the source of successive byte differences.
         */
        private val stringTable =
            byteArrayOf()

        init {
            initTables()
        }

        @JvmField
        val CREATOR: Parcelable.Creator<PayModel> = Creator()

        /**
         * Returns length*3+1 bytes read as ISO-8859-1. The first byte is offset+100, and each
         * later byte is the previous one minus the next table byte, read from index*4+4 onward.
         * Every call in this class passes zero for all three arguments, so stop is 0 and the loop
         * returns after storing one byte, without reading the table.
         */
        private fun decodeString(offset: Short, index: Short, length: Short): String {
            val table: ByteArray? = stringTable
            var sep = index * 4 + 4
            val stop = length * 3
            var value = offset + 100
            val bytes = ByteArray(stop + 1)
            var count = -1
            // With no table, the first value comes from sep and stop instead of from offset, and
            // reading begins one byte later.
            if (table == null) {
                value = sep + -stop
                sep++
            }
            while (true) {
                count++
                bytes[count] = value.toByte()
                // The check follows the store, so the byte at position stop is written before
                // returning.
                if (count == stop) return String(bytes, Charsets.ISO_8859_1)
                value += -table!![sep]
                sep++
            }
        }

        /**
         * Assigns the schedule words and the 64-bit mask used by both decoders; the companion's
         * init calls it once.
         */
        private fun initTables() {
            encodedWords = intArrayOf()
            keyMask = -1902015840598894493L
        }

        // Comparison against zero with NaN counting as below zero.
        private fun signOf(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

        // Reflective calls report the target's own exception rather than the invocation wrapper.
        private inline fun <T> unwrapInvocation(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                // A Throwable that has no cause is rethrown as itself.
                throw e.cause ?: e
            }

        // Block-decrypts pairs of words with a key schedule resolved at runtime; puts the result in out[0].
        private fun decryptWords(length: Int, words: IntArray, out: Array<Any?>) {
            // stream holds the block index and the left and right halves, and is passed as the
            // arguments of the reflectively invoked helpers, so state moves between this method
            // and them through it.
            val stream = IntArrayUtils()
            val half = CharArray(4)
            // Two output chars per input word, one for its high 16 bits and one for its low 16
            // bits.
            val chars = CharArray(words.size * 2)

            // First pass: each schedule word is mapped through a method found by an integer id.
            // The result only sets size below, and that equals encodedWords' length.
            var cipher = encodedWords
            if (cipher != null) {
                val transformed = IntArray(cipher.size)
                for (i in 0 until cipher.size) {
                    val word = cipher[i]
                    transformed[i] = unwrapInvocation {
                        // On a lookup miss, MethodLookup.resolve receives ints and a char computed
                        // from platform calls with fixed inputs, an id, a flag, a name from
                        // decodeString and the parameter types; the method is then invoked
                        // statically with the word.
                        var method = MethodLookup.find(-642622809)
                        if (method == null) {
                            val seed: Byte = 0
                            val offset = seed
                            method = MethodLookup.resolve(
                                signOf(PointF.length(0.0f, 0.0f)) + 511,
                                2 - TextUtils.indexOf("", '0', 0),
                                (View.resolveSizeAndState(0, 0, 0) + 37198).toChar(),
                                1742618425,
                                false,
                                decodeString(seed.toShort(), offset.toShort(), offset.toShort()),
                                arrayOf<Class<*>>(Int::class.java))
                        }
                        (method as Method).invoke(null, word) as Int
                    }
                }
                cipher = transformed
            }
            // keys gets one slot per schedule word; keys[0] through keys[17] are read below, so
            // the schedule needs at least eighteen entries.
            val size = cipher!!.size
            val keys = IntArray(size)

            // Second pass repeats the same mapping with the same lookup id, and this result
            // becomes the key schedule.
            var source = encodedWords
            if (source != null) {
                val transformed = IntArray(source.size)
                for (i in 0 until source.size) {
                    val word = source[i]
                    transformed[i] = unwrapInvocation {
                        var method = MethodLookup.find(-642622809)
                        if (method == null) {
                            val seed: Byte = 0
                            val offset = seed
                            method = MethodLookup.resolve(
                                MotionEvent.axisFromString("") + 512,
                                TextUtils.indexOf("", "", 0) + 3,
                                (TextUtils.getOffsetAfter("", 0) + 37198).toChar(),
                                1742618425,
                                false,
                                decodeString(seed.toShort(), offset.toShort(), offset.toShort()),
                                arrayOf<Class<*>>(Int::class.java))
                        }
                        (method as Method).invoke(null, word) as Int
                    }
                }
                source = transformed
            }
            // Copies exactly size words; this matches the second pass's length because both passes
            // map the same array.
            System.arraycopy(source, 0, keys, 0, size)

            // Each iteration reads words[index] and words[index+1] as one block, so words.size
            // must be even. Nothing in this method advances stream.index; the loop ends only after
            // the helper invoked at the end of a block moves it to words.size.
            stream.index = 0
            while (stream.index < words.size) {
                // Splitting each word into high and low chars and joining them back into left and
                // right gives the same two ints.
                half[0] = (words[(stream.index)] shr 16).toChar()
                half[1] = words[(stream.index)].toChar()
                half[2] = (words[((stream.index) + 1)] shr 16).toChar()
                half[3] = words[((stream.index) + 1)].toChar()

                stream.left = (half[0].code shl 16) + half[1].code
                stream.right = (half[2].code shl 16) + half[3].code

                // keys is passed in place to expand before the rounds, and again after each block.
                IntArrayUtils.expand(keys)
                // Sixteen rounds. In each, left is XORed with keys[i] and passed through
                // transform, and the resolved helper returns the new right from stream and that
                // value; the old right becomes the new left.
                for(i in 0..15) {
                    stream.left = stream.left xor keys[i]

                    val f = IntArrayUtils.transform(stream.left)
                    val next = unwrapInvocation {
                        var method = MethodLookup.find(1115630962)
                        if (method == null) {
                            val first = Color.alpha(0) + 535
                            val millis = SystemClock.currentThreadTimeMillis()
                            val second = 4 - millis.compareTo(-1L)
                            val third = (-1 - TextUtils.lastIndexOf("", '0')).toChar()
                            val seed: Byte = 1
                            val offset = (seed - 1).toByte()
                            method = MethodLookup.resolve(
                                first,
                                second,
                                third,
                                -65845012,
                                false,
                                decodeString(seed.toShort(), offset.toShort(), offset.toShort()),
                                arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, stream, f, stream, stream) as Int
                    }

                    stream.left = stream.right
                    stream.right = next
                }
                // Swaps the halves back after the last round, then XORs right with keys[16] and
                // left with keys[17].
                run { stream.left = stream.right.also { stream.right = stream.left } }
                stream.right = stream.right xor keys[16]
                stream.left = stream.left xor keys[17]

                // ushr keeps the high halves unsigned when each half is split back into two chars.
                half[0] = (stream.left ushr 16).toChar()
                half[1] = stream.left.toChar()
                half[2] = (stream.right ushr 16).toChar()
                half[3] = stream.right.toChar()
                IntArrayUtils.expand(keys)

                // Block output lands at index*2 through index*2+3, so with two words per block the
                // chars fill chars in order.
                chars[(stream.index) * 2] = half[0]
                chars[(stream.index) * 2 + 1] = half[1]
                chars[(stream.index) * 2 + 2] = half[2]
                chars[(stream.index) * 2 + 3] = half[3]

                // Runs once per block with stream as both arguments; on a miss, its lookup passes
                // an empty name instead of calling decodeString.
                unwrapInvocation {
                    var method = MethodLookup.find(-286704317)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            24 - (ViewConfiguration.getTapTimeout() shr 16),
                            6 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                            ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 10249).toChar(),
                            1350916317,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, stream, stream)
                }
            }
            // Only the first length chars become the result, so length must not exceed twice
            // words.size.
            out[0] = String(chars, 0, length)
        }

        // Decrypts each char with a runtime-resolved step keyed by keyMask; puts the result in out[0].
        private fun decryptChars(key: Int, encoded: CharArray, out: Array<Any?>) {
            // state carries the key and the current index to both helpers, which receive it as
            // arguments.
            val state = CharCipherState()
            state.key = key
            val length = encoded.size
            val decoded = LongArray(length)
            state.index = 0
            // First pass: each char code goes through a resolved helper that returns a Long, which
            // is then masked. The advance helper that follows also takes state.
            while (state.index < encoded.size) {
                // The index is captured before the helpers run with state, so the result is stored
                // at the char's own position.
                val position = state.index
                val c = encoded[state.index]
                val value = unwrapInvocation {
                    var method = MethodLookup.find(-80743950)
                    if (method == null) {
                        val first = TextUtils.lastIndexOf("", '0', 0) + 37
                        val second = TextUtils.indexOf("", "") + 6
                        val packed = ExpandableListView.getPackedPositionForGroup(0)
                        method = MethodLookup.resolve(
                            first,
                            second,
                            (packed.compareTo(0L) + 36910).toChar(),
                            1162056812,
                            false,
                            "",
                            arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, c.code, state, state) as Long
                }
                // The mask is keyMask XORed with a fixed constant, so it is the same for every
                // char of every call once initTables has run.
                decoded[position] = value xor (keyMask xor 0x2513b1a0286094e7L)
                // The only step in this loop that can move state.index forward; it shares its
                // lookup id with the second pass.
                unwrapInvocation {
                    var method = MethodLookup.find(2115236661)
                    if (method == null) {
                        val first = Drawable.resolveOpacity(0, 0) + 30
                        val second = 6 - Color.red(0)
                        method = MethodLookup.resolve(
                            first,
                            second,
                            signOf(TypedValue.complexToFloat(0)).toChar(),
                            -1065380181,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, state, state)
                }
            }

            // Second pass keeps the low 16 bits of each decoded Long as a char, with the index
            // reset and advanced by the same helper.
            val chars = CharArray(length)
            state.index = 0
            while (state.index < encoded.size) {
                chars[state.index] = decoded[state.index].toInt().toChar()
                unwrapInvocation {
                    var method = MethodLookup.find(2115236661)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 30,
                            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 6,
                            (ExpandableListView.getPackedPositionChild(0L) + 1).toChar(),
                            -1065380181,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, state, state)
                }
            }
            // The result has one char per input char, so its length equals encoded.size.
            out[0] = String(chars)
        }
    }
}
