package ua.eldavan.core.models;

import W4.m_2;

import m5.g_2;

/**
 * Simple tag with a string id and a display name. Equality and hash both use the two fields.
 */
@m_2(generateAdapter = true)
public final class Tag {
    public final String id;
    public final String name;

    /**
     * Only id is null-checked, yet hashCode dereferences name, so a null name fails there.
     */
    public Tag(String id, String name) {
        g_2.f(id, "id");
        this.id = id;
        this.name = name;
    }

    @Override
    public int hashCode() {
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
        return g_2.a(this.id, tag.id) && g_2.a(this.name, tag.name);
    }
}
