// Stand-in for AppCompat's SearchView: the search menu item's action view, laid out in code.
package androidx.appcompat.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.CollapsibleActionView;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import app.applist.SearchTextWatcher;

public class SearchView extends LinearLayout implements CollapsibleActionView {
    public final EditText mSearchSrcTextView;
    public final ImageButton mGoButton;
    public final ImageButton mVoiceButton;
    private final ImageButton mCloseButton;
    private final LinearLayout mSubmitArea;
    public CharSequence mUserQuery;
    public CharSequence mOldQueryText;
    public Object mOnQueryChangeListener;
    public boolean mVoiceButtonEnabled;
    public boolean mIconified = true;

    public SearchView(Context context) {
        super(context);
        mSearchSrcTextView = new EditText(context);
        mSearchSrcTextView.setSingleLine();
        mSearchSrcTextView.setMinEms(10);
        mSearchSrcTextView.setHint(android.R.string.search_go);
        mSearchSrcTextView.setVisibility(GONE);
        addView(mSearchSrcTextView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mSubmitArea = new LinearLayout(context);
        mSubmitArea.setVisibility(GONE);
        addView(mSubmitArea);
        mGoButton = button(mSubmitArea, android.R.drawable.ic_menu_send);
        mVoiceButton = button(mSubmitArea, android.R.drawable.ic_btn_speak_now);
        mCloseButton = button(this, android.R.drawable.ic_menu_close_clear_cancel);
        // Go only closes the keyboard: the list already follows the text as it is typed.
        mGoButton.setOnClickListener(v -> ((InputMethodManager) context.getSystemService(
                Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getWindowToken(), 0));
        // Only clears the text; AppCompat also shows the keyboard, or with empty text may iconify
        // the view.
        mCloseButton.setOnClickListener(v -> mSearchSrcTextView.setText(""));
        mSearchSrcTextView.addTextChangedListener(new SearchTextWatcher(1, this));
    }

    private static ImageButton button(LinearLayout parent, int drawable) {
        ImageButton button = new ImageButton(parent.getContext());
        button.setImageResource(drawable);
        button.setVisibility(GONE);
        parent.addView(button);
        return button;
    }

    public void updateSubmitButton(boolean hasText) {
        // Ignores focus and the submit-enabled flag, which AppCompat also requires.
        mGoButton.setVisibility(hasText && !mIconified ? VISIBLE : GONE);
    }

    public void updateCloseButton() {
        // AppCompat also shows it with empty text when iconified by default and not expanded as an
        // action view.
        mCloseButton.setVisibility(TextUtils.isEmpty(mSearchSrcTextView.getText()) ? GONE : VISIBLE);
    }

    public void updateSubmitArea() {
        mSubmitArea.setVisibility(mGoButton.getVisibility() == VISIBLE
                || mVoiceButton.getVisibility() == VISIBLE ? VISIBLE : GONE);
    }

    @Override
    public void onActionViewExpanded() {
        mIconified = false;
        mSearchSrcTextView.setVisibility(VISIBLE);
        mSearchSrcTextView.requestFocus();
    }

    @Override
    public void onActionViewCollapsed() {
        mSearchSrcTextView.setText("");
        mIconified = true;
        mSearchSrcTextView.setVisibility(GONE);
    }
}
