/*
 * GetAccountListModel holds an account-list reply mapped by Gson from the JSON keys named in its
 * @SerializedName annotations, with a list of AccountInfoModel entries. Its toString builds label
 * text at run time by calling decryptString four times and joins those labels with the three field
 * values. decryptString reads key fields that the companion init block fills through initKeys, and
 * calls helpers that MethodLookup finds by reflection. decodeBytes builds a string from
 * encodedBytes that is passed to MethodLookup.resolve.
 */
package com.veldarex.shared.data.model.paymentsmodels

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.veldarex.shared.data.model.loginmodel.AccountInfoModel
import app.reflect.CharIntHolder
import reflect.MethodLookup
import java.lang.reflect.Method

data class GetAccountListModel(
    @SerializedName("Response")
    val response: String?,
    @SerializedName("strReturnMessage")
    val strReturnMessage: String?,
    @Expose
    @SerializedName("outdtData")
    val outData: List<AccountInfoModel>?
) {
    /**
     * Output order is label, response, label, strReturnMessage, label, outData, then a trailing
     * piece; each decryptString call leaves its String in index 0 of a one-element array, which is
     * cast and interned before it is appended.
     */
    override fun toString(): String {
        val responseLabel = arrayOfNulls<Any>(1)
        // Drawable.resolveOpacity(0, 0) and View.resolveSize(0, 0) both give 0 here, so the char
        // argument is 60379 and the int is -1099626854.
        decryptString(charArrayOf(), charArrayOf(), (60379 - Drawable.resolveOpacity(0, 0)).toChar(), -1099626854 + View.resolveSize(0, 0), charArrayOf(), responseLabel)
        val builder = StringBuilder((responseLabel[0] as String).intern()).append(response)
        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
        val messageLabel = arrayOfNulls<Any>(1)
        // The sign of packedPositionForChild selects -1, 0 or 1, which is subtracted from the int
        // argument.
        decryptString(charArrayOf(), charArrayOf(), (19832 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar(), -466285567 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1), charArrayOf(), messageLabel)
        builder.append((messageLabel[0] as String).intern()).append(strReturnMessage)
        val dataLabel = arrayOfNulls<Any>(1)
        decryptString(charArrayOf(), charArrayOf(), ExpandableListView.getPackedPositionType(0L).toChar(), -1 - MotionEvent.axisFromString(""), charArrayOf(), dataLabel)
        builder.append((dataLabel[0] as String).intern()).append(outData)
        val suffix = arrayOfNulls<Any>(1)
        // This call passes one char in sessionSizeLimit, and decryptString sizes its output from
        // that array, so this piece is one char long.
        decryptString(charArrayOf(), charArrayOf('\udbc7'), (20338 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar(), ExpandableListView.getPackedPositionType(0L) - 1258126559, charArrayOf(), suffix)
        return builder.append((suffix[0] as String).intern()).toString()
    }

    companion object {
        /**
         * decodeBytes reads this array only after writing its first byte, so a call that asks for
         * a single byte never indexes it.
         */
        private val encodedBytes: ByteArray = byteArrayOf()
        private val seedByte: Int = 119
        /**
         * These three keys start at zero and get their values only in initKeys; decryptString
         * folds all of them into every output char.
         */
        private var debuggingKey: Int = 0
        private var artificialFrameChar: Char = '\u0000'
        private var boundaryKey: Long = 0L

        /**
         * Runs when the companion is first loaded, so the keys are set before toString can reach
         * decryptString.
         */
        init {
            initKeys()
        }

        // Decodes an obfuscated string and stores it in numberFormat[0]
        private fun decryptString(tokenStart: CharArray, sessionSizeLimit: CharArray, audioContentLoader: Char, platformDispatcherSupplier: Int, hasParentInternal: CharArray, numberFormat: Array<Any?>) {
            // The holder carries the loop index and a char value shared with the reflected
            // helpers, which receive it as their argument.
            val remainderText = CharIntHolder()
            // Copies are taken so the seeding and per-step writes below leave the caller's arrays
            // unchanged.
            val backgroundSaveIntervalMillis = tokenStart.copyOf()
            val coroutineClerk = hasParentInternal.copyOf()
            backgroundSaveIntervalMillis[0] = (backgroundSaveIntervalMillis[0].code xor audioContentLoader.code).toChar()
            coroutineClerk[2] = (coroutineClerk[2].code + platformDispatcherSupplier.toChar().code).toChar()
            // Output length equals sessionSizeLimit's size; an empty array gives an empty string.
            val removeSegmentCallback = sessionSizeLimit.size
            val serverTime = CharArray(removeSegmentCallback)
            remainderText.index = 0
            while (remainderText.index < removeSegmentCallback) {
                // Reflective calls wrap the real failure, so its cause is rethrown
                val storageRoot = try {
                    // A cached Method is used when MethodLookup has one, otherwise it is resolved;
                    // the returned Int indexes coroutineClerk.
                    val encoder = (MethodLookup.cached(-616750766) ?: MethodLookup.resolve(View.MeasureSpec.makeMeasureSpec(0, 0) + 362, KeyEvent.getDeadChar(0, 0) + 6, (TextUtils.indexOf("", '0') + 48928).toChar(), 1699824844, false, decodeBytes(0, 0, 0xe), arrayOf<Class<*>>(Any::class.java))) as Method
                    encoder.invoke(null, remainderText) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val showUnlockAttemptNotificationAllowed = try {
                    val minVolume = AudioTrack.getMinVolume()
                    val quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    // This second index chooses which slot of both working arrays is overwritten
                    // later in the step.
                    val showBubblesAllowed = (MethodLookup.cached(-2127209001) ?: MethodLookup.resolve(60 - KeyEvent.getDeadChar(0, 0), 6 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1), ((if (quartSecDegrees > 0.0) 1 else if (quartSecDegrees == 0.0) 0 else -1) + 43249).toChar(), 1062811721, false, "", arrayOf<Class<*>>(Any::class.java))) as Method
                    showBubblesAllowed.invoke(null, remainderText) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // index % 4 keeps this read within the first four entries; for example index 5
                // reads entry 1.
                val typefaceHandle = backgroundSaveIntervalMillis[remainderText.index % 4].code * 32718
                val voiceclipValidator = coroutineClerk[storageRoot]
                try {
                    val keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    val vibrator = (MethodLookup.cached(1900689338) ?: MethodLookup.resolve((ViewConfiguration.getTapTimeout() shr 16) + 374, Color.blue(0) + 6, (58977 - (if (keyTimeout < 0L) -1 else if (keyTimeout == 0L) 0 else 1)).toChar(), -819572188, false, decodeBytes(0, 0, 0), arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java))) as Method
                    // The return value is discarded, so this call can affect the step only through
                    // the holder, whose charValue is read a few steps later.
                    vibrator.invoke(null, remainderText, typefaceHandle, voiceclipValidator.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val dexAnalyzerTool = backgroundSaveIntervalMillis[showUnlockAttemptNotificationAllowed].code * 32718
                val dexScanner = coroutineClerk[storageRoot]
                val ellipsisHandler = try {
                    val setProperty = (MethodLookup.cached(622277679) ?: MethodLookup.resolve(KeyEvent.normalizeMetaState(0) + 448, View.MeasureSpec.getSize(0) + 6, (59490 - TextUtils.indexOf("", '0', 0, 0)).toChar(), -1686416975, false, decodeBytes(0, 0, 1), arrayOf<Class<*>>(Int::class.java, Int::class.java))) as Method
                    // The Char this returns replaces the slot chosen by the second index in
                    // coroutineClerk.
                    setProperty.invoke(null, dexAnalyzerTool, dexScanner.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                coroutineClerk[showUnlockAttemptNotificationAllowed] = ellipsisHandler
                backgroundSaveIntervalMillis[showUnlockAttemptNotificationAllowed] = remainderText.charValue
                // Each output char is the input char XOR the updated state char XOR the three
                // keys, each first XORed with the same constant; toChar keeps the low 16 bits.
                val shouldShowSaveMessageInWidget = ((sessionSizeLimit[remainderText.index].code xor backgroundSaveIntervalMillis[showUnlockAttemptNotificationAllowed].code).toLong() xor (boundaryKey xor 0x44faa26c9055767dL) xor (debuggingKey xor 0x44faa26c9055767dL.toInt()).toLong() xor (artificialFrameChar.code xor 0x44faa26c9055767dL.toInt()).toLong()).toInt().toChar()
                serverTime[remainderText.index] = shouldShowSaveMessageInWidget
                // Incremented only after the write, because the helpers above read the same index
                // through the holder.
                remainderText.index++
            }
            var embedMatcher = String(serverTime)
            numberFormat[0] = embedMatcher
        }
        
        /**
         * Must run before decryptString, since all three keys enter every output char.
         */
        private fun initKeys() {
            boundaryKey = 4970463725918451325L
            debuggingKey = -1873447299
            artificialFrameChar = '\u9a85'
        }

        /**
         * Builds length onlineClientUnregisterTimeout * 4 + 1 bytes; the first is
         * runningRebuilderCommands * 4 + 66, and each later byte is the previous one minus the
         * next entry of encodedBytes, read from index 4 - swipeAreaSize * 2 onward. With (0, 0,
         * 0xe) it yields one byte, 14 * 4 + 66 = 122.
         */
        private fun decodeBytes(
            swipeAreaSize: Short,
            onlineClientUnregisterTimeout: Byte,
            runningRebuilderCommands: Byte
        ): String {
            val commandAnalyzer = encodedBytes
            var remoteConfigKey = 3 - swipeAreaSize * 2
            val editorScreenViewTimerDelayMillis = onlineClientUnregisterTimeout * 4
            var showWidgetCardCount = runningRebuilderCommands * 4 + 66
            val packageRemovedReceiverAvailable = ByteArray(editorScreenViewTimerDelayMillis + 1)
            var onUriPermissionRemoved = 0
        
            while (true) {
        
                // The offset advances before each write, but encodedBytes is read only after the
                // break check, so the last byte needs no extra read.
                remoteConfigKey++
                packageRemovedReceiverAvailable[onUriPermissionRemoved] = showWidgetCardCount.toByte()
                if (onUriPermissionRemoved == editorScreenViewTimerDelayMillis) {
                    break
                }
                onUriPermissionRemoved++
                val reminderScheduler = commandAnalyzer[remoteConfigKey].toInt()
                showWidgetCardCount = -reminderScheduler + showWidgetCardCount
            }
        
            // ISO_8859_1 maps each byte to exactly one char, so the string length equals the array
            // length.
            return String(packageRemovedReceiverAvailable, Charsets.ISO_8859_1)
        }
    }


}
