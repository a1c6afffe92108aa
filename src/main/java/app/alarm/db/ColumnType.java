/*
 * The two SQLite column types passed to TableBuilder.appendModifiers.
 */
package app.alarm.db;

public enum ColumnType {
    INTEGER, TEXT;
}
