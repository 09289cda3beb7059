/*
 * Wraps a JDBC PreparedStatement so the statement is prepared lazily from a stored Connection and
 * SQL text on the first call that needs it, then reused through the private ps field, which the
 * delegating methods reach via verificaInstanciado. The public instanciado flag sets its lifetime:
 * when false, executeUpdate and close close the delegate and clear ps so the next use prepares a
 * new one; when true, it stays open and close() leaves it alone. Query results come back as
 * ResultSetX linked to this wrapper, and executeQuery() and executeUpdate() map driver errors
 * through ErrosBanco before rethrowing.
 */
package br.gov.drarirel.cobdn.util;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.Date;
import java.sql.NClob;
import java.sql.ParameterMetaData;
import java.sql.PreparedStatement;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;

public class PreparedStatementX implements PreparedStatement
{
    /**
     * Public and mutable, so callers may change it after construction; executeUpdate and close
     * read its current value each time to decide whether ps is discarded.
     */
    public boolean instanciado = false;
    private Connection con;
    private String sql;
    /**
     * Delegate statement. It is null until the first routed call prepares it, and null again after
     * a non-persistent executeUpdate or close. The delegating methods reach it through
     * verificaInstanciado, and close() checks it for null itself.
     */
    private PreparedStatement ps;

    /**
     * Nothing is prepared here, so bad SQL text or an unusable connection only surfaces as an
     * SQLException on the first setter, execute or getter call.
     */
    public PreparedStatementX(Connection con, boolean instanciado, String sql)
    {
        this.instanciado = instanciado;

        this.con = con;
        this.sql = sql;
    }

    /**
     * Prepares from the given text only when ps is null; once ps exists the argument is ignored,
     * so overloads that pass their own sql only prepare from it if they are the first call.
     * Getters such as getMaxRows or getQueryTimeout also go through here, so calling one on a
     * fresh wrapper prepares the statement.
     */
    private PreparedStatement verificaInstanciado(String sql) throws SQLException
    {
        if (ps == null)
        {
            ps = con.prepareStatement(sql);
        }
        return ps;
    }

    /**
     * Unlike executeUpdate, this never closes or clears ps, whatever instanciado holds.
     */
    public ResultSet executeQuery() throws SQLException
    {
        try
        {
            // The driver's ResultSet is wrapped in ResultSetX and given a reference to this
            // wrapper, so callers receive the wrapper type, not the driver's.
            ResultSetX r = new ResultSetX(verificaInstanciado(sql).executeQuery());
            r.setPreparedStatementX(this);
            return r;
        }
        catch (SQLException ex)
        {
            // The vendor error code is looked up in ErrosBanco. For example, if the lookup returns
            // status 5 with description D, the caller gets a new SQLException with message D; if
            // it returns status 0, the caller gets ex itself.
            ResultBd rr = ErrosBanco.getMensagemErro(ex.getErrorCode());
            if (rr.getStatus() != 0)
            {
                // The replacement is built from the message alone, so it carries no vendor code,
                // SQL state or cause taken from ex.
                throw new SQLException(rr.getDescricao());
            }
            throw ex;
        }
    }

    public int executeUpdate() throws SQLException
    {
        try
        {
            // If this throws, the close below is skipped, so ps stays prepared and is reused by
            // the next call even when instanciado is false.
            int r = verificaInstanciado(sql).executeUpdate();
            // When not persistent, the delegate is closed and ps cleared after each update, so
            // parameters bound before this call are gone and must be set again before the next
            // executeUpdate.
            if (!instanciado)
            {
                // ps is non-null here, so verificaInstanciado just returns it; clearing ps after
                // closing makes the next routed call prepare a fresh statement instead of using
                // the closed one.
                verificaInstanciado(sql).close();
                ps = null;
            }
            return r;
        }
        catch (SQLException ex)
        {
            // The inner try lets the mapped or original SQLException pass through its first catch
            // unchanged, while any other exception raised during the ErrosBanco lookup is dropped
            // and the original ex is rethrown instead.
            try
            {
                ResultBd rr = ErrosBanco.getMensagemErro(ex.getErrorCode());
                if (rr.getStatus() != 0)
                {
                    throw new SQLException(rr.getDescricao());
                }
                throw ex;
            }
            catch (SQLException sqle)
            {
                throw sqle;
            }
            catch (Exception eee)
            {
                throw ex;
            }
        }
    }

