/*
 * Runs one contextual action mode shown in the host's ActionBarContextView, its o field. Title,
 * subtitle, custom view and title-optional calls pass straight to that view. The menu built in the
 * constructor reports item clicks and menu changes back here through its e field. Clicks reach the
 * callback's listener, menu changes re-run onPrepareActionMode and show the overflow, and a() ends
 * the mode. The mode counts as live only while the host's r field refers to this wrapper, so a()
 * and h() do nothing once it has finished or been replaced.
 */
package unnamed;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class ActionModeWrapper extends h2 implements no0 {
   /**
    * Held weakly so the wrapper does not keep a custom view alive; c() returns null if none was
    * set or it has been collected.
    */
   public WeakReference customViewRef;
   public final ct1 actionBarHost;
   public final Context context;
   public ActionModeCallback callback;
   public final po0 menu;

   public ActionModeWrapper(ct1 actionBarHost, Context context, ActionModeCallback callback) {
      this.actionBarHost = actionBarHost;
      this.context = context;
      this.callback = callback;
      po0 builder = new po0(context);
      builder.l = true;
      this.menu = builder;
      this.menu.e = this;
   }

   @Override
   public final void a() {
      ct1 host = this.actionBarHost;
      if (host.r == this) {
         // When the host's y flag is set, onDestroyActionMode is not called now; this wrapper and
         // its callback are parked in the host's s and t fields instead.
         if (host.y) {
            host.s = this;
            host.t = this.callback;
         } else {
            ActionModeCallback cb = this.callback;
            cb.onDestroyActionMode(this);
         }

         // Clearing the callback makes b() return false and k() do nothing afterwards. h() never
         // reaches the null callback because r is cleared just below.
         this.callback = null;
         host.c0(false);
         ActionBarContextView view = host.o;
         view.closeMode();

         host.l.setHideOnContentScrollEnabled(host.D);
         host.r = null;
      }
   }

   @Override
   public final boolean b(po0 menu, MenuItem item) {
      ActionModeCallback cb = this.callback;
      return cb != null ? ((ModeCallback)cb.listener).onActionItemClicked(this, item) : false;
   }

   @Override
   public final View c() {
      Reference ref = this.customViewRef;
      return ref != null ? (View)ref.get() : null;
   }

   @Override
   public final po0 d() {
      return this.menu;
   }

   @Override
   public final MenuInflater e() {
      return new SupportMenuInflater(this.context);
   }

   @Override
   public final CharSequence f() {
      return this.actionBarHost.o.getSubtitle();
   }

   @Override
   public final CharSequence g() {
      return this.actionBarHost.o.getTitle();
   }

   @Override
   public final void h() {
      ct1 host = this.actionBarHost;
      if (host.r == this) {
         po0 builder = this.menu;
         builder.y();

         try {
            ActionModeCallback cb = this.callback;
            cb.onPrepareActionMode(this, builder);
         } finally {
            // x() runs even if onPrepareActionMode throws, closing the y() call made before it.
            builder.x();
         }

      }
   }

   @Override
   public final boolean i() {
      return this.actionBarHost.o.isTitleOptional();
   }

   @Override
   public final void j(View view) {
      this.actionBarHost.o.setCustomView(view);
      WeakReference ref = new WeakReference<>(view);
      this.customViewRef = ref;
   }

   @Override
   public final void k(po0 menu) {
      if (this.callback != null) {
         this.h();
         this.actionBarHost.o.showOverflowMenu();

      }
   }

   @Override
   public final void l(int resId) {
      this.m(this.actionBarHost.j.getResources().getString(resId));
   }

   @Override
   public final void m(CharSequence subtitle) {
      this.actionBarHost.o.setSubtitle(subtitle);
   }

   @Override
   public final void n(int resId) {
      this.o(this.actionBarHost.j.getResources().getString(resId));
   }

   @Override
   public final void o(CharSequence title) {
      this.actionBarHost.o.setTitle(title);
   }

   @Override
   public final void p(boolean titleOptional) {
      this.b = titleOptional;
      this.actionBarHost.o.setTitleOptional(titleOptional);
   }
}
