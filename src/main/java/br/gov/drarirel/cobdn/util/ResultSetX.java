/*
 * Wraps a JDBC ResultSet and forwards nearly every call unchanged to it, so reading, scrolling and
 * row updates all act on the wrapped set. The added behaviour is in close(): after closing the
 * wrapped set it also closes a PreparedStatementX and a StatementX when they were attached through
 * the setters, so whoever owns a ResultSetX can release the statement along with the result set.
 * The JDBC 4 additions (RowId, national strings, NClob, SQLXML, long-length and length-less
 * streams, typed getObject, unwrap, isClosed, holdability) throw UnsupportedOperationException
 * instead of reaching the wrapped set. StatementX creates instances of this class but does not
 * attach itself to them.
 */
package br.gov.drarirel.cobdn.util;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.NClob;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;

/**
 * Holds no row or column state of its own: the current row, wasNull() and the warning chain all
 * come from rsIn.
 */
public class ResultSetX implements ResultSet {

    /**
     * Passed in by the constructor and not checked for null; with null, each delegating call
     * throws NullPointerException.
     */
    ResultSet rsIn;
    /**
     * Closed by close() after rsIn and ps; stays null unless setStatementX is called, and none of
     * the StatementX methods shown here call it.
     */
    StatementX st;
    /**
     * Closed by close() between rsIn and st; stays null unless setPreparedStatementX is called.
     */
    PreparedStatementX ps;

    /**
     * Only stores the reference; no call is made on rs here, so a set in any state is accepted as
     * is.
     */
    public ResultSetX(ResultSet rs) {
        rsIn = rs;
    }

    /**
     * Attaching hands the statement's closing to this result set. A second call replaces the
     * earlier reference, and the earlier statement is then not closed here.
     */
    public void setPreparedStatementX(PreparedStatementX psIn) {
        ps = psIn;
    }

    public void setStatementX(StatementX stIn) {
        st = stIn;
    }

    /**
     * All cursor movement happens in rsIn; every getter below reads whichever row rsIn is on after
     * this call.
     */
    public boolean next() throws SQLException {
        return rsIn.next();
    }

    /**
     * Closes in a fixed order: rsIn, then ps, then st. Nothing catches SQLException, so a failure
     * in rsIn.close() leaves both statements open, and one in ps.close() leaves st open. The
     * fields are not cleared, so a second close() repeats all three calls; StatementX.close() does
     * nothing the second time because its statement field is already null.
     */
    public void close() throws SQLException {
        rsIn.close();
        if (ps != null) {
            ps.close();
        }
        if (st != null) {
            st.close();
        }
    }

    /**
     * Reports on the last getter call made on rsIn; since each getter here delegates with no extra
     * read, it matches the last getter called on this wrapper.
     */
    public boolean wasNull() throws SQLException {
        return rsIn.wasNull();
    }

    /**
     * Column indexes are 1-based as in JDBC and reach rsIn unchanged, so index 1 is the first
     * column of the select list.
     */
    public String getString(int columnIndex) throws SQLException {
        return rsIn.getString(columnIndex);
    }

    /**
     * For SQL NULL the driver returns false; wasNull() right after tells that apart from a stored
     * false.
     */
    public boolean getBoolean(int columnIndex) throws SQLException {
        return rsIn.getBoolean(columnIndex);
    }

    public byte getByte(int columnIndex) throws SQLException {
        return rsIn.getByte(columnIndex);
    }

    public short getShort(int columnIndex) throws SQLException {
        return rsIn.getShort(columnIndex);
    }

    /**
     * For SQL NULL this returns 0, as do the other numeric getters; check wasNull() when 0 is also
     * a valid value.
     */
    public int getInt(int columnIndex) throws SQLException {
        return rsIn.getInt(columnIndex);
    }

    public long getLong(int columnIndex) throws SQLException {
        return rsIn.getLong(columnIndex);
    }

    public float getFloat(int columnIndex) throws SQLException {
        return rsIn.getFloat(columnIndex);
    }

