/*
 * Holds the two-field server reply for a credit card expiry check and passes it between Android
 * components as a Parcelable; Gson fills the fields from the JSON keys named in SerializedName.
 * writeToParcel and createFromParcel must keep the same field order: response first, then
 * strReturnMessage. toString builds its text from three pieces returned by decryptString, which
 * hands each result back through a one-slot array. decryptString resolves four helper methods
 * through MethodLookup by numeric id and drives them with a shared CharIntHolder cursor. The
 * companion's seeds are set in its init block, so they are in place before decryptString can run.
 */
package app.com.brd.data.models.creditcardpinchangemodels

import android.graphics.ImageFormat
import android.os.Parcel
import android.os.Parcelable
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.annotations.SerializedName
import app.reflect.CharIntHolder
import reflect.MethodLookup
import java.lang.reflect.Method

data class VerifyCreditCardExpiry(
    @SerializedName("Response")
    val response: String?,
    @SerializedName("strReturnMessage")
    val strReturnMessage: String?
) : Parcelable {

    /**
     * Writes response, then strReturnMessage; createFromParcel reads them back in this exact
     * order, so reordering either side swaps the two fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(response)
        parcel.writeString(strReturnMessage)
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Joins a decoded prefix, response, a decoded separator, strReturnMessage and a decoded
     * suffix; a null field is appended as the text null by StringBuilder.
     */
    override fun toString(): String {
        val response = this.response
        val strReturnMessage = this.strReturnMessage
        // decryptString returns its result only through slot 0 of this array, so the cast below
        // depends on that slot being filled.
        val prefix = arrayOfNulls<Any>(1)
        decryptString(
            charArrayOf(),
            charArrayOf(),
            (TextUtils.lastIndexOf("", '0', 0) + 38862).toChar(),
            ViewConfiguration.getMaximumDrawingCacheSize() shr 24,
            charArrayOf(),
            prefix
        )
        val builder = StringBuilder((prefix[0] as String).intern()).append(response)
        val separator = arrayOfNulls<Any>(1)
        decryptString(
            charArrayOf(),
            charArrayOf(),
            ((Process.myTid() shr 22) + 59096).toChar(),
            (ViewConfiguration.getJumpTapTimeout() shr 16) - 1166397624,
            charArrayOf(),
            separator
        )
        builder.append((separator[0] as String).intern()).append(strReturnMessage)
        val scrollFriction = ViewConfiguration.getScrollFriction()
        // Reduces the friction to its sign; for a positive friction the p argument below becomes 1
        // - 328998860 = -328998859.
        val scrollFrictionSign = if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1
        val suffix = arrayOfNulls<Any>(1)
        decryptString(
            charArrayOf(),
            charArrayOf('\u0b38'),
            (Process.getGidForName("") + 11817).toChar(),
            scrollFrictionSign - 328998860,
            charArrayOf(),
            suffix
        )
        return builder.append((suffix[0] as String).intern()).toString()
    }

    override fun hashCode(): Int {
        // Computes 31 * hash(response) + hash(strReturnMessage), using 0 for a null field, so two
        // null fields give 0; it uses the same two fields that equals compares.
        return (response?.hashCode() ?: 0) * 31 + (strReturnMessage?.hashCode() ?: 0)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VerifyCreditCardExpiry) return false
        if (response != other.response) return false
        return strReturnMessage == other.strReturnMessage
    }

    /**
     * Rebuilds instances for Android's Parcelable mechanism and is exposed through CREATOR.
     */
    class Creator : Parcelable.Creator<VerifyCreditCardExpiry> {

        override fun newArray(size: Int): Array<VerifyCreditCardExpiry?> {
            return arrayOfNulls(size)
        }

        /**
         * Reads the two strings in writeToParcel's order; a null written there comes back as null.
         */
        override fun createFromParcel(parcel: Parcel): VerifyCreditCardExpiry {
            return VerifyCreditCardExpiry(parcel.readString(), parcel.readString())
        }
    }

    companion object {
        /**
         * These three seeds are mixed into every decoded character in decryptString; initSeeds
         * sets them when the companion is first initialized.
         */
        private var stackSeed: Long = 0L
        private var boundarySeed: Int = 0
        private var charSeed: Char = '\u0000'

        private const val literalLength = 244
        private val literalBytes: ByteArray = byteArrayOf()

        init {
            initSeeds()
        }

        /**
         * Android looks up a static field with this name when unparceling, so JvmField makes it a
         * real field rather than a getter.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<VerifyCreditCardExpiry> = Creator()

        private fun initSeeds() {
            stackSeed = 4970463725918451325L
            boundarySeed = -1873447299
            charSeed = '\u0bff'
        }

        // Builds a method name from the byte table; characters are the low bytes of a running sum.
        private fun decodeLiteral(off: Byte, len: Int, total: Short): String {
            // Reading starts at index len * 2 + 4 and total * 4 + 1 bytes are written. The first
            // byte is 122 - off * 4, for example 122 - 52 = 70 for off = 13, and each later byte
            // adds the next table entry to that running value.
            var index = len * 2 + 4
            val last = total * 4
            var value = 122 - off * 4
            val out = ByteArray(last + 1)
            var position = 0
            while (true) {
                out[position] = value.toByte()
                // Stops once position reaches last, so with total = 0 the result is the single
                // starting byte and the table is never read.
                if (position == last) {
                    // ISO-8859-1 maps each byte to the char with the same value, so no byte is
                    // rejected as malformed.
                    return String(out, Charsets.ISO_8859_1)
                }
                value += literalBytes[index]
                index++
                position++
            }
        }

        // Decodes an encrypted string literal into strs[0], using helper methods resolved by reflection.
        private fun decryptString(
            encStrings: CharArray,
            encryptedFlow: CharArray,
            key: Char,
            p: Int,
            encLengths: CharArray,
            strs: Array<Any?>
        ) {
            // holder carries the shared cursor (position) and the char produced by the helpers
            // (nextChar); the helper methods invoked below read and update it.
            val holder = CharIntHolder()
            // The loop works on copies, so the caller's arrays are left unchanged.
            val strings = encStrings.copyOf()
            val lengths = encLengths.copyOf()
            // Before the loop, the key changes only the first string entry and p changes only the
            // third length entry.
            strings[0] = (strings[0].code xor key.code).toChar()
            lengths[2] = (lengths[2].code + p).toChar()
            val out = CharArray(encryptedFlow.size)
            holder.position = 0
            while (holder.position < encryptedFlow.size) {
                // Each helper is first looked up in MethodLookup's cache by id and loaded only on
                // a miss; the helpers are static, so invoke receives null as its receiver.
                val lengthIndex: Int = try {
                    var method = MethodLookup.findCached(-616750766)
                    if (method == null) {
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val timeoutSign = if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1
                        method = MethodLookup.load(
                            362 - TextUtils.indexOf("", "", 0, 0),
                            TextUtils.lastIndexOf("", '0', 0, 0) + 7,
                            (timeoutSign + 48926).toChar(),
                            1699824844,
                            false,
                            decodeLiteral(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, holder) as Int
                } catch (e: Throwable) {
                    // Unwraps the reflective wrapper so the helper's own exception reaches the
                    // caller.
                    throw e.cause ?: e
                }
                val charIdx: Int = try {
                    var method = MethodLookup.findCached(-2127209001)
                    if (method == null) {
                        method = MethodLookup.load(
                            60 - TextUtils.indexOf("", "", 0, 0),
                            ExpandableListView.getPackedPositionChild(0L) + 7,
                            ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 43249).toChar(),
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
                // The index is position % 4, so strings needs at least four entries whenever
                // encryptedFlow is non-empty.
                val rotated = strings[holder.position % 4].code * 32718
                val len = lengths[lengthIndex]
                try {
                    var method = MethodLookup.findCached(1900689338)
                    if (method == null) {
                        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                        val timeSign = if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1
                        method = MethodLookup.load(
                            (ViewConfiguration.getTouchSlop() shr 8) + 374,
                            7 - timeSign,
                            ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 58976).toChar(),
                            -819572188,
                            false,
                            decodeLiteral(14, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Integer.TYPE)
                        )
                    }
                    (method as Method).invoke(null, holder, rotated, len.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // acc uses the entry at charIdx, scaled by the same factor, 32718, as rotated.
                val acc = strings[charIdx].code * 32718
                val nextLength = lengths[lengthIndex]
                val mixed: Char = try {
                    var method = MethodLookup.findCached(622277679)
                    if (method == null) {
                        method = MethodLookup.load(
                            View.resolveSize(0, 0) + 448,
                            6 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                            (59490 - ImageFormat.getBitsPerPixel(0)).toChar(),
                            -1686416975,
                            false,
                            decodeLiteral(13, 0, 0),
                            arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                        )
                    }
                    (method as Method).invoke(null, acc, nextLength.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Both arrays are updated at charIdx before the output char is computed, and later
                // iterations read these updated entries, so this order matters.
                lengths[charIdx] = mixed
                strings[charIdx] = holder.nextChar
                // Each output char XORs the input char with the updated strings entry and the
                // three seeds, each seed first XORed with the same 64-bit constant; the final
                // toInt().toChar() keeps only the low 16 bits.
                out[holder.position] = (encryptedFlow[holder.position].code.toLong()
                        xor strings[charIdx].code.toLong()
                        xor (stackSeed xor 0x44faa26c9055767dL)
                        xor (boundarySeed.toLong() xor 0x44faa26c9055767dL).toInt().toLong()
                        xor (charSeed.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong()).toInt().toChar()
                holder.position++
            }
            // Slot 0 is the only output channel, and callers cast it to String.
            strs[0] = String(out)
        }
    }
}
