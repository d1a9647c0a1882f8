/*
 * A checked exception that carries a message only, with no cause.
 */
package util.card;

public final class CardException2 extends Exception {
    private static final long serialVersionUID = -8072811000818610804L;

    public CardException2(String message) {
        super(message);
    }
}
