/*
 * Loads eac.properties from the classpath once, during class initialization. Settings are then
 * answered by priority: a -D system property of the same name, then the file value, then the
 * caller's default. The workspace folder is resolved from the eac.workspace setting during the
 * same initialization and made to end with a separator.
 */
package com.melritia.core.utils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * 运行环境：工作空间目录与 eac.properties 设置，同名的 -D 系统属性优先.
 */
public final class ServerEnvUtil {

    private static final String S_SETTINGS_FILE = "eac.properties";

    /**
     * Must stay declared above RIIL_WORK_SPACE_FOLDER: static fields initialize in textual order,
     * and workSpaceFolder reads S_SETTINGS through getSetting, so reversing them would hit a null
     * Properties.
     */
    private static final Properties S_SETTINGS = loadSettings();

    /** 工作空间目录，以分隔符结尾 */
    public static final String RIIL_WORK_SPACE_FOLDER = workSpaceFolder();

    private ServerEnvUtil() {
    }

    /**
     * Returns the system property of that name, else the value in eac.properties, else the
     * default.
     */
    public static String getSetting(String key, String defaultValue) {
        // The file lookup runs even when the system property exists. Example: with
        // -Deac.workspace=/data/ws and eac.workspace=ws in the file, the result is /data/ws; with
        // neither set, it is the default.
        return System.getProperty(key, S_SETTINGS.getProperty(key, defaultValue));
    }

    private static Properties loadSettings() {
        Properties t_settings = new Properties();
        try {
            // A missing resource gives null and leaves the settings empty instead of failing.
            InputStream t_in = ServerEnvUtil.class.getClassLoader().getResourceAsStream(S_SETTINGS_FILE);
            if (t_in != null) {
                try {
                    t_settings.load(t_in);
                } finally {
                    t_in.close();
                }
            }
        } catch (IOException t_e) {
            // Turns a read error into an unchecked exception, so class initialization fails and
            // later uses of the class throw NoClassDefFoundError.
            throw new IllegalStateException("cannot read " + S_SETTINGS_FILE, t_e);
        }
        return t_settings;
    }

    private static String workSpaceFolder() {
        String t_folder = getSetting("eac.workspace", "workspace/");
        // Either '/' or the platform separator counts as a terminator, so 'workspace/' is kept as
        // is and 'workspace' gets File.separator appended.
        return t_folder.endsWith("/") || t_folder.endsWith(File.separator) ? t_folder : t_folder + File.separator;
    }
}
