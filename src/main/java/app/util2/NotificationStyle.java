package app.util2;

import player.ExoPlayerImpl;
import player.PlaybackCallback;
import player.PlayerWindow;
import player.Timeline;

import app.internal.Component;
import app.internal.ComponentProvider;
import app.internal.SettingsBundle;
import app.internal.SettingsStore;

import types.TypeFactory;

import android.content.Context;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import org.koin.core.error.BadScopeInstanceException;
import org.koin.core.error.InstanceCreationException;
import org.koin.core.error.ScopeNotCreatedException;

import ua.eldavan.core.models.CustomStream;
import ua.eldavan.core.models.Station;
import ua.eldavan.core.models.StationFull;

/**
 * `type` decides what `data` holds: 1 a deque of at most 20 pooled items, 2 a reusable
 * PlayerWindow, 5 a SettingsStore, 7 a LocaleProvider, 8 a list shown by toString. Each method
 * casts `data` to the type it needs, so calling it on an instance of another type throws
 * ClassCastException.
 */
public abstract class NotificationStyle implements PlaybackCallback, loading.HandlerFactory, ComponentProvider, lists.ItemSource {

    public final int type;
    public Object data;

    public NotificationStyle(final int n, final Object data) {
        this.type = n;
        this.data = data;
    }

    /**
     * Writes station slot n under keys of the form prefix plus n, so slot 3 uses "VALUE_ID_KEY3".
     * A null station writes id -1 and null strings, which loadStation reads as an empty slot.
     */
    public static void saveStation(final prefs.PreferencesEditor editor, final int n, final StationFull stationFull) {
        final String idKey = "VALUE_ID_KEY";
        final StringBuilder sb = new StringBuilder();
        sb.append(idKey);
        sb.append(n);
        // The value comes first and the key second in this editor's putInt.
        editor.putInt(stationFull != null ? stationFull.id : -1, sb.toString());
        Object logoUrl;
        if (stationFull != null) {
            logoUrl = stationFull.logoUrl;
        }
        else {
            logoUrl = null;
        }
        editor.putString("VALUE_LOGO_URL_KEY" + n, (String)logoUrl);
        Object streamRegular;
        if (stationFull != null) {
            streamRegular = stationFull.streamRegular;
        }
        else {
            streamRegular = null;
        }
        editor.putString("VALUE_STREAM_REGULAR_KEY" + n, (String)streamRegular);
        Object streamHd;
        if (stationFull != null) {
            streamHd = stationFull.streamHd;
        }
        else {
            streamHd = null;
        }
        editor.putString("VALUE_STREAM_HD_KEY" + n, (String)streamHd);
        Object currentSongUrl;
        if (stationFull != null) {
            currentSongUrl = stationFull.currentSongUrl;
        }
        else {
            currentSongUrl = null;
        }
        editor.putString("VALUE_CURRENT_SONG_URL_KEY" + n, (String)currentSongUrl);
        Object playlistUrl;
        if (stationFull != null) {
            playlistUrl = stationFull.playlistUrl;
        }
        else {
            playlistUrl = null;
        }
        editor.putString("VALUE_PLAYLIST_KEY" + n, (String)playlistUrl);
        List<CustomStream> customStreams;
        Object customStreamsJson;
        // Custom streams are stored as JSON only when the list exists.
        if (stationFull != null && (customStreams = stationFull.customStreams) != null) {
            customStreamsJson = app.json.JsonSerializer.toJson(customStreams, TypeFactory.typeOf(CustomStream.class));
        }
        else {
            customStreamsJson = null;
        }
        editor.putString("VALUE_CUSTOM_STREAMS_KEY" + n, (String)customStreamsJson);
        CharSequence nameUk;
        if (stationFull != null) {
            nameUk = stationFull.names.uk;
        }
        else {
            nameUk = null;
        }
        editor.putString("VALUE_NAME_UK_KEY" + n, (String)nameUk);
        CharSequence nameEn;
        if (stationFull != null) {
            nameEn = stationFull.names.en;
        }
        else {
            nameEn = null;
        }
        editor.putString("VALUE_NAME_EN_KEY" + n, (String)nameEn);
        Object nameRu;
        if (stationFull != null) {
            nameRu = stationFull.names.ru;
        }
        else {
            nameRu = null;
        }
        editor.putString("VALUE_NAME_RU_KEY" + n, (String)nameRu);
        Object tagUk;
        if (stationFull != null) {
            tagUk = stationFull.tags.uk;
        }
        else {
            tagUk = null;
        }
        editor.putString("VALUE_TAG_UK_KEY" + n, (String)tagUk);
        Object tagEn;
        if (stationFull != null) {
            tagEn = stationFull.tags.en;
        }
        else {
            tagEn = null;
        }
        editor.putString("VALUE_TAG_EN_KEY" + n, (String)tagEn);
        Object tagRu;
        if (stationFull != null) {
            tagRu = stationFull.tags.ru;
        }
        else {
            tagRu = null;
        }
        editor.putString("VALUE_TAG_RU_KEY" + n, (String)tagRu);
    }

