/*
 * Holds one slot per callback interface: init, login, pay, data submission, exit, SDK switch,
 * account binding and unbinding, social actions, back presses, and the four open-screen callbacks.
 * Each setter replaces whatever was stored before, and each getter returns the current value,
 * which is null until set. The class keeps no other state and makes no calls of its own, so code
 * that reads a slot must check it for null.
 */
package com.meltevia.integrate.manager;

import com.meltevia.integrate.callback.BackPressedCallBack;
import com.meltevia.integrate.callback.BindAccCallBack;
import com.meltevia.integrate.callback.GameExitCallBack;
import com.meltevia.integrate.callback.GameInitCallBack;
import com.meltevia.integrate.callback.GameLoginCallBack;
import com.meltevia.integrate.callback.GamePayCallBack;
import com.meltevia.integrate.callback.GameSubmitDataCallBack;
import com.meltevia.integrate.callback.OpenAchievementSystemCallback;
import com.meltevia.integrate.callback.OpenCustomerServiceCallback;
import com.meltevia.integrate.callback.OpenEvaluationSystemCallback;
import com.meltevia.integrate.callback.OpenPersonalCenterCallback;
import com.meltevia.integrate.callback.SDKSwitchCallBack;
import com.meltevia.integrate.callback.SocialCallBack;
import com.meltevia.integrate.callback.UnBindAccCallback;

/**
 * Not a singleton, unlike the managers in this package, so callbacks are shared only between code
 * holding the same instance.
 */
public class CallbackRegistry {

    /**
     * Each field holds a single reference, so at most one listener of each kind is registered at a
     * time.
     */
    private GameInitCallBack initCallBack;
    private GameLoginCallBack loginCallBack;
    private GamePayCallBack payCallBack;
    private GameSubmitDataCallBack submitDataCallBack;
    private GameExitCallBack exitCallBack;
    private SDKSwitchCallBack switchCallBack;
    private BindAccCallBack bindAccCallBack;
    private UnBindAccCallback unBindAccCallback;
    private SocialCallBack socialCallBack;
    private BackPressedCallBack backPressedCallBack;

    /**
     * The open-screen callbacks follow the same rule of one reference per slot.
     */
    private OpenPersonalCenterCallback openPersonalCenterCallback;
    private OpenAchievementSystemCallback openAchievementSystemCallback;
    private OpenCustomerServiceCallback openCustomerServiceCallback;
    private OpenEvaluationSystemCallback openEvaluationSystemCallback;


    public BackPressedCallBack getBackPressedCallBack() {
        return backPressedCallBack;
    }

    /**
     * Passing null clears the slot; since there is no list, registering a second listener drops
     * the first without notice.
     */
    public void setBackPressedCallBack(BackPressedCallBack backPressedCallBack) {
        this.backPressedCallBack = backPressedCallBack;
    }

    public SocialCallBack getSocialCallBack() {
        return socialCallBack;
    }

    public void setSocialCallBack(SocialCallBack callBack) {
        this.socialCallBack = callBack;
    }

    public GameInitCallBack getInitCallBack() {
        return initCallBack;
    }

    public void setInitCallBack(GameInitCallBack initCallBack) {
        this.initCallBack = initCallBack;
    }

    public GameLoginCallBack getLoginCallBack() {
        return loginCallBack;
    }

    public void setLoginCallBack(GameLoginCallBack callBack) {
        this.loginCallBack = callBack;
    }

    public GamePayCallBack getPayCallBack() {
        return payCallBack;
    }

    /**
     * A later call replaces the earlier callback, so whoever reads this slot gets only the one
     * stored last.
     */
    public void setPayCallBack(GamePayCallBack callBack) {
        this.payCallBack = callBack;
    }

    public GameSubmitDataCallBack getSubmitDataCallBack() {
        return submitDataCallBack;
    }

    public void setSubmitDataCallBack(GameSubmitDataCallBack callBack) {
        this.submitDataCallBack = callBack;
    }

    public GameExitCallBack getExitCallBack() {
        return exitCallBack;
    }

    public void setExitCallBack(GameExitCallBack callBack) {
        this.exitCallBack = callBack;
    }

    public SDKSwitchCallBack getSwitchCallBack() {
        return switchCallBack;
    }

    public void setSwitchCallBack(SDKSwitchCallBack callBack) {
        this.switchCallBack = callBack;
    }

    public BindAccCallBack getBindAccCallBack() {
        return bindAccCallBack;
    }

    public void setBindAccCallBack(BindAccCallBack bindAccCallBack) {
        this.bindAccCallBack = bindAccCallBack;
    }

    public UnBindAccCallback getUnBindAccCallback() {
        return unBindAccCallback;
    }

    public void setUnBindAccCallback(UnBindAccCallback unBindAccCallback) {
        this.unBindAccCallback = unBindAccCallback;
    }

    public OpenPersonalCenterCallback getOpenPersonalCenterCallback() {
        return openPersonalCenterCallback;
    }

    public void setOpenPersonalCenterCallback(OpenPersonalCenterCallback openPersonalCenterCallback) {
        this.openPersonalCenterCallback = openPersonalCenterCallback;
    }

    public OpenAchievementSystemCallback getOpenAchievementSystemCallback() {
        return openAchievementSystemCallback;
    }

    public void setOpenAchievementSystemCallback(OpenAchievementSystemCallback openAchievementSystemCallback) {
        this.openAchievementSystemCallback = openAchievementSystemCallback;
    }

    public OpenCustomerServiceCallback getOpenCustomerServiceCallback() {
        return openCustomerServiceCallback;
    }

    public void setOpenCustomerServiceCallback(OpenCustomerServiceCallback openCustomerServiceCallback) {
        this.openCustomerServiceCallback = openCustomerServiceCallback;
    }

    public OpenEvaluationSystemCallback getOpenEvaluationSystemCallback() {
        return openEvaluationSystemCallback;
    }

    public void setOpenEvaluationSystemCallback(OpenEvaluationSystemCallback openEvaluationSystemCallback) {
        this.openEvaluationSystemCallback = openEvaluationSystemCallback;
    }
}
