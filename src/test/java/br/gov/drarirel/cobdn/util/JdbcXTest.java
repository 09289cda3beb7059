/*
 * Exercises StatementX, PreparedStatementX and ResultSetX over a connection from the pool that
 * AcessoBancoPool starts on an in-memory H2 database. Each test gets a fresh pool, one connection
 * and an empty table T, and the pool is closed afterwards. The tests show four things: the SQL is
 * sent only when a statement runs, and the constructor flag decides whether the real statement
 * survives a run. Results and keys are read from the wrapper that ran the statement. Driver errors
 * pass through unchanged.
 */
package br.gov.drarirel.cobdn.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * StatementX, PreparedStatementX e ResultSetX sobre uma conexão do pool.
 */
public class JdbcXTest {

    /**
     * Parameterized update shared by the cases that compare a released statement with a kept one.
     */
    private static final String UPDATE = "UPDATE T SET NOME = ? WHERE ID = ?";

    private Connection con;

    @BeforeEach
    public void iniciaPool() throws Exception {
        // The connection below is opened through jdbc:jdc:jdcpool, which this call must make
        // available. The pool and the direct connection later in this class both use the in-memory
        // database named jdbcx.
        AcessoBancoPool.instantiate().iniciaPoolConexao("org.h2.Driver", "jdbc:h2:mem:jdbcx", "sa", "", true, 1);
        con = DriverManager.getConnection("jdbc:jdc:jdcpool");
        new StatementX(con, false).execute("CREATE TABLE T (ID INT PRIMARY KEY, NOME VARCHAR(20))");
    }

    @AfterEach
    public void encerraPool() throws Exception {
        // H2 drops an in-memory database when its last connection closes. If a connection stayed
        // open, table T would survive and the next CREATE TABLE would fail.
        con.close();
        AcessoBancoPool.instantiate().encerraPoolConexao();
    }

    @Test
    public void gravaEConsultaPelosInvolucros() throws Exception {
        PreparedStatementX insert = new PreparedStatementX(con, false, "INSERT INTO T VALUES (?, ?)");
        insert.setInt(1, 1);
        insert.setString(2, "UM");
        assertEquals(1, insert.executeUpdate());
        StatementX st = new StatementX(con, false);
        assertEquals(1, st.executeUpdate("INSERT INTO T VALUES (2, 'DOIS')"));

        ResultSet rs = st.executeQuery("SELECT NOME FROM T ORDER BY ID");
        assertTrue(rs instanceof ResultSetX);
        assertTrue(rs.next());
        assertEquals("UM", rs.getString("NOME"));
        assertTrue(rs.next());
        assertEquals("DOIS", rs.getString(1));
        assertFalse(rs.next());
        rs.close();
        st.close();
    }

    @Test
    public void instanciadoDecideSeOStatementFicaAberto() throws Exception {
        new StatementX(con, false).executeUpdate("INSERT INTO T VALUES (1, 'UM')");

        // Nada é preparado antes do primeiro uso: o SQL inválido só falha ali.
        PreparedStatementX invalido = new PreparedStatementX(con, false, "SELECT * FROM NAO_EXISTE");
        assertThrows(SQLException.class, invalido::executeQuery);

        // Liberado após o executeUpdate, o statement seguinte não tem os parâmetros.
        PreparedStatementX liberado = new PreparedStatementX(con, false, UPDATE);
        liberado.setString(1, "A");
        liberado.setInt(2, 1);
        assertEquals(1, liberado.executeUpdate());
        assertThrows(SQLException.class, liberado::executeUpdate);

        // With true, the prepared statement keeps its bound values even after close, so a second
        // executeUpdate runs again and still changes the one row.
        PreparedStatementX mantido = new PreparedStatementX(con, true, UPDATE);
        mantido.setString(1, "B");
        mantido.setInt(2, 1);
        assertEquals(1, mantido.executeUpdate());
        mantido.close();
        assertEquals(1, mantido.executeUpdate());

        // setMaxRows on a released StatementX does not survive the run, so getMaxRows reads the
        // JDBC default of 0; the kept one still reports 5.
        StatementX stLiberado = new StatementX(con, false);
        stLiberado.setMaxRows(5);
        stLiberado.executeUpdate("UPDATE T SET NOME = 'C'");
        assertEquals(0, stLiberado.getMaxRows());
        StatementX stMantido = new StatementX(con, true);
        stMantido.setMaxRows(5);
        stMantido.executeUpdate("UPDATE T SET NOME = 'C'");
        assertEquals(5, stMantido.getMaxRows());
    }

