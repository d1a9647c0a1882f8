/*
 * Holds one card's attributes as an immutable value: ids, type and status codes, the
 * DigitalizedCardState, an enabled flag, an optional CardDetails session and the limit and amount
 * figures. Every getter returns its field while advancing the static counters stepCounter and
 * stepIndex. configure and isOverLimit reach the fields only through these getters, so the
 * counters also move on those paths. setup builds a configuration string with the private
 * table-based decodeString and passes it to configure. isOverLimit removes the card from
 * CardLifecycle when its id or maximum amount reaches 65535. The static initializer fills the
 * lookup table that decodeString reads.
 */
package util.card;

import android.graphics.Color;
import android.widget.ExpandableListView;

import com.welrotec.mfs.mwsdk.dcm.DigitalizedCardState;
import com.welrotec.mfs.mwsdk.exception.InternalComponentException;

import util.core.text.decode.DecodeState;
import util.token.card.flow.CardLifecycle;

public class CardDetails2 {

    private static String className = CardDetails2.class.getName();

    /**
     * All attributes are final and set only in the constructor, and there are no setters, so a
     * changed card means building a new instance.
     */
    private final int cardId;
    private final int cardType;
    private final int cardStatus;
    private final DigitalizedCardState cardState;
    private final boolean enabled;
    private final CardDetails cardSession;
    private final int limit;
    private final int balance;
    private final int retries;
    private final int timeout;
    private final int maxAmount;
    private final int minAmount;
    // Step counters advanced on every call; odd/even checks on them guard the methods.
    private static int stepCounter = 1;
    /**
     * Starts at 0 as a default int until the static initializer assigns it.
     */
    private static int stepIndex;
    /**
     * Row width of the square lookup table, so each character code maps to row code/size and
     * column code%size.
     */
    private static char alphabetSize;
    private static char[] alphabet;

    /**
     * Stores every argument as given without validation. cardSession may be null, which configure
     * handles on a separate branch.
     */
    public CardDetails2(
            final int cardId,
            final int cardType,
            final int cardStatus,
            final DigitalizedCardState cardState,
            final boolean enabled,
            final CardDetails  cardSession,
            final int limit,
            final int balance,
            final int retries,
            final int timeout,
            final int maxAmount,
            final int minAmount) {
        this.cardId = cardId;
        this.cardType = cardType;
        this.cardStatus = cardStatus;
        this.cardState = cardState;
        this.enabled = enabled;
        this.cardSession = cardSession;
        this.limit = limit;
        this.balance = balance;
        this.retries = retries;
        this.timeout = timeout;
        this.maxAmount = maxAmount;
        this.minAmount = minAmount;
    }

