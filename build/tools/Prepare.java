/*
 * Prepares sources and resources so the app module can compile and run Robolectric tests. main
 * runs the steps in the order the data needs. rewriteLibraryRes returns the rewritten resource
 * directories, which runAapt passes as extra -S inputs. runAapt writes target/R.txt and the app's
 * R sources into the generated directory. writeLibraryR then reads that R.txt and adds library R
 * classes to the same directory. runAapt empties that directory first, so library R classes
 * written before it would be lost.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

/**
 * Build step of build/app (generate-sources), JDK only:
 * 1. copies src/main/java, less the files named in build/excluded.txt, to target/compile-src and prints the count;
 * 2. rewrites the AARs' res/ so that Debian's aapt (v1, API 29) reads them (build.md);
 * 3. runs aapt: R for the app packages, R.txt and the resource APK that Robolectric reads;
 * 4. writes the library R classes from each AAR's R.txt with the merged table's ids;
 * 5. writes com/android/tools/test_config.properties for Robolectric.
 * Arguments: project root, app module target dir, deps module target dir.
 */
public class Prepare {
    /**
     * The printed count is measured against this size: it is this value minus the excluded entries
     * listed before the WAITING marker.
     */
    static final int FIRST_COMMIT_FILES = 418;
    static final String APP_PACKAGE = "ru.ixsarix.rodnayasvyaz3";
    static final String EXTRA_PACKAGES = "ru.ixsarix.rs3:unnamed";
    /**
     * Excluded entries after a line starting with this marker are still left out of the copy, but
     * they are not subtracted from FIRST_COMMIT_FILES.
     */
    static final String WAITING = "# New files that wait";
    /**
     * Passed to aapt with -I, so app and library resources can refer to framework resources such
     * as android: attributes.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    public static void main(String[] args) throws Exception {
        // All three paths are made absolute, so the paths given to aapt and written into
        // test_config.properties do not depend on the working directory.
        Path root = Paths.get(args[0]).toAbsolutePath().normalize();
        Path target = Paths.get(args[1]).toAbsolutePath().normalize();
        Path deps = Paths.get(args[2]).toAbsolutePath().normalize();
        copySources(root, target);
        List<Path> libRes = rewriteLibraryRes(deps.resolve("aar"), target.resolve("lib-res"));
        Path gen = target.resolve("generated-sources/r");
        // Must run before writeLibraryR, which reads the R.txt that aapt writes into target
        // through --output-text-symbols.
        runAapt(root, target, gen, libRes);
        writeLibraryR(deps.resolve("aar"), target.resolve("R.txt"), gen);
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        // The manifest entry names the source manifest itself; the resource APK entry names the
        // file aapt writes with -F.
        Files.writeString(config, "android_merged_manifest=" + root.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_custom_package=" + APP_PACKAGE + "\n");
    }

    static void copySources(Path root, Path target) throws IOException {
        Set<String> excluded = new HashSet<>();
        int firstCommit = 0;
        boolean waiting = false;
        // The WAITING check comes before the comment skip because the marker line itself starts
        // with # and would otherwise never be seen.
        for (String line : Files.readAllLines(root.resolve("build/excluded.txt"))) {
            if (line.startsWith(WAITING)) waiting = true;
            if (line.isBlank() || line.startsWith("#")) continue;
            // Entries are compared with paths relative to src/main/java that use the platform
            // separator, so they must be written that way; a duplicate entry counts twice but
            // excludes once.
            excluded.add(line.trim());
            if (!waiting) firstCommit++;
        }
        Path src = root.resolve("src/main/java");
        Path out = target.resolve("compile-src");
        // Clearing the output first drops files removed or newly excluded since the last run, and
        // keeps Files.copy, which does not replace, from failing on existing targets.
        deleteTree(out);
        try (Stream<Path> files = Files.walk(src)) {
            // Looping over the stream as an Iterable lets the IOExceptions of createDirectories
            // and copy propagate, which a forEach lambda could not do.
            for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                String rel = src.relativize(f).toString();
                if (excluded.contains(rel)) continue;
                Path dest = out.resolve(rel);
                Files.createDirectories(dest.getParent());
                Files.copy(f, dest);
            }
        }
        // For example, 18 entries above the marker print "400 of 418 first-commit files compile".
        System.out.println((FIRST_COMMIT_FILES - firstCommit) + " of " + FIRST_COMMIT_FILES + " first-commit files compile");
    }

    /**
     * Matches values directories whose first qualifier is a language, such as values-de,
     * values-pt-rBR, values-fr-v21 or values-b+sr+Latn; non-values directories never match.
     */
    static final Pattern LANGUAGE = Pattern.compile("values-([a-z]{2,3}(-r[A-Z]{2})?|b\\+.*)(-.*)?");
    /**
     * Captures a trailing API qualifier: values-v31 gives 31 and drawable-v30 gives 30, and both
     * are dropped below, while values-v21 is kept.
     */
    static final Pattern API = Pattern.compile("-v(\\d+)$");

