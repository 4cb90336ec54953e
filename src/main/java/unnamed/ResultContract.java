/*
 * Wraps one of three AndroidX result contracts, chosen by kind, and delegates intent creation,
 * synchronous answers and parsing to it. Only for kind 3 is the parsed result wrapped again, so
 * callers receive the result code together with the returned intent.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

/** Activity result contracts by kind: 1 RequestMultiplePermissions, 2 RequestPermission, 3 StartActivityForResult (gives IntentResultData). */
public final class ResultContract extends ActivityResultContract<Object, Object> {
    public final byte kind;
    private final ActivityResultContract contract;

    public ResultContract(byte kind) {
        this.kind = kind;
        // Every kind other than 1 or 2 gets StartActivityForResult, not only kind 3. Such other
        // kinds return the plain ActivityResult without wrapping.
        contract = kind == 1 ? new ActivityResultContracts.RequestMultiplePermissions()
                : kind == 2 ? new ActivityResultContracts.RequestPermission() : new ActivityResultContracts.StartActivityForResult();
    }

    @Override
    public Intent createIntent(Context context, Object input) { return contract.createIntent(context, input); }

    @Override
    public SynchronousResult<Object> getSynchronousResult(Context context, Object input) { return contract.getSynchronousResult(context, input); }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        Object result = contract.parseResult(resultCode, intent);
        // The intent placed in IntentResultData is the raw returned intent, which may be null.
        return kind == 3 ? new IntentResultData(((ActivityResult) result).getResultCode(), intent) : result;
    }
}
