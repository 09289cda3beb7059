/*
 * Turns a name into its phonetic key. The name is upper-cased, stripped of accents, passed through
 * LimpadorDeNome, optionally shortened by Abreviador, and rewritten by ProcessadorDeTokensCoringa.
 * The result is trimmed and runs of spaces are collapsed. By default the last word is then moved
 * after the first and every space is dropped, and setters turn these steps off. processa reuses
 * the fields nomeFonetico and sb, and fonetizar is the synchronized entry point that
 * FonetizaNomesMain and Gui call.
 */
package br.gov.drarirel.cobdn.util.fonetizador;

public class Fonetizador implements ProcessadorDeTokens
{
    private String nomeEntrada = new String();
    private String nomeFonetico = new String();
    private boolean concatenarNomes = true;
    private boolean retirarEspacos = true;
    private boolean abreviarNomes = true;
    private ProcessadorDeTokens abreviador = new Abreviador();
    private ProcessadorDeTokens fonetiza = new ProcessadorDeTokensCoringa();
    private ProcessadorDeTokens desacentuador = new Desacentuador();
    private ProcessadorDeTokens limpaNomes = new LimpadorDeNome();
    private StringBuffer sb = new StringBuffer();

    public void setAbreviar(boolean value)
    {
        abreviarNomes = value;
    }

    public void setRetirarEspacos(boolean value)
    {
        retirarEspacos = value;
    }

    public void setConcatenarNomes( boolean value )
    {
        concatenarNomes = value;
    }

    /**
     * Moves the last word right after the first, so ANA MARIA SOUZA becomes ANA SOUZA MARIA. Two
     * words stay as they are, and a single word with no space is returned unchanged.
     */
    private String concatenaNomes( String nomeFonetico)
    {
        int idxFimPrimeiroNome = nomeFonetico.indexOf(' ');
        int idxInicioUltimoNome = nomeFonetico.lastIndexOf(' ');

        if ( idxFimPrimeiroNome > 0)
            {
                String primeiroNome = nomeFonetico.substring( 0, idxFimPrimeiroNome );
                String ultimoNome = nomeFonetico.substring(idxInicioUltimoNome, nomeFonetico.length() );
                String restoDoNome = nomeFonetico.substring( idxFimPrimeiroNome, idxInicioUltimoNome );
                String nomeSaida = primeiroNome + ultimoNome + restoDoNome;

                return nomeSaida;
            }
            else
                return nomeFonetico;
    }

    public String processa( String nome )
    {
        // nome nulo (coluna NULL no banco) continua nulo
        if ( nome == null )
            return null;

        // converte para maiusculas
        nome = nome.toUpperCase();

        // limpar acentos
        nome = desacentuador.processa( nome );

        // limpar o nome
        nome = limpaNomes.processa( nome );

        // abreviar sufixos, retirar titulos e preposicoes
        if ( abreviarNomes )
        {
            // The padding gives the first and last words a space on each side, as the middle words
            // have, for the phonetic rewrite, and trim removes it afterwards.
            nomeFonetico = " "  + abreviador.processa( nome ) + " ";
        }
        else
        {
            nomeFonetico = " " + nome + " ";
        }

        // gerar o processo da fonetização
        nomeFonetico = fonetiza.processa( nomeFonetico );

        nomeFonetico = nomeFonetico.trim();

        // The buffer is shared across calls, so it is emptied first.
        sb.delete( 0, sb.length() );

        sb.append( nomeFonetico );

        // After trim the string cannot start with a space, so > 0 finds every double space. Each
        // pass turns one pair into a single space, so three spaces take two passes.
        while ( sb.indexOf("  ") > 0 )
        {
            sb.replace( sb.indexOf("  "), sb.indexOf("  ")+2, " " );
        }

        nomeFonetico = sb.toString();

        if ( concatenarNomes )
        {
            nomeFonetico = concatenaNomes( nomeFonetico );
        }

        if ( retirarEspacos )
        {
            // replaceAll takes a regex, here a single space, so every space goes and ANA SOUZA
            // MARIA becomes ANASOUZAMARIA.
            nomeFonetico = nomeFonetico.replaceAll( " ", "" );
        }

        return nomeFonetico;
    }



    /**
     * Serializes calls on one instance, because processa writes nomeFonetico and sb.
     */
    public synchronized String fonetizar( String nome )
    {
        return processa( nome );
    }

    public String getNomeEntrada()
    {
        return nomeEntrada;
    }


}
