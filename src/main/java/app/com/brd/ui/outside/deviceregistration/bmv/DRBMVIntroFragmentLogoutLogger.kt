/*
 * Provides a FortanixorLog logger whose onLog has an empty body; the internal constructor keeps
 * its creation within this module.
 */
package app.com.brd.ui.outside.deviceregistration.bmv

import com.sdk.fortanixor.utils.FortanixorLog

class DRBMVIntroFragmentLogoutLogger internal constructor() : FortanixorLog.Logger {
  // Log output is intentionally discarded.
  override fun onLog(log: FortanixorLog) {
  }
}
