/*
 * Checks ArquivosUtil on files in a temporary directory: copy with and without a progress bar,
 * move, rename, delete, directory creation and removal, modification dates and CRC. The results
 * pin down its conventions. Boolean methods return false on refusal, delete and create methods
 * return null on success and an object with status 0 on failure, and date methods return null for
 * a missing file.
 */
package br.gov.drarirel.cobdn.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class ArquivosUtilTest {

    @TempDir
    File dir;

    private ArquivosUtil arquivos = new ArquivosUtil();

    /**
     * Writes the content to a file under the temporary directory and returns that file.
     */
    private File cria(String nome, String conteudo) throws IOException {
        File arquivo = new File(dir, nome);
        Files.writeString(arquivo.toPath(), conteudo);
        return arquivo;
    }

    private String le(File arquivo) throws IOException {
        return Files.readString(arquivo.toPath());
    }

    @Test
    public void copiaComBarraDeProgresso() throws Exception {
        File origem = cria("a.txt", "conteudo");
        File destino = new File(dir, "b.txt");
        final List<String> passos = new ArrayList<String>();
        // Records each progress callback as its text followed by tottime, so the expected lists
        // below spell out the order of the steps.
        ItfProgressBar barra = (str, x, pmin, pmax, prun, tottime) -> passos.add(str + tottime);

        assertTrue(arquivos.copyFile(origem.getPath(), destino.getPath(), false, barra));
        assertEquals("conteudo", le(destino));
        assertEquals(origem.lastModified(), destino.lastModified());
        // A successful copy reports "copiando..." with 0, then "Concluído" with 1 and with 2. It
        // also keeps the source's modification time.
        assertEquals(Arrays.asList("copiando...0", "Concluído1", "Concluído2"), passos);

        File existente = cria("c.txt", "outro");
        // Without overwrite, an existing target makes the copy fail and leaves the target's
        // content unchanged.
        assertFalse(arquivos.copyFile(origem.getPath(), existente.getPath(), false));
        assertEquals("outro", le(existente));
        assertTrue(arquivos.copyFile(origem.getPath(), existente.getPath(), true));
        assertEquals("conteudo", le(existente));

        // A directory as source is refused.
        assertFalse(arquivos.copyFile(new File[] { dir }, new File[] { new File(dir, "d") }, false));

        passos.clear();
        File semDiretorio = new File(new File(dir, "inexistente"), "y.txt");
        assertFalse(arquivos.copyFile(origem.getPath(), semDiretorio.getPath(), false, barra));
        assertFalse(semDiretorio.exists());
        // A missing target directory fails without creating the file, and reports "copiando..."
        // with -1 followed by "Concluído" with 2.
        assertEquals(Arrays.asList("copiando...-1", "Concluído2"), passos);
    }

    @Test
    public void moveRenomeiaEApaga() throws Exception {
        File a = cria("a.txt", "A");
        File b = new File(dir, "b.txt");
        assertTrue(arquivos.moveFile(a.getPath(), b.getPath(), false));
        assertFalse(a.exists());

        File c = cria("c.txt", "C");
        // The rename is refused while c exists and overwrite is false. With overwrite it replaces
        // c's content with b's.
        assertFalse(arquivos.renameFile(b.getPath(), c.getPath(), false));
        assertTrue(arquivos.renameFile(b.getPath(), c.getPath(), true));
        assertEquals("A", le(c));

        File d = new File(dir, "d.txt");
        assertTrue(arquivos.moveFile(new File[] { c }, new File[] { d }, false, null));
        assertFalse(c.exists());
        assertEquals("A", le(d));

        File e = cria("e.txt", "E");
        // The target d already exists, so nothing moves and both files keep their content.
        assertFalse(arquivos.moveFile(new File[] { e }, new File[] { d }, false, null));
        assertEquals("E", le(e));
        assertEquals("A", le(d));

        assertNull(arquivos.deleteFile(d.getPath()));
        assertFalse(arquivos.existsFile(d.getPath()));
        // Deleting a file that is already gone returns a result with status 0 instead of null.
        assertEquals(0, arquivos.deleteFile(d.getPath()).getStatus());
    }

    @Test
    public void criaEApagaDiretorios() throws Exception {
        String sub = new File(dir, "sub").getPath();
        assertNull(arquivos.createDir(sub));
        assertTrue(arquivos.directoryExist(sub));
        // Creating an existing directory is reported as a failure with status 0.
        assertEquals(0, arquivos.createDir(sub).getStatus());

        File dentro = cria("sub/x.txt", "x");
        // directoryExist is false for a plain file.
        assertFalse(arquivos.directoryExist(dentro.getPath()));
        // A directory that still holds x.txt is not deleted. It goes only after the file is
        // removed.
        assertEquals(0, arquivos.deleteDir(sub).getStatus());
        dentro.delete();
        assertNull(arquivos.deleteDir(sub));
        assertFalse(arquivos.directoryExist(sub));
    }

    @Test
    public void datasECRC() throws Exception {
        File a = cria("a.txt", "123456789");
        // stringToDate yields local midnight of that day, which dateFileToString must format back
        // to the same text.
        a.setLastModified(Library.stringToDate("11/02/2011").getTime());
        assertEquals("11/02/2011", arquivos.dateFileToString(a.getPath()));
        assertEquals(a.lastModified(), arquivos.dateFileToDate(a.getPath()).getTime());
        assertNull(arquivos.dateFileToString(new File(dir, "nao.txt").getPath()));
        assertNull(arquivos.dateFileToDate(new File(dir, "nao.txt").getPath()));

        FileInputStream in = new FileInputStream(a);
        // 0xCBF43926 is the standard CRC-32 check value for the ASCII digits 123456789, so getCRC
        // must compute standard CRC-32 over the whole stream.
        assertEquals(0xCBF43926L, arquivos.getCRC(in));
        in.close();
    }
}
