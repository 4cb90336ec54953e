/*
 * Shows a video call: builds the view binding, hands the local preview and remote video
 * TextureViews to the linphone Core through the engine, and sizes both frames. onCreateView binds
 * the views and attaches texture, click and layout listeners plus observers of the view model's
 * isPip and displayMode. onResume registers status and message callbacks with the engine and
 * starts preview then video; onPause removes them and stops video then preview. Starting needs the
 * matching surface-ready flag to be true and the started flag to be false. setupPreviewSize and
 * setupVideoLayout derive frame sizes from the root layout, camera orientation, PiP state and
 * videoMode.
 */
package ru.ixsarix.rodnayasvyaz3.ui.call;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import kotlin.math.MathKt;
import kotlin.text.StringsKt;

import org.linphone.core.Core;
import org.linphone.core.VideoDefinition;
import org.linphone.mediastream.video.capture.CaptureTextureView;

import unnamed.BaseCallFragment;
import unnamed.CallInfo;
import unnamed.CallVideoBinding;
import unnamed.CallVideoCallback;
import unnamed.CallVideoClickListener;
import unnamed.CallVideoRefresher;
import unnamed.CallVideoTextureListener;
import unnamed.CallInfo2;
import unnamed.LayoutChangeListener;
import unnamed.LinphoneManager;
import unnamed.Logger;
import unnamed.MessageCallbackReference;
import unnamed.ObserverAdapter;
import unnamed.StatusCallbackReference;

/**
 * Фрагмент видеозвонка: превью своей камеры и видео собеседника.
 */
public final class CallVideoFragment extends BaseCallFragment {

    /**
     * Assigned only when onCreateView finds every required child, so every method that reads
     * binding requires onCreateView to have completed first.
     */
    public CallVideoBinding binding;

    public long lastSwitchTimestamp = 0;

    /**
     * Last seen Configuration orientation, set in onCreateView and compared in
     * onConfigurationChanged so preview and video are restarted only on a real change.
     */
    public int orientation = Configuration.ORIENTATION_UNDEFINED;

    /**
     * Picks the sizing branch in setupVideoLayout: 0, 1, or any other value for the third case.
     */
    public int videoMode = 0;

    /**
     * Guards against starting twice; only the stop methods reset them to false, and they do so
     * unconditionally.
     */
    public boolean isPreviewStarted = false;
    public boolean isVideoStarted = false;

    /**
     * While false, the matching start method makes its texture visible but returns without
     * touching the engine.
     */
    public boolean isPreviewSurfaceReady = false;
    public boolean isVideoSurfaceReady   = false;

