/*
 * An adapter that picks one of two platform photo contracts by kind and forwards both contract
 * calls to it unchanged.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

/** Photo contracts: 0 pick an image (GetContent, gives a Uri), 1 take a picture (TakePicturePreview, gives a Bitmap). */
public final class u2 extends ActivityResultContract<Object, Object> {
    public final ActivityResultContract contract;

    public u2(byte kind) {
        // Kind 0 selects GetContent, and any other value, not only 1, selects TakePicturePreview.
        contract = kind == 0 ? new ActivityResultContracts.GetContent() : new ActivityResultContracts.TakePicturePreview();
    }

    @Override
    public Intent createIntent(Context context, Object input) { return contract.createIntent(context, input); }

    @Override
    public Object parseResult(int resultCode, Intent intent) { return contract.parseResult(resultCode, intent); }
}
