/*
 * Stores alarms in a SQLite database through SQLiteOpenHelper. onCreate builds an alarms table and
 * a recurrences_to_alarms link table whose rows follow their alarm on update and delete.
 * loadAlarms reads every alarm row, then runs a second query per alarm for its recurrence rows and
 * builds Alarm objects. insertRecurrences writes link rows as one multi-row INSERT through
 * executeQueries. Both methods go through getWritableDatabase, so onConfigure has already switched
 * foreign keys on for the connection they use.
 */
package app.alarm.db;

import static app.alarm.db.ColumnConstraint.AUTOINCREMENT;
import static app.alarm.db.ColumnConstraint.NOT_NULL;
import static app.alarm.db.ColumnConstraint.PRIMARY_KEY;
import static app.alarm.db.ColumnType.INTEGER;
import static app.alarm.db.ColumnType.TEXT;
import static app.alarm.db.ForeignKeyAction.CASCADE;

import alarms.ui.Alarm;
import alarms.ui.AlarmsRepository;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.ArraysKt;

import recurrence.Recurrence;
import recurrence.RecurrenceOptions;

public final class AlarmDatabase extends SQLiteOpenHelper {
    public final RecurrenceOptions recurrencesProvider;
    public AlarmsRepository dao;
    public AlarmDatabase(
            Context context,
            RecurrenceOptions recurrencesProvider
    ) {
        // Opens a database file named alarms at schema version 1 with the default cursor factory;
        // raising the version would make the helper call onUpgrade.
        super(context, "alarms", null, 1);
        this.recurrencesProvider = recurrencesProvider;
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        // Foreign keys are enforced on every connection, so the cascades hold after a restart too.
        db.setForeignKeyConstraintsEnabled(true);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Also turns foreign keys on for the connection used during table creation.
        db.execSQL("PRAGMA foreign_keys = 1");

        TableBuilder sb;

        sb = new TableBuilder();
        sb.builder.append("CREATE TABLE ").append("alarms").append(" (\n");
        sb.appendModifiers("alarm_id", TEXT, NOT_NULL, PRIMARY_KEY);
        sb.appendModifiers("hour", INTEGER, NOT_NULL);
        sb.appendModifiers("minute", INTEGER, NOT_NULL);
        sb.appendModifiers("is_enabled", INTEGER, NOT_NULL);
        sb.appendModifiers("station_id", TEXT, NOT_NULL);
        sb.appendModifiers("station_icon_url", TEXT, NOT_NULL);
        db.execSQL(sb.build());
        sb = new TableBuilder();

        sb.builder.append("CREATE TABLE ").append("recurrences_to_alarms").append(" (\n");
        sb.appendModifiers("_id", INTEGER, NOT_NULL, PRIMARY_KEY, AUTOINCREMENT);
        sb.appendModifiers("recurrence_id", INTEGER, NOT_NULL);
        sb.appendModifiers("alarm_id", TEXT, NOT_NULL);
        // The foreign key clause goes into the same builder after the link table's columns; with
        // CASCADE, deleting or re-keying an alarm deletes or updates its link rows, and
        // CASCADE.value() yields the plain name CASCADE.
        sb.builder.append("FOREIGN KEY (").append("alarm_id").append(") REFERENCES ").append("alarms").append("(").append("alarm_id").append(") ").append("ON UPDATE ").append(CASCADE.value()).append(" ON DELETE ").append(CASCADE.value());
        db.execSQL(sb.build());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Nothing to migrate: the schema has a single version
    }

