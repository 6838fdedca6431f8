// Stand-in for Kawa 1.x's gnu.kawa.functions.Format: Scheme's format, for its ~A directive.
package gnu.kawa.functions;

public class Format {
    public static String formatToString(int column, Object format, Object... args) {
        // Only ~A is replaced; other directives such as ~% stay literal, where Kawa's format
        // expands them.
        return String.format(format.toString().replace("%", "%%").replace("~A", "%s"), args);
    }
}
