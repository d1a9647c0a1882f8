// Build step run by exec-maven-plugin in generate-sources (see pom.xml):
//  1. unpacks each AAR's classes (classes.jar, libs/*.jar) into the class output and its res/ into <out>/aar-res,
//     with the changes aapt v1 needs (see fixAarResources);
//  2. runs aapt over src/main/res and the AARs' res: one resource table, the same R in every package;
//  3. mirrors the files named by the include lists, and the R classes, into <out>/src-main, which the compilers read;
//  4. writes Robolectric's test_config.properties.
// Usage: java Prepare.java <basedir> <out> <include lists, comma-separated> <framework-res.apk> <R packages, comma-separated>
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class Prepare {
    static Path base, out;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        out = Paths.get(args[1]).toAbsolutePath();
        List<String> lists = Arrays.asList(args[2].split(","));
        Path framework = Paths.get(args[3]);
        List<String> projectPackages = Arrays.asList(args[4].split(","));

        Map<String, String> aarPackages = new TreeMap<>();
        unpackAars(out.resolve("aars"), out.resolve("classes"), aarPackages);
        unpackAars(out.resolve("aars-test"), out.resolve("test-aar-classes"), new TreeMap<>());
        runAapt(framework, aarPackages, projectPackages);
        mirrorSources(lists);
        writeTestConfig();
    }

    // ---------------------------------------------------------------- AARs

    static void unpackAars(Path dir, Path classesOut, Map<String, String> packages) throws IOException {
        if (!Files.isDirectory(dir)) return;
        List<Path> aars;
        try (Stream<Path> s = Files.list(dir)) {
            aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        Path resRoot = out.resolve("aar-res");
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path stamp = out.resolve("aar-unpacked").resolve(name + ".pkg");
            if (Files.exists(stamp)) {
                String pkg = Files.readString(stamp).trim();
                if (!pkg.isEmpty()) packages.put(name, pkg);
                continue;
            }
            String pkg = "";
            boolean hasRes = false;
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        try (InputStream in = zip.getInputStream(e)) {
                            unzipClasses(in, classesOut);
                        }
                    } else if (n.equals("AndroidManifest.xml")) {
                        String m = new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8);
                        Matcher pm = Pattern.compile("package=\"([^\"]+)\"").matcher(m);
                        if (pm.find()) pkg = pm.group(1);
                    } else if (n.startsWith("res/")) {
                        String folder = n.substring(4, n.indexOf('/', 4));
                        Matcher v = Pattern.compile("-v(\\d+)").matcher(folder);
                        if (v.find() && Integer.parseInt(v.group(1)) >= 30) continue;
                        Path target = resRoot.resolve(name).resolve(n);
                        Files.createDirectories(target.getParent());
                        try (InputStream in = zip.getInputStream(e)) {
                            Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
                        }
                        hasRes = true;
                    }
                }
            }
            if (!hasRes) pkg = "";
            Files.createDirectories(stamp.getParent());
            Files.writeString(stamp, pkg);
            if (!pkg.isEmpty()) packages.put(name, pkg);
        }
        if (!packages.isEmpty()) fixAarResources(resRoot, packages.keySet());
    }

    static void unzipClasses(InputStream jar, Path classesOut) throws IOException {
        ZipInputStream zin = new ZipInputStream(jar);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            String n = e.getName();
            if (e.isDirectory() || n.matches("META-INF/[^/]*\\.(SF|RSA|DSA|MF)")) continue;
            Path target = classesOut.resolve(n);
            Files.createDirectories(target.getParent());
            Files.copy(zin, target, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** The changes aapt v1 needs in the AARs' resources; done once, marked by a stamp. */
    static void fixAarResources(Path resRoot, Set<String> names) throws IOException {
        Path stamp = out.resolve("aar-unpacked").resolve("fixed.stamp");
        if (Files.exists(stamp) && Files.readString(stamp).equals(String.join(",", names))) return;
        List<Path> xmls;
        try (Stream<Path> s = Files.walk(resRoot)) {
            xmls = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        Map<String, String> macros = new HashMap<>();
        Map<String, String> fractions = new HashMap<>();
        Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
        Pattern fraction = Pattern.compile("<dimen name=\"([^\"]+)\">([0-9.]+%)</dimen>");
        for (Path p : xmls) {
            if (!p.getParent().getFileName().toString().startsWith("values")) continue;
            String s = Files.readString(p);
            for (Matcher m = macro.matcher(s); m.find(); ) macros.put(m.group(1), m.group(2).trim());
            for (Matcher m = fraction.matcher(s); m.find(); ) fractions.put(m.group(1), m.group(2));
        }
        for (Path p : xmls) {
            String folder = p.getParent().getFileName().toString();
            String s = Files.readString(p), t = s;
            if (folder.startsWith("values")) {
                t = macro.matcher(t).replaceAll("");
                t = fraction.matcher(t).replaceAll("");
                t = t.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                t = t.replaceAll("<attr name=\"android:lStar\"\\s*/>", "");
                t = t.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")
                        .replaceAll("<attr format=\"[^\"]*\" (name=\"android:[^\"]+\")", "<attr $1");
            }
            t = t.replaceAll("\\s+android:lStar=\"[^\"]*\"", "");
            if (folder.startsWith("layout")) t = t.replace("\"@id/", "\"@+id/");
            if (t.contains("@macro/")) {
                for (Map.Entry<String, String> e : macros.entrySet()) t = t.replace("@macro/" + e.getKey() + "<", e.getValue() + "<").replace("\"@macro/" + e.getKey() + "\"", "\"" + e.getValue() + "\"");
            }
            for (Map.Entry<String, String> e : fractions.entrySet()) {
                t = t.replace(">@dimen/" + e.getKey() + "<", ">" + e.getValue() + "<").replace("\"@dimen/" + e.getKey() + "\"", "\"" + e.getValue() + "\"");
            }
            if (!t.equals(s)) Files.writeString(p, t);
        }
        Files.writeString(stamp, String.join(",", names));
    }

    // ---------------------------------------------------------------- aapt

    static void runAapt(Path framework, Map<String, String> aarPackages, List<String> projectPackages) throws Exception {
        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        Path res = base.resolve("src/main/res");
        Path assets = base.resolve("src/main/assets");
        Path gen = out.resolve("generated-sources/r");
        Path apk = out.resolve("resources.ap_");
        long newest = Math.max(newestFile(res), Files.getLastModifiedTime(manifest).toMillis());
        newest = Math.max(newest, newestFile(out.resolve("aar-unpacked")));
        newest = Math.max(newest, Files.getLastModifiedTime(base.resolve("build/Prepare.java")).toMillis());
        if (Files.exists(apk) && Files.exists(gen) && Files.getLastModifiedTime(apk).toMillis() > newest) return;
        deleteTree(gen);
        Files.createDirectories(gen);
        Set<String> extra = new TreeSet<>(aarPackages.values());
        extra.addAll(projectPackages);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-M", manifest.toString(), "-I", framework.toString(), "-J", gen.toString(), "-F", apk.toString()));
        if (Files.isDirectory(res)) { cmd.add("-S"); cmd.add(res.toString()); }
        for (String name : aarPackages.keySet()) {
            Path r = out.resolve("aar-res").resolve(name).resolve("res");
            if (Files.isDirectory(r)) { cmd.add("-S"); cmd.add(r.toString()); }
        }
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        cmd.add("--extra-packages");
        cmd.add(String.join(":", extra));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) {
            Files.deleteIfExists(apk);
            throw new IllegalStateException("aapt failed");
        }
        Map<String, String> navigation = navigationGraphs(res, gen);
        try (Stream<Path> s = Files.walk(gen)) {
            for (Path r : s.filter(f -> f.getFileName().toString().equals("R.java")).collect(Collectors.toList())) {
                fixR(r, navigation);
            }
        }
    }

    /** Nav graphs live under res/xml (aapt v1 has no navigation type): name -> id, read from the app's R. */
    static Map<String, String> navigationGraphs(Path res, Path gen) throws IOException {
        Map<String, String> graphs = new TreeMap<>();
        Path xml = res.resolve("xml");
        if (!Files.isDirectory(xml)) return graphs;
        String r = Files.readString(gen.resolve("app/com/brd/R.java"));
        try (Stream<Path> s = Files.list(xml)) {
            for (Path f : s.collect(Collectors.toList())) {
                if (!Files.readString(f).contains("<navigation")) continue;
                String name = f.getFileName().toString().replaceAll("\\.xml$", "");
                Matcher m = Pattern.compile("public static final class xml \\{[^}]*?public static final int " + name + "=(0x[0-9a-f]+);").matcher(r);
                if (m.find()) graphs.put(name, m.group(1));
            }
        }
        return graphs;
    }

    static void fixR(Path r, Map<String, String> navigation) throws IOException {
        String s = Files.readString(r);
        Matcher m = Pattern.compile("public static final int ColorStateListItem_lStar = (\\d+);").matcher(s);
        if (m.find() && !s.contains("ColorStateListItem_android_lStar")) {
            s = s.replace(m.group(0), m.group(0) + "\n        public static final int ColorStateListItem_android_lStar = " + m.group(1) + ";");
        }
        if (!navigation.isEmpty()) {
            StringBuilder b = new StringBuilder("    public static final class navigation {\n");
            navigation.forEach((k, v) -> b.append("        public static final int ").append(k).append("=").append(v).append(";\n"));
            b.append("    }\n");
            int end = s.lastIndexOf('}');
            s = s.substring(0, end) + b + s.substring(end);
        }
        Files.writeString(r, s);
    }

    // ---------------------------------------------------------------- sources

    static void mirrorSources(List<String> lists) throws IOException {
        Path mirror = out.resolve("src-main");
        deleteTree(mirror);
        Files.createDirectories(mirror);
        Set<Path> files = new LinkedHashSet<>();
        Set<Path> excluded = new HashSet<>();
        for (String list : lists) {
            Path lp = base.resolve(list.trim());
            if (!Files.exists(lp)) continue;
            for (String line : Files.readAllLines(lp)) {
                line = line.replaceAll("#.*", "").trim();
                if (line.isEmpty()) continue;
                boolean exclude = line.startsWith("-");
                Path p = base.resolve(exclude ? line.substring(1).trim() : line).normalize();
                if (!Files.exists(p)) {
                    if (exclude) continue; // an excluded piece may have been merged and deleted
                    throw new FileNotFoundException(list + ": " + line);
                }
                List<Path> found;
                try (Stream<Path> s = Files.walk(p)) {
                    found = s.filter(f -> f.toString().endsWith(".kt") || f.toString().endsWith(".java")).collect(Collectors.toList());
                }
                (exclude ? excluded : files).addAll(found);
            }
        }
        files.removeAll(excluded);
        for (Path f : files) {
            Path rel = base.relativize(f);
            String r = rel.toString();
            if (r.startsWith("src/main/java/")) r = r.substring("src/main/java/".length());
            else if (r.startsWith("stubs/")) r = r.substring("stubs/".length());
            Path target = mirror.resolve(r);
            Files.createDirectories(target.getParent());
            if (Files.exists(target, LinkOption.NOFOLLOW_LINKS)) throw new IllegalStateException("two files at " + r);
            Files.createSymbolicLink(target, f);
        }
        Path gen = out.resolve("generated-sources/r");
        try (Stream<Path> s = Files.walk(gen)) {
            for (Path r : s.filter(f -> f.toString().endsWith(".java")).collect(Collectors.toList())) {
                Path target = mirror.resolve(gen.relativize(r));
                Files.createDirectories(target.getParent());
                if (Files.exists(target, LinkOption.NOFOLLOW_LINKS)) throw new IllegalStateException("two files at " + target);
                Files.createSymbolicLink(target, r);
            }
        }
        System.out.println("Prepare: " + files.size() + " source files in the build");
    }

    // ---------------------------------------------------------------- Robolectric

    static void writeTestConfig() throws IOException {
        Path cfg = out.resolve("test-config/com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Files.writeString(cfg, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_merged_assets=" + base.resolve("src/main/assets") + "\n"
                + "android_resource_apk=" + out.resolve("resources.ap_") + "\n"
                + "android_custom_package=app.com.brd\n");
    }

    static long newestFile(Path dir) throws IOException {
        if (!Files.exists(dir)) return 0;
        try (Stream<Path> s = Files.walk(dir)) {
            return s.mapToLong(p -> p.toFile().lastModified()).max().orElse(0);
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p, LinkOption.NOFOLLOW_LINKS)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}
