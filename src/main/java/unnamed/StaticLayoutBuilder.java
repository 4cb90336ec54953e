/*
 * Holds StaticLayout settings with defaults from the constructor, and build() turns them into a
 * StaticLayout after adjusting text, width, end and alignment for single-line and right-to-left
 * use.
 */
package unnamed;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;

import com.google.android.material.textfield.TextInputLayout;

public final class StaticLayoutBuilder {
    public boolean rtl;
    public TaggedDispatcher holder;
    public CharSequence text;
    public final TextPaint paint;
    public final int width;
    public int end;
    public Layout.Alignment alignment;
    public int maxLines;
    public float spacingAdd;
    public float spacingMult;
    public boolean hyphenate;
    public boolean includePad;
    public TextUtils.TruncateAt ellipsize;

    public StaticLayoutBuilder(CharSequence source, TextPaint paint, int width) {
        this.text = source;
        this.paint = paint;
        this.width = width;
        // The source must be non-null here because its length is read, although build treats a
        // null text as empty.
        this.end = source.length();
        this.alignment = Layout.Alignment.ALIGN_NORMAL;
        this.maxLines = Integer.MAX_VALUE;
        this.spacingAdd = 0.0f;
        this.spacingMult = 1.0f;
        this.hyphenate = true;
        this.includePad = true;
        this.ellipsize = null;
    }

    public final StaticLayout build() {
        if (this.text == null) {
            this.text = "";
        }
        int max = Math.max(0, width);
        CharSequence text = this.text;

        if (maxLines == 1) {
            // A single line is cut to fit the width first, and end is clamped below; e.g. end 40
            // on text ellipsized to 12 chars becomes 12.
            text = TextUtils.ellipsize(text, paint, max, this.ellipsize);
        }

        this.end = Math.min(text.length(), end);

        if (rtl && maxLines == 1) {
            // Written back to the field, so later builds on this object keep ALIGN_OPPOSITE.
            this.alignment = Layout.Alignment.ALIGN_OPPOSITE;
        }

        StaticLayout.Builder builder = StaticLayout.Builder.obtain(text, 0, end, paint, max);
        builder.setAlignment(alignment);
        builder.setIncludePad(includePad);
        builder.setTextDirection(rtl ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR);

        if (ellipsize != null) {
            builder.setEllipsize(ellipsize);
        }

        builder.setMaxLines(maxLines);

        // Line spacing is set only when it differs from the defaults 0 and 1.
        if (spacingAdd != 0.0f || spacingMult != 1.0f) {
            builder.setLineSpacing(spacingAdd, spacingMult);
        }

        if (maxLines > 1) {
            // Used only for multi-line layouts; 1 and 0 are Layout's HYPHENATION_FREQUENCY_NORMAL
            // and NONE.
            builder.setHyphenationFrequency(hyphenate ? 1 : 0);
        }

        if (holder != null) {
            builder.setBreakStrategy(((TextInputLayout)holder.target).getEditText().getBreakStrategy());
        }

        return builder.build();
    }
}
