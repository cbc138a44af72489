/*
 * Keeps a persisted list of downloaded packages and a queue of pending events. handleEvent numbers
 * each event, records finished downloads through replaceRecord, and hands install events to a
 * DownloadInstallChecker thread that later matches them against the list. The list is stored as
 * one newline-separated string of comma-separated records and rebuilt by load. Both lists are
 * static and shared with that checker thread.
 */
package app.ads;

import android.text.TextUtils;
import android.util.Log;

import com.qihoo.gamead.event.QEventService;

import java.util.List;
import java.util.Vector;

public final class DownApkManager {
	static String TAG = "QEvent";

	/**
	 * Created lazily by handleEvent and set back to null by clearFinished once it is empty.
	 */
	public static List pendingEvents = null;
	/**
	 * 已下载的安装包记录
	 */
	public static List<EventBean> downApkList = new Vector<EventBean>();

	public static void save() {
		String downApkListStr = "";
		for (int i = 0; i < downApkList.size(); i++) {
			EventBean cur = downApkList.get(i);
			if(TextUtils.isEmpty(cur.credit)) {
				// A null or empty credit is saved as "0".
				cur.credit = "0";
			}
			// A missing version name is stored empty.
			if (cur.latestVersionName == null) {
				cur.latestVersionName = "";
			}
			if (cur.currentVersionName == null) {
				cur.currentVersionName = "";
			}
			// Record layout is
			// packName,latestVersionCode,latestVersionName,currentVersionCode,currentVersionName,appSize,credit;
			// commas inside version names become full-width commas so load's split still sees
			// seven columns.
			String newRecord = cur.packName + "," + cur.latestVersionCode
					+ "," + cur.latestVersionName.replace(",", "，") + ","
					+ cur.currentVersionCode + ","
					+ cur.currentVersionName.replace(",", "，") + ","
					+ cur.appSize + "," + cur.credit + "\n";
			downApkListStr += newRecord;
		}
		if (StatLogger.debug) {
			Log.d(TAG, "save data: " + downApkListStr);
		}
		EventStore.put(QEventService.___3,
				"down_apk_list", downApkListStr);
	}

	public static void load() {
		if (StatLogger.debug) {
			Log.d(TAG, "Init down apk list...");
		}
		String downApkListStr = EventStore.get(QEventService.___3,
				"down_apk_list", "");
		if (StatLogger.debug) {
			Log.d(TAG, "load data: " + downApkListStr);
		}
		if (TextUtils.isEmpty(downApkListStr)) {
			return;
		}
		String[] lines = downApkListStr.split("\n");
		for (int i = 0; i < lines.length; i++) {
			String record = lines[i];
			String[] columns = record.split(",");
			// Records with fewer than six columns are skipped and credit is optional, e.g.
			// "com.example.game,12,1.2,10,1.0,2048,5" gives seven columns and credit 5. Entries
			// are appended to whatever the list already holds.
			if (columns.length >= 6) {
				EventBean tmp = new EventBean();
				tmp.packName = columns[0];
				tmp.latestVersionCode = columns[1];
				tmp.latestVersionName = columns[2];
				tmp.currentVersionCode = columns[3];
				tmp.currentVersionName = columns[4];
				tmp.appSize = columns[5];
				if(columns.length >= 7) {
					tmp.credit = columns[6];
				}
				downApkList.add(tmp);
				tmp.logFields(TAG);
			}
		}
	}

	public static String getCredit(String packName) {
		// Returns the credit of the first record with this package name, or an empty string when
		// none matches.
		String credit = "";
		for (int i = 0; i < downApkList.size(); i++) {
			EventBean cur = downApkList.get(i);
			if(cur.packName.equals(packName)) {
				credit = cur.credit;
				break;
			}
		}
		return credit;
	}

	public static void clearFinished() {
		if (pendingEvents != null) {
			for (int i = 0; i < pendingEvents.size(); i++) {
				// Keeps only events with the finish name that handleEvent records, and removes
				// every other one; i-- rechecks the index the next element shifted into.
				if (!((EventEntity) pendingEvents.get(i)).name
						.equals("360ad_down_finish")) {
					pendingEvents.remove(i);
					i--;
				}
			}
			if (pendingEvents.size() == 0) {
				pendingEvents.clear();
				pendingEvents = null;
			}
		}
	}

	/**
	 * At most one older record for the package is removed, then the new one is appended and the
	 * whole list saved, so that package moves to the end.
	 */
	private static void replaceRecord(EventBean bean) {
		// 清除相同包名的记录
		for (int i = 0; i < downApkList.size(); i++) {
			EventBean cur = downApkList.get(i);
			if (cur.packName.equals(bean.packName)) {
				downApkList.remove(cur);
				break;
			}
		}
		// 避免该包名下出现多份记录，将该下载任务加到队尾
		downApkList.add(bean);
		save();
	}

	public static void handleEvent(EventEntity event) {
		if (TextUtils.isEmpty(event.name)) {
			return;
		}
		if (pendingEvents == null) {
			pendingEvents = new Vector();
		}
		// Each event gets the next number of the counter.
		event.index = (++EventEntity.counter);
		if (event.name.equals("360ad_down_install")) {
			// Install events leave without being queued; the checker thread queues them later, and
			// only if they match a recorded download.
			new DownloadInstallChecker(event).start();
			return;
		}
		if (event.name.equals("360ad_down_finish")) {
			// Only finish events with a package name create a record: lvc and lvn come from
			// AppInfoHelper, while the current version, size and credit come from the event's
			// params.
			String packName = event.params != null ? (String) event.params.get("packName") : null;
			if ((event.params != null) && (!TextUtils.isEmpty(packName))) {
				InstalledAppInfo app = AppInfoHelper.getAppInfo(packName);
				event.params.put("lvc", app.versionCode);
				event.params.put("lvn", app.versionName);

				EventBean bean = new EventBean();
				bean.packName = packName;
				bean.latestVersionCode = app.versionCode;
				bean.latestVersionName = app.versionName;
				bean.currentVersionCode = (String) event.params.get("cvc");
				bean.currentVersionName = (String) event.params.get("cvn");
				bean.appSize = (String) event.params.get("appSize");
				bean.credit = (String) event.params.get("credit");
				bean.logFields(TAG);

				replaceRecord(bean);
			}
		}
		// Every event reaching this point, finish or other, is queued and then stored.
		pendingEvents.add(event);
		event.attachTag(TAG);
		EventStore.saveEvents(QEventService.___3, TAG);
	}
}
