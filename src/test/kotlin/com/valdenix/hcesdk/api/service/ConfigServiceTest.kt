package com.valdenix.hcesdk.api.service

import com.valdenix.hcesdk.storage.DataStore
import com.valdenix.hcesdk.storage.ParamStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The HCE SDK's settings, kept as text in its param table: the limits and intervals that housekeeping and payments read. */
@RunWith(RobolectricTestRunner::class)
class ConfigServiceTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    private lateinit var config: ConfigService
    private val params get() = ParamStore.getInstance()

    @Before
    fun initializeSdk() {
        listOf(DataStore::class.java to "instance", HceApiService::class.java to "SINGLETON",
            CardService::class.java to "SINGLETON", ConfigService::class.java to "SINGLETON")
            .forEach { (type, name) -> type.getDeclaredField(name).apply { isAccessible = true }.set(null, null) }
        config = HceApiService.initialize(RuntimeEnvironment.getApplication(), "https://hce.example/", "w", "r", "k",
            "p", "m", "e", null, null).configService
    }

    @Test
    fun intervalsFallBackToAnHourUnlessAZeroOrPositiveValueIsStored() {
        assertEquals(60 to 60, config.housekeepingIntervalInMin to config.reEncryptIntervalInMin)
        config.setHouseKeepInterval(0)
        config.setReEncryptInterval(0)
        assertEquals(0 to 0, config.housekeepingIntervalInMin to config.reEncryptIntervalInMin)
        params.setHousekeepMins(-5)
        params.setReencryptMins(-1)
        assertEquals(60 to 60, config.housekeepingIntervalInMin to config.reEncryptIntervalInMin)
    }

}
