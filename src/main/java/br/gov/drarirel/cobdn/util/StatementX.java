/*
 * Statement wrapper that creates the driver statement from its connection on first use and,
 * depending on the constructor flag, either keeps it until close() or discards it after each plain
 * executeUpdate. Every method needing the driver statement goes through verificaInstanciado(), so
 * even a getter or setter creates one when none is held. executeQuery and executeUpdate(String)
 * translate a failing SQLException through ErrosBanco: when the lookup by error code yields a
 * ResultBd with nonzero status, a new SQLException with its description is thrown, otherwise the
 * original. Queries, getResultSet and getGeneratedKeys return ResultSetX wrappers not linked back
 * to this object, so closing them leaves this statement open.
 */
package br.gov.drarirel.cobdn.util;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;

/**
 * Implementacao de Statement que cria o Statement real sob demanda e,
 * quando nao instanciado, o fecha apos cada executeUpdate(String).
 */
public class StatementX implements Statement {

    //varaiaveis e objetos
    private boolean instanciado;
    /**
     * Source of every driver statement; a new one is created from it after each reset.
     */
    private Connection con;
    /**
     * Created on first use by verificaInstanciado(). When instanciado is false it is reset to null
     * after each executeUpdate(String), so the next call gets a fresh statement. The execute
     * variants and the executeUpdate variants for generated keys keep it, because their results
     * are read from it afterwards.
     */
    private Statement statement;

    /**
     * With instanciado true, one underlying statement is kept across calls until close(). With
     * false, it is closed after every executeUpdate(String).
     */
    public StatementX(Connection con, boolean instanciado) {
        this.instanciado = instanciado;
        this.con = con;
    }

    /**
     * Creates the statement with createStatement() and no arguments, which JDBC makes forward-only
     * and read-only. Settings are lost when executeUpdate(String) discards it: with instanciado
     * false, setQueryTimeout(30), then executeUpdate, then executeQuery runs the query on a fresh
     * statement without the 30-second timeout.
     */
    private Statement verificaInstanciado() throws SQLException {
        if (statement == null) {
            statement = this.con.createStatement();
        }
        return statement;
    }

    @Override
    public ResultSet executeQuery(String sql) throws SQLException {
        try {
            // The query runs on the held statement and keeps it even with instanciado false; per
            // JDBC a later execution on that same statement closes this result set.
            return new ResultSetX(verificaInstanciado().executeQuery(sql));
        } catch (SQLException ex) {
            ResultBd rr;
            try {
                // If the lookup itself throws, the driver's original exception is rethrown.
                rr = ErrosBanco.getMensagemErro(ex.getErrorCode());
            } catch (Exception eee) {
                throw ex;
            }
            // The replacement carries only the description; the original error code, SQLState and
            // cause are not kept.
            if (rr != null && rr.getStatus() != 0) {
                throw new SQLException(rr.getDescricao());
            } else {
                throw ex;
            }
        }
    }

    @Override
    public int executeUpdate(String sql) throws SQLException {
        try {
            int r = verificaInstanciado().executeUpdate(sql);
            if (!instanciado) {
                // statement is non-null here, so this returns the held one rather than creating
                // another. If close() throws, the catch below translates that exception and
                // statement stays set.
                verificaInstanciado().close(); // Fecha/Reinicia  o objeto Statement para a proxima
                statement = null;
            }
            return r;
        } catch (SQLException ex) {
            ResultBd rr;
            try {
                rr = ErrosBanco.getMensagemErro(ex.getErrorCode());
            } catch (Exception eee) {
                throw ex;
            }
            if (rr != null && rr.getStatus() != 0) {
                throw new SQLException(rr.getDescricao());
            } else {
                throw ex;
            }
        }
    }

    @Override
    public void close() throws SQLException {
        // A second call finds statement null and does nothing.
        try {
            if (statement != null) {
                statement.close();
                statement = null;
            }
        } catch (SQLException ex) {
            // Cleared even on failure so a later call creates a new statement; an exception with
            // error code 0 is dropped.
            statement = null;
            if (ex.getErrorCode() != 0) {
                throw ex;
            }
        }
    }

    @Override
    public int getMaxFieldSize() throws SQLException {
        return verificaInstanciado().getMaxFieldSize();
    }

    @Override
    public void setMaxFieldSize(int max) throws SQLException {
        verificaInstanciado().setMaxFieldSize(max);
    }

    @Override
    public int getMaxRows() throws SQLException {
        return verificaInstanciado().getMaxRows();
    }

    @Override
    public void setMaxRows(int max) throws SQLException {
        verificaInstanciado().setMaxRows(max);
    }

    @Override
    public void setEscapeProcessing(boolean enable) throws SQLException {
        verificaInstanciado().setEscapeProcessing(enable);
    }

