package com.veldarex.shared.constant

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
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

object Constants {

    /**
     * Menu codes
     */
    object MenuCodes {

        private var decoderState = 0
        private const val DECODE_KEY = 220
        private var decodeCounter = 0
        private var decodeParity = 1
        private var flowCounter = 0
        private var flowState = 1

        @JvmField
        val ACCOUNT_STATEMENT: String

        @JvmField
        val ACTIVATE_DEBIT_CARD: String

        @JvmField
        val BILL_MANAGEMENT: String

        @JvmField
        val CARD_MANAGEMENT: String

        @JvmField
        val CERTIFICATES: String

        @JvmField
        val CHEQUE_MANAGEMENT: String

        @JvmField
        val CURRENCY_EXCHANGE: String

        @JvmField
        val DEALS_AND_DISCOUNTS: String

        @JvmField
        val DIGITAL_ACCOUNT_FUNDING: String

        @JvmField
        val DIGITAL_INVOICE: String

        @JvmField
        val DONATIONS_AND_ZAKAT: String

        @JvmField
        val E_TRANSACTION_HISTORY: String

        @JvmField
        val FAVOURITES: String

        @JvmField
        val FEE_PAYMENTS: String

        @JvmField
        val FRANCHISE_PAYMENTS: String

        @JvmField
        val GOVT_ONLINE_PAYMENTS: String

        @JvmField
        val INSURANCE: String

        @JvmField
        val LIST_OF_ACCOUNT: String

        @JvmField
        val MINI_STATEMENT: String

        @JvmField
        val MOBILE_PAYMENTS: String

        @JvmField
        val MUTUAL_FUNDS: String

        @JvmField
        val NPC: String

        @JvmField
        val ONLINE_SHOPPING: String

        @JvmField
        val PAYMENT_REQUESTS: String

        @JvmField
        val PAY_ANYONE: String

        @JvmField
        val PREPAID_SERVICES: String

        @JvmField
        val PROFILE_UPDATE: String

        @JvmField
        val QR_PAY: String

        @JvmField
        val RAAST: String

        @JvmField
        val REMITTANCES: String

        @JvmField
        val ROSHAN_SERVICES: String

        @JvmField
        val SCHEDULE_PAYMENTS: String

        @JvmField
        val TDR: String

        @JvmField
        val TRANSFER_WITHIN_ACCOUNTS: String

        @JvmField
        val T_BILLS: String

        @JvmField
        val UBL_DRIVE: String

        @JvmField
        val WEALTH_MANAGEMENT: String

        @JvmField
        val WITH_HOLDING_TAX_STATEMENT: String

        init {
            initDecoder()

            // Each code is decoded at class load; the decoder writes its result into out[0].
            var out = arrayOfNulls<Any>(1)
            decodeStringWithOffsets(
                TextUtils.getOffsetAfter("", 0) + 79,
                charArrayOf(),
                PointF.length(0.0f, 0.0f).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 } + 4,
                (ViewConfiguration.getJumpTapTimeout() shr 16) + 3,
                false,
                out
            )
            WITH_HOLDING_TAX_STATEMENT = (out[0] as String).intern()

            out = arrayOfNulls<Any>(1)
            decodeString(4 - Color.alpha(0), charArrayOf(), out)
            WEALTH_MANAGEMENT = (out[0] as String).intern()

            out = arrayOfNulls<Any>(1)
            decodeStringWithOffsets(
                79 - android.os.Process.getGidForName(""),
                charArrayOf(),
                4 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                2 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                true,
                out
            )
            UBL_DRIVE = (out[0] as String).intern()

            out = arrayOfNulls<Any>(1)
            decodeString(KeyEvent.normalizeMetaState(0) + 4, charArrayOf(), out)
            T_BILLS = (out[0] as String).intern()

            out = arrayOfNulls<Any>(1)
            decodeString(TextUtils.indexOf("", "") + 4, charArrayOf(), out)
            TRANSFER_WITHIN_ACCOUNTS = (out[0] as String).intern()

            out = arrayOfNulls<Any>(1)
            decodeString(TextUtils.getCapsMode("", 0, 0) + 4, charArrayOf(), out)
            TDR = (out[0] as String).intern()

            out = arrayOfNulls<Any>(1)
            decodeString(
                4 - TypedValue.complexToFloat(0).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 },
                charArrayOf(),
                out
            )
            SCHEDULE_PAYMENTS = (out[0] as String).intern()

            out = arrayOfNulls<Any>(1)
            decodeString(SystemClock.uptimeMillis().compareTo(0L) + 3, charArrayOf(), out)
            ROSHAN_SERVICES = (out[0] as String).intern()

