package ua.eldavan.core.models;

import app.device.LocationData;

import W4.B_2;
import W4.H_2;
import W4.l_2;
import W4.o_2;
import W4.q_2;
import W4.t_2;

import X4.d_2;

import a5.s_2;

import util.FileNameBuilder;

import java.lang.reflect.Constructor;
import java.util.List;

import m5.g_2;

/**
 * JSON adapter for Station. It differs from StationFull in using name and tag strings and in
 * having an optional locationData key that has a constructor default.
 */
public final class StationJsonAdapter extends l_2 {
    private final o_2 options;
    private final l_2 intAdapter;
    private final l_2 stringAdapter;
    private final l_2 booleanAdapter;
    private final l_2 listOfStringAdapter;
    private final l_2 nullableListOfCustomStreamAdapter;
    private final l_2 nullableLocationDataAdapter;
    /**
     * Cached reflective constructor. It is volatile so a lookup done on one thread is seen by
     * others; a race only repeats the lookup.
     */
    private volatile Constructor<Station> constructorRef;

    public StationJsonAdapter(B_2 moshi) {
        super();
        // Case numbers follow this order. locationData at index 13 corresponds to bit 13 in the
        // defaults mask.
        this.options = o_2.a("id", "name", "enabled", "sortingId", "filteringTags", "tag", "logoUrl", "streamRegular", "streamHd", "customStreams", "favorite", "currentSongUrl", "playlistUrl", "locationData");
        this.intAdapter = moshi.b(Integer.TYPE, s_2.b, "id");
        this.stringAdapter = moshi.b(String.class, s_2.b, "name");
        this.booleanAdapter = moshi.b(Boolean.TYPE, s_2.b, "enabled");
        this.listOfStringAdapter = moshi.b(H_2.f(String.class), s_2.b, "filteringTags");
        this.nullableListOfCustomStreamAdapter = moshi.b(H_2.f(CustomStream.class), s_2.b, "customStreams");
        this.nullableLocationDataAdapter = moshi.b(LocationData.class, s_2.b, "locationData");
    }

