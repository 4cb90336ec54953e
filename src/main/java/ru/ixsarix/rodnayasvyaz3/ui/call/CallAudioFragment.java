/*
 * Builds the audio-call screen inside a plain FrameLayout host. It picks portrait or landscape
 * layout resources from the view model's rotation value rather than from the device configuration.
 * onCreateView creates the host, inflates the layout into it and observes the view model's PiP
 * flag and rotation for the life of the view. inflateLayout binds the required views, copies them
 * into inherited fields and attaches click listeners. refreshLayoutOnOrientationChange rebuilds
 * only when the landscape flag differs from lastLandscape, which inflateLayout records.
 * updateInfoLayout resizes, pads and rotates the content for PiP or full-screen display.
 */
package ru.ixsarix.rodnayasvyaz3.ui.call;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ru.ixsarix.rodnayasvyaz3.R;
import unnamed.BaseCallFragment;
import unnamed.CallAudioBinding;
import unnamed.CallAudioCallback;
import unnamed.CallAudioClickListener;
import unnamed.Checks;
import unnamed.Errors;
import unnamed.Logger3;
import unnamed.ObserverAdapter;
import unnamed.TaskRunnable;
import unnamed.Views;

public final class CallAudioFragment extends BaseCallFragment {

    /**
     * Replaced on every inflation, so updateInfoLayout only works after inflateLayout has run at
     * least once.
     */
    public CallAudioBinding binding;
    /**
     * Boxed so it can be null before the first inflation; only inflateLayout writes it.
     */
    public Boolean lastLandscape;

    public CallAudioFragment() {
        super("Audio");
    }

    /**
     * Rebuilds the content only when the view is a ViewGroup and the landscape flag changed. For
     * example, after a portrait inflation a rotation of ROTATION_90 gives true against false, so
     * the layout is rebuilt and true is returned. A null rotation counts as 0, and ROTATION_180
     * counts as portrait.
     */
    public final boolean refreshLayoutOnOrientationChange() {
        Integer rotationValue = (Integer) getViewModel().rotationLive.getValue();
        int rotation = rotationValue != null ? rotationValue : 0;
        boolean isLandscape = (rotation == Surface.ROTATION_90) || (rotation == Surface.ROTATION_270);
        if (!Checks.areEqual(lastLandscape, isLandscape)) {
            View view = getView();
            ViewGroup layout = view instanceof ViewGroup ? (ViewGroup) view : null;
            if (layout != null) {
                // inflateLayout adds rather than replaces, so the old children must go first or
                // both layouts would be stacked in the host.
                layout.removeAllViews();
                LayoutInflater.from(requireContext());
                inflateLayout(layout);
                Logger3.log(tag, "Layout refreshed: isLandscape=" + isLandscape);
                return true;
            }
        }
        return false;
    }

