// Stand-in for the wallet SDK's entry list EntryList (absent from the tree; no registry serves it): the list that
// EntryFilter fills with the accepted entries.
package util.model;

import java.util.ArrayList;

public class EntryList<T> extends ArrayList<T> {
}
