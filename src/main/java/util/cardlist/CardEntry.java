package util.cardlist;

import java.util.Arrays;

public final class CardEntry {

    private String description;
    private byte[] data;
    private static int cursor1 = 1;
    private static int cursor2 = 0;
    private String title;
    private String label;
    private String height;
    private String width;
    private byte[] resource;
    private String fileType;

    public String getHeight() {
        return height;
    }

    public String getWidth() {
        return width;
    }

    public byte[] getResource() {
        return resource;
    }

    public String getFileType() {
        return fileType;
    }
    
    public String getDescription() {
        // scrambled state counters; their parity guards the throw
        int next = (cursor1 & 0x35) + (cursor1 | 0x35);
        cursor2 = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return description;
    }
    
    public void setDescription(String description) {
        int counter = cursor2;
        cursor1 = (counter + 123) % 128;
        this.description = description;
        cursor1 = ((counter & 0x21) + (counter | 0x21)) % 128;
    }
    
    public byte[] getData() {
        int counter = cursor2;
        int next = ((counter | 3) << 1) - (counter ^ 3);
        int state = next % 128;
        cursor1 = state;
        if (next % 2 == 0) {
            throw null;
        }
        byte[] data = this.data;
        state += 55;
        cursor2 = state % 128;
        return data;
    }
    
    public void setData(byte[] data) {
        int next = (cursor2 & 0x73) + (cursor2 | 0x73);
        cursor1 = next % 128;
        int len = data.length;
        this.data = Arrays.copyOf(data, len);
        if (next % 2 == 0) {
            throw null;
        }
        int counter = cursor1;
        cursor2 = ((counter ^ 0x61) + ((counter & 0x61) << 1)) % 128;
    }
    
    public String getTitle() {
        int counter = cursor1;
        int next = counter + 121;
        cursor2 = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        String title = this.title;
        int check = ((counter | 7) << 1) - (counter ^ 7);
        cursor2 = check % 128;
        if (check % 2 != 0) {
            throw null;
        }
        return title;
    }
    
    public void setTitle(String title) {
        int counter = cursor2 = (cursor1 + 55) % 128;
        this.title = title;
        int next = counter + 33;
        cursor1 = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }
    
    public String getLabel() {
        int counter = cursor1 = (cursor2 + 117) % 128;
        String label = this.label;
        int next = counter + 121;
        cursor2 = next % 128;
        if (next % 2 != 0) {
            throw new ArithmeticException();
        }
        return label;
    }
    
    public void setLabel(String label) {
        int counter = ((cursor1 ^ 0x77) + ((cursor1 & 0x77) << 1)) % 128;
        cursor2 = counter;
        this.label = label;
        int next = (counter ^ 0x4f) + ((counter & 0x4f) << 1);
        cursor1 = next % 128;
        if (next % 2 == 0) {
            throw new ArithmeticException();
        }
    }
}