    public double getDouble(int columnIndex) throws SQLException {
        return rsIn.getDouble(columnIndex);
    }

    /**
     * Deprecated JDBC form; the scale goes to rsIn unchanged and any rounding is the driver's.
     * getBigDecimal(int) further down returns the value without a forced scale.
     */
    public BigDecimal getBigDecimal(int columnIndex, int scale) throws SQLException {
        return rsIn.getBigDecimal(columnIndex, scale);
    }

    /**
     * Returns the array the driver produces for the column, or null for SQL NULL.
     */
    public byte[] getBytes(int columnIndex) throws SQLException {
        return rsIn.getBytes(columnIndex);
    }

    /**
     * Without a Calendar the driver builds the value in the JVM default time zone; the Calendar
     * overloads further down use the zone of the caller's Calendar.
     */
    public Date getDate(int columnIndex) throws SQLException {
        return rsIn.getDate(columnIndex);
    }

    public Time getTime(int columnIndex) throws SQLException {
        return rsIn.getTime(columnIndex);
    }

    public Timestamp getTimestamp(int columnIndex) throws SQLException {
        return rsIn.getTimestamp(columnIndex);
    }

    /**
     * Per JDBC a stream from a column getter must be read fully before the next getter on the row,
     * because that call may close it; the wrapper adds no buffering.
     */
    public InputStream getAsciiStream(int columnIndex) throws SQLException {
        return rsIn.getAsciiStream(columnIndex);
    }

    public InputStream getUnicodeStream(int columnIndex) throws SQLException {
        return rsIn.getUnicodeStream(columnIndex);
    }

    public InputStream getBinaryStream(int columnIndex) throws SQLException {
        return rsIn.getBinaryStream(columnIndex);
    }

    /**
     * Name lookup, including case handling, is done by rsIn; per JDBC, when labels repeat the
     * first matching column is used.
     */
    public String getString(String columnName)
            throws SQLException {
        return rsIn.getString(columnName);
    }

    public boolean getBoolean(String columnName)
            throws SQLException {
        return rsIn.getBoolean(columnName);
    }

    public byte getByte(String columnName)
            throws SQLException {
        return rsIn.getByte(columnName);
    }

    public short getShort(String columnName)
            throws SQLException {
        return rsIn.getShort(columnName);
    }

    public int getInt(String columnName)
            throws SQLException {
        return rsIn.getInt(columnName);
    }

    public long getLong(String columnName)
            throws SQLException {
        return rsIn.getLong(columnName);
    }

    public float getFloat(String columnName)
            throws SQLException {
        return rsIn.getFloat(columnName);
    }

    public double getDouble(String columnName)
            throws SQLException {
        return rsIn.getDouble(columnName);
    }

    /**
     * @deprecated
     */
    public BigDecimal getBigDecimal(String columnName, int scale)
            throws SQLException {
        return rsIn.getBigDecimal(columnName, scale);
    }

    public byte[] getBytes(String columnName)
            throws SQLException {
        return rsIn.getBytes(columnName);
    }

    public java.sql.Date getDate(String columnName)
            throws SQLException {
        return rsIn.getDate(columnName);
    }

    public Time getTime(String columnName)
            throws SQLException {
        return rsIn.getTime(columnName);
    }

    public Timestamp getTimestamp(String columnName)
            throws SQLException {
        return rsIn.getTimestamp(columnName);
    }

    public InputStream getAsciiStream(String columnName)
            throws SQLException {
        return rsIn.getAsciiStream(columnName);
    }

    /**
     * @deprecated
     */
    public InputStream getUnicodeStream(String columnName)
            throws SQLException {
        return rsIn.getUnicodeStream(columnName);
    }

    public InputStream getBinaryStream(String columnName)
            throws SQLException {
        return rsIn.getBinaryStream(columnName);
    }

    /**
     * The chain returned is rsIn's own, and clearWarnings() below empties that same chain.
     */
    public SQLWarning getWarnings()
            throws SQLException {
        return rsIn.getWarnings();
    }

    public void clearWarnings()
            throws SQLException {
        rsIn.clearWarnings();
    }

