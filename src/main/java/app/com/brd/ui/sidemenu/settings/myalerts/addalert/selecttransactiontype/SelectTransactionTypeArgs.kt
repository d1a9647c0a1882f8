/*
 * Converts four screen arguments between this data class, an Android Bundle and a
 * SavedStateHandle, implementing NavArgs. toBundle and toSavedStateHandle write each field under a
 * key string, and fromBundle and fromSavedStateHandle check for the same keys and rebuild the
 * object. Every key, error message and toString label is computed at runtime by one of four
 * private companion decoders: decodeTable, decryptTextBlocks, decryptKeyBlocks and decryptStream.
 * Those decoders get helper methods through ReflectionCache and use BlockCursor, TableCursor or
 * StreamState objects as loop state. The writers and readers compute their keys with separate
 * expressions, so both sides must produce equal strings for a round trip to work.
 */
package app.com.brd.ui.sidemenu.settings.myalerts.addalert.selecttransactiontype

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.os.Process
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
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.com.brd.data.models.myalertsmodels.GetAlertInfo
import protection.BlockCursor
import protection.ReflectionCache
import protection.StreamState
import protection.TableCursor
import java.io.Serializable
import java.lang.reflect.Method

/**
 * The three String fields are required, and the readers reject a missing or null value for them.
 * details may be null, and it is stored as Parcelable or Serializable depending on which interface
 * GetAlertInfo.DataTable implements.
 */
