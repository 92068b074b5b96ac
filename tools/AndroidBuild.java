// Build helper run by exec-maven-plugin as a single-file Java program: `java tools/AndroidBuild.java MODE --k=v ...`.
// Replaces what AGP does for AARs on a plain-Maven / Robolectric build:
//   main: unpack every AAR, unzip classes.jar (+ libs/*.jar) into target/classes, run aapt v1 over the app res + all
//         AAR res (R.java for the app package and every library package, resources .ap_), write
//         com/android/tools/test_config.properties for Robolectric.
//   test: unzip classes.jar of test-only AARs (e.g. androidx.test:monitor) into target/test-classes.
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AndroidBuild {
  static Map<String, String> opt = new HashMap<>();
  static final String UNPACK_VERSION = "3"; // bump when the unpack/normalize logic changes

  public static void main(String[] args) throws Exception {
    String mode = args[0];
    for (int i = 1; i < args.length; i++) {
      String a = args[i];
      int eq = a.indexOf('=');
      opt.put(a.substring(2, eq), a.substring(eq + 1));
    }
    Path work = Paths.get(opt.get("work"));
    Path classes = Paths.get(opt.get("classes"));
    List<Path> aars = readList(opt.get("aars"));
    if (opt.containsKey("exclude")) aars.removeAll(readList(opt.get("exclude")));

    // 1. unpack AARs (once per AAR file version) and put their classes on the class path
    List<Path> dirs = new ArrayList<>();
    Set<String> names = new HashSet<>();
    for (Path aar : aars) {
      String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
      while (!names.add(name)) name = name + "_";
      Path dir = work.resolve("aars").resolve(name);
      unpackIfStale(aar, dir);
      dirs.add(dir);
      Path stamp = classes.resolve("META-INF/aar-stamps/" + name);
      if (!Files.exists(stamp) || Files.getLastModifiedTime(stamp).compareTo(Files.getLastModifiedTime(aar)) < 0) {
        List<Path> jars = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
        Path libs = dir.resolve("libs");
        if (Files.isDirectory(libs)) try (Stream<Path> s = Files.list(libs)) {
          s.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(jars::add);
        }
        for (Path jar : jars) unzip(jar, classes, true);
        Files.createDirectories(stamp.getParent());
        Files.write(stamp, new byte[0]);
      }
    }
    if (!mode.equals("main")) return;
    if (opt.containsKey("sources")) mirrorSources();

    // 2. aapt: app res first (highest priority), then library res in Maven resolution order
    Path manifest = Paths.get(opt.get("manifest"));
    Path res = Paths.get(opt.get("res"));
    Path assets = Paths.get(opt.get("assets"));
    Path gen = Paths.get(opt.get("gen"));
    Path apk = work.resolve("resources.ap_");
    Path rtxtDir = work.resolve("symbols");
    String appPackage = opt.get("package");

    List<String> cmd = new ArrayList<>(List.of(opt.get("aapt"), "package", "-f", "-m", "--auto-add-overlay",
        "-M", manifest.toString(), "-I", opt.get("framework"),
        "-J", gen.toString(), "-F", apk.toString(), "--output-text-symbols", rtxtDir.toString()));
    if (opt.containsKey("extra-packages")) { cmd.add("--extra-packages"); cmd.add(opt.get("extra-packages")); }
    if (Files.isDirectory(res)) { cmd.add("-S"); cmd.add(res.toString()); }
    Map<String, Path> libraryRTxt = new LinkedHashMap<>(); // library package -> its R.txt
    List<Path> inputs = new ArrayList<>(List.of(manifest));
    inputs.addAll(aars);
    for (Path dir : dirs) {
      Path libRes = dir.resolve("res");
      if (Files.isDirectory(libRes)) { cmd.add("-S"); cmd.add(libRes.toString()); }
      // every library that has an R class (non-empty R.txt) gets its own R.java with the final IDs
      Path rtxt = dir.resolve("R.txt");
      if (Files.exists(rtxt) && Files.size(rtxt) > 0) {
        String pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
        if (pkg != null && !pkg.equals(appPackage) && !hasOwnR(pkg)) libraryRTxt.putIfAbsent(pkg, rtxt);
      }
    }
    // aapt v1 rejects a forward reference "@id/x" that comes before "@+id/x" (material 1.4 layouts; common in
    // ConstraintLayout files): declare every "@+id/" of every res dir in one generated values file, as the last overlay
    Path idsRes = work.resolve("generated-res");
    writeIds(cmd, idsRes);
    cmd.add("-S"); cmd.add(idsRes.toString());
    if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
    inputs.add(res);
    inputs.add(assets);

    Path cmdFile = work.resolve("aapt-command.txt");
    String cmdText = String.join("\n", cmd);
    if (newest(inputs) > (Files.exists(apk) ? Files.getLastModifiedTime(apk).toMillis() : -1)
        || !Files.isDirectory(gen) || !Files.exists(cmdFile) || !Files.readString(cmdFile).equals(cmdText)) {
      deleteTree(gen);
      Files.createDirectories(gen);
      Files.createDirectories(rtxtDir);
      Files.deleteIfExists(apk);
      Process p = new ProcessBuilder(cmd).inheritIO().start();
      int rc = p.waitFor();
      if (rc != 0) {
        System.err.println("aapt failed (" + rc + "): " + String.join(" ", cmd));
        System.exit(rc);
      }
      // R for every library package (what --extra-packages would do, but only with the library's own symbols as
      // listed in its R.txt, like AGP): ~25x less generated code than --extra-packages
      writeLibraryRClasses(rtxtDir.resolve("R.txt"), libraryRTxt, gen);
      Files.writeString(cmdFile, cmdText);
    }

    // 3. Robolectric's build-system API (read by org.robolectric.internal.DefaultManifestFactory)
    Path cfg = Paths.get(opt.get("test-config"));
    Files.createDirectories(cfg.getParent());
    Properties props = new Properties();
    props.setProperty("android_merged_manifest", manifest.toAbsolutePath().toString());
    props.setProperty("android_resource_apk", apk.toAbsolutePath().toString());
    props.setProperty("android_merged_assets", assets.toAbsolutePath().toString());
    props.setProperty("android_custom_package", appPackage);
    StringWriter sw = new StringWriter();
    props.store(sw, null);
    String text = sw.toString().replaceFirst("^#.*\\R", ""); // drop the date line: stable file
    if (!Files.exists(cfg) || !Files.readString(cfg).equals(text)) Files.writeString(cfg, text);
  }

  /**
   * Mirrors the source roots (--sources, comma-separated) into --src-out as symbolic links, leaving out every file
   * named in --exclude-list (one path per line, relative to its source root; '#' starts a comment). Both kotlinc and
   * javac compile the mirror, so both honour the one list.
   */
  static void mirrorSources() throws IOException {
    Path out = Paths.get(opt.get("src-out"));
    Set<String> excluded = new HashSet<>();
    Path list = Paths.get(opt.get("exclude-list"));
    if (Files.exists(list)) for (String line : Files.readAllLines(list)) {
      String l = line.replaceFirst("#.*", "").trim();
      if (!l.isEmpty()) excluded.add(l);
    }
    deleteTree(out);
    for (String root : opt.get("sources").split(",")) {
      Path r = Paths.get(root);
      if (!Files.isDirectory(r)) continue;
      try (Stream<Path> s = Files.walk(r)) {
        for (Path f : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
          String rel = r.relativize(f).toString();
          if (excluded.contains(rel) || !(rel.endsWith(".java") || rel.endsWith(".kt"))) continue;
          Path link = out.resolve(rel);
          Files.createDirectories(link.getParent());
          Files.createSymbolicLink(link, f.toAbsolutePath());
        }
      }
    }
  }

  /** A library R that the sources already hold (androidx/cardview/R.java) keeps its own ids: none is generated. */
  static boolean hasOwnR(String pkg) {
    if (!opt.containsKey("sources")) return false;
    for (String root : opt.get("sources").split(","))
      if (Files.exists(Paths.get(root, pkg.replace('.', '/'), "R.java"))) return true;
    return false;
  }

  static void writeLibraryRClasses(Path appRTxt, Map<String, Path> libs, Path gen) throws IOException {
    Map<String, String> values = new HashMap<>(); // "type name" -> "int[]|int value"
    for (String line : Files.readAllLines(appRTxt)) {
      String[] f = line.split(" ", 4);
      if (f.length == 4) values.put(f[1] + " " + f[2], f[0] + " " + f[3]);
    }
    for (Map.Entry<String, Path> lib : libs.entrySet()) {
      Map<String, StringBuilder> classes = new TreeMap<>();
      for (String line : Files.readAllLines(lib.getValue())) {
        String[] f = line.split(" ", 4);
        if (f.length < 3) continue;
        String v = values.get(f[1] + " " + f[2]);
        if (v == null) continue;
        String[] tv = v.split(" ", 2);
        String decl = tv[0].equals("int[]")
            ? "    public static final int[] " + f[2] + " = " + tv[1] + ";\n"
            : "    public static final int " + f[2] + " = " + tv[1] + ";\n";
        classes.computeIfAbsent(f[1], k -> new StringBuilder()).append(decl);
      }
      StringBuilder java = new StringBuilder("/* generated from R.txt by tools/AndroidBuild.java */\npackage ")
          .append(lib.getKey()).append(";\n\npublic final class R {\n  private R() {}\n");
      for (Map.Entry<String, StringBuilder> c : classes.entrySet()) {
        java.append("  public static final class ").append(c.getKey()).append(" {\n    private ").append(c.getKey())
            .append("() {}\n").append(c.getValue()).append("  }\n");
      }
      java.append("}\n");
      Path out = gen.resolve(lib.getKey().replace('.', '/')).resolve("R.java");
      Files.createDirectories(out.getParent());
      Files.writeString(out, java);
    }
  }

  static void writeIds(List<String> cmd, Path idsRes) throws IOException {
    TreeSet<String> ids = new TreeSet<>();
    Pattern p = Pattern.compile("@\\+id/([A-Za-z0-9_]+)");
    for (int i = 0; i < cmd.size() - 1; i++) {
      if (!cmd.get(i).equals("-S")) continue;
      try (Stream<Path> s = Files.walk(Paths.get(cmd.get(i + 1)))) {
        for (Path f : (Iterable<Path>) s.filter(x -> x.toString().endsWith(".xml"))::iterator) {
          Matcher m = p.matcher(Files.readString(f));
          while (m.find()) ids.add(m.group(1));
        }
      }
    }
    StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
    for (String id : ids) sb.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
    sb.append("</resources>\n");
    Path f = idsRes.resolve("values/ids.xml");
    Files.createDirectories(f.getParent());
    if (!Files.exists(f) || !Files.readString(f).equals(sb.toString())) Files.writeString(f, sb.toString());
  }

  static List<Path> readList(String file) throws IOException {
    String s = Files.exists(Paths.get(file)) ? Files.readString(Paths.get(file)).trim() : "";
    List<Path> out = new ArrayList<>();
    if (!s.isEmpty()) for (String p : s.split(Pattern.quote(File.pathSeparator))) out.add(Paths.get(p.trim()));
    return out;
  }

  static String manifestPackage(Path manifest) throws IOException {
    if (!Files.exists(manifest)) return null;
    Matcher m = Pattern.compile("<manifest\\b[^>]*?\\bpackage\\s*=\\s*\"([^\"]+)\"", Pattern.DOTALL)
        .matcher(Files.readString(manifest));
    return m.find() ? m.group(1) : null;
  }

  static void unpackIfStale(Path aar, Path dir) throws Exception {
    Path stamp = dir.resolve(".unpacked");
    if (Files.exists(stamp) && Files.readString(stamp).equals(UNPACK_VERSION)
        && Files.getLastModifiedTime(stamp).compareTo(Files.getLastModifiedTime(aar)) >= 0) return;
    deleteTree(dir);
    unzip(aar, dir, false);
    normalizeValues(dir.resolve("res"));
    Files.writeString(stamp, UNPACK_VERSION);
  }

  /**
   * Newer AARs are built for aapt2, which accepts two things aapt v1 rejects:
   * {@code <id name="x"/>} in values files (aapt v1: "Found tag id where item is expected") and the same attr listed
   * twice in one declare-styleable (constraintlayout 2.1.x: "Attribute android:translationX has already been
   * defined"; also a framework attr given a format inside a styleable). Rewrite them the aapt v1 way: {@code <item type="id" name="x"/>}, first occurrence wins.
   */
  static void normalizeValues(Path res) throws Exception {
    if (!Files.isDirectory(res)) return;
    List<Path> files;
    try (Stream<Path> s = Files.walk(res)) {
      files = s.filter(p -> p.getParent().getFileName().toString().startsWith("values") && p.toString().endsWith(".xml"))
          .collect(Collectors.toList());
    }
    javax.xml.parsers.DocumentBuilderFactory dbf = javax.xml.parsers.DocumentBuilderFactory.newInstance();
    dbf.setNamespaceAware(true);
    for (Path f : files) {
      org.w3c.dom.Document doc = dbf.newDocumentBuilder().parse(f.toFile());
      boolean changed = false;
      org.w3c.dom.Element root = doc.getDocumentElement();
      for (org.w3c.dom.Node n = root.getFirstChild(); n != null; n = n.getNextSibling()) {
        if (!(n instanceof org.w3c.dom.Element)) continue;
        org.w3c.dom.Element e = (org.w3c.dom.Element) n;
        if (e.getTagName().equals("id")) {
          org.w3c.dom.Element item = doc.createElement("item");
          item.setAttribute("type", "id");
          item.setAttribute("name", e.getAttribute("name"));
          root.replaceChild(item, e);
          n = item;
          changed = true;
        } else if (e.getTagName().equals("declare-styleable")) {
          Set<String> seen = new HashSet<>();
          List<org.w3c.dom.Node> dups = new ArrayList<>();
          for (org.w3c.dom.Node c = e.getFirstChild(); c != null; c = c.getNextSibling()) {
            if (!(c instanceof org.w3c.dom.Element) || !((org.w3c.dom.Element) c).getTagName().equals("attr")) continue;
            org.w3c.dom.Element a = (org.w3c.dom.Element) c;
            if (!seen.add(a.getAttribute("name"))) dups.add(c);
            else if (a.getAttribute("name").startsWith("android:") && a.hasAttribute("format")) {
              a.removeAttribute("format"); // aapt v1: 'Attribute "android:translationX" has already been defined'
              changed = true;
            }
          }
          for (org.w3c.dom.Node d : dups) e.removeChild(d);
          changed |= !dups.isEmpty();
        }
      }
      if (changed) {
        javax.xml.transform.Transformer t = javax.xml.transform.TransformerFactory.newInstance().newTransformer();
        t.transform(new javax.xml.transform.dom.DOMSource(doc), new javax.xml.transform.stream.StreamResult(f.toFile()));
      }
    }
  }

  static void unzip(Path zip, Path dest, boolean classesOnly) throws IOException {
    try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        String n = e.getName();
        if (classesOnly && (n.equals("META-INF/MANIFEST.MF") || n.startsWith("META-INF/versions/")
            || n.endsWith("module-info.class"))) continue;
        Path out = dest.resolve(n).normalize();
        if (!out.startsWith(dest)) throw new IOException("bad zip entry " + n);
        if (e.isDirectory()) { Files.createDirectories(out); continue; }
        Files.createDirectories(out.getParent());
        Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  static long newest(List<Path> roots) throws IOException {
    long max = 0;
    for (Path r : roots) {
      if (!Files.exists(r)) continue;
      try (Stream<Path> s = Files.walk(r)) {
        for (Path p : (Iterable<Path>) s::iterator) max = Math.max(max, Files.getLastModifiedTime(p).toMillis());
      }
    }
    return max;
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      for (Path x : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(x);
    }
  }
}
