package tools;

/** The tag a screen's fragment is added under: its class name. */
public final class FileUris {
    private FileUris() {}

    public static String tagOf(Class<?> screen) {
        // Fully qualified name; renaming or moving the class changes the tag.
        return screen.getName();
    }
}
