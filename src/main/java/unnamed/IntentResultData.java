/*
 * Immutable pair of result code and intent; toString embeds the intent's own toString, or "null"
 * when the intent is null.
 */
package unnamed;

import android.content.Intent;

/** Result of an activity started for a result: its result code and intent. */
public final class IntentResultData {
    public final int resultCode;
    public final Intent data;

    public IntentResultData(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }

    @Override
    public String toString() { return "IntentResultData{resultCode=" + resultCode + ", data=" + data + "}"; }
}
