/*
 * Binds one non-auto-commit MyBatis session per thread in a ThreadLocal, and Dam picks it up
 * through currentSession. Callers must call beginTransaction, then the DAO methods, then
 * commitTransaction or rollbackTransaction, with endTransaction in a finally block. A thread whose
 * session is never ended stays bound, and every later begin on it fails.
 */
package com.melritia.core.dam.tx;

import com.melritia.core.dam.DataAccessManager;
import com.melritia.core.dam.exception.DBException;

import org.apache.ibatis.session.SqlSession;

/**
 * 线程事务：beginTransaction 把一个非自动提交的会话绑定到当前线程，其间的 DAO 调用都在其中执行.
 */
public final class TransactionManager {

    private static final ThreadLocal<SqlSession> S_SESSION = new ThreadLocal<SqlSession>();

    private TransactionManager() {
    }

    public static void beginTransaction() throws DBException {
        if (S_SESSION.get() != null) {
            // Transactions do not nest: a second begin on the same thread fails until
            // endTransaction runs.
            throw new DBException("a transaction is already bound to this thread");
        }
        S_SESSION.set(DataAccessManager.getInstance().openSession(false));
    }

    public static void commitTransaction() throws DBException {
        try {
            // The force flag commits even when MyBatis has recorded no changes in this session.
            boundSession().commit(true);
        } catch (RuntimeException t_e) {
            throw new DBException(t_e.getMessage(), t_e);
        }
    }

    public static void rollbackTransaction() throws DBException {
        try {
            boundSession().rollback(true);
        } catch (RuntimeException t_e) {
            throw new DBException(t_e.getMessage(), t_e);
        }
    }

    /**
     * Closes and unbinds the thread's session; does nothing when none is bound.
     */
    public static void endTransaction() {
        SqlSession t_session = S_SESSION.get();
        // Unbinding before close leaves the thread free even if close throws.
        S_SESSION.remove();
        if (t_session != null) {
            t_session.close();
        }
    }

    /**
     * The session bound to this thread, or null.
     */
    public static SqlSession currentSession() {
        return S_SESSION.get();
    }

    private static SqlSession boundSession() throws DBException {
        SqlSession t_session = S_SESSION.get();
        if (t_session == null) {
            throw new DBException("no transaction is bound to this thread");
        }
        return t_session;
    }
}
