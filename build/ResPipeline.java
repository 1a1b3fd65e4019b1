/*
 * Turns a set of unpacked AAR libraries plus the app's own res/ into a resource apk and R.java
 * sources built with aapt v1, keeping every resource id that the checked-in R.java and public.xml
 * already fix. main parses options into static fields that every later step reads. run then drives
 * the steps in order: AAR res rewriting, an aapt-facing public.xml, the aapt call, a binary
 * type-id swap in the apk and R sources, restoring dropped framework attrs into styleables,
 * per-AAR R classes, and a final comparison with the checked-in R.java. The binary helpers walk
 * resources.arsc and compiled XML chunk by chunk in little-endian order and patch ids in place. A
 * second entry point prints a public.xml derived from an existing R.java.
 */
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * Resource pipeline for Maven + Debian's aapt (v1), run with the JDK's source launcher (no compile step):
 *
 *   java build/ResPipeline.java run  --out target --aars target/aars --aars-list target/aars.txt \
 *        --android-jar <org.robolectric:android-all jar> [--framework <framework-res.apk>] [--aapt aapt]
 *        [--aar-r r-txt|extra-packages]
 *   java build/ResPipeline.java public-xml src/main/java/com/zaltavan/videodownloader/R.java src/main/res
 *        (one-off: prints a public.xml pinning every id of a checked-in R.java)
 *
 * "run" does, in order:
 *  1. rewrites the res/ of the unpacked AARs in place into what aapt v1 (Android 10) accepts:
 *     - drops res folders qualified -v30 and up (they link against framework resources newer than
 *       framework-res.apk: @android:color/system_neutral1_600, android:lStar, ...);
 *     - expands aapt2 <macro>s (@macro/x -> its text) and drops the <macro> elements;
 *     - <id name="x"/> -> <item type="id" name="x"/>;
 *     - <dimen name="x">30%</dimen> -> <item name="x" type="dimen">30%</item> (aapt v1: 'Fraction types not allowed');
 *     - drops format= from <attr name="android:..."> (aapt v1: 'Attribute "android:x" has already been defined');
 *     - drops <attr name="android:x"/> from declare-styleables when framework-res.apk lacks android:x
 *       (aapt v1: 'In <declare-styleable> S, unable to find attribute android:x' and exit 1); step 5
 *       puts it back into the generated R.java with its real id, read from android-all;
 *  2. writes target/aapt-res/values/aapt_public.xml: the checked-in src/main/res/values/public.xml with
 *     attr's type id swapped with type 0x01 (aapt v1 aborts 'First type is not attr!' unless attr is
 *     type 0x01), plus <item type="id"> for every @+id/ of every res folder (aapt v1 wants ids defined
 *     before a layout names them with @id/, and before public.xml pins them);
 *  3. runs aapt package (the checked-in public.xml is hidden with --ignore-assets);
 *  4. swaps the two type ids back in the resource apk (resources.arsc and every compiled XML) and in
 *     every generated R.java, so the apk and R carry exactly the checked-in ids;
 *  5. patches dropped android attrs back into the styleables of the generated R.java files;
 *  6. checks that every id of the checked-in R.java equals aapt's (fails the build otherwise);
 *  7. (--aar-r r-txt, the default) writes each AAR's R.java from its R.txt symbols with the apk's ids, as
 *     AGP does; with --aar-r extra-packages, aapt --extra-packages writes a full R for every AAR package.
 * The in-tree library package com.cyrivia.ads (its res is in src/main/res) gets its R from --extra-packages.
 * RESPIPELINE_KEEP_UNSWAPPED=1 keeps aapt's apk before step 4 as target/resources-unswapped.ap_.
 */
public class ResPipeline {

    // ------------------------------------------------------------------ options
    static Path out = Path.of("target");
    /**
     * Holds one unpacked folder per AAR; run finds each folder by the AAR file name without
     * ".aar".
     */
    static Path aarsDir = Path.of("target/aars");
    /**
     * AAR paths are separated by the platform path separator; their order becomes the order of the
     * AAR -S and -A arguments given to aapt.
     */
    static Path aarsList = Path.of("target/aars.txt");
    static Path framework = Path.of("/usr/share/android-framework-res/framework-res.apk");
    /**
     * Only needed when step 1 drops android attrs from a styleable; androidAttrIds ends the run if
     * it is unset at that point.
     */
    static Path androidJar;
    static String aapt = "aapt";
    /**
     * Resource folders qualified -vN with N above this are deleted from the AAR res: with 29,
     * "values-v30" and "layout-v31" go and "values-v29" stays.
     */
    static int frameworkSdk = 29;
    static Path manifest = Path.of("src/main/AndroidManifest.xml");
    static List<Path> inTreeRes = new ArrayList<>(List.of(Path.of("src/main/res")));
    /**
     * Always passed to --extra-packages, whatever the --aar-r mode; AAR packages are added to them
     * only in extra-packages mode.
     */
    static List<String> inTreePackages = new ArrayList<>(List.of("com.cyrivia.ads"));
    /**
     * Its fields decide which AAR resources get pinned, and it is compared field by field with
     * aapt's output at the end.
     */
    static Path appR = Path.of("src/main/java/com/zaltavan/videodownloader/R.java");
    /**
     * Read only for its pinned ids; aapt never sees it, because the --ignore-assets pattern hides
     * every public.xml.
     */
    static Path publicXml = Path.of("src/main/res/values/public.xml");
    static Path assets = Path.of("src/main/assets");
    /** r-txt: each AAR's R.java = the symbols of its R.txt with the app's ids (as AGP does);
     *  extra-packages: aapt --extra-packages writes the full symbol set for every AAR package. */
    static String aarR = "r-txt";

    /**
     * Exit code 2 marks bad usage, while fail exits with 1; an unknown flag throws
     * IllegalArgumentException.
     */
    public static void main(String[] args) throws Exception {
        // public-xml mode needs exactly three arguments, writes to standard output and ignores all
        // options.
        if (args.length == 3 && args[0].equals("public-xml")) {
            System.out.print(publicXmlFromR(Path.of(args[1]), Path.of(args[2])));
            return;
        }
        if (args.length == 0 || !args[0].equals("run")) {
            System.err.println("usage: ResPipeline run [--out d] [--aars d] [--aars-list f] [--android-jar j]"
                    + " [--framework apk] [--aapt exe] | public-xml R.java resDir");
            System.exit(2);
        }
        // Each flag consumes the next argument as its value, so the loop steps by two; a flag
        // given twice keeps its last value.
        for (int i = 1; i < args.length; i += 2) {
            String v = args[i + 1];
            switch (args[i]) {
                case "--out" -> out = Path.of(v);
                case "--aars" -> aarsDir = Path.of(v);
                case "--aars-list" -> aarsList = Path.of(v);
                case "--framework" -> framework = Path.of(v);
                case "--android-jar" -> androidJar = Path.of(v);
                case "--aapt" -> aapt = v;
                case "--aar-r" -> aarR = v;
                default -> throw new IllegalArgumentException(args[i]);
            }
        }
        long t0 = System.nanoTime();
        run();
        System.out.printf("ResPipeline: done in %.1f s%n", (System.nanoTime() - t0) / 1e9);
    }

