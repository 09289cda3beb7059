package br.gov.drarirel.cobdn.util;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.Logger;

/**
 * Driver JDBC do Pool de Conexões. Registra-se no DriverManager para a URL "jdbc:jdc:jdcpool" e
 * empresta conexões JDCConnection sobre as conexões reais com o banco, no máximo maxPoolBanco
 * delas abertas ao mesmo tempo.
 */
public class JDCConnectionDriver implements Driver
{
    /**
     * Every URL with this prefix is accepted, not only "jdbc:jdc:jdcpool".
     */
    public static final String URL_PREFIXO = "jdbc:jdc:";

    /**
     * Tempo máximo, em milissegundos, de espera por uma conexão devolvida quando o pool está cheio.
     */
    private static final long TEMPO_ESPERA = 30000;

    private Vector<JDCConnection> conexoes = new Vector<JDCConnection>();
    private String url;
    private String usuario;
    private String senha;
    private boolean autoCommit;
    private int maxPoolBanco;

    /**
     * Carrega o driver do banco e registra o driver do pool no DriverManager.
     *
     * @param driver - Classe do driver JDBC do banco.
     * @param url - URL de conexão com o banco.
     * @param usuario - Usuário do banco.
     * @param senha - Senha do usuário.
     * @param autoCommit - Valor de autoCommit de cada conexão.
     * @param maxPoolBanco - Número máximo de conexões abertas.
     *
     * @throws Exception - Se o driver não for encontrado ou não puder ser registrado.
     */
    public JDCConnectionDriver(String driver, String url, String usuario, String senha,
            boolean autoCommit, int maxPoolBanco) throws Exception
    {
        // Loads the database driver so that DriverManager.getConnection(url, ...) can find it
        // below.
        Class.forName(driver);
        this.url = url;
        this.usuario = usuario;
        this.senha = senha;
        this.autoCommit = autoCommit;
        this.maxPoolBanco = maxPoolBanco;
        DriverManager.registerDriver(this);
    }

    public Connection connect(String url, Properties info) throws SQLException
    {
        if (!acceptsURL(url))
        {
            // Returning null lets DriverManager try the other registered drivers for this URL.
            return null;
        }
        return getConnection();
    }

    /**
     * Empresta uma conexão livre do pool, ou abre uma nova enquanto houver vaga. Com o pool cheio,
     * espera que uma conexão seja devolvida.
     */
    private synchronized Connection getConnection() throws SQLException
    {
        // The deadline is fixed once, so all waits together last at most 30 s, however many times
        // the thread wakes.
        long limite = System.currentTimeMillis() + TEMPO_ESPERA;
        while (true)
        {
            // Drops free connections that are already closed, which frees slots before the size
            // check.
            atualizaPool();
            for (JDCConnection c : conexoes)
            {
                if (c.lease())
                {
                    return c;
                }
            }
            if (conexoes.size() < maxPoolBanco)
            {
                // Opened while holding the lock, so other requests wait until it is done. If it
                // throws, nothing is added to the pool.
                Connection real = DriverManager.getConnection(url, usuario, senha);
                real.setAutoCommit(autoCommit);
                JDCConnection c = new JDCConnection(real, this);
                // Leased before it is added, so no other caller can take it.
                c.lease();
                conexoes.add(c);
                return c;
            }
            long espera = limite - System.currentTimeMillis();
            if (espera <= 0)
            {
                throw new SQLException("Nenhuma conexão livre no pool (máximo: " + maxPoolBanco + ")");
            }
            try
            {
                // wait releases the lock; devolveConexao's notifyAll wakes the thread, and the
                // loop checks again.
                wait(espera);
            }
            catch (InterruptedException ex)
            {
                throw new SQLException(ex);
            }
        }
    }

    /**
     * Retira do pool as conexões livres que já estão fechadas.
     */
    private void atualizaPool()
    {
        // Leased connections are kept even if closed; they are only checked once returned.
        conexoes.removeIf(c -> !c.getInUse() && !c.validate());
    }

    /**
     * Devolve a conexão ao pool.
     */
    synchronized void devolveConexao(JDCConnection conexao)
    {
        conexao.expireLease();
        // Wakes every request waiting in getConnection for a free connection.
        notifyAll();
    }

    /**
     * Atualiza o pool e retorna o número de conexões que ele mantém.
     */
    synchronized int getStatusPoolConexao()
    {
        atualizaPool();
        return conexoes.size();
    }

    /**
     * Fecha as conexões do pool e retira o driver do DriverManager.
     */
    public synchronized void encerraPoolConexao() throws SQLException
    {
        // Leased connections are closed too. After deregistration the pool URL is no longer
        // accepted.
        for (JDCConnection c : conexoes)
        {
            c.fechaConexaoReal();
        }
        conexoes.clear();
        DriverManager.deregisterDriver(this);
    }

    public boolean acceptsURL(String url) throws SQLException
    {
        return url != null && url.startsWith(URL_PREFIXO);
    }

    public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) throws SQLException
    {
        return new DriverPropertyInfo[0];
    }

    public int getMajorVersion()
    {
        return 1;
    }

    public int getMinorVersion()
    {
        return 0;
    }

    public boolean jdbcCompliant()
    {
        return false;
    }

    public Logger getParentLogger() throws SQLFeatureNotSupportedException
    {
        throw new SQLFeatureNotSupportedException();
    }
}
