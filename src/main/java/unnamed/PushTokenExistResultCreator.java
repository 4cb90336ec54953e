/*
 * Rebuilds an IsPushTokenExistResult from a parcel by reading the constant's name as a string. The
 * name is upper-cased before the lookup, so any casing parses. A null string or an unknown name
 * gives DOES_NOT_EXIST.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.vk.push.core.push.IsPushTokenExistResult;

import java.util.Locale;

public final class PushTokenExistResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        source.getClass();
        String readString = source.readString();
        Enum result = IsPushTokenExistResult.DOES_NOT_EXIST;
        try {
            Enum parsed;
            if (readString != null) {
                String upperCase = readString.toUpperCase(Locale.ROOT);
                upperCase.getClass();
                parsed = Enum.valueOf(IsPushTokenExistResult.class, upperCase);
            } else {
                parsed = result;
            }
            parsed.getClass();
            result = parsed;
        } catch (IllegalArgumentException e) {
            // unknown names fall back to DOES_NOT_EXIST
        }
        return (IsPushTokenExistResult) result;
    }

    @Override
    public final Object[] newArray(int size) {
        return new IsPushTokenExistResult[size];
    }
}
