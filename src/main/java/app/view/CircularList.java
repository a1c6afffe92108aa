package app.view;

import java.util.ArrayList;

public final class CircularList
{

    public ArrayList items;

    // Returns the element at the index wrapped by the list size, or null when the list is empty.
    public final Object getWrapped(int index)
    {
        ArrayList list = this.items;
        int size = list.size();
        if (size == 0)
        {
            return null;
        }
        // Adding size first maps small negative indices into range: with size 5, index -1 gives 4
        // and index 7 gives 2. Indices below -size still come out negative.
        int wrapped = (index + size) % size;
        return list.get(wrapped);
    }

    // Returns the item's string form, or an empty string if it cannot be read.
    public final String getItemText(final int itemIndex) {
        // Any failure, including an out-of-range index, returns the empty string instead of
        // throwing.
        String text = "";
        try {
            text = String.valueOf(this.items.get(itemIndex));
        } catch (Throwable ignored) {
        }
        return text;
    }
}
