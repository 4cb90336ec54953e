/*
 * Unpacks every AAR in target/aars in one pass. Class jars are expanded into the shared classes
 * directory, and the resource inputs Prepare reads are saved per library. Entries of any other
 * kind are ignored.
 */
import java.io.*;
import java.nio.file.*;
import java.util.zip.*;

/** Build step of build/deps: merges each AAR's classes.jar (and libs/*.jar) into target/classes and keeps its res/,
 *  R.txt and AndroidManifest.xml under target/aar/NAME/ for the app module's resource step. */
public class UnpackAars {
    public static void main(String[] args) throws IOException {
        Path target = Paths.get(args[0]);
        Path classes = target.resolve("classes");
        try (DirectoryStream<Path> aars = Files.newDirectoryStream(target.resolve("aars"), "*.aar")) {
            for (Path aar : aars) {
                // The directory name is the file name without .aar; for example, lib.aar gives
                // target/aar/lib.
                String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
                Path keep = target.resolve("aar").resolve(name);
                try (ZipInputStream zin = new ZipInputStream(Files.newInputStream(aar))) {
                    for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                        String n = e.getName();
                        if (e.isDirectory()) continue;
                        if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                            // readAllBytes reads only the current entry, so the nested jar is
                            // buffered in memory and walked as a second zip.
                            unjar(new ZipInputStream(new ByteArrayInputStream(zin.readAllBytes())), classes);
                        } else if (n.startsWith("res/") || n.equals("R.txt") || n.equals("AndroidManifest.xml")) {
                            Path out = keep.resolve(n);
                            Files.createDirectories(out.getParent());
                            Files.write(out, zin.readAllBytes());
                        }
                    }
                }
            }
        }
    }

    static void unjar(ZipInputStream jar, Path dir) throws IOException {
        for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
            // META-INF entries are skipped so jar manifests and signature files do not pile up in
            // classes.
            if (e.isDirectory() || e.getName().startsWith("META-INF/")) continue;
            Path out = dir.resolve(e.getName());
            Files.createDirectories(out.getParent());
            // Files.write replaces existing files: a rerun overwrites, and when two jars hold the
            // same path the one unpacked last wins, in an order the directory stream does not
            // define.
            Files.write(out, jar.readAllBytes());
        }
    }
}
