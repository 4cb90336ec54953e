/*
 * Binds one of two lists into view holders, with the mode chosen by the type set in the
 * constructor. Type 0 shows cards with their key, label, lock state and a delete button; type 1
 * shows call records with a direction icon, status text, date and duration. The extra field holds
 * the card listener for type 0 and the Context for type 1, which onBindViewHolder uses for
 * resources, theme and strings. Both modes count items by list size and use the position as the
 * item id.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class CallAdapter extends CallListAdapter {
    public final byte type;
    public final Object extra;
    public final List items;
    public CallItemHandler handler;

    /**
     * Card-list mode (type 0). The getClass calls throw NullPointerException at once for a null
     * context or list; handler stays unset in this mode.
     */
    public CallAdapter(Context context, ArrayList arrayList, CardListListener listener) {
        this.type = 0;
        context.getClass();
        arrayList.getClass();
        this.items = arrayList;
        this.extra = listener;
    }

    /**
     * Call-history mode (type 1); the context is kept in extra so binding can reach resources, the
     * theme and strings.
     */
    public CallAdapter(Context context, ArrayList arrayList, CallItemHandler handler) {
        this.type = 1;
        this.handler = handler;
        context.getClass();
        arrayList.getClass();
        this.extra = context;
        this.items = arrayList;
    }

    @Override
    public final int getItemCount() {
        switch (this.type) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final long getItemId(int i) {
        switch (this.type) {
            case 0:
                return i;
            default:
                return i;
        }
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder viewHolder, int i) {
        List list = this.items;
        switch (this.type) {
            case 0:
                AccountViewHolder accountHolder = (AccountViewHolder) viewHolder;
                TextView statusView = accountHolder.statusView;
                // When ListUtil.getOrNull yields null, nothing is bound and the row keeps its
                // previous contents.
                Card card = (Card) ListUtil.getOrNull(i, list);
                if (card != null) {
                    String key = card.key;
                    accountHolder.deleteButton.setOnClickListener(new ItemClickListener(this, card, (byte) 3));
                    accountHolder.avatarView.setImageResource(card.locked ? 2131165401 : 2131165418);
                    // The status line shows only for a non-empty label. In that case the label
                    // becomes the name and the key moves to the status line; otherwise the key
                    // alone is shown as the name.
                    statusView.setVisibility(card.label.length() > 0 ? 0 : 8);
                    if (statusView.getVisibility() == 0) {
                        accountHolder.nameView.setText(card.label);
                        statusView.setText(key);
                        return;
                    } else {
                        accountHolder.nameView.setText(key);
                        return;
                    }
                }
                return;
            default:
                CallViewHolder holder = (CallViewHolder) viewHolder;
                Context context = (Context) this.extra;
                ImageView iconView = holder.iconView;
                CallInfo callRecord = (CallInfo) ListUtil.getOrNull(i, list);
                if (callRecord != null) {
                    CallStatus status = callRecord.status;
                    // The lambda captures this record, and handler is read at the moment of the
                    // click.
                    holder.itemView.setOnClickListener(v -> handler.invoke(callRecord));
                    // The unread mark shows only for records that are not yet uploaded.
                    holder.unreadMark.setVisibility(!callRecord.isUploaded ? 0 : 8);
                    Resources resources = context.getResources();
                    int ordinal = callRecord.direction.ordinal();
                    // Direction ordinals 1 and 2 each get their own icon; every other direction
                    // shares a third.
                    int iconRes = ordinal != 1 ? ordinal != 2 ? 2131165326 : 2131165325 : 2131165327;
                    Resources.Theme theme = context.getTheme();
                    ThreadLocal tempValue = ResourceUtil.tempValue;
                    Drawable drawable = resources.getDrawable(iconRes, theme);
                    // Icon and tint are set only when the drawable resolves. The tint uses one
                    // color when CallStatusMappings maps the status to 1 and another for every
                    // other value.
                    if (drawable != null) {
                        iconView.setImageDrawable(drawable);
                        int colorRes;
                        switch (CallStatusMappings.status[status.ordinal()]) {
                            case 1:
                                colorRes = 2131034234;
                                break;
                            default:
                                colorRes = 2131035099;
                                break;
                        }
                        ColorStateList tint = ColorResources.getColorStateList(context, colorRes);
                        if (tint != null) {
                            iconView.setImageTintList(tint);
                        }
                    }
                    // Five status ordinals have localized text; any other status leaves textRes at
                    // 0 and falls back to the enum's toString.
                    int textRes = 0;
                    int statusOrdinal = status.ordinal();
                    if (statusOrdinal == 4) {
                        textRes = 2131886319;
                    } else if (statusOrdinal == 17) {
                        textRes = 2131886325;
                    } else if (statusOrdinal == 25) {
                        textRes = 2131886323;
                    } else if (statusOrdinal == 6) {
                        textRes = 2131886324;
                    } else if (statusOrdinal == 7) {
                        textRes = 2131886318;
                    }
                    holder.statusView.setText(textRes == 0 ? status.toString() : context.getString(textRes));
                    holder.dateView.setText(CallNameFormatter.formatDate(new Date(callRecord.startedAt)));
                    int duration = callRecord.duration;
                    // A zero duration shows an empty field. Otherwise seconds become
                    // minutes:seconds with at least two digits each, e.g. 125 gives 02:05 and 6000
                    // gives 100:00.
                    holder.durationView.setText(duration == 0 ? "" : String.format(Locale.ROOT, "%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(duration / 60), Integer.valueOf(duration % 60)}, 2)));
                    return;
                }
                return;
        }
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        switch (this.type) {
            case 0:
                // The view is inflated without attaching it to parent, and the new holder wraps
                // it.
                View inflate = LayoutInflater.from(parent.getContext()).inflate(2131427367, parent, false);
                inflate.getClass();
                return new AccountViewHolder(inflate);
            default:
                View inflated = LayoutInflater.from(parent.getContext()).inflate(2131427365, parent, false);
                inflated.getClass();
                return new CallViewHolder(inflated);
        }
    }
}
