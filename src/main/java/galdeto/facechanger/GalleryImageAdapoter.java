/*
 * Feeds a Gallery one thumbnail per entry of the shared Funny_Glob.imgid array; getCount and
 * getView both read that array, so its length bounds every position.
 */
package galdeto.facechanger;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

public class GalleryImageAdapoter extends BaseAdapter 
{
	private Context mcontext;
	
	
	public GalleryImageAdapoter(Context context)
	{
		mcontext = context;
	}

	@Override
	public int getCount() {
		return Funny_Glob.imgid.length;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int index, View convertView, ViewGroup viewGroup) 
	{
		ImageView imageView=new ImageView(mcontext);
		// Each call builds a fresh ImageView, and the array entry is passed to setImageResource as
		// a resource id.
		imageView.setImageResource(Funny_Glob.imgid[index]);
		imageView.setLayoutParams(new Gallery.LayoutParams(120, 120));
		imageView.setPadding(5, 5, 5, 5);
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		return imageView;
	}

}
