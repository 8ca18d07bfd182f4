package galdeto.facechanger;

import android.graphics.Bitmap;

public class AppInfo
{
	private Bitmap icon;
	private String name;
	private String diss;

	public AppInfo(Bitmap icon, String name, String diss)
	{
		this.icon = icon;
		this.name = name;
		this.diss = diss;
	}

	public Bitmap getIcon() { return icon; }

	public String getName() { return name; }

	public String getDiss() { return diss; }
}
