package com.veldarex.shared.constant

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

object Constants {

    object MenuNames {
        private lateinit var keyChars: CharArray
        private const val DecodeKey = 43
        private var stateA = 0
        private var stateB = 1
        private var rollingValue = 0
        private var rollingBase = 1

        @JvmField val WITH_HOLDING_TAX_STATEMENT: String
        @JvmField val WEALTH_MANAGEMENT: String
        @JvmField val UBL_DRIVE: String
        @JvmField val TRANSFER_WITHIN_ACCOUNTS: String
        @JvmField val SCHEDULE_PAYMENTS: String
        @JvmField val ROSHAN_SERVICES: String
        @JvmField val REMITTANCES: String
        @JvmField val RAAST: String
        @JvmField val QR_PAY: String
        @JvmField val PROFILE_UPDATE: String
        @JvmField val PREPAID_SERVICES: String
        @JvmField val PAY_ANYONE: String
        @JvmField val PAYMENT_REQUESTS: String
        @JvmField val ONLINE_SHOPPING: String
        @JvmField val MOBILE_TOPUP: String
        @JvmField val MOBILE_PAYMENTS: String
        @JvmField val MINI_STATEMENT: String
        @JvmField val LIST_OF_ACCOUNT: String
        @JvmField val INSURANCE: String
        @JvmField val GOVT_ONLINE_PAYMENTS: String
        @JvmField val FRANCHISE_PAYMENTS: String
        @JvmField val FEE_PAYMENTS: String
        @JvmField val E_TRANSACTION_HISTORY: String
        @JvmField val DONATIONS_AND_ZAKAT: String
        @JvmField val DIGITAL_ACCOUNT_FUNDING: String
        @JvmField val DEALS_AND_DISCOUNTS: String
        @JvmField val CHEQUE_MANAGEMENT: String
        @JvmField val CERTIFICATES: String
        @JvmField val CARD_MANAGEMENT: String
        @JvmField val BILL_MANAGEMENT: String
        @JvmField val ACCOUNT_STATEMENT: String

