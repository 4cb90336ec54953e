/*
 * Scrolls a ListView on its own while a touch stays near the list's edges. onTouch turns each down
 * or move position into a signed speed per axis and stores it in the shared ScrollState. When
 * canScrollMore finds room in the dy direction, onTouch starts a ScrollRunnable; the first start
 * after a down waits for the tap timeout. The scheduled flag blocks further starts until doScroll
 * clears it, and up and cancel events go to doScroll.
 */
package unnamed;

import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.widget.ListView;

import java.util.WeakHashMap;

public final class AutoScroller implements View.OnTouchListener {
	public static final int tapTimeout = ViewConfiguration.getTapTimeout();
	public final ScrollState scrollState = new ScrollState();
	public final AccelerateInterpolator interpolator = new AccelerateInterpolator();
	/**
	 * The per-axis arrays are indexed 0 for x and 1 for y, matching the axis argument of
	 * computeTargetVelocity.
	 */
	public final float[] edgeRatio = {0f, 0f};
	public final float[] maxDistance = {Float.MAX_VALUE, Float.MAX_VALUE};
	public final float[] accelerationRate = {0f, 0f};
	public final float[] minVelocity = {0f, 0f};
	public final float[] maxVelocity = {Float.MAX_VALUE, Float.MAX_VALUE};
	public final ListView view;
	public final ListView scrollView;
	public boolean touchDown;
	public boolean scrolling;
	public boolean scheduled;
	public boolean enabled;
	public boolean animatorStarted;
	public final int initialDelay;
	public ScrollRunnable scrollTask;

	public AutoScroller(ListView view) {
		scrollState.startTime = Long.MIN_VALUE;
		scrollState.lastUpdate = -1L;
		scrollState.deltaTime = 0L;
		this.view = view;
		float s = Resources.getSystem().getDisplayMetrics().density;
		// Converts 1575 and 315 dp per second into pixels per millisecond, rounded. At density 2,
		// 3150.5 truncates to 3150, giving 3.15 px/ms, and the minimum becomes 0.63.
		maxVelocity[0] = maxVelocity[1] = (int) (1575f * s + 0.5f) / 1000f;
		minVelocity[0] = minVelocity[1] = (int) (315f * s + 0.5f) / 1000f;
		maxDistance[0] = Float.MAX_VALUE;
		maxDistance[1] = Float.MAX_VALUE;
		edgeRatio[0] = 0.2f;
		edgeRatio[1] = 0.2f;
		accelerationRate[0] = 0.001f;
		accelerationRate[1] = 0.001f;
		initialDelay = tapTimeout;
		scrollState.rampUp = 500;
		scrollState.rampDown = 500;
		scrollView = view;
	}

	/**
	 * Returns a positive speed in the far edge zone, a negative one in the near zone and zero
	 * elsewhere. Example: size 1000 and ratio 0.2 give a 200 zone. Position 950 yields 1-50/200 =
	 * 0.75 far and 0 near, which the interpolator squares to 0.5625. With targetSize 1000 and rate
	 * 0.001 the speed is 0.5625, held within minVelocity and maxVelocity.
	 */
	public final float computeTargetVelocity(int axis, float position, float size, float targetSize) {
		float edgeSize = clamp(edgeRatio[axis] * size, 0f, maxDistance[axis]);
		float leading = computeEdgeIntensity(position, edgeSize);
		float edgeValue = computeEdgeIntensity(size - position, edgeSize) - leading;
		float intensity;
		if (edgeValue < 0f) {
			intensity = clamp(-interpolator.getInterpolation(-edgeValue), -1f, 1f);
		} else if (!(edgeValue > 0f)) {
			intensity = 0f;
		} else {
			intensity = clamp(interpolator.getInterpolation(edgeValue), -1f, 1f);
		}
		// Returning early keeps the clamp from lifting a zero intensity up to minVelocity.
		if (intensity == 0f) {
			return 0f;
		}
		float rate = accelerationRate[axis];
		float minVel = minVelocity[axis];
		float maxVel = maxVelocity[axis];
		float targetVel = rate * targetSize;
		if (intensity > 0f) {
			return clamp(intensity * targetVel, minVel, maxVel);
		}
		// A negative intensity is clamped by its size, so the minimum speed also applies when
		// scrolling backwards.
		return -clamp(-intensity * targetVel, minVel, maxVel);
	}

