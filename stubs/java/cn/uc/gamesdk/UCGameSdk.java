/*
 * Stand-in for the UC game SDK (sign-in and billing), which no registry here serves.
 * It answers each call with the event that PocketSDK's receiver handles; pay answers unpaid
 * unless a test's own call says paid.
 */
package cn.uc.gamesdk;

import android.app.Activity;
import android.util.Log;

import cn.uc.gamesdk.even.SDKEventReceiver;
import cn.uc.gamesdk.even.Subscribe;
import cn.uc.gamesdk.exception.AliLackActivityException;
import cn.uc.gamesdk.exception.AliNotInitException;
import cn.uc.gamesdk.open.GameParamInfo;
import cn.uc.gamesdk.open.OrderInfo;
import cn.uc.gamesdk.param.SDKParams;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class UCGameSdk {
    private static final String TAG = "UCGameSdk";
    private static final int INIT_SUCCESS = 1;
    private static final int INIT_FAILED = 2;
    private static final int LOGIN_SUCCESS = 4;
    private static final int LOGIN_FAILED = 5;
    private static final int CREATE_ORDER_SUCCESS = 7;
    private static final int PAY_USER_EXIT = 8;
    private static final int EXIT = 15;

    private static UCGameSdk sdk;

    private final List<SDKEventReceiver> receivers = new ArrayList<>();
    private boolean initialized;
    private String loginFailure;
    private boolean paid;
    private SDKParams lastInitParams;
    private SDKParams lastPayParams;
    private SDKParams lastRoleData;

    public static UCGameSdk defaultSdk() {
        if (sdk == null) {
            sdk = new UCGameSdk();
        }
        return sdk;
    }

    public void registerSDKEventReceiver(SDKEventReceiver receiver) {
        receivers.add(receiver);
        Log.i(TAG, "receiver registered");
    }

    public void unregisterSDKEventReceiver(SDKEventReceiver receiver) {
        receivers.remove(receiver);
        Log.i(TAG, "receiver unregistered");
    }

    public boolean isRegistered(SDKEventReceiver receiver) {
        return receivers.contains(receiver);
    }

    /**
     * Succeeds for a positive game id in "gameParams".
     */
    public void initSdk(Activity activity, SDKParams params) throws AliLackActivityException {
        if (activity == null) {
            throw new AliLackActivityException();
        }
        lastInitParams = params;
        GameParamInfo gameParams = (GameParamInfo) params.get("gameParams");
        initialized = gameParams != null && gameParams.getGameId() > 0;
        if (initialized) {
            send(INIT_SUCCESS, null);
        } else {
            send(INIT_FAILED, "game id must be positive");
        }
    }

    /**
     * Each login opens a new session, unless a test asked for logins to fail.
     */
    public void login(Activity activity, String exInfo) throws AliLackActivityException, AliNotInitException {
        check(activity);
        if (loginFailure != null) {
            send(LOGIN_FAILED, loginFailure);
        } else {
            // Login answers at once, with a random UUID as the session id and no sign-in screen,
            // unlike the real UC SDK, which shows its own login UI before it reports the result.
            send(LOGIN_SUCCESS, UUID.randomUUID().toString());
        }
    }

    public void pay(Activity activity, SDKParams params) throws AliLackActivityException, AliNotInitException {
        check(activity);
        lastPayParams = params;
        OrderInfo order = new OrderInfo((String) params.get("cpOrderId"), (String) params.get("amount"));
        // No payment screen is shown here, unlike the real SDK: the result is decided only by the
        // setPaid flag, and it is the user-exit event unless a test set that flag.
        send(paid ? CREATE_ORDER_SUCCESS : PAY_USER_EXIT, order);
    }

    public void submitRoleData(Activity activity, SDKParams data) throws AliLackActivityException, AliNotInitException {
        check(activity);
        lastRoleData = data;
    }

    /**
     * The player confirms the exit.
     */
    public void exit(Activity activity, String exInfo) throws AliLackActivityException, AliNotInitException {
        check(activity);
        send(EXIT, "exit");
    }

    /**
     * For tests only: logins fail with this message, until it is set back to null.
     */
    public void failLogins(String message) {
        loginFailure = message;
    }

    /**
     * For tests only: whether the player pays.
     */
    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public SDKParams getLastInitParams() {
        return lastInitParams;
    }

    public SDKParams getLastPayParams() {
        return lastPayParams;
    }

    public SDKParams getLastRoleData() {
        return lastRoleData;
    }

    private void check(Activity activity) throws AliLackActivityException, AliNotInitException {
        if (activity == null) {
            throw new AliLackActivityException();
        }
        if (!initialized) {
            throw new AliNotInitException();
        }
    }

    /**
     * Calls every registered receiver's methods marked for the event, with the argument when the
     * method takes one.
     */
    private void send(int event, Object arg) {
        Log.i(TAG, "event " + event + " " + arg);
        for (SDKEventReceiver receiver : new ArrayList<>(receivers)) {
            if (receiver == null) {
                continue;
            }
            for (Method method : receiver.getClass().getDeclaredMethods()) {
                Subscribe subscribe = method.getAnnotation(Subscribe.class);
                if (subscribe == null || subscribe.event() != event) {
                    continue;
                }
                method.setAccessible(true);
                try {
                    if (method.getParameterCount() == 0) {
                        method.invoke(receiver);
                    } else {
                        method.invoke(receiver, arg);
                    }
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                } catch (InvocationTargetException e) {
                    if (e.getCause() instanceof RuntimeException) {
                        throw (RuntimeException) e.getCause();
                    }
                    throw new IllegalStateException(e.getCause());
                }
            }
        }
    }
}
