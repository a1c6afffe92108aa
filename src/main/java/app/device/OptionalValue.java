/*
 * Wraps a possibly null value and records at construction whether one is present.
 */
package app.device;

public final class OptionalValue {
    public final Object value;
    public final boolean hasValue;

    public OptionalValue(Object value) {
        this.value = value;
        // hasValue is derived from value, so equals and hashCode compare only value.
        this.hasValue = value != null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OptionalValue)) {
            return false;
        }
        OptionalValue optionalValue = (OptionalValue) obj;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.value, optionalValue.value);
    }

    @Override
    public final int hashCode() {
        Object value = this.value;
        return value == null ? 0 : value.hashCode();
    }

    @Override
    public final String toString() {
        return "Optional(value=" + this.value + ")";
    }
}
