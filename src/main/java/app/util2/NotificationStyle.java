/*
 * Saves a station into one numbered SharedPreferences slot and reads it back. saveStation only
 * puts values into the given editor, so nothing is stored until the caller applies or commits it.
 * loadStation reads through the subclass's getPrefs and picks the name and tag language from the
 * region of the LocaleProvider in data. Both sides use the same key prefixes, and the custom
 * stream list goes through JSON with the same List of CustomStream type on each side.
 */
package app.util2;

import android.content.SharedPreferences;

import com.squareup.moshi.Types;

import java.lang.reflect.Type;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import ua.eldavan.core.models.CustomStream;
import ua.eldavan.core.models.Station;
import ua.eldavan.core.models.StationFull;

/**
 * Stations kept in preference slots: slot n holds one station under keys of the form prefix plus
 * n. `data` holds the LocaleProvider that picks the language of a loaded station's name and tag.
 */
public abstract class NotificationStyle {

    public final int type;
    public Object data;

    /**
     * Writes a station to a slot under keys of the form prefix plus slot, so slot 3 uses "VALUE_ID_KEY3".
     * A null station writes id -1 and null strings, which loadStation reads as an empty slot.
     */
    public static void saveStation(final SharedPreferences.Editor editor, final int slot, final StationFull stationFull) {
        final String idKey = "VALUE_ID_KEY";
        final StringBuilder sb = new StringBuilder();
        sb.append(idKey);
        sb.append(slot);
        // The id is always written and is the one field loadStation checks to decide whether the
        // slot holds a station.
        editor.putInt(sb.toString(), stationFull != null ? stationFull.id : -1);
        Object logoUrl;
        if (stationFull != null) {
            logoUrl = stationFull.logoUrl;
        }
        else {
            logoUrl = null;
        }
        // Each put replaces the slot's previous value; a null string given to putString removes
        // the key, which loadStation then reads as missing.
        editor.putString("VALUE_LOGO_URL_KEY" + slot, (String)logoUrl);
        Object streamRegular;
        if (stationFull != null) {
            streamRegular = stationFull.streamRegular;
        }
        else {
            streamRegular = null;
        }
        editor.putString("VALUE_STREAM_REGULAR_KEY" + slot, (String)streamRegular);
        Object streamHd;
        if (stationFull != null) {
            streamHd = stationFull.streamHd;
        }
        else {
            streamHd = null;
        }
        editor.putString("VALUE_STREAM_HD_KEY" + slot, (String)streamHd);
        Object currentSongUrl;
        if (stationFull != null) {
            currentSongUrl = stationFull.currentSongUrl;
        }
        else {
            currentSongUrl = null;
        }
        editor.putString("VALUE_CURRENT_SONG_URL_KEY" + slot, (String)currentSongUrl);
        Object playlistUrl;
        if (stationFull != null) {
            playlistUrl = stationFull.playlistUrl;
        }
        else {
            playlistUrl = null;
        }
        editor.putString("VALUE_PLAYLIST_KEY" + slot, (String)playlistUrl);
        List<CustomStream> customStreams;
        Object customStreamsJson;
        if (stationFull != null && (customStreams = stationFull.customStreams) != null) {
            // The list is serialized as JSON with an explicit List of CustomStream type; a null
            // station or a null list writes a null string.
            customStreamsJson = app.json.JsonSerializer.toJson(customStreams, Types.newParameterizedType(List.class, CustomStream.class));
        }
        else {
            customStreamsJson = null;
        }
        editor.putString("VALUE_CUSTOM_STREAMS_KEY" + slot, (String)customStreamsJson);
        CharSequence nameUk;
        if (stationFull != null) {
            // Names and tags are written for uk, en and ru only. No ro key is written here, so
            // loadStation's RO branch falls back to the en value for slots saved by this method.
            nameUk = stationFull.names.uk;
        }
        else {
            nameUk = null;
        }
        editor.putString("VALUE_NAME_UK_KEY" + slot, (String)nameUk);
        CharSequence nameEn;
        if (stationFull != null) {
            nameEn = stationFull.names.en;
        }
        else {
            nameEn = null;
        }
        editor.putString("VALUE_NAME_EN_KEY" + slot, (String)nameEn);
        Object nameRu;
        if (stationFull != null) {
            nameRu = stationFull.names.ru;
        }
        else {
            nameRu = null;
        }
        editor.putString("VALUE_NAME_RU_KEY" + slot, (String)nameRu);
        Object tagUk;
        if (stationFull != null) {
            tagUk = stationFull.tags.uk;
        }
        else {
            tagUk = null;
        }
        editor.putString("VALUE_TAG_UK_KEY" + slot, (String)tagUk);
        Object tagEn;
        if (stationFull != null) {
            tagEn = stationFull.tags.en;
        }
        else {
            tagEn = null;
        }
        editor.putString("VALUE_TAG_EN_KEY" + slot, (String)tagEn);
        Object tagRu;
        if (stationFull != null) {
            tagRu = stationFull.tags.ru;
        }
        else {
            tagRu = null;
        }
        editor.putString("VALUE_TAG_RU_KEY" + slot, (String)tagRu);
    }

