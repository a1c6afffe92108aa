/*
 * Moshi adapter converting Names to and from a JSON object with the keys uk, en, ru and ro.
 * fromJson reads keys in any order, dispatching on the selectName index through nested ifs. It
 * requires uk, en and ru to be present and non-null, while ro may be absent or null. toJson writes
 * all four keys in a fixed order.
 */
package ua.eldavan.core.models;

import java.io.IOException;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import kotlin.collections.EmptySet;


public final class NamesJsonAdapter extends JsonAdapter {
   /**
    * Indices returned by selectName: 0 uk, 1 en, 2 ru, 3 ro.
    */
   private final JsonReader.Options options = JsonReader.Options.of(new String[]{"uk", "en", "ru", "ro"});
   private final JsonAdapter stringAdapter;
   /**
    * Used only for ro, the one field allowed to be null.
    */
   private final JsonAdapter nullableStringAdapter;

   public NamesJsonAdapter(Moshi moshi) {
      super();
      EmptySet emptySet = EmptySet.INSTANCE;
      this.stringAdapter = moshi.adapter(String.class, emptySet, "uk");
      this.nullableStringAdapter = moshi.adapter(String.class, emptySet, "ro");
   }

   @Override
   public final Object fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      String uk = null;
      String en = null;
      String ru = null;
      String ro = null;

      while(reader.hasNext()) {
         int index = reader.selectName(this.options);
         // -1 falls through to the else branch at the bottom, which skips the unknown name and its
         // value.
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  if (index != 2) {
                     if (index == 3) {
                        // No null check here: an explicit null leaves ro null, the same result as
                        // an absent key.
                        ro = (String)this.nullableStringAdapter.fromJson(reader);
                     }
                  } else {
                     ru = (String)this.stringAdapter.fromJson(reader);
                     if (ru == null) {
                        throw Util.unexpectedNull("ru", "ru", reader);
                     }
                  }
               } else {
                  en = (String)this.stringAdapter.fromJson(reader);
                  if (en == null) {
                     throw Util.unexpectedNull("en", "en", reader);
                  }
               }
            } else {
               uk = (String)this.stringAdapter.fromJson(reader);
               if (uk == null) {
                  throw Util.unexpectedNull("uk", "uk", reader);
               }
            }
         } else {
            reader.skipName();
            reader.skipValue();
         }
      }

      reader.endObject();
      // Only the three required keys are checked; a missing ro yields a Names whose ro is null.
      if (uk == null) {
         throw Util.missingProperty("uk", "uk", reader);
      } else if (en == null) {
         throw Util.missingProperty("en", "en", reader);
      } else if (ru == null) {
         throw Util.missingProperty("ru", "ru", reader);
      } else {
         return new Names(uk, en, ru, ro);
      }
   }

   @Override
   public final void toJson(JsonWriter writer, Object value) throws IOException {
      Names names = (Names) value;
      if (names == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("uk");
         this.stringAdapter.toJson(writer, names.uk);
         writer.name("en");
         this.stringAdapter.toJson(writer, names.en);
         writer.name("ru");
         this.stringAdapter.toJson(writer, names.ru);
         // The ro name is always emitted; for a null ro, whether the key stays in the output
         // depends on the delegate and on the writer's serializeNulls setting.
         writer.name("ro");
         this.nullableStringAdapter.toJson(writer, names.ro);
         writer.endObject();
      }
   }

   public String toString() {
      return "GeneratedJsonAdapter(Names)";
   }
}
