package app.com.brd

import android.app.Application
import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import app.com.brd.di.appModuleKoin
import app.com.brd.ui.payment.p2mrequesttopay.di.p2mRequestToPay
import com.veldarex.billsandpayments.di.billsAndPaymentsModule
import com.veldarex.billsandpayments.di.mobilePaymentsModule
import com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.di.telcoBundlesModule
import com.veldarex.forgotpassword.di.forgotPasswordModuleKoin
import com.veldarex.moreoptions.di.moreOptionsModule
import com.veldarex.network.di.networkModuleKoin
import com.veldarex.onboarding.di.onBoardingModuleKoin
import com.veldarex.payanyone.di.payAnyoneModule
import com.veldarex.shared.di.sharedModuleKoin
import com.veldarex.signup.di.signUpModuleKoin
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        context = this
        startKoin {
            androidContext(this@App)
            modules(appModuleKoin, networkModuleKoin, sharedModuleKoin, onBoardingModuleKoin, forgotPasswordModuleKoin, signUpModuleKoin, moreOptionsModule, telcoBundlesModule, mobilePaymentsModule, payAnyoneModule, p2mRequestToPay, billsAndPaymentsModule)
        }
        // SharedAppBuilder.init is not run here: it reaches DebugSec, which reads the device id under a
        // settings key that is hidden data, not part of this build (README, "Start the app").
    }

    companion object {
        lateinit var context: Context

        @JvmName("getAppContext")
        fun getContext(): Context = context

        fun applicationContext(): Context = context

        fun getString(@StringRes id: Int): String = context.getString(id)

        fun getColor(@ColorRes id: Int): Int = ContextCompat.getColor(context, id)

        fun getDimen(@DimenRes id: Int): Float = context.resources.getDimension(id)
    }
}
