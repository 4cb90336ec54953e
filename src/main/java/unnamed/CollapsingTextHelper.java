/*
 * Animates a text label inside a TextInputLayout between a collapsed and an expanded placement.
 * recalculate lays the text out at fraction 1 and at fraction 0 to fix a left and top for each end
 * inside expandedBounds and collapsedBounds. setExpansionFraction then drives
 * calculateCurrentOffsets, which interpolates position, bounds, letter spacing, alpha, colour and
 * shadow between those ends and asks the view to redraw. updateTextLayout caches the last size,
 * spacing, typeface, width and line count, so the StaticLayout is rebuilt only when one of them
 * changes. The colour and typeface setters and configuration changes end in recalculate, and every
 * position is derived from the two bounds rects.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.core.math.MathUtils;
import androidx.core.text.TextDirectionHeuristicsCompat;
import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.resources.CancelableFontCallback;
import com.google.android.material.resources.TypefaceUtils;
import com.google.android.material.textfield.TextInputLayout;

public final class CollapsingTextHelper {
    public float expandedTextSize = 15.0f;
    public ColorStateList expandedColor;
    /**
     * Both gravities start as Gravity.CENTER_VERTICAL, so the text is vertically centred until a
     * caller changes them.
     */
    public int expandedGravity = 16;
    public float collapsedTextSize = 15.0f;
    public ColorStateList collapsedColor;
    public int collapsedGravity = 16;
    public Typeface expandedTypefaceBase;
    public Typeface collapsedTypefaceBase;
    public float expandedLetterSpacing;
    public float collapsedLetterSpacing;
    public CharSequence text;
    public CharSequence displayedText;
    public boolean isRtl;
    public final TextInputLayout inputLayout;
    public final Rect expandedBounds;
    public final Rect collapsedBounds;
    public final RectF currentBounds;
    /**
     * Animation position, kept within 0..1 by setExpansionFraction; 0 selects the collapsed-side
     * values in calculateCurrentOffsets and 1 the expanded-side ones.
     */
    public float expandFraction;
    public float currentTextSize;
    public float currentLetterSpacing;
    public Typeface currentTypeface;
    public float shadowRadiusBase;
    public float shadowDxBase;
    public float shadowDyBase;
    public ColorStateList shadowColor;
    public float shadowRadius;
    public float shadowDx;
    public float shadowDy;
    public float currentTextLeft;
    public float currentTextTop;
    public float expandedTextTop;
    public float expandedTextLeft;
    public float collapsedTextTop;
    public float collapsedTextLeft;
    public float textWidth;
    public Typeface collapsedTypefaceLocalized;
    public Typeface collapsedTypefaceResolved;
    public Typeface expandedTypefaceLocalized;
    public Typeface expandedTypefaceResolved;
    public CancelableFontCallback typefaceInvalidator;
    public int expandedMaxLines = 1;
    /**
     * Ratio of the interpolated text size to expandedTextSize; exactly 1 turns linear text off on
     * textPaint and any other value turns it on.
     */
    public float scale;
    public CharSequence truncatedText;
    /**
     * When true, the next updateTextLayout call rebuilds the layout even if nothing else changed,
     * and that call resets it to false.
     */
    public boolean needsRecalculate;
    public TimeInterpolator positionInterpolator;
    public TimeInterpolator sizeInterpolator;
    public float collapsedTextAlpha;
    public float expandedTextAlpha;
    public final TextPaint textPaint;
    public final TextPaint measurePaint;
    public final boolean textDirectionAware = true;
    public final TextUtils.TruncateAt ellipsizeMode = TextUtils.TruncateAt.END;
    public int collapsedMaxLines = 1;
    public StaticLayout textLayout;
    public final float lineSpacingMultiplier = 1.0f;
    /**
     * Holds the maxLines value chosen at the last layout check, so crossing fraction 0.5 between
     * different collapsed and expanded limits forces a rebuild.
     */
    public int currentLayoutType;
    /**
     * Drawable state used by resolveColor; null means each ColorStateList's default colour is
     * used.
     */
    public int[] stateSet;
    public int currentShadowColor;
    public final boolean includePad = true;
    public boolean useDescentOffset;
    /**
     * -1 means no fixed height, in which case getExpandedTextHeight measures the font instead.
     */
    public int fixedExpandedLineHeight = -1;
    public int fixedCollapsedLineHeight = -1;
    public int lineCount;

    public CollapsingTextHelper(TextInputLayout view) {
        this.inputLayout = view;
        this.textPaint = new TextPaint(129);
        this.measurePaint = new TextPaint(this.textPaint);
        this.expandedBounds = new Rect();
        this.collapsedBounds = new Rect();
        this.currentBounds = new RectF();
        // Runs last because it can call recalculate, which reads the paints, rects and view
        // assigned above.
        onConfigurationChanged(view.getContext().getResources().getConfiguration());
    }

    /**
     * Applies the optional interpolator to the fraction and then lerps; for example 10 to 20 at
     * 0.25 with no interpolator gives 12.5.
     */
    public static float interpolate(float startValue, float endValue, float fraction, TimeInterpolator interpolator) {
        if (interpolator != null) {
            fraction = interpolator.getInterpolation(fraction);
        }
        return AnimationUtils.lerp(startValue, endValue, fraction);
    }

    /**
     * Mixes each ARGB channel linearly: ratio 0 returns color1 and ratio 1 returns color2; a red
     * of 200 blended toward 100 at 0.25 gives 175.
     */
    public static int blendColors(int color1, int color2, float ratio) {
        float inverseRatio = 1.0f - ratio;
        return Color.argb(Math.round((Color.alpha(color1) * inverseRatio) + (Color.alpha(color2) * ratio)),
                Math.round((Color.red(color1) * inverseRatio) + (Color.red(color2) * ratio)),
                Math.round((Color.green(color1) * inverseRatio) + (Color.green(color2) * ratio)),
                Math.round((Color.blue(color1) * inverseRatio) + (Color.blue(color2) * ratio)));
    }

    /**
     * Derives the per-frame drawing values from expandFraction. Positions and bounds lerp from the
     * collapsed value to the expanded value, so fraction 0 gives the collapsed placement and 1 the
     * expanded one.
     */
    public final void calculateCurrentOffsets() {
        float fraction = this.expandFraction;
        RectF rectF = this.currentBounds;
        rectF.left = interpolate(this.collapsedBounds.left, this.expandedBounds.left, fraction, this.positionInterpolator);
        // The top of currentBounds follows the text tops rather than the top edges of the bounds
        // rects.
        rectF.top = interpolate(this.collapsedTextTop, this.expandedTextTop, fraction, this.positionInterpolator);
        rectF.right = interpolate(this.collapsedBounds.right, this.expandedBounds.right, fraction, this.positionInterpolator);
        rectF.bottom = interpolate(this.collapsedBounds.bottom, this.expandedBounds.bottom, fraction, this.positionInterpolator);
        this.currentTextLeft = interpolate(this.collapsedTextLeft, this.expandedTextLeft, fraction, this.positionInterpolator);
        this.currentTextTop = interpolate(this.collapsedTextTop, this.expandedTextTop, fraction, this.positionInterpolator);
        // Must come before the letter-spacing step below, because a rebuild in updateTextLayout
        // sets textPaint's spacing back to the cached value.
        updateTextLayout(fraction, false);
        this.inputLayout.postInvalidateOnAnimation();
        float currentLetterSpacing = this.expandedLetterSpacing;
        float collapsedLetterSpacing = this.collapsedLetterSpacing;
        // The local currentLetterSpacing holds expandedLetterSpacing; when the two differ, spacing
        // moves from the collapsed to the expanded value along a fast-out-slow-in curve.
        if (currentLetterSpacing != collapsedLetterSpacing) {
            this.textPaint.setLetterSpacing(interpolate(collapsedLetterSpacing, currentLetterSpacing, fraction, AnimationUtils.FAST_OUT_SLOW_IN_INTERPOLATOR));
        } else {
            this.textPaint.setLetterSpacing(currentLetterSpacing);
        }
        // collapsedTextAlpha rises from 0 at fraction 0 to 1 at fraction 1, while
        // expandedTextAlpha below falls from 1 to 0 on the same curve.
        this.collapsedTextAlpha = 1.0f - interpolate(0.0f, 1.0f, 1.0f - fraction, AnimationUtils.FAST_OUT_SLOW_IN_INTERPOLATOR);
        this.inputLayout.postInvalidateOnAnimation();
        this.expandedTextAlpha = interpolate(1.0f, 0.0f, fraction, AnimationUtils.FAST_OUT_SLOW_IN_INTERPOLATOR);
        this.inputLayout.postInvalidateOnAnimation();
        // The lists are compared by reference, so two distinct lists with equal colours still take
        // the blending path, which gives the same colour.
        if (this.expandedColor != this.collapsedColor) {
            this.textPaint.setColor(blendColors(resolveColor(this.collapsedColor), resolveColor(this.expandedColor), fraction));
        } else {
            this.textPaint.setColor(resolveColor(this.expandedColor));
        }
        // The shadow grows from nothing at fraction 0 to the base radius and offsets at 1, and
        // blending from 0 fades its colour in from fully transparent.
        this.shadowRadius = AnimationUtils.lerp(0.0f, this.shadowRadiusBase, fraction);
        this.shadowDx = AnimationUtils.lerp(0.0f, this.shadowDxBase, fraction);
        this.shadowDy = AnimationUtils.lerp(0.0f, this.shadowDyBase, fraction);
        this.currentShadowColor = blendColors(0, resolveColor(this.shadowColor), fraction);
        this.textPaint.setShadowLayer(this.shadowRadius, this.shadowDx, this.shadowDy, this.currentShadowColor);
        this.inputLayout.postInvalidateOnAnimation();
    }

    /**
     * With direction awareness on, the first strong character in the text decides; the view's
     * layout direction (1 is RTL) only sets the fallback for text that has no strong character.
     */
    public final boolean isTextRtl(CharSequence text) {
        boolean rtl = this.inputLayout.getLayoutDirection() == 1;
        if (this.textDirectionAware) {
            return (rtl ? TextDirectionHeuristicsCompat.FIRSTSTRONG_RTL : TextDirectionHeuristicsCompat.FIRSTSTRONG_LTR).isRtl(text, 0, text.length());
        }
        return rtl;
    }

    // Recomputes the paint settings and rebuilds the layout when size, spacing, typeface, width or line count change.
    public final void updateTextLayout(float fraction, boolean force) {
        // Compares the wanted paint settings with the cached ones and builds a new StaticLayout
        // only on a change or when none exists yet. With no text nothing happens, and textLayout
        // and displayedText keep their previous values.
        if (this.text == null) {
            return;
        }
        float expandedWidth = this.expandedBounds.width();
        float collapsedWidth = this.collapsedBounds.width();
        float availableWidth;
        float textSize;
        float letterSpacing;
        Typeface typeface;
        boolean requiresLayout;
        int maxLines;

        // Only a fraction within 1e-5 of 1 takes this branch. Here single-line text gets
        // collapsedTextSize, expandedLetterSpacing, scale 1 and the expanded width, while
        // multi-line text keeps expandedTextSize and collapsed spacing, scales down instead and
        // uses the collapsed width.
        if (Math.abs(fraction - 1.0f) < 1.0E-5f) {
            textSize = this.isExpandedSingleLine() ? this.collapsedTextSize : this.expandedTextSize;
            letterSpacing = this.isExpandedSingleLine() ? this.expandedLetterSpacing : this.collapsedLetterSpacing;
            // Example: expanded 16, collapsed 12, no interpolator: at fraction 1 the scale is 12 /
            // 16 = 0.75.
            this.scale = this.isExpandedSingleLine() ? 1.0f : interpolate(this.expandedTextSize, this.collapsedTextSize, fraction, this.sizeInterpolator) / this.expandedTextSize;
            availableWidth = !this.isExpandedSingleLine() ? collapsedWidth : expandedWidth;
            typeface = this.expandedTypefaceResolved;
        } else {
            textSize = this.expandedTextSize;
            letterSpacing = this.collapsedLetterSpacing;
            typeface = this.collapsedTypefaceResolved;
            // Any other fraction, 0 included, keeps expandedTextSize with collapsed spacing and
            // typeface and varies only the scale: at fraction 0.5 with sizes 16 and 12, 14 / 16 =
            // 0.875, while fraction 0 is pinned to exactly 1.
            this.scale = Math.abs(fraction - 0.0f) < 1.0E-5f ? 1.0f : interpolate(this.expandedTextSize, this.collapsedTextSize, fraction, this.sizeInterpolator) / this.expandedTextSize;
            float sizeRatio = this.collapsedTextSize / this.expandedTextSize;
            // Unless forced, single-line text whose collapsed width times sizeRatio exceeds the
            // expanded width gets a limit in between: collapsedWidth 300, expandedWidth 200 and
            // ratio 0.75 give 225 > 200, so min(266.7, 300) = 266.7.
            availableWidth = !force && collapsedWidth * sizeRatio > expandedWidth && this.isExpandedSingleLine() ? Math.min(expandedWidth / sizeRatio, collapsedWidth) : collapsedWidth;
        }

        // A zero or negative width leaves the cache untouched and reports no change.
        if (availableWidth > 0.0f) {
            // A stale layout is any difference from the cached size, spacing, typeface, layout
            // width or chosen line limit, or a pending needsRecalculate; the cache is updated
            // right away so the next call compares against these values.
            requiresLayout = this.currentTextSize != textSize || this.currentLetterSpacing != letterSpacing || this.currentTypeface != typeface || (this.textLayout != null && availableWidth != this.textLayout.getWidth()) || this.currentLayoutType != (fraction < 0.5f ? this.collapsedMaxLines : this.expandedMaxLines) || this.needsRecalculate;
            this.currentTextSize = textSize;
            this.currentLetterSpacing = letterSpacing;
            this.currentTypeface = typeface;
            this.needsRecalculate = false;
            this.currentLayoutType = fraction < 0.5f ? this.collapsedMaxLines : this.expandedMaxLines;
            this.textPaint.setLinearText(this.scale != 1.0f);
        } else {
            requiresLayout = false;
        }

        // Returns early only when a layout already exists and nothing changed; a null
        // displayedText always leads to a build.
        if (this.displayedText != null && !requiresLayout) {
            return;
        }

        this.textPaint.setTextSize(this.currentTextSize);
        this.textPaint.setTypeface(this.currentTypeface);
        this.textPaint.setLetterSpacing(this.currentLetterSpacing);
        this.isRtl = this.isTextRtl(this.text);
        // RTL text, and the case where both limits are at most 1, use a single line; otherwise the
        // fraction picks the limit, switching at 0.5.
        if ((this.collapsedMaxLines <= 1 && this.expandedMaxLines <= 1) || this.isRtl) {
            maxLines = 1;
        } else {
            maxLines = fraction < 0.5f ? this.collapsedMaxLines : this.expandedMaxLines;
        }
        // Multi-line text is laid out at the width times the scale, single-line text at the full
        // width; displayedText then takes the text held by the new layout.
        this.textLayout = createStaticLayout(maxLines, this.textPaint, this.text, availableWidth * (!this.isExpandedSingleLine() ? this.scale : 1.0f), this.isRtl);
        this.displayedText = this.textLayout.getText();
    }

    /**
     * Single-line layouts are always ALIGN_NORMAL. For more lines, the horizontal bits of
     * expandedGravity, resolved for the current direction, choose centre, or map left and right
     * onto NORMAL or OPPOSITE depending on isRtl.
     */
    public final StaticLayout createStaticLayout(int maxLines, TextPaint textPaint, CharSequence text, float width, boolean isRtl) {
        Layout.Alignment alignment;
        if (maxLines == 1) {
            alignment = Layout.Alignment.ALIGN_NORMAL;
        } else {
            // getAbsoluteGravity turns START and END into LEFT and RIGHT for the direction;
            // masking with 7 keeps the horizontal part, where 1 is centre and 5 is right.
            int gravity = Gravity.getAbsoluteGravity(this.expandedGravity, this.isRtl ? 1 : 0) & 7;
            if (gravity == 1) {
                alignment = Layout.Alignment.ALIGN_CENTER;
            } else if (gravity == 5) {
                alignment = this.isRtl ? Layout.Alignment.ALIGN_NORMAL : Layout.Alignment.ALIGN_OPPOSITE;
            } else {
                alignment = this.isRtl ? Layout.Alignment.ALIGN_OPPOSITE : Layout.Alignment.ALIGN_NORMAL;
            }
        }
        // The width is cast to int, so a fractional width is rounded down.
        StaticLayoutBuilder builder = new StaticLayoutBuilder(text, textPaint, (int) width);
        builder.ellipsize = this.ellipsizeMode;
        builder.rtl = isRtl;
        builder.alignment = alignment;
        builder.includePad = false;
        builder.maxLines = maxLines;
        builder.spacingAdd = 0.0f;
        builder.spacingMult = this.lineSpacingMultiplier;
        builder.hyphenate = this.includePad;
        builder.holder = null;
        StaticLayout layout = builder.build();
        // getClass() throws NullPointerException if build() returned null.
        layout.getClass();
        return layout;
    }

    public final boolean isExpandedSingleLine() {
        return this.expandedMaxLines == 1;
    }

    // Lays out the text at both ends of the animation and then applies the current fraction.
    public final void recalculate(boolean force) {
        // Unless forced, a view with zero width or height (not yet measured) is skipped and keeps
        // its previous positions.
        if ((this.inputLayout.getHeight() <= 0 || this.inputLayout.getWidth() <= 0) && !force) {
            return;
        }
        // Handles the expanded end first. The fraction-1 pass leaves textPaint and textLayout in
        // the state that the width and ascent measurements below read, so these steps cannot be
        // reordered.
        updateTextLayout(1.0f, force);
        CharSequence text = this.displayedText;
        if (text != null && this.textLayout != null) {
            // Single-line expanded text is ellipsized to the layout width before measuring, and
            // multi-line text is measured whole; if no text or layout exists, the previous
            // truncatedText is kept.
            this.truncatedText = this.isExpandedSingleLine() ? TextUtils.ellipsize(text, this.textPaint, this.textLayout.getWidth(), this.ellipsizeMode) : text;
        }
        CharSequence truncatedText = this.truncatedText;
        this.textWidth = truncatedText != null ? this.textPaint.measureText(truncatedText, 0, truncatedText.length()) : 0.0f;
        // Vertical placement at this end comes from collapsedGravity's vertical bits: 48 is top,
        // 80 puts the baseline ascent above the bottom, and anything else centres the
        // ascent-to-descent height.
        int expandedGravity = Gravity.getAbsoluteGravity(this.collapsedGravity, this.isRtl ? 1 : 0);
        int gravity = expandedGravity & 112;
        Rect bounds = this.expandedBounds;
        if (gravity == 48) {
            this.expandedTextTop = bounds.top;
        } else if (gravity != 80) {
            this.expandedTextTop = bounds.centerY() - ((this.textPaint.descent() - this.textPaint.ascent()) / 2.0f);
        } else {
            this.expandedTextTop = bounds.bottom + this.textPaint.ascent();
        }
        int expandedGravityAbs = expandedGravity & 8388615;
        // After resolution, 1 centres the measured width, 5 aligns the right edge, and any other
        // value aligns to the left edge.
        if (expandedGravityAbs == 1) {
            this.expandedTextLeft = bounds.centerX() - (this.textWidth / 2.0f);
        } else if (expandedGravityAbs != 5) {
            this.expandedTextLeft = bounds.left;
        } else {
            this.expandedTextLeft = bounds.right - this.textWidth;
        }
        // Keep the text inside the bounds when it fits
        if (this.textWidth <= bounds.width()) {
            // Shifts right by any overshoot past the left edge, then left by any overshoot past
            // the right edge: with bounds 10..110, width 40 and left 80, the left becomes 70.
            this.expandedTextLeft += Math.max(0.0f, bounds.left - this.expandedTextLeft);
            this.expandedTextLeft = Math.min(0.0f, bounds.right - (this.textWidth + this.expandedTextLeft)) + this.expandedTextLeft;
        }
        // The vertical check uses measurePaint at collapsedTextSize with the expanded typeface and
        // spacing, so textPaint is not changed.
        this.measurePaint.setTextSize(this.collapsedTextSize);
        this.measurePaint.setTypeface(this.expandedTypefaceResolved);
        this.measurePaint.setLetterSpacing(this.expandedLetterSpacing);
        // The top is clamped into the bounds only when ascent plus descent fits the bounds height,
        // and the bottom test uses getExpandedTextHeight, which may return a fixed line height.
        if ((-this.measurePaint.ascent()) + this.measurePaint.descent() <= bounds.height()) {
            this.expandedTextTop += Math.max(0.0f, bounds.top - this.expandedTextTop);
            this.expandedTextTop = Math.min(0.0f, bounds.bottom - (getExpandedTextHeight() + this.expandedTextTop)) + this.expandedTextTop;
        }
        // The collapsed end comes next: the fraction-0 pass supplies the layout height, width and
        // line count for the collapsed placement.
        updateTextLayout(0.0f, force);
        float layoutHeight = this.textLayout != null ? this.textLayout.getHeight() : 0.0f;
        // Single-line collapsed text, or no layout at all, uses the measured width of
        // displayedText (0 when that is null); multi-line text uses the full layout width.
        float collapsedTextWidth = (this.textLayout == null || this.collapsedMaxLines <= 1) ? this.displayedText != null ? this.textPaint.measureText(this.displayedText, 0, this.displayedText.length()) : 0.0f : this.textLayout.getWidth();
        this.lineCount = this.textLayout != null ? this.textLayout.getLineCount() : 0;
        int collapsedGravity = Gravity.getAbsoluteGravity(this.expandedGravity, this.isRtl ? 1 : 0);
        int gravity2 = collapsedGravity & 112;
        Rect collapsedBounds = this.collapsedBounds;
        if (gravity2 == 48) {
            this.collapsedTextTop = collapsedBounds.top;
        } else if (gravity2 != 80) {
            // Centring subtracts half of the whole layout height, so multi-line text is centred as
            // a block.
            this.collapsedTextTop = collapsedBounds.centerY() - (layoutHeight / 2.0f);
        } else {
            // Bottom gravity puts the layout's bottom on the bounds' bottom, moved down by the
            // paint descent when useDescentOffset is set.
            this.collapsedTextTop = (collapsedBounds.bottom - layoutHeight) + (this.useDescentOffset ? this.textPaint.descent() : 0.0f);
        }
        int collapsedGravityAbs = collapsedGravity & 8388615;
        if (collapsedGravityAbs == 1) {
            this.collapsedTextLeft = collapsedBounds.centerX() - (collapsedTextWidth / 2.0f);
        } else if (collapsedGravityAbs != 5) {
            this.collapsedTextLeft = collapsedBounds.left;
        } else {
            this.collapsedTextLeft = collapsedBounds.right - collapsedTextWidth;
        }
        // The two passes above left the layout at fraction 1 and then 0, so it is rebuilt for the
        // live fraction before calculateCurrentOffsets applies the animated values.
        updateTextLayout(this.expandFraction, false);
        this.inputLayout.postInvalidateOnAnimation();
        calculateCurrentOffsets();
    }

    /**
     * Returns fixedExpandedLineHeight when it is not -1; otherwise returns only the ascent of
     * measurePaint set to collapsedTextSize with the expanded typeface and spacing, without the
     * descent.
     */
    public final float getExpandedTextHeight() {
        if (this.fixedExpandedLineHeight != -1) {
            return this.fixedExpandedLineHeight;
        }
        this.measurePaint.setTextSize(this.collapsedTextSize);
        this.measurePaint.setTypeface(this.expandedTypefaceResolved);
        this.measurePaint.setLetterSpacing(this.expandedLetterSpacing);
        return -this.measurePaint.ascent();
    }

    /**
     * A null list gives 0, which is fully transparent; with a stateSet the colour for that state
     * is used, falling back to 0 when no state matches; otherwise the default colour is used.
     */
    public final int resolveColor(ColorStateList colorStateList) {
        if (colorStateList == null) {
            return 0;
        }
        if (this.stateSet != null) {
            return colorStateList.getColorForState(this.stateSet, 0);
        }
        return colorStateList.getDefaultColor();
    }

    /**
     * Uses one list for both ends and recalculates unless both ends already reference that same
     * list.
     */
    public final void setTextColors(ColorStateList textColor) {
        if (this.expandedColor == textColor && this.collapsedColor == textColor) {
            return;
        }
        this.expandedColor = textColor;
        this.collapsedColor = textColor;
        recalculate(false);
    }

    /**
     * Cancels any pending font callback first, even when the typeface does not change. Returns
     * whether the expanded typeface changed but does not recalculate, so the caller has to.
     */
    public final boolean setExpandedTypeface(Typeface typeface) {
        CancelableFontCallback invalidator = this.typefaceInvalidator;
        if (invalidator != null) {
            invalidator.cancel();
        }
        if (this.expandedTypefaceBase != typeface) {
            this.expandedTypefaceBase = typeface;
            // Keeps the base typeface plus a copy adjusted to the configuration's font weight; the
            // resolved typeface prefers that copy and falls back to the base when no copy is
            // returned.
            this.expandedTypefaceLocalized = TypefaceUtils.maybeCopyWithFontWeightAdjustment(this.inputLayout.getContext().getResources().getConfiguration(), typeface);
            this.expandedTypefaceResolved = this.expandedTypefaceLocalized != null ? this.expandedTypefaceLocalized : this.expandedTypefaceBase;
            return true;
        }
        return false;
    }

    public final void setExpansionFraction(float fraction) {
        // Clamps to 0..1, so 1.3 becomes 1; an unchanged value skips all recomputation.
        float t = MathUtils.clamp(fraction, 0.0f, 1.0f);
        if (t != this.expandFraction) {
            this.expandFraction = t;
            calculateCurrentOffsets();
        }
    }

    /**
     * Applies one typeface to both ends and recalculates once if either end changed, rather than
     * once per end.
     */
    public final void setCollapsedTypeface(Typeface typeface) {
        boolean typefaceChanged;

        typefaceChanged = this.setExpandedTypeface(typeface);
        if (this.collapsedTypefaceBase != typeface) {
            this.collapsedTypefaceBase = typeface;
            this.collapsedTypefaceLocalized = TypefaceUtils.maybeCopyWithFontWeightAdjustment(this.inputLayout.getContext().getResources().getConfiguration(), typeface);
            this.collapsedTypefaceResolved = this.collapsedTypefaceLocalized != null ? this.collapsedTypefaceLocalized : this.collapsedTypefaceBase;
            typefaceChanged = true;
        }

        if (typefaceChanged) {
            this.recalculate(false);
        }
    }

    /**
     * Below API level 31 nothing happens here. From level 31 on, both typefaces are adjusted again
     * for the new configuration and a forced recalculate runs even if the view has not been
     * measured.
     */
    public final void onConfigurationChanged(Configuration configuration) {
        if (Build.VERSION.SDK_INT >= 31) {
            if (this.expandedTypefaceBase != null) {
                this.expandedTypefaceLocalized = TypefaceUtils.maybeCopyWithFontWeightAdjustment(configuration, this.expandedTypefaceBase);
            }
            if (this.collapsedTypefaceBase != null) {
                this.collapsedTypefaceLocalized = TypefaceUtils.maybeCopyWithFontWeightAdjustment(configuration, this.collapsedTypefaceBase);
            }
            this.expandedTypefaceResolved = this.expandedTypefaceLocalized != null ? this.expandedTypefaceLocalized : this.expandedTypefaceBase;
            this.collapsedTypefaceResolved = this.collapsedTypefaceLocalized != null ? this.collapsedTypefaceLocalized : this.collapsedTypefaceBase;
            recalculate(true);
        }
    }
}
