-- Stand-in tables of the platform's other modules: resources, business, users, system config.
CREATE TABLE IF NOT EXISTS t_res_instance (
    c_id VARCHAR(64) PRIMARY KEY,
    c_name_display VARCHAR(256),
    c_tree_node_id VARCHAR(128),
    c_res_type_name VARCHAR(128),
    c_policy_type VARCHAR(64),
    c_ip4_monitor VARCHAR(64),
    c_ip4_display VARCHAR(64),
    c_contact_name VARCHAR(128),
    c_domain_name VARCHAR(128),
    c_location_name VARCHAR(128),
    c_model_number VARCHAR(128),
    c_vendor_name VARCHAR(128),
    c_is_managed INT DEFAULT 1
);
CREATE TABLE IF NOT EXISTS t_link (
    c_id VARCHAR(64) PRIMARY KEY,
    c_src_id VARCHAR(64),
    c_dest_id VARCHAR(64)
);
CREATE TABLE IF NOT EXISTS t_res_group (
    c_id VARCHAR(64) PRIMARY KEY,
    c_name VARCHAR(128),
    c_is_enable INT DEFAULT 1
);
CREATE TABLE IF NOT EXISTS t_res_group_member (
    c_group_id VARCHAR(64),
    c_inst_id VARCHAR(64)
);
CREATE TABLE IF NOT EXISTS t_biz_res_weight (
    c_biz_id VARCHAR(64),
    c_res_id VARCHAR(64),
    c_weight INT
);
CREATE TABLE IF NOT EXISTS t_user (
    c_id VARCHAR(64) PRIMARY KEY,
    c_name VARCHAR(128)
);
CREATE TABLE IF NOT EXISTS t_system_config (
    c_type VARCHAR(256),
    c_key VARCHAR(128),
    c_value VARCHAR(1024)
);