    static {
        // Runs before any counter arithmetic so the table fields are set before any decodeString
        // call.
        initTables();
        // stepCounter starts at 1, so step is 4, stepIndex becomes 4 and the even value passes the
        // check.
        int step = stepCounter + 3;
        stepIndex = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    public boolean isEnabled() {
        // With stepIndex at 4 this sets stepCounter to 95 and then stepIndex to (95+59)%128 = 26.
        int step = stepCounter = (stepIndex + 91) % 128;
        boolean result = enabled;
        stepIndex = (step + 59) % 128;
        return result;
    }

    public int getCardId() {
        int step = stepIndex + 49;
        stepCounter = step % 128;
        int result = cardId;
        if (step % 2 == 0) {
            throw new ArithmeticException();
        }
        return result;
    }

    public int getCardType() {
        int step = stepCounter = (stepIndex + 91) % 128;
        int result = cardType;
        int next = step + 5;
        stepIndex = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return result;
    }

    public int getCardStatus() {
        int step = stepIndex + 101;
        int next = step % 128;
        stepCounter = next;
        if (step % 2 == 0) {
            throw null;
        }
        int result = cardStatus;
        next += 111;
        stepIndex = next % 128;
        if (next % 2 != 0) {
            throw new ArithmeticException();
        }
        return result;
    }

    /**
     * Both counter writes target stepCounter, so the second, (step+87)%128, is the one that
     * remains; there is no parity check here.
     */
    public DigitalizedCardState getCardState() {
        int step = stepIndex;
        stepCounter = (step + 29) % 128;
        DigitalizedCardState result = cardState;
        stepCounter = (step + 87) % 128;
        return result;
    }

    public CardDetails getCardSession() {
        int step = stepIndex;
        stepCounter = (step + 29) % 128;
        CardDetails result = cardSession;
        int next = step + 27;
        stepCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return result;
    }

    public int getLimit() {
        int step = stepIndex + 65;
        int next = step % 128;
        stepCounter = next;
        if (step % 2 == 0) {
            throw null;
        }
        int result = limit;
        next += 43;
        stepIndex = next % 128;
        return result;
    }

    /**
     * Reads stepCounter and writes stepIndex, the reverse of most getters; the first stepIndex
     * write is immediately replaced.
     */
    public int getBalance() {
        int step = stepCounter;
        stepIndex = (step + 29) % 128;
        int result = balance;
        int next = step + 81;
        stepIndex = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return result;
    }

    public int getRetries() {
        int step = stepIndex + 41;
        stepCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return retries;
    }

    public int getTimeout() {
        int step = stepCounter + 103;
        stepIndex = step % 128;
        int result = timeout;
        if (step % 2 != 0) {
            throw new ArithmeticException();
        }
        return result;
    }

    public int getMaxAmount() {
        int step = stepIndex = (stepCounter + 59) % 128;
        int result = maxAmount;
        int next = step + 31;
        stepCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return result;
    }

    public int getMinAmount() {
        int step = stepIndex;
        int next = step + 103;
        stepCounter = next % 128;
        if (next % 2 == 0) {
            throw new ArithmeticException();
        }
        int result = minAmount;
        step += 27;
        stepCounter = step % 128;
        return result;
    }

    /**
     * Reads every attribute through its getter, so the counters advance once per getter in this
     * fixed order. getCardSession is called only when a session exists.
     */
    public void configure(final String configPath, String configSource) {

        stepIndex = (stepCounter + 11) % 128;

        if (this.cardSession != null) {

            int cardIdValue = getCardId();
            boolean isCardEnabled = isEnabled();
            CardDetails sessionInfo = getCardSession();
            int balanceValue = getBalance();
            int retryCount = getRetries();
            int amountLimit = getLimit();
            int cardTimeout = getTimeout();
            int cardTypeValue = getCardType();
            int maxAmt = getMaxAmount();
            DigitalizedCardState digitalState = getCardState();
            int statusValue = getCardStatus();
            int minAmt = getMinAmount();

        } else {

            int cardIdValue = getCardId();
            boolean isCardEnabled = isEnabled();
            int balanceValue = getBalance();
            int retryCount = getRetries();
            int amountLimit = getLimit();
            int cardTimeout = getTimeout();
            int cardTypeValue = getCardType();
            int maxAmt = getMaxAmount();
            DigitalizedCardState digitalState = getCardState();
            int statusValue = getCardStatus();
            int minAmt = getMinAmount();
            // Only the no-session branch makes this extra stepIndex update before the final
            // stepCounter write.
            int step = stepCounter + 119;
            stepIndex = step % 128;
        }

        stepCounter = (stepIndex + 89) % 128;
    }

    public void setup(final String configPath) {
        stepIndex = (stepCounter + 1) % 128;
        // Both the length and the shift passed to decodeString are computed from Android framework
        // calls rather than written as literals.
        int seed = 99 - ExpandableListView.getPackedPositionType(0);
        int protocol = Color.rgb(0, 0, 0) + 16777227;
        String configSource = decodeString("", protocol, (byte) (seed));
        // The decoded text is interned before being handed to configure as its second argument.
        configure(configPath, configSource.intern());
        int step = stepCounter + 103;
        stepIndex = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    /**
     * The threshold is inclusive and applies to either value, e.g. cardId 70000 with maxAmount 10
     * counts as over. A removal that fails with InternalComponentException is ignored, and true is
     * still returned.
     */
    public boolean isOverLimit(final String cardHandle){

        stepIndex = (stepCounter + 45) % 128;

        boolean overLimit = false;
        // These calls only advance the counters; both values are fetched again in the condition
        // below.
        getCardId();
        getMaxAmount();

        if(getCardId() >= 65535 || getMaxAmount() >= 65535){
            try {
                CardLifecycle.remove(cardHandle);
            } catch (InternalComponentException ex) {
            }
            overLimit = true;
        }

        stepCounter = (stepIndex + 47) % 128;
        return overLimit;
    }

    // Decodes a string through pairwise lookups in the character table, then an XOR mask.
    private static String decodeString(String input, int size, byte shift) {
        // A null input gives a null letters array.
        char[] letters = (input != null) ? input.toCharArray() : null;
        // The pair loop keeps its index and temporaries in shared static DecodeState fields, so
        // two unlocked decodes would overwrite each other's scratch values.
        synchronized (DecodeState.LOCK) {
            char[] table = CardDetails2.alphabet;
            char tableSize = CardDetails2.alphabetSize;
            char[] result = new char[size];
            int limit = size;
            // With an odd length the last character is only shifted and left out of the pair loop,
            // which then covers size-1 characters.
            if (size % 2 != 0) {
                result[size - 1] = (char)(letters[size - 1] - shift);
                limit = size - 1;
            }
            if (limit > 1) {
                for (DecodeState.index = 0; DecodeState.index < limit; DecodeState.index += 2) {
                    DecodeState.first = letters[DecodeState.index];
                    DecodeState.second = letters[DecodeState.index + 1];
                    // A pair of identical characters skips the table and is only shifted by the
                    // byte argument.
                    if (DecodeState.first == DecodeState.second) {
                        result[DecodeState.index] = (char)(DecodeState.first - shift);
                        result[DecodeState.index + 1] = (char)(DecodeState.second - shift);
                    } else {
                        // Each character code splits into a table row and column, e.g. with
                        // tableSize 4 code 9 is row 2, column 1.
                        DecodeState.firstRow = DecodeState.first / tableSize;
                        DecodeState.firstCol = DecodeState.first % tableSize;
                        DecodeState.secondRow = DecodeState.second / tableSize;
                        DecodeState.secondCol = DecodeState.second % tableSize;
                        if (DecodeState.firstCol == DecodeState.secondCol) {
                            // Same column: each row steps back one with wraparound, so with
                            // tableSize 4 row 0 becomes (0+4-1)%4 = 3.
                            DecodeState.firstRow = (DecodeState.firstRow + tableSize - 1) % tableSize;
                            DecodeState.secondRow = (DecodeState.secondRow + tableSize - 1) % tableSize;
                            result[DecodeState.index] = table[DecodeState.firstRow * tableSize + DecodeState.firstCol];
                            result[DecodeState.index + 1] = table[DecodeState.secondRow * tableSize + DecodeState.secondCol];
                        } else if (DecodeState.firstRow == DecodeState.secondRow) {
                            // Same row: each column steps back one, wrapping the same way.
                            DecodeState.firstCol = (DecodeState.firstCol + tableSize - 1) % tableSize;
                            DecodeState.secondCol = (DecodeState.secondCol + tableSize - 1) % tableSize;
                            result[DecodeState.index] = table[DecodeState.firstRow * tableSize + DecodeState.firstCol];
                            result[DecodeState.index + 1] = table[DecodeState.secondRow * tableSize + DecodeState.secondCol];
                        } else {
                            // Otherwise the two characters swap columns, taking the opposite
                            // corners of their rectangle in the table.
                            result[DecodeState.index] = table[DecodeState.firstRow * tableSize + DecodeState.secondCol];
                            result[DecodeState.index + 1] = table[DecodeState.secondRow * tableSize + DecodeState.firstCol];
                        }
                    }
                }
            }
            // The XOR mask is the last step and applies to every position, including the odd
            // trailing character.
            for (int i = 0; i < size; i++) {
                result[i] ^= 0x359A;
            }

            return new String(result);
        }
    }

    /**
     * Sets the table and its row width that decodeString reads; it is invoked from the static
     * initializer.
     */
    static void initTables() {
        char[] alphabetData = { };
        alphabet = alphabetData;
        alphabetSize = 4;
    }
}
