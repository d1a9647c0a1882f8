/*
 * Turns the combined values into a selection flag, copying the picked remitter's key, id and
 * company name into the view model.
 */
package app.com.brd.ui.payment.oftt.receiver.remittancecompany

import kotlinx.coroutines.flow.FlowCollector

class CombineTransform(private val model: RemittanceCompanyViewModel) {

    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(
        flowCollector: FlowCollector<Boolean>,
        values: Array<out Any?>
    ) {
        // Only index 0 is read; the other flows only trigger recomputation.
        val indices = values as Array<Int>
        var selected = false
        // -1 means no remitter has been picked yet
        if (indices[0] != -1) {
            model.remitterKey = model.remitterList[indices[0]].remitterKey!!
            model.remitID = model.remitterList[indices[0]].remitterId!!
            val LinkCompanyName = model.remitterNameList.value
            model.remitCompanyName = LinkCompanyName?.get(indices[0])
            selected = true
        }
        // With -1 this emits false and leaves the earlier model fields untouched.
        flowCollector.emit(selected)
    }
}
