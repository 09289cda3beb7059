package br.gov.drarirel.cobdn.util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;
import java.util.zip.CRC32;
import java.util.zip.Checksum;

/**
 * <b>Title:</b> ArquivosUtil  <br>
 * <b>Description:</b>  Classe com métodos para verificação, cópia, remoção e leitura de Arquivos e Diretórios <br>
 */
public class ArquivosUtil implements ItfFile {

    /**
     * Recebe o arquivo a ser trabalhado <br>
     */
    private File diretorio = null;

    /**
     * Recebe o tamanho do buffer que se deseja para a cópia de arquivos
     */
    private final int BUFFER_SIZE = 32768;

    /**
     * Usados para controle do tamanho do arquivo acumulado e da posição na cópia
     */
    private int qtd = 0, pos = 0, tammod = 0, postot = 0, tamtot = 0;

    /**
     * Copia o arquivo de um local para outro
     * @param Orig: Local de origem e com o nome completo do arquivo
     * @param Dest: Local de destino e com o nome completo do arquivo
     * @param overwrite: Indica se o arquivo deve ser substituído, caso já exista
     * @return boolean: '_true_' se foi realizada a operação, caso contrário, '_false_'
     * @throws IOException :  Lança a exceção
     */
    public boolean copyFile(String Orig, String Dest, boolean overwrite) throws IOException {
        try {
            File[] in = new File[1];
            File[] out = new File[1];

            in[0] = new File(Orig);
            out[0] = new File(Dest);

            return this.copyFile(in, out, overwrite, null);
        } catch (IOException ex) {
            throw ex;
        }
    }

    /**
     * Copia o arquivo de um local para outro
     * @param Orig: Local de origem e com o nome completo do arquivo
     * @param Dest: Local de destino e com o nome completo do arquivo
     * @param overwrite: Indica se o arquivo deve ser substituído, caso já exista
     * @param tela: Representa uma tela com uma barra de progresso
     * @return boolean: '_true_' se foi realizada a operação, caso contrário, '_false_'
     * @throws IOException :  Lança a exceção
     */
    public boolean copyFile(String Orig, String Dest, boolean overwrite, ItfProgressBar tela) throws IOException {
        try {
            File[] in = new File[1];
            File[] out = new File[1];

            in[0] = new File(Orig);
            out[0] = new File(Dest);

            return this.copyFile(in, out, overwrite, tela);
        } catch (IOException ex) {
            throw ex;
        }
    }

    /**
     * Copia o arquivo de um local para outro
     * @param Orig: Local de origem e com o nome completo do arquivo do objeto do tipo File
     * @param Dest: Local de destino e com o nome completo do arquivo do objeto do tipo File
     * @param overwrite: Indica se o arquivo deve ser substituído, caso já exista
     * @return boolean: '_true_' se foi realizada a operação, caso contrário, '_false_'
     * @throws IOException :  Lança a exceção
     */
    public boolean copyFile(File[] Orig, File[] Dest, boolean overwrite) throws IOException {
        try {
            return this.copyFile(Orig, Dest, overwrite, null);
        } catch (IOException ex) {
            throw ex;
        }

    }

    /**
     * Copia o arquivo de um local para outro
     * @param Orig: Local de origem e com o nome completo do arquivo do objeto do tipo File
     * @param Dest: Local de destino e com o nome completo do arquivo do objeto do tipo File
     * @param tela: Representa uma tela com uma barra de progresso
     * @return boolean: '_true_' se foi realizada a operação, caso contrário, '_false_'
     * @throws IOException :  Lança a exceção
     */
    private boolean copiaArq(File Orig, File Dest, ItfProgressBar tela) throws IOException {
        BufferedInputStream in = null;
        BufferedOutputStream out = null;

        try {
            byte[] buf = new byte[BUFFER_SIZE];
            in = new BufferedInputStream(new FileInputStream(Orig));
            out = new BufferedOutputStream(new FileOutputStream(Dest));

            // Integer division happens before Math.round, so this counts whole buffers only:
            // 100000 bytes / 32768 gives 3, while the loop below runs 4 times.
            tammod = Math.round(Orig.length() / BUFFER_SIZE);

            int numBytesRead = 0;
            // pos restarts for every file, while postot keeps growing across the whole batch.
            pos = 0;
            while ((numBytesRead = in.read(buf, 0, BUFFER_SIZE)) != -1) {
                out.write(buf, 0, numBytesRead);
                // Flushing each chunk makes the file on disk follow the progress shown.
                out.flush();
                pos++;
                postot++;
                if (tela != null)
                    tela.atualizaProgressBar("copiando...", tamtot, postot, tammod, pos, 0);
            }
            // The finally block closes the streams again; a second close has no effect on these
            // streams.
            in.close();
            out.close();
            if (tela != null)
                tela.atualizaProgressBar("Concluído" , tamtot, postot, tammod, pos, 1);
        } catch (IOException ex) {
            if (tela != null)
                tela.atualizaProgressBar("copiando...", tamtot, postot, tammod, pos, -1);
            // Read and write errors end as false instead of an exception; an exception thrown by
            // close in finally still propagates.
            return false;
        } finally {
            if (in != null) {
                in.close();
            }
            if (out != null) {
                out.close();
            }
        }

        return true;
    }

