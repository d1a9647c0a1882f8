/*
 * NpcCertificate holds one certificate's display values and an action lambda, and can be passed
 * through a Parcel. writeToParcel and Creator.createFromParcel must use the same field order.
 * toString builds its text by putting decoded label strings between the field values. The labels
 * are decoded at call time by decodeChars and decodeFromTable, which call static methods fetched
 * through MethodLookup. Each decoder shares one holder object with those methods, and the
 * companion init block sets the keys and table before any decoding can run.
 */
package app.com.brd.ui.account.npc.display.adapter

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.IntHolder
import reflect.MethodLookup
import app.reflect.PairHolder
import java.io.Serializable
import java.lang.reflect.Method

/**
 * Because action is a constructor property, it takes part in the generated equals and hashCode, so
 * two instances with identical text but different lambda instances usually compare unequal.
 */
data class NpcCertificate(
    val code: Int,
    val certificateType: String,
    val amountInvested: String,
    val maturityDate: String,
    val certificateStatus: String,
    val action: () -> Unit
) : Parcelable {

    /**
     * The write order here (int, four strings, then the serialized action) is the exact order
     * createFromParcel reads back, so reordering either side corrupts every field after the
     * change.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(code)
        parcel.writeString(certificateType)
        parcel.writeString(amountInvested)
        parcel.writeString(maturityDate)
        parcel.writeString(certificateStatus)
        // The lambda must implement Serializable at runtime, otherwise this cast throws
        // ClassCastException before anything is written for action.
        parcel.writeSerializable(action as Serializable)
    }

    /**
     * Returning 0 flags no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The locals copy the properties, and each following block decodes one label and appends it
     * before the matching value, in the order code, type, amount, date, status, action, then a
     * closing piece.
     */
    override fun toString(): String {
        val code = this.code
        val certificateType = this.certificateType
        val amountInvested = this.amountInvested
        val maturityDate = this.maturityDate
        val certificateStatus = this.certificateStatus
        val action = this.action

        val makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0)
        val alphaChar = Color.alpha(0).toChar()
        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        // Subtracts the sign of the timeout from 21: a positive timeout gives 20, zero gives 21
        // and a negative one gives 22.
        val firstLength = 21 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)
        val out = arrayOfNulls<Any>(1)
        decodeFromTable(makeMeasureSpec, alphaChar, firstLength, out)
        val builder = StringBuilder((out[0] as String).intern()).append(code)

        val secondOffset = TextUtils.getOffsetBefore("", 0) + 20
        val secondKey = (KeyEvent.normalizeMetaState(0) + 36150).toChar()
        val complexToFloat = TypedValue.complexToFloat(0)
        // Adds the sign of the float to 18, giving 17, 18 or 19.
        val secondLength = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 18
        val out1 = arrayOfNulls<Any>(1)
        decodeFromTable(secondOffset, secondKey, secondLength, out1)
        val builder1 = builder.append((out1[0] as String).intern()).append(certificateType)

        val maxVolume = AudioTrack.getMaxVolume()
        // A positive maximum volume subtracts 1, giving an offset of 38.
        val thirdOffset = 39 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
        val thirdKey = (KeyEvent.normalizeMetaState(0) + 53203).toChar()
        // Any fading edge length below 65536 shifts to 0 here, so the length stays 17.
        val thirdLength = 17 - (ViewConfiguration.getFadingEdgeLength() shr 16)
        val out2 = arrayOfNulls<Any>(1)
        decodeFromTable(thirdOffset, thirdKey, thirdLength, out2)
        val builder2 = builder1.append((out2[0] as String).intern()).append(amountInvested)

        val fourthKey = KeyEvent.getModifierMetaStateMask().toByte() + 52674
        val fourthChars = charArrayOf()
        val out3 = arrayOfNulls<Any>(1)
        decodeChars(fourthKey, fourthChars, out3)
        val builder3 = builder2.append((out3[0] as String).intern()).append(maturityDate)

        val fifthKey = 35129 - TextUtils.getCapsMode("", 0, 0)
        val fifthChars = charArrayOf()
        val out4 = arrayOfNulls<Any>(1)
        decodeChars(fifthKey, fifthChars, out4)
        val builder4 = builder3.append((out4[0] as String).intern()).append(certificateStatus)

        val sixthKey = Drawable.resolveOpacity(0, 0) + 49603
        val sixthChars = charArrayOf()
        val out5 = arrayOfNulls<Any>(1)
        decodeChars(sixthKey, sixthChars, out5)
        // Appending the lambda appends its toString text; the action itself is not invoked.
        val builder5 = builder4.append((out5[0] as String).intern()).append(action)

        val seventhKey = 24821 - View.resolveSizeAndState(0, 0, 0)
        // A one-element array makes decodeChars produce a one-character string.
        val seventhChars = charArrayOf('\ue8c3')
        val out6 = arrayOfNulls<Any>(1)
        decodeChars(seventhKey, seventhChars, out6)
        return builder5.append((out6[0] as String).intern()).toString()
    }

    class Creator : Parcelable.Creator<NpcCertificate> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): NpcCertificate {
            // Fields are read in write order; each !! throws NullPointerException if a null string
            // comes out of the parcel.
            return NpcCertificate(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readSerializable() as () -> Unit
            )
        }

        override fun newArray(size:     Int):         Array<NpcCertificate?>   {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Stays uninitialized until initKeys assigns it; reading it earlier would throw
         * UninitializedPropertyAccessException.
         */
        private lateinit var charTable: CharArray
        private var tableKey = 0L
        private var charKey = 0L
        private val nameBytes = byteArrayOf()

        /**
         * Runs when the companion is first loaded, so the keys and table are set before CREATOR or
         * either decoder is used.
         */
        init {
            initKeys()
        }

        @JvmField
        val CREATOR: Parcelable.Creator<NpcCertificate> = Creator()

        @JvmStatic
        internal fun initKeys() {
            charTable = charArrayOf()
            tableKey = -5320760961669472371L
            charKey = 8535960781211401229L
        }

        /** Decodes an encoded string from the given characters through methods resolved at runtime. */
        private fun decodeChars(key: Int, chars: CharArray, out: Array<Any?>) {
            // The holder carries both the key and the loop index, and it is the only state shared
            // with the reflected methods.
            val holder = PairHolder()
            holder.key = key
            val length = chars.size
            val values = LongArray(length)
            holder.index = 0
            // Nothing in this loop body increments holder.index; the holder is handed to the
            // method invoked below, so the loop ends only if that call advances it.
            while (holder.index < chars.size) {
                val index = holder.index
                val encoded = chars[holder.index]
                val value: Long
                try {
                    // A cached Method is reused by id; only on a miss is it loaded, with a
                    // parameter type array matching the arguments passed to invoke.
                    var method = MethodLookup.cached(-80743950)
                    if (method == null) {
                        method = MethodLookup.load(
                            (ViewConfiguration.getFadingEdgeLength() shr 16) + 36,
                            5 - KeyEvent.getModifierMetaStateMask().toByte(),
                            (36910 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar(),
                            1162056812, false, "",
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java)
                        )
                    }
                    // The null receiver means the resolved method must be static; its boxed result
                    // is cast to Long.
                    value = (method as Method).invoke(null, encoded.code, holder, holder) as Long
                } catch (e: Throwable) {
                    // Reflective calls wrap exceptions in InvocationTargetException, so the cause
                    // is rethrown to surface the original error; a throwable without a cause is
                    // rethrown as is.
                    throw e.cause ?: e
                }
                // The stored value is the method result XORed with charKey after charKey is XORed
                // with the fixed constant.
                values[index] = value xor (charKey xor 0x2513b1a0286094e7L)
                try {
                    var method = MethodLookup.cached(2115236661)
                    if (method == null) {
                        method = MethodLookup.load(
                            View.MeasureSpec.getMode(0) + 30,
                            6 - Drawable.resolveOpacity(0, 0),
                            ((android.os.Process.getThreadPriority(0) + 20) shr 6).toChar(),
                            -1065380181, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, holder, holder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // A second pass over the same holder turns each long into a character, again relying
            // on the invoked method to step the index.
            val result = CharArray(length)
            holder.index = 0
            while (holder.index < chars.size) {
                // Only the low 16 bits survive the conversion: for example, 0x10041 becomes int
                // 65537, and toChar keeps 0x0041.
                result[holder.index] = values[holder.index].toInt().toChar()
                try {
                    var method = MethodLookup.cached(2115236661)
                    if (method == null) {
                        method = MethodLookup.load(
                            30 - (ViewConfiguration.getTouchSlop() shr 8),
                            (ViewConfiguration.getEdgeSlop() shr 16) + 6,
                            (android.os.Process.myTid() shr 22).toChar(),
                            -1065380181, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, holder, holder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // out is a one-slot output parameter; toString reads out[0] and casts it to String.
            out[0] = String(result)
        }

        /** Decodes an encoded string from the shared character table through methods resolved at runtime. */
        private fun decodeFromTable(offset: Int, key: Char, length: Int, out: Array<Any?>) {
            // The same pattern as decodeChars, but the input characters come from charTable,
            // starting at offset.
            val holder = IntHolder()
            val values = LongArray(length)
            holder.index = 0
            while (holder.index < length) {
                val index = holder.index
                // offset plus length must not exceed the table size, or this read throws
                // ArrayIndexOutOfBoundsException.
                val tableChar = charTable[offset + index]
                val mixed: Long
                try {
                    var method = MethodLookup.cached(-723015336)
                    if (method == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        val complexToFloat = TypedValue.complexToFloat(0)
                        method = MethodLookup.load(
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 112,
                            (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 5,
                            (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toChar(),
                            1787546822, false, lookupName(0, 0, 0),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    mixed = (method as Method).invoke(null, tableChar.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The character's position within the decoded string is passed as a long,
                // alongside tableKey and the char key.
                val position = index.toLong()
                val decoded: Long
                try {
                    var method = MethodLookup.cached(-1106379734)
                    if (method == null) {
                        method = MethodLookup.load(
                            535 - TextUtils.indexOf("", "", 0, 0),
                            3 - Drawable.resolveOpacity(0, 0),
                            Drawable.resolveOpacity(0, 0).toChar(),
                            6396340, false, lookupName(0, 1, 0),
                            arrayOf<Class<*>>(
                                Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!,
                                Int::class.javaPrimitiveType!!
                            )
                        )
                    }
                    decoded = (method as Method).invoke(null, mixed, position, tableKey, key.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                values[index] = decoded
                try {
                    var method = MethodLookup.cached(-1087935850)
                    if (method == null) {
                        method = MethodLookup.load(
                            ImageFormat.getBitsPerPixel(0) + 415,
                            9 - TextUtils.lastIndexOf("", '0', 0),
                            ExpandableListView.getPackedPositionType(0L).toChar(),
                            21696264, false, lookupName(0, 2, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, holder, holder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The index is reset and stepped by the invoked method again, exactly as in the first
            // loop.
            val result = CharArray(length)
            holder.index = 0
            while (holder.index < length) {
                result[holder.index] = values[holder.index].toInt().toChar()
                try {
                    var method = MethodLookup.cached(-1087935850)
                    if (method == null) {
                        method = MethodLookup.load(
                            414 - KeyEvent.getDeadChar(0, 0),
                            10 - View.resolveSize(0, 0),
                            (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                            21696264, false, lookupName(0, 2, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, holder, holder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            out[0] = String(result)
        }

        /** Builds the name of a runtime-resolved method from the encoded name bytes. */
        private fun lookupName(count: Short, start: Int, offset: Int): String {
            // Every call here passes count 0, so last is 0, the loop stores one byte, start*2+105,
            // and returns before reading nameBytes: start 0, 1 and 2 give 105, 107 and 109.
            val last = count * 2
            var position = 4 - offset * 4
            val bytes = nameBytes
            var value = start * 2 + 105
            val result = ByteArray(last + 1)
            var index = 0
            while (true) {
                // toByte keeps only the low 8 bits of the running value, so it can wrap past 127
                // or below zero.
                result[index] = value.toByte()
                if (index == last) {
                    // Each byte becomes one character with a zero high byte.
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                // When count is above 0, each following byte is the previous value minus the next
                // entry of nameBytes, starting at index 4 - offset*4.
                val step = bytes[position]
                index++
                position++
                value -= step
            }
        }
    }
}