	/**
	 * Gives 1 at the edge, falling linearly to 0 at edgeSize. A zero zone returns 0, which avoids
	 * dividing by zero.
	 */
	public final float computeEdgeIntensity(float distance, float edgeSize) {
		if (edgeSize == 0f) {
			return 0f;
		}
		if (distance < edgeSize) {
			if (distance >= 0f) {
				return 1f - distance / edgeSize;
			}
			// A touch past the edge (negative distance) counts as full intensity only while a
			// scroll is scheduled.
			if (scheduled) {
				return 1f;
			}
		}
		return 0f;
	}

	public final void doScroll() {
		// While scrolling is set, this call only clears scheduled, so the next move can start a
		// runnable again.
		if (scrolling) {
			scheduled = false;
			return;
		}
		long curTime = AnimationUtils.currentAnimationTimeMillis();
		ScrollState state = scrollState;
		long dt = curTime - state.startTime;
		short rampDown = state.rampDown;
		int elapsed = (int) dt;
		// elapsed time clamped to [0, rampDown]
		if (elapsed <= rampDown) {
			if (elapsed >= 0) {
				// Elapsed times longer than rampDown leave rampDown as it is, so clampedElapsed
				// never exceeds it.
				rampDown = (short) (int) dt;
			} else {
				rampDown = (short) 0;
			}
		}
		state.clampedElapsed = rampDown;
		state.amount = state.advance(curTime);
		state.lastUpdate = curTime;
	}

	public final boolean canScrollMore() {
		ScrollState state = scrollState;
		// Only the sign of dy is used. A zero dy gives 0/0 = NaN, which casts to 0, so the method
		// returns false.
		int direction = (int) (state.dy / Math.abs(state.dy));
		Math.abs(state.dx);
		if (direction != 0) {
			int count = scrollView.getCount();
			if (count != 0) {
				int childCount = scrollView.getChildCount();
				int firstPosition = scrollView.getFirstVisiblePosition();
				// There is room downward while items lie past the visible ones or the last child
				// ends below the list. There is room upward while the first visible position is
				// above 0 or the first child starts above the top.
				if (direction > 0) {
					if (firstPosition + childCount < count || scrollView.getChildAt(childCount - 1).getBottom() > scrollView.getHeight())
						return true;
				} else if (direction < 0 && (firstPosition > 0 || scrollView.getChildAt(0).getTop() < 0)) return true;
			}
		}
		return false;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent motionEvent) {
		// The listener always returns false, so the touch still reaches the list's own handling.
		if (enabled) {
			switch (motionEvent.getActionMasked()) {
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP:
				doScroll();
				return false;

			case MotionEvent.ACTION_DOWN:
				// A down starts a new gesture, so the next start uses the initial delay again; the
				// case then falls through to move handling.
				touchDown = true;
				animatorStarted = false;
				// fall through
			case MotionEvent.ACTION_MOVE:
				// The touched view's size sets the edge zones, and the list's size scales the
				// speed.
				float dx = computeTargetVelocity(0,
						motionEvent.getX(),
						view.getWidth(),
						this.view.getWidth());
				float dy = computeTargetVelocity(1,
						motionEvent.getY(),
						view.getHeight(),
						this.view.getHeight());
				scrollState.dx = dx;
				scrollState.dy = dy;
				// The runnable is created once, on first need, and reused for every later start.
				if (!scheduled && canScrollMore()) {
					ScrollRunnable runnable = scrollTask;
					if (runnable == null) {
						runnable = new ScrollRunnable(this, (byte) 0);
						scrollTask = runnable;
					}
					scheduled = true;
					scrolling = true;
					// Only the first start in a gesture waits initialDelay on the animation
					// timeline; later starts run right away on this thread.
					if (!animatorStarted &&
							initialDelay > 0) {
						WeakHashMap cache = ViewCompatCache.cache;
						this.view.postOnAnimationDelayed(runnable, initialDelay);
					} else
						runnable.run();
					animatorStarted = true;
				}
				break;
			}
		}
		return false;
	}

	/**
	 * When l exceeds h, any value above h still returns h.
	 */
	public static float clamp(float n, float l, float h) {
		if (n > h) return h;
		if (n < l) return l;
		return n;
	}
}
