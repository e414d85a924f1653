/*
 * Wraps a single named select that returns the related instance ids for an analysis resource
 * relation query, turning database errors into DAO errors.
 */
package com.melritia.alarm.analysis.dao;

import com.melritia.alarm.analysis.EacAnalysisResRelPojo;
import com.melritia.core.dam.exception.DBException;
import com.melritia.core.dao.BaseDAO;
import com.melritia.core.dao.DAOException;

import java.util.List;

/**
 * 巡检关联dao
 */
public class EacAnalysisResRelDao extends BaseDAO<EacAnalysisResRelPojo>
{
    /** 查询资源扫描关联列表 */
    private static final String S_SELECT_REL_INST_ID_LIST_BY_INST_ID = "select_rel_inst_id_list_by_inst_id";
    
    public List<String> doSelectRelInstIdList(EacAnalysisResRelPojo query) throws DAOException {
        try {
            // The query pojo's fields are the parameters of the named statement, and each result
            // row maps to one string id.
            return this.getDam().selectList(S_SELECT_REL_INST_ID_LIST_BY_INST_ID, query);
        } catch (DBException t_e) {
            throw new DAOException(t_e);
        }
    }
}
