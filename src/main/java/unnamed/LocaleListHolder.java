/*
 * Wraps an Android LocaleList in a holder built from a comma-separated string of language tags.
 * Equality, hashing and text all defer to the wrapped list, and null or empty input returns the
 * shared EMPTY instance.
 */
package unnamed;

import android.os.LocaleList;

import java.util.Locale;

/**
 * Helper for accessing features in {@link LocaleList}.
 */
public final class LocaleListHolder {

    public final LocaleListImpl impl;

    public LocaleListHolder(LocaleListImpl impl) {
        this.impl = impl;
    }

    public static LocaleListHolder forLanguageTags(String str) {
        if (str == null || str.isEmpty()) {
            return EMPTY;
        }

        // Limit -1 keeps trailing empty pieces, so "en,fr," gives three tags rather than two, and
        // each piece becomes its own Locale.
        String[] tags = str.split(",", -1);
        Locale[] localeArray = new Locale[tags.length];
        for (int i = 0; i < localeArray.length; i++) {
            localeArray[i] = Locale.forLanguageTag(tags[i]);
        }
        return new LocaleListHolder(new LocaleListImpl(new LocaleList(localeArray)));
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof LocaleListHolder
                && this.impl.equals(((LocaleListHolder) obj).impl);
    }

    @Override
    public int hashCode() {
        return this.impl.localeList.hashCode();
    }

    @Override
    public String toString() {
        return this.impl.localeList.toString();
    }

    public static final LocaleListHolder EMPTY = new LocaleListHolder(
            new LocaleListImpl(new LocaleList(new Locale[0])));
}
