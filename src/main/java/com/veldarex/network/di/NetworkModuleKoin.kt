/*
 * Registers a Koin module that provides the application context and the BaseClientBuilder object
 * as singletons.
 */
package com.veldarex.network.di

import android.content.Context
import com.veldarex.network.BaseClientBuilder
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

val networkModuleKoin = module {
    single<Context> { androidApplication().applicationContext }
    single { BaseClientBuilder }

}
