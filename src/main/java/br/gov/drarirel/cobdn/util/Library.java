package br.gov.drarirel.cobdn.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Conversões de datas no formato "dd/MM/yyyy" (ex.: "11/02/2011").
 */
public class Library
{
    private static final String FORMATO_DATA = "dd/MM/yyyy";

    /**
     * Converte uma data no formato "dd/MM/yyyy" para Date.
     *
     * @param data - Data no formato "dd/MM/yyyy".
     *
     * @return Date - Data convertida.
     *
     * @throws ParseException - Se a data não estiver no formato.
     */
    public static Date stringToDate(String data) throws ParseException
    {
        // A new formatter on each call, since SimpleDateFormat is not thread-safe. It is lenient
        // and uses the default time zone: "31/02/2011" gives 03/03/2011.
        return new SimpleDateFormat(FORMATO_DATA).parse(data);
    }

    /**
     * Converte uma data para o formato "dd/MM/yyyy".
     *
     * @param data - Data a ser convertida.
     *
     * @return String - Data no formato "dd/MM/yyyy".
     */
    public static String dateToString(Date data)
    {
        // A new formatter on each call, for the same reason as above.
        return new SimpleDateFormat(FORMATO_DATA).format(data);
    }
}
