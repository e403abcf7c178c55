/*
 * Adapts an Android LocaleList to the LocaleWrapper interface. get returns its first locale, and
 * equality, hashing and text all come from the wrapped list.
 */
package unnamed;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListWrapper implements LocaleWrapper {
    public final LocaleList localeList;

    @Override
    public final Object getWrapped() {
        return this.localeList;
    }

    public LocaleListWrapper(LocaleList localeList) {
        this.localeList = localeList;
    }

    @Override
    public final boolean equals(Object obj) {
        // obj is cast to LocaleWrapper, and its wrapped object is compared with this list. Equal
        // lists therefore also give equal hashCode values.
        return this.localeList.equals(((LocaleWrapper) obj).getWrapped());
    }

    @Override
    public final Locale get() {
        // Index 0 is the list's first, most preferred locale.
        return this.localeList.get(0);
    }

    @Override
    public final int hashCode() {
        return this.localeList.hashCode();
    }

    @Override
    public final String toString() {
        return this.localeList.toString();
    }
}
