/*
 * An uninstantiable holder for the TreeNodeId enum, whose constants each carry a tree node id
 * string.
 */
package com.melritia.base.pojo.enums;

/**
 * 资源类型枚举.
 */
public final class Enum4ResType {

    private Enum4ResType() {
    }

    /**
     * 资源树节点：id 是其下各树节点 id 的前缀.
     */
    public enum TreeNodeId {
        /**
         * Ids can nest: "Network" is itself a string prefix of "Network.WirelessAP", so a prefix
         * test against NETWORK also matches wireless AP nodes.
         */
        HOST("Host"), NETWORK("Network"), WirelessAP("Network.WirelessAP"), Link("Link"), Application("App"),
        BIZAPP("Biz"), Room("Room"), SCRIPT("Script"), SCRIPT_SIMPLE("SimpleScript"), SCRIPT_ADV("AdvScript");

        private final String m_id;

        TreeNodeId(String id) {
            m_id = id;
        }

        public String getId() {
            return m_id;
        }
    }
}
