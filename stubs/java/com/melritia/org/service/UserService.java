// Stand-in for the organisation module: users, over t_user.
package com.melritia.org.service;

import com.melritia.core.dao.BaseDAO;
import com.melritia.core.dao.DAOException;
import com.melritia.core.service.ServiceException;
import com.melritia.org.pojo.UserPojo;

public class UserService extends BaseDAO<UserPojo> implements IUserService {

    public UserPojo getById(String userId) throws ServiceException {
        try {
            return doSelectOneByQuery(userId, "select_by_id");
        } catch (DAOException t_e) {
            throw new ServiceException(t_e);
        }
    }
}
