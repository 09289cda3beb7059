package br.gov.drarirel.cobdn.util;

/**
 * Holds a status with either one description or a list of strings. The field the chosen
 * constructor does not set stays null, so getDescricao or getList may return null.
 */
public class Result
{
    private int status;
    private String descricao;
    private String[] list;

    /**
     * Construtor de Result usado para retornar uma String.
     *
     * @param stat - int.
     * @param desc - String.
     */
    public Result(int stat, String desc)
    {
        status = stat;
        descricao = desc;
    }

    /**
     * Construtor de Result usado para retornar um vetor de Strings.
     *
     * @param stat - int.
     * @param desc - String[].
     */
    public Result(int stat, String[] desc)
    {
        status = stat;
        // The array is stored as given, not copied; later changes by the caller show through
        // getList.
        list = desc;
    }


    /**
     * Obtém o status como int.
     *
     * @param none
     *
     * @return int status.
     */
    public int getStatus()
    {
        return status;
    }

    /**
     * Obtém a descriçãocomo String.
     *
     * @param none
     *
     * @return String descricao.
     */
    public String getDescricao()
    {
        return descricao;
    }

    /**
     * Obtém a vetor de descrições.
     *
     * @param none
     *
     * @return String[] list.
     */
    public String[] getList()
    {
        return list;
    }
}
