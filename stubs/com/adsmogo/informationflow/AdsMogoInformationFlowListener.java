// Stand-in for the ad-mediation library's in-feed ad listener: what the embedding app hears.
package com.adsmogo.informationflow;

public interface AdsMogoInformationFlowListener {
	void onSuccess();

	void onError();

	void onADSuccess(InformationFlow info);

	void onADError();
}
