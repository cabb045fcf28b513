/*
 * Unpacks each AAR under target/aar/main and target/aar/test in file-name order, copies the jars
 * inside into the matching class output folder, and gathers main-scope resource folders for one
 * aapt run. main calls unzip on each AAR and then on every jar that jars finds. It rewrites id
 * shorthand through fixIds and collects package names with manifestPackage. The aapt command is
 * assembled only after both scopes are walked, so every -S and --extra-packages value is known
 * before it starts. A nonzero aapt exit aborts the build with an exception.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.zip.*;

/**
 * Build step run by exec-maven-plugin in generate-sources: unpacks the AARs that Maven copied into
 * target/aar/{main,test}, puts their classes on the class path (target/classes, target/test-classes),
 * and runs Debian's aapt over the app's resources and theirs to make R.java and resources.ap_.
 * Usage: java AarPrep.java BASEDIR TARGETDIR
 */
public class AarPrep {
    public static void main(String[] args) throws Exception {
        // Both arguments are required; with fewer than two an ArrayIndexOutOfBoundsException is
        // thrown before anything is written.
        Path base = Paths.get(args[0]), target = Paths.get(args[1]);
        List<String> resDirs = new ArrayList<>();
        // A TreeSet keeps the extra packages sorted and unique, so two AARs sharing a manifest
        // package add it once and the joined list is the same on every build.
        Set<String> packages = new TreeSet<>();
        for (String scope : new String[] {"main", "test"}) {
            Path dir = target.resolve("aar").resolve(scope);
            if (!Files.isDirectory(dir)) continue;
            Path classes = target.resolve(scope.equals("main") ? "classes" : "test-classes");
            File[] aars = dir.toFile().listFiles((d, n) -> n.endsWith(".aar"));
            // Sorting fixes the unpack order, and because unzip replaces existing files, a
            // same-named class from a later jar overwrites an earlier one.
            Arrays.sort(aars);
            for (File aar : aars) {
                // replace drops every occurrence of ".aar" in the name, so lib.aar unpacks to
                // aar-unpacked/lib.
                Path out = target.resolve("aar-unpacked").resolve(aar.getName().replace(".aar", ""));
                unzip(new FileInputStream(aar), out);
                for (Path jar : jars(out)) unzip(new FileInputStream(jar.toFile()), classes);
                Path res = out.resolve("res");
                Path rtxt = out.resolve("R.txt");
                // Test-scope AARs contribute classes only; main-scope AARs without a res folder
                // add no resource directory.
                if (!scope.equals("main") || !Files.isDirectory(res)) continue;
                fixIds(res);
                resDirs.add(res.toString());
                // Only libraries with a non-empty R.txt get an R class through --extra-packages; a
                // manifest with no package attribute adds an empty string to the set.
                if (Files.exists(rtxt) && Files.size(rtxt) > 0) packages.add(manifestPackage(out.resolve("AndroidManifest.xml")));
            }
        }
        Path gen = target.resolve("aapt/gen");
        Files.createDirectories(gen);
        // -f lets aapt overwrite earlier output, and -m makes it write R.java under package
        // folders inside the -J directory.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay"));
        if (!packages.isEmpty()) cmd.addAll(List.of("--extra-packages", String.join(":", packages)));
        cmd.addAll(List.of("-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-S", base.resolve("src/main/res").toString()));
        // Library folders follow the app's own res in the same sorted order in which the AARs were
        // unpacked.
        for (String r : resDirs) cmd.addAll(List.of("-S", r));
        cmd.addAll(List.of("-I", "/usr/share/android-framework-res/framework-res.apk",
                "-J", gen.toString(), "-F", target.resolve("resources.ap_").toString()));
        // inheritIO sends aapt's output to the build log, and waitFor blocks until the process
        // exits.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
    }

    /**
     * classes.jar comes first; the jars in libs follow in directory-stream order, which is not
     * sorted.
     */
    static List<Path> jars(Path out) throws IOException {
        List<Path> jars = new ArrayList<>();
        if (Files.exists(out.resolve("classes.jar"))) jars.add(out.resolve("classes.jar"));
        Path libs = out.resolve("libs");
        if (Files.isDirectory(libs)) try (DirectoryStream<Path> s = Files.newDirectoryStream(libs, "*.jar")) { s.forEach(jars::add); }
        return jars;
    }

    static void unzip(InputStream in, Path dest) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(new BufferedInputStream(in))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                // Normalizing, then requiring the path to stay under dest, skips entries such as
                // ../x that would land outside the target folder.
                Path f = dest.resolve(e.getName()).normalize();
                if (!f.startsWith(dest)) continue;
                if (e.isDirectory()) { Files.createDirectories(f); continue; }
                // Parent folders are created here because a zip need not list directory entries
                // before their files.
                Files.createDirectories(f.getParent());
                // Files.copy reads only to the end of the current entry, which leaves the stream
                // ready for getNextEntry.
                Files.copy(zip, f, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** aapt1 takes no aapt2 shorthand {@code <id name="x"/>} in values files. */
    static void fixIds(Path res) throws IOException {
        // Each XML file in a values* folder is read whole and written back only when the
        // replacement changed it.
        try (DirectoryStream<Path> dirs = Files.newDirectoryStream(res, "values*")) {
            for (Path d : dirs) try (DirectoryStream<Path> files = Files.newDirectoryStream(d, "*.xml")) {
                for (Path f : files) {
                    String s = Files.readString(f);
                    // For example, <id name="x"/> becomes <item type="id" name="x"/>, and the
                    // self-closing end is kept.
                    String t = s.replaceAll("<id\\s+name=", "<item type=\"id\" name=");
                    if (!t.equals(s)) Files.writeString(f, t);
                }
            }
        }
    }

    static String manifestPackage(Path manifest) throws IOException {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        // Only the first package attribute counts; with none the result is an empty string.
        return m.find() ? m.group(1) : "";
    }
}
