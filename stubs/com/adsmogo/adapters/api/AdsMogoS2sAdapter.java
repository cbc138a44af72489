// Stand-in for the ad-mediation library's server-to-server banner adapter
// (com.adsmogo.adapters.api.AdsMogoS2sAdapter): an ad service, not rebuilt. It runs the project's
// S2sRequestTask against the ad server, whose address is not known, so one under .example stands for
// it. The reply <s2s videotype="..."><network link="..." title="...">...</network></s2s> holds the
// ad's HTML page, shown in a rich-media view that S2sRmViewListener hears, and the app that the ad
// offers: a tap asks whether to download it (DialogOwner).
package com.adsmogo.adapters.api;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import com.adsmogo.adapters.AdsMogoAdapter;
import com.adsmogo.controller.AdsMogoCore;
import com.adsmogo.controller.AdsMogoNetWorkHelper;
import com.adsmogo.interstitial.AdsMogoConfigInterface;
import com.adsmogo.model.obj.Ration;
import com.adsmogo.model.obj.S2sEntity;
import com.adsmogo.mriad.view.AdsMogoRMWebView;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.ByteArrayInputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilderFactory;

import app.ads.DialogOwner;
import app.ads.S2sRequestTask;
import app.ads.S2sRmViewListener;

public class AdsMogoS2sAdapter extends AdsMogoAdapter {
	static final String URL = "http://adsmogo.example/mogo/s2s/%s";
	private S2sEntity entity;
	private Element network;
	private AdsMogoRMWebView view;

	public AdsMogoS2sAdapter(AdsMogoConfigInterface owner, Ration ration) {
		super(owner, ration);
	}

	@Override
	public void handle() {
		execute(new S2sRequestTask(this, (byte) 0));
	}

	@Override
	public void finish() {
		super.finish();
		if (view != null)
			view.destroy();
	}

	public void a(boolean success, View shown) {
		sendResult(success, shown);
	}

	/** The reply's networks: each one's element, the first is shown. */
	public S2sEntity a(String xml) throws Exception {
		Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(xml.getBytes("UTF-8"))).getDocumentElement();
		S2sEntity parsed = new S2sEntity();
		parsed.setVideoType(Integer.parseInt(root.getAttribute("videotype")));
		NodeList networks = root.getElementsByTagName("network");
		ArrayList list = new ArrayList();
		for (int n = 0; n < networks.getLength(); n++)
			list.add(networks.item(n));
		parsed.setNetworks(list);
		return parsed;
	}

	public static String a(AdsMogoS2sAdapter adapter) {
		return String.format(URL, adapter.getRation().key);
	}

	public static String a(AdsMogoS2sAdapter adapter, String url) {
		return new AdsMogoNetWorkHelper().getContentByGetType(url);
	}

	public static void a(AdsMogoS2sAdapter adapter, S2sEntity entity) {
		adapter.entity = entity;
	}

	public static S2sEntity b(AdsMogoS2sAdapter adapter) {
		return adapter.entity;
	}

	/** The banner, whose handler shows the ad. */
	public static View c(AdsMogoS2sAdapter adapter) {
		return adapter.getConfigInterface().getAdsMogoConfigCenter().getView();
	}

	/** The reply holds no network: the ration has no ad. */
	public static void d(AdsMogoS2sAdapter adapter) {
		adapter.sendResult(false, null);
	}

	/** Loads the first network's page in the rich-media view; a finger on it asks to download its app. */
	public static void p(final AdsMogoS2sAdapter adapter) {
		adapter.network = (Element) adapter.entity.getNetworks().get(0);
		adapter.view = new AdsMogoRMWebView(adapter.getActivity(), new S2sRmViewListener(adapter));
		adapter.view.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View touched, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN)
					new DialogOwner(adapter).ask(adapter.getActivity(), adapter.network.getAttribute("title"), adapter.network.getAttribute("link"));
				return false;
			}
		});
		adapter.view.loadDataWithBaseURL(null, adapter.network.getTextContent().trim(), "text/html", "UTF-8", null);
	}

	public static View q(AdsMogoS2sAdapter adapter) {
		return adapter.view;
	}

	public static WeakReference<AdsMogoCore> r(AdsMogoS2sAdapter adapter) {
		return adapter.adsMogoCoreReference;
	}

	public static Activity f(AdsMogoS2sAdapter adapter) {
		return adapter.getActivity();
	}

	public static void g(AdsMogoS2sAdapter adapter) {
		adapter.countClick();
	}
}
