/*
 * Declares an abstract launcher whose subclasses supply a no-argument launch action.
 */
package app.com.brd.ui.smartaccount.accountinfo.ocr

abstract class IdentityResultLauncher {

    abstract fun launch()
}
