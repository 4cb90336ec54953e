/*
 * Runs a camera preview screen inside settings, driving the VoipEngine from the fragment
 * lifecycle. On resume it registers onVideoStatus with the engine and posts a task 100 ms later.
 * startPreview checks the camera permission, passes the display rotation and the texture view to
 * the engine, and stopPreview switches preview and capture off in the Linphone core. Video status
 * callbacks resize the preview frame to the reported aspect ratio within the space available. The
 * camera id the engine held when the view was created is written back on pause, and an orientation
 * change restarts the preview.
 */
package ru.ixsarix.rodnayasvyaz3.ui.settings;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import org.linphone.core.Core;
import org.linphone.mediastream.video.capture.CaptureTextureView;

import ru.ixsarix.rodnayasvyaz3.R;

import unnamed.MethodReference;
import unnamed.LazyViewModel;
import unnamed.CameraSettingsBinding;
import unnamed.TaskRunnable;
import unnamed.Reflection;
import unnamed.ViewLookup;
import unnamed.LinphoneManager;
import unnamed.Logger2;
import unnamed.CallSettingsViewModel;
import unnamed.VoipEngine;
import unnamed.StringHelpers;
import unnamed.TaggedDispatcher;
import unnamed.CallInfo2;
import androidx.activity.result.ActivityResultLauncher;
import unnamed.ResultContract;
import unnamed.BaseFragment;
import unnamed.IndexedProvider;
import unnamed.ClickListener2;
import unnamed.SettingsCameraValueProvider;
import unnamed.KClass;
import unnamed.CallNameFormatter;
import unnamed.Logger3;
import unnamed.LazyValue;

public final class SettingsFragmentCamera extends BaseFragment {

    /**
     * Resolved on first use. getCameraController casts the value to VoipEngine and stopPreview
     * casts it to LinphoneManager, so the provider must yield a LinphoneManager or stopPreview
     * throws ClassCastException.
     */
    public final LazyValue cameraController;

    /**
     * Empty until onCreateView copies the engine's selectedCameraId into it; onPause writes it
     * back into the engine.
     */
    public String savedState;

    public final LazyViewModel settingsViewModel;

    /**
     * Last configuration orientation seen. onConfigurationChanged compares against it, and
     * onVideoStatus treats 1 (Configuration.ORIENTATION_PORTRAIT) as portrait and anything else as
     * landscape.
     */
    public int orientation;

    /**
     * Display rotation as returned by Display.getRotation, or 0 when no display could be found;
     * startPreview also copies it into the engine.
     */
    public int rotation;

    public CameraSettingsBinding binding;

    /**
     * Posted 100 ms after onResume and removed in onPause, so a pause inside that delay cancels
     * it.
     */
    public final TaskRunnable previewRunnable;

    public final ActivityResultLauncher permRequest;

