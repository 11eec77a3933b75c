package com.meltevia.integrate;

/**
 * Gives the channel's adapters by type: 0 user, 1 pay, 2 share, 3 lifecycle. Each is created once.
 */
public class AdapterManager {

    /**
     * 单例对象
     */
    private static AdapterManager instance;

    private final Object[] adapters = {new PocketAUser(), new PocketBPay(), new PocketCShare(), new PocketDLifecycle()};

    private AdapterManager() {
    }

    /**
     * 获取实例化对象
     * @return AdapterManager对象
     */
    public static AdapterManager getInstance() {
        if (instance == null) {
            instance = new AdapterManager();
        }
        return instance;
    }

    /**
     * Returns null for a type that has no adapter.
     */
    public Object getAdapter(int type) {
        return type >= 0 && type < adapters.length ? adapters[type] : null;
    }
}
