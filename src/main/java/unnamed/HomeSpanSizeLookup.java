/*
 * Every tile takes one span except the last, which fills the rest of an incomplete row.
 */
package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;
import ru.ixsarix.rodnayasvyaz3.ui.home.HomeFragment;

/** Home suggestion grid: a last tile left alone in its row takes the whole row. */
public final class HomeSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final HomeFragment fragment;
    public final GridLayoutManager layoutManager;

    public HomeSpanSizeLookup(HomeFragment fragment, GridLayoutManager layoutManager) {
        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }

    @Override
    public int getSpanSize(int position) {
        int count = fragment.listAdapter.getItemCount(), spans = layoutManager.getSpanCount();
        // E.g. 8 tiles on 3 spans: 8 % 3 is 2, so the last tile gets 3 - 7 % 3 = 2 spans; a full
        // last row keeps 1.
        return position == count - 1 && count % spans != 0 ? spans - (count - 1) % spans : 1;
    }
}
