package formatter;

/** Ends an ad detail's log text: the text so far, the last value and the closing tail. */
public class DetailFormatter {
    public static String format(StringBuilder sb, String s, String tail) {
        return sb.append(s).append(tail).toString();
    }
}
