/*
 * Runs FonetizaNomesMain.main against an in-memory H2 database in Oracle mode, passing the URL and
 * credentials as system properties. It then reads back the phonetic name, mother and father
 * columns of chosen rows in TM_USUARIO and TB_USUARIO and compares them with expected strings.
 */
package br.gov.drarirel.cobdn.util.fonetizador;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.junit.jupiter.api.Test;

public class FonetizaNomesMainTest
{
    /**
     * DB_CLOSE_DELAY=-1 keeps the in-memory database alive after main closes its connections, so
     * the check below still sees the data.
     */
    private static final String URL = "jdbc:h2:mem:fonetiza_teste;MODE=Oracle;DB_CLOSE_DELAY=-1";

    @Test
    public void gravaAsFormasFoneticasNasDuasTabelas() throws Exception
    {
        // INIT runs the SQL script each time a connection opens with this URL, and that script
        // sets up the data. The check reconnects with the plain URL so the script does not run
        // again.
        System.setProperty( "fonetiza.url", URL + ";INIT=RUNSCRIPT FROM 'stubs/cadsus.sql'" );
        System.setProperty( "fonetiza.usuario", "sa" );
        System.setProperty( "fonetiza.senha", "" );
        // The properties are cleared in finally so later tests in the same JVM never see them,
        // even if main throws.
        try
        {
            FonetizaNomesMain.main( new String[ 0 ] );
        }
        finally
        {
            System.clearProperty( "fonetiza.url" );
            System.clearProperty( "fonetiza.usuario" );
            System.clearProperty( "fonetiza.senha" );
        }

        Connection con = DriverManager.getConnection( URL, "sa", "" );
        assertEquals( "JOZE SILVA FO|MARIA APARESIDA SILVA|JOZE SILVA", fonetizados( con, "TM_USUARIO", 1 ) );
        assertEquals( "SESILIA SOUZA|JIZELE SOUZA|LUIS SOUZA", fonetizados( con, "TM_USUARIO", 3 ) );
        // The father column reads as SQL NULL, and string concatenation turns it into the text
        // null.
        assertEquals( "ANA LIMA|RITA LIMA|null", fonetizados( con, "TM_USUARIO", 4 ) );
        assertEquals( "IARA SANTOS|MARTA SANTOS|JOAO SANTOS NT", fonetizados( con, "TB_USUARIO", 11 ) );
        con.close();
    }

    /**
     * Joins the three phonetic columns of the row with the given CO_SEQ_USU using |, so one assert
     * checks all three. The table name is concatenated into the SQL because a table name cannot be
     * bound as a parameter.
     */
    private String fonetizados( Connection con, String tabela, int coSeqUsu ) throws Exception
    {
        PreparedStatement ps = con.prepareStatement( "SELECT NO_USUARIO_FONETIZADO, NO_MAE_FONETIZADO, NO_PAI_FONETIZADO FROM "
                                                     + tabela + " WHERE CO_SEQ_USU = ?" );
        ps.setInt( 1, coSeqUsu );
        ResultSet rs = ps.executeQuery();
        rs.next();
        String valor = rs.getString( 1 ) + "|" + rs.getString( 2 ) + "|" + rs.getString( 3 );
        ps.close();
        return valor;
    }
}