    public String getCursorName()
            throws SQLException {
        return rsIn.getCursorName();
    }

    /**
     * Returned unwrapped; its column count and labels match this wrapper because no column is
     * added or hidden here.
     */
    public ResultSetMetaData getMetaData()
            throws SQLException {
        return rsIn.getMetaData();
    }

    /**
     * The Java class comes from the driver's default mapping for the column's SQL type; nothing is
     * converted here.
     */
    public Object getObject(int columnIndex)
            throws SQLException {
        return rsIn.getObject(columnIndex);
    }

    public Object getObject(String columnName)
            throws SQLException {
        return rsIn.getObject(columnName);
    }

    /**
     * The index returned can be used with the int overloads here, since both forms reach rsIn
     * unchanged.
     */
    public int findColumn(String columnName)
            throws SQLException {
        return rsIn.findColumn(columnName);
    }

    public Reader getCharacterStream(int columnIndex)
            throws SQLException {
        return rsIn.getCharacterStream(columnIndex);
    }

    public Reader getCharacterStream(String columnName)
            throws SQLException {
        return rsIn.getCharacterStream(columnName);
    }

    public BigDecimal getBigDecimal(int columnIndex)
            throws SQLException {
        return rsIn.getBigDecimal(columnIndex);
    }

    public BigDecimal getBigDecimal(String columnName)
            throws SQLException {
        return rsIn.getBigDecimal(columnName);
    }

    /**
     * Position tests read rsIn's cursor; for a TYPE_FORWARD_ONLY set JDBC leaves support for these
     * checks to the driver.
     */
    public boolean isBeforeFirst()
            throws SQLException {
        return rsIn.isBeforeFirst();
    }

    public boolean isAfterLast()
            throws SQLException {
        return rsIn.isAfterLast();
    }

    public boolean isFirst()
            throws SQLException {
        return rsIn.isFirst();
    }

    public boolean isLast()
            throws SQLException {
        return rsIn.isLast();
    }

    /**
     * These moves act on rsIn's cursor; JDBC makes them throw SQLException on a TYPE_FORWARD_ONLY
     * set, the type that Connection.createStatement() with no arguments gives, as StatementX uses.
     */
    public void beforeFirst()
            throws SQLException {
        rsIn.beforeFirst();
    }

    public void afterLast()
            throws SQLException {
        rsIn.afterLast();
    }

    /**
     * Returns false when the set has no rows; last() behaves the same way.
     */
    public boolean first()
            throws SQLException {
        return rsIn.first();
    }

    public boolean last()
            throws SQLException {
        return rsIn.last();
    }

    /**
     * Row numbers start at 1; 0 means there is no current row, such as before the first or after
     * the last row.
     */
    public int getRow()
            throws SQLException {
        return rsIn.getRow();
    }

    /**
     * Negative values count from the end: absolute(-1) moves to the last row like last(),
     * absolute(-2) to the one before it, and absolute(0) moves before the first row.
     */
    public boolean absolute(int row)
            throws SQLException {
        return rsIn.absolute(row);
    }

    /**
     * relative(0) keeps the position; moving past either end leaves the cursor before the first or
     * after the last row and returns false.
     */
    public boolean relative(int rows)
            throws SQLException {
        return rsIn.relative(rows);
    }

    public boolean previous()
            throws SQLException {
        return rsIn.previous();
    }

    /**
     * Fetch direction and size are hints to rsIn's driver; the wrapper keeps no copy, so the
     * getters report what rsIn holds.
     */
    public void setFetchDirection(int direction)
            throws SQLException {
        rsIn.setFetchDirection(direction);
    }

    public int getFetchDirection()
            throws SQLException {
        return rsIn.getFetchDirection();
    }

    public void setFetchSize(int rows)
            throws SQLException {
        rsIn.setFetchSize(rows);
    }

    public int getFetchSize()
            throws SQLException {
        return rsIn.getFetchSize();
    }

