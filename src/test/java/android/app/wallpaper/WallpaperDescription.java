// Robolectric 4.18.1's ShadowWallpaperManager names this SDK 36 class, which SDK 35 lacks; without it
// WallpaperManager cannot load in the tests. An empty class lets it load; nothing calls it on SDK 35.
package android.app.wallpaper;

/**
 * Its package and name must stay exactly as they are, or the lookup will not find it.
 */
public final class WallpaperDescription {
}
