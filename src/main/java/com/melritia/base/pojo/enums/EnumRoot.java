/*
 * An uninstantiable holder for two enums. EventLevel maps level id strings to Chinese display
 * names, and EventType uses its constant names as ids. Each parses an id back by a linear scan
 * over values().
 */
package com.melritia.base.pojo.enums;

/**
 * 基础枚举.
 */
public final class EnumRoot {

    private EnumRoot() {
    }

    /**
     * 事件级别：id 为事件表中级别列的值，越大越严重.
     */
    public enum EventLevel {
        CRITICAL("5", "严重"), MAJOR("4", "主要"), MINOR("3", "次要"), WARNING("2", "警告"),
        INDETERMINATE("1", "未知"), CLEARED("0", "已清除");

        private final String m_id;

        private final String m_name;

        EventLevel(String id, String name) {
            m_id = id;
            m_name = name;
        }

        public String getId() {
            return m_id;
        }

        public String getName() {
            return m_name;
        }

        /**
         * The level of that id, or null.
         */
        public static EventLevel parse(String id) {
            // Scans all six levels in declared order. equals is called on the constant's id, so a
            // null argument yields null rather than an exception. For example, "4" returns MAJOR
            // and "6" returns null.
            for (EventLevel t_level : values()) {
                if (t_level.m_id.equals(id)) {
                    return t_level;
                }
            }
            return null;
        }
    }

    /**
     * 事件类型：id 即常量名.
     */
    public enum EventType {
        PERF_EVENT("性能事件"), AVAIL_EVENT("可用性事件"), CONF_EVENT("配置事件");

        private final String m_name;

        EventType(String name) {
            m_name = name;
        }

        /**
         * The id is the constant name, for example PERF_EVENT, so renaming a constant changes its
         * id and breaks parsing of stored values.
         */
        public String getId() {
            return name();
        }

        public String getName() {
            return m_name;
        }

        /**
         * The type of that id, or null.
         */
        public static EventType parse(String id) {
            for (EventType t_type : values()) {
                // An exact, case-sensitive match on the name: "perf_event" returns null. A null
                // argument also returns null, because equals is called on the name.
                if (t_type.name().equals(id)) {
                    return t_type;
                }
            }
            return null;
        }
    }
}
