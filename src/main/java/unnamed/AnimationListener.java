/*
 * Coordinates a group of SlideAnimator objects with a WindowInsetsHolder. The constructor claims
 * each animator, registers this listener in the holder's pending list and copies the holder's last
 * and current insets and its background color into the animators. updateInsets stacks the
 * animators: each gets margins built from the offsets of the animators after it in the list, plus
 * a size and visibility taken from its own edge of the insets. setColor pushes one background
 * color into every animator that is not active. Each claimed animator keeps a back-reference to
 * its listener, so an animator can belong to only one listener.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public final class AnimationListener {
	public final WindowInsetsHolder holder;
	/**
	 * Animators claimed by addAnimators, in the order given; updateInsets and setColor walk this
	 * list from last to first.
	 */
	public final ArrayList animators = new ArrayList();
	/**
	 * Per-edge offsets that each animator shows; updateInsets copies them into every animator's
	 * showInterpolator.
	 */
	public EdgeInsets startInsets;
	/**
	 * Per-edge sizes; updateInsets copies them into hideInterpolator and uses them as each view's
	 * width or height.
	 */
	public EdgeInsets endInsets;
	public int color;
	public boolean animating;

	public AnimationListener(WindowInsetsHolder holder, ArrayList animators) {
		EdgeInsets edgeInsetsNONE = EdgeInsets.NONE;
		this.startInsets = edgeInsetsNONE;
		this.endInsets = edgeInsetsNONE;
		addAnimators(animators, false);
		addAnimators(animators, true);
		ArrayList arrayList = holder.pendingViews;
		// Insets and color are pulled only when this listener is not yet in the holder's pending
		// list; otherwise both insets stay NONE and no view is touched.
		if (!arrayList.contains(this)) {
			arrayList.add(this);
			EdgeInsets lastInsets = holder.lastInsets;
			EdgeInsets insets = holder.insets;
			this.startInsets = lastInsets;
			this.endInsets = insets;
			updateInsets();
			setColor(holder.backgroundColor);
		}
		this.holder = holder;
	}

	/**
	 * When z is true, every entry must have no listener yet, or an IllegalStateException names its
	 * 1-based position, e.g. (3/5) for the third of five. A duplicate entry fails on its second
	 * occurrence because the first one set the listener, and entries before the failing one stay
	 * claimed. With z false each entry is only cast, so a non-SlideAnimator still throws
	 * ClassCastException.
	 */
	public final void addAnimators(List list, boolean z) {
		int size = list.size();
		for (int i = 0; i < size; i++) {
			SlideAnimator slideAnimator = (SlideAnimator) list.get(i);
			slideAnimator.getClass();
			if (true == z) {
				AnimationListener animationListener = slideAnimator.listener;
				int position = i + 1;
				if (animationListener != null) {
					throw new IllegalStateException(slideAnimator + " (" + position + "/" + size + ") is already controlled by " + animationListener + " but is still added to " + this);
				}
				slideAnimator.listener = this;
				this.animators.add(slideAnimator);
			}
		}
	}

	public final void setColor(int i) {
		ArrayList arrayList = this.animators;
		for (int size = arrayList.size() - 1; size >= 0; size--) {
			SlideAnimator slideAnimator = (SlideAnimator) arrayList.get(size);
			// Active animators and those already holding this color are skipped, so an unchanged
			// color causes no drawable or view update.
			if (!slideAnimator.active) {
				ColorDrawable colorDrawable = slideAnimator.background;
				int current = slideAnimator.color;
				if (current != i) {
					slideAnimator.color = i;
					colorDrawable.setColor(i);
					AnimatorParams animatorParams = slideAnimator.params;
					// The drawable is recorded in params even when no view holder is attached yet.
					animatorParams.background = colorDrawable;
					ViewLayoutHolder viewHolder = animatorParams.viewHolder;
					if (viewHolder != null) {
						((View) viewHolder.view).setBackground(colorDrawable);
					}
				}
			}
		}
	}

	/**
	 * The animators are walked from last to first while their offsets accumulate in edgeInsets, so
	 * each animator's margins come from the animators after it in the list; the last animator
	 * always gets NONE margins.
	 */
	public final void updateInsets() {
		ArrayList arrayList = this.animators;
		EdgeInsets edgeInsetsNONE = EdgeInsets.NONE;
		EdgeInsets edgeInsets = edgeInsetsNONE;
		for (int size = arrayList.size() - 1; size >= 0; size--) {
			SlideAnimator slideAnimator = (SlideAnimator) arrayList.get(size);
			EdgeInsets start = this.startInsets;
			EdgeInsets end = this.endInsets;
			slideAnimator.showInterpolator = start;
			AnimatorParams animatorParams = slideAnimator.params;
			slideAnimator.hideInterpolator = end;
			// Margins and layout params are rewritten only when they change, which avoids repeated
			// setLayoutParams calls.
			if (!animatorParams.margins.equals(edgeInsets)) {
				animatorParams.margins = edgeInsets;
				ViewLayoutHolder viewHolder = animatorParams.viewHolder;
				if (viewHolder != null) {
					FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) viewHolder.layoutParams;
					layoutParams.leftMargin = edgeInsets.left;
					layoutParams.topMargin = edgeInsets.top;
					layoutParams.rightMargin = edgeInsets.right;
					layoutParams.bottomMargin = edgeInsets.bottom;
					((View) viewHolder.view).setLayoutParams(layoutParams);
				}
			}
			// Sides 1, 2, 4 and 8 use the left, top, right and bottom edge. The start inset on
			// that edge is the offset, and the end inset is the view's width (left/right) or
			// height (top/bottom). Any other side gets offset 0 and adds nothing to later margins.
			byte side = slideAnimator.side;
			int visibility = 8;
			EdgeInsets offsetInsets;
			int offset;
			if (side != 1) {
				if (side != 2) {
					if (side != 4) {
						if (side != 8) {
							offsetInsets = edgeInsetsNONE;
							offset = 0;
						} else {
							offset = slideAnimator.showInterpolator.bottom;
							int newHeight = slideAnimator.hideInterpolator.bottom;
							if (animatorParams.height != newHeight) {
								animatorParams.height = newHeight;
								ViewLayoutHolder viewHolder = animatorParams.viewHolder;
								if (viewHolder != null) {
									FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) viewHolder.layoutParams;
									layoutParams.height = newHeight;
									((View) viewHolder.view).setLayoutParams(layoutParams);
								}
							}
							offsetInsets = EdgeInsets.of(0, 0, 0, offset);
						}
					} else {
						offset = slideAnimator.showInterpolator.right;
						int newWidth = slideAnimator.hideInterpolator.right;
						if (animatorParams.width != newWidth) {
							animatorParams.width = newWidth;
							ViewLayoutHolder viewHolder = animatorParams.viewHolder;
							if (viewHolder != null) {
								FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) viewHolder.layoutParams;
								layoutParams.width = newWidth;
								((View) viewHolder.view).setLayoutParams(layoutParams);
							}
						}
						offsetInsets = EdgeInsets.of(0, 0, offset, 0);
					}
				} else {
					offset = slideAnimator.showInterpolator.top;
					int newHeight = slideAnimator.hideInterpolator.top;
					if (animatorParams.height != newHeight) {
						animatorParams.height = newHeight;
						ViewLayoutHolder viewHolder = animatorParams.viewHolder;
						if (viewHolder != null) {
							FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) viewHolder.layoutParams;
							layoutParams.height = newHeight;
							((View) viewHolder.view).setLayoutParams(layoutParams);
						}
					}
					offsetInsets = EdgeInsets.of(0, offset, 0, 0);
				}
			} else {
				offset = slideAnimator.showInterpolator.left;
				int newWidth = slideAnimator.hideInterpolator.left;
				if (animatorParams.width != newWidth) {
					animatorParams.width = newWidth;
					ViewLayoutHolder viewHolder = animatorParams.viewHolder;
					if (viewHolder != null) {
						FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) viewHolder.layoutParams;
						layoutParams.width = newWidth;
						((View) viewHolder.view).setLayoutParams(layoutParams);
					}
				}
				offsetInsets = EdgeInsets.of(offset, 0, 0, 0);
			}
			// Example: side 2 with startInsets.top 0 gives offset 0, so the view goes GONE (8),
			// alpha and slide progress drop to 0 and nothing is added for the animators before it.
			// A top of 24 makes the view VISIBLE (0) with full alpha and progress.
			boolean visible = offset > 0;
			if (animatorParams.visible != visible) {
				animatorParams.visible = visible;
				ViewLayoutHolder viewHolder = animatorParams.viewHolder;
				if (viewHolder != null) {
					View view = (View) viewHolder.view;
					if (visible) {
						visibility = 0;
					}
					view.setVisibility(visibility);
				}
			}
			slideAnimator.setAlpha2(offset > 0 ? 1.0f : 0.0f);
			slideAnimator.setSlideProgress(offset > 0 ? 1.0f : 0.0f);
			// This animator's offset, placed on its own edge, is folded into the margins used for
			// the next, lower-indexed animator.
			edgeInsets = EdgeInsets.add(edgeInsets, offsetInsets);
		}
	}
}
