/*
 * Keeps the most recent referrer flag and id for three separate contexts: a general one, a
 * fragment one and a main-fragment one. Each context is held in a static map under the keys
 * "refererFlag" and "refererId". A lazily created shared instance is reached through
 * getAppManager, and the add methods overwrite the previous pair rather than stacking entries.
 */
package com.normevio.common.utils;

import java.util.HashMap;
import java.util.Map;

public class BfdStackManager {
    private static Map<String, String> stackMap;
    private static Map<String, String> mainFragmentMap;
    private static Map<String, String> fragmentMap;
    private static BfdStackManager instance;


    /**
     * Every construction replaces all three static maps, so any values recorded earlier are
     * discarded.
     */
    public BfdStackManager() {
        stackMap = new HashMap<>();
        mainFragmentMap = new HashMap<>();
        fragmentMap = new HashMap<>();
    }

    public static BfdStackManager getAppManager() {
        // The instance is created on first call, with no locking.
        if (instance == null) {
            instance = new BfdStackManager();
        }
        return instance;
    }

    public void addBfdStack(String refererFlag, String refererId) {
        stackMap.put("refererFlag", refererFlag);
        stackMap.put("refererId", refererId);
        Logger.d("DaLongStack准备添加"+stackMap.toString());
    }

    public void addBfdStackFragment(String refererFlag, String refererId) {
        fragmentMap.put("refererFlag", refererFlag);
        fragmentMap.put("refererId", refererId);
        Logger.d("DaLongStack准备添加"+fragmentMap.toString());
    }

    public void addBfdStackMainFragment(String refererFlag, String refererId) {
        mainFragmentMap.put("refererFlag", refererFlag);
        mainFragmentMap.put("refererId", refererId);
        Logger.d("DaLongStack准备添加"+mainFragmentMap.toString());
    }

    /**
     * Only the general map is cleared; the fragment and main-fragment values survive.
     */
    public void finishStack() {
        if (null != stackMap) {
            stackMap.clear();
        }
    }
    /**
     * 取出最后记录的 refererFlag 与 refererId
     */
    public Map<String, String> lastRefererFlag() {
        Logger.d("DaLongStack查看内容"+stackMap.toString());
        // Returns the live map rather than a copy, so later add or finish calls change what the
        // caller holds.
        return stackMap;
    }
    public Map<String, String> lastFragmentRefererFlag() {
        Logger.d("DaLongStack查看内容"+fragmentMap.toString());
        return fragmentMap;
    }
    public Map<String, String> lastMainFragmentRefererFlag() {
        Logger.d("DaLongStack查看内容"+mainFragmentMap.toString());
        return mainFragmentMap;
    }



}
