package app.alarm.db;

import config.ConfigMapper;
import enums.EnumEntries;

/**
 * SQLite column types passed to appendModifiers when the tables are built.
 */
public enum ColumnType {
    INTEGER, TEXT;
    final private static EnumEntries $ENTRIES = ConfigMapper.kEnumEntries(values());
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
