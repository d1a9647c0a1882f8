/*
 * Reacts to cheque-front view model events collected from a flow, acting through the fragment it
 * wraps. A navigation event passes its data on as the argument of the back-camera destination. A
 * Tesseract request has the fragment build the engine and hands it back to the view model.
 */
package app.com.brd.ui.account.chequemanagement.digitalchequedeposit.imagedisplay.imagefront

import androidx.navigation.NavDirections
import kotlinx.coroutines.flow.FlowCollector

internal class FragmentChequeFrontInitObserverCollector1(private val front: FragmentChequeFront) :
    FlowCollector<ChequeFrontViewModel.ChequeFrontEvents> {
    override suspend fun emit(value: ChequeFrontViewModel.ChequeFrontEvents) {
        when (value) {
            is ChequeFrontViewModel.ChequeFrontEvents.NavigateToNextScreen -> {
                val directions: NavDirections =
                    FragmentChequeFrontDirections.actionFragmentChequeFrontToFragmentBackCamera(
                        value.data
                    )
                front.navigateTo(directions)
            }

            ChequeFrontViewModel.ChequeFrontEvents.PrepareTesseract -> {
                val viewModel = front.viewModel
                // The fragment builds the engine, and the result goes back to the view model
                // through onTesseractPrepared.
                val tessBaseApi = front.prepareTesseract()
                viewModel.onTesseractPrepared(tessBaseApi)
            }
        }
    }
}
