/*
 * Collects city text and sets the model's validity flag to true exactly when the emitted string is
 * non-empty.
 */
package app.com.brd.ui.account.cardmanagement.requestcreditcard.selectcity

import kotlinx.coroutines.flow.FlowCollector

internal class SelectCityValidityCollector<T>(private val model: SelectCityViewModel):
    FlowCollector<String> {

    override suspend fun emit(value: String) {
        model.isValidCity.value = value.isNotEmpty()
    }
}
