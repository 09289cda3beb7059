package br.gov.drarirel.cobdn.util;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Classes com informações estáticas
 * Versões e/ou datas de disponibilização atuais dos sistemas
 *
 */

public class InfUtil {

    // Versão do Sistema
    private static BigDecimal nrVersao = new BigDecimal("010017");
    
    // Código do Sistema
    private static int coSistema = 3;
    
    // Data de Disponibilização do Sistema
    private static String dtDisp = "11/02/2011";

    // Nome do Sistema
    private static String noSistema = "UTIL";

    /**
     * The version is built from "010017", so its numeric value is 10017 and the leading zero is
     * not kept.
     */
    public static BigDecimal getVersao() {
        return(nrVersao);
    }

    public static int getCoSistema() {
        return(coSistema);
    }

    /**
     * Parses dtDisp through Library on every call. A parse failure propagates to the caller as
     * Throwable.
     */
    public static Date getDataDisp() throws Throwable{
        return(Library.stringToDate(dtDisp));
    }

    public static String getNoSistema() {
        return(noSistema);
    }    
}
