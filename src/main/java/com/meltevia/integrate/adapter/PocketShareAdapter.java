/*
 * Default social adapter whose share, like, invite and social-plugin methods all do nothing and
 * return at once; a subclass overrides whichever of them it needs.
 */
package com.meltevia.integrate.adapter;

import android.app.Activity;

import com.meltevia.integrate.bean.InviteParams;
import com.meltevia.integrate.bean.PariseParams;
import com.meltevia.integrate.bean.ShareParams;
import com.meltevia.integrate.bean.SocialParams;

public class PocketShareAdapter {
    /**
     * 分享
     */
    public void share(Activity activity, ShareParams shareParams) {

    }

    /**
     * 点赞
     */
    public void parise(Activity activity, PariseParams pariseParams) {

    }

    /**
     * 邀请好友
     */
    public void invite(Activity activity, InviteParams inviteParams) {

    }

    public void socialPlugin(Activity activity, SocialParams socialParams) {

    }
}
