/*
 * Share adapter whose only override has an empty body, so share requests stop here.
 */
package com.meltevia.integrate;

import android.app.Activity;

import com.meltevia.integrate.adapter.PocketShareAdapter;
import com.meltevia.integrate.bean.SocialParams;

public class PocketCShare extends PocketShareAdapter{
    @Override
    public void socialPlugin(Activity context, SocialParams socialParams) {

    }
}
