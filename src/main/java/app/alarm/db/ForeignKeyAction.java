/*
 * Maps foreign key actions to SQL text: the multi-word ones get spaces, and the rest fall back to
 * the enum name.
 */
package app.alarm.db;

public enum ForeignKeyAction {
    SET_NULL, SET_DEFAULT, RESTRICT, CASCADE, NO_ACTION;
    public String value() {
        String value;
        switch (this) {
            case SET_NULL: value = "SET NULL"; break;
            case SET_DEFAULT: value = "SET DEFAULT"; break;
            case NO_ACTION: value = "NO ACTION"; break;
            // RESTRICT and CASCADE land here, and toString returns their names unchanged.
            default: value = toString();
        }
        return value;
    }
}
