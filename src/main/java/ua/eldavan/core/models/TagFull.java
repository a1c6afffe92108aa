/*
 * Pairs a required string id with a Names value, as a value type whose equals and hashCode use
 * both fields.
 */
package ua.eldavan.core.models;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class TagFull {
    public final String id;
    public final Names name;

    /**
     * Only id is checked; a null name is accepted, and then hashCode throws NullPointerException
     * while equals and toString still work.
     */
    public TagFull(String id, Names name) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.name = name;
    }

    @Override
    public int hashCode() {
        // Computes id hash times 31 plus name hash; id "a" (97) with a name hash of 5 gives 97 *
        // 31 + 5 = 3012.
        return this.name.hashCode() + (this.id.hashCode() * 31);
    }

    @Override
    public String toString() {
        return "TagFull(id=" + this.id + ", name=" + this.name + ")";
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof TagFull)) {
            return false;
        }
        TagFull tagFull = (TagFull) object;
        return Intrinsics.areEqual(this.id, tagFull.id) && Intrinsics.areEqual(this.name, tagFull.name);
    }
}