    public ArrayList<Alarm> loadAlarms() {
        ArrayList<Alarm> alarms = new ArrayList<>();

        StringBuilder stringBuilder = new StringBuilder("SELECT * FROM `alarms` ");
        // Drops the trailing space so the query reads SELECT * FROM `alarms`; and the builder is
        // then emptied so the loop can reuse it.
        stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        stringBuilder.append(";");
        String query = stringBuilder.toString();

        stringBuilder.delete(0, stringBuilder.length());

        Cursor cursor = getWritableDatabase().rawQuery(query, null);
        String id;
        int hour;
        int minute;
        boolean enabled;
        String stationId;
        String stationIconUrl;
        ArrayList<Recurrence> recurrences;
        while(cursor.moveToNext()) {
            id = cursor.getString(cursor.getColumnIndex("alarm_id"));
            hour = cursor.getInt(cursor.getColumnIndex("hour"));
            minute = cursor.getInt(cursor.getColumnIndex("minute"));
            // Only a stored 1 counts as enabled; any other integer reads as false.
            enabled = cursor.getInt(cursor.getColumnIndex("is_enabled")) == 1;
            stationId = cursor.getString(cursor.getColumnIndex("station_id"));
            stationIconUrl = cursor.getString(cursor.getColumnIndex("station_icon_url"));
            recurrences = new ArrayList<>();

            stringBuilder.append("SELECT ");
            // Appends (recurrence_id, then deletes its last two characters and closes the
            // parenthesis, giving (recurrence_id) followed by a space.
            stringBuilder.append("(recurrence_id, ").delete(stringBuilder.length() - 2, stringBuilder.length()).append(") ");
            stringBuilder.append("FROM ");
            stringBuilder.append("`").append("recurrences_to_alarms").append("` ");
            stringBuilder.append("WHERE ");
            stringBuilder.append("alarm_id").append(" ").append("=").append(" ").append("?").append(" ");
            stringBuilder.append("ORDER BY '").append("recurrence_id").append("' ASC ");
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
            stringBuilder.append(";");
            query = stringBuilder.toString();

            // Clearing here matters because the same builder is reused for every alarm row;
            // otherwise queries would accumulate.
            stringBuilder.delete(0, stringBuilder.length());

            // The alarm id is passed as a selection argument for the ? placeholder instead of
            // being written into the SQL text.
            Cursor cursorRecurrences = getWritableDatabase().rawQuery(query, new String[]{id});
            List<Recurrence> allRecurrences = ArraysKt.toList(Recurrence.values());
            while(cursorRecurrences.moveToNext()) {
                // The stored recurrence_id is used as a position in Recurrence.values(), so a
                // value outside that range makes List.get throw.
                recurrences.add(allRecurrences.get(cursorRecurrences.getInt(cursorRecurrences.getColumnIndex("recurrence_id"))));
            }

            // Each inner cursor is closed before the next alarm row is read, so one cursor per
            // alarm is not left open.
            cursorRecurrences.close();

            alarms.add(new Alarm(hour, minute, stationId, stationIconUrl, enabled, recurrences));
        }

        cursor.close();
        return alarms;
    }

    /**
     * Builds a single INSERT with one row per recurrence, e.g. ids 1 and 3 for alarm x give VALUES
     * ('1', 'x'), ('3', 'x'); an empty list leaves nothing after VALUES, so execSQL throws and
     * false is returned.
     */
    public boolean insertRecurrences(
            String id,
            ArrayList<Recurrence> recurrences
    ) {
        StringBuilder queryBuilder = new StringBuilder();
        {
            queryBuilder.append("INSERT INTO ").append("recurrences_to_alarms").append(" ");
            queryBuilder.append("(").append("recurrence_id").append(", ").append("alarm_id").append(") ");
            queryBuilder.append("VALUES ");

            for(int i = 0; i < recurrences.size(); i++) {
                // Single quotes in the alarm id are doubled, so a'b is written as 'a''b'.
                queryBuilder.append("(").append("'").append(recurrences.get(i).getId()).append("'").append(", ").append("'").append(id.replace("'", "''")).append("'").append(")");
                // A comma separates rows, and none follows the last one.
                if(i != recurrences.size() - 1)
                    queryBuilder.append(", ");
            }
        }
        return executeQueries(queryBuilder.toString());
    }

    /**
     * Runs each statement in order and returns true only if all succeed; there is no transaction,
     * so statements before a failing one stay applied, and the SQLException is logged rather than
     * rethrown.
     */
    public boolean executeQueries(String... queries) {
        boolean result = false;
        SQLiteDatabase db = getWritableDatabase();

        try {
            for(String query : queries)
                db.execSQL(query);

            result = true;
        } catch(SQLException e) {
            Log.e("AlarmsDBHelper", "Error executing queries", e);
        }

        return result;
    }
}
