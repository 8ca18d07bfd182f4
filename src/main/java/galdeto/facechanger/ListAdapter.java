/*
 * Builds one TextView per font asset path, each showing the app name in that font, for previewing
 * typefaces. As a BaseAdapter it satisfies the android.widget.ListAdapter that HorizontalListView
 * imports.
 */
package galdeto.facechanger;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class ListAdapter extends BaseAdapter
{
	private Context fontcontext;
	private String[] fonts;

	public ListAdapter(Context mcontext, String[] fonts)
	{
		this.fontcontext = mcontext;
		this.fonts = fonts;
	}

	@Override
	public int getCount()
	{
		return fonts.length;
	}

	@Override
	public Object getItem(int position)
	{
		return fonts[position];
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// convertView is never reused, so each call loads the typeface from assets again.
		TextView tv = new TextView(fontcontext);
		tv.setText(Funny_Glob.app_name);
		tv.setTypeface(Typeface.createFromAsset(fontcontext.getAssets(), fonts[position]));
		tv.setTextSize(24);
		tv.setPadding(10, 10, 10, 10);
		return tv;
	}
}
