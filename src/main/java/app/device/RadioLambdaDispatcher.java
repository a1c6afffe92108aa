package app.device;

import android.util.Log;

import androidx.datastore.preferences.protobuf.p0;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import retrofit2.Retrofit;

import ua.eldavan.brands.back.StationsApi;
import ua.eldavan.core.models.Config;
import ua.eldavan.core.models.Station;
import ua.eldavan.core.models.Tag;
import ua.eldavan.player.repositories.PlayListApi;
import ua.eldavan.player.service.RadioService;

import alarms.ui.Alarm;
import alarms.ui.AlarmsViewModel2;
import app.alarm.AlarmDatabase;
import app.alarm.AlarmEditViewModel;
import app.alarm.AlarmListViewModel;
import app.alarm.AlarmRepository;
import app.alarm.AlarmScheduler;
import app.alarm.AlarmSettings;
import app.alarm.ring.AlarmNotifier;
import app.alarm.ring.AlarmRinger;
import app.alarm.sound.SoundPicker;
import app.alarm.storage.AlarmStorageProvider;
import app.api.TimerApi;
import app.api.TimerRepository;
import app.radio.RadioViewModel;
import app.radio.StationsViewModel;
import app.radio.data.FavoritesRepository;
import app.radio.data.StationsApiFactory;
import app.radio.data.StationsRepository;
import app.radio.media.RadioMediaExt;
import app.radio.playback.PlaybackHelper;
import app.radio.playback.RecordingHelper;
import app.radio.player.ItemComparator;
import app.radio.player.PlayerViewModel;
import app.radio.service.DefinitionDispatcher;
import app.radio.session.DefinitionProvider;
import app.radio.session.MediaSessionHolder;
import app.radio.stations.StationStore;
import app.radioplayer.ext.FavoritesStore;
import app.settings.LocaleProvider;
import app.settings.PreferencesHolder;
import app.timer.TimerStorage;
import app.timer.TimerViewModel;
import collections.CollectionUtils;
import collections.EmptyValues;
import collections.ListFactory;
import core.Pair;
import core.Unit;
import definitions.InstanceFactory;
import definitions.Kind;
import definitions.Options;
import modules.ModuleDefinition;
import net.HttpClientProvider;
import registry.ModuleRegistry;
import runtime.Checks;
import runtime.ClassRefs;
import util.Invokable;

/**
 * One Invokable class serves many unrelated callbacks; caseIndex picks the body, so each index is
 * a contract with whoever constructs it and renumbering breaks every caller.
 */
public final class RadioLambdaDispatcher implements Invokable {
    /**
     * Fixed at construction; any value outside 0 to 28 falls through to the default branch, which
     * expects a list of alarms.
     */
    public final int caseIndex;

    public RadioLambdaDispatcher(int i) {
        this.caseIndex = i;
    }