    @Test
    public void resultadosSeLeemDoStatementQueExecutou() throws Exception {
        // execute, getUpdateCount, getResultSet and getGeneratedKeys all go to the same
        // StatementX, because results belong to the statement that ran, even one created with
        // false.
        StatementX st = new StatementX(con, false);
        assertFalse(st.execute("INSERT INTO T VALUES (1, 'UM')"));
        assertEquals(1, st.getUpdateCount());
        assertTrue(st.execute("SELECT NOME FROM T"));
        ResultSet rs = st.getResultSet();
        assertTrue(rs.next());
        assertEquals("UM", rs.getString(1));
        // Naming column ID asks the driver to return it as a generated key, so the key row holds
        // the inserted 2.
        assertEquals(1, st.executeUpdate("INSERT INTO T VALUES (2, 'DOIS')", new String[] { "ID" }));
        ResultSet chaves = st.getGeneratedKeys();
        assertTrue(chaves.next());
        assertEquals(2, chaves.getInt(1));
        st.close();

        // The same StatementX still executes after close.
        st.execute("CREATE SEQUENCE S");
        // A new sequence starts at 1, so the first value read is 1.
        PreparedStatementX sequencia = new PreparedStatementX(con, true, "SELECT NEXT VALUE FOR S");
        assertTrue(sequencia.execute());
        rs = sequencia.getResultSet();
        assertTrue(rs.next());
        assertEquals(1, rs.getInt(1));
        PreparedStatementX insert = new PreparedStatementX(con, true, "INSERT INTO T VALUES (3, 'TRES')");
        assertEquals(1, insert.executeUpdate());
        // getGeneratedKeys is only called to show it does not throw after an update on a kept
        // statement; its result is not used.
        insert.getGeneratedKeys();
        // A count of 3 shows that all three inserts reached the same database through the pool.
        rs = st.executeQuery("SELECT COUNT(*) FROM T");
        rs.next();
        assertEquals(3, rs.getInt(1));

        // A direct H2 connection to the same in-memory database bypasses the pool. Closing a
        // StatementX that never executed, after its connection is already closed, must not throw.
        Connection semPool = DriverManager.getConnection("jdbc:h2:mem:jdbcx", "sa", "");
        StatementX naoUsado = new StatementX(semPool, false);
        semPool.close();
        naoUsado.close();
    }

    @Test
    public void fecharOResultSetXFechaOPreparedStatementX() throws Exception {
        // Only the ResultSetX is kept. Closing it must also close the real statement reached
        // through getStatement, or each query through a released PreparedStatementX would leave
        // one open.
        ResultSet rs = new PreparedStatementX(con, false, "SELECT NOME FROM T").executeQuery();
        Statement real = rs.getStatement();
        rs.close();
        assertTrue(real.isClosed());
    }

    @Test
    public void erroNaoMapeadoDoDriverPassaInalterado() throws Exception {
        SQLException ex = assertThrows(SQLException.class,
                () -> new StatementX(con, false).executeQuery("SELECT * FROM NAO_EXISTE"));
        // The driver's code is not in ErrosBanco's table, so the status is 0. The exception keeps
        // the driver's own nonzero code and a message that names the missing table.
        assertEquals(0, ErrosBanco.getMensagemErro(ex.getErrorCode()).getStatus());
        assertTrue(ex.getErrorCode() != 0);
        assertTrue(ex.getMessage().contains("NAO_EXISTE"));

        PreparedStatementX ps = new PreparedStatementX(con, false, "INSERT INTO T VALUES (?, ?)");
        ps.setInt(1, 1);
        // The value is longer than the VARCHAR(20) column, so the insert fails on execution and
        // the driver message names the column.
        ps.setString(2, "NOME LONGO DEMAIS PARA A COLUNA");
        ex = assertThrows(SQLException.class, ps::executeUpdate);
        assertTrue(ex.getErrorCode() != 0);
        assertTrue(ex.getMessage().contains("NOME"));
    }
}
