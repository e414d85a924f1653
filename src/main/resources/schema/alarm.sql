-- The receivers of each alarm (c_alarm_id is the alarm's id, which is its event's id).
CREATE TABLE IF NOT EXISTS t_alarm_receiver (
    c_alarm_id VARCHAR(64),
    c_receiver_id VARCHAR(64),
    c_receiver_name VARCHAR(128)
);
-- Each user's order of the alarm views: the view ids, comma separated.
CREATE TABLE IF NOT EXISTS t_alarm_view_sort (
    c_user_id VARCHAR(64) PRIMARY KEY,
    c_view_ids VARCHAR(1024)
);
-- Each user's refresh frequency of each portal module.
CREATE TABLE IF NOT EXISTS t_eac_user_module_rel (
    c_user_id VARCHAR(64),
    c_module VARCHAR(128),
    c_refresh_frequency INT,
    PRIMARY KEY (c_user_id, c_module)
);
