/*
 * Decodes a fixed set of string keys, and three two-element lists, out of one packed table when
 * the Constants object is first initialized, and exposes them to Java callers as static fields.
 * For each entry, init computes a start offset, a key char and a length, passes them to
 * decodeString, reads the result back from a one-slot array and interns it; initDecoder runs once
 * before any of these calls. The three numbers come from Android framework calls whose results are
 * fixed, or whose sign is fixed, for the arguments used, so each entry resolves to plain numbers.
 * Most starts chain, each entry beginning where the previous one ended, from 0 up to 1617, while a
 * few entries re-read an earlier range. Init ends with a parity check on a counter that throws on
 * an even count, which would abort initialization of the whole object.
 */
package com.veldarex.shared.constant

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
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
import com.veldarex.shared.extensions.formatMixLanguage

/**
 * Being a Kotlin object, its initializers run once, on the first access to any member; the private
 * vars below are assigned in textual order before the init block runs.
 */
object Constants {
    private val decodeKey = 183
    private var stateA = 0
    private var stateB = 1
    private var stackFrames = 0
    private var creationMark = 1
    /**
     * Read once, at the end of init, to derive the value whose parity is checked there.
     */
    private var guardCounter = 0
    /**
     * Overwritten at the end of init with (guardCounter + 1) % 128, which stays in 0..127 for a
     * non-negative counter.
     */
    private var debugMark = 1

    @JvmField val WIDGETS_DASHBOARD_BANNER_SHOWN_TIME: String
    @JvmField val VOICE_COMMAND_PREF: String
    @JvmField val USER_CONSENT: String
    @JvmField val URL_POSITION: String
    @JvmField val UBL_CREDIT_CARD: String
    @JvmField val UBL_CASH_LINE: String
    @JvmField val TRANS_FROM_ACCOUNT_LIMIT: String
    @JvmField val TNC_ACCEPTED: String
    @JvmField val THEME: String
    @JvmField val TDR_MAHANA_AMDANI: String
    @JvmField val TDR_CERTIFICATE_OF_DEPOSIT: String
    @JvmField val START_DATE_RESULT: String
    @JvmField val SINGLE_DATE_RESULT: String
    @JvmField val SINGLE_DATE_REQUEST: String
    @JvmField val SHOW_DISCOUNT_BANNER: String
    @JvmField val SHOW_AGRI_SCHEME_DIALOG: String
    @JvmField val SHARED_PREFS_FILENAME: String
    @JvmField val SESSION_EXPIRED: String
    @JvmField val SELECTED_LANGUAGE: String
    @JvmField val SA_PROGRESS_CURRENT_SCREEN_9: String
    @JvmField val SA_PROGRESS_CURRENT_SCREEN_8: String
    @JvmField val SA_PROGRESS_CURRENT_SCREEN_7: String
    @JvmField val SA_PROGRESS_CURRENT_SCREEN_6: String
    @JvmField val SA_PROGRESS_CURRENT_SCREEN_5: String
    @JvmField val SA_PROGRESS_CURRENT_SCREEN_4: String
    @JvmField val SA_PROGRESS_CURRENT_SCREEN_3: String
    @JvmField val SA_PROGRESS_CURRENT_SCREEN_2: String
    @JvmField val SA_PROGRESS_CURRENT_SCREEN_13: String
    @JvmField val SA_PROGRESS_CURRENT_SCREEN_12: String
    @JvmField val SA_PROGRESS_CURRENT_SCREEN_11: String
    @JvmField val SA_PROGRESS_CURRENT_SCREEN_10: String
    @JvmField val SA_PROGRESS_CURRENT_SCREEN_1: String
    @JvmField val SA_BUSINESS_CODE: String
    @JvmField val REPATRIATE_FUND_MODEL: String
    @JvmField val REJECTED: String
    @JvmField val REDUCE_MOTION: String
    @JvmField val RAAST_POPUP_SHOWN_TIME: String
    @JvmField val QR_SCAN_RESULT: String
    @JvmField val QR_SCAN_REQUEST: String
    @JvmField val PROFILE_IMAGE_PATH: String
    @JvmField val PROFILE_GRAD_NUMBER: String
    @JvmField val PREV_THEME: String
    @JvmField val PREFERENCE_NAME: String
    @JvmField val POSTED: String
    @JvmField val PIN_RESULT: String
    @JvmField val PIN_REQUEST: String
    @JvmField val PENDING: String
    @JvmField val PAYEE_CHANGED: String
    @JvmField val ONE_TIME_PAYEE_USERID: String
    @JvmField val NICK_NAME: String
    @JvmField val NEVER_SHOW_RAAST_POPUP: String
    @JvmField val MY_ALERT_EMAIL_RESULT: String
    @JvmField val MY_ALERT_EMAIL_REQUEST: String
    @JvmField val LUCKY_DRAW_SHOWN_TIME: String
    @JvmField val LOGIN_USERNAME: String
    @JvmField val LOGIN_COUNT: String
    @JvmField val LOCK_PAY_TO_ANY_BANK_SEL: String
    @JvmField val LOCAL_SEARCH: String
    @JvmField val LAST_DATE: String
    @JvmField val KEY_VIRTUAL_ASSISTANT_SAVED_DATE: String
    @JvmField val KEY_VIRTUAL_ASSISTANT_NEXT_DATE: String
    @JvmField val KEY_UPI_DEFAULT_CARD: String
    @JvmField val KEY_QR_SIGNUP_STRING: String
    @JvmField val KEY_IS_MOCK: String
    @JvmField val KEY_IS_LIVE: String
    @JvmField val KEY_DEFAULT_CARD: String
    @JvmField val IS_MIGRATED_FROM_FIREBASE: String
    @JvmField val IS_DEFAULT_DASHBOARD_OLD: String
    @JvmField val IN_CLEARING: String
    @JvmField val INTRO_SCREEN_WATCH: String
    @JvmField val INTRO_SCREEN_REPATRIATE_FUND: String
    @JvmField val INTRO_SCREEN_RAAST: String
    @JvmField val INTRO_SCREEN_DEPOSIT_CHEQUE: String
    @JvmField val GO_TO_SET_QR_PIN: String
    @JvmField val GO_GREEN: String
    @JvmField val FIRST_LOG_IN: String
    @JvmField val FINGERPRINT_TOKEN: String
    @JvmField val FINGERPRINT_ENABLED: String
    @JvmField val FEATURE_VIDEO_SEEN: String
    @JvmField val FEATURE_SCREEN_SEEN: String
    @JvmField val EXTRA_USERNAME: String
    @JvmField val EXTRA_INSIDE: String
    @JvmField val END_DATE_RESULT: String
    @JvmField val EMPTY_STRING: String
    @JvmField val DUE_DATE: String
    @JvmField val CLEARED: String

