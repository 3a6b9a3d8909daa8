/*
 * Shows a popup menu for an app row on a long click. The menu is built from the fragment's context
 * and view model together with the row's entry and selected flag.
 */
package app.applist;

import android.view.View;

import callback.TaggedCallback;
import menu.AppPopupMenu;
import popup.PopupHelper;

public final class AppLongClickListener implements View.OnLongClickListener {
	public final AppViewHolder anchor;
	
	public final TaggedCallback host;

	public final AppEntry entry;

	public final boolean selected;

	public AppLongClickListener(AppViewHolder anchor, TaggedCallback host, AppEntry entry, boolean selected)
	{
		this.anchor = anchor;
		this.host = host;
		this.entry = entry;
		this.selected = selected;
	}

	@Override
	public final boolean onLongClick(View view) {
		// The popup is anchored to the holder's current item view rather than to the view passed
		// in.
		view = anchor.itemView;

		AppListFragment fragment = (AppListFragment)host.target;

		PopupHelper popupHelper = new AppPopupMenu(fragment.requireContext(),
			view,
			fragment.viewModel,
			entry,
			selected).popupMenu.popupHelper;

		if (!popupHelper.isShowing()) {
			// Showing the popup without an anchor view throws instead of placing it.
			if (popupHelper.anchorView == null) {
				throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
			}
			popupHelper.showPopup(0, 0, false, false);
		}
		// Returning true consumes the long click.
		return true;
	}
}
