/*
 * Wraps one real database connection, lent out by JDCConnectionDriver, with an inUse flag that the
 * driver drives. The driver calls lease() while scanning for a free wrapper and expireLease()
 * through devolveConexao when close() is called. Its prune step calls getInUse() and validate() to
 * drop wrappers that are idle and whose real connection has closed, and fechaConexaoReal() runs
 * only on shutdown. Every JDBC call other than close() goes straight to the real connection, so
 * any state set through the wrapper stays on that connection for the next borrower.
 */
package br.gov.drarirel.cobdn.util;

import java.sql.Array;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.NClob;
import java.sql.PreparedStatement;
import java.sql.SQLClientInfoException;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Savepoint;
import java.sql.Statement;
import java.sql.Struct;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executor;

/**
 * Conexão emprestada pelo Pool de Conexões (JDCConnectionDriver). Repassa cada chamada à conexão
 * real com o banco; close() apenas a devolve ao pool.
 */
public class JDCConnection implements Connection
{
    /**
     * The real connection. It is opened and owned by the driver, and only fechaConexaoReal()
     * closes it through this wrapper.
     */
    private Connection conexao;
    /**
     * The driver that created this wrapper. close() hands the wrapper back to it, and
     * getStatusPoolConexao() asks it for the count.
     */
    private JDCConnectionDriver pool;
    /**
     * Lease flag. It is true from a successful lease() until expireLease(), and the driver only
     * drops wrappers whose flag is false.
     */
    private boolean inUse = false;

    public JDCConnection(Connection conexao, JDCConnectionDriver pool)
    {
        this.conexao = conexao;
        this.pool = pool;
    }

    /**
     * Marca a conexão como emprestada.
     *
     * @return boolean - False se a conexão já estava emprestada.
     */
    synchronized boolean lease()
    {
        // The check and the set run under this object's monitor, so only one of two racing callers
        // gets true. For example, the first lease() returns true, and a second returns false until
        // expireLease() runs.
        if (inUse)
        {
            return false;
        }
        inUse = true;
        return true;
    }

    /**
     * Verifica se a conexão real continua aberta.
     */
    boolean validate()
    {
        // Checked by the driver only for idle wrappers.
        try
        {
            return !conexao.isClosed();
        }
        catch (SQLException ex)
        {
            // A failing isClosed() counts as closed, so the prune step drops the wrapper instead
            // of lending a connection it cannot check.
            return false;
        }
    }

    /**
     * Not synchronized. The driver reads it inside its own synchronized prune step.
     */
    boolean getInUse()
    {
        return inUse;
    }

    /**
     * Called only through the driver's devolveConexao, which then wakes callers waiting for a free
     * connection.
     */
    synchronized void expireLease()
    {
        inUse = false;
    }

    /**
     * Fecha a conexão real, ao encerrar o pool.
     */
    void fechaConexaoReal() throws SQLException
    {
        // Closes the real connection directly and ignores the lease flag. The driver calls it for
        // every wrapper when the pool shuts down, including borrowed ones.
        conexao.close();
    }

    /**
     * Atualiza o Pool de Conexões, retirando as conexões fechadas.
     *
     * @return int - Número de conexões mantidas pelo pool.
     */
    public int getStatusPoolConexao()
    {
        // The driver prunes before counting. For example, with two wrappers where one is idle and
        // its real connection is closed, the result is 1.
        return pool.getStatusPoolConexao();
    }

    /**
     * Devolve a conexão ao pool, sem fechar a conexão real.
     */
    public void close() throws SQLException
    {
        // The real connection stays open and keeps its transaction, settings and statements. A
        // second close() only clears the flag again and wakes waiters again.
        pool.devolveConexao(this);
    }

    /**
     * The statement belongs to the real connection, so returning the wrapper with close() does not
     * close it. It ends when it is closed itself or when the real connection closes.
     */
    public Statement createStatement() throws SQLException
    {
        return conexao.createStatement();
    }

    public PreparedStatement prepareStatement(String sql) throws SQLException
    {
        return conexao.prepareStatement(sql);
    }

    public CallableStatement prepareCall(String sql) throws SQLException
    {
        return conexao.prepareCall(sql);
    }

    public String nativeSQL(String sql) throws SQLException
    {
        return conexao.nativeSQL(sql);
    }

    /**
     * The driver sets autoCommit only when it opens a real connection. A value changed here stays
     * on that connection when the wrapper is lent again.
     */
    public void setAutoCommit(boolean autoCommit) throws SQLException
    {
        conexao.setAutoCommit(autoCommit);
    }

    public boolean getAutoCommit() throws SQLException
    {
        return conexao.getAutoCommit();
    }

    public void commit() throws SQLException
    {
        // Returning the wrapper neither commits nor rolls back. Uncommitted work is still on the
        // real connection when the next borrower gets it.
        conexao.commit();
    }

    public void rollback() throws SQLException
    {
        conexao.rollback();
    }

    public boolean isClosed() throws SQLException
    {
        // Reports the real connection's state, so it stays false after close() has returned the
        // wrapper to the pool.
        return conexao.isClosed();
    }

    public DatabaseMetaData getMetaData() throws SQLException
    {
        return conexao.getMetaData();
    }

    public void setReadOnly(boolean readOnly) throws SQLException
    {
        // Like autoCommit, the read-only flag, catalog, isolation level, schema and client info
        // persist on the real connection across leases.
        conexao.setReadOnly(readOnly);
    }

