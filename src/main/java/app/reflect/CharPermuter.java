package app.reflect;

public class CharPermuter {
    public int x;
    public int y;

    // Chars whose bit in mask equals bitValue fill the first four slots; the rest fill
    // slots from index 4 on, spilling back to the front once those are full.
    public static char[] permute(long mask, char[] str, int bitValue) {
        char[] mag = new char[str.length];
        int front = 0;
        int back = 4;

        for(int i = 0; i < str.length; i++) {
            if ((mask >>> i & 1L) == bitValue && front < 4) {
                mag[front] = str[i];
                front++;
            } else if (back < str.length) {
                mag[back] = str[i];
                back++;
            } else {
                mag[front] = str[i];
                front++;
            }
        }
        return mag;
    }
}
