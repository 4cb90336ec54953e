/*
 * Wraps a platform LocaleList so it can act as a map or set key: equals and hashCode both come
 * from the wrapped list, which keeps them consistent with each other.
 */
package unnamed;

import android.os.LocaleList;

/** Wraps a platform LocaleList; equal when the lists are. */
public final class LocaleListImpl {
    public final LocaleList localeList;

    public LocaleListImpl(LocaleList localeList) {
        this.localeList = localeList;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof LocaleListImpl && localeList.equals(((LocaleListImpl) obj).localeList);
    }

    @Override
    public int hashCode() {
        return localeList.hashCode();
    }
}
