package com.veldarex.shared.extensions

// Response codes of the passkey (FIDO) registration calls. The codes are given nowhere in the tree:
// these values are guesses (README).
private const val FIDO_DOWN = "97"
private const val RETRY_LIMIT_EXCEEDED = "98"
private const val INVALID_REGISTRATION = "99"

val String?.isSuccessful: Boolean get() = isSuccessful()

val String?.isFidoDown: Boolean get() = this == FIDO_DOWN

val String?.isRetryLimitExceeded: Boolean get() = this == RETRY_LIMIT_EXCEEDED

fun String?.invalidRegistration(): Boolean = this == INVALID_REGISTRATION