    @Override
    public sorting.ItemComparator getConfig() {
        throw null;
    }

    @Override
    public loading.LoadHandler createHandler(final loading.LoadRequest request) {
        // `data` must be a LoadConfig here.
        return new loading.DefaultLoadHandler(2, (loading.LoadConfig) data);
    }

    @Override
    public SettingsBundle getRegistry() {
        throw null;
    }

    @Override
    public Context getAppContext() {
        throw null;
    }

    @Override
    public Component getParent() {
        throw null;
    }

    @Override
    public app.internal.ResultCallback getCallback() {
        throw null;
    }

    @Override
    public List getItems() {
        return (ArrayList) this.data;
    }

    @Override
    public boolean isEmpty() {
        // A list holding one blank item also counts as empty.
        return ((ArrayList)this.data).isEmpty() || ((ArrayList)this.data).size() == 1 && ((items.Item)((ArrayList)this.data).get(0)).isBlank();
    }

    /**
     * Runs the factory's definition in the context's scope. Any exception, including the
     * missing-scope check, is rethrown as InstanceCreationException with the original as its
     * cause.
     */
    public Object createInstance(final com.facebook.w_2 instanceContext) {
        final boolean debug = logging.LogHolder.logger.isAt(levels.LogLevel.DEBUG);
        final definitions.InstanceFactory factory = (definitions.InstanceFactory)this.data;
        if (debug) {
            app.image.AudioAttributesBuilder.logDebug("| create instance for " + factory);
        }
        try {
            final params.Parameters parameters = (params.Parameters)instanceContext.e_3;
            final functions.DefinitionFunction definition = factory.definition;
            final scopes.InstanceScope scope = (scopes.InstanceScope)instanceContext.j;
            // A context without a scope cannot run a definition.
            if (scope == null) {
                throw new IllegalStateException("Can't execute definition instance while this context is not registered against any Koin instance");
            }
            return definition.invoke(scope, parameters);
        }
        catch (final Exception ex) {
            final StringBuilder sb = new StringBuilder();
            sb.append(ex.toString());
            sb.append("\n\t");
            final StackTraceElement[] stackTrace = ex.getStackTrace();
            final ArrayList<StackTraceElement> frames = new ArrayList<>();
            // keep the frames above the reflection call
            for (final StackTraceElement element : stackTrace) {
                // The copy stops at the first reflection frame, so only the frames above it are
                // kept.
                final String className = element.getClassName();
                if (strings.StringChecks.startsWith(className, "sun.reflect", false)) {
                    break;
                }
                frames.add(element);
            }
            final String string = sb.append(collections.CollectionUtils.joinToString(frames, "\n\t", null, null, null, 62)).toString();
            final StringBuilder sb3 = new StringBuilder();
            sb3.append("Instance creation error : could not create instance for ");
            sb3.append(factory);
            sb3.append(": ");
            sb3.append(string);
            final StringBuilder sb2 = new StringBuilder();
            sb2.append("Could not create instance for ");
            sb2.append(factory);
            final String string2 = sb2.toString();
            throw new InstanceCreationException(string2, (Throwable)ex);
        }
    }

    public String getTemplateName() {
        return null;
    }

