import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Android resource step of the Maven build. Run in generate-sources by exec-maven-plugin with Java's
 * single-file source launcher: {@code java build/AndroidResources.java --key value ...}.
 *
 * <ol>
 *   <li>Unzips every AAR that Maven resolved (lists written by dependency:build-classpath) into
 *       {@code --work/main/<name>/} (test-only AARs: {@code --work/test/<name>/}).
 *   <li>Extracts each AAR's classes.jar and libs/*.jar into {@code --classes} (test-only AARs:
 *       {@code --test-classes}), so that kotlinc, javac and surefire see them with no classpath
 *       plumbing. When the set of AARs changes, those directories are emptied first.
 *   <li>Rewrites the few aapt2-only spellings in AAR resources that aapt1 rejects (see
 *       {@link #normalizeValues} and {@link #writeDeclaredIds}).
 *   <li>Runs aapt (v1) on the app's res/ plus every AAR's res/ (first -S wins: the app, then the
 *       AARs in Maven's classpath order) against framework-res.apk: R.java for the app package,
 *       R.txt, and the resource APK that Robolectric loads (test_config.properties:
 *       android_resource_apk).
 *   <li>Writes R.java for each AAR package from that AAR's R.txt (only the names it uses) with the
 *       ids of the app's R.txt, as the Android Gradle plugin does.
 * </ol>
 */
public class AndroidResources {

  public static void main(String[] args) throws Exception {
    Map<String, String> o = new LinkedHashMap<>();
    // Options come in pairs; a last option without a value is dropped, and a repeated option keeps
    // its last value.
    for (int i = 0; i + 1 < args.length; i += 2) {
      if (!args[i].startsWith("--")) throw new IllegalArgumentException("bad option " + args[i]);
      o.put(args[i].substring(2), args[i + 1]);
    }
    String aapt = req(o, "aapt");
    Path framework = Paths.get(req(o, "framework"));
    Path manifest = Paths.get(req(o, "manifest"));
    Path appRes = Paths.get(req(o, "res"));
    Path work = Paths.get(req(o, "work"));
    Path rOut = Paths.get(req(o, "r-out"));
    Path apk = Paths.get(req(o, "apk"));

    List<Path> mainAarFiles = readList(Paths.get(req(o, "aars")));
    List<Path> mainAars = unpackAll(mainAarFiles, work.resolve("main"), Paths.get(req(o, "classes")));
    if (o.containsKey("test-aars")) {
      List<Path> testOnly = new ArrayList<>(readList(Paths.get(o.get("test-aars"))));
      // An AAR on both lists is unpacked only under main, so its classes land only in --classes.
      testOnly.removeAll(mainAarFiles);
      unpackAll(testOnly, work.resolve("test"), Paths.get(req(o, "test-classes")));
    }

    String appPackage = packageOf(manifest);
    Path symbols = work.resolve("symbols");
    List<String> cmd = new ArrayList<>(Arrays.asList(aapt, "package", "-f", "-m", "--auto-add-overlay",
        "-M", manifest.toString(), "-I", framework.toString(),
        "-J", rOut.toString(), "--output-text-symbols", symbols.toString(), "-F", apk.toString()));
    Path assets = manifest.resolveSibling("assets");
    if (Files.isDirectory(assets)) cmd.addAll(List.of("-A", assets.toString()));
    if (Files.isDirectory(appRes)) {
      cmd.addAll(List.of("-S", appRes.toString()));
      Path appIds = work.resolve("app-ids/res");
      // The parent is emptied so that ids removed from the app's res/ do not linger from an
      // earlier run.
      deleteTree(appIds.getParent());
      // The ids go in a res dir of their own after the app's; with no ids it is not passed at all.
      if (writeDeclaredIds(appRes, appIds.resolve("values/aapt1-ids.xml")) > 0) {
        cmd.addAll(List.of("-S", appIds.toString()));
      }
    }
    // AARs whose code uses an R class of its own ship a non-empty R.txt (the names it uses).
    Map<String, List<Path>> libraryRTxt = new TreeMap<>();
    for (Path dir : mainAars) {
      Path res = dir.resolve("res");
      // An empty res/ is left off the command line.
      if (Files.isDirectory(res) && !isEmptyDir(res)) cmd.addAll(List.of("-S", res.toString()));
      Path rTxt = dir.resolve("R.txt");
      if (Files.isRegularFile(rTxt) && Files.size(rTxt) > 0) {
        String pkg = packageOf(dir.resolve("AndroidManifest.xml"));
        // The app's own package gets its R from aapt. AARs that share a package pool their R.txt
        // files under one entry.
        if (pkg != null && !pkg.equals(appPackage)) {
          libraryRTxt.computeIfAbsent(pkg, k -> new ArrayList<>()).add(rTxt);
        }
      }
    }

    // Skip aapt when nothing changed since the last run (same command, same app res/manifest/assets).
    String fingerprint = String.join("\n", cmd) + "\n" + newest(appRes) + "\n" + newest(manifest)
        + "\n" + newest(assets) + "\n";
    Path stamp = work.resolve("aapt.stamp");
    // A matching stamp is not enough: a deleted APK or R directory also makes aapt run again.
    if (Files.exists(apk) && Files.isDirectory(rOut) && Files.exists(stamp)
        && Files.readString(stamp).equals(fingerprint)) {
      System.out.println("[android-resources] aapt up to date");
      return;
    }
    // Checked only when aapt will actually run, so an up-to-date build needs no framework file.
    if (!Files.isRegularFile(framework)) {
      fail(framework + " is missing: apt-get install -y aapt android-framework-res");
    }
    // The stamp goes first: if a later step exits through fail, the next build runs aapt again.
    Files.deleteIfExists(stamp);
    // Emptied so that R.java files for packages no longer present do not survive.
    deleteTree(rOut);
    Files.createDirectories(rOut);
    Files.createDirectories(symbols);
    Files.createDirectories(apk.toAbsolutePath().getParent());
    Files.deleteIfExists(apk);
    System.out.println("[android-resources] aapt: " + cmd.stream().filter("-S"::equals).count()
        + " res dirs; R classes for " + appPackage + " + " + libraryRTxt.size() + " AAR packages");
    Process p;
    try {
      p = new ProcessBuilder(cmd).inheritIO().start();
    } catch (IOException e) {
      fail("cannot run '" + aapt + "' (" + e.getMessage() + "): apt-get install -y aapt android-framework-res");
      // Never reached, since fail exits; without it the compiler rejects p as possibly unassigned.
      return;
    }
    int rc = p.waitFor();
    if (rc != 0) fail("aapt failed with exit code " + rc);
    // Reads the R.txt that --output-text-symbols wrote into symbols; it has to follow aapt and the
    // clearing of rOut.
    writeLibraryRClasses(symbols.resolve("R.txt"), libraryRTxt, rOut);
    // Written only after every step succeeded.
    Files.writeString(stamp, fingerprint);
  }

  /** Unzips each AAR into its own directory under {@code into}; extracts its jars into {@code classes}. */
  static List<Path> unpackAll(List<Path> aars, Path into, Path classes) throws IOException {
    // A different AAR set (e.g. after a version change) would leave stale classes behind: start
    // afresh. This runs in generate-sources, before anything is compiled into {@code classes}.
    String list = aars.stream().map(Path::toString).collect(Collectors.joining("\n"));
    // The joined list is compared in order, so the same AARs in a new order also start afresh.
    Path listFile = into.resolve(".aars");
    if (!(Files.exists(listFile) && Files.readString(listFile).equals(list))) {
      deleteTree(classes);
      deleteTree(into);
    }
    Files.createDirectories(into);
    Files.writeString(listFile, list);
    Files.createDirectories(classes);

    List<Path> dirs = new ArrayList<>();
    Set<String> used = new HashSet<>();
    for (Path aar : aars) {
      String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
      String unique = name;
      // Equal file names from different paths get numbered in list order, e.g. two core.aar become
      // core and core-2.
      for (int i = 2; !used.add(unique); i++) unique = name + "-" + i;
      Path dir = into.resolve(unique);
      // Path, size and modification time decide reuse; changing the leading tag forces every AAR
      // to unpack again.
      String marker = "v2 " + aar.toAbsolutePath() + " " + Files.size(aar) + " " + Files.getLastModifiedTime(aar);
      Path markerFile = dir.resolve(".unpacked");
      if (!(Files.exists(markerFile) && Files.readString(markerFile).equals(marker))) {
        deleteTree(dir);
        try (InputStream in = Files.newInputStream(aar)) {
          unzip(in, dir);
        }
        Path res = dir.resolve("res");
        int fixed = normalizeValues(res);
        int ids = Files.isDirectory(res) ? writeDeclaredIds(res, res.resolve("values/aapt1-ids.xml")) : 0;
        if (fixed + ids > 0) {
          System.out.println("[android-resources] " + unique + ": " + fixed + " aapt2-only tags rewritten, "
              + ids + " @+id ids pre-declared for aapt1");
        }
        // The marker is written last, so an interrupted unpack is redone on the next run.
        Files.writeString(markerFile, marker);
      }
      List<Path> jars = new ArrayList<>();
      if (Files.isRegularFile(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
      if (Files.isDirectory(dir.resolve("libs"))) {
        try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
          jars.addAll(s.filter(f -> f.toString().endsWith(".jar")).sorted().collect(Collectors.toList()));
        }
      }
      // This runs on every build, not only after a fresh unpack.
      for (Path jar : jars) {
        try (InputStream in = Files.newInputStream(jar)) {
          unzip(in, classes);
        }
      }
      dirs.add(dir);
    }
    return dirs;
  }

  private static final Pattern ID_TAG = Pattern.compile("<id(\\s[^>]*?)(/>|>\\s*</id>)");
  private static final Pattern ATTR_TAG = Pattern.compile("<attr\\s[^>]*>");
  private static final Pattern FORMAT = Pattern.compile("\\sformat=\"[^\"]*\"");

  /**
   * AAR resources are written for aapt2. Rewrites, in res/values*&#47;*.xml, the aapt2-only
   * spellings that aapt1 rejects into their aapt1 equivalents:
   * <ul>
   *   <li>{@code <id name="x"/>} ("Found tag id where item is expected"; lifecycle 2.3, savedstate
   *       1.1) becomes {@code <item type="id" name="x"/>};
   *   <li>{@code <attr name="android:x" format="..."/>} inside a declare-styleable ("Attribute
   *       "android:x" has already been defined"; constraintlayout 2.x) loses its format: the
   *       framework attribute already has one.
   * </ul>
   */
  static int normalizeValues(Path res) throws IOException {
    if (!Files.isDirectory(res)) return 0;
    List<Path> files;
    try (Stream<Path> s = Files.walk(res)) {
      files = s.filter(f -> f.getParent().getFileName().toString().startsWith("values")
          && f.toString().endsWith(".xml")).collect(Collectors.toList());
    }
    int count = 0;
    for (Path f : files) {
      String text = Files.readString(f, StandardCharsets.UTF_8);
      int n = 0;
      StringBuilder out = new StringBuilder();
      Matcher m = ID_TAG.matcher(text);
      // Matches both <id name="x"/> and <id name="x"></id>, keeping the attributes; an <id> with
      // text inside is left as is.
      while (m.find()) {
        m.appendReplacement(out, Matcher.quoteReplacement("<item type=\"id\"" + m.group(1) + "/>"));
        n++;
      }
      m.appendTail(out);
      String step1 = out.toString();
      out = new StringBuilder();
      // The second pass runs on the output of the first.
      m = ATTR_TAG.matcher(step1);
      while (m.find()) {
        String tag = m.group();
        // Any <attr> tag with an android: name and a format matches, wherever it sits in the file.
        if (tag.contains("name=\"android:") && FORMAT.matcher(tag).find()) {
          tag = FORMAT.matcher(tag).replaceAll("");
          n++;
        }
        m.appendReplacement(out, Matcher.quoteReplacement(tag));
      }
      m.appendTail(out);
      // Files with nothing rewritten are not written, so their modification time stays.
      if (n > 0) {
        Files.writeString(f, out.toString(), StandardCharsets.UTF_8);
        count += n;
      }
    }
    return count;
  }

  private static final Pattern PLUS_ID = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)");
  private static final Pattern ITEM_ID = Pattern.compile(
      "<item\\s[^>]*type=\"id\"[^>]*name=\"([^\"]+)\"|<item\\s[^>]*name=\"([^\"]+)\"[^>]*type=\"id\"");

  /**
   * aapt1 rejects a forward reference {@code @id/x} to an id that is declared with {@code @+id/x}
   * further down the file ("No resource found that matches the given name"; aapt2 accepts it, and
   * material 1.4.0's layouts do it). Declares every {@code @+id} of {@code res} as
   * {@code <item type="id"/>} in {@code out}, except ids already declared so. Returns their number.
   */
  static int writeDeclaredIds(Path res, Path out) throws IOException {
    if (!Files.isDirectory(res)) return 0;
    Set<String> ids = new TreeSet<>();
    Set<String> declared = new HashSet<>();
    List<Path> files;
    try (Stream<Path> s = Files.walk(res)) {
      files = s.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList());
    }
    for (Path f : files) {
      String text = Files.readString(f, StandardCharsets.UTF_8);
      Matcher m = PLUS_ID.matcher(text);
      while (m.find()) ids.add(m.group(1));
      // Only values directories count as declarations; ITEM_ID accepts type and name in either
      // order.
      if (f.getParent().getFileName().toString().startsWith("values")) {
        m = ITEM_ID.matcher(text);
        while (m.find()) declared.add(m.group(1) != null ? m.group(1) : m.group(2));
      }
    }
    // E.g. @+id/a and @+id/b in layouts with b already an <item type="id"> gives a file declaring
    // only a.
    ids.removeAll(declared);
    // No file is written, so the caller passes no extra -S.
    if (ids.isEmpty()) return 0;
    StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
    for (String id : ids) xml.append("    <item type=\"id\" name=\"").append(id).append("\"/>\n");
    xml.append("</resources>\n");
    Files.createDirectories(out.getParent());
    Files.writeString(out, xml.toString(), StandardCharsets.UTF_8);
    return ids.size();
  }

  /**
   * Writes R.java for each AAR package with just the fields its R.txt names, with the ids of the
   * app's final R.txt (aapt's --extra-packages would instead copy every resource into every
   * package's R: 28 x 2 MB of source here, and 7 s more of javac).
   */
  static void writeLibraryRClasses(Path appRTxt, Map<String, List<Path>> libraries, Path rOut)
      throws IOException {
    // Lines look like "int id name 0x..." or "int[] styleable name { ... }"; the limit of 4 keeps
    // an array value whole.
    Map<String, String[]> app = new HashMap<>();   // "type/name" -> {int|int[], value}
    for (String line : Files.readAllLines(appRTxt)) {
      String[] p = line.split(" ", 4);
      if (p.length == 4) app.put(p[1] + "/" + p[2], new String[] {p[0], p[3]});
    }
    Set<String> missing = new TreeSet<>();
    for (Map.Entry<String, List<Path>> lib : libraries.entrySet()) {
      Map<String, Set<String>> byType = new TreeMap<>();
      for (Path rTxt : lib.getValue()) {
        for (String line : Files.readAllLines(rTxt)) {
          String[] p = line.split(" ", 4);
          if (p.length < 3) continue;
          // Only type and name are taken from the library's line; the value always comes from the
          // app's R.txt.
          if (app.containsKey(p[1] + "/" + p[2])) {
            byType.computeIfAbsent(p[1], k -> new TreeSet<>()).add(p[2]);
          } else {
            missing.add(p[1] + "/" + p[2]);
          }
        }
      }
      StringBuilder java = new StringBuilder("/* Generated by build/AndroidResources.java from R.txt. */\n");
      // Inner classes and fields come out sorted by their TreeMap and TreeSet; when no name
      // matched, an R with no inner classes is still written.
      java.append("package ").append(lib.getKey()).append(";\n\npublic final class R {\n  private R() {}\n");
      for (Map.Entry<String, Set<String>> type : byType.entrySet()) {
        java.append("\n  public static final class ").append(type.getKey()).append(" {\n")
            .append("    private ").append(type.getKey()).append("() {}\n");
        for (String name : type.getValue()) {
          // Never null: only names found in app were added.
          String[] kv = app.get(type.getKey() + "/" + name);
          java.append("    public static final ").append(kv[0]).append(' ').append(name)
              .append(" = ").append(kv[1]).append(";\n");
        }
        java.append("  }\n");
      }
      java.append("}\n");
      // E.g. package a.b.c is written to rOut/a/b/c/R.java.
      Path file = rOut.resolve(lib.getKey().replace('.', '/')).resolve("R.java");
      Files.createDirectories(file.getParent());
      Files.writeString(file, java.toString(), StandardCharsets.UTF_8);
    }
    if (!missing.isEmpty()) {
      // An AAR's R.txt names the resources of the versions it was built against; names that the
      // resolved versions lack get no field (a problem only if the AAR's code really uses one).
      System.out.println("[android-resources] note: " + missing.size() + " names in AAR R.txt files are not in"
          + " the merged resources and get no R field, e.g. "
          + missing.stream().limit(4).collect(Collectors.toList()));
    }
  }

  static void unzip(InputStream in, Path dest) throws IOException {
    Path root = dest.toAbsolutePath().normalize();
    try (ZipInputStream zip = new ZipInputStream(in)) {
      for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
        // An entry whose path leaves dest, e.g. ../x, aborts with an IOException.
        Path target = root.resolve(e.getName()).normalize();
        if (!target.startsWith(root)) throw new IOException("bad zip entry " + e.getName());
        if (e.isDirectory()) {
          Files.createDirectories(target);
        } else {
          // Parents are created because a zip need not list directory entries.
          Files.createDirectories(target.getParent());
          Files.copy(zip, target, StandardCopyOption.REPLACE_EXISTING);
        }
      }
    }
  }

  static List<Path> readList(Path file) throws IOException {
    if (!Files.exists(file)) return List.of();
    String text = Files.readString(file, StandardCharsets.UTF_8).trim();
    if (text.isEmpty()) return List.of();
    // The file is a classpath joined with the platform separator; jars and other non-.aar entries
    // are dropped. A missing or empty file gives an empty list.
    return Arrays.stream(text.split(File.pathSeparator)).map(String::trim)
        .filter(s -> s.endsWith(".aar")).map(Paths::get).collect(Collectors.toList());
  }

  static String packageOf(Path manifest) throws Exception {
    if (!Files.isRegularFile(manifest)) return null;
    String pkg = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(manifest.toFile())
        .getDocumentElement().getAttribute("package");
    // The DOM returns "" for a missing attribute, so a manifest without a package gives null.
    return pkg.isEmpty() ? null : pkg;
  }

  static boolean isEmptyDir(Path dir) throws IOException {
    try (Stream<Path> s = Files.list(dir)) {
      return s.findAny().isEmpty();
    }
  }

  /** File count and newest modification time under {@code p}: a cheap change detector. */
  static String newest(Path p) throws IOException {
    if (!Files.exists(p)) return "-";
    try (Stream<Path> s = Files.walk(p)) {
      long[] acc = new long[2];
      // Files.walk includes p itself, so a directory with two files counts 3. A deletion changes
      // the count even when no time rises.
      s.forEach(f -> {
        acc[0]++;
        try {
          acc[1] = Math.max(acc[1], Files.getLastModifiedTime(f).toMillis());
        } catch (IOException e) {
          // forEach cannot throw a checked exception, so it is wrapped.
          throw new RuntimeException(e);
        }
      });
      return acc[0] + "@" + acc[1];
    }
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      // Deepest paths first, so each directory is empty when it is deleted.
      for (Path f : s.sorted((a, b) -> b.getNameCount() - a.getNameCount()).collect(Collectors.toList())) {
        Files.delete(f);
      }
    }
  }

  static String req(Map<String, String> o, String key) {
    String v = o.get(key);
    if (v == null) throw new IllegalArgumentException("missing --" + key);
    return v;
  }

  static void fail(String message) {
    System.err.println("[android-resources] ERROR: " + message);
    // Exits with status 1; no caller continues past it.
    System.exit(1);
  }
}
