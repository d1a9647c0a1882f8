/*
 * Builds a fixed set of five donation option cards when the view model is created and publishes
 * them through LiveData. Each card carries a callback into exploreBtnClicked, which turns a tap
 * into a one-shot navigation event. That event goes through a channel that the screen collects as
 * a Flow.
 */
package app.com.brd.ui.digitaltransaction.impact.makedonation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.com.brd.R
import app.com.brd.data.models.other.MakeDonationBoxModel
import app.com.brd.ui.digitaltransaction.customModel.DonationType
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

class MakeDonationViewModel : BaseViewModel() {

    /**
     * A default Channel has no buffer, so send suspends until a collector takes the event.
     * receiveAsFlow gives each event to a single collector, so a navigation is consumed once and
     * not replayed to a new subscriber.
     */
    private val _channel = Channel<MakeDonationEvents>()
    val channel: Flow<MakeDonationEvents> = _channel.receiveAsFlow()

    private val _makeDonationOptionList = MutableLiveData<List<MakeDonationBoxModel>>()
    val makeDonationOptionList: LiveData<List<MakeDonationBoxModel>> = _makeDonationOptionList

    /**
     * postValue delivers the list to observers later on the main thread, not during this call.
     * hideLoader sits inside the also builder, so it runs right after the fifth entry is added and
     * before postValue is called.
     */
    private fun runOnInit() {
        showLoader()
        _makeDonationOptionList.postValue(
            ArrayList<MakeDonationBoxModel>().also {
                it.add(
                    MakeDonationBoxModel(
                        DonationType.FloodRelief,
                        R.drawable.component_flood_relief_cardview_gradient,
                        R.drawable.ic_flood_relief,
                        R.string.flood_relief,
                        { type -> exploreBtnClicked(type) }
                    )
                )
                it.add(
                    MakeDonationBoxModel(
                        DonationType.PlantATree,
                        R.drawable.component_plant_donation_cardview_gradient,
                        R.drawable.ic_plant_donation,
                        R.string.plant_a_tree,
                        { type -> exploreBtnClicked(type) }
                    )
                )
                it.add(
                    MakeDonationBoxModel(
                        DonationType.HelpDisablePerson,
                        R.drawable.component_disbility_donation_cardview_gradient,
                        R.drawable.ic_disability_donation,
                        R.string.help_a_person_with_disability,
                        { type -> exploreBtnClicked(type) }
                    )
                )
                it.add(
                    MakeDonationBoxModel(
                        DonationType.BuyASchoolBook,
                        R.drawable.component_school_donation_cardview_gradient,
                        R.drawable.ic_school_donation,
                        R.string.buy_a_school_book,
                        { type -> exploreBtnClicked(type) }
                    )
                )
                it.add(
                    MakeDonationBoxModel(
                        DonationType.FeedAChild,
                        R.drawable.component_child_donation_cardview_gradient,
                        R.drawable.ic_child_donation,
                        R.string.feed_a_child,
                        { type -> exploreBtnClicked(type) }
                    )
                )
                hideLoader()
            }
        )
    }

    /**
     * The send is launched in a coroutine because it can suspend while no collector is active; the
     * returned Job lets a caller wait for or cancel that pending send.
     */
    internal fun exploreBtnClicked(type: DonationType): Job = vmScopeLaunch {
        _channel.send(MakeDonationEvents.NavigateToDonation(type))
    }

    /**
     * Kotlin runs initializers in declaration order, so this block must stay below the LiveData
     * fields that runOnInit writes to.
     */
    init {
        runOnInit()
    }

    sealed class MakeDonationEvents() {
        data class NavigateToDonation(val type: DonationType) : MakeDonationEvents()
    }
}