    /**
     * Each setter binds on the delegate, preparing it first if needed; parameter indexes follow
     * JDBC and start at 1.
     */
    public void setNull(int parameterIndex, int sqlType) throws SQLException
    {
        verificaInstanciado(sql).setNull(parameterIndex, sqlType);
    }

    public void setBoolean(int parameterIndex, boolean x) throws SQLException
    {
        verificaInstanciado(sql).setBoolean(parameterIndex, x);
    }

    public void setByte(int parameterIndex, byte x) throws SQLException
    {
        verificaInstanciado(sql).setByte(parameterIndex, x);
    }

    public void setShort(int parameterIndex, short x) throws SQLException
    {
        verificaInstanciado(sql).setShort(parameterIndex, x);
    }

    public void setInt(int parameterIndex, int x) throws SQLException
    {
        verificaInstanciado(sql).setInt(parameterIndex, x);
    }

    public void setLong(int parameterIndex, long x) throws SQLException
    {
        verificaInstanciado(sql).setLong(parameterIndex, x);
    }

    public void setFloat(int parameterIndex, float x) throws SQLException
    {
        verificaInstanciado(sql).setFloat(parameterIndex, x);
    }

    public void setDouble(int parameterIndex, double x) throws SQLException
    {
        verificaInstanciado(sql).setDouble(parameterIndex, x);
    }

    public void setBigDecimal(int parameterIndex, BigDecimal x) throws SQLException
    {
        verificaInstanciado(sql).setBigDecimal(parameterIndex, x);
    }

    public void setString(int parameterIndex, String x) throws SQLException
    {
        verificaInstanciado(sql).setString(parameterIndex, x);
    }

    public void setBytes(int parameterIndex, byte x[]) throws SQLException
    {
        verificaInstanciado(sql).setBytes(parameterIndex, x);
    }

    public void setDate(int parameterIndex, Date x) throws SQLException
    {
        verificaInstanciado(sql).setDate(parameterIndex, x);
    }

    public void setTime(int parameterIndex, Time x) throws SQLException
    {
        verificaInstanciado(sql).setTime(parameterIndex, x);
    }

    public void setTimestamp(int parameterIndex, Timestamp x) throws SQLException
    {
        verificaInstanciado(sql).setTimestamp(parameterIndex, x);
    }

    public void setAsciiStream(int parameterIndex, InputStream x, int length) throws SQLException
    {
        verificaInstanciado(sql).setAsciiStream(parameterIndex, x, length);
    }

    public void setUnicodeStream(int parameterIndex, InputStream x, int length) throws SQLException
    {
        verificaInstanciado(sql).setUnicodeStream(parameterIndex, x, length);
    }

    public void setBinaryStream(int parameterIndex, InputStream x, int length) throws SQLException
    {
        verificaInstanciado(sql).setBinaryStream(parameterIndex, x, length);
    }

    /**
     * With instanciado false, bindings already disappear whenever executeUpdate replaces ps, so
     * clearing matters mainly for a persistent statement.
     */
    public void clearParameters() throws SQLException
    {
        verificaInstanciado(sql).clearParameters();
    }

    public void setObject(int parameterIndex, Object x, int targetSqlType, int scale) throws SQLException
    {
        verificaInstanciado(sql).setObject(parameterIndex, x, targetSqlType, scale);
    }

    public void setObject(int parameterIndex, Object x, int targetSqlType) throws SQLException
    {
        verificaInstanciado(sql).setObject(parameterIndex, x, targetSqlType);
    }

    public void setObject(int parameterIndex, Object x) throws SQLException
    {
        verificaInstanciado(sql).setObject(parameterIndex, x);
    }

