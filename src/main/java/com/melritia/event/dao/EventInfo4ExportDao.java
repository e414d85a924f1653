/*
 * Fetches every event matching an EventDataQueryPojo for export in one list, wrapping database
 * failures in DAOException.
 */
package com.melritia.event.dao;

import com.melritia.base.pojo.event.DataEventPojo;
import com.melritia.core.dam.exception.DBException;
import com.melritia.core.dao.BaseDAO;
import com.melritia.core.dao.DAOException;
import com.melritia.eac.pojo.EventDataQueryPojo;

import java.util.List;

public class EventInfo4ExportDao extends BaseDAO<DataEventPojo> {
    private static final String S_SELECT_LIST_BY_QUERY = "select_list_by_query";

    /**
     * 根据查询条件查询导出事件 list
     * 
     * @param eventDataQueryPojo
     * @return
     * @throws DAOException
     */
    public List<DataEventPojo> doSelectListByQuery(EventDataQueryPojo eventDataQueryPojo) throws DAOException {
        try {
            // The pojo goes to the statement unchanged, and this method chooses no event table.
            return this.getDam().selectList(S_SELECT_LIST_BY_QUERY, eventDataQueryPojo);
        } catch (DBException t_e) {
            throw new DAOException(t_e);
        }
    }

}
