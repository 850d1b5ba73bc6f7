/*
 * Acts both as the search button's click handler and as the prompt's callback: a click shows
 * PromptDialog with this object as callback, and onSearch starts SearchResultActivity with the
 * keyword.
 */
package org.velvatra.ui;

import android.content.Intent;
import android.view.View;

import com.file.manager.activity.DocActivity;
import com.file.manager.activity.SearchResultActivity;

/**
 * Search button of the document list: asks for a keyword, then opens the search results for it.
 */
public class DocSearchClickListener implements View.OnClickListener, SearchCallback
{
	private final DocActivity activity;

	public DocSearchClickListener(DocActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		PromptDialog dialog = new PromptDialog();
		dialog.setCallback(this);
		dialog.show(activity.getFragmentManager(), "");
	}

	@Override
	public void onSearch(String key)
	{
		Intent intent = new Intent(this.activity, SearchResultActivity.class);
		// The keyword is passed as typed, under IntentExtras.EXTRA_KEYWORD; no empty check happens
		// here.
		intent.putExtra(IntentExtras.EXTRA_KEYWORD, key);
		this.activity.startActivity(intent);
	}
}