    /**
     * Runs the delegate without closing it or translating errors, whatever instanciado holds; a
     * produced result set is fetched through getResultSet.
     */
    public boolean execute() throws SQLException
    {
        return verificaInstanciado(sql).execute();
    }

    /**
     * Batched entries live on the delegate only as long as ps does, so with instanciado false an
     * executeUpdate between addBatch and executeBatch discards them.
     */
    public void addBatch() throws SQLException
    {
        verificaInstanciado(sql).addBatch();
    }

    public void setCharacterStream(int parameterIndex, Reader reader, int length) throws SQLException
    {
        verificaInstanciado(sql).setCharacterStream(parameterIndex, reader, length);
    }

    public void setRef(int parameterIndex, Ref x) throws SQLException
    {
        verificaInstanciado(sql).setRef(parameterIndex, x);
    }

    public void setBlob(int parameterIndex, Blob x) throws SQLException
    {
        verificaInstanciado(sql).setBlob(parameterIndex, x);
    }

    public void setClob(int parameterIndex, Clob x) throws SQLException
    {
        verificaInstanciado(sql).setClob(parameterIndex, x);
    }

    public void setArray(int parameterIndex, Array x) throws SQLException
    {
        verificaInstanciado(sql).setArray(parameterIndex, x);
    }

    public ResultSetMetaData getMetaData() throws SQLException
    {
        return verificaInstanciado(sql).getMetaData();
    }

    public void setDate(int parameterIndex, Date x, Calendar cal) throws SQLException
    {
        verificaInstanciado(sql).setDate(parameterIndex, x, cal);
    }

    public void setTime(int parameterIndex, Time x, Calendar cal) throws SQLException
    {
        verificaInstanciado(sql).setTime(parameterIndex, x, cal);
    }

    public void setTimestamp(int parameterIndex, Timestamp x, Calendar cal) throws SQLException
    {
        verificaInstanciado(sql).setTimestamp(parameterIndex, x, cal);
    }

    public void setNull(int paramIndex, int sqlType, String typeName) throws SQLException
    {
        verificaInstanciado(sql).setNull(paramIndex, sqlType, typeName);
    }

    public void setURL(int parameterIndex, URL x) throws SQLException
    {
        verificaInstanciado(sql).setURL(parameterIndex, x);
    }

    public ParameterMetaData getParameterMetaData() throws SQLException
    {
        return verificaInstanciado(sql).getParameterMetaData();
    }

    /**
     * The sql argument shadows the field and is used only if this call prepares the statement; the
     * query actually run is the prepared one, and no ErrosBanco mapping is applied here.
     */
    public ResultSet executeQuery(String sql) throws SQLException
    {
        ResultSetX r = new ResultSetX(verificaInstanciado(sql).executeQuery());
        r.setPreparedStatementX(this);
        return r;
    }

    /**
     * On success this follows the same close-and-clear rule as executeUpdate(), but driver errors
     * propagate without ErrosBanco mapping.
     */
    public int executeUpdate(String sql) throws SQLException
    {
        int r = verificaInstanciado(sql).executeUpdate();
        if (!instanciado)
        {
            verificaInstanciado(sql).close();
            ps = null;
        }
        return r;
    }

    /**
     * Only a non-persistent wrapper closes its delegate; with instanciado true this does nothing
     * and the prepared statement stays open for later calls.
     */
    public void close() throws SQLException
    {
        try
        {
            if ((ps != null) && !instanciado)
            {
                ps.close();
                ps = null;
            }
        }
        catch (SQLException ex)
        {
            // ps is cleared even when closing fails, so a later call prepares a new statement
            // instead of reusing the one whose close failed.
            ps = null;
            // An exception with vendor code 0 is swallowed and close() returns normally; any other
            // code is rethrown.
            if (ex.getErrorCode() != 0)
            {
                throw ex;
            }
        }
    }