    @Override
    public int getQueryTimeout() throws SQLException {
        return verificaInstanciado().getQueryTimeout();
    }

    @Override
    public void setQueryTimeout(int seconds) throws SQLException {
        verificaInstanciado().setQueryTimeout(seconds);
    }

    /**
     * With no statement held, this creates one only to cancel it.
     */
    @Override
    public void cancel() throws SQLException {
        verificaInstanciado().cancel();
    }

    @Override
    public SQLWarning getWarnings() throws SQLException {
        return verificaInstanciado().getWarnings();
    }

    @Override
    public void clearWarnings() throws SQLException {
        verificaInstanciado().clearWarnings();
    }

    @Override
    public void setCursorName(String name) throws SQLException {
        verificaInstanciado().setCursorName(name);
    }

    @Override
    public boolean execute(String sql) throws SQLException {
        return verificaInstanciado().execute(sql);
    }

    @Override
    public ResultSet getResultSet() throws SQLException {
        return new ResultSetX(verificaInstanciado().getResultSet());
    }

    @Override
    public int getUpdateCount() throws SQLException {
        return verificaInstanciado().getUpdateCount();
    }

    @Override
    public boolean getMoreResults() throws SQLException {
        return verificaInstanciado().getMoreResults();
    }

    @Override
    public void setFetchDirection(int direction) throws SQLException {
        verificaInstanciado().setFetchDirection(direction);
    }

    @Override
    public int getFetchDirection() throws SQLException {
        return verificaInstanciado().getFetchDirection();
    }

    @Override
    public void setFetchSize(int rows) throws SQLException {
        verificaInstanciado().setFetchSize(rows);
    }

    @Override
    public int getFetchSize() throws SQLException {
        return verificaInstanciado().getFetchSize();
    }

    @Override
    public int getResultSetConcurrency() throws SQLException {
        return verificaInstanciado().getResultSetConcurrency();
    }

    @Override
    public int getResultSetType() throws SQLException {
        return verificaInstanciado().getResultSetType();
    }

    /**
     * Batched commands live in the held statement; with instanciado false, an
     * executeUpdate(String) between addBatch and executeBatch discards it, so executeBatch then
     * runs on a new, empty statement.
     */
    @Override
    public void addBatch(String string) throws SQLException {
        verificaInstanciado().addBatch(string);
    }

    @Override
    public void clearBatch() throws SQLException {
        verificaInstanciado().clearBatch();
    }

    @Override
    public int[] executeBatch() throws SQLException {
        return verificaInstanciado().executeBatch();
    }

    /**
     * Answers from the driver statement rather than from con, creating a statement if none is
     * held.
     */
    @Override
    public Connection getConnection() throws SQLException {
        return verificaInstanciado().getConnection();
    }

    @Override
    public boolean getMoreResults(int current) throws SQLException {
        return verificaInstanciado().getMoreResults(current);
    }

    @Override
    public ResultSet getGeneratedKeys() throws SQLException {
        return new ResultSetX(verificaInstanciado().getGeneratedKeys());
    }

    /**
     * Not translated through ErrosBanco, unlike executeUpdate(String); driver exceptions pass
     * through unchanged.
     */
    @Override
    public int executeUpdate(String sql, int autoGeneratedKeys) throws SQLException {
        return verificaInstanciado().executeUpdate(sql, autoGeneratedKeys);
    }

    @Override
    public int executeUpdate(String sql, int[] columnIndexes) throws SQLException {
        return verificaInstanciado().executeUpdate(sql, columnIndexes);
    }

    @Override
    public int executeUpdate(String sql, String[] columnNames) throws SQLException {
        return verificaInstanciado().executeUpdate(sql, columnNames);
    }

    @Override
    public boolean execute(String sql, int autoGeneratedKeys) throws SQLException {
        return verificaInstanciado().execute(sql, autoGeneratedKeys);
    }

    @Override
    public boolean execute(String sql, int[] columnIndexes) throws SQLException {
        return verificaInstanciado().execute(sql, columnIndexes);
    }

    @Override
    public boolean execute(String sql, String[] columnNames) throws SQLException {
        return verificaInstanciado().execute(sql, columnNames);
    }

    public int getResultSetHoldability() throws SQLException {
        return verificaInstanciado().getResultSetHoldability();
    }

    /**
     * Throws the unchecked UnsupportedOperationException, as do all methods below, so callers
     * cannot ask whether close() has run.
     */
    @Override
    public boolean isClosed() throws SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void setPoolable(boolean poolable) throws SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public boolean isPoolable() throws SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void closeOnCompletion() throws SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public boolean isCloseOnCompletion() throws SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public <T> T unwrap(Class<T> iface) throws SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public boolean isWrapperFor(Class<?> iface) throws SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
