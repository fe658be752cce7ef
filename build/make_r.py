#!/usr/bin/env python3
"""Links the app's resources with those of the AAR libraries through Debian's aapt, writing the
R classes (the app's package, the R packages that the sources import, and each library's own)
and the resource apk that Robolectric reads.

  make_r.py MANIFEST RES_DIR LIB_RES_DIR GEN_DIR APK [TEST_CONFIG_DIR]

With TEST_CONFIG_DIR, also writes there the com/android/tools/test_config.properties through which
Robolectric finds the resource apk and the manifest.
"""
import os
import subprocess
import sys

manifest, res, lib_res, gen, apk = sys.argv[1:6]
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
# R packages that the sources import beside the manifest's own.
SOURCE_PACKAGES = ["com.bytedance.domino", "com.ss.android.ugc.aweme.commerce.sdk", "com.ss.android.ugc.cut_ui_impl", "com.ss.android.ugc.vcd", "com.ss.android.ugc.vcd.account", "com.ss.android.ugc.vcd.migration"]

packages, folders = list(SOURCE_PACKAGES), []
listing = os.path.join(lib_res, "packages.txt")
if os.path.exists(listing):
    for line in open(listing):
        package, folder = line.split()
        packages.append(package)
        folders.append(folder)
os.makedirs(gen, exist_ok=True)
os.makedirs(os.path.dirname(apk), exist_ok=True)
command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-J", gen, "-M", manifest, "-I", FRAMEWORK, "-F", apk, "-S", res]
for folder in folders:
    command += ["-S", folder]
# The app's assets (fonts) sit beside its res folder.
assets = os.path.join(os.path.dirname(os.path.abspath(res)), "assets")
if os.path.isdir(assets):
    command += ["-A", assets]
command += ["--extra-packages", ":".join(sorted(set(packages)))]
if subprocess.call(command) != 0:
    sys.exit(1)
if len(sys.argv) > 6:
    config = os.path.join(sys.argv[6], "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as out:
        out.write("android_resource_apk=%s\nandroid_merged_manifest=%s\n"
                  % (os.path.abspath(apk), os.path.abspath(manifest)))
        if os.path.isdir(assets):
            out.write("android_merged_assets=%s\n" % assets)
