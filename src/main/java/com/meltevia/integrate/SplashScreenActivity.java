/*
 * Full-screen splash that loads every image in the "splash" assets folder, fades each one in and
 * out in turn, then calls the subclass's jumpMainActivity. onCreate loads the bitmaps, takes a
 * screen wake lock and starts at index 0. Each animation's end listener starts the next index
 * until the last one. The lock is released when the sequence ends, when there are no images, and
 * again in onDestroy; the null check makes repeat releases do nothing.
 */
package com.meltevia.integrate;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.meltevia.integrate.util.IntegrateLog;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * 启动时屏
 * 
 * 继承此类，重写jumpMainActivity 方法即可 在animation完成之后要干的事
 * 
 */
public abstract class SplashScreenActivity extends Activity {

	protected SplashScreenActivity instance;
	private PowerManager.WakeLock mWakeLock;
	private ArrayList<Bitmap> splash;
	private ImageView view;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		view = new ImageView(instance);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		setContentView(view, params);

		splash = new ArrayList<Bitmap>();
		try {
			// If listing or opening an asset throws, the loop stops. Images decoded before the
			// failure are kept, and with none the splash jumps straight on.
			String[] pics = instance.getAssets().list("splash");
			for (int i = 0; i < pics.length; i++) {
				InputStream stream = instance.getAssets().open("splash/" + pics[i]);
				Bitmap bitmap = BitmapFactory.decodeStream(stream);
				stream.close();
				splash.add(bitmap);
				IntegrateLog.logError("闪屏 " + (i + 1) + " ==== " + pics[i]);
			}
		} catch (IOException e) {
			IntegrateLog.logError("未读取到闪屏文件");
		}
		// 获取wakeLock
		acquireWakeLock(instance);
		// 开始动画
		startAnimation(0);

	}

	private void startAnimation(final int index) {
		IntegrateLog.logError("开始动画" + index);
		// With no images there is nothing to wait for, so the lock is dropped and the jump happens
		// at once.
		if (splash.size() == 0) {// 没有启动画面
			releaseWakeLock();
			jumpMainActivity();
		} else {
			// A new set is built for each image, because each one gets its own listener bound to
			// its index.
			AnimationSet animationSet = getAnimation();
			view.setImageBitmap(splash.get(index));
			view.setAnimation(animationSet);
			// 动画监听，一组动画（淡入淡出算作一组）结束后播放下一张，最后一张结束后跳转
			animationSet.setAnimationListener(new Animation.AnimationListener() {

				@Override
				public void onAnimationStart(Animation animation) {
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}

				@Override
				public void onAnimationEnd(Animation animation) {
					IntegrateLog.logError("完成动画" + index);
					// With three images, the ends of indices 0 and 1 start 1 and 2. The end of
					// index 2 equals size minus 1, so it jumps.
					if (index == splash.size() - 1) {// 最后一张图片则结束动画，跳入主Activity
						splash.clear();
						releaseWakeLock();
						view.setVisibility(View.INVISIBLE);
						jumpMainActivity();
					} else {
						startAnimation(index + 1);
					}
				}
			});
		}
	}

	private AnimationSet getAnimation() {
		AlphaAnimation fadeIn = new AlphaAnimation(0, 1);
		fadeIn.setInterpolator(new DecelerateInterpolator());
		fadeIn.setDuration(500);

		Animation fadeOut = new AlphaAnimation(1, 0);
		fadeOut.setInterpolator(new AccelerateInterpolator());
		// The fade in runs from 0 to 500 ms and the image holds until 2000 ms, then fades out over
		// 500 ms. Each image therefore takes about 2.5 s, and three take about 7.5 s.
		fadeOut.setStartOffset(2000);
		fadeOut.setDuration(500);

		// false lets each fade keep its own interpolator instead of sharing one.
		AnimationSet animationSet = new AnimationSet(false);
		animationSet.addAnimation(fadeIn);
		animationSet.addAnimation(fadeOut);
		return animationSet;
	}

	/**
	 * 获取 wakeLock
	 * 
	 * @param context
	 */
	private void acquireWakeLock(Context context) {
		// Only one lock is taken; a second call while one is held does nothing.
		if (mWakeLock == null) {
			PowerManager pm = (PowerManager) context
					.getSystemService(Context.POWER_SERVICE);
			// 获取wakelock 保持屏幕亮起，防止闪屏期间熄屏
			mWakeLock = pm.newWakeLock(
					PowerManager.SCREEN_DIM_WAKE_LOCK
							, "TAG");
			if (mWakeLock != null) {
				mWakeLock.acquire();
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Leaving before the last image ends still lets the screen sleep.
		releaseWakeLock();
	}

	/**
	 * 释放 wakeLock
	 */
	private void releaseWakeLock() {
		if (mWakeLock != null) {
			mWakeLock.release();
			mWakeLock = null;
		}
	}

	protected abstract void jumpMainActivity();
}
