/*
 * Batch job that recomputes the phonetic user, mother and father names for every row of TM_USUARIO
 * and then of TB_USUARIO. It uses one Fonetizador with concatenation and space removal off, as in
 * Gui. A plain SELECT reads each row, and a prepared UPDATE writes the three encoded names back by
 * CO_SEQ_USU. Each table is committed once after its last row, and any SQLException ends main.
 */
package br.gov.drarirel.cobdn.util.fonetizador;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

public class FonetizaNomesMain
{
    public static void main( String[] args ) throws Exception
    {
        Fonetizador fonetizador = new Fonetizador();
        fonetizador.setConcatenarNomes( false );
        fonetizador.setRetirarEspacos( false );

        // Loads the driver class by name, so a missing driver stops main with
        // ClassNotFoundException before it connects.
        Class.forName( "oracle.jdbc.driver.OracleDriver" );
        // The system properties fonetiza.url, fonetiza.usuario and fonetiza.senha point the job at
        // another database; the Oracle server's address, user and password are the defaults.
        Connection con = DriverManager.getConnection( System.getProperty( "fonetiza.url", "jdbc:oracle:thin:@203.0.113.10:1526:BDCADSUS" ),
                                                      System.getProperty( "fonetiza.usuario", "CADSUS_OPER" ),
                                                      System.getProperty( "fonetiza.senha", "CHANGE_ME" ) );
        // As atualizações de cada tabela vão juntas no commit que a encerra.
        con.setAutoCommit( false );

        // Parameters 1 to 3 are the three encoded names in column order, and parameter 4 is the
        // row key.
        String sqlUpdateTmUsuarios = "UPDATE TM_USUARIO SET " +
                                     "NO_USUARIO_FONETIZADO = ?, " +
                                     "    NO_MAE_FONETIZADO = ?, " +
                                     "    NO_PAI_FONETIZADO = ? WHERE CO_SEQ_USU = ? ";


        String sqlUsuarios      = "SELECT CO_SEQ_USU, NO_USUARIO, NO_MAE, NO_PAI FROM TM_USUARIO ";

        // Both statements are prepared once and reused for every row.
        PreparedStatement psUsuarios = con.prepareStatement( sqlUsuarios );
        PreparedStatement psUpdateUsuarios = con.prepareStatement( sqlUpdateTmUsuarios );

        ResultSet rsUsuarios = psUsuarios.executeQuery();

        while ( rsUsuarios.next() )
        {
            int coSeqUsu       = rsUsuarios.getInt( "CO_SEQ_USU" );
            String noUsu       = rsUsuarios.getString( "NO_USUARIO");
            String noMae       = rsUsuarios.getString( "NO_MAE");
            String noPai       = rsUsuarios.getString( "NO_PAI");

            // A NULL name column comes back from fonetizar as null and is bound as such.
            psUpdateUsuarios.setString( 1, fonetizador.fonetizar( noUsu ) );
            psUpdateUsuarios.setString( 2, fonetizador.fonetizar( noMae ) );
            psUpdateUsuarios.setString( 3, fonetizador.fonetizar( noPai ) );
            psUpdateUsuarios.setInt( 4, coSeqUsu );

            // Runs one UPDATE round trip per row, with no batching.
            psUpdateUsuarios.executeUpdate();

            System.out.println( "coSeqUsuTm = " + coSeqUsu );
        }

        // The TB_USUARIO pass starts only after this commit, so a failure in that pass leaves the
        // TM_USUARIO updates committed.
        con.commit();

        String sqlUpdateTbUsuarios = "UPDATE TB_USUARIO SET " +
                                     "NO_USUARIO_FONETIZADO = ?, " +
                                     "    NO_MAE_FONETIZADO = ?, " +
                                     "    NO_PAI_FONETIZADO = ? WHERE CO_SEQ_USU = ? ";


        String sqlTbUsuarios      = "SELECT CO_SEQ_USU, NO_USUARIO, NO_MAE, NO_PAI FROM TB_USUARIO ";

        PreparedStatement psTbUsuarios = con.prepareStatement( sqlTbUsuarios );
        PreparedStatement psUpdateTbUsuarios = con.prepareStatement( sqlUpdateTbUsuarios );

        ResultSet rsTbUsuarios = psTbUsuarios.executeQuery();

        while ( rsTbUsuarios.next() )
        {
            int coSeqUsu       = rsTbUsuarios.getInt( "CO_SEQ_USU" );
            String noUsu       = rsTbUsuarios.getString( "NO_USUARIO");
            String noMae       = rsTbUsuarios.getString( "NO_MAE");
            String noPai       = rsTbUsuarios.getString( "NO_PAI");

            psUpdateTbUsuarios.setString( 1, fonetizador.fonetizar( noUsu ) );
            psUpdateTbUsuarios.setString( 2, fonetizador.fonetizar( noMae ) );
            psUpdateTbUsuarios.setString( 3, fonetizador.fonetizar( noPai ) );
            psUpdateTbUsuarios.setInt( 4, coSeqUsu );

            psUpdateTbUsuarios.executeUpdate();

            System.out.println( "coSeqUsuTb = " + coSeqUsu );
        }

        con.commit();

        // Printed only if both passes finished without an exception.
        System.out.println( "Terminou" );

    }
}
