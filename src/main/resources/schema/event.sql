-- Events: current events, recovered (history) events, their action logs and detail rows.
CREATE TABLE IF NOT EXISTS t_data_event (
    c_id VARCHAR(64) PRIMARY KEY,
    c_inst_id VARCHAR(64),
    c_sub_inst_id VARCHAR(64),
    c_res_name VARCHAR(256),
    c_res_type_name VARCHAR(128),
    c_tree_node_id VARCHAR(128),
    c_collect_type VARCHAR(32),
    c_policy_id VARCHAR(64),
    c_metric_id VARCHAR(128),
    c_event_name VARCHAR(512),
    c_event_type VARCHAR(32),
    c_event_level VARCHAR(8),
    c_event_state INT DEFAULT -1,
    c_event_msg VARCHAR(4000),
    c_source VARCHAR(128),
    c_first_time TIMESTAMP,
    c_recovered INT DEFAULT 0,
    c_recover_time TIMESTAMP,
    c_ref_event_id VARCHAR(64),
    c_accepted_time TIMESTAMP,
    c_accepted_user VARCHAR(64),
    c_accepted_user_name VARCHAR(128),
    c_res_ip VARCHAR(64),
    c_res_contact VARCHAR(128),
    c_res_location VARCHAR(256),
    c_res_model_number VARCHAR(128),
    c_contact_name VARCHAR(128),
    c_domain_name VARCHAR(128),
    c_location_name VARCHAR(256),
    c_vendor_name VARCHAR(128)
);
CREATE TABLE IF NOT EXISTS t_data_event_his AS SELECT * FROM t_data_event WHERE 1 = 0;
CREATE TABLE IF NOT EXISTS t_data_action_log (
    c_id VARCHAR(64) PRIMARY KEY,
    c_event_id VARCHAR(64),
    c_action_name VARCHAR(256),
    c_action_result VARCHAR(1024),
    c_action_time TIMESTAMP
);
CREATE TABLE IF NOT EXISTS t_data_event_detail (
    c_id VARCHAR(64) PRIMARY KEY,
    c_event_id VARCHAR(64),
    c_metric_id VARCHAR(128),
    c_metric_status VARCHAR(16),
    c_event_msg VARCHAR(4000),
    c_detail_time TIMESTAMP
);
-- Alarms: the events sent as alarms (realtime and history views) and each sending of them.
CREATE TABLE IF NOT EXISTS t_data_alarm_send (
    c_id VARCHAR(64) PRIMARY KEY,
    c_event_id VARCHAR(64),
    c_inst_id VARCHAR(64),
    c_res_name VARCHAR(256),
    c_event_name VARCHAR(512),
    c_event_level VARCHAR(8),
    c_alarm_time TIMESTAMP
);
CREATE TABLE IF NOT EXISTS t_data_alarm_send_his AS SELECT * FROM t_data_alarm_send WHERE 1 = 0;
CREATE TABLE IF NOT EXISTS t_alarm_send_record (
    c_id VARCHAR(64) PRIMARY KEY,
    c_alarm_id VARCHAR(64),
    c_msg_id VARCHAR(64),
    c_send_type VARCHAR(16),
    c_send_status VARCHAR(16),
    c_send_content VARCHAR(4000),
    c_receiver VARCHAR(256),
    c_send_time TIMESTAMP
);
