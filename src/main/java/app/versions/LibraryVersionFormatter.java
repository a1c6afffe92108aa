/*
 * Formats a set of LibraryVersion values into one string at construction and keeps that string
 * together with a d_2 instance.
 */
package app.versions;

import java.util.Iterator;
import java.util.Set;

public final class LibraryVersionFormatter {
    public final String libraryVersions;
    public final d_2 heartBeat;

    public LibraryVersionFormatter(Set<LibraryVersion> set, d_2 heartBeat) {
        this.libraryVersions = formatLibraries(set);
        this.heartBeat = heartBeat;
    }

    public static String formatLibraries(Set<LibraryVersion> set) {
        StringBuilder sb = new StringBuilder();
        Iterator<LibraryVersion> it = set.iterator();
        while (it.hasNext()) {
            LibraryVersion next = it.next();
            sb.append(next.libraryName).append('/').append(next.version);
            // A space goes only between entries, so {a/1, b/2} gives "a/1 b/2" in the set's
            // iteration order, and an empty set gives an empty string.
            if (it.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }
}
