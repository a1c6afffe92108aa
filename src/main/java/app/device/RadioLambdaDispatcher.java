/*
 * Supplies the bodies of Kotlin Function1 callbacks: error handlers that log, print, drop or
 * report a Throwable to Crashlytics, and mappers and predicates over station data, optional
 * values, alarm lists and alarm drafts. invoke casts its argument to the type the chosen caseIndex
 * expects, so an argument of the wrong type throws ClassCastException. Every Throwable branch
 * returns Unit. The other branches return a list, a station or null, a Boolean, an unwrapped value
 * or a Pair.
 */
package app.device;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import ua.eldavan.core.models.Config;
import ua.eldavan.core.models.Station;
import ua.eldavan.core.models.Tag;
import ua.eldavan.alarm.AlarmDraft;

import app.radio.media.RadioMediaExt;
import app.radio.player.ItemDragHelper;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

/**
 * One Function1 class serves many unrelated callbacks; caseIndex picks the body, so each index is
 * a contract with whoever constructs it and renumbering breaks every caller.
 */
public final class RadioLambdaDispatcher implements Function1 {
    /**
     * Fixed at construction. Indices 19 to 25 have no case of their own and fall to the default
     * alarm sort, like any other unlisted value.
     */
    public final int caseIndex;

    public RadioLambdaDispatcher(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object obj) {
        // Shared result for the branches that act only through side effects, matching what a
        // Unit-returning Kotlin lambda yields.
        Unit unit = Unit.INSTANCE;
        switch (this.caseIndex) {
            // Indices 0 and 1 log only the message under the VolumeController tag; String.valueOf
            // turns a null message into the text "null" instead of failing.
            case 0:
                Throwable th = (Throwable) obj;
                Log.e(VolumeController.class.getName(), String.valueOf(th.getMessage()));
                return unit;
            case 1:
                Throwable th2 = (Throwable) obj;
                Log.e(VolumeController.class.getName(), String.valueOf(th2.getMessage()));
                return unit;
            case 2:
                Throwable th3 = (Throwable) obj;
                // The null check comes before recordException so a null error fails here with a
                // clear check rather than inside the handler.
                Intrinsics.checkNotNull(th3);
                FirebaseCrashlytics.getInstance().recordException(th3);
                return unit;
            // Indices 3, 4, 6 and 18 repeat case 2 exactly.
            case 3:
                Throwable th4 = (Throwable) obj;
                Intrinsics.checkNotNull(th4);
                FirebaseCrashlytics.getInstance().recordException(th4);
                return unit;
            case 4:
                Throwable th5 = (Throwable) obj;
                Intrinsics.checkNotNull(th5);
                FirebaseCrashlytics.getInstance().recordException(th5);
                return unit;
            case 5:
                Throwable it = (Throwable) obj;
                // IllegalArgumentException and its subclasses are dropped silently, and every
                // other error goes to Crashlytics.
                if (!(it instanceof IllegalArgumentException)) {
                    Intrinsics.checkNotNull(it);
                    FirebaseCrashlytics.getInstance().recordException(it);
                }
                return unit;
            case 6:
                Throwable th6 = (Throwable) obj;
                Intrinsics.checkNotNull(th6);
                FirebaseCrashlytics.getInstance().recordException(th6);
                return unit;
            case 7:
                DataStations data = (DataStations) obj;
                Intrinsics.checkNotNullParameter(data, "data");
                Config config = data.config;
                // Tags map to items one to one; with no config the result is an empty list rather
                // than null.
                if (config == null) {
                    return CollectionsKt.emptyList();
                }
                Iterable tags = config.tags;
                // Presizes the list to the tag count when tags is a Collection, otherwise to 10.
                ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tags, 10));
                for (Tag tag : (Iterable<Tag>) tags) {
                    arrayList.add(RadioMediaExt.createTagItem(tag));
                }
                return arrayList;
            case 8:
                // Indices 8 to 11 print the stack trace and report nothing.
                Throwable it4 = (Throwable) obj;
                it4.printStackTrace();
                return unit;
            case 9:
                Throwable it5 = (Throwable) obj;
                it5.printStackTrace();
                return unit;
            case 10:
                Throwable it6 = (Throwable) obj;
                it6.printStackTrace();
                return unit;
            case 11:
                Throwable it7 = (Throwable) obj;
                it7.printStackTrace();
                return unit;
            case 12:
                DataStations it8 = (DataStations) obj;
                Intrinsics.checkNotNullParameter(it8, "it");
                Config config2 = it8.config;
                List list;
                // A missing config or station list yields null, unlike case 7's empty list.
                if (config2 == null || (list = config2.stations) == null) {
                    return null;
                }
                // Only the first station is taken; what happens on an empty list depends on
                // CollectionsKt.first.
                return (Station) CollectionsKt.first(list);
            case 13:
                // Index 13 ignores the error entirely.
                Throwable it9 = (Throwable) obj;
                return unit;
            case 14:
                Collection it10 = (List) obj;
                Intrinsics.checkNotNullParameter(it10, "it");
                // True only for a non-empty list, so it works as a filter that drops empty
                // results.
                return Boolean.valueOf(!it10.isEmpty());
            case 15:
                List all = (List) obj;
                Intrinsics.checkNotNullParameter(all, "all");
                // The enabled stations, as a new filtered list.
                return CollectionsKt.filter(all, (Function1<Station, Boolean>) station -> station.enabled);
            case 16:
                OptionalValue it11 = (OptionalValue) obj;
                Intrinsics.checkNotNullParameter(it11, "it");
                // Case 16 is true only when value is non-null, and case 17 returns value as is,
                // null included.
                return Boolean.valueOf(it11.value != null);
            case 17:
                OptionalValue optionalValue = (OptionalValue) obj;
                Intrinsics.checkNotNullParameter(optionalValue, "it");
                return optionalValue.value;
            case 18:
                Throwable th7 = (Throwable) obj;
                Intrinsics.checkNotNull(th7);
                FirebaseCrashlytics.getInstance().recordException(th7);
                return unit;
            case 26:
                List alarms = (List) obj;
                Intrinsics.checkNotNullParameter(alarms, "alarms");
                // The alarm sorts in case 26 and the default branch differ only in the
                // ItemDragHelper index, 7 against 9.
                return CollectionsKt.sortedWith(alarms, new ItemDragHelper(7));
            case 27:
                AlarmDraft draft = (AlarmDraft) obj;
                Intrinsics.checkNotNull(draft);
                // Gives the draft's recurrences, which the alarm screen sums up as day names.
                return draft.recurrences;
            case 28:
                AlarmDraft draft2 = (AlarmDraft) obj;
                Intrinsics.checkNotNull(draft2);
                // hour and minute are Integer, so either may be null inside the pair.
                Integer hour = draft2.hour;
                Integer minute = draft2.minute;
                // Hour and minute travel as one pair, so two drafts at the same time produce equal
                // pairs when Pair compares by value.
                return new Pair(hour, minute);
            default:
                // A caller using any unlisted index with an argument that is not a List fails here
                // with ClassCastException.
                List alarms2 = (List) obj;
                Intrinsics.checkNotNullParameter(alarms2, "alarms");
                return CollectionsKt.sortedWith(alarms2, new ItemDragHelper(9));
        }
    }
}
