package ua.eldavan.data;

/** Tidies a name from the server: no surrounding blanks, first letter in upper case. */
public final class TextNormalizer {
    private TextNormalizer() {}

    public static String normalize(String text) {
        String trimmed = text.trim();
        // Empty or all-blank input returns "" before substring(0, 1) could throw.
        if (trimmed.isEmpty()) {
            return trimmed;
        }
        // " radio " becomes "Radio"; the rest keeps its case.
        return trimmed.substring(0, 1).toUpperCase() + trimmed.substring(1);
    }
}
