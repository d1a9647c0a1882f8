/*
 * Declares the pair of calls that show and hide a loading indicator.
 */
package com.elnorel.shared.v2.base

interface ILoader {

    fun showLoadingDialog()

    fun hideLoadingDialog()

}
