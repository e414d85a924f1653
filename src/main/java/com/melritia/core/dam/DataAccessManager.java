package com.melritia.core.dam;

import com.melritia.core.dam.exception.DBException;
import com.melritia.core.utils.ServerEnvUtil;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.util.Arrays;
import java.util.Comparator;

import org.apache.ibatis.builder.xml.XMLMapperBuilder;
import org.apache.ibatis.datasource.pooled.PooledDataSource;
import org.apache.ibatis.jdbc.ScriptRunner;
import org.apache.ibatis.mapping.Environment;
import org.apache.ibatis.session.Configuration;
import org.apache.ibatis.session.SqlSession;
import org.apache.ibatis.session.SqlSessionFactory;
import org.apache.ibatis.session.SqlSessionFactoryBuilder;
import org.apache.ibatis.transaction.jdbc.JdbcTransactionFactory;
import org.springframework.core.io.Resource;
import org.springframework.core.io.support.PathMatchingResourcePatternResolver;

/**
 * 数据访问管理：按设置建立唯一的 SqlSessionFactory，加载 mapper/*.xml，执行 schema/*.sql.
 */
public final class DataAccessManager {

    private static final DataAccessManager S_INSTANCE = new DataAccessManager();

    /**
     * Non-null only after start has completed; start and openSession both test it to tell whether
     * data access is running.
     */
    private SqlSessionFactory m_sessionFactory;

    private PooledDataSource m_dataSource;

    private DataAccessManager() {
    }

    public static DataAccessManager getInstance() {
        return S_INSTANCE;
    }

    /**
     * Opens the database named by jdbc.url (by default an H2 file under the work space folder),
     * creates the tables and loads the statements. A second call does nothing.
     */
    public synchronized void start() throws DBException {
        if (m_sessionFactory != null) {
            return;
        }
        // The default path is made absolute, so the database file does not depend on the process
        // working directory.
        String t_url = ServerEnvUtil.getSetting("jdbc.url",
                "jdbc:h2:" + new File(ServerEnvUtil.RIIL_WORK_SPACE_FOLDER, "db/eac").getAbsolutePath());
        PooledDataSource t_dataSource = new PooledDataSource("org.h2.Driver", t_url,
                ServerEnvUtil.getSetting("jdbc.username", "sa"), ServerEnvUtil.getSetting("jdbc.password", ""));
        Configuration t_configuration = new Configuration(new Environment("eac", new JdbcTransactionFactory(),
                t_dataSource));
        try {
            PathMatchingResourcePatternResolver t_resolver = new PathMatchingResourcePatternResolver();
            Connection t_connection = t_dataSource.getConnection();
            try {
                ScriptRunner t_runner = new ScriptRunner(t_connection);
                // A null log writer stops ScriptRunner from echoing each statement it runs.
                t_runner.setLogWriter(null);
                // The first failing statement aborts the script, which sends control to the catch
                // below and makes the whole start fail.
                t_runner.setStopOnError(true);
                // The scripts run on every start against a database that may already hold their
                // tables, so each script must tolerate objects that already exist.
                for (Resource t_script : sorted(t_resolver.getResources("classpath*:schema/*.sql"))) {
                    Reader t_reader = new InputStreamReader(t_script.getInputStream(), StandardCharsets.UTF_8);
                    try {
                        t_runner.runScript(t_reader);
                    } finally {
                        t_reader.close();
                    }
                }
            } finally {
                t_connection.close();
            }
            for (Resource t_mapper : sorted(t_resolver.getResources("classpath*:mapper/*.xml"))) {
                InputStream t_in = t_mapper.getInputStream();
                try {
                    // Each mapper file is parsed into the same Configuration and shared sql
                    // fragment map, using its URL string as the resource name.
                    new XMLMapperBuilder(t_in, t_configuration, t_mapper.getURL().toString(),
                            t_configuration.getSqlFragments()).parse();
                } finally {
                    t_in.close();
                }
            }
        } catch (Exception t_e) {
            // Closes every pooled connection opened so far; the fields are still null, so a later
            // start can retry from scratch.
            t_dataSource.forceCloseAll();
            throw new DBException("cannot start data access on " + t_url, t_e);
        }
        m_dataSource = t_dataSource;
        // Assigned only after the scripts and mappers succeed, so a failed start leaves data
        // access not started.
        m_sessionFactory = new SqlSessionFactoryBuilder().build(t_configuration);
    }

    public synchronized void destroy() {
        if (m_dataSource != null) {
            m_dataSource.forceCloseAll();
        }
        m_dataSource = null;
        // With the factory cleared, openSession fails until start runs again and rebuilds
        // everything.
        m_sessionFactory = null;
    }

    /**
     * Gives the access object whose statements live in the namespace.
     */
    public Dam getDam(String namespace) {
        return new Dam(this, namespace);
    }

    public SqlSession openSession(boolean autoCommit) throws DBException {
        SqlSessionFactory t_factory = m_sessionFactory;
        if (t_factory == null) {
            throw new DBException("data access is not started");
        }
        return t_factory.openSession(autoCommit);
    }

    private static Resource[] sorted(Resource[] resources) {
        Arrays.sort(resources, new Comparator<Resource>() {
            @Override
            public int compare(Resource resource1, Resource resource2) {
                // Orders by file name only, so scripts can be sequenced by a name prefix, for
                // example 01_tables.sql before 02_data.sql; equal names keep the resolver's order
                // because Arrays.sort on objects is stable.
                return resource1.getFilename().compareTo(resource2.getFilename());
            }
        });
        return resources;
    }
}
