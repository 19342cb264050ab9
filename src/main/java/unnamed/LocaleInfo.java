package unnamed;

/**
 * The locale of the device, from the "microedition.locale" property: "de", "de-DE" or "de_DE".
 * The language is "" when the property is not set.
 */
public class LocaleInfo {
    private String language = "";
    private String country = "";
    private String variant = "";

    private LocaleInfo(String locale) {
        // With no property, all three parts stay "".
        if (locale == null) {
            return;
        }
        String[] parts = new String[] { "", "", "" };
        int part = 0;
        int start = 0;
        // i runs up to the length so the last part is taken; parts past the third are dropped.
        // "en_US_POSIX-x" gives "en", "US", "POSIX".
        for (int i = 0; i <= locale.length() && part < parts.length; i++) {
            if (i == locale.length() || locale.charAt(i) == '-' || locale.charAt(i) == '_') {
                parts[part++] = locale.substring(start, i);
                start = i + 1;
            }
        }
        language = parts[0];
        country = parts[1];
        variant = parts[2];
    }

    public static LocaleInfo getCurrent() {
        return new LocaleInfo(System.getProperty("microedition.locale"));
    }

    public String getLanguage() {
        return language;
    }

    public String getCountry() {
        return country;
    }

    public String getVariant() {
        return variant;
    }
}
