package app.com.brd.ui.payment.oftt.add.address

import kotlinx.coroutines.flow.FlowCollector

class AddressViewModelMapCollector(private val collector: FlowCollector<Boolean>, private val viewModel: AddressViewModel) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        // Valid when the text is longer than one character and currencies are loaded
        val isValid = (value!!.length > 1) and !viewModel.model.currencies.isNullOrEmpty()
        collector.emit(isValid)
    }
}
