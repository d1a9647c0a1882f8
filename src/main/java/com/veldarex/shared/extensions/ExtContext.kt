/*
 * Supplies Context and Intent extension helpers for Android screens: switching the app locale,
 * checking the language stored in preferences, opening view intents, reading raw resources,
 * copying text to the clipboard with a toast, and collecting the phone numbers of a picked
 * contact. Many helpers do not hold their string literals inline; they call decodeBytes or
 * decodeChars, which write the result into slot 0 of a one-element out array that the caller then
 * casts to String and interns. Both decoders depend on helper methods obtained through
 * MethodLookup, whose names come from decodeName, and on the file-level tables and seed constants
 * below. Each decoder call builds its own PositionHolder or ParsedFields, so per-call decoding
 * state is not shared between calls.
 */
package com.veldarex.shared.extensions

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.ImageFormat
import android.net.Uri
import android.os.Build
import android.os.Process
import android.os.SystemClock
import android.provider.ContactsContract
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.annotation.DimenRes
import androidx.annotation.RawRes
import com.elnorel.shared.extensions.fiToast
import com.veldarex.shared.SharedAppBuilder
import com.veldarex.shared.utils.AppPreferencesProvider
import java.lang.reflect.Method
import java.util.Locale
import kotlin.math.sign
import reflect.MethodLookup
import app.reflect.ParsedFields
import app.reflect.PositionHolder

/**
 * Seeds and table entries are XORed with this mask and then truncated to Int, Short or Byte before
 * use, so the declared seed values are never used directly as indexes.
 */
private const val XOR_MASK = 0x2b0eaabdaf2d6d33L
private const val INDEX_SEED = 615002867
private const val OFFSET_SEED = -1355977345
private const val MIX_SEED = 581749045
private const val TABLE_KEY = '\u0cf0'

/**
 * Step table read by decodeName; each entry is added to the running byte value to produce the next
 * byte of a helper method name.
 */
private val NAME_DATA = byteArrayOf()
/**
 * 16-bit source that decodeBytes reads when byteData is null; entries are XORed with XOR_MASK and
 * truncated to Short before use.
 */
private val shortData: ShortArray? = null
/**
 * 8-bit source for decodeBytes; whether it is non-null decides between the byte path and the
 * shortData path.
 */
private val byteData: ByteArray? = byteArrayOf()
/**
 * Character grid for decodeChars; each entry is first mapped through a reflective helper, then
 * indexed row-major as row * width + column.
 */
private val charTable: CharArray? = charArrayOf()

/**
 * Creates the inflater from this context on every access, so it carries this context's theme.
 */
val Context.layoutInflater: LayoutInflater get() = LayoutInflater.from(this)

/**
 * Resources.getDimension returns the value already scaled to pixels for the current display
 * metrics, as a Float.
 */
fun Context.getDimen(@DimenRes idRes: Int): Float = resources.getDimension(idRes)

/**
 * return value true if urdu language selected
 */
val Context.isUrduLanguage: Boolean get() = !isEnglishLanguage

/**
 * App shared preferences
 */
val Context.preference: SharedPreferences get() = AppPreferencesProvider.appPreferences.preferences

/**
 * Changes the locale only when the language differs, so switching between two locales with the
 * same language but different countries leaves the configuration untouched. Returns the same
 * receiver, not a new configuration context.
 */
fun Context.applyNewLocale(locale: Locale): Context {
    val res = resources
    val configuration = res.configuration
    // From API 24 the configuration holds a locale list, and only its first entry is compared.
    val newLocale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        configuration.locales.get(0)
    } else {
        configuration.locale
    }
    if (newLocale.language != locale.language) {
        // Locale.setDefault changes the process-wide default, which affects formatting everywhere
        // in the app, not only this context.
        Locale.setDefault(locale)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.setLocale(locale)
        } else {
            configuration.locale = locale
        }
        // Writes the changed configuration back into these Resources so resource lookups made
        // afterwards use the new locale.
        res.updateConfiguration(configuration, res.displayMetrics)
    }
    return this
}


/**
 * return true if english language selected
 */
