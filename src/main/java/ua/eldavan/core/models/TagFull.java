package ua.eldavan.core.models;

import W4.m_2;

import m5.g_2;

/**
 * Same shape as Tag, but the name is a Names object rather than a string.
 */
@m_2(generateAdapter = true)
public final class TagFull {
    public final String id;
    public final Names name;

    /**
     * Only id is null-checked. A null name would make hashCode throw, though equals would still
     * work.
     */
    public TagFull(String id, Names name) {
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
        return g_2.a(this.id, tagFull.id) && g_2.a(this.name, tagFull.name);
    }
}
