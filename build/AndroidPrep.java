/*
 * Runs once per build with three arguments: the project directory, the build output directory and
 * the key store file. main goes through the AAR files in sorted order and unzips each one, copying
 * its classes.jar and libs jars into the main or test class directory. For main AARs it also
 * records the package's R.txt and res folder. It then gathers macros from all those res folders,
 * writes a rewritten copy of each, and runs aapt over the app's res plus the copies. Next it turns
 * aapt's symbol table into per-library R classes compiled into the class directory, and last it
 * creates the key store. The static base and target are assigned first in main and read by the
 * later steps.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.tools.*;

/**
 * Build step run by Maven (generate-sources): unpacks the AAR libraries, puts their classes on the class paths,
 * makes R with Debian's aapt from the app's and the libraries' res, writes one R class per library package and
 * makes the TLS key store of the server replacement. Arguments: basedir, target dir, key store path.
 */
public class AndroidPrep {
    /**
     * Assigned at the start of main; writeLibraryRs reads target and makeKeyStore reads base, so
     * neither can run before main sets them.
     */
    static Path base, target;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]);
        target = Paths.get(args[1]);
        Path keystore = Paths.get(args[2]);
        Path classes = target.resolve("classes"), testClasses = target.resolve("test-classes");
        // An AAR in aars/all but not in aars/main is test-only: its classes go to test-classes,
        // and the continue below skips its package, R.txt and res.
        Set<String> mainAars = names(target.resolve("aars/main"));
        List<Path> resDirs = new ArrayList<>();
        Map<String, Path> libRTxt = new TreeMap<>();
        Map<String, String> macros = new HashMap<>();
        List<Path> unpacked = new ArrayList<>();
        for (String aar : names(target.resolve("aars/all"))) {
            boolean main = mainAars.contains(aar);
            // For example "foo-1.0.aar" unpacks into aar/foo-1.0.
            Path dir = target.resolve("aar").resolve(aar.replace(".aar", ""));
            unzip(target.resolve("aars/all").resolve(aar), dir);
            Path out = main ? classes : testClasses;
            // REPLACE_EXISTING in unzip means a class shipped by two AARs ends up as the copy from
            // the later one in sorted name order.
            if (Files.exists(dir.resolve("classes.jar"))) unzip(dir.resolve("classes.jar"), out);
            if (Files.isDirectory(dir.resolve("libs")))
                for (Path jar : list(dir.resolve("libs"))) unzip(jar, out);
            if (!main) continue;
            String pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
            // An absent or empty R.txt leaves the package out, so no R class is written for it; if
            // two AARs share one package, the later AAR's file replaces the earlier entry.
            if (pkg != null && Files.exists(dir.resolve("R.txt")) && Files.size(dir.resolve("R.txt")) > 0)
                libRTxt.put(pkg, dir.resolve("R.txt"));
            if (Files.isDirectory(dir.resolve("res"))) {
                unpacked.add(dir);
                collectMacros(dir.resolve("res"), macros);
            }
        }
        // A second pass, so that every library's macros are in the map before any copy is
        // rewritten; a reference in one library's res can then be filled from a macro defined in
        // another's.
        for (Path dir : unpacked) {
            Path fixed = dir.resolve("res-fixed");
            fixRes(dir.resolve("res"), fixed, macros);
            // fixRes only creates res-fixed while copying a file, so a res folder whose folders
            // are all skipped adds no -S argument.
            if (Files.isDirectory(fixed)) resDirs.add(fixed);
        }
        Path gen = target.resolve("generated-sources/r"), symbols = target.resolve("aapt");
        Files.createDirectories(gen);
        Files.createDirectories(symbols);
        // With -m and -J, aapt writes R.java for the app manifest's package into
        // generated-sources/r; --output-text-symbols writes R.txt into target/aapt, which
        // writeLibraryRs reads next; --auto-add-overlay lets the extra -S folders add resources
        // the app's res lacks.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", "/usr/share/android-framework-res/framework-res.apk",
                "-J", gen.toString(), "-F", target.resolve("resources.ap_").toString(),
                "--output-text-symbols", symbols.toString(), "-S", base.resolve("src/main/res").toString()));
        // Library folders follow the app's own res, in the sorted AAR order.
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        if (Files.isDirectory(base.resolve("src/main/assets"))) { cmd.add("-A"); cmd.add(base.resolve("src/main/assets").toString()); }
        // Throws when aapt exits non-zero, so no R classes or key store are made after a resource
        // error.
        run(cmd);
        writeLibraryRs(symbols.resolve("R.txt"), libRTxt, classes);
        makeKeyStore(keystore);
    }

    /**
     * Sorted set of .aar file names, empty when dir is missing, so the AAR order, and with it
     * every overwrite above, does not depend on directory listing order.
     */
    static Set<String> names(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return new TreeSet<>();
        try (Stream<Path> s = Files.list(dir)) {
            return s.map(p -> p.getFileName().toString()).filter(n -> n.endsWith(".aar")).collect(Collectors.toCollection(TreeSet::new));
        }
    }

    static List<Path> list(Path dir) throws IOException {
        try (Stream<Path> s = Files.list(dir)) { return s.sorted().collect(Collectors.toList()); }
    }

    static void unzip(Path zip, Path out) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path p = out.resolve(e.getName()).normalize();
                // Entries whose normalized path falls outside out are skipped, and no entry under
                // META-INF/ is ever copied.
                if (!p.startsWith(out) || e.getName().startsWith("META-INF/")) continue;
                if (e.isDirectory()) { Files.createDirectories(p); continue; }
                Files.createDirectories(p.getParent());
                Files.copy(in, p, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) return null;
        // A regex over the raw text: the first package="..." anywhere in the file wins, and none
        // gives null.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    /**
     * Matches only a <macro> whose body holds no '<', capturing its name and text.
     */
    static final Pattern MACRO = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");

    /**
     * A later file's macro of the same name overwrites an earlier one, across all libraries, since
     * one map is shared.
     */
    static void collectMacros(Path res, Map<String, String> macros) throws IOException {
        try (Stream<Path> s = Files.walk(res)) {
            for (Path p : s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList())) {
                Matcher m = MACRO.matcher(Files.readString(p));
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
            }
        }
    }

    /** Copies a library's res, rewriting what aapt 1 can't read (see NOTES: each edit answers a real aapt error). */
    static void fixRes(Path res, Path fixed, Map<String, String> macros) throws IOException {
        // Removed first so files from an earlier build do not linger beside the new copies.
        deleteTree(fixed);
        for (Path folder : list(res)) {
            String name = folder.getFileName().toString();
            Matcher v = Pattern.compile("-v(\\d+)").matcher(name);
            // For example values-v31 and drawable-v30 are dropped, while values-v21 and
            // values-night-v8 are kept.
            if (v.find() && Integer.parseInt(v.group(1)) >= 30) continue;
            boolean values = name.startsWith("values");
            for (Path f : list(folder)) {
                Path out = fixed.resolve(name).resolve(f.getFileName().toString());
                Files.createDirectories(out.getParent());
                // Non-XML files such as images are copied unchanged.
                if (!f.toString().endsWith(".xml")) { Files.copy(f, out); continue; }
                String x = Files.readString(f, StandardCharsets.UTF_8);
                // Macro definitions are removed, then references are inlined: with macro m holding
                // @string/x, attribute value "@macro/m" becomes "@string/x" and element text
                // >@macro/m< becomes >@string/x<.
                x = MACRO.matcher(x).replaceAll("");
                for (Map.Entry<String, String> e : macros.entrySet())
                    x = x.replace("@macro/" + e.getKey() + "\"", e.getValue() + "\"").replace(">@macro/" + e.getKey() + "<", ">" + e.getValue() + "<");
                if (values) {
                    // Both the self-closing and the empty-element forms of an id declaration
                    // become item type="id".
                    x = x.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                    x = x.replaceAll("<id name=\"([^\"]+)\"\\s*></id>", "<item type=\"id\" name=\"$1\"/>");
                    // format is stripped from attr declarations naming an android: attribute,
                    // whether it stands after or before the name.
                    x = x.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")
                            .replaceAll("<attr format=\"[^\"]*\" (name=\"android:)", "<attr $1");
                    // A dimen whose text ends in % becomes a fraction, e.g. <dimen
                    // name="w">50%</dimen> turns into <item type="dimen" format="fraction"
                    // name="w">50%</item>.
                    x = x.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
                    // The declaration is renamed to android_lStar with format float, while uses of
                    // android:lStar in non-values files are removed below.
                    x = x.replace("<attr name=\"android:lStar\"/>", "<attr name=\"android_lStar\" format=\"float\"/>");
                } else {
                    // Every @id/ reference in layouts and other non-values XML becomes @+id/,
                    // which declares the id where it is used.
                    x = x.replace("\"@id/", "\"@+id/");
                    x = x.replaceAll("\\s+android:lStar=\"[^\"]*\"", "");
                }
                Files.writeString(out, x, StandardCharsets.UTF_8);
            }
        }
    }

    /**
     * Reverse path order puts children before their parent, so each directory is already empty
     * when it is deleted.
     */
    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q);
        }
    }

    static void run(List<String> cmd) throws IOException, InterruptedException {
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // Only the first two words go in the message, e.g. "failed: aapt package".
        if (p.waitFor() != 0) throw new IllegalStateException("failed: " + String.join(" ", cmd.subList(0, 2)));
    }

    /** One R class per library package, with the library's names and the ids aapt gave the merged table. */
    static void writeLibraryRs(Path appRTxt, Map<String, Path> libRTxt, Path classes) throws Exception {
        // Each app R.txt line is "type class name value", e.g. "int string title 0x7f0b0001" maps
        // "string title" to 0x7f0b0001; the split limit of 4 keeps a styleable array value such as
        // "{ 0x7f010001, 0x7f010002 }" in one piece.
        Map<String, String> ids = new HashMap<>();
        for (String line : Files.readAllLines(appRTxt)) {
            String[] t = line.split(" ", 4);
            if (t.length == 4) ids.put(t[1] + " " + t[2], t[3]);
        }
        Path src = target.resolve("lib-r");
        deleteTree(src);
        List<File> files = new ArrayList<>();
        for (Map.Entry<String, Path> lib : libRTxt.entrySet()) {
            // Skipped because aapt already writes this package's R into generated-sources/r.
            if (lib.getKey().equals("com.melmetra.evolutionapp")) continue;
            Map<String, StringBuilder> types = new TreeMap<>();
            for (String line : Files.readAllLines(lib.getValue())) {
                String[] t = line.split(" ", 4);
                if (t.length < 4) continue;
                String value = ids.get(t[1] + " " + t[2]);
                // A library name missing from the merged table gets 0, or an empty array for
                // int[], so the class still compiles.
                if (value == null) value = t[0].equals("int[]") ? "{ }" : "0";
                types.computeIfAbsent(t[1], k -> new StringBuilder())
                        .append("    public static ").append(t[0]).append(' ').append(t[2]).append(" = ").append(value).append(";\n");
            }
            StringBuilder r = new StringBuilder("package " + lib.getKey() + ";\n\npublic final class R {\n");
            // The TreeMap keeps the nested classes sorted by type name.
            for (Map.Entry<String, StringBuilder> t : types.entrySet())
                r.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
            Path out = src.resolve(lib.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, r.append("}\n"));
            files.add(out.toFile());
        }
        JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
        try (StandardJavaFileManager fm = javac.getStandardFileManager(null, null, null)) {
            // Compiled straight into classes, beside the unpacked library classes that use these
            // fields.
            List<String> opts = List.of("-d", classes.toString(), "--release", "17", "-nowarn");
            if (!javac.getTask(null, fm, null, opts, null, fm.getJavaFileObjectsFromFiles(files)).call())
                throw new IllegalStateException("library R classes did not compile");
        }
    }

    /** The server replacement's TLS key store, also the test JVM's trust store: every host name of stubs/server/hosts. */
    static void makeKeyStore(Path keystore) throws Exception {
        // An existing key store is kept as it is, so host changes only show up after the file is
        // deleted.
        if (Files.exists(keystore)) return;
        Set<String> names = new TreeSet<>();
        for (String line : Files.readAllLines(base.resolve("stubs/server/hosts"))) {
            String[] t = line.trim().split("\\s+");
            for (int i = 1; i < t.length && !t[0].startsWith("#"); i++) names.add("dns:" + t[i]);
        }
        names.add("ip:127.0.0.1");
        run(List.of(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(), "-genkeypair",
                "-alias", "evserver", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                "-dname", "CN=localhost", "-storetype", "PKCS12", "-keystore", keystore.toString(),
                "-storepass", "evserver", "-keypass", "evserver", "-ext", "SAN=" + String.join(",", names)));
    }
}
