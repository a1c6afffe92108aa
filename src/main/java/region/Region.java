package region;

/**
 * The languages the station names and tags come in; LocaleProvider picks one from the phone's
 * language.
 */
public enum Region {
    /**
     * LocaleProvider returns EN for any language it doesn't list.
     */
    RU,
    UK,
    EN,
    RO
}
