// Stand-in for the business module: the resources weighted in a business, over t_biz_res_weight.
package com.melritia.base.biz;

import com.melritia.base.pojo.biz.BizResWeightPojo;
import com.melritia.core.dao.BaseDAO;
import com.melritia.core.dao.DAOException;
import com.melritia.core.service.ServiceException;

import java.util.List;

public class BizResWeightService extends BaseDAO<BizResWeightPojo> implements IBizResWeightService {

    public List<BizResWeightPojo> getByBizId(String bizId) throws ServiceException {
        try {
            return doSelectList(bizId, "select_by_biz_id");
        } catch (DAOException t_e) {
            throw new ServiceException(t_e);
        }
    }
}
