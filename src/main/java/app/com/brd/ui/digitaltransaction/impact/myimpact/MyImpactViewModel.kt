/*
 * Turns the digital transaction count from the navigation arguments into four display strings.
 * They are computed once at construction by multiplying the count by the per-visit constants in
 * the companion. The explore tap becomes a NavigateToMakeDonation event on an unbuffered channel,
 * so the send waits until the fragment collects it.
 */
package app.com.brd.ui.digitaltransaction.impact.myimpact

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.com.brd.ui.digitaltransaction.impact.data.MyImpactData
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.vmScopeLaunch
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * What last month's digital transactions saved: each one counted as a branch visit that did not
 * happen (the savings per visit are the plainest figures, given nowhere in the app).
 */
class MyImpactViewModel(stateHandle: SavedStateHandle) : BaseViewModel() {

    private val count = MyImpactFragmentArgs.fromSavedStateHandle(stateHandle).digitalTransactionCount

    /**
     * For a count of 4: costValue is PKR 400, timeValue is 120 min, fuelValue is 2.0 L (4 × 0.5)
     * and co2Value is 4.8 kg (4 × 1.2). Locale.US keeps the decimal point a dot on any device.
     */
    private val _data = MutableLiveData(
        MyImpactData(
            costValue = "PKR ${count * COST_PER_VISIT}",
            timeValue = "${count * MINUTES_PER_VISIT} min",
            fuelValue = String.format(Locale.US, "%.1f L", count * FUEL_LITRES_PER_VISIT),
            co2Value = String.format(Locale.US, "%.1f kg", count * CO2_KG_PER_VISIT)
        )
    )
    val data: LiveData<MyImpactData> = _data

    private val myImpactEventsChannel = Channel<MyImpactEvents>()
    val myImpactEvents: Flow<MyImpactEvents> = myImpactEventsChannel.receiveAsFlow()

    fun exploreBtnClicked(): Job = vmScopeLaunch {
        myImpactEventsChannel.send(MyImpactEvents.NavigateToMakeDonation)
    }

    sealed class MyImpactEvents {
        data object NavigateToMakeDonation : MyImpactEvents()
    }

    /**
     * Cost and minutes are Int, so those strings have no decimals. Fuel and CO2 are Double and are
     * shown with one decimal.
     */
    companion object {
        const val COST_PER_VISIT = 100
        const val MINUTES_PER_VISIT = 30
        const val FUEL_LITRES_PER_VISIT = 0.5
        const val CO2_KG_PER_VISIT = 1.2
    }
}