    public boolean isReadOnly() throws SQLException
    {
        return conexao.isReadOnly();
    }

    public void setCatalog(String catalog) throws SQLException
    {
        conexao.setCatalog(catalog);
    }

    public String getCatalog() throws SQLException
    {
        return conexao.getCatalog();
    }

    public void setTransactionIsolation(int level) throws SQLException
    {
        // The driver does not reset the isolation level on return, so a borrower that needs a
        // given level must set it itself.
        conexao.setTransactionIsolation(level);
    }

    public int getTransactionIsolation() throws SQLException
    {
        return conexao.getTransactionIsolation();
    }

    public SQLWarning getWarnings() throws SQLException
    {
        return conexao.getWarnings();
    }

    public void clearWarnings() throws SQLException
    {
        conexao.clearWarnings();
    }

    public Statement createStatement(int resultSetType, int resultSetConcurrency) throws SQLException
    {
        return conexao.createStatement(resultSetType, resultSetConcurrency);
    }

    public PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency) throws SQLException
    {
        return conexao.prepareStatement(sql, resultSetType, resultSetConcurrency);
    }

    public CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency) throws SQLException
    {
        return conexao.prepareCall(sql, resultSetType, resultSetConcurrency);
    }

    public Map<String, Class<?>> getTypeMap() throws SQLException
    {
        return conexao.getTypeMap();
    }

    public void setTypeMap(Map<String, Class<?>> map) throws SQLException
    {
        conexao.setTypeMap(map);
    }

    public void setHoldability(int holdability) throws SQLException
    {
        conexao.setHoldability(holdability);
    }

    public int getHoldability() throws SQLException
    {
        return conexao.getHoldability();
    }

    public Savepoint setSavepoint() throws SQLException
    {
        return conexao.setSavepoint();
    }

    public Savepoint setSavepoint(String name) throws SQLException
    {
        return conexao.setSavepoint(name);
    }

    public void rollback(Savepoint savepoint) throws SQLException
    {
        conexao.rollback(savepoint);
    }

    public void releaseSavepoint(Savepoint savepoint) throws SQLException
    {
        conexao.releaseSavepoint(savepoint);
    }

    public Statement createStatement(int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException
    {
        return conexao.createStatement(resultSetType, resultSetConcurrency, resultSetHoldability);
    }

    public PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException
    {
        return conexao.prepareStatement(sql, resultSetType, resultSetConcurrency, resultSetHoldability);
    }

    public CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException
    {
        return conexao.prepareCall(sql, resultSetType, resultSetConcurrency, resultSetHoldability);
    }

    public PreparedStatement prepareStatement(String sql, int autoGeneratedKeys) throws SQLException
    {
        return conexao.prepareStatement(sql, autoGeneratedKeys);
    }

    public PreparedStatement prepareStatement(String sql, int[] columnIndexes) throws SQLException
    {
        return conexao.prepareStatement(sql, columnIndexes);
    }

    public PreparedStatement prepareStatement(String sql, String[] columnNames) throws SQLException
    {
        return conexao.prepareStatement(sql, columnNames);
    }

    public Clob createClob() throws SQLException
    {
        return conexao.createClob();
    }

    public Blob createBlob() throws SQLException
    {
        return conexao.createBlob();
    }

    public NClob createNClob() throws SQLException
    {
        return conexao.createNClob();
    }

    public SQLXML createSQLXML() throws SQLException
    {
        return conexao.createSQLXML();
    }

    /**
     * Tests the real connection, which is more than the driver's validate() does with isClosed().
     */
    public boolean isValid(int timeout) throws SQLException
    {
        return conexao.isValid(timeout);
    }

    public void setClientInfo(String name, String value) throws SQLClientInfoException
    {
        conexao.setClientInfo(name, value);
    }

    public void setClientInfo(Properties properties) throws SQLClientInfoException
    {
        conexao.setClientInfo(properties);
    }

    public String getClientInfo(String name) throws SQLException
    {
        return conexao.getClientInfo(name);
    }

    public Properties getClientInfo() throws SQLException
    {
        return conexao.getClientInfo();
    }

    public Array createArrayOf(String typeName, Object[] elements) throws SQLException
    {
        return conexao.createArrayOf(typeName, elements);
    }

    public Struct createStruct(String typeName, Object[] attributes) throws SQLException
    {
        return conexao.createStruct(typeName, attributes);
    }

    public void setSchema(String schema) throws SQLException
    {
        conexao.setSchema(schema);
    }

    public String getSchema() throws SQLException
    {
        return conexao.getSchema();
    }

    public void abort(Executor executor) throws SQLException
    {
        // After abort the real connection is closed. The wrapper leaves the pool only once close()
        // clears its lease and a later prune finds it closed.
        conexao.abort(executor);
    }

    public void setNetworkTimeout(Executor executor, int milliseconds) throws SQLException
    {
        conexao.setNetworkTimeout(executor, milliseconds);
    }

    public int getNetworkTimeout() throws SQLException
    {
        return conexao.getNetworkTimeout();
    }

    public <T> T unwrap(Class<T> iface) throws SQLException
    {
        // The real connection answers, so the result never is this wrapper. Closing what
        // unwrap(Connection.class) returns closes the real connection rather than returning the
        // lease.
        return conexao.unwrap(iface);
    }

    public boolean isWrapperFor(Class<?> iface) throws SQLException
    {
        // Answers for the real connection's types, not for JDCConnection.
        return conexao.isWrapperFor(iface);
    }
}
