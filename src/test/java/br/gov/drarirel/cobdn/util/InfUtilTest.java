/*
 * Pins InfUtil.getDataDisp to one fixed calendar day, checking day, month and year separately
 * through a Calendar in the default time zone, so the time of day is not checked.
 */
package br.gov.drarirel.cobdn.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Calendar;

import org.junit.jupiter.api.Test;

public class InfUtilTest {

    @Test
    public void dataDeDisponibilizacao() throws Throwable {
        Calendar data = Calendar.getInstance();
        data.setTime(InfUtil.getDataDisp());
        assertEquals(11, data.get(Calendar.DAY_OF_MONTH));
        assertEquals(Calendar.FEBRUARY, data.get(Calendar.MONTH));
        assertEquals(2011, data.get(Calendar.YEAR));
    }
}