    @Override
    public Object a(q_2 reader) {
        try {
            g_2.f(reader, "reader");
            reader.g();
            // All bits set means every defaultable parameter still needs its default. Only the
            // locationData bit is ever cleared.
            int mask = -1;
            Integer id = null;
            Boolean enabled = null;
            String name = null;
            Integer sortingId = null;
            Boolean favorite = null;
            List filteringTags = null;
            String tag = null;
            String logoUrl = null;
            String streamRegular = null;
            String streamHd = null;
            List customStreams = null;
            String currentSongUrl = null;
            String playlistUrl = null;
            LocationData locationData = null;
            while (reader.w()) {
                switch (reader.D(this.options)) {
                    case -1:
                        reader.E();
                        reader.F();
                        break;
                    case 0:
                        id = (Integer) this.intAdapter.a(reader);
                        if (id == null) {
                            throw d_2.j("id", "id", reader);
                        }
                        break;
                    case 1:
                        name = (String) this.stringAdapter.a(reader);
                        if (name == null) {
                            throw d_2.j("name", "name", reader);
                        }
                        break;
                    case 2:
                        enabled = (Boolean) this.booleanAdapter.a(reader);
                        if (enabled == null) {
                            throw d_2.j("enabled", "enabled", reader);
                        }
                        break;
                    case 3:
                        sortingId = (Integer) this.intAdapter.a(reader);
                        if (sortingId == null) {
                            throw d_2.j("sortingId", "sortingId", reader);
                        }
                        break;
                    case 4:
                        filteringTags = (List) this.listOfStringAdapter.a(reader);
                        if (filteringTags == null) {
                            throw d_2.j("filteringTags", "filteringTags", reader);
                        }
                        break;
                    case 5:
                        tag = (String) this.stringAdapter.a(reader);
                        if (tag == null) {
                            throw d_2.j("tag", "tag", reader);
                        }
                        break;
                    case 6:
                        logoUrl = (String) this.stringAdapter.a(reader);
                        if (logoUrl == null) {
                            throw d_2.j("logoUrl", "logoUrl", reader);
                        }
                        break;
                    case 7:
                        streamRegular = (String) this.stringAdapter.a(reader);
                        if (streamRegular == null) {
                            throw d_2.j("streamRegular", "streamRegular", reader);
                        }
                        break;
                    case 8:
                        streamHd = (String) this.stringAdapter.a(reader);
                        if (streamHd == null) {
                            throw d_2.j("streamHd", "streamHd", reader);
                        }
                        break;
                    case 9:
                        customStreams = (List) this.nullableListOfCustomStreamAdapter.a(reader);
                        break;
                    case 10:
                        favorite = (Boolean) this.booleanAdapter.a(reader);
                        if (favorite == null) {
                            throw d_2.j("favorite", "favorite", reader);
                        }
                        break;
                    case 11:
                        currentSongUrl = (String) this.stringAdapter.a(reader);
                        if (currentSongUrl == null) {
                            throw d_2.j("currentSongUrl", "currentSongUrl", reader);
                        }
                        break;
                    case 12:
                        playlistUrl = (String) this.stringAdapter.a(reader);
                        if (playlistUrl == null) {
                            throw d_2.j("playlistUrl", "playlistUrl", reader);
                        }
                        break;
                    case 13:
                        locationData = (LocationData) this.nullableLocationDataAdapter.a(reader);
                        // -8193 equals ~(1 << 13), which clears bit 13 to mark locationData as
                        // supplied even if its value was null.
                        mask = -8193;
                        break;
                    default:
                        break;
                }
            }
            reader.p();
            Object ret;
            // -8193 clears only bit 13: locationData was read, so no default value is needed
            if (mask == -8193) {
                if (id == null) {
                    throw d_2.e("id", "id", reader);
                }
                int idValue = id.intValue();
                if (name == null) {
                    throw d_2.e("name", "name", reader);
                }
                if (enabled == null) {
                    throw d_2.e("enabled", "enabled", reader);
                }
                boolean enabledValue = enabled.booleanValue();
                if (sortingId == null) {
                    throw d_2.e("sortingId", "sortingId", reader);
                }
                int sortingIdValue = sortingId.intValue();
                if (filteringTags == null) {
                    throw d_2.e("filteringTags", "filteringTags", reader);
                }
                if (tag == null) {
                    throw d_2.e("tag", "tag", reader);
                }
                if (logoUrl == null) {
                    throw d_2.e("logoUrl", "logoUrl", reader);
                }
                if (streamRegular == null) {
                    throw d_2.e("streamRegular", "streamRegular", reader);
                }
                if (streamHd == null) {
                    throw d_2.e("streamHd", "streamHd", reader);
                }
                if (favorite == null) {
                    throw d_2.e("favorite", "favorite", reader);
                }
                boolean favoriteValue = favorite.booleanValue();
                if (currentSongUrl == null) {
                    throw d_2.e("currentSongUrl", "currentSongUrl", reader);
                }
                if (playlistUrl == null) {
                    throw d_2.e("playlistUrl", "playlistUrl", reader);
                }
                ret = new Station(idValue, name, enabledValue, sortingIdValue, filteringTags, tag, logoUrl, streamRegular, streamHd, customStreams, favoriteValue, currentSongUrl, playlistUrl, locationData);
            } else {
                // Synthetic constructor that fills in defaults for the parameters flagged in the mask
                Constructor<Station> constructor = this.constructorRef;
                if (constructor == null) {
                    // The trailing int and marker parameters are the defaults bitmask and an
                    // unused slot, so the argument order must match Station's declared parameters
                    // exactly.
                    constructor = Station.class.getDeclaredConstructor(Integer.TYPE, String.class, Boolean.TYPE, Integer.TYPE, List.class, String.class, String.class, String.class, String.class, List.class, Boolean.TYPE, String.class, String.class, LocationData.class, Integer.TYPE, d_2.c);
                    this.constructorRef = constructor;
                    g_2.e(constructor, "also(...)");
                }
                // These required checks are repeated in this branch because the constructor lookup
                // above may run before any of them.
                if (id == null) {
                    throw d_2.e("id", "id", reader);
                }
                if (name == null) {
                    throw d_2.e("name", "name", reader);
                }
                if (enabled == null) {
                    throw d_2.e("enabled", "enabled", reader);
                }
                if (sortingId == null) {
                    throw d_2.e("sortingId", "sortingId", reader);
                }
                if (filteringTags == null) {
                    throw d_2.e("filteringTags", "filteringTags", reader);
                }
                if (tag == null) {
                    throw d_2.e("tag", "tag", reader);
                }
                if (logoUrl == null) {
                    throw d_2.e("logoUrl", "logoUrl", reader);
                }
                if (streamRegular == null) {
                    throw d_2.e("streamRegular", "streamRegular", reader);
                }
                if (streamHd == null) {
                    throw d_2.e("streamHd", "streamHd", reader);
                }
                if (favorite == null) {
                    throw d_2.e("favorite", "favorite", reader);
                }
                if (currentSongUrl == null) {
                    throw d_2.e("currentSongUrl", "currentSongUrl", reader);
                }
                if (playlistUrl == null) {
                    throw d_2.e("playlistUrl", "playlistUrl", reader);
                }
                // Boxed values are passed straight through, and reflection unboxes the primitives.
                // The unread locationData stays null, and the mask makes Station supply its
                // default.
                Object newInstance = constructor.newInstance(id, name, enabled, sortingId, filteringTags, tag, logoUrl, streamRegular, streamHd, customStreams, favorite, currentSongUrl, playlistUrl, locationData, mask, null);
                g_2.e(newInstance, "newInstance(...)");
                ret = (Station) newInstance;
            }
            // Reflection and constructor failures are rethrown unchanged rather than wrapped, so
            // callers see the original exception type.
            return ret;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void d(t_2 writer, Object value_) {
        Station station = (Station) value_;
        g_2.f(writer, "writer");
        if (station == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.g();
        writer.t("id");
        this.intAdapter.d(writer, Integer.valueOf(station.id));
        writer.t("name");
        this.stringAdapter.d(writer, station.name);
        writer.t("enabled");
        this.booleanAdapter.d(writer, Boolean.valueOf(station.enabled));
        writer.t("sortingId");
        this.intAdapter.d(writer, Integer.valueOf(station.sortingId));
        writer.t("filteringTags");
        this.listOfStringAdapter.d(writer, station.filteringTags);
        writer.t("tag");
        this.stringAdapter.d(writer, station.tag);
        writer.t("logoUrl");
        this.stringAdapter.d(writer, station.logoUrl);
        writer.t("streamRegular");
        this.stringAdapter.d(writer, station.streamRegular);
        writer.t("streamHd");
        this.stringAdapter.d(writer, station.streamHd);
        writer.t("customStreams");
        this.nullableListOfCustomStreamAdapter.d(writer, station.customStreams);
        writer.t("favorite");
        this.booleanAdapter.d(writer, Boolean.valueOf(station.favorite));
        writer.t("currentSongUrl");
        this.stringAdapter.d(writer, station.currentSongUrl);
        writer.t("playlistUrl");
        this.stringAdapter.d(writer, station.playlistUrl);
        writer.t("locationData");
        this.nullableLocationDataAdapter.d(writer, station.locationData);
        writer.j();
    }

    @Override
    public String toString() {
        // 29 is the exact length of the string, used to presize the builder.
        return FileNameBuilder.buildString(29, "GeneratedJsonAdapter(Station)");
    }

    // Rethrows any throwable, checked ones included, without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