    public CallVideoFragment() {
        super("Video");
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Logger.debug(logger, "created");
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.debug(logger, "create");
        super.onCreateView(inflater, container, savedInstanceState);

        // Each required child is looked up in turn; a null result breaks out of the labeled block
        // with id still holding the failing resource ID, which the exception below names.
        View root = inflater.inflate(2131427393, container, false);
        // Declared outside the block so the failing ID survives the break.
        int id;
        missing: {
            id = 2131230840;
            ImageView iconView = (ImageView) ViewBindings.findChildViewById(root, id);
            if (iconView == null) {
                break missing;
            }
            id = 2131230881;
            TextView titleView = (TextView) ViewBindings.findChildViewById(root, id);
            if (titleView == null) {
                break missing;
            }
            id = 2131230887;
            ImageView secondIconView = (ImageView) ViewBindings.findChildViewById(root, id);
            if (secondIconView == null) {
                break missing;
            }
            id = 2131230993;
            TextView subtitleView = (TextView) ViewBindings.findChildViewById(root, id);
            if (subtitleView == null) {
                break missing;
            }
            id = 2131231074;
            ImageView thirdIconView = (ImageView) ViewBindings.findChildViewById(root, id);
            if (thirdIconView == null) {
                break missing;
            }
            id = 2131231081;
            ImageView indicatorView = (ImageView) ViewBindings.findChildViewById(root, id);
            if (indicatorView == null) {
                break missing;
            }
            id = 2131231102;
            FrameLayout panelLayout = (FrameLayout) ViewBindings.findChildViewById(root, id);
            if (panelLayout == null) {
                break missing;
            }
            // These four children are only checked for presence and are not passed to the binding.
            id = 2131231103;
            if ((LinearLayout) ViewBindings.findChildViewById(root, id) == null) {
                break missing;
            }
            id = 2131231354;
            if ((FrameLayout) ViewBindings.findChildViewById(root, id) == null) {
                break missing;
            }
            id = 2131231355;
            FrameLayout previewLayout = (FrameLayout) ViewBindings.findChildViewById(root, id);
            if (previewLayout == null) {
                break missing;
            }
            id = 2131231356;
            CaptureTextureView previewTexture = (CaptureTextureView) ViewBindings.findChildViewById(root, id);
            if (previewTexture == null) {
                break missing;
            }
            id = 2131231357;
            if ((ProgressBar) ViewBindings.findChildViewById(root, id) == null) {
                break missing;
            }
            id = 2131231373;
            TextView statusView = (TextView) ViewBindings.findChildViewById(root, id);
            if (statusView == null) {
                break missing;
            }
            id = 2131231555;
            if ((FrameLayout) ViewBindings.findChildViewById(root, id) == null) {
                break missing;
            }
            id = 2131231556;
            FrameLayout videoLayout = (FrameLayout) ViewBindings.findChildViewById(root, id);
            if (videoLayout == null) {
                break missing;
            }
            id = 2131231561;
            TextureView videoTexture = (TextureView) ViewBindings.findChildViewById(root, id);
            if (videoTexture == null) {
                break missing;
            }

            binding = new CallVideoBinding((ConstraintLayout) root, iconView, titleView, secondIconView,
                    subtitleView, thirdIconView, indicatorView, panelLayout, previewLayout, previewTexture,
                    statusView, videoLayout, videoTexture);

            // Points the inherited name, time, duration, icon and indicator fields at this
            // layout's views.
            this.nameView = titleView;
            this.timeView = subtitleView;
            this.durationView = statusView;
            this.iconView = iconView;
            this.indicatorView = indicatorView;

            // Initial value for the comparison in onConfigurationChanged.
            orientation = getResources().getConfiguration().orientation;

            // One listener class serves both textures, told apart by the byte argument.
            binding.previewTexture.setSurfaceTextureListener(new CallVideoTextureListener(this, (byte) 0));
            binding.videoTexture.setSurfaceTextureListener(new CallVideoTextureListener(this, (byte) 1));

            // Five clickable views share one listener class, each given its own byte code.
            binding.videoLayout.setOnClickListener(new CallVideoClickListener(this, (byte) 0));
            binding.cameraButton.setOnClickListener(new CallVideoClickListener(this, (byte) 1));
            binding.speakerButton.setOnClickListener(new CallVideoClickListener(this, (byte) 2));
            binding.hangupButton.setOnClickListener(new CallVideoClickListener(this, (byte) 3));
            binding.micButton.setOnClickListener(new CallVideoClickListener(this, (byte) 4));

            // setupVideoLayout reads the root's size, which is only known once layout has run.
            binding.rootLayout.addOnLayoutChangeListener(new LayoutChangeListener(this, (byte) 0));

            // Both observers are tied to the view lifecycle, so they stop when the view is
            // destroyed.
            getCallViewModel().isPip.observe(getViewLifecycleOwner(),
                    new ObserverAdapter(new CallVideoCallback(this, (byte) 0), (byte) 3));
            getCallViewModel().displayMode.observe(getViewLifecycleOwner(),
                    new ObserverAdapter(new CallVideoCallback(this, (byte) 1), (byte) 3));

            return binding.rootLayout;
        }
        // Reached only after a failed lookup; getResourceName turns the numeric ID into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroy() {
        Logger.debug(logger, "destroy");
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        Logger.debug(logger, "resume");
        super.onResume();

        LinphoneManager engine = this.engine;
        // The reference names this class's onVideoStatus with descriptor (ZII)V, matching the
        // method below; the contains check keeps repeated resumes from adding it twice, which
        // works only if the reference type's equals matches a fresh object to an earlier one.
        StatusCallbackReference statusCallback = new StatusCallbackReference(3, this, CallVideoFragment.class,
                "onVideoStatus", "onVideoStatus(ZII)V", 0, (byte) 1);
        if (!engine.stateListeners.contains(statusCallback)) {
            engine.stateListeners.add(statusCallback);
        }
        // The message callback is registered the same way, guarded against duplicates by the same
        // contains check.
        MessageCallbackReference messageCallback = new MessageCallbackReference(1, this, CallVideoFragment.class,
                "onMessageReceived", "onMessageReceived(Lru/ixsarix/voipcore/MessageInfo;)V", 0, (byte) 5);
        if (!engine.messageListeners.contains(messageCallback)) {
            engine.messageListeners.add(messageCallback);
        }

        // Either call may return early, for example when its surface is not ready yet.
        startPreview();
        startVideo();
    }