    static void run() throws Exception {
        // Both checks run before anything is written, so a missing framework apk or manifest
        // package leaves the AAR folders untouched.
        if (!Files.isRegularFile(framework)) {
            fail(framework + " missing: apt-get install -y aapt android-framework-res");
        }
        if (manifestPackage(manifest) == null) {
            fail(manifest + " has no package=\"...\": aapt v1 (and Robolectric's manifest reader) need it");
        }
        // AAR folders in Maven's resolution order (dependents before their dependencies)
        List<Path> aarDirs = new ArrayList<>();
        // For example, ".../foo-1.2.aar" becomes the folder aarsDir/foo-1.2; blank pieces from an
        // empty file or doubled separators are skipped.
        for (String p : Files.readString(aarsList).trim().split(java.io.File.pathSeparator)) {
            if (p.isBlank()) continue;
            String name = Path.of(p).getFileName().toString().replaceFirst("\\.aar$", "");
            aarDirs.add(aarsDir.resolve(name));
        }
        List<Path> aarRes = new ArrayList<>();
        List<String> packages = new ArrayList<>(inTreePackages);
        for (Path d : aarDirs) {
            // AARs without res/ still count later for assets and R.txt, but add no -S folder and
            // no package here.
            if (Files.isDirectory(d.resolve("res"))) {
                aarRes.add(d.resolve("res"));
                String pkg = manifestPackage(d.resolve("AndroidManifest.xml"));
                // The contains check keeps each package once, even when several AARs or an in-tree
                // library declare it.
                if (pkg != null && !packages.contains(pkg) && aarR.equals("extra-packages")) packages.add(pkg);
            }
        }

        // 1. AAR res -> aapt v1
        Set<String> fwAttrs = frameworkAttrNames(framework);
        // Step 1 rewrites files in place, so it has to run before definedResources and the @+id
        // scan below read the same folders.
        Map<String, List<String>> droppedAndroidAttrs = fixAarRes(aarRes, fwAttrs);

        // 2. aapt-facing public.xml + ids
        Map<String, Long> pinned = readPublicXml(publicXml);
        // the checked-in R.java also names resources that only the AARs define (exo_*, container, ...): pin them
        Map<String, String> aarDefined = definedResources(aarRes);
        // The R key "style/Theme_X" maps back to the written name "Theme.X", so aapt gets the
        // spelling it expects; putIfAbsent keeps any id that public.xml already gives. Styleables
        // are skipped because they are not a resource type that can be pinned.
        for (Map.Entry<String, String> e : parseR(appR).entrySet()) {
            if (!e.getKey().startsWith("styleable/") && aarDefined.containsKey(e.getKey())) {
                pinned.putIfAbsent(e.getKey().split("/")[0] + "/" + aarDefined.get(e.getKey()), Long.parseLong(e.getValue()));
            }
        }
        // Takes the type byte of the first attr entry in public.xml order and assumes every attr
        // shares it; with no attr pinned it stays 1, and the whole swap becomes an identity.
        int attrType = pinned.entrySet().stream().filter(e -> e.getKey().startsWith("attr/"))
                .map(e -> (int) ((e.getValue() >> 16) & 0xff)).findFirst().orElse(1);
        // typeMap swaps two type ids and keeps all others: with attrType 0x04, typeMap[1]=4 and
        // typeMap[4]=1, so 0x7f04000a is pinned as 0x7f01000a for aapt and swapped back
        // afterwards. Applying the map twice gives the original id.
        int[] typeMap = new int[256];
        for (int i = 0; i < 256; i++) typeMap[i] = i;
        typeMap[1] = attrType;
        typeMap[attrType] = 1;
        Set<String> ids = new TreeSet<>();
        List<Path> allRes = new ArrayList<>(inTreeRes);
        allRes.addAll(aarRes);
        // Every @+id/ in every XML file of every res folder, values files included, becomes an
        // explicit id item; the TreeSet sorts the names and removes duplicates.
        Pattern plusId = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)");
        for (Path res : allRes) {
            for (Path f : xmlFiles(res)) {
                Matcher m = plusId.matcher(Files.readString(f, StandardCharsets.UTF_8));
                while (m.find()) ids.add(m.group(1));
            }
        }
        // Pinned ids also get an item, so each <public type="id"> refers to an id that is already
        // defined.
        for (String k : pinned.keySet()) if (k.startsWith("id/")) ids.add(k.substring(3));
        Path genRes = out.resolve("aapt-res");
        // The folder is rebuilt on each run, so pins from an earlier run cannot survive.
        deleteTree(genRes);
        Files.createDirectories(genRes.resolve("values"));
        StringBuilder px = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (Map.Entry<String, Long> e : pinned.entrySet()) {
            String[] tn = e.getKey().split("/", 2);
            // Pins are written with attr moved to type 0x01; ids outside package 0x7f pass through
            // remap unchanged.
            long id = remap(e.getValue(), typeMap);
            px.append(String.format("    <public type=\"%s\" name=\"%s\" id=\"0x%08x\" />%n", tn[0], tn[1], id));
        }
        for (String id : ids) px.append("    <item type=\"id\" name=\"").append(id).append("\" />\n");
        px.append("</resources>\n");
        Files.writeString(genRes.resolve("values/aapt_public.xml"), px);

