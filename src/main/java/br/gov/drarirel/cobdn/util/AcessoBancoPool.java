/*
 * Holds one process-wide set of JDBC settings and a JDCConnectionDriver built from them, and
 * checks the database through connections that DriverManager hands out for the fixed URL
 * jdbc:jdc:jdcpool. The six-argument iniciaPoolConexao must run first: it stores the settings,
 * builds the driver and proves that a connection opens. The no-argument restart, the status query
 * and the recovery test all depend on that state. It can also add a URL to the system class loader
 * by reflection.
 */
package br.gov.drarirel.cobdn.util;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

public class AcessoBancoPool implements ItfAcessoBancoPool {

    private static AcessoBancoPool acessoBancoPool;
    private JDCConnectionDriver ctBd;

    String driver;
    String url;
    String usuario;
    String senha;
    boolean autoCommit;
    int maxPoolBanco = 0;

    /**
     * Becomes true after a successful test connection; nothing shown sets it back to false, so it
     * records only that a start once succeeded.
     */
    boolean bancoConectado = false;

    private AcessoBancoPool() {
    }

    public static AcessoBancoPool instantiate() {
        if (acessoBancoPool == null) {
            acessoBancoPool = new AcessoBancoPool();
        }
        return acessoBancoPool;
    }

    /**
     * Restarts with the settings saved by the last six-argument call; returns false without trying
     * when none were ever saved (driver still null).
     */
    public boolean iniciaPoolConexao() throws Exception {
        if (driver == null) {
            return false;
        }
        return iniciaPoolConexao(driver, url, usuario, senha, autoCommit, maxPoolBanco);
    }


    public boolean iniciaPoolConexao(String driver, String url, String usuario, String senha, boolean autoCommit, int maxPoolBanco) throws Exception {

        this.driver = driver;
        this.url = url;

        this.usuario = usuario;
        this.senha = senha;
        this.autoCommit = autoCommit;
        this.maxPoolBanco = maxPoolBanco;

        ctBd = new JDCConnectionDriver(driver, url, usuario, senha, autoCommit, maxPoolBanco);

        // testa o driver com acesso ao banco
        Connection con = DriverManager.getConnection("jdbc:jdc:jdcpool");
        // Set only after getConnection returns; if it throws, the exception reaches the caller and
        // the flag keeps its earlier value.
        bancoConectado = true;
        con.close();

        return bancoConectado;

    }


    public void encerraPoolConexao() throws Exception {
        ctBd.encerraPoolConexao();

    }

    public boolean getConectadoBanco() {
        return (bancoConectado);
    }

    public int atualizaStatusPoolConexao() throws Exception {
        // testa driver com acesso ao banco
        Connection con = DriverManager.getConnection("jdbc:jdc:jdcpool");
        // The cast requires the pooled URL to hand out JDCConnection objects; what the returned
        // number means comes from that class.
        int resp = ((JDCConnection) con).getStatusPoolConexao();
        con.close();

        return resp;
    }

    // metodo para teste de banco e recuperação
    public boolean testaRecuperaConexaoBanco(String tableName) {

        try {
            // Any failure here or in the restart, including one thrown by encerraPoolConexao, is
            // caught below and reported as false.
            Connection con = DriverManager.getConnection("jdbc:jdc:jdcpool");
            // se o banco foi reiniciado, encerra o anterior e inicia novo
            if (con.isClosed()) {
                encerraPoolConexao();
                return (iniciaPoolConexao());
            }
            try {
                // faz consulta qualquer
                PreparedStatement ps = con.prepareStatement("SELECT COUNT(*) FROM " + tableName);
                ResultSet rs = ps.executeQuery();
                rs.close();
                ps.close();
                con.close();
                return true;
            } catch (Exception ex) {
                con.close();
                return (false);
            }
        } catch (Throwable ex) {
            return (false);
        }


    }


    /**
     * Signature used to look up URLClassLoader.addURL(URL) by reflection.
     */
    private static final Class parameters[] = new Class[]{URL.class};

    public void addURL(URL u) throws IOException {
        Class sysclass = URLClassLoader.class;
        try {
            // The cast holds only where the system class loader is a URLClassLoader, as on Java 8
            // and earlier; elsewhere it fails, and any failure is printed and rethrown as
            // IOException.
            URLClassLoader sysloader = (URLClassLoader) ClassLoader.getSystemClassLoader();
            Method method = sysclass.getDeclaredMethod("addURL", parameters);
            method.setAccessible(true);
            method.invoke(sysloader, new Object[]{u});
        } catch (Throwable t) {
            t.printStackTrace();
            throw new IOException("Error, could not add URL to system classloader");
        }
    }
}