    public final void inflateLayout(ViewGroup container) {
        Integer rotationValue = (Integer) getViewModel().rotationLive.getValue();
        int rotation = rotationValue != null ? rotationValue : 0;
        boolean isLandscape = (rotation == Surface.ROTATION_90) || (rotation == Surface.ROTATION_270);
        // Recorded before inflating so later refreshes compare against the layout actually shown.
        lastLandscape = isLandscape;
        // Works on a copy with orientation overridden, so that land/port resource qualifiers
        // follow the view model rotation while the activity's own configuration stays untouched.
        Configuration config = new Configuration(getResources().getConfiguration());
        config.orientation = isLandscape ? Configuration.ORIENTATION_LANDSCAPE : Configuration.ORIENTATION_PORTRAIT;
        // Inflated with attachToRoot false so the container only supplies layout params; the view
        // is added explicitly on the next line.
        View layout = LayoutInflater.from(requireContext().createConfigurationContext(config))
            .inflate(R.layout.call_audio, container, false);
        container.addView(layout);

        // Every view of the layout must be present, otherwise the missing id is reported.
        int id = 2131230840;
        ImageView avatarImage = (ImageView) Views.findChild(layout, id);
        if (avatarImage != null) {
            id = 2131230881;
            TextView nameText = (TextView) Views.findChild(layout, id);
            if (nameText != null) {
                id = 2131230993;
                TextView timeText = (TextView) Views.findChild(layout, id);
                if (timeText != null) {
                    id = 2131231074;
                    ImageView hangupImage = (ImageView) Views.findChild(layout, id);
                    if (hangupImage != null) {
                        id = 2131231081;
                        ImageView muteImage = (ImageView) Views.findChild(layout, id);
                        if (muteImage != null) {
                            id = 2131231102;
                            // The LinearLayout and ProgressBar are only checked for presence;
                            // neither is kept in the binding.
                            if ((LinearLayout) Views.findChild(layout, id) != null) {
                                id = 2131231337;
                                ImageView speakerImage = (ImageView) Views.findChild(layout, id);
                                if (speakerImage != null) {
                                    id = 2131231357;
                                    if ((ProgressBar) Views.findChild(layout, id) != null) {
                                        id = 2131231373;
                                        TextView infoText = (TextView) Views.findChild(layout, id);
                                        if (infoText != null) {
                                            // The inflated root is cast to ConstraintLayout, so
                                            // the layout's top element must be one.
                                            binding = new CallAudioBinding((ConstraintLayout) layout, avatarImage,
                                                nameText, timeText, hangupImage, muteImage, speakerImage, infoText);
                                            // Copies the views into inherited fields so shared
                                            // base-class code updates them; the info text serves
                                            // as durationView.
                                            nameView = nameText;
                                            timeView = timeText;
                                            durationView = binding.info;
                                            avatarView = (ImageView) binding.avatar;
                                            hangupButton = binding.hangup;
                                            speakerButton = (ImageView) binding.speaker;
                                            muteButton = (ImageView) binding.mute;
                                            ((ImageView) binding.mute).setOnClickListener(new CallAudioClickListener(this, (byte) 0));
                                            ((ImageView) binding.speaker).setOnClickListener(new CallAudioClickListener(this, (byte) 1));
                                            binding.hangup.setOnClickListener(new CallAudioClickListener(this, (byte) 2));
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null.
        Errors.fail("Missing required view with ID: ".concat(layout.getResources().getResourceName(id)));
    }

    /** Переключает макет для аудиозвонка между полноэкранным и PiP режимом. */
    public final void updateInfoLayout(boolean isPiP) {
        ((ImageView) binding.mute).setVisibility(isPiP ? View.GONE : View.VISIBLE);
        ((ImageView) binding.speaker).setVisibility(isPiP ? View.GONE : View.VISIBLE);
        binding.hangup.setVisibility(isPiP ? View.GONE : View.VISIBLE);
        Integer rotationValue = (Integer) getViewModel().rotationLive.getValue();
        int rotation = rotationValue != null ? rotationValue : 0;
        boolean isLandscape = (rotation == Surface.ROTATION_90) || (rotation == Surface.ROTATION_270);
        if (isPiP) {
            binding.root.setPadding(0, 0, 0, 0);
            // Landscape PiP turns the whole root by 90 or 270 degrees to match the rotation and
            // posts a follow-up task to run after the next layout pass; portrait PiP clears
            // rotation and fills the parent.
            if (isLandscape) {
                binding.root.setRotation(rotation == Surface.ROTATION_90 ? 90f : 270f);
                binding.root.post(new TaskRunnable(this, (byte) 1));
            } else {
                binding.root.setRotation(0f);
                binding.root.setLayoutParams(new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            }
        } else {
            // Full-screen keeps an 8dp padding; at density 2.75 that is 22 px on every side.
            int padding = (int) (8 * getResources().getDisplayMetrics().density);
            binding.root.setPadding(padding, padding, padding, padding);
            binding.root.setRotation(0f);
            binding.root.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        }

        rotationValue = (Integer) getViewModel().rotationLive.getValue();
        rotation = rotationValue != null ? rotationValue : 0;
        isLandscape = (rotation == Surface.ROTATION_90) || (rotation == Surface.ROTATION_270);
        float density = getResources().getDisplayMetrics().density;
        Logger3.log(tag, "updateInfoLayout: pip=" + isPiP + " rot=" + rotation + " land=" + isLandscape);

        // Avatar side in dp: 48 for landscape PiP, 64 for portrait PiP, 128 full-screen; at
        // density 2 these are 96, 128 and 256 px.
        int sizeDp = isPiP ? (isLandscape ? 48 : 64) : 128;
        int sizePx = (int) (sizeDp * density);
        View avatar = (ImageView) binding.avatar;
        ViewGroup.LayoutParams avatarParams = avatar.getLayoutParams();
        avatarParams.width = sizePx;
        avatarParams.height = sizePx;
        avatar.setLayoutParams(avatarParams);

        // Name sizes are 12, 14 or 24 sp, and info and time use three quarters of that; for
        // example 24 gives 18 sp.
        float textSize = isPiP ? (isLandscape ? 12f : 14f) : 24f;
        binding.name.setTextSize(textSize);
        binding.info.setTextSize(textSize * 0.75f);
        binding.time.setTextSize(textSize * 0.75f);

        ViewGroup.LayoutParams timeLayoutParams = binding.time.getLayoutParams();
        // Margins are only adjusted when the time view sits in a ConstraintLayout; otherwise this
        // step is skipped.
        ViewGroup.MarginLayoutParams timeParams = timeLayoutParams instanceof ConstraintLayout.LayoutParams
            ? (ConstraintLayout.LayoutParams) timeLayoutParams : null;
        if (timeParams != null) {
            // Landscape PiP moves the time down 32dp with no start margin, since the root is
            // rotated; every other case uses 8dp for both.
            timeParams.topMargin = (int) ((isPiP ? (isLandscape ? 32 : 8) : 8) * density);
            timeParams.setMarginStart((int) ((isPiP ? (isLandscape ? 0 : 8) : 8) * density));
            binding.time.setLayoutParams(timeParams);
        }
        // Runs the inherited info update after all sizes are set.
        updateInfo();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base result is discarded; the fragment returns its own FrameLayout so the host
        // survives later re-inflations.
        super.onCreateView(inflater, container, savedInstanceState);
        FrameLayout root = new FrameLayout(requireContext());
        root.setLayoutParams(new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        inflateLayout(root);
        // Observers are bound to the view lifecycle owner, so LiveData detaches them when the view
        // is destroyed.
        getViewModel().isPip.observe(getViewLifecycleOwner(), new ObserverAdapter(new CallAudioCallback(this, (byte) 0), (byte) 1));
        getViewModel().rotationLive.observe(getViewLifecycleOwner(), new ObserverAdapter(new CallAudioCallback(this, (byte) 1), (byte) 1));
        return root;
    }
}
