/*
 * Bridges native code and a Java NativeInterface. startJNI stores the interface in a shared static
 * field, loads the native library, calls native start, then hands the Activity to
 * MelteviaSDK.onCreate. The plain static methods forward requests to the stored interface, while
 * the native methods carry outcomes such as init, login, pay and bind results back to native code.
 * startJNI must run first, since every forwarding method dereferences the stored interface.
 */
package com.meltevia.sdk;

import android.app.Activity;
import android.os.Bundle;

import com.meltevia.integrate.MelteviaSDK;

public class SDKJNI {
	/**
	 * Null until startJNI runs; a later startJNI call replaces it, and every forwarding method
	 * reads it.
	 */
	private static NativeInterface nativeInterface;

	public static void startJNI(NativeInterface nativeInterface, Bundle savedInstanceState) {
		SDKJNI.nativeInterface = nativeInterface;

		try {
			// Loading comes before start() because a native method can't be linked until its
			// library is loaded; a load failure is an Error, not an Exception, so it propagates
			// out of startJNI.
			System.loadLibrary("qianqisdk");
			start();
			
			// The NativeInterface must also be an Activity. Otherwise the cast fails, the catch
			// logs it, and onCreate never runs.
			MelteviaSDK.onCreate((Activity)nativeInterface, savedInstanceState);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static native void start();

	public static String getConfigData(){
		return nativeInterface.doGetConfigData();
	}
	
	public static void initSDK(){
		nativeInterface.doInitSDK();
	}
	
	public static void autoLogin(){
		nativeInterface.doAutoLogin();
	}
	
	public static native void initFinish(String exInfo);
	public static native void initFail(String exInfo);

	public static void pay(String productsParams, String roleParams){
		nativeInterface.doPay(productsParams, roleParams);
	}
	
	public static native void payFinish(String exInfo);
	public static native void payFail(String exInfo);
	
	public static void showLogin(int tag){
		nativeInterface.doShowLogin(tag);
	}
	
	public static native void loginSuccess(String exInfo);
	public static native void loginFail(String exInfo);
	public static native void logout();
	
	public static void gameEvent(int eventCode, String params, String exParams){
		nativeInterface.gameEvent(eventCode, params, exParams);
	}

	/**
	 * Overloaded by name: this no-argument form forwards to openSound, while the String form below
	 * is native and receives the result.
	 */
	public static void isOpenSound(){
		nativeInterface.openSound();
	}
	public static native void isOpenSound(String exInfo);
	
	/**
	 * tag is passed through unchanged to doSetFloatVisible.
	 */
	public static void setFloatVisible(boolean tag){
		nativeInterface.doSetFloatVisible(tag);
	}
	
	public static void submitExtraData(int number, String exData){
		nativeInterface.submitExtraData(number, exData);
	}
	
	public static native void bindAccSuccess(String exInfo);
	public static native void bindAccFail(String exInfo);
	public static native void unBindAccSuccess(String exInfo);
	public static native void unBindAccFail(String exInfo);
	
	public static void openPersonalCenter(String exInfo){
		nativeInterface.openPersonalCenter(exInfo);
	}
	
	public static void openCustomerService(String exInfo){
		nativeInterface.openCustomerService(exInfo);
	}
	
	public static void openEvaluationSystem(String exInfo){
		nativeInterface.openEvaluationSystem(exInfo);
	}
	
	public static void openAchievementSystem(String exInfo){
		nativeInterface.openAchievementSystem(exInfo);
	}
	
	public static native void localGoodsCallback(String exInfo);
	public static native void openPersonalCenterCallback(String exInfo);
	public static native void openCustomerServiceCallback(String exInfo);
	public static native void openEvaluationSystemCallback(String exInfo);
	public static native void openAchievementSystemCallback(String exInfo);
	public static native void exInfoCallback(String exInfo);
	
	public static void bindAccount(String extInfo){
		nativeInterface.bindAccount(extInfo);
	}
	
	public static void unBindAccount(String extInfo){
		nativeInterface.unBindAccount(extInfo);
	}
	
	public static void updateAccSuccess(){
		nativeInterface.updateAccSuccess();
	}
	
	public static void socialPlugin(String exInfo) {
		nativeInterface.socialPlugin(exInfo);
	}
	
	public static native void socialSuccess(String exInfo);
	public static native void socialFail(String exInfo);
	public static native void switchListener(boolean flag);
	
	/**
	 * Forwards the back press; the native backPressedCallback carries an int index back to native
	 * code.
	 */
	public static void backPressed() {
		nativeInterface.backPressed();
	}
	
	public static native void backPressedCallback(int index);
	
}
