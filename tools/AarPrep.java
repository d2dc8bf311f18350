// Build helper run by exec-maven-plugin as `java tools/AarPrep.java key=value...` (JDK 11+ single-file launch).
// Does, for plain Maven, what the Android Gradle Plugin does before javac/kotlinc:
//  1. unzips every AAR of the main/test dependency lists into target/aars/<file-name>/
//  2. rewrites the unpacked AARs' res for Debian's aapt2 2.19 + API-29 framework: expands <macro>s (material 1.9.0),
//     turns styleable <attr name="android:X"/> with X unknown to the framework into a local attr android_X (core 1.12.0: lStar);
//     aapt2 compile: each main AAR's res/ and the app's res/ into target/aapt2/*.zip; drops the
//     -vNN (NN > maxApi) entries, whose android: attrs the API-29 framework-res.apk lacks
//  3. aapt2 link: libraries as overlays (Maven order reversed), the app last; ids pinned by a
//     --stable-ids file generated from the committed R.java; R.java for every library package
//  4. checks every committed id against aapt2's app R.java, then moves that file out of gen/
//  5. extracts classes.jar (and libs/*.jar) of main AARs into target/classes, of test-only AARs
//     into target/test-classes
import java.io.*;
import java.net.URI;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AarPrep {
  static Map<String, String> opt = new HashMap<>();

  public static void main(String[] a) throws Exception {
    // Each argument is key=value split at the first '=', so a value may itself hold '=' (a=b=c
    // gives key a, value b=c).
    for (String s : a) { int i = s.indexOf('='); opt.put(s.substring(0, i), s.substring(i + 1)); }
    // Only aapt2 and maxApi have defaults; every other option read below must be given.
    Path target = Paths.get(opt.get("target")), aarsDir = target.resolve("aars"), work = target.resolve("aapt2");
    String aapt2 = opt.getOrDefault("aapt2", "aapt2");
    int maxApi = Integer.parseInt(opt.getOrDefault("maxApi", "29"));
    List<Path> mainAars = readList(opt.get("mainList")), testAars = readList(opt.get("testList"));
    // An AAR on both lists, matched by file name, counts as main only, so its classes land only in
    // the main classes folder.
    testAars.removeIf(p -> mainAars.stream().anyMatch(m -> m.getFileName().equals(p.getFileName())));
    deleteTree(work); Files.createDirectories(work);
    Path gen = Paths.get(opt.get("gen")), apk = Paths.get(opt.get("apk")), ids = work.resolve("stable-ids.txt");
    deleteTree(gen); Files.createDirectories(gen); Files.createDirectories(apk.getParent());

    // The stable-ids file named here is written further down, before run is called.
    List<String> link = new ArrayList<>(List.of(aapt2, "link", "-I", opt.get("framework"), "--manifest", opt.get("manifest"),
        "--auto-add-overlay", "--non-final-ids", "--java", gen.toString(), "--stable-ids", ids.toString(), "-o", apk.toString()));
    if (Files.isDirectory(Paths.get(opt.get("assets")))) link.addAll(List.of("-A", opt.get("assets")));
    Set<String> pkgs = new LinkedHashSet<>();
    Map<String, String> dotted = new HashMap<>(); // "style/Theme_Spike" (R field) -> "style/Theme.Spike" (resource)
    List<Path> libs = new ArrayList<>(mainAars);
    Collections.reverse(libs); // precedence = Maven list order (first wins, as aapt v1's -S); -R: the last one wins
    List<Path> resDirs = new ArrayList<>();
    // unpacked extracts an AAR the first time it is asked for it, so this loop also unzips every
    // main AAR.
    for (Path aar : libs) if (Files.isDirectory(unpacked(aarsDir, aar).resolve("res"))) resDirs.add(unpacked(aarsDir, aar).resolve("res"));
    // Both rewrites edit the unpacked XML in place and must come before compile, which reads those
    // files. unpacked reuses existing folders, so the edits persist, and a second run must find
    // nothing left to change.
    expandMacros(resDirs);
    renameMissingAndroidAttrs(resDirs, frameworkAttrs(aapt2, Paths.get(opt.get("framework")), apk.getParent().resolve("framework-attrs.txt")));
    for (Path aar : libs) {
      Path dir = unpacked(aarsDir, aar);
      // Every library package except the app's goes into --extra-packages, so aapt2 writes an
      // R.java for each.
      pkgs.add(manifestPackage(dir.resolve("AndroidManifest.xml")));
      if (Files.isDirectory(dir.resolve("res"))) link.addAll(List.of("-R", compile(aapt2, dir.resolve("res"), work.resolve(dir.getFileName() + ".zip"), maxApi, dotted)));
    }
    for (Path aar : testAars) unpacked(aarsDir, aar);
    // The app's res is the last overlay, so it overrides any library resource of the same name.
    link.addAll(List.of("-R", compile(aapt2, Paths.get(opt.get("res")), work.resolve("app.zip"), maxApi, dotted)));
    String appPkg = manifestPackage(Paths.get(opt.get("manifest")));
    // Removed because --java already writes the app's R.java for the manifest package.
    pkgs.remove(appPkg);
    link.addAll(List.of("--extra-packages", String.join(":", pkgs)));

    Map<String, Long> ours = parseR(Paths.get(opt.get("committedR")));
    // Each line reads package:type/name = 0xid. dotted turns an R field back into its resource
    // name, e.g. committed style/Theme_Spike 0x7f0f0001 becomes <app package>:style/Theme.Spike =
    // 0x7f0f0001.
    Files.write(ids, ours.entrySet().stream()
        .map(e -> appPkg + ":" + dotted.getOrDefault(e.getKey(), e.getKey()) + " = 0x" + Long.toHexString(e.getValue())).collect(Collectors.toList()));
    // The command is saved to link-command.txt before aapt2 runs, so it is kept even when the link
    // fails.
    run(link, work.resolve("link-command.txt"));

    Path genAppR = gen.resolve(appPkg.replace('.', '/')).resolve("R.java");
    Map<String, Long> aaptIds = parseR(genAppR);
    // a committed id whose resource is not shipped stays unused; a shipped one must keep its committed id
    List<String> bad = ours.entrySet().stream().filter(e -> aaptIds.containsKey(e.getKey()) && !e.getValue().equals(aaptIds.get(e.getKey())))
        .map(e -> e.getKey() + " committed=0x" + Long.toHexString(e.getValue()) + " aapt2=0x" + Long.toHexString(aaptIds.get(e.getKey())))
        .collect(Collectors.toList());
    Map<Long, Set<String>> types = new TreeMap<>(); // this aapt2 lets a pinned id give two types one type id
    // An id's top 16 bits are its package and type bytes, e.g. 0x7f0b0003 >> 16 = 0x7f0b; each
    // such key gathers the type names before '/'.
    aaptIds.forEach((k, v) -> types.computeIfAbsent(v >> 16, x -> new TreeSet<>()).add(k.substring(0, k.indexOf('/'))));
    types.forEach((t, n) -> { if (n.size() > 1) bad.add("types " + n + " share type id 0x" + Long.toHexString(t)); });
    // All mismatches and shared type ids are reported together, and nothing is moved or extracted
    // after a failure.
    if (!bad.isEmpty()) throw new RuntimeException("committed R.java disagrees with aapt2:\n  " + String.join("\n  ", bad));
    // With the generated app R.java out of gen, only the committed R.java declares that class; the
    // generated copy is kept in work.
    Files.move(genAppR, work.resolve("aapt2-app-R.java"), StandardCopyOption.REPLACE_EXISTING);
    System.out.println("[AarPrep] " + mainAars.size() + " main AARs, " + testAars.size() + " test-only AARs; " + ours.keySet().stream().filter(aaptIds::containsKey).count() + " shipped R ids match the committed R.java");

    for (Path aar : mainAars) extractClasses(unpacked(aarsDir, aar), Paths.get(opt.get("classes")));
    for (Path aar : testAars) extractClasses(unpacked(aarsDir, aar), Paths.get(opt.get("testClasses")));
  }

  static Path unpacked(Path aarsDir, Path aar) throws IOException {
    // The folder is the AAR's file name without .aar, e.g. core-1.12.0.aar -> aars/core-1.12.0; an
    // existing folder is reused as is.
    Path dir = aarsDir.resolve(aar.getFileName().toString().replaceFirst("\\.aar$", ""));
    if (!Files.isDirectory(dir)) unzip(aar, dir, n -> true);
    return dir;
  }

  /** aapt2 compile --dir res -o out, minus the entries of dirs qualified -vNN with NN > maxApi. */
  static final Pattern API = Pattern.compile("^[^_]*-v(\\d+)_");
  static String compile(String aapt2, Path res, Path out, int maxApi, Map<String, String> dotted) throws Exception {
    run(List.of(aapt2, "compile", "--dir", res.toString(), "-o", out.toString()), null);
    // The zip is opened as a file system so entries can be deleted in place; closing it writes the
    // zip back.
    try (FileSystem fs = FileSystems.newFileSystem(URI.create("jar:" + out.toUri()), Map.of()); Stream<Path> s = Files.list(fs.getPath("/"))) {
      for (Path p : s.collect(Collectors.toList())) {
        Matcher m = API.matcher(p.getFileName().toString());
        // Only a version above maxApi is dropped: with maxApi 29, -v29 stays and -v30 goes.
        if (m.find() && Integer.parseInt(m.group(1)) > maxApi) { Files.delete(p); System.out.println("[AarPrep] dropped " + res + " " + p.getFileName()); }
      }
    }
    try (Stream<Path> s = Files.walk(res)) { // e.g. style/Theme.Spike, which R.java spells Theme_Spike
      for (Path f : s.filter(f -> Files.isRegularFile(f) && f.getParent().getFileName().toString().startsWith("values")).collect(Collectors.toList())) {
        Matcher m = Pattern.compile("<([\\w-]+)[^>]*\\sname=\"([^\":]*\\.[^\"]*)\"").matcher(Files.readString(f));
        // A named element whose name has a dot and no colon is recorded, and -array tags count as
        // array. <style name="Theme.Spike"> gives style/Theme_Spike -> style/Theme.Spike. Library
        // folders feed the same map.
        while (m.find()) { String t = m.group(1).replaceFirst(".*-array$", "array") + "/"; dotted.put(t + m.group(2).replace('.', '_'), t + m.group(2)); }
      }
    }
    return out.toString();
  }

  /** Debian's aapt2 (2.19) predates <macro> (material 1.9.0 has 341, all "?attr/x"): put each macro's text in place
   *  of every "@macro/name" and delete the <macro> lines, in the unpacked AARs (idempotent). */
  static final Pattern MACRO = Pattern.compile("[ \t]*<macro name=\"([^\"]+)\">([^<]*)</macro>\r?\n?");
  static void expandMacros(List<Path> resDirs) throws IOException {
    Map<String, String> macros = new HashMap<>();
    List<Path> files = new ArrayList<>();
    for (Path res : resDirs) try (Stream<Path> s = Files.walk(res)) { s.filter(f -> f.toString().endsWith(".xml")).forEach(files::add); }
    // All macros of all folders are gathered before any file changes, so a reference may use
    // another AAR's macro; a repeated name keeps the last definition read.
    for (Path f : files) { String t = Files.readString(f); if (t.contains("<macro ")) for (Matcher m = MACRO.matcher(t); m.find(); ) macros.put(m.group(1), m.group(2).trim()); }
    // After one run the <macro> lines are gone, so later runs stop here and leave the files alone.
    if (macros.isEmpty()) return;
    Pattern ref = Pattern.compile("@macro/([\\w.]+)");
    int refs = 0;
    for (Path f : files) {
      String t = Files.readString(f);
      if (!t.contains("macro")) continue;
      StringBuilder b = new StringBuilder();
      // Definitions are cut first, then each @macro/name is replaced; a name with no definition
      // aborts with IOException.
      Matcher m = ref.matcher(MACRO.matcher(t).replaceAll(""));
      while (m.find()) {
        String v = macros.get(m.group(1));
        if (v == null) throw new IOException("unknown macro " + m.group() + " in " + f);
        // quoteReplacement keeps a '$' or '\' in macro text from being read as a group reference.
        m.appendReplacement(b, Matcher.quoteReplacement(v)); refs++;
      }
      m.appendTail(b);
      Files.writeString(f, b.toString());
    }
    System.out.println("[AarPrep] expanded " + macros.size() + " <macro>s at " + refs + " references");
  }

  /** The android:attr names that the framework-res.apk linked against defines (cached beside the apk). */
  static Set<String> frameworkAttrs(String aapt2, Path framework, Path cache) throws Exception {
    // The dump is redone when the cache is missing or older than the framework apk.
    if (!Files.exists(cache) || Files.getLastModifiedTime(cache).compareTo(Files.getLastModifiedTime(framework)) < 0) {
      Process p = new ProcessBuilder(aapt2, "dump", "resources", framework.toString()).redirectErrorStream(true).start();
      Set<String> names = new TreeSet<>();
      Matcher m = Pattern.compile("resource 0x0101[0-9a-f]{4} attr/(\\w+)").matcher(new String(p.getInputStream().readAllBytes()));
      while (m.find()) names.add(m.group(1));
      // A failed or empty dump throws before the cache is written, so it is never cached.
      if (p.waitFor() != 0 || names.isEmpty()) throw new IOException("aapt2 dump resources " + framework + " failed");
      Files.write(cache, names);
    }
    return new HashSet<>(Files.readAllLines(cache));
  }

  /** A <declare-styleable> child <attr name="android:X"/> whose X the framework lacks (core 1.12.0: android:lStar, API 31)
   *  becomes <attr name="android_X" format="(any but enum/flags)"/>: a new, never-set attr of the app package whose styleable index field has the same
   *  name (R.styleable.ColorStateListItem_android_lStar), which the library's classes read. Dropping the line instead
   *  links too, but ColorStateListInflaterCompat then dies with NoSuchFieldError. In unpacked AARs' values*.xml. */
  static final String ANY_FORMAT = "reference|string|integer|boolean|color|float|dimension|fraction"; // a format defines it
  /**
   * Matches only a self-closing <attr name="android:X"/> with no other attributes, wherever it
   * sits in the file; an attr that already carries a format is left alone.
   */
  static final Pattern STYLEABLE_ANDROID_ATTR = Pattern.compile("<attr name=\"android:(\\w+)\"\\s*/>");
  static void renameMissingAndroidAttrs(List<Path> resDirs, Set<String> fw) throws IOException {
    for (Path res : resDirs) try (Stream<Path> s = Files.walk(res)) {
      for (Path f : s.filter(f -> f.getParent().getFileName().toString().startsWith("values") && f.toString().endsWith(".xml")).collect(Collectors.toList())) {
        String t = Files.readString(f);
        if (!t.contains("<attr name=\"android:")) continue;
        StringBuilder b = new StringBuilder();
        Matcher m = STYLEABLE_ANDROID_ATTR.matcher(t);
        boolean changed = false;
        while (m.find()) {
          // A known attr is skipped; the next appendReplacement copies all text since the last
          // replaced match, so the skipped one survives unchanged.
          if (fw.contains(m.group(1))) continue;
          m.appendReplacement(b, "<attr name=\"android_" + m.group(1) + "\" format=\"" + ANY_FORMAT + "\"/>"); changed = true;
          System.out.println("[AarPrep] " + f + ": <attr name=\"android:" + m.group(1) + "\"/> -> android_" + m.group(1));
        }
        // Written only when something was renamed; the android_X form no longer matches, so a
        // second run changes nothing.
        if (changed) { m.appendTail(b); Files.writeString(f, b.toString()); }
      }
    }
  }

  static void run(List<String> cmd, Path log) throws Exception {
    if (log != null) Files.writeString(log, String.join(" ", cmd) + "\n");
    Process p = new ProcessBuilder(cmd).inheritIO().start();
    if (p.waitFor() != 0) throw new RuntimeException("failed: " + String.join(" ", cmd));
  }

  static List<Path> readList(String f) throws IOException {
    String s = Files.readString(Paths.get(f)).trim();
    // A blank list file gives an empty list rather than one empty path; entries split on the
    // platform path separator, ':' on Linux.
    return s.isEmpty() ? new ArrayList<>() : Arrays.stream(s.split(File.pathSeparator)).map(Paths::get).collect(Collectors.toList());
  }

  static String manifestPackage(Path manifest) throws IOException {
    Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(manifest));
    if (!m.find()) throw new IOException("no package in " + manifest);
    return m.group(1);
  }

  static final Pattern FIELD = Pattern.compile("public static (?:final )?int (\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|\\d+)\\s*;");
  static final Pattern CLASS = Pattern.compile("public static (?:final )?class (\\w+)");
  /** "type/field" -> id, styleable left out. */
  static Map<String, Long> parseR(Path f) throws IOException {
    Map<String, Long> m = new TreeMap<>();
    String type = null;
    for (String line : Files.readAllLines(f)) {
      Matcher c = CLASS.matcher(line), fm = FIELD.matcher(line);
      // Each field belongs to the last class line seen; styleable fields hold attribute indexes,
      // not resource ids, so they are skipped.
      if (c.find()) type = c.group(1);
      else if (fm.find() && type != null && !type.equals("styleable"))
        m.put(type + "/" + fm.group(1), Long.decode(fm.group(2)));
    }
    return m;
  }

  static void extractClasses(Path aarDir, Path dest) throws IOException {
    List<Path> jars = new ArrayList<>();
    if (Files.exists(aarDir.resolve("classes.jar"))) jars.add(aarDir.resolve("classes.jar"));
    if (Files.isDirectory(aarDir.resolve("libs"))) try (Stream<Path> s = Files.list(aarDir.resolve("libs"))) { s.filter(x -> x.toString().endsWith(".jar")).forEach(jars::add); }
    for (Path j : jars) unzip(j, dest, n -> !n.equals("META-INF/MANIFEST.MF") && !n.endsWith("module-info.class"));
  }

  interface Filter { boolean ok(String n); }
  static void unzip(Path zip, Path dest, Filter f) throws IOException {
    try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        if (e.isDirectory() || !f.ok(e.getName())) continue;
        Path o = dest.resolve(e.getName()).normalize();
        // An entry whose normalized path leaves dest, such as ../x, throws instead of being
        // written.
        if (!o.startsWith(dest)) throw new IOException("bad entry " + e.getName());
        Files.createDirectories(o.getParent());
        Files.copy(in, o, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    // Reverse order puts children before their folder, so each directory is empty when it is
    // deleted.
    try (Stream<Path> s = Files.walk(p)) { for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x); }
  }
}
