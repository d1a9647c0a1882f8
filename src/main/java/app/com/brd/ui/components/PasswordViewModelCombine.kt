/*
 * Turns emissions from several string flows into a stream of password-validity flags, re-checking
 * the model's new password on each combined update; the suppression permits calling the coroutines
 * library's internal combine helper.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.com.brd.ui.components

import com.veldarex.bmvbase.base.PasswordViewModel
import com.veldarex.bmvbase.extension.isValidPassword

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.combineInternal

/** Emits whether the current new password is valid each time any of the combined flows emits. */
class PasswordViewModelCombine(
    private val flows: Array<out Flow<String>>,
    private val model: PasswordViewModel
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {

        // Like combine, this emits nothing until every flow has produced a value; the factory
        // sizes the latest-values array to the flow count.
        collector.combineInternal(
            flows,
            arrayFactory = {
                arrayOfNulls<String>(flows.size)
            }
        ) {
            // The combined strings are ignored; validity is read from the model's current new
            // password.
            collector.emit(model.newPassword.value.isValidPassword())
        }
    }
}