    /**
     * Rebuilds the station saved in the slot. An id of -1 or a missing id means the slot is empty
     * and null is returned. Missing strings become "".
     */
    public Station loadStation(final int slot) {
        // Reads -1 both when the key is missing and when saveStation stored a null station, so
        // either case returns null before any other key is read.
        final int id = this.getPrefs().getInt("VALUE_ID_KEY" + slot, -1);
        if (id == -1) {
            return null;
        }
        String logoUrl;
        if ((logoUrl = this.getPrefs().getString("VALUE_LOGO_URL_KEY" + slot, null)) == null) {
            logoUrl = "";
        }
        String streamRegular;
        if ((streamRegular = this.getPrefs().getString("VALUE_STREAM_REGULAR_KEY" + slot, null)) == null) {
            streamRegular = "";
        }
        String streamHd;
        if ((streamHd = this.getPrefs().getString("VALUE_STREAM_HD_KEY" + slot, null)) == null) {
            streamHd = "";
        }
        Object name = null;
        // The region is read separately for the name and for the tag.
        switch (((ua.eldavan.settings.LocaleProvider)this.data).getRegion()) {
            case UK: {
                name = this.getPrefs().getString("VALUE_NAME_UK_KEY" + slot, null);
                if (name == null) {
                    name = "";
                    break;
                }
                break;
            }
            case EN: {
                name = this.getPrefs().getString("VALUE_NAME_EN_KEY" + slot, null);
                if (name == null) {
                    name = "";
                    break;
                }
                break;
            }
            case RU: {
                name = this.getPrefs().getString("VALUE_NAME_RU_KEY" + slot, null);
                if (name == null) {
                    name = "";
                    break;
                }
                break;
            }
            case RO: {
                Object storedName;
                // RO tries the ro key, then the en key, then an empty string; with only an en name
                // saved, an RO user gets that en name.
                if ((storedName = this.getPrefs().getString("VALUE_NAME_RO_KEY" + slot, null)) == null && (storedName = this.getPrefs().getString("VALUE_NAME_EN_KEY" + slot, null)) == null) {
                    storedName = "";
                }
                name = storedName;
                break;
            }
            default:
                // A region outside UK, EN, RU and RO throws NoWhenBranchMatchedException instead
                // of yielding a station.
                throw new NoWhenBranchMatchedException();
        }
        Object tag = null;
        switch (((ua.eldavan.settings.LocaleProvider)this.data).getRegion()) {
            case UK: {
                tag = this.getPrefs().getString("VALUE_TAG_UK_KEY" + slot, null);
                if (tag == null) {
                    tag = "";
                    break;
                }
                break;
            }
            case EN: {
                tag = this.getPrefs().getString("VALUE_TAG_EN_KEY" + slot, null);
                if (tag == null) {
                    tag = "";
                    break;
                }
                break;
            }
            case RU: {
                tag = this.getPrefs().getString("VALUE_TAG_RU_KEY" + slot, null);
                if (tag == null) {
                    tag = "";
                    break;
                }
                break;
            }
            case RO: {
                Object storedTag;
                if ((storedTag = this.getPrefs().getString("VALUE_TAG_RO_KEY" + slot, null)) == null && (storedTag = this.getPrefs().getString("VALUE_TAG_EN_KEY" + slot, null)) == null) {
                    storedTag = "";
                }
                tag = storedTag;
                break;
            }
            default:
                throw new NoWhenBranchMatchedException();
        }
        String currentSongUrl;
        // These two reads default to "" rather than null; the result is the same.
        if ((currentSongUrl = this.getPrefs().getString("VALUE_CURRENT_SONG_URL_KEY" + slot, "")) == null) {
            currentSongUrl = "";
        }
        String playlistUrl;
        if ((playlistUrl = this.getPrefs().getString("VALUE_PLAYLIST_KEY" + slot, "")) == null) {
            playlistUrl = "";
        }
        String customStreamsJson = "";
        kotlin.collections.EmptyList emptyItems = kotlin.collections.EmptyList.INSTANCE;
        List customStreams = null;
        try {
            // This is the same parameterized type saveStation serializes with.
            Type typeInfo = Types.newParameterizedType(List.class, CustomStream.class);
            String storedJson;
            if ((storedJson = this.getPrefs().getString("VALUE_CUSTOM_STREAMS_KEY" + slot, "")) != null) {
                customStreamsJson = storedJson;
            }
            customStreams = (List) app.json.JsonSerializer.fromJson(typeInfo, customStreamsJson);
        }
        catch (Exception ex) {}
        // The name and tag here are the region-chosen values; the remaining true, 0, empty-list
        // and null arguments are fixed and not read from the slot.
        return new Station(id, (String)name, true, 0, emptyItems, (String)tag, logoUrl, streamRegular, streamHd, customStreams, true, currentSongUrl, playlistUrl, null);
    }

    /**
     * data must be a LocaleProvider, since loadStation casts it on every load.
     */
    public NotificationStyle(final ua.eldavan.settings.LocaleProvider localeProvider) {
        this.type = 7;
        this.data = localeProvider;
    }

    /**
     * Source of every read in loadStation; saveStation does not use it and takes its editor from
     * the caller.
     */
    public abstract SharedPreferences getPrefs();
}