    /**
     * Statement settings like this one live on the delegate, so with instanciado false they are
     * lost whenever executeUpdate or close replaces ps.
     */
    public int getMaxFieldSize() throws SQLException
    {
        return verificaInstanciado(sql).getMaxFieldSize();
    }

    public void setMaxFieldSize(int max) throws SQLException
    {
        verificaInstanciado(sql).setMaxFieldSize(max);
    }

    public int getMaxRows() throws SQLException
    {
        return verificaInstanciado(sql).getMaxRows();
    }

    public void setMaxRows(int max) throws SQLException
    {
        verificaInstanciado(sql).setMaxRows(max);
    }

    public void setEscapeProcessing(boolean enable) throws SQLException
    {
        verificaInstanciado(sql).setEscapeProcessing(enable);
    }

    public int getQueryTimeout() throws SQLException
    {
        return verificaInstanciado(sql).getQueryTimeout();
    }

    public void setQueryTimeout(int seconds) throws SQLException
    {
        verificaInstanciado(sql).setQueryTimeout(seconds);
    }

    /**
     * On a wrapper with no delegate yet, this prepares one just to cancel it, since the call goes
     * through verificaInstanciado.
     */
    public void cancel() throws SQLException
    {
        verificaInstanciado(sql).cancel();
    }

    public SQLWarning getWarnings() throws SQLException
    {
        return verificaInstanciado(sql).getWarnings();
    }

    public void clearWarnings() throws SQLException
    {
        verificaInstanciado(sql).clearWarnings();
    }

    public void setCursorName(String name) throws SQLException
    {
        verificaInstanciado(sql).setCursorName(name);
    }

    /**
     * The given text prepares ps only if none exists, and it is also passed to the delegate's
     * execute(String).
     */
    public boolean execute(String sql) throws SQLException
    {
        return verificaInstanciado(sql).execute(sql);
    }

    /**
     * Wraps whatever the delegate currently reports as its result set, linking the wrapper back to
     * this object as executeQuery does.
     */
    public ResultSet getResultSet() throws SQLException
    {
        ResultSetX r = new ResultSetX(verificaInstanciado(sql).getResultSet());
        r.setPreparedStatementX(this);
        return r;
    }

    public int getUpdateCount() throws SQLException
    {
        return verificaInstanciado(sql).getUpdateCount();
    }

    public boolean getMoreResults() throws SQLException
    {
        return verificaInstanciado(sql).getMoreResults();
    }

    public void setFetchDirection(int direction) throws SQLException
    {
        verificaInstanciado(sql).setFetchDirection(direction);
    }

    public int getFetchDirection() throws SQLException
    {
        return verificaInstanciado(sql).getFetchDirection();
    }

    public void setFetchSize(int rows) throws SQLException
    {
        verificaInstanciado(sql).setFetchSize(rows);
    }

    public int getFetchSize() throws SQLException
    {
        return verificaInstanciado(sql).getFetchSize();
    }

    public int getResultSetConcurrency() throws SQLException
    {
        return verificaInstanciado(sql).getResultSetConcurrency();
    }

    public int getResultSetType() throws SQLException
    {
        return verificaInstanciado(sql).getResultSetType();
    }

    /**
     * The argument shadows the field: it is the text prepared if ps is still null, and also the
     * text handed to the delegate's addBatch(String).
     */
    public void addBatch(String sql) throws SQLException
    {
        verificaInstanciado(sql).addBatch(sql);
    }

    public void clearBatch() throws SQLException
    {
        verificaInstanciado(sql).clearBatch();
    }

    /**
     * Runs what the delegate has queued; nothing here closes ps afterwards, whatever instanciado
     * holds.
     */
    public int[] executeBatch() throws SQLException
    {
        return verificaInstanciado(sql).executeBatch();
    }

    /**
     * Returns the delegate's connection, preparing a statement first if none exists, not the
     * stored con field.
     */
    public Connection getConnection() throws SQLException
    {
        return verificaInstanciado(sql).getConnection();
    }

