/*
 * Checks how ErrosBanco turns driver error codes into a ResultBd status and description for each
 * database type letter, and how string codes are looked up. getMensagemErro is static, but
 * setTipoBanco is called on an instance, so the selected type is shared state that changes what
 * the static calls return. In the cases checked, a mapped numeric code keeps the code as its
 * status and an unmapped one yields status 0 with a generic text.
 */
package br.gov.drarirel.cobdn.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

public class ErrosBancoTest {

    private ErrosBanco erros = new ErrosBanco();

    /**
     * The type stays set after each test and changes what the static lookups read, so it is put
     * back to null for the next test.
     */
    @AfterEach
    public void voltaAoPadrao() {
        erros.setTipoBanco(null);
    }

    @Test
    public void cadaTipoDeBancoTemSuaTabela() {
        // null selects the default table; a code it lacks, such as 12345, falls through to status
        // 0 and "Erro desconhecido!".
        erros.setTipoBanco(null);
        ResultBd r = ErrosBanco.getMensagemErro(942);
        assertEquals(942, r.getStatus());
        assertEquals(" Tabela ou visão não existe!", r.getDescricao());
        assertEquals(" Violação de restrição de integridade!", ErrosBanco.getMensagemErro(1).getDescricao());
        r = ErrosBanco.getMensagemErro(12345);
        assertEquals(0, r.getStatus());
        assertEquals("Erro desconhecido!", r.getDescricao());

        erros.setTipoBanco("B");
        assertEquals(18456, ErrosBanco.getMensagemErro(18456).getStatus());
        r = ErrosBanco.getMensagemErro(0);
        assertEquals(0, r.getStatus());
        assertTrue(r.getDescricao().contains("SqlServer"));
        // Under type B the default table's 942 is unknown, so each type uses only its own table
        // and does not fall back to the default.
        assertEquals(0, ErrosBanco.getMensagemErro(942).getStatus());

        erros.setTipoBanco("C");
        assertTrue(ErrosBanco.getMensagemErro(1).getDescricao().contains("Somente Leitura"));
        assertTrue(ErrosBanco.getMensagemErro(335544721).getDescricao().contains("INTERBASE"));
        // Types C and D both map 335544721, each with its own description.
        erros.setTipoBanco("D");
        assertEquals(335544721, ErrosBanco.getMensagemErro(335544721).getStatus());
        assertTrue(ErrosBanco.getMensagemErro(335544721).getDescricao().contains("FIREBIRD"));

        erros.setTipoBanco("E");
        assertEquals(0, ErrosBanco.getMensagemErro(942).getStatus());
    }

    @Test
    public void codigosDoPostgreSQLEFormaString() {
        // This method takes the code as a String. A known code can still give status 0 with a
        // text. An unknown code gets "(Cod: x)" appended with the code exactly as passed,
        // including its case.
        ResultBd r = ErrosBanco.getMensagemErroPostGreSQL("28000");
        assertEquals(0, r.getStatus());
        assertTrue(r.getDescricao().contains("pg_hba.conf"));
        assertEquals("Erro desconhecido! (Cod: 99999)", ErrosBanco.getMensagemErroPostGreSQL("99999").getDescricao());
        assertEquals("Erro desconhecido! (Cod: 08p01)", ErrosBanco.getMensagemErroPostGreSQL("08p01").getDescricao());

        // The String overload of getMensagemErro gives a different text for the same code and
        // reports unknown codes without the code suffix.
        assertEquals("Usuario ou senha inválido!", ErrosBanco.getMensagemErro("28000").getDescricao());
        assertEquals("Erro desconhecido!", ErrosBanco.getMensagemErro("08P01").getDescricao());
    }
}
