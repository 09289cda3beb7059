/*
 * Tests Zip in four ways. It compresses one file and extracts it both to a directory and as a
 * stream. It extracts an archive whose nested folders have no directory entries. It runs repeated
 * compress-and-extract cycles in parallel threads. It refuses an entry whose path would leave the
 * destination.
 */
package br.gov.drarirel.cobdn.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class ZipTest {

    @TempDir
    File dir;

    @Test
    public void compactaEDescompacta() throws Exception {
        File arq = new File(dir, "dados.txt");
        Files.writeString(arq.toPath(), "conteudo");
        File zip = new File(dir, "dados.zip");
        // compacta returns true on success and false, rather than throwing, when the source file
        // does not exist.
        assertTrue(Zip.compacta(arq, zip));
        assertFalse(Zip.compacta(new File(dir, "nao.txt"), new File(dir, "nao.zip")));

        File destino = new File(dir, "destino");
        destino.mkdir();
        // Extracting to a directory returns a raw Vector of the paths written, each built as
        // destination path, separator and entry name.
        Vector lista = Zip.descompacta(destino, zip);
        assertEquals(1, lista.size());
        assertEquals(destino.getPath() + File.separator + "dados.txt", lista.get(0));
        assertEquals("conteudo", Files.readString(new File(destino, "dados.txt").toPath()));

        // The stream overload returns the contents of the archive's only entry here, readable
        // until closed, and null when the archive does not exist.
        InputStream in = Zip.descompacta(zip);
        assertEquals("conteudo", new String(in.readAllBytes()));
        in.close();
        assertNull(Zip.descompacta(new File(dir, "nao.zip")));

        // This archive has no directory entries for pasta or pasta/sub, so the extractor must
        // create the parent folders itself.
        File semPastas = new File(dir, "sem_pastas.zip");
        ZipOutputStream out = new ZipOutputStream(new FileOutputStream(semPastas));
        out.putNextEntry(new ZipEntry("pasta/sub/x.txt"));
        out.write("x".getBytes());
        out.close();
        Zip.descompacta(destino, semPastas);
        assertEquals("x", Files.readString(new File(destino, "pasta/sub/x.txt").toPath()));
    }

    @Test
    public void compactacoesSimultaneasNaoSeMisturam() throws Exception {
        // Four threads each compress and extract their own file twenty times, and each writes only
        // its own slot in iguais. Any state in Zip that mixed data between concurrent calls would
        // turn a slot false.
        Thread[] threads = new Thread[4];
        final boolean[] iguais = new boolean[threads.length];
        for (int t = 0; t < threads.length; t++) {
            final int n = t;
            // 1 << 20 is 1,048,576 bytes, all set to one letter per thread ('a' to 'd'), so bytes
            // from another thread would show up as a mismatch.
            final byte[] dados = new byte[1 << 20];
            Arrays.fill(dados, (byte) ('a' + t));
            final File arq = new File(dir, "arq" + t + ".txt");
            Files.write(arq.toPath(), dados);
            threads[t] = new Thread(() -> {
                iguais[n] = true;
                for (int i = 0; i < 20; i++) {
                    File zip = new File(dir, "arq" + n + "_" + i + ".zip");
                    Zip.compacta(arq, zip);
                    try (InputStream in = Zip.descompacta(zip)) {
                        iguais[n] &= Arrays.equals(dados, in.readAllBytes());
                    } catch (Exception e) {
                        iguais[n] = false;
                    }
                }
            });
            threads[t].start();
        }
        for (int t = 0; t < threads.length; t++) {
            // join comes before each flag is read, so the thread's last write to iguais is visible
            // to the test thread.
            threads[t].join();
            assertTrue(iguais[t]);
        }
    }

    @Test
    public void entradaForaDoDestinoERecusada() throws Exception {
        // Entries are written in this order: a directory, a file inside it, then an entry whose
        // name climbs out of the destination with ../.
        File zip = new File(dir, "ruim.zip");
        ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip));
        out.putNextEntry(new ZipEntry("sub/"));
        out.putNextEntry(new ZipEntry("sub/ok.txt"));
        out.write("ok".getBytes());
        out.putNextEntry(new ZipEntry("../fora.txt"));
        out.write("fora".getBytes());
        out.close();

        File destino = new File(dir, "destino");
        destino.mkdir();
        // The escaping entry makes extraction throw IOException and write nothing outside destino.
        // The entries before it are already extracted, so sub/ok.txt exists.
        assertThrows(IOException.class, () -> Zip.descompacta(destino, zip));
        assertFalse(new File(dir, "fora.txt").exists());
        assertEquals("ok", Files.readString(new File(destino, "sub/ok.txt").toPath()));
    }
}
