package app.com.brd.ui.account.wealthmanagement.recommendations

import app.com.brd.ui.account.wealthmanagement.investingschemes.InvestingSchemesViewModel

/**
 * The recommended funds, tab by category: the fragment reads the investing-schemes screen's members (listToShow,
 * tabState, setTabState). No rule picks a recommendation anywhere in this tree, so it shows the funds as that
 * screen gets them.
 */
class RecommendationsViewModel : InvestingSchemesViewModel()
