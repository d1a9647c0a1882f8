package com.elnorel.shared.data.model

/**
 * Answer of the SDK handshake: the workspace token, whether the SDK is renounced for this host
 * version, the project's names, its switched-on features and what to trace.
 */
data class HandShakeResponse(
    var token: String = "",
    var isRenounced: Boolean = false,
    var state: String? = null,
    var projectName: String? = null,
    var workSpaceName: String? = null,
    var features: List<Feature> = emptyList(),
    /** Comma-separated capture types. */
    var traceOptions: String = "",
    var verCustomParams: VerCustomParams? = null
) {
    data class Feature(
        var featureCode: String = "",
        var status: Boolean = false,
        var state: String? = null
    )

    data class VerCustomParams(
        var loginWaitTimeMs: String? = null
    )
}