    /**
     * Type and concurrency are rsIn's, and they decide whether the scrolling and update methods in
     * this class can succeed.
     */
    public int getType()
            throws SQLException {
        return rsIn.getType();
    }

    public int getConcurrency()
            throws SQLException {
        return rsIn.getConcurrency();
    }

    /**
     * Per JDBC these return false when the driver cannot detect that kind of change.
     */
    public boolean rowUpdated()
            throws SQLException {
        return rsIn.rowUpdated();
    }

    public boolean rowInserted()
            throws SQLException {
        return rsIn.rowInserted();
    }

    public boolean rowDeleted()
            throws SQLException {
        return rsIn.rowDeleted();
    }

    /**
     * Update methods only stage a value in rsIn's current or insert row; nothing reaches the
     * database until updateRow() or insertRow(). On a CONCUR_READ_ONLY set, the concurrency
     * createStatement() with no arguments gives, they throw SQLException.
     */
    public void updateNull(int columnIndex)
            throws SQLException {
        rsIn.updateNull(columnIndex);
    }

    public void updateBoolean(int columnIndex, boolean x)
            throws SQLException {
        rsIn.updateBoolean(columnIndex, x);
    }

    public void updateByte(int columnIndex, byte x)
            throws SQLException {
        rsIn.updateByte(columnIndex, x);
    }

    public void updateShort(int columnIndex, short x)
            throws SQLException {
        rsIn.updateShort(columnIndex, x);
    }

    public void updateInt(int columnIndex, int x)
            throws SQLException {
        rsIn.updateInt(columnIndex, x);
    }

    public void updateLong(int columnIndex, long x)
            throws SQLException {
        rsIn.updateLong(columnIndex, x);
    }

    public void updateFloat(int columnIndex, float x)
            throws SQLException {
        rsIn.updateFloat(columnIndex, x);
    }

    public void updateDouble(int columnIndex, double x)
            throws SQLException {
        rsIn.updateDouble(columnIndex, x);
    }

    public void updateBigDecimal(int columnIndex, BigDecimal x)
            throws SQLException {
        rsIn.updateBigDecimal(columnIndex, x);
    }

    public void updateString(int columnIndex, String x)
            throws SQLException {
        rsIn.updateString(columnIndex, x);
    }

    public void updateBytes(int columnIndex, byte[] x)
            throws SQLException {
        rsIn.updateBytes(columnIndex, x);
    }

    public void updateDate(int columnIndex, Date x)
            throws SQLException {
        rsIn.updateDate(columnIndex, x);
    }

    public void updateTime(int columnIndex, Time x)
            throws SQLException {
        rsIn.updateTime(columnIndex, x);
    }

    public void updateTimestamp(int columnIndex, Timestamp x)
            throws SQLException {
        rsIn.updateTimestamp(columnIndex, x);
    }

    /**
     * This int-length overload delegates, while the long-length and length-less overloads near the
     * end throw. A call with an int length such as 1024 binds here; the same value held in a long
     * variable binds to the long overload and throws.
     */
    public void updateAsciiStream(int columnIndex, InputStream x, int length)
            throws SQLException {
        rsIn.updateAsciiStream(columnIndex, x, length);
    }

    public void updateBinaryStream(int columnIndex, InputStream x, int length)
            throws SQLException {
        rsIn.updateBinaryStream(columnIndex, x, length);
    }

    public void updateCharacterStream(int columnIndex, Reader x, int length)
            throws SQLException {
        rsIn.updateCharacterStream(columnIndex, x, length);
    }

    /**
     * For a BigDecimal the scale is the number of digits after the decimal point, for an
     * InputStream or Reader it is the length, and for other types JDBC ignores it.
     */
    public void updateObject(int columnIndex, Object x, int scale)
            throws SQLException {
        rsIn.updateObject(columnIndex, x, scale);
    }

    public void updateObject(int columnIndex, Object x)
            throws SQLException {
        rsIn.updateObject(columnIndex, x);
    }

    /**
     * The named update forms resolve the column the same way as the named getters.
     */
    public void updateNull(String columnName)
            throws SQLException {
        rsIn.updateNull(columnName);
    }