    public SettingsFragmentCamera() {
        super("Settings.Camera");
        IndexedProvider controllerProvider = new IndexedProvider((byte) 24);
        cameraController = new LazyValue(controllerProvider);
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(CallSettingsViewModel.class);
        SettingsCameraValueProvider storeProducer = new SettingsCameraValueProvider(this, (byte) 0);
        SettingsCameraValueProvider extrasProducer = new SettingsCameraValueProvider(this, (byte) 1);
        SettingsCameraValueProvider factoryProducer = new SettingsCameraValueProvider(this, (byte) 2);
        // The producers are passed in the order store, factory, extras, which differs from the
        // order they are built in.
        settingsViewModel = new LazyViewModel(viewModelClass, storeProducer, factoryProducer, extrasProducer);
        savedState = "";
        previewRunnable = new TaskRunnable(this, (byte) 20);
        ResultContract contract = new ResultContract((byte) 2);
        // The permission launcher is created in the constructor, before the fragment starts, and
        // startPreview launches it when the camera permission is missing.
        permRequest = (ActivityResultLauncher) registerForResult(new TaggedDispatcher(this, (byte) 13), contract);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger3.debug(logger, "create view");
        // Each required child is looked up in turn, and the binding is built only when every
        // lookup succeeds.
        View view = inflater.inflate(2131427409, container, false);
        // id is moved forward before each lookup, so the failure path names the first view that
        // was not found.
        int id = R.id.actionBar;
        if (((LinearLayout) ViewLookup.findChildViewById(view, 2131230877)) != null) {
            id = R.id.nameView;
            TextView nameView = (TextView) ViewLookup.findChildViewById(view, 2131230890);
            if (nameView != null) {
                id = R.id.statusView;
                TextView statusView = (TextView) ViewLookup.findChildViewById(view, 2131231027);
                if (statusView != null) {
                    id = R.id.preview;
                    if (((FrameLayout) ViewLookup.findChildViewById(view, 2131231354)) != null) {
                        id = R.id.previewLayout;
                        FrameLayout previewLayout = (FrameLayout) ViewLookup.findChildViewById(view, 2131231355);
                        if (previewLayout != null) {
                            id = R.id.previewView;
                            CaptureTextureView previewView = (CaptureTextureView) ViewLookup.findChildViewById(view, 2131231356);
                            if (previewView != null) {
                                id = R.id.prior;
                                ImageView priorView = (ImageView) ViewLookup.findChildViewById(view, 2131231472);
                                if (priorView != null) {
                                    id = R.id.stop;
                                    Button stopButton = (Button) ViewLookup.findChildViewById(view, 2131231544);
                                    if (stopButton != null) {
                                        id = R.id.start;
                                        Button startButton = (Button) ViewLookup.findChildViewById(view, 2131231545);
                                        if (startButton != null) {
                                            CameraSettingsBinding callAudioBinding = new CameraSettingsBinding((ConstraintLayout) view, nameView, statusView, previewLayout, previewView, priorView, stopButton, startButton);
                                            this.binding = callAudioBinding;
                                            ((CallSettingsViewModel) this.settingsViewModel.getValue()).title.setValue(getString(2131886329));
                                            // Saves the starting orientation, so the first
                                            // onConfigurationChanged has a value to compare with.
                                            this.orientation = getResources().getConfiguration().orientation;
                                            ((Button) this.binding.leftButton).setOnClickListener(new ClickListener2(this, (byte) 0));
                                            ((Button) this.binding.rightButton).setOnClickListener(new ClickListener2(this, (byte) 1));
                                            this.binding.extraButton.setOnClickListener(new ClickListener2(this, (byte) 2));
                                            // An empty status hides the status view until the
                                            // preview or the camera lookup reports something.
                                            showStatus("");
                                            // Captured before anything on this screen can change
                                            // the engine's camera id, so onPause can put the
                                            // original id back.
                                            this.savedState = getCameraController().selectedCameraId;
                                            showCallName();
                                            ConstraintLayout root = this.binding.root;
                                            return root;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returns null: the missing view's resource name is logged and
        // no view is returned.
        Logger2.error("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    public final VoipEngine getCameraController() {
        return (VoipEngine) this.cameraController.getValue();
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int i = newConfig.orientation;
        // Only orientation changes matter here; other configuration changes leave the preview
        // running.
        if (i != this.orientation) {
            Logger3.debug(logger, StringHelpers.concat(this.orientation, "orientation: ", i, " -> "));
            this.orientation = newConfig.orientation;
            // Stop runs before start, so startPreview reads the new display rotation and hands the
            // engine a fresh preview.
            stopPreview();
            startPreview();
        }
    }

    public final void onVideoStatus(boolean isPreview, int width, int height) {
        Logger3 logger2 = this.logger;
        Logger3.debug(logger2, "videoStatus: isPreview=" + isPreview + " w=" + width + " h=" + height);
        // Reports with isPreview false are logged and otherwise ignored.
        if (isPreview) {
            showStatus("");
            // k is the long side over the short side, so it is at least 1 whichever way the frame
            // is turned; for 800x400, k = 2.
            float k = width > height ? (float) width / height : (float) height / width;
            // Despite the names, these are the root's content width and height: the size minus the
            // padding on both sides.
            int paddingLeft = (binding.root.getWidth() - binding.root.getPaddingStart()) - binding.root.getPaddingEnd();
            int paddingTop = (binding.root.getHeight() - binding.root.getPaddingTop()) - binding.root.getPaddingBottom();
            Logger3.debug(logger2, "setup preview: w=" + width + " h=" + height + " o=" + this.orientation + " -> k=" + k + " lw=" + paddingLeft + " lh=" + paddingTop);
            ViewGroup.LayoutParams layoutParams = ((FrameLayout) binding.previewLayout).getLayoutParams();
            // Portrait fills the width and derives the height, 8 px shorter. Example: k = 2 with a
            // 1000x1500 content area gives 1000x1992; that is taller than 1500, so the result
            // becomes 750x1500.
            if (this.orientation == 1) {
                layoutParams.width = paddingLeft;
                layoutParams.height = ((int) (paddingLeft * k)) - 8;
                if (layoutParams.height > paddingTop) {
                    layoutParams.height = paddingTop;
                    layoutParams.width = (int) (paddingTop / k);
                }
            } else {
                // Landscape fills the height and derives the width, 8 px narrower. Example: k = 2
                // with an 1800x1000 content area gives 1992x1000; that is wider than 1800, so the
                // result becomes 1800x900.
                layoutParams.height = paddingTop;
                layoutParams.width = ((int) (paddingTop * k)) - 8;
                if (layoutParams.width > paddingLeft) {
                    layoutParams.width = paddingLeft;
                    layoutParams.height = (int) (paddingLeft / k);
                }
            }
            ((FrameLayout) binding.previewLayout).setLayoutParams(layoutParams);
            Logger3.debug(logger2, "  -> w=" + layoutParams.width + " h=" + layoutParams.height);
        }
    }

    @Override
    public final void onPause() {
        Logger3.debug(logger, "pause");
        super.onPause();
        // The preview is stopped before the listener is detached and the camera id is restored.
        stopPreview();
        VoipEngine cameraController = getCameraController();
        // A new reference is built for removal; whether it matches the one added in onResume
        // depends on how MethodReference compares equal.
        MethodReference mNotificationListener = new MethodReference(3, this, SettingsFragmentCamera.class, "onVideoStatus", "onVideoStatus(ZII)V", 0, (byte) 4);
        cameraController.stateListeners.remove(mNotificationListener);
        VoipEngine cameraController2 = getCameraController();
        String savedState = this.savedState;
        // Puts back the camera id read in onCreateView.
        cameraController2.selectedCameraId = savedState;
        getHandler().removeCallbacks(previewRunnable);
    }

    @Override
    public final void onResume() {
        Logger3.debug(logger, "resume");
        super.onResume();
        VoipEngine cameraController = getCameraController();
        MethodReference mNotificationListener = new MethodReference(3, this, SettingsFragmentCamera.class, "onVideoStatus", "onVideoStatus(ZII)V", 0, (byte) 5);
        // The contains check prevents the callback from being registered twice across repeated
        // resumes.
        if (!cameraController.stateListeners.contains(mNotificationListener)) {
            cameraController.stateListeners.add(mNotificationListener);
        }
        // The task runs 100 ms later; onPause removes it if it has not run yet.
        getHandler().postDelayed(previewRunnable, 100L);
    }

    public final void showCallName() {
        // selectCamera returning null means no camera info is available, and the status line shows
        // a message instead of a name.
        CallInfo2 initializeCameraForCall = getCameraController().selectCamera();
        if (initializeCameraForCall == null) {
            String string = getString(2131886704);
            showStatus(string);
        } else {
            ((TextView) this.binding.nameView).setText(CallNameFormatter.format(initializeCameraForCall));
        }
    }

    /**
     * str must be non-null, because its length is read.
     */
    public final void showStatus(String str) {
        this.binding.statusView.setText(str);
        // 8 is View.GONE and 0 is View.VISIBLE, so an empty string hides the status line and any
        // text shows it.
        this.binding.statusView.setVisibility(str.length() == 0 ? 8 : 0);
        if (str.length() > 0) {
            Logger3.info(logger, "x: ".concat(str));
        }
    }

    public final void startPreview() {
        Logger3 logger2 = logger;
        Logger3.debug(logger2, "start preview");
        Context requireContext = requireContext();
        // 0 is PackageManager.PERMISSION_GRANTED. Without the permission, the request is launched
        // and the preview is left untouched.
        if (requireContext.checkSelfPermission("android.permission.CAMERA") != 0) {
            Logger3.debug(logger2, "launch request camera permission");
            permRequest.launch("android.permission.CAMERA");
            return;
        }
        ((CaptureTextureView) this.binding.previewView).setVisibility(0);
        Integer displayRotation;
        // From API level 30 the rotation comes from the decor view's display; earlier levels use
        // the window manager's default display. Either way, a missing activity or display leaves
        // it null.
        if (Build.VERSION.SDK_INT >= 30) {
            Activity activity = getActivity();
            Display display;
            if (activity != null && (display = activity.getWindow().getDecorView().getDisplay()) != null) {
                displayRotation = display.getRotation();
            } else {
                displayRotation = null;
            }
        } else {
            Activity activity = getActivity();
            WindowManager windowManager;
            Display defaultDisplay;
            if (activity != null && (windowManager = activity.getWindowManager()) != null
                    && (defaultDisplay = windowManager.getDefaultDisplay()) != null) {
                displayRotation = defaultDisplay.getRotation();
            } else {
                displayRotation = null;
            }
        }
        // Example: a device turned a quarter turn gives Surface.ROTATION_90 (1); a null rotation
        // falls back to 0.
        this.rotation = displayRotation != null ? displayRotation.intValue() : 0;
        // The engine receives the rotation in its selectedCameraIndex field.
        getCameraController().selectedCameraIndex = this.rotation;
        VoipEngine cameraController = getCameraController();
        // The engine decides from the texture view whether a preview can run; the result picks an
        // empty status or an error message.
        boolean isSupported = cameraController.isSupported((CaptureTextureView) this.binding.previewView);
        Logger3.debug(logger2, "start preview: " + isSupported);
        String string;
        if (isSupported) {
            string = "";
        } else {
            // An unsupported preview is stopped at once, which also hides the texture view before
            // the message is shown.
            stopPreview();
            string = getString(2131886846);
        }
        showStatus(string);
    }

    public final void stopPreview() {
        Logger3.debug(logger, "stop preview");
        // Clears the manager's preview window, turns off preview and capture in the Linphone core,
        // detaches the native preview window, and finally hides the texture view.
        LinphoneManager linphoneManager = (LinphoneManager) getCameraController();
        Logger3.debug(linphoneManager.logger, "stop preview");
        linphoneManager.previewWindow = null;
        Core core = linphoneManager.core;
        core.setVideoPreviewEnabled(false);
        core.setVideoCaptureEnabled(false);
        core.setNativePreviewWindowId(null);
        ((CaptureTextureView) this.binding.previewView).setVisibility(8);
    }
}
