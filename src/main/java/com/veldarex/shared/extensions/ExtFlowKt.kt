package com.veldarex.shared.extensions

import androidx.fragment.app.Fragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

context(Fragment)
inline fun <T> Flow<T>.collectWhenCreated(
    crossinline action: suspend (value: T) -> Unit
) = launchWhenCreated { collect { action(it) } }

context(Fragment)
inline fun <T> Flow<T>.collectLatestWhenCreated(
    crossinline action: suspend (value: T) -> Unit
) = launchWhenCreated { collectLatest { action(it) } }

context(Fragment)
inline fun <T> Flow<T>.collectWhenResumed(
    crossinline action: suspend (value: T) -> Unit
) = launchWhenResumed { collect { action(it) } }

context(Fragment)
inline fun <T> Flow<T>.collectLatestWhenResumed(
    crossinline action: suspend (value: T) -> Unit
) = launchWhenResumed { collectLatest { action(it) } }
