package com.elnorel.network.utils

import com.elnorel.network.model.RatingEngineFeedbackResponse
import com.elnorel.network.model.SurveyFeedback

/**
 * Process-wide state of the SDK: the tokens from the handshakes, the secret that keys the payload
 * encryption, the reportee given by the host, and the feature switches the handshake turned on.
 */
object APIHelper {
    /** Workspace token from the SDK handshake. */
    var token: String? = null

    /** Token from the extension handshake (BugReporting.launchBugReporting). */
    var tokenExt: String? = null

    /** Project token given to Fusion.Builder; sent as the bearer token. */
    var projectToken: String? = null

    /** Client secret given to Fusion.Builder; its UTF-8 bytes key the AES payload encryption. */
    var clientSecret: String? = null

    /** True when the report screens were opened by the host on behalf of a reportee. */
    var isExtension: Boolean = false

    /** True when the complaint activity should open on the user's complaint list. */
    var isMyComplaint: Boolean = false

    var reporteeName: String = ""
    var reporteeEmail: String = ""

    /** Simple name of the activity the last screenshot was taken of. */
    var screenshotClassName: String = ""

    var ratingEngineEnabled: Boolean = false
    var ratingEngineConfigured: Boolean = false
    var surveyEngineEnabled: Boolean = false
    var surveyFeedbackConfigured: Boolean = false
    var surveyFeedback: SurveyFeedback? = null
    var ratingEngineResponse: RatingEngineFeedbackResponse = RatingEngineFeedbackResponse()

    var forceUpdateEnabled: Boolean = false

    /** JSON of the force-update feature's payload; ForceUpdateDialog parses it. */
    var forceUpdatePayload: String? = null

    /** Login wait time sent by the handshake, as text; "" until a handshake gave one. */
    var loginWaitTimeMs: String? = null
}
