/*
 * Wraps a MainActivity as a function object that hands each DetectionUtils.DetectionResult
 * straight to its onFacialResult, for use where a result callback is expected.
 */
package com.fenvovio.facialrecognitionlitesdk

import com.fenvovio.facialrecognitionlitesdk.utils.DetectionUtils

class MainActivityGetAnalyzer1(private val receiver: MainActivity) :
    (DetectionUtils.DetectionResult) -> Unit {
    override fun invoke(result: DetectionUtils.DetectionResult) = receiver.onFacialResult(result)
}
