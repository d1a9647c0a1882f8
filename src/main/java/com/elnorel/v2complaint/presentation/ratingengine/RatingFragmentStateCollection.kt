/*
 * Suspends until cancelled, passing every state emission to a RatingStateCollector.
 */
package com.elnorel.v2complaint.presentation.ratingengine

internal suspend fun RatingFragment.collectState(): Nothing = viewModel.state.collect(RatingStateCollector(this))
