/*
 * Reformats text in one pass while tracking the nesting depth and whether the scan is inside a
 * quoted string. Outside strings, brackets and commas add line breaks followed by four-space
 * indents per level.
 */
package cn.tellazo.dklibrary.dkutil;

/**
 * Indents JSON-like text for reading in the log.
 */
public class FormatUtil {

    private static final String INDENT = "    ";

    /**
     * Breaks the line after each { [ and , and before each } ], indenting one step per level.
     * Characters inside double-quoted strings are copied as they are.
     */
    public static String formatJson(String json) {
        if (json == null) {
            return null;
        }
        StringBuilder out = new StringBuilder();
        int level = 0;
        boolean inString = false;
        for (int i = 0; i < json.length(); i++) {
            char c = json.charAt(i);
            // Inside a string, a backslash also copies the next character, so an escaped quote
            // does not end the string.
            if (inString) {
                out.append(c);
                if (c == '\\' && i + 1 < json.length()) {
                    out.append(json.charAt(++i));
                } else if (c == '"') {
                    inString = false;
                }
                continue;
            }
            // Example: {"a":1} becomes {, a newline, four spaces, "a":1, a newline and then }.
            switch (c) {
                case '"':
                    inString = true;
                    out.append(c);
                    break;
                case '{':
                case '[':
                    out.append(c).append('\n');
                    level++;
                    indent(out, level);
                    break;
                case '}':
                case ']':
                    out.append('\n');
                    // Clamped at zero so that an extra closing bracket cannot make the depth
                    // negative.
                    level = Math.max(0, level - 1);
                    indent(out, level);
                    out.append(c);
                    break;
                case ',':
                    out.append(c).append('\n');
                    indent(out, level);
                    break;
                default:
                    out.append(c);
            }
        }
        return out.toString();
    }

    private static void indent(StringBuilder out, int level) {
        for (int i = 0; i < level; i++) {
            out.append(INDENT);
        }
    }
}