    /**
     * Rebuilds the station saved in slot i. An id of -1 or a missing id means the slot is empty
     * and null is returned. Missing strings become "".
     */
    public Station loadStation(final int i) {
        final int id = this.getPrefs().getInt("VALUE_ID_KEY" + i, -1);
        if (id == -1) {
            return null;
        }
        String logoUrl;
        if ((logoUrl = this.getPrefs().getString("VALUE_LOGO_URL_KEY" + i, (String)null)) == null) {
            logoUrl = "";
        }
        String streamRegular;
        if ((streamRegular = this.getPrefs().getString("VALUE_STREAM_REGULAR_KEY" + i, (String) null)) == null) {
            streamRegular = "";
        }
        String streamHd;
        if ((streamHd = this.getPrefs().getString("VALUE_STREAM_HD_KEY" + i, (String)null)) == null) {
            streamHd = "";
        }
        Object name = null;
        // The name follows the current language. An unknown language throws
        // NoWhenBranchMatchedException.
        switch (((locale.LocaleProvider)this.data).getLanguage()) {
            case UK: {
                name = this.getPrefs().getString("VALUE_NAME_UK_KEY" + i, (String)null);
                if (name == null) {
                    name = "";
                    break;
                }
                break;
            }
            case EN: {
                name = this.getPrefs().getString("VALUE_NAME_EN_KEY" + i, (String)null);
                if (name == null) {
                    name = "";
                    break;
                }
                break;
            }
            case RU: {
                name = this.getPrefs().getString("VALUE_NAME_RU_KEY" + i, (String)null);
                if (name == null) {
                    name = "";
                    break;
                }
                break;
            }
            // Romanian falls back to the English value when no Romanian one is stored, and to ""
            // when neither exists.
            case RO: {
                Object storedName;
                if ((storedName = this.getPrefs().getString("VALUE_NAME_RO_KEY" + i, (String)null)) == null && (storedName = this.getPrefs().getString("VALUE_NAME_EN_KEY" + i, (String)null)) == null) {
                    storedName = "";
                }
                name = storedName;
                break;
            }
            default:
                throw new NoWhenBranchMatchedException();
        }
        Object tag = null;
        // The tag uses the same language choice and fallbacks as the name.
        switch (((locale.LocaleProvider)this.data).getLanguage()) {
            case UK: {
                tag = this.getPrefs().getString("VALUE_TAG_UK_KEY" + i, (String)null);
                if (tag == null) {
                    tag = "";
                    break;
                }
                break;
            }
            case EN: {
                tag = this.getPrefs().getString("VALUE_TAG_EN_KEY" + i, (String)null);
                if (tag == null) {
                    tag = "";
                    break;
                }
                break;
            }
            case RU: {
                tag = this.getPrefs().getString("VALUE_TAG_RU_KEY" + i, (String)null);
                if (tag == null) {
                    tag = "";
                    break;
                }
                break;
            }
            case RO: {
                Object storedTag;
                if ((storedTag = this.getPrefs().getString("VALUE_TAG_RO_KEY" + i, (String)null)) == null && (storedTag = this.getPrefs().getString("VALUE_TAG_EN_KEY" + i, (String)null)) == null) {
                    storedTag = "";
                }
                tag = storedTag;
                break;
            }
            default:
                throw new NoWhenBranchMatchedException();
        }
        String currentSongUrl;
        if ((currentSongUrl = this.getPrefs().getString("VALUE_CURRENT_SONG_URL_KEY" + i, "")) == null) {
            currentSongUrl = "";
        }
        String playlistUrl;
        if ((playlistUrl = this.getPrefs().getString("VALUE_PLAYLIST_KEY" + i, "")) == null) {
            playlistUrl = "";
        }
        String customStreamsJson = "";
        collections.EmptyItems emptyItems = collections.EmptyItems.INSTANCE;
        List customStreams = null;
        // Unparsable or empty custom-stream JSON is swallowed and leaves the list null.
        try {
            reflection.TypeInfo typeInfo = TypeFactory.typeOf(CustomStream.class);
            String storedJson;
            if ((storedJson = this.getPrefs().getString("VALUE_CUSTOM_STREAMS_KEY" + i, "")) != null) {
                customStreamsJson = storedJson;
            }
            customStreams = (List) app.json.JsonSerializer.fromJson(typeInfo, customStreamsJson);
        }
        catch (Exception ex) {}
        return new Station(id, (String)name, true, 0, emptyItems, (String)tag, logoUrl, streamRegular, streamHd, customStreams, true, currentSongUrl, playlistUrl, (String)null, 8192, null);
    }

    /**
     * Only valid when this is an ExoPlayerImpl of type 2, whose `data` is the reused window. An
     * empty timeline reports not live.
     */
    public boolean isCurrentWindowLive() {
        final ExoPlayerImpl exoPlayer = (ExoPlayerImpl)this;
        final Timeline timeline = exoPlayer.getCurrentTimeline();
        return !timeline.isEmpty() && timeline.getWindow(exoPlayer.getCurrentWindowIndex(), (PlayerWindow)this.data, 0L).isLive;
    }

    public void addBounded(final pool.PooledItem item) {
        // The deque is capped at 20 entries, and further items are dropped silently.
        if (((ArrayDeque)this.data).size() < 20) {
            ((ArrayDeque<pool.PooledItem>)this.data).offer(item);
        }
    }

    @Override
    public String toString() {
        switch (this.type) {
            // An empty list prints as an empty string. Two values print as "values=[a, b]".
            case 8: {
                final StringBuilder sb = new StringBuilder();
                final ArrayList arrayList = (ArrayList) this.data;
                if (!arrayList.isEmpty()) {
                    sb.append("values=");
                    sb.append(Arrays.toString(arrayList.toArray()));
                }
                return sb.toString();
            }
            default: {
                return super.toString();
            }
        }
    }

    public void release() {
        final Component component = ((SettingsStore)this.data).component;
        // The component must be initialized before it is started.
        SettingsStore.checkInitialized(component);
        component.start();
    }

    public NotificationStyle(final SettingsStore store) {
        this.type = 5;
        // A null store is rejected here.
        checks.Preconditions.checkNotNull(store);
        this.data = store;
    }

    public NotificationStyle(final int n) {
        this.type = n;
        switch (n) {
            case 1: {
                char[] table = chars.CharTable.table;
                // The capacity matches the cap of 20 in addBounded.
                this.data = new ArrayDeque<>(20);
                return;
            }
            case 2:
                this.data = new PlayerWindow();
                return;
            // Other types leave `data` null until it is assigned.
            default:
                return;
        }
    }

    public NotificationStyle(final locale.LocaleProvider localeProvider) {
        this.type = 7;
        this.data = localeProvider;
    }

    public abstract void populate(final com.facebook.w_2 builder);

    public abstract void reset();

    public abstract Object instantiate(final com.facebook.w_2 builder) throws BadScopeInstanceException, ScopeNotCreatedException;

    public abstract prefs.Preferences getPrefs();
}
