/*
 * User-side adapter that fills the PocketUserAdapter slots. Init, auto login, the login screen,
 * game events and float visibility are forwarded to the PocketSDK singleton. Every other override
 * has an empty body, so those calls end in this class.
 */
package com.meltevia.integrate;

import android.app.Activity;

import com.meltevia.integrate.adapter.PocketUserAdapter;
import com.meltevia.integrate.bean.AchievementParams;
import com.meltevia.integrate.bean.CustomerServiceParam;
import com.meltevia.integrate.bean.SDKConfigData;
import com.meltevia.integrate.bean.SubmitExtraDataParams;
import com.meltevia.integrate.sdk.PocketSDK;

public class PocketAUser extends PocketUserAdapter {
    @Override
    public void init(Activity context, SDKConfigData data) {
        // The SDKConfigData is handed over whole; nothing is read from it in this class.
        PocketSDK.getInstance().initSDK(context, data);
    }

    @Override
    public void autoLogin(Activity context) {
        PocketSDK.getInstance().autoLogin(context);
    }

    @Override
    public void showLogin(Activity context, int gravity) {
        // gravity goes through unchanged.
        PocketSDK.getInstance().showLogin(context, gravity);
    }

    /**
     * Exit requests stop here; nothing is forwarded to PocketSDK.
     */
    @Override
    public void exit(Activity activity) {

    }

    @Override
    public void gameEvent(Activity context, SubmitExtraDataParams submitExtraDataParams, String exInfo){
        PocketSDK.getInstance().gameEvent(context, submitExtraDataParams, exInfo);
    }
    @Override
    public void updateAccSuccess(){
    }
    @Override
    public void submitExtraData(Activity context, SubmitExtraDataParams extraDataParams) {

    }

    @Override
    public void unBindAccount(Activity context, int gravity){

    }

    @Override
    public void openCustomerService(Activity activity, CustomerServiceParam param) {

    }
    @Override
    public void setFloatVisible(Activity context,boolean visible) {
        // The activity is forwarded along with the flag, so PocketSDK receives both.
        PocketSDK.getInstance().setFloatVisible(context,visible);
    }

    @Override
    public void bindAccount(Activity activity, int gravity) {

    }

    @Override
    public void openPersonalCenter(Activity activity, String msg) {

    }

    @Override
    public void openAchievementSystem(Activity activity, AchievementParams param) {

    }

    @Override
    public void openEvaluationSystem(Activity activity, String msg) {

    }
}