    static List<Path> rewriteLibraryRes(Path aars, Path out) throws IOException {
        List<Path> result = new ArrayList<>();
        if (!Files.isDirectory(aars)) return result;
        List<Path> libs;
        // Sorted because Files.list gives no defined order; this keeps the -S order handed to aapt
        // the same on every run.
        try (Stream<Path> s = Files.list(aars)) { libs = s.sorted().collect(Collectors.toList()); }
        for (Path lib : libs) {
            Path res = lib.resolve("res");
            if (!Files.isDirectory(res)) continue;
            Path dest = out.resolve(lib.getFileName());
            deleteTree(dest);
            // Macros are gathered per library in a first pass over all its kept values
            // directories, so a reference resolves no matter which directory defines it; one
            // library never sees another's macros.
            Map<String, String> macros = new HashMap<>();
            List<Path> dirs;
            try (Stream<Path> s = Files.list(res)) { dirs = s.sorted().collect(Collectors.toList()); }
            for (Path dir : dirs) {
                String name = dir.getFileName().toString();
                Matcher api = API.matcher(name);
                // The second pass repeats these same two filters; they must stay identical so
                // macros come only from directories that are written.
                if (api.find() && Integer.parseInt(api.group(1)) >= 30) continue;
                if (LANGUAGE.matcher(name).matches() && !name.startsWith("values-night") && !name.startsWith("values-land")
                        && !name.startsWith("values-large") && !name.startsWith("values-small") && !name.startsWith("values-ldrtl")) continue;
                if (!name.startsWith("values")) continue;
                try (Stream<Path> s = Files.list(dir)) {
                    for (Path f : (Iterable<Path>) s::iterator) {
                        // Only macros whose body contains no '<' are captured; when a name is
                        // defined twice, the last one read wins.
                        Matcher m = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>").matcher(Files.readString(f));
                        while (m.find()) macros.put(m.group(1), m.group(2));
                    }
                }
            }
            for (Path dir : dirs) {
                String name = dir.getFileName().toString();
                Matcher api = API.matcher(name);
                if (api.find() && Integer.parseInt(api.group(1)) >= 30) continue;
                if (LANGUAGE.matcher(name).matches() && !name.startsWith("values-night") && !name.startsWith("values-land")
                        && !name.startsWith("values-large") && !name.startsWith("values-small") && !name.startsWith("values-ldrtl")) continue;
                // Chooses the rewrite branch: values files get the macro, id, fraction and
                // styleable changes, and all other XML only the macro and @+id ones.
                boolean values = name.startsWith("values");
                try (Stream<Path> s = Files.list(dir)) {
                    for (Path f : (Iterable<Path>) s::iterator) {
                        Path d = dest.resolve(name).resolve(f.getFileName());
                        Files.createDirectories(d.getParent());
                        // Non-XML files such as images are copied byte for byte.
                        if (!f.toString().endsWith(".xml")) { Files.copy(f, d); continue; }
                        Files.writeString(d, rewrite(Files.readString(f), values, macros));
                    }
                }
            }
            // Any library with a res directory is returned, even if every subdirectory was
            // filtered out.
            result.add(dest);
        }
        return result;
    }

