package app.com.brd.di

import android.content.Context
import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.ExpandableListView

import androidx.appcompat.app.AppCompatActivity

import app.com.brd.data.repo.MyAlertsRepo
import app.com.brd.data.repo.creditcardmanagement.CreditCardManagementRepo
import app.com.brd.data.repo.creditcardmanagement.CreditCardManagementRepoImpl
import app.com.brd.data.repo.creditcardpinchange.CreditCardPinChangeRepo
import app.com.brd.data.repo.creditcardpinchange.CreditCardPinChangeRepoImpl
import app.com.brd.data.repo.etransaction.ETransactionRepo
import app.com.brd.data.repo.etransaction.ETransactionRepoImpl
import app.com.brd.data.repo.gogreen.GoGreenRepo
import app.com.brd.data.repo.gogreen.GoGreenRepoImpl
import app.com.brd.data.repo.payments.PaymentsRepo
import app.com.brd.data.repo.payments.PaymentsRepoImpl
import app.com.brd.data.repo.smartaccount.SmartAccountRepo
import app.com.brd.data.repo.smartaccount.SmartAccountRepoImpl
import app.com.brd.data.repo.tdr.TDRRepo
import app.com.brd.data.repo.tdr.TDRRepoImpl
import app.com.brd.ui.account.dashboard.voicerecong.sdkutils.VoiceRecorderWithAutoStop
import app.com.brd.ui.payment.p2mrequesttopay.data.repo.P2MRequestToPayRepo
import app.com.brd.ui.payment.p2mrequesttopay.data.repo.P2MRequestToPayRepoImpl

import app.reflect.CounterHolder
import reflect.MethodLookup

import com.sdk.fortanixor.FortanixorVoiceCommand
import com.veldarex.billsandpayments.data.repo.MobilePaymentsRepo
import com.veldarex.billsandpayments.data.repo.MobilePaymentsRepoImpl
import com.veldarex.payanyone.data.repo.PayAnyoneRepo
import com.veldarex.payanyone.data.repo.PayAnyoneRepoImpl
import com.veldarex.tempbase.tempdata.repo.accounts.AccountsRepo
import com.veldarex.tempbase.tempdata.repo.accounts.AccountsRepoImpl
import com.veldarex.tempbase.tempdata.repo.auto_loan.AutoLoanRepo
import com.veldarex.tempbase.tempdata.repo.auto_loan.AutoLoanRepoImpl
import com.veldarex.tempbase.tempdata.repo.login.LoginRepo
import com.veldarex.tempbase.tempdata.repo.login.LoginRepositoryImpl

import java.lang.reflect.Method

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.Dispatchers

import org.koin.core.module.Module
import org.koin.dsl.module

// Keys of the string cipher used by decryptChars
private var key0: Char = '\u0000'
private var key1: Char = '\u0000'
private var key2: Char = '\u0000'
private var key3: Char = '\u0000'

private val lookupBytes = byteArrayOf()
private const val LOOKUP_SEED = 219

val appModuleKoin: Module = run {
    initFrames()
    module {

        single<LoginRepo> { LoginRepositoryImpl() }
        single<MobilePaymentsRepo> { MobilePaymentsRepoImpl() }
        single<PaymentsRepo> { PaymentsRepoImpl() }
        single<PayAnyoneRepo> { PayAnyoneRepoImpl() }
        single<AccountsRepo> { AccountsRepoImpl() }
        single<SmartAccountRepo> { SmartAccountRepoImpl() }
        single<P2MRequestToPayRepo> { P2MRequestToPayRepoImpl() }
        single<GoGreenRepo> { GoGreenRepoImpl() }
        single<AutoLoanRepo> { AutoLoanRepoImpl() }
        single<TDRRepo> { TDRRepoImpl() }
        single<ETransactionRepo> { ETransactionRepoImpl() }
        single<CreditCardManagementRepo> { CreditCardManagementRepoImpl() }
        single<CreditCardPinChangeRepo> { CreditCardPinChangeRepoImpl() }
        single<MyAlertsRepo> { MyAlertsRepo }
        factory<CoroutineContext> { Dispatchers.IO }
        factory { (activity: AppCompatActivity) ->
            val first = arrayOfNulls<Any>(1)
            decryptChars(26 - ExpandableListView.getPackedPositionType(0L), charArrayOf(), first)
            val second = arrayOfNulls<Any>(1)
            decryptChars(11 - Color.alpha(0), charArrayOf(), second)
            FortanixorVoiceCommand(
                activity,
                (first[0] as String).intern(),
                (second[0] as String).intern(),
                "",
                25
            )
        }
        factory {
            VoiceRecorderWithAutoStop(get<Context>())
        }
    }
}

