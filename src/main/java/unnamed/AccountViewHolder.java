/*
 * Caches the four child views of one account row: avatar, name, status and delete button. Each is
 * looked up by id once, when the holder is created, so later binding needs no further lookups.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ru.ixsarix.rodnayasvyaz3.R;

public final class AccountViewHolder extends BaseViewHolder {
    public final ImageView avatarView;

    public final TextView nameView;

    public final TextView statusView;

    public final ImageView deleteButton;

    public AccountViewHolder(View view) {
        super(view);
        View avatar = view.findViewById(R.id.account_avatar);
        // getClass() throws NullPointerException if the row layout lacks the id, so a wrong layout
        // fails here rather than when the row is bound.
        avatar.getClass();
        this.avatarView = (ImageView) avatar;
        View name = view.findViewById(R.id.account_name);
        name.getClass();
        this.nameView = (TextView) name;
        View status = view.findViewById(R.id.account_status);
        status.getClass();
        this.statusView = (TextView) status;
        View delete = view.findViewById(R.id.button_delete);
        delete.getClass();
        this.deleteButton = (ImageView) delete;
    }
}
