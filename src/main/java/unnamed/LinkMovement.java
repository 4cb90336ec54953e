/*
 * Intercepts link taps in a TextView: on finger up it finds the URL span under the touch and
 * passes it to the listener, otherwise it falls back to LinkMovementMethod.
 */
package unnamed;

import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/** Link taps in a text go to the listener instead of the default handling. */
public final class LinkMovement extends LinkMovementMethod {
    public final LinkClickListener listener;

    public LinkMovement(LinkClickListener listener) { this.listener = listener; }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && widget.getLayout() != null) {
            // Converts touch coordinates to layout space by removing padding and adding scroll,
            // e.g. x 120 with padding 16 and scroll 0 gives 104.
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            int line = widget.getLayout().getLineForVertical(y);
            int offset = widget.getLayout().getOffsetForHorizontal(line, x);
            URLSpan[] links = buffer.getSpans(offset, offset, URLSpan.class);
            // Only the first span at the offset is used, and returning true consumes the event so
            // the default handling does not run.
            if (links.length > 0) {
                listener.onLink(links[0].getURL());
                return true;
            }
        }
        return super.onTouchEvent(widget, buffer, event);
    }
}
