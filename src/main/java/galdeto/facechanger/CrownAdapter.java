/*
 * Supplies crown images to a gallery picker. The count and each image come from the shared
 * Funny_Glob.crown array, and every position becomes a new 120 by 120 pixel ImageView, stretched
 * to fill, with 5 pixels of padding.
 */
package galdeto.facechanger;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

public class CrownAdapter extends BaseAdapter
{
	private Context subcontext;
	
	public CrownAdapter(Context mcontext, int[] images)
	{
		this.subcontext = mcontext;
	}
	
	@Override
	public int getCount()
	{
		return Funny_Glob.crown.length;
	}

	@Override
	public Object getItem(int position)
	{
		// The position stands in for both item and id, so callers map it back to Funny_Glob.crown
		// themselves.
		return position;
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// convertView is never reused; a view is built on each call.
		ImageView iv = new ImageView(subcontext);
		iv.setImageResource(Funny_Glob.crown[position]);
		iv.setLayoutParams(new Gallery.LayoutParams(120, 120));
		iv.setPadding(5, 5, 5, 5);
		iv.setScaleType(ImageView.ScaleType.FIT_XY);
		return iv;
	}

}
