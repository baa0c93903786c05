// Build step run by exec-maven-plugin in generate-sources: puts the AAR dependencies on the class path
// (classes.jar and libs/*.jar unpacked into target/classes, support-library names rewritten to AndroidX),
// compiles the app's and the AARs' resources with Debian's aapt into R classes and target/aapt/resources.ap_,
// and writes Robolectric's test_config.properties.
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;
import org.objectweb.asm.*;
import org.objectweb.asm.commons.*;

/**
 * Every step keys off args[0], the target folder. Classes land in target/classes, AAR resources in
 * target/aars/<name>, and the aapt output and test properties are also under it; the project root
 * is that folder's parent.
 */
public class Unpack {
    /**
     * Maps old support-library prefixes to their AndroidX ones, written as internal names with
     * slashes, the form ASM hands to a Remapper. Some keys are prefixes of others, so lookups must
     * go through map, which picks the longest match.
     */
    static final Map<String, String> SUPPORT = new HashMap<>();
    static {
        String[][] m = {
            {"android/support/v4/view/", "androidx/core/view/"},
            {"android/support/v4/widget/", "androidx/core/widget/"},
            {"android/support/v4/content/", "androidx/core/content/"},
            {"android/support/v4/graphics/", "androidx/core/graphics/"},
            {"android/support/v4/app/", "androidx/fragment/app/"},
            {"android/support/annotation/", "androidx/annotation/"},
            {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
            {"android/support/v7/widget/LinearLayoutManager", "androidx/recyclerview/widget/LinearLayoutManager"},
            {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
            {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
            {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
        };
        for (String[] p : m) SUPPORT.put(p[0], p[1]);
    }

    /**
     * Uses the longest key that name starts with. For example, android/support/v4/view/ViewPager
     * matches both the v4/view/ key and the ViewPager key. The longer key wins, giving
     * androidx/viewpager/widget/ViewPager rather than androidx/core/view/ViewPager. A name no key
     * matches is returned unchanged.
     */
    static String map(String name) {
        String best = null;
        for (String k : SUPPORT.keySet())
            if (name.startsWith(k) && (best == null || k.length() > best.length())) best = k;
        return best == null ? name : SUPPORT.get(best) + name.substring(best.length());
    }

    public static void main(String[] args) throws Exception {
        Path target = Paths.get(args[0]);
        Path base = target.getParent();
        Path classes = target.resolve("classes"), aarDir = target.resolve("aars");
        Files.createDirectories(classes);
        // aars.txt lists AAR paths joined by the platform path separator. It is trimmed so a
        // trailing newline does not make the list look changed.
        String list = new String(Files.readAllBytes(target.resolve("aars.txt"))).trim();
        Path listCopy = aarDir.resolve("list.txt");
        // Jars are skipped only when the list matches the copy saved by the last run and the .aars
        // marker is still in classes. Wiping target/classes removes the marker and forces every
        // jar to be unpacked again.
        boolean fresh = Files.exists(listCopy) && new String(Files.readAllBytes(listCopy)).equals(list)
                && Files.exists(classes.resolve(".aars"));
        List<String> resDirs = new ArrayList<>(), packages = new ArrayList<>();
        for (String aar : list.split(File.pathSeparator)) {
            // Skips empty pieces, such as those from an empty list or doubled separators.
            if (aar.isEmpty()) continue;
            String name = Paths.get(aar).getFileName().toString().replace(".aar", "");
            Path out = aarDir.resolve(name);
            try (ZipFile zip = new ZipFile(aar)) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    // In a fresh run only resources are looked at. They are copied whatever the
                    // state of fresh, but only files not yet present.
                    if (!fresh && (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar")))) {
                        unpackJar(zip.getInputStream(e), classes);
                    } else if (n.startsWith("res/") || n.equals("AndroidManifest.xml") || n.equals("R.txt")) {
                        Path f = out.resolve(n);
                        if (!Files.exists(f)) {
                            Files.createDirectories(f.getParent());
                            try (InputStream in = zip.getInputStream(e)) { Files.copy(in, f); }
                        }
                    }
                }
            }
            Path rtxt = out.resolve("R.txt");
            // Only an AAR that has a res folder and a non-empty R.txt adds its resources and its
            // manifest's package, which is the first package="..." match.
            if (Files.isDirectory(out.resolve("res")) && Files.exists(rtxt) && Files.size(rtxt) > 0) {
                resDirs.add(out.resolve("res").toString());
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(Files.readAllBytes(out.resolve("AndroidManifest.xml"))));
                if (m.find()) packages.add(m.group(1));
            }
        }
        // Both are written only after every AAR was handled, so a run that throws partway does not
        // record the new list as done.
        Files.write(listCopy, list.getBytes());
        Files.write(classes.resolve(".aars"), new byte[0]);

        Path manifest = base.resolve("src/main/AndroidManifest.xml"), apk = target.resolve("aapt/resources.ap_");
        Path rDir = target.resolve("generated-sources/r");
        // aapt reruns when the .ap_ is missing, or when any file under src/main/res or the app
        // manifest is newer than it.
        if (!Files.exists(apk) || newer(base.resolve("src/main/res"), Files.getLastModifiedTime(apk).toMillis())
                || Files.getLastModifiedTime(manifest).toMillis() > Files.getLastModifiedTime(apk).toMillis()) {
            Files.createDirectories(apk.getParent());
            Files.createDirectories(rDir);
            // Added only on this path, after the AAR packages, so it is one more entry in
            // --extra-packages.
            packages.add("me.goldze.mvvmhabit");
            // -f overwrites existing output, -m puts the generated sources in package folders
            // under -J, and --auto-add-overlay lets later -S folders add resources the earlier
            // ones lack. The app's res is the first -S, so its resources take precedence over the
            // AARs'.
            List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-crunch",
                    "-M", manifest.toString(), "-I", "/usr/share/android-framework-res/framework-res.apk",
                    "-S", base.resolve("src/main/res").toString()));
            for (String r : resDirs) { cmd.add("-S"); cmd.add(r); }
            // Package names are joined with ':' so a class is also generated under each library
            // package.
            cmd.addAll(Arrays.asList("-J", rDir.toString(), "--extra-packages", String.join(":", packages), "-F", apk.toString()));
            Process p = new ProcessBuilder(cmd).inheritIO().start();
            // A non-zero aapt exit stops the build step with an exception.
            if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        }
        // Written on every run, whether or not aapt ran, pointing at the app manifest and the
        // .ap_.
        Path props = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(props.getParent());
        Files.write(props, ("android_merged_manifest=" + manifest + "\nandroid_resource_apk=" + apk
                + "\nandroid_custom_package=com.custom.zktimehelp\n").getBytes());
    }

