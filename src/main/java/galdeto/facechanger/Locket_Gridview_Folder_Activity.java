/*
 * Shows each file of the app's folder on external storage as a bitmap in a grid, and returns to
 * the start screen on back. onCreate lists the folder once and passes that array to the inner
 * adapter, which builds one image cell per file.
 */
package galdeto.facechanger;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.File;

public class Locket_Gridview_Folder_Activity extends Activity
{
	GridView grid;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gridview_folder);
		overridePendingTransition(R.anim.slideinleft, R.anim.slideoutleft);

		File myDir = new File(Environment.getExternalStorageDirectory(), Funny_Glob.apps_name);
		// listFiles returns null when the folder is missing or cannot be listed; that case becomes
		// an empty array below, so the grid just shows nothing.
		File[] files = myDir.listFiles();
		grid = findViewById(R.id.gridview);
		grid.setAdapter(new FolderImageAdapter(this, files == null ? new File[0] : files));
	}

	@Override
	public void onBackPressed()
	{
		Intent intent = new Intent(getApplicationContext(), Funny_Start_Activity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// The screen finishes, then the start screen is started; CLEAR_TOP drops any screens above
		// a start screen already in the task.
		finish();
		startActivity(intent);
	}

	public class FolderImageAdapter extends BaseAdapter
	{
		private Context mcontext;
		private File[] files;

		public FolderImageAdapter(Context context, File[] files)
		{
			mcontext = context;
			this.files = files;
		}

		@Override
		public int getCount() {
			return files.length;
		}

		@Override
		public Object getItem(int position) {
			return files[position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int index, View convertView, ViewGroup viewGroup)
		{
			ImageView imageView = new ImageView(mcontext);
			// Every call decodes the whole file at full size; a file that is not an image decodes
			// to null and leaves the cell blank.
			imageView.setImageBitmap(BitmapFactory.decodeFile(files[index].getPath()));
			imageView.setLayoutParams(new GridView.LayoutParams(120, 120));
			imageView.setPadding(5, 5, 5, 5);
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			return imageView;
		}
	}
}
