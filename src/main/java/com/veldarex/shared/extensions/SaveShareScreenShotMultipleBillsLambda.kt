package com.veldarex.shared.extensions

import kotlinx.coroutines.CoroutineScope

// Coroutine block that runs the optional callback, if one was given.
internal fun saveShareScreenShotMultipleBillsLambda(function: (() -> Unit)?): suspend CoroutineScope.() -> Unit = {
    function?.invoke()
}
