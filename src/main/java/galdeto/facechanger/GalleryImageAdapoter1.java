/*
 * Feeds a Gallery one thumbnail per entry of the shared Funny_Glob.photoframe array; getCount and
 * getView both read it, so positions run from zero to its length minus one.
 */
package galdeto.facechanger;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

public class GalleryImageAdapoter1 extends BaseAdapter 
{
	private Context fcontext;
	
	
	public GalleryImageAdapoter1(Context mcontext)
	{
		fcontext = mcontext;
	}

	@Override
	public int getCount() {
		return Funny_Glob.photoframe.length;
	}

	@Override
	public Object getItem(int pos) {
		return pos;
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		ImageView iv=new ImageView(fcontext);
		iv.setImageResource(Funny_Glob.photoframe[position]);
		// The 120 by 120 size is in pixels, and FIT_XY stretches the image to that box without
		// keeping its aspect ratio.
		iv.setLayoutParams(new Gallery.LayoutParams(120, 120));
		iv.setPadding(5, 5, 5, 5);
		iv.setScaleType(ImageView.ScaleType.FIT_XY);
		return iv;
	}

}