    @Override
    public final void onPause() {
        Logger.debug(logger, "pause");
        super.onPause();

        LinphoneManager engine = this.engine;
        // Removal uses newly built references, so it also depends on their equals matching the
        // registered entries.
        engine.stateListeners.remove(new StatusCallbackReference(3, this, CallVideoFragment.class,
                "onVideoStatus", "onVideoStatus(ZII)V", 0, (byte) 0));
        engine.messageListeners.remove(new MessageCallbackReference(1, this, CallVideoFragment.class,
                "onMessageReceived", "onMessageReceived(Lru/ixsarix/voipcore/MessageInfo;)V", 0, (byte) 4));

        // Stops in the reverse order of onResume; both stop methods run even when nothing was
        // started.
        stopVideo();
        stopPreview();
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Both start calls return at once while their started flag is still true, so they take
        // effect only for a stream that is not running.
        if (newConfig.orientation != orientation) {
            Logger.debug(logger, "orientation: " + orientation + " -> " + newConfig.orientation);

            orientation = newConfig.orientation;

            startPreview();
            startVideo();
        }
    }

    @Override
    public final void onProximityChanged(boolean isNear) {
        super.onProximityChanged(isNear);

        LinphoneManager engine = this.engine;

        CallInfo surface = engine.getSurface();
        // Logs the connection state, or null when the engine returns no CallInfo.
        Logger.debug(logger, "proximity: " + isNear + " conn=" + (surface != null ? surface.isConnected() : null) + " " + surface);
        // The camera switch runs only when the engine returns a connected CallInfo; otherwise
        // proximity changes leave the video untouched.
        if (surface != null && surface.isConnected()) {
            Core core = engine.core;
            Logger.debug(engine.logger, "muteVideo(" + isNear + ")");
            // Any exception from the Core calls is logged and swallowed, which can leave only part
            // of the settings applied.
            try {
                if (isNear) {
                    // при поднесении к уху камера переключается на статичную картинку
                    String staticDevice = null;
                    // Picks the first device whose name contains "StaticImage", ignoring case
                    // because the last argument is true.
                    for (String device : core.getVideoDevicesList()) {
                        if (StringsKt.contains(device, "StaticImage", true)) {
                            staticDevice = device;
                            break;
                        }
                    }
                    // If no such device exists, the current device stays selected, but the windows
                    // below are still detached.
                    if (staticDevice != null) {
                        core.setVideoDevice(staticDevice);
                        Logger.debug(engine.logger, "  -> device set to StaticImage");
                    }
                    // Detaches both native windows and turns off preview and display while leaving
                    // capture on, so capture continues from whichever device is now set.
                    core.setNativePreviewWindowId(null);
                    core.setNativeVideoWindowId(null);
                    core.setVideoPreviewEnabled(false);
                    core.setVideoCaptureEnabled(true);
                    core.setVideoDisplayEnabled(false);
                } else {
                    CallInfo2 camera = engine.selectCamera();
                    if (camera != null) {
                        String realDevice = null;
                        // Takes the first device containing "front" or "back", ignoring case,
                        // depending on the selected camera's facing; with no match realDevice
                        // stays null and null is passed to setVideoDevice.
                        for (String device : core.getVideoDevicesList()) {
                            boolean matches = camera.isFrontFacing()
                                    ? StringsKt.contains(device, "front", true)
                                    : StringsKt.contains(device, "back", true);
                            if (matches) {
                                realDevice = device;
                                break;
                            }
                        }
                        core.setVideoDevice(realDevice);
                        Logger.debug(engine.logger, "  -> restore real camera: " + realDevice);
                    }
                    // Reattaches the windows the engine holds; preview is enabled only when
                    // previewWindow is set, and display only when callbackHandle is set, which
                    // startVideo sets and stopVideo clears.
                    core.setNativePreviewWindowId(engine.previewWindow);
                    core.setNativeVideoWindowId(engine.callbackHandle);
                    core.setVideoPreviewEnabled(engine.previewWindow != null);
                    core.setVideoCaptureEnabled(true);
                    core.setVideoDisplayEnabled(engine.callbackHandle != null);
                }
            } catch (Exception e) {
                Logger.debug(engine.logger, "  X: " + e.getMessage());
            }

            String isError = getCallViewModel().statusText.getValue();
        }
    }

