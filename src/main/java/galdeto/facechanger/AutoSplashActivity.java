/*
 * Shows a splash screen that slides in from the left, sets the header to the app name in a font
 * loaded from assets, and, after about two seconds on a background thread, opens
 * Funny_Start_Activity and finishes itself.
 */
package galdeto.facechanger;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

public class AutoSplashActivity extends Activity
{
	TextView header;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.autosplash);
		overridePendingTransition(R.anim.slideinleft, R.anim.slideoutleft);
	
		header=findViewById(R.id.textheader);
        Typeface type = Typeface.createFromAsset(getAssets(),"Inika-Regular.ttf");  
        header.setTypeface(type); 
        header.setText(Funny_Glob.app_name);
        
        
		// The wait runs off the main thread so the screen can draw meanwhile; an exception during
		// the sleep or the launch is caught and ignored.
		Thread background = new Thread() {
		    public void run() {
		        try {
		            sleep(2*1000);
		            Intent i1 = new Intent(getApplicationContext(), Funny_Start_Activity.class);        
		            i1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		            finish();
		            startActivity(i1);                            
		        } catch (Exception e) {
		        }
		    }
		};
		background.start();
	}
}
