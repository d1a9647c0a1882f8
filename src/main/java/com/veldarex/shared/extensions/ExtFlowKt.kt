/*
 * Fragment helpers that hand a flow to launchWhenCreated or launchWhenResumed and pass each value
 * to a suspending action, either running every action to completion or cancelling it when a newer
 * value arrives.
 */
package com.veldarex.shared.extensions

import androidx.fragment.app.Fragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * Each action finishes before the next value is taken, so a slow action holds back later values.
 */
inline fun <T> Fragment.collectWhenCreated(
    flow: Flow<T>,
    crossinline action: suspend (value: T) -> Unit
) = launchWhenCreated { flow.collect { action(it) } }

/**
 * collectLatest cancels a still-running action once a newer value arrives.
 */
inline fun <T> Fragment.collectLatestWhenCreated(
    flow: Flow<T>,
    crossinline action: suspend (value: T) -> Unit
) = launchWhenCreated { flow.collectLatest { action(it) } }

inline fun <T> Fragment.collectWhenResumed(
    flow: Flow<T>,
    crossinline action: suspend (value: T) -> Unit
) = launchWhenResumed { flow.collect { action(it) } }

/**
 * Same cancelling behaviour as collectLatestWhenCreated.
 */
inline fun <T> Fragment.collectLatestWhenResumed(
    flow: Flow<T>,
    crossinline action: suspend (value: T) -> Unit
) = launchWhenResumed { flow.collectLatest { action(it) } }
