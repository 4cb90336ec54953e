/*
 * Wraps an input connection so that content an input method commits, such as an image, goes
 * through the edit text's receive-content handling. commitContent wraps the info and may first
 * request read permission for it. It then builds a clip holding the content URI and passes it to
 * ViewCompat.performReceiveContent on the dispatcher's target view. It falls back to the wrapped
 * connection when permission fails or when content is left unhandled.
 */
package unnamed;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.view.ViewCompat;

public final class ContentCommitConnection extends InputConnectionWrapper {

    public final TaggedDispatcher listener;

    public ContentCommitConnection(InputConnection target2, TaggedDispatcher listener2) {
        // Passing false makes the wrapper immutable, so its target connection cannot be replaced
        // later.
        super(target2, false);
        this.listener = listener2;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle opts) {
        ContentBuilder builder;
        ContentInfoHolder contentInfoHolder = null;
        if (inputContentInfo != null) {
            contentInfoHolder = new ContentInfoHolder(new ContentInfoWrapper(inputContentInfo), (byte) 25);
        }
        ContentInfoHolder holder = contentInfoHolder;
        TaggedDispatcher listener2 = this.listener;
        AppCompatEditText view = (AppCompatEditText) listener2.target;
        Bundle opts2 = opts;
        // Flag bit 1 is the platform flag asking for read-URI permission. Permission is requested
        // before the content is used. The info is then put into a copy of the extras bundle, so
        // the caller's bundle is never changed.
        if ((flags & 1) != 0) {
            try {
                ContentInfoWrapper wrapper = (ContentInfoWrapper) holder.content;
                ((InputContentInfo) wrapper.callback).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return super.commitContent(inputContentInfo, flags, opts);
            }
            ContentInfoWrapper wrapper2 = (ContentInfoWrapper) holder.content;
            InputContentInfo inputContentInfo2 = (InputContentInfo) wrapper2.callback;
            if (opts2 == null) {
                opts2 = new Bundle();
            } else {
                opts2 = new Bundle(opts2);
            }
            opts2.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo2);
        }
        ContentInfoWrapper wrapper3 = (ContentInfoWrapper) holder.content;
        InputContentInfo inputContentInfo4 = (InputContentInfo) wrapper3.callback;
        ClipData clip = new ClipData(inputContentInfo4.getDescription(), new ClipData.Item(inputContentInfo4.getContentUri()));
        // API 31 and later use the platform builder. Older versions fill the compat builder's clip
        // and source fields directly. Source 2 marks content that comes from an input method.
        if (Build.VERSION.SDK_INT >= 31) {
            builder = new PlatformContentBuilder(clip, 2);
        } else {
            CompatContentBuilder compatBuilder = new CompatContentBuilder();
            builder = compatBuilder;
            compatBuilder.clip = clip;
            compatBuilder.source = 2;
        }
        builder.setLinkUri(inputContentInfo4.getLinkUri());
        builder.setExtras(opts2);
        // A null result means the view took all the content, so the commit is reported as handled
        // without calling the wrapped connection.
        if (ViewCompat.performReceiveContent(view, builder.build()) == null) {
            return true;
        }
        return super.commitContent(inputContentInfo, flags, opts);
    }
}