    /**
     * Copia o arquivo de um local para outro
     * @param Orig: Local de origem e com o nome completo do arquivo do objeto do tipo File
     * @param Dest: Local de destino e com o nome completo do arquivo do objeto do tipo File
     * @param tela: Representa uma tela com uma barra de progresso
     * @return boolean: '_true_' se foi realizada a operação, caso contrário, '_false_'
     * @throws IOException :  Lança a exceção
     */
    public boolean copyFile(File[] Orig, File[] Dest, boolean overwrite, ItfProgressBar tela) throws IOException {
        // Orig and Dest are paired by index and must have the same length; a shorter Dest raises
        // ArrayIndexOutOfBoundsException.
        boolean result = true;
        // Progress counters live in the instance, so one instance must not run two copies at the
        // same time.
        this.qtd = Orig.length;

        this.pos = 0;
        this.postot = 0;
        this.tammod = 0;
        this.tamtot = 0;

        // Utilização da Barra de Progresso
        for (int i = 0; i < Orig.length; i++) {
            if (Orig[i].exists())
                this.tamtot = this.tamtot + Math.round(Orig[i].length() / BUFFER_SIZE);
        }

        for (int i = 0; i < Orig.length; i++) {
            if (Orig[i].isFile()) {
                // An existing target without overwrite stops the whole batch at once: files
                // already copied stay, and no final progress update is sent.
                if (Dest[i].exists()) {
                    if (overwrite) {
                        // The result of delete is not checked; FileOutputStream then truncates the
                        // target if it is still there.
                        Dest[i].delete();
                        result &= this.copiaArq(Orig[i], Dest[i], tela);
                        // The timestamp is copied from the source even when copiaArq returned
                        // false.
                        Dest[i].setLastModified(Orig[i].lastModified());
                    } else {
                        result = false;
                        return result;
                    }
                } else {
                    result &= this.copiaArq(Orig[i], Dest[i], tela);
                    Dest[i].setLastModified(Orig[i].lastModified());
                }
            } else {
                // A source that is not a regular file (missing or a directory) makes the result
                // false, but the remaining files are still copied.
                result = false;
            }
        }
        // Utilização da Barra de Progresso
        if (tela != null)
            tela.atualizaProgressBar("Concluído", 100, 100, 100, 100, 2);

        return result;
    }

    /**
     * Move o arquivo de um local para outro
     * @param Orig: Local de origem e com o nome completo do arquivo
     * @param Dest: Local de destino e com o nome completo do arquivo
     * @param overwrite: Indica se o arquivo deve ser substituído, caso já exista
     * @return boolean: '_true_' se foi realizada a operação, caso contrário, '_false_'
     * @throws IOException :  Lança a exceção
     */
    public boolean moveFile(String Orig, String Dest, boolean overwrite) throws IOException {
        try {
            return this.moveFile(Orig, Dest, overwrite, null);
        } catch (IOException ex) {
            throw (ex);
        }
    }

    /**
     * Move o arquivo de um local para outro
     * @param Orig: Local de origem e com o nome completo do arquivo
     * @param Dest: Local de destino e com o nome completo do arquivo
     * @param overwrite: Indica se o arquivo deve ser substituído, caso já exista
     * @param tela: Representa uma tela com uma barra de progresso
     * @return boolean: '_true_' se foi realizada a operação, caso contrário, '_false_'
     * @throws IOException :  Lança a exceção
     */
    public boolean moveFile(String Orig, String Dest, boolean overwrite, ItfProgressBar tela) throws IOException {
        // Relies on File.renameTo, which returns false instead of throwing; with overwrite the
        // target is deleted first, otherwise an existing target is handled as the platform
        // decides.
        File arquivo = new File(Orig);
        File dest = new File(Dest);

        if (overwrite) {
            if (dest.exists()) {
                dest.delete();
            }
            return arquivo.renameTo(dest);
        } else {
            return arquivo.renameTo(dest);
        }
    }

