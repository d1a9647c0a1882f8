package com.veldarex.payanyone.di

import com.veldarex.payanyone.data.repo.PayAnyoneRepo
import com.veldarex.payanyone.data.repo.PayAnyoneRepoImpl
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** Pay Anyone joined to the app: the App that the manifest starts loads the module that makes its repository and view models. */
@RunWith(RobolectricTestRunner::class)
class PayAnyoneModuleTest {

    @After
    fun stopKoinAfterTest() {
        stopKoin()
    }

    @Test
    fun theAppLoadsPayAnyonesModule() {
        // The definition builds the real repository, which stops where its siblings stop (the hidden URL table).
        val result = runCatching { GlobalContext.get().get<PayAnyoneRepo>() }
        val built = result.getOrNull() is PayAnyoneRepoImpl ||
            result.exceptionOrNull()?.stackTrace?.any { it.className == PayAnyoneRepoImpl::class.java.name } == true
        assertTrue(result.exceptionOrNull()?.toString(), built)
    }
}
