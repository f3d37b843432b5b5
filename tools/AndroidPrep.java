/*
 * Builds the Android inputs a JVM test run needs from the AARs under target/aar. main collects the
 * package names from the main AAR manifests. When the size stamp changes, it also unpacks each
 * AAR's resources and class jars and rewrites the copied XML for aapt1. It then builds or reuses a
 * framework shim package and, if sources are newer than R.java, runs aapt to produce the app's
 * R.java and resource package. Next it writes an R class for every other package that inherits the
 * app's ids. Last, it writes the properties file that points Robolectric at the manifest and
 * resource package. The static paths are set at the start of main, and shim reads work, so helpers
 * that use them need main to run first.
 */
import java.io.IOException;
import java.lang.reflect.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.Stream;
import java.util.zip.*;

/** Android part of the Maven build (initialize phase): AARs, framework shim, aapt, R classes, Robolectric config.
 *  Usage: java tools/AndroidPrep.java BASEDIR ANDROID_ALL_JAR */
public class AndroidPrep {
    /**
     * The package whose R.java aapt generates. Every other collected package gets an R whose
     * nested classes extend this one's.
     */
    static final String APP = "com.bratano.sports";
    /**
     * Packages that get an R class even when no AAR manifest declares them. They seed the sorted
     * package set in main.
     */
    static final List<String> EXTRA = List.of("com.utils.library", "com.galmera.clibrary", "com.renrora.mine", "com.renrora.video", "com.qq.e");
    /**
     * Passed to aapt with -I on every packaging run, and dumped by shim to learn which framework
     * resources already exist.
     */
    static final String FW = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * Group 1 is the macro name and group 2 its body. The body stops at the first '<', so a macro
     * whose body holds markup is not matched.
     */
    static final Pattern MACRO = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
    /**
     * Assigned once at the start of main from the first argument.
     */
    static Path base, target, work;

