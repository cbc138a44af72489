package app.ads;

import android.content.Context;

/** Finds the app's resources by type and name, for library code that has no R class of its own. */
public final class ResourceUtils {
	public static final String STRING_TYPE = "string";

	private final Context context;

	private ResourceUtils(Context context) {
		this.context = context;
	}

	public static ResourceUtils getResources(Context context) {
		// Keeps the application context, so this object holds no activity alive.
		return new ResourceUtils(context.getApplicationContext());
	}

	public String getString(String type, String name) {
		// getIdentifier returns 0 for an unknown name, and getString then throws
		// Resources.NotFoundException.
		return context.getString(context.getResources().getIdentifier(name, type, context.getPackageName()));
	}
}
