package app.com.brd

import android.app.Application
import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.veldarex.network.di.networkModuleKoin
import com.veldarex.onboarding.di.onBoardingModuleKoin
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        context = this
        startKoin {
            androidContext(this@App)
            modules(networkModuleKoin, onBoardingModuleKoin)
        }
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