    public void updateBoolean(String columnName, boolean x)
            throws SQLException {
        rsIn.updateBoolean(columnName, x);
    }

    public void updateByte(String columnName, byte x)
            throws SQLException {
        rsIn.updateByte(columnName, x);
    }

    public void updateShort(String columnName, short x)
            throws SQLException {
        rsIn.updateShort(columnName, x);
    }

    public void updateInt(String columnName, int x)
            throws SQLException {
        rsIn.updateInt(columnName, x);
    }

    public void updateLong(String columnName, long x)
            throws SQLException {
        rsIn.updateLong(columnName, x);
    }

    public void updateFloat(String columnName, float x)
            throws SQLException {
        rsIn.updateFloat(columnName, x);
    }

    public void updateDouble(String columnName, double x)
            throws SQLException {
        rsIn.updateDouble(columnName, x);
    }

    public void updateBigDecimal(String columnName, BigDecimal x)
            throws SQLException {
        rsIn.updateBigDecimal(columnName, x);
    }

    public void updateString(String columnName, String x)
            throws SQLException {
        rsIn.updateString(columnName, x);
    }

    public void updateBytes(String columnName, byte[] x)
            throws SQLException {
        rsIn.updateBytes(columnName, x);
    }

    public void updateDate(String columnName, Date x)
            throws SQLException {
        rsIn.updateDate(columnName, x);
    }

    public void updateTime(String columnName, Time x)
            throws SQLException {
        rsIn.updateTime(columnName, x);
    }

    public void updateTimestamp(String columnName, Timestamp x)
            throws SQLException {
        rsIn.updateTimestamp(columnName, x);
    }

    public void updateAsciiStream(String columnName, InputStream x, int length)
            throws SQLException {
        rsIn.updateAsciiStream(columnName, x, length);
    }

    public void updateBinaryStream(String columnName, InputStream x, int length)
            throws SQLException {
        rsIn.updateBinaryStream(columnName, x, length);
    }

    public void updateCharacterStream(String columnName, java.io.Reader reader, int length)
            throws SQLException {
        rsIn.updateCharacterStream(columnName, reader, length);
    }

    public void updateObject(String columnName, Object x, int scale)
            throws SQLException {
        rsIn.updateObject(columnName, x, scale);
    }

    public void updateObject(String columnName, Object x)
            throws SQLException {
        rsIn.updateObject(columnName, x);
    }

    /**
     * Valid only after moveToInsertRow(); writes the staged insert row through rsIn to the
     * database.
     */
    public void insertRow()
            throws SQLException {
        rsIn.insertRow();
    }

    /**
     * Writes the staged values of the current row; per JDBC, moving the cursor before this call
     * discards them.
     */
    public void updateRow()
            throws SQLException {
        rsIn.updateRow();
    }

    public void deleteRow()
            throws SQLException {
        rsIn.deleteRow();
    }

    /**
     * Reloads the current row from the database, dropping any values staged since the last
     * updateRow().
     */
    public void refreshRow()
            throws SQLException {
        rsIn.refreshRow();
    }

    public void cancelRowUpdates()
            throws SQLException {
        rsIn.cancelRowUpdates();
    }

    /**
     * While on the insert row the getters read the staged values; moveToCurrentRow() returns to
     * the row held before.
     */
    public void moveToInsertRow()
            throws SQLException {
        rsIn.moveToInsertRow();
    }

    public void moveToCurrentRow()
            throws SQLException {
        rsIn.moveToCurrentRow();
    }

    /**
     * Returns rsIn's own statement, not st or ps, so calls on it bypass both wrapper classes and
     * the closing chain in close().
     */
    public Statement getStatement()
            throws SQLException {
        return rsIn.getStatement();
    }

    /**
     * The type map decides the Java class for user-defined SQL types; it is passed unchanged, as a
     * raw Map as in the JDBC signature.
     */
    public Object getObject(int columnIndex, java.util.Map map)
            throws SQLException {
        return rsIn.getObject(columnIndex, map);
    }

