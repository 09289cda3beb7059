package br.gov.drarirel.cobdn.util;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;

/**
 * Exemplo de uso do Pool de Conexões: acrescenta o JAR do driver ao CLASSPATH (addURL), inicia o
 * pool, faz uma consulta por um PreparedStatementX sobre uma conexão do pool, lê o resultado por
 * ResultSetX, mostra o status do pool e o encerra.
 * 
 * Uso: ExemploPool caminho/do/h2.jar
 */
public class ExemploPool
{
    /**
     * Expects the path of the H2 driver JAR as the first argument; without it args[0] fails before
     * the pool starts.
     */
    public static void main(String[] args) throws Exception
    {
        AcessoBancoPool pool = AcessoBancoPool.instantiate();

        // The JAR has to be on the classpath before the pool starts, so that "org.h2.Driver" can
        // be found by name.
        pool.addURL(new File(args[0]).toURI().toURL());
        pool.iniciaPoolConexao("org.h2.Driver", "jdbc:h2:mem:exemplo", "sa", "", true, 2);

        // Any URL starting with "jdbc:jdc:" reaches the pool driver; this call leases one of at
        // most 2 connections.
        Connection con = DriverManager.getConnection("jdbc:jdc:jdcpool");
        PreparedStatementX ps = new PreparedStatementX(con, false,
                "SELECT X, X * X AS QUADRADO FROM SYSTEM_RANGE(1, ?)");
        // With 3 the query yields X = 1, 2, 3 and prints squares 1, 4 and 9.
        ps.setInt(1, 3);
        ResultSet rs = ps.executeQuery();
        while (rs.next())
        {
            System.out.println(rs.getInt("X") + " ao quadrado: " + rs.getInt("QUADRADO"));
        }
        // Fecha também o PreparedStatementX.
        rs.close();
        // Returns the connection to the pool; the real connection stays open, so the status below
        // still counts it.
        con.close();

        System.out.println("Conexões no pool: " + pool.atualizaStatusPoolConexao());
        pool.encerraPoolConexao();
    }
}