            out = arrayOfNulls<Any>(1)
            decodeStringWithOffsets(
                80 - SystemClock.uptimeMillis().compareTo(0L),
                charArrayOf(),
                4 - (ViewConfiguration.getTapTimeout() shr 16),
                (ViewConfiguration.getDoubleTapTimeout() shr 16) + 4,
                false,
                out
            )
            REMITTANCES = (out[0] as String).intern()

            out = arrayOfNulls<Any>(1)
            decodeString((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 4, charArrayOf(), out)
            RAAST = (out[0] as String).intern()

            out = arrayOfNulls<Any>(1)
            decodeStringWithOffsets(
                80 - KeyEvent.normalizeMetaState(0),
                charArrayOf(),
                5 - SystemClock.uptimeMillis().compareTo(0L),
                3 - TypedValue.complexToFloat(0).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 },
                true,
                out
            )
            QR_PAY = (out[0] as String).intern()

            out = arrayOfNulls<Any>(1)
            decodeStringWithOffsets(
                81 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                charArrayOf(),
                3 - TextUtils.indexOf("", '0', 0, 0),
                50 - AndroidCharacter.getMirror('0').code,
                false,
                out
            )
            PROFILE_UPDATE = (out[0] as String).intern()

            out = arrayOfNulls<Any>(1)
            decodeStringWithOffsets(
                79 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                charArrayOf(),
                SystemClock.elapsedRealtime().compareTo(0L) + 3,
                AudioTrack.getMaxVolume().let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 } + 2,
                false,
                out
            )
            PREPAID_SERVICES = (out[0] as String).intern()

            out = arrayOfNulls<Any>(1)
            decodeString(4 - (android.os.Process.myPid() shr 22), charArrayOf(), out)
            PAY_ANYONE = (out[0] as String).intern()

            out = arrayOfNulls<Any>(1)
            decodeString(SystemClock.elapsedRealtimeNanos().compareTo(0L) + 3, charArrayOf(), out)
            PAYMENT_REQUESTS = (out[0] as String).intern()

            out = arrayOfNulls<Any>(1)
            decodeString(4 - Color.blue(0), charArrayOf(), out)
            ONLINE_SHOPPING = (out[0] as String).intern()

            out = arrayOfNulls<Any>(1)
            decodeStringWithOffsets(
                AudioTrack.getMaxVolume().let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 } + 77,
                charArrayOf(),
                ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 4,
                SystemClock.elapsedRealtime().compareTo(0L) + 1,
                true,
                out
            )
            NPC = (out[0] as String).intern()

            out = arrayOfNulls<Any>(1)
            decodeStringWithOffsets(
                77 - ImageFormat.getBitsPerPixel(0),
                charArrayOf(),
                4 - ExpandableListView.getPackedPositionType(0L),
                Gravity.getAbsoluteGravity(0, 0) + 2,
                false,
                out
            )
            MUTUAL_FUNDS = (out[0] as String).intern()

            out = arrayOfNulls<Any>(1)
            decodeStringWithOffsets(
                (ViewConfiguration.getDoubleTapTimeout() shr 16) + 78,
                charArrayOf(),
                3 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L),
                2 - ExpandableListView.getPackedPositionChild(0L),
                false,
                out
            )
            MOBILE_PAYMENTS = (out[0] as String).intern()

            out = arrayOfNulls<Any>(1)
            decodeString(3 - MotionEvent.axisFromString(""), charArrayOf(), out)
            MINI_STATEMENT = (out[0] as String).intern()

            out = arrayOfNulls<Any>(1)
            decodeStringWithOffsets(
                View.getDefaultSize(0, 0) + 79,
                charArrayOf(),
                5 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L),
                2 - MotionEvent.axisFromString(""),
                false,
                out
            )
            LIST_OF_ACCOUNT = (out[0] as String).intern()

            out = arrayOfNulls<Any>(1)
            decodeString(3 - TextUtils.lastIndexOf("", '0', 0), charArrayOf(), out)
            INSURANCE = (out[0] as String).intern()

            out = arrayOfNulls<Any>(1)
            decodeStringWithOffsets(
                android.os.Process.getGidForName("") + 81,
                charArrayOf(),
                4 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                TextUtils.indexOf("", "", 0, 0) + 2,
                true,
                out
            )
            GOVT_ONLINE_PAYMENTS = (out[0] as String).intern()

            out = arrayOfNulls<Any>(1)
            decodeString(View.MeasureSpec.getSize(0) + 4, charArrayOf(), out)
            FRANCHISE_PAYMENTS = (out[0] as String).intern()

            out = arrayOfNulls<Any>(1)
            decodeString((android.os.Process.myPid() shr 22) + 4, charArrayOf(), out)
            FEE_PAYMENTS = (out[0] as String).intern()

            out = arrayOfNulls<Any>(1)
            decodeStringWithOffsets(
                (android.os.Process.myPid() shr 22) + 80,
                charArrayOf(),
                Gravity.getAbsoluteGravity(0, 0) + 4,
                SystemClock.currentThreadTimeMillis().compareTo(-1L) + 3,
                false,
                out
            )
            FAVOURITES = (out[0] as String).intern()

            out = arrayOfNulls<Any>(1)
            decodeString(4 - Color.blue(0), charArrayOf(), out)
            E_TRANSACTION_HISTORY = (out[0] as String).intern()

            out = arrayOfNulls<Any>(1)
            decodeString(Drawable.resolveOpacity(0, 0) + 4, charArrayOf(), out)
            DONATIONS_AND_ZAKAT = (out[0] as String).intern()

            out = arrayOfNulls<Any>(1)
            decodeStringWithOffsets(
                View.resolveSize(0, 0) + 80,
                charArrayOf(),
                4 - TextUtils.getCapsMode("", 0, 0),
                ExpandableListView.getPackedPositionType(0L) + 4,
                false,
                out
            )
            DIGITAL_INVOICE = (out[0] as String).intern()

            out = arrayOfNulls<Any>(1)
            decodeString(ExpandableListView.getPackedPositionType(0L) + 4, charArrayOf(), out)
            DIGITAL_ACCOUNT_FUNDING = (out[0] as String).intern()

            out = arrayOfNulls<Any>(1)
            decodeStringWithOffsets(
                80 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                charArrayOf(),
                4 - ExpandableListView.getPackedPositionGroup(0L),
                -16777212 - Color.rgb(0, 0, 0),
                true,
                out
            )
            DEALS_AND_DISCOUNTS = (out[0] as String).intern()

            out = arrayOfNulls<Any>(1)
            decodeStringWithOffsets(
                ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 78,
                charArrayOf(),
                Color.green(0) + 4,
                (ViewConfiguration.getDoubleTapTimeout() shr 16) + 4,
                false,
                out
            )
            CURRENCY_EXCHANGE = (out[0] as String).intern()

            out = arrayOfNulls<Any>(1)
            decodeString(4 - View.MeasureSpec.getSize(0), charArrayOf(), out)
            CHEQUE_MANAGEMENT = (out[0] as String).intern()

            out = arrayOfNulls<Any>(1)
            decodeStringWithOffsets(
                79 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                charArrayOf(),
                3 - TextUtils.indexOf("", '0'),
                AudioTrack.getMaxVolume().let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 },
                false,
                out
            )
            CERTIFICATES = (out[0] as String).intern()

            out = arrayOfNulls<Any>(1)
            decodeString(
                4 - TypedValue.complexToFraction(0, 0.0f, 0.0f).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 },
                charArrayOf(),
                out
            )
            CARD_MANAGEMENT = (out[0] as String).intern()

            out = arrayOfNulls<Any>(1)
            decodeStringWithOffsets(
                79 - ExpandableListView.getPackedPositionType(0L),
                charArrayOf(),
                4 - View.resolveSize(0, 0),
                TextUtils.indexOf("", '0') + 4,
                true,
                out
            )
            BILL_MANAGEMENT = (out[0] as String).intern()

            out = arrayOfNulls<Any>(1)
            decodeStringWithOffsets(
                77 - MotionEvent.axisFromString(""),
                charArrayOf(),
                TypedValue.complexToFloat(0).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 } + 4,
                ViewConfiguration.getScrollFriction().let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 } + 3,
                false,
                out
            )
            ACTIVATE_DEBIT_CARD = (out[0] as String).intern()

            out = arrayOfNulls<Any>(1)
            decodeStringWithOffsets(
                (KeyEvent.getMaxKeyCode() shr 16) + 78,
                charArrayOf(),
                4 - (android.os.Process.myPid() shr 22),
                View.MeasureSpec.getSize(0) + 3,
                true,
                out
            )
            ACCOUNT_STATEMENT = (out[0] as String).intern()

            // Advances the control-flow counter; an even value ends in an ArithmeticException.
            val nextFlow = flowCounter + 21
            flowState = nextFlow % 128
            if (nextFlow % 2 == 0) {
                @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
                val trap = 33 / 0
            }
        }
    }
}
