/*
 * Exit screen that lists six other apps, each with a logo, name and description, and opens the
 * link of a tapped row. onCreate decodes the logos and builds AppInfo rows from the parallel logo,
 * appname and appdescription arrays, which the inner AppInfoAdapter renders. The click handler
 * indexes appurl by the same position, so all four arrays must stay aligned. Back shows a confirm
 * dialog: one button returns to Funny_Start_Activity, and the other broadcasts ACTION_CLOSE and
 * finishes.
 */
package galdeto.facechanger;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class ExitActivity extends Activity 
{

	ListView applist;
	/**
	 * Drawable ids for the row icons; index i goes with appname[i], appdescription[i] and
	 * appurl[i].
	 */
	Integer[] logo={R.drawable.best_whatsapp_stutus,R.drawable.logo,R.drawable.logo_videocompress,R.drawable.logo_mp3cutter,R.drawable.logo_loveclock,R.drawable.logo_voicechanger};
    public static String[] appname = {"WhatsApp Status","Profile Photo Maker","Video Compressor","Mp3 Cutter","Love Clock Live Wallpaper","Voice Changer"};
    public static String[] appdescription = {"MP3 Marge : Joiner App Join Multiple Audio From Sdcard & Save into Sdcard...","Profile photo frame is one of the app thats create amazing and fast profile pic making apps.","Within a minute you can change video size,it required to video size when you are want to share your video with your friends or other person because its take too much time.","MP3 Cutter is amazing app to create your own rington maker apps.list all the audio file and choose your MP3 file.","Its wonder to set live wallpaper in your mobile display and give lots of love clock choice.","Change your voice using different types of voice and make funn with your friends."};
    /**
     * The list click indexes this array by row position, so it needs an entry for every row.
     */
    public static String[] appurl = {"https://play.google.com/store/apps/details?id=com.example.statusapp","https://play.google.com/store/apps/details?id=com.example.profilephoto","https://play.google.com/store/apps/details?id=com.example.videocompressor","https://play.google.com/store/apps/details?id=com.example.mp3cutter","https://play.google.com/store/apps/details?id=com.example.loveclocklivewallpaper","https://play.google.com/store/apps/details?id=com.example.voicechanger"};
	
    @Override
    protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView; calling requestWindowFeature
		// later throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.exitactivity);

		applist=findViewById(R.id.listapp);
		Resources res = getResources();

        // Rows are added in index order 0 to 5, so list position n shows entry n of each array;
        // each logo is decoded to a full Bitmap here, once, rather than inside the adapter.
        List<AppInfo> listAppInfo = new ArrayList<AppInfo>();
        listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res, logo[0]),appname[0],appdescription[0]));
        listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res, logo[1]),appname[1],appdescription[1]));
        listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res, logo[2]),appname[2],appdescription[2]));
        listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res, logo[3]),appname[3],appdescription[3]));
        listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res, logo[4]),appname[4],appdescription[4]));
        listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res, logo[5]),appname[5],appdescription[5]));
        applist.setAdapter(new AppInfoAdapter(ExitActivity.this, listAppInfo));
        applist.setOnItemClickListener(new AdapterView.OnItemClickListener() 
		{
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
			{
				// Row 2, for example, opens appurl[2] with an ACTION_VIEW intent.
				Uri uri = Uri.parse(appurl[position]);
				Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
				try 
				{
					// When no installed app handles the link, ActivityNotFoundException is caught
					// and a long toast is shown instead.
					startActivity(myAppLinkToMarket);
				} 
				catch (ActivityNotFoundException e) 
				{ Toast.makeText(getApplicationContext()," unable to find market app",Toast.LENGTH_LONG).show();}
			}
		});
	}
    /**
     * Back does not close the screen by itself; the activity stays until a dialog button is
     * chosen.
     */
    @Override 
    public void onBackPressed() 
    { 
    	try
    	{
	        AlertDialog.Builder alert = new AlertDialog.Builder(this); 
	        alert.setTitle("Exit Alert Dialog"); 
	        alert.setMessage("Do You Want to Exit?"); 

	        // The positive button is labelled No: it starts Funny_Start_Activity with CLEAR_TOP,
	        // which removes activities above an existing instance in the task, then finishes this
	        // screen.
	        alert.setPositiveButton("No", new DialogInterface.OnClickListener() 
			{
		
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					Intent exit = new Intent(getApplicationContext(),Funny_Start_Activity.class);
			        exit.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			        startActivity(exit);
		            finish();
				}
			});
	      // Yes sends the ACTION_CLOSE broadcast for any registered receiver, then finishes this
	      // activity.
	      alert.setNegativeButton("Yes", new DialogInterface.OnClickListener() 
	      { 
		      public void onClick(DialogInterface dialog, int whichButton) { 
		    	  sendBroadcast(new Intent("ACTION_CLOSE")); 
		    	  ExitActivity.this.finish();
		        	} 
	      }); 

	      alert.show(); 
    	}
    	catch (NumberFormatException e){
    		e.printStackTrace();
    	}
    	catch (NoSuchMethodError e){
    	    e.printStackTrace();
    	}
    	catch (IllegalArgumentException e){
    		e.printStackTrace();
    	}
    	catch (NullPointerException e){
    		e.printStackTrace();
    	}
    	catch (Exception e){
    		e.printStackTrace();
    	} 
    }  
	/**
	 * Adapter over the prebuilt AppInfo list; getItem returns the AppInfo itself, and the id is
	 * the position.
	 */
	public class AppInfoAdapter extends BaseAdapter 
	{
	    private Context mContext;
	    private List<AppInfo> mListAppInfo;

	    public AppInfoAdapter(Context context, List<AppInfo> list) 
	    {
	        mContext = context;
	        mListAppInfo = list;
	    }

	    @Override
	    public int getCount() 
	    { return mListAppInfo.size(); }

	    @Override
	    public Object getItem(int position) { return mListAppInfo.get(position); }

	    @Override
	    public long getItemId(int position) { return position; }

	    @Override
	    public View getView(int position, View convertView, ViewGroup parent) 
	    {
	        AppInfo entry = mListAppInfo.get(position);
	        // A row layout is inflated only when no recycled view is passed; all three fields are
	        // then set each time, because a reused row still shows the previous entry.
	        if (convertView == null) 
	        {
	            LayoutInflater li = LayoutInflater.from(mContext);
	            convertView = li.inflate(R.layout.exitlistitem, null);
	        }

	        ImageView ivIcon = convertView.findViewById(R.id.appicon);
	        ivIcon.setImageBitmap(entry.getIcon());
	        
	        TextView tvName = convertView.findViewById(R.id.appname);
	        tvName.setText(entry.getName());
	        
	        TextView tvDescription = convertView.findViewById(R.id.appdescription);
	        tvDescription.setText(entry.getDescription());

	        return convertView;
	    }
	}
}
