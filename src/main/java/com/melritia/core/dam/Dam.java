package com.melritia.core.dam;

import com.melritia.core.dam.exception.DBException;
import com.melritia.core.dam.tx.TransactionManager;

import java.util.List;

import org.apache.ibatis.session.RowBounds;
import org.apache.ibatis.session.SqlSession;

/**
 * 一个命名空间的语句访问. A call joins the thread's transaction when there is one, else it runs
 * in its own auto-commit session.
 */
public class Dam {

    private final DataAccessManager m_manager;

    private final String m_namespace;

    Dam(DataAccessManager manager, String namespace) {
        m_manager = manager;
        m_namespace = namespace;
    }

    public <E> List<E> selectList(String sqlId, Object param) throws DBException {
        return selectList(sqlId, param, RowBounds.DEFAULT);
    }

    public <E> List<E> selectList(String sqlId, Object param, RowBounds rowBounds) throws DBException {
        return execute(t_session -> t_session.<E>selectList(statement(sqlId), param, rowBounds));
    }

    public Object selectOne(String sqlId, Object param) throws DBException {
        return execute(t_session -> t_session.selectOne(statement(sqlId), param));
    }

    public int insert(String sqlId, Object param) throws DBException {
        return execute(t_session -> t_session.insert(statement(sqlId), param));
    }

    public int update(String sqlId, Object param) throws DBException {
        return execute(t_session -> t_session.update(statement(sqlId), param));
    }

    public int delete(String sqlId, Object param) throws DBException {
        return execute(t_session -> t_session.delete(statement(sqlId), param));
    }

    private String statement(String sqlId) {
        return m_namespace + "." + sqlId;
    }

    private <R> R execute(SessionCall<R> call) throws DBException {
        SqlSession t_session = TransactionManager.currentSession();
        try {
            if (t_session != null) {
                return call.run(t_session);
            }
            try (SqlSession t_own = m_manager.openSession(true)) {
                return call.run(t_own);
            }
        } catch (RuntimeException t_e) {
            throw new DBException(t_e.getMessage(), t_e);
        }
    }

    private interface SessionCall<R> {
        R run(SqlSession session);
    }
}
