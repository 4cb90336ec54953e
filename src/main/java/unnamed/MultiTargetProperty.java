/*
 * Property whose mode picks both the type of the target object and the value it reads and writes,
 * so one class serves many animated attributes. Modes 0 to 4 move view edges from PointF values
 * and read back null; 5 to 8 drive the arc and colour of two progress-indicator states; 9 to 11
 * cover drawable progress, a switch thumb position and elevation; any other mode reads and writes
 * a view's clip bounds. Each set casts the object and the value to the types its mode expects.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.graphics.PointF;
import android.util.Property;
import android.view.View;
import androidx.appcompat.widget.SwitchThumb;
import com.google.android.material.animation.ArgbEvaluatorCompat;
import com.google.android.material.progressindicator.IndeterminateDrawable;

import java.util.ArrayList;

public final class MultiTargetProperty extends Property {
  public final byte mode;

  public MultiTargetProperty(Class type, String name, byte mode) {
    super(type, name);
    this.mode = mode;
  }

  @Override
  public final Object get(Object object) {
    switch (mode) {
      case 0: {
        ViewOffsetHelper helper = (ViewOffsetHelper) object;
        // Modes 0 to 4 are write-only: their getters return null without touching the object.
        return null;
      }
      case 1: {
        ViewOffsetHelper helper = (ViewOffsetHelper) object;
        return null;
      }
      case 2: {
        View view = (View) object;
        return null;
      }
      case 3: {
        View view = (View) object;
        return null;
      }
      case 4: {
        View view = (View) object;
        return null;
      }
      case 5: {
        IndeterminateState state = (IndeterminateState) object;
        return state.progress;
      }
      case 6: {
        IndeterminateState state = (IndeterminateState) object;
        return state.rotation;
      }
      case 7: {
        DeterminateState state = (DeterminateState) object;
        return state.progress;
      }
      case 8: {
        DeterminateState state = (DeterminateState) object;
        return state.rotation;
      }
      case 9: {
        ProgressDrawable drawable = (ProgressDrawable) object;
        return drawable.getProgress();
      }
      case 10: {
        androidx.appcompat.widget.SwitchCompat widget =
                (androidx.appcompat.widget.SwitchCompat) object;
        return SwitchThumb.get(widget);
      }
      case 11: {
        View view = (View) object;
        return ViewHelper.impl.getElevation(view);
      }
      default: {
        View view = (View) object;
        return view.getClipBounds();
      }
    }
  }

  @Override
  public final void set(Object object, Object value) {
    switch (mode) {
      case 0: {
        ViewOffsetHelper helper = (ViewOffsetHelper) object;
        PointF point = (PointF) value;
        helper.leftOffset = Math.round(point.x);
        helper.topOffset = Math.round(point.y);
        // startOffset and endOffset count corner updates; e.g. mode 0 sets start to 1 while end is
        // 0, so nothing is applied until mode 1 brings end to 1, after which both reset to 0.
        helper.startOffset += 1;

        // Apply the bounds only once both corners have been updated
        if (helper.startOffset == helper.endOffset) {
          ViewHelper.setLeftTopRightBottom(helper.view, helper.leftOffset, helper.topOffset,
                  helper.rightOffset, helper.bottomOffset);
          helper.startOffset = 0;
          helper.endOffset = 0;
        }
        return;
      }
      case 1: {
        ViewOffsetHelper helper = (ViewOffsetHelper) object;
        PointF point = (PointF) value;
        helper.rightOffset = Math.round(point.x);
        helper.bottomOffset = Math.round(point.y);
        helper.endOffset += 1;

        if (helper.startOffset == helper.endOffset) {
          ViewHelper.setLeftTopRightBottom(helper.view, helper.leftOffset, helper.topOffset,
                  helper.rightOffset, helper.bottomOffset);
          helper.startOffset = 0;
          helper.endOffset = 0;
        }
        return;
      }
      case 2: {
        View view = (View) object;
        PointF point = (PointF) value;
        // Moves only the bottom-right corner; left and top stay as they are.
        ViewHelper.setLeftTopRightBottom(view, view.getLeft(), view.getTop(),
                Math.round(point.x), Math.round(point.y));
        return;
      }
      case 3: {
        View view = (View) object;
        PointF point = (PointF) value;
        // Moves the top-left corner and keeps right and bottom, so the size changes.
        ViewHelper.setLeftTopRightBottom(view, Math.round(point.x), Math.round(point.y),
                view.getRight(), view.getBottom());
        return;
      }
      case 4: {
        View view = (View) object;
        PointF point = (PointF) value;
        int left = Math.round(point.x);
        int top = Math.round(point.y);
        // Moves the whole view while keeping its current width and height.
        ViewHelper.setLeftTopRightBottom(view, left, top,
                left + view.getWidth(), top + view.getHeight());
        return;
      }
      case 5: {
        IndeterminateState state = (IndeterminateState) object;
        state.progress = (Float) value;
        TimeInterpolator easing = state.interpolator;
        // Progress maps onto a 5400 ms cycle; e.g. 0.5 gives time 2700 and weight 760, so the arc
        // runs from 740 to 760 before the segment terms are added.
        int time = (int) (5400.0f * state.progress);
        ArrayList list = (ArrayList) state.arcs;
        Arc arc = (Arc) list.get(0);
        float weight = 1520.0f * state.progress;
        arc.start = weight + (0.0f - 20.0f);
        arc.end = weight;

        // Each of the four windows, 667 long and starting at ARC_STARTS or ARC_ENDS, adds up to
        // 250 to the end or start as the interpolator advances through it.
        for (int i = 0; i < 4; ++i) {
          float progression = Interpolation.progress(time, IndeterminateState.ARC_STARTS[i], 667);
          arc.end = 250.0f * easing.getInterpolation(progression) + arc.end;
          float progression2 = Interpolation.progress(time, IndeterminateState.ARC_ENDS[i], 667);
          arc.start = 250.0f * easing.getInterpolation(progression2) + arc.start;
        }

        float base = arc.start;
        float delta = arc.end - base;
        float rotate = 360.0f;
        // rotation blends the start from its own value at 0 to the end at 1, and dividing by 360
        // turns both degree values into fractions of a turn.
        arc.start = (state.rotation * delta + base) / rotate;

        arc.end = arc.end / rotate;
        // Only the first colour window whose progress is strictly between 0 and 1 sets the colour;
        // e.g. with three colours, colorIndex 2 and j 0, it blends colour 2 toward colour 0.
        for (int j = 0; j < 4; ++j) {
          float progression = Interpolation.progress(time, IndeterminateState.COLOR_STEPS[j], 333);
          if (progression > 0.0f && progression < 1.0f) {
            int index = j + state.colorIndex;
            int[] colors = state.palette.indicatorColors;
            int currentIndex = index % colors.length;
            int nextIndex = (currentIndex + 1) % colors.length;
            int currentColor = colors[currentIndex];
            int nextColor = colors[nextIndex];
            float fraction = easing.getInterpolation(progression);
            ((Arc) list.get(0)).color = ArgbEvaluatorCompat.getInstance().evaluate(fraction, currentColor, nextColor);
            break;
          }
        }
        ((IndeterminateDrawable) state.drawable).invalidateSelf();
        return;
      }
      case 6: {
        IndeterminateState state = (IndeterminateState) object;
        state.rotation = (Float) value;
        return;
      }
      case 7: {
        DeterminateState state = (DeterminateState) object;
        state.progress = (Float) value;
        TimeInterpolator interpolator = state.interpolator;
        // Progress maps onto a 6000 ms cycle, and the base rotation covers 1080 degrees over it;
        // e.g. progress 1/3 gives 360.
        float time = 6000.0f * state.progress;
        ArrayList arcs = (ArrayList) state.arcs;
        Arc arc = (Arc) arcs.get(0);
        float base = 1080.0f * state.progress;
        float stepSum = 0.0f;
        int[] sweepAngles = DeterminateState.SWEEP_ANGLES;

        // Each SWEEP_ANGLES entry is used as the start time of a 500 ms window, adding up to 90
        // degrees of extra rotation.
        for (int k : sweepAngles) {
          float progression = Interpolation.progress((int) time, k, 500);
          float fraction = interpolator.getInterpolation(progression);
          stepSum = (90.0f * fraction) + stepSum;
        }

        arc.rotation = base + stepSum;
        float end = 3000.0f;
        // diff is the eased progress of the first 3000 ms window minus that of the window starting
        // at 3000; arc.end takes ANGLE_BOUNDS[0] at diff 0 and ANGLE_BOUNDS[1] at diff 1.
        float diff = interpolator.getInterpolation(Interpolation.progress((int) time, 0, (int) end))
                - interpolator.getInterpolation(Interpolation.progress((int) time, (int) end, (int) end));
        arc.start = 0.0f;
        float angleStart = DeterminateState.ANGLE_BOUNDS[0];
        float angleRange = DeterminateState.ANGLE_BOUNDS[1];
        arc.end = diff * angleRange + ((1.0f - diff) * angleStart);

        float rotation = state.rotation;
        // A positive rotation shrinks the end; e.g. 0.25 keeps 75 percent of it.
        if (rotation > 0.0f) {
          arc.end = arc.end * (1.0f - rotation);
        }

        for (int l = 0; l < sweepAngles.length; ++l) {
          float progressionx = Interpolation.progress((int) time, sweepAngles[l], 100);
          // Unlike mode 5, the window test here includes 0 and 1, and the windows are 100 long.
          if (progressionx >= 0.0f && progressionx <= 1.0f) {
            int index = l + state.colorIndex;
            int[] colors = state.palette.indicatorColors;
            int currentIndex = index % colors.length;
            int nextIndex = (currentIndex + 1) % colors.length;
            int currentColor = colors[currentIndex];
            int nextColor = colors[nextIndex];
            float fraction = interpolator.getInterpolation(progressionx);
            ((Arc) arcs.get(0)).color = ArgbEvaluatorCompat.getInstance().evaluate(fraction, currentColor, nextColor);
            break;
          }
        }
        ((IndeterminateDrawable) state.drawable).invalidateSelf();
        return;
      }
      case 8: {
        DeterminateState state = (DeterminateState) object;
        state.rotation = (Float) value;
        return;
      }
      case 9: {
        ProgressDrawable drawable = (ProgressDrawable) object;
        float progress = ((Float) value).floatValue();
        // Redraws only when the value actually changes.
        if (drawable.progress != progress) {
          drawable.progress = progress;
          drawable.invalidateSelf();
          return;
        }
        return;
      }
      case 10: {
        androidx.appcompat.widget.SwitchCompat widget =
                (androidx.appcompat.widget.SwitchCompat) object;
        SwitchThumb.set(widget, ((Float) value).floatValue());
        return;
      }
      case 11: {
        View view = (View) object;
        float elevation = ((Float) value).floatValue();
        ViewHelper.impl.setElevation(view, elevation);
        return;
      }
      default: {
        View view = (View) object;
        android.graphics.Rect rect = (android.graphics.Rect) value;
        // A null Rect clears the clip bounds, as View.setClipBounds defines.
        view.setClipBounds(rect);
        return;
      }
    }
  }
}