@Suppress("unused")
val Context.isEnglishLanguage: Boolean
    get() {
        // Each decodeChars call writes its string into slot 0 of a fresh one-element array; the
        // call here yields the preference key.
        val keyOut = arrayOfNulls<Any>(1)
        decodeChars(
            (111 - ExpandableListView.getPackedPositionForChild(0, 0).sign).toByte(),
            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 17,
            charArrayOf(),
            keyOut
        )
        val preferenceKey = (keyOut[0] as String).intern()
        val defaultOut = arrayOfNulls<Any>(1)
        decodeChars((Color.red(0) + 88).toByte(), (Process.myPid() shr 22) + 17, charArrayOf(), defaultOut)
        // Reads the stored language value through getStringDecrypted, falling back to a second
        // decoded default when the key is absent.
        val storedValue = preference.getStringDecrypted(preferenceKey, (defaultOut[0] as String).intern())
        val expectedOut = arrayOfNulls<Any>(1)
        decodeChars(
            (TextUtils.indexOf("", '0', 0, 0) + 89).toByte(),
            ImageFormat.getBitsPerPixel(0) + 18,
            charArrayOf(),
            expectedOut
        )
        // True only when the stored value equals a third decoded string exactly; any other value,
        // including the default, makes isUrduLanguage true.
        return storedValue == (expectedOut[0] as String).intern()
    }


/**
 * Uri.parse does not validate, so a malformed url still produces an intent; when no activity can
 * handle it, ActivityNotFoundException is swallowed and nothing happens. Other exceptions
 * propagate.
 */