    // Every key is decoded from the packed string table when the object is initialized.
    init {
        // Runs once, before every decodeString call in this block.
        initDecoder()
        // Each block computes a table start, a key char and a length; Int.toChar keeps only the
        // low 16 bits. Here Color.green(0) is 0 and getPackedPositionGroup(0L) is 0. A running
        // uptime compares to 1, so the key literal drops by one. The entry spans 0 to 28.
        WIDGETS_DASHBOARD_BANNER_SHOWN_TIME = run {
            val offset = Color.green(0)
            val key = (58845 - SystemClock.uptimeMillis().compareTo(0L)).toChar()
            val length = ExpandableListView.getPackedPositionGroup(0L) + 28
            // decodeString returns its string through this one-slot array. The cast below throws
            // if the slot is left null or holds a non-String. intern hands back the pooled
            // instance, so equal text decoded twice is one String object.
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, key, length, out)
            (out[0] as String).intern()
        }
        // lastIndexOf on an empty string is -1, so the offset is 28. getEdgeSlop is far below
        // 65536, so shifting it right by 16 gives key 0. The 18 chars start where the previous
        // entry ended and run to 46.
        VOICE_COMMAND_PREF = run {
            val offset = TextUtils.lastIndexOf("", '0') + 29
            val key = (ViewConfiguration.getEdgeSlop() shr 16).toChar()
            val length = 18 - Color.blue(0)
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, key, length, out)
            (out[0] as String).intern()
        }
        // The offset is -1 + 47 = 46. A packed value of 0 is a group position, so
        // getPackedPositionChild(0L) is -1 and the length is 12, ending at 58.
        USER_CONSENT = run {
            val offset = TextUtils.lastIndexOf("", '0') + 47
            val key = (63515 - AudioTrack.getMaxVolume().compareTo(0.0f)).toChar()
            val length = ExpandableListView.getPackedPositionChild(0L) + 13
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, key, length, out)
            (out[0] as String).intern()
        }
        // currentThreadTimeMillis is never negative, so compareTo(-1L) gives 1 and the offset is
        // 58. getMaximumDrawingCacheSize is below 2^24, so shifting it by 24 leaves the key
        // literal unchanged. With positive CPU time the length is 13 - 1 = 12, ending at 70.
        URL_POSITION = run {
            val offset = SystemClock.currentThreadTimeMillis().compareTo(-1L) + 57
            val key = (26217 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar()
            val length = 13 - android.os.Process.getElapsedCpuTime().compareTo(0L)
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, key, length, out)
            (out[0] as String).intern()
        }
        // getModifierMetaStateMask has all of its low eight bits set, so toByte() is -1. That
        // gives offset 69 - (-1) = 70 and length 14 - (-1) = 15, ending at 85. Any change to a
        // literal beside such a call must allow for the call's sign.
        UBL_CREDIT_CARD = run {
            val offset = 69 - KeyEvent.getModifierMetaStateMask().toByte()
            val key = (1 - android.os.Process.getElapsedCpuTime().compareTo(0L)).toChar()
            val length = 14 - ExpandableListView.getPackedPositionChild(0L)
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, key, length, out)
            (out[0] as String).intern()
        }
        // convertQuartSecToDecDegrees(0) is 0.0, so compareTo gives key 0. myTid() shifted right
        // by 22 is 0 for any id below 2^22, so the length is 12, ending at 97.
        UBL_CASH_LINE = run {
            val offset = 85 - View.MeasureSpec.getMode(0)
            val key = CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0).toChar()
            val length = (android.os.Process.myTid() shr 22) + 12
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, key, length, out)
            (out[0] as String).intern()
        }
        // getPackedPositionChild(0L) is -1, so the offset is 96 + 1 = 97. Color.argb(0, 0, 0, 0)
        // is 0, so the entry covers 21 chars, to 118.
        TRANS_FROM_ACCOUNT_LIMIT = run {
            val offset = 96 - ExpandableListView.getPackedPositionChild(0L)
            val key = (44585 - TypedValue.complexToFloat(0).compareTo(0.0f)).toChar()
            val length = Color.argb(0, 0, 0, 0) + 21
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, key, length, out)
            (out[0] as String).intern()
        }
        // indexOf of a char in empty text is -1, giving offset 118. getOffsetAfter at offset 0 of
        // empty text returns 0, which is the key. The 7 chars end at 125.
        TNC_ACCEPTED = run {
            val offset = TextUtils.indexOf("", '0', 0) + 119
            val key = TextUtils.getOffsetAfter("", 0).toChar()
            val length = 7 - (android.os.Process.myTid() shr 22)
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, key, length, out)
            (out[0] as String).intern()
        }
        // The four-argument lastIndexOf returns -1 on empty text, so the length is 6 - 1 = 5,
        // spanning 125 to 130.
        THEME = run {
            val offset = Color.argb(0, 0, 0, 0) + 125
            val key = (View.MeasureSpec.getMode(0) + 40933).toChar()
            val length = TextUtils.lastIndexOf("", '0', 0, 0) + 6
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, key, length, out)
            (out[0] as String).intern()
        }
        // getPackedPositionForChild sets the sign bit of the packed long, so compareTo(0L) is -1
        // and the offset is 130. getGidForName returns -1 for an unknown name, so the length is 3,
        // ending at 133. getBitsPerPixel(0) is -1, so the key literal drops by one.
        TDR_MAHANA_AMDANI = run {
            val offset = ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 131
            val key = (ImageFormat.getBitsPerPixel(0) + 4413).toChar()
            val length = 2 - android.os.Process.getGidForName("")
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, key, length, out)
            (out[0] as String).intern()
        }
        // getMinVolume is 0.0f, so compareTo gives 0: offset 133, length 3, ending at 136. The key
        // adds the -1 byte of the meta mask to its literal.
        TDR_CERTIFICATE_OF_DEPOSIT = run {
            val offset = 133 - AudioTrack.getMinVolume().compareTo(0.0f)
            val key = (KeyEvent.getModifierMetaStateMask().toByte() + 4662).toChar()
            val length = 3 - TextUtils.getTrimmedLength("")
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, key, length, out)
            (out[0] as String).intern()
        }
        // getMirror('0') returns '0' unchanged, code 48, so the offset is 136. getBitsPerPixel(0)
        // is -1, giving length 17 and an end at 153.
        START_DATE_RESULT = run {
            val offset = AndroidCharacter.getMirror('0').code + 88
            val key = (TextUtils.indexOf("", '0', 0) + 1).toChar()
            val length = 16 - ImageFormat.getBitsPerPixel(0)
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, key, length, out)
            (out[0] as String).intern()
        }
        // The packed type of 0 is the group type, 0, so the offset is 153. The key is -1 - (-1) =
        // 0, and 18 chars take the table to 171.
        SINGLE_DATE_RESULT = run {
            val offset = ExpandableListView.getPackedPositionType(0L) + 153
            val key = (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar()
            val length = TextUtils.getOffsetBefore("", 0) + 18
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, key, length, out)
            (out[0] as String).intern()
        }
        // The double-tap timeout shifted by 16 is 0, so the offset is 171. PointF.length(0, 0) is
        // 0.0f, giving key 0, and the length is -1 + 20 = 19, ending at 190.
        SINGLE_DATE_REQUEST = run {
            val offset = 171 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
            val key = PointF.length(0.0f, 0.0f).compareTo(0.0f).toChar()
            val length = TextUtils.indexOf("", '0', 0) + 20
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, key, length, out)
            (out[0] as String).intern()
        }
        // The offset is 190. A positive elapsedRealtimeNanos takes 1 off the key literal. The 20
        // chars end at 210.
        SHOW_DISCOUNT_BANNER = run {
            val offset = Color.argb(0, 0, 0, 0) + 190
            val key = (61720 - SystemClock.elapsedRealtimeNanos().compareTo(0L)).toChar()
            val length = (ViewConfiguration.getLongPressTimeout() shr 16) + 20
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, key, length, out)
            (out[0] as String).intern()
        }
        // A positive scroll friction compares to 1, giving offset 210. indexOf with an empty
        // needle returns its start, 0, so the key literal stays as written. The 23 chars end at
        // 233.
        SHOW_AGRI_SCHEME_DIALOG = run {
            val offset = ViewConfiguration.getScrollFriction().compareTo(0.0f) + 209
            val key = (59026 - TextUtils.indexOf("", "", 0)).toChar()
            val length = Color.argb(0, 0, 0, 0) + 23
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, key, length, out)
            (out[0] as String).intern()
        }
        // The offset is 233 - 0 = 233 and the key is 0; the 7 chars end at 240.
        SHARED_PREFS_FILENAME = run {
            val offset = 233 - PointF.length(0.0f, 0.0f).compareTo(0.0f)
            val key = TextUtils.getOffsetBefore("", 0).toChar()
            val length = Color.blue(0) + 7
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, key, length, out)
            (out[0] as String).intern()
        }
        // The tap timeout shifted by 16 is 0, giving offset 240. The four-argument lastIndexOf is
        // -1, so the key is 0. getDeadChar(0, 0) returns the accent, 0, because the char equals
        // it, so the 15 chars end at 255.
        SESSION_EXPIRED = run {
            val offset = (ViewConfiguration.getTapTimeout() shr 16) + 240
            val key = (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar()
            val length = KeyEvent.getDeadChar(0, 0) + 15
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, key, length, out)
            (out[0] as String).intern()
        }
        // The offset is 255, the key is 0, and makeMeasureSpec(0, 0) is 0, so the 17 chars end at
        // 272.
        SELECTED_LANGUAGE = run {
            val offset = 255 - KeyEvent.getDeadChar(0, 0)
            val key = ExpandableListView.getPackedPositionGroup(0L).toChar()
            val length = 17 - View.MeasureSpec.makeMeasureSpec(0, 0)
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, key, length, out)
            (out[0] as String).intern()
        }
        // The screen entries from here are one or two chars each, packed back to back. This one
        // spans 272 to 273, since getMirror('0').code is 48 and a positive global-action timeout
        // compares to 1.
        SA_PROGRESS_CURRENT_SCREEN_9 = run {
            val offset = AndroidCharacter.getMirror('0').code + 224
            val key = TypedValue.complexToFloat(0).compareTo(0.0f).toChar()
            val length = ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, key, length, out)
            (out[0] as String).intern()
        }
        // combineMeasuredStates(0, 0) and resolveSizeAndState(0, 0, 0) are both 0, so this is one
        // char at 273. A positive scroll friction takes 1 off the key literal.
        SA_PROGRESS_CURRENT_SCREEN_8 = run {
            val offset = View.combineMeasuredStates(0, 0) + 273
            val key = (43841 - ViewConfiguration.getScrollFriction().compareTo(0.0f)).toChar()
            val length = 1 - View.resolveSizeAndState(0, 0, 0)
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, key, length, out)
            (out[0] as String).intern()
        }
        // The offset is 273 - (-1) = 274 and the length is 49 - 48 = 1.
        SA_PROGRESS_CURRENT_SCREEN_7 = run {
            val offset = 273 - ImageFormat.getBitsPerPixel(0)
            val key = (63338 - TextUtils.getOffsetAfter("", 0)).toChar()
            val length = 49 - AndroidCharacter.getMirror('0').code
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, key, length, out)
            (out[0] as String).intern()
        }
        // The offset is 1 + 274 = 275. getPackedPositionChild takes 1 off the key literal, and the
        // shifted drawing-cache size leaves a length of 1.
        SA_PROGRESS_CURRENT_SCREEN_6 = run {
            val offset = ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 274
            val key = (ExpandableListView.getPackedPositionChild(0L) + 34236).toChar()
            val length = 1 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, key, length, out)
            (out[0] as String).intern()
        }
        // The shifted edge slop is 0, giving 276. The key adds the -1 from lastIndexOf, and a min
        // volume equal to 0 leaves a length of 0 + 1.
        SA_PROGRESS_CURRENT_SCREEN_5 = run {
            val offset = (ViewConfiguration.getEdgeSlop() shr 16) + 276
            val key = (TextUtils.lastIndexOf("", '0', 0, 0) + 52851).toChar()
            val length = AudioTrack.getMinVolume().compareTo(0.0f) + 1
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, key, length, out)
            (out[0] as String).intern()
        }
        // The offset is 277, and the key is 0 because the shifted fling velocity is 0. myPid() is
        // below 2^22, so the length is 1.
        SA_PROGRESS_CURRENT_SCREEN_4 = run {
            val offset = (ViewConfiguration.getJumpTapTimeout() shr 16) + 277
            val key = (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
            val length = (android.os.Process.myPid() shr 22) + 1
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, key, length, out)
            (out[0] as String).intern()
        }
        // The offset is 278 - 0 and the key adds 0 for an unknown key name. A positive uptime
        // gives the length of 1.
        SA_PROGRESS_CURRENT_SCREEN_3 = run {
            val offset = 278 - TextUtils.indexOf("", "", 0, 0)
            val key = (KeyEvent.keyCodeFromString("") + 47448).toChar()
            val length = SystemClock.uptimeMillis().compareTo(0L)
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, key, length, out)
            (out[0] as String).intern()
        }
        // The offset is 279 and getAbsoluteGravity(0, 0) is 0. The key-repeat delay shifted by 16
        // is 0, so the length is 1, ending at 280.
        SA_PROGRESS_CURRENT_SCREEN_2 = run {
            val offset = 279 - (ViewConfiguration.getLongPressTimeout() shr 16)
            val key = (39549 - Gravity.getAbsoluteGravity(0, 0)).toChar()
            val length = 1 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, key, length, out)
            (out[0] as String).intern()
        }
        // getPackedPositionForGroup(0) is 0, giving 280. The length is 50 - 48 = 2, ending at 282.
        // The remaining screen entries up to 288 are two chars wide.
        SA_PROGRESS_CURRENT_SCREEN_13 = run {
            val offset = ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 280
            val key = (30597 - AudioTrack.getMaxVolume().compareTo(0.0f)).toChar()
            val length = 50 - AndroidCharacter.getMirror('0').code
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, key, length, out)
            (out[0] as String).intern()
        }
        // The offset is 282. The three-argument lastIndexOf is -1, which adds 1 to the key
        // literal. The length of 2 ends at 284.
        SA_PROGRESS_CURRENT_SCREEN_12 = run {
            val offset = 282 - (ViewConfiguration.getPressedStateDuration() shr 16)
            val key = (36984 - TextUtils.lastIndexOf("", '0', 0)).toChar()
            val length = 2 - ExpandableListView.getPackedPositionType(0L)
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, key, length, out)
            (out[0] as String).intern()
        }
        // The offset is 284. The key is 48 - 48 = 0, and the trimmed length of empty text is 0, so
        // the length is 2, ending at 286.
        SA_PROGRESS_CURRENT_SCREEN_11 = run {
            val offset = 284 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
            val key = (AndroidCharacter.getMirror('0').code - 48).toChar()
            val length = 2 - TextUtils.getTrimmedLength("")
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, key, length, out)
            (out[0] as String).intern()
        }
        // The offset is 286, the key literal loses 1, and the length of 2 ends at 288.
        SA_PROGRESS_CURRENT_SCREEN_10 = run {
            val offset = ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 286
            val key = (ExpandableListView.getPackedPositionChild(0L) + 42681).toChar()
            val length = 2 - Color.green(0)
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, key, length, out)
            (out[0] as String).intern()
        }
        // resolveSize(0, 0) is 0, so this is one char at 288. The screen entries sit in the table
        // in declaration order 9, 8, 7, 6, 5, 4, 3, 2, 13, 12, 11, 10, 1, not in numeric order.
        SA_PROGRESS_CURRENT_SCREEN_1 = run {
            val offset = View.resolveSize(0, 0) + 288
            val key = (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
            val length = (ViewConfiguration.getPressedStateDuration() shr 16) + 1
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, key, length, out)
            (out[0] as String).intern()
        }
        // keyCodeFromString of an unknown name is 0, giving 289. The length is 4 - 1 = 3, ending
        // at 292.
        SA_BUSINESS_CODE = run {
            val offset = KeyEvent.keyCodeFromString("") + 289
            val key = (TextUtils.indexOf("", '0', 0) + 1).toChar()
            val length = 4 - SystemClock.currentThreadTimeMillis().compareTo(-1L)
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, key, length, out)
            (out[0] as String).intern()
        }
        // getGidForName("") is -1, so the offset is 291 + 1 = 292. The 21 chars end at 313.
        REPATRIATE_FUND_MODEL = run {
            val offset = 291 - android.os.Process.getGidForName("")
            val key = (ViewConfiguration.getTapTimeout() shr 16).toChar()
            val length = TextUtils.lastIndexOf("", '0', 0, 0) + 22
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, key, length, out)
            (out[0] as String).intern()
        }
        // The window touch slop shifted by 8 and the double-tap timeout shifted by 16 are both 0,
        // giving offset 313, key 0 and length 8, ending at 321.
        REJECTED = run {
            val offset = (ViewConfiguration.getWindowTouchSlop() shr 8) + 313
            val key = (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar()
            val length = 8 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, key, length, out)
            (out[0] as String).intern()
        }
        // The offset is 320 - (-1) = 321, and the 13 chars end at 334.
        REDUCE_MOTION = run {
            val offset = 320 - TextUtils.indexOf("", '0', 0, 0)
            val key = (5094 - ExpandableListView.getPackedPositionType(0L)).toChar()
            val length = 13 - TextUtils.getOffsetAfter("", 0)
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, key, length, out)
            (out[0] as String).intern()
        }
        // The offset is 334. convertQuartSecToDecDegrees(0) compares equal to 0.0, so the key
        // literal is kept. The length is -1 + 23 = 22, ending at 356.
        RAAST_POPUP_SHOWN_TIME = run {
            val offset = KeyEvent.keyCodeFromString("") + 334
            val key = (59089 - CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0)).toChar()
            val length = TextUtils.lastIndexOf("", '0') + 23
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, key, length, out)
            (out[0] as String).intern()
        }
        // The offset is 356 and the key is 0, since the shifted pressed-state duration is 0. The
        // 14 chars end at 370.
        QR_SCAN_RESULT = run {
            val offset = CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0) + 356
            val key = (ViewConfiguration.getPressedStateDuration() shr 16).toChar()
            val length = 14 - TextUtils.getOffsetAfter("", 0)
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, key, length, out)
            (out[0] as String).intern()
        }
        // getThreadPriority returns -20..19, so adding 20 and shifting by 6 gives 0 and the offset
        // is 370. MeasureSpec.getSize(0) is 0, so the 15 chars end at 385.
        QR_SCAN_REQUEST = run {
            val offset = 370 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)
            val key = ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 14798).toChar()
            val length = 15 - View.MeasureSpec.getSize(0)
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, key, length, out)
            (out[0] as String).intern()
        }
        // The offset is 385, and the alpha of color 0 is 0, which is the key. The 7 chars end at
        // 392.
        PROFILE_IMAGE_PATH = run {
            val offset = KeyEvent.keyCodeFromString("") + 385
            val key = Color.alpha(0).toChar()
            val length = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 7
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, key, length, out)
            (out[0] as String).intern()
        }
        // The offset is 392. axisFromString returns -1 for an unknown name, which lowers the key
        // literal. The 19 chars end at 411.
        PROFILE_GRAD_NUMBER = run {
            val offset = TextUtils.getOffsetAfter("", 0) + 392
            val key = (MotionEvent.axisFromString("") + 20542).toChar()
            val length = 19 - ExpandableListView.getPackedPositionGroup(0L)
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, key, length, out)
            (out[0] as String).intern()
        }
        // The offset is 411 and the key is 0. Color.red(0) is 0, so the 10 chars end at 421.
        PREV_THEME = run {
            val offset = 411 - TextUtils.getOffsetBefore("", 0)
            val key = View.MeasureSpec.makeMeasureSpec(0, 0).toChar()
            val length = Color.red(0) + 10
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, key, length, out)
            (out[0] as String).intern()
        }
        // A positive zoom-controls timeout compares to 1, giving 421. The length is 8 - 1 = 7,
        // ending at 428.
        PREFERENCE_NAME = run {
            val offset = ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 420
            val key = (49241 - View.MeasureSpec.getSize(0)).toChar()
            val length = TextUtils.indexOf("", '0', 0, 0) + 8
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, key, length, out)
            (out[0] as String).intern()
        }
        // The offset is 428 and the key literal gains 1. The length is 5 - (-1) = 6, ending at
        // 434.
        POSTED = run {
            val offset = (ViewConfiguration.getFadingEdgeLength() shr 16) + 428
            val key = (48028 - ExpandableListView.getPackedPositionChild(0L)).toChar()
            val length = 5 - MotionEvent.axisFromString("")
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, key, length, out)
            (out[0] as String).intern()
        }
        // The offset is -1 + 435 = 434, and the 10 chars end at 444.
        PIN_RESULT = run {
            val offset = TextUtils.lastIndexOf("", '0') + 435
            val key = (44669 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar()
            val length = Color.argb(0, 0, 0, 0) + 10
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, key, length, out)
            (out[0] as String).intern()
        }
        // The offset is 444 and the shifted fading-edge length adds 0 to the key. The 11 chars end
        // at 455.
        PIN_REQUEST = run {
            val offset = Color.blue(0) + 444
            val key = ((ViewConfiguration.getFadingEdgeLength() shr 16) + 53216).toChar()
            val length = TextUtils.getOffsetAfter("", 0) + 11
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, key, length, out)
            (out[0] as String).intern()
        }
        // The offset is 456 - 1 = 455. A positive elapsedRealtime makes the key 1 - 1 = 0. The 7
        // chars end at 462.
        PENDING = run {
            val offset = 456 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)
            val key = (1 - SystemClock.elapsedRealtime().compareTo(0L)).toChar()
            val length = (ViewConfiguration.getLongPressTimeout() shr 16) + 7
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, key, length, out)
            (out[0] as String).intern()
        }
        // The offset is 462, and the key literal gains 1 from a non-negative thread time. The 13
        // chars end at 475.
        PAYEE_CHANGED = run {
            val offset = (ViewConfiguration.getPressedStateDuration() shr 16) + 462
            val key = (SystemClock.currentThreadTimeMillis().compareTo(-1L) + 53630).toChar()
            val length = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 13
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, key, length, out)
            (out[0] as String).intern()
        }
        // getDefaultSize(0, 0) and normalizeMetaState(0) are both 0, so this is 17 chars at 475,
        // ending at 492.
        ONE_TIME_PAYEE_USERID = run {
            val offset = 475 - View.getDefaultSize(0, 0)
            val key = (1 - android.os.Process.getElapsedCpuTime().compareTo(0L)).toChar()
            val length = 17 - KeyEvent.normalizeMetaState(0)
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, key, length, out)
            (out[0] as String).intern()
        }
        // The offset is 492. A positive elapsedRealtime compared to 0, minus 1, gives key 0. The
        // length is -1 + 8 = 7, ending at 499.
        NICK_NAME = run {
            val offset = ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 492
            val key = (SystemClock.elapsedRealtime().compareTo(0L) - 1).toChar()
            val length = TextUtils.lastIndexOf("", '0', 0) + 8
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, key, length, out)
            (out[0] as String).intern()
        }
        // The offset is 499 because myPid() is below 2^22. getMaxKeyCode is far below 65536, so
        // the 22 chars end at 521.
        NEVER_SHOW_RAAST_POPUP = run {
            val offset = 499 - (android.os.Process.myPid() shr 22)
            val key = (TextUtils.indexOf("", "", 0) + 54113).toChar()
            val length = 22 - (KeyEvent.getMaxKeyCode() shr 16)
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, key, length, out)
            (out[0] as String).intern()
        }
        // The offset is 521 and the key literal gains 1. The 21 chars end at 542.
        MY_ALERT_EMAIL_RESULT = run {
            val offset = 521 - AudioTrack.getMinVolume().compareTo(0.0f)
            val key = (13045 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar()
            val length = 21 - Color.argb(0, 0, 0, 0)
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, key, length, out)
            (out[0] as String).intern()
        }
        // The offset is 542. getCapsMode with no requested modes returns 0, so the 22 chars end at
        // 564.
        MY_ALERT_EMAIL_REQUEST = run {
            val offset = ExpandableListView.getPackedPositionType(0L) + 542
            val key = (TextUtils.lastIndexOf("", '0', 0, 0) + 46713).toChar()
            val length = TextUtils.getCapsMode("", 0, 0) + 22
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, key, length, out)
            (out[0] as String).intern()
        }
        // With positive CPU time the offset is 1 + 563 = 564, and with a positive elapsedRealtime
        // the length is 1 + 20 = 21, ending at 585. getMode(0) gives key 0.
        LUCKY_DRAW_SHOWN_TIME = run {
            val offset = android.os.Process.getElapsedCpuTime().compareTo(0L) + 563
            val key = View.MeasureSpec.getMode(0).toChar()
            val length = SystemClock.elapsedRealtime().compareTo(0L) + 20
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, key, length, out)
            (out[0] as String).intern()
        }
        // The offset is 585, and the 14 chars end at 599.
        LOGIN_USERNAME = run {
            val offset = (android.os.Process.myPid() shr 22) + 585
            val key = (TextUtils.getOffsetBefore("", 0) + 27073).toChar()
            val length = (ViewConfiguration.getPressedStateDuration() shr 16) + 14
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, key, length, out)
            (out[0] as String).intern()
        }
        // The offset is 599. The scroll-bar size shifted by 8 is 0, so the 11 chars end at 610.
        LOGIN_COUNT = run {
            val offset = 599 - TextUtils.indexOf("", "", 0)
            val key = ((android.os.Process.myPid() shr 22) + 63032).toChar()
            val length = (ViewConfiguration.getScrollBarSize() shr 8) + 11
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, key, length, out)
            (out[0] as String).intern()
        }
        // The offset is 610, and the -1 meta-mask byte takes 1 off the key literal. The 14 chars
        // end at 624.
        LOCK_PAY_TO_ANY_BANK_SEL = run {
            val offset = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 610
            val key = (KeyEvent.getModifierMetaStateMask().toByte() + 61394).toChar()
            val length = 14 - (ViewConfiguration.getWindowTouchSlop() shr 8)
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, key, length, out)
            (out[0] as String).intern()
        }
        // The offset is -1 + 625 = 624, and the 4 chars end at 628.
        LOCAL_SEARCH = run {
            val offset = TextUtils.lastIndexOf("", '0') + 625
            val key = (60206 - TextUtils.indexOf("", "")).toChar()
            val length = 4 - TextUtils.getOffsetAfter("", 0)
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, key, length, out)
            (out[0] as String).intern()
        }
        // With a positive elapsedRealtimeNanos the offset is 629 - 1 = 628. The 9 chars end at
        // 637.
        LAST_DATE = run {
            val offset = 629 - SystemClock.elapsedRealtimeNanos().compareTo(0L)
            val key = (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
            val length = TextUtils.getOffsetAfter("", 0) + 9
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, key, length, out)
            (out[0] as String).intern()
        }
        // The offset is 637, and the 32 chars end at 669.
        KEY_VIRTUAL_ASSISTANT_SAVED_DATE = run {
            val offset = View.MeasureSpec.getMode(0) + 637
            val key = (Color.argb(0, 0, 0, 0) + 19647).toChar()
            val length = TextUtils.indexOf("", "", 0) + 32
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, key, length, out)
            (out[0] as String).intern()
        }
        // The offset is 669. The length is 0 + 31 = 31, ending at 700.
        KEY_VIRTUAL_ASSISTANT_NEXT_DATE = run {
            val offset = 669 - TextUtils.getTrimmedLength("")
            val key = ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 33225).toChar()
            val length = CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0) + 31
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, key, length, out)
            (out[0] as String).intern()
        }
        // Drawable.resolveOpacity(0, 0) returns the shared opacity, 0, giving 700. The 7 chars end
        // at 707.
        KEY_UPI_DEFAULT_CARD = run {
            val offset = Drawable.resolveOpacity(0, 0) + 700
            val key = (ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 3219).toChar()
            val length = View.getDefaultSize(0, 0) + 7
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, key, length, out)
            (out[0] as String).intern()
        }
        // The offset is 707, and the 7 chars end at 714.
        KEY_QR_SIGNUP_STRING = run {
            val offset = TextUtils.getCapsMode("", 0, 0) + 707
            val key = (TextUtils.indexOf("", "", 0, 0) + 24723).toChar()
            val length = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 7
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, key, length, out)
            (out[0] as String).intern()
        }
        // The offset is 714. The length is -1 + 7 = 6, ending at 720.
        KEY_IS_MOCK = run {
            val offset = 714 - TextUtils.getCapsMode("", 0, 0)
            val key = (26431 - KeyEvent.keyCodeFromString("")).toChar()
            val length = TextUtils.lastIndexOf("", '0', 0) + 7
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, key, length, out)
            (out[0] as String).intern()
        }
        // The offset is 721 - 1 = 720, the key is 48 - 48 = 0, and the 6 chars end at 726.
        KEY_IS_LIVE = run {
            val offset = 721 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L)
            val key = (48 - AndroidCharacter.getMirror('0').code).toChar()
            val length = KeyEvent.getDeadChar(0, 0) + 6
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, key, length, out)
            (out[0] as String).intern()
        }
        // The offset is 725 - (-1) = 726. Color.rgb(0, 0, 0) is opaque black, -16777216, so the
        // length is -16777209 + 16777216 = 7, ending at 733.
        KEY_DEFAULT_CARD = run {
            val offset = 725 - TextUtils.lastIndexOf("", '0', 0, 0)
            val key = (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
            val length = -16777209 - Color.rgb(0, 0, 0)
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, key, length, out)
            (out[0] as String).intern()
        }
        // The offset is 733 and the key is 0. The length is 1 + 24 = 25, ending at 758.
        IS_MIGRATED_FROM_FIREBASE = run {
            val offset = View.resolveSize(0, 0) + 733
            val key = KeyEvent.getDeadChar(0, 0).toChar()
            val length = ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 24
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, key, length, out)
            (out[0] as String).intern()
        }
        // The offset is 758 and Color.red(0) gives key 0. complexToFloat(0) is 0.0f, so the 24
        // chars end at 782.
        IS_DEFAULT_DASHBOARD_OLD = run {
            val offset = CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0) + 758
            val key = Color.red(0).toChar()
            val length = 24 - TypedValue.complexToFloat(0).compareTo(0.0f)
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, key, length, out)
            (out[0] as String).intern()
        }
        // The offset is 782, and -1 + 1 gives key 0. resolveSizeAndState(0, 0, 0) is 0, so the 11
        // chars end at 793.
        IN_CLEARING = run {
            val offset = Drawable.resolveOpacity(0, 0) + 782
            val key = (TextUtils.lastIndexOf("", '0') + 1).toChar()
            val length = View.resolveSizeAndState(0, 0, 0) + 11
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, key, length, out)
            (out[0] as String).intern()
        }
        // The offset is 793, and keyCodeFromString("") gives key 0. The 18 chars end at 811.
        INTRO_SCREEN_WATCH = run {
            val offset = 793 - Gravity.getAbsoluteGravity(0, 0)
            val key = KeyEvent.keyCodeFromString("").toChar()
            val length = TextUtils.getTrimmedLength("") + 18
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, key, length, out)
            (out[0] as String).intern()
        }
        // The offset is 811, and the 28 chars end at 839.
        INTRO_SCREEN_REPATRIATE_FUND = run {
            val offset = 811 - View.MeasureSpec.getMode(0)
            val key = (36865 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar()
            val length = 28 - View.resolveSizeAndState(0, 0, 0)
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, key, length, out)
            (out[0] as String).intern()
        }
        // The offset is 839. -16777216 - Color.rgb(0, 0, 0) cancels to key 0. The 18 chars end at
        // 857.
        INTRO_SCREEN_RAAST = run {
            val offset = TextUtils.indexOf("", "", 0) + 839
            val key = (-16777216 - Color.rgb(0, 0, 0)).toChar()
            val length = (KeyEvent.getMaxKeyCode() shr 16) + 18
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, key, length, out)
            (out[0] as String).intern()
        }
        // The offset is -1 + 858 = 857, and the 26 chars end at 883.
        INTRO_SCREEN_DEPOSIT_CHEQUE = run {
            val offset = TextUtils.lastIndexOf("", '0') + 858
            val key = (View.combineMeasuredStates(0, 0) + 27330).toChar()
            val length = 26 - (ViewConfiguration.getWindowTouchSlop() shr 8)
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, key, length, out)
            (out[0] as String).intern()
        }
        // The offset is 883, and the 12 chars end at 895.
        GO_TO_SET_QR_PIN = run {
            val offset = Color.green(0) + 883
            val key = (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar()
            val length = (android.os.Process.myPid() shr 22) + 12
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, key, length, out)
            (out[0] as String).intern()
        }
        // The offset is 895. With a positive elapsedRealtimeNanos the length is 9 - 1 = 8, ending
        // at 903.
        GO_GREEN = run {
            val offset = 895 - Color.blue(0)
            val key = ((android.os.Process.myTid() shr 22) + 25468).toChar()
            val length = 9 - SystemClock.elapsedRealtimeNanos().compareTo(0L)
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, key, length, out)
            (out[0] as String).intern()
        }
        // The offset is -1 + 904 = 903, and the 7 chars end at 910.
        FIRST_LOG_IN = run {
            val offset = TextUtils.lastIndexOf("", '0', 0) + 904
            val key = (20998 - TextUtils.indexOf("", "", 0)).toChar()
            val length = 7 - CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0)
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, key, length, out)
            (out[0] as String).intern()
        }
        // The offset is 1 + 909 = 910 with positive CPU time, the key is 0, and the 7 chars end at
        // 917.
        FINGERPRINT_TOKEN = run {
            val offset = android.os.Process.getElapsedCpuTime().compareTo(0L) + 909
            val key = TextUtils.getTrimmedLength("").toChar()
            val length = (ViewConfiguration.getPressedStateDuration() shr 16) + 7
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, key, length, out)
            (out[0] as String).intern()
        }
        // The offset is 917, and the 7 chars end at 924.
        FINGERPRINT_ENABLED = run {
            val offset = android.os.Process.getElapsedCpuTime().compareTo(0L) + 916
            val key = (Color.red(0) + 47265).toChar()
            val length = (android.os.Process.myPid() shr 22) + 7
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, key, length, out)
            (out[0] as String).intern()
        }
        // The offset is 924, and the 18 chars end at 942.
        FEATURE_VIDEO_SEEN = run {
            val offset = 924 - (ViewConfiguration.getLongPressTimeout() shr 16)
            val key = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
            val length = Color.red(0) + 18
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, key, length, out)
            (out[0] as String).intern()
        }
        // The offset is 942. A positive uptime gives 19 chars, ending at 961.
        FEATURE_SCREEN_SEEN = run {
            val offset = (ViewConfiguration.getFadingEdgeLength() shr 16) + 942
            val key = (29107 - TextUtils.getOffsetAfter("", 0)).toChar()
            val length = SystemClock.uptimeMillis().compareTo(0L) + 18
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, key, length, out)
            (out[0] as String).intern()
        }
        // The offset is 961 and the key is 0. With positive CPU time the 14 chars end at 975.
        EXTRA_USERNAME = run {
            val offset = PointF.length(0.0f, 0.0f).compareTo(0.0f) + 961
            val key = AudioTrack.getMinVolume().compareTo(0.0f).toChar()
            val length = android.os.Process.getElapsedCpuTime().compareTo(0L) + 13
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, key, length, out)
            (out[0] as String).intern()
        }
        // The offset is 975, and the 12 chars end at 987.
        EXTRA_INSIDE = run {
            val offset = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 975
            val key = KeyEvent.normalizeMetaState(0).toChar()
            val length = 12 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L)
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, key, length, out)
            (out[0] as String).intern()
        }
        // The offset is 987, and the 15 chars end at 1002.
        END_DATE_RESULT = run {
            val offset = 987 - (ViewConfiguration.getScrollBarSize() shr 8)
            val key = (TextUtils.indexOf("", "", 0) + 21611).toChar()
            val length = 15 - Drawable.resolveOpacity(0, 0)
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, key, length, out)
            (out[0] as String).intern()
        }
        // Assigned directly rather than decoded, so it takes no room in the table: the previous
        // entry ends at 1002 and the next one starts there.
        EMPTY_STRING = ""
        // The offset is 1002, and getBitsPerPixel(0) is -1, so the 16 chars end at 1018.
        DUE_DATE = run {
            val offset = TextUtils.indexOf("", "", 0, 0) + 1002
            val key = Color.argb(0, 0, 0, 0).toChar()
            val length = ImageFormat.getBitsPerPixel(0) + 17
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, key, length, out)
            (out[0] as String).intern()
        }
        // The offset is 1018, and the 31 chars end at 1049.
        DEPOSIT_CHEQUE_POPUP_SHOWN_TIME = run {
            val offset = (ViewConfiguration.getScrollBarSize() shr 8) + 1018
            val key = (216 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar()
            val length = KeyEvent.keyCodeFromString("") + 31
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, key, length, out)
            (out[0] as String).intern()
        }
        // The offset is 1049. Color.rgb(0, 0, 0) + 16777248 gives 32 chars, ending at 1081.
        DEFAULT_DASHBOARD_SELECTION_DONE = run {
            val offset = TextUtils.lastIndexOf("", '0', 0, 0) + 1050
            val key = (21349 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar()
            val length = Color.rgb(0, 0, 0) + 16777248
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, key, length, out)
            (out[0] as String).intern()
        }
        // The offset is 1081 and the key is 0. The 30 chars end at 1111.
        DEFAULT_DASHBOARD_REMIND_COUNT = run {
            val offset = 1081 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L)
            val key = (TextUtils.indexOf("", '0', 0) + 1).toChar()
            val length = PointF.length(0.0f, 0.0f).compareTo(0.0f) + 30
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, key, length, out)
            (out[0] as String).intern()
        }
        // The offset is 1111, and the 35 chars end at 1146.
        DEFAULT_DASHBOARD_BANNER_SHOWN_TIME = run {
            val offset = TypedValue.complexToFloat(0).compareTo(0.0f) + 1111
            val key = (ViewConfiguration.getScrollBarSize() shr 8).toChar()
            val length = (ViewConfiguration.getJumpTapTimeout() shr 16) + 35
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, key, length, out)
            (out[0] as String).intern()
        }
        // The offset is 1146. The length is 33 - 0 = 33, ending at 1179.
        DEBIT_CARD_DISCOUNT_NOTIFICATIONS = run {
            val offset = TypedValue.complexToFloat(0).compareTo(0.0f) + 1146
            val key = (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
            val length = 33 - TypedValue.complexToFloat(0).compareTo(0.0f)
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, key, length, out)
            (out[0] as String).intern()
        }
        // The offset is 1179, the key is -1 - (-1) = 0, and the 12 chars end at 1191.
        // BILL_BARCODE_RESULT and BARCODE below pass this same start, key and length.
        DATE_REQUEST = run {
            val offset = View.MeasureSpec.makeMeasureSpec(0, 0) + 1179
            val key = (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar()
            val length = 12 - (ViewConfiguration.getLongPressTimeout() shr 16)
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, key, length, out)
            (out[0] as String).intern()
        }
        // The offset is 1190 - (-1) = 1191. axisFromString lowers the key literal by 1, and the 21
        // chars end at 1212.
        DASHBOARD_INTRO_SHOWN = run {
            val offset = 1190 - KeyEvent.getModifierMetaStateMask().toByte()
            val key = (MotionEvent.axisFromString("") + 65510).toChar()
            val length = 21 - View.resolveSize(0, 0)
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, key, length, out)
            (out[0] as String).intern()
        }
        // The offset is 1211 + 1 = 1212, the key is 1 - 1 = 0, and the 14 chars end at 1226.
        DASHBOARD_GLOW = run {
            val offset = 1211 - TextUtils.indexOf("", '0', 0)
            val key = (1 - ViewConfiguration.getScrollFriction().compareTo(0.0f)).toChar()
            val length = 14 - TextUtils.getOffsetBefore("", 0)
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, key, length, out)
            (out[0] as String).intern()
        }
        // The offset is 1226, and the 11 chars end at 1237.
        DAILY_LIMIT_DATA_HOLDER = run {
            val offset = 1226 - TextUtils.indexOf("", "", 0, 0)
            val key = (TextUtils.lastIndexOf("", '0', 0, 0) + 32789).toChar()
            val length = 11 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, key, length, out)
            (out[0] as String).intern()
        }
        // The offset is 1237 and the key is 0. The 34 chars end at 1271.
        CREDIT_CARD_DISCOUNT_NOTIFICATIONS = run {
            val offset = 1237 - Color.argb(0, 0, 0, 0)
            val key = View.MeasureSpec.makeMeasureSpec(0, 0).toChar()
            val length = Drawable.resolveOpacity(0, 0) + 34
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, key, length, out)
            (out[0] as String).intern()
        }
        // The offset is 1270 + 1 = 1271, and the 7 chars end at 1278.
        CLEARED = run {
            val offset = 1270 - TextUtils.lastIndexOf("", '0', 0, 0)
            val key = ((ViewConfiguration.getFadingEdgeLength() shr 16) + 60123).toChar()
            val length = 7 - (ViewConfiguration.getWindowTouchSlop() shr 8)
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, key, length, out)
            (out[0] as String).intern()
        }
        // The offset is 1278, and the 7 chars end at 1285.
        CIPHERTEXT_WRAPPER = run {
            val offset = 1278 - (KeyEvent.getMaxKeyCode() shr 16)
            val key = (TextUtils.indexOf("", '0', 0) + 17420).toChar()
            val length = ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 7
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, key, length, out)
            (out[0] as String).intern()
        }
        // The offset is 1285 and the key is 0. The 23 chars end at 1308.
        CIF_TUTORIAL_SHOWN_TIME = run {
            val offset = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 1285
            val key = (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar()
            val length = 23 - Color.alpha(0)
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, key, length, out)
            (out[0] as String).intern()
        }
        // The offset is -1 + 1309 = 1308. Adding 16812008 to Color.rgb(0, 0, 0) keeps the key
        // within char range. The 13 chars end at 1321.
        CHEQUE_SESSION = run {
            val offset = TextUtils.lastIndexOf("", '0', 0) + 1309
            val key = (Color.rgb(0, 0, 0) + 16812008).toChar()
            val length = Color.argb(0, 0, 0, 0) + 13
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, key, length, out)
            (out[0] as String).intern()
        }
        // The offset is 1321 and the key is 0. The 21 chars end at 1342.
        CHEQUE_FRONT = run {
            val offset = 1321 - Gravity.getAbsoluteGravity(0, 0)
            val key = Color.blue(0).toChar()
            val length = (android.os.Process.myPid() shr 22) + 21
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, key, length, out)
            (out[0] as String).intern()
        }
        // The offset is 1342, and the 20 chars end at 1362.
        CHEQUE_BACK = run {
            val offset = 1342 - TextUtils.getCapsMode("", 0, 0)
            val key = (20144 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar()
            val length = Gravity.getAbsoluteGravity(0, 0) + 20
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, key, length, out)
            (out[0] as String).intern()
        }
        // The offset is 1362, and the 14 chars end at 1376.
        CHECK_GO_GREEN = run {
            val offset = 1362 - View.combineMeasuredStates(0, 0)
            val key = (48614 - TextUtils.getOffsetAfter("", 0)).toChar()
            val length = 14 - ExpandableListView.getPackedPositionGroup(0L)
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, key, length, out)
            (out[0] as String).intern()
        }
        // The offset is 1376. The length is 34 - (-1) = 35, ending at 1411.
        CARD_DISCOUNT_NOTIFICATIONS_ENABLED = run {
            val offset = (android.os.Process.myTid() shr 22) + 1376
            val key = TypedValue.complexToFloat(0).compareTo(0.0f).toChar()
            val length = 34 - ImageFormat.getBitsPerPixel(0)
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, key, length, out)
            (out[0] as String).intern()
        }
        // The offset is 1411, and the 7 chars end at 1418.
        BIOMETRIC_ENCRYPTION_KEY = run {
            val offset = 1411 - (KeyEvent.getMaxKeyCode() shr 16)
            val key = PointF.length(0.0f, 0.0f).compareTo(0.0f).toChar()
            val length = (KeyEvent.getMaxKeyCode() shr 16) + 7
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, key, length, out)
            (out[0] as String).intern()
        }
        // This entry steps outside the forward chain: 0 + 1179, key 0 and 12 chars repeat the
        // inputs given for DATE_REQUEST.
        BILL_BARCODE_RESULT = run {
            val offset = KeyEvent.keyCodeFromString("") + 1179
            val key = View.resolveSizeAndState(0, 0, 0).toChar()
            val length = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 12
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, key, length, out)
            (out[0] as String).intern()
        }
        // 1 + 1417 = 1418 resumes the chain where the previous forward entry ended. The key is the
        // literal minus 48, and the 11 chars end at 1429.
        BEFORE_LOGIN = run {
            val offset = SystemClock.elapsedRealtimeNanos().compareTo(0L) + 1417
            val key = (20395 - AndroidCharacter.getMirror('0').code).toChar()
            val length = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 11
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, key, length, out)
            (out[0] as String).intern()
        }
        // The offset is 1179 - 0, the key is 0 and the length is 12 - 0 = 12, again the
        // DATE_REQUEST inputs.
        BARCODE = run {
            val offset = 1179 - View.getDefaultSize(0, 0)
            val key = TextUtils.getOffsetBefore("", 0).toChar()
            val length = 12 - CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0)
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, key, length, out)
            (out[0] as String).intern()
        }
        // The offset is 1429, and 7 - 0 gives 7 chars, ending at 1436.
        ANIMATION_SPEED = run {
            val offset = 1429 - Color.argb(0, 0, 0, 0)
            val key = (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar()
            val length = 7 - (ViewConfiguration.getJumpTapTimeout() shr 16)
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, key, length, out)
            (out[0] as String).intern()
        }
        // The offset is 1436, and the 21 chars end at 1457.
        AMOUNT_COMMENT_RESULT = run {
            val offset = (android.os.Process.myPid() shr 22) + 1436
            val key = (TextUtils.indexOf("", "") + 63974).toChar()
            val length = 21 - KeyEvent.normalizeMetaState(0)
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, key, length, out)
            (out[0] as String).intern()
        }
        // The offset is 1457, and the 22 chars end at 1479.
        AMOUNT_COMMENT_REQUEST = run {
            val offset = 1457 - KeyEvent.keyCodeFromString("")
            val key = (54827 - TextUtils.indexOf("", "", 0)).toChar()
            val length = 22 - (android.os.Process.myPid() shr 22)
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, key, length, out)
            (out[0] as String).intern()
        }
        // The offset is 1480 - 1 = 1479, and the 10 chars end at 1489.
        AFTER_LOGIN = run {
            val offset = 1480 - SystemClock.elapsedRealtime().compareTo(0L)
            val key = (10198 - Color.argb(0, 0, 0, 0)).toChar()
            val length = TypedValue.complexToFloat(0).compareTo(0.0f) + 10
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, key, length, out)
            (out[0] as String).intern()
        }
        // The offset is 1489. The key cancels to 0 as in the other opaque-black sums, and with
        // positive CPU time the 36 chars end at 1525.
        VOICE_COMMAND_HELP_URL = run {
            val offset = 1489 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)
            val key = (-16777216 - Color.rgb(0, 0, 0)).toChar()
            val length = android.os.Process.getElapsedCpuTime().compareTo(0L) + 35
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, key, length, out)
            (out[0] as String).intern()
        }
        // The offset is 1 + 1524 = 1525, and the 26 chars end at 1551.
        FORTANIXOR_SDK_URL_PRODUCTION_ENV = run {
            val offset = SystemClock.elapsedRealtime().compareTo(0L) + 1524
            val key = ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 20608).toChar()
            val length = 26 - CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0)
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, key, length, out)
            (out[0] as String).intern()
        }
        // The offset is -1 + 1552 = 1551, and the 30 chars end at 1581.
        FORTANIXOR_SDK_URL_BETA_ENV = run {
            val offset = ImageFormat.getBitsPerPixel(0) + 1552
            val key = (42791 - KeyEvent.getDeadChar(0, 0)).toChar()
            val length = TextUtils.getTrimmedLength("") + 30
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, key, length, out)
            (out[0] as String).intern()
        }
        // Two decodes build this list, in table order: 11 chars at 1581 first, then 17 chars at
        // 1592.
        LANGUAGES = run {
            val mixedOffset = AudioTrack.getMinVolume().compareTo(0.0f) + 1581
            val mixedKey = (28316 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar()
            val mixedLength = 11 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
            val mixedOut = arrayOfNulls<Any>(1)
            decodeString(mixedOffset, mixedKey, mixedLength, mixedOut)
            // Only the first decoded string goes through formatMixLanguage, after interning, and
            // it becomes the list's second element.
            val mixed = (mixedOut[0] as String).intern().formatMixLanguage()
            // The offset is 1592 and the key is 53446. The 17 chars end at 1609.
            val offset = 1592 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
            val key = (Color.argb(0, 0, 0, 0) + 53446).toChar()
            val length = 17 - AudioTrack.getMinVolume().compareTo(0.0f)
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, key, length, out)
            // The plainly interned string comes first in the list and the formatted one second,
            // the reverse of decode order.
            listOf((out[0] as String).intern(), mixed)
        }
        // The first decode here takes the 4 chars from 1609 to 1613. The touch slop shifted by 8
        // is 0, so its key is 0.
        NOTIFICATION_LANGUAGES = run {
            val mixedOffset = TextUtils.getTrimmedLength("") + 1609
            val mixedKey = (ViewConfiguration.getTouchSlop() shr 8).toChar()
            val mixedLength = PointF.length(0.0f, 0.0f).compareTo(0.0f) + 4
            val mixedOut = arrayOfNulls<Any>(1)
            decodeString(mixedOffset, mixedKey, mixedLength, mixedOut)
            val mixed = (mixedOut[0] as String).intern().formatMixLanguage()
            // This second decode uses the same inputs as the second one in LANGUAGES: 1592, key
            // 53445 + 1 = 53446, and 17 chars.
            val offset = 1592 - (android.os.Process.myTid() shr 22)
            val key = (ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 53445).toChar()
            val length = (android.os.Process.myTid() shr 22) + 17
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, key, length, out)
            listOf((out[0] as String).intern(), mixed)
        }
        // Two two-char entries, at 1613 and 1615, close the table at 1617. The first length is 1 -
        // (-1) = 2, since getBitsPerPixel(0) is -1.
        LANGUAGES_CODES = run {
            val firstOffset = 1613 - Color.argb(0, 0, 0, 0)
            val firstKey = TextUtils.getCapsMode("", 0, 0).toChar()
            val firstLength = 1 - ImageFormat.getBitsPerPixel(0)
            val firstOut = arrayOfNulls<Any>(1)
            decodeString(firstOffset, firstKey, firstLength, firstOut)
            val first = (firstOut[0] as String).intern()
            val secondOffset = 1615 - ExpandableListView.getPackedPositionGroup(0L)
            val secondKey = (ViewConfiguration.getPressedStateDuration() shr 16).toChar()
            val secondLength = 2 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
            val secondOut = arrayOfNulls<Any>(1)
            decodeString(secondOffset, secondKey, secondLength, secondOut)
            listOf(first, (secondOut[0] as String).intern())
        }
        // With guardCounter at 0, next is 1 and debugMark becomes 1, and the odd count skips the
        // branch below. A counter of 1 would give next 2 and enter it.
        val next = guardCounter + 1
        debugMark = next % 128
        // Integrity trap: throws ArithmeticException when the count is even.
        if (next % 2 == 0) {
            // An exception here escapes the object's static initializer. The first access to
            // Constants then fails with ExceptionInInitializerError, and any later access fails as
            // well.
            val trap = 70 / 0
        }
    }
}