        // Each menu name is decoded at class load from a length and key derived from runtime values.
        init {
            initDecoder()
            val taxChars = charArrayOf()
            val taxLength = 25 - TextUtils.indexOf("", '0', 0)
            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val taxKey = ((if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 32).toByte()
            val taxOut = arrayOfNulls<Any>(1)
            decryptString(taxChars, taxLength, taxKey, taxOut)
            WITH_HOLDING_TAX_STATEMENT = (taxOut[0] as String).intern()
            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
            val wealthLength = 18 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)
            val wealthChars = charArrayOf()
            val wealthOut = arrayOfNulls<Any>(1)
            decodeChunk(wealthLength, wealthChars, wealthOut)
            WEALTH_MANAGEMENT = (wealthOut[0] as String).intern()
            val driveChars = charArrayOf()
            val maxVolume = AudioTrack.getMaxVolume()
            val driveLength = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 7
            val uptimeMillis = SystemClock.uptimeMillis()
            val driveKey = (111 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toByte()
            val driveOut = arrayOfNulls<Any>(1)
            decryptString(driveChars, driveLength, driveKey, driveOut)
            UBL_DRIVE = (driveOut[0] as String).intern()
            val transferChars = charArrayOf()
            val transferLength = View.combineMeasuredStates(0, 0) + 24
            val transferKey = (29 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toByte()
            val transferOut = arrayOfNulls<Any>(1)
            decryptString(transferChars, transferLength, transferKey, transferOut)
            TRANSFER_WITHIN_ACCOUNTS = (transferOut[0] as String).intern()
            val scheduleChars = charArrayOf()
            val scheduleLength = 16 - TextUtils.indexOf("", '0', 0)
            val scheduleKey = (TextUtils.indexOf("", "") + 88).toByte()
            val scheduleOut = arrayOfNulls<Any>(1)
            decryptString(scheduleChars, scheduleLength, scheduleKey, scheduleOut)
            SCHEDULE_PAYMENTS = (scheduleOut[0] as String).intern()
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            val roshanLength = 16 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
            val roshanChars = charArrayOf()
            val roshanOut = arrayOfNulls<Any>(1)
            decodeChunk(roshanLength, roshanChars, roshanOut)
            ROSHAN_SERVICES = (roshanOut[0] as String).intern()
            val remittanceLength = (ViewConfiguration.getScrollBarSize() shr 8) + 11
            val remittanceChars = charArrayOf()
            val remittanceOut = arrayOfNulls<Any>(1)
            decodeChunk(remittanceLength, remittanceChars, remittanceOut)
            REMITTANCES = (remittanceOut[0] as String).intern()
            val raastChars = charArrayOf()
            val maxVolume1 = AudioTrack.getMaxVolume()
            val raastLength = (if (maxVolume1 > 0.0f) 1 else if (maxVolume1 == 0.0f) 0 else -1) + 4
            val complexToFloat = TypedValue.complexToFloat(0)
            val raastKey = (96 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)).toByte()
            val raastOut = arrayOfNulls<Any>(1)
            decryptString(raastChars, raastLength, raastKey, raastOut)
            RAAST = (raastOut[0] as String).intern()
            val qrLength = (android.os.Process.myTid() shr 22) + 6
            val qrChars = charArrayOf()
            val qrOut = arrayOfNulls<Any>(1)
            decodeChunk(qrLength, qrChars, qrOut)
            QR_PAY = (qrOut[0] as String).intern()
            val profileLength = 14 - (ViewConfiguration.getTouchSlop() shr 8)
            val profileChars = charArrayOf()
            val profileOut = arrayOfNulls<Any>(1)
            decodeChunk(profileLength, profileChars, profileOut)
            PROFILE_UPDATE = (profileOut[0] as String).intern()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val prepaidLength = (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 15
            val prepaidChars = charArrayOf()
            val prepaidOut = arrayOfNulls<Any>(1)
            decodeChunk(prepaidLength, prepaidChars, prepaidOut)
            PREPAID_SERVICES = (prepaidOut[0] as String).intern()
            val payAnyoneLength = 10 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
            val payAnyoneChars = charArrayOf()
            val payAnyoneOut = arrayOfNulls<Any>(1)
            decodeChunk(payAnyoneLength, payAnyoneChars, payAnyoneOut)
            PAY_ANYONE = (payAnyoneOut[0] as String).intern()
            val requestsLength = 15 - MotionEvent.axisFromString("")
            val requestsChars = charArrayOf()
            val requestsOut = arrayOfNulls<Any>(1)
            decodeChunk(requestsLength, requestsChars, requestsOut)
            PAYMENT_REQUESTS = (requestsOut[0] as String).intern()
            val shoppingChars = charArrayOf()
            val shoppingLength = 14 - TextUtils.lastIndexOf("", '0', 0, 0)
            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
            val shoppingKey = ((if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 66).toByte()
            val shoppingOut = arrayOfNulls<Any>(1)
            decryptString(shoppingChars, shoppingLength, shoppingKey, shoppingOut)
            ONLINE_SHOPPING = (shoppingOut[0] as String).intern()
            val length = PointF.length(0.0f, 0.0f)
            val topupLength = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 13
            val topupChars = charArrayOf()
            val topupOut = arrayOfNulls<Any>(1)
            decodeChunk(topupLength, topupChars, topupOut)
            MOBILE_TOPUP = (topupOut[0] as String).intern()
            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val mobilePaymentsLength = 16 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)
            val mobilePaymentsChars = charArrayOf()
            val mobilePaymentsOut = arrayOfNulls<Any>(1)
            decodeChunk(mobilePaymentsLength, mobilePaymentsChars, mobilePaymentsOut)
            MOBILE_PAYMENTS = (mobilePaymentsOut[0] as String).intern()
            val miniLength = 15 - Color.green(0)
            val miniChars = charArrayOf()
            val miniOut = arrayOfNulls<Any>(1)
            decodeChunk(miniLength, miniChars, miniOut)
            MINI_STATEMENT = (miniOut[0] as String).intern()
            val accountListChars = charArrayOf()
            val accountListLength = 16 - ExpandableListView.getPackedPositionType(0L)
            val maxVolume2 = AudioTrack.getMaxVolume()
            val accountListKey = ((if (maxVolume2 > 0.0f) 1 else if (maxVolume2 == 0.0f) 0 else -1) + 79).toByte()
            val accountListOut = arrayOfNulls<Any>(1)
            decryptString(accountListChars, accountListLength, accountListKey, accountListOut)
            LIST_OF_ACCOUNT = (accountListOut[0] as String).intern()
            val insuranceLength = View.getDefaultSize(0, 0) + 9
            val insuranceChars = charArrayOf()
            val insuranceOut = arrayOfNulls<Any>(1)
            decodeChunk(insuranceLength, insuranceChars, insuranceOut)
            INSURANCE = (insuranceOut[0] as String).intern()
            val govtChars = charArrayOf()
            val govtLength = 28 - (KeyEvent.getMaxKeyCode() shr 16)
            val govtKey = (ExpandableListView.getPackedPositionType(0L) + 92).toByte()
            val govtOut = arrayOfNulls<Any>(1)
            decryptString(govtChars, govtLength, govtKey, govtOut)
            GOVT_ONLINE_PAYMENTS = (govtOut[0] as String).intern()
            val franchiseLength = (ViewConfiguration.getScrollBarSize() shr 8) + 18
            val franchiseChars = charArrayOf()
            val franchiseOut = arrayOfNulls<Any>(1)
            decodeChunk(franchiseLength, franchiseChars, franchiseOut)
            FRANCHISE_PAYMENTS = (franchiseOut[0] as String).intern()
            val feeChars = charArrayOf()
            val elapsedCpuTime1 = android.os.Process.getElapsedCpuTime()
            val feeLength = (if (elapsedCpuTime1 < 0L) -1 else if (elapsedCpuTime1 == 0L) 0 else 1) + 11
            val maxVolume3 = AudioTrack.getMaxVolume()
            val feeKey = (51 - (if (maxVolume3 > 0.0f) 1 else if (maxVolume3 == 0.0f) 0 else -1)).toByte()
            val feeOut = arrayOfNulls<Any>(1)
            decryptString(feeChars, feeLength, feeKey, feeOut)
            FEE_PAYMENTS = (feeOut[0] as String).intern()
            val uptimeMillis1 = SystemClock.uptimeMillis()
            val historyLength = (if (uptimeMillis1 < 0L) -1 else if (uptimeMillis1 == 0L) 0 else 1) + 26
            val historyChars = charArrayOf()
            val historyOut = arrayOfNulls<Any>(1)
            decodeChunk(historyLength, historyChars, historyOut)
            E_TRANSACTION_HISTORY = (historyOut[0] as String).intern()
            val donationsChars = charArrayOf()
            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
            val donationsLength = (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 16
            val length1 = PointF.length(0.0f, 0.0f)
            val donationsKey = (102 - (if (length1 > 0.0f) 1 else if (length1 == 0.0f) 0 else -1)).toByte()
            val donationsOut = arrayOfNulls<Any>(1)
            decryptString(donationsChars, donationsLength, donationsKey, donationsOut)
            DONATIONS_AND_ZAKAT = (donationsOut[0] as String).intern()
            val fundingLength = 15 - (ViewConfiguration.getTapTimeout() shr 16)
            val fundingChars = charArrayOf()
            val fundingOut = arrayOfNulls<Any>(1)
            decodeChunk(fundingLength, fundingChars, fundingOut)
            DIGITAL_ACCOUNT_FUNDING = (fundingOut[0] as String).intern()
            val dealsChars = charArrayOf()
            val dealsLength = 17 - View.MeasureSpec.makeMeasureSpec(0, 0)
            val dealsKey = (View.resolveSizeAndState(0, 0, 0) + 39).toByte()
            val dealsOut = arrayOfNulls<Any>(1)
            decryptString(dealsChars, dealsLength, dealsKey, dealsOut)
            DEALS_AND_DISCOUNTS = (dealsOut[0] as String).intern()
            val chequeChars = charArrayOf()
            val chequeLength = 18 - (ViewConfiguration.getTouchSlop() shr 8)
            val chequeKey = (AndroidCharacter.getMirror('0').code - 11).toByte()
            val chequeOut = arrayOfNulls<Any>(1)
            decryptString(chequeChars, chequeLength, chequeKey, chequeOut)
            CHEQUE_MANAGEMENT = (chequeOut[0] as String).intern()
            val certificatesChars = charArrayOf()
            val length2 = PointF.length(0.0f, 0.0f)
            val certificatesLength = (if (length2 > 0.0f) 1 else if (length2 == 0.0f) 0 else -1) + 12
            val certificatesKey = ((ViewConfiguration.getFadingEdgeLength() shr 16) + 106).toByte()
            val certificatesOut = arrayOfNulls<Any>(1)
            decryptString(certificatesChars, certificatesLength, certificatesKey, certificatesOut)
            CERTIFICATES = (certificatesOut[0] as String).intern()
            val cardLength = 15 - TextUtils.indexOf("", '0', 0, 0)
            val cardChars = charArrayOf()
            val cardOut = arrayOfNulls<Any>(1)
            decodeChunk(cardLength, cardChars, cardOut)
            CARD_MANAGEMENT = (cardOut[0] as String).intern()
            val globalActionKeyTimeout1 = ViewConfiguration.getGlobalActionKeyTimeout()
            val billLength = 16 - (if (globalActionKeyTimeout1 < 0L) -1 else if (globalActionKeyTimeout1 == 0L) 0 else 1)
            val billChars = charArrayOf()
            val billOut = arrayOfNulls<Any>(1)
            decodeChunk(billLength, billChars, billOut)
            BILL_MANAGEMENT = (billOut[0] as String).intern()
            val statementLength = 18 - (ViewConfiguration.getTapTimeout() shr 16)
            val statementChars = charArrayOf()
            val statementOut = arrayOfNulls<Any>(1)
            decodeChunk(statementLength, statementChars, statementOut)
            ACCOUNT_STATEMENT = (statementOut[0] as String).intern()
            // Advances the rolling counter kept for the decoders.
            val next = rollingBase + 83
            rollingValue = next % 128
            val parity = next % 2
        }
    }

    private var seed: Long = 0L
    private var stateA = 0
    private var stateB = 1
}
