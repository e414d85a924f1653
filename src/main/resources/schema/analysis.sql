-- Alarm analysis: the related resources that a user picks for an instance.
CREATE TABLE IF NOT EXISTS t_eac_analysis_res_rel (
    c_user_id VARCHAR(64),
    c_inst_id VARCHAR(64),
    c_rel_inst_id VARCHAR(64)
);