    // Состояние звонка (видео)
    public final void onVideoStatus(boolean incoming, int width, int height) {
        // The first parameter is logged as the preview flag.
        Logger.debug(logger, "video status: preview=" + incoming + " w=" + width + " h=" + height);
        // The refresher is posted with runOnUiThread so it updates views on the UI thread; once
        // getActivity returns null the update is dropped with a warning.
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(new CallVideoRefresher(incoming, this, width, height));
        } else {
            Logger.warn(logger, "  x: activity unavailable");
        }
    }

    /**
     * Текущий поворот дисплея.
     */
    public final int getDisplayRotation() {
        // Returns a Surface.ROTATION_* constant, or 0 (ROTATION_0) when no display can be
        // obtained.
        int result = 0;

        Display display = null;
        // On API 30 and later the display comes from the decor view; older versions use
        // WindowManager.getDefaultDisplay.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Activity a = getActivity();
            if (a != null) {
                display = a.getWindow().getDecorView().getDisplay();
            }
        } else {
            Context context = getActivity();
            if (context != null) {
                WindowManager windowManager = context.getSystemService(WindowManager.class);
                if (windowManager != null) {
                    display = windowManager.getDefaultDisplay();
                }
            }
        }
        if (display != null) {
            result = display.getRotation();
        }

        return result;
    }

    public final void setupPreviewSize(int fw, int fh) {
        int rotation = getDisplayRotation();
        LinphoneManager e = engine;
        CallInfo2 camera = e.selectCamera();
        // The selected camera's orientation in degrees, or 0 when no camera is selected.
        int orientation = (camera != null) ? camera.orientation : 0;
        int rw = binding.rootLayout.getMeasuredWidth();
        int rh = binding.rootLayout.getMeasuredHeight();

        // The frame arguments are only logged; the box size comes from the root size, the fixed
        // ratio k, camera orientation and display rotation.
        double k = 1.333;
        Logger.debug(logger, "setup preview: w=" + fw + " h=" + fh + " o=" + orientation + " r=" + rotation + " mw=" + rw + " mh=" + rh + " k=" + k);

        float density = getResources().getDisplayMetrics().density;
        // Example: a 1080x2340 root gives size 390 and height round(390 / 1.333) = 293, a 390x293
        // box.
        int size = Math.max(rh, rw) / 6;
        int width = size;
        int height = MathKt.roundToInt(width / k);
        ViewGroup.LayoutParams lp = binding.previewLayout.getLayoutParams();
        // A sensor mounted at 90 or 270 degrees on an upright display (rotation 0 or 180) gets the
        // swapped box, 293x390 in the example; the local swap only changes the logged values.
        if ((orientation == 90 || orientation == 270) && (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180)) {
            lp.width = height;
            lp.height = width;
            int t = width;
            width = height;
            height = t;
        } else {
            lp.width = width;
            lp.height = height;
        }
        Logger.debug(logger, "  -> w=" + width + " h=" + height);
        binding.previewLayout.setLayoutParams(lp);
    }

    // смена разрешений
    public final boolean setupVideoLayout(int fw, int fh) {
        LinphoneManager e = this.engine;
        // A zero argument falls back to the engine's previewSize, which is how
        // updateVideoTransform's call with (0, 0) is handled.
        int vw = fw;
        if (vw == 0) vw = e.previewSize.x;
        int vh = fh;
        if (vh == 0) vh = e.previewSize.y;
        // Prefers the laid-out size and falls back to the measured size before the first layout.
        int mw = binding.rootLayout.getWidth();
        if (mw <= 0) mw = binding.rootLayout.getMeasuredWidth();
        int mh = binding.rootLayout.getHeight();
        if (mh <= 0) mh = binding.rootLayout.getMeasuredHeight();
        Logger.debug(logger, "setup video: o=" + orientation + " c=" + videoMode + " w=" + fw + "->" + vw + " h=" + fh + "->" + vh + " rw=" + mw + " rh=" + mh);
        // Returns false with the layout params untouched when any size is unknown; the caller can
        // try again later.
        if (vw == 0 || vh == 0 || mw == 0 || mh == 0) {
            Logger.debug(logger, "  -> skip");
            return false;
        }
        // The area available for the video excludes the root's padding.
        int rw = mw - binding.rootLayout.getPaddingStart() - binding.rootLayout.getPaddingEnd();
        int rh = mh - binding.rootLayout.getPaddingTop() - binding.rootLayout.getPaddingBottom();
        // k is always at least 1 (long side over short side); a 640x480 frame gives k ≈ 1.333.
        float k = ((vw > vh) ? ((float)(vw) / vh) : ((float)(vh) / vw));
        boolean fs = Boolean.TRUE.equals(getCallViewModel().isPip.getValue());
        // In PiP, camera indices 1 and 3 count as landscape, the same indices updateVideoTransform
        // rotates by 90 and 270 degrees; otherwise the shape of the area decides.
        boolean land = fs ? (e.selectedCameraIndex == 1 || e.selectedCameraIndex == 3) : (rw > rh);
        Logger.debug(logger, "  -> lw=" + rw + " lh=" + rh + " k=" + k + " land=" + land);
        ViewGroup.LayoutParams lp = binding.videoLayout.getLayoutParams();
        int width = 0;
        int height = 0;
        if (land) {
            // A portrait frame in a landscape area, with rh = 1000 and k = 1.333: mode 0 gives
            // 750x1000, mode 1 gives 1000x750, and any other mode gives 1330x1772.
            if (vh > vw) {
                switch (videoMode) {
                    case 0: {
                        height = rh;
                        width = (int) (rh / k);
                        lp.height = height;
                        lp.width = width;
                        break;
                    }
                    case 1: {
                        width = rh;
                        height = (int) (rh / k);
                        lp.width = width;
                        lp.height = height;
                        break;
                    }
                    default: {
                        width = (int) (rh * 1.33);
                        height = (int) (width * k);
                        lp.width = width;
                        lp.height = height;
                        break;
                    }
                }
            } else {
                // A landscape frame fills the height: rh = 1000 and k = 1.333 give 1333x1000,
                // which can be wider than rw.
                height = rh;
                width = (int) (rh * k);
                lp.height = height;
                lp.width = width;
            }
        } else {
            // A landscape frame in a portrait area, with rw = 1080: mode 0 gives 1080x810, mode 1
            // gives 1439x1080, and any other mode gives a 1436-pixel height and a 1914-pixel
            // width.
            if (vw > vh) {
                switch (videoMode) {
                    case 0: {
                        width = rw;
                        height = (int) (rw / k);
                        lp.width = width;
                        lp.height = height;
                        break;
                    }
                    case 1: {
                        height = rw;
                        width = (int) (rw * k);
                        lp.height = height;
                        lp.width = width;
                        break;
                    }
                    default: {
                        height = (int) (rw * 1.33);
                        width = (int) (height * k);
                        lp.height = height;
                        lp.width = width;
                        break;
                    }
                }
            } else {
                // A portrait frame in a portrait area fills the width: rw = 1080 gives 1080x1440.
                // All of these casts truncate toward zero.
                width = rw;
                height = (int) (rw * k);
                lp.width = width;
                lp.height = height;
            }
        }
        Logger.debug(logger, "  -> w=" + width + " h=" + height);
        binding.videoLayout.setLayoutParams(lp);

        return true;
    }

    // запуск превью
    public final void startPreview() {
        Logger.debug(logger, "start preview");
        // The started flag is checked before anything else, so a repeated call changes nothing.
        if (isPreviewStarted) {
            Logger.warn(logger, "  x: preview already started");
            return;
        }
        // A GONE TextureView is neither laid out nor drawn, so it gets no surface; making it
        // visible first lets its surface become available for a later call.
        if (binding.previewTexture.getVisibility() != View.VISIBLE) {
            binding.previewTexture.setVisibility(View.VISIBLE);
        }
        if (!isPreviewSurfaceReady) {
            Logger.warn(logger, "  x: preview surface unavailable");
            return;
        }
        LinphoneManager e = engine;
        // The engine's result becomes the started flag, so a false result lets the next call try
        // again.
        isPreviewStarted = e.isSupported(binding.previewTexture);
        Logger.debug(logger, "  [start preview] -> " + isPreviewStarted);
    }

    // запуск видео
    public final void startVideo() {
        Logger.debug(logger, "start video");
        if (isVideoStarted) {
            Logger.warn(logger, "  x: video already started");
            return;
        }
        if (binding.videoTexture.getVisibility() != View.VISIBLE) {
            binding.videoTexture.setVisibility(View.VISIBLE);
        }
        if (!isVideoSurfaceReady) {
            Logger.warn(logger, "  x: video surface unavailable");
            return;
        }

        final TextureView texture = binding.videoTexture;
        LinphoneManager e = engine;
        Core core = e.core;
        Logger.debug(e.logger, "start video");

        // Kept on the engine so a proximity change away from the ear can reattach this texture.
        e.callbackHandle = texture;

        // Reports the engine's previewSize when both sides are positive, otherwise the Core's
        // preferred video definition, always with false as the first argument.
        Point size = e.previewSize;
        if (size.x > 0 && size.y > 0) {
            e.notifyState(false, size.x, size.y);
        } else {
            VideoDefinition video = core.getPreferredVideoDefinition();
            e.notifyState(false, video.getWidth(), video.getHeight());
        }

        core.setNativeVideoWindowId(texture);
        core.setVideoDisplayEnabled(true);

        isVideoStarted = true;
        Logger.debug(logger, "  [start video] -> true");
    }

    // остановка превью
    public final void stopPreview() {
        Logger.debug(logger, "stop preview");
        LinphoneManager e  = engine;
        Logger.debug(e.logger, "stop preview");

        // Clearing previewWindow keeps a later proximity restore from reattaching the preview;
        // capture is switched off here as well.
        e.previewWindow = null;

        Core core = e.core;
        core.setVideoPreviewEnabled(false);
        core.setVideoCaptureEnabled(false);
        core.setNativePreviewWindowId(null);
        // Hiding the texture pairs with startPreview, which makes it visible again.
        binding.previewTexture.setVisibility(View.GONE);

        isPreviewStarted = false;
    }

    // остановка видео
    public final void stopVideo() {
        Logger.debug(logger, "stop video");
        LinphoneManager e = engine;

        Logger.debug(e.logger, "stop video");

        // Clearing callbackHandle keeps proximity handling from re-enabling display.
        e.callbackHandle = null;

        Core core = e.core;
        core.setVideoDisplayEnabled(false);
        core.setNativeVideoWindowId(null);
        binding.videoTexture.setVisibility(View.GONE);

        isVideoStarted = false;
    }

    public final void updateVideoTransform() {
        // The texture's rotation follows the view model's isPip value.
        boolean isPiP = Boolean.TRUE.equals(getCallViewModel().isPip.getValue());
        LinphoneManager e = engine;

        if (isPiP) {
            int cam = e.selectedCameraIndex;
            float rotation = 0.0f;
            // In PiP, camera index 1 rotates the texture by 90 degrees and index 3 by 270; every
            // other index and every non-PiP state use 0.
            if (cam == 1) {
                rotation = 90.0f;
            } else if (cam == 3) {
                rotation = 270.0f;
            }
            binding.videoTexture.setRotation(rotation);
        } else {
            binding.videoTexture.setRotation(0);
        }

        Logger.debug(logger, "updateVideoTransform: PiP=" + isPiP + " rot=" + binding.videoTexture.getRotation());
        CallInfo2 camera = e.selectCamera();
        // Without a selected camera, the preview is sized as if for 640x480; setupPreviewSize only
        // logs these values.
        int width = camera != null ? camera.width : 640;
        CallInfo2 cameraAgain = e.selectCamera();
        setupPreviewSize(width, cameraAgain != null ? cameraAgain.height : 480);
        // Passing zeros makes the video size come from the engine's previewSize; the result is
        // ignored, so unknown sizes leave the layout as it was.
        setupVideoLayout(0, 0);
    }
}