    /**
     * True when anything under dir, dir itself included, has a modification time after time. A
     * file whose time cannot be read counts as newer, so the answer leans toward rebuilding.
     */
    static boolean newer(Path dir, long time) throws IOException {
        try (var s = Files.walk(dir)) {
            return s.anyMatch(f -> { try { return Files.getLastModifiedTime(f).toMillis() > time; } catch (IOException e) { return true; } });
        }
    }

    static void unpackJar(InputStream raw, Path classes) throws IOException {
        Remapper remapper = new Remapper() { @Override public String map(String name) { return Unpack.map(name); } };
        ZipInputStream in = new ZipInputStream(raw);
        for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
            // Entries under META-INF/ are dropped. readAllBytes reads only the current entry.
            if (e.isDirectory() || e.getName().startsWith("META-INF/")) continue;
            byte[] data = in.readAllBytes();
            if (e.getName().endsWith(".class")) {
                ClassReader reader = new ClassReader(data);
                // Flag 0 recomputes nothing. ClassRemapper only renames types, so the existing
                // stack sizes and frames carry over as written.
                ClassWriter writer = new ClassWriter(0);
                reader.accept(new ClassRemapper(writer, remapper), 0);
                data = writer.toByteArray();
            }
            // A file with the same path from a later jar overwrites an earlier one.
            Path f = classes.resolve(e.getName());
            Files.createDirectories(f.getParent());
            Files.write(f, data);
        }
    }
}
