#!/usr/bin/env python3
"""Joins the classes of the copied libraries (AARs and jars) into one classes folder, and
unpacks each AAR's res/ with its package name, for aapt to link and to make its R class.

  unpack_libs.py LIBS_DIR CLASSES_DIR RES_DIR
"""
import os
import re
import sys
import zipfile
import io
import subprocess
import xml.etree.ElementTree as ElementTree


MACROS = {}
# the attributes of Debian's framework-res.apk (API 29): newer ones are left out of the libraries
FRAMEWORK_ATTRS = set(re.findall(r"android:attr/(\w+)", subprocess.run(
    ["aapt", "dump", "resources", "/usr/share/android-framework-res/framework-res.apk"],
    stdout=subprocess.PIPE, stderr=subprocess.DEVNULL, universal_newlines=True).stdout))


def newer_attr(name):
    return name.startswith("android:") and name[8:] not in FRAMEWORK_ATTRS


def for_old_aapt(data):
    """Debian's aapt reads the older values syntax: <id> tags become items, <macro> goes, and an
    attribute named twice in one styleable is kept once."""
    root = ElementTree.fromstring(data)
    for element in root.iter("macro"):
        MACROS[element.get("name")] = element.text.strip()
    for element in list(root):
        if element.tag == "id":
            element.tag = "item"
            element.set("type", "id")
        elif element.tag == "dimen" and (element.text or "").strip().endswith("%"):
            element.tag = "item"
            element.set("type", "dimen")
            element.set("format", "fraction")
        elif element.tag == "style":
            for item in list(element):
                if newer_attr(item.get("name", "")):
                    element.remove(item)
        elif element.tag == "macro":
            root.remove(element)
        elif element.tag == "declare-styleable":
            seen = set()
            for attr in list(element):
                if attr.get("name") in seen or newer_attr(attr.get("name", "")):
                    element.remove(attr)
                seen.add(attr.get("name"))
                if attr.get("name", "").startswith("android:"):
                    attr.attrib.pop("format", None)
    text = ElementTree.tostring(root, encoding="unicode")
    return re.sub(r"@macro/(\w+)", lambda m: MACROS[m.group(1)], text).encode("utf-8")

libs, classes, res = sys.argv[1:4]
os.makedirs(classes, exist_ok=True)
os.makedirs(res, exist_ok=True)
packages = []


def extract_jar(data):
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for entry in jar.namelist():
            if entry.endswith("/") or entry.startswith("META-INF/") and not (
                    entry.startswith("META-INF/services/") or entry.endswith(".kotlin_module")):
                continue
            if entry == "module-info.class" or entry.endswith("/module-info.class"):
                continue
            target = os.path.join(classes, entry)
            os.makedirs(os.path.dirname(target), exist_ok=True)
            with open(target, "wb") as out:
                out.write(jar.read(entry))


for name in sorted(os.listdir(libs)):
    path = os.path.join(libs, name)
    if name.endswith(".jar"):
        extract_jar(open(path, "rb").read())
    elif name.endswith(".aar"):
        with zipfile.ZipFile(path) as aar:
            entries = aar.namelist()
            for entry in entries:
                if entry == "classes.jar" or entry.startswith("libs/") and entry.endswith(".jar"):
                    extract_jar(aar.read(entry))
            # folders for API 30 and up name attributes that Debian's framework-res.apk lacks
            resources = [e for e in entries if e.startswith("res/") and not e.endswith("/")
                         and not re.search(r"-v(3\d|[4-9]\d)\b", e)]
            if resources and "AndroidManifest.xml" in entries:
                manifest = aar.read("AndroidManifest.xml").decode("utf-8")
                package = re.search(r'package="([^"]+)"', manifest).group(1)
                folder = os.path.join(res, name[:-4])
                # values first, so that the macros are known before the files that use them
                resources.sort(key=lambda e: not e.startswith("res/values/"))
                for entry in resources:
                    target = os.path.join(folder, entry)
                    os.makedirs(os.path.dirname(target), exist_ok=True)
                    data = aar.read(entry)
                    if entry.startswith("res/values") and entry.endswith(".xml"):
                        data = for_old_aapt(data)
                    elif entry.endswith(".xml"):
                        # forward @id references need @+id in this aapt; macros are written out
                        text = data.decode("utf-8").replace('"@id/', '"@+id/')
                        text = re.sub(r"@macro/(\w+)", lambda m: MACROS[m.group(1)], text)
                        text = re.sub(r'\sandroid:(\w+)="[^"]*"',
                                      lambda m: m.group(0) if m.group(1) in FRAMEWORK_ATTRS else "", text)
                        data = text.encode("utf-8")
                    with open(target, "wb") as out:
                        out.write(data)
                packages.append((package, folder + "/res"))

with open(os.path.join(res, "packages.txt"), "w") as out:
    for package, folder in packages:
        out.write(package + " " + folder + "\n")
