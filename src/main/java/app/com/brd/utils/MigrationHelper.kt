/*
 * Runs two one-time migrations of stored user data and builds the preference key names they use at
 * run time. Each migration first checks a done flag and returns if it is already true.
 * migrateUserFromV2ToV3 reads decrypted values from a legacy SharedPreferences file and writes a
 * username and a default ATMCard into the current store. migrateEncryptionValuesSharedPreference
 * writes every current entry back through putAny, except four named keys. Every key name comes
 * from decodeText or decodeChars, which fill a one-slot array and call helpers found by reflection
 * through MethodLookup. Both decoders read the key fields that initStackFrames sets and share the
 * mod-128 counter fields.
 */
package app.com.brd.utils

import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.DecodeCursor
import app.reflect.MethodLookup
import app.reflect.PositionHolder
import com.veldarex.network.utils.decrypt
import com.veldarex.shared.data.model.accountmodels.ATMCard
import com.veldarex.shared.extensions.preference
import com.veldarex.shared.extensions.getBooleanDecrypted
import com.veldarex.shared.extensions.putAny
import okhttp3.internal.immutableListOf
import java.lang.reflect.Method

/**
 * A Kotlin object, so the init block runs once, on first access, before either migration can run.
 */
object MigrationHelper {

    /**
     * Byte source that decodeText reads while decoding. While it is non-null, decodeText takes the
     * byte paths instead of the shortFrames paths.
     */
    private var stackFrameBytes: ByteArray? = null
    /**
     * Short-valued table that decodeText reads in place of stackFrameBytes when that field is
     * null.
     */
    private val shortFrames: ShortArray? = null
    /**
     * decodeChars XORs this with a second constant to build the mask it applies to each value the
     * helper returns.
     */
    private var xorKey: Long = 0L
    /**
     * Offset key. decodeText XORs it with 0x2b0eaabdaf2d6d33 and adds the low 32 bits to index
     * positions.
     */
    private var frameKeyA: Int = 0
    /**
     * Passed to the length helper in decodeText and folded into the length on the table path.
     */
    private var frameKeyB: Int = 0
    /**
     * Passed as the third argument of the helper that yields the first decoded character.
     */
    private var frameKeyC: Int = 0
    /**
     * Byte table that decodeName walks. decodeText also reads its first byte to build the
     * arguments for decodeName.
     */
    private val nameTable = byteArrayOf()
    private const val keyBase = 86
    /**
     * counterA and counterB are updated in turn inside both decoders, always kept mod 128. In
     * decodeText their parity picks between branches.
     */
    private var counterA = 0
    private var counterB = 1
    /**
     * stateCounter and creationCounter are stepped by the migration methods. The parity of each
     * step picks between two branches there.
     */
    private var stateCounter = 0
    private var creationCounter = 1
    private var boundaryCounter = 0
    /**
     * init resets this to (boundaryCounter + 5) % 128. With boundaryCounter at its initial 0, that
     * is 5.
     */
    private var frameCounter = 1
    /**
     * Key names decoded once in init and interned. The migration methods decode the same arguments
     * again instead of reading these fields.
     */
    private val KEY_MIGRATION_ALREADY_DONE: String
    private val ENCRYPTION_MIGRATION_ALREADY_DONE: String
    private val TAG: String?

