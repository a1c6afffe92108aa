/*
 * Maps each column constraint to the SQL keyword text that table definitions use; the default
 * branch cannot be reached with the five constants shown.
 */
package app.alarm.db;

import kotlin.NoWhenBranchMatchedException;

public enum ColumnConstraint {
    NOT_NULL, PRIMARY_KEY, AUTOINCREMENT, UNIQUE, ON_CONFLICT_REPLACE;
    public String value() {
        String value;
        switch (this) {
            case NOT_NULL: value = "NOT NULL"; break;
            case PRIMARY_KEY: value = "PRIMARY KEY"; break;
            case AUTOINCREMENT: value = "AUTOINCREMENT"; break;
            case UNIQUE: value = "UNIQUE"; break;
            case ON_CONFLICT_REPLACE: value = "ON CONFLICT REPLACE"; break;
            default: throw new NoWhenBranchMatchedException();
        }
        return value;
    }
}
