package app.ads;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;

/**
 * The child's videos: the downloaded ones in the storage folder, newest first, then the built-in
 * ones in the assets, less those recorded as deleted in deleteInline.conf. A name starting with
 * "gushi" or "guoxue" puts a video in that tab; any other goes to the erge tab. The instance is
 * also the lock of its lists.
 */
public final class AnimationRepository {
	/**
	 * Must be set before the first getInstance or load, because the storage path and the assets
	 * are read through it.
	 */
	public static Context context;
	private static AnimationRepository instance;
	public final Collection<ItemListener> listeners = new ArrayList<ItemListener>();
	/**
	 * Base names of deleted built-in videos. Only the keys are read here.
	 */
	public HashMap<String, Double> deleteMap = new HashMap<String, Double>();
	public final ArrayList<InlineAsset> items = new ArrayList<InlineAsset>();
	public final ArrayList<InlineAsset> gushiAssets = new ArrayList<InlineAsset>();
	public final ArrayList<InlineAsset> guoxueAssets = new ArrayList<InlineAsset>();
	public final ArrayList<InlineAsset> otherAssets = new ArrayList<InlineAsset>();

	/**
	 * This method and load both lock the class, so the first load runs once however many callers
	 * there are.
	 */
	public static synchronized AnimationRepository getInstance() {
		if (instance == null)
			load();
		return instance;
	}

	/**
	 * Reads the folders; the first call fills the lists, later ones add the videos that have
	 * appeared since, at the front, and tell the listeners.
	 */
	@SuppressWarnings("unchecked")
	public static synchronized void load() {
		boolean first = instance == null;
		if (first) {
			instance = new AnimationRepository();
			try {
				// A missing or unreadable file leaves the map empty, so no built-in video is
				// hidden.
				ObjectInputStream in = new ObjectInputStream(new FileInputStream(FileUtil.getStoragePath(context, "deleteInline.conf")));
				instance.deleteMap = (HashMap<String, Double>) in.readObject();
				in.close();
			} catch (Exception e) {
				Log.d("test", "no deleteInline.conf");
			}
		}
		ArrayList<InlineAsset> found = new ArrayList<InlineAsset>();
		File[] files = new File(FileUtil.getStoragePath(context, "")).listFiles();
		if (files != null) {
			Arrays.sort(files, new FileModifiedComparator(instance));
			for (File file : files)
				if (file.getName().endsWith(".mp4"))
					found.add(new InlineAsset(file.getAbsolutePath()));
		}
		// Assets come after the downloaded files, so on the first load they follow them in every
		// list.
		try {
			for (String name : context.getAssets().list(""))
				if (name.endsWith(".mp4"))
					found.add(new InlineAsset(name));
		} catch (Exception e) {
			Log.e("test", "assets not listed", e);
		}
		ArrayList<InlineAsset> added = new ArrayList<InlineAsset>();
		// The lists change only while this lock is held.
		synchronized (instance) {
			for (InlineAsset asset : found)
				if (instance.find(asset.fileName) == null && !(asset.isAsset && instance.deleteMap.containsKey(asset.getBaseName())))
					added.add(asset);
			if (first) {
				for (InlineAsset asset : added) {
					instance.items.add(asset);
					instance.itemsFor(getTypeOf(asset)).add(asset);
				}
			} else {
				// Videos that appeared since go to the front, the newest first, as the grids show them.
				for (int i = added.size() - 1; i >= 0; i--) {
					InlineAsset asset = added.get(i);
					// Adding at index 0 while walking backwards keeps the found order: found [a,
					// b] before old [c] gives [a, b, c].
					instance.items.add(0, asset);
					instance.itemsFor(getTypeOf(asset)).add(0, asset);
					// Listeners run inside the lock, last found first, and each sees its video
					// already at index 0.
					for (ItemListener listener : instance.listeners)
						listener.onItemAdded(asset);
				}
			}
		}
	}

	/**
	 * Linear search by file name. Null when absent.
	 */
	private InlineAsset find(String fileName) {
		for (InlineAsset asset : this.items)
			if (asset.fileName.equals(fileName))
				return asset;
		return null;
	}

	/** The playable path of the video whose name is id, or null when it is not on the device. */
	public static String getLocalPath(String id) {
		// The first match by base name wins.
		for (InlineAsset asset : getInstance().items)
			if (asset.getBaseName().equals(id))
				return asset.getCachedFilePath();
		return null;
	}

	public static VideoType getTypeOf(InlineAsset asset) {
		String name = asset.getBaseName();
		// Prefix tests are case-sensitive, so "Gushi1" goes to the erge tab.
		if (name.startsWith("gushi"))
			return VideoType.VideoTypeGushi;
		if (name.startsWith("guoxue"))
			return VideoType.VideoTypeGuoxue;
		return VideoType.VideoTypeErge;
	}

	/** The list of one tab, in the order of its grid. */
	public final ArrayList<InlineAsset> itemsFor(VideoType type) {
		if (type == VideoType.VideoTypeGushi)
			return this.gushiAssets;
		if (type == VideoType.VideoTypeGuoxue)
			return this.guoxueAssets;
		return this.otherAssets;
	}
}
