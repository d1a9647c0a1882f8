/*
 * Reuses all of SAInputMobileViewModel's behavior, passing the SmartAccountRepo straight to it and
 * adding no members.
 */
package app.com.brd.ui.smartaccount.accountinfo.verifymobileno

import app.com.brd.data.repo.smartaccount.SmartAccountRepo
import app.com.brd.ui.smartaccount.accountinfo.inputmobile.SAInputMobileViewModel

class SAVerifyMobileNoViewModel(repo: SmartAccountRepo) : SAInputMobileViewModel(repo)
