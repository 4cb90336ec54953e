/*
 * Runs one of many small deferred jobs, chosen by the byte code in type, against the object in
 * target. run() is one switch, and each case casts target to the class that job needs. The jobs
 * include stepping spring animations one frame and re-posting the next frame, loading emoji font
 * metadata and reporting it to a callback, forwarding push payloads from three push providers to a
 * shared core handler, saving a topic queue to preferences, and driving lifecycle pause and stop
 * events. The only state held here is the two final fields, so each instance repeats the same job
 * every time it is run.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.SystemClock;
import android.os.Trace;
import android.util.Log;
import android.view.Choreographer;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.huawei.hms.push.RemoteMessage;

import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Map;

import ru.ixsarix.rodnayasvyaz3.ui.call.CallAudioFragment;
import ru.ixsarix.rodnayasvyaz3.ui.cards.CardsFragment;
import ru.ixsarix.rodnayasvyaz3.ui.cards.OneCardFragment;
import ru.ixsarix.rodnayasvyaz3.ui.notices.FullScreenNoticeActivity;
import ru.ixsarix.rodnayasvyaz3.ui.settings.SettingsFragmentAdditional;
import ru.ixsarix.rodnayasvyaz3.ui.settings.SettingsFragmentCamera;
import ru.ixsarix.rodnayasvyaz3.ui.settings.SettingsFragmentSystem;
import ru.ixsarix.rs3.RsFirebasePushService;
import ru.ixsarix.rs3.RsHuaweiPushService;
import ru.ixsarix.rs3.RuStorePushService;
import ru.ok.tracer.lite.crash.report.TracerCrashReportLite;

/**
 * Instances hold no mutable state, so posting the same instance more than once runs its job again
 * each time.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Values 0 to 28 pick an explicit case, and any other value falls through to the default
     * branch.
     */
    public final byte type;
    /**
     * Must be the class that the case for type casts to; a mismatched pair fails with
     * ClassCastException when run() executes.
     */
    public final Object target;


    public TaskRunnable(Object target, byte type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Writes the deque as one string with a comma after every entry, for example ["a","b"] becomes
     * "a,b,". An empty deque stores an empty string. apply() commits the edit asynchronously.
     */
    private final void persistTopicQueue() {
        PrefsHolder prefsH = (PrefsHolder) this.target;
        // Holds the deque's monitor while iterating, so code that also locks the deque cannot
        // change it mid-loop.
        synchronized ((ArrayDeque) prefsH.second) {
            SharedPreferences.Editor edit = ((SharedPreferences) prefsH.first).edit();
            StringBuilder sb = new StringBuilder();
            for (String str : (ArrayDeque<String>) prefsH.second) {
                sb.append(str);
                sb.append(",");
            }
            edit.putString("topic_operation_queue", sb.toString()).apply();
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Set true when the animation ends this frame, either by restart or by settling at rest.
        boolean zIsStarted;
        View view = null;
        switch (this.type) {
            case 0:
                // Advances every running spring animation by one frame.
                SpringFrameHandler animationHandler = (SpringFrameHandler) ((SpringFrameHandler) this.target).frameHolder.handler;
                // This frame time becomes each animation's new startTime; the second reading below
                // is used only to compare against delayed start times.
                long jUptimeMillis = SystemClock.uptimeMillis();
                ArrayList arrayList = animationHandler.animations;
                long jUptimeMillis2 = SystemClock.uptimeMillis();
                for (int i = 0; i < arrayList.size(); i++) {
                    SpringAnimator springAnimation = (SpringAnimator) arrayList.get(i);
                    if (springAnimation != null) {
                        StartTimeMap startTimeMap = animationHandler.startTimes;
                        Long l = (Long) startTimeMap.get(springAnimation);
                        // A startTimes entry delays an animation until that time has passed. Once
                        // it has passed, the entry is removed so later frames skip the lookup.
                        if (l == null || l.longValue() < jUptimeMillis2) {
                            if (l != null) {
                                startTimeMap.remove(springAnimation);
                            }
                            long j = springAnimation.startTime;
                            // startTime 0 marks the first frame after start: the time is recorded
                            // and the current value is pushed out without running any physics.
                            if (j == 0L) {
                                springAnimation.startTime = jUptimeMillis;
                                springAnimation.setValue(springAnimation.value);
                            } else {
                                springAnimation.startTime = jUptimeMillis;
                                float f = SpringFrameHandler.getInstance().scale;
                                // Elapsed time is divided by the global duration scale, for
                                // example 32 ms at scale 2 gives a 16 ms step. A scale of 0 gives
                                // Integer.MAX_VALUE, so the spring is stepped as if all the time
                                // has passed.
                                long jRound = f == 0.0f ? Integer.MAX_VALUE : (long) ((jUptimeMillis - j) / f);
                                float f2 = springAnimation.pendingEnd;
                                // A restart request skips physics: it applies any pending end,
                                // jumps to the final position with zero velocity, and ends the
                                // animation this frame.
                                if (springAnimation.pendingRestart) {
                                    if (f2 != Float.MAX_VALUE) {
                                        SpringPhysics springForce = springAnimation.spring;
                                        springForce.finalPosition = f2;
                                        springAnimation.pendingEnd = Float.MAX_VALUE;
                                    }
                                    springAnimation.value = (float) springAnimation.spring.finalPosition;
                                    springAnimation.velocity = 0.0f;
                                    springAnimation.pendingRestart = false;
                                    zIsStarted = true;
                                } else {
                                    float f3;
                                    if (f2 != Float.MAX_VALUE) {
                                        // A pending end position is applied halfway through the frame.
                                        long jHalf = jRound / 2L;
                                        PositionVelocity firstHalf = springAnimation.spring.computeState(springAnimation.value, springAnimation.velocity, jHalf);
                                        SpringPhysics springForce3 = springAnimation.spring;
                                        springForce3.finalPosition = springAnimation.pendingEnd;
                                        springAnimation.pendingEnd = Float.MAX_VALUE;
                                        PositionVelocity secondHalf = springForce3.computeState(firstHalf.position, firstHalf.velocity, jHalf);
                                        f3 = secondHalf.position;
                                        springAnimation.value = f3;
                                        springAnimation.velocity = secondHalf.velocity;
                                    } else {
                                        PositionVelocity positionVelocityComputeState = springAnimation.spring.computeState(springAnimation.value, springAnimation.velocity, jRound);
                                        f3 = positionVelocityComputeState.position;
                                        springAnimation.value = f3;
                                        springAnimation.velocity = positionVelocityComputeState.velocity;
                                    }
                                    // Keeps the value inside [minValue, maxValue] before the rest
                                    // test, so the test measures distance from the clamped value.
                                    float fMax = Math.max(f3, springAnimation.minValue);
                                    springAnimation.value = fMax;
                                    float fMin = Math.min(fMax, springAnimation.maxValue);
                                    springAnimation.value = fMin;
                                    float f4 = springAnimation.velocity;
                                    SpringPhysics springForce2 = springAnimation.spring;
                                    springForce2.getClass();
                                    // Rest needs both conditions: speed under velocityThreshold
                                    // and distance to finalPosition under valueThreshold. On rest
                                    // the value snaps exactly to the target.
                                    zIsStarted = Math.abs(f4) < springForce2.velocityThreshold && ((double) Math.abs(fMin - ((float) springForce2.finalPosition))) < ((double) springForce2.valueThreshold);
                                    if (zIsStarted) {
                                        springAnimation.value = (float) springAnimation.spring.finalPosition;
                                        springAnimation.velocity = 0.0f;
                                    }
                                }
                                // Clamps again because the restart path skips the earlier clamp.
                                // Then the value is published through setValue.
                                float fMin2 = Math.min(springAnimation.value, springAnimation.maxValue);
                                springAnimation.value = fMin2;
                                float fMax2 = Math.max(fMin2, springAnimation.minValue);
                                springAnimation.value = fMax2;
                                springAnimation.setValue(fMax2);
                                // Ends the animation. Its slot in the handler list is set to null
                                // instead of removed, so indices in the outer loop stay valid;
                                // needsCleanup asks for compaction after the loop.
                                if (zIsStarted) {
                                    ArrayList arrayList2 = springAnimation.listeners;
                                    springAnimation.isAnimating = false;
                                    SpringFrameHandler animationHandlerL = SpringFrameHandler.getInstance();
                                    animationHandlerL.startTimes.remove(springAnimation);
                                    ArrayList arrayList3 = animationHandlerL.animations;
                                    int iIndexOf = arrayList3.indexOf(springAnimation);
                                    if (iIndexOf >= 0) {
                                        arrayList3.set(iIndexOf, null);
                                        animationHandlerL.needsCleanup = true;
                                    }
                                    springAnimation.startTime = 0L;
                                    springAnimation.isStarted = false;
                                    // Each non-null listener wraps a progress indicator. Only an
                                    // indicator whose drawable is at the maximum Drawable level,
                                    // 10000, reacts.
                                    for (int i2 = 0; i2 < arrayList2.size(); i2++) {
                                        if (arrayList2.get(i2) != null) {
                                            WrapperHolder wrapperHolder = (WrapperHolder) arrayList2.get(i2);
                                            float fFloatValue = springAnimation.value;
                                            ProgressIndicator progressIndicator = wrapperHolder.delegate;
                                            if (progressIndicator.getProgressDrawable() != null && progressIndicator.getProgressDrawable().getLevel() == 10000) {
                                                Runnable runnable = progressIndicator.finishRunnable;
                                                // A hidden indicator just cancels its pending
                                                // runnable. A visible one runs finishRunnable now if
                                                // minDuration has passed, otherwise posts it for the
                                                // rest of that time; for example, shown 300 ms ago
                                                // with a 500 ms minimum, it is posted 200 ms later.
                                                if (progressIndicator.getVisibility() != 0) {
                                                    progressIndicator.removeCallbacks(progressIndicator.pendingRunnable);
                                                } else {
                                                    progressIndicator.removeCallbacks(runnable);
                                                    long jUptimeMillis3 = SystemClock.uptimeMillis() - progressIndicator.startTime;
                                                    long j2 = progressIndicator.minDuration;
                                                    if (jUptimeMillis3 >= j2) {
                                                        runnable.run();
                                                    } else {
                                                        progressIndicator.postDelayed(runnable, j2 - jUptimeMillis3);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // Null listeners are dropped from back to front, so removals
                                    // do not shift entries not yet checked.
                                    for (int size = arrayList2.size() - 1; size >= 0; size--) {
                                        if (arrayList2.get(size) == null) {
                                            arrayList2.remove(size);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Compacts the list of ended animations only after every animation has been
                // stepped. On API 33 and later, an empty list also releases cleanupTask.
                if (animationHandler.needsCleanup) {
                    for (int size2 = arrayList.size() - 1; size2 >= 0; size2--) {
                        if (arrayList.get(size2) == null) {
                            arrayList.remove(size2);
                        }
                    }
                    if (arrayList.size() == 0 && Build.VERSION.SDK_INT >= 33) {
                        animationHandler.cleanupTask.release();
                    }
                    animationHandler.needsCleanup = false;
                }
                // The next frame callback is posted only while animations remain, so the frame
                // chain stops once all have ended.
                if (arrayList.size() > 0) {
                    SpringFrameHandler.Scheduler logger3 = animationHandler.logger;
                    ((Choreographer) logger3.choreographer).postFrameCallback(new FrameCallback(animationHandler.frameTask));
                }
                break;
            case 1:
                // When the fragment's view is a FrameLayout wider than it is tall, the binding
                // root gets swapped dimensions, centered (gravity 17 is CENTER). For example, a
                // 1920x1080 container gives a 1080x1920 root. Any other view yields 0 sizes and
                // nothing changes.
                CallAudioFragment callAudioFragment = (CallAudioFragment) this.target;
                View view2 = callAudioFragment.fragmentView;
                FrameLayout frameLayout = view2 instanceof FrameLayout ? (FrameLayout) view2 : null;
                int width = frameLayout != null ? frameLayout.getWidth() : 0;
                if (frameLayout != null) {
                    view = frameLayout;
                }
                int height = view != null ? view.getHeight() : 0;
                if (width > 0 && height > 0 && width > height) {
                    CallAudioBinding callAudioBinding = callAudioFragment.binding;
                    callAudioBinding.getClass();
                    View rootView = callAudioBinding.root;
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(height, width);
                    layoutParams.gravity = 17;
                    rootView.setLayoutParams(layoutParams);
                }
                break;
            case 2:
                // Rebinds every item. Without an adapter, nothing happens.
                RecyclerView.Adapter adapter = ((RecyclerView) ((CardsFragment) this.target).getBinding().recyclerView).getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                break;
            case 3:
                ((CarouselLayoutManager) this.target).requestLayout();
                break;
            case 4:
                ((ExpandableController) this.target).setExpanded(true);
                break;
            case 5:
                // Runs the held runnable at most once: the field is cleared after it returns, so a
                // later run does nothing. If it throws, the field stays set.
                RunnableHolder runnableHolder = (RunnableHolder) this.target;
                Runnable runnable2 = runnableHolder.runnable;
                if (runnable2 != null) {
                    runnable2.run();
                    runnableHolder.runnable = null;
                }
                break;
            case 6:
                ViewFlusher.flush((ViewFlusher) this.target);
                break;
            case 7:
                // Copies the view's real popup visibility into the controller through both the
                // setter and the field.
                DropdownController controller = (DropdownController) this.target;
                boolean zIsPopupShowing = controller.view.isPopupShowing();
                controller.setPopupShowing(zIsPopupShowing);
                controller.popupShowing = zIsPopupShowing;
                break;
            case 8: {
                // A null callback under the lock means loading is no longer wanted, so the case
                // returns before any work.
                FontMetadataLoader fontLoader = (FontMetadataLoader) this.target;
                synchronized (fontLoader.lock) {
                    if (fontLoader.callback == null) {
                        return;
                    }
                }
                try {
                    FontResult fontInfoFetchFontInfo = fontLoader.fetchFontInfo();
                    int i3 = fontInfoFetchFontInfo.statusCode;
                    if (i3 == 2) {
                        synchronized (fontLoader.lock) {
                        }
                    }
                    // Any status other than 0 becomes a RuntimeException. The outer catch turns it
                    // into onFailed.
                    if (i3 != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + i3 + ")");
                    }
                    EmojiMetadataRepo emojiMetadataRepo;
                    try {
                        Method method = TraceMethodHolder.method;
                        // Trace sections nest: buildTypeface wraps createFromFontInfo and
                        // MetadataRepo.create. Each inner catch ends its own section before
                        // rethrowing, so every begin gets one end on both success and failure.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        Context context = fontLoader.context;
                        FontResult[] fonts = new FontResult[]{fontInfoFetchFontInfo};
                        Trace.beginSection("TypefaceCompat.createFromFontInfo");
                        Typeface typefaceCreateFromFontInfo;
                        try {
                            typefaceCreateFromFontInfo = TypefaceHelper.instance.createFromFontInfo(context, fonts, 0);
                        } catch (Throwable th) {
                            Trace.endSection();
                            throw th;
                        }
                        Trace.endSection();
                        MappedByteBuffer mappedByteBufferMapFile = FileMapper.mapFile(fontLoader.context, fontInfoFetchFontInfo.id);
                        // Without both the mapped font file and the typeface no repository can be
                        // built, and the job takes the failure path.
                        if (mappedByteBufferMapFile == null || typefaceCreateFromFontInfo == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            emojiMetadataRepo = new EmojiMetadataRepo(typefaceCreateFromFontInfo, MetadataListReader.read(mappedByteBufferMapFile));
                        } catch (Throwable th) {
                            Method method2 = TraceMethodHolder.method;
                            Trace.endSection();
                            throw th;
                        }
                        Trace.endSection();
                    } catch (Throwable th) {
                        Method method3 = TraceMethodHolder.method;
                        Trace.endSection();
                        throw th;
                    }
                    Trace.endSection();
                    // The callback is read again under the lock because it may have been cleared
                    // while the font loaded. finish() follows on both the success and the failure
                    // path.
                    synchronized (fontLoader.lock) {
                        CallCodes callCodes = fontLoader.callback;
                        if (callCodes != null) {
                            callCodes.onLoaded(emojiMetadataRepo);
                        }
                    }
                    fontLoader.finish();
                    return;
                } catch (Throwable e) {
                    synchronized (fontLoader.lock) {
                        CallCodes callCodes2 = fontLoader.callback;
                        if (callCodes2 != null) {
                            callCodes2.onFailed(e);
                        }
                    }
                    fontLoader.finish();
                    return;
                }
            }
            case 9:
                OperationRecord operationRecord = (OperationRecord) this.target;
                ArrayList arrayList4 = operationRecord.operations;
                int size3 = arrayList4.size();
                for (int i4 = 0; i4 < size3; i4++) {
                    ((Item) arrayList4.get(i4)).getClass();
                }
                break;
            case 10:
                // Closes the full-screen notice.
                Activity activity = (FullScreenNoticeActivity) this.target;
                int i5 = FullScreenNoticeActivity.STABLE;
                activity.finish();
                break;
            case 11:
                // Delivers a null result, and only when the holder is present.
                CallbackHolder callbackHolder = (CallbackHolder) this.target;
                if (callbackHolder != null) {
                    callbackHolder.notifyResult(null);
                }
                break;
            case 12:
                ((Refreshable) this.target).refresh();
                break;
            case 13:
                PrefsHolder prefsHolder2 = (PrefsHolder) this.target;
                // Here the pair-like holder carries three values: the listener in first and two
                // navigation views in second and third, passed on with the flag true.
                NavigationListener navigationListener = (NavigationListener) prefsHolder2.first;
                if (navigationListener != null) {
                    navigationListener.onNavigate((NavigationView) prefsHolder2.second, (NavigationView) prefsHolder2.third, true);
                }
                break;
            case 14:
                ((OneCardFragment) this.target).getNavController().navigateUp();
                break;
            case 15:
                // ON_PAUSE is sent only when pauseCount is 0. ON_STOP needs startCount 0 and an
                // earlier pause, so a stop is never sent without a pause first.
                LifecycleFlags lifecycleFlags = (LifecycleFlags) this.target;
                LifecycleRegistry lifecycleRegistry = lifecycleFlags.registry;
                if (lifecycleFlags.pauseCount == 0) {
                    lifecycleFlags.paused = true;
                    lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                }
                if (lifecycleFlags.startCount == 0 && lifecycleFlags.paused) {
                    lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    lifecycleFlags.stopped = true;
                }
                break;
            case 16:
                com.google.firebase.messaging.RemoteMessage pushMessage = (com.google.firebase.messaging.RemoteMessage) this.target;
                int firebaseCompanion = RsFirebasePushService.resultCode;
                String appName = CrashLoggingApplication.appName;
                CoreManager coreContext = CoreHelper.getCoreContext();
                StoreType storeType = StoreType.Google;
                // Each of the three push cases passes the message's key-value data to the core
                // handler, tagged with the store type of the service that received it.
                Map<String, String> data = pushMessage.getData();
                coreContext.handlePush(storeType, data);
                break;
            case 17:
                RemoteMessage remoteMessage = (RemoteMessage) this.target;
                Logger3 huaweiCompanion = RsHuaweiPushService.logger;
                String appName3 = CrashLoggingApplication.appName;
                CoreHelper.getCoreContext().handlePush(StoreType.Huawei, remoteMessage.getDataOfMap());
                break;
            case 18:
                ru.rustore.sdk.pushclient.messaging.model.RemoteMessage options = (ru.rustore.sdk.pushclient.messaging.model.RemoteMessage) this.target;
                Logger3 ruStoreCompanion = RuStorePushService.logger;
                String appName2 = CrashLoggingApplication.appName;
                CoreHelper.getCoreContext().handlePush(StoreType.RuStore, (Map) options.getData());
                break;
            case 19:
                ((SettingsFragmentAdditional) this.target).requireOwner().update();
                break;
            case 20:
                ((SettingsFragmentCamera) this.target).startPreview();
                break;
            case 21:
                // Scrolls the settings page to the bottom, since 130 is View.FOCUS_DOWN. If
                // binding was never set, an uninitialized-property exception is thrown instead.
                SettingsBinding settingsBinding = ((SettingsFragmentSystem) this.target).binding;
                if (settingsBinding != null) {
                    ((ScrollView) settingsBinding.scrollView).fullScroll(130);
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 22:
                persistTopicQueue();
                break;
            case 23:
                BehaviorHolder sideSheetBehavior = (BehaviorHolder) this.target;
                // Resets n to 0 only when it is 2; any other value is left unchanged.
                int i6 = sideSheetBehavior.n;
                if (i6 == 2 && i6 != 0) {
                    sideSheetBehavior.n = 0;
                }
                break;
            case 24:
                ((SwipeRefreshLayout) this.target).setRefreshing(false);
                break;
            case 25:
                // Detaches the insets view from its parent when that parent is a ViewGroup. A view
                // with no parent is left alone.
                View view3 = ((WindowInsetsHolder) this.target).insetsView;
                ViewParent parent = view3.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(view3);
                }
                break;
            case 26:
                ((TextInputLayout) this.target).getEditText().requestLayout();
                break;
            case 27:
                TracerCrashReportLite.a((TracerCrashReportLite) this.target);
                break;
            case 28:
                // Timeout path: logs the intent action and completes the pending task with null.
                // trySetResult has no effect if the task has already finished.
                ServiceIntent serviceIntent = (ServiceIntent) this.target;
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + serviceIntent.intent.getAction() + " finishing.");
                serviceIntent.completion.trySetResult(null);
                break;
            default:
                // Any unlisted type lands here and queues a dispatcher tagged 24 around the
                // repository, on the repository's own queue.
                EmojiMetadataRepo emojiMetadataRepo2 = (EmojiMetadataRepo) this.target;
                ((TaskQueue) emojiMetadataRepo2.queue).enqueue(new TaggedDispatcher(emojiMetadataRepo2, (byte) 24));
                break;
        }
    }
}
