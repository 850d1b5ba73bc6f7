/*
 * Opens a PromptDialog with this listener as its callback; when the dialog calls onSearch, the
 * keyword goes to SearchResultActivity as an intent extra.
 */
package org.velvatra.ui;

import android.content.Intent;
import android.view.View;

import com.file.manager.activity.AppActivity;
import com.file.manager.activity.SearchResultActivity;

/**
 * The search icon: asks for a keyword, then opens the search results for it.
 */
public class AppSearchClickListener implements View.OnClickListener, SearchCallback {
    final AppActivity activity;

    public AppSearchClickListener(AppActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onClick(View view) {
        PromptDialog dialog = new PromptDialog();
        dialog.setCallback(this);
        dialog.show(activity.getFragmentManager(), "");
    }

    @Override
    public void onSearch(String key) {
        Intent intent = new Intent(activity, SearchResultActivity.class);
        intent.putExtra(IntentExtras.EXTRA_KEYWORD, key);
        // The app activity is not finished, so it stays below the results screen.
        activity.startActivity(intent);
    }
}
