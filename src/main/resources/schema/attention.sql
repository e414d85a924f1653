-- The resources and metrics a user follows (a metric row has c_is_metric TRUE and its metric id).
CREATE TABLE IF NOT EXISTS t_event_attention_resources (
    c_user_id VARCHAR(64),
    c_inst_id VARCHAR(64),
    c_metric_id VARCHAR(128),
    c_is_metric BOOLEAN DEFAULT FALSE
);