data class SelectTransactionTypeArgs(
    val accountID: String,
    val email: String,
    val alertID: String,
    val details: GetAlertInfo.DataTable?
) : NavArgs {

    /**
     * Builds a fresh Bundle on each call, putting the three strings and then details under decoded
     * keys; fromBundle reads the same keys back.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        // TextUtils.lastIndexOf returns -1 when the character is absent from an empty string, so
        // the offset passed to decodeTable here is -1 + 128 = 127. intern() returns the pooled
        // instance of the decoded key.
        result.putString(decodeTable(byteArrayOf(), null, TextUtils.lastIndexOf("", '0') + 128, null).intern(), this.accountID)
        result.putString(decryptTextBlocks((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 5, charArrayOf()).intern(), this.email)
        result.putString(decodeTable(byteArrayOf(), null, KeyEvent.keyCodeFromString("") + 127, null).intern(), this.alertID)
        // Parcelable is tested before Serializable, so a DataTable type that implements both is
        // stored with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(GetAlertInfo.DataTable::class.java)) {
            result.putParcelable(decodeTable(byteArrayOf(), null, signOf(AudioTrack.getMaxVolume()) + 126, null).intern(), this.details as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(GetAlertInfo.DataTable::class.java)) {
            result.putSerializable(decodeTable(byteArrayOf(), null, (ViewConfiguration.getEdgeSlop() shr 16) + 127, null).intern(), this.details as Serializable?)
        } else {
            // Reached only when DataTable implements neither interface; the message is the class
            // name followed by a decoded suffix.
            throw UnsupportedOperationException(GetAlertInfo.DataTable::class.java.name.plus(decryptTextBlocks(62 - Color.green(0), charArrayOf()).intern()))
        }
        return result
    }

    /**
     * Mirrors toBundle but writes into a new SavedStateHandle, whose set accepts any value the
     * handle can save, so the same Parcelable-first branch order applies.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // This key must decode to the same string that fromSavedStateHandle checks for; each side
        // builds it from its own expression, so changing one side alone breaks restoration.
        result.set(decodeTable(byteArrayOf(), null, (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 127, null).intern(), this.accountID)
        result.set(decryptTextBlocks(6 - signOf(ViewConfiguration.getZoomControlsTimeout()), charArrayOf()).intern(), this.email)
        result.set(decodeTable(byteArrayOf(), null, Gravity.getAbsoluteGravity(0, 0) + 127, null).intern(), this.alertID)
        if (Parcelable::class.java.isAssignableFrom(GetAlertInfo.DataTable::class.java)) {
            result.set(decodeTable(byteArrayOf(), null, signOf(TypedValue.complexToFloat(0)) + 127, null).intern(), this.details as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(GetAlertInfo.DataTable::class.java)) {
            result.set(decodeTable(byteArrayOf(), null, 127 - KeyEvent.getDeadChar(0, 0), null).intern(), this.details as Serializable?)
        } else {
            throw UnsupportedOperationException(GetAlertInfo.DataTable::class.java.name.plus(decryptTextBlocks((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 62, charArrayOf()).intern()))
        }
        return result
    }
    /**
     * Joins decoded label fragments with the four field values. A null details prints as "null"
     * through the string template. Only the last fragment is decoded from a non-empty char array,
     * and that array holds exactly one two-char block.
     */
    public override fun toString(): String = "${decryptTextBlocks(36 - (ViewConfiguration.getWindowTouchSlop() shr 8), charArrayOf()).intern()}$accountID${decryptTextBlocks((ViewConfiguration.getFadingEdgeLength() shr 16) + 8, charArrayOf()).intern()}$email${decryptTextBlocks(10 - Color.green(0), charArrayOf()).intern()}$alertID${decryptTextBlocks(9 - ImageFormat.getBitsPerPixel(0), charArrayOf()).intern()}$details${decryptTextBlocks((Process.myTid() shr 22) + 1, charArrayOf('\u0896', '\ua6a4')).intern()}"

    /**
     * Uses the usual 31-multiplier fold over the fields in declaration order, so objects that are
     * equal by equals give equal hashes.
     */
    public override fun hashCode(): Int {
        var result = accountID.hashCode()
        result = 31 * result + email.hashCode()
        result = 31 * result + alertID.hashCode()
        // details is nullable, and Kotlin's Any?.hashCode() returns 0 for null, so a null details
        // adds nothing after the last multiply.
        result = 31 * result + details.hashCode()
        return result
    }

    /**
     * Compares all four fields with structural equality, where != calls equals and handles null
     * details. It matches hashCode field for field.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectTransactionTypeArgs) return false
        if (this.accountID != other.accountID) return false
        if (this.email != other.email) return false
        if (this.alertID != other.alertID) return false
        // Two null details values count as equal here.
        if (this.details != other.details) return false
        return true
    }

    /**
     * Holds the two readers, the decoder helpers and the key material those decoders read; all
     * decoding state is per call except the constant fields.
     */
    companion object {
        /**
         * Rebuilds the arguments from a Bundle and throws IllegalArgumentException as soon as any
         * required key is missing or a string value is null.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectTransactionTypeArgs {
            // Setting the class loader first lets the Bundle unparcel the app's own DataTable
            // class when details is read later.
            bundle.classLoader = SelectTransactionTypeArgs::class.java.classLoader
            val accountID : String?
            if (bundle.containsKey(decryptStream(charArrayOf(), charArrayOf(), (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar(), TextUtils.getOffsetBefore("", 0) - 525990216, charArrayOf()).intern())) {
                // A key can be present while its value is null, so containsKey alone is not enough
                // and the value is checked again below.
                accountID = bundle.getString(decryptStream(charArrayOf(), charArrayOf(), TextUtils.getOffsetAfter("", 0).toChar(), -525990216 + (ViewConfiguration.getMinimumFlingVelocity() shr 16), charArrayOf()).intern())
                if (accountID == null) {
                    throw IllegalArgumentException(decryptStream(charArrayOf(), charArrayOf(), (44037 - MotionEvent.axisFromString("")).toChar(), signOf(CdmaCellLocation.convertQuartSecToDecDegrees(0)) - 366088793, charArrayOf()).intern())
                }
            } else {
                // A missing key fails with a decoded message, which is different from the message
                // used when the key is present but holds null.
                throw IllegalArgumentException(decryptKeyBlocks(Color.alpha(0) + 82, charArrayOf()).intern())
            }
            val email : String?
            if (bundle.containsKey(decryptStream(charArrayOf(), charArrayOf(), (36144 - TextUtils.indexOf("", '0')).toChar(), -169125644 + signOf(SystemClock.uptimeMillis()), charArrayOf()).intern())) {
                email = bundle.getString(decryptStream(charArrayOf(), charArrayOf(), (TextUtils.indexOf("", "", 0) + 36145).toChar(), -169125643 + (ViewConfiguration.getKeyRepeatTimeout() shr 16), charArrayOf()).intern())
                if (email == null) {
                    throw IllegalArgumentException(decryptKeyBlocks(115 - AndroidCharacter.getMirror('0').code, charArrayOf()).intern())
                }
            } else {
                throw IllegalArgumentException(decryptStream(charArrayOf(), charArrayOf(), (24451 - signOf(CdmaCellLocation.convertQuartSecToDecDegrees(0))).toChar(), 48 - AndroidCharacter.getMirror('0').code, charArrayOf()).intern())
            }
            // alertID follows the same rule as the other strings: the key must be present and the
            // value must be non-null.
            val alertID : String?
            if (bundle.containsKey(decryptKeyBlocks(8 - signOf(ViewConfiguration.getGlobalActionKeyTimeout()), charArrayOf()).intern())) {
                // signOf(AudioTrack.getMaxVolume()) is 1 for the positive maximum gain, so the
                // length passed here is 7.
                alertID = bundle.getString(decryptKeyBlocks(8 - signOf(AudioTrack.getMaxVolume()), charArrayOf()).intern())
                if (alertID == null) {
                    throw IllegalArgumentException(decryptKeyBlocks(69 - Color.red(0), charArrayOf()).intern())
                }
            } else {
                throw IllegalArgumentException(decryptKeyBlocks(TextUtils.indexOf("", '0', 0, 0) + 81, charArrayOf()).intern())
            }
            // details must have a key, but unlike the strings a null value is accepted and becomes
            // a null field.
            val details : GetAlertInfo.DataTable?
            if (bundle.containsKey(decryptKeyBlocks(signOf(PointF.length(0.0f, 0.0f)) + 7, charArrayOf()).intern())) {
                // The read is allowed only when DataTable is Parcelable or Serializable, the same
                // two cases the writers handle.
                if (Parcelable::class.java.isAssignableFrom(GetAlertInfo.DataTable::class.java) || Serializable::class.java.isAssignableFrom(GetAlertInfo.DataTable::class.java)) {
                    // Bundle.get returns an untyped value, and the cast fails with
                    // ClassCastException if the stored object is not a DataTable.
                    details = bundle.get(decryptKeyBlocks(ImageFormat.getBitsPerPixel(0) + 8, charArrayOf()).intern()) as GetAlertInfo.DataTable?
                } else {
                    throw UnsupportedOperationException(GetAlertInfo.DataTable::class.java.name.plus(decryptKeyBlocks(TextUtils.indexOf("", '0', 0, 0) + 63, charArrayOf()).intern()))
                }
            } else {
                throw IllegalArgumentException(decryptKeyBlocks(Color.argb(0, 0, 0, 0) + 80, charArrayOf()).intern())
            }
            // The Kotlin compiler has smart-cast the three strings to non-null by this point,
            // because every null path above throws.
            return SelectTransactionTypeArgs(accountID, email, alertID, details)
        }

        /**
         * Same checks as fromBundle, reading through SavedStateHandle.contains and get, with no
         * class loader step.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SelectTransactionTypeArgs {
            val accountID : String?
            if (savedStateHandle.contains(decryptStream(charArrayOf(), charArrayOf(), (Process.myPid() shr 22).toChar(), -525990216 - (ViewConfiguration.getScrollBarSize() shr 8), charArrayOf()).intern())) {
                // get is typed String?, so a present key holding null passes contains and is
                // caught by the null check that follows.
                accountID = savedStateHandle.get<String?>(decryptStream(charArrayOf(), charArrayOf(), View.MeasureSpec.makeMeasureSpec(0, 0).toChar(), -525990216 - (ViewConfiguration.getScrollDefaultDelay() shr 16), charArrayOf()).intern())
                if (accountID == null) {
                    throw IllegalArgumentException(decryptStream(charArrayOf(), charArrayOf(), (36367 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar(), ViewConfiguration.getKeyRepeatTimeout() shr 16, charArrayOf()).intern())
                }
            } else {
                throw IllegalArgumentException(decryptKeyBlocks(TextUtils.indexOf("", '0', 0, 0) + 83, charArrayOf()).intern())
            }
            val email : String?
            if (savedStateHandle.contains(decryptStream(charArrayOf(), charArrayOf(), (36145 - Color.blue(0)).toChar(), -169125643 - (ViewConfiguration.getJumpTapTimeout() shr 16), charArrayOf()).intern())) {
                email = savedStateHandle.get<String?>(decryptStream(charArrayOf(), charArrayOf(), (TextUtils.getTrimmedLength("") + 36145).toChar(), -169125643 - (ViewConfiguration.getScrollDefaultDelay() shr 16), charArrayOf()).intern())
                if (email == null) {
                    throw IllegalArgumentException(decryptKeyBlocks(signOf(ExpandableListView.getPackedPositionForGroup(0)) + 66, charArrayOf()).intern())
                }
            } else {
                throw IllegalArgumentException(decryptStream(charArrayOf(), charArrayOf(), (ImageFormat.getBitsPerPixel(0) + 24452).toChar(), signOf(AudioTrack.getMinVolume()), charArrayOf()).intern())
            }
            val alertID : String?
            if (savedStateHandle.contains(decryptKeyBlocks(AndroidCharacter.getMirror('0').code - 41, charArrayOf()).intern())) {
                alertID = savedStateHandle.get<String?>(decryptKeyBlocks(TextUtils.indexOf("", "") + 7, charArrayOf()).intern())
                if (alertID == null) {
                    throw IllegalArgumentException(decryptStream(charArrayOf(), charArrayOf(), (45840 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar(), signOf(TypedValue.complexToFraction(0, 0.0f, 0.0f)), charArrayOf()).intern())
                }
            } else {
                throw IllegalArgumentException(decryptKeyBlocks(79 - TextUtils.lastIndexOf("", '0'), charArrayOf()).intern())
            }
            val details : GetAlertInfo.DataTable?
            if (savedStateHandle.contains(decryptKeyBlocks((Process.myPid() shr 22) + 7, charArrayOf()).intern())) {
                if (Parcelable::class.java.isAssignableFrom(GetAlertInfo.DataTable::class.java) || Serializable::class.java.isAssignableFrom(GetAlertInfo.DataTable::class.java)) {
                    // No null check follows, so a stored null gives a null details, matching
                    // fromBundle.
                    details = savedStateHandle.get<GetAlertInfo.DataTable?>(decryptKeyBlocks(7 - View.combineMeasuredStates(0, 0), charArrayOf()).intern())
                } else {
                    throw UnsupportedOperationException(GetAlertInfo.DataTable::class.java.name.plus(decryptKeyBlocks(62 - TextUtils.getOffsetAfter("", 0), charArrayOf()).intern()))
                }
            } else {
                throw IllegalArgumentException(decryptKeyBlocks(signOf(AudioTrack.getMinVolume()) + 80, charArrayOf()).intern())
            }
            // Produces an object equal to the one whose toSavedStateHandle filled the handle, as
            // long as both sides decode the same keys.
            return SelectTransactionTypeArgs(accountID, email, alertID, details)
        }

        // Keys and messages are stored encrypted and decoded at runtime through reflectively resolved helpers.
        private val substitutionTable : CharArray? = charArrayOf()

        /**
         * Passed to a ReflectionCache helper in decodeTable to get the amount subtracted from
         * every table char.
         */
        private val tableShiftSeed : Int = 2083946482

        /**
         * Consulted only when useByteIndices is false; with both flags fixed at true, the
         * char-index path in decodeTable is never reached.
         */
        private val useCharIndices : Boolean = true

        /**
         * Because this is true, decodeTable always takes the byte-index path and reads
         * byteIndices.
         */
        private val useByteIndices : Boolean = true

        /**
         * blockKeyA and blockKeyB feed the left-shifted term of the two half-rounds in
         * decryptTextBlocks, and the mix chars are passed as the fourth helper argument.
         */
        private val blockKeyB : Char = '\uf6ca'

        private val blockMixB : Char = '\u081f'

        private val blockKeyA : Char = '\u45a8'

        private val blockMixA : Char = '\u72ae'

        /**
         * methodName reads its bytes from this array, and decodeTable uses its size as the value
         * seed when naming the cursor-advance helper.
         */
        private val nameBytes : ByteArray = byteArrayOf()

        /**
         * argMethodName reads its bytes from here, and decryptStream derives the seed and length
         * of one helper name from its size.
         */
        private val argNameBytes : ByteArray = byteArrayOf()

        /**
         * The three stream keys are each XORed with one long constant in decryptStream, and only
         * the low 16 bits of the result reach the output char.
         */
        private val streamLongKey : Long = 4970463725918451325L

        private val streamIntKey : Int = -1873447299

        private val streamCharKey : Char = '\u103b'

        /**
         * The argBlock keys play the same roles in decryptKeyBlocks that the blockKey and blockMix
         * chars play in decryptTextBlocks.
         */
        private val argBlockKeyB : Char = '\u27e5'

        private val argBlockMixB : Char = '\ue705'

        private val argBlockKeyA : Char = '\u938c'

        private val argBlockMixA : Char = '\u5515'

        /**
         * NaN fails both comparisons, so signOf returns -1 for NaN. The Double overload behaves
         * the same way.
         */
        private fun signOf(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

        private fun signOf(value: Double): Int = if (value > 0.0) 1 else if (value == 0.0) 0 else -1

        /**
         * Only the sign is kept, so large values such as uptimeMillis still give small offsets:
         * any positive value adds exactly 1.
         */
        private fun signOf(value: Long): Int = if (value < 0L) -1 else if (value == 0L) 0 else 1

        // Each byte becomes the char with the same low eight bits.
        private fun asciiString(bytes: ByteArray): String = String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })

        // Decrypts char pairs with 16 rounds, then keeps the first `length` chars.
        private fun decryptTextBlocks(length: Int, input: CharArray): String {
            // The cursor's position is the only loop state. It is moved by a reflectively invoked
            // helper, not by this method.
            val cursor = BlockCursor()
            val output = CharArray(input.size)
            cursor.position = 0
            val block = CharArray(2)
            // Each step reads position and position + 1, so the input must have even length or the
            // second read goes out of bounds.
            while (cursor.position < input.size) {
                block[0] = input[cursor.position]
                block[1] = input[cursor.position + 1]
                // Every block starts from the same sum, which falls by 40503 per round, so after
                // 16 rounds it has reached 58224 - 16 * 40503 = -589824.
                var sum = 58224
                for (round in 0 until 16) {
                    val high = block[0]
                    // The key passes through the long XOR and then toChar, so only the low 16 bits
                    // of the result are added to the high char shifted left by 4.
                    val mixedHigh = (high.code + sum) xor ((high.code shl 4) + (blockKeyA.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val shiftedHigh = high.code ushr 5
                    // The new low char comes from a helper found in ReflectionCache under this id,
                    // or resolved and then used. Its arguments are the old low char, the two mixed
                    // terms and the mix char.
                    block[1] = try {
                        val method = ReflectionCache.lookup(-1840227751) ?: ReflectionCache.resolve(392 - (Process.myTid() shr 22), (ViewConfiguration.getPressedStateDuration() shr 16) + 10, (signOf(AudioTrack.getMaxVolume()) + 52782).toChar(), 742145991, false, methodName(0, 0, 6), arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                        (method as Method).invoke(null, block[1].code, mixedHigh, shiftedHigh, blockMixA.code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps a helper's exception in InvocationTargetException,
                        // so unwrapping the cause lets callers see the original exception.
                        throw e.cause ?: e
                    }
                    val low = block[1]
                    val mixedLow = (low.code + sum) xor ((low.code shl 4) + (blockKeyB.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val shiftedLow = low.code ushr 5
                    block[0] = try {
                        val method = ReflectionCache.lookup(-1840227751) ?: ReflectionCache.resolve(Color.alpha(0) + 392, 10 - (KeyEvent.getMaxKeyCode() shr 16), (KeyEvent.keyCodeFromString("") + 52783).toChar(), 742145991, false, methodName(0, 0, 6), arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                        (method as Method).invoke(null, block[0].code, mixedLow, shiftedLow, blockMixB.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The step happens after both halves are updated, so both halves of a round
                    // use the same sum.
                    sum -= 40503
                }
                output[cursor.position] = block[0]
                output[cursor.position + 1] = block[1]
                // This call, given the cursor twice, is the only step that changes position; the
                // while loop ends only when it has moved position up to the input size.
                try {
                    val method = ReflectionCache.lookup(874239138) ?: ReflectionCache.resolve(signOf(AudioTrack.getMaxVolume()) + 407, 6 - ((Process.getThreadPriority(0) + 20) shr 6), TextUtils.indexOf("", "", 0, 0).toChar(), -1971867332, false, methodName(0, 0, 9), arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Output is as long as the input but only the first length chars are kept; length must
            // not exceed the input size or the String constructor throws.
            return String(output, 0, length)
        }

        // Maps reversed indices through the decoded substitution table.
        private fun decodeTable(byteIndices: ByteArray?, intIndices: IntArray?, offset: Int, charIndices: CharArray?): String {
            // The TableCursor holds the length and current index of whichever index array is being
            // read.
            val cursor = TableCursor()
            var table = substitutionTable
            // Each table char is mapped through a one-argument helper into a new array. The field
            // itself is never replaced, so this mapping runs on every call.
            if (table != null) {
                val decoded = CharArray(table.size)
                for (position in table.indices) {
                    decoded[position] = try {
                        val method = ReflectionCache.lookup(884647761) ?: ReflectionCache.resolve(48 - signOf(PointF.length(0.0f, 0.0f)), 6 - Color.green(0), signOf(CdmaCellLocation.convertQuartSecToDecDegrees(0)).toChar(), -1965636913, false, "", arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                        (method as Method).invoke(null, table[position].code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // From here on the lookups use the mapped copy, not substitutionTable.
                table = decoded
            }
            // The shift is fetched once per call and then subtracted from every output char.
            val shift = try {
                val method = ReflectionCache.lookup(-527748713) ?: ReflectionCache.resolve((Process.myTid() shr 22) + 535, 4 - signOf(SystemClock.uptimeMillis()), ExpandableListView.getPackedPositionGroup(0L).toChar(), 1592218633, false, methodName(0, 0, 0), arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                (method as Method).invoke(null, tableShiftSeed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Index arrays are tried in the order byte, char, int, and the first enabled kind
            // wins; a null array for the chosen kind throws at the !! below.
            if (useByteIndices) {
                val source = byteIndices!!
                cursor.length = source.size
                val output = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    // Indices are read back to front: for a source of size 3, output[0] uses
                    // source[2]. Bytes are signed, so the offset moves them into table range; for
                    // example, a byte of -100 with offset 127 reads table[27].
                    output[cursor.index] = (table!![source[cursor.length - 1 - cursor.index] + offset].code - shift).toChar()
                    try {
                        val method = ReflectionCache.lookup(-986271398) ?: ReflectionCache.resolve((ViewConfiguration.getTapTimeout() shr 16) + 296, 6 - (ViewConfiguration.getKeyRepeatTimeout() shr 16), (-16777216 - Color.rgb(0, 0, 0)).toChar(), 2069550276, false, methodName(0, 0, nameBytes.size.toByte()), arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                return String(output)
            }
            if (useCharIndices) {
                val source = charIndices!!
                cursor.length = source.size
                val output = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    // The char path subtracts the offset instead of adding it.
                    output[cursor.index] = (table!![source[cursor.length - 1 - cursor.index].code - offset].code - shift).toChar()
                    try {
                        val method = ReflectionCache.lookup(-986271398) ?: ReflectionCache.resolve(signOf(PointF.length(0.0f, 0.0f)) + 296, 6 - KeyEvent.getDeadChar(0, 0), Color.alpha(0).toChar(), 2069550276, false, methodName(0, 0, nameBytes.size.toByte()), arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                return String(output)
            }
            // The int path also subtracts the offset and is used only when both flags are false.
            val source = intIndices!!
            cursor.length = source.size
            val output = CharArray(cursor.length)
            cursor.index = 0
            while (cursor.index < cursor.length) {
                output[cursor.index] = (table!![source[cursor.length - 1 - cursor.index] - offset].code - shift).toChar()
                // Unlike the other two paths, this loop advances its own index directly instead of
                // calling a helper.
                cursor.index++
            }
            return String(output)
        }

        // Builds the name of a reflectively resolved helper.
        private fun methodName(offsetSeed: Int, lengthSeed: Int, valueSeed: Byte): String {
            // Writes valueSeed + 112 as the first byte, then subtracts source bytes one at a time
            // starting at offsetSeed * 4 + 4, and turns the bytes into a string with asciiString.
            val source: ByteArray? = nameBytes
            var value = valueSeed + 112
            // With lengthSeed 0, as in every call shown, length is 1, so the loop returns after
            // writing the first byte and never reads source.
            val length = 1 - lengthSeed * 4
            var position = offsetSeed * 4 + 4
            val output = ByteArray(length)
            var count = 0
            // Adjusts the start value and position when there is no source array, before the first
            // byte is written.
            if (source == null) {
                value = -position + value
                position++
            }
            while (true) {
                val next = count + 1
                // toByte keeps only the low 8 bits of the running value, and asciiString then maps
                // that byte to a char between 0 and 255.
                output[count] = value.toByte()
                if (next == length) {
                    return asciiString(output)
                }
                // Each later byte is the previous value minus the next source byte.
                value = -source!![position] + value
                position++
                count = next
            }
        }

        // Same block cipher as decryptTextBlocks, with the argument keys.
        private fun decryptKeyBlocks(length: Int, input: CharArray): String {
            // Same pair cipher, round count and sum schedule as decryptTextBlocks, but mixing with
            // the argBlock keys and naming helpers through argMethodName.
            val cursor = BlockCursor()
            val output = CharArray(input.size)
            cursor.position = 0
            val block = CharArray(2)
            while (cursor.position < input.size) {
                block[0] = input[cursor.position]
                block[1] = input[cursor.position + 1]
                var sum = 58224
                for (round in 0 until 16) {
                    val high = block[0]
                    val mixedHigh = (high.code + sum) xor ((high.code shl 4) + (argBlockKeyA.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val shiftedHigh = high.code ushr 5
                    block[1] = try {
                        // argMethodName(52, 0, 0) yields the single byte 52 + 66 = 118, the same
                        // byte that methodName(0, 0, 6) gives, and the lookup id matches the one
                        // in decryptTextBlocks.
                        val method = ReflectionCache.lookup(-1840227751) ?: ReflectionCache.resolve((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 392, Color.blue(0) + 10, ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 52783).toChar(), 742145991, false, argMethodName(52, 0, 0), arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                        (method as Method).invoke(null, block[1].code, mixedHigh, shiftedHigh, argBlockMixA.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val low = block[1]
                    val mixedLow = (low.code + sum) xor ((low.code shl 4) + (argBlockKeyB.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val shiftedLow = low.code ushr 5
                    block[0] = try {
                        val method = ReflectionCache.lookup(-1840227751) ?: ReflectionCache.resolve(393 - signOf(ViewConfiguration.getScrollFriction()), Color.alpha(0) + 10, (52783 - View.combineMeasuredStates(0, 0)).toChar(), 742145991, false, argMethodName(52, 0, 0), arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                        (method as Method).invoke(null, block[0].code, mixedLow, shiftedLow, argBlockMixB.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // If the schedule here and in decryptTextBlocks no longer match, keys that one
                    // reader decodes and the other writes will no longer agree.
                    sum -= 40503
                }
                output[cursor.position] = block[0]
                output[cursor.position + 1] = block[1]
                try {
                    val method = ReflectionCache.lookup(874239138) ?: ReflectionCache.resolve(408 - Color.green(0), 6 - View.resolveSize(0, 0), (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(), -1971867332, false, argMethodName(55, 0, 0), arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The same rules apply as in decryptTextBlocks: the input length must be even, and
            // length must not exceed it.
            return String(output, 0, length)
        }

        // Stream cipher keyed by a seeded key and tail array.
        private fun decryptStream(seed: CharArray, input: CharArray, seedMask: Char, tailOffset: Int, tailSeed: CharArray): String {
            // The StreamState holds the output index and the currentChar value that each step
            // copies into the key.
            val state = StreamState()
            val key = CharArray(seed.size)
            val tail = CharArray(tailSeed.size)
            // Both arrays are copied, so the caller's seed and tailSeed are never changed; seed
            // needs at least four chars because it is indexed by index % 4, and tailSeed needs at
            // least three.
            System.arraycopy(seed, 0, key, 0, seed.size)
            System.arraycopy(tailSeed, 0, tail, 0, tailSeed.size)
            // Only the first key char is masked before the loop starts.
            key[0] = (key[0].code xor seedMask.code).toChar()
            // tailOffset is truncated to 16 bits by toChar before being added; for example, an
            // offset of -1 adds 65535, and the sum is then truncated back to a char.
            tail[2] = (tail[2].code + tailOffset.toChar().code).toChar()
            val output = CharArray(input.size)
            state.index = 0
            while (state.index < input.size) {
                // first and second are indices into tail and key that helpers compute from the
                // current state; they must stay within those arrays.
                val first = try {
                    val method = ReflectionCache.lookup(-616750766) ?: ReflectionCache.resolve(TextUtils.lastIndexOf("", '0') + 363, 6 - (ViewConfiguration.getScrollBarSize() shr 8), (48927 - Gravity.getAbsoluteGravity(0, 0)).toChar(), 1699824844, false, argMethodName(56, 0, 0), arrayOf<Class<*>?>(Any::class.java))
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val second = try {
                    val method = ReflectionCache.lookup(-2127209001) ?: ReflectionCache.resolve(60 - View.MeasureSpec.makeMeasureSpec(0, 0), 6 - View.MeasureSpec.getSize(0), (43249 - (Process.myPid() shr 22)).toChar(), 1062811721, false, "", arrayOf<Class<*>?>(Any::class.java))
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Uses the key char at index % 4, so each output position has its own key slot,
                // computed before the state-update helper runs.
                val mixed = key[state.index % 4].code * 32718
                val tailChar = tail[first]
                // This helper takes the state, the mixed value and a tail char, and its result is
                // discarded. The currentChar read below depends on the state it leaves behind.
                try {
                    val method = ReflectionCache.lookup(1900689338) ?: ReflectionCache.resolve(signOf(Process.getElapsedCpuTime()) + 373, 6 - View.resolveSizeAndState(0, 0, 0), (58976 - Color.alpha(0)).toChar(), -819572188, false, argMethodName(0, 0, 0), arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                    (method as Method).invoke(null, state, mixed, tailChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val nextMixed = key[second].code * 32718
                val nextTail = tail[first]
                val next = try {
                    // On a cache miss the helper name is built from argNameBytes.size: the seed is
                    // the size and the length argument is the size minus 4, both as bytes.
                    val method = ReflectionCache.lookup(622277679) ?: run {
                        val sizeByte = argNameBytes.size.toByte()
                        val lengthByte = (sizeByte - 4).toByte()
                        ReflectionCache.resolve((KeyEvent.getMaxKeyCode() shr 16) + 448, 7 - signOf(ViewConfiguration.getGlobalActionKeyTimeout()), (TextUtils.indexOf("", '0') + 59492).toChar(), -1686416975, false, argMethodName(sizeByte.toShort(), lengthByte, lengthByte), arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                    }
                    (method as Method).invoke(null, nextMixed, nextTail.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Both tail and key are rewritten at index second, so later positions use the
                // updated values.
                tail[second] = next
                key[second] = state.currentChar
                // The input char is XORed with the new key char and three derived constants. The
                // int and char terms are truncated to 32 and 16 bits before widening, and the
                // final toChar keeps only the low 16 bits of the whole result.
                output[state.index] = ((input[state.index].code xor key[second].code).toLong()
                        xor (streamLongKey xor 0x44faa26c9055767dL)
                        xor (streamIntKey.toLong() xor 0x44faa26c9055767dL).toInt().toLong()
                        xor (streamCharKey.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong()).toInt().toChar()
                // The index is advanced here directly, so the helper calls above must not move it.
                state.index++
            }
            return String(output)
        }

        // Builds the name of a reflectively resolved helper for the argument decoders.
        private fun argMethodName(valueSeed: Short, lengthSeed: Byte, offsetSeed: Byte): String {
            // Works like methodName, but with a start value of valueSeed + 66, a length of
            // lengthSeed * 2 + 1 and a start position of 4 - offsetSeed * 3.
            var value = valueSeed + 66
            val source: ByteArray? = argNameBytes
            // Every call with lengthSeed 0 gets length 1, so only the first byte is written and
            // the source array is not read.
            val length = lengthSeed * 2 + 1
            var position = 4 - offsetSeed * 3
            val output = ByteArray(length)
            var count = 0
            // When there is no source, the start value becomes length minus value and the position
            // moves forward by one.
            if (source == null) {
                value = -value + length
                position++
            }
            while (true) {
                val next = count + 1
                output[count] = value.toByte()
                if (next == length) {
                    return asciiString(output)
                }
                value = -source!![position] + value
                position++
                count = next
            }
        }
    }
}
