package ua.eldavan.network;

import W4.JsonAdapter;
import W4.JsonReader;
import W4.JsonWriter;
import W4.Moshi;
import W4.Types;
import W4.o_2;

import X4.Util;

import a5.EmptySet;

import i0.FileNameBuilder;

import java.util.List;

import m5.Intrinsics;

/**
 * Reads and writes ConfigResponse objects. Each of the three keys must appear exactly as named;
 * unknown keys are skipped.
 */
public final class ConfigResponseJsonAdapter extends JsonAdapter {

  /**
   * The order of these names fixes the indices returned by the reader's selectName call: 0 is
   * buffer, 1 is stations, 2 is tags.
   */
  private final o_2 options = o_2.a("buffer", "stations", "tags");

  private final JsonAdapter intAdapter;
  private final JsonAdapter listOfStationAdapter;
  private final JsonAdapter listOfTagAdapter;

  /**
   * Delegate adapters are resolved once here, so each parse reuses them instead of looking them up
   * per read.
   */
  public ConfigResponseJsonAdapter(Moshi moshi) {
    Intrinsics.f(moshi, "moshi");
    EmptySet emptySet = EmptySet.b;
    this.intAdapter = moshi.b(Integer.TYPE, emptySet, "buffer");
    this.listOfStationAdapter = moshi.b(Types.f(ConfigResponse.Station.class), emptySet, "stations");
    this.listOfTagAdapter = moshi.b(Types.f(ConfigResponse.Tag.class), emptySet, "tags");
  }

  @Override
  public final Object a(JsonReader jsonReader) {
    Intrinsics.f(jsonReader, "reader");
    jsonReader.g();
    Integer buffer = null;
    List<ConfigResponse.Station> stations = null;
    List<ConfigResponse.Tag> tags = null;
    while (true) {
      boolean hasNext = jsonReader.w();
      JsonAdapter tagsAdapter = this.listOfTagAdapter;
      JsonAdapter stationsAdapter = this.listOfStationAdapter;
      // At the end of the object, every required key must have been seen; otherwise the read
      // throws, naming the first missing field.
      if (!hasNext) {
        jsonReader.p();
        if (buffer == null) {
          throw Util.e("buffer", "buffer", jsonReader);
        }
        int bufferValue = buffer.intValue();
        if (stations == null) {
          throw Util.e("stations", "stations", jsonReader);
        }
        if (tags != null) {
          return new ConfigResponse(bufferValue, stations, tags);
        }
        throw Util.e("tags", "tags", jsonReader);
      }
      // position of the current name in options, -1 for an unknown name
      int index = jsonReader.D(this.options);
      if (index != -1) {
        if (index != 0) {
          if (index != 1) {
            if (index != 2) {
              // This index is not in the options list, so nothing is read for it.
              continue;
            } else {
              tags = (List) tagsAdapter.a(jsonReader);
              if (tags == null) {
                // An explicit JSON null for a required list is rejected here.
                throw Util.j("tags", "tags", jsonReader);
              }
            }
          } else {
            stations = (List) stationsAdapter.a(jsonReader);
            if (stations == null) {
              throw Util.j("stations", "stations", jsonReader);
            }
          }
        } else {
          Integer value = (Integer) this.intAdapter.a(jsonReader);
          if (value == null) {
            // A null buffer is rejected; an absent buffer is caught at the end of the object.
            throw Util.j("buffer", "buffer", jsonReader);
          }
          buffer = value;
        }
      } else {
        // An unknown key: both its name and its value are consumed so the reader stays aligned on
        // the next key.
        jsonReader.E();
        jsonReader.F();
      }
    }
  }

  @Override
  public final void d(JsonWriter jsonWriter, Object obj) {
    ConfigResponse configResponse = (ConfigResponse) obj;
    Intrinsics.f(jsonWriter, "writer");
    // A null root value cannot be written by this adapter; wrapping it in nullSafe() is the way to
    // allow null.
    if (configResponse == null) {
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
    // Keys are always written in the same fixed order: buffer, stations, tags.
    jsonWriter.g();
    jsonWriter.t("buffer");
    this.intAdapter.d(jsonWriter, Integer.valueOf(configResponse.buffer));
    jsonWriter.t("stations");
    this.listOfStationAdapter.d(jsonWriter, configResponse.stations);
    jsonWriter.t("tags");
    this.listOfTagAdapter.d(jsonWriter, configResponse.tags);
    jsonWriter.j();
  }

  @Override
  public final String toString() {
    return FileNameBuilder.buildString(36, "GeneratedJsonAdapter(ConfigResponse)");
  }
}
