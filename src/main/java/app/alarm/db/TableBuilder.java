package app.alarm.db;

import kotlin.text.StringsKt;

/** Builds a CREATE TABLE statement column by column. */
public final class TableBuilder {
    public final StringBuilder builder = new StringBuilder();

    /**
     * Appends "column TYPE mod1 mod2," plus a newline; with no modifiers there is no space after the
     * type, and no space follows the last modifier.
     */
    public void appendModifiers(String column, ColumnType type, ColumnConstraint... modifiers) {
        StringBuilder sb = this.builder;
        sb.append(column);
        sb.append(" ");
        sb.append(type.name());
        if (modifiers.length != 0) {
            sb.append(" ");
        }
        int length = modifiers.length;
        int i = 0;
        int index = 0;
        // Example: two modifiers a and b give "col TYPE a b,\n"; none gives "col TYPE,\n".
        while (i < length) {
            int next = index + 1;
            sb.append(modifiers[i].value());
            // Spaces go only between modifiers, never after the last one.
            if (index != modifiers.length - 1) {
                sb.append(" ");
            }
            i++;
            index = next;
        }
        sb.append(",\n");
    }

    /**
     * Appends to the shared builder, so a second call adds another ");" and the cut below only
     * applies once.
     */
    public String build() {
        StringBuilder sb = this.builder;
        // Every appended line ends with ",\n", so the trailing separator of the last entry is cut
        // (two chars) before closing with ");".
        if (StringsKt.endsWith(sb, ",\n", false)) {
            sb.delete(sb.length() - 2, sb.length());
        }
        return sb.append(");").toString();
    }
}
