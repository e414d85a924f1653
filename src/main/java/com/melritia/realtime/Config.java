package com.melritia.realtime;

import com.melritia.core.utils.ServerEnvUtil;

/**
 * 实时推送设置.
 */
public final class Config {

    private Config() {
    }

    /**
     * Whether the realtime data holds only unaccepted events: setting event.acceptance.enable.
     */
    public static boolean eventAcceptanceEnable() {
        return Boolean.parseBoolean(ServerEnvUtil.getSetting("event.acceptance.enable", "true"));
    }
}
