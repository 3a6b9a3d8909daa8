package popup;

import android.content.Context;
import android.view.View;
import android.widget.PopupMenu;

/** Stand-in for the menu popup helper: shows a framework PopupMenu at its anchor. */
public final class PopupHelper {
    public View anchorView;
    public final PopupMenu popup;
    boolean showing;

    public PopupHelper(Context context, View anchor) {
        anchorView = anchor;
        popup = new PopupMenu(context, anchor);
        popup.setOnDismissListener(menu -> showing = false);
    }

    public boolean isShowing() {
        return showing;
    }

    // The framework popup places itself at the anchor, so the offsets are not used.
    public void showPopup(int x, int y, boolean useOffsets, boolean showTitle) {
        // Unlike the library helper, showTitle is ignored too.
        popup.show();
        showing = true;
    }
}