        // 3. aapt
        Path rOut = out.resolve("aapt-r");
        deleteTree(rOut);
        Files.createDirectories(rOut);
        Path apk = out.resolve("resources.ap_");
        // --non-constant-id makes aapt emit non-final int fields, which the R.java regexes here
        // allow for. "-0 arsc" keeps resources.arsc stored, and remapApk writes it back stored
        // with a fresh CRC. The last ignore pattern hides the checked-in public.xml, so only
        // aapt_public.xml pins ids.
        List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
                "--non-constant-id", "-0", "arsc",
                "--ignore-assets", "!.svn:!.git:!.ds_store:!*.scc:.*:<dir>_*:!CVS:!thumbs.db:!picasa.ini:!*~:!public.xml",
                "-M", manifest.toString(), "-I", framework.toString()));
        // genRes comes right after the in-tree res, and the AAR res folders follow in aars-list
        // order.
        for (Path r : inTreeRes) cmd.addAll(List.of("-S", r.toString()));
        cmd.addAll(List.of("-S", genRes.toString()));
        for (Path r : aarRes) cmd.addAll(List.of("-S", r.toString()));
        if (Files.isDirectory(assets)) cmd.addAll(List.of("-A", assets.toString()));
        for (Path d : aarDirs) if (Files.isDirectory(d.resolve("assets"))) cmd.addAll(List.of("-A", d.resolve("assets").toString()));
        // aapt writes an R for the manifest package and for each package named here under rOut,
        // and writes the apk to resources.ap_.
        cmd.addAll(List.of("--extra-packages", String.join(":", packages), "-J", rOut.toString(), "-F", apk.toString()));
        System.out.println("ResPipeline: " + cmd.stream().map(ResPipeline::shellQuote).collect(Collectors.joining(" ")));
        // inheritIO shows aapt's own messages; a nonzero exit code ends the run before any R file
        // is read.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        int rc = p.waitFor();
        if (rc != 0) fail("aapt exited " + rc);

        // 4. type ids back to the checked-in ones
        List<Path> rFiles;
        // Sorted, so the patching and the printed count follow a stable path order.
        try (Stream<Path> s = Files.walk(rOut)) {
            rFiles = s.filter(f -> f.getFileName().toString().equals("R.java")).sorted().toList();
        }
        // With attrType 1 the map is the identity, so the apk is neither rewritten nor copied.
        if (attrType != 1) {
            if (System.getenv("RESPIPELINE_KEEP_UNSWAPPED") != null) {
                Files.copy(apk, out.resolve("resources-unswapped.ap_"), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            }
            remapApk(apk, typeMap);
            // Only app-package literals match: "0x7f010003" with typeMap[1]=4 becomes
            // "0x7f040003", while framework ids starting 0x01 and decimal styleable indexes are
            // left alone.
            Pattern hex = Pattern.compile("0x7f([0-9a-fA-F]{2})([0-9a-fA-F]{4})");
            for (Path f : rFiles) {
                String s = Files.readString(f);
                Matcher m = hex.matcher(s);
                StringBuilder sb = new StringBuilder();
                while (m.find()) {
                    int t = typeMap[Integer.parseInt(m.group(1), 16)];
                    // The replacement holds only hex digits, so no '$' or backslash can confuse
                    // appendReplacement.
                    m.appendReplacement(sb, String.format("0x7f%02x%s", t, m.group(2)));
                }
                m.appendTail(sb);
                Files.writeString(f, sb.toString());
            }
            System.out.printf("ResPipeline: type ids 0x01 <-> 0x%02x swapped back in %s and %d R.java%n",
                    attrType, apk, rFiles.size());
        }

        // 5. dropped android attrs back into the styleables
        if (!droppedAndroidAttrs.isEmpty()) {
            // Runs after the swap back because the android ids it inserts lie outside package 0x7f
            // and must not be remapped; the AAR R classes written later copy these patched arrays.
            Map<String, Long> androidIds = androidAttrIds(droppedAndroidAttrs);
            for (Path f : rFiles) patchStyleables(f, droppedAndroidAttrs, androidIds);
        }

        // 6. checked-in R.java == aapt's
        Path aaptAppR = rOut.resolve(appR.toString().replaceFirst("^.*?/java/", ""));
        if (!Files.exists(aaptAppR)) fail("aapt wrote no " + aaptAppR);

        // 7. the AARs' R classes from their R.txt
        if (aarR.equals("r-txt")) writeAarRClasses(aarDirs, aaptAppR, rOut);
        if (check(appR, aaptAppR) != 0) fail("checked-in R.java does not match the resource apk");
    }

    // ------------------------------------------------------------------ 1. AAR res fixes

    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>\\s*", Pattern.DOTALL);
    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    /**
     * Matches both <id name="x"/> and <id name="x"></id>; group 1 carries the name attribute into
     * the replacement item.
     */
    static final Pattern ID_TAG = Pattern.compile("<id(\\s+name=\"[^\"]+\")\\s*(/>|>\\s*</id>)");
    // <dimen name="x">30%</dimen>: aapt v1 'Fraction types not allowed' -> <item name="x" type="dimen">30%</item>
    static final Pattern FRACTION_DIMEN = Pattern.compile("<dimen(\\s+name=\"[^\"]+\")\\s*>([^<]*%)</dimen>");
    /**
     * Group 1 is the tag's attribute text and group 2 the optional self-closing slash; both are
     * put back after format= is removed.
     */
    static final Pattern ATTR_TAG = Pattern.compile("<attr\\b([^>]*?)(/?)>");
    /**
     * The lazy body stops at the first closing tag, so each styleable is taken as one flat block.
     */
    static final Pattern STYLEABLE = Pattern.compile("<declare-styleable\\s+name=\"([^\"]+)\"\\s*>(.*?)</declare-styleable>", Pattern.DOTALL);
    /**
     * For example, "layout-sw600dp-v31" yields 31, while "values-night" does not match and is
     * never deleted.
     */
    static final Pattern VERSIONED_DIR = Pattern.compile(".*-v(\\d+)(-.*)?");

    /** Returns styleable -> android attrs removed from it (framework-res lacks them). */
    static Map<String, List<String>> fixAarRes(List<Path> resDirs, Set<String> fwAttrs) throws IOException {
        // Macros and attr formats are gathered from every AAR before any file is rewritten,
        // because a macro or attr defined in one AAR may be used in another. After that, each file
        // is rewritten once, and the record of dropped attrs from earlier runs is merged in.
        int dropped = 0, rewritten = 0;
        for (Path res : resDirs) {
            try (Stream<Path> s = Files.list(res)) {
                for (Path d : s.toList()) {
                    Matcher m = VERSIONED_DIR.matcher(d.getFileName().toString());
                    if (m.matches() && Integer.parseInt(m.group(1)) > frameworkSdk) {
                        deleteTree(d);
                        dropped++;
                    }
                }
            }
        }
        Map<String, String> macros = new HashMap<>();
        for (Path res : resDirs) {
            // Earlier runs removed the <macro> elements from the values files and saved them in
            // aapt1-macros.xml beside res/, so a rerun over rewritten folders still knows every
            // macro. If two sources define the same name, the later one wins.
            Path keep = res.resolveSibling("aapt1-macros.xml");
            List<String> texts = new ArrayList<>();
            if (Files.exists(keep)) texts.add(Files.readString(keep));
            for (Path f : xmlFiles(res)) if (isValues(f)) texts.add(Files.readString(f, StandardCharsets.UTF_8));
            for (String t : texts) {
                Matcher m = MACRO.matcher(t);
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
            }
        }
        // an attr that two AARs define with other formats (shimmer_auto_start): aapt v1 'already defined with
        // incompatible format' -> every definition gets the union of the formats
        Map<String, Set<String>> formats = new HashMap<>();
        // Matches only non-namespaced attrs written with format before name. For example,
        // "boolean" in one AAR and "reference" in another both become "boolean|reference", in
        // TreeSet order.
        Pattern attrFormat = Pattern.compile("<attr\\s+format=\"([^\"]+)\"\\s+name=\"([^\":]+)\"");
        for (Path res : resDirs) {
            for (Path f : xmlFiles(res)) {
                if (!isValues(f)) continue;
                Matcher m = attrFormat.matcher(Files.readString(f, StandardCharsets.UTF_8));
                while (m.find()) formats.computeIfAbsent(m.group(2), k -> new TreeSet<>()).addAll(List.of(m.group(1).split("\\|")));
            }
        }
        Map<String, List<String>> droppedAttrs = new TreeMap<>();
        for (Path res : resDirs) {
            // Collects the <macro> elements removed from this res folder for its keep file.
            StringBuilder kept = new StringBuilder();
            for (Path f : xmlFiles(res)) {
                String src = Files.readString(f, StandardCharsets.UTF_8);
                String s = src;
                if (isValues(f)) {
                    Matcher mm = MACRO.matcher(s);
                    while (mm.find()) kept.append(mm.group(0).trim()).append('\n');
                    s = MACRO.matcher(s).replaceAll("");
                    // Only values files get these rewrites, in this order; macro references are
                    // expanded in every XML file.
                    s = ID_TAG.matcher(s).replaceAll("<item type=\"id\"$1/>");
                    s = FRACTION_DIMEN.matcher(s).replaceAll("<item$1 type=\"dimen\">$2</item>");
                    s = fixAndroidAttrs(s, fwAttrs, droppedAttrs);
                    s = attrFormat.matcher(s).replaceAll(m -> Matcher.quoteReplacement("<attr format=\""
                            + String.join("|", formats.get(m.group(2))) + "\" name=\"" + m.group(2) + "\""));
                }
                s = expandMacros(s, macros, f);
                // A file is written only when its text changed, so a rerun over rewritten folders
                // rewrites nothing.
                if (!s.equals(src)) {
                    Files.writeString(f, s, StandardCharsets.UTF_8);
                    rewritten++;
                }
            }
            // Written only when this pass found macros; a rerun that finds none keeps the file
            // from the earlier run.
            if (kept.length() > 0) Files.writeString(res.resolveSibling("aapt1-macros.xml"), kept);
        }
        // styleables whose android attrs were removed on an earlier run (files already rewritten)
        Path record = out.resolve("aapt-dropped-android-attrs.txt");
        // Rewritten files no longer show the dropped attrs, so without this record a second run
        // would restore nothing in step 5. Lines are "Styleable=a,b", and duplicate names are
        // skipped.
        if (Files.exists(record)) {
            for (String line : Files.readAllLines(record)) {
                String[] kv = line.split("=", 2);
                if (kv.length == 2) {
                    List<String> l = droppedAttrs.computeIfAbsent(kv[0], k -> new ArrayList<>());
                    for (String a : kv[1].split(",")) if (!a.isBlank() && !l.contains(a)) l.add(a);
                }
            }
        }
        Files.createDirectories(out);
        // The merged map is written back sorted by styleable, ready for the next run.
        Files.writeString(record, droppedAttrs.entrySet().stream()
                .map(e -> e.getKey() + "=" + String.join(",", e.getValue())).collect(Collectors.joining("\n")));
        System.out.printf("ResPipeline: AAR res: %d folders, %d -v%d+ folders dropped, %d macros, %d files rewritten,"
                + " android attrs dropped from styleables: %s%n", resDirs.size(), dropped, frameworkSdk + 1,
                macros.size(), rewritten, droppedAttrs);
        return droppedAttrs;
    }

    /**
     * Works on one values file. The dropped map is shared across all files and keyed by styleable
     * name, so the same styleable in two files collects both lists.
     */
    static String fixAndroidAttrs(String s, Set<String> fwAttrs, Map<String, List<String>> dropped) {
        // format= on android: attrs -> drop it
        Matcher m = ATTR_TAG.matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            String body = m.group(1);
            // For example, <attr name="android:textColor" format="color"/> becomes <attr
            // name="android:textColor"/>; attrs without the android: prefix keep their format.
            if (body.contains("name=\"android:")) body = body.replaceAll("\\s+format=\"[^\"]*\"", "");
            m.appendReplacement(sb, Matcher.quoteReplacement("<attr" + body + m.group(2) + ">"));
        }
        m.appendTail(sb);
        s = sb.toString();
        // android: attrs unknown to framework-res inside declare-styleable -> remove, remember
        Matcher st = STYLEABLE.matcher(s);
        sb = new StringBuilder();
        // Only self-closing android attr references count; one with child elements inside a
        // styleable stays as it is.
        Pattern androidAttr = Pattern.compile("\\s*<attr\\s+name=\"android:([A-Za-z0-9_]+)\"\\s*/>");
        while (st.find()) {
            String body = st.group(2);
            Matcher a = androidAttr.matcher(body);
            StringBuilder nb = new StringBuilder();
            while (a.find()) {
                if (fwAttrs.contains(a.group(1))) {
                    // Kept attrs are copied back verbatim, leading whitespace included.
                    a.appendReplacement(nb, Matcher.quoteReplacement(a.group(0)));
                } else {
                    dropped.computeIfAbsent(st.group(1), k -> new ArrayList<>()).add(a.group(1));
                    a.appendReplacement(nb, "");
                }
            }
            a.appendTail(nb);
            // The opening tag is rebuilt from the styleable name alone.
            st.appendReplacement(sb, Matcher.quoteReplacement(
                    "<declare-styleable name=\"" + st.group(1) + "\">" + nb + "</declare-styleable>"));
        }
        st.appendTail(sb);
        return sb.toString();
    }

    static String expandMacros(String s, Map<String, String> macros, Path f) {
        for (int depth = 0; depth < 10 && s.contains("@macro/"); depth++) {
            Matcher m = MACRO_REF.matcher(s);
            StringBuilder sb = new StringBuilder();
            while (m.find()) {
                String v = macros.get(m.group(1));
                if (v == null) throw new IllegalStateException(f + ": unknown macro " + m.group(1));
                m.appendReplacement(sb, Matcher.quoteReplacement(v));
            }
            m.appendTail(sb);
            s = sb.toString();
        }
        return s;
    }

    /**
     * Decides by the parent folder name: res/values-v21/styles.xml counts as values, while
     * res/layout/main.xml does not.
     */
    static boolean isValues(Path f) {
        return f.getParent().getFileName().toString().startsWith("values");
    }

    // ------------------------------------------------------------------ framework-res / android-all

    /** Names of the attrs of package 0x01 in framework-res.apk's resources.arsc. */
    static Set<String> frameworkAttrNames(Path apk) throws IOException {
        // Walks the top-level chunks after the table header. For each package chunk it reads the
        // type and key string pools through the offsets at 268 and 276 of the package header. It
        // finds the type id whose name is "attr" (its index plus one) and collects the key name of
        // each present entry in matching type chunks. If no type is named attr, attrId is 0, no
        // chunk matches, and the set is empty.
        byte[] arsc;
        try (ZipFile z = new ZipFile(apk.toFile()); InputStream in = z.getInputStream(z.getEntry("resources.arsc"))) {
            arsc = in.readAllBytes();
        }
        ByteBuffer b = ByteBuffer.wrap(arsc).order(ByteOrder.LITTLE_ENDIAN);
        Set<String> names = new HashSet<>();
        int pos = b.getShort(2) & 0xffff;
        while (pos < arsc.length) {
            int type = b.getShort(pos) & 0xffff, size = b.getInt(pos + 4);
            // Every chunk of this type counts as a package, so each package in the table
            // contributes names.
            if (type == 0x0200) {
                int pkg = pos;
                List<String> typeNames = readPool(b, pkg + b.getInt(pkg + 268));
                List<String> keys = readPool(b, pkg + b.getInt(pkg + 276));
                int attrId = typeNames.indexOf("attr") + 1;
                // The walk starts after the package header and skips each child chunk by its own
                // size.
                int c = pkg + (b.getShort(pkg + 2) & 0xffff);
                while (c < pkg + b.getInt(pkg + 4)) {
                    int ct = b.getShort(c) & 0xffff, cs = b.getInt(c + 4);
                    // Byte 8 of a type chunk holds its type id; only type chunks carry entries, so
                    // typeSpec chunks are passed over.
                    if (ct == 0x0201 && (b.get(c + 8) & 0xff) == attrId) {
                        int count = b.getInt(c + 12), start = b.getInt(c + 16), hs = b.getShort(c + 2) & 0xffff;
                        for (int i = 0; i < count; i++) {
                            int off = b.getInt(c + hs + 4 * i);
                            // An offset of -1 marks an entry that is absent in this configuration.
                            if (off == -1) continue;
                            // The key index sits 4 bytes into the entry, after its size and flags.
                            names.add(keys.get(b.getInt(c + start + off + 4)));
                        }
                    }
                    c += cs;
                }
            }
            pos += size;
        }
        return names;
    }

    /**
     * Reads the count at 8, flags at 16 and string data start at 20 of the pool header; the offset
     * array follows the header, and flag 0x100 selects UTF-8.
     */
    static List<String> readPool(ByteBuffer b, int pool) {
        int count = b.getInt(pool + 8), flags = b.getInt(pool + 16), stringsStart = b.getInt(pool + 20);
        int hs = b.getShort(pool + 2) & 0xffff;
        boolean utf8 = (flags & 0x100) != 0;
        List<String> out = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            int p = pool + stringsStart + b.getInt(pool + hs + 4 * i);
            if (utf8) {
                // A UTF-8 string starts with its UTF-16 length, which is skipped, then its byte
                // length, each one or two bytes: 0x81 0x2C means (0x01 << 8) | 0x2C = 300 bytes.
                int n = b.get(p) & 0xff;
                p += (n & 0x80) != 0 ? 2 : 1;
                int len = b.get(p) & 0xff;
                if ((len & 0x80) != 0) { len = ((len & 0x7f) << 8) | (b.get(p + 1) & 0xff); p += 2; } else p += 1;
                out.add(new String(b.array(), p, len, StandardCharsets.UTF_8));
            } else {
                // A UTF-16 length is one or two 16-bit units counting chars, so the decoded span
                // is twice that many bytes.
                int len = b.getShort(p) & 0xffff;
                if ((len & 0x8000) != 0) { len = ((len & 0x7fff) << 16) | (b.getShort(p + 2) & 0xffff); p += 4; } else p += 2;
                out.add(new String(b.array(), p, len * 2, StandardCharsets.UTF_16LE));
            }
        }
        return out;
    }

    /** Real ids of android attrs, from android-all's android.R$attr (API 35). */
    static Map<String, Long> androidAttrIds(Map<String, List<String>> dropped) throws Exception {
        // The loader has no parent, so android.R$attr comes only from the given jar; it is loaded
        // without initialization, and getInt reads the static value. A name missing from the class
        // throws NoSuchFieldException and stops the run. Ids are kept as unsigned longs to match
        // parseR.
        Map<String, Long> ids = new HashMap<>();
        if (androidJar == null) fail("--android-jar needed: android attrs " + dropped + " are missing from framework-res");
        try (URLClassLoader cl = new URLClassLoader(new URL[] {androidJar.toUri().toURL()}, null)) {
            Class<?> c = Class.forName("android.R$attr", false, cl);
            for (List<String> l : dropped.values()) {
                for (String a : l) {
                    Field f = c.getField(a);
                    if (!Modifier.isStatic(f.getModifiers())) continue;
                    ids.put(a, (long) f.getInt(null) & 0xffffffffL);
                }
            }
        }
        return ids;
    }

    /** Puts android attrs back into each styleable's int[] (sorted) and renumbers its index fields. */
    static void patchStyleables(Path rJava, Map<String, List<String>> dropped, Map<String, Long> androidIds)
            throws IOException {
        // For example, take an array {0x7f040001, 0x7f040005} with S_a=0 and S_b=1, plus one
        // dropped android attr whose id is below 0x7f000000. The result is the array [android, a,
        // b], S_a=1, S_b=2 and a new S_android_x=0.
        String s = Files.readString(rJava);
        for (Map.Entry<String, List<String>> e : dropped.entrySet()) {
            String st = e.getKey();
            // Finds this styleable's array initializer; R files that do not declare it are left
            // unchanged.
            Matcher am = Pattern.compile("(public static (?:final )?int\\[\\] " + Pattern.quote(st) + "\\s*=\\s*\\{)([^}]*)(\\};)").matcher(s);
            if (!am.find()) continue;
            List<Long> arr = new ArrayList<>();
            for (String v : am.group(2).split(",")) if (!v.isBlank()) arr.add(Long.decode(v.trim()) & 0xffffffffL);
            // index fields of this styleable
            Pattern fieldP = Pattern.compile("(public static (?:final )?int " + Pattern.quote(st) + "_(\\w+)\\s*=\\s*)(\\d+);");
            Matcher fm = fieldP.matcher(s);
            // Index fields are looked for only between this array and the next "int[] ", so fields
            // of the following styleable are not read.
            int next = s.indexOf("int[] ", am.end());
            fm.region(am.end(), next < 0 ? s.length() : next);
            Map<String, Long> fieldToId = new LinkedHashMap<>();
            while (fm.find()) {
                int idx = Integer.parseInt(fm.group(3));
                // Indexes past the end of the array are left unmapped.
                if (idx < arr.size()) fieldToId.put(fm.group(2), arr.get(idx));
            }
            for (String a : e.getValue()) fieldToId.put("android_" + a, androidIds.get(a));
            // Ids are deduplicated and kept in ascending order, which sets each field's new index.
            List<Long> sorted = new ArrayList<>(new TreeSet<>(fieldToId.values()));
            sorted.sort(Comparator.naturalOrder());
            String arrText = sorted.stream().map(v -> String.format("0x%08x", v)).collect(Collectors.joining(", "));
            String arrDecl = am.group(1) + "\n            " + arrText + "\n        " + am.group(3);
            s = s.substring(0, am.start()) + arrDecl + s.substring(am.end());
            // The array text changed length, so the matcher and its region are rebuilt from the
            // new array end.
            fm = fieldP.matcher(s);
            next = s.indexOf("int[] ", am.start() + arrDecl.length());
            fm.region(am.start() + arrDecl.length(), next < 0 ? s.length() : next);
            StringBuilder sb = new StringBuilder();
            Set<String> seen = new HashSet<>();
            while (fm.find()) {
                Long id = fieldToId.get(fm.group(2));
                // Fields without a known id are copied unchanged; every other field gets the
                // position of its id in the new array.
                if (id == null) { fm.appendReplacement(sb, Matcher.quoteReplacement(fm.group(0))); continue; }
                seen.add(fm.group(2));
                fm.appendReplacement(sb, Matcher.quoteReplacement(fm.group(1) + sorted.indexOf(id) + ";"));
            }
            fm.appendTail(sb);
            s = sb.toString();
            // Android index fields that aapt never wrote are inserted right after the array's
            // closing "};".
            StringBuilder add = new StringBuilder();
            for (String a : e.getValue()) {
                String fname = "android_" + a;
                if (seen.contains(fname)) continue;
                add.append("        public static int ").append(st).append('_').append(fname).append(" = ")
                        .append(sorted.indexOf(androidIds.get(a))).append(";\n");
            }
            if (add.length() > 0) {
                // Finds the rewritten array head again by its first occurrence in the new text.
                int at = s.indexOf(am.group(1).trim());
                int end = s.indexOf("};", at) + 2;
                s = s.substring(0, end) + "\n" + add + s.substring(end);
            }
        }
        Files.writeString(rJava, s);
    }

    // ------------------------------------------------------------------ 7. AAR R classes from R.txt

    static void writeAarRClasses(List<Path> aarDirs, Path fullR, Path rOut) throws IOException {
        // R.txt lines look like "int type name value" or "int[] styleable name { ... }". Only type
        // and name are used; every id comes from aapt's app R, whose symbols cover all linked res
        // folders.
        Map<String, String> sym = parseR(fullR);
        int files = 0, fields = 0;
        Map<String, Integer> missing = new TreeMap<>();
        Set<String> done = new HashSet<>();
        for (Path d : aarDirs) {
            Path rtxt = d.resolve("R.txt");
            String pkg = manifestPackage(d.resolve("AndroidManifest.xml"));
            // AARs with no manifest package, or an absent or empty R.txt, get no class; done.add
            // skips any later AAR whose package already has a class.
            if (pkg == null || !Files.exists(rtxt) || Files.size(rtxt) == 0 || !done.add(pkg)) continue;
            Map<String, List<String>> byType = new TreeMap<>();
            for (String line : Files.readAllLines(rtxt)) {
                String[] t = line.trim().split("\\s+", 4);
                // The split limit of 4 keeps an array's "{ ... }" tail in one token; lines with
                // fewer than three tokens are skipped.
                if (t.length < 3) continue;
                String key = t[1] + "/" + t[2];
                String v = sym.get(key);
                String decl;
                if (t[0].equals("int[]")) {
                    // Symbols that aapt did not produce are counted by type and emitted as 0 or an
                    // empty array, so the class still compiles.
                    if (v == null) { missing.merge(t[1], 1, Integer::sum); v = "[]"; }
                    // parseR renders arrays as "[2130771968, 16842904]", which becomes {
                    // 0x7f010000, 0x01010098 }.
                    String body = v.substring(1, v.length() - 1).trim();
                    String hex = body.isEmpty() ? "" : Arrays.stream(body.split(",\\s*"))
                            .map(x -> String.format("0x%08x", Long.parseLong(x))).collect(Collectors.joining(", "));
                    decl = "public static final int[] " + t[2] + " = { " + hex + " };";
                } else {
                    if (v == null) { missing.merge(t[1], 1, Integer::sum); v = "0"; }
                    long n = Long.parseLong(v);
                    // Styleable index fields keep their decimal position, and every other field is
                    // written as 8-digit hex; ints stay non-final like aapt's output, while arrays
                    // are final.
                    decl = "public static int " + t[2] + " = " + (t[1].equals("styleable") ? Long.toString(n)
                            : String.format("0x%08x", n)) + ";";
                }
                byType.computeIfAbsent(t[1], k -> new ArrayList<>()).add(decl);
                fields++;
            }
            StringBuilder sb = new StringBuilder("/* Generated by build/ResPipeline.java: ")
                    .append(d.getFileName()).append("/R.txt with the ids of ").append(fullR.getFileName()).append(". */\n")
                    .append("package ").append(pkg).append(";\n\npublic final class R {\n    private R() { }\n");
            // Inner classes come out in type-name order from the TreeMap, and their fields in
            // R.txt order.
            for (Map.Entry<String, List<String>> e : byType.entrySet()) {
                sb.append("    public static final class ").append(e.getKey()).append(" {\n        private ")
                        .append(e.getKey()).append("() { }\n");
                for (String decl : e.getValue()) sb.append("        ").append(decl).append('\n');
                sb.append("    }\n");
            }
            sb.append("}\n");
            // Package a.b.c lands at rOut/a/b/c/R.java, beside aapt's own output.
            Path out = rOut.resolve(pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, sb);
            files++;
        }
        System.out.printf("ResPipeline: %d AAR R classes from R.txt, %d fields%s%n", files, fields,
                missing.isEmpty() ? "" : ", not in the apk (set to 0): " + missing);
    }

    // ------------------------------------------------------------------ 4. type id remap in the apk

    static long remap(long id, int[] typeMap) {
        // Only package 0x7f ids change: 0x7f04000a with typeMap[4]=1 becomes 0x7f01000a, while
        // 0x0101000a and 0 return unchanged. The mask clears the type byte before the new one is
        // ORed in.
        if ((id >>> 24) != 0x7f) return id;
        int t = (int) ((id >> 16) & 0xff);
        return (id & 0xff00ffffL) | ((long) typeMap[t] << 16);
    }

    /**
     * Widens a signed chunk field to unsigned, remaps it and narrows it back.
     */
    static int remapInt(int id, int[] typeMap) {
        return (int) remap(id & 0xffffffffL, typeMap);
    }

    /**
     * These are the value data types handled as references; values of every other type keep their
     * data, even if it looks like an id.
     */
    static boolean isRef(int dataType) {
        return dataType == 0x01 || dataType == 0x02 || dataType == 0x07 || dataType == 0x08;
    }

    /**
     * Copies every entry into a ".tmp" sibling, patching resources.arsc and each entry that starts
     * with the binary-XML header, then moves the copy over the apk. If anything throws before the
     * move, the original apk stays in place.
     */
    static void remapApk(Path apk, int[] typeMap) throws IOException {
        Path tmp = apk.resolveSibling(apk.getFileName() + ".tmp");
        int xmlCount = 0;
        try (ZipFile z = new ZipFile(apk.toFile());
             ZipOutputStream zo = new ZipOutputStream(Files.newOutputStream(tmp))) {
            for (ZipEntry e : java.util.Collections.list(z.entries())) {
                byte[] data;
                try (InputStream in = z.getInputStream(e)) { data = in.readAllBytes(); }
                if (e.getName().equals("resources.arsc")) {
                    remapArsc(data, typeMap);
                } else if (data.length >= 8 && data[0] == 0x03 && data[1] == 0x00 && data[2] == 0x08 && data[3] == 0x00) {
                    remapXml(data, typeMap);
                    xmlCount++;
                }
                ZipEntry ne = new ZipEntry(e.getName());
                // The new entry keeps the name and time; compressed entries are recompressed with
                // ZipOutputStream defaults.
                ne.setTime(e.getTime());
                // A STORED entry must carry its size, compressed size and CRC before putNextEntry;
                // the CRC is recomputed because the data may have been patched.
                if (e.getMethod() == ZipEntry.STORED) {
                    CRC32 crc = new CRC32();
                    crc.update(data);
                    ne.setMethod(ZipEntry.STORED);
                    ne.setSize(data.length);
                    ne.setCompressedSize(data.length);
                    ne.setCrc(crc.getValue());
                }
                zo.putNextEntry(ne);
                zo.write(data);
                zo.closeEntry();
            }
        }
        Files.move(tmp, apk, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
    }

    /**
     * Only the package with id 0x7f is rewritten; any other package in the table keeps its ids.
     */
    static void remapArsc(byte[] arsc, int[] typeMap) {
        ByteBuffer b = ByteBuffer.wrap(arsc).order(ByteOrder.LITTLE_ENDIAN);
        int pos = b.getShort(2) & 0xffff;
        while (pos < arsc.length) {
            int type = b.getShort(pos) & 0xffff, size = b.getInt(pos + 4);
            if (type == 0x0200 && b.getInt(pos + 8) == 0x7f) remapPackage(b, pos, typeMap);
            pos += size;
        }
    }

    /**
     * Patches in place: the type-name pool, the type byte of every typeSpec and type chunk, and
     * each reference held in entries and bags.
     */
    static void remapPackage(ByteBuffer b, int pkg, int[] typeMap) {
        // type names: swap the string offsets so typeStrings[id - 1] names the type again
        int pool = pkg + b.getInt(pkg + 268);
        int count = b.getInt(pool + 8), hs = b.getShort(pool + 2) & 0xffff;
        int[] offs = new int[count];
        // All offsets are copied first, because writing into the same array would overwrite slots
        // not yet moved.
        for (int i = 0; i < count; i++) offs[i] = b.getInt(pool + hs + 4 * i);
        // Name i+1 moves to slot typeMap[i+1]-1: with attrType 4, type 1's name goes to slot 3 and
        // type 4's to slot 0. The pool must hold at least attrType names.
        for (int i = 0; i < count; i++) {
            int to = typeMap[i + 1] - 1;
            if (to >= count) throw new IllegalStateException("type string pool too short for type 0x" + (to + 1));
            b.putInt(pool + hs + 4 * to, offs[i]);
        }
        b.putInt(pool + 16, b.getInt(pool + 16) & ~1); // not sorted any more
        int end = pkg + b.getInt(pkg + 4);
        int c = pkg + (b.getShort(pkg + 2) & 0xffff);
        while (c < end) {
            int ct = b.getShort(c) & 0xffff, cs = b.getInt(c + 4), chs = b.getShort(c + 2) & 0xffff;
            if (ct == 0x0202) { // typeSpec
                b.put(c + 8, (byte) typeMap[b.get(c + 8) & 0xff]);
            } else if (ct == 0x0201) { // type
                b.put(c + 8, (byte) typeMap[b.get(c + 8) & 0xff]);
                // Only dense type chunks are handled; a chunk flagged sparse stops the run instead
                // of being misread.
                if ((b.get(c + 9) & 0x01) != 0) throw new IllegalStateException("sparse type chunk");
                int n = b.getInt(c + 12), start = b.getInt(c + 16);
                for (int i = 0; i < n; i++) {
                    int off = b.getInt(c + chs + 4 * i);
                    if (off == -1) continue;
                    int e = c + start + off;
                    int esize = b.getShort(e) & 0xffff, eflags = b.getShort(e + 2) & 0xffff;
                    // A map entry holds its parent reference at +8 and its map count at +12; its
                    // 12-byte maps follow the entry header, each a 4-byte name and an 8-byte
                    // value.
                    if ((eflags & 0x0001) != 0) { // complex: map entry
                        b.putInt(e + 8, remapInt(b.getInt(e + 8), typeMap));
                        int mc = b.getInt(e + 12);
                        int m0 = e + esize;
                        boolean changedName = false;
                        for (int k = 0; k < mc; k++) {
                            int m = m0 + 12 * k;
                            int name = b.getInt(m), nn = remapInt(name, typeMap);
                            if (nn != name) { b.putInt(m, nn); changedName = true; }
                            remapValue(b, m + 4, typeMap);
                        }
                        // Resorted only when a name changed, since moving attrs to another type id
                        // can change their order within a bag.
                        if (changedName) sortMaps(b, m0, mc);
                    } else {
                        // A simple entry's value follows its header directly.
                        remapValue(b, e + esize, typeMap);
                    }
                }
            }
            c += cs;
        }
    }

    /**
     * Byte 3 of a value holds its data type and bytes 4 to 7 its data.
     */
    static void remapValue(ByteBuffer b, int v, int[] typeMap) {
        int dt = b.get(v + 3) & 0xff;
        if (isRef(dt)) b.putInt(v + 4, remapInt(b.getInt(v + 4), typeMap));
    }

    /** Bag entries must stay sorted by name (attr id). */
    static void sortMaps(ByteBuffer b, int m0, int mc) {
        // Each 12-byte record moves as one unit, ordered by its name read unsigned, so 0x7f ids
        // sort after 0x01 ids.
        byte[][] recs = new byte[mc][12];
        for (int k = 0; k < mc; k++) b.get(m0 + 12 * k, recs[k]);
        Arrays.sort(recs, Comparator.comparingLong(r -> ByteBuffer.wrap(r).order(ByteOrder.LITTLE_ENDIAN).getInt(0) & 0xffffffffL));
        for (int k = 0; k < mc; k++) b.put(m0 + 12 * k, recs[k]);
    }

    /**
     * Walks the chunks after the XML header: the resource map lists attribute-name ids, start
     * elements carry typed attribute values, and cdata holds one typed value after its string
     * reference.
     */
    static void remapXml(byte[] xml, int[] typeMap) {
        ByteBuffer b = ByteBuffer.wrap(xml).order(ByteOrder.LITTLE_ENDIAN);
        int pos = b.getShort(2) & 0xffff;
        while (pos < xml.length) {
            int ct = b.getShort(pos) & 0xffff, hs = b.getShort(pos + 2) & 0xffff, cs = b.getInt(pos + 4);
            if (ct == 0x0180) { // resource map: attribute name ids
                for (int p = pos + hs; p < pos + cs; p += 4) b.putInt(p, remapInt(b.getInt(p), typeMap));
            } else if (ct == 0x0102) { // start element
                int ext = pos + hs;
                // attributeStart, attributeSize and attributeCount sit at 8, 10 and 12 of the
                // element extension; each typed value starts 12 bytes into its attribute, after
                // namespace, name and raw value.
                int aStart = b.getShort(ext + 8) & 0xffff, aSize = b.getShort(ext + 10) & 0xffff, aCount = b.getShort(ext + 12) & 0xffff;
                for (int k = 0; k < aCount; k++) remapValue(b, ext + aStart + k * aSize + 12, typeMap);
            } else if (ct == 0x0104) { // cdata
                remapValue(b, pos + hs + 4, typeMap);
            }
            pos += cs;
        }
    }

    // ------------------------------------------------------------------ R.java / public.xml

    static final Pattern CLASS = Pattern.compile("class\\s+(\\w+)\\s*\\{");
    /**
     * Accepts decimal, hex and negative literals, all of which Long.decode reads later.
     */
    static final Pattern INT = Pattern.compile("static\\s+(?:final\\s+)?int\\s+(\\w+)\\s*=\\s*(-?(?:0x)?[0-9a-fA-F]+)\\s*;");
    /**
     * An array body runs to its first "}", so arrays nested in braces are not read.
     */
    static final Pattern ARRAY = Pattern.compile("static\\s+(?:final\\s+)?int\\[\\]\\s+(\\w+)\\s*=\\s*\\{([^}]*)\\}\\s*;");

    /** type/name -> value; "styleable/X" -> "[a, b]" for arrays. */
    static Map<String, String> parseR(Path rJava) throws IOException {
        // Comments are stripped so commented-out fields are not read. The body of class i runs to
        // the next class header, and class 0, the outer R, is skipped. Values are masked to 32
        // bits and kept as unsigned decimal: "0x7f010000" becomes "2130771968" and "-1" becomes
        // "4294967295".
        String src = Files.readString(rJava, StandardCharsets.UTF_8)
                .replaceAll("(?s)/\\*.*?\\*/", "").replaceAll("//[^\\n]*", "");
        Map<String, String> out = new LinkedHashMap<>();
        Matcher cm = CLASS.matcher(src);
        List<Integer> starts = new ArrayList<>();
        List<String> names = new ArrayList<>();
        while (cm.find()) { starts.add(cm.end()); names.add(cm.group(1)); }
        for (int i = 1; i < names.size(); i++) {
            String body = src.substring(starts.get(i), i + 1 < names.size() ? starts.get(i + 1) : src.length());
            Matcher am = ARRAY.matcher(body);
            while (am.find()) {
                List<Long> vals = new ArrayList<>();
                for (String v : am.group(2).split(",")) if (!v.isBlank()) vals.add(Long.decode(v.trim()) & 0xffffffffL);
                out.put(names.get(i) + "/" + am.group(1), vals.toString());
            }
            Matcher im = INT.matcher(body);
            while (im.find()) out.put(names.get(i) + "/" + im.group(1), Long.toString(Long.decode(im.group(2)) & 0xffffffffL));
        }
        return out;
    }

    /**
     * Only entries of the checked-in file are compared; those aapt lacks count as absent without
     * failing, and extra aapt entries are ignored. Any differing value makes the result 1.
     */
    static int check(Path checkedIn, Path aaptR) throws IOException {
        Map<String, String> want = parseR(checkedIn), got = parseR(aaptR);
        int bad = 0, absent = 0;
        for (Map.Entry<String, String> e : want.entrySet()) {
            String g = got.get(e.getKey());
            if (g == null) {
                absent++;
            } else if (!e.getValue().equals(g)) {
                bad++;
                System.err.println("R mismatch " + e.getKey() + ": checked-in " + show(e.getValue()) + ", aapt " + show(g));
            }
        }
        System.out.println("ResPipeline: checked-in R.java: " + want.size() + " entries, " + bad
                + " differ from aapt's, " + absent + " not in res/ yet");
        return bad == 0 ? 0 : 1;
    }

    static String show(String v) {
        // For example, "2130771968" prints as 0x7f010000, while arrays print unchanged.
        return v.startsWith("[") ? v : String.format("0x%08x", Long.parseLong(v));
    }

    static Map<String, Long> readPublicXml(Path f) throws IOException {
        // Keys are "type/name" in file order, and that order decides the attr type id in run; a
        // missing file gives an empty map, and a repeated key keeps its last id.
        Map<String, Long> m = new LinkedHashMap<>();
        if (!Files.exists(f)) return m;
        Matcher pm = Pattern.compile("<public\\s+([^>]*?)/?>").matcher(Files.readString(f));
        while (pm.find()) {
            String a = pm.group(1);
            m.put(attr(a, "type") + "/" + attr(a, "name"), Long.decode(attr(a, "id")));
        }
        return m;
    }

    static String attr(String tag, String name) {
        // The word boundary stops a shorter name from matching the end of a longer one, so "type"
        // does not match inside "subtype="; a missing attribute throws.
        Matcher m = Pattern.compile("\\b" + name + "=\"([^\"]*)\"").matcher(tag);
        if (!m.find()) throw new IllegalArgumentException("no " + name + " in <public " + tag + ">");
        return m.group(1);
    }

    /** type/name (as in R) -> name as written, for every resource that these res folders define. */
    /** type/name (as in R) -> the name as written, for every resource that these res folders define. */
    /** type/name (as in R) -> the name as written, for every resource that these res folders define. */
    static Map<String, String> definedResources(List<Path> resDirs) throws IOException {
        // Collects from three sources: @+id/ in any XML, named elements in values files, and file
        // names in other folders. Keys use the R spelling with '.' turned into '_', and values
        // keep the written name.
        Map<String, String> defined = new HashMap<>();
        Pattern named = Pattern.compile("<(\\w[\\w-]*)\\s+([^>]*?\\bname=\"([^\"]+)\"[^>]*)>");
        Pattern plusId = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)");
        for (Path resDir : resDirs) {
            for (Path f : xmlFiles(resDir)) {
                String text = Files.readString(f, StandardCharsets.UTF_8);
                Matcher ids = plusId.matcher(text);
                while (ids.find()) defined.put("id/" + ids.group(1), ids.group(1));
                if (!isValues(f)) continue;
                Matcher m = named.matcher(text);
                while (m.find()) {
                    String type = switch (m.group(1)) {
                        case "string-array", "integer-array", "array" -> "array";
                        case "enum", "flag" -> "id"; // aapt v1 makes an id of each enum and flag name
                        case "declare-styleable", "public", "macro" -> null;
                        // An item counts only with an explicit type=, so <item type="id"
                        // name="x"/> gives id/x.
                        case "item" -> m.group(2).contains("type=\"") ? attr(m.group(2), "type") : null;
                        default -> m.group(1);
                    };
                    String name = m.group(3);
                    // Names with the android: prefix are never added.
                    if (type != null && !name.startsWith("android:")) defined.put(type + "/" + name.replace('.', '_'), name);
                }
            }
        }
        for (Path resDir : resDirs) {
            try (Stream<Path> s = Files.list(resDir)) {
                for (Path d : s.filter(Files::isDirectory).toList()) {
                    // The type is the folder name before its first qualifier:
                    // drawable-hdpi/ic_play.9.png gives drawable/ic_play, and layout-land/main.xml
                    // gives layout/main.
                    String type = d.getFileName().toString().split("-")[0];
                    if (type.equals("values")) continue;
                    try (Stream<Path> fs = Files.list(d)) {
                        for (Path f : fs.toList()) {
                            String n = f.getFileName().toString().replaceFirst("(\\.9)?\\.[^.]+$", "");
                            defined.put(type + "/" + n, n);
                        }
                    }
                }
            }
        }
        return defined;
    }

    static String publicXmlFromR(Path rJava, Path resDir) throws IOException {
        // Pins only the entries this res folder defines, skipping styleables, in R.java order with
        // written names and 8-digit hex ids.
        Map<String, String> defined = definedResources(List.of(resDir));
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n");
        sb.append("<!-- Pins every resource of res/ to its id in the checked-in R.java"
                + " (generated by build/ResPipeline.java public-xml). -->\n");
        sb.append("<resources>\n");
        for (Map.Entry<String, String> e : parseR(rJava).entrySet()) {
            String[] tn = e.getKey().split("/", 2);
            if (tn[0].equals("styleable") || !defined.containsKey(e.getKey())) continue;
            sb.append(String.format("    <public type=\"%s\" name=\"%s\" id=\"0x%08x\" />%n", tn[0],
                    defined.get(e.getKey()), Long.parseLong(e.getValue())));
        }
        return sb.append("</resources>\n").toString();
    }

    static String manifestPackage(Path m) throws IOException {
        // Takes the first package="..." anywhere in the file; a missing file or attribute gives
        // null.
        if (!Files.exists(m)) return null;
        Matcher pm = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(m));
        return pm.find() ? pm.group(1) : null;
    }

    static List<Path> xmlFiles(Path res) throws IOException {
        // A missing folder gives an empty list; sorting fixes the order of rewrites, macro
        // collection and the keep file.
        if (!Files.isDirectory(res)) return List.of();
        try (Stream<Path> s = Files.walk(res)) {
            return s.filter(p -> p.toString().endsWith(".xml") && Files.isRegularFile(p)).sorted().toList();
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        // Reverse path order lists children before their parents, so each directory is empty when
        // deleted; a missing path is a no-op.
        try (Stream<Path> s = Files.walk(p)) {
            for (Path q : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(q);
        }
    }

    static String shellQuote(String s) {
        // Used only for the printed command: it's becomes 'it'\''s', while plain paths print
        // unquoted.
        return s.matches("[A-Za-z0-9_./:=+,-]+") ? s : "'" + s.replace("'", "'\\''") + "'";
    }

    static void fail(String msg) {
        // Ends the JVM with status 1, so no code after a fail call runs.
        System.err.println("ResPipeline: " + msg);
        System.exit(1);
    }
}
