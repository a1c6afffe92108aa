/*
 * Keeps an in-memory list of alarms mirrored from the database and publishes it through a
 * BehaviorSubject, so a new subscriber gets the latest list at once and every later refresh is
 * pushed to all subscribers. The constructor registers the repository as the database's dao, fills
 * the list and emits it. removeAlarm deletes rows with SQL, then edits the cached list of
 * whichever repository the database points to and re-emits. findAlarm searches only the cached
 * list, so it reflects the last load or refresh.
 */
package alarms.ui;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import app.alarm.db.AlarmDatabase;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.subjects.BehaviorSubject;

public final class AlarmsRepository implements AlarmStorage {
    /**
     * One list instance is kept for the repository's lifetime; refresh refills it in place and
     * emits that same object each time.
     */
    public final ArrayList<Alarm> alarms;
    public final BehaviorSubject<ArrayList<Alarm>> alarmsSubject;
    public final AlarmDatabase dbHelper;

    public AlarmsRepository(AlarmDatabase dbHelper) {
        Intrinsics.checkNotNullParameter(dbHelper, "dbHelper");
        this.dbHelper = dbHelper;
        this.alarms = new ArrayList<>();
        this.alarmsSubject = BehaviorSubject.create();
        // removeAlarm reaches the cache through this dao reference, so it is set before any load
        // or emission.
        dbHelper.dao = this;
        this.alarms.addAll(dbHelper.loadAlarms());
        refresh();
    }

    public final void removeAlarm(String alarmId) {
        Object obj;
        Intrinsics.checkNotNullParameter(alarmId, "alarmId");
        AlarmDatabase database = this.dbHelper;
        // Quotes are doubled so the id stays inside the SQL string literal
        String escapedId = alarmId.replace("'", "''");
        // Both deletes always run; the cached list is updated only when both succeed
        if (database.executeQueries("DELETE FROM alarms WHERE alarm_id = '" + escapedId + "'")
                & database.executeQueries("DELETE FROM recurrences_to_alarms WHERE alarm_id = '" + escapedId + "'")) {
            // The cache is reached through database.dao, which may be a different
            // repository than this one, or null, in which case nothing is updated.
            AlarmsRepository alarmsRepository = database.dao;
            if (alarmsRepository != null) {
                ArrayList<Alarm> arrayList = alarmsRepository.alarms;
                // Linear search for the first alarm whose id equals alarmId, using null-safe
                // equality; obj is left null when nothing matches.
                Iterator it = arrayList.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        obj = null;
                        break;
                    }
                    obj = it.next();
                    if (Intrinsics.areEqual(((Alarm) obj).id, alarmId)) {
                        break;
                    }
                }
                Alarm alarm = (Alarm) obj;
                // Only the first match is removed, but refresh below still reloads from the
                // database and emits whether or not a match was found.
                if (alarm != null) {
                    arrayList.remove(alarm);
                }
                alarmsRepository.refresh();
            }
        }
    }

    /**
     * Returns the first cached alarm whose id matches, or null when the list is empty or holds no
     * match; the database is not queried.
     */
    public final Alarm findAlarm(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        Iterator it = this.alarms.iterator();
        while (true) {
            Object next = null;
            if (it.hasNext()) {
                next = it.next();
                if (Intrinsics.areEqual(((Alarm) next).id, id)) {
                    return (Alarm) next;
                }
            } else {
                return null;
            }
        }
    }

    /**
     * Reloads every alarm from the database, replaces the cached contents and pushes the list to
     * subscribers of alarmsSubject.
     */
    public final void refresh() {
        Collection<Alarm> queryAlarms = this.dbHelper.loadAlarms();
        ArrayList<Alarm> arrayList = this.alarms;
        Intrinsics.checkNotNullParameter(arrayList, "<this>");
        arrayList.clear();
        // The list is cleared first, so growing the capacity to the new size avoids repeated
        // resizing during addAll.
        arrayList.ensureCapacity(queryAlarms.size());
        arrayList.addAll(queryAlarms);
        this.alarmsSubject.onNext(arrayList);
    }
}
