/*
 * Supplies the navigation action from the filter-packages screen to the bundle-package detail
 * screen. The outer companion's factory wraps a BundlesGenericModel in an action object that
 * carries a fixed action id and packs the model into a Bundle. Text the action needs, such as its
 * argument key, its toString pieces and its error message, is rebuilt at run time from the
 * companion's private arrays by decodeChars and decryptString. Their per-character steps are
 * static methods found through MethodLookup by integer id and created on first miss.
 * collectMethodNames chains these helpers to resolve classes and methods by name, searches
 * declared methods for one of a fixed signature and caches it in a static field. It then folds a
 * reflective call's result into a packed int that picks which resolved method name, if any, to
 * report.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.filterpackages

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.navigation.NavDirections

import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.data.models.BundlesGenericModel

import app.reflect.IntHolder
import app.reflect.IntPair
import reflect.MethodLookup

import java.io.Serializable
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.Random

/**
 * The private constructor means the outer class is never instantiated; it only groups the action
 * type and the factory in its companion.
 */
class FilterPackagesFragmentDirections private constructor() {
    /**
     * Holds the single navigation argument. Equality, hashing and the Bundle contents depend only
     * on bundlePayment.
     */
    data class ActionFilterPackagesToBundlePackagesDetail(
        val bundlePayment: BundlesGenericModel
    ) : NavDirections {
        /**
         * The navigation component matches this generated resource id against the navigation graph
         * to pick the destination.
         */
        override val actionId: Int = R.id.action_filterPackages_to_bundlePackagesDetail

        /**
         * Builds the text as a decoded prefix, then the model's own toString, then a decoded
         * suffix.
         */
        override fun toString(): String {
            // decodeChars returns nothing and writes its string into slot 0 of this one-element
            // array, which is then cast to String and interned.
            val prefix = arrayOfNulls<Any>(1)
            decodeChars(
                14 - (ViewConfiguration.getEdgeSlop() shr 16),
                TypedValue.complexToFloat(0).compareTo(0.0f).toChar(),
                View.resolveSizeAndState(0, 0, 0) + 57,
                prefix
            )
            val builder = StringBuilder((prefix[0] as String).intern()).append(bundlePayment)
            val suffix = arrayOfNulls<Any>(1)
            // The suffix is decoded separately with its own offset, key and length, so prefix and
            // suffix can come from different ranges of encodedChars.
            decodeChars(
                (ViewConfiguration.getLongPressTimeout() shr 16) + 71,
                (43268 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                SystemClock.uptimeMillis().compareTo(0L),
                suffix
            )
            return builder.append((suffix[0] as String).intern()).toString()
        }

        /**
         * Delegates to the model alone, which keeps hashCode consistent with equals below: two
         * actions with equal models hash the same.
         */
        override fun hashCode(): Int {
            return bundlePayment.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            // Identity shortcut avoids comparing the model with itself.
            if (this === other) return true
            // The class is a data class and therefore final, so this check accepts only instances
            // of this exact action type.
            if (other !is ActionFilterPackagesToBundlePackagesDetail) return false
            // Model equality decides the result because bundlePayment is the only state the action
            // has.
            if (bundlePayment != other.bundlePayment) return false
            return true
        }

        /**
         * Builds a new Bundle on every read, holding exactly one entry keyed by a decoded name.
         * The branch is chosen from the declared class BundlesGenericModel, not from the runtime
         * object.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is tested before Serializable, so a model class implementing both is
                // stored with putParcelable.
                if (Parcelable::class.java.isAssignableFrom(BundlesGenericModel::class.java)) {
                    val key = arrayOfNulls<Any>(1)
                    decodeChars(
                        ExpandableListView.getPackedPositionType(0L),
                        (35070 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar(),
                        14 - View.combineMeasuredStates(0, 0),
                        key
                    )
                    // The cast holds because the check above was made on the model's declared
                    // class.
                    result.putParcelable((key[0] as String).intern(), this.bundlePayment as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(BundlesGenericModel::class.java)) {
                    val key = arrayOfNulls<Any>(1)
                    decodeChars(
                        TextUtils.getOffsetAfter("", 0),
                        (35070 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar(),
                        14 - (ViewConfiguration.getTapTimeout() shr 16),
                        key
                    )
                    // The key is decoded again on this path with its own arguments rather than
                    // shared with the Parcelable branch.
                    result.putSerializable((key[0] as String).intern(), this.bundlePayment as Serializable)
                } else {
                    // Neither interface applies, so the model cannot be put into a Bundle and
                    // reading arguments fails instead of returning a partial Bundle.
                    val message = arrayOfNulls<Any>(1)
                    decryptString(Color.red(0) + 127, null, byteArrayOf(), null, message)
                    // The message starts with the model's fully qualified class name, followed by
                    // decoded text.
                    throw UnsupportedOperationException(BundlesGenericModel::class.java.name + (message[0] as String).intern())
                }
                return result
            }

        /**
         * Shared by every action instance. It holds the encoded data, the keys and the decoding
         * routines used by toString, arguments and collectMethodNames.
         */
        companion object {
            /**
             * Read only by decodeMemberName, which builds the names passed to MethodLookup.create.
             */
            private val memberNameData = byteArrayOf()
            /**
             * Read only by decodeString, which builds the field and method names used in
             * collectMethodNames.
             */
            private val fieldNameData = byteArrayOf()
            /**
             * Source characters for decodeChars. Each call reads a contiguous slice from its
             * offset.
             */
            private val encodedChars = charArrayOf()
            /**
             * Mixed into every character by decodeChars together with the character's position and
             * the per-call key.
             */
            private val charKey = 7774156872148814801L
            /**
             * Source characters for decryptString. The whole array is transformed on every call
             * before any index is applied.
             */
            private val alphabet = charArrayOf()
            /**
             * Turned into the subtraction key of decryptString through a reflectively resolved
             * method.
             */
            private val alphabetKey = 2083946247
            /**
             * Selects the index form in decryptString. The byte-index flag below is tested first
             * there.
             */
            private val useCharIndexes = true
            private val useByteIndexes = true

            /** Decodes [length] characters of [encodedChars] from [offset] into out[0] through reflectively resolved helpers. */
            private fun decodeChars(offset: Int, key: Char, length: Int, out: Array<Any?>) {
                // A mutable holder lets the reflectively invoked advance step change the loop
                // counter. An ordinary local could not be updated by that call.
                val counter = IntHolder()
                // There are two passes: the first stores a mixed long per position, the second
                // narrows each long to a char.
                val values = LongArray(length)
                counter.value = 0
                // The loop body never increments counter itself. It ends only because the advance
                // call at the bottom raises counter.value.
                while (counter.value < length) {
                    val index = counter.value
                    // offset plus length must stay within encodedChars, or this read throws
                    // ArrayIndexOutOfBoundsException.
                    val encoded = encodedChars[offset + index]
                    val widened = try {
                        // MethodLookup returns a cached member for the id. On a miss, create
                        // builds it from the descriptor numbers, a name from decodeMemberName and
                        // the parameter types, and later lookups reuse it.
                        var toLong = MethodLookup.lookup(-723015336)
                        if (toLong == null) {
                            toLong = MethodLookup.create(
                                112 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                                TextUtils.getOffsetAfter("", 0) + 6,
                                (1 - SystemClock.uptimeMillis().compareTo(0L)).toChar(),
                                1787546822, false,
                                decodeMemberName(-1, (-1 and 0xb).toShort(), 0),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (toLong as Method).invoke(null, encoded.code) as Long
                    } catch (e: Throwable) {
                        // Reflection wraps failures of the target method, so the cause is rethrown
                        // to show callers the real exception. A throwable without a cause is
                        // rethrown as is.
                        throw e.cause ?: e
                    }
                    // The second step takes the widened value, the position, charKey and the
                    // per-call key. Because the position is an input, equal encoded characters at
                    // different positions can decode differently.
                    val mixed = try {
                        var mix = MethodLookup.lookup(-1106379734)
                        if (mix == null) {
                            mix = MethodLookup.create(
                                ViewConfiguration.getScrollFriction().compareTo(0.0f) + 534,
                                3 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                                (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                                6396340, false,
                                decodeMemberName(-1, (-1 and 9).toShort(), 0),
                                arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                            )
                        }
                        (mix as Method).invoke(null, widened, index.toLong(), charKey, key.code) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Stored by position so the second pass can narrow the values in the same
                    // order.
                    values[index] = mixed
                    try {
                        // The same advance method is passed the holder twice. Its effect on
                        // counter.value is what moves the loop forward.
                        var advance = MethodLookup.lookup(-1087935850)
                        if (advance == null) {
                            advance = MethodLookup.create(
                                414 - TextUtils.getTrimmedLength(""),
                                AudioTrack.getMaxVolume().compareTo(0.0f) + 9,
                                (-1 - ImageFormat.getBitsPerPixel(0)).toChar(),
                                21696264, false,
                                decodeMemberName(-1, (-1 and 7).toShort(), 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (advance as Method).invoke(null, counter, counter)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // The second pass rebuilds the string only after every mixed value exists.
                val chars = CharArray(length)
                // The counter must be reset to 0 before reuse, or the second loop would start at
                // length and produce no characters.
                counter.value = 0
                while (counter.value < length) {
                    // toInt().toChar() keeps only the low 16 bits of each mixed long. For example,
                    // 0x10041 becomes the char with code 0x41.
                    chars[counter.value] = values[counter.value].toInt().toChar()
                    try {
                        // The advance method is looked up by the same id as in the first pass, so
                        // once cached the descriptor arguments below are not evaluated.
                        var advance = MethodLookup.lookup(-1087935850)
                        if (advance == null) {
                            advance = MethodLookup.create(
                                414 - Color.alpha(0),
                                10 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                                View.MeasureSpec.getMode(0).toChar(),
                                21696264, false,
                                decodeMemberName(-1, (-1 and 7).toShort(), 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (advance as Method).invoke(null, counter, counter)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // The result goes through the out array, matching the calling pattern of every
                // caller.
                out[0] = String(chars)
            }

            /** Decodes a string from [alphabet] using the given index array, read back to front, into out[0]. */
            private fun decryptString(
                offset: Int,
                intIndexes: IntArray?,
                byteIndexes: ByteArray?,
                charIndexes: CharArray?,
                out: Array<Any?>
            ) {
                // Holds the loop index and length so a reflectively invoked method can advance the
                // index in the byte and char branches.
                val range = IntPair()
                var source = alphabet
                // Every character of alphabet is transformed, however few of them the index array
                // later selects.
                val length = source.size
                val decoded = CharArray(length)
                var position = 0
                while (position < length) {
                    val encoded = source[position]
                    val value = try {
                        // A per-character decode step, found by id and invoked statically with the
                        // char code. Its Char result replaces the character.
                        var decode = MethodLookup.lookup(884647761)
                        if (decode == null) {
                            decode = MethodLookup.create(
                                49 - android.os.Process.getElapsedCpuTime().compareTo(0L),
                                7 - SystemClock.elapsedRealtimeNanos().compareTo(0L),
                                Color.alpha(0).toChar(), -1965636913, false, "",
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (decode as Method).invoke(null, encoded.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Each position keeps its place, so the indexes below refer to positions in
                    // the original alphabet.
                    decoded[position] = value
                    position++
                }
                // From here on, lookups use the decoded copy and the stored alphabet stays
                // unchanged.
                source = decoded
                // The key is computed once per call from alphabetKey and subtracted from every
                // selected character.
                val key = try {
                    var shift = MethodLookup.lookup(-527748713)
                    if (shift == null) {
                        // The size of memberNameData seeds the method name built on a cache miss,
                        // so the name depends on that array's length.
                        val seed = memberNameData.size.toByte()
                        shift = MethodLookup.create(
                            535 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                            3 - PointF.length(0.0f, 0.0f).compareTo(0.0f),
                            (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                            1592218633, false,
                            decodeMemberName(-1, seed.toShort(), (seed - 4).toByte().toInt()),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (shift as Method).invoke(null, alphabetKey) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Indexes are read from last to first. With three indexes, output 0 uses
                // byteIndexes[2], output 1 uses [1] and output 2 uses [0].
                if (useByteIndexes) {
                    // byteIndexes must be non-null whenever this branch runs, or the !! throws
                    // NullPointerException.
                    range.length = byteIndexes!!.size
                    val chars = CharArray(range.length)
                    range.index = 0
                    while (range.index < range.length) {
                        // In this branch the offset is added to the index, and the key is
                        // subtracted from the selected character before narrowing to Char.
                        chars[range.index] = (source[byteIndexes[range.length - 1 - range.index] + offset].code - key).toChar()
                        try {
                            // Like decodeChars, this loop never increments range.index itself and
                            // depends on the advance call to make progress.
                            var advance = MethodLookup.lookup(-986271398)
                            if (advance == null) {
                                advance = MethodLookup.create(
                                    296 - View.MeasureSpec.getSize(0),
                                    TextUtils.indexOf("", '0', 0) + 7,
                                    (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                                    2069550276, false,
                                    decodeMemberName(-1, 0, 0),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (advance as Method).invoke(null, range, range)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // Returns at once, so the char and int branches are not consulted after this
                    // one.
                    out[0] = String(chars)
                    return
                }
                // Uses char indexes, whose codes minus offset give the position. The byte branch
                // adds the offset instead.
                if (useCharIndexes) {
                    range.length = charIndexes!!.size
                    val chars = CharArray(range.length)
                    range.index = 0
                    while (range.index < range.length) {
                        // Same back-to-front read as the byte branch. For example, with two
                        // indexes, output 0 comes from charIndexes[1].
                        chars[range.index] = (source[charIndexes[range.length - 1 - range.index].code - offset].code - key).toChar()
                        try {
                            var advance = MethodLookup.lookup(-986271398)
                            if (advance == null) {
                                advance = MethodLookup.create(
                                    (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 296,
                                    Drawable.resolveOpacity(0, 0) + 6,
                                    (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                                    2069550276, false,
                                    decodeMemberName(-1, 0, 0),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (advance as Method).invoke(null, range, range)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    out[0] = String(chars)
                    return
                }
                // The int form subtracts the offset like the char form, but it advances its loop
                // with a local increment instead of a reflective call.
                range.length = intIndexes!!.size
                val chars = CharArray(range.length)
                range.index = 0
                while (range.index < range.length) {
                    // A resulting position outside the decoded alphabet throws
                    // ArrayIndexOutOfBoundsException.
                    chars[range.index] = (source[intIndexes[range.length - 1 - range.index] - offset].code - key).toChar()
                    range.index++
                }
                out[0] = String(chars)
            }

            /**
             * JvmStatic makes this a static method on the action class as well, so it can be
             * called without the companion instance. It appends exactly one entry to out and
             * returns a code derived from the packed value.
             */
            @JvmStatic
            fun collectMethodNames(out: MutableList<Any?>): Int {
                // The owner class and its public method with a (String, int) signature are
                // resolved purely by decoded names. A wrong name fails with ClassNotFoundException
                // or NoSuchMethodException.
                val ownerName = arrayOfNulls<Any>(1)
                decryptString(128 - SystemClock.elapsedRealtime().compareTo(0L), null, byteArrayOf(), null, ownerName)
                val ownerClass = Class.forName((ownerName[0] as String).intern())
                val resolverName = arrayOfNulls<Any>(1)
                decryptString(127 - TextUtils.getCapsMode("", 0, 0), null, byteArrayOf(), null, resolverName)
                val resolverMethod = ownerClass.getMethod((resolverName[0] as String).intern(), String::class.java, Int::class.java)
                // A second class and method with the same (String, int) signature are resolved the
                // same way.
                val resolveClassName = arrayOfNulls<Any>(1)
                decodeChars(
                    ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 71,
                    View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                    android.os.Process.getElapsedCpuTime().compareTo(0L) + 36,
                    resolveClassName
                )
                val resolveClass = Class.forName((resolveClassName[0] as String).intern())
                val resolveName = arrayOfNulls<Any>(1)
                decryptString(ExpandableListView.getPackedPositionChild(0L) + 128, null, byteArrayOf(), null, resolveName)
                val resolveMethod = resolveClass.getMethod((resolveName[0] as String).intern(), String::class.java, Int::class.java)
                // Order matters: the index taken from the packed value selects entry 0 or 1 from
                // this array.
                val methodRefs = arrayOf(resolverMethod, resolveMethod)
                // A static Field found by id acts as the cache. Null in it means no matching
                // method has been stored yet.
                var cache = MethodLookup.lookup(-1659296527)
                if (cache == null) {
                    val fieldName = arrayOfNulls<Any>(1)
                    // The field name comes from fixed positions 7 and 10 of fieldNameData.
                    decodeString(fieldNameData[7].toShort(), fieldNameData[10].toInt(), fieldNameData[7].toInt(), fieldName)
                    cache = MethodLookup.create(
                        View.combineMeasuredStates(0, 0) + 436,
                        6 - View.MeasureSpec.getSize(0),
                        KeyEvent.getDeadChar(0, 0).toChar(),
                        594887023, false, fieldName[0] as String, null
                    )
                }
                // The scan over declared methods runs only while the cached field is still null,
                // so it stops being done once a match is stored.
                if ((cache as Field).get(null) == null) {
                    // castTo yields the Class whose declared methods are searched. Those include
                    // private ones but not inherited ones.
                    val declaredMethods = (MethodLookup.castTo(
                        AudioTrack.getMinVolume().compareTo(0.0f) + 436,
                        (ViewConfiguration.getJumpTapTimeout() shr 16) + 6,
                        View.MeasureSpec.getSize(0).toChar()
                    ) as Class<*>).declaredMethods
                    for (method in declaredMethods) {
                        // Each method's int modifiers are read reflectively by a decoded getter
                        // name and handed to a decoded static int-to-boolean check. Only methods
                        // passing that check are examined further.
                        val modifiersMatch = try {
                            val methodClassName = arrayOfNulls<Any>(1)
                            decryptString(127 - TextUtils.indexOf("", "", 0, 0), null, byteArrayOf(), null, methodClassName)
                            val methodClass = Class.forName((methodClassName[0] as String).intern())
                            val getterName = arrayOfNulls<Any>(1)
                            decryptString(127 - Color.alpha(0), null, byteArrayOf(), null, getterName)
                            val modifiers = methodClass.getMethod((getterName[0] as String).intern()).invoke(method) as Int
                            val checkerClassName = arrayOfNulls<Any>(1)
                            decodeChars(
                                AndroidCharacter.getMirror('0').code + 61,
                                (-1 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L)).toChar(),
                                26 - TypedValue.complexToFloat(0).compareTo(0.0f),
                                checkerClassName
                            )
                            val checkerClass = Class.forName((checkerClassName[0] as String).intern())
                            val checkerName = arrayOfNulls<Any>(1)
                            decodeChars(
                                136 - SystemClock.uptimeMillis().compareTo(0L),
                                (15794 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                                7 - TextUtils.indexOf("", '0'),
                                checkerName
                            )
                            checkerClass.getMethod((checkerName[0] as String).intern(), Int::class.java).invoke(null, modifiers) as Boolean
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // Long::class.java is the primitive long class, so a method returning
                        // boxed java.lang.Long does not match.
                        if (modifiersMatch) {
                            val longType = Long::class.java
                            val returnType = try {
                                val methodClassName = arrayOfNulls<Any>(1)
                                decryptString(127 - (ViewConfiguration.getScrollBarFadeDuration() shr 16), null, byteArrayOf(), null, methodClassName)
                                val methodClass = Class.forName((methodClassName[0] as String).intern())
                                val getterName = arrayOfNulls<Any>(1)
                                decodeChars(
                                    142 - android.os.Process.getGidForName(""),
                                    (Color.blue(0) + 21574).toChar(),
                                    12 - android.os.Process.getGidForName(""),
                                    getterName
                                )
                                methodClass.getMethod((getterName[0] as String).intern()).invoke(method)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            if (longType == returnType) {
                                // Parameter types are read through a decoded getter and cast to an
                                // array for the size and type checks below.
                                val parameterTypes = try {
                                    val methodClassName = arrayOfNulls<Any>(1)
                                    decryptString(127 - (ViewConfiguration.getEdgeSlop() shr 16), null, byteArrayOf(), null, methodClassName)
                                    val methodClass = Class.forName((methodClassName[0] as String).intern())
                                    val getterName = arrayOfNulls<Any>(1)
                                    decodeChars(
                                        (ViewConfiguration.getKeyRepeatDelay() shr 16) + 156,
                                        (43254 - (KeyEvent.getMaxKeyCode() shr 16)).toChar(),
                                        android.os.Process.getElapsedCpuTime().compareTo(0L) + 16,
                                        getterName
                                    )
                                    methodClass.getMethod((getterName[0] as String).intern()).invoke(method) as Array<*>
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                                // The signature must be exactly two parameters with a primitive
                                // long first. The second type is checked next against a class
                                // resolved by a decoded name.
                                if (parameterTypes.size == 2 && Long::class.java == parameterTypes[0]) {
                                    val secondTypeName = arrayOfNulls<Any>(1)
                                    decryptString(Gravity.getAbsoluteGravity(0, 0) + 127, null, byteArrayOf(), null, secondTypeName)
                                    if (Class.forName((secondTypeName[0] as String).intern()) == parameterTypes[1]) {
                                        // The matching method is written into the static cache
                                        // field and then read back through a second lookup of the
                                        // same id.
                                        var cacheSetter = MethodLookup.lookup(-1659296527)
                                        if (cacheSetter == null) {
                                            val fieldName = arrayOfNulls<Any>(1)
                                            decodeString(fieldNameData[7].toShort(), fieldNameData[10].toInt(), fieldNameData[7].toInt(), fieldName)
                                            cacheSetter = MethodLookup.create(
                                                Color.red(0) + 436,
                                                ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 6,
                                                (1 - SystemClock.uptimeMillis().compareTo(0L)).toChar(),
                                                594887023, false, fieldName[0] as String, null
                                            )
                                        }
                                        (cacheSetter as Field).set(null, method)
                                        var cacheGetter = MethodLookup.lookup(-1659296527)
                                        if (cacheGetter == null) {
                                            val fieldName = arrayOfNulls<Any>(1)
                                            decodeString(fieldNameData[7].toShort(), fieldNameData[10].toInt(), fieldNameData[7].toInt(), fieldName)
                                            cacheGetter = MethodLookup.create(
                                                KeyEvent.getModifierMetaStateMask().toByte() + 437,
                                                6 - ExpandableListView.getPackedPositionType(0L),
                                                (-1 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L)).toChar(),
                                                594887023, false, fieldName[0] as String, null
                                            )
                                        }
                                        val cached = (cacheGetter as Field).get(null)
                                        try {
                                            // The cached method is passed with 0L to a method of
                                            // (long, Method) found by id. Its Long result is not
                                            // kept.
                                            var invoker = MethodLookup.lookup(1304646653)
                                            if (invoker == null) {
                                                val first = fieldNameData[10]
                                                val second = (-fieldNameData[11]).toByte()
                                                val fieldName = arrayOfNulls<Any>(1)
                                                decodeString((-first).toByte().toShort(), second.toInt(), (-first).toByte().toInt(), fieldName)
                                                invoker = MethodLookup.create(
                                                    (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 436,
                                                    Color.green(0) + 6,
                                                    TextUtils.getTrimmedLength("").toChar(),
                                                    -206621085, false, fieldName[0] as String,
                                                    arrayOf<Class<*>>(Long::class.java, Method::class.java)
                                                )
                                            }
                                            (invoker as Method).invoke(null, 0L, cached) as Long
                                        } catch (e: Throwable) {
                                            throw e.cause ?: e
                                        }
                                        // The search stops at the first match, so when several
                                        // methods match, the order returned by declaredMethods
                                        // decides which one is cached.
                                        break
                                    }
                                }
                            }
                        }
                    }
                }
                // The cache is read whether or not a scan just ran. If no method ever matched, the
                // value read may still be null.
                var cacheReader = MethodLookup.lookup(-1659296527)
                if (cacheReader == null) {
                    val fieldName = arrayOfNulls<Any>(1)
                    decodeString(fieldNameData[7].toShort(), fieldNameData[10].toInt(), fieldNameData[7].toInt(), fieldName)
                    cacheReader = MethodLookup.create(
                        MotionEvent.axisFromString("") + 437,
                        View.MeasureSpec.getSize(0) + 6,
                        (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar(),
                        594887023, false, fieldName[0] as String, null
                    )
                }
                val elements = (cacheReader as Field).get(null)
                // The register call receives the cached value, and then compute receives 0,
                // methodRefs and null. Only compute's Long result is used below.
                val results = try {
                    var register = MethodLookup.lookup(-1414347526)
                    if (register == null) {
                        val first = (-fieldNameData[10]).toByte()
                        val second = (-fieldNameData[11]).toByte()
                        val fieldName = arrayOfNulls<Any>(1)
                        decodeString(first.toShort(), second.toInt(), second.toInt() and 2, fieldName)
                        register = MethodLookup.create(
                            436 - AudioTrack.getMinVolume().compareTo(0.0f),
                            6 - TextUtils.indexOf("", "", 0, 0),
                            (AudioTrack.getMaxVolume().compareTo(0.0f) - 1).toChar(),
                            366911844, false, fieldName[0] as String,
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (register as Method).invoke(null, elements)
                    // Name bytes come from fieldNameData[10] and [11], negated and narrowed to
                    // bytes, with the start masked by 2.
                    var compute = MethodLookup.lookup(920929823)
                    if (compute == null) {
                        val first = (-fieldNameData[10]).toByte()
                        val second = (-fieldNameData[11]).toByte()
                        val fieldName = arrayOfNulls<Any>(1)
                        decodeString(first.toShort(), second.toInt(), second.toInt() and 2, fieldName)
                        compute = MethodLookup.create(
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 523,
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 3,
                            (7705 - TextUtils.indexOf("", "", 0, 0)).toChar(),
                            -2004343935, false, fieldName[0] as String,
                            arrayOf<Class<*>>(Int::class.java, Array<Method>::class.java, List::class.java)
                        )
                    }
                    (compute as Method).invoke(null, 0, methodRefs, null) as Long
                } catch (e: Throwable) {
                    // Failures from either reflective call are unwrapped to their cause, as
                    // elsewhere.
                    throw e.cause ?: e
                }
                // The result is combined with this constant and a random value through an
                // expression of and, or and xor over 64-bit values.
                val base = -203831574L
                // nextInt with this bound yields a value from 0 to 30354149. A new Random instance
                // is created on every call.
                val noise = Random().nextInt(30354150)
                // Xor with all bits set is a bitwise not, used to form the inverted operands
                // below.
                val allBits = -1L
                val invertedResult = results xor allBits
                val weight = 494L
                val invertedBase = base xor allBits
                val invertedNoise = noise.toLong() xor allBits
                val mixed = 495 * base + -493 * results + -988 * (base or invertedResult) +
                    (results or invertedBase or invertedNoise) * weight +
                    weight * (((results or base) xor allBits) or
                        (((invertedBase or invertedResult) xor allBits) or ((invertedNoise or results) xor allBits))) +
                    -1903770263
                // Uptime and the heap limit are truncated to int and feed the two masks applied to
                // the halves of mixed.
                val uptime = SystemClock.uptimeMillis().toInt()
                val maxMemory = Runtime.getRuntime().maxMemory().toInt()
                val invertedMaxMemory = maxMemory.inv()
                // The high 32 bits of mixed are masked by an uptime-based expression, the low 32
                // bits by a heap-limit-based one, and the two are ORed into one int.
                val packed = ((mixed shr 32).toInt() and (-1320242614 +
                    ((0xf80fafbc.toInt() or uptime).inv() or 0x5b00043) * 1504 +
                    (uptime or 0xfdbfafff.toInt()).inv() * -1504 + 978983360)) or
                    (mixed.toInt() and (-340077614 +
                        (0x292a988c or invertedMaxMemory).inv() * 979 +
                        (0xd38042e2.toInt() or maxMemory) * -979 +
                        ((maxMemory or 0x292a988c).inv() or (invertedMaxMemory or 0xd38042e2.toInt()).inv()) * 979))
                // ushr takes the top 8 bits without sign extension, so hash lies between 0 and
                // 255. The low 24 bits form the index.
                val hash = packed ushr 24
                // For example, packed 0x02000001 gives hash 2 and idx 1, which selects the second
                // resolved method.
                val idx = packed and 0xffffff
                val valid = if (hash != 0) 1 else 0
                // A zero hash or an index of 2 or more yields null. idx is never negative because
                // of the 24-bit mask.
                val item = if (hash != 0 && idx < methodRefs.size) methodRefs[idx].takeIf { it != null }?.toString() else null
                // Exactly one entry is appended per call, either a method's toString or null.
                out.add(item)
                // Returns 0 when hash is 0, otherwise hash + 6, which falls between 7 and 261. For
                // example, hash 2 returns 8.
                return (hash + 6) * valid
            }

            /** Builds a member name from [memberNameData], one byte per step. */
            private fun decodeMemberName(start: Int, seed: Short, count: Int): String {
                // The first byte is emitted from seed alone, before any data is read. Every later
                // byte adds the next data byte to a running total.
                var value = 116 - seed
                // The position is raised before each read, so the first byte read is data[start +
                // 5]. With start -1, that is data[4].
                var position = start + 4
                val data = memberNameData
                // Produces count * 4 + 1 bytes. For count 0 the loop returns after the first byte
                // without touching data.
                val size = count * 4
                val bytes = ByteArray(size + 1)
                var index = 0
                while (true) {
                    // toByte keeps only the low 8 bits, so a running total above 255 wraps modulo
                    // 256.
                    bytes[index] = value.toByte()
                    if (index == size) {
                        // ISO-8859-1 maps each byte to the char of the same unsigned value, one to
                        // one.
                        return String(bytes, Charsets.ISO_8859_1)
                    }
                    index++
                    position++
                    value += data[position]
                }
            }

            /** Builds a field name from [fieldNameData] into out[0]. */
            private fun decodeString(seed: Short, start: Int, offset: Int, out: Array<Any?>) {
                // Same running-sum scheme as decodeMemberName, but each step adds the data byte
                // plus 6.
                var value = 99 - offset
                // As there, the first data byte read is at start + 5 because the position is
                // raised before each read.
                var position = start + 4
                val data = fieldNameData
                // The length depends on seed: 0 gives 17 bytes and 1 gives 1 byte. A seed of 2 or
                // more gives a negative size, and ByteArray throws NegativeArraySizeException.
                val size = 17 - seed * 16
                val bytes = ByteArray(size)
                var index = 0
                while (true) {
                    val next = index + 1
                    bytes[index] = value.toByte()
                    // The check comes after the write, so exactly size bytes are filled. For size
                    // 1, the loop returns without reading data.
                    if (next == size) {
                        out[0] = String(bytes, Charsets.ISO_8859_1)
                        return
                    }
                    position++
                    val step = data[position]
                    index = next
                    // For example, value 99 followed by a data byte of 2 gives 107 for the next
                    // byte, before narrowing to 8 bits.
                    value = value + step + 6
                }
            }
        }
    }

    /**
     * Exposes the factory so callers never construct the action class directly.
     */
    companion object {
        /**
         * Returns the action typed as NavDirections, which is the type the navigation API accepts
         * when navigating.
         */
        fun actionFilterPackagesToBundlePackagesDetail(bundlePayment: BundlesGenericModel): NavDirections =
            ActionFilterPackagesToBundlePackagesDetail(bundlePayment)
    }
}
