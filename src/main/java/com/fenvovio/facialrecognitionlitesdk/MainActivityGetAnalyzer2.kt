/*
 * Boolean callback that asks MainActivity.canProcess afresh on every invocation.
 */
package com.fenvovio.facialrecognitionlitesdk

class MainActivityGetAnalyzer2(private val receiver: MainActivity) : () -> Boolean {
    override fun invoke(): Boolean = receiver.canProcess()
}
