/*
 * Exercises the pool through AcessoBancoPool and DriverManager on in-memory H2 databases: start,
 * borrow, count, shut down and restart with the previous parameters. It also covers reuse of a
 * returned connection, waiting when the pool is full, pruning of a connection whose real
 * connection closed, and adding a directory to the classpath.
 */
package br.gov.drarirel.cobdn.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class AcessoBancoPoolTest {

    private static final String URL_POOL = "jdbc:jdc:jdcpool";

    /**
     * instantiate() is expected to return one shared object, as the first test asserts.
     */
    private AcessoBancoPool pool = AcessoBancoPool.instantiate();

    @Test
    public void iniciaTestaRecuperaEEncerraOPool() throws Exception {
        assertSame(pool, AcessoBancoPool.instantiate());
        // DB_CLOSE_DELAY=-1 keeps the in-memory H2 database alive after its last connection
        // closes, so table TESTE still exists after the restart below.
        assertTrue(pool.iniciaPoolConexao("org.h2.Driver", "jdbc:h2:mem:pool_teste;DB_CLOSE_DELAY=-1", "sa", "", true, 2));
        assertTrue(pool.getConectadoBanco());

        Connection con = DriverManager.getConnection(URL_POOL);
        con.createStatement().execute("CREATE TABLE TESTE (ID INT)");
        con.close();
        assertTrue(pool.testaRecuperaConexaoBanco("TESTE"));
        assertFalse(pool.testaRecuperaConexaoBanco("NAO_EXISTE"));
        // con was returned before testaRecuperaConexaoBanco ran, so the single real connection is
        // reused and the count stays at 1.
        assertEquals(1, pool.atualizaStatusPoolConexao());

        pool.encerraPoolConexao();
        // Shutdown deregisters the pool driver, so no driver accepts the pool URL and
        // DriverManager throws.
        assertThrows(SQLException.class, () -> DriverManager.getConnection(URL_POOL));

        // Sem parâmetros, o pool recomeça com os da última vez.
        assertTrue(pool.iniciaPoolConexao());
        assertTrue(pool.testaRecuperaConexaoBanco("TESTE"));
        pool.encerraPoolConexao();
    }

    @Test
    public void reusaConexoesDevolvidasEDescartaAsFechadas() throws Exception {
        pool.iniciaPoolConexao("org.h2.Driver", "jdbc:h2:mem:pool_regras", "sa", "", false, 2);
        try {
            final Connection a = DriverManager.getConnection(URL_POOL);
            Connection b = DriverManager.getConnection(URL_POOL);
            assertNotSame(a, b);
            assertFalse(a.getAutoCommit());
            assertEquals(2, ((JDCConnection) b).getStatusPoolConexao());

            // Com o pool cheio, o pedido espera a devolução de uma conexão.
            new Thread(() -> {
                try {
                    Thread.sleep(200);
                    a.close();
                } catch (Exception ex) {
                    throw new RuntimeException(ex);
                }
            }).start();
            // With both slots leased, the request waits. The other thread returns a after about
            // 200 ms, which wakes the wait, and the same wrapper a is leased again.
            assertSame(a, DriverManager.getConnection(URL_POOL));

            // Uma conexão cuja conexão real fechou sai do pool.
            a.unwrap(Connection.class).close();
            // The real connection was closed just before through unwrap. Clearing the lease lets
            // the next prune drop a, which leaves only b.
            a.close();
            assertEquals(1, ((JDCConnection) b).getStatusPoolConexao());
            b.close();
        } finally {
            // Shutting down in finally keeps a registered pool driver from leaking into the other
            // tests.
            pool.encerraPoolConexao();
        }
    }

    @Test
    public void addURLAcrescentaAoClassPath(@TempDir File dir) throws Exception {
        new FileOutputStream(new File(dir, "recurso-addurl.txt")).close();
        // The file must not be reachable before addURL, otherwise the later assertion would prove
        // nothing.
        assertNull(ClassLoader.getSystemResource("recurso-addurl.txt"));

        pool.addURL(dir.toURI().toURL());
        assertNotNull(ClassLoader.getSystemResource("recurso-addurl.txt"));
    }
}
