/*
 * Adapts one of six list kinds, fixed by the constructor used and kept in viewType. Kind 0 shows
 * calls with contact name and photo, 1 notices, 2 contacts, 3 calls without contact lookup, 4
 * service menu entries, and any other value, which is 5 from its constructor, FAQ entries.
 * getItemCount, onCreateViewHolder and onBindViewHolder each switch on that stored kind, so a
 * kind's holder class, layout and binding branch must stay in step. The fields host, items and
 * listener are untyped and hold different objects per kind. Each branch casts them to what its
 * constructor stored.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public final class MultiTypeAdapter extends CallListAdapter {
    /**
     * Set once by the constructor and read by every override to pick the list kind.
     */
    public final byte viewType;
    /**
     * A Context for every kind except 1, where it is the NoticeStore that supplies the rows.
     */
    public final Object host;
    /**
     * The row list for every kind except 1, where it holds the UiActionHandler instead.
     */
    public final Object items;
    /**
     * The kind-specific callback. The binders hand the adapter itself to click listeners rather
     * than reading this field.
     */
    public final Object listener;

    @Override
    public final int getItemCount() {
        // Kind 1 counts the store's notices through host, because for that kind items is not a
        // list.
        byte viewType = this.viewType;
        Object items = this.items;
        switch (viewType) {
            case 0:
                return ((Collection)items).size();
            case 1:
                return ((NoticeStore)host).notices.size();
            case 2:
            case 3:
            case 4:
            case 5:
                return ((List)items).size();
            default:
                return ((List)items).size();
        }
    }

    @Override
    public final long getItemId(int position) {
        // Every kind returns the position as the id, so an item's id changes whenever it moves in
        // the list.
        switch (viewType) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            default:
                return position;
        }
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        // Each branch casts holder, host and items to the types its constructor stored; a mismatch
        // throws ClassCastException.
        byte viewType = this.viewType;
        Object items = this.items;
        int index = 0;
        Object host = this.host;
        switch (viewType) {
            case 0:
                ItemViewHolder2 callHolder = (ItemViewHolder2)holder;
                Context context0 = (Context)host;

                ImageView imageView0 = callHolder.iconStatus;
                List list0 = (List)items;
                // A null lookup ends the bind early, leaving the holder's views as they were last
                // bound.
                CallInfo item0 = (CallInfo)ListUtils.getOrNull(position, list0);
                if(item0 == null) {
                    return;
                }
                CallStatus status0 = item0.status;

                // Each kind passes its item and its own byte tag to ItemClickListener: 0 here,
                // then 5, 6, 7, 9 and 10 in the other branches.
                callHolder.itemView.setOnClickListener(new ItemClickListener(this, item0, (byte)0));

                String name = CrashLoggingApplication.TAG;
                ContactStore core0 = CoreHelper.getInstance().getContactStore();
                ContactInfo info = core0.findContact(item0);
                // The default avatar is set first, so a recycled view does not keep an earlier
                // row's photo when this contact has none.
                callHolder.iconSecondary.setImageResource(R.drawable.ic_default_avatar);
                // The decoded photo is cached on the ContactInfo, so later binds of that contact
                // skip decoding. A failed decode stores null, which makes the next bind try again.
                if(info != null) {
                    Bitmap photoBitmap0 = info.photoBitmap;
                    if(photoBitmap0 == null) {
                        // A non-empty photo string is parsed as a URI; otherwise the file
                        // photo/<uid>.jpg under the app's data directory is decoded.
                        if(info.photo.length() > 0) {
                            Object imageSettings0 = ImageSettings.current;
                            Uri uri0 = Uri.parse(info.photo);
                            photoBitmap0 = CharUtils.decodeUri(context0, uri0);
                        }
                        else {
                            File file1 = new File(context0.getDataDir(), "photo");
                            File file2 = new File(file1, Strings.concat(info.uid, ".jpg"));
                            Object imageSettings1 = ImageSettings.current;
                            photoBitmap0 = CharUtils.decodeFile(file2);
                        }
                        info.photoBitmap = photoBitmap0;
                    }

                    // With no bitmap, iconSecondary shows the default avatar.
                    if(photoBitmap0 != null) {
                        callHolder.iconSecondary.setImageBitmap(photoBitmap0);
                    }
                }

                int resId = CallConstants.NONE;
                String number = ResultUtils.formatNumber(item0.remote);
                TextView subtitleText0 = callHolder.subtitleText;
                String displayName0 = info == null ? null : info.displayName;
                // With no contact, or an empty display name, the subtitle falls back to the
                // formatted remote number.
                if(displayName0 == null) {
                    displayName0 = "";
                }
                subtitleText0.setText((displayName0.length() == 0 ? number : displayName0));

                TextView timeText0 = callHolder.timeText;
                String source0 = item0.source;
                // The time view shows the call's source, or the formatted number when the source
                // is empty.
                timeText0.setText((source0.length() == 0 ? number : source0));
                // The primary icon stays visible only while the call has not been uploaded.
                callHolder.iconPrimary.setVisibility((item0.isUploaded ? View.GONE : View.VISIBLE));

                Resources res0 = context0.getResources();
                CallDirection direction0 = item0.direction;

                // Direction ordinals 1 and 2 have their own drawables; ordinal 0 and any other
                // share the default one.
                switch (direction0.ordinal()) {
                    case 1:
                        resId = 2131165327;
                        break;
                    case 2:
                        resId = 2131165325;
                        break;
                    default:
                        resId = 2131165326;
                }

                Resources.Theme theme0 = context0.getTheme();
                ThreadLocal threadLocal0 = ResourceUtil.tempValue;
                Drawable drawable0 = res0.getDrawable(resId, theme0);
                // The status tint is applied only when the direction drawable resolved. Otherwise
                // the icon keeps its previous drawable and tint.
                if(drawable0 != null) {
                    imageView0.setImageDrawable(drawable0);
                    // CallStatusMappings.status turns a status ordinal into a group: group 1 gets
                    // one color and every other group gets the second.
                    switch (CallStatusMappings.status[status0.ordinal()]) {
                        case 1:
                            resId = 2131034234;
                            break;
                        default:
                            resId = 2131035099;
                            break;
                    }

                    ColorStateList color6 = ColorResources.getColorStateList(context0, resId);
                    if(color6 != null) {
                        imageView0.setImageTintList(color6);
                    }
                }

                // Status ordinals without a string here, such as 0 and 5, fall back to the enum's
                // toString for the title.
                switch (status0.ordinal()) {
                    case 1: {
                        resId = 2131886321;
                        break;
                    }
                    case 2: {
                        resId = 2131886322;
                        break;
                    }
                    case 3: {
                        resId = 2131886320;
                        break;
                    }
                    case 4: {
                        resId = 2131886319;
                        break;
                    }
                    case 25: {
                        resId = 2131886323;
                        break;
                    }
                    case 6: {
                        resId = 2131886324;
                        break;
                    }
                    case 17: {
                        resId = 2131886325;
                        break;
                    }
                    case 7: {
                        resId = 2131886318;
                        break;
                    }
                    default: {
                        resId = 0;
                    }
                }

                String text0 = (resId == 0 ? status0.toString() : context0.getString(resId));
                callHolder.titleText.setText(text0);

                // In this layout the date goes to durationText and the duration to statusText.
                callHolder.durationText.setText(CallNameFormatter.formatDate(new Date(item0.startedAt)));
                int duration0 = item0.duration;
                // Shown as duration/60 and duration%60, each padded to two digits: 125 gives
                // "02:05", 6000 gives "100:00", and 0 leaves the view empty. Locale.ROOT keeps the
                // digits independent of the device locale.
                callHolder.statusText.setText((duration0 == 0 ? "" : String.format(Locale.ROOT, "%02d:%02d", Arrays.copyOf(new Object[]{duration0 / 60, duration0 % 60}, 2))));
                return;
            case 1:
                ItemViewHolder1 noticeHolder = (ItemViewHolder1)holder;
                TextView bodyText = noticeHolder.bodyText;
                // Notices come from the store held in host, not from items.
                Notice notice = (Notice)ListUtils.getOrNull(position, ((NoticeStore)host).notices);
                if(notice == null) {
                    return;
                }
                String body = notice.body;
                noticeHolder.itemView.setOnClickListener(new ItemClickListener(this, notice, (byte)5));
                // The read flag picks the primary icon. The type ordinal then picks the secondary
                // icon, with ordinals 1 and 2 distinct and all others sharing the default.
                noticeHolder.iconPrimary.setImageResource((notice.read ? 2131165469 : 2131165472));

                switch (notice.type.ordinal()) {
                    case 1: {
                        resId = 2131165434;
                        break;
                    }
                    case 2: {
                        resId = 2131165436;
                        break;
                    }
                    default: {
                        resId = 2131165437;
                    }
                }

                noticeHolder.titleText.setText(notice.title);
                bodyText.setText(body);
                if(StringParser.startsWith(body, "https://", false)) {
                    Linkify.addLinks(bodyText, 1);
                    bodyText.setMovementMethod(new LinkMovement(new LinkClickListener(this, noticeHolder, (byte)6)));
                }
                noticeHolder.iconSecondary.setImageResource(resId);
                noticeHolder.timeText.setText(CallNameFormatter.formatDate(notice.createDate));
                return;
            case 2:
                ItemViewHolder0 contactHolder = (ItemViewHolder0)holder;
                ContactInfo contact = (ContactInfo)ListUtils.getOrNull(position, (List)items);
                if(contact == null) {
                    return;
                }
                contactHolder.itemView.setOnClickListener(new ItemClickListener(this, contact, (byte)6));

                Context context = (Context)host;
                // The avatar view changes only when loadAvatar returns a bitmap; otherwise it
                // keeps whatever it showed before.
                Bitmap bitmap0 = AvatarLoader.loadAvatar(contact, context);
                if(bitmap0 != null) {
                    contactHolder.avatar.setImageBitmap(bitmap0);
                }

                contactHolder.nameText.setText(contact.displayName);
                return;
            case 3:
                ItemViewHolder4 historyHolder = (ItemViewHolder4)holder;
                Context context2 = (Context)host;

                ImageView imageView1 = historyHolder.iconPrimary;
                List list1 = (List)items;
                // Renders a call like kind 0, but with no contact lookup or number and with the
                // icon roles swapped. Here iconSecondary follows the upload flag and iconPrimary
                // gets the direction drawable.
                CallInfo item2 = (CallInfo)ListUtils.getOrNull(position, list1);
                if(item2 == null) {
                    return;
                }
                CallStatus status1 = item2.status;

                historyHolder.itemView.setOnClickListener(new ItemClickListener(this, item2, (byte)7));

                historyHolder.iconSecondary.setVisibility((item2.isUploaded ? View.GONE : View.VISIBLE));

                Resources res1 = context2.getResources();
                CallDirection direction1 = item2.direction;

                switch (direction1.ordinal()) {
                    case 1:
                        resId = 2131165327;
                        break;
                    case 2:
                        resId = 2131165325;
                        break;
                    default:
                        resId = 2131165326;
                }

                Resources.Theme theme1 = context2.getTheme();
                ThreadLocal threadLocal1 = ResourceUtil.tempValue;
                Drawable drawable1 = res1.getDrawable(resId, theme1);
                if(drawable1 != null) {
                    imageView1.setImageDrawable(drawable1);
                    switch (CallStatusMappings.status[status1.ordinal()]) {
                        case 1:
                            resId = 2131034234;
                            break;
                        default:
                            resId = 2131035099;
                            break;
                    }

                    ColorStateList color9 = ColorResources.getColorStateList(context2, resId);
                    if(color9 != null) {
                        imageView1.setImageTintList(color9);
                    }
                }

                // This branch has fewer status strings than kind 0: ordinals 1, 2 and 3 fall back
                // to toString here.
                switch (status1.ordinal()) {
                    case 4: {
                        resId = 2131886319;
                        break;
                    }
                    case 25: {
                        resId = 2131886323;
                        break;
                    }
                    case 7: {
                        resId = 2131886318;
                        break;
                    }
                    case 6: {
                        resId = 2131886324;
                        break;
                    }
                    case 17: {
                        resId = 2131886325;
                        break;
                    }
                    default: {
                        resId = 0;
                    }
                }

                String text1 = (resId == 0 ? status1.toString() : context2.getString(resId));
                historyHolder.titleText.setText(text1);
                // Unlike kind 0, the date goes to timeText and the duration, in the same mm:ss
                // form, to durationText.
                historyHolder.timeText.setText(CallNameFormatter.formatDate(new Date(item2.startedAt)));
                int duration1 = item2.duration;
                historyHolder.durationText.setText((duration1 == 0 ? "" : String.format(Locale.ROOT, "%02d:%02d", Arrays.copyOf(new Object[]{duration1 / 60, duration1 % 60}, 2))));
                return;
            case 4:
                ItemViewHolder5 menuHolder = (ItemViewHolder5)holder;
                List list2 = (List)items;
                // This branch uses list.get directly, so an out-of-range position throws instead
                // of skipping the bind.
                ServiceItem item3 = (ServiceItem)list2.get(position);

                menuHolder.itemView.setOnClickListener(new ItemClickListener(this, item3, (byte)9));
                menuHolder.icon.setImageResource(item3.iconRes);
                TextView titleText1 = menuHolder.titleText;
                Context context3 = (Context)host;
                titleText1.setText(context3.getString(item3.titleRes));

                TextView detailText = menuHolder.detailText;
                // index starts as 0 (View.VISIBLE) and becomes 8 (View.GONE) when detailRes is not
                // positive, meaning there is no detail string.
                if (item3.detailRes <= 0) {
                    index = 8;
                }

                detailText.setVisibility(index);
                TextView detailText2 = menuHolder.detailText;
                // Reading the visibility back means getString is called only for a positive
                // detailRes.
                if (detailText2.getVisibility() == 0) {
                    detailText2.setText(context3.getString(item3.detailRes));
                }

                return;
            default:
                ItemViewHolder3 faqHolder = (ItemViewHolder3)holder;
                Context context4 = (Context)host;

                TextView detailTextView1 = faqHolder.subtitle;
                TextView detailTextView2 = faqHolder.title;
                List list3 = (List)items;
                FaqItem item4 = (FaqItem)ListUtils.getOrNull(position, list3);
                if(item4 == null) {
                    return;
                }
                String subtitle = item4.subtitle;
                detailTextView2.setText(item4.title);

                // Title taps go to ClickListener with the holder and tag 12, not to the adapter.
                detailTextView2.setOnClickListener(new ClickListener(faqHolder, (byte)12));
                List list4 = item4.actions;
                Iterator iterator = list4.iterator();
                // All three action views are hidden first, so a view recycled from a row with more
                // actions keeps no stale entries.
                faqHolder.detailOne.setVisibility(View.GONE);
                faqHolder.detailTwo.setVisibility(View.GONE);
                faqHolder.detailThree.setVisibility(View.GONE);
                int index2 = 0;
                // This walk only ever makes action views visible. An action whose ordinal has no
                // string leaves its view hidden.
                while(iterator.hasNext()) {
                    Object item5 = iterator.next();
                    int nextIndex = index2 + 1;
                    // The counter goes negative only after int overflow. Kotlin's
                    // throwIndexOverflow reports that by throwing, so the throw null is never
                    // reached.
                    if(index2 < 0) {
                        kotlin.collections.CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    FaqAction faqAction = (FaqAction)item5;
                    // Only the first three actions have a view to show them in.
                    TextView detailTextView3 = (index2 == 0 ? faqHolder.detailOne : (index2 == 1 ? faqHolder.detailTwo : (index2 == 2 ? faqHolder.detailThree : null)));
                    if(detailTextView3 != null) {
                        // Only ordinals 1 and 2 map to a string resource.
                        switch (faqAction.ordinal()) {
                            case 1: {
                                resId = 2131886502;
                                break;
                            }
                            case 2: {
                                resId = 2131886503;
                                break;
                            }
                            default: {
                                resId = 0;
                            }
                        }

                        if(resId != 0) {
                            detailTextView3.setText(context4.getString(resId));
                            detailTextView3.setVisibility(View.VISIBLE);
                            // Each shown action gets its own listener, carrying that action and
                            // tag 10.
                            detailTextView3.setOnClickListener(new ItemClickListener(this, item5, (byte)10));
                        }
                    }

                    index2 = nextIndex;
                }

                // An empty subtitle hides its view; the text is still set either way.
                detailTextView1.setVisibility((subtitle.length() == 0 ? View.GONE : View.VISIBLE));
                detailTextView1.setText(subtitle);
            }
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Switches on the stored kind and ignores the viewType argument, so every row of one
        // adapter gets the same holder class. Each case's holder type must match the cast in the
        // matching onBindViewHolder branch.
        switch (this.viewType) {
            case 0: {
                View view_item = LayoutInflater.from(parent.getContext()).inflate(R.layout.call_list_item2, parent, false);
                // Objects.requireNonNull throws NullPointerException if the inflater returns no
                // view.
                return new ItemViewHolder2(Objects.requireNonNull(view_item));
            }
            case 1: {
                View view_item2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.notice_item1, parent, false);
                return new ItemViewHolder1(Objects.requireNonNull(view_item2));
            }
            case 2: {
                View view_item3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.contact_list_item0, parent, false);
                return new ItemViewHolder0(Objects.requireNonNull(view_item3));
            }
            case 3: {
                View view_item4 = LayoutInflater.from(parent.getContext()).inflate(R.layout.call_list_item4, parent, false);
                return new ItemViewHolder4(Objects.requireNonNull(view_item4));
            }
            case 4: {
                View view_item5 = LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_list_item5, parent, false);
                return new ItemViewHolder5(Objects.requireNonNull(view_item5));
            }
            default: {
                View view_item6 = LayoutInflater.from(parent.getContext()).inflate(R.layout.faq_list_item3, parent, false);
                return new ItemViewHolder3(Objects.requireNonNull(view_item6));
            }
        }
    }

    /**
     * Kind 1: host is the NoticeStore and items is the UiActionHandler. The context is
     * null-checked through getClass but not stored.
     */
    public MultiTypeAdapter(Context context, NoticeStore store, UiActionHandler listener, ErrorListener errorListener) {
        super();
        this.viewType = 1;
        context.getClass();
        store.getClass();
        this.host = store;
        this.items = listener;
        this.listener = errorListener;
    }

    /**
     * Kind 2, contacts. The getClass calls throw NullPointerException for a null context or list.
     */
    public MultiTypeAdapter(Context context, ArrayList list, ItemCallback listener) {
        super();
        this.viewType = 2;
        context.getClass();
        list.getClass();
        this.host = context;
        this.items = list;
        this.listener = listener;
    }

    /**
     * Kind 3, calls without contact lookup. Only the list is null-checked here.
     */
    public MultiTypeAdapter(Context context, ArrayList list, ItemCallback2 listener) {
        super();
        this.viewType = 3;
        list.getClass();
        this.host = context;
        this.items = list;
        this.listener = listener;
    }

    /**
     * Kind 4, service menu entries. A caller holding a List-typed reference reaches this overload.
     */
    public MultiTypeAdapter(Context context, List list, UiActionHandler listener) {
        super();
        this.viewType = 4;
        context.getClass();
        list.getClass();
        this.host = context;
        this.items = list;
        this.listener = listener;
    }

    /**
     * Kind 0, calls with contact name, photo and number.
     */
    public MultiTypeAdapter(Context context, List list, CallItemListener listener) {
        super();
        this.viewType = 0;
        context.getClass();
        list.getClass();
        this.host = context;
        this.items = list;
        this.listener = listener;
    }

    /**
     * Kind 5, bound by the FAQ default branch. It takes the same Context and UiActionHandler as
     * kind 4, so passing a reference of static type ArrayList chooses this overload over kind 4's
     * List one.
     */
    public MultiTypeAdapter(Context context, ArrayList list, UiActionHandler listener) {
        super();
        this.viewType = 5;
        context.getClass();
        list.getClass();
        this.host = context;
        this.items = list;
        this.listener = listener;
    }
}
