/*
 * A text watcher with two roles chosen by kind. Kind 0 serves the app list search: after each edit
 * it writes the text into the view model's filter and schedules a delayed message, restarting the
 * delay on every new edit. Any other kind targets a SearchView and, as the text changes, updates
 * its submit, voice and close buttons and remembers the last query text.
 */
package app.applist;

import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.Lifecycle;

import activity.HostActivity;
import fragment.FragmentHost;

public final class SearchTextWatcher implements TextWatcher
{

	public final int kind;
	public final Object target;

	public SearchTextWatcher(int kind, Object target)
	{
		this.kind = kind;
		this.target = target;
	}

	private void handleEditable(Editable editable) {
		switch (kind) {
		case 0:
		case 1:
			return;
		default:
			break;
		}
	}

	private void handleBeforeChange(int start, int count, int after, CharSequence text) {
		switch (kind) {
		case 0:
		case 1:
			return;
		default:
			break;
		}
	}

	private void handleChange(int start, int before, int count, CharSequence text) {
		switch (kind) {
		case 0:
		case 1:
			return;
		default:
			break;
		}
	}

	private void handleAfterChange(int start, int before, int count, CharSequence text) {
		switch (kind) {
		case 0:
		case 1:
			return;
		default:
			break;
		}
	}

	@Override
	public void beforeTextChanged(CharSequence text, int start, int count, int after) {
		handleBeforeChange(start, count, after, text);
	}

	@Override
	public void onTextChanged(CharSequence text, int start, int before, int count) {
		// Kind 0 reacts only once the edit is done, in afterTextChanged.
		switch (kind) {
			case 0:
				break;
			default: {
				SearchView searchView = (SearchView) this.target;
				// The new text is stored as the user query, and whether it is empty drives the
				// buttons below.
				boolean isEmpty = TextUtils.isEmpty(searchView.mUserQuery = searchView.mSearchSrcTextView.getText());
				searchView.updateSubmitButton(!isEmpty);
				boolean voiceEnabled = searchView.mVoiceButtonEnabled;
				int visibility = View.GONE;
				// The voice button shows only when voice is enabled, the view is expanded and the
				// query is empty, and in that case the go button is hidden.
				if (voiceEnabled && !searchView.mIconified && isEmpty) {
					searchView.mGoButton.setVisibility(View.GONE);
					visibility = View.VISIBLE;
				}
				searchView.mVoiceButton.setVisibility(visibility);
				searchView.updateCloseButton();
				searchView.updateSubmitArea();
				if (searchView.mOnQueryChangeListener != null && !TextUtils.equals(text, searchView.mOldQueryText)) {
					text.toString();
				}
				// Remembering the text lets the next call tell whether the query really changed.
				searchView.mOldQueryText = text.toString();
				break;
			}
		}
	}

	@Override
	public void afterTextChanged(Editable editable) {
		switch (kind) {
			case 0: {
				AppListFragment fragment = (AppListFragment)target;
				// An emptied query is applied only while the activity is resumed
				if (editable.length() == 0) {
					FragmentHost host = fragment.host;
					HostActivity activity = host == null ? null : host.activity;
					boolean shouldCancel;
					// A detached fragment, or one with no activity, counts as not resumed.
					if (activity == null) {
						shouldCancel = true;
					} else {
						// Any state below RESUMED, such as STARTED or CREATED, skips the empty
						// query.
						shouldCancel = activity.lifecycleRegistry.state.compareTo(Lifecycle.State.RESUMED) < 0;
					}
					if (shouldCancel) {
						return;
					}
				}
				// Wait until the input method has finished composing
				if (BaseInputConnection.getComposingSpanStart(editable) < 0) {
					// getComposingSpanStart returns -1 when there is no composing span, so edits
					// made mid-composition are skipped until the text is committed.
					String newText = editable.toString();
					AppListViewModel viewModel = fragment.viewModel;
					// The text goes into the shared filter at once, and only the message sent
					// below is delayed.
					viewModel.filter.text = newText;
					long delayMillis = 300;
					Handler handler = viewModel.uiHandler;
					if (delayMillis <= 0) {
						viewModel.reloadApps();
					} else {
						// Removing any pending message 1 before sending a new one leaves a single
						// message after rapid edits, sent 300 ms after the last edit.
						handler.removeMessages(1);
						handler.sendEmptyMessageDelayed(1, delayMillis);
					}
				}
				return;
			}
			default: {
				return;
			}
		}
	}
}
