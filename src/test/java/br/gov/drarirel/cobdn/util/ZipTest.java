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
        assertTrue(Zip.compacta(arq, zip));
        assertFalse(Zip.compacta(new File(dir, "nao.txt"), new File(dir, "nao.zip")));

        File destino = new File(dir, "destino");
        destino.mkdir();
        Vector lista = Zip.descompacta(destino, zip);
        assertEquals(1, lista.size());
        assertEquals(destino.getPath() + File.separator + "dados.txt", lista.get(0));
        assertEquals("conteudo", Files.readString(new File(destino, "dados.txt").toPath()));

        InputStream in = Zip.descompacta(zip);
        assertEquals("conteudo", new String(in.readAllBytes()));
        in.close();
        assertNull(Zip.descompacta(new File(dir, "nao.zip")));
    }

    @Test
    public void entradaForaDoDestinoERecusada() throws Exception {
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
        assertThrows(IOException.class, () -> Zip.descompacta(destino, zip));
        assertFalse(new File(dir, "fora.txt").exists());
        assertEquals("ok", Files.readString(new File(destino, "sub/ok.txt").toPath()));
    }
}
