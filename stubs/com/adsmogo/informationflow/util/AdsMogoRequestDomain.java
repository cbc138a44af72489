// Stand-in for the ad-mediation library's in-feed server names
// (com.adsmogo.informationflow.util.AdsMogoRequestDomain): the domain and its suffixes, of which a
// request picks one; here one stand-in host, cfg.adsmogo.example.
package com.adsmogo.informationflow.util;

import java.util.Collections;
import java.util.List;

public class AdsMogoRequestDomain {
	public static String a() {
		return "adsmogo";
	}

	public static List<String> b() {
		return Collections.singletonList(".example");
	}
}
