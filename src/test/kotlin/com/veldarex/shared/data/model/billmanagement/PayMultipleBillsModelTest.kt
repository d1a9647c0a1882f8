package com.veldarex.shared.data.model.billmanagement

import android.os.Parcel
import com.veldarex.shared.data.model.paymentsmodels.GetBill
import com.veldarex.shared.utils.schedulepayment.BillType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The selected bills handed between the multiple-bill payment screens as a Parcelable. */
@RunWith(RobolectricTestRunner::class)
class PayMultipleBillsModelTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    @Test
    fun billsSumAndCountSurviveAParcel() {
        val bills = arrayListOf(
            GetBill.GNBBill(billId = "B1", consumerNo = "0042", payableAmount = "1500", isEditable = true, billType = BillType.UTILITY_BILL),
            GetBill.GNBBill(billId = "B2", nick = "Home", isSelected = true, detailBillId = "D2"))
        val model = PayMultipleBillsModel(bills, "1,500.00", "2")
        val parcel = Parcel.obtain().apply { model.writeToParcel(this, 0); setDataPosition(0) }
        assertEquals(model, PayMultipleBillsModel.CREATOR.createFromParcel(parcel))
        parcel.recycle()
    }
}
