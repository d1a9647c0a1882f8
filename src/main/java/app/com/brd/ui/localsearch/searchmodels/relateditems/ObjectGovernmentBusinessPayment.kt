package app.com.brd.ui.localsearch.searchmodels.relateditems

/** The government and business payments that a local search finds, shown by RelatedItemsSection. */
class ObjectGovernmentBusinessPayment {
    /** Each found item as its name and its description. */
    data class Result(val objectsArray: List<Pair<String, String>>)
}