    /**
     * Needs two arguments, the base directory and the android-all jar. With fewer, the array
     * access throws before anything is written.
     */
    public static void main(String[] a) throws Exception {
        base = Path.of(a[0]).toAbsolutePath();
        target = base.resolve("target");
        work = target.resolve("android");
        Files.createDirectories(work);
        // A TreeSet, so a package named by several AARs gets one R class, and R classes are
        // written in sorted order.
        Set<String> pkgs = new TreeSet<>(EXTRA);
        List<Path> libRes = new ArrayList<>();
        List<Path> aars = new ArrayList<>();
        StringBuilder stamp = new StringBuilder();
        // main is listed before test because the test loop checks for a same-named AAR in
        // aar/main.
        for (String scope : List.of("main", "test")) {
            Path dir = target.resolve("aar/" + scope);
            if (!Files.isDirectory(dir)) continue;
            try (Stream<Path> s = Files.list(dir)) {
                for (Path p : s.sorted().toList()) {
                    // A test AAR whose file name also exists in aar/main is skipped. Its classes
                    // then land only in target/classes, and its name does not enter the stamp
                    // twice.
                    if (scope.equals("test") && Files.exists(target.resolve("aar/main").resolve(p.getFileName()))) continue;
                    aars.add(p);
                    // Each kept AAR adds "name size" to the stamp. An added, removed or resized
                    // AAR changes the stamp and forces unpacking, but a replacement with the same
                    // name and size does not.
                    stamp.append(p.getFileName()).append(' ').append(Files.size(p)).append('\n');
                }
            }
        }
        Path stampFile = work.resolve("aar.stamp");
        // Unpacking happens when no stamp was written yet or the stored stamp differs from this
        // run's.
        boolean unpack = !Files.exists(stampFile) || !Files.readString(stampFile).equals(stamp.toString());
        // Keyed by class output directory, then by service file path. Service files from several
        // jars are merged into one text instead of overwriting each other.
        Map<Path, Map<String, String>> services = new HashMap<>();
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
            // Main AARs unpack into target/classes, test AARs into target/test-classes.
            Path classes = target.resolve(aar.getParent().getFileName().toString().equals("main") ? "classes" : "test-classes");
            Path res = work.resolve("res/" + name);
            try (ZipFile z = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(z.entries())) {
                    String n = e.getName();
                    // Path.endsWith compares whole name elements, so only the main AARs
                    // (target/classes, not test-classes) contribute packages. This runs even when
                    // nothing is unpacked, so the package set is filled on every run.
                    if (n.equals("AndroidManifest.xml") && classes.endsWith("classes")) {
                        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(z.getInputStream(e).readAllBytes()));
                        if (m.find()) pkgs.add(m.group(1));
                    }
                    // Everything below only writes contents. With an unchanged stamp, the files
                    // from an earlier run are reused as they are.
                    if (e.isDirectory() || !unpack) continue;
                    if (n.startsWith("res/")) {
                        // The res/ prefix is dropped, e.g. res/values/values.xml becomes
                        // work/res/<aar name>/values/values.xml.
                        write(res.resolve(n.substring(4)), z.getInputStream(e).readAllBytes());
                    } else if (n.equals("classes.jar") || n.startsWith("libs/") && n.endsWith(".jar")) {
                        // classes.jar and any jar under libs/ are read as nested zip streams and
                        // expanded straight into the class directory.
                        unjar(new ZipInputStream(z.getInputStream(e)), classes, services.computeIfAbsent(classes, k -> new TreeMap<>()));
                    }
                }
            }
            // The directory is added even when unpacking was skipped, so aapt still gets the
            // library resources left by an earlier run.
            if (Files.isDirectory(res)) libRes.add(res);
        }
        if (unpack) {
            // Service files are written only after every AAR is read, so each holds the lines from
            // all jars that supplied it.
            for (var s : services.entrySet())
                for (var e : s.getValue().entrySet()) write(s.getKey().resolve(e.getKey()), e.getValue().getBytes());
            // Runs only right after a fresh copy, so files rewritten in an earlier run are not
            // rewritten again.
            rewriteLibraryRes(libRes);
            // Written last, so an exception in any step above leaves the old stamp and the next
            // run unpacks again.
            Files.writeString(stampFile, stamp);
        }
        Path shim = shim(Path.of(a[1]));
        Path gen = target.resolve("generated-sources/r");
        Path appR = gen.resolve(APP.replace('.', '/') + "/R.java");
        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        Path ap = work.resolve("resources.ap_");
        // aapt runs when R.java is missing or anything under the app's res, manifest or assets, or
        // the stamp, is newer than it. newest skips missing paths, so a project without assets
        // still compares.
        if (!Files.exists(appR) || newest(List.of(base.resolve("src/main/res"), manifest, base.resolve("src/main/assets"), stampFile))
                > Files.getLastModifiedTime(appR).toMillis()) {
            // -m puts R.java in package folders under -J, and --auto-add-overlay lets later -S
            // folders add resources the earlier ones lack.
            List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                    "-M", manifest.toString(), "-S", base.resolve("src/main/res").toString()));
            // aapt1 gives the leftmost -S folder precedence, so the app's own resources, listed
            // first, win over same-named library resources.
            for (Path r : libRes) cmd.addAll(List.of("-S", r.toString()));
            if (Files.isDirectory(base.resolve("src/main/assets"))) cmd.addAll(List.of("-A", base.resolve("src/main/assets").toString()));
            // References resolve against both the framework package and the shim. -J receives
            // R.java, and -F receives the resource package that the Robolectric config names.
            cmd.addAll(List.of("-I", FW, "-I", shim.toString(), "-J", gen.toString(), "-F", ap.toString()));
            // Deleting first means a failed aapt run leaves no old R.java, so the next run sees it
            // missing and retries.
            Files.deleteIfExists(appR);
            Files.createDirectories(appR.getParent());
            run(cmd);
            // Only the nested classes lose final, so the library R classes can extend them. The
            // int fields inside stay final.
            String r = Files.readString(appR).replace("public static final class ", "public static class ");
            List<String> types = new ArrayList<>();
            // Collects the nested type names (attr, id, string and so on) from the generated app
            // R.
            for (Matcher m = Pattern.compile("public static class (\\w+)").matcher(r); m.find(); ) types.add(m.group(1));
            // Removed so the app package does not get a second R that extends itself.
            pkgs.remove(APP);
            for (String p : pkgs) {
                StringBuilder sb = new StringBuilder("package " + p + ";\n\npublic final class R {\n");
                // A library's code that reads e.g. R.id.x through its own package gets the
                // inherited static field of the app's R. That field holds the id aapt assigned in
                // the merged package.
                for (String t : types) sb.append("    public static final class ").append(t).append(" extends ").append(APP).append(".R.").append(t).append(" {}\n");
                write(gen.resolve(p.replace('.', '/') + "/R.java"), sb.append("}\n").toString().getBytes());
            }
            // The app's R is saved last, with final removed from its nested classes.
            Files.writeString(appR, r);
        }
        // Written on every run, whether or not aapt ran, so the Robolectric config always names
        // the current manifest, resource package and app package.
        write(target.resolve("test-classes/com/android/tools/test_config.properties"), ("android_merged_manifest=" + manifest
                + "\nandroid_resource_apk=" + ap + "\nandroid_custom_package=" + APP + "\n").getBytes());
    }

    static void unjar(ZipInputStream in, Path out, Map<String, String> services) throws IOException {
        for (ZipEntry c; (c = in.getNextEntry()) != null; ) {
            String n = c.getName();
            // Skips folders, module-info.class, and the signature and manifest files lying
            // directly under META-INF.
            if (c.isDirectory() || n.endsWith("module-info.class") || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA|MF)")) continue;
            // On a ZipInputStream this reads only the current entry, up to its end.
            byte[] b = in.readAllBytes();
            // Each jar's service text is trimmed and given one newline, then appended to the text
            // of earlier jars. Any other file with the same name as one from an earlier jar is
            // overwritten, so the last jar read wins.
            if (n.startsWith("META-INF/services/")) services.merge(n, new String(b).trim() + "\n", String::concat);
            else write(out.resolve(n), b);
        }
    }

    /** aapt1 reads no aapt2-era syntax: rewrite the library copies only. */
    static void rewriteLibraryRes(List<Path> dirs) throws IOException {
        // Every XML file under the given folders is collected first, because macros must be known
        // before any file is rewritten.
        List<Path> xml = new ArrayList<>();
        for (Path d : dirs)
            try (Stream<Path> s = Files.walk(d)) { s.filter(p -> p.toString().endsWith(".xml")).forEach(xml::add); }
        // Macros come from all values folders of all libraries, so a macro defined in one library
        // can be expanded in another's files.
        Map<String, String> macros = new HashMap<>();
        for (Path p : xml)
            if (p.getParent().getFileName().toString().startsWith("values"))
                for (Matcher m = MACRO.matcher(Files.readString(p)); m.find(); ) macros.put("@macro/" + m.group(1), m.group(2).trim());
        for (Path p : xml) {
            String s = Files.readString(p), t = s;
            if (p.getParent().getFileName().toString().startsWith("values")) {
                // Bare id tags become id items. A dimen whose value ends in % or %p becomes a
                // fraction item, e.g. 50%p; other dimens stay as they are.
                t = t.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                        .replaceAll("<dimen name=\"([^\"]+)\">([^<]*%p?)</dimen>", "<item type=\"dimen\" name=\"$1\" format=\"fraction\">$2</item>");
                // Macro definitions are dropped after their values were collected above.
                t = MACRO.matcher(t).replaceAll("");
                // Any attr tag naming an android: attribute loses its format, e.g. <attr
                // name="android:textSize" format="dimension"/> becomes <attr
                // name="android:textSize"/>.
                t = Pattern.compile("<attr [^>]*name=\"android:[^>]*>").matcher(t).replaceAll(r -> r.group().replaceAll("\\s+format=\"[^\"]*\"", ""));
            } else {
                // Outside values folders, plain @id/ references become @+id/, so an id that is
                // only referenced is also declared.
                t = t.replace("\"@id/", "\"@+id/");
            }
            // Macro references are replaced in every file, values files included.
            for (var m : macros.entrySet()) t = t.replace(m.getKey(), m.getValue());
            // Only changed files are written, so unchanged files keep their times.
            if (!t.equals(s)) Files.writeString(p, t);
        }
    }

    /** Package "android" holding the public framework resources that android-all has and framework-res.apk (API 29) lacks. */
    static Path shim(Path androidAll) throws Exception {
        Path apk = work.resolve("shim.apk");
        // An existing shim.apk is always reused, even if the android-all jar has changed. It is
        // rebuilt only after the file is deleted.
        if (Files.exists(apk)) return apk;
        Set<String> have = new HashSet<>();
        Map<String, Integer> typeByte = new HashMap<>();
        // Each match yields the hex id, the type (any leading ^ is skipped) and the name. Dots in
        // the name become underscores to match android.R field names.
        Matcher m = Pattern.compile("spec resource 0x(\\w+) android:\\^?(\\w+)\\S*/(\\S+):").matcher(output(List.of("aapt", "dump", "resources", FW)));
        while (m.find()) {
            int id = Integer.parseUnsignedInt(m.group(1), 16);
            have.add(m.group(2) + "/" + m.group(3).replace('.', '_'));
            // Keeps the upper 16 bits of the first id seen per type, e.g. 0x7f020005 >> 16 is
            // 0x7f02.
            typeByte.putIfAbsent(m.group(2), id >> 16);
        }
        StringBuilder values = new StringBuilder(), pub = new StringBuilder();
        // The null parent makes the loader read android.R only from the given jar.
        try (URLClassLoader cl = new URLClassLoader(new URL[]{androidAll.toUri().toURL()}, null)) {
            for (Class<?> c : cl.loadClass("android.R").getDeclaredClasses()) {
                String type = c.getSimpleName();
                for (Field f : c.getDeclaredFields()) {
                    // A field is skipped when it is not a static int, when the framework package
                    // already has it, when its type is absent there, or when its upper id bits
                    // differ from that type's. The shim's ids then fit the type layout aapt
                    // already knows.
                    if (f.getType() != int.class || !Modifier.isStatic(f.getModifiers()) || have.contains(type + "/" + f.getName())
                            || !typeByte.containsKey(type) || typeByte.get(type) != f.getInt(null) >> 16) continue;
                    // Style fields write dots as underscores, so they are turned back. A style
                    // name with a real underscore would become a dot as well.
                    String n = type.equals("style") ? f.getName().replace('_', '.') : f.getName();
                    String decl = switch (type) {
                        // A broad format lets any value written to these attributes pass aapt's
                        // check.
                        case "attr" -> "<attr name=\"" + n + "\" format=\"reference|color|dimension|float|integer|boolean|string|fraction\"/>";
                        case "id" -> "<item type=\"id\" name=\"" + n + "\"/>";
                        case "style" -> "<style name=\"" + n + "\" parent=\"\"/>";
                        case "string" -> "<string name=\"" + n + "\"></string>";
                        case "dimen" -> "<dimen name=\"" + n + "\">0dp</dimen>";
                        case "color", "drawable" -> "<" + type + " name=\"" + n + "\">#ff000000</" + type + ">";
                        case "integer" -> "<integer name=\"" + n + "\">0</integer>";
                        case "bool" -> "<bool name=\"" + n + "\">false</bool>";
                        case "array" -> "<array name=\"" + n + "\"/>";
                        default -> null;
                    };
                    // Types not listed, such as layout, get no declaration and no public entry.
                    if (decl == null) continue;
                    values.append(decl).append('\n');
                    // Each public entry pins the resource to the exact id android.R holds, so code
                    // compiled against android-all finds the same numbers.
                    pub.append(String.format("<public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type, n, f.getInt(null)));
                }
            }
        }
        Path dir = work.resolve("shim");
        write(dir.resolve("res/values/values.xml"), ("<resources>\n" + values + "</resources>\n").getBytes());
        write(dir.resolve("res/values/public.xml"), ("<resources>\n" + pub + "</resources>\n").getBytes());
        write(dir.resolve("AndroidManifest.xml"), "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n".getBytes());
        // -x makes aapt give the package the framework's package id instead of the application id.
        run(List.of("aapt", "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(), "-S", dir.resolve("res").toString(),
                "-I", FW, "-F", apk.toString()));
        return apk;
    }

    /**
     * Walks each existing path, counting the folders themselves. A removed file then still counts
     * through its folder's changed time. The result is 0 when no path exists.
     */
    static long newest(List<Path> paths) throws IOException {
        long t = 0;
        for (Path p : paths) {
            if (!Files.exists(p)) continue;
            try (Stream<Path> s = Files.walk(p)) {
                for (Path f : s.toList()) t = Math.max(t, Files.getLastModifiedTime(f).toMillis());
            }
        }
        return t;
    }

    static void run(List<String> cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // All output is read before waiting, so a full pipe cannot stall the process. Blank lines
        // and aapt's ResourceType warnings are dropped.
        new String(p.getInputStream().readAllBytes()).lines().filter(l -> !l.startsWith("ResourceType W") && !l.isBlank()).forEach(System.out::println);
        // A non-zero exit prints the first two words of the command and ends the whole JVM with
        // status 1.
        if (p.waitFor() != 0) {
            System.err.println("FAILED: " + cmd.subList(0, 2));
            System.exit(1);
        }
    }

    /**
     * Only standard output is read and returned. Its text is all that shim parses.
     */
    static String output(List<String> cmd) throws Exception {
        return new String(new ProcessBuilder(cmd).start().getInputStream().readAllBytes());
    }

    /**
     * Creates missing parent folders, then replaces any existing file.
     */
    static void write(Path p, byte[] b) throws IOException {
        Files.createDirectories(p.getParent());
        Files.write(p, b);
    }
}
