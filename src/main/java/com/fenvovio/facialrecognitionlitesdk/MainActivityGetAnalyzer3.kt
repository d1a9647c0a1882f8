/*
 * Int supplier that reads MainActivity.getBlurVarianceThreshold on each call rather than caching
 * it.
 */
package com.fenvovio.facialrecognitionlitesdk

class MainActivityGetAnalyzer3(private val receiver: MainActivity) : () -> Int {
    override fun invoke(): Int = receiver.getBlurVarianceThreshold()
}