    init {
        // Must run before any decode call, because both decoders read xorKey and the frame keys
        // that this sets.
        initStackFrames()
        val keyResult = arrayOfNulls<Any>(1)
        // The framework calls inside the arguments take fixed inputs, so each argument is a fixed
        // number. For example, View.resolveSizeAndState(0, 0, 0) returns 0, so the window here is
        // 54083.
        decodeChars(54083 - View.resolveSizeAndState(0, 0, 0), charArrayOf(), keyResult)
        KEY_MIGRATION_ALREADY_DONE = (keyResult[0] as String).intern()
        val encryptionResult = arrayOfNulls<Any>(1)
        // With these inputs the arguments come to -88, -509741763, 0, -259773671 and -123.
        // getMinVolume is 0.0 and compares as 0. Scroll friction and uptime are positive and
        // compare as 1. TextUtils.indexOf on an empty string returns -1.
        decodeText(
            AudioTrack.getMinVolume().compareTo(0.0f) - 88,
            -509741763 - TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f),
            (1 - ViewConfiguration.getScrollFriction().compareTo(0.0f)).toByte(),
            SystemClock.uptimeMillis().compareTo(0L) - 259773672,
            (TextUtils.indexOf("", '0', 0) - 122).toShort(),
            encryptionResult
        )
        ENCRYPTION_MIGRATION_ALREADY_DONE = (encryptionResult[0] as String).intern()
        // canonicalName is nullable on the JVM, which is why TAG is declared String?.
        TAG = MigrationHelper::class.java.canonicalName
        frameCounter = (boundaryCounter + 5) % 128
    }

    /**
     * Copies a username and a default card from the legacy preference file into the current store,
     * then sets the done flag. The flag is written only after every step has completed.
     */
    fun migrateUserFromV2ToV3(context: Context) {
        // The current preference store that all writes below go to. The legacy file is opened
        // separately below.
        val preference = context.preference

        val doneKey = arrayOfNulls<Any>(1)
        // TextUtils.indexOf("", '0', 0) returns -1, so the window is 54083, the same as in init
        // and at the final write. The check and the final flag therefore use the same decode
        // arguments.
        decodeChars(54082 - TextUtils.indexOf("", '0', 0), charArrayOf(), doneKey)
        // A missing flag reads as false, so a fresh install goes through the full migration.
        if (preference.getBooleanDecrypted((doneKey[0] as String).intern(), false)) {
            return
        }
        val fileName = arrayOfNulls<Any>(1)
        decodeText(
            (ViewConfiguration.getPressedStateDuration() shr 16) - 110,
            -509741787 - Color.alpha(0),
            (ViewConfiguration.getDoubleTapTimeout() shr 16).toByte(),
            -259773577 - (KeyEvent.getMaxKeyCode() shr 16),
            (110 - CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0)).toShort(),
            fileName
        )
        // Opens the legacy file by its decoded name. getSharedPreferences creates it empty if it
        // is absent, and then every read below falls back to its default.
        val preferencesDeprecated = context.getSharedPreferences(
            (fileName[0] as String).intern(), Context.MODE_PRIVATE
        )

        val currentKeyName = arrayOfNulls<Any>(1)
        decodeText(
            -117 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
            View.combineMeasuredStates(0, 0) - 509741749,
            View.resolveSize(0, 0).toByte(),
            -259773567 - AudioTrack.getMinVolume().compareTo(0.0f),
            (TextUtils.indexOf("", "", 0, 0) - 128).toShort(),
            currentKeyName
        )
        // The default "" means storedKey is non-null whenever the key is absent. In that case
        // decrypt still runs on the empty text.
        val storedKey = preferencesDeprecated.getString((currentKeyName[0] as String).intern(), "")
        var cardNumber: String? = null
        val currentUsernameKey: String?
        if (storedKey != null) {
            // On the first call creationCounter is 1, so step is 54. Since 54 is even, the else
            // branch runs and stateCounter becomes 54.
            val step = creationCounter + 53
            stateCounter = step % 128
            if (step % 2 != 0) {
                currentUsernameKey = storedKey.decrypt()
                89 / 0
            } else {
                currentUsernameKey = storedKey.decrypt()
            }
        } else {
            currentUsernameKey = null
        }
        val expectedKey = arrayOfNulls<Any>(1)
        decodeChars(TypedValue.complexToFloat(0).compareTo(0.0f) + 27817, charArrayOf(), expectedKey)
        // Kotlin == compares string content, and a null currentUsernameKey never matches. The
        // username block runs only when the decrypted value equals the decoded expected name.
        if (currentUsernameKey == (expectedKey[0] as String).intern()) {
            // On a first call stateCounter is 54, so step is 133. Since 133 is odd, the else
            // lookup runs and creationCounter becomes 5.
            val step = stateCounter + 79
            creationCounter = step % 128
            val firstPart: String?
            if (step % 2 == 0) {
                val firstKey = arrayOfNulls<Any>(1)
                decodeChars(TextUtils.lastIndexOf("", 'h', 0, 0) + 38010, charArrayOf(), firstKey)
                // ?.decrypt() leaves firstPart null only if getString returned null. With the
                // default "", an absent key is still decrypted.
                firstPart = preferencesDeprecated.getString((firstKey[0] as String).intern(), "")?.decrypt()
            } else {
                val firstKey = arrayOfNulls<Any>(1)
                decodeChars(38010 - TextUtils.lastIndexOf("", '0', 0, 0), charArrayOf(), firstKey)
                firstPart = preferencesDeprecated.getString((firstKey[0] as String).intern(), "")?.decrypt()
            }
            val secondKey = arrayOfNulls<Any>(1)
            decodeChars(Color.rgb(0, 0, 0) + 16824993, charArrayOf(), secondKey)
            val secondPart = preferencesDeprecated.getString((secondKey[0] as String).intern(), "")?.decrypt()
            // In a string template a null part is written as the text "null". The stored username
            // is always a non-null String.
            val currentDeEncryptedUserName = "$firstPart$secondPart"

            val userNameKey = arrayOfNulls<Any>(1)
            decodeText(
                -114 - (Process.myTid() shr 22),
                -509741744 - KeyEvent.keyCodeFromString(""),
                (ViewConfiguration.getTouchSlop() shr 8).toByte(),
                TextUtils.indexOf("", "") - 259773633,
                (-78 - (ViewConfiguration.getPressedStateDuration() shr 16)).toShort(),
                userNameKey
            )
            // isCommitNeeded = false is passed only here. The other putAny calls use that
            // parameter's default.
            preference.putAny((userNameKey[0] as String).intern(), currentDeEncryptedUserName, isCommitNeeded = false)

            val trueFlagKey = arrayOfNulls<Any>(1)
            decodeChars(12376 - TextUtils.lastIndexOf("", '0', 0), charArrayOf(), trueFlagKey)
            // Writes true under one decoded key and, below, false under another. Both writes run
            // only when the username matched.
            preference.putAny((trueFlagKey[0] as String).intern(), true)

            val falseFlagKey = arrayOfNulls<Any>(1)
            decodeText(
                -113 - SystemClock.elapsedRealtimeNanos().compareTo(0L),
                -509741811 + TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f),
                (-1 - TextUtils.lastIndexOf("", '0')).toByte(),
                -259773564 - TextUtils.getCapsMode("", 0, 0),
                ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 18).toShort(),
                falseFlagKey
            )
            preference.putAny((falseFlagKey[0] as String).intern(), false)

            decodeText(
                (ViewConfiguration.getTapTimeout() shr 16) - 77,
                -509741755 - View.combineMeasuredStates(0, 0),
                TextUtils.getOffsetAfter("", 0).toByte(),
                -259773558 + TypedValue.complexToFloat(0).compareTo(0.0f),
                (TextUtils.getOffsetBefore("", 0) - 79).toShort(),
                arrayOfNulls(1)
            )
        }

        val cardKeyName = arrayOfNulls<Any>(1)
        decodeText(
            ExpandableListView.getPackedPositionChild(0L) - 116,
            MotionEvent.axisFromString("") - 509741747,
            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toByte(),
            -259773515 + (ViewConfiguration.getJumpTapTimeout() shr 16),
            (TypedValue.complexToFloat(0).compareTo(0.0f) - 80).toShort(),
            cardKeyName
        )
        val storedCardKey = preferencesDeprecated.getString((cardKeyName[0] as String).intern(), "")
        val cardKey: String?
        if (storedCardKey != null) {
            // stateCounter is 54 on a first call, whether or not the username block ran, because
            // that block sets only creationCounter. So step is 67, which is odd, and the even
            // branch is skipped.
            val step = stateCounter + 13
            creationCounter = step % 128
            if (step % 2 == 0) {
                storedCardKey.decrypt()
                throw NullPointerException()
            }
            // cardKey is the decrypted value, or null when the stored value was null.
            cardKey = storedCardKey.decrypt()
        } else {
            cardKey = null
        }
        val ownerKey = arrayOfNulls<Any>(1)
        // Unlike the other decodeChars calls, this one passes two input chars, so the key name it
        // builds has two chars.
        decodeChars(KeyEvent.getDeadChar(0, 0) + 2143, charArrayOf('\u9cd3', '\u9492'), ownerKey)
        val storedOwner = preferencesDeprecated.getString((ownerKey[0] as String).intern(), "")
        // The safe call keeps a null read as null instead of calling decrypt.
        val ownerName: String? = storedOwner?.decrypt()

        // A blank or null card key sends control to the card-number fallback, so at most one card
        // is written per run.
        if (!cardKey.isNullOrBlank()) {
            // ownerName!! requires the owner read to have given a non-null value. Otherwise this
            // throws NullPointerException before anything is stored and the done flag stays unset.
            val card = ATMCard.Card(
                ownerName = ownerName!!,
                keyIdentifierString = cardKey
            )
            // The migrated card is marked as the default before it is written to the current
            // store.
            card.isDefault = true
            val currentCardKey = arrayOfNulls<Any>(1)
            decodeText(
                (ViewConfiguration.getWindowTouchSlop() shr 8) - 114,
                Drawable.resolveOpacity(0, 0) - 509741791,
                (ViewConfiguration.getTouchSlop() shr 8).toByte(),
                Color.rgb(0, 0, 0) - 242996296,
                (22 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L)).toShort(),
                currentCardKey
            )
            preference.putAny((currentCardKey[0] as String).intern(), card)
            decodeChars(TypedValue.complexToFloat(0).compareTo(0.0f) + 6089, charArrayOf(), arrayOfNulls(1))
        } else {
            val cardNumberKey = arrayOfNulls<Any>(1)
            // With a fading edge length below 65536, the shift gives 0 and the window is 19301.
            decodeChars(19301 - (ViewConfiguration.getFadingEdgeLength() shr 16), charArrayOf(), cardNumberKey)
            val storedCardNumber = preferencesDeprecated.getString((cardNumberKey[0] as String).intern(), "")
            if (storedCardNumber != null) {
                // The step only updates stateCounter. Every non-null stored number is decrypted,
                // with no branch.
                val step = creationCounter + 3
                stateCounter = step % 128
                cardNumber = storedCardNumber.decrypt()
            }
            if (!cardNumber.isNullOrBlank()) {
                val identifier = arrayOfNulls<Any>(1)
                decodeChars(12670 - TextUtils.indexOf("", '0', 0, 0), charArrayOf(), identifier)
                val keyIdentifier = (identifier[0] as String).intern()
                // The decrypted card number fills ownerName, and keyIdentifier is the fixed string
                // decoded just above.
                val card = ATMCard.Card(
                    ownerName = cardNumber!!,
                    keyIdentifierString = keyIdentifier
                )
                card.isDefault = true
                val currentCardKey = arrayOfNulls<Any>(1)
                decodeChars(
                    48354 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L),
                    charArrayOf(),
                    currentCardKey
                )
                preference.putAny((currentCardKey[0] as String).intern(), card)
                decodeText(
                    (ViewConfiguration.getTapTimeout() shr 16) - 77,
                    -509741754 - AudioTrack.getMaxVolume().compareTo(0.0f),
                    (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toByte(),
                    View.resolveSize(0, 0) - 259773506,
                    (KeyEvent.getModifierMetaStateMask().toByte() - 85).toShort(),
                    arrayOfNulls(1)
                )
            }
        }

        val migrationDoneKey = arrayOfNulls<Any>(1)
        decodeChars((ViewConfiguration.getScrollDefaultDelay() shr 16) + 54083, charArrayOf(), migrationDoneKey)
        // Written last, so an exception at any earlier step leaves the flag false and the whole
        // migration runs again on the next call.
        preference.putAny((migrationDoneKey[0] as String).intern(), true)
    }

    /**
     * Writes every current preference entry back through putAny, skips four decoded keys, then
     * sets its own done flag.
     */
    fun migrateEncryptionValuesSharedPreference(context: Context) {
        val sharedPreferences = context.preference
        // The map of all entries is read before the done check and before any write in this
        // method.
        val allValues = sharedPreferences.all

        val doneKey = arrayOfNulls<Any>(1)
        // With these inputs the arguments are -88, -509741763, 0, -259773671 and -123. These match
        // the init call behind ENCRYPTION_MIGRATION_ALREADY_DONE. Thread priority lies between -20
        // and 19, so (priority + 20) shr 6 is 0.
        decodeText(
            (ViewConfiguration.getTapTimeout() shr 16) - 88,
            -509741763 + (Process.myTid() shr 22),
            (-1 - TextUtils.indexOf("", '0')).toByte(),
            (ViewConfiguration.getDoubleTapTimeout() shr 16) - 259773671,
            (((Process.getThreadPriority(0) + 20) shr 6) - 123).toShort(),
            doneKey
        )
        if (sharedPreferences.getBooleanDecrypted((doneKey[0] as String).intern(), false)) {
            return
        }

        val firstKey = arrayOfNulls<Any>(1)
        decodeText(
            PointF.length(0.0f, 0.0f).compareTo(0.0f) - 114,
            -509741760 - (ViewConfiguration.getPressedStateDuration() shr 16),
            (AndroidCharacter.getMirror('0').code - 48).toByte(),
            TextUtils.lastIndexOf("", '0', 0) - 259773638,
            (-23 - ((Process.getThreadPriority(0) + 20) shr 6)).toShort(),
            firstKey
        )
        val secondKey = arrayOfNulls<Any>(1)
        decodeText(
            Color.green(0) - 114,
            TextUtils.lastIndexOf("", '0', 0) - 509741743,
            View.getDefaultSize(0, 0).toByte(),
            -259773633 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
            (-78 - View.getDefaultSize(0, 0)).toShort(),
            secondKey
        )
        val thirdKey = arrayOfNulls<Any>(1)
        decodeChars(23754 - Process.getElapsedCpuTime().compareTo(0L), charArrayOf(), thirdKey)
        val fourthKey = arrayOfNulls<Any>(1)
        decodeText(
            TextUtils.getOffsetAfter("", 0) - 117,
            -509741748 - (ViewConfiguration.getTouchSlop() shr 8),
            View.combineMeasuredStates(0, 0).toByte(),
            ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) - 259773626,
            ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 89).toShort(),
            fourthKey
        )

        // Membership uses String equality, so a key is skipped only if its text is the same as one
        // of these four decoded names.
        val toBeRemoved = immutableListOf(
            (firstKey[0] as String).intern(),
            (secondKey[0] as String).intern(),
            (thirdKey[0] as String).intern(),
            (fourthKey[0] as String).intern()
        )

        val step = creationCounter + 89
        stateCounter = step % 128
        // Entries whose key is in toBeRemoved are left as stored. Every other key and value is
        // written back through putAny.
        allValues.forEach { (fileName, value) ->
            val next = creationCounter + 51
            stateCounter = next % 128
            val decryptingIsNotNeeded = toBeRemoved.contains(fileName)
            if (decryptingIsNotNeeded) {
                return@forEach
            }

            // The !! operators require non-null keys and values in the map. A null one throws and
            // leaves the done flag unset.
            sharedPreferences.putAny(fileName!!, value!!)
        }

        decodeText(
            -72 - ViewConfiguration.getScrollFriction().compareTo(0.0f),
            MotionEvent.axisFromString("") - 509741754,
            Color.green(0).toByte(),
            -259773624 - (ViewConfiguration.getFadingEdgeLength() shr 16),
            (-30 - TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f)).toShort(),
            arrayOfNulls(1)
        )
        val migrationDoneKey = arrayOfNulls<Any>(1)
        // Same five arguments as the check at the top: indexOf gives -1 and getCapsMode gives 0.
        // The flag that is written is the one that is read there.
        decodeText(
            (ViewConfiguration.getTapTimeout() shr 16) - 88,
            TextUtils.indexOf("", '0', 0, 0) - 509741762,
            TextUtils.getCapsMode("", 0, 0).toByte(),
            -259773671 - (ViewConfiguration.getFadingEdgeLength() shr 16),
            (TextUtils.getOffsetBefore("", 0) - 123).toShort(),
            migrationDoneKey
        )
        sharedPreferences.putAny((migrationDoneKey[0] as String).intern(), true)
    }

    /**
     * Assigns fixed values to the fields the decoders read. init calls it first, because a decode
     * that runs before it would see zeroed keys and a null byte source.
     */
    private fun initStackFrames() {
        xorKey = 7252371527344195652L
        frameKeyA = -1604929068
        frameKeyB = -1355977398
        frameKeyC = -1320196581
        stackFrameBytes = byteArrayOf()
    }

    // Decodes an obfuscated string through reflectively resolved helpers and stores it in result[0].
    private fun decodeText(seed: Int, salt: Int, mask: Byte, index: Int, delta: Short, result: Array<Any?>) {
        val cursor = DecodeCursor()
        val out = StringBuilder()
        val creation = frameKeyB
        // The first helper, keyed by seed and frameKeyB, returns the number of characters to
        // produce. A result of -1 switches to reading the length from the frame tables.
        var length: Int = try {
            val args = arrayOfNulls<Any>(2)
            args[1] = creation
            args[0] = seed
            // Helpers are cached by numeric id. On a miss, MethodLookup.resolve builds one from
            // numeric arguments and a name that decodeName produces.
            var method = MethodLookup.cached(-1536757839)
            if (method == null) {
                val first = 184 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                val second = 6 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                val marker = (ViewConfiguration.getFadingEdgeLength() shr 16).toChar()
                val base = nameTable[0]
                val shifted = (base - 1).toByte()
                method = MethodLookup.resolve(
                    first, second, marker, 436898351, false,
                    decodeName(shifted, shifted.toInt(), (-base).toByte().toShort()),
                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                )
            }
            (method as Method).invoke(null, *args) as Int
        } catch (e: Throwable) {
            // Reflection wraps a helper's exception. Rethrowing the cause surfaces the helper's
            // own exception, or the wrapper if there is no cause.
            throw e.cause ?: e
        }

        // fromTable is 1 only when the helper returned -1. It later adds one to the start
        // position.
        val fromTable = if (length == -1) 1 else 0
        if (fromTable != 0) {
            var bytes = stackFrameBytes
            if (bytes != null) {
                val size = bytes.size
                val copy = ByteArray(size)
                var position = 0
                // Builds a copy of stackFrameBytes in which each byte is passed through a one-int
                // helper that returns a byte.
                while (position < size) {
                    val step = counterA + 17
                    counterB = step % 128
                    if (step % 2 == 0) {
                        val value = bytes[position]
                        val converted = try {
                            val args = arrayOf<Any?>(value.toInt())
                            var method = MethodLookup.cached(1027704143)
                            if (method == null) {
                                method = MethodLookup.resolve(
                                    343 - TextUtils.indexOf("", '0'),
                                    Color.alpha(0) + 6,
                                    TextUtils.indexOf("", "", 0, 0).toChar(),
                                    -2094145327, false, "",
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                                )
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        copy[position] = converted
                        position %= 0
                        continue
                    }
                    val value = bytes[position]
                    val converted = try {
                        val args = arrayOf<Any?>(value.toInt())
                        var method = MethodLookup.cached(1027704143)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                ExpandableListView.getPackedPositionType(0L) + 344,
                                5 - TextUtils.lastIndexOf("", '0', 0),
                                (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                                -2094145327, false, "",
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, *args) as Byte
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    copy[position] = converted
                    // In this branch each converted byte goes to the same index, and then the
                    // position advances by one.
                    position++
                }
                bytes = copy
            }
            if (bytes != null) {
                // Step parity picks how the 64-bit constant unmasks the table byte and frameKeyB:
                // subtraction on odd steps, XOR on even steps.
                val step = counterB + 27
                counterA = step % 128
                val head: Byte
                val shift: Long
                if (step % 2 != 0) {
                    val frames = stackFrameBytes
                    val keyA = frameKeyA
                    // A two-int helper turns index and frameKeyA into the table position that
                    // holds the length byte.
                    val position = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = keyA
                        args[0] = index
                        var method = MethodLookup.cached(-1536757839)
                        if (method == null) {
                            val first = TextUtils.getCapsMode("", 0, 0) + 184
                            val second = 6 - TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f)
                            val marker = TextUtils.getTrimmedLength("").toChar()
                            val base = nameTable[0]
                            val shifted = (base - 1).toByte()
                            method = MethodLookup.resolve(
                                first, second, marker, 436898351, false,
                                decodeName(shifted, shifted.toInt(), (-base).toByte().toShort()),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    head = (frames!![position] - 3102604924969381171L).toInt().toByte()
                    shift = frameKeyB - 3102604924969381171L
                } else {
                    val frames = stackFrameBytes
                    val keyA = frameKeyA
                    val position = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = keyA
                        args[0] = index
                        var method = MethodLookup.cached(-1536757839)
                        if (method == null) {
                            val first = 184 - ExpandableListView.getPackedPositionType(0L)
                            val second = ExpandableListView.getPackedPositionChild(0L) + 7
                            val marker = (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
                            val base = nameTable[0]
                            val shifted = (base - 1).toByte()
                            method = MethodLookup.resolve(
                                first, second, marker, 436898351, false,
                                decodeName(shifted, shifted.toInt(), (-base).toByte().toShort()),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    head = (frames!![position].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte()
                    shift = frameKeyB.toLong() xor 0x2b0eaabdaf2d6d33L
                }
                // The sum is narrowed to a byte, so a length taken from the table always lies
                // between -128 and 127.
                length = (head + shift.toInt()).toByte().toInt()
            } else {
                // Without a byte table, the length is read from shortFrames at index plus the
                // unmasked frameKeyA, then narrowed to a short.
                length = ((shortFrames!![index + (frameKeyA.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()].toLong()
                        xor 0x2b0eaabdaf2d6d33L).toInt().toShort() +
                        (frameKeyB.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()).toShort().toInt()
            }
        }

        // For a length of zero or less, nothing is appended and out stays empty.
        if (length > 0) {
            // The start position is index + length - 2 plus the unmasked frameKeyA. The table path
            // adds one more.
            val start = index + length - 2 + (frameKeyA.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()
            val extra: Int
            if (fromTable != 0) {
                val step = counterA + 23
                counterB = step % 128
                extra = 1
            } else {
                extra = 0
            }
            cursor.position = start + extra
            val boundary = frameKeyC
            // A four-argument helper takes the cursor, salt, frameKeyC and out. It returns a
            // builder, and cursor.current is appended to it as the first character.
            val target = try {
                val args = arrayOfNulls<Any>(4)
                args[3] = out
                args[2] = boundary
                args[1] = salt
                args[0] = cursor
                var method = MethodLookup.cached(1851659315)
                if (method == null) {
                    val first = 142 - TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f)
                    val second = 6 - Color.red(0)
                    val marker = (28755 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toChar()
                    val base = nameTable[0]
                    val shifted = base
                    method = MethodLookup.resolve(
                        first, second, marker, -802000467, false,
                        decodeName(shifted, (shifted - 1).toByte().toInt(), (-base).toByte().toShort()),
                        arrayOf<Class<*>>(
                            Any::class.java,
                            Int::class.javaPrimitiveType!!,
                            Int::class.javaPrimitiveType!!,
                            Any::class.java
                        )
                    )
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            (target as StringBuilder).append(cursor.current)
            cursor.previous = cursor.current
            // An unmasked copy is built, and its nullness decides which source table the loop
            // below reads.
            var frames = stackFrameBytes
            if (frames != null) {
                val size = frames.size
                val copy = ByteArray(size)
                for (i in 0 until size) {
                    copy[i] = (frames[i].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte()
                }
                frames = copy
            }
            val useFrames: Int
            if (frames != null) {
                val step = counterA + 67
                counterB = step % 128
                useFrames = 1
            } else {
                useFrames = 0
            }
            // Characters 1 through length - 1 are built here, so the total output is exactly
            // length characters including the first.
            cursor.count = 1
            while (cursor.count < length) {
                if (useFrames != 0) {
                    // The position is post-decremented, so the table is read backwards from start.
                    val value = (stackFrameBytes!![cursor.position--].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte()
                    // Each character is the previous one plus ((value + delta) narrowed, XOR
                    // mask), a running sum. For example, previous 65, a narrowed sum of 3 and mask
                    // 0 give 68.
                    cursor.current = (cursor.previous.code + ((value + delta).toByte().toInt() xor mask.toInt())).toChar()
                } else {
                    val value = (shortFrames!![cursor.position--].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toShort()
                    cursor.current = (cursor.previous.code + ((value + delta).toShort().toInt() xor mask.toInt())).toChar()
                    val step = counterB + 125
                    counterA = step % 128
                }
                out.append(cursor.current)
                cursor.previous = cursor.current
                cursor.count++
            }
        }

        // The result goes into the caller's one-slot array. Callers cast it to String and intern
        // it.
        result[0] = out.toString()
    }

    // Decodes an obfuscated character table through reflectively resolved helpers and stores it in result[0].
    private fun decodeChars(window: Int, input: CharArray, result: Array<Any?>) {
        val holder = PositionHolder()
        // holder.current starts at the window value and holder.index at 0. The helpers below read
        // and update both.
        holder.current = window.toChar()
        val length = input.size
        val raw = LongArray(length)
        holder.index = 0
        // This loop never increments holder.index itself. It ends only because the helper called
        // below moves the index forward.
        while (holder.index < input.size) {
            val idx = holder.index
            val code = input[holder.index]
            val decoded = try {
                // Passes the char code and the same holder twice. The helper returns a long that
                // is unmasked below.
                val args = arrayOf<Any?>(code.code, holder, holder)
                var method = MethodLookup.cached(-80743950)
                if (method == null) {
                    val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                    val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                    method = MethodLookup.resolve(
                        35 - packedPositionForChild.compareTo(0L),
                        currentThreadTimeMillis.compareTo(-1L) + 5,
                        (View.resolveSizeAndState(0, 0, 0) + 36910).toChar(),
                        1162056812, false, "",
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, *args) as Long
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The mask is xorKey XOR a fixed constant, so changing xorKey changes every decoded
            // character.
            raw[idx] = decoded xor (xorKey xor 0x2513b1a0286094e7L)

            try {
                // This two-holder helper is the step that advances holder.index through the loop.
                val args = arrayOf<Any?>(holder, holder)
                var method = MethodLookup.cached(2115236661)
                if (method == null) {
                    method = MethodLookup.resolve(
                        30 - View.getDefaultSize(0, 0),
                        View.MeasureSpec.getSize(0) + 6,
                        (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
                        -1065380181, false, "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val step = counterB + 69
            counterA = step % 128
        }

        // One output char per input char, so the decoded text always has exactly input.size
        // characters.
        val chars = CharArray(length)
        holder.index = 0
        while (holder.index < input.size) {
            val step = counterA + 9
            counterB = step % 128
            // Only the low 16 bits survive. For example, raw 0x10041 becomes int 65601 and then
            // char 0x0041.
            chars[holder.index] = raw[holder.index].toInt().toChar()
            try {
                val args = arrayOf<Any?>(holder, holder)
                var method = MethodLookup.cached(2115236661)
                if (method == null) {
                    method = MethodLookup.resolve(
                        TextUtils.lastIndexOf("", '0', 0) + 31,
                        6 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                        TextUtils.indexOf("", "", 0, 0).toChar(),
                        -1065380181, false, "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val next = counterB + 91
            counterA = next % 128
        }

        // The String is built from the chars, and callers intern it.
        result[0] = String(chars)
    }

    // Builds a method name from the byte table, one char per byte.
    private fun decodeName(start: Byte, count: Int, offset: Short): String {
        // count chars are expanded to count * 4 + 1 bytes. For example, count 2 gives 9 bytes.
        val length = count * 4 + 1
        val table = nameTable
        // The first byte is start * 2 + 108. For example, start 1 gives 110.
        var value = start * 2 + 108
        // position starts at offset + 4 and is incremented before each write, so the first table
        // byte read is at offset + 5.
        var position = offset + 4
        val out = ByteArray(length)
        var index = 0
        while (true) {
            position++
            out[index] = value.toByte()
            // The loop's only exit: it returns once length bytes have been written.
            if (++index == length) {
                return String(out, Charsets.ISO_8859_1)
            }
            // Each following byte is the previous value minus the table byte. For example, 110 and
            // a table byte of 2 give 108.
            value += -table[position]
        }
    }
}
