#!/usr/bin/env python3
"""Build step run by Maven (generate-sources): puts the AARs' classes on the class path, compiles
src/main/res with the AARs' res through Debian's aapt (v1), writes the R classes and the config
Robolectric reads. Usage: android_prepare.py <framework-res.apk>; run from the project root."""
import glob, hashlib, os, re, shutil, subprocess, sys, zipfile

APP_PACKAGE = "misadex.repairpicture.photo"
EXTRA_APP_PACKAGES = ["com.yg.center"]  # a second package of the app's own that imports its R
TARGET = os.path.abspath("target")
AAR_DIR = os.path.join(TARGET, "aar")
R_DIR = os.path.join(TARGET, "generated-sources", "r")
RES_APK = os.path.join(TARGET, "resources.ap_")
MANIFEST = os.path.abspath("src/main/AndroidManifest.xml")
APP_RES = os.path.abspath("src/main/res")


def read_aars():
    """(scope, path) of each AAR that maven-dependency-plugin's list goal wrote."""
    aars = []
    for line in open(os.path.join(TARGET, "aars.txt")):
        parts = line.strip().split(" ")[0].split(":")
        if len(parts) >= 6 and parts[2] == "aar":
            aars.append((parts[4], ":".join(parts[5:])))
    return aars


def extract_classes(aar, dest):
    with zipfile.ZipFile(aar) as z:
        jars = [n for n in z.namelist() if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar"))]
        for name in jars:
            with zipfile.ZipFile(z.open(name)) as jar:
                for entry in jar.namelist():
                    if (entry.endswith("/") or entry.endswith("module-info.class")
                            or entry.startswith("META-INF/versions/")):
                        continue
                    out = os.path.join(dest, entry)
                    os.makedirs(os.path.dirname(out), exist_ok=True)
                    with open(out, "wb") as f:
                        f.write(jar.read(entry))


def api_level(folder):
    m = re.search(r"-v(\d+)$", folder)
    return int(m.group(1)) if m else 0


def fix_res(res):
    """Rewrites the aapt2-only syntax of an unpacked AAR's res so that aapt v1 reads it."""
    for folder in os.listdir(res):
        if api_level(folder) >= 30:
            shutil.rmtree(os.path.join(res, folder))
    macros = {}
    for path in glob.glob(os.path.join(res, "values*", "*.xml")):
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(path, encoding="utf-8").read()):
            macros[name] = value.strip()
    for path in glob.glob(os.path.join(res, "*", "*.xml")):
        text = open(path, encoding="utf-8").read()
        new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        new = re.sub(r'<attr (?:format="[^"]*" )?(name="android:[^"]+")(?: format="[^"]*")?', r"<attr \1", new)
        new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", new)
        new = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros[m.group(1)], new)
        new = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', new)
        new = new.replace('<attr name="android:lStar"/>', '<attr name="lStar"/>')
        if "android:lStar=" in new:
            new = new.replace("android:lStar=", "app:lStar=")
            if "xmlns:app=" not in new:
                new = new.replace("<selector ", '<selector xmlns:app="http://schemas.android.com/apk/res-auto" ', 1)
        if os.path.basename(os.path.dirname(path)).startswith("layout"):
            new = new.replace('"@id/', '"@+id/')
        if new != text:
            open(path, "w", encoding="utf-8").write(new)


def write_library_r(packages):
    """The app R's nested classes are made non-final; each library package gets an R whose nested
    classes extend them, so library code finds its ids through the superclass."""
    app_r = os.path.join(R_DIR, *APP_PACKAGE.split("."), "R.java")
    text = open(app_r, encoding="utf-8").read().replace("public static final class", "public static class")
    # core's ColorStateListInflaterCompat reads the android:lStar index, which fix_res renamed lStar.
    text = re.sub(r"(\n(\s*)public static final int ColorStateListItem_lStar = (\d+);)",
                  r"\1\n\2public static final int ColorStateListItem_android_lStar = \3;", text)
    open(app_r, "w", encoding="utf-8").write(text)
    nested = re.findall(r"public static class (\w+) \{", text)
    for package in sorted(packages):
        if package == APP_PACKAGE:
            continue
        out = os.path.join(R_DIR, *package.split("."), "R.java")
        os.makedirs(os.path.dirname(out), exist_ok=True)
        body = "".join("    public static final class %s extends %s.R.%s {}\n" % (n, APP_PACKAGE, n) for n in nested)
        open(out, "w").write("package %s;\n\npublic final class R {\n%s}\n" % (package, body))


def tree_hash(*paths):
    h = hashlib.sha256()
    for top in paths:
        for root, dirs, files in sorted(os.walk(top)) if os.path.isdir(top) else [("", [], [top])]:
            for f in sorted(files):
                p = os.path.join(root, f)
                h.update(p.encode())
                h.update(open(p, "rb").read())
    return h.hexdigest()


def main():
    framework = sys.argv[1]
    aars = read_aars()
    stamp = os.path.join(TARGET, "android-prepare.stamp")
    key = tree_hash(os.path.join(TARGET, "aars.txt"), APP_RES, MANIFEST, __file__)
    if os.path.exists(stamp) and open(stamp).read() == key and os.path.exists(RES_APK):
        return
    shutil.rmtree(AAR_DIR, ignore_errors=True)
    shutil.rmtree(R_DIR, ignore_errors=True)
    os.makedirs(R_DIR)
    res_dirs, packages = [], set(EXTRA_APP_PACKAGES)
    for scope, aar in aars:
        extract_classes(aar, os.path.join(TARGET, "test-classes" if scope == "test" else "classes"))
        if scope == "test":
            continue
        unpacked = os.path.join(AAR_DIR, os.path.basename(aar)[:-4])
        with zipfile.ZipFile(aar) as z:
            z.extractall(unpacked)
        package = re.search(r'package="([^"]+)"', open(os.path.join(unpacked, "AndroidManifest.xml")).read()).group(1)
        packages.add(package)
        res = os.path.join(unpacked, "res")
        if os.path.isdir(res) and os.listdir(res):
            fix_res(res)
            res_dirs.append(res)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", MANIFEST, "-I", framework,
           "-S", APP_RES]
    for res in res_dirs:
        cmd += ["-S", res]
    if os.path.isdir("src/main/assets"):
        cmd += ["-A", "src/main/assets"]
    cmd += ["-J", R_DIR, "-F", RES_APK]
    subprocess.run(cmd, check=True)
    write_library_r(packages)
    config = os.path.join(TARGET, "test-classes", "com", "android", "tools", "test_config.properties")
    os.makedirs(os.path.dirname(config), exist_ok=True)
    open(config, "w").write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n"
                            % (MANIFEST, RES_APK, APP_PACKAGE))
    open(stamp, "w").write(key)


if __name__ == "__main__":
    main()