    public Ref getRef(int columnIndex)
            throws SQLException {
        return rsIn.getRef(columnIndex);
    }

    public Blob getBlob(int columnIndex)
            throws SQLException {
        return rsIn.getBlob(columnIndex);
    }

    public Clob getClob(int columnIndex)
            throws SQLException {
        return rsIn.getClob(columnIndex);
    }

    public Array getArray(int columnIndex)
            throws SQLException {
        return rsIn.getArray(columnIndex);
    }

    public Object getObject(String columnName, java.util.Map map)
            throws SQLException {
        return rsIn.getObject(columnName, map);
    }

    public Ref getRef(String columnName)
            throws SQLException {
        return rsIn.getRef(columnName);
    }

    public Blob getBlob(String columnName)
            throws SQLException {
        return rsIn.getBlob(columnName);
    }

    public Clob getClob(String columnName)
            throws SQLException {
        return rsIn.getClob(columnName);
    }

    public Array getArray(String columnName)
            throws SQLException {
        return rsIn.getArray(columnName);
    }

    /**
     * The Calendar supplies the time zone the driver uses to build the value, for example a UTC
     * Calendar for a column stored in UTC.
     */
    public java.sql.Date getDate(int columnIndex, java.util.Calendar cal)
            throws SQLException {
        return rsIn.getDate(columnIndex, cal);
    }

    public java.sql.Date getDate(String columnName, java.util.Calendar cal)
            throws SQLException {
        return rsIn.getDate(columnName, cal);
    }

    public Time getTime(int columnIndex, java.util.Calendar cal)
            throws SQLException {
        return rsIn.getTime(columnIndex, cal);
    }

    public Time getTime(String columnName, java.util.Calendar cal)
            throws SQLException {
        return rsIn.getTime(columnName, cal);
    }

    public Timestamp getTimestamp(int columnIndex, java.util.Calendar cal)
            throws SQLException {
        return rsIn.getTimestamp(columnIndex, cal);
    }

    public Timestamp getTimestamp(String columnName, java.util.Calendar cal)
            throws SQLException {
        return rsIn.getTimestamp(columnName, cal);
    }

    /**
     * Per JDBC the driver throws SQLException when the column value is not a well-formed URL.
     */
    public java.net.URL getURL(int columnIndex)
            throws SQLException {
        return rsIn.getURL(columnIndex);
    }

    public java.net.URL getURL(String columnName)
            throws SQLException {
        return rsIn.getURL(columnName);
    }

    public void updateRef(int columnIndex, Ref x)
            throws SQLException {
        rsIn.updateRef(columnIndex, x);
    }

    public void updateRef(String columnName, Ref x)
            throws SQLException {
        rsIn.updateRef(columnName, x);
    }

    /**
     * Only these Blob-object forms delegate; the stream-fed Blob and Clob updaters further down
     * throw.
     */
    public void updateBlob(int columnIndex, Blob x)
            throws SQLException {
        rsIn.updateBlob(columnIndex, x);
    }

    public void updateBlob(String columnName, Blob x)
            throws SQLException {
        rsIn.updateBlob(columnName, x);
    }

    public void updateClob(int columnIndex, java.sql.Clob x)
            throws SQLException {
        rsIn.updateClob(columnIndex, x);
    }

    public void updateClob(String columnName, java.sql.Clob x)
            throws SQLException {
        rsIn.updateClob(columnName, x);
    }

    public void updateArray(int columnIndex, Array x)
            throws SQLException {
        rsIn.updateArray(columnIndex, x);
    }

    public void updateArray(String columnName, Array x)
            throws SQLException {
        rsIn.updateArray(columnName, x);
    }

