// Stand-in for the wallet SDK's loaded restriction state SlotSet (absent from the tree; no registry serves it): the field
// util.secure.DeviceSecurity reads.
package util.model;

public final class SlotSet {
    public int mode;
}