    /**
     * Move o arquivo de um local para outro
     * @param Orig: Local de origem e com o nome completo do arquivo do objeto do tipo File
     * @param Dest: Local de destino e com o nome completo do arquivo do objeto do tipo File
     * @param overwrite: Indica se o arquivo deve ser substituído, caso já exista
     * @param tela: Representa uma tela com uma barra de progresso
     * @return boolean: '_true_' se foi realizada a operação, caso contrário, '_false_'
     * @throws IOException :  Lança a exceção
     */
    public boolean moveFile(File[] Orig, File[] Dest, boolean overwrite, ItfProgressBar tela) throws IOException {

        // A move is a copy followed by deleting the sources; on any failure every source stays,
        // though files copied before the failure remain at the target.
        if (!this.copyFile(Orig, Dest, overwrite, tela))
            return false;

        // Delete results are ignored, so true can come back with some sources still present.
        for (int i = 0; i < Orig.length; i++)
            if (Orig[i].exists())
                Orig[i].delete();

        return true;
    }

    /**
     * Renomeia um arquivo
     * @param Orig: Local de origem e com o nome completo do arquivo
     * @param Dest: Local de destino e com o nome completo do arquivo
     * @return boolean: '_true_' se foi realizada a operação, caso contrário, '_false_'
     * @throws IOException :  Lança a exceção
     */
    public boolean renameFile(String Orig, String Dest) throws IOException {
        File arquivo = new File(Orig);

        return arquivo.renameTo(new File(Dest));
    }

    /**
     * Renomeia um arquivo
     * @param Orig: Local de origem e com o nome completo do arquivo
     * @param Dest: Local de destino e com o nome completo do arquivo
     * @param overwrite: Indica se o arquivo deve ser substituído, caso já exista
     * @return boolean: '_true_' se foi realizada a operação, caso contrário, '_false_'
     * @throws IOException :  Lança a exceção
     */
    public boolean renameFile(String Orig, String Dest, boolean overwrite) throws IOException {
        File arquivo = new File(Orig);

        File dest = new File(Dest);

        if (dest.exists()) {
            if (overwrite) {
                // If this delete fails, renameTo alone decides the result.
                dest.delete();

                return arquivo.renameTo(new File(Dest));
            } else {
                return false;
            }
        } else {
            return arquivo.renameTo(dest);
        }
    }

    /**
     * Remove o arquivo especificado pelo local e nome completo do arquivo
     * @param NoArq: Local de origem e com o nome completo do arquivo
     * @return Result - Objeto Result com mensagens e resultado da operação
     */
    public Result deleteFile(String NoArq) {
        // null means success; a Result is returned only on failure, code 0 when the file was not
        // deleted and -1 when an exception occurred.
        try {
            if (deleteFileIn(NoArq))
                return null;
            else
                return new Result(0, "O arquivo não pôde ser deletado!");
        } catch (Exception ex) {
            return new Result(-1, "Erro deletando o arquivo!");
        }
    }

    /**
     * Remove o arquivo especificado pelo local e nome completo do arquivo
     * @param NoArq: Local de origem e com o nome completo do arquivo
     * @return boolean: '_true_' se foi realizada a operação, caso contrário, '_false_'
     */
    public boolean deleteFileIn(String NoArq) {
        File arquivo = new File(NoArq);
        return arquivo.delete();
    }

    /**
     * Verifica se o arquivo existe ou não no diretório
     * @param NoArq: Local de origem e com o nome completo do arquivo
     * @return boolean: '_true_' se foi realizada a operação, caso contrário, '_false_'
     */
    public boolean existsFile(String NoArq) {
        File arquivo = new File(NoArq);
        return arquivo.exists();
    }

    /**
     * Retorna a data de modificação de um arquivo no formato _String_
     * @param NoArq: Local de origem e com o nome completo do arquivo
     * @return String: Contendo a data de modificação do arquivo
     */
    public String dateFileToString(String NoArq) {
        File arquivo = new File(NoArq);
        if (arquivo.exists()) {
            Date dataArq = new Date(arquivo.lastModified());
            return Library.dateToString(dataArq);
        }
        return null;
    }

