/*
 * Pins the output of Fonetizador under its defaults and under the settings the programs use.
 * Spelling variants of one name must come out equal and different names must not. Abreviador and
 * Desacentuador are also tested on their own.
 */
package br.gov.drarirel.cobdn.util.fonetizador;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import org.junit.jupiter.api.Test;

public class FonetizadorTest
{
    /**
     * The defaults put the last name right after the first and remove spaces. Turning both off
     * gives the spaced, in-order form the other tests compare against.
     */
    private Fonetizador fonetizadorDosProgramas()
    {
        Fonetizador fonetizador = new Fonetizador();
        fonetizador.setConcatenarNomes( false );
        fonetizador.setRetirarEspacos( false );
        return fonetizador;
    }

    @Test
    public void fonetizaComOsPadroesEComOsAjustesDosProgramas()
    {
        // Padrão: o último nome vem logo após o primeiro e os espaços saem.
        assertEquals( "JOZESOUZASILVA", new Fonetizador().fonetizar( "  José da  Silva, Souza " ) );
        // With both settings off, accents, the preposition da, the comma and extra spaces still
        // go, and the names keep their order.
        assertEquals( "JOZE SILVA SOUZA", fonetizadorDosProgramas().fonetizar( "  José da  Silva, Souza " ) );

        Fonetizador semAbreviar = fonetizadorDosProgramas();
        // With abbreviation off, the preposition and the full suffix stay, while the phonetic
        // rules still turn Filho into FILO.
        semAbreviar.setAbreviar( false );
        assertEquals( "JOZE DA SILVA FILO", semAbreviar.fonetizar( "José da Silva Filho" ) );
    }

    @Test
    public void grafiasDeUmNomeSeIgualamENomesDiferentesNao()
    {
        Fonetizador fonetizador = fonetizadorDosProgramas();
        // Each pair must give the same output; the first element doubles as the failure message.
        String[][] iguais = { { "WALTER", "VALTER" }, { "THIAGO", "TIAGO" }, { "RAPHAEL", "RAFAEL" },
                              { "KATIA", "CATIA" }, { "YARA", "IARA" }, { "LUIZ", "LUIS" },
                              { "SOUSA", "SOUZA" }, { "MATTOS", "MATOS" }, { "HELENA", "ELENA" },
                              { "CECILIA", "SECILIA" }, { "GISELE", "JIZELE" }, { "BAPTISTA", "BATISTA" },
                              { "José da Silva Filho", "JOSE SILVA FILHO" }, { "CAMILLA", "KAMILA" },
                              { "GUILHERME", "GUILERME" }, { "CAMPOS", "CANPOS" }, { "QUEIROZ", "KEIROS" } };
        for ( String[] par : iguais )
            assertEquals( fonetizador.fonetizar( par[ 0 ] ), fonetizador.fonetizar( par[ 1 ] ), par[ 0 ] );

        // These pairs must stay apart, so the rules that merge variants must not merge them; ASSIS
        // versus ASIS shows a double S is not simply folded into one.
        String[][] diferentes = { { "MARIA", "MARTA" }, { "PAULO", "PAULA" }, { "SILVA", "SILVIA" },
                                  { "LUCIA", "LUZIA" }, { "ASSIS", "ASIS" } };
        for ( String[] par : diferentes )
            assertNotEquals( fonetizador.fonetizar( par[ 0 ] ), fonetizador.fonetizar( par[ 1 ] ), par[ 0 ] );
    }

    @Test
    public void abreviadorTiraTitulosEPreposicoesEAbreviaSufixos()
    {
        Abreviador abreviador = new Abreviador();
        // The title DR and the preposition DOS are removed, and the final NETO becomes NT.
        assertEquals( "JOAO SANTOS NT", abreviador.processa( "DR JOAO DOS SANTOS NETO" ) );
        // Só a primeira palavra é título e só a última é sufixo; preposições nas pontas ficam.
        assertEquals( "DA JOAO DR NETO JR", abreviador.processa( "DA JOAO DR NETO JUNIOR" ) );

        // With a 20-character limit, middle names become initials from the left until the name
        // fits. "MARIA APARECIDA SOUZA LIMA" (26) becomes "MARIA A SOUZA LIMA" (18). Adding COSTA
        // gives 24, so SOUZA is cut as well, reaching exactly 20.
        abreviador.setLengthNomeAbreviado( 20 );
        assertEquals( "MARIA A SOUZA LIMA", abreviador.processa( "MARIA APARECIDA SOUZA LIMA" ) );
        assertEquals( "MARIA A S LIMA COSTA", abreviador.processa( "MARIA APARECIDA SOUZA LIMA COSTA" ) );
        // When every middle name is already a single letter, nothing more can be cut, so the
        // 21-character result is returned over the limit.
        assertEquals( "ANA B C D E F G SILVA", abreviador.processa( "ANA B C D E F G SILVA" ) );

        // With all four steps turned off, the input passes through unchanged.
        abreviador.setReduzirNomesIntermediarios( false );
        abreviador.setRetirarTitulos( false );
        abreviador.setRetirarPreposicoes( false );
        abreviador.setAbreviarNomes( false );
        assertEquals( "DR MARIA DA COSTA FILHA", abreviador.processa( "DR MARIA DA COSTA FILHA" ) );
    }

    @Test
    public void desacentuadorTrocaAcentosECedilha()
    {
        // Accented vowels lose their marks and ç becomes c, and the case of each letter is kept.
        assertEquals( "Joao Conceicao ANDRE ITALO", new Desacentuador().processa( "João Conceição ANDRÉ ÍTALO" ) );
    }
}
