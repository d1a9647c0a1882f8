package app.reflect;

public class ParsedFields {
    public int start;
    public int length;
    public int flags;
    public int end;
    public int second;
    public char openChar;
    public char closeChar;
}
