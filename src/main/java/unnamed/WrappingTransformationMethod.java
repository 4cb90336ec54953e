/*
 * Wraps an optional TransformationMethod and runs its output through EmojiCompat once emoji data
 * has loaded. Focus changes are forwarded to the wrapped method.
 */
package unnamed;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;
import androidx.emoji2.text.EmojiCompat;

public final class WrappingTransformationMethod implements TransformationMethod {
    public final TransformationMethod delegate;

    public WrappingTransformationMethod(TransformationMethod delegate) {
        this.delegate = delegate;
    }

    @Override // android.text.method.TransformationMethod
    public final CharSequence getTransformation(CharSequence source, View view) {
        TransformationMethod transformationMethod;
        CharSequence transformation = source;
        // In the layout editor the source is returned unchanged, skipping both the delegate and
        // EmojiCompat.
        if (view.isInEditMode()) {
            return transformation;
        }
        if ((transformationMethod = this.delegate) != null) {
            transformation = transformationMethod.getTransformation(transformation, view);
        }
        // Load state 1 is EmojiCompat's succeeded state. Before that state, or for a null result,
        // the text passes through exactly as the delegate left it.
        if (transformation != null && EmojiCompat.get().getLoadState() == 1) {
            EmojiCompat processor = EmojiCompat.get();
            int length = transformation.length();
            return processor.process(transformation, 0, length);
        }
        return transformation;
    }

    @Override // android.text.method.TransformationMethod
    public final void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
        TransformationMethod transformationMethod = this.delegate;
        // Without a delegate, focus changes are ignored.
        if (transformationMethod != null) {
            transformationMethod.onFocusChanged(view, sourceText, focused, direction, previouslyFocusedRect);
        }
    }
}