fun Context.launchBrowser(url: String) {
    try {
        val webpage: Uri = Uri.parse(url)
        val actionOut = arrayOfNulls<Any>(1)
        decodeChars(
            (79 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toByte(),
            TextUtils.getOffsetBefore("", 0) + 26,
            charArrayOf(),
            actionOut
        )
        // FLAG_ACTIVITY_NEW_TASK is required when the receiver is not an Activity, such as the
        // application context; without it startActivity throws.
        val intent = Intent((actionOut[0] as String).intern(), webpage).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        startActivity(intent)
    } catch (anfe: ActivityNotFoundException) {
    }
}


/**
 * Same flow as launchBrowser, except the target address is decoded here rather than passed in, and
 * the intent action is decoded with decodeChars.
 */
fun Context.openVoiceCommandHelp() {
    try {
        val urlOut = arrayOfNulls<Any>(1)
        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        // decodeBytes takes a length seed, index seed, shift, key and first-character seed, and
        // writes the decoded address into urlOut.
        decodeBytes(
            (Process.myPid() shr 22) - 40,
            1954193486 - SystemClock.elapsedRealtimeNanos().sign,
            View.combineMeasuredStates(0, 0).toShort(),
            ((KeyEvent.getMaxKeyCode() shr 16) - 49).toByte(),
            1920883810 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
            urlOut
        )
        val webpage: Uri = Uri.parse((urlOut[0] as String).intern())
        val actionOut = arrayOfNulls<Any>(1)
        decodeChars(
            (AndroidCharacter.getMirror('0').code + 31).toByte(),
            26 - KeyEvent.normalizeMetaState(0),
            charArrayOf(),
            actionOut
        )
        val intent = Intent((actionOut[0] as String).intern(), webpage).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        startActivity(intent)
    } catch (anfe: ActivityNotFoundException) {
    }
}

/**
 * Returns the raw resource as text decoded with the platform default charset.
 */
fun Context.openRawFile(@RawRes id: Int): String {
    return resources.openRawResource(id).run {
        // Buffer size comes from available(), and one read call fills it.
        val bytes = ByteArray(available())
        read(bytes)
        String(bytes)
    }
}

/**
 * label defaults to an empty string; the ClipData then carries that label alongside the text.
 */
fun Context.copyToClipboard(text: String, label: String = "") {
    val serviceOut = arrayOfNulls<Any>(1)
    decodeBytes(
        ViewConfiguration.getGlobalActionKeyTimeout().sign - 68,
        1954193472 - KeyEvent.normalizeMetaState(0),
        View.resolveSizeAndState(0, 0, 0).toShort(),
        (ViewConfiguration.getZoomControlsTimeout().sign - 120).toByte(),
        ExpandableListView.getPackedPositionChild(0L) + 1920883806,
        serviceOut
    )
    // The decoded name is passed to getSystemService and the result cast to ClipboardManager; a
    // name resolving to any other service makes this cast throw ClassCastException.
    val clipboard = getSystemService((serviceOut[0] as String).intern()) as ClipboardManager
    val clip = ClipData.newPlainText(label, text)
    clipboard.setPrimaryClip(clip)
    val messageOut = arrayOfNulls<Any>(1)
    decodeBytes(
        View.MeasureSpec.getSize(0) - 70,
        (ViewConfiguration.getTapTimeout() shr 16) + 1954193480,
        View.getDefaultSize(0, 0).toShort(),
        (-104 - ExpandableListView.getPackedPositionForGroup(0).sign).toByte(),
        TextUtils.indexOf("", "", 0) + 1920883773,
        messageOut
    )
    // After the clip is set, a decoded confirmation message is shown via fiToast.
    fiToast((messageOut[0] as String).intern())
}

/**
 * @receiver Intent
 * @return ArrayList<String>, list of valid mobile numbers of the picked contact
 */
fun Intent.requestContactsList(): ArrayList<String> {
    // Accumulates normalized numbers, which may repeat; duplicates are removed only at the end.
    val listIMNumbers = ArrayList<String>()
    val contactData: Uri? = this.data


    // A result intent with no data URI skips all queries and yields an empty list.
    contactData?.let {
        val cursor =
            SharedAppBuilder.applicationContext.contentResolver.query(contactData, null, null, null, null)!!
        // Only the first row of the picked contact is used; further rows are ignored.
        if (cursor.count > 0) {
            if (cursor.moveToNext()) {
                val idColumnOut = arrayOfNulls<Any>(1)
                decodeChars(
                    (TextUtils.indexOf("", "", 0, 0) + 110).toByte(),
                    (Process.myTid() shr 22) + 3,
                    charArrayOf(),
                    idColumnOut
                )
                // Reads the contact id from a decoded column name; the id becomes the selection
                // argument of the phone query below.
                val contactId = cursor.getString(cursor.getColumnIndex((idColumnOut[0] as String).intern()))
                val hasNumberColumnOut = arrayOfNulls<Any>(1)
                decodeBytes(
                    -60 - View.MeasureSpec.getSize(0),
                    (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 1954193520,
                    (ViewConfiguration.getKeyRepeatTimeout() shr 16).toShort(),
                    (TextUtils.indexOf("", '0', 0, 0) - 85).toByte(),
                    Color.green(0) + 1920883810,
                    hasNumberColumnOut
                )
                val hasNumber =
                    cursor.getString(cursor.getColumnIndex((hasNumberColumnOut[0] as String).intern()))
                // The has-number column is parsed as an integer; a non-numeric value throws
                // NumberFormatException.
                val num = Integer.parseInt(hasNumber)
                if (num > 0) {
                    val selectionOut = arrayOfNulls<Any>(1)
                    decodeChars(
                        (44 - TextUtils.lastIndexOf("", '0', 0, 0)).toByte(),
                        TextUtils.lastIndexOf("", '0', 0, 0) + 13,
                        charArrayOf(),
                        selectionOut
                    )
                    // Queries the Phone table with a decoded selection string and the contact id
                    // as its single argument, so the selection must contain exactly one
                    // placeholder.
                    val numbers = SharedAppBuilder.applicationContext.contentResolver.query(
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        null,
                        (selectionOut[0] as String).intern(),
                        arrayOf(contactId),
                        null
                    )!!

                    if (numbers.count > 0) {
                        while (numbers.moveToNext()) {
                            val numberColumnOut = arrayOfNulls<Any>(1)
                            decodeChars(
                                (Color.green(0) + 109).toByte(),
                                5 - View.MeasureSpec.getMode(0),
                                charArrayOf(),
                                numberColumnOut
                            )
                            val number =
                                numbers.getString(numbers.getColumnIndex((numberColumnOut[0] as String).intern()))
                            // Each number is passed through removeSpaces and then
                            // replaceCountryCodeToStandardNumber before it is stored.
                            listIMNumbers.add(number.removeSpaces().replaceCountryCodeToStandardNumber())
                        }
                    }
                    numbers.close()
                }
            }
            cursor.close()
        }
    }

    // toSet keeps the first occurrence of each number in insertion order; the filter then keeps
    // only numbers accepted by isValidMobileNumber, so a contact whose numbers all fail yields an
    // empty list.
    return ArrayList(listIMNumbers.toSet().filter { it.isValidMobileNumber() })
}

/**
 * Decodes an obfuscated string from the byte data, resolving the helper methods reflectively.
 */
private fun decodeBytes(lengthSeed: Int, indexSeed: Int, shift: Short, key: Byte, firstSeed: Int, out: Array<Any?>) {
    // holder carries position, step, current and previous characters between the helper call and
    // the loop below.
    val holder = PositionHolder()
    val builder = StringBuilder()
    // The string length comes from a reflectively invoked helper given lengthSeed and OFFSET_SEED;
    // a result of -1 selects the fallback path.
    var length = try {
        var method = MethodLookup.cached(-1536757839)
        if (method == null) {
            method = MethodLookup.resolve(
                Process.getGidForName("") + 185,
                6 - Color.argb(0, 0, 0, 0),
                (1 - SystemClock.elapsedRealtimeNanos().sign).toChar(),
                436898351,
                false,
                decodeName(0, 0, 0),
                arrayOf<Class<*>>(Int::class.java, Int::class.java)
            )
        }
        (method as Method).invoke(null, lengthSeed, OFFSET_SEED) as Int
    } catch (e: Throwable) {
        // Method.invoke wraps exceptions thrown by the target in InvocationTargetException;
        // rethrowing the cause lets callers see the helper's own exception.
        throw e.cause ?: e
    }
    // fallback is also remembered later, where it shifts the start position by one.
    val fallback = length == -1
    if (fallback) {
        // In the fallback path each byte of byteData is mapped through another helper first; when
        // byteData is null the shortData branch is taken instead.
        var data = byteData
        if (data != null) {
            val decoded = ByteArray(data.size)
            for (index in data.indices) {
                val value = data[index]
                decoded[index] = try {
                    var method = MethodLookup.cached(1027704143)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            345 - SystemClock.currentThreadTimeMillis().compareTo(-1L).sign,
                            TextUtils.indexOf("", "", 0) + 6,
                            KeyEvent.normalizeMetaState(0).toChar(),
                            -2094145327,
                            false,
                            "",
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, value.toInt()) as Byte
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            data = decoded
        }
        // Fallback length: read from byteData at an index the helper derives from indexSeed, or
        // from shortData at indexSeed plus the masked INDEX_SEED, then offset by the masked
        // OFFSET_SEED and truncated to Byte or Short.
        length = if (data != null) {
            val index = try {
                var method = MethodLookup.cached(-1536757839)
                if (method == null) {
                    method = MethodLookup.resolve(
                        (Process.myPid() shr 22) + 184,
                        ExpandableListView.getPackedPositionGroup(0L) + 6,
                        Color.argb(0, 0, 0, 0).toChar(),
                        436898351,
                        false,
                        decodeName(0, 0, 0),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                    )
                }
                (method as Method).invoke(null, indexSeed, INDEX_SEED) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            ((byteData!![index].toLong() xor XOR_MASK).toInt().toByte() +
                    (OFFSET_SEED.toLong() xor XOR_MASK).toInt()).toByte().toInt()
        } else {
            ((shortData!![indexSeed + (INDEX_SEED.toLong() xor XOR_MASK).toInt()].toLong() xor XOR_MASK)
                .toInt().toShort() + (OFFSET_SEED.toLong() xor XOR_MASK).toInt()).toShort().toInt()
        }
    }
    // A length of zero or below skips decoding, so out receives the empty builder's string.
    if (length > 0) {
        // Start index for the backward walk through the data, offset by the masked INDEX_SEED and
        // by one more in the fallback path.
        holder.position = indexSeed + length - 2 + (INDEX_SEED.toLong() xor XOR_MASK).toInt() + if (fallback) 1 else 0
        // The helper receives holder, firstSeed, MIX_SEED and builder and returns the builder;
        // holder.current then holds the first character.
        val appended = try {
            var method = MethodLookup.cached(1851659315)
            if (method == null) {
                val complex = TypedValue.complexToFloat(0)
                method = MethodLookup.resolve(
                    KeyEvent.getDeadChar(0, 0) + 142,
                    6 - TextUtils.indexOf("", "", 0),
                    (28755 - (if (complex > 0f) 1 else if (complex == 0f) 0 else -1)).toChar(),
                    -802000467,
                    false,
                    decodeName(0, 0, 2),
                    arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, holder, firstSeed, MIX_SEED, builder)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        (appended as StringBuilder).append(holder.current)
        holder.previous = holder.current
        var data = byteData
        if (data != null) {
            val decoded = ByteArray(data.size)
            for (index in data.indices) {
                decoded[index] = (data[index].toLong() xor XOR_MASK).toInt().toByte()
            }
            data = decoded
        }
        // Chooses the byte source when byteData is non-null and the short source otherwise; the
        // loop reads the chosen array directly.
        val useBytes = data != null
        holder.step = 1
        // step starts at 1 because the first character was already produced by the helper, so the
        // loop adds length - 1 more characters.
        while (holder.step < length) {
            if (useBytes) {
                val decoded = (byteData!![holder.position--].toLong() xor XOR_MASK).toInt().toByte()
                // Each character is the previous one plus (decoded + shift, truncated) XOR key.
                // For example, previous 'A' (65), decoded 3, shift 0 and key 1 give 3 xor 1 = 2,
                // so the result is 67, 'C'.
                holder.current = (holder.previous.code + ((decoded + shift).toByte().toInt() xor key.toInt())).toChar()
            } else {
                val decoded = (shortData!![holder.position--].toLong() xor XOR_MASK).toInt().toShort()
                holder.current = (holder.previous.code + ((decoded + shift).toShort().toInt() xor key.toInt())).toChar()
            }
            builder.append(holder.current)
            holder.previous = holder.current
            holder.step++
        }
    }
    // Result goes into slot 0 so callers can read it without a return value.
    out[0] = builder.toString()
}

/**
 * Decodes an obfuscated string by pairwise lookups in a character table.
 */
private fun decodeChars(key: Byte, length: Int, data: CharArray, out: Array<Any?>) {
    // state holds the current pair index, the two characters and their rows and columns while a
    // pair is being processed.
    val state = ParsedFields()
    // The grid is mapped char by char through a helper before use; if charTable is null the grid
    // stays null and table!! throws once a pair of differing characters is reached.
    var table = charTable
    if (table != null) {
        val decoded = CharArray(table.size)
        for (index in table.indices) {
            val value = table[index]
            decoded[index] = try {
                var method = MethodLookup.cached(1367257159)
                if (method == null) {
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    method = MethodLookup.resolve(
                        320 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                        TextUtils.lastIndexOf("", '0') + 7,
                        ((if (scrollFriction > 0f) 1 else if (scrollFriction == 0f) 0 else -1) + 3212).toChar(),
                        -283978279,
                        false,
                        decodeName(0, 0, 11),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }
                (method as Method).invoke(null, value.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        table = decoded
    }
    // Grid width comes from passing TABLE_KEY through the same helper; every grid index below is
    // row * width + column.
    val width = try {
        var method = MethodLookup.cached(1367257159)
        if (method == null) {
            method = MethodLookup.resolve(
                TextUtils.lastIndexOf("", '0', 0) + 321,
                View.getDefaultSize(0, 0) + 6,
                ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 3213).toChar(),
                -283978279,
                false,
                decodeName(0, 0, 11),
                arrayOf<Class<*>>(Int::class.java)
            )
        }
        (method as Method).invoke(null, TABLE_KEY.code) as Char
    } catch (e: Throwable) {
        throw e.cause ?: e
    }.code
    val result = CharArray(length)
    val pairedLength: Int
    // For an odd length the last character has no partner, so it is decoded alone by subtracting
    // key; for example, length 5 gives pairedLength 4, and result[4] comes from data[4].
    if (length % 2 != 0) {
        pairedLength = length - 1
        result[pairedLength] = (data[pairedLength].code - key).toChar()
    } else {
        pairedLength = length
    }
    // With length 1, pairedLength is 0 and no pairs are processed.
    if (pairedLength > 1) {
        state.index = 0
        while (state.index < pairedLength) {
            state.firstChar = data[state.index]
            state.secondChar = data[state.index + 1]
            // A pair of equal characters does not use the grid; both characters simply have key
            // subtracted.
            if (state.firstChar == state.secondChar) {
                result[state.index] = (state.firstChar.code - key).toChar()
                result[state.index + 1] = (state.secondChar.code - key).toChar()
            } else {
                // The row and column fields that the branches below read from state are set after
                // this call, which receives state and width.
                val column = try {
                    var method = MethodLookup.cached(-171403031)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            113 - Process.getElapsedCpuTime().sign,
                            SystemClock.uptimeMillis().sign + 5,
                            View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                            1269103991,
                            false,
                            decodeName(0, 0, 9),
                            arrayOf<Class<*>>(
                                Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                Any::class.java, Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                Any::class.java, Any::class.java, Int::class.java, Any::class.java
                            )
                        )
                    }
                    (method as Method).invoke(
                        null, state, state, width, state, state, width, state, state, width, state, state, width, state
                    ) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Same-column case: the first index comes from a further helper, while the second
                // character keeps its own cell, secondRow * width + secondColumn.
                if (column == state.secondColumn) {
                    val firstIndex = try {
                        var method = MethodLookup.cached(-269196218)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                302 - View.resolveSizeAndState(0, 0, 0),
                                AndroidCharacter.getMirror('0').code - 42,
                                (17106 - KeyEvent.normalizeMetaState(0)).toChar(),
                                1368916440,
                                false,
                                decodeName(0, 0, 12),
                                arrayOf<Class<*>>(
                                    Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                    Any::class.java, Any::class.java, Int::class.java, Int::class.java, Any::class.java,
                                    Int::class.java, Any::class.java
                                )
                            )
                        }
                        (method as Method).invoke(
                            null, state, state, width, width, state, state, width, width, state, width, state
                        ) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val secondIndex = state.secondRow * width + state.secondColumn
                    result[state.index] = table!![firstIndex]
                    result[state.index + 1] = table!![secondIndex]
                } else if (state.firstRow == state.secondRow) {
                    // Same-row case: each column moves one step left with wraparound; with width
                    // 5, column 0 becomes (0 + 5 - 1) % 5 = 4.
                    state.firstColumn = (state.firstColumn + width - 1) % width
                    state.secondColumn = (state.secondColumn + width - 1) % width
                    val firstIndex = state.firstRow * width + state.firstColumn
                    val secondIndex = state.secondRow * width + state.secondColumn
                    result[state.index] = table!![firstIndex]
                    result[state.index + 1] = table!![secondIndex]
                } else {
                    // Rectangle case: the columns are swapped and the rows kept; with width 5,
                    // rows 1 and 3 and columns 2 and 4 give indexes 1*5+4 = 9 and 3*5+2 = 17.
                    val firstIndex = state.firstRow * width + state.secondColumn
                    val secondIndex = state.secondRow * width + state.firstColumn
                    result[state.index] = table!![firstIndex]
                    result[state.index + 1] = table!![secondIndex]
                }
            }
            // Advances by two because each step consumes one pair.
            state.index += 2
        }
    }
    // The final XOR is applied to every character, including those produced by key subtraction.
    for (index in 0 until length) {
        result[index] = (result[index].code xor 0x359a).toChar()
    }
    out[0] = String(result)
}

/**
 * Builds the name of a reflectively resolved helper method.
 */
private fun decodeName(first: Byte, second: Int, third: Byte): String {
    // Produces 1 - 2*first bytes: the loop ends once position equals -count. For example, first =
    // -1 gives count -2, an array of 3 bytes and last position 2; a positive first makes the array
    // size negative.
    val count = first * 2
    var index = second * 2 + 4
    // The first byte is third + 108, and every later byte adds the next NAME_DATA entry, read from
    // index second*2 + 4 onward.
    var value = third + 108
    val source = NAME_DATA
    val bytes = ByteArray(1 - count)
    val last = 0 - count
    var position = 0
    while (true) {
        bytes[position] = value.toByte()
        if (position == last) {
            // Masking with 0xff maps each byte to a char code from 0 to 255, so bytes with the
            // high bit set do not become negative codes.
            return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
        }
        position++
        val step = source[index]
        index++
        value += step
    }
}
