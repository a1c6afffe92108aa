/*
 * Pairs a required string id with a name string, as a value type whose equals and hashCode use
 * both fields.
 */
package ua.eldavan.core.models;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class Tag {
    public final String id;
    public final String name;

    /**
     * Only id is checked; a null name is accepted, and then hashCode throws NullPointerException
     * while equals and toString still work.
     */
    public Tag(String id, String name) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.name = name;
    }

    @Override
    public int hashCode() {
        // Computes id hash times 31 plus name hash; id "a" (97) with name "b" (98) gives 97 * 31 +
        // 98 = 3105.
        return this.name.hashCode() + (this.id.hashCode() * 31);
    }

    @Override
    public String toString() {
        return "Tag(id=" + this.id + ", name=" + this.name + ")";
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof Tag)) {
            return false;
        }
        Tag tag = (Tag)object;
        return Intrinsics.areEqual(this.id, tag.id) && Intrinsics.areEqual(this.name, tag.name);
    }
}
