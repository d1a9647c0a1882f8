/*
 * A Parcelable value type holds a payload object, an optional ScheduleTransferDropdown, a
 * ScheduleContent and two optional strings, with hand-written parceling, equality, hashing and
 * text output. writeToParcel and Creator.createFromParcel must stay in step, since both handle the
 * same five fields in the same order, with an int marker before the optional dropdown. toString
 * builds its labels at run time through the companion's decode, which slices packed chars and
 * transforms them with helper methods. Those helpers are looked up by reflection through
 * MethodLookup and cached, and decodeName supplies their names.
 */
package com.veldarex.shared.data.model.paymentsmodels.schedulepayment

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.ExpandableListView
import app.reflect.IntHolder2
import app.reflect.MethodLookup
import java.lang.reflect.Method

/**
 * outsideAmount is the only var, so changing it after construction changes what equals and
 * hashCode return.
 */
data class SelectedRegisteredCompany(val any: Any, val scheduleTransferDropdown: ScheduleTransferDropdown?, val content: ScheduleContent, var outsideAmount: String? = null, val telcoBundleName: String? = null) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Parcel.writeValue supports only certain types, so a payload of any other type makes this
        // call throw at run time.
        parcel.writeValue(any)
        if (scheduleTransferDropdown == null) {
            // The expression is 0, which is the marker for an absent dropdown.
            parcel.writeInt(0x00 xor 0)
        } else {
            // The expression is 1; the reader treats any nonzero marker as present and then reads
            // the dropdown's fields next.
            parcel.writeInt(1 shl 0)
            scheduleTransferDropdown.writeToParcel(parcel, flags)
        }
        // content is non-null, so it is written with no marker and the reader always reads it in
        // this position.
        content.writeToParcel(parcel, flags)
        // writeString accepts null, and readString on the reading side returns that null, so both
        // optional strings round-trip.
        parcel.writeString(outsideAmount)
        parcel.writeString(telcoBundleName)
    }

    override fun toString(): String {
        val any = this.any
        val scheduleTransferDropdown = this.scheduleTransferDropdown
        val content = this.content
        val outsideAmount = this.outsideAmount
        val telcoBundleName = this.telcoBundleName
        // Each label is decoded into a one-element out array, cast to String and interned, then
        // followed by the matching field value; a final decoded tail closes the text.
        val head = arrayOfNulls<Any>(1)
        decode(intArrayOf(), byteArrayOf(), true, head)
        val builder = StringBuilder((head[0] as String).intern()).append(any)
        val beforeDropdown = arrayOfNulls<Any>(1)
        decode(intArrayOf(), byteArrayOf(), true, beforeDropdown)
        builder.append((beforeDropdown[0] as String).intern()).append(scheduleTransferDropdown)
        val beforeContent = arrayOfNulls<Any>(1)
        decode(intArrayOf(), byteArrayOf(), true, beforeContent)
        builder.append((beforeContent[0] as String).intern()).append(content)
        val beforeOutsideAmount = arrayOfNulls<Any>(1)
        decode(intArrayOf(), byteArrayOf(), true, beforeOutsideAmount)
        builder.append((beforeOutsideAmount[0] as String).intern()).append(outsideAmount)
        val beforeTelcoBundleName = arrayOfNulls<Any>(1)
        decode(intArrayOf(), byteArrayOf(), false, beforeTelcoBundleName)
        builder.append((beforeTelcoBundleName[0] as String).intern()).append(telcoBundleName)
        val tail = arrayOfNulls<Any>(1)
        decode(intArrayOf(), byteArrayOf(0), false, tail)
        return builder.append((tail[0] as String).intern()).toString()
    }

    override fun hashCode(): Int {
        var result = any.hashCode()
        // The expression 0x1 xor 1 is 0, so a null field adds 0. With any.hashCode() 1,
        // content.hashCode() 2 and all nullable fields null, the steps give 1, 31, 963, 29853 and
        // 925443. Int overflow wraps silently.
        result = (result * 0x1f) + (this.scheduleTransferDropdown?.hashCode() ?: 0x1 xor 1)
        result = (result * 0x1f) + this.content.hashCode()
        result = (result * 0x1f) + (this.outsideAmount?.hashCode() ?: 0x1 xor 1)
        val i = ((result * 0x1f) + (this.telcoBundleName?.hashCode() ?: 0x1 xor 1))
        return i
    }

    /**
     * Compares the same five fields that hashCode mixes, so equal instances always produce equal
     * hash codes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SelectedRegisteredCompany) {
            return false
        }
        if ((this.any != other.any) || (this.scheduleTransferDropdown != other.scheduleTransferDropdown)) {
            return false
        }
        if (this.content != other.content) {
            return false
        }
        if (this.outsideAmount != other.outsideAmount) {
            return false
        }
        return this.telcoBundleName == other.telcoBundleName
    }

    override fun describeContents(): Int {
        // The expression evaluates to 0, so no special contents such as file descriptors are
        // reported.
        return 0x00 xor 0
    }

    class Creator : Parcelable.Creator<SelectedRegisteredCompany> {
        override fun createFromParcel(parcel: Parcel): SelectedRegisteredCompany {
            return SelectedRegisteredCompany(
                parcel.readValue(SelectedRegisteredCompany::class.java.classLoader)!!,
                parcel.readInt().takeIf {
                    // Mirrors the writer's marker: 0 yields a null dropdown and any other value
                    // reads one via its CREATOR.
                    it != 0
                }?.let {
                    ScheduleTransferDropdown.CREATOR.createFromParcel(parcel)
                },
                ScheduleContent.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns an array of nulls for the framework to fill with created instances.
         */
        override fun newArray(size: Int): Array<SelectedRegisteredCompany?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * decode masks this value: 63 and 2 gives 2, and 63 and 1 gives 1, and each result is
         * passed on to decodeName.
         */
        private const val NAME_SEED = 63

        /**
         * Source bytes that decodeName reads; when it is null, decodeName shifts its start value
         * instead.
         */
        private val nameBytes: ByteArray? = byteArrayOf()

        /**
         * Set by initChars from the companion init; decode maps each of these chars through a
         * reflected method on every call.
         */
        private var encodedChars: CharArray? = null

        init {
            initChars()
        }

        @JvmField
        val CREATOR: Parcelable.Creator<SelectedRegisteredCompany> = Creator()

        internal fun initChars() {
            encodedChars = charArrayOf()
        }

        // Decodes an obfuscated string into out[0]; params holds offset, length, shift and rotation.
        private fun decode(params: IntArray, flags: ByteArray?, reverse: Boolean, out: Array<Any?>) {
            // A shared holder whose index field drives the loops below and is passed to the
            // reflected advance method.
            val cursor = IntHolder2()
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var chars = encodedChars
            if (chars != null) {
                val mapped = CharArray(chars.size)
                for (index in chars.indices) {
                    val value = try {
                        // The method is taken from a cache keyed by an int and is resolved only on
                        // a miss; the platform calls in the arguments receive fixed inputs.
                        var method = MethodLookup.cachedMethod(848394456)
                        if (method == null) {
                            method = MethodLookup.resolveMethod(
                                78 - ExpandableListView.getPackedPositionGroup(0L),
                                View.getDefaultSize(0, 0) + 6,
                                (TextUtils.lastIndexOf("", '0') + 10757).toChar(),
                                -1929568954,
                                false,
                                decodeName(0, 0, 0),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, chars[index].code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps a thrown exception in InvocationTargetException, so
                        // rethrowing the cause surfaces the original exception.
                        throw e.cause ?: e
                    }
                    mapped[index] = value
                }
                // Only the local copy is replaced, and encodedChars itself stays unchanged between
                // calls.
                chars = mapped
            }
            var result = CharArray(length)
            var previous = '\u0000'
            // offset plus length must fit inside chars, or arraycopy throws
            // IndexOutOfBoundsException.
            System.arraycopy(chars, offset, result, 0, length)
            // With flags present, a flag of 1 picks one reflected helper and any other value picks
            // a second helper. Both receive the current char and the previously decoded char, so
            // each output depends on the one before it. flags needs at least length entries.
            if (flags != null) {
                val decoded = CharArray(length)
                cursor.index = 0
                // The chain starts from char code 0 for the first position.
                previous = '\u0000'
                while (cursor.index < length) {
                    val position = cursor.index
                    val current = result[cursor.index]
                    if (flags[cursor.index].toInt() == 1) {
                        decoded[position] = try {
                            var method = MethodLookup.cachedMethod(-712647920)
                            if (method == null) {
                                val seed = (NAME_SEED and 2).toByte()
                                val base = (seed - 2).toByte()
                                method = MethodLookup.resolveMethod(
                                    484 - Color.argb(0, 0, 0, 0),
                                    6 - View.MeasureSpec.getSize(0),
                                    (View.resolveSizeAndState(0, 0, 0) + 33512).toChar(),
                                    1810480782,
                                    false,
                                    decodeName(seed.toShort(), base.toShort(), base.toInt()),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                                )
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        decoded[position] = try {
                            var method = MethodLookup.cachedMethod(2099920266)
                            if (method == null) {
                                method = MethodLookup.resolveMethod(
                                    72 - KeyEvent.keyCodeFromString(""),
                                    TextUtils.indexOf("", "", 0) + 6,
                                    (ExpandableListView.getPackedPositionChild(0L) + 18002).toChar(),
                                    -1018800108,
                                    false,
                                    "",
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                                )
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // The decoded char, not the raw one, feeds into the next position.
                    previous = decoded[cursor.index]
                    // advances the cursor
                    try {
                        // The loop has no other increment, so it ends only if this call moves
                        // cursor.index forward.
                        var method = MethodLookup.cachedMethod(541561906)
                        if (method == null) {
                            val seed = (NAME_SEED and 1).toByte()
                            val base = (seed - 1).toByte()
                            method = MethodLookup.resolveMethod(
                                View.MeasureSpec.getSize(0) + 460,
                                TextUtils.indexOf("", "", 0) + 6,
                                (Color.rgb(0, 0, 0) + 16831595).toChar(),
                                -1641287252,
                                false,
                                decodeName(seed.toShort(), base.toShort(), base.toInt()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result = decoded
            }
            // Rotates left by rotation places: with length 5, rotation 2 and "abcde", split is 3,
            // "ab" moves to indices 3 and 4, and "cde" fills 0 to 2, giving "cdeab". A rotation
            // above length makes split negative and arraycopy throws.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, result, split, rotation)
                System.arraycopy(copy, rotation, result, 0, split)
            }
            // The steps run in a fixed order: slice, chain, rotate, reverse, shift.
            if (reverse) {
                val reversed = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    reversed[cursor.index] = result[length - cursor.index - 1]
                    cursor.index++
                }
                result = reversed
            }
            if (shift > 0) {
                cursor.index = 0
                while (cursor.index < length) {
                    // Subtracts the shift from each char code, so a shift of 3 turns 'd' into 'a'.
                    result[cursor.index] = result[cursor.index] - params[2]
                    cursor.index++
                }
            }
            // Callers read out[0] and cast it to String.
            out[0] = String(result)
        }

        // Builds a reflection name from nameBytes.
        private fun decodeName(first: Short, second: Short, count: Int): String {
            // The output has 2*count+1 bytes. The first byte is 106 minus 2*first, and each later
            // byte subtracts nameBytes[position] from the previous one. position starts at 3 minus
            // 2*second. With count 0, one byte is written and the source is never read.
            var position = 3 - second * 2
            var value = 106 - first * 2
            val last = count * 2
            val source = nameBytes
            val bytes = ByteArray(last + 1)
            var index = 0
            if (source == null) {
                value += -last
            }
            while (true) {
                // toByte keeps only the low 8 bits, and the 0xff mask when building chars keeps
                // every char in the range 0 to 255.
                bytes[index] = value.toByte()
                position++
                if (index == last) {
                    // each byte becomes one char with a zero high byte
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                val step = source!![position]
                index++
                value += -step
            }
        }
    }
}
