// Stand-in for the wallet SDK's card session (absent from the tree; no registry serves it): the type that util.card.CardHandle
// hands out for the card's session (a CardDetails, see there).
package util.card;

public class CardSession {
}