    public boolean getMoreResults(int current) throws SQLException
    {
        return verificaInstanciado(sql).getMoreResults(current);
    }

    /**
     * Keys are read from the current delegate, so after a non-persistent executeUpdate has cleared
     * ps they come from a freshly prepared statement, not the one that ran the update.
     */
    public ResultSet getGeneratedKeys() throws SQLException
    {
        ResultSetX r = new ResultSetX(verificaInstanciado(sql).getGeneratedKeys());
        r.setPreparedStatementX(this);
        return r;
    }

    /**
     * These key-returning overloads pass sql to the delegate and never close ps, unlike
     * executeUpdate() and executeUpdate(String).
     */
    public int executeUpdate(String sql, int autoGeneratedKeys) throws SQLException
    {
        return verificaInstanciado(sql).executeUpdate(sql, autoGeneratedKeys);
    }

    public int executeUpdate(String sql, int[] columnIndexes) throws SQLException
    {
        return verificaInstanciado(sql).executeUpdate(sql, columnIndexes);
    }

    public int executeUpdate(String sql, String[] columnNames) throws SQLException
    {
        return verificaInstanciado(sql).executeUpdate(sql, columnNames);
    }

    public boolean execute(String sql, int autoGeneratedKeys) throws SQLException
    {
        return verificaInstanciado(sql).execute(sql, autoGeneratedKeys);
    }

    public boolean execute(String sql, int[] columnIndexes) throws SQLException
    {
        return verificaInstanciado(sql).execute(sql, columnIndexes);
    }

    public boolean execute(String sql, String[] columnNames) throws SQLException
    {
        return verificaInstanciado(sql).execute(sql, columnNames);
    }

    @Override
    public int getResultSetHoldability() throws SQLException
    {
        return verificaInstanciado(sql).getResultSetHoldability();
    }

    /**
     * This method and each one below it throw the unchecked UnsupportedOperationException rather
     * than SQLException, so a caller catching only SQLException will not intercept it.
     */
    @Override
    public void setRowId(int parameterIndex, RowId x) throws SQLException
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void setNString(int parameterIndex, String value) throws SQLException
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void setNCharacterStream(int parameterIndex, Reader value, long length) throws SQLException
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void setNClob(int parameterIndex, NClob value) throws SQLException
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void setClob(int parameterIndex, Reader reader, long length) throws SQLException
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void setBlob(int parameterIndex, InputStream inputStream, long length) throws SQLException
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void setNClob(int parameterIndex, Reader reader, long length) throws SQLException
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void setSQLXML(int parameterIndex, SQLXML xmlObject) throws SQLException
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void setAsciiStream(int parameterIndex, InputStream x, long length) throws SQLException
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void setBinaryStream(int parameterIndex, InputStream x, long length) throws SQLException
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void setCharacterStream(int parameterIndex, Reader reader, long length) throws SQLException
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void setAsciiStream(int parameterIndex, InputStream x) throws SQLException
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void setBinaryStream(int parameterIndex, InputStream x) throws SQLException
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void setCharacterStream(int parameterIndex, Reader reader) throws SQLException
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void setNCharacterStream(int parameterIndex, Reader value) throws SQLException
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void setClob(int parameterIndex, Reader reader) throws SQLException
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void setBlob(int parameterIndex, InputStream inputStream) throws SQLException
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void setNClob(int parameterIndex, Reader reader) throws SQLException
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Callers cannot query closure through this wrapper; whether ps is open follows only from
     * instanciado and the last executeUpdate or close.
     */
    @Override
    public boolean isClosed() throws SQLException
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void setPoolable(boolean poolable) throws SQLException
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public boolean isPoolable() throws SQLException
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void closeOnCompletion() throws SQLException
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public boolean isCloseOnCompletion() throws SQLException
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Because isWrapperFor and unwrap throw, code that needs the driver's own statement type
     * cannot reach the delegate through this class.
     */
    @Override
    public boolean isWrapperFor(Class<?> iface) throws SQLException
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public <T> T unwrap(Class<T> iface) throws SQLException
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
