/*
 * Cycles the tip text in the voice command sheet: each run fades the text out, sets the tip at the
 * sheet's current index, fades it back in, advances the index and posts itself again on the
 * sheet's handler.
 */
package app.com.brd.ui.account.dashboard.voicerecong

import java.lang.Runnable

class TipsRunnable(private val sheet: VoiceCommandBottomSheet) : Runnable {
    override fun run() {
        // Read before the index moves, so the end action shows this tip; an empty tipsList throws
        // here.
        val nextTip = sheet.tipsList[sheet.currentTipIndex]
        // Fade out
        sheet.binding.tvTipsDetails.animate().alpha(0f).setDuration(sheet.fadeDuration / 2)
                .withEndAction {
                    // Set new tip and fade in
                    sheet.binding.tvTipsDetails.text = nextTip
                    sheet.binding.tvTipsDetails.animate().alpha(1f)
                            .setDuration(sheet.fadeDuration / 2)
                            .start()
                }
                .start()
        // Wraps around, e.g. with three tips index 2 becomes 0; removing this runnable from the
        // handler stops the cycle.
        sheet.currentTipIndex = (sheet.currentTipIndex + 1) % sheet.tipsList.size
        sheet.handler.postDelayed(this, sheet.nextTipDuration)
    }
}
