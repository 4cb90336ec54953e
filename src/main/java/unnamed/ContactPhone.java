/*
 * Immutable phone entry read from a JSONObject and compared by value on its type, number and both
 * capability flags.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

import org.json.JSONObject;

public final class ContactPhone {
    public final int type;
    @NonNull
    public final String phone;
    public final boolean canVoice;
    public final boolean canMessages;

    /**
     * Missing keys give type 0 and false flags. optString returns an empty string for a missing
     * phone, so requireNonNull does not fail when the key is absent.
     */
    public ContactPhone(@NonNull JSONObject data) {
        final int type = data.optInt("type");
        final String phone = Objects.requireNonNull(data.optString("phone"));
        // Each capability accepts either of two key spellings and is true if either one is true.
        final boolean canVoice = data.optBoolean("can_voice") || data.optBoolean("voice");
        final boolean canMessages = data.optBoolean("can_messages") || data.optBoolean("messages");

        this.type = type;
        this.phone = phone;
        this.canVoice = canVoice;
        this.canMessages = canMessages;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) return true;

        if (!(obj instanceof ContactPhone other)) return false;

        return
            type == other.type &&
            phone.equals(other.phone) &&
            canVoice == other.canVoice &&
            canMessages == other.canMessages;
    }

    /**
     * Combines the same four fields that equals compares, using multiplier 31, so equal entries
     * hash alike.
     */
    @Override
    public int hashCode() {
        int result = Integer.hashCode(type);
        result = 31 * result + phone.hashCode();
        result = 31 * result + Boolean.hashCode(canVoice);
        result = 31 * result + Boolean.hashCode(canMessages);
        return result;
    }

    @NonNull
    @Override
    public String toString() {
        return type + " " + phone + " voice:" + canVoice + " msg:" + canMessages;
    }
}