    /**
     * The argument is cast to the type each case expects, so passing the wrong type for an index
     * throws ClassCastException rather than returning a value.
     */
    @Override
    public final Object invoke(Object obj) {
        // Side-effect cases return this shared Unit value so every branch yields a non-null result
        // except case 12, which can return null.
        Unit unit = Unit.INSTANCE;
        switch (this.caseIndex) {
            case 0:
                // Cases 0 and 1 only log the message under the VolumeController tag;
                // String.valueOf turns a null message into the text "null" instead of failing.
                Throwable th = (Throwable) obj;
                Log.e(VolumeController.class.getName(), String.valueOf(th.getMessage()));
                return unit;
            case 1:
                Throwable th2 = (Throwable) obj;
                Log.e(VolumeController.class.getName(), String.valueOf(th2.getMessage()));
                return unit;
            case 2:
                Throwable th3 = (Throwable) obj;
                // The null check comes before p0.j so a null error fails here with a clear check
                // rather than inside the handler.
                Checks.checkNotNull(th3);
                p0.j(th3);
                return unit;
            case 3:
                Throwable th4 = (Throwable) obj;
                Checks.checkNotNull(th4);
                p0.j(th4);
                return unit;
            case 4:
                Throwable th5 = (Throwable) obj;
                Checks.checkNotNull(th5);
                p0.j(th5);
                return unit;
            case 5:
                // An IllegalArgumentException is swallowed silently here; every other error is
                // passed on like the neighbouring cases.
                Throwable it = (Throwable) obj;
                if (!(it instanceof IllegalArgumentException)) {
                    Checks.checkNotNull(it);
                    p0.j(it);
                }
                return unit;
            case 6:
                Throwable th6 = (Throwable) obj;
                Checks.checkNotNull(th6);
                p0.j(th6);
                return unit;
            case 7:
                DataStations data = (DataStations) obj;
                // This local is never read; it only touches RadioService.NO_FLAGS.
                int i = RadioService.NO_FLAGS;
                Checks.checkParameter(data, "data");
                Config config = data.config;
                // No config means no tags, so an empty result is returned instead of an empty new
                // list.
                if (config == null) {
                    return EmptyValues.empty;
                }
                Iterable tags = config.tags;
                // The list is pre-sized from the tag count so that adding one item per tag never
                // resizes it; output order follows tag order.
                ArrayList arrayList = new ArrayList<>(ListFactory.sizeOf(tags));
                for (Tag tag : (Iterable<Tag>) tags) {
                    arrayList.add(RadioMediaExt.createTagItem(tag));
                }
                return arrayList;
            case 8:
                Throwable it4 = (Throwable) obj;
                int i2 = RadioService.NO_FLAGS;
                // Cases 8 to 11 only print the stack trace and keep going, so these errors never
                // reach the caller.
                it4.printStackTrace();
                return unit;
            case 9:
                Throwable it5 = (Throwable) obj;
                int i3 = RadioService.NO_FLAGS;
                it5.printStackTrace();
                return unit;
            case 10:
                Throwable it6 = (Throwable) obj;
                int i4 = RadioService.NO_FLAGS;
                it6.printStackTrace();
                return unit;
            case 11:
                Throwable it7 = (Throwable) obj;
                int i5 = RadioService.NO_FLAGS;
                it7.printStackTrace();
                return unit;
            case 12:
                DataStations it8 = (DataStations) obj;
                Checks.checkParameter(it8, "it");
                Config config2 = it8.config;
                List list;
                // Returns null when either the config or its station list is missing; callers of
                // this index must accept a null station.
                if (config2 == null || (list = config2.stations) == null) {
                    return null;
                }
                // Only the first station is taken; what happens on an empty list depends on
                // CollectionUtils.first.
                return (Station) CollectionUtils.first(list);
            case 13:
                // This error is ignored entirely, without logging.
                Throwable it9 = (Throwable) obj;
                return unit;
            case 14:
                Collection it10 = (List) obj;
                Checks.checkParameter(it10, "it");
                // True for any non-empty list, so it works as a "has items" filter.
                return Boolean.valueOf(!it10.isEmpty());
            case 15:
                List all = (List) obj;
                Checks.checkParameter(all, "all");
                // The filter rule lives in ItemComparator with index 0; the result is a new
                // filtered list.
                return CollectionUtils.filter(all, new ItemComparator(0));
            case 16:
                ItemAction it11 = (ItemAction) obj;
                Checks.checkParameter(it11, "it");
                // Pairs with case 17: filter on a non-null value first, then map to it, so the
                // mapped stream never carries null.
                return Boolean.valueOf(it11.value != null);
            case 17:
                ItemAction itemAction = (ItemAction) obj;
                Checks.checkParameter(itemAction, "it");
                return itemAction.value;
            case 18:
                Throwable th7 = (Throwable) obj;
                Checks.checkNotNull(th7);
                p0.j(th7);
                return unit;
            case 19: {
                // Cases 19 to 25 each fill one module. Every entry copies createdAtStart and
                // overrideExisting from the module, so a module's flags apply to all its entries
                // alike.
                ModuleDefinition module = (ModuleDefinition) obj;
                Checks.checkParameter(module, "$this$module");
                // The number passed to DefinitionProvider or DefinitionDispatcher chooses which
                // constructor lambda builds the instance; it must stay matched to the class named
                // on the next line.
                DefinitionProvider definition = new DefinitionProvider(26);
                Kind factoryKind = Kind.Factory;
                InstanceFactory factory = new InstanceFactory(ClassRefs.classOf(AlarmListViewModel.class));
                factory.definition = definition;
                // The first entry sets its kind through setKind; later entries of the same kind
                // assign the field directly, and changing one style without the other may change
                // behaviour.
                factory.setKind(factoryKind);
                Options options = factory.options;
                boolean createdAtStart = module.createdAtStart;
                options.createdAtStart = createdAtStart;
                boolean overrideExisting = module.overrideExisting;
                options.overrideExisting = overrideExisting;
                ArrayList definitions = module.definitions;
                definitions.add(factory);
                // Only some entries are also passed to ModuleRegistry.register, here the view
                // model; keep that call when moving or adding such entries.
                ModuleRegistry.register(factory);
                DefinitionProvider definition2 = new DefinitionProvider(14);
                InstanceFactory factory2 = new InstanceFactory(ClassRefs.classOf(AlarmScheduler.class));
                factory2.definition = definition2;
                factory2.kind = factoryKind;
                Options options2 = factory2.options;
                options2.createdAtStart = createdAtStart;
                options2.overrideExisting = overrideExisting;
                definitions.add(factory2);
                DefinitionProvider definition3 = new DefinitionProvider(15);
                InstanceFactory factory3 = new InstanceFactory(ClassRefs.classOf(TimerRepository.class));
                factory3.definition = definition3;
                factory3.kind = factoryKind;
                Options options3 = factory3.options;
                options3.createdAtStart = createdAtStart;
                options3.overrideExisting = overrideExisting;
                definitions.add(factory3);
                DefinitionProvider definition4 = new DefinitionProvider(16);
                InstanceFactory factory4 = new InstanceFactory(ClassRefs.classOf(AlarmRinger.class));
                factory4.definition = definition4;
                factory4.kind = factoryKind;
                Options options4 = factory4.options;
                options4.createdAtStart = createdAtStart;
                options4.overrideExisting = overrideExisting;
                definitions.add(factory4);
                DefinitionProvider definition5 = new DefinitionProvider(17);
                InstanceFactory factory5 = new InstanceFactory(ClassRefs.classOf(SoundPicker.class));
                factory5.definition = definition5;
                factory5.kind = factoryKind;
                Options options5 = factory5.options;
                options5.createdAtStart = createdAtStart;
                options5.overrideExisting = overrideExisting;
                definitions.add(factory5);
                DefinitionProvider definition6 = new DefinitionProvider(18);
                // Single entries keep one shared instance, while Factory entries build a new one
                // for each request.
                Kind singleKind = Kind.Single;
                InstanceFactory factory6 = new InstanceFactory(ClassRefs.classOf(AlarmRepository.class));
                factory6.definition = definition6;
                factory6.setKind(singleKind);
                Options options6 = factory6.options;
                options6.createdAtStart = createdAtStart;
                options6.overrideExisting = overrideExisting;
                definitions.add(factory6);
                DefinitionProvider definition7 = new DefinitionProvider(19);
                InstanceFactory factory7 = new InstanceFactory(ClassRefs.classOf(AlarmNotifier.class));
                factory7.definition = definition7;
                factory7.kind = factoryKind;
                Options options7 = factory7.options;
                options7.createdAtStart = createdAtStart;
                options7.overrideExisting = overrideExisting;
                definitions.add(factory7);
                DefinitionProvider definition8 = new DefinitionProvider(20);
                InstanceFactory factory8 = new InstanceFactory(ClassRefs.classOf(AlarmDatabase.class));
                factory8.definition = definition8;
                factory8.kind = singleKind;
                Options options8 = factory8.options;
                options8.createdAtStart = createdAtStart;
                options8.overrideExisting = overrideExisting;
                definitions.add(factory8);
                DefinitionProvider definition9 = new DefinitionProvider(21);
                InstanceFactory factory9 = new InstanceFactory(ClassRefs.classOf(AlarmSettings.class));
                factory9.definition = definition9;
                factory9.kind = singleKind;
                Options options9 = factory9.options;
                options9.createdAtStart = createdAtStart;
                options9.overrideExisting = overrideExisting;
                definitions.add(factory9);
                DefinitionProvider definition10 = new DefinitionProvider(22);
                InstanceFactory factory10 = new InstanceFactory(ClassRefs.classOf(AlarmStorageProvider.class));
                factory10.definition = definition10;
                factory10.kind = singleKind;
                Options options10 = factory10.options;
                options10.createdAtStart = createdAtStart;
                options10.overrideExisting = overrideExisting;
                definitions.add(factory10);
                DefinitionProvider definition11 = new DefinitionProvider(27);
                InstanceFactory factory11 = new InstanceFactory(ClassRefs.classOf(AlarmSound.class));
                factory11.definition = definition11;
                factory11.kind = factoryKind;
                Options options11 = factory11.options;
                options11.createdAtStart = createdAtStart;
                options11.overrideExisting = overrideExisting;
                definitions.add(factory11);
                DefinitionProvider definition12 = new DefinitionProvider(28);
                InstanceFactory factory12 = new InstanceFactory(ClassRefs.classOf(VolumeController.class));
                factory12.definition = definition12;
                factory12.kind = factoryKind;
                Options options12 = factory12.options;
                options12.createdAtStart = createdAtStart;
                options12.overrideExisting = overrideExisting;
                definitions.add(factory12);
                DefinitionProvider definition13 = new DefinitionProvider(29);
                InstanceFactory factory13 = new InstanceFactory(ClassRefs.classOf(AlarmEditViewModel.class));
                factory13.definition = definition13;
                factory13.kind = factoryKind;
                Options options13 = factory13.options;
                options13.createdAtStart = createdAtStart;
                options13.overrideExisting = overrideExisting;
                definitions.add(factory13);
                // This entry uses DefinitionDispatcher index 0, a different lambda set from the
                // DefinitionProvider indices above.
                DefinitionDispatcher definition14 = new DefinitionDispatcher(0);
                InstanceFactory factory14 = new InstanceFactory(ClassRefs.classOf(PlaylistProvider.class));
                factory14.definition = definition14;
                factory14.kind = factoryKind;
                Options options14 = factory14.options;
                options14.createdAtStart = createdAtStart;
                options14.overrideExisting = overrideExisting;
                definitions.add(factory14);
                return unit;
            }
            case 20: {
                ModuleDefinition module = (ModuleDefinition) obj;
                Checks.checkParameter(module, "$this$module");
                DefinitionProvider definition = new DefinitionProvider(24);
                Kind factoryKind = Kind.Factory;
                InstanceFactory factory = new InstanceFactory(ClassRefs.classOf(AlarmsViewModel2.class));
                factory.definition = definition;
                factory.setKind(factoryKind);
                Options options = factory.options;
                // Here the assignment and the local read happen in one expression; the effect is
                // the same as in the other modules.
                boolean createdAtStart = options.createdAtStart = module.createdAtStart;
                boolean overrideExisting = options.overrideExisting = module.overrideExisting;
                ArrayList definitions = module.definitions;
                definitions.add(factory);
                ModuleRegistry.register(factory);
                DefinitionProvider definition2 = new DefinitionProvider(25);
                InstanceFactory factory2 = new InstanceFactory(ClassRefs.classOf(ItemDragHelper.class));
                factory2.definition = definition2;
                factory2.kind = factoryKind;
                Options options2 = factory2.options;
                options2.createdAtStart = createdAtStart;
                options2.overrideExisting = overrideExisting;
                definitions.add(factory2);
                return unit;
            }
            case 21: {
                ModuleDefinition module = (ModuleDefinition) obj;
                Checks.checkParameter(module, "$this$module");
                DefinitionDispatcher definition = new DefinitionDispatcher(1);
                Kind singleKind = Kind.Single;
                InstanceFactory factory = new InstanceFactory(ClassRefs.classOf(HttpClientProvider.class));
                factory.definition = definition;
                factory.setKind(singleKind);
                Options options = factory.options;
                boolean createdAtStart = module.createdAtStart;
                options.createdAtStart = createdAtStart;
                boolean overrideExisting = module.overrideExisting;
                options.overrideExisting = overrideExisting;
                ArrayList definitions = module.definitions;
                definitions.add(factory);
                DefinitionDispatcher definition2 = new DefinitionDispatcher(2);
                InstanceFactory factory2 = new InstanceFactory(ClassRefs.classOf(Retrofit.class));
                factory2.definition = definition2;
                factory2.kind = singleKind;
                Options options2 = factory2.options;
                options2.createdAtStart = createdAtStart;
                options2.overrideExisting = overrideExisting;
                definitions.add(factory2);
                DefinitionDispatcher definition3 = new DefinitionDispatcher(3);
                Kind factoryKind = Kind.Factory;
                InstanceFactory factory3 = new InstanceFactory(ClassRefs.classOf(TimerApi.class));
                factory3.definition = definition3;
                factory3.setKind(factoryKind);
                Options options3 = factory3.options;
                options3.createdAtStart = createdAtStart;
                options3.overrideExisting = overrideExisting;
                definitions.add(factory3);
                return unit;
            }
            case 22: {
                ModuleDefinition module = (ModuleDefinition) obj;
                Checks.checkParameter(module, "$this$module");
                DefinitionDispatcher definition = new DefinitionDispatcher(4);
                Kind singleKind = Kind.Single;
                InstanceFactory factory = new InstanceFactory(ClassRefs.classOf(LocaleProvider.class));
                factory.definition = definition;
                factory.setKind(singleKind);
                Options options = factory.options;
                boolean createdAtStart = module.createdAtStart;
                options.createdAtStart = createdAtStart;
                boolean overrideExisting = module.overrideExisting;
                options.overrideExisting = overrideExisting;
                ArrayList definitions = module.definitions;
                definitions.add(factory);
                DefinitionDispatcher definition2 = new DefinitionDispatcher(5);
                InstanceFactory factory2 = new InstanceFactory(ClassRefs.classOf(ChangeHandler.class));
                factory2.definition = definition2;
                factory2.kind = singleKind;
                Options options2 = factory2.options;
                options2.createdAtStart = createdAtStart;
                options2.overrideExisting = overrideExisting;
                definitions.add(factory2);
                DefinitionDispatcher definition3 = new DefinitionDispatcher(6);
                InstanceFactory factory3 = new InstanceFactory(ClassRefs.classOf(AnimatorAction.class));
                factory3.definition = definition3;
                factory3.kind = singleKind;
                Options options3 = factory3.options;
                options3.createdAtStart = createdAtStart;
                options3.overrideExisting = overrideExisting;
                definitions.add(factory3);
                DefinitionDispatcher definition4 = new DefinitionDispatcher(7);
                InstanceFactory factory4 = new InstanceFactory(ClassRefs.classOf(PreferencesHolder.class));
                factory4.definition = definition4;
                factory4.kind = singleKind;
                Options options4 = factory4.options;
                options4.createdAtStart = createdAtStart;
                options4.overrideExisting = overrideExisting;
                definitions.add(factory4);
                DefinitionDispatcher definition5 = new DefinitionDispatcher(8);
                InstanceFactory factory5 = new InstanceFactory(ClassRefs.classOf(BackCallback.class));
                factory5.definition = definition5;
                factory5.kind = singleKind;
                Options options5 = factory5.options;
                options5.createdAtStart = createdAtStart;
                options5.overrideExisting = overrideExisting;
                definitions.add(factory5);
                return unit;
            }
            case 23: {
                ModuleDefinition module = (ModuleDefinition) obj;
                Checks.checkParameter(module, "$this$module");
                DefinitionDispatcher definition = new DefinitionDispatcher(9);
                Kind factoryKind = Kind.Factory;
                InstanceFactory factory = new InstanceFactory(ClassRefs.classOf(PlayerViewModel.class));
                factory.definition = definition;
                factory.setKind(factoryKind);
                Options options = factory.options;
                boolean createdAtStart = module.createdAtStart;
                options.createdAtStart = createdAtStart;
                boolean overrideExisting = module.overrideExisting;
                options.overrideExisting = overrideExisting;
                ArrayList definitions = module.definitions;
                definitions.add(factory);
                ModuleRegistry.register(factory);
                DefinitionDispatcher definition2 = new DefinitionDispatcher(10);
                Kind singleKind = Kind.Single;
                InstanceFactory factory2 = new InstanceFactory(ClassRefs.classOf(PlayerMarker.class));
                factory2.definition = definition2;
                factory2.setKind(singleKind);
                Options options2 = factory2.options;
                options2.createdAtStart = createdAtStart;
                options2.overrideExisting = overrideExisting;
                definitions.add(factory2);
                DefinitionDispatcher definition3 = new DefinitionDispatcher(11);
                InstanceFactory factory3 = new InstanceFactory(ClassRefs.classOf(PlayerFragment.class));
                factory3.definition = definition3;
                factory3.kind = singleKind;
                Options options3 = factory3.options;
                options3.createdAtStart = createdAtStart;
                options3.overrideExisting = overrideExisting;
                definitions.add(factory3);
                DefinitionDispatcher definition4 = new DefinitionDispatcher(12);
                InstanceFactory factory4 = new InstanceFactory(ClassRefs.classOf(FavoritesStore.class));
                factory4.definition = definition4;
                factory4.kind = singleKind;
                Options options4 = factory4.options;
                options4.createdAtStart = createdAtStart;
                options4.overrideExisting = overrideExisting;
                definitions.add(factory4);
                DefinitionDispatcher definition5 = new DefinitionDispatcher(13);
                InstanceFactory factory5 = new InstanceFactory(ClassRefs.classOf(RecordingHelper.class));
                factory5.definition = definition5;
                factory5.kind = singleKind;
                Options options5 = factory5.options;
                options5.createdAtStart = createdAtStart;
                options5.overrideExisting = overrideExisting;
                definitions.add(factory5);
                DefinitionDispatcher definition6 = new DefinitionDispatcher(14);
                InstanceFactory factory6 = new InstanceFactory(ClassRefs.classOf(PlaybackHelper.class));
                factory6.definition = definition6;
                factory6.kind = singleKind;
                Options options6 = factory6.options;
                options6.createdAtStart = createdAtStart;
                options6.overrideExisting = overrideExisting;
                definitions.add(factory6);
                DefinitionDispatcher definition7 = new DefinitionDispatcher(15);
                InstanceFactory factory7 = new InstanceFactory(ClassRefs.classOf(PlayListApi.class));
                factory7.definition = definition7;
                factory7.kind = singleKind;
                Options options7 = factory7.options;
                options7.createdAtStart = createdAtStart;
                options7.overrideExisting = overrideExisting;
                definitions.add(factory7);
                DefinitionDispatcher definition8 = new DefinitionDispatcher(16);
                InstanceFactory factory8 = new InstanceFactory(ClassRefs.classOf(MediaSessionHolder.class));
                factory8.definition = definition8;
                factory8.kind = singleKind;
                Options options8 = factory8.options;
                options8.createdAtStart = createdAtStart;
                options8.overrideExisting = overrideExisting;
                definitions.add(factory8);
                return unit;
            }
            case 24: {
                ModuleDefinition module = (ModuleDefinition) obj;
                Checks.checkParameter(module, "$this$module");
                DefinitionDispatcher definition = new DefinitionDispatcher(18);
                Kind factoryKind = Kind.Factory;
                InstanceFactory factory = new InstanceFactory(ClassRefs.classOf(RadioViewModel.class));
                factory.definition = definition;
                factory.setKind(factoryKind);
                Options options = factory.options;
                boolean createdAtStart = module.createdAtStart;
                options.createdAtStart = createdAtStart;
                boolean overrideExisting = module.overrideExisting;
                options.overrideExisting = overrideExisting;
                ArrayList definitions = module.definitions;
                definitions.add(factory);
                ModuleRegistry.register(factory);
                DefinitionDispatcher definition2 = new DefinitionDispatcher(19);
                InstanceFactory factory2 = new InstanceFactory(ClassRefs.classOf(StationsViewModel.class));
                factory2.definition = definition2;
                factory2.kind = factoryKind;
                Options options2 = factory2.options;
                options2.createdAtStart = createdAtStart;
                options2.overrideExisting = overrideExisting;
                definitions.add(factory2);
                // Both view models in this module are also registered with ModuleRegistry.
                ModuleRegistry.register(factory2);
                DefinitionDispatcher definition3 = new DefinitionDispatcher(20);
                Kind singleKind = Kind.Single;
                InstanceFactory factory3 = new InstanceFactory(ClassRefs.classOf(DispatchClickListener.class));
                factory3.definition = definition3;
                factory3.setKind(singleKind);
                Options options3 = factory3.options;
                options3.createdAtStart = createdAtStart;
                options3.overrideExisting = overrideExisting;
                definitions.add(factory3);
                DefinitionDispatcher definition4 = new DefinitionDispatcher(21);
                InstanceFactory factory4 = new InstanceFactory(ClassRefs.classOf(ClickHandler.class));
                factory4.definition = definition4;
                factory4.kind = singleKind;
                Options options4 = factory4.options;
                options4.createdAtStart = createdAtStart;
                options4.overrideExisting = overrideExisting;
                definitions.add(factory4);
                DefinitionDispatcher definition5 = new DefinitionDispatcher(22);
                InstanceFactory factory5 = new InstanceFactory(ClassRefs.classOf(StationStore.class));
                factory5.definition = definition5;
                factory5.kind = singleKind;
                Options options5 = factory5.options;
                options5.createdAtStart = createdAtStart;
                options5.overrideExisting = overrideExisting;
                definitions.add(factory5);
                DefinitionDispatcher definition6 = new DefinitionDispatcher(23);
                InstanceFactory factory6 = new InstanceFactory(ClassRefs.classOf(StationsRepository.class));
                factory6.definition = definition6;
                factory6.kind = singleKind;
                Options options6 = factory6.options;
                options6.createdAtStart = createdAtStart;
                options6.overrideExisting = overrideExisting;
                definitions.add(factory6);
                DefinitionDispatcher definition7 = new DefinitionDispatcher(24);
                InstanceFactory factory7 = new InstanceFactory(ClassRefs.classOf(StationsApiFactory.class));
                factory7.definition = definition7;
                factory7.kind = singleKind;
                Options options7 = factory7.options;
                options7.createdAtStart = createdAtStart;
                options7.overrideExisting = overrideExisting;
                definitions.add(factory7);
                DefinitionDispatcher definition8 = new DefinitionDispatcher(25);
                InstanceFactory factory8 = new InstanceFactory(ClassRefs.classOf(StationsApi.class));
                factory8.definition = definition8;
                factory8.kind = singleKind;
                Options options8 = factory8.options;
                options8.createdAtStart = createdAtStart;
                options8.overrideExisting = overrideExisting;
                definitions.add(factory8);
                DefinitionDispatcher definition9 = new DefinitionDispatcher(26);
                InstanceFactory factory9 = new InstanceFactory(ClassRefs.classOf(FavoritesRepository.class));
                factory9.definition = definition9;
                factory9.kind = singleKind;
                Options options9 = factory9.options;
                options9.createdAtStart = createdAtStart;
                options9.overrideExisting = overrideExisting;
                definitions.add(factory9);
                return unit;
            }
            case 25: {
                ModuleDefinition module = (ModuleDefinition) obj;
                Checks.checkParameter(module, "$this$module");
                DefinitionDispatcher definition = new DefinitionDispatcher(27);
                Kind factoryKind = Kind.Factory;
                InstanceFactory factory = new InstanceFactory(ClassRefs.classOf(TimerViewModel.class));
                factory.definition = definition;
                factory.setKind(factoryKind);
                Options options = factory.options;
                boolean createdAtStart = module.createdAtStart;
                options.createdAtStart = createdAtStart;
                boolean overrideExisting = module.overrideExisting;
                options.overrideExisting = overrideExisting;
                ArrayList definitions = module.definitions;
                definitions.add(factory);
                ModuleRegistry.register(factory);
                DefinitionDispatcher definition2 = new DefinitionDispatcher(28);
                Kind singleKind = Kind.Single;
                InstanceFactory factory2 = new InstanceFactory(ClassRefs.classOf(TimerController.class));
                factory2.definition = definition2;
                factory2.setKind(singleKind);
                Options options2 = factory2.options;
                options2.createdAtStart = createdAtStart;
                options2.overrideExisting = overrideExisting;
                definitions.add(factory2);
                DefinitionDispatcher definition3 = new DefinitionDispatcher(29);
                InstanceFactory factory3 = new InstanceFactory(ClassRefs.classOf(TimerStorage.class));
                factory3.definition = definition3;
                // TimerStorage is a Factory although its neighbours are Single, so each request
                // gets a new storage object.
                factory3.kind = factoryKind;
                Options options3 = factory3.options;
                options3.createdAtStart = createdAtStart;
                options3.overrideExisting = overrideExisting;
                definitions.add(factory3);
                return unit;
            }
            case 26:
                List alarms = (List) obj;
                Checks.checkParameter(alarms, "alarms");
                // The alarm filters in case 26 and the default branch differ only in the
                // ItemComparator index, 7 against 9.
                return CollectionUtils.filter(alarms, new ItemComparator(7));
            case 27:
                Alarm alarm = (Alarm) obj;
                Checks.checkNotNull(alarm);
                // Gives the alarm's key, usable for grouping or comparing alarms.
                return alarm.key;
            case 28:
                Alarm alarm2 = (Alarm) obj;
                Checks.checkNotNull(alarm2);
                Integer hour = alarm2.hour;
                Integer minute = alarm2.minute;
                // Hour and minute travel as one pair, so two alarms at the same time produce equal
                // pairs when Pair compares by value.
                return new Pair(hour, minute);
            default:
                // Every index not listed above lands here, so a wrong index gets treated as an
                // alarm list.
                List alarms2 = (List) obj;
                Checks.checkParameter(alarms2, "alarms");
                return CollectionUtils.filter(alarms2, new ItemComparator(9));
        }
    }
}
