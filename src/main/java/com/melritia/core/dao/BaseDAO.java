/*
 * Generic base for DAOs of row type T. Each call fetches a Dam for a namespace equal to the
 * concrete subclass's fully qualified name, runs the named statement and turns any DBException
 * into a DAOException. The mapper XML for a subclass must therefore declare that class name as its
 * namespace and, for doInsertPojo, a statement with id insert. doPageSelect makes two calls, count
 * then page, which share one transaction only when the caller has begun one.
 */
package com.melritia.core.dao;

import com.melritia.core.dam.Dam;
import com.melritia.core.dam.DataAccessManager;
import com.melritia.core.dam.exception.DBException;

import java.util.List;

import org.apache.ibatis.session.RowBounds;

/**
 * DAO 基类. Its statements live in the namespace named after the DAO's class.
 */
public abstract class BaseDAO<T> {

    private static final String S_INSERT = "insert";

    protected Dam getDam() {
        // getClass() gives the runtime subclass, for example com.example.FooDAO, not BaseDAO.
        return DataAccessManager.getInstance().getDam(getClass().getName());
    }

    public void doInsertPojo(T pojo) throws DAOException {
        try {
            getDam().insert(S_INSERT, pojo);
        } catch (DBException t_e) {
            throw new DAOException(t_e);
        }
    }

    public void doDeleteByQuery(Object query, String sqlId) throws DAOException {
        try {
            getDam().delete(sqlId, query);
        } catch (DBException t_e) {
            throw new DAOException(t_e);
        }
    }

    public List<T> doSelectList(Object query, String sqlId) throws DAOException {
        try {
            return getDam().selectList(sqlId, query);
        } catch (DBException t_e) {
            throw new DAOException(t_e);
        }
    }

    @SuppressWarnings("unchecked")
    public T doSelectOneByQuery(Object query, String sqlId) throws DAOException {
        try {
            return (T) getDam().selectOne(sqlId, query);
        } catch (DBException t_e) {
            throw new DAOException(t_e);
        }
    }

    /**
     * Runs the query's count statement for the total, then its page statement for the rows of the
     * page; a page size of 0 gives every row.
     */
    protected PageDataPojo<T> doPageSelect(PageQueryPojo query) throws DAOException {
        try {
            PageDataPojo<T> t_page = new PageDataPojo<T>();
            // The count statement must return a number; a null result counts as 0.
            Number t_total = (Number) getDam().selectOne(query.getPageCountSqlId(), query);
            t_page.setTotalCount(t_total == null ? 0 : t_total.intValue());
            RowBounds t_bounds = RowBounds.DEFAULT;
            if (query.getPageSize() > 0) {
                // A page index below 1 counts as 1; index 3 with size 20 gives offset 40 and limit
                // 20.
                t_bounds = new RowBounds((Math.max(query.getPageIndex(), 1) - 1) * query.getPageSize(),
                        query.getPageSize());
            }
            t_page.setPageData(getDam().<T>selectList(query.getPageSqlId(), query, t_bounds));
            return t_page;
        } catch (DBException t_e) {
            throw new DAOException(t_e);
        }
    }
}
