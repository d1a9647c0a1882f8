/*
 * Wraps one fixed fragment in a lambda that returns that same instance on every call.
 */
package com.veldarex.payanyone.presentation.payment_successful

import androidx.fragment.app.Fragment

internal typealias FragmentProvider = () -> Fragment

@Suppress("FunctionName")
internal fun FragmentProvider(fragment: Fragment): FragmentProvider = { fragment }
