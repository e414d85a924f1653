/*
 * Runs the MyBatis statements of one namespace, taking short ids that statement() prefixes with
 * the namespace. Each public method wraps its work in a SessionCall and passes it to execute.
 * execute uses the session that TransactionManager bound to the thread, or else a fresh
 * auto-commit session from DataAccessManager that it closes right after the call. MyBatis runtime
 * failures come out as DBException.
 */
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

    /**
     * Package-private: instances come from DataAccessManager.getDam.
     */
    Dam(DataAccessManager manager, String namespace) {
        m_manager = manager;
        m_namespace = namespace;
    }

    public <E> List<E> selectList(String sqlId, Object param) throws DBException {
        // RowBounds.DEFAULT applies no offset or limit, so every matching row is returned.
        return selectList(sqlId, param, RowBounds.DEFAULT);
    }

    public <E> List<E> selectList(final String sqlId, final Object param, final RowBounds rowBounds)
            throws DBException {
        return execute(new SessionCall<List<E>>() {
            @Override
            public List<E> run(SqlSession session) {
                return session.<E>selectList(statement(sqlId), param, rowBounds);
            }
        });
    }

    public Object selectOne(final String sqlId, final Object param) throws DBException {
        return execute(new SessionCall<Object>() {
            @Override
            public Object run(SqlSession session) {
                // MyBatis throws when more than one row matches, and execute turns that into a
                // DBException.
                return session.selectOne(statement(sqlId), param);
            }
        });
    }

    public int insert(final String sqlId, final Object param) throws DBException {
        return execute(new SessionCall<Integer>() {
            @Override
            public Integer run(SqlSession session) {
                return session.insert(statement(sqlId), param);
            }
        });
    }

    public int update(final String sqlId, final Object param) throws DBException {
        return execute(new SessionCall<Integer>() {
            @Override
            public Integer run(SqlSession session) {
                return session.update(statement(sqlId), param);
            }
        });
    }

    public int delete(final String sqlId, final Object param) throws DBException {
        return execute(new SessionCall<Integer>() {
            @Override
            public Integer run(SqlSession session) {
                return session.delete(statement(sqlId), param);
            }
        });
    }

    private String statement(String sqlId) {
        // For example, namespace "com.example.FooDAO" with id "insert" gives
        // "com.example.FooDAO.insert".
        return m_namespace + "." + sqlId;
    }

    private <R> R execute(SessionCall<R> call) throws DBException {
        SqlSession t_session = TransactionManager.currentSession();
        try {
            if (t_session != null) {
                // The bound session is not closed here; TransactionManager owns it and closes it
                // in endTransaction.
                return call.run(t_session);
            }
            SqlSession t_own = m_manager.openSession(true);
            try {
                return call.run(t_own);
            } finally {
                t_own.close();
            }
        } catch (RuntimeException t_e) {
            throw new DBException(t_e.getMessage(), t_e);
        }
    }

    private interface SessionCall<R> {
        R run(SqlSession session);
    }
}
