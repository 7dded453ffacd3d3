#!/usr/bin/env python3
"""Build step (generate-sources): the Android part that Maven can't do.

- unpacks the AARs that maven-dependency-plugin copied to target/aar, and puts their
  classes.jar and libs/*.jar into target/classes, so they reach the compile and test class paths;
- writes src/main/res/values/public.xml: the number that the given R files give each name
  that a resource (the app's or an AAR's) defines (drawable's type byte is 0x08);
- runs aapt: R for com.pelnotro.vcars, every package of the app whose code reads R and every
  AAR package, and the resource apk that Robolectric reads;
- writes com/android/tools/test_config.properties for Robolectric.
"""
import glob, os, re, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")
RES = os.path.join(ROOT, "src/main/res")
JAVA = os.path.join(ROOT, "src/main/java")
MANIFEST = os.path.join(ROOT, "src/main/AndroidManifest.xml")
ASSETS = os.path.join(ROOT, "src/main/assets")
PUBLIC = os.path.join(RES, "values/public.xml")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
ANDROID = "{http://schemas.android.com/apk/res/android}"


def unpack_aars():
    """Returns the AAR res dirs and their manifest packages."""
    res_dirs, packages = [], []
    classes = os.path.join(TARGET, "classes")
    os.makedirs(classes, exist_ok=True)
    for aar in sorted(glob.glob(os.path.join(TARGET, "aar", "*.aar"))):
        out = aar[:-4]
        if not os.path.isdir(out) or os.path.getmtime(out) < os.path.getmtime(aar):
            with zipfile.ZipFile(aar) as z:
                z.extractall(out)
            for jar in [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar")):
                if os.path.isfile(jar):
                    with zipfile.ZipFile(jar) as z:
                        z.extractall(classes, [n for n in z.namelist() if not n.startswith("META-INF/")])
        packages.append(ET.parse(os.path.join(out, "AndroidManifest.xml")).getroot().get("package"))
        if glob.glob(os.path.join(out, "res", "*", "*")):
            res_dirs.append(os.path.join(out, "res"))
    return res_dirs, packages


def given_ids():
    """type -> name -> id, and the packages, from the given R.java and R$type.java files."""
    ids, packages = {}, set()
    for path in glob.glob(os.path.join(JAVA, "**", "R.java"), recursive=True) + \
            glob.glob(os.path.join(JAVA, "**", "R$*.java"), recursive=True):
        packages.add(os.path.relpath(os.path.dirname(path), JAVA).replace(os.sep, "."))
        kind = os.path.basename(path)[2:-5] if "$" in os.path.basename(path) else None
        for line in open(path, encoding="utf-8"):
            if line.lstrip().startswith(("/", "*")):
                continue
            m = re.search(r"^\s*(?:public\s+)?(?:static\s+)?(?:final\s+)?class (\w+)", line)
            if m and m.group(1) != "R" and not m.group(1).startswith("R$"):
                kind = m.group(1)
            m = re.search(r"(?:int\s+)?\b(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;", line)
            if m and kind:
                value = int(m.group(2), 0)
                if kind == "drawable":
                    value = (value & 0xff00ffff) | 0x00080000
                ids.setdefault(kind, {})[m.group(1)] = value
    return ids, packages


def defined_names(res_dirs):
    """type -> names that the res dirs define, and the ids that only @+id makes."""
    names, plus_ids = {}, set()
    for res in res_dirs:
        for folder in os.listdir(res):
            kind = folder.split("-")[0]
            for f in glob.glob(os.path.join(res, folder, "*")):
                if os.path.abspath(f) == PUBLIC:
                    continue
                if kind != "values":
                    names.setdefault(kind, set()).add(os.path.basename(f).split(".")[0])
                if not f.endswith(".xml"):
                    continue
                text = open(f, encoding="utf-8", errors="replace").read()
                plus_ids.update(re.findall(r'@\+id/(\w+)', text))
                if kind == "values":
                    for el in ET.fromstring(text):
                        name = el.get("name")
                        tag = el.tag if el.tag != "item" else el.get("type")
                        tag = {"string-array": "array", "integer-array": "array", "declare-styleable": "styleable"}.get(tag, tag)
                        if name and tag:
                            names.setdefault(tag, set()).add(name.replace(".", "_"))
    return names, plus_ids


def write_public(ids, names, plus_ids):
    lines = ['<?xml version="1.0" encoding="utf-8"?>',
             "<!-- Written by tools/resources.py: the numbers the given R files give these names. -->",
             "<resources>"]
    for name in sorted(plus_ids - names.get("id", set())):
        if name in ids.get("id", {}):
            lines.append('    <item type="id" name="%s"/>' % name)
    names.setdefault("id", set()).update(plus_ids)
    for kind in sorted(ids):
        for name, value in sorted(ids[kind].items(), key=lambda e: e[1]):
            if name in names.get(kind, ()):
                lines.append('    <public type="%s" name="%s" id="0x%08x"/>' % (kind, name, value))
    lines.append("</resources>")
    text = "\n".join(lines) + "\n"
    if not os.path.exists(PUBLIC) or open(PUBLIC, encoding="utf-8").read() != text:
        os.makedirs(os.path.dirname(PUBLIC), exist_ok=True)
        with open(PUBLIC, "w", encoding="utf-8") as f:
            f.write(text)


def main():
    aar_res, aar_packages = unpack_aars()
    ids, packages = given_ids()
    res_dirs = [RES] + aar_res
    write_public(ids, *defined_names(res_dirs))
    gen = os.path.join(TARGET, "generated-sources", "r")
    apk = os.path.join(TARGET, "resources.ap_")
    os.makedirs(gen, exist_ok=True)
    own = ET.parse(MANIFEST).getroot().get("package")
    extra = sorted((packages | set(aar_packages)) - {own})
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", MANIFEST, "-I", FRAMEWORK,
           "-J", gen, "-F", apk, "--extra-packages", ":".join(extra)]
    for res in res_dirs:
        cmd += ["-S", res]
    if os.path.isdir(ASSETS):
        cmd += ["-A", ASSETS]
    result = subprocess.run(cmd)
    if result.returncode:
        sys.exit(result.returncode)
    # The compiler's excludes keep every R.java out (the given ones), so the R classes that the
    # app and the AARs' classes load at run time are compiled here, beside the AARs' classes.
    sources = [os.path.join(d, f) for d, _, fs in os.walk(gen) for f in fs if f.endswith(".java")]
    result = subprocess.run(["javac", "-nowarn", "-d", os.path.join(TARGET, "classes")] + sources)
    if result.returncode:
        sys.exit(result.returncode)
    config = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n"
                % (MANIFEST, apk, own))


if __name__ == "__main__":
    main()