    /**
     * From here to the end every method throws the unchecked UnsupportedOperationException without
     * touching rsIn, whatever the arguments; a caller catching only SQLException does not catch
     * it.
     */
    @Override
    public RowId getRowId(int columnIndex) throws SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public RowId getRowId(String columnLabel) throws SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void updateRowId(int columnIndex, RowId x) throws SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void updateRowId(String columnLabel, RowId x) throws SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Holdability is still available from StatementX.getResultSetHoldability(), which delegates.
     */
    @Override
    public int getHoldability() throws SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Throws, so the open state cannot be queried here; close() is the only lifecycle call that
     * reaches rsIn.
     */
    @Override
    public boolean isClosed() throws SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * updateString() and getString() still delegate; the national-character variants from here on
     * do not.
     */
    @Override
    public void updateNString(int columnIndex, String x) throws SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void updateNString(String columnLabel, String x) throws SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void updateNClob(int columnIndex, NClob x) throws SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void updateNClob(String columnLabel, NClob x) throws SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * getClob() delegates while the NClob getters do not.
     */
    @Override
    public NClob getNClob(int columnIndex) throws SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public NClob getNClob(String columnLabel) throws SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public SQLXML getSQLXML(int columnIndex) throws SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public SQLXML getSQLXML(String columnLabel) throws SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void updateSQLXML(int columnIndex, SQLXML x) throws SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void updateSQLXML(String columnLabel, SQLXML x) throws SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public String getNString(int columnIndex) throws SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public String getNString(String columnLabel) throws SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Reader getNCharacterStream(int columnIndex) throws SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Reader getNCharacterStream(String columnLabel) throws SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void updateNCharacterStream(int columnIndex, Reader reader, long length) throws SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void updateNCharacterStream(String columnLabel, Reader reader, long length) throws SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * The long-length stream updaters throw while the int-length ones earlier delegate, so a
     * length must fit in an int, at most 2147483647, to go through.
     */
    @Override
    public void updateAsciiStream(int columnIndex, InputStream x, long length) throws SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void updateBinaryStream(int columnIndex, InputStream x, long length) throws SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void updateCharacterStream(int columnIndex, Reader reader, long length) throws SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void updateAsciiStream(String columnLabel, InputStream x, long length) throws SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void updateBinaryStream(String columnLabel, InputStream x, long length) throws SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void updateCharacterStream(String columnLabel, Reader reader, long length) throws SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void updateBlob(int columnIndex, InputStream x, long length) throws SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void updateBlob(String columnLabel, InputStream x, long length) throws SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void updateClob(int columnIndex, Reader reader, long length) throws SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void updateClob(String columnLabel, Reader reader, long length) throws SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void updateNClob(int columnIndex, Reader reader, long length) throws SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void updateNClob(String columnLabel, Reader reader, long length) throws SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Length-less stream updaters throw as well; the data has to go through an int-length
     * overload.
     */
    @Override
    public void updateNCharacterStream(int columnIndex, Reader reader) throws SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void updateNCharacterStream(String columnLabel, Reader reader) throws SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void updateAsciiStream(int columnIndex, InputStream x) throws SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void updateBinaryStream(int columnIndex, InputStream x) throws SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void updateCharacterStream(int columnIndex, Reader reader) throws SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void updateAsciiStream(String columnLabel, InputStream x) throws SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void updateBinaryStream(String columnLabel, InputStream x) throws SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void updateCharacterStream(String columnLabel, Reader reader) throws SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void updateBlob(int columnIndex, InputStream x) throws SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void updateBlob(String columnLabel, InputStream x) throws SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void updateClob(int columnIndex, Reader reader) throws SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void updateClob(String columnLabel, Reader reader) throws SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void updateNClob(int columnIndex, Reader reader) throws SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void updateNClob(String columnLabel, Reader reader) throws SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Typed retrieval throws; getObject(int) delegates and leaves the cast to the caller, for
     * example (Integer) rs.getObject(1) when the driver maps the column to Integer.
     */
    @Override
    public <T> T getObject(int columnIndex, Class<T> type) throws SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public <T> T getObject(String columnLabel, Class<T> type) throws SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Throws, so code that unwraps to driver-specific classes fails on this wrapper.
     */
    @Override
    public <T> T unwrap(Class<T> iface) throws SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Throws rather than answering false, so a generic check made before unwrap() fails here too.
     */
    @Override
    public boolean isWrapperFor(Class<?> iface) throws SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
