/*
 * Shared base for the integration tests: before each test class it starts the service container,
 * after which subclasses fetch components by bean name, run parameterised SQL directly against the
 * database, and put a logged-in user on the current thread. Every SQL helper opens its own session
 * per call and wraps any failure in an SQLException whose message is the statement text, so a
 * failing assertion setup names the SQL that broke.
 */
package com.melritia;

import com.melritia.core.container.ServiceContainer;
import com.melritia.core.dam.DataAccessManager;
import com.melritia.core.utils.ThreadLocalUtil;
import com.melritia.org.pojo.LoginUser;
import com.melritia.org.pojo.UserPojo;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.apache.ibatis.session.SqlSession;
import org.junit.BeforeClass;

/**
 * Base of the tests: starts the container on the in-memory database and runs plain SQL.
 */
public abstract class EacTestSupport {

    @BeforeClass
    public static void startContainer() throws Exception {
        ServiceContainer.getInstance().start();
    }

    @SuppressWarnings("unchecked")
    protected static <T> T bean(String name) throws Exception {
        return (T) ServiceContainer.getInstance().getServiceComponent(name);
    }

    /**
     * Runs an insert, update or delete with its parameters.
     */
    protected static void sql(String sql, Object... params) throws SQLException {
        // Statement then session are closed when the block ends; any failure, including from
        // prepare or from closing, is rethrown as SQLException carrying the SQL text.
        try (SqlSession t_session = DataAccessManager.getInstance().openSession(true);
                PreparedStatement t_statement = prepare(t_session.getConnection(), sql, params)) {
            t_statement.executeUpdate();
        } catch (Exception t_e) {
            throw new SQLException(sql, t_e);
        }
    }

    /**
     * The first column of each row of a query.
     */
    protected static List<Object> column(String sql, Object... params) throws SQLException {
        // Result set, statement and session close in that order only after the list is filled, so
        // every value is copied out while the rows are still open.
        try (SqlSession t_session = DataAccessManager.getInstance().openSession(true);
                PreparedStatement t_statement = prepare(t_session.getConnection(), sql, params);
                ResultSet t_rows = t_statement.executeQuery()) {
            List<Object> t_values = new ArrayList<Object>();
            while (t_rows.next()) {
                // JDBC columns are 1-based; only the first column of each row is kept, so queries
                // build a single text column when they need several fields.
                t_values.add(t_rows.getObject(1));
            }
            return t_values;
        } catch (Exception t_e) {
            throw new SQLException(sql, t_e);
        }
    }

    /**
     * Puts a logged-in user on the calling thread.
     */
    protected static void login(String userId, String userName) {
        UserPojo t_user = new UserPojo();
        t_user.setId(userId);
        t_user.setName(userName);
        LoginUser t_login = new LoginUser();
        t_login.setUser(t_user);
        // ResListenerTest expects the accepted user of events to be the id set here, and
        // AnalysisToolTest calls this again mid-test to switch users.
        ThreadLocalUtil.set(t_login);
    }

    private static PreparedStatement prepare(Connection connection, String sql, Object... params)
            throws SQLException {
        PreparedStatement t_statement = connection.prepareStatement(sql);
        for (int t_i = 0; t_i < params.length; t_i++) {
            // JDBC parameters are 1-based, so params[0] binds the first '?'; a null element is
            // passed to setObject unchanged, as AlarmSendRecordTest does for a missing message id.
            t_statement.setObject(t_i + 1, params[t_i]);
        }
        return t_statement;
    }
}
