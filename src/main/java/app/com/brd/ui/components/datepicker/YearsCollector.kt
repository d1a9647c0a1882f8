/*
 * Feeds each emitted year list into the fragment's years adapter via submitList.
 */
package app.com.brd.ui.components.datepicker

import com.veldarex.shared.components.datepicker.Year

import kotlinx.coroutines.flow.FlowCollector

internal class YearsCollector(
	private val fragment: CifDatePickerFragment
) : FlowCollector<List<Year>> {
	
	/**
	 * The adapter is read on every emission, so a null adapter throws
	 * UninitializedPropertyAccessException.
	 */
	override suspend fun emit(value: List<Year>) {
		(fragment.adapterYears ?: throw UninitializedPropertyAccessException("")).submitList(value)
	}
}
