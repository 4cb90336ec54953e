/*
 * Shows one stored notice full screen, chosen by the "NOTICE_UID" intent extra. onCreate enables
 * edge-to-edge, looks the notice up in the app's notice store and finishes at once if none
 * matches. Otherwise it inflates the layout, checks six child views and keeps four of them with
 * the root in the binding, then fills the icon by notice type, the title and the body, wires the
 * action button with the store and posts delayedTask for five seconds later. onPause removes that
 * pending task, so it runs only if the activity stays in front for the whole delay.
 */
package ru.ixsarix.rodnayasvyaz3.ui.notices;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.WeakHashMap;

import unnamed.ViewModelLazy;
import unnamed.ExceptionHelpers;
import unnamed.NoticeType;
import unnamed.TaskRunnable;
import unnamed.Notice;
import unnamed.ViewBindings;
import unnamed.WindowInsetsConfig;
import unnamed.NoticeStore;
import unnamed.Logger2;
import unnamed.BaseActivity;
import androidx.core.view.ViewCompat;
import unnamed.Binder;
import unnamed.NoticeClickListener;
import unnamed.Intrinsics;
import unnamed.CrashLoggingApplication;
import unnamed.ViewCompatCache;
import unnamed.EdgeToEdge;
import unnamed.CoreHelper;
import unnamed.Logger3;
import unnamed.NoticeSwitchMap;

public final class FullScreenNoticeActivity extends BaseActivity {
    public static final int STABLE = 0;

    /**
     * Assigned only in onCreate after every view is found; getBinding throws if it is read earlier
     * or after a failed lookup.
     */
    public ViewModelLazy binding;
    /**
     * Stays "" until onCreate reads the extra.
     */
    public String noticeUid;
    public Notice notice;
    /**
     * Posted in onCreate and removed in onPause.
     */
    public final TaskRunnable delayedTask;

    public FullScreenNoticeActivity() {
        super("FullScreenNotice");
        this.noticeUid = "";
        this.delayedTask = new TaskRunnable(this, (byte) 10);
    }

    public final ViewModelLazy getBinding() {
        ViewModelLazy binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return binding;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        EdgeToEdge.enable(this, new WindowInsetsConfig(0, 0, 2, new Binder((byte) 21)));
        super.onCreate(savedInstanceState);

        Logger3 logger = this.logger;
        Logger3.debug(logger, "create [" + this.getIntent().getAction() + ']');

        String appName = CrashLoggingApplication.appName;
        NoticeStore noticeRepository = CoreHelper.getAppComponent().getNotificationStore();
        BaseBundle extras = this.getIntent().getExtras();
        // No extras gives null and a missing key gives the default "", so either way uid ends up
        // "".
        String uid = (extras != null) ? extras.getString("NOTICE_UID", "") : null;
        if (uid == null) {
            uid = "";
        }
        this.noticeUid = uid;

        this.notice = noticeRepository.findNoticeById(uid);
        Logger3.debug(logger, "get notice for uid=" + this.noticeUid + ": " + this.notice);

        // With no matching notice the activity finishes before inflating anything, so binding
        // stays unset.
        if (this.notice == null) {
            Logger3.warn(logger, "  x: finish");
            this.finish();
            return;
        }

        View inflated = this.getLayoutInflater().inflate(2131427359, null, false);
        // l tracks the id being looked up so the failure message can name the first missing view.
        int l = 2131230813;
        LinearLayout l1 = (LinearLayout) ViewBindings.findChildViewById(inflated, 2131230813);
        if (l1 != null) {
            l = 2131230869;
            TextView tv1 = (TextView) ViewBindings.findChildViewById(inflated, 2131230869);
            if (tv1 != null) {
                l = 2131230876;
                Button button = (Button) ViewBindings.findChildViewById(inflated, 2131230876);
                if (button != null) {
                    l = 2131230955;
                    // Both LinearLayouts must exist for the screen to be built, but neither is
                    // kept in the binding.
                    LinearLayout l2 = (LinearLayout) ViewBindings.findChildViewById(inflated, 2131230955);
                    if (l2 != null) {
                        l = 2131231088;
                        ImageView iv = (ImageView) ViewBindings.findChildViewById(inflated, 2131231088);
                        if (iv != null) {
                            l = 2131231513;
                            TextView tv2 = (TextView) ViewBindings.findChildViewById(inflated, 2131231513);
                            if (tv2 != null) {
                                FrameLayout fl = (FrameLayout) inflated;
                                this.binding = new ViewModelLazy(fl, tv1, button, iv, tv2);
                                this.setContentView((FrameLayout) this.getBinding().root);
                                FrameLayout root = (FrameLayout) this.getBinding().root;
                                ExceptionHelpers insetsListener = new ExceptionHelpers((byte) 21);
                                WeakHashMap viewMap = ViewCompatCache.viewMap;
                                // The insets listener goes on the root frame, and edge-to-edge was
                                // enabled before super.onCreate.
                                ViewCompat.setOnApplyWindowInsetsListener(root, insetsListener);
                                // icon by notice type
                                Notice currentNotice = this.notice;
                                NoticeType type = currentNotice != null ? currentNotice.type : null;
                                // A null type gives -1; any index other than 1 or 2 falls to the
                                // default icon.
                                int index = type == null ? -1 : NoticeSwitchMap.$SwitchMap$unnamed$NoticeType[type.ordinal()];
                                int resId;
                                switch (index) {
                                    case 1:
                                        resId = 2131165434;
                                        break;
                                    case 2:
                                        resId = 2131165436;
                                        break;
                                    default:
                                        resId = 2131165437;
                                }
                                ((ImageView) this.getBinding().iconView).setImageResource(resId);
                                ((TextView) this.getBinding().titleView).setText(this.notice != null && this.notice.title != null ? this.notice.title : "");
                                ((TextView) this.getBinding().bodyView).setText(this.notice != null && this.notice.body != null ? this.notice.body : "");
                                ((Button) this.getBinding().actionButton).setOnClickListener(new NoticeClickListener(this, noticeRepository, (byte) 4));
                                // Runs delayedTask after 5000 ms unless onPause removes it first.
                                this.getHandler().postDelayed(this.delayedTask, 5000L);
                                return;
                            }
                        }
                    }
                }
            }
        }
        Logger2.fail("Missing required view with ID: ".concat(inflated.getResources().getResourceName(l)));
    }

    @Override
    public final void onPause() {
        super.onPause();
        this.getHandler().removeCallbacks(this.delayedTask);
    }
}
