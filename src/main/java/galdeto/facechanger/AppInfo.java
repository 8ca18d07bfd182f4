/*
 * Holds an icon, a name and a description passed to the constructor and exposes them only through
 * getters; nothing here changes them later.
 */
package galdeto.facechanger;

import android.graphics.Bitmap;

public class AppInfo
{
	private Bitmap icon;
	private String name;
	private String description;

	public AppInfo(Bitmap icon, String name, String description)
	{
		this.icon = icon;
		this.name = name;
		this.description = description;
	}

	public Bitmap getIcon() { return icon; }

	public String getName() { return name; }

	public String getDescription() { return description; }
}
