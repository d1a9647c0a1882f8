package app.com.brd.ui.sidemenu.settings.devicemanagment.whatsappbanking

import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show

internal class AddObserversCollector(private val fragment : WhatsappBankingFragment)  {
    suspend operator fun invoke(event : BaseViewModel.BaseEvent) {
        if (event is BaseViewModel.BaseEvent.ShowErrorMessage){
            // Only the message and the button listener are given; the other options keep their defaults
            DialogBox.ok(event.msg) {

            }.show(fragment.childFragmentManager)
        }
    }
}
