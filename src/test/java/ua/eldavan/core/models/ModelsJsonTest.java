/*
 * Checks the JSON models through the shared Moshi instance in JsonSerializer. It parses the
 * config.json test resource into ConfigResponse, round-trips the ConfigFull cache model, and
 * checks Moshi's messages for absent and null required fields. The adapter's toString shows that a
 * generated adapter wrapped in nullSafe was found for the class. The error test edits the resource
 * text with plain string replace, so it depends on config.json containing those exact snippets.
 */
package ua.eldavan.core.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.json.JsonSerializer;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;
import ua.eldavan.network.ConfigResponse;

/** The wire and cache models read and written through their Moshi adapters, found by name. */
public class ModelsJsonTest {

    /**
     * Reads a resource from the test classpath root as UTF-8. A missing resource gives a null
     * stream, so the read fails with a NullPointerException.
     */
    static String resource(String name) throws Exception {
        try (InputStream in = ModelsJsonTest.class.getResourceAsStream("/" + name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void configIsReadThroughTheGeneratedAdapters() throws Exception {
        JsonAdapter<ConfigResponse> adapter = JsonSerializer.moshi.adapter(ConfigResponse.class);
        assertEquals("GeneratedJsonAdapter(ConfigResponse).nullSafe()", adapter.toString());

        ConfigResponse config = adapter.fromJson(resource("config.json"));
        assertEquals(3000, config.buffer);
        assertEquals(2, config.stations.size());
        ConfigResponse.Station granite = (ConfigResponse.Station) config.stations.get(0);
        assertEquals(7, granite.id);
        assertEquals("Граніт FM", granite.names.uk);
        // A language absent from the JSON reads as null: ro is missing for the first station but
        // present for the second.
        assertNull(granite.names.ro);
        assertEquals("http://127.0.0.1/stream/7-hd", granite.streams.hd.android);
        assertEquals(Collections.singletonList("rock"), granite.filteringTags);
        ConfigResponse.Station.CustomStreams lviv = (ConfigResponse.Station.CustomStreams) granite.customStreams.get(0);
        assertEquals("49.84, 24.03", lviv.geoPoint);
        assertEquals("http://127.0.0.1/stream/7-lviv", lviv.regular.android);
        ConfigResponse.Station quiet = (ConfigResponse.Station) config.stations.get(1);
        // The second station has enabled false, and its absent custom streams list reads as null.
        assertEquals(false, quiet.enabled);
        assertNull(quiet.customStreams);
        assertEquals("Ore liniștite", quiet.names.ro);
        assertEquals("Рок", ((ConfigResponse.Tag) config.tags.get(0)).name.uk);
    }

    @Test
    public void configFullSurvivesTheCacheRoundTrip() throws Exception {
        CustomStream lviv = new CustomStream("Lviv", 49.84, 24.03, 50.0, "http://s/lviv", "http://s/lviv-hd",
                "http://c/lviv", "http://p/lviv");
        // The station has a null name entry, a tag list and one custom stream, so the round trip
        // covers nulls, nested lists and nested objects.
        StationFull station = new StationFull(7, new Names("Граніт", "Granite", "Гранит", null), true, 2,
                Arrays.asList("rock"), new Tags("Рок", "Rock", "Рок", null), "http://l/7", "http://s/7",
                "http://s/7-hd", Collections.singletonList(lviv), true, "http://c/7", "http://p/7");
        TagFull rock = new TagFull("rock", new Names("Рок", "Rock", "Рок", "Rock"));
        ConfigFull config = new ConfigFull(3000, Collections.singletonList(station), Collections.singletonList(rock));

        String json = JsonSerializer.toJson(config, ConfigFull.class);
        // The Names value must be written under the JSON key name.
        assertTrue(json, json.contains("\"name\":{"));
        // Equality after reading back relies on the models' equals, so any field lost in the round
        // trip fails this.
        assertEquals(config, JsonSerializer.fromJson(ConfigFull.class, json));
    }

    @Test
    public void missingAndNullRequiredFieldsAreReportedAsMoshiDoes() throws Exception {
        JsonAdapter<ConfigResponse> adapter = JsonSerializer.moshi.adapter(ConfigResponse.class);
        String config = resource("config.json");
        try {
            // Dropping enabled from station 9 must raise the required-value message. Only its
            // prefix is checked, because the rest is the path with the station index.
            adapter.fromJson(config.replace("\"id\": 9, \"enabled\": false,", "\"id\": 9,"));
            fail("no error for a missing field");
        } catch (JsonDataException e) {
            assertTrue(e.getMessage(), e.getMessage().startsWith("Required value 'enabled' missing at $.stations["));
        }
        try {
            // Nulling current_song must give a message that names both the property currentSong
            // and its JSON name, with the full path to station index 1.
            adapter.fromJson(config.replace("\"current_song\": \"http://127.0.0.1/song/9\"", "\"current_song\": null"));
            fail("no error for a null field");
        } catch (JsonDataException e) {
            assertEquals("Non-null value 'currentSong' (JSON name 'current_song') was null at $.stations[1].current_song",
                    e.getMessage());
        }
    }
}