    static String rewrite(String xml, boolean values, Map<String, String> macros) {
        // Up to three rounds let a macro whose value is another macro reference resolve, e.g.
        // @macro/a to @macro/b to @string/x; names absent from the map are put back unchanged, so
        // they keep the loop running all three rounds.
        for (int i = 0; i < 3 && xml.contains("@macro/"); i++) {
            Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(xml);
            StringBuilder sb = new StringBuilder();
            while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
            m.appendTail(sb);
            xml = sb.toString();
        }
        // Outside values files, every attribute value starting with @id/ becomes @+id/, so aapt
        // creates the id even when no file declares it.
        if (!values) return xml.replace("\"@id/", "\"@+id/");
        xml = xml.replaceAll("\\s*<macro name=\"[^\"]+\">[^<]*</macro>", "");
        // Only the self-closing form <id name="x"/> is turned into an id item.
        xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        // Integer percentage dimens become fractions: <dimen name="w">50%</dimen> turns into <item
        // type="fraction" name="w">50%</item>. Before that, a reference @dimen/w directly followed
        // by '<' in the same file turns into @fraction/w; references in other files are not
        // changed.
        Matcher percent = Pattern.compile("<dimen name=\"([^\"]+)\">(\\d+)%</dimen>").matcher(xml);
        while (percent.find()) xml = xml.replace("@dimen/" + percent.group(1) + "<", "@fraction/" + percent.group(1) + "<");
        xml = xml.replaceAll("<dimen name=\"([^\"]+)\">(\\d+)%</dimen>", "<item type=\"fraction\" name=\"$1\">$2%</item>");
        // Each declare-styleable body is rewritten on its own; DOTALL with the lazy .*? lets a
        // body span lines without running into the next styleable.
        Matcher m = Pattern.compile("(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)", Pattern.DOTALL).matcher(xml);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            Set<String> seen = new HashSet<>();
            // An attr is either self-closing or has a body, such as enum or flag children, up to
            // its closing tag.
            Matcher a = Pattern.compile("<attr\\b[^>]*?name=\"([^\"]+)\"[^>]*?(/>|>(.*?)</attr>)", Pattern.DOTALL).matcher(m.group(2));
            StringBuilder body = new StringBuilder();
            while (a.find()) {
                String attr = a.group(1);
                String rep = a.group();
                // android:lStar is swapped for a local float attribute named android_lStar, so the
                // styleable no longer refers to the framework attribute.
                if (attr.equals("android:lStar")) rep = "<attr name=\"android_lStar\" format=\"float\"/>";
                else if (attr.startsWith("android:")) rep = "<attr name=\"" + attr + "\"/>";
                // A name already seen in the same styleable is dropped, judged by its original
                // name; seen starts empty for each styleable.
                if (!seen.add(attr)) rep = "";
                a.appendReplacement(body, Matcher.quoteReplacement(rep));
            }
            a.appendTail(body);
            m.appendReplacement(sb, Matcher.quoteReplacement(m.group(1) + body + m.group(3)));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    static void runAapt(Path root, Path target, Path gen, List<Path> libRes) throws Exception {
        // Emptied so that R sources of packages no longer generated do not remain; writeLibraryR
        // writes into this directory afterwards.
        deleteTree(gen);
        Files.createDirectories(gen);
        // -m puts each R.java under its package directories in -J. --auto-add-overlay lets library
        // directories add resources the app lacks. --extra-packages adds R classes with the same
        // ids for the colon-separated packages.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", root.resolve("src/main/AndroidManifest.xml").toString(), "-I", FRAMEWORK,
                "-J", gen.toString(), "-F", target.resolve("resources.ap_").toString(),
                "--output-text-symbols", target.toString(), "--extra-packages", EXTRA_PACKAGES));
        if (Files.isDirectory(root.resolve("src/main/assets"))) cmd.addAll(List.of("-A", root.resolve("src/main/assets").toString()));
        // The app's own res comes first; aapt gives precedence to the first -S directory holding a
        // resource, so app resources override library ones.
        cmd.addAll(List.of("-S", root.resolve("src/main/res").toString()));
        for (Path p : libRes) cmd.addAll(List.of("-S", p.toString()));
        // inheritIO sends aapt's messages to the build output; a non-zero exit stops the build
        // with an exception.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
    }

    static void writeLibraryR(Path aars, Path appRTxt, Path gen) throws IOException {
        Map<String, String> app = new HashMap<>();
        // Each R.txt line holds type, class, name and value, e.g. int[] styleable Foo { A, B };
        // the split limit of 4 keeps a spaced array value in one part, and entries are keyed by
        // class and name.
        for (String line : Files.readAllLines(appRTxt)) {
            String[] parts = line.split(" ", 4);
            app.put(parts[1] + " " + parts[2], line);
        }
        // Sorted by package; AARs that declare the same package share one key set.
        Map<String, Set<String>> byPackage = new TreeMap<>();
        if (!Files.isDirectory(aars)) return;
        try (Stream<Path> s = Files.list(aars)) {
            for (Path lib : (Iterable<Path>) s::iterator) {
                Path rtxt = lib.resolve("R.txt");
                Path manifest = lib.resolve("AndroidManifest.xml");
                if (!Files.exists(rtxt) || !Files.exists(manifest)) continue;
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
                // A library with no package attribute, or with the app's own package, is skipped,
                // since aapt already wrote that package's R.
                if (!m.find() || m.group(1).equals(APP_PACKAGE)) continue;
                Set<String> keys = byPackage.computeIfAbsent(m.group(1), k -> new TreeSet<>());
                for (String line : Files.readAllLines(rtxt)) {
                    String[] parts = line.split(" ", 4);
                    // Only symbols present in the merged table are kept. Their values are later
                    // read from the app's R.txt, not the library's, so the ids match
                    // resources.ap_.
                    if (parts.length == 4 && app.containsKey(parts[1] + " " + parts[2])) keys.add(parts[1] + " " + parts[2]);
                }
            }
        }
        for (Map.Entry<String, Set<String>> e : byPackage.entrySet()) {
            Map<String, StringBuilder> types = new TreeMap<>();
            for (String key : e.getValue()) {
                String[] parts = app.get(key).split(" ", 4);
                // Array values are stripped of braces and rewrapped as a Java initializer, e.g. {
                // A, B } becomes {A, B}.
                String value = parts[0].equals("int[]") ? "{" + parts[3].replaceAll("[{}]", "").trim() + "}" : parts[3];
                // One nested class per resource type; TreeMap and TreeSet keep classes and fields
                // in name order.
                types.computeIfAbsent(parts[1], k -> new StringBuilder())
                        .append("    public static final ").append(parts[0]).append(' ').append(parts[2]).append(" = ").append(value).append(";\n");
            }
            // Fields are public static final, so int values with constant initializers become
            // compile-time constants.
            StringBuilder java = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n");
            for (Map.Entry<String, StringBuilder> t : types.entrySet()) {
                java.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
            }
            java.append("}\n");
            Path out = gen.resolve(e.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, java, StandardCharsets.UTF_8);
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse path order puts every child before its parent, so each directory is empty
            // when it is deleted; a missing directory is a no-op.
            for (Path p : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(p);
        }
    }
}
