/*
 * Tests the bundle screen's PackageDetailsAdapter. It feeds four packages through setItems with a
 * validity, an amount filter and a type, and compares the names in currentList. The adapter is
 * built with a click lambda that does nothing, because only the filtered and sorted list is
 * checked.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.data.adapter

import com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.data.models.MobilePackagesResponse
import com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.domain.helper.MobileHelper.TelcoBundles
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The packages list of the bundle screen: the chosen validity and type, ordered by the amount filter. */
@RunWith(RobolectricTestRunner::class)
class PackageDetailsAdapterTest {

    @After
    fun stopKoinAfterTest() = stopKoin()

    /**
     * Maps the test's words onto the response fields: validity is DISPLAY_CATEGORY, type is
     * BUNDLE_TYPE, and price is LOAD, passed as a string.
     */
    private fun pack(name: String, validity: String, type: String, price: String) =
        MobilePackagesResponse(DISPLAY_CATEGORY = validity, BUNDLE_TYPE = type, NAME = name, LOAD = price)

    private val packages = listOf(
        pack("week data", "Weekly", "Data", "250"),
        pack("month data", "Monthly", "Data", "1200"),
        pack("month calls", "Monthly", "Calls", "900"),
        pack("month data lite", "Monthly", "Data", "600"),
    )

    private fun shown(validity: String?, amount: String?, type: String?) =
        PackageDetailsAdapter {}.apply { setItems(packages, validity, amount, type) }.currentList.map { it.NAME }

    @Test
    fun aValidityAndTypeAreKeptAndOrderedByTheAmountFilter() {
        // Monthly plus Data keeps only "month data" (1200) and "month data lite" (600).
        // Low-to-high puts 600 first; high-to-low reverses it.
        assertEquals(listOf("month data lite", "month data"), shown("Monthly", TelcoBundles.AMOUNT_LOW_HIGH.value, "Data"))
        assertEquals(listOf("month data", "month data lite"), shown("Monthly", TelcoBundles.AMOUNT_HIGH_LOW.value, "Data"))
    }

    @Test
    fun allValiditiesAndNoTypeShowEveryPackage() {
        // With every validity and no type, all four stay. They come back as 250, 600, 900, 1200,
        // which is ascending by LOAD even though no amount filter was given and the input order
        // was different.
        assertEquals(
            listOf("week data", "month data lite", "month calls", "month data"),
            shown(TelcoBundles.VALIDITY_ALL.value, null, null)
        )
    }
}