    /**
     * Retorna a data de modificação de um arquivo no formato _Date_
     * @param NoArq: Local de origem e com o nome completo do arquivo
     * @return java.util.Date: Contendo a data de modificação do arquivo
     */
    public java.util.Date dateFileToDate(String NoArq) {
        File arquivo = new File(NoArq);
        if (arquivo.exists()) {
            return new Date(arquivo.lastModified());
        }
        return null;
    }

    /**
     * Cria um diretório no local especificado ( Ex.: "C:\Dir")
     * @param Dir: Local onde o diretório deve ser criado
     * @return Result: Objeto Result com mensagens e resultado da operação
     */
    public Result createDir(String Dir) {
        try {
            if (createDirIn(Dir))
                return null;
            else
                return new Result(0, "O diretório não pôde ser criado!");
        } catch (Exception ex) {
            return new Result(-1, "Erro criando diretório: " + ex.getMessage());
        }
    }

    /**
     * Cria um diretório no local especificado ( Ex.: "C:\Dir")
     * @param Dir: Local onde o diretório deve ser criado
     * @return boolean: '_true_' se foi realizada a operação, caso contrário, '_false_'
     * @throws IOException :  Lança a exceção
     */
    public boolean createDirIn(String Dir) throws IOException {
        // mkdir creates only the last level, so the parent directory must already exist.
        this.diretorio = new File(Dir);
        return this.diretorio.mkdir();
    }

    /**
     * Remove o diretório especificado pelo nome do diretório ( Ex.: "C:\Dir")
     * @param Dir: Local onde o diretório será excluído
     * @return Result: Objeto Result com mensagens e resultado da operação
     */
    public Result deleteDir(String Dir) {
        try {
            if (deleteDirIn(Dir))
                return null;
            else
                return new Result(0, "O diretório não pôde ser excluído!\nÉ possível que não esteja vazio...");
        } catch (Exception ex) {
            return new Result(-1, "Erro deletando diretório: " + ex.getMessage());
        }
    }

    /**
     * Remove o diretório especificado pelo nome do diretório ( Ex.: "C:\Dir")
     * @param Dir: Local onde o diretório será excluído
     * @return boolean: '_true_' se foi realizada a operação, caso contrário, '_false_'
     * @throws IOException :  Lança a exceção
     */
    public boolean deleteDirIn(String Dir) throws IOException {
        this.diretorio = new File(Dir);
        // File.delete removes only an empty directory, which is why deleteDir mentions it may not
        // be empty.
        return this.diretorio.delete();
    }

    /**
     * Verifica se o diretório existe ou não no local especificado
     * @param Dir: Local onde se deseja verificar se o diretório existe
     * @return boolean: '_true_' se foi realizada a operação, caso contrário, '_false_'
     */
    public boolean directoryExist(String Dir) {
        // Also replaces the directory kept in the diretorio field.
        this.diretorio = new File(Dir);

        if (this.diretorio.exists()) {
            return this.diretorio.isDirectory();
        } else {
            return false;
        }
    }

    /**
     * @param nome: Local e nome completo do arquivo
     * @return String: Retorna o nome do arquivo sem a extensão
     */
    private String retornaNomeSemExtensao(File nome) {
        // Keeps the text before the first dot: "a.b.txt" gives "a" and ".profile" gives an empty
        // name.
        StringBuffer auxArq = new StringBuffer();
        String arquivo = nome.getName();
        for (int i = 0; i < arquivo.length(); i++) {
            if (arquivo.substring(i, i + 1).equals(".")) {
                break;
            }
            auxArq.append(arquivo.substring(i, i + 1));
        }
        return auxArq.toString();
    }

    /**
     * Recupera um CRC de um arquivo
     * @param in: Objeto FileInputStream com o arquivo desejado
     * @return long: Contendo o valor do CRC do arquivo
     * @throws IOException: Lança a exceção
     */
    public long getCRC(FileInputStream in) throws IOException {
        // Reads the stream to its end and leaves it open; the caller owns it and must close it.
        Checksum cs = new CRC32();
        byte[] buf = new byte[BUFFER_SIZE];
        int numBytesRead = 0;
        while ((numBytesRead = in.read(buf, 0, BUFFER_SIZE)) != -1)
            cs.update(buf, 0, numBytesRead);
        return cs.getValue();
    }

}
