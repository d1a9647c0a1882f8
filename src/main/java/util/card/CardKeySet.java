/*
 * Holds four optional arrays of CardKeys and can wipe the keys in all of them. Setters store a
 * clone of the given array, and getters return a clone, or null if the slot was never set. Array
 * clones copy references, so the CardKeys objects are shared with callers, and wipeAll reaches any
 * array handed out earlier. Every method also advances the static counters modulo 128, and some
 * throw on parity checks.
 */
package util.card;

/**
 * 密钥集合类
 */
public final class CardKeySet {
    private static int setCounter;
    private static int counter = 1;
    private CardKeys[] primaryKeys = null;
    private CardKeys[] secondaryKeys = null;
    private CardKeys[] tertiaryKeys = null;
    private CardKeys[] quaternaryKeys = null;

    public final CardKeys[] getPrimaryKeys() {
        int n = ((counter + 75) % 128);
        setCounter = n;
        CardKeys[] keys = this.primaryKeys;
        if (keys == null) {
            // On the null path, n ends as the original counter + 156. From counter 1 it is 157,
            // which is odd, so null is returned rather than an exception.
            counter = ((n ^ 95) + ((n & 95) << 1)) % 128;
            n += 81;
            counter = n % 128;
            if (n % 2 == 0) {
                throw new ArithmeticException();
            }
            return null;
        }
        return keys.clone();
    }


    public final void setPrimaryKeys(CardKeys[] primaryKeys) {
        setCounter = ((counter + 25) % 128);
        // A null argument fails at clone with NullPointerException, so a slot cannot be cleared
        // through a setter.
        this.primaryKeys = primaryKeys.clone();
        setCounter = (counter + 83) % 128;

    }

    public final CardKeys[] getSecondaryKeys() {
        int n = setCounter;
        int n1 = (n & 97) + (n | 97);
        counter = n1 % 128;
        if (n1 % 2 == 0) {
            throw null;
        }
        CardKeys[] keys = this.secondaryKeys;
        if (keys == null) {
            counter = ((n & 85) + (n | 85)) % 128;
            n += 123;
            counter = n % 128;
            if (n % 2 == 0) {
                throw new ArithmeticException();
            }
            return null;
        }
        keys = keys.clone();
        counter = (((setCounter | 113) << 1) - (setCounter ^ 113)) % 128;
        return keys;
    }

    public final void setSecondaryKeys(CardKeys[] secondaryKeys) {
        setCounter = ((counter + 107) % 128);
        // The clone is stored before the parity check, so the new array is kept even if the
        // exception below is thrown. From counter 1, n is 72 and nothing is thrown.
        this.secondaryKeys = secondaryKeys.clone();
        int n = counter + 71;
        setCounter = n % 128;
        if (n % 2 != 0) {
            throw new ArithmeticException();
        }

    }

    public final CardKeys[] getTertiaryKeys() {
        counter = (((setCounter | 33) << 1) - (setCounter ^ 33)) % 128;
        CardKeys[] keys = this.tertiaryKeys;
        if (keys == null) {
            setCounter = (((counter | 91) << 1) - (counter ^ 91)) % 128;
            setCounter = ((counter & 17) + (counter | 17)) % 128;
            return null;
        }
        keys = keys.clone();
        setCounter = (counter + 67) % 128;
        return keys;
    }

    public final void setTertiaryKeys(CardKeys[] tertiaryKeys) {
        counter = ((setCounter & 33) + (setCounter | 33)) % 128;
        this.tertiaryKeys = tertiaryKeys.clone();
        counter = ((setCounter & 79) + (setCounter | 79)) % 128;

    }

    public final CardKeys[] getQuaternaryKeys() {
        counter = ((setCounter + 19) % 128);
        CardKeys[] keys = this.quaternaryKeys;
        if (keys == null) {
            int n = (counter ^ 3) + ((counter & 3) << 1);
            setCounter = n % 128;
            if (n % 2 != 0) {
                throw null;
            }
            return null;
        }
        keys = keys.clone();
        int n = setCounter + 35;
        counter = n % 128;
        if (n % 2 == 0) {
            throw null;
        }
        return keys;
    }

    public final void setQuaternaryKeys(CardKeys[] quaternaryKeys) {
        counter = (((setCounter & 111) + (setCounter | 111)) % 128);
        this.quaternaryKeys = quaternaryKeys.clone();
        counter = ((setCounter ^ 3) + ((setCounter & 3) << 1)) % 128;
    }

    public final void wipeAll() {
        int n;
        if (this.primaryKeys != null) {
            int n2 = 0;
            int n3 = this.primaryKeys.length;
            // With counter 1, setCounter is 88 and n8 is 151, which is odd, so each pass wipes one
            // entry and steps by one. setCounter does not change inside the loop, so every element
            // takes the same branch.
            setCounter = (((counter ^ 87) + ((counter & 87) << 1)) % 128);
            while (n2 < n3) {
                int n8 = (setCounter & 63) + (setCounter | 63);
                counter = n8 % 128;
                CardKeys cardKeys = this.primaryKeys[n2];
                if (n8 % 2 == 0) {
                    cardKeys.wipe();
                    n2 += 42;
                    continue;
                }
                cardKeys.wipe();
                n2++;
            }
        }
        CardKeys[] keys = this.secondaryKeys;
        int n4;
        int n5;
        if (keys != null) {
            setCounter = ((counter + 91) % 128);
            n = keys.length;
            // the index advances by one: +56, then +(~0x36)
            for (n4 = 0; n4 < n; n4 = ((n5 ^ 0xffffffc9) + ((n5 & ~0x36) << 1))) {
                setCounter = ((counter & 59) + (counter | 59)) % 128;
                keys[n4].wipe();
                n5 = (n4 & 56) + (n4 | 56);
            }
        }
        if ((keys = this.tertiaryKeys) != null) {
            int n6 = counter + 67;
            setCounter = n6 % 128;
            // The start index follows counter's parity: an even sum starts at index 0, and an odd
            // sum starts at index 1.
            if (n6 % 2 != 0) {
                n = keys.length;
                n4 = 1;
            } else {
                n = keys.length;
                n4 = 0;
            }
            while (n4 < n) {
                int n7 = counter + 107;
                setCounter = n7 % 128;
                // The odd branch adds 131, and (x ^ ~0x75) + ((x & ~0x75) << 1) equals x - 118, a
                // net step of 13. The even branch computes (n4 | 1) + (n4 & 1), which is n4 + 1.
                // counter moves by 96 mod 128 each pass, keeping its parity, so one branch serves
                // the whole loop.
                if (n7 % 2 != 0) {
                    keys[n4].wipe();
                    n4 += 131;
                    n5 = n4 ^ 0xffffff8a;
                    n4 = ((n4 & ~0x75) << 1);
                } else {
                    keys[n4].wipe();
                    n5 = n4 & 1;
                    n4 = n4 | 1;
                }
                n4 = n4 + n5;
                counter = ((setCounter ^ 117) + ((setCounter & 117) << 1)) % 128;
            }
        }
        if ((keys = this.quaternaryKeys) != null) {
            n4 = keys.length;
            // ((n5 | 1) << 1) - (n5 ^ 1) equals n5 + 1, so the quaternary entries are wiped in
            // order.
            for (n5 = 0; n5 < n4; n5 = ((n5 | 1) << 1) - (n5 ^ 1)) {
                setCounter = ((counter & 81) + (counter | 81)) % 128;
                keys[n5].wipe();
            }
        }
    }

}
