/*
 * Contract between native game code and Java: each method stands for one game request and takes
 * its arguments as strings, ints or a boolean.
 */
package com.meltevia.sdk;

/**
 * What SDKJNI hands the native game's calls to. The native game's activity implements it.
 */
public interface NativeInterface {
	/**
	 * The only method here that returns a value, the config as text.
	 */
	String doGetConfigData();

	void doInitSDK();

	void doAutoLogin();

	void doPay(String productsParams, String roleParams);

	void doShowLogin(int tag);

	void gameEvent(int eventCode, String params, String exParams);

	void openSound();

	void doSetFloatVisible(boolean tag);

	void submitExtraData(int number, String exData);

	void openPersonalCenter(String exInfo);

	void openCustomerService(String exInfo);

	void openEvaluationSystem(String exInfo);

	void openAchievementSystem(String exInfo);

	void bindAccount(String extInfo);

	void unBindAccount(String extInfo);

	void updateAccSuccess();

	void socialPlugin(String exInfo);

	void backPressed();
}
