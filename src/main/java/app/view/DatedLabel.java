package app.view;

import java.util.Date;

import app.util.DateNormalizer;

public final class DatedLabel
{
    /** Text of this label, also returned by toString. */
    public final String label;

    /** Date attached to this label; never null. */
    public final Date date;

    /**
     * Constructor for DatedLabel.
     *
     * @param label The text of this label.
     * @param date  The date attached to this label.
     * @throws IllegalArgumentException if date is null.
     */
    public DatedLabel(String label, Date date)
    {
        this.label = label;
        this.date = date;
        // The fields are assigned before the check, so the message can show the label text
        // alongside the null date.
        if (date == null)
        {
            throw new IllegalArgumentException("null value provided. label=[" + label + "], date=[" + date + "]");
        }
    }

    @Override
    public final boolean equals(Object other)
    {
        boolean result = false;
        if (other instanceof DatedLabel)
        {
            DatedLabel that = (DatedLabel) other;

            if (this.label.equals(that.label))
            {
                // Two labels are equal when their texts match and their dates compare equal after
                // both are passed through DateNormalizer, so dates differing only in what
                // normalization removes still match.
                Date normalA = DateNormalizer.normalize(this.date);
                Date normalB = DateNormalizer.normalize(that.date);
                result = normalA.compareTo(normalB) == 0;
            }
        }
        return result;
    }

    @Override
    public final int hashCode()
    {
        throw new IllegalStateException("Not implemented");
    }

    @Override
    public final String toString()
    {
        return this.label;
    }
}
