/*
 * Reads and writes ConfigResponse as a JSON object with the keys buffer, stations and tags,
 * handing each value to an adapter obtained from Moshi in the constructor. fromJson walks the
 * object's names and matches them against a fixed options table, skipping unknown keys. It builds
 * the ConfigResponse only after the object ends and all three values have been seen and are
 * non-null. toJson writes the same three keys in a fixed order.
 */
package ua.eldavan.network;

import java.io.IOException;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import com.squareup.moshi.internal.Util;

import kotlin.collections.EmptySet;


import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ConfigResponseJsonAdapter extends JsonAdapter {

  /**
   * The order here fixes what selectName returns: 0 for buffer, 1 for stations and 2 for tags. The
   * branches in fromJson depend on these indexes.
   */
  private final JsonReader.Options options = JsonReader.Options.of("buffer", "stations", "tags");

  private final JsonAdapter intAdapter;
  private final JsonAdapter listOfStationAdapter;
  private final JsonAdapter listOfTagAdapter;

  /**
   * The empty annotation set asks for plain, unqualified adapters. The last argument is the
   * property name Moshi uses in its error messages.
   */
  public ConfigResponseJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    EmptySet emptySet = EmptySet.INSTANCE;
    this.intAdapter = moshi.adapter(Integer.TYPE, emptySet, "buffer");
    this.listOfStationAdapter = moshi.adapter(Types.newParameterizedType(List.class, ConfigResponse.Station.class), emptySet, "stations");
    this.listOfTagAdapter = moshi.adapter(Types.newParameterizedType(List.class, ConfigResponse.Tag.class), emptySet, "tags");
  }

  @Override
  public final Object fromJson(JsonReader jsonReader) throws IOException {
    Intrinsics.checkNotNullParameter(jsonReader, "reader");
    jsonReader.beginObject();
    // Boxed Integer, so null means the buffer key has not been seen yet.
    Integer buffer = null;
    List<ConfigResponse.Station> stations = null;
    List<ConfigResponse.Tag> tags = null;
    while (true) {
      boolean hasNext = jsonReader.hasNext();
      JsonAdapter tagsAdapter = this.listOfTagAdapter;
      JsonAdapter stationsAdapter = this.listOfStationAdapter;
      if (!hasNext) {
        jsonReader.endObject();
        // Missing keys are checked in the order buffer, stations, tags, so the first absent one in
        // that order is the one reported.
        if (buffer == null) {
          throw Util.missingProperty("buffer", "buffer", jsonReader);
        }
        int bufferValue = buffer.intValue();
        if (stations == null) {
          throw Util.missingProperty("stations", "stations", jsonReader);
        }
        if (tags != null) {
          return new ConfigResponse(bufferValue, stations, tags);
        }
        throw Util.missingProperty("tags", "tags", jsonReader);
      }
      // position of the current name in options, -1 for an unknown name
      int index = jsonReader.selectName(this.options);
      if (index != -1) {
        if (index != 0) {
          if (index != 1) {
            if (index != 2) {
              continue;
            } else {
              // A key that is present with a JSON null throws unexpectedNull, which is different
              // from a missing key. A repeated key simply overwrites the earlier value.
              tags = (List) tagsAdapter.fromJson(jsonReader);
              if (tags == null) {
                throw Util.unexpectedNull("tags", "tags", jsonReader);
              }
            }
          } else {
            stations = (List) stationsAdapter.fromJson(jsonReader);
            if (stations == null) {
              throw Util.unexpectedNull("stations", "stations", jsonReader);
            }
          }
        } else {
          Integer value = (Integer) this.intAdapter.fromJson(jsonReader);
          if (value == null) {
            throw Util.unexpectedNull("buffer", "buffer", jsonReader);
          }
          buffer = value;
        }
      } else {
        // Unknown keys are dropped together with their values. For example,
        // {"buffer":5,"stations":[],"tags":[],"x":1} yields ConfigResponse(5, [], []).
        jsonReader.skipName();
        jsonReader.skipValue();
      }
    }
  }

  @Override
  public final void toJson(JsonWriter jsonWriter, Object obj) throws IOException {
    ConfigResponse configResponse = (ConfigResponse) obj;
    Intrinsics.checkNotNullParameter(jsonWriter, "writer");
    if (configResponse == null) {
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
    jsonWriter.beginObject();
    jsonWriter.name("buffer");
    // buffer is boxed for the int adapter. Keys are always written in this order, whatever order
    // they were read in.
    this.intAdapter.toJson(jsonWriter, Integer.valueOf(configResponse.buffer));
    jsonWriter.name("stations");
    this.listOfStationAdapter.toJson(jsonWriter, configResponse.stations);
    jsonWriter.name("tags");
    this.listOfTagAdapter.toJson(jsonWriter, configResponse.tags);
    jsonWriter.endObject();
  }

  @Override
  public final String toString() {
    return "GeneratedJsonAdapter(ConfigResponse)";
  }
}