// Decrypts [data] two chars at a time with a 16-round TEA-style cipher whose round
// function is resolved by reflection; the first [length] chars are stored in out[0].
private fun decryptChars(length: Int, data: CharArray, out: Array<Any?>) {
    val counter = CounterHolder()
    val decoded = CharArray(data.size)
    counter.index = 0
    val block = CharArray(2)
    while (counter.index < data.size) {
        block[0] = data[counter.index]
        block[1] = data[counter.index + 1]
        var sum = 58224
        var round = 0
        while (round < 16) {
            val right = block[1]
            val left = block[0]
            val mixedLeft = (left.code + sum) xor
                ((left.code shl 4) + ((key0.code.toLong() xor 0x6ca76092893fc2dL).toInt() and 0xFFFF))
            val shiftedLeft = left.code ushr 5
            val newRight = try {
                var roundMethod = MethodLookup.getCached(-1840227751)
                if (roundMethod == null) {
                    val zero: Byte = 0
                    val minusOne = (zero - 1).toByte()
                    roundMethod = MethodLookup.resolve(
                        View.resolveSize(0, 0) + 392,
                        10 - Color.red(0),
                        (MotionEvent.axisFromString("") + 52784).toChar(),
                        742145991,
                        false,
                        decodeString(zero.toShort(), minusOne.toShort(), (minusOne + 1).toByte().toShort()),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                    )
                }
                (roundMethod as Method).invoke(null, right.code, mixedLeft, shiftedLeft, key1.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            block[1] = newRight
            val leftAgain = block[0]
            val mixedRight = (newRight.code + sum) xor
                ((newRight.code shl 4) + ((key2.code.toLong() xor 0x6ca76092893fc2dL).toInt() and 0xFFFF))
            val shiftedRight = newRight.code ushr 5
            val newLeft = try {
                var roundMethod = MethodLookup.getCached(-1840227751)
                if (roundMethod == null) {
                    val zero: Byte = 0
                    val minusOne = (zero - 1).toByte()
                    roundMethod = MethodLookup.resolve(
                        392 - ((Process.getThreadPriority(0) + 20) shr 6),
                        Gravity.getAbsoluteGravity(0, 0) + 10,
                        (TextUtils.getOffsetAfter("", 0) + 52783).toChar(),
                        742145991,
                        false,
                        decodeString(zero.toShort(), minusOne.toShort(), (minusOne + 1).toByte().toShort()),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                    )
                }
                (roundMethod as Method).invoke(null, leftAgain.code, mixedRight, shiftedRight, key3.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            block[0] = newLeft
            sum -= 40503
            round++
        }
        decoded[counter.index] = block[0]
        decoded[counter.index + 1] = block[1]
        try {
            var advanceMethod = MethodLookup.getCached(874239138)
            if (advanceMethod == null) {
                val seed = (LOOKUP_SEED and 5).toByte()
                val negated = (-seed).toByte()
                advanceMethod = MethodLookup.resolve(
                    TextUtils.getOffsetAfter("", 0) + 408,
                    Color.blue(0) + 6,
                    Color.blue(0).toChar(),
                    -1971867332,
                    false,
                    decodeString(seed.toShort(), negated.toShort(), (negated + 1).toByte().toShort()),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (advanceMethod as Method).invoke(null, counter, counter)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    out[0] = String(decoded, 0, length)
}
