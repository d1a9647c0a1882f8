package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.display

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.data.repo.MobilePaymentsRepo
import com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.data.models.MobileCompanyCodeModel
import com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.data.models.MobileCompanyResponse
import com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.data.models.TelcosModel
import com.veldarex.network.utils.Result
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The mobile bundles graph opens on the telco list, whose view model comes from the module App loads. */
@RunWith(RobolectricTestRunner::class)
class TelcoBundlesSelectionFragmentTest {

    @After
    fun stopKoinAfterTest() = stopKoin()

    /** Stands for the server behind the mobile payments repository. */
    private val server = Proxy.newProxyInstance(MobilePaymentsRepo::class.java.classLoader, arrayOf(MobilePaymentsRepo::class.java)) { _, m, _ ->
        check(m.name == "getMobileCompanyCode") { "unexpected call ${m.name}" }
        Result.Success(MobileCompanyCodeModel("00", "", listOf("Zong", "Jazz", "Ufone").map { MobileCompanyResponse(it) }))
    } as MobilePaymentsRepo

    @Test
    fun theGraphOpensOnTheBundleTelcos() {
        loadKoinModules(module { single<MobilePaymentsRepo> { server } })
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = NavHostFragment.create(R.navigation.payment_mobile_bundles_graph)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val screen = host.childFragmentManager.primaryNavigationFragment as TelcoBundlesSelectionFragment
        assertEquals(listOf(TelcosModel("Jazz"), TelcosModel("Ufone")), screen.telcosAdapter.currentList)
    }
}
