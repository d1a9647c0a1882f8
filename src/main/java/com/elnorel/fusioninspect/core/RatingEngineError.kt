package com.elnorel.fusioninspect.core

/**
 * Thrown by Fusion.showRatingPopUp when the handshake configured neither the rating engine nor
 * survey feedback for this project.
 */
class RatingEngineError : Exception("Neither the rating engine nor survey feedback is configured for this project")
